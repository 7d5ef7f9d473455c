/*
 * Simplified Chinese text for the same twenty keys as the other DialogSeriesBundle classes, served
 * through ListResourceBundle. ResourceBundle.getBundle picks this class for Chinese locales that
 * have no closer match.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSeriesBundle_zh extends ListResourceBundle {
   protected Object[][] getContents() {
      return contents;
   }

   /**
    * Each row is a key/value pair copied into a lookup map on first use, so a repeated key would
    * be overwritten by its later row.
    */
   private Object[][] contents = {
      {"titledBorder1", "序列产生在"},
      {"titledBorder2", "类型"},
      {"titledBorder3", "日期单位"},
      {"trendCheckBox", "预测趋势(T)"},
      {"stepLabel", "间距值(S):"},
      {"stopLabel", "终止值(O):"},
      {"rowsRadioBtn", "行(R)"},
      {"colRadioBtn", "列(C)"},
      {"linearRadioBtn", "等差序列(L)"},
      {"growthRadioBtn", "等比序列(G)"},
      {"dateRadioBtn", "日期(D)"},
      {"autoFillRadioBtn", "自动填充(F)"},
      {"dayRadioBtn", "日"},
      {"weekdayRadioBtn", "工作日"},
      {"monthRadioBtn", "月"},
      {"yearRadioBtn", "年"},
      {"title", "序列 "},
      {"okBtn", "确定"},
      {"cancelBtn", "取消"},
      {"helpBtn", "帮助(H)"}
   };
}
