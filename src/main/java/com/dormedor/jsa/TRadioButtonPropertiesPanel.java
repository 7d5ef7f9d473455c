/*
 * Builds the designer panel that shows one TRadioButton's properties and writes edits back to it.
 * Each constructor copies the control's current values into the inherited and local input fields
 * through initConfig and then places every field at fixed pixel positions in titled sub-panels.
 * getControl is the write-back path: it checks width and height, renames by creating a new control
 * through the JSA object when the name changed, moves the button between ButtonGroups by group
 * text, and then applies each field to the control.
 */
package com.dormedor.jsa;

import com.dormedor.component.TITextField;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 *
 * Properties panel for a TRadioButton control
 */
public class TRadioButtonPropertiesPanel extends PropertiesPanel {

    /* Attribute */
    protected TRadioButton btn;
    protected JLabel lblCaption = new JLabel("Caption:");
    protected TITextField txtCaption = new TITextField(15);
    protected JCheckBox chkSelected = new JCheckBox("Selected");
    protected JLabel lblGroup = new JLabel("Group:");
    protected TITextField txtGroup = new TITextField("");

    /** Creates a new instance of TRadioButtonPropertiesPanel */
    public TRadioButtonPropertiesPanel(Control con) {
        super(con);
        // The cast requires the passed control to be a TRadioButton, and every later method reads
        // from or writes to btn.
        btn = (TRadioButton) con;
        initConfig();
        // With a null layout, the setBounds calls in setComponentBounds decide every position; a
        // layout manager would override them.
        this.setLayout(null);
        setComponentBounds();
    }

    public TRadioButtonPropertiesPanel(Control con, String[] fontArray) {
        super(con, fontArray);
        btn = (TRadioButton) con;
        initConfig();
        this.setLayout(null);
        setComponentBounds();
    }

    private void setComponentBounds() {

        // declare
        int w = 100, h = 20;

        // set bounds
        lblName.setBounds(19, 15, 70, h);
        txtName.setBounds(91, 15, w, h);
        lblCaption.setBounds(19, 47, w, h);
        txtCaption.setBounds(91, 47, w, h);
        // Nested panels also use null layouts, so the bounds given to lblGroup, txtGroup and
        // chkSelected are relative to this box, not to the whole panel.
        JPanel selected = new JPanel(null);
        selected.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), ""));
        selected.setBounds(204, 15, 196, 52);
        lblGroup.setBounds(13, 11, 70, h);
        txtGroup.setBounds(84, 11, w, h);
        chkSelected.setBounds(84, 30, w, h);

        JPanel font = new JPanel(null);
        font.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Font"));
        font.setBounds(12, 75, 386, 112);
        lblFont.setBounds(10, 18, 70, h);
        scrPaneFont.setBounds(10, 35, w + 80, 65);
        lblFontStyle.setBounds(205, 18, w, h);
        cboFontStyle.setBounds(276, 18, w, h);
        lblFontSize.setBounds(205, 38, w, h);
        cboFontSize.setBounds(276, 38, w, h);
        lblHorizontalAlign.setBounds(205, 74, w, h);
        cboAlign.setBounds(276, 74, w, h);

        JPanel state = new JPanel(null);
        state.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "State"));
        state.setBounds(12, 193, 386, 47);
        chkVisible.setBounds(11, 18, w, h);
        chkEnable.setBounds(205, 18, w, h);

        JPanel size = new JPanel(null);
        size.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Size"));
        size.setBounds(13, 246, 386, 50);
        lblWidth.setBounds(12, 18, 60, h);
        txtWidth.setBounds(81, 18, w, h);
        lblHeight.setBounds(206, 18, w, h);
        txtHeight.setBounds(277, 18, w, h);

        JPanel color = new JPanel(null);
        color.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Color"));
        color.setBounds(13, 302, 386, 50);
        lblForeColor.setBounds(13, 18, 80, h);
        btnForeColor.setBounds(81, 18, w, h);
        lblBackColor.setBounds(206, 18, 80, h);
        btnBackColor.setBounds(277, 18, w, h);

        JPanel toolTip = new JPanel(null);
        toolTip.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "ToolTip"));
        toolTip.setBounds(12, 358, 386, 80);
        lblToolTipText.setBounds(12, 18, 80, h);
        sPane.setBounds(79, 18, 297, h + 30);

        JPanel nextFocus = new JPanel(null);
        nextFocus.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Next Focus"));
        nextFocus.setBounds(12, 446, 386, 50);
        lblNextFocus.setBounds(12, 18, 260, h);
        cboNextFocus.setBounds(276, 18, w, h);



        // set preferred size
        this.setPreferredSize(new Dimension(410, 495));

        // add
        add(lblName);
        add(txtName);
        add(lblCaption);
        add(txtCaption);
        add(selected);
        selected.add(lblGroup);
        selected.add(txtGroup);
        selected.add(chkSelected);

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

    private void initConfig() {
        // set text
        txtName.setText(btn.name);
        txtCaption.setText(btn.getCaption());
        txtGroup.setText(btn.groupName);
        chkSelected.setSelected(btn.isSelected());

        lstFont.setSelectedValue(btn.getFontName(), true);
        cboFontSize.setSelectedItem(String.valueOf(btn.getFontSize()));
        // The combo index is the button's alignment divided by two. For the default
        // JRadioButton.LEFT (2) the index is 1, matching the CENTER 0, LEFT 1, RIGHT 2 order
        // documented on the control.
        cboAlign.setSelectedIndex(btn.getTextHorizontalAlignment());
        cboNextFocus.setSelectedItem(btn.getNextFocusableControlName());

        // Reads the field, not isVisible(), because isVisible() always returns true in design mode
        // and would hide the stored setting.
        chkVisible.setSelected(btn.isVisible);
        chkEnable.setSelected(btn.isEnabled());

        txtWidth.setText(String.valueOf(btn.getWidthValue()));
        txtHeight.setText(String.valueOf(btn.getHeightValue()));
        // The colors are kept in panel fields so getControl can write them back at the end.
        backColor = btn.getBackColorByColorObject();
        foreColor = btn.getForeColorByColorObject();
        btnForeColor.setColor(foreColor);
        btnBackColor.setColor(backColor);
        txtAreaToolTip.setText(btn.getToolTipText());
    }

    /**
     * Returns null and leaves focus on the bad field when input is rejected; otherwise it returns
     * btn, which after a rename is a different object from the one passed to the constructor.
     */
    protected Control getControl(com.dormedor.jsa.JSA jsa) {
        boolean isChanged = false;
        TRadioButton backup = null;
        Integer width, height;
        try {
            // Width and height are read before a rename or any other change, so a null return
            // here leaves btn and its group as they were.
            width = new Integer(txtWidth.getText());
        } catch (Exception ex) {
            this.showMessage("Incorrect Number of width: " + txtWidth.getText());
            txtWidth.requestFocus();
            txtWidth.selectAll();
            return null;
        }


        try {
            height = new Integer(txtHeight.getText());
        } catch (Exception ex) {
            this.showMessage("Incorrect Number of height: " + txtHeight.getText());
            txtHeight.requestFocus();
            txtHeight.selectAll();
            return null;
        }
        // change name of control
        if (!btn.name.equals(txtName.getText().trim())) {

            // Every return between enter and the final exit calls jsa.exit first, so any new early
            // return here must keep that pairing.
            jsa.enter();
            if (jsa.getObject(txtName.getText()) != null) {
                showMessage("Name: " + txtName.getText() + " is already exist");
                txtName.requestFocus();
                txtName.selectAll();
                jsa.exit();
                return null;
            }

            isChanged = true;
            backup = btn;
            try {
                // A rename builds a fresh control under the new name; the old one is deleted only
                // after creation succeeds, so a failed creation leaves the original in place.
                btn = (TRadioButton) jsa.createControl("TRadioButton", txtName.getText());
            } catch (Exception ex) {
                isChanged = false;
                this.showMessage("Rename error");
                jsa.exit();
                return null;
            }
            jsa.delete(backup.name);
            jsa.exit();
        }
        btn.setCaption(txtCaption.getText());
        // Same group logic as TRadioButton.makeGroup. For example, with group text "A" and the
        // button currently in group "B", the button is removed from B's ButtonGroup and added to
        // A's, which is created and registered if missing; blank text only removes it from its
        // current group. Lookups and registration use the untrimmed text.
        if(!txtGroup.getText().trim().equals("")){

            ButtonGroup bg = jsa.getButtonGroup(txtGroup.getText());

            if (bg == null) {
                bg = new ButtonGroup();
            }
            ButtonGroup containsbg=jsa.getButtonGroup((JRadioButton)btn.getBasicComponent());

            if(containsbg!=null && bg!=containsbg){
                containsbg.remove((JRadioButton)btn.getBasicComponent());
            }
            bg.add((JRadioButton)btn.getBasicComponent());
            jsa.addButtonGroup(txtGroup.getText(), bg);
        }else{
            ButtonGroup bg = jsa.getButtonGroup((JRadioButton)btn.getBasicComponent());
            if (bg != null) {
                bg.remove((JRadioButton)btn.getBasicComponent());
            }
        }
            btn.groupName=txtGroup.getText();

        // Selection is applied after joining the group, so a ButtonGroup can deselect the other
        // buttons sharing that group.
        btn.setSelected(chkSelected.isSelected());

        // Writing the field directly skips setVisible, so no changedContent call, repaint or
        // basicComp.setVisible happens here.
        btn.isVisible = chkVisible.isSelected();
        btn.setEnabled(chkEnable.isSelected());


        btn.setWidthValue(width.intValue());
        btn.setHeightValue(height.intValue());


        btn.setForeColorByColorObject(foreColor);
        btn.setBackColorByColorObject(backColor);
        btn.setToolTipText(txtAreaToolTip.getText());

        // setFontName only rebuilds the font and marks a change when the name differs from the
        // stored one, keeping the current style and size.
        btn.setFontName(lstFont.getSelectedValue().toString());
        int fontStyle = styleArr[cboFontStyle.getSelectedIndex()];
        // The size combo holds text, for example "12", which is parsed to 12 before setFontSize
        // compares it with the stored size.
        Integer integer = new Integer(cboFontSize.getSelectedItem().toString());
        btn.setFontSize((short) integer.intValue());
        // The setter doubles the index, so index 2 becomes Swing RIGHT (4).
        btn.setTextHorizontalAlignment(cboAlign.getSelectedIndex());
        // String.valueOf turns an empty selection into the text "null", which is then passed on as
        // a control name.
        btn.setNextFocusableControlName(String.valueOf(cboNextFocus.getSelectedItem()));

        if (isChanged) {
            // Runs only after a rename and only after all properties are set on the new control,
            // passing the old control it replaces.
            btn.replaceControl(backup);
        }
        return btn;

    }
}
