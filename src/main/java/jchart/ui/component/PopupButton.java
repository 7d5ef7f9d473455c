/*
 * A button that opens its own popup menu on mouse press instead of acting as a plain push button.
 * Menu entries added or inserted through the button go into that popup. isPressed is set when the
 * popup is shown, and it is cleared on mouse release or when the popup hides, with a repaint each
 * time. Action listeners are kept in a private list rather than JButton's, and
 * notifyActionListeners sends them an event that carries the command field.
 */
package jchart.ui.component;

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

public class PopupButton extends JButton implements MouseListener, PopupMenuListener {
   protected TPopupMenu popup;
   protected String command;

   protected boolean isPressed = false;
   protected boolean isInside = false;

   /**
    * Holds the listeners registered through the overridden add and remove methods; adding a
    * listener that is already present does nothing.
    */
   private Vector listeners = new Vector();

   public PopupButton() {
      popup = new TPopupMenu();
      addMouseListener(this);
      popup.addPopupMenuListener(this);
      setModel(new DefaultButtonModel());
   }

   @Override
   public void mouseClicked(MouseEvent e) {
   }

   @Override
   public void mousePressed(MouseEvent e) {
      if (isEnabled()) {
         isPressed = true;
         showPopup();
         repaint();
      }
   }

   @Override
   public void mouseReleased(MouseEvent e) {
      if (isEnabled()) {
         isPressed = false;
         repaint();
      }
   }

   @Override
   public void mouseEntered(MouseEvent e) {
   }

   @Override
   public void mouseExited(MouseEvent e) {
   }

   @Override
   public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
      // Moves focus into the menu so keyboard navigation works as soon as it opens.
      popup.grabFocus();
   }

   @Override
   public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
      // Clears the pressed look when the menu closes, however it was dismissed.
      isPressed = false;
      repaint();
   }

   @Override
   public void popupMenuCanceled(PopupMenuEvent e) {
   }


   protected void notifyActionListeners() {
      // Iterates a clone so a listener can add or remove listeners during dispatch without
      // disturbing the loop.
      Vector copyOfListeners = (Vector) listeners.clone();
      ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_FIRST, command);

      Enumeration enumeration = copyOfListeners.elements();
      while (enumeration.hasMoreElements()) {
         ActionListener listener = (ActionListener) enumeration.nextElement();
         listener.actionPerformed(event);
      }
   }

   public void addActionListener(ActionListener listener) {
      if (!listeners.contains(listener)) {
         listeners.addElement(listener);
      }
   }

   public void removeActionListener(ActionListener listener) {
      if (listeners.contains(listener)) {
         listeners.remove(listener);
      }
   }

   public JMenuItem add(JMenuItem menuItem) {
      return popup.add(menuItem);
   }

   public JMenuItem add(String s) {
      return popup.add(s);
   }

   public void addSeparator() {
      popup.addSeparator();
   }

   public Component add(Component comp) {
      return popup.add(comp);
   }

   public void insert(Component component, int index) {
      popup.insert(component, index);
   }

   public void updateUI() {
      // JButton's constructor calls updateUI before this class's fields are set, so popup can
      // still be null here.
      if (popup != null) {
         popup.updateUI();
      }
      super.updateUI();
   }

   public void showPopup() {
      Dimension screen = TUtil.getScreenSize();
      Point location = getLocationOnScreen();
      popup.getHeight();
      // Uses the preferred height because the menu has not been laid out before it is shown.
      int prefferedHeight = popup.getPreferredSize().height;

      // Open above the button when there is no room below it on screen
      if (location.y + getHeight() + prefferedHeight > screen.height) {
         popup.show(this, 0, -prefferedHeight);
      } else {
         popup.show(this, 0, getHeight());
      }
   }
}
