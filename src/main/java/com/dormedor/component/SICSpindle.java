/*
 * A TSpindle that also sends a SICComponentValueEvent to its value listeners each time the
 * superclass notifies of a change. Listeners are kept in the inherited listeners vector, and a
 * listener already there is not added twice. getVal and setVal pass straight through to the spin
 * value.
 */
package com.dormedor.component;

import com.dormedor.event.SICComponentValueEvent;
import com.dormedor.event.SICComponentValueListener;

import java.util.Vector;

/**
 * TSpindle with the SIC listener of the page setup, Top 10 and chart tabs.
 */
public class SICSpindle extends TSpindle {

  /**
   * Millimetres, text "mm".
   */
  public SICSpindle() {
    super();
  }

  /**
   * Unit mode 1 is centimetres with decimals, text "cm".
   */
  public SICSpindle(byte unitMode) {
    super();
    setUnitMode(unitMode);
    // Only mode 1 switches to decimals and the cm text; other modes keep what the superclass set.
    if (unitMode == 1) {
      setIntMode(false);
      setUnitText("cm");
    }
  }

  /**
   * No unit.
   */
  public SICSpindle(float min, float max, float increment, boolean isIntMode) {
    super();
    setMin(min);
    setMax(max);
    setIncrement(increment);
    setIntMode(isIntMode);
    setUnitText("");
  }

  public float getVal() {
    return getSpinValue();
  }

  public void setVal(float value) {
    setSpinValue(value);
  }

  public void addSICComponentValueListener(SICComponentValueListener listener) {
    if (!listeners.contains(listener)) {
      listeners.addElement(listener);
    }
  }

  public void removeSICComponentValueListener(SICComponentValueListener listener) {
    listeners.removeElement(listener);
  }

  protected void notifyListeners() {
    super.notifyListeners();
    // A copy keeps the loop steady if a listener adds or removes listeners while handling the
    // event.
    Vector copyOfListeners = (Vector) listeners.clone();
    SICComponentValueEvent event =
        new SICComponentValueEvent(this, SICComponentValueEvent.SICCOMPONENT_VALUE_CHANGED);
    for (int i = 0; i < copyOfListeners.size(); i++) {
      Object listener = copyOfListeners.elementAt(i);
      // The vector is inherited, so only entries of the SIC listener type get the event.
      if (listener instanceof SICComponentValueListener) {
        ((SICComponentValueListener) listener).sicComponentValueChanged(event);
      }
    }
  }
}
