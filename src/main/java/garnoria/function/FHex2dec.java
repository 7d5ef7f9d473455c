/*
 * Parses up to ten hexadecimal digits as a 40-bit two's-complement integer and returns it as a
 * JNumber, or NUM on bad input. The static Hex2dec is also used by the binary and octal
 * converters. call reduces a range to its top-left cell and passes errors through. It rejects
 * booleans and arrays, makes a digit string from the argument, and parses that string.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FHex2dec extends JFunction implements Function {

  /**
   * Letters are matched after upper-casing, so "ff" and "FF" both give 255; an empty string runs
   * no loop iterations and yields 0.
   */
  public static Value Hex2dec(String numberString) {
    long number = 0;
    int digit = 0;
    boolean positive = true;
    int length = numberString.length();
    numberString = numberString.toUpperCase();
    // More than ten characters gives NUM before any digit is read.
    if (length > 10) return ValueRegistry.getJError(JErrorType.NUM);
    // Only a full ten-digit string can be negative: a leading 8–F means the top bit of 40 is set,
    // while shorter strings such as "FF" are always positive.
    if (length == 10) {
      char c = numberString.charAt(0);
      switch(c) {
        case '0': case '1': case '2': case '3':
        case '4': case '5': case '6': case '7':
          positive = true;
          break;
        case '8': case '9': case 'A': case 'B':
        case 'C': case 'D': case 'E': case 'F':
          positive = false;
          break;
        default:
          return ValueRegistry.getJError(JErrorType.NUM);
      }
    }
    if (positive) {
      // Digits are read right to left, and each is weighted by 16 raised to its distance from the
      // right end.
      for (int i=length-1; i>=0; i--) {
        char c = numberString.charAt(i);
        switch(c) {
          case '0':
            digit = 0; break;
          case '1':
            digit = 1; break;
          case '2':
            digit = 2; break;
          case '3':
            digit = 3; break;
          case '4':
            digit = 4; break;
          case '5':
            digit = 5; break;
          case '6':
            digit = 6; break;
          case '7':
            digit = 7; break;
          case '8':
            digit = 8; break;
          case '9':
            digit = 9; break;
          case 'A':
            digit = 10; break;
          case 'B':
            digit = 11; break;
          case 'C':
            digit = 12; break;
          case 'D':
            digit = 13; break;
          case 'E':
            digit = 14; break;
          case 'F':
            digit = 15; break;
          default:
            return ValueRegistry.getJError(JErrorType.NUM);
        }
        // Math.pow yields a double and the compound assignment narrows back to long; e.g. "1A"
        // sums 10·1 + 1·16 = 26, and the largest positive "7FFFFFFFFF" is 549755813887, still
        // exact in a double.
        number += digit*Math.pow(16,length-1-i);
      }
    } else {
      // Ten-digit value with the sign bit set: complement each digit, then negate
      for (int i=length-1; i>=0; i--) {
        char c = numberString.charAt(i);
        switch(c) {
          case '0':
            digit = 15; break;
          case '1':
            digit = 14; break;
          case '2':
            digit = 13; break;
          case '3':
            digit = 12; break;
          case '4':
            digit = 11; break;
          case '5':
            digit = 10; break;
          case '6':
            digit = 9; break;
          case '7':
            digit = 8; break;
          case '8':
            digit = 7; break;
          case '9':
            digit = 6; break;
          case 'A':
            digit = 5; break;
          case 'B':
            digit = 4; break;
          case 'C':
            digit = 3; break;
          case 'D':
            digit = 2; break;
          case 'E':
            digit = 1; break;
          case 'F':
            digit = 0; break;
          default:
            return ValueRegistry.getJError(JErrorType.NUM);
        }
        number += digit*Math.pow(16,length-1-i);
      }
      // Negating and subtracting one undoes the complement: "FFFFFFFFFF" complements to 0 and
      // gives -1, and "8000000000" complements to 549755813887 and gives -549755813888.
      number *= -1;
      number -= 1;
    }
    return new JNumber(number);
  }

  public Value call(Arguments arguments,
                    CellPosition targetCP,
                    boolean isArray,
                    References refs) throws Exception {
    // With no arguments the result is NA; otherwise exactly one argument is allowed.
    if (arguments.getSize() == 0) return ValueRegistry.getJError(JErrorType.NA);
    arguments.sizeCheck(1,1);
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
    try {
      // A numeric input is truncated and its decimal digits are read as hex, so 10 parses as
      // sixteen; if checkValue throws, the text form is used.
      long number = (long)Value.checkValue(numberValue);
      numberString = Long.toString(number);
    } catch (Exception ex) {
      numberString = ((JString)numberValue.toStringValue()).getString();
    }

    return Hex2dec(numberString);
  }
}
