package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class TextWrappingTabBundle_ko extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		// Returns the field itself rather than a new array; it is read once, on first lookup.
		return contents;
	}
    
	/**
	 * Rows are loaded into a map keyed by the first column. The blank lines between groups carry
	 * no meaning, and a repeated key keeps only its last value.
	 */
	private Object[][] contents = 
	{
		{"title",					"\ud14d\uc2a4\ud2b8 \ubc30\uce58"},	// 텍스트 배치

		{"pnlWrappingStyleTitle",	"\ubc30\uce58 \ud615\ud0dc"},	// 배치 형태

		{"lblInLineText",			"\ud14d\uc2a4\ud2b8\uc758 \uc904\ub85c(I)"},	// 텍스트의 줄로(I)
		{"lblSquare",				"\uc0ac\uac01\ud615(Q)"},	// 사각형(Q)
		{"lblTight",				"\uc881\uac8c(T)"},	// 좁게(T)
		{"lblBehindText",			"\ud14d\uc2a4\ud2b8 \ub4a4\uc5d0(B)"},	// 텍스트 뒤에(B)
		{"lblInfrontofText",		"\ud14d\uc2a4\ud2b8 \uc55e\uc5d0(F)"},	// 텍스트 앞에(F)
		{"lblTopBottom",			"\uc704/\uc544\ub798(O)"},	// 위/아래(O)

		{"pnlWrapTextTitle",		"\uac00\ub85c \ubc30\uce58"},	// 가로 배치

		{"rdoBothSides",			"\uc591\ucabd\uc5d0(S)"},	// 양쪽에(S)
		{"rdoLeftOnly",				"\uc67c\ucabd\uc5d0(L)"},	// 왼쪽에(L)
		{"rdoRightOnly",			"\uc624\ub978\ucabd\uc5d0(R)"},	// 오른쪽에(R)
		{"rdoLargestOnly",			"\uacf5\uac04\uc774 \ud070 \ucabd\uc5d0(A)"},	// 공간이 큰 쪽에(A)

		{"pnlDistanceFromTextTitle",	"\ud14d\uc2a4\ud2b8\uc640\uc758 \uac04\uaca9"},	// 텍스트와의 간격

		{"lblLeft",					"\uc67c\ucabd(E):"},	// 왼쪽(E):
		{"lblRight",				"\uc624\ub978\ucabd(G):"},	// 오른쪽(G):
		{"lblTop",					"\uc704\ucabd(P):"},	// 위쪽(P):
		{"lblBottom",				"\uc544\ub798\ucabd(M):"},	// 아래쪽(M):

		{"chkLockAspectRatio",		"\uac19\uc740 \uac12 \uc785\ub825(E)"},	// 같은 값 입력(E)

		{"btnEditWrapPoints",		"\ubc30\uce58 \uc601\uc5ed \ud3b8\uc9d1(E)"},	// 배치 영역 편집(E)
		{"btnPicturePosition",		"\uadf8\ub9bc \uc704\uce58(P)..."},	// 그림 위치(P)...
	};
}
