/*
 * Korean strings for the edit options tab; for a Korean locale, ResourceBundle.getBundle serves
 * the direction array and thirteen String labels.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsEditTabBundle_ko extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Four entries in the same order as the other locales' arrays; the trailing comma adds no
     * fifth. Initialized before contents since fields initialize in source order.
     */
    String[] directionComboArray = {
            "아래쪽",
            "오른쪽",
            "위쪽",
            "왼쪽",
    };

    /**
     * Fourteen rows; lookups must match these keys exactly, including case.
     */
    private Object[][] contents = {
            {"direction", directionComboArray},
            {"iterationCheckBox", "반복 계산(I)"},
            {"maximumIterationsLabel", "최대 반복 횟수(E):"},
            {"workBookOptionsLabel", "통합 문서 옵션"},
            {"dateSystemCheckBox", "1904 날짜 체계"},
            {"EditSettingsLabel", "설정"},
            {"editDirectlyInCellCheckBox", "셀에서 직접 편집(E)"},
            {"allowCellDragAndDropCheckBox", "셀 끌어서 놓기 허용(D)"},
            {"alertBeforeOverwritingCellsCheckBox", "덮어쓸 때 경고 표시(A)"},
            {"moveSelectionAfterEnterCheckBox", "<Entet> 키를 누른 후 다음 셀로 이동(M)"},
            {"fixedDecimalCheckBox", "고정 소숫점(X)"},
            {"calculationLabel", "계산"},
            {"DirectionLabel", "방향 :"},
            {"placesLabel", "Places :"}
    };
}
