/*
 * Keeps selected and enabled flags for each data menu entry, using the byte constants below as
 * indexes into two boolean arrays inherited from TUIProperty. The constructor sizes both arrays,
 * enables everything and then turns three ids off. getClone builds a fresh default instance and
 * passes it, together with this one, to TUIProperty.setCloneValues.
 */
package garnoria.ui.properties;

import com.dormedor.toolbar.properties.TUIProperty;

public class DataMenuProperties extends TUIProperty
{
    public static final byte		TABLE			 = 1;
	
	//Sort
	public static final byte		SORT			 = 2;
	public static final byte		SUBTOTAL		 = 3;
	//Filter
	public static final byte		AUTOFILTER		 = 4;
	public static final byte		FILTERSHOWALL 	 = 5;
	public static final byte		ADVANCEDFILTER   = 6;
	
	public static final byte		VALIDATECHECK	 = 7;
	public static final byte		EXTERNALTEXT     = 8;

	public static final byte		HIDESUBLEVEL	 = 9;
	public static final byte		SHOWSUBLEVEL     =10;
	public static final byte		GROUPOUTLINE	 =11;
	public static final byte		CANCELGROUPOUTLINE =12;
	public static final byte		AUTOOUTLINE      =13;
	public static final byte		DELETOUTLINE     =14;
	public static final byte		SETOUTLINE       =15; 
	
	public DataMenuProperties()
	{
	    // EXTERNALTEXT + 8 gives 16 slots, indexes 0 to 15, which covers SETOUTLINE (15), the
	    // highest id; no constant uses index 0.
	    selectedValues 			= new boolean [EXTERNALTEXT + 8];
		enabledValues     		= new boolean [EXTERNALTEXT + 8];
		setEnableAll(true);
		setEnableValue(FILTERSHOWALL,false);	
		setEnableValue(HIDESUBLEVEL,false);	
		setEnableValue(SHOWSUBLEVEL,false);	
	}
	
	public DataMenuProperties getClone()
	{
		DataMenuProperties cloneValue             = new DataMenuProperties();
		TUIProperty.setCloneValues(this,cloneValue);
		return cloneValue;	
	} // method getClone
	
	
}
