/*
 * Modal dialog that protects the current sheet, optionally with a password. OK runs
 * confirmPassword, which for a non-empty entry opens the shared confirm dialog and stores the
 * password on the sheet only when both entries match. setOk then protects the sheet, clears any
 * selected objects and switches the UI into protected mode before closing. A mismatch keeps the
 * dialog open with the text selected. Help, pressed here or relayed from the confirm dialog,
 * closes the dialog and opens the protection help page.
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
import garnoria.GarnoRiaUIManager;
import garnoria.Message;
import garnoria.RepaintInfo;
import garnoria.WorkArea;
import garnoria.ui.properties.ToolsMenuProperties;

public class DialogProtectSheet extends JDialog implements TDialog{
	TCButton buttonOK = new TCButton();
	TCButton buttonCancel = new TCButton();
	TCButton buttonHelp = new TCButton();
    JPasswordField pwfPassword = new JPasswordField();
	JLabel lblPassword = new JLabel();

	public DialogProtectSheet() {
		super(GarnoRia.frame, true);
		try {
			jbInit();
		} catch (Exception ex) {
		}
		setSize(240,127);
		setResizable(false);
		setLocationRelativeTo(GarnoRia.frame);
		setChangeMenu();
	}

	private void jbInit() throws Exception {
		ResourceBundle resourceBundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogProtectSheetBundle", MainResource.getLocale());
		setTitle(resourceBundle.getString("title"));
		getContentPane().setLayout(null);
		buttonOK.setText(resourceBundle.getString("ok"));
		buttonOK.setBounds(new Rectangle(21, 62, 60, 21));
		buttonOK.addActionListener(new ActionListener(){
		            public void actionPerformed(ActionEvent e){buttonOK_actionPerformed(e);}});
		addKeyListener(new DialogProtectSheetKeyAdapter(this));
		buttonCancel.addActionListener(new ActionListener()
		                                 {public void actionPerformed(ActionEvent e){buttonCancel_actionPerformed(e);}});

		buttonCancel.setBounds(new Rectangle(89, 62, 60, 21));
		buttonCancel.setText(resourceBundle.getString("cancel"));
		buttonHelp.addActionListener(new ActionListener()
                	{
				public void actionPerformed(ActionEvent e)
				{buttonHelp_actionPerformed(e);
				}
                	});

		buttonHelp.setBounds(new Rectangle(157, 62, 61, 21));
		buttonHelp.setMnemonic('H');
		buttonHelp.setText(resourceBundle.getString("help"));
	    pwfPassword.setBounds(new Rectangle(21, 33, 195, 21));
	    lblPassword.setText(resourceBundle.getString("password"));
	    lblPassword.setBounds(new Rectangle(20, 9, 163, 22));
	    getContentPane().add(pwfPassword, null);
	    getContentPane().add(lblPassword, null);
	    getContentPane().add(buttonOK, null);
	    getContentPane().add(buttonCancel, null);
	    getContentPane().add(buttonHelp, null);
	}

	/**
	 * Returns true when protection may go ahead. An empty field returns true without storing a
	 * password or enabling the ISPROTECT entry, so the sheet is protected with no password. For a
	 * non-empty entry, the confirm dialog's fields are read after showDialog returns.
	 */
	private boolean confirmPassword(){
		if (pwfPassword.getText().length() == 0)
			return true;
		DialogProtectSheetConfirmPassword dlg=(DialogProtectSheetConfirmPassword) GarnoRiaDialogs.showDialog("DialogProtectSheetConfirmPassword",null);
		if (dlg.isOk){
			String tempPassword = pwfPassword.getText();
			if(tempPassword.equals(dlg.password)){
				GarnoRia.getCurrentSheet().setProtectPassword(tempPassword);
				// The ISPROTECT tools-menu entry is enabled only once a password has been stored.
				GarnoRia.getGarnoRia().tUIManager.tUIProperties.getToolsMenuProperties().setEnableValue(ToolsMenuProperties.ISPROTECT,true);
				return true;
			}else{
				Message.show(Message.INVALID_PASSWORD);
				pwfPassword.selectAll();
				pwfPassword.requestFocus();
				return false;
			}
		}else{
			// Help chosen in the confirm dialog is relayed to this dialog's own Help button, which
			// closes this dialog and opens the help page.
			if(dlg.isHelp)buttonHelp.doClick();
			return false;
		}
	}

	void setOk(){
		if(confirmPassword()){
			// Protection is applied only once confirmPassword has returned true, and before the UI
			// mode change below.
			GarnoRia.getCurrentSheet().protect(true, true, true);
			WorkArea wa=GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
			// Selected objects are cleared and repainted only when the selection is non-empty, so
			// no repaint happens when nothing changes.
			if(wa.tObjects.getTObjectList().selectedTObjects.isEmpty()==false){
				wa.tObjects.getTObjectList().selectedTObjects.removeAllElements();
				wa.repaint(RepaintInfo.TOBJECTS);
			}
			// Switches the UI into sheet-protected mode before the dialog closes.
			GarnoRiaUIManager.setSheetProtectionContentsMode(true,true);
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
