/*
 * Supplies Japanese text for the text import wizard keys, through ListResourceBundle's key lookup
 * over the contents table.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogLoadTextBundle_ja extends ListResourceBundle
{

    /**
     * Returns the key and value table that ListResourceBundle indexes; a key missing here is
     * looked up in the parent bundle of the same base name, if there is one.
     */
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * This table has two more keys than the English one, btnDescriptioLabel22 and
     * btnDescriptioLabel12. They carry the second halves of the texts under btnDescriptioLabel2
     * and btnDescritionLabel1, so each data type description spans two labels. Other descriptions
     * are also split mid-phrase over consecutive keys, for example descriptionLabel1 to
     * descriptionLabel3, and read correctly only when joined in order. addItem1 and addItem2 are
     * the quote characters themselves.
     */
    private Object contents[][] =
    {
        {"titledBorder2", "元のデータ形式"},
        {"titledBorder4", "区きり文字"},
        {"titledBorder5", "データプレビュー"},
        {"titledBorder1", "データプレビュー"},
        {"titledBorder7", "データプレビュー"},
        {"titledBorder8", "データプレビュー"},
        {"titledBorder6", "列のデータ形式"},
        {"cancleBtn", "キャンセル"},
        {"backBtn", "< 戻る "},
        {"nextBtn", "次へ  >"},
        {"okBtn", "完了"},
        {"setTitle1", "テキストファイルウィザード- 1/3"},
        {"formatChoiceLabel", "元のデータのファイル形式を選択してください。"},
        {"useSeperatorRadioBtn", "仕分け記号で分離"},
        {"useWidthRadioBtn", "幅が一定"},
        {"btnDescriptioLabel2", "-スペースによって右または左に揃え"},
        {"btnDescriptioLabel22", "られた固定長フィールドのデータ"},
        {"btnDescritionLabel1", "-カンマやタブなどの区切り文字によってフィールドごとに区切"},
        {"btnDescriptioLabel12", "られたデータ"},
        {"startRowLabel", "取り込み開始行:"},
        {"imformationLabel1", "選択したデータは区切り文字で区切られています。"},
        {"imformationLabel2", "「次へ」をクリックするか、区切るデータの形式を指定してください。"},
        {"aboutSeperatedPanelLabel", "フィールドの区切り文字を指定してください。[データのプレビュ－」ボックスには区切り位置が表示されます。"},
        {"tabCheckBox", "タプ"},
        {"semiColonCheckBox", "セミコロン"},
        {"commaCheckBox", "カンマ"},
        {"spaceCheckBox", "スペース"},
        {"othersCheckBox", "その他:"},
        {"IgnoreSeperatorChecBox", "連続した区切り文字は１文字として扱う"},
        {"qouteLabel", "文字列の引用符:"},
        {"addItem1", "\""},
        {"addItem2", "'"},
        {"addItem3", "なし"},
        {"scaleDescriptionLabel1", "フィールドの幅を指定してください。"},
        {"scaleDescriptionLabel2", "[データのプレビュー]ボックスの矢印の位置でフィールドに区切られます。"},
        {"scaleDescriptionLabel3", "区きり位置を作成する場合は、その位置でマウスのボタンをクリックします。"},
        {"scaleDescriptionLabel4", "区きり位置を削除する場合は、その矢印をダブル クリックします。"},
        {"scaleDescriptionLabel5", "区きり位置を移動する場合は、矢印を目的の位置までドラッグします。"},
        {"formatDescription", "区切った後の列のデータ形式を選択してください。"},
        {"descriptionLabel1", "[標準]を選択すると、数字は数値, 日付"},
        {"descriptionLabel2", "は日付形式の値に, その他の値は文字列に"},
        {"descriptionLabel3", "変換されます."},
        {"commonFormatChkBox", "標準"},
        {"textFormatChkBox", "文字列"},
        {"dateFormatChkBox", "日付"},
        {"noFormatChkBox", "削除する"},
        {"formatScaleDescription", "区切ったあとの列のデータ形式を選択してください。"},
        {"descriptionScaleLabel1", "[標準]を選択すると、数字は数値に、日付は"},
        {"descriptionScaleLabel2", "日付形式の値に、その他の値は文字列に"},
        {"descriptionScaleLabel3", "変換されます。"},
        {"commonScaleFormatChkBox", "標準"},
        {"textScaleFormatChkBox", "テキスト"},
        {"dateScaleFormatChkBox", "日付"},
        {"noScaleFormatChkBox", "削除する"},
        {"setTitle2", "区切り位置指定ウィザード2/3"},
        {"setTitle3", "区切り位置指定ウィザード3/3"}
    };
}
