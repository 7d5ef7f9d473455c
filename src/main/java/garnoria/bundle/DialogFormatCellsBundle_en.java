/*
 * English captions for the format cells dialog: its title, the OK, Cancel and Help buttons, and
 * entries keyed Number through Protection.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFormatCellsBundle_en extends ListResourceBundle 
{
	protected Object[][] getContents() 
	{
		return contents;
	}

	/**
	 * Keys are case-sensitive, so "Title" here is a different key from a lowercase "title".
	 */
	private  Object[][] contents = 
		{
			{ "Title", "Format Cells" },
			{ "okBtn", "OK" },
			{ "cancelBtn", "Cancel" },
			{ "help", "Help" },
			{ "Number", "Number" },
			{ "Alignment", "Alignment" },
			{ "Font", "Font" },
			{ "Border", "Border" },
			{ "Patterns", "Fill" },
			{ "Protection", "Protection" },
		};
}
