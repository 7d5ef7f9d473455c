package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.ImageIcon;
import javax.swing.border.EmptyBorder;

import org.openjoffice.util.ResourceBundle;

/**
 * Class represnts panel for basic shapes with the help of ToolbarMenuPanel class.
 */
public class DrawingBasicShapesPanel extends ToolbarMenuPanel {

/**
* Array of basic shape icons rendered to buttons.
*/

  short Shapes[]={
    (short)2131,(short)2123,(short)2126,(short)2108,(short)2127,(short)2114,(short)2121,(short)2129,
    (short)2118,(short)2122,(short)2106,(short)2130,(short)2105,(short)2107,(short)2101,(short)2112,
    (short)2124,(short)2109,(short)2115,(short)2104,(short)2113,(short)2117,(short)2125,(short)2116,
    (short)2100,(short)2111,(short)2110,(short)2128,(short)2120,(short)2102,(short)2119,(short)2103
    };

/**
 * String array for tool tips
 */

  
   java.util.ResourceBundle bundle = ResourceBundle.getBundle("com/dormedor/toolbar/bundle/AutoShapesToolTipBundle", MainResource.getLocale());
   String[] toolTipText=(String[])bundle.getObject("BasicShapesMenuToolTips");

/**
 * Constructor for this class and initializes toolbarMenuPanel with all button tool tipText
 */
  public DrawingBasicShapesPanel() {
    super();
    actionCommand="BASIC_SHAPES";
    // The 8 by 4 grid has 32 cells for 30 buttons, so the last two cells stay empty.
    setLayout(new GridLayout(8,4,0,0));
    setPreferredSize(new Dimension(112,240));
    ImageIcon imageIcon=null;
    Buttons b;
    // Shapes 19 and 24 get no button. i still counts them, so each button keeps Shapes[i] and
    // toolTipText[i] under the same index.
    for (int i=0;i<32;i++){
        if (i==19 ||i==24)
          continue;
        imageIcon=TUtil.getImageIcon(Shapes[i]);
        b=new Buttons(this,(short)i,imageIcon);
        add(b);
        b.setToolTipText(toolTipText[i]);
    }
    setBorder(new EmptyBorder(1,1,8,1));
    setShapeTypeBase(1200);
  }

  public void changeMenuText(){
      bundle = ResourceBundle.getBundle("com/dormedor/toolbar/bundle/AutoShapesToolTipBundle", MainResource.getLocale());
      toolTipText=(String[])bundle.getObject("BasicShapesMenuToolTips");
      // j follows the shape index, skipping the shapes that have no button
      int j=0;
      // 30 is the number of buttons. The skips must match the constructor: component 19 gets
      // tooltip 20, component 23 gets tooltip 25, and component 29 gets tooltip 31.
      for (int i=0;i<30;i++){
          if (i==19 ||i==23)
            j++;
           ((Buttons)this.getComponent(i)).setToolTipText(toolTipText[j]);
          j++;
      }
  }

} // class
