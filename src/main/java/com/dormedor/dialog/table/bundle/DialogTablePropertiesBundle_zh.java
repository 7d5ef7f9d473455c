/*
 * Maps the table-properties keys to zh-locale text. It is also the parent bundle that the _zh_TW
 * table-properties bundle falls back to for any key it lacks.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

/**
 * getBundle matches this class to zh locales through the _zh suffix.
 */
public class DialogTablePropertiesBundle_zh extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this lazily, after construction has filled contents, and caches the
   * pairs in a map.
   */
  protected Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Each key appears once; a repeated key would let the later pair overwrite the earlier when the
   * map is built. The width keys carry (W), (R) and (D) and the previous-column keys carry (P) and
   * (V), as in the ja and ko bundles. row and column end in ": ", so appending 2 to the row text
   * gives that text followed by 2.
   */
  private Object contents[][] = 
  {
  		{ "title", "\u8868\u683c\u5c5e\u6027" },
  		{ "size", "\u5c3a\u5bf8" },
  		{ "preferredWidth", "\u6307\u5b9a\u5bbd\u5ea6(W):" },
  		{ "btnOption", "\u9009\u9879(O)..." },
  		{ "table", "\u8868\u683c(T)" },
  		{ "borders&Shading", "\u8fb9\u6846\u548c\u5e95\u7eb9(B)..." },
  		{ "tbRow", "\u884c(R)" },
  		{ "row", "\u884c: " },
  		{ "specifyHeight", "\u5e38\u7528\u5bbd\u5ea6(S):" },
  		{ "options", "\u9009\u9879(O)" },
  		{ "breakRow", "\u5141\u8bb8\u8de8\u9875\u65ad\u884c(K)" },
  		{ "previousRow", "\u4e0a\u4e00\u884c(P)" },
  		{ "nextRow", "\u4e0b\u4e00\u884c(N)" },
  		{ "tbColumn", "\u5217(U)" },
  		{ "column", "\u5217: " },
  		{ "previousColumn", "\u524d\u4e00\u5217(P)" },
  		{ "nextColumn", "\u540e\u4e00\u5217(N)" },
  		{ "cell", "\u5355\u5143\u683c(E)" },
  		{ "vAlignment", "\u5782\u76f4\u5bf9\u9f50\u65b9\u5f0f" },
  		{ "top", "\u9876\u7aef\u5bf9\u9f50(T)" },
  		{ "center", "\u5c45\u4e2d(C)" },
  		{ "bottom", "\u5e95\u7aef\u5bf9\u9f50(B)" },
  		{ "table&Text", "\u914d\u7f6e\u8868\u683c\u4e0e\u6587\u5b57(X)" },
  		{ "alignment", "\u5bf9\u9f50\u65b9\u5f0f" },
  		{ "left", "\u5de6\u5bf9\u9f50(L)" },
  		{ "right", "\u53f3\u5bf9\u9f50(R)" },
  		{ "indentFromLeft", "\u5de6\u7f29\u8fdb(I):" },
  		{ "textWrapping", "\u6587\u5b57\u73af\u7ed5" },
  		{ "none", "\u65e0(N)" },
  		{ "around", "\u73af\u7ed5(A)" },
  		{ "positioning", "\u5b9a\u4f4d(P)..." },
  		{ "titleTable", "\u8868\u683c" },
  		{ "titleRow", "\u884c" },
  		{ "titleColumn", "\u5217" },
  		{ "titleCell", "\u5355\u5143\u683c" },
  		{ "columnWidth", "\u6307\u5b9a\u5bbd\u5ea6(R):" },
  		{ "cellWidth", "\u6307\u5b9a\u5bbd\u5ea6(D):" },
  		{ "columnPrevious", "\u524d\u4e00\u5217(V)" },
  		{ "columnNext", "\u540e\u4e00\u5217(X)" },
  		{ "btnOk", "\u786e\u5b9a" },
  		{ "btnCancel", "\u53d6\u6d88" },
  		{ "btnHelp", "\u5e2e\u52a9(H)" }
  };
}
