/*
 * Keeps selected and enabled flags for the edit menu's 26 entries, indexed by the byte constants
 * below. The constructor sizes the two inherited arrays, enables everything and then disables
 * seven ids. getClone starts from those defaults and lets TUIProperty.setCloneValues carry this
 * object's state over.
 */
package garnoria.ui.properties;

import com.dormedor.toolbar.properties.TUIProperty;

public class EditMenuProperties extends TUIProperty
{
	public static final byte		UNDO					 = 1;
	public static final byte		REDO					 = 2;
	public static final byte		COPY					 	 = 3;
	public static final byte		PASTY					 	 = 4;
	public static final byte		PASTESPECIAL		 = 5;
	public static final byte		DELET					 	 = 6;
	public static final byte		DELETSHEET		 	 = 7;
	public static final byte		MOVEORCOPYSHEET  = 8;
	public static final byte		GOTO					 	 = 9;

	public static final byte		FILL				 	 = 10;
	public static final byte		FILLDOWN		 	 = 11;
	public static final byte		FILLRIGHT		 	 = 12;
	public static final byte		FILLUP					 = 13;
	public static final byte		FILLLEFT		 	 	 = 14;
	public static final byte		FILLSERIES		 	 = 15;
	public static final byte		FILLJUSTIFY		 	 = 16;
	
	public static final byte		CLEAR					 	 = 17;
	public static final byte		CLEARALL		 	 	 = 18;
	public static final byte		CLEARFORMATS	 = 19;
	public static final byte		CLEARCONTENTS  = 20;
	public static final byte		CLEARDATASERIESVIEW  		 = 21;
	public static final byte		CLEARCOMMENTS  = 22;
	public static final byte		CLEARMEMO               	 = 23;

	public static final byte		CUT					 		= 24;
	
	public static final byte		FIND					 	= 25;
	public static final byte		REPLACE						 = 26;
	
	public EditMenuProperties()
	{

	    // REPLACE + 1 gives 27 slots, so the highest id, 26, is a valid index; slot 0 belongs to
	    // no constant.
	    selectedValues 			= new boolean [REPLACE + 1];
		enabledValues     		= new boolean [REPLACE + 1];
		setEnableAll(true);
	    // These calls run after setEnableAll(true), so UNDO, REDO, FILLDOWN, FILLRIGHT and the
	    // three clear entries end up false, whatever that call set.
	    setEnableValue(UNDO,false);	
	    setEnableValue(REDO,false);	
	    setEnableValue(FILLRIGHT,false);	
	    setEnableValue(FILLDOWN,false);	
	    setEnableValue(CLEARCOMMENTS,false);	
	    setEnableValue(CLEARFORMATS,false);	
	    setEnableValue(CLEARCONTENTS, false);	
	}
	
	public EditMenuProperties getClone()
	{
		// The copy starts from the constructor's defaults. setCloneValues then receives this
		// object first and the new one second.
		EditMenuProperties cloneValue             = new EditMenuProperties();
		TUIProperty.setCloneValues(this,cloneValue);
		return cloneValue;	
	} // method getClone
	
}
