/*
 * Japanese text for the bookmark dialog, found by ResourceBundle.getBundle when the requested
 * locale's language is Japanese.
 */
package com.dormedor.hyperlink.bundle;

import java.util.ListResourceBundle;

public class DialogBookMarkBundle_ja extends ListResourceBundle{
    public DialogBookMarkBundle_ja() {
    }

    protected Object[][] getContents() {
      return contents;
    }
  /**
   * Every value here is a String, so callers may read each of the ten keys with getString.
   */
  private Object[][] contents = {
    {"title", "ブックマーク"},
    {"lblBookmarkName", "ブックマーク名(B):"},
    {"lblSortBy","表示 :"},
    {"rdoName","名前順(N)"},
    {"rdoLocation","挿入されている順(L)"},
    {"btnAdd","追加(A)"},
    {"btnDelete","削除(D)"},
    {"btnGoto","ジャンプ(G)"},
    {"btnCancel","キャンセル"},
    {"btnClose","閉じる"},
  };
}
