/*
 * Keeps selected and enabled flags for the file menu entries, indexed by the byte constants below.
 * Every entry is enabled by default, and getClone copies the state onto a fresh instance.
 */
package garnoria.ui.properties;

import com.dormedor.toolbar.properties.TUIProperty;

public class FileMenuProperties extends TUIProperty
{
	public static final byte		NEW						 =  1;	
	public static final byte		OPEN					 =  2;
	public static final byte		SAVE					 =  4;
	public static final byte		SAVEAS					 =  5;
	
	public static final byte		PRINTPREVIEW			 =  7;
	public static final byte		PRINTAREA				 =  9;
	public static final byte		PAGESETUP				 = 10;
	public static final byte		SETPRINTAREA			 = 11;
	public static final byte		CLEARPRINTAREA			 = 12;
	
	public static final byte		PRINT					 = 13;
	public static final byte		PROPERTIES				 = 14;
	public static final byte		EXIT					 = 15;
	
	public FileMenuProperties()
	{
	    // EXIT + 1 gives 16 slots. The ids skip 0, 3, 6 and 8, so those indexes exist but no
	    // constant names them.
	    selectedValues 			= new boolean [EXIT + 1];
		enabledValues     		= new boolean [EXIT + 1];
		setEnableAll(true);
	}
	
	public FileMenuProperties getClone()
	{
		FileMenuProperties cloneValue             = new FileMenuProperties();
		TUIProperty.setCloneValues(this,cloneValue);
		return cloneValue;	
	} // method getClone
	
}
