/*
 * Japanese strings for the MediaGalleryBundle family, chosen when MainResource.getLocale resolves
 * to Japanese; the rows use the same keys as the English bundle.
 */
package com.dormedor.mediagallery;

import java.util.ListResourceBundle;

/**
 * <p>Title: MediaGalleryBundle_ja</p>
 * <p>Description: Japanese resource bundle</p>
 *
 */

public class MediaGalleryBundle_ja extends ListResourceBundle {
    /**
     * Returns the array built in the field initializer, which ListResourceBundle reads once to
     * build its lookup table.
     */
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * The three button labels carry a letter in parentheses, and msgDelC_Message contains a
     * newline, so that text spans two lines.
     */
    private Object[][] contents = {
        //メインタイトル
        {"title", "クリップアート"},

        //ボタン
        {"btnInsert", "挿入(I)"},
        {"btnClose", "閉じる(C)"},
        {"btnHelp", "ヘルプ(H)"},
        {"btnNewCategory", "新しいカテゴリ"},
        {"btnDelcategory", "カテゴリの削除"},
        {"btnRenCategory", "名前の変更"},
        {"btnImportClips", "クリップの挿入"},
        {"btnDelClips", "クリップの削除"},
        {"btnPreview", "プレビュー"},
        {"btnInformation", "クリップの登録情報"},
        {"btnClipsOnlineToolTip", "クリップオンライン"},
        {"lblSearchWordToolTip", "クリップの検索"},
        {"btnSearchToolTip", "検索"},

        //警告メッセージ
        {"imgNotFound", "イメージファイルではありません。"},
        {"titleImgNotFound", "警告"},
        {"btnOk", "OK"},
        {"btnCancel", "キャンセル"},
        {"megDelete", "このクリップを削除する場合には[OK]をクリックしてください。"},

        //画像情報ダイアログ
        {"desc_title", "クリップのプロパティ"},
        {"lblImageName", "名前:"},
        {"lblType", "種類:"},
        {"lblSize", "サイズ:"},
        {"lblFilePath", "カタログのパス:"},
        {"lblDesc", "このクリップの説明"},

        //カテゴリー名変更
        {"ccn_Title", "カテゴリータイトル変更"},
        {"ccn_lblName", "変更するカテゴリタイトルを入力してください。"},

        //新しいカテゴリー追加
        {"addC_Title", "新しいカテゴリ追加"},
        {"addC_Name", "新しいカテゴリタイトルを入力してください。"},
        {"addC_Tree", "追加するカテゴリを選択してください。"},

        //カテゴリー削除
        {"msgDelC_Title", "カテゴリー削除"},
        {"msgDelC_Message", "カテゴリーにクリップやカテゴリーが存在します。\n本当に削除しますか?"}

                   };

}
