/*
 * Japanese error-bar tab labels under the same eleven keys as the other ErrorBarTabBundle locales.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ErrorBarTabBundle_ja extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Values ending in a colon keep it on lookup, because ListResourceBundle returns each value as
	 * stored.
	 */
	private Object[][] contents =
	{
		{"display",					"表示"},
		{"errorAmount",				"誤差範囲"},
		{"both",					"両方向"},
		{"plus",					"正方向"},
		{"minus",					"負方向"},
		{"none",					"なし"},
		{"fixedValue",				"固定値:"},
		{"percent",					"パーセンテージ:"},
		{"standardDeviation",		"標準偏差:"},
		{"standardError",			"標準誤差:"},
		{"custom",					"指定:"},
	};
}
