/*
 * Korean sheet-tab resources holding the "menu" rows and the "deleteConfirm" text under the same
 * keys as the Japanese bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class SheetTabBundle_ko extends ListResourceBundle {
    //버튼과 메뉴용 문자열과 액셀러레이터와 액션 이벤트를 나타내는 키 문자
    String[][] menuString={
    	{"그룹 시트 해제", "null", "U"},
    	{"삽입...", "null", "I"},
    	{"삭제", "null", "D"},
    	{"이름 바꾸기", "null", "R"},
    	{"이동/복사...", "null", "M"},
        {"모든 시트 선택", "null", "S"},
        {"코드 보기", "viewcode", "V"}
    };
    
    private Object contents[][]={
    	{"menu", menuString},
        {"deleteConfirm", "선택한 시트가 영구히 삭제됩니다.\n\n• 시트를 영구히 삭제하려면 [OK]를 누르십시오.\n• 삭제하지 않으려면 [Cancel]을 누르십시오."}
    };
    
      /**
       * ListResourceBundle calls this on the first lookup to fill its key map, and a null key or
       * value in contents would throw NullPointerException at that point.
       */
      protected Object[][] getContents(){
      	return contents;
      }
}
