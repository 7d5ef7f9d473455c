/*
 * Supplies English message text through Java's ListResourceBundle: ResourceBundle.getBundle picks
 * this class for an English locale by its _en suffix, and each lookup by key reads the table that
 * getContents returns. Four keys map to String arrays of dialog button labels for getStringArray,
 * and every other key maps to one String for getString. The key set matches the Japanese and
 * Korean bundles.
 */
package com.dormedor.message.bundle;

import java.util.ListResourceBundle;

public class MessageBundle_en extends ListResourceBundle
{

    /**
     * Returns the live array, not a copy; ListResourceBundle reads it when it first needs its
     * lookup map and throws NullPointerException there if any key or value is null.
     */
    protected Object[][] getContents() {
        return contents;
    }
    
	/**
	 * The option arrays sit above contents because instance initializers run top to bottom and
	 * Java rejects a simple-name forward reference, so each array exists before contents stores
	 * it.
	 */
	private String[] default_option = {"OK"};
	private String[] yes_no_option = {"Yes" , "No"};
	private String[] yes_no_cancel_option =  {"Yes" , "No" , "Cancel"};
	private String[] ok_cancel_option = {"OK" , "Cancel"};

	/**
	 * Rows are {key, value} pairs with case-sensitive keys, and getString on an option key throws
	 * ClassCastException because its value is a String[]. Positions line up across locales, so
	 * getStringArray("YES_NO_CANCEL_OPTION")[1] is "No" here. A \n inside a value is a line break,
	 * and COULD_NOT_HANJA_CONVERSION holds the same Korean text in all three bundles.
	 */
	private Object[][] contents = 
	{		
        {"DEFAULT_OPTION", default_option},
		{"YES_NO_OPTION", yes_no_option},
		{"YES_NO_CANCEL_OPTION", yes_no_cancel_option},
		{"OK_CANCEL_OPTION", ok_cancel_option},			
		{"TSPINDLE_ERROR_EMPTY" , "You must input values."},
		{"TSPINDLE_ERROR_INVALID_NUMBER" , "Invalid number."},
		{"CELL_SPLIT_COLUMN_INVALID_NUM_ERROR" , "This is not a valid number in column."},	
		{"CELL_SPLIT_ROW_INVALID_NUM_ERROR" , "This is not a valid number in row."},
		
		{"TABLE_CANNOT_OVERRID" , "The selected areas do not match."},
		{"TABLE_CANNOT_DISTRIBUTE_COLUMN" , "You need to select square range."},
		{"TABLE_CANNOT_ADJUST_CELL_WIDTH" , "Cell range is too narrow to apply."},
		{"TABLE_CANNOT_DRAW_VERTICAL_LINE" , "Column range is too narrow to divide."},
		{"TABLE_CANNOT_DRAW_HORIZONTAL_LINE" , "Row range is too narrow to divide."},
		{"TABLE_CANNOT_DRAW_SELECT_AREA_LINE" , "This area is too small to perform the split function"},
		{"TABLE_CANNOT_ERASE" , "You cannot use eraser in this range."},
		{"TABLE_CANNOT_DRAW" , "You cannot use draw in this range."},
		{"TABLE_CANNOT_INSERT_CELL" , "You cannot insert Cells in this range."},
		{"TABLE_CANNOT_INSERT_COLUMN" , "You cannot insert columns in this range."},
		{"TABLE_CANNOT_DELETE_CELL" , "You cannot delete cells in this range."},
		{"TABLE_CANNOT_DELETE_ROW" , "You cannot delete rows in this range."},
		{"TABLE_CANNOT_DELETE_COLUMN" , "You cannot delete columns in this range."},
		
		{"SPELLCHECK_RECOMMAND_REINSTALL_INDEX_FILE" , "Please reinstall the index file for spellcheck"},
		{"SPELLCHECK_INDEX_FILE_LOAD_ERROR" , "Can not read a English SpellCheck Index File"},
		{"SPELLCHECK_FINISHED" , "English spell check is completed"},
		
		{"FILE_LOCK_SAVE_FILE_ERROR" , "Word cannot give a document the same name as an open document.\n Type a different name for the document you want to save"},
		{"FILE_LOCK_READ_ONLY_MODE" , " [Read Only]"},
		{"FILE_LOCK_OWNERSHIP_LOST" , "Word lost lock of the file. \n Please, save different name."},
		{"FILE_LOCK_OPEN_READ_ONLY_MODE" , "Do you want to open the file READ ONLY mode?"},
		{"FILE_LOCK_REOPEN_SAME_FILE" , "Do you want to revert to the saved file?"},
		
		{"ASIAN_TYPOGRAPHY_STANDARD" , "If you change the current kinsoku level, you will lose your current\ncustomization in the kinsoku table. Are you sure you want to do this?"},
		{"COULD_NOT_HANJA_CONVERSION" , "한글 텍스트가 선택되지 않았습니다.\n한글 텍스트를 입력하고 한자 변환을 다시 실행하십시오."} ,

	};
}
