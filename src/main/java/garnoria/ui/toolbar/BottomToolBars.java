/*
 * Builds the panel under the sheet that stacks the picture, picture-drawing and drawing toolbars
 * in a ToolbarLayout grid above a StatusBar, and computes the selection summary the status bar
 * previews. Each toolbar is created once, with cloned properties and its own listener, and is
 * registered with tUIManager. The setVisible methods add or remove a toolbar, recompute the height
 * and lay out the panel, frame and view again. The panel reports its own height field rather than
 * its actual size, so calcHeight must run after any change and before reset. applyPreview, chosen
 * by type, walks the current selection and writes the sum, average, count, minimum or maximum to
 * the status bar.
 */
package garnoria.ui.toolbar;

import com.dormedor.MainResource;
import com.dormedor.toolbar.ToolBarDrawing;
import com.dormedor.toolbar.ToolBarPicture;
import com.dormedor.toolbar.ToolBarPictureDrawing;
import com.dormedor.toolbar.properties.ToolBarDrawingProperties;
import com.dormedor.toolbar.properties.ToolBarPictureDrawingProperties;
import com.dormedor.toolbar.properties.ToolBarPictureProperties;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JPanel;

import garnoria.ArrayRow;
import garnoria.GarnoRia;
import garnoria.GarnoRiaOption;
import garnoria.JNumber;
import garnoria.Value;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.ui.layout.ToolbarLayout;

public class BottomToolBars extends JPanel {
    
    /**
     * Chooses which summary applyPreview shows; it starts as sum, and MENU_NONE matches no branch,
     * which leaves the preview as it was.
     */
    public byte type = MENU_SUM;
    public static final byte MENU_NONE = 0;
    public static final byte MENU_AVERAGE = 1;
    public static final byte MENU_COUNT = 2;
    public static final byte MENU_COUNTNUM = 3;
    public static final byte MENU_MAX = 4;
    public static final byte MENU_MIN = 5;
    public static final byte MENU_SUM = 6;
    public GarnoRia garnoria;
    public ToolBarDrawing toolbarDrawing;
    public ToolBarPicture toolbarPicture;
    public ToolBarPictureDrawing toolbarPictureDrawing;
    private ToolBarPictureInterface pictureListener;
    public ToolBarPictureDrawingInterface pictureDrawingListener;
    public ToolBarDrawingInterface drawingListener;
    public StatusBar statusBar;
    /**
     * Layout line height plus the status bar's height when the bar is visible; getHeight returns
     * it and it sets the preferred size.
     */
    public int height;
    private java.awt.Dimension preferredSize;
    private javax.swing.JPanel toolbars;
    private ToolbarLayout layout;

    /** Creates a new instance of BottomToolBars */
    public BottomToolBars(GarnoRia garnoria1) {
        garnoria = garnoria1;
        // toolbars must exist before createToolBar sets its layout, and setMessage must come after
        // createToolBar because the status bar is made there.
        toolbars = new JPanel();
        setLayout(new BorderLayout());
        createToolBar();
        setMessage("ready",true);
        setOpaque(false);
    }
    
    public void createToolBar() {
        layout = new ToolbarLayout();
        toolbars.setLayout(layout);
        // All three toolbars are created even when hidden, so changeMenuText and the setVisible
        // methods can use them; the create calls inside the ifs then return at once.
        createToolBarPicture();
        createToolBarPictureDrawing();
        createToolBarDrawing();
        if (GarnoRiaOption.getShowPictureToolBar()) {
            createToolBarPicture();
            // A toolbar shown at startup is disabled; setVisiblePicture and the other show methods
            // do not call setEnableToolBar when they add a toolbar later.
            toolbarPicture.setEnableToolBar(false);
            addToolBar(1,0,toolbarPicture);
        }
        if (GarnoRiaOption.getShowPictureDrawingToolBar()) {
            createToolBarPictureDrawing();
            toolbarPictureDrawing.setEnableToolBar(false);
            addToolBar(1,1,toolbarPictureDrawing);
        }
        if (GarnoRiaOption.getShowDrawingToolBar()) {
            createToolBarDrawing();
            toolbarDrawing.setEnableToolBar(false);
            addToolBar(2,0,toolbarDrawing);
        }
        add(toolbars,BorderLayout.CENTER);
        statusBar = new StatusBar();
        add(statusBar,BorderLayout.SOUTH);
        statusBar.setVisible(GarnoRiaOption.getShowStatusBar());
        // The height is computed once the status bar's visibility is set; the width is the panel's
        // current width.
        calcHeight();
        setPreferredSize(new java.awt.Dimension(super.getWidth(),height));
    }
    
    public void setPreferredSize(java.awt.Dimension preferredSize) {
        this.preferredSize = preferredSize;
    }
    
    public java.awt.Dimension getPreferredSize() {
        // A stored size wins; otherwise the UI delegate is asked, and the JComponent default is
        // the last resort.
        if (preferredSize != null) {
            return preferredSize;
        }
        Dimension size = null;
        if (ui != null) {
            size = ui.getPreferredSize(this);
        }
        return (size != null) ? size : super.getPreferredSize();
    }

    public void setVisiblePicture(boolean isShow) {
        // Ensures the toolbar exists, so add and remove always get an object; adding a component
        // that is already added first takes it out of its old parent, as AWT containers do.
        createToolBarPicture();
        if (isShow) {
            addToolBar(1,0,toolbarPicture);
        } else {
            toolbars.remove(toolbarPicture);
        }
        updateUI();
        // calcHeight runs before reset, because reset sizes the panel from the new height.
        calcHeight();
        reset();
    }

    public void setVisiblePictureDrawing(boolean isShow) {
        createToolBarPictureDrawing();
        if (isShow) {
            addToolBar(1,1,toolbarPictureDrawing);
        } else {
            toolbars.remove(toolbarPictureDrawing);
        }
        updateUI();
        calcHeight();
        reset();
    }

    public void setVisibleDrawing(boolean isShow) {
        createToolBarDrawing();
        if (isShow) {
            addToolBar(2,0,toolbarDrawing);
            // Only the drawing toolbar gets its own updateUI when shown.
            toolbarDrawing.updateUI();
        } else {
            toolbars.remove(toolbarDrawing);
        }
        updateUI();
        calcHeight();
        reset();
    }

    public void setVisibleStatus(boolean isShow) {
        // Only the status bar's visibility changes here, but the height is still recomputed
        // because calcHeight adds the bar's height only while it is visible.
        statusBar.setVisible(isShow);
        updateUI();
        calcHeight();
        reset();
    }
    
    public void calcHeight() {
        // Uses the status bar's own height, so that height counts only while the bar is visible.
        height = layout.getHeightTotalLine();
        if (statusBar.isVisible()) {
            height = height + statusBar.getHeight();
        }
    }

    /**
     * Pushes the new height out: this panel, then the GarnoRia frame, then the sheet view are laid
     * out again.
     */
    private void reset() {
        setPreferredSize(new java.awt.Dimension(getWidth(),height));
        doLayout();
        garnoria.doLayout();
        garnoria.workView.view.doLayout();
    }

    public void addToolBar(int line,int col,Component comp) {
        // The position goes to the layout first and the component is added with null constraints,
        // so each setPosition belongs to the add that follows it.
        layout.setPosition(line,col);
        toolbars.add(comp,null);
    }
    
    /**
     * Returns the computed height rather than the size the parent gave this panel.
     */
    public int getHeight() {
        return height;
    }
    
    public void updateUI() {
        super.updateUI();
    }

    public void average() {
        int cnt = 0; 
        double result = 0d;
        Selection cSelection = GarnoRia.getWorkBook().currentSheet.currentSelection.getClone(); 
        // Each range is normalised with correctStartEnd before its values are fetched as an
        // ArrayRow.
        for (int i = 0; i < cSelection.size(); i++) {
            SelectedRange cSR = cSelection.getSelectedRange(i); 
            cSR.correctStartEnd(); 
            ArrayRow arrayRow = GarnoRia.getWorkBook().currentSheet.getArrayRow(cSR);
            for (int r = 0; r < arrayRow.getSize(); r++) { 
                Value tempValue = (Value) arrayRow.valueList.elementAt(r);
                // Type 0 values are JNumber and are summed and counted; a type 4 value clears the
                // preview and stops; any other type is skipped.
                switch (tempValue.getValueType()) {
                    case 0 :
                        cnt = cnt + 1;
                        result = result + ((JNumber) tempValue).number;
                        break;
                    case 4 :
                        statusBar.setPreview("");
                        return;
                }
            }
        } 
        
        // Needs at least two numbers: 2, 4 and a text cell give cnt 2 and an average of 3.0, while
        // a single number shows nothing.
        if (cnt > 1) {
            // The bundle is loaded only when a result is shown, using MainResource's locale.
            ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/StatusMessageBundle",
            MainResource.getLocale());
            result = result/cnt;
            statusBar.setPreview(bundle.getString("average") + "=" + result);
        } else {
            statusBar.setPreview("");
        }
    }

    public void count() {
        int cnt = 0; 
        double result = 0d;
        Selection cSelection = GarnoRia.getWorkBook().currentSheet.currentSelection.getClone(); 
        for (int i = 0; i < cSelection.size(); i++) {
            SelectedRange cSR = cSelection.getSelectedRange(i); 
            cSR.correctStartEnd(); 
            ArrayRow arrayRow = GarnoRia.getWorkBook().currentSheet.getArrayRow(cSR);
            for (int r = 0; r < arrayRow.getSize(); r++) { 
                Value tempValue = (Value) arrayRow.valueList.elementAt(r);
                // Types 0, 2, 3 and 4 are counted, other types are not, and no type stops the
                // loop.
                switch (tempValue.getValueType()) {
                    case 0 :
                    case 2 :
                    case 3 :
                    case 4 :
                       cnt++; 
                       break; 
                }
            }
        } 
        
        // With fewer than two counted cells the preview is cleared instead of showing 1.
        if (cnt > 1) {
            ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/StatusMessageBundle",
            MainResource.getLocale());
            statusBar.setPreview(bundle.getString("count") + "=" + cnt);
        } else {
            statusBar.setPreview("");
        }
    }
    
    public void countNum() {
        int cnt = 0; 
        double result = 0d;
        Selection cSelection = GarnoRia.getWorkBook().currentSheet.currentSelection.getClone(); 
        for (int i = 0; i < cSelection.size(); i++) {
            SelectedRange cSR = cSelection.getSelectedRange(i); 
            cSR.correctStartEnd(); 
            ArrayRow arrayRow = GarnoRia.getWorkBook().currentSheet.getArrayRow(cSR);
            for (int r = 0; r < arrayRow.getSize(); r++) { 
                Value tempValue = (Value) arrayRow.valueList.elementAt(r);
                // Only type 0 counts, and unlike the other summaries a type 4 value does not clear
                // the preview.
                switch (tempValue.getValueType()) {
                    case 0 :
                       cnt++; 
                       break; 
                }
            }
        } 
        
        if (cnt > 1) {
            ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/StatusMessageBundle",
            MainResource.getLocale());

            statusBar.setPreview(bundle.getString("countnums") + "=" + cnt);
        } else {
            statusBar.setPreview("");
        }
    }

    public void max() {
        int cnt = 0; 
        int check = 0;
        double result = 0d;
        // Starting at -Double.MAX_VALUE lets the first number replace it: 5 then -3 gives 5.0.
        double max = -Double.MAX_VALUE; 
        double maxNumber = 0;
        Selection cSelection = GarnoRia.getWorkBook().currentSheet.currentSelection.getClone(); 
        for (int i = 0; i < cSelection.size(); i++) {
            SelectedRange cSR = cSelection.getSelectedRange(i); 
            cSR.correctStartEnd(); 
            ArrayRow arrayRow = GarnoRia.getWorkBook().currentSheet.getArrayRow(cSR);
            for (int r = 0; r < arrayRow.getSize(); r++) { 
                Value tempValue = (Value) arrayRow.valueList.elementAt(r);
                switch (tempValue.getValueType()) {
                    
                    case 0 :
                        check++;
                        max = Math.max(((JNumber)tempValue).number, max);
                        break; 
                    case 4 :
                        statusBar.setPreview("");
                        return;
                }
            }
        } 
        
        if (check > 1) {
            ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/StatusMessageBundle",
            MainResource.getLocale());
            statusBar.setPreview(bundle.getString("max") + "=" + max);
        } else {
            statusBar.setPreview("");
        }
    }

    public void min() {
        int cnt = 0; 
        int check = 0;
        double result = 0d;
        // Mirrors max with Double.MAX_VALUE as the start: 5 then -3 gives -3.0.
        double min = Double.MAX_VALUE; 
        double minNumber = 0;
        Selection cSelection = GarnoRia.getWorkBook().currentSheet.currentSelection.getClone(); 
        for (int i = 0; i < cSelection.size(); i++) {
            SelectedRange cSR = cSelection.getSelectedRange(i); 
            cSR.correctStartEnd(); 
            ArrayRow arrayRow = GarnoRia.getWorkBook().currentSheet.getArrayRow(cSR);
            for (int r = 0; r < arrayRow.getSize(); r++) { 
                Value tempValue = (Value) arrayRow.valueList.elementAt(r);
                switch (tempValue.getValueType()) {
                    
                    case 0 :
                        check++;
                        min = Math.min(((JNumber) tempValue).number, min);
                        break; 
                    case 4 :
                        statusBar.setPreview("");
                        return;
                }
            }
        } 
        
        if (check > 1) {
            ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/StatusMessageBundle",
            MainResource.getLocale());

            statusBar.setPreview(bundle.getString("min") + "=" + min);
        } else {
            statusBar.setPreview("");
        }
    }

    public void sum() {
        int cnt = 0; 
        int check = 0;
        double result = 0d;
        double min = Double.MAX_VALUE; 
        double minNumber = 0;
        Selection cSelection = GarnoRia.getWorkBook().currentSheet.currentSelection.getClone(); 
        for (int i = 0; i < cSelection.size(); i++) {
            SelectedRange cSR = cSelection.getSelectedRange(i); 
            cSR.correctStartEnd(); 
            ArrayRow arrayRow = GarnoRia.getWorkBook().currentSheet.getArrayRow(cSR);
            for (int r = 0; r < arrayRow.getSize(); r++) { 
                Value tempValue = (Value) arrayRow.valueList.elementAt(r);
                switch (tempValue.getValueType()) {
                    case 0 :
                        // Values 1.5 and 2.5 give check 2 and a preview of the sum text followed
                        // by =4.0.
                        result = result + ((JNumber)tempValue).number; 
                        check++;
                        break;
                    case 4 :
                        statusBar.setPreview("");
                        return;
                }
            }
        }
        
        if (check > 1) {
            ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/StatusMessageBundle",
            MainResource.getLocale());

            statusBar.setPreview(bundle.getString("sum") + "=" + result);
        } else {
            statusBar.setPreview("");
        }
    }

    public void applyPreview() {
        // These are separate ifs, but type holds one value, so at most one summary runs.
        if (type == MENU_AVERAGE) average();
        if (type == MENU_COUNT) count();
        if (type == MENU_COUNTNUM) countNum();
        if (type == MENU_MAX) max();
        if (type == MENU_MIN) min();
        if (type == MENU_SUM) sum();   

    }
    
    /**
     * Toolkit.getLockingKeyState throws UnsupportedOperationException where a key is not
     * supported; such a key is shown as off.
     */
    public void setLockingKey() {
        // Each state is stored on the status bar before displayLockingKeyState shows them
        // together.
        statusBar.capsLock = getLockingKeyState(KeyEvent.VK_CAPS_LOCK);
        statusBar.numLock = getLockingKeyState(KeyEvent.VK_NUM_LOCK);
        statusBar.scrlLock = getLockingKeyState(KeyEvent.VK_SCROLL_LOCK);
        statusBar.displayLockingKeyState();
    }

    private static boolean getLockingKeyState(int keyCode) {
        try {
            return Toolkit.getDefaultToolkit().getLockingKeyState(keyCode);
        } catch (UnsupportedOperationException e) {
            return false;
        }
    }

    /**
     * Forwards to the status bar; the constructor uses it with "ready" and useBundle true once the
     * bar exists.
     */
    public void setMessage(String message,boolean useBundle) {
        statusBar.setMessage(message,useBundle);
    }
    
    /**
     * Relies on all three toolbars existing, which createToolBar ensures.
     */
    public void changeMenuText() {
        toolbarDrawing.changeMenuText();
        toolbarPicture.changeMenuText();
        toolbarPictureDrawing.changeMenuText();
        statusBar.changeMenuText();        
    }

    public void createToolBarPicture() {
        // Returns early when the toolbar exists, so each toolbar, listener and tUIManager
        // registration is made at most once.
        if (toolbarPicture != null) return;
        // Works on the getClone() result of the tUIManager picture properties rather than on that
        // instance itself.
        ToolBarPictureProperties tbPictureProperties = garnoria.tUIManager.tUIProperties.getToolBarPictureProperties().getClone();
        toolbarPicture = new ToolBarPicture(tbPictureProperties);
        ToolBarPictureInterface pictureListener = new ToolBarPictureInterface(garnoria,toolbarPicture);
        toolbarPicture.addActionListener(pictureListener);
        garnoria.tUIManager.addTUIStatusChangeListener(toolbarPicture);
    }

    public void createToolBarPictureDrawing() {
        if (toolbarPictureDrawing != null) return;
        ToolBarPictureDrawingProperties tbPictureDrawingProperties = garnoria.tUIManager.tUIProperties.getToolBarPictureDrawingProperties().getClone();
        toolbarPictureDrawing = new ToolBarPictureDrawing(tbPictureDrawingProperties);
        // Only the picture drawing toolbar hides its caption button.
        toolbarPictureDrawing.setVisibleCaptionButton(false);
        ToolBarPictureDrawingInterface pictureDrawingListener = new ToolBarPictureDrawingInterface(garnoria,toolbarPictureDrawing);
        toolbarPictureDrawing.addActionListener(pictureDrawingListener);
        garnoria.tUIManager.addTUIStatusChangeListener(toolbarPictureDrawing);
    }

    public void createToolBarDrawing() {
        if (toolbarDrawing != null) return;
        ToolBarDrawingProperties tbDrawingProperties = garnoria.tUIManager.tUIProperties.getToolBarDrawingProperties().getClone();
        // The constructor builds the buttons (init); a second init would add them all again.
        toolbarDrawing = new ToolBarDrawing(tbDrawingProperties);
        ToolBarDrawingInterface drawingListener = new ToolBarDrawingInterface(garnoria,toolbarDrawing);
        toolbarDrawing.addActionListener(drawingListener);
        // Like the other create methods, this ends by registering the toolbar with tUIManager as a
        // status change listener.
        garnoria.tUIManager.addTUIStatusChangeListener(toolbarDrawing);
    }

}
