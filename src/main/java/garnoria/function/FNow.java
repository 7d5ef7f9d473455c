/*
 * Sets the calling cell's format to date-time and returns the current local system time as a JDate
 * to whole-second precision; if JDate rejects the parts the result is VALUE.
 */
package garnoria.function;

import java.util.Calendar;

import garnoria.CellPosition;
import garnoria.JDate;
import garnoria.JErrorType;
import garnoria.References;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FNow extends JFunction implements Function {

	public Value Now() {
		
		Calendar c = Calendar.getInstance();
		
		int yy=c.get(Calendar.YEAR);
		// Calendar months start at zero, so the +1 makes January 1.
		int mm=c.get(Calendar.MONTH)+1;
		int dd=c.get(Calendar.DAY_OF_MONTH);
		int hh=c.get(Calendar.HOUR_OF_DAY);
		int min=c.get(Calendar.MINUTE);
		// Milliseconds are dropped, so the value only changes once per second.
		double sec=c.get(Calendar.SECOND);
			
		try {
			return new JDate(yy, mm, dd, hh, min, sec);
		} catch (SDateException e) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

	}

	@Override
	public Value call(Arguments argList, CellPosition currentCellPos,
			boolean isSubExpression, References parentRefs) throws Exception {
		argList.sizeCheck(0, 0);

		FCup.setDateTimeFormat(currentCellPos);
	
		return Now();
	}
}
