/*
 * Supplies simplified-Chinese histogram dialog labels as a ListResourceBundle table whose str to
 * str3 entries hold String arrays, so they are read with getStringArray rather than getString.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAHistogramBundle_zh extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    
    /**
     * These arrays are declared above contents because fields initialize in textual order; if
     * declared below, the table would hold nulls and building the bundle's lookup would throw.
     */
    String[] labelPair ={"接收","频率"};
    String[] labelQuad ={"接收","频率","接收","频率"};
    String[] labelTriple = {"接收","频率","累积%"};
    String[] labelSix ={"接收","频率","累积%","接收","频率","累积%"};
    private Object[][] contents = {
        { "Title","直方图" },
        { "panelInput", "输入" },
        { "labelInputRange","输入区域:"},
        { "labelRankSection","接收区域:"},
        { "chkBoxName","标志" },
        { "jPanel1","输出选项" },
        { "radioOutputRange","输出区域:" },
        { "radioNewWorkSheet","新工作表组:" },
        { "chkBoxOrderHistogram","柏拉图"},
        { "chkBoxAccumulatePersentage","累积百分率"},
        { "chkBoxChart","图表输出" },
        { "okBtn1","确定" },
        { "cancelBtn1","取消" },
        { "help","帮助(H)" },
        {"more"," "},
        {"str",labelPair},
        {"str1",labelQuad},
        {"str2",labelTriple},
        {"str3",labelSix}
    };
}
