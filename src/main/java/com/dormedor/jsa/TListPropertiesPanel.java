/*
 * Builds the property editor for a TList control. The constructors copy the control's current
 * settings into form fields inherited from PropertiesPanel, then place every field at fixed pixel
 * positions in titled groups. The Item group keeps an editable copy of the list entries in a
 * DefaultListModel. The Add, Remove, Up and Down buttons change only that copy. Only getControl
 * writes the edited values back, creating a renamed control first when the name changed, so
 * nothing reaches the TList until it is called.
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

public class TListPropertiesPanel extends PropertiesPanel {
  /**
   * Control being edited. getControl swaps it for a newly created TList when the name changes, so
   * later calls act on the renamed control.
   */
  private TList lst = null;
  /**
   * Every cast in this class assumes this model stays a DefaultListModel. It holds the working
   * copy of the items, not the control's own list.
   */
  protected JList lstItem = new JList(new DefaultListModel());
  private TCButton btnAdd = new TCButton("Add");
  private TCButton btnRemove = new TCButton("Remove");
  private TITextField txtItem = new TITextField();
  private TCButton btnUp = new TCButton(new UpIcon());
  private TCButton btnDown = new TCButton(new DownIcon());

  /**
   * initConfig runs before the layout so the fields already hold the control's values.
   * setLayout(null) is what lets the setBounds calls that follow take effect.
   */
  public TListPropertiesPanel(Control control) {
    super(control);
    lst = (TList)control;
    initConfig();
    setLayout(null);
    setComponentBounds();
  }

  /**
   * Same sequence as the other constructor; fontArray is only passed on to the superclass.
   */
  public TListPropertiesPanel(Control control, String[] fontArray) {
    super(control, fontArray);
    lst = (TList)control;
    initConfig();
    setLayout(null);
    setComponentBounds();
  }

  /**
   * Places components at absolute coordinates. The groups stack down the panel at y = 43, 159,
   * 277, 330, 386, 442 and 522, and the Next Focus group ends at 522 + 50 = 572, inside the
   * preferred height of 580.
   */
  private void setComponentBounds() {
    int w = 100, h = 20;
    lblName.setBounds(19, 16, w, h);
    txtName.setBounds(91, 16, w, h);

    JPanel item = new JPanel(null);
    item.setBorder(BorderFactory.createTitledBorder(BorderFactory.
        createEtchedBorder(), "Item"));
    item.setBounds(12, 43, 386, 110);
    txtItem.setBounds(79, 18, w, h);
    btnAdd.setBounds(79, 46, w, h);
    btnRemove.setBounds(79, 74, w, h);
    // The list sits in a scroll pane so a long item list scrolls inside the fixed 143 by 76 area.
    JScrollPane scroller = new JScrollPane(lstItem);
    scroller.setBounds(205, 18, 143, 76);
    btnUp.setBounds(356, 18, 20, 20);
    btnDown.setBounds(356, 75, 20, 20);

    JPanel font = new JPanel(null);
    font.setBorder(BorderFactory.createTitledBorder(BorderFactory.
        createEtchedBorder(), "Font"));
    font.setBounds(12, 159, 386, 112);
    lblFont.setBounds(10, 18, 70, h);
    scrPaneFont.setBounds(10, 35, w + 80, 65);
    lblFontSize.setBounds(205, 18, w, h);
    cboFontSize.setBounds(205, 38, w + 16, h);
    lblHorizontalAlign.setBounds(205, 82, w, h);
    cboAlign.setBounds(276, 82, w, h);
    lblHorizontalAlign.setBounds(205, 82, w, h);
    cboAlign.setBounds(276, 82, w, h);

    JPanel state = new JPanel(null);
    state.setBorder(BorderFactory.createTitledBorder(BorderFactory.
        createEtchedBorder(), "State"));
    state.setBounds(12, 277, 386, 47);
    chkVisible.setBounds(11, 18, w, h);
    chkEnable.setBounds(205, 18, w, h);

    JPanel size = new JPanel(null);
    size.setBorder(BorderFactory.createTitledBorder(BorderFactory.
        createEtchedBorder(), "Size"));
    size.setBounds(12, 330, 386, 50);
    lblWidth.setBounds(10, 18, 60, h);
    txtWidth.setBounds(79, 18, w, h);
    lblHeight.setBounds(205, 18, w, h);
    txtHeight.setBounds(276, 18, w, h);

    JPanel color = new JPanel(null);
    color.setBorder(BorderFactory.createTitledBorder(BorderFactory.
        createEtchedBorder(), "Color"));
    color.setBounds(12, 386, 386, 50);
    lblForeColor.setBounds(12, 18, 80, h);
    btnForeColor.setBounds(79, 18, w, h);
    lblBackColor.setBounds(205, 18, 80, h);
    btnBackColor.setBounds(276, 18, w, h);

    JPanel toolTip = new JPanel(null);
    toolTip.setBorder(BorderFactory.createTitledBorder(BorderFactory.
        createEtchedBorder(), "ToolTip"));
    toolTip.setBounds(12, 442, 386, 80);
    lblToolTipText.setBounds(12, 18, 80, h);
    sPane.setBounds(79, 18, 297, h + 30);

    JPanel nextFocus = new JPanel(null);
    nextFocus.setBorder(BorderFactory.createTitledBorder(BorderFactory.
        createEtchedBorder(), "Next Focus"));
    nextFocus.setBounds(12, 522, 386, 50);
    lblNextFocus.setBounds(12, 18, 260, h);
    cboNextFocus.setBounds(276, 18, w, h);

    // Fixed size chosen to enclose the lowest group, since the absolute layout gives the panel no
    // size of its own.
    setPreferredSize(new Dimension(410, 580));

    add(lblName);
    add(txtName);

    add(item);
    item.add(txtItem);
    item.add(btnAdd);
    item.add(btnRemove);
    item.add(scroller);
    item.add(btnUp);
    item.add(btnDown);
    // Explicit tab order through the Item group: text field, Add, Remove, list, Up, Down.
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
   * Copies the control's state into the form. The item model is cleared, then refilled in index
   * order, so the list shows the items in the order the control holds them.
   */
  private void initConfig() {
    txtName.setText(lst.name);
    ( (DefaultListModel) lstItem.getModel()).removeAllElements();
    for (int i = 0; i < lst.getItemCount(); i++) {
      ( (DefaultListModel) lstItem.getModel()).addElement(lst.getItemAt(i));
    }
    lstFont.setSelectedValue(lst.getFontName(), true);
    cboFontSize.setSelectedItem(String.valueOf(lst.getFontSize()));
    cboNextFocus.setSelectedItem(lst.getNextFocusableControlName());
    chkVisible.setSelected(lst.isVisible);
    chkEnable.setSelected(lst.isEnabled());
    txtWidth.setText(String.valueOf(lst.getWidthValue()));
    txtHeight.setText(String.valueOf(lst.getHeightValue()));

    // The colors are kept in the inherited fields as well as shown on the buttons, because
    // getControl writes back these fields rather than reading the buttons.
    backColor = lst.getBackColorByColorObject();
    foreColor = lst.getForeColorByColorObject();
    btnForeColor.setColor(foreColor);
    btnBackColor.setColor(backColor);
    txtAreaToolTip.setText(lst.getToolTipText());

    // Each constructor calls initConfig once, so each of the four buttons gets this panel as a
    // listener one time.
    addListeners();
  }

  private void addListeners() {
    btnAdd.addActionListener(this);
    btnRemove.addActionListener(this);
    btnUp.addActionListener(this);
    btnDown.addActionListener(this);
  }

  /**
   * Returns null when input is rejected, after showing a message and focusing the offending field.
   * A rename creates a fresh TList under the new name, deletes the old name and copies every
   * setting onto it. The old control is handed to replaceControl only at the end.
   */
  protected Control getControl(JSA jsa) {
    // Width and height are parsed first, so bad input returns before any rename or change to the
    // control; for example "12a" fails here and the control is left untouched.
    Integer width;
    Integer height;
    try { /** Read width of TList */
      width = new Integer(txtWidth.getText());
    }
    catch (Exception ex) {
      showMessage(new StringBuffer("Incorrect Number of width: ").append(txtWidth.
          getText()).toString());
      txtWidth.requestFocus();
      txtWidth.selectAll();
      return null;
    }

    try { /** Read height of TList */
      height = new Integer(txtHeight.getText());
    }
    catch (Exception ex) {
      showMessage(new StringBuffer("Incorrect Number of height: ").append(
          txtHeight.
          getText()).toString());
      txtHeight.requestFocus();
      txtHeight.selectAll();
      return null;
    }

    boolean isChanged = false;
    TList backup = null;
    // The check trims the field, so "list1 " against a control named "list1" counts as unchanged.
    if (!lst.name.equals(txtName.getText().trim())) {
      // enter and exit bracket the name check, creation and deletion. Each early return inside
      // calls exit first, so the pair stays balanced.
      jsa.enter();
      if (jsa.getObject(txtName.getText()) != null) {
        showMessage(new StringBuffer("Name: ").append(txtName.getText()).append(
            " is already exist").toString());
        txtName.requestFocus();
        txtName.selectAll();
        jsa.exit();
        return null;
      }
      isChanged = true;
      backup = lst;
      try {
        lst = (TList) jsa.createControl("TList", txtName.getText());
      }
      catch (Exception ex) {
        isChanged = false;
        showMessage("Rename error");
        jsa.exit();
        return null;
      }
      // The old name is deleted only after the new control exists, so a failed create leaves the
      // original control registered.
      jsa.delete(backup.name);
      jsa.exit();
    }
    // Items are replaced wholesale: the control is emptied and refilled from the model, so order
    // changes made with Up and Down carry over.
    lst.removeAllItems();
    for (int i = 0; i < lstItem.getModel().getSize(); i++) {
      lst.addItem(( (String) lstItem.getModel().getElementAt(i)));
    }
    lst.isVisible = chkVisible.isSelected();
    lst.setEnabled(chkEnable.isSelected());
    /** Set width and height of TList */
    lst.setWidthValue(width);
    lst.setHeightValue(height);

    lst.setForeColorByColorObject(foreColor);
    lst.setBackColorByColorObject(backColor);
    lst.setToolTipText(txtAreaToolTip.getText());

    lst.setFontName(lstFont.getSelectedValue().toString());
    int fontStyle = styleArr[cboFontStyle.getSelectedIndex()];

    // The size combo's text is parsed and narrowed to short, so "12" becomes 12; a non-numeric
    // entry throws from here rather than returning null.
    Integer fontSize = new Integer(cboFontSize.getSelectedItem().toString());
    lst.setFontSize( (short) (fontSize.intValue()));
    lst.setNextFocusableControlName(String.valueOf(cboNextFocus.getSelectedItem()));

    if (isChanged) {
      lst.replaceControl(backup);
    }
    return lst;
  }

  /**
   * The superclass handles the event first. The branches below act only on the four Item buttons
   * and change only the working model.
   */
  public void actionPerformed(ActionEvent e) {
    super.actionPerformed(e);
    if (e.getSource() == btnAdd) {
      // Empty text is ignored. Otherwise the new item is appended and selected, and the field is
      // cleared for the next entry.
      if (txtItem.getText().equals("")) {
        return;
      }
      ( (DefaultListModel) lstItem.getModel()).addElement(txtItem.getText());
      lstItem.setSelectedIndex( ( (DefaultListModel) lstItem.getModel()).getSize() -
                               1);
      txtItem.setText("");
    }
    else if (e.getSource() == btnRemove) {
      // Does nothing when no item is selected; after a removal no item is reselected.
      int i = lstItem.getSelectedIndex();
      if (i < 0) {
        return;
      }
      ( (DefaultListModel) lstItem.getModel()).removeElementAt(i);
    }
    else if (e.getSource() == btnUp) {
      int i = lstItem.getSelectedIndex();
      if (i < 0) {
        return;
      }
      String selected = ( (String) ( (DefaultListModel) lstItem.getModel()).
                         getElementAt(i));
      ( (DefaultListModel) lstItem.getModel()).removeElementAt(i);
      // Moving the first item up wraps it to the end. With 5 items and i = 0, the model has 4
      // after removal, i becomes 5, and the insert at 4 appends it. For i = 2 the item lands at 1.
      if (i <= 0) {
        i = ( (DefaultListModel) lstItem.getModel()).getSize() + 1;
      }
      ( (DefaultListModel) lstItem.getModel()).insertElementAt(selected, --i);
      lstItem.setSelectedIndex(i);
      lstItem.ensureIndexIsVisible(i);
    }
    else if (e.getSource() == btnDown) {
      int i = lstItem.getSelectedIndex();
      if (i < 0) {
        return;
      }
      String selected = ( (String) ( (DefaultListModel) lstItem.getModel()).
                         getElementAt(i));
      ( (DefaultListModel) lstItem.getModel()).removeElementAt(i);
      // Moving the last item down wraps it to the top. With 5 items and i = 4, the model has 4
      // after removal, so i becomes -1 and the insert goes to 0. For i = 1 the item lands at 2.
      if (i >= ( (DefaultListModel) lstItem.getModel()).getSize()) {
        i = -1;
      }
      ( (DefaultListModel) lstItem.getModel()).insertElementAt(selected, ++i);
      // Reselecting and scrolling to the new index lets repeated clicks keep moving the same item.
      lstItem.setSelectedIndex(i);
      lstItem.ensureIndexIsVisible(i);
    }
  }

}
