/*
 * Shows a modal choice among three ways of deleting table cells and keeps the pick for the caller.
 * Radio button listeners store a mode code in deleteCellsMode. OK or Enter sets isOk and closes;
 * Cancel, Escape and Help close with isOk left false. The frame-only constructor builds and shows
 * the dialog, and since jbInit makes it modal, setVisible blocks until dispose, so the caller
 * reads isOk and getDeleteCellsMode once the constructor returns.
 */
package com.dormedor.dialog.table;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.help.ProcessorHelp;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class DialogDeleteCells extends JDialog {
  
  JPanel pnlNoTitle = new JPanel();
  JRadioButton rdoShiftCellsLeft = new JRadioButton();
  JRadioButton rdoDeleteEntireRow = new JRadioButton();
  JRadioButton rdoDeleteEntireColumn = new JRadioButton();
  TCButton btnOk = new TCButton();
  TCButton btnCancel = new TCButton();
  TCButton btnHelp = new TCButton();
  
  /**
   * Makes the three radio buttons mutually exclusive; it is filled near the end of jbInit.
   */
  ButtonGroup btnGroup = new ButtonGroup();
  
  /**
   * Becomes true only through the OK button or through Enter outside Cancel and Help; the mode
   * means nothing to a caller unless this is true.
   */
  public boolean isOk = false;
  
  /**
   * 0- shift cells left
   * 2- Delete entire row
   * 3- Delete entire column
   */
  private byte deleteCellsMode = 0;
  
  /**
   * Builds the dialog without showing it, so the caller must make it visible. jbInit forces modal
   * on whatever the modal argument says, and any exception from jbInit is printed while the partly
   * built dialog is kept.
   */
  public DialogDeleteCells(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  public DialogDeleteCells(Frame frame) {
    super(frame);
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    // Centers over the frame, then shows; the call returns only after dispose because the dialog
    // is modal.
    setLocationRelativeTo(frame);
    setVisible(true);
  }  
  public DialogDeleteCells() {
    this(null, "", false);
  }
  
  private void jbInit() throws Exception {
    // Every label text comes from this locale bundle, and a missing key makes getString throw,
    // which the constructors catch and print.
    ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/dialog/table/bundle/DialogDeleteCellsBundle",MainResource.getLocale());
    javax.swing.border.Border border1 = BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142));
    
    this.setSize(346, 126);
    this.setModal(true);
    this.setResizable(false);
    this.setTitle(res.getString("title"));
    this.addKeyListener(new DialogDeleteCellsKeyAdapter(this));
    
    // With a null layout, each component sits at the absolute setBounds rectangle given below, so
    // longer texts or new controls need coordinates changed by hand.
    this.getContentPane().setLayout(null);
    pnlNoTitle.setBorder(border1);
    pnlNoTitle.setOpaque(false);
    pnlNoTitle.setBounds(new Rectangle(12, 12, 213, 76));
    pnlNoTitle.setLayout(null);
    rdoShiftCellsLeft.setMnemonic('L');
    // Preselected to match the initial deleteCellsMode of 0; the mode changes only through action
    // events, so the selection and the field must start in step.
    rdoShiftCellsLeft.setSelected(true);
    rdoShiftCellsLeft.setText(res.getString("shiftCells"));
    rdoShiftCellsLeft.setBounds(new Rectangle(12, 8, 190, 20));
    rdoShiftCellsLeft.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        rdoShiftCellsLeft_actionPerformed(e);
      }
    });
    rdoDeleteEntireRow.setMnemonic('R');
    rdoDeleteEntireRow.setText(res.getString("deleteRow"));
    rdoDeleteEntireRow.setBounds(new Rectangle(12, 28, 194, 20));
    rdoDeleteEntireRow.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        rdoDeleteEntireRow_actionPerformed(e);
      }
    });
    rdoDeleteEntireColumn.setMnemonic('C');
    rdoDeleteEntireColumn.setText(res.getString("deleteColumn"));
    rdoDeleteEntireColumn.setBounds(new Rectangle(12, 48, 194, 20));
    rdoDeleteEntireColumn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        rdoDeleteEntireColumn_actionPerformed(e);
      }
    });
    btnOk.setBounds(new Rectangle(234, 12, 90, 20));
    btnOk.setText(res.getString("btnOk"));
    btnOk.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnOk_actionPerformed(e);
      }
    });
    btnCancel.setBounds(new Rectangle(234, 40, 90, 20));
    btnCancel.setText(res.getString("btnCancel"));
    btnCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnCancel_actionPerformed(e);
      }
    });
    btnHelp.setBounds(new Rectangle(234, 68, 90, 20));
    btnHelp.setMnemonic('H');
    btnHelp.setText(res.getString("btnHelp"));
    btnHelp.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnHelp_actionPerformed(e);
      }
    });
    this.getContentPane().add(pnlNoTitle, null);
    btnGroup.add(rdoShiftCellsLeft);
    btnGroup.add(rdoDeleteEntireRow);
    btnGroup.add(rdoDeleteEntireColumn);
    this.getContentPane().add(btnOk, null);
    this.getContentPane().add(btnCancel,null);
    this.getContentPane().add(btnHelp,null);
    pnlNoTitle.add(rdoShiftCellsLeft, null);
    pnlNoTitle.add(rdoDeleteEntireRow, null);
    pnlNoTitle.add(rdoDeleteEntireColumn, null);
  }

  /**
   * Mode codes are 0, 2 and 3, as listed on deleteCellsMode, and each listener overwrites the
   * field, so the last button chosen wins.
   */
  void rdoShiftCellsLeft_actionPerformed(ActionEvent e) {
    deleteCellsMode=0;
  }

  void rdoDeleteEntireRow_actionPerformed(ActionEvent e) {
    deleteCellsMode=2;
  }

  void rdoDeleteEntireColumn_actionPerformed(ActionEvent e) {
    deleteCellsMode=3;
  }

  void btnOk_actionPerformed(ActionEvent e) {
    isOk=true;
    dispose();
  }

  void btnCancel_actionPerformed(ActionEvent e) {
    dispose();
  }

  void btnHelp_actionPerformed(ActionEvent e) {
    // Closes with isOk still false before opening the help page, so the caller treats Help like
    // Cancel.
    this.dispose();
    ProcessorHelp.dormedorHelp("table-insert-cells.html");
  }

  /**
   * Receives key presses through DialogDeleteCellsKeyAdapter. Enter accepts unless the event
   * source is the Cancel or Help button, which only close. Escape closes, and all other keys are
   * ignored.
   */
  void this_keyPressed(KeyEvent e) {
    int keyCode = e.getKeyCode();
    if (keyCode==KeyEvent.VK_ENTER) {
      if (e.getSource() instanceof TCButton) {
        TCButton btn = (TCButton)e.getSource();
        if (btn.equals(btnCancel)) {
          dispose();
          return;
        }
        if (btn.equals(btnHelp)) {
          dispose();
          return;
        }
      }
      isOk=true;
      dispose();
    }
    else
    if (keyCode==KeyEvent.VK_ESCAPE) {
      dispose();
    }
  }
  
  /**
   * Meaningful only when isOk is true; returns 0, 2 or 3.
   */
  public byte getDeleteCellsMode() {
    return deleteCellsMode;
  }
}
