/*
 * Korean counterpart of the source-data bundle. ResourceBundle.getBundle loads it for a Korean
 * locale through the _ko suffix, and callers read it by the same keys as the other locales.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSourceDataBundle_ko extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        // ListResourceBundle calls this on the first lookup and builds its key map from the rows
        // it returns.
        return contents;
    }

    /**
     * The leading spaces in add and remove are kept in the displayed text, and so are the three
     * leading line breaks in toCreateAChart.
     */
    private Object[][] contents = {
            { "title", "원본 데이터" },
            { "processtitle", "원본 데이터" },
            { "tabName1", "데이터 범위" },
            { "tabName2", "계  열" },
            { "dataRange", "데이터 범위 :" },
            { "seriesIn", "계열 위치 :" },
            { "row", "행" },
            { "column", "열" },
            { "series", "계열:" },
            { "name", "이름:" },
            { "value", "값:" },
            { "categoryLabels", "X(항목) 축 레이블:" },
            { "ok", "확인" },
            { "cancel", "취소" },
            { "help", "도움말(H)" },
            { "back", "뒤로" },
            { "next", "다음" },
            { "finish", "마침" },
            { "add", " 추가" },
            { "remove", " 제거" },
            { "toCreateAChart", "\n\n\n챠트를 작성하려면 [데이타 범위] 상자를 누른 다음 워크시트에서 데이터가 들어 있는 셀과 챠트에 넣을 레이블을 선택하십시오." },
            { "cannotDisplay", "차트 데이터 범위가 너무 복잡해서 나타낼 수 없습니다. 데이터 범위를 다시 선택하면 계열 패널에 있는 계열이 모두 바뀝니다." }
    };

}
