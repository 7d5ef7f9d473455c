/*
 * Runs a two-factor analysis of variance with replication on a sheet range, and writes the result
 * tables either to a new worksheet or to a chosen output range. The input range holds column
 * headers in its first row and level labels in its first column, and the rest is numeric data.
 * setOk validates the inputs, picks the target sheet, and writes one block per level plus a total
 * block through calcColumn. calcDataAnalysis then turns the sums of squares that those calls
 * collect in ssaNumber, ssbNumber and sscNumber into the final table, so the block calls must come
 * first. OK closes the dialog only when setOk leaves isEnd true.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import garnoria.ArrayRow;
import garnoria.Cell;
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

import org.openjoffice.util.ResourceBundle;

/**
 * Non-modal dialog owned by the main frame. call resets the inputs and shows it, and every close
 * ends with a call to ToolProcessor.dataAnalysisDialog.
 */
public class DialogDATwoFactorWithRep
    extends RDialog
    implements TDialog {

  JPanel jPanel1 = new JPanel();

  TitledBorder titledBorder1;

  JPanel jPanel2 = new JPanel();

  TitledBorder titledBorder2;

  JLabel inputRangeLabel = new JLabel();

  JLabel samplingRowLabel = new JLabel();

  JLabel intendLabel = new JLabel();

  TITextField rowNumTextField = new TITextField();

  TITextField intendTextField = new TITextField();

  JRadioButton outputRangeRadioBtn = new JRadioButton();

  JRadioButton wSheetRadioBtn = new JRadioButton();

  TITextField newSheetTextField = new TITextField();

  TCButton okBtn1 = new TCButton();

  TCButton cancelBtn1 = new TCButton();

  TCButton helpBtn = new TCButton();

  ButtonGroup outputBtnGroup = new ButtonGroup();


  ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);




  //現在のフォーカスがテキストフィールド
  public boolean isFirstField = true;







  GarnoRia garnoria_2;

  //正常処理したかどうか
  boolean isEnd = true;

  //ＳＳｂのナンバー
  double ssbNumber = 0;

  //ＳＳａのナンバー
  double ssaNumber = 0;

  //ＳＳｃのナンバー
  double sscNumber = 0;


  //サンプリング数
  int rowNum = 1;

  //文字
  java.util.ResourceBundle bundle = ResourceBundle.getBundle(
      "garnoria/bundle/DialogDATwoFactorWithRepBundle",
      MainResource.getLocale());



  /**
   * Text of the input range, which includes the header row and the label column; it is registered
   * with the inherited reference field manager in jbInit.
   */
  ReferenceField inputRangeField = new ReferenceField();

  /**
   * Enabled only while the output-range radio button is chosen; its text is parsed only in that
   * mode.
   */
  ReferenceField outputRangeField = new ReferenceField();

  /**
   * Any exception thrown by jbInit is swallowed, so construction goes on with whatever layout
   * jbInit finished before it failed.
   */
  public DialogDATwoFactorWithRep() {
    super(GarnoRia.getGarnoRia().frame, false);
    garnoria_2 = GarnoRia.getGarnoRia();
    try {
      jbInit();
    }
    catch (Exception e) {}

    setSize(445, 237);
    setResizable(false);
    setLocationRelativeTo(GarnoRia.frame);
    addFocusListeners();
    // windowClosed fires after dispose, so OK, Cancel and closing the window all lead to
    // ToolProcessor.dataAnalysisDialog.
    addWindowListener(new WindowAdapter() {
      public void windowClosed(WindowEvent e) {
        ToolProcessor.dataAnalysisDialog();
      }
    });

  }

  private void jbInit() throws Exception {
    setTitle(bundle.getString("Title"));

    this.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        this_keyPressed(e);
      }
    });


    titledBorder1 = new TitledBorder(bundle.getString("jPanel1"));
    titledBorder2 = new TitledBorder(bundle.getString("jPanel2"));
    // A null layout places every component by the absolute bounds below; setResizable(false) in
    // the constructor keeps those positions valid.
    getContentPane().setLayout(null);
    jPanel1.setBorder(titledBorder1);
    jPanel1.setBounds(new Rectangle(10, 9, 320, 106));
    jPanel1.setLayout(null);
    jPanel2.setBorder(titledBorder2);
    jPanel2.setBounds(new Rectangle(10, 117, 320, 81));
    jPanel2.setLayout(null);
    inputRangeLabel.setText(bundle.getString("inputRangeLabel"));
    inputRangeLabel.setBounds(new Rectangle(13, 22, 167, 20));
    samplingRowLabel.setText(bundle.getString("samplingRowLabel"));
    samplingRowLabel.setBounds(new Rectangle(13, 48, 169, 20));
    intendLabel.setText(bundle.getString("intendLabel"));
    intendLabel.setBounds(new Rectangle(13, 74, 80, 20));
    rowNumTextField.setBounds(new Rectangle(180, 48, 78, 20));
    // Default significance level; setMenu restores the same value on each opening.
    intendTextField.setText("0.05");
    intendTextField.setBounds(new Rectangle(100, 74, 77, 20));
    outputRangeRadioBtn.setText(bundle.getString("jRadioButton1"));
    outputRangeRadioBtn.setBounds(new Rectangle(9, 26, 176, 20));
    outputRangeRadioBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        outputRangeRadioBtn_actionPerformed(e);
      }
    });
    // A new worksheet is the default target, which is why outputRangeField is disabled at the end
    // of jbInit.
    wSheetRadioBtn.setSelected(true);
    wSheetRadioBtn.setText(bundle.getString("jRadioButton2"));
    wSheetRadioBtn.setBounds(new Rectangle(9, 50, 170, 20));
    wSheetRadioBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        wSheetRadioBtn_actionPerformed(e);
      }
    });
    inputRangeField.setBounds(new Rectangle(180, 22, 130, 20));
    outputRangeField.setBounds(new Rectangle(180, 25, 130, 20));
    titledBorder1.setBorder(BorderFactory.createEtchedBorder());
    titledBorder2.setBorder(BorderFactory.createEtchedBorder());
    // Joining the group makes the two output choices exclusive: selecting one clears the other.
    outputBtnGroup.add(outputRangeRadioBtn);
    outputBtnGroup.add(wSheetRadioBtn);
    newSheetTextField.setBounds(new Rectangle(180, 50, 130, 20));
    okBtn1.setText(bundle.getString("okBtn1"));
    okBtn1.setBounds(new Rectangle(339, 18, 90, 20));
    okBtn1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okBtn1_actionPerformed(e);
      }
    });
    cancelBtn1.setText(bundle.getString("cancelBtn1"));
    cancelBtn1.setBounds(new Rectangle(339, 44, 90, 20));
    cancelBtn1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelBtn1_actionPerformed(e);
      }
    });
    helpBtn.setText(bundle.getString("help"));
    helpBtn.setMnemonic('H');
    helpBtn.setBounds(new Rectangle(339, 70, 90, 20));
    helpBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        helpBtn_actionPerformed(e);
      }
    });
    jPanel2.add(wSheetRadioBtn, null);
    jPanel2.add(newSheetTextField, null);
    jPanel2.add(outputRangeRadioBtn, null);
    jPanel2.add(outputRangeField, null);
    jPanel1.add(samplingRowLabel, null);
    jPanel1.add(rowNumTextField, null);
    jPanel1.add(inputRangeLabel, null);
    jPanel1.add(inputRangeField, null);
    jPanel1.add(intendLabel, null);
    jPanel1.add(intendTextField, null);
    this.getContentPane().add(cancelBtn1, null);
    this.getContentPane().add(okBtn1, null);
    this.getContentPane().add(helpBtn, null);
    this.getContentPane().add(jPanel2, null);
    this.getContentPane().add(jPanel1, null);
    referenceFieldManager.addReferenceField(inputRangeField);
    referenceFieldManager.addReferenceField(outputRangeField);
    outputRangeField.setEnabled(false);
  }

  /**
   * setOk reports success only through isEnd. On success, reference highlights are cleared, the
   * view is repainted and the dialog is disposed; otherwise the dialog keeps focus so the user can
   * correct the input.
   */
  void okBtn1_actionPerformed(ActionEvent e) {
    setOk();
    if (isEnd) {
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

  /**
   * Clears reference highlights and closes without running any calculation.
   */
  void cancelBtn1_actionPerformed(ActionEvent e) {
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.
        removeAll();
    GarnoRia.getGarnoRia().workView.view.repaint();
    this.dispose();
  }

  /**
   * Switches the target to an output range: the range field becomes usable and the sheet name is
   * locked.
   */
  void outputRangeRadioBtn_actionPerformed(ActionEvent e) {
    outputRangeField.setEnabled(true);
    newSheetTextField.setEditable(false);
  }

  /**
   * Switches the target back to a new sheet, reversing the output-range choice.
   */
  void wSheetRadioBtn_actionPerformed(ActionEvent e) {
    outputRangeField.setEnabled(false);
    newSheetTextField.setEditable(true);
  }

  //ＯＫボタン
  //選択範囲チェック
  public void setOk() {

    //●変数定義     ---------------------------------------------
    ssaNumber = 0;
    // ssaNumber and sscNumber accumulate across every calcColumn call of one run, so they must be
    // cleared here. Without this, a second OK would add to the first run's sums.
    ssbNumber = 0;
    sscNumber = 0;

    // Seven output columns: the label column plus the six values that calcDataAnalysis writes for
    // each source row.
    int width = 6 + 1;
    int height = 0;
    double intendNum = 0.05;
    WorkBook workBook = GarnoRia.getWorkBook();
    SelectedRange sr1 = null;
    SelectedRange sr2 = null;
    SelectedRange tempSR = null;
    RangeReference range1 = null;
    Sheet sheet = workBook.currentSheet;
    java.util.ResourceBundle bundle = ResourceBundle.getBundle(
        "garnoria/bundle/DialogDATwoFactorWithRepBundle",
        MainResource.getLocale());

    //●文字列から選択範囲の取得---------------------------------------------
    sr1 = DataAnalysis.getSelctedRange(inputRangeField.getText(), true);
    // A null range stops the run with isEnd false, so the dialog stays open.
    if (sr1 == null) {
      isEnd = false;
      return;
    }

    //●サンプリング数と信頼区間でのNumberFormatチェック--------------------------------
    try {
      // Both numbers are parsed before any sheet is touched, so a bad entry leaves the workbook
      // unchanged.
      rowNum = Integer.parseInt(rowNumTextField.getText());
      intendNum = Double.parseDouble(intendTextField.getText());

    }
    catch (NumberFormatException e) {
      Message.show(Message.INVALID_NUMBER_2);
      isEnd = false;
      return;
    }
    //●出力先チェック--------------------------------
    if (!wSheetRadioBtn.isSelected()) {
      // Checked only in output-range mode; in new-sheet mode sr2 stays null and is never read.
      sr2 = DataAnalysis.getSelctedRange(outputRangeField.getText(), false);
      if (sr2 == null && outputRangeRadioBtn.isSelected()) {
        isEnd = false;
        return;
      }
    }

    //●入力データの計算数チェック-------------------------------

    int tci = 1;
    int tri = 1;

    int ssci = sr1.getStartColumnIndex();
    int seci = sr1.getEndColumnIndex();
    int ssri = sr1.getStartRowIndex();
    int seri = sr1.getEndRowIndex();

    // Drops the header row and the label column. For input columns 1 to 3 and rows 1 to 7, tempSR
    // covers columns 2 to 3 and rows 2 to 7, which gives width 2 and height 6.
    tempSR = new SelectedRange(sheet, ssci + 1, ssri + 1, seci, seri);
    try {

      isEnd = true;
      DataAnalysis.InputValidCheck(tempSR.getRangeReference(true)); //入力データにエラー、エンプチーがあるかどうかチェック
      // The data rows must split evenly into levels of rowNum rows. Height 6 with rowNum 4 leaves
      // 2 and shows message 8. With rowNum 0 the modulo throws ArithmeticException, which the
      // catch below turns into isEnd false.
      if (tempSR.getHeight() % rowNum != 0) {
        DataAnalysis.setMessage(8); //入力データの行数がサンプリング数で割り切れない
        isEnd = false;
        return;
      }

    }
    catch (Exception e) {
      isEnd = false;
      return;
    }

    // Output height: one 6-row block per level, one total block and 12 rows of titles and table.
    // For height 6 and rowNum 3 that is 12 + (2 + 1) * 6 = 30.
    height = 12 + (tempSR.getHeight() / rowNum + 1) * 6;

    //●新規ワークシートか  選択範囲名のチェック         -----------
    Sheet rSheet;
    if (wSheetRadioBtn.isSelected()) {
      // The current index is captured before inserting; the new sheet is read back from this
      // position afterward.
      int index = workBook.getCurrentIndex();
      String sheetName = newSheetTextField.getText();
      // An empty name adds a sheet with the default name; a duplicate name shows a message and
      // also falls back to a default-named sheet.
      if (sheetName.length() == 0) {
        InsertProcessor.insertSheet(); //名前が空なら既定の名前で追加
      }
      else if (DataAnalysis.isSameSheet(sheetName)) {
        Message.show(Message.CANNOT_RENAME_SHEET); //ワークシートの名前は重複する
        InsertProcessor.insertSheet();
      }
      else {
        // A named sheet is created, inserted at the captured index and made current. The sheet
        // panel and tab models are then refreshed so the view shows it.
        Sheet tSheet = workBook.createSheet(sheetName);
        tSheet.initFormatParts(workBook);
        workBook.insertSheet(tSheet, index);
        workBook.resetSelection();
        workBook.setCurrentSheet(tSheet);
        GarnoRia.getGarnoRia().workView.view.sheetPanel.setSheetModel(new
            SheetManager(tSheet));
        ( (SheetTabsModel) GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.
         getModel()).
            setWorkBook(workBook);
      }
      // In new-sheet mode tci and tri stay 1, so output starts at the top-left of the new sheet.
      rSheet = workBook.getSheet(index);

    }
    else {
      // The output goes on the input's sheet, anchored at the start of sr2. outputValidCheck
      // covers 7 columns and height - 2 rows, which matches the last row written at tri + height -
      // 2.
      rSheet = sheet;
      tci = sr2.getStartColumnIndex();
      tri = sr2.getStartRowIndex();
      if (!DataAnalysis.outputValidCheck(rSheet, tci, tri, width,
                                         height - 2)) { //　出力範囲のチェック
        isEnd = false;
        return;
      }

    }

    //●入力したチェックが全部正常    計算  -----------

    //表題の行を追加
    DataAnalysis.setTitleLine(rSheet, tci, tri, bundle.getStringArray("title1"),
                              false);
    DataAnalysis.setTitleLine(rSheet, tci, tri + 2,
                              bundle.getStringArray("summery"), false);
    // Header row of the input, from the first data column to the last, taken from the original
    // sheet.
    range1 = new RangeReference(sheet, ssci + 1, ssri, seci, ssri, true);
    // The header row, label cell excluded, is copied starting one column right of tci. The total
    // title follows right after its last column.
    DataAnalysis.setValue(rSheet, range1, tci + 1, tri + 2, false); //一行目の計算
    DataAnalysis.setValue(rSheet, tci + 1 + range1.getWidth(), tri + 2,
                          bundle.getStringArray("total"), false); //一行目のTotal


    // 左部ATNの計算
    range1 = new RangeReference(sheet, ssci, ssri, ssci, seri, true);
    // setLeftTitle places one level label per block at rows tri + 3 + 6 * i, followed by the total
    // label.
    setLeftTitle(rSheet, range1, rowNum, tci, tri + 3);

    //各繰り返し計算
    for (int i = 0; i <= tempSR.getHeight() / rowNum; i++) {

      //意味の行を追加
      DataAnalysis.setTitleLine(tci, tri + 6 + 6 * i - 2,
                                bundle.getStringArray("str"), true);

      // The extra pass with i equal to the level count builds the total block with p = 0 over
      // every data row. The other passes cover rowNum rows each: with rowNum 3, i = 0 spans ssri +
      // 1 to ssri + 3, and i = 1 spans ssri + 4 to ssri + 6. The total pass must run last, because
      // calcColumn clears ssbNumber on entry and only p = 0 adds to it.
      if (i == tempSR.getHeight() / rowNum) {

        //短段ATN  -------------------
        calcColumn(rSheet, sheet, ssci + 1, seci, ssri + 1, seri, tci,
                   tri + 6 * i, 0);

        //各ATN    -------------------
      }
      else {
        // p = 1 adds a final pass over the whole level block, across all columns, for the
        // row-factor sum.
        calcColumn(rSheet, sheet, ssci + 1, seci, ssri + 1 + i * rowNum,
                   ssri + (i + 1) * rowNum, tci, tri + 6 * i, 1);
      }
    }

    //S1行のTotal
    DataAnalysis.setTitleLine(rSheet, tci, tri + height - 6 - 2,
                              bundle.getStringArray("str1"), false);

    //意味の行
    DataAnalysis.setTitleLine(rSheet, tci, tri + height - 6 - 1,
                              bundle.getStringArray("str2"), true);

    //各統計計算 -------------------
    calcDataAnalysis(rSheet, tempSR, tci, tri, height - 6 - 1, intendNum);

    // The output sheet is made current before the borders are drawn; num is the level count and
    // columnCount is the data width.
    workBook.setCurrentSheet(rSheet);
    drawLine(rSheet, tci, tri, tempSR.getHeight() / rowNum, tempSR.getWidth());

  }

  //列のATN------------------------------------------------------------
  public void calcColumn(Sheet rSheet, Sheet sheet, int ssci, int seci,
                         int ssri, int seri, int tci, int tri, int p) {

    // Each pass of the loop builds one range, computes count, sum, mean and variance for it,
    // writes them, and adds the squared sum to one of the three accumulators.
    SelectedRange sRange = null; //選択範囲

    //sbの合計
    ssbNumber = 0;

    // The loop runs once per data column, plus one more pass when p is 1; for 2 columns that is 2
    // passes when p is 0 and 3 passes when p is 1.
    for (int c = 0; c <= seci - ssci + p; c++) {
      int i = 0;

      double[] value = new double[4]; //各計算値

      // The extra pass with p = 1 uses the full block instead of a single column.
      if (c == seci - ssci + p && p == 1) { //計算範囲の設定
        sRange = new SelectedRange(sheet, ssci, ssri, seci, seri);
      }
      else {
        sRange = new SelectedRange(sheet, ssci + c, ssri, ssci + c, seri);
      }

      // calcBasicData fills value in place, and index 1 holds the sum.
      value = calcBasicData(value, sRange); //各値の計算

      //ssaの合計
      if (c == seci - ssci + p && p == 1) {
        // Squared block totals feed the row factor. Squared column totals over all rows (p = 0)
        // feed the column factor. Squared per-column block totals feed the interaction.
        ssaNumber = ssaNumber + (Math.pow(value[1], 2));

        //ssbの合計
      }
      else if (p == 0) {
        ssbNumber = ssbNumber + (Math.pow(value[1], 2));

        //sscの合計
      }
      else {
        sscNumber = sscNumber + (Math.pow(value[1], 2));
      }

      //TOTAL
      DataAnalysis.setValue(rSheet, tci + 1 + c, tri + 4, value, true);
    }
  }

  //列の各計算-------------------------------------------------------
  public double[] calcBasicData(double[] value, SelectedRange sRange) {
    //個数　合計　平均　分散

    int i = 0;
    // The array is filled in the order count, sum, mean, variance, and the same array is returned;
    // callers must pass at least 4 slots.
    value[i] = DataAnalysis.dataCount(sRange);
    i++;
    value[i] = DataAnalysis.dataSum(sRange);
    i++;
    value[i] = DataAnalysis.dataAvg(sRange);
    i++;
    value[i] = DataAnalysis.dataVar(sRange);
    return value;
  }

  //各統計計算   ------------------------------------
  public void calcDataAnalysis(Sheet rSheet, SelectedRange sr, int tci, int tri,
                               int daHeight, double intendNum) {
    // Total sum of squares: the sum of squared values minus the correction term from dataCT.
    double sstNum = DataAnalysis.dataPowTotal(sr) - DataAnalysis.dataCT(sr);
    // mNum counts all data rows, lNum the data columns and rNum the levels.
    int mNum = sr.getHeight();
    int lNum = sr.getWidth();
    int rNum = sr.getHeight() / rowNum;
    // Each column total covers mNum values, so the squared totals are divided by mNum.
    double ssbNum = (ssbNumber / mNum - DataAnalysis.dataCT(sr));
    // Each level total covers lNum * rowNum values.
    double ssaNum = (ssaNumber / (lNum * rowNum) - DataAnalysis.dataCT(sr));
    // Each cell total covers rowNum values; removing both main effects and the correction term
    // leaves the interaction.
    double sscNum = (sscNumber / (rowNum) - ssaNum - ssbNum -
                     DataAnalysis.dataCT(sr));
    // The residual is whatever the three effects leave of the total.
    double sswNum = sstNum - ssbNum - ssaNum - sscNum;

    // Residual degrees of freedom. With 3 levels, 2 columns and rowNum 2 this is 3 * 2 * 1 = 6.
    int freeNum = rNum * lNum * (rowNum - 1);

    double powAvg1 = ssaNum / (rNum - 1);
    double powAvg2 = ssbNum / (lNum - 1);
    double powAvg3 = sscNum / ( (rNum - 1) * (lNum - 1));

    double powAvg4 = sswNum / (freeNum);
    // Each effect's mean square is divided by the residual mean square to give its F value.
    double fNum1 = powAvg1 / powAvg4;
    double fNum2 = powAvg2 / powAvg4;
    double fNum3 = powAvg3 / powAvg4;

    double[] value = new double[6]; //各値
    //合計 自由度 平均平方 F値 F分布率 F境界値

    //短段ATN  -------------------
    value[0] = ssaNum;
    // The row factor has rNum - 1 degrees of freedom. Its probability and critical value come from
    // dataFdist and dataFinv with the residual degrees of freedom.
    value[1] = rNum - 1;
    value[2] = powAvg1;
    value[3] = fNum1;
    value[4] = DataAnalysis.dataFdist(fNum1, rNum - 1, freeNum);
    value[5] = DataAnalysis.dataFinv(intendNum, rNum - 1, freeNum);
    // The table rows go to tri + daHeight through tri + daHeight + 5, starting one column right of
    // the label column; offset 4 is left blank.
    DataAnalysis.setValue(rSheet, tci + 1, tri + daHeight, value, false);
    value = null;

    value = new double[6];
    //各繰り返しATN  -------------------
    value[0] = ssbNum;
    // The column factor has lNum - 1 degrees of freedom.
    value[1] = lNum - 1;
    value[2] = powAvg2;
    value[3] = fNum2;
    value[4] = DataAnalysis.dataFdist(fNum2, value[1], freeNum);
    value[5] = DataAnalysis.dataFinv(intendNum, value[1], freeNum);
    DataAnalysis.setValue(rSheet, tci + 1, tri + daHeight + 1, value, false);
    value = null;

    value = new double[6];
    //交互作用  -------------------
    value[0] = sscNum;
    // The interaction's degrees of freedom are the product of both factors' degrees of freedom; in
    // the example that is 2 * 1 = 2.
    value[1] = (rNum - 1) * (lNum - 1);
    value[2] = powAvg3;
    value[3] = fNum3;
    value[4] = DataAnalysis.dataFdist(fNum3, value[1], freeNum);
    value[5] = DataAnalysis.dataFinv(intendNum, value[1], freeNum);
    DataAnalysis.setValue(rSheet, tci + 1, tri + daHeight + 2, value, false);

    // The residual row has only a sum, degrees of freedom and mean square, so its F columns stay
    // empty.
    value = new double[3];
    //残差  -------------------
    value[0] = sswNum;
    value[1] = freeNum;
    value[2] = powAvg4;
    DataAnalysis.setValue(rSheet, tci + 1, tri + daHeight + 3, value, false);

    value = new double[2];
    //合計  -------------------
    value[0] = sstNum;
    // Total degrees of freedom: 6 * 2 - 1 = 11 in the example, which equals 2 + 1 + 2 + 6.
    value[1] = mNum * lNum - 1;
    DataAnalysis.setValue(rSheet, tci + 1, tri + daHeight + 5, value, false);
  }

  //罫線の処理     ---------------------------------
  void drawLine(Sheet rSheet, int tci, int tri, int num, int columnCount) {

    // The first box starts at the level-label row, 3 rows below the anchor.
    tri = tri + 3;

    // There is one box per row-level block plus the total block. Each box is 5 rows by columns tci
    // to tci + columnCount + 1, starting 3 rows below tri, with boxes 6 rows apart.
    for (int i = 0; i < num + 1; i++) {
      SelectedRange cSR1 = new SelectedRange(rSheet, tci, tri,
                                             tci + columnCount + 1, tri + 4);
      Selection selection = new Selection(rSheet);
      selection.addSelectedRange(cSR1);
      DataAnalysis.setDrawLine(GarnoRia.getSelectedSheets(), selection);
      tri += 5 + 1;
    }
    // After the loop, tri sits just past the last block, so this 7-by-7 box starts one row lower.
    // With 2 levels it spans anchor rows 22 to 28, covering both title rows and the table through
    // the total row.
    SelectedRange cSR1 = new SelectedRange(rSheet, tci, tri + 1, tci + 6,
                                           tri + 7);
    Selection selection = new Selection(rSheet);
    selection.addSelectedRange(cSR1);
    DataAnalysis.setDrawLine(GarnoRia.getSelectedSheets(), selection);

  }

  /**
   * The argument is ignored; fields are reset and the dialog is shown.
   */
  public void call(Object[] obj) {

    setMenu();
    this.setVisible(true);
  }

  public void visible() {
    this.setVisible(true);
  }

  //リソースから取り込み ------------------------------------------------
  public void setMenu() {
    // Clearing every input makes each opening start blank instead of showing the previous run.
    inputRangeField.setText("");
    outputRangeField.setText("");
    newSheetTextField.setText("");
    rowNumTextField.setText("");
    intendTextField.setText("0.05");

    java.util.ResourceBundle bundle = ResourceBundle.
        getBundle("garnoria/bundle/DialogDATwoFactorWithRepBundle",
                  MainResource.getLocale());

    // The strings are reloaded for the current locale, so a locale change made after construction
    // shows on the next opening.
    setTitle(bundle.getString("Title"));
    titledBorder1.setTitle(bundle.getString("jPanel1"));
    titledBorder2.setTitle(bundle.getString("jPanel2"));
    inputRangeLabel.setText(bundle.getString("inputRangeLabel"));
    cancelBtn1.setText(bundle.getString("cancelBtn1"));
    okBtn1.setText(bundle.getString("okBtn1"));
    wSheetRadioBtn.setText(bundle.getString("jRadioButton2"));
    outputRangeRadioBtn.setText(bundle.getString("jRadioButton1"));
    intendLabel.setText(bundle.getString("intendLabel"));
    samplingRowLabel.setText(bundle.getString("samplingRowLabel"));
    inputRangeLabel.setText(bundle.getString("inputRangeLabel"));

  }

  void this_keyPressed(KeyEvent e) {
    char keyChar = e.getKeyChar();
    // getKeyChar is compared with the VK constants, whose values equal the newline and escape
    // characters; the branches below then decide by getKeyCode.
    if (keyChar == KeyEvent.VK_ENTER || keyChar == KeyEvent.VK_ESCAPE) {
      // isNormalMode and setDialogMode come from the base dialog. Outside normal mode, the key
      // only switches the dialog mode back on.
      if (isNormalMode()) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
          cancelBtn1.doClick();
          return;
        }
        else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          // Enter on a focused TCButton clicks that button instead of OK.
          if (e.getSource() instanceof TCButton) {
            ( (TCButton) e.getSource()).doClick();
            return;
          }
          okBtn1.doClick();
        }
      }
      else {
        setDialogMode(true);
      }
    }
  }

  private void setLeftTitle(Sheet sheet, RangeReference rangeReference,
                            int rowNum, int printColumn, int printRow) {
    // The rowNum parameter shadows the field, and the range includes the header cell at position
    // 0.
    ArrayRow sSet = rangeReference.getArrayRowWithNull(); //左部エリア値
    int sSize = sSet.getSize();
    // The count excludes the header. For 7 values with rowNum 3, levels is 2, so labels come from
    // positions 1 and 4 and the total label comes third.
    int levels = (sSize - 1) / rowNum;
    // The inclusive bound adds one pass that writes the total label after the last level. Labels
    // are placed 6 rows apart, one per block, taken from the first data row of each level.
    for (int i = 0; i <= levels; i++) {
      Cell cell = sheet.createCell(printColumn, printRow + i * 6);
      if (i == levels) {
        cell.setCell(bundle.getStringArray("total")[0]);
      }
      else {
        cell.setCell(sSet.getValue(1 + i * rowNum).toString());
      }
    }
  }

  /**
   * Focus goes back to the work area before the help page for this analysis opens.
   */
  void helpBtn_actionPerformed(ActionEvent e) {
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    GarnoRiaDialogs.showHelp("anova-two_factor_with_replication.html");
  }
}
