/*
 * Japanese labels for the spell-check dialog, returned by getContents as key/value rows under the
 * same eight keys the other locale bundles use.
 */
package com.dormedor.jspell.bundle;

import java.util.ListResourceBundle;

public class DialogSpellCheckBundle_ja extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    private Object[][] contents =
    {
        { "title", "英文スペル チェック" },
        { "ignore", "無視(I)" },
        { "ignoreAll", "すべて無視(G)" },
        { "replace", "修正" },
        { "replaceAll", "すべて修正(L)" },
        { "addNewWord", "追加(A)" },
        { "wrongWord", "修正候補(E):" },
        { "suggestions", "修正候補一覧(L):" },
    };
}
