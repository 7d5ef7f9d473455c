/*
 * Korean strings for the header and footer editor, covering titles, buttons, field names, section
 * labels and a three-line help text.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogHeadTailEditBundle_ko extends ListResourceBundle{
    /**
     * Stored under "help" as a String[], so it must be read with getStringArray or getObject;
     * getString would throw ClassCastException for it.
     */
    String[] help = {
        "텍스트 서식을 지정하려면 텍스트를 선택한 후 글꼴 단추를 누릅니다.",
        "페이지 번호나 날짜, 시간, 파일 이름, 시트 이름 등을 넣으려면",
        "커서를 입력란에 놓고, 해당하는 단추를 누릅니다."
    };
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        { "titleHead", "머리글" },
        { "titleTail", "꼬리글" },
        { "btnOK", "확인" },
        { "btnCancel", "취소" },
        { "page", "페이지 번호" },
        { "pages", "전체 페이지" },
        { "date", "날짜" },
        { "time", "시간" },
        { "path", "경로" },
        { "file", "파일" },
        { "tab", "탭" },
        { "leftSection", "왼쪽 구역(L)" },
        { "centerSection", "가운데 구역(C)" },
        { "rightSection", "오른쪽 구역(R)" },
        { "help", help },
        { "helpBtn", "도움말(H)" },
        { "font", "글꼴" }
    };
}
