/*
 * A titled picker: a label, a text field and a scrolling single-selection list placed in a fixed
 * column, filled from an array of strings or integers. Typing into the field selects the first
 * entry that begins with the text, ignoring case, and shows an error dialog when none does.
 * Choosing a row copies it into the field. Each settled selection change stores the entry as value
 * and notifies change listeners with it.
 */
package com.dormedor.component;

import com.dormedor.MainResource;
import com.dormedor.event.SICInputListChangeEvent;
import com.dormedor.event.SICInputListChangeListener;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SICInputList extends Container implements ActionListener{
  JLabel titleLabel;
  TITextField itemText;
  JList itemList;
  DefaultListModel listModel;
  JScrollPane listScrollPane;
  private Vector listeners = new Vector();
  protected String value;
  /**
   * Last index found by setItemList or setSelectedByValue; getSelectedIndex reads the list
   * instead.
   */
  protected int selectedIndex;
 
  /**
   * Order matters: the model is filled before the list and bounds are built, because
   * setComponentBounds reads entry 0. Listeners are attached last, so selecting entry 0 does not
   * notify and value stays null until the next selection change.
   */
  public SICInputList(String objTitle, int width, int height, String[] listData) {
    this.setLayout(null);
    this.setSize(width,height);
    titleLabel = new JLabel(new StringBuffer(String.valueOf(objTitle)).append(" :").toString());
    itemText = new TITextField();
    listModel = new DefaultListModel();
    initListModel(listData);     
    itemList = new JList(listModel);
    setComponentBounds(width, height);
    setAddListeners();
  } 
  
  public SICInputList(String objTitle, int width, int height, Integer[] listData) {
    this.setLayout(null);
    this.setSize(width,height);
    titleLabel = new JLabel(new StringBuffer(String.valueOf(objTitle)).append(" :").toString());
    itemText = new TITextField();
    listModel = new DefaultListModel();
    initListModel(listData);     
    itemList = new JList(listModel);
    setComponentBounds(width, height);
    setAddListeners();
  }
 
  public void initListModel(String[] listData){
    int i = 0;
    for(i = 0; i < listData.length; i++)
      listModel.addElement(listData[i]);    
  }
  
  public void initListModel(Integer[] listData){
    int i = 0;
    for(i = 0; i < listData.length; i++)
      listModel.addElement(listData[i]);    
  }

  public void setComponentBounds(int width, int height){
    itemList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    itemList.setSelectedIndex(0);
    // listData must be non-empty, since entry 0 is read here.
    itemText.setText(listModel.getElementAt(0).toString());
    listScrollPane = new JScrollPane(itemList);
    listScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    // Fixed layout: a 20-pixel title, a 20-pixel text field under it, and the list filling the
    // rest; for a height of 200 the scroll pane starts at 40 and is 160 tall.
    titleLabel.setBounds(0,0,width,20);
    itemText.setBounds(0,20,width,20);
    listScrollPane.setBounds(0,40,width,height - 40);
    this.add(titleLabel);
    this.add(itemText);
    this.add(listScrollPane,null);
  }

  public void setAddListeners(){
    itemText.addActionListener(this);
    itemText.addKeyListener(new KeyListener(){
      public void keyPressed(KeyEvent e){}
      public void keyTyped(KeyEvent e){}
      // Runs the search on every key release, so any text that begins no entry raises the error
      // dialog at once.
      public void keyReleased(KeyEvent e){
        setItemList();
      }
    });
    itemList.addListSelectionListener(new ListSelectionListener(){
      public void valueChanged(ListSelectionEvent e) {
        // Skips the interim events of a drag and the -1 index seen after clearSelection, so value
        // keeps its previous entry when the selection is cleared.
        if (!e.getValueIsAdjusting() && itemList.getSelectedIndex() > -1) {
          itemText.setText(itemList.getSelectedValue().toString());
          value = listModel.getElementAt(itemList.getSelectedIndex()).toString();
          notifyListeners();
        }
      }
    });
  }

  public void actionPerformed(ActionEvent e){
    if(e.getSource() == itemText){
      // A match may already have notified through the selection listener when it changed the row;
      // this notifies again with the current value.
      if(setItemList())
        notifyListeners();
    }

  }

  public boolean setItemList(){
    int i = 0;
    String inputItemText = itemText.getText();
    String input = inputItemText.toLowerCase();

    // select the first entry that starts with the typed text (case-insensitive)
    for(i = 0; i < listModel.getSize(); i++){
      String target = listModel.getElementAt(i).toString().toLowerCase();
      // Compares the typed text with the entry cut to the typed length: for entries Apple and
      // Banana, "ba" equals the first two letters of banana and selects index 1. Text longer than
      // an entry is compared with the whole entry and cannot match it, and empty text matches the
      // first entry.
      if(input.equals(target.substring(0,input.length() > target.length()?target.length():input.length()))){
        // When the index differs from the current one, the selection listener fires and replaces
        // the typed prefix with the full entry.
        itemList.setSelectedIndex(i);
        itemList.ensureIndexIsVisible(i);
        selectedIndex = i;
        return true;
      }
    }
    // No entry matched; the message and button text come from the localized bundle for the
    // application's locale.
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/component/bundle/SICInputListBundle",MainResource.getLocale());
    JOptionPane.showOptionDialog(this,
                                 bundle.getString("invalidValue"),
                                 "ERROR",
                                 JOptionPane.DEFAULT_OPTION,
                                 JOptionPane.ERROR_MESSAGE,
                                 null,
                                 null,
                                 bundle.getString("OK"));
    // Restores the text from the current selection, or clears it when nothing is selected.
    int restoreIndex = itemList.getSelectedIndex();
    itemText.setText(restoreIndex > -1 ? listModel.getElementAt(restoreIndex).toString() : "");
    itemText.selectAll();
    itemText.requestFocus();
    return false;
  }

  public String getSelectedValue(){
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
   * Delivers from a copy so listeners may detach during delivery; every stored object is cast to
   * SICInputListChangeListener.
   */
  private void notifyListeners() {
    Vector copyOfListeners = (Vector)listeners.clone();
    SICInputListChangeEvent event
        = new SICInputListChangeEvent(this, value);
    Enumeration enumeration = copyOfListeners.elements();
    while(enumeration.hasMoreElements()){
      SICInputListChangeListener listener = (SICInputListChangeListener)enumeration.nextElement();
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
   * Only for lists built from strings, since each entry is cast to String; an unmatched value
   * leaves the selection as it was. A changed selection fires the selection listener, which
   * updates value and notifies.
   */
  public void setSelectedByValue(String value){
    for(int i = 0; i < listModel.getSize(); i++){
      String string = (String)listModel.getElementAt(i);
      if(value.equals(string)){
        itemList.setSelectedIndex(i);
        itemList.ensureIndexIsVisible(i);
        selectedIndex = i;
        break;
      }
    }
  }
  
  /**
   * Integer counterpart that compares by int value; every entry must be an Integer.
   */
  public void setSelectedByValue(Integer value){
    for(int i = 0; i < listModel.getSize(); i++){
      Integer number = (Integer)listModel.getElementAt(i);
      if(value.intValue() == number.intValue()){
        itemList.setSelectedIndex(i);
        itemList.ensureIndexIsVisible(i);
        selectedIndex = i;
        break;
      }
    }
  }
  
  public int getListSize(){
    return listModel.getSize();   
  }
  
  /**
   * Clears the text too, but value keeps the last selected entry, since the selection listener
   * ignores index -1.
   */
  public void clearSelection(){
    itemList.clearSelection();
    itemText.setText("");
  }
}
