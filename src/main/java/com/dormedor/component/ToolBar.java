/*
 * Implements an abstract, non-floating toolbar whose items pack left to right with no gaps, after
 * a narrow grip at its start. The grip is a popup button whose only menu item hides the bar.
 * Choosing it notifies the grip's listeners, and the toolbar, registered as one, answers by
 * calling the subclass's doHide. The grip and the compact separators take their height from
 * getHeaderHeight, which depends on the bar's height. A fixed preferred height of 26 gives them 21
 * pixels once the bar gets that height. updateBorder rebuilds a raised bevel on each look-and-feel
 * change, using either the look-and-feel colours or colours derived from the bar's own background.
 */
package com.dormedor.component;

import com.dormedor.MainResource;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public abstract class ToolBar extends JToolBar implements ActionListener
{
    /**
     * The grip added first in jbInit; this toolbar listens to it for the hide command.
     */
    protected ToolBarHeader header;
    protected  Border border;
 
    public ToolBar()
    {
        try {
    jbInit();
    }
        catch (Exception e) {
    }
    }
    
        /**
          Over-ride this method.
        */
    public abstract void doHide();
 
    /**
     * Only events from the grip hide the bar; any other action reaching this listener is ignored.
     */
    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource() == header) doHide();
    }
    

 
 
    /**
    * Override addSeparator to add compressed one
    */
    public void addSeparator ()
    {
        // The separator is 6 pixels wide and as tall as the grip.
        add(new ToolBarSeparator(this));
    }
 
    public void setEnableHeader(boolean isEnable)
    {
   header.setEnabled(isEnable);
    }
 
        protected int getHeaderHeight()
    {
        // The bar's height minus 5, e.g. 21 when the bar is 26 high; used by the grip and the
        // separators for all three sizes.
        return getHeight()-5;
    }
        protected Color getHeaderBackground()
     {
   return getBackground();
     }

    /**
     * Keeps the bar itself out of the focus traversal.
     */
    public boolean isFocusable(){
	return false; 
    }
  
    /**
     * Grip drawn as a column of ticks, 10 pixels wide and as tall as getHeaderHeight, whose popup
     * holds a single hide item.
     */
    static class ToolBarHeader extends PopupButton implements ActionListener {
    private JMenuItem menuHide;
	final ToolBar toolBar;
         
    ToolBarHeader(ToolBar toolBar) {
      this.toolBar = toolBar;
   
    // The item text is the toolbarHide entry of com.dormedor.CommonBundle for the locale from
    // MainResource.
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com.dormedor.CommonBundle",MainResource.getLocale());
       String text = bundle.getString("toolbarHide");
    menuHide = new JMenuItem(text);
    this.add (menuHide);
    // Choosing the item reaches actionPerformed below, which passes it on through
    // notifyActionListeners to the ToolBar.
    menuHide.addActionListener (this);
    } 
                
    public Dimension getMinimumSize() {
        return new Dimension(10,toolBar.getHeaderHeight());
    }
    public Dimension getMaximumSize() {
        return new Dimension(10,toolBar.getHeaderHeight());
    }
    public Dimension getPreferredSize() {
        return new Dimension(10,toolBar.getHeaderHeight());
    }
    /**
     * Paints the background, then an 8-pixel bevel that is sunken while pressed and raised while
     * hovered. Light ticks come next, then dark ticks one pixel lower and to the right; at height
     * 21 each set has five rows (light at y 3 to 15, dark at 4 to 16).
     */
    public void paintComponent(Graphics g) {
        int width = 8;
        int height = getHeight();
        Color backColor = toolBar.getHeaderBackground();
            g.setColor(backColor);
            g.fillRect(0,0,getWidth(),height);
            if (isPressed) {
                g.setColor(backColor.darker());
                g.drawLine(0,0,width-1,0);
                g.drawLine(0,0,0,height-1);
                g.setColor(backColor.brighter());
                g.drawLine(0,height-1,width-1,height-1);
                g.drawLine(width-1,0,width-1,height-1);
            }
            else if (isInside) {
                g.setColor(backColor.brighter());
               g.drawLine(0, 0, width - 1, 0);
          g.drawLine(0, 0, 0, height - 1);
                g.setColor(backColor.darker());
                g.drawLine(0, height - 1, width - 1, height - 1);
                g.drawLine(width - 1, 0, width - 1, height - 1);
            }
                g.setColor(backColor.brighter());
                for(int y = 3; y<height-3; y+=3)
                    g.drawLine(2,y,4,y);
                g.setColor(backColor.darker());
                for(int y = 4; y<height-2; y+=3)
                    g.drawLine(3,y,5,y);

    }
    public void actionPerformed(ActionEvent e) {
      notifyActionListeners();
    }
    
    /**
     * After a release, the sunken look stays while the popup is open and is dropped once it is
     * closed.
     */
    public void mouseReleased(MouseEvent e) {
        if (isEnabled()) {
            if (popup.isVisible()) {
                isPressed = true;
            }
            else {
                isPressed = false;
            }
            repaint();
        }
    }

    /**
     * Borders are ignored, so only the bevel painted above frames the grip.
     */
    public void setBorder(Border border) {}
    
      public boolean isFocusable(){
	  return false;
      }
   }
    
        /**
         * Compact separator: a shadow line at x = 2 and a highlight line at x = 3 form a groove
         * inside a 6-pixel width.
         */
        static class ToolBarSeparator extends JPanel {
        final ToolBar toolBar;
        ToolBarSeparator(ToolBar toolBar) {
      this.toolBar = toolBar;
     setFocusable(false);
        }
       
        public void paintComponent(Graphics g) {
          g.setColor(UIManager.getColor("Button.shadow"));
          g.drawLine (2, 0, 2, getHeight()-1);
          g.setColor(UIManager.getColor("Button.highlight"));
          g.drawLine(3, 0, 3, getHeight()-1);
        }
        public Dimension getPreferredSize() {
            return new Dimension(6,toolBar.getHeaderHeight());
        }  
        public Dimension getMaximumSize() {
            return new Dimension(6,toolBar.getHeaderHeight());
        }  
        public Dimension getMinimumSize() {
            return new Dimension(6,toolBar.getHeaderHeight());
        }  
    }

        private void jbInit() throws Exception {
            setFloatable(false);
            // Left alignment with zero gaps packs the grip, buttons and separators edge to edge.
            FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT,0,0);
            setLayout(flowLayout);
             header = new ToolBarHeader(this);
            header.addActionListener(this);
            add(header);
        }

        public void updateUI()
        {
       super.updateUI();
       updateBorder();
        }
        
      public  void updateBorder()
        {  
        // If the bar has the look-and-feel toolbar background, the look-and-feel highlight and
        // shadow are used; any other background gets its own brighter and darker shades.
        Color backColor = UIManager.getColor("ToolBar.background");
            Color highlightcolor;
            Color shadowColor;
            if(backColor.equals(getBackground()))
               {
       highlightcolor = UIManager.getColor("ToolBar.highlight");
              shadowColor = UIManager.getColor("ToolBar.shadow");
           }
           else
           {
                    backColor = getBackground()==null?UIManager.getColor("ToolBar.background"):getBackground();
              shadowColor = backColor.darker();
                highlightcolor = backColor.brighter();
                }  
                // Both inner bevel colours equal the background, so only the outer ring shows as a
                // raised edge.
                border = BorderFactory.createBevelBorder(BevelBorder.RAISED,
                                     highlightcolor,
                                     backColor,
                                     shadowColor,
                                     backColor);
                 setBorder(border);
        }   
   
        public void removeHeader()
         {
        // Only the grip leaves the bar; the header field still refers to it and getPreferredSize
        // still reads its width.
        remove(header);
         }
     
        public Dimension getPreferredSize()
        {
           int layoutWidth =(int) super.getPreferredSize().getWidth();
           int headerWidth =(int) header.getPreferredSize().getWidth();
           // Width is the larger of the laid-out content and the grip, so an empty bar is still as
           // wide as its grip; height is always 26.
           int width = Math.max(layoutWidth,headerWidth);
           int height = 26;
           return new Dimension(width,height); 
        }
  
    
}
