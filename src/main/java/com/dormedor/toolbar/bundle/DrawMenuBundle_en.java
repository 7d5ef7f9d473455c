/*
 * Supplies English text for the drawing menus as four ordered string arrays, each stored under its
 * own key. The shown en, ja and ko bundles keep the same keys and lengths: 38 draw menu items, 9
 * drawing submenu items, 4 picture submenu items and 5 picture drawing submenu items. Items are
 * told apart only by position, which is why the repeated "Edit Text" entries can coexist.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

/**
* ListResourceBundle for English Language of Drawing Menu.
*/
public class DrawMenuBundle_en extends ListResourceBundle {

	/** Override getContents method */
	protected Object [][] getContents() {
		// The pairs are read lazily on the first lookup and cached by ListResourceBundle.
		return contents;
	}

	// Draw Menu Item
	static final String[] drawMenu = {
		"Draw",
		"Grouping",
		"Group",
		"Ungroup",
		"Regroup",
		"Order",
		"Bring to Front",
		"Send to Back",
		"Bring Forward",
		"Send Backward",
		"Bring in Front of Text",
		"Send Behind Text",
		"Align or Distribute...",
		"Rotate or Flip",
		"Free Rotate",
		"Rotate Left",
		"Rotate Right",
		"Flip Horizontal",
		"Flip Vertical",
		"Text Wrapping",
		"Squre",
		"Tight",
		"Behind Text",
		"In Front of Text",
		"Top & Bottom",
		"Edit Wrap Points",
		"Change AutoShape",
		"Basic Shapes",
		"Block Arrows",
		"Flowchart",
		"Stars and Banners",
		"Callouts",
		"Set AutoShape Defaults",
		"Add Text",
		"Edit Text",
		"Format Shape",
		"Edit Text",
		"Lines"
	};

	// Drawing Sub-Menu Item
	static final String[] drawingSubMenu = {
		"0 pt.",
		"36 pt.",
		"72 pt.",
		"144 pt.",
		"288 pt.",
		"Automatic",
		"More 3-D Colors...",
		"Wire Frame",
		"Matte"

	};
	// Picture Sub-Menu Item
	static final String[] pictureSubMenu = {
		"Automatic",
		"Grayscale",
		"Black & White",
		"Watermark"
	};

	// Picture Drawing Sub-Menu Item
	static final String[] pictureDrawingSubMenu = {
		"No Fill",
		"More Fill Color...",
		"Fill Effects...",
		"No Line",
		"More Lines..."

	};

	/**
	 * A change in the length or order of any array here must be made in the other language bundles
	 * as well. Otherwise an index that is valid for one locale can point to a different item, or
	 * fall out of range, in another.
	 */
	private Object[][] contents = {
		{ "DrawMenu", drawMenu },
		{ "DrawingSubMenu", drawingSubMenu },
		{ "PictureSubMenu", pictureSubMenu },
		{ "PictureDrawingSubMenu", pictureDrawingSubMenu }
	};
}
