/*
 * Builds a modal dialog for editing one control's properties. It picks a properties panel by the
 * control's className, puts OK, Cancel and Edit Source buttons under it, and blocks inside the
 * constructor until the dialog is disposed. OK stores the panel's result in control and sets isOK,
 * but only when that result is non-null. Cancel just disposes the dialog. Callers read isOK and
 * getControl after the constructor returns. Escape and Enter are handled by one key listener
 * attached to the dialog, the panel tree and the buttons.
 */
package com.dormedor.jsa;

import com.dormedor.component.TCButton;
import com.dormedor.jsa.editor.SourceEditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class DialogProperties extends JPanel implements ActionListener, KeyListener {
	
	/**
	 * Set true only when OK yields a non-null control; stays false after Cancel or closing the
	 * window.
	 */
	public boolean isOK;
	
	protected JDialog dlg;
	protected TCButton btnOK     = new TCButton("OK");
	protected TCButton btnCancel = new TCButton("Cancel");
	protected TCButton btnSource = new TCButton("Edit Source...");
	/**
	 * Not taken from the constructor argument; holds null until OK stores the properties panel's
	 * result here.
	 */
	protected Control control;
	private PropertiesPanel propertiesPanel;
	protected JSA jsa;
	protected Sources sources;
	
	public DialogProperties (Component parent
	 		, Control control, JSA jsa, Sources sources) {
	 
		// The owner is the parent itself when it is a Frame, otherwise its nearest Frame ancestor,
		// which may be null.
		Frame owner = parent instanceof Frame ? (Frame)parent :
			(Frame)SwingUtilities.getAncestorOfClass(Frame.class, parent);
			String title = control instanceof TScrollBar ? 
				"TVScrollBar Properties" :  control.className + " Properties";
		// Modal, so the setVisible(true) call at the end blocks until dispose is called from
		// actionPerformed.
		dlg = new JDialog(owner, title, true);
		setLayout(new BorderLayout());
		this.jsa=jsa;
		this.sources=sources;
		// Must run before the width is read below, because propertiesPanel is only assigned here;
		// it also runs before addListeners so the panel's components receive the key listener.
		setControlPanel(control);
		addListeners();
		// A null layout, so the setBounds calls below fix the button positions.
		JPanel p = new JPanel(null,true);
		p.setPreferredSize(new Dimension(130,35)); 
 		int w = propertiesPanel.getPreferredSize().width;
		// Buttons are right-aligned to the panel width with an 8 px gap: for w = 400, Cancel sits
		// at x = 297 and OK at x = 199, ending at 289.
		btnOK.setBounds(w-90-13-8-90, 5, 90, 20);
		btnCancel.setBounds(w-90-13, 5, 90, 20);
		btnSource.setBounds(13, 5, 110, 20);
 		p.add(btnSource);
		p.add(btnOK);
		p.add(btnCancel);
		add("South", p);

 		dlg.getContentPane().add(this);
		dlg.pack();
		dlg.setLocationRelativeTo(parent);
		dlg.setVisible(true);
	}

	/**
	 * Same construction as the other constructor, except fontArray is passed on to the properties
	 * panel.
	 */
	public DialogProperties (Component parent
	 		, Control control, JSA jsa, Sources sources, String[] fontArray) {
	 
		Frame owner = parent instanceof Frame ? (Frame)parent :
			(Frame)SwingUtilities.getAncestorOfClass(Frame.class, parent);
			String title = control instanceof TScrollBar ? 
				"TVScrollBar Properties" :  control.className + " Properties";
		dlg = new JDialog(owner, title, true);
		setLayout(new BorderLayout());
		this.jsa=jsa;
		this.sources=sources;
		setControlPanel(control, fontArray);
		addListeners();
		JPanel p = new JPanel(null,true);
		p.setPreferredSize(new Dimension(130,35)); 
 		int w = propertiesPanel.getPreferredSize().width;
		btnOK.setBounds(w-90-13-8-90, 5, 90, 20);
		btnCancel.setBounds(w-90-13, 5, 90, 20);
		btnSource.setBounds(13, 5, 110, 20);
 		p.add(btnSource);
		p.add(btnOK);
		p.add(btnCancel);
		add("South", p);

 		dlg.getContentPane().add(this);
		dlg.pack();
		dlg.setLocationRelativeTo(parent);
		dlg.setVisible(true);
	}
	
	/**
	 * The buttons are added to their panel only after this runs, so the deep walk does not reach
	 * them and they get the key listener explicitly.
	 */
	private void addListeners() {
		dlg.addKeyListener(this);
		addKeyListenerDeep(this);
		btnOK.addKeyListener(this);
		btnCancel.addKeyListener(this);
		btnSource.addKeyListener(this);
		btnOK.addActionListener(this);
		btnCancel.addActionListener(this);
		btnSource.addActionListener(this);
	}
	
	/**
	 * Text areas are skipped so Enter there inserts a newline instead of clicking OK; the walk
	 * still descends into every container's children.
	 */
	private void addKeyListenerDeep(Component c) {
		if (!(c instanceof JTextArea))
			c.addKeyListener(this);
		if (c instanceof Container)
			for (Component child : ((Container)c).getComponents())
				addKeyListenerDeep(child);
	}
	
	/**
	 * Chooses the panel by exact className. If no name matches, propertiesPanel keeps its previous
	 * value, which is null on the constructor's single call.
	 */
	private void setControlPanel(Control control, String[] fontArray) {
		if (control.className.equals("TButton")) 
			propertiesPanel = new TButtonPropertiesPanel(control, fontArray);
		else if (control.className.equals("TCheckBox")) 
			propertiesPanel = new TCheckBoxPropertiesPanel(control, fontArray);
		else if (control.className.equals("TComboBox")) 
			propertiesPanel = new TComboBoxPropertiesPanel(control, fontArray);
		else if (control.className.equals("TLabel")) 
			propertiesPanel = new TLabelPropertiesPanel(control, fontArray);
		else if (control.className.equals("TList")) 
			propertiesPanel = new TListPropertiesPanel(control, fontArray);
		else if (control.className.equals("TRadioButton")) 
			propertiesPanel = new TRadioButtonPropertiesPanel(control, fontArray);
		else if (control.className.equals("TScrollBar")) 
			propertiesPanel = new TScrollBarPropertiesPanel(control, fontArray);
		else if (control.className.equals("THScrollBar")) 
			propertiesPanel = new THScrollBarPropertiesPanel(control, fontArray);
		else if (control.className.equals("TTextField")) 
			propertiesPanel = new TTextFieldPropertiesPanel(control, fontArray);
		else if (control.className.equals("TTextArea")) 
			propertiesPanel = new TTextAreaPropertiesPanel(control, fontArray);
		else if (control.className.equals("TToggleButton")) 
			propertiesPanel = new TToggleButtonPropertiesPanel(control, fontArray);
		else if (control.className.equals("TCanvas")) 
			propertiesPanel = new TCanvasProperiesPanel(control, fontArray);
		add("Center", propertiesPanel);
	}
	
	/**
	 * Same dispatch as the overload above, but without a font list.
	 */
	private void setControlPanel(Control control) {
		if (control.className.equals("TButton")) 
			propertiesPanel = new TButtonPropertiesPanel(control);
		else if (control.className.equals("TCheckBox")) 
			propertiesPanel = new TCheckBoxPropertiesPanel(control);
		else if (control.className.equals("TComboBox")) 
			propertiesPanel = new TComboBoxPropertiesPanel(control);
		else if (control.className.equals("TLabel")) 
			propertiesPanel = new TLabelPropertiesPanel(control);
		else if (control.className.equals("TList")) 
			propertiesPanel = new TListPropertiesPanel(control);
		else if (control.className.equals("TRadioButton")) 
			propertiesPanel = new TRadioButtonPropertiesPanel(control);
		else if (control.className.equals("TScrollBar")) 
			propertiesPanel = new TScrollBarPropertiesPanel(control);
		else if (control.className.equals("THScrollBar")) 
			propertiesPanel = new THScrollBarPropertiesPanel(control);
		else if (control.className.equals("TTextField"))
		 	propertiesPanel = new TTextFieldPropertiesPanel(control);
		else if (control.className.equals("TTextArea")) 
			propertiesPanel = new TTextAreaPropertiesPanel(control);
		else if (control.className.equals("TToggleButton")) 
			propertiesPanel = new TToggleButtonPropertiesPanel(control);
		else if (control.className.equals("TCanvas"))
			propertiesPanel = new TCanvasProperiesPanel(control);
		add("Center", propertiesPanel);
	}
	
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btnOK) {
			revaildateControl();
			// When the panel returns null, the dialog stays open and isOK stays false.
			if (control == null) 
				return;
			isOK = true;
			dlg.dispose();
 		}
		else if (e.getSource() == btnCancel) { 
			dlg.dispose();
		}
		else if (e.getSource() == btnSource) {
			// Passes the panel's own control, not the field, which is still null before OK.
			new SourceEditor(this, jsa, propertiesPanel.control);
		}
	}
	
	private void revaildateControl() {
		control = propertiesPanel.getControl(jsa);
	}
	
	public Control getControl() {
		return control;
	}
	
	public void keyTyped(KeyEvent e) {}
	public void keyReleased(KeyEvent e) {}

	/**
	 * Escape triggers Cancel. Enter clicks whichever button has focus, otherwise OK; doClick
	 * routes both through actionPerformed.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) 
			btnCancel.doClick();
		else if (e.getKeyCode() == KeyEvent.VK_ENTER) 
			if (e.getSource() instanceof JButton) 
				((JButton)e.getSource()).doClick();
			else 
				btnOK.doClick();
	}
}
