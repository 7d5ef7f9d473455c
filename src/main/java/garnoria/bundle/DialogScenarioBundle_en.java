/*
 * Supplies the English text for the scenario manager and its add, edit, value and merge dialogs.
 * The strings are kept as key/value rows and read by key through ResourceBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 英语
 */
public class DialogScenarioBundle_en extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * LabelScreen and LabelScreen2 each hold part of one sentence, shown as two separate labels.
     * scenarioNumberLabel1 ends with a space and scenarioNumberLabel2 has none at its start, so
     * any text placed between them gets no spacing from this bundle. TextAreaComment also ends
     * with a space. The trailing Chinese comments are notes only and are never loaded.
     */
    private Object[][] contents = {

        {"title1", "Scenario Manager"},
        {"okBtn", "Ok"},
        {"cancelBtn", "Cancel"},//"取消"
        {"helpBtn", "Help"},
        {"LabelChangingCells", "Changing Cells:"},
        {"LabelComment", "Comment:"},
        {"ButtonShow", "Show"},
        {"ButtonClose", "Close"},
        {"ButtonAdd", "Add..."},
        {"ButtonEdit", "Edit..."},
        {"ButtonMerge", "Merge..."},
        {"ButtonSummary", "Summary"},
        {"noneTextArea", "No Scenarios defines."},//未定义方案。要增加方案，请选定“添加”按钮。
        {"ButtonDelete", "Delete"},
        {"LabelName", "scenario name:"},
        {"LabelScreen", "Ctrl+click cells to select non-adjacent"},
        {"TextAreaComment", "Create by "},
        {"title2", "Add Scenario"},//添加方案
        {"title3", "Edit Scenario"},//编辑方案        
        {"LabelScreen2", "changing cells."},
        {"title4", "Scenario Values"},//方案变量值        
        {"addBtn", "Add"},
        {"inputLabel", "Enter values for each of the changing cells."},//请输入每个可变单元格的值。        
        {"title5", "Merge Scenarios"},//合并方案
        {"descriptionLabel", "Merge scenarios from"},//方案来源
        {"sheetLabel", "Sheet(S):"},//工作表
        {"scenarioNumberLabel1", "There is "},
        {"scenarioNumberLabel2", "scenario on source sheet."}};
}
