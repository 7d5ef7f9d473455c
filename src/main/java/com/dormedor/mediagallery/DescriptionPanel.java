/*
 * Shows the selected category and a description side by side in a fixed 500x26 strip. The category
 * label is centered inside a lowered bevel drawn from the look-and-feel control color.
 */
package com.dormedor.mediagallery;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class DescriptionPanel extends JPanel {
    /**
     * Both labels are static and shared by every instance; a Swing component has only one parent,
     * so constructing another panel moves them into the new one.
     */
    static JLabel lblCategory = new JLabel();
    static JLabel lblDescription = new JLabel();
    public DescriptionPanel() {
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        this.setOpaque(false);
        this.setLayout(null);
        Color uiControl = UIManager.getColor("control");
        Color uiControlBright = UIManager.getColor("control").brighter();
        Color uiControlDark = UIManager.getColor("control").darker();
        Border bor = BorderFactory.createBevelBorder(BevelBorder.LOWERED, uiControl, uiControlBright, uiControlDark, uiControl);
        lblCategory.setBounds(5, 2, 171, 20);
        lblDescription.setBounds(187, 2, 300, 20);
        lblCategory.setBorder(bor);
        lblCategory.setHorizontalAlignment(SwingConstants.CENTER);
        lblDescription.setHorizontalAlignment(SwingConstants.LEFT);
        this.add(lblCategory);
        this.add(lblDescription);
    }
    
    /**
     * Fixed size, and getPreferredSize returns the same value.
     */
    public Dimension getMinimumSize() {
        return new Dimension(500, 26);
    }
    
    public Dimension getPreferredSize() {
        return getMinimumSize();
    }
    
    /**
     * Static, so any code can update the shared labels without holding a reference to a panel.
     */
    public static void displayCategoryInfo(String category) {
        lblCategory.setText(category);
    }
    public static void displayDescription(String description) {
        lblDescription.setText(description);
    }
}
