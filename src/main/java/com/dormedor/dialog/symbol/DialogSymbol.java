/*
 * Builds a symbol picker: a panel of controls at fixed positions, shown in its own non-modal
 * JDialog. A subset combo chooses which code list the UnicodePanel grid shows, a scroll bar moves
 * that grid nine codes per step, and a read-only field shows a code in hex. The constructor loads
 * the bundles, creates the controls, places them and then wires the listeners, in that order.
 * Buttons and keys set the shared command string, which is then sent to every registered
 * ActionListener as the action command. Inserting also adds the character to the RecentListPanel
 * and relabels Cancel as Close.
 */
package com.dormedor.dialog.symbol;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

import org.openjoffice.util.ResourceBundle;

public class DialogSymbol extends JPanel implements ActionListener,
											    ItemListener,AdjustmentListener,KeyListener {

    
    public static final String AUTO_CORRECT="AUTO_CORRECT";
    public static final String SYMBOL_INSERT="SYMBOL_INSERT";
    public static final String SYMBOL_CANCEL="SYMBOL_CANCEL";
    public static final String SYMBOL_HELP="SYMBOL_HELP";
    /**
     * Action command carried by the next notification; each button or key branch sets it just
     * before notifyActionListeners runs, and it is null until the first one does.
     */
    protected String command;
    /**
     * Registered ActionListeners; addActionListener keeps this list free of duplicates.
     */
    private Vector listeners = new Vector();
    
    //declarations
    JDialog dlg;
    
    //Subset Panel
    private JLabel lblSubset;
    /**
     * Subset names at the same indexes as codePanel.unicodeList, with null wherever that list is
     * empty; filled by getSubsetItems.
     */
    String[] subsetList;
    JComboBox cboSubset;    
    
    //Scroll Bar
    private JScrollBar scrollBar;
    private JPanel displayPanel;
    UnicodePanel codePanel;
    
    //Buttons Panel
    private TCButton btnAutoCorrect;    
    private TCButton btnInsert;
    private TCButton btnCancel;
    private TCButton btnHelp;
    
    //Recent List Panel;
    private JLabel lblRecentList;
    public RecentListPanel recentListPanel;

    
    //Unicode Panel
    private JLabel lblUnicode;
    private TITextField tfUnicode;
    
    /**
     * Read by getCurrentChar and getCurrentCode; nothing in this class assigns these fields.
     */
    char selectedGlyph;
    int selectedCode;
    
    public final static byte UnicodePanel = 1;
    public final static byte RecentListPanel  = 2;
    
    java.util.ResourceBundle bundleCommon;
    java.util.ResourceBundle bundleSymbol;
    Component focusOwner;
    /**
     * Cached Class of java.awt.Frame, shared by all dialogs and filled on first use by an owner
     * that is not a Frame.
     */
    static Class frameClass;

    public DialogSymbol(Component owner,boolean isModal) {


        
        // Both bundles must be loaded before initComponents, which reads every label from them,
        // and before the dialog title is read.
        bundleCommon=ResourceBundle.getBundle("com/dormedor/CommonBundle", 
                           MainResource.getLocale());
        bundleSymbol=ResourceBundle.getBundle("com/dormedor/dialog/symbol/bundle/DialogSymbolBundle", 
                           MainResource.getLocale());
        this.focusOwner = owner;
         Frame frame = null;
         // A Frame owner is used directly; otherwise the nearest enclosing Frame is searched for,
         // and if there is none the dialog gets a null owner.
         if (owner instanceof Frame){
             frame =(Frame)owner;
         }else{


             Class cls = frameClass;
             if (cls == null) {
                 try {
                     cls = Class.forName("java.awt.Frame");
                 } catch (ClassNotFoundException x) {
                     // Class.forName failing here is turned into an Error rather than a checked
                     // exception.
                     throw new NoClassDefFoundError(x.getMessage());
                 }
                 frameClass = cls;
             }

             frame =


             (Frame) SwingUtilities.getAncestorOfClass(cls, owner);
         }
        dlg = new JDialog(frame,bundleSymbol.getString("title"),false );
        // Order matters: initComponents creates codePanel before the subset names are read from
        // it, setComponentsBounds adds the created controls, and addListeners runs last so the
        // initial combo selection fires no item event.
        initComponents();
        setComponentsBounds();
        addListeners();
        
        dlg.getContentPane().add(this);
        // A null layout keeps the fixed bounds set in setComponentsBounds.
        setLayout(null);
        setOpaque(false);
        dlg.setSize(484,310);
        dlg.setResizable(false);
        dlg.setLocationRelativeTo(this);
        // The dialog is non-modal, so this returns at once and the constructor ends with the
        // dialog already on screen.
        dlg.setVisible(true);
        
    }

    /**
     * Hands the caller's own Vector to the recent panel, so later changes made by either side are
     * shared.
     */
    public void setRecentList(Vector recentList){
  
        recentListPanel.recentList = recentList;
    }
    
    private void initComponents(){
        displayPanel = new JPanel();
        // codePanel must exist before cboSubset is created, because getSubsetItems reads its
        // unicodeList.
        codePanel = new UnicodePanel(this);
        scrollBar =new JScrollBar(JScrollBar.VERTICAL);
        scrollBar.setUnitIncrement(1);
        scrollBar.setBlockIncrement(5);
        
        lblSubset = new JLabel(bundleSymbol.getString("lblSubset"));
        lblSubset.setDisplayedMnemonic('T');
        cboSubset = new JComboBox(getSubsetItems());       
        // Selecting index 1 needs at least two non-empty subsets, or JComboBox throws
        // IllegalArgumentException; listeners are not attached yet, so the grid is refreshed by
        // the explicit call below.
        cboSubset.setSelectedIndex(1);
        codePanel.showCurrentCharChangingCombo();            
            

        // For example, 80 codes give max 9, so with extent 5 the value runs 0..4.
        scrollBar.setValues(0,5,0,codePanel.codeList.length / 9 +1);
        
        lblRecentList = new JLabel(bundleSymbol.getString("lblRecentList"));
        
        recentListPanel = new RecentListPanel(this);

        
        lblUnicode = new JLabel(bundleSymbol.getString("lblUnicode"));
        
        tfUnicode = new TITextField();
       
        // Placeholder in the same form displayUnicode writes: a space, 0x, then four hex digits.
        tfUnicode.setText(" 0x20a0");
      
        tfUnicode.setEditable(false);
        
        btnAutoCorrect = new TCButton(bundleSymbol.getString("btnAutoCorrect"));    //auto correct button
        btnAutoCorrect.setMnemonic('A');
        btnInsert = new TCButton(bundleSymbol.getString("btnInsert"));	//insert button
        btnInsert.setMnemonic('I');
        btnCancel = new TCButton(bundleCommon.getString("btnCancel"));	//cancel button	
        btnHelp = new TCButton(bundleCommon.getString("btnHelp"));	//help button	
        btnHelp.setMnemonic('H');
         
    }
    
    private void setComponentsBounds(){
    
        lblSubset.setBounds(20,12,60,20);
        cboSubset.setBounds(84,14,242,20);
        
        // codePanel and scrollBar get bounds relative to displayPanel, and the scroll bar starts
        // at x 289, where the 289-wide grid ends.
        displayPanel.setLayout(null);
        displayPanel.setOpaque(false);
        displayPanel.setBounds(18,44,342,193);
        codePanel.setBounds(0,0,289,161);
        scrollBar.setBounds(289,0,18,161);
        
        lblRecentList.setBounds(18,210,128,20);
        recentListPanel.setBounds(18,230,289,32);
        
        lblUnicode.setBounds(342,216,80,20);
        tfUnicode.setBounds(342,240,120,20);
        
        btnInsert.setBounds(342,44,120,20);     
        btnCancel.setBounds(342,72,120,20); 
        btnHelp.setBounds(342,100,120,20);
        btnAutoCorrect.setBounds(342,185,120,20);
         
        add(lblSubset);
        add(cboSubset);
        add(displayPanel);
        displayPanel.add(codePanel);
        displayPanel.add(scrollBar);
        add(lblRecentList);
        add(recentListPanel);
        add(lblUnicode);
        add(tfUnicode);
        add(btnAutoCorrect);
        add(btnInsert);
        add(btnCancel);
        add(btnHelp);
        
    }
    
    private void addListeners(){
        // Only the dialog gets the key listener; the buttons get action listeners.
        dlg.addKeyListener(this);
        cboSubset.addItemListener(this);
        scrollBar.addAdjustmentListener(this);
        btnAutoCorrect.addActionListener(this);     
        btnInsert.addActionListener(this);
        btnCancel.addActionListener(this);
        btnHelp.addActionListener(this);
    
    }
    
	/**
	 * Each branch sets command (insertSymbol does it for Insert), and the notification at the end
	 * follows in every case. Cancel and Help close the dialog, only Cancel returns focus to the
	 * owner, and AutoCorrect and Insert leave the dialog open.
	 */
	public void actionPerformed(ActionEvent evt){
          //1 auto correct
          if (evt.getSource() == btnAutoCorrect){                
              command = AUTO_CORRECT;
          }else if (evt.getSource() == btnInsert){
              insertSymbol();
          }else if( evt.getSource() == btnCancel){
              command = SYMBOL_CANCEL;
              dlg.dispose(); 
              focusOwner.requestFocus();
          }else if( evt.getSource() == btnHelp )
          {
              command = SYMBOL_HELP;
              dlg.dispose();
          }
          notifyActionListeners();
      }

	public void itemStateChanged(ItemEvent evt){
        
        // JComboBox fires DESELECTED for the old item and SELECTED for the new one; handling only
        // the latter refreshes the grid once per change.
        if(evt.getStateChange() != ItemEvent.SELECTED) return;
        if(evt.getSource() == cboSubset){
            //1. all panels are updated
            
            codePanel.showCurrentCharChangingCombo();
            // Goes back to the top row, with a maximum recomputed from the new list's length.
            scrollBar.setValues(0,5,0,codePanel.codeList.length / 9 +1); 
            displayPanel.repaint();
            
        }
    }    
    
    
	public void adjustmentValueChanged(AdjustmentEvent evt){	
        // Each scroll step is one row of nine codes: a value of 3 starts the grid at index 27.
        codePanel.setStartCodeIndex(evt.getValue() * 9);
	    displayPanel.repaint();
        // Shows selectedCode as it stands before the grid refresh below runs.
        displayUnicode(getCurrentCode());
        codePanel.showCurrentCharChangingCombo();
	}
   
	public void keyTyped(KeyEvent evt){	}

	public void keyReleased(KeyEvent evt){}
    
    /**
     * Enter on a button acts like pressing that button, and Enter from any other source inserts;
     * Escape acts like Cancel.
     */
    public void keyPressed(KeyEvent evt){
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            if (evt.getSource() instanceof TCButton){
                TCButton btn = (TCButton)evt.getSource();
                if(btn.equals(btnCancel) ){
                    command = SYMBOL_CANCEL;
                    dlg.dispose();
                    focusOwner.requestFocus();
                }else if( btn.equals(btnHelp)){
                    command = SYMBOL_HELP;
                    dlg.dispose();
                }else if( btn.equals(btnAutoCorrect) ){
                    command = AUTO_CORRECT;
                }else{            
                    insertSymbol();
                }
             }else{            
                insertSymbol();
             }
             notifyActionListeners();
            
        }else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE ){
              command = SYMBOL_CANCEL;
              dlg.dispose(); 
              focusOwner.requestFocus();
              notifyActionListeners();
        }else if (evt.getModifiers() == KeyEvent.ALT_MASK && 
                                     evt.getKeyCode() == KeyEvent.VK_T ){
              // getModifiers must equal ALT_MASK exactly, so Alt+Shift+T does not match; T is the
              // mnemonic shown on lblSubset.
              cboSubset.grabFocus();                                     
        }        
    }
    
    protected void notifyActionListeners() {

        /* Only one ActionEvent is constructed for the whole  
         * list. Since its source never changes, and it is 
         * immutable, this is safe. 
 
         * We take a snapshot of 'listeners' so that they 
         * don't get out of sync while we are firing; in addition, 
         * that allows listeners to add/remove listeners 
         * when processing the event. 
         */ 
        Vector copyOfListeners; 
	    copyOfListeners = (Vector )listeners.clone(); 
	     
	    ActionEvent event = 
	    	new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command); 
	     
	    for(Enumeration enumeration = copyOfListeners.elements(); enumeration.hasMoreElements(); ) {
	    	ActionListener listener = 
	    		(ActionListener)enumeration.nextElement(); 
	    	// A listener that throws stops the remaining listeners from being notified.
	    	listener.actionPerformed(event); 		
	    } 
    }

    
    /**
     * Adding the same listener twice has no effect, so each listener is notified once per event.
     */
    public void addActionListener(ActionListener listener) { 
       if (! this.listeners.contains(listener)) { 
       		this.listeners.addElement(listener); 
    	} 
    } 

    /**
     * Removing a listener that is not registered does nothing.
     */
    public void removeActionListener(ActionListener listener) { 
   		if (this.listeners.contains(listener)) {
    		this.listeners.remove(listener); 
   		}
    } 

    /**
     * Keeps, in order, the bundle name at each index whose code list is non-empty: with list
     * lengths 3, 0 and 5 and names A, B and C, the combo gets A and C. The bundle array needs at
     * least as many entries as unicodeList.
     */
    private String[] getSubsetItems(){
        String[] items = bundleSymbol.getStringArray("subsetItems");
		subsetList = new String[items.length];
        int size = 0;
        for(int i = 0 ; i < codePanel.unicodeList.length; i++){
            int list[] = (int[])codePanel.unicodeList[i];
            if(list.length != 0){
                subsetList[i] = items[i];
                size++;
            }
         }
         String subsetItems[] = new String[size];
         int count = 0;
         for(int i = 0 ; i < subsetList.length; i++){
            if(subsetList[i] != null){
                subsetItems[count] = subsetList[i];
                count++;
            }
         }
     return subsetItems;     
    }
    
     /**
      * Pads the hex form to four digits: 0x41 gives " 0x0041" and 0x20a0 gives " 0x20a0"; codes of
      * five hex digits get no padding.
      */
     void displayUnicode(int code){
        String uniCodeString = null;
        if (code < 0x0010)
            uniCodeString = " 0x000";
        else if (code >= 0x0010 && code < 0x0100)
            uniCodeString = " 0x00";
        else if (code >= 0x0100 && code < 0x1000)
            uniCodeString = " 0x0";
        else
            uniCodeString = " 0x";
        // The -1000 value clears the field to a single space, and the prefix chosen above is then
        // unused.
        if(code == -1000)
            tfUnicode.setText(" ");
        else
            tfUnicode.setText(uniCodeString+Integer.toHexString(code));
     }
     
     /**
      * Only the label and the mnemonic change; the button still sends SYMBOL_CANCEL.
      */
     void convertToClose(){            
         btnCancel.setText(bundleSymbol.getString("btnClose"));
         btnCancel.setMnemonic('C');
     }
     
     /**
      * Returns the stored field, not the codePanel character that insertSymbol uses.
      */
     public char getCurrentChar(){
        return selectedGlyph ;
     }
     public void setEnablebtnAutoCorrect(boolean flag){
         btnAutoCorrect.setEnabled(flag);
     }
    public int getCurrentCode(){
        return selectedCode;
     }
     /**
      * Neither notifies listeners nor closes the dialog; each caller notifies afterwards, so
      * listeners see SYMBOL_INSERT with the recent list already updated.
      */
     public void insertSymbol(){
           command = SYMBOL_INSERT;
           convertToClose();
           recentListPanel.addSymbol(codePanel.getCurrentChar());
           recentListPanel.repaint();
     }
}
