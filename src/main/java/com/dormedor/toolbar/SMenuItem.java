/*
 * Makes a menu item act as a flat toolbar button by listening to its own mouse events: an empty
 * 2-pixel border at rest, a raised bevel on hover and a lowered bevel while pressed. Unlike SMenu
 * it has no popup, enabled or mode checks, and it is not opaque.
 */
package com.dormedor.toolbar;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class SMenuItem
	extends JMenuItem
	implements MouseListener
{
	/**
	 * Shading colours are taken from getBackground once, when the item is created.
	 */
	private Border raisedBorder = new BevelBorder(
		BevelBorder.RAISED
		, Color.white
		, getBackground()
		, Color.darkGray
		, getBackground());

	private Border loweredBorder = new BevelBorder(
		BevelBorder.LOWERED
		, Color.white
		, getBackground()
		, Color.darkGray
		, getBackground());

	private Border noneBorder =
		new EmptyBorder(2, 2, 2, 2);

	public SMenuItem(String title)
	{
		super(title);

		construct();
	}

	public SMenuItem(String title, Icon icon)
	{
		super(title, icon);

		construct();
	}

	public SMenuItem(Icon icon)
	{
		super(icon);

		construct();
	}

	private void construct()
	{
		setOpaque(false);
		addMouseListener(this);

		setBorder(noneBorder);
	}

	public void mousePressed(MouseEvent e)
	{
		setBorder(loweredBorder);
	}

	public void mouseReleased(MouseEvent e)
	{
		// Release clears the border even while the pointer stays over the item, so the hover bevel
		// reappears only on the next entry.
		setBorder(noneBorder);
	}

	public void mouseClicked(MouseEvent e) {}

	public void mouseEntered(MouseEvent e)
	{
		setBorder(raisedBorder);
	}

	public void mouseExited(MouseEvent e)
	{
		setBorder(noneBorder);
	}
}
