/*
 * Supplies the traditional Chinese texts under the same keys as the zh bundle.
 * ResourceBundle.getBundle picks this class for the zh_TW locale and chains the zh bundle as its
 * parent, so a key missing here would resolve there.
 */
package com.dormedor.message.bundle;

import java.util.ListResourceBundle;

public class MessageBundle_zh_TW extends ListResourceBundle {
    /**
     * Hands the base class the table it loads into its lookup map on first use. If a key appeared
     * twice, only its last value would be kept.
     */
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Declared before contents for the same reason as in the zh bundle: declared later, they would
     * leave null entries that the lookup load rejects.
     */
    private String[] default_option = {"確認"};
    private String[] yes_no_option = {"是", "不是"};
    private String[] yes_no_cancel_option = {"是", "不是", "取消"};
    private String[] ok_cancel_option = {"確認", "取消"};
    
    /**
     * Array-valued rows are read with getStringArray, and the rest with getString.
     */
    private Object[][] contents = {
        {"DEFAULT_OPTION", default_option},
        {"YES_NO_OPTION", yes_no_option}, 
        {"YES_NO_CANCEL_OPTION", yes_no_cancel_option},
        {"OK_CANCEL_OPTION", ok_cancel_option},
        {"TSPINDLE_ERROR_EMPTY", "需輸入定義值"},
        {"TSPINDLE_ERROR_INVALID_NUMBER", "無效的數字"},
        {"CELL_SPLIT_COLUMN_INVALID_NUM_ERROR", "列的數位錯誤"},
        {"CELL_SPLIT_ROW_INVALID_NUM_ERROR", "行的數位錯誤"},
        {"TABLE_CANNOT_OVERRID","所選區域不一致，無法增加"},
        {"TABLE_CANNOT_DISTRIBUTE_COLUMN", "請選擇矩形區域."},
        {"TABLE_CANNOT_ADJUST_CELL_WIDTH", "無法調整寬度"},
        {"TABLE_CANNOT_DRAW_VERTICAL_LINE", "列的區域太小，無法分割該區域"},
        {"TABLE_CANNOT_DRAW_HORIZONTAL_LINE", "行的區域太小，無法分割該區域."},
        {"TABLE_CANNOT_DRAW_SELECT_AREA_LINE", "所選區域太小，無法分割該區域."},
        {"TABLE_CANNOT_ERASE", "此區域無法使用清除."},
        {"TABLE_CANNOT_DRAW", "此區域無法使用繪製."},
        {"TABLE_CANNOT_INSERT_CELL", "此區域無法新增單格."},
        {"TABLE_CANNOT_INSERT_COLUMN", "此區域無法新增列."},
        {"TABLE_CANNOT_DELETE_CELL", "此區域無法清除單格."},
        {"TABLE_CANNOT_DELETE_ROW", "此區域無法清除行."},
        {"TABLE_CANNOT_DELETE_COLUMN", "此區域無法清除列."},
        {"SPELLCHECK_RECOMMAND_REINSTALL_INDEX_FILE", "請安裝英文檢測文件."},
        {"SPELLCHECK_INDEX_FILE_LOAD_ERROR", "無法讀取英文檢測文件."},
        {"SPELLCHECK_FINISHED", "已結束英文檢測."},
        {"FILE_LOCK_SAVE_FILE_ERROR", "唯讀檔案，請用其他檔案名儲存。"},
        {"FILE_LOCK_READ_ONLY_MODE", " [唯讀]"},
        {"FILE_LOCK_OWNERSHIP_LOST", "已失去文件所有權，請用其他檔案名儲存。"},
        {"FILE_LOCK_OPEN_READ_ONLY_MODE", "是否使用唯讀方式讀取文件？"},
        {"FILE_LOCK_REOPEN_SAME_FILE", "是否重新讀取文件內容?"},
        {"ASIAN_TYPOGRAPHY_STANDARD", "替換該規則將失去使用者設定的定義，是否繼續？"},
        {"COULD_NOT_HANJA_CONVERSION", "한글 텍스트가 선택되지 않았습니다.\n한글 텍스트를 입력하고 한자 변환을 다시 실행하십시오."},
    };
}
