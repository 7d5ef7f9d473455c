package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FLcm extends JFunction implements Function
{
	/**
	 * @param numbers : An ArrayList of double numbers
	 * @return leastCommonMultiple Used to convert fractions with different denominators to an equivalent value.
					LCM is the smallest positive integer that is a multiple of two or more specified integers for example LCM of 2 and 6 is 6.
				JNumber 
	 */
    public Value Lcm(ArrayList numbers)
    {
		long lcm_so_far = 1;
		double x;
    	int n = numbers.size();
    	
    	if (n > 0)
    	{
			for (int i=0; i<n; i++) 
			{
	    		// A null entry counts as 0, so the result becomes 0.
	    		if ((Double)numbers.get(i) == null)
	    			x = 0.0;	
	    		else
	    			x = ((Double)numbers.get(i)).doubleValue();

				// A zero ends the loop at once, so a later negative entry is never seen: LCM(0,-1)
				// gives 0, not an error.
				if (x == 0) return new JNumber(0);
				if (x < 0) return ValueRegistry.getJError(JErrorType.NUM);
				// Fractions are truncated: 2.5 is taken as 2.
				int xi = (int)x;
				// Dividing before multiplying keeps the running value smaller. For 4 and 6: gcd=2,
				// 4/2=2, 2*6=12.
				lcm_so_far /= gcd(lcm_so_far, xi);
				if (xi != 0 && lcm_so_far > Long.MAX_VALUE / xi) return ValueRegistry.getJError(JErrorType.NUM);
				lcm_so_far *= xi;
			}
		}
		else
		{
			// An empty list gives 0.
			return new JNumber(0);			
		}
			
		return new JNumber(lcm_so_far);
    }
    
    /**
     * Euclid's algorithm. If min is larger than max, the first pass swaps them: gcd(4,6) goes
     * through 6%4=2, then 4%2=0, and returns 2.
     */
    long gcd(long min, long max) 
    {
		long temp;
		while (min != 0) 
		{
	    	temp = max % min;
	    	max = min;
	    	min = temp;
		}
		return max;
    }	
	
	/**
	=LCM(3,4,6,8,2)
	=LCM(0,1)
	=LCM(-1,3)
	=LCM("",0)	
	=LCM(3,4)
	*/
    public Value call(Arguments arguments,
	  		      CellPosition cellPosition,
			      boolean byReal,
			      References references) throws Exception
    {
		ArrayList numbers = new ArrayList();
		arguments.sizeCheck(1, 30);
		arguments.calcAll(cellPosition,byReal,references);

		// True or False values give an error
		int size = arguments.getSize();
		for (int i = 0; i < size; i++)
		{
			if (arguments.getValue(i).valueType == 3) 
				return ValueRegistry.getJError(JErrorType.VALUE);
		}

		Value flagRtn = FCup.extractValidList(arguments, numbers); //save useful elements into the array-list
		
		if (flagRtn instanceof JNull)
			return Lcm(numbers);
		else
			return flagRtn;
	}

}
