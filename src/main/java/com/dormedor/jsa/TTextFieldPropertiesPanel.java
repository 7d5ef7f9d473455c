/*
 * Provides a property-editing panel for a TTextField control, built on the fields and widgets
 * inherited from PropertiesPanel. Each constructor casts the control, copies its current values
 * into the widgets with initConfig, and then places every widget at fixed pixel positions in
 * titled group panels. getControl reads the widgets back, validates the numbers and any new name,
 * and writes the values onto the control. When the name changes, it first creates a replacement
 * control under the new name and deletes the old one, all inside a jsa enter/exit bracket.
 */
package com.dormedor.jsa;

import com.dormedor.component.TITextField;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TTextFieldPropertiesPanel extends PropertiesPanel{
	/**
	 * The control being edited; getControl reassigns it to the replacement control on a rename, so
	 * afterwards it no longer refers to the control passed to the constructor.
	 */
	private TTextField txt;
	protected JLabel lblText = new JLabel("Text:");
	protected TITextField txtText = new TITextField(15);
	//State
	protected JCheckBox chkBorder = new JCheckBox("Border");

	/**
	 * The cast throws ClassCastException for anything but a TTextField; initConfig runs before
	 * layout so the widgets already hold the control's values when placed.
	 */
	public TTextFieldPropertiesPanel(Control control){
		super(control);
		txt = (TTextField)control;
		initConfig();
		// With a null layout the panel relies entirely on the absolute bounds set below, so every
		// added widget needs explicit bounds or it stays zero-sized.
		setLayout(null);
		setComponentBounds();
	}

	public TTextFieldPropertiesPanel(Control control, String[] fontArray) {
		super(control , fontArray);
		txt = (TTextField)control;
		initConfig();
		setLayout(null);
		setComponentBounds();
	}

	private void setComponentBounds(){
		// Shared row height and field width; for example the font list is w+80 = 180 pixels wide.
		int h = 20, w = 100;
		lblName.setBounds(21,15,60,h);
		txtName.setBounds(94,15,w,h);

		lblText.setBounds(219,15,60,h);
		txtText.setBounds(290,15,w,h);
		//FONT
		JPanel font = new JPanel(null);
		font.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"Font"));
		font.setBounds(12,41,386,112);
		lblFont.setBounds(10,18,70,h);
		scrPaneFont.setBounds(10,35,w+80,65);
		lblFontStyle.setBounds(205,18,w,h);
		cboFontStyle.setBounds(276,18,w,h);
		lblFontSize.setBounds(205,38,w,h);
		cboFontSize.setBounds(276,38,w,h);
		lblHorizontalAlign.setBounds(205,74,w,h);
		cboAlign.setBounds(276,74,w,h);
		//State
		JPanel state = new JPanel(null);
		state.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"State"));
		state.setBounds(12,159,386,47);
		chkVisible.setBounds(11,18,w,h);
		chkEnable.setBounds(140,18,w,h);
		chkBorder.setBounds(260,18,w,h);
		//SIZE
		JPanel size = new JPanel(null);
		size.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"Size"));
		size.setBounds(12,214,386,50);
		lblWidth.setBounds(10,18,60,h);
		txtWidth.setBounds(79,18,w,h);
		lblHeight.setBounds(205,18,w,h);
		txtHeight.setBounds(276,18,w,h);
		//COLOR
		JPanel color = new JPanel(null);
		color.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"Color"));
		color.setBounds(12,272,386,50);
		lblForeColor.setBounds(12,18,80,h);
		btnForeColor.setBounds(79,18,w,h);
		lblBackColor.setBounds(205,18,80,h);
		btnBackColor.setBounds(276,18,w,h);
		//TOOL TIP
		JPanel toolTip = new JPanel(null);
		toolTip.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"ToolTip"));
		toolTip.setBounds(12,330,386,80);
		lblToolTipText.setBounds(12,18,80,h);
		sPane.setBounds(79,18,297,h+30);
		//NEXT FOCUS
		JPanel nextFocus = new JPanel(null);
		nextFocus.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"Next Focus"));
		nextFocus.setBounds(12,416,386,50);
		lblNextFocus.setBounds(12,18,260,h);
		cboNextFocus.setBounds(276,18,w,h);
		
		//SET COMPONENT TO PANEL
		setPreferredSize(new Dimension(410,468));
		add(lblName);
		add(txtName);
		add(lblText);
		add(txtText);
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
			state.add(chkBorder);
		add(size);
			size.add(lblWidth);
			size.add(txtWidth);
			size.add(lblHeight);
			size.add(txtHeight);
		add(color);
			color.add(lblBackColor);
			color.add(btnBackColor);
			color.add(lblForeColor);
			color.add(btnForeColor);
		add(toolTip);
			toolTip.add(lblToolTipText);
			toolTip.add(sPane);
		add(nextFocus);
			nextFocus.add(lblNextFocus);
			nextFocus.add(cboNextFocus);	
	}

	private void initConfig(){
		// Fills each widget from the control's current state; the font size is selected as a
		// String because the size combo's items are compared as text.
		txtName.setText(txt.name);
		txtText.setText(txt.getText());
		txtWidth.setText(String.valueOf(txt.getWidthValue()));
		txtHeight.setText(String.valueOf(txt.getHeightValue()));

		lstFont.setSelectedValue(txt.getFontName(), true);
		cboFontSize.setSelectedItem(String.valueOf(txt.getFontSize()));
		cboAlign.setSelectedIndex(txt.getTextHorizontalAlignment());
		cboNextFocus.setSelectedItem(txt.getNextFocusableControlName());

		chkVisible.setSelected(txt.isVisible);
		chkEnable.setSelected(txt.isEnabled());
		chkBorder.setSelected(txt.isBorder());

		// Stored in the inherited colour fields rather than only on the buttons, because
		// getControl writes these fields back to the control.
		backColor = txt.getBackColorByColorObject();
		foreColor = txt.getForeColorByColorObject();
		btnForeColor.setColor(foreColor);
		btnBackColor.setColor(backColor);

		txtAreaToolTip.setText(txt.getToolTipText());
	}

	/**
	 * Writes the edited values back and returns the control, or null when input is rejected. Width
	 * and height are parsed first; a changed name is handled next: it is checked against existing
	 * objects, then a new control is created under the new name and the old one is deleted.
	 */
	protected Control getControl(JSA jsa){
		boolean isChanged = false;
		TTextField backup = null;
		java.lang.Integer width, height;
		// Both numbers are parsed before anything is modified, so a bad value such as "12a" shows
		// a message, selects the field and returns null with the control untouched.
		try{
			width = new java.lang.Integer(txtWidth.getText());
		}catch(Exception ex){
			showMessage(new StringBuffer(
				"Incorrect Number of width: ").append(txtWidth.getText()).toString());
			txtWidth.requestFocus();
			txtWidth.selectAll();
			return null;
		}
		try{
			height = new java.lang.Integer(txtHeight.getText());
		}catch(Exception ex){
			showMessage(new StringBuffer(
				"Incorrect Number of height: ").append(txtHeight.getText()).toString());
			txtHeight.requestFocus();
			txtHeight.selectAll();
			return null;
		}
		//ถ้ามีการแก้ไขชื่อ
		if(!txt.name.equals(txtName.getText().trim())){
			// Every exit path from this block calls jsa.exit(), keeping enter and exit paired
			// whether the rename succeeds or fails.
			jsa.enter();
			// A name already held by another object is refused; the old control is still intact at
			// this point.
			if(jsa.getObject(txtName.getText().trim()) != null){
				showMessage(new StringBuffer("Name: ")
					.append(txtName.getText()).append(" is already exist").toString());
				txtName.requestFocus();
				txtName.selectAll();
				jsa.exit();
				return null;
			}
			isChanged = true;
			backup = txt;
			try{
				// If creation throws, txt is never reassigned, so the original control stays in
				// place and null is returned.
				txt = (TTextField)jsa.createControl("TTextField",txtName.getText().trim());
			}catch(Exception ex){
				isChanged = false;
				showMessage("Rename error");
				jsa.exit();
				return null;
			}
			// The old control is deleted only after the new one exists, and backup keeps a
			// reference so its settings can still be handed to replaceControl.
			jsa.delete(backup.name);
			jsa.exit();
		}
		// From here the values go to txt, which after a rename is the newly created control.
		txt.setText(txtText.getText());
		txt.isVisible = chkVisible.isSelected();
		txt.setEnabled(chkEnable.isSelected());
		txt.setBorder(chkBorder.isSelected());

		txt.setWidthValue(width);
		txt.setHeightValue(height);

		txt.setForeColorByColorObject(foreColor);
		txt.setBackColorByColorObject(backColor);
		txt.setToolTipText(txtAreaToolTip.getText());
		txt.setFontName(lstFont.getSelectedValue().toString());
		int fontStyle = styleArr[cboFontStyle.getSelectedIndex()];
		// The size text is parsed and narrowed to short, so a size such as 12 arrives as
		// (short)12.
		java.lang.Integer integer = new java.lang.Integer(cboFontSize.getSelectedItem().toString());
		txt.setFontSize((short)integer.intValue());
		txt.setTextHorizontalAlignment(cboAlign.getSelectedIndex());
		txt.setNextFocusableControlName(String.valueOf(cboNextFocus.getSelectedItem() ) );

		// Only on a rename is the new control passed the old one, after all edited values have
		// been applied to it.
		if(isChanged){
			txt.replaceControl(backup);
		}
		return txt;
	}

}
