/*
 * Japanese captions for the find and replace dialog, keyed the same as the English bundle so the
 * same keys read either language.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFindBundle_ja extends ListResourceBundle 
{
	protected Object[][] getContents() 
	{
		return contents;
	}
	
	/**
	 * Two entries for the direction choice, set before contents so the table below picks up the
	 * array rather than null.
	 */
	String[] direct = {"行","列" };
	
	String[] value = {"数式", "値", "メモ"};
	
	private  Object[][] contents = {
			{ "direct", direct },
			{ "value", value },
			{ "title1", "置換" },
			{ "title2", "検索" },
			{ "contentLabel", "検索する文字列:" },
			{ "findBtn", "次を検索" },
			{ "closeBtn", "閉じる" },
			{ "replaceBtn", "置換..." },
			{ "searchLabel", "検索方向:" },
			{ "locationLabel", "対象:" },
			{ "caseLabel", "大文字と小文字を区別する" },
			{ "fullCellLabel", "完全に同一なセルだけを検索する" },
			{ "replaceLabel", "置換後の文字列:" },
			{ "replaceAllBtn", "すべて置換" },
			{ "help", "ヘルプ(H)" },
	};

}
