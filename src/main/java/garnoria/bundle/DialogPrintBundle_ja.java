/*
 * Japanese texts for the print dialog under the same nineteen keys as the English bundle, chosen
 * by getBundle for Japanese locales.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPrintBundle_ja extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }

    /**
     * Rows are read once into the lookup table, so a change to this array after the first lookup
     * is not seen.
     */
    private Object[][] contents = {
        {"Title","印刷"},
        {"allRadioButton", "すべて"},
        {"pageRadioButton", "印刷指定(G)"},
        {"fromLabel", "ページから(F)"},
        {"toLabel", "ページまで(T)"},
        {"activeSheetRadioButton", "選択したシート(V)"},
        {"selectionRadioButton", "選択した部分(N)"},
        {"printWhatPanel", "印刷対象"},
        {"entireWorkbookRadioButton", "ブック全体(E)"},
        {"numberOfCopiesLabel", "印刷部数:"},
        {"copiesPanel", "部数(C)"},
        {"collateCheckBox", "部単位で印刷(O)"},
        {"cancelBtn", "キャンセル"},
        {"okBtn", "OK"},
        {"helpBtn", "ヘルプ(H)"},
        {"previewBtn", "印刷プレビュー(W)"},
        {"printRangePanel", "Printer range"},
        {"printing", "印刷中..."},
        {"nowPrinting", " ページを印刷しています."}
    };
}
