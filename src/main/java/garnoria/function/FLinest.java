/*
 * Fits a straight line y = a + b*x by least squares for a LINEST-style function. call validates
 * the known y's, the optional known x's (which default to 1..n), and the constant and statistics
 * flags, then picks a path. Outside an array formula, calcLinest returns only the slope. In an
 * array-formula cell, calcLinestArrayFormula returns a 1x2 row of slope and intercept, or a 5x2
 * block when statistics are requested. Linest is a shortcut for the full statistics block with an
 * intercept.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FLinest extends JFunction implements Function
{
    /**
     * Returns only the least-squares slope (n*sumxy - sumx*sumy)/(n*sumxx - sumx^2), or
     * sumxy/sumxx when constantFlag is false. For x=1,2,3
     * and y=2,4,6: (3*28-6*12)/(3*14-36) = 12/6 = 2. If all x are equal, the denominator is 0 and
     * double division gives NaN or infinity.
     */
    public Value calcLinest(ArrayList knownYList,ArrayList knownXList,boolean constantFlag,boolean stats)
	{
		double x;
		double y;
		
		double sumx=0;
		double sumy=0;
		double sumxx=0;
		double sumxy=0;
		
		double n;	    	
		double PT1;
		double PT2;
		double PT3;
		double PT4;
		
		double slope_b;
		
		int size=knownYList.size();
		
		for(int i=0; i<size; i++)
		{
			x = ((Double)knownXList.get(i)).doubleValue();
			y = ((Double)knownYList.get(i)).doubleValue();
		
			sumx += x;				
			sumxx += Math.pow(x,2);
			sumy += y;
			sumxy += x*y;
		}
    	
    	n = (double)size;
		PT1 = n*(sumxy);
		PT2 = sumx*sumy;
		PT3 = n*sumxx;
		PT4 = sumx*sumx;
		
		if(constantFlag){
			slope_b = (PT1 - PT2)/(PT3 - PT4);
		}else{
			slope_b = sumxy/sumxx;
		}
		return new JNumber(slope_b);		
	}
    
	public Value call(Arguments arguments,
	           CellPosition cellPosition,
			   boolean byReal,
			   References references) throws Exception
	{
		Value knownYValue = null;
		Value knownXValue = null;
		Value constantValue = null;
		Value statsValue = null;
				
		ArrayList knownYList = null;
		ArrayList knownXList = null;
		boolean constantBoolean = true;
		boolean statsBoolean = false;
        Value tmpFlag = ValueRegistry.getJNull();
		Value flagRtn;
			
		arguments.sizeCheck(1, 4);
		arguments.calcAll(cellPosition,byReal,references);

		//get known y's value&check
		knownYValue = arguments.getValue(0);			

		// Known y's must be a range or an array; a single number or string gives VALUE.
		if (!(knownYValue instanceof RangeReference) 
				&& !(knownYValue instanceof Array))
		{
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		knownYList = new ArrayList();
		flagRtn = FCup.extractNumElseError(arguments.getArgument(0), knownYList);
		// An extraction error in the y's is held in tmpFlag and returned only after the x's are
		// checked, so a length mismatch (REF) is reported before it.
		if (!(flagRtn instanceof JNull)) tmpFlag = flagRtn;

		// At least two y values are required, and this count check also runs before the held error
		// is returned.
		if ( knownYList.size()<2 )
			return ValueRegistry.getJError(JErrorType.NUM);
		
		//get known x's value&check
		knownXList = new ArrayList();
		// Default x's are 1, 2, ..., n, pairing with each y by position.
		for (int i=0; i<knownYList.size(); i++){
			knownXList.add(new Double(i+1));
		}

		if (arguments.getSize()>1)
		{
			knownXValue = arguments.getValue(1);
		
			if (!(knownXValue instanceof JNull))
			{
				if (!(knownXValue instanceof RangeReference) 
						&& !(knownXValue instanceof Array))
				{
					return ValueRegistry.getJError(JErrorType.VALUE);
				}
				knownXList.clear();
				flagRtn = FCup.extractNumElseError(arguments.getArgument(1), knownXList);

				// Lengths are compared before the x extraction error is returned, so a mismatch
				// gives REF first.
				if ( knownYList.size() != knownXList.size() )
					return ValueRegistry.getJError(JErrorType.REF);
						
				if (!(flagRtn instanceof JNull)) return flagRtn;
			 }
		}

		if (!(tmpFlag instanceof JNull)) return tmpFlag;
		
		//get const's value&check
		if (arguments.getSize()>2)
		{
			constantValue = arguments.getValue(2);
			// The constant flag is reduced to one value: an array gives its first element and a
			// one-cell range gives that cell's value. A number or boolean is then converted to
			// true or false, an empty value means false, an error is passed through, and anything
			// else gives VALUE.
			if (constantValue instanceof Array)
				constantValue = ((Array)constantValue).getFirstValue();
			if (constantValue instanceof RangeReference 
					&& ((RangeReference)constantValue).isOneCell())
				constantValue = ((RangeReference)constantValue).getStartCellRefValue(); 
				  
			if (!(constantValue instanceof JNumber) 
					&& !(constantValue instanceof JBoolean))
			{
				if (constantValue instanceof JNull) 
					constantBoolean = false;
				else if (constantValue instanceof JError) 
					return constantValue;
				else 
					return ValueRegistry.getJError(JErrorType.VALUE);
			}
			else
				constantBoolean = ((JBoolean)constantValue.toBooleanValue()).bool;
		}

		//get stats's value&check
		if (arguments.getSize()>3)
		{
			// Same reduction and conversion rules as the constant flag above.
			statsValue = arguments.getValue(3);
			if (statsValue instanceof Array)
				statsValue = ((Array)statsValue).getFirstValue();
			if (statsValue instanceof RangeReference 
							&& ((RangeReference)statsValue).isOneCell())
				statsValue = ((RangeReference)statsValue).getStartCellRefValue(); 

			if (!(statsValue instanceof JNumber) 
					&& !(statsValue instanceof JBoolean))
			{
				if (statsValue instanceof JNull) 
					statsBoolean = false;
				else if (statsValue instanceof JError) 
					return statsValue;
				else 
					return ValueRegistry.getJError(JErrorType.VALUE);
			}
			else
				statsBoolean = ((JBoolean)statsValue.toBooleanValue()).bool;
		}

		// Only an array-formula cell gets the intercept and statistics; a normal cell receives the
		// slope alone.
		if ( Expression.isArrayFormula(cellPosition) )
			return calcLinestArrayFormula(knownYList,knownXList,constantBoolean,statsBoolean);
		else
			return calcLinest(knownYList,knownXList,constantBoolean,statsBoolean);
	}
	
    public static Value Linest(ArrayList knownYList,ArrayList knownXList)
	{
		return calcLinestArrayFormula(knownYList,knownXList,true,true);
	}
    
    public static Value calcLinestArrayFormula(ArrayList knownYList,ArrayList knownXList,boolean constantFlag,boolean stats)
    {
		Array rtnArray = new Array();
		
		
		double x;
		double y;
		
		double sumx=0;
		double sumy=0;
		double sumxx=0;
		double sumxy=0;
	
		double sumyy=0;
		
		double n;
		double PT1;
		double PT2;
		double PT3;
		double PT4;
		
		double slope_b;
		double intercept_a;
		
		
		double averageX;
		double averageY;
		
		double b1;
		double b0;
		
		int size=knownYList.size();
		
		for(int i=0; i<size; i++)
		{
			x = ((Double)knownXList.get(i)).doubleValue();
			y = ((Double)knownYList.get(i)).doubleValue();
			
			sumx += x;				
			sumxx += Math.pow(x,2);
			sumyy += Math.pow(y,2);
			sumy += y;
			sumxy += x*y;
		}
    	
    	n = size;
		PT1 = n*sumxy;
		PT2 = sumx*sumy;
		PT3 = n*sumxx;
		PT4 = sumx*sumx;
		
		averageX = sumx/n;
		averageY = sumy/n;
		// Intercept from the normal equations. For x=1,2,3 and y=2,4,6 it is (12*14 - 6*28)/(3*14
		// - 36) = 0/6 = 0, and the slope is 12/6 = 2.
		intercept_a = ( (sumy*sumxx) - (sumx*sumxy) )/(PT3 - PT4);
		slope_b = (PT1 - PT2)/(PT3 - PT4);
		b1 = slope_b;
		b0 = intercept_a;	                       
		
		// Without statistics the result is a single row. When the constant is off, the slope is
		// refit through the origin as sumxy/sumxx and the intercept is reported as 0.
		if (!stats){	    	
			if(constantFlag)
			{
				ArrayRow arrayRow = new ArrayRow();
				arrayRow.addValue(new JNumber(slope_b));
				arrayRow.addValue(new JNumber(intercept_a));
				rtnArray.addArrayRow(arrayRow);
			}
			else
			{
				ArrayRow arrayRow = new ArrayRow();
				arrayRow.addValue(new JNumber(sumxy/sumxx));
				arrayRow.addValue(new JNumber(0.0));
				rtnArray.addArrayRow(arrayRow);
		    }
			return rtnArray;
		}
		double se=0;
		double seFit=0;
		double PT11=0;
		double PT22=0;
		double sss=0;
		double ssx=0;
		double standardErrorA;
		double standardErrorB;
		double standardErrorX;
		double standardErrorY;
		double yhat;
		double xhat;
		double rSquare;
		double fRate;
		// slope and intercept again from the deviations around the means
		for(int i=0; i<size; i++){
			x = ((Double)knownXList.get(i)).doubleValue();
			y = ((Double)knownYList.get(i)).doubleValue();
			
			PT11+=((x-averageX)*(y-averageY));
			PT22+=Math.pow(x-averageX,2);
		}
		// On the statistics path the slope and intercept are recomputed from deviations around the
		// means, and these values feed the fitted values below whatever constantFlag holds.
		slope_b = PT11/PT22;
		intercept_a = averageY - (slope_b*averageX);
		for(int i=0; i<size; i++){
			x = ((Double)knownXList.get(i)).doubleValue();
			y = ((Double)knownYList.get(i)).doubleValue();
			
			yhat = intercept_a + (slope_b*x);
			xhat = (y - intercept_a)/slope_b;
			
			sss += Math.pow(yhat - averageY,2);
			se += Math.pow(y-yhat,2);
			ssx += Math.pow(x - xhat,2);
			seFit += Math.pow(y-b1-b0*x,2);
		}
		// The residual standard error uses n-2 degrees of freedom, so with two points it divides
		// by zero and yields NaN or infinity in double arithmetic.
		standardErrorY=Math.sqrt(se/(n-2));
		standardErrorA=standardErrorY/Math.sqrt(sumxx-(n*averageX*averageX));
		standardErrorX=Math.sqrt(ssx/(n-2));
		standardErrorB=standardErrorY*Math.sqrt(sumxx/(n*(sumxx-(n*averageX*averageX))));
		// sss is the regression sum of squares and se the residual sum. For the exact fit y=2x on
		// x=1,2,3, sss=8 and se=0, so rSquare is 1 and fRate is infinite.
		rSquare = sss/(sss+se);
		fRate = sss*(n-2)/se;
		
		// The statistics block has five rows of two values: slope and intercept, the two standard
		// errors, r squared and the y standard error, the F value and the degrees of freedom, then
		// the regression and residual sums of squares.
		ArrayRow arrayRow = new ArrayRow();
		arrayRow.addValue(new JNumber(b1));
		arrayRow.addValue(new JNumber(b0));
		rtnArray.addArrayRow(arrayRow);
		arrayRow = new ArrayRow();
		arrayRow.addValue(new JNumber(standardErrorA));
		arrayRow.addValue(new JNumber(standardErrorB));
		rtnArray.addArrayRow(arrayRow);
		arrayRow = new ArrayRow();
		arrayRow.addValue(new JNumber(rSquare));
		arrayRow.addValue(new JNumber(standardErrorY));
		rtnArray.addArrayRow(arrayRow);
		arrayRow = new ArrayRow();
		arrayRow.addValue(new JNumber(fRate));
		arrayRow.addValue(new JNumber(n-2));
		rtnArray.addArrayRow(arrayRow);
		arrayRow = new ArrayRow();
		arrayRow.addValue(new JNumber(sss));
		arrayRow.addValue(new JNumber(se));
		rtnArray.addArrayRow(arrayRow);

		return rtnArray;
	}
}
