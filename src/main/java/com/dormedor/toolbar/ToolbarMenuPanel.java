/*
 * A panel of small icon buttons acts as one toolbar menu. Each nested Buttons instance follows the
 * mouse over itself and switches among three borders that the panel owns. When the mouse is
 * released over a button, that button stores its index in the panel and fires an ActionEvent to
 * the panel's own listener list, and listeners then read getShapeType, which adds that index to a
 * base set beforehand. The pressed flag and the borders live on the panel and are shared by all of
 * its buttons.
 */
package com.dormedor.toolbar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.MenuSelectionManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class ToolbarMenuPanel extends JPanel {
  /**
   * Gates fireActionPerformed; set only through setEnabled, which also copies the value to the
   * children present at that moment.
   */
  private boolean isEnable = true;

  // データ－作業用インスタンス
  protected short shapeTypeBase;
  /**
   * Becomes the command of every event built by doSelection; it stays null unless a subclass or
   * same-package code assigns it.
   */
  protected String actionCommand;

  /**
   * Built during field initialisation, after the JPanel constructor has run, so getBackground
   * gives the background at that moment and a later change does not reach these borders.
   */
  private Border m_activeBorder = new BevelBorder(BevelBorder.RAISED, Color.white, getBackground(), Color.darkGray, getBackground());
  private Border m_selectedBorder = new BevelBorder(BevelBorder.LOWERED, Color.white, getBackground(), Color.darkGray, getBackground());
  private Border m_unselectedBorder = new EmptyBorder(2, 2, 2, 2);
  /**
   * True from a press on any button of this panel until that button's release; the enter and exit
   * handlers read it.
   */
  boolean isPressed = false;
  /**
   * Index of the last button released over itself, or -1 after a release that ended outside the
   * pressed button.
   */
  short shapeType = 0;
  private Vector listeners = new Vector(); // アクションリスナーを格納
   
  public void doSelection() {
    fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand));
  }

  public void fireActionPerformed(ActionEvent e){
    if (this.isEnable == false) return;
    // Dispatch runs over a clone, so a listener that adds or removes listeners during the call
    // affects only later events; calls follow registration order.
    Vector copyofLIsteners = (Vector)listeners.clone();
    Enumeration enumeration = copyofLIsteners.elements();

    while (enumeration.hasMoreElements()){
      EventListener listener = (EventListener)enumeration.nextElement();
      if (listener instanceof ActionListener)
        ((ActionListener)listener).actionPerformed(e);
    }
  }
  public void addActionListener(ActionListener listener){
    // contains compares with equals, so a listener registered twice is still called once per
    // event.
    if(listeners.contains(listener) == false)
      listeners.add(listener);
  }

  public void removeActionListener(ActionListener listener){
    listeners.remove(listener);
  }

  public void setSelectedShapeType(short index){
    shapeType = index;
  }
  public void setShapeTypeBase(int base){
    // The cast keeps the low 16 bits, so 70000 becomes 4464.
    shapeTypeBase = (short)base;
  }
  public short getShapeType(){
    // Both shorts widen to int before the sum is cast back: base 100 with index 3 gives 103, and
    // with shapeType -1 it gives 99.
    return (short)(shapeTypeBase + shapeType);
  }  
  /**
   * Replaces the inherited method with its own flag, so a disabled panel fires nothing and its
   * Buttons ignore the mouse.
   */
  public void setEnabled(boolean isEnable){
    this.isEnable = isEnable;
    Component c;
    for(int i = 0; i < getComponentCount(); i++ ){
      c = getComponent(i);
      c.setEnabled(isEnable);
    }
  } 
  
  // 各ユーザインタフェースデリゲートを更新する。
  public void updateUI(){
    int  count = getComponentCount();
    Object c;

    for(int i=0; i<count; i++){
        c=getComponent(i);
        if(c instanceof JComponent){
            ((JComponent) c).updateUI();
        }
    }
    super.updateUI();
  }
  
  /**
   * Listens to its own mouse events, so its border and the owner's state follow press, release,
   * enter and exit.
   */
  static class Buttons extends JButton implements MouseListener{
    short shapeIndex; // タイプインデックス
    boolean isInside; // 現在のボタンの上にマウスカーソルがあるか否かを表す。
    boolean isSelected; // 現在のボタンが押されているか否かを表す。
    
    // 親となるパネル
    final ToolbarMenuPanel owner;
    
    Buttons(final ToolbarMenuPanel owner, short index, Icon icon){
      super(icon);
      
      this.owner=owner;
      isInside=false;
      isSelected=false;
      shapeIndex=index;
      setBorder(owner.m_unselectedBorder);
      setRequestFocusEnabled(false);
      addMouseListener(this);
    }
    
    public Dimension getPreferredSize(){
        // Fixed at 22 by 22, whatever the icon size.
        return new Dimension(22, 22);
    }
    
    public int getIndex(){
        return shapeIndex;
    }
    
    // 以下、MouseListener interface の実装
    public void mousePressed(MouseEvent e){
      if (isEnabled() == false) return;
      
      owner.isPressed=true;
      isSelected=true;
      setBorder(owner.m_selectedBorder);
    }
    
    public void mouseClicked(MouseEvent e){
        // 無操作
    }
    
    public void mouseReleased(MouseEvent e){
      if (isEnabled() == false) return;
      
      owner.isPressed=false;
      isSelected=false;
      
      setBorder(owner.m_unselectedBorder);
      // Swing sends the release to the button that got the press even after the pointer leaves it,
      // so isInside decides whether a selection happens.
      if(isInside==true){
        // Stored before firing, so listeners that call getShapeType see the new index.
        owner.setSelectedShapeType(shapeIndex);
        owner.doSelection();
      }else{
        owner.shapeType = -1;
      }
      
      // Runs on both paths, so any open Swing menu path is cleared whether or not a shape was
      // chosen.
      MenuSelectionManager.defaultManager().clearSelectedPath();
    }
    
    public void mouseExited(MouseEvent event){
      if (isEnabled() == false) return;
      
      isInside = false;
      // 現在のボタンが押されている場合と、そうではない場合とで別々に処理をおこなう。
      if(owner.isPressed==true){
        // While a button is held, only that button keeps the lowered border; every other button
        // stays flat.
        setBorder(isSelected ? owner.m_selectedBorder:owner.m_unselectedBorder);
      }else{
        setBorder(owner.m_unselectedBorder);
      }
    }
    
    public void mouseEntered(MouseEvent event){
      if (isEnabled() == false) return;
      
      isInside=true;
      //同様に、処理を分岐させる
      if(owner.isPressed==true){
        setBorder(isSelected ? owner.m_selectedBorder:owner.m_unselectedBorder);
      }else{
        setBorder(owner.m_activeBorder);
      }
    }
    
    // 以下、ツールチップの表示位置を決めるための実装
    public JToolTip createToolTip()
    {
      JToolTip t=new JToolTip();
      // Coordinates are in the parent's space: a button at (44, 0) with height 22 gives (44, 22).
      t.setLocation(getX(), getY()+getHeight()); // ボタンの下側にツールチップを表示
      return t;
    }
  }
}
