/*
 * English strings for the MediaGalleryBundle family, picked by ResourceBundle.getBundle when
 * MainResource.getLocale resolves to English; the Japanese bundle defines the same keys.
 */
package com.dormedor.mediagallery;

import java.util.ListResourceBundle;

/**
 * <p>Title: MediaGalleryBundle_en</p>
 * <p>語源ファイル(English)</p>
 *
 */

public class MediaGalleryBundle_en extends ListResourceBundle {
    /**
     * ListResourceBundle calls this to build its key table, so the field must be set before the
     * first lookup.
     */
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Each row is a key followed by its text. Keys must match what callers pass to getString
     * exactly, including their odd spellings; a key absent here and in every parent bundle makes
     * getString throw MissingResourceException.
     */
    private Object[][] contents = {
        //メインタイトル
        {"title", "ClipArt"},

        //ボタン
        {"btnInsert", "Insert"},
        {"btnClose", "Close"},
        {"btnHelp", "Help"},
        {"btnNewCategory", "New Category"},
        {"btnDelcategory", "Delete Category"},
        {"btnRenCategory", "Rename Category"},
        {"btnImportClips", "Import Clip"},
        {"btnDelClips", "Delete Clip"},
        {"btnPreview", "Preview Clip"},
        {"btnInformation", "Clip Information"},
        {"btnClipsOnlineToolTip", "Online Clips"},
        {"lblSearchWordToolTip", "Search Word"},
        {"btnSearchToolTip", "Search"},

        //警告メッセージ
        {"imgNotFound", "This file is not image."},
        {"titleImgNotFound", "Warning"},
        {"btnOk", "OK"},
        {"btnCancel", "Cancel"},
        {"megDelete", "Click Ok to delete this clip from this category."},

        //画像情報ダイアログ
        {"desc_title", "Clip description"},
        {"lblImageName", "File name :"},
        {"lblType", "File type :"},
        {"lblSize", "File size :"},
        {"lblFilePath", "File path :"},
        {"lblDesc", "Description :"},

        //カテゴリー名変更
        {"ccn_Title", "Change category title"},
        {"ccn_lblName", "Input new category title"},

        //新しいカテゴリー追加
        {"addC_Title", "Add new category"},
        {"addC_Name", "Input new category title"},
        {"addC_Tree", "Select parent category"},

        //カテゴリー削除
        {"msgDelC_Title", "Delete category"},
        {"msgDelC_Message", "Are you sure want to delete the category and all its contents?"}

                   };
}
