/*
 * Supplies Korean chart toolbar names under "toolbarChartItems". It holds nine entries, and each
 * index lines up with the English array.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

/** 针对工具栏而organized的Chart资源字串bundle 					
 */
public class ToolbarChartBundle_ko extends ListResourceBundle
{
	public  ToolbarChartBundle_ko()
	{
	}

	protected Object[][] getContents()
	{
		return contents;
	}

	// static variables
	public  static final String[] toolbarChartItems =
	{
		"차트 개체",
		"차트 영역 서식",
		"차트 종류",
		"범례",
		"데이터 테이블",
		"행",
		"열",
		"텍스트 아래로 회전",
		"텍스트 위로 회전"
	};
	
	/**
	 * getContents hands out this table. Its only value is the shared array, so the bundle has just
	 * one key.
	 */
	private Object[][] contents =	{
		{"toolbarChartItems", toolbarChartItems}
	};
}
