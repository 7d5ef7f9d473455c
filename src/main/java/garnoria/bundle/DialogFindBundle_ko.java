/*
 * Korean captions for the find and replace dialog; getContents returns the pair table that
 * ListResourceBundle indexes on first lookup.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFindBundle_ko extends ListResourceBundle 
{
	protected Object[][] getContents() 
	{
		return contents;
	}
	
	String[] direct = {"행","열" };
	
	/**
	 * Three look-in choices; like direct, it must be assigned before contents is built, and field
	 * order guarantees that.
	 */
	String[] value = {"수식", "값", "메모"};
	
	private  Object[][] contents = {
			{ "direct", direct },
			{ "value", value },
			{ "title1", "찾기 및 바꾸기" },
			{ "title2", "찾기" },
			{ "contentLabel", "찾을 내용:" },
			{ "findBtn", "다음 찾기" },
			{ "closeBtn", "닫기" },
			{ "replaceBtn", "바꾸기..." },
			{ "searchLabel", "검색:" },
			{ "locationLabel", "찾는 위치:" },
			{ "caseLabel", "대/소문자 구분(H)" },
			{ "fullCellLabel", "전체 셀 일치" },
			{ "replaceLabel", "바꿀 내용:" },
			{ "replaceAllBtn", "모두 바꾸기" },
			{ "help", "도움말(H)" },
	};

}
