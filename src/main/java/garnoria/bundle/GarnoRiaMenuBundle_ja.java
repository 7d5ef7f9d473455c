/*
 * Supplies Japanese display text for menu items as a ListResourceBundle that maps fixed string
 * keys to label strings. The standard ResourceBundle machinery calls getContents on the first
 * lookup and indexes the returned pairs into a map. After that, getString or getObject find each
 * label by its key. Labels keep their parenthesised letters, trailing ellipses and spacing as part
 * of the text, so callers receive them exactly as written here.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * The _ja suffix is what lets ResourceBundle.getBundle choose this class when the base name
 * garnoria.bundle.GarnoRiaMenuBundle is requested for a Japanese locale. Renaming the class or
 * moving it to another package breaks that lookup.
 */
public class GarnoRiaMenuBundle_ja extends ListResourceBundle {
    /**
     * ResourceBundle.getBundle creates the bundle by reflection, so this public no-argument
     * constructor must stay. It needs no setup because all the data comes from the field
     * initializer.
     */
    public GarnoRiaMenuBundle_ja() {
    }
    /**
     * ListResourceBundle reads each row as a key followed by its value. While loading, it throws
     * NullPointerException if either one is null, so every row needs both. When a key appears in
     * more than one row, the row that comes later is the one kept in the lookup map.
     */
    protected Object[][] getContents() {
        // Returns the instance's own array rather than a copy. The field initializer builds that
        // array separately for each bundle instance.
        return contents;
    }
    /**
     * Keys are case-sensitive and must match the caller's string exactly. For example,
     * getString("fileOpen") returns "開く(O)...", while "fileopen" finds nothing here and ends in
     * MissingResourceException unless a parent bundle supplies it. Values mix full-width and
     * half-width parentheses and characters, and helpGarnoRiaHelp embeds padding spaces and an F1
     * hint inside the label itself. Any code that compares or parses these strings has to use the
     * exact text stored in each row.
     */
    private Object[][] contents = {
    { "menuFile","ファイル(F)"},{ "fileNew","新規作成(N)"},{ "fileOpen","開く(O)..."},
    {"fileOpenFromServer", "サーバーから開く(E)"},{ "fileSave","上書き保存(S)..."},{ "fileSaveAs", "名前を付けて保存（A）..."},
    {"fileSaveToServer", "サーバーに保存(R)"},{ "fileSaveAsToServer","サーバーに名前を付けて保存"},{ "filePageSetup","ページ設定(U)..."},{ "filePrintArea","印刷範囲(T)"},
    { "fileSetPrintArea","印刷範囲の設定(S)"},{ "fileClearPrintArea","印刷範囲のクリア(C)"},{ "filePrintPreview","印刷プレビュー(V)"},
    { "filePrint","印刷(P)..."},{ "fileProperties","プロパティ(I)..."},{ "fileRecentFile","最近使ったファイル(T)"},
    { "fileExit","終了(X)"},{"menuEdit", "編集(E)"},{ "editUndo","元に戻す"},{ "editRedo","繰り返し"},
    {"editCanNotUndo", "元に戻せません(U)"},{ "editCanNotRepeat", "繰り返しできません(R)"},{ "editCut","切り取り(T)"},
    {"editCopy", "コピー(C)"},{ "editPaste","貼り付け(P)"},{ "editPasteSpecial", "形式を選択して貼り付け(S)..."},
    {"editFill", "フィル(I)"},{ "editDown","下方向へコピー(D)"},{ "editRight","右方向へコピー(R)"},
    { "editUp","上方向へコピー(U)"},{ "editLeft","左方向へコピー(L)"},{ "editAcrossSheets","シートグループ(A)"},
    {"editSeries", "連続データの作成(S)..."},{ "editJustify","中央揃え(J)"},{ "editClear","クリア(A)"},
    { "editAll","すべて(A)"},{ "editFormats","書式(F)"},{ "editContents","内容(C)"},
    { "editComments","コメント(M)"},{ "editDelete","削除(D)..."},{ "editDeleteSheet","シートの削除"},
    { "editMoveOrCopy","シートの移動またはコピー(M)..."},{ "editFind","検索(F)..."},{ "editReplace","置換(E)..."},
    { "editGoTo","ジャンプ(G)..."},{"editClearDataSeriesView", "連続データの作成"},{ "menuView","表示(V)"},{ "viewNormal","基本(N)"},
    { "viewPageBreakPreview","ページ分け表示(P)"},{ "viewToolbars","ツールバー(T)"},{ "viewStandard","標準(S)"},
    { "viewFormatting","書式設定(F)"},{ "viewChart","グラフ(T)"},{ "viewDrawing","図形(D)"},
    { "viewPicture","図（P)"},{ "viewReviewing","Reviewing"},{ "viewControl","コントロール(C)"},{ "viewShowAll","すべてを表示(W)"}
    ,{ "viewHideAll","すべてを非表示(H)"},{ "viewFormulaBar","数式バー(U)"},{ "viewStatusBar","ステｰタス バｰ(A)"},
    { "viewHeaderAndFooter","ヘッダー/フッター(H)..."},{ "viewComments","コメント(C)..."},{ "viewCustomViews","ユーザー設定のビュー(V)..."},
    {"viewPictureDrawing", "図形描画(T)"},{"viewShowAll", "すべてを表示(W)"},{"viewHideAll", "すべてを非表示(H)"},{ "viewZoom","ズーム(Z)..."},
    { "menuInsert","挿入(I)"},{ "insertCells","セル(E)..."},{ "insertRows","行(R)"},{ "insertColumns","列(C)"},
    { "insertWorkSheet","ワークシート(W)"},{ "insertChart","グラフ（H）..."},{ "insertPageBreak","ページ分け(B)"},
    { "insertFunction","関数(F)..."},{ "insertName","名前(N)"},{ "insertDefine","定義(D)..."},{ "insertPaste","貼り付け(P)..."},
    { "insertCreate","作成(C)..."},{ "insertApply","引用(A)..."},{ "insertLabel","ラベル(L)..."},{ "insertComment","コメント(M)"}
    ,{ "insertPicture","図（P）..."},
    { "insertClipart","クリップアート(C)..."},{ "insertFromFile","ファイルから(F)..."},{ "insertAutoShapes","オートシェイプ(A)"},{ "insertSymbol","記号と特殊文字（S)..."},{ "menuFormat","書式(O)"},
    { "formatCells","セル(E)..."},{ "formatRow","行(R)"},{ "formatHeight","高さ(E)..."},
    { "formatAutoFit","自動調整(A)"},{ "formatHide","表示しない(H)"},{ "formatUnHide","再表示(U)"},{"formatColumn", "列(C)"},
    { "formatWidth","幅(W)..."},{ "formatAutoFitSelection","選択範囲に合わせる（A)"},{ "formatStandardWidth","標準の幅(S)..."},
    {"formatSheet", "シート(H)"},{ "formatRename","名前の変更(R)"},{ "formatUnhide2","再表示(U)..."},{"formatBackground", "背景(B)..."},
    { "formatAutoFormat","オートフォーマット(A)..."},{ "formatConditionalFormatting","条件付き書式(D)..."},{ "formatStyle","スタイル(S)..."},
    { "menuTools","ツール(T)"},{ "toolSpelling","スペル チェック（S)..."},{ "toolAutoCorrect","自動校正(A)..."},
    { "toolLookUpReference","変更履歴の記録(T)..."},
    { "toolProtection","保護(P)"},{ "toolProtectSheet","シートの保護(S)..."},{ "toolUnProtectSheet","シートの保護の解除(U)..."},
    { "toolProtectWrokbook","ブックの保護(W)..."},
    { "toolAuditing","ワークシート分析(U)"},{ "toolTracePrecedents","参照元のトレース(T)"},{ "toolTraceDependences","参照先のトレース(D)"},
    { "toolTraceError","エラーのトレース(E)"},{ "toolRemoveAllArrows","すべてのトレースの矢印を削除(A)"},{ "toolShowAuditingToolbar","[ワークシート分析]ツールバーの表示(S)"},
    { "toolCustomize","ユーザー定義(C)..."},{ "toolOptions","オプション(O)..."},{ "toolDataAnalysis","データ分析(D)..."},
    { "toolTheme","テーマ(E)..."},{ "toolGoalSeek","ゴ-ル シーク（G)..."},{ "toolScenarios","シナリオ..."},
    { "menuData","データ(D)"},{ "dataSort","並べ替え(S)..."},{ "dataSubtotal","集計(B)..."},
    { "dataFilter","フィルタ(F)"},{ "dataAutoFilter","オートフィルタ(F)"},{ "dataShowAll","すべて表示(S)"},{"dataAdvanceFilter",
    " フィルタ オプションの設定(Ａ)..."},{ "dataSubtotals","集計(B)..."},{ "dataValidation","入力規則(L)..."},
    {"dataTable", "テーブル(T)..."},{ "dataExternal","外部データの挿入"},{ "dataExternalText","テキストファイルの挿入..."},
    {"dataOutline", "グループとアウトラインの設定"},{"hideSubLevel", "詳細を表示しない"},{"showSubLevel", "詳細データの表示"},
    { "groupOutline","グループ化..."},{ "cancelGroupOutline","グループ解除..."},{ "autoOutline","アウトラインの自動作成"},
    {"deleteOutline", "アウトラインのクリア"},{"setOutline", "設定..."},
    { "menuWindow","ウィンドウ(W)"},{ "windowFreeze","ウィンドウ枠の固定(F)"},{ "windowUnFreeze","ウィンドウ枠の固定解除(F)"},{ "menuHelp","ヘルプ(H)"},{ "helpGarnoRiaHelp","Dormedor Calc ヘルプ     F1"},
    { "helpContentsAndIndex","Contents and Index"},{ "helpWhatThis","説明(T)"},{ "helpAbout","Dormedor Calc 情報(A)..."},{ "menuChart","グラフ（H)"},{ "chartType","グラフの種類(Y)"},{ "chartData","元のデータ(S)"},{ "chartOptions","グラフのオプション(I)"},{ "chartTrendLine","折れ線の追加(R)"},{ "chart3D","3D 表示(R)"},
    {"helpUpdate", "オンラインアップデート(O)"},{"helpDormedor", "DORMEDOR 情報(W)"}
    };
}
