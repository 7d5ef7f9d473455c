/*
 * Provides Chinese strings for the correlation dialog. It also acts as the zh parent that
 * ResourceBundle consults for Chinese locales without their own bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDACorrelationBundle_zh extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    private Object[][] contents = {
      {"Title", "相关系数"},
      {"jPanel1", "输入"},
      {"inputRangeLabel", "输入区域:"},
      {"dataLabel", "分组方式:"},
      {"colBtn", "逐列"},
      {"rowBtn", "逐行"},
      {"nameCheckBox1", "标志位于第一行"},
      {"nameCheckBox2", "标志位于第一列"},
      {"jPanel2", "输出选项"},
      {"outputRangeLabel", "输出区域:"},
      {"jRadioButton4", "新工作表组:"},
      {"okBtn", "确定"},
      {"cancelBtn", "取消" },
      {"help", "帮助(H)" }
    };
}
