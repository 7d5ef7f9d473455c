/*
 * Builds and evaluates one node of a spreadsheet formula tree. A byte type code decides which
 * fields a node uses: one or two child expressions for operators, a Value for literals and
 * references, a function name with Arguments, or a Name. calc dispatches on that code to a
 * per-operator method, which evaluates its children first and then combines the results through
 * OperatorReduce. It switches to element-wise array evaluation when the formula's cell holds an
 * array formula or an operand is an array. References resolve relative to a CellPosition and are
 * recorded into a caller-supplied References when it is non-null. The same type switch also drives
 * recursive walks that clone the tree onto another sheet, turn it back into formula text, collect
 * or count references, and shift or rename them, while makeExpression parses text into a tree.
 */
package garnoria;

import java_cup.runtime.Symbol;

import garnoria.function.Argument;
import garnoria.function.Arguments;
import garnoria.function.Functions;
import garnoria.referencerange.ReferenceRange2;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.selection.Selections;

/**
 * Expression是表达式树中的一个节点。在整个表达式树中，一个节点把计算传递给它的子节点。
 *
 */

public class Expression
    implements ExpressionType, CloneType {
  /**
   * Kind of node, one of the ExpressionType constants, or -1 after the no-argument constructor.
   * Every recursive method switches on it and reads only the fields that belong to that kind, so
   * changing it without also setting those fields leaves the node with null children. calcGte,
   * calcLte and calcNe briefly overwrite it while they evaluate.
   */
  public byte type;
  /**
   * Left operand of a binary operator, or the only operand of a unary operator, a parenthesis node
   * or an ARRAY_FORMULA node. A TABLE function call also keeps the expression it evaluates here.
   */
  public Expression expressionFirst;
  /**
   * Right operand, set only for binary operator and separator nodes.
   */
  public Expression expressionSecond;
  /**
   * For VALUE nodes, the literal or the cell or range reference. For ARRAY_FORMULA nodes, the
   * range the array covers, stored by setArrayRange.
   */
  public Value value;
  /**
   * Function name, used only by FUNCTION_EXPRESSION nodes. The checks against "TABLE" use equals,
   * so they match only that exact upper-case spelling.
   */
  public String functionName;
  public Arguments arguments;
  /**
   * Name used by NAME nodes. Clones and lookups keep a reference to the same Name object rather
   * than a copy, so every formula using it sees the same definition.
   */
  public Name name;

  public Expression() {
    type = -1;
  }

  /**
   * Creates a leaf that wraps a literal or reference. getValueClone uses it to rebuild leaves.
   */
  public Expression(Value v1) {
    type = VALUE;
    value = v1;
  }

  public Expression(byte type1, Value v1) {
    type = type1;
    value = v1;
  }

  public Expression(byte type1, Expression exp1) {
    type = type1;
    expressionFirst = exp1;
  }

  public Expression(byte type1, Expression exp1, Expression exp2) {
    type = type1;
    expressionFirst = exp1;
    expressionSecond = exp2;
  }

  public Expression(byte type1, String name1, Arguments arg1) {
    type = type1;
    functionName = name1;
    arguments = arg1;
  }

  public Expression(byte type1, Name name1) {
    type = type1;
    name = name1;
  }

  /**
   * Creates a fresh Name from the sheet and text on each call, without looking it up in any
   * workbook registry.
   */
  public Expression(byte type1, Sheet sheet1, String name1) {
    type = type1;
    name = new Name(sheet1, name1);
  }

  public Expression(byte type1, SelectedRange sr1) {
    //将选择出来的区域转化为一个表达式的值或一个Cell Ref 或 Range Ref
    type = type1;
    // A single-cell selection becomes a cell reference and anything larger becomes a range
    // reference. The type code is stamped explicitly on the result so that later getValueType
    // switches route it to the matching branch.
    if (sr1.isOneCell()) {
      value = sr1.getCellReference();
      value.setValueType( (byte) 6);
    }
    else {
      value = sr1.getRangeReference(false);
      value.setValueType( (byte) 7);
    }
  }

  // 通过名字反过来得到表达式
  public Expression(byte type1, String key, WorkBook wb) {
    type = type1;
    // When the key is not found, a placeholder Name is created and registered. A later lookup of
    // the same key in this workbook then finds that object instead of making another one.
    Name tempName = wb.names.getName(key);
    if (tempName == null) {
      name = new Name(key); //这个名字是个错误的,在公式中一个名字没有定义的话,就会被看做未知.
      wb.names.addName(name);

    }
    else {
      name = tempName;
    }

  }

  /**
   * Builds a range leaf from the range held by rr2. Both end references get type 0 and the start
   * inherits rr2's sheet-tag flag before they are wrapped in a new RangeReference.
   */
  public Expression(byte type1, ReferenceRange2 rr2) {
    type = type1;
    CellReference start1, end1;
    start1 = ( (RangeReference) rr2.getValue()).startCellReference;
    end1 = ( (RangeReference) rr2.getValue()).endCellReference;
    start1.type = end1.type = 0;
    start1.isSheetTag = rr2.isSheetTag();
    value = new RangeReference(start1, end1);
    value.setValueType( (byte) 7);
  }

  /**
   * The expression holds an array formula , and has an array reference .
   * Take the expression
   *   { = A1: M10}    for example ,
   * The expression will point to (CellReference)A1
   * and the (ArrayReference)value points the range A1:M10
   * @param value a ArrayReference
   */
  public void setArrayRange(Value value) {
    this.value = value;
  }

  /**
   * On an ARRAY_FORMULA node, returns the stored array range. On any other node, it expects
   * expressionFirst to be a VALUE node holding a RangeReference; the cast throws
   * ClassCastException otherwise.
   */
  public RangeReference getArrayRange() {
    if (type == ARRAY_FORMULA) {
      return (RangeReference) value;
    }
    return ( (RangeReference) expressionFirst.value);
  }

  /**
   * Evaluates as a top-level value rather than a function argument. In that mode multi-cell
   * ranges, sheet ranges and range operands produce error values instead of being passed through.
   */
  public Value calc(CellPosition cellPos, boolean isOffset, References refs) throws
      Exception {
    return calc(cellPos, isOffset, refs, false);
  }

  // This method determines what gets passed and to where to the different calc methods.

  public Value calc(CellPosition pos, boolean isOffset, References refs,
                    boolean isArgs) throws
      Exception {
    // Each case hands all four inputs through except FUNCTION_EXPRESSION, which drops isArgs, and
    // NAME, which drops isOffset because name bodies are always evaluated with offsets. A type
    // code with no case here evaluates to the JNull singleton.
    switch (type) {
      case EQUAL:
        return calcEqual(pos, isOffset, refs, isArgs);
      case GT:
        return calcGt(pos, isOffset, refs, isArgs);
      case LT:
        return calcLt(pos, isOffset, refs, isArgs);
      case GTE:
        return calcGte(pos, isOffset, refs, isArgs);
      case LTE:
        return calcLte(pos, isOffset, refs, isArgs);
      case NE:
        return calcNe(pos, isOffset, refs, isArgs);

      case ADDITION:
        return calcAdd(pos, isOffset, refs, isArgs);
      case SUBTRACTION:
        return calcSub(pos, isOffset, refs, isArgs);
      case MULTIPLICATION:
        return calcMult(pos, isOffset, refs, isArgs);
      case DIVISION:
        return calcDiv(pos, isOffset, refs, isArgs);
      case EXPONENT_EXPRESSION:
        return calcExp(pos, isOffset, refs, isArgs);
      case CONCATENATE_EXPRESSION:
        return calcConcat(pos, isOffset, refs, isArgs);
      case INTERSECT_EXPRESSION:
        return calcIntersect(pos, isOffset, refs, isArgs);
      case PLUS_EXPRESSION:
        return calcUnaryPlus(pos, isOffset, refs, isArgs);
      case UNARY_MINUS_EXPRESSION:
        return calcUnaryMinus(pos, isOffset, refs, isArgs);
      case PERCENTAGE_EXPRESSION:
        return calcPercent(pos, isOffset, refs, isArgs);

      case FUNCTION_EXPRESSION:
        return callFunction(pos, isOffset, refs);

      case NAME:
        return calcName(pos, refs, isArgs);
      case VALUE:
        return calcValue(pos, isOffset, refs, isArgs);

      case SEPERATOR_EXPRESSION:
        return calcSeperator(pos, isOffset, refs, isArgs);

      case LEFT_PARANTHESIS_EXPRESSION:
        return calcLP(pos, isOffset, refs, isArgs);
      case ARRAY_FORMULA:
        return calcArrayFormula(pos, isOffset, refs, isArgs);
    }
    return ValueRegistry.getJNull();
  }

  /**
   * Evaluates the wrapped formula unchanged. Array behaviour is not switched on here; the
   * operators detect it themselves by asking isArrayFormula whether the cell at pos is rooted in
   * an ARRAY_FORMULA node.
   */
  public Value calcArrayFormula(CellPosition pos, boolean isOffset, References refs,
                                boolean isArgs) throws
      Exception {
    return expressionFirst.calc(pos, isOffset, refs, isArgs);
  }

  /**
   * Parentheses only group terms when parsing, so evaluation passes straight through to the
   * enclosed expression.
   */
  public Value calcLP(CellPosition pos, boolean isOffset, References refs,
                      boolean isArgs) throws
      Exception {
    return expressionFirst.calc(pos, isOffset, refs, isArgs);
  }

  /**
   * 计算带有这个类型的表达式，返回正确的值类型，但这个方法不对表达式类型进行检查
   *
   * @param pos CellPosition：公式所在cell的定位
   * @param isOffset boolean：是否用偏移
   * @param refs References：将此公式全部引用和里面代入函数的cell的引用也填进此结构里
   * @param isArgs boolean：计算用的是否是参数
   * @return Value：计算后的结果Value
   * @throws Exception
   */
  public Value calcValue(CellPosition pos, boolean isOffset, References refs,
                         boolean isArgs) throws
      Exception {
    // References are resolved against the sheet. Array literals and plain scalars are shaped by
    // context, and anything else falls out of the switch to be returned as a fresh clone, so
    // callers cannot alter the literal held in the tree.
    switch (value.getValueType()) {
      case ValueType.CELLREFERENCE:
        return calcCellReference( (CellReference) value, pos, isOffset, refs,
                                 isArgs);
      case ValueType.RANGEREFERENCE:
        return calcRange( (RangeReference) value, pos, isOffset, refs, isArgs);
      case ValueType.ARRAY: {
        Cell tempCell = pos.getCell();
        // Inside an array-formula cell the break skips to the final clone, so the whole array
        // literal is kept.
        if (isArrayFormula(tempCell)) {
          break;
        }
        // A function argument receives the array object itself, not a clone, so the function can
        // see every element. A plain formula reads only the first element.
        if (isArgs) {
          return value;
        }
        else {
          return ( (Array) value).getFirstValue();
        }
      }
      default: {
        // 在数组公式中，单个值被包装成一个数组
        Cell tempCell = pos.getCell();
        if (isArrayFormula(tempCell)) {
          // Wraps a scalar in a one-row, one-element Array, so that operators in an array formula
          // can combine it element by element with real arrays.
          return new Array(new ArrayRow(value));
        }
        break;
      }
    }

    // Otherwise return a clone of the value
    return value.getClone();
  }

  /**
   * True when the cell holds an expression whose root node is ARRAY_FORMULA or a function named
   * exactly "TABLE". A null cell, a plain value, or any other root gives false, and nested TABLE
   * calls are not searched.
   */
  public static boolean isArrayFormula(Cell c1) {
    if (c1 == null) {
      return false;
    }
    if (c1.isExpression()) {
      byte type1 = c1.getExpression().type;
      if (type1 == Expression.ARRAY_FORMULA) {
        return true;
      }
      else if (type1 == FUNCTION_EXPRESSION) {
        if (c1.getExpression().functionName.equals("TABLE")) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Unlike isArrayFormula, this checks only for a TABLE function root, and it reads the expression
   * field directly rather than through getExpression.
   */
  public static boolean isTable(Cell c1) {
    if (c1 == null) {
      return false;
    }
    if (c1.isExpression()) {
      return isTable(c1.expression);
    }
    return false;
  }

  public static boolean isTable(Expression exp1) {
    byte type1 = exp1.type;
    if (type1 == FUNCTION_EXPRESSION) {
      if (exp1.functionName.equals("TABLE")) {
        return true;
      }
    }
    return false;
  }

  /**
   * Resolves the cell at pos first. An empty position that yields a null cell counts as not an
   * array formula.
   */
  public static boolean isArrayFormula(CellPosition pos) {
    Cell c = pos.getCell();
    return isArrayFormula(c);
  }

  /**
   * Removes all commas from the string, e.g. "3,245" becomes "3245".
   */
  public String removeComma(String s) {
    // Deleting a character shifts the rest left, so i is stepped back to examine the same index
    // again. For "1,,2": at i=1 the first comma is removed to give "1,2", i returns to 1, the
    // second comma is removed, and the result is "12".
    StringBuffer sb = new StringBuffer(s);
    for (int i = 0; i < sb.length(); i++) {
      if (sb.charAt(i) == ',') {
        sb.deleteCharAt(i);
        i--;
      }
    }
    return sb.toString();
  }

  /**
   * 本函数把cellReference其具体Cell的值转换至此类型
   *
   * @param cr CellReference：要计算的引用标识
   * @param pos CellPosition：公式所得cell的定位
   * @param isOffset boolean：是否采用偏移!
   * @param refs References：对函数中的引用进行填充,计算后的结果不填充进去
   * @param isArgs boolean：计算的是不是函数的参数
   * @return Value：计算后的结果Value
   * @throws Exception
   */
  public Value calcCellReference(CellReference cr, CellPosition pos, boolean
                                 isOffset, References refs, boolean isArgs) throws
      Exception {

    // Currently running a check on this reference, if it is invalid return an error.
    if (cr.isInvalid) {
      // Stores #REF in this node's value as well as returning it. The node no longer holds the
      // reference afterwards, and later calls go down calcValue's default branch.
      value = ValueRegistry.getJError( JErrorType.REF);
      return value;
    }
    // If the cell reference is sheet range, and can be followed by a comma (i.e. a1:a2,b1).
    if (cr.endSheet != null) {
      // 如果此结构不是用来做参数的，不允许使用sheet range
      if (!isArgs) {
        // A reference spanning several sheets is accepted only as a function argument, where it
        // becomes one array of the same cell taken from each sheet.
        return ValueRegistry.getJError( JErrorType.REF);
      }

      // Gathers that cell from startSheet through endSheet into a one-row Array of numbers.
      Value nValue = calcSheetRange(cr, pos, refs, isOffset);
      if (value.getValueType() == ValueType.ERROR) {
        value = nValue;
        return value;
      }
      else {
        return nValue;
      }
    }

    // With isOffset, the reference must pass check() before changeOffsetByReal re-anchors it at
    // pos's column and row. Without it, changeRealByOffset does the re-anchoring and reports
    // failure through a non-zero return code, which becomes #REF.
    if (isOffset) {
      if (cr.check() != 0) {
        value = ValueRegistry.getJError( JErrorType.REF);
        return value;
      }

      // This takes in the current position in the spreadsheet (the current place the focus is at) and sets the current position to an absolute position.
      cr.changeOffsetByReal(pos.getColumnIndex(), pos.getRowIndex());
    }
    else {
      // Convert the reference; a non-zero result is an error.
      if (cr.changeRealByOffset(pos.getColumnIndex(), pos.getRowIndex()) != 0) {
        value = ValueRegistry.getJError( JErrorType.REF);
        return value;
      }
    }

    Cell c = cr.getCell();
    // The reference is recorded before the cell is looked up, so a reference to an empty cell is
    // still listed as a dependency.
    if (refs != null) {
      // Add the reference to the collection of references in this expression.
      refs.addReference(cr);
    }
    // A missing cell gives the shared JNull singleton, while an existing cell hands back its
    // stored value object directly, without cloning it.
    if (c == null) {
      // If the referenced cell doesn't exist, return the JNull value singleton.
      return ValueRegistry.getJNull();
    }
    else {
      return c.value;
    }
  }

  /**
   * 从当前CellPosition中,得到与RangeRef中对应cellref最近的引用(垂直,或水平). 如果无,报错
   *
   * @param r RangeReference(值，add源)
   * @param pos CellPosition(公式所在的位置)
   * @param isOffset boolean(是否由偏移)
   * @param refs References(引用结构，被填充，函数中的参数会被填充)
   * @param isArgs boolean(计算的是否是参数)
   * @return Value(因为求得的是Array元素，所以是Value)
   * @throws Exception
   */
  public Value calcRange(RangeReference r, CellPosition pos, boolean isOffset,
                         References refs, boolean isArgs) throws Exception {
    //  如果是无效的
    if (r.isInvalid) {
      // An invalid range gives #REF, but a range whose ends lie on different sheets gives #VALUE.
      return ValueRegistry.getJError( JErrorType.REF);
    }
    //  如果不是同一个表
    if (!r.isSameSheet()) {
      return ValueRegistry.getJError( JErrorType.VALUE);
    }
    // If the cell reference is sheet range, and can be followed by a comma (i.e. a1:a2,b1).
    //  如果跨表
    if (r.startCellReference.endSheet != null) {
      //如果是不是参数
      if (!isArgs) {
        //不是参数,跨表就错了
        return ValueRegistry.getJError( JErrorType.REF);
      }
      // 得到多个表在同一个位置上的CELL组成的range,进入运算
      Value nValue = calcSheetRange(r, pos, refs, isOffset);
      //  错误,将val等于错误
      if (nValue.getValueType() == ValueType.ERROR) {
        value = nValue;
        return value;
      }
      else { //否则什么也不做，这就是目的，下面的函数将用这个参数计算结果
        return nValue;
      }
    }
    // 填充引用
    if (refs != null) {
      // The range is recorded before the mode checks below, so it stays a dependency even when
      // evaluation ends in an error.
      refs.addReference(r);
    }
    Cell c = null;
    // Width and height are measured before the offset re-anchoring below, and all later size tests
    // use these numbers.
    int sx = r.getWidth();
    int sy = r.getHeight();
    c = pos.getCell();

    // The expression editors are reached through the GarnoRia singleton, so evaluating a range
    // depends on the view being built.
    ExpressionEditors editors = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors;

    // if it is an Array Formula or F9 editor formula, use array
    if (editors.isF9Mode) {
      // While the editor is in F9 mode, the range is expanded into its full array of values,
      // whether or not it is an argument.
      return r.getArrayDimesion();
    }
    if (isArrayFormula(c)) {
      return r.getArrayDimesion();
    }
    // Reference like A1:A2 used for argument list(SUM(A1:A2)) or
    // function return value , that is an Array Formula.
    // in this case ,we should generate a temporary value of
    // the single value according the order and position in
    // the row ranged like 'A1:D1', or in the column ranged
    // like A1:A3 .

    // Now if it is not a arguement and it is a range then don't allow it.
    // For example, the user can't return or pass in an expression that is =A1:A5
    if (!isArgs && ( (sx > 1) && (sy > 1))) {
      // A top-level two-dimensional range such as A1:B2 has sx 2 and sy 2 and gives #VALUE. A
      // single row or column continues on to the intersection step below.
      return ValueRegistry.getJError( JErrorType.VALUE);
    }

    // 如果是偏移的，更改为区域的最终位置
    if (isOffset) {

      // When check() fails, changeRange(pos) gets one chance to adjust the range, and a false
      // result gives #REF.
      if (r.check() == 0) {
        r.changeOffsetByReal(pos.getColumnIndex(), pos.getRowIndex());
      }
      else {

        if (r.changeRange(pos) == false) {
          return ValueRegistry.getJError( JErrorType.REF);
        }
      }
    }
    else {
      if (r.changeRealByOffset(pos.getColumnIndex(), pos.getRowIndex()) != 0) {
        return ValueRegistry.getJError( JErrorType.REF);
      }

    }

    // Matches a top-level range with exactly one dimension equal to 1. For example A1:A3 has sx 1
    // and sy 3 and takes this branch, while A1:A1 (1 by 1) falls to the next test.
    if (! (isArgs) && ( (sx == 1) || (sy == 1)) && ( (sx != 1) || (sy != 1))) {
      //不是参数但是一行或一列的区域,取与公式位置相交的cell
      return r.getIntersectCell(pos, sx);
    }
    if ( (sx == 1) && (sy == 1)) {
      // If there is only one cell selected from the range requested, then there will be no intersecting.
      // Check for the cell and grab the selected one.
      c = r.startCellReference.getCell();
      // An empty single cell gives a new empty JNumber here, whereas calcCellReference gives JNull
      // for the same case.
      if (c == null) { //如果不存在则返回一个Number类型的空值
        return new JNumber();
      }
      else {
        return c.getValue();
      }
    }
    // A multi-cell range used as an argument is returned as the reference itself, so the function
    // can walk its cells.
    return r; //原范围,代入运算与函数参数
  }

  /**
   * Visits the workbook's sheets in index order. It starts adding once startSheet is reached,
   * keeps adding every later sheet, and stops after endSheet. Cells that are missing or hold JNull
   * are skipped, so across three sheets with one blank cell the row has two numbers. If endSheet
   * comes before startSheet in that order, the loop ends before activation and the Array is empty.
   */
  public Value calcSheetRange(CellReference cr, CellPosition pos,
                              References refs, boolean isOffset) throws Exception {
    ArrayRow arows = new ArrayRow();
    boolean isActivate = false;
    CellReference tempRef = null;

    if (isOffset) {
      if (cr.check() != 0) {

        return ValueRegistry.getJError( JErrorType.REF);
      }

      // This takes in the current position in the spreadsheet (the current place the focus is at) and sets the current position to an absolute position.
      cr.changeOffsetByReal(pos.getColumnIndex(), pos.getRowIndex());
    }
    else {
      // Convert the reference; a non-zero result is an error.
      if (cr.changeRealByOffset(pos.getColumnIndex(), pos.getRowIndex()) != 0) {
        return ValueRegistry.getJError( JErrorType.REF);
      }

    }

    // Loop through all the sheets.
    for (int i = 0; i < cr.startSheet.workbook.getSize(); i++) {
      Sheet tempSheet = cr.startSheet.workbook.getSheet(i);
      // If we are on the begin sheet, set isActivate to true and clone the reference onto this sheet.
      if (Sheet.isSameSheet(tempSheet, cr.startSheet)) {
        isActivate = true;
        tempRef = cr.getClone(tempSheet);
        Cell c = tempRef.getCell();
        if (c != null && !(c.value instanceof JNull)) {
          arows.addValue(c.value.toNumberValue());
        }
        // The first sheet records the original reference, while later sheets record their
        // per-sheet clones, so each sheet in the span becomes a dependency.
        if (refs != null) {
          refs.addReference(cr);
        }
      }
      // Sheets after the begin sheet are included as well.
      else if (isActivate) {
        tempRef = cr.getClone(tempSheet);
        Cell c = tempRef.getCell();
        if (c != null && !(c.value instanceof JNull)) {
          arows.addValue(c.value.toNumberValue());
        }
        // This is a 3D reference which means the active references need to be cloned and saved.
        if (refs != null) {
          refs.addReference(tempRef);
        }
      }
      // This must be the last sheet so end the loop.
      if (tempSheet.equals(cr.endSheet)) {

        break;
      }

    }

    return new Array(arows);

  }

  /**
   * Same sheet walk as the cell version, but each sheet contributes its whole rectangular block,
   * flattened in sheet order into one row. The result of addArrayRow is reassigned to arows each
   * time, and the stop test uses the start reference's endSheet.
   */
  public Value calcSheetRange(RangeReference rangeReference, CellPosition pos,
                              References refs, boolean isOffset) throws Exception {
    RangeReference rr = null;
    boolean isActivate = false;
    ArrayRow arows = new ArrayRow();

    if (isOffset) {
      if (rangeReference.check() != 0) {
        return ValueRegistry.getJError( JErrorType.REF);
      }

      // This takes in the current position in the spreadsheet (the current place the focus is at) and sets the current position to an absolute range.
      rangeReference.changeOffsetByReal(pos.getColumnIndex(), pos.getRowIndex());
    }
    else {
      // Convert the reference; a non-zero result is an error.
      if (rangeReference.changeRealByOffset(pos.getColumnIndex(), pos.getRowIndex()) !=
          0) {
        return ValueRegistry.getJError( JErrorType.REF);
      }
    }

    for (int i = 0; i < rangeReference.startCellReference.startSheet.workbook.
         getSize(); i++) {
      Sheet cs = rangeReference.startCellReference.startSheet.workbook.getSheet(i);
      // Check = if this is the first sheet.
      if (cs.equals(rangeReference.startCellReference.startSheet)) {
        isActivate = true;
        rr = rangeReference.get3DClone(cs);
        arows = arows.addArrayRow(rr.getArrayRow());
        if (refs != null) {
          refs.addReference(rangeReference);
        }
      }
      // Sheets after the first one are included as well.
      else if (isActivate) {
        rr = rangeReference.get3DClone(cs);
        arows = arows.addArrayRow(rr.getArrayRow());
        if (refs != null) {
          refs.addReference(rr);
        }
      }
      // We have reached the sheet on which this reference ends, stop and continue to processing.
      if (cs.equals(rangeReference.startCellReference.endSheet)) {
        break;
      }
    }
    return new Array(arows);
  }

  /**
   * Both operands are always evaluated, left before right, so references are recorded in source
   * order. As an argument inside an array formula, the pair is combined element by element; as an
   * argument elsewhere, a range operand gives #VALUE. Any array operand also switches to
   * element-wise evaluation. Otherwise OperatorReduce.addition combines two scalars. The other
   * binary operators below follow the same steps.
   */
  public Value calcAdd(CellPosition pos, boolean isOffset, References refs,
                       boolean isArgs) throws
      Exception {
    Value left = expressionFirst.calc(pos, isOffset, refs, isArgs);
    Value right = expressionSecond.calc(pos, isOffset, refs, isArgs);

    if (isArgs) {
      if (isArrayFormula(pos)) {
        return OperatorReduce.calcArrayFormula(left, right, type);
      }
      if (left.isRange() || right.isRange()) {
        return ValueRegistry.getJError( JErrorType.VALUE);
      }
    }
    if (left.isArray() || right.isArray()) {
      return OperatorReduce.calcArrayFormula(left, right, type);
    }
    return OperatorReduce.addition(left, right);
  }

  /**
   * Same steps as calcAdd, ending in OperatorReduce.subtraction.
   */
  public Value calcSub(CellPosition pos, boolean isOffset, References refs,
                       boolean isArgs) throws
      Exception {
    Value left = expressionFirst.calc(pos, isOffset, refs, isArgs);
    Value right = expressionSecond.calc(pos, isOffset, refs, isArgs);

    if (isArgs) {
      if (isArrayFormula(pos)) {
        return OperatorReduce.calcArrayFormula(left, right, type);
      }
      if (left.isRange() || right.isRange()) {
        return ValueRegistry.getJError( JErrorType.VALUE);
      }
    }
    if (left.isArray() || right.isArray()) {
      return OperatorReduce.calcArrayFormula(left, right, type);
    }
    return OperatorReduce.subtraction(left, right);
  }

  /**
   * Same steps as calcAdd, ending in OperatorReduce.multiplication.
   */
  public Value calcMult(CellPosition pos, boolean isOffset, References refs,
                        boolean isArgs) throws
      Exception {
    Value left = expressionFirst.calc(pos, isOffset, refs, isArgs);
    Value right = expressionSecond.calc(pos, isOffset, refs, isArgs);

    if (isArgs) {
      if (isArrayFormula(pos)) {
        return OperatorReduce.calcArrayFormula(left, right, type);
      }
      if (left.isRange() || right.isRange()) {
        return ValueRegistry.getJError( JErrorType.VALUE);
      }
    }
    if (left.isArray() || right.isArray()) {
      return OperatorReduce.calcArrayFormula(left, right, type);
    }
    return OperatorReduce.multiplication(left, right);

  }

  /**
   * Same steps as calcAdd, ending in OperatorReduce.division for scalar operands.
   */
  public Value calcDiv(CellPosition pos, boolean isOffset, References refs,
                       boolean isArgs) throws
      Exception {
    Value left = expressionFirst.calc(pos, isOffset, refs, isArgs);
    Value right = expressionSecond.calc(pos, isOffset, refs, isArgs);

    if (isArgs) {
      if (isArrayFormula(pos)) {
        return OperatorReduce.calcArrayFormula(left, right, type);
      }
      if (left.isRange() || right.isRange()) {
        return ValueRegistry.getJError( JErrorType.VALUE);
      }
    }
    if (left.isArray() || right.isArray()) {
      return OperatorReduce.calcArrayFormula(left, right, type);
    }
    return OperatorReduce.division(left, right);

  }

  /**
   * Same steps as calcAdd, ending in OperatorReduce.concatenate.
   */
  public Value calcConcat(CellPosition pos, boolean isOffset, References refs,
                          boolean isArgs) throws
      Exception {
    Value left = expressionFirst.calc(pos, isOffset, refs, isArgs);
    Value right = expressionSecond.calc(pos, isOffset, refs, isArgs);

    if (isArgs) {
      if (isArrayFormula(pos)) {
        return OperatorReduce.calcArrayFormula(left, right, type);
      }
      if (left.isRange() || right.isRange()) {
        return ValueRegistry.getJError( JErrorType.VALUE);
      }
    }
    if (left.isArray() || right.isArray()) {
      return OperatorReduce.calcArrayFormula(left, right, type);
    }
    return OperatorReduce.concatenate(left, right);
  }

  /**
   * Same steps as calcAdd, except that a range operand in argument position gives #NUM instead of
   * #VALUE.
   */
  public Value calcExp(CellPosition pos, boolean isOffset, References refs,
                       boolean isArgs) throws
      Exception {
    Value left = expressionFirst.calc(pos, isOffset, refs, isArgs);
    Value right = expressionSecond.calc(pos, isOffset, refs, isArgs);

    if (isArgs) {
      if (isArrayFormula(pos)) {
        return OperatorReduce.calcArrayFormula(left, right, type);
      }
      if (left.isRange() || right.isRange()) {
        return ValueRegistry.getJError( JErrorType.NUM);
      }
    }
    if (left.isArray() || right.isArray()) {
      return OperatorReduce.calcArrayFormula(left, right, type);
    }
    return OperatorReduce.exponent(left, right);
  }

  /**
   * Unary form of the calcAdd steps: one operand, using the single-operand overload of
   * calcArrayFormula.
   */
  public Value calcUnaryMinus(CellPosition pos, boolean isOffset,
                              References refs, boolean isArgs) throws
      Exception {
    Value value = expressionFirst.calc(pos, isOffset, refs, isArgs);

    if (isArgs) {
      if (isArrayFormula(pos)) {
        return OperatorReduce.calcArrayFormula(value, type);
      }
      if (value.isRange()) {
        return ValueRegistry.getJError( JErrorType.VALUE);
      }
    }
    if (value.isArray()) {
      return OperatorReduce.calcArrayFormula(value, type);
    }
    return OperatorReduce.unaryMinus(value);
  }

  /**
   * Same single-operand steps as calcUnaryMinus, ending in OperatorReduce.unaryPlus.
   */
  public Value calcUnaryPlus(CellPosition pos, boolean isOffset, References refs,
                             boolean isArgs) throws
      Exception {
    Value value = expressionFirst.calc(pos, isOffset, refs, isArgs);

    if (isArgs) {
      if (isArrayFormula(pos)) {
        return OperatorReduce.calcArrayFormula(value, type);
      }
      if (value.isRange()) {
        return ValueRegistry.getJError( JErrorType.VALUE);
      }
    }
    if (value.isArray()) {
      return OperatorReduce.calcArrayFormula(value, type);
    }
    return OperatorReduce.unaryPlus(value);
  }

  /**
   * Same single-operand steps as calcUnaryMinus; the percent operator is applied by
   * OperatorReduce.unaryPercent.
   */
  public Value calcPercent(CellPosition pos, boolean isOffset, References refs,
                           boolean isArgs) throws
      Exception {
    Value value = expressionFirst.calc(pos, isOffset, refs, isArgs);

    if (isArgs) {
      if (isArrayFormula(pos)) {
        return OperatorReduce.calcArrayFormula(value, type);
      }
      if (value.isRange()) {
        return ValueRegistry.getJError( JErrorType.VALUE);
      }
    }
    if (value.isArray()) {
      return OperatorReduce.calcArrayFormula(value, type);
    }
    return OperatorReduce.unaryPercent(value);
  }

  /**
   * Same steps as calcAdd, ending in OperatorReduce.equivalent.
   */
  public Value calcEqual(CellPosition pos, boolean isOffset, References refs,
                         boolean isArgs) throws
      Exception {
    Value left = expressionFirst.calc(pos, isOffset, refs, isArgs);
    Value right = expressionSecond.calc(pos, isOffset, refs, isArgs);

    if (isArgs) {
      if (isArrayFormula(pos)) {
        return OperatorReduce.calcArrayFormula(left, right, type);
      }
      if (left.isRange() || right.isRange()) {
        return ValueRegistry.getJError( JErrorType.VALUE);
      }
    }
    if (left.isArray() || right.isArray()) {
      return OperatorReduce.calcArrayFormula(left, right, type);
    }
    return OperatorReduce.equivalent(left, right);
  }

  /**
   * Same steps as calcAdd, ending in OperatorReduce.greaterThen.
   */
  public Value calcGt(CellPosition pos, boolean isOffset, References refs,
                      boolean isArgs) throws
      Exception {
    Value left = expressionFirst.calc(pos, isOffset, refs, isArgs);
    Value right = expressionSecond.calc(pos, isOffset, refs, isArgs);

    if (isArgs) {
      if (isArrayFormula(pos)) {
        return OperatorReduce.calcArrayFormula(left, right, type);
      }
      if (left.isRange() || right.isRange()) {
        return ValueRegistry.getJError( JErrorType.VALUE);
      }
    }
    if (left.isArray() || right.isArray()) {
      return OperatorReduce.calcArrayFormula(left, right, type);
    }
    return OperatorReduce.greaterThen(left, right);
  }

  /**
   * Same steps as calcAdd, ending in OperatorReduce.lessThen.
   */
  public Value calcLt(CellPosition pos, boolean isOffset, References refs,
                      boolean isArgs) throws
      Exception {
    Value left = expressionFirst.calc(pos, isOffset, refs, isArgs);
    Value right = expressionSecond.calc(pos, isOffset, refs, isArgs);

    if (isArgs) {
      if (isArrayFormula(pos)) {
        return OperatorReduce.calcArrayFormula(left, right, type);
      }
      if (left.isRange() || right.isRange()) {
        return ValueRegistry.getJError( JErrorType.VALUE);
      }
    }
    if (left.isArray() || right.isArray()) {
      return OperatorReduce.calcArrayFormula(left, right, type);
    }
    return OperatorReduce.lessThen(left, right);
  }

  /**
   * Builds >= from an equality result and a greater-than result. type is switched to EQUAL and
   * then GT because those methods pass type to calcArrayFormula. The finally block restores GTE
   * even if either call throws. Both children are evaluated twice, so each reference below is
   * added to refs twice.
   */
  public Value calcGte(CellPosition pos, boolean isOffset, References refs,
                       boolean isArgs) throws
      Exception {
    Value as, am;
    try {
      type = EQUAL;
      as = calcEqual(pos, isOffset, refs, isArgs);
      type = GT;
      am = calcGt(pos, isOffset, refs, isArgs);
    }
    finally {
      type = GTE;
    }

    if (isArgs) {
      if (isArrayFormula(pos)) {
        return OperatorReduce.calcArrayFormula(as, am, type);
      }
      if (as.isRange() || am.isRange()) {
        return ValueRegistry.getJError( JErrorType.VALUE);
      }
    }
    if (as.isArray() || am.isArray()) {
      return OperatorReduce.calcArrayFormula(as, am, type);
    }
    return OperatorReduce.thenOrEqual(as, am);
  }

  /**
   * Mirror of calcGte for <=: it evaluates = and < with type temporarily set to EQUAL and LT, then
   * restores LTE before combining through thenOrEqual.
   */
  public Value calcLte(CellPosition pos, boolean isOffset, References refs,
                       boolean isArgs) throws
      Exception {
    Value as, ltret;
    try {
      type = EQUAL;
      as = calcEqual(pos, isOffset, refs, isArgs);
      type = LT;
      ltret = calcLt(pos, isOffset, refs, isArgs);
    }
    finally {
      type = LTE;
    }

    if (isArgs) {
      if (isArrayFormula(pos)) {
        return OperatorReduce.calcArrayFormula(as, ltret, type);
      }
      if (as.isRange() || ltret.isRange()) {
        return ValueRegistry.getJError( JErrorType.VALUE);
      }
    }
    if (as.isArray() || ltret.isArray()) {
      return OperatorReduce.calcArrayFormula(as, ltret, type);
    }
    return OperatorReduce.thenOrEqual(as, ltret);
  }

  /**
   * Evaluates equality with type set to EQUAL, so that any array path inside calcEqual compares
   * for equality. It then restores NE and inverts the result through notEqual or the
   * single-operand array path.
   */
  public Value calcNe(CellPosition pos, boolean isOffset, References refs,
                      boolean isArgs) throws
      Exception {
    type = EQUAL;
    Value value = calcEqual(pos, isOffset, refs, isArgs);
    type = NE;

    if (isArgs) {
      if (isArrayFormula(pos)) {
        return OperatorReduce.calcArrayFormula(value, type);
      }
      if (value.isRange()) {
        return ValueRegistry.getJError( JErrorType.VALUE);
      }
    }
    if (value.isArray()) {
      return OperatorReduce.calcArrayFormula(value, type);
    }
    return OperatorReduce.notEqual(value);
  }

  /**
   * 计算名字表达式的值,并且将引用填进引用结构中
   *
   * @param pos CellPosition(公式所在的位置)
   * @param refs References(将所有的引用填进此结构中)
   * @param isArgs boolean(计算的值是不是函数的参数)
   * @return Value(计算的值)
   * @throws Exception
   */
  public Value calcName(CellPosition pos, References refs, boolean isArgs) throws
      Exception {
    // References found inside the name's body go into a separate nameRefs bound to the same cell.
    // They are then filed under the name, and the name itself is recorded too, so editing either
    // the name or a cell it points to marks this formula as dependent.
    Value value;
    References nameRefs = null;

    if (refs != null) {
      nameRefs = new References(refs.cell);
    }

    // An undefined name evaluates to #NAME; a defined one evaluates its stored expression with
    // isOffset forced to true.
    if (name.isEntry == false) {
      value = ValueRegistry.getJError( JErrorType.NAME);
    }
    else {

      // 名字的表达式按偏移计算
      value = name.getExpression().calc(pos, true, nameRefs, isArgs);

    }
    if (refs != null) {

      // 只有在引用不是空的情况下，才把名字表达式中的引用(nameRefs)全部加入refs中
      refs.addReference(name, nameRefs);
    }

    // 名字本身也作为引用加入
    if (refs != null) {
      refs.addReference(name);
    }

    return value;
  }

  /**
   * 计算分隔符表达式 (~,~)。作为参数时,两边的值组成一个Array;
   * 否则两边都是有效引用时返回区域错误,其他情况为格式错误
   *
   * @param pos CellPosition(公式的位置)
   * @param isOffset boolean(计算的偏移)
   * @param refs References(将引用填充进去)
   * @param isArgs boolean(计算的是否是参数)
   * @return Value(计算出来的值)
   * @throws Exception #PARSER!(格式错误)
   */
  public Value calcSeperator(CellPosition pos, boolean isOffset,
                             References refs, boolean isArgs) throws
      Exception {
    // As a function argument, a comma list becomes one row of values: a range side adds its cells'
    // values and any other side adds its single value. Nested commas arrive already flattened as
    // arrays from the inner call.
    if (isArgs) {
      ArrayRow arrayRow = new ArrayRow();
      Value value = expressionFirst.calc(pos, isOffset, refs, isArgs);
      if (value.getValueType() == ValueType.RANGEREFERENCE) {
        arrayRow.addArrayRow( ( (RangeReference) value).getArrayRow());
      }
      else {
        arrayRow.addValue(value);
      }
      value = expressionSecond.calc(pos, isOffset, refs, isArgs);
      if (value.getValueType() == ValueType.RANGEREFERENCE) {
        arrayRow.addArrayRow( ( (RangeReference) value).getArrayRow());
      }
      else {
        arrayRow.addValue(value);
      }

      return new Array(arrayRow);
    }
    // Outside an argument list, a side that is a NAME gives #NAME. Otherwise a list of valid
    // references gives #VALUE, and any other content shows an error message and aborts with a
    // "#PARSER!" exception.
    if (expressionFirst.type != NAME && expressionSecond.type != NAME) {
      if (!isValidSeparator(this.expressionFirst, this.expressionSecond)) {
        Message.show(Message.CONTAIN_ERROR_IN_FORMULA);
        throw new Exception("#PARSER!");
      }
      if (expressionFirst.isPureRefer(true) && expressionSecond.isPureRefer(true)) {
        return ValueRegistry.getJError( JErrorType.VALUE);
      }
      else {
        Message.show(Message.CONTAIN_ERROR_IN_FORMULA);
        throw new Exception("#PARSER!");
      }
    }
    else {
      return ValueRegistry.getJError( JErrorType.NAME);
    }

  }

  /**
   * True when either side is a reference leaf, judged by the type codes that the SelectedRange
   * constructor stamps on references, or a nested separator that is itself valid.
   */
  boolean isValidSeparator(Expression e1, Expression e2) {
    boolean isFirst, isSecond;
    isFirst = isSecond = false;
    if (e1.type == SEPERATOR_EXPRESSION) {
      isFirst = isValidSeparator(e1.expressionFirst, e1.expressionSecond);
    }
    else if (e1.type == VALUE) {
      byte vt1 = e1.value.getValueType();
      if (vt1 == 6) {
        isFirst = true;
      }
      else if (vt1 == 7) {
        isFirst = true;
      }
    }

    if (e2.type == SEPERATOR_EXPRESSION) {
      isSecond = isValidSeparator(e2.expressionFirst, e2.expressionSecond);
    }
    else if (e2.type == VALUE) {
      byte vt2 = e2.value.getValueType();
      if (vt2 == 6) {
        isFirst = true;
      }
      else if (vt2 == 7) {
        isFirst = true;
      }
    }

    if (isFirst | isSecond) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * in Calculating,generate the value of the range intersected
   * this implement is somewhat mechanical and should be
   * improved in the future .
   *
   * 正在计算产生交集的适用范围的值,这是一个比较机械的实现,应该进一步改善.
   */
  public Value calcIntersect(CellPosition pos, boolean isOffset,
                             References refs, boolean isArgs) throws
      Exception {
    // Check to make sure that both expressions follow one of the following format:
    // $D$4,D7,$H$5:$T$12,D6:N5
    if (!expressionFirst.isPureRefer(true) || !expressionSecond.isPureRefer(true)) {
      // Intersection needs both sides to be valid references, names, or comma or space
      // combinations of them; anything else gives #REF, and an undefined name gives #NAME.
      return ValueRegistry.getJError( JErrorType.REF);
    }
    else {
      if (!expressionFirst.isValidName() || !expressionSecond.isValidName()) {
        return ValueRegistry.getJError( JErrorType.NAME);
      }
    }
    // Each side adds its Selection, and Selections.calcIntersect computes the overlap, shaped as
    // an array when the cell is an array formula.
    Selections selections = new Selections();
    expressionFirst.selectionCollector(selections);
    expressionSecond.selectionCollector(selections);
    boolean isArrayFormula = isArrayFormula(pos);
    Value value = selections.calcIntersect(refs, isArrayFormula);
    // Each side is recorded as its name when it has one, otherwise as its value.
    if (refs != null) {
      if (expressionFirst.name == null) {
        refs.addReference(expressionFirst.value);
      }
      else {
        refs.addReference(expressionFirst.name);
      }
      if (expressionSecond.name == null) {
        refs.addReference(expressionSecond.value);
      }
      else {
        refs.addReference(expressionSecond.name);
      }
    }

    // A plain formula needs a single value. An intersection that comes back as a one-by-one array
    // is unwrapped to that value; for example, an overlap of two cells gives #VALUE, and so does
    // any result that is not an array.
    if (!isArgs && !isArrayFormula) { //不是参数,也不是数组运算
      // If the result is an array of one row containing one value,
      // return this value and not an array; otherwise it is a range error.
      if (value.getValueType() == ValueType.ARRAY) {
        Array array = ( (Array) value);
        if (array.maxColumnSize == 1) {
          ArrayRow row = array.getArrayRow(0);
          if (row.getSize() == 1) {
            value = row.getValue(0);
          }
          else {
            value = ValueRegistry.getJError( JErrorType.VALUE);
          }
        }
        else {
          value = ValueRegistry.getJError( JErrorType.VALUE);
        }
      }
      else {
        value = ValueRegistry.getJError( JErrorType.VALUE);
      }
    }
    return value;
  }

  /**
   * Builds the operand list for intersection. Each reference leaf adds its own Selection; a comma
   * pair of two leaves merges the second range into the first so the pair counts as one union;
   * names are followed into their bodies. Other node kinds add nothing.
   */
  public void selectionCollector(Selections selections) {
    switch (type) {
      case NAME:
        if (name.getExpression() == null) {
          break;
        }
        name.getExpression().selectionCollector(selections);
        break;
      case VALUE:
        selections.addSelection(this.value.getSelection());
        break;
      case SEPERATOR_EXPRESSION:
        if (expressionFirst.type == VALUE && expressionSecond.type == VALUE) {
          Selection selection1 = expressionFirst.value.getSelection();
          selection1.addSelectedRange(expressionSecond.value.
                                      getSelectedRange());
          selections.addSelection(selection1);
          break;
        }
        // If not simple case then fall through to here:
        expressionFirst.selectionCollector(selections);
        expressionSecond.selectionCollector(selections);
        break;
      case INTERSECT_EXPRESSION:
        expressionFirst.selectionCollector(selections);
        expressionSecond.selectionCollector(selections);
        break;
    }
  }

  /**
   * Only VALUE nodes have a Selection; every other kind gives null.
   */
  public Selection getSelection() {
    switch (type) {
      case VALUE:
        return value.getSelection();
    }
    return null;

  }

  /**
   * Follows defined names to their bodies. Undefined or empty names and non-reference kinds give
   * null, which equalsReference relies on.
   */
  public SelectedRange getSelectedRange() {
    switch (type) {
      case NAME:
        if (name.isEntry == false || name.getExpression() == null) {
          return null;
        }
        else {
          return name.getExpression().getSelectedRange();
        }
      case VALUE:
        return value.getSelectedRange();
    }
    return null;
  }

  /**
   * Rebuilds the tree bottom-up through the constructors, passing newSheet and cloneMode down to
   * every value so that references can be re-targeted. A type code with no case gives null.
   */
  public Expression getClone(Sheet newSheet, byte cloneMode) {
    switch (type) {

      case EQUAL:
        return getEqualClone(newSheet, cloneMode);
      case GT:
        return getGtClone(newSheet, cloneMode);
      case LT:
        return getLtClone(newSheet, cloneMode);
      case GTE:
        return getGteClone(newSheet, cloneMode);
      case LTE:
        return getLteClone(newSheet, cloneMode);
      case NE:
        return getNeClone(newSheet, cloneMode);

      case ADDITION:
        return getAddClone(newSheet, cloneMode);
      case SUBTRACTION:
        return getSubClone(newSheet, cloneMode);
      case MULTIPLICATION:
        return getMultClone(newSheet, cloneMode);
      case DIVISION:
        return getDivClone(newSheet, cloneMode);
      case EXPONENT_EXPRESSION:
        return getExpClone(newSheet, cloneMode);
      case CONCATENATE_EXPRESSION:
        return getConcatClone(newSheet, cloneMode);
      case INTERSECT_EXPRESSION:
        return getIntersectClone(newSheet, cloneMode);
      case UNARY_MINUS_EXPRESSION:
        return getUnaryMinusClone(newSheet, cloneMode);
      case PLUS_EXPRESSION:
        return getUnaryPlusClone(newSheet, cloneMode);
      case PERCENTAGE_EXPRESSION:
        return getPercentClone(newSheet, cloneMode);

      case FUNCTION_EXPRESSION:
        return getFunctionClone(newSheet, cloneMode);

      case NAME:
        return getNameClone(newSheet, cloneMode);
      case VALUE:
        return getValueClone(newSheet, cloneMode);

      case SEPERATOR_EXPRESSION:
        return getSeparatorClone(newSheet, cloneMode);

      case LEFT_PARANTHESIS_EXPRESSION:
        return getLPClone(newSheet, cloneMode);

      case ARRAY_FORMULA:
        return getArrayFormulaClone(newSheet, cloneMode);

    }
    return null;
  }

  /**
   * The result keeps only the parenthesis type and the cloned child; other fields of this node are
   * not carried over.
   */
  public Expression getLPClone(Sheet newSheet, byte cloneMode) {
    Expression newExp1;

    newExp1 = expressionFirst.getClone(newSheet, cloneMode);
    return new Expression(LEFT_PARANTHESIS_EXPRESSION, newExp1);
  }

  public Expression getAddClone(Sheet newSheet, byte cloneMode) {
    Expression newExp1, newExp2;

    newExp1 = expressionFirst.getClone(newSheet, cloneMode);
    newExp2 = expressionSecond.getClone(newSheet, cloneMode);
    return new Expression(ADDITION, newExp1, newExp2);
  }

  public Expression getSubClone(Sheet newSheet, byte cloneMode) {
    Expression newExp1, newExp2;

    newExp1 = expressionFirst.getClone(newSheet, cloneMode);
    newExp2 = expressionSecond.getClone(newSheet, cloneMode);
    return new Expression(SUBTRACTION, newExp1, newExp2);
  }

  public Expression getMultClone(Sheet newSheet, byte cloneMode) {
    Expression newExp1, newExp2;

    newExp1 = expressionFirst.getClone(newSheet, cloneMode);
    newExp2 = expressionSecond.getClone(newSheet, cloneMode);
    return new Expression(MULTIPLICATION, newExp1, newExp2);
  }

  public Expression getDivClone(Sheet newSheet, byte cloneMode) {
    Expression newExp1, newExp2;
    newExp1 = expressionFirst.getClone(newSheet, cloneMode);
    newExp2 = expressionSecond.getClone(newSheet, cloneMode);
    return new Expression(DIVISION, newExp1, newExp2);
  }

  public Expression getExpClone(Sheet newSheet, byte cloneMode) {
    Expression newExp1, newExp2;
    newExp1 = expressionFirst.getClone(newSheet, cloneMode);
    newExp2 = expressionSecond.getClone(newSheet, cloneMode);
    return new Expression(EXPONENT_EXPRESSION, newExp1, newExp2);
  }

  public Expression getUnaryMinusClone(Sheet newSheet, byte cloneMode) {
    Expression newExp1;
    newExp1 = expressionFirst.getClone(newSheet, cloneMode);
    return new Expression(UNARY_MINUS_EXPRESSION, newExp1);
  }

  public Expression getUnaryPlusClone(Sheet newSheet, byte cloneMode) {
    Expression newExp1;
    newExp1 = expressionFirst.getClone(newSheet, cloneMode);
    return new Expression(PLUS_EXPRESSION, newExp1);
  }

  public Expression getPercentClone(Sheet newSheet, byte cloneMode) {
    Expression newExp1;
    newExp1 = expressionFirst.getClone(newSheet, cloneMode);
    return new Expression(PERCENTAGE_EXPRESSION, newExp1);
  }

  public Expression getEqualClone(Sheet newSheet, byte cloneMode) {
    Expression newExp1, newExp2;
    newExp1 = expressionFirst.getClone(newSheet, cloneMode);
    newExp2 = expressionSecond.getClone(newSheet, cloneMode);
    return new Expression(EQUAL, newExp1, newExp2);
  }

  public Expression getGtClone(Sheet newSheet, byte cloneMode) {
    Expression newExp1, newExp2;

    newExp1 = expressionFirst.getClone(newSheet, cloneMode);
    newExp2 = expressionSecond.getClone(newSheet, cloneMode);
    return new Expression(GT, newExp1, newExp2);

  }

  public Expression getLtClone(Sheet newSheet, byte cloneMode) {
    Expression newExp1, newExp2;

    newExp1 = expressionFirst.getClone(newSheet, cloneMode);
    newExp2 = expressionSecond.getClone(newSheet, cloneMode);
    return new Expression(LT, newExp1, newExp2);
  }

  public Expression getGteClone(Sheet newSheet, byte cloneMode) {
    Expression newExp1, newExp2;

    newExp1 = expressionFirst.getClone(newSheet, cloneMode);
    newExp2 = expressionSecond.getClone(newSheet, cloneMode);
    return new Expression(GTE, newExp1, newExp2);
  }

  public Expression getLteClone(Sheet newSheet, byte cloneMode) {
    Expression newExp1, newExp2;

    newExp1 = expressionFirst.getClone(newSheet, cloneMode);
    newExp2 = expressionSecond.getClone(newSheet, cloneMode);
    return new Expression(LTE, newExp1, newExp2);
  }

  public Expression getNeClone(Sheet newSheet, byte cloneMode) {
    Expression newExp1, newExp2;

    newExp1 = expressionFirst.getClone(newSheet, cloneMode);
    newExp2 = expressionSecond.getClone(newSheet, cloneMode);
    return new Expression(NE, newExp1, newExp2);

  }

  /**
   * Only the value is cloned, with the sheet and mode, because a VALUE node uses no other field.
   */
  public Expression getValueClone(Sheet newSheet, byte cloneMode) {
    return new Expression(value.getClone(newSheet, cloneMode));
  }

  //函数的CLONE把所有的参数全部克隆,TABLE还要克隆它的表达式
  public Expression getFunctionClone(Sheet newSheet, byte cloneMode) {
    // Both branches clone the argument list. A TABLE call also clones its own expressionFirst,
    // which callFunction evaluates in place of the arguments.
    Expression result;
    if (functionName.equals("TABLE")) {
      result = new Expression(FUNCTION_EXPRESSION, functionName,
                              arguments.getClone(newSheet, cloneMode));
      result.expressionFirst = expressionFirst.getClone(newSheet, cloneMode);
    }
    else {
      result = new Expression(FUNCTION_EXPRESSION, functionName,
                              arguments.getClone(newSheet, cloneMode));
    }

    return result;

  }

  /**
   * 克隆一个名字表达式
   *
   * @param newSheet Sheet
   * @param cloneMode byte
   * @return Expression
   */
  public Expression getNameClone(Sheet newSheet, byte cloneMode) {
    // Keeps the same Name object, so the clone resolves through the workbook's shared definition,
    // and newSheet and cloneMode are not used.
    return new Expression(NAME, name);
  }

  public Expression getConcatClone(Sheet newSheet, byte cloneMode) {
    Expression newExp1, newExp2;
    newExp1 = expressionFirst.getClone(newSheet, cloneMode);
    newExp2 = expressionSecond.getClone(newSheet, cloneMode);
    return new Expression(CONCATENATE_EXPRESSION, newExp1, newExp2);
  }

  public Expression getIntersectClone(Sheet newSheet, byte cloneMode) {
    Expression newExp1, newExp2;
    newExp1 = expressionFirst.getClone(newSheet, cloneMode);
    newExp2 = expressionSecond.getClone(newSheet, cloneMode);
    return new Expression(INTERSECT_EXPRESSION, newExp1, newExp2);
  }

  public Expression getSeparatorClone(Sheet newSheet, byte cloneMode) {
    Expression newExp1, newExp2;
    newExp1 = expressionFirst.getClone(newSheet, cloneMode);
    newExp2 = expressionSecond.getClone(newSheet, cloneMode);
    return new Expression(SEPERATOR_EXPRESSION, newExp1, newExp2);
  }

  /**
   * Both the inner formula and the array range are cloned, so the copy does not share the range
   * object with the source.
   */
  public Expression getArrayFormulaClone(Sheet newSheet, byte cloneMode) {
    Expression firstClone = expressionFirst.getClone(newSheet, cloneMode);
    Expression result = new Expression(ARRAY_FORMULA, firstClone);
    result.setArrayRange(value.getClone(newSheet, cloneMode));
    return result;

  }

  /**
   * 执行函数表达式。TABLE计算它自己的表达式,其他函数按名字调用;
   * 结果为无穷大时返回溢出错误
   *
   * @return Value：执行后的值
   */
  public Value callFunction(CellPosition pos, boolean isOffset, References refs) throws
      Exception {
    // TABLE evaluates its stored expression in top-level mode and aborts with a "#PARSER!"
    // exception when it has none. Every other name is dispatched through Functions.call.
    Value result;
    boolean isNonArgs = false;
    if (functionName.equals("TABLE")) {
      if (expressionFirst == null) {
        Message.show(Message.INVALID_FUNCTION);
        throw new Exception("#PARSER!");
      }
      result = expressionFirst.calc(pos, isOffset, refs);
    }
    else {
      result = Functions.call(functionName, arguments, pos, isOffset, refs);
    }

    // A numeric result at positive or negative infinity, for example from an overflowing product,
    // becomes #NUM.
    if (result.getValueType() == ValueType.NUMBER) {
      double d = ( (JNumber) result).number;
      if ( (d >= Double.POSITIVE_INFINITY) ||
          (d <= Double.NEGATIVE_INFINITY)) {
        result = ValueRegistry.getJError( JErrorType.NUM);
      }
    }
    return result;
  }

  /**
   * Subtraction and unary minus share "-", and addition and unary plus share "+". decode tells
   * them apart by whether the node is binary or unary, so the symbol alone is not enough.
   * Intersection renders as a space and an array formula as an empty string.
   */
  public String getOperatorString() {
    switch (type) {
      case EQUAL:
        return "=";
      case GT:
        return ">";
      case LT:
        return "<";
      case GTE:
        return ">=";
      case LTE:
        return "<=";
      case NE:
        return "<>";

      case ADDITION:
        return "+";
      case SUBTRACTION:
        return "-";
      case MULTIPLICATION:
        return "*";
      case DIVISION:
        return "/";
      case EXPONENT_EXPRESSION:
        return "^";
      case CONCATENATE_EXPRESSION:
        return "&";
      case INTERSECT_EXPRESSION:
        return " ";
      case UNARY_MINUS_EXPRESSION:
        return "-";
      case PLUS_EXPRESSION:
        return "+";
      case PERCENTAGE_EXPRESSION:
        return "%";
      case SEPERATOR_EXPRESSION:
        return ",";
      case LEFT_PARANTHESIS_EXPRESSION:
        return "(";
      case ARRAY_FORMULA:
        return "";
    }
    return null;
  }

  /**
   * 判断是否是保存两个操作数的op.
   *
   * @return boolean
   */
  public boolean isBinary() {
    // Binary kinds have both operand fields set, and the text builders print them as left,
    // operator, right.
    int op = type;

    if (op == ADDITION || op == SUBTRACTION || op == MULTIPLICATION ||
        op == DIVISION || op == EXPONENT_EXPRESSION ||
        op == CONCATENATE_EXPRESSION ||
        op == GT || op == LT || op == EQUAL || op == GTE || op == LTE ||
        op == NE ||
        op == INTERSECT_EXPRESSION || op == SEPERATOR_EXPRESSION) {
      return true;
    }

    return false;
  }

  // 判断是否是只有一个操作数的op.
  public boolean isUnary() {
    // Unary kinds use only expressionFirst. FUNCTION_EXPRESSION, NAME and VALUE are neither unary
    // nor binary and are handled separately.
    int op = type;

    if (op == UNARY_MINUS_EXPRESSION || op == ARRAY_FORMULA ||
        op == PLUS_EXPRESSION || op == PERCENTAGE_EXPRESSION ||
        op == LEFT_PARANTHESIS_EXPRESSION) {
      return true;
    }

    return false;
  }

  public String toString() {
    return decode();
  }

  /**
   * Rebuilds formula text without a leading '=' or any spacing. Brackets appear only where
   * parenthesis nodes exist, so ADDITION(1, MULTIPLICATION(2, 3)) gives "1+2*3", and an
   * intersection of two ranges gives "A1:B2 B1:C3". Kinds with no case here give null.
   */
  public String decode() {
    String s0;
    s0 = "";
    StringBuffer sb0 = new StringBuffer();

    if (isBinary()) {
      sb0.append(expressionFirst.decode());
      sb0.append(getOperatorString());
      sb0.append(expressionSecond.decode());
      return sb0.toString();
    }
    else if (isUnary()) {
      switch (type) {
        case LEFT_PARANTHESIS_EXPRESSION:
          sb0.append( '(');
          sb0.append(expressionFirst.decode());
          sb0.append( ')');
          break;
        // Percent is postfix, so the operand is written before the symbol.
        case PERCENTAGE_EXPRESSION:
          sb0.append(expressionFirst.decode());
          sb0.append(getOperatorString());
          break;
        // An array formula prints only its inner formula, without braces.
        case ARRAY_FORMULA:
          sb0.append(expressionFirst.decode());
          break;
        default:
          sb0.append(getOperatorString());
          sb0.append(expressionFirst.decode());
          break;
      }
      return sb0.toString();
    }

    switch (type) {
      case FUNCTION_EXPRESSION:
        sb0.append(functionName);
        sb0.append( '(');
        for (int i = 0; i < arguments.getSize(); i++) {
          s0 = "";
          Argument a = arguments.getArgument(i);
          // A missing argument prints as an empty slot, so a null middle argument of IF gives
          // "IF(A1,,2)".
          if (a != null) {
            s0 = a.expression.decode();
          }
          if (i == arguments.getSize() - 1) {
            sb0.append(s0);
          }
          else {
            sb0.append(s0);
            sb0.append( ',');
          }
        }
        sb0.append( ')');
        break;
      case NAME:
        sb0.append(name.getName());
        break;
      case VALUE:
        if (value == null) {
          break;
        }
        sb0.append(value.toString());
        // Quoting wraps the whole buffer, which is correct only because the value's text is the
        // only thing appended so far.
        if (value.getValueType() == ValueType.STRING) {
          sb0.insert(0, "\"");
          sb0.append("\"");
        }
        break;
      default:
        return null;
    }
    return sb0.toString();
  }

  public String toTransposeString(JMatrix matrix) {
    return decodeTranspose(matrix);
  }

  /**
   * for in step of paste transpose
   *
   * @param matrix JMatrix
   * @return String
   */
  public String decodeTranspose(JMatrix matrix) {
    // Same walk as decode; only the leaves differ, rendering their values through
    // toTransposeString with the matrix.
    String s0;
    s0 = "";
    StringBuffer sb0 = new StringBuffer();

    if (isBinary()) {
      sb0.append(expressionFirst.decodeTranspose(matrix));
      sb0.append(getOperatorString());
      sb0.append(expressionSecond.decodeTranspose(matrix));
      return sb0.toString();
    }
    else if (isUnary()) {
      switch (type) {
        case LEFT_PARANTHESIS_EXPRESSION:
          sb0.append( '(');
          sb0.append(expressionFirst.decodeTranspose(matrix));
          sb0.append( ')');
          break;
        case PERCENTAGE_EXPRESSION:
          sb0.append(expressionFirst.decodeTranspose(matrix));
          sb0.append(getOperatorString());
          break;
        case ARRAY_FORMULA:
          sb0.append(expressionFirst.decodeTranspose(matrix));
          break;
        default:
          sb0.append(getOperatorString());
          sb0.append(expressionFirst.decodeTranspose(matrix));
          break;
      }
      return sb0.toString();
    }

    switch (type) {
      case FUNCTION_EXPRESSION:
        sb0.append(functionName);
        sb0.append( '(');
        for (int i = 0; i < arguments.getSize(); i++) {
          s0 = "";
          Argument a = arguments.getArgument(i);
          if (a != null) {
            s0 = a.expression.decodeTranspose(matrix);
          }
          if (i == arguments.getSize() - 1) {
            sb0.append(s0);
          }
          else {
            sb0.append(s0);
            sb0.append( ',');
          }
        }
        sb0.append( ')');
        break;
      case NAME:
        sb0.append(name.getName());
        break;
      case VALUE:
        if (value == null) {
          break;
        }
        sb0.append(value.toTransposeString(matrix));
        if (value.getValueType() == ValueType.STRING) {
          sb0.insert(0, "\"");
          sb0.append("\"");
        }
        break;
      default:
        return null;
    }
    return sb0.toString();
  }

  /**
   * Produces the same text as decode, but as a list of tokens. Values and names keep their
   * objects, so a caller can work on references token by token.
   */
  public ExpressionTexts2 toExpressionTexts2() {
    ExpressionTexts2 res = new ExpressionTexts2();
    if (isBinary()) {
      ExpressionTexts2 exp1 = expressionFirst.toExpressionTexts2();
      ExpressionTexts2 exp2 = expressionSecond.toExpressionTexts2();
      ExpressionText2 opE = new ExpressionText2(getOperatorString());
      res.addExpressionText(exp1);
      res.addExpressionText(opE);
      res.addExpressionText(exp2);
      return res;
    }
    else if (isUnary()) {
      ExpressionTexts2 exp1 = expressionFirst.toExpressionTexts2();
      ExpressionText2 opE = new ExpressionText2(getOperatorString());
      switch (type) {
        case LEFT_PARANTHESIS_EXPRESSION:
          res.addExpressionText(new ExpressionText2("("));
          res.addExpressionText(exp1);
          res.addExpressionText(new ExpressionText2(")"));
          break;
        case PERCENTAGE_EXPRESSION:
          res.addExpressionText(exp1);
          res.addExpressionText(opE);
          break;
        // Unary minus, unary plus and array formula nodes land here; for an array formula the
        // operator token is empty.
        default:
          res.addExpressionText(opE);
          res.addExpressionText(exp1);
          break;
      }
      return res;
    }
    if (type == VALUE) {
      ExpressionText2 valueExp = new ExpressionText2(value);
      if (value.getValueType() == ValueType.STRING) {
        res.addExpressionText(new ExpressionText2("\""));
        res.addExpressionText(valueExp);
        res.addExpressionText(new ExpressionText2("\""));
      }
      else {
        res.addExpressionText(valueExp);
      }
      return res;
    }
    else if (type == NAME) {
      res.addExpressionText(new ExpressionText2(name));
      return res;
    }
    else if (type == FUNCTION_EXPRESSION) {
      // Null arguments become empty token lists, so the commas still line up with argument
      // positions.
      boolean first = true;
      res.addExpressionText(new ExpressionText2(functionName + "("));
      for (int i = 0; i < arguments.getSize(); i++) {
        ExpressionTexts2 argExps = arguments.getArgument(i) == null ? null :
            arguments.getArgument(i).expression.toExpressionTexts2();
        if (argExps == null) {
          argExps = new ExpressionTexts2();
        }
        if (i == arguments.getSize() - 1) {
          res.addExpressionText(argExps);
        }
        else {
          res.addExpressionText(argExps);
          res.addExpressionText(new ExpressionText2(","));
        }
      }
      res.addExpressionText(new ExpressionText2(")"));
      return res;
    }
    else if (type == ARRAY_FORMULA) {
      return expressionFirst.toExpressionTexts2();
    }
    return null;
  }

  /**
   * 同步区域两端的单元格引用：工作表标记,以及整行/整列区域的起止位置
   *
   * @param nExpression Expression
   * @throws Exception
   */
  public void syncCellReference(Expression nExpression) throws Exception {
    // Reconciles the two ends of a range while it is being built, and only when both are cell
    // references. An end that is not row-relative has its invalid flag cleared. A sheet name on
    // the start is copied to an untagged end, so Sheet2!A1:B7 applies to B7 as well.
    if (value.getValueType() == ValueType.CELLREFERENCE &&
        nExpression.value.getValueType() == ValueType.CELLREFERENCE) {
      CellReference start = (CellReference) value;
      CellReference end = (CellReference) nExpression.value;

      if (!start.isRowRelative) {
        if (start.isInvalid) {
          start.isInvalid = false;
        }
      }
      if (!end.isRowRelative) {
        if (end.isInvalid) {
          end.isInvalid = false;
        }
      }
      // Sheet2!A1:B7 : the end reference takes the sheet of the start reference
      if ( ( (CellReference) value).isSheetTag &&
          ! ( (CellReference) nExpression.value).isSheetTag) {
        ( (CellReference) nExpression.value).setSheet(
            ( (CellReference) value).startSheet,
            ( (CellReference) value).endSheet, false);
      }
      // A type code of 3 on either end skips the remaining checks. Otherwise the two ends must
      // share a type, or an exception reports a formula error.
      if (start.getType() == 3 ||
          end.getType() == 3) {
        return;
      }
      if (start.getType() != end.getType()) {
        throw new Exception(
            "Found an error in the formula you entered.");
      }

      // Both sheet-tagged with a row index of 0 is an error
      if (start.isSheetTag && end.isSheetTag &&
          (start.getRowIndex() == 0 || end.getRowIndex() == 0)) {
        throw new Exception("The formula you entered contains an error.");
      }

      // Type 1 stretches the rows to 1 through 65536, and type 2 stretches the columns to 1
      // through 256, whatever indexes were parsed.
      if (start.getType() == 1) {
        start.setRowIndex(1);
        end.setRowIndex(65536);
      }
      else if (start.getType() == 2) {
        start.setColumnIndex(1);
        end.setColumnIndex(256);
      }

    }
  }

  /**
   * 两个表达式所选区域的绝对引用字符串是否相等
   *
   * @param nExpression Expression
   * @return boolean
   */
  public boolean equalsReference(Expression nExpression) {
    // Compares the absolute-reference text of both selected ranges. Any exception, such as a null
    // range from a non-reference node, is swallowed and leaves the strings null, which gives
    // false. Two nodes without ranges are therefore never equal.
    String s1, s2;
    s1 = s2 = null;
    try {
      s1 = getSelectedRange().toABSString();
      s2 = nExpression.getSelectedRange().toABSString();
    }
    catch (Exception e) {}
    if (s1 != null && s1.equals(s2)) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Travel the expression tree.
   *
   * @param str String
   * @param isParseExpression JBoolean
   * @return boolean
   */
  public boolean pathFinder(String str, JBoolean isParseExpression) {
    // Searches for a name called str, ignoring case, through names and comma lists. A match on a
    // NAME node sets isParseExpression and returns true. An undefined name also returns true but
    // does not set the flag. VAGUESTRING nodes compare their text and return true without setting
    // the flag.
    switch (type) {
      case NAME:
        if (str.equalsIgnoreCase(name.getName())) {
          isParseExpression.setBoolean(true);
          return true;
        }

        if (name.isEntry == false) {
          return true;
        }

        if (name.getExpression().pathFinder(str, isParseExpression)) {
          return true;
        }
        break;
      case SEPERATOR_EXPRESSION:
        if (pathFinderSeperator(str, isParseExpression)) {
          return true;
        }
        break;
      case VAGUESTRING:
        if ( ( (JString) value).getString().equalsIgnoreCase(str)) {
          return true;
        }
    }
    return false;
  }

  /**
   * The left side is searched first and the right side only if the left finds nothing.
   */
  private boolean pathFinderSeperator(String str, JBoolean isParseExpression) {
    if (expressionFirst.pathFinder(str, isParseExpression) ||
        expressionSecond.
        pathFinder(str, isParseExpression)) {
      return true;
    }
    return false;
  }

  /**
   * Marks the survey with a count code chosen by node kind: names, comma lists, and vague or
   * sheet-level names each set their own code. It then descends into defined names and both comma
   * sides, and VALUE nodes delegate to their value.
   */
  public void pathFinder(Survey survey) {
    switch (type) {
      case NAME:
        survey.setCount( (byte) 2);
        if (name.isEntry) {
          name.getExpression().pathFinder(survey);
        }
        break;
      case VALUE:
        value.pathFinderValue(survey);
        break;
      case SEPERATOR_EXPRESSION:
        survey.setCount( (byte) 5);
        pathFinderSeperator(survey);
        break;
      case VAGUESTRING:
      case SHEETLEVELNAME:
        survey.setCount( (byte) 4);
        break;
    }
  }

  private void pathFinderSeperator(Survey survey) {
    expressionFirst.pathFinder(survey);
    expressionSecond.pathFinder(survey);
  }

  /**
   * Turns a cell-reference leaf into a NAME node named by the reference's text, and clears the
   * value. The value must be a CellReference or the cast throws. The new Name is not added to any
   * workbook registry.
   */
  public void setType() {
    type = NAME;
    name = new Name( ( (CellReference) value).toString());
    value = null;
  }

  /**
   * Switches this node to NAME in place, and applyName uses it to put a name in place of a
   * matching reference. Parents keep pointing at the same node object, so no tree relinking is
   * needed.
   */
  public void setType(Name name) {
    type = NAME;
    this.name = name;
    value = null;
  }

  /**
   * 判断是否是可以参与交集运算的表达式(引用、名字、分隔符、交集),此过程仅仅对类型做检查。
   *
   * @return boolean
   */
  public boolean isIntersectType() {
    // Checks only node kinds. Parentheses are unwrapped, and a reference leaf falls through into
    // the NAME case to return true.
    byte valueType;
    switch (type) {
      case LEFT_PARANTHESIS_EXPRESSION:
        if (expressionFirst.isIntersectType()) {
          return true;
        }
        return false;
      case VALUE:
        valueType = value.getValueType();
        // Any non-reference value returns false here, so literals such as 5 or "x" cannot take
        // part in an intersection.
        if (valueType != ValueType.CELLREFERENCE &&
            valueType != ValueType.RANGEREFERENCE) {
          return false;
        }
      case NAME:
      case SEPERATOR_EXPRESSION:
      case INTERSECT_EXPRESSION:
        return true;
    }
    return false;
  }

  /**
   * 判断表达式是不是只由引用组成,诸如 A1，B2：C3，(D5,A4)、(A1,A5:B6)
   * @param isNameCheck boolean 是否检查引用的有效性
   * @return boolean 是正确的表达式
   */
  public boolean isPureRefer(boolean isNameCheck) {
    // An intersection passes isNameCheck down, but a comma list always checks its sides with true.
    // Names count as references unless they are "C" or "R" in any case. A VALUE leaf counts only
    // if it is a reference that passes check(), unless isNameCheck is false, in which case any
    // leaf counts. All other kinds, including parentheses and functions, give false.
    if (type == INTERSECT_EXPRESSION) {
      if (expressionFirst.isPureRefer(isNameCheck) &&
          expressionSecond.isPureRefer(isNameCheck)) {
        return true;
      }
      return false;
    }
    else if (type == SEPERATOR_EXPRESSION) {
      if (expressionFirst.isPureRefer(true) && expressionSecond.isPureRefer(true)) {
        return true;
      }
      return false;
    }
    else {
      switch (type) {
        case NAME:
          String uppStr = name.getName().toUpperCase();
          if (uppStr.equals("C") || uppStr.equals("R")) {
            return false;
          }
          return true;
        case VALUE:
          if (isNameCheck) {
            byte valueType = value.getValueType();
            if (valueType == ValueType.CELLREFERENCE) {
              if ( ( (CellReference) value).check() == 0) {
                return true;
              }
              return false;
            }
            else if (valueType == ValueType.RANGEREFERENCE) {
              if ( ( (RangeReference) value).check() == 0) {
                return true;
              }
              return false;
            }
            return false;
          }
          return true;
      }
    }
    return false;
  }

  /**
   * 判断是否是Name,错误名字不合法
   *
   * @return boolean
   */
  public boolean isValidName() {
    // False only when an undefined name is reachable through a chain of commas and intersections.
    // Every other kind, including literals and functions, counts as valid here.
    if (type == INTERSECT_EXPRESSION || type== SEPERATOR_EXPRESSION) {
      if (expressionFirst.isValidName() && expressionSecond.isValidName()) {
        return true;
      }
      return false;
    }
    if (type == NAME && name.isEntry == false) {
      return false;
    }
    return true;
  }

  /**
   * 引用收集函数,同时在引用的表达式中是否有名字,以及引用是不是有效
   *
   * @param containName boolean(是否穿透名字)
   * @param references References(引用填充)
   * @return boolean(引用是否全部有效)
   */
  public boolean referenceCollector(boolean containName,
                                    References references) {
    // Both sides of a binary node are always visited, with no short-circuit, so every reference is
    // collected even after an invalid one has been seen; the result is the AND of both sides. For
    // unary nodes leftRet stays true, so the result is just the child's.
    boolean result = true;
    boolean leftRet, rightRet;
    leftRet = rightRet = true;
    switch (type) {
      case SUBTRACTION:
      case MULTIPLICATION:
      case DIVISION:
      case EXPONENT_EXPRESSION:
      case ADDITION:
      case EQUAL:
      case CONCATENATE_EXPRESSION:
      case GT:
      case LT:
      case GTE:
      case LTE:
      case NE:
      case INTERSECT_EXPRESSION:
      case SEPERATOR_EXPRESSION:
        leftRet = expressionFirst.referenceCollector(containName, references);
        rightRet = expressionSecond.referenceCollector(containName, references);
        if (leftRet && rightRet) {
          result = true;
        }
        else {
          result = false;
        }
        break;
      case UNARY_MINUS_EXPRESSION:
      case PLUS_EXPRESSION:
      case PERCENTAGE_EXPRESSION:
      case ARRAY_FORMULA:
      case LEFT_PARANTHESIS_EXPRESSION:
        rightRet = expressionFirst.referenceCollector(containName, references);
        if (leftRet && rightRet) {
          result = true;
        }
        else {
          result = false;
        }
        break;
      case VALUE:
        if (value.getValueType() == ValueType.CELLREFERENCE) {
          CellReference cellref = (CellReference) value;
          // An invalid reference, or a null collection, makes the leaf report false and adds
          // nothing. Literal leaves keep true.
          if (cellref.isInvalid == true || references == null) {
            result = false;
            break;
          }
          references.addReference(new Reference(cellref));
          result = true;
        }
        else if (value.getValueType() == ValueType.RANGEREFERENCE) {
          RangeReference range = (RangeReference) value;
          if (range.isInvalid == true || references == null) {
            result = false;
            break;
          }
          references.addReference(new Reference(range));
          result = true;
        }
        break;
      case FUNCTION_EXPRESSION:
        result = arguments.referenceCollector(containName, references);
        break;
      case NAME:
        if (name.getExpression() == null) {
          break;
        }

        // With containName the name's body is searched; otherwise the name is treated as valid
        // without looking inside. A name with no expression also stays true.
        if (containName) {
          result = name.getExpression().referenceCollector(containName,
              references);
        }
        else {
          result = true;
        }
        break;
    }
    return result;
  }

  /**
   * 引用计数器
   *
   * @return int 表达式中所存在的引用总数
   */
  public int referenceCounter() {
    // Each cell or range reference counts once, whatever its size, so A1+B2:C3*2 counts 1 + (1 +
    // 0) = 2. A name counts the references in its body each time it is used, and literals count 0.
    int count = 0;
    switch (this.type) {
      case SUBTRACTION:
      case MULTIPLICATION:
      case DIVISION:
      case EXPONENT_EXPRESSION:
      case ADDITION:
      case EQUAL:
      case CONCATENATE_EXPRESSION:
      case GT:
      case LT:
      case GTE:
      case LTE:
      case NE:
      case INTERSECT_EXPRESSION:
      case SEPERATOR_EXPRESSION:
        count += expressionFirst.referenceCounter();
        count += expressionSecond.referenceCounter();
        break;
      case UNARY_MINUS_EXPRESSION:
      case PLUS_EXPRESSION:
      case PERCENTAGE_EXPRESSION:
      case ARRAY_FORMULA:
      case LEFT_PARANTHESIS_EXPRESSION:
        return expressionFirst.referenceCounter();
      case VALUE:
        byte type = value.getValueType();
        switch (type) {
          case ValueType.CELLREFERENCE:
          case ValueType.RANGEREFERENCE:
            return 1;
        }
        return 0;
      case FUNCTION_EXPRESSION:
        return arguments.referenceCounter();
      case NAME:
        if (name.getExpression() == null) {
          return count;
        }
        return name.getExpression().referenceCounter();
    }
    return count;
  }

  /**
   * destroy the expression : clear all the reference destroyed.
   * @param sheet Sheet
   */
  public void destroy(Sheet sheet) {
    // Passes the sheet to every cell and range reference in the tree. Names are followed into
    // their bodies, which are shared by every formula using that Name object.
    switch (type) {
      case SUBTRACTION:
      case MULTIPLICATION:
      case DIVISION:
      case EXPONENT_EXPRESSION:
      case ADDITION:
      case EQUAL:
      case CONCATENATE_EXPRESSION:
      case GT:
      case LT:
      case GTE:
      case LTE:
      case NE:
      case INTERSECT_EXPRESSION:
      case SEPERATOR_EXPRESSION:
        expressionFirst.destroy(sheet);
        expressionSecond.destroy(sheet);
        break;
      case UNARY_MINUS_EXPRESSION:
      case PLUS_EXPRESSION:
      case PERCENTAGE_EXPRESSION:
      case ARRAY_FORMULA:
      case LEFT_PARANTHESIS_EXPRESSION:
        expressionFirst.destroy(sheet);
        break;
      case VALUE:
        if (value.getValueType() == ValueType.CELLREFERENCE) {
          CellReference cr = (CellReference) value;
          cr.destroy(sheet);
        }
        else if (value.getValueType() == ValueType.RANGEREFERENCE) {
          RangeReference rr = (RangeReference) value;
          rr.destroy(sheet);
        }
        break;
      case FUNCTION_EXPRESSION:
        arguments.destroy(sheet);
        break;
      case NAME:
        if (name.getExpression() == null) {
          break;
        }
        name.getExpression().destroy(sheet);
        break;
    }

  }

  /**
   * Merges every valid reference in the tree into one Selection and skips invalid ones. Names are
   * followed into their bodies only when containName is set.
   */
  public void selectionCollector(boolean containName, Selection selection) {
    switch (type) {
      case SUBTRACTION:
      case MULTIPLICATION:
      case DIVISION:
      case EXPONENT_EXPRESSION:
      case ADDITION:
      case EQUAL:
      case CONCATENATE_EXPRESSION:
      case GT:
      case LT:
      case GTE:
      case LTE:
      case NE:
      case INTERSECT_EXPRESSION:
      case SEPERATOR_EXPRESSION:
        expressionFirst.selectionCollector(containName, selection);
        expressionSecond.selectionCollector(containName, selection);
        break;
      case UNARY_MINUS_EXPRESSION:
      case PLUS_EXPRESSION:
      case PERCENTAGE_EXPRESSION:
      case ARRAY_FORMULA:
      case LEFT_PARANTHESIS_EXPRESSION:
        expressionFirst.selectionCollector(containName, selection);
        break;
      case VALUE:
        if (value.getValueType() == ValueType.CELLREFERENCE) {
          if ( ( (CellReference) value).isInvalid == false) {
            selection.addSelectedRange(value.getSelectedRange());
          }
        }
        else if (value.getValueType() == ValueType.RANGEREFERENCE) {
          if ( ( (RangeReference) value).isInvalid == false) {
            selection.addSelectedRange(value.getSelectedRange());
          }
        }
        break;
      case FUNCTION_EXPRESSION:
        arguments.selectionCollector(containName, selection);
        break;
      case NAME:
        if (name.getExpression() == null) {
          break;
        }

        if (containName) {
          name.getExpression().selectionCollector(containName, selection);
        }
        break;
    }

  }

  /**
   * Collects the references an auto-sum should cover. For the first group of kinds only the left
   * operand is searched, so the right side of = or & is ignored, while arithmetic and ordering
   * operators search both sides. Operator nodes themselves return false.
   */
  public boolean getAutoSumReference(boolean isAutoSum, References references) {
    boolean result = false;

    switch (type) {
      case PLUS_EXPRESSION:
      case PERCENTAGE_EXPRESSION:
      case EQUAL:
      case CONCATENATE_EXPRESSION:
      case INTERSECT_EXPRESSION:
      case LEFT_PARANTHESIS_EXPRESSION:
      case UNARY_MINUS_EXPRESSION:
      case NE:
      case EXPONENT_EXPRESSION:
      case SEPERATOR_EXPRESSION:
        expressionFirst.getAutoSumReference(isAutoSum, references);
        break;
      case ADDITION:
      case SUBTRACTION:
      case MULTIPLICATION:
      case DIVISION:
      case GT:
      case LT:
      case GTE:
      case LTE:
        expressionFirst.getAutoSumReference(isAutoSum, references);
        expressionSecond.getAutoSumReference(isAutoSum, references);
        break;
      case VALUE:
        if (value.getValueType() == ValueType.CELLREFERENCE) {
          result = true;
          if (references != null) {
            references.addReference( (CellReference) value);
          }
        }
        else if (value.getValueType() == ValueType.RANGEREFERENCE) {
          result = true;
          if (references != null) {
            references.addReference( (RangeReference) value);
          }
        }
        else {
          result = false;
        }

        break;
      case FUNCTION_EXPRESSION:
        // isAutoSum is reset at each function: true only for SUM, ignoring case. It is passed to
        // the arguments, and their result becomes this node's result.
        isAutoSum = functionName.equalsIgnoreCase("sum");
        if (isAutoSum) {
          result = true;
        }
        result = arguments.getAutoSumReference(isAutoSum, references);
        break;
      default:
        break;
    }
    return result;
  }

  /**
   * Names are not followed (containName is false), so references inside a name's definition keep
   * their form while every direct reference becomes absolute.
   */
  public void setABSRefer() {
    References references = new References();
    referenceCollector(false, references);
    for (int i = 0; i < references.size(); i++) {
      Reference reference = references.getReference(i);
      reference.setABSRefer();
    }
  }

  /**
   * Flattens a comma chain into an argument list from left to right, so ((A,B),C) adds A, B, C.
   * Each non-comma node is wrapped in an Argument as itself.
   */
  public void setArguments(Arguments args1) {
    if (type == SEPERATOR_EXPRESSION) {
      expressionFirst.setArguments(args1);
      expressionSecond.setArguments(args1);
    }
    else {
      args1.addArgument(new Argument(this));
    }
  }

  /**
   *
   * @return Expression获得括号内所带的Expression
   */
  public Expression getRealExpression() {
    // Strips any depth of parentheses, so ((A1)) returns the A1 leaf node.
    if (type == LEFT_PARANTHESIS_EXPRESSION) {
      return expressionFirst.getRealExpression();
    }
    return this;
  }

  public String getFunctionName() {
    return functionName;
  }

  /**
   * 由一个字符串来构造一个表达式。
   *
   * @param wb WorkBook
   * @param sheet Sheet
   * @param cell Cell
   * @param str1 String
   * @return Expression：解析失败时为null
   */
  static public Expression makeExpression(WorkBook wb, Sheet sheet, Cell cell,
                                          String str1) {
    // Null or empty text gives null. Only one leading '=' is stripped. Without a cell, relative
    // references are anchored at position (1,1) of the given sheet. Any parse failure, including a
    // parser result that is not an Expression, is caught and gives null.
    if (str1 == null || str1.length() == 0) {
      return null;
    }
    if (str1.charAt(0) == '=') {
      str1 = str1.substring(1);
    }
    CellPosition pos1;
    if (cell == null) {
      pos1 = new CellPosition(sheet, 1, 1);

    }
    else {
      pos1 = cell.cellPosition;
    }
    Yylex lex = new Yylex(wb, pos1, str1);
    parser pa = new parser(lex, pos1);
    try {
      Symbol ret = pa.parse();
      return (Expression) ret.value;
    }
    catch (Exception e) {
      return null;
    }
  }

  /**
   * 把与引用结构相同的引用替换成名字
   *
   * @param key Reference(名字的引用)
   * @param name Name(名字)
   * @return boolean 是否成功
   */
  public boolean applyName(Reference key, Name name) {
    // Replaces each reference leaf whose real position matches key with a NAME node, in place. A
    // cell key matches only cell leaves and a range key only range leaves. Operator nodes do not
    // combine their children's results, so only a matching VALUE node or a FUNCTION_EXPRESSION
    // reports true. Names and array formulas are not searched.
    boolean result = false;
    switch (type) {
      case UNARY_MINUS_EXPRESSION:
      case PLUS_EXPRESSION:
      case PERCENTAGE_EXPRESSION:
      case LEFT_PARANTHESIS_EXPRESSION:
        expressionFirst.applyName(key, name);
        break;
      case FUNCTION_EXPRESSION:
        return arguments.applyName(key, name);
      case MULTIPLICATION:
      case DIVISION:
      case EXPONENT_EXPRESSION:
      case CONCATENATE_EXPRESSION:
      case SUBTRACTION:
      case ADDITION:
      case GT:
      case LT:
      case EQUAL:
      case GTE:
      case LTE:
      case NE:
      case INTERSECT_EXPRESSION:
      case SEPERATOR_EXPRESSION:
        expressionFirst.applyName(key, name);
        expressionSecond.applyName(key, name);
        break;
      case VALUE:
        if (key.type == Reference.CELLREFERENCE &&
            value.getValueType() == ValueType.CELLREFERENCE) {
          if (key.cellReference.isSameReal( (CellReference) value)) {
            setType(name);
            result = true;
          }
        }
        else if (key.type == Reference.RANGEREFERENCE &&
                 value.getValueType() == ValueType.RANGEREFERENCE) {
          if (key.range.isSameReal( (RangeReference) value)) {
            setType(name);
            result = true;
          }
        }
        else {
          result = false;
        }

    }
    return result;
  }

  /**
   * Moves the references of an array formula by the given offsets.
   *
   * @param isAdd boolean
   * @param offsetColumn column offset
   * @param offsetRow row offset
   */
  public void changeReferenceArrayFormula(boolean isAdd, int offsetColumn,
                                          int offsetRow) {
    // Walks the tree and moves every direct reference leaf by the offsets through
    // changeRealByOffsetArrayFormula. Function arguments use the plain changeReference path, isAdd
    // is used only there, and names are not visited.
    switch (type) {
      case SUBTRACTION:
      case MULTIPLICATION:
      case DIVISION:
      case EXPONENT_EXPRESSION:
      case ADDITION:
      case EQUAL:
      case CONCATENATE_EXPRESSION:
      case GT:
      case LT:
      case GTE:
      case LTE:
      case NE:
      case INTERSECT_EXPRESSION:
      case SEPERATOR_EXPRESSION:
        expressionFirst.changeReferenceArrayFormula(isAdd, offsetColumn,
            offsetRow);
        expressionSecond.changeReferenceArrayFormula(isAdd, offsetColumn,
            offsetRow);
        break;
      case UNARY_MINUS_EXPRESSION:
      case PLUS_EXPRESSION:
      case PERCENTAGE_EXPRESSION:
      case ARRAY_FORMULA:
      case LEFT_PARANTHESIS_EXPRESSION:
        expressionFirst.changeReferenceArrayFormula(isAdd, offsetColumn,
            offsetRow);
        break;
      case VALUE:
        if (value.getValueType() == ValueType.CELLREFERENCE) {
          ( (CellReference) value).changeRealByOffsetArrayFormula(offsetColumn,
              offsetRow);
        }
        else if (value.getValueType() == ValueType.RANGEREFERENCE) {
          RangeReference range = (RangeReference) value;
          range.changeRealByOffsetArrayFormula(offsetColumn, offsetRow);
        }
        break;
      case FUNCTION_EXPRESSION:
        arguments.changeReference(isAdd, offsetColumn, offsetRow);
        break;
    }
  }

  /**
   * Moves the references by the given offsets.
   *
   * @param isAdd boolean
   * @param offsetColumn column offset
   * @param offsetRow row offset
   */
  public void changeReference(boolean isAdd, int offsetColumn, int offsetRow) {
    // Same walk as changeReferenceArrayFormula, but leaves use changeRealByOffset and the return
    // codes are not examined. Names are not visited, so their definitions keep their positions.
    switch (type) {
      case SUBTRACTION:
      case MULTIPLICATION:
      case DIVISION:
      case EXPONENT_EXPRESSION:
      case ADDITION:
      case EQUAL:
      case CONCATENATE_EXPRESSION:
      case GT:
      case LT:
      case GTE:
      case LTE:
      case NE:
      case INTERSECT_EXPRESSION:
      case SEPERATOR_EXPRESSION:
        expressionFirst.changeReference(isAdd, offsetColumn, offsetRow);
        expressionSecond.changeReference(isAdd, offsetColumn, offsetRow);
        break;
      case UNARY_MINUS_EXPRESSION:
      case PLUS_EXPRESSION:
      case PERCENTAGE_EXPRESSION:
      case ARRAY_FORMULA:
      case LEFT_PARANTHESIS_EXPRESSION:
        expressionFirst.changeReference(isAdd, offsetColumn, offsetRow);
        break;
      case VALUE:
        if (value.getValueType() == ValueType.CELLREFERENCE) {
          ( (CellReference) value).changeRealByOffset(offsetColumn, offsetRow);
        }
        else if (value.getValueType() == ValueType.RANGEREFERENCE) {
          RangeReference range = (RangeReference) value;
          range.changeRealByOffset(offsetColumn, offsetRow);
        }
        break;
      case FUNCTION_EXPRESSION:
        arguments.changeReference(isAdd, offsetColumn, offsetRow);
        break;
    }
  }

  /**
   * Replaces every reference equal to cr_from with the range cr_to.
   *
   * @param cr_from CellReference
   * @param cr_to RangeReference
   */
  public void changeReference(CellReference cr_from, RangeReference cr_to) {
    // Every cell-reference leaf at the same real position as cr_from is replaced by cr_to itself,
    // so all replaced leaves share that one range object.
    switch (type) {
      case SUBTRACTION:
      case MULTIPLICATION:
      case DIVISION:
      case EXPONENT_EXPRESSION:
      case ADDITION:
      case EQUAL:
      case CONCATENATE_EXPRESSION:
      case GT:
      case LT:
      case GTE:
      case LTE:
      case NE:
      case INTERSECT_EXPRESSION:
      case SEPERATOR_EXPRESSION:
        expressionFirst.changeReference(cr_from, cr_to);
        expressionSecond.changeReference(cr_from, cr_to);
        break;
      case UNARY_MINUS_EXPRESSION:
      case PLUS_EXPRESSION:
      case PERCENTAGE_EXPRESSION:
      case LEFT_PARANTHESIS_EXPRESSION:
      case ARRAY_FORMULA:
        expressionFirst.changeReference(cr_from, cr_to);
        break;
      case VALUE:
        if (value.getValueType() != ValueType.CELLREFERENCE) {
          return;
        }
        CellReference cf = (CellReference) value;
        if (cf.isSameReal(cr_from) == false) {
          return;
        }
        value = cr_to;
        break;
      case FUNCTION_EXPRESSION:
        arguments.changeReference(cr_from, cr_to);
        break;
      case NAME:
        // A name node is always turned into a VALUE node holding a clone of the name body's value,
        // even when that value turns out not to match. After this call the node no longer refers
        // to the name.
        type = VALUE;
        this.value = name.getExpression().value.getClone();
        if (value.getValueType() != ValueType.CELLREFERENCE) {
          return;
        }
        CellReference nameCf = (CellReference) value;
        if (nameCf.isSameReal(cr_from) == false) {
          return;
        }
        value = cr_to;
    }
  }

}
