/*
 * An ordered collection of tabs with one current tab and a separate multi-selection, addressed
 * either by index or by Tab. It also provides add, insert and remove, first and last lookup, and
 * factories for new plain or chart tabs.
 */
package com.dormedor.component;

public interface TabList {
	public  int      getSize();
	/**
	 * The current tab can be set by position or by the tab itself.
	 */
	public  void     setCurrent(int row);	
	public   void     setCurrent(Tab forTable);	
	public  Tab    getCurrentTab() ;	
	public  int      getCurrentIndex() ;	
	public  boolean  isSelected(int row);
	public  Tab    getTab(int r);
	public  void     setSelectTab( int index, boolean isSelect );
	/**
	 * Selects the index range from top to bottom.
	 */
	public  void     setSelection(int top, int bottom);
	public  void     resetSelection();
	public  boolean  isSelectedAll();
	public  void     setSelectAll();
	public  boolean  isGroupMode();
	public  int      indexOf(Tab table);
	public  void     addTab(Tab table);
	public  void     insertAt(Tab table, int index);
	public  void     removeTab(Tab table);
	public  Tab    firstTab();	
	public  Tab    lastTab();
	public  Tab    createNewTab();
	public  Tab    createNewChartTab();	
	public  void     syncSelection();
	public  void     setCurrentIndex(int index);
}
