/*
 * Implements a DATEVALUE-style function that returns a positive whole serial for a converted
 * argument. calcDatevalue first reduces an Array to its first value and a one-cell range to its
 * cell. It rejects numbers, blanks and booleans with VALUE, passes errors through, and sends
 * anything else to Datevalue for conversion. call checks the arguments and, in array formulas,
 * applies calcDatevalue to each element.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.Message;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FDatevalue extends JFunction implements Function{

	public Value Datevalue(Value v){
		//数値に変換。
		int d ;
		try{
			// A conversion failure returns the exception's error value. The int cast drops any
			// fraction, so 0.5 becomes 0 and then VALUE.
			d = (int)Value.checkValue(v);
		} catch (NumConversionException ex){ return ex.getValue() ;}
		
		if(d>0){
			return new JNumber(d);
		}else{
			//0以下はエラー
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
	}
	
	/*ARRAY FORMULA*/

	Value calcDatevalue(Value v){

		if(v instanceof Array){
			v = ((Array)v).getFirstValue();
		}
		if(v instanceof RangeReference){
			if(!((RangeReference)v).isOneCell()){
				return ValueRegistry.getJError(JErrorType.VALUE);
			}
			v = ((RangeReference)v).getStartCellRefValue();
		}
		if (v instanceof JNumber){
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		else if (v instanceof JError){
			return v;
		}
		else if (v instanceof JNull||v instanceof JBoolean){
			return ValueRegistry.getJError(JErrorType.VALUE);
		}else{
			return Datevalue(v);
		}



	}
	
	Value calcDatevalueArrayFormula(Value v){
		Array rtnArr = new Array();
		Array arr = FCup.getArray(v);
		
		int max = arr.getRowSize();
		int cmax = arr.getColumnSize();
		
		if(max==1&&cmax==1){
			return calcDatevalue(v);
		}else{
			for(int i=0;i<max;i++){
				ArrayRow row = new ArrayRow();
				for(int j=0;j<cmax;j++){
					Value tmp = calcDatevalue(arr.getValue(j,i));
					row.addValue(tmp);
				}
				rtnArr.addArrayRow(row);
			}
			return rtnArr;
		}
	}



	public Value call(Arguments args, CellPosition position, boolean isRound, References refs) throws Exception{
		

		// An empty argument list shows message 27 and aborts before sizeCheck runs.
		if(args.getSize()==0){
			Message.show(27);
			throw new Exception();
		}
		args.sizeCheck(1, 1);
			
		args.calcAll(position,isRound,refs);
		
		Value v = args.getValue(0);
		
		if(!Expression.isArrayFormula(position)){
			return calcDatevalue(v);
		}else{
			try {
				v = Value.checkArrayFormula(v);
				return calcDatevalueArrayFormula(v);
			}catch (NumConversionException ex){ return ex.getValue() ;}
		}

	}
}
