/*
 * Traditional Chinese chart error messages; every key also appears in the zh bundle, so each value
 * here overrides the zh one for zh_TW lookups.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ChartErrorMessageBundle_zh_TW extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}


    private Object[][] contents = new Object[][] {
      {"title","對話方塊"},
      {"ok","確認"},
      {"invalidInteger","數位輸入錯誤. 請輸入正數."},      
      {"invalidNumber","數位輸入錯誤. 請輸入正數或實數."},
      {"invalidMaxNumber","軸的最大值應大於最小值,無法使用指定數值."},
      {"cannotMakeChartTypeStokeHLE","最高-最低-收盤,三組數列資料需照這個順序排放.日期與股票名請使用標籤."},
      {"cannotMakeChartTypeStokeSHLE","開盤-最高-最低-收盤,四組數列資料需照這個順序排放. 日期與股票名請使用標籤."},
      {"cannotMakeChartTypeStokeSHLEAnother","成交量-最高-最低-收盤,四組數列資料需照這個順序排放. 日期與股票名請使用標籤."},
      {"cannotMakeChartTypeStokeDSHLE","成交量-開盤-最高-最低-收盤,五組數列資料需照這個順序排放. 日期與股票名請使用標籤."},
      {"cannotUseThisImage","無法使用此檔."}
    };

    
}
