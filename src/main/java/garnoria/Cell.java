/*
 * Holds one spreadsheet cell: its position, a plain value or a formula expression with its last
 * computed value, a display format, a single-quote flag and an optional comment. Formula text is
 * parsed, evaluated while collecting References, checked for a reference back to itself,
 * registered with applyAll, and then dependents are recalculated through the workbook dependences
 * between initBinarySerch and initClear. Methods that set a plain value first drop any expression
 * and its references, and most of them also recalculate dependents. A circular reference either
 * raises CircularReferenceException or, when the iterate option is on, re-evaluates until the
 * change falls within a limit. compareTo(Cell) orders by value type and value or by a user-defined
 * list, while compareTo(Object) orders by position.
 */
package garnoria;

import java_cup.runtime.Symbol;

import garnoria.process.DataProcessor;
import garnoria.process.FileProcessor;
import garnoria.process.FillProcess;
import garnoria.selection.SelectedRange;
import garnoria.stringparser.ScannedValue;
import garnoria.stringparser.StringParser;
import garnoria.twrapper.Comment;

//*******************************************************************
/**
 * セルです。
 */
public class Cell implements Comparable {
    public static final byte ALL = 0;
    public static final byte COMMENTS = 1;
    public static final byte FORMULAS = 2;
    public static final byte VALIDATION = 3;
    public static final byte VALUES = 4;
    public static final byte ALLEXCEPT = 5;
    public static final byte FORMATS = 6;
    public static final byte COLUMNWIDTHS = 7;
    public static final byte LINK = 8;
    //*******************************************************************
    /**
     * セルの位置としての、行と列
     */
    public CellPosition cellPosition;

    /**
     * When true, toString puts a single quote before the value; clearCell and setValue(Cell, true)
     * reset it to false.
     */
    public boolean isSingleQuoted;
    //*******************************************************************
    /**
     * セルの関数
     */
    public Expression expression;
    //*******************************************************************
    /**
     * セルが関数の場合、計算されたインスタンス
     */

    public Value value;

    /**
     * Null or empty is reported as "GENERAL" by getAutoFormat; clearCell stores "" here rather
     * than null.
     */
    public String autoFormat;
    /**
     * Collects the references met while the expression is evaluated; the set and calc methods
     * unregister it with removeAll before evaluating and register it with applyAll afterwards.
     */
    public References references;

    /**
     * Only clearCell writes this flag, resetting it to false; it is read through isInvalid().
     */
    public boolean isInvalid = false;

    public Comment comment;

    /**
     * Starts as an empty cell: JNull value and no expression.
     */
    public Cell(Sheet sheet, Column column, Row row) {
        cellPosition = new CellPosition(sheet, column, row);
        expression = null;
        value = ValueRegistry.getJNull();
        references = new References(this);
    }

    public Cell(CellPosition pos) {
        cellPosition = pos;
        expression = null;
        value = ValueRegistry.getJNull();
        references = new References(this);
    }

    public Cell(CellPosition pos, Value value) {
        cellPosition = pos;
        this.value = value;
        expression = null;
        this.value = value;
        references = new References(this);
    }

    public Cell(Sheet sheet, Column column, Row row, Value value) {
        cellPosition = new CellPosition(sheet, column, row);
        expression = null;
        this.value = value;
        references = new References(this);
    }

    /**
     * Unlike the other constructors this leaves value null until a calc method assigns it.
     */
    public Cell(Sheet sheet, Column column, Row row, Expression expression) {
        cellPosition = new CellPosition(sheet, column, row);
        this.expression = expression;
        references = new References(this);
    }

    /**
     * Missing columns and rows are created in the sheet, so building a cell by index can grow the
     * sheet's column and row lists.
     */
    public Cell(Sheet sheet, int columnIndex, int rowIndex) {
        Column column;
        if ((column = sheet.columns.getColumn(columnIndex)) == null) column = sheet.columns.createColumn(columnIndex);

        Row row;
        if ((row = sheet.rows.getRow(rowIndex)) == null) row = sheet.rows.createRow(rowIndex);

        cellPosition = new CellPosition(sheet, column, row);
        value = ValueRegistry.getJNull();
        expression = null;
        references = new References(this);
    }

    public Cell(Sheet sheet, int columnIndex, int rowIndex, Value value) {
        Column column;
        if ((column = sheet.columns.getColumn(columnIndex)) == null) column = sheet.columns.createColumn(columnIndex);

        Row row;
        if ((row = sheet.rows.getRow(rowIndex)) == null) row = sheet.rows.createRow(rowIndex);

        cellPosition = new CellPosition(sheet, column, row);
        this.value = value;
        expression = null;
        references = new References(this);
    }

    /**
     * Both null and "" map to "GENERAL", so callers never receive an empty format.
     */
    public String getAutoFormat() {
        if (autoFormat == null)
            return ("GENERAL");
        else if (autoFormat.length() == 0)
            return ("GENERAL");
        else
            return (autoFormat);
    }

    public void setAutoFormat(String format) {
        autoFormat = format;
    }

    /**
     * Clears the reference list and re-evaluates; any exception is swallowed and the previous
     * value stays. Only iterate(CellPosition) uses it.
     */
    private void calcExpression() {
        references.clear();
        try {
            value = expression.calc(cellPosition, true, references);
        } catch (Exception e) {
        }
    }

    /**
     * Unregisters the old references, re-evaluates through simpleCalc, then registers whatever
     * references that evaluation collected.
     */
    public void calc() {
        references.removeAll();
        simpleCalc();
        references.applyAll();
    }

    /**
     * Evaluation errors are swallowed, leaving the old value, and the references collected are not
     * registered here.
     */
    public void simpleCalc() {
        try {
            value = expression.calc(cellPosition, true, references);
        } catch (Exception e) {
        }
    }

    /**
     * With isCircularCheck set and a cycle found from this cell back to initCell, a disabled
     * iterate option removes the dependence, shows a message and throws. An enabled option
     * iterates the cell in the cycle toward this position and returns without evaluating this
     * cell. Otherwise evaluation passes null references, so nothing is collected.
     */
    public void calc(Cell initCell, boolean byReal, boolean isCircularCheck)
            throws CircularReferenceException, Exception {
        WorkBook wb = getSheet().workbook;
        if (isCircularCheck && wb.dependences.isCircularReference(this, initCell)) {
            if (!GarnoRiaOption.getIsIterate()) {
                wb.dependences.removeCellFromDependence(this, initCell);
                Message.show(Message.INDIRECT_CIRCULAR_REFERENCE);
                throw new CircularReferenceException("Indirect Circular Reference!");
            } else {
                Cell cell = wb.dependences.getCircularReference(this, initCell);
                cell.iterate(cellPosition);
                wb.dependences.removeCellFromDependence(this, initCell);
                return;
            }
        }
        value = expression.calc(cellPosition, byReal, null);
    }

    /**
     * The parameter shadows the field and names the target cell. Up to iterateNum - 1 rounds
     * re-evaluate this cell and then the target, stopping once the target's numeric change is at
     * most limitVariation, followed by one final evaluation of this cell. Example: iterateNum 100
     * and limit 0.001 give at most 99 rounds; a move from 5.0 to 5.0005 gives variation 0.0005 and
     * stops the loop.
     */
    private void iterate(CellPosition cellPosition) {
        int iterateNum = GarnoRiaOption.getIterateNum();
        double limitVariation = GarnoRiaOption.getlimitVariation();
        for (int i = 0; i < iterateNum - 1; i++) {
            Value tempValue1 = cellPosition.getCell().getValue();
            //まわりの計算
            calcExpression();
            //ターゲットの計算
            cellPosition.getCell().calc();
            Value tempValue2 = cellPosition.getCell().getValue();
            double variation = Math.abs(tempValue2.toNumber() - tempValue1.toNumber());
            if (variation <= limitVariation)
                break;
        }

        calcExpression();
    }

    /**
     * A result referring to this cell empties the reference list and throws before anything is
     * registered. Otherwise references are applied and dependents are recalculated starting from
     * this cell.
     */
    public void calc(boolean byReal) throws CircularReferenceException, Exception {
        references.removeAll();
        value = expression.calc(cellPosition, byReal, references);
        if (references.contains(this)) {
            references.removeAllElements();
            throw new CircularReferenceException("Direct Circular Reference");
        } else {
            references.applyAll();
        }
        try {
            getSheet().workbook.dependences.calcCells(this, this, byReal, true);
        } catch (CircularReferenceException e) {
            throw e;
        }
    }

    /**
     * The computed value is discarded; only the references gathered for the given position are
     * collected and registered.
     */
    public void simpleCalc(CellPosition cellPosition, boolean byReal) throws Exception {
        expression.calc(cellPosition, byReal, references);
        references.applyAll();
    }

    /**
     * In load mode an array formula that is a table is handed to recalcTable. For other array
     * formulas only the range's top-left cell is computed and then recorded on the range; other
     * cells of the range return before any references are registered. References go into td
     * through applyAllForLoad.
     */
    public void recalc(TempDependences td) throws Exception {
        if (Expression.isArrayFormula(this) && FileProcessor.isLoadMode) {
            if (Expression.isTable(this)) {
                recalcTable();
            } else {
                RangeReference range = (RangeReference) expression.value;
                if (cellPosition.equals(range.getStartColumnIndex(), range.getStartRowIndex()))
                    value = expression.calc(cellPosition, true, references);
                else
                    return;
                range.getSelectedRange().setArrayFormulaAfterLoad(this);
            }
        } else
            value = expression.calc(cellPosition, true, references);
        references.applyAllForLoad(td);
    }

    /**
     * Argument 0 supplies the row input and argument 1 the column input, with a NULL value meaning
     * none. type becomes 4 with both inputs, 1 without a row input and 2 without a column input.
     * With neither input the second check wins, so type is 2.
     */
    private void recalcTable() {
        CellReference rowInput = null, columnInput = null;
        Value temp = expression.arguments.getArgument(0).getExpression().value;
        if (temp.getValueType() != ValueType.NULL)
            rowInput = (CellReference) temp;
        else
            rowInput = null;

        temp = expression.arguments.getArgument(1).getExpression().value;
        if (temp.getValueType() != ValueType.NULL)
            columnInput = (CellReference) temp;
        else
            columnInput = null;

        byte type = 4;
        if (rowInput == null)
            type = 1;

        if (columnInput == null)
            type = 2;

        DataProcessor.exceTable(getSheet(), ((RangeReference) expression.value).getSelectedRange(), rowInput, columnInput, type);
    }


    /**
     * セルの数式を再計算する。
     * 読み込み中の配列数式は、範囲の先頭セルの場合のみ計算して範囲に展開する。
     * 計算終了後は、参照を依存関係に登録する。
     */
    public void recalc() throws Exception {
        if (Expression.isArrayFormula(this) && FileProcessor.isLoadMode) {
            RangeReference range = (RangeReference) expression.value;
            // Matches the start cell with isSameReal and spreads the result over the range with
            // finalArrayExtension. Non-start cells return before applyAll, so they register no
            // references.
            if (range.startCellReference.isSameReal(cellPosition)) {
                SelectedRange sr = range.getSelectedRange();
                value = expression.calc(cellPosition, true, references);
                OperatorReduce.finalArrayExtension(this, sr);
                sr.setArrayFormula(this);
            } else
                return;
        } else
            value = expression.calc(cellPosition, true, references);
        references.applyAll();
    }

    /**
     * フィルタ後にセルの数式を再計算する。
     * 配列数式は、範囲の先頭セルの場合のみ計算して範囲に展開する。
     * 計算終了後は、参照を依存関係に登録する。
     */
    public void recalcAfterFilter() throws Exception {
        // Unlike recalc(), non-start cells of an array range skip evaluation but still reach
        // applyAll.
        if (Expression.isArrayFormula(this) == false) {
            value = expression.calc(cellPosition, true, references);
        } else {
            RangeReference range = (RangeReference) expression.value;
            if (cellPosition.equals(range.getStartColumnIndex(), range.getStartRowIndex())) {
                SelectedRange sr = range.getSelectedRange();
                value = expression.calc(cellPosition, true, references);
                OperatorReduce.finalArrayExtension(this, sr);
                sr.setArrayFormula(this);
            }
        }
        references.applyAll();
    }

    public Value getValue() {
        return (value);
    }
    //*********************************************************************************
    /**
     * returns the value type
     */
    public byte getValueType() {
        return (value.getValueType());
    }
    //*********************************************************************************
    /**
     * returns the position of this cell
     */
    public CellPosition getPosition() {
        return (cellPosition);
    }
    //*********************************************************************************
    /**
     * returns the expression of this cell
     */
    public Expression getExpression() {
        return (expression);
    }


    /**
     * Mode 2 is the mode getClone(Sheet) also uses.
     */
    public Cell getClone() {
        return (getClone((byte) 2));
    }

    /**
     * The clone gets a fresh References list, so no references are shared; value and comment are
     * cloned, and the comment is pointed at this cell's indexes.
     */
    public Cell getClone(byte cloneMode) {

        Cell cloneCell = new Cell(cellPosition.getClone());
        cloneCell.isSingleQuoted = isSingleQuoted;
        if (autoFormat == null)
            cloneCell.autoFormat = null;
        else
            cloneCell.autoFormat = new String(autoFormat);
        cloneCell.value = value.getClone();
        if (isExpression())
            cloneCell.expression = expression.getClone(cellPosition.getSheet(), cloneMode);
        if (comment != null) {
            Comment comment = (Comment) this.comment.getClone();
            comment.setCellIndexes(getColumnIndex(), getRowIndex());
            cloneCell.setComment(comment);
        }

        return (cloneCell);
    }

    public Cell getClone(Sheet targetSheet) {
        // The clone keeps the same column and row indexes on targetSheet, and its expression is
        // cloned with mode 2, so only references without a sheet name follow targetSheet.
        Cell cell = new Cell(new CellPosition(targetSheet, getColumnIndex(), getRowIndex()));
        cell.isSingleQuoted = isSingleQuoted;
        if (autoFormat == null)
            cell.autoFormat = null;
        else
            cell.autoFormat = new String(autoFormat);
        cell.value = value.getClone();
        if (isExpression())
            cell.expression = expression.getClone(targetSheet, (byte) 2);
        if (comment != null) {
            Comment comment = (Comment) this.comment.getClone();
            comment.setCellIndexes(getColumnIndex(), getRowIndex());
            cell.setComment(comment);
        }

        return (cell);
    }
    //*********************************************************************************
    /**
     * returns the sheet to which this cell belongs
     */
    public Sheet getSheet() {
        return (cellPosition.getSheet());
    }
    //*********************************************************************************
    /**
     * このセルだけを含むレンジを返す
     */
    public SelectedRange getSelectedRange() {
        return (new SelectedRange(getSheet(), getColumnIndex(), getRowIndex(), getColumnIndex(), getRowIndex()));
    }

    /**
     * Sheets are compared by identity, and columns and rows by their pos fields.
     */
    public boolean isSameReal(Cell cell) {
        if (getSheet() == cell.getSheet() &&
                cellPosition.column.pos == cell.cellPosition.column.pos &&
                cellPosition.row.pos == cell.cellPosition.row.pos)
            return (true);

        return (false);
    }

    //*******************************************************************
    /**
     * Returns whether this cell is marked as invalid.
     */
    public boolean isInvalid() {
        return (isInvalid);
    }

    //*******************************************************************
    /**
     * セルが数式を持つか調べます。
     *
     * @return true :数式を持つ false:数式をもたない
     */
    public boolean isExpression() {
        if (expression == null) return (false);
        return (true);
    }
    //*******************************************************************
    /**
     * セルの関数を設定します。
     *
     * @param expression セルに追加する数式
     */
    public void setExpression(Expression expression, boolean byReal)
            throws CircularReferenceException, Exception {
        // The expression is stored before evaluation, so it stays set even when a direct circular
        // reference is thrown. If calcCells throws, initClear is skipped.
        this.expression = expression;
        references.removeAll();
        value = this.expression.calc(cellPosition, byReal, references);
        if (references.contains(this)) {
            references.removeAllElements();
            throw new CircularReferenceException("Direct Circular Reference");
        } else {
            references.applyAll();
        }

        WorkBook wb = GarnoRia.getWorkBook();
        wb.dependences.initBinarySerch();
        try {
            wb.dependences.calcCells(this, this, byReal, true);
        } catch (CircularReferenceException e) {
            throw e;
        }
        wb.dependences.initClear();
    }

    /**
     * Parses the text at this position; an array formula wraps the result in ARRAYFORMULA, taking
     * its range from the current sheet's current selection. A parse failure shows a message and
     * rethrows with the cell unchanged, and table expressions are rejected the same way.
     */
    public void setExpression(String enteredText, boolean isArrayFormula)
            throws Exception, CircularReferenceException {
        Symbol symbol;
        Expression tempExp;
        WorkBook wb = GarnoRia.getWorkBook();
        parser parserObj = new parser(new Yylex(wb, cellPosition, enteredText), cellPosition);

        try {
            symbol = parserObj.parse();
            if (isArrayFormula) {
                tempExp = new Expression(ExpressionType.ARRAYFORMULA, (Expression) symbol.value);
                tempExp.setArrayRange(
                        wb.currentSheet.getCurrentSelectedRange().getRangeReference(false)
                );
            } else
                tempExp = (Expression) symbol.value;
        } catch (Exception e) {
            Message.show(Message.CONTAIN_ERROR_IN_FORMULA);
            throw e;
        }
        if (Expression.isTable(tempExp)) {
            Message.show(Message.INVALID_FUNCTION);
            throw new Exception("#PARSER!");
        }

        // The previous expression is kept so that a failed evaluation restores it; the old
        // references are already unregistered at that point.
        Expression backExp = expression;
        expression = tempExp;
        references.removeAll();

        // A parsed SHEET error means the formula names an unknown sheet: the value becomes a REF
        // error and an exception is thrown while the new expression stays set.
        if (expression.value != null)
            if (expression.value.getValueType() == ValueType.ERROR)
                if (((JError) expression.value).getType() == JErrorType.SHEET) {
                    value = ValueRegistry.getJError(JErrorType.REF);
                    Message.show(Message.UNKNOWN_SHEET_NAME);
                    throw new Exception("Unknown sheet name.");
                }

        try {
            value = expression.calc(cellPosition, true, references);
        } catch (Exception e) {
            expression = backExp;
            throw e;
        }

        // With iteration off, a nonzero numeric result is reset to 0, the references are dropped
        // and a circular exception is thrown. With it on, iterate(ref) fails only for references
        // that are not cell references.
        Reference ref = references.getContainsReference(this);
        if (ref != null) {
            if (GarnoRiaOption.getIsIterate() == false) {
                if (getValueType() == ValueType.NUMBER && value.toNumber() != 0)
                    value = new JNumber(0);

                references.removeAllElements();
                Message.show(Message.CIRCULAR_REFERENCE);
                throw new CircularReferenceException("Direct Circular Reference");
            } else if (iterate(ref) == false) {
                references.removeAllElements();
                throw new CircularReferenceException("Direct Circular Reference");
            }
        }
        references.applyAll();
        // If a dependent closes a cycle, a nonzero numeric result is reset to 0 and the references
        // are unregistered before rethrowing.
        wb.dependences.initBinarySerch();
        try {
            wb.dependences.calcCells(this, this, true, true);
        } catch (CircularReferenceException e) {
            if (getValueType() == ValueType.NUMBER && value.toNumber() != 0)
                value = new JNumber(0);
            references.removeAll();
            throw e;
        }
        wb.dependences.initClear();
    }

    /**
     * Returns false only for non-cell references. Each round re-evaluates this cell and compares
     * the referenced cell's earlier value with the new result, stopping once the difference is at
     * most limitVariation.
     */
    private boolean iterate(Reference ref) {
        if (ref.type != Reference.CELLREFERENCE)
            return false;
        int iterateNum = GarnoRiaOption.getIterateNum();
        double limitVariation = GarnoRiaOption.getlimitVariation();
        for (int i = 0; i < iterateNum - 1; i++) {
            Value tempValue = ref.getCellReference().getCell().getValue();
            references.clear();
            try {
                value = expression.calc(cellPosition, true, references);
            } catch (Exception e) {
            }
            double variation = Math.abs(tempValue.toNumber() - value.toNumber());
            if (variation <= limitVariation)
                break;
        }

        return (true);
    }

    public void setPosition(CellPosition cellPosition) {
        this.cellPosition = cellPosition;
    }

    /**
     * Turns a formula cell into a plain value before recalculating dependents. A non-NULL value
     * registers a vLinkParts part with true for this position.
     */
    public void setValue(Value value) {
        if (isExpression()) {
            references.removeAll();
            expression = null;
        }
        if (value.getValueType() != ValueType.NULL)
            cellPosition.getSheet().getCellPartsManager().vLinkParts.addPart
                    (getColumnIndex(), getRowIndex(), true);
        this.value = value;
        WorkBook wb = GarnoRia.getWorkBook();
        wb.dependences.initBinarySerch();
        try {
            // A cycle among dependents only shows a message; any other exception is reported and
            // the new value stays.
            wb.dependences.calcCells(this, this, true, true);
        } catch (CircularReferenceException e) {
            Message.show(Message.CIRCULAR_REFERENCE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        wb.dependences.initClear();
    }

    /**
     * With isFirst set, the cell's own evaluation is skipped and only dependents are recalculated.
     * A cycle shows a message; every other exception is swallowed.
     */
    public void calcDependence(boolean byReal, boolean isFirst) {
        try {
            if (isExpression() && !isFirst) {
                value = expression.calc(cellPosition, byReal, null);
            }
            GarnoRia.getWorkBook().dependences.calcCells(this, this, byReal, true);
        } catch (CircularReferenceException e) {
            Message.show(Message.CIRCULAR_REFERENCE);
        } catch (Exception e) {
        }
    }

    /**
     * Copies the value and quote flag only; unlike setValue, no dependent recalculation runs.
     */
    public void setValueCut(Cell sourceCell) {
        if (isExpression()) {
            references.removeAll();
            expression = null;
        }
        value = sourceCell.value.getClone();
        isSingleQuoted = sourceCell.isSingleQuoted;
    }

    /**
     * isSetCell forces the quote flag off instead of copying it from sourceCell.
     */
    public void setValue(Cell sourceCell, boolean isSetCell) {
        if (isExpression()) {
            references.removeAll();
            expression = null;
        }
        value = sourceCell.value.getClone();
        if (isSetCell)
            isSingleQuoted = false;
        else
            isSingleQuoted = sourceCell.isSingleQuoted;
        WorkBook wb = GarnoRia.getWorkBook();
        wb.dependences.initBinarySerch();
        try {
            wb.dependences.calcCells(this, this, true, true);
        } catch (CircularReferenceException e) {
            Message.show(Message.CIRCULAR_REFERENCE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        wb.dependences.initClear();
    }

    /**
     * The expression case re-evaluates the cell's current expression through calc(true) instead of
     * parsing the text. Any exception, of any kind, shows the circular-reference message, and the
     * scanned format is applied even after a failure.
     */
    public void setCellForCopy(String enteredText) {
        ScannedValue sv = StringParser.scan(enteredText);
        try {
            if (sv.getType() == ScannedValue.EXPRESSION)
                calc(true);
            else
                setValue(sv.getValue());
        } catch (Exception ex) {
            Message.show(Message.CIRCULAR_REFERENCE);
        }
        setAutoFormat(sv.getFormat());
    }

    /**
     * Formula text goes through setExpression and anything else through setValue; every failure
     * shows the circular-reference message, and the format is set afterwards in both cases.
     */
    public void setCell(String enteredText) {
        ScannedValue sv = StringParser.scan(enteredText);
        try {
            if (sv.getType() == ScannedValue.EXPRESSION)
                setExpression(sv.getExpressionText(), false);
            else
                setValue(sv.getValue());
        } catch (Exception ex) {
            Message.show(Message.CIRCULAR_REFERENCE);
        }
        setAutoFormat(sv.getFormat());
    }

    public void setColumn(Column column) {
        cellPosition.setColumn(column);
    }

    public void setRow(Row row) {
        cellPosition.setRow(row);
    }

    /**
     * Dependents are recalculated with the last calcCells flag false, and exceptions are ignored.
     * The cell is removed from trace lines whether or not isDependenceCalc is set.
     */
    public void clearCell(boolean isDependenceCalc) {
        if (isExpression()) {
            references.removeAll();
            expression = null;
        }
        autoFormat = "";
        isSingleQuoted = false;
        isInvalid = false;
        value = ValueRegistry.getJNull();
        if (isDependenceCalc) {
            GarnoRia.getWorkBook().dependences.initBinarySerch();
            try {
                GarnoRia.getWorkBook().dependences.calcCells(this, this, true, false);
            } catch (Exception e) {
            }
            GarnoRia.getWorkBook().dependences.initClear();
        }
        getSheet().traceLines.removeReferencedCellList(this);
    }

    /**
     * A formula cell yields "=" plus its expression text, while a plain value is prefixed with "'"
     * when isSingleQuoted is set.
     */
    public String toString() {
        String string, singleQuote = "";
        if (isExpression()) {
            string = new StringBuffer("=").append(expression.toString()).toString();
        } else {
            if (isSingleQuoted)
                singleQuote = "'";
            string = new StringBuffer(singleQuote).append(value.toString()).toString();
        }
        return (string);
    }

    public CellPosition getCellPosition() {
        return (cellPosition);
    }

    public Column getColumn() {
        return (cellPosition.getColumn());
    }

    public Row getRow() {
        return (cellPosition.getRow());
    }

    public int getColumnIndex() {
        return (cellPosition.getColumnIndex());
    }

    public int getRowIndex() {
        return (cellPosition.getRowIndex());
    }

    /**
     * Accepts null, as removeComment uses. Whenever the value is NULL, a vLinkParts part with
     * false is added, including when the comment is being removed.
     */
    public void setComment(Comment comment) {
        this.comment = comment;
        if (comment != null) {
            this.comment.setCellIndexes(getColumnIndex(), getRowIndex());
            this.comment.initComment(cellPosition.getSheet().getCommentArrowPoint(getColumnIndex(), getRowIndex()));
        }
        if (value.getValueType() == ValueType.NULL)
            cellPosition.getSheet().getCellPartsManager().vLinkParts.addPart
                    (getColumnIndex(), getRowIndex(), false);
    }

    public Comment getComment() {
        return (comment);
    }

    public boolean isComment() {
        if (comment == null)
            return (false);
        else
            return (true);
    }

    /**
     * value must be an Array. The offset of tPos is measured from the array range's start when
     * useRS is set, otherwise from this cell. Example: a start at column 2, row 5 and tPos at
     * column 3, row 7 give getValue(1, 2).
     */
    public Value getArrayFormulaValue(CellPosition tPos, boolean useRS) throws Exception {
        int ci, ri;
        if (useRS) {
            RangeReference range = expression.getArrayRange();
            ci = range.getStartColumnIndex();
            ri = range.getStartRowIndex();
        } else {
            ci = getColumnIndex();
            ri = getRowIndex();
        }

        ci = tPos.getColumnIndex() - ci;
        ri = tPos.getRowIndex() - ri;

        return (((Array) value).getValue(ci, ri));
    }

    /**
     * Replaces the Array in value with this cell's own element, using this cell's offset from the
     * range start.
     */
    public void getArrayFormulaValue() {
        RangeReference range = expression.getArrayRange();
        int ci = getColumnIndex() - range.getStartColumnIndex();
        int ri = getRowIndex() - range.getStartRowIndex();

        value = ((Array) value).getValue(ci, ri);
    }

    /**
     * Differing types return keyType minus this type; for example, this type 0 against key type 2
     * returns 2. Equal types use the user-defined order when SortedCells provides one, otherwise
     * the standard comparison.
     */
    public int compareTo(Cell cell) {
        byte keyType = cell.getValueType();
        if (getValueType() != keyType) {
            return (keyType - getValueType());
        }

        Value keyValue = cell.getValue();
        ListCircularArray udo = SortedCells.userDefineOrder;
        if (udo == null)
            return (compareToStandard(keyType, keyValue));
        else
            return (compareToUDO(keyValue.toString(), udo));
    }

    /**
     * Case 0 compares as JNumber and case 1 as JDate, each reduced to -1, 0 or 1. Case 3 compares
     * JBoolean numbers, and case 2 compares text, ignoring case unless SortedCells.sortOrder[3] is
     * true. Any other type compares equal.
     */
    private int compareToStandard(byte keyType, Value keyValue) {
        double temp;
        switch (keyType) {
            case 0: {
                temp = ((JNumber) value).number - ((JNumber) keyValue).number;
                if (temp == 0)
                    return (0);
                else if (temp > 0)
                    return (1);
                else
                    return (-1);
            }
            case 1: {
                temp = ((JDate) value).getNumber() - ((JDate) keyValue).getNumber();
                if (temp == 0)
                    return (0);
                else if (temp > 0)
                    return (1);
                else
                    return (-1);
            }
            case 3:
                return (
                        ((JBoolean) value).getNumber() - ((JBoolean) keyValue).getNumber());

            case 2:
                if (SortedCells.sortOrder[3] == false)
                    return (value.toString().compareToIgnoreCase(keyValue.toString()));
                else
                    return (value.toString().compareTo(keyValue.toString()));
            default:
                return (0);
        }
    }

    /**
     * Values missing from the list get index -1 and sort after listed ones, and two missing values
     * compare equal. Example: indexes 3 and 1 return 2.
     */
    private int compareToUDO(String keyStr, ListCircularArray udo) {
        int thisOrder = udo.listIndexOf(value.toString());
        int keyOrder = udo.listIndexOf(keyStr);
        if (keyOrder == thisOrder)
            return (0);
        else if (thisOrder < 0)
            return (1);
        else if (keyOrder < 0)
            return (-1);
        return (thisOrder - keyOrder);
    }

    public CellReference getCellReference() {
        return (new CellReference(getSheet(), getColumnIndex(), getRowIndex()));
    }

    /**
     * The Comparable form orders cells by position only, unlike compareTo(Cell), which orders by
     * value.
     */
    public int compareTo(Object o) {
        return (cellPosition.compareTo(((Cell) o).cellPosition));
    }

    public void removeComment() {
        setComment(null);
    }

}
