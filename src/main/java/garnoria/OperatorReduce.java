/*
 * Evaluates spreadsheet-style formula operators on Value operands: arithmetic, concatenation,
 * comparison, boolean combination and unary operators, each returning either a result Value or the
 * first error it meets. Scalar operators convert operands with toNumberValue or toStringValue,
 * pass errors straight back, and turn infinite results into a NUM error through checkInfinity. The
 * array paths dispatch on a byte operator code through the reduce overloads and apply the scalar
 * operator element by element. Before the binary loop, arrayExtension stores both operands in the
 * static arrayFirst and arraySecond fields and stretches a one-row or one-column side to match the
 * other.
 */
package garnoria;

import garnoria.selection.SelectedRange;

public class OperatorReduce {

	/**
	 * Shared working copies of the two operands for the binary array path; arrayExtension sets
	 * them and the row and column extenders may swap and grow them, so they hold the current
	 * call's arrays only until the next call.
	 */
	static Array arrayFirst;
	static Array arraySecond;

	/**
	 * Converts both operands to numbers, returning the first operand's error in preference to the
	 * second's, then adds them; an overflow to infinity becomes a NUM error.
	 */
	public static Value addition(Value valueFirst,
								 Value valueSecond) {
		valueFirst = valueFirst.toNumberValue();
		if (valueFirst.isError()) {
			return valueFirst;
		}
		valueSecond = valueSecond.toNumberValue();
		if (valueSecond.isError()) {
			return valueSecond;
		}
		double number =
				((JNumber) valueFirst).number + ((JNumber) valueSecond).number;
		return checkInfinity(number);
	}
	
	public static Value subtraction(Value valueFirst,
									Value valueSecond) {
		valueFirst = valueFirst.toNumberValue();
		if (valueFirst.isError()) {
			return valueFirst;
		}
		valueSecond = valueSecond.toNumberValue();
		if (valueSecond.isError()) {
			return valueSecond;
		}
		double number =
			((JNumber) valueFirst).number - ((JNumber) valueSecond).number;
		return checkInfinity(number);
	}
	
	public static Value multiplication(Value valueFirst,
			                           Value valueSecond) {
		valueFirst = valueFirst.toNumberValue();
		if (valueFirst.isError()) {
			return valueFirst;
		}
		valueSecond = valueSecond.toNumberValue();
		if (valueSecond.isError()) {
			return valueSecond; 
		}
		double number =
			((JNumber) valueFirst).number *
			((JNumber) valueSecond).number;
		return checkInfinity(number);
	}

	/**
	 * Same conversion and error order as addition, but a zero divisor is checked before dividing
	 * so it yields DIV0, not an infinite value turned into NUM.
	 */
	public static Value division(Value valueFirst,
                                 Value valueSecond) {
		valueFirst = valueFirst.toNumberValue();
		if (valueFirst.isError()) {
			return valueFirst;
		}
		valueSecond = valueSecond.toNumberValue();
		if (valueSecond.isError()) {
			return valueSecond;
		}
		if (((JNumber) valueSecond).number == 0) {
			return ValueRegistry.getJError(JErrorType.DIV0);
		}
		double number =
			((JNumber) valueFirst).number /
			((JNumber) valueSecond).number;
		return checkInfinity(number);
	}

	/**
	 * Each operand goes through toStringValue and the two strings are joined into a new JString;
	 * an error from either conversion is returned unchanged, the first operand's taking priority.
	 */
	public static Value concatenate(Value valueFirst,
                                    Value valueSecond) {
		valueFirst = valueFirst.toStringValue();
		if (valueFirst.getValueType() == ValueType.ERROR) {
			return valueFirst;
		}
		valueSecond = valueSecond.toStringValue();
		if (valueSecond.getValueType() == ValueType.ERROR) {
			return valueSecond;
		}
		return new JString(
			((JString) valueFirst).getString() + 
			((JString) valueSecond).getString());
	}
    /**
     * Raises the first number to the power of the second with Math.pow; both operands being zero,
     * as in 0^0, is reported as a NUM error rather than the 1.0 that Math.pow would give.
     */
    public static Value  exponent(Value valueFirst,
                                  Value valueSecond){
        valueFirst = valueFirst.toNumberValue();
		if (valueFirst.isError()) {
			return valueFirst;
		}
		valueSecond = valueSecond.toNumberValue();
		if (valueSecond.isError()) {
            return valueSecond;
		}
        if(valueSecond.getValueType() == ValueType.NULL){
            valueSecond = new JNumber(0);
        }
        if(((JNumber)valueFirst).number == 0.0 && ((JNumber)valueSecond).number == 0.0){
            return ValueRegistry.getJError(JErrorType.NUM);
        }
        double number = Math.pow(((JNumber)valueFirst).number,((JNumber)valueSecond).number);  
        return checkInfinity(number);
    }                

	public static Value unaryMinus(Value value) {
		value = value.toNumberValue();
		if (value.isError()) {
			return value;
		}
		double number =
				((JNumber) value).number * (-1);
		return checkInfinity(number);
	}
	
	public static Value unaryPlus(Value value) {
		value = value.toNumberValue();
		if (value.isError()) {
			return value;
		}
		double number =
				((JNumber) value).number;
		return checkInfinity(number);
	}
	
	/**
	 * Divides the converted number by 100, so 50 gives 0.5.
	 */
	public static Value unaryPercent(Value value) {
		value = value.toNumberValue();
		if (value.isError()) {
			return value;
		}
		double number =
				((JNumber) value).number / 100;
		return checkInfinity(number);
	}
	
	/**
	 * Returns a boolean for equality: errors from typeCheck come back first, operands of different
	 * value types are always unequal, numbers and booleans compare by value, strings by
	 * stringEqual, errors by error type, and two NULL values are equal.
	 */
	public static Value equivalent(Value valueFirst,
                                   Value valueSecond) { 
		try {
		  typeCheck(valueFirst,
					valueSecond);
	    } catch (TypeCheckException tce) {
		  return tce.getValue();
        }
		if (valueFirst.getValueType() == valueSecond.getValueType()) {
			switch (valueFirst.getValueType()) {
			  case ValueType.NUMBER:
			  if (((JNumber) valueFirst).number ==
			      ((JNumber) valueSecond).number) {
			    return ValueRegistry.getJBoolean(true);
			  }
			  break;
			  case ValueType.STRING:
			  if (stringEqual(((JString) valueFirst).getString(),
						      ((JString) valueSecond).getString())) {
			    return ValueRegistry.getJBoolean(true);
			  }				
			  break;
			  case ValueType.BOOLEAN:
			  if (((JBoolean) valueFirst).bool ==
			      ((JBoolean) valueSecond).bool) {
			    return ValueRegistry.getJBoolean(true);
			  }
			  break;
			  case ValueType.ERROR:
			  return
				ValueRegistry.getJBoolean(((JError) valueFirst).getType() ==
										  ((JError) valueSecond).getType());
			  case ValueType.NULL:
			  return
				ValueRegistry.getJBoolean(true);
			}
		}
		return
			ValueRegistry.getJBoolean(false);
	}
	
	/**
	 * After typeCheck, operands of the same type are compared by value, with booleans first turned
	 * into numbers and any non-number handled as a string by stringGt. When the types differ, the
	 * result depends only on the numeric type codes: the operand with the larger code counts as
	 * greater.
	 */
	public static Value greaterThen(Value valueFirst,
                                    Value valueSecond) {
		try {
			typeCheck(valueFirst,
			            valueSecond);
		} catch (TypeCheckException tce) {
			return tce.getValue();
        }
		if (valueFirst.getValueType() == valueSecond.getValueType()) {
			if (valueFirst.getValueType() == ValueType.BOOLEAN) {
				valueFirst = valueFirst.toNumberValue();
			}
			if (valueSecond.getValueType() == ValueType.BOOLEAN) {
			  valueSecond = valueSecond.toNumberValue();
            }
			if (valueFirst.getValueType() == ValueType.NUMBER) {
			    if (((JNumber) valueFirst).number >
			        ((JNumber) valueSecond).number) {
			      return ValueRegistry.getJBoolean(true);
			    }
			} else {
				if (stringGt(((JString) valueFirst).getString(),
							 ((JString) valueSecond).getString())) {
					return ValueRegistry.getJBoolean(true);
				}
			}
		} else if (valueFirst.getValueType() >
				   valueSecond.getValueType()) {
			return ValueRegistry.getJBoolean(true);
		}
	  return ValueRegistry.getJBoolean(false);
	}
	
	/**
	 * Mirror of greaterThen using strict less-than: same typeCheck first, booleans turned into
	 * numbers, strings compared with stringLt, and mixed types ordered by the smaller ValueType
	 * code.
	 */
	public static Value lessThen(Value valueFirst,
                                 Value valueSecond) {
		try {
		  typeCheck(valueFirst,
					valueSecond);
		} catch (TypeCheckException tce) {
			return tce.getValue();
        }
		if (valueFirst.getValueType() == valueSecond.getValueType()) {
			if (valueFirst.getValueType() == ValueType.BOOLEAN) {
				valueFirst = valueFirst.toNumberValue();
			}
			if (valueSecond.getValueType() == ValueType.BOOLEAN) {
			  valueSecond = valueSecond.toNumberValue();
            }
			if (valueFirst.getValueType() == ValueType.NUMBER) {
				if (((JNumber) valueFirst).number <
					((JNumber) valueSecond).number) {
				  return ValueRegistry.getJBoolean(true);
				}
			} else {
				if (stringLt(((JString) valueFirst).getString(),
							 ((JString) valueSecond).getString())) {
					return ValueRegistry.getJBoolean(true);
				}
			}
		} else if (valueFirst.getValueType() <
				   valueSecond.getValueType()) {
			return ValueRegistry.getJBoolean(true);
		}
	  return ValueRegistry.getJBoolean(false);
	}
	
	/**
	 * Returns an error operand unchanged, first operand first; otherwise reads both as JBoolean
	 * and gives true when either is true, so true with false gives true.
	 */
	public static Value thenOrEqual(Value valueFirst,
                                    Value valueSecond) { 
		if (valueFirst.isError()) {
			return valueFirst;
		}
		if (valueSecond.isError()) {
			return valueSecond;
		}
		if (((JBoolean) valueFirst).bool == true ||
		    ((JBoolean) valueSecond).bool) {
		  return ValueRegistry.getJBoolean(true);
		}
	    return ValueRegistry.getJBoolean(false);
	}
	
	/**
	 * Passes an error through; otherwise inverts the operand read as a JBoolean.
	 */
	public static Value notEqual(Value valueFirst) { 
		if (valueFirst.isError()) {
			return valueFirst;
		}
		if (((JBoolean) valueFirst).bool == true) {
		  return ValueRegistry.getJBoolean(false);
		}
	    return ValueRegistry.getJBoolean(true);
	}
	
	public static Value recalcArrayFormula(Value newValue,
			                               Value oldArray,
	                                       byte type) {
		return null;
	}

	/**
	 * Combines two operands element by element with the operator chosen by type. arrayExtension
	 * must run first because the loop reads the static arrayFirst and arraySecond it sets up. The
	 * result has one row per row of arrayFirst and one value per value in that row, each taken
	 * from reduce on the matching elements.
	 */
	public static Value calcArrayFormula(Value valueFirst,
									     Value valueSecond,
									     byte type) {
		Array rtnArray = new Array();
		arrayExtension(valueFirst,
				       valueSecond);
		for (int i = 0; i < arrayFirst.getSize(); i++) {
			ArrayRow rtnArrayRow = new ArrayRow();
			ArrayRow tArrayRow = arrayFirst.getArrayRow(i);
			for (int j = 0; j < tArrayRow.getSize(); j++) {
				// The partner element comes from arraySecond.getValue called with the column index
				// j before the row index i.
				Value tValue = reduce(
						tArrayRow.getValue(j),
						arraySecond.getValue(j, i),
						type);
				rtnArrayRow.addValue(tValue);
			}
			rtnArray.addArrayRow(rtnArrayRow);
		}
		return rtnArray;
	}

	/**
	 * Maps binary operator codes to operators: 0 equal, 1 greater, 2 less, 3 and 4 thenOrEqual, 6
	 * to 9 add, subtract, multiply, divide, 10 power, 11 concatenate. Any other code, 5 included,
	 * yields the registry null value.
	 */
	private static Value reduce(Value valueFirst,
                               Value valueSecond,
                               byte type) {
		switch (type) {
		  case 2:
		    return lessThen(valueFirst,
		                    valueSecond);
	      case 1:
		    return greaterThen(valueFirst,
		                       valueSecond);
		  case 0:
	        return equivalent(valueFirst,
	                          valueSecond);
		  case 3:
		  case 4:
		  	return thenOrEqual(valueFirst,
		  	                   valueSecond);
		  case 6:
		    return addition(valueFirst,
		                    valueSecond);
		  case 7:
		    return subtraction(valueFirst,
		                       valueSecond);
		  case 8:
		    return multiplication(valueFirst,
		                          valueSecond);
		  case 9:
		    return division(valueFirst,
		                    valueSecond);
		  case 10:
		    return exponent(valueFirst,
		                    valueSecond);
		  case 11:
		    return
			  concatenate(valueFirst,
			              valueSecond);
		}
		return ValueRegistry.getJNull();
	}

	/**
	 * Wraps a non-array operand in a one-row, one-value Array, so a scalar behaves as a 1x1 array.
	 * An operand that is already an Array is used as the same object, so stretching it grows the
	 * caller's array in place.
	 */
	private static void arrayExtension(Value valueFirst,
									   Value valueSecond) {
		if (valueFirst.isArray()) {
			arrayFirst = (Array) valueFirst;
		} else {
			arrayFirst =
				new Array(new ArrayRow(valueFirst));
		}
		if (valueSecond.isArray()) {
			arraySecond = (Array) valueSecond;
		} else {
			arraySecond =
				new Array(new ArrayRow(valueSecond));
		}
		int a1Size = arrayFirst.getSize();
		int a2Size = arraySecond.getSize();
		// Rows are stretched only when the counts differ and one side has exactly one row; 1
		// against 3 becomes 3 and 3, while 2 against 3 is left as it is.
		if (a1Size != a2Size &&
			(a1Size == 1 ||
			 a2Size == 1)) {
			arrayExtensionRow(a1Size,
					          a2Size);
		}
		// Widths are read from the first row of each array after the row step, and they are
		// stretched under the same one-against-many rule.
		a1Size = arrayFirst.getArrayRow(0).getSize();
		a2Size = arraySecond.getArrayRow(0).getSize();
		if (a1Size != a2Size &&
				(a1Size == 1 ||
				 a2Size == 1)) {
				arrayExtensionColumn(a1Size,
						             a2Size);
			}
	}
	
	/**
	 * Adds clones of the first row of the shorter array until it has as many rows as the longer
	 * one. With row counts 1 and 4, the size is 4 - 1 = 3, so three clones are added and both
	 * arrays have four rows.
	 */
	public static void arrayExtensionRow(
			int a1Size,
			int a2Size) {
		Array temp1 = arrayFirst;
		Array temp2 = arraySecond;
		// Equal sizes are not expected here because arrayExtension calls this only when they
		// differ; the temp swap lets one loop extend whichever side is shorter.
		boolean isFirstExtend = a1Size < a2Size;
		if (!isFirstExtend) {
			temp1 = arraySecond;
			temp2 = arrayFirst;
		}
		int size = temp2.getSize()-1;
		ArrayRow tempSource = temp1.getArrayRow(0);
		for (int i = 0; i < size; i++) {
			temp1.addArrayRow(tempSource.getClone());
		}
		if (!isFirstExtend) {
			arrayFirst = temp2;
			arraySecond = temp1;
		}
	}
	
	/**
	 * Widens every row of the narrower array by cloning that row's first value. With widths 1 and
	 * 3, baseSize is 2, so each row gets two more copies and is three values wide.
	 */
	public static void arrayExtensionColumn(
			int a1Size,
			int a2Size) {
		Array temp1 = arrayFirst;
		Array temp2 = arraySecond;
		boolean isFirstExtend = a1Size < a2Size;
		if (!isFirstExtend) {
			temp1 = arraySecond;
			temp2 = arrayFirst;
		}
		int baseSize = temp2.getArrayRow(0).getSize()-1;
		for (int i = 0; i < temp1.getSize(); i++) {
		  ArrayRow tempArrayRow = temp1.getArrayRow(i);
		  Value tempSource = tempArrayRow.getValue(0);
		  for (int j = 0; j < baseSize; j++) {
			  tempArrayRow.addValue(tempSource.getClone());
		  }
		}
		if (!isFirstExtend) {
		  arrayFirst = temp2;
		  arraySecond = temp1;
		}
	}
	
	/**
	 * Fits a formula result to the selected target range. A non-array cell value is wrapped as a
	 * 1x1 Array and stored back into the cell, so later steps change the cell's own value.
	 */
	public static void finalArrayExtension(Cell baseCell,
                                           SelectedRange sr) {
		Array array = null;
		if (baseCell.getValueType() == ValueType.ARRAY) {
			array = (Array) baseCell.getValue();
        } else {
            array = new Array(new ArrayRow(baseCell.getValue()));
            baseCell.value = array;
		}
		int size = array.getSize();
		// Only a one-row result is repeated down the range; with a height of 3 it gets 2 cloned
		// rows, and a result of two or more rows is left at its own height.
		if (size != sr.getHeight() &&
				size == 1) {
				finalArrayExtensionRow(array,
						               sr.getHeight()-1);
			}
			// The width check runs after any row cloning and uses the first row, so every cloned
			// row is widened the same way.
			size = array.getArrayRow(0).getSize();
			if (size != sr.getWidth() &&
					size == 1) {
					finaleArrayExtensionColumn(array,
							                   sr.getWidth()-1);
				}
	}
	
	public static void finalArrayExtensionRow(
			Array array, int srSize) {
		ArrayRow tempSource = array.getArrayRow(0);
		for (int i = 0; i < srSize; i++) {
			array.addArrayRow(tempSource.getClone());
		}
		
	}
	
	/**
	 * Appends srSize clones of each row's first value; srSize is the range width minus one, so a
	 * width of 4 adds 3 copies to each row.
	 */
	public static void finaleArrayExtensionColumn(
			Array array, int srSize) {
			for (int i = 0; i < array.getSize(); i++) {
				ArrayRow tempArrayRow = array.getArrayRow(i);
				Value tempSource = tempArrayRow.getValue(0);
				for (int j = 0; j < srSize; j++) {
					tempArrayRow.addValue(tempSource.getClone());
				}
			}
		}
	
	/**
	 * Unary form: casts the operand to Array without checking, so callers must pass an Array, and
	 * builds a result of the same shape by applying the unary operator chosen by type to each
	 * element.
	 */
	public static Value calcArrayFormula(Value valueFirst,
                                         byte type) {
		Array tArray = (Array) valueFirst;
		Array rtnArray = new Array();
		for (int i = 0; i < tArray.getSize(); i++) {
			ArrayRow tArrayRow = tArray.getArrayRow(i);
			ArrayRow rtnArrayRow = new ArrayRow();
			for (int j = 0; j < tArrayRow.getSize(); j++) {
				Value tValue = reduce(tArrayRow.getValue(j),
						              type);
				rtnArrayRow.addValue(tValue);
			}
			rtnArray.addArrayRow(rtnArrayRow);
		}
		return rtnArray;
	}

    /**
     * Unary operator codes: 5 negation, 14 plus, 15 minus, 16 percent; any other code gives the
     * registry null value.
     */
    private static Value reduce(Value value,
                               byte type) {
		switch (type) {
		  case 5:
		    return notEqual(value);
		  case 16:
		    return unaryPercent(value);
		  case 14:
		    return unaryPlus(value);
		  case 15:
		    return unaryMinus(value);
		}
		return ValueRegistry.getJNull();
	}
	
	/**
	 * Reports a problem by throwing TypeCheckException that carries the Value the comparison
	 * should return. An error operand is passed on as it is, the first operand first, and a number
	 * equal to positive or negative infinity gives a NUM error.
	 */
	private static void typeCheck(Value valueFirst,
                                  Value valueSecond)
		throws TypeCheckException {
		if (valueFirst.isError()) {
            throw new TypeCheckException(valueFirst);
        }
		if (valueSecond.isError()) {
			throw new TypeCheckException(valueSecond);
		}
		// Date operands are converted to numbers here only for the infinity test; the reassignment
		// is local to this method.
		if (valueFirst.isDate()) {
			valueFirst = valueFirst.toNumberValue();
		}
		if (valueSecond.isDate()) {
			valueSecond = valueSecond.toNumberValue();
		}
		if (valueFirst.isNumber() &&
			isInfinity(((JNumber)valueFirst).number)) {
			throw new TypeCheckException(
					ValueRegistry.getJError(JErrorType.NUM));
		}
		if (valueSecond.isNumber() &&
			isInfinity(((JNumber)valueSecond).number)) {
			throw new TypeCheckException(
					ValueRegistry.getJError(JErrorType.NUM));
		}
	}
	
	/**
	 * Compares strings character by character through JChar, where two characters match only when
	 * both their type and number are equal; strings of different length are never equal.
	 */
	public static boolean stringEqual(String one,
                                      String two) {
		if (one.length() != two.length()) {
			return false;
		}
		int compareTimes = one.length();
		for (int i = 0; i < compareTimes; i++) {
			JChar oneChar = new JChar(one.charAt(i));
			JChar twoChar = new JChar(two.charAt(i));
			if (oneChar.type != twoChar.type) {
				return false;
			}
			if (oneChar.number != twoChar.number) {
				return false;
			}
		}	
		return true;
	}
	
	/**
	 * Orders strings by the first differing JChar, comparing type before number; if one string is
	 * a prefix of the other, the longer one is greater, so "ab" is greater than "a" and equal
	 * strings give false.
	 */
	public static boolean stringGt(String stringFirst,
                                   String stringSecond) {
		int compareTimes = getMinLength(stringFirst,
				              stringSecond);
		for (int i = 0; i < compareTimes; i++) {
			JChar one = new JChar(stringFirst.charAt(i));
			JChar two = new JChar(stringSecond.charAt(i));
			if (one.type != two.type) {
				if (one.type > two.type) {
					return true;
				}
				return false;
			}
			if (one.number != two.number) {
				if (one.number > two.number) {
					return true;
				}
				return false;
			}
		}
		if (stringFirst.length() > stringSecond.length()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Mirror of stringGt: the first differing JChar decides by type and then by number, and a
	 * strict prefix is less, so "a" is less than "ab".
	 */
	public static boolean stringLt(String stringFirst,
                                   String stringSecond) {
		int compareTimes = getMinLength(stringFirst,     
				 stringSecond);
        for (int i = 0; i < compareTimes; i++) {
        	JChar one = new JChar(stringFirst.charAt(i));
        	JChar two = new JChar(stringSecond.charAt(i));
        	if (one.type != two.type) {
        		if (one.type < two.type) {
        			return true;
        		}
        	return false;
        	}
        	if (one.number != two.number) {
        		if (one.number < two.number) {
        		    return true;
        		}
        		return false;
        	}
        }
        if (stringFirst.length() < stringSecond.length()) {
        	return true;
        }
        return false;
    }
	
	/**
	 * Gives the shorter length, so the character loops never index past either string.
	 */
	public static int getMinLength(String one,
			                       String two) {
		if (one.length() <= two.length()) {
		  return one.length();
		}
		return two.length();
	}

	/**
	 * Replaces an infinite result with a NUM error and wraps any other double in a new JNumber.
	 */
	private static Value checkInfinity(double number)
		{
		    if(number >= Double.POSITIVE_INFINITY ||
		      number <= Double.NEGATIVE_INFINITY)
		    {
		        return ValueRegistry.getJError(JErrorType.NUM);
		    }
		    return new JNumber(number);
		}

    private static boolean isInfinity(double number) {
        if(number >= Double.POSITIVE_INFINITY ||
  		      number <= Double.NEGATIVE_INFINITY) {
    		        return true;
        }
        return false;
    }
}
