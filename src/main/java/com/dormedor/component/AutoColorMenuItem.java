package com.dormedor.component;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * The "Auto" item of the colour popups: a swatch of the auto colour is painted next to the text.
 * A null colour paints an empty frame.
 */
public class AutoColorMenuItem extends JMenuItem
{
	private Color autoColor;

	public AutoColorMenuItem()
	{
		super();
		setIcon(new SwatchIcon());
	}

	public void setAutoColor(Color color)
	{
		autoColor = color;
		repaint();
	}

	public Color getAutoColor()
	{
		return autoColor;
	}

	private class SwatchIcon implements Icon
	{
		public void paintIcon(Component c, Graphics g, int x, int y)
		{
			if (autoColor != null)
			{
				g.setColor(autoColor);
				g.fillRect(x, y, getIconWidth() - 1, getIconHeight() - 1);
			}
			g.setColor(Color.gray);
			g.drawRect(x, y, getIconWidth() - 1, getIconHeight() - 1);
		}

		public int getIconWidth()
		{
			return 14;
		}

		public int getIconHeight()
		{
			return 14;
		}
	}
}
