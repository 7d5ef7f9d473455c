/*
 * Supplies the Traditional Chinese labels for a descriptive statistics dialog. getBundle selects
 * it for the zh_TW locale, and it keeps the same keys and array layout as the other language
 * tables.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDADescStatisticsBundle_zh_TW extends ListResourceBundle {
	protected Object[][] getContents() {
        return contents;
    }
	
	/**
	 * Holds thirteen names in the English order, declared before contents so the reference to them
	 * below compiles.
	 */
	String [] statisticNames ={"平均數","標準誤差","中間值","眾數","標準差","變異數","峰度","偏態","範圍","最小值","最大值","總和", "個數"};
	/**
	 * Holds a single-element array, so getStringArray on str1 returns length one and the label
	 * text sits at index 0.
	 */
	String [] largestLabel ={"第 K 個最大值(1)"};
	String [] smallestLabel ={"第 K 個最小值(1)"};
	String [] confidenceLabel ={"信賴度(95.0%)"};
    
    /**
     * Every key the English table defines appears here too, so a zh_TW lookup never has to fall
     * back to a parent bundle.
     */
    private Object[][] contents={
            {"Title", "敍述統計"},
            {"jPanel1", "輸入"},
            {"inputRangeLabel", "輸入範圍:"},
            {"dataLabel", "分組方式:"},
            {"colBtn", "逐欄"},
            {"rowBtn", "逐列"},
            {"nameCheckBox", "類別軸標記是在第一列上"},
            {"nameCheckBox2", "類別軸標記是在第一欄上"},
            
            {"jPanel2", "輸出選項"},
            {"outputRangeLabel", "輸出範圍:"},
            {"jRadioButton2", "新工作表:"},
            {"jCheckBox2", "摘要統計"},
            {"jCheckBox1", "平均數信賴度:"},
            {"jCheckBox3", "第 K 個最大值:"},
            {"jCheckBox4", "第 K 個最小值:"},
            
            {"okBtn", "確定"},
            {"cancelBtn", "取消"},
            {"help", "說明(H)"},

            {"str", statisticNames},
            {"str1", largestLabel},
            {"str2", smallestLabel},
            {"str3", confidenceLabel},
    	};
}
