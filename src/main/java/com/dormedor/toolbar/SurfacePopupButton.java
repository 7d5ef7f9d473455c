/*
 * Toolbar popup button offering two mutually exclusive radio choices, index 0 and index 1, with
 * the current choice kept in surfaceIndex. The menu is built on the first mouse press, labelled
 * from entries 7 and 8 of the DrawingSubMenu array. Any index set earlier is then applied to the
 * new items. Choosing an item updates the index and fires the inherited notifyActionListeners, so
 * listeners read the choice through getSurfaceIndex.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.BasicPopupButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButtonMenuItem;

public class SurfacePopupButton extends BasicPopupButton implements ActionListener {
    private ButtonGroup	        group;
    private JRadioButtonMenuItem    wireFrameMenuItem, matteMenuItem;
    /**
     * -1 means no choice yet; values other than 0 or 1 are stored but select no item.
     */
    private int surfaceIndex =-1;

    public SurfacePopupButton() {
        setIcon(TUtil.getImageIcon((short)3421) );
    }

    public void
    updateUI()
    {
        // Items stay null until the first mouse press, so each is refreshed only once it exists.
        if( wireFrameMenuItem != null )
            wireFrameMenuItem.updateUI();
        if( matteMenuItem != null )
            matteMenuItem.updateUI();
        super.updateUI();
    }

    public void
    setSurfaceIndex( int index )
    {
        try {
            surfaceIndex = index;
            // Before the menu is built both items are null and nothing is selected, so only the
            // stored index changes. mousePressed calls this again once the items exist, and the
            // ButtonGroup clears the other item.
            switch(index) {
                case 0:
                    if( wireFrameMenuItem != null )
                        wireFrameMenuItem.setSelected(true);
                    break;
                case 1:
                    if( matteMenuItem != null )
                        matteMenuItem.setSelected(true);
                    break;
            }
        }
        catch( Exception ex ) {
            ;
        }


    }

    public int
    getSurfaceIndex()
    {
        return surfaceIndex;
    }

    public void actionPerformed(ActionEvent e)
    {
        Object	  source=e.getSource();

        // A source matching neither item keeps the old index, but listeners are still notified.
        if( source == wireFrameMenuItem )
            surfaceIndex = 0;
        else if( source == matteMenuItem )
            surfaceIndex = 1;
        notifyActionListeners();
    }

    public void
    changeMenuText()
    {
    }

    public JRadioButtonMenuItem
    createRadioButtonMenuItem(String menuItemString, short imageType, char mnemonic)
    {
        JRadioButtonMenuItem	createdMenuItem;
        createdMenuItem=new JRadioButtonMenuItem(menuItemString);
        createdMenuItem.setMnemonic(mnemonic);
        createdMenuItem.setOpaque(true);
        createdMenuItem.addActionListener(this);

        if( imageType != -1 )
            createdMenuItem.setIcon(TUtil.getImageIcon(imageType));

        // group must already exist; mousePressed creates it before the first call.
        group.add(createdMenuItem);
        add(createdMenuItem);
        return createdMenuItem;
    }

    public void mousePressed(MouseEvent e)
    {
        // A null group marks the menu as not yet built, so the items are created exactly once,
        // before the base class handles the press.
        if( group == null ) {
            group = new ButtonGroup();
            ResourceBundle bundle=
                    org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/toolbar/bundle/DrawMenuBundle", MainResource.getLocale());
            // The array must hold at least nine entries for the indexes used below.
            String[]	drawingString=(String[])bundle.getObject("DrawingSubMenu");
            wireFrameMenuItem=createRadioButtonMenuItem(drawingString[7],(short)3900,'W');
            matteMenuItem=createRadioButtonMenuItem(drawingString[8],(short)3900,'M');
            setSurfaceIndex(surfaceIndex);
        }
        super.mousePressed(e);
    }
}
