/*
 * Holds the Simplified Chinese transition tab texts, with a one-element String[] of save formats
 * alongside the label strings.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsTransitionTabBundle_zh extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	// 将SICCALC文件保存为
	String[] saveSICCalcFilesAsArray = { "SICCalc" };
	/**
	 * The array field above must stay declared first, or its entry here would be null and the
	 * bundle's first lookup would fail with NullPointerException.
	 */
	private Object[][] contents = {
			// 将SICCALC文件保存为
			{ "saveSICCalcFilesAsArray", saveSICCalcFilesAsArray },
			// 将SICCALC文件保存为
			{ "saveSICCalcFilesAsLabel", "将SICCalc文件保存为" },
			// 设置 Label
			{ "settingsLabel", "设置" },
			// 启动SICCALC菜单及帮助键
			{ "SICCalcMenuOrHelpKeyLabel", "启动SICCalc菜单及帮助键:" },
			// 工作表选项
			{ "sheetOptionsLabel", "工作表选项" },
			// Lotus 1-2-3 常用键
			{ "transitionNavigationKeysCheckbox", "Lotus1-2-3 常用键" },
			// 转换Lotus 1-2-3 表达式
			{ "transitionFormulaEvaluationCheckbox",
					"转换Lotus1-2-3 表达式" },
			// 转换Lotus 1-2-3 公式
			{ "transitionFormulaEntryCheckbox", "转换Lotus1-2-3 公式" },
			// SICCALC 菜單
			{ "SICCalcMenuRadio", "SICCalc 菜单" },
			// Lotus 1-2-3 帮助
			{ "LotusHelpRadio", "Lotus 1-2-3 帮助" } };
}
