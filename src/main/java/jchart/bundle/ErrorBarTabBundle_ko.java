/*
 * Korean error-bar tab labels looked up by key; a key absent here is resolved through parent
 * bundles.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ErrorBarTabBundle_ko extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Keys must match the requested names exactly, since lookup is case-sensitive.
	 */
	private Object[][] contents =
	{
		{"display",					"화면 표시"},
		{"errorAmount",				"오차량"},
		{"both",					"모두"},
		{"plus",					"양의 값"},
		{"minus",					"음의 값"},
		{"none",					"없음"},
		{"fixedValue",				"고정값:"},
		{"percent",					"백분율:"},
		{"standardDeviation",		"표준 편차:"},
		{"standardError",			"표준 오차:"},
		{"custom",					"사용자 정의:"},
	};
}
