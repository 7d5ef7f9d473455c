/*
 * Supplies Korean toolbar text to ListResourceBundle, which selects it for ko locales. toolItems,
 * toolTips and toolBars map to String[][] tables and zoomAll maps to a string. toolTips has nine
 * rows: 20 standard, 19 format, 14 draw, 5 formula, 2 each for comment, merge and toggle, 6 line,
 * and 14 for 3-D settings. Labels are addressed only by position.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class ToolBarBundle_ko extends ListResourceBundle {

	// 按鍵,字串
	protected Object[][] getContents() {
		// Returns the contents field, which ListResourceBundle reads to build its key lookup.
		return contents;
	}

	// Draw Toolbar
	String toolItems[][] = {
		{
			"Draw",
			"AutoShapes",
			"Lines",
			"Basic Shapes",
			"Block Arrows",
			"Flowchart",
			"Stars and Banners",
			"Callouts",
		},
		{
			"3-D Settings",
			"0pt",
			"36pt",
			"72pt",
			"144pt",
			"288pt",
			"Infinity",
			"Custom:                                  ", // padded with trailing spaces
		},
		{
			"Perspective",
			"Parallel",
			"Bright",
			"Normal",
			"Dim",
			"Wire Frame",
			"Matte",
			"Plastic",
			"Metal",
		},
	};

	// ToolTip
	String tooltips[][] = {
// Standard ToolBar
		{
			"새로 만들기",
			"열기",
			"저장하기",
			"인쇄하기",
			"인쇄 미리보기",
			"맞춤법 검사",
			"잘라내기",
			"복사하기",
			"붙여 넣기",
			"서식 복사",
			"실행 취소",
			"다시 실행",
			"자동 합계",
			"함수 마법사",
			"오름차순 정렬",
			"내림차순 정렬",
			"차트 마법사",
			"그리기",
			"확대/축소",
			"도움말",
		},
// Format ToolBar
		{
			"글꼴",
			"글꼴 크기",
			"굵게",
			"기울임",
			"밑줄",
			"왼쪽 맞춤",
			"가운데 맞춤",
			"오른쪽 맞춤",
			"병합하고 가운데 맞춤",
			"통화 스타일",
			"백분율 스타일",
			"쉼표 스타일",
			"자릿수 늘임",
			"자릿수 줄임",
			"내어 쓰기",
			"들여 쓰기",
			"테두리",
			"색 채우기",
			"글자 색",
		}, // Insert tooltip here
// Draw ToolBar
		{
			"개체 선택1",
			"Free Rotate",
			"AutoSahpes",
			"Fill Color",
			"3-D on/off",
			"Tilt Down",
			"Tilt Up",
			"Tilt Left",
			"Tilt Right",
			"Depth",
			"Direction",
			"Lighting",
			"Surface",
			"3-D Color",
		},
// Formula ToolBar
		{
			"Name Box", // Name of Area
			"취소",
			"입력",
			"수식 편집",
			"Formula Bar",
		},
// Comment ToolBar
		{
			"A", // Left
			"B", // Right
		},
// Merge ToolBar
		{
			"A", // Left
			"B", // Right
		},
// Toggle ToolBar
		{
			"A", // Up?
			"B", // Down?
		},
// line ToolBar
		{
			"Line",
			"Arrow",
			"DoubleArrow",
			"Curve",
			"Freeform",
			"Scribble",
		},
// 3-D Settings ToolBar
		{
			"개체 선택2",
			"Free Rotate",
			"AutoShapes",
			"Fill Color",
			"3-D On/Off",
			"Tilt Down",
			"Tilt Up",
			"Tilt Left",
			"Tilt Right",
			"Depth",
			"Direction",
			"Lighting",
			"Surface",
			"3-D Color",
		},
	};

	/**
	 * The first row holds two labels and the second row holds one.
	 */
	String toolBars[][] = {
		{
			"Draw",
			"AutoShapes",
		},
		{
			"Edit Text...",
		},
	};

	/**
	 * Declared below the tables so they are already set when this initializer runs. The key is
	 * "toolTips", not the field name tooltips.
	 */
	private Object[][] contents = {
		// Toolbar
		{"toolItems", toolItems},
			{"toolTips", tooltips},
		//	Toolbar Component
		{"toolBars", toolBars},
		{"zoomAll", "선택을 전체 크기화"}

	};

}
