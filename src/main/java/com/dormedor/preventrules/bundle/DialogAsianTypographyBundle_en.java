/*
 * Supplies English text for an Asian typography dialog as key/value pairs: the control labels plus
 * the default character sets used by the line-start and line-end rules.
 */
package com.dormedor.preventrules.bundle;

import java.util.ListResourceBundle;

public class DialogAsianTypographyBundle_en extends ListResourceBundle {

    /**
     * ListResourceBundle calls this on first lookup and caches the pairs, so changes to contents
     * after that point are not seen.
     */
    @Override
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The escaped backslash in endLineChars puts a literal backslash in that set, just before the
     * brace.
     */
    private Object[][] contents = {
        {"title", "Asian Typography"},
        {"cannotChars", "First and last characters"},
        {"rdoStandard", "Standard"},
        {"rdoCustom", "Custom"},
        {"lblStartLine", "Cannot start line: "},
        {"lblEndLine", "Cannot end line: "},
        {"chkDefaultNewDoc", "Set as default for new documents"},
        {"startLineChars", "!%),.:;?]}¢°’”′″℃〉》」』】〕！％），．：；？］｝￠"},
        {"endLineChars", "([\\{£¥‘“〈《「『【〔＄（［｛￦"},
        {"punctuationChars", ".,，．"}
    };
}
