/*
 * Korean text for a dialog, keyed by string and served as a ListResourceBundle.
 * ResourceBundle.getBundle picks this class for a Korean locale and answers getString from the
 * pairs in contents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSeriesBundle_ko extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  /**
   * Values are written as Unicode escapes, which javac reads as the characters themselves. A null
   * key or value in any row makes the first lookup throw NullPointerException.
   */
  private Object[][] contents = {
   {"titledBorder1", "\uBC29\uD5A5"},
   {"titledBorder2", "\uC885\uB958"},
   {"titledBorder3", "\uB0A0\uC9DC \uB2E8\uC704"},
   {"trendCheckBox", "\uCD94\uC138 \uBC18\uC601(T)"},
   {"stepLabel"    , "\uB2E8\uACC4 \uAC12(S):"},
   {"stopLabel"    , "\uC885\uB8CC\uAC12(O):"},
   {"rowsRadioBtn" , "\uD589(R)"},
   {"colRadioBtn"  , "\uC5F4(C)"},
   {"linearRadioBtn","\uC120\uD615(L)"},
   {"growthRadioBtn","\uAE09\uC218(G)"},
   {"dateRadioBtn" , "\uB0A0\uC9DC(D)"},
   {"autoFillRadioBtn" , "\uC790\uB3D9 \uCC44\uC6B0\uAE30(F)"},
   {"dayRadioBtn"  , "\uC77C"},
   {"weekdayRadioBtn" , "\uD3C9\uC77C"},
   {"monthRadioBtn", "\uC6D4"},
   {"yearRadioBtn" , "\uB144"},
   {"title", "\uC5F0\uC18D \uB370\uC774\uD130"},
   {"okBtn", "\uD655\uC778"},
   {"cancelBtn", "\uCDE8\uC18C"},
   {"helpBtn", "\uB3C4\uC6C0\uB9D0(H)"}
  };
}
