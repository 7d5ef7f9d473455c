/*
 * Traditional Chinese text for the bookmark dialog, chosen for the zh_TW locale, with the zh
 * bundle as its parent in the lookup chain.
 */
package com.dormedor.hyperlink.bundle;

import java.util.ListResourceBundle;

public class DialogBookMarkBundle_zh_TW extends ListResourceBundle{
    public DialogBookMarkBundle_zh_TW() {
    }

    protected Object[][] getContents() {
      return contents;
    }
  /**
   * All ten keys are defined here, so none falls through to the Simplified Chinese parent.
   */
  private Object[][] contents = {
    {"title", "書簽"},
    {"lblBookmarkName", "書簽名(B) : "},
    {"lblSortBy","排序依據 :"},
    {"rdoName","名稱(N)"},
    {"rdoLocation","位置(L)"},
    {"btnAdd","添加(A)"},
    {"btnDelete","刪除(D)"},
    {"btnGoto","定位(G)"},
    {"btnCancel","取消"},
    {"btnClose","關閉"},
  };
}
