/*
 * Lets the user enter a height for the current row of the current sheet in a modal dialog. call
 * resets isOk, reloads the localized labels and the row's present height, then blocks in
 * setVisible until a button disposes the dialog. OK parses the text through setHeight and closes
 * only on a valid integer, setting isOk. Cancel clears isOk, and Help leaves it as it was. The
 * caller then checks isOk and reads the number from getInputHeight.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JLabel;

import garnoria.GarnoRia;
import garnoria.Message;

public class DialogRowHeight extends JDialog implements TDialog{
	JLabel rowHeightLabel = new JLabel();
	TITextField rowHeightText = new TITextField();
	TCButton okBtn = new TCButton();
	TCButton cancelBtn = new TCButton();
	TCButton helpBtn = new TCButton();
	boolean isFirst = false;
	/**
	 * True only after OK accepted a number; call resets it, so check it before trusting
	 * getInputHeight.
	 */
	public boolean isOk = false;
	/**
	 * Last parsed height: 0 before any OK, -1 after a failed parse, and not cleared by Cancel or
	 * call.
	 */
	private int height = 0;
	public DialogRowHeight() {
		super(GarnoRia.frame, true);
		isFirst = true;
		try {
			jbInit();
		} catch (Exception e) {
		}

		setSize(227, 98);
		setResizable(false);
		setLocationRelativeTo(GarnoRia.frame);

	}

	/**
	 * If getHeight returns 18 for the row at the current index, the text field shows "18".
	 */
	private int getRowHeight(){
		int cri = GarnoRia.getCurrentSheet().rows.currentIndex;
		return GarnoRia.getCurrentSheet().rows.getHeight(cri);
	}
	
	// jbInit() - Initialize DialogRowHeight Dialog
	private void jbInit() throws Exception {

		// Replaces the components created at field initialization, so any setting meant for the
		// shown label or text field must come after these two lines.
		rowHeightLabel = new JLabel();
		rowHeightText = new TITextField();
		rowHeightText.setText(new StringBuffer(String.valueOf(getRowHeight())).toString());
		rowHeightLabel.setBounds(new Rectangle(17, 10, 108, 20));

		getContentPane().setLayout(null);
		rowHeightText.setBounds(new Rectangle(132, 10, 74, 20));
		okBtn.setBounds(new Rectangle(10, 40, 65, 20));
		okBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okBtn_actionPerformed(e);
			}
		});
		cancelBtn.setBounds(new Rectangle(80, 40, 65, 20));
		cancelBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelBtn_actionPerformed(e);
			}
		});
		helpBtn.setBounds(new Rectangle(150, 40, 65, 20));
		helpBtn.setMnemonic('H');
		helpBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				helpBtn_actionPerformed(e);
			}
		});
		addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				this_keyPressed(e);
			}
			public void keyReleased(KeyEvent e) {
				this_keyReleased(e);
			}
			public void keyTyped(KeyEvent e) {
				this_keyTyped(e);
			}
		});
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowActivated(WindowEvent e) {
				this_windowActivated(e);
			}
			public void windowClosed(WindowEvent e) {
				this_windowClosed(e);
			}
			public void windowClosing(WindowEvent e) {
				this_windowClosing(e);
			}
			public void windowDeactivated(WindowEvent e) {
				this_windowDeactivated(e);
			}
			public void windowDeiconified(WindowEvent e) {
				this_windowDeiconified(e);
			}
			public void windowIconified(WindowEvent e) {
				this_windowIconified(e);
			}
			public void windowOpened(WindowEvent e) {
				this_windowOpened(e);
			}
		});
		// setChangeMenu already adds the components; the adds below and its own repeated adds
		// still leave one copy of each, because Container.add removes a component from its current
		// parent first.
		setChangeMenu();
		getContentPane().add(cancelBtn, null);
		getContentPane().add(helpBtn, null);
		getContentPane().add(okBtn, null);
		getContentPane().add(rowHeightText, null);
		getContentPane().add(rowHeightLabel, null);
	}

	// okBtn_actionPerformed(e) - when the entered height is valid,
	// keep it and close the dialog
	void okBtn_actionPerformed(ActionEvent e) {
		if(setHeight()){
		isOk = true;
		dispose();
		
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		}
	}

	// cancelBtn_actionPerformed(e) - when cancel Button In RowHeight DialogBox
	// , close DialogBox
	void cancelBtn_actionPerformed(ActionEvent e) {
		isOk = false;
		dispose();
		
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	}

	// helpBtn_actionPerformed(e) - when click help Button In RowHeight DialogBox
	// , close DialogBox and show the help page
	void helpBtn_actionPerformed(ActionEvent e) {
		dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		GarnoRiaDialogs.showHelp("adjusting-cell.html#2");
	}

	// keyPressed(e) - with ESC key,cancel this dialog , with ENTER key , click
	// the focused button or OK
	void this_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			cancelBtn.doClick();
			return;
		}
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (e.getSource() instanceof TCButton) {
				((TCButton) e.getSource()).doClick();
				return;
			} else {
				okBtn.doClick();
				return;
			}
		}
	}
	

	/**
	 * Trims, then parses with Integer.valueOf: " 24 " gives 24 and true, while "2.5", "abc" or an
	 * empty field throw, set height to -1, show the invalid-height message and give false. Any
	 * integer in int range passes, zero and negatives included.
	 */
	private boolean setHeight(){
		boolean b = false;
		try{
			height = Integer.valueOf(rowHeightText.getText().trim());
			b = true;
		}catch(Exception e){
			height = -1;
			Message.show(Message.INVALID_ROW_HEIGHT);
		}
		return b;
	}

	void this_windowActivated(WindowEvent windowEvent) {
	}

	void this_windowClosed(WindowEvent windowEvent) {
	}

	void this_windowClosing(WindowEvent windowEvent) {
	}

	void this_windowDeactivated(WindowEvent windowEvent) {
	}

	void this_windowDeiconified(WindowEvent windowEvent) {
	}

	void this_windowIconified(WindowEvent windowEvent) {
	}

	void this_windowOpened(WindowEvent windowEvent) {
	}

	void this_keyReleased(KeyEvent keyEvent) {
	}

	void this_keyTyped(KeyEvent keyEvent) {
	}

	/**
	 * Selecting all after focusing lets typing replace the shown height instead of appending to
	 * it.
	 */
	public void changeValue(){
		rowHeightText.setText(new StringBuffer(String.valueOf(getRowHeight())).toString());
		rowHeightText.requestFocus();
		rowHeightText.selectAll();
	}
	
	public int getInputHeight(){
		return height;
	}
	
	/**
	 * setVisible blocks here because the dialog is modal, returning once OK, Cancel or Help
	 * disposes it.
	 */
	public void call(Object[] obj) {
		isOk = false;
		setChangeMenu();
		setVisible(true);	
	}
	/**
	 * Unlike call, this neither resets isOk nor reloads the text, so the last entry and result
	 * carry over.
	 */
	public void visible() {
		setVisible(true);
	}
	
	/**
	 * The bundle is looked up on each call, so the labels follow the locale current at that
	 * moment.
	 */
	void setChangeMenu(){
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
				"garnoria/bundle/DialogRowHeightBundle",MainResource.getLocale());
		setTitle(bundle.getString("Title"));
		rowHeightLabel.setText(bundle.getString("rowHeightLabel"));
		cancelBtn.setText(bundle.getString("cancelBtn"));
		okBtn.setText(bundle.getString("okBtn"));
		helpBtn.setText(bundle.getString("helpBtn"));
		changeValue();
		
		getContentPane().add(rowHeightLabel, null);
		getContentPane().add(okBtn, null);
		getContentPane().add(rowHeightText, null);
		getContentPane().add(cancelBtn, null);
		getContentPane().add(helpBtn, null);
		getContentPane().add(rowHeightText, null);
		getContentPane().add(rowHeightLabel, null);
		getContentPane().add(cancelBtn, null);
		getContentPane().add(okBtn, null);
		getContentPane().add(cancelBtn, null);
		getContentPane().add(helpBtn, null);
	}
}
