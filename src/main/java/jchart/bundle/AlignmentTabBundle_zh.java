/*
 * Supplies Simplified Chinese alignment tab text, with keys matching the Japanese bundle.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class AlignmentTabBundle_zh extends ListResourceBundle
{
	protected Object [][] getContents()
	{
		return contents;
	}

	private String[] horizontalAlignment = {"靠左", "居中", "靠右", "两端对齐", "分散对齐"};
        private String[] verticalAlignment = {"靠上", "居中", "靠下", "两端对齐", "分散对齐"};
	/**
	 * Array values must be read with getStringArray or getObject, because getString would throw
	 * ClassCastException on them.
	 */
	private Object[][] contents = {
                {"alignmentText", "文本对齐"},
                {"horizontal", "水平 :"},
                {"horizontalAlignment", horizontalAlignment},
                {"vertical", "垂直 :"},
                {"verticalAlignment", verticalAlignment},
                {"orientation", "方向"},
                {"degrees", "度"}
	};
}
