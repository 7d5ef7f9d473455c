/*
 * Supplies Japanese text for the chart format dialogs under locale ja: tab captions, the titles of
 * the format dialogs for each chart element, and wizard and confirmation buttons, each looked up
 * by key.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class DialogBundle_ja extends ListResourceBundle {
    /**
     * ListResourceBundle calls this on the first key request, not at construction, and answers
     * every later lookup from the table it builds then.
     */
    protected Object[][] getContents(){
        return contents;
    }

    /**
     * Padding spaces in the tab captions are part of the returned values, since getString does not
     * trim them; patternTab appears twice, and the later row overwrites the earlier one while the
     * table is built, so lookups get the second.
     */
    private Object[][] contents ={
        {"titleTab", "   タイトルとラベル   "},
        {"axisTab", "   軸    "},
        {"gridTab", "  目盛線 "},
        {"legendTab", "  凡例   "},
 	{"dataLabelTab", " データラベル "},
        {"dataTableTab", " データ テープル "},
        {"fontTab", "   フォント  "},
        {"patternTab", "   パターン  "},
        {"yErrorBarTab", "Y 誤差範囲"},
        {"seriesOrderTab", "系列の順序"},
        {"optionTab", "   オプション  "},
        {"placementTab", "   配置  "},
        {"alignmentTab", "   配置/整列 "},
        {"propertyTab", "   プロパティ "},
        {"scaleTab", "   目盛線  "},
        {"numberTab", " 表示形式 "},
        {"typeTab", "   種類  "},
        {"gradientTab", "グラデーション"},
        {"textureTab", "   テクスチャ  "},
        {"patternTab", "   パターン "},
        {"pictureTab", "   図  "},
        {"sample", "サンプル:"},
        {"chartOption", "グラフのオプション"},
        {"processChartOption", "グラフ ウィザード ‐ 3/3‐グラフ オプション"},
  {"dataTable", "データテーブルの書式設定"},
  {"dataSeries", "データ系列の書式設定"},
  {"dataElement", "データ要素の書式設定"},
  {"legend", "凡例の書式設定"},
  {"legendEntry", "凡例項目の書式設定"},
  {"legendKey", "凡例マーカーの書式設定"},
  {"chartTitle", "グラフ タイトルの書式設定"},
  {"chartArea", "グラフ エリアの書式設定"},
  {"graphExtent", "プロットエリアの書式設定"},
  {"gridLine", "目盛り線の書式設定"},
  {"axisTitle", "軸ラベルの書式設定"},
  {"axis", "軸の書式設定"},
  {"floor", "床面の書式設定"},
  {"walls", "壁面の書式設定"},
  {"dropLine", "降下線の書式設定"},
  {"errorBar", "誤差範囲の書式設定"},
  {"hiLoLine", "高低線の書式設定"},
  {"trendLine", "近似曲線の書式設定"},
  {"fillEffect", "塗りつぶし効果"},
  {"ok", "OK"},
  {"cancel", "キャンセル"},
  {"next", "次へ"},
  {"back", "戻る"},
  {"finish", "完了"}
    };
 }
