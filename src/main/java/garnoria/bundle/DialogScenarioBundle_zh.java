/*
 * Supplies the Simplified Chinese text for the scenario manager and its add, edit, value and merge
 * dialogs, read by key through ResourceBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 简体中文
 */
public class DialogScenarioBundle_zh extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * LabelScreen holds the whole Ctrl-click hint, so LabelScreen2 is empty but still present. A
     * lookup of that key therefore returns an empty string rather than falling back to a parent
     * bundle. The count fragments carry no spaces.
     */
    private Object[][] contents = {

        {"title1", "方案管理器"},
        {"okBtn", "确定"},
        {"cancelBtn", "取消"},//"取消"
        {"helpBtn", "帮助(H)"},
        {"LabelChangingCells", "可变单元格:"},
        {"LabelComment", "备注"},
        {"ButtonShow", "显示"},
        {"ButtonClose", "关闭"},
        {"ButtonAdd", "添加..."},
        {"ButtonEdit", "编辑..."},
        {"ButtonMerge", "合并..."},
        {"ButtonSummary", "摘要"},
        {"noneTextArea", "未定义方案。要增加方案，请选定“添加”按钮。"},//未定义方案。要增加方案，请选定“添加”按钮。
        {"ButtonDelete", "删除"},
        {"LabelName", "方案名:"},
        {"LabelScreen", "按住Ctrl键并单击鼠标可选定非相邻可变单元格。"},
        {"TextAreaComment", "创建者"},
        {"title2", "添加方案"},//添加方案
        {"title3", "编辑方案"},//编辑方案        
        {"LabelScreen2", ""},
        {"title4", "方案变量值"},//方案变量值        
        {"addBtn", "添加"},
        {"inputLabel", "请输入每个可变单元格的值"},//请输入每个可变单元格的值。        
        {"title5", "合并方案"},//合并方案
        {"descriptionLabel", "方案来源"},//方案来源
        {"sheetLabel", "工作表(S):"},//工作表
        {"scenarioNumberLabel1", "源工作表上有"},
        {"scenarioNumberLabel2", "组方案."}};
}
