/*
 * Fills the selected cells of every selected sheet with SUM formulas whose reference comes from
 * scanning the cells above or to the left. run first records, for each range, whether it passes
 * isValue. It then sends empty or single-cell ranges to autoSumNullCell and multi-cell ranges with
 * values to autoSumValueCell. Those pick a target cell and call the autoSumVertical,
 * autoSumHorizontal or autoSumVH scanners, which narrow a range and return either that range as
 * text or the list of SUM cells they met. The two-argument scanners read the sheet's current
 * column and row, so callers must move the current cell to the target before calling them.
 */
package garnoria;

import java.util.ArrayList;

import garnoria.action.Action;
import garnoria.action.ActionAutoSum;
import garnoria.action.Actions;
import garnoria.action.WrapCell;
import garnoria.function.Argument;
import garnoria.function.Arguments;
import garnoria.process.ToolProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * Puts SUM formulas into the current selection, summing the adjacent
 * column or row of values.
 */
public class AutoSum {

    /**
     * The sheets come from GarnoRia.getSelectedSheets(), and their currentSelection is what gets
     * filled. isActionEntry decides whether an ActionAutoSum is handed to Actions once every sheet
     * is done.
     */
    public static void run(boolean isActionEntry) {
        String firstString = "";
        boolean isCopy = false;
        boolean isNull = false;
        WrapCell bwCell = new WrapCell();
        Sheet sheet;
        Sheets sheets = GarnoRia.getSelectedSheets();
        Selection tempSelection = null;
        Selection tempSelection2 = null;
        // Holds one JBoolean per selected range, for all sheets in sheet order, so the second pass
        // can look up by the running counter cnt whether that range passed isValue.
        ArrayList tempList = new ArrayList();

        boolean isValue = false;
        // Index into tempList. It is never reset between sheets, because tempList is one flat list
        // covering all sheets.
        int cnt = 0;

        // remember for every selected range whether it already holds values
        for (int s = 0; s < sheets.getSize(); s++) {
            sheet = sheets.getSheet(s);
            tempSelection = sheet.currentSelection;
            // All flags are taken before any range is written, so a formula placed into an earlier
            // range cannot change how a later range is classified.
            for (int a = 0; a < tempSelection.size(); a++) {
                if(tempSelection.getSelectedRange(a).isValue(tempSelection.getSelectedRange(a))){
                    isValue = true;
                }else{
                    isValue = false;
                }

                tempList.add(ValueRegistry.getJBoolean(isValue));
            }
        }


        for (int s = 0; s < sheets.getSize(); s++) {
            sheet = sheets.getSheet(s);
            // Two clones are taken: tempSelection is passed to bwCell.getWrapCell and then walked,
            // while tempSelection2 is not touched here and later goes into the ActionAutoSum.
            tempSelection = sheet.currentSelection.getClone();
            tempSelection2 = sheet.currentSelection.getClone();
            bwCell.getWrapCell(sheet, tempSelection);
            // isCopy is set once any sheet has more than one range and is never cleared, so every
            // later sheet also takes the direct-write path in autoSumNullCell.
            if (tempSelection.size() > 1) {
                isCopy = true;
            }

            // cnt must stay in step with these ranges, so tempSelection has to list the same
            // ranges in the same order as the currentSelection that filled tempList.
            for (int i = 0; i < tempSelection.size(); i++) {
                // A range that failed isValue is handled as empty target cells, and so is a range
                // with values that is a single cell. Only a larger range with values is summed in
                // place by autoSumValueCell.
                if (!((JBoolean) tempList.get(cnt)).bool) {
                    isNull = true;
                    autoSumNullCell(sheet, tempSelection.getSelectedRange(i), isCopy);
                } else {
                    if (tempSelection.getSelectedRange(i).isOneCell()) {
                        autoSumNullCell(sheet, tempSelection.getSelectedRange(i), isCopy);

                    } else {
                        autoSumValueCell(sheet, tempSelection.getSelectedRange(i));
                    }
                }
                cnt++;
            }
        }
       

        // Only the last sheet's tempSelection2 reaches the action, and a single-cell selection
        // records none.
        if (isActionEntry) {
            if (!tempSelection2.isOneCell()) {
                Action act = new ActionAutoSum(bwCell, tempSelection2);
                Actions.addAction(act);
            }
        }

        // The work area is repainted once, after all sheets have been written.
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint((byte) 1);
    }

    /**
     * Builds the formula for a range that is empty or one cell, from numbers directly above or
     * left of its start cell. With isCopy true the text is written with setCell and fillAll runs
     * over the whole range. With isCopy false the expression editor is opened, and fillAll runs
     * only for a one-row or one-column range of more than one cell.
     */
    public static void autoSumNullCell(Sheet sheet, SelectedRange currentSR, boolean isCopy) {
        boolean vNum = false;
        boolean hNum = false;
        boolean isExp = true;

        String firstString = "=SUM(";

        String middleString = "";

        int ci = currentSR.getStartColumnIndex();
        int ri = currentSR.getStartRowIndex();
        Cell cell = null;

        // The ri > 1 and ci > 1 guards keep the look-up inside the sheet, whose first row and
        // column are index 1 here. vNum is set only when the cell right above is a NUMBER, and
        // hNum only when the cell right to the left is.
        if (ri > 1) {
            cell = sheet.getCell(ci, ri - 1);
            if (cell != null) {
                if (cell.getValueType() == ValueType.NUMBER) {
                    vNum = true;
                }
            }
        }
        if (ci > 1) {
            cell = sheet.getCell(ci - 1, ri);
            if (cell != null) {
                if (cell.getValueType() == ValueType.NUMBER) {
                    hNum = true;
                }
            }
        }

        // Default source: the start cell's column from row 1 down to the row just above the start
        // cell.
        SelectedRange sr = new SelectedRange(sheet, ci, 1, ci, ri - 1);
        // The scanners read sheet.columns.currentIndex and sheet.rows.currentIndex, so the current
        // cell must be moved to the range start before any of them runs.
        sheet.setCurrentColumnIndex(currentSR.getStartIndex(true));
        sheet.setCurrentRowIndex(currentSR.getStartIndex(false));

        // A number above wins over one on the left. Example: for target C5 with B5 = 7 and C4
        // empty, only hNum is set, so sr becomes columns 1 to 2 of row 5 and autoSumHorizontal
        // scans there.
        if (vNum) {
            middleString = autoSumVertical(sheet, sr);
        } else if (hNum) {
            sr.setRange(1, currentSR.getStartRowIndex(), currentSR.getStartColumnIndex() - 1, currentSR.getStartRowIndex());
            middleString = autoSumHorizontal(sheet, sr);
        }
        // With no number next to the target, autoSumVH searches the whole column above and then
        // the row to the left. It returns an empty string when it finds no number at all.
        if (vNum == false && hNum == false) {
            middleString = autoSumVH(sheet, sr);
        }
        // firstString becomes "=SUM(" + reference text + ")", for example "=SUM()" when nothing
        // was found. This text is used only on the isCopy path.
        firstString = firstString + middleString + ")";
        // createCell makes sure a cell object exists at the start position. tempCell is written
        // only on the isCopy path.
        Cell tempCell = sheet.createCell(currentSR.getStartColumnIndex(), currentSR.getStartRowIndex());

        ExpressionEditors editors = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors;
        // currentSheet is a static field, so it is set before editing begins to point the shared
        // editors at this sheet.
        ExpressionEditors.currentSheet = sheet;
        if (isCopy == false) {
            // An empty reference text means no numbers were found: isExp turns false, the editor
            // opens with SUM holding a single null argument, and the fill below is skipped.
            // Otherwise the text is parsed back into a Selection with
            // ToolProcessor.parsingReference, and each of its ranges becomes one SUM argument.
            if (middleString.length() == 0) {
                isExp = false;
                editors.startCellEditing(currentSR.getStartIndex(true), currentSR.getStartIndex(false), getExpression(sheet, middleString));
            } else {
                editors.startCellEditing(currentSR.getStartIndex(true), currentSR.getStartIndex(false), getExpression(sheet, ToolProcessor.parsingReference(middleString), isExp));
            }
            // The editor is stopped before fillAll, which copies sheet.getCurrentCell() (the start
            // cell set above) over the range. Any exception from fillAll is ignored, and the start
            // cell keeps its formula.
            if (currentSR.isOneCell() == false && (currentSR.getWidth() == 1 || currentSR.getHeight() == 1)) {
                if (isExp) {
                    editors.stopCellEditing(true);
                    try {
                        sheet.fillAll(currentSR, sheet.getCurrentCell());
                    } catch (Exception e) {
                    }
                }
            }
        } else {
            // On the copy path the text is written directly, without the editor, and fillAll runs
            // whatever the shape of the range. Its exceptions are ignored as well.
            tempCell.setCell(firstString);
            try {
                sheet.fillAll(currentSR, sheet.getCurrentCell());
            } catch (Exception e) {
            }
        }
     }

    /**
     * Sums inside a range that already holds values. A single column or row gets one formula,
     * either in the cell after its last value or in its last cell when that cell is empty. A block
     * of several rows and columns is handed to one of the multi methods. Afterwards the selection
     * is widened to cover source and target.
     */
    public static void autoSumValueCell(Sheet sheet, SelectedRange sr) {
        boolean endRow = false;
        boolean endColumn = false;
        boolean outSide = false;
        boolean isPass = false;

        String firstString = "=SUM(";

        String middleString = "";

        Cell cell = null;
        int ci = sr.getStartColumnIndex();
        int ri = sr.getStartRowIndex();
        SelectedRange sourceSR = new SelectedRange(sheet);

        // getStartIndex and getEndIndex give column indices with true and row indices with false.
        // These four bounds stay fixed while sr itself is reset below.
        int sci = sr.getStartIndex(true);
        int sri = sr.getStartIndex(false);
        int eci = sr.getEndIndex(true);
        int eri = sr.getEndIndex(false);

        // Only the last cell of the range decides where the formula goes.
        cell = sheet.getCell(sr.getEndColumnIndex(), sr.getEndRowIndex());

        if (sr.getWidth() == 1) {

            // A filled last cell that is not already a SUM makes the whole column the source and
            // the cell below it the target. Example: rows 1 to 3 of column 1 with a value in row 3
            // give target row 4. When the last cell already holds a SUM, sourceSR and sr are left
            // as they are.
            if (cell != null && cell.getValueType() != ValueType.NULL) {
                if (!cell.isExpression() || !cell.getExpression().getFunctionName().equalsIgnoreCase("sum")) {
                    sourceSR.setRange(sci, sri, eci, eri);
                    // For an end row above 65535 the target moves to the start cell instead, and
                    // outSide makes the reference empty, so the start cell receives "=SUM()"
                    // below.
                    if (sr.getEndRowIndex() > 65535) {
                        outSide = true;
                        sr.setRange(eci, sri, eci, sri);
                    } else {
                        sr.setRange(eci, eri + 1, eci, eri + 1);
                    }
                }
            } else {
                // An empty last cell is itself the target, and the rows above it are the source.
                sourceSR.setRange(sci, sri, eci, eri - 1);
                sr.setRange(eci, eri, eci, eri);
            }
            if (outSide) {
                middleString = "";
            } else {
                // autoSumVertical narrows sourceSR's start row to the first number and returns its
                // text. It returns the list of SUM cells instead when one sits right above the
                // target.
                middleString = autoSumVertical(sheet, sourceSR, sr);
            }

        } else if (sr.getHeight() != 1) {
            // For a block, tempSR probes first the last column and then the last row with isValue.
            // The two flags choose which multi method runs.
            SelectedRange tempSR = new SelectedRange(sheet);
            SelectedRange tempCurrentSr = sr.getClone();
            tempSR.setRange(eci, sri, eci, eri);
            if (tempSR.isValue(tempSR)) {
                endColumn = true;
            }
            tempSR.setRange(sci, eri, eci, eri);
            if (tempSR.isValue(tempSR)) {
                endRow = true;
            }

            // Values only in the last row give a formula at the end of each row. Neither gives
            // sums per column and per row. Values only in the last column give a formula in the
            // last row of each column. Both make the whole block data, and each column gets its
            // sum in the row below.
            if (endColumn == false && endRow == true) {
                multiHorizontal(sheet, sourceSR, tempCurrentSr, tempSR);
            } else if (endColumn == false && endRow == false) {
                multiVH(sheet, sourceSR, tempCurrentSr, tempSR);
            } else if (endColumn == true && endRow == false) {
                multiVertical(sheet, sourceSR, tempCurrentSr, tempSR);
            } else if (endColumn == true && endRow == true) {
                multiVerticalAllValue(sheet, sourceSR, tempCurrentSr, tempSR);
            }
            // The multi methods leave tempSR at the last target they wrote, or at the last row
            // probed above if none was written. The new selection runs from the block's start to
            // the end of that cell.
            sheet.currentSelection.removeAll();
            Selection selection = new Selection(sheet, new SelectedRange(sheet, sr.getStartColumnIndex(), sr.getStartRowIndex(), tempSR.getEndColumnIndex(), tempSR.getEndRowIndex()));
            sheet.setCurrentSelection(selection);
            return;
        } else {
            // Single-row mirror of the column case. A filled last cell that is not a SUM puts the
            // target one column to the right, and an end column above 255 moves it to the start
            // cell with an empty reference.
            if (cell != null && cell.getValueType() != ValueType.NULL) {
                if (!cell.isExpression() || !cell.getExpression().getFunctionName().equalsIgnoreCase("sum")) {
                    sourceSR.setRange(sci, sri, eci, eri);
                    if (sr.getEndColumnIndex() > 255) {
                        outSide = true;
                        sr.setRange(sci, sri, sci, sri);
                    } else {
                        sr.setRange(eci + 1, sri, eci + 1, eri);
                    }
                }
            } else {
                // An empty last cell becomes the target, and the columns before it are the source.
                sourceSR.setRange(sci, sri, eci - 1, eri);
                sr.setRange(eci, eri, eci, eri);
            }
            if (outSide) {
                middleString = "";
            } else {
                middleString = autoSumHorizontal(sheet, sourceSR, sr);
            }
        }
        // When the last cell already held a SUM, sr stays the original range, so nothing is
        // written unless that range is one cell.
        if (sr.isOneCell()) {
            firstString = firstString + middleString + ")";
            setEditing(sheet, sr, firstString);
            sheet.currentSelection.removeAll();
            // The selection is widened from the source start to the target, so it covers both the
            // numbers and their new total.
            Selection selection = new Selection(sheet, new SelectedRange(sheet, sourceSR.getStartColumnIndex(), sourceSR.getStartRowIndex(), sr.getEndColumnIndex(), sr.getEndRowIndex()));
            sheet.setCurrentSelection(selection);
        }
    }

    /**
     * The column and end row come from the sheet's current cell, not from sr. Rows 1 up to the
     * row above it are scanned, and only sr's start row is changed. The result is sr as text, or
     * the list of SUM cells when a SUM sits directly above the target.
     */
    public static String autoSumVertical(Sheet sheet, SelectedRange sr) {

        Cell cell = null;
        AutoSumRange as = null;
        AutoSumRanges asList = new AutoSumRanges();
        // count is the length of the current run of numeric cells and is reset by a filled
        // non-number cell. num counts every numeric cell seen. Null cells leave both unchanged.
        byte count = 0;
        byte num = 0;
        boolean endCellAutoSum = false;

        int ci = sheet.columns.currentIndex;
        int ri = sheet.rows.currentIndex;

        // Example: numbers in rows 1, 3 and 4, text in row 2, target row 5. Row 1 starts a run at
        // row 1, the text resets count, row 3 starts a new run and moves the start to 3, and row 4
        // extends it. The result is rows 3 to 4.
        for (int r = 1; r < ri; r++) {
            cell = sheet.getCell(ci, r);
            if (cell != null) {
                if (cell.getValueType() == ValueType.NUMBER || cell.getValueType() == ValueType.ARRAY) {
                    count++;
                    num++;
                    // A SUM cell is checked argument by argument. A range argument covering only
                    // its own row only sets the start when this is the first number. Any other
                    // range argument records the cell in asList and moves the start.
                    if (isSum(cell)) {
                        for (int a = 0; a < cell.expression.arguments.getSize(); a++) {
                            Argument argument = cell.expression.arguments.getArgument(a);
                            if (argument.getValue().getValueType() == ValueType.RANGEREFERENCE) {
                                if (argument.getValue().getSelectedRange().getStartRowIndex() == r && argument.getValue().getSelectedRange().getEndRowIndex() == r) {
                                    if (num == 1) {
                                        sr.setStartRowIndex(r);
                                    }
                                } else {
                                    as = new AutoSumRange(ci, r);
                                    asList.addAutoSum(as);

                                    // When the SUM sits directly above the target, endCellAutoSum
                                    // makes the method return the list of recorded SUM cells
                                    // instead of the range.
                                    if (ri == r + 1) {
                                        sr.setStartRowIndex(r);
                                        endCellAutoSum = true;
                                    } else {
                                        Cell tempCell = sheet.getCell(ci, r + 1);
                                        // A filled cell just below the SUM makes the range begin
                                        // there, leaving the SUM cell out. Otherwise the range
                                        // begins on the SUM cell.
                                        if (tempCell != null && tempCell.getValue().getValueType() != ValueType.NULL) {
                                            sr.setStartRowIndex(r + 1);
                                        } else {
                                            sr.setStartRowIndex(r);
                                        }
                                    }
                                }
                            } else if (argument.getValue().getValueType() == ValueType.NUMBER || argument.getValue().getValueType() == ValueType.NULL) {
                                // A number or null argument counts only when
                                // getAutoSumReference(true, ...) reports true for the expression.
                                // The start then moves past the SUM cell, unless that cell is
                                // directly above the target.
                                References references = new References();
                                if (cell.expression.getAutoSumReference(true, references)) {
                                    as = new AutoSumRange(ci, r);
                                    asList.addAutoSum(as);
                                    if (ri == r + 1) {
                                        sr.setStartRowIndex(r);
                                        endCellAutoSum = true;
                                    } else {
                                        sr.setStartRowIndex(r + 1);
                                    }
                                }
                            }
                        }
                    } else {
                        // Only the first number of a run moves the start, so the range begins
                        // where the latest run of numbers begins.
                        if (count == 1) {
                            sr.setStartRowIndex(r);
                        }
                    }
                } else {
                    count = 0;
                }
            }
        }

        // The returned text is what the callers place between "=SUM(" and ")", or what
        // autoSumNullCell parses back into a Selection.
        if (endCellAutoSum) {
            return asList.toString();
        } else {
            return sr.toString();
        }
    }

    public static String autoSumVertical(Sheet sheet, SelectedRange sourceSR, SelectedRange targetSR) {

        Cell cell = null;
        AutoSumRange as = null;
        AutoSumRanges asList = new AutoSumRanges();
        byte count = 0;
        boolean endCellAutoSum = false;
        boolean firstNumber = false;

        // The column and the end of the scan come from targetSR, and the scan starts at sourceSR's
        // start row. Only sourceSR's start row is changed.
        int ci = targetSR.getStartColumnIndex();
        int ri = targetSR.getStartRowIndex();

        // Example: source rows 1 to 3 with row 1 empty and numbers in rows 2 and 3, target row 4.
        // Row 2 sets the start, so the text covers rows 2 to 3.
        for (int r = sourceSR.getStartRowIndex(); r < ri; r++) {
            cell = sheet.getCell(ci, r);
            if (cell != null) {
                if (cell.getValueType() == ValueType.NUMBER || cell.getValueType() == ValueType.ARRAY) {
                    count++;
                    // The first number found fixes the start row and skips the SUM check for that
                    // cell. Unlike the two-argument form, count is never reset, so gaps do not
                    // move the start.
                    if (count == 1) {
                        sourceSR.setStartRowIndex(r);
                        continue;
                    } else if (isSum(cell)) {

                        for (int a = 0; a < cell.expression.arguments.getSize(); a++) {

                            Argument argument = cell.expression.arguments.getArgument(a);
                            if (argument.getValue().getValueType() == ValueType.RANGEREFERENCE) {

                                if (argument.getValue().getSelectedRange().getStartRowIndex() == r && argument.getValue().getSelectedRange().getEndRowIndex() == r) {

                                    if (count == 1) {
                                        sourceSR.setStartRowIndex(r);
                                    }
                                } else {
                                    as = new AutoSumRange(ci, r);
                                    asList.addAutoSum(as);

                                    if (ri == r + 1) {
                                        sourceSR.setStartRowIndex(r);
                                        endCellAutoSum = true;
                                    } else {
                                        Cell tempCell = sheet.getCell(ci, r + 1);
                                        if (tempCell != null && tempCell.getValue().getValueType() != ValueType.NULL) {
                                            sourceSR.setStartRowIndex(r + 1);
                                        } else {
                                            sourceSR.setStartRowIndex(r);
                                        }
                                    }
                                }
                            }

                        }
                    } else {
                        if (count == 1) {
                            sourceSR.setStartRowIndex(r);
                        }
                    }
                }
            }
        }

        if (endCellAutoSum) {
            return asList.toString();
        } else {
            return sourceSR.toString();
        }
    }

    public static String autoSumHorizontal(Sheet sheet, SelectedRange sr) {
        Cell cell = null;
        AutoSumRange as = null;
        AutoSumRanges asList = new AutoSumRanges();
        byte count = 0;
        byte num = 0;
        boolean endCellAutoSum = false;

        // Row-wise twin of the two-argument autoSumVertical. The row and end column come from the
        // sheet's current cell, columns 1 up to the one left of it are scanned, and only sr's
        // start column changes.
        int ci = sheet.columns.currentIndex;
        int ri = sheet.rows.currentIndex;

        for (int c = 1; c < ci; c++) {
            cell = sheet.getCell(c, ri);
            if (cell != null) {
                if (cell.getValueType() == ValueType.NUMBER || cell.getValueType() == ValueType.ARRAY) {
                    count++;
                    num++;
                    if (isSum(cell)) {
                        for (int a = 0; a < cell.expression.arguments.getSize(); a++) {
                            Argument argument = cell.expression.arguments.getArgument(a);
                            if (argument.getValue().getValueType() == ValueType.RANGEREFERENCE) {
                                // A range argument confined to column c is ignored. Any other
                                // range argument records the SUM cell and moves the start as in
                                // the vertical scan.
                                if (argument.getValue().getSelectedRange().getStartColumnIndex() == c && argument.getValue().getSelectedRange().getEndColumnIndex() == c) {

                                } else {
                                    as = new AutoSumRange(c, ri);
                                    asList.addAutoSum(as);

                                    if (ci == c + 1) {
                                        sr.setStartColumnIndex(c);
                                        endCellAutoSum = true;
                                    } else {
                                        Cell tempCell = sheet.getCell(c + 1, ri);
                                        if (tempCell != null && tempCell.getValue().getValueType() != ValueType.NULL) {
                                            sr.setStartColumnIndex(c + 1);
                                        } else {
                                            sr.setStartColumnIndex(c);
                                        }
                                    }
                                }
                            } else if (argument.getValue().getValueType() == ValueType.NUMBER || argument.getValue().getValueType() == ValueType.NULL) {
                                References references = new References();
                                if (cell.expression.getAutoSumReference(true, references)) {
                                    as = new AutoSumRange(c, ri);
                                    asList.addAutoSum(as);

                                    // For a number or null argument the start goes to the SUM cell
                                    // itself in both cases. Only endCellAutoSum depends on whether
                                    // that cell is right next to the target.
                                    if (ci == c + 1) {
                                        sr.setStartColumnIndex(c);
                                        endCellAutoSum = true;
                                    } else {
                                        sr.setStartColumnIndex(c);
                                    }
                                }
                            }
                        }
                    } else {
                        if (count == 1) {
                            sr.setStartColumnIndex(c);
                        }
                    }
                } else {
                    count = 0;
                }
            }
        }

        if (endCellAutoSum) {
            return asList.toString();
        } else {
            return sr.toString();
        }
    }

    public static String autoSumHorizontal(Sheet sheet, SelectedRange sourceSR, SelectedRange targetSR) {
        Cell cell = null;
        AutoSumRange as = null;
        AutoSumRanges asList = new AutoSumRanges();
        byte count = 0;
        boolean endCellAutoSum = false;
        boolean firstNumber = false;

        // Row-wise twin of the three-argument autoSumVertical: the first number fixes sourceSR's
        // start column, and count is never reset.
        int ci = targetSR.getStartColumnIndex();
        int ri = targetSR.getStartRowIndex();

        for (int c = sourceSR.getStartColumnIndex(); c < ci; c++) {
            cell = sheet.getCell(c, ri);
            if (cell != null) {
                if (cell.getValueType() == ValueType.NUMBER || cell.getValueType() == ValueType.ARRAY) {
                    count++;
                    firstNumber = true;
                    if (count == 1) {
                        sourceSR.setStartColumnIndex(c);
                        continue;
                    } else if (isSum(cell)) {
                        for (int a = 0; a < cell.expression.arguments.getSize(); a++) {
                            Argument argument = cell.expression.arguments.getArgument(a);
                            if (argument.getValue().getValueType() == ValueType.RANGEREFERENCE) {
                                // The test is true when the range argument is anything other than
                                // exactly column c. Such a SUM cell is recorded and moves the
                                // start.
                                if (argument.getValue().getSelectedRange().getStartColumnIndex() != c || argument.getValue().getSelectedRange().getEndColumnIndex() != c) {
                                    as = new AutoSumRange(c, ri);
                                    asList.addAutoSum(as);
                                    if (ci == c + 1) {
                                        sourceSR.setStartColumnIndex(c);
                                        endCellAutoSum = true;
                                    } else {
                                        Cell tempCell = sheet.getCell(c + 1, ri);
                                        if (tempCell != null && tempCell.getValue().getValueType() != ValueType.NULL) {
                                            sourceSR.setStartColumnIndex(c + 1);
                                        } else {
                                            sourceSR.setStartColumnIndex(c);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (count == 1) {
                            sourceSR.setStartColumnIndex(c);
                        }
                    }
                }
            }
        }

        if (endCellAutoSum) {
            return asList.toString();
        } else {
            return sourceSR.toString();
        }
    }

    /**
     * Used when neither neighbour of the target is a number. It scans the whole column above the
     * sheet's current cell and, only if that column holds no number at all, the row to its left.
     * It returns an empty string when neither scan finds a number.
     */
    public static String autoSumVH(Sheet sheet, SelectedRange sr) {
        Cell cell = null;
        AutoSumRange as = null;
        AutoSumRanges asList = new AutoSumRanges();
        byte count = 0;
        byte num = 0;
        boolean isNumber = false;
        boolean endCellAutoSum = false;

        int ci = sheet.columns.currentIndex;
        int ri = sheet.rows.currentIndex;

        // look for numbers above the current cell first
        for (int r = 1; r < ri; r++) {
            cell = sheet.getCell(ci, r);
            // Here a null cell resets the run, unlike in the other scanners, so any gap starts a
            // new run at the next number.
            if (cell == null) {
                count = 0;
                continue;
            } else if (cell.getValueType() == ValueType.NUMBER || cell.getValueType() == ValueType.ARRAY) {
                count++;
                num++;
                isNumber = true;
                if (isSum(cell)) {
                    for (int a = 0; a < cell.expression.arguments.getSize(); a++) {
                        Argument argument = cell.expression.arguments.getArgument(a);
                        // When the first number of the column is itself a SUM, every argument just
                        // sets the start to it, and its arguments are not checked.
                        if (num == 1) {
                            sr.setStartRowIndex(r);
                        } else if (argument.getValue().getValueType() == ValueType.RANGEREFERENCE) {
                            if (argument.getValue().getSelectedRange().getStartRowIndex() == r && argument.getValue().getSelectedRange().getEndRowIndex() == r) {

                            } else {
                                as = new AutoSumRange(ci, r);
                                asList.addAutoSum(as);
                                if (ri == r + 1) {
                                    sr.setStartRowIndex(r);
                                    endCellAutoSum = true;
                                } else {
                                    Cell tempCell = sheet.getCell(ci, r + 1);
                                    if (tempCell != null && tempCell.getValue().getValueType() != ValueType.NULL) {
                                        sr.setStartRowIndex(r + 1);
                                    } else {
                                        sr.setStartRowIndex(r);
                                    }
                                }
                            }
                        } else if (argument.getValue().getValueType() == ValueType.NUMBER || argument.getValue().getValueType() == ValueType.NULL) {
                            References references = new References();
                            if (cell.expression.getAutoSumReference(true, references)) {
                                as = new AutoSumRange(ci, r);
                                asList.addAutoSum(as);
                                if (ri == r + 1) {
                                    sr.setStartRowIndex(r);
                                    endCellAutoSum = true;
                                } else {
                                    Cell tempCell = sheet.getCell(ci, r + 1);
                                    if (tempCell != null && tempCell.getValue().getValueType() != ValueType.NULL) {
                                        sr.setStartRowIndex(r + 1);
                                    } else {
                                        sr.setStartRowIndex(r);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (count == 1) {
                        sr.setStartRowIndex(r);
                    }
                }
            } else {
                count = 0;
            }
        }

        // nothing above, so fall back to the cells on the left
        if (isNumber == false) {
            // isNumber still being false means num is 0 as well, so num == 1 below again marks the
            // first number of the row. sr is rebuilt as columns 1 up to the one left of the
            // current cell.
            sr.setRange(1, ri, ci - 1, ri);
            for (int c = 1; c < ci; c++) {
                cell = sheet.getCell(c, ri);
                if (cell == null) {
                    count = 0;
                    continue;
                } else if (cell.getValueType() == ValueType.NUMBER || cell.getValueType() == ValueType.ARRAY) {
                    count++;
                    num++;
                    isNumber = true;

                    if (isSum(cell)) {
                        for (int a = 0; a < cell.expression.arguments.getSize(); a++) {
                            Argument argument = cell.expression.arguments.getArgument(a);
                            if (num == 1) {
                                sr.setStartColumnIndex(c);
                            } else if (argument.getValue().getValueType() == ValueType.RANGEREFERENCE) {
                                // Here a range argument is ignored when it starts or ends at
                                // column c. Otherwise the cell is recorded and the start moves as
                                // in the vertical part.
                                if (argument.getValue().getSelectedRange().getStartColumnIndex() == c || argument.getValue().getSelectedRange().getEndColumnIndex() == c) {

                                } else {
                                    as = new AutoSumRange(c, ri);
                                    asList.addAutoSum(as);
                                    if (ci == c + 1) {
                                        sr.setStartColumnIndex(c);
                                        endCellAutoSum = true;
                                    } else {
                                        Cell tempCell = sheet.getCell(c + 1, ri);
                                        if (tempCell != null && tempCell.getValue().getValueType() != ValueType.NULL) {
                                            sr.setStartColumnIndex(c + 1);
                                        } else {
                                            sr.setStartColumnIndex(c);
                                        }
                                    }
                                }
                            } else if (argument.getValue().getValueType() == ValueType.NUMBER || argument.getValue().getValueType() == ValueType.NULL) {
                                References references = new References();
                                if (cell.expression.getAutoSumReference(true, references)) {
                                    as = new AutoSumRange(c, ri);
                                    asList.addAutoSum(as);

                                    if (ci == c + 1) {
                                        sr.setStartColumnIndex(c);
                                        endCellAutoSum = true;
                                    } else {
                                        Cell tempCell = sheet.getCell(c + 1, ri);
                                        if (tempCell != null && tempCell.getValue().getValueType() != ValueType.NULL) {
                                            sr.setStartColumnIndex(c + 1);
                                        } else {
                                            sr.setStartColumnIndex(c);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (count == 1) {
                            sr.setStartColumnIndex(c);
                        }

                    }
                } else {
                    count = 0;
                }
            }
        }

        // The empty string tells autoSumNullCell that nothing was found, and it then opens the
        // editor on SUM with one null argument.
        if (isNumber == false) {
            return "";
        } else {
            if (endCellAutoSum) {
                return asList.toString();
            } else {
                return sr.toString();
            }
        }
    }

    /**
     * For each row of the block, the cells before the last column form the source. If they pass
     * isValue, that row's cell in the last column gets "=SUM(...)". tempSR is left on the last
     * target written, and autoSumValueCell uses it for the new selection.
     */
    public static void multiHorizontal(Sheet sheet, SelectedRange sourceSR, SelectedRange tempCurrentSr, SelectedRange tempSR) {
        String firstString = "=SUM(";
        for (int r = tempCurrentSr.getStartRowIndex(); r <= tempCurrentSr.getEndRowIndex(); r++) {
            sourceSR.setRange(tempCurrentSr.getStartColumnIndex(), r, tempCurrentSr.getEndColumnIndex() - 1, r);
            if (sourceSR.isValue(sourceSR)) {
                tempSR.setRange(tempCurrentSr.getEndColumnIndex(), r, tempCurrentSr.getEndColumnIndex(), r);
                firstString = firstString + autoSumHorizontal(sheet, sourceSR, tempSR) + ")";
                setEditing(sheet, tempSR, firstString);
                // firstString is reset after each write so that every row starts its own formula.
                firstString = "=SUM(";
            }
        }
    }

    /**
     * Column-wise counterpart: for each column of the block, the rows before the last are the
     * source and the last row's cell is the target.
     */
    public static void multiVertical(Sheet sheet, SelectedRange sourceSR, SelectedRange tempCurrentSr, SelectedRange tempSR) {
        String firstString = "=SUM(";
        for (int c = tempCurrentSr.getStartColumnIndex(); c <= tempCurrentSr.getEndColumnIndex(); c++) {
            sourceSR.setRange(c, tempCurrentSr.getStartRowIndex(), c, tempCurrentSr.getEndRowIndex() - 1);
            if (sourceSR.isValue(sourceSR)) {
                tempSR.setRange(c, tempCurrentSr.getEndRowIndex(), c, tempCurrentSr.getEndRowIndex());
                firstString = firstString + autoSumVertical(sheet, sourceSR, tempSR) + ")";
                setEditing(sheet, tempSR, firstString);
                firstString = "=SUM(";
            }
        }
    }

    /**
     * For a block whose last row and last column both hold values. Each column that passes
     * isValue, taken whole, is summed into the cell one below the block.
     */
    public static void multiVerticalAllValue(Sheet sheet, SelectedRange sourceSR, SelectedRange tempCurrentSr, SelectedRange tempSR) {
        String firstString = "=SUM(";
        for (int c = tempCurrentSr.getStartColumnIndex(); c <= tempCurrentSr.getEndColumnIndex(); c++) {
            sourceSR.setRange(c, tempCurrentSr.getStartRowIndex(), c, tempCurrentSr.getEndRowIndex());
            if (sourceSR.isValue(sourceSR)) {
                // For an end row above 65535, "=SUM()" is written into the column's first cell
                // instead.
                if (tempCurrentSr.getEndRowIndex() > 65535) {
                    tempSR.setRange(c, tempCurrentSr.getStartRowIndex(), c, tempCurrentSr.getStartRowIndex());
                    firstString = "=SUM()";
                } else {
                    tempSR.setRange(c, tempCurrentSr.getEndRowIndex() + 1, c, tempCurrentSr.getEndRowIndex() + 1);
                    firstString = firstString + autoSumVertical(sheet, sourceSR, tempSR) + ")";
                }
                setEditing(sheet, tempSR, firstString);
                firstString = "=SUM(";
            }
        }
    }

    /**
     * Runs the column pass of multiVertical and then the row pass of multiHorizontal over the same
     * block. A cell hit by both passes keeps the row-wise formula, because it is written second.
     */
    public static void multiVH(Sheet sheet, SelectedRange sourceSR, SelectedRange tempCurrentSr, SelectedRange tempSR) {
        String firstString = "=SUM(";
        for (int c = tempCurrentSr.getStartColumnIndex(); c <= tempCurrentSr.getEndColumnIndex(); c++) {
            sourceSR.setRange(c, tempCurrentSr.getStartRowIndex(), c, tempCurrentSr.getEndRowIndex() - 1);
            if (sourceSR.isValue(sourceSR)) {
                tempSR.setRange(c, tempCurrentSr.getEndRowIndex(), c, tempCurrentSr.getEndRowIndex());
                firstString = firstString + autoSumVertical(sheet, sourceSR, tempSR) + ")";
                setEditing(sheet, tempSR, firstString);
                firstString = "=SUM(";
            }
        }
        for (int r = tempCurrentSr.getStartRowIndex(); r <= tempCurrentSr.getEndRowIndex(); r++) {
            sourceSR.setRange(tempCurrentSr.getStartColumnIndex(), r, tempCurrentSr.getEndColumnIndex() - 1, r);
            if (sourceSR.isValue(sourceSR)) {
                tempSR.setRange(tempCurrentSr.getEndColumnIndex(), r, tempCurrentSr.getEndColumnIndex(), r);
                firstString = firstString + autoSumHorizontal(sheet, sourceSR, tempSR) + ")";
                setEditing(sheet, tempSR, firstString);
                firstString = "=SUM(";
            }
        }
    }

    /**
     * Writes the text into the target's start cell through setCell and moves the sheet's current
     * cell there. After a multi pass, the current cell is the last one written.
     */
    public static void setEditing(Sheet sheet, SelectedRange tempSR, String string) {
        sheet.setCurrentColumnIndex(tempSR.getStartColumnIndex());
        sheet.setCurrentRowIndex(tempSR.getStartRowIndex());
        Cell cell = sheet.createCell(tempSR.getStartColumnIndex(), tempSR.getStartRowIndex());
        cell.setCell(string);
    }

    /**
     * True only for a plain SUM function cell. Array formulas and table cells are excluded even
     * when their function is SUM, and the name check ignores case.
     */
    public static boolean isSum(Cell cell) {
        if (Expression.isArrayFormula(cell)) {
            return false;
        } else if (Expression.isTable(cell)) {
            return false;
        } else if (cell.isExpression() && cell.getExpression().type == ExpressionType.FUNCTION && cell.getExpression().getFunctionName().equalsIgnoreCase("sum")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds SUM with one range-reference argument per range of the selection, in selection order.
     * With isExp false no arguments are added, and the result is an empty SUM.
     */
    public static Expression getExpression(Sheet sheet, Selection selection, boolean isExp) {
        SelectedRange sr;
        Expression exp;
        Expression autoSumExp;
        Arguments args = new Arguments();
        for (int i = 0; i < selection.size(); i++) {
            sr = selection.getSelectedRange(i);
            exp = new Expression(new RangeReference(sheet, sr.getStartIndex(true), sr.getStartIndex(false), sr.getEndIndex(true), sr.getEndIndex(false), true));
            if (isExp) {
                args.addArgument(new Argument(exp));
            }
        }
        autoSumExp = new Expression(ExpressionType.FUNCTION, "SUM", args);
        return autoSumExp;
    }

    /**
     * The string is not read: the result is always SUM with a single null argument, which
     * autoSumNullCell uses when no number was found.
     */
    public static Expression getExpression(Sheet sheet, String string) {
        Expression exp;
        Expression autoSumExp;
        Arguments args = new Arguments();
        exp = new Expression(ValueRegistry.getJNull());
        args.addArgument(new Argument(exp));
        autoSumExp = new Expression(ExpressionType.FUNCTION, "SUM", args);
        return autoSumExp;
    }
}
