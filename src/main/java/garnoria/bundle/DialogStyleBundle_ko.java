package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Korean strings for the style dialog, looked up by key. Keys must stay spelled as in the other
 * DialogStyleBundle files, including "indentatin".
 */
public class DialogStyleBundle_ko extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Five style names. The index comments line them up with the five format strings below.
     */
    String [] name = {
    /*0*/    "백분율",
    /*1*/    "쉼표",
    /*2*/    "쉼표[0]",
    /*3*/    "통화",
    /*4*/    "통화[0]"
    };
        // # : 숫자일 경우 표시 ,  0: 숫자나 0일 경우 표시 , @ 텍스트 형식의 위치
        // ; 기준으로 양수;음수;0;text;"
    String [] format = {
/*normal 0*/     "#%;-#%;0%;@", 
/*normal 1*/     "#,##0.00;(#,##0.00);0.00;@", 
/*normal 2*/     "#,###;(#,###);0;@",
/*normal 3*/     "\"\u20A9\"#,##0.00;(\"\u20A9\"#,##0.00);\"\u20A9\"0.00;@",
/*normal 4*/     "\"\u20A9\"#,##0;(\"\u20A9\"#,##0);\"\u20A9\"0;@"
    };

    private Object [][] contents = {
        {"name", name},
        {"format", format},
        {"normal", /*"표준"*/"\ud45c\uc900"},
        {"Title", /*"스타일"*/"\uC2A4\uD0C0\uC77C"},
        {"labelStyleName", /*"스타일 이름:"*/"\uC2A4\uD0C0\uC77C \uC774\uB984:"},
        {"checkBoxNumber", /*"표시 형식"*/"\uD45C\uC2DC \uD615\uC2DD"},
        {"checkBoxAlignment", /*"맞춤"*/"\uB9DE\uCDA4"},
        {"checkBoxFont", /*"글꼴"*/"\uAE00\uAF34"},
        {"checkBoxBorder", /*"테두리"*/"\uD14C\uB450\uB9AC"},
        {"checkBoxPatterns", /*"무늬" */"\uBB34\uB2AC"},
        {"checkBoxProtection", /*"보호"*/"\uBCF4\uD638"},
        {"buttonOk", /*"확인"*/"\uD655\uC778"},
        {"buttonCancel", /*"취소"*/"\uCDE8\uC18C"},
        {"buttonHelp", /*"도움말(H)"*/"\uB3C4\uC6C0\uB9D0(H)"},
        {"buttonModify", /*"수정"*/"\uC218\uC815"},
        {"buttonAdd", /*"추가"*/"\uCD94\uAC00"},
        {"buttonDelete", /*"삭제"*/"\uC0AD\uC81C"},
        {"buttonMerge", /*"병합"*/"\uBCD1\uD569"},
        {"labelStyleIncludes", /*"스타일에 포함할 항목"*/"\uC2A4\uD0C0\uC77C\uC5D0 \uD3EC\uD568\uD560 \uD56D\uBAA9"},
        {"center", /*"가운데"*/"\uAC00\uC6B4\uB370"},
        {"fill", /*"채우기"*/"\uCC44\uC6B0\uAE30"},
        {"general", /*"일반"*/"\uC77C\uBC18"},
        {"justify", /*"양쪽 맞춤"*/"\uC591\uCABD \uB9DE\uCDA4"},
        {"left", /*"왼쪽"*/"\uC67C\uCABD"},
        {"right", /*"오른쪽"*/"\uC624\uB978\uCABD"},
        {"selection", /*"선택 영역의 가운데로"*/"\uC120\uD0DD \uC601\uC5ED\uC758 \uAC00\uC6B4\uB370\uB85C"},
        {"bottom", /*"아래쪽"*/"\uC544\uB798\uCABD"},
        {"top", /*"위쪽"*/"\uC704\uCABD"},
        {"indentatin", /*"들여쓰기"*/"\uB4E4\uC5EC\uC4F0\uAE30"},
        {"wraptext", /*"텍스트 줄 바꿈"*/"\uD14D\uC2A4\uD2B8 \uC904 \uBC14\uAFC8"},
        {"boldItalic", /*"굵게 기울임"*/"\uAD75\uAC8C \uAE30\uC6B8\uC784"},
        {"bold", /*"굵게"*/"\uAD75\uAC8C"},
        {"italic",/*"기울임꼴"*/"\uAE30\uC6B8\uC784\uAF34"},
        {"subscript", /*"아래 첨자"*/"\uC544\uB798 \uCCA8\uC790"},
        {"superscript", /*"위 첨자"*/"\uC704 \uCCA8\uC790"},
        {"doubleaccounting",  /*"이중 실선 (회계용)"*/ "이중 실선 (회계용)Double Accounting"},
        {"singleaccounting", /*"실선 (회계용)"*/"실선 (회계용)"},
        {"double", /*"이중 실선"*/"이중 실선"},
        {"single", /*"실선"*/"실선"},
        {"strikethrough", /*"취소선"*/"취소선"},
        {"slash", /*"대각선 "*/"대각선 "},
        {"reverse", /*"오른쪽 대각선 "*/"오른쪽 대각선 "},
        {"noneborder", /*"테두리 없음"*/"테두리 없음"},
        {"nonepattern", /*"음영 없음"*/"음영 없음"},
        {"pattern", /*"음영"*/"음영"},
        {"lockedhidden", /*"Locked, Hidden"*/ "Locked, Hidden"},
        {"locked", /*"잠금"*/"잠금"},
        {"hidden", /*"숨김"*/"숨김"},
        {"normal", /*"표준"*/ "표준"},
        {"general2", /*"G/표준"*/"G/표준"}
    };



    
}
