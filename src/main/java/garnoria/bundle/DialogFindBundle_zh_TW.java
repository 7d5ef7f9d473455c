/*
 * Traditional Chinese captions for the find and replace dialog, chosen by getBundle for the zh_TW
 * locale ahead of the Simplified Chinese bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFindBundle_zh_TW extends ListResourceBundle 
{
	protected Object[][] getContents() 
	{
		return contents;
	}
	
	/**
	 * Two direction choices, stored under "direct"; assigned before contents so the lookup table
	 * holds this array.
	 */
	String[] direct = {"循列","循欄" };
	
	String[] value = {"公式", "值", "注釋"};
	
	private  Object[][] contents = {
			{ "direct", direct },
			{ "value", value },
			{ "title1", "尋找及取代" },
			{ "title2", "尋找及取代" },
			{ "contentLabel", "尋找目標:" },
			{ "findBtn", "尋找下一個" },
			{ "closeBtn", "關閉" },
			{ "replaceBtn", "取代..." },
			{ "searchLabel", "搜尋" },
			{ "locationLabel", "搜索範圍:" },
			{ "caseLabel", "大小寫須相符" },
			{ "fullCellLabel", "儲存格內容須完全相符" },
			{ "replaceLabel", "取代成:" },
			{ "replaceAllBtn", "全部取代" },
			{ "help", "說明(H)" },
	};

}
