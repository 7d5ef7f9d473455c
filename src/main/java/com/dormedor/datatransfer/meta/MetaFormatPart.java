package com.dormedor.datatransfer.meta;

/**
 * 单元格格式区域的实体
 *
 */
public class MetaFormatPart {

	/**
	 * 开始索引
	 */
	int si;
	/**
	 * 结束索引
	 */
	int ei;
	/**
	 * 单元格格式索引
	 */
	int formatIndex;
	
	/**
	 * 默认构造函数
	 */
	public MetaFormatPart(){
		// The default part covers key 0 only and points at format 0.
		si =0;
		ei = 0;
		formatIndex = 0; 
	}
	/**
	 * 设置单元格分区开始索引
	 * @param si
	 */
	public void setStartIndex(int si){
		// si and ei bound keys produced by MetaFormatParts.getKey, not raw row or column indices.
		this.si = si;
	}
	/**
	 * 设置单元格分区结束索引
	 * @param ei
	 */
	public void setEndIndex(int ei){
		this.ei = ei;
	}
	/**
	 * 设置单元个格式的索引
	 * @param formatIndex
	 */
	public void setFormatIndex(int formatIndex){
		this.formatIndex = formatIndex ;
	}
    /**
     * 获取单元格分区开始索引
     * @return
     */
	public int getStartIndex(){
		
		return si;
	}
	/**
     * 获取单元格分区结束索引
	 * @return
	 */
	public int getEndINdex(){
		
		return ei;
	}
	/**
     * 获取单元个格式的索引
	 * @return
	 */
	public int getFormatIndex(){
		
		return formatIndex;
	}
	/**
	 * 判断是否包含key值
	 * @param key
	 * @return
	 */
	public boolean isContain(int key){
		 // Both ends are inclusive.
		 if (key<si) return false;
		 if (key>ei) return false;
		 return true;
	}

	public int getFormatIndex(int key){
		// This returns -1 outside si..ei, and the stored format index inside.
		if (key<si) return -1;
		if (key>ei) return -1;
		
		return formatIndex;
	}
}
