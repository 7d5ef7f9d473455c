package jchart.ui.component;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;

import jchart.util.TextualUtility;

/**
 * All tool tip titles and messages are displays in this class.
 */
public class ToolTip
{
    /**Standard font for tool tips.*/
    static final Font defaultFont = new  java.awt.Font("돋음",0,10);
    /**Standard color for tool tip background.*/
    static final Color backColor = new Color(245, 219, 237);
    
    /**
     * Paints the centralized tool tip.
     * @param g2 current Graphics instance.
     * @param text Text to be painted.
     * @param cx Center x value for the tool tip text.
     * @param cy Center y value for the tool tip text.
     */
    public static void paintToolTip(Graphics2D g2, String text, int cx, int cy)
    {
        // Color and font are saved and restored so the caller's graphics state is the same
        // afterwards.
        Color bkColor = g2.getColor();
        Font bkFont = g2.getFont();
        Rectangle bounds = getToolTipBounds(text, cx, cy);
        
        g2.setColor(backColor);
        g2.fill(bounds);
        
        g2.setColor(Color.white);
        g2.setFont(defaultFont);
        // The baseline sits 4 px above the bottom edge of the box.
        g2.drawString(text, bounds.x, bounds.y + bounds.height-4);
        // The shadow is drawn last so its lines lie over the filled box.
        drawShadow(g2, bounds);
        
        g2.setColor(bkColor);
        g2.setFont(bkFont);
    }
    
    /**
     * 
     * @param text Text to be painted.
     * @param cx Center x value for the tool tip text.
     * @param cy Center y value for the tool tip text.
     * @return the recangle for the tool tip.
     */
    public static Rectangle getToolTipBounds(String text, int cx, int cy)
    {
        Dimension dim = TextualUtility.getTextBounds(defaultFont, text);
        // The box is centered on (cx, cy) with padding: text 40x12 at (100, 50) gives x=77, y=42,
        // 45x16.
        return new Rectangle(cx - dim.width / 2-3, cy - dim.height / 2-2, dim.width+5, dim.height+4);
    }
    
    /**
     * Draws a shadow along the bottom and right edges of the given bounds.
     * @param bounds The bounds of the rectangle to be shadowed.
     */
    public static void drawShadow(Graphics2D g2, Rectangle bounds)
    {
        int x1 = bounds.x;
        int y1 = bounds.y;
        int x2 = bounds.x + bounds.width;
        int y2 = bounds.y + bounds.height;
        Stroke bkStroke = g2.getStroke();
        Color bkColor = g2.getColor();
        
        g2.setColor(Color.black);
        // A default 1 px stroke and paint mode keep earlier stroke or XOR settings out of the
        // shadow. Only stroke and color are restored afterwards.
        g2.setStroke(new BasicStroke());
        g2.setPaintMode();
        // x2 and y2 are one past the last filled pixel, so the lines fall just outside the fill.
        g2.drawLine(x1, y2, x2, y2);
        g2.drawLine(x2, y1, x2, y2);

        g2.setStroke(bkStroke);
        g2.setColor(bkColor);
    }
    
}
