/*
 * Provides the Traditional Chinese texts for the page setup sheet tab under the same twenty keys
 * as the other languages; for a zh_TW locale getBundle loads this class and chains the _zh class
 * behind it as parent.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupSheetTabBundle_zh_TW extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }

    /**
     * A repeated key would replace the earlier row's text in the lookup table, since later rows
     * overwrite earlier ones.
     */
    private Object[][] contents = {
        {"printAreaLabel","列印範圍(A):"},
        {"printTitlesLabel", "列印標題"},
        {"rowToRepeatLabel","標題列(R):"},
        {"columnsToRepeatLabel","標題欄(C):"},
        {"rowLabel", "逐列"},
        {"columnLabel","逐欄"},
        {"printLabel","列印"},
        {"gridlinesCheckBox","列印格線(G)"},
        {"blackAndWhiteCheckBox","儲存格單色列印(B)"},
        {"draftQualityCheckBox","草稿品質(Q)"},
        {"rowAndColumnCheckBox","欄名列號(L)"},
        {"commentsLabel","注解(M):"},
        {"noComments","(無)"},
        {"sheetEnds","顯示在工作表底端"},
        {"inPlace","和工作表上的顯示狀態相同"},
        {"pageOrderLabel","列印方式"},
        {"downThenOverRadioButton", "循列列印"},
        {"overThenDownRadioButton", "循欄列印"},
        {"printBtn","列印(P)..."},
        {"printPreviewBtn", "預覽列印(W)"}
    };
}
