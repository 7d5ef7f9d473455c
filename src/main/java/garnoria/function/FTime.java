/*
 * Builds a time of day as a fraction of a day from hour, minute and second arguments. call
 * converts the three numbers, sets the cell's time format through FCup, then calls Time. Time
 * borrows for negative minutes and seconds, builds a JDate from an STime, and keeps only the
 * fractional part of its numeric value.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JDate;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.SDateException;
import garnoria.STime;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FTime extends JFunction implements Function
{    
    public Value Time(double hour, double minute, double second)
    {
        Value tempValue=new JNumber(0);
        // A negative minute borrows one hour, so hour 10 with minute -15 becomes 9:45. Only one
        // hour is borrowed, so minute -90 is still negative afterwards.
        if (minute<0)
        {
        hour--;
        minute+=60.0;
        }
        // This borrow runs after the minute one, so it can leave minute at -1 when it goes to
        // STime.
        if (second<0)
        {
        minute--;
        second+=60.0;
        }
        
        try {
            tempValue=new JDate(new STime(hour,minute,second));
        } catch(SDateException e) {
            // Parts that STime rejects yield VALUE.
            return ValueRegistry.getJError(JErrorType.VALUE);
        }
        
        tempValue=tempValue.toNumberValue();
        
        // keep only the fractional day part
        long time=(long)((JNumber)tempValue).number;
        // The long cast truncates toward zero, so a value of 1.25 leaves 0.25.
        return new JNumber(((JNumber)tempValue).number-(double)time);
    }
    
    public Value call(Arguments arguments,CellPosition cellPosition, boolean isFormula, References params) throws Exception
    {
        arguments.sizeCheck(3,3);
        arguments.calcAll(cellPosition,isFormula,params);
 
        double hour,minute,second;
        
        try {
            hour=Value.checkValue(arguments.getValue(0));
            minute=Value.checkValue(arguments.getValue(1));
            second=Value.checkValue(arguments.getValue(2));
        } catch (NumConversionException e) {
            return e.getValue();
        }
        FCup.setTimeFormat(cellPosition);
        return Time(hour,minute,second);
    }
}
