/*
 * Korean status texts under the same eighteen keys as the English bundle, read through
 * getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class StatusMessageBundle_ko extends ListResourceBundle {
    /**
     * Rows can be reordered freely, since lookups go through a key map built once from these pairs
     * on first use.
     */
    private Object contents[][]={
		{"ready",      "준비"},
		{"copycut",    "대상을 선택한 다음 <Enter> 키를 누르거나 [붙여넣기]를 선택합니다."},
		{"none",       "없음"},
		{"average",    "평균"},
		{"count",      "개수"},
		{"countnums",  "수치 개수"},
		{"max",        "최대값"},
		{"min",        "최소값"},
		{"sum",        "합계"},
		{"enter",      "입력"},
		{"edit",       "편집"},
		{"add",        "추가"},
		{"ext",        "확장"},
		{"move",       "셀을 클릭하여 이동을 합니다."},
		{"moveoption", "셀을 끌고 이동하여 놓으면 붙여넣기 옵션이 나옵니다."},
		{"fill",       "계열이나 셀을 채우려면 선택영역 밖으로 끌고, 지우려면 안으로 끕니다."},
		{"filloption", "선택영역 밖으로 끌면 채우기 옵션이 나타나고, 안으로 끌면 지워집니다."},
		{"tObject",    "도형을 삽입하려면 눌러서 끌어줍니다."}
    };
    
      protected Object[][] getContents(){
      	return contents;
      }
}
