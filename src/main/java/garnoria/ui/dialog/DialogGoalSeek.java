/*
 * Goal-seek dialog: the user names a formula cell, a target number and a cell to change, and the
 * code searches for an input that makes the formula reach the target. On OK or Enter, setOk
 * validates both references through checkTextField and setMessage, parses the target, records an
 * ActionGoalSeek when isActionEntry is true, and starts the search. Every probe goes through
 * getExp, which writes a trial number into cell2 and reads back cell1's value, so whatever input
 * is written last is the one left in the cell. The search first tries [0, 1] in checkZeroToOne and
 * then falls back to runGoalSeek, which brackets the target by powers of ten and narrows the
 * bracket by recursive tenfold splitting. The fields cell1, cell2, value and isEnd are shared
 * across these calls, and isEnd decides whether the dialog closes.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;
import com.dormedor.range.Range;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import garnoria.Cell;
import garnoria.CellReference;
import garnoria.DataAnalysis;
import garnoria.Dependence;
import garnoria.Dependences;
import garnoria.Expression;
import garnoria.ExpressionText2;
import garnoria.ExpressionTexts2;
import garnoria.JBoolean;
import garnoria.GarnoRia;
import garnoria.JNumber;
import garnoria.Message;
import garnoria.RangeReference;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.Value;
import garnoria.action.Action;
import garnoria.action.ActionGoalSeek;
import garnoria.action.Actions;
import garnoria.action.WrapCell;
import garnoria.function.Argument;
import garnoria.function.Arguments;
import garnoria.referencerange.ReferenceRange2;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import images.ImageStaticValues;

import org.openjoffice.util.ResourceBundle;

public class DialogGoalSeek extends RDialog implements TDialog {

  JPanel panel1 = new JPanel();

  JLabel setLabel = new JLabel();

  JLabel valueLabel = new JLabel();

  JLabel changeLabel = new JLabel();

  public TITextField findtextField = new TITextField();

  TCButton okBtn = new TCButton();

  TCButton cancelBtn = new TCButton();

  TCButton helpBtn = new TCButton();

  private Locale currentLocale;

  ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);

  public byte fieldNum = 0;

  /**
   * Set back to true by setOk before validation and cleared by setMessage; the OK and Enter
   * handlers dispose the dialog only while it is still true, so a validation message keeps the
   * dialog open for correction.
   */
  public boolean isEnd = true;

  public boolean isFirstField = true;

  /**
   * Formula cell whose value is read by getExp; set by the constructor and call, then replaced in
   * setOk by the cell at the parsed formula reference.
   */
  public Cell cell1 = null;

  /**
   * Cell that receives every trial input from getExp; setOk creates it when the referenced
   * position has no cell yet.
   */
  public Cell cell2 = null;

  public String cellString = "";

  /**
   * Initial text for the target field; after a successful setOk it holds the formula cell's value
   * as text.
   */
  public String currentValue = "";

  public ReferenceField expressionCellField = new ReferenceField();

  public ReferenceField changeCellField = new ReferenceField();

  public boolean isOk = false;

  /**
   * Snapshot of the changing cell's value taken before any probing; the no-solution branch of
   * runGoalSeek writes it back through getExp.
   */
  public Value value;

  /**
   * Loaded once for the locale at construction; setMenu reloads the labels from a fresh lookup so
   * they follow a later locale change.
   */
  java.util.ResourceBundle bundle = ResourceBundle
      .getBundle("garnoria/bundle/DialogGoalSeekBundle", MainResource.getLocale());

  /**
   * Exceptions from jbInit are discarded, and the fixed 280 by 148 size set afterwards replaces
   * the size computed by pack.
   */
  public DialogGoalSeek(Frame owner, Cell cell, String findValue) {
    super(owner, false);
    currentLocale = MainResource.getLocale();
    cell1 = cell;
    currentValue = findValue;
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
    }

    setSize(280, 148);

    setResizable(false);
    setLocationRelativeTo(owner);
    addFocusListeners();
  }

  /**
   * Element 0 of the array is not read; element 1 must be the Cell and element 2 the target text.
   * The text fields themselves are not refreshed here.
   */
  public void call(Object object[]) {
    cell1 = (Cell) object[1];
    currentValue = (String) object[2];
    setVisible(true);
  }

  /**
   * Uses absolute layout, so every component is placed with explicit bounds. jbInit reads
   * cell1.cellPosition, so cell1 must already be set when it runs. Both reference fields are
   * registered with the inherited referenceFieldManager.
   */
  void jbInit() throws Exception {
    this.setTitle(bundle.getString("Title"));

    addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        this_keyPressed(e);
      }
    });
    panel1.setLayout(null);
    getContentPane().setLayout(null);
    panel1.setBounds(new Rectangle(8, 0, 248, 130));
    setLabel.setText(bundle.getString("setLabel"));
    setLabel.setBounds(new Rectangle(10, 15, 125, 19));
    valueLabel.setBounds(new Rectangle(10, 36, 125, 19));
    valueLabel.setText(bundle.getString("valueLabel"));
    changeLabel.setBounds(new Rectangle(10, 56, 125, 19));
    changeLabel.setText(bundle.getString("changeLabel"));

    findtextField.setBounds(new Rectangle(140, 36, 100, 19));
    findtextField.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        findtextField_mouseClicked(e);
      }
    });

    okBtn.setText(bundle.getString("okBtn"));
    okBtn.setBounds(new Rectangle(16, 91, 70, 20));
    okBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okBtn_actionPerformed(e);
      }
    });

    cancelBtn.setBounds(new Rectangle(96, 90, 70, 20));
    cancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelBtn_actionPerformed(e);
      }
    });
    cancelBtn.setText(bundle.getString("cancelBtn"));

    helpBtn.setBounds(new Rectangle(176, 90, 70, 20));
    helpBtn.setMnemonic('H');
    helpBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        helpBtn_actionPerformed(e);
      }
    });
    helpBtn.setText(bundle.getString("help"));

    expressionCellField.setBounds(new Rectangle(140, 12, 100, 21));
    changeCellField.setBounds(new Rectangle(140, 58, 100, 21));
    panel1.add(changeCellField, null);
    panel1.add(findtextField, null);
    panel1.add(expressionCellField, null);
    panel1.add(setLabel, null);
    panel1.add(valueLabel, null);
    panel1.add(changeLabel, null);
    panel1.add(okBtn, null);
    panel1.add(cancelBtn, null);
    panel1.add(helpBtn, null);
    getContentPane().add(panel1, null);

    expressionCellField.setText(cell1.cellPosition.toString());
    findtextField.setText(currentValue);

    referenceFieldManager.addReferenceField(expressionCellField);
    referenceFieldManager.addReferenceField(changeCellField);

    expressionCellField.textReference.requestDefaultFocus();
  }

  /**
   * The sheet is bound to the formula field only after the dialog is shown.
   */
  public void visible() {
    setVisible(true);
    expressionCellField.setSheet();
  }
  public void setMenu(Selection selection) {
    // Builds a one-cell reference to cell1 (start and end column and row are the same) and loads
    // it into the formula field. The field then syncs its text and takes focus, while the change
    // field is cleared and the target field is reset from currentValue.
    ExpressionTexts2 ets = new ExpressionTexts2();
    int ci = cell1.getColumnIndex();
    int ri = cell1.getRowIndex();
    ets.addExpressionText(new ExpressionText2(new ReferenceRange2(new Range(ci,
      ri, ci, ri))));
    changeCellField.setText("");
    findtextField.setText(currentValue);
    expressionCellField.setExpressionTexts(ets);
    expressionCellField.syncText();

    expressionCellField.textReference.requestDefaultFocus();
    expressionCellField.textReference.requestFocus();

    java.util.ResourceBundle bundle = ResourceBundle.getBundle(
        "garnoria/bundle/DialogGoalSeekBundle",
        MainResource.getLocale());
    setTitle(bundle.getString("Title"));
    setLabel.setText(bundle.getString("setLabel"));
    valueLabel.setText(bundle.getString("valueLabel"));
    changeLabel.setText(bundle.getString("changeLabel"));
    okBtn.setText(bundle.getString("okBtn"));
    cancelBtn.setText(bundle.getString("cancelBtn"));
    helpBtn.setText(bundle.getString("help"));
  }

  /**
   * The repaint runs whether or not the dialog closes, so probe values written during the search
   * are redrawn even when a validation message kept the dialog open.
   */
  void okBtn_actionPerformed(ActionEvent e) {
    setOk(true);
    if (isEnd) {
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.
          removeAll();
      dispose();
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint(RepaintInfo.ALL);
  }

  /**
   * Clears the work area's reference manager before disposing, then hands focus back to the work
   * area; the Escape and Enter-on-Cancel paths repeat the same three steps.
   */
  void cancelBtn_actionPerformed(ActionEvent e) {
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.
        removeAll();
    dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  }

  void helpBtn_actionPerformed(ActionEvent e) {
    GarnoRiaDialogs.showHelp("find-target-values.html");
  }

  /**
   * Order matters here. The WrapCell captures the original cell1 before cell1 is replaced, the
   * protection check runs before the fields are validated, and the undo action is recorded before
   * any probe writes into cell2.
   */
  public void setOk(boolean isActionEntry) {
    GarnoRia.getGarnoRia();
    Sheet sheet1 = expressionCellField.getSheet();
    Sheet sheet2 = changeCellField.getSheet();
    SelectedRange sr1 = null;
    SelectedRange sr2 = null;
    WrapCell bwCell = new WrapCell();

    bwCell.getWrapCell(sheet1, cell1);

    double result = 0;
    // The two references are parsed with different boolean flags, true for the formula field and
    // false for the change field.
    sr1 = DataAnalysis.getSelctedRange(expressionCellField.getText(), true);

    sr2 = DataAnalysis.getSelctedRange(changeCellField.getText(), false);

    // A null sr2 skips this check; the missing reference is then reported by checkTextField
    // instead.
    if (sr2 != null && sheet2.isProctectedCell(sr2.getBaseColumnIndex(), sr2.
                                               getBaseRowIndex())) {
      Message.show(Message.SHEET_PROTECTION);
      return;
    }

    // The result of this first makeExpression call is not kept; only exp2, built from the
    // change-cell text, is used later by contains.
    Expression.makeExpression(GarnoRia.getWorkBook(), sheet1, null,
                              expressionCellField.getText());

    Expression exp2 = Expression.makeExpression(GarnoRia.getWorkBook(), sheet2,
                                                null, changeCellField.getText());

    isEnd = true;
    try {
      // checkTextField has already shown its message and moved focus before it throws, so this
      // catch only needs to refocus the dialog and stop.
      checkTextField(sr1, sr2, expressionCellField.getText(),
		                 changeCellField.getText());
    }
    catch (Exception e) {
      requestFocus();
      return;
    }

    Cell tempCell = sheet1.getCell(sr1.getStartColumnIndex(),
                                   sr1.getStartRowIndex());

    // Message type 2 is the contains-formula message: the target must be a cell that holds an
    // expression, because a plain value would never react to the changing cell.
    if (tempCell == null || !tempCell.isExpression()) {
      setMessage(2, (byte) 0);
      return;
    }

    cell1 = tempCell;
    cellString = sr1.toString();
    currentValue = cell1.getValue().toString();

    try {
      isEnd = true;
      // Double.parseDouble accepts only numbers in Java syntax, for example "12.5" or "1e3", so
      // locale-specific formats such as "12,5" are rejected with message type 4 and focus moves to
      // the target field.
      result = Double.parseDouble(findtextField.getText());
    }
    catch (NumberFormatException e) {
      setMessage(4, (byte) 1);
      return;
    }

    cell2 = sheet2.getCell(sr2.getStartColumnIndex(), sr2.getStartRowIndex());
    if (cell2 == null) {
      cell2 = sheet2.createCell(sr2.getStartColumnIndex(), sr2.getStartRowIndex());
    }
    // The clone keeps the pre-search value safe from the probes that overwrite cell2.
    value = cell2.getValue().getClone();

    if (isActionEntry) {
      Action act = new ActionGoalSeek(bwCell, cell1, cell2,
                                      findtextField.getText());
      Actions.addAction(act);
    }

    // When the formula does not reference the changing cell, no probing happens and a not-found
    // state is reported.
    boolean isContains = contains(tempCell.getExpression(), exp2);

    if (isContains) {
      checkZeroToOne(result, isActionEntry);
    }
    else {
      showGoalSeek(isActionEntry, false);
    }
  }

  /**
   * @param keyCell Cell
   * @param targetCell Cell
   * @return boolean
   */
  public boolean contains(Cell keyCell, Cell targetCell) {
    // Looks up the workbook dependence list for keyCell between initBinarySerch and clear. The
    // result is true when any Dependence in that list contains targetCell, and false when there is
    // no list.
    Dependences dependences = GarnoRia.getWorkBook().dependences;
    dependences.initBinarySerch();

	ArrayList dependenceList = dependences.getDependenceList( keyCell );
	dependences.clear();

    if(dependenceList == null)return false;

	for( int i = 0; i < dependenceList.size(); i++ ){
      Dependence dep = (Dependence)dependenceList.get( i );
      if( dep.contains(targetCell) ){
        return true;
      }
	}
    return false;
  }

  /**
   * @param exp1 Expression
   * @param exp2 Expression
   * @return boolean
   */
   public boolean contains( Expression exp1, Expression exp2 )
   {
    // Only the type 17 branch compares arguments against cRef. A range argument matches when it
    // contains cRef, a cell-reference argument must be the same real cell, and any other kind of
    // argument counts as a match at once. The later checks return true for type 19, for a type 18
    // operand, or for any collected reference, whichever cell it names.
    CellReference cRef = exp2.getSelectedRange().getCellReference();

    if( exp1.type == 17 )
    {
      Arguments args = exp1.arguments;

      for( int i=0; i<args.getSize(); i++ )
      {
        Argument arg = args.getArgument(i);
        Value value = arg.getValue();

        if( value.getValueType() == 7 ){
          if( ( (RangeReference)value ).contains( cRef ) ){
            return true;
          }
        }
        else {
          if( arg.getExpression().value instanceof CellReference )
          {
            if( ( (CellReference)arg.getExpression().value ).isSameReal(cRef) ){
              return true;
            }
          }
          else {
            return true;
          }
        }
      }
      return false;
    }

    if( exp1.type == 19 )
    {
      return true;
    }
    if( exp1.expressionFirst.type == 18 ||
        exp1.expressionSecond.type == 18 )
    {
      return true;
    }

    Selection selection = new Selection();
    exp1.selectionCollector( false, selection );
    if( selection.size() > 0 ){
      return true;
    }

    return false;
  }

  public void checkTextField(SelectedRange sr1, SelectedRange sr2,
                             String firstString, String secondString) throws
      Exception {

    // Fields are checked in order, formula then change cell: empty, unparseable, then more than
    // one cell. Message type 0 matches no case in setMessage's switch, so an empty field only
    // receives focus and no message box.
    if (firstString.length() == 0) {
      setMessage(0, (byte) 0);
      throw new Exception();
    }
    if (sr1 == null) {
      setMessage(2, (byte) 0);
      throw new Exception();
    }
    if (!sr1.isOneCell()) {
      setMessage(1, (byte) 0);
      throw new Exception();
    }
    if (secondString.length() == 0) {
      setMessage(0, (byte) 2);
      throw new Exception();
    }
    if (sr2 == null) {
      setMessage(2, (byte) 2);
      throw new Exception();
    }
    if (!sr2.isOneCell()) {
      setMessage(1, (byte) 2);
      throw new Exception();
    }
  }

  /**
   * focusField 0 selects the formula field, 1 the target field and 2 the change field. In every
   * case isEnd is cleared first, so the caller's close step is skipped.
   */
  public void setMessage(int type, byte focusField) {
    isEnd = false;
    if (focusField == 0) {
      expressionCellField.requestFocus();
    }
    else if (focusField == 1) {
      findtextField.requestFocus();
    }
    else if (focusField == 2) {
      changeCellField.requestFocus();
    }

    switch (type) {
      case 1:
        Message.showNormal(Message.REFERENCE_ONE_CELL);
        break;
      case 2:
        Message.showNormal(Message.CONTAINS_FORMULA);
        break;
      case 3:
        Message.showNormal(Message.NOT_A_VALID_REFERENCE);
        break;
      case 4:
        Message.showNormal(Message.INVALID_NUMBER_2);
        break;
    }
  }

  /**
   * func takes an exponent, so these probes try x = 1, x = 1e10 and x = -1e10, and each func call
   * rewrites cell2 again. Example: for a formula =B1*2 and a target of 50, func(0) gives 2 and
   * func(10) gives 2e10, so 2 <= 50 < 2e10 selects positiveCalc.
   */
  public void runGoalSeek(double result, boolean isActionEntry) {
    if (func(0) == result) {
      showGoalSeek(isActionEntry, true);
      return;
    }
    else if (func(10) == result) {
      showGoalSeek(isActionEntry, true);
      return;
    }
    else if (func(-10) == result) {
      showGoalSeek(isActionEntry, true);
      return;
    }
    //func(0) < result < func(10)
    else if (func(0) <= result && result < func(10)) {
      positiveCalc(result, 0, 10, isActionEntry);
    }
    //func(0) > result > func(10)
    else if (func(10) <= result && result < func(0)) {
      positiveCalc2(result, 10, 0, isActionEntry);
    }
    //func(-10) < result < func(0)
    else if (func(-10) <= result && result < func(0)) {
      negativeCalc(result, -10, 0, isActionEntry);
    }
    //func(-10) > result >= func(0)
    else if (func(0) <= result && result < func(-10)) {
      negativeCalc2(result, 0, -10, isActionEntry);
    }
    else {
      // The original value is written back through getExp, so the changing cell is restored when
      // no bracket was found.
      showGoalSeek(isActionEntry, false);
      getExp(value.toNumber());
    }
  }

  /**
   * Maps an exponent to a signed power of ten before probing: func(3) probes 1000, func(-2) probes
   * -100, and func(0) probes 1, not 0.
   */
  public double func(double num) {

    double xValue;
    if (num >= 0) {
      xValue = Math.pow(10, num);
    }
    else {
      xValue = -Math.pow(10, Math.abs(num));
    }
    return getExp(xValue);
  }

  /* 区間 [1e(i-1), 1e(i)] (i = 1..10) の中から result を挟む区間を探し、
   * その区間を posInnerCalc で絞り込む。
   */
  public void positiveCalc(double result,
                           int start,
                           int end, boolean isActionEntry) {
    // Scans decades 1 to 10, 10 to 100, and so on up to 1e10, for the first one whose outputs rise
    // across result. In the =B1*2 example with a target of 50, i=2 brackets it (20 < 50 < 200),
    // and posInnerCalc then searches 10 to 100. When no decade brackets result, the method returns
    // without showing anything.
    for (int i = 1; i <= 10; i++) {
      /* [1e(i-1) 1e(i)] */
      if (func(i - 1) == result) { //resultがピッタリ区間の端点にあたる場合
        showGoalSeek(isActionEntry, true);
        return;
      }
      else if (func(i - 1) < result && result < func(i)) {

        if (posInnerCalc(result, Math.pow(10, i - 1),
                         Math.pow(10, i), isActionEntry)) {
          showGoalSeek(isActionEntry, true);
          return;
        }
        else {
          Message.show(bundle.getString("descriptionText"));
          return;
        }
      }
    }
  }

  /* start < x < end の区間を10等分し、result を挟む小区間で再帰的に探索する */
  public boolean posInnerCalc(double result, double start, double end, boolean isActionEntry) {
    // Splits [start, end] into ten steps and recurses into the first step whose outputs rise
    // across result. For 10 to 100 the step is 9, and with =B1*2 a target of 50 falls between x=19
    // (38) and x=28 (56). It returns false when no step brackets result.
    double interval = (end - start) / 10; //等分された区間の幅を算出

    boolean isFind = false;
    for (int i = 1; i <= 10; i++) {
      double value1 = start + interval * (i - 1);
      double value2 = start + interval * (i);
      if (getExp(value1) == result) {
        return true;
      }
      else if (getExp(value2) == result) {
        return true;
      }
      else if (getExp(value1) < result && result < getExp(value2)) {
        // result との差が十分小さければ見つかったとみなす
        if (Math.abs(result - getExp(value1)) < 1e-06) {
          // The tolerance call getExp(value1) leaves value1 in the cell. When value1 is within
          // 1e-6 of a whole number, the rounded integer is written instead, so the cell ends on a
          // clean value.
          if (Math.abs(value1 - Math.round(value1)) < 1e-06) {
            getExp(Math.round(value1));
          }
          return true;
        }

        // 見つかった区間の始点値, 終点値を引数にして再帰的に呼び出す
        else {
          return posInnerCalc(result, value1, value2, isActionEntry);
        }
      }
    }
    return false;
  }

  public void positiveCalc2(double result,
                            int start,
                            int end, boolean isActionEntry) {
    // Mirror of positiveCalc for outputs that fall as x grows. Decades are scanned from the top
    // down, and the inner search is started at the larger end of each decade.
    for (int i = 10; i > 0; i--) {
      if (func(i) == result) {
        showGoalSeek(isActionEntry, true);
        return;
      }
      else if (func(i) < result && result < func(i - 1)) {
        if (posInnerCalc2(result, Math.pow(10, i),
                          Math.pow(10, i - 1), isActionEntry)) {
          showGoalSeek(isActionEntry, true);
          return;
        }
        else {
          Message.show(bundle.getString("descriptionText"));
          return;
        }
      }
    }
  }

  public boolean posInnerCalc2(double result, double start, double end, boolean isActionEntry) {
    // Here start is above end, so the interval is negative and the steps walk downward. For start
    // 100 and end 10 the probes are 100, 91, 82 and so on, along which the output rises. The stop
    // tolerance is 1e-4 rather than 1e-6.
    double interval = -(start - end) / 10; //等分された区間の幅を算出

    boolean isFind = false;

    for (int i = 1; i <= 10; i++) {
      double value1 = start + interval * (i - 1);
      double value2 = start + interval * (i);
      if (getExp(value1) == result) {
        return true;
      }
      else if (getExp(value2) == result) {
        return true;
      }
      else if (getExp(value1) < result && result < getExp(value2)) {
        if (Math.abs(result - getExp(value1)) < 0.0001) {
          if (Math.abs(value1 - Math.round(value1)) < 1e-06) {
            getExp(Math.round(value1));
          }
          return true;
        }
        else {
          return posInnerCalc2(result, value1, value2, isActionEntry);
        }
      }
    }
    return false;
  }

  public void negativeCalc(double result,
                           int start,
                           int end, boolean isActionEntry) {
    // Covers x from -1e10 up to 1 for rising outputs. func(i) probes -10^(-i), and func(0) probes
    // +1, which is why the i == -1 bracket ends at 1 instead of -1: that step searches -10 to 1.
    for (int i = -10; i <= 0; i++) {
      if (func(i) == result) {
        showGoalSeek(isActionEntry, true);
        return;
      }
      else if (func(i) < result && result < func(i + 1)) {
        if (negInnerCalc(result, -Math.pow(10, -i),
                         (i == -1) ? 1 : -Math.pow(10, -(i + 1)), isActionEntry)) {
          showGoalSeek(isActionEntry, true);
          return;
        }
        else {
          Message.show(bundle.getString("descriptionText"));
          return;
        }
      }
    }
  }

  public boolean negInnerCalc(double result, double start, double end, boolean isActionEntry) {
    // Same tenfold narrowing as posInnerCalc on rising outputs, but with a 1e-4 stop tolerance and
    // a 1e-4 window for snapping to a whole number.
    double interval = (end - start) / 10; //等分された区間の幅を算出

    boolean isFind = false;
    for (int i = 1; i <= 10; i++) {
      double value1 = start + interval * (i - 1);
      double value2 = start + interval * (i);

      if (getExp(value1) == result) {
        return true;
      }
      else if (getExp(value2) == result) {
        return true;
      }
      else if (getExp(value1) < result && result < getExp(value2)) {
        if (Math.abs(result - getExp(value1)) < 0.0001) {
          if (Math.abs(value1 - Math.round(value1)) < 0.0001) {
            getExp(Math.round(value1));
          }
          return true;
        }
        else {
          return negInnerCalc(result, value1, value2, isActionEntry);
        }
      }
    }
    return false;
  }

  public void negativeCalc2(double result,
                            int start,
                            int end, boolean isActionEntry) {
    // Falling-output mirror of negativeCalc for i from 0 down to -9. The i == 0 bracket starts at
    // +1 to match func(0), so its search runs from 1 down to -10; the other brackets run from
    // -10^(-i) down to ten times that.
    for (int i = 0; i > -10; i--) {
      if (func(i) == result) {
        showGoalSeek(isActionEntry, true);
        return;
      }
      else if (func(i) < result && result < func(i - 1)) {
        if (negInnerCalc2(result, (i == 0) ? 1 : -Math.pow(10, -i),
                          -Math.pow(10, -(i - 1)), isActionEntry)) {
          showGoalSeek(isActionEntry, true);
          return;
        }
        else {
          Message.show(bundle.getString("descriptionText"));
          return;
        }
      }
    }
  }

  public boolean negInnerCalc2(double result, double start, double end, boolean isActionEntry) {
    // The interval is negative, so the probes move from start toward the more negative end. It
    // stops within 1e-4 of result, without the whole-number snapping of the other inner searches.
    double interval = -(start - end) / 10; //等分された区間の幅を算出

    boolean isFind = false;
    for (int i = 1; i <= 10; i++) {
      double value1 = start + interval * (i - 1);
      double value2 = start + interval * (i - 0);

    if (getExp(value1) == result) {
      return true;
    }
    else if (getExp(value2) == result) {
      return true;
    }
    else if (getExp(value1) < result && result < getExp(value2)) {
      if (Math.abs(result - getExp(value1)) < 0.0001) {
        return true;
      }
      return negInnerCalc2(result, value1, value2, isActionEntry);
    }
  }
    return false;
  }

  /* まず 0 < x < 1 の範囲で探索し、範囲外なら runGoalSeek で探索する */
  public void checkZeroToOne(double result, boolean isActionEntry) {
    // Probes x = 0 and x = 1 directly with getExp, unlike func, so fractional solutions in (0, 1)
    // are tried before the power-of-ten search.
    double goalSeek1, goalSeek2;

    goalSeek1 = getExp(0);
    goalSeek2 = getExp(1);

    if (goalSeek1 == result) {
      showGoalSeek(isActionEntry, true);
      return;
    }
    else if (goalSeek2 == result) {
      showGoalSeek(isActionEntry, true);
      return;
    }

    if (goalSeek1 < result && result < goalSeek2) {
      firstLoop(result, 0, 1, isActionEntry);
    }
    else if (goalSeek1 > result && result > goalSeek2) {
      secondLoop(result, 0, 1, isActionEntry);
    }
    else {
      runGoalSeek(result, isActionEntry);
    }
    return;
  }

  public void firstLoop(double result,
                        double start,
                        double end, boolean isActionEntry) {
    // befN starts at start, so i = 0 compares start with itself and can only succeed on an exact
    // hit. The tolerance is measured from the upper end, and since getExp(n) is the last call
    // before it, the cell is left at n. If no step brackets result, nothing is shown.
    double befN = start;
    double level = (end - start) / 10;
    double goalSeek_before = 0, goalSeek_current = 0;
    double n;

    for (int i = 0; i <= 10; i++) {
      n = start + level * i;
      goalSeek_before = getExp(befN);
      goalSeek_current = getExp(n);

      if (goalSeek_current == result) {
        showGoalSeek(isActionEntry, true);
        return;
      }
      else if (goalSeek_before < result && result < goalSeek_current) {
        if (goalSeek_current - result < 0.0001) {
          showGoalSeek(isActionEntry, true);
          return;
        }
        firstLoop(result, befN, n, isActionEntry);
        return;
      }
      befN = start + level * i;
    }
  }

  public void secondLoop(double result,
                         double start,
                         double end, boolean isActionEntry) {
    // Falling-output counterpart of firstLoop. Here the tolerance call getExp(befN) runs last, so
    // the cell ends at the lower end befN, whose output lies within 1e-4 above result.
    double befN = start;
    double level = (end - start) / 10;
    double n;
    for (int i = 1; i <= 10; i++) {
      n = start + level * i;
      if (getExp(n) == result) {
        showGoalSeek(isActionEntry, true);
        return;
      }
      else if (getExp(befN) > result && result > getExp(n)) {
        if (getExp(befN) - result < 0.0001) {
          showGoalSeek(isActionEntry, true);
          return;
        }
        else {
          secondLoop(result, befN, n, isActionEntry);
          return;
        }
      }
      befN = start + level * i;
    }
  }

  /**
   * cell2 is written before the null check on cell1, so every call leaves input in the changing
   * cell. A value of type 4 maps to Double.MAX_VALUE, which sits above any finite target, so
   * bracket tests treat that probe as too high instead of failing on the JNumber cast.
   */
  public double getExp(double input) {
    cell2.setValue(new JNumber(input));

    if (cell1 == null) {
      return 0;
    }

    if (cell1.getValue().getValueType() == 4) {
      return Double.MAX_VALUE;
    }
    else {

      return ( (JNumber) cell1.getValue().toNumberValue()).number;
    }

  }

  void findtextField_mouseClicked(MouseEvent e) {
    fieldNum = 1;
  }

  /**
   * Nothing is shown when isActionEntry is false; otherwise the state dialog gets the found flag
   * wrapped in a JBoolean.
   */
  public void showGoalSeek(boolean isActionEntry, boolean isFound) {
    if (isActionEntry) {

      DialogGoalSeekState state = (DialogGoalSeekState)GarnoRiaDialogs.showDialog(
        "DialogGoalSeekState", new Object[] {
        new JBoolean(isFound)
      });
    }
  }

  /**
   * The second parameter fills the change-cell field, and the third fills the target-value field.
   */
  public void setText(String exp1, String exp2, String findNum) {
    expressionCellField.setText(exp1);
    findtextField.setText(findNum);
    changeCellField.setText(exp2);
  }

  /**
   * this_keyPressed
   *
   * @param e KeyEvent
   *
   */
  void this_keyPressed(KeyEvent e) {
    // Only Enter and Escape are handled, and only in normal mode; in any other mode either key
    // calls setDialogMode(true). Enter on the Cancel button acts like Cancel and on the Help
    // button clicks it, and Enter anywhere else follows the OK path.
    char keyChar = e.getKeyChar();
    if( keyChar == '\n' || keyChar == '\u001B' ){
      if( isNormalMode() ) {
        if( keyChar == '\n' ){
          if( e.getSource() instanceof TCButton ){
            TCButton btn = (TCButton)e.getSource();
            if( btn.equals( cancelBtn ) ){
              GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
              dispose();
              GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
              return;
            }
            else if( btn.equals( helpBtn ) ){
              helpBtn.doClick();
              return;
            }
          }
          setOk( true );
          if (isEnd) {
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
            dispose();
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
          }
          GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.
              repaint(RepaintInfo.ALL);
        }
        else if( keyChar == '\u001B' ){
          GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
          dispose();
          GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        }
      }
      else {
        setDialogMode(true);
      }
    }
  }

  public boolean newLoop(double result) {
    // Tries the whole numbers 0 to 99 in turn and stops at the first exact match, which stays in
    // the changing cell. Without a match, 99 is the value left there.
    for (int i = 0; i < 100; i++) {
      if (getExp(i) == result) {
        return true;
      }
    }
    return false;
  }
}
