/*
 * Simplified Chinese sheet-tab resources: "menu" rows of label, action string and key letter, plus
 * the "deleteConfirm" text.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class SheetTabBundle_zh extends ListResourceBundle {
    //按扭及锐键用字符串与加速器和工作表达件键文字
    String[][] menuString={
    	{"取消组合工作表", "null", "U"},
    	{"插入...", "null", "I"},
    	{"删除", "null", "D"},
    	{"重命名", "null", "R"},
    	{"移动或复制工作表...", "null", "M"},
        {"选定全部工作表", "null", "S"},
        {"查看代码", "viewcode", "V"}
    };
    
    /**
     * The "\n\n" in deleteConfirm separates the warning from the two bullet lines with an empty
     * line.
     */
    private Object contents[][]={
    	{"menu", menuString},
        {"deleteConfirm", "您所选定的工作表将被永久删除.\n\n• 若您确定要删除,请按[确定].\n• 若要取消删除,请按[取消]."}
    };
    
      protected Object[][] getContents(){
      	return contents;
      }
}
