/*
 * Edits a TLabel's properties in a fixed-position form. Each constructor copies the label's
 * current values into the widgets inherited from PropertiesPanel through initConfig, then places
 * them in titled group panels through setComponentBounds. getControl reads the form back: it
 * validates width and height first, handles a rename through the jsa object, and then applies
 * every field to the label it returns. On any validation failure it shows a message, focuses and
 * selects the offending field, and returns null.
 */
package com.dormedor.jsa;

import com.dormedor.component.TITextField;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TLabelPropertiesPanel extends PropertiesPanel {

	/**
	 * The label being edited; getControl replaces it with a newly created label when the name
	 * changes.
	 */
	private TLabel lbl;
	protected JLabel lblCaption ;
	protected TITextField txtCaption;
	
	public TLabelPropertiesPanel(Control control) {
		super(control);
		
		lblCaption = new JLabel("Caption:");
		txtCaption = new TITextField(15);
		
		
		// The cast requires a TLabel. It must come before initConfig, which reads every value from
		// lbl.
		lbl=(TLabel)control;
		initConfig();
		// With a null layout, each child needs explicit bounds, which setComponentBounds supplies.
		// A child without bounds would have zero size.
		setLayout(null);
		setComponentBounds();
	}
	/**
	 * Identical to the other constructor, except that fontArray is passed to the superclass
	 * constructor.
	 */
	public TLabelPropertiesPanel(Control control, String [] fontArray) {
		super(control, fontArray);
		
		lblCaption = new JLabel("Caption:");
		txtCaption = new TITextField(15);
		
		
		lbl=(TLabel)control;
		initConfig();
		setLayout(null);
		setComponentBounds();
	}
	
	/**
	 * Coordinates of grouped widgets are relative to their group panel. For example, cboAlign at
	 * (276,74) inside the font panel at (12,41) sits at (288,115) in this panel. The groups stack
	 * downward: font 41–153, state 159–206, size 214–264, color 272–322 and tooltip 330–410, all
	 * inside the preferred height of 418.
	 */
	private void setComponentBounds()
	{
		int h=20, w=100;
		lblName.setBounds(19, 16, 60, h);
		txtName.setBounds(91, 16, w, h);
		
		lblCaption.setBounds(217, 16, 60, h);
		txtCaption.setBounds(288, 16, w, h);
		
		
		
		
		JPanel font =new JPanel(null);
		font.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"Font"));
		font.setBounds(12, 41, 386, 112);		
        lblFont.setBounds(10, 18, 70, h);
        scrPaneFont.setBounds(10, 35, w+80, 65);
        lblFontStyle.setBounds(205, 18, w, h);
        cboFontStyle.setBounds(276, 18, w, h);
        lblFontSize.setBounds(205, 38, w, h);
        cboFontSize.setBounds(276, 38, w, h);
        lblHorizontalAlign.setBounds(205,74, w, h);
        cboAlign.setBounds(276, 74, w, h);
		
		
		JPanel state =new JPanel(null);
		state.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"State"));
		state.setBounds(12, 159, 386, 47);		
	    chkVisible.setBounds(11, 18, w, h);
	    chkEnable.setBounds(205, 18, w, h);
				
		JPanel size =new JPanel(null);
		size.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"Size"));
		size.setBounds(12, 214, 386, 50);
	    lblWidth.setBounds(10, 18, 60, h);
	    txtWidth.setBounds(79, 18, w, h);
	    lblHeight.setBounds(205, 18, w, h);
	    txtHeight.setBounds(276, 18, w, h);
		
		JPanel color =new JPanel(null);
		color.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"Color"));
		color.setBounds(12, 272, 386, 50);
	    lblForeColor.setBounds(12, 18, 80, h);
	    btnForeColor.setBounds(79, 18, w, h);
	    lblBackColor.setBounds(205, 18, 80, h);
	    btnBackColor.setBounds(276, 18, w, h);
			
		JPanel toolTip =new JPanel(null);
		toolTip.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"ToolTip"));
		toolTip.setBounds(12, 330, 386, 80);
	    lblToolTipText.setBounds(12, 18, 80, h);
	    sPane.setBounds(79, 18, 297, h+30);
	    				
			
		// A null layout computes no preferred size, so one is set explicitly.
		setPreferredSize(new Dimension(410,418));
	
		add(lblName);
		add(txtName);
		add(lblCaption);
		add(txtCaption);
		
		add(font);
		
		font.add(lblFont);
	    font.add(scrPaneFont);
	    font.add(lblFontStyle);
	    font.add(cboFontStyle);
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
	}
	
	/**
	 * Font style and alignment are used directly as combo indices. Font size is matched against
	 * the combo items as a string, so a size with no matching item leaves the selection unchanged.
	 */
	private void initConfig()
	{
		txtName.setText(lbl.name);
		txtCaption.setText(lbl.getCaption());
		lstFont.setSelectedValue(lbl.getFontName(),true);
		cboFontStyle.setSelectedIndex(lbl.getFontStyle());
		cboFontSize.setSelectedItem(String.valueOf(lbl.getFontSize()));
		cboAlign.setSelectedIndex(lbl.getTextHorizontalAlignment());
		txtWidth.setText(String.valueOf(lbl.getWidthValue()));
		txtHeight.setText(String.valueOf(lbl.getHeightValue()));
		
		chkVisible.setSelected(lbl.isVisible);
		chkEnable.setSelected(lbl.isEnabled());
		
		// getControl writes these colour fields back to the label.
		backColor=lbl.getBackColorByColorObject();
		foreColor=lbl.getForeColorByColorObject();
		btnForeColor.setColor(foreColor);
		btnBackColor.setColor(backColor);
		
		txtAreaToolTip.setText(lbl.getToolTipText());
	}
	/**
	 * Width and height are parsed before anything else, so a bad number returns null with the
	 * label untouched.
	 */
	protected Control getControl(JSA jsa) {

		boolean isChanged = false;
		TLabel backup=null;
		
		// A non-numeric width or height returns null before any change is applied.
		Integer width;
		try{
			width = new Integer(txtWidth.getText());
		}catch(Exception ex){
			showMessage(new StringBuffer("Incorrect Number of width: ").append(txtWidth.getText()).toString());
			txtWidth.requestFocus();
			txtWidth.selectAll();
			return null;
		}

		Integer height;
		try{
			height = new Integer(txtHeight.getText());
		}catch(Exception ex){
			showMessage(new StringBuffer("Incorrect Number of height: ").append(txtHeight.getText()).toString());
			txtHeight.requestFocus();
			txtHeight.selectAll();
			return null;
		}

		// A rename is bracketed by jsa.enter and jsa.exit, and every exit path inside calls exit.
		// A name already in use returns null. Otherwise a fresh TLabel is created under the new
		// name, and the old label is deleted by its name.
		if(!lbl.name.equals(txtName.getText().trim())){
			jsa.enter();
			if(jsa.getObject(txtName.getText())!= null) {
				showMessage(new StringBuffer("Name: ").append(txtName.getText()).append(" is already exist").toString());
				txtName.requestFocus();
				txtName.selectAll();
				jsa.exit();
				return null;
			}
			isChanged = true;
			// The old label is kept so that replaceControl can receive it once the new label has
			// all its properties.
			backup = lbl;
			try{
				lbl= (TLabel)jsa.createControl("TLabel", txtName.getText());
			}catch(Exception ex){
				isChanged = false;
				showMessage("Rename error");
				jsa.exit();
				return null;
			}
			jsa.delete(backup.name);
			jsa.exit();
		}
		
		lbl.setCaption(txtCaption.getText());
	

		lbl.isVisible = chkVisible.isSelected();
		lbl.setEnabled(chkEnable.isSelected());

		lbl.setWidthValue(width.intValue());
		lbl.setHeightValue(height.intValue());

		lbl.setForeColorByColorObject(foreColor);
		lbl.setBackColorByColorObject(backColor);

		lbl.setFontName(lstFont.getSelectedValue().toString());
		// styleArr translates the combo index into the font style value that is stored.
		int  fontStyle = styleArr[cboFontStyle.getSelectedIndex()];
		lbl.setFontStyle(fontStyle);
		Integer integer=new Integer(cboFontSize.getSelectedItem().toString());
		// The size is parsed from the combo item's text and narrowed to short.
		lbl.setFontSize((short)integer.intValue());
		
		lbl.setTextHorizontalAlignment(cboAlign.getSelectedIndex());
		

		lbl.setToolTipText(txtAreaToolTip.getText());
		
		// Runs only after a successful rename, once every property has been copied onto the new
		// label.
		if(isChanged)
			lbl.replaceControl(backup);
		
		return lbl;
	}
}
