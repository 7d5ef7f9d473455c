/*
 * Supplies ko-locale text for the table-properties keys. The key set matches the en bundle, so the
 * same lookups succeed here without reaching a parent bundle.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

/**
 * getBundle ties this class to the ko locale through its _ko suffix.
 */
public class DialogTablePropertiesBundle_ko extends ListResourceBundle
{
  /**
   * Returns the same array on each call; ListResourceBundle builds its map from it once and throws
   * NullPointerException if a key or value is null.
   */
  protected Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * As in the ja bundle, the three width keys carry (W), (R) and (D), and the previous-column keys
   * carry (P) and (V), all stored inside the values. row and column keep a trailing ": " so a
   * number can follow directly. btnOk, btnCancel and btnHelp use the same texts as the ko
   * insert-table and split-cells bundles.
   */
  private Object contents[][] = 
  {
		{ "title", "\ud45c \ub4f1\ub85d \uc815\ubcf4" },
		{ "size", "\ud06c\uae30" },
		{ "preferredWidth", "\ub108\ube44 \uc9c0\uc815(W):" },
		{ "btnOption", "\uc635\uc158(O)..." },
		{ "table", "\ud45c(T)" },
		{ "borders&Shading", "\ud14c\ub450\ub9ac \ubc0f \uc74c\uc601(B)..." },
		{ "tbRow", "\ud589(R)" },
		{ "row", "\ud589: " },
		{ "specifyHeight", "\ub192\uc774 \uc9c0\uc815(S):" },
		{ "options", "\uc635\uc158" },
		{ "breakRow", "\ud398\uc774\uc9c0 \ub05d\uc5d0\uc11c \ud589\uc744 \uc790\ub3d9\uc73c\ub85c \ub098\ub204\uae30(K)" },
		{ "previousRow", "\uc774\uc804 \ud589(P)" },
		{ "nextRow", "\ub2e4\uc74c \ud589(N)" },
		{ "tbColumn", "\uc5f4(U)" },
		{ "column", "\uc5f4: " },
		{ "previousColumn", "\uc774\uc804 \uc5f4(P)" },
		{ "nextColumn", "\ub2e4\uc74c \uc5f4(N)" },
		{ "cell", "\uc140(E)" },
		{ "vAlignment", "\uc218\uc9c1 \uc815\ub82c" },
		{ "top", "\uc704\ucabd(T)" },
		{ "center", "\uac00\uc6b4\ub370(C)" },
		{ "bottom", "\uc544\ub798\ucabd(B)" },
		{ "table&Text", "\ud45c\uc640 \ud14d\uc2a4\ud2b8 \ubc30\uce58(X)" },
		{ "alignment", "\uc815\ub82c" },
		{ "left", "\uc67c\ucabd(L)" },
		{ "right", "\uc624\ub978\ucabd(R)" },
		{ "indentFromLeft", "\uc67c\ucabd\uc5d0\uc11c \ub4e4\uc5ec\uc4f0\uae30(I):" },
		{ "textWrapping", "\ud14d\uc2a4\ud2b8 \ubc30\uce58" },
		{ "none", "\uc5c6\uc74c(N)" },
		{ "around", "\ub458\ub7ec\uc2f8\uae30(A)" },
		{ "positioning", "\uc704\uce58(P)..." },
		{ "titleTable", "\ud45c" },
		{ "titleRow", "\ud589" },
		{ "titleColumn", "\uc5f4" },
		{ "titleCell", "\uc140" },
		{ "columnWidth", "\ub108\ube44 \uc9c0\uc815(R):" },
		{ "cellWidth", "\ub108\ube44 \uc9c0\uc815(D):" },
		{ "columnPrevious", "\uc774\uc804 \uc5f4(V)" },
		{ "columnNext", "\ub2e4\uc74c \uc5f4(X)" },
		{ "btnOk", "\ud655\uc778" },
		{ "btnCancel", "\ucde8\uc18c" },
		{ "btnHelp", "\ub3c4\uc6c0\ub9d0(H)" }
  };
}
