/*
 * English labels for the axis scale tab, held as key/value pairs that ListResourceBundle reads
 * through getContents; displayUnits maps to a two-column String table rather than to one string.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class AxisGridTabBundle_en extends ListResourceBundle {

  /**
   * ListResourceBundle calls this only after construction, so every field below is already set.
   */
  protected Object[][] getContents() {
    return this.contents;
  }

  /**
   * Each row pairs a label with a code string. Here the index equals the code, for example
   * "Thousands" at index 2 has "2".
   */
  private String[][] displayUnits = { {"None", "0"}, {"Hundreds", "1"}, {"Thousands", "2"},
      {"Ten Thousands", "3"}, {"Hundred Thousands", "4"}, {"Millions", "5"},
      {"Ten Millions", "6"}, {"Hundred Millions", "7"}, {"Billions", "8"}, {"Trillions", "9"}};

  /**
   * Must stay below displayUnits: fields initialize in textual order, so an earlier position would
   * store null under the displayUnits key.
   */
  private Object[][] contents = {
      {"valueAxisScale", "Value (Y) axis scale"},
      {"itemAxisScale", "Category (X) axis scale"},
      {"auto", "Auto"},
      {"minimum", "Minimum:"},
      {"maximum", "Maximum:"},
      {"majorUnit", "Major unit:"},
      {"minorUnit", "Minor unit:"},
      {"xAxisCrossesAt", "Category (X) axis crosses at:"},
      {"crossesAtWithY", "Value (Y) axis crosses at"},
      {"displayUnit", "Display units:"},
      {"displayUnits", displayUnits},
      {"showDisplayUnitLabelOnChart", "Show display units label on chart"},
      {"tickLabelSpacing", "Number of categories between tick-mark labels"},
      {"tickMarkSpacing", "Number of categories between tick marks"},
      {"axisBtwCategories", "Value (Y) axis crosses between categories"},
      {"logarithmicScale", "Logarithmic scale"},
      {"categoriesInReverseOrder", "Categories in reverse order"},
      {"xAxisCrossesAtMaxValue", "Category (X) axis crosses at maximum value"},
      {"yAxisCrossesAtMaxValue", "Value (Y) axis crosses at maximum category"}
  };
}
