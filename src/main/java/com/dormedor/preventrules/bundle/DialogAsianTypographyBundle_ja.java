/*
 * Japanese variant of the same dialog bundle, which ResourceBundle.getBundle selects for a
 * Japanese locale by the _ja class-name suffix.
 */
package com.dormedor.preventrules.bundle;

import java.util.ListResourceBundle;

public class DialogAsianTypographyBundle_ja extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Keeps the same ten keys as the other locale bundles, so every lookup succeeds whichever
     * bundle is chosen.
     */
    private Object[][] contents = {
        {"title", "禁則処理"},
        {"cannotChars", "禁則文字"},
        {"rdoStandard", "標準レベル(S)"},
        {"rdoCustom", "指定(M)"},
        {"lblStartLine", "行頭禁則文字(A): "},
        {"lblEndLine", "行末禁則文字(O): "},
        {"chkDefaultNewDoc", "新しく作成する文書の既定値として設定する(T)"},
        {"startLineChars", "!%),.:;?]}¢°’”‰′″℃、。々〉》」』】〕゛゜ゝゞ・ヽヾ！％），．：；？］｝｡｣､･ﾞﾟ￠"},
        {"endLineChars", "$([\\{£¥‘“〈《「『【〔＄（［｛｢￡￥"},
        {"punctuationChars", "。．.、，,"}
    };
}
