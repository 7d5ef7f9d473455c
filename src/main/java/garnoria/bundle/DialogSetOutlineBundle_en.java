/*
 * English labels for a dialog that sets where summary rows and columns go, served by key through
 * ListResourceBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSetOutlineBundle_en extends ListResourceBundle {
   protected Object[][] getContents() {
      return contents;
   }


   private Object[][] contents = {
      {"title", "Setting" },
      {"direction", "Direction" },
      {"create", "Create(C)"},
      {"bottom", "Summary rows of below detail(B)"},
      {"right", "Summary columns of right datail(R)"},
      {"ok", "Ok"},
      {"cancel", "Cancel"},
      {"help", "Help"}
   };
}
