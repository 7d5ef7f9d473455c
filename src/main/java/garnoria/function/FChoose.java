/*
 * Picks one of up to 29 value arguments by a numeric index given first. calcChoose truncates the
 * index and returns the matching argument, reading a blank choice as 0. Outside an array formula,
 * call uses calcChoose directly and keeps only the first value when the choice is a range or
 * array. Inside an array formula, call builds a result the size of the formula's own range.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.selection.SelectedRange;

public class FChoose extends JFunction implements Function {

    Value calcChoose(Value v1, Arguments arguments) {
        int j = 0;
      try {
        // Truncation means 2.7 picks the second choice.
        j = (int)Value.checkValue(v1);
      }
      catch (NumConversionException e) {
        return e.getValue();
      }
      int i = j;

      // The index counts from argument 1, so CHOOSE(2, "a", "b", "c") has 4 arguments and index 2
      // selects "b"; an index past the last choice gives a VALUE error.
      if (i > arguments.getSize() - 1) {
        return ValueRegistry.getJError(JErrorType.VALUE);
      }

      // This tests the whole first argument, not the single index passed in v1, and the two differ
      // inside an array formula.
      if (arguments.getValue(0) instanceof JNull) {
        return ValueRegistry.getJError(JErrorType.VALUE);
      }

      // Index 0 and negatives fall through to a VALUE error.
      if (i >= 1 && i <= 29) {
        if (i > arguments.getSize()) {
          return ValueRegistry.getJError(JErrorType.VALUE);
        }
        Value result = arguments.getValue(i);

        if(result instanceof JNull){
            return new JNumber(0);
        }
        else{
            return result;
        }
      }
      else {
        return ValueRegistry.getJError(JErrorType.VALUE);
      }
    }

    Value calcChooseArrayFormula(Value v1, Arguments arguments, CellPosition refCell){
        Array rtnArray = new Array();

        Array arr1 = FCup.getArray(v1);

        // The result size comes from the array formula's own range, not from the index argument.
        SelectedRange sr = refCell.getCell().getExpression().getArrayRange().getSelectedRange();
        int rs = sr.getHeight();
        int cs = sr.getWidth();

        if(rs == 1 && cs == 1){
            return calcChoose(v1, arguments);
        }

        for(int i = 0; i < rs; i++){
            ArrayRow aR = new ArrayRow();
            for(int j = 0; j < cs; j++){
                Value tmp = calcChoose(FCup.getValueElseNa(arr1, j, i), arguments);
                // When the chosen argument is a range or array, the element at the same row and
                // column is taken, so a chosen range spreads over the output.
                if(tmp instanceof Areable){
                    Array tmpArray = FCup.getArray(tmp);
                    tmp = FCup.getValueElseNa(tmpArray, j, i);
                }
                aR.addValue(tmp);
            }
            rtnArray.addArrayRow(aR);
        }
        return rtnArray;
    }

    public Value call(Arguments arguments, CellPosition refCell, boolean forceToCalc, References references) throws Exception{
        arguments.sizeCheck(2, 30);
        arguments.calcAll(refCell, forceToCalc, references);
        Value v1 = arguments.getValue(0);
        if (!Expression.isArrayFormula(refCell)) {
            Value tmp = calcChoose(v1, arguments);
            if(tmp instanceof Areable){
                Array tmpArray = FCup.getArray(tmp);
                return tmpArray.getFirstValue();
            }
            return tmp;
        }
        else {
            try {
                v1 = Value.checkArrayFormula(v1);
                return calcChooseArrayFormula(v1, arguments, refCell);
            }
            catch (NumConversionException e) {
              return e.getValue();
            }
        }
    }

}
