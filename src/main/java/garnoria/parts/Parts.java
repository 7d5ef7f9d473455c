/*
 * Base for collections of key ranges kept in partList, which searchPart needs sorted by start and
 * non-overlapping; subclasses decide how addPart inserts and merges.
 */
package garnoria.parts;

import java.util.Vector;

import garnoria.Sheet;

public abstract class Parts {

	public Sheet sheet;
	public Vector partList=new Vector();
	
	protected void setPartList(Vector partList){
		this.partList=partList;
	}
	
	public abstract void addPart(Part part,boolean isMerge);
	
	/**
	 * Returns null instead of throwing when the index is outside the list.
	 */
	public Part getPart(int index){
		try{
			return (Part)partList.elementAt(index);
		}catch(Exception e){
			return null;
		}
	}
	
	/**
	 * Binary search over the ranges; returns null when the key falls in a gap or beyond the ends,
	 * so callers must check the result or keep the ranges covering every key.
	 */
	public Part searchPart(int key){
           int size=partList.size();
		   int left=0,right=size-1;
		   while(right>= left){
			 int mid = (right+left)/2;
			 Part part =(Part)partList.elementAt(mid);
			 if(part.contains(key)) return part;
			 else if(part.greaterThan(key)) right=mid -1;
			 else if(part.lessThan(key)) left = mid +1;
		   }
		   return null;
	}	
	
	public static Part searchPart(int key,Vector partList){
        int size= partList.size();
	    int left=0;
	    int right=size-1;
	    while(right>= left){
	    	int mid = (right+left)/2;
	    	Part part =(Part)partList.elementAt(mid);
	    	if(part.contains(key)) return part;
	    	else if(part.greaterThan(key)) right=mid -1;
	    	else if(part.lessThan(key)) left = mid +1;
	    }
	    return null;
  }	

	public int indexOf(Part part) {
		return partList.indexOf(part);
	}

	public int getSize() {
		return partList.size();
	}
	
	public String toString(){
		return "";
	}
}
