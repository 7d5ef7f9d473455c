/*
 * Computes a KURT-style sample excess kurtosis from spreadsheet arguments. call evaluates up to
 * thirty arguments and collects their numbers through FCup.extractValidList. It rejects fewer than
 * four numbers with DIV0 and otherwise hands the list to Kurt. Kurt makes two passes: one for the
 * sums that give the mean and the sample standard deviation, and one that sums the fourth powers
 * of the standardized deviations.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FKurt extends JFunction implements Function
{
    // Sample excess kurtosis of the given numbers; null entries count as 0.
    public Value Kurt(ArrayList numbers)
    {
    	double sum = 0;
    	double sumSq = 0;
    	double n = numbers.size();
    	double x; // current member
    	double first, second, third, forth;
    	double result = 0;
    	double fore, rear;
    	double average;
    	double dev;

    	for(int i=0; i<n; i++)
    	{
    		if (numbers.get(i) == null)
    			x = 0.0;
    		else
    			x = ((Double)numbers.get(i)).doubleValue();

    		sum += x;
    		sumSq += Math.pow(x, 2);
    	}

    	average = sum/n;
    	double tmp = (n*sumSq - Math.pow(sum, 2));
    	// tmp is n times the sum of squared deviations, so it is zero when all values are equal;
    	// returning DIV0 here keeps dev from being zero.
    	if (tmp <= 0)
    		return ValueRegistry.getJError(JErrorType.DIV0);
    	dev = Math.sqrt( tmp/(n*(n-1)) );

        for(int i=0; i<n; i++)
        {
    		if (numbers.get(i) == null)
    			x = 0.0;
    		else
    			x = ((Double)numbers.get(i)).doubleValue();

    		result += Math.pow((x-average)/dev, 4);
        }

        // Bias correction, traced for 1,2,3,4: first is 20/6, the summed fourth powers are 3.69,
        // and rear is 27/2, so the result is 12.3 - 13.5 = -1.2.
        first = (n*(n+1))/((n-1)*(n-2)*(n-3));
        second = result;
        third = 3*Math.pow((n-1), 2);
        forth = (n-2)*(n-3);
        
        fore = first*second;
        rear = third/forth;
    	return new JNumber(fore - rear);
    }

    public Value call(Arguments arguments,
    	              CellPosition cellPosition,
    	              boolean byReal,
    			      References references) throws Exception
    {
		ArrayList numbers = new ArrayList();
		arguments.sizeCheck(1, 30);
		arguments.calcAll(cellPosition,byReal,references);
		Value flagRtn = FCup.extractValidList(arguments,numbers);

		// The count is checked before flagRtn, so fewer than four numbers yield DIV0 even when
		// extraction reported an error. Four or more numbers keep (n-1)(n-2)(n-3) nonzero in Kurt.
		if ( numbers.size()<4 )
			return ValueRegistry.getJError(JErrorType.DIV0);

		if (flagRtn instanceof JNull)
    	    return Kurt(numbers);
		else
			return flagRtn;
    }
    
}
