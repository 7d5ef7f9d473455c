/*
 * Keeps the view menu's enabled and check states, indexed by byte constants up to TOOLBARS = 12 in
 * arrays of 13. Every instance starts with setEnableAll(true). The toolbar, formula bar and status
 * bar entries are then checked according to GarnoRiaOption. SHOWALL, HIDEALL, ZOOM and TOOLBARS
 * get no option-based check state. getClone copies this instance's state into a new one.
 */
package garnoria.ui.properties;

import com.dormedor.toolbar.properties.TUIProperty;

import garnoria.GarnoRiaOption;

public class ViewMenuProperties extends TUIProperty {

    public static final byte TOOLBARSTANDARD = 1;
    public static final byte TOOLBARFORMATTING = 2;
    public static final byte FORMULABAR = 4;
    public static final byte STATUSBAR = 5;
    public static final byte TOOLBARPICTURE = 6;
    public static final byte TOOLBARPICTUREDRAWING = 7;
    public static final byte TOOLBARDRAWING = 8;
    public static final byte SHOWALL = 9;
    public static final byte HIDEALL = 10;
    public static final byte ZOOM = 11;
    public static final byte TOOLBARS = 12;
    
    public ViewMenuProperties() {
        selectedValues = new boolean[13];
        enabledValues = new boolean[13];
        setEnableAll(true);
        
        // Check states are read from GarnoRiaOption whenever an instance is built, a clone included,
        // before setCloneValues copies over them.
        setSelectedValue(TOOLBARSTANDARD,GarnoRiaOption.getShowStandardToolBar());
        setSelectedValue(TOOLBARFORMATTING,GarnoRiaOption.getShowFormatToolBar());
        setSelectedValue(FORMULABAR,GarnoRiaOption.getShowFormulaBar());
        setSelectedValue(STATUSBAR,GarnoRiaOption.getShowStatusBar());
        setSelectedValue(TOOLBARDRAWING,GarnoRiaOption.getShowDrawingToolBar());
        setSelectedValue(TOOLBARPICTURE,GarnoRiaOption.getShowPictureToolBar());
        setSelectedValue(TOOLBARPICTUREDRAWING,GarnoRiaOption.getShowPictureDrawingToolBar());
    }

    public ViewMenuProperties getClone() {
        ViewMenuProperties cloneValue = new ViewMenuProperties();
        TUIProperty.setCloneValues(this,cloneValue);
        return cloneValue;
    }
}
