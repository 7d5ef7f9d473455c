/*
 * Supplies the traditional Chinese texts for the regression dialog as a ListResourceBundle. Its
 * keys match the Korean and simplified Chinese versions, with twenty String labels and the array
 * keys "str" to "str8". Those array keys keep the same element counts and must be fetched as
 * String arrays.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDARegressBundle_zh_TW extends ListResourceBundle {

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		return contents;
	}
    
    String[] summaryOutput = {"摘要輸出"};
    /**
     * The trailing space in the first heading is stored as part of the text. The same applies to "
     * 輸入 ", "輸出選項 " and "Y-截距 " elsewhere in this file.
     */
    String[] regressionStatistics = {"回歸統計 ", "R 的倍數", "R 平方", "調整的 R 平方", "標準誤", "觀察值個數"};
    String[] anovaHeaders = {"自由度", "SS", "MS", "F", "顯著值F"};
    String[] anovaRows = {"回歸", "殘差", "總和"};
    String[] coefficientHeaders = {"係數", "標準誤", "t 統計"};
    String[] residualHeaders = {"觀察值", "預測為", "殘差"};
    String[] probabilityHeaders = {"觀察值", "預測為", "殘差", "標準化殘差"};
    String[] axisLabels = {"Y-截距 ", "X"};
    String[] chartTitles = {"分散分析", "殘差"};

    /**
     * The arrays are referenced by simple name here, so they have to stay declared above this
     * field for the class to compile.
     */
    private Object[][] contents = {
        {
		"Title",
		"回歸"
	}, {
		"panelInput",
		" 輸入 "
	}, {
		"labelyAxisInputRange",
		"輸入Y 範圍 :"
	}, {
		"labelxAxisInputRange",
		"輸入X 範圍 :"
	}, {
		"chkBoxName",
		"標記"
	}, {
		"chkBoxConfidence",
		"信賴度"
	}, {
		"chkBoxUseZero",
		"常數為零"
	}, {
		"panelOutputOption",
		"輸出選項 "
	}, {
		"radioBtnOuputRange",
		"輸出範圍:"
	}, {
		"radioNewWorkSheet",
		"新工作表:"
	}, {
		"panelRateDifference",
		"殘差"
	}, {
		"chkBoxRateDifference",
		"殘差"
	}, {
		"chkBoxStandardRD",
		"標準化殘差"
	}, {
		"chkBoxRDDegree",
		"殘差圖"
	}, {
		"chkBoxLineFitness",
		"樣本回歸線圖"
	}, {
		"panelRegularProbability",
		"常態機率"
	}, {
		"chkBoxRPDegree",
		"常態機率圖"
	}, {
		"okBtn1",
		"確定"
	}, {
		"cancelBtn1",
		"取消"
	}, {
		"help",
		"說明(H)"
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
