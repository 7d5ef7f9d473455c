package jchart.ui.dialog;

import com.dormedor.component.TCButton;

import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;

import jchart.ui.component.InteriorPanel;

/**
 * Base dialog whose keys map to actions: Enter finishes, Escape cancels, and arrows go to
 * actionLeft/actionRight. isOK records which way it closed.
 */
public abstract class ChartDialog extends JDialog {
	/**
	 * If the dialog state is isOK or not.
	 */
	public boolean isOK = false;

	/**
	 * Finish button.
	 */
	TCButton buttonOk = new TCButton();

	/**
	 * Cancel button.
	 */
	TCButton buttonCancel = new TCButton();

	/**
	 * Construct a ChartDialog object.
	 * 
	 * @param owner
	 *            the owner of the dialog.
	 * @param modal
	 *            indicate the modal state of the dialog.
	 */
	public ChartDialog(Frame owner, boolean modal) {
		super(owner, modal);
		// Events from the listener added here have the dialog as their source. The button checks
		// in this_keyPressed match only events passed in from elsewhere.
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
		// Enter on the Cancel button must cancel, so this check comes before the generic Enter
		// branch below.
		if (e.getSource() == buttonCancel && e.getKeyCode() == KeyEvent.VK_ENTER) {
			this.buttonCancel.requestFocus();
			this.actionCancel();
			return;
		}
		// Any key on a button two parents inside an InteriorPanel first fires that panel's
		// fill-effect action. It then still falls through to the Enter, Escape or arrow handling.
		if ((e.getSource() instanceof JButton) && ((JButton) e.getSource()).getParent().getParent() instanceof InteriorPanel) {
			InteriorPanel panel = (InteriorPanel) ((JButton) e.getSource()).getParent().getParent();
			panel.buttonFillEffect_actionPerformed(null);
		}
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			this.buttonOk.requestFocus();
			this.actionFinish();
		} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			this.actionCancel();
		} else if (e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_UP) {
			this.actionLeft(e.getSource());
		} else if (e.getKeyCode() == KeyEvent.VK_RIGHT || e.getKeyCode() == KeyEvent.VK_DOWN) {
			this.actionRight(e.getSource());
		}
	}

	/**
	 * Finish button on- click event.
	 */
	public void actionFinish() {
		// When validation fails, the dialog stays open and isOK keeps its previous value.
		if (!this.isValidData()) {
			return;
		}
		isOK = true;
		this.dispose();
	}

	/**
	 * Cancel button on- click event.
	 */
	public void actionCancel() {
		// isOK is cleared before dispose, so a caller reading it after close sees a cancel.
		isOK = false;
		this.dispose();
	}

	/**
	 * LEFT and UP key press event.
	 * 
	 * @param source
	 *            Event source.
	 */
	public void actionLeft(Object source) {
	}

	/**
	 * RIGHT and DOWN key press event.
	 * 
	 * @param source
	 *            Event source.
	 */
	public void actionRight(Object source) {
	}

	/**
	 * To validate the data.
	 * 
	 * @return if the data is valid or not.
	 */
	protected boolean isValidData() {
		// By default every input is accepted. Override this to keep the dialog open on bad input.
		return true;
	}

}
