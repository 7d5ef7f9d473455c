/*
 * Reports column indexes for a reference or for the formula's own cell. call accepts zero or one
 * argument: with none it uses the calling cell's column, and a single cell reference gives that
 * cell's column. A number, string or error argument shows message 27 and throws. A range yields
 * its starting column, or, in an array formula, calcColumnArrayFormula fills every row of the
 * result with consecutive column indexes.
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

public class FColumn
  extends JFunction
  implements Function {

  /**
   * This function returns the one number which is correspondent with given column.
   * @param v A reference for which you want the column number.
   *
   * @return
   *   one number
   */

  public Value Column(Value v, int columnIndex) {
      if (v instanceof RangeReference) {
          columnIndex = ( (RangeReference) v).getSelectedRange().getStartColumnIndex();
          return new JNumber(columnIndex);
      }
      else {
          return new JNumber(columnIndex);
      }
  }

  Value calcColumnArrayFormula(Value v1, SelectedRange sr, CellPosition refCell) {
      Array rtnArray= new Array();

      if(sr == null){
          // With no argument the width and height come from the array formula's own range.
          sr =   refCell.getCell().expression.getArrayRange().getSelectedRange();
      }

      int rs = sr.getHeight();
      int cs = sr.getWidth();

      for(int i = 0; i < rs; i++){
          ArrayRow aR = new ArrayRow();
          // Each row restarts at the first column, so a range starting at column index 3, two rows
          // high and three wide, gives two rows of 3, 4, 5.
          int index = sr.getStartColumnIndex();
          for(int j = 0; j < cs; j++){
                Value tmp = new JNumber(index);
                aR.addValue(tmp);
                index++;
          }
          rtnArray.addArrayRow(aR);
      }
      return rtnArray;
  }

  public Value call(Arguments arguments, CellPosition refCell, boolean forceToCalc, References references) throws Exception {
    Value v = null;
    int columnIndex = 0;

    arguments.sizeCheck(0, 1);
    arguments.calcAll(refCell, forceToCalc, references);
    SelectedRange sr = null;
    if (arguments.getSize() == 0) {
      columnIndex = refCell.getColumnIndex();
    }
    else {
      v = arguments.getValue(0);
      Expression e = arguments.getArgument(0).getExpression();
      sr = e.getSelectedRange();
    }

    if (v != null) {
      if (v instanceof JError) {
        Message.show(27);
        throw new Exception();
      }

      // This checks the argument's parsed expression, so a direct cell reference returns before
      // the array formula branch, even inside an array formula.
      if (arguments.getExpression(0).value instanceof CellReference) {
        columnIndex
            = ( (CellReference) arguments.getExpression(0).value).
            getColumnIndex();
        return new JNumber(columnIndex);
      }
      else if (v instanceof JNumber) {
        Message.show(27);
        throw new Exception();
      }
      else if (v instanceof JString) {
        Message.show(27);
        throw new Exception();
      }
    }

    if(Expression.isArrayFormula(refCell)){
        return calcColumnArrayFormula(v, sr, refCell);
    } else{
        return Column(v, columnIndex);
    }
  }
}
