/*
 * Supplies the Korean text for the scenario manager and its add, edit, value and merge dialogs,
 * read by key through ResourceBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 韩语
 */
public class DialogScenarioBundle_ko extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * LabelScreen stops mid-sentence, and LabelScreen2 finishes that sentence.
     * scenarioNumberLabel1 ends with a space and scenarioNumberLabel2 begins with one, so both
     * spaces are part of the stored text.
     */
    private Object[][] contents = {
        {"title1", "시나리오 관리자"},
        {"okBtn", "확인"},
        {"cancelBtn", "취소"},
        {"helpBtn", "도움말(H)"},
        {"LabelChangingCells", "변경 셀:"},
        {"LabelComment", "설명:"},
        {"ButtonShow", "표시"},
        {"ButtonClose", "닫기"},
        {"ButtonAdd", "추가..."},
        {"ButtonEdit", "편집..."},
        {"ButtonMerge", "병합..."},
        {"ButtonSummary", "요약"},
        {"noneTextArea", "정의된 시나리오가 없습니다."},
        {"ButtonDelete", "삭제"},
        {"LabelName", "시나리오 이름:"},
        {"LabelScreen", "인접하지 않은 여러 셀을 선택하려면 <Ctrl>키를"},
        {"TextAreaComment", "작성한 사람 "},
        {"title2", "시나리오 추가"},
        {"title3", "시나리오 편집"},
        {"LabelScreen2", "누른 채 셀을 누르십시오."},
        {"title4", "시나리오 값"},
        {"addBtn", "추가"},
        {"inputLabel", "각 변경 셀에 값을 입력하십시오"},
        {"title5", "시나리오 병합"},
        {"descriptionLabel", "병합할 시나리오"},
        {"sheetLabel", "시트(S):"},
        {"scenarioNumberLabel1", "원본 시트에 시나리오가 "},
        {"scenarioNumberLabel2", " 개 있습니다."}};
}
