/*
 * Modal sort-options dialog that lets the user pick a custom ordering list from a combo box, a
 * case-sensitivity checkbox and a column-or-row direction. The constructor lays out the controls
 * through jbInit, then fills the combo from FillProcess's user-defined list. setChangeMenu reloads
 * every label from the sort bundle for the current locale, both at build time and on each call.
 * OK, Cancel and Help all dispose the window and record in isHelp which one closed it, so isHelp
 * and getOrderItem can be read once the modal setVisible returns.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.HLine;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import garnoria.GarnoRia;
import garnoria.ListCircularArray;
import garnoria.UserDefineList;
import garnoria.process.FillProcess;

public class DialogSortOption extends JDialog implements TDialog {
  
  
  JPanel panel1 = new JPanel();
  JLabel orderLabel = new JLabel();
  JComboBox orderCombo = new JComboBox();
  JCheckBox caseCheckBox = new JCheckBox();
  JLabel directLabel = new JLabel();
  HLine hline = new HLine(500);
  JRadioButton columnRadio = new JRadioButton();
  JRadioButton rowRadio = new JRadioButton();
  TCButton okBtn = new TCButton();
  TCButton cancelBtn = new TCButton();
  TCButton helpBtn = new TCButton();
  ButtonGroup directionGroup = new ButtonGroup();
  ResourceBundle bundle;
  JDialog owner;
  /**
   * Set true only by the Help button and false by OK or Cancel; closing the window any other way
   * leaves the previous value.
   */
  public boolean isHelp = false;
  
  public DialogSortOption() {
    // Modal and owned by the main frame, so setVisible in call blocks until a button disposes the
    // dialog.
    super(GarnoRia.frame, "", true);
    // Exceptions from jbInit are swallowed, so a missing bundle key leaves a partly labelled
    // dialog instead of failing construction.
    try {
      jbInit();
      pack();
    }catch(Exception ex) {
    }
    
    // The combo model is built once here, so entries added to the user list later appear only in a
    // new instance.
    orderCombo.setModel(getUserList());
    
    // The fixed size replaces whatever pack computed, matching the absolute bounds used in jbInit.
    setSize(243, 244);
    setResizable(false);
    GarnoRia.getGarnoRia();
    setLocationRelativeTo(GarnoRia.frame);
  }
  
  /**
   * Copies each entry of the user-defined list into a fresh model in index order; an empty list
   * gives an empty combo.
   */
  private  DefaultComboBoxModel getUserList() {
  	DefaultComboBoxModel comboModel = new DefaultComboBoxModel();
  	UserDefineList userDL = FillProcess.getUserDefineList(false);
  	for(int i=0; i<userDL.size(); i++) {
  	    comboModel.addElement(userDL.elementAt(i));
  	}
  	return comboModel;
  }
  
  /**
   * Places every control at absolute bounds on a null-layout panel and wires each button and the
   * window key listener to its handler method.
   */
  void jbInit() throws Exception {
    
    bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogSortBundle", MainResource.getLocale());
    
    addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyPressed(KeyEvent e) {
	this_keyPressed(e);
      }
    });
    panel1.setLayout(null);
    orderLabel.setBounds(new Rectangle(17, 14, 148, 20));
    orderCombo.setBounds(new Rectangle(16, 40, 205, 20));
    caseCheckBox.setBounds(new Rectangle(17, 69, 164, 20));
    caseCheckBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
	caseCheckBox_actionPerformed(e);
      }
    });
    directLabel.setBounds(new Rectangle(17, 97, 61, 20));
    hline.setBounds(new Rectangle(77, 105, 144, 10));
    columnRadio.setToolTipText("");
    columnRadio.setMnemonic('T');
    // Column direction is the default; adding both radios to directionGroup below makes the two
    // choices mutually exclusive.
    columnRadio.setSelected(true);
    columnRadio.setBounds(new Rectangle(40, 116, 161, 20));
    rowRadio.setBounds(new Rectangle(40, 141, 161, 20));
    rowRadio.setMnemonic('L');
    rowRadio.setToolTipText("");
    rowRadio.setActionCommand("");
    okBtn.setBounds(new Rectangle(12, 178, 62, 19));
    okBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
	okBtn_actionPerformed(e);
      }
    });
    cancelBtn.setBounds(new Rectangle(86, 178, 62, 19));
    cancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
	cancelBtn_actionPerformed(e);
      }
    });
    helpBtn.setBounds(new Rectangle(160, 178, 62, 19));
    helpBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
	helpBtn_actionPerformed(e);
      }
    });
    getContentPane().add(panel1);
    panel1.add(orderLabel, null);
    panel1.add(orderCombo, null);
    panel1.add(caseCheckBox, null);
    panel1.add(directLabel, null);
    panel1.add(hline, null);
    panel1.add(columnRadio, null);
    panel1.add(rowRadio, null);
    panel1.add(okBtn, null);
    panel1.add(cancelBtn, null);
    panel1.add(helpBtn, null);
    directionGroup.add(columnRadio);
    directionGroup.add(rowRadio);
    setChangeMenu();
  }
  
  /**
   * Labels are refreshed before showing so a locale change since construction takes effect; the
   * obj argument is ignored.
   */
  public void call(Object[] obj) {
    setChangeMenu();
    
    setVisible(true);
  }


  public void visible() {
		setVisible(true);
	}
  
  
  public void setChangeMenu() {
    
    bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogSortBundle", MainResource.getLocale());
    
    setTitle(bundle.getString("title2"));
    orderLabel.setText(bundle.getString("orderLabel"));
    caseCheckBox.setText(bundle.getString("caseCheckBox"));
    directLabel.setText(bundle.getString("directLabel"));
    columnRadio.setText(bundle.getString("columnRadio"));
    rowRadio.setText(bundle.getString("rowRadio"));
    okBtn.setText(bundle.getString("okBtn"));
    cancelBtn.setText(bundle.getString("cancelBtn"));
    helpBtn.setText(bundle.getString("helpBtn"));
  }
  
  void caseCheckBox_actionPerformed(ActionEvent e) {
  }
  
  void okBtn_actionPerformed(ActionEvent e) {
    isHelp = false;
    dispose();
  }
  
  void cancelBtn_actionPerformed(ActionEvent e) {
    isHelp = false;
    dispose();
    // Only Cancel hands keyboard focus back to the sheet work area; OK and Help just close the
    // window.
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  }
  
  
  void helpBtn_actionPerformed(ActionEvent e) {
    isHelp = true;
    dispose();
  }
  
  /**
   * Index 0 stands for no custom order and yields null; any other entry is cast, so it must be a
   * ListCircularArray. With an empty combo the index is -1, getSelectedItem gives null, and the
   * method also returns null.
   */
  public ListCircularArray getOrderItem() {
    if(orderCombo.getSelectedIndex() == 0) return null;
    return (ListCircularArray)orderCombo.getSelectedItem();
  }
  
  /**
   * Escape acts as Cancel; Enter clicks the TCButton that raised the event, or OK when the event
   * came from anything else.
   */
  void this_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
      cancelBtn.doClick();
      return;
    }
    if(e.getKeyCode() == KeyEvent.VK_ENTER) {
      if(e.getSource() instanceof TCButton) {
	TCButton tcButton = null;
	tcButton = (TCButton)e.getSource();
	tcButton.doClick();
	return;
      }else {
	okBtn.doClick();
      }
    }
  }
}
