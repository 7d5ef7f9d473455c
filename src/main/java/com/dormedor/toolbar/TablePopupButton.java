/*
 * Toolbar popup button whose menu offers six table insertions, split by separators, and reports
 * the chosen one as an action command string. The constructor's mode picks the button face: mode 0
 * shows an icon, and mode 1 shows a title and opens the popup when the button itself is activated.
 * Each menu item reports to actionPerformed, which maps the source item to one of the public
 * command constants. It then sends an ActionEvent carrying that command to each listener
 * registered through addActionListener. Those listeners are kept in a private Vector, apart from
 * the inherited listener list.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.BasicPopupButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JMenuItem;

public class TablePopupButton extends BasicPopupButton implements ActionListener {

    /**
     * 0 selects the icon face and 1 the titled face; it must be set before jbInit runs, as the
     * second constructor does.
     */
    private byte constructorMode = 0;

    public static final String	INSERT_TABLE="INSERT_TABLE";
    public static final String	INSERT_COLUMNS_LEFT="INSERT_COLUMNS_LEFT";
    public static final String	INSERT_COLUMNS_RIGHT="INSERT_COLUMNS_RIGHT";
    public static final String	INSERT_ROWS_ABOVE="INSERT_ROWS_ABOVE";
    public static final String	INSERT_ROWS_BELOW="INSERT_ROWS_BELOW";
    public static final String	INSERT_CELLS="INSERT_CELLS";

    public JMenuItem	menuItemInsertTable;
    public JMenuItem	menuItemInsertColumnsLeft;
    public JMenuItem	menuItemInsertColumnsRight;
    public JMenuItem	menuItemInsertRowsAbove;
    public JMenuItem	menuItemInsertRowsBelow;
    public JMenuItem	menuItemInsertCells;
    public JMenuItem	mi_deleteColumn;
    public JMenuItem	mi_deleteRow;
    public JMenuItem	mi_mergeCell;



    private	Vector	listeners=new Vector();
    /**
     * Last command chosen; null until the first menu selection, and kept when an event comes from
     * a source that matches no item.
     */
    private	String	actionCommand;

    /** Creates new custom menu-based toolbar button*/
    public TablePopupButton()
    {
        // A failure while loading the bundle or icons is printed, and the button is left with
        // whatever jbInit built before it.
        try {
            jbInit();
        }
        catch( Exception e ) {
            e.printStackTrace();
        }
    }

    /** Creates new custom menu-based button with a specified mode*/
    public
    TablePopupButton( byte mode )
    {
        try {
            constructorMode = mode;
            jbInit();
        }
        catch( Exception e ) {
            e.printStackTrace();
        }
    }


    private void
    jbInit()
            throws Exception
    {

        ResourceBundle	bundle=
                org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/toolbar/bundle/TablePopupButtonBundle", MainResource.getLocale());
        // A mode other than 0 or 1 gets neither icon nor text, though the menu is still built.
        if( constructorMode == 0 ) {
            setIcon(TUtil.getImageIcon((short)3534) );
        } else if( constructorMode == 1 ) {
            setText(bundle.getString("title"));
            setMnemonic('A');
            // Registered directly on the inherited listenerList rather than through the overridden
            // addActionListener. So this listener is not in the listeners Vector, and
            // notifyListeners never calls it.
            listenerList.add(ActionListener.class, new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setBorder(risedBorder);
                    showPopup();
                }
            });
        }

        menuItemInsertTable			= setMenuItem(bundle.getString("tableInsertTable"),(short)3534,'I');
        menuItemInsertColumnsLeft	= setMenuItem(bundle.getString("tableInsertColumnsLeft"),(short)3519,'L');
        menuItemInsertColumnsRight	= setMenuItem(bundle.getString("tableInsertColumnsRight"),(short)3519,'R');
        menuItemInsertRowsAbove		= setMenuItem(bundle.getString("tableInsertRowsAbove"),(short)3520,'A');
        menuItemInsertRowsBelow		= setMenuItem(bundle.getString("tableInsertRowsBelow"),(short)3520,'B');
        menuItemInsertCells			= setMenuItem(bundle.getString("tableInsertCells"),(short)3521,'E');

        // Items appear in this order, with separators between the table, column, row and cell
        // groups.
        add(menuItemInsertTable);
        addSeparator();
        add(menuItemInsertColumnsLeft);
        add(menuItemInsertColumnsRight);
        addSeparator();
        add(menuItemInsertRowsAbove);
        add(menuItemInsertRowsBelow);
        addSeparator();
        add(menuItemInsertCells);

    }

    public
    void updateUI()
    {
        // The null checks cover any call made before jbInit has assigned the items.
        if( menuItemInsertTable != null )
            menuItemInsertTable.updateUI();
        if( menuItemInsertColumnsLeft != null )
            menuItemInsertColumnsLeft.updateUI();
        if( menuItemInsertColumnsRight != null )
            menuItemInsertColumnsRight.updateUI();
        if( menuItemInsertRowsAbove != null )
            menuItemInsertRowsAbove.updateUI();
        if( menuItemInsertRowsBelow != null )
            menuItemInsertRowsBelow.updateUI();
        if( menuItemInsertCells != null )
            menuItemInsertCells.updateUI();
        super.updateUI();
    }

    /**
     * Listens to the menu items.
     */
    public
    void actionPerformed(ActionEvent e)
    {

        // Sources are compared by identity with the fields, so each item maps only to the constant
        // for the field it was stored in.
        if( e.getSource() == menuItemInsertTable )
            actionCommand=INSERT_TABLE;
        else if( e.getSource() == menuItemInsertColumnsLeft )
            actionCommand=INSERT_COLUMNS_LEFT;
        else if( e.getSource() == menuItemInsertColumnsRight )
            actionCommand=INSERT_COLUMNS_RIGHT;
        else if( e.getSource() == menuItemInsertRowsAbove )
            actionCommand=INSERT_ROWS_ABOVE;
        else if( e.getSource() == menuItemInsertRowsBelow )
            actionCommand=INSERT_ROWS_BELOW;
        else if( e.getSource() == menuItemInsertCells )
            actionCommand=INSERT_CELLS;

        notifyListeners();
    }

    public JMenuItem
    setMenuItem( String menuItemString, short imageType, char mnemonic )
    {
        JMenuItem	createdMenuItem;

        createdMenuItem=new JMenuItem(menuItemString);
        createdMenuItem.setMnemonic(mnemonic);
        createdMenuItem.setOpaque(true);
        createdMenuItem.addActionListener(this);

        // -1 asks for an item with no icon; every caller here passes a real icon id.
        if( imageType != -1 )
            createdMenuItem.setIcon(TUtil.getImageIcon(imageType));

        return createdMenuItem;
    }

    /**
     * Duplicates are detected by equals, so a listener added twice is stored and notified once.
     */
    public void
    addActionListener(ActionListener l)
    {
        if( !listeners.contains(l) )
            listeners.addElement(l);
    }

    public void
    removeActionListener(ActionListener l)
    {
        // Removes the first matching entry; a listener that was never added is ignored.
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

        // One event object, with this button as its source, goes to each listener in registration
        // order.
        ActionEvent  evt=new ActionEvent(this,ActionEvent.ACTION_PERFORMED,actionCommand);

        Enumeration	e=v.elements();
        while( e.hasMoreElements() ) {
            ActionListener	l=(ActionListener)e.nextElement();
            l.actionPerformed(evt);
        }
    }

}
