/*
 * Draws a 56-pixel preview icon of one text-wrapping style, chosen by a byte code, and frames it
 * when it is selected. paintComponent clears the panel, then switches on the code to one draw
 * method. Each draw method layers the same shared helpers in its own order: border, then ruled
 * gray lines, then white patches, then the figure. A focus-colored frame is added last when the
 * panel is enabled. The selected and enabled flags are kept here and only change what
 * paintComponent draws.
 */
package com.dormedor.dialog.formatshape;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

public class TextWrappingStylePanel extends JPanel
{
    /**
     * Style code picked by the switch in paintComponent; 2 selects drawSquareType, and codes
     * outside 1..6 draw no icon, only the frame.
     */
    private byte              wrappingStyle = 2;
    TextWrappingTab           parent;
    /**
     * Own enabled flag, checked only by drawSelectionRectangle; it decides whether the frame is
     * drawn.
     */
    private boolean           isEnabled     = true;
    private boolean           isSelected    = false;

    public TextWrappingStylePanel(TextWrappingTab parent, byte wrappingStyle)
    {
        // Any exception from jbInit is printed and swallowed, so the panel is still built with its
        // parent and style set.
        try
        {
            this.parent = parent;
            this.wrappingStyle = wrappingStyle;
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception
    {
        // The null layout means children would be placed by absolute bounds; all drawing here is
        // at fixed pixel positions, whatever the panel's size.
        this.setLayout(null);
    }

    public void setWrappingStyle(byte wrappingStyle)
    {
        this.wrappingStyle = wrappingStyle;
    }

    public byte getWrappingStyle()
    {
        return wrappingStyle;
    }

    public void paintComponent(Graphics g)
    {
        // super.paintComponent clears the area first, so an icon from an earlier style does not
        // show through.
        super.paintComponent(g);
        switch(wrappingStyle)
        {
            case 1:
                drawInLineWithTextType(g);
                break;
            case 2:
                drawSquareType(g);
                break;
            case 3:
                drawTightType(g);
                break;
            case 4:
                drawBehindTextType(g);
                break;
            case 5:
                drawInfrontofTextType(g);
                break;
            case 6:
                drawTopBottomType(g);
                break;
        }
        // Runs after every style, so the frame sits above the icon.
        drawSelectionRectangle(g);
    }

    private void drawInLineWithTextType(Graphics g)
    {
        drawRectOutline(g);
        drawLine(g);
        g.setColor(Color.white);
        // The three white rectangles blank the ruled lines in a stepped outline around the figure,
        // which is then drawn on the cleared area.
        g.fillRect(18, 17, 20, 22);
        g.fillRect(36, 17, 14, 19);
        g.fillRect(8, 20, 10, 19);
        drawType(g);
    }

    private void drawSquareType(Graphics g)
    {
        drawRectOutline(g);
        drawLine(g);
        g.setColor(Color.white);
        // One white block from x 14 to 40 and y 16 to 40 clears a square gap in the lines around
        // the figure.
        g.fillRect(14, 16, 27, 25);
        drawType(g);
    }

    private void drawTightType(Graphics g)
    {
        drawRectOutline(g);
        drawLine(g);
        g.setColor(Color.white);
        // Only two small patches are cleared, so the ruled lines stay close against the figure.
        g.fillRect(20, 20, 8, 4);
        g.fillRect(26, 32, 4, 6);
        drawType(g);
    }

    private void drawTopBottomType(Graphics g)
    {
        drawRectOutline(g);
        drawLine(g);
        g.setColor(Color.white);
        // The block runs across the full ruled width (x 3 to 46), so rows beside the figure are
        // cleared as well as the rows it covers.
        g.fillRect(3, 17, 44, 22);
        drawType(g);
    }

    private void drawBehindTextType(Graphics g)
    {
        drawRectOutline(g);
        // The figure is drawn first and the lines second, so the gray lines cross over it;
        // drawInfrontofTextType uses the opposite order.
        drawType(g);
        drawLine(g);
    }

    private void drawInfrontofTextType(Graphics g)
    {
        drawRectOutline(g);
        drawLine(g);
        drawType(g);
    }

    /**
     * Three nested fills leave a 1-pixel dark gray border, at x and y 1 and 54, inside a white
     * square from 0 to 55.
     */
    private void drawRectOutline(Graphics g)
    {
        g.setColor(Color.white);
        g.fillRect(0, 0, 56, 56);
        g.setColor(Color.darkGray);
        g.fillRect(1, 1, 54, 54);
        g.setColor(Color.white);
        g.fillRect(2, 2, 52, 52);
    }

    private void drawLine(Graphics g)
    {
        g.setColor(Color.lightGray);
        // Ten pairs of 1-pixel lines make 2-pixel rows every 4 pixels; for example i = 9 draws y
        // 45 and 46, so the rows span y 9 to 46 and x 9 to 45.
        for(int i = 0; i < 10; i++)
        {
            g.drawLine(9, 9 + i * 4, 45, 9 + i * 4);
            g.drawLine(9, 10 + i * 4, 45, 10 + i * 4);
        }
    }

    private void drawType(Graphics g)
    {
        // The shades are made again on each paint; they are plain colors used only for the fills
        // below.
        ColorUIResource textDark, textMid, textLight, textPale, textWhite;
        textDark = new ColorUIResource(72, 72, 72);
        textMid = new ColorUIResource(170, 170, 170);
        textLight = new ColorUIResource(180, 180, 180);
        textPale = new ColorUIResource(219, 219, 219);
        textWhite = new ColorUIResource(250, 250, 250);

        // The figure is built from single-pixel and small fills in five passes; a later color
        // overwrites any earlier pixel at the same spot.
        g.setColor(textPale);
        g.fillRect(16, 21, 2, 1);
        g.fillRect(16, 24, 2, 1);
        g.fillRect(18, 25, 1, 2);
        g.fillRect(19, 28, 1, 1);
        g.fillRect(20, 29, 1, 1);
        g.fillRect(21, 30, 1, 1);
        g.fillRect(22, 31, 1, 1);
        g.fillRect(22, 25, 5, 1);
        g.fillRect(27, 19, 1, 7);
        g.fillRect(29, 18, 2, 1);
        g.fillRect(32, 19, 2, 1);
        g.fillRect(38, 24, 1, 1);
        g.fillRect(38, 28, 1, 1);
        g.fillRect(37, 29, 1, 1);
        g.fillRect(36, 30, 1, 1);
        g.fillRect(34, 31, 1, 1);

        g.setColor(Color.black);
        g.fillRect(17, 22, 2, 2);
        g.fillRect(19, 23, 1, 2);
        g.fillRect(20, 24, 1, 4);
        g.fillRect(29, 20, 2, 1);
        g.fillRect(28, 21, 6, 1);
        g.fillRect(28, 22, 7, 1);
        g.fillRect(28, 23, 8, 1);
        g.fillRect(28, 24, 9, 1);
        g.fillRect(28, 25, 10, 1);
        g.fillRect(21, 26, 17, 2);
        g.fillRect(21, 28, 16, 1);
        g.fillRect(22, 29, 14, 1);
        g.fillRect(23, 30, 12, 1);
        g.fillRect(24, 31, 10, 1);
        g.fillRect(24, 32, 2, 2);
        g.fillRect(23, 34, 1, 2);
        g.fillRect(26, 34, 1, 2);
        g.fillRect(24, 36, 2, 1);
        g.fillRect(32, 32, 2, 2);
        g.fillRect(31, 34, 1, 2);
        g.fillRect(34, 34, 1, 2);
        g.fillRect(32, 36, 2, 1);

        g.setColor(textDark);
        g.fillRect(19, 22, 1, 1);
        g.fillRect(20, 23, 1, 1);
        g.fillRect(19, 25, 1, 1);
        g.fillRect(21, 25, 1, 1);
        g.fillRect(20, 28, 1, 1);
        g.fillRect(21, 29, 1, 1);
        g.fillRect(22, 30, 1, 1);
        g.fillRect(23, 33, 1, 1);
        g.fillRect(22, 34, 1, 2);
        g.fillRect(23, 36, 1, 1);
        g.fillRect(24, 37, 2, 1);
        g.fillRect(26, 36, 1, 1);
        g.fillRect(26, 33, 1, 1);
        g.fillRect(27, 34, 1, 2);
        g.fillRect(28, 20, 1, 1);
        g.fillRect(31, 20, 3, 1);
        g.fillRect(34, 21, 1, 1);
        g.fillRect(35, 22, 1, 1);
        g.fillRect(36, 23, 1, 1);
        g.fillRect(37, 24, 1, 1);
        g.fillRect(37, 28, 1, 1);
        g.fillRect(36, 29, 1, 1);
        g.fillRect(35, 30, 1, 1);
        g.fillRect(31, 32, 1, 2);
        g.fillRect(30, 34, 1, 2);
        g.fillRect(31, 36, 1, 1);
        g.fillRect(34, 33, 1, 1);
        g.fillRect(35, 34, 1, 2);
        g.fillRect(34, 36, 1, 1);
        g.fillRect(32, 37, 2, 1);

        g.setColor(textMid);
        g.fillRect(20, 22, 1, 1);
        g.fillRect(18, 24, 1, 1);
        g.fillRect(21, 24, 1, 1);
        g.fillRect(19, 26, 1, 2);
        g.fillRect(23, 31, 1, 2);
        g.fillRect(22, 33, 1, 1);
        g.fillRect(22, 36, 1, 1);
        g.fillRect(23, 37, 1, 1);
        g.fillRect(26, 32, 1, 1);
        g.fillRect(27, 33, 1, 1);
        g.fillRect(26, 37, 1, 1);
        g.fillRect(27, 36, 1, 1);
        g.fillRect(28, 19, 4, 1);
        g.fillRect(34, 20, 1, 1);
        g.fillRect(35, 21, 1, 1);
        g.fillRect(36, 22, 1, 1);
        g.fillRect(37, 23, 1, 1);
        g.fillRect(38, 25, 1, 3);
        g.fillRect(34, 31, 1, 2);
        g.fillRect(30, 33, 1, 1);
        g.fillRect(35, 33, 1, 1);
        g.fillRect(30, 36, 1, 1);
        g.fillRect(31, 37, 1, 1);
        g.fillRect(35, 36, 1, 1);
        g.fillRect(34, 37, 1, 1);

        g.setColor(textLight);
        g.fillRect(18, 21, 2, 1);
        g.fillRect(16, 22, 1, 2);

        g.setColor(textWhite);
        g.fillRect(22, 32, 1, 1);
        g.fillRect(22, 37, 1, 1);
        g.fillRect(27, 37, 1, 1);
        g.fillRect(30, 37, 1, 1);
        g.fillRect(35, 37, 1, 1);
        g.fillRect(35, 32, 1, 1);
        g.fillRect(39, 28, 1, 1);
    }

    private void drawSelectionRectangle(Graphics g)
    {
        // A disabled panel gets no frame, so the icon is shown with no outline.
        if(!isEnabled)
            return;
        if(isSelected)
            g.setColor(UIManager.getColor("Button.focus"));
        else
            g.setColor(Color.white);

        // Two nested rectangles, from 4 to 51 and from 5 to 50, form a 2-pixel frame.
        g.drawRect(4, 4, 47, 47);
        g.drawRect(5, 5, 45, 45);
    }

    public void setSelected(boolean isSelected)
    {
        this.isSelected = isSelected;
        // repaint makes the new frame color show at once.
        repaint();
    }

    public void setEnabled(boolean isEnabled)
    {
        this.isEnabled = isEnabled;
    }

    public boolean isEnabled()
    {
        return isEnabled;
    }
}
