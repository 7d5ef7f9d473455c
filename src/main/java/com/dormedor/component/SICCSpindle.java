/*
 * An integer spin field: a text field with up and down arrow buttons stacked to its right, holding
 * a value that starts at 0 with a default range of -1 to 100. The value moves by one on an arrow
 * press, on each event from the pressed button's timer until the mouse is released, and on the Up
 * and Down keys. Typing into the field reparses it on every key release. Value-change listeners
 * and action listeners share one vector, and each notify method picks out its own kind by type.
 * Pressing Enter in the field is forwarded to the action listeners.
 */
package com.dormedor.component;

import com.dormedor.event.SICCSpindleValueChangeEvent;
import com.dormedor.event.SICCSpindleValueChangeListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class SICCSpindle extends JPanel
    implements MouseListener, KeyListener,FocusListener,ActionListener {
  TITextField valueText = new TITextField();
  ArrowButton upButton = new ArrowButton(ArrowButton.NORTH);
  ArrowButton downButton = new ArrowButton(ArrowButton.SOUTH);
  JPanel buttonPanel = new JPanel();
  int value = 0;
  int maxValue = 100;
  int minValue = -1;
  public int width;
  public int height = 20;
  /**
   * Holds both value-change and action listeners; either remove method drops the object from this
   * shared list.
   */
  private Vector listeners = new Vector();

  public SICCSpindle() {
    this.setLayout(new BorderLayout());

    this.setBorder(BorderFactory.createEtchedBorder(Color.white,
        new Color(178, 178, 178)));
    valueText.setBorder(null);

    this.add(valueText, BorderLayout.CENTER);
    this.add(buttonPanel, BorderLayout.EAST);
    buttonPanel.setLayout(new GridLayout(0, 1));
    //buttonPanel
    buttonPanel.setPreferredSize(new Dimension(15, 20));
    //upButton
    upButton.setMaximumSize(new Dimension(15, 10));
    upButton.setMinimumSize(new Dimension(15, 10));
    upButton.setPreferredSize(new Dimension(15, 10));
    //downButton
    downButton.setMaximumSize(new Dimension(15, 10));
    downButton.setMinimumSize(new Dimension(15, 10));
    downButton.setPreferredSize(new Dimension(15, 10));
    buttonPanel.add(upButton, null);
    buttonPanel.add(downButton, null);
    //valueText
    valueText.setText(String.valueOf(value));
    this.addListeners();
  }

  public void addListeners() {
    upButton.addMouseListener(this);
    upButton.addFocusListener(this);

    downButton.addMouseListener(this);
    downButton.addFocusListener(this);

    valueText.addKeyListener(this);
    valueText.addActionListener(this);
    valueText.addFocusListener(this);
  }

  public void removeListeners() {
    upButton.removeMouseListener(this);
    upButton.removeFocusListener(this);

    downButton.removeMouseListener(this);
    downButton.removeFocusListener(this);

    valueText.removeKeyListener(this);
    valueText.removeActionListener(this);
    valueText.removeFocusListener(this);
  }

  public int getValue() {
    return value;
  }

  public int getMaxValue() {
    return maxValue;
  }

  public int getMinValue() {
    return minValue;
  }

  public String getTextValue() {
    return valueText.getText();
  }

  /**
   * Unlike the arrow and keyboard paths, this sets the value without clamping it to the range, and
   * it always notifies.
   */
  public void setValue(int value) {
    this.value = value;
    valueText.setText(String.valueOf(value));
    this.notifyListeners();
  }

  /**
   * Changing a bound does not reclamp the current value; the new bound applies on the next step or
   * key release.
   */
  public void setMaxValue(int max) {
    this.maxValue = max;
  }

  public void setMinValue(int min) {
    this.minValue = min;
  }

  public void setEnabled(boolean bool) {
    super.setEnabled(bool);
    upButton.setEnabled(bool);
    downButton.setEnabled(bool);
    valueText.setEnabled(bool);
    // AWT lets the same listener be registered more than once, so listeners are removed before
    // being added again; enabling twice still leaves one registration each.
    if (bool) {
      this.removeListeners();
      this.addListeners();
    }
    else {
      // Detaching the listeners makes the buttons and text field ignore input while disabled.
      this.removeListeners();
    }
  }

  public void mouseClicked(MouseEvent e) {
  }

  public void mousePressed(MouseEvent e) {
    Object es = e.getSource();
    if (es == upButton) {
      this.caseUp();
      // Registers for the timer's events so actionPerformed keeps stepping while the button is
      // held; mouseReleased detaches it again.
      upButton.getTimer().addActionListener(this);
    }
    else if (es == downButton) {
      this.caseDown();
      downButton.getTimer().addActionListener(this);
    }

    valueText.setText(String.valueOf(value));
    valueText.requestFocus();
    valueText.selectAll();
  }

  public void mouseReleased(MouseEvent e){
    // Detaches from both timers whichever button was pressed, since removing a listener that is
    // not registered has no effect.
    upButton.getTimer().removeActionListener(this);
    downButton.getTimer().removeActionListener(this);
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public void actionPerformed(ActionEvent e) {
    Object es = e.getSource();
    if (es == upButton.getTimer()) {
      this.caseUp();
    }
    else if (es == downButton.getTimer()) {
      this.caseDown();
    }
    else if (es == valueText) {
      // Enter in the text field; the event is passed unchanged to the action listeners.
      this.notifyActionListeners(e);
    }
    // Rewrites the field from value, so after Enter text that was clamped, such as 250 with a
    // maximum of 100, shows as 100.
    valueText.setText(String.valueOf(value));
    valueText.requestFocus();
    valueText.selectAll();
  }

  public void keyTyped(KeyEvent e) {
  }

  public void keyPressed(KeyEvent e) {
    Object es = e.getSource();
    if (es == valueText) {
      switch (e.getKeyCode()) {
        case KeyEvent.VK_UP:
          this.caseUp();
          valueText.setText(String.valueOf(value));
          valueText.selectAll();
          break;
        case KeyEvent.VK_DOWN:
          this.caseDown();
          valueText.setText(String.valueOf(value));
          valueText.selectAll();
          break;
      }
    }
  }

  /**
   * Parses the whole text on every key release, including after the arrow keys already handled in
   * keyPressed, and notifies each time. Text that is not a whole number counts as 0, and the
   * result is then clamped: with the defaults, "abc" gives 0, "250" gives 100 and "-5" gives -1.
   * The text field itself is left as typed.
   */
  public void keyReleased(KeyEvent e) {
    int temp = 0;
    try {
      temp = Integer.parseInt(valueText.getText());
    }
    catch (NumberFormatException exception) {
      temp = 0;
    }
    if (temp > maxValue) {
      temp = maxValue;
    }
    if (temp < minValue) {
      temp = minValue;
    }
    value = temp;
    this.notifyListeners();
  }

  public void focusGained(FocusEvent e) {
    Object es = e.getSource();
    if (es == valueText) {
      valueText.selectAll();
    }
  }

  public void focusLost(FocusEvent e) {

  }

  /**
   * Steps up by one; past the maximum the value is pinned to it and no event fires, so with value
   * 100 and maxValue 100 the value stays 100 silently.
   */
  public void caseUp() {
    value++;
    if (value > maxValue) {
      value = maxValue;
    }
    else {
      this.notifyListeners();
    }
  }

  /**
   * Mirror of caseUp: below minValue the value is pinned to it and listeners are not told.
   */
  public void caseDown() {
    value--;
    if (value < minValue) {
      value = minValue;
    }
    else {
      this.notifyListeners();
    }
  }

  public void addSICCSpindleValueChangeListener(
      SICCSpindleValueChangeListener listener) {
    if (!listeners.contains(listener)) {
      listeners.addElement(listener);
    }
  }

  public void removeSICCSpindleValueChangeListener(
      SICCSpindleValueChangeListener listener) {
    listeners.removeElement(listener);
  }

  /**
   * Walks a copy so listeners may register or unregister during delivery; objects that are only
   * action listeners are skipped.
   */
  private void notifyListeners() {
    Object listener;
    Vector copyOfListeners = (Vector) listeners.clone();

    SICCSpindleValueChangeEvent event
        = new SICCSpindleValueChangeEvent(this, value);

    for (int i = 0; i < copyOfListeners.size(); i++) {
      listener = copyOfListeners.elementAt(i);
      if (listener instanceof SICCSpindleValueChangeListener) {
        (
            (SICCSpindleValueChangeListener) listener).valueChanged(event);
      }
    }
    copyOfListeners = null;
  }

  /**
   * Shares the vector with value-change listeners, so an object implementing both interfaces is
   * stored once and receives both kinds of event.
   */
  public void addActionListener(ActionListener listener) {
    if (!listeners.contains(listener)) {
      listeners.addElement(listener);
    }
  }

  public void removeActionListener(ActionListener listener) {
    listeners.removeElement(listener);
  }

  private void notifyActionListeners(ActionEvent e) {
    Object listener;
    Vector copyOfListeners = (Vector) listeners.clone();

    for (int i = 0; i < copyOfListeners.size(); i++) {
      listener = copyOfListeners.elementAt(i);
      if (listener instanceof ActionListener) {
        ( (ActionListener) listener).actionPerformed(e);
      }
    }
    copyOfListeners = null;
  }

  /**
   * Passes focus on to the text field so keyboard stepping works at once.
   */
  public void requestFocus(){
    super.requestFocus();
    valueText.requestFocus();
  }
}
