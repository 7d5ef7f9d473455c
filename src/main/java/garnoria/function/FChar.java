/*
 * Converts a number into a one-character string. call evaluates its single argument and either
 * converts it with calcChar or, in an array formula, maps calcChar over every element and returns
 * the results as an array of the same shape.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FChar
extends JFunction
implements Function {
  
  /**
   * This function returns a string with only one character which is corresponding to the ASCII code.
   * @param code
   * @return
   *   one String consisting of one character what is corresponding to the ASCII code.
   */
  public Value Char(int code){
    // The cast yields a UTF-16 char, so 65 becomes "A".
    return new JString((char) code + "");
  }

  Value calcChar(Value v){
    int i = 0;
    try {
      // The cast truncates, so 65.9 gives the same character as 65.
      i = (int)Value.checkValue(v);
    }
    catch (NumConversionException e) {
      return e.getValue();
    }

    if (v instanceof JNull) {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }

    // Codes 0, negatives and 256 through 0x8100 fall outside both ranges and give a VALUE error.
    if (  i >= 0x01 && i <= 0xFF ||
          i >= 0x8101 && i <= 0xFFFF) {
      return Char(i);
    }
    else {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }

  }

  Value calcCharArrayFormula(Value v){
    Array rtnArray = new Array();

    Array arr = FCup.getArray(v);
    int rs = arr.getRowSize();
    int cs = arr.getColumnSize();

    if(rs == 1 && cs == 1){
      // A single element is handled as a scalar, giving one value instead of a 1x1 array.
      return calcChar(v);
    }

    for(int i = 0; i < rs; i++){
      ArrayRow aR = new ArrayRow();
      for(int j = 0; j < cs; j++){
        // getValue takes the column index first.
        Value tmp = calcChar(arr.getValue(j, i));
        aR.addValue(tmp);
      }
      rtnArray.addArrayRow(aR);
    }
    return rtnArray;
  }

  public Value call(Arguments arguments, CellPosition refCell, boolean forceToCalc, References references) throws Exception{
    arguments.sizeCheck(1, 1);
    arguments.calcAll(refCell, forceToCalc, references);
    Value v1 = arguments.getValue(0);
    if (!Expression.isArrayFormula(refCell)) {
        return calcChar(v1);
    }
    else {
        try {
            v1 = Value.checkArrayFormula(v1);
            return calcCharArrayFormula(v1);
        }
        catch (NumConversionException e) {
          return e.getValue();
        }
    }
  }
}
