/*
 * Modal dialog that sets a password on the workbook. OK runs confirmPassword, which for a
 * non-empty entry opens the shared confirm dialog and stores the password on the workbook only
 * when both entries match. A mismatch shows an error and keeps this dialog open with the text
 * selected. Cancel, Escape and a successful OK close the dialog and return focus to the sheet's
 * work area.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;

import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.WorkArea;

public class DialogProtectFile extends JDialog  implements TDialog{

	TCButton buttonOK = new TCButton();
	TCButton buttonCancel = new TCButton();
	JPasswordField pwfPassword = new JPasswordField();
	JLabel lblPassword = new JLabel();

	public DialogProtectFile() {
		super(GarnoRia.frame, true);
		try {
			jbInit();
		} catch (Exception ex) {
		}
		setSize(240,207);
		setResizable(false);
		setLocationRelativeTo(GarnoRia.frame);
		// Starts with an empty, focused field; call and visible repeat this so a reopened dialog
		// never shows an earlier entry.
		setChangeMenu();
	}

	private void jbInit() throws Exception {
		ResourceBundle resourceBundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogProtectSheetBundle", MainResource.getLocale());
		setTitle(resourceBundle.getString("title2"));
		// With a null layout, every component is placed by the absolute bounds set below.
		getContentPane().setLayout(null);
		buttonOK.setText(resourceBundle.getString("ok"));
		buttonOK.setBounds(new Rectangle(21, 83, 90, 20));
		buttonOK.addActionListener(new ActionListener()
		                             {
		            public void actionPerformed(ActionEvent e)
		            {
		                buttonOK_actionPerformed(e);
		            }
		        });
		// The key listener sits on the dialog itself and routes Escape and Enter to
		// this_keyPressed.
		addKeyListener(new DialogProtectFileKeyAdapter(this));
		buttonCancel.addActionListener(new ActionListener()
		                                 {public void actionPerformed(ActionEvent e){buttonCancel_actionPerformed(e);}});
		buttonCancel.setBounds(new Rectangle(124, 84, 90, 20));
		buttonCancel.setText(resourceBundle.getString("cancel"));
	    pwfPassword.setBounds(new Rectangle(20, 46, 195, 21));
	    lblPassword.setText(resourceBundle.getString("password2"));
	    lblPassword.setBounds(new Rectangle(20, 19, 163, 22));
	    getContentPane().add(buttonOK, null);
	    getContentPane().add(buttonCancel, null);
	    getContentPane().add(lblPassword, null);
	    getContentPane().add(pwfPassword, null);
	}

	/**
	 * Returns true when the dialog may close. An empty field returns true at once, so no password
	 * is stored and no confirmation is asked. Otherwise the confirm dialog's public fields are
	 * read once showDialog returns, and a cancelled or help-closed confirmation returns false.
	 * Example: entering abc and confirming abd shows INVALID_PASSWORD and returns false; an empty
	 * confirmation comes back as null, which never equals the non-empty entry.
	 */
	private boolean confirmPassword() {
		if (pwfPassword.getText().length() == 0)
			return true;
		DialogProtectSheetConfirmPassword dlg = (DialogProtectSheetConfirmPassword) GarnoRiaDialogs.showDialog("DialogProtectSheetConfirmPassword",null);
		if (dlg.isOk == true) {
			String tempPassword = pwfPassword.getText();
			if (tempPassword.equals(dlg.password) == true) {
				GarnoRia.getGarnoRia().getWorkBook().setPassword(tempPassword);
				return true;
			} else {
				Message.show(Message.INVALID_PASSWORD);
				pwfPassword.selectAll();
				pwfPassword.requestFocus();
				return false;
			}
		} else
			return false;
	}

	void setOk(){
		if(confirmPassword()){
			WorkArea wa=GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
			dispose();
			wa.requestFocus();
		}
	}

	/**
	 * Escape clicks Cancel; Enter clicks the source button when the event comes from a TCButton,
	 * otherwise OK, so keys run the same handlers as mouse clicks.
	 */
	void this_keyPressed(KeyEvent e){
		if(e.getKeyCode()==KeyEvent.VK_ESCAPE)buttonCancel.doClick();
		else if(e.getKeyCode()==KeyEvent.VK_ENTER){
			if(e.getSource() instanceof TCButton){
				((TCButton)e.getSource()).doClick();
				return;
			}
	 		buttonOK.doClick();
		}
	}

	void buttonOK_actionPerformed(ActionEvent e){
		setOk();
	}

	public void call(Object[] obj){
	  setChangeMenu();
	  setVisible(true);
    }
  /**
   * for TDialog
   */
   public void visible(){	   
	  setChangeMenu();
	  setVisible(true);
   }
	void setChangeMenu(){
		pwfPassword.setText("");
		pwfPassword.requestFocus();
	}
    void buttonCancel_actionPerformed(ActionEvent e){
       dispose();
  	  GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }
}
