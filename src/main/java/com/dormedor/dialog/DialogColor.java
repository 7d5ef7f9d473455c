/*
 * Modal colour picker built around a JColorChooser, with OK, Cancel and Help buttons. Each
 * constructor stores the starting colour, lays out the controls with jbInit and shows the dialog.
 * Because the dialog is modal, showing it blocks until a button or Escape disposes it. The caller
 * then reads isOK and getColor. Only OK copies the chooser's colour into defaultColor, so after
 * any other exit getColor still returns the starting colour.
 */
package com.dormedor.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.help.ProcessorHelp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class DialogColor extends JDialog{

	JPanel pnlColorChooser = new JPanel();
	JColorChooser colorChooser = new JColorChooser();
	Color defaultColor = new Color(255,255,255);
	TCButton btnHelp = new TCButton();
	TCButton btnCancel = new TCButton();
	TCButton btnOk = new TCButton();
	
	public boolean isOK = false;
	
	
	public DialogColor(Frame frame, Color defaultColor){
		super(frame);
		// Set before jbInit, which passes it to the chooser as the starting colour.
		this.defaultColor = defaultColor;
		try{
			jbInit();
		}catch(Exception e){
		}
		this.defaultColor = defaultColor;
		this.setResizable(false);		
		this.setLocationRelativeTo(frame);
		// jbInit made the dialog modal, so this call blocks and the constructor returns only after
		// the dialog is disposed.
		this.setVisible(true);
	}
	
	public DialogColor(JDialog dialog, boolean flag, Color defaultColor){
		super(dialog,flag);
		this.defaultColor = defaultColor;
		try{
			jbInit();
		}catch(Exception e){
		}
		this.defaultColor = defaultColor;
		this.setResizable(false);		
		this.setLocationRelativeTo(dialog);
		this.setVisible(true);
	}
	
	public DialogColor(Component component, boolean flag, Color defaultColor){
		this(component,defaultColor);
	}

	public DialogColor(Component component, Color defaultColor) {
		// The frame is the component itself or its nearest Frame ancestor, and it is used only to
		// position the dialog.
		Frame frame;
		if(component instanceof Frame)
			frame = (Frame)component;
		else
			frame = (Frame)SwingUtilities.getAncestorOfClass(Frame.class, component);
		this.defaultColor = defaultColor;
		try{
			jbInit();
		}catch(Exception e){
		}
		this.defaultColor = defaultColor;
		this.setResizable(false);
		this.setLocationRelativeTo(frame);
		this.setVisible(true);
	}

	void jbInit() throws Exception{
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/CommonBundle", MainResource.getLocale());
		this.setTitle(bundle.getString("dlgColorTitle"));
		this.setModal(true);
		this.setSize(new Dimension(473, 431));
		this.addKeyListener(new KeyAdapter(){
            public void keyPressed(KeyEvent keyevent){
                this_keyPressed(keyevent);
            }
        });
		// With null layouts, each child sits at the fixed bounds set below inside the 473 by 431
		// dialog.
		pnlColorChooser.setLayout(null);
		this.getContentPane().setLayout(null);
		pnlColorChooser.setOpaque(false);
		pnlColorChooser.setBounds(new Rectangle(14, 10, 439, 365));
		colorChooser.setBounds(new Rectangle(2, 2, 434, 349));
		colorChooser.setColor(defaultColor);
		
		btnOk.setActionCommand("btnOk");
		btnOk.setText(bundle.getString("btnOk"));
		btnOk.setBounds(new Rectangle(162, 372, 90, 20));
		btnOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionevent) {
				btnOk_actionPerformed(actionevent);
			}
		});
		
		btnCancel.setActionCommand("btnCancel");
		btnCancel.setText(bundle.getString("btnCancel"));
		btnCancel.setBounds(new Rectangle(260, 372, 90, 20));
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionevent) {
				btnCancel_actionPerformed(actionevent);
			}
		});
		
		btnHelp.setActionCommand("btnHelp");
		btnHelp.setMnemonic('H');
		btnHelp.setText(bundle.getString("btnHelp"));
		btnHelp.setBounds(new Rectangle(358, 372, 90, 20));
		btnHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionevent) {
				btnHelp_actionPerformed(actionevent);
			}
		});
		
		this.getContentPane().add(pnlColorChooser,null);
		pnlColorChooser.add(colorChooser,null);
		
		this.getContentPane().add(btnHelp,null);
		this.getContentPane().add(btnCancel,null);
		this.getContentPane().add(btnOk,null);		
	}
	/**
	 * Changes only the value getColor returns; the chooser keeps the colour it was built with.
	 */
	public void setColor(Color defaultColor){
		this.defaultColor = defaultColor;
	}
	public Color getColor(){
		return defaultColor;
	}
	
	void btnOk_actionPerformed(ActionEvent actionevent){
		defaultColor = colorChooser.getColor();
		isOK = true;
		dispose();
	}
	
	void btnCancel_actionPerformed(ActionEvent actionevent){
		isOK = false;
		dispose();
	}
	
	/**
	 * Enter clicks the TCButton that raised the event, or OK otherwise; Escape closes the dialog
	 * the same way Cancel does.
	 */
	void this_keyPressed(KeyEvent keyevent) {
        if(keyevent.getKeyCode() == KeyEvent.VK_ENTER){
            Object obj = keyevent.getSource();
            if(obj instanceof TCButton)
                ((TCButton)obj).doClick();
            else
                btnOk.doClick();
        } else
        if(keyevent.getKeyCode() == KeyEvent.VK_ESCAPE){
            isOK = false;
            dispose();
        }
    }	
	/**
	 * Closes without setting isOK, then opens the help page.
	 */
	void btnHelp_actionPerformed(ActionEvent actionevent){		
		dispose();
		ProcessorHelp.dormedorHelp("graphic-fill_line.html");
	}		
}
