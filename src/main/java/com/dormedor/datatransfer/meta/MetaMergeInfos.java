/*
 * Vector of MetaMergeInfo ranges in insertion order; MetaCells.getConvertTable walks it from the
 * last entry back to the first.
 */
package com.dormedor.datatransfer.meta;

import java.util.Vector;

public class MetaMergeInfos extends Vector {

	/**
	 * 构造方法
	 *
	 */
	public MetaMergeInfos() {
		super();
	}
	/**
	 * 增加合并单元格的信息
	 * @param mergeInfo
	 */
	public void addMergeInfo(MetaMergeInfo mergeInfo){
		this.addElement(mergeInfo);
	}
	/**
	 * 获取合并单元格的信息
	 * @param index
	 * @return
	 */
	public MetaMergeInfo getMergeInfo(int index){
		
		return (MetaMergeInfo)this.elementAt(index);
	}
}
