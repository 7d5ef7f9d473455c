/*
 * Traditional Chinese labels for the eight outline-dialog keys, chosen by getBundle for a Taiwan
 * locale ahead of the plain Chinese class.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSetOutlineBundle_zh_TW extends ListResourceBundle {
   protected Object[][] getContents() {
      return contents;
   }


   private Object[][] contents = {
      {"title", "設定" },
      {"direction", "方向" },
      {"create", "建立(C)"},
      {"bottom", "列摘要置於明細資料的下方(B)"},
      {"right", "欄摘要置於明細資料的右方(R)"},
      {"ok", "確定"},
      {"cancel", "取消"},
      {"help", "說明(H)"}
   };
}
