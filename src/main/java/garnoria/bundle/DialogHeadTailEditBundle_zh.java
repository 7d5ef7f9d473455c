/*
 * Simplified Chinese strings for the header and footer editor, keyed like the other locale tables,
 * including a help text split over three array elements.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogHeadTailEditBundle_zh extends ListResourceBundle{
    /**
     * Initialized before contents, which references it; this declaration order is what keeps the
     * "help" value non-null.
     */
    String[] help = {"指定文字格式请按字体键.",
                     "输入页码.日期.时间.文件名.sheet名",
                     "时请按该按钮"
    };
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        { "titleHead", "页眉" },
        { "titleTail", "页脚" },
        { "btnOK", "确认" },
        { "btnCancel", "取消" },
        { "page", "页码" },
        { "pages", "总页数" },
        { "date", "日期" },
        { "time", "时间" },
        { "path", "路径" },
        { "file", "文件名" },
        { "tab", "标签名" },
        { "leftSection", "左(L)" },
        { "centerSection", "中(C)" },
        { "rightSection", "右(R)" },
        { "helpBtn", "帮助(H)" },
        { "help", help },
        { "font", "字体" }
    };
}
