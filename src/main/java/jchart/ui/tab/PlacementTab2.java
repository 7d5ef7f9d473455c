package jchart.ui.tab;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

/**
 * Legend placement radios under a titled border. Legend location codes are 0 bottom, 1 corner,
 * 2 top, 3 right and 4 left; -1 (a legend moved by hand) selects no radio.
 */
public class PlacementTab2 extends JPanel implements DataCheckPanel {

  public static final byte LEGEND_CUSTOM = -1;
  public static final byte LEGEND_BOTTOM = 0;
  public static final byte LEGEND_CORNER = 1;
  public static final byte LEGEND_TOP = 2;
  public static final byte LEGEND_RIGHT = 3;
  public static final byte LEGEND_LEFT = 4;

  static final String[] KEYS = { "legendPositionBottom", "legendPositionCorner",
      "legendPositionTop", "legendPositionRight", "legendPositionLeft" };

  TitledBorder titledBorder = new TitledBorder(
      BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142)), "");
  ButtonGroup group = new ButtonGroup();
  /** One radio per location code, indexed by the code. */
  JRadioButton[] radioButtons = new JRadioButton[KEYS.length];
  /** Selected only from code, to show no location. */
  JRadioButton radioButtonNone = new JRadioButton();

  /** Repainted after a change; may be null. */
  JPanel previewPanel;

  public PlacementTab2(Locale locale) {
    this(locale, null);
  }

  public PlacementTab2(Locale locale, JPanel previewPanel) {
    this.previewPanel = previewPanel;
    try {
      jbInit();
    } catch (Exception e) {
    }
    updateLocale(locale);
  }

  private void jbInit() throws Exception {
    this.setLayout(null);
    this.setBorder(titledBorder);
    ActionListener listener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        radioButton_actionPerformed(e);
      }
    };
    for (int i = 0; i < radioButtons.length; i++) {
      radioButtons[i] = new JRadioButton();
      radioButtons[i].setBounds(new Rectangle(10, 18 + i * 23, 90, 22));
      radioButtons[i].addActionListener(listener);
      group.add(radioButtons[i]);
      this.add(radioButtons[i], null);
    }
    group.add(radioButtonNone);
  }

  /**
   * Tells the listeners, with this tab as the source, and repaints the preview.
   */
  void radioButton_actionPerformed(ActionEvent e) {
    ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
        String.valueOf(getLegendLocation()));
    Object[] listeners = listenerList.getListenerList();
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == ActionListener.class) {
        ((ActionListener) listeners[i + 1]).actionPerformed(event);
      }
    }
    if (previewPanel != null) {
      previewPanel.repaint();
    }
  }

  public void addActionListener(ActionListener listener) {
    listenerList.add(ActionListener.class, listener);
  }

  public void removeActionListener(ActionListener listener) {
    listenerList.remove(ActionListener.class, listener);
  }

  /**
   * Selects the radio of the location; -1 or an unknown code selects none.
   */
  public void initializeDialogTab(byte legendLocation) {
    if (legendLocation >= 0 && legendLocation < radioButtons.length) {
      radioButtons[legendLocation].setSelected(true);
    } else {
      radioButtonNone.setSelected(true);
    }
  }

  /**
   * The code of the selected radio, or -1 when none is selected.
   */
  public byte getLegendLocation() {
    for (int i = 0; i < radioButtons.length; i++) {
      if (radioButtons[i].isSelected()) {
        return (byte) i;
      }
    }
    return LEGEND_CUSTOM;
  }

  public void updateLocale(Locale locale) {
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/PlacementTabBundle", locale);
    titledBorder.setTitle(bundle.getString("placement"));
    for (int i = 0; i < radioButtons.length; i++) {
      radioButtons[i].setText(bundle.getString(KEYS[i]));
    }
    repaint();
  }

  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    for (int i = 0; i < radioButtons.length; i++) {
      radioButtons[i].setEnabled(enabled);
    }
  }

  public boolean isValidData() {
    return true;
  }
}
