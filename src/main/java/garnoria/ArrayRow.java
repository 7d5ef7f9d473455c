/*
 * Holds one row of values in a Vector and is the row type that Array stores. Values added through
 * addValue or addArrayRow are flattened when they are arrays, reads out of range return an NA
 * error, and the two string forms give the comma-separated parts that Array wraps in braces.
 */
package garnoria;

import java.util.Vector;

public class ArrayRow {
	public Vector valueList;
	
	public ArrayRow(){
		valueList=new Vector();
	}
	
	public ArrayRow(Value value){
		valueList=new Vector();
		valueList.addElement(value);
	}
	
	public void addValue(Value value){
		// An array value is unpacked row by row into single elements; e.g. adding {1,2;3} to a row
		// holding 0 gives 0,1,2,3.
		if (value.getValueType()==ValueType.ARRAY){
			Array array=(Array)value;
			for (int i=0;i<array.getSize();i++){
				ArrayRow arrayRow=array.getArrayRow(i);
				for (int j=0;j<arrayRow.getSize();j++){
					valueList.addElement(arrayRow.getValue(j));
				}
			}
		}else{
			valueList.addElement(value);
		}
	}
	
	public void prependValue(Value value){
		// No flattening here: the value is inserted as one element at index 0.
		valueList.insertElementAt(value, 0);
	}
	
	public Value getValue(int index){
		// Negative or too-large indexes give an NA error rather than an exception.
		if (index<0||index>=valueList.size())
			return ValueRegistry.getJError(JErrorType.NA);
		return (Value) valueList.elementAt(index);
	}
	
	public void setValue(int index,Value value){
		valueList.setElementAt(value, index);
	}
	
	public int getSize(){
		return valueList.size();
	}
	
	public ArrayRow addArrayRow(ArrayRow arrayrow){
		for (int i=0;i<arrayrow.getSize();i++){
			Value value=arrayrow.getValue(i);
			addValue(value);
		}
		return this;
	}
	
	/**
	 * Each value is cloned and passed through addValue, so an element of array type is flattened
	 * into the copy.
	 */
	public ArrayRow getClone(){
		ArrayRow arrayRow=new ArrayRow();
		for (int i=0;i<this.getSize();i++){
			Value value=this.getValue(i);
			arrayRow.addValue(value.getClone());
		}
		return arrayRow;
	}
	
	public String toString(){
		StringBuffer buf=new StringBuffer();
		boolean isFirst=true;
		for (int i=0;i<valueList.size();i++){
			if (!isFirst){
				buf.append(',');
			}
			Value value=(Value) valueList.elementAt(i);
			if (value.getValueType()==ValueType.STRING)
				buf.append("\""+value.toString()+"\"");
			else 
				buf.append(value.toString());
			isFirst=false;
		}
		return buf.toString();
	}
	public String toStringZero(){
		StringBuffer buf=new StringBuffer();
		boolean isFirst=true;
		for (int i=0;i<valueList.size();i++){
			if (!isFirst){
				buf.append(',');
			}
			Value value=(Value) valueList.elementAt(i);
			if (value.getValueType()==ValueType.STRING){
				buf.append("\""+value.toString()+"\"");
			}else if (value instanceof JNull)
				buf.append('0');
			else{
				buf.append(value.toString());
			}
			isFirst=false;
		}
		return buf.toString();
	}
}
