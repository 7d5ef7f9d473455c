/*
 * Traditional Chinese text for a Taiwan locale, with the same keys as the other DialogSeriesBundle
 * classes. ResourceBundle.getBundle prefers this class over the plain zh one for zh_TW, and any
 * key not listed here is looked up in that parent.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSeriesBundle_zh_TW extends ListResourceBundle {
   protected Object[][] getContents() {
      return contents;
   }

   private Object[][] contents = {
      {"titledBorder1", "數列資料取自"},
      {"titledBorder2", "類型"},
      {"titledBorder3", "日期單位"},
      {"trendCheckBox", "預測趨勢(T)"},
      {"stepLabel", "間距值(S):"},
      {"stopLabel", "終止值(O):"},
      {"rowsRadioBtn", "列(R)"},
      {"colRadioBtn", "欄(C)"},
      {"linearRadioBtn", "等差數欄(L)"},
      {"growthRadioBtn", "等比數欄(G)"},
      {"dateRadioBtn", "日期(D)"},
      {"autoFillRadioBtn", "自動填滿(F)"},
      {"dayRadioBtn", "日"},
      {"weekdayRadioBtn", "工作日"},
      {"monthRadioBtn", "月"},
      {"yearRadioBtn", "年"},
      {"title", "數列"},
      {"okBtn", "確定"},
      {"cancelBtn", "取消"},
      {"helpBtn", "說明(H)"}
   };
}
