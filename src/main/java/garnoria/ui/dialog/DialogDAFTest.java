/*
 * Runs a two-sample F-test for variances from a modeless dialog and writes the result table into a
 * worksheet. The dialog collects two input ranges, a header-name option, a significance level, and
 * either an output range or a new sheet. The OK button calls setOk, which checks each input in
 * turn and records in isEnd whether the dialog may close. setOk then picks the target sheet and
 * origin cell and writes titles and sample names. It passes the trimmed ranges to calcFTest, which
 * fills per-sample statistics through calcBasicData, and drawLine then borders the table. setMenu
 * must run before each showing, as call does, to clear the fields and reload the localized texts.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import garnoria.DataAnalysis;
import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.RangeReference;
import garnoria.Sheet;
import garnoria.SheetManager;
import garnoria.SheetTabsModel;
import garnoria.WorkBook;
import garnoria.process.InsertProcessor;
import garnoria.process.ToolProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import images.ImageStaticValues;

public class DialogDAFTest
    extends RDialog implements TDialog {

  JPanel panelInput = new JPanel();
  TitledBorder titledBorder1;
  JPanel panelOutputOption = new JPanel();
  TitledBorder titledBorder2;
  JLabel labelInputRangeForVar1 = new JLabel();
  JLabel labelInputRangeForVar2 = new JLabel();
  JCheckBox useNameCheckBox = new JCheckBox();
  JLabel labelSignificantLevel = new JLabel();
  TITextField textFieldSign = new TITextField();
  JRadioButton outputRangeRadioBtn = new JRadioButton();
  JRadioButton wSheetRadioBtn = new JRadioButton();
  TITextField newSheetTextField = new TITextField();
  TCButton okBtn1 = new TCButton();
  TCButton cancelBtn1 = new TCButton();
  TCButton helpBtn = new TCButton();
  ButtonGroup outputBtnGroup = new ButtonGroup();
  ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);
  public int fieldNum = 0;
  /**
   * Set by setOk and read right after by the OK handler: true lets the dialog close, false keeps
   * it open for correction.
   */
  boolean isEnd = true;
  /**
   * The three reference fields are registered with referenceFieldManager in jbInit, and the OK and
   * Cancel handlers clear the work area's reference marks before closing.
   */
  ReferenceField inputRangeField1 = new ReferenceField();
  ReferenceField inputRangeField2 = new ReferenceField();
  ReferenceField outputRangeField = new ReferenceField();

  public DialogDAFTest() {
    super(GarnoRia.frame, false);
    try {
      jbInit();
    }
    catch (Exception e) {}
    this.setSize(446, 265);
    this.setResizable(false);
    this.setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
    this.addFocusListeners();
    // dispose from OK or Cancel also fires windowClosed, so ToolProcessor.dataAnalysisDialog runs
    // however the dialog is closed.
    addWindowListener(new WindowAdapter() {
      public void windowClosed(WindowEvent e) {
        ToolProcessor.dataAnalysisDialog();
      }
    });
  }

  /**
   * コンポーネント初期化<br>
   */
  private void jbInit() throws Exception {
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
        "garnoria/bundle/DialogDAFTestBundle", MainResource.getLocale());
    this.setTitle(bundle.getString("Title"));
    this.addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        this_keyPressed(e);
      }
    });
    titledBorder1 = new TitledBorder(bundle.getString("panelInput"));
    titledBorder2 = new TitledBorder(bundle.getString("panelOutputOption"));
    // Null layouts on the content pane and both panels mean every component depends on the
    // absolute bounds set here; the fixed 446x265 size and setResizable(false) in the constructor
    // keep them in view.
    this.getContentPane().setLayout(null);
    panelInput.setBorder(titledBorder1);
    panelInput.setBounds(new Rectangle(13, 8, 317, 125));
    panelInput.setLayout(null);
    panelOutputOption.setBorder(titledBorder2);
    panelOutputOption.setBounds(new Rectangle(13, 135, 317, 83));
    panelOutputOption.setLayout(null);
    labelInputRangeForVar1.setText(bundle.getString("labelInputRangeForVar1"));
    labelInputRangeForVar1.setBounds(new Rectangle(15, 20, 166, 19));
    labelInputRangeForVar2.setBounds(new Rectangle(15, 45, 162, 19));
    labelInputRangeForVar2.setText(bundle.getString("labelInputRangeForVar2"));
    useNameCheckBox.setText(bundle.getString("chkBoxName"));
    useNameCheckBox.setBounds(new Rectangle(15, 68, 256, 20));
    labelSignificantLevel.setText(bundle.getString("labelSignificantLevel"));
    labelSignificantLevel.setBounds(new Rectangle(15, 95, 80, 20));
    textFieldSign.setBounds(new Rectangle(100, 96, 77, 20));
    outputRangeRadioBtn.setText(bundle.getString("radioBtnOuputRange"));
    outputRangeRadioBtn.setBounds(new Rectangle(15, 21, 172, 20));
    outputRangeRadioBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        outputRangeRadioBtn_actionPerformed(e);
      }
    });
    // The new-sheet button starts selected, which matches outputRangeField being disabled at the
    // end of jbInit; the two states must change together.
    wSheetRadioBtn.setSelected(true);
    wSheetRadioBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        wSheetRadioBtn_actionPerformed(e);
      }
    });
    inputRangeField1.setBounds(new Rectangle(180, 20, 130, 20));
    inputRangeField2.setBounds(new Rectangle(180, 45, 130, 20));
    outputRangeField.setBounds(new Rectangle(180, 21, 130, 20));
    titledBorder1.setBorder(BorderFactory.createEtchedBorder());
    titledBorder2.setBorder(BorderFactory.createEtchedBorder());
    outputBtnGroup.add(outputRangeRadioBtn);
    wSheetRadioBtn.setText(bundle.getString("radioNewWorkSheet"));
    wSheetRadioBtn.setBounds(new Rectangle(15, 46, 170, 20));
    outputBtnGroup.add(wSheetRadioBtn);
    newSheetTextField.setBounds(new Rectangle(180, 46, 130, 20));
    okBtn1.setText(bundle.getString("okBtn1"));
    okBtn1.setBounds(new Rectangle(338, 17, 90, 20));
    okBtn1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okBtn1_actionPerformed(e);
      }
    });
    cancelBtn1.setText(bundle.getString("cancelBtn1"));
    cancelBtn1.setBounds(new Rectangle(338, 43, 90, 20));
    cancelBtn1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelBtn1_actionPerformed(e);
      }
    });
    helpBtn.setText(bundle.getString("help"));
    helpBtn.setMnemonic('H');
    helpBtn.setBounds(new Rectangle(338, 69, 90, 20));
    helpBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        helpBtn_actionPerformed(e);
      }
    });
    panelInput.add(useNameCheckBox, null);
    panelInput.add(labelSignificantLevel, null);
    panelInput.add(textFieldSign, null);
    panelInput.add(labelInputRangeForVar2, null);
    panelInput.add(inputRangeField2, null);
    panelInput.add(labelInputRangeForVar1, null);
    panelInput.add(inputRangeField1, null);
    getContentPane().add(panelOutputOption, null);
    getContentPane().add(okBtn1, null);
    getContentPane().add(cancelBtn1, null);
    getContentPane().add(helpBtn, null);
    panelOutputOption.add(wSheetRadioBtn, null);
    panelOutputOption.add(newSheetTextField, null);
    panelOutputOption.add(outputRangeRadioBtn, null);
    panelOutputOption.add(outputRangeField, null);
    getContentPane().add(panelInput, null);
    referenceFieldManager.addReferenceField(inputRangeField1);
    referenceFieldManager.addReferenceField(inputRangeField2);
    referenceFieldManager.addReferenceField(outputRangeField);

    outputRangeField.setEnabled(false); //ラジオ
    textFieldSign.setText("0.05");

  }

  /**
   * outputRangeRadioBtn
   * @param e ActionEvent
   */
  void outputRangeRadioBtn_actionPerformed(ActionEvent e) {
    // Output-range mode enables the reference field and freezes the sheet-name field;
    // wSheetRadioBtn_actionPerformed reverses both.
    outputRangeField.setEnabled(true);
    newSheetTextField.setEditable(false);
  }

  /**
   * wSheetRadioBtn
   * @param e ActionEvent
   */
  void wSheetRadioBtn_actionPerformed(ActionEvent e) {
    outputRangeField.setEnabled(false);
    newSheetTextField.setEditable(true);
  }

  /**
   * JButton action handler <br>
   * @param e ActionEvent
   */
  void okBtn1_actionPerformed(ActionEvent e) {
    // setOk reports failure only through isEnd. On failure the dialog stays open with its inputs
    // intact and takes focus back.
    setOk();
    if (isEnd) {
      // Clearing the references before dispose removes the range highlights that the reference
      // fields left in the work area.
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.
          removeAll();
      GarnoRia.getGarnoRia().workView.view.repaint();
      this.dispose();
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }
    else {
      this.requestFocus();
    }
  }

  public void setOk() {
    double sign;
    SelectedRange sr1 = null;
    SelectedRange sr2 = null;
    SelectedRange sr3 = null;
    SelectedRange tempSR1 = null;
    SelectedRange tempSR2 = null;
    // Column layout is assumed unless the first input range is exactly one row tall; the second
    // range's shape is not consulted.
    boolean isColumn = true;
    RangeReference range1 = null;

    //WorkBook,Sheetを取得します.
    WorkBook workBook = GarnoRia.getWorkBook();
    Sheet sheet = GarnoRia.getCurrentSheet();
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
        "garnoria/bundle/DialogDAFTestBundle", MainResource.getLocale());

    // Each null parse stops setOk before anything is written to the workbook.
    sr1 = DataAnalysis.getSelctedRange(inputRangeField1.getText(), true);
    if (sr1 == null) {
      isEnd = false;
      return;
    }
    sr2 = DataAnalysis.getSelctedRange(inputRangeField2.getText(), true);
    if (sr2 == null) {
      isEnd = false;
      return;
    }

    //変数1, 変数2の範囲を定義
    // 列単位 or 行単位
    if (sr1.getHeight() == 1) {
      isColumn = false;
    }
    if (useNameCheckBox.isSelected()) {
      // With names in the first cell, the start moves past the header. In column layout the row
      // index gains 1 (the local named col holds that offset), and in row layout the column index
      // does. For example, A1:A10 becomes A2:A10 and A1:J1 becomes B1:J1.
      int col = 1;
      int row = 0;
      if (!isColumn) {
        col = 0;
        row = 1;
      }
      // SelectedRangeを取得
      tempSR1 = new SelectedRange(sheet,
                                  sr1.getStartColumnIndex() + row,
                                  sr1.getStartRowIndex() + col,
                                  sr1.getEndColumnIndex(), sr1.getEndRowIndex());
      tempSR2 = new SelectedRange(sheet,
                                  sr2.getStartColumnIndex() + row,
                                  sr2.getStartRowIndex() + col,
                                  sr2.getEndColumnIndex(), sr2.getEndRowIndex());

    }
    else {
      tempSR1 = sr1;
      tempSR2 = sr2;
    }

    // 入力範囲の確認
    try {
      // isEnd is reset here because the field survives across OK presses, so an earlier failure
      // must not block a later valid run.
      isEnd = true;
      // InputValidCheck signals bad data by throwing, and any exception ends setOk with isEnd
      // false, still before the workbook is changed.
      DataAnalysis.InputValidCheck(tempSR1.getRangeReference(true));
      DataAnalysis.InputValidCheck(tempSR2.getRangeReference(true));
      sign = 0.05;
    }
    catch (Exception e) {
      isEnd = false;
      return;
    }

    try {
      // A non-numeric level, or one not strictly between 0 and 1, shows message 42 and keeps the
      // dialog open. The value reaches dataFinv as 1 - sign.
      sign = Double.parseDouble(textFieldSign.getText());
      if (!(sign > 0 && sign < 1)) {
        throw new NumberFormatException();
      }
    }
    catch (Exception e) {
      Message.show(Message.INVALID_NUMBER_2); // エラーメッセージ
      isEnd = false;
      return;
    }

    // The output range is parsed only in output-range mode; sr3 is read below only on that same
    // branch.
    if (outputRangeRadioBtn.isSelected()) {
      sr3 = DataAnalysis.getSelctedRange(outputRangeField.getText(), false);
      if (sr3 == null && outputRangeRadioBtn.isSelected()) {
        isEnd = false;
        return;
      }
    }

    // The default origin (1,1) applies to new-sheet output; output-range mode replaces it with
    // sr3's start cell.
    int tci = 1;
    int tri = 1;

    //出力Sheet,出力開始列, 行の指定
    Sheet tSheet;
    if (wSheetRadioBtn.isSelected()) {
      // The index is taken before any insertion. A named sheet is inserted at this index, so
      // getSheet(index) afterwards returns it.
      int index = workBook.getCurrentIndex();

      String sheetName = newSheetTextField.getText();
      // An empty name leaves the insertion, and the naming of the new sheet, to InsertProcessor.
      if (sheetName.length() == 0) {
        // シートを挿入。挿入位置を取得。
        InsertProcessor.insertSheet();
      }
      else { // シートの重複チェック
        // A duplicate name shows CANNOT_RENAME_SHEET but does not stop the run; output still goes
        // to a sheet added by InsertProcessor.insertSheet.
        if (DataAnalysis.isSameSheet(sheetName)) {
          Message.show(Message.CANNOT_RENAME_SHEET); // エラーメッセージ
          InsertProcessor.insertSheet();
        }
        else {
          // The named sheet is built, inserted at the saved index and made current. The view's
          // sheet model and tab model are then rebuilt so the display follows the workbook.
          Sheet tSheet1 = workBook.createSheet(sheetName);
          tSheet1.initFormatParts(workBook);
          workBook.insertSheet(tSheet1, index);
          workBook.resetSelection();
          workBook.setCurrentSheet(tSheet1);
          GarnoRia.getGarnoRia().workView.view.sheetPanel.setSheetModel(new
              SheetManager(tSheet1));
          // シートタブのモデルを初期化する
          ( (SheetTabsModel) GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.
           getModel()).setWorkBook(workBook);
        }
      }
      tSheet = workBook.getSheet(index);
    }
    else {
      tSheet = sheet;
      tci = sr3.getStartColumnIndex();
      tri = sr3.getStartRowIndex();
      // 出力範囲の確認
      if (!DataAnalysis.outputValidCheck(tSheet, tci, tri, 2, 9)) {
        isEnd = false;
        return;
      }
    }

    //出力する
    DataAnalysis.setTitleLine(tSheet, tci, tri,
                              bundle.getStringArray("str"), false);
    DataAnalysis.setTitleLine(tSheet, tci, tri + 3,
                              bundle.getStringArray("str1"), true);
    // 範囲名をセット
    range1 = new RangeReference(sheet, sr1.getStartColumnIndex(),
                                sr1.getStartRowIndex(),
                                sr1.getStartColumnIndex(),
                                sr1.getStartRowIndex(), false);
    RangeReference range2 = new RangeReference(sheet, sr2.getStartColumnIndex(),
                                sr2.getStartRowIndex(),
                                sr2.getStartColumnIndex(),
                                sr2.getStartRowIndex(), false);
    if (useNameCheckBox.isSelected()) {
      DataAnalysis.setValue(tSheet, range1, tci + 1, tri + 2, false);
      DataAnalysis.setValue(tSheet, range2, tci + 2, tri + 2, false);
    }
    else {
      // 変数1の名前をセット
      // A two-by-two block gives one name per sample in either layout.
      DataAnalysis.setTitleLine(tSheet, tci + 1, tri + 2,
                                DataAnalysis.makeTitleName(
          isColumn, new SelectedRange(sheet, 1, 1, 2, 2)), false);
    }

    // The trimmed ranges are passed so header cells never enter the statistics.
    calcFTest(tSheet, tempSR1, tempSR2, tci, tri, sign);

    workBook.setCurrentSheet(tSheet);
    drawLine(tSheet, tci, tri);
  }

  /**
   * DrawLine
   *
   * @param tSheet Sheet
   * @param tci int
   * @param tri int
   */
  void drawLine(Sheet tSheet, int tci, int tri) {
    // The border block starts at the names row tri + 2 and spans seven more rows over three
    // columns. For origin (1,1) it covers columns 1 to 3 and rows 3 to 10: the names plus the
    // seven statistic rows.
    tri += 2;
    int height = 7;
    SelectedRange cSR1 =
        new SelectedRange(tSheet, tci, tri, (tci + 2), (tri + height));
    Selection selection = new Selection(tSheet);
    selection.addSelectedRange(cSR1);
    DataAnalysis.setDrawLine(GarnoRia.getSelectedSheets(), selection);
  }

  /**
   * "F-TEST 2標本を用いた分散の検定"を実行します。<br>
   *
   * @param tSheet Sheet
   * @param range1 SelectedRange
   * @param range2 SelectedRange
   * @param tci int
   * @param tri int
   * @param sign double
   */
  public void calcFTest(Sheet tSheet, SelectedRange range1,
                        SelectedRange range2, int tci, int tri, double sign) {
    // value1 holds mean, variance, count, degrees of freedom, F, p-value and critical F. value2
    // holds only the first four because the test results are written once.
    double[] value1 = new double[7];
    double[] value2 = new double[4];

    value1 = calcBasicData(value1, range1);
    value2 = calcBasicData(value2, range2);
    // F is the first variance over the second; variances 8 and 2 give F = 4. A zero second
    // variance yields Infinity or NaN under double arithmetic rather than an exception.
    value1[4] = value1[1] / value2[1];
    // The p-value is the upper tail 1 minus dataFdist, using each sample's degrees of freedom.
    value1[5] = 1 - DataAnalysis.dataFdist(value1[4], value1[3], value2[3]);
    // With ten values per sample and sign 0.05, this evaluates dataFinv(0.95, 9, 9).
    value1[6] = DataAnalysis.dataFinv(1 - sign, value1[3], value2[3]);

    //ここから表示部分
    DataAnalysis.setValue(tSheet, tci + 1, tri + 3, value1, true);
    DataAnalysis.setValue(tSheet, tci + 2, tri + 3, value2, true);
  }

  /**
   * 配列に平均値、分散、変数の個数、自由度を格納します。<br>
   *
   * @param value double[]
   * @param range SelectedRange
   * @return double[]
   */
  public double[] calcBasicData(double[] value, SelectedRange range) {
    // Fills slots 0 to 3 of the array passed in and returns that same array, so the caller must
    // supply at least four slots. Degrees of freedom are the count minus 1; ten values give 9.
    int i = 0;
    value[i] = DataAnalysis.dataAvg(range);
    i++;
    value[i] = DataAnalysis.dataVar(range);
    i++;
    value[i] = DataAnalysis.dataCount(range);
    i++;
    value[i] = DataAnalysis.dataCount(range) - 1;
    return value;
  }

  /**
   * Cancel Buttton Action JButton(Cancel)
   * @param e ActionEvent
   */
  void cancelBtn1_actionPerformed(ActionEvent e) {
    // Cancel computes nothing and only clears the range highlights; the windowClosed listener
    // still runs after dispose.
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.
        removeAll();
    GarnoRia.getGarnoRia().workView.view.repaint();
    this.dispose();
  }

  /**
     * java.lang.Object[] obj
     */
    public void call(Object[] obj) {
      // The fields are reset before showing, so each opening starts blank with level 0.05. The
      // radio buttons and the name checkbox keep their previous state.
      setMenu();
      setVisible(true);
    }
    /**
     * 表示Method
     */
    public void visible() {
      setVisible(true);
    }

    /**
     * 表示項目の設定、Resource の設定
     */
    public void setMenu() {
      // The texts are reloaded from the bundle at each call, so a locale change since jbInit is
      // reflected when the dialog is shown again.
      ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
          "garnoria/bundle/DialogDAFTestBundle", MainResource.getLocale());
      //	テキストフィールドを空にする
      inputRangeField1.setText(""); // 入力範囲１
      inputRangeField2.setText(""); // 入力範囲２
      outputRangeField.setText(""); // 出力範囲
      newSheetTextField.setText(""); // 新しいワークシート
      textFieldSign.setText("0.05"); // 有意水準

      this.setTitle(bundle.getString("Title"));
      cancelBtn1.setText(bundle.getString("cancelBtn1"));
      titledBorder1.setTitle(bundle.getString("panelInput"));
      titledBorder2.setTitle(bundle.getString("panelOutputOption"));
      labelInputRangeForVar1.setText(bundle.getString(
          "labelInputRangeForVar1"));
      labelInputRangeForVar2.setText(bundle.getString(
          "labelInputRangeForVar2"));
      labelSignificantLevel.setText(bundle.getString("labelSignificantLevel"));
      outputRangeRadioBtn.setText(bundle.getString("radioBtnOuputRange"));
      wSheetRadioBtn.setText(bundle.getString("radioNewWorkSheet"));
      okBtn1.setText(bundle.getString("okBtn1"));
    }

  /**
   * this_keyPressed
   * @param e KeyEvent
   */
  void this_keyPressed(KeyEvent e) {
    char c = e.getKeyChar();
    // The key char is first compared with the Enter and Escape codes, and the key code then picks
    // the action. Enter on a focused TCButton clicks that button instead of OK. Outside normal
    // mode the press only restores dialog mode.
    if (c == KeyEvent.VK_ENTER || c == KeyEvent.VK_ESCAPE) {
      if (isNormalMode()) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
          cancelBtn1.doClick();
          return;
        }
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          if (e.getSource() instanceof TCButton) {
            ( (TCButton) e.getSource()).doClick();
            return;
          }
          okBtn1.doClick();
        }
      }
      else {
        this.setDialogMode(true);
      }
    }
  }

  /**
 * helpBtn_actionPerformed
 *
 * @param e ActionEvent
 */
void helpBtn_actionPerformed(ActionEvent e) {
  // Focus returns to the work area before the help page for this test opens.
  GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  GarnoRiaDialogs.showHelp("f-test_two-sample_for_variance.html");
}


}
