/*
 * Holds the enabled and selected state of the twenty standard toolbar controls, indexed by the
 * byte constants 0 to 19, and groups the switching each application mode needs. The constructor
 * sizes both boolean arrays to 20 so every constant is a valid index. Each mode method (wizard,
 * sheet protection, editing, enabled, group sheets) rewrites a fixed subset of entries through
 * setEnableValue. The subsets overlap, so whichever method runs last decides a shared button such
 * as paste or a sort. getClone builds a fresh instance and hands both to
 * TUIProperty.setCloneValues.
 */
package garnoria.ui.properties;

import com.dormedor.toolbar.properties.TUIProperty;

public class ToolBarStandardProperties extends TUIProperty {
   
    /**
     * The constants double as array indices, so adding a control needs a new value here and a
     * larger array in the constructor.
     */
    public static final byte BTN_NEW = 0;
    public static final byte BTN_OPEN = 1;
    public static final byte BTN_SAVE = 2;
    public static final byte BTN_PRINT = 3;
    public static final byte BTN_PRINTPREVIEW = 4;
    public static final byte BTN_SPELL = 5;
    
    public static final byte BTN_CUT = 6;
    public static final byte BTN_COPY = 7;
    public static final byte BTN_PASTE = 8;
    public static final byte BTN_FORMATPAINTER = 9;
    public static final byte BTN_UNDO = 10;
    public static final byte BTN_REDO = 11;

    public static final byte BTN_AUTOSUM = 12;
    public static final byte BTN_PASTEFUNCTION = 13;
    public static final byte BTN_SORTASCENDING = 14;
    public static final byte BTN_SORTDESCENDING = 15;
    public static final byte BTN_CHART   = 16;
    public static final byte BTN_DRAWTOGGLE = 17;
    public static final byte CMB_ZOOMRATE   = 18;
    public static final byte BTN_HELP    = 19;

    public ToolBarStandardProperties() {
        selectedValues = new boolean[20];
        enabledValues = new boolean[20];
        setEnableAll(true);
        // After setEnableAll(true), undo and redo are set off; setUndo, setRedo or a mode method
        // turns them on later.
        setEnableValue(BTN_UNDO, false);
        setEnableValue(BTN_REDO, false);
    }

    float zoomRate = 1f;
    
    public void setZoomRate(float zoomRate) {
        this.zoomRate = zoomRate;
    }

    public float getZoomRate() {
        return zoomRate;
    }

    public ToolBarStandardProperties getClone() {
        ToolBarStandardProperties cloneValue = new ToolBarStandardProperties();
        TUIProperty.setCloneValues(this,cloneValue);
        return cloneValue;
    }

    /**
     * isWizard true disables the file, clipboard and formula buttons. Spell check, format painter,
     * zoom and help are not touched, and undo and redo always take the two flags.
     */
    public void setWizardMode(boolean isWizard, boolean undoable, boolean redoable) {
        setEnableValue(BTN_NEW,!isWizard);
        setEnableValue(BTN_OPEN,!isWizard);
        setEnableValue(BTN_SAVE,!isWizard);
        setEnableValue(BTN_PRINT,!isWizard);
        setEnableValue(BTN_PRINTPREVIEW,!isWizard);
        
        setEnableValue(BTN_CUT,!isWizard);
        setEnableValue(BTN_COPY,!isWizard);
        setEnableValue(BTN_PASTE,!isWizard);

        setEnableValue(BTN_AUTOSUM,!isWizard);
        setEnableValue(BTN_PASTEFUNCTION,!isWizard);
        setEnableValue(BTN_SORTASCENDING,!isWizard);
        setEnableValue(BTN_SORTDESCENDING,!isWizard);
        setEnableValue(BTN_CHART,!isWizard);
        setEnableValue(BTN_DRAWTOGGLE,!isWizard);
        setEnableValue(BTN_UNDO,undoable);        
        setEnableValue(BTN_REDO,redoable);
    }

    /**
     * flag passes straight through, so true enables: setSheetProtection(false) turns off paste,
     * cut, autosum and both sorts but leaves copy usable.
     */
    public void setSheetProtection(boolean flag) {
        setEnableValue(BTN_PASTE,flag);
        setEnableValue(BTN_CUT,flag);
        setEnableValue(BTN_AUTOSUM,flag);
        setEnableValue(BTN_SORTASCENDING,flag);
        setEnableValue(BTN_SORTDESCENDING,flag);
    }

    public void setEnableEdit(boolean enable) {
        setEnableValue(BTN_CUT, enable);
        setEnableValue(BTN_COPY, enable);
        setEnableValue(BTN_PASTE, enable);
    }
    
    public void setEditingMode(boolean flag,boolean isUndoable,boolean isRedoable) {
        // flag is inverted, so true (editing) disables these entries; cut, copy and paste are not
        // touched here.
        flag = !flag;
        setEnableValue(BTN_NEW,flag);
        setEnableValue(BTN_OPEN,flag);
        setEnableValue(BTN_SAVE,flag);
        setEnableValue(BTN_PRINT,flag);
        setEnableValue(BTN_PRINTPREVIEW,flag);
        
        setEnableValue(BTN_AUTOSUM,flag);
        setEnableValue(BTN_PASTEFUNCTION,flag);
        setEnableValue(BTN_SORTASCENDING,flag);
        setEnableValue(BTN_SORTDESCENDING,flag);
        setEnableValue(BTN_CHART,flag);
        setEnableValue(CMB_ZOOMRATE,flag);
        
        // Leaving editing only ever turns undo or redo on: setEditingMode(false, false, true)
        // enables redo and leaves undo in its earlier state. While editing, both are set to the
        // flags directly.
        if (flag) {
            if (isUndoable) setEnableValue(BTN_UNDO,flag);        
            if (isRedoable) setEnableValue(BTN_REDO,flag);
        } else {
            setEnableValue(BTN_UNDO,isUndoable);        
            setEnableValue(BTN_REDO,isRedoable);            
        }
    }

    public void setEnabled(boolean flag,boolean isUndoable,boolean isRedoable) {
        // setEditingMode inverts its flag again, so setEnabled(true, ...) enables the same buttons
        // plus help, save and the drawing toggle; save is written twice with the same value.
        setEditingMode(!flag,isUndoable,isRedoable);
        setEnableValue(BTN_HELP,flag);
        setEnableValue(BTN_SAVE,flag);
        setEnableValue(BTN_DRAWTOGGLE,flag);
    }

    public void setGroupSheetMode(boolean flag) {
        flag = !flag;
        setEnableValue(BTN_CHART,flag);
        setEnableValue(BTN_SORTASCENDING,flag);
        setEnableValue(BTN_SORTDESCENDING,flag);
        // flag = false -> enable
    }

    public void setUndo(boolean isActive) {
        setEnableValue(BTN_UNDO,isActive);        
    }

    public void setRedo(boolean isActive) {
        setEnableValue(BTN_REDO,isActive);                
    }
    
}
