/*
 * Japanese texts for the paste special dialog under the same twenty-two keys as the English
 * bundle; getBundle picks this class for Japanese locales.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPasteSpecialBundle_ja extends ListResourceBundle{
    /**
     * Protected, so callers reach these texts through getString or getObject rather than through
     * this array.
     */
    protected Object[][] getContents(){
        return contents;
    }

    private Object[][] contents = {
        {"Title","形式を選択して貼り付け"},
        {"pasteLabel","貼り付け"},
        {"allRadioBtn","すべて(A)"},
        {"commentsRadioBtn","コメント(C)"},
        {"formulasRadioBtn","数式(F)"},
        {"validationRadioBtn","入力規則(N)"},
        {"valuesRadioBtn","値(V)"},
        {"allExceptRadioBtn","罫線を除くすべて(X)"},
        {"columnWidthsRadioBtn","列幅(W)"},
        {"formatsRadioBtn","書式(T)"},
        {"operationLabel", "演算"},
        {"noneRadioBtn","しない(N)"},
        {"multiplyRadioBtn","乗算(M)"},
        {"addRadioBtn","加算(D)"},
        {"divideRadioBtn","除算(A)"},
        {"subtractRadioBtn","減算(S)"},
        {"skipBlanksCheckBox","空白セルを無視する(B)"},
        {"transposeCheckBox","行列を入れ替える(E)"},
        {"pasteLinksBtn","リンク貼り付け(L)"},
        {"okBtn","OK"},
        {"cancelBtn","キャンセル"},
        {"helpBtn","ヘルプ(H)"}
    };
}
