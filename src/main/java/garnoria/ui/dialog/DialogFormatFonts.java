/*
 * Shows a modal font dialog with one font tab and OK and Cancel buttons. A caller sets styledFont,
 * calls initDialog to load the tab from it, then shows the dialog. OK records isOK and copies the
 * tab's isChanged into fontChange; Cancel only clears isOK; both dispose the dialog and return
 * focus to the sheet's work area. Escape and Enter pressed on the dialog are routed to Cancel and
 * OK.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.editor.StyledFont;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import garnoria.GarnoRia;

import org.openjoffice.util.ResourceBundle;

public class DialogFormatFonts extends JDialog {

	java.util.ResourceBundle bundle = ResourceBundle.getBundle(
				"garnoria/bundle/DialogFormatCellsFontTabBundle",
				MainResource.getLocale());

	JPanel panel1 = new JPanel();
	JTabbedPane tabPane = new JTabbedPane();
	DialogFormatFontsTab fontTab;
	TCButton buttonOK = new TCButton();
	TCButton buttonCancel = new TCButton();
	/**
	 * Copied from the tab's isChanged only on OK; initDialog clears it and Cancel leaves it as it
	 * was.
	 */
	public boolean fontChange=false;

	/**
	 * Font the tab is loaded from, so it must be set through setStyledFont before initDialog.
	 */
	public StyledFont styledFont;
	/**
	 * True only after OK; a caller can check it once the modal dialog has been disposed.
	 */
	public boolean isOK = false;
	public boolean valideFontName=false;
	public boolean valideFontSize=false;
	public boolean valideFontBold=false;
	public boolean valideFontItalic=false;
	public boolean valideFontUnderLine=false;
	public boolean valideFontColor=false;
	public boolean valideFontStrikeThrough=false;
	public boolean valideFontScript=false;
	public boolean nameChanged=false;
	public boolean sizeChanged=false;
	public boolean boldChanged=false;
	public boolean italicChanged=false;
	public boolean underLinechanged=false;
	public boolean colorChanged=false;
	public boolean strikeThroughChanged=false;
	public boolean scriptChanged=false;
	public String fontName = null;



	public DialogFormatFonts() {
		// Modal on the main frame, so showing the dialog blocks until OK or Cancel disposes it.
		super(GarnoRia.getGarnoRia().frame, true);
		// Built before jbInit because jbInit adds it as the only tab.
		fontTab = new DialogFormatFontsTab(this);
		try {

			jbInit();
			pack();
		}
		catch (Exception e) {
		}
		// Applied after pack, replacing the packed size with one that fits the absolute bounds set
		// in jbInit.
		this.setSize(428,390);
		this.setLocationRelativeTo(GarnoRia.getGarnoRia().frame);

	} //constructor

	public void initDialog() {
		styledFont = this.styledFont;
		// Loads the tab from whatever styledFont holds at this moment.
		fontTab.initConfig(this.styledFont);
		// Cleared after loading so a reused dialog does not report an edit from an earlier
		// showing.
		fontChange = false;
	}

   /**
    * Returns the styled font.
    */
   public StyledFont getStyledFont(){
   	  return this.styledFont;
   }

   /*Set StyledFont*/
   public void setStyledFont(StyledFont styledFont){
   	this.styledFont = styledFont;
   }

	void jbInit() throws Exception {

	  //Multilanguage: title and tab name come from the cells dialog bundle
	  java.util.ResourceBundle cellsBundle = ResourceBundle.getBundle(
				"garnoria/bundle/DialogFormatCellsBundle",
				MainResource.getLocale());

		this.setResizable(false);

		// The title and tab name come from the cells bundle, while the button texts come from the
		// font bundle field.
		this.setTitle(cellsBundle.getString("Title"));
		panel1.setLayout(null);
		tabPane.setPreferredSize(new Dimension(5, 250));
		tabPane.setBounds(new Rectangle(14, 7, 392, 310));
		fontTab.setLayout(null);
		buttonOK.setBounds(new Rectangle(231, 331, 81, 20));
		buttonOK.setText(bundle.getString("ok")); //"ok"
		buttonOK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonOK_actionPerformed(e);
			}
		});
		buttonCancel.setText(bundle.getString("cancel")); //"cancel"
		buttonCancel.setBounds(new Rectangle(325, 331, 81, 20));
		buttonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonCancel_actionPerformed(e);
			}
		});

	    // Listens on the dialog itself, so only key presses delivered to the dialog reach the
	    // Escape and Enter handling.
	    this.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				this_keyPressed(e);
			}
		});

		tabPane.add(fontTab, cellsBundle.getString("Font")); //"Font"
		getContentPane().add(panel1);
		panel1.add(tabPane, null);
		panel1.add(buttonCancel, null);
		panel1.add(buttonOK, null);
	}

	void buttonOK_actionPerformed(ActionEvent e) {
		isOK = true;
		// The tab's flag is read only here, so edits are reported only when the user confirms.
		fontChange = fontTab.isChanged;
		dispose();
		// Both buttons hand keyboard focus back to the sheet's work area after closing.
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	}
	void buttonCancel_actionPerformed(ActionEvent e) {
		isOK = false;
		dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	}

	void this_keyPressed(KeyEvent e) {
		if(e.getKeyCode()==KeyEvent.VK_ESCAPE) {
			// Escape always cancels, whatever component the event came from.
			buttonCancel.doClick();
			return;
		}
		else if((e.getKeyCode()==KeyEvent.VK_ENTER)) {
			// Enter on an enabled TCButton clicks that button, so Enter on a focused Cancel
			// cancels; any other source falls through to OK.
			if((e.getSource() instanceof TCButton) &&
				((TCButton)e.getSource()).isEnabled()) {
				((TCButton)e.getSource()).doClick();
				return;
			}
			buttonOK.doClick();
		}
	}

}
