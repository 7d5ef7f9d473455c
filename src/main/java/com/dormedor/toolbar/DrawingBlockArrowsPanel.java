package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.ImageIcon;
import javax.swing.border.EmptyBorder;

import org.openjoffice.util.ResourceBundle;

/**
 * Class represnts panel for Block Arrow shape with the help of ToolbarMenuPanel class.
 */
public class DrawingBlockArrowsPanel extends ToolbarMenuPanel {

  // The actual images to render to the buttons.
/**
* Array of block arrow shape icons rendered to buttons.
*/
  short Arrows[]={(short)2225,(short)2209,(short)2216,(short)2207,(short)2211,(short)2218,(short)2226,(short)2213,(short)2204,(short)2215,
(short)2214,(short)2205,(short)2202,(short)2201,(short)2203,(short)2200,(short)2220,(short)2222,(short)2221,(short)2227,(short)2223,
(short)2210,(short)2217,(short)2208,(short)2212,(short)2219,(short)2224,(short)2206 };

/**
 * String array  for tool tips
 */

   java.util.ResourceBundle bundle = ResourceBundle.getBundle("com/dormedor/toolbar/bundle/AutoShapesToolTipBundle", MainResource.getLocale());
   String[] toolTipText=(String[])bundle.getObject("BlockArrowsMenuToolTips");

/**
 * Constructor for this class and initializes toolbarMenuPanel with all button tool tipText
 */
  public DrawingBlockArrowsPanel(){
    super();
    actionCommand="BLOCK_ARROWS";
    // The 7 by 4 grid has 28 cells for 27 buttons.
    setLayout(new GridLayout(7,4,0,0));
    setPreferredSize(new Dimension(112,210));

    ImageIcon imageIcon=null;
    Buttons b;
    // The loop stops at 27, so buttons cover indices 0 to 26 and Arrows[27] gets no button. Index
    // i picks both the icon and the tooltip.
    for (int i=0;i<28;i++){
        if (i==27)
            break;
        imageIcon=TUtil.getImageIcon(Arrows[i]);
        b=new Buttons(this,(short)i,imageIcon);
        add(b);
        b.setToolTipText(toolTipText[i]);
    }
    setBorder(new EmptyBorder(1,1,8,1));
    setShapeTypeBase(1300);

  }

  public void changeMenuText(){
      bundle = ResourceBundle.getBundle("com/dormedor/toolbar/bundle/AutoShapesToolTipBundle", MainResource.getLocale());
      toolTipText=(String[])bundle.getObject("BlockArrowsMenuToolTips");
      // Must stop at the same index as the constructor, because component 27 does not exist.
      for (int i=0;i<28;i++){
        if (i==27)
          break;
        ((Buttons)this.getComponent(i)).setToolTipText(toolTipText[i]);
      }
  }

} // class
