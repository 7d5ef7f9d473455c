package com.dormedor.datatransfer.meta;

/**
 * 行头与列头的共同实体: an inclusive run of columns or rows that share one size.
 */
public abstract class MetaHeader {

	/**
	 * 开始索引
	 */
	private int startIndex;

	/**
	 * 结束索引
	 */
	private int endIndex;

	public MetaHeader(){
		
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}

	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}
}
