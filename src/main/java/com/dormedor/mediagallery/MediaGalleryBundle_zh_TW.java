/*
 * Supplies the Taiwan Chinese display strings for the media gallery window as a
 * ListResourceBundle. Under standard lookup, this zh_TW class is picked before the plain zh class
 * for a Taiwan locale. That means any key it defines overrides the one in the zh bundle.
 */
package com.dormedor.mediagallery;

import java.util.ListResourceBundle;

public class MediaGalleryBundle_zh_TW extends ListResourceBundle
{
  /**
   * Returns the table field directly. ListResourceBundle loads these rows once into its own
   * lookup, keyed by the first element of each row.
   */
  protected Object[][] getContents() { return contents; }

  /**
   * Each row pairs a key with its text, and the key set mirrors the other two gallery bundles. So
   * the frame and dialogs can ask for the same keys whatever the locale is. Keys and values must
   * not be null, since ListResourceBundle refuses null entries when it loads them.
   */
  private Object[][] contents =  { { "title",                   "美工圖案"},

                                   { "btnInsert",               "插入(I)" },
                                   { "btnClose",                "關閉(C)" },
                                   { "btnHelp",                 "說明(H)"},

                                   { "btnNewCategory",          "形成新類別" },
                                   { "btnDelcategory",          "刪除選項" },
                                   { "btnRenCategory",          "变更标题" },
                                   { "btnImportClips",          "從檔案" },

                                   { "btnDelClips",             "清除" },
                                   { "btnPreview",              "預覽" },
                                   { "btnInformation",          "屬性" },

                                   { "btnClipsOnlineToolTip",   "線上目錄" },
                                   { "lblSearchWordToolTip",    "搜尋項目" },
                                   { "btnSearchToolTip",        "搜尋" },

                                   { "imgNotFound",             "不是圖片檔." },
                                   { "titleImgNotFound",        "警告" },

                                   { "btnOk",                   "確認" },
                                   { "btnCancel",               "取消" },

                                   { "megDelete",               "刪除請按確認鍵" },

                                   { "desc_title",              "屬性" },
                                   { "lblImageName",            "名稱 :" },
                                   { "lblType",                 "格式 :" },
                                   { "lblSize",                 "大小 :" },
                                   { "lblFilePath",             "捷徑 :" },
                                   { "lblDesc",                 "說明 :" },

                                   { "ccn_Title",               "標題變更" },
                                   { "ccn_lblName",             "請輸入項目標題" },

                                   { "addC_Title",              "新增項目" },
                                   { "addC_Name",               "請輸入標題名稱" },
                                   { "addC_Tree",               "請輸入新增項目標題" },

                                   { "msgDelC_Title",           "刪除項目" },
                                   { "msgDelC_Message",         "項目內存在圖案，真的刪除項目嗎?" }

                                  };
}
