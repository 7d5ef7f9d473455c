/*
 * Finds a key in the first column of a table and returns the cell in a chosen column of the
 * matching row, by an approximate scan or an exact scan. call evaluates three or four arguments
 * and sets the range-lookup flag to true when it is omitted and to false when it is supplied
 * blank. calcVlookup normalises the lookup value, column number and flag, then Vlookup searches.
 * In array formulas calcVlookupArrayFormula repeats calcVlookup per element and passes the whole
 * table each time.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FVlookup extends JFunction implements Function
{	
	// index arrives 1-based and is turned into a 0-based column
	private Value Vlookup(Value firstValue, Value tableValue, int index, boolean rangeLookup)
	{
		int foundRow = -1;
		index--;
		Array tableArray = FCup.getArray(tableValue);
		int rowSize = tableArray.getRowSize();
		int start = 0;
		
		// The approximate scan relies on FCup.checkOrder: a zero result remembers the row, and a
		// positive one stops the scan at the row before it. If no row is positive the last row is
		// taken. If the first two rows are both positive the result is NA at once, and a one-row
		// table whose row is positive leaves foundRow at -1.
		if(rangeLookup)//aprox search
		{
			boolean jNumberFound = false;
			int jNumberRow = 0;
			boolean firstFound = false;
			
			for(int r = start; r < rowSize; r++)
			{
				Value tmp = tableArray.getValue(0, r);
				int compareResult = FCup.checkOrder(tmp, firstValue);

				if(compareResult == 0)
				{
					jNumberFound = true;
					jNumberRow = r;	
				}
				if(compareResult > 0)
				{
					if(r == start)
					{
						firstFound = true;
					}
					
					if(r != start)
					{
						if(r == (start+1) && firstFound)//wrong order
						{
							return new JError(JErrorType.NA);	
						}
						foundRow = r-1;
						break;	
					}
				}
				else
					if(r == rowSize-1)
					{
						foundRow = r;	
					}
			}
			// The last equal row seen before the stop overrides the ordered match. Worked with
			// results [-1, 0, -1, 1]: the scan stops at row 3, giving row 2, but the equal row 1
			// is returned.
			if(jNumberFound)
			{
				foundRow = jNumberRow;
			}
		}
		else//exact search
		{
			// The exact scan skips JNull keys and takes the first row that compares equal; if none
			// does, foundRow stays -1 and the result is NA.
			for( int r = start ; r < rowSize ; r++ )
			{
				Value tmp = tableArray.getValue( 0 , r );
				if( tmp instanceof JNull ) continue;
				int compareResult = FCup.checkOrder( tmp , firstValue );
				if( compareResult == 0 )
				{
					foundRow = r;
					break;	
				}
			}
		}

		// Checked after the search, so a column below 1 gives error 7 and a column past the table
		// error 6 even when no row matches.
		if( index < 0 )
		{
			return new JError( JErrorType.VALUE );
		}
		if( index >= tableArray.getColumnSize() )
		{
			return new JError( JErrorType.REF );
		}

		if( foundRow < 0 )
		{
			return new JError( JErrorType.NA );
		}
		
		// getValue takes the column first, then the row.
		return tableArray.getValue( index , foundRow );
	}
	
	/**
	 * Only the lookup value, column number and flag are split per element; the table goes whole
	 * into every call, and a 1x1 overlap returns a scalar.
	 */
	Value calcVlookupArrayFormula( Value lookupValue , Value tableValue , Value index , Value rangeLookupValue )
    {
    	Array rtnArray = new Array();
        Array array1 = FCup.getArray( lookupValue );
        Array array2 = FCup.getArray( index );     
        Array array3 = FCup.getArray( rangeLookupValue );
        
        int rowSize = FCup.getSmallerRowSize( array1 , array2 , array3 );
        int columnSize = FCup.getSmallerColumnSize( array1 , array2 , array3 );
        Value tmp;
        
        if( rowSize == 1 && columnSize == 1 )
    	{
        	return calcVlookup( lookupValue , tableValue , index , rangeLookupValue );
    	}
        
        for( int r = 0 ; r < rowSize ; r++ )
    	{
	    	ArrayRow arrayRow = new ArrayRow();	   
	    	for( int  c = 0 ; c < columnSize ; c++ )
	    	{	      	
	    		tmp = calcVlookup( FCup.getValueAnyway( array1 , c , r ) , tableValue , 
    				FCup.getValueAnyway( array2 , c , r ) , 
    				FCup.getValueAnyway( array3 , c , r ) );
	    		
	    		arrayRow.addValue( tmp );	
	    	}
	
	    	rtnArray.addArrayRow( arrayRow );     
    	}
        
    	return rtnArray;
    }
	
	public Value call( Arguments f_args , CellPosition f_pos , boolean f_round , References f_ref ) throws Exception
	{
		f_args.sizeCheck( 3 , 4 );
		f_args.calcAll( f_pos , f_round , f_ref );
		
		Value lookupValue = f_args.getValue( 0 );
		Value tableValue = f_args.getValue( 1 );
		Value index = f_args.getValue( 2 );
		Value rangeLookupValue;
		
		// A supplied but blank fourth argument means exact search, while an omitted one means
		// approximate search.
		if( f_args.getSize() > 3 )
		{
			rangeLookupValue = f_args.getValue( 3 );
			if( rangeLookupValue instanceof JNull )
			{
				rangeLookupValue = ValueRegistry.getJBoolean( false );	
			}
		}
		else
		{
			rangeLookupValue = ValueRegistry.getJBoolean( true );
		}

		if(!Expression.isArrayFormula( f_pos ))
        {
    		return calcVlookup( lookupValue , tableValue , index , rangeLookupValue );
        }
    	
		try
		{
			lookupValue = Value.checkArrayFormula( lookupValue );	  
	        tableValue = Value.checkArrayFormula( tableValue );
	        index = Value.checkArrayFormula( index );
	        rangeLookupValue = Value.checkArrayFormula( rangeLookupValue );
	        return calcVlookupArrayFormula( lookupValue , tableValue , index , rangeLookupValue );
		}
		catch( NumConversionException e )
		{	
			return e.getValue();
		}
	}
	
	public Value calcVlookup( Value firstValue , Value tableValue , Value indexValue , Value rangeLookupValue )
	{
		firstValue = FCup.getFirstValue( firstValue );
		if( firstValue instanceof JError )
		{
			return firstValue;	
		}
		
		int index;
		try
		{
			// The int cast truncates the column number, so 2.9 selects column 2.
			index = (int) Value.checkValue( indexValue );
		}
		catch( NumConversionException conE )
		{
			return conE.getValue();	
		}
		
		// The flag is unwrapped from an array's first value and from a one-cell range before its
		// type is checked. A blank left after this unwrapping selects approximate search.
		if( rangeLookupValue instanceof Array )
		{
			rangeLookupValue = ( (Array) rangeLookupValue ).getFirstValue();
		}
		if( rangeLookupValue instanceof RangeReference && ((RangeReference)rangeLookupValue).isOneCell() )
		{
			rangeLookupValue = ((RangeReference)rangeLookupValue).getStartCellRefValue();	
		}
		
		boolean rangeLookup;
		
		if( rangeLookupValue instanceof JNumber ||  rangeLookupValue instanceof JBoolean )
		{								
			rangeLookup = ( (JBoolean) rangeLookupValue.toBooleanValue() ).bool;
		}else if(!( rangeLookupValue instanceof JNull )){
			if(rangeLookupValue instanceof JError){
				return rangeLookupValue;
			}
			return new JError( JErrorType.VALUE );
		}
		else
		{
			rangeLookup = true;
		}
		return Vlookup( firstValue , tableValue , index , rangeLookup );
	}
}
