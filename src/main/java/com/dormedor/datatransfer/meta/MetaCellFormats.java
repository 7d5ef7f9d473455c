/*
 * Vector of MetaCellFormat objects addressed by position. MetaCells.setTableCellFormat reads from
 * it with the index that a format part returns.
 */
package com.dormedor.datatransfer.meta;

import java.util.Vector;

/**
 * 单元格格式的集合
 */
public class MetaCellFormats extends Vector {

	public MetaCellFormats() {
		super();
		
	}

    public void addCellFormat(MetaCellFormat metaCellFormat){
    	
    	this.add(metaCellFormat);
    }

    public MetaCellFormat getCellFormat(int index){
    	
    	return (MetaCellFormat)this.elementAt(index);
    }
}
