/*
 * English labels for an error-bar tab, served by key through ResourceBundle from the pairs below.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ErrorBarTabBundle_en extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * The trailing comma after the last row is legal Java and adds no empty pair.
	 */
	private Object[][] contents =
	{
		{"display",					"Display"},
		{"errorAmount",				"Error Amount"},
		{"both",					"Both"},
		{"plus",					"Plus"},
		{"minus",					"Minus"},
		{"none",					"None"},
		{"fixedValue",				"Fixed Value:"},
		{"percent",					"Percent:"},
		{"standardDeviation",		"Standard Deviation:"},
		{"standardError",			"Standard Error:"},
		{"custom",					"Custom:"},
	};
}
