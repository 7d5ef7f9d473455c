/*
 * Records a series fill so it can be redone or undone, though not repeated. Redo runs
 * FillProcess.fillSeries again with the arrays and list given to the constructor, and undo resets
 * the wrapped cells' values with 0 and then their parts.
 */
package garnoria.action;

import java.util.ArrayList;

import garnoria.process.FillProcess;

public class ActionSeriesFill extends Action {
	
        WrapCell bwCell;
	boolean[] bools;
        double[] doubles;
	byte[] types;
	ArrayList yList;

    public ActionSeriesFill(WrapCell bwCell,
            boolean[] bools, byte[] types,
            double[] doubles, ArrayList yList) {
        
        this.bwCell=bwCell;
        this.bools=bools;
        this.types=types;
        this.doubles=doubles;
        this.yList=yList;
        // Built from wb here and passed wb again by resetCurrent before redo and undo.
        wCurrent = new WrapCurrent(wb);
    }

    public void redo() {
        wCurrent.resetCurrent(wb);
        // The arrays and list are used as stored, so later changes to them by the caller change
        // what redo fills.
        FillProcess.fillSeries(bools, types, doubles, yList);
    }

    public void undo() {
        wCurrent.resetCurrent(wb);
        bwCell.resetValue((byte) 0);
        bwCell.resetParts();
    }

        public String toString() {
                return bundle.getString("seriesFill");  // 연속 채우기 항목
        }

        public boolean isRepeatable() {
                return false;
        }

        public void doRepeat() {
        }
}
