/*
 * Simplified Chinese text for the bookmark dialog, used for the zh language and as the parent of
 * the zh_TW bundle.
 */
package com.dormedor.hyperlink.bundle;

import java.util.ListResourceBundle;

public class DialogBookMarkBundle_zh extends ListResourceBundle{
    public DialogBookMarkBundle_zh() {
    }

    protected Object[][] getContents() {
      return contents;
    }
  /**
   * Keys mirror the other locale bundles, so the dialog finds each label whichever locale is
   * chosen.
   */
  private Object[][] contents = {
    {"title", "书签"},
    {"lblBookmarkName", "书签名(B) :"},
    {"lblSortBy","排序依据 :"},
    {"rdoName","名称(N)"},
    {"rdoLocation","位置(L)"},
    {"btnAdd","添加(A)"},
    {"btnDelete","删除(D)"},
    {"btnGoto","定位(G)"},
    {"btnCancel","取消"},
    {"btnClose","关闭"},
  };
}
