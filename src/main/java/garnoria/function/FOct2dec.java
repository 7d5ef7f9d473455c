/*
 * Reads the decimal digits of a number as an octal value of up to ten digits in 30-bit two's
 * complement and returns its signed decimal value. call rejects booleans and arrays, truncates the
 * argument to a long and passes it to Oct2dec. FOct2bin and FOct2hex also call Oct2dec directly.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JBoolean;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FOct2dec
    extends JFunction
    implements Function {

  public static Value Oct2dec(long oct) {
    String numberString = Long.toString(oct);
    int digit = 0;
    long result = 0;
    boolean positive = true;
    int length = numberString.length();
    numberString = numberString.toUpperCase();
    // More than ten digits gives NUM. A negative input also ends in NUM, because its minus sign is
    // not accepted as a digit by either switch.
    if (length > 10)
      return ValueRegistry.getJError(JErrorType.NUM);
    // Only a full ten-digit string can be negative: a leading 4 to 7 marks the sign bit.
    if (length == 10) {
      char code = numberString.charAt(0);
      switch (code) {
        case '0':
        case '1':
        case '2':
        case '3':
          positive = true;
          break;
        case '4':
        case '5':
        case '6':
        case '7':
          positive = false;
          break;
        default:
          return ValueRegistry.getJError(JErrorType.NUM);
      }
    }
    if (positive) {
      // Digits are read from the right with weight 8^position, so 17 gives 1*8 + 7 = 15. An 8 or 9
      // anywhere gives NUM.
      for (int i = length - 1; i >= 0; i--) {
        char code = numberString.charAt(i);
        switch (code) {
          case '0':
            digit = 0;
            break;
          case '1':
            digit = 1;
            break;
          case '2':
            digit = 2;
            break;
          case '3':
            digit = 3;
            break;
          case '4':
            digit = 4;
            break;
          case '5':
            digit = 5;
            break;
          case '6':
            digit = 6;
            break;
          case '7':
            digit = 7;
            break;
          default:
            return ValueRegistry.getJError(JErrorType.NUM);
        }
        result += (digit * Math.pow(8, (length - 1 - i)));
      }
    }
    else {
      // A negative value is decoded by complementing each digit (7 - d), summing, then negating
      // and subtracting one, which is the two's complement of the 30-bit value. For example,
      // 7777777776 complements to 1 and becomes -2.
      for (int i = length - 1; i >= 0; i--) {
        char code = numberString.charAt(i);
        switch (code) {
          case '0':
            digit = 7;
            break;
          case '1':
            digit = 6;
            break;
          case '2':
            digit = 5;
            break;
          case '3':
            digit = 4;
            break;
          case '4':
            digit = 3;
            break;
          case '5':
            digit = 2;
            break;
          case '6':
            digit = 1;
            break;
          case '7':
            digit = 0;
            break;
          default:
            return ValueRegistry.getJError(JErrorType.NUM);
        }
        result += (digit * Math.pow(8, (length - 1 - i)));
      }
      result *= -1;
      result -= 1;
    }
    return new JNumber(result);
  }

  public Value call(Arguments arguments, CellPosition cellPosition, boolean
                    byReal, References references) throws Exception {
    if (arguments.getSize() == 0)
      return ValueRegistry.getJError(JErrorType.NA);
    arguments.sizeCheck(1, 1);
    arguments.calcAll(cellPosition, byReal, references);
    final Value value =
        arguments.getValue(0);
    if (value instanceof JBoolean)
      return ValueRegistry.getJError(JErrorType.VALUE);
    if (value instanceof Array)
      return ValueRegistry.getJError(JErrorType.VALUE);
    long oct;
    try {
      // Any fraction is truncated by the cast before the digits are examined.
      oct = (long) Value.checkValue(arguments.getValue(0));
    }
    catch (NumConversionException e) {
      return e.getValue();
    }
    return Oct2dec(oct);
  }
}
