/*
 * Supplies Traditional Chinese display names for the built-in automatic cell format styles, keyed
 * by identifiers such as "account1" and "threeD2", along with a "currency" number-format pattern.
 * ResourceBundle lookups read these pairs through getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class BuiltInAutoCellFormatBundle_zh_TW extends ListResourceBundle {
	
	/**
	 * ResourceBundle.getBundle needs a public no-argument constructor to create class-based
	 * bundles by reflection.
	 */
	public BuiltInAutoCellFormatBundle_zh_TW(){}
	
    /**
     * contents of this bundle
     */
    private Object[][] contents = {
    	{"simple", "簡單"}, {"basic1", "古典 1"}, {"basic2", "古典 2"}, 
    	{"basic3","古典 3"}, {"account1", "商業會計 1"}, {"account2", "商業會計 2"},
        {"account3", "商業會計 3"},{"account4", "商業會計 4"}, {"color1", "色彩  1"},
        {"color2", "色彩  2"}, {"color3", "色彩  3"}, {"list1", "清單 1"}, {"list2", "清單 2"},
        {"list3", "清單 3"}, {"threeD1", "3D效果 1"},{"threeD2", "3D效果 2"},{"none", "無"}, {"analysis", "資料分析型"},
        {"currency", "_- NT$* #,##0_-;- NT$* #,##0_-;_- NT$* \"-\"_-;_-@_-"}
    };

    /**
     *
     * @return the two-dimensional array of bundle contents
     */
    protected Object[][] getContents() {
        // The "currency" value has four sections split by semicolons: positive, negative, zero and
        // text.
        return contents;
    }
}
