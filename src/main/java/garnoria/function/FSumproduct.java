/*
 * Implements SUMPRODUCT in two passes over one to thirty evaluated arguments. The first pass
 * checks array and range arguments against the first argument's element count, and ranges also
 * against its width. It returns #VALUE! on a mismatch and returns any error cell found in a range.
 * The second pass rejects error, boolean and empty arguments, then multiplies element by element
 * starting from the first array argument and the array arguments after it, does the same for range
 * arguments, and multiplies scalar arguments into the running product. productNumber and result
 * are shared across all arguments of the second pass.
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
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FSumproduct extends JFunction implements Function
{
	public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception
	{
		Value yValue = new JNumber(), result = new JNumber(), tempValue = new JNumber(), tempValue1 = new JNumber();
		double productNumber = 1, num = 0;
		// In the first pass, arrayCount and rangeCount count array and range arguments; in the
		// second pass, count and countTwo count them again. defaultCount counts scalar arguments,
		// and equalsIgnoreOne and equalsIgnoreTwo hold the element counts of the first argument
		// and of the current array or range argument.
		int count =0, check=0, arrayCount=0, rangeCount=0, countTwo=0, equalsIgnoreOne=0, equalsIgnoreTwo=0, defaultCount = 0;

		arguments.sizeCheck(1, 30);
		arguments.calcAll(cellPosition, byReal, references);

		for (int i = 0; i < arguments.getSize(); i++)
		{
			yValue = arguments.getValue(i);
			Argument argument = arguments.getArgument(i);

			if (yValue instanceof Array)
			{
				arrayCount++;
				Array array = (Array) yValue;
				for (int row = 0; row < array.getRowSize(); row++)
				{
					for (int column = 0; column < array.getColumnSize(); column++)
					{
						// The count is set inside the cell loops, so an argument with no cells
						// leaves the previous count unchanged.
						if(i==0)
						{
							equalsIgnoreOne = array.getRowSize() * array.getColumnSize();
						}
						else
						{
							equalsIgnoreTwo = array.getRowSize() * array.getColumnSize();
						}

					}
				}

				// Each later array must have as many elements as the first argument; shape is not
				// compared, so a 2x1 array against a 1x2 array passes.
				if(i > 0)
				{
					if(equalsIgnoreOne != equalsIgnoreTwo)
					{
						return ValueRegistry.getJError(JErrorType.VALUE);
					}
				}
			}

			if (yValue instanceof RangeReference)
			{
				rangeCount++;
				Array array = ((RangeReference)yValue).getArray(true);
				for (int row = 0; row < array.getRowSize(); row++)
				{
					for (int column = 0; column < array.getColumnSize(); column++)
					{
						tempValue = ((array.getValue(column, row)));
						if (tempValue instanceof JError)
							return tempValue;

						if(i ==0)
						{
							// Range arguments are compared by element count, and below by width.
							equalsIgnoreOne =   array.getRowSize() * array.getColumnSize();
						}
						else
						{
							equalsIgnoreTwo = array.getRowSize() * array.getColumnSize();
						}

					}
				}
				if(i > 0)
				{
					if(equalsIgnoreOne != equalsIgnoreTwo)
					{
						return ValueRegistry.getJError(JErrorType.VALUE);
					}
					if(arguments.getValue(0) instanceof RangeReference
							&& ((RangeReference)arguments.getValue(0)).getSelectedRange().getWidth() != ((RangeReference)yValue).getSelectedRange().getWidth())
					{
						return ValueRegistry.getJError(JErrorType.VALUE);
					}
				}
			}
		}

		for (int i = 0; i < arguments.getSize(); i++)
		{
			yValue = arguments.getValue(i);
			Argument argument = arguments.getArgument(i);

			check++;


			if (yValue instanceof JError)
				return yValue;

			if (yValue instanceof JBoolean)
				return ValueRegistry.getJError(JErrorType.VALUE);

			if (yValue instanceof JNull)
				return ValueRegistry.getJError(JErrorType.VALUE);

			if (yValue instanceof Array)
			{
				count++;

				Array array = (Array) yValue;

				// only the first array argument drives the calculation
				if(count != 1)
				{
					continue;
				}
				for (int row = 0; row < array.getRowSize(); row++)
				{
					for (int column = 0; column < array.getColumnSize(); column++)
					{
						// The product restarts at 1 for each cell only while no scalar argument
						// has come before and there are no range arguments; otherwise it carries
						// over from earlier multiplications.
						if(defaultCount == 0 && rangeCount == 0)
						{
							productNumber = 1;
						}

						// Multiplies the same cell of arrayCount consecutive arguments starting at
						// this one, so the array arguments must be adjacent, and a non-array among
						// them returns #VALUE!. E.g. {1,2} and {3,4} give 1*3 = 3, then 2*4 = 8,
						// and these sum to 11.
						for (int h = i; h < arrayCount +i; h++)
						{
							if (!(arguments.getValue(h) instanceof Array))
								return ValueRegistry.getJError(JErrorType.VALUE);
							tempValue = ((Array) arguments.getValue(h)).getValue(column, row);
							if ((!(tempValue instanceof JNumber))  && (!(tempValue instanceof JDate)))
							{
								tempValue = new JNumber(0);	//non-numeric elements of an array count as 0
							}
							productNumber *= ((JNumber)tempValue).number;
						}
						// With exactly one array among several arguments, result is overwritten by
						// each cell's product instead of accumulating.
						if(arrayCount == 1 && arguments.getSize() > 1)
						{
							((JNumber)result).number = productNumber;
						}
						else
						{
							((JNumber)result).number += productNumber;
						}
					}
				}
			}
			else if(yValue instanceof RangeReference)
			{
				countTwo++;

				Array array = ((RangeReference)yValue).getArray(true);

				// only the first range argument drives the calculation
				if(countTwo != 1)
				{
					continue;
				}
				for (int row = 0; row < array.getRowSize(); row++)
				{
					for (int column = 0; column < array.getColumnSize(); column++)
					{
						if(defaultCount == 0 && arrayCount == 0)
						{
							productNumber = 1;
						}

						// The same walk is done for ranges: A1:A2 holding 1 and 2, with B1:B2
						// holding 3 and 4, give products 3 and then 8.
						for (int h = i;  h < rangeCount +i; h++)
						{
							if (!(arguments.getValue(h) instanceof RangeReference))
								return ValueRegistry.getJError(JErrorType.VALUE);
							tempValue = ((RangeReference)(arguments.getValue(h))).getArray(true).getValue(column, row);

							// In ranges, text, boolean and empty cells count as 0, as
							// non-numeric array elements do.
							if (tempValue instanceof JString || tempValue instanceof JBoolean || tempValue instanceof JNull)
							{
								num=0;
							}
							else
							{
								num=((JNumber)tempValue).number;
							}
							productNumber *= num;
						}
						// The products are summed only when the first range is argument 0;
						// otherwise result is overwritten for each cell.
						if(i>0)
						{
							((JNumber)result).number = productNumber;
						}
						else
						{
							((JNumber)result).number += productNumber;
						}
					}
				}

			}
			else
			{
				defaultCount++;	//non array's increment count...


				// The argument's expression decides the conversion. A cell reference whose value
				// is neither a number nor a date counts as 1. Other expressions go through
				// toNumberValue, and an error from that conversion is returned.
				if(!(argument.getExpression().value instanceof JNull))
				{
					if(argument.getExpression().value instanceof CellReference)
					{
						if((!(yValue instanceof JNumber)) && (!(yValue instanceof JDate)))
						{
							yValue = new JNumber(1);
						}
						yValue = yValue.toNumberValue();
						productNumber = productNumber * ((JNumber)yValue).number;
						((JNumber)result).number = productNumber;
					}
					else
					{
						if(yValue instanceof JNull)
						{
							yValue = new JNumber(1);
						}
						yValue = yValue.toNumberValue();
						if(yValue instanceof JError)
						{
							return yValue;
						}
						productNumber = productNumber * ((JNumber)yValue).number;
						((JNumber)result).number = productNumber;

					}
				}
				else
				{
					yValue = yValue.toNumberValue();
					if(yValue instanceof JError)
					{
						return yValue;
					}
					productNumber = productNumber * ((JNumber)yValue).number;
					((JNumber)result).number = productNumber;
				}
				// Reaching a scalar argument while any array or range argument has more than one
				// element gives #VALUE!.
				if(equalsIgnoreOne > 1 || equalsIgnoreTwo > 1)
				{
					return ValueRegistry.getJError(JErrorType.VALUE);
				}
			}

			// Arrays and ranges can be mixed only when both recorded element counts are at most 1.
			if(arrayCount > 0 && rangeCount > 0)
			{
				if(equalsIgnoreOne > 1 || equalsIgnoreTwo > 1)
				{
					return ValueRegistry.getJError(JErrorType.VALUE);
				}
			}
		}
		return new JNumber(((JNumber)result).number);
	}
}
