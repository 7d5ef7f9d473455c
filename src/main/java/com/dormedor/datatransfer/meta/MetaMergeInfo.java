/*
 * Stores the start and end row and the start and end column of one merged cell range. MetaCells
 * creates these with 1-based indexes and passes them to MetaTable.doMerge in start row, start
 * column, end row, end column order.
 */
package com.dormedor.datatransfer.meta;

/**
 * 合并单元格的实体类
 *
 */
public class MetaMergeInfo {
	
	/**
	 * 开始行索引
	 */
	private int sri;
	/**
	 * 结束行索引
	 */
	private int eri;
	/**
	 * 开始列索引
	 */
	private int sci;
	/**
	 * 结束列索引
	 */
	private int eci;
	/**
	 * 默认构造函数
	 */
	public MetaMergeInfo(){
		
	}
	/**
	 * 
	 * @param sci 开始列索引
	 * @param eci 结束列索引
	 * @param sri 开始行索引
	 * @param eri 结束行索引
	 */
	public MetaMergeInfo(int sci,int eci ,int sri ,int eri){
		
		// Arguments run start column, end column, start row, end row, which differs from the sci,
		// sri, eci, eri order of MetaCells.makeMetaMergeInfo.
		this.setStartColumnIndex(sci);
		this.setEndColumnIndex(eci);
		this.setStartRowIndex(sri);
		this.setEndRowIndex(eri);
	}

	public  void setStartRowIndex(int sri){
		this.sri = sri;
		
	}
	
	public void setEndRowIndex(int eri){
		this.eri = eri;
		
	}
	
	public void setStartColumnIndex(int sci){
		this.sci = sci;
		
	}
	
	public void setEndColumnIndex(int eci){
		this.eci = eci;
		
	}
	
	public int getStartRowIndex(){
		
		return sri;
		
	}
	
	public int getEndRowIndex(){
		
		return eri;
		
	}
	
	public int getStartColumnIndex(){
		
		return sci;
		
	}
	
	public int getEndColumnIndex(){
		
		return eci;
		
	}
	
}
