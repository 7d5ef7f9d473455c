/*
 * Keeps selected and enabled flags for the buttons of the control toolbar, indexed by the byte
 * constants below. All buttons start enabled. getClone copies the state onto a fresh default
 * instance through TUIProperty.setCloneValues.
 */
package garnoria.ui.properties;

import com.dormedor.toolbar.properties.TUIProperty;

public class ToolBarControlProperties extends TUIProperty
{
    /**
     * Ids start at 0 here, unlike in the menu classes, so every index from 0 to 16 has a constant.
     */
    public static final byte     BTN_DESIGNMODE	       =  0;
    public static final byte     BTN_PROPERTIES	       =  1;
    public static final byte     BTN_VIEWCODE	         =  2;
    
    public static final byte     BTN_COMMANDBUTTON	   =  3;
    public static final byte     BTN_CHECKBOX	         =  4;
    public static final byte     BTN_OPTIONBUTTON	     =  5;
    public static final byte     BTN_TOGGLEBUTTON	     =  6;
    public static final byte     BTN_COMBOBOX	         =  7;
    public static final byte     BTN_LISTBOX	        	 =  8;
    public static final byte     BTN_HSCROLLBAR	       =  9;
    public static final byte     BTN_VSCROLLBAR	       = 10;
    public static final byte     BTN_LABEL	         	   = 11;
    public static final byte     BTN_TEXTFIELD	     	 = 12;
    public static final byte     BTN_TEXTAREA	      	 = 13;
    public static final byte     BTN_CANVAS	           = 14;
    
    public static final byte     BTN_FORM	             = 15;
    
    public static final byte     BTN_PROTECTFORM       = 16;

    public ToolBarControlProperties()
    {
	    // BTN_PROTECTFORM + 1 gives 17 slots, one for each constant.
	    selectedValues  		= new boolean [BTN_PROTECTFORM + 1];
		enabledValues     		= new boolean [BTN_PROTECTFORM + 1];
		setEnableAll(true);
    }

		public ToolBarControlProperties getClone()
	{
		ToolBarControlProperties cloneValue             = new ToolBarControlProperties();
		TUIProperty.setCloneValues(this,cloneValue);
		return cloneValue;	
	} // method getClone

}
