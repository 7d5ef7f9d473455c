/*
 * Keeps selected and enabled flags for the print preview toolbar, indexed by the byte constants
 * below, plus a separate byte for the zoom combo's selected index. All controls start enabled.
 * getClone copies the flag state onto a fresh default instance.
 */
package garnoria.ui.properties;

import com.dormedor.toolbar.properties.TUIProperty;

public class ToolBarPrintPreviewProperties extends TUIProperty
{
    public static final byte     BTN_PRINT	  				=  0;
    public static final byte     BTN_MAGNIFIER	  			=  1;
    public static final byte     BTN_ONEPAGE	  				=  2;
    public static final byte     BTN_MULTIPLEPAGES	  		=  3;
    public static final byte     BTN_VIEWRULER	  			=  4;  	 
    
    public static final byte     BTN_CLOSE	  				=  5;

    public static final byte	CBO_ZOOM    				=  6;
    
    /**
     * Not set by the constructor, so it starts at 0. The setter stores any byte without a range
     * check.
     */
    byte zoomSelectedIndex;
    public ToolBarPrintPreviewProperties()
    {
	    selectedValues  		= new boolean[CBO_ZOOM + 1];
		enabledValues     		= new boolean[CBO_ZOOM + 1];
		setEnableAll(true);
    }
    
    public void setZoomSelectedIndex(byte zoom)
    {
    	zoomSelectedIndex = zoom;
    }
    public byte getZoomSelectedIndex()
    {
    	return zoomSelectedIndex;
    }
            

		public ToolBarPrintPreviewProperties getClone()
	{
		// This method does not copy zoomSelectedIndex itself; the new instance starts with 0
		// there.
		ToolBarPrintPreviewProperties cloneValue             = new ToolBarPrintPreviewProperties();
		TUIProperty.setCloneValues(this,cloneValue);
		return cloneValue;	
	} // method getClone

}
