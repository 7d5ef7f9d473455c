/*
 * Builds a fixed-layout form for editing a TCanvas control and writes the edits back to it. Both
 * constructors fill the alignment choices, load every field from the canvas in initConfig, and
 * then place the widgets by absolute bounds. The "Input Text" check box turns the text, font and
 * alignment widgets on or off. getControl checks the size fields and handles a rename by swapping
 * in a newly created control. It then copies each field onto the canvas and returns it, or returns
 * null when input is rejected.
 */
package com.dormedor.jsa;

import com.dormedor.component.TITextField;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TCanvasProperiesPanel extends PropertiesPanel
								implements ItemListener {
	/**
	 * The control being edited; getControl points it at the newly created control when the name
	 * changes.
	 */
	private TCanvas canvas;
	protected JLabel fileNameLabel = new JLabel("File Name:");
	protected TITextField txtFileName = new TITextField(30);
	protected JCheckBox chkInputText = new JCheckBox("Input Text");
	protected JLabel lblText = new JLabel("Text:");
	protected TITextField txtText = new TITextField();
		
	public TCanvasProperiesPanel(Control control){
		super(control);
		// cboAlign must exist before initConfig, which selects its index and enables or disables
		// it; the list order fixes the mapping, so index 0 is "Center" and 4 is "Distributed".
		align = new String[]{
			"Center",
			"Left",
			"Right",
			"Justify",
			"Distributed"};
		cboAlign = new JComboBox<>(align);	
		canvas = (TCanvas)control;
		initConfig();
		setLayout(null);		
		setComponentBounds();
	}
	
	public TCanvasProperiesPanel(Control control, String[] fontArray){
		super(control, fontArray);
		align = new String[]{
			"Center",
			"Left",
			"Right",
			"Justify",
			"Distributed"};
		cboAlign = new JComboBox<>(align);	
		canvas = (TCanvas)control;
		initConfig();
		setLayout(null);		
		setComponentBounds();
	}
		
	/**
	 * With a null layout every widget needs explicit bounds; widgets added to the titled
	 * sub-panels use coordinates relative to that sub-panel, not to this panel.
	 */
	private void setComponentBounds(){
		final int w = 100, h = 20;
		
		lblName.setBounds(19, 15, 70, h);
		txtName.setBounds(91, 15, w, h);
		fileNameLabel.setBounds(19, 47, w, h);
		txtFileName.setBounds(91, 47, w+200, h);
		this.chkInputText.setBounds(217, 15, 120, h);
		
		JPanel text = new JPanel(null);
		text.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), 
				"Text"));		
		text.setBounds(12, 70, 386, 116);
		this.lblFont.setBounds(10, 18, 70, h);
		this.scrPaneFont.setBounds(10, 35, w+70, 65);
		
		this.lblText.setBounds(195, 18, w, h);
		this.txtText.setBounds(262, 18, w+14, h);				
		
		lblFontSize.setBounds(195, 50, w, h);	
		cboFontSize.setBounds(262, 50, w+14, h);
		
		lblHorizontalAlign.setBounds(195, 82, w, h);	
		cboAlign.setBounds(262, 82, w+14, h);
		
		JPanel state = new JPanel(null);
		state.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), 
				"State"));
		state.setBounds(12, 193, 386, 47);			
		
		chkVisible.setBounds(11, 18, w, h);			
		chkEnable.setBounds(205, 18, w, h);	
		
		JPanel size = new JPanel(null);
		size.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), 
				"Size"));
		size.setBounds(13, 246, 386, 50);
		
		lblWidth.setBounds(12, 18, 60, h);
		txtWidth.setBounds(81, 18, w, h);
		lblHeight.setBounds(206, 18, w, h);
		txtHeight.setBounds(277, 18, w, h);
		
		JPanel color = new JPanel(null);
		color.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), 
				"Color"));		
		color.setBounds(13, 302, 386, 50);
			
		lblForeColor.setBounds(13, 18, 80, h);
		btnForeColor.setBounds(81, 18, w, h);
		lblBackColor.setBounds(206, 18, 80, h);
		btnBackColor.setBounds(277, 18, w, h);
		
		JPanel toolTip = new JPanel(null);
		toolTip.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), 
				"ToolTip"));
		toolTip.setBounds(12, 358, 386, 80);
		
		lblToolTipText.setBounds(12, 18, 80, h);
		sPane.setBounds(79, 18, 297, h+30);						
		
		// The lowest group, ToolTip, ends at y 358 + 80 = 438, so a height of 445 shows it fully.
		setPreferredSize(new Dimension(410, 445));
	
		add(lblName);
		add(txtName);	
		add(fileNameLabel);
		add(txtFileName);
		add(this.chkInputText);
		add(text);
			text.add(this.lblFont);
			text.add(this.scrPaneFont);			
			text.add(this.lblText);	
			text.add(this.txtText);	
			text.add(this.lblHorizontalAlign);	
			text.add(this.cboAlign);
			text.add(this.lblFontSize);
			text.add(this.cboFontSize);
		add(state);
			state.add(this.chkVisible);			
			state.add(this.chkEnable);
		add(size);		
			size.add(lblWidth);
			size.add(txtWidth);	
			size.add(this.lblHeight);
			size.add(txtHeight);	
		add(color);
			color.add(this.lblForeColor);	
			color.add(this.btnForeColor);
			color.add(lblBackColor);	
			color.add(this.btnBackColor);
		add(toolTip);	
			toolTip.add(this.lblToolTipText);	
			toolTip.add(sPane);		
	}		
	
	private void initConfig(){
		ButtonGroup group = new ButtonGroup();
				
		txtName.setText(canvas.name);
		txtFileName.setText(canvas.getFileName());
		// The check box starts checked exactly when the canvas already holds text, whether or not
		// that text is empty.
		if(canvas.getText() != null){
			this.chkInputText.setSelected(true);
		}else{
			this.chkInputText.setSelected(false);
		}
		// Called directly because the item listener is added only at the end of initConfig, so the
		// setSelected calls above raise no event here.
		this.setComponentsByInputText(this.chkInputText.isSelected());
		this.lstFont.setSelectedValue(this.canvas.getFontName(), true);
		this.cboFontSize.setSelectedItem(String.valueOf(this.canvas.
																												getFontSize()));
		// The canvas alignment value is used as a list index, so it must lie between 0 and 4;
		// JComboBox rejects anything else.
		this.cboAlign.setSelectedIndex(this.canvas.getTextHorizontalAlignment());
		this.txtText.setText(this.canvas.getText());
		chkVisible.setSelected(canvas.isVisible);
		chkEnable.setSelected(canvas.isEnabled());

		txtWidth.setText(String.valueOf(canvas.getWidthValue()));
		txtHeight.setText(String.valueOf(canvas.getHeightValue()));
		// These colour fields are what getControl writes back to the canvas.
		backColor = (canvas.getBackColorByColorObject());
		foreColor = (canvas.getForeColorByColorObject());
		btnForeColor.setColor(foreColor);
		btnBackColor.setColor(backColor);
		txtAreaToolTip.setText(canvas.getToolTipText());		
		addListeners();
	}
	
	private void addListeners(){
		this.chkInputText.addItemListener(this);	
	}
	
	/**
	 * Runs on each check or uncheck, so the text-related widgets follow the box.
	 */
	public void itemStateChanged(ItemEvent e){
		if(e.getSource() == this.chkInputText){
			this.setComponentsByInputText(chkInputText.isSelected());
		}
	}
	
	/**
	 * Swing does not pass setEnabled on to child components, so the list and both scroll bars
	 * inside the font pane are switched one by one.
	 */
	private void setComponentsByInputText(boolean isSelected){
		this.lblFont.setEnabled(isSelected);	
		this.scrPaneFont.setEnabled(isSelected);	
		this.scrPaneFont.getVerticalScrollBar().setEnabled(isSelected);	
		this.scrPaneFont.getHorizontalScrollBar().setEnabled(isSelected);	
		this.lstFont.setEnabled(isSelected);					
		this.lblText.setEnabled(isSelected);					
		this.txtText.setEnabled(isSelected);					
		this.lblHorizontalAlign.setEnabled(isSelected);					
		this.cboAlign.setEnabled(isSelected);					
		this.lblFontSize.setEnabled(isSelected);					
		this.cboFontSize.setEnabled(isSelected);					
	}	
	
	protected Control getControl(JSA jsa) {
		boolean isChanged = false;
		TCanvas backup = null;
		Integer width;
		try{
			// A non-numeric entry such as "12a" or an empty field throws NumberFormatException and
			// returns null before any change is applied.
			width = new Integer(txtWidth.getText());
		}catch(Exception ex){
			showMessage(new StringBuffer("Incorrect Number of width: ")
										.append(txtWidth.getText())
										.toString());
			txtWidth.requestFocus();
			txtWidth.selectAll();
			return null;			
		}
		// Same rule as width: on a bad height the field is focused and selected, and null is
		// returned before anything on the canvas changes.
		Integer height;
		try{
			height = new Integer(txtHeight.getText());
		}catch(Exception ex){
			showMessage(new StringBuffer("Incorrect Number of height: ")
										.append(txtHeight.getText())
										.toString());			
				txtHeight.requestFocus();
				txtHeight.selectAll();		
			return null;
		}		
		// A rename creates a new control under the new name and deletes the old one; the old one
		// is kept in backup for replaceControl below.
		if(!canvas.name.equals(txtName.getText().trim())){	
			// Every path between enter and exit, including both early returns, calls jsa.exit.
			jsa.enter();
			if(jsa.getObject(txtName.getText()) != null){
				showMessage(new StringBuffer("Name: ")
										.append(txtName.getText())
										.append(" is already exist").toString());					
					txtName.requestFocus();
					txtName.selectAll();		
				jsa.exit();
				return null;
			}		
			isChanged = true;
			backup = canvas;
			try {				
				canvas = (TCanvas)jsa.createControl("TCanvas", 
																								txtName.getText());
			} catch (Exception e) {
				// If creation fails, the old control is still registered, since delete has not run
				// yet.
				isChanged = false;
				showMessage("Rename error");
				jsa.exit();
				return null;
			}
			// The old control is deleted only after the new one exists; backup still holds its
			// state for replaceControl.
			jsa.delete(backup.name);
			jsa.exit();
			
		}
		// A file is loaded only when the canvas has none yet or the name differs. For example,
		// changing "a" to "b" reloads, while leaving "a" as it is does nothing.
		if(txtFileName.getText() != null){
		if(canvas.getFileName() == null){
			canvas.loadFrom(txtFileName.getText());
		}else if(!txtFileName.getText().equals(canvas.getFileName())){
			canvas.loadFrom(txtFileName.getText());
		}}
		// All writes below go to the current canvas, which after a rename is the new control.
		canvas.isVisible = this.chkVisible.isSelected();
		canvas.setEnabled(chkEnable.isSelected());
		
		canvas.setWidthValue(width);
		canvas.setHeightValue(height);
		// The combo index, 0 to 4, is stored as a byte.
		canvas.setTextHorizontalAlignment((byte)this.cboAlign.getSelectedIndex());
		// With the box checked, text is set only when it differs from the current text. With the
		// box unchecked, any existing text is cleared to null.
		if(this.chkInputText.isSelected() && this.txtText.getText() != null){
			if(!this.txtText.getText().equals(this.canvas.getText())){
				this.canvas.setText(this.txtText.getText());
			}
		}else if(this.canvas.getText() != null){
			this.canvas.setText(null);
		}			
		canvas.setFontName(lstFont.getSelectedValue().toString());
		Integer integer = new Integer(this.cboFontSize.getSelectedItem().
																																		toString());
		canvas.setFontSize(integer);	 		
		canvas.setForeColorByColorObject(foreColor);
		canvas.setBackColorByColorObject(backColor);			
		canvas.setToolTipText(txtAreaToolTip.getText());	
		// replaceControl runs last, once the new control holds every edited value.
		if(isChanged){
			canvas.replaceControl(backup);			
		}	

		return canvas;
	}
}
