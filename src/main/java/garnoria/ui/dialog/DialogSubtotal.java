/*
 * Shows a modal dialog that collects subtotal settings and passes them to
 * DataProcessor.calcSubtotal. The settings are the item to group by, the function to use, which
 * items to calculate, and the replace and summary-below flags. setMenu must run before the dialog
 * is shown, either through the Object[] constructor or through call. It fills the group combo box
 * and the calc-item checkboxes from the same array, in the same order. stateChanged keeps OK
 * enabled only while at least one calc item is ticked. Remove All skips the settings and calls
 * DataProcessor.removeAllSubtotal.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import garnoria.GarnoRia;
import garnoria.process.DataProcessor;

public class DialogSubtotal
  extends JDialog
  implements TDialog, ChangeListener {

  ResourceBundle bundle;
  TCButton removeAllBtn = new TCButton();
  TCButton okBtn = new TCButton();
  TCButton cancelBtn = new TCButton();
  JLabel lblCalcItem = new JLabel();
  JLabel lblFuncUsed = new JLabel();
  JLabel lblGroupItem = new JLabel();
  JComboBox cboGroupItem = new JComboBox();
  JComboBox cboFuncUsed;
  JCheckBox chkSummaryBelow = new JCheckBox();
  JCheckBox chkReplace = new JCheckBox();
  JCheckBox[] chkCalcItem;
  JScrollPane scpCalcItem = new JScrollPane();
  JPanel panCalcItem = new JPanel();
  
  /**
   * Fills the dialog from obj and then shows it; because the dialog is modal, this constructor
   * returns only after the dialog is closed.
   */
  public DialogSubtotal(Object[] obj) {
    this();
    setMenu(obj);
    setVisible(true);
  }

  //Construct the dialog
  public DialogSubtotal() {
    // The third argument true makes the dialog modal over the main frame, so setVisible(true) in
    // call and visible blocks until dispose runs.
    super(GarnoRia.getGarnoRia().frame, "", true);
    try {
      jbInit();
      pack();
    } catch(Exception e) {}
    // The fixed size replaces the packed size; with the null layout every control sits at absolute
    // bounds, and the lowest buttons end at y 258, which must stay inside this height.
    this.setSize(300, 290);
    this.setResizable(false);
    this.setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
  }
  
  
  public void call(Object[] obj) {
    setMenu(obj);
    setVisible(true);
  }
  
  public void visible() {
    setVisible(true);
  }
  
  void jbInit() throws Exception {
    // The calcItem string array fills the function combo box, so the index later read from
    // cboFuncUsed is a position in that localized array.
    bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogSubtotalBundle", MainResource.getLocale());
    cboFuncUsed = new JComboBox(bundle.getStringArray("calcItem"));
    this.setTitle( bundle.getString("title") );
    this.getContentPane().setLayout(null);
    removeAllBtn.setBounds(new Rectangle(7, 234, 86, 24));
    removeAllBtn.setText( bundle.getString("removeAll") );
    removeAllBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        removeAllBtn_actionPerformed(e);
      }
    });
    // The key listener sits on the dialog itself so Escape and Enter are handled through
    // this_keyPressed.
    this.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        this_keyPressed(e);
      }
    });
    okBtn.setText( bundle.getString("ok") );
    okBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okBtn_actionPerformed(e);
      }
    });
    okBtn.setBounds(new Rectangle(103, 234, 86, 24));
    cancelBtn.setText( bundle.getString("cancel") );
    cancelBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelBtn_actionPerformed(e);
      }
    });
    cancelBtn.setBounds(new Rectangle(199, 234, 86, 24));
    lblCalcItem.setText( bundle.getString("subtotalCalcItem") );
    lblCalcItem.setBounds(new Rectangle(8, 99, 172, 22));
    lblFuncUsed.setBounds(new Rectangle(8, 50, 172, 22));
    lblFuncUsed.setText( bundle.getString("functionToUse") );
    lblGroupItem.setBounds(new Rectangle(8, 0, 172, 22));
    lblGroupItem.setText( bundle.getString("itemToGroup") );
    cboGroupItem.setBounds(new Rectangle(8, 26, 210, 20));
    cboGroupItem.setFocusable(false);
    cboFuncUsed.setBounds(new Rectangle(8, 75, 210, 20));
    cboFuncUsed.setFocusable(false);
    chkSummaryBelow.setText( bundle.getString("summaryBelow") );
    chkSummaryBelow.setBounds(new Rectangle(8, 211, 210, 20));
    // Summary-below starts ticked; setMenu does not reset it, so its state carries over between
    // calls.
    chkSummaryBelow.setSelected(true);
    chkReplace.setBounds(new Rectangle(8, 193, 210, 20));
    chkReplace.setText( bundle.getString("replaceNewValue") );

    scpCalcItem.setHorizontalScrollBarPolicy(
    JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    scpCalcItem.setVerticalScrollBarPolicy(
    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    scpCalcItem.getViewport().setBackground(Color.white);
    scpCalcItem.setAutoscrolls(true);
    scpCalcItem.getVerticalScrollBar().setUnitIncrement(10);
    scpCalcItem.setBounds(new Rectangle(8, 125, 210, 63));
    panCalcItem.setBackground( Color.white );
    // The panel has no layout manager, so the scroll pane sizes its view only from the preferred
    // size that setMenu assigns.
    panCalcItem.setLayout( null );
    this.getContentPane().add(lblFuncUsed, null);
    this.getContentPane().add(lblGroupItem, null);
    this.getContentPane().add(lblCalcItem, null);
    this.getContentPane().add(cboGroupItem, null);
    this.getContentPane().add(cboFuncUsed, null);
    this.getContentPane().add(chkSummaryBelow, null);
    this.getContentPane().add(removeAllBtn, null);
    this.getContentPane().add(cancelBtn, null);
    this.getContentPane().add(chkReplace, null);
    this.getContentPane().add(scpCalcItem, null);
    this.getContentPane().add(okBtn, null);
    scpCalcItem.getViewport().add(panCalcItem, null);
    
  }
  
  /**
   * Each obj element becomes both a group choice and a calc checkbox at the same index; for three
   * items the rows sit at y 0, 15 and 30 and the panel height becomes 45.
   */
  public void setMenu(Object[] obj) {
    int y = 0;
    panCalcItem.removeAll();
    cboGroupItem.removeAllItems();
    // The preferred height is reset to 0 before the null check, so a null obj leaves an empty list
    // with no scroll area.
    panCalcItem.setPreferredSize(new Dimension(210, y));

    if( obj == null ) return;

    chkCalcItem = new JCheckBox[obj.length];
    for( int i=0 ; i<obj.length ; i++ ) {
      cboGroupItem.addItem( obj[i] );
      chkCalcItem[i] = new JCheckBox();
      // The listener is attached before the last box is selected, so that selection fires
      // stateChanged once every array slot is filled, which enables OK.
      chkCalcItem[i].addChangeListener( this );
      chkCalcItem[i].setBounds( 1, y, 170, 15 );
      chkCalcItem[i].setBackground( Color.white );
      chkCalcItem[i].setText( obj[i].toString() );
      // Preselecting the last item guarantees at least one ticked box, so OK starts enabled.
      if( i == obj.length-1 )
        chkCalcItem[i].setSelected( true );
      y += 15;
      panCalcItem.add( chkCalcItem[i] );
    }
    panCalcItem.setPreferredSize( new Dimension(210, y) );
  }
  

  //Cancel
  void cancelBtn_actionPerformed(ActionEvent e) {
    this.dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  }

    //Ok
  void setOk() {
    // The dialog is disposed before the controls are read; their selection state is still
    // available afterwards.
    this.dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    int itemCount = cboGroupItem.getItemCount();
    boolean[] calcItem = new boolean[itemCount];
    
    // calcSubtotal receives the flags in this order: replace, a constant false, then
    // summary-below.
    boolean[] options = {
      chkReplace.isSelected(),
      false,
      chkSummaryBelow.isSelected()
    };
    boolean[] subtotalOptions = options;
    
    // itemCount equals chkCalcItem.length because setMenu adds one combo entry per checkbox.
    for( int i=0 ; i<itemCount ; i++ )
      calcItem[i] = chkCalcItem[i].isSelected();
      
    // Passes the group index, the index into the calcItem function array, the per-item flags and
    // the options.
    DataProcessor.calcSubtotal(
      cboGroupItem.getSelectedIndex(),
      cboFuncUsed.getSelectedIndex(),
      calcItem,
      subtotalOptions
    );
  }

  //Global KeyEvent
  void this_keyPressed(KeyEvent e) {
     if( e.getKeyCode() == KeyEvent.VK_ESCAPE ) {
       // doClick runs the same handler as a mouse click, so Escape closes the dialog exactly as
       // Cancel does.
       cancelBtn.doClick();
       return;
     }
     else if( e.getKeyCode() == KeyEvent.VK_ENTER  ) {
       // Enter on a focused button clicks that button, so Enter on Cancel or Remove All does not
       // trigger OK.
       if (e.getSource() instanceof TCButton) {
         ((TCButton)e.getSource()).doClick();
         return;
       }
       okBtn.doClick();
     }
  }

  //Ok
  void okBtn_actionPerformed(ActionEvent e) {
    setOk();
  }

  void removeAllBtn_actionPerformed(ActionEvent e) {
    // Removes subtotals without reading any dialog setting, then closes the dialog and returns
    // focus to the sheet.
    DataProcessor.removeAllSubtotal(true);
    this.dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  }

  
  public void stateChanged(ChangeEvent e) {
    // OK is enabled if any checkbox is ticked; for example, unticking the only ticked box disables
    // OK until another box is ticked.
    boolean isEnabledOk = false;
    for( int i=0 ; i<chkCalcItem.length ; i++ )
      isEnabledOk = isEnabledOk || chkCalcItem[i].isSelected();
    okBtn.setEnabled(isEnabledOk);
  }
}
