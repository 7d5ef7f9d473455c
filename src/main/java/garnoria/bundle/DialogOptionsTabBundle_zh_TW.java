/*
 * Supplies the Traditional Chinese texts for the options dialog's display tab as a
 * ListResourceBundle, which ResourceBundle.getBundle picks for the zh_TW locale.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsTabBundle_zh_TW extends ListResourceBundle {
	/**
	 * ListResourceBundle calls this on the first lookup and indexes the pairs by key, so a null
	 * key or value here throws NullPointerException at that point.
	 */
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Keys are matched exactly, so callers must spell keys such as "CommentIndicatorRadio" as they
	 * stand here, and the letter in parentheses is returned as part of each label text.
	 */
	private Object[][] contents = { 
			// 顯示
			{ "showLabel", "顯示" }, 
			// 注解
			{ "commentsLabel", "注解" }, 
			// 物件
			{ "objectsLabel", "物件" },
			// 視窗選項
			{ "windowOptionsLabel", "視窗選項" }, 
			// 格線色彩
			{ "colorLabel", "格線色彩(C):" }, 
			// 資料編輯列
			{ "formulaBarcheckbox", "資料編輯列(F)" }, 
			// 狀態列
			{ "statusBarcheckbox", "狀態列(S)" }, 
			// 工作列上的視窗
			{ "windowsInTaskbarcheckbox", "工作列上的視窗(W)" }, 
			// 自動分頁線
			{ "pageBreakscheckbox", "自動分頁線(K)" }, 
			// 列與欄標題
			{ "rowcheckbox", "列與欄標題(E)" },
			// 水平捲軸
			{ "horizontalScrollBarcheckbox", "水平捲軸(T)" }, 
			// 公式
			{ "formulascheckbox", "公式(R)" }, 
			// 大綱符號
			{ "outlineSymbolscheckbox", "大綱符號(O)" }, 
			// 垂直捲軸
			{ "verticlaScrollBarcheckbox", "垂直捲軸(V)" }, 
			// 格線
			{ "gridlinescheckbox", "格線(G)" }, 
			// 零值
			{ "zeroValuescheckbox", "零值(Z)" }, 
			// 工作表索引標籤
			{ "sheetTabscheckbox", "工作表索引標籤(B)" }, 
			// 無
			{ "commentNoneRadio", "無(N)" }, 
			// 只顯示注解指標
			{ "commentIndicatorOnlyRadio", "只顯示注解指標(I)" }, 
			// 顯示注解內容和指標
			{ "CommentIndicatorRadio", "顯示注解內容和指標(M)" }, 
			// 全部顯示
			{ "objectsShowAllRadio", "全部顯示(A)" }, 
			// 僅顯示預留位置
			{ "objectsShowPlaceholdersRadio", "僅顯示預留位置(P)" }, 
			// 全部隱藏
			{ "objectsHideAllRadio", "全部隱藏(H)" } 
			};
}
