/*
 * Holds a two-dimensional array value as a Vector of ArrayRow rows that may differ in length,
 * keeping the widest row's size as the column count. A missing row or column reads as an NA error
 * rather than throwing, and every conversion to string, boolean, date or number uses only the
 * element at row 0, column 0.
 */
package garnoria;

import java.util.Vector;

public class Array extends Value implements Areable{
	public Vector arrayRowList;
	/**
	 * Only ever raised, by addArrayRow and prependArrayRow; setValue never changes it, and
	 * getClone copies it as is.
	 */
	public int maxColumnSize=0;	// 数组各行中的最大元素个数
	
	public Array(){
		super.setValueType((byte) 8);
		arrayRowList=new Vector();	// 各行
	}
	
	public Array(ArrayRow arrayRow){
		super();
		valueType=8;
		arrayRowList=new Vector();
		addArrayRow(arrayRow);
	}
	
	public ArrayRow getArrayRow(int rowIndex){
		valueType=8;
		if (rowIndex >= arrayRowList.size())
			return null;
		return (ArrayRow) arrayRowList.elementAt(rowIndex);
	}
	
	public Value getValue(int columnIndex, int rowIndex){
		ArrayRow arrayRow=this.getArrayRow(rowIndex);
		if (arrayRow==null)
			return ValueRegistry.getJError(JErrorType.NA);
		else
			return arrayRow.getValue(columnIndex);
	}
	
	/**
	 * Only replaces an existing element: the row must exist, and ArrayRow.setValue relies on
	 * Vector.setElementAt, which throws for a column at or beyond that row's size.
	 */
	public void setValue(int columnIndex, int rowIndex,Value value){
		ArrayRow arrayRow=getArrayRow(rowIndex);
		arrayRow.setValue(columnIndex,value);
	}
	
	/**
	 * add ArrayRow
	 * @param arrayRow
	 */
	public void addArrayRow(ArrayRow arrayRow){
		// Empty rows are dropped here, unlike prependArrayRow and getClone, which keep them.
		if (arrayRow.getSize() == 0) {
			return;
		}
		
		arrayRowList.addElement(arrayRow);
		if (arrayRow.getSize() >= maxColumnSize) {
			maxColumnSize=arrayRow.getSize();
		}
	}
	
	/**
	 * Array 결합에 쓰임
	 * add Array
	 */
	public void addArray(Array array){
		// Appends the other array's row objects themselves, not clones, so later edits through
		// either array show in both.
		for (int i=0;i<array.getSize();i++){
			ArrayRow arrayRow=(ArrayRow)array.arrayRowList.elementAt(i);
			addArrayRow(arrayRow);
		}
		
	}
	
	public void prependArrayRow(ArrayRow arrayRow){
		arrayRowList.insertElementAt(arrayRow, 0);
		
		if (arrayRow.getSize() >= maxColumnSize) {
			maxColumnSize=arrayRow.getSize();
		}
	}
	
	/**
	 * returns the number of rows
	 */
	public int getRowSize(){
		return arrayRowList.size();
	}
	
	public int getColumnSize(){
		return maxColumnSize;
	}
	
	/**
	 * returns the number of rows
	 */
	public int getSize(){
		return arrayRowList.size();
	}
	
	/**
	 * Rows are cloned one by one, empty rows included, so the copy shares no rows with this array.
	 */
	public Value getClone(){
		Array array=new Array();
		
		for (int i=0;i<getSize();i++){
			ArrayRow arrayRow=getArrayRow(i);
			array.arrayRowList.addElement(arrayRow.getClone());
		}
		array.maxColumnSize=maxColumnSize;
		return array;
	}

	/**
	 * Unlike getClone, goes through addArrayRow, so empty rows are dropped and maxColumnSize is
	 * recomputed: rows of sizes 2, 0 and 3 give a two-row clone with column size 3.
	 */
	public Array getCloneArray(){
		Array array=new Array();
		for (int i=0;i<getSize();i++){
			ArrayRow arrayRow=getArrayRow(i);
			array.addArrayRow(arrayRow.getClone());
		}
		return array;
	}
	
	public Value getFirstValue(){
		return getArrayRow(0).getValue(0);
	}
	
	public int getFirstColumnSize(){
		// Needs at least one row: Vector.firstElement throws NoSuchElementException on an empty
		// list.
		return ((ArrayRow) arrayRowList.firstElement()).getSize();
	}
	
	// ToString
	public String toString(){
		// Rows are joined with ';' inside braces; e.g. rows printing as 1,"a" and 2 give
		// {1,"a";2}.
		StringBuffer buf=new StringBuffer();
		buf.append('{');
		boolean isFirst=true;
		for (int i=0;i<this.getSize();i++){
			if (!isFirst)
				buf.append(';');
			ArrayRow arrayRow=(ArrayRow)arrayRowList.elementAt(i);
			buf.append(arrayRow.toString());
			isFirst=false;
		}
		buf.append('}');
		return buf.toString();
	}
	/**
	 * Same layout as toString, but each row uses toStringZero, so JNull elements print as 0.
	 */
	public String toStringZero(){
		StringBuffer buf=new StringBuffer();
		buf.append('{');
		boolean isFirst=true;
		for (int i=0;i<this.getSize();i++){
			if (!isFirst)
				buf.append(';');
			ArrayRow arrayRow=(ArrayRow)arrayRowList.elementAt(i);
			buf.append(arrayRow.toStringZero());
			isFirst=false;
		}
		buf.append('}');
		return buf.toString();
	}
	public Value toStringValue(){
		return getFirstValue().toStringValue();
	}
	public Value toBooleanValue(){
		return getFirstValue().toBooleanValue();
	}
	public Value toDateValue(){
		return getFirstValue().toDateValue();
	}
	public Value toNumberValue(){
		return getFirstValue().toNumberValue();
	}
	public double toNumber(){
		return getFirstValue().toNumber();
	}
}
