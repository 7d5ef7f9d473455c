/*
 * Menu state for the window menu, which has one entry, FREEZE at index 1, so both arrays have
 * length 2. The constructor calls setEnableAll(true), and getClone copies the state into a fresh
 * instance.
 */
package garnoria.ui.properties;

import com.dormedor.toolbar.properties.TUIProperty;

public class WindowMenuProperties extends TUIProperty {
    
    public static final byte FREEZE = 1;
    
    public WindowMenuProperties() {
        selectedValues = new boolean[2];
        enabledValues = new boolean[2];
        setEnableAll(true);
    }

    public WindowMenuProperties getClone() {
        WindowMenuProperties cloneValue = new WindowMenuProperties();
        TUIProperty.setCloneValues(this,cloneValue);
        return cloneValue;
    }
    
}
