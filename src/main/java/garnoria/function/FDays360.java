/*
 * Counts the days between two date serials on a 360-day year of twelve 30-day months, as DAYS360
 * does. call requires two or three arguments and defaults the method to false. calcDays360
 * converts the dates, resolves the method from a number, boolean or blank, and calls the static
 * Days360. Days360 builds two JDate objects, adjusts their days by method and returns the
 * difference of day + month*30 + (year-1900)*360. Array formulas run each element triple through
 * calcDays360 over the overlapping size.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.Message;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FDays360 extends JFunction implements Function {

	//method: false is US, true is European
	public static Value Days360(int d1,int d2,boolean method){
		//正当性のチェック
		Value v1,v2;
		// Serials that JDate rejects give NUM.
		try{
			v1 = new JDate(d1);
			v2 = new JDate(d2);
		}catch(SDateException ex){
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		//開始日が2月の末日のとき
		boolean ftFlag = false;	//30になるフラグ
		boolean isLeapYear = JDate.isLeapYear(((JDate)v1).getYear());
		int m1 = ((JDate)v1).getMonth();
		int dd1 = ((JDate)v1).getDay();
		
		// European method: a 31st becomes the 30th on either date, and nothing else is adjusted.
		if(method){	//Europe
			//31日のみ30日に。
			if(((JDate)v1).getDay()==31){
				try{
					((JDate)v1).setDay(30);
				} catch (SDateException ex) {
					return ValueRegistry.getJError(JErrorType.NUM);
				}
			}
			if(((JDate)v2).getDay()==31){
				try{
					((JDate)v2).setDay(30);
				} catch (SDateException ex) {
					return ValueRegistry.getJError(JErrorType.NUM);
				}
			}
		}else{
			// US method: ftFlag marks a start on the last day of February, the 29th in leap years
			// and the 28th otherwise.
			if (isLeapYear){
				if(m1==2&&dd1==29){
					ftFlag = true;
				}
			}else{
				if(m1 ==2 && dd1==28){
					ftFlag = true;
				}
			}			
			// A start on the 31st becomes the 30th. Otherwise an end on the 31st moves to the 1st
			// of the next month when the start day is under 30 and not February's last day, and
			// becomes the 30th in every other case.
			if(((JDate)v1).getDay()==31){
				try{
					((JDate)v1).setDay(30);
				} catch (SDateException ex) {
					return ValueRegistry.getJError(JErrorType.NUM);
				}
			}else if(((JDate)v2).getDay()==31){
				if(((JDate)v1).getDay()<30&&!ftFlag){
					//翌月の1日に移動
					int m2=((JDate)v2).getMonth();
					int yy = ((JDate)v2).getYear();
					try{
						((JDate)v2).setDay(1);
						m2++;
						// Moving past December rolls over to January of the next year.
						if(m2>12){
							m2=1;
							yy++;
						}
						((JDate)v2).setMonth(m2);
						((JDate)v2).setYear(yy);
					} catch (SDateException ex) {
						return ValueRegistry.getJError(JErrorType.NUM);
					}
				}else{
					try{
						((JDate)v2).setDay(30);
					} catch (SDateException ex) {
						return ValueRegistry.getJError(JErrorType.NUM);
					}
				}
			}
		}
		//日付だけを取り出してしまう
		dd1 = ((JDate)v1).getDay();	//やりなおし。
		int dd2 = ((JDate)v2).getDay();
		if(!method){
			if (isLeapYear){
				if(m1==2&&dd1==29){
					dd1=30;
				}
			}else{
				if(m1 ==2 && dd1==28){
					dd1=30;
				}
			}
		}
		// Under the US method, a start on the last day of its month counts as 30. An end does too,
		// but only outside February.
		if(!method){	//末日の処理だけ
			if(JDate.getLastDay(((JDate)v1).getYear(),((JDate)v1).getMonth())
					==((JDate)v1).getDay()){
				dd1 = 30;
			}
			if(((JDate)v2).getMonth()!=2){
				if(JDate.getLastDay(((JDate)v2).getYear(),((JDate)v2).getMonth())
						==((JDate)v2).getDay()){
					dd2 = 30;
				}
			}
		}
		// Example, US method: 2023-01-30 to 2023-03-31. The end becomes the 30th because the start
		// day is not under 30, so n1=30+30 and n2=30+90 (plus equal year terms), giving 60.
		int n1 = dd1+ (((JDate)v1).getMonth())*30+(((JDate)v1).getYear()-1900)*360;
		int n2 = dd2+ (((JDate)v2).getMonth())*30+(((JDate)v2).getYear()-1900)*360;

		return new JNumber(n2-n1);
	}

	Value calcDays360(Value v1,Value v2,Value v3){
		int date1;
		int date2;		
		try{
			date1 = (int)Value.checkValue(v1);
			date2 = (int)Value.checkValue(v2);
		}catch(NumConversionException ex){ return ex.getValue();}
		
		if(v3 instanceof Array){
			v3 = ((Array)v3).getFirstValue();
		}
		if(v3 instanceof RangeReference){
			if(!((RangeReference)v3).isOneCell()){
				return ValueRegistry.getJError(JErrorType.VALUE);
			}
			v3 = ((RangeReference)v3).getStartCellRefValue();
		}

		boolean method=false;
		// Numbers and booleans are turned into a boolean, with true choosing the European method.
		// A blank means US, an error passes through, and anything else is VALUE.
		if ((v3 instanceof JNumber)||(v3 instanceof JBoolean)){
			v3 = v3.toBooleanValue();
			method = ((JBoolean)v3).bool;
		}else if(v3 instanceof JNull){	//methodがnullなら
			method = false;
		}else if(v3 instanceof  JError){
			return v3;
		}else{
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		return Days360(date1,date2,method);
	}
	
	Value calcDays360ArrayFormula(Value v1,Value v2,Value v3){
		Array rtnArr = new Array();
		Array arr1 = FCup.getArray(v1);
		Array arr2 = FCup.getArray(v2);
		Array arr3 = FCup.getArray(v3);
		
		int max = FCup.getSmallerRowSize(arr1,arr2,arr3);
		int cmax = FCup.getSmallerColumnSize(arr1,arr2,arr3);
		
		if(max==1&&cmax==1){
			return calcDays360(v1,v2,v3);
		}else{
			for(int i=0;i<max;i++){
				ArrayRow row = new ArrayRow();
				for(int j=0;j<cmax;j++){
					Value tmp = calcDays360(FCup.getValueAnyway(arr1,j,i),
							FCup.getValueAnyway(arr2,j,i),FCup.getValueAnyway(arr3,j,i));
					row.addValue(tmp);
				}
				rtnArr.addArrayRow(row);
			}
			return rtnArr;
		}
	
	}

	@Override
	public Value call(Arguments args, CellPosition position, boolean isRound, References refs)throws Exception {

		// Fewer than two arguments shows message 27 and aborts.
		if(args.getSize() <= 1){
			Message.show(27);
			throw new Exception();
		}
		args.sizeCheck(2, 3);
			
		args.calcAll(position,isRound,refs);
		
		Value v1 = args.getValue(0);
		Value v2 = args.getValue(1);
		Value v3;
		if(args.getSize() >2){
			v3 = args.getValue(2);
		}else{
			v3 = new JBoolean(false);
		}
		
		if(!Expression.isArrayFormula(position)){
			return calcDays360(v1,v2,v3);
		}else{
			try {
				v1 = Value.checkArrayFormula(v1);
				v2 = Value.checkArrayFormula(v2);
				v3 = Value.checkArrayFormula(v3);
				return calcDays360ArrayFormula(v1,v2,v3);
			}catch (NumConversionException ex){
				return ex.getValue();
			}
		}
	}

}
