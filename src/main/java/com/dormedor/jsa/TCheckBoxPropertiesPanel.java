/*
 * Edits one TCheckBox control in a Swing form. Each constructor stores the control as chk, fills
 * the widgets from it in initConfig, and then places every widget at fixed pixel bounds in
 * setComponentBounds. getControl works in the other direction: it checks the width and height,
 * handles a rename through the JSA object, and copies the widget values back onto chk. chk must be
 * assigned before initConfig runs, because initConfig reads from it.
 */
package com.dormedor.jsa;

import com.dormedor.component.TITextField;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class TCheckBoxPropertiesPanel extends PropertiesPanel {

	protected JLabel lblCaption = new JLabel("Caption:"); // for Caption
	protected TITextField txtCaption = new TITextField(15);

	protected JLabel lblSelected = new JLabel("Selected:"); // for Selected
	protected JRadioButton rdoTrue = new JRadioButton("true");
	protected JRadioButton rdoFalse = new JRadioButton("false");

	private TCheckBox chk;

	public TCheckBoxPropertiesPanel(Control control) {
		super(control);
		// The cast throws ClassCastException if the control is not a TCheckBox, so this panel is
		// only for check boxes.
		this.chk = (TCheckBox) control;
		this.initConfig();
		// With a null layout manager, the setBounds calls below are the only thing that sizes and
		// places each widget.
		this.setLayout(null);
		this.setComponentBounds();
	}

	public TCheckBoxPropertiesPanel(Control control, String[] fontArray) {
		super(control, fontArray);
		this.chk = (TCheckBox) control;
		this.initConfig();
		this.setLayout(null);
		this.setComponentBounds();
	}

	private void setComponentBounds() {
		// Shared default width and height for the fields and combos. Labels whose text is longer
		// get their own widths.
		final int w = 100, h = 20;
		// Name
		lblName.setBounds(19, 15, 70, h);
		txtName.setBounds(91, 15, w, h);

		// Caption
		lblCaption.setBounds(19, 47, w, h);
		txtCaption.setBounds(91, 47, w, h);

		// Each group is its own null-layout JPanel with an etched titled border. The bounds of its
		// children are measured from that panel's corner, not from this panel's.
		JPanel selected = new JPanel(null);
		selected.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(), ""));
		selected.setBounds(204, 15, 196, 52);
		{
			lblSelected.setBounds(13, 11, 70, h); // Selected:
			rdoTrue.setBounds(84, 11, w, h); // true
			rdoFalse.setBounds(84, 30, w, h); // false
		}

		JPanel font = new JPanel(null);
		font.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(), "Font"));
		font.setBounds(12, 75, 386, 112);
		{
			lblFont.setBounds(10, 18, 70, h); // Font:
			scrPaneFont.setBounds(10, 35, w + 80, 65); // font
			lblFontStyle.setBounds(205, 18, w, h); // Font Style:
			cboFontStyle.setBounds(276, 18, w, h);
			lblFontSize.setBounds(205, 38, w, h); // Font Size:
			cboFontSize.setBounds(276, 38, w, h);
			lblHorizontalAlign.setBounds(205, 74, w, h); // Align:
			cboAlign.setBounds(276, 74, w, h); // cboAlign:
		}

		JPanel state = new JPanel(null);
		state.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(), "State"));
		state.setBounds(12, 193, 386, 47);
		{
			chkVisible.setBounds(11, 18, w, h); // Visible
			chkEnable.setBounds(205, 18, w, h); // Enable
		}

		JPanel size = new JPanel(null);
		size.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(), "Size"));
		size.setBounds(13, 246, 386, 50);
		{
			lblWidth.setBounds(12, 18, 60, h); // Width
			txtWidth.setBounds(81, 18, w, h);
			lblHeight.setBounds(206, 18, w, h); // Height
			txtHeight.setBounds(277, 18, w, h);
		}

		JPanel color = new JPanel(null);
		color.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(), "Color"));
		color.setBounds(13, 302, 386, 50);
		{
			lblForeColor.setBounds(13, 18, 80, h); // foreColor:
			btnForeColor.setBounds(81, 18, w, h);
			lblBackColor.setBounds(206, 18, 80, h); // backColor:
			btnBackColor.setBounds(277, 18, w, h);
		}

		JPanel toolTip = new JPanel(null);
		toolTip.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(), "ToolTip"));
		toolTip.setBounds(12, 358, 386, 80);
		{
			lblToolTipText.setBounds(12, 18, 80, h); // ToolTip Text:
			sPane.setBounds(79, 18, 297, h + 30); // scrollPane
		}

		JPanel nextFocus = new JPanel(null);
		nextFocus.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(), "Next Focus"));
		nextFocus.setBounds(12, 446, 386, 50);
		{
			lblNextFocus.setBounds(12, 18, 260, h); // Next Focus:
			cboNextFocus.setBounds(276, 18, w, h);
		}

		// A null layout computes no preferred size, so it is set by hand to cover the lowest
		// group. That group starts at y 446 and is 50 high, which ends just past 495.
		this.setPreferredSize(new Dimension(410, 495));

		// Name
		this.add(lblName);
		this.add(txtName);
		// Caption
		this.add(lblCaption);
		this.add(txtCaption);

		// Selected
		this.add(selected);
		{
			selected.add(lblSelected);
			selected.add(rdoTrue);
			selected.add(rdoFalse);
		}
		// Font
		this.add(font);
		{
			font.add(lblFont);
			font.add(scrPaneFont);
			font.add(lblFontSize);
			font.add(cboFontSize);
			font.add(lblHorizontalAlign);
			font.add(cboAlign);
		}
		// state
		this.add(state);
		{
			state.add(chkVisible);
			state.add(chkEnable);
		}
		// size
		this.add(size);
		{
			size.add(lblWidth);
			size.add(txtWidth);
			size.add(lblHeight);
			size.add(txtHeight);
		}

		// Color
		this.add(color);
		{
			color.add(lblForeColor);
			color.add(btnForeColor);
			color.add(lblBackColor);
			color.add(btnBackColor);
		}

		// ToolTip
		this.add(toolTip);
		{
			toolTip.add(lblToolTipText);
			toolTip.add(sPane);
		}
		// NextFocus
		this.add(nextFocus);
		{
			nextFocus.add(lblNextFocus);
			nextFocus.add(cboNextFocus);
		}
	}

	private void initConfig() {
		// The ButtonGroup keeps the two radio buttons exclusive. The if/else below selects exactly
		// one of them, so rdoTrue.isSelected() in getControl always reflects a choice.
		ButtonGroup bg = new ButtonGroup();
		bg.add(rdoTrue);
		bg.add(rdoFalse);

		// txtName:
		txtName.setText(chk.name);

		// txtCaption:
		txtCaption.setText(chk.getCaption());

		// Selected:
		if (chk.isSelected()) {
			rdoTrue.setSelected(true);
		} else
			rdoFalse.setSelected(true);

		// lstFont:
		lstFont.setSelectedValue(chk.getFontName(), true);

		// cboFontSize:
		cboFontSize.setSelectedItem(String.valueOf(chk.getFontSize()));

		// cboAlign:
		cboAlign.setSelectedIndex(chk.getTextHorizontalAlignment());

		// The selected item is matched against the combo's items. If no item equals the stored
		// name, the selection stays as it was.
		cboNextFocus.setSelectedItem(chk.getNextFocusableControlName());
		// chkVisible:
		chkVisible.setSelected(chk.isVisible);

		// chkEnable:
		chkEnable.setSelected(chk.isEnabled());

		// txtWidth:
		txtWidth.setText(String.valueOf(chk.getWidthValue()));

		// txtHeight:
		txtHeight.setText(String.valueOf(chk.getHeightValue()));

		// btnForeColor:
		backColor = chk.getBackColorByColorObject();
		// The colors are kept in the inherited fields as well as shown on the buttons, because
		// getControl writes these fields back, not the button state.
		foreColor = chk.getForeColorByColorObject();
		btnForeColor.setColor(foreColor);

		// btnBackColor:
		btnBackColor.setColor(backColor);

		// txtAreaToolTip:
		txtAreaToolTip.setText(chk.getToolTipText());
	}

	/**
	 * Copies the edited values into chk and returns it. Returns null when the new name is taken,
	 * the rename fails, or width or height is not an integer, and then nothing is applied.
	 */
	protected Control getControl(JSA jsa) {
		// isChanged is true only on the rename path. It decides whether the new control takes over
		// from the old one at the end.
		boolean isChanged = false;
		TCheckBox backup = null;
		Integer width, height;

		// Width
		try {
			// Empty or non-numeric text throws NumberFormatException, which is caught here. Focus
			// then returns to the bad field. Width and height are read before a rename.
			width = new Integer(txtWidth.getText());
		} catch (Exception ex) {
			showMessage("Incorrect Number of width: " + txtWidth.getText());
			txtWidth.requestFocus();
			txtWidth.selectAll();
			return null;
		}

		// Height
		try {
			height = new Integer(txtHeight.getText());
		} catch (Exception ex) {
			showMessage("Incorrect Number of height: " + txtHeight.getText());
			txtHeight.requestFocus();
			txtHeight.selectAll();
			return null;
		}

		// Name:
		if (!chk.name.equals(txtName.getText().trim())) {
			// Every exit from this branch, on failure or success, calls jsa.exit() to balance this
			// enter().
			jsa.enter();

			// Only the name is checked for a clash here. If the name is taken, nothing has been
			// changed yet, so returning null leaves chk as it was.
			if (jsa.getObject(txtName.getText()) != null) {
				showMessage("Name: " + txtName.getText() + " is already exist");
				txtName.requestFocus();
				txtName.selectAll();
				jsa.exit();
				return null;

			} else {
				isChanged = true;

				// Renaming is done by creating a fresh TCheckBox under the new name and deleting
				// the old one by its name. For example, renaming chk1 to chk2 calls
				// createControl("TCheckBox", "chk2"), then delete("chk1"). The old object is kept
				// in backup for replaceControl.
				backup = chk;
				try {
					chk = (TCheckBox) (jsa.createControl("TCheckBox",
							txtName.getText()));
				} catch (Exception ex) {
					// When createControl throws, chk was never reassigned and delete was never
					// called, so the original control is still in place.
					isChanged = false;
					showMessage("Rename error");
					jsa.exit();
					return null;
				}
				jsa.delete(backup.name);

				jsa.exit();
			}
		}

		// From here, edits go to chk. After a rename, that is the newly created control, not the
		// one the panel was opened with.
		chk.setCaption(txtCaption.getText());

		// Selected
		chk.setSelected(rdoTrue.isSelected());

		// chkVisible:
		chk.isVisible = chkVisible.isSelected();

		// chkEnable:
		chk.setEnabled(chkEnable.isSelected());

		// Width
		chk.setWidthValue(width);

		// Height
		chk.setHeightValue(height);

		// foreColor
		chk.setForeColorByColorObject(foreColor);

		// backColor
		chk.setBackColorByColorObject(backColor);

		// toolTipText
		chk.setToolTipText(txtAreaToolTip.getText());

		// Font
		chk.setFontName(lstFont.getSelectedValue().toString());
		int fontStyle = styleArr[cboFontStyle.getSelectedIndex()];
		// The size is parsed from the combo item's text and narrowed to short. Text that is not a
		// number throws here, and that is not caught.
		Integer integer = new Integer(cboFontSize.getSelectedItem().toString());
		chk.setFontSize((short) integer.intValue());

		// Align
		chk.setTextHorizontalAlignment(cboAlign.getSelectedIndex());

		// nextFocusableControlName
		chk.setNextFocusableControlName(String.valueOf(cboNextFocus
				.getSelectedItem()));

		// Only after a rename is the new control given the old one. This happens after all the
		// values are copied.
		if (isChanged)
			chk.replaceControl(backup);

		// After a rename, the reference returned differs from the control that was passed to the
		// constructor, so callers must use this return value.
		return chk;

	}

}
