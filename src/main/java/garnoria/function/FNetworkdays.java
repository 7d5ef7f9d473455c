/*
 * Counts the working days between two date serials, including both ends, and skips any day whose
 * weekday is 1 or 7. It then subtracts the holidays that fall on other weekdays inside the range.
 * call checks the argument count and evaluates every argument. It collects the optional holiday
 * list through FCup.extractValidList, truncates start and end to int and passes them to
 * Networkdays. Networkdays walks each day and asks getPureHolidaysCount how many days to deduct. A
 * date that JDate rejects, in the range or in the holiday list, gives NUM.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FNetworkdays extends JFunction implements Function{

	public static Value Networkdays(int startDate, int endDate, ArrayList holidays){
		int diffDate=0;
		boolean isMinus=false;		
		//if startDate<endDate, netValue=Netdate(end)-Netdate(start)
		//else netValue=-(Netdate(end)-Netdate(start))
		if(endDate<startDate){
			int temp=startDate;
			startDate=endDate;
			endDate=temp;
			isMinus=true;
		}
	
		JDate datePresent;		
		// Both ends are included, so equal start and end count one day when that day is a weekday.
		// Each serial in the range gets its own JDate, so one rejected serial aborts the whole
		// count with NUM.
		for(int j1=startDate;j1<=endDate;j1++){
			try {
				datePresent = new JDate(j1);
			} catch (SDateException e) {
				return ValueRegistry.getJError(JErrorType.NUM);
			}		
			int weekDay = datePresent.getWeekDay();
			//weekend days (1 and 7) are not counted
			if(weekDay==1||weekDay==7){
				
			}else{
				diffDate++;
			}
		}
		
		// The bounds are already in ascending order here, so holidays are matched against the same
		// range whichever argument came first.
		int holidaysNumber=getPureHolidaysCount(startDate, endDate, holidays);
		
		if(holidaysNumber==-1){
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		// Example: 2 weekdays counted and 1 holiday on a weekday inside the range leaves 1, which
		// becomes -1 if the arguments were reversed.
		diffDate-=holidaysNumber;
		
		if(isMinus) diffDate=-diffDate;
		
		return new JNumber(diffDate);
	}
	
	//return -1: error
	static int getPureHolidaysCount(int startDate, int endDate, ArrayList holidays){
		
		// Null entries are skipped and weekend holidays are ignored, because the day loop never
		// counted those days.
		int holidaysNumber=0;
		
		if(holidays==null||holidays.size()==0) return holidaysNumber;
	
		for(int j1=0;j1<holidays.size();j1++){
			Object o1=holidays.get(j1);
			if(o1==null)continue;
			
			// Each non-null entry must be a Double and is truncated toward zero, so 45.9 matches
			// day 45.
			Double d1=(Double)o1;
			int holidayDate=(int)d1.doubleValue();
			
			JDate datePresent;
			try {
				datePresent = new JDate(holidayDate);
			} catch (SDateException e) {
				return -1;
			}
			
			int weekDay = datePresent.getWeekDay();
			if(weekDay==1||weekDay==7){
				
			}else{
				//holiday in working date range
				if(startDate<=holidayDate&&holidayDate<=endDate)
					holidaysNumber++;
			}
		}	
		return holidaysNumber;
	}

	@Override
	public Value call(Arguments argList, CellPosition currentCellPos,
			boolean isSubExpression, References parentRefs) throws Exception {
		// holidays stays null when only two arguments are given, and getPureHolidaysCount then
		// returns 0.
		ArrayList holidays=null;
		// Fewer than two arguments gives NA before sizeCheck runs, and sizeCheck then enforces at
		// most three.
		if (argList.getSize() < 2)
			return ValueRegistry.getJError(JErrorType.NA);
		argList.sizeCheck(2, 3);
		argList.calcAll(currentCellPos, isSubExpression, parentRefs);
		Value vStartDate = argList.getValue(0);
		Value vEndDate= argList.getValue(1);
		if (argList.getSize() > 2) {
			holidays=new ArrayList();
			Value holidaysRtn=FCup.extractValidList(argList.getArgument(2),holidays);
			if(holidaysRtn instanceof JError)
				return holidaysRtn;
		}

		int startDate; int endDate;
		try {
			// The int casts drop any time-of-day fraction, so 45.75 is treated as day 45.
			startDate = (int) Value.checkValue(vStartDate);
			endDate = (int) Value.checkValue(vEndDate);
		} catch (NumConversionException ex) {
			return ex.getValue();
		}
		
		return Networkdays(startDate, endDate, holidays);
	}
}
