/*
 * Traditional Chinese error-bar tab labels used for zh_TW lookups, with the zh bundle as parent
 * for any key not listed here.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ErrorBarTabBundle_zh_TW extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Each row pairs a key with its label, and every value is a String, so getString works for
	 * each key.
	 */
	private Object[][] contents =
	{
		{"display",					"畫面顯示"},
		{"errorAmount",				"誤差量"},
		{"both",					"全部"},
		{"plus",					"陽值"},
		{"minus",					"陰值"},
		{"none",					"無"},
		{"fixedValue",				"固定值:"},
		{"percent",					"百分比:"},
		{"standardDeviation",		"標準偏差:"},
		{"standardError",			"標準誤差:"},
		{"custom",					"自定:"},
	};
}
