/*
 * Small dialog for renaming a category. The caller pre-fills the current name with
 * setCategoryName, shows the dialog, and then reads isOk and getCategoryName. OK or Enter accepts
 * the field's text only when it is non-empty. Cancel or Escape just closes, leaving the stored
 * name and isOk unchanged.
 */
package com.dormedor.mediagallery;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DialogChangeCategoryName extends JDialog {

	JPanel pnlBase = new JPanel();
    private JLabel lblName = new JLabel();		
	private TITextField txtName = new TITextField();		
	private TCButton btnOk = new TCButton();
	private TCButton btnCancel = new TCButton();
	/**
	 * Starts as the name passed to setCategoryName, so a cancelled or empty edit still returns the
	 * original; actionOK replaces it only with non-empty text.
	 */
	private String categoryName = null;
	/**
	 * Only actionOK sets this to true, and nothing sets it back to false.
	 */
	public boolean isOk = false;

    public DialogChangeCategoryName(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
            pack();
			// The explicit size replaces whatever pack chose; the bounds in jbInit, which end at x
			// 240 and y 85, fit inside 260 by 120.
			setSize(260, 120);
			setLocationRelativeTo(frame);
			setResizable(false);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public DialogChangeCategoryName() {
        this(null, "", false);
    }

    private void jbInit() throws Exception {
		this.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				this_KeyPressed(e);
			}
		});
        ResourceBundle title = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/mediagallery/MediaGalleryBundle",
								 MainResource.getLocale());
		pnlBase.setLayout(null);
        lblName.setText(title.getString("ccn_lblName"));
        lblName.setBounds(new Rectangle(10, 10, 230, 20));
        txtName.setBounds(new Rectangle(10, 35, 230, 20));
        btnOk.setBounds(new Rectangle(10, 65, 110, 20));
        btnOk.setText(title.getString("btnOk"));
        btnOk.addActionListener(new ActionListener() {
                                  public void actionPerformed(ActionEvent e) {
                                      btnOk_actionPerformed(e);
                                  }
                              });
        btnCancel.setBounds(new Rectangle(130, 65, 110, 20));
        btnCancel.setText(title.getString("btnCancel"));
        btnCancel.addActionListener(new ActionListener() {
                                  public void actionPerformed(ActionEvent e) {
                                      btnCancel_actionPerformed(e);
                                  }
                              });

        this.getContentPane().add(pnlBase);
		pnlBase.add(lblName, null);
        pnlBase.add(txtName, null);
        pnlBase.add(btnOk, null);
        pnlBase.add(btnCancel, null);
    }

	public void setCategoryName(String name){
		categoryName = name;
		txtName.setText(name);
	}

	public String getCategoryName(){
		return categoryName;
	}
    void btnOk_actionPerformed(ActionEvent e) {
		actionOK();
	}

	private void actionOK(){
		// Example: after setCategoryName("Animals"), clearing the field and pressing OK closes the
		// dialog with isOk false and getCategoryName still "Animals".
		if(txtName.getText()!=null && txtName.getText().length()>=1){	
			categoryName = txtName.getText();
			isOk = true;
		}
		this.dispose();
	}
    void btnCancel_actionPerformed(ActionEvent e) {
		this.dispose();
	}

	/**
	 * Mirrors the buttons: Escape closes as a cancel, and Enter cancels when fired from the Cancel
	 * button and otherwise accepts.
	 */
	void this_KeyPressed(KeyEvent e) {
		if(e.getKeyCode()==KeyEvent.VK_ESCAPE)this.dispose();
		else if(e.getKeyCode()==KeyEvent.VK_ENTER){
			if(e.getSource() == btnCancel){
				this.dispose();
				return;
			}
			actionOK();
		}
	}
}
