/*
 * Supplies the Traditional Chinese text for the scenario manager and its add, edit, value and
 * merge dialogs, read by key through ResourceBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 繁體中文
 */
public class DialogScenarioBundle_zh_TW extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Unlike the Simplified Chinese table, both LabelScreen and LabelScreen2 hold text here.
     * TextAreaComment ends with a space, while the count fragments have none.
     */
    private Object[][] contents = {

        {"title1", "分析藍本管理員"},
        {"okBtn", "確定"},
        {"cancelBtn", "取消"},
        {"helpBtn", "說明(H)"},
        {"LabelChangingCells", "可變儲存格:"},
        {"LabelComment", "注解:"},
        {"ButtonShow", "顯示"},
        {"ButtonClose", "關閉"},
        {"ButtonAdd", "新增..."},
        {"ButtonEdit", "編輯..."},
        {"ButtonMerge", "合併..."},
        {"ButtonSummary", "摘要"},
        {"noneTextArea", "未定義的分析藍本.要新增分析藍本,請選取[新增]."},
        {"ButtonDelete", "刪除"},
        {"LabelName", "分析藍本名稱:"},
        {"LabelScreen", "若要選擇不相鄰的儲存格,請先按住<Ctrl>鍵,然後按一下變數儲存格."},
        {"TextAreaComment", "建立者 "},
        {"title2", "新增分析藍本"},
        {"title3", "編輯分析藍本"},
        {"LabelScreen2", "然後按一下變數儲存格."},
        {"title4", "分析藍本值"},
        {"addBtn", "新增"},
        {"inputLabel", "請輸入每一個變數儲存格的數值"},
        {"title5", "合併分析藍本"},
        {"descriptionLabel", "合併分析藍本來源"},
        {"sheetLabel", "工作表(S):"},
        {"scenarioNumberLabel1", "來源工作表上有"},
        {"scenarioNumberLabel2", "組分析藍本."}};
}
