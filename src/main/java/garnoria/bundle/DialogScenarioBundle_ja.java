/*
 * Supplies the Japanese text for the scenario manager and its add, edit, value and merge dialogs,
 * read by key through ResourceBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 日语
 */
public class DialogScenarioBundle_ja extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Only this table defines LabelScreen3, with an empty value, so looking up that key in the
     * other scenario bundles falls back to their parents or throws MissingResourceException.
     * noneTextArea contains newline characters, and the second count fragment begins with a space.
     */
    private Object[][] contents = {

        {"title1", "シナリオの登録と管理"},
        {"okBtn", "OK"},
        {"cancelBtn", "キャンセル"},
        {"helpBtn", "ヘルプ"},
        {"LabelChangingCells", "変化させるセル :"},
        {"LabelComment", "コメント:"},
        {"ButtonShow", "表示"},
        {"ButtonClose", "閉じる"},
        {"ButtonAdd", "追加..."},
        {"ButtonEdit", "編集..."},
        {"ButtonMerge", "コピー..."},
        {"ButtonSummary", "情報"},
        {"noneTextArea", "シナリオが設定されていません。\nシナリオを追加する場合は､[追加]を選\n択します｡"},
        {"ButtonDelete", "削除"},
        {"LabelName", "シナリオ名:"},
        {"LabelScreen", "<Ctrl>キーを押しながらクリックすると、"},
        {"LabelScreen3", ""},
        {"TextAreaComment", "作成者 "},
        {"title2", "シナリオの追加"},
        {"title3", "シナリオの編集"},
        {"LabelScreen2", "連続していないセル範囲を選択できます。"},
        {"title4", "シナリオの値"},
        {"addBtn", "追加"},
        {"inputLabel", "変更させるセルの値を入力してください。"},
        {"title5", "シナリオのコピー"},
        {"descriptionLabel", "コピー元シナリオのあるブックまたはシートを指定してください。"},
        {"sheetLabel", "シート(S):"},
        {"scenarioNumberLabel1", "このワークシートには "},
        {"scenarioNumberLabel2", " 個のシナリオがあります｡"}};
}
