/*
 * Provides Korean labels and a sample table for the auto-format dialog. The table travels under
 * the "data" key as a Value array, not a string.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

import garnoria.JNumber;
import garnoria.JString;
import garnoria.Value;

public class DialogAutoCellFormatBundle_ko extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Header row, then four regions, then totals, each row five cells wide. West's total of 7 is
     * 2+3+2, and the Feb column total of 11 is 2+3+4+2.
     */
    Value[][] data = {
        { new JString(""), new JString("1월"), new JString("2월"), new JString("3월"), new JString("합계")},
        { new JString("동부"),new JNumber(1),new JNumber(2),new JNumber(3),new JNumber(6)},
        { new JString("서부"),new JNumber(2),new JNumber(3),new JNumber(2),new JNumber(7)},
        { new JString("남부"),new JNumber(2),new JNumber(4),new JNumber(2),new JNumber(8)},
        { new JString("북부"),new JNumber(3),new JNumber(2),new JNumber(1),new JNumber(6)},
        { new JString("합계"),new JNumber(8),new JNumber(11),new JNumber(8),new JNumber(27)},
    };
    /**
     * Initialised after data because field initializers run top to bottom; reordering them would
     * store a null value, and ListResourceBundle throws on that.
     */
    private Object[][] contents = {
    {"data", data},
    {"title", "자동 서식"},
    {"titledBorder1", "적용할 서식"},
    {"buttonOption", "옵션"},
    {"buttonOK", "확인"},
    {"buttonCancel", "취소"},
    {"checkBoxBorder", "테두리(B)"},
    {"checkBoxWidth", "너비/높이(W)"},
    {"checkBoxNumber", "표시형식(N)"},
    {"checkBoxPattern", "무늬(P)"},
    {"checkBoxFont", "글꼴(F)"},
    {"checkBoxAlign", "맞춤(A)"},
    {"help", "도움말(H)"},

    };
}
