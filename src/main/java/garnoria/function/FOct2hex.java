/*
 * Converts an octal number to hexadecimal text for a spreadsheet call. call checks the number and
 * the optional places argument and renders the number as its decimal digit string. Oct2hex then
 * decodes those digits as octal through FOct2dec.Oct2dec and passes the resulting integer with
 * places to FDec2hex.Dec2hex.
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

public class FOct2hex extends JFunction implements Function {
  public Value Oct2hex(String numberString, int places) {
    // Parsing the string back to a long lets Oct2dec reject digits 8 and 9 and over-long values.
    // Any error it returns is passed on unchanged.
    Value tmpValue =FOct2dec.Oct2dec(Long.parseLong(numberString));
    if(tmpValue instanceof JError)
      return tmpValue;
    int dec = (int)((((JNumber)tmpValue.toNumberValue()).number));
    return FDec2hex.Dec2hex(dec, places);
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
    // Only the first cell of a range is used.
    if(numberValue instanceof RangeReference) {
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
      // A fractional number is truncated here, so 7.5 is treated as octal 7.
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
        // An empty cell referenced as places yields NUM. Any other JNull places value goes on to
        // conversion.
        if(arguments.getArgument(1).getExpression().value instanceof CellReference)
          return ValueRegistry.getJError(JErrorType.NUM);
      }
      if(placesValue instanceof JBoolean)
        return ValueRegistry.getJError(JErrorType.VALUE);
      try {
        places = (int)Value.checkValue(arguments.getValue(1));
      }
      catch (NumConversionException e) {
        // A failed places conversion maps to NUM instead of the exception's value.
        return ValueRegistry.getJError(JErrorType.NUM);
      }
      // Places must be between 1 and 10 when supplied. Otherwise it remains 0 for Dec2hex.
      if (places <= 0 || places > 10)
        return ValueRegistry.getJError(JErrorType.NUM);
    }
    return Oct2hex(numberString, places);
  }
}
