/*
 * A button that, when pressed, opens a popup menu of items added through it instead of acting as
 * an ordinary push button. A mouse press sets the pressed flag and shows the popup below the
 * button, or above it when the bottom of the screen is too close. The flag is cleared on release
 * and again when the menu hides. Action listeners are kept in this class's own vector rather than
 * the button's, and notifyActionListeners fires them with the stored command string.
 */
package com.dormedor.component;

import com.dormedor.TUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultButtonModel;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class PopupButton extends JButton implements MouseListener,PopupMenuListener{
  protected TPopupMenu popup;
  protected String command;
  protected boolean isPressed = false;
  protected boolean isInside = false;
  /**
   * Own listener list, separate from the one JButton keeps; the addActionListener override stores
   * here, so these listeners are reached only through notifyActionListeners.
   */
  private Vector listeners = new Vector();

  public PopupButton() {
    super();
    popup = new TPopupMenu();
    addMouseListener(this);
    popup.addPopupMenuListener(this);
    setModel(new DefaultButtonModel());
  }

  public void mouseClicked(MouseEvent e){

  }

  public void mousePressed(MouseEvent e){
    if(isEnabled()){
      isPressed = true;
      showPopup();
      repaint();
    }
  }

  public void mouseReleased(MouseEvent e){
    if(isEnabled()){
      isPressed = false;
      repaint();
    }
  }

  public void mouseEntered(MouseEvent e){

  }

  public void mouseExited(MouseEvent e){

  }

  public void popupMenuWillBecomeVisible(PopupMenuEvent e){
    popup.grabFocus();
  }

  /**
   * Clears the pressed look when the menu closes, whether an item was chosen or the user clicked
   * away.
   */
  public void popupMenuWillBecomeInvisible(PopupMenuEvent e){
    isPressed = false;
    repaint();
  }

  public void popupMenuCanceled(PopupMenuEvent e){

  }

  protected void notifyActionListeners(){
     // Iterates over a copy so a listener may add or remove listeners while the event is being
     // delivered.
     Vector copyOfListeners = (Vector)listeners.clone();

     ActionEvent event = new ActionEvent(this,ActionEvent.ACTION_PERFORMED,command);

     ActionListener listener;

     Enumeration enumeration = copyOfListeners.elements();

     while(enumeration.hasMoreElements()){
       listener = (ActionListener)enumeration.nextElement();
       listener.actionPerformed(event);
     }
  }

  public void addActionListener(ActionListener listener){
    // Duplicates are ignored, so a listener added twice is still called once.
    if(!listeners.contains(listener))
      listeners.addElement(listener);
  }

  public void removeActionListener(ActionListener listener){
    if(listeners.contains(listener))
      listeners.remove(listener);
  }

  public JMenuItem add(JMenuItem menuItem){
    return popup.add(menuItem);
  }

  public JMenuItem add(String s){
    return popup.add(s);
  }

  public void addSeparator(){
    popup.addSeparator();
  }

  public Component add(Component comp){
    return popup.add(comp);
  }

  public void insert(Component component, int index){
    popup.insert(component,index);
  }

  public void updateUI(){
    // The JButton constructor calls updateUI before the popup field is assigned, so the null check
    // keeps that first call from failing.
    if (popup != null) {
        popup.updateUI();
    }
    super.updateUI();
  }

 public void showPopup(){

   Dimension screen = TUtil.getScreenSize();

   Point location  = getLocationOnScreen();

   popup.getHeight();

   // Example: a button at screen y 700 and 20 pixels high, with a 150-pixel popup on a 768-pixel
   // screen, gives 870 > 768, so the menu opens at -150 and ends at the button's top edge.
   int prefferedHeight = popup.getPreferredSize().height;

   // open above the button when there is no room below it on screen
   if(location.y + getHeight() + prefferedHeight > screen.height)
    popup.show(this,0,-prefferedHeight);
   else
    popup.show(this,0,getHeight());
  }

}
