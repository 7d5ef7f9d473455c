/*
 * English labels of a text alignment tab; two keys map to String arrays of choices instead of
 * single strings.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class AlignmentTabBundle_en extends ListResourceBundle
{
	protected Object [][] getContents()
	{
		return contents;
	}

	private String[] horizontalAlignment = {"Left (Indent)", "Center", "Right (Indent)",
		"Justify", "Distributed (Indent)"};
	private String[] verticalAlignment = {"Top", "Center", "Bottom", "Justify", "Distributed"};
	/**
	 * Declared after the arrays it holds, since fields initialize in order; otherwise those keys
	 * would map to null.
	 */
	private Object[][] contents = {
		{"alignmentText", "Text alignment"},
		{"horizontal", "Horizontal:"},
		{"horizontalAlignment", horizontalAlignment},
		{"vertical", "Vertical:"},
		{"verticalAlignment", verticalAlignment},
		{"orientation", "Orientation"},
		{"degrees", "Degrees"}
	};
}
