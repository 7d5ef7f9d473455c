/*
 * Korean display names for the built-in automatic cell formats, keyed exactly like the English
 * table, with the currency key holding a number-format pattern.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class BuiltInAutoCellFormatBundle_ko extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    
    /**
     * In Java source \\ stands for one backslash, so the stored pattern has a backslash before
     * each asterisk; its four sections follow the positive, negative, zero and text order.
     */
    private Object[][] contents = {
        { "simple", "단순형" },
        { "basic1", "기본형 1" },
        { "basic2", "기본형 2" },
        { "basic3", "기본형 3" },
        { "account1", "회계형 1" },
        { "account2", "회계형 2" },
        { "account3", "회계형 3" },
        { "account4", "회계형 4" },
        { "color1", "색상형 1" },
        { "color2", "색상형 2" },
        { "color3", "색상형 3" },
        { "list1", "목록형 1" },
        { "list2", "목록형 2" },
        { "list3", "목록형 3" },
        { "threeD1", "삼차원형 1" },
        { "threeD2", "삼차원형 2" },
        { "none", "없음" },
        { "analysis", "데이터 분석형" },
        { "currency", "_-\\* #,##0_-;-\\* #,##0_-;_-\\* \"-\"_-;_-@_-" }
    };
}
