/*
 * Simplified Chinese variant, which getBundle selects for zh locales and uses as the parent when a
 * more specific zh bundle lacks a key.
 */
package com.dormedor.preventrules.bundle;

import java.util.ListResourceBundle;

public class DialogAsianTypographyBundle_zh extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The compiler converts the Unicode escapes in startLineChars, so the loaded string holds the
     * characters themselves, not backslash sequences.
     */
    private Object[][] contents = {
        {"title", "中文输入"},
        {"cannotChars", "禁用文字"},
        {"rdoStandard", "标准"},
        {"rdoCustom", "定义"},
        {"lblStartLine", "行前禁用文字(A): "},
        {"lblEndLine", "行后禁用文字(O): "},
        {"chkDefaultNewDoc", "设定为最初值(T)"},
        {"startLineChars", "!),.:;?]}\u00a8\u02c7\u02c9\u2015\u2016\u2019\u201d\u2022\u2026\u2236\u3001\u3002\u3003\u3005\u3009\u300b\u300d\u300f\u3011\u3015\u3017\uff01\uff02\uff07\uff09\uff0c\uff0e\uff1a\uff1b\uff1f\uff3d\uff40\uff5c\uff5d\uff5e\uffe0"},
        {"endLineChars", "([{‘“•〈《「『【〔〖（．［｛￡￥"},
        {"punctuationChars", ",;:!)\"'}]、，；：。！）”’》}]"}
    };
}
