/*
 * Supplies the interior panel labels for the zh_TW locale; ResourceBundle.getBundle picks this
 * class ahead of the _zh bundle for that locale.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class InteriorPanelBundle_zh_TW extends ListResourceBundle {
     
   protected Object[][] getContents() {
      return contents;
   }
      
   private Object[][] contents = {
		   {"areaAuto","区域"},
		   {"automatic","自动"},
		   {"areaNone","無"},
		   {"areaColor","颜色:"},
		   {"fillEffect","填充效果:"},
		   {"invert","以互补色代表负值"} 
   };
}
