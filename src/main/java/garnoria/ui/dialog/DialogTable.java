/*
 * Builds the data-table dialog, which reads a row input cell and a column input cell and fills the
 * current selection through DataProcessor.table. call resets the dialog through setMenu and then
 * shows it. OK runs setOk only in normal mode; setOk validates the selection and both references
 * and sets isOk. The dialog closes only when isOk is true. Both input fields are registered with
 * the inherited referenceFieldManager.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import garnoria.CellReference;
import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.process.DataProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.SelectedRangeType;
import garnoria.selection.Selection;
import images.ImageStaticValues;

public class DialogTable
  extends RDialog
  implements TDialog, SelectedRangeType {

  JPanel panel1 = new JPanel();
  JLabel rowLabel = new JLabel();
  JLabel columnLabel = new JLabel();
  TCButton okBtn = new TCButton();
  TCButton cancelBtn = new TCButton();
  ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);
  /**
   * Holds the result of the last setOk: it is reset to false on entry and set to true only after
   * DataProcessor.table runs.
   */
  public boolean isOk = false;
  ReferenceField columnField = new ReferenceField();
  ReferenceField rowField = new ReferenceField();

    //Construct the dialog
  public DialogTable() {
    // Uses the main frame as owner.
    super(GarnoRia.getGarnoRia().frame, false);
    try {
      jbInit();
      pack();
    } catch(Exception e) {}
    this.setSize(274, 132);
    this.setResizable( false );
    this.setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
    addFocusListeners();
  }

   //Component initialization
  void jbInit() throws Exception {
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogTableBundle", MainResource.getLocale());
    this.setTitle( bundle.getString("Title") );
    this.getContentPane().setLayout(null);
    this.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        this_keyPressed(e);
      }
    });
    cancelBtn.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cancelBtn_actionPerformed(e);
      }
    });
    okBtn.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        okBtn_actionPerformed(e);
      }
    });
    columnField.setBounds(new Rectangle(117, 43, 140, 20));
    rowField.setBounds(new Rectangle(117, 16, 140, 20));
    panel1.setBounds(new Rectangle(0, 0, 534, 372));
    okBtn.setMnemonic('0');
    okBtn.setSelected(true);
    panel1.add(columnField, null);
    panel1.add(rowField, null);
    panel1.add(okBtn, null);
    panel1.add(cancelBtn, null);
    panel1.add(rowLabel, null);
    panel1.add(columnLabel, null);
    okBtn.setText( bundle.getString("okBtn") );
    okBtn.setBounds(new Rectangle(83, 75, 84, 20));
    cancelBtn.setText( bundle.getString("cancelBtn") );
    cancelBtn.setBounds(new Rectangle(172, 75, 84, 20));
    this.getContentPane().add(panel1, null);
    panel1.setLayout(null);
    rowLabel.setText( bundle.getString("rowLabel") );
    rowLabel.setBounds(new Rectangle(10, 16, 140, 20));
    columnLabel.setText( bundle.getString("columnLabel") );
    columnLabel.setBounds(new Rectangle(10, 42, 140, 20));
    // Registration lets the inherited reference handling work with both input fields.
    referenceFieldManager.addReferenceField(columnField);
    referenceFieldManager.addReferenceField(rowField);
  }

  //Cancel
  void cancelBtn_actionPerformed(ActionEvent e) {
    this.dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  }

    //Ok
  void okBtn_actionPerformed(ActionEvent e) {
    // OK does nothing unless isNormalMode returns true.
    if( isNormalMode() ) {
      setOk();
      if( !isOk ) return;
      // On success the work area's reference markings are cleared and the view is repainted before
      // the dialog closes.
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
      GarnoRia.getGarnoRia().workView.view.repaint();
      this.dispose();
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }
  }

   public void call(Object[] obj) {
    setMenu();
    setVisible(true);
  }

  public void visible() {
    setVisible(true);
  }
  
   /**
    * Reloads the bundle on every call so labels follow the current locale, and blanks both fields
    * so earlier input does not carry over.
    */
   public void setMenu() {
      ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogTableBundle", MainResource.getLocale());
    this.setTitle( bundle.getString("Title") );
    columnField.setText("");
    rowField.setText("");
    okBtn.setText( bundle.getString("okBtn") );
    cancelBtn.setText( bundle.getString("cancelBtn") );
    rowLabel.setText( bundle.getString("rowLabel") );
    columnLabel.setText( bundle.getString("columnLabel") );
 }

  //Global KeyEvent
  void this_keyPressed(KeyEvent e) {
    char keyChar = e.getKeyChar();
    // Only Enter and Escape characters go further; every other key returns here, before the mode
    // check.
    if( keyChar != '\n' && keyChar != '\u001b' ) return;

    if( isNormalMode() ) {
      if( e.getKeyCode() == KeyEvent.VK_ESCAPE ) {
        cancelBtn.doClick();
        return;
      } else if( e.getKeyCode() == KeyEvent.VK_ENTER  ) {
        if (e.getSource() instanceof TCButton) {
          ((TCButton)e.getSource()).doClick();
          return;
        }
        okBtn.doClick();
      }
    } else {
      // Outside normal mode, Enter or Escape only switches back to dialog mode and does not close
      // the dialog.
      setDialogMode( true );
    }
  }

  //Ok
  void setOk() {
    isOk = false;
    Sheet sheet = GarnoRia.getCurrentSheet();
    Selection selection = sheet.currentSelection;
    SelectedRange currentSR = null;
    // Every selected range must be at least 2 by 2; for example, a 3 by 1 range is rejected
    // because its height is 1.
    for( int i=0 ; i<selection.size() ; i++ ) {
      currentSR = selection.getSelectedRange(i);
      if( currentSR.getWidth()  == 1 ||
          currentSR.getHeight() == 1 ) {
        Message.show( Message.REFERENCE_IS_NOT_VALID );
        return;
      }
    }

    // A null expression from makeExpression is treated as an empty input for that direction.
    Expression rowInputExp    = Expression.makeExpression( GarnoRia.getWorkBook(), sheet, null, rowField.getText() );
    Expression columnInputExp = Expression.makeExpression( GarnoRia.getWorkBook(), sheet, null, columnField.getText() );
    // 4: both inputs, 1: column input only, 2: row input only
    byte type = 4;

    // For example, an empty row field with a valid column field gives type 1, so only columnRef is
    // filled below.
    if( rowInputExp == null ) {
      type = 1;
    }

    if( columnInputExp == null ) {
      type = 2;
    }

    if( rowInputExp == null && columnInputExp == null ) {
      Message.show( Message.REFERENCE_IS_NOT_VALID );
      return;
    }

    // A null expression passes the checker, so one empty field is allowed; the case with both
    // empty was already rejected above.
    if( RefernceRangeChecker( rowInputExp ) && RefernceRangeChecker( columnInputExp ) ) { 
    } else {
      Message.show( Message.REFERENCE_IS_NOT_VALID );
      return;
    }

    CellReference rowRef = null;
    CellReference columnRef = null;

    if( type == 2 || type == 4 ) {
      // For type 18 the reference comes from getClone on the value of the expression found through
      // name; other types cast the value directly.
      if( rowInputExp.type == 18 ) {
        rowRef = (CellReference)rowInputExp.name.getExpression().value.getClone();
      } else {
        rowRef = (CellReference)rowInputExp.value;
      }
    }

    if( type == 1 || type == 4 ) {
      if( columnInputExp.type == 18 ) {
        columnRef = (CellReference)columnInputExp.name.getExpression().value.getClone();
      } else {
        columnRef = (CellReference)columnInputExp.value;
      }
    }

    // The sheet is redrawn in full only after the table has been filled and isOk has been set.
    DataProcessor.table( sheet, selection, rowRef, columnRef, type );
    isOk = true;
    RepaintInfo.setUpdateInfo( RepaintInfo.ALL );
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint();
  }

  // Accepts a missing input, a reference, or a name that resolves to a reference
  private boolean RefernceRangeChecker( Expression exp ) {
    // A null expression passes; otherwise only types 19 and 18 are accepted, type 18 is checked
    // again through the expression of its name, and type 19 needs value type 6.
    if( exp == null ) return true;
    if( exp.type != 19 &&
        exp.type != 18 ) return false;
    if( exp.type == 18 ) {
      return RefernceRangeChecker( exp.name.getExpression() );
    }

    if( exp.value.getValueType() != 6 ) return false;
    return true;
  }

}
