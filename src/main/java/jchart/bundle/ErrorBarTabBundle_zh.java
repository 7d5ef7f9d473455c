/*
 * Simplified Chinese error-bar tab labels, provided as key/text pairs for ResourceBundle lookup.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ErrorBarTabBundle_zh extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * getContents hands this array to ListResourceBundle, which builds its key map from it on the
	 * first lookup.
	 */
	private Object[][] contents =
	{
		{"display",					"显示方式"},
		{"errorAmount",				"误差量"},
		{"both",					"正负偏差"},
		{"plus",					"正偏差"},
		{"minus",					"负偏差"},
		{"none",					"无"},
		{"fixedValue",				"定值:"},
		{"percent",					"百分比:"},
		{"standardDeviation",		"标准偏差:"},
		{"standardError",			"标准误差:"},
		{"custom",					"自定义:"},
	};
}
