/*
 * Japanese texts for the resize, move, changeValue and confirm keys; here confirm is the word OK
 * rather than a translation of Confirm.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class SelectedRangeManagerBundle_ja extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    private Object[][] contents =
    {
		{"resize", "外側にドラッグすると連続データを作成します。内側にドラッグするとクリアします。"},
		{"move", "ドラッグしてセルの内容を移動します。シートを切り替えるにはAltキーを押します。"},
    	{"changeValue", "コピー又は移動先のセルの内容を置き換えますか？"},
        {"confirm", "OK"}
    };
}
