/*
 * Keeps selected and enabled flags for the insert menu entries, indexed by the byte constants
 * below. Everything is enabled except NAMEPASTE and NAMEAPPLY. getClone copies the state onto a
 * fresh default instance through TUIProperty.setCloneValues.
 */
package garnoria.ui.properties;

import com.dormedor.toolbar.properties.TUIProperty;

public class InsertMenuProperties extends TUIProperty
{
	public static final byte		CELLS    					= 1;
	public static final byte		ROWS    						    = 2;
	public static final byte		COLUMNS		   					= 3;
	public static final byte		WORKSHEET   					= 4;
	public static final byte		FUNCTION   						= 5;
	
	public static final byte		NAMEDEFINE  					= 6;
	public static final byte		NAMEPASTE		 					= 7;
	public static final byte		NAMECREATE			 			= 8;
	public static final byte		NAMEAPPLY				    		= 9;

	public static final byte		CHART				    				= 10;
	public static final byte		COMMENT			  			  	= 11;
	
	public static final byte		PICTURE				 				= 12;
	public static final byte		CLIPART			  					= 13;
	public static final byte		SYMBOL				  				= 14;
	
	
	public InsertMenuProperties()
	{

	    // SYMBOL + 1 gives 15 slots for ids 1 to 14; index 0 is unused.
	    selectedValues 			= new boolean [SYMBOL + 1];
		enabledValues     		= new boolean [SYMBOL + 1];
		setEnableAll(true);
	    setEnableValue(NAMEPASTE,false);	
	    setEnableValue(NAMEAPPLY,false);	
	}
	
	public InsertMenuProperties getClone()
	{
		InsertMenuProperties cloneValue             = new InsertMenuProperties();
		TUIProperty.setCloneValues(this,cloneValue);
		return cloneValue;	
	} // method getClone
	
}
