/*
 * Keeps the cells and charts that depend on one Reference key, so a change to that key can reach
 * all of them. Cells are kept once each, matched by isSameReal, while charts are added without a
 * check. The calc methods recalculate the entries, spread array formulas over their ranges, and
 * report finished cells to the caller's list. applyName renames the key in dependent formulas, and
 * Dependences sort by their key through compareTo.
 */
package garnoria;

import java.util.ArrayList;
import java.util.Vector;

import garnoria.action.CellCollector;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

import jchart.Chart;

/**
 * Title: GarnoRia
 * Description: これは複数の値、式を持つことができるクラスです.
 */

public class Dependence extends Vector implements Comparable {

    /**
     * Identifies what all entries depend on; compareTo and applyName both work from it.
     */
    private Reference key;

    /** 参照を設定するメソッド。
     *
     */
     Dependence(Reference key) {
         this.key = key;
     }

    /**  Chartを追加するメソッド。
     *
     * @param chart 対象となるChart
     * */
    public void addChart(Chart chart) {
        // Charts go in with no duplicate check, unlike cells.
        addElement(chart);
    }

    /**  Cellを追加するメソッド。
     *
     * @param cell 対象となるCell
     * */
    public void addCell(Cell cell) {
        // A cell that matches an entry by isSameReal is not added again, so each real cell appears
        // at most once.
        if (! isAlreadyEntry(cell)) addElement(cell);
    }

    /**  Cellが存在するかを調べるメソッド。
     *
     * @param cell 対象となるCell
     * */
    private boolean isAlreadyEntry(Cell cell) {
        Object obj;
        Cell c;

        for ( int i = 0; i < size(); i++) {
            obj = elementAt(i);
            if (obj instanceof Cell) {
                c = (Cell) obj;
                if (cell.isSameReal(c)) return true;
            }
        }
        return false;
    }

    /**  Cellを削除するメソッド。
     *
     * @param cell 対象となるCell
     * */
    public void removeCell(Cell cell) {
        Object obj;

        for (int i = 0; i < size(); i++) {
            obj = elementAt(i);
            // Charts are skipped; every other element is treated as a Cell.
            if (obj instanceof Chart) continue;
            Cell c = (Cell) obj;
            if (cell.isSameReal(c)) {
                 removeElementAt(i);
            }
        }
    }

    /**  Chartを削除するメソッド。
     *
     * @param chart 対象となるChart
     * */
    public void removeChart(Chart chart) {
        Object obj;
        for (int i = 0; i < size(); i++ ) {
            obj = elementAt(i);
            if (obj instanceof Cell) continue;
            // The i-- makes the loop look again at index i after the removal, where the next
            // element now sits; for [A, B, A] and chart A both copies go, leaving [B].
            if (chart.equals((Chart) obj)) removeElementAt(i--);
        }
    }

    /**
     * 依存関係だけ持っているセルのvalueを計算するメソッド。
     *
     * @param initCell 計算を行うセル
     * @param byReal 計算式RealCellを取り扱うかどうかのフラグ
     * @param cellList 計算終わったセルのList
     * @param isCircularCheck 循環参照チェックを行うかどうかのフラグ
     */
    public void calcCells(Cell initCell, boolean byReal, ArrayList cellList, boolean isCircularCheck) throws CircularReferenceException {
        Object obj;
        Cell cell;
        for (int i = 0; i < size(); i++) {
            obj = get(i);
            // A chart is recalculated in place and raises the paint priority to UPDATE so it is
            // redrawn.
            if (obj instanceof Chart) {
                ((Chart)obj).reCalc();
                // グラフのみPaintPriorityを変更する。
                RepaintInfo.setPaintPriority(RepaintInfo.UPDATE);
            }
            else {
                cell = (Cell) obj;
                try {
                    cell.calc(initCell, byReal, isCircularCheck);
                    // After an array formula is calculated, its result is spread over the array's
                    // range.
                    if (Expression.isArrayFormula(cell)) {
                        calcArrayFormulaCells(cell,cell.getExpression().getArrayRange());
                    }
                }
                catch (CircularReferenceException cre) {
                    // Circular references are rethrown so the caller can stop the whole
                    // calculation.
                    throw cre;
                }
                catch (Exception e) {
                    // Other failures are printed and the loop goes on with the next entry.
                    e.printStackTrace();
                }
                // The cell is added to cellList even when its calculation raised a non-circular
                // exception.
                cellList.add(cell);
            }
        }
    }

    private void calcArrayFormulaCells (Cell sourceCell,RangeReference range) throws CircularReferenceException,Exception {
        SelectedRange sr = range.getSelectedRange();
        // Extends the result to the range first, then records the source cell as that range's
        // array formula.
        OperatorReduce.finalArrayExtension(sourceCell, sr);
        sr.setArrayFormula(sourceCell);
    }

    /**
     * 依存関係だけ持っているセルのvalueを計算するメソッド。
     *
     */
    public void calcCells() throws CircularReferenceException {
        for (int i = 0; i < size(); i++) {
            // Requires that the list hold only Cell entries, since each element is cast to Cell.
            Cell cell = (Cell) elementAt(i);
            cell.simpleCalc();
        }
    }

    /**
     * 計算関係のキーを取得するメソッド。
     *
     * @return Dependenceのキー
     */
    public Reference getKey() {
        return key;
    }

    /**
     * Dependenceの中のCellクラスのみ取り出すメソッド。
     *
     * @param calcCells セルを追加するCellCollector
     */
    public void getCalcCells(CellCollector calcCells) {
        Object obj;
        for (int i = 0; i < size(); i++) {
            obj = elementAt(i);
            if (obj instanceof Cell) {
                // addNotDuple keeps a cell from being added twice to the collector.
                calcCells.addNotDuple((Cell) obj);
            }
        }
    }

    /**
     * 計算対象となっているすべてのセルを計算にかけるメソッド。
     *
     */
    public void calcAll() {
        // Iterates a shallow copy, so changes to this list made while calculating do not affect
        // which cells are visited.
        Vector tempCellsList = (Vector) clone();
        for (int i = 0; i < tempCellsList.size(); i++) {
            Cell cell = (Cell) tempCellsList.elementAt(i);
            cell.calc();
        }
    }

    /**
     * Cellが含まれているかを調べるメソッド。
     *
     * @param initCell 対象となるセル
     * @return 含まれているかどうかのフラグ
     */
    public boolean contains(Cell initCell) {
        // Overloads Vector.contains with a Cell argument and matches by isSameReal rather than
        // equals; charts never match.
        for (int i = 0; i < size(); i++) {
            if (elementAt(i) instanceof Chart) continue;
            Cell cell = (Cell) elementAt(i);
            if (cell.isSameReal(initCell)) return true;
        }
        return false;
    }

    /**
     * Cellを取得するメソッド。
     *
     * @param initCell 対象となるセル
     * @return 含まれているセル
     */
    public Cell getContainsCell(Cell initCell) {
        for (int i = 0; i < size(); i++) {
            if (elementAt(i) instanceof Chart) continue;
            Cell cell = (Cell) elementAt(i);
            if (cell.isSameReal(initCell)) return cell;
        }
        return null;
    }

    /**
     * 計算式に対してName変更操作を行うメソッド。
     *
     * @param name 計算式に対象となる変更後Name
     */
    public boolean applyName(Name name,boolean isRangeCheck) {
        // Works in two modes: without the range check it renames in every dependent formula and in
        // the key; with it, only cells inside the current sheet's selection are renamed and moved
        // under the new name's dependence.
        Object obj;
        Cell cell;
        Selection st = null;
        boolean flag = false;
        Vector cellList = new Vector();

        if (isRangeCheck) {
            st = GarnoRia.getCurrentSheet().getCurrentSelection();
        }

        for (int i = 0; i < size(); i++) {
            obj = elementAt(i);
            if (obj instanceof Cell) {
                cell = (Cell) obj;

                // With the range check, a cell outside the current selection is left as it is.
                if (isRangeCheck && !st.contains(cell.getColumnIndex(), cell.getRowIndex())) continue;

                // flag becomes true as soon as any formula really changed.
                if (cell.getExpression().applyName(key,name)) {
                    flag = true;
                    if (isRangeCheck) {
                        cellList.addElement(cell);
                    }
                }
            }
        }

        if (!isRangeCheck) {
            // The key itself is renamed only in whole mode; in range mode it keeps its old name
            // for the cells outside the selection.
            key.applyName(name);
        }

        else {
            Reference newKey = new Reference(name);

            Dependences dependences = GarnoRia.getWorkBook().dependences;

            Dependence dependence;
            dependence = dependences.getDependence(newKey);

            // When a dependence for the new name already exists, its key object is reused instead
            // of the new one.
            if (dependence != null) newKey = dependence.key;

            // The lookup snapshot does not see a dependence made here, so the one made for the
            // first cell is kept for the rest.
            for (int i=0;i<cellList.size();i++) {
                cell = (Cell) cellList.elementAt(i);
                // If no selected cell was renamed, cellList is empty and no dependence is created.
                if (dependence == null) dependence = dependences.createDependence(newKey);
                dependence.addCell(cell);
            }
        }

        return flag;
    }

    /**
     * Comparableのcompareを実現するメソッド。
     *
     * @param o 比較対象となるobject
     * @return 比較した結果
     */
    public int compareTo(Object o) {
        Dependence dep = (Dependence)o;
        // Sorting Dependence objects therefore orders them by their Reference keys.
        return key.compareTo(dep.getKey());
    }

    /**
     * Tree表示用の文字列を取得するメソッド。
     *
     * @param i Tree表示のレベル
     * @return 空文字列
     */
    public String toString(int i) {
        // Returns an empty string for every level.
        return "";
    }

    /**
     * Adds the range of each cell entry to the given selection, and the cell itself to cellList
     * only when isLinkedAll is true; charts are ignored.
     */
    public void getReferenceSelection(boolean isLinkedAll, Selection selection,ArrayList cellList) {
        for (int j=0;j<size();j++) {
            Object obj = elementAt(j);
            if (obj instanceof Cell) {
                Cell cell = (Cell) obj;
                selection.addSelectedRange(cell.getSelectedRange());
                if (isLinkedAll) cellList.add(cell);
            }
        }
    }
}
