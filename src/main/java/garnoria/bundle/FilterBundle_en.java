/*
 * Supplies the English text for an AutoFilter-style dialog through a ListResourceBundle:
 * getContents hands back the key/value table, and the base class builds its lookup map from it on
 * the first lookup. Most values are plain strings. The conditionString, directionString,
 * itemString and menuItemString keys map to String arrays, which have to be read with
 * getStringArray or getObject, because getString would throw a ClassCastException on them.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class FilterBundle_en extends ListResourceBundle {
	/**
	 * Holds thirteen condition labels with a blank at index 0. The order matches the other locale
	 * bundles, so index 4 is ">=" here and "以上" in the Japanese one.
	 */
	private String[] conditionString = new String[] { "", "=",
			"<>", ">", ">=", "<", "<=",
			"Starting character",
			"Starting character to exclude",
			"End character", "End character to exclude",
			"including", "excluding" };

	private String[] directionString = new String[] {
			"Up", "Down" };

	private String[] itemString = new String[] { "Item",
			"Percentage" };

	/**
	 * Holds five entries, and each one is tied to its counterpart in the other locales by
	 * position, not by text.
	 */
	private String[] menuItemString = new String[] {
			"Show All", "Top10", "Custom", "Field value is available",
			"Field value is not available" };

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Must stay below the array fields it references. Instance fields are initialized top to
	 * bottom, so moving it above them would store null values, which ListResourceBundle rejects
	 * with a NullPointerException.
	 */
	private Object[][] contents = {
			{ "title", "Custom AutoFilter" },
			{ "conditionString", conditionString },
			{
					"labelInfo1",
					"You can display one character using '?' symbol." },
			{
					"labelInfo2",
					"You can display several characters using '*' symbol." },
			{ "and", "and(A)" }, { "or", "or(O)" },
			{ "okBtn", "Ok" }, { "cancelBtn", "Cancel" },
			{ "help", "Help" },
			{ "condition", "Search Condition" },
			{ "directionString", directionString },
			{"itemString", itemString},
			{"top10Title", "Optional AutoFilter"},
			{"transelation", "Translation"},
			{"searchOption", "Search Condition"},
			{"show","Show"},
			{ "menuItemString", menuItemString },
			{"missingFieldName", "Field name(s) in the extraction range is invalid or missing."},
			{"belowRangeRemove", "Data in the selected range will be lost. Continue?"},
			{"parseError", "Errors in syntax analysis parsing."},
			{"notFoundLabel","This command cannot be used because colum/selection rate in the row label cannot be known.\n" +
				"1) Press the [OK] button to use the first colum or the list in the seelction area as a label instead of the label.\n" +
				"2) Press the [Cancel] button to create a row label and input the text label on the top data cell."}
			};
}
