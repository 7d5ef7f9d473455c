/*
 * Keeps selected and enabled flags for the format menu, indexed by the byte constants below. The
 * cell, row, column, sheet and style entries share one array. The constructor enables all of them
 * except SHEETUNHIDE and SHEETBACKGROUND. getClone passes a default instance and this one to
 * TUIProperty.setCloneValues.
 */
package garnoria.ui.properties;

import com.dormedor.toolbar.properties.TUIProperty;

public class FormatMenuProperties extends TUIProperty
{

	public static final byte		CELLS					 = 1;	
	
	
	public static final byte		ROWHEIGHT			 = 2;
	public static final byte		ROWAUTOFIT		  	 = 3;
	public static final byte		ROWHIDE			 	 = 4;
	public static final byte		ROWUNHIDE		   	 = 5;
	
	public static final byte		COLUMNWIDTH			 = 6;
	public static final byte		COLUMNAUTOFIT	     = 7;
	public static final byte		COLUMNHIDE			 = 8;
	public static final byte		COLUMNUNHIDE		 = 9;
	public static final byte		COLUMNSTANDARDWIDTH= 10;
	
	public static final byte		SHEET							= 11;
	public static final byte		SHEETRENAME				= 12;
	public static final byte		SHEETHIDE			    	= 13;
	public static final byte		SHEETUNHIDE			  = 14;
	public static final byte		SHEETBACKGROUND		= 15;
	
	public static final byte		AUTOCELLFORMAT	= 16;
	public static final byte		STYLE				    		= 17;
	public static final byte		CONDITIONALFORMAT			    = 18;
	
	public FormatMenuProperties()
	{
	    // CONDITIONALFORMAT + 1 gives 19 slots, indexes 0 to 18. Rows use 2 to 5, columns 6 to 10
	    // and sheets 11 to 15.
	    selectedValues 			= new boolean [CONDITIONALFORMAT + 1];
		enabledValues     		= new boolean [CONDITIONALFORMAT + 1];
		setEnableAll(true);

	    setEnableValue(SHEETUNHIDE,false);	
	    setEnableValue(SHEETBACKGROUND,false);	
	}
	
	public FormatMenuProperties getClone()
	{
		FormatMenuProperties cloneValue             = new FormatMenuProperties();
		TUIProperty.setCloneValues(this,cloneValue);
		return cloneValue;	
	} // method getClone
	
}
