/*
 * Gives the English labels for the spell-check dialog as key/value rows that ListResourceBundle
 * looks up by key; the other locale bundles use the same eight keys.
 */
package com.dormedor.jspell.bundle;

import java.util.ListResourceBundle;

public class DialogSpellCheckBundle_en extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    private Object[][] contents =
    {
        { "title", "Spell Checker (US : English)" },
        { "ignore", "Ignore(I)" },
        { "ignoreAll", "Ignore All(G)" },
        { "replace", "Change(C)" },
        { "replaceAll", "Change All(L)" },
        { "addNewWord", "Add(A)" },
        { "wrongWord", "List(E)" },
        { "suggestions", "Suggests(L)" },
    };
}
