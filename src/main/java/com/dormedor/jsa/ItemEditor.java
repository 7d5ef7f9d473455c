/*
 * Opens a modal dialog that edits a string array as text, one item per line. The constructor fills
 * the text area, then blocks until the dialog closes. OK rebuilds items from the lines and sets
 * isOk. Cancel leaves both untouched. Callers read getItems and isOk afterwards.
 */
package com.dormedor.jsa;

import com.dormedor.component.TCButton;
import com.dormedor.component.TITextArea;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.StringReader;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

class ItemEditor extends JPanel implements ActionListener {

	JDialog dlg;
	TCButton btnOK     = new TCButton("OK");
	TCButton btnCancel = new TCButton("Cancel");
	TITextArea editor = new TITextArea();
	/**
	 * Set when OK is pressed, before the text is split into lines.
	 */
	protected boolean isOk;
	protected String items[];
	
	public ItemEditor(Component owner, String items[]) {
	 	setLayout(new BorderLayout(3,3));
	 	this.items = items;
	 	// Each item is followed by a newline, so n items give text ending in a newline.
	 	for (int i = 0; i < items.length; i++) {
	 		editor.append(items[i]);
	 		editor.append("\n");
	 	}
		Frame frame = (owner instanceof Frame) ? (Frame)owner : 
			(Frame)SwingUtilities.getAncestorOfClass(Frame.class, owner);
    	dlg = new JDialog(frame, "Edit Items", true);
		JPanel p = new JPanel(new FlowLayout(FlowLayout.RIGHT), true);
		p.add(btnOK);
		p.add(btnCancel);
		JScrollPane scroller = new JScrollPane(editor);
		add("North", new JLabel("Enter listBox items:"));
		add("Center", scroller);
		add("South", p);
		
		btnOK.addActionListener(this);
		btnCancel.addActionListener(this);
		dlg.getContentPane().add(this);
		dlg.setSize(300, 200);
		dlg.setResizable(false);
		// The dialog is modal, so this call returns only after dispose in actionPerformed.
		dlg.show();
	}
	
	public String[] getItems() {
		return items;
	}
	
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btnOK) {
			try {
				isOk = true;
				// The line count includes the empty last line. For 2 items the array has 3 slots,
				// and readLine returns null at the end, so the array is cut to the lines read.
				int count = editor.getLineCount();
				items = new String[count];
				BufferedReader reader = new BufferedReader(new StringReader(editor.getText()));
				int i;
				for (i = 0; i < count; i++) {
					String s = reader.readLine();
					if (s == null) break;
					items[i] = s;
				}
				if (i < count) {
					String read[] = new String[i];
					System.arraycopy(items, 0, read, 0, i);
					items = read;
				}
				dlg.dispose();
			}
			catch (Exception ex) {
				System.err.println("ItemEditor: " + ex);
			}
		}
		else if (e.getSource() == btnCancel) { 
			dlg.dispose();
		}
	}
}
