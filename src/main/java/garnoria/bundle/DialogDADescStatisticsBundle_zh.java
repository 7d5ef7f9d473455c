/*
 * Supplies the Simplified Chinese labels for a descriptive statistics dialog as String captions
 * plus four String arrays. ListResourceBundle serves both kinds through one key map.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDADescStatisticsBundle_zh extends ListResourceBundle {
	protected Object[][] getContents() {
        return contents;
    }
	
	/**
	 * Holds thirteen names that keep the English order, so the entry at each index matches the
	 * statistic at that index in the other tables.
	 */
	String [] statisticNames ={"平均","标准误差","中值","模式","标准偏差","样本方差","峰值","偏斜度","区域","最小值","最大值","求和", "计数"};
	String [] largestLabel ={"最大(1)"};
	String [] smallestLabel ={"最小(1)"};
	/**
	 * Unlike the English single label, this text already contains 95.0%, so whatever shows it
	 * displays that figure as written.
	 */
	String [] confidenceLabel ={"置信度(95.0%)"};
    
    /**
     * As with the other tables, str to str3 map to arrays rather than Strings, so getString on
     * them throws ClassCastException.
     */
    private Object[][] contents={
            {"Title", "描述统计"},
            {"jPanel1", "输入"},
            {"inputRangeLabel", "输入区域:"},
            {"dataLabel", "分组方式:"},
            {"colBtn", "逐列"},
            {"rowBtn", "逐行"},
            {"nameCheckBox", "标志位于第一行"},
            {"nameCheckBox2", "标志位于第一列"},
            
            {"jPanel2", "输出选项"},
            {"outputRangeLabel", "输出区域:"},
            {"jRadioButton2", "新工作表组:"},
            {"jCheckBox2", "汇总统计"},
            {"jCheckBox1", "平均数置信度:"},
            {"jCheckBox3", "第 K 大值:"},
            {"jCheckBox4", "第 K 小值:"},
            
            {"okBtn", "确定"},
            {"cancelBtn", "取消"},
            {"help", "帮助(H)"},

            {"str", statisticNames},
            {"str1", largestLabel},
            {"str2", smallestLabel},
            {"str3", confidenceLabel},
    	};
}
