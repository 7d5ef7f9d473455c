package com.dormedor.toolbar;

import com.dormedor.TUtil;
import com.dormedor.component.BasicPopupButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/**
 * class DrawingBasicShapesPopupButton for basic shape menu items
 */

public class DrawingBasicShapesPopupButton extends BasicPopupButton
  implements ActionListener {


/**
  * Drawing menu panel for basic shapes contains all menu items and their labels
  */

  public DrawingBasicShapesPanel drawingShapesPanel;
  /**
   * Keeps the requested state, since the panel may not exist yet when setEnabled is called.
   */
  private boolean isEnable=true;

 /**
  * Constructs DrawingBasicShapesPopup JMenuButton and set its icon
  */
  public DrawingBasicShapesPopupButton(){
    super();
    setIcon(TUtil.getImageIcon((short)3117));
  }

 /**
  * Returns selected index related with basic menu item
  */
   public int getShapeType(){
      // The panel is created on the first mouse press, so this must not be called before then.
      return drawingShapesPanel.getShapeType();
   }

  public void actionPerformed(ActionEvent e){
    command=e.getActionCommand();
    notifyActionListeners();
  }

 /**
   * Change the text so it shows the right language in
   * action menu.
   */

  public void changeMenuText(){
      if (drawingShapesPanel!=null)
         drawingShapesPanel.changeMenuText();

  }

// This is for making the proper UI for Buttons
  public void updateUI() {
    if(drawingShapesPanel != null)
      drawingShapesPanel.updateUI();
    super.updateUI();

  }

  /**
   * Acts on the panel, not the button. The button's own state goes through setEnabledPopupButton.
   */
  public void setEnabled(boolean enable){
    isEnable=enable;
    if (drawingShapesPanel!=null)
      drawingShapesPanel.setEnabled(enable);
  }

  public void mousePressed(MouseEvent e){
    if (drawingShapesPanel==null){
      // For this first time in, create the menu and listen for clicks.

      drawingShapesPanel=new DrawingBasicShapesPanel();
      drawingShapesPanel.addActionListener(this);
      add(drawingShapesPanel);
      // Loads the tooltips for the current locale into the freshly built panel.
      changeMenuText();
      if (!isEnable)
         drawingShapesPanel.setEnabled(false);
    }
    // On every press an enabled button lets isPanelUsed decide whether the panel is usable. A
    // disabled one leaves the panel disabled.
    if (isEnable)
      drawingShapesPanel.setEnabled(isPanelUsed);

    super.mousePressed(e);
  }

  public void setEnabledPopupButton(boolean enable){
    super.setEnabled(enable);
  }

  private boolean isPanelUsed=true;
  
  public void setIsPanelUsed(boolean b){
     isPanelUsed=b;
  }

  public boolean isPanelUsed(){
     return isPanelUsed;
  }

}
