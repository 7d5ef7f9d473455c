/*
 * Supplies the Korean text for the same filter dialog keys, including "title". Lookups go through
 * a map built from getContents, so the table's entry order, which places "help" before "cancelBtn"
 * unlike the English one, has no effect.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class FilterBundle_ko extends ListResourceBundle {
	/**
	 * Keeps the operator symbols unchanged in positions 1 to 6 and translates only the text-match
	 * conditions in positions 7 to 12.
	 */
	private String[] conditionString = new String[] { "", "=",
			"<>", ">", ">=", "<", "<=",
			"시작문자",
			"제외할 시작 문자",
			"끝 문자", "제외할 끝 문자",
			"포함", "포함하지 않음" };

	private String[] directionString = new String[] {
			"위쪽", "아래쪽" };

	private String[] itemString = new String[] { "항목",
			"백분율" };

	private String[] menuItemString = new String[] {
			"모두 보이기", "Top10", "사용자 설정", "필드값 있음", "필드값 없음" };

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Stores the array field values themselves, so those fields must keep their place above this
	 * one or the entries would be null.
	 */
	private Object[][] contents = {
			{ "title", "자동필터" },
			{ "conditionString", conditionString },
			{
					"labelInfo1",
					"? 기호를 사용하여 한 문자를 나타낼 수 있습니다." },
			{
					"labelInfo2",
					"* 기호를 사용하여 여러 문자를 나타낼 수 있습니다." },
			{ "and", "그리고(A)" }, { "or", "또는(O)" },
			{ "okBtn", "확인" },
			{ "help", "도움말(H)" }, { "cancelBtn", "취소" }, { "condition", "찾을조건" },
			{"directionString", directionString },
			{"itemString", itemString},
			{"top10Title", "선택적 자동필터"},
			{"transelation", "항목"},
			{"show","표시"},
			{ "searchOption", "찾을조건"},
			{ "menuItemString", menuItemString },
			{"missingFieldName", "추출 범위에 필드 이름이 잘못되었거나 필드 이름이 없습니다."},
			{"belowRangeRemove", "대상 범위 아래의 데이터는 손실됩니다. 계속하시겠습니까?"},
			{"parseError", "구문 분석행에 오류가 있습니다."},
			{"notFoundLabel","열 레이블이 들어 있는 행이나 선택 영역을 알 수 없어 이 명령을 사용할 수 없습니다.\n" +
				"1)선택 영역의 첫째 행이나 목록을 데이터가 아니라 레이블로 사용하려면 [확인]을 누릅니다.\n" +
				"2)열 레이블을 작성하려면 [취소]를 누르고 데이터 맨 위 셀에 텍스트 레이블을 입력합니다."}
			};
	};
