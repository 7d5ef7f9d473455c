/*
 * Supplies Korean text for the two-factor ANOVA without replication dialog and its output table,
 * using the same keys as the other variants. getBundle picks it for Korean locales through the _ko
 * suffix.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATwoFactorWithoutRepBundle_ko extends ListResourceBundle {

    public DialogDATwoFactorWithoutRepBundle_ko() {
    }
    protected Object[][] getContents()
    {
        return contents;
    }
    String title[]={"분산 분석: 반복 없는 이원 배치법"};
    String statLabels[]={"요약표","관측수","합","평균","분산"};
    String anovaLabels[]={"변동의 원인","제곱합","자유도","제곱평균","F비","P-값","F 기각치"};
    /**
     * Five row labels aligned by position with the other languages: index 3 is a single space and
     * index 4 the total row.
     */
    String sourceLabels[]={"인자 A(행)","인자 B(열)","잔차"," ","계"};
    /**
     * The arrays must be declared above this table because fields initialize in order and a
     * forward reference does not compile.
     */
    private Object[][] contents = {
        { "Title", "분산 분석: 반복없는 이원배치법"},
        { "jPanel1", "입력"},
        { "inputRangeLabel", "입력 범위:"},
        { "nameCheckBox", "이름표"},
        { "intendLabel", "유의 수준:"},
        { "jPanel2", "출력 옵션"},
        { "jRadioButton1", "출력 범위:"},
        { "jRadioButton2", "새로운 워크시트:"},
        { "okBtn1", "확인"},
        { "cancelBtn1", "취소"},
        { "help", "도움말(H)"},
        { "title1", title},
        { "str", statLabels},
        { "str1", anovaLabels},
        { "str2", sourceLabels},
    };
}
