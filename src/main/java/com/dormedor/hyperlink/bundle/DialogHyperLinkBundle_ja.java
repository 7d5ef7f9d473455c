/*
 * Japanese text for the insert-hyperlink dialog, with the same keys as the English bundle,
 * including the array of protocol choices.
 */
package com.dormedor.hyperlink.bundle;

import java.util.ListResourceBundle;

public class DialogHyperLinkBundle_ja extends ListResourceBundle{
    public DialogHyperLinkBundle_ja() {
    }

    protected Object[][] getContents() {
      return contents;
    }
  /**
   * Five entries in the same order as the other locales' protocol lists; declared before contents
   * so the array is already built when contents refers to it.
   */
  private String[] protocolItems    = {"Webページ(WWW)", "ファイル交換サービス(FTP)", "ローカルファイル", "電子メール住所", "テルネット(TELNET)住所"};
  /**
   * getContents returns this array itself, and the bundle reads it on the first lookup to build
   * its table.
   */
  private Object[][] contents = {
    {"title","ハイパーリンク"},
    {"lblTextToDisplay","表示する文字列(T):"},
    {"btnScreenTip"," ヒント設定(P)..."},
    {"lblInputAddress","ファインルまたは連結する住所を入力してください。(E)"},
    {"protocolItems", protocolItems},
    {"rdoCurrDoc","現在文書で連結(C)"},
    {"lblBookmarkName","ブックマーク名(B):"},
    {"btnRemove","リンクの削除(R)"},
    {"topOfTheDoc","文書の先頭"},
    {"headings","見出し"},
    {"fileChooser", "ファイルにリンク"},
    {"dormedorAllDocuments","Techdigmすべての文書(*.tdf、*.tdx、*.xml)"},
    {"inputScreenTip","ヒントのテキストを入力してください。"},
    {"screenTipTitle","ヒント設定"},
  };
}
