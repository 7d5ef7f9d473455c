package jchart.ui.dialog;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * Base class for all JavaChart dialog.
 * 
 */
public abstract class ChartDialog2 extends JDialog {
	/**
	 * If the dialog state is isOK or not.
	 */
	public boolean isOK = false;

	/**
	 * Finish button.
	 */
	JButton buttonOk = new JButton();

	/**
	 * Cancel button.
	 */
	JButton buttonCancel = new JButton();

	Locale currentLocale;

	/**
	 * Construct a ChartDialog2 object.
	 * 
	 * @param owner
	 *            the owner of the dialog.
	 * @param modal
	 *            indicate the modal state of the dialog.
	 */
	public ChartDialog2(Frame owner, boolean modal) {
		super(owner, modal);
		init();
	}

	/**
	 * Both buttons use the same finish and cancel paths as the keyboard, so mouse and keys close
	 * the dialog the same way.
	 */
	private void init() {
		buttonOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actionFinish();
			}
		});

		buttonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actionCancel();
			}
		});

		addKeyListenter();
	}

	/**
	 * Add a key listenter for the dialog.
	 */
	private void addKeyListenter() {
		this.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				this_keyPressed(e);
			}
		});
	}

	/**
	 * Add a key listenter handler for the dialog.
	 * 
	 * @param e
	 *            the key event of the dialog.
	 */
	protected void this_keyPressed(KeyEvent e) {
		// Enter always finishes here. There is no validation step and no special case for the
		// Cancel button.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			this.actionFinish();
		} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			this.actionCancel();
		}
	}

	/**
	 * Finish button on- click event.
	 */
	public void actionFinish() {
		// isOK is set before dispose, so it is already final when a modal caller resumes.
		isOK = true;
		this.dispose();
	}

	/**
	 * Cancel button on- click event.
	 */
	public void actionCancel() {
		isOK = false;
		this.dispose();
	}
}
