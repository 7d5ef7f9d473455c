/*
 * Computes variable declining-balance depreciation over a span of periods. call evaluates five to
 * seven arguments and fills in a factor of 2 and a no_switch of false when they are omitted.
 * Outside an array formula it calls calcVdb directly; inside one it normalises every argument and
 * lets calcVdbArrayFormula apply calcVdb element by element. calcVdb converts and range-checks the
 * inputs, simulates a declining balance period by period, separately builds a straight-line total,
 * and picks one of the two by no_switch.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.CellReference;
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

public class FVdb extends JFunction implements Function
{
	/**
	 * number8Exists is true only when call received all seven arguments; it decides whether
	 * noSwitchValue is read at all and which total is returned. Failures come back as error
	 * values, not exceptions.
	 */
	Value calcVdb(Value costValue ,  Value salvageValue ,  Value lifeValue ,  Value startValue ,  
			Value endValue ,  Value factorValue ,  Value noSwitchValue ,  boolean number8Exists ){
    	 double sameResult  = 0.0;
         double rate=0.0 , sameVdbResult =0.0 ,vdbResult=0.0, result = 0.0 ,tempCost=0.0, totalVdb =0.0, cost , salvage, 
         life, start, end , factor;
         int endPeriodInt=0,
         count=0 , check = 0;


        double secondA = 0.0, secondB = 0.0,first=0.0 , sameTemp = 0.0, sameRate = 0.0 , samePrice =0.0 ,vdb=0.0 ;

        factor =2.0;
        boolean noSwitch=false;
        if(lifeValue instanceof JNull)
		{
        	return ValueRegistry.getJError(JErrorType.NUM);
		}

        // The first argument in this order that cannot become a number ends the call with the
        // error value carried by its NumConversionException.
        try
		{	
		cost=Value.checkValue(costValue);			
		salvage=Value.checkValue(salvageValue);
		life=Value.checkValue(lifeValue);
		start=Value.checkValue(startValue);
		end=Value.checkValue(endValue);			
		}
		catch(NumConversionException conE)
		{
			return conE.getValue();	
		}

		// costNum is the running book value of the simulation; each period loop lowers it, and it
		// is reset to cost afterwards.
		double costNum=cost;
		// endPeriodInt starts at the truncated start and grows by one per outer pass when the span
		// exceeds one, so pass j replays periods 1 to start+j+1 from scratch.
		endPeriodInt=(int)start;

        // Both checks are strict, so end equal to life and start equal to end pass; equal start
        // and end later give 0 because the loops run (int)(end-start) = 0 times.
        if(end>life)
		{
        	return ValueRegistry.getJError(JErrorType.NUM);
		}
        if(start>end)
		{
        	return ValueRegistry.getJError(JErrorType.NUM);
		}
		
		// call already supplies 2 when the sixth argument is omitted, so the 1.0 factor applies
		// only when a supplied factor evaluated to JNull.
		if(factorValue instanceof JNull)
        {
            factor = 1.0;	
        }
		else
        {
        	try
    		{	
    			factor=Value.checkValue(factorValue);
    		}
    		catch(NumConversionException conE)
    		{
    			return conE.getValue();	
    		}
        }

        // rate is factor/life and samePrice is the straight-line fraction 1/life; life 10 and
        // factor 2 give rate 0.2 and samePrice 0.1.
        rate=((100/life)/100)*factor;        
        samePrice=(100/life)/100;
        
    
        if(number8Exists)
		{
        	// The seventh argument is taken from the noSwitchValue parameter.
			// An array is rejected with error 7 when the first argument is a cell reference;
			// otherwise its first element is used.
			if(noSwitchValue instanceof Array)
			{
				if(arguments.getArgument(0).value instanceof CellReference)
				{
					return ValueRegistry.getJError(JErrorType.VALUE);
				}			
				noSwitchValue=((Array)noSwitchValue).getFirstValue();
			}
			if(noSwitchValue instanceof RangeReference &&   ((RangeReference)noSwitchValue).isOneCell())
			{
				noSwitchValue = ((RangeReference)noSwitchValue).getStartCellRefValue();	
			}
			// A blank gives false; numbers and booleans become a boolean; an error is passed
			// through; anything else gives error 7.
			if(noSwitchValue instanceof JNull)
			{
				noSwitch=false;
			}
			else if(noSwitchValue instanceof JNumber ||  noSwitchValue instanceof JBoolean)
			{								
				noSwitch=((JBoolean)noSwitchValue.toBooleanValue()).bool;
						
			}else 
			{
				if(noSwitchValue instanceof JError)
				{
					return noSwitchValue;
				}
				return ValueRegistry.getJError(JErrorType.VALUE);
			}
			
			sameRate=(double)1-Math.pow(salvage/costNum,(double)1/life);
					        
            secondA=costNum * sameRate ;           
	        
            secondB=0.0f;            
            
            for(int i=0; i<(int)end-1;i++)
            {     
                    if(i!=0 && secondA > 0)
                    {
                        secondA = -(secondA*2)+secondA ;
                    }

                    secondA=secondA-secondB;
                    
                    if(end == 1)
                    {
                        break;
                    }

                    if(i>0)
                        secondB=(costNum+secondA)*sameRate ;
                     else
                        secondB=(costNum-secondA)*sameRate ;
                    
            }
            for(int i=0;i<(int)end; i++)
            {
                if(end == 1)
                {
                    sameTemp = secondA;
                }
                else
                {
                    sameTemp = secondB;
                }
            }     
		} 
		
		// Each pass rebuilds the balance from cost and keeps the last simulated period's
		// depreciation. Worked with cost 1000, salvage 100, life 10, start 0, end 2, factor 2:
		// pass 0 gives 200, and pass 1 replays 200 then 160 (balance 800), so vdbResult = 200 +
		// 160 = 360. A span of 0.5 truncates to zero passes and gives 0.
		for(int j=0;j<(int)(end-start);j++)
		{
				// Only a span of exactly 1 takes the else branch and simulates up to (int)end;
				// spans above 1, even 1.5, step on from the truncated start.
				if((end-start)>1)
					endPeriodInt++;	 
				else
					 endPeriodInt= (int)end;

			for(int i=0;i<endPeriodInt;i++)
	                {
	                    // A two-period life starting at 0 uses a flat (cost-salvage)*rate each
	                    // period instead of a declining balance.
	                    if(life==2 && start==0)
	                    {
	                        result=(cost-salvage)* rate;	                      
	                    }
	                    else if(cost<salvage && start==0 && j==0 )
	                    {
	                        result=(cost-salvage);
	                          
	                    }
	                    else if(count>0)
	                    {
	                        result=(cost-salvage)* rate;
	                    }					 
	                    else if(life == end && i == end-1)
                        {
                            if( cost < salvage )
                            {
                                result = costNum * rate;
                            }

                            if( life == 2 )
                            {
                                result = costNum * rate;
                            }
                            else
                            {
                                result = costNum - salvage;
                            }
                        }
                        else
                        {
                            result = costNum*rate;
                        }
	                    	costNum = costNum- result;
	                }
	
	                // Without this reset the next pass would start from an already depreciated
	                // balance instead of replaying from cost.
	                costNum = cost;
	                if((end-start)>1)	                	
	                	vdbResult = vdbResult + result;
	                else
	                	vdbResult = result;
	        }


        // Straight-line total: costNum equals cost again here, so each pass adds
        // (cost-salvage)/life; cost 1000, salvage 100, life 10 over a two-period span give vdb =
        // 90 + 90 = 180. The inner loop only repeats the same assignment.
        for(int j=0;j<(int)(end-start);j++)
        {
                if((end-start)>1)
                {
                	endPeriodInt++;
                }
                else			 
                {
                	endPeriodInt= (int)end;
                }

            for(int i=0;i<endPeriodInt;i++)
            {
                sameVdbResult = (costNum-salvage) * samePrice;	                    
            }

            vdb=vdb+sameVdbResult;	                
        }	       
	        
      // with an explicit no_switch argument that is false, the straight-line amount is returned
      if(number8Exists && noSwitch==false)
      {
          	return new JNumber(vdb);	
      }
      else
      {
          	return new JNumber(vdbResult);
      }
       
	}
	/**
	 * The result covers only the rows and columns that all seven arrays share, as given by FCup's
	 * smaller-size helpers. A 1x1 overlap falls back to one calcVdb on the unsplit values, so a
	 * scalar comes back instead of a one-cell array. FCup.getValueAnyway takes the column before
	 * the row.
	 */
	Value calcVdbArrayFormula(Value costValue ,  Value salvageValue ,  Value lifeValue ,  Value startValue ,  
			Value endValue ,  Value factorValue ,  Value noSwitchValue ,  boolean number8Exists)
	{
		Array rtnArray = new Array();
		Array array1 = FCup.getArray(costValue);
	    Array array2 = FCup.getArray(salvageValue);     
	    Array array3 = FCup.getArray(lifeValue);
	    Array array4 = FCup.getArray(startValue);
	    Array array5 = FCup.getArray(endValue);			 
	    Array array6=FCup.getArray(factorValue);
	    Array array7=FCup.getArray(noSwitchValue);
	       
	    int rowSize = FCup.getSmallerRowSize(array1, array2, array3, array4, array5, array6, array7);
	    int columnSize = FCup.getSmallerColumnSize(array1, array2, array3, array4, array5, array6, array7);
	    Value tmp;
	    
	    if(rowSize == 1 && columnSize == 1)
	    {
	    	 return calcVdb(costValue ,  salvageValue ,  lifeValue ,  startValue ,  
				endValue ,  factorValue, noSwitchValue  ,number8Exists);
	    }
	    
	    
	    for(int r = 0; r < rowSize; r++)
	    {
	        ArrayRow arrayRow=new ArrayRow();	   
	        for(int  c = 0 ; c < columnSize ; c++)
	        {
	        	tmp = calcVdb(FCup.getValueAnyway(array1, c, r),  FCup.getValueAnyway(array2, c, r),  
	        			FCup.getValueAnyway(array3, c, r),  FCup.getValueAnyway(array4, c, r),  
	    				FCup.getValueAnyway(array5, c, r),  FCup.getValueAnyway(array6, c, r),  
	    				FCup.getValueAnyway(array7, c, r), number8Exists);

	        	arrayRow.addValue(tmp);
	        }
	        
	        rtnArray.addArrayRow(arrayRow);     
	    }
	   
	    return rtnArray;
	}
	public Value call(Arguments f_args, CellPosition f_pos, boolean f_round, References f_ref) throws Exception
	{
		boolean number8Exists = false;

		f_args.sizeCheck(5,7);
		f_args.calcAll(f_pos,f_round,f_ref);

		
		Value costValue = f_args.getValue(0);
		Value salvageValue = f_args.getValue(1);
		Value lifeValue = f_args.getValue(2);
		Value startValue = f_args.getValue(3);
		Value endValue = f_args.getValue(4);			 
		Value factorValue = new JNumber(2);
		
        Value noSwitchValue = new JBoolean(false);

        // Six arguments override only the factor; seven also set no_switch and number8Exists, and
        // that is the only way calcVdb reads no_switch.
        if(f_args.getSize() == 6)
        {
            factorValue = f_args.getValue(5);
        }
		
        if(f_args.getSize() == 7)
        {
            factorValue = f_args.getValue(5);
            noSwitchValue = f_args.getValue(6);
            number8Exists = true;
        }
        if(!Expression.isArrayFormula(f_pos))
        {        	
    		return calcVdb(costValue ,  salvageValue ,  lifeValue ,  startValue ,  
    				endValue ,  factorValue ,  noSwitchValue, number8Exists );
        }
    	
		// Every argument goes through Value.checkArrayFormula first; a NumConversionException from
		// any of them ends the call with its error value.
		try
		{
			costValue = Value.checkArrayFormula(costValue);
	        salvageValue = Value.checkArrayFormula(salvageValue);
	        lifeValue = Value.checkArrayFormula(lifeValue);
	        startValue = Value.checkArrayFormula(startValue);	 
	        endValue = Value.checkArrayFormula(endValue);	
	        factorValue = Value.checkArrayFormula(factorValue);	 
	        noSwitchValue = Value.checkArrayFormula(noSwitchValue);	 	        
	        return calcVdbArrayFormula(costValue ,  salvageValue ,  lifeValue ,  startValue ,  
    				endValue ,  factorValue ,  noSwitchValue, number8Exists );
		}
		
		catch(NumConversionException e)
		{				
			return e.getValue();
		}

	}
}
