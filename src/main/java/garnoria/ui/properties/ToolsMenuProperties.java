/*
 * Holds the enabled and selected flags for the tools menu items, indexed by the byte constants;
 * arrays of 14 fit the highest index, 13. getClone creates a fresh instance and copies this state
 * into it through TUIProperty.setCloneValues.
 */
package garnoria.ui.properties;

import com.dormedor.toolbar.properties.TUIProperty;

public class ToolsMenuProperties extends TUIProperty {
    
    public static final byte OPTION = 1;
    public static final byte DATAALALYSIS = 3;
    public static final byte REFERENCEDCELL = 4;
    public static final byte REFERENCINGCELL = 5;
    public static final byte REMOVETRACE = 6;
    public static final byte ERRORTRACE = 7;
    public static final byte GOALSEEK = 8;
    public static final byte SCENARIOS = 9;
    public static final byte SHEETPROTECTION = 10;
    public static final byte SHEETUNPROTECT = 11;
    public static final byte ISPROTECT = 12;
    public static final byte SPELLCHECK = 13;
    
    public ToolsMenuProperties() {
        selectedValues = new boolean[14];
        enabledValues = new boolean[14];
        setEnableAll(true);
        // ISPROTECT starts disabled after setEnableAll(true).
        setEnableValue(ISPROTECT,false);
    }

    public ToolsMenuProperties getClone() {
        ToolsMenuProperties cloneValue = new ToolsMenuProperties();
        TUIProperty.setCloneValues(this,cloneValue);
        return cloneValue;
    }
    
}
