/*
 * Computes a week-of-year number for a date serial, where weeks start on the day whose getWeekDay
 * is 1 or on the day whose getWeekDay is 2. call rejects unsuitable argument types and ranges,
 * then Weeknum counts the week-start days from January 1 of the serial's year up to the serial
 * itself.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.JBoolean;
import garnoria.JDate;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FWeeknum extends JFunction implements Function 
{
	/**
	 * weekNum carries the date serial and byLong selects which getWeekDay value starts a week.
	 */
	public Value Weeknum(int weekNum, int byLong)
	{
		Value serialNumberValue;
		try 
		{
			serialNumberValue = new JDate(weekNum);
		}
		catch (SDateException sdateE)
		{
			return ValueRegistry.getJError(JErrorType.NUM);				
		}
		// Building January 1 of the serial's year and converting it to a number gives the first
		// serial to scan.
		int data = ( (JDate) serialNumberValue).getYear();
		
		Value val;
		try
		{
			val = new JDate(data,1,1);
		}
		catch (SDateException sdateE)
		{
			return ValueRegistry.getJError(JErrorType.NUM);				
		}
		
		val = val.toNumberValue();
		int date= (int) ((JNumber)val).number;	
		int count =0;
		
		// Every week-start day from January 1 through the serial, inclusive, opens a new week and
		// adds one, so the loop covers at most one year of days.
		for(int d=date; d<=weekNum; d++)
		{
			int result; 
			try
			{
				result =  new JDate(d).getWeekDay();
			}
			catch (SDateException sdateE)
			{
				return ValueRegistry.getJError(JErrorType.NUM);				
			}
						
			if(byLong == 1 && result == 1)
			{
				count++;
			}
			
			if(byLong == 2 && result == 2)
			{
				count++;
			}
		}
		
		// Week 1 is already counted by the final +1, so a week-start day that falls on January 1
		// itself is taken back out. Worked: two week-start days in the span give 3, or 2 when
		// January 1 is one of them.
		if(byLong == 1)
		{
			int result;
			try
			{
				result =  new JDate(date).getWeekDay();
			}
			catch (SDateException sdateE)
			{
				return ValueRegistry.getJError(JErrorType.NUM);				
			}
						
		    if(result == 1)
		    {
		    	count--;
		    }	
		}
						
		if(byLong == 2)
		{
			int result;
			try
			{
				result =  new JDate(date).getWeekDay();												
			}
			catch (SDateException sdateE)
			{
				return ValueRegistry.getJError(JErrorType.NUM);				
			}
						
            if(result == 2)
            {
            	count--;
            }	
		}
		
		return new JNumber(count + 1);
   }
	
	
	public Value call( Arguments f_args , CellPosition f_pos , boolean f_round , References f_ref ) throws Exception{

		// An empty argument list gives NA before sizeCheck runs.
		if( f_args.getSize() == 0 )
		{
			return ValueRegistry.getJError( JErrorType.NA );	
		}

		Value weekNumValue , byLongValue;

		f_args.sizeCheck( 1 , 2 );
		f_args.calcAll( f_pos , f_round , f_ref );
		if( f_args.getSize() == 2 )
		{
			byLongValue= f_args.getValue( 1 );
		}
		else
		{
			byLongValue = new JNumber( 1 );
		}

		weekNumValue= f_args.getValue( 0 );

		if( weekNumValue instanceof Array )
		{
			return ValueRegistry.getJError( JErrorType.VALUE );
		}		

		if( weekNumValue instanceof JBoolean )
		{
			return ValueRegistry.getJError( JErrorType.VALUE );
		}

		// A blank serial returns week 1 without the type argument being checked.
		if( weekNumValue instanceof JNull )
		{
			return new JNumber(1);
		}
		
		
		if( (weekNumValue instanceof JNull && byLongValue instanceof JNull) && !(f_args.getArgument( 0 ).getExpression().value instanceof CellReference) && !(f_args.getArgument( 1 ).getExpression().value instanceof CellReference) )
		{
			return ValueRegistry.getJError( JErrorType.NA );
		}
		if( byLongValue instanceof JBoolean )
		{
			return ValueRegistry.getJError( JErrorType.VALUE );
		}
		if( byLongValue instanceof Array )
		{
			return ValueRegistry.getJError( JErrorType.VALUE );
		}
		int weekNumDouble;
		int byLongDouble;

		try
		{
			weekNumDouble = (int) Value.checkValue( weekNumValue );	
			byLongDouble = (int) Value.checkValue( byLongValue );	
		}
		catch( NumConversionException conE )
		{
			return conE.getValue()	;
		}

		// Both values were truncated to int; serials below 1 give NUM, and only types 1 and 2
		// reach Weeknum.
		if( weekNumDouble < 1 )
		{
			return ValueRegistry.getJError( JErrorType.NUM );
		}
		if(byLongDouble>0 && byLongDouble<=2)			
		{
			return Weeknum(weekNumDouble, byLongDouble);
		}
		else
		{
			return ValueRegistry.getJError( JErrorType.NUM );
		}
	}
}
