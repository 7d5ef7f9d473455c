/*
 * Turns a date serial into a weekday number under one of three numbering schemes. call evaluates
 * one or two arguments and defaults the scheme to 1. calcWeekday truncates both values to integers
 * and range-checks the scheme, and the static Weekday shifts the number from JDate.getWeekDay. In
 * array formulas calcWeekdayArrayFormula applies calcWeekday to each element within the size both
 * arguments share.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JDate;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FWeekday extends JFunction implements Function
{
	/**
	 * A serial that JDate rejects with SDateException becomes NUM. Scheme 1 returns getWeekDay
	 * unchanged, scheme 2 subtracts 1 and wraps 0 to 7, and scheme 3 subtracts 2 and wraps -1 to
	 * 6. Worked: a getWeekDay of 1 gives 1, 7 and 6, and one of 2 gives 2, 1 and 0.
	 */
	public static Value Weekday( int date , int weekDayType )
	{
		Value serialNumberValue;
		try 
		{
			serialNumberValue = new JDate( date );
		}
		catch( SDateException sdateE )
		{
			return ValueRegistry.getJError(JErrorType.NUM);				
		}
		int weekDayNumber = ( (JDate) serialNumberValue ).getWeekDay();	

		if( weekDayType == 2 )
		{
			--weekDayNumber;
			if(weekDayNumber == 0)
			{
				weekDayNumber = 7;
			}		
		}
		if( weekDayType == 3 )
		{
			weekDayNumber = weekDayNumber-2;
			if(weekDayNumber == -1)
			{
				weekDayNumber = 6;
			}				
		}

		return new JNumber( weekDayNumber );
	}
	
	Value calcWeekday( Value serialNumberValue , Value returnTypeValue )
	{
		int date;
		int weekDayType;

		try
		{	
			// The int cast drops any fraction, so only the day part of the serial counts.
			date = (int) Value.checkValue( serialNumberValue );
		}
		catch( NumConversionException conE )
		{
			return conE.getValue();	
		}

		// A blank scheme is an error, not the default: call substitutes 1 only when the argument
		// is omitted.
		if( returnTypeValue instanceof JNull )
		{
			return ValueRegistry.getJError( JErrorType.NUM );	
		}
		else	
		{
			try
			{	
				weekDayType = (int) Value.checkValue( returnTypeValue );
			}
			catch( NumConversionException conE )
			{
				return conE.getValue();	
			}

			// The test runs after truncation, so 3.9 passes as 3 while 0.5 becomes 0 and gives
			// NUM.
			if( (weekDayType <= 0) || (weekDayType > 3) )
			{
				return ValueRegistry.getJError( JErrorType.NUM );	
			}
		}
		
		return Weekday( date, weekDayType );
	}
	Value calcWeekdayArrayFormula( Value serialValue , Value typeValue)
    {
    	Array rtnArray = new Array();
        Array array1 = FCup.getArray( serialValue );
        Array array2 = FCup.getArray( typeValue );     
        
        int rowSize = FCup.getSmallerRowSize( array1 , array2 );
        int columnSize = FCup.getSmallerColumnSize( array1 , array2 );
        Value tmp;
        
        // A 1x1 overlap returns a single scalar result instead of a one-cell array.
        if( rowSize == 1 && columnSize == 1 )
    	{
        	return calcWeekday( serialValue , typeValue );
    	}
        
        for( int r = 0 ; r < rowSize ; r++ )
    	{
	    	ArrayRow arrayRow=new ArrayRow();	   
	    	for( int  c = 0 ; c < columnSize; c++ )
	    	{
	    		tmp = calcWeekday( FCup.getValueAnyway( array1 , c , r ) , FCup.getValueAnyway( array2 , c , r ) );
	    		arrayRow.addValue(tmp);	
	    	}
	
	    	rtnArray.addArrayRow( arrayRow );     
    	}
        
    	return rtnArray;
    }
	
	public Value call( Arguments f_args , CellPosition f_pos , boolean f_round , References f_ref ) throws Exception
	{
		f_args.sizeCheck( 1 , 2 );
		f_args.calcAll( f_pos , f_round , f_ref );
		
		Value serialNumberValue = f_args.getValue( 0 );
		Value returnTypeValue;
		
		if( f_args.getSize() > 1 )
	    {
	    	returnTypeValue = f_args.getValue( 1 );
	    }
	    else
	    {
	    	returnTypeValue = new JNumber( 1 );
	    }
		if(!Expression.isArrayFormula( f_pos ))
        {
    		return calcWeekday( serialNumberValue , returnTypeValue );
        }
    	
		try
		{
			serialNumberValue = Value.checkArrayFormula( serialNumberValue );	  
	        returnTypeValue = Value.checkArrayFormula( returnTypeValue );
	        return calcWeekdayArrayFormula( serialNumberValue , returnTypeValue );
		}
		catch( NumConversionException e )
		{	
			return e.getValue();
		}

	}
}
