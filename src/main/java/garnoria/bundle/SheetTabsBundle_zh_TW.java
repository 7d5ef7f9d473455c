/*
 * Traditional Chinese sheet-tab labels, with SheetTabsBundle_zh linked by getBundle as the parent
 * for any key not found here.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * SheetTab繁體字版。
 */
public class SheetTabsBundle_zh_TW extends ListResourceBundle {
	
	/**
	 * The trailing comma after the last row is legal in a Java array initializer and adds no empty
	 * row, so there are still eleven.
	 */
	private Object contents[][]={
		{"insert",        "插入(I)"},
		{"delete",        "刪除(D)"},
		{"rename",        "重新命名(R)"},
		{"moveOrCopy",    "移動或複製(M)"},
		{"selectAll",     "選定所有工作表(S)"},
		{"tabColor",      "索引標籤色彩(T)"},
		{"noColor",       "無色彩"},
		{"hide",          "隱藏"},
		{"undoGroup",     "取消工作群組設定"},
		{"insertSheet",   "插入工作表"},
		{"deleteSheet",   "刪除工作表"},
	};
	
	protected Object[][] getContents(){
		return contents;
	}
}
