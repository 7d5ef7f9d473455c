/*
 * Holds the Korean texts for the page setup sheet tab, which getBundle chooses when the requested
 * locale's language is Korean; the twenty keys match the Japanese bundle, so the dialog looks up
 * the same names in either language.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupSheetTabBundle_ko extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }

    /**
     * A key absent here is looked up in the parent bundle, and a miss there too makes getString
     * throw MissingResourceException.
     */
    private Object[][] contents = {
        {"printAreaLabel","인쇄 영역:"},
        {"printTitlesLabel", "인쇄 제목"},
        {"rowToRepeatLabel","반복할 행:"},
        {"columnsToRepeatLabel","반복할 열:"},
        {"rowLabel", "행"},
        {"columnLabel","열"},
        {"printLabel","인쇄"},
        {"gridlinesCheckBox","눈금선"},
        {"blackAndWhiteCheckBox","흑백으로"},
        {"draftQualityCheckBox","시험 출력"},
        {"rowAndColumnCheckBox","행/열 머리글(L)"},
        {"commentsLabel","메모:"},
        {"noComments","(없음)"},
        {"sheetEnds","시트 끝"},
        {"inPlace","시트에 표시된 대로"},
        {"pageOrderLabel","페이지 순서"},
        {"downThenOverRadioButton", "행 우선"},
        {"overThenDownRadioButton", "열 우선"},
        {"printBtn","인쇄..."},
        {"printPreviewBtn", "미리 보기"}
    };
}
