/*
 * Traditional Chinese texts for the paste special dialog; for zh_TW getBundle loads this class
 * first and keeps the _zh bundle as its parent.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPasteSpecialBundle_zh_TW extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }

    /**
     * The twenty-two keys match the other languages one for one.
     */
    private Object[][] contents = {
        {"Title","選擇性貼上"},
        {"pasteLabel","貼上"},
        {"allRadioBtn","全部(A)"},
        {"commentsRadioBtn","注解(C)"},
        {"formulasRadioBtn","公式(F)"},
        {"validationRadioBtn","驗證(N)"},
        {"valuesRadioBtn","值(V)"},
        {"allExceptRadioBtn","框線以外的全部專案(X)"},
        {"columnWidthsRadioBtn","欄寬度(W)"},
        {"formatsRadioBtn","格式(T)"},
        {"operationLabel", "運算"},
        {"noneRadioBtn","無(N)"},
        {"multiplyRadioBtn","乘(M)"},
        {"addRadioBtn","加(A)"},
        {"divideRadioBtn","除(D)"},
        {"subtractRadioBtn","減(S)"},
        {"skipBlanksCheckBox","略過空值(B)"},
        {"transposeCheckBox","轉置(E)"},
        {"pasteLinksBtn","貼上連接(L)"},
        {"okBtn","確定"},
        {"cancelBtn","取消"},
        {"helpBtn","說明(H)"}
    };
}
