/*
 * Carries a tab-change notification as an AWT event. mode holds one of the nine constants, and
 * each constructor fills only the fields that mode uses, leaving the rest at 0, null or false.
 * Listeners read the fields through the getters, and toString formats only those belonging to the
 * mode.
 */
package garnoria.tabs;

import java.awt.AWTEvent;

public class ChangeTabsEvent extends AWTEvent{
	
	int currentIndex;
	int startIndex;
	int endIndex;
	String newTabName;
    boolean isSelected;
    
    /**
     * Every instance is created with this id, which lies above AWTEvent.RESERVED_ID_MAX (1999),
     * the range AWT leaves for application-defined events. Because it is static and not final, a
     * change affects every event built afterwards.
     */
    static int ID=2099;

	public static final int CHANGE_CURRENT = 1;
	public static final int CHANGE_SELECTION = 2;
    public static final int CHANGE_STATE = 3;
	public static final int ADD_SELECTED_TAB = 4;
	public static final int DELETE_SELECTED_TAB = 5;
	public static final int NEW_TAB = 6;
	public static final int COPY_TO = 7;
	public static final int MOVE_TO = 8;
	public static final int CHANGE_NAME = 9;
	
	
	
	/**
	 * mode is not checked against the constructor used, so a getter for a field that constructor
	 * did not set returns its default.
	 */
	int mode;

	/**
	 * Constructor for CHANGE_CURRENT
	 * @param source
	 * @param mode
	 * @param currentIndex
	 */
	public ChangeTabsEvent(Object source, int mode, int currentIndex){
		super(source,ID);
		this.mode = mode;
		this.currentIndex = currentIndex;		
	}
    
    /**
	 * Constructor for ADD_SELECTED_TAB
	 * @param source
	 * @param mode
         * @param currentIndex
	 * @param isSelected
	 */
	public ChangeTabsEvent(Object source, int mode, int currentIndex, boolean isSelected){
		super(source,ID);
		this.mode = mode;
		this.currentIndex = currentIndex;
		this.isSelected = isSelected;
	}
	
	/**
	 * Constructor for CHANGE_SELECTION
	 * @param source
	 * @param mode
	 * @param start
	 * @param end
	 */
	public ChangeTabsEvent(Object source, int mode, int start, int end){
		super(source,ID);
		this.mode = mode;
		this.startIndex = start;
		this.endIndex = end;
	}
	
	/**
	 * Constructor
	 * @param source
	 * @param mode
	 */
	public ChangeTabsEvent(Object source, int mode){
		super(source,ID);
		this.mode = mode;
	}

	/**
	 * Only mode and newTabName are set here; the index fields keep their defaults.
	 */
	public ChangeTabsEvent(Object source, int mode, String name){
		super(source,ID);
		this.mode = mode;
                this.newTabName=name;
	}
	
	public int getCurrentIndex() {
		return currentIndex;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}
        
        public String getNewTabName() {
		return newTabName;
	}

	public int getMode() {
		return mode;
	}
    
    public boolean isSelected() {
        return isSelected;
    }
	
	/**
	 * Modes without their own case, such as CHANGE_STATE, DELETE_SELECTED_TAB and NEW_TAB, produce
	 * "ETC.....".
	 */
	public String toString() {
		String msg = "";
		switch (mode) {
            case CHANGE_CURRENT: 
                msg = "CHANGE_CURRENT : " + currentIndex;
                break;
            case CHANGE_SELECTION:
                msg = "CHANGE_SELECTION : "+ startIndex+" - "+ endIndex;
                break;
            case ADD_SELECTED_TAB:
                msg = "ADD_SELECTED_TAB : " + currentIndex+"  "+isSelected;
                break;
            case COPY_TO:
                msg = "COPY_TO : " + currentIndex;
                break;
            case MOVE_TO:
                msg = "MOVE_TO : " + currentIndex;
                break;
            case CHANGE_NAME:
        		msg = "CHANGE_NAME : "+ currentIndex+"  "+newTabName;
                break;
            default:
            	msg = "ETC.....";
		}
		return msg;
	}
	
	
}
