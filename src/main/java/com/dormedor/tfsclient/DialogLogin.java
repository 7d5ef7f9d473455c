/*
 * Shows a login form for a user ID and password in a modal dialog built around this panel. OK,
 * Enter in either text field, or Enter reaching the dialog all check that both fields are
 * non-empty, store them and hide the dialog with isOK set; Cancel hides it with isOK false.
 * Because the dialog is modal, a caller that shows it gets control back once it is hidden and can
 * then read getApproved, getUserID and getPassword. Help instead disposes the dialog and sends an
 * ActionEvent carrying HELP_COMMAND to the registered listeners.
 */
package com.dormedor.tfsclient;

import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;
import com.dormedor.message.MessagePane;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class DialogLogin extends JPanel implements ActionListener, FocusListener, KeyListener{
	
	JLabel lblUserID, lblPassword, lblServerName;
	TITextField txtUserID;
	JTextField txtPassword;
	TCButton btnOK, btnCancel , btnHelp;
	JDialog dlg;

	String SERVERNAME = "";
	String USERID = "";
	String PASSWORD = "";

	public static String HELP_COMMAND = "HELP";

	private Vector listeners = new Vector();	
	protected String actionCommand;
	
	protected boolean isOK;
	private TFSClient client;

	private int tryCount = 0;
	
	public DialogLogin (Component parent) {
		
		super ();
		// The parent must be a TFSClient or this cast fails. The dialog's owner is the parent
		// itself if it is a Frame, otherwise its nearest Frame ancestor.
		client = (TFSClient)parent;
		Frame frame = (parent instanceof Frame) 
			? (Frame)parent 
			: (Frame)SwingUtilities.getAncestorOfClass (Frame.class, parent);
		dlg = new JDialog (frame, "Login", true);
		initConfig( parent );
	}
	
	/**
	 * Components must exist before listeners are attached and bounds are set, so this order is
	 * required.
	 */
	private void initConfig( Component parent ) {
		
		initComponent();
		addListeners();
		setComponentsBounds( parent );
	}

	private void initComponent() {
		
		
		// SERVERNAME is still empty here; setServerName fills in the label later.
		lblServerName = new JLabel( SERVERNAME );
		lblUserID = new JLabel ("User ID");
		lblPassword = new JLabel ("Password");
		
		btnOK = new TCButton( "OK" );
		btnCancel = new TCButton ("Cancel");
		btnHelp = new TCButton( "Help" );

		txtPassword = new JPasswordField ("");
		txtUserID = new TITextField("");
		
	} 
	
	private void setComponentsBounds( Component parent ) {

		// With a null layout each control sits at fixed pixel positions. Rows are 25 apart
		// starting at y=20, labels are 100 wide, and fields are 176 wide starting at x=120. Three
		// 90-wide buttons sit 98 apart on a row 36 below the password field.
		setLayout (null);
		
		int x = 20;
		int y = 20;
		int w = 250;
		int h = 20;

		lblServerName.setBounds (x, y , w , h); 
		
		y += 25;
		x = 20;
		w = 100;
		lblUserID.setBounds (x, y , w , h);
		
		x += 100;
		w = 176;
		txtUserID.setBounds (x,y, w, h);
		
		y += 25;    
		x = 20;
		w = 100;
		lblPassword.setBounds (x,y, w, h);
		
		x += 100;
		w = 176;
		txtPassword.setBounds (x,y, w, h);
		
		w = 90;
		h = 20;
		y += 36;
		
		x = 10;
		btnOK.setBounds (x, y, w, h);

		x += 98;	
		btnCancel.setBounds (x, y, w, h);
		
		x += 98;
		btnHelp.setBounds( x, y, w, h );
		
		add (lblServerName);
		add (lblPassword);
		add (txtPassword);
		add (lblUserID);
		add (txtUserID);
		add (btnOK);		
		add (btnCancel);
		add (btnHelp);
		
		dlg.getContentPane().add( this );
		// This fixed dialog size fits the absolute bounds above, and the dialog cannot be resized.
		dlg.setSize( 313, 168 );
		dlg.setResizable( false );
		dlg.setLocationRelativeTo( parent );
	}
	
	private void addListeners() {

		btnOK.addActionListener (this);
		btnCancel.addActionListener (this);
		btnHelp.addActionListener( this );
		
		txtPassword.addActionListener (this);
		txtUserID.addActionListener (this);
		dlg.addKeyListener (this);
		txtPassword.addFocusListener (this);
		txtUserID.addFocusListener (this);
	}
	
	// Focus Listener
	public void focusGained(FocusEvent e) {
		
		// Selecting all text on focus lets typing replace a prefilled value.
		if (e.getSource() instanceof JTextField)
			((JTextField)e.getSource()).selectAll();
	}
	public void focusLost(FocusEvent e) {;}
	
	// Action Listener
	public void actionPerformed(ActionEvent e) {
		
		if (e.getSource() == btnCancel) {
			isOK = false;
			setVisible (false);
		}
		else if (e.getSource () == btnOK) {
			actionOk();
		}
		else if( e.getSource() == btnHelp ){
			// Help disposes the dialog rather than hiding it and leaves isOK unchanged. Listeners
			// receive this panel as the event source.
			dispose();
			actionCommand = HELP_COMMAND;
			notifyListeners();
		}
		else if (e.getSource() == txtUserID) {
			if (!setInfo()) return;
			isOK = true;
			setVisible (false);
		}
		else if (e.getSource () == txtPassword) {
			if (!setInfo()) return;
			isOK = true;
			setVisible (false);
		}
	}
	
	/**
	 * Checks the user ID first, then the password; at the first empty field it shows an error and
	 * returns focus to that field. USERID is stored before the password is checked, so a missing
	 * password still updates getUserID.
	 */
	private boolean setInfo() {
		
		if ( !txtUserID.getText().equals("") ) 
			USERID = txtUserID.getText();
		else {
			Error("You must input user ID", txtUserID);
			return false;
		}
		
		if ( !txtPassword.getText().equals("") )
			PASSWORD = txtPassword.getText();
		else { 
			Error("You must input Password", txtPassword);
			return false;
		}
		
		return true;
	}
	
	private void Error(String errorMsg, Component source) {
		
		MessagePane.showMessageDialog(this, errorMsg, "Error", JOptionPane.ERROR_MESSAGE);
		source.requestFocus();
	}
	
	public void setServerName( String serverName ){
		SERVERNAME = serverName;
		lblServerName.setText( serverName );
	}
	
	public String getServerName(){
		return SERVERNAME;
	}
		
	/**
	 * Stores the value and prefills the field, so getUserID returns it even if the user cancels.
	 */
	public void setUserID (String id) {
	
		USERID = id;
		txtUserID.setText (id);
	}
	
	public String getUserID() {
	
		return USERID;
	}
	
	public void setPassword (String password) {
	
		PASSWORD = password;
		txtPassword.setText (password);
	}
	
	public String getPassword() {
	
		return PASSWORD;
	}
	
	/**
	 * Successful validation sets this to true and Cancel sets it to false; Help leaves it as it
	 * was.
	 */
	public boolean getApproved() {
	
		return isOK;
	}
	
	public void dispose() {
	
		dlg.dispose();
	}
	
	/**
	 * Shows or hides the dialog instead of the panel, so every setVisible(false) in this class
	 * closes the dialog.
	 */
	public void setVisible( boolean b ) {
	
		dlg.setVisible( b );
	}
	
	public void actionOk() {
	
		if ( !setInfo() ) return;
		isOK = true;
		setVisible( false );
	}


    // KeyListener
    public void keyTyped(KeyEvent e) {
	    ;
    }

    public void keyPressed(KeyEvent e) {
	    
			if ( e.getKeyCode() == KeyEvent.VK_ENTER )
					actionOk();
		}

    public void keyReleased(KeyEvent e) {;}

	public void addActionListener (ActionListener listener) {
		
		// Duplicates are ignored, so each listener is notified at most once per event.
		if (!listeners.contains (listener)) {
			listeners.addElement (listener);
		}	
	}
	
	public void removeActionListener (ActionListener listener) {
		
		listeners.removeElement (listener);
	}


	protected void notifyListeners() {
    	
		// Iterating over a copy lets a listener add or remove listeners during notification
		// without disturbing this loop.
		Vector copyOfListeners = (Vector)listeners.clone();
		ActionEvent event = new ActionEvent (this, ActionEvent.ACTION_PERFORMED, actionCommand);
		Enumeration enumeration = copyOfListeners.elements();
		
		while (enumeration.hasMoreElements()) {
	    	
			ActionListener listener = (ActionListener)enumeration.nextElement();
			listener.actionPerformed (event);
		}
	}
}
