/*
 * English captions for the find and replace dialog, with two string arrays for the search
 * direction and look-in choices stored beside plain string entries.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFindBundle_en extends ListResourceBundle 
{
	protected Object[][] getContents() 
	{
		return contents;
	}
	
	/**
	 * Must stay ahead of contents: instance initializers run in source order, so placing these
	 * arrays after it would store null under "direct" and "value".
	 */
	String[] direct = {"By Rows","By Columns" };
	
	String[] value = {"Formulas", "Values", "Comments"};
	
	private  Object[][] contents = {
			{ "direct", direct },
			{ "value", value },
			{ "title1", "Replace" },
			{ "title2", "Find" },
			{ "contentLabel", "Find what:" },
			{ "findBtn", "Next Find" },
			{ "closeBtn", "Close" },
			{ "replaceBtn", "Replace..." },
			{ "searchLabel", "Search:" },
			{ "locationLabel", "Look in:" },
			{ "caseLabel", "Match case" },
			{ "fullCellLabel", "Match all cell contents" },
			{ "replaceLabel", "Replace with:" },
			{ "replaceAllBtn", "Replace All" },
			{ "help", "Help" },
	};

}
