/*
 * Supplies simplified-Chinese moving-average dialog labels under the fourteen shared keys;
 * getBundle also makes it the parent of the zh_TW bundle, though that bundle overrides every key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAMovingAverageBundle_zh  extends ListResourceBundle {
    protected Object[][] getContents(){
        return contents;
    }
    private Object[][] contents =  {
        {"Title","移动平均"},
        {"panelInput","输入"},
        {"lebelInputRange","输入区域:"},
        {"chkUseFirstRow","标志位于第一行"},
        {"chkUseFirstCol","标志位于第一列"},
        {"labelSection","间隔"},
        {"panelOutputOption","输出选项"},
        {"labelOutputRange","输出区域:"},
        {"lebelNewWorkSheet","新工作表组:"},
        {"chkBoxChart","图表输出"},
        {"chkBoxError","标准误差"},
        {"okBtn1","确定"},
        {"cancelBtn1","取消"},
        {"help","帮助(H)"}
    };
}
