/*
 * Supplies English text for the histogram dialog. It holds captions keyed by control name, plus
 * four String arrays of output column headers returned whole under str through str3. The arrays
 * come in two widths, single and doubled, each with or without a cumulative column.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAHistogramBundle_en extends ListResourceBundle {

  protected Object[][] getContents() {

    return contents;

  }

  /**
   * Two headers, a bin and its frequency.
   */
  String basicHeaders[] = {
    "Bin",
    "Frequency"
  };

  /**
   * This is basicHeaders twice over, giving 2+2=4 columns.
   */
  String doubleHeaders[] = {
    "Bin",
    "Frequency",
    "Bin",
    "Frequency"
  };

  /**
   * This is basicHeaders plus a cumulative column, giving 3 headers.
   */
  String cumulativeHeaders[] = {
    "Bin",
    "Frequency",
    "Cumulative %"
  };

  /**
   * This is cumulativeHeaders twice over, giving 3+3=6 columns.
   */
  String fullHeaders[] = {
    "Bin",
    "Frequency",
    "Cumulative %",
    "Bin",
    "Frequency",
    "Cumulative %"
  };

  /**
   * This table sits below the four arrays because its str entries reference them and initializers
   * run in textual order.
   */
  private Object[][] contents = {

    {"Title", "Histogram"},
    {"panelInput", " Input "},
    {"labelInputRange", "Input Range:"},
    {"labelRankSection", "Bin Range:"},
    {"chkBoxName", "Labels"},
    {"jPanel1", " Output Options "},
    {"radioOutputRange", "Output Range:"},
    {"radioNewWorkSheet", "New Worksheet Ply:"},
    {"chkBoxOrderHistogram", "Pareto CStorte histogram"},
    {"chkBoxAccumulatePersentage", "Cumulative Percentage"},
    {"chkBoxChart", "Chart Output"},
    {"okBtn1", "Ok"},
    {"cancelBtn1", "Cancel"},
    {"help", "Help"},
    {"more", "More"},
    {"str", basicHeaders},
    {"str1", doubleHeaders},
    {"str2", cumulativeHeaders},
    {"str3", fullHeaders}
  };

}
