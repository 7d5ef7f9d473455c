/*
 * Keeps selected and enabled flags for the four help menu entries, all enabled by default.
 * getClone copies the state onto a fresh instance.
 */
package garnoria.ui.properties;

import com.dormedor.toolbar.properties.TUIProperty;

public class HelpMenuProperties extends TUIProperty
{
	public static final byte		JCALCHELP   				= 1;
	public static final byte		ABOUT   						      			= 2;
	public static final byte		UPDATE  			  						= 3;
	public static final byte		DORMEDOR  					    = 4;
	
	
	public HelpMenuProperties()
	{
	    // DORMEDOR is the highest id, which gives five slots with index 0 unused.
	    selectedValues 			= new boolean [DORMEDOR + 1];
		enabledValues     		= new boolean [DORMEDOR + 1];
		setEnableAll(true);
	}
	
	public HelpMenuProperties getClone()
	{
		// The new instance has the constructor's defaults until setCloneValues receives this
		// object and the copy.
		HelpMenuProperties cloneValue             = new HelpMenuProperties();
		TUIProperty.setCloneValues(this,cloneValue);
		return cloneValue;	
	} // method getClone
}
