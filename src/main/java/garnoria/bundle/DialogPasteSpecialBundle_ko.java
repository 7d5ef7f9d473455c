/*
 * Korean texts for the paste special dialog, keyed exactly as the other paste special bundles so
 * that the dialog's lookups resolve in any supported language.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPasteSpecialBundle_ko extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }

    /**
     * Only String values appear, so getString returns each without a ClassCastException.
     */
    private Object[][] contents = {
        {"Title","선택하여 붙여넣기"},
        {"pasteLabel","붙여넣기"},
        {"allRadioBtn","모두(A)"},
        {"commentsRadioBtn","메모(C)"},
        {"formulasRadioBtn","수식(F)"},
        {"validationRadioBtn","유효성 검사(N)"},
        {"valuesRadioBtn","값(V)"},
        {"allExceptRadioBtn","테두리만 제외(X)"},
        {"columnWidthsRadioBtn","열 너비(W)"},
        {"formatsRadioBtn","서식(T)"},
        {"operationLabel", "연산"},
        {"noneRadioBtn","없음(N)"},
        {"multiplyRadioBtn","곱하기(M)"},
        {"addRadioBtn","더하기(A)"},
        {"divideRadioBtn","나누기(D)"},
        {"subtractRadioBtn","빼기(S)"},
        {"skipBlanksCheckBox","공백 건너뛰기(B)"},
        {"transposeCheckBox","행/열 바꿈(E)"},
        {"pasteLinksBtn","연결하여 붙여넣기(L)"},
        {"okBtn","확인"},
        {"cancelBtn","취소"},
        {"helpBtn","도움말(H)"}
    };
}
