package com.dormedor.toolbar;

import com.dormedor.component.TMenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * class DrawingBasicShapesTMenu for basic shape menu items
 */

public class DrawingBasicShapesTMenu  extends TMenu
  implements ActionListener {

/**
  * Drawing menu panel for basic shapes contains all menu items and their labels
  */

  public DrawingBasicShapesPanel drawingShapesPanel;
  /**
   * Only used until the panel exists. After that, setEnabled goes straight to the panel and this
   * field stops changing.
   */
  private boolean isEnabled=true;


 /**
  * Returns selected index related with basic menu item
  */
   public int getShapeType(){
      // The panel is created on the first setPopupMenuVisible, so this must not be called before
      // then.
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

  public void setEnabled(boolean enable){
     if (drawingShapesPanel!=null)
         drawingShapesPanel.setEnabled(enable);
     else
        isEnabled=enable;
  }

  /**
   * Builds the panel once, when the submenu is first shown, then applies the enabled state
   * recorded so far.
   */
  public void setPopupMenuVisible(boolean b){
    if (drawingShapesPanel==null){
      // For this first time in, create the menu and listen for clicks.

      drawingShapesPanel=new DrawingBasicShapesPanel();
      drawingShapesPanel.addActionListener(this);
      add(drawingShapesPanel);
      drawingShapesPanel.changeMenuText();
      drawingShapesPanel.setEnabled(isEnabled);
    }
    super.setPopupMenuVisible(b);
  }

}
