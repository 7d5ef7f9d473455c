/*
 * Formats a value as text using a format argument. call takes the first value of each argument. An
 * error, number or date in the format position is returned as the result, and a boolean there
 * gives VALUE. Any other format value is converted to a string for Text, which applies it through
 * Formats.applyFormat.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JBoolean;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.cellformat.Formats;

public class FText extends JFunction implements Function
{    
    public Value Text(Value value, String formatType)
    {
        String rtnText;
        // An empty format gives an empty string without calling the formatter.
        if (formatType.length()==0) {
            rtnText="";
        } else {
            rtnText=Formats.applyFormat(formatType,value).getText();
        }
        return new JString(rtnText);
    }
        
    public Value call(Arguments arguments,CellPosition cellPosition, boolean isFormula, References params) throws Exception
    {
        arguments.sizeCheck(2,2);
        arguments.calcAll(cellPosition,isFormula,params);

        Value value=arguments.getValue(0);
        // Both arguments are reduced to the value FCup.getFirstValue picks, so an area contributes
        // one value.
        value=FCup.getFirstValue(value);
        Value formatValue=arguments.getValue(1);
        formatValue=FCup.getFirstValue(formatValue);
        String formatText;
        
        if (
        (formatValue instanceof JError) ||
        (formatValue instanceof JNumber) ||
        (formatValue instanceof JDate)
        )
        {
          return formatValue;
        }
        else
        if (formatValue instanceof JBoolean)
        {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }
        else
        {
         // The format value is converted to a string before the formatter sees it.
         formatText=((JString)formatValue.toStringValue()).getString();
        }
        
        return Text(value,formatText);
    }
}
