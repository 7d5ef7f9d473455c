/*
 * Computes a yield-style figure from settlement and maturity day numbers and a price on a base of
 * 100. call converts the arguments, requires a positive price and a settlement before maturity,
 * and passes them to Tbillyield. Tbillyield checks that both day numbers map to dates and limits
 * the span into the next year. It then applies a 360-day formula to the raw day difference. Array
 * formulas reuse the scalar path.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JDate;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.SDate;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FTbillyield extends JFunction implements Function
{
    private Value Tbillyield(int settlement, int maturity, double par)
    {
        // dsm is at least 1 because call requires settlement below maturity.
        int dsm=maturity-settlement;
        
       SDate dtLow;
       SDate dtHigh;
       try {
           dtLow=JDate.numberToDate(settlement);
           dtHigh=JDate.numberToDate(maturity);
       } catch (SDateException e) {
           // A day number with no matching date gives NUM.
           return ValueRegistry.getJError(JErrorType.NUM);
       }
       
       // When maturity lies in a later calendar year, it is rejected if it is more than one year
       // later, or if its month and day come after the settlement's.
       if (dtLow.getYear() < dtHigh.getYear())
       {
            if (dtHigh.getYear() - dtLow.getYear() > 1) return ValueRegistry.getJError(JErrorType.NUM);
            if (dtLow.getMonth() < dtHigh.getMonth()) return ValueRegistry.getJError(JErrorType.NUM);
            if ((dtLow.getMonth() == dtHigh.getMonth()) && (dtLow.getDay() < dtHigh.getDay()) )
            {
                return ValueRegistry.getJError(JErrorType.NUM);
            }
       }

        // For par 98.45 and 90 days, 360*1.55 = 558 over 98.45*90 = 8860.5 gives about 0.0630. Par
        // and dsm are both positive here, so the divisor is never zero.
        double result=360.0*(100-par)/(par*dsm);
        return new JNumber(result);
    }
    
    public Value call(Arguments arguments,CellPosition cellPosition, boolean isFormula, References params) throws Exception
    {
        arguments.sizeCheck(3,3);
        arguments.calcAll(cellPosition,isFormula,params);
 
        int settlement,maturity;
        double par;
        
        try {
            // The casts drop any fractional part of the day numbers.
            settlement=(int)Value.checkValue(arguments.getValue(0));
            maturity=(int)Value.checkValue(arguments.getValue(1));
            par=Value.checkValue(arguments.getValue(2));
        } catch (NumConversionException e) {
            return e.getValue();
        }
        
        if (par<=0.0) return ValueRegistry.getJError(JErrorType.NUM);
        if (settlement>=maturity) return ValueRegistry.getJError(JErrorType.NUM);
        
        if (!Expression.isArrayFormula(cellPosition))
        {
        return Tbillyield(settlement,maturity,par);
        }
        else
        {
        return Tbillyield(settlement,maturity,par);
        }
    }
}
