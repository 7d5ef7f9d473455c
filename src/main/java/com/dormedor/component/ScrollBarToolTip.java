package com.dormedor.component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * The value tooltip of TScrollBar: an opaque label drawn like a tooltip, placed by the scroll bar
 * in the frame's layered pane.
 */
public class ScrollBarToolTip extends JLabel
{
	public ScrollBarToolTip()
	{
		super();
		setOpaque(true);
		updateColors();
	}

	/**
	 * JLabel's constructor calls updateUI before this class is ready; the colours are taken from
	 * the look and feel each time.
	 */
	public void updateUI()
	{
		super.updateUI();
		updateColors();
	}

	private void updateColors()
	{
		setBackground(UIManager.getColor("ToolTip.background"));
		setForeground(UIManager.getColor("ToolTip.foreground"));
		setFont(UIManager.getFont("ToolTip.font"));
		setBorder(BorderFactory.createLineBorder(UIManager.getColor("ToolTip.foreground") == null
				? java.awt.Color.black : UIManager.getColor("ToolTip.foreground")));
	}
}
