/*
 * Edits the text settings of a shape: vertical text anchor, four inner margins, word wrap and
 * fit-to-text. It reads from and writes to the TProperties object shared by the parent
 * DialogFormatShape. jbInit builds the widgets using the parent's unit mode. initConfig then
 * chooses the layout, loads the stored values and only after that attaches most listeners, so
 * loading does not write back. Margins are shown in the parent's unit but stored as the integer
 * returned by pixelValueForUnitMode. A stored margin of -1 is shown as an empty field. An optional
 * mode copies one margin value into all four fields.
 */
package com.dormedor.dialog.formatshape;

import com.dormedor.MainResource;
import com.dormedor.component.TSpindle;
import com.dormedor.event.TComponentValueEvent;
import com.dormedor.event.TComponentValueListener;
import com.dormedor.tobjects.properties.TProperties;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;


public class TextBoxTab extends JPanel {
  DialogFormatShape parent;
  JLabel lblAnchor = new JLabel();
  JComboBox cboAnchor = new JComboBox();
  JPanel pnlMargin = new JPanel();
  TitledBorder titledBorderMargin;
  JLabel lblLeft = new JLabel();
  TSpindle spdLeft = new TSpindle();
  JLabel lblTop = new JLabel();
  TSpindle spdTop = new TSpindle();
  JLabel lblRight = new JLabel();
  TSpindle spdRight = new TSpindle();
  JLabel lblBottom = new JLabel();
  TSpindle spdBottom = new TSpindle();
  JCheckBox chkWordwrap = new JCheckBox();
  JCheckBox chkAutoSize = new JCheckBox();
  JCheckBox chkEnterSameValue = new JCheckBox();
  /**
   * Shared with the parent dialog, so the handlers change the dialog's data directly rather than a
   * copy.
   */
  TProperties tProperties = null;

  /**
   * Set through setIncludeDistributed. It must be set before initConfig runs, because it is only
   * read there, to enable or disable word wrap.
   */
  private boolean isIncludeDistributed = false;
  /**
   * Mirrors the "same value" checkbox and starts false, so by default each margin field updates
   * only its own margin.
   */
  private boolean isEnterSameValue = false;

  public TextBoxTab() {
    try {
      jbInit();
      this.setSize(438,360);
    }
    catch (Exception e) {
    }
  }

  /**
   * The parent and its tProperties must be set before jbInit, which reads parent.unitMode.
   * Exceptions are swallowed silently.
   */
  public TextBoxTab(DialogFormatShape parent) {
    try {
      this.parent = parent;
      tProperties = parent.tProperties;
      jbInit();
    }
    catch (Exception e) {
    }
  }
  /**
   * Called at the end of initConfig. The anchor combo box fires item events on setSelectedIndex,
   * so attaching it here keeps initConfig's loading from writing back into tProperties.
   */
  public void initEvent()
  {
    cboAnchor.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        cboAnchor_itemStateChanged(e);
      }
    });
    spdLeft.addSICComponentValueListener(new TComponentValueListener(){
      public void tComponentValueChanged(TComponentValueEvent e){
        spdLeft_tComponentValueChanged(e);
      }
    });
    spdTop.addSICComponentValueListener(new TComponentValueListener(){
      public void tComponentValueChanged(TComponentValueEvent e){
        spdTop_tComponentValueChanged(e);
      }
    });
    spdRight.addSICComponentValueListener(new TComponentValueListener(){
      public void tComponentValueChanged(TComponentValueEvent e){
        spdRight_tComponentValueChanged(e);
      }
    });
    spdBottom.addSICComponentValueListener(new TComponentValueListener(){
      public void tComponentValueChanged(TComponentValueEvent e){
        spdBottom_tComponentValueChanged(e);
      }
    });
    chkEnterSameValue.addItemListener(new ItemListener(){
      public void itemStateChanged(ItemEvent e){
        chkEnterSameValue_itemStateChanged(e);
      }
    });
    chkAutoSize.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        chkAutoSize_itemStateChanged(e);
      }
    });
  }
  void jbInit() throws Exception {
    ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle( "com/dormedor/dialog/formatshape/bundle/TextBoxTabBundle", MainResource.getLocale() );
    titledBorderMargin = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),res.getString("titledBorderMargin"));
    this.setLayout(null);
    this.setSize(438,360);
    lblAnchor.setDisplayedMnemonic('A');
    lblAnchor.setText(res.getString("lblAnchor"));
    lblAnchor.setBounds(new Rectangle(15, 18, 180, 20));
    cboAnchor.setActionCommand("cboAnchor");
    cboAnchor.setBounds(new Rectangle(200, 18, 160, 20));
    // Items come from the bundle in order. The index of each item is the vertical anchor code 0, 1
    // or 2 used by initConfig and cboAnchor_itemStateChanged.
    String[] item = res.getStringArray("cboAnchor");
    for(int i=0;i<item.length;i++){
      cboAnchor.addItem(item[i]);
    }
    pnlMargin.setBorder(titledBorderMargin);
    pnlMargin.setOpaque(false);
    pnlMargin.setLayout(null);
    lblLeft.setDisplayedMnemonic('L');
    lblLeft.setText(res.getString("lblLeft"));
    lblLeft.setBounds(new Rectangle(18, 24, 70, 20));
    spdLeft.getSpinTextField().setFocusAccelerator('L');
    spdLeft.setBounds(new Rectangle( 106, 24, 95, 22 ));
    // The same setup is repeated for all four margins: range 0 to 558.8, display unit taken from
    // the parent, and whole numbers only when the unit mode is not 0.
    spdLeft.setMin(0);
    spdLeft.setMax(558.8f);
    spdLeft.setUnitMode(parent.unitMode);
    if(parent.unitMode==0){
      spdLeft.setIntMode(false);
    }else{
      spdLeft.setIntMode(true);
    }
    lblTop.setDisplayedMnemonic('T');
    lblTop.setText(res.getString("lblTop"));
    lblTop.setBounds(new Rectangle(216, 24, 70, 20));
    spdTop.getSpinTextField().setFocusAccelerator('T');
    spdTop.setBounds(new Rectangle( 294, 24, 95, 22 ));
    spdTop.setMin(0);
    spdTop.setMax(558.8f);
    spdTop.setUnitMode(parent.unitMode);
    if(parent.unitMode==0){
      spdTop.setIntMode(false);
    }else{
      spdTop.setIntMode(true);
    }
    lblRight.setDisplayedMnemonic('R');
    lblRight.setText(res.getString("lblRight"));
    lblRight.setBounds(new Rectangle(18, 52, 70, 20));
    spdRight.getSpinTextField().setFocusAccelerator('R');
    spdRight.setBounds(new Rectangle( 106, 52, 95, 22 ));
    spdRight.setMin(0);
    spdRight.setMax(558.8f);
    spdRight.setUnitMode(parent.unitMode);
    if(parent.unitMode==0){
      spdRight.setIntMode(false);
    }else{
      spdRight.setIntMode(true);
    }
    lblBottom.setDisplayedMnemonic('B');
    lblBottom.setText(res.getString("lblBottom"));
    lblBottom.setBounds(new Rectangle(216, 52, 70, 20));
    spdBottom.getSpinTextField().setFocusAccelerator('B');
    spdBottom.setBounds(new Rectangle( 294, 52, 95, 22 ));
    spdBottom.setMin(0);
    spdBottom.setMax(558.8f);
    spdBottom.setUnitMode(parent.unitMode);
    if(parent.unitMode==0){
      spdBottom.setIntMode(false);
    }else{
      spdBottom.setIntMode(true);
    }
    chkEnterSameValue.setActionCommand("chkEnterSameValue");
    chkEnterSameValue.setMnemonic('E');
    chkEnterSameValue.setText(res.getString("chkEnterSameValue"));
    chkEnterSameValue.setBounds(new Rectangle(15, 80, 290, 20));
    chkWordwrap.setActionCommand("chkWordwrap");
    chkWordwrap.setMnemonic('W');
    chkWordwrap.setText(res.getString("chkWordwrap"));
    chkWordwrap.setBounds(new Rectangle(15, 170, 290, 20));
    // Unlike the other listeners, this one is attached while building the controls. Because of
    // that, chkWordwrap.setSelected in initConfig can already fire it, writing back the value just
    // read.
    chkWordwrap.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        chkWordwrap_itemStateChanged(e);
      }
    });

    chkAutoSize.setActionCommand("chkAutoSize");
    chkAutoSize.setMnemonic('F');
    chkAutoSize.setText(res.getString("chkFitText"));
    chkAutoSize.setBounds(new Rectangle(15, 196, 350, 20));


    this.add(pnlMargin,null);
    pnlMargin.add(lblLeft,null);
    pnlMargin.add(lblRight,null);
    pnlMargin.add(spdBottom,null);
    pnlMargin.add(spdTop,null);
    pnlMargin.add(lblTop,null);
    pnlMargin.add(lblBottom,null);
    pnlMargin.add(spdLeft,null);
    pnlMargin.add(spdRight,null);
    pnlMargin.add(chkEnterSameValue,null);


  }
  /**
   * When the position tab is visible, the margin panel sits lower (y 50) to make room for the
   * anchor row, and the anchor, word wrap and fit-to-text controls are added. Otherwise only the
   * margin panel is added, at y 12.
   */
  void initConfig(){
    if(parent.isVisiblePositionTab){
      pnlMargin.setBounds(new Rectangle(12, 50, 404, 110));
      this.add(lblAnchor,null);
      this.add(cboAnchor,null);
      this.add(chkWordwrap,null);
      this.add(chkAutoSize,null);
    }else{
      pnlMargin.setBounds(new Rectangle(12, 12, 404, 110));
    }

    // Codes 0 to 2 select the matching item. Any other code gives index -1, no selection, which
    // the anchor handler ignores.
    byte verticalAnchor = tProperties.getTextAnchorPointVertical();
    if(verticalAnchor==0){
      cboAnchor.setSelectedIndex(0);
    }else if(verticalAnchor==1){
      cboAnchor.setSelectedIndex(1);
    }else if(verticalAnchor==2){
      cboAnchor.setSelectedIndex(2);
    }else{
      cboAnchor.setSelectedIndex(-1);
    }

    int cellLeftMargin = tProperties.getCellLeftMargin();
    int cellRightMargin = tProperties.getCellRightMargin();
    int cellTopMargin = tProperties.getCellTopMargin();
    int cellBottomMargin = tProperties.getCellBottomMargin();


    spdLeft.setSpinValueForUnitMode(cellLeftMargin);
    spdRight.setSpinValueForUnitMode(cellRightMargin);
    spdTop.setSpinValueForUnitMode(cellTopMargin);
    spdBottom.setSpinValueForUnitMode(cellBottomMargin);
    // The spindle value is set first. A stored -1 is then overwritten with empty text, so an
    // unknown margin shows as a blank field instead of a number.
    if(cellLeftMargin == -1)
      spdLeft.setTextInSpinTextField("");
    if(cellRightMargin == -1)
      spdRight.setTextInSpinTextField("");
    if(cellTopMargin == -1)
      spdTop.setTextInSpinTextField("");
    if(cellBottomMargin == -1)
      spdBottom.setTextInSpinTextField("");

    boolean isWordWrap = tProperties.isWordWrap();
    boolean isResizeAutoShape = tProperties.isResizeAutoShape();
    chkWordwrap.setSelected(isWordWrap);

    // With object type -1 the fit-to-text box is disabled and its stored value is not loaded into
    // it.
    if(parent.tObjectType==-1){
      chkAutoSize.setEnabled(false);
    }else{
      chkAutoSize.setSelected(isResizeAutoShape);
    }
    if(isIncludeDistributed){
      chkWordwrap.setEnabled(false);
    } else {
      chkWordwrap.setEnabled(true);
    }
    initEvent();
  }
  /**
   * Only indexes 0 to 2 write a code, so an empty selection (-1) leaves the stored anchor
   * unchanged.
   */
  void cboAnchor_itemStateChanged(ItemEvent e) {
    switch(cboAnchor.getSelectedIndex()){
      case 0: tProperties.setTextAnchorPointVertical((byte)0);break;
      case 1: tProperties.setTextAnchorPointVertical((byte)1);break;
      case 2: tProperties.setTextAnchorPointVertical((byte)2);break;
    }
  }

  void chkEnterSameValue_itemStateChanged(ItemEvent e) {
    isEnterSameValue = chkEnterSameValue.isSelected();
  }

  /**
   * In "same value" mode the raw spindle value is copied to all four margins. Otherwise only this
   * margin is stored, converted with pixelValueForUnitMode. The other three margin handlers follow
   * the same pattern.
   */
  void spdLeft_tComponentValueChanged(TComponentValueEvent e) {
    if(isEnterSameValue){
      enterSameSpinValue(spdLeft.getSpinValue());
    }
    else{
      int cellLeftMargin = spdLeft.pixelValueForUnitMode();
      tProperties.setCellLeftMargin(cellLeftMargin);
    }
  }
  void spdRight_tComponentValueChanged(TComponentValueEvent e) {
    if(isEnterSameValue){
      enterSameSpinValue(spdRight.getSpinValue());
    }
    else{
      int cellRightMargin = spdRight.pixelValueForUnitMode();
      tProperties.setCellRightMargin(cellRightMargin);
    }
  }
  void spdTop_tComponentValueChanged(TComponentValueEvent e) {
    if(isEnterSameValue){
      enterSameSpinValue(spdTop.getSpinValue());
    }
    else{
      int cellTopMargin = spdTop.pixelValueForUnitMode();
      tProperties.setCellTopMargin(cellTopMargin);
    }
  }
  void spdBottom_tComponentValueChanged(TComponentValueEvent e) {
    if(isEnterSameValue){
      enterSameSpinValue(spdBottom.getSpinValue());
    }
    else{
      int cellBottomMargin = spdBottom.pixelValueForUnitMode();
      tProperties.setCellBottomMargin(cellBottomMargin);
    }
  }
  /**
   * All four spindles get the same value first, so converting spdLeft alone yields the one stored
   * value, written to every margin. For example, a value typed into the top field ends up in left,
   * right, top and bottom.
   */
  private void enterSameSpinValue(float sameSpinValue){
    spdLeft.setSpinValue(sameSpinValue);
    spdRight.setSpinValue(sameSpinValue);
    spdTop.setSpinValue(sameSpinValue);
    spdBottom.setSpinValue(sameSpinValue);
    int margin = spdLeft.pixelValueForUnitMode();
    tProperties.setCellLeftMargin(margin);
    tProperties.setCellRightMargin(margin);
    tProperties.setCellTopMargin(margin);
    tProperties.setCellBottomMargin(margin);
  }



  void chkWordwrap_itemStateChanged(ItemEvent e) {
    tProperties.setWordWrap(chkWordwrap.isSelected());
  }
  void chkAutoSize_itemStateChanged(ItemEvent e) {
    chkAutoSize.isSelected();
    tProperties.setResizeAutoShape(chkAutoSize.isSelected());
  }
  /**
   * Fields are checked in the order left, right, top, bottom, and the check stops at the first
   * failure. That field gets an error message from the parent and the focus. A spindle whose value
   * is not accepted only fails when its stored margin is above -1, so a blank margin that was
   * loaded as -1 passes.
   */
  public boolean checkValidValue(){
    int cellLeftMargin = tProperties.getCellLeftMargin();
    int cellRightMargin = tProperties.getCellRightMargin();
    int cellTopMargin = tProperties.getCellTopMargin();
    int cellBottomMargin = tProperties.getCellBottomMargin();
    boolean isValid = true;
    if(spdLeft.isEnableValue()== false){
      if(cellLeftMargin > -1){
        parent.showMessageBoxBySpindle(spdLeft);
        spdLeft.getSpinTextField().requestFocus();
        return false;
      }
    }
    if(spdRight.isEnableValue()== false){
      if(cellRightMargin > -1){
        parent.showMessageBoxBySpindle(spdRight);
        spdRight.getSpinTextField().requestFocus();
        return false;
      }
    }
    if(spdTop.isEnableValue() == false){
      if(cellTopMargin > -1){
        parent.showMessageBoxBySpindle(spdTop);
        spdTop.getSpinTextField().requestFocus();
        return false;
      }
    }
    if(spdBottom.isEnableValue() == false){
      if (cellBottomMargin > -1) {
        parent.showMessageBoxBySpindle(spdBottom);
        spdBottom.getSpinTextField().requestFocus();
        return false;
      }
    }
    return isValid;
  }

  public void setIncludeDistributed(boolean isDistributed) {
    isIncludeDistributed = isDistributed;
  }
  public boolean isIncludeDistributed() {
    return isIncludeDistributed;
  }

}
