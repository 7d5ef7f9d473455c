/*
 * Implements a flat toolbar button that has no border at rest, a raised bevel under the mouse and
 * a lowered bevel while pressed. The button listens to its own mouse events and swaps those
 * borders through super.setBorder, because its public setBorder does nothing. paintComponent draws
 * the look-and-feel button background, the current border and the centred icon. The icon shifts
 * one pixel while pressed, and a cached gray copy is shown while disabled. Every constructor ends
 * in construct, which sets the 22x22 preferred size and the initial borders.
 */
package com.dormedor.component;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class ToolBarButton extends JButton implements MouseListener
{
    /**
     * Bevel borders rebuilt by updateBorder and swapped in by the mouse handlers; noneBorder keeps
     * the same 2-pixel inset so the content does not move.
     */
    private Border risedBorder;
    private Border loweredBorder;
    private Border noneBorder = new EmptyBorder (2,2,2,2);
    /**
     * Gray copy of the current icon, built on the first disabled paint and dropped by setIcon.
     */
    private Icon disabledIcon = null;
    /**
     * Non-final statics: a change affects only buttons constructed afterwards.
     */
    public static int DEFAULT_WIDTH = 22;
    public static int DEFAULT_HEIGHT = 22;


    public ToolBarButton()
    {
        construct();
    }


    public ToolBarButton(String text, Icon icon)
    {
        super (text, icon);
        construct();
    }


    public ToolBarButton(Icon icon)
    {
        super (icon);
        setDisabledIcon(icon);
        construct();
    }


    public ToolBarButton(String text)
    {
        super (text);
        construct();
    }


    public void construct()
    {
        Icon icon = getIcon();
        int width = DEFAULT_WIDTH, height = DEFAULT_HEIGHT;
        // Preferred size is 22x22 whatever the icon or text size.
        setPreferredSize(new Dimension(width, height));
        updateBorder();
        // super.setBorder is needed because this class's setBorder ignores its argument.
        super.setBorder(noneBorder);
        // Clicking does not take the keyboard focus away from other components.
        setRequestFocusEnabled (false);
  addMouseListener (this);

    }
    
        public void updateUI()
        {
           super.updateUI();
           // Rebuilds the bevel borders so they follow a look-and-feel change.
           updateBorder();
        }
        
        private void updateBorder()
        {  
           Color backColor = UIManager.getColor("Button.background");
            Color highlightcolor;
            Color shadowColor;
            // Default background: the look-and-feel highlight and shadow are used; any other
            // background gets its own brighter and darker shades.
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
                 highlightcolor,
                 backColor,
                 shadowColor,
                 backColor);
                 
             loweredBorder = new BevelBorder (BevelBorder.LOWERED,
                 highlightcolor,
                 backColor,
                 shadowColor,
                 backColor);
        }     
    


    boolean isInside = false;
    boolean isPressed = false;

    public void mousePressed(MouseEvent e)
    {
        isPressed = true;
  // The pressed flag is kept even when disabled; only the border change needs the button to be
  // enabled.
  if(isEnabled()) super.setBorder(loweredBorder);
    }

    public void mouseReleased(MouseEvent e)
    {
        isPressed = false;
  // A release over the button returns to the raised rollover border, and a release outside it
  // returns to no border.
  if(isEnabled()) super.setBorder(isInside?risedBorder:noneBorder);
    }
    
     public void setEnabled(boolean b)
       {
          super.setEnabled(b);
          // Enabling or disabling always resets to the flat border, whatever the mouse is doing.
          super.setBorder(noneBorder);
       }

    public void mouseClicked(MouseEvent e) {}


    public void mouseEntered(MouseEvent e)
    {
        isInside = true;
  // Dragging out and back in while the mouse button is still down shows the lowered border again.
  if(isEnabled()) super.setBorder(isPressed?loweredBorder:risedBorder);
    }


    public void mouseExited(MouseEvent e)
    {
        isInside = false;
  if(isEnabled()) super.setBorder(noneBorder);
    }

    public void paintComponent(Graphics g)
    {
       //fill with background color
      g.setColor(UIManager.getColor("Button.background"));
      // The fill uses the look-and-feel button background, not getBackground.
      g.fillRect(0, 0, getWidth(), getHeight());
      Border border = getBorder();
      if(border != null)
      {
         border.paintBorder(this,g,0,0,getWidth()-1,getHeight()-1);
      }
   Icon icon = getIcon();
        if(icon != null)
        {
            // Centring example: 22x22 button and 16x16 icon give ix = 11 - 8 = 3.
            int ix = getWidth()/2-getIcon().getIconWidth()/2;
            int iy = getHeight()/2-getIcon().getIconHeight()/2;
      if(getIcon() != null)
      {
              // The pressed check comes before the enabled check, so a pressed disabled button
              // paints the normal icon shifted by one pixel.
              if(isPressed)
              {
                    getIcon().paintIcon(this, g, ix+1, iy+1);
           }
              else if(isEnabled())
              {
                 getIcon().paintIcon(this, g, ix, iy);
              }
         else
         {
            if(disabledIcon == null)
            {
               // The grayed image is built once per icon and reused. The icon must be an ImageIcon, or the
               // cast throws ClassCastException.
               disabledIcon = new ImageIcon(GrayFilter.createDisabledImage(((ImageIcon)getIcon()).getImage()));
            }
            disabledIcon.paintIcon(this, g, ix, iy);
         }
      }
        }
    }

    public void setIcon(Icon icon)
    {
       super.setIcon(icon);
       // Dropping the cache makes the next disabled paint gray the new icon.
       disabledIcon = null;
    }
    /**
     * Ignored, so outside calls cannot replace the rollover borders; the class itself changes
     * borders through super.setBorder.
     */
    public void setBorder(Border border)
    {
       
    }
}
