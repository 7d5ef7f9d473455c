/*
 * Supplies the Korean popup-menu labels for table editing, keyed exactly as in the English table,
 * and chosen by ResourceBundle.getBundle for Korean-language locales through the _ko suffix.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class TablePopupBundle_ko extends ListResourceBundle {

    /**
     * ListResourceBundle calls this to load its lookup. Because keys are compared exactly, the key
     * strings below must match the ones passed to getString.
     */
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * There are thirty-one pairs, one per menu entry. A key not listed would make getString search
     * the parent bundle, and it throws MissingResourceException if that bundle lacks the key too.
     */
    private Object[][] contents = {
        // LOCALIZE THIS BEGIN
        {"cut", "잘라내기(T)"},
        {"copy", "복사하기(C)"},
        {"paste", "붙여넣기(P)"},
        {"font", "글꼴(F)..."},
        {"bullets", "글머리 기호 및 번호 매기기(B)..."},
        {"caption", "캡션(C)..."},
        {"insertCell", "셀 삽입(E)..."},
        {"deleteCell", "셀 삭제(D)..."},
        {"insertRow", "행 삽입(I)"},
        {"deleteRow", "행 삭제(D)"},
        {"insertColumn", "열 삽입(I)"},
        {"deleteColumn", "열 삭제(D)"},
        {"deleteTable", "표 삭제(D)"},
        {"merge", "셀 병합(M)"},
        {"split", "셀 분할(S)..."},
        {"distributeRows", "행 높이를 같게(N)"},
        {"distributeColumns", "열 너비를 같게(Y)"},
        {"bordersNshading", "테두리 및 음영(B)..."},
        {"cellAlign", "셀 맞춤(G)"},
        {"tableProperties", "표 등록 정보(R)..."},
        {"tableFormat", "표 서식(O)..."},
        {"order", "정렬(R)"},
        {"bringToFront", "맨 앞으로 가져오기(T)"},
        {"sendToBack", "맨 뒤로 보내기(K)"},
        {"bringForward", "앞으로 가져오기(F)"},
        {"sendBackward", "뒤로 보내기(B)"},
        {"hyperlink", "하이퍼 링크(H)..."},
        {"editHyperlink", "하이퍼 링크 편집(H)..."},
        {"openHyperlink", "하이퍼 링크 열기(O)"},
        {"copyHyperlink", "하이퍼 링크 복사(C)"},
        {"removeHyperlink", "하이퍼 링크 제거(R)"}
        // LOCALIZE THIS END
    };
}
