package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese strings for the style dialog. When this is loaded through
 * ResourceBundle.getBundle, a key missing here falls back to DialogStyleBundle_zh.
 */
public class DialogStyleBundle_zh_TW extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    String [] name = {
        "百分比",
        "逗號", "逗號[1]", "貨幣", "貨幣[1]"
    }; 
        // # : 숫자일 경우 표시 ,  0: 숫자나 0일 경우 표시 , @ 텍스트 형식의 위치
        // ; 기준으로 양수;음수;0;text;"
    String [] format = {
/*normal 0*/     "#%;-#%;0%;@", 
/*normal 1*/     "#,##0.00;(#,##0.00);0.00;@", 
/*normal 2*/     "#,###;(#,###);0;@",
/*normal 3*/     "\"$\"#,##0.00;(\"$\"#,##0.00);\"$\"0.00;@",
/*normal 4*/     "\"$\"#,##0;(\"$\"#,##0);\"$\"0;@"
    };

    /**
     * name and format must stay above this array, since fields initialize in source order and a
     * null value fails the first lookup. "normal" is listed twice with different text.
     * ListResourceBundle keeps the later pair, so lookups return 通用格式. Values are raw characters,
     * so javac must read this file in its real encoding.
     */
    private Object [][] contents = {
        {"name", name},        
        {"format", format},        
        {"normal", /*"標準"*/ "標準"},
        {"Title", /*"樣式"*/"樣式"},
        {"labelStyleName", /*"樣式名稱:"*/"樣式名稱:"},
        {"checkBoxNumber", /*"數值"*/"數值"},
        {"checkBoxAlignment", /*"對齊方式"*/"對齊方式"},
        {"checkBoxFont", /*"字型"*/"字型"},
        {"checkBoxBorder", /*"外框"*/"外框"},
        {"checkBoxPatterns", /*"圖樣"*/"圖樣"},
        {"checkBoxProtection", /*"保護"*/"保護"},
        {"buttonOk", /*"確定"*/"確定"},
        {"buttonCancel", /*"取消"*/"取消"},
        {"buttonHelp", /*"說明(H)"*/"說明(H)"},
        {"buttonModify", /*"修改"*/"修改"},
        {"buttonAdd", /*"新增"*/"新增"},
        {"buttonDelete", /*"刪除"*/"刪除"},
        {"buttonMerge", /*"合併"*/"合併"},
        {"labelStyleIncludes", /*"格式中的項目"*/"格式中的項目"},
        {"center", /*"置中對齊"*/"置中對齊"},
        {"fill", /*"填滿"*/"填滿"},
        {"general", /*"通用格式"*/"通用格式"},
        {"justify", /*"跨欄置中"*/"跨欄置中"},
        {"left", /*"向左(縮排)"*/"向左(縮排)"},
        {"right", /*"向右(縮排)"*/"向右(縮排)"},
        {"selection", /*"置中對齊"*/"置中對齊"},
        {"bottom", /*"靠下"*/"靠下"},
        {"top", /*"靠上"*/"靠上"},
        {"indentatin", /*"縮排"*/"縮排"},
        {"wraptext", /*" 換列"*/" 換列"},
        {"boldItalic", /*"粗斜體"*/"粗斜體"},
        {"bold", /*"粗體"*/"粗體"},
        {"italic",/*"斜體"*/"斜體"},
        {"subscript", /*"下標"*/"下標"},
        {"superscript", /*"上標"*/"上標"},
        {"doubleaccounting", /*"會計用雙線"*/"會計用雙線"},
        {"singleaccounting", /*"會計用單線"*/"會計用單線"},
        {"double", /*"雙線"*/"雙線"},        
        {"single", /*"單線"*/"單線"},
        {"strikethrough", /*"刪除線"*/"刪除線"},
        {"slash", /*"對角線 "*/"對角線 "},
        {"reverse", /*"右對角線 "*/"右對角線 "},
        {"noneborder", /*"無外框"*/"無外框"},
        {"nonepattern", /*"無陰影"*/"無陰影"},
        {"pattern", /*"陰影"*/"陰影"},
        {"lockedhidden", /*"Locked, Hidden"*/ "Locked, Hidden"},
        {"locked", /*"鎖定"*/"鎖定"},
        {"hidden", /*"隱藏"*/"隱藏"},
        {"normal", /*"通用格式" */"通用格式"},
        {"general2", /*"G/通用格式"*/"G/通用格式"}
    };


    
}
