/*
 * Repeats the zh_TW moving-average labels under a zn_TW suffix but with only thirteen keys,
 * lacking help; the trailing comma after the last row is legal Java and adds no row.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAMovingAverageBundle_zn_TW  extends ListResourceBundle {
    protected Object[][] getContents(){
        return contents;
    }
    private Object[][] contents =  {
        {"Title","移動平均法"},
        {"panelInput","輸入"},
        {"lebelInputRange","輸入範圍:"},
        {"chkUseFirstRow","類別軸標記是在第一列上"},
        {"chkUseFirstCol","類別軸標記是在第一欄上"},
        {"labelSection","間隔"},
        {"panelOutputOption","輸出選項"},
        {"labelOutputRange","輸出範圍:"},
        {"lebelNewWorkSheet","新工作表:"},
        {"chkBoxChart","圖表輸出"},
        {"chkBoxError","標準誤差"},
        {"okBtn1","確定"},
        {"cancelBtn1","取消"},
    };
}
