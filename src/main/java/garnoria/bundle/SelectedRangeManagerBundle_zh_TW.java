/*
 * Traditional Chinese texts for resize, move, changeValue and confirm; for zh_TW, getBundle tries
 * this class before _zh.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class SelectedRangeManagerBundle_zh_TW extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    private Object[][] contents =
    {
		{"resize", "要填滿儲存格就拖到選擇區域外面，若要刪除則拖到選擇區域裏面"},
		{"move", "拖拽要移動的儲存格使用<Alt>鍵轉換工作表"},
		{"changeValue", "您要變更儲存格的內容嗎?"},
        {"confirm", "確定"}
    };
}
