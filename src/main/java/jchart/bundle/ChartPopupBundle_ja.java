/*
 * Supplies Japanese popup-menu labels under the ChartPopupBundle keys. getBundle picks this class
 * for a ja locale, and getString("3DView") on it returns "3Ｄグラフ...".
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ChartPopupBundle_ja extends ListResourceBundle {
  /**
   * Hands the field itself to ListResourceBundle, which builds its key map from it on the first
   * lookup.
   */
  protected Object[][] getContents() {
    return contents;
  }
  
  /**
   * Rows are key then label. Here floorFormat comes before yErrorBarFormat, unlike the English
   * file, and that has no effect because lookup goes by key, not by position.
   */
  private Object[][] contents = {
        { "cut", "切り取り" },
        { "copy", "コピー" },
        { "paste", "貼り付け" },
        { "delete","クリア" },
        { "axisFormat","軸の書式設定..." },
        { "axisTitleFormat", "軸ラベルの書式設定..." },
        { "chartFormat","グラフ エリアの書式設定..." },
        { "chartType","グラフの種類..." },
        { "sourceData","元のデータ..." },
        { "chartOption", "グラフ オプション..." },
        { "location", "場所..." },
        { "3DView", "3Ｄグラフ..." },
        { "chartWindow", "グラフウィンドウ" },
        { "bringToFront", "最前面へ移動" },
        { "sendToBack", "最背面へ移動" },
        { "assignMacro", "マクロの登録" },
        { "chartTitleFormat", "グラフタイトルの書式設定..." },
        { "dataElementViewFormat", "データ要素の書式設定..." },
        { "dataSeriesViewFormat", "データ系列の書式設定..." },
        { "addTrendLineView", "近似曲線の追加..." },
         { "dataTableFormat", "データ テーブルの書式設定..." },
         { "dropLineViewFormat", "降下線..." },
         { "floorFormat", "床面の書式設定..." },
         { "yErrorBarFormat", "Y 誤差範囲..." },
         { "hiloLineFormat", "高低線..." },
         { "gridLineViewFormat", "目盛線の書式設定..." },
         { "pictureExtentFormat", "プロット エリアの書式設定..." },
         { "legendFormat", "凡例の書式設定..." },
         { "legendItemFormat", "凡例項目の書式設定..." },
         { "legendItemSymbolFormat", "凡例マーカーの書式設定..." },
          { "wallFormat", "壁面の書式設定..." },
          { "trendLineViewFormat", "近似曲線の書式設定..." },
		  { "datasheet", "データ シート" }
  };
    

}
