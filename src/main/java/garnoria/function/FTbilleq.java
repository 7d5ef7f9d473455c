/*
 * Computes a rate from a settlement day number, a maturity day number and a discount. call
 * converts the three arguments and requires a positive discount and a settlement before maturity.
 * Tbilleq then turns both day numbers into dates and rejects spans that reach too far into the
 * next year. It takes the year fraction between the days from FYearfrac.Yearfrac with basis
 * argument 2 and applies the formula. Array formulas take the same scalar path.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.SDate;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * This class needs the date function Yearfrac
 */
public class FTbilleq extends JFunction implements Function
{
    private Value Tbilleq(int settlement, int maturity, double discount)
    {
       SDate dtLow;
       SDate dtHigh;
       try {
           // A day number that cannot be turned into a date gives NUM.
           dtLow=JDate.numberToDate(settlement);
           dtHigh=JDate.numberToDate(maturity);
       } catch (SDateException e) {
           return ValueRegistry.getJError(JErrorType.NUM);
       }
       
       // When maturity lies in a later calendar year, it is rejected if it is more than one year
       // later, or if its month and day come after the settlement's; an equal month and day
       // passes.
       if (dtLow.getYear() < dtHigh.getYear())
       {
            if (dtHigh.getYear() - dtLow.getYear() > 1) return ValueRegistry.getJError(JErrorType.NUM);
            if (dtLow.getMonth() < dtHigh.getMonth()) return ValueRegistry.getJError(JErrorType.NUM);
            if ((dtLow.getMonth() == dtHigh.getMonth()) && (dtLow.getDay() < dtHigh.getDay()) )
            {
                return ValueRegistry.getJError(JErrorType.NUM);
            }
       }

        Value value=FYearfrac.Yearfrac(settlement,maturity,2);
        // An error from Yearfrac is returned as is.
        if (value instanceof JError) return value;
        value=value.toNumberValue();
        double dsm360Tmp=((JNumber)value).number;
        // Scaling the year fraction by 360 gives a day count; a fraction of 0.25, for example,
        // gives 90.
        double dsm360=dsm360Tmp*360.0;

        double divTmp=360.0-(discount*dsm360);
        // The divisor is zero exactly when discount times the day count equals 360, and that is
        // reported as DIV0.
        if (divTmp==0.0) return ValueRegistry.getJError(JErrorType.DIV0);

        // Continuing the example with discount 0.09: 360 minus 8.1 is 351.9, and 32.85 divided by
        // that is about 0.0933. A negative divisor makes the result negative, which gives NUM.
        double result=365.0*discount/divTmp;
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
            // The int casts drop any fractional part of the day numbers.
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
        return Tbilleq(settlement,maturity,discount);
        }
        else
        {
        return Tbilleq(settlement,maturity,discount);
        }
    }
}
