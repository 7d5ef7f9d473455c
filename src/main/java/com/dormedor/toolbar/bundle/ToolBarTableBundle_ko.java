/*
 * Supplies Korean labels for the table toolbar through the standard ListResourceBundle lookup.
 * ResourceBundle.getBundle picks this class for a Korean locale by its name suffix and reads
 * getContents to build its key map. Plain keys map to one string each, while "aligns" and
 * "borders" map to whole arrays, read back with getStringArray.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class ToolBarTableBundle_ko extends ListResourceBundle
{
	public  ToolBarTableBundle_ko()
	{
	}

	protected Object[][] getContents()
	{
		return contents;
	}

	// static variables
	static  final  String[] aligns =
	{
		"왼쪽 위","위쪽 가운데","오른쪽 위","왼쪽 가운데","정 가운데", "오른쪽 가운데", "왼쪽 아래", "아래쪽 가운데", "오른쪽 아래"
	};
	
	/**
	 * The twelve labels keep the same index order as the borders arrays in the zh and zh_TW
	 * bundles.
	 */
	static  final  String[] borders =
	{
		"바깥쪽 테두리", "안쪽 테두리", "모든 테두리", "테두리 없음", "위쪽 테두리", "아래쪽 테두리", "왼쪽 테두리", "오른쪽 테두리",
		"안쪽 가로 테두리", "안쪽 세로 테두리", "하향 대각선", "상향 대각선"
	};
	
	private Object[][] contents = {
		{"btnDrawTable","표 그리기"},
		{"btnEraser","지우개"},
		{"cboLineStyle","선 스타일"},
		{"cboLineWeight","선 굵기"},
		{"btnBorder","테두리"},
		{"btnDrawBorder","테두리 그리기"},
		{"btnEraserBorder", "테두리 지우기"},
		{"btnBorderColor","테두리 색"},
		{"btnFillColor","음영 색"},
		{"btnInsertTable", "표 삽입"},
		{"btnMergeCells", "셀 병합"},
		{"btnSplitCells", "셀 분할"},
		{"btnAlign","셀 맞춤"},
		{"btnDistributeRowsEvenly","행 높이를 같게"},
		{"btnDistributeColumnsEvenly","열 너비를 같게"},
		{"btnHideGridLines","눈금선 숨기기"},
		{"btnShowGridLines","눈금선 보이기"},
		
		{"aligns", aligns},
		{"borders", borders},
	};
}
