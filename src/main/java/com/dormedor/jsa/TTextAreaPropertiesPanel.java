/*
 * Builds the property editor for a TTextArea control: the constructor loads every widget from the
 * control, lays the widgets out with absolute bounds, and attaches limit listeners. While the user
 * edits, key releases and focus loss call checkLimit, which passes the edit area and the parsed
 * text and row limits to the control's checkTextLimit and checkRowLimit. getControl writes the
 * widgets back to the control and returns it, or returns null after a bad field, with focus moved
 * to that field. A rename creates a new control under the new name and deletes the old one. The
 * old control waits in renamedFrom until a later getControl succeeds, and replaceControl then
 * receives it.
 */
package com.dormedor.jsa;

import com.dormedor.component.TITextArea;
import com.dormedor.component.TITextField;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class TTextAreaPropertiesPanel extends PropertiesPanel implements FocusListener, KeyListener
{
	/**
	 * The control being edited. getControl reassigns it to a newly created control on a rename, so
	 * every later write goes to the new control.
	 */
	private TTextArea txt;
	// Control that a rename still has to be swapped into, kept until getControl completes.
	private TTextArea renamedFrom;
	// Text Area Properties
	protected JLabel lblText = new JLabel("Text:");
	protected TITextArea txtText = new TITextArea();
	protected JScrollPane textAreaScrollPane = new JScrollPane(txtText);
	protected JCheckBox chkBorder = new JCheckBox("Border");
	protected JLabel lblRowLimit = new JLabel("Row: ");
	protected JLabel lblTextLimit = new JLabel("Text: ");
	protected TITextField tfRowLimit = new TITextField(3);
	protected TITextField tfTextLimit = new TITextField(3);
	
	public TTextAreaPropertiesPanel(Control ctrl)
	{
		super(ctrl);
		txt = (TTextArea) ctrl;
		initConfig();
		// A null layout is required because setComponentBounds gives every component explicit
		// pixel bounds.
		setLayout(null);
		setComponentBounds();
	}

	public TTextAreaPropertiesPanel(Control ctrl, String[] nameArr)
	{
		super(ctrl,nameArr);
		txt = (TTextArea) ctrl;
		initConfig();
		setLayout(null);
		setComponentBounds();
	}

	/**
	 * Child bounds are relative to their titled sub-panel. For example, the Limit panel sits at
	 * x=251 inside the Edit panel, which itself starts at x=12 in this panel.
	 */
	private void setComponentBounds()
	{
		final int h = 20;
		final int w = 100;

		// Name Panel
		lblName.setBounds(21, 15, 60, h);
		txtName.setBounds(94, 15, w, h);
		// Text Area Panel
		JPanel textArea = new JPanel(null);
		textArea.setBorder(
			BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(),
				"Edit"));
		textArea.setBounds(12, 41, 386, 114);
		// Text Limit Panel
		JPanel textLimit = new JPanel(null);
		textLimit.setBorder(
			BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(),
				"Limit"));
		textLimit.setBounds(251, 10, 128, 95);
		lblText.setBounds(10, 18, 70, h);
		// The width is w+138 = 238, so the scroll pane ends at x=248, just left of the Limit panel
		// at x=251.
		textAreaScrollPane.setBounds(10,36, w+138, 67);
		lblTextLimit.setBounds(9, 32, 35, 20);
		tfTextLimit.setBounds(41, 32, 78, 20);
		lblRowLimit.setBounds(9, 64, 35, 20);
		tfRowLimit.setBounds(41, 64, 78, 20);
		// Font Panel
		JPanel font = new JPanel(null);
		font.setBorder(
			BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(),
				"Font"));
		font.setBounds(12, 159, 386, 112);
		lblFont.setBounds(10, 18, 70, h);
		scrPaneFont.setBounds(10,35, w+80, 65);
		lblFontStyle.setBounds(205, 18, w, h);
		cboFontStyle.setBounds(276,18, w, h);
		lblFontSize.setBounds(205, 18, w, h);
		cboFontSize.setBounds(205,38, w+16, h);
		lblHorizontalAlign.setBounds(205,82,w,h);
		cboAlign.setBounds(276,82, w, h);
		// State Panel
		JPanel state = new JPanel(null);
		state.setBorder(
			BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(),
				"State"));
		state.setBounds(12, 277, 386, 47);
		chkVisible.setBounds(11,18,w,h);
		chkEnable.setBounds(140,18,w,h);
		chkBorder.setBounds(260,18,w,h);
		// Size Panel
		JPanel size = new JPanel(null);
		size.setBorder(
			BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(),
				"Size"));
		size.setBounds(12, 330, 386, 50);
		lblWidth.setBounds(10, 18, 60, h);
		txtWidth.setBounds(79, 18, w, h);
		lblHeight.setBounds(205, 18, w, h);
		txtHeight.setBounds(276, 18, w, h);
		// Color Panel
		JPanel color = new JPanel(null);
		color.setBorder(
			BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(),
				"Color"));
		color.setBounds(12, 386, 386, 50);
		lblForeColor.setBounds(12, 18, 80, h);
		btnForeColor.setBounds(79, 18, w, h);
		lblBackColor.setBounds(205, 18, 80, h);
		btnBackColor.setBounds(276, 18, w, h);

		JPanel toolTip = new JPanel(null);
		toolTip.setBorder(
			BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(),
				"ToolTip"));
		toolTip.setBounds(12,442,386, 80);
		lblToolTipText.setBounds(12,18,80,h);
		sPane.setBounds(79,18,297,h+30);
		
		// The tooltip row is shown disabled, including both scroll bars, so this panel displays
		// the control's tooltip but does not let the user edit it.
		lblToolTipText.setEnabled(false);
		sPane.setEnabled(false);
		txtAreaToolTip.setEnabled(false);
		sPane.getHorizontalScrollBar().setEnabled(false);
		sPane.getVerticalScrollBar().setEnabled(false);
		
		// Container
		this.setPreferredSize(new Dimension(410, 530));
		this.add(lblName);
		this.add(txtName);
		this.add(textArea);
		textArea.add(lblText);textArea.add(textAreaScrollPane);
		textArea.add(textLimit);
		textLimit.add(lblTextLimit);textLimit.add(lblRowLimit);
		textLimit.add(tfTextLimit);textLimit.add(tfRowLimit);
		this.add(font);
		font.add(lblFont);font.add(scrPaneFont);
		font.add(lblFontSize);font.add(cboFontSize);
		this.add(state);
		state.add(chkVisible);state.add(chkEnable);state.add(chkBorder);
		this.add(size);
		size.add(lblWidth);size.add(txtWidth);
		size.add(lblHeight);size.add(txtHeight);
		this.add(color);
		color.add(lblBackColor);color.add(btnBackColor);
		color.add(lblForeColor);color.add(btnForeColor);
		this.add(toolTip);
		toolTip.add(lblToolTipText);toolTip.add(sPane);
	}
	private void initConfig()
	{
		txtName.setText(txt.name);
		txtText.setText(txt.getText());
		txtText.setLineWrap(true);
		
		lstFont.setSelectedValue(txt.getFontName(), true);
		cboFontSize.setSelectedItem(String.valueOf(txt.getFontSize()));
		
		txtWidth.setText(String.valueOf(txt.getWidthValue()));
		txtHeight.setText(String.valueOf(txt.getHeightValue()));
		tfRowLimit.setText(String.valueOf(txt.getRowLimit()));
		tfTextLimit.setText(String.valueOf(txt.getTextLimit()));
		chkVisible.setSelected(txt.isVisible);
		chkEnable.setSelected(txt.isEnabled());
		chkBorder.setSelected(txt.isBorder());

		// backColor and foreColor are inherited fields. getControl writes them back unchanged
		// unless the color buttons alter them elsewhere.
		backColor = txt.getBackColorByColorObject();
		foreColor = txt.getForeColorByColorObject();
		btnForeColor.setColor(foreColor);
		btnBackColor.setColor(backColor);
		txtAreaToolTip.setText(txt.getToolTipText());
		txtText.requestFocus();
		addListeners();
	}
	/**
	 * The two limit fields get both focus and key listeners. The edit area gets only a key
	 * listener, so it rechecks while typing but not on focus loss.
	 */
	private void addListeners()
	{
		tfTextLimit.addFocusListener(this);
		tfTextLimit.addKeyListener(this);
		tfRowLimit.addFocusListener(this);
		tfRowLimit.addKeyListener(this);
		
		txtText.addKeyListener(this);
	}
	
	public void focusGained(FocusEvent e)
	{
	}
	public void focusLost(FocusEvent e)
	{
		checkLimit(e);
	}
	public void keyPressed(KeyEvent e)
	{
	}
	public void keyTyped(KeyEvent e)
	{
	}
	/**
	 * In the edit area, every key release rechecks the limits. In the limit fields, only Enter
	 * rechecks; other keys wait until the field loses focus.
	 */
	public void keyReleased(KeyEvent e)
	{
		if(e.getSource()==txtText)
		{
			checkLimit();
			return;
		}
		if(e.getKeyCode() == KeyEvent.VK_ENTER) checkLimit(e);
	}
	/**
	 * Drops events from any source other than the two limit fields, such as a focus change on
	 * another widget.
	 */
	void checkLimit(AWTEvent e)
	{
		if(e.getSource()==tfTextLimit || e.getSource() ==tfRowLimit)
		{
			checkLimit();
		}
	}
	/**
	 * Each limit is parsed and applied in its own try block. A blank or non-numeric entry such as
	 * "abc" is silently skipped, and the other limit is still checked.
	 */
	void checkLimit()
	{
		try
		{
			Integer textLimit = new Integer(tfTextLimit.getText());
			txt.checkTextLimit(txtText, textLimit);
		}
		catch(Exception ex)
		{
		}
		try
		{
			Integer rowLimit = new Integer(tfRowLimit.getText());
			txt.checkRowLimit(txtText, rowLimit);
		}
		catch(Exception ex)
		{
		}
	}
	/**
	 * Returns true only when all four numeric fields parse as int. getControl uses this result to
	 * decide whether a rename may begin.
	 */
	private boolean numbersParse()
	{
		try
		{
			Integer.parseInt(tfTextLimit.getText());
			Integer.parseInt(tfRowLimit.getText());
			Integer.parseInt(txtWidth.getText());
			Integer.parseInt(txtHeight.getText());
			return true;
		}
		catch (NumberFormatException ex)
		{
			return false;
		}
	}
	/**
	 * Steps run in this order: rename, text, limits, state, size, colors, tooltip, font, then
	 * replaceControl. A null return leaves the values already written in earlier steps on the
	 * control.
	 */
	protected Control getControl(JSA jsa)
	{
		boolean isChanged = false;
		TTextArea backup = null;
		// A rename waits until every number parses, so a bad one returns null below with the
		// control still under its old name.
		if (!txt.name.equals(txtName.getText().trim()) && numbersParse())
		{
			// enter and exit bracket the name lookup, creation and deletion. Each of the three
			// exits from this block calls exit before leaving.
			jsa.enter();
			if (jsa.getObject(txtName.getText()) != null)
			{
				showMessage("Name: " + txtName.getText() + " is already exist");
				txtName.requestFocus();
				txtName.selectAll();
				jsa.exit();
				return null;
			}
			else
			{
				isChanged = true;
				backup = txt;
				// A control is created under the new name before the old name is removed. The old
				// control is kept as backup so replaceControl can swap it out at the end.
				try
				{
					txt = (TTextArea) jsa.createControl("TTextArea", txtName.getText());
				}
				catch (Exception ex)
				{
					isChanged = false;
					showMessage("Rename error");
					jsa.exit();
					return null;
				}
				jsa.delete(backup.name);
				// Only the first pending old control is kept. If renames repeat before a
				// successful call, replaceControl later receives the earliest control, not an
				// intermediate one.
				if (renamedFrom == null) renamedFrom = backup;
				jsa.exit();
			}
		}
		// The text is written before any limit is validated, so it stays on the control even when
		// a limit field then fails.
		txt.setText(txtText.getText());
		
		try
		{
			Integer textLimit = new Integer(tfTextLimit.getText());
			txt.setTextLimit(textLimit);
		}
		catch (Exception ex)
		{
			showMessage("Incorrect Number of text limit: " + tfTextLimit.getText());
			tfTextLimit.requestFocus();
			tfTextLimit.selectAll();
			return null;
		}
		try
		{
			Integer rowLimit = new Integer(tfRowLimit.getText());
			txt.setRowLimit(rowLimit);
		}
		catch (Exception ex)
		{
			showMessage("Incorrect Number of row limit: " + tfRowLimit.getText());
			tfRowLimit.requestFocus();
			tfRowLimit.selectAll();
			return null;
		}
		
		txt.isVisible = chkVisible.isSelected();
		txt.setEnabled(chkEnable.isSelected());
		txt.setBorder(chkBorder.isSelected());
		try
		{
			Integer width = new Integer(txtWidth.getText());
			txt.setWidthValue(width);
		}
		catch (Exception ex)
		{
			showMessage("Incorrect Number of width: " + txtWidth.getText());
			txtWidth.requestFocus();
			txtWidth.selectAll();
			return null;
		}
		try
		{
			Integer height = new Integer(txtHeight.getText());
			txt.setHeightValue(height);
		}
		catch (Exception ex)
		{
			showMessage("Incorrect Number of height: " + txtHeight.getText());
			txtHeight.requestFocus();
			txtHeight.selectAll();
			return null;
		}

		txt.setForeColorByColorObject(foreColor);
		txt.setBackColorByColorObject(backColor);
		txt.setToolTipText(txtAreaToolTip.getText());

		txt.setFontName(lstFont.getSelectedValue().toString());
		// Font Style
		int fontStyle = styleArr[cboFontStyle.getSelectedIndex()];
		// Font Size
		Integer fontSize = new Integer(cboFontSize.getSelectedItem().toString());
		// The combo item is parsed as an integer and narrowed to short. For example, "12" becomes
		// 12.
		txt.setFontSize((short) fontSize.intValue());

		// The swap happens only after every field has been applied. Clearing renamedFrom keeps the
		// next call from replacing again.
		if (renamedFrom != null)
		{
			txt.replaceControl(renamedFrom);
			renamedFrom = null;
		}
		return txt;
	}
}
