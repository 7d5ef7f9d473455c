/*
 * Converts a hexadecimal argument to binary text by going through a signed decimal value. call
 * evaluates the arguments and reduces a range to its top-left cell. It passes errors through,
 * rejects booleans and arrays, and turns the input into a digit string. It also checks the
 * optional places argument. Hex2bin then parses the string with FHex2dec.Hex2dec, checks that the
 * result fits in ten binary digits, and hands it to FDec2bin.Dec2bin.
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

public class FHex2bin extends JFunction implements Function {

  /**
   * Any error from the hex parse is returned unchanged, so bad digits or more than ten characters
   * give the parser's NUM error.
   */
  public Value Hex2bin(String numberString, int places) {
    Value tmpValue = FHex2dec.Hex2dec(numberString);
    if (tmpValue instanceof JError) return tmpValue;
    // Hex2dec builds its JNumber from a long, so this cast is exact; e.g. "1FF" gives 511, which
    // passes, while "200" gives 512 and is rejected.
    long dec = (long)((JNumber)tmpValue.toNumberValue()).number;
    // Values outside -512..511, the range of ten binary digits, are rejected before conversion.
    if (dec > 511 || dec < -512) return ValueRegistry.getJError(JErrorType.NUM);
    return FDec2bin.Dec2bin((int)dec, places);
  }
  
  public Value call(Arguments arguments,
                    CellPosition targetCP,
                    boolean isArray,
                    References refs) throws Exception {
    // With no arguments the result is NA, checked before the size check runs.
    if (arguments.getSize() == 0) return ValueRegistry.getJError(JErrorType.NA);
    arguments.sizeCheck(1,2);
    arguments.calcAll(targetCP, isArray, refs);
    Value numberValue = arguments.getValue(0);

    numberValue = arguments.getValue(0);
    // Only the top-left cell of a range is used as the number.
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
    try {
      // A numeric input is truncated and its decimal digits are then read as hex, so the number 10
      // becomes the string "10" and means sixteen; if checkValue throws, the value's text form is
      // used instead.
      long number = (long)Value.checkValue(numberValue);
      numberString = Long.toString(number);
    } catch (Exception ex) {
      numberString = ((JString)numberValue.toStringValue()).getString();
    }
    
    // Stays 0 when the second argument is absent, and is passed on as such.
    int places = 0;
    if (arguments.getSize() == 2) {
      Value value = arguments.getValue(1);

      if (value instanceof Array) 
        return ValueRegistry.getJError(JErrorType.VALUE);
      if (value instanceof JError) return value;
      // An empty referenced cell as places gives NUM; a JNull that did not come from a cell
      // reference goes on to checkValue.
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
      // Places is truncated before this check, so 0.5 becomes 0 and gives NUM while 10.9 becomes
      // 10 and is accepted.
      if (places <= 0 || places > 10) return ValueRegistry.getJError(JErrorType.NUM);
    }
    return Hex2bin(numberString, places);
  }
}
