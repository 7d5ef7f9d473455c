/*
 * Japanese counterpart of the English bundle, with the same keys and value types, chosen by
 * getBundle for a Japanese locale through the _ja suffix. Option keys hold String arrays, and the
 * rest hold single Strings.
 */
package com.dormedor.message.bundle;

import java.util.ListResourceBundle;

public class MessageBundle_ja extends ListResourceBundle
{

    /**
     * Returns the shared array itself, and ListResourceBundle builds its map from it on the first
     * lookup.
     */
    protected Object[][] getContents() {
        return contents;
    }
    
	/**
	 * DEFAULT_OPTION and OK_CANCEL_OPTION keep the Latin label "OK", while the other labels are
	 * Japanese. They are declared before contents so they are already set when that initializer
	 * runs.
	 */
	private String[] default_option = {"OK"};
	private String[] yes_no_option = {"はい" , "いいえ"};
	private String[] yes_no_cancel_option =  {"はい" , "いいえ" , "キャンセル"};
	private String[] ok_cancel_option = {"OK" , "キャンセル"};

	/**
	 * Each index names the same button as in the other locales; for example, YES_NO_OPTION[0] is
	 * "はい" where English has "Yes". Asking getString for any of the four option keys throws
	 * ClassCastException.
	 */
	private Object[][] contents = 
	{		
        {"DEFAULT_OPTION", default_option},
		{"YES_NO_OPTION", yes_no_option},
		{"YES_NO_CANCEL_OPTION", yes_no_cancel_option},
		{"OK_CANCEL_OPTION", ok_cancel_option},			
		{"TSPINDLE_ERROR_EMPTY" , "値を指定してください。"},
		{"TSPINDLE_ERROR_INVALID_NUMBER" , "数値が間違っています。"},
		{"CELL_SPLIT_COLUMN_INVALID_NUM_ERROR" , "列の数値が違います。"},	
		{"CELL_SPLIT_ROW_INVALID_NUM_ERROR" , "行の数値が違います。"},
		
		{"TABLE_CANNOT_OVERRID" , "選択された領域が一致しないため、追加できません。"},
		{"TABLE_CANNOT_DISTRIBUTE_COLUMN" , "四角形の領域を選択してください。"},
		{"TABLE_CANNOT_ADJUST_CELL_WIDTH" , "幅を調節できません。"},
		{"TABLE_CANNOT_DRAW_VERTICAL_LINE" , "選択された列の領域が狭過ぎるため分割できません。"},
		{"TABLE_CANNOT_DRAW_HORIZONTAL_LINE" , "選択された行の領域が狭過ぎるため分割できません。"},
		{"TABLE_CANNOT_DRAW_SELECT_AREA_LINE" , "選択された領域が狭過ぎるため分割できません。"},
		{"TABLE_CANNOT_ERASE" , "罫線の削除を使えない領域です。"},
		{"TABLE_CANNOT_DRAW" , "罫線を引くを使えない領域です。"},
		{"TABLE_CANNOT_INSERT_CELL" , "セルを挿入することができません。"},
		{"TABLE_CANNOT_INSERT_COLUMN" , "列を挿入することができません。"},
		{"TABLE_CANNOT_DELETE_CELL" , "セルを削除することができません。"},
		{"TABLE_CANNOT_DELETE_ROW" , "行を削除することができません。"},
		{"TABLE_CANNOT_DELETE_COLUMN" , "列を削除することができません。"},
		
		{"SPELLCHECK_RECOMMAND_REINSTALL_INDEX_FILE" , "スペルチェックのインデックスファイルを再インストールして下さい。"},
		{"SPELLCHECK_INDEX_FILE_LOAD_ERROR" , "スペルチェックのインデックスファイルを読み込むことができませんでした。"},
		{"SPELLCHECK_FINISHED" , "英文スペリングチェックを完了しました。"},
		
		{"FILE_LOCK_SAVE_FILE_ERROR" , "読み取り専用ファイルです。ほかの名前で保存してください。"},
		{"FILE_LOCK_READ_ONLY_MODE" , "Bundle Require!!"},
		{"FILE_LOCK_OWNERSHIP_LOST" , "ファイルの所有権を失いました。別のの名前で保存してください。"},
		{"FILE_LOCK_OPEN_READ_ONLY_MODE" , "読み取り専用でファイルを開きますか。"},
		{"FILE_LOCK_REOPEN_SAME_FILE" , "Bundle Work Require!!!!"},
		
		{"ASIAN_TYPOGRAPHY_STANDARD" , "禁則のレベルを変更すると、禁則に対する独自の設定が無効になります。変更しますか。"},
		{"COULD_NOT_HANJA_CONVERSION" , "한글 텍스트가 선택되지 않았습니다.\n한글 텍스트를 입력하고 한자 변환을 다시 실행하십시오."} ,
	};


}
