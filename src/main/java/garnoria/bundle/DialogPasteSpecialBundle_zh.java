/*
 * Simplified Chinese texts for the paste special dialog, used by getBundle for Chinese locales
 * that have no more specific class.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPasteSpecialBundle_zh extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }

    /**
     * A missing key here falls through to the parent bundle before getString fails.
     */
    private Object[][] contents = {
        {"Title","选择性粘贴"},
        {"pasteLabel","粘贴"},
        {"allRadioBtn","全部(A)"},
        {"commentsRadioBtn","批注(C)"},
        {"formulasRadioBtn","公式(F)"},
        {"validationRadioBtn","有效性(N)"},
        {"valuesRadioBtn","数值(V)"},
        {"allExceptRadioBtn","边框除外(X)"},
        {"columnWidthsRadioBtn","列宽度(W)"},
        {"formatsRadioBtn","格式(T)"},
        {"operationLabel", "运算"},
        {"noneRadioBtn","无(N)"},
        {"multiplyRadioBtn","乘(M)"},
        {"addRadioBtn","加(A)"},
        {"divideRadioBtn","除(D)"},
        {"subtractRadioBtn","减(S)"},
        {"skipBlanksCheckBox","跳过空单元(B)"},
        {"transposeCheckBox","转置(E)"},
        {"pasteLinksBtn","粘贴链接(L)"},
        {"okBtn","确定"},
        {"cancelBtn","取消"},
        {"helpBtn","帮助(H)"}
    };
}
