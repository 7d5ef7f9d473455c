/*
 * Japanese text for the chart type dialog, keyed the same as the English chart type bundle. The
 * trailing comments mark which part of the dialog each group of entries serves: the dialog itself,
 * the tabbed panel, the buttons and the chart types.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class DialogChartTypeBundle_ja extends ListResourceBundle
{
	/**
	 * ListResourceBundle turns these pairs into its lookup map on the first request.
	 */
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Chart type names keep the same leading space as in the other locales, and keys are
	 * case-sensitive, so processtitle must be requested in lower case.
	 */
	private Object[][] contents = { { "title", "グラフの種類" }, { "processtitle", "グラフ ウィザード - 1/3-グラフの種類" },
		{ "chartType", "グラフの種類 :" }, { "subType", "形式 :" }, // dialog

		{ "displayExample", "サンプルを表示する" }, { "exampleColumn", "集合縦棒　項目ごとに値を比較します。" },
		{ "example", "サンプル:" }, { "standardTypes", "標準" }, { "customTypes", "ユーザー設定" }, // tabbedpanel
		{ "options", "オプション" }, { "applyToSelection", "選択した系列に適用" }, { "defaultFormat", "基本書式" },
		{ "setDefaultChart", "基本チャートで設定" },

		{ "ok", "OK" }, // buttons
		{ "cancel", "キャンセル" }, { "back", "戻る" }, { "next", "次へ" }, { "finish", "完了" },

		{ "radar", " レーダー" }, // types
		{ "stock", " 株価" }, { "cone", " 円錐" }, { "cylinder", " 円柱" }, { "doughnut", " ドーナツ" },
		{ "column", " 縦棒" }, { "pyramid", " ピラミッド" }, { "area", " 面" }, { "bubble", " バブル" },
		{ "bar", " 横棒" }, { "xy(scatter)", " 散布図" }, { "pie", " 円" }, { "line", " 折れ線" },
		{ "surface", " 等高線" } };
}
