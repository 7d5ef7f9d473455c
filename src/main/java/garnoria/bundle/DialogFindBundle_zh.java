/*
 * Simplified Chinese captions for the find and replace dialog, including string arrays fetched
 * with getStringArray under "direct" and "value".
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFindBundle_zh extends ListResourceBundle 
{
	protected Object[][] getContents() 
	{
		return contents;
	}
	
	String[] direct = {"按行","按列" };
	
	String[] value = {"公式", "值", "注释"};
	
	/**
	 * A null key or value makes ListResourceBundle throw NullPointerException when it indexes this
	 * table, which is why the arrays above must be set first.
	 */
	private  Object[][] contents = {
			{ "direct", direct },
			{ "value", value },
			{ "title1", "替换" },
			{ "title2", "查找" },
			{ "contentLabel", "查找内容:" },
			{ "findBtn", "查找下一个" },
			{ "closeBtn", "关闭" },
			{ "replaceBtn", "替换..." },
			{ "searchLabel", "搜索方式:" },
			{ "locationLabel", "搜索范围:" },
			{ "caseLabel", "区分大小写" },
			{ "fullCellLabel", "单元格匹配" },
			{ "replaceLabel", "替换值:" },
			{ "replaceAllBtn", "全部替换" },
			{ "help", "帮助(H)" },
	};

}
