/*
 * Supplies Korean text for the two-factor ANOVA with replication dialog and its output table,
 * using the same keys as the other language variants. getBundle chooses this class for Korean
 * locales through the _ko suffix.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATwoFactorWithRepBundle_ko extends ListResourceBundle {

    public DialogDATwoFactorWithRepBundle_ko() {
    }
    protected Object[][] getContents()
    {
        return contents;
    }
    String title[]={"분산 분석: 반복있는 이원 배치법"};
    String statLabels[]={"관측수","합","평균","분산"};
    String anovaLabels[]={"변동의 원인","제곱합","자유도","제곱평균","F비","P-값","F 기각치"};
    /**
     * Six row labels, where index 4 is a single space and index 5 is the total row, so the entries
     * line up with the other variants position by position.
     */
    String sourceLabels[]={"인자 A(행)","인자 B(열)","교호작용","잔차"," ","계"};
    String summary[] ={"요약표"};
    String total[] = {"계"};
    /**
     * The arrays sit in the table by reference, so title, statLabels and the others must be
     * declared earlier, or this initializer fails to compile.
     */
    private Object[][] contents = {
        { "Title", "분산 분석: 반복있는 이원 배치법"},
        { "jPanel1", "입력"},
        { "inputRangeLabel", "입력 범위:"},
        { "samplingRowLabel", "표본당 행수:"},
        { "intendLabel", "유의 수준:"},
        { "jPanel2", "출력 옵션"},
        { "jRadioButton1", "출력 범위:"},
        { "jRadioButton2", "새로운 워크시트:"},
        { "okBtn1", "확인"},
        { "cancelBtn1", "취소"},
        { "help", "도움말(H)"},
        { "str", statLabels},
        { "str1", anovaLabels},
        { "str2", sourceLabels},
        { "title1", title},
        { "total", total},
        { "summery", summary},    
    };
}
