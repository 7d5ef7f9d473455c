package jchart.ui.tab;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;

/**
 * The tick-label orientation tab of the axis dialogs: the orientation part of AlignmentTab with
 * an Auto box, which disables the degree controls and yields 0 degrees.
 */
public class AlignmentTabForAxis extends AlignmentTab {

  JCheckBox checkBoxAuto = new JCheckBox();

  public AlignmentTabForAxis(Locale locale) {
    super(locale);
    // Only the orientation group is shown, in the place of the alignment group.
    panelAlignment.setVisible(false);
    panelOrientation.setBounds(new Rectangle(6, 6, 170, 200));
    checkBoxAuto.setBounds(new Rectangle(10, 18, 150, 20));
    panelOrientation.add(checkBoxAuto, null);
    checkBoxAuto.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setOrientationEnabled(!checkBoxAuto.isSelected());
      }
    });
  }

  public void updateLocale(Locale locale) {
    ResourceBundle resource = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/AlignmentTabForAxisBundle", locale);
    checkBoxAuto.setText(resource.getString("auto"));
    titledBorderOrientation.setTitle(resource.getString("orientation"));
    labelDegree.setText(resource.getString("degrees"));
    repaint();
  }

  /**
   * An orientation of 0 is shown as Auto.
   */
  public void initializeDialogTab(int orientation) {
    super.initializeDialogTab(orientation);
    checkBoxAuto.setSelected(orientation == 0);
    setOrientationEnabled(orientation != 0);
  }

  public int getOrientationDegree() {
    if (checkBoxAuto.isSelected()) {
      return 0;
    }
    return super.getOrientationDegree();
  }

  public boolean isValidData() {
    if (checkBoxAuto.isSelected()) {
      return true;
    }
    return super.isValidData();
  }
}
