/*
 * Simplified Chinese texts for the four drag-related keys resize, move, changeValue and confirm,
 * found through the _zh suffix.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class SelectedRangeManagerBundle_zh extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    private Object[][] contents =
    {
		{"resize", "要填充单元格就拖到选择领域的外面，若要删除的话则拖到选择领域的里面."},
		{"move", "拖拽要移动的单元格使用<Alt>键转换工作表."},
		{"changeValue", "您要变更单元格的内容吗?"},
        {"confirm", "确定"}
    };
}
