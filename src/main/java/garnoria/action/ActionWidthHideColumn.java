/*
 * Records one column width-and-hide change so it can be undone, redone or repeated. The
 * constructor captures the current selection in a WrapCurrent together with the saved
 * hidden-column and width parts. redo and doRepeat reapply the change through
 * ColumnsProcess.setWidthHideColumn; only redo resets the selection first. undo resets the
 * selection and restores the saved parts.
 */
package garnoria.action;

import garnoria.parts.HiddenColumnParts;
import garnoria.parts.WidthParts;
import garnoria.process.ColumnsProcess;

public class ActionWidthHideColumn extends Action {
  int sci;
  int eci;
  int width;
  WrapHiddenParts whps;
  WrapWidthParts wwps;
  
  public ActionWidthHideColumn(int startColumnIndex, int endColumnIndex, int width, WrapHiddenParts whps, WrapWidthParts wwps) {
    this.whps = whps;
    this.wwps = wwps;
    this.sci = startColumnIndex;
    this.eci = endColumnIndex;
    this.width = width;
    // Action.wb is static, so Actions.initActions must already have set it when this constructor
    // runs.
    wCurrent = new WrapCurrent(wb);    
  }
  
  public void doRepeat() {
    ColumnsProcess.setWidthHideColumn(wb.getSelectedSheets(),sci, eci, width, true);
  }
  
  public void redo() {
    wCurrent.resetCurrent(wb);
    ColumnsProcess.setWidthHideColumn(wb.getSelectedSheets(),sci, eci, width, false);
  }
  
  public void undo() {
    wCurrent.resetCurrent(wb);
    for(int i = 0; i < whps.getSize(); i++) {
      HiddenColumnParts hiddenColumnParts = whps.getHiddenColumnParts(i);
      // Saved parts at index i go to selected sheet i, so the saved order must match the selection
      // order. Clones are installed so the stored copy stays unchanged for later undos.
      wb.getSelectedSheets().getSheet(i).columns.setHiddenColumnParts(hiddenColumnParts.getClone());
    }
    //--- column width parts
    for(int i = 0; i < wwps.getSize(); i++) {
      WidthParts wps = wwps.getWrapWidthParts(i);
      wb.getSelectedSheets().getSheet(i).columns.setWidthParts(wps.getClone());
    }
  }
  
  public String toString() {
    return bundle.getString("columnWidth");
  }
  
  public boolean isRepeatable() {
    return true;
  }
}
