/*
 * Converts an octal number to binary text for a spreadsheet call. call validates the number and
 * the optional places argument and turns the number into its decimal digit string. Oct2bin then
 * reads those digits as octal through FOct2dec.Oct2dec and hands the integer to FDec2bin.Dec2bin
 * together with places.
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
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FOct2bin extends JFunction implements Function {
  public Value Oct2bin(String numberString, int places) {
    // The string is parsed straight back to a long, so digits 8 or 9 and strings over ten digits
    // are rejected inside Oct2dec. Its errors pass through unchanged.
    Value tmpValue =FOct2dec.Oct2dec(Long.parseLong(numberString));
    if(tmpValue instanceof JError)
      return tmpValue;
    int dec = (int)((((JNumber)tmpValue.toNumberValue()).number));
    return FDec2bin.Dec2bin(dec, places);
  }

  public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception {
    if(arguments.getSize() == 0)
      return ValueRegistry.getJError(JErrorType.NA);
    arguments.sizeCheck(1,2);
    arguments.calcAll(cellPosition, byReal, references);
    String numberString;
    Value numberValue;
    int places = 0;
    numberValue = arguments.getValue(0);
    numberValue = arguments.getValue(0);
    if(numberValue instanceof RangeReference) {
      // A range supplies only its first cell.
      numberValue = ((RangeReference)numberValue).getArray().getValue(0,0);
    }
    if(numberValue instanceof JError) {
      return numberValue;
    }
    if(numberValue instanceof JBoolean)
      return ValueRegistry.getJError(JErrorType.VALUE);
    if(numberValue instanceof Array) {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }
    try {
      // The cast drops any fraction, so 17.9 is read as the octal digits 17.
      long number = (long)Value.checkValue(numberValue);
      numberString = Long.toString(number);
    }
    catch (NumConversionException ex) {
      return ex.getValue();
    }
    if(arguments.getSize() == 2) {
      Value placesValue = arguments.getValue(1);
      if(placesValue instanceof Array) {
        return ValueRegistry.getJError(JErrorType.VALUE);
      }
      if(placesValue instanceof JError)
        return placesValue;
      if(placesValue instanceof JNull) {
        // A places argument that is an empty cell reference gives NUM, while any other JNull
        // places value falls through to conversion.
        if(arguments.getArgument(1).getExpression().value instanceof CellReference)
          return ValueRegistry.getJError(JErrorType.NUM);
      }
      if(placesValue instanceof JBoolean)
        return ValueRegistry.getJError(JErrorType.VALUE);
      try {
        places = (int)Value.checkValue(arguments.getValue(1));
      }
      catch (NumConversionException e) {
        // Unlike the number argument, a failed places conversion becomes NUM rather than the
        // exception's own value.
        return ValueRegistry.getJError(JErrorType.NUM);
      }
      // When supplied, places must lie in 1..10. When it is omitted, it stays 0 for Dec2bin.
      if (places <= 0 || places > 10)
        return ValueRegistry.getJError(JErrorType.NUM);
    }
    return Oct2bin(numberString, places);
  }
}
