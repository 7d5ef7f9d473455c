/*
 * Supplies Japanese alignment tab text as a ListResourceBundle, including two five-entry option
 * arrays.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class AlignmentTabBundle_ja extends ListResourceBundle
{
	protected Object [][] getContents()
	{
		return contents;
	}

	/**
	 * Declared before contents because instance fields initialize in textual order, so it is
	 * non-null when contents is built.
	 */
	private String[] horizontalAlignment = {"左詰め(インデント）", "中央揃え", "右詰め(インデント）",
                                                "両端揃え", "均等割り付け(インデント）"};
        private String[] verticalAlignment = {"上詰め", "中央揃え", "下詰め", "両端揃え", "均等割り付け"};
	private Object[][] contents = {
		{"alignmentText", "文字の配置"},
		{"horizontal", "横位置 :"},
                {"horizontalAlignment", horizontalAlignment},
		{"vertical", "縦位置 :"},
                {"verticalAlignment", verticalAlignment},
		{"orientation", "方向"},
		{"degrees", "度"}
	};
}
