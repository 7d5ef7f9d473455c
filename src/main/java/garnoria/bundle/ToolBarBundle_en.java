/*
 * Supplies English toolbar text through ListResourceBundle under four keys. Three of them,
 * toolItems, toolTips and toolBars, map to String[][] tables, and zoomAll maps to a single string.
 * The tables are instance fields that the contents array points to, so they must be set before
 * contents is built. A caller reads a table with getObject and casts it to String[][]. getString
 * works only for zoomAll, because ResourceBundle casts the value to String and throws
 * ClassCastException for the tables.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class ToolBarBundle_en extends ListResourceBundle {

	// 按鍵,字串
	protected Object[][] getContents() {
		return contents;
	}

	// Draw Toolbar
	String toolItems[][] = {
		{
			"Draw",
			"AutoShapes",
			"Lines",
			"Basic Shapes",
			"Block Arrows",
			"Flowchart",
			"Stars and Banners",
			"Callouts",
		},
		{
			"3-D Settings",
			"0pt",
			"36pt",
			"72pt",
			"144pt",
			"288pt",
			"Infinity",
			"Custom:                                  ", // padded with trailing spaces
		},
		{
			"Perspective",
			"Parallel",
			"Bright",
			"Normal",
			"Dim",
			"Wire Frame",
			"Matte",
			"Plastic",
			"Metal",
		},
	};

	// ToolTip
	String tooltips[][] = {
// Standard ToolBar
		{
			"New",
			"Open",
			"Save",
			"Print",
			"Print Preview",
			"Spelling",
			"Cut",
			"Copy",
			"Paste",
			"Format Painter",
			"Undo",
			"Redo",
			"AutoSum",
			"Paste Function",
			"Sort Ascending",
			"Sort Descending",
			"Chart Wizard",
			"Drawing",
			"Zoom",
			"Office Assistant",
		},
// Format ToolBar
		{
			"Font",
			"Size",
			"Bold",
			"Italic",
			"Underline",
			"Left",
			"Center",
			"Right",
			"Merge And Center",
			"Currency",
			"Percent Style",
			"Comma Style",
			"Increase Decimal",
			"Decrease Decimal",
			"Decrease Indent",
			"Increase Indent",
			"Borders",
			"Fill Color",
			"Font Color",
		}, // Insert tooltip here
// Draw ToolBar
		{
			"Select Objects",
			"Free Rotate",
			"AutoShapes",
			"Fill Color",
			"3-D On/Off",
			"Tilt Down",
			"Tilt Up",
			"Tilt Left",
			"Tilt Right",
			"Depth",
			"Direction",
			"Lighting",
			"Surface",
			"3-D Color",
		},
// Formula ToolBar
		{
			"Name Box", // Name of Area
			"Cancel",
			"Enter",
			"Edit Formula",
			"Formula Bar",
		},
// Comment ToolBar
		{
			"A", // Left
			"B", // Right
		},
// Merge ToolBar
		{
			"A", // Left
			"B", // Right
		},
// Toggle ToolBar
		{
			"A", // Up?
			"B", // Down?
		},
// Option ToolBar
		{
			"Arrow",
			"DoubleArrow",
			"Curve",
			"Freeform",
			"Scribble",
			"Select Objects",
		},
// 3-D Settings ToolBar
		{
			"Select Objects",
			"Free Rotate",
			"AutoShapes",
			"Fill Color",
			"3-D On/Off",
			"Tilt Down",
			"Tilt Up",
			"Tilt Left",
			"Tilt Right",
			"Depth",
			"Direction",
			"Lighting",
			"Surface",
			"3-D Color",
		},
	};

	/**
	 * No key names a single label, so an entry is found only by its row and column index, and
	 * inserting an entry moves every later entry in that row.
	 */
	String toolBars[][] = {
		{
			"Draw",
			"AutoShapes",
		},
		{
			"Edit Text...",
		},
	};

	/**
	 * This field is declared after the three tables because instance field initializers run in
	 * textual order, and if it were declared above them these entries would hold null. The key
	 * "toolTips" differs in case from the field tooltips, and lookups must use the key exactly.
	 */
	private Object[][] contents = {
		// Toolbar
		{"toolItems", toolItems},
			{"toolTips", tooltips},
		//	Toolbar Component
		{"toolBars", toolBars},
		{"zoomAll", "Zoom All Selection"}

	};

}
