/*
 * Lets the user choose among four ways of inserting table cells in a modal dialog and keeps the
 * choice for the caller. Each radio button's listener writes a code from 0 to 3 into
 * insertCellsMode. OK or Enter sets isOk and disposes; Cancel, Escape and Help dispose with isOk
 * false. With the frame-only constructor the dialog is shown at once and setVisible blocks until
 * it closes, after which the caller checks isOk and getInsertCellsMode.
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

public class DialogInsertCells extends JDialog {
  JPanel pnlNoTitle = new JPanel();
  JRadioButton rdoShiftCellsRight = new JRadioButton();
  JRadioButton rdoShiftCellsLeft = new JRadioButton();
  JRadioButton rdoInsertEntireRow = new JRadioButton();
  JRadioButton rdoInsertEntireColumn = new JRadioButton();
  TCButton btnOk = new TCButton();
  TCButton btnCancel = new TCButton();
  TCButton btnHelp = new TCButton();
  
  /**
   * Keeps exactly one of the four radio buttons selected; all four are added to it at the end of
   * jbInit.
   */
  ButtonGroup btnGroup = new ButtonGroup();
  
  /**
   * Set only by OK or by Enter outside Cancel and Help; callers should ignore insertCellsMode
   * unless this is true.
   */
  public boolean isOk = false;
  
  /**
   * 0- shift cells right
   * 1- shift cells left
   * 2- Insert entire row
   * 3- Insert entire column
   */
  private byte insertCellsMode = 0;
  
  /**
   * Builds without showing, so the caller must show the dialog. The modal argument is overridden
   * because jbInit calls setModal(true), and exceptions from jbInit are printed rather than passed
   * on.
   */
  public DialogInsertCells(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * Used for the blocking case: build, center on the frame, show, and return only after the dialog
   * is disposed.
   */
  public DialogInsertCells(Frame frame) {
    super(frame);
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    setLocationRelativeTo(frame);
    setVisible(true);
  }
  /**
   * Delegates with no owner and an empty title; jbInit then sets the bundle title and modal mode.
   */
  public DialogInsertCells() {
    this(null, "", false);
  }
  
  private void jbInit() throws Exception {
    // Texts for title, options and buttons come from this bundle for the current locale; a missing
    // key throws from getString, and the constructors catch it.
    ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/dialog/table/bundle/DialogInsertCellsBundle",MainResource.getLocale());
    javax.swing.border.Border border1 = BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142));

    this.setSize(330, 144);
    this.setModal(true);
    this.setResizable(false);
    this.setTitle(res.getString("title"));
    this.addKeyListener(new DialogInsertCellsKeyAdapter(this));
    
    // Absolute positioning: the panel and buttons use the fixed rectangles below, matching the
    // fixed 330 by 144 dialog size.
    this.getContentPane().setLayout(null);
    pnlNoTitle.setBorder(border1);
    pnlNoTitle.setOpaque(false);
    pnlNoTitle.setBounds(new Rectangle(12, 12, 202, 96));
    pnlNoTitle.setLayout(null);
    rdoShiftCellsRight.setMnemonic('G');
    // Selected at start to agree with the default insertCellsMode of 0, since the field is updated
    // only when a button fires an action.
    rdoShiftCellsRight.setSelected(true);
    rdoShiftCellsRight.setText(res.getString("shiftRight"));
    rdoShiftCellsRight.setBounds(new Rectangle(12, 8, 181, 20));
    rdoShiftCellsRight.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        rdoShiftCellsRight_actionPerformed(e);
      }
    });
    rdoShiftCellsLeft.setMnemonic('L');
    rdoShiftCellsLeft.setText(res.getString("shiftLeft"));
    rdoShiftCellsLeft.setBounds(new Rectangle(12, 28, 184, 20));
    rdoShiftCellsLeft.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        rdoShiftCellsLeft_actionPerformed(e);
      }
    });
    rdoInsertEntireRow.setMnemonic('R');
    rdoInsertEntireRow.setText(res.getString("insertRow"));
    rdoInsertEntireRow.setBounds(new Rectangle(12, 48, 182, 20));
    rdoInsertEntireRow.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        rdoInsertEntireRow_actionPerformed(e);
      }
    });
    rdoInsertEntireColumn.setMnemonic('C');
    rdoInsertEntireColumn.setText(res.getString("insertColumn"));
    rdoInsertEntireColumn.setBounds(new Rectangle(12, 68, 181, 20));
    rdoInsertEntireColumn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        rdoInsertEntireColumn_actionPerformed(e);
      }
    });
    btnOk.setBounds(new Rectangle(224, 12, 90, 20));
    btnOk.setText(res.getString("btnOk"));
    btnOk.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnOk_actionPerformed(e);
      }
    });
    btnCancel.setBounds(new Rectangle(224, 40, 90, 20));
    btnCancel.setText(res.getString("btnCancel"));
    btnCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnCancel_actionPerformed(e);
      }
    });
    btnHelp.setBounds(new Rectangle(224, 68, 90, 20));
    btnHelp.setMnemonic('H');
    btnHelp.setText(res.getString("btnHelp"));
    btnHelp.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnHelp_actionPerformed(e);
      }
    });
    this.getContentPane().add(pnlNoTitle, null);
    pnlNoTitle.add(rdoShiftCellsRight, null);
    pnlNoTitle.add(rdoShiftCellsLeft, null);
    pnlNoTitle.add(rdoInsertEntireRow, null);
    pnlNoTitle.add(rdoInsertEntireColumn, null);
    this.getContentPane().add(btnOk, null);
    this.getContentPane().add(btnCancel,null);
    this.getContentPane().add(btnHelp,null);
    btnGroup.add(rdoShiftCellsRight);
    btnGroup.add(rdoShiftCellsLeft);
    btnGroup.add(rdoInsertEntireRow);
    btnGroup.add(rdoInsertEntireColumn);
  }

  /**
   * Codes written by the four listeners are right 0, left 1, row 2, column 3; the last option
   * chosen decides the value returned by getInsertCellsMode.
   */
  void rdoShiftCellsRight_actionPerformed(ActionEvent e) {
    insertCellsMode=0;
  }

  void rdoShiftCellsLeft_actionPerformed(ActionEvent e) {
    insertCellsMode=1;
  }

  void rdoInsertEntireRow_actionPerformed(ActionEvent e) {
    insertCellsMode=2;
  }

  void rdoInsertEntireColumn_actionPerformed(ActionEvent e) {
    insertCellsMode=3;
  }
  
  void btnOk_actionPerformed(ActionEvent e) {
    isOk=true;
    dispose();
  }

  void btnCancel_actionPerformed(ActionEvent e) {
    dispose();
  }

  /**
   * Disposes first, leaving isOk false, so Help also cancels the insert before the help page
   * opens.
   */
  void btnHelp_actionPerformed(ActionEvent e) {
    this.dispose();
    ProcessorHelp.dormedorHelp("table-insert-cells.html");
  }

  /**
   * Called by DialogInsertCellsKeyAdapter. Enter whose source is the Cancel or Help button only
   * closes, while Enter from anywhere else accepts the current mode; Escape closes, and other keys
   * do nothing.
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
   * Returns a code from 0 to 3, meaningful only after isOk became true.
   */
  public byte getInsertCellsMode() {
    return insertCellsMode;
  }
}
