/*
 * Traditional Chinese text for the chart options dialog, chosen over the zh bundle when the
 * locale's country is TW. Its keys match the other chart option bundles, so changing the locale
 * changes only the text shown.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class DialogChartOptionBundle_zh_TW extends ListResourceBundle
{
	/**
	 * ListResourceBundle builds its lookup map from these pairs on first use.
	 */
	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = { { "title1", "圖表選項" }, { "title2", "圖表精靈 - 4 階段中3 階段" },
		{ "chartTitle", "圖表標題:" }, { "xAxisTitle", "類別X軸" },
		{ "yAxisTitle", "數列Y軸" }, { "secondXTitle", "次要類別X軸" },
		{ "secondYTitle", "次要類別Y軸:" }, { "primaryAxis", "主座標軸" },
		{ "checkXAxis", "類別X軸" }, { "auto", "自動" }, { "category", "類別" },
		{ "timeScale", "時間間隔" }, { "checkYAxis", "數列Y軸" },
		{ "checkZAxis", "數值Z軸" }, { "gridXAxis", "類別X軸" },
		{ "gridYAxis", "數列Y軸" }, { "xMajorGrid", "主要格線" },
		{ "xMinorGrid", "次要格線" }, { "yMajorGrid", "主要格線" },
		{ "yMinorGrid", "次要格線" }, { "showLegend", "顯示圖例" },
		{ "hasDataTable", "顯示資料表" }, { "labelLegendKey", "顯示圖例符號" },
		{ "ok", "確認" }, { "cancel", "取消" } };
}
