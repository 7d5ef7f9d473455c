/*
 * A modal dialog for moving or copying a sheet: it lists every sheet of the workbook plus a final
 * "end" entry, and the user picks a target position and whether to copy. OK stores the chosen
 * index and the copy flag; Cancel and Help leave isOk false. Because the dialog is modal,
 * setVisible in call() returns only after one of these handlers disposes it. The caller can then
 * read isOk, getTargetIndex() and isCopy().
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import garnoria.GarnoRia;
import garnoria.Sheet;

public class DialogMoveOrCopy extends JDialog implements TDialog {
  JLabel selectSheetLabel = new JLabel();
  JLabel nextSheetLabel = new JLabel();
  JScrollPane sheetListScrollPane = new JScrollPane();
  JCheckBox copyCheckBox = new JCheckBox();
  TCButton okBtn = new TCButton();
  TCButton cancelBtn = new TCButton();
  TCButton helpBtn = new TCButton();
  JList sheetListBox;
  String[] sheetList;
  GarnoRia garnoria = GarnoRia.getGarnoRia();
  boolean isFirst;
  int sheetsSize;
  /**
   * Set true only by the OK handler; call(), Cancel and Help reset it to false, so callers must
   * check it before using the target index.
   */
  public boolean isOk = false;
  /**
   * Index into sheetList, so a value equal to the workbook's sheet count means the trailing "end"
   * entry (with 3 sheets, index 3).
   */
  private int targetIndex;
  private boolean isCopy = false;

  public DialogMoveOrCopy( ) {
    super( GarnoRia.frame, true);
    isFirst = true;
    try {
      jbInit();
    }
    catch (Exception ex) {
    }
    this.setSize( 228, 260);
    this.setResizable( false);
    this.setLocationRelativeTo( GarnoRia.frame);
  }

  private void jbInit() throws Exception {
    selectSheetLabel.setBounds(new Rectangle(18, 11, 195, 20));
    this.addKeyListener(
      new KeyAdapter() {
        public void keyPressed(KeyEvent e) {
          this_keyPressed(e);
        }
      }
    );
    getContentPane().setLayout( null);
    nextSheetLabel.setBounds(new Rectangle(18, 35, 138, 20));
    sheetListScrollPane.setBounds(new Rectangle(16, 60, 191, 107));
    copyCheckBox.setBounds(new Rectangle(18, 174, 159, 20));
    okBtn.setBounds(new Rectangle(17, 203, 60, 20));
    okBtn.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          okBtn_actionPerformed(e);
        }
      }
    );
    cancelBtn.setBounds(new Rectangle(81, 203, 60, 20));
    cancelBtn.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          cancelBtn_actionPerformed(e);
        }
      }
    );
    helpBtn.setMnemonic( 'H');
    helpBtn.setBounds(new Rectangle(145, 203, 60, 20));
    helpBtn.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          helpBtn_actionPerformed( e);
        }
      }
    );
    changeMenuText();
    initList();
    getContentPane().add( sheetListScrollPane, null);
    getContentPane().add( cancelBtn, null);
    getContentPane().add( okBtn, null);
    getContentPane().add( selectSheetLabel, null);
    getContentPane().add( nextSheetLabel, null);
    getContentPane().add( copyCheckBox, null);
  }

  void initList() {
    // One slot more than the sheet count for the "end" entry: 3 sheets give sheetsSize 4, indices
    // 0–2 for sheets and 3 for the end.
    sheetsSize = GarnoRia.getWorkBook().getSize() + 1;
    sheetList = new String[sheetsSize];
    ResourceBundle stringList = org.openjoffice.util.ResourceBundle.getBundle( "garnoria/bundle/DialogMoveOrCopyBundle", MainResource.getLocale());

    // The last entry stands for moving to the end of the workbook.
    for ( int i = 0;i < sheetsSize;i++) {
      // True only for the last index, i == sheetsSize - 1.
      if ( sheetsSize - i == 1) {
      sheetList[i] = stringList.getString( "endMove");
      }
      else {
        Sheet sheet = GarnoRia.getWorkBook().getSheet( i);
        sheetList[i] = sheet.getName();
      }
    }
    // A new JList is built on every call so sheets added or renamed since the last showing appear;
    // a JViewport holds a single view, so adding it replaces the earlier list.
    sheetListBox = new JList(sheetList);
    sheetListScrollPane.getViewport().add( sheetListBox, null);
    // Preselects the first entry so pressing OK without choosing still yields index 0.
    sheetListBox.setSelectedIndex( 0);
    copyCheckBox.setSelected( false);
  }

  void cancelBtn_actionPerformed(ActionEvent e) {
    isOk = false;
    this.dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  }

  void okBtn_actionPerformed(ActionEvent e) {
    isOk = true;
    // Selection and checkbox are read before dispose so the getters hold the values from this
    // showing.
    targetIndex = sheetListBox.getSelectedIndex();
    isCopy = copyCheckBox.isSelected();
    this.dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  }

  /**
   * Besides relabelling, this is the only place helpBtn is put on the content pane. Re-adding
   * components that are already present just moves them within the same container.
   */
  public void changeMenuText() {
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle( "garnoria/bundle/DialogMoveOrCopyBundle", MainResource.getLocale());
    setTitle( bundle.getString( "Title"));
    selectSheetLabel.setText( bundle.getString( "selectSheetLabel"));
    nextSheetLabel.setText( bundle.getString( "nextSheetLabel"));
    copyCheckBox.setText( bundle.getString( "copyCheckBox"));
    okBtn.setText( bundle.getString( "okBtn"));
    cancelBtn.setText( bundle.getString( "cancelBtn"));
    helpBtn.setText( bundle.getString( "help"));
    getContentPane().add( selectSheetLabel, null);
    getContentPane().add( nextSheetLabel, null);
    getContentPane().add( copyCheckBox, null);
    getContentPane().add( okBtn, null);
    getContentPane().add( cancelBtn, null);
    getContentPane().add( cancelBtn, null);
    getContentPane().add( helpBtn, null);
    getContentPane().add( sheetListScrollPane, null);
  }

  public int getTargetIndex() {
    return targetIndex;
  }

  public boolean isCopy() {
    return isCopy;
  }

  /**
   * Order matters: isOk is reset first, the list is rebuilt from the current workbook, labels are
   * refreshed, and then setVisible blocks until the dialog is closed.
   */
  public void call(Object[] params) {
    isOk = false;
    initList();
    changeMenuText();
    this.setVisible( true);
  }

  public void visible() {
    this.setVisible( true);
  }

  /**
   * Escape acts like Cancel. Enter clicks the TCButton that is the event source if there is one,
   * and otherwise clicks OK.
   */
  void this_keyPressed(KeyEvent e) {
    if ( e.getKeyCode() == KeyEvent.VK_ESCAPE) {
      cancelBtn.doClick();
      return;
    }
    if ( e.getKeyCode() == KeyEvent.VK_ENTER) {
      if ( e.getSource() instanceof TCButton) {
        ( (TCButton)e.getSource()).doClick();
        return;
      }
      okBtn.doClick();
    }
  }

  /**
   * Closes the dialog as a cancel would, then opens the help page for copying sheets.
   */
  void helpBtn_actionPerformed(ActionEvent e) {
    isOk = false;
    this.dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    GarnoRiaDialogs.showHelp( "copying-sheets.html");
  }
}
