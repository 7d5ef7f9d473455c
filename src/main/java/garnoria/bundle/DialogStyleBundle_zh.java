package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese strings for the style dialog. Keys match the other DialogStyleBundle files,
 * including the spelling "indentatin".
 */
public class DialogStyleBundle_zh extends ListResourceBundle {

    /**
     * Each row is a {String key, value} pair, and neither part may be null.
     */
    protected Object[][] getContents() {
        return contents;
    }

    String [] name = {
    /*0*/    "百分比",
    /*1*/    "千位分隔",
    /*2*/    "千位分隔[0]",
    /*3*/    "货币",
    /*4*/    "货币[0]"
    };
        // # : 숫자일 경우 표시 ,  0: 숫자나 0일 경우 표시 , @ 텍스트 형식의 위치
        // ; 기준으로 양수;음수;0;text;"
    String [] format = {
/*normal 0*/     "#%;-#%;0%;@", 
/*normal 1*/     "#,##0.00;(#,##0.00);0.00;@", 
/*normal 2*/     "#,###;(#,###);0;@",
/*normal 3*/     "\"\\\"#,##0.00;(\"\\\"#,##0.00);\"\\\"0.00;@",
/*normal 4*/     "\"\\\"#,##0;(\"\\\"#,##0);\"\\\"0;@"
    };

    private Object [][] contents = {
        {"name", name},
        {"format", format},
        {"normal", /*"常规"*/"\u5E38\u89C4"},
        {"Title", /*"样式"*/"\u6837\u5F0F"},
        {"labelStyleName", /*"样式名:"*/"\u6837\u5F0F\u540D:"},
        {"checkBoxNumber", /*"数字"*/"\u6570\u5B57"},
        {"checkBoxAlignment", /*"对齐"*/"\u5BF9\u9F50"},
        {"checkBoxFont", /*"字体"*/"\u5B57\u4F53"},
        {"checkBoxBorder", /*"边框"*/"\u8FB9\u6846"},
        {"checkBoxPatterns", /*"图案" */"\u56FE\u6848"},
        {"checkBoxProtection", /*"保护"*/"\u4FDD\u62A4"},
        {"buttonOk", /*"确定"*/"\u786E\u5B9A"},
        {"buttonCancel", /*"取消"*/"\u53D6\u6D88"},
        {"buttonHelp", /*"帮助(H)"*/"\u5E2E\u52A9(H)"},
        {"help", /*"帮助(H)"*/"\u5E2E\u52A9(H)"},
        {"buttonModify", /*"更改"*/"\u66F4\u6539"},
        {"buttonAdd", /*"添加"*/"\u6DFB\u52A0"},
        {"buttonDelete", /*"删除"*/"\u5220\u9664"},
        {"buttonMerge", /*"合并"*/"\u5408\u5E76"},
        {"labelStyleIncludes", /*"样式包括"*/"\u6837\u5F0F\u5305\u62EC"},
        {"center", /*"居中"*/"\u5c45\u4E2D"},
        {"fill", /*"填充"*/"\u586B\u5145"},
        {"general", /*"常规"*/"\u5E38\u89C4"},
        {"justify", /*"两端对齐"*/"\u4E24\u7AEF\u5BF9\u9F50"},
        {"left", /*"靠左  (缩进)"*/"\u9760\u5DE6  (\u7F29\u8FDB)"},
        {"right", /*"靠右"*/"\u9760\u53F3"},
        {"selection", /*"居中"*/"\u5C45\u4E2D"},
        {"bottom", /*"靠下"*/"\u9760\u4E0B"},
        {"top", /*"靠上"*/"\u9760\u4E0A"},
        {"indentatin", /*"缩进"*/"\u7F29\u8FDB"},
        {"wraptext", /*"换行"*/"\u6362\u884C"},
        {"boldItalic", /*"加粗  倾斜"*/"\u52A0\u7C97  \u503E\u659C"},
        {"bold", /*"加粗"*/"\u52A0\u7C97"},
        {"italic",/*"倾斜"*/"\u503E\u659C"},
        {"subscript", /*"下标"*/"\u4E0B\u6807"},
        {"superscript", /*"上标"*/"\u4E0A\u6807"},
        {"doubleaccounting", /*"会计用双下划线"*/"\u4F1A\u8BA1\u7528\u53CC\u4E0B\u5212\u7EBF"},
        {"singleaccounting", /*"会计用单下划线"*/"\u4F1A\u8BA1\u7528\u5355\u4E0B\u5212\u7EBF"},
        {"double", /*"双下划线"*/"\u53cc\u4e0b\u5212\u7ebf"},      
        {"single", /*"单下划线"*/"\u5355\u4E0B\u5212\u7EBF"},
        {"strikethrough", /*"删除线"*/"\u5220\u9664\u7EBF"},
        {"slash", /*"斜下方  边框"*/"\u659c\u4E0B\u65B9  \u8FB9\u6846"},
        {"reverse", /*"斜上方  边框"*/"\u659C\u4E0A\u65B9  \u8FB9\u6846"},
        {"noneborder", /*"无边框"*/"\u65E0\u8FB9\u6846"},
        {"nonepattern", /*"无底纹"*/"\u65E0\u5E95\u7EB9"},
        {"pattern", /*"底纹"*/"\u5E95\u7EB9"},
        {"lockedhidden", /*"锁定，隐藏"*/ "\u9501\u5b9a\uff0c\u9690\u85cf"},
        {"locked", /*"锁定"*/"\u9501\u5B9A"},
        {"hidden", /*"隐藏"*/"\u9690\u85CF"},
        {"normal", /*"常规" */"\u5E38\u89C4"},
        {"general2", /*"G/通用格式"*/"G/\u901a\u7528\u683c\u5F0F"}
    };



    
}
