/*
 * Shows the Protection tab of the format-cells dialog: two checkboxes for the locked and hidden
 * flags and a read-only explanatory message. initConfig loads both flags from a CellFormat through
 * the setters and then clears isChanged. Each checkbox click updates the matching flag, sets
 * isChanged and pushes the value straight to the owner's cellFormatSource. setChangeMenu and call
 * reload the localized texts so a later locale change shows up.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import garnoria.cellformat.CellFormat;

import org.openjoffice.util.ResourceBundle;

public class DialogFormatCellsProtectionTab extends JPanel
		implements TDialog {
	/**
	 * Dialog whose cellFormatSource receives each checkbox change as soon as it is clicked.
	 */
	DialogFormatCells owner;
	JCheckBox lockedCheckBox = new JCheckBox();
	JCheckBox hiddenCheckBox = new JCheckBox();
	JTextArea messageTextArea = new JTextArea();
	/**
	 * Mirror the checkbox states; kept in step both by the setters and by the click handlers.
	 */
	boolean isLocked;
	boolean isHidden;
	/**
	 * Set by either click handler and cleared by initConfig, so it reports only user clicks made
	 * since the last initConfig.
	 */
	public boolean isChanged = false; //boolean changed

	java.util.ResourceBundle bundle = ResourceBundle.getBundle(
				"garnoria/bundle/DialogFormatCellsProtectionTabBundle",
				MainResource.getLocale());

	public DialogFormatCellsProtectionTab(DialogFormatCells owner) {
		this.owner = owner;
		try {
			jbInit();
		}
		catch (Exception e) {
		}
	}

	private void jbInit() throws Exception {
		// With a null layout every component is placed by the explicit bounds below, and nothing
		// is resized when a localized text is longer.
		this.setLayout(null);
		lockedCheckBox.setText(bundle.getString("lockedCheckBox"));
		lockedCheckBox.setBounds(new Rectangle(10, 20, 152, 20));
		lockedCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				lockedCheckBox_actionPerformed(e);
			}
		});
		lockedCheckBox.setMnemonic(KeyEvent.VK_L);
		hiddenCheckBox.setText(bundle.getString("hiddenCheckBox"));
		hiddenCheckBox.setBounds(new Rectangle(10, 40, 152, 20));
		hiddenCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				hiddenCheckBox_actionPerformed(e);
			}
		});
		hiddenCheckBox.setMnemonic(KeyEvent.VK_I);
		messageTextArea.setText(bundle.getString("message"));
		messageTextArea.setBounds(new Rectangle(10, 100, 379, 100));
		messageTextArea.setLineWrap(true);
		messageTextArea.setEditable(false);
		// Giving the area the panel background, and the same colour for selection, makes the
		// read-only text look like a plain label even when selected.
		messageTextArea.setBackground(this.getBackground());
		messageTextArea.setSelectionColor(this.getBackground());



		this.add(lockedCheckBox, null);
		this.add(hiddenCheckBox, null);
		this.add(messageTextArea, null);

	}

public void setLocked(boolean locked){
	isLocked=locked;
	// setSelected does not fire the action listener, so loading a value here never reaches the
	// click handler or the owner's format source.
	if (locked)
		lockedCheckBox.setSelected(true);
	else
			lockedCheckBox.setSelected(false);


}

public void setHidden(boolean hidden){
	isHidden=hidden;
	if (hidden)
		hiddenCheckBox.setSelected(true);
	else
			hiddenCheckBox.setSelected(false);


}

	public boolean getLocked()
  {
	return isLocked;

 }

 	public boolean getHidden()
   {
	 return isHidden;
   }

   public void initConfig(CellFormat cellFormat){
	setLocked(cellFormat.getLocked());
	setHidden(cellFormat.getHidden());

	// Cleared after both setters so a freshly loaded format counts as unchanged.
	isChanged = false;

	}
		void lockedCheckBox_actionPerformed(ActionEvent e) {
			if (lockedCheckBox.isSelected())
				isLocked=true;
		else
			isLocked=false;
isChanged = true;
// The value reaches the owner at once rather than being held until the dialog is confirmed.
owner.cellFormatSource.setLocked(isLocked);
		}

		void hiddenCheckBox_actionPerformed(ActionEvent e) {
			if (hiddenCheckBox.isSelected())
				isHidden=true;
			else
				isHidden=false;
	isChanged = true;
	owner.cellFormatSource.setHidden(isHidden);
	}

	  //Multilanguage: reloads the localized texts
public void setChangeMenu(){
  // Fetches the bundle again for the current locale instead of reusing the field, which was loaded
  // once at construction.
  java.util.ResourceBundle bundle = ResourceBundle.getBundle(
         "garnoria/bundle/DialogFormatCellsProtectionTabBundle",
         MainResource.getLocale());

    messageTextArea.setText(bundle.getString("message"));
    hiddenCheckBox.setText(bundle.getString("hiddenCheckBox"));
    lockedCheckBox.setText(bundle.getString("lockedCheckBox"));
}

/**
 * Texts are refreshed before showing so a locale switched since construction is visible; args are
 * ignored.
 */
public void call(Object[] args){
  this.setChangeMenu();
  this.setVisible(true);
}

public void visible(){
  this.setVisible(true);
}

}
