/*
 * Supplies the Simplified Chinese labels for a covariance dialog. ResourceBundle.getBundle picks
 * this class for a zh locale with no more specific match, and makes it the parent of the zh_TW
 * table when that locale is requested.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDACovarianceBundle_zh extends ListResourceBundle {
	protected Object[][] getContents() {
        return contents;
    }
    
    /**
     * All fourteen keys match the zh_TW table, so that child bundle answers every key itself and
     * never falls back to these values.
     */
    private Object[][] contents={
            {"Title", "协方差"},
            {"jPanel1", "输入"},
            {"inputRangeLabel", "输入区域:"},
            {"dataLabel", "分组方式:"},
            {"colBtn", "逐列"},
            {"rowBtn", "逐行"},
            {"nameCheckBox", "标志位于第一行"},
            {"nameCheckBox2", "标志位于第一列"},
            
            {"jPanel2", "输出选项"},
            {"outputRangeLabel", "输出区域:"},
            {"jRadioButton4", "新工作表组:"},
            
            {"okBtn", "确定"},
            {"cancelBtn", "取消"},
            {"help", "帮助(H)"}
    	};
}
