/*
 * Modal dialog for choosing the sheet's zoom percentage. The constructor builds a fixed-pixel
 * layout from the locale's bundle and preselects the radio button that matches the current rate.
 * Every radio button only writes a percentage into the custom text field, so that field is the
 * single value the OK button validates and hands to ViewProcessor.setZoomRate. The dialog closes
 * only when that call returns true; otherwise focus returns to the field. When the cached dialog
 * is shown again, call re-applies the rate and reloads the localized texts.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.HLine;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;
import com.dormedor.util.Zoom;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.process.ViewProcessor;

public class DialogZoom extends JDialog implements TDialog {

	JPanel contentPane = new JPanel();

	JLabel labelMagnification = new JLabel();
	JRadioButton radioBtn200Pro = new JRadioButton();
	JRadioButton radioBtn100Pro = new JRadioButton();
	JRadioButton radioBtn75Pro = new JRadioButton();

	JRadioButton radioBtn50Pro = new JRadioButton();
	JRadioButton radioBtn25Pro = new JRadioButton();
	JRadioButton radioBtnFitSelection = new JRadioButton();
	JRadioButton radioBtnCustom = new JRadioButton();
	TITextField textFieldCustom = new TITextField();
	JLabel labelPercent = new JLabel();
	TCButton btnOK = new TCButton();
	TCButton btnCancel = new TCButton();
	HLine hline = new HLine(300);

	/**
	 * Groups all seven radio buttons, so selecting one clears whichever was selected before.
	 */
	ButtonGroup groupMagification = new ButtonGroup();

	///////////////////////////////////////////////////////////////////////////
	//////////////////////////        CONSTRUCTOR           ///////////////////
	///////////////////////////////////////////////////////////////////////////
	public DialogZoom(Float zoomRate) {
		// Modal and owned by the main frame, so while it is showing, input to the frame is
		// blocked.
		super(GarnoRia.frame, true);

		// A failure while building the components is only printed; construction continues, so the
		// dialog can still appear with parts missing.
		try {
			jbInit();
			pack();
		} catch (Exception e) {
			e.printStackTrace();
		}

		setInitValue(zoomRate);
		// The fixed size replaces whatever pack chose and matches the absolute bounds set in
		// jbInit, where the inner panel is 215 by 234.
		setSize(215, 255);
		setResizable(false);
		GarnoRia.getGarnoRia();
		setLocationRelativeTo(GarnoRia.frame);
	}

	private void jbInit() throws Exception {

		ResourceBundle bundle =
			org.openjoffice.util.ResourceBundle.getBundle(
				"garnoria/bundle/DialogZoomBundle",
				MainResource.getLocale());

		// Absolute positioning: every component below carries explicit bounds, so moving one means
		// editing its Rectangle.
		getContentPane().setLayout(null);

		labelMagnification.setHorizontalAlignment(SwingConstants.CENTER);
		labelMagnification.setHorizontalTextPosition(
			SwingConstants.CENTER);

		getContentPane().add(contentPane, null);

		setTitle(bundle.getString("title"));
		contentPane.setLayout(null);
		contentPane.setBounds(new Rectangle(0, 0, 215, 234));

		labelMagnification.setText(bundle.getString("magnification"));
		labelMagnification.setBounds(new Rectangle(9, 7, 85, 20));
		hline.setBounds(new Rectangle(95, 17, 105, 14));

		radioBtn200Pro.setText("200%");
		radioBtn200Pro.setBounds(new Rectangle(22, 34, 85, 20));
		radioBtn200Pro.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				radioBtn200Pro_actionPerformed(e);
			}
		});

		radioBtn100Pro.setText("100%");
		radioBtn100Pro.setBounds(new Rectangle(22, 56, 85, 20));
		radioBtn100Pro.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				radioBtn100Pro_actionPerformed(e);
			}
		});

		radioBtn75Pro.setText("75%");
		radioBtn75Pro.setBounds(new Rectangle(22, 78, 85, 20));
		radioBtn75Pro.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				radioBtn75Pro_actionPerformed(e);
			}
		});

		radioBtn50Pro.setText("50%");
		radioBtn50Pro.setBounds(new Rectangle(22, 100, 85, 20));
		radioBtn50Pro.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				radioBtn50Pro_actionPerformed(e);
			}
		});

		radioBtn25Pro.setText("25%");
		radioBtn25Pro.setBounds(new Rectangle(22, 122, 85, 20));
		radioBtn25Pro.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				radioBtn25Pro_actionPerformed(e);
			}
		});

		radioBtnFitSelection.setText(bundle.getString("fitSelection"));
		radioBtnFitSelection.setBounds(new Rectangle(22, 144, 125, 20));
		radioBtnFitSelection.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				radioBtnFitSelection_actionPerformed(e);
			}
		});

		// The bundle key itself contains the space and colon, so it must match the properties
		// entry exactly.
		radioBtnCustom.setText(bundle.getString("custom :"));
		radioBtnCustom.setBounds(new Rectangle(22, 166, 96, 20));
		radioBtnCustom.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				radioBtnCustom_actionPerformed(e);
			}
		});

		textFieldCustom.setBounds(new Rectangle(126, 167, 40, 20));
		labelPercent.setText("%");
		labelPercent.setBounds(new Rectangle(171, 168, 15, 20));

		btnOK.setText(bundle.getString("ok"));
		btnOK.setBounds(new Rectangle(10, 196, 90, 20));
		btnOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnOK_actionPerformed(e);
			}
		});

		btnCancel.setText(bundle.getString("cancel"));
		btnCancel.setBounds(new Rectangle(110, 196, 90, 20));
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnCancel_actionPerformed(e);
			}
		});

		// The order of adding does not change placement, because each component already has its
		// own bounds.
		contentPane.add(radioBtn50Pro, null);
		contentPane.add(radioBtn25Pro, null);

		contentPane.add(radioBtn200Pro, null);
		contentPane.add(radioBtn100Pro, null);
		contentPane.add(radioBtn75Pro, null);

		contentPane.add(radioBtnFitSelection, null);
		contentPane.add(radioBtnCustom, null);

		contentPane.add(labelMagnification, null);
		contentPane.add(btnCancel, null);
		contentPane.add(btnOK, null);
		contentPane.add(hline, null);
		contentPane.add(textFieldCustom, null);
		contentPane.add(labelPercent, null);

		groupMagification.add(radioBtn200Pro);
		groupMagification.add(radioBtn100Pro);
		groupMagification.add(radioBtn75Pro);
		groupMagification.add(radioBtn50Pro);
		groupMagification.add(radioBtn25Pro);
		groupMagification.add(radioBtnFitSelection);
		groupMagification.add(radioBtnCustom);

		this.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				handleKeyPressed(e);
			}
		});
	}

	/**
	 * Escape goes through btnCancel so closing always uses the same handler. Enter on a focused
	 * TCButton clicks that button (Enter on Cancel cancels) and returns so OK is not clicked as
	 * well; Enter from anything else clicks OK.
	 */
	void handleKeyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			btnCancel.doClick();
		} else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (e.getSource() instanceof TCButton) {
				((TCButton) e.getSource()).doClick();
				return;
			}
			btnOK.doClick();
		}
	}

	/**
	 * Reuse path from GarnoRiaDialogs.showDialog: args[0] must be the current zoom rate as a
	 * Float. Because the dialog is modal, setVisible blocks until it closes, so the refreshed
	 * texts appear on the next showing.
	 */
	public void call(Object[] args) {
		setInitValue((Float) args[0]);
		setVisible(true);

		changeMenuText();
	}

	/**
	 * First-showing path used by GarnoRiaDialogs right after construction; the constructor has
	 * already applied the rate.
	 */
	public void visible() {
		setVisible(true);
	}

	private void setInitValue(Float zoomRate) {

		// Unboxing requires a non-null rate.
		float zoomRateValue = zoomRate.floatValue();

		Zoom zoom = new Zoom(zoomRateValue);

		// Only the five preset percentages map to their buttons; any other value, for example 150,
		// selects Custom, and Fit selection is never preselected here.
		switch (zoom.getPercentValue()) {

			case 25:
				radioBtn25Pro.setSelected(true);
				break;
			case 50:
				radioBtn50Pro.setSelected(true);
				break;
			case 75:
				radioBtn75Pro.setSelected(true);
				break;
			case 100:
				radioBtn100Pro.setSelected(true);
				break;
			case 200:
				radioBtn200Pro.setSelected(true);
				break;
			default :
				radioBtnCustom.setSelected(true);
		}

		// The field always receives the percentage, even for a preset, so pressing OK without
		// changes passes the current percentage back to setZoomRate.
		textFieldCustom.setText(
			new StringBuffer(String.valueOf(zoom.getPercentValue())).toString());
	}

	/**
	 * Each preset only fills the field; nothing is applied until OK is pressed.
	 */
	void radioBtn200Pro_actionPerformed(ActionEvent e) {
		textFieldCustom.setText("200");
	}

	void radioBtn100Pro_actionPerformed(ActionEvent e) {
		textFieldCustom.setText("100");
	}

	void radioBtn75Pro_actionPerformed(ActionEvent e) {
		textFieldCustom.setText("75");
	}

	void radioBtn50Pro_actionPerformed(ActionEvent e) {
		textFieldCustom.setText("50");
	}

	void radioBtn25Pro_actionPerformed(ActionEvent e) {
		textFieldCustom.setText("25");
	}

	/**
	 * Fills the field with the rate ViewProcessor computes for the current selection; it is then
	 * applied like any typed value.
	 */
	void radioBtnFitSelection_actionPerformed(ActionEvent e) {
		int zoomRate = ViewProcessor.getFitSelectionZoomRate();

		textFieldCustom.setText(
			new StringBuffer(String.valueOf(zoomRate)).toString());
	}

	/**
	 * Custom changes no value; it focuses the field and selects its text so typing replaces the
	 * current number.
	 */
	void radioBtnCustom_actionPerformed(ActionEvent e) {
		selectTextFieldCustom();
	}

	/**
	 * isValidData runs first, so setZoomRate never receives non-integer text. If either check
	 * fails the dialog stays open with the text selected for correction; on success it is disposed
	 * and focus goes back to the sheet's work area.
	 */
	void btnOK_actionPerformed(ActionEvent e) {
		if (isValidData()
			&& ViewProcessor.setZoomRate(textFieldCustom.getText())) {
			dispose();
			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		} else {
			selectTextFieldCustom();
		}
	}

	void selectTextFieldCustom() {
		textFieldCustom.requestFocus();
		textFieldCustom.selectAll();
	}

	/**
	 * Checks integer syntax only: "abc" or "12.5" fail with a message, while "0" or "-20" pass
	 * this check.
	 */
	private boolean isValidData() {
		try {
			Integer.parseInt(textFieldCustom.getText());
		} catch (NumberFormatException e) {
			Message.show(Message.INVALID_NUMBER_2);
			return false;
		}
		return true;
	}

	/**
	 * Cancel discards the field value; the view's zoom is not touched.
	 */
	void btnCancel_actionPerformed(ActionEvent e) {
		dispose();
	}

	/**
	 * Reloads the bundle for the locale set now, so a language change made while the dialog was
	 * cached shows up; the numeric percent labels are never localized.
	 */
	private void changeMenuText() {
		ResourceBundle bundle =
			org.openjoffice.util.ResourceBundle.getBundle(
				"garnoria/bundle/DialogZoomBundle",
				MainResource.getLocale());

		setTitle(bundle.getString("title"));
		labelMagnification.setText(bundle.getString("magnification"));
		radioBtnFitSelection.setText(bundle.getString("fitSelection"));
		radioBtnCustom.setText(bundle.getString("custom :"));
		btnOK.setText(bundle.getString("ok"));
		btnCancel.setText(bundle.getString("cancel"));
		
	}
}
