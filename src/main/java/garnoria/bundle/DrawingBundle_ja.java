/*
 * Supplies Japanese label and tooltip text for drawing menus and toolbars as string arrays, each
 * stored under a string key. The static arrays are built once when the class loads, and `contents`
 * pairs each key with one array. `getContents` hands that table to `ListResourceBundle`, which
 * builds its key lookup from it, so callers can fetch a whole array with `getObject` or
 * `getStringArray`. Entries inside an array carry no keys of their own, so a caller can reach a
 * single label only by its position.
 */
package garnoria.bundle;

/**
 * Japanese strings for the drawing menus and toolbars. ResourceBundle.getBundle picks this class
 * for a Japanese locale by the _ja suffix on the base name garnoria.bundle.DrawingBundle. Keys not
 * found here fall back to the parent bundle, if one exists.
 */
public class DrawingBundle_ja extends java.util.ListResourceBundle {
  /**
   * Strings are stored exactly as shown, with their trailing "..." and parenthesized letters;
   * nothing in this class strips or reads those parts.
   */
  static final java.lang.String[] drawMenu = new java.lang.String[] { 
    "図形の調整(R)", "グループ化(G)", "グループ(G)", "グループ解除(U)", "再グループ化(O)", "順序(O)", "最前面へ移動(T)",
            "最背面へ移動(K)", "前面へ移動(F)", "背面へ移動(B)", "テキストの前面へ移動(R)", "テキストの後列へ移動(H)",
            "配分/整列(A)...", "回転/対称(R)", "回転(T)", "左９０度回転(L)", "右９０度回転(R)", "左右反転(H)", "上下反転(V)",
            "テキスト折り返し(W)", "四角(Q)", "外周(T)", "背面(B)", "前面(F)", "上下(O)", "折り返し点の編集(E)", "オートシェイプの変更(C)",
            "基本図形(B)", "ブロック矢印(A)", "フローチャート(F)", "星とリボン(S)", "吹き出し(C)",
            "オートシェイプの既定値に設定(D)", "テキスト追加(X)", "テキスト編集終了(X)", "オートシェープの書式設定(O)..." };
  /**
   * The point sizes here are text only, so no numeric value is parsed from them in this class.
   */
  static final java.lang.String[] drawingSubMenu = new java.lang.String[] { 
    "0 ポイント", "36 ポイント", "72 ポイント", "144 ポイント", "288 ポイント", "自動(A)", "3-D色(M)...",
      "線(W)", "面(M)" };
  static final java.lang.String[] pictureSubMenu = new java.lang.String[] { 
    "自動(A)", "グレースケール(G)", "黒白(B)", "透かし(W)" };
  /**
   * The repeated "その他の色(M)..." fills two separate positions, so dropping either one shifts every
   * later entry down by one.
   */
  static final java.lang.String[] pictureDrawingSubMenu = new java.lang.String[] { 
    "塗りつぶしなし", "その他の色(M)...", "塗りつぶし効果(E)...", "線なし", "その他の色(M)..." };
  static final java.lang.String[] pictureToolbar_Tooltips = new java.lang.String[] { 
    "図の挿入", "イメージ調節", "より明るく", "暗く", "トリミング", "透明な色", "図のリセット" };
  /**
   * Many of these tooltips also appear in `drawingToolbar_Tooltips`, but each is a separate array,
   * so editing one does not change the other.
   */
  static final java.lang.String[] pictureDrawingToolbar_Tooltips = new java.lang.String[] { 
    "グラフィックの書式設定", "回転", "左右反転", "上下反転", "塗りつぶしの色", "線のスタイル",
            "ダッシュスタイル", "テキスト配置","図表番号" };
  static final java.lang.String[] drawingToolbar_Tooltips = new java.lang.String[] { 
    "オブジェクトの選択", "線", "基本図形", "ブロック矢印", "フローチャート", "星とリボン", "説明線",
            "3D適用/解除", "奥行き", "3Dの色", "照明", "表面", "下に傾ける", "上に傾ける", "左に傾ける",
            "右に傾ける", "図の挿入", "イメージ調節", "明るさ:明", "明るさ:暗", "トリミング", "色なし",
            "図のリセット", "グラフィックの書式設定", "回転", "左右反転", "上下反転", "塗りつぶしの色",
            "線スタイル", "ダッシュスタイル", "テキスト配置","図表番号" };
  /**
   * "直線" fills the first two positions; both stay, because each slot is read by its position.
   */
  static final java.lang.String[] linesMenu_Tooltips = new java.lang.String[] { 
    "直線", "直線", "矢印", "両方向矢印", "曲線", "自由な線を描く", "自由な曲線を描く" };
  /**
   * The first entry is the group's own title, which also appears in `drawingToolbar_Tooltips`; the
   * shape names follow it. The block arrow, flowchart, star and callout arrays below are laid out
   * the same way.
   */
  static final java.lang.String[] basicShapesMenu_Tooltips = new java.lang.String[] { 
    "基本図形", "四角形", "平行四辺形", "台形", "ダイヤモンド", "角丸四角形", "八角形", "二等辺三角形",
            "直角三角形", "楕円", "六角形", "十字形", "正五角形", "円柱", "正六面体", "額縁", "メモ", "笑顔",
            "ドーナッツ", "'禁止", "アーチ", "ハート", "稲妻", "太陽", "月", "円弧", "大括弧", "中括弧",
            "ブローチ", "左大括弧", "右大括弧", "左中括弧", "右中括弧" };
  static final java.lang.String[] blockArrowsMenu_Tooltips = new java.lang.String[] { 
    "ブロック矢印", "右矢印", "左矢印", "上向き矢印", "下向き矢印", "左右矢印", "上下矢印", "四方向矢印",
            "三方向矢印", "曲折矢印", "U字形矢印", "左上向き矢印", "曲がっている矢印", "右カーブ矢印", "左カーブ矢印",
            "上カーブ矢印", "下カーブ矢印", "ストライプ矢印", "Ｖ字形矢印", "五角形", "山形",
            "右矢印吹き出し", "左矢印吹き出し", "上矢印吹き出し", "下矢印吹き出し", "左右矢印吹き出し",
            "上下矢印吹き出し", "四方向矢印吹き出し", "環状矢印" };
  /**
   * Every entry after the title repeats the "フローチャート:" prefix inside the string itself rather than
   * having it added at lookup.
   */
  static final java.lang.String[] flowchartMenu_Tooltips = new java.lang.String[] { 
    "フローチャート", "フローチャート:処理", "フローチャート:代替処理",
            "フローチャート:判断", "フローチャート:データ",
            "フローチャート:定義済み処理", "フローチャート:内部保存所",
            "フローチャート:書類", "フローチャート:多重書類",
            "フローチャート:端子", "フローチャート:準備",
            "フローチャート:手動入力", "フローチャート:手作業",
            "フローチャート:結合者", "フローチャート:他ページ結合者",
            "フローチャート:カード", "フローチャート:穿孔テープ",
            "フローチャート:和接合", "フローチャート:論理合",
            "フローチャート:照会", "フローチャート:分類",
            "フローチャート:抜出し", "フローチャート:組合せ",
            "フローチャート:記憶データ", "フローチャート:論理積",
            "フローチャート:順次アクセス記憶", "フローチャート:磁気ディスク",
            "フローチャート:直接アクセス記憶", "フローチャート:画面表示" };
  static final java.lang.String[] starsAndBannersMenu_Tooltips = new java.lang.String[] { 
    "星とリボン", "爆発記号 1", "爆発記号 2", "４ポイントスター", "５ポイントスター",
            "8ポイントスター", "16ポイントスター", "24ポイントスター", "32ポイントスター", "上向きリボン",
            "下向きリボン", "上向きカーブリボン", "下向きカーブリボン", "縦巻き", "横巻き", "大波", "小波" };
  static final java.lang.String[] calloutsMenu_Tooltips = new java.lang.String[] { 
    "説明線", "四角形吹き出し", "角丸四角形吹き出し", "円形吹き出し", "雲形吹き出し", "線吹き出し 1(枠付き)",
            "線吹き出し 2(枠付き)", "線吹き出し 3(枠付き)", "線吹き出し 4(枠付き)", "強調線吹き出し１",
            "強調線吹き出し２", "強調線吹き出し３", "強調線吹き出し４", "線吹き出し 1(枠なし)", "線吹き出し 2(枠なし)",
            "線吹き出し 3(枠なし)", "線吹き出し 4(枠なし)", "吹き出し 1(枠付き)", "吹き出し 2(枠付き)",
            "吹き出し 3(枠付き)", "吹き出し 4(枠付き)" };
  /**
   * Each row is a key followed by its value, and lookups use these key strings, not the field
   * names. For example, "PictureToolBarToolTips" maps to `pictureToolbar_Tooltips`.
   * `ListResourceBundle` throws `NullPointerException` when it loads a row whose key or value is
   * null.
   */
  static final java.lang.Object[][] contents = { 
    new Object[] {"DrawMenu", drawMenu }, 
            new Object[] {"DrawingSubMenu", drawingSubMenu }, 
            new Object[] {"PictureSubMenu", pictureSubMenu }, 
            new Object[] {"PictureDrawingSubMenu", pictureDrawingSubMenu }, 
            new Object[] {"PictureToolBarToolTips", pictureToolbar_Tooltips }, 
            new Object[] {"PictureDrawingToolBarToolTips", pictureDrawingToolbar_Tooltips }, 
            new Object[] {"DrawingToolBarToolTips", drawingToolbar_Tooltips }, 
            new Object[] {"LinesMenuToolTips", linesMenu_Tooltips }, 
            new Object[] {"BasicShapesMenuToolTips", basicShapesMenu_Tooltips }, 
            new Object[] {"BlockArrowsMenuToolTips", blockArrowsMenu_Tooltips }, 
            new Object[] {"FlowchartMenuToolTips", flowchartMenu_Tooltips }, 
            new Object[] {"StarsAndBannersMenuToolTips", starsAndBannersMenu_Tooltips }, 
            new Object[] {"CalloutsMenuToolTips", calloutsMenu_Tooltips } };
  
  /**
   * Returns the shared static table itself, not a copy, so every instance exposes the same arrays.
   * `ListResourceBundle` calls this when it first builds its lookup map.
   */
  public Object[][] getContents() {
	  return (contents);
  }

}
