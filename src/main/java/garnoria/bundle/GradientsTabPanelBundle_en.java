/*
 * Supplies the English labels for a gradient fill tab: color-mode and direction radio buttons,
 * color labels, dark and light words, and panel titles. The presetCbo key maps to a String array
 * of preset names, so getString cannot return it and getStringArray is needed.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class GradientsTabPanelBundle_en extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Holds eight preset names. The field sits above contents so the array exists when that table
	 * is built.
	 */
	private String[] presetType = new String[] { "Early Sunset",
			"Late Sunset", "Nightfall", "Daybreak", "Ocean",
			"Fire", "Moss", "Mahogany" };

	private Object[][] contents = {
			{ "oneColorRdo", "One Color" },
			{ "twoColorRdo", "Two Color" },
			{ "presetRdo", "Preset" },
			{ "color1Label", "Color1" },
			{ "color2Label", "Color2" }, { "dark", "Dark" },
			{ "light", "Light" },
			{ "horizontalRdo", "Horizontal" },
			{ "verticalRdo", "Vertical" },
			{ "diagonalUpRdo", "Diagonal Up" },
			{ "diagonaldownRdo", "Diagonal down" },
			{ "colorsPanel", " Colors " },
			{ "shadingPanel", " Shading styles " },
			{ "variantsPanel", " Variants " },
			{ "presetCbo", presetType } };
}
