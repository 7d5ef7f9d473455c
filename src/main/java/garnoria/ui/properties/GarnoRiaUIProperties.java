/*
 * Gathers into one TUIProperties subclass a properties object for each of nine menus and four
 * toolbars, plus a Vector. Each object is created when this one is built and is held in a public
 * field. The matching getter returns that same instance, so a change made through the field or the
 * getter is seen by every holder of this object. Nothing here copies or replaces the instances;
 * for an independent copy, use the getClone of the individual class.
 */
package garnoria.ui.properties;

import com.dormedor.toolbar.properties.TUIProperties;
import com.dormedor.toolbar.properties.ToolBarChartProperties;

import java.util.Vector;

public class GarnoRiaUIProperties extends TUIProperties
{
    /**
     * Each of these starts with its own constructor defaults, so a new GarnoRiaUIProperties
     * carries the enabled flags those constructors set.
     */
    public FileMenuProperties      fileProperties = new FileMenuProperties();
    public EditMenuProperties      editProperties = new EditMenuProperties();
    public ViewMenuProperties      viewProperties = new ViewMenuProperties();
    public InsertMenuProperties    insertProperties = new InsertMenuProperties(); 
	public FormatMenuProperties    formatProperties = new FormatMenuProperties();
	public ToolsMenuProperties	    toolsProperties = new ToolsMenuProperties();
	public DataMenuProperties	    dataProperties = new DataMenuProperties();
	public WindowMenuProperties	windowProperties = new WindowMenuProperties();
	public HelpMenuProperties		helpProperties = new HelpMenuProperties();
	
	public ToolBarStandardProperties tbStandardProperties = new ToolBarStandardProperties();
	public ToolBarFormatProperties   tbFormattingProperties = new ToolBarFormatProperties();
	public ToolBarControlProperties  tbControlProperties = new ToolBarControlProperties();
	public ToolBarChartProperties     tbChartProperties = new ToolBarChartProperties();
	
    private Vector propertiesList = new Vector();
	
	// methods
	public FileMenuProperties getFileMenuProperties()
	{ return fileProperties; }
	
	public EditMenuProperties getEditMenuProperties()
	{ return editProperties; }
	
	public ViewMenuProperties getViewMenuProperties()
	{ return viewProperties; }
	
	public InsertMenuProperties getInsertMenuProperties()
	{ return insertProperties; }
	
	public FormatMenuProperties getFormatMenuProperties()
	{ return formatProperties; }
	
	public ToolsMenuProperties getToolsMenuProperties()
	{ return toolsProperties; }
	
	public DataMenuProperties getDataMenuProperties()
	{ return dataProperties; }
	
	public WindowMenuProperties getWindowMenuProperties()
	{ return windowProperties; }
	
	public HelpMenuProperties getHelpMenuProperties()
	{ return helpProperties; }
	
	public ToolBarStandardProperties getToolBarStandardProperties()
	{ return tbStandardProperties; }
	
	public ToolBarFormatProperties getToolBarFormatProperties()
	{ return tbFormattingProperties; }
	
	public ToolBarControlProperties getToolBarControlProperties()
	{ return tbControlProperties; }
	
	public ToolBarChartProperties getToolBarChartProperties()
	{ return tbChartProperties; }
	
	/**
	 * Returns the Vector itself, not a copy, so callers that add or remove entries change this
	 * object's list.
	 */
	public Vector getPropertiesList()
	{ return propertiesList; }
}
