/*
 * Toolbar popup button with five mutually exclusive radio choices, kept as depthIndex 0 to 4. The
 * menu is built on the first mouse press from entries 0 to 4 of the DrawingSubMenu array. Any
 * index set earlier is then applied to the new items. Choosing an item sets the index and fires
 * the inherited notifyActionListeners, so listeners read the choice through getDepthIndex.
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

public class ThreeDDepthPopupButton extends BasicPopupButton implements ActionListener {

    private ButtonGroup	        group;
    private JRadioButtonMenuItem    menuItemDepth0pt, menuItemDepth36pt, menuItemDepth72pt, menuItemDepth144pt, menuItemDepth288pt;
    /**
     * -1 means no choice yet; values outside 0 to 4 are stored but select no item.
     */
    private byte depthIndex=-1;

    public ThreeDDepthPopupButton() {
        setIcon(TUtil.getImageIcon((short)3402) );
    }

    public void
    setDepthIndex( byte depth )
    {
        depthIndex = depth;

        // Before the first mouse press the items are null, and the exception from setSelected is
        // caught and ignored. Only depthIndex changes until mousePressed applies it again.
        try {
            switch(depth) {
                case 0:
                    menuItemDepth0pt.setSelected(true);
                    break;
                case 1:
                    menuItemDepth36pt.setSelected(true);
                    break;
                case 2:
                    menuItemDepth72pt.setSelected(true);
                    break;
                case 3:
                    menuItemDepth144pt.setSelected(true);
                    break;
                case 4:
                    menuItemDepth288pt.setSelected(true);
                    break;
            }
        }
        catch( Exception ex ) {
            ;
        }

    }

    public byte
    getDepthIndex()
    {
        return(depthIndex);
    }

    public void actionPerformed(ActionEvent e)
    {
        Object	  source=e.getSource();

        // A source matching no item keeps the old index, but listeners are still notified.
        if( source == menuItemDepth0pt )
            depthIndex=0;
        else if( source == menuItemDepth36pt )
            depthIndex=1;
        else if( source == menuItemDepth72pt )
            depthIndex=2;
        else if( source == menuItemDepth144pt )
            depthIndex=3;
        else if( source == menuItemDepth288pt )
            depthIndex=4;
        notifyActionListeners();
    }

    public void
    changeMenuText()
    {
        // Reads the bundle for the current locale at each call, so the labels follow
        // MainResource.getLocale().
        ResourceBundle	bundle=
                org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/toolbar/bundle/DrawMenuBundle", MainResource.getLocale());
        String		s[];
        s=(String[])bundle.getObject("DrawingSubMenu");

        // The caught exception covers a call made before the items exist or an array shorter than
        // five entries.
        try {
            menuItemDepth0pt.setText(s[0]);
            menuItemDepth36pt.setText(s[1]);
            menuItemDepth72pt.setText(s[2]);
            menuItemDepth144pt.setText(s[3]);
            menuItemDepth288pt.setText(s[4]);
        }
        catch( Exception ex ) {
            ;
        }
    }

    public void
    updateUI()
    {
        if( menuItemDepth0pt != null )
            menuItemDepth0pt.updateUI();
        if( menuItemDepth36pt != null )
            menuItemDepth36pt.updateUI();
        if( menuItemDepth72pt != null )
            menuItemDepth72pt.updateUI();
        if( menuItemDepth144pt != null )
            menuItemDepth144pt.updateUI();
        if( menuItemDepth288pt != null )
            menuItemDepth288pt.updateUI();
        super.updateUI();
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
        // A null group marks the menu as not yet built, so the five items are created exactly
        // once, before the base class handles the press.
        if( group == null ) {
            group = new ButtonGroup();
            ResourceBundle bundle=
                    org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/toolbar/bundle/DrawMenuBundle", MainResource.getLocale());
            String[]	drawingString=(String[])bundle.getObject("DrawingSubMenu");
            menuItemDepth0pt=createRadioButtonMenuItem(drawingString[0], (short)3900, '0');
            menuItemDepth36pt=createRadioButtonMenuItem(drawingString[1], (short)3900, '3');
            menuItemDepth72pt=createRadioButtonMenuItem(drawingString[2], (short)3900, '7');
            menuItemDepth144pt=createRadioButtonMenuItem(drawingString[3], (short)3900, '1');
            menuItemDepth288pt=createRadioButtonMenuItem(drawingString[4], (short)3900, '2');
            // Sets the same five labels again from a fresh bundle lookup.
            changeMenuText();
            // Applies an index stored before the menu existed: for example, an earlier
            // setDepthIndex((byte)2) now selects the third item.
            setDepthIndex(depthIndex);
        }
        super.mousePressed(e);
    }



}
