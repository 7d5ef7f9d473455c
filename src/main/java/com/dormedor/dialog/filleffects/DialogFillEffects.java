/*
 * Runs a modal dialog for choosing a fill effect: a gradient, texture, pattern or picture, each
 * edited on its own tab. Each tab pushes its current choice into the shared sampleRect, and
 * reports its edits to this dialog through setChangedValueOfTab. The dialog enables OK only when
 * the selected tab has reported a change. Callers set the properties and, optionally, the tab,
 * then call initConfig, which seeds the tabs and blocks in show(). On OK or Enter,
 * setTEffectProperties copies sampleRect's values into tEffectProperties and sets isOk, which the
 * caller reads after initConfig returns.
 */
package com.dormedor.dialog.filleffects;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TPopupMenu;
import com.dormedor.tobjects.properties.TEffectProperties;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Dialog which is used to edit Fill Effects
 */
public class DialogFillEffects extends JDialog{

  JTabbedPane tabPaneFillEffects = new JTabbedPane();
  TCButton btnHelp = new TCButton();
  TCButton bntCancel = new TCButton();
  TCButton btnOk = new TCButton();
  SampleRectangle sampleRect = new SampleRectangle();
  JLabel lblPreview = new JLabel();
  /**
   * Each tab gets this dialog so it can write into sampleRect and call setChangedValueOfTab.
   */
  GradientTab gradientTab = new GradientTab(this);
  TextureTab textureTab = new TextureTab(this);
  PatternTab patternTab = new PatternTab(this);
  PictureTab pictureTab = new PictureTab(this);
  public boolean isOk = false;
  // Store current directory
  private String currentImageFileDir = null;
  /**
   * Holds the values that initConfig loads into the tabs and that setTEffectProperties overwrites
   * on commit; a constructor argument or setter replaces this default instance.
   */
  TEffectProperties tEffectProperties = new TEffectProperties();
  /**
   * Tab codes 0 to 3 match the order in which jbInit adds the tabs, so they double as JTabbedPane
   * indexes; -1 means no tab was requested and initConfig derives one from the effect code.
   */
  private static final byte tab_DEFAULT = -1, tab_GRADIENT = 0, tab_TEXTURE = 1, tab_PATTERN = 2, tab_PICTURE = 3;
  private byte tabIndex = tab_DEFAULT;
  /**
   * One bit per tab that has reported a change: gradient 8, texture 4, pattern 2, picture 1; bits
   * are only ever added, never cleared.
   */
  private byte changedValueOfTab = 0;

  /**
   * jbInit calls setModal(true) afterwards, so the dialog ends up modal whatever the modal
   * argument is.
   */
  public DialogFillEffects(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    // Locate the Dialog in center
    setLocationRelativeTo(frame);
  }

  public DialogFillEffects(Frame frame, TEffectProperties tEffectsOfSelectedNodes) {
    super(frame);
    try {
      // The reference is stored before jbInit, so a commit writes straight into the caller's
      // object rather than into a copy.
      tEffectProperties = tEffectsOfSelectedNodes;
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    // Centering happens after jbInit has set the size; with a null owner Swing centers the dialog
    // on the screen.
    setLocationRelativeTo(frame);
  }

  public DialogFillEffects(Frame frame) {
    super(frame);
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    setLocationRelativeTo(frame);
  }

  public DialogFillEffects(JDialog dlg) {
    super(dlg);
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    setLocationRelativeTo(dlg);
  }

  public DialogFillEffects() {
    this(null, "", false);
  }

  /////////////////////////////////////////////////////////////////////////////////////
  private void jbInit() throws Exception{
    ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/dialog/filleffects/bundle/DialogFillEffectsBundle", MainResource.getLocale());
    ResourceBundle commonRes = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/CommonBundle", MainResource.getLocale());

    this.setModal(true);
    this.setResizable(false);
    this.setSize(424, 370);
    this.setTitle(res.getString("title"));
    // With no layout manager, every child is placed only by its setBounds rectangle.
    this.getContentPane().setLayout(null);
    this.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        this_keyPressed(e);
      }
    });

    tabPaneFillEffects.setBounds(new Rectangle(8, 10, 295, 324));
    tabPaneFillEffects.addChangeListener(new ChangeListener(){
      public void stateChanged(ChangeEvent e){
        tabPaneFillEffects_stateChanged(e);
      }
    });
    btnHelp.setBounds(new Rectangle(316, 286, 90, 20));
    btnHelp.setMnemonic('H');
    btnHelp.setText(commonRes.getString("btnHelp"));
    btnHelp.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        btnHelp_actionPerformed(e);
      }
    });
    bntCancel.setBounds(new Rectangle(316, 314, 90, 20));
    bntCancel.setText(commonRes.getString("btnCancel"));
    bntCancel.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        bntCancel_actionPerformed(e);
      }
    });
    btnOk.setBounds(new Rectangle(316, 286, 90, 20));
    btnOk.setText(commonRes.getString("btnOk"));
    btnOk.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event){
        btnOk_actionPerformed(event);
      }
    });
    // OK stays disabled until a tab reports an edit through setChangedValueOfTab or activeOKButton
    // finds the selected tab's bit set.
    btnOk.setEnabled(false);

    gradientTab.setOpaque(false);
    textureTab.setOpaque(false);
    patternTab.setOpaque(false);
    pictureTab.setOpaque(false);
    sampleRect.setBounds(new Rectangle(316, 52, 70, 60));

    lblPreview.setText(res.getString("lblSample"));
    lblPreview.setBounds(new Rectangle(316, 30, 80, 20));

    ////////////////////////////////////////////////////////////////
    this.getContentPane().add(tabPaneFillEffects, null);
    this.getContentPane().add(bntCancel, null);
    this.getContentPane().add(btnOk, null);
    this.getContentPane().add(lblPreview, null);
    this.getContentPane().add(sampleRect, null);
    // The order of these four adds fixes the tab indexes that tab_ constants,
    // tabPaneFillEffects_stateChanged and activeOKButton rely on.
    tabPaneFillEffects.add(gradientTab,  res.getString("gradientTab"));
    tabPaneFillEffects.add(textureTab,   res.getString("textureTab"));
    tabPaneFillEffects.add(patternTab,   res.getString("patternTab"));
    tabPaneFillEffects.add(pictureTab,   res.getString("pictureTab"));
    ////////////////////////////////////////////////////////////////
  }

  ////////////////////////////////////////////////////////////////////////////
  public void initConfig(){

    // Every tab receives the stored effect code; each tab decides for itself whether the code
    // belongs to it, as PictureTab does by accepting only 110.
    gradientTab.initConfig(tEffectProperties.getEffects(), tEffectProperties.getBackColor(), tEffectProperties.getForeColor());
    textureTab.initConfig(tEffectProperties.getEffects());
    patternTab.initConfig(tEffectProperties.getEffects(), tEffectProperties.getBackColor(), tEffectProperties.getForeColor());
    pictureTab.initConfig(tEffectProperties.getEffects(), tEffectProperties.getEffectImage(), tEffectProperties.getEffectImageName(), tEffectProperties.getEffectImageType());

    // When no tab was requested, the tab is chosen from the effect code: for example 55 falls in
    // 50..61 and selects the texture tab, while a negative value or anything above 110 falls back
    // to the gradient tab.
    if(tabIndex == tab_DEFAULT){
      byte effects = tEffectProperties.getEffects();
      //gradient
      if((effects >= 0) && (effects <= 49)){
        tabIndex = tab_GRADIENT;
      }
      //texture
      else if((effects >= 50) && (effects <= 61)){
        tabIndex = tab_TEXTURE;
      }
      //pattern
      else if((effects >= 62) && (effects <= 109)){
        tabIndex = tab_PATTERN;
      }
      //picture
      else if(effects == 110){
        tabIndex = tab_PICTURE;
      }

      else{
        tabIndex = tab_GRADIENT;
      }
    }

    // Selecting a different index fires stateChanged, which refreshes the sample and the OK button
    // for that tab.
    tabPaneFillEffects.setSelectedIndex(tabIndex);
    // Because the dialog is modal, show() blocks until dispose, so the caller can check isOk as
    // soon as initConfig returns.
    this.show();
  }

  ////////////////////////////////////////////////////////////////////////////
  /**
   * Process what happens when key are pressed
   */
  void this_keyPressed(KeyEvent e){
    // Keys are ignored while a popup menu is showing, so Enter or Escape meant for the popup does
    // not close the dialog.
    if(TPopupMenu.isShowPopupMenu()) return;

    int keyCode = e.getKeyCode();

    // Enter commits, except when the Cancel or Help button is the source, which only closes, or
    // when the OK button is disabled, which does nothing.
    if(keyCode == KeyEvent.VK_ENTER){
      if(e.getSource() instanceof TCButton){
        TCButton b = (TCButton)e.getSource();

        if(b.equals(bntCancel)){
          this.dispose();
          return;
        }
        else if(b.equals(btnHelp)){
          this.dispose();
          return;
        }
      }
      if(!btnOk.isEnabled()) return;
      // setTEffectProperties disposes the dialog itself; the dispose below repeats it.
      setTEffectProperties();
      this.dispose();
    }
    else if (keyCode == KeyEvent.VK_ESCAPE){
      this.dispose();
    }
  }

  ////////////////////////////////////////////////////////////////////////////
  void btnOk_actionPerformed(ActionEvent e){
    setTEffectProperties();
    this.dispose();
  }

  ////////////////////////////////////////////////////////////////////////////
  void bntCancel_actionPerformed(ActionEvent e){
    this.dispose();
  }

  ////////////////////////////////////////////////////////////////////////////
  void btnHelp_actionPerformed(ActionEvent e){
    this.dispose();
  }

  ////////////////////////////////////////////////////////////////////////////
  void tabPaneFillEffects_stateChanged(ChangeEvent e){

    JTabbedPane currentPane = (JTabbedPane)e.getSource();

    if(currentPane.getSelectedIndex() == 0){
      // Gradient codes 0 and 1 are not copied, so in that case the sample keeps whatever the
      // previously selected tab put into it.
      if((gradientTab.getEffects() >= 2) && (gradientTab.getEffects() <= 49)){
        sampleRect.setEffects(gradientTab.getEffects());
        sampleRect.setBackColor(gradientTab.getBackColor());
        sampleRect.setForeColor(gradientTab.getForeColor());
      }
    }
    else if(currentPane.getSelectedIndex() == 1){
      textureTab.setSampleRect();
    }
    else if(currentPane.getSelectedIndex() == 2){
      patternTab.setSampleRect();
    }
    else if(currentPane.getSelectedIndex() == 3){
      pictureTab.setSampleRect();
    }

    // OK is recomputed from the selected tab's bit, so switching to a tab that was never edited
    // disables OK again.
    activeOKButton();
    this.repaint();
  }

  ////////////////////////////////////////////////////////////////////////////
  public void setTEffectProperties(){
    // isOk is the only signal a caller gets that the user committed, as opposed to cancelling or
    // escaping.
    isOk = true;
    tEffectProperties.setEffects(sampleRect.getEffects());
    // A null color in the sample leaves the stored color unchanged instead of clearing it.
    if(sampleRect.getBackColor() != null)
      tEffectProperties.setBackColor(sampleRect.getBackColor());
    if(sampleRect.getForeColor() != null)
      tEffectProperties.setForeColor(sampleRect.getForeColor());

    // picture effect
    if(sampleRect.getEffects() == 110){
      tEffectProperties.setEffectImage(sampleRect.getEffectsImage());
      tEffectProperties.setEffectImageName(pictureTab.getImageFileFullPath());
      tEffectProperties.setEffectImageType(pictureTab.getEffectImageType());
    }
    this.dispose();
  }

  ////////////////////////////////////////////////////////////////////////////
  public void setEnabledOkButton(boolean isEnabled){
    btnOk.setEnabled(isEnabled);
  }

  ////////////////////////////////////////////////////////////////////////////
  public void setSelectedTab(byte newValue){
    // Takes effect only if called before initConfig, which otherwise picks the tab from the effect
    // code.
    tabIndex = newValue;
  }
  ////////////////////////////////////////////////////////////////////////////
  public void setCurrentImageFileDirectory(String newDir){
    currentImageFileDir = newDir;
  }
  ////////////////////////////////////////////////////////////////////////////
  public String getCurrentImageFileDirectory(){
    return currentImageFileDir;
  }
  ////////////////////////////////////////////////////////////////////////////
  public void setTEffectProperties(TEffectProperties value){
    tEffectProperties = value;
  }
  ////////////////////////////////////////////////////////////////////////////
  public TEffectProperties getTEffectProperties(){
    return tEffectProperties;
  }
  ////////////////////////////////////////////////////////////////////////////
  public void setEffects(byte newEffects){
    tEffectProperties.setEffects(newEffects);
  }
  ////////////////////////////////////////////////////////////////////////////
  public byte getEffects(){
    return tEffectProperties.getEffects();
  }
  ////////////////////////////////////////////////////////////////////////////
  public void setBackColor(Color newBackColor){
    tEffectProperties.setBackColor(newBackColor);
  }
  ////////////////////////////////////////////////////////////////////////////
  public Color getBackColor(){
    return tEffectProperties.getBackColor();
  }
  ////////////////////////////////////////////////////////////////////////////
  public void setForeColor(Color newForeColor){
    tEffectProperties.setForeColor(newForeColor);
  }
  ////////////////////////////////////////////////////////////////////////////
  public Color getForeColor(){
    return tEffectProperties.getForeColor();
  }
  ////////////////////////////////////////////////////////////////////////////
  public void setEffectImage(Image newEffectImage){
    tEffectProperties.setEffectImage(newEffectImage);
  }
  ////////////////////////////////////////////////////////////////////////////
  public Image getEffectImage(){
    return tEffectProperties.getEffectImage();
  }
  ////////////////////////////////////////////////////////////////////////////
  public void setEffectImageName(String imageFullPath){
    tEffectProperties.setEffectImageName(imageFullPath);
  }
  ////////////////////////////////////////////////////////////////////////////
  public String getEffectImageName(){
    return tEffectProperties.getEffectImageName();
  }
  ////////////////////////////////////////////////////////////////////////////
  public void setEffectImageType(byte newImageType){
    tEffectProperties.setEffectImageType(newImageType);
  }
  ////////////////////////////////////////////////////////////////////////////
  public byte getEffectImageType(){
    return tEffectProperties.getEffectImageType();
  }
  ////////////////////////////////////////////////////////////////////////////
  public void activeOKButton(){
    // This local shadows the tabIndex field and reads the tab actually on screen.
    int tabIndex = tabPaneFillEffects.getSelectedIndex();
    boolean isActiveOkButton = false;
    switch (tabIndex){
      case tab_GRADIENT:
        // Example: with changedValueOfTab = 9 (gradient 8 plus picture 1), the gradient tab gives
        // 9 & 8 = 8, so OK is enabled, while the texture tab gives 9 & 4 = 0, so OK is disabled.
        isActiveOkButton = (changedValueOfTab & 8) == 8;
        break;
      case tab_TEXTURE:
        isActiveOkButton = (changedValueOfTab & 4) == 4;
        break;
      case tab_PATTERN:
        isActiveOkButton = (changedValueOfTab & 2) == 2;
        break;
      case tab_PICTURE:
        isActiveOkButton = (changedValueOfTab & 1) == 1;
        break;
    }

    btnOk.setEnabled(isActiveOkButton);
  }
  ////////////////////////////////////////////////////////////////////////////
  public void setChangedValueOfTab(byte newValue){
    // If every bit in newValue is already set, nothing happens, so a repeated report such as
    // picture 1 arriving twice does not re-enable an OK button that activeOKButton or
    // setEnabledOkButton has turned off.
    if((changedValueOfTab & newValue) == newValue){
      return;
    }
    changedValueOfTab |= newValue;
    // OK is enabled whichever tab is showing; the next tab switch recomputes it through
    // activeOKButton.
    btnOk.setEnabled(true);
  }
}
