/*
 * Menu entries for the auto-filter drop-down. Five shared items (show all, top 10, user setting,
 * existing value, non-existing value) are labelled from the FilterBundle menuItemString array.
 * Other entries carry a cell Value with DEFAULT priority. Each entry holds its label, an optional
 * value and a priority code, and toString returns the label.
 */
package garnoria.filter;

import java.util.Locale;

import javax.swing.JMenuItem;

import garnoria.Value;

import org.openjoffice.util.ResourceBundle;

//############################################################
//## class FilterMenuItem 
//############################################
//############################################
public class FilterMenuItem extends JMenuItem{
    /**
     * Static fields initialize in textual order, so bundle and menuString must stay above the
     * shared items that read them. menuItemString needs at least five entries.
     */
    public static java.util.ResourceBundle bundle =ResourceBundle.getBundle("garnoria/bundle/FilterBundle",Locale.getDefault());
    public static String[] menuString = bundle.getStringArray("menuItemString");
    /**
     * The int codes are compile-time constants, so they can be used here even though they are
     * declared further down.
     */
    public static final FilterMenuItem showAll = new FilterMenuItem(menuString[0],FilterMenuItem.SHOWALL);
    public static final FilterMenuItem top10 = new FilterMenuItem(menuString[1],FilterMenuItem.TOP10);
    public static final FilterMenuItem userSetting = new FilterMenuItem(menuString[2],FilterMenuItem.USERSETTING);
    public static final FilterMenuItem existValue = new FilterMenuItem(menuString[3],FilterMenuItem.EXISTVALUE);
    public static final FilterMenuItem nonExistValue = new FilterMenuItem(menuString[4],FilterMenuItem.NONEXISTVALUE);
    String menuName;
    Value item;
    /**
     * One of the codes below; value entries get DEFAULT (4).
     */
    int priority;
    public static final int SHOWALL = 1;
    public static final int TOP10 = 2;
    public static final int USERSETTING = 3;
    public static final int DEFAULT = 4;
    public static final int EXISTVALUE = 5;
    public static final int NONEXISTVALUE = 6;

    //############################################################
    //## constructor
    //############################################
    //############################################
    public FilterMenuItem (String menuName,int priority){
        // Fixed entries such as showAll carry no Value.
        this(menuName,null,priority);
    }
    //############################################################
    //## constructor
    //############################################
    //############################################
    public FilterMenuItem (String menuName,Value item){
        // Entries built for a specific value always get DEFAULT priority.
        this(menuName,item,DEFAULT);
    }

    //############################################################
    //## constructor
    //############################################
    //############################################
    public FilterMenuItem (String menuName,Value item,int priority){
        // Stores the label in menuName; this constructor does not pass it to JMenuItem.
        this.menuName = menuName;
        this.item = item;
        this.priority = priority;
    }
    //############################################
    //## public void setMenuItem (Value item) {
    //############################################
    //##
    //############################################
    public void setMenuItem (Value item) {
        this.item = item;

    }

    //############################################
    //## public void setMenuName (String menuName) {
    //############################################
    //##
    //############################################
    public void setMenuName (String menuName) {
        this.menuName = menuName;

    }




    //############################################
    //## public Value getMenuItem () {
    //############################################
    //##
    //############################################
    public Value getMenuItem () {
        return item;
    }
    //############################################
    //## public String getMenuName () {
    //############################################
    //##
    //############################################
    public String getMenuName () {
        return menuName;
    }
    //############################################
    //## public int getPriority () {
    //############################################
    //##
    //############################################
    public int getPriority () {
        return priority;
    }
    //############################################################
    //## public String toString () {
    //############################################################
    //##
    //############################################################
    public String toString () {
        // A null label yields an empty string instead of null.
        if(menuName == null){
            return "";
        } else {
            return menuName;
        }
    }


    }
