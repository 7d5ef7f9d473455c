/*
 * Simplified Chinese text for the source-data step, picked by ResourceBundle.getBundle for a zh
 * locale. It is also the parent that a zh_TW lookup falls back to for any key the zh_TW class
 * lacks.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSourceDataBundle_zh extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Unlike the ja, ko and zh_TW tables, add and remove carry no leading space here.
     * toCreateAChart starts with two line breaks rather than three.
     */
    private Object[][] contents = {
            { "title", "源资料" },
            { "processtitle", "源资料" },
            { "tabName1", "数据区域" },
            { "tabName2", "系列" },
            { "dataRange", "数据区域:" },
            { "seriesIn", "系列产生在:" },
            { "row", "行" },
            { "column", "列" },
            { "series", "系列:" },
            { "name", "名称:" },
            { "value", "值:" },
            { "categoryLabels", "分类(X)轴标志:" },
            { "ok", "确定" },
            { "cancel", "取消" },
            { "help", "帮助(H)" },
            { "back", "上一步" },
            { "next", "下一步" },
            { "finish", "完成" },
            { "add", "添加" },
            { "remove", "删除" },
            { "toCreateAChart", "\n\n如果建立图表，单击“数据”编辑框，然后在工作表上用鼠标拖拽选定作图所需的数据和标志区。" },
            { "cannotDisplay", "图表数据区域因太负责而无法显示。如果选择新的数据区域，则将替换所有的数据系列。" }
    };

}
