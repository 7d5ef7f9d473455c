/*
 * A small bordered panel that paints a filled background with the letters T, e, x and t stacked
 * vertically. setSelected switches between black text on white and white text on black. setEnabled
 * resets the background to white with black or gray text, so it overrides a selected look while
 * isSelected stays unchanged.
 */
package garnoria.ui.dialog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

class TextPanel
	extends JPanel
{
	Color backgroundColor = Color.white;
	Color forgroundColor = Color.black;

	boolean isSelected = false;

	TextPanel()
	{
		setBorder(BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142)));
	}

	public void setSelected(boolean bool)
	{
		isSelected = bool;

		if (bool)
		{
			backgroundColor = Color.black;
			forgroundColor = Color.white;
		}
		else
		{
			backgroundColor = Color.white;
			forgroundColor = Color.black;
		}

		repaint();
	}

	public void setEnabled(boolean bool)
	{
		super.setEnabled(bool);

		if (bool)
		{
			backgroundColor = Color.white;
			forgroundColor = Color.black;
		}
		else
		{
			backgroundColor = Color.white;
			forgroundColor = Color.gray;
		}

		repaint();
	}

	public boolean isSelected()
	{
		return isSelected;
	}

	public void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g;

		//  사각형 페인트
		g.setColor(backgroundColor);
		g.fillRect(0, 0, getWidth(), getHeight());

		//  "Text" 페인트
		g2.setColor(forgroundColor);
		// Baselines run from 50 to 95 in 15 px steps at x 10 (11 for the last letter), so the
		// panel needs a height of at least 95 px to show every letter.
		g2.drawString("T", 10, 50);
		g2.drawString("e", 10, 65);
		g2.drawString("x", 10, 80);
		g2.drawString("t", 11, 95);
	}
}
