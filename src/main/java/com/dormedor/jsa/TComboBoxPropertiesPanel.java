/*
 * Edits a combo-box control: the constructor copies the control's name, items, font, state, size,
 * colors, tooltip and next-focus target into the form, then places the form's parts at fixed pixel
 * bounds. The Item group keeps its own list model, which the Add, Remove, Up and Down buttons
 * change through actionPerformed without touching the control. getControl writes the form back. It
 * checks width and height, renames the control through the JSA registry if the name changed, and
 * copies the values onto the control. It returns null after a message when input is rejected.
 */
package com.dormedor.jsa;

import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Properties panel for TComboBox
 */
public class TComboBoxPropertiesPanel extends PropertiesPanel {

    /**
     * The control being edited; a rename in getControl points this at the newly created control,
     * so later calls see that one.
     */
    private TComboBox cbo;

    /**
     * Working copy of the combo items; edits stay here until getControl copies them onto the
     * control in list order.
     */
    protected JList lstItem = new JList(new DefaultListModel());

    private TCButton btnAdd = new TCButton("Add");
    private TCButton btnRemove = new TCButton("Remove");

    private TITextField txtItem = new TITextField();

    private TCButton btnUp = new TCButton(new UpIcon());
    private TCButton btnDown = new TCButton(new DownIcon());


    /**
     * cbo must be set before initConfig, which reads its values from it; the null layout lets
     * setComponentBounds place children by pixel.
     */
    public TComboBoxPropertiesPanel(Control control) {
        super(control);
        cbo = (TComboBox)control;

        initConfig();

        setLayout(null);
        setComponentBounds();

    }

    public TComboBoxPropertiesPanel(Control control, String[] fontArray) {
        super(control, fontArray);
        cbo = (TComboBox)control;

        initConfig();

        setLayout(null);
        setComponentBounds();

    }

  /**
   * Child positions are relative to their group panel, not the form. The groups stack downward at
   * y 43, 159, 277, 330, 386, 442 and 528. The last one ends at 528+50=578, just inside the
   * preferred height of 580.
   */
  private void setComponentBounds(){

    int w = 100;
    int h = 20;

    lblName.setBounds(19,16,w,h);
    txtName.setBounds(91,16,w,h);

    JPanel item = new JPanel(null);
    item.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Item"));
    item.setBounds(12,43,386,110);
    txtItem.setBounds(79,18,w,h);
    btnAdd.setBounds(79,46,w,h);
    btnRemove.setBounds(79,74,w,h);
    JScrollPane scroller = new JScrollPane(lstItem);
    scroller.setBounds(205,18,143,76);
    // Up lines up with the list's top at 18; Down sits at 75, near the list's bottom at 18+76=94.
    btnUp.setBounds(356,18,20,20);
    btnDown.setBounds(356,75,20,20);

    JPanel font = new JPanel(null);
    font.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Font"));
    font.setBounds(12,159,386,112);
	lblFont.setBounds(10,18,70,h);
    scrPaneFont.setBounds(10,35,w+80,65);

	lblFontStyle.setBounds(205,18,w,h);
    cboFontStyle.setBounds(276,18,w,h);

	lblFontSize.setBounds(205,18,w,h);
    cboFontSize.setBounds(205,38,w+16,h);

	lblHorizontalAlign.setBounds(205,82,w,h);
	cboAlign.setBounds(276,82,w,h);

    JPanel state = new JPanel(null);
    state.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "State"));
    state.setBounds(12,277,386,47);
    chkVisible.setBounds(11,18,w,h);
    chkEnable.setBounds(205,18,w,h);

    JPanel size = new JPanel(null);
    size.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Size"));
    size.setBounds(12,330,386,50);
    lblWidth.setBounds(10,18,60,h);
    txtWidth.setBounds(79,18,w,h);
	lblHeight.setBounds(205,18,w,h);
    txtHeight.setBounds(276,18,w,h);

//Color
    JPanel color = new JPanel(null);
    color.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Color"));
    color.setBounds(12,386,386,50);
	lblForeColor.setBounds(12,18,80,h);
	btnForeColor.setBounds(79,18,w,h);

	lblBackColor.setBounds(205,18,80,h);
	btnBackColor.setBounds(276,18,w,h);

//tool tip
    JPanel toolTip = new JPanel(null);
    toolTip.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "ToolTip"));
    toolTip.setBounds(12,442,386,80);
	lblToolTipText.setBounds(12,18,80,h);
	sPane.setBounds(79,18,297,h+30);

//Next Focus
    JPanel nextFocus = new JPanel(null);
    nextFocus.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Next Focus"));
    nextFocus.setBounds(12,528,386,50);
	lblNextFocus.setBounds(12,18,260,h);
	cboNextFocus.setBounds(276,18,w,h);


    setPreferredSize(new Dimension(410,580));

    add(lblName);
    add(txtName);

    add(item);
    item.add(txtItem);
    item.add(btnAdd);
    item.add(btnRemove);
    item.add(scroller);
    item.add(btnUp);
    item.add(btnDown);

    // Tab order in the Item group runs text field, Add, Remove, list, Up, Down, so items can be
    // typed and added from the keyboard.
    txtItem.setNextFocusableComponent(btnAdd);
    btnAdd.setNextFocusableComponent(btnRemove);
    btnRemove.setNextFocusableComponent(scroller);
    scroller.setNextFocusableComponent(btnUp);
    btnUp.setNextFocusableComponent(btnDown);

    add(font);
    font.add(lblFont);
    font.add(scrPaneFont);
    font.add(lblFontSize);
    font.add(cboFontSize);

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
     * The item model is cleared before refilling so it mirrors the control's items in index order.
     * Font size is matched as text. The colors go into the inherited fields that getControl writes
     * back. Listeners are added last, once per constructor call.
     */
    private void initConfig() {
        txtName.setText(cbo.name);
        ((DefaultListModel)lstItem.getModel()).removeAllElements();
        for(int i=0; i<cbo.getItemCount(); i++){
            ((DefaultListModel)lstItem.getModel()).addElement(cbo.getItemAt(i));
        }
        lstFont.setSelectedValue(cbo.getFontName(), true);
        cboFontSize.setSelectedItem(String.valueOf(cbo.getFontSize()));
        cboNextFocus.setSelectedItem(cbo.getNextFocusableControlName());
        chkVisible.setSelected(cbo.isVisible);
        chkEnable.setSelected(cbo.isEnabled());
        txtWidth.setText(String.valueOf(cbo.getWidthValue()));
        txtHeight.setText(String.valueOf(cbo.getHeightValue()));
        backColor = cbo.getBackColorByColorObject();
        foreColor = cbo.getForeColorByColorObject();
        btnForeColor.setColor(foreColor);
        btnBackColor.setColor(backColor);
        txtAreaToolTip.setText(cbo.getToolTipText());
        addListeners();
	}

    private void addListeners() {
        btnAdd.addActionListener(this);
        btnRemove.addActionListener(this);
        btnUp.addActionListener(this);
        btnDown.addActionListener(this);
    }

    /**
     * Returns the updated control, or null with the control unchanged when width, height or the
     * new name is rejected or the rename fails.
     */
    protected Control getControl(JSA jsa) {
        boolean isChanged = false;
        TComboBox backup = null;
        Integer width, height;
        try{
            // Width and height are read before a rename or any other change, so a null return
            // here leaves the control as it was.
            width = new Integer(txtWidth.getText());
        }catch(Exception ex){
            // A non-numeric entry such as "12a" lands here; focusing and selecting the field lets
            // the user retype it at once.
            showMessage(new StringBuffer("Incorrect Number of width: ")
                    .append(txtWidth.getText()).toString());
            txtWidth.requestFocus();
            txtWidth.selectAll();
            return null;
        }
        try{
            height = new Integer(txtHeight.getText());
        }catch(Exception ex){
            showMessage(new StringBuffer("Incorrect Number of height: ")
                    .append(txtHeight.getText()).toString());
            txtHeight.requestFocus();
            txtHeight.selectAll();
            return null;
        }
        // Taken only when the trimmed text differs from the current name. enter and exit bracket
        // the registry work, and each return inside this block calls exit first.
        if(!cbo.name.equals(txtName.getText().trim())){

            jsa.enter();
            if(jsa.getObject(txtName.getText())!=null){
                showMessage(new StringBuffer("Name: ")
                            .append(txtName.getText()).append(" is already exist").toString());
                txtName.requestFocus();
                txtName.selectAll();
                jsa.exit();
                return null;
            }

            isChanged = true;
            // The old control is kept so it can be deleted by name and later passed to
            // replaceControl.
            backup = cbo;

            // The old name is removed once the new control has been created under the new name.
            try{
                cbo = (TComboBox)jsa.createControl("TComboBox",txtName.getText());
            }catch(Exception ex){
                isChanged = false;
                showMessage("Rename error");
                jsa.exit();
                return null;
            }
            jsa.delete(backup.name);
            jsa.exit();
        }

        // Items are rebuilt from scratch, so the combo ends with the list's entries in the list's
        // order.
        cbo.removeAllItems();
        for(int i=0; i<lstItem.getModel().getSize(); i++){
            cbo.addItem((String)lstItem.getModel().getElementAt(i));
        }
		cbo.isVisible = chkVisible.isSelected();
		cbo.setEnabled(chkEnable.isSelected());
        cbo.setWidthValue(width);
        cbo.setHeightValue(height);

        cbo.setForeColorByColorObject(foreColor);
        cbo.setBackColorByColorObject(backColor);
        cbo.setToolTipText(txtAreaToolTip.getText());
        cbo.setFontName(lstFont.getSelectedValue().toString());
        int fontStyle = styleArr[cboFontStyle.getSelectedIndex()];
        Integer integer = new Integer(cboFontSize.getSelectedItem().toString());
        cbo.setFontSize((short)integer.intValue());
        cbo.setNextFocusableControlName(String.valueOf(cboNextFocus.getSelectedItem()));
        // Runs only after the new control holds all the form's values, with the old control as
        // argument.
        if(isChanged){
            cbo.replaceControl(backup);
        }
        return cbo;
    }

    /**
     * The superclass handler runs first for every event; only the four item buttons are handled
     * here, and each changes lstItem alone.
     */
    public void actionPerformed(ActionEvent e) {
        super.actionPerformed(e);
        int i;
        String str;
        if(e.getSource() == btnAdd){
            // Only an exactly empty field is ignored; text of spaces is added as is. The new item
            // becomes the selection and the field is cleared for the next one.
            if(txtItem.getText().equals("")) return;
                ((DefaultListModel)lstItem.getModel()).addElement(txtItem.getText());
                lstItem.setSelectedIndex(((DefaultListModel)lstItem.getModel()).getSize()-1);
                txtItem.setText("");
        }else if(e.getSource() == btnRemove){
          i = lstItem.getSelectedIndex();
          if(i<0) return;
            ((DefaultListModel)lstItem.getModel()).removeElementAt(i);
        }else if(e.getSource() == btnUp){
          // With [a,b,c], moving b (1) reinserts it at 0, giving [b,a,c]. Moving a (0) leaves size
          // 2 after removal. i becomes 3, and inserting at --i = 2 gives [b,c,a].
          i = lstItem.getSelectedIndex();
          if(i<0) return;
          str = (String)((DefaultListModel)lstItem.getModel()).getElementAt(i);
          ((DefaultListModel)lstItem.getModel()).removeElementAt(i);
          // moving the first item up wraps it to the end
          if(i<=0)  i = ((DefaultListModel)lstItem.getModel()).getSize()+1;
          ((DefaultListModel)lstItem.getModel()).insertElementAt(str, --i);
          // The moved item stays selected and in view, so repeated clicks keep moving the same
          // item.
          lstItem.setSelectedIndex(i);
          lstItem.ensureIndexIsVisible(i);
        }else if(e.getSource() == btnDown){
          // With [a,b,c], moving c (2) leaves size 2 after removal, so i becomes -1 and ++i
          // inserts at 0, giving [c,a,b]. Moving a (0) inserts at 1, giving [b,a,c].
          i = lstItem.getSelectedIndex();
          if(i<0) return;
          str = (String)((DefaultListModel)lstItem.getModel()).getElementAt(i);
          ((DefaultListModel)lstItem.getModel()).removeElementAt(i);
          // moving the last item down wraps it to the start
          if(i>=((DefaultListModel)lstItem.getModel()).getSize())
            i = -1;
          ((DefaultListModel)lstItem.getModel()).insertElementAt(str, ++i);
          lstItem.setSelectedIndex(i);
          lstItem.ensureIndexIsVisible(i);
        }
    }

}
