/*
 * Asks for a password in a modal dialog and compares it with the password given to the
 * constructor. call and visible clear the field and show the dialog, which blocks the caller until
 * OK or Cancel disposes it. OK runs confirmPassword through setOk and stores the outcome. The
 * caller then reads it from isRightPassword.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;

import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.WorkArea;

public class DialogProtectionCheck extends JDialog implements TDialog{
	TCButton buttonOK = new TCButton();
	TCButton buttonCancel = new TCButton();
	JPasswordField pwfPassword = new JPasswordField();
	JLabel lblPassword = new JLabel();
	/**
	 * Expected password supplied by the constructor; confirmPassword compares the typed text with
	 * it using equals, so the match is exact and case-sensitive.
	 */
	String password = null; // 입력한 패스워드
	/**
	 * Outcome of the latest OK press, false until OK is first pressed; Cancel does not reset it,
	 * so isRightPassword keeps the last OK result.
	 */
	boolean isRight = false;

	public DialogProtectionCheck(String password) {
		super(GarnoRia.frame, true);
		this.password = password;
		try {
			jbInit();
		} catch (Exception e) {
		}
		setSize(240, 224);
		setResizable(false);
		setLocationRelativeTo(GarnoRia.frame);
		setChangeMenu();
	}

	private void jbInit() throws Exception {
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
				"garnoria/bundle/DialogProtectSheetBundle",MainResource.getLocale());

		setTitle(bundle.getString("title2"));
		getContentPane().setLayout(null);
		buttonOK.setText(bundle.getString("ok"));
		buttonOK.setBounds(new Rectangle(21, 83, 90, 20));
		buttonOK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonOK_actionPerformed(e);
			}
		});
		this.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				this_keyPressed(e);
			}
		});
		buttonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonCancel_actionPerformed(e);
			}
		});
		buttonCancel.setBounds(new Rectangle(124, 84, 90, 20));
		buttonCancel.setText(bundle.getString("cancel"));
		pwfPassword.setBounds(new Rectangle(20, 46, 195, 21));
		lblPassword.setText(bundle.getString("password2"));
		lblPassword.setBounds(new Rectangle(20, 19, 163, 22));
		getContentPane().add(buttonOK, null);
		getContentPane().add(buttonCancel, null);
		getContentPane().add(lblPassword, null);
		getContentPane().add(pwfPassword, null);
	}
	
	/**
	 * An empty field returns false with no message. A mismatch shows the invalid-password message,
	 * selects the typed text and refocuses the field before returning false.
	 */
	private boolean confirmPassword() {
		if(pwfPassword.getText().length() == 0) return false;
			
		String inputPassword = pwfPassword.getText();
		if(inputPassword.equals(password)) return true;

		Message.show(Message.INVALID_PASSWORD);
		pwfPassword.selectAll();
		pwfPassword.requestFocus();
		return false;
	}

	/**
	 * The dialog closes whether or not the password matched; only a match hands focus back to the
	 * sheet's work area, which is looked up before dispose.
	 */
	void setOk() {
		isRight = confirmPassword();
		if (isRight) {
			WorkArea wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
			dispose();
			wa.requestFocus();
		}else{
			dispose();
		}
	}
	/**
	 * Escape behaves as Cancel; Enter clicks the button the event came from when it is a TCButton,
	 * otherwise OK.
	 */
	void this_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			buttonCancel.doClick();
			return;
		}
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (e.getSource() instanceof TCButton) {
				((TCButton) e.getSource()).doClick();
				return;
			} else {
				buttonOK.doClick();
				return;
			}
		}
	}

	void buttonOK_actionPerformed(ActionEvent e) {
		setOk();
	}


	public void call(Object[] obj) {
		setChangeMenu();

		setVisible(true);
	}

	public void visible() {
		setChangeMenu();

		setVisible(true);
	}
	/**
	 * Clears any earlier entry so each showing starts with an empty field.
	 */
	void setChangeMenu(){
		pwfPassword.setText("");
		pwfPassword.requestFocus();
	}
	
	void buttonCancel_actionPerformed(ActionEvent e) {
		dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	}
	
	public boolean isRightPassword(){
		return isRight;
	}
}
