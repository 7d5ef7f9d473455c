/*
 * Shows a modal dialog with one editable text field for each replace cell of the current sheet's
 * current scenario, and writes the edited text back to that scenario. The constructor lays out the
 * components and builds the rows for the current scenario index. Calling call then shows the
 * dialog, which blocks until a button disposes it. OK and Add both store the fields; Cancel can
 * drop the last scenario; Help opens a help page. Each button leaves a result code in okType for
 * the caller to read through getType_2.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import garnoria.GarnoRia;
import garnoria.JString;
import garnoria.Scenario;
import garnoria.Scenarios;
import garnoria.Value;

public class DialogScenarioValue extends JDialog implements TDialog{

    /**
     * Result codes stored in okType, so the caller can tell how the dialog was closed.
     */
    public static final byte CANCEL = 0;
    public static final byte OK = 1;
    public static final byte ADD = 2;
    public static final byte HELP = 3;
    TitledBorder titledBorder1;
    JScrollPane jScrollPane1 = new JScrollPane();
    JLabel inputLabel = new JLabel();
    JLabel firstLabel = new JLabel();
    JLabel secondLabel = new JLabel();
    JLabel thirdLabel = new JLabel();
    JLabel fourthLabel = new JLabel();
    JLabel fifthLabel = new JLabel();
    TCButton okBtn = new TCButton();
    TCButton cancelBtn = new TCButton();
    TCButton helpBtn = new TCButton();
    TCButton addBtn = new TCButton();
    /**
     * Holds one text field per row, added in replace-cell order, so index i matches replace cell
     * i. setReplaceValue relies on this order, and labelList runs parallel to it.
     */
    Vector textFieldList = new Vector();
    Vector labelList = new Vector();
    Box box1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    /**
     * When false, Cancel deletes the scenario at the end of the scenario list.
     */
    public boolean isEdit = false;
    /**
     * Stays CANCEL unless a button handler sets another code.
     */
    public byte okType = CANCEL;

    /** 建構 */
    public DialogScenarioValue() {
      // The dialog is modal and owned by the main frame, so setVisible(true) blocks the caller
      // until dispose is called.
      super(GarnoRia.frame, true);
      try {
        jbInit();
      }
      catch(Exception e) {
      }
      this.setSize(370, 200);
      GarnoRia.getGarnoRia();
      setLocationRelativeTo(GarnoRia.frame);
      this.setResizable(false);
    }
    
    /**
     * The argument is ignored. Texts are reloaded for the current locale, and then the dialog is
     * shown.
     */
    public void call(Object[] obj) {
      setMenu();
      setVisible(true);
    }
   
    public void visible(){
      setVisible(true);
    }

    private void jbInit() throws Exception {
      titledBorder1 = new TitledBorder("");
      box1 = Box.createVerticalBox();
      titledBorder2 = new TitledBorder("");
      titledBorder3 = new TitledBorder("");
      // Uses a null layout, so every component is placed by absolute bounds. The labels 1: to 5:
      // sit beside the first five 23-pixel rows of the scroll pane, and a scroll step of 23 moves
      // by exactly one row.
      getContentPane().setLayout(null);
      jScrollPane1.setBorder(BorderFactory.createEtchedBorder());
      jScrollPane1.setMinimumSize(new Dimension(36, 36));
      jScrollPane1.getVerticalScrollBar().setUnitIncrement(23);
      jScrollPane1.setToolTipText("");
      jScrollPane1.setBounds(new Rectangle(35, 43, 211, 112));
      inputLabel.setBounds(new Rectangle(15, 12, 274, 20));
      firstLabel.setText("1:");
      firstLabel.setBounds(new Rectangle(19, 44, 18, 20));
      secondLabel.setText("2:");
      secondLabel.setBounds(new Rectangle(19, 66, 17, 20));
      thirdLabel.setText("3:");
      thirdLabel.setBounds(new Rectangle(19, 89, 17, 20));
      fourthLabel.setText("4:");
      fourthLabel.setBounds(new Rectangle(19, 110, 15, 20));
      fifthLabel.setText("5:");
      fifthLabel.setBounds(new Rectangle(19, 131, 18, 20));
      okBtn.setBounds(new Rectangle(257, 44, 90, 20));
      okBtn.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
        	okBtn_actionPerformed(e);
        }
      });
      cancelBtn.setBounds(new Rectangle(257, 70, 90, 20));
      cancelBtn.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
        	cancelBtn_actionPerformed(e);
        }
      });
      addBtn.setBounds(new Rectangle(257, 96, 90, 20));
      addBtn.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
        	addBtn_actionPerformed(e);
        }
      });
      helpBtn.setBounds(new Rectangle(257, 122, 90, 20));
      helpBtn.setMnemonic('H');
      helpBtn.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
        	helpBtn_actionPerformed(e);
        }
      });
      setMenu();
      getContentPane().add(jScrollPane1, null);
      jScrollPane1.getViewport().add(box1, null);
      getContentPane().add(okBtn, null);
      getContentPane().add(cancelBtn, null);
      getContentPane().add(addBtn, null);
      getContentPane().add(helpBtn, null);
      getContentPane().add(inputLabel, null);
      getContentPane().add(fourthLabel, null);
      getContentPane().add(fifthLabel, null);
      getContentPane().add(firstLabel, null);
      getContentPane().add(secondLabel, null);
      getContentPane().add(thirdLabel, null);
      // Rows are built once, from the scenario that is current when the dialog is constructed.
      int index = GarnoRia.getCurrentSheet().scenarios.getCurrentIndex();
      addPanel(index);
      
      this.addKeyListener(new KeyAdapter(){
        public void keyPressed(KeyEvent e){
          this_keyPressed(e);
        }
      });      
    }
    
    /**
     * Escape goes through cancelBtn.doClick, so it runs the same cleanup as the Cancel button.
     * Enter clicks the source if it is a TCButton and otherwise clicks OK.
     */
    void this_keyPressed(KeyEvent e){
      if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
        cancelBtn.doClick();
        return;
      }
      if(e.getKeyCode() == KeyEvent.VK_ENTER){
	    	if(e.getSource() instanceof TCButton){
	    		((TCButton)e.getSource()).doClick();
	    		return;
	    	}
        okBtn.doClick();
        return;
      }
    }    


    /**
     * Adds one row per replace cell of the given scenario: a right-aligned cell-name label and a
     * text field, split equally by a one-row GridLayout. The 250x23 maximum size stops the
     * vertical box from stretching rows to fill the viewport. With three replace cells, three rows
     * and three entries in each list are added.
     */
    public void addPanel(int selectedNumber) {
      String cellName = "";
      Scenario scenario = GarnoRia.getCurrentSheet().scenarios.getScenario(selectedNumber);
      int size = scenario.getReplaceCells().getSize();
      for (int i = 0; i < size; i++) {
        JPanel panel = new JPanel();
        cellName = scenario.getReplaceCells().getReplaceCell(i).getCellName();
        Value value = scenario.getReplaceCells().getReplaceCell(i).getValue();
        // String concatenation gives the value's text; the field is empty when the cell holds no value.
        TITextField textField = new TITextField(value == null ? "" : value + "");
        // The trailing spaces keep the cell name from touching the text field.
        JLabel label = new JLabel(cellName + "     ");
        label.setHorizontalAlignment(JLabel.RIGHT);
        textFieldList.add(textField);
        labelList.add(label);
        panel.setLayout(new GridLayout());
        panel.setMaximumSize(new Dimension(250, 23));
        panel.add(label);
        panel.add(textField);
        box1.add(panel);
      }
      repaint();
    }
    
    /**
     * Writes field i into replace cell i of the scenario at the current index, always as a
     * JString. Numeric input is therefore stored as text. The current index must still name the
     * scenario the rows were built from.
     */
    public void setReplaceValue() {
      Scenarios scenarios = GarnoRia.getCurrentSheet().scenarios;
      Scenario scenario = scenarios.getScenario(scenarios.getCurrentIndex());
      for(int i = 0 ; i < textFieldList.size() ; i++){
        TITextField textField = (TITextField)textFieldList.get(i);
        scenario.getReplaceCells().setValue(i, new JString(textField.getText()));
      }
    }
    
    /**
     * OK and Add both store the field values and differ only in the code left in okType.
     */
    void okBtn_actionPerformed(ActionEvent e) {
      dispose();
      setReplaceValue();
      okType = OK;
    }


    void cancelBtn_actionPerformed(ActionEvent e) {
      dispose();
      Scenarios scenarios = GarnoRia.getCurrentSheet().scenarios;
      if (!isEdit) {
        // Removes the scenario by position at the end of the list. With three scenarios, index 2
        // is removed.
        scenarios.removeScenario(scenarios.getSize() - 1);
      }     
      okType = CANCEL;
    }

    void helpBtn_actionPerformed(ActionEvent e) {
      dispose();
      okType = HELP;
      // Focus is returned to the sheet's work area before the help page opens.
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
      GarnoRiaDialogs.showHelp("scenario.html");
    }

    void addBtn_actionPerformed(ActionEvent e) {
      dispose();
      setReplaceValue();
      okType = ADD;      
    }

    
    void setMenu() {
      // The texts come from this bundle for the locale given by MainResource.
      String BUNDLE_NAME = "garnoria/bundle/DialogScenarioBundle";
      //  Get string resource at location determined by current locale
      ResourceBundle resources = org.openjoffice.util.ResourceBundle.getBundle(BUNDLE_NAME,MainResource.getLocale()); 
      //  Update the visual components on the screen 
      setTitle(resources.getString("title4"));
      addBtn.setText(resources.getString("addBtn"));
      cancelBtn.setText(resources.getString("cancelBtn"));
      okBtn.setText(resources.getString("okBtn"));
      helpBtn.setText(resources.getString("helpBtn"));
      inputLabel.setText(resources.getString("inputLabel"));
      getContentPane().add(addBtn, null);
      getContentPane().add(cancelBtn, null);
      getContentPane().add(helpBtn, null);
    }
    
    public void setIsEdit(boolean isEdit) {
      this.isEdit = isEdit;
    }
    
    /**
     * Returns the result code left by the last button handler; CANCEL if none ran.
     */
    public byte getType_2(){
      return okType;
    }
    
}
