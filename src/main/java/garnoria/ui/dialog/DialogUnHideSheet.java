/*
 * Modal dialog that lists the names of hidden sheets and unhides the one the user picks.
 * setChangeMenu rebuilds the list from the workbook in the constructor and again in call and
 * visible, so each showing reflects the current hidden state. OK passes the selected name to
 * FormatProcessor.unHideSheet. Both OK and Cancel then close the dialog and return focus to the
 * sheet work area, and Escape and Enter map to Cancel and OK.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.process.FormatProcessor;

public class DialogUnHideSheet extends JDialog implements TDialog {
  TCButton buttonOK = new TCButton();
  TCButton buttonCancel = new TCButton();
  JLabel jLabel1 = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JList hiddenSheetList = new JList();

  public DialogUnHideSheet() {
    super(GarnoRia.frame, true);
    // Any exception from building the components is discarded without output, and construction
    // carries on.
    try {
      jbInit();
    } catch (Exception e) {
    }
    setSize(330,170);
    this.setResizable(false);
    GarnoRia.getGarnoRia();
    setLocationRelativeTo(GarnoRia.frame);
    setChangeMenu();
  }

  private void jbInit() throws Exception {
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogUnHideSheetBundle", MainResource.getLocale());
    setTitle(bundle.getString("title"));
    this.getContentPane().setLayout(null);
    buttonOK.setText(bundle.getString("ok"));
    buttonOK.setBounds(new Rectangle(111, 108, 90, 20));
    buttonOK.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        buttonOK_actionPerformed(e);
      }
    });
    this.addKeyListener(new java.awt.event.KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        this_keyPressed(e);
      }
    });

    buttonCancel.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        buttonCancel_actionPerformed(e);
      }
    });
    buttonCancel.setBounds(new Rectangle(215, 108, 90, 20));
    buttonCancel.setText(bundle.getString("cancel"));
    jLabel1.setText(bundle.getString("unHideSheet"));
    jLabel1.setBounds(new Rectangle(14, 1, 178, 22));
    jScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.
                                            VERTICAL_SCROLLBAR_ALWAYS);
    jScrollPane1.setBounds(new Rectangle(22, 28, 286, 72));
    this.getContentPane().add(jLabel1, null);
    this.getContentPane().add(jScrollPane1, null);
    jScrollPane1.getViewport().add(hiddenSheetList, null);
    this.getContentPane().add(buttonOK, null);
    this.getContentPane().add(buttonCancel, null);
  }

  void setOk() {
    Object name = hiddenSheetList.getSelectedValue();
    // With no selection nothing is unhidden, but the dialog still closes and focus still returns
    // to the work area.
    if(name!=null)FormatProcessor.unHideSheet(name.toString());
    this.dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  }

  void this_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ESCAPE)buttonCancel.doClick();
    else if(e.getKeyCode() == KeyEvent.VK_ENTER  ){
      if(e.getSource() instanceof TCButton)((TCButton)e.getSource()).doClick();
      else buttonOK.doClick();
    }
  }

  void buttonOK_actionPerformed(ActionEvent e) {
    this.setOk();
  }

  /**
   * The argument array is ignored; the list is refreshed and the dialog shown, which blocks until
   * it is disposed because the dialog is modal.
   */
  public void call(Object obj[]) {
    setChangeMenu();
    setVisible(true);
  }

  public void visible() {
    setChangeMenu();
    setVisible(true);
  }

  void setChangeMenu() {

    hiddenSheetList.removeAll();
    // A fresh model replaces the old one wholesale, so names from an earlier showing never remain
    // in the list.
    DefaultListModel listModel = new DefaultListModel();
    int size = GarnoRia.getWorkBook().getSize();
    // Sheets are visited by index from 0, so hidden names appear in workbook order; with no hidden
    // sheets the list is empty and OK only closes the dialog.
    for(int i=0; i<size; i++) {
      Sheet sheet = GarnoRia.getWorkBook().getSheet(i);
      if(sheet.getIsHidden())listModel.addElement(sheet.getName());
    }

    hiddenSheetList.setModel(listModel);
  }

  void buttonCancel_actionPerformed(ActionEvent e) {
    this.dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  }


}
