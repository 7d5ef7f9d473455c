/*
 * Deletes the selected ranges of one worksheet and shifts what is left, either left, up, by whole
 * rows or by whole columns. The caller builds a Delete, calls initWrapCell when undo data is to be
 * recorded, binds a sheet with setSheet, then calls doAction with a type from 0 to 3. doAction
 * sorts the ranges, asks the user before breaking merged cells, then passes each range through
 * format, cell, parts, size and merge shifts on the sheet. It repaints only when the sheet is on
 * screen. The fields calcCells, errorCells and tempNames are created anew on each doAction call
 * and filled by the sheet's deleteShift.
 */
package garnoria;

import com.dormedor.MainResource;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;

import garnoria.action.CellCollector;
import garnoria.action.WrapCell;
import garnoria.process.EditProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * Title: GarnoRia
 * Description: これはアプリケーションの領域 nの指定した範囲を削除するクラスです。
 */

public class Delete {

    WorkBook workbook;                  //セルが所属するJcalcのワークブック
    Sheet workSheet;                    //セルが所属するJcalcのワークシート
    Selection workSelection;            //セルが所属するJcalcのセル選択情報
    boolean isActionEntry = true;       //やり直しと繰り返しの為に情報を保存するかどうかのフラグ
    boolean isRedo;                     //繰り返し操作フラグ
    WrapCell bwCell = null;             //やり直しや繰り返しの為に保存するセル情報
    /**
     * Holds the type passed to doAction: 0 shifts left, 1 shifts up, 2 deletes rows, 3 deletes
     * columns; sortByGrade reads it, so it must be set first.
     */
    byte deleteType;                    //削除タイプ
    public CalcCells calcCells;             //計算対象セル情報
    public CellCollector errorCells;        //エラーセル情報
    /**
     * When true the per-type methods visit the sorted ranges from last to first, otherwise from
     * first to last; the steps per range are the same.
     */
    boolean isDescend;                  // 処理方法
    /**
     * Holds names gathered by the sheet's deleteShift during one doAction call; replaced with a
     * new Names at the start of each call.
     */
    public Names tempNames = null;

    public Delete(WorkBook workbook, boolean isActionEntry, boolean isDescend) {
        this.workbook = workbook;
        this.isActionEntry = isActionEntry;
        // Starts equal to isActionEntry; doAction later overwrites it with its own isRedo
        // argument.
        this.isRedo = isActionEntry;
        this.isDescend = isDescend;
    }

    public void initWrapCell () {
        // Must run before doAction whenever isActionEntry is true, because each per-type method
        // calls bwCell.getWrapCell and bwCell starts out null.
        this.bwCell = new WrapCell();
    }

    /** セルが所属するワークシートをセットするメソッド。
     *
     * @param worksheet カレントシート
     * */
    public void setSheet (Sheet worksheet) {
        this.workSheet = worksheet;
        // Keeps the sheet's currentSelection object itself, so the in-place reordering in
        // sortByGrade also reorders the sheet's selection.
        this.workSelection = workSheet.currentSelection;
    }

    public void setSheet (Sheet worksheet, Selection workSelection) {
        this.workSheet = worksheet;
        // Stores the result of getClone bound to the given sheet, not the caller's Selection
        // object.
        this.workSelection = workSelection.getClone(workSheet);
    }

    /** セル選択を処理方法に応じてソートするメソッド。
     *
     * */
    public void sortByGrade () {
        Vector srList = null;
        // With zero or one range there is nothing to order, and the selection is left untouched.
        if (workSelection.size() <= 1 ) return;

        // Left shift and column deletion sort with false, up shift and row deletion with true, so
        // ranges are ordered along the axis the cells move on.
        switch (deleteType) {
        case 0 : // 左方向へシフト
        case 3 : // 列単位
            srList = workSelection.sortList(workSelection, false);
            break;
        case 1 : // 上方向へシフト
        case 2 : // 行単位
            srList = workSelection.sortList(workSelection, true);
            break;
        }
        // Empties and refills the same Selection object instead of replacing it, so any holder of
        // that object sees the new order.
        workSelection.removeAllElements();
        workSelection.addAll(srList);
    }


    /**
     * シフトでセル結合が崩れる場合に確認を行い、キャンセルされたらtrueを返す。
     */
    private boolean testDestructByShift (Selection selection, byte type) {

        boolean beDestruct = false;
        // The bundle supplies both the dialog text and, for Japanese, the button labels.
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/JErrorMessageBundle", MainResource.getLocale());

        switch (type) {
        case 0 : // 左方向へシフト
            beDestruct = workSheet.testDestructByShiftLeftCellMerge(selection, false);
            break;
        case 1 : // 上方向へシフト
            beDestruct = workSheet.testDestructByShiftUpCellMerge(selection, false);
            break;
        case 2 : // 行単位
            // Type 2 marks a range that already covers whole rows; others are widened so the merge
            // test sees the rows that will really be removed. Only the local copy is reassigned.
            if (selection.getSelectedRange(0).getType() != 2) {
                selection = selection.setEntireRow();
            }
            // The true flag selects the whole-row form of the merge test, matching what
            // deleteShiftRow later passes to deleteShiftUpCellMerge.
            beDestruct = workSheet.testDestructByShiftUpCellMerge(selection, true);
            break;
        case 3 : // 列単位
            if (selection.getSelectedRange(0).getType() != 1) {
                selection = selection.setEntireColumn();
            }
            beDestruct = workSheet.testDestructByShiftLeftCellMerge(selection, true);
            break;
        }

        // No dialog is shown unless a merged area would be split.
        if (beDestruct) {
            int result = 0;
            // The locale is compared by identity with Locale.JAPAN; only then are custom OK and
            // cancel labels from the bundle used.
            if (MainResource.getLocale() == Locale.JAPAN) {
                Object[] button = {bundle.getString("okJP"), bundle.getString("cancelJP")};
                // showOptionDialog returns the index of the chosen button, so picking the first
                // (OK) label gives 0, which equals OK_OPTION and lets the delete proceed.
                result = JOptionPane.showOptionDialog(GarnoRia.frame, bundle.getString("UNMERGE_CELL"), "uOffice GarnoRia",JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, button, button[0]);

            } else {
                result = JOptionPane.showConfirmDialog(GarnoRia.frame, bundle.getString("UNMERGE_CELL"), "uOffice GarnoRia",JOptionPane.OK_CANCEL_OPTION);
            }
            // Any answer but OK counts as cancel, including closing the dialog, which returns
            // CLOSED_OPTION (-1).
            if (result != JOptionPane.OK_OPTION) {
                return true;
            }
            else {
                return false;
            }
        }
        return false;
    }

    /**
     * 選択範囲の削除を行うメインメソッド
     * @param deleteType 削除タイプ
     */
    public boolean doAction (byte deleteType, boolean isRedo) {

        // Resets the per-call state so results of an earlier call are not mixed into this one.
        this.isRedo = isRedo;
        calcCells = new CalcCells(workSheet);
        errorCells = new CellCollector(workSheet, new Vector());
        tempNames = new Names();
        this.deleteType = deleteType;

        // セル選択を処理方法に応じてソートする
        this.sortByGrade();

        // A clone is passed so the row or column widening inside the test leaves workSelection as
        // sorted; on cancel nothing has been changed yet.
        if (testDestructByShift(workSelection.getClone(), deleteType)) {
            return false;
        }

        // 各処理毎に行う
        switch (deleteType) {
        case 0 : // 左方向へシフト
            this.deleteShiftLeft();
            break;
        case 1 : // 上方向へシフト
            this.deleteShiftUp();
            break;
        case 2 : // 行単位
            // 行、列単位でない場合は、行単位に変更する
            if (workSelection.getSelectedRange(0).getType() != 2) {
                workSelection = workSelection.setEntireRow();
            }
            // Checks array formulas only after widening to whole rows, and returns false before
            // any cell is touched when an array formula would be split.
            if (!EditProcessor.isEditableArrayFormula(workSelection, false, true)) return false;

            this.deleteShiftRow();
            break;
        case 3 : // 列単位
            // 行、列単位でない場合は、列単位に変更する
            if (workSelection.getSelectedRange(0).getType() != 1) {
                workSelection = workSelection.setEntireColumn();
            }
            if (!EditProcessor.isEditableArrayFormula(workSelection, false, true)) return false;

            this.deleteShiftColumn();
            break;
        }

        // The deletion is already done at this point, so a false caused by a repaint failure does
        // not mean the sheet is unchanged.
        try {
            // 現在表示しられているシートの場合再描画を行う。
            if (this.workSheet.equals(GarnoRia.getCurrentSheet())) {
                GarnoRia.getGarnoRia().workView.view.sheetPanel.repaint();
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 左方向へシフト
     */
    public void deleteShiftLeft() {

        // やり直しや繰り返しの為に保存するセル情報を取得する。
        if (this.isActionEntry) {
            // The undo snapshot is taken for the whole selection before any range is shifted, so
            // it holds the cells as they were.
            bwCell.getWrapCell(this.workSheet,this.workSelection);
        }

        // 選択範囲ごとに削除処理を行う
        if (isDescend) {
            for (int i = this.workSelection.size() - 1;i >= 0;i--) {
                SelectedRange cSr = (SelectedRange) this.workSelection.elementAt(i);
                // セルの書式設定
                this.deleteShiftLeftFormat(cSr);
                // セルの削除とシフト
                this.deleteShiftCells(cSr,true);
                //  DCセル新規作成用のParts情報を作成する。
                workSheet.cellPartsManager.deleteShiftLeft(cSr);
                // セル結合の処理を行う
                workSheet.deleteShiftLeftCellMerge(cSr,false);
            }
        }
        else {
            for (int i = 0;i < this.workSelection.size();i++) {
                SelectedRange cSr = (SelectedRange) this.workSelection.elementAt(i);
                // セルの書式設定
                this.deleteShiftLeftFormat(cSr);
                // セルの削除とシフト
                this.deleteShiftCells(cSr,true);
                //  DCセル新規作成用のParts情報を作成する。
                workSheet.cellPartsManager.deleteShiftLeft(cSr);
                // セル結合の処理を行う
                workSheet.deleteShiftLeftCellMerge(cSr,false);
            }
        }
    }

    /**
     * 列単位
     */
    public void deleteShiftColumn() {

        // やり直しや繰り返しの為に保存するセル情報を取得する。
        if (this.isActionEntry) {
            bwCell.getWrapCell(this.workSheet,this.workSelection);
        }

        // 選択範囲ごとに削除処理を行う
        if (isDescend) {
            for (int i = this.workSelection.size() - 1; i >= 0; i--) {
                SelectedRange cSR = (SelectedRange) workSelection.elementAt(i);
                // セルの書式設定
                this.deleteShiftColumnFormat(cSR);
                // セルの削除とシフト
                this.deleteShiftCells(cSR,true);
                // DCWセル新規作成用のParts情報を作成する。
                workSheet.cellPartsManager.deleteShiftLeftByColumn(cSR);
                // 列のサイズ操作パラメータを変更する。
                workSheet.columns.getWidthParts().deleteShiftLeftByColumn(cSR);
                workSheet.columns.getHiddenColumnParts().deleteShiftLeftByColumn(cSR);
                // セル結合の処理を行う
                workSheet.deleteShiftLeftCellMerge(cSR,true);
                // 固定範囲の設定を行う
                workSheet.columns.decreaseFixedArea(cSR);
            }
        }
        else {
            for (int i = 0;i < workSelection.size();i++) {
                SelectedRange cSR = (SelectedRange) workSelection.elementAt(i);
                // セルの書式設定
                this.deleteShiftColumnFormat(cSR);
                // セルの削除とシフト
                this.deleteShiftCells(cSR,true);
                // DCWセル新規作成用のParts情報を作成する。
                workSheet.cellPartsManager.deleteShiftLeftByColumn(cSR);
                // 列のサイズ操作パラメータを変更する。
                workSheet.columns.getWidthParts().deleteShiftLeftByColumn(cSR);
                workSheet.columns.getHiddenColumnParts().deleteShiftLeftByColumn(cSR);
                // セル結合の処理を行う
                workSheet.deleteShiftLeftCellMerge(cSR,true);
            }
        }
    }

    /**
     * 上方向へシフト
     */
    public void deleteShiftUp() {

        // やり直しや繰り返しの為に保存するセル情報を取得する。
        if (this.isActionEntry) {
            bwCell.getWrapCell(this.workSheet,this.workSelection);
        }

        // 選択範囲ごとに削除処理を行う
        if (isDescend) {
            for (int i = this.workSelection.size() - 1;i >= 0;i--) {
                SelectedRange cSr = (SelectedRange) this.workSelection.elementAt(i);
                // セルの書式設定
                this.deleteShiftUpFormat(cSr);
                // セルの削除とシフト
                this.deleteShiftCells(cSr,false);
                //  DCセル新規作成用のParts情報を作成する。
                workSheet.cellPartsManager.deleteShiftUp(cSr);
                // セル結合の処理を行う
                workSheet.deleteShiftUpCellMerge(cSr,false);
            }
        }
        else {
            for (int i = 0;i < this.workSelection.size();i++) {
                SelectedRange cSr = (SelectedRange) this.workSelection.elementAt(i);
                // セルの書式設定
                this.deleteShiftUpFormat(cSr);
                // セルの削除とシフト
                this.deleteShiftCells(cSr,false);
                //  DCセル新規作成用のParts情報を作成する。
                workSheet.cellPartsManager.deleteShiftUp(cSr);
                // セル結合の処理を行う
                workSheet.deleteShiftUpCellMerge(cSr,false);
            }
        }
    }

    /**
     * 行単位
     */
    public void deleteShiftRow() {

        // やり直しや繰り返しの為に保存するセル情報を取得する。
        if (this.isActionEntry) {
            bwCell.getWrapCell(this.workSheet,this.workSelection);
        }

        // 選択範囲ごとに削除処理を行う
        if (isDescend) {
            for (int i = this.workSelection.size() - 1; i >= 0; i--) {
                SelectedRange cSr = (SelectedRange) this.workSelection.elementAt(i);
                // セルの書式設定
                this.deleteShiftUpFormat(cSr);
                // セルの削除とシフト
                this.deleteShiftCells(cSr,false);
                //  DCセル新規作成用のParts情報を作成する。
                workSheet.cellPartsManager.deleteShiftUp(cSr);
                // 行のサイズ操作パラメータを変更する。
                workSheet.rows.getHeightParts().deleteShiftUp(cSr);
                workSheet.rows.getHiddenRowParts().deleteShiftUp(cSr);
                // セル結合の処理を行う
                workSheet.deleteShiftUpCellMerge(cSr,true);
                // 固定設定を行う
                workSheet.rows.decreaseFixedArea(cSr);
            }
        }
        else {
            for (int i = 0;i < this.workSelection.size();i++) {
                SelectedRange cSr = (SelectedRange) this.workSelection.elementAt(i);
                // セルの書式設定
                this.deleteShiftUpFormat(cSr);
                // セルの削除とシフト
                this.deleteShiftCells(cSr,false);
                //  DCセル新規作成用のParts情報を作成する。
                workSheet.cellPartsManager.deleteShiftUp(cSr);
                // 行のサイズ操作パラメータを変更する。
                workSheet.rows.getHeightParts().deleteShiftUp(cSr);
                workSheet.rows.getHiddenRowParts().deleteShiftUp(cSr);
                // セル結合の処理を行う
                workSheet.deleteShiftUpCellMerge(cSr,true);
            }
        }
    }

    /**
     * 左方向へシフトの時のCellFormatに対するシフト処理
     * @param cSr 選択範囲情報
     */
    public void deleteShiftLeftFormat (SelectedRange cSr) {
        // Formats and validation rules are shifted with the same range so both stay lined up with
        // the cells that moved.
        workSheet.getFormatParts().deleteShiftLeft(cSr);
        workSheet.getValidateCheckParts().deleteShiftLeft(cSr);
    }

    /**
     * 上方向へシフトの時のCellFormatに対するシフト処理
     * @param cSr 選択範囲情報
     */
    public void deleteShiftUpFormat (SelectedRange cSr) {
        workSheet.getFormatParts().deleteShiftUp(cSr);
        workSheet.getValidateCheckParts().deleteShiftUp(cSr);
    }

    /**
     * 列の削除の時のCellFormatに対するシフト処理
     * @param cSr 選択範囲情報
     */
    public void deleteShiftColumnFormat (SelectedRange cSr) {
        workSheet.getFormatParts().deleteShiftColumn(cSr);
        workSheet.getValidateCheckParts().deleteShiftColumn(cSr);
    }

    /**
     * 選択範囲内のCellFormatを削除する。
     * @param skey 選択範囲start
     * @param ekey 選択範囲end
     */
    private int removePart(int skey,int ekey) {
        // Returns whatever the sheet's format parts report for the key range from skey to ekey.
        return workSheet.getFormatParts().removePart(skey, ekey);
    }

    /**
     * 選択範囲内のsegmentに対しdestruction行う
     * @param cSr 選択範囲情報
     * @param isColumn 列単位かどうかのフラグ
     */
    public void deleteShiftCells(SelectedRange cSr,boolean isColumn) {

        // 削除領域の計算対象セルと実際の数式セルの関係情報の削除を行う
        workSheet.deleteShift(cSr,isColumn,tempNames,calcCells,errorCells,isRedo,isActionEntry);

        tempNames.iterator();

        // フィルタリング処理を行う
        workSheet.deleteShiftFilter (cSr, isColumn);
    }

    public WrapCell getWrapCell() {
        // Returns null if initWrapCell was never called.
        return this.bwCell;
    }
}
