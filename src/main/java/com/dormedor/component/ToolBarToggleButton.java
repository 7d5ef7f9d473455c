package com.dormedor.component;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * The toggle twin of ToolBarButton: flat at rest, raised on hover, lowered while pressed or
 * selected. The preferred size is 22x22.
 */
public class ToolBarToggleButton extends JToggleButton implements MouseListener
{
    /**
     * Not initialised here: updateUI fills them from the superclass constructor, and an
     * initialiser would clear them again.
     */
    protected Border risedBorder;
    protected Border loweredBorder;
    protected Border noneBorder = new EmptyBorder (2,2,2,2);
    protected boolean isPressed = false;
    protected boolean isInside = false;
    /**
     * The grayed copy of the icon, built on first disabled paint. Declared here because
     * AbstractButton's field of that name is private.
     */
    protected Icon disabledIcon = null;

    public static int DEFAULT_WIDTH = 22;
    public static int DEFAULT_HEIGHT = 22;

    public ToolBarToggleButton()
    {
        construct();
    }

    public ToolBarToggleButton(Icon icon)
    {
        super (icon);
        construct();
    }

    private void construct()
    {
        setPreferredSize(new Dimension(DEFAULT_WIDTH, DEFAULT_HEIGHT));
        updateBorder();
        // super.setBorder is used because this class's setBorder ignores all calls.
        super.setBorder(noneBorder);
        setRequestFocusEnabled (false);
        addMouseListener (this);
    }

    public void updateUI()
    {
        super.updateUI();
        updateBorder();
    }

    /**
     * Colours come from the look and feel only when the background is the default button colour.
     * Otherwise they are derived from it.
     */
    private void updateBorder()
    {
        Color backColor = UIManager.getColor("Button.background");
        Color highlightcolor;
        Color shadowColor;
        if(backColor.equals(getBackground()))
        {
            highlightcolor = UIManager.getColor("Button.highlight");
            shadowColor = UIManager.getColor("Button.shadow");
        }
        else
        {
            backColor = getBackground()==null?UIManager.getColor("Button.background"):getBackground();
            shadowColor = backColor.darker();
            highlightcolor = backColor.brighter();
        }
        risedBorder = new BevelBorder (BevelBorder.RAISED,
             highlightcolor, backColor, shadowColor, backColor);
        loweredBorder = new BevelBorder (BevelBorder.LOWERED,
             highlightcolor, backColor, shadowColor, backColor);
    }

    public void mousePressed(MouseEvent e)
    {
        if(isEnabled())
        {
            isPressed = true;
            repaint();
        }
    }

    public void mouseReleased(MouseEvent e)
    {
        isPressed = false;
        repaint();
    }

    public void mouseClicked(MouseEvent e) {}

    public void mouseEntered(MouseEvent e)
    {
        isInside = true;
        repaint();
    }

    public void mouseExited(MouseEvent e)
    {
        isInside = false;
        repaint();
    }

    /**
     * Lowered while pressed or selected, raised on hover, flat otherwise. The icon is centred and
     * moves one pixel down and right while pressed.
     */
    public void paintComponent(Graphics g)
    {
        g.setColor(UIManager.getColor("Button.background"));
        g.fillRect(0, 0, getWidth(), getHeight());
        if(isPressed || isSelected())
        {
            loweredBorder.paintBorder(this, g, 0, 0, getWidth()-1, getHeight()-1);
        }
        else if(isInside && isEnabled())
        {
            risedBorder.paintBorder(this, g, 0, 0, getWidth()-1, getHeight()-1);
        }
        Icon icon = getIcon();
        if(icon != null)
        {
            int ix = getWidth()/2-icon.getIconWidth()/2;
            int iy = getHeight()/2-icon.getIconHeight()/2;
            if(isPressed)
            {
                icon.paintIcon(this, g, ix+1, iy+1);
            }
            else if(isEnabled())
            {
                icon.paintIcon(this, g, ix, iy);
            }
            else
            {
                if(disabledIcon == null)
                {
                    // The icon must be an ImageIcon, as in ToolBarButton.
                    disabledIcon = new ImageIcon(GrayFilter.createDisabledImage(((ImageIcon)icon).getImage()));
                }
                disabledIcon.paintIcon(this, g, ix, iy);
            }
        }
    }

    /**
     * Clears the cached grayed copy so that it is rebuilt from the new icon.
     */
    public void setIcon(Icon icon)
    {
        super.setIcon(icon);
        disabledIcon = null;
    }

    /**
     * The border is painted by paintComponent; external borders are ignored.
     */
    public void setBorder(Border border)
    {
    }
}
