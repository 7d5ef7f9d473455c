/*
 * Asks for the column and row counts of a new table through two integer spinners bounded from 1 to
 * maxima chosen by the caller. Build or Enter accepts only when both spinners report
 * isEnableValue, then sets isOk and closes; Cancel, Escape and Help close without it. The
 * constructor taking maxima shows the modal dialog and blocks until it closes, after which the
 * caller reads isOk, getNumOfColumns and getNumOfRows.
 */
package com.dormedor.dialog.table;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TSpindle;
import com.dormedor.help.ProcessorHelp;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DialogInsertTable extends JDialog {
  
  JPanel pnlRowNColumn = new JPanel();
  TCButton btnBuild = new TCButton();
  TCButton btnCancel = new TCButton();
  TCButton btnHelp = new TCButton();
  JLabel lblColumns = new JLabel();
  JLabel lblRows = new JLabel();
  TSpindle spdColumns = new TSpindle();
  TSpindle spdRows = new TSpindle();
  /**
   * True only after insertTable accepted both spinner values; the counts should be read only in
   * that case.
   */
  public boolean isOk = false;
  /**
   * Upper bounds for the spinners, 20 unless the maxima constructor replaces them.
   */
  private int maxTableColumnNumber = 20;
  private int maxTableRowNumber = 20;
  
  /**
   * Builds without showing and skips initConfig, so the default maxima of 20 apply and the
   * spinners keep their initial values.
   */
  public DialogInsertTable(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  public DialogInsertTable(Frame frame, int maxColumns, int maxRows) {
    super(frame);
    try {
      // The maxima must be stored before jbInit, which copies them into setMax. initConfig runs
      // afterwards, once the spinners exist with their bounds.
      maxTableColumnNumber = maxColumns;
      maxTableRowNumber = maxRows;
      jbInit();
      initConfig();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    // Shows the modal dialog; this call returns only after dispose.
    setLocationRelativeTo(frame);
    setVisible(true);
  }  
  public DialogInsertTable() {
    this(null, "", false);
  }
  private void jbInit() throws Exception {
    ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/dialog/table/bundle/DialogInsertTableBundle",MainResource.getLocale());
    this.setModal(true);
    this.setTitle(res.getString("title"));
    this.setSize(328, 134);
    this.setResizable(false);
    addKeyListener(new DialogInsertTableKeyAdapter(this));
    
    Border border = BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142));
    // The titled border frames both spinners and their labels under the bundle's numberOf text.
    TitledBorder titledBorder = new TitledBorder(border, res.getString("numberOf"));
    this.getContentPane().setLayout(null);
    pnlRowNColumn.setBorder(titledBorder);
    pnlRowNColumn.setOpaque(false);
    pnlRowNColumn.setBounds(new Rectangle(12, 10, 198, 84));
    pnlRowNColumn.setLayout(null);
    btnBuild.setBounds(new Rectangle(220, 18, 90, 20));
    btnBuild.setMnemonic('B');
    btnBuild.setText(res.getString("build"));
    btnBuild.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnBuild_actionPerformed(e);
      }
    });
    btnCancel.setBounds(new Rectangle(220, 46, 90, 20));
    btnCancel.setText(res.getString("btnCancel"));
    btnCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnCancel_actionPerformed(e);
      }
    });
    btnHelp.setBounds(new Rectangle(220, 72, 90, 20));
    btnHelp.setMnemonic('H');
    btnHelp.setText(res.getString("btnHelp"));
    btnHelp.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnHelp_actionPerformed(e);
      }
    });
    lblColumns.setDisplayedMnemonic('C');
    lblColumns.setText(res.getString("columns"));
    lblColumns.setBounds(new Rectangle(12, 22, 98, 20));
    lblRows.setDisplayedMnemonic('R');
    lblRows.setText(res.getString("rows"));
    lblRows.setBounds(new Rectangle(12, 50, 98, 20));
    spdColumns.setOpaque(false);
    spdColumns.setBounds(new Rectangle(100, 22, 80, 22));
    // Integer spinner stepping by 1 with minimum 1 and maximum maxTableColumnNumber;
    // setComponentBounds follows setBounds, and the rows spinner below repeats the same steps.
    spdColumns.setUnitEnabled(false);
    spdColumns.setIncrement(1.0F);
    spdColumns.setIntMode(true);
    spdColumns.setMin(1.0F);
    spdColumns.setMax(maxTableColumnNumber);
    spdColumns.setComponentBounds();
    spdRows.setOpaque(false);
    spdRows.setBounds(new Rectangle(100, 50, 80, 22));
    spdRows.setUnitEnabled(false);
    spdRows.setIncrement(1.0F);
    spdRows.setIntMode(true);
    spdRows.setMin(1.0F);
    spdRows.setMax(maxTableRowNumber);
    spdRows.setComponentBounds();
    this.getContentPane().add(btnCancel, null);
    this.getContentPane().add(btnHelp,null);
    this.getContentPane().add(btnBuild,null);
    this.getContentPane().add(pnlRowNColumn,null);
    pnlRowNColumn.add(lblRows, null);
    pnlRowNColumn.add(spdColumns, null);
    pnlRowNColumn.add(spdRows, null);
    pnlRowNColumn.add(lblColumns, null);
  }
  
  private void initConfig() {
    // Only the column maximum decides the branch. With maxColumns 2 and maxRows 10, the spinners
    // start at 2 and 10. With maxColumns 5, columns start at 3 and rows at 3, or at maxRows if lower.
    if (maxTableColumnNumber<3) {
      spdColumns.setSpinValue(maxTableColumnNumber);
      spdRows.setSpinValue(maxTableRowNumber);
    }
    else {
      spdColumns.setSpinValue(3.0F);
      spdRows.setSpinValue(Math.min(3.0F, maxTableRowNumber));
    }
  }

  void btnBuild_actionPerformed(ActionEvent e) {
    insertTable();
  }

  void btnCancel_actionPerformed(ActionEvent e) {
    dispose();
  }

  void btnHelp_actionPerformed(ActionEvent e) {
    this.dispose();
    ProcessorHelp.dormedorHelp("draw-table.html");
  }

  void this_keyPressed(KeyEvent e) {
    int keyCode = e.getKeyCode();
    // Escape is tested first, then Enter. Enter from Cancel only closes, Enter from Help closes
    // and opens the same page as the Help button, and Enter from anywhere else goes through
    // insertTable's check.
    if (keyCode==KeyEvent.VK_ESCAPE) {
      dispose();
    }
    else
    if (keyCode==KeyEvent.VK_ENTER) {
      if (e.getSource() instanceof TCButton) {
        TCButton btn = (TCButton)e.getSource();
        if (btn.equals(btnCancel)) {
          dispose();
          return;
        }
        if (btn.equals(btnHelp)) {
          dispose();
          ProcessorHelp.dormedorHelp("draw-table.html");
          return;
        }
      }
      insertTable();
    }
    else
    if (e.getModifiers()==KeyEvent.ALT_MASK) {
      if (keyCode==KeyEvent.VK_C) {
        spdColumns.getSpinTextField().grabFocus();
      }
      else
      if (keyCode==KeyEvent.VK_R) {
        spdRows.getSpinTextField().grabFocus();
      }
    }
  }
  
  /**
   * Truncates the spinner's float value; for example, 3.0 gives 3.
   */
  public int getNumOfColumns() {
    return (int)spdColumns.getSpinValue();
  }
  
  public int getNumOfRows() {
    return (int)spdRows.getSpinValue();
  }
  
  /**
   * If either spinner's isEnableValue is false, nothing happens: the dialog stays open and isOk
   * stays false.
   */
  public void insertTable() {
    if (spdColumns.isEnableValue() && spdRows.isEnableValue()) {
      isOk=true;
      dispose();
    }
  }
}
