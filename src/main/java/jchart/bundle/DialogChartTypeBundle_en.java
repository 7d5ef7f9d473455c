/*
 * English text for the chart type dialog and its wizard step. It covers titles, tab and option
 * labels, navigation buttons, and the display name of each chart type, under keys that the other
 * chart type bundles repeat.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class DialogChartTypeBundle_en extends ListResourceBundle
{
	/**
	 * Returns the pair table that ListResourceBundle indexes the first time a key is looked up.
	 */
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Each chart type name begins with a space, and that space is kept in the returned text. The
	 * key xy(scatter) includes its parentheses, so a lookup must pass that exact string.
	 */
	private Object[][] contents = { { "title", "Chart Type" }, { "processtitle", "Chart Type" },
		{ "chartType", "Chart type :" }, { "subType", "subType :" },
		{ "displayExample", "Press and Hold to View Sample" },
		{ "exampleColumn", "Clustered Column. Compares values across categories." }, { "example", "Example:" },
		{ "standardTypes", "Standard Types" }, { "customTypes", "Custom Types" }, { "options", "Options" },
		{ "applyToSelection", "Apply to selection" }, { "defaultFormat", "Default formatting" },
		{ "setDefaultChart", "Set as default chart" }, { "ok", "OK" }, { "cancel", "Cancel" },
		{ "back", "Back" }, { "next", "Next" }, { "finish", "Finish" }, { "radar", " Radar" },
		{ "stock", " Stock" }, { "cone", " Cone" }, { "cylinder", " Cylinder" }, { "doughnut", " Doughnut" },
		{ "column", " Column" }, { "pyramid", " Pyramid" }, { "area", " Area" }, { "bubble", " Bubble" },
		{ "bar", " Bar" }, { "xy(scatter)", " XY(Scatter)" }, { "pie", " Pie" }, { "line", " Line" },
		{ "surface", " Surface" } };
}
