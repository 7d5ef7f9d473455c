/*
 * Maps the insert-table keys to zh-locale text; getBundle uses it for zh locales and as the parent
 * of the _zh_TW bundle.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogInsertTableBundle_zh extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Each key appears once; if one were repeated, the later pair would overwrite the earlier when
   * the lookup map is built.
   */
  private Object contents[][] = 
  {
		{ "title", "\u63d2\u5165\u8868\u683c" },
		{ "numberOf", "\u8868\u683c\u5c3a\u5bf8" },
		{ "columns", "\u5217\u6570(C):" },
		{ "rows", "\u884c\u6570(R):" },
		{ "build", "\u786e\u5b9a" },
		{ "btnCancel", "\u53d6\u6d88" },
		{ "btnHelp", "\u5e2e\u52a9(H)" }
  };
}
