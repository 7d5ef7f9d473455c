/*
 * Shows a modal login dialog that collects a server address, user ID and password, and keeps them
 * for the caller to read afterwards. The constructor builds the widgets, wires the listeners, lays
 * them out and makes the dialog visible. Because the dialog is modal, the constructor does not
 * return until the dialog is disposed. After that, the caller checks isOK and reads the values
 * through the getters. OK, or Enter in any text field, validates the input; Cancel closes the
 * dialog and leaves isOK false.
 */
package com.dormedor.schooser;

import com.dormedor.component.TITextField;
import com.dormedor.message.MessagePane;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class DialogLogin extends JPanel implements ActionListener, FocusListener {
/**
 *	The class will show up the dialog for connecting specify host
 *
 *@see FileBrowser
 */
	JLabel lblUserID,lblPassword,lblIPAddress;
	TITextField txtIPAddress, txtUserID;
	JTextField txtPassword;
	JButton btnOK,btnCancel,btnHelp;
	JDialog dlg;
	String IPADDRESS = "";
	String USERID = "";
	String PASSWORD = "";
	/**
	 * Set to true only after every field passed validation; it stays false after Cancel or when
	 * the window is closed.
	 */
	protected boolean isOK;

	public DialogLogin(Component parent) {
		// Falls back to the nearest Frame ancestor of parent, so the dialog can be owned by a
		// frame even when parent is a nested component.
		Frame frame = parent instanceof Frame ? (Frame) parent
				: (Frame) SwingUtilities.getAncestorOfClass(Frame.class, parent);
		dlg = new JDialog(frame, "Login", true);
		initConfig(parent);
	}
	private void initConfig(Component parent) {
		initComponent();
		addListeners();
		// Must run last: setComponentsBounds ends with setVisible(true), which blocks until
		// dispose, so the listeners have to be attached before that call.
		setComponentsBounds(parent);
	}

	private void initComponent() {
		lblIPAddress = new JLabel("Server address");
		lblUserID = new JLabel("User ID");
		lblPassword = new JLabel("Password");
		btnOK = new JButton("OK");
		btnCancel = new JButton("Cancel");
		btnHelp = new JButton("Help");
		txtPassword = new JPasswordField("");
		txtUserID = new TITextField("");
		txtIPAddress = new TITextField("");
	}

	private void setComponentsBounds(Component parent) {
		setLayout(null);
		lblIPAddress.setBounds(20,20,100,20);
		txtIPAddress.setBounds(130,20,176,20);
		lblUserID.setBounds(20,45,100,20);
		txtUserID.setBounds(130,45,176,20);
		lblPassword.setBounds(20,70,100,20);
		txtPassword.setBounds(130,70,176,20);
		btnOK.setBounds(20,105,90,20);
		btnCancel.setBounds(118,105,90,20);
		btnHelp.setBounds(216,105,90,20);
		add(lblIPAddress);
		add(txtIPAddress);
		add(lblPassword);
		add(txtPassword);
		add(lblUserID);
		add(txtUserID);
		add(btnOK);add(btnCancel);
		add(btnHelp);
		// The panel itself is the dialog's content, laid out absolutely; the 331x165 size fits the
		// rightmost button edge at 306 plus the window margins.
		dlg.getContentPane().add(this);
		dlg.setSize(331,165);
		dlg.setResizable(false);
		dlg.setLocationRelativeTo(parent);
		dlg.setVisible(true);
	}

	private void addListeners() {
		btnOK.addActionListener(this);
		btnCancel.addActionListener(this);
		txtIPAddress.addActionListener(this);
		txtPassword.addActionListener(this);
		txtUserID.addActionListener(this);
		txtIPAddress.addFocusListener(this);
		txtPassword.addFocusListener(this);
		txtUserID.addFocusListener(this);
	}

	public void focusGained(FocusEvent e) {
		// Selecting all text on focus means typing replaces the old value, including when Error
		// returns focus to the field at fault.
		if (e.getSource() instanceof JTextField)
			((JTextField) e.getSource()).selectAll();
	}

	public void focusLost(FocusEvent e) {}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btnCancel) {
			dlg.dispose();
		} else if (e.getSource() == btnOK) {
			// A failed validation keeps the dialog open so the user can correct the field that
			// Error focused.
			if (!setInfo())
				return;
			isOK = true;
			dlg.dispose();
		} else if (e.getSource() == txtIPAddress) {
			if (!setInfo())
				return;
			isOK = true;
			dlg.dispose();
		} else if (e.getSource() == txtUserID) {
			if (!setInfo())
				return;
			isOK = true;
			dlg.dispose();
		} else if (e.getSource() == txtPassword) {
			if (!setInfo())
				return;
			isOK = true;
			dlg.dispose();
		}
	}

	private boolean setInfo() {
		// Fields are checked in the order address, user ID, password, and only the first empty one
		// is reported. Values are stored as checking goes, so an empty password still leaves
		// IPADDRESS and USERID updated.
		if (!txtIPAddress.getText().equals("")) {
			IPADDRESS = txtIPAddress.getText();
			if (!txtUserID.getText().equals("")) {
				USERID = txtUserID.getText();
				if (!txtPassword.getText().equals("")) {
					PASSWORD = txtPassword.getText();
					return true;
				} else {
					Error("You must input Password",txtPassword);
					return false;
				}
			} else {
				Error("You must input user ID",txtUserID);
				return false;
			}
		} else {
			Error("You must input server address",txtIPAddress);
			return false;
		}
	}

	private void Error(String errorMsg,Component source) {
		MessagePane.showMessageDialog(this,errorMsg, "Error", MessagePane.ERROR_MESSAGE);
		source.requestFocus();
	}

	public void setIPAddress(String address) {
		IPADDRESS = address;
	}

	public String getIPAddress() {
		return IPADDRESS;
	}

	public void setUserID(String id) {
		USERID = id;
	}

	public String getUserID() {
		return USERID;
	}

	public void setPassword(String password) {
		PASSWORD = password;
	}

	public String getPassword() {
		return PASSWORD;
	}
}
