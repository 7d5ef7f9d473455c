/*
 * Supplies Traditional Chinese alignment tab labels and two five-entry alignment option arrays.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class AlignmentTabBundle_zh_TW extends ListResourceBundle
{
	protected Object [][] getContents()
	{
		return contents;
	}

        /**
         * Both arrays must stay above contents so they are set before contents references them.
         */
        private String[] horizontalAlignment = {"左", "中", "右", "左右對齊", "平均分割"};
        private String[] verticalAlignment = {"上", "中", "下", "左右對齊", "平均分割"};

	private Object[][] contents = {
		{"alignmentText", "文字 對齊"}, 
                {"horizontal", "橫向"}, {"horizontalAlignment", horizontalAlignment},
		{"vertical", "縱向"}, {"verticalAlignment", verticalAlignment},
                {"orientation", "方向"},
		{"degrees", "度"}
	};
}
