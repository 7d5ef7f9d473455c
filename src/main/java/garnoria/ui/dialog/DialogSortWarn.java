/*
 * Modal warning shown before sorting that asks whether to extend the sort range to adjacent cells
 * or keep the current selection. jbInit places the labels, the two grouped radios and three
 * buttons at fixed positions, and setChangeMenu fills their text from the sort bundle. call resets
 * the choice to the current selection before each showing. OK closes the warning, optionally runs
 * DataProcessor's range extension, then opens the main sort dialog through GarnoRiaDialogs; Cancel
 * and Help instead return focus to the sheet, Help also opening a help page.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.HLine;
import com.dormedor.component.TCButton;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import garnoria.GarnoRia;
import garnoria.process.DataProcessor;

public class DialogSortWarn extends JDialog implements TDialog {

  JPanel sortWarnPanel = new JPanel();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  HLine hline3 = new HLine(500);
  JRadioButton extendRadio = new JRadioButton();
  JRadioButton currentRadio = new JRadioButton();
  /**
   * Glue component given zero-size bounds in jbInit, so it takes no room in the null layout.
   */
  Component component1;
  ButtonGroup howGrop = new ButtonGroup();
  TCButton okBtn = new TCButton();
  TCButton cancelBtn = new TCButton();
  TCButton helpBtn = new TCButton();
  
  public DialogSortWarn() {
    super(GarnoRia.frame, "", true);
    try {
      jbInit();
      pack();
    } catch(Exception ex) {
    }
    
    // Keeping the current selection is the default choice.
    currentRadio.setSelected(true);
    
    setSize(290, 220);
    setResizable(false);
    GarnoRia.getGarnoRia();
    setLocationRelativeTo(GarnoRia.frame);
  }
  
  
  /**
   * Resetting here means an extend choice from an earlier showing never carries over; the obj
   * argument is ignored.
   */
  public void call(Object [] obj) {
    
    currentRadio.setSelected(true);
    setChangeMenu();
    
    setVisible(true);
    
  }


  public void visible() {
		setVisible(true);
	}
  
  
  void jbInit() throws Exception {
    
    addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyPressed(KeyEvent e) {
	this_keyPressed(e);
      }
    });
    component1 = Box.createGlue();
    sortWarnPanel.setLayout(null);
    jLabel1.setBounds(new Rectangle(16, 12, 367, 20));
    jLabel2.setBounds(new Rectangle(17, 30, 231, 20));
    jLabel3.setBounds(new Rectangle(18, 67, 140, 20));
    hline3.setBounds(new Rectangle(148, 76, 91, 10));
    extendRadio.setMnemonic('E');
    extendRadio.setBounds(new Rectangle(18, 93, 178, 20));
    currentRadio.setBounds(new Rectangle(18, 113, 221, 20));
    currentRadio.setMnemonic('C');
    component1.setBounds(new Rectangle(221, 183, 0, 0));
    okBtn.setBounds(new Rectangle(14, 157, 68, 19));
    okBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
	okBtn_actionPerformed(e);
      }
    });
    cancelBtn.setBounds(new Rectangle(94, 156, 68, 19));
    cancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
	cancelBtn_actionPerformed(e);
      }
    });
    cancelBtn.setToolTipText("");
    helpBtn.setBounds(new Rectangle(174, 156, 68, 19));
    helpBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
	helpBtn_actionPerformed(e);
      }
    });
    helpBtn.setToolTipText("");
    // Texts are set before the controls are added to the panel; setText does not depend on the
    // components being added, so the order is harmless.
    setChangeMenu();
    getContentPane().add(sortWarnPanel);
    sortWarnPanel.add(jLabel1, null);
    sortWarnPanel.add(component1, null);
    // Grouping the two radios lets only one be selected at a time.
    howGrop.add(extendRadio);
    howGrop.add(currentRadio);
    sortWarnPanel.add(jLabel2, null);
    sortWarnPanel.add(jLabel3, null);
    sortWarnPanel.add(extendRadio, null);
    sortWarnPanel.add(currentRadio, null);
    sortWarnPanel.add(hline3, null);
    sortWarnPanel.add(okBtn, null);
    sortWarnPanel.add(cancelBtn, null);
    sortWarnPanel.add(helpBtn, null);
  }
  
  void cancelBtn_actionPerformed(ActionEvent e) {
    dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  }
  
  
  void helpBtn_actionPerformed(ActionEvent e) {
    dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    GarnoRiaDialogs.showHelp("alignment.html");
  }
  
  
  void okBtn_actionPerformed(ActionEvent e) {
    
    // The warning is disposed first, and the range extension runs before the sort dialog is
    // requested.
    dispose();
    if(extendRadio.isSelected()) { // 인접셀포함 선택일때 범위를 확장한다.
    	DataProcessor.checkList();
    }
    // Runs whichever radio is chosen, requesting the dialog named DialogSort with a null argument
    // array.
    GarnoRiaDialogs.showDialog("DialogSort", null);
  }
  
  
  /**
   * Escape acts as Cancel; Enter clicks the TCButton that raised the event, or OK otherwise.
   */
  void this_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
      cancelBtn.doClick();
      return;
    }
    if(e.getKeyCode() == KeyEvent.VK_ENTER) {
      if(e.getSource() instanceof TCButton) {
	((TCButton)e.getSource()).doClick();
	return;
      }else {
	okBtn.doClick();
      }
    }
  }
  
  /**
   * Uses the same bundle as the sort options dialog but its own keys, title3 and okBtn2, so this
   * window's title and OK text differ.
   */
  void setChangeMenu() {
    
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogSortBundle", MainResource.getLocale());
    
    setTitle(bundle.getString("title3"));
    cancelBtn.setText(bundle.getString("cancelBtn"));
    okBtn.setText(bundle.getString("okBtn2"));
    helpBtn.setText(bundle.getString("helpBtn"));
    currentRadio.setText(bundle.getString("currentRadio"));
    extendRadio.setText(bundle.getString("extendRadio"));
    jLabel3.setText(bundle.getString("jLabel3"));
    jLabel2.setText(bundle.getString("jLabel2"));
    jLabel1.setText(bundle.getString("jLabel1"));
  }
}
