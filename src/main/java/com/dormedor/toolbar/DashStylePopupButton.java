/*
 * Lets the user pick one of four dash styles from a popup of radio menu items and reports the
 * choice to listeners. The menu items and their ButtonGroup are built lazily on the first mouse
 * press. Until then, setSelectedIndex only records the index, and mousePressed reapplies it once
 * the items exist. A click on an item sets selectedIndex and the inherited command field, then
 * notifyActionListeners passes the choice on, so listeners read the command or getSelectedIndex
 * afterwards.
 */
package com.dormedor.toolbar;

import com.dormedor.TUtil;
import com.dormedor.component.BasicPopupButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButtonMenuItem;

public class DashStylePopupButton extends BasicPopupButton
  implements ActionListener {
  public final static String DASH_STYLE1="DASH_STYLE1";
  public final static String DASH_STYLE2="DASH_STYEL2";
  public final static String DASH_STYLE3="DASH_STYLE3";
  public final static String DASH_STYLE4="DASH_STYLE4";

  /**
   * These stay null until the first mousePressed builds them, which is why every use checks for
   * null.
   */
  public JRadioButtonMenuItem menuItemDashStyle1,menuItemDashStyle2,menuItemDashStyle3,menuItemDashStyle4;
  /**
   * The value -1 means no style has been chosen yet; values 0 to 3 map to the four items in order.
   */
  private byte selectedIndex=-1;
  private ButtonGroup group;

  public DashStylePopupButton() {
    super();
    setIcon(TUtil.getImageIcon((short)3304));
  }

// This is for making the proper UI for Buttons
  public void updateUI() {
    if(menuItemDashStyle1 != null)
      menuItemDashStyle1.updateUI();
    if(menuItemDashStyle2 != null)
      menuItemDashStyle2.updateUI();
    if(menuItemDashStyle3 != null)
      menuItemDashStyle3.updateUI();
    if(menuItemDashStyle4 != null)
      menuItemDashStyle4.updateUI();
    super.updateUI();
  } // updateUI()

  /**
   * The index is stored even when the items are not built yet or the index is outside 0 to 3, and
   * in those cases no item changes; selecting an item through the group deselects the others.
   */
  public void setSelectedIndex(byte index){
    try{
      selectedIndex=index;
      switch(index){
        case 0:
          if(menuItemDashStyle1!=null)
            menuItemDashStyle1.setSelected(true);
          break;
        case 1:
          if(menuItemDashStyle2!=null)
            menuItemDashStyle2.setSelected(true);
          break;
        case 2:
          if(menuItemDashStyle3!=null)
            menuItemDashStyle3.setSelected(true);
          break;
        case 3:
          if(menuItemDashStyle4!=null)
            menuItemDashStyle4.setSelected(true);
          break;
      }
    }catch(Exception e){
    }
  }

  public byte getSelectedIndex(){
    return selectedIndex;
  }

  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    // A source other than the four items leaves selectedIndex and command as they were, but
    // listeners are still notified.
    if(source == menuItemDashStyle1){
      selectedIndex=0;
      command=DASH_STYLE1;
    }
    else if(source == menuItemDashStyle2){
      selectedIndex=1;
      command=DASH_STYLE2;
    }
    else if(source == menuItemDashStyle3){
      selectedIndex=2;
      command=DASH_STYLE3;
    }
    else if(source == menuItemDashStyle4){
      selectedIndex=3;
      command=DASH_STYLE4;
    }
    notifyActionListeners();
  }

  /**
   * Requires group to exist, so it is only called after mousePressed creates the ButtonGroup; an
   * imageType of -1 gives the item no icon.
   */
  public JRadioButtonMenuItem createRadioButtonMenuItem(String menuItemString, short imageType, char mnemonic) {
    JRadioButtonMenuItem createdMenuItem;

    // Create a new menu item with the given label
    // and add it to the popup menu.
    createdMenuItem = new JRadioButtonMenuItem(menuItemString);
    createdMenuItem.setMnemonic(mnemonic);
    createdMenuItem.setOpaque(true);
    createdMenuItem.addActionListener(this);
    if (imageType != -1)
      createdMenuItem.setIcon(TUtil.getImageIcon(imageType));
    group.add(createdMenuItem);
    add(createdMenuItem);
    return createdMenuItem;
  }


  public void mousePressed(MouseEvent e) {
    if (group == null) {
      // For this first time in, create the menu and listen for clicks.
      group=new ButtonGroup();
      menuItemDashStyle1=createRadioButtonMenuItem(" ",(short)3309,'_');
      menuItemDashStyle2=createRadioButtonMenuItem(" ",(short)3301,'_');
      menuItemDashStyle3=createRadioButtonMenuItem(" ",(short)3302,'_');
      menuItemDashStyle4=createRadioButtonMenuItem(" ",(short)3303,'_');
      // Reapplies an index set before the items existed, so an earlier setSelectedIndex(2) now
      // selects the third item.
      setSelectedIndex(selectedIndex);
    }
    super.mousePressed(e);
  }
}
