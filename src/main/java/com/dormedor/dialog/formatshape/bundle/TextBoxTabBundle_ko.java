package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class TextBoxTabBundle_ko extends ListResourceBundle
{
	/**
	 * Returns the field itself; ListResourceBundle reads it once when building its lookup table.
	 */
	protected Object[][] getContents()
	{
		return contents;
	}
    
	private String[] item =
	{
		"\uc704\ucabd",	// 위쪽
		"\uc911\uac04",	// 중간
		"\uc544\ub798\ucabd"	// 아래쪽
	};

	/**
	 * The spaces around the titledBorderMargin text are part of the value and show in the border
	 * title; trimming them changes the layout.
	 */
	private Object[][] contents = 
	{
		{"titledBorderMargin",	" \uc548\ucabd \uc5ec\ubc31 "},	// 안쪽 여백
		{"lblAnchor",			"\ud14d\uc2a4\ud2b8 \uace0\uc815 \uc704\uce58(A):"},	// 텍스트 고정 위치(A):
		{"cboAnchor",			item},
		{"lblLeft",				"\uc67c\ucabd(L):"},	// 왼쪽
		{"lblTop",				"\uc704\ucabd(T):"},	// 위쪽
		{"lblRight",			"\uc624\ub978\ucabd(R):"},	// 오른쪽
		{"lblBottom",			"\uc544\ub798\ucabd(B):"},	// 아래쪽
		{"chkWordwrap",			"\ub3c4\ud615 \ub0b4\uc5d0\uc11c \ud14d\uc2a4\ud2b8 \uc904 \ubc14\uafc8(W)"},	// 도형 내에서 텍스트 줄 바꿈(W)
		{"chkFitText",			"\ud14d\uc2a4\ud2b8 \ud06c\uae30\uc5d0 \ub9de\uac8c \ub3c4\ud615 \ud06c\uae30 \uc870\uc815(F)"},	// 텍스트 크기에 맞게 도형 크기 조정(F)
		{"chkRotate",			"\ub3c4\ud615 \uc548\uc5d0\uc11c \ud14d\uc2a4\ud2b8 90\ub3c4 \ud68c\uc804(E)"},	// 도형 안에서 텍스트 90도 회전(E)
		{"chkEnterSameValue",	"\uac19\uc740 \uac12 \uc785\ub825(E)"}	// 같은 값 입력(E)
	};
}
