/*
 * Describes one data-validation rule for a cell and tests entered values against it. checkValue
 * dispatches on the restriction category to a checker. The integer, decimal, date and time
 * checkers turn the value and the value bounds into numbers and build comparison expressions that
 * are evaluated at the cell position; list, text-length and formula rules each follow their own
 * path. Each bound is held either as a plain Value or as a formula Expression, and
 * firstIsValue/secondIsValue choose which one is read. Display flags and messages travel with the
 * rule, the flags can be packed into a bit mask, and equals, isSame and getClone compare and copy
 * whole rules.
 */
package garnoria;

import java.util.StringTokenizer;
import java.util.Vector;

import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.selection.Selections;

public class ValidateCheck {
	/**
	 * Restriction categories stored in restrictValue; ALLOW_ALL and NOTHING have no case in
	 * checkValue's switch, so with them every value passes.
	 */
	public final static byte ALLOW_ALL           = 0;
	public final static byte INTEGER_NUMBER      = 1;
	public final static byte DECIMAL_NUMBER      = 2;
	public final static byte LIST                = 3;
	public final static byte DATE                = 4;
	public final static byte TIME                = 5;
	public final static byte TEXT_LENGTH         = 6;
	public final static byte USER_DEFINE         = 7;
	public final static byte NOTHING             = -1;
	
	/**
	 * Comparison operators stored in restrictType. The first two treat the two bounds as an
	 * inclusive range; the rest compare against the first bound only.
	 */
	public final static byte IS_CONTAIN          = 0;
	public final static byte IS_NOT_CONTAIN      = 1;
	public final static byte IS_EQUAL            = 2;
	public final static byte IS_NOT_EQUAL        = 3;
	public final static byte IS_GREAT_THAN       = 4;
	public final static byte IS_LESS_THAN        = 5;
	public final static byte IS_GREAT_THAN_EQUAL = 6;
	public final static byte IS_LESS_THAN_EQUAL  = 7;
	
	/**
	 * Severity of a failed check; this class stores it, copies it and compares it, but does not
	 * act on it.
	 */
	public final static byte ERROR_STOP		     = 0;
	public final static byte ERROR_WARN		     = 1;
	public final static byte ERROR_INFO          = 2;
	
	/**
	 * With these defaults a fresh rule accepts every value: ALLOW_ALL, the range operator and no
	 * bounds.
	 */
	private byte    restrictValue = ALLOW_ALL;
	private byte    restrictType  = IS_CONTAIN;
	
	/**
	 * When true the bound is read from firstValue (or secondValue), when false from firstExp (or
	 * secondExp); the setters switch the flag and the getters read only the side it picks.
	 */
	public  boolean firstIsValue  = true;
	public  boolean secondIsValue = true;
	private Value   firstValue    = null;
	private Value   secondValue   = null;
	
	private Expression firstExp = null;
	private Expression secondExp= null;
	private boolean  ignoreBlank = true;
	private boolean  isDisplayMsg = true; 
	private String   explainMsgTitle="";
	private String   explainMsg =""; 
	private boolean  isDisplayErrorMsg = true;
	private String   errorMsgTitle = "";
	private String   errorMsg = "";
	private byte     errorType = ERROR_STOP;
	
	private boolean isShowDropBox = false;
	
	public ValidateCheck() {
		
	}
	
	/**
	 * Packs the four display booleans into bits: ignoreBlank 0x01, isDisplayMsg 0x02,
	 * isDisplayErrorMsg 0x04, isShowDropBox 0x08. For example, with only ignoreBlank and
	 * isShowDropBox set the result is 1 | 8 = 9.
	 */
	public int getFlagValues() {
		int flag = 0;
		
		if (ignoreBlank    ) flag |= 0x01;
		if (isDisplayMsg   ) flag |= 0x02;
				
		if (isDisplayErrorMsg) flag |= 0x04;
		if (isShowDropBox    ) flag |= 0x08;
				
		return flag;
	}
	
	/**
	 * Inverse of getFlagValues, and every flag is overwritten: 9 sets ignoreBlank and
	 * isShowDropBox and clears the other two. Bits above 0x08 are ignored.
	 */
	public void setFlagValues(int flag) {
		ignoreBlank      = (flag & 0x01) == 0x01;
		isDisplayMsg     = (flag & 0x02) == 0x02;
		
		isDisplayErrorMsg= (flag & 0x04) == 0x04;
		isShowDropBox    = (flag & 0x08) == 0x08;
	}
	
	public void setRestricValue(byte type) {
		restrictValue = type;
	}
	
	public byte getRestricValue() {
		return restrictValue;
	}
	
	public void setRestricType(byte type) {
		restrictType = type;
	}
	
	public byte getRestricType() {
		return restrictType;
	}
	
	public void setFirstExpression(Expression exp) {
		// A null argument is ignored and leaves the earlier bound in place.
		if (exp ==null) return;
		// type 19: plain value expression
		if (exp.type == ExpressionType.VALUE) {
			setFirstValue(exp.value);
		} else {
			// Any other expression is kept as a formula; firstValue keeps its old content but
			// getFirstExpression no longer reads it.
			firstIsValue = false;
			firstExp = exp;
		}
	}
	
	/**
	 * When the bound is a value, each call returns a new Expression wrapping firstValue, or null
	 * if no value is set; otherwise it returns the stored formula itself.
	 */
	public Expression getFirstExpression() {
		if (firstIsValue) {
			if (firstValue != null) {
				return new Expression(firstValue);
			} else {
				return null;
			}
		} else {
			return firstExp;
		}
	}
	
	public void setFirstValue(Value value) {
		firstIsValue = true;
		firstValue = value;
	}
	
	public Value getFirstValue() {
		return firstValue;
	}
	
	/**
	 * Mirrors setFirstExpression for the second bound, which only the two range operators read.
	 */
	public void setSecondExpression(Expression exp) {
		if (exp ==null) return;
		// type 19: plain value expression
		if (exp.type == ExpressionType.VALUE) {
			setSecondValue(exp.value);
		} else {
			secondIsValue = false;
			secondExp = exp;
		}
	}

	public Expression getSecondExpression() {
		if (secondIsValue) {
			if (secondValue != null) {
				return new Expression(secondValue);
			} else {
				return null;
			}
		} else {
			return secondExp;
		}
	}
	
	public void setSecondValue(Value value) {
		secondIsValue = true;
		secondValue = value;
	}
	
	public Value getSecondValue() {
		return secondValue;
	}

	public void setIgnoreBlank(boolean bool) {
		ignoreBlank = bool;
	}
	
	public boolean isIgnoreBlank() {
		return ignoreBlank;
	}
	
	public void setShowDropBox(boolean bool) {
		isShowDropBox = bool;
	}
	
	public boolean isShowDropBox() {
		return isShowDropBox;
	}
	
	public void setDisplayMsg(boolean bool) {
		isDisplayMsg = bool;
	}
	
	public boolean isDisplayMsg() {
		return isDisplayMsg;
	}
	
	public void setExplainTitle(String title) {
		explainMsgTitle = title;
	}
	
	public String getExplainTitle() {
		return explainMsgTitle;
	}
	
	public void setExplainMsg(String msg) {
		explainMsg = msg;
	}
	
	public String getExplainMsg() {
		return explainMsg;
	}
	
	public void setDisplayErrorMsg(boolean bool) {
		isDisplayErrorMsg = bool;
	}
	
	public boolean isDisplayErrorMsg() {
		return isDisplayErrorMsg;
	}
	
	public void setErrorMsgTitle(String title) {
		errorMsgTitle = title;
	}
	
	public String getErrorMsgTitle() {
		return errorMsgTitle;
	}
	
	public void setErrorMsg(String msg) {
		errorMsg = msg;
	}
	
	public String getErrorMsg() {
		return errorMsg;
	}
	
	public void setErrorMsgType(byte type) {
		errorType = type;
	}
	
	public byte getErrorMsgType() {
		return errorType;
	}
	
	/**
	 * Returns true for ALLOW_ALL and for any unknown category, because result starts true and no
	 * case changes it.
	 */
	public boolean checkValue(CellPosition cellPos, Value newValue) {
		boolean result = true;

		switch(restrictValue) {
			case INTEGER_NUMBER:
				result = checkInteger(cellPos, newValue);
				break;
				
			case DECIMAL_NUMBER:
				result = checkDecimal(cellPos, newValue);
				break;
				
			case LIST:
				result = checkList(cellPos, newValue);
				break;
				
			case DATE:
				result = checkDate(cellPos, newValue);
				break;
				
			case TIME:
				result = checkTime(cellPos, newValue);
				break;
				
			case TEXT_LENGTH:
				result = checkTextLength(cellPos, newValue);
				break;
			
			case USER_DEFINE:
				result = checkUserDefine(cellPos, newValue);
				break;
		}
		
		return result;
	}
	
	/**
	 * The first bound must be set, because it is dereferenced before the try; the second may be
	 * unset for single-bound comparisons. DATE keeps the whole part and TIME the fraction, so 45123.75 becomes 45123
	 * or 0.75. Bounds whose value is null stay as formulas.
	 */
	private boolean checkNumber(CellPosition cellPos, Value newValue) {
		boolean result = true;
		Expression newValueExp = new Expression(newValue);
		References reference = new References();

		Expression minExp = getFirstExpression();
		Expression maxExp = getSecondExpression();
		
		// Only value bounds are rebuilt as new JNumber expressions; formula bounds are left for
		// calc to evaluate at cellPos.
		if (minExp.value != null) {
			double num;
			
			if (getRestricValue() == DATE) {
				num = (int)(minExp.value.toNumber());
			} else if (getRestricValue() == TIME) {
				num = minExp.value.toNumber() - (int) (minExp.value.toNumber());
			} else {
				num = minExp.value.toNumber();
			}
			
			minExp = new Expression(new JNumber(num));
		}
		if (maxExp != null && maxExp.value != null) {
			double num;
			
			if (getRestricValue() == DATE) {
				num = (int)(maxExp.value.toNumber());
			} else if (getRestricValue() == TIME) {
				num = maxExp.value.toNumber() - (int) (maxExp.value.toNumber());
			} else {
				num = maxExp.value.toNumber();
			}
			
			maxExp = new Expression(new JNumber(num));
		}
		
		try {
		    Expression tempExp;
		    Value tempValue;
		    boolean first;
		    boolean second;
		    
			// Each case builds a comparison from the entered value and a bound and evaluates it at
			// cellPos. For example, IS_CONTAIN with bounds 1 and 10 and value 5 gives 5 >= 1 true
			// and 5 <= 10 true, so the value passes; 12 fails the second test.
			switch (restrictType) {
				case IS_CONTAIN: // >= and <=
					tempExp = new Expression(ExpressionType.GTE, newValueExp, minExp);
					tempValue = tempExp.calc(cellPos, true, reference);
					first = Value.isTrue(tempValue);
					
					tempExp = new Expression(ExpressionType.LTE, newValueExp, maxExp);
					tempValue = tempExp.calc(cellPos, true, reference);
					second = Value.isTrue(tempValue);
					
					result = first&&second;
					break;
					
				// Passes when the value lies outside the inclusive range, e.g. 0 or 11 for bounds
				// 1 and 10; both comparisons are always evaluated.
				case IS_NOT_CONTAIN: // < or >
					tempExp = new Expression(ExpressionType.LT, newValueExp, minExp);
					tempValue = tempExp.calc(cellPos, true, reference);
					first = Value.isTrue(tempValue);
					
					tempExp = new Expression(ExpressionType.GT, newValueExp, maxExp);
					tempValue = tempExp.calc(cellPos, true, reference);
					second = Value.isTrue(tempValue);
					
					result = first||second;
					break;
					
				// The single-bound operators use only minExp; a second bound is ignored even when
				// one is set.
				case IS_EQUAL: // =
					tempExp = new Expression(ExpressionType.EQUAL, newValueExp, minExp);
					tempValue = tempExp.calc(cellPos, true, reference);
					
					result = Value.isTrue(tempValue);
					break;
					
				case IS_NOT_EQUAL: // <>
					tempExp = new Expression(ExpressionType.EQUAL, newValueExp, minExp);
					tempValue = tempExp.calc(cellPos, true, reference);
					
					result = !Value.isTrue(tempValue);
					break;
					
				case IS_GREAT_THAN: // >
					tempExp = new Expression(ExpressionType.GT, newValueExp, minExp);
					tempValue = tempExp.calc(cellPos, true, reference);
					
					result = Value.isTrue(tempValue);
					break;
					
				case IS_LESS_THAN: // <
					tempExp = new Expression(ExpressionType.LT, newValueExp, minExp);
					tempValue = tempExp.calc(cellPos, true, reference);
					
					result = Value.isTrue(tempValue);
					break;
					
				case IS_GREAT_THAN_EQUAL: // >=
					tempExp = new Expression(ExpressionType.GTE, newValueExp, minExp);
					tempValue = tempExp.calc(cellPos, true, reference);
					
					result = Value.isTrue(tempValue);
					break;
					
				case IS_LESS_THAN_EQUAL: // <=
					tempExp = new Expression(ExpressionType.LTE, newValueExp, minExp);
					tempValue = tempExp.calc(cellPos, true, reference);
					
					result = Value.isTrue(tempValue);
					break;
			}
		} catch (Exception ex) {
			// Any exception while building or evaluating the comparisons makes the value invalid
			// instead of propagating.
			result = false;
		}
		
		return result;
	}
	
	private boolean isIntegerNumber(Value value) {
		boolean result = false;
		// A null value keeps the NULL type here and so is never an integer.
		byte valueType = ValueType.NULL;
		
		if (value != null) {
			valueType = value.getValueType(); 
		}
		
		// value types 0 and 1 are numeric
		if (valueType == ValueType.NUMBER || valueType == ValueType.DATE) {
			double number  = value.toNumber();
			long   temp    = (long)number;
			
			// The cast drops the fraction, so the two match only for whole numbers: 3.0 gives 3
			// and true, 3.5 gives 3 and false.
			result = (number == temp);
		}
		
		return result;
	}
	
	private boolean checkInteger(CellPosition cellPos, Value newValue) {
		// A non-whole or non-numeric value fails before any bound is looked at; whole numbers are
		// then compared exactly as decimals are.
		boolean result = isIntegerNumber(newValue);
		
		if (result) {
			result = checkNumber(cellPos, newValue);
		}
		
		return result;
	}
	
	private boolean checkDecimal(CellPosition cellPos, Value newValue) {
		return checkNumber(cellPos, newValue);
	}
	
	private boolean checkDate(CellPosition cellPos, Value newValue) {
		// The entered value is cut to its whole part, the same cut applied to DATE bounds, so any
		// time of day on a date compares as that date.
		Value numValue = new JNumber((int)(newValue.toNumber()));
		return checkNumber(cellPos, numValue);
	}
	
	private boolean checkTime(CellPosition cellPos, Value newValue) {
		// Only the fractional part is kept, e.g. 2.25 becomes 0.25, so the date part is dropped
		// and only the time of day is compared.
		Value numValue = new JNumber(newValue.toNumber() - (int)(newValue.toNumber()));
		return checkNumber(cellPos, numValue);
	}

	private boolean checkList(CellPosition cellPos, Value newValue) {
		// The list comes either from cell ranges in the first expression's selection or from a
		// comma-separated literal in a plain value expression; any other expression without ranges
		// rejects every value.
		Expression listExp = getFirstExpression();
		Selections selections = null;
		Selection selection = null;
		
		if (listExp.getSelection() != null) {
			selections = new Selections();
			listExp.selectionCollector(selections);
			// A selection is taken only when the expression carries ranges and also has a value;
			// otherwise size stays 0 and the literal path runs.
			if (listExp.value != null) {
				selection = selections.getSelection();
			}
		}
		
		Vector cellList = new Vector();
		
		int size = selection != null ? selection.size() : 0;
		
		if (size == 0) {
			if (listExp.type != ExpressionType.VALUE) {
				return false;
			} else {
				Value tempValue = listExp.value;
				String newStr = newValue.toString();
				// Splits on ASCII commas and full-width commas (U+FF0C); StringTokenizer yields no
				// empty items between adjacent commas.
				StringTokenizer token = new StringTokenizer(tempValue.toString(), ",\uff0c");
				
				while (token.hasMoreTokens()) {
					String value = token.nextToken();
					
					// With ignoreBlank only leading spaces are stripped, on both sides; trailing
					// spaces still count and matching is case-sensitive. For example, the list "a,
					// b" accepts " b" but not "b ".
					if (ignoreBlank) {
						while (value.startsWith(" ")) {
							value = value.substring(1);
						}
						while (newStr.startsWith(" ")) {
							newStr = newStr.substring(1);
						}
					}
					
					if (value.equals(newStr)) return true;
				}
				
				return false;
			}
		}
		
		for (int i=0; i<size; i++) {
			SelectedRange sr = selection.getSelectedRange(i);
			Sheet   sheet = sr.getSheet();
			sheet.getCellList(sr, false, cellList);
			
			String valueString = newValue.toString();
			int    cellSize    = cellList != null ? cellList.size() : 0;
			
			for (int j=0; j<cellSize; j++) {
				Cell   tempCell   = (Cell) cellList.elementAt(j);
							
				String compString = tempCell.value.toString();
				
				if (ignoreBlank) {
					while (valueString.startsWith(" ")) {
						valueString = valueString.substring(1);
					}
					
					while (compString.startsWith(" ")) {
						compString = compString.substring(1);
					}
				}
				
				// Compares the text of each cell's value exactly, and the first match returns
				// true.
				if (compString.equals(valueString)) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	private boolean checkUserDefine(CellPosition cellPos, Value newValue) {
		// Fails when no formula has been stored in firstExp. Otherwise the truth of the bound from
		// getFirstExpression, evaluated at cellPos, is the result; a result that is not true, or
		// an exception, makes the value invalid.
		if (firstExp == null) return false;
		
		Expression minExp = getFirstExpression();
		boolean result;
		
		try {
			Value tempValue = minExp.calc(cellPos, false, new References());
			result          = Value.isTrue(tempValue);
		} catch (Exception ex) {
			result = false;
		}
		
		return result;
	}
		
	/**
	 * Compares the length of the value's text with the bounds, and a null value counts as length
	 * 0. Each operator runs through one base comparison, and IS_NOT_CONTAIN, IS_NOT_EQUAL,
	 * IS_LESS_THAN and IS_GREAT_THAN negate its result afterwards.
	 */
	private boolean checkTextLength(CellPosition cellPos, Value newValue) {
		boolean result = false;
		String  valueString = "";
		
		if (newValue !=null) valueString = newValue.toString();
		
		int textLength = valueString.length();
		
		Expression newValueExp = new Expression(new JNumber(textLength));
		References reference = new References();
		
		Expression minExp = getFirstExpression();
		Expression maxExp = getSecondExpression();
		
		try {
			Expression tempExp;
			
			switch(getRestricType()) {
				case ValidateCheck.IS_EQUAL:
				case ValidateCheck.IS_NOT_EQUAL:
					tempExp = new Expression(ExpressionType.EQUAL, newValueExp, minExp);
					break;
				
				// Greater-than is tested as not less-or-equal: with bound 5, length 7 gives 7 <= 5
				// false, which the negation below turns into true.
				case ValidateCheck.IS_GREAT_THAN:
				case ValidateCheck.IS_LESS_THAN_EQUAL:
					tempExp = new Expression(ExpressionType.LTE, newValueExp, minExp);
					break;
					
				// IS_CONTAIN, IS_NOT_CONTAIN, IS_LESS_THAN and IS_GREAT_THAN_EQUAL all test length
				// >= first bound; for less-than the negation then gives length < bound.
				default:
					tempExp = new Expression(ExpressionType.GTE, newValueExp, minExp);
					break;
			}
			
			Value  tempValue = tempExp.calc(cellPos, true, reference);
			boolean first      = Value.isTrue(tempValue);
			boolean second     = true;
			
			// Only the range operators, codes 0 and 1, also test length <= second bound; all other
			// operators leave second true.
			if (getRestricType()>1) {
				second = true;
			} else {
				tempExp = new Expression(ExpressionType.LTE, newValueExp, maxExp);
				tempValue = tempExp.calc(cellPos, true, reference);
				second = Value.isTrue(tempValue);
			}
			
			result = first&&second;
			
			// these types are checked through the inverse comparison
			if (getRestricType() == ValidateCheck.IS_NOT_CONTAIN || getRestricType() == ValidateCheck.IS_NOT_EQUAL || 
				getRestricType() == ValidateCheck.IS_LESS_THAN|| getRestricType()== ValidateCheck.IS_GREAT_THAN) {
				result = !result;
			}
			
		} catch (Exception ex) {
			result = false;
		}
		
		return result;
	}
	
	
	/**
	 * Overloads rather than overrides Object.equals, so it runs only where the argument is typed
	 * ValidateCheck, as in isSame and ValidateCheckList. Bounds compare by expression text, and
	 * bounds and messages ignore case. The argument must be non-null.
	 */
	public boolean equals(ValidateCheck value){
		if (restrictValue != value.restrictValue) return false;
		if (restrictType  != value.restrictType) return false;
		if (firstIsValue  != value.firstIsValue) return false;
		if (secondIsValue != value.secondIsValue) return false;
		
		Expression thisExp = getFirstExpression();
		Expression newExp = value.getFirstExpression();
		
		String thisStr  = thisExp !=null ? thisExp.toString():"";
		String newStr   = newExp !=null ? newExp.toString():"";

		if (!thisStr.equalsIgnoreCase(newStr)) return false;

		thisExp = getSecondExpression();
		newExp = value.getSecondExpression();

		thisStr  = thisExp !=null ? thisExp.toString():"";
		newStr   = newExp !=null ? newExp.toString():"";

		if (!thisStr.equalsIgnoreCase(newStr)) return false;
		if (isDisplayMsg != value.isDisplayMsg) return false;
		if (!explainMsgTitle.equalsIgnoreCase(value.explainMsgTitle)) return false;

		if (!explainMsg.equalsIgnoreCase(value.explainMsg)) return false;
		if (isDisplayErrorMsg != value.isDisplayErrorMsg) return false;
		if (!errorMsgTitle.equalsIgnoreCase(value.errorMsgTitle)) return false;

		if (!errorMsg.equalsIgnoreCase(value.errorMsg)) return false;
		if (errorType != value.errorType) return false;

		if (isShowDropBox != value.isShowDropBox) return false;
		
		return true;
	}
	
	/**
	 * One shared default rule. isSame compares a null against it, so changing this instance
	 * changes which rules count as equal to none.
	 */
	final static private ValidateCheck tempValidateCheck = new ValidateCheck();
	
	public static ValidateCheck getDefault() {
		return tempValidateCheck;
	}
	
	/**
	 * A null on one side stands for the default rule, so null and a freshly constructed
	 * ValidateCheck count as the same, and so do two nulls.
	 */
	public static boolean isSame(ValidateCheck value1, ValidateCheck value2) {
		if (value1 ==null && value2 ==null) return true;
		if (value1 !=null && value2 !=null) {
			return value1.equals(value2);
		} else	{
			if (value1 ==null) value1 = tempValidateCheck;
			if (value2 ==null) value2 = tempValidateCheck;
			
				return value1.equals(value2);
		}
	}
	
	/**
	 * Shallow copy: Value and Expression references are shared, not duplicated. For ALLOW_ALL only
	 * the category and the message settings are copied; the operator, bounds, ignoreBlank and
	 * drop-box flag keep their constructor defaults.
	 */
	public ValidateCheck getClone(){
		ValidateCheck newValidate = new ValidateCheck();

		newValidate.restrictValue = restrictValue;
		if (restrictValue!=ALLOW_ALL) {
			newValidate.restrictType = restrictType;

			newValidate.firstIsValue = firstIsValue;
			newValidate.secondIsValue = secondIsValue;
			newValidate.firstValue = firstValue;
			newValidate.secondValue = secondValue;

			newValidate.firstExp = (firstExp!=null) ? firstExp:null;
			newValidate.secondExp = (secondExp!=null) ? secondExp:null;

			newValidate.ignoreBlank = ignoreBlank;
			newValidate.isShowDropBox = isShowDropBox;
		}

		newValidate.isDisplayMsg = isDisplayMsg;
		newValidate.explainMsgTitle = explainMsgTitle;
		newValidate.explainMsg = explainMsg;
		newValidate.isDisplayErrorMsg = isDisplayErrorMsg;
		newValidate.errorMsgTitle = errorMsgTitle;
		newValidate.errorMsg = errorMsg;
		newValidate.errorType = errorType;

		return newValidate;
	}
}
