/*
 * Korean texts for resize, move, changeValue and confirm, selected by ResourceBundle.getBundle
 * when Korean is the requested language.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class SelectedRangeManagerBundle_ko extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    private Object[][] contents =
    {
		{"resize", "계열이나 셀을 채우려면 선택영역 밖으로 끌고, 지우려면 안쪽으로 끕니다."},
		{"move",  "이동할 셀 내용을 끌어 <Alt> 키를 사용하여 시트를 전환합니다."},
		{"changeValue", "대상 셀의 내용을 바꾸시겠습니까?"},
        {"confirm", "확인"}
    };
}
