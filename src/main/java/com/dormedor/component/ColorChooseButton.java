/*
 * A colour button whose face paints the current colour as a framed swatch with a drop arrow at its
 * right, and whose popup holds Auto, a ColorPanel grid and More. A choice from the popup sets
 * currentColor and command, repaints and notifies the inherited action listeners. More leaves the
 * colour unchanged and only sends "more".
 */
package com.dormedor.component;

import com.dormedor.MainResource;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class ColorChooseButton extends PopupButton implements ActionListener {
    
    public static final String AUTO = "auto";
    public static final String MORE = "more";
    public static final String COLOR = "color";
    
    /**
     * This is an instance field despite its constant-style name: setAutoColor changes it per
     * button, and the Auto item restores whatever it holds.
     */
    public Color AUTO_COLOR = Color.black;

    public static final int RIGHT_WIDTH =  20;

    public boolean isInside = true;

    public ColorPanel colorPanel;
    public JMenuItem menuAuto; 
    public JMenuItem menuMore;
    
    /**
     * This starts as black, because AUTO_COLOR is initialised before it.
     */
    public Color currentColor = AUTO_COLOR;
    
    public Border border = BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142));
    
    public ColorChooseButton() {
	    colorPanel = new ColorPanel();
        menuAuto = new JMenuItem();
        menuMore = new JMenuItem();
        add(menuAuto);
        addSeparator();
	    add(colorPanel);	
        addSeparator();
        add(menuMore);
	    menuAuto.addActionListener(this);
        menuMore.addActionListener(this);
        colorPanel.addActionListener(this);
        setOpaque(false);
        updateLocale(MainResource.getLocale());
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        // Auto restores AUTO_COLOR, a grid click takes the panel's colour, and More keeps
        // currentColor; each case sets the command the listeners read.
        if ( source == menuAuto ) {
            currentColor = AUTO_COLOR;
            command = AUTO;
        } else if ( source == menuMore ) {
             command = MORE;
        } else if ( source == colorPanel) {
             currentColor = colorPanel.getColor();
             command = COLOR;
        }
         repaint();
         notifyActionListeners();
    }

   
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        int width = getWidth();
        int height = getHeight();
        // For example, width 40 gives leftWidth 20, a swatch from x 4 that is 10 wide, and an
        // arrow centred on x 26 spanning 21 to 31.
        int leftWidth = width - RIGHT_WIDTH;
        Color backColor = UIManager.getColor("Button.background");
        
        int hx = leftWidth +10 - 4;
        int hy = height/2 ;
 	    
        border.paintBorder(this,g,0,0, width,height); //outerBorder
        
        // While pressed, the face darkens and the arrow shifts one pixel right and down.
        if ( isPressed) {
            g.setColor(backColor.darker());
             g.fillRect( 0, 0,width-1, height-1);
            
            hx++;
            hy++; 
        }

	    //draw color
	    g.setColor(currentColor);
        g.fillRect(4, 4, leftWidth - 10, height-10);
 
        g.setColor(Color.black);
	    g.drawRect(4, 4, leftWidth - 10, height-10);
        
        //draw arrow
        int[] xpoints = {hx-5, hx+5,hx};
   	    int[] ypoints = {hy-3, hy-3,hy+2};
        
        g.fillPolygon(xpoints,ypoints,3);
        g.drawPolygon(xpoints,ypoints,3);
    }
    
    
    public Color getColor()
    {
	    return currentColor;
    }
    
    public void setColor(Color newColor)
    {
	    currentColor=newColor;
	    repaint();
    }
    
    /**
     * This also makes the new auto colour current, so the swatch shows it at once.
     */
    public void setAutoColor(Color color) {
        AUTO_COLOR = color;
        setColor(color);
    }
    
    public Color getAutoColor() {
        return AUTO_COLOR;
    }
    
    public void updateLocale(Locale l) {
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/component/bundle/ColorChooseButtonBundle", l);
        
        menuAuto.setText(bundle.getString("auto"));
        menuMore.setText(bundle.getString("more"));
    }
    
    /**
     * The null checks cover calls made before the constructor has built the items.
     */
    public void updateUI() {
        if ( menuAuto != null ) {
            menuAuto.updateUI();
        }
        if ( menuMore != null ) {
            menuMore.updateUI();
        }
        if ( popup != null ) {
            popup.updateUI();
        }    
    }
}
