/*
 * Supplies Simplified Chinese text for the display-options tab as a ListResourceBundle.
 * getContents returns the 23-pair table, and the base class looks values up by exact key after
 * building its map on first use.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsTabBundle_zh extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * A key requested but missing here goes to the parent bundle in the locale chain. If none has
	 * it, MissingResourceException is thrown. Each value is returned as written, including its
	 * trailing letter in parentheses.
	 */
	private Object[][] contents = {
			{ "showLabel", "显示" }, 
			{ "commentsLabel", "批注" }, 
			{ "objectsLabel", "对象" },
			{ "windowOptionsLabel", "窗口选项" }, 
			{ "colorLabel", "颜色(C):" }, 
			{ "formulaBarcheckbox", "编辑栏(F)" }, 
			{ "statusBarcheckbox", "状态栏(S)" }, 
			{ "windowsInTaskbarcheckbox", "任务栏中的窗口(W)" }, 
			{ "pageBreakscheckbox", "自动分页符(K)" }, 
			{ "rowcheckbox", "行号列标(E)" }, 
			{ "horizontalScrollBarcheckbox", "水平滚动条(T)" }, 
			{ "formulascheckbox", "公式(R)" }, 
			{ "outlineSymbolscheckbox", "分级显示符号(O)" }, 
			{ "verticlaScrollBarcheckbox", "垂直滚动条(V)" }, 
			{ "gridlinescheckbox", "网格线(G)" }, 
			{ "zeroValuescheckbox", "零值(Z)" }, 
			{ "sheetTabscheckbox", "工作表标签(B)" },
			{ "commentNoneRadio", "无(N)" }, 
			{ "commentIndicatorOnlyRadio", "只有标识符(I)" }, 
			{ "CommentIndicatorRadio", "批注和标识符(M)" }, 
			{ "objectsShowAllRadio", "全部显示(A)" }, 
			{ "objectsShowPlaceholdersRadio", "显示占位符(P)" }, 
			{ "objectsHideAllRadio", "全部隐藏(H)" } };
}
