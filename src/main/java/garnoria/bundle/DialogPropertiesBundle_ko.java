/*
 * Supplies Korean labels for the file properties dialog keys, the same seventeen keys as the
 * English bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPropertiesBundle_ko extends ListResourceBundle{
	protected Object[][] getContents() {
		return contents;
	}
	/**
	 * Row order does not affect lookup, since a value is found by its key string, and the trailing
	 * comma adds no row.
	 */
	private Object[][] contents = {
		{ "Title", "등록 정보" },
		{ "tabGeneral", "일반" },
		{ "tabSummary", "요약" },
		{ "borderProperties", "등록 정보" },
		{ "lbName", "파일 이름 : " },
		{ "lbType", "종류 : " },
		{ "lbLocation", "위치 : " },
		{ "lbSize", "크기 : " },
		{ "borderDate", "날짜 정보" },
		{ "lbCreated", "만든 날짜 : " },
		{ "lbModified", "수정한 날짜 : " },
		{ "lbTitle", "제목(T) : " },
		{ "lbAuthor", "만든이(A) : " },
		{ "lbComments", "메모(C) : " },
		{ "btnOK", "확인" },
		{ "btnCancel", "취소" },
		{ "btnHelp", "도움말(H)" },
	};
}
