/*
 * Supplies the Traditional Chinese (Taiwan) labels for the application's menus as a
 * ListResourceBundle, mapping string keys such as menuFile or editCopy to display text.
 * ResourceBundle.getBundle picks this class when the requested locale resolves to zh_TW. The
 * library then calls getContents once, copies the key/value pairs into its own lookup table, and
 * answers getString or getObject from that table. Keys not listed here fall through to any parent
 * bundle the library chained in, and a key found nowhere raises MissingResourceException.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * The simple name must stay the base name plus _zh_TW, because ResourceBundle finds locale
 * variants by appending the locale suffix to the base name and loading that class by reflection.
 * That loading also needs the public no-argument constructor the class gets by default.
 */
public class GarnoRiaMenuBundle_zh_TW extends ListResourceBundle {

    /**
     * Called by ListResourceBundle, not by menu code, the first time a key is looked up in this
     * bundle. The returned rows become the lookup table, so a key with no row here resolves only
     * through a parent bundle.
     */
    protected Object[][] getContents() {
        // Returns the field itself rather than a copy. Because the library reads it once and
        // caches the pairs, editing the array after the first lookup would not change what
        // getString returns.
        return contents;
    }
    /**
     * Each row is a two-element pair: a non-null String key first, then its label. A null in
     * either place makes the library's first lookup throw NullPointerException. Row order does not
     * affect lookup. When a key repeats, as viewShowAll and viewHideAll do in the View group, the
     * later row replaces the earlier one in the table; here both copies hold the same text, so the
     * shown label is unchanged. Several keys share one label, for example formatCells and
     * insertCells map to the same text, so changing one leaves the other as it is.
     */
    private Object[][] contents = {
        //File program menu
        {"menuFile", "檔案(F)"},
        {"fileNew", "開新檔案(N)"},
        {"fileOpen", "開啟舊檔(O)..."},
        {"fileOpenFromServer", "從伺服器上打開(E)"},
        {"fileSave", "儲存檔案(S)"},
        {"fileSaveAs", "另存新檔(A)"},
        {"fileSaveToServer", "儲存到伺服器(R)"},
        {"fileSaveAsToServer", "另存到伺服器"},
        {"filePageSetup", "版面設定(U)..."},
        {"filePrintArea", "列印範圍(T)"},
        {"fileSetPrintArea", "設定列印範圍(S)"},
        {"fileClearPrintArea", "取消列印範圍(C)"},
        {"filePrintPreview", "預覽列印(V)"},
        {"filePrint", "列印(P)..."},
        {"fileProperties", "摘要諮詢(I)"},
        {"fileEnableProtection", "取消保護(W)"},
        {"fileDisableProtection", "設定保護"},
        {"fileRecentFile", "最近使用過的檔案(T)"},
        {"fileExit", "結束(X)"},
        //Edit program menu
        {"menuEdit", "編輯(E)"},
        {"editUndo", "取消"},
        {"editRedo", "復原鍵入"},
        {"editCanNotUndo", "取消復原(U)"},
        {"editCanNotRepeat", "復原鍵入(R)"},
        {"editCut", "剪下(T)"},
        {"editCopy", "複製(C)"},
        {"editPaste", "貼上(P)"},
        {"editPasteSpecial", "選擇性貼上(S)..."},
        {"editFill", "填滿(I)"},
        {"editDown", "向下填滿(D)"},
        {"editRight", "向右填滿(R)"},
        {"editUp", "向上填滿(U)"},
        {"editLeft", "向左填滿(L)"},
        {"editAcrossSheets", "填滿工作表(A)"},
        {"editSeries", "數列(S)..."},
        {"editJustify", "段落重排(J)"},
        {"editClear", "清除(A)"},
        {"editAll", "全部(A)"},
        {"editFormats", "格式(F)"},
        {"editContents", "內容(C)"},
        {"editComments", "注解(M)"},
        {"editDelete", "刪除欄(D)..."},
        {"editDeleteSheet", "刪除工作表"},
        {"editMoveOrCopy", "移動或複製工作表(M)..."},
        {"editFind", "尋找(F)..."},
        {"editReplace", "取代(E)..."},
        {"editGoTo", "到(G)..."},
        {"editClearDataSeriesView", "數列"},
        //View program menu
        {"menuView", "檢視(V)"},
        {"viewNormal", "標準模式(N)"},
        {"viewPageBreakPreview", "分頁預覽(P)"},
        {"viewToolbars", "工具列(T)"},
        {"viewStandard", "一般(S)"},
        {"viewFormatting", "格式(F)"},
        {"viewChart", "圖表(T)"},
        {"viewDrawing", "圖形(D)"},
        {"viewPicture", "圖片(P)"},
        {"viewReviewing", "重看"},
        {"viewControl", "控制(C)"},
        {"viewShowAll", "全部顯示(W)"},
        {"viewHideAll", "全部隱藏(H)"},
        {"viewFormulaBar", "資料編輯列(U)"},
        {"viewStatusBar", "狀態列(A)"},
        {"viewHeaderAndFooter", "頁首及頁尾(H)..."},
        {"viewComments", "注解(C)..."},
        {"viewCustomViews", "自訂檢視模式(V)"},
        {"viewPictureDrawing", "繪圖(T)"},
        {"viewShowAll", "全部顯示(W)"},
        {"viewHideAll", "全部隱藏(H)"},
        {"viewZoom", "顯示比例(Z)... "},
        //Insert program menu
        {"menuInsert", "插入(I)"},
        {"insertCells", "儲存格(E)..."},
        {"insertRows", "列(R)"},
        {"insertColumns", "欄(C)"},
        {"insertWorkSheet", "工作表(W)"},
        {"insertChart", "圖表(H)..."},
        {"insertPageBreak", "分頁(B)"},
        {"insertFunction", "函數(F)..."},
        {"insertName", "名稱(N)"},
        {"insertDefine", "定義(D)..."},
        {"insertPaste", "貼上(P)..."},
        {"insertCreate", "建立(C)..."},
        {"insertApply", "套用(A)..."},
        {"insertLabel", "標誌(L)..."},
        {"insertComment", "注解(M)"},
        {"insertPicture", "圖片(P)"},
        {"insertClipart", "美工圖案(C)..."},
        {"insertFromFile", "從檔案(F)..."},
        {"insertAutoShapes", "快取圖案(A)"},
        {"insertSymbol", "特殊符號(S)"},
        //Format program menu
        {"menuFormat", "格式(O)"},
        {"formatCells", "儲存格(E)..."},
        {"formatRow", "列(R)"},
        {"formatHeight", "列高(E)"},
        {"formatAutoFit", "自動調整(A)"},
        {"formatHide", "隱藏(H)"},
        {"formatUnHide", "取消隱藏(U)"},
        {"formatColumn", "欄(C)"},
        {"formatWidth", "欄寬(W)..."},
        {"formatAutoFitSelection", "自動調整(A)"},
        {"formatStandardWidth", "標準欄寬(S)..."},
        {"formatSheet", "工作表(H)"},
        {"formatRename", "重新命名(R)"},
        {"formatUnhide2", "取消隱藏(U)..."},
        {"formatBackground", "背景(B)..."},
        {"formatAutoFormat", "自動格式設定(A)..."},
        {"formatConditionalFormatting", "設定格式化條件(D)..."},
        {"formatStyle", "樣式(S)..."},
        //Tools program menu
        {"menuTools", "工具(T)"},
        {"toolSpelling", "拼字檢查(S)"},
        {"toolAutoCorrect", "自動校正選項(A)..."},
        {"toolLookUpReference", "追蹤修訂(T)..."},
        {"toolProtection", "保護(P)"},
        {"toolProtectSheet", "保護工作表(S)"},
        {"toolUnProtectSheet", "取消保護工作表"},
        {"toolProtectWrokbook", "保護活頁簿(W)..."},
        {"toolAuditing", "公式稽核(U)"},
        {"toolTracePrecedents", "追蹤前導參照(T)"},
        {"toolTraceDependences", "追蹤從屬參照(D)"},
        {"toolTraceError", "追蹤錯誤(E)"},
        {"toolRemoveAllArrows", "移除所有箭號(A)"},
        {"toolShowAuditingToolbar", "顯示公式稽核工具列(S)"},
        {"toolCustomize", "自訂(C)..."},
        {"toolOptions", "選項(O)..."},
        {"toolDataAnalysis", "資料分析(D)..."},
        {"toolTheme", "主題(E)..."},
        {"toolGoalSeek", "目標搜尋(G)"},
        {"toolScenarios", "分析藍本"},
        //Data program menu
        {"menuData", "資料(D)"},
        {"dataSort", "排序(S)..."},
        {"dataSubtotal", "小計(B)..."},
        {"dataFilter", "篩選(F)"},
        {"dataAutoFilter", "自動篩選(F)"},
        {"dataShowAll", "全部顯示(S)"},
        {"dataAdvanceFilter", "進階高級篩選(A)..."},
        {"dataSubtotals", "小計(B)..."},
        {"dataValidation", "驗證(L)..."},
        {"dataTable", "運算列表(T)..."},
        {"dataExternal", "彙入外部資料"},
        {"dataExternalText", "彙入資料..."},
        {"dataOutline", "群組及大綱"},
        {"hideSubLevel", "隱藏詳細資料"},
        {"showSubLevel", "顯示詳細資料"},
        {"groupOutline", "群組..."},
        {"cancelGroupOutline", "取消群組..."},
        {"autoOutline", "自動建立大綱"},
        {"deleteOutline", "清除大綱"},
        {"setOutline", "設置..."},
        //Window program menu
        {"menuWindow", "視窗(W)"},
        {"windowFreeze", "凍結窗格(F)"},
        {"windowUnFreeze", "取消凍結窗格"},
        //Help program menu
        {"menuHelp", "說明(H)"},
        {"helpGarnoRiaHelp", "關於Examplesoft Calc F1"},
        {"helpContentsAndIndex", "顯示Office小幫手"},
        {"helpWhatThis", "這是什麼(T)"},
        {"helpAbout", "關於Calc 中文版"},
        //Chart program menu
        {"menuChart", "圖表(H)"},
        {"chartType", "圖表類型(Y)..."},
        {"chartData", "來源資料(S)..."},
        {"chartOptions", "圖表選項(I)..."},
        {"chartTrendLine", "加上趨勢線(R)..."},
        {"chart3D", "檢視立體圖表(R)..."},
        //Update program menu
        {"helpUpdate", "線上升級(O)"},
        {"helpDormedor", "EXAMPLESOFT 資料(W)"}
    };
}
