/*
 * Builds the property editor for a TButton using absolute positioning: each constructor casts the
 * control, fills the fields from the button's current state through initConfig, and then places
 * the widgets through setComponentBounds. getControl reads the fields back, checks width, height
 * and name, and applies them to the button, or to a newly created button when the name changed,
 * returning null after a message if a check fails.
 */
package com.dormedor.jsa;

import com.dormedor.component.TITextField;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TButtonPropertiesPanel extends PropertiesPanel {

	
	/**
	 * The button being edited; after a rename getControl points it at the new control.
	 */
	protected TButton btn;
	
	protected JLabel lblCaption = new JLabel("Caption:"); 
	protected TITextField txtCaption = new TITextField(5); 

	
	
	
	public TButtonPropertiesPanel(Control con) {
		super(con);
		
		// A control that is not a TButton fails here with ClassCastException.
		btn = (TButton) con;
		initConfig();
		// Layout is cleared so the setBounds calls below decide every position.
		setLayout(null);
		setComponentBounds();
	}
	public TButtonPropertiesPanel(Control con, String[] fontArray) {
		super(con, fontArray);
		
		btn = (TButton) con;
		initConfig();
		setLayout(null);
		setComponentBounds();
	}
	
	/**
	 * Bounds are in pixels relative to each titled group; the last group ends at 416 + 50 = 466,
	 * inside the 468 preferred height.
	 */
	private void setComponentBounds() {
		int h = 20;
		int w = 100;
		lblName.setBounds(19, 16, 60, h);
		txtName.setBounds(91, 16, w, h);

		lblCaption.setBounds(217, 16, 60, h);
		txtCaption.setBounds(288, 16, w, h);

		JPanel font = new JPanel(null);
		font.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Font"));
		font.setBounds(12, 41, 386, 112);
		lblFont.setBounds(10, 18, 70, h);
		scrPaneFont.setBounds(10, 35, w + 80, 65);

		lblFontStyle.setBounds(205, 18, w, h);
		cboFontStyle.setBounds(276, 18, w, h);
		
		lblFontSize.setBounds(205, 38, w, h);
		cboFontSize.setBounds(276, 38, w, h);

		lblHorizontalAlign.setBounds(205, 74, w, h);
		cboAlign.setBounds(276, 74, w, h);

		
		JPanel state = new JPanel(null);
		state.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "State"));
		state.setBounds(12, 159, 386, 47);
		chkVisible.setBounds(11, 18, w, h);
		chkEnable.setBounds(205, 18, w, h);
		
		JPanel size = new JPanel(null);
		size.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Size"));
		size.setBounds(12, 214, 386, 50);
		lblWidth.setBounds(10, 18, 60, h);
		txtWidth.setBounds(79, 18, w, h);
		lblHeight.setBounds(205, 18, w, h);
		txtHeight.setBounds(276, 18, w, h);
		
		JPanel color = new JPanel(null);
		color.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Color"));
		color.setBounds(12, 272, 386, 50);
		lblForeColor.setBounds(12, 18, 80, h);
		btnForeColor.setBounds(79, 18, w, h);
		lblBackColor.setBounds(205, 18, 80, h);
		btnBackColor.setBounds(276, 18, w, h);
		
		JPanel toolTip = new JPanel(null);
		toolTip.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "ToolTip"));
		toolTip.setBounds(12, 330, 386, 80);
		lblToolTipText.setBounds(12, 18, 80, h);
		sPane.setBounds(79, 18, 297, h + 30);
		
		JPanel nextFocus = new JPanel(null);
		nextFocus.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Next Focus"));
		nextFocus.setBounds(12, 416, 386, 50);
		lblNextFocus.setBounds(12, 18, 260, h);
		cboNextFocus.setBounds(276, 18, w, h);
		
		setPreferredSize(new Dimension(410, 468));

		add(lblName);
		add(txtName);
		
		add(lblCaption);
		add(txtCaption);
		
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
		txtName.setText(btn.name);
		txtCaption.setText(btn.getCaption());
		lstFont.setSelectedValue(btn.getFontName(), true);
		cboFontSize.setSelectedItem(String.valueOf(btn.getFontSize()));
		// The combo index matches the 0 to 2 value from getTextHorizontalAlignment, which
		// getControl passes back through setTextHorizontalAlignment.
		cboAlign.setSelectedIndex(btn.getTextHorizontalAlignment());

		cboNextFocus.setSelectedItem(btn.getNextFocusableControlName());
		
		txtWidth.setText(String.valueOf(btn.getWidthValue()));
		txtHeight.setText(String.valueOf(btn.getHeightValue()));
		// Reads the field rather than isVisible(), so the design-mode true does not tick the box.
		chkVisible.setSelected(btn.isVisible);
		chkEnable.setSelected(btn.isEnabled());
		foreColor = btn.getForeColorByColorObject();
		btnForeColor.setColor(foreColor);
		backColor = btn.getBackColorByColorObject();
		btnBackColor.setColor(backColor);
		txtAreaToolTip.setText(btn.getToolTipText());
	}

	

	/**
	 * Returns null after showing a message on any failure. A rename creates a new control,
	 * deletes the old one and applies every edit to the new one. The old one is passed to replaceControl only
	 * at the end.
	 */
	protected Control getControl(JSA jsa) {
	
		
		boolean isChanged = false;
		TButton tbutton = null;
		Integer width;
		Integer height;
		try {
			// A non-numeric width returns null before any change is applied.
			width = new Integer(txtWidth.getText());
		} catch (Exception ex) {
			showMessage(new StringBuffer("Incorrect Number of width: ").append(txtWidth.getText()).toString());
			txtWidth.requestFocus();
			txtWidth.selectAll();
			return null;
		}
		
		try {
			// Both sizes are parsed before the name check, so an invalid size stops the edit
			// before any rename.
			height = new Integer(txtHeight.getText());
		} catch (Exception ex) {
			showMessage(new StringBuffer("Incorrect Number of height: ").append(txtHeight.getText()).toString());
			txtHeight.requestFocus();
			txtHeight.selectAll();
			return null;
		}
		if (!btn.name.equals(txtName.getText().trim())) {
			// Every return inside this block calls jsa.exit to match this enter.
			jsa.enter();
			if (jsa.getObject(txtName.getText()) != null) {
				showMessage(new StringBuffer("Name: ").append(txtName.getText()).append(" is already exist").toString());
				txtName.requestFocus();
				txtName.selectAll();
				jsa.exit();
				return null;
			}
			isChanged = true;
			// The old button is kept for deletion and for replaceControl at the end.
			tbutton = btn;
			try {
				btn = (TButton)jsa.createControl("TButton", txtName.getText());
				
			} catch (Exception ex) {
				isChanged = false;
				showMessage("Rename error");
				jsa.exit();
				return null;
			}
			// The old control is deleted only after the new one is created.
			jsa.delete(tbutton.name);
			jsa.exit();
		}
		btn.setCaption(txtCaption.getText());
		// Assigned directly, so no changedContent, no repaint and no change to the Swing
		// component's visibility happen here.
		btn.isVisible = chkVisible.isSelected();
		btn.setEnabled(chkEnable.isSelected());
		
		btn.setWidthValue(width);
		btn.setHeightValue(height);
		
		btn.setForeColorByColorObject(foreColor);
		btn.setBackColorByColorObject(backColor);
		btn.setToolTipText(txtAreaToolTip.getText());
		
		btn.setFontName(lstFont.getSelectedValue().toString());
		int fontStyle = styleArr[cboFontStyle.getSelectedIndex()];
		// The size comes from the combo text; non-numeric text throws NumberFormatException, which
		// this method does not catch.
		Integer i = new Integer(cboFontSize.getSelectedItem().toString());
		btn.setFontSize((short)i.intValue());
		btn.setTextHorizontalAlignment(cboAlign.getSelectedIndex());

		// With no selection String.valueOf yields the text "null", which is stored as the name.
		btn.setNextFocusableControlName(String.valueOf(cboNextFocus.getSelectedItem()));
		
		if (isChanged)
			btn.replaceControl(tbutton);
		
		return btn;
	}
	
}
