/*
 * Holds an inclusive key range and the comparisons that the binary search in Parts relies on; a
 * key packs a zero-based column times 65536 plus a zero-based row.
 */
package garnoria.parts;

public class Part {
	public int startIndex,endIndex;
	public boolean contains(int key){
		if((startIndex<=key) && (key<=endIndex)) return true;
		else  return false;
	}
	public boolean greaterThan(int key){
		if(startIndex>key) return true;
		else  return false;
	}
	public boolean lessThan(int key){
		if(endIndex<key) return true;
		else  return false;
	}
	public void setStartIndex(int index){
		startIndex=index;
	}
	public int getStartIndex(){
		return startIndex;
	}
	public int getEndIndex(){
		return endIndex;
	}
	public void setEndIndex(int index){
		endIndex=index;
	}
	/**
	 * Both branches give the quotient plus 1; key 131077 gives column 3 and, through
	 * getStartRowIndex, row 6.
	 */
	public int getStartColumnIndex(){
		int ci=startIndex/(64*1024);
		if(ci==0) return 1;
		return ci+1;
	}
	public int getStartRowIndex(){
		int ri=startIndex%(64*1024);
		return ri+1;
	}
	public int getEndColumnIndex(){
		int ci=endIndex/(64*1024);
		if(ci==0) return 1;
		return ci+1;
	}
	public int getEndRowIndex(){
		int ri=endIndex%(64*1024);
		return ri+1;
	}
}
