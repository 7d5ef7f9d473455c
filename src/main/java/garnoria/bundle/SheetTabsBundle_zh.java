/*
 * Simplified Chinese sheet-tab labels under the same eleven keys, served to ResourceBundle lookups
 * through getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * SheetTab简体字版。
 */
public class SheetTabsBundle_zh extends ListResourceBundle {
	
	/**
	 * Each row is a key then its label, and a duplicate key here would leave only the later row in
	 * the lookup map.
	 */
	private Object contents[][]={
		{"insert",        "插入(I)"},
		{"delete",        "删除(D)"},
		{"rename",        "重命名(R)"},
		{"moveOrCopy",    "移动或复制工作表(M)"},
		{"selectAll",     "选定全部工作表(S)"},
		{"tabColor",      "工作表标签颜色(T)"},
		{"noColor",       "无颜色"},
		{"hide",          "隐藏"},
		{"undoGroup",     "取消组合工作表"},
		{"insertSheet",   "插入工作表"},
		{"deleteSheet",   "删除工作表"}
	};
	
	protected Object[][] getContents(){
		return contents;
	}
}
