/*
 * Computes a price on a base of 100 from settlement and maturity day numbers and a discount. call
 * converts the arguments, requires a positive discount and a settlement before maturity, and hands
 * them to Tbillprice. Tbillprice checks that both day numbers convert to dates and limits how far
 * the span reaches into the next year. It then applies a 360-day formula to the raw day
 * difference. Array formulas take the same scalar path.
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

public class FTbillprice extends JFunction implements Function
{
    private Value Tbillprice(int settlement, int maturity, double discount)
    {
        // dsm is the plain difference of the day numbers, at least 1 given the check in call.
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

        // For discount 0.09 and 90 days, 0.09*90/360 = 0.0225, so the result is 97.75. A discount
        // of 2 over 360 days would give -100, which is rejected as NUM.
        double result=100*(1.0-(discount*dsm/360.0));
        if (result<0) return ValueRegistry.getJError(JErrorType.NUM);
        return new JNumber(result);
    }
    
    public Value call(Arguments arguments,CellPosition cellPosition, boolean isFormula, References params) throws Exception
    {
        arguments.sizeCheck(3,3);
        arguments.calcAll(cellPosition,isFormula,params);
 
        int settlement,maturity;
        double discount;
        
        try {
            // The casts drop any fractional part of the day numbers.
            settlement=(int)Value.checkValue(arguments.getValue(0));
            maturity=(int)Value.checkValue(arguments.getValue(1));
            discount=Value.checkValue(arguments.getValue(2));
        } catch (NumConversionException e) {
            return e.getValue();
        }
        
        if (discount<=0.0) return ValueRegistry.getJError(JErrorType.NUM);
        if (settlement>=maturity) return ValueRegistry.getJError(JErrorType.NUM);
        
        if (!Expression.isArrayFormula(cellPosition))
        {
        return Tbillprice(settlement,maturity,discount);
        }
        else
        {
        return Tbillprice(settlement,maturity,discount);
        }
    }
}
