/*
 * Keeps a Vector of CellFormatFont entries whose positions serve as font numbers.
 * addCellFormatFont reuses the index of an equal entry, while addCellFormatFontByRead always
 * appends, so duplicates can occur. Lookups scan linearly with equals.
 */
package garnoria;

import java.util.Vector;

import garnoria.cellformat.CellFormatFont;

public class CellFormatFontList extends Vector {

    //*******************************************************************
    /**
     * セルフォーマットフォントリストに新しいセルフォーマットフォントを追加します。
     *
     * @param cellFormatFont 追加する新しいセルフォーマットフォント
     * @return int 追加したセルフォーマットフォントの番号(0以上)
     */
    public int addCellFormatFontByRead(CellFormatFont cellFormatFont) {
        // Appends without checking for an equal entry, so the returned index is simply the
        // position in order of addition.
        addElement(cellFormatFont);
        int index = size() - 1;
        return (index);
    }
    //*******************************************************************
    /**
     * セルフォーマットフォントリストに新しいセルフォーマットフォントを追加します。
     * 既に同じものがある場合は追加せず、その番号を返します。
     *
     * @param cellFormatFont 追加する新しいセルフォーマットフォント
     * @return int -1 セルフォーマットフォントがnull
     * -1以外 セルフォーマットフォントの番号(0以上)
     */
    public int addCellFormatFont(CellFormatFont cellFormatFont) {
        int index = 0;

        if (cellFormatFont == null)
            return (-1);

        // Example: with three entries and an equal one at 1, this returns 1 and the size stays 3;
        // with no equal entry the font is appended and 3 is returned.
        if ((index = isExist(cellFormatFont)) < 0) {
            addElement(cellFormatFont);
            index = size() - 1;
        }

        return (index);

    }
    //*******************************************************************
    /**
     * セルフォーマットフォントリストから指定したセルフォーマットフォントを削除します。
     *
     * @param cellFormatFont 削除するセルフォーマットフォント
     * @return int -1 削除するセルフォーマットがない
     * -1以外 削除したセルフォーマットの番号(0以上)
     */
    public int removeCellFormat(CellFormatFont cellFormatFont) {
        // Removes only the first equal entry; every later entry shifts down by one, so indexes
        // stored for those fonts change.
        CellFormatFont cf;
        int index = -1;

        int size = size();
        for (int i = 0; i < size; i++) {
            cf = (CellFormatFont) elementAt(i);
            if (cf.equals(cellFormatFont)) {
                removeElementAt(i);
                index = i;
                break;
            }
        }
        return (index);
    }
    //*******************************************************************
    /**
     * セルフォーマットフォントリスト内に指定したセルフォーマットフォントがあるかをチェックする。
     *
     * @param cellFormatFont 検索セルフォーマットフォント
     * @return int -1 ないとき
     * -1以外 存在するときの格番号
     */
    public int isExist(CellFormatFont cellFormatFont) {
        CellFormatFont cf;
        int index = -1;

        int size = size();
        for (int i = 0; i < size; i++) {
            cf = (CellFormatFont) elementAt(i);
            if (cf.equals(cellFormatFont)) {
                index = i;
                break;
            }
        }
        return (index);
    }
    //*******************************************************************
    /**
     * セルフォーマットフォントリスト内の指定した格のセルフォーマットフォントを取得する。
     *
     * @param index 格番号
     * @return CellFormatFont セルフォーマットフォント
     */
    public CellFormatFont getCellFormatFont(int index) {
        // An out-of-range index returns null instead of throwing.
        if (index < 0 || index >= size())
            return (null);
        else
            return ((CellFormatFont) elementAt(index));

    }
    //*******************************************************************
    /**
     * セルフォーマットフォントリスト内の指定したセルフォーマットフォントの格を取得する。
     *
     * @param cellFormatFont セルフォーマットフォント
     * @return int -1 セルフォーマットフォントがない
     * -1以外 格（0以上）
     */
    public int getIndex(CellFormatFont cellFormatFont) {
        // Same search as isExist, but equals is called on the argument and null returns -1 at
        // once.
        CellFormatFont cf;
        int size = size();

        if (cellFormatFont == null)
            return (-1);

        for (int i = 0; i < size; i++) {
            cf = getCellFormatFont(i);
            if (cellFormatFont.equals(cf)) {
                return (i);
            }
        }
        return (-1);
    }
    //*******************************************************************
    /**
     * セルフォーマットフォントリストを初期化する。
     */
    public void initCellFormatFontList() {
        removeAllElements();
    }
}
