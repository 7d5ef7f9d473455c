package jchart.ui.tab;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import jchart.ui.ChartMessage;
import jchart.util.NumericUtility;

/**
 * The Alignment tab of the title dialog: the text alignment combos (display only) and the text
 * orientation in degrees, -90..90, set with a dial or typed in. AlignmentTabForAxis reuses the
 * orientation part.
 */
public class AlignmentTab extends JPanel implements DataCheckPanel {

  public static final int MIN_DEGREE = -90;
  public static final int MAX_DEGREE = 90;

  Border etchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142));
  TitledBorder titledBorderAlignment = new TitledBorder(etchedBorder, "");
  TitledBorder titledBorderOrientation = new TitledBorder(etchedBorder, "");

  JPanel panelAlignment = new JPanel();
  JLabel labelHorizontal = new JLabel();
  JComboBox comboBoxHorizontal = new JComboBox();
  JLabel labelVertical = new JLabel();
  JComboBox comboBoxVertical = new JComboBox();

  JPanel panelOrientation = new JPanel();
  OrientationDial dial = new OrientationDial();
  JTextField textFieldDegree = new JTextField();
  JLabel labelDegree = new JLabel();

  /** The orientation given to initializeDialogTab, kept while the field holds no valid degree. */
  int orientation = 0;

  public AlignmentTab(Locale locale) {
    try {
      jbInit();
    } catch (Exception e) {
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(null);
    panelAlignment.setLayout(null);
    panelOrientation.setLayout(null);
    panelAlignment.setBorder(titledBorderAlignment);
    panelOrientation.setBorder(titledBorderOrientation);

    panelAlignment.setBounds(new Rectangle(6, 6, 200, 140));
    labelHorizontal.setBounds(new Rectangle(12, 20, 170, 20));
    comboBoxHorizontal.setBounds(new Rectangle(12, 42, 170, 21));
    labelVertical.setBounds(new Rectangle(12, 72, 170, 20));
    comboBoxVertical.setBounds(new Rectangle(12, 94, 170, 21));

    panelOrientation.setBounds(new Rectangle(212, 6, 170, 200));
    dial.setBounds(new Rectangle(10, 42, 150, 100));
    textFieldDegree.setBounds(new Rectangle(20, 152, 50, 22));
    labelDegree.setBounds(new Rectangle(76, 152, 80, 22));

    panelAlignment.add(labelHorizontal, null);
    panelAlignment.add(comboBoxHorizontal, null);
    panelAlignment.add(labelVertical, null);
    panelAlignment.add(comboBoxVertical, null);
    panelOrientation.add(dial, null);
    panelOrientation.add(textFieldDegree, null);
    panelOrientation.add(labelDegree, null);
    this.add(panelAlignment, null);
    this.add(panelOrientation, null);

    // The dial follows the typed text, and a press on the dial writes the text.
    textFieldDegree.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent e) {
        dial.repaint();
      }

      public void removeUpdate(DocumentEvent e) {
        dial.repaint();
      }

      public void changedUpdate(DocumentEvent e) {
        dial.repaint();
      }
    });
  }

  /**
   * Updates the component texts for the given locale.
   */
  public void updateLocale(Locale locale) {
    ResourceBundle resource = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/AlignmentTabBundle", locale);
    titledBorderAlignment.setTitle(resource.getString("alignmentText"));
    labelHorizontal.setText(resource.getString("horizontal"));
    labelVertical.setText(resource.getString("vertical"));
    setItems(comboBoxHorizontal, (String[]) resource.getObject("horizontalAlignment"));
    setItems(comboBoxVertical, (String[]) resource.getObject("verticalAlignment"));
    titledBorderOrientation.setTitle(resource.getString("orientation"));
    labelDegree.setText(resource.getString("degrees"));
    repaint();
  }

  /**
   * Replaces the items and keeps the selected index (the centre entry at first).
   */
  private static void setItems(JComboBox comboBox, String[] items) {
    int selected = comboBox.getItemCount() == 0 ? 1 : comboBox.getSelectedIndex();
    comboBox.removeAllItems();
    for (int i = 0; i < items.length; i++) {
      comboBox.addItem(items[i]);
    }
    if (selected >= 0 && selected < items.length) {
      comboBox.setSelectedIndex(selected);
    }
  }

  /**
   * Shows the orientation of the element, in degrees.
   */
  public void initializeDialogTab(int orientation) {
    this.orientation = orientation;
    textFieldDegree.setText(String.valueOf(orientation));
  }

  /**
   * The degrees in the field, or the initial orientation while the field holds no valid degree.
   */
  public int getOrientationDegree() {
    Integer degree = getTypedDegree();
    return degree == null ? orientation : degree.intValue();
  }

  /**
   * The typed degree if it is an integer in -90..90, else null.
   */
  Integer getTypedDegree() {
    Integer degree = NumericUtility.getValidInt(textFieldDegree.getText());
    if (degree == null || degree.intValue() < MIN_DEGREE || degree.intValue() > MAX_DEGREE) {
      return null;
    }
    return degree;
  }

  /**
   * The degree text must be an integer in -90..90.
   */
  public boolean isValidData() {
    if (getTypedDegree() == null) {
      ChartMessage.show(ChartMessage.INVALID_INTEGER);
      textFieldDegree.selectAll();
      textFieldDegree.requestFocus();
      return false;
    }
    return true;
  }

  /**
   * Enables or disables the degree controls together.
   */
  void setOrientationEnabled(boolean enabled) {
    textFieldDegree.setEnabled(enabled);
    labelDegree.setEnabled(enabled);
    dial.setEnabled(enabled);
    dial.repaint();
  }

  /**
   * A half dial from -90 (down) to 90 (up) degrees. The hand shows the typed degree; pressing or
   * dragging sets the degree of the point.
   */
  class OrientationDial extends JPanel {

    OrientationDial() {
      addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          setDegreeAt(e.getX(), e.getY());
        }
      });
      addMouseMotionListener(new MouseMotionAdapter() {
        public void mouseDragged(MouseEvent e) {
          setDegreeAt(e.getX(), e.getY());
        }
      });
    }

    private int centerX() {
      return 20;
    }

    private int centerY() {
      return getHeight() / 2;
    }

    private int radius() {
      return Math.min(getWidth() - 30, getHeight() / 2 - 6);
    }

    void setDegreeAt(int x, int y) {
      if (!isEnabled()) {
        return;
      }
      double dx = Math.max(0, x - centerX());
      double dy = centerY() - y;
      int degree = (int) Math.round(Math.toDegrees(Math.atan2(dy, dx)));
      textFieldDegree.setText(String.valueOf(Math.max(MIN_DEGREE, Math.min(MAX_DEGREE, degree))));
    }

    public void paintComponent(Graphics g) {
      super.paintComponent(g);
      Graphics2D g2 = (Graphics2D) g;
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      int cx = centerX(), cy = centerY(), r = radius();
      g2.setColor(isEnabled() ? Color.black : Color.gray);
      g2.drawArc(cx - r, cy - r, 2 * r, 2 * r, -90, 180);
      // A tick every 15 degrees, longer at -90, 0 and 90.
      for (int d = MIN_DEGREE; d <= MAX_DEGREE; d += 15) {
        double a = Math.toRadians(d);
        int inner = d % 90 == 0 ? r - 8 : r - 4;
        g2.drawLine(cx + (int) (inner * Math.cos(a)), cy - (int) (inner * Math.sin(a)),
            cx + (int) (r * Math.cos(a)), cy - (int) (r * Math.sin(a)));
      }
      double a = Math.toRadians(getOrientationDegree());
      if (isEnabled()) {
        g2.setColor(Color.red);
      }
      g2.setStroke(new BasicStroke(2f));
      g2.drawLine(cx, cy, cx + (int) ((r - 10) * Math.cos(a)), cy - (int) ((r - 10) * Math.sin(a)));
    }
  }
}
