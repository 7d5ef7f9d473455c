/*
 * Korean labels for the same 27 action keys, picked by ResourceBundle.getBundle for a Korean
 * locale. Arrays and single strings sit under the same keys as in English, so each key is read
 * with the same getter in either locale.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class ActionBundle_ko extends ListResourceBundle {
    protected Object[][] getContents() {
       return contents;
    }

    /**
     * Fourteen entries whose order tracks the English cellFormat array, so an index means the same
     * command in both.
     */
    String[] cellFormat = {
            "글꼴", "굵게", "기울임꼴", "밑줄",
            "왼쪽 정렬", "가운데 정렬", "오른쪽 정렬", "셀 병합",
            "스타일", "테두리", "자동서식", "글꼴 크기", "셀 서식", "조건부 서식"
    };
    String[] clear = { "전부 지우기", "내용 지우기", "서식 지우기", "메모 지우기" };
    /**
     * Index 0 is the command word and indexes 1 to 4 its variants, matching the five-entry English
     * layout; insert follows it too.
     */
    String[] delete = {
            "삭제", "셀을 왼쪽으로 당기기",
            "셀을 위로 당기기", "열 전체", "행 전체"
    };
    
    /**
     * Kept at two elements like every other locale's pair, so index 1 exists here as well.
     */
    String[] fillAll = { "채움", "에" };
    String[] fillDirection = {
            "채움", "아래쪽",
            "위쪽", "왼쪽", "오른쪽"
    };
    String[] insert = {
            "삽입", "셀을 오른쪽으로 밀기",
            "셀을 아래로 밀기", "열 전체", "행 전체"
    };

    String[] value = { "입력", "에" };
    String[] paste= { "붙여넣기", "선택하여 붙여넣기" };
    
    /**
     * The undo, redo and repeat values end with a space, kept as part of the value returned by
     * getString.
     */
    private Object[][] contents = {
        { "cellFormat", cellFormat },
        { "clear", clear },
        { "delete", delete },
        { "fillAll", fillAll },
        { "fillDirection", fillDirection },
        { "insert", insert },
        { "insertPaste", "복사된 셀 삽입" },
        { "insertSpecial", "잘라낸 셀 삽입" },
        { "name", "이름 정의" },
        { "paste", paste },
        { "pasteLink", "PasteLink" },
        { "value", value },
        { "cantUndo", "취소 못함" },
        { "undo", "취소 " },
        { "redo", "다시 " },
        { "repeat", "되풀이 " },
        { "cantRepeat", "되풀이 못함" },
        { "columnWidth",  "열 너비" },        
        { "rowHeight", "행 높이" },
        { "standardWidth", "표준 너비" },
        { "autoFill", "자동채우기" },
        { "show", "표시" },
        { "seriesFill", "연속 데이터" }, 
        { "autoSum", "자동 합계" },
        { "replace", "바꾸기" },
        { "find", "찾기" },
        { "hideSubLevel", "하위 수준 숨기기" }
    };
}
