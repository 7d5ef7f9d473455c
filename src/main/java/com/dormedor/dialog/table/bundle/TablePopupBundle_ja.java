/*
 * Supplies the Japanese popup-menu labels for table editing under the same keys as the English
 * table, picked by ResourceBundle.getBundle for Japanese-language locales through the _ja suffix.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class TablePopupBundle_ja extends ListResourceBundle {

    /**
     * Handed to the ListResourceBundle base class, which builds its key lookup from these pairs. A
     * null key or value in them ends in a NullPointerException there.
     */
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Each label ends with one letter in parentheses, placed before any trailing ellipsis. A key
     * missing here would be looked up in the parent bundle instead.
     */
    private Object[][] contents = {
        // LOCALIZE THIS BEGIN
        {"cut", "切り取り(T)"},
        {"copy", "コピー(C)"},
        {"paste", "貼り付け(P)"},
        {"font", "フォント(F)..."},
        {"bullets", "段落番号と箇条書き(B)..."},
        {"caption", "図表番号(C)"},
        {"insertCell", "セルの挿入(E)..."},
        {"deleteCell", "セルの削除(D)..."},
        {"insertRow", "行の挿入(I)"},
        {"deleteRow", "行の削除(D)"},
        {"insertColumn", "列の挿入(I)"},
        {"deleteColumn", "列の削除(D)"},
        {"deleteTable", "表の削除(D)"},
        {"merge", "セルの結合(M)"},
        {"split", "セルの分割(S)..."},
        {"distributeRows", "行の高さを揃える(N)"},
        {"distributeColumns", "列の幅を揃える(Y)"},
        {"bordersNshading", "線類とページ罫線網掛けの設定(B)..."},
        {"cellAlign", "セルの配置(G)"},
        {"tableProperties", "表のプロパティ(R)..."},
        {"tableFormat", "表の書式(O)..."},
        {"order", "順序(R)"},
        {"bringToFront", "最前面へ移動(T)"},
        {"sendToBack", "最背面へ移動(K)"},
        {"bringForward", "前面へ移動(F)"},
        {"sendBackward", "背面へ移動(B)"},
        {"hyperlink", "ハイパーリンク(H)..."},
        {"editHyperlink", "ハイパーリンクの編集(H)..."},
        {"openHyperlink", "ハイパーリンク開く(O)"},
        {"copyHyperlink", "ハイパーリンクのコピー(C)"},
        {"removeHyperlink", "ハイパーリンクの削除(R)"}
        // LOCALIZE THIS END
    };
}
