/*
 * Simplified Chinese text for the 29 sort-dialog keys. ResourceBundle.getBundle uses it for
 * Chinese locales without a closer match, and as the parent of the zh_TW sort bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSortBundle_zh extends ListResourceBundle {
   protected Object[][] getContents() {
      return contents;
   }

   /**
    * Unlike in the English bundle, the column and row values carry no trailing space, so any text
    * joined directly after them follows with no gap.
    */
   private Object[][] contents = {
      {"title", "排序"},
      {"firstLabel", "主要键"},
      {"firstAscendRadio", "逐增"},
      {"firstDescendRadio", "逐渐"},
      {"secondLabel", "次要键"},
      {"thirdLabel", "第三键"},
      {"selectRowLabel", "你选定的原始资料"},
      {"headRowRadio", "有标题行"},
      {"noHeadRowRadio", "无标题行"},
      {"optionBtn", "选项..."},
      {"okBtn", "确定"},
      {"cancelBtn", "取消"},
      {"helpBtn", "帮助(H)"},
      {"column", "按列"},
      {"row", "按行"},
      {"none", "(无)"},
      {"title2", "排序选项"},
      {"orderLabel", "自定义排序次序"},
      {"caseCheckBox", "区分大小写"},
      {"directLabel", "方向"},
      {"columnRadio", "按列排序"},
      {"rowRadio", "按行排序"},
      {"title3", "排序警告"},
      {"okBtn2", "排序..."},
      {"currentRadio", "向目前选择领域"},
      {"extendRadio", "扩张选择领域"},
      {"jLabel3", "您要做什么?"},
      {"jLabel2", "数据不能排序."},
      {"jLabel1", "有没选择的数据相应"}
   };
}
