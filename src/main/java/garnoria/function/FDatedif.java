/*
 * Implements a spreadsheet DATEDIF function. call evaluates exactly three arguments, then either
 * computes one result through calcDatedif or, in an array formula, pairs the elements of the three
 * inputs through calcDatedifArrayFormula. calcDatedif turns both dates into whole day serials and
 * rejects a start after the end with NUM. It requires a text unit, builds fresh JDate objects and
 * hands them to Datedif, which dispatches on the unit to one calc method per unit. An unknown unit
 * yields NUM.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JDate;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FDatedif extends JFunction implements Function{

	
	/**
	 * The unit is matched without regard to case, so "ym" and "YM" both reach calcYm; the casts in
	 * the calc methods require both values to be JDate.
	 */
	public Value Datedif(Value v1,Value v2,String unit){
		Value rtn = new JNumber(0);;
		
		if(unit.equalsIgnoreCase("Y")){
			rtn = calcY(v1,v2);
			
		}else if(unit.equalsIgnoreCase("M")){
			rtn = calcM(v1,v2);
	
		}else if(unit.equalsIgnoreCase("D")){
			rtn = calcD(v1,v2);
			
		}else if (unit.equalsIgnoreCase("MD")){
			rtn = calcMd(v1,v2);
			
		}else if (unit.equalsIgnoreCase("YM")){
			rtn = calcYm(v1,v2);
			
		}else if (unit.equalsIgnoreCase("YD")){
			rtn = calcYd(v1,v2);
			
		}else{
			//不明な単位
			rtn = ValueRegistry.getJError(JErrorType.NUM);
		}
		return rtn;
	}

	/**
	 * Whole years are the raw year difference, less one when the end's month and day fall before
	 * the start's. Example: 2020-05-10 to 2023-05-09 gives 3, but the months match and 10>9, so
	 * the result is 2.
	 */
	Value calcY(Value v1,Value v2){
		int y1 = ((JDate)v1).getYear();
		int y2 = ((JDate)v2).getYear();
		
		int rtn = y2-y1;
		if(((JDate)v1).getMonth()>((JDate)v2).getMonth()){
			rtn--;
		}
		if(((JDate)v1).getMonth() == ((JDate)v2).getMonth()&&
				((JDate)v1).getDay()>((JDate)v2).getDay()){
			rtn--;
		}
		
		return new JNumber(rtn);
	}
	
	/**
	 * Whole months are 12 per year of difference plus the month difference, less one when the
	 * end's day is below the start's. Example: 2023-01-31 to 2023-03-30 gives 0*12+2=2, then 31>30
	 * makes it 1.
	 */
	Value calcM(Value v1,Value v2){
		int y1 = ((JDate)v1).getYear();
		int m1 = ((JDate)v1).getMonth();
		int d1 = ((JDate)v1).getDay();
		
		int y2 = ((JDate)v2).getYear();
		int m2 = ((JDate)v2).getMonth();
		int d2 = ((JDate)v2).getDay();
		
		int rtn = y2-y1;
		rtn = 12*rtn;
		rtn = rtn + (m2-m1);
		if(d1>d2) rtn--;
		
		return new JNumber(rtn);
	}
	Value calcD(Value v1,Value v2){
		// Plain difference of the two date serials, truncated to int.
		int rtn = (int)(((JDate)v2.toDateValue()).number - ((JDate)v1.toDateValue()).number);
		return new JNumber(rtn);
	}
	
	//月と年を無視した日数の差
	Value calcMd(Value v1,Value v2){
		// m2 is the month before the end date's month, with January mapping to 12; its length is
		// looked up in the end date's year.
		int m2 = ((JDate)v2).getMonth()-1;
		if(m2==0) m2=12;
		JDate d2 = (JDate) v2;
		int lastday = JDate.getLastDay(((JDate)v2).getYear(),m2);
		// Example: start day 25, end 2023-03-10: 10-25 is negative, so the result is 10+28-25 =
		// 13, using the 28 days of February 2023.
		int mb1 = ((JDate)v2).getDay()-((JDate)v1).getDay();
		if(mb1<0){
			mb1 = ((JDate)v2).getDay()+lastday-((JDate)v1).getDay();
		}
		
		return new JNumber(mb1);
	}
	
	/**
	 * Months ignoring years: the month difference, one fewer if the end day is earlier, wrapped
	 * into 0..11 by adding 12. Example: 2022-11-20 to 2023-02-10 gives 2-11=-9, then -10 because
	 * the day is earlier, then +12 gives 2.
	 */
	Value calcYm(Value v1,Value v2){
		int ym = ((JDate)v2).getMonth()-((JDate)v1).getMonth();
		int dd = ((JDate)v2).getDay()-((JDate)v1).getDay();
		if(dd<0){
			ym--;
		}
		if(ym<0){
			ym+=12;
		}
		
		return new JNumber(ym);
	}
	
	//年を無視した日数の差。間に2月29日があれば1日足す
	Value calcYd(Value v1,Value v2){
		// The start serial is captured first because setMonth and setDay below overwrite v1, and
		// later v2, in place with 1 January of their years.
		int dd = (int)((JDate)v1).number;	//dd
		int year = ((JDate)v1).getYear();	//年
		boolean U2 = false;
		// One extra day when 29 February of the start year, or of the next year if the range
		// wraps, lies between the two dates, unless the end's own year already counted one.
		if(((JDate)v1).getMonth()<=2&&2<((JDate)v2).getMonth()){
			if(JDate.isLeapYear(year)&&!JDate.isLeapYear(((JDate)v2).getYear())){
				U2 = true;
			}
		}
		if(((JDate)v1).getMonth()>((JDate)v2).getMonth()&&
				2<((JDate)v2).getMonth()){
			//年をまたぐ場合は翌年で判定
			if(JDate.isLeapYear(year+1)&&!JDate.isLeapYear(((JDate)v2).getYear())){
				U2 = true;
			}
		}
		
		int t1 = 0;
		try{
			((JDate)v1).setMonth(1);
			((JDate)v1).setDay(1);
			t1 = (int)((JDate)v1).number;	//1月1日
		}catch (SDateException ex) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		// dd becomes the zero-based day of the year of the start date.
		dd -= t1;	//年からの日数
		
		int dd2 = (int)((JDate)v2).number;	//dd
		int t2 = 0;
		try{
			((JDate)v2).setMonth(1);
			((JDate)v2).setDay(1);
			t2 = (int)((JDate)v2).number;	//1月1日
		}catch (SDateException ex) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		
		// T is the zero-based day of the year of the end date.
		int T = dd2 - t2;	//年からの日数
		
		int year2 = ((JDate)v2).getYear();	//年
		int dayA = T-dd;
		
		if(dayA>365){
			dayA -= (year2-year)*365;
		}
		
		// A negative difference means the end's day of the year comes earlier, so a year of 365 is
		// added. Example: 2023-03-01 (day 59) to 2024-01-15 (day 14) gives 14-59=-45, then 320. U2
		// stays false here because the end month is not after February.
		if (dayA < 0){
			dayA +=365;
		}
		return new JNumber(dayA+(U2?1:0));
		
	}
	
	
	
	
	
	

	/*ARRAY FORMULA*/

	Value calcDatedif(Value v1,Value v2,Value unit){
		int date1;
		int date2;		
		try{
			// checkValue converts each date argument to a number or throws carrying the error
			// value to return; the int cast drops any time fraction.
			date1 = (int)Value.checkValue(v1);
			date2 = (int)Value.checkValue(v2);
		}catch(NumConversionException ex){ return ex.getValue();}
		
		// A one-cell range supplies its cell's value as the unit; a larger range gives VALUE.
		if(unit instanceof RangeReference){
			if(!((RangeReference)unit).isOneCell()){
				return ValueRegistry.getJError(JErrorType.VALUE);
			}
			unit = ((RangeReference)unit).getStartCellRefValue();
		}
		if(date1>date2){
			return ValueRegistry.getJError(JErrorType.NUM);	
		}
		
		if(!(unit instanceof JString)){
			return ValueRegistry.getJError(JErrorType.VALUE);
		}else{
			unit = unit.toStringValue();
		}	
		String exp = ((JString)unit).getString();
		
		// A JDate cannot be built from serials it rejects, such as negatives; those become NUM.
		try{
			v1 = new JDate(date1);
			v2 = new JDate(date2);			
		}catch(SDateException ex){	//マイナス
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		
		return Datedif(v1,v2, exp);

	}
	
	/**
	 * Elements are paired by position over the smallest row and column counts of the three arrays.
	 * A 1x1 overlap falls back to the scalar path with the original arguments.
	 */
	Value calcDatedifArrayFormula(Value v1,Value v2,Value delimiter){
		Array rtnArr = new Array();
		Array arr1 = FCup.getArray(v1);
		Array arr2 = FCup.getArray(v2);
		Array arr3 = FCup.getArray(delimiter);
		
		int max = FCup.getSmallerRowSize(arr1,arr2,arr3);
		int cmax = FCup.getSmallerColumnSize(arr1,arr2,arr3);
		if(max==1&&cmax==1){
			return calcDatedif(v1,v2,delimiter);
		}else{
			for(int i=0;i<max;i++){
				ArrayRow row = new ArrayRow();
				for(int j=0;j<cmax;j++){
					Value tmp = calcDatedif(FCup.getValueAnyway(arr1,j,i),FCup.getValueAnyway(arr2,j,i),
							FCup.getValueAnyway(arr3,j,i));
					row.addValue(tmp);
				}
				rtnArr.addArrayRow(row);
			}
			return rtnArr;
		}
	
	}




	public Value call(Arguments args, CellPosition position, boolean isRound, References refs) throws Exception{
		
		args.sizeCheck(3,3);
		args.calcAll(position,isRound,refs);

		Value v1 = args.getValue(0);	//date
		Value v2 = args.getValue(1);	//date
		Value v3 = args.getValue(2);	//unit

		if(!Expression.isArrayFormula(position)){
			return calcDatedif(v1,v2,v3);
		}else{
			try {
				// Each argument is normalized for array use; a conversion failure returns its
				// error value instead of a result.
				v1 = Value.checkArrayFormula(v1);
				v2 = Value.checkArrayFormula(v2);
				v3 = Value.checkArrayFormula(v3);
				return calcDatedifArrayFormula(v1,v2,v3);
			}catch (NumConversionException ex){ return ex.getValue() ;}
		}


	}
}
