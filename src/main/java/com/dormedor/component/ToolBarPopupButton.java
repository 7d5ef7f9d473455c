/*
 * Implements a split toolbar button: the left part triggers a default action, and an 11-pixel
 * strip on the right, marked with a small down-pointing triangle, opens the popup. drawBorder
 * paints the background and a bevel for the current state: both parts sunken after a left press,
 * left raised and right sunken after a right press, both raised on hover, none at rest. The icon
 * is centred in the left part. A right press shows the popup, while a left press sets the command
 * to DEFAULT and notifies listeners. When the popup closes, both pressed flags are cleared. With
 * isPanelUsed false, presses do nothing.
 */
package com.dormedor.component;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.PopupMenuEvent;

/**
     A button with Popupmenu
*/
public class ToolBarPopupButton extends PopupButton {
    
    /**
     * Width of the arrow strip; the left part takes getWidth() minus this.
     */
    protected static final int RIGHT_WIDTH = 11;
    protected boolean isLeftPressed = false;
    protected boolean isRightPressed = false;
    protected boolean isInside = false;
    public void paintComponent(Graphics g) {
        drawBorder(g);
        Icon icon;
        if(isEnabled()) icon = getIcon();
        else if(!isPanelUsed) icon = getDisabledIcon();
               else icon = getDisabledIcon();
        if (icon != null) {
            // Centres the icon in the left part, e.g. width 33 and a 16-pixel icon give (33-11)/2
            // - 8 = 3.
            int x = (getWidth() - RIGHT_WIDTH) / 2 - icon.getIconWidth() / 2;
            int y = getHeight() / 2 - icon.getIconHeight() / 2;
            drawIcon(g,icon,x,y);
        }
    }
    

    /**
     Draw the icon, shifted by one pixel while the left part is pressed
    */
    protected void drawIcon(Graphics g,Icon icon,int x,int y) {
	if (icon != null) {
            if(isLeftPressed)
            {
                x++;
                y++;
            }
            icon.paintIcon(this, g, x, y);
        }
   }
    
    /**
     Draw the border
    */
    protected void drawBorder(Graphics g) {
        int leftWidth = getWidth() - RIGHT_WIDTH;
        int width = getWidth(),height = getHeight();
        Color backColor = UIManager.getColor("Button.background");
        Color highlightColor = UIManager.getColor("Button.highlight");
        Color shadowColor = UIManager.getColor("Button.shadow");
        //fill with background color
        g.setColor(backColor);
        g.fillRect (0, 0, width, height);
        // isLeftPressed is checked first, so after a left press (which also sets isRightPressed)
        // both parts paint sunken.
        if(isLeftPressed) {
               //left paint
               g.setColor(shadowColor);
               g.drawLine(0, 0, leftWidth - 1, 0);
               g.drawLine(0, 0, 0, height - 1);
               g.setColor(highlightColor);
               g.drawLine(0, height - 1, leftWidth - 1, height - 1);
               g.drawLine(leftWidth - 1, 0, leftWidth - 1, height - 1);
               //split
               g.setColor(shadowColor);
               g.drawLine(leftWidth, 0, width - 1, 0);
               g.drawLine(leftWidth, 0, leftWidth, height - 1);
               g.setColor(highlightColor);
               g.drawLine(leftWidth, height - 1, width - 1, height - 1);
               g.drawLine(width - 1, 0, width - 1, height - 1);
            }
            else if(isRightPressed) {
               //left paint   
               g.setColor(highlightColor);
               g.drawLine(0, 0, leftWidth - 1, 0);
               g.drawLine(0, 0, 0, height - 1);
               g.setColor(shadowColor);
               g.drawLine(0, height - 1, leftWidth - 1, height - 1);
               g.drawLine(leftWidth - 1, 0, leftWidth - 1, height - 1);
               //split
               g.setColor(shadowColor);
               g.drawLine(leftWidth, 0, width - 1, 0);
               g.drawLine(leftWidth, 0, leftWidth, height - 1);
               g.setColor(highlightColor);
               g.drawLine(leftWidth, height - 1, width - 1, height - 1);
               g.drawLine(width - 1, 0, width - 1, height - 1);
            }
            else if(isInside) {
               //left paint 
               g.setColor(highlightColor);
               g.drawLine(0, 0, leftWidth - 1, 0);
               g.drawLine(0, 0, 0, height - 1);
               g.setColor(shadowColor);
               g.drawLine(0, height - 1, leftWidth - 1, height - 1);
               g.drawLine(leftWidth - 1, 0, leftWidth - 1, height - 1);
               //split
               g.setColor(highlightColor);
               g.drawLine(leftWidth, 0, width - 1, 0);
               g.drawLine(leftWidth, 0, leftWidth, height - 1);
               g.setColor(shadowColor);
               g.drawLine(leftWidth, height - 1, width - 1, height - 1);
               g.drawLine(width - 1, 0, width - 1, height - 1);
            }
            int wHalf, hHalf;
            if(isRightPressed) {
               // Triangle centre, e.g. width 33 gives leftWidth 22 and wHalf 27; while the right
               // part is pressed the centre moves one pixel right and down.
               wHalf = leftWidth + RIGHT_WIDTH / 2 + 1;
               hHalf = height / 2 + 1;
            }
            else {
               wHalf = leftWidth + RIGHT_WIDTH / 2;
               hHalf = height / 2;
            }
            // draw right triangle
            int[] xpoints = {wHalf-2, wHalf+2, wHalf};
            // Down-pointing triangle with corners at (wHalf-2, hHalf) and (wHalf+2, hHalf) and its
            // tip at (wHalf, hHalf+2).
            int[] ypoints = {hHalf, hHalf, hHalf+2};
            g.setColor(Color.black);
	    g.fillPolygon(xpoints, ypoints, 3);
            g.drawPolygon(xpoints, ypoints, 3);
            
    }
       
        /*==================================================================
         MouseListener methods
        */
    public void mousePressed(MouseEvent e) {
        // With the panel not in use, presses are ignored, so neither the popup nor the default
        // action can be triggered.
        if(!isPanelUsed) return;
        if(isEnabled()) {
            int leftWidth = getWidth() - RIGHT_WIDTH;
            // Only x strictly past leftWidth counts as the right part; a press exactly on
            // leftWidth is a left press.
            if (e.getX() > leftWidth) {
                isLeftPressed = false;
                isRightPressed = true;
                showPopup();
            }
            else {
                isLeftPressed = true;
                // Both flags are set on a left press, so the arrow is also drawn shifted as during
                // a right press.
                isRightPressed = true;     
                // The command is set before listeners are notified, so they read DEFAULT for this
                // press.
                command = "DEFAULT";
                notifyActionListeners();
            }
        repaint();
        }
    }
    public void mouseReleased(MouseEvent e) {
        if(isEnabled())
        {
            // While the popup is open, the right part stays sunken; otherwise both flags are
            // cleared.
            if (popup.isVisible()){
                isRightPressed = true;
                isLeftPressed = false;
            }
            else {
            isRightPressed = false;
            isLeftPressed = false;
            }
            repaint();
        }
	
    }
    public void mouseEntered(MouseEvent e) {
        // Repaints only when the hover state actually changes.
        if(isEnabled() && !isInside) {
	    isInside = true;
            repaint();
        }
    }
    public void mouseExited(MouseEvent e) {
        if(isEnabled() && isInside) {
            isInside = false;
            repaint();
        }
    }    

          /*======================================================================
            PopupMenuListener methods
          */

    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    
    }
        
    /**
    When the PopupMenu becomes invisible, the paint status is set as unpressed.
    */
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        // This clears the sunken right part that mouseReleased keeps while the menu is open.
        isLeftPressed = false;
        isRightPressed = false;
        repaint();
    }
        
    public void popupMenuCanceled(PopupMenuEvent e) {
    }
 
    /**
     * Borders are ignored because drawBorder paints all edges itself.
     */
    public void setBorder(Border border) {}
    
    /**
     * Defaults to true, so presses are handled until setIsPanelUsed(false) is called.
     */
    private boolean isPanelUsed = true;
    public void setIsPanelUsed(boolean isUsed) {isPanelUsed = isUsed;}
    public boolean isPanelUsed() {return isPanelUsed;}
}
