/*
 * Provides the ko-locale position-tab texts, found by getBundle through the class-name locale
 * suffix, with parent bundles consulted for any key not listed here.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class PositionTabBundle_ko extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}
    
	/**
	 * Must stay above contents: if it were declared after, the cboItem row would capture null and
	 * building the lookup would fail.
	 */
	private String[] cboItem =
	{
	"\uc67c\ucabd \uc704 \ubaa8\uc11c\ub9ac", // 왼쪽 위 모서리
	"\uac00\uc6b4\ub370"    // 가운데
	};

	private Object[][] contents = 
	{
		{"titledBorder",		" \uc2ac\ub77c\uc774\ub4dc\uc5d0\uc11c\uc758 \uc704\uce58 "}, // 슬라이드에서의 위치
		{"lblHorizontal",		"\uac00\ub85c(H):"}, // 가로(H):
		{"lblVertical",			"\uc138\ub85c(V):"}, // 세로(V):
		{"lblHorizontalFrom",	"\uae30\uc900(F):"}, // 기준(F):
		{"lblVerticalFrom",		"\uae30\uc900(R):"}, // 기준(R):
		{"cboItem",				cboItem}
	};
}
