/*
 * Undoable goal-seek run. The constructor saves c2's value at construction time. Undo writes that
 * value back into the cell at the same column and row of the current sheet. Redo fills the
 * goal-seek dialog with both cell positions and the sought number.
 */
package garnoria.action;

import com.dormedor.MainResource;

import garnoria.Cell;
import garnoria.Value;
import garnoria.ui.dialog.DialogGoalSeek;
import garnoria.ui.dialog.GarnoRiaDialogs;

import org.openjoffice.util.ResourceBundle;

public class ActionGoalSeek extends Action{
    WrapCell bwCell;
    String findNum;
    Cell cell1,cell2;
    Value value1, value2;
    /*
     * 역보기용 액션
     */
    public ActionGoalSeek(WrapCell bW, Cell c1 , Cell c2, String c ) {
        bwCell = bW;
        cell1 = c1;
        cell2 = c2;
        value2 = c2.getValue();
        findNum =c;
        wCurrent = new WrapCurrent(wb);
    }
    public void doRepeat() {
    }
    public void redo() {
        wCurrent.resetCurrent(wb);
        DialogGoalSeek dgs = (DialogGoalSeek)GarnoRiaDialogs.getDialog("DialogGoalSeek");
        dgs.setText(cell1.cellPosition.toString(),cell2.cellPosition.toString(), findNum);
        dgs.setOk(false);
    }
    public void undo() {
        wCurrent.resetCurrent(wb);
        backup();
    }
    public void backup(){
        // The cell is looked up again by column and row on the current sheet instead of being
        // written through cell2.
        wb.getCurrentSheet().getCell(cell2.getColumnIndex(),cell2.getRowIndex()).setValue(value2);
    }
    public String toString() {

        return ResourceBundle.getBundle("garnoria/bundle/DialogGoalSeekBundle", MainResource.getLocale()).getString("Title");
    }
    public boolean isRepeatable() { return false; }
}
