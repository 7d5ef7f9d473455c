package com.dormedor.table.outline;

import com.dormedor.table.SelectAllButton;
import com.dormedor.table.headers.Headers;
import com.dormedor.table.selection.SelectionManager;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIManager;

/**
 * The corner where the two outline strips meet. It selects everything like SelectAllButton, with
 * the same selection listeners; its size comes from the strips around it, and it is painted plain.
 */
public class SelectAllPanel extends SelectAllButton
{
	public SelectAllPanel( SelectionManager selectionManager, Headers hheaders, Headers vheaders)
	{
		super( selectionManager, hheaders, vheaders);
	}

	public Dimension getPreferredSize()
	{
		return new Dimension( 0, 0);
	}

	public void paintComponent( Graphics g)
	{
		g.setColor( UIManager.getColor("Panel.background") );
		g.fillRect( 0, 0, getWidth(), getHeight() );
	}
}
