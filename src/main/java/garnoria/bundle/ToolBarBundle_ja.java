/*
 * Supplies Japanese toolbar text to ListResourceBundle under four keys: toolItems, toolTips and
 * toolBars map to String[][] tables, and zoomAll maps to a single string. toolItems has three rows
 * of 8, 8 and 9 labels. toolTips has nine rows, with 20 labels for the standard bar, 19 for
 * format, 14 for draw and for 3-D settings, 5 for formula, 6 for line, and 2 each for the comment,
 * merge and toggle bars. Labels are found only by position, so each row must keep its length and
 * order.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class ToolBarBundle_ja extends ListResourceBundle {

    // 按鍵,字串
    protected Object[][] getContents() {
        // Returns the contents field itself, and ListResourceBundle reads it to build the table it
        // uses to look up keys.
        return contents;
    }

    // Draw Toolbar
    String toolItems[][] = {
        {
            "Draw",
            "オートシェープ",
            "線",
            "ベーシックシェープ",
            "矢印",
            "フローチャート",
            "星とリボン",
            "吹き出し",
        },
        {
            "3D効果",
            "0pt",
            "36pt",
            "72pt",
            "144pt",
            "288pt",
            "無限",
            "Custom:",
        },
        {
            "Perspective",
            "Parallel",
            "Bright",
            "ノーマル",
            "Dim",
            "Wire Frame",
            "Matte",
            "Plastic",
            "Metal",
        },};

    // ToolTip
    String tooltips[][] = {
// Standard ToolBar
        {
            "新規作成",
            "開く",
            "上書き保存",
            "印刷",
            "印刷プレビュー",
            "スペルチェック",
            "切り取り",
            "コピー",
            "貼り付け",
            "書式コピー/貼り付け",
            "元に戻す",
            "やり直し",
            "オートSUM",
            "関数貼り付け",
            "昇順で並べ替え",
            "降順で並べ替え",
            "グラフウィザード",
            "図形描画",
            "ズーム",
            "ヘルプ",
        },
// Format ToolBar
        {
            "フォント",
            "フォント　サイズ",
            "太字",
            "斜体",
            "下線",
            "左揃え",
            "中央揃え",
            "右揃え",
            "セルを結合して中央揃え",
            "通貨",
            "パーセントスタイル",
            "桁区切りスタイル",
            "小数点表示桁上げ",
            "小数点表示桁下げ",
            "インデント解除",
            "インデント",
            "罫線",
            "塗りつぶしの色",
            "フォントの色",
        }, // Insert tooltip here
// Draw ToolBar
        {
            "オブジェクトの選択1",
            "Free Rotate",
            "AutoSahpes",
            "Fill Color",
            "3-D on/off",
            "Tilt Down",
            "Tilt Up",
            "Tilt Left",
            "Tilt Right",
            "Depth",
            "Direction",
            "Lighting",
            "Surface",
            "3-D Color",
        },
// Formula ToolBar
        {
            "Name Box", // Name of Area
            "取消し",
            "入力",
            "数式編集",
            "Formula Bar",
        },
// Comment ToolBar
        {
            "A", // Left
            "B", // Right
        },
// Merge ToolBar
        {
            "A", // Left
            "B", // Right
        },
// Toggle ToolBar
        {
            "A", // Up?
            "B", // Down?
        },
// line ToolBar
        {
            "Line",
            "矢印",
            "双方向矢印",
            "Curve",
            "Freeform",
            "Scribble",
        },
// 3-D Settings ToolBar
        {
            "オブジェクトの選択2",
            "Free Rotate",
            "AutoShapes",
            "Fill Color",
            "3-D On/Off",
            "Tilt Down",
            "Tilt Up",
            "Tilt Left",
            "Tilt Right",
            "Depth",
            "Direction",
            "明るさ",
            "Surface",
            "3-D Color",
        },};

    /**
     * The closing "},};" is legal Java, because an array initializer may end with a comma before
     * its closing brace.
     */
    String toolBars[][] = {
        {
            "Draw",
            "AutoShapes",
        },
        {
            "Edit Text...",
        },};

    /**
     * This field must come after toolItems, tooltips and toolBars, because fields are initialized
     * in textual order, and if it were declared above them these entries would hold null. Lookups
     * must use the key "toolTips" exactly, with its capital T. Read the three tables with
     * getObject and a cast to String[][], and use getString only for "zoomAll".
     */
    private Object[][] contents = {
        // Toolbar
        {"toolItems", toolItems},
        {"toolTips", tooltips},
        //	Toolbar Component
        {"toolBars", toolBars},
        {"zoomAll", "選択範囲"},};

}
