/*
 * Property editor panel for one TScrollBar. The constructors build labels and fields, fill them
 * from the control through initConfig and place them with absolute bounds. getControl writes the
 * fields back in a fixed order. On a new name, it first creates a new control under that name in
 * the JSA object and deletes the old one. On a bad entry it shows a message, focuses the field and
 * returns null. Entries written before the bad one stay applied.
 */
package com.dormedor.jsa;

import com.dormedor.component.TITextField;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TScrollBarPropertiesPanel extends PropertiesPanel
{

	/**
	 * The control being edited. After a rename it points to the newly created control.
	 */
	protected TScrollBar scb;
	// Control that a rename still has to be swapped into, kept until getControl completes.
	private TScrollBar renamedFrom;
	protected JLabel lblMin;
	protected TITextField txtMin;
	protected JLabel lblMax;
	protected TITextField txtMax;
	protected JLabel lblBlock;
	protected TITextField txtBlock;
	protected JLabel lblUnit;
	protected TITextField txtUnit;
	protected JLabel lblValue;
	protected TITextField txtValue;

	public TScrollBarPropertiesPanel(Control con)
	{
		// Fields must exist before initConfig fills them, and setLayout(null) must precede the
		// absolute bounds.
		super(con);
		lblMin = new JLabel("Minimum:");
		txtMin = new TITextField(15);
		lblMax = new JLabel("Maximum:");
		txtMax = new TITextField(15);
		lblBlock = new JLabel("Block increment:");
		txtBlock = new TITextField(15);
		lblUnit = new JLabel("Unit increment:");
		txtUnit = new TITextField(15);
		lblValue = new JLabel("Value:");
		txtValue = new TITextField(15);
		scb = (TScrollBar)con;
		initConfig();
		setLayout(null);
		setComponentBounds();
	}

	public TScrollBarPropertiesPanel(Control con, String fontArray[])
	{
		super(con, fontArray);
		lblMin = new JLabel("Minimum:");
		txtMin = new TITextField(15);
		lblMax = new JLabel("Maximum:");
		txtMax = new TITextField(15);
		lblBlock = new JLabel("Block increment:");
		txtBlock = new TITextField(15);
		lblUnit = new JLabel("Unit increment:");
		txtUnit = new TITextField(15);
		lblValue = new JLabel("Value:");
		txtValue = new TITextField(15);
		scb = (TScrollBar)con;
		initConfig();
		setLayout(null);
		setComponentBounds();
	}

	/**
	 * Each titled group panel has a null layout, so child bounds are relative to the group's
	 * corner. The whole panel asks for 474x418.
	 */
	private void setComponentBounds()
	{
		int w = 100;
		int h = 20;
		lblName.setBounds(19, 16, w, h);
		txtName.setBounds(123, 16, w, h);
		JPanel pnValue = new JPanel(null);
		pnValue.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Value"));
		pnValue.setBounds(12, 47, 450, 102);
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
		JPanel pnState = new JPanel(null);
		pnState.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "State"));
		pnState.setBounds(12, 159, 450, 47);
		chkVisible.setBounds(11, 18, w, h);
		chkEnable.setBounds(236, 18, w, h);
		JPanel pnSize = new JPanel(null);
		pnSize.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Size"));
		pnSize.setBounds(12, 214, 450, 50);
		lblWidth.setBounds(10, 18, 60, h);
		txtWidth.setBounds(111, 18, w, h);
		lblHeight.setBounds(236, 18, w, h);
		txtHeight.setBounds(340, 18, w, h);
		JPanel pnColor = new JPanel(null);
		pnColor.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Color"));
		pnColor.setBounds(12, 272, 450, 50);
		lblForeColor.setBounds(12, 18, 80, h);
		btnForeColor.setBounds(111, 18, w, h);
		lblBackColor.setBounds(236, 18, 80, h);
		btnBackColor.setBounds(340, 18, w, h);
		JPanel pnToolTip = new JPanel(null);
		pnToolTip.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "ToolTip"));
		pnToolTip.setBounds(12, 330, 450, 80);
		lblToolTipText.setBounds(12, 18, 80, h);
		sPane.setBounds(79, 18, 361, h + 30);
		setPreferredSize(new Dimension(474, 418));
		add(lblName);
		add(txtName);
		add(pnValue);
		pnValue.add(lblMin);
		pnValue.add(txtMin);
		pnValue.add(lblMax);
		pnValue.add(txtMax);
		pnValue.add(lblUnit);
		pnValue.add(txtUnit);
		pnValue.add(lblBlock);
		pnValue.add(txtBlock);
		pnValue.add(lblValue);
		pnValue.add(txtValue);
		add(pnState);
		pnState.add(chkVisible);
		pnState.add(chkEnable);
		add(pnSize);
		pnSize.add(lblWidth);
		pnSize.add(txtWidth);
		pnSize.add(lblHeight);
		pnSize.add(txtHeight);
		add(pnColor);
		pnColor.add(lblForeColor);
		pnColor.add(btnForeColor);
		pnColor.add(lblBackColor);
		pnColor.add(btnBackColor);
		add(pnToolTip);
		pnToolTip.add(lblToolTipText);
		pnToolTip.add(sPane);
	}

	private void initConfig()
	{
		txtName.setText(scb.name);
		txtMin.setText(String.valueOf(scb.getMin()));
		txtMax.setText(String.valueOf(scb.getMax()));
		txtBlock.setText(String.valueOf(scb.getBlockIncrement()));
		txtUnit.setText(String.valueOf(scb.getUnitIncrement()));
		txtValue.setText(String.valueOf(scb.getValue()));
		// Reads the field rather than isVisible(), so the design-mode override does not tick the
		// box.
		chkVisible.setSelected(scb.isVisible);
		chkEnable.setSelected(scb.isEnabled());
		txtWidth.setText(String.valueOf(scb.getWidthValue()));
		txtHeight.setText(String.valueOf(scb.getHeightValue()));
		backColor = scb.getBackColorByColorObject();
		foreColor = scb.getForeColorByColorObject();
		btnForeColor.setColor(foreColor);
		btnBackColor.setColor(backColor);
		txtAreaToolTip.setText(scb.getToolTipText());
	}

	/**
	 * Checks that all seven numeric fields parse as int, without storing anything; getControl
	 * parses each again. Empty text or surrounding spaces fail, since Integer.parseInt does not
	 * trim.
	 */
	private boolean numbersParse()
	{
		try
		{
			Integer.parseInt(txtMin.getText());
			Integer.parseInt(txtMax.getText());
			Integer.parseInt(txtBlock.getText());
			Integer.parseInt(txtUnit.getText());
			Integer.parseInt(txtValue.getText());
			Integer.parseInt(txtWidth.getText());
			Integer.parseInt(txtHeight.getText());
			return true;
		}
		catch(NumberFormatException ex)
		{
			return false;
		}
	}

	protected Control getControl(JSA jsa)
	{
		boolean isChanged = false;
		TScrollBar backup = null;
		// A rename waits until every number parses, so a bad one returns null below with the
		// control still under its old name.
		if(!scb.name.equals(txtName.getText().trim()) && numbersParse())
		{
			// Every return inside this block calls jsa.exit first, keeping enter and exit paired.
			jsa.enter();
			if(jsa.getObject(txtName.getText()) != null)
			{
				showMessage((new StringBuffer("Name: ")).append(txtName.getText()).append(" is already exist").toString());
				txtName.requestFocus();
				txtName.selectAll();
				jsa.exit();
				return null;
			}
			// A new control is created under the new name and the old one is then deleted. All
			// fields below are applied to the new one, which replaces backup at the end.
			isChanged = true;
			backup = scb;
			try
			{
				scb = (TScrollBar)jsa.createControl("TScrollBar", txtName.getText());
			}
			catch(Exception ex)
			{
				isChanged = false;
				showMessage("Rename error");
				jsa.exit();
				return null;
			}
			jsa.delete(backup.name);
			// Only the first old control of an unfinished rename is kept. For example, if A is
			// renamed to B and width fails, then B to C succeeds, C replaces A.
			if (renamedFrom == null) renamedFrom = backup;
			jsa.exit();
		}
		Integer min;
		try
		{
			// The minimum is written before the maximum, and the model clamps between them. For
			// min 50 and max 20 on 0..100, setMin(50) gives 50..100, then setMax(20) lowers
			// everything to 20..20.
			min = new Integer(txtMin.getText());
			scb.setMin(min.intValue());
		}
		catch(Exception ex)
		{
			showMessage((new StringBuffer("Incorrect Number of minimum: ")).append(txtMin.getText()).toString());
			txtMin.requestFocus();
			txtMin.selectAll();
			return null;
		}
		try
		{
			Integer max = new Integer(txtMax.getText());
			scb.setMax(max.intValue());
		}
		catch(Exception ex)
		{
			showMessage((new StringBuffer("Incorrect Number of maximum: ")).append(txtMax.getText()).toString());
			txtMax.requestFocus();
			txtMax.selectAll();
			return null;
		}
		try
		{
			Integer block = new Integer(txtBlock.getText());
			scb.setBlockIncrement(block.intValue());
		}
		catch(Exception ex)
		{
			showMessage((new StringBuffer("Incorrect Number of block increment: ")).append(txtBlock.getText()).toString());
			txtBlock.requestFocus();
			txtBlock.selectAll();
			return null;
		}
		try
		{
			Integer unit = new Integer(txtUnit.getText());
			scb.setUnitIncrement(unit.intValue());
		}
		catch(Exception ex)
		{
			showMessage((new StringBuffer("Incorrect Number of unit increment: ")).append(txtUnit.getText()).toString());
			txtUnit.requestFocus();
			txtUnit.selectAll();
			return null;
		}
		try
		{
			Integer value = new Integer(txtValue.getText());
			scb.setValue(value.intValue());
		}
		catch(Exception ex)
		{
			showMessage((new StringBuffer("Incorrect Number of value: ")).append(txtValue.getText()).toString());
			txtValue.requestFocus();
			txtValue.selectAll();
			return null;
		}
		// Visibility is stored straight into the field, skipping setVisible's changedContent,
		// repaint and component update. Enabled goes through its setter.
		scb.isVisible = chkVisible.isSelected();
		scb.setEnabled(chkEnable.isSelected());
		try
		{
			Integer width = new Integer(txtWidth.getText());
			scb.setWidthValue(width.intValue());
		}
		catch(Exception ex)
		{
			showMessage((new StringBuffer("Incorrect Number of width: ")).append(txtWidth.getText()).toString());
			txtWidth.requestFocus();
			txtWidth.selectAll();
			return null;
		}
		try
		{
			Integer height = new Integer(txtHeight.getText());
			scb.setHeightValue(height.intValue());
		}
		catch(Exception ex)
		{
			showMessage((new StringBuffer("Incorrect Number of height: ")).append(txtHeight.getText()).toString());
			txtHeight.requestFocus();
			txtHeight.selectAll();
			return null;
		}
		scb.setForeColorByColorObject(foreColor);
		scb.setBackColorByColorObject(backColor);
		scb.setToolTipText(txtAreaToolTip.getText());
		// The old control is replaced only after every field has been applied, so a failed attempt
		// leaves renamedFrom set for the next call.
		if(renamedFrom != null)
		{
			scb.replaceControl(renamedFrom);
			renamedFrom = null;
		}
		return scb;
	}
}
