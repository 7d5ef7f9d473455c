/*
 * Provides a properties panel for a toggle button control. The constructors cast the control, copy
 * its current values into this panel's widgets and the inherited ones through initConfig, and then
 * place every widget absolutely inside titled sub-panels. getControl writes the edited values
 * back. When the name has changed it first renames by creating a new control through the JSA
 * object and deleting the old one. It returns null whenever a name clash, a failed rename or a bad
 * width or height stops it.
 */
package com.dormedor.jsa;

import com.dormedor.component.TITextField;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class TToggleButtonPropertiesPanel extends PropertiesPanel
{
  /**
   * The control being edited; getControl points it at a newly created control when a rename
   * succeeds.
   */
  private TToggleButton tgl;
  
  protected JLabel lblCaption    = new JLabel("Caption:");
  protected TITextField  txtCaption = new TITextField(15);
  
  protected JLabel lblSelected = new JLabel("Selected:");
  protected JRadioButton rdoTrue = new JRadioButton("true");
  protected JRadioButton rdoFalse = new JRadioButton("false");

  /**
   * Throws ClassCastException if the control is not a TToggleButton; initConfig runs before the
   * layout is built, so the widgets already hold their values when they are placed.
   */
  public TToggleButtonPropertiesPanel(Control control)
  {
    super(control);
    
    tgl = (TToggleButton)control;
    
    initConfig();
    // A null layout is required because every position below comes from setBounds.
    setLayout(null);
    setComponentBounds();
  }

  public TToggleButtonPropertiesPanel(Control control,String[] fontArray)
  {
    super(control,fontArray);
    
    tgl = (TToggleButton)control;
    
    initConfig();
    setLayout(null);
    setComponentBounds();
  }  

  /**
   * All coordinates are pixels; widgets added to a sub-panel are positioned relative to that
   * sub-panel, not to this panel.
   */
  private void setComponentBounds()
  {
    int w = 100, h = 20;
    
    lblName.setBounds(19,15,70,h);
    txtName.setBounds(91,15,w,h);
    
    lblCaption.setBounds(19,47,w,h);
    txtCaption.setBounds(91,47,w,h);
    
    //Selected
    JPanel selected = new JPanel(null);
    selected.setBorder(
      BorderFactory.createTitledBorder(
          BorderFactory.createEtchedBorder(), ""));
    selected.setBounds(204,15,196,52);
      
    lblSelected.setBounds(13,11,70,h);
    rdoTrue.setBounds(84,11,w,h);
    rdoFalse.setBounds(84,30,w,h);
        
    //**FONT PANEL**//
    JPanel font = new JPanel(null);
    font.setBorder(
      BorderFactory.createTitledBorder(
          BorderFactory.createEtchedBorder(), "Font"));
    font.setBounds(12,75,386,112);
    
    lblFont.setBounds(10,18,70,h);
    scrPaneFont.setBounds(10,35,w+80,65);
    
    //Font Style
    //font Size
    //Horizontal Align
    
    lblFontStyle.setBounds(205,18,w,h);
    cboFontStyle.setBounds(276,18,w,h);
    
    lblFontSize.setBounds(205,38,w,h);
    cboFontSize.setBounds(276,38,w,h);
    
    lblHorizontalAlign.setBounds(205,74,w,h);
    cboAlign.setBounds(276,74,w,h);

    //**STATE PANEL**//
    JPanel state = new JPanel(null);
    state.setBorder(
      BorderFactory.createTitledBorder(
          BorderFactory.createEtchedBorder(), "State"));
    state.setBounds(12,193,386,47);
    
    //Visible
    //Enable
    chkVisible.setBounds(11,18,w,h);
    chkEnable.setBounds(205,18,w,h);
    
    //**SIZE PANEL**//
    JPanel size = new JPanel(null);
    size.setBorder(
      BorderFactory.createTitledBorder(
          BorderFactory.createEtchedBorder(), "Size"));
    size.setBounds(13,246,386,50);
    
    //Width
    lblWidth.setBounds(12,18,60,h);
    txtWidth.setBounds(81,18,w,h);
    
    lblHeight.setBounds(206,18,w,h);    
    txtHeight.setBounds(277,18,w,h);
    
    //**COLOR PANEL**//
    JPanel color = new JPanel(null);
    color.setBorder(
      BorderFactory.createTitledBorder(
          BorderFactory.createEtchedBorder(), "Color"));
    color.setBounds(13,302,386,50);
    
    //ForeGround Color
    //BackGround Color
    
    lblForeColor.setBounds(13,18,80,h);
    btnForeColor.setBounds(81,18,w,h);

    lblBackColor.setBounds(206,18,80,h);
    btnBackColor.setBounds(277,18,w,h);
    
    //**TOOL TIP PANEL**//
    JPanel toolTip = new JPanel(null);
    toolTip.setBorder(
      BorderFactory.createTitledBorder(
          BorderFactory.createEtchedBorder(), "ToolTip"));
    toolTip.setBounds(12,358,386,80);
    
    lblToolTipText.setBounds(12,18,80,h);
    sPane.setBounds(79,18,297,h+30);

    //**NEXT FOCUS**//  
    JPanel nextFocus = new JPanel(null);
    nextFocus.setBorder(
      BorderFactory.createTitledBorder(
          BorderFactory.createEtchedBorder(), "Next Focus"));
    nextFocus.setBounds(12,446,386,50);

    lblNextFocus.setBounds(12,18,260,h);
    cboNextFocus.setBounds(276,18,w,h);

    // With a null layout no preferred size can be computed, so it is fixed here.
    setPreferredSize(new Dimension(410,495));
    
    //add components
    add(lblName);
    add(txtName);
    
    add(lblCaption);
    add(txtCaption);
    
    // Each group is added to this panel, and its children go into the titled sub-panel whose
    // bounds were set above.
    add(selected);
    selected.add(lblSelected);
    selected.add(rdoTrue);
    selected.add(rdoFalse);
    
    add(font);
    font.add(lblFont);
    font.add(scrPaneFont);
    font.add(lblFontSize);
    font.add(cboFontSize);
    font.add(lblHorizontalAlign);
    font.add(cboAlign);
    
    add(state);
    state.add(chkVisible);
    state.add(chkEnable);
    
    add(size);
    size.add(lblWidth);
    size.add(txtWidth);
    size.add(lblHeight);
    size.add(txtHeight);
    
    add(color);
    color.add(lblForeColor);
    color.add(btnForeColor);
    color.add(lblBackColor);
    color.add(btnBackColor);
    
    add(toolTip);    
    toolTip.add(lblToolTipText);
    toolTip.add(sPane);
    
    add(nextFocus);
    nextFocus.add(lblNextFocus);
    nextFocus.add(cboNextFocus);
  }
  
  /**
   * The ButtonGroup makes the two radio buttons mutually exclusive, so exactly one of them is
   * selected by the if/else below.
   */
  private void initConfig()
  {
    ButtonGroup bg = new ButtonGroup();
    bg.add(rdoTrue);
    bg.add(rdoFalse);

    //set values to components
    txtName.setText(tgl.name);
    txtCaption.setText(tgl.getCaption());
    
    if(tgl.isSelected())
      rdoTrue.setSelected(true);
    else
      rdoFalse.setSelected(true);
    
    // Passing true scrolls the list to the font; a name that is not in the list leaves nothing
    // selected.
    lstFont.setSelectedValue(tgl.getFontName(),true);
    
    // The size combo is matched by string, so the numeric size is converted first, e.g. 12 becomes
    // "12".
    cboFontSize.setSelectedItem(String.valueOf(tgl.getFontSize()));
    // The alignment value is used directly as a combo index, so the combo's item order must follow
    // the alignment values.
    cboAlign.setSelectedIndex(tgl.getTextHorizontalAlignment());
    
    cboNextFocus.setSelectedItem(tgl.getNextFocusableControlName());
    
    chkVisible.setSelected(tgl.isVisible);
    chkEnable.setSelected(tgl.isEnabled());
    
    txtWidth.setText(String.valueOf(tgl.getWidthValue()));
    txtHeight.setText(String.valueOf( tgl.getHeightValue()));

    // The colours are kept in the inherited fields so that getControl writes back whatever the
    // colour buttons changed them to.
    backColor = tgl.getBackColorByColorObject();
    foreColor = tgl.getForeColorByColorObject();
    btnForeColor.setColor(foreColor);
    btnBackColor.setColor(backColor);
    txtAreaToolTip.setText(tgl.getToolTipText());
  }
  
  /**
   * A rename only happens when the trimmed name differs and both size fields parse. Example:
   * renaming "tgl1" to "tgl2" calls enter, finds no "tgl2", creates a new control, deletes "tgl1"
   * and calls exit. All properties are then set on the new control, which finally receives the old
   * one through replaceControl.
   */
  protected Control getControl(JSA jsa)
  {
    boolean isChanged = false;//for rename
    TToggleButton backup = null;

    if(!tgl.name.equals(txtName.getText().trim())
       && isNumber(txtWidth.getText()) && isNumber(txtHeight.getText()))
    {
      // Each early return below calls jsa.exit() first, so enter and exit stay paired.
      jsa.enter();

      if((jsa.getObject(txtName.getText()))!=null)
      {
        showMessage(
              new StringBuffer("Name: ")
                .append(txtName.getText())
                .append(" is already exist")
                 .toString());
         txtName.requestFocus();
         txtName.selectAll();
         jsa.exit();         
         return null;
      }
      
      isChanged = true;
      // The old control is kept so that its name can be deleted and it can be passed to
      // replaceControl at the end.
      backup = tgl;
      
      try
      {
        tgl = (TToggleButton)jsa.createControl(
                            "TToggleButton",txtName.getText());
      }
      catch(Exception ex)
      {
        isChanged = false;
        showMessage("Rename error");
        jsa.exit();
        return null;
      }

      // The old control is deleted only after creation succeeded, so a failed rename leaves it in
      // place.
      jsa.delete(backup.name);
      jsa.exit();
    }
    
    tgl.setCaption(txtCaption.getText());
    tgl.setSelected(rdoTrue.isSelected());
    
    tgl.isVisible = chkVisible.isSelected();
    tgl.setEnabled(chkEnable.isSelected());

    ////////////////**SIZE**///////////////
    try{
          // new Integer throws NumberFormatException on text such as "12a". The caption, selection
          // and state set above have already been applied when null is returned.
          Integer width = new Integer(txtWidth.getText());
          tgl.setWidthValue(width);
       }
       catch(Exception ex)
       {
        showMessage(
          new StringBuffer("Incorrect Number of width: ")
            .append(txtWidth.getText())
              .toString());
              
         txtWidth.requestFocus();
         txtWidth.selectAll();
         return null;    
       }
       
       try{
            Integer height = new Integer(txtHeight.getText());
            tgl.setHeightValue(height);
          }
          catch(Exception ex)
          {
            showMessage(
              new StringBuffer("Incorrect Number of height: ")
                .append(txtHeight.getText())
                  .toString());

             txtHeight.requestFocus();
             txtHeight.selectAll();
             return null;   
          }

    
    tgl.setForeColorByColorObject(foreColor);
    tgl.setBackColorByColorObject(backColor);

    tgl.setToolTipText(txtAreaToolTip.getText());

    ///**FONT**///
    tgl.setFontName(lstFont.getSelectedValue().toString());

    int fontStyle = styleArr[cboFontStyle.getSelectedIndex()];
    // The size text is parsed and then cast to short, so values outside the short range wrap.
    Integer integer = new Integer(cboFontSize.getSelectedItem().toString());
    
    tgl.setFontSize((short)integer.intValue());
    
    tgl.setTextHorizontalAlignment(cboAlign.getSelectedIndex());
    
    
    // String.valueOf turns an empty selection into the string "null".
    tgl.setNextFocusableControlName(
      String.valueOf(cboNextFocus.getSelectedItem()));
      
    // This runs last, so the new control already carries every edited value.
    if(isChanged)
      tgl.replaceControl(backup);  
      
    return tgl;
  }

  /**
   * True only when the whole text parses as an int: "" and " 12" give false because the Integer
   * constructor does not trim.
   */
  private boolean isNumber(String text)
  {
    try
    {
      new Integer(text);
      return true;
    }
    catch(NumberFormatException ex)
    {
      return false;
    }
  }

}
