/*
 * Traditional Chinese text for the 29 sort-dialog keys. ResourceBundle.getBundle selects this
 * class for zh_TW, ahead of the plain Chinese one.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSortBundle_zh_TW extends ListResourceBundle {
   protected Object[][] getContents() {
      return contents;
   }

   /**
    * The column and row values end in a space, as in English. jLabel1 ends with a comma and
    * carries on into jLabel2, so the two read as one sentence only in that order.
    */
   private Object[][] contents = {
      {"title", "排序"},
      {"firstLabel", "主要鍵"},
      {"firstAscendRadio", "遞增"},
      {"firstDescendRadio", "遞減"},
      {"secondLabel", "次要鍵"},
      {"thirdLabel", "第三鍵"},
      {"selectRowLabel", "您選定的原始資料"},
      {"headRowRadio", "有標題列"},
      {"noHeadRowRadio", "無標題列"},
      {"optionBtn", "選項..."},
      {"okBtn", "確定"},
      {"cancelBtn", "取消"},
      {"helpBtn", "說明(H)"},
      {"column", "循欄 "},
      {"row", "循列 "},
      {"none", "(無)"},
      {"title2", "排序選項"},
      {"orderLabel", "主鍵排序方式"},
      {"caseCheckBox", "大小寫視為相異"},
      {"directLabel", "方向"},
      {"columnRadio", "循列排序"},
      {"rowRadio", "循欄排序"},
      {"title3", "排序警告"},
      {"okBtn2", "排序..."},
      {"currentRadio", "依照目前的選定範圍排序"},
      {"extendRadio", "將選定範圍擴大"},
      {"jLabel3", "請問您要如何排序?"},
      {"jLabel2", "這些資料將不會被一起排序."},
      {"jLabel1", "偵測到在您選定範圍區的旁邊還有資料,"}
   };
}
