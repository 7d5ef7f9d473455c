/*
 * Korean variant of the dialog bundle, which getBundle selects for Korean locales by the _ko
 * suffix.
 */
package com.dormedor.preventrules.bundle;

import java.util.ListResourceBundle;

public class DialogAsianTypographyBundle_ko extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The startLineChars, endLineChars and punctuationChars values match the English bundle's
     * character for character; only the labels differ.
     */
    private Object[][] contents = {
        {"title", "한글 입력 체계"},
        {"cannotChars", "금칙 문자"},
        {"rdoStandard", "표준(S)"},
        {"rdoCustom", "사용자 정의(N)"},
        {"lblStartLine", "줄 앞 금칙 문자(A) : "},
        {"lblEndLine", "줄 뒤 금칙 문자(O) : "},
        {"chkDefaultNewDoc", "새 문서에 기본값으로 설정(T)"},
        {"startLineChars", "!%),.:;?]}¢°’”′″℃〉》」』】〕！％），．：；？］｝￠"},
        {"endLineChars", "([\\{£¥‘“〈《「『【〔＄（［｛￦"},
        {"punctuationChars", ".,，．"}
    };
}
