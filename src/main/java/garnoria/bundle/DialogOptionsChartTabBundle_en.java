/*
 * English labels for a chart options tab: checkboxes, radio choices for plotting empty cells, and
 * section headings, all plain strings read by key through ResourceBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsChartTabBundle_en extends ListResourceBundle{

	protected Object[][] getContents(){
		return this.contents;
	}
	/**
	 * Every value is a String, so getString works for each key here.
	 */
	private Object[][] contents = new Object[][]{
		{"activeChartLabel","Active chart"},
		{"plotEmptyCellsAsLabel","Plot empty cells as:"},
		{"chartTipsLabel", "Chart tips"},
		{"plotVisibleCellsOnlyCheckbox", "Polt visible cells only"},
		{"chartSizeWithWindowFrameCheckbox","Chart size with window frame" },
		{"showNamesCheckbox","Show names"},
		{"showValuesCheckbox","Show values"},
		{"notPlottedRadio","Not plotted(leave gaps)"},
		{"zeroRadio","Zero"},
		{"interPolatedRadio","InterPolated"}

	};

}
