/*
 * Implements SUMIF. call checks for two or three arguments, evaluates them, and turns the tested
 * range and the optional sum range into arrays; if the sum range has a different size, it is
 * rebuilt from its top-left cell with the tested range's size. For an ordinary formula, calcSumif
 * screens out reference and empty criteria and then Sumif scans every cell. For an array formula,
 * calcSumifArrayFormula runs that same path once per element of the criterion array. Sumif
 * compares each cell with the criterion by type and adds the number at the same position of the
 * sum range.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.selection.SelectedRange;

/**
 * SUMIF
 */
public class FSumif extends JFunction implements Function
{
	/**
	 * Parses the operand of an operator criterion; text that is not a number gives NaN, which
	 * no number cell equals.
	 */
	private static double parseCriterion(String text)
	{
		try
		{
			return Double.parseDouble(text);
		}
		catch (NumberFormatException e)
		{
			return Double.NaN;
		}
	}

	/**
	 * Scans the range row by row, reading cells as getValue(column, row), and picks a match rule
	 * from the types of the cell and the criterion. On a match it adds the sum range's cell at the
	 * same position, but only when that cell is a JNumber. The first conversion failure ends the
	 * scan and returns its error value instead of a sum, and no match at all gives 0. call passes
	 * a sum range with the range's rows and columns.
	 */
	Value Sumif(Array range, Value criteriaValue, Array sumRange)
	{
		double sum = 0, number, tempNum;
		int row = range.getRowSize(), column = range.getColumnSize();
		Value tmpValue, value, valNumberValue, crNumberValue;
		String criteria = criteriaValue.toString(), valueString;

		// Trimmed so that operator prefixes are found at the start, e.g. " >5" is read as ">5";
		// the empty-cell test below uses the untrimmed text instead.
		criteria = criteria.trim();

		for (int i = 0; i < row; ++i)
		{
			for (int j = 0; j < column; ++j)
			{
				value = range.getValue(j, i);
				// A number cell against a number criterion matches only when the two doubles are
				// exactly equal.
				if (value instanceof JNumber && criteriaValue instanceof JNumber)
				{
					valNumberValue = value.toNumberValue();
					number = ((JNumber)valNumberValue).number;
					crNumberValue = criteriaValue.toNumberValue();
					tempNum = ((JNumber)crNumberValue).number;
					if (number == tempNum)
					{
						// The value is read from the same position in the sum range; a non-number
						// there is skipped rather than treated as an error.
						tmpValue = sumRange.getValue(j, i);
						if (tmpValue instanceof JNumber)
						{
							try
							{
								double targetNum = Value.checkValue(tmpValue);
								sum += targetNum;
							}
							catch (NumConversionException e)
							{
								return e.getValue();
							}
						}
					}
				}
				else if (value instanceof JNumber && criteriaValue instanceof JString)
				{
					valNumberValue = value.toNumberValue();
					number = ((JNumber)valNumberValue).number;
					// The two-character operators are tested before "<" and ">", which they also
					// start with. Tested the other way round, "<=5" would take the "<" branch with
					// operand "=5", which parses to NaN, and no cell would match.
					if(criteria.startsWith("<>"))
					{
						// An operand that is not a number gives NaN, and every number differs from
						// NaN, so "<>abc" adds every number cell.
						tempNum = parseCriterion(criteria.substring(2));
						if (number != tempNum)
						{
							tmpValue = sumRange.getValue(j, i);
							if (tmpValue instanceof JNumber)
							{
								try
								{
									double targetNum = Value.checkValue(tmpValue);
									sum += targetNum;
								}
								catch (NumConversionException e)
								{
									return e.getValue();
								}
							}
						}
					}
					else if(criteria.startsWith("<="))
					{
						tempNum = parseCriterion(criteria.substring(2));
						if (number <= tempNum)
						{
							tmpValue = sumRange.getValue(j, i);
							if (tmpValue instanceof JNumber)
							{
								try
								{
									double targetNum = Value.checkValue(tmpValue);
									sum += targetNum;
								}
								catch (NumConversionException e)
								{
									return e.getValue();
								}
							}
						}
					}
					else if(criteria.startsWith(">="))
					{
						tempNum = parseCriterion(criteria.substring(2));
						if (number >= tempNum)
						{
							tmpValue = sumRange.getValue(j, i);
							if (tmpValue instanceof JNumber)
							{
								try
								{
									double targetNum = Value.checkValue(tmpValue);
									sum += targetNum;
								}
								catch (NumConversionException e)
								{
									return e.getValue();
								}
							}
						}
					}
					else if(criteria.startsWith("<"))
					{
						tempNum = parseCriterion(criteria.substring(1));
						if (number < tempNum)
						{
							tmpValue = sumRange.getValue(j, i);
							if (tmpValue instanceof JNumber)
							{
								try
								{
									double targetNum = Value.checkValue(tmpValue);
									sum += targetNum;
								}
								catch (NumConversionException e)
								{
									return e.getValue();
								}
							}
						}
					}
					else if(criteria.startsWith(">"))
					{
						tempNum = parseCriterion(criteria.substring(1));
						if (number > tempNum)
						{
							tmpValue = sumRange.getValue(j, i);
							if (tmpValue instanceof JNumber)
							{
								try
								{
									double targetNum = Value.checkValue(tmpValue);
									sum += targetNum;
								}
								catch (NumConversionException e)
								{
									return e.getValue();
								}
							}
						}
					}
					else if(criteria.startsWith("="))
					{
						tempNum = parseCriterion(criteria.substring(1));
						if (number == tempNum)
						{
							tmpValue = sumRange.getValue(j, i);
							if (tmpValue instanceof JNumber)
							{
								try
								{
									double targetNum = Value.checkValue(tmpValue);
									sum += targetNum;
								}
								catch (NumConversionException e)
								{
									return e.getValue();
								}
							}
						}
					}
					else
					{
						// Text with no operator matches only when it parses as a number equal to
						// the cell, e.g. "5" matches 5.0; any other text matches no number cell.
						try
						{
							tempNum = Double.parseDouble(criteria);
							if (number == tempNum)
							{
								tmpValue = sumRange.getValue(j, i);
								if (tmpValue instanceof JNumber)
								{
									try
									{
										double targetNum = Value.checkValue(tmpValue);
										sum += targetNum;
									}
									catch (NumConversionException e)
									{
										return e.getValue();
									}
								}
							}
						}
						catch (java.lang.NumberFormatException	e)
						{
							// non-numeric criteria never matches a number
						}
					}
				}
				else if (value instanceof JBoolean)
				{
					// A boolean cell is compared by its text with the criterion text, ignoring
					// case, whatever type the criterion has.
					valueString = value.toString();
					if (valueString.equalsIgnoreCase(criteria))
					{
						tmpValue = sumRange.getValue(j, i);
						if (tmpValue instanceof JNumber)
						{
							try
							{
								double targetNum = Value.checkValue(tmpValue);
								sum += targetNum;
							}
							catch (NumConversionException e)
							{
								return e.getValue();
							}
						}
					}
				}
				else if (value instanceof JString && criteriaValue instanceof JString)
				{
					// Text against text is an exact comparison that ignores case, with only the
					// criterion trimmed; there is no operator or wildcard handling in this branch.
					valueString = value.toString();
					if (valueString.equalsIgnoreCase(criteria))
					{
						tmpValue = sumRange.getValue(j, i);
						if (tmpValue instanceof JNumber)
						{
							try
							{
								double targetNum = Value.checkValue(tmpValue);
								sum += targetNum;
							}
							catch (NumConversionException e)
							{
								return e.getValue();
							}
						}
					}
				}
				else if (value instanceof JNull && criteriaValue instanceof JString)
				{
					// An empty cell matches only an empty text criterion, read untrimmed, so a
					// criterion made only of spaces does not match.
					if (criteriaValue.toString().equals(""))
					{
						tmpValue = sumRange.getValue(j, i);
						if (tmpValue instanceof JNumber)
						{
							try
							{
								double targetNum = Value.checkValue(tmpValue);
								sum += targetNum;
							}
							catch (NumConversionException e)
							{
								return e.getValue();
							}
						}
					}
				}
				else if (value instanceof JError && criteriaValue instanceof JError)
				{
					if(((JError)value).getType() == ((JError)criteriaValue).getType())
					{
						tmpValue = sumRange.getValue(j, i);
						if (tmpValue instanceof JNumber)
						{
							try
							{
								double targetNum = Value.checkValue(tmpValue);
								sum += targetNum;
							}
							catch (NumConversionException e)
							{
								return e.getValue();
							}
						}
					}
				}
			}
		}
		return new JNumber(sum);
	}

	Value calcSumif(Array range, Value criteriaValue, Array sumRange)
	{
		// A criterion that is still a reference, or an empty one, gives 0 without scanning the
		// range.
		if (criteriaValue instanceof Areable)
		{
			return new JNumber(0);
		}
		if (criteriaValue instanceof JNull)
		{
			return new JNumber(0);
		}
		return Sumif(range, criteriaValue, sumRange);
	}

	Value calcSumifArrayFormula(Array range, Value criteriaValue, Array sumRange)
	{
		Array rtnArray = new Array();
		ArrayRow arrayRow;
		Value tmp, tempValue;
		Array array = FCup.getArray(criteriaValue);

		int row = array.getRowSize(), column = array.getColumnSize();
		// A single-element criterion is handled as a plain value using the original criteriaValue,
		// so a 1x1 array formula returns a number rather than an array.
		if (row == 1 && column == 1)
		{
			return calcSumif(range, criteriaValue, sumRange);
		}
		// Otherwise the result takes the criterion's shape: a one-row criterion {">1", ">5"} gives
		// one row of two sums, each from a full scan of the range.
		for (int i = 0; i < row; ++i)
		{
			arrayRow = new ArrayRow();
			for (int j = 0; j < column; ++j)
			{
				tempValue = array.getValue(j, i);
				tmp = calcSumif(range, tempValue, sumRange);
				arrayRow.addValue(tmp);
			}
			rtnArray.addArrayRow(arrayRow);
		}
		return rtnArray;
	}

	/**
	 * Calculates SUMIF
	 */
	public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception
	{
		Value rangeValue, criteriaValue, sumRangeValue;
		Array range;
		Array sumRange;

		arguments.sizeCheck(2, 3);

		arguments.calcAll(cellPosition, byReal, references);

		rangeValue = arguments.getValue(0);
		criteriaValue = arguments.getValue(1);
		range = FCup.getArray(rangeValue);
		if(arguments.getSize() == 3)
		{
			sumRangeValue = arguments.getValue(2);
			sumRange = FCup.getArray(sumRangeValue);
			if (range.getRowSize() != sumRange.getRowSize() || range.getColumnSize() != sumRange.getColumnSize())
			{
				// resize the sum range to the dimensions of the range, keeping its top-left cell
				SelectedRange sr = arguments.getArgument(2).getExpression().getSelectedRange();
				int startRowIndex = sr.getStartRowIndex();
				int startColumnIndex = sr.getStartColumnIndex();
				// E.g. a sum range starting at row index 4, with a tested range of 3 rows, ends at
				// row index 4 + 3 - 1 = 6; the end column is found the same way.
				int endRowIndex = startRowIndex + range.getRowSize() - 1;
				int endColumnIndex = startColumnIndex + range.getColumnSize() - 1;
				sr.setEndColumnIndex(endColumnIndex);
				sr.setEndRowIndex(endRowIndex);
				// The sum range is rebuilt from the resized selection, so it can cover cells
				// beyond those the third argument named.
				sumRange = FCup.getArray(sr.getRangeReference(false));
			}
		}
		else
		{
			sumRange = range;
		}

		if (!Expression.isArrayFormula(cellPosition))
		{
			return calcSumif(range, criteriaValue, sumRange);
		}
		else //array formula
		{
			try
			{
				// The criterion is prepared for array evaluation first; a conversion failure
				// returns its error value instead of a result.
				criteriaValue = Value.checkArrayFormula(criteriaValue);
				return calcSumifArrayFormula(range, criteriaValue, sumRange);
			}
			catch (NumConversionException e)
			{
				return e.getValue();
			}
		}
	}
}
