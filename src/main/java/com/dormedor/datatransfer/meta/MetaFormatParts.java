/*
 * Finds the cell format for a cell by packing its column and row into one key and testing that key
 * against each part's inclusive range. The first part that contains the key wins, and -1 means
 * none does.
 */
package com.dormedor.datatransfer.meta;

import java.util.Vector;

/**
 * 单元格格式区域的集合
 */
public class MetaFormatParts extends Vector {

	public MetaFormatParts(){
		super();
	}
	
	public void addFormatPart(MetaFormatPart formatPart){
		this.add(formatPart);
	}
	
	public MetaFormatPart getFormatPart(int index){
		return (MetaFormatPart)this.elementAt(index);
	}
	
	/**
	 * 获取格式索引
	 * @param columnIndex
	 * @param rowIndex
	 * @return
	 */
	public int  getFormatPartIndex(int columnIndex, int rowIndex){
		int key = getKey(columnIndex, rowIndex);
		
		for (int i=0,size=this.size();i<size;i++){
			MetaFormatPart metaFormatPart = getFormatPart(i);
			if (metaFormatPart.isContain(key))
				return metaFormatPart.getFormatIndex();
		}
		
		return -1;
	}
	
	public int getKey(int columnIndex,int rowIndex){
		
		// Column-major packing: column 3, row 5 gives 2*65536 + 4 = 131076. Keys stay distinct
		// only while the row index is at most 65536.
		return (columnIndex-1)*65536+(rowIndex-1);
	}
}
