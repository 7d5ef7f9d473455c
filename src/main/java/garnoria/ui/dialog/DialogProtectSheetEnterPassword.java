/*
 * Modal dialog that removes protection from the current sheet when the typed password matches the
 * sheet's password. OK compares the entry with the sheet's stored password, unprotects the sheet
 * on a match and otherwise shows an invalid-password message. In either case the dialog closes and
 * focus returns to the work area, so a wrong entry means opening the dialog again. Cancel and
 * Escape just close it, and Help closes it and opens the protection help page.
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
import garnoria.Sheet;

public class DialogProtectSheetEnterPassword extends JDialog implements TDialog{
	TCButton buttonOK = new TCButton();
	TCButton buttonCancel = new TCButton();
	TCButton buttonHelp = new TCButton();
    JPasswordField pwfPassword = new JPasswordField();
    JLabel lblRetypePassword = new JLabel();

	public DialogProtectSheetEnterPassword() {
		super(GarnoRia.frame, true);
		try {
			jbInit();
		} catch (Exception ex) {
		}
		setSize(250,110);
		setResizable(false);
		setLocationRelativeTo(GarnoRia.frame);
		setChangeMenu();
	}

	private void jbInit() throws Exception {
		ResourceBundle resourceBundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogProtectSheetBundle", MainResource.getLocale());
		setTitle(resourceBundle.getString("unProtectSheet"));
		getContentPane().setLayout(null);
		buttonOK.setText(resourceBundle.getString("ok"));
		buttonOK.setBounds(new Rectangle(15, 48, 64, 20));
		buttonOK.addActionListener(new ActionListener()
		                             {
		public void actionPerformed(ActionEvent e){
					buttonOK_actionPerformed(e);
				}});
		addKeyListener(new DialogProtectSheetEnterPasswordKeyAdapter(this));
		buttonCancel.addActionListener(new ActionListener()
		                                 {public void actionPerformed(ActionEvent e){buttonCancel_actionPerformed(e);}});
		buttonCancel.setBounds(new Rectangle(90, 48, 64, 20));
		buttonCancel.setText(resourceBundle.getString("cancel"));
		buttonHelp.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){buttonHelp_actionPerformed(e);}});
		buttonHelp.setBounds(new Rectangle(165, 48, 64, 20));
		buttonHelp.setMnemonic('H');
		buttonHelp.setText(resourceBundle.getString("help"));
	    pwfPassword.setBounds(new Rectangle(108, 15, 120, 20));
	    lblRetypePassword.setText(resourceBundle.getString("password2"));
	    lblRetypePassword.setBounds(new Rectangle(25, 15, 82, 20));
	    getContentPane().add(pwfPassword, null);
	    getContentPane().add(lblRetypePassword, null);
	    getContentPane().add(buttonCancel, null);
	    getContentPane().add(buttonOK, null);
	    getContentPane().add(buttonHelp, null);
	}

	/**
	 * An empty entry is rejected before any comparison, whatever the sheet holds. Example: with
	 * stored password abc, entering abc unprotects the sheet, while ab or an empty field shows
	 * INVALID_PASSWORD.
	 */
	void setOk(){
		Sheet sh=GarnoRia.getCurrentSheet();
		String tempPassword=pwfPassword.getText();
		if(tempPassword.length()!=0 && tempPassword.equals(sh.getPassword())){
			sh.unProtect();
		}else{
			Message.show(Message.INVALID_PASSWORD);
		}
		// The dialog closes after both outcomes, so the user gets no retry inside it.
		dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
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
	/**
	 * Clears and focuses the field; it runs from the constructor, call and visible, so each
	 * showing starts empty.
	 */
	void setChangeMenu(){
		pwfPassword.setText("");
		pwfPassword.requestFocus();

	}
    void buttonCancel_actionPerformed(ActionEvent e){
       dispose();
  	  GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }

	/**
	 * Closes the dialog and refocuses the work area before opening the protection help page.
	 */
	void buttonHelp_actionPerformed(ActionEvent e){
	   dispose();
	   GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	   GarnoRiaDialogs.showHelp("protect data.html");
	}
}
