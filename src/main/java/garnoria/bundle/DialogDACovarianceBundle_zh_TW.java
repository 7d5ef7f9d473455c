/*
 * Supplies the Traditional Chinese labels for a covariance dialog, which getBundle selects for the
 * zh_TW locale ahead of the plain zh table.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDACovarianceBundle_zh_TW extends ListResourceBundle {
	protected Object[][] getContents() {
        return contents;
    }
    
    /**
     * A null key or value in any row makes the bundle throw NullPointerException when its lookup
     * map is first built.
     */
    private Object[][] contents={
            {"Title", "共變數"},
            {"jPanel1", "輸入"},
            {"inputRangeLabel", "輸入範圍:"},
            {"dataLabel", "分組方式:"},
            {"colBtn", "逐欄"},
            {"rowBtn", "逐列"},
            {"nameCheckBox", "類別軸標記是在第一列上"},
            {"nameCheckBox2", "類別軸標記是在第一欄上"},
            
            {"jPanel2", "輸出選項"},
            {"outputRangeLabel", "輸出範圍:"},
            {"jRadioButton4", "新工作表:"},
            
            {"okBtn", "確定"},
            {"cancelBtn", "取消"},
            {"help", "說明(H)"}
    	};
}
