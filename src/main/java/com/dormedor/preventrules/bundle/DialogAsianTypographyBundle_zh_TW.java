/*
 * Traditional Chinese variant; for a zh_TW locale getBundle tries this class before the _zh one,
 * and because it defines every key, no simplified string is used there.
 */
package com.dormedor.preventrules.bundle;

import java.util.ListResourceBundle;

public class DialogAsianTypographyBundle_zh_TW extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * After their leading ASCII characters, both character sets are written wholly as Unicode
     * escapes; each escape must keep exactly four hex digits, because the compiler rejects a
     * malformed one.
     */
    private Object[][] contents = {
        {"title", "中文印刷樣式"},
        {"cannotChars", "不能置於行首的字元"},
        {"rdoStandard", "標準(S)"},
        {"rdoCustom", "定義(C)"},
        {"lblStartLine", "行首禁用文字(A): "},
        {"lblEndLine", "行後禁用文字(O): "},
        {"chkDefaultNewDoc", "設為新文件的預設值"},
        {"startLineChars", "!),.:;?]}\u00a2\u2013\u2014\u2019\u201d\u2022\u2025\u2026\u2027\u2032\u2574\u3001\u3002\u3009\u300b\u300d\u300f\u3011\u3015\u301e\ufe30\ufe31\ufe33\ufe34\ufe36\ufe38\ufe3a\ufe3c\ufe3e\ufe40\ufe42\ufe44\ufe4f\ufe50\ufe51\ufe52\ufe54\ufe55\ufe56\ufe57\ufe5a\ufe5c\ufe5e\uff01\uff09\uff0c\uff0e\uff1a\uff1b\uff1f\uff5c\uff5d"},
        {"endLineChars", "([{\u00a3\u00a5\u2018\u201c\u2035\u3008\u300a\u300c\u300e\u3010\u3014\u301d\ufe35\ufe37\ufe39\ufe3b\ufe3d\ufe3f\ufe41\ufe43\ufe59\ufe5b\ufe5d\uff08\uff5b"},
        {"punctuationChars", ",;:!)\"'}]、，；：。！）”’》｝〕"}
    };
}
