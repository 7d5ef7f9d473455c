/*
 * Builds the Draw toolbar button whose popup holds grouping, order, rotate/flip and
 * change-autoshape submenus plus align/distribute and set-autoshape-default items, with localized
 * labels from the DrawMenu string array. The constructor builds the whole menu and registers a
 * listener that shows the popup when the button fires. Item and submenu events come back to
 * actionPerformed, which sets the inherited command and notifies listeners. Before each popup,
 * setEnableItems enables entries from a ToolBarDrawingProperties object, so setPoperties must be
 * called before the popup is first shown.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.BasicPopupButton;
import com.dormedor.toolbar.properties.ToolBarDrawingProperties;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;

/**
 * class DrawPopupButton for Draw popup button and its menu
 */
public class DrawPopupButton extends BasicPopupButton implements ActionListener {
  public final static String GROUP="GROUP";
  public final static String UNGROUP="UNGROUP";
  public final static String REGROUP="REGROUP";

  public final static String BRINGTO_FRONT="BRINGTO_FRONT";
  public final static String SENDTO_BACK="SENDTO_BACK";
  public final static String BRING_FORWARD="BRING_FORWARD";
  public final static String SEND_BACKWARD="SEND_BACKWARD";
  public final static String BRING_INFRONTOF_TEXT="BRING_INFRONTOF_TEXT";
  public final static String SEND_BEHIND_TEXT="SEND_BEHIND_TEXT";


  public final static String FREE_ROTATE="FREE_ROTATE";
  public final static String ROTATE_LEFT="ROTATE_LEFT";
  public final static String ROTATE_RIGHT="ROTATE_RIGHT";
  public final static String FLIP_HORIZONTAL="FLIP_HORIZONTAL";
  public final static String FLIP_VERTICAL="FLIP_VERTICAL";

  public final static String SQURE="SQURE";
  public final static String TIGHT="TIGHT";
  public final static String BEHINDTEXT="BEHINDTEXT";
  public final static String INFRONTOFTEXT="INFRONTOFTEXT";
  public final static String TOPNBOTTOM="TOPNBOTTOM";
  public final static String EDITWRAPPOINT="EDITWRAPPOINT";

  public final static String CHANGE_AUTOSHAPE="CHANGE_AUTOSHAPE";
  public final static String ALIGN_OR_DISTRIBUTE="ALIGN_OR_DISTRIBUTE";
  public final static String SET_AUTOSHAPE_DEFAULT="SET_AUTOSHAPE_DEFAULT";
  public final static String SELECTOBJECT_ON="SELECTOBJECT_ON";
  public final static String SELECTOBJECT_OFF="SELECTOBJECT_OFF";

  public final static String INSERT_LINESHAPE="INSERT_LINESHAPE";
  public final static String INSERT_BASICSHAPE="INSERT_BASICSHAPE";
  public final static String INSERT_ARROWSHAPE="INSERT_ARROWSHAPE";
  public final static String INSERT_FLOWCHART="INSERT_FLOWCHART";
  public final static String INSERT_BANNER="INSERT_BANNER";
  public final static String INSERT_CALLOUT="INSERT_CALLOUT";
 
  /**
   * popup menu for grouping
   */
   public GroupMenu menuGrouping;
 /**
  * popup menu for order
  */
   public OrderMenu menuOrder; 

  /**
   * popup menu for Rotate/Flip
   */
   public RotateORFlipMenu menuRotateORFlip;


  /**
   * popup menu for change autoShape
   */
   public ChangeAutoShapeMenu menuChangeAutoShape;

  /**
   * JMenuItem for align/distribute
   */
   public JMenuItem menuItemAlignORDistribute;



  /**
   * JMenuItem for Set Auto AutoShape Default
   */
   public JMenuItem menuItemSetAutoShapeDefault;


  /**
   * This is set only through setPoperties; setEnableItems dereferences it, so it must not be null
   * when the popup opens.
   */
  private ToolBarDrawingProperties properties;

  /**
   * Constructs DrawPopup JMenuButton and Draw menu.

   */

  public DrawPopupButton() {
    super();
    // Element 0 of DrawMenu is the button label; createDrawMenu and changeMenuText read elements
    // 12 and 32 of the same array for the two plain items.
    ResourceBundle resource = org.openjoffice.util.ResourceBundle.getBundle("com.dormedor.toolbar.bundle.DrawMenuBundle", MainResource.getLocale());
    String[] drawMenuString=(String[])resource.getObject("DrawMenu");
    setText(drawMenuString[0]);
    createDrawMenu();
    setMnemonic('R');  
    // This listener is added straight to listenerList; it raises the border and opens the popup
    // when the button fires an action event.
    listenerList.add(ActionListener.class, new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          setBorder(risedBorder);
          showPopup();
        }
      });

    }// constructor

  public void actionPerformed(ActionEvent e){
      Object source = e.getSource();
	  // The two plain items map to fixed constants, and the change-autoshape submenu does too. The
	  // order, rotate/flip and grouping submenus pass their own action command through, so the
	  // chosen sub-item's command reaches listeners. Any other source leaves command unchanged,
	  // but listeners are still notified.
	  if (source==menuItemAlignORDistribute){
         command=ALIGN_OR_DISTRIBUTE;
      }else if (source==menuItemSetAutoShapeDefault){
	     command=SET_AUTOSHAPE_DEFAULT;
      }else if (source==menuChangeAutoShape){
		 command=CHANGE_AUTOSHAPE;
      }else if (source==menuOrder){
         command=e.getActionCommand();
      }else if (source==menuRotateORFlip){
         command=e.getActionCommand();
      }else if (source==menuGrouping){
         command=e.getActionCommand(); 
      }

      notifyActionListeners();
  } 

 /**
  * Enables or disables the items of the Draw menu
  */
  public void setEnabled(boolean enable){
      // This switches the menu contents rather than the button itself; setEnabledPopupButton is
      // the path that reaches the superclass and enables the button.
      if (menuGrouping!=null)
        menuGrouping.setEnabled(enable);
      if (menuOrder!=null)
        menuOrder.setEnabled(enable);
      if (menuRotateORFlip!=null)
        menuRotateORFlip.setEnabled(enable);
      if (menuChangeAutoShape!=null)
        menuChangeAutoShape.setEnabled(enable);
      if (menuItemAlignORDistribute!=null)
        menuItemAlignORDistribute.setEnabled(enable);
      if (menuItemSetAutoShapeDefault!=null)
        menuItemSetAutoShapeDefault.setEnabled(enable);
      
   }

 /**
  * Change text of Draw menu by using resource file
  */
  public void changeMenuText(){
    ResourceBundle resource = org.openjoffice.util.ResourceBundle.getBundle("com.dormedor.toolbar.bundle.DrawMenuBundle", MainResource.getLocale());
    String[] drawMenuString=(String[])resource.getObject("DrawMenu");
    setText(drawMenuString[0]);
    // Indices 12 and 32 must match those used in createDrawMenu so the labels follow the locale
    // change, while each submenu reloads its own labels.
    if (menuItemAlignORDistribute!=null)
        menuItemAlignORDistribute.setText(drawMenuString[12]);
      if (menuItemSetAutoShapeDefault!=null)
        menuItemSetAutoShapeDefault.setText(drawMenuString[32]);
       if (menuGrouping!=null)
           menuGrouping.changeMenuText();
      if (menuOrder!=null)
           menuOrder.changeMenuText();   
      if (menuRotateORFlip!=null)
           menuRotateORFlip.changeMenuText();
      if (menuChangeAutoShape!=null)
           menuChangeAutoShape.changeMenuText();
  }

 /**
  * Creates one of this class's items for the popup menu.
  *
  * @param menuItemString label of the menu item
  * @param imageType icon for the menu item
  * @param mnemonic alternative key to select the menu item
  */
  public JMenuItem setMenuItem(String menuItemString, short imageType, char mnemonic) {
    // Create a new menu item with the given label.
    JMenuItem createdMenuItem = new JMenuItem(menuItemString);
    createdMenuItem.setMnemonic(mnemonic);
    createdMenuItem.setOpaque(true);
    createdMenuItem.addActionListener(this);
    if (imageType != -1)
      createdMenuItem.setIcon(TUtil.getImageIcon(imageType));
    return createdMenuItem;
  }


  public void mousePressed(MouseEvent e) {
    // The constructor already builds the menu, so this runs only while menuGrouping is null, which
    // keeps the entries from being added twice.
    if (menuGrouping==null){ 
        // For this first time in, create the menu and listen for clicks.
        createDrawMenu();
    }
  
     super.mousePressed(e);
  }

  public void showPopup(){
    // Refreshing the enable states right before showing makes the popup reflect the latest
    // properties given to setPoperties.
    setEnableItems();
    super.showPopup();
  

  }
  
  public void createDrawMenu(){
        ResourceBundle resource = org.openjoffice.util.ResourceBundle.getBundle("com.dormedor.toolbar.bundle.DrawMenuBundle", MainResource.getLocale());
    String[] drawMenuString=(String[])resource.getObject("DrawMenu");    
    menuGrouping=new GroupMenu();
    menuOrder=new OrderMenu();
    menuRotateORFlip=new RotateORFlipMenu();
    menuChangeAutoShape=new ChangeAutoShapeMenu();
     /* Add a listener for each Menu */
  
    menuGrouping.addActionListener(this);
    menuOrder.addActionListener(this);
    menuRotateORFlip.addActionListener(this);
    menuChangeAutoShape.addActionListener(this);
  
  
      // An imageType of -1 gives these items no icon.
      menuItemAlignORDistribute=setMenuItem(drawMenuString[12],(short)-1,'A');//ALIGN
      menuItemSetAutoShapeDefault=setMenuItem(drawMenuString[32],(short)-1,'D');//SET_AUTOSHAPE_DEFAULT

      // The popup order is grouping, order, align/distribute, rotate/flip, change autoshape and
      // set default, with separators between the groups; calling this again would add a second set
      // of entries.
      add(menuGrouping);
      addSeparator();
      add(menuOrder);
      addSeparator();
      add(menuItemAlignORDistribute);
      add(menuRotateORFlip);
      addSeparator();
      add(menuChangeAutoShape);
      addSeparator();
      add(menuItemSetAutoShapeDefault);



  
  }

  public void setEnabledPopupButton(boolean enable){
    // Building the menu first, if needed, makes the submenus exist before the button's own enabled
    // state changes.
    if (menuGrouping==null){
        createDrawMenu();
    }
    super.setEnabled(enable);
  }

  public void setPoperties(ToolBarDrawingProperties properties){
    // This keeps the object returned by getClone, not the argument itself.
    this.properties=properties.getClone();
  }  

   public void setEnableItems(){
       boolean[] values;
       boolean toolBarenable;
       // Entry 0 of the enable values gates the whole menu: when it is false, every entry is
       // disabled through setEnabled and the per-item arrays are not read.
       toolBarenable=properties.isEnableValue(0);
       setEnabled(toolBarenable);
       if (!toolBarenable)
         return;
      

       values=properties.getDrawPopupValues();
       // Array positions map to entries: 0 grouping, 1 order, 2 rotate/flip, 3 change autoshape, 4
       // align/distribute, 5 set default. Extra positions are ignored, and a shorter array leaves
       // the remaining entries as setEnabled(true) left them, so {true,false} enables grouping,
       // disables order and keeps the other four enabled.
       for (int i=0;i<values.length;i++){
         switch(i){
           case 0:
             menuGrouping.setEnabled(values[i]);
             break;
           case 1:
             menuOrder.setEnabled(values[i]);
             break;
           case 2:
             menuRotateORFlip.setEnabled(values[i]);
             break;
           case 3:
             menuChangeAutoShape.setEnabled(values[i]);
             break;
           case 4:
             menuItemAlignORDistribute.setEnabled(values[i]);
             break;
           case 5:
             menuItemSetAutoShapeDefault.setEnabled(values[i]);
             break;
         }
       }

       // items of the grouping menu

       values=properties.getGroupingValues();
       // Positions 0 to 2 enable group, ungroup and regroup inside the grouping submenu.
       for (int i=0;i<values.length;i++){
         switch(i){
           case 0:
             menuGrouping.menuItemGroup.setEnabled(values[i]);
             break;
           case 1:
             menuGrouping.menuItemUngroup.setEnabled(values[i]);
             break;
           case 2:
             menuGrouping.menuItemRegroup.setEnabled(values[i]);
             break;
         }
       }


        values=properties.getOrderValues();
       // Positions 0 to 5 map to bring to front, send to back, bring forward, send backward, in
       // front of text and behind text.
       for (int i=0;i<values.length;i++){
         switch(i){
           case 0:
             menuOrder.menuItemBringToFront.setEnabled(values[i]);
             break;
           case 1:
             menuOrder.menuItemSendToBack.setEnabled(values[i]);
             break;
           case 2:
             menuOrder.menuItemBringForward.setEnabled(values[i]);
             break;
           case 3:
             menuOrder.menuItemSendBackward.setEnabled(values[i]);
             break;
           case 4:
             menuOrder.menuItemInFrontOfText.setEnabled(values[i]);
             break;
           case 5:
             menuOrder.menuItemBehindText.setEnabled(values[i]);
             break;
         }
       }
   }


}// class
