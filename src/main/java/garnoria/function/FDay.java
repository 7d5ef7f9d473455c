/*
 * Returns the day of the month of a date value, as DAY does. call forces the cell's format to
 * general so the result shows as a number. It then applies calcDay to the argument or, in an array
 * formula, to each element. calcDay uses checkValue only to reject input that does not convert,
 * before Day reads the day.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JDate;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FDay extends JFunction implements Function{

	public Value Day(Value v){
		// A number becomes a JDate from its serial, and a serial that JDate rejects gives NUM; any
		// other result is cast to JDate and read directly.
		v = v.toNumberValue();
		if(v instanceof JNumber){
			try {
				v = new JDate(((JNumber)v).number);
			} catch (SDateException ex) {
				return ValueRegistry.getJError(JErrorType.NUM);
			}
		}
		return new JNumber(((JDate)v).getDay());
	}

	/*ARRAY FORMULA*/

	Value calcDay(Value v){

		try{
			Value.checkValue(v);
		} catch (NumConversionException ex){
			return ex.getValue();
		}
		return Day(v);
	}
	
	Value calcDayArrayFormula(Value v){
		Array rtnArr = new Array();
		Array arr = FCup.getArray(v);
		
		int max = arr.getRowSize();
		int cmax = arr.getColumnSize();
		
		if(max==1&&cmax==1){
			return calcDay(v);
		}else{
			for(int i=0;i<max;i++){
				ArrayRow row = new ArrayRow();
				for(int j=0;j<cmax;j++){
					Value tmp = calcDay(arr.getValue(j,i));
					row.addValue(tmp);
				}
				rtnArr.addArrayRow(row);
			}
			return rtnArr;
		}
	}



	public Value call(Arguments args, CellPosition position, boolean isRound, References refs) throws Exception{
		
		args.sizeCheck(1,1);
			
		args.calcAll(position,isRound,refs);
		
		Value v = args.getValue(0);
		FCup.setGeneralFormat(position);	//強制変更。

		if(!Expression.isArrayFormula(position)){
			return calcDay(v);
		}else{
			try {
				v = Value.checkArrayFormula(v);
				return calcDayArrayFormula(v);
			}catch (NumConversionException ex){
				return ex.getValue();
			}
		}

	}

}
