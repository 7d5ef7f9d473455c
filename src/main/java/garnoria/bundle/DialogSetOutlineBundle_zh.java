/*
 * Simplified Chinese labels for the eight outline-dialog keys. A zh_TW lookup reaches this class
 * only for keys the zh_TW bundle does not define.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSetOutlineBundle_zh extends ListResourceBundle {
   protected Object[][] getContents() {
      return contents;
   }


   private Object[][] contents = {
      {"title", "设置" },
      {"direction", "方向" },
      {"create", "创建(C)"},
      {"bottom", "下方单元格上移(B)"},
      {"right", "右侧单元格左移(R)"},
      {"ok", "确定"},
      {"cancel", "取消"},
      {"help", "帮助(H)"}
   };
}
