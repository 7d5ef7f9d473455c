/*
 * Supplies the Japanese texts for the page setup sheet tab as key/value rows that
 * ResourceBundle.getBundle loads for Japanese locales. ListResourceBundle calls getContents once,
 * builds its lookup table from the rows, and then answers getString by key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupSheetTabBundle_ja extends ListResourceBundle{
    /**
     * Returns the field array itself, with no copy; each row is a key followed by its display
     * text.
     */
    protected Object[][] getContents(){
        return contents;
    }

    private Object[][] contents = {
        {"printAreaLabel","印刷範囲:"},
        {"printTitlesLabel", "印刷タイトル"},
        {"rowToRepeatLabel","行のタイトル:"},
        {"columnsToRepeatLabel","列のタイトル:"},
        {"rowLabel", "行"},
        {"columnLabel","列"},
        {"printLabel","印刷"},
        {"gridlinesCheckBox","粋線"},
        {"blackAndWhiteCheckBox","白黒印刷"},
        {"draftQualityCheckBox","簡易印刷"},
        {"rowAndColumnCheckBox","行列番号(L)"},
        {"commentsLabel","コメント:"},
        {"noComments","(なし)"},
        {"sheetEnds","シートの末尾"},
        {"inPlace","画面表示イメージ"},
        {"pageOrderLabel","ページの方向"},
        {"downThenOverRadioButton", "左から右"},
        {"overThenDownRadioButton", "上から下"},
        {"printBtn","印刷..."},
        {"printPreviewBtn", "印刷プレビュー"}
    };
}
