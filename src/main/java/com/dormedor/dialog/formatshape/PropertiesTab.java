/*
 * Shows and edits a drawing object's placement options: one of three positioning modes and whether
 * the object prints. The values are read from and written to the TProperties object shared by the
 * parent DialogFormatShape. The constructor builds the widgets, then initConfig loads the stored
 * values and only after that attaches the listeners, so each later click writes a value straight
 * back into the shared properties.
 */
package com.dormedor.dialog.formatshape;

import com.dormedor.MainResource;
import com.dormedor.component.HLine;
import com.dormedor.tobjects.properties.TProperties;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;


public class PropertiesTab extends JPanel {
  private JLabel labelPlacement = new JLabel();
  private JRadioButton radioBtnMoveAndSize = new JRadioButton();
  private JRadioButton radioBtnMove = new JRadioButton();
  private JRadioButton radioBtnFreeFloating = new JRadioButton();
  private JCheckBox checkBoxIsPrintObject = new JCheckBox();
  private ButtonGroup groupLocation = new ButtonGroup();
  private HLine hLine = new HLine(400);
  /**
   * Same object as the parent dialog's tProperties, so every handler below changes the dialog's
   * data directly rather than a copy.
   */
  private TProperties tProperties = null;

  /**
   * The parent's tProperties must already be set, because it is captured here before any control
   * exists. An exception thrown while building the controls is only printed, which leaves the tab
   * partly built.
   */
  public PropertiesTab(DialogFormatShape parent) {
    try {
      tProperties = parent.tProperties;
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Called at the end of initConfig, so the handlers exist only once the controls show the stored
   * values.
   */
  public void initEvent()
  {
    radioBtnMoveAndSize.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        radioBtnMoveAndSize_actionPerformed(e);
      }
    });
    radioBtnMove.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        radioBtnMove_actionPerformed(e);
      }
    });
    radioBtnFreeFloating.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        radioBtnFreeFloating_actionPerformed(e);
      }
    });
    checkBoxIsPrintObject.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        checkBoxIsPrintObject_actionPerformed(e);
      }
    });
  }

  /**
   * With a null layout every component needs explicit bounds. The literal captions set here are
   * defaults that changeMenuText replaces with localized text.
   */
  private void jbInit() throws Exception {
    this.setLayout(null);
    labelPlacement.setText("Object Positioning");
    labelPlacement.setBounds(new Rectangle(20, 5, 100, 20));
    labelPlacement.setHorizontalAlignment(SwingConstants.CENTER);
    radioBtnMoveAndSize.setText( "Move and size with cells" );
    radioBtnMoveAndSize.setBounds( new Rectangle( 40, 30, 305, 20 ) );
    radioBtnMove.setText( "Move but don't size with cells" );
    radioBtnMove.setBounds( new Rectangle( 40, 55, 305, 20 ) );
    radioBtnFreeFloating.setText( "Don't move or size with cells" );
    radioBtnFreeFloating.setBounds( new Rectangle( 40, 80, 305, 20 ) );
    checkBoxIsPrintObject.setText( "Print object" );
    checkBoxIsPrintObject.setBounds( new Rectangle( 20, 110, 100, 20 ) );
    hLine.setBounds(new Rectangle(125,15,220,10));
    // Grouping makes the three positioning buttons mutually exclusive.
    groupLocation.add( radioBtnMoveAndSize );
    groupLocation.add( radioBtnMove );
    groupLocation.add( radioBtnFreeFloating );
    this.add( labelPlacement, null );
    this.add( radioBtnMove, null );
    this.add( radioBtnMoveAndSize, null );
    this.add( radioBtnFreeFloating, null );
    this.add( checkBoxIsPrintObject, null );
    this.add(hLine, null);
    changeMenuText();
    // The middle option can still be shown as selected by initConfig for code 1, but the user
    // cannot pick it.
    radioBtnMove.setEnabled(false);
  }
  private void changeMenuText(){
    // Strings come from the bundle for the application locale. A missing key throws
    // MissingResourceException, which ends up in the constructor's catch.
    ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle( "com/dormedor/dialog/formatshape/bundle/PropertiesTabBundle", MainResource.getLocale() );
    labelPlacement.setText(res.getString("objectPositioning"));
    radioBtnMoveAndSize.setText(res.getString("moveAndSizeWithCells"));
    radioBtnMove.setText(res.getString("moveButDontSizeWithCells"));
    radioBtnFreeFloating.setText(res.getString("dontMoveOrSizeWithCells"));
    checkBoxIsPrintObject.setText(res.getString("printObject"));
  }
  public void initConfig(){
    byte positioning = tProperties.getPositioning();
    boolean isPrintObject = tProperties.isPrintObject();
    // Codes 0, 1 and 2 map to the buttons in on-screen order. Any other code, such as the -1 the
    // handlers can write, takes the default branch instead of choosing a button.
    switch(positioning){
      case 0:radioBtnMoveAndSize.setSelected(true);break;
      case 1:radioBtnMove.setSelected(true); break;
      case 2:radioBtnFreeFloating.setSelected(true);break;
      default:radioBtnMoveAndSize.setSelected(false);
              radioBtnMove.setSelected(false);
              radioBtnFreeFloating.setSelected(false);
    }
    checkBoxIsPrintObject.setSelected(isPrintObject);
    initEvent();
  }

  /**
   * Writes 0 when this button is selected after the click, otherwise -1. The other two handlers
   * follow the same pattern with codes 1 and 2.
   */
  void radioBtnMoveAndSize_actionPerformed(ActionEvent e) {
    tProperties.setPositioning((radioBtnMoveAndSize.isSelected())?(byte)0:(byte)-1);
  }
  void radioBtnMove_actionPerformed(ActionEvent e) {
    tProperties.setPositioning((radioBtnMove.isSelected())?(byte)1:(byte)-1);
  }
  void radioBtnFreeFloating_actionPerformed(ActionEvent e) {
    tProperties.setPositioning((radioBtnFreeFloating.isSelected())?(byte)2:(byte)-1);
  }
  void checkBoxIsPrintObject_actionPerformed(ActionEvent e) {
    tProperties.setPrintObject(checkBoxIsPrintObject.isSelected());
  }
}
