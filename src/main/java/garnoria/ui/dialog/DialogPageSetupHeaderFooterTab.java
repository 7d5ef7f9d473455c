/*
 * Builds the page-setup tab where a header and a footer are each chosen from a combo box. Both
 * boxes draw their entries from one HeadTailsList, which is shared with the two preview panes.
 * initializeDialog gives that list the current sheet model and fills both boxes. Picking an entry
 * points the matching pane at its index and records the chosen HeadTails. The custom buttons open
 * an editor seeded with that record, store an accepted result as the user header or footer, and
 * rebuild the boxes, which then gain an extra user entry.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import garnoria.HeadTails;
import garnoria.HeadTailsList;
import garnoria.GarnoRia;
import garnoria.GarnoRiaOption;
import garnoria.ui.HeadTailPanel;
import garnoria.ui.GarnoRiaTabPanel;

public class DialogPageSetupHeaderFooterTab extends JPanel implements GarnoRiaTabPanel {
	/**
	 * Locale the labels were last translated for, compared by reference. It starts null here, so
	 * the first changeMenu call relabels unless the application locale is itself null.
	 */
	public Locale currentLocale;
	/**
	 * Header last picked in the combo box or set by initComboBox; it is handed to the editor as
	 * its starting value.
	 */
	HeadTails currentHeader = null;
	HeadTails currentFooter = null;
	DialogPageSetup dialogPageSetup;
	HeadTailPanel footerPane = new HeadTailPanel(false);
	JLabel labelHeader = new JLabel();
	JComboBox comboBoxHeader = new JComboBox();
	TCButton btnCustomHeader = new TCButton();
	TCButton btnCustomFooter = new TCButton();
	JLabel labelFooter = new JLabel();
	JComboBox comboBoxFooter = new JComboBox();
	HeadTailPanel headerPane = new HeadTailPanel(true);
	/**
	 * Created in jbInit and given to both panes, so the panes and combo boxes read the same
	 * entries.
	 */
	HeadTailsList headTailsList = null;

	public DialogPageSetupHeaderFooterTab(DialogPageSetup dps) {
		dialogPageSetup = dps;
		try {
			jbInit();
		} catch (Exception e) {
		}
	}

	/**
	 * Lays out the tab with absolute bounds under a null layout, and wires each combo box and
	 * button to its handler method below.
	 */
	void jbInit() throws Exception {
		setLayout(null);
		if (headTailsList == null) {
			// Built once from the user name and an empty string, then shared with both panes
			// before they are placed.
			headTailsList = new HeadTailsList(GarnoRiaOption.getUserName(), "");
			headerPane.setHeadTailsList(headTailsList);
			footerPane.setHeadTailsList(headTailsList);
		}
		headerPane.setBounds(new Rectangle(10, 10, 320, 55));
		labelHeader.setText("Header :");
		labelHeader.setBounds(new Rectangle(10, 65, 60, 20));
		comboBoxHeader.setBounds(new Rectangle(10, 85, 320, 20));
		comboBoxHeader.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				comboBoxHeader_actionPerformed(e);
			}
		});
		btnCustomHeader.setText("Custom Header...");
		btnCustomHeader.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnCustomHeader_actionPerformed(e);
			}
		});
		btnCustomHeader.setBounds(new Rectangle(10, 120, 150, 25));
		btnCustomFooter.setBounds(new Rectangle(180, 120, 150, 25));
		btnCustomFooter.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnCustomFooter_actionPerformed(e);
			}
		});
		btnCustomFooter.setText("Custom Footer...");
		labelFooter.setText("Footer :");
		labelFooter.setBounds(new Rectangle(10, 145, 60, 18));
		comboBoxFooter.setBounds(new Rectangle(10, 165, 320, 22));
		comboBoxFooter.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				comboBoxFooter_actionPerformed(e);
			}
		});
		footerPane.setBounds(new Rectangle(10, 199, 320, 55));
		add(headerPane, null);
		add(labelHeader, null);
		add(comboBoxHeader, null);
		add(btnCustomHeader, null);
		add(comboBoxFooter, null);
		add(labelFooter, null);
		add(footerPane, null);
		add(btnCustomFooter, null);

	}

	/**
	 * Opens the header editor on the current header, and an accepted result becomes the user
	 * header. A user header whose left, center and right parts are all null counts as empty and is
	 * removed, so no empty entry 16 is listed. Refilling resets both boxes' selections, so the
	 * footer index is read first and restored afterwards.
	 */
	void btnCustomHeader_actionPerformed(ActionEvent e) {
		DialogHeadTailEdit dialog = new DialogHeadTailEdit(true, dialogPageSetup, currentHeader);
		if (dialog.isOk()) {
			headTailsList.setUserHeader(dialog.getHeadTails());
		}
		if (headTailsList.getUserHeader() != null) {
			int footerIndex = comboBoxFooter.getSelectedIndex();
			if (headTailsList.getUserHeader().getLeftHeadTails() == null && headTailsList.getUserHeader().getCenterHeadTails() == null && headTailsList.getUserHeader().getRightHeadTails() == null) {
				headTailsList.setUserHeader(null);
				initComboBox();
			} else {
				initComboBox();
			}
			comboBoxFooter.setSelectedIndex(footerIndex);
		}
	}

	/**
	 * Footer counterpart of the header button: it stores an accepted result as the user footer,
	 * drops it when all three parts are null, and refills the boxes.
	 */
	void btnCustomFooter_actionPerformed(ActionEvent e) {
		DialogHeadTailEdit dialog = new DialogHeadTailEdit(false, dialogPageSetup, currentFooter);
		if (dialog.isOk()) {
			headTailsList.setUserFooter(dialog.getHeadTails());
		}
		if (headTailsList.getUserFooter() != null) {
			if (headTailsList.getUserFooter().getLeftHeadTails() == null && headTailsList.getUserFooter().getCenterHeadTails() == null && headTailsList.getUserFooter().getRightHeadTails() == null) {
				headTailsList.setUserFooter(null);
				initComboBox();
			} else {
				initComboBox();
			}
		}
	}

	/**
	 * Re-reads the four label texts from this tab's bundle when the application locale object
	 * differs from the one last applied.
	 */
	public void changeMenu() {
		if (currentLocale == MainResource.getLocale()) {
			return;
		}
		currentLocale = MainResource.getLocale();
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogPageSetupHeaderFooterTabBundle", MainResource.getLocale());
		labelHeader.setText(bundle.getString("headerLabel"));
		labelFooter.setText(bundle.getString("footerLabel"));
		btnCustomHeader.setText(bundle.getString("customHeaderButton"));
		btnCustomFooter.setText(bundle.getString("customFooterButton"));
	}

	/**
	 * Refills both boxes with the fixed entries 0 to 15. Then, for each side that has a user
	 * header or footer, it appends entry 16, selects it and points the pane at it. A side without
	 * a user entry keeps the selection made while items were added.
	 */
	private void initComboBox() {
		comboBoxHeader.removeAllItems();
		comboBoxFooter.removeAllItems();
		for (int i = 0; i <= 15; i++) {
			comboBoxHeader.addItem(headTailsList.toString(i, true));
			comboBoxFooter.addItem(headTailsList.toString(i, false));
		}
		currentHeader = headTailsList.getUserHeader();
		currentFooter = headTailsList.getUserFooter();
		if (currentHeader != null) {
			comboBoxHeader.addItem(headTailsList.toString(16, true));
			headerPane.setHeadTailsIndex(16);
			comboBoxHeader.setSelectedIndex(16);
			headerPane.repaint();
		}
		if (currentFooter != null) {
			comboBoxFooter.addItem(headTailsList.toString(16, false));
			footerPane.setHeadTailsIndex(16);
			comboBoxFooter.setSelectedIndex(16);
			footerPane.repaint();
		}
	}

	/**
	 * Gives the shared list the sheet model of the current work view, then fills the boxes. The
	 * boxes stay empty until this method or a custom edit runs.
	 */
	public void initializeDialog() {
		headTailsList.setSheetModel(GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.sheetModel);
		initComboBox();
	}

	/**
	 * No checks are made here; this method always returns true.
	 */
	public boolean isValidData() {

		return true;
	}

	/**
	 * Runs for every item event, deselection included, because the state change is not checked. If
	 * the event item equals the last entry by its displayed text, the last index is used, e.g. 16
	 * when a user header is listed; otherwise the selected index is used. The pane and
	 * currentHeader follow that index.
	 */
	void comboBoxHeader_actionPerformed(ItemEvent e) {
		Object obj = comboBoxHeader.getItemAt(comboBoxHeader.getItemCount() - 1);
		if (e.getItem().equals(obj)) {
			headerPane.setHeadTailsIndex(comboBoxHeader.getItemCount() - 1);
			currentHeader = headTailsList.getHeaderTails(comboBoxHeader.getItemCount() - 1, true);
			return;
		} else {
			headerPane.setHeadTailsIndex(comboBoxHeader.getSelectedIndex());
			currentHeader = headTailsList.getHeaderTails(comboBoxHeader.getSelectedIndex(), true);
		}
	}

	/**
	 * Applies the same rule to the footer: with 17 entries, an event for the last one gives index
	 * 16, and any other event uses the selected index.
	 */
	void comboBoxFooter_actionPerformed(ItemEvent e) {
		Object obj = comboBoxFooter.getItemAt(comboBoxFooter.getItemCount() - 1);
		if (e.getItem().equals(obj)) {
			footerPane.setHeadTailsIndex(comboBoxFooter.getItemCount() - 1);
			currentFooter = headTailsList.getHeaderTails(comboBoxFooter.getItemCount() - 1, false);
			return;
		} else {
			footerPane.setHeadTailsIndex(comboBoxFooter.getSelectedIndex());
			currentFooter = headTailsList.getHeaderTails(comboBoxFooter.getSelectedIndex(), false);
		}
	}
}
