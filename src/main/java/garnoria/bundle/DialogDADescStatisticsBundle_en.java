/*
 * Supplies the English labels for a descriptive statistics dialog, mixing plain String entries
 * with String-array entries. The four arrays are built as instance fields first and then placed
 * into contents under str to str3. Callers read those four keys with getStringArray and every
 * other key with getString.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDADescStatisticsBundle_en extends ListResourceBundle {
	protected Object[][] getContents() {
        return contents;
    }
	
	/**
	 * Holds thirteen statistic names in a fixed order, which the ja, ko, zh and zh_TW tables
	 * repeat entry for entry. These fields must stay above contents, because an instance
	 * initializer cannot name a field declared after it.
	 */
	String [] statisticNames ={"Mean","Standard Error","Median","Mode","Standard Deviation","Sample Variance","Kurtosis", "Skewness" ,"Range","Minimum","Maximum","Sum", "Count"};
	/**
	 * Largest, Smallest and Confidence Level are one-element arrays, so they are read with
	 * getStringArray under str1 to str3 like the statistic list.
	 */
	String [] largestLabel = {"Largest"};
	String [] smallestLabel = {"Smallest"};
	String [] confidenceLabel = {"Confidence Level"};
    
    /**
     * Asking getString for str or for str1 to str3 throws ClassCastException, because those values
     * are arrays. The comma after the last row is legal Java and adds no row.
     */
    private Object[][] contents={
            {"Title", "Descriptive Statistics"},
            {"jPanel1", " Input "},
            {"inputRangeLabel", "Input Range:"},
            {"dataLabel", "Grouped By:"},
            {"colBtn", "Columns"},
            {"rowBtn", "Rows"},
            {"nameCheckBox", "Use lables in the first row."},
            {"nameCheckBox2", "Use lables in the first column."},
            
            {"jPanel2", " Output options "},
            {"outputRangeLabel", "Output Range:"},
            {"jRadioButton2", "New Worksheet Ply:"},
            {"jCheckBox2", "Summary Statistics"},
            {"jCheckBox1", "Confidence Level for Mean:"},
            {"jCheckBox3", "Kth Largest:"},
            {"jCheckBox4", "Kth Smallest:"},
            
            {"okBtn", "Ok"},
            {"cancelBtn", "Cancel"},
            {"help", "Help"},
            {"str", statisticNames},
            {"str1", largestLabel},
            {"str2", smallestLabel},
            {"str3", confidenceLabel},
    	};
}
