/*
 * Korean table dialog labels; every value is a String, so each key, such as "okBtn", can be read
 * with getString.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogTableBundle_ko extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    private Object [][] contents = {
        {"Title", "표"},
        {"rowLabel", "행 입력 셀:"},
        {"columnLabel", "열 입력 셀:"},
        {"okBtn", "확인"},
        {"cancelBtn", "취소"},
        {"helpBtn", "도움말(H)"}  
    };


    
}
