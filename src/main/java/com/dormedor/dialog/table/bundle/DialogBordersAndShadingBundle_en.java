/*
 * Supplies the English labels for the borders and shading dialog: ResourceBundle.getBundle picks
 * this class when the requested locale resolves to English, then answers getString lookups from
 * the key/value rows below.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogBordersAndShadingBundle_en extends ListResourceBundle{

	/**
	 * ListResourceBundle calls this on the first lookup and copies the rows into its own table, so
	 * later changes to the array are not seen.
	 */
	@Override
	protected Object[][] getContents() {		
		return contents;
	}
	
	private Object[][] contents = {
			{ "title", "Borders and Shading" },
			{ "bordersTab", "Borders" },
			{ "shadingTab", "Shading" },
			{ "setting", "Setting" },
			{ "none", "None" },
			{ "box", "Box" },
			{ "all", "All" },
			{ "custom", "Custom" },
			{ "line", "Line" },
			{ "style", "Style:" },
			{ "width", "Width:" },
			{ "color", "Color:" },
			{ "automatic", "Automatic" },
			{ "fillEffects", "Fill Effects..." },
			{ "fillColor", "Fill Color " },
			{ "noFill", "No Fill" },
			{ "moreColors", "More Colors..." },
			{"fillEffects","Fill Effects"},
			{"effects","Effects"},
			{"gradient","Gradient..."},
			{"texture","Texture..."},
			{"pattern","Pattern..."},
			{"picture","Picture..."},
			{"preview","Preview"},
			{"apply","Apply to:"},
			{"paragraph","Paragraph"},
			{"table","Table"},
			{"cell","Cell"},
			{"text","Text"},
			{"bordersTitle","Borders"},
			{"fillTitle","Fill"},
			{"fillColor","Color:"},
			{"semitransparent","Semitransparent"},
			
			{"btnOk","OK"},
			{"btnCancel","Cancel"},
			{"btnHelp","Help"}
	};

}
