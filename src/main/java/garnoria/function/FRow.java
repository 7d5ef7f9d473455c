/*
 * Implements ROW, which gives the row index of its argument or, when there is no argument, of the
 * calling cell. call rejects unsuitable arguments and answers a plain cell reference directly.
 * Otherwise it returns one number through Row or, inside an array formula, a block of consecutive
 * row indexes through calcRowArrayFormula.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.Message;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.selection.SelectedRange;

public class FRow extends JFunction implements Function {

  /**
   * A RangeReference yields the start row of its selected range. Any other value returns indexRow
   * unchanged, which is 0 when call had an argument of another kind.
   */
  public Value Row(Value value, int indexRow) {
      if (value instanceof RangeReference) {
          ((RangeReference)value).getArray(true);
          indexRow = ((RangeReference)value).getSelectedRange().getStartRowIndex();
          return new JNumber(indexRow);
      } else {
          return new JNumber(indexRow);
      }
  }

  Value calcRowArrayFormula(Value value, SelectedRange sr, CellPosition current) {
    int row;
    int column;
    int index;
    Array rtnArray = new Array();
    // With no argument there is no range, so the block takes its size from the array-formula range
    // of the current cell.
    if(sr == null) {
        sr = current.getCell().expression.getArrayRange().getSelectedRange();
    }
    row = sr.getHeight();
    column = sr.getWidth();
    index = sr.getStartRowIndex();
    // Each output row repeats one index across its columns, and the index grows by one per row. A
    // range starting at row index 4 that is 3 high and 2 wide gives [[4,4],[5,5],[6,6]].
    for (int i = 0; i < row; i++) {
        ArrayRow arrayRow = new ArrayRow();
        for (int j = 0; j < column; j++) {
            arrayRow.addValue(new JNumber(index));
        }
        index++;
        rtnArray.addArrayRow(arrayRow);
    }
    return rtnArray;
  }

  public Value call(Arguments arguments, CellPosition current, boolean colRow, References refs)
    throws Exception {
    Value value = null;
    SelectedRange sr = null;
    int indexRow = 0;
    arguments.sizeCheck(0, 1);
    arguments.calcAll(current, colRow, refs);
    if(arguments.getSize()==0) {
      indexRow = current.getRowIndex();
    } else {
      value = arguments.getValue(0);
      sr = arguments.getArgument(0).getExpression().getSelectedRange();
    }
    if (value != null) {
      // Errors, numbers and strings are refused by showing message 27 and throwing, not by
      // returning an error value.
      if (value instanceof JError) {
        Message.show(27);
        throw new Exception();
      } else if(arguments.getExpression(0).value instanceof CellReference) {
        indexRow = ((CellReference)(arguments.getExpression(0).value)).getRowIndex();
        return new JNumber(indexRow);
      } else if (value instanceof JNumber) {
        Message.show(27);
        throw new Exception();
      } else if (value instanceof JString) {
        Message.show(27);
        throw new Exception();
      }
    }
    if(Expression.isArrayFormula(current))
        return calcRowArrayFormula(value, sr, current);
    else
        return Row(value, indexRow);
  }
}
