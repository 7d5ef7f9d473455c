/*
 * Builds the property editor for a THScrollBar. The constructors copy the control's current
 * settings into text fields, check boxes and color buttons, then place them with absolute bounds
 * inside titled groups. getControl later reads the edited fields back and applies them to the
 * control one at a time in a fixed order. It returns null at the first field that cannot be
 * parsed. A changed name is handled first: inside a jsa.enter()/jsa.exit() bracket it creates a
 * new control under that name and deletes the old one, and replaceControl receives the old
 * instance at the very end.
 */
package com.dormedor.jsa;

import com.dormedor.component.TITextField;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class THScrollBarPropertiesPanel extends PropertiesPanel {

    /**
     * The control being edited. getControl reassigns it to the newly created control when the name
     * changes, so every later write in that call goes to the new instance.
     */
    protected THScrollBar scb;

    protected JLabel       lblMin       = new JLabel("Minimum:");
    /**
     * Each text field is created 15 columns wide, but setComponentBounds then gives it an explicit
     * 100 by 20 box.
     */
    protected TITextField  txtMin       = new TITextField(15);
    protected JLabel       lblMax       = new JLabel("Maximum:");
    protected TITextField  txtMax       = new TITextField(15);
    protected JLabel       lblBlock     = new JLabel("Block increment:");
    protected TITextField  txtBlock     = new TITextField(15);
    protected JLabel       lblUnit      = new JLabel("Unit increment:");
    protected TITextField  txtUnit      = new TITextField(15);
    protected JLabel       lblValue     = new JLabel("Value:");
    protected TITextField  txtValue     = new TITextField(15);


    /**
     * create properties panel
     * @param con control
     */
    public THScrollBarPropertiesPanel(Control con) {
        super(con);
        scb = (THScrollBar) con;

        // initConfig fills the fields before layout. setLayout(null) is needed because every child
        // is positioned by setBounds, which a layout manager would override.
        initConfig();
        setLayout(null);
        setComponentBounds();
    }

    /**
     * create properties panel
     * @param con control
     * @param fontArray font names
     */
    public THScrollBarPropertiesPanel(Control con, String[] fontArray) {
        // Same setup as the other constructor; only the superclass call differs, by also receiving
        // the font names.
        super(con, fontArray);
        scb = (THScrollBar) con;
        
        initConfig();
        setLayout(null);
        setComponentBounds();
    }

    /**
     * Groups are stacked vertically in a 474 by 418 preferred area. Value sits at y 47 and, with
     * height 102, ends at 149. State is at 105 + 54 = 159, Size at 214 and Color at 272. ToolTip
     * is at 330 and, with height 80, ends at 410, leaving an 8 pixel bottom margin. Each group is
     * 450 wide from x 12, so it ends at 462 of 474.
     */
    private void setComponentBounds() {
        // name
        int w = 100;
        int h = 20;
        lblName.setBounds(19, 16, w, h);
        txtName.setBounds(123, 16, w, h);
        
        // value
        JPanel value = new JPanel(null);
        value.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createEtchedBorder(), "Value"));
        value.setBounds(12, 47, 450, 102);
        
        lblMin.setBounds(13, 13, w, h);
        txtMin.setBounds(111, 13, w, h);
        lblMax.setBounds(236, 18, w, h);
        txtMax.setBounds(340, 13, w, h);
        
        lblUnit.setBounds(13, 41, w, h);
        txtUnit.setBounds(111, 41, w, h);
        lblBlock.setBounds(236, 41, w, h);
        txtBlock.setBounds(340, 41, w, h);
        
        lblValue.setBounds(13, 69, w, h);
        txtValue.setBounds(111, 69, w, h);

        // state
        JPanel state = new JPanel(null);
        state.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createEtchedBorder(), "State"));
        state.setBounds(12, 105 + 54, 450, 47);
        chkVisible.setBounds(11, 18, w, h);
        chkEnable.setBounds(236, 18, w, h);

        // size
        JPanel size = new JPanel(null);
        size.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createEtchedBorder(), "Size"));
        size.setBounds(12, 160 + 54, 450, 50);
        lblWidth.setBounds(10, 18, 60, h);
        txtWidth.setBounds(111, 18, w, h);
        lblHeight.setBounds(236, 18, w, h);
        txtHeight.setBounds(340, 18, w, h);

        // color
        JPanel color = new JPanel(null);
        color.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createEtchedBorder(), "Color"));
        color.setBounds(12, 218 + 54, 450, 50);
        lblForeColor.setBounds(12, 18, 80, h);
        btnForeColor.setBounds(111, 18, w, h);
        lblBackColor.setBounds(236, 18, 80, h);
        btnBackColor.setBounds(340, 18, w, h);

        // tool tip text
        JPanel toolTip = new JPanel(null);
        toolTip.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createEtchedBorder(), "ToolTip"));
        toolTip.setBounds(12, 276 + 54, 450, 80);
        lblToolTipText.setBounds(12, 18, 80, h);
        // The tooltip scroll pane is h + 30 = 50 pixels tall within the 80 pixel group.
        sPane.setBounds(79, 18, 361, h + 30);
        
        setPreferredSize(new Dimension(474, 418));

        add(lblName);
        add(txtName);
        
        // value
        add(value);
        value.add(lblMin);
        value.add(txtMin);
        value.add(lblMax);
        value.add(txtMax);
        value.add(lblUnit);
        value.add(txtUnit);
        value.add(lblBlock);
        value.add(txtBlock);
        value.add(lblValue);
        value.add(txtValue);
        
        // state
        add(state);
        state.add(chkVisible);
        state.add(chkEnable);

        // size
        add(size);
        size.add(lblWidth);
        size.add(txtWidth);
        size.add(lblHeight);
        size.add(txtHeight);

        // color
        add(color);
        color.add(lblForeColor);
        color.add(btnForeColor);
        color.add(lblBackColor);
        color.add(btnBackColor);

        // tool tip text
        add(toolTip);
        toolTip.add(lblToolTipText);
        toolTip.add(sPane);
    }

    /**
     * Copies the control's current state into the editor. The colors also go into the inherited
     * foreColor and backColor fields, because getControl writes back those fields rather than
     * reading the buttons.
     */
    private void initConfig() {
        txtName.setText(scb.name);
        
        // value
        txtMin.setText(String.valueOf(scb.getMin()));
        txtMax.setText(String.valueOf(scb.getMax()));
        txtBlock.setText(String.valueOf(scb.getBlockIncrement()));
        txtUnit.setText(String.valueOf(scb.getUnitIncrement()));
        txtValue.setText(String.valueOf(scb.getValue()));
        
        // state
        chkVisible.setSelected(scb.isVisible());
        chkEnable.setSelected(scb.isEnabled());
        
        // size
        txtWidth.setText(String.valueOf(scb.getWidthValue()));
        txtHeight.setText(String.valueOf(scb.getHeightValue()));
        
        // color
        backColor = scb.getBackColorByColorObject();
        foreColor = scb.getForeColorByColorObject();
        btnForeColor.setColor(foreColor);
        btnBackColor.setColor(backColor);
        
        // tool tip text
        txtAreaToolTip.setText(scb.getToolTipText());
    }

    /**
     * Reports whether all seven numeric fields parse as int. For example, an empty Value field
     * makes Integer.parseInt throw NumberFormatException, and the method returns false. Its one
     * use is guarding the rename, so no new control is created while any number is invalid.
     */
    private boolean numbersParse() {
        try {
            Integer.parseInt(txtMin.getText());
            Integer.parseInt(txtMax.getText());
            Integer.parseInt(txtBlock.getText());
            Integer.parseInt(txtUnit.getText());
            Integer.parseInt(txtValue.getText());
            Integer.parseInt(txtWidth.getText());
            Integer.parseInt(txtHeight.getText());
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    /**
     * Applies the edited values and returns the control. If a name or number is rejected, it shows
     * a message, moves focus to that field with its text selected, and returns null.
     */
    protected Control getControl(JSA jsa) {
        boolean isChanged = false;
        THScrollBar backup = null;
        // Name
        if (!scb.name.equals(txtName.getText().trim()) && numbersParse()){
            // Every exit from this block calls jsa.exit(), which keeps it paired with this enter;
            // any new return path added here must do the same.
            jsa.enter();
            // A non-null lookup means another object already has this name.
            if (jsa.getObject(txtName.getText()) != null) {
                showMessage(new StringBuffer("Name: ").
                        append(txtName.getText()).append(" is already exist").toString());
                txtName.requestFocus();
                txtName.selectAll();
                jsa.exit();
                return null;
            }
            
            isChanged = true;
            
            // Keeps the old control so it can be passed to replaceControl once all other fields
            // are applied. The old name is removed once a control is created under the new name.
            backup = scb;
            try {
                scb = (THScrollBar) jsa.createControl("THScrollBar", txtName.getText());
            } catch (Exception ex) {
                isChanged = false;
                showMessage("Rename error");
                jsa.exit();
                return null;
            }
            // If createControl throws, this delete is never reached, and the original control
            // stays registered under its old name.
            jsa.delete(backup.name);
            jsa.exit();
        }
        
        // value
        try {
            Integer min = new Integer(txtMin.getText());
            scb.setMin(min);
        } catch (Exception ex) {
            showMessage(new StringBuffer("Incorrect Number of minimum: ").
                    append(txtMin.getText()).toString());
            txtMin.requestFocus();
            txtMin.selectAll();
            return null;
        }

        try {
            Integer max = new Integer(txtMax.getText());
            scb.setMax(max);
        } catch (Exception ex) {
            showMessage(new StringBuffer("Incorrect Number of maximum: ").
                    append(txtMax.getText()).toString());
            txtMax.requestFocus();
            txtMax.selectAll();
            return null;
        }
        
        try {
            Integer block = new Integer(txtBlock.getText());
            scb.setBlockIncrement(block);
        } catch (Exception ex) {
            showMessage(new StringBuffer("Incorrect Number of block increment: ").
                    append(txtBlock.getText()).toString());
            txtBlock.requestFocus();
            txtBlock.selectAll();
            return null;
        }

        try {
            Integer unit = new Integer(txtUnit.getText());
            scb.setUnitIncrement(unit);
        } catch (Exception ex) {
            showMessage(new StringBuffer("Incorrect Number of unit increment: ").
                    append(txtUnit.getText()).toString());
            txtUnit.requestFocus();
            txtUnit.selectAll();
            return null;
        }
        
        try {
            Integer value = new Integer(txtValue.getText());
            scb.setValue(value);
        } catch (Exception ex) {
            showMessage(new StringBuffer("Incorrect Number of value: ").
                    append(txtValue.getText()).toString());
            txtValue.requestFocus();
            txtValue.selectAll();
            return null;
        }
        
        // state
        scb.isVisible = chkVisible.isSelected();
        scb.setEnabled(chkEnable.isSelected());
        
        // size
        try {
            Integer width = new Integer(txtWidth.getText());
            scb.setWidthValue(width);
        } catch (Exception ex) {
            showMessage(new StringBuffer("Incorrect Number of width: ").
                    append(txtWidth.getText()).toString());
            txtWidth.requestFocus();
            txtWidth.selectAll();
            return null;
        }
        
        try {
            Integer height = new Integer(txtHeight.getText());
            scb.setHeightValue(height);
        } catch (Exception ex) {
            showMessage(new StringBuffer("Incorrect Number of height: ").
                    append(txtHeight.getText()).toString());
            txtHeight.requestFocus();
            txtHeight.selectAll();
            return null;
        }
        
        // The colors come from the inherited fields that initConfig filled, not from the buttons.
        scb.setForeColorByColorObject(foreColor);
        scb.setBackColorByColorObject(backColor);
        scb.setToolTipText(txtAreaToolTip.getText());

        if (isChanged) {
            scb.replaceControl(backup);
        }
        
        return scb;
    }
}
