package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * SUMXMY2
 * Sum((x - y)^2)
 */
public class FSumxmy2 extends JFunction implements Function
{
	/**
	 * Sums (x − y)² over pairs where both sides are present. For example, x=[5,1] and y=[2,null]
	 * give 9.
	 */
	public Value Sumxmy2(ArrayList xNumbers, ArrayList yNumbers)
	{
		double sum = 0.0, numberX, numberY;
		int size = xNumbers.size(); //initially both xNumbers.size() , yNumbers.size() are equal
		for (int i = 0; i < xNumbers.size(); i++)
		{
			if (xNumbers.get(i) != null)		//skip null values
			{
				numberX = ((Double) (xNumbers.get(i))).doubleValue();
			}
			else
			{
				// size counts the pairs used, and each skipped pair lowers it once.
				size--; //decreasing size only when we skip null value;
				continue; // if the element is null then continue to the next i value
			}
			if (yNumbers.get(i) != null)		//skip null values
			{
				numberY = ((Double) (yNumbers.get(i))).doubleValue();
			}
			else
			{
				size--; //decreasing size only when we skip null value
				continue; // if the element is null then continue to the next i value
			}
			sum += Math.pow((numberX - numberY), 2);
		}
		// Returns an error rather than 0 when no pair was used, including when both lists are
		// empty.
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

		// Null placeholders count in the sizes, so the x and y positions line up; unequal lengths
		// are an error.
		if(xNumbers.size() != yNumbers.size())
			return ValueRegistry.getJError(JErrorType.NA);
		return Sumxmy2(xNumbers, yNumbers);
	}

}
