/*
 * Supplies zh_TW popup-menu labels. It defines every ChartPopupBundle key, so a zh_TW lookup finds
 * each of those keys here and never reaches the ChartPopupBundle_zh parent for them.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ChartPopupBundle_zh_TW extends ListResourceBundle {
  /**
   * Returns the field uncopied for ListResourceBundle to turn into its lookup map.
   */
  protected Object[][] getContents() {
    return contents;
  }
  
  /**
   * Rows are key then label; yErrorBarFormat sits before floorFormat, as in the English file, and
   * position has no effect because retrieval is by key. These labels have no parenthesized
   * letters, so getString("cut") returns just "剪下".
   */
  private Object[][] contents = {
        { "cut", "剪下" },
        { "copy", "複製" },
        { "paste", "貼上" },
        { "delete","清除" },
        { "axisFormat","座標格式..." },
        { "axisTitleFormat", "座標題目格式..." },
        { "chartFormat","物件格式..." },
        { "chartType","圖表類型..." },
        { "sourceData","原始資料..." },
        { "chartOption", "圖表選項..." },
        { "location", "位置..." },
        { "3DView", "立體檢視..." },
        { "chartWindow", "圖表視窗" },
        { "bringToFront", "上推至最頂層" },
        { "sendToBack", "送到最下層" },
        { "assignMacro", "指定為宏..." },
        { "chartTitleFormat", "圖表題目樣式..." },
        { "dataElementViewFormat", "資料元素樣式..." },
        { "dataSeriesViewFormat", "資料連續樣式..." },
        { "addTrendLineView", "趨勢線增加..." },
         { "dataTableFormat", "資料表樣式..." },
         { "dropLineViewFormat", "下降線樣式..." },
         { "yErrorBarFormat", "Y 誤差軸格式..." },
         { "floorFormat", "低面樣式..." },
         { "hiloLineFormat", "最高/最低值 連接線 樣式..." },
         { "gridLineViewFormat", "尺規 樣式..." },
         { "pictureExtentFormat", "圖片區樣式..." },
         { "legendFormat", "範例 樣式..." },
         { "legendItemFormat", "範例專案樣式..." },
         { "legendItemSymbolFormat", "範例標識樣式..." },
         { "wallFormat", "前面樣式..." },
         { "trendLineViewFormat", "趨勢線格式..." },
		  { "datasheet", "數據表" }
  };
    

}
