/*
 * A run of consecutive column indexes, from the inherited start index to the end index, that share
 * one pixel width.
 */
package com.dormedor.datatransfer.meta;

/**
 * 列头的实体
 */
public class MetaColumnHeader extends MetaHeader {

	/**
	 * 列长度
	 */
	private int width;

	public MetaColumnHeader(){
		
	}

	public MetaColumnHeader(int startIndex,int endIndex,int width){
		
		this.setStartIndex(startIndex);
		this.setEndIndex(endIndex);
		this.setWidth(width);
	}
        
       /**
        * 设置列的宽度
        * @param width
        */ 
    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public int getWidths() {
        return (this.getEndIndex()-this.getStartIndex()+1) * width;
    }

    public int getColumnIndex(int tempWidth){
        
        // tempWidth is a pixel offset from the run's left edge. For example, start 4, width 20 and
        // offset 45 give 4+2 = 6. An offset equal to getWidths yields one past the end index.
        int index  = tempWidth / this.width;
        return this.getStartIndex()+index;
    }
}
