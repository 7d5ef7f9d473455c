/*
 * Simplified Chinese status texts under the same eighteen keys as the English bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class StatusMessageBundle_zh extends ListResourceBundle {
    private Object contents[][]={
		{"ready",      "准备"},
		{"copycut",    "选好目标后按住<Enter>键或选择[粘贴]."},
		{"none",       "无"},
		{"average",    "平均"},
		{"count",      "计数"},
		{"countnums",  "计数值"},
		{"max",        "最大值"},
		{"min",        "最小值"},
		{"sum",        "合计"},
		{"enter",      "输入"},
		{"edit",       "编辑"},
		{"add",        "添加"},
		{"ext",        "扩展"},
		{"move",       "点击单元格并移动。"},
		{"moveoption", "移动单元格时显示粘贴选项"},
		{"fill",       "填充系列及单元格时向外拖放，清除时向内拖放。"},
		{"filloption", "拖向所选区域外时显示选项行，拖向内侧则清除。"},
		{"tObject",    "插入图片时按住并拖放即可。"}
    };
    
      /**
       * Returns the field itself rather than a copy, and ListResourceBundle reads it once and
       * rejects a null key or value with NullPointerException.
       */
      protected Object[][] getContents(){
      	return contents;
      }
}
