/*
 * Provides English texts for a text-box tab: margin labels, check-box captions and the anchor
 * choices, which are stored as one String array under a single key.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class TextBoxTabBundle_en extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}
    
	/**
	 * Must be declared before contents so the cboAnchor row captures this array rather than null;
	 * combo order follows this order, Top at index 0.
	 */
	private String[] item =
	{
		"Top",
		"Middle",
		"Bottom"
	};

	/**
	 * Read cboAnchor with getStringArray or getObject; getString on that key throws
	 * ClassCastException because the value is an array.
	 */
	private Object[][] contents = 
	{
		{"titledBorderMargin",	" Internal margin "},
		{"lblAnchor",			"Text anchor point:"},
		{"cboAnchor",			item},
		{"lblLeft",				"Left:"},
		{"lblTop",				"Top:"},
		{"lblRight",			"Right:"},
		{"lblBottom",			"Bottom:"},
		{"chkWordwrap",			"Word wrap text in AutoShape"},
		{"chkFitText",			"Resize AutoShape to fit text"},
		{"chkRotate",			"Rotate text within AutoShape by 90\u00b0"},
		{"chkEnterSameValue",	"Enter Same Value"}
	};
}
