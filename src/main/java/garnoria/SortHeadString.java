/*
 * Holds the label of one sort key and a separate comparison value, both taken from a header cell's
 * value or, when the cell is empty or absent, from a label built from the column string.
 */
package garnoria;

public class SortHeadString {
	private String headString;//내용 
	private String valueString;//비교값
	/**
		헤더가 없는 경우 열 이름으로 headString을 만든다.
	*/
	public SortHeadString (int index){
		this.headString= getNullHead( index );
		this.valueString = headString;
	}
	public SortHeadString (Cell cell){
		if(cell.getValueType() == ValueType.NULL)
			headString= getNullHead( cell.getColumnIndex() );
		else
			headString= cell.getValue().toString();
		valueString = headString;
	}
	private String getNullHead(int index){
		StringBuffer sbff= new StringBuffer("(열 ");
		sbff.append(Column.getColumnString( index ) );
		sbff.append(")");
		return sbff.toString();
	}
	/**
	 * Only the displayed label gets the "(n) " prefix; valueString keeps the original text, so
	 * numbering leaves equalsIgnoreCase results unchanged.
	 */
	public void appendNo(int index){
		headString= new StringBuffer("(").
			append(index).append(") ").append(headString).toString();
	}
	/**
	 * Compares the comparison values case-insensitively; a key whose value was cleared never
	 * matches.
	 */
	public boolean equalsIgnoreCase(SortHeadString key){
		return valueString.equalsIgnoreCase(key.valueString);
	}
	//유일키 판단을 위한 값이 필요없을 때 비운다.
	public void clearValueString(){
		valueString = null;
	}
	public String toString(){
		return headString;
	}
}
