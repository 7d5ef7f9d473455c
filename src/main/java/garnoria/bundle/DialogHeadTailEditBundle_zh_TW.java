/*
 * Traditional Chinese strings for the header and footer editor, chosen ahead of the zh table for a
 * zh_TW locale, with the help text kept as a String array.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogHeadTailEditBundle_zh_TW extends ListResourceBundle{
    String[] help = {
        "若要設定文字格式，請先選定文字，再按字型按鈕。",
        "若要加入頁碼、、日期、時間、檔名或索引標籤名稱，請將游標移至編輯方塊內，然後",
        "選擇適當的按鈕。"
    };
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The "help" value is the array declared above, not a copy, so both fields refer to one
     * object.
     */
    private Object[][] contents = {
        { "titleHead", "頁首" },
        { "titleTail", "頁尾" },
        { "btnOK", "確認" },
        { "btnCancel", "取消" },
        { "page", "頁碼" },
        { "pages", "全部頁碼" },
        { "date", "日期" },
        { "time", "時間" },
        { "path", "捷徑" },
        { "file", "文件" },
        { "tab", "定位點" },
        { "leftSection", "左側區域(L)" },
        { "centerSection", "中間區域(C)" },
        { "rightSection", "右側區域(R)" },
        { "helpBtn", "說明(H)" },
        { "help", help },
        { "font", "字體" }
    };
}
