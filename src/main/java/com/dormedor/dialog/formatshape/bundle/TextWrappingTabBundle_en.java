/*
 * Provides English texts for a text-wrapping tab, grouped by what they label: the tab title,
 * wrapping-style choices, wrap-side radio buttons, distance fields, a check box and two buttons.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class TextWrappingTabBundle_en extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}
    
	/**
	 * Blank lines only separate those groups; rows are stored by key, so their order has no effect
	 * on lookup, and the trailing comma adds no row.
	 */
	private Object[][] contents = 
	{
		{"title",						"Text Wrapping"},

		{"pnlWrappingStyleTitle",		"Wrapping style"},

		{"lblInLineText",				"In line with text"},
		{"lblSquare",					"Square"},
		{"lblTight",					"Tight"},
		{"lblBehindText",				"Behind Text"},
		{"lblInfrontofText",			"In Front of Text"},
		{"lblTopBottom",				"Top & Bottom"},

		{"pnlWrapTextTitle",			"Wrap text"},

		{"rdoBothSides",				"Both sides"},
		{"rdoLeftOnly",					"Left Only"},
		{"rdoRightOnly",				"Right Only"},
		{"rdoLargestOnly",				"Largest Only"},

		{"pnlDistanceFromTextTitle",	"Distance from text"},

		{"lblLeft",						"Left:"},
		{"lblRight",					"Right:"},
		{"lblTop",						"Top:"},
		{"lblBottom",					"Bottom:"},

		{"chkLockAspectRatio",			"Enter same value"},

		{"btnEditWrapPoints",			"Edit Wrap Points"},
		{"btnPicturePosition",			"Picture Position..."},
	};
}
