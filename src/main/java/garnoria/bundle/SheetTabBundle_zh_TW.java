/*
 * Traditional Chinese sheet-tab resources, for which getBundle makes SheetTabBundle_zh the parent,
 * so a key missing here would be looked up there next.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class SheetTabBundle_zh_TW extends ListResourceBundle {
    //按鈕與鍵盤用的字串與加速器和活動事件(Action Event)鍵字
    String[][] menuString={
    	{"取消工作群組設定", "null", "U"},
    	{"插入...", "null", "I"},
    	{"刪除", "null", "D"},
    	{"重新命名", "null", "R"},
    	{"移動或複製...", "null", "M"},
        {"選取所有工作表...", "null", "S"},
        {"檢視程式碼", "viewcode", "V"}
    };
    
    /**
     * Holds the same two keys as the zh bundle, so neither falls through to it.
     */
    private Object contents[][]={
    	{"menu", menuString},
        {"deleteConfirm", "您所選定的工作表將被永久刪除.\n\n‣ 工作表內有資料存在, 要永久刪除資料請按[確定].\n‣ 若要取消刪除,請按[取消]"}
    };
    
      protected Object[][] getContents(){
      	return contents;
      }
}
