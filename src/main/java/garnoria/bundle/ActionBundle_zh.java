/*
 * Chinese labels for the same 27 action keys; ResourceBundle.getBundle uses this class for a zh
 * locale that has no more specific match. Each value keeps the type of its English counterpart, a
 * String or a String[].
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class ActionBundle_zh extends ListResourceBundle {
    protected Object[][] getContents() {
       return contents;
    }

    /**
     * Fourteen entries ordered like the English array, so an index selects the same formatting
     * command in both.
     */
    String[] cellFormat = {
            "字形", "加粗", "倾斜", "下划线",
            "左对齐", "居中", "右对齐", "合并单元格",
            "样式", "边框", "自动套用格式", "字号", "单元格格式", "条件格式"
    };
    String[] clear = { "清除全部", "清除内容", "清除格式", "清除注释" };
    /**
     * Five entries: the command word first, then four variants, as in the English delete array.
     */
    String[] delete = {
            "删除", "右侧单元格左移",
            "下方单元格上移", "整列", "整行"
    };
    
    String[] fillAll = { "填充", "在" };
    /**
     * Five entries, the command word at index 0 followed by four directions.
     */
    String[] fillDirection = {
            "填充", "向下", "向上", "向左", "向右"
    };
        
    String[] insert = {
            "插入", "活动单元格右移",
            "活动单元格下移", "整列", "整行"
    };

    String[] value = { "输入", "在" };
    String[] paste= { "粘贴", "选择性粘贴" };
    
    /**
     * Here the undo value starts with a space rather than ending with one, and redo and repeat
     * have none; getString returns each string as written.
     */
    private Object[][] contents = {
        { "cellFormat", cellFormat },
        { "clear", clear },
        { "delete", delete },
        { "fillAll", fillAll },
        { "fillDirection", fillDirection },
        { "insert", insert },
        { "insertPaste", "插入复制单元格" },
        { "insertSpecial", "插入已剪切的单元格" },
        { "name", "定义名称" },
        { "paste", paste },
        { "pasteLink", "粘贴链接" },
        { "value", value },
        { "cantUndo", "无法撤消" },
        { "undo", " 取消" },
        { "redo", "重做" },
        { "repeat", "重复" },
        { "cantRepeat", "无法重做" },
        { "columnWidth",  "列宽" },        
        { "rowHeight", "行高" },
        { "standardWidth", "标准宽度" },
        { "autoFill", "自动填充" },
        { "show", "标记" },
        { "seriesFill", "连续数据" }, 
        { "autoSum", "自动小计" },
        {"replace", "替换" },
        { "find", "查找" },
        { "hideSubLevel", "隐藏明细数据" }
    };

}
