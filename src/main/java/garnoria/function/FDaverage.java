/*
 * Averages one column of resultArray for DAVERAGE, where row 0 holds the header labels. field
 * selects the column either as a number or by matching one of those labels as text.
 */
package garnoria.function;

import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FDaverage extends DFunction{

	public FDaverage(){
		super("DAVERAGE");
	}
	public Value doMain(){
		
		int column = -1;
		int count =0;
		double sum=0.0;
		double average=0.0;
		
		if((field instanceof JNumber)){	//数の時
			column = (int)((JNumber)field).number;
		}else{
			//ラベルからさがす
			//0行目は項目名なので、そこを検索
			for (int i=1;i<resultArray.getColumnSize();i++){
				Value v = resultArray.getValue(i,0);
				v = v.getClone();
				v = v.toStringValue();
				if (isSameValue(field,v)){
					column = i;
					break;
				}
			}
		}
		//中の検索
		if(column <1||	column>=resultArray.getColumnSize()){
			return ValueRegistry.getJError(JErrorType.VALUE);
		}else{
			// Data rows start at 1. Dates count by their serial and numbers by their value, while
			// other values are skipped; the first error is returned at once, and no numeric
			// entries gives DIV0.
			for (int i=1;i<resultArray.getRowSize();i++){
				Value v = resultArray.getValue(column,i);
				if(v instanceof JDate){
					v = v.getClone();
					sum +=((JDate)v).getNumber();
					count++;
				}else if (v instanceof JNumber){
					count++;
					sum +=((JNumber)v).number;
				}else if(v instanceof JError){
					return v;
				}
			}
			if(count==0){
				return ValueRegistry.getJError(JErrorType.DIV0);
			}
			average = sum/count;
			return new JNumber(average);
		}
	}


	
}
