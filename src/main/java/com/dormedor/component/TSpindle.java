package com.dormedor.component;

import com.dormedor.event.TComponentValueEvent;
import com.dormedor.event.TComponentValueListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Float spinner with a unit: a text field and two ArrowButtons. The value is shown as an integer
 * in int mode, otherwise with up to two decimals, followed by the unit text. Only user changes
 * (arrows, Up/Down keys, Enter, focus loss or getSpinValue after a valid edit) notify the
 * listeners; setSpinValue is silent.
 */
public class TSpindle extends JPanel
    implements MouseListener, KeyListener, FocusListener, ActionListener, DocumentListener {

  public static final byte UNIT_MODE_MM = 0;

  /** error types of isEnableValue */
  public static final byte ERROR_OUT_OF_RANGE = 0;
  public static final byte ERROR_EMPTY = 1;
  public static final byte ERROR_INVALID_NUMBER = 2;

  public static final int BUTTON_WIDTH = 15;

  TITextField valueText = new TITextField();
  ArrowButton upButton = new ArrowButton(ArrowButton.NORTH);
  ArrowButton downButton = new ArrowButton(ArrowButton.SOUTH);

  float value = 0;
  float min = 0;
  float max = 100;
  float increment = 1;
  byte unitMode = UNIT_MODE_MM;
  boolean isIntMode = false;
  String unitText = "mm";
  boolean isUnitEnabled = true;
  byte errorType = -1;

  /** true after the user has typed into the field, until the edit is committed */
  private boolean isEdited = false;
  /** true while the field is rewritten by the program */
  private boolean isUpdating = false;

  /**
   * Holds TComponentValueListeners, and in SICSpindle SICComponentValueListeners too.
   */
  protected Vector listeners = new Vector();

  private static final DecimalFormat DECIMAL_FORMAT =
      new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US));

  public TSpindle() {
    setLayout(null);
    add(valueText);
    add(upButton);
    add(downButton);
    upButton.setFocusable(false);
    downButton.setFocusable(false);
    upButton.addMouseListener(this);
    downButton.addMouseListener(this);
    valueText.addKeyListener(this);
    valueText.addActionListener(this);
    valueText.addFocusListener(this);
    valueText.getDocument().addDocumentListener(this);
    updateText();
  }

  /*--------------------------------------------------------------------
   * unit conversion
   */

  /**
   * Millimetres of the given pixels at 72 dpi, unrounded: 72 px give 25.4.
   */
  public static float pixelToMm(int px) {
    return px * 25.4f / 72;
  }

  /**
   * Rounded pixels of the given millimetres at 72 dpi.
   */
  public static int mmToPixel(float mm) {
    return Math.round(mm * 72 / 25.4f);
  }

  public void setUnitMode(byte unitMode) {
    this.unitMode = unitMode;
    if (unitMode == UNIT_MODE_MM) {
      unitText = "mm";
    }
    updateText();
  }

  /**
   * The value in pixels: millimetres are converted, other modes are whole units.
   */
  public int pixelValueForUnitMode() {
    if (unitMode == UNIT_MODE_MM) {
      return mmToPixel(getSpinValue());
    }
    return (int) getSpinValue();
  }

  /**
   * Stores the pixels as millimetres, unrounded, so that getSpinValue() equals pixelToMm(px).
   */
  public void setSpinValueForUnitMode(int px) {
    if (unitMode == UNIT_MODE_MM) {
      setSpinValue(pixelToMm(px));
    } else {
      setSpinValue((float) px);
    }
  }

  /*--------------------------------------------------------------------
   * value and display
   */

  public float getSpinValue() {
    commitEdit();
    return value;
  }

  /**
   * Sets the value and shows it; listeners are not told.
   */
  public void setSpinValue(float value) {
    this.value = value;
    updateText();
  }

  /**
   * Sets the raw text of the field, for example "" for mixed values. The value is not changed.
   */
  public void setTextInSpinTextField(String text) {
    isUpdating = true;
    valueText.setText(text);
    isUpdating = false;
    isEdited = false;
  }

  public JTextField getSpinTextField() {
    return valueText;
  }

  /**
   * 12.5 shows "12.5 mm", 12.0 shows "12 mm"; in int mode 12.5 shows "13 mm".
   */
  String formatValue(float v) {
    String number = isIntMode ? String.valueOf(Math.round(v)) : DECIMAL_FORMAT.format(v);
    if (isUnitEnabled && unitText != null && unitText.length() > 0) {
      return number + " " + unitText;
    }
    return number;
  }

  void updateText() {
    setTextInSpinTextField(formatValue(value));
  }

  public void setMin(float min) {
    this.min = min;
  }

  public void setMax(float max) {
    this.max = max;
  }

  public float getMin() {
    return min;
  }

  public float getMax() {
    return max;
  }

  public void setIncrement(float increment) {
    this.increment = increment;
  }

  public void setIntMode(boolean isIntMode) {
    this.isIntMode = isIntMode;
    updateText();
  }

  public boolean isIntMode() {
    return isIntMode;
  }

  public void setUnitText(String unitText) {
    this.unitText = unitText;
    updateText();
  }

  public String getUnitText() {
    return unitText;
  }

  public void setUnitEnabled(boolean b) {
    isUnitEnabled = b;
    updateText();
  }

  /*--------------------------------------------------------------------
   * validation
   */

  /**
   * The number in the field without its unit, or null when the text is empty; throws
   * NumberFormatException for a non-number.
   */
  private Float parseText() {
    String text = valueText.getText().trim();
    if (unitText != null && unitText.length() > 0 && text.endsWith(unitText)) {
      text = text.substring(0, text.length() - unitText.length()).trim();
    }
    if (text.length() == 0) {
      return null;
    }
    return Float.valueOf(text);
  }

  /**
   * False for an empty text (error type 1), a non-number (2) or a value outside min..max (0).
   */
  public boolean isEnableValue() {
    Float f;
    try {
      f = parseText();
    } catch (NumberFormatException e) {
      errorType = ERROR_INVALID_NUMBER;
      return false;
    }
    if (f == null) {
      errorType = ERROR_EMPTY;
      return false;
    }
    if (f.floatValue() < min || f.floatValue() > max) {
      errorType = ERROR_OUT_OF_RANGE;
      return false;
    }
    errorType = -1;
    return true;
  }

  public byte getErrorType() {
    return errorType;
  }

  /*--------------------------------------------------------------------
   * user changes
   */

  /**
   * Takes a valid edit as the value and notifies. An invalid edit stays in the field, so that
   * isEnableValue reports it.
   */
  void commitEdit() {
    if (!isEdited) {
      return;
    }
    if (isEnableValue()) {
      value = parseText().floatValue();
      updateText();
      notifyListeners();
    }
  }

  /**
   * One increment up or down, clamped to min..max; notifies only when the value changed.
   */
  void step(int direction) {
    if (isEdited && isEnableValue()) {
      value = parseText().floatValue();
    }
    float old = value;
    float v = value + direction * increment;
    if (v > max) v = max;
    if (v < min) v = min;
    value = v;
    updateText();
    valueText.selectAll();
    if (v != old) {
      notifyListeners();
    }
  }

  public void mousePressed(MouseEvent e) {
    if (!isEnabled()) return;
    Object es = e.getSource();
    if (es == upButton) {
      step(1);
      upButton.getTimer().addActionListener(this);
    } else if (es == downButton) {
      step(-1);
      downButton.getTimer().addActionListener(this);
    }
  }

  public void mouseReleased(MouseEvent e) {
    upButton.getTimer().removeActionListener(this);
    downButton.getTimer().removeActionListener(this);
  }

  public void mouseClicked(MouseEvent e) {
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public void actionPerformed(ActionEvent e) {
    Object es = e.getSource();
    if (es == upButton.getTimer()) {
      step(1);
    } else if (es == downButton.getTimer()) {
      step(-1);
    } else if (es == valueText) {
      commitEdit();
    }
  }

  public void keyPressed(KeyEvent e) {
    switch (e.getKeyCode()) {
      case KeyEvent.VK_UP:
        step(1);
        e.consume();
        break;
      case KeyEvent.VK_DOWN:
        step(-1);
        e.consume();
        break;
    }
  }

  public void keyTyped(KeyEvent e) {
  }

  public void keyReleased(KeyEvent e) {
  }

  public void focusGained(FocusEvent e) {
    valueText.selectAll();
  }

  public void focusLost(FocusEvent e) {
    commitEdit();
  }

  public void insertUpdate(DocumentEvent e) {
    if (!isUpdating) isEdited = true;
  }

  public void removeUpdate(DocumentEvent e) {
    if (!isUpdating) isEdited = true;
  }

  public void changedUpdate(DocumentEvent e) {
  }

  /*--------------------------------------------------------------------
   * layout
   */

  /**
   * Lays the children out in the current bounds: the field, then the two arrows stacked on the
   * right.
   */
  public void setComponentBounds() {
    int w = getWidth();
    int h = getHeight();
    valueText.setBounds(0, 0, Math.max(0, w - BUTTON_WIDTH), h);
    upButton.setBounds(w - BUTTON_WIDTH, 0, BUTTON_WIDTH, h / 2);
    downButton.setBounds(w - BUTTON_WIDTH, h / 2, BUTTON_WIDTH, h - h / 2);
  }

  public void doLayout() {
    setComponentBounds();
  }

  public void setEnabled(boolean b) {
    super.setEnabled(b);
    valueText.setEnabled(b);
    upButton.setEnabled(b);
    downButton.setEnabled(b);
  }

  /*--------------------------------------------------------------------
   * listeners
   */

  public void addSICComponentValueListener(TComponentValueListener listener) {
    if (!listeners.contains(listener)) {
      listeners.addElement(listener);
    }
  }

  public void removeSICComponentValueListener(TComponentValueListener listener) {
    listeners.removeElement(listener);
  }

  /**
   * Dispatches over a copy of the listeners.
   */
  protected void notifyListeners() {
    Vector copyOfListeners = (Vector) listeners.clone();
    TComponentValueEvent event =
        new TComponentValueEvent(this, TComponentValueEvent.SICCOMPONENT_VALUE_CHANGED);
    for (int i = 0; i < copyOfListeners.size(); i++) {
      Object listener = copyOfListeners.elementAt(i);
      if (listener instanceof TComponentValueListener) {
        ((TComponentValueListener) listener).tComponentValueChanged(event);
      }
    }
  }
}
