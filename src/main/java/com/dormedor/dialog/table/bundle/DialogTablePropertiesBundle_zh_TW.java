/*
 * Holds zh_TW text for the table-properties keys. A zh_TW lookup checks this class first and
 * consults the _zh bundle only for keys missing here.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

/**
 * getBundle ties this class to the zh_TW locale through the _zh_TW suffix.
 */
public class DialogTablePropertiesBundle_zh_TW extends ListResourceBundle
{
  /**
   * Returns the array that ListResourceBundle reads once, on the first lookup, into its lookup
   * map.
   */
  protected Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Every key of the _zh bundle is present, so none of these lookups reaches the _zh text. The
   * btnHelp value has no parenthesised letter, unlike btnHelp in the other table-properties
   * bundles. row and column keep their trailing ": ".
   */
  private Object contents[][] = 
  {
		{ "title", "\u8868\u683c\u5c6c\u6027" },
		{ "size", "\u5927\u5c0f" },
		{ "preferredWidth", "\u6163\u7528\u5bec\u5ea6(W):" },
		{ "btnOption", "\u9078\u9805(O)..." },
		{ "table", "\u8868\u683c(T)" },
		{ "borders&Shading", "\u5916\u6846\u53ca\u9670\u5f71(B)..." },
		{ "tbRow", "\u884c(R)" },
		{ "row", "\u884c: " },
		{ "specifyHeight", "\u6163\u7528\u5bec\u5ea6(S):" },
		{ "options", "\u9078\u9805" },
		{ "breakRow", "\u9801\u7232\u81ea\u52d5\u5206\u884c(K)" },
		{ "previousRow", "\u524d\u884c(P)" },
		{ "nextRow", "\u4e0b\u4e00\u884c(N)" },
		{ "tbColumn", "\u5217(U)" },
		{ "column", "\u5217: " },
		{ "previousColumn", "\u524d\u5217(P)" },
		{ "nextColumn", "\u4e0b\u4e00\u5217(N)" },
		{ "cell", "\u5132\u5b58\u683c(E)" },
		{ "vAlignment", "\u5782\u76f4\u5c0d\u9f4a" },
		{ "top", "\u4e0a(T)" },
		{ "center", "\u4e2d\u9593(C)" },
		{ "bottom", "\u4e0b(B)" },
		{ "table&Text", "\u8868\u683c\u8207\u6587\u5b57\u914d\u7f6e(X)" },
		{ "alignment", "\u5c0d\u9f4a" },
		{ "left", "\u5de6(L)" },
		{ "right", "\u53f3(R)" },
		{ "indentFromLeft", "\u5f9e\u5de6\u7e2e\u6392:" },
		{ "textWrapping", "\u6587\u5b57\u914d\u7f6e" },
		{ "none", "\u7121(N)" },
		{ "around", "\u570d\u4f4f(A)" },
		{ "positioning", "\u4f4d\u7f6e(P)..." },
		{ "titleTable", "\u8868\u683c" },
		{ "titleRow", "\u884c" },
		{ "titleColumn", "\u5217" },
		{ "titleCell", "\u5132\u5b58\u683c" },
		{ "columnWidth", "\u6163\u7528\u5bec\u5ea6(R):" },
		{ "cellWidth", "\u6163\u7528\u5bec\u5ea6(D):" },
		{ "columnPrevious", "\u524d\u4e00\u5217(V)" },
		{ "columnNext", "\u4e0b\u4e00\u5217(X)" },
		{ "btnOk", "\u78ba\u8a8d" },
		{ "btnCancel", "\u53d6\u6d88" },
		{ "btnHelp", "\u8aaa\u660e" }
  };
}
