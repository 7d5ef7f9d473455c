/*
 * Supplies the Korean texts for the shared keys, picked by ResourceBundle.getBundle when the
 * locale language is ko. The OK button uses the Korean word for confirm rather than OK, the help,
 * preview and apply labels end in a mnemonic letter, and the sheet-name message lists the
 * 31-character limit and the forbidden characters as bullet lines.
 */
package com.dormedor;

import java.util.ListResourceBundle;

/**
 * ResourceBundle for Common_ko
 */
public class CommonBundle_ko extends ListResourceBundle
{
	// Language-extended
	protected Object[][] getContents(){
		// Each row pairs a key with its String value; the array becomes a map on the first lookup,
		// where a null key or value throws NullPointerException and a repeated key keeps only the
		// later value.
		return contents;
	}
	
	// Content
	private Object[][] contents =
	{
		{ "title", "메세지" },
		{ "btnOk", "확인" },
		{ "btnCancel", "취소" },
		{ "btnHelp", "도움말(H)" },
		{ "btnClose", "닫기" },
		{ "btnPreview", "미리보기(P)" },
		{ "btnApplyToAll", "모두 적용(T)" },
		{ "btnApply", "적용(A)" },

		// Login & communication
		{ "connectFail", "접속에 실패 했습니다." },
		{ "loginCancel", "로그인 취소" },
		{ "loginFail", "로그인 실패" },
		{ "cannotFindServer", "서버를 찾을 수 없습니다." },
		{ "cannotConnectServer", "서버에 접속할 수 없습니다." },

		// Toolbar
		{ "save", "저장" },
		{ "saveToServer", "서버에 저장" },
		{ "open", "열기" },
		{ "openFromServer", "서버로 부터 열기" },

		// Error
		{ "notFindConfiguration", "구성요소를 찾을 수 없습니다." },
		{ "fileReadFailed", "파일 읽기를 실패 했습니다." },
		
		// Text message 
		{ "oneOrMoreSheet"  , "통합 문서에는 화면에 보이는 시트가 적어도 하나는 있어야 합니다.\n선택한 시트를 삭제하거나, 이동하거나, 숨기려면 새 시트를 먼저 삽입하거나 숨겨져 있는 시트의 숨기기를 취소해야 합니다." },
		{ "cannotDeleteSheet"  , "삭제하려는 시트에 데이터가 있습니다. 데이터를 영구히 삭제하려면 [확인]을 누르십시오." },
		{ "sheetName" , "다른 시트에 사용된 이름은 사용할 수 없습니다." },
		{ "wrongName" , "잘못된 시트(차트) 이름을 입력하였습니다. 다음 중 필요한 작업을 수행하십시오.\n• 이름으로 입력할 수 있는 글자는 최대 31자까지 가능합니다.\n• 시트 이름에 : / ? * [ ] 등의 문자가 들어가지 않도록 하십시오.\n• 시트 이름에 아무 것도 입력하지 않은지 확인하십시오." },
		{ "dlgColorTitle", "색" },
		{ "toolbarHide", "숨기기" },
		
		// Message
		{ "imgFilterWmf", "WMF 파일 (*.wmf)" },
		{ "imgFilterAll", "모든 이미지 파일 (*.gif, *.jpg, *.jpeg, *.bmp *.png)" },
		{ "imgFilterAllWithWmf", "모든 이미지 파일 (*.gif, *.jpg, *.jpeg, *.bmp *.png *.wmf)" },
		{ "insertPicture", "그림 삽입" }
		
	};
}
