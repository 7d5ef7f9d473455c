/*
 * Shows a modal dialog that edits a Sheet's two outline-symbol flags, "down" and "right", through
 * two check boxes. The check boxes are filled from the sheet when the dialog is built and again on
 * each call. The sheet is changed only when the dialog closes through OK or the create button,
 * both of which copy the check-box states back. The create button also sets setAutoOutline. call
 * resets that flag on every showing, so a value from an earlier run never carries over.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.HLine;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import garnoria.GarnoRia;
import garnoria.Sheet;

public class DialogSetOutline extends JDialog implements TDialog {

	private JPanel panel1 = new JPanel();
	private JLabel labelDirection = new JLabel();
	private HLine hLine = new HLine(200);
	private TCButton setBtn = new TCButton();
	private JCheckBox downCheckBox = new JCheckBox();
	private JCheckBox rightCheckBox = new JCheckBox();
	private TCButton okBtn = new TCButton();
	private TCButton cancelBtn = new TCButton();
	private TCButton helpBtn = new TCButton();
	
	private Sheet sheet;
	/**
	 * True only after the dialog was closed with the create button. It is public so code outside
	 * this class can read it once the modal dialog has closed.
	 */
	public boolean setAutoOutline = false;
	ResourceBundle bundle;
	
	public DialogSetOutline(Sheet sheet) {
		// The dialog is modal and owned by the application frame. The title starts empty and is
		// replaced from the resource bundle in jbInit.
		super(GarnoRia.getGarnoRia().frame, "", true);
		this.sheet = sheet;
		// If building the components throws, the stack trace is printed and construction goes on,
		// so the dialog can appear partly built.
		try {
			jbInit();
			pack();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		// This must run after jbInit and needs a non-null sheet, because it reads the sheet's
		// flags straight into the check boxes.
		initCheckBox();
		// The fixed 430 by 170 size replaces whatever pack computed, since every child is placed
		// by absolute bounds.
		setSize(430, 170);
		setResizable(false);
		setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
	}
	
	void jbInit() throws Exception {
		// The strings come from a locale-specific bundle. A missing key throws here, and the
		// constructor's catch block takes it.
		bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogSetOutlineBundle", MainResource.getLocale());
		this.setTitle(bundle.getString("title"));
		// With a null layout, each component below is positioned only by its setBounds rectangle,
		// in pixels relative to panel1.
		panel1.setLayout(null);
		labelDirection.setText(bundle.getString("direction"));
		labelDirection.setBounds(new Rectangle(20, 17, 131, 22));
		setBtn.setBounds(new Rectangle(283, 15, 117, 20));
		setBtn.setText(bundle.getString("create"));
		setBtn.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				setBtn_actionPerformed(e);
			}
		});
		downCheckBox.setText(bundle.getString("bottom"));
		downCheckBox.setBounds(new Rectangle(24, 50, 210, 20));
		downCheckBox.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				downCheckBox_actionPerformed(e);
			}
		});
		rightCheckBox.setBounds(new Rectangle(24, 72, 225, 20));
		rightCheckBox.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				rightCheckBox_actionPerformed(e);
			}
		});
		rightCheckBox.setText(bundle.getString("right"));
		okBtn.setBounds(new Rectangle(112, 112, 90, 20));
		okBtn.setText(bundle.getString("ok"));
		okBtn.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				okBtn_actionPerformed(e);
			}
		});
		cancelBtn.setText(bundle.getString("cancel"));
		cancelBtn.setBounds(new Rectangle(212, 112, 90, 20));
		cancelBtn.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				cancelBtn_actionPerformed(e);
			}
		});
		helpBtn.setText(bundle.getString("help"));
		helpBtn.setBounds(new Rectangle(312, 112, 90, 20));
		helpBtn.setMnemonic('H');
		helpBtn.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				helpBtn_actionPerformed(e);
			}
		});
		// AWT delivers key events to this listener only while the dialog window itself holds
		// keyboard focus, not while a child component does.
		this.addKeyListener(new KeyAdapter() {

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
		this.addWindowListener(new WindowAdapter() {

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
		this.getContentPane().add(panel1);
		panel1.add(labelDirection, null);
		panel1.add(hLine, null);
		panel1.add(setBtn, null);
		panel1.add(downCheckBox, null);
		panel1.add(rightCheckBox, null);
		panel1.add(cancelBtn, null);
		panel1.add(helpBtn, null);
		panel1.add(okBtn, null);
		// Setting the bounds after add is fine here, because a null layout never recomputes
		// positions.
		hLine.setBounds(new Rectangle(153, 23, 116, 10));
	}
	
	/**
	 * args[0] must be a Sheet. An empty array or another type throws before the dialog opens.
	 */
	public void call(Object[] args) {
		sheet = (Sheet)args[0];
		initCheckBox();
		setAutoOutline = false;
		setVisible(true);
	}
	
	/**
	 * Escape acts as Cancel. Enter clicks the source if it is a TCButton, otherwise it clicks OK.
	 */
	void this_keyPressed(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			cancelBtn.doClick();
		} else if(e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (e.getSource() instanceof TCButton)
				((TCButton)e.getSource()).doClick();
			else 
				okBtn.doClick();
		}
	}

	void this_keyReleased(KeyEvent e) {
	}

	void this_keyTyped(KeyEvent e) {
	}

	void this_windowActivated(WindowEvent e) {
	}

	void this_windowClosed(WindowEvent e) {
	}

	void this_windowClosing(WindowEvent e) {
	}

	void this_windowDeactivated(WindowEvent e) {
	}

	void this_windowDeiconified(WindowEvent e) {
	}

	void this_windowIconified(WindowEvent e) {
	}

	void this_windowOpened(WindowEvent e) {
	}

	public void visible() {
		setVisible(true);
	}

	/**
	 * Create flags automatic outlining, stores the check-box choices on the sheet, and then
	 * closes.
	 */
	void setBtn_actionPerformed(ActionEvent e) {
		setAutoOutline = true;
		setSymbolOption();
		dispose();
	}

	void downCheckBox_actionPerformed(ActionEvent e) {
		
	}

	void rightCheckBox_actionPerformed(ActionEvent e) {
		
	}
	
	/**
	 * OK stores the choices but leaves setAutoOutline false.
	 */
	void okBtn_actionPerformed(ActionEvent e) {
		setSymbolOption();
		dispose();
	}

	/**
	 * Cancel leaves the sheet untouched, because the flags are written only in setSymbolOption.
	 */
	void cancelBtn_actionPerformed(ActionEvent e) {
		dispose();
	}

	/**
	 * The dialog is disposed and focus goes back to the sheet's work area before the outline help
	 * page opens.
	 */
	void helpBtn_actionPerformed(ActionEvent e) {
		dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		GarnoRiaDialogs.showHelp("using-outline.htm");
	}
	
	/**
	 * Copies the sheet's current flags into the check boxes. The constructor and call both use
	 * this, so reopening always reflects the sheet and not the last edits.
	 */
	private void initCheckBox() {
		downCheckBox.setSelected(sheet.isDownSymbol());
		rightCheckBox.setSelected(sheet.isRightSymbol());
	}
	
	/**
	 * Writes both check-box states to the sheet. This is the only place the dialog changes the
	 * sheet.
	 */
	private void setSymbolOption() {
		sheet.setDownSymbol(downCheckBox.isSelected());
		sheet.setRightSymbol(rightCheckBox.isSelected());
	}
}
