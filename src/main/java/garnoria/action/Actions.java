/*
 * Keeps the application-wide undo and redo history and the last repeatable action, all in static
 * state. initActions must run first, because the lists, the shared workbook and garnoRia are all
 * set there. addAction records new edits. undo and redo move one action between the two lists.
 * After each change, setMenu relabels the undo, redo and repeat menu items. removeAction drops any
 * history whose selected sheets include a deleted sheet.
 */
package garnoria.action;

import com.dormedor.MainResource;

import java.util.Iterator;
import java.util.ResourceBundle;

import garnoria.CircularReferenceException;
import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.Sheets;
import garnoria.WorkBook;
import garnoria.process.EditProcessor;

public class Actions {
  public static GarnoRia garnoRia;
  public static Action repeat;
  private static ActionList undoList;
  private static ActionList redoList;
  public static boolean isActive = false;
      
  public static void initActions(GarnoRia garnoria1, WorkBook wb1) {
    garnoRia = garnoria1;
    // Every Action reads this shared workbook, and constructors use it to capture the current
    // selection.
    Action.wb = wb1;
    // Existing lists are emptied instead of replaced, so history from a previous workbook does not
    // carry over.
    if(undoList == null)
      undoList = new ActionList();
    else
      undoList.removeAll();
    
    if(redoList == null)
      redoList = new ActionList();
    else
      redoList.removeAll();
  }
  
  public static void removeRepeate() {
    repeat = null;
  }

  public static void addAction(Action act) {
    // A new edit makes the redo history invalid. Find actions are kept out of the undo list but
    // can still become the repeat target.
    redoList.removeAll();
    if(!(act instanceof ActionFind))
      undoList.push(act);
    if(act.isRepeatable())
      repeat = act;
      
    setMenu();
    GarnoRia.getWorkBook().setModifed(true);
    GarnoRia.changeTitle();
  }
  
  public static void doRepeat() {
    try {
      // If the action raises a circular reference error, message 14 is shown. Every other
      // exception is silently ignored.
      repeat.doRepeat();
    } catch (CircularReferenceException e) {
      Message.show(14);
    } catch(Exception e) {}
  }

  public static void setMenu() {
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/ActionBundle", MainResource.getLocale());
    // The label is the bundle text plus the newest action's toString. For an ActionWidthHideColumn
    // that is the "columnWidth" string.
    if(isUndoable())
      setUndo(true, bundle.getString("undo") + undoList.getLast().toString());
    else
      setUndo(false, bundle.getString("cantUndo"));
    // The redo slot shows redo while there is something to redo. Otherwise it shows repeat if a
    // repeatable action exists, and otherwise a disabled "cantRepeat" entry.
    if(isRedoable())
      setRedo(true, bundle.getString("redo") + redoList.getLast().toString());
    else
      if(isRepeatable())
        setRepeat(true, bundle.getString("repeat") + repeat.toString());
      else
        setRedo(false, bundle.getString("cantRepeat"));
  }
  
  private static void setUndo(boolean isActive, String string) {
    EditProcessor.setUndo(isActive, string);
    garnoRia.workView.view.sheetPanel.workArea.applyToolbar();
  }

  private static void setRedo(boolean isActive, String string) {
    EditProcessor.setRedo(isActive, string);
    garnoRia.workView.view.sheetPanel.workArea.applyToolbar();
  }

  private static void setRepeat(boolean isActive, String string) {
    EditProcessor.setRepeat(isActive, string);
    garnoRia.workView.view.sheetPanel.workArea.applyToolbar();
  }
  
  public static void undo() {
    if(!isUndoable())
      return;
    Action action;
    action = (Action)undoList.pop();
    if(action != null) {
      try {
        action.undo();
      } catch (CircularReferenceException ex) {
        Message.show(14);
      } catch(Exception ex) {
        ex.printStackTrace();
      }
      // The action moves to the redo list even if its undo threw, so it can still be redone.
      redoList.push(action);
    }
    setMenu();
    RepaintInfo.setUpdateInfo((byte) 1);
    // Update info 1 is set before the whole view is repainted.
    garnoRia.workView.view.repaint();
  }
  
  public static void redo() {
    Action action;
    // Unlike undo, there is no isRedoable check; the method returns only when pop gives null.
    action = (Action)redoList.pop();
    if(action == null)
      return;
    try {
      action.redo();
    } catch (CircularReferenceException ex) {
      Message.show(14);
    } catch(Exception e) {
    }
    undoList.push(action);
    setMenu();
    RepaintInfo.setUpdateInfo((byte) 1);
    // Only the sheet tabs panel is repainted here, while undo repaints the whole view.
    garnoRia.workView.view.sheetTabsPanel.repaint();
  }
  
  /**
   * Lets every action in both histories refresh its menu text.
   */
  public static void changeMenuText() {
    Action action;
    Iterator iterator = undoList.iterator();
    while (iterator.hasNext()) {
      action = (Action)iterator.next();
      action.changeMenuText();
    }
    iterator = redoList.iterator();
    while (iterator.hasNext()) {
      action = (Action)iterator.next();
      action.changeMenuText();
    }
  }
  
  public static void setMaxSize(int max) {
    // Both lists share one limit, and getMaxSize reports it from the undo list.
    undoList.setMaxSize(max);
    redoList.setMaxSize(max);
  }
  
  public static int getMaxSize() {
    return undoList.getMaxSize();
  }

  public static boolean isRepeatable() {
    // Repeat is offered only when the redo list is empty, so a pending redo always takes the menu
    // slot first.
    if(redoList.size() == 0 && repeat != null)
      return true;
    else
      return false;
  }
  
  public static boolean isUndoable() {
    if(undoList.size() > 0)
      return true;
    else
      return false;
  }
  public static boolean isRedoable() {
    if(redoList.size() > 0)
      return true;
    else
      return false;
  }
  
  //--- 選択シートにてtargetSheetを削除するので、関係Action({undoList,redoList})を消す
  public static void removeAction(Sheet deletedSheet) {
    if(deletedSheet == null)
      return;
    // Scans each action's captured selection. After a removal, j is decremented so the element
    // that moved into slot j is checked too.
    for(int j = 0; j < undoList.size(); j++) {
      Action action = (Action)undoList.get(j);
      WrapCurrent wCurrent = action.wCurrent;
      Sheets selectedSheet = wCurrent.selectedSheet;
      int sheetsSize = selectedSheet.getSize();
      for(int k = 0; k < sheetsSize; k++) {
        // The test does not depend on k. An action whose selection holds zero sheets is therefore
        // never removed.
        if(selectedSheet.contains(deletedSheet)) {
          undoList.remove(j);
          j--;
          break;
        }
      }
    }
    for(int j = 0; j < redoList.size(); j++) {
      Action action = (Action)redoList.get(j);
      WrapCurrent wCurrent = action.wCurrent;
      Sheets selectedSheet = wCurrent.selectedSheet;
      int sheetsSize = selectedSheet.getSize();
      for(int k = 0; k < sheetsSize; k++) {
        if(selectedSheet.contains(deletedSheet)) {
          redoList.remove(j);
          j--;
          break;
        }
      }
    }
    // Removals may have emptied a list, so the menu labels are recomputed.
    setMenu();
  }
}
