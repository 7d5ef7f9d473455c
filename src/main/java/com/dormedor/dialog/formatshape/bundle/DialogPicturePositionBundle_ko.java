/*
 * Korean text for the picture position dialog, with plain strings and a two-item string array,
 * chosen by ResourceBundle for the _ko suffix.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class DialogPicturePositionBundle_ko extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}
	
	String[] comboItems = new String[] { "단락", "페이지" };
	
	/**
	 * The comboItems value is a String[], so it must be read with getStringArray; getString would
	 * fail with a ClassCastException.
	 */
	private Object[][] contents = {
		{ "title", "그림 위치" },

		{ "horizontal", "가로" },
		{ "hAbsolutePosition", "절대 위치(P):" },
		{ "toTheLeftOf", "다음의 오른쪽(T):" },

		{ "vertical", "세로" },
		{ "vAbsolutePosition", "절대 위치(S):" },
		{ "below", "다음의 아래쪽(W):" },

		{ "options", "옵션" },
		{ "MoveObjectWithText", "텍스트와 함께 개체 이동(M)" },
		{ "lockAnchor", "기준 위치 고정(L)" },

		// Buttons
		{ "btnOk", "확인" },
		{ "btnCancel" , "취소" },
		{ "btnHelp", "도움말(H)" },
		
		// Combo
		{ "comboItems", comboItems }
	};
}
