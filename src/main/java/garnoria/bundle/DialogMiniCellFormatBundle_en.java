/*
 * Supplies the English captions for a cell-format dialog: its pattern, font and border tabs, its
 * border presets, and its OK and Cancel buttons. ResourceBundle.getBundle picks this class for
 * English locales.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Provides resources for English locale.
 */
public class DialogMiniCellFormatBundle_en extends ListResourceBundle {
	
	protected Object [] [] getContents(){
		return contents;
	}
	
	/**
	 * The blank lines between rows only group them and add no entries.
	 */
	private Object [] [] contents =
	{
		{"title","Format Cells"},
		{"patternTab","Patterns"},
		{"fontTab","Font"},
		{"borderTab","Border"},

		{"buttonReset","Clear"},
		{"buttonNoneColor","No Color"},
		{"noneLabel","None"},
		{"outlineLabel","Outline"},
		{"insideLabel","Inside"},
		{"presetsLabel","Presets"},
		{"titledBorder1","Sample"},
		{"titledBorder2","Line"},

		{"labelUnderLine","Underline:"},
		{"labelColor","Color:"},
		{"checkBoxStrike","Strikethrough"},

		{"buttonOK","OK"},
		{"buttonCancel","Cancel"},
		{"styleLabel","Style:"},
		{"colorLabel","Color:"}
	};
}
