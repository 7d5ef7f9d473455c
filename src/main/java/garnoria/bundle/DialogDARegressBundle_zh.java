/*
 * Supplies the simplified Chinese texts for the regression dialog as a ListResourceBundle whose
 * getContents returns a fixed key/value table. It uses the same twenty label keys and the same
 * "str" to "str8" array keys as the Korean bundle. A lookup for any of these keys therefore
 * resolves in either locale, with array entries read as String arrays.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDARegressBundle_zh extends ListResourceBundle {

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		return contents;
	}

    /**
     * The arrays for str1 to str8 hold 6, 5, 3, 3, 3, 4, 2 and 2 entries, the same counts as in
     * the Korean and traditional Chinese bundles. A given index therefore picks the matching
     * heading in each locale.
     */
    String[] summaryOutput = {"摘要输出"};
    String[] regressionStatistics = {"回归统计", "Multiple R", "R Square", "Adusted R Square", "标准误差", "观测值"};
    String[] anovaHeaders = {"df", "SS", "MS", "F", "Significance F"};
    String[] anovaRows = {"回归分析", "残差", "总计"};
    String[] coefficientHeaders = {"Coefficients", "标准误差", "t Stat"};
    String[] residualHeaders = {"观察值", "预测 Y", "残差"};
    String[] probabilityHeaders = {"观察值", "预测 Y", "残差", "标准残差"};
    String[] axisLabels = {"Y 截距", "X"};
    String[] chartTitles = {"分散分析", "Residual Output"};

    /**
     * Each "str" entry stores a reference to one of the array fields above, so those fields must
     * already be set when this table is built, which their earlier position guarantees.
     */
    private Object[][] contents = {
        {
		"Title",
		"回归"
	}, {
		"panelInput",
		"输入"
	}, {
		"labelyAxisInputRange",
		"Y值输入区域:"
	}, {
		"labelxAxisInputRange",
		"X值输入区域:"
	}, {
		"chkBoxName",
		"标志"
	}, {
		"chkBoxConfidence",
		"置信度"
	}, {
		"chkBoxUseZero",
		"常数为零"
	}, {
		"panelOutputOption",
		"输出选项"
	}, {
		"radioBtnOuputRange",
		"输出区域:"
	}, {
		"radioNewWorkSheet",
		"新工作表组:"
	}, {
		"panelRateDifference",
		"残差"
	}, {
		"chkBoxRateDifference",
		"残差"
	}, {
		"chkBoxStandardRD",
		"标准残差"
	}, {
		"chkBoxRDDegree",
		"残差图"
	}, {
		"chkBoxLineFitness",
		"线性拟合图"
	}, {
		"panelRegularProbability",
		"正态分布"
	}, {
		"chkBoxRPDegree",
		"正态概率图"
	}, {
		"okBtn1",
		"确定"
	}, {
		"cancelBtn1",
		"取消"
	}, {
		"help",
		"帮助(H)"
	},
    {
		"str",
        summaryOutput
	}, {
		"str1",
		regressionStatistics
	}, {
		"str2",
		anovaHeaders
	}, {
		"str3",
		anovaRows
	}, {
		"str4",
		coefficientHeaders
	}, {
		"str5",
		residualHeaders
	}, {
		"str6",
		probabilityHeaders
	}, {
		"str7",
		axisLabels
	}, {
		"str8",
		chartTitles
	}};
}
