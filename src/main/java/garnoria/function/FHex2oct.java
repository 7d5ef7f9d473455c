/*
 * Converts a hexadecimal argument to octal text by way of a signed decimal. call reduces a range
 * to its top-left cell and passes errors through. It rejects booleans and arrays, takes the
 * argument's text form, and checks an optional places value from 1 to 10. Hex2oct then parses with
 * FHex2dec.Hex2dec, checks that the value fits in ten octal digits, and calls FDec2oct.Dec2oct.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FHex2oct extends JFunction implements Function {

  /**
   * Values outside -536870912..536870911, the range of ten octal digits, are rejected here before
   * Dec2oct.
   */
  public Value Hex2oct(String numberString, int places) {
    Value tmpValue = FHex2dec.Hex2dec(numberString);
    if (tmpValue instanceof JError) return tmpValue;
    // The value is kept as a double for the range check because a ten-digit hex value can exceed
    // int; e.g. "1FFFFFFF" is 536870911 and passes, while "20000000" is rejected.
    double num = ((JNumber)tmpValue.toNumberValue()).number;
    if (num > 536870911 || num < -536870912) return ValueRegistry.getJError(JErrorType.NUM);
    int dec = (int)num;
    return FDec2oct.Dec2oct(dec, places);
  }
  
  public Value call(Arguments arguments,
                    CellPosition targetCP,
                    boolean isArray,
                    References refs) throws Exception {
    if (arguments.getSize() == 0) return ValueRegistry.getJError(JErrorType.NA);
    arguments.sizeCheck(1,2);
    arguments.calcAll(targetCP, isArray, refs);
    Value numberValue = arguments.getValue(0);

    if (numberValue instanceof RangeReference) {
      RangeReference rRef = (RangeReference)numberValue;
      Array array = rRef.getArray();
      numberValue = array.getValue(0,0);
    }
    if (numberValue instanceof JError) return numberValue;
    if (numberValue instanceof JBoolean)
      return ValueRegistry.getJError(JErrorType.VALUE);
    if (numberValue instanceof Array)
      return ValueRegistry.getJError(JErrorType.VALUE);
    String numberString;
    // The first argument always goes through its text form here, with no numeric truncation step
    // before it.
    numberString = ((JString)numberValue.toStringValue()).getString();
    
    int places = 0;
    if (arguments.getSize() == 2) {
      Value value = arguments.getValue(1);

      if (value instanceof Array) 
        return ValueRegistry.getJError(JErrorType.VALUE);
      if (value instanceof JError) return value;
      // An empty referenced cell as places gives NUM; a JNull not from a cell reference goes on to
      // checkValue.
      if (value instanceof JNull && 
          arguments.getArgument(1).getExpression().value instanceof CellReference)
        return ValueRegistry.getJError(JErrorType.NUM);
      if (value instanceof JBoolean)
        return ValueRegistry.getJError(JErrorType.VALUE);
      try {
        double d = Value.checkValue(arguments.getValue(1));
        places = (int)d;
      } catch (NumConversionException e) {
        return e.getValue();
      }
      // Places is truncated before this check, so any value below 1 after truncation, or above 10,
      // gives NUM.
      if (places <= 0 || places > 10) return ValueRegistry.getJError(JErrorType.NUM);
    }
    return Hex2oct(numberString, places);
  }
}
