package garnoria.function;

import java.util.ArrayList;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * SUMX2MY2
 * Sum(x^2 - y^2)
 */
public class FSumx2my2 extends JFunction implements Function
{
	/**
	 * Sums x² − y² over index pairs, and a pair with a null on either side is skipped. For
	 * example, x=[3,null] and y=[1,2] give 8.
	 */
	public Value Sumx2my2(ArrayList xNumbers, ArrayList yNumbers)
	{
		double sum = 0.0, numberX, numberY;
		int size = xNumbers.size(); //initially both xNumbers.size(), yNumbers.size() are equal
		for (int i = 0; i < xNumbers.size(); i++)
		{
			if (xNumbers.get(i) != null)		//skip null values
			{
				numberX = ((Double) (xNumbers.get(i))).doubleValue();
			}
			else
			{
				// size counts the pairs actually used. Because of the continue, each skipped pair
				// lowers it exactly once.
				size--; //decreasing size only when we skip null value
				continue; // if the element is null then continue to the next i value
			}
			if (yNumbers.get(i) != null)		//skip null values
			{
				numberY = ((Double) (yNumbers.get(i))).doubleValue();
			}
			else
			{
				size--;
				continue; // if the element is null then continue to the next i value
			}
			sum += (Math.pow(numberX, 2) - Math.pow(numberY, 2));
	  }
	  // When every pair is skipped, or both lists are empty, an error is returned instead of 0.
	  if(size == 0)
	  {
		return ValueRegistry.getJError(JErrorType.DIV0); //size reduced to 0 means every pair contained a null
	  }
		return new JNumber(sum);
	}

	public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception
	{
		ArrayList xNumbers = new ArrayList();
		ArrayList yNumbers = new ArrayList();
		arguments.sizeCheck(2, 2);
		Value xVal,yVal;
		Value resXVal,resYVal;
		arguments.calcAll(cellPosition, byReal, references);		
		xVal = arguments.getValue(0);
		yVal = arguments.getValue(1);
		resXVal = FCup.extractValidList(arguments.getArgument(0), xNumbers);
		resYVal = FCup.extractValidList(arguments.getArgument(1), yNumbers);

		/* Any error found while collecting the numbers is returned as is.
		*/
		if (!(resXVal instanceof JNull))
		{
			return resXVal;
		}

		if (!(resYVal instanceof JNull))
		{
			return resYVal;
		}

		// Null placeholders count in the sizes, so equal lengths keep the x and y positions
		// paired.
		if(xNumbers.size() != yNumbers.size())
			return ValueRegistry.getJError(JErrorType.NA);
		return Sumx2my2(xNumbers, yNumbers);
	}

	/**
	 * Appends the numbers from all arguments in order and stops at the first error.
	 */
	private Value extractValidList(Arguments arguments, ArrayList arrayList)
	{
		Value val;
		for (int i = 0; i < arguments.getSize(); i++)
		{
			val = extractValidList(arguments.getArgument(i), arrayList);
			/* Any error found while collecting the numbers is returned as is.
			*/
			if (!(val instanceof JNull))
				return val;
		}
		return ValueRegistry.getJNull();
	}

	/**
	 * Appends one argument's numbers. A cell reference or scalar adds one entry, which is null
	 * when empty. Arrays and ranges add one entry per number, date or empty cell. Returns JNull on
	 * success, otherwise the error.
	 */
	private Value extractValidList(Argument argument, ArrayList arrayList)
	{
		Value tempValue = null;
		Array valueArray = null;
		double number=1;
		Value val = argument.getValue();
		if (argument.getExpression().value instanceof CellReference)
		{
			try
			{
				// The conversion runs before the null and error checks, so a failed conversion
				// returns its error first.
				number = Value.checkValue(val);
			}
			catch (NumConversionException e)
			{
				return e.getValue();
			}
			if(val instanceof JNull)
			{
				//null entries keep the position of empty cells
				arrayList.add(null);
				return ValueRegistry.getJNull();
			}
			if (val instanceof JError)
			{
				return val;
			}

			arrayList.add(new Double(number));
			return ValueRegistry.getJNull();
		}
		else if (val instanceof Array)
		{
			valueArray = (Array) val;
		}

		else if (val instanceof RangeReference)
		{
			valueArray = ((RangeReference) val).getArray(true);
		}
		else
		{
			try
			{
				number = Value.checkValue(val);
			}
			catch (NumConversionException e)
			{
				return e.getValue();
			}
			if (val instanceof JNull)
			{
				arrayList.add(null);
			}
			else
			{
				arrayList.add(new Double(number));
			}
			return ValueRegistry.getJNull();
		}

		for (int r = 0; r < valueArray.getRowSize(); r++)
		{
			for (int c = 0; c < valueArray.getColumnSize(); c++)
			{
				tempValue = valueArray.getValue(c, r);
				/* Errors are returned; values that are neither numbers, dates
				* nor empty are ignored.
				*/
				if (tempValue instanceof JError)
				{
					return tempValue;
				}
				else if (tempValue instanceof JNull)
				{
					arrayList.add(null);
				}
				else
				{
					// Skipped values leave no placeholder, so an ignored text cell shifts the
					// later positions against the other list.
					if ((tempValue instanceof JNumber)  || (tempValue instanceof JDate))
					{
						tempValue = tempValue.toNumberValue();
						arrayList.add(new Double(((JNumber)tempValue).number));
					}
				}
			}
		}
		return ValueRegistry.getJNull();
	}
}
