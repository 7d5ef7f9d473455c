/*
 * Modal confirm dialog whose result the protect dialogs read through the public fields password,
 * isOk and isHelp. OK sets isOk and copies the typed text into password, storing an empty entry as
 * null. Cancel and Escape clear both flags, and Help sets isHelp and clears isOk. Every button
 * closes the dialog, and a read-only wrapped text area below the field shows a warning message.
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
import javax.swing.JTextArea;

import garnoria.GarnoRia;

public class DialogProtectSheetConfirmPassword extends JDialog  implements TDialog{

	TCButton buttonOK = new TCButton();
	TCButton buttonCancel = new TCButton();
	TCButton buttonHelp = new TCButton();
    JPasswordField pwfPassword = new JPasswordField();
	JLabel lblRetypePassword = new JLabel();
	JTextArea txaConfirmPassword = new JTextArea();
	/**
	 * Holds the typed confirmation after OK, or null when the entry was empty; callers compare it
	 * with their own non-empty entry, so null fails to match.
	 */
	public String password;
	/**
	 * Set to true only by OK; Cancel and Help set it back to false.
	 */
	public boolean isOk=false;
	/**
	 * Set to true only by Help; DialogProtectSheet checks it to open its own help page.
	 */
	public boolean isHelp=false;

	public DialogProtectSheetConfirmPassword() {
		super(GarnoRia.frame, true);
		try {
			jbInit();
		} catch (Exception ex) {
		}
		setSize(332,200);
		setResizable(false);
		setLocationRelativeTo(GarnoRia.frame);
		setChangeMenu();
	}

	private void jbInit() throws Exception {
		ResourceBundle resourceBundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogProtectSheetBundle", MainResource.getLocale());
		setTitle(resourceBundle.getString("confirmPassword"));
		getContentPane().setLayout(null);
		buttonOK.setText(resourceBundle.getString("ok"));
		buttonOK.setBounds(new Rectangle(72, 142, 76, 20));
		buttonOK.addActionListener(new ActionListener()
		                             {
		public void actionPerformed(ActionEvent e){
					buttonOK_actionPerformed(e);
				}});
		addKeyListener(new DialogProtectSheetConfirmPasswordKeyAdapter(this));
		buttonCancel.addActionListener(new ActionListener()
		                                 {public void actionPerformed(ActionEvent e){buttonCancel_actionPerformed(e);}});

		buttonCancel.setBounds(new Rectangle(156, 142, 76, 20));
		buttonCancel.setText(resourceBundle.getString("cancel"));
		buttonHelp.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				buttonHelp_actionPerformed(e);

			}
                	});

		buttonHelp.setBounds(new Rectangle(240, 142, 76, 20));
		buttonHelp.setMnemonic('H');
		buttonHelp.setText(resourceBundle.getString("help"));
	    pwfPassword.setBounds(new Rectangle(12, 22, 189, 20));
	    lblRetypePassword.setText(resourceBundle.getString("retypePassword"));
	    lblRetypePassword.setBounds(new Rectangle(12, 0, 260, 24));
	    // A read-only text area, styled with the dialog background and kept from taking focus on
	    // click, serves as a wrapped warning label.
	    txaConfirmPassword.setBackground(getBackground());
	    txaConfirmPassword.setRequestFocusEnabled(false);
	    txaConfirmPassword.setEditable(false);
	    txaConfirmPassword.setText(resourceBundle.getString("warning"));
	    txaConfirmPassword.setLineWrap(true);
	    txaConfirmPassword.setBounds(new Rectangle(12, 56, 303, 75));
	    getContentPane().add(pwfPassword, null);
	    getContentPane().add(txaConfirmPassword, null);
	    getContentPane().add(lblRetypePassword, null);
	    getContentPane().add(buttonOK, null);
	    getContentPane().add(buttonCancel, null);
	    getContentPane().add(buttonHelp, null);
	}


	void setOk(){
		isOk=true;
		isHelp=false;
		password=pwfPassword.getText();
		// An empty entry becomes null, so a caller never sees an empty confirmation as a match.
		if(password.length()==0)password=null;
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

	void buttonOK_actionPerformed(ActionEvent e){setOk();}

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
	 * Clears the entry and the help flag before each showing.
	 */
	void setChangeMenu(){
		pwfPassword.setText("");
		isHelp=false;
	}

    void buttonCancel_actionPerformed(ActionEvent e){
       isOk=false;
       isHelp=false;
       dispose();
  	  GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }

    /**
     * Unlike Cancel, Help does not refocus the work area; the caller acts on isHelp after the
     * dialog closes.
     */
    void buttonHelp_actionPerformed(ActionEvent e){
	   isOk=false;
	   isHelp=true;
	   dispose();
     }
}
