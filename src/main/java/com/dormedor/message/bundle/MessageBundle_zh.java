/*
 * Supplies the simplified Chinese texts for a message bundle. A ResourceBundle lookup calls
 * getContents once and loads its key and value pairs into a map. Plain messages are then read with
 * getString, and the four button-label lists with getObject or getStringArray.
 */
package com.dormedor.message.bundle;

import java.util.ListResourceBundle;

public class MessageBundle_zh extends ListResourceBundle {
    /**
     * Returns the field itself. The base class reads it on the first lookup, after construction
     * has finished, so every entry is already set by then.
     */
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * These arrays hold one, two, three and two labels. They sit above contents because field
     * initializers run in textual order; placed below it, they would still be null when the table
     * is built, and the base class rejects null values with a NullPointerException.
     */
    private String[] default_option = {"确定"};
    private String[] yes_no_option = {"是", "否"};
    private String[] yes_no_cancel_option = {"是", "否", "取消"};
    private String[] ok_cancel_option = {"确定", "取消"};

    /**
     * Every key must be a String. Rows with an array value need getStringArray or getObject, since
     * getString on them throws ClassCastException.
     */
    private Object[][] contents = {
        {"DEFAULT_OPTION", default_option},
        {"YES_NO_OPTION", yes_no_option}, 
        {"YES_NO_CANCEL_OPTION", yes_no_cancel_option},
        {"OK_CANCEL_OPTION", ok_cancel_option},
        {"TSPINDLE_ERROR_EMPTY", "需输入值。"},
        {"TSPINDLE_ERROR_INVALID_NUMBER", "无效数字。"},
        {"CELL_SPLIT_COLUMN_INVALID_NUM_ERROR", "列的数字错误."},
        {"CELL_SPLIT_ROW_INVALID_NUM_ERROR", "行的数字错误."},
        {"TABLE_CANNOT_OVERRID","所选区域不一致，无法增加."},
        {"TABLE_CANNOT_DISTRIBUTE_COLUMN", "请选择矩形区域."},
        {"TABLE_CANNOT_ADJUST_CELL_WIDTH", "无法调整宽度."},
        {"TABLE_CANNOT_DRAW_VERTICAL_LINE", "列的区域太小，无法分割该区域."},
        {"TABLE_CANNOT_DRAW_HORIZONTAL_LINE", "行的区域太小，无法分割该区域."},
        {"TABLE_CANNOT_DRAW_SELECT_AREA_LINE", "所选区域太小，无法分割该区域."},
        {"TABLE_CANNOT_ERASE", "此区域无法使用清除."},
        {"TABLE_CANNOT_DRAW", "此区域无法使用绘制."},
        {"TABLE_CANNOT_INSERT_CELL", "此区域无法新增单元格."},
        {"TABLE_CANNOT_INSERT_COLUMN", "此区域无法新增列."},
        {"TABLE_CANNOT_DELETE_CELL", "此区域无法清除单元格."},
        {"TABLE_CANNOT_DELETE_ROW", "此区域无法清除行."},
        {"TABLE_CANNOT_DELETE_COLUMN", "此区域无法清除列."},
        {"SPELLCHECK_RECOMMAND_REINSTALL_INDEX_FILE", "请安装英文检测文件."},
        {"SPELLCHECK_INDEX_FILE_LOAD_ERROR", "无法读取英文检测文件."},
        {"SPELLCHECK_FINISHED", "拼写和语法检查已经完成。"},
        {"FILE_LOCK_SAVE_FILE_ERROR", "只读文件，请用其他文件名保存。"},
        {"FILE_LOCK_READ_ONLY_MODE", " [只读]"},
        {"FILE_LOCK_OWNERSHIP_LOST", "已失去文件所有权，请用其他文件名保存。"},
        {"FILE_LOCK_OPEN_READ_ONLY_MODE", "是否使用只读方式读取文件？"},
        {"FILE_LOCK_REOPEN_SAME_FILE", "是否重新读取文件内容?"},
        {"ASIAN_TYPOGRAPHY_STANDARD", "替换该规则将失去使用者设定的定义，是否继续？"},
        {"COULD_NOT_HANJA_CONVERSION", "한글 텍스트가 선택되지 않았습니다.\n한글 텍스트를 입력하고 한자 변환을 다시 실행하십시오."},
    };
}
