/*
 * Lets the user pick another sheet of the workbook and copy its scenarios into the current sheet's
 * scenario list. The list model holds sheet names in workbook order, so a list index is used
 * directly as a sheet index by the selection handler and the merge. Each selection updates the
 * scenario-count label and enables OK only for a different sheet that has scenarios. OK merges,
 * renaming clashing titles, and both OK and Cancel close this dialog and reopen the scenario
 * manager.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import garnoria.GarnoRia;
import garnoria.Scenario;
import garnoria.Scenarios;
import garnoria.Sheet;

public class DialogScenarioMerge extends JDialog implements TDialog {
	
	JLabel descriptionLabel = new JLabel();
	JLabel sheetLabel = new JLabel();
	JLabel scenarioNumberLabel = new JLabel();
	TCButton okBtn = new TCButton();
	TCButton cancelBtn = new TCButton();
	TCButton helpBtn = new TCButton();
	/**
	 * Null until getListModel runs, so the constructor builds it before passing it to the list.
	 */
	DefaultComboBoxModel listModel;
	JList sheetListBox = new JList();
	JScrollPane jScrollPane1 = new JScrollPane();

	public DialogScenarioMerge() {
		try {
			jbInit();
		} catch (Exception exception) {
		}
		getListModel();
		sheetListBox.setModel(listModel);
		sheetListBox.setSelectedIndex(0);
		setSize(300, 245);
		setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
		setResizable(false);
	}
	
	/**
	 * OK is disabled first and only re-enabled by setSheetListBox. setMenu resets the count label
	 * to the current sheet, then the selected sheet's count overrides it when the selection is
	 * valid.
	 */
	public void call(Object[] obj) {
		okBtn.setEnabled(false);
		setMenu();
		// getSelectedIndex is -1 with no selection, and getSheet(index) would be called with it,
		// so the range is checked first.
		if (sheetListBox.getSelectedIndex() >= 0
				&& sheetListBox.getSelectedIndex() < GarnoRia.getWorkBook().sheetList.size())
			setSheetListBox();
		setVisible(true);
	}
	
	public void visible() {
		setVisible(true);
	}
	
	/**
	 * Null layout, so every component is placed by its absolute bounds.
	 */
	private void jbInit() throws Exception {
		descriptionLabel.setBounds(new Rectangle(9, 9, 290, 20));
		getContentPane().setLayout(null);
		sheetLabel.setBounds(new Rectangle(23, 34, 86, 21));
		scenarioNumberLabel.setBounds(new Rectangle(38, 152, 222, 22));
		okBtn.setEnabled(false);
		okBtn.setBounds(new Rectangle(38, 186, 66, 20));
		okBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okBtn_actionPerformed(e);
			}
		});
		cancelBtn.setBounds(new Rectangle(111, 186, 66, 20));
		cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelBtn_actionPerformed(e);
			}
		});
		helpBtn.setBounds(new Rectangle(184, 186, 66, 20));
		helpBtn.setMnemonic('H');
		helpBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				helpBtn_actionPerformed(e);
			}
		});
		jScrollPane1.setBounds(new Rectangle(20, 58, 261, 87));
		sheetListBox.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				sheetListBox_valueChanged(e);
			}
		});
		setMenu();
		getContentPane().add(descriptionLabel, null);
		getContentPane().add(sheetLabel, null);
		getContentPane().add(jScrollPane1, null);
		getContentPane().add(okBtn, null);
		getContentPane().add(cancelBtn, null);
		getContentPane().add(helpBtn, null);
		getContentPane().add(scenarioNumberLabel, null);
		jScrollPane1.getViewport().add(sheetListBox, null);
		addKeyListener(new KeyAdapter() {
					public void keyPressed(KeyEvent e) {
						this_keyPressed(e);
					}
				});
	}
	
	/**
	 * Escape cancels. Enter clicks the button that raised the event, otherwise OK.
	 */
	void this_keyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ESCAPE)
			cancelBtn.doClick();
		else if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			if (evt.getSource() instanceof TCButton)
				((TCButton) evt.getSource()).doClick();
			else
				okBtn.doClick();
		}
	}
	
	void okBtn_actionPerformed(ActionEvent e) {
		setMerge();
		dispose();
		GarnoRiaDialogs.showDialog("DialogScenarioManager", null);
	}
	
	void cancelBtn_actionPerformed(ActionEvent e) {
		dispose();
		GarnoRiaDialogs.showDialog("DialogScenarioManager", null);
	}
	
	/**
	 * Returns focus to the sheet work area before opening the help page. Unlike OK and Cancel, it
	 * does not reopen the scenario manager.
	 */
	void helpBtn_actionPerformed(ActionEvent e) {
		dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		GarnoRiaDialogs.showHelp("scenario.html");
	}
	/**
	 * Replaces the listModel field with a fresh model and also returns it. A failure while reading
	 * sheet names stops the fill, leaving the names added so far.
	 */
	public DefaultComboBoxModel getListModel() {
		listModel = new DefaultComboBoxModel();
		int index = GarnoRia.getWorkBook().sheetList.size();
		try {
			for (int i = 0; i < index; i++) {
				listModel.addElement(GarnoRia.getWorkBook().getSheet(i).getName());
			}
		} catch (Exception ex) {
		}
		return listModel;
	}
	
	/**
	 * A scenario whose title already exists, compared case-insensitively, is re-added under "title
	 * date", or "title date N" if that is also taken. Titles are checked against the growing
	 * current list, so two equal titles within the merged sheet also end up distinct.
	 */
	void setMerge() {
		
		boolean isSame = false;
		int index = sheetListBox.getSelectedIndex();
		Scenarios currentScenarios = GarnoRia.getCurrentSheet().scenarios;
		Sheet mergeSheet = GarnoRia.getWorkBook().getSheet(index);
		Scenarios mergeScenarios = mergeSheet.scenarios;
		
		// Merging a sheet into itself does nothing. The names are compared case-insensitively, as
		// in setSheetListBox.
		if (GarnoRia.getCurrentSheet().getName().equalsIgnoreCase(mergeSheet.getName())) return;
		
		currentScenarios.getSize();
		// count is not reset per scenario, so a later clash continues numbering from the last
		// value used.
		int count =1;
		for (int i = 0; i < mergeScenarios.getSize(); i++ ) {
			StringBuffer strBuff = new StringBuffer();
			isSame = isSame(currentScenarios, mergeScenarios.getScenario(i).getTitle());
			if (isSame) {
				Scenario newScenario = mergeScenarios.getScenario(i);
				strBuff.append(newScenario.getTitle()).append(" ").append(getDate());
				if (isSame(currentScenarios, strBuff.toString())) {
					// append a counter and raise it until the title is unique
					strBuff.append(" ").append(count);
					// Example: "Plan 2024-01-01 1" is taken, so count becomes 2. The text after
					// the last space is replaced, giving "Plan 2024-01-01 2". This works because
					// the counter contains no space.
					while (isSame(currentScenarios, strBuff.toString())) {
						count++;
						strBuff.substring(strBuff.length()-2, strBuff.length()-1);
						strBuff.replace(strBuff.lastIndexOf(" "), strBuff.length() ,new StringBuffer(" ").append(count).toString());
					}
				} 
				// Renamed scenarios are built as new Scenario objects that keep the reference
				// string, description and replace cells.
				newScenario = new Scenario(strBuff.toString(),	newScenario.getReferenceString(), newScenario.getDescription(), newScenario.getReplaceCells());
				currentScenarios.addScenario(newScenario);
			} else {				 
				// Non-clashing scenarios are passed to addScenario as the merged sheet's own
				// Scenario instance.
				currentScenarios.addScenario(mergeScenarios.getScenario(i));
			} 
			isSame = false;
		}
	}
	
	/**
	 * Scans every scenario without stopping early. Returns true if any title equals the given one,
	 * ignoring case.
	 */
	private boolean isSame(Scenarios currentScen,String title) {
		boolean isSame = false;
		int size = currentScen.getSize();
		for(int i = 0; i<size; i++){
			if(currentScen.getScenario(i).getTitle().equalsIgnoreCase(title)){
				isSame = true;
			}
		}
		return isSame;
	}
	
	void sheetListBox_valueChanged(ListSelectionEvent e) {
		setSheetListBox();
	}
	
	/**
	 * The label shows the selected sheet's scenario count between two bundle strings. OK is
	 * enabled only when that count is non-zero and the sheet is not the current one. For example,
	 * another sheet with 3 scenarios enables OK, while the current sheet or an empty sheet
	 * disables it.
	 */
	void setSheetListBox() {
		final String BUNDLE_NAME = "garnoria/bundle/DialogScenarioBundle";		
		
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(BUNDLE_NAME,MainResource.getLocale());
		int index = sheetListBox.getSelectedIndex();
		Sheet sheet = GarnoRia.getWorkBook().getSheet(index);
		scenarioNumberLabel.setText(bundle.getString("scenarioNumberLabel1")+ sheet.scenarios.getSize() + bundle.getString("scenarioNumberLabel2"));
		if (sheet.getName().equalsIgnoreCase(GarnoRia.getCurrentSheet().getName()))
			okBtn.setEnabled(false);
		if (sheet.scenarios.getSize() != 0 && !sheet.getName().equalsIgnoreCase(GarnoRia.getCurrentSheet().getName())) {
			okBtn.setEnabled(true);
		} else {
			okBtn.setEnabled(false);
		}
	}
	
	/**
	 * Borrows the date text from the registered DialogScenarioAdd, so the dialog registered under
	 * that name must be of that type or the cast fails.
	 */
	private String getDate() {
		DialogScenarioAdd dlg = (DialogScenarioAdd)GarnoRiaDialogs.getDialog("DialogScenarioAdd");
		return dlg.getDate();
	}
	
	/**
	 * Runs from both jbInit and call, so texts are re-read from the bundle for the locale current
	 * at each showing. The count label here reflects the current sheet, not the selected one.
	 */
	void setMenu() {
		final String BUNDLE_NAME = "garnoria/bundle/DialogScenarioBundle";		
		
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(BUNDLE_NAME,MainResource.getLocale());
		setTitle(bundle.getString("title5"));
		descriptionLabel.setText(bundle.getString("descriptionLabel"));
		sheetLabel.setText(bundle.getString("sheetLabel"));
		okBtn.setText(bundle.getString("okBtn"));		
		cancelBtn.setText(bundle.getString("cancelBtn"));		
		helpBtn.setText(bundle.getString("helpBtn"));		
		scenarioNumberLabel.setText(bundle.getString("scenarioNumberLabel1") + GarnoRia.getCurrentSheet().scenarios.getSize() + bundle.getString("scenarioNumberLabel2"));
		getContentPane().add(okBtn,null);
		getContentPane().add(cancelBtn, null);
		getContentPane().add(helpBtn, null);
		getContentPane().add(sheetLabel, null);
		getContentPane().add(scenarioNumberLabel, null);
		getContentPane().add(okBtn, null);
		getContentPane().add(cancelBtn, null);
		getContentPane().add(helpBtn, null);
		getContentPane().add(jScrollPane1, null);
		getContentPane().add(descriptionLabel, null);
		getContentPane().add(jScrollPane1, null);
		getContentPane().add(sheetLabel, null);
		getContentPane().add(helpBtn, null);
		getContentPane().add(scenarioNumberLabel, null);
		getContentPane().add(okBtn, null);
		getContentPane().add(cancelBtn, null);
	}
}
