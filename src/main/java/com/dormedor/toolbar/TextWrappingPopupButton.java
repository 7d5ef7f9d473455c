/*
 * Toolbar popup button, fixed at 22 by 22 pixels, whose menu lists seven text wrapping items. It
 * reports the chosen item to its own listeners as an action command string. The constructor builds
 * and adds all items at once, each labelled from the bundle and given an icon. Each item reports
 * to actionPerformed, which maps the source to one of the public constants and passes an
 * ActionEvent with that command to each listener added through addActionListener. setEnabled
 * carries the button's enabled state to every item.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.BasicPopupButton;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

/** TextWrappingPopupButton is a class that implements the custom popup menu button. */
public class TextWrappingPopupButton extends BasicPopupButton implements ActionListener {

    /**
     * Action command strings sent to listeners, one for each menu item.
     */
    public static final String	SQUARE="SQUARE";
    public static final String	TIGHT="TIGHT";
    public static final String	BEHIND_TEXT="BEHIND_TEXT";
    public static final String	IN_FRONT_OF_TEXT="IN_FRONT_OF_TEXT";
    public static final String	TOP_AND_BOTTOM="TOP_AND_BOTTOM";
    public static final String	IN_LINE_WITH_TEXT="IN_LINE_WITH_TEXT";
    public static final String	EDIT_WRAP_POINTS="EDIT_WRAP_POINTS";

    public JMenuItem	menuItemSquare;
    public JMenuItem	menuItemTight;
    public JMenuItem	menuItemBehindText;
    public JMenuItem	menuItemInFrontOfText;
    public JMenuItem	menuItemTopAndBottom;
    public JMenuItem	menuItemInLineWithText;
    public JMenuItem	menuItemEditWrapPoints;



    private	Vector	listeners	= new Vector();
    private	String	actionCommand;

    public TextWrappingPopupButton()
    {
        new TUtil();
        setIcon(TUtil.getImageIcon((short)3315) );

        // Every key read below must exist in this bundle for the constructor to finish.
        ResourceBundle bundle	= org.openjoffice.util.ResourceBundle.getBundle("com.dormedor.toolbar.bundle.TextWrappingPopupButtonBundle", MainResource.getLocale());

        menuItemSquare			= setMenuItem(bundle.getString("menuSquare"),(short)3316,'Q');
        menuItemTight			= setMenuItem(bundle.getString("menuTight"),(short)3317,'T');
        menuItemBehindText		= setMenuItem(bundle.getString("menuBehindText"),(short)3318,'B');
        menuItemInFrontOfText	= setMenuItem(bundle.getString("menuInFrontOfText"),(short)3319,'F');
        menuItemTopAndBottom	= setMenuItem(bundle.getString("menuTopAndBottom"),(short)3320,'O');
        menuItemInLineWithText	= setMenuItem(bundle.getString("menuInLineWithText"),(short)3321,'I');
        menuItemEditWrapPoints	= setMenuItem(bundle.getString("menuEditWrapPoints"),(short)3322,'E');

        // No separators are used; items appear in the order they were created.
        add(menuItemSquare);
        add(menuItemTight);
        add(menuItemBehindText);
        add(menuItemInFrontOfText);
        add(menuItemTopAndBottom);
        add(menuItemInLineWithText);
        add(menuItemEditWrapPoints);
    }

    /** Returns the preferred size of this popup button.*/
    public Dimension
    getPreferredSize()
    {
        // The size is fixed whatever the icon or layout, so the button stays square in the
        // toolbar.
        return new Dimension(22, 22);
    }

    public void
    updateUI()
    {
        // The fields are null if this runs before the constructor has created the items.
        if( menuItemSquare != null )
            menuItemSquare.updateUI();
        if( menuItemTight != null )
            menuItemTight.updateUI();
        if( menuItemBehindText != null )
            menuItemBehindText.updateUI();
        if( menuItemInFrontOfText != null )
            menuItemInFrontOfText.updateUI();
        if( menuItemTopAndBottom != null )
            menuItemTopAndBottom.updateUI();
        if( menuItemInLineWithText != null )
            menuItemInLineWithText.updateUI();
        if( menuItemEditWrapPoints != null )
            menuItemEditWrapPoints.updateUI();
        super.updateUI();
    }


    /**
     * Listens to the menu items.
     */
    public void
    actionPerformed(ActionEvent e)
    {

        // A source matching no item keeps the previous command, which is null before any
        // selection.
        if( e.getSource() == menuItemSquare )
            actionCommand=SQUARE;
        else if( e.getSource() == menuItemTight )
            actionCommand=TIGHT;
        else if( e.getSource() == menuItemBehindText )
            actionCommand=BEHIND_TEXT;
        else if( e.getSource() == menuItemInFrontOfText )
            actionCommand=IN_FRONT_OF_TEXT;
        else if( e.getSource() == menuItemTopAndBottom )
            actionCommand=TOP_AND_BOTTOM;
        else if( e.getSource() == menuItemInLineWithText )
            actionCommand=IN_LINE_WITH_TEXT;
        else if( e.getSource() == menuItemEditWrapPoints )
            actionCommand=EDIT_WRAP_POINTS;

        notifyListeners();
    }

    public JMenuItem
    setMenuItem( String menuItemString, short imageNum, char mnemonic )
    {
        JMenuItem	createdMenuItem;

        createdMenuItem=new JMenuItem(menuItemString);
        createdMenuItem.setMnemonic(mnemonic);
        createdMenuItem.setOpaque(true);
        createdMenuItem.addActionListener(this);

        new TUtil();
        // Every item gets an icon; no id value is treated as meaning no icon.
        ImageIcon	iicon = TUtil.getImageIcon(imageNum);
        createdMenuItem.setIcon(iicon);
        return createdMenuItem;
    }

    public void
    setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // The items follow the button's enabled state; they must exist, which the constructor
        // ensures before any outside call can reach here.
        menuItemSquare.setEnabled(enabled);
        menuItemTight.setEnabled(enabled);
        menuItemBehindText.setEnabled(enabled);
        menuItemInFrontOfText.setEnabled(enabled);
        menuItemTopAndBottom.setEnabled(enabled);
        menuItemInLineWithText.setEnabled(enabled);
        menuItemEditWrapPoints.setEnabled(enabled);
    }

    public void
    addActionListener(ActionListener l)
    {
        // Duplicates are detected by equals, so a listener added twice is notified once.
        if( !listeners.contains(l) )
            listeners.addElement(l);
    }

    public void
    removeActionListener(ActionListener l)
    {
        // Removes the first matching entry; an unknown listener is ignored.
        listeners.removeElement(l);
    }

    /**
     * Notifies all registered action listeners.
     */
    private void
    notifyListeners()
    {
        Vector		v;

        // Make a clone of the listeners list and use the clone to notify
        // listeners. This allows us to safely remove listeners while we
        // are iterating through the list.
        v=(Vector)listeners.clone();

        // One event, with this button as source and the last chosen command, goes to each listener
        // in registration order.
        ActionEvent  evt=new ActionEvent(this,ActionEvent.ACTION_PERFORMED,actionCommand);

        Enumeration	e=v.elements();
        while( e.hasMoreElements() ) {
            ActionListener	l=(ActionListener)e.nextElement();
            l.actionPerformed(evt);
        }
    }


}
