/*
 * Builds and splits text complex numbers in the "a+bi" form. call validates two or three evaluated
 * arguments and reduces single-cell ranges to their value. It then hands the real part, imaginary
 * part and suffix to Complex, which renders the string. devideComplex goes the other way: it
 * parses a value into real and imaginary parts and a suffix code, writes them into an array the
 * caller supplies, and returns JNull on success or an error Value otherwise.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.JBoolean;
import garnoria.JDate;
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

public class FComplex extends JFunction implements Function {

    /**
     * Whole numbers print without a fractional part, and a coefficient of 1 or -1 prints as the
     * bare suffix. Examples: (3, -2.5, 'i') gives "3-2.5i"; (0, 1, 'j') gives "j"; (2, 0, 'i')
     * gives "2"; (1.5, 4, 'i') gives "1.5+4i".
     */
    public static Value Complex(double realNum, double imaginaryNum, char suffix) {

	String real = Double.toString(realNum);
	String imaginary = Double.toString(imaginaryNum);
	// Math.round returns a long, so for values within long range equality holds when there is no
	// fractional part; 4.0 becomes "4" instead of "4.0".
	if (realNum == Math.round(realNum)) {
	    real = Long.toString((long) realNum);
	}
	if (imaginaryNum == Math.round(imaginaryNum)) {
	    imaginary = Long.toString((long) imaginaryNum);
	}
	if (imaginaryNum == 1.0) {
	    if (realNum == 0.0) {
		return new JString(suffix + "");
	    } else {
		return new JString(real + "+" + suffix);
	    }
	} else if (imaginaryNum == -1.0) {
	    if (realNum == 0.0) {
		return new JString("-" + suffix);
	    } else {
		return new JString(real + "-" + suffix);
	    }
	} else if (imaginaryNum == 0.0) {
	    return new JString(real);
	}
	if (realNum == 0.0) {
	    if (imaginaryNum == 1.0) {
		return new JString(suffix + "");
	    } else if (imaginaryNum == -1.0) {
		return new JString("-" + suffix);
	    } else {
		return new JString(imaginary + suffix);
	    }
	}
	// A negative imaginary string already carries its minus sign, so only the positive case
	// inserts "+".
	if (imaginaryNum < 0.0) {
	    return new JString(real + imaginary + suffix);
	} else {
	    return new JString(real + "+" + imaginary + suffix);
	}

    }

    /**
     * The array must hold at least three slots. [0] receives 0, 1 or 2 for no suffix, 'i' or 'j'.
     * [1] and [2] receive the real and imaginary parts only on success, while [0] may already be
     * set when an error is returned. An array or a multi-cell range gives #VALUE!, and a
     * single-cell range is replaced by its start cell's value.
     */
    public static Value devideComplex(Value value, double[] devidedComplex) {
	double real = 0;
	double imaginary = 0;
	devidedComplex[0] = 0;
	if (value instanceof Array) {
	    return ValueRegistry.getJError(JErrorType.VALUE);
	} else if (value instanceof RangeReference) {
	    if (((RangeReference) value).isOneCell() == false) {
		return ValueRegistry.getJError(JErrorType.VALUE);
	    }
	    value = ((RangeReference) value).getStartCellRefValue();
	}
	// Numbers and dates have no imaginary part, so only the real part is read.
	if ((value instanceof JNumber) || (value instanceof JDate)) {
	    try {
		real = Value.checkValue(value);
	    } catch (NumConversionException e) {
		return e.getValue();
	    }
	} else if (value instanceof JString) {
	    String sReal = null;
	    String sImaginary = null;
	    Value tmpValue = new JString();
	    value = value.toStringValue();
	    String sComplex = ((JString) value).getString();
	    int length = sComplex.length();
	    if (length == 0) {
		return ValueRegistry.getJError(JErrorType.NUM);
	    } else if (sComplex.charAt(length - 1) == 'I' || sComplex.charAt(length - 1) == 'J') {
		return ValueRegistry.getJError(JErrorType.NUM);
	    }
	    if (sComplex.charAt(length - 1) == 'i') {
		devidedComplex[0] = 1;
	    }
	    if (sComplex.charAt(length - 1) == 'j') {
		devidedComplex[0] = 2;
	    }

	    // Text without an 'i' or 'j' suffix must parse as a plain real number.
	    if (sComplex.charAt(length - 1) != 'i' && sComplex.charAt(length - 1) != 'j') {
		try {
		    real = Value.checkValue(value);
		} catch (NumConversionException e) {
		    return e.getValue();
		}
	    } else {
		// The split point is the last '+' or '-', so the sign stays with the imaginary part.
		// Example "3-4i": there is no '+', '-' is at index 1, the real part is "3" and the
		// imaginary part is "-4".
		int opIndex = sComplex.lastIndexOf('+');
		int iTmp = sComplex.lastIndexOf('-');
		if (opIndex < iTmp) {
		    opIndex = iTmp;
		}

		// A sign at index 0 leads the whole string, as in "-4i", so there is no real part and the
		// imaginary text starts at 0.
		if (opIndex > 0) {
		    sReal = sComplex.substring(0, opIndex);
		    ((JString) tmpValue).setString(sReal);
		    try {
			real = Value.checkValue(tmpValue);
		    } catch (NumConversionException e) {
			return e.getValue();
		    }
		} else {
		    opIndex = 0;
		}
		sImaginary = sComplex.substring(opIndex, length - 1);
		((JString) tmpValue).setString(sImaginary);
		// A missing coefficient means 1: "i" and "2+i" give 1, and "-i" gives -1.
		if (sImaginary.length() == 0) {
		    imaginary = 1.0;
		} else if (sImaginary.length() == 1) {
		    if (sImaginary.charAt(0) == '+') {
			imaginary = 1.0;
		    } else if (sImaginary.charAt(0) == '-') {
			imaginary = -1.0;
		    } else {
			try {
			    imaginary = Value.checkValue(tmpValue);
			} catch (NumConversionException e) {
			    return e.getValue();
			}
		    }
		} else {
		    try {
			imaginary = Value.checkValue(tmpValue);
		    } catch (NumConversionException e) {
			return e.getValue();
		    }
		}
	    }
	}
	// Error inputs are returned unchanged and booleans give #VALUE!. Any other kind reports zero
	// for any part not parsed above.
	if (value instanceof JError) {
	    return value;
	} else if (value instanceof JBoolean) {
	    return ValueRegistry.getJError(JErrorType.VALUE);
	} else {
	    devidedComplex[1] = real;
	    devidedComplex[2] = imaginary;
	    return ValueRegistry.getJNull();
	}
    }

    /**
     * Takes a real part, an imaginary part and an optional suffix. Fewer than two arguments gives
     * #N/A, and more than three gives #VALUE! after sizeCheck applies its own bounds.
     */
    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references)
	    throws Exception {

	char suffixChar = 'i';
	if (arguments.getSize() < 2) {
	    return ValueRegistry.getJError(JErrorType.NA);
	}
	arguments.sizeCheck(1, 30);
	if (arguments.getSize() > 3) {
	    return ValueRegistry.getJError(JErrorType.VALUE);
	}
	arguments.calcAll(cellPosition, byReal, references);

	Value realNumValue = arguments.getValue(0);
	if (realNumValue instanceof JError) {
	    return realNumValue;
	} else if (realNumValue instanceof Array) {
	    return ValueRegistry.getJError(JErrorType.VALUE);
	} else if (realNumValue instanceof RangeReference) {
	    if (((RangeReference) realNumValue).isOneCell() == false) {
		return ValueRegistry.getJError(JErrorType.VALUE);
	    }
	    // A single-cell range contributes its top-left element.
	    realNumValue = ((RangeReference) realNumValue).getArray().getValue(0, 0);
	}
	if (realNumValue instanceof JBoolean) {
	    return ValueRegistry.getJError(JErrorType.VALUE);
	} else if (realNumValue instanceof JNull) {
	    if (!(arguments.getArgument(0).getExpression().value instanceof CellReference)) {
		return ValueRegistry.getJError(JErrorType.NA);
	    }
	    realNumValue = new JNumber(0);
	}
	realNumValue = realNumValue.toNumberValue();
	double real = ((JNumber) realNumValue).number;

	Value iNumValue = arguments.getValue(1);
	if (iNumValue instanceof Array) {
	    return ValueRegistry.getJError(JErrorType.VALUE);
	} else if (iNumValue instanceof JError) {
	    return iNumValue;
	} else if (iNumValue instanceof RangeReference) {
	    if (((RangeReference) iNumValue).isOneCell() == false) {
		return ValueRegistry.getJError(JErrorType.VALUE);
	    }
	    iNumValue = ((RangeReference) iNumValue).getArray().getValue(0, 0);
	}
	if (iNumValue instanceof JBoolean) {
	    return ValueRegistry.getJError(JErrorType.VALUE);
	} else if (iNumValue instanceof JNull) {
	    if (!(arguments.getArgument(1).getExpression().value instanceof CellReference)) {
		return ValueRegistry.getJError(JErrorType.NA);
	    }
	    iNumValue = new JNumber(0);
	}
	iNumValue = iNumValue.toNumberValue();
	double imaginary = ((JNumber) iNumValue).number;

	// Only the first character of the suffix text is used, and empty text falls back to 'i'. So
	// "jx" passes as 'j', while "k" fails the check below with #VALUE!.
	if (arguments.getSize() == 3) {
	    Value suffixValue = arguments.getValue(2);
	    if (suffixValue instanceof JError) {
		return suffixValue;
	    } else if (suffixValue instanceof RangeReference) {
		if (((RangeReference) suffixValue).isOneCell() == false) {
		    return ValueRegistry.getJError(JErrorType.VALUE);
		}
		suffixValue = ((RangeReference) suffixValue).getArray().getValue(0, 0);
	    }
	    if (suffixValue instanceof Array) {
		return ValueRegistry.getJError(JErrorType.VALUE);
	    } else if (suffixValue instanceof JBoolean) {
		return ValueRegistry.getJError(JErrorType.VALUE);
	    }
	    suffixValue = suffixValue.toStringValue();
	    if (suffixValue instanceof JNull || ((JString) suffixValue).getString().length() == 0) {
		suffixChar = 'i';
	    } else {
		suffixChar = ((JString) suffixValue).getString().charAt(0);
	    }
	}
	if (suffixChar != 'i' && suffixChar != 'j') {
	    return ValueRegistry.getJError(JErrorType.VALUE);
	}
	return Complex(real, imaginary, suffixChar);
    }

}
