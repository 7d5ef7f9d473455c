/*
 * Gives ja-locale text for the table-properties keys, with the same key names as the en bundle.
 * getBundle chooses it through the _ja suffix, and a key missing here would be looked up in a
 * parent bundle.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

/**
 * Like the other bundles in this package, it has no members beyond getContents and its contents
 * array.
 */
public class DialogTablePropertiesBundle_ja extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle on the first lookup only; the pairs are then served from its
   * internal map.
   */
  protected Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * The shared-width keys carry different letters, preferredWidth (W), columnWidth (R) and
   * cellWidth (D), as do previousColumn (P) and columnPrevious (V), so the letters differ wherever
   * these keys are used together. Keys such as borders&Shading and table&Text contain an ampersand
   * that is part of the key string, so lookups must spell it exactly. row and column end in ": ".
   */
  private Object contents[][] = 
  {
		{ "title", "\u8868\u306E\u30D7\u30ED\u30D1\u30C6\u30A3" },
		{ "size", "\u30B5\u30A4\u30BA" },
		{ "preferredWidth", "\u5E45\u3092\u6307\u5B9A\u3059\u308B(W):" },
		{ "btnOption", "\u30AA\u30D7\u30B7\u30E7\u30F3(O)..." },
		{ "table", "\u8868(T)" },
		{ "borders&Shading", "\u7DDA\u985E/\u7DB2\u639B\u3051\u306E\u5909\u66F4(B)..." },
		{ "tbRow", "\u884C(R)" },
		{ "row", "\u884C: " },
		{ "specifyHeight", "\u9AD8\u3055\u3092\u6307\u5B9A\u3059\u308B(S):" },
		{ "options", "\u30AA\u30D7\u30B7\u30E7\u30F3" },
		{ "breakRow", "\u884C\u306E\u9014\u4E2D\u3067\u6539\u30DA\u30FC\u30B8\u3092\u3059\u308B(K)" },
		{ "previousRow", "\u524D\u306E\u884C(P)" },
		{ "nextRow", "\u6B21\u306E\u884C(N)" },
		{ "tbColumn", "\u5217(U)" },
		{ "column", "\u5217: " },
		{ "previousColumn", "\u524D\u306E\u5217(P)" },
		{ "nextColumn", "\u6B21\u306E\u5217(N)" },
		{ "cell", "\u30BB\u30EB(E)" },
		{ "vAlignment", "\u5782\u76F4\u65B9\u5411\u306E\u914D\u7F6E" },
		{ "top", "\u4E0A\u63C3\u3048(T)" },
		{ "center", "\u4E2D\u592E\u63C3\u3048(C)" },
		{ "bottom", "\u4E0B\u63C3\u3048(B)" },
		{ "table&Text", "\u8868\u3068\u30C6\u30AD\u30B9\u30C8\u306E\u914D\u7F6E(X)" },
		{ "alignment", "\u914D\u7F6E" },
		{ "left", "\u5DE6\u63C3\u3048(L)" },
		{ "right", "\u53F3\u63C3\u3048(R)" },
		{ "indentFromLeft", "\u5DE6\u7AEF\u304B\u3089\u306E\u30A4\u30F3\u30C7\u30F3\u30C8(I):" },
		{ "textWrapping", "\u6587\u5B57\u5217\u306E\u6298\u308A\u8FD4\u3057" },
		{ "none", "\u306A\u3057(N)" },
		{ "around", "\u3059\u308B(A)" },
		{ "positioning", "\u4F4D\u7F6E(P)..." },
		{ "titleTable", "\u8868" },
		{ "titleRow", "\u884C" },
		{ "titleColumn", "\u5217" },
		{ "titleCell", "\u30BB\u30EB" },
		{ "columnWidth", "\u5E45\u3092\u6307\u5B9A\u3059\u308B(R):" },
		{ "cellWidth", "\u5E45\u3092\u6307\u5B9A\u3059\u308B(D):" },
		{ "columnPrevious", "\u524D\u306E\u5217(V)" },
		{ "columnNext", "\u6B21\u306E\u5217(X)" },
		{ "btnOk", "OK" },
		{ "btnCancel", "\u30AD\u30E3\u30F3\u30BB\u30EB" },
		{ "btnHelp", "\u30D8\u30EB\u30D7(H)" }
  };
}
