/*
 * Supplies English text for the two-sample F-test dialog. It holds plain captions keyed by control
 * name, plus two String arrays that callers fetch whole under str and str1.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAFTestBundle_en extends ListResourceBundle {

  protected Object[][] getContents() {

    return contents;

  }

  String titleText[] = {

    "F-Test Two-Sample for Variances"
  };

  /**
   * Seven labels published as str1. Each F-test locale here keeps seven entries in the same order,
   * so a position names the same result row in every language.
   */
  String resultLabels[] = {

    "Mean",
    "Variance",
    "Observations",
    "df",
    "F",
    "P(F<=f)one-tail",
    "FCritical one-tail"
  };

  /**
   * Instance initializers run in textual order, so this table must stay below titleText and
   * resultLabels, which its str and str1 entries reference.
   */
  private Object[][] contents = {

    {"Title", "F-Test: Two-Sample for Variances"},
    {"panelInput", " Input "},
    {"labelInputRangeForVar1", "Variable 1 Range:"},
    {"labelInputRangeForVar2", "Variable 2 Range:"},
    {"chkBoxName", "Labels"},
    {"labelSignificantLevel", "Alpha:"},
    {"panelOutputOption", " Output options "},
    {"radioBtnOuputRange", "Output Range:"},
    {"radioNewWorkSheet", "New Worksheet Ply:"},
    {"more", "More"},
    {"okBtn1", "Ok"},
    {"cancelBtn1", "Cancel"},
    {"help", "Help"},
    {"str", titleText},
    {"str1", resultLabels}
  };

}
