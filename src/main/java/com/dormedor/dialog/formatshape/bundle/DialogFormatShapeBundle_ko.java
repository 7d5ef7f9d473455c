/*
 * Korean titles, tab names and button labels for the shape formatting dialog, picked by the _ko
 * suffix.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class DialogFormatShapeBundle_ko extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Every key here also appears in the other language classes of this dialog, so switching
	 * locale changes only the returned text.
	 */
	private Object[][] contents = {
		{ "titleAutoShape", "도형 서식" },
		{ "titlePicture", "그림 서식" },
		{ "titleTextBox", "텍스트 상자 서식" },
		{ "titleObject", "개체 서식" },
		{ "titlePlaceholder", "개체 틀 서식" },
		{ "title", "도형 서식" },

		{ "colorTab", "색과 선" },
		{ "transformTab", "변형" },
		{ "positionTab", "위치" },
		{ "textBoxTab", "텍스트 상자" },
		{ "effectsTab", "효과" },
		{ "wrappingTab", "텍스트 배치" },
		{ "propertiesTab", "속성" },

		{ "btnOk", "확인" },
		{ "btnCancel" , "취소" },
		{ "btnHelp", "도움말(H)" }
	};
}
