/*
 * Simplified Chinese text for the insert-hyperlink dialog, also the parent that the zh_TW bundle
 * falls back to for any missing key.
 */
package com.dormedor.hyperlink.bundle;

import java.util.ListResourceBundle;

public class DialogHyperLinkBundle_zh extends ListResourceBundle{
    public DialogHyperLinkBundle_zh() {
    }

    protected Object[][] getContents() {
      return contents;
    }
  /**
   * Read through getStringArray("protocolItems"); it is declared above contents so it is not null
   * when that table is built.
   */
  private String[] protocolItems    = {"Web页(WWW)", "文件传送服务(FTP)", "本地文件", "电子邮件地址", "远程登陆(TELNET)地址"};
  /**
   * Fourteen keys, matching the English bundle one for one.
   */
  private Object[][] contents = {
    {"title","超级链接"},
    {"lblTextToDisplay","要显示的文字(T):"},
    {"btnScreenTip","屏幕提示(P)..."},
    {"lblInputAddress","请键入文件名称或web页名称(E)."},
    {"protocolItems", protocolItems},
    {"rdoCurrDoc","链接当前文件(C)"},
    {"lblBookmarkName","书签名(B) : "},
    {"btnRemove","取消超级链接(R)"},
    {"topOfTheDoc","[文件顶端]"},
    {"headings","[标题]"},
    {"fileChooser", "指定文件"},
    {"dormedorAllDocuments","Dormedor 所有文件 (*.tdf, *.tdx, *.xml)"},
    {"inputScreenTip","屏幕提示文字:"},
    {"screenTipTitle","设置超级链接屏幕提示"},
  };
}
