/*
 * A combo-like input made of a title label, a text field and a single-selection list, laid out by
 * absolute bounds in a plain AWT container. Typing in the field runs a case-insensitive prefix
 * search over the list entries, and selecting an entry copies its text back into the field and
 * into the value field. Selection changes and accepted Enter presses both go to notifyListeners,
 * which fans a SICInputListChangeEvent out to registered SICInputListChangeListener objects. The
 * list data must be in place before setComponentBounds runs, because that method reads entry 0.
 */
package jchart.ui.component;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SICInputList extends Container implements ActionListener{
	JLabel titleLabel;
	JTextField itemText;
	JList itemList;
	DefaultListModel listModel;
	JScrollPane listScrollPane;

	/**
	 * Registered SICInputListChangeListener objects; the add method skips duplicates.
	 */
	private Vector listeners = new Vector();
	/**
	 * Text of the last entry chosen through a selection event; it stays null until the selection
	 * changes after construction, because the listener is attached after the initial selection of
	 * entry 0.
	 */
	protected String value;
	protected int selectedIndex;
	public SICInputList(String objTitle, int width, int height,
			String[] listData) {

		this.setLayout(null);
		this.setSize(width, height);

		titleLabel = new JLabel(objTitle + " :");
		itemText = new JTextField();

		listModel = new DefaultListModel();
		initListModel(listData);
		itemList = new JList(listModel);

		// Must follow initListModel, since it selects and displays entry 0; an empty listData
		// array makes that read fail.
		setComponentBounds(width, height);
		setAddListeners();

	}
	public SICInputList(String objTitle, int width, int height,
			Integer[] listData) {

		this.setLayout(null);
		this.setSize(width, height);

		titleLabel = new JLabel(objTitle + " :");
		itemText = new JTextField();

		listModel = new DefaultListModel();
		initListModel(listData);
		itemList = new JList(listModel);

		setComponentBounds(width, height);
		setAddListeners();
	}
	public void initListModel(String[] listData) {
		int i = 0;
		for (i = 0; i < listData.length; i++) {
			listModel.addElement(listData[i]);
		}
	}
	
	public void initListModel(Integer[] listData) {
		int i = 0;
		for (i = 0; i < listData.length; i++) {
			listModel.addElement(listData[i]);
		}
	}
	public void setComponentBounds(int width, int height) {

		itemList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Runs before setAddListeners, so this initial selection fires no change notification and
		// leaves value unset.
		itemList.setSelectedIndex(0);

		itemText.setText(listModel.getElementAt(0).toString());

		listScrollPane = new JScrollPane(itemList);
		listScrollPane
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		titleLabel.setBounds(0, 0, width, 20);
		itemText.setBounds(0, 20, width, 20);
		// The scroll pane takes all height below the 40 pixels used by the label and text field,
		// so height should exceed 40.
		listScrollPane.setBounds(0, 40, width, height - 40);

		this.add(titleLabel);
		this.add(itemText);
		this.add(listScrollPane, null);

	}
	public void setAddListeners() {

		itemText.addActionListener(this);
		itemText.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
			}
			public void keyTyped(KeyEvent e) {
			}
			public void keyReleased(KeyEvent e) {
				// Matching runs on every key release, so each keystroke that matches no entry pops
				// up the error dialog.
				setItemList();
			}
		});

		itemList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Skips intermediate drag events and the deselected state (index -1), so listeners
				// see only settled selections.
				if (!e.getValueIsAdjusting()
						&& itemList.getSelectedIndex() > -1) {
					itemText.setText(itemList.getSelectedValue().toString());
					value = listModel.getElementAt(
				                    itemList.getSelectedIndex()).toString();
					notifyListeners();
				}
			}
		});
	}
	public void actionPerformed(ActionEvent e) {

		// Notifies on Enter after a successful match even when the selection did not change; if it
		// did change, the selection listener has already notified once.
		if (e.getSource() == itemText && setItemList()) {
			notifyListeners();
		}

	}
	/**
	 * Selects the first entry whose lowercase text starts with the field's lowercase text and
	 * returns true; otherwise shows an error dialog, restores the field to the current selection
	 * (or empty) and returns false.
	 */
	public boolean setItemList() {

		String inputItemText = itemText.getText();
		int i = 0;
		String input = inputItemText.toLowerCase();
		// select the first entry whose text starts with the typed input (case-insensitive)
		for (i = 0; i < listModel.getSize(); i++) {
			String target = (listModel.getElementAt(i)).toString().toLowerCase();
			// The substring is cut to the shorter length: input "ab" matches "Abc", but "abcd"
			// against "abc" compares the whole target and fails. Empty input matches entry 0.
			if (input.equals(target.substring(0,
					(input.length() > target.length()) ? target.length()
							: input.length()))) {
				// This fires the selection listener, which replaces the typed prefix with the
				// entry's full text.
				itemList.setSelectedIndex(i);
				itemList.ensureIndexIsVisible(i);
				this.selectedIndex = i;
				return true;
			}
		}
		JOptionPane.showOptionDialog(this, "유효한 값이 아닙니다.", "확인",
		    		JOptionPane.DEFAULT_OPTION,
		    		JOptionPane.ERROR_MESSAGE, null, null,"확인");

		Object selected = itemList.getSelectedValue();
		itemText.setText(selected == null ? "" : selected.toString());
		itemText.selectAll();
		itemText.requestFocus();
		return false;
	}

	public String getSelectedValue() {
		return value;
	}
	
	public void addItem(String item){
		listModel.addElement(item);
	}
	public void removeItem(int index){
		listModel.remove(index);
	}
	public void setDefaultIndex(int index){
		itemList.setSelectedIndex(index);
	}
	public void setHorizontalScrollBarPolicy(int value){
		listScrollPane.setHorizontalScrollBarPolicy(value);
	}
	public void addSICInputListChangeListener(SICInputListChangeListener listener) {
		if (!listeners.contains(listener)) {
			listeners.addElement(listener);
		}
	}
	public void removeSICInputListChangeListener(SICInputListChangeListener listener) {
		listeners.removeElement(listener);
	}
	/**
	 * Dispatches over a clone so listeners may add or remove themselves during the callback
	 * without disturbing the loop.
	 */
	private void notifyListeners() {

		Vector copyOfListeners = (Vector)listeners.clone();
		SICInputListChangeEvent event = new SICInputListChangeEvent(
				this, value);
		Enumeration enumeration = copyOfListeners.elements();
		while (enumeration.hasMoreElements()) {
			SICInputListChangeListener listener = (SICInputListChangeListener) enumeration
					.nextElement();
			listener.SelectValueChanged(event);
		}
	}
	public void setFixedCellHeight(int height){
		itemList.setFixedCellHeight(height);
	}
	public void setSelectedIndex(int index){
		itemList.setSelectedIndex(index);
	}
	public int getSelectedIndex(){
		return itemList.getSelectedIndex();
	}
	/**
	 * Entries are cast to String, so this works only on a list built from strings.
	 */
	public void setSelectedByValue(String value){
		int i = 0;
		for (i = 0; i < listModel.getSize(); i++) {
			String string = (String) listModel.getElementAt(i);
			if(value.equals(string)){
				itemList.setSelectedIndex(i);
				itemList.ensureIndexIsVisible(i);
				this.selectedIndex = i;
				break;
			}
		}

	}
	/**
	 * Entries are cast to Integer and value is unboxed, so both must be Integer-backed and
	 * non-null.
	 */
	public void setSelectedByValue(Integer value){
		int i = 0;
		for (i = 0; i < listModel.getSize(); i++) {
			Integer number = (Integer) listModel.getElementAt(i);
			if((int)value == number.intValue()){
				itemList.setSelectedIndex(i);
				itemList.ensureIndexIsVisible(i);
				this.selectedIndex = i;
				break;

			}
		}
	}
	/**
	 * Accepts Integer entries or numeric String entries and compares whole-number parts: 3.7
	 * truncates to 3 and selects an entry of 3 or "3".
	 */
	public void setSelectedByValue(Double value){
		int i = 0;

		for (i = 0; i < listModel.getSize(); i++) {
			Integer number;
			Object obj = listModel.getElementAt(i);
			if (obj instanceof String) {
				number = new Integer(obj.toString());
			}else{
				number = (Integer)obj;
			}
			if(value.intValue() == number.intValue()){
				itemList.setSelectedIndex(i);
				itemList.ensureIndexIsVisible(i);
				this.selectedIndex = i;
				return;
			}
		}
		// no matching entry: show the raw value in the text field
		itemText.setText(value.toString());
	}
	public int getListSize(){
		return listModel.getSize();
	}
	public void clearSelection(){
		itemList.clearSelection();
		itemText.setText("");
	}

}
