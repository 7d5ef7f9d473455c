/*
 * Returns today's date as a date serial number read from the default Calendar, after setting a
 * date format for the calling cell. It takes no arguments.
 */
package garnoria.function;

import java.util.Calendar;

import garnoria.CellPosition;
import garnoria.JDate;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.References;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FToday extends JFunction implements Function {
    public FToday() {
        super();
    }

    public Value Today () {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added before building the JDate.
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        
        JDate time;
        try {
            time = new JDate (year, month, day);
        } catch (SDateException sde) {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }
        
        return new JNumber (time.number);
    }
    
    public Value call (Arguments arguments, CellPosition position, boolean isNative, References refs) throws Exception {
       arguments.sizeCheck(0, 0);

       FCup.setDateFormat (position);
       return Today();
    }
}
