/*
 * Traditional Chinese text for the insert-hyperlink dialog, picked for the zh_TW locale ahead of
 * its zh parent.
 */
package com.dormedor.hyperlink.bundle;

import java.util.ListResourceBundle;

public class DialogHyperLinkBundle_zh_TW extends ListResourceBundle{
    public DialogHyperLinkBundle_zh_TW() {
    }

    protected Object[][] getContents() {
      return contents;
    }
  /**
   * Five protocol names in the same order as the other locales; this field must stay above
   * contents to be set in time.
   */
  private String[] protocolItems    = {"Web頁(WWW)", "文件傳送服務(FTP)", "本地文件", "電子郵件位址", "遠端登陸(TELNET)地址"};
  /**
   * Every key defined in the zh bundle is repeated here, so lookups never reach the Simplified
   * Chinese values.
   */
  private Object[][] contents = {
    {"title","超連結"},
    {"lblTextToDisplay","要顯示的文字(T) :"},
    {"btnScreenTip","螢幕提示(P)..."},
    {"lblInputAddress","請鍵入檔案名稱或web頁名稱(E)."},
    {"protocolItems", protocolItems},
    {"rdoCurrDoc","連結當前文件(C)"},
    {"lblBookmarkName","書籤名(B) : "},
    {"btnRemove","移動超連結(R)"},
    {"topOfTheDoc","[文件頂端]"},
    {"headings","[標題]"},
    {"fileChooser", "指定文件"},
    {"dormedorAllDocuments","Dormedor 所有文件 (*.tdf, *.tdx, *.xml)"},
    {"inputScreenTip","請輸入螢幕提示文字."},
    {"screenTipTitle","設置超連結螢幕提示"},
  };
}
