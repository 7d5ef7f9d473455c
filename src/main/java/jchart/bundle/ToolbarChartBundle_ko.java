/*
 * Exposes nine Korean chart toolbar item texts as one array under a single key.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ToolbarChartBundle_ko extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Public and static, so callers can read these nine items without loading the bundle.
	 */
	public static final String[] toolbarChartItems = {
	    "차트 개체","차트 영역 서식","차트 종류", "범례","데이터 테이블", "행","열", "텍스트 아래로 회전","텍스트 위로 회전"  
	};
	
	private Object[][] contents = {
		{ "toolbarChartItems",toolbarChartItems }  
    }; 
}
