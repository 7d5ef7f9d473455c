/*
 * Simplified Chinese chart error messages for the same ten keys; for zh_TW lookups ResourceBundle
 * makes this bundle the parent of the Traditional Chinese one.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ChartErrorMessageBundle_zh extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}


    private Object[][] contents = new Object[][] {
      {"title","消息框"},   
      {"ok","确定"},
      {"invalidInteger","数字输入错误. 请输入正数."}, 
      {"invalidNumber","数字输入错误. 请输入正数或实数."}, 
      {"invalidMaxNumber","为坐标轴指定的数值范围无效，因为坐标轴的最大刻度必须大于最小刻度."},
      {"cannotMakeChartTypeStokeHLE","如果要创建此类股票图，请按如下顺序安排工作表中的数据：最高价、最低价、收盘价。标志请使用日期和股票名称。"},
      {"cannotMakeChartTypeStokeSHLE","如果要创建此类股票图，请按如下顺序安排工作表中的数据：开盘价、最高价、最低价、收盘价。标志请使用日期和股票名称。"},
      {"cannotMakeChartTypeStokeSHLEAnother","如果要创建此类股票图，请按如下顺序安排工作表中的数据：交易量、最高价、最低价、收盘价。标志请使用日期和股票名称。"},
      {"cannotMakeChartTypeStokeDSHLE","如果要创建此类股票图，请按如下顺序安排工作表中的数据：交易量、开盘价、盘高、盘低、收盘价。标志请使用日期和股票名称。"},
      {"cannotUseThisImage","无法使用此文件."}      
    };

    
}
