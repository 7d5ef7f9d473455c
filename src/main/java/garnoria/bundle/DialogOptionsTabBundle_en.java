/*
 * Supplies English text for a display-options tab: labels, twelve checkboxes and two radio groups
 * of three. getContents returns a fixed table of 23 pairs that ListResourceBundle indexes on first
 * lookup. Every value is a String, so callers read them with getString.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsTabBundle_en extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Keys are matched exactly and case-sensitively. CommentIndicatorRadio must be requested with
	 * its capital C, unlike its neighbours. An ampersand in a value is plain text, since this
	 * table does nothing to interpret it.
	 */
	private Object[][] contents = {
			{ "showLabel", "Show" }, 
			{ "commentsLabel", "Comments" }, 
			{ "objectsLabel", "Objects" },
			{ "windowOptionsLabel", "Window options" }, 
			{ "colorLabel", "Color:" }, 
			{ "formulaBarcheckbox", "Formula Bar" }, 
			{ "statusBarcheckbox", "Status Bar" }, 
			{ "windowsInTaskbarcheckbox", "Windows in Taskbar" }, 
			{ "pageBreakscheckbox", "Page breaks" }, 
			{ "rowcheckbox", "Row & column hearders" }, 
			{ "horizontalScrollBarcheckbox", "Horizontal scroll bar" }, 
			{ "formulascheckbox", "Formulas" }, 
			{ "outlineSymbolscheckbox", "Outline symbols" }, 
			{ "verticlaScrollBarcheckbox", "Verticla scroll bar" }, 
			{ "gridlinescheckbox", "Gridlines" }, 
			{ "zeroValuescheckbox", "zero values" }, 
			{ "sheetTabscheckbox", "Sheet tabs" },
			{ "commentNoneRadio", "None" }, 
			{ "commentIndicatorOnlyRadio", "Comment indicator only" }, 
			{ "CommentIndicatorRadio", "Comment & indicator" }, 
			{ "objectsShowAllRadio", "Show all" }, 
			{ "objectsShowPlaceholdersRadio", "Show placeholders" }, 
			{ "objectsHideAllRadio", "Hide all" } };
}
