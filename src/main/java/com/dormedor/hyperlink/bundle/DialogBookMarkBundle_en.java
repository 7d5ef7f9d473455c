/*
 * English text for the bookmark dialog, looked up by key through the ListResourceBundle machinery.
 */
package com.dormedor.hyperlink.bundle;

import java.util.ListResourceBundle;

public class DialogBookMarkBundle_en extends ListResourceBundle{
    public DialogBookMarkBundle_en() {
    }

    protected Object[][] getContents() {
      return contents;
    }
  /**
   * Key/value pairs; a key missing here is sought in the parent bundle and otherwise throws
   * MissingResourceException.
   */
  private Object[][] contents = {
    {"title", "Bookmark"},
    {"lblBookmarkName", "Bookmark Name:"},
    {"lblSortBy","Sort by:"},
    {"rdoName","Name"},
    {"rdoLocation","Location"},
    {"btnAdd","Add"},
    {"btnDelete","Delete"},
    {"btnGoto","Go To"},
    {"btnCancel","Cancel"},
    {"btnClose","Close"},
  };
}
