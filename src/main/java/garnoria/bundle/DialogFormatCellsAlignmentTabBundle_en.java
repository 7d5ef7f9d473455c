/*
 * English labels for the alignment tab of the format cells dialog, with the horizontal and
 * vertical choice lists kept as arrays whose keys match their field names.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFormatCellsAlignmentTabBundle_en extends ListResourceBundle 
{
	protected Object[][] getContents() 
	{
		return contents;
	}

	/**
	 * Four horizontal choices and, below, three vertical ones; both precede contents because
	 * fields initialize in order, and a null value fails when the bundle indexes its table.
	 */
	String[] horizontalLstArray = {"General","Left(Indent)","Center","Right" };
	
	String[] verticalLstArray = {"Top","Center","Bottom" };
	
	private  Object[][] contents = {
			{ "horizontalLstArray", horizontalLstArray },
			{ "verticalLstArray", verticalLstArray },
			{ "textAlignmentLabel", "Text alignment" },
			{ "horizontalLabel", "Horizontal:" },
			{ "verticalLabel", "Vertical:" },
			{ "indentLabel", "Indent:" },
			{ "textControlLabel", "Text Control" },
			{ "wrapTextCheckBox", "Wrap Text" },
			{ "shrinkToFitCheckBox", "Shrink to fit" },
			{ "checkBoxCellMerge", "Merge cells" },
			{ "orientationPanel", "Orientation" },
			{ "degreesLabel", "Degrees" },
	};

}
