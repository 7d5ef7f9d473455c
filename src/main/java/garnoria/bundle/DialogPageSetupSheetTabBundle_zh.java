/*
 * Provides the Simplified Chinese texts for the page setup sheet tab; getBundle uses this class
 * for Chinese locales with no closer match, while zh_TW resolves to its own class first.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupSheetTabBundle_zh extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }

    /**
     * Every key and value must be non-null, because ListResourceBundle throws NullPointerException
     * on a null while building its table.
     */
    private Object[][] contents = {
        {"printAreaLabel","打印区域(A):"},
        {"printTitlesLabel", "打印标题"},
        {"rowToRepeatLabel","顶端标题行(R):"},
        {"columnsToRepeatLabel","顶端标题列(C):"},
        {"rowLabel", "逐行"},
        {"columnLabel","逐列"},
        {"printLabel","打印"},
        {"gridlinesCheckBox","网格线(G)"},
        {"blackAndWhiteCheckBox","单色打印(B)"},
        {"draftQualityCheckBox","草稿品质(Q)"},
        {"rowAndColumnCheckBox","行号列标(L)"},
        {"commentsLabel","批注(M):"},
        {"noComments","(无)"},
        {"sheetEnds","工作表末尾"},
        {"inPlace","如同工作表中的显示"},
        {"pageOrderLabel","打印顺序"},
        {"downThenOverRadioButton", "先列后行"},
        {"overThenDownRadioButton", "先行后列"},
        {"printBtn","打印..."},
        {"printPreviewBtn", "打印预览(W)"}
    };
}
