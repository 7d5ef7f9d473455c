/*
 * A run of consecutive row indexes, from the inherited start index to the end index, that share
 * one pixel height.
 */
package com.dormedor.datatransfer.meta;

public class MetaRowHeader extends MetaHeader {

	private int height;

	public MetaRowHeader(){
		
	}

	public MetaRowHeader(int startIndex,int endIndex,int height){
		
		this.setStartIndex(startIndex);
		this.setEndIndex(endIndex);
		this.setHeight(height);
	}

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
    
    public int getHeights() {
        return (this.getEndIndex()-this.getStartIndex()+1) * height;
    }
        
    public int getRowIndex(int tempHeight){
        
        // tempHeight is a pixel offset from the run's top; for example, start 0, height 15 and
        // offset 31 give row 2.
        int index  = tempHeight / this.height;
        return this.getStartIndex()+index;
    }
}
