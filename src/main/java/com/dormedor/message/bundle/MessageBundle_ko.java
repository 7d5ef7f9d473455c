/*
 * Korean message text for the same key set as the English and Japanese bundles, loaded by
 * ResourceBundle.getBundle for a Korean locale via the _ko suffix. Button-label keys map to String
 * arrays, and message keys map to Strings.
 */
package com.dormedor.message.bundle;

import java.util.ListResourceBundle;

public class MessageBundle_ko extends ListResourceBundle
{

    /**
     * ListResourceBundle calls this once its lookup map is first needed and rejects a null key or
     * value with NullPointerException.
     */
    protected Object[][] getContents() {
        return contents;
    }
    
	/**
	 * Both OK labels use "확인", so index 0 of DEFAULT_OPTION and OK_CANCEL_OPTION shows the same
	 * text. These arrays must precede contents, whose initializer reads them in declaration order.
	 */
	private String[] default_option = {"확인"};
	private String[] yes_no_option = {"예" , "아니오"};
	private String[] yes_no_cancel_option =  {"예" , "아니오" , "취소"};
	private String[] ok_cancel_option = {"확인" , "취소"};

	/**
	 * Index 2 of YES_NO_CANCEL_OPTION is "취소", the same slot as "Cancel" in English, so callers
	 * can pick labels by position. Values containing \n break onto a new line, and the trailing
	 * comma after the last row is legal Java and adds no entry.
	 */
	private Object[][] contents = 
	{
        {"DEFAULT_OPTION", default_option},
		{"YES_NO_OPTION", yes_no_option},
		{"YES_NO_CANCEL_OPTION", yes_no_cancel_option},
		{"OK_CANCEL_OPTION", ok_cancel_option},		
		{"TSPINDLE_ERROR_EMPTY" , "값을 지정해야 합니다."},
		{"TSPINDLE_ERROR_INVALID_NUMBER" , "유효한 수치가 아닙니다."},
		{"CELL_SPLIT_COLUMN_INVALID_NUM_ERROR" , "열의 숫자가 잘못되었습니다."},	
		{"CELL_SPLIT_ROW_INVALID_NUM_ERROR" , "행의 숫자가 잘못되었습니다."},
		
		{"TABLE_CANNOT_OVERRID" , "선택한 영역이 일치하지 않아서 추가할 수 없습니다."},
		{"TABLE_CANNOT_DISTRIBUTE_COLUMN" , "사각형 영역을 선택하여야 합니다."},
		{"TABLE_CANNOT_ADJUST_CELL_WIDTH" , "넓이를 조정할 수 없습니다."},
		{"TABLE_CANNOT_DRAW_VERTICAL_LINE" , "열의 영역이 너무 작아서 영역을 나눌 수 없습니다."},
		{"TABLE_CANNOT_DRAW_HORIZONTAL_LINE" , "행의 영역이 너무 작아서 영역을 나눌 수 없습니다."},
		{"TABLE_CANNOT_DRAW_SELECT_AREA_LINE" , "선택 영역이 너무 작아서 영역을 나눌 수 없습니다."},
		{"TABLE_CANNOT_ERASE" , "지우개를 사용할 수 없는 영역입니다."},
		{"TABLE_CANNOT_DRAW" , "그리기를 사용할 수 없는 영역입니다."},
		{"TABLE_CANNOT_INSERT_CELL" , "셀을 추가할 수 없는 영역입니다."},
		{"TABLE_CANNOT_INSERT_COLUMN" , "열을 추가할 수 없는 영역입니다."},
		{"TABLE_CANNOT_DELETE_CELL" , "셀을 지울 수 없는 영역입니다."},
		{"TABLE_CANNOT_DELETE_ROW" , "행을 지울 수 없는 영역입니다."},
		{"TABLE_CANNOT_DELETE_COLUMN" , "열을 지울 수 없는 영역입니다."},
		
		{"SPELLCHECK_RECOMMAND_REINSTALL_INDEX_FILE" , "영문 스펠링 검사 화일을 다시 설치하시기 바랍니다."},
		{"SPELLCHECK_INDEX_FILE_LOAD_ERROR" , "영문 스펠링 검사 화일을 성공적으로 읽어들이지 못했습니다."},
		{"SPELLCHECK_FINISHED" , "맞춤법 검사가 끝났습니다."},
		
		{"FILE_LOCK_SAVE_FILE_ERROR" , "읽기 전용화일이며, 다른 화일이름으로 저장하시기 바랍니다."},
		{"FILE_LOCK_READ_ONLY_MODE" , " [읽기 전용]"},
		{"FILE_LOCK_OWNERSHIP_LOST" , "파일에 대한 소유권을 잃었습니다. 다른 이름으로 저장하시기 바랍니다."},
		{"FILE_LOCK_OPEN_READ_ONLY_MODE" , "읽기 전용모드로 파일을 읽으시겠습니까?"},
		{"FILE_LOCK_REOPEN_SAME_FILE" , "파일의 내용을 다시 읽으시겠습니까?"},
		
		{"ASIAN_TYPOGRAPHY_STANDARD" , "현재 설정된 금칙을 바꾸면 사용자 정의한 금칙이 없어집니다.\n그래도 바꾸시겠습니까?"},
		{"COULD_NOT_HANJA_CONVERSION" , "한글 텍스트가 선택되지 않았습니다.\n한글 텍스트를 입력하고 한자 변환을 다시 실행하십시오."} ,

	};

    

}
