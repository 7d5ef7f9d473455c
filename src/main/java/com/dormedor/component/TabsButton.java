/*
 * Draws a strip of four equal-width scroll buttons (first, previous, next, last) and reports
 * presses to listeners as action events. A left press finds the button under the mouse, marks it
 * pressed, repaints it sunken and fires an event whose command is SCROLL_FIRST, SCROLL_PREVIOUS,
 * SCROLL_NEXT or SCROLL_LAST. A release clears every pressed mark and repaints. Unless the
 * parent's tabs panel is editable, the release then shows the popup menu if either the press or
 * the release was a popup trigger. setBounds must run before painting or pressing, because it
 * creates the four hit rectangles that both paths read.
 */
package com.dormedor.component;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.UIManager;

public class TabsButton extends JPanel
{
      /**
       * Hit areas of the four buttons, left to right, in panel coordinates; setButtonsBounds
       * replaces them on every resize.
       */
      Rectangle firstButton;
      Rectangle preButton;
      Rectangle nextButton;
      Rectangle lastButton;
      /**
       * Pressed marks, at most one true at a time; mousePressed sets them, mouseReleased clears
       * them, and paintComponent passes each one on so that button paints sunken.
       */
      boolean isFirst = false;
      boolean isPrevious = false;
      boolean isNext = false;
      boolean isLast = false;
      TTabsPanel parent = null;
      protected TPopupMenu popup;
      /**
       * Size of the arrow glyph in pixels, used to centre it inside each button.
       */
      private final static int ARROW_WIDTH = 6;
      private final static int ARROW_HEIGHT = 9;     

      public TabsButton()
      {
           try
      {
                jbInit();
      }
           catch(Exception e)
      {
      }
      }  
      
      private void jbInit() throws Exception
      {    
           // Press and release are forwarded to the package methods below, which hold all the
           // mouse logic.
           this.addMouseListener(
        new MouseAdapter()
                {
                     public void mousePressed(MouseEvent e)
            {
               this_mousePressed(e);
            }
                     public void mouseReleased(MouseEvent e)
            {
               this_mouseReleased(e);
            }
                });
        }
      
        /**
         * Both setBounds overloads rebuild the hit rectangles so they follow the panel's current
         * size.
         */
        public void setBounds(Rectangle rec)
        {
           super.setBounds(rec);
      setButtonsBounds();
        }
      
        public void setBounds(int x, int y, int width, int height)
        {
           super.setBounds(x,y,width,height);
            setButtonsBounds();
        }
      
        private void setButtonsBounds()
      {
           int width = getWidth();   
           // Integer division, e.g. width 102 gives four 25-pixel buttons at x = 0, 25, 50 and 75,
           // and the last 2 pixels belong to no button.
           int buttonWidth = width / 4;
           int buttonHeight = getHeight();   
           int x = 0;
           firstButton = new Rectangle(x,0,buttonWidth,buttonHeight);
           x+=buttonWidth;
           preButton = new Rectangle(x,0,buttonWidth,buttonHeight);
           x+=buttonWidth;
           nextButton = new Rectangle(x,0,buttonWidth,buttonHeight);
           x+=buttonWidth;
           lastButton = new Rectangle(x,0,buttonWidth,buttonHeight);
      }
      
        public void paintComponent(Graphics g)
        {
       super.paintComponent(g);
           drawFirst(g,isFirst);
           drawPrevious(g,isPrevious);
           drawNext(g,isNext);
           drawLast(g,isLast);
        }

     private void drawFirst(Graphics g,boolean isPress)
        {   
      g.setColor(UIManager.getColor("Button.background"));
      g.fill3DRect((int)firstButton.getX(),(int)firstButton.getY(),(int)firstButton.getWidth(),(int)firstButton.getHeight(),!isPress);
      // Centres the glyph: in a 25x20 button ax = (25-6-1)/2 = 9 and ay = (20-9-1)/2 = 5; a bar is
      // drawn at ax, then a left-pointing triangle from ax+5 to its tip at ax+1, ay+4.
      int ax = (int)firstButton.getX()+(int)((firstButton.getWidth()-ARROW_WIDTH-1)/2);
      int ay = (int)firstButton.getY()+(int)((firstButton.getHeight()-ARROW_HEIGHT-1)/2);
      g.setColor(Color.black);
      g.drawLine(ax,ay,ax,ay+ARROW_HEIGHT-1);    
      int[] xpoints = {ax+ARROW_WIDTH-1,ax+1,ax+ARROW_WIDTH-1};
      int[] ypoints = {ay,ay+4,ay+ARROW_HEIGHT-1};
      g.fillPolygon(xpoints,ypoints,3);  
      g.drawPolygon(xpoints,ypoints,3); 
   }
     
     private void drawPrevious(Graphics g,boolean isPress)
        {
      g.setColor(UIManager.getColor("Button.background"));
      g.fill3DRect((int)preButton.getX(),(int)preButton.getY(),(int)preButton.getWidth(),(int)preButton.getHeight(),!isPress);
      int ax = (int)preButton.getX()+(int)((preButton.getWidth()-ARROW_WIDTH-1)/2);
      int ay = (int)preButton.getY()+(int)((preButton.getHeight()-ARROW_HEIGHT-1)/2);
      // With no bar drawn here, the triangle is moved one pixel left.
      ax--;
      g.setColor(Color.black);
      int[] xpoints = {ax+ARROW_WIDTH-1,ax+1,ax+ARROW_WIDTH-1};
      int[] ypoints = {ay,ay+4,ay+ARROW_HEIGHT-1};
      g.fillPolygon(xpoints,ypoints,3);
      g.drawPolygon(xpoints,ypoints,3); 
   }
     
     private void drawNext(Graphics g,boolean isPress)
        {
      g.setColor(UIManager.getColor("Button.background"));
      g.fill3DRect((int)nextButton.getX(),(int)nextButton.getY(),(int)nextButton.getWidth(),(int)nextButton.getHeight(),!isPress);
      int ax = (int)nextButton.getX()+(int)((nextButton.getWidth()-ARROW_WIDTH-1)/2);
      int ay = (int)nextButton.getY()+(int)((nextButton.getHeight()-ARROW_HEIGHT-1)/2);
      ax++;
      g.setColor(Color.black); 
      // Right-pointing triangle with its base at ax and its tip at ax+4, ay+4, the mirror of the
      // previous arrow.
      int[] xpoints = {ax,ax,ax+ARROW_WIDTH-2};
      int[] ypoints = {ay,ay+ARROW_HEIGHT-1,ay+4};
      g.fillPolygon(xpoints,ypoints,3);
      g.drawPolygon(xpoints,ypoints,3); 
   }
     
     private void drawLast(Graphics g,boolean isPress)
        {
      g.setColor(UIManager.getColor("Button.background"));
      g.fill3DRect((int)lastButton.getX(),(int)lastButton.getY(),(int)lastButton.getWidth(),(int)lastButton.getHeight(),!isPress);
      int ax = (int)lastButton.getX()+(int)((lastButton.getWidth()-ARROW_WIDTH-1)/2);
      int ay = (int)lastButton.getY()+(int)((lastButton.getHeight()-ARROW_HEIGHT-1)/2);
      g.setColor(Color.black);
      // Bar on the right at ax+5, after the triangle that points at it.
      g.drawLine(ax+ARROW_WIDTH-1,ay,ax+ARROW_WIDTH-1,ay+ARROW_HEIGHT-1);  
      int[] xpoints = {ax,ax,ax+ARROW_WIDTH-2};
      int[] ypoints = {ay,ay+ARROW_HEIGHT-1,ay+4};
      g.fillPolygon(xpoints,ypoints,3);  
      g.drawPolygon(xpoints,ypoints,3); 
   }
     
      boolean isPressed = false;
      /**
       * Holds the popup-trigger result from the press, because on some platforms only the press
       * reports it and the release must still open the popup.
       */
      boolean isPopupReserved = false;
      void this_mousePressed(MouseEvent e)
   {
      int x = e.getX();
        int y = e.getY();
        
        int modify = e.getModifiers();
        // Depending on the platform, the popup trigger comes with the press or the release.
        isPopupReserved = e.isPopupTrigger();
        // Only the left button marks a region; the else-if chain sets at most one mark, and a
        // press in the leftover pixels marks none.
        if ((modify & MouseEvent.BUTTON1_MASK) == MouseEvent.BUTTON1_MASK)
        {     
           if(firstButton.contains(x,y))
      {
         isFirst = true;
      }
         else if(preButton.contains(x,y))
      {         
         isPrevious = true;
      }
         else if(nextButton.contains(x,y))
      {         
         isNext = true;
      }
         else if(lastButton.contains(x,y))
      {             
         isLast = true;
      }
           repaint();
        }         
        ActionEvent event = null;           
        // The event is picked from the marks, so a press that marked nothing fires no event. Every
        // event uses id 1 and only the command string differs.
        if(isFirst)
      {
         event = new ActionEvent(this,1,"SCROLL_FIRST");
      }
        else if(isPrevious)
      {
         event = new ActionEvent(this,1,"SCROLL_PREVIOUS");
      }
        else if(isNext)
      {
         event = new ActionEvent(this,1,"SCROLL_NEXT");
      }
        else if(isLast)
      {
         event = new ActionEvent(this,1,"SCROLL_LAST");
      }
      
        // The event fires on press, not on release, so listeners scroll as soon as the button goes
        // down.
        if(event != null)
        fireAction(event);
   }   
      
     /**
      * All pressed flags are cleared and repainted before the editable check, so the pressed look
      * goes away either way. When parent is not set, the editable check is skipped.
      */
     void this_mouseReleased(MouseEvent e)
   {
    int x = e.getX();
      int y = e.getY();
        
      isFirst = false;
      isPrevious = false;
      isNext = false;
      isLast = false;   
        repaint();
        // When the tabs panel is editable the method returns here and the popup is not shown.
        if(parent != null && parent.getTabsPanel().isEditable())
      {
         return;
      }
        // The popup opens at the release point; popup must have been set with setPopup, or nothing
        // is shown.
        if ((e.isPopupTrigger() || isPopupReserved) && popup != null)
        {    
           showPopup(e.getX(), e.getY());
        }       
   }
      
      private Vector actionListenerList = new Vector();
      
        public void addActionListener(ActionListener listener)
        {
       // A listener already in the list (by equals) is not added again, so it gets one call per
       // event.
       if(actionListenerList.indexOf(listener) < 0)
           actionListenerList.add(listener);
        }
      
        public void removeActionListener(ActionListener listener)
        {
       actionListenerList.remove(listener);

        }
           
        public void fireAction(ActionEvent e)
        {
       // Listeners are called in the order they were added, on the caller's thread.
       for(int i = 0; i < actionListenerList.size(); i++)
       {
          ActionListener listener = (ActionListener)actionListenerList.elementAt(i);
             listener.actionPerformed(e);
       }
      }
    

    public void setPopup(TPopupMenu popup)
      {
        this.popup = popup;
        
      }
      
      public void setParent(TTabsPanel tabsPanel)
      {
         parent = tabsPanel;
      }
      
        public void showPopup(int x, int y)
      {
         if(parent != null)
          {
            // The parent gets to set up the popup first, so the size measured below reflects its
            // current content.
            parent.initButtonPopup();
          }
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            int screenHeight = screenSize.height;      
            Dimension popupSize = popup.getPreferredSize();
            int popupHeight = popupSize.height;
            // Example: screen height 1080, panel top at 1000, y = 10 and popup height 200 give
            // 1210 > 1080, so y becomes -190 and the popup ends at screen y 1010.
            int tempY = this.getLocationOnScreen().y; 
            // keep the popup on screen by opening it upwards near the bottom edge
            if( tempY + y + popupHeight > screenHeight)
            {
               y -= popupHeight;           
            }    
            // x and y are relative to this panel, as show expects.
            popup.show(this,x,y);         
        }
   }
