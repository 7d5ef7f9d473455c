/*
 * Korean text for the bookmark dialog, served as a ListResourceBundle under the same keys as the
 * other locales.
 */
package com.dormedor.hyperlink.bundle;

import java.util.ListResourceBundle;

public class DialogBookMarkBundle_ko extends ListResourceBundle{
    public DialogBookMarkBundle_ko() {
    }

    protected Object[][] getContents() {
      return contents;
    }
  /**
   * A null key or value in these pairs would raise NullPointerException on the first lookup, when
   * the bundle builds its table.
   */
  private Object[][] contents = {
    {"title", "책갈피"},
    {"lblBookmarkName", "책갈피 이름(B) : "},
    {"lblSortBy","정렬 기준 :"},
    {"rdoName","이름(N)"},
    {"rdoLocation","위치(L)"},
    {"btnAdd","추가(A)"},
    {"btnDelete","삭제(D)"},
    {"btnGoto","이동(G)"},
    {"btnCancel","취소"},
    {"btnClose","닫기"},
  };
}
