/*
 * Draws a two-pixel vertical divider, with a dark line at x=0 and a light line at x=1. The length
 * constructors use the given colour, or black, with white over a fixed length; the no-argument
 * form uses the look-and-feel shadow and highlight colours over the full component height.
 */
package jchart.ui.component;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.UIManager;

public class VLine
    extends JPanel
{
    private int len;
    private Color color;
    private boolean isDefined = false;

    public VLine()
    {
        isDefined = false;
    }

    public VLine(int length, Color color)
    {
        len = length;
        this.color = color;
        isDefined = true;
    }

    public VLine(int length)
    {
        len = length;
        color = Color.black;
        isDefined = true;
    }

    public void paintComponent(Graphics g)
    {
        if (isDefined)
        {
            g.setColor(color);
            // len is fixed and does not follow the component height.
            g.drawLine(0, 0, 0, len);
            g.setColor(Color.white);
            g.drawLine(1, 0, 1, len);
        } else
        {
            g.setColor(UIManager.getColor("Button.shadow"));
            g.drawLine(0, 0, 0, getHeight());
            g.setColor(UIManager.getColor("Button.highlight"));
            g.drawLine(1, 0, 1, getHeight());
        }
    }

}
