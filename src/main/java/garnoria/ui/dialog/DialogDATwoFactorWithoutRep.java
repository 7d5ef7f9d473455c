/*
 * A non-modal Swing dialog that runs a two-factor analysis of variance without replication on a
 * worksheet range and writes the result table to a new or existing sheet. The data path starts at
 * call and setMenu, which reset the fields and show the dialog. The OK button then runs setOk,
 * which validates the input range, significance level and output target. It then writes titles,
 * has calcRow and calcColumn write row and column statistics, has calcDataAnalysis write the ANOVA
 * rows and has drawLine frame both blocks. calcRow and calcColumn leave ssaNumber and ssbNumber
 * for calcDataAnalysis, so they must run first, and isEnd tells the OK handler whether to close.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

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

import org.openjoffice.util.ResourceBundle;

/**
 * 分散分析
 *
 */
public class DialogDATwoFactorWithoutRep extends RDialog implements TDialog {
  JPanel jPanel1 = new JPanel();
  TitledBorder titledBorder1;
  JPanel jPanel2 = new JPanel();
  TitledBorder titledBorder2;
  JLabel inputRangeLabel = new JLabel();
  JCheckBox useNameCheckBox = new JCheckBox();
  JLabel intendLabel = new JLabel();
  TITextField intendTextField = new TITextField();
  JRadioButton outputRangeRadioBtn = new JRadioButton();
  JRadioButton wSheetRadioBtn = new JRadioButton();
  TITextField newSheetTextField = new TITextField();
  TCButton okBtn1 = new TCButton();
  TCButton cancelBtn1 = new TCButton();
  TCButton helpBtn = new TCButton();
  ButtonGroup outputBtnGroup = new ButtonGroup();
  ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);
  public boolean isFirstField = true;
  java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogDATwoFactorWithoutRepBundle",
      MainResource.getLocale());
  /**
   * Set by setOk; false means validation failed and the OK handler keeps the dialog open for
   * correction.
   */
  boolean isEnd = true;
  /**
   * Sum of squared column totals, reset and filled by calcColumn and divided by the row count in
   * calcDataAnalysis.
   */
  double ssbNumber = 0;
  /**
   * Sum of squared row totals, reset and filled by calcRow and divided by the column count in
   * calcDataAnalysis.
   */
  double ssaNumber = 0;
  
  ReferenceField inputRangeField = new ReferenceField();
  ReferenceField outputRangeField = new ReferenceField();

  public DialogDATwoFactorWithoutRep() {
    super(GarnoRia.frame, false);
    try {
      jbInit();
    }
    catch (Exception e) {
    }
    setSize(445, 235);
    setResizable(false);
    GarnoRia.getGarnoRia();
    setLocationRelativeTo(GarnoRia.frame);
    addFocusListeners();

    // dispose in both the OK and Cancel paths fires windowClosed, so
    // ToolProcessor.dataAnalysisDialog() runs after either button.
    addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosed(java.awt.event.WindowEvent e) {
				ToolProcessor.dataAnalysisDialog();
			}
		});
  }

  private void jbInit() throws Exception {
    titledBorder1 = new TitledBorder(bundle.getString("jPanel1"));//jPanel1
    titledBorder2 = new TitledBorder(bundle.getString("jPanel2"));//jPanel2
    // Absolute layout: every component is placed by the Rectangle bounds set below.
    getContentPane().setLayout(null);
    jPanel1.setBorder(titledBorder1);
    jPanel1.setBounds(new Rectangle(11, 8, 318, 107));
    jPanel1.setLayout(null);
    jPanel2.setBorder(titledBorder2);
    jPanel2.setBounds(new Rectangle(11, 116, 318, 79));
    jPanel2.setLayout(null);
    inputRangeLabel.setText(bundle.getString("inputRangeLabel")); //inputRangeLabel$$
    inputRangeLabel.setBounds(new Rectangle(10, 23, 176, 20));
    useNameCheckBox.setText(bundle.getString("nameCheckBox"));//nameCheckBox$$
    useNameCheckBox.setBounds(new Rectangle(10, 46, 225, 20));
    intendLabel.setText(bundle.getString("intendLabel")); //intendLabel$$
    intendLabel.setBounds(new Rectangle(10, 70, 80, 20));
    // Default significance level; setMenu restores the same value each time the dialog is
    // reopened.
    intendTextField.setText("0.05");//intendTextField$$
    intendTextField.setBounds(new Rectangle(100, 69, 77 , 20));
    outputRangeRadioBtn.setText(bundle.getString("jRadioButton1"));//jRadioButton1$$
    outputRangeRadioBtn.setBounds(new Rectangle(10, 23, 172, 20));
    outputRangeRadioBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        outputRangeRadioBtn_actionPerformed(e);
      }
    });
    // New-worksheet output is the initial choice, which is why outputRangeField is disabled at the
    // end of jbInit.
    wSheetRadioBtn.setSelected(true);
    wSheetRadioBtn.setText(bundle.getString("jRadioButton2"));//jRadioButton2$$
    wSheetRadioBtn.setBounds(new Rectangle(10, 46, 170, 20));
    wSheetRadioBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        wSheetRadioBtn_actionPerformed(e);
      }
    });
    setTitle(bundle.getString("Title"));//Title$$
    // Routes Enter and Escape to this_keyPressed so the dialog can be driven from the keyboard.
    addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        this_keyPressed(e);
      }
    });
    inputRangeField.setBounds(new Rectangle(180, 23, 130, 20));
    outputRangeField.setBounds(new Rectangle(180, 22, 130, 20));
    titledBorder1.setBorder(BorderFactory.createEtchedBorder());
    titledBorder2.setBorder(BorderFactory.createEtchedBorder());
    outputBtnGroup.add(outputRangeRadioBtn);
    outputBtnGroup.add(wSheetRadioBtn);
    newSheetTextField.setBounds(new Rectangle(180, 46, 130, 20));
    okBtn1.setText(bundle.getString("okBtn1"));//okBtn1$$
    okBtn1.setBounds(new Rectangle(338, 17, 90, 20));
    okBtn1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okBtn1_actionPerformed(e);
      }
    });
    cancelBtn1.setText(bundle.getString("cancelBtn1"));//cancelBtn1$$
    cancelBtn1.setBounds(new Rectangle(338, 43, 90, 20));
    cancelBtn1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelBtn1_actionPerformed(e);
      }
    });
    helpBtn.setText(bundle.getString("help"));
    helpBtn.setMnemonic('H');
    helpBtn.setBounds(new Rectangle(338, 69, 90, 20));
    helpBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        helpBtn_actionPerformed(e);
      }
    });
    jPanel1.add(useNameCheckBox, null);
    jPanel1.add(inputRangeLabel, null);
    jPanel1.add(inputRangeField, null);
    jPanel1.add(intendLabel, null);
    jPanel1.add(intendTextField, null);
    getContentPane().add(jPanel2, null);
    jPanel2.add(wSheetRadioBtn, null);
    jPanel2.add(newSheetTextField, null);
    jPanel2.add(outputRangeRadioBtn, null);
    jPanel2.add(outputRangeField, null);
    getContentPane().add(cancelBtn1, null);
    getContentPane().add(okBtn1, null);
    getContentPane().add(helpBtn, null);
    getContentPane().add(jPanel1, null);
    referenceFieldManager.addReferenceField(inputRangeField);
    referenceFieldManager.addReferenceField(outputRangeField);
    outputRangeField.setEnabled(false) ;
  }

  /**
   * setOk reports failure through isEnd; only on success are the range references cleared, the
   * view repainted and focus returned to the work area.
   */
  void okBtn1_actionPerformed(ActionEvent e) {
    setOk();
    if (isEnd){
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
      GarnoRia.getGarnoRia().workView.view.repaint();
      dispose();
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    } else {
      requestFocus();
    }
  }

  public void setOk() {
    // Output columns reserved: a label column plus up to six values, so the blank-area check at
    // the output range spans width - 1 = 6 columns to the right of the start.
    int width = 7; //可变数据个数（包括"値"两个字）
    int height = 0;//データ数＋項目名数
    double intendNum = 0.05;//有意水準逆Ｆ値用数据
    SelectedRange sr1 = null;
    SelectedRange sr2 = null;
    SelectedRange tempSR = null;
    RangeReference range1 = null;
    WorkBook workBook = GarnoRia.getWorkBook();
    Sheet sheet = workBook.currentSheet;

    java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogDATwoFactorWithoutRepBundle",
        MainResource.getLocale());
    //対象Range检测(拟合坐标)
    sr1 = DataAnalysis.getSelctedRange(inputRangeField.getText(), true);
    if (sr1 == null) {
      isEnd = false;
      return;
    }
    //有意水準制作
    try {
      // The significance level is taken as typed, with no range check; non-numeric text shows a
      // message and stops.
      intendNum = Double.parseDouble(intendTextField.getText());
    }
    catch (NumberFormatException e) {
      Message.show(Message.INVALID_NUMBER_2);
      isEnd = false;
      return;
    }
    //出力範囲チェック
    if (!wSheetRadioBtn.isSelected()) {
      sr2 = DataAnalysis.getSelctedRange(outputRangeField.getText(), false);
      if (sr2 == null && outputRangeRadioBtn.isSelected()) {
        isEnd = false;
        return;
      }
    }
    // Start cell for new-sheet output; the output-range branch replaces these with the start of
    // sr2.
    int tci = 1;
    int tri = 1;
    int ssci = sr1.getStartColumnIndex();
    int seci = sr1.getEndColumnIndex();
    int ssri = sr1.getStartRowIndex();
    int seri = sr1.getEndRowIndex();
    //顯示用SheetData制作
    if (useNameCheckBox.isSelected()) {
      // With names enabled the first column and first row of the input hold labels, so the data
      // block starts one cell right and one cell down.
      tempSR = new SelectedRange(sheet, ssci + 1, ssri + 1, seci, seri);
    }
    else {
      tempSR = sr1;
    }
    //入力データチェック
    try {
      isEnd = true;
      // Only the numeric data block is checked; any exception from the check aborts without
      // writing anything.
      DataAnalysis.InputValidCheck(tempSR.getRangeReference(true));
    }
    catch (Exception e) {
      isEnd = false;
      return;
    }
    // Rows of the statistics block: a header row, one row per data row, a blank row and one row
    // per data column. For example, 4 rows by 3 columns gives 3 + 4 + 1 = 8.
    height = tempSR.getWidth() + tempSR.getHeight() + 1; //データ数＋項目名数
    //出力値Check
    Sheet tSheet;
    if (wSheetRadioBtn.isSelected()) {
      int index = workBook.getCurrentIndex();
      String sheetName = newSheetTextField.getText();
      // An empty name inserts a default sheet, and a name already in use shows a message and also
      // falls back to a default sheet.
      if (sheetName.length() == 0)
        InsertProcessor.insertSheet();
      else if (DataAnalysis.isSameSheet(sheetName)) {
        Message.show(Message.CANNOT_RENAME_SHEET);
        InsertProcessor.insertSheet();
      }
      else {
        Sheet tSheet1 = workBook.createSheet(sheetName);
        tSheet1.initFormatParts(workBook);
        workBook.insertSheet(tSheet1, index);
        workBook.resetSelection();
        workBook.setCurrentSheet(tSheet1);
        GarnoRia.getGarnoRia().workView.view.sheetPanel.setSheetModel(new
            SheetManager(tSheet1));
        ( (SheetTabsModel) GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.
         getModel()).setWorkBook(workBook);
      }
      // Each branch reads the output sheet back at the index that was current before insertion; in
      // the named branch that is where tSheet1 was inserted.
      tSheet = workBook.getSheet(index);
    }
    else {
      tSheet = sheet;
      tci = sr2.getStartColumnIndex();
      tri = sr2.getStartRowIndex();
      //データマトリックスが空白になっているか
      if (!DataAnalysis.outputValidCheck(tSheet, tci, tri, width - 1,
                                         height + 11)) {
        isEnd = false;
        return;
      }
    }
    //項目名制表(分散分析：二元配置（関連なし）$)
    DataAnalysis.setTitleLine(tSheet, tci, tri, bundle.getStringArray("title1"),
                              false);
    // Skips a row under the title, so tri from here on is the statistics header row that drawLine
    // frames.
    tri += 2;
    DataAnalysis.setTitleLine(tSheet, tci, tri, bundle.getStringArray("str"),
                              false);
    //项目名、基本统计量算出
    if (useNameCheckBox.isSelected()) {
      //项目名抽出
      //----原始数据横类名
      range1 = new RangeReference(sheet, ssci, ssri, ssci, seri, false);
      calcRow(tSheet, sheet, ssci + 1, seci, ssri + 1, seri, tci, tri);
      DataAnalysis.setValue(tSheet, range1, tci, tri + 1, true);
      //---原始数据縦类名
      range1 = new RangeReference(sheet, ssci, ssri, seci, ssri, false);
      calcColumn(tSheet, sheet, ssci + 1, seci, ssri + 1, seri, tci, tri);
      DataAnalysis.setValue(tSheet, range1, tci, tri + tempSR.getHeight() + 2,
                            true);
    }
    else {
      //横
      DataAnalysis.setTitleLine(tSheet, tci, tri + 1,
                                DataAnalysis.makeTitleName(false, sr1), true);
      //縦
      DataAnalysis.setTitleLine(tSheet, tci, tri + tempSR.getHeight() + 2,
                                DataAnalysis.makeTitleName(true, sr1), true);
      //基本统计量
      calcRow(tSheet, sheet, ssci, seci, ssri, seri, tci, tri);
      calcColumn(tSheet, sheet, ssci, seci, ssri, seri, tci, tri);
    }
    // The ANOVA title sits height + 4 rows below the header, leaving one blank row after the last
    // column statistic.
    DataAnalysis.setTitleLine(tSheet, tci, tri + height + 4,
                              bundle.getStringArray("str1"), false);
    //项目名制表
    DataAnalysis.setTitleLine(tSheet, tci, tri + height + 5,
                              bundle.getStringArray("str2"), true);
    //分散分析
    calcDataAnalysis(tSheet, tempSR, tci, tri, height, intendNum);
    // The output sheet becomes current before the borders are drawn on it.
    workBook.setCurrentSheet(tSheet);
    drawLine(tSheet, tci, tri, height);
  }

  /**
   * Writes count, sum, average and variance for each data column and adds each column sum squared
   * to ssbNumber. Columns 2,4 and 1,1 give 36 + 4 = 40. height is rows minus one, so column c
   * lands at tri + rows + 2 + c, matching the column-name line written by setOk.
   */
  public void calcColumn(Sheet tSheet, Sheet sheet, int ssci, int seci, int ssri,
                         int seri, int tci, int tri) {
    SelectedRange range = null;
    int height = seri - ssri;
    ssbNumber = 0.0;
    for (int c = 0; c <= seci - ssci; c++) {
      int i = 0;
      double[] value = new double[4];
      range = new SelectedRange(sheet, ssci + c, ssri, ssci + c, seri);
      value = calcBasicData(value, range);
      ssbNumber = ssbNumber + Math.pow(value[1], 2);
      DataAnalysis.setValue(tSheet, tci + 1, tri + c + height + 3, value, false);
    }
  }

  /**
   * Writes the same four statistics for each data row at tri + 1 + r, directly under the header
   * line, and adds each row sum squared to ssaNumber.
   */
  public void calcRow(Sheet tSheet, Sheet sheet, int ssci, int seci, int ssri,
                      int seri, int tci, int tri) {
    SelectedRange range = null;
    ssaNumber = 0.0;
    for (int r = 0; r <= seri - ssri; r++) {
      double[] value = new double[4];
      //基本データない抽出
      range = new SelectedRange(sheet, ssci, ssri + r, seci, ssri + r);
      value = calcBasicData(value, range);
      ssaNumber = ssaNumber + Math.pow(value[1], 2);
      DataAnalysis.setValue(tSheet, tci + 1, tri + r + 1, value, false);
    }
  }

  /**
   *　計算基本データない
   * @param value double[]
   * @param range SelectedRange
   * @return double[]
   */
  public double[] calcBasicData(double[] value, SelectedRange range) {
    int i = 0;
    value[i] = DataAnalysis.dataCount(range);
    i++;
    value[i] = DataAnalysis.dataSum(range);
    i++;
    value[i] = DataAnalysis.dataAvg(range);
    i++;
    value[i] = DataAnalysis.dataVar(range);
    return value;
  }

  /**
   * 分散分析
   * @param tSheet Sheet
   * @param range SelectedRange
   * @param tci int
   * @param tri int
   * @param daHeight int
   */
  public void calcDataAnalysis(Sheet tSheet, SelectedRange range, int tci,
                               int tri, int daHeight, double intendNum) {
    //平方和Ｔ
    double sstNum = DataAnalysis.dataPowTotal(range) - DataAnalysis.dataCT(range);
    //行数
    int mNum = range.getHeight() ;
    //列数
    int lNum = range.getWidth() ;
    //ｂ平方和
    double ssbNum = ssbNumber / mNum - DataAnalysis.dataCT(range);
    //ａ平方和
    double ssaNum = ssaNumber / lNum - DataAnalysis.dataCT(range);
    //平方和E
    double sswNum = sstNum - ssbNum - ssaNum;
    //平均平方A
    double powAvg1 = ssaNum / (mNum - 1) ;
    //平均平方B
    double powAvg2 = ssbNum / (lNum - 1) ;
    //平均平方E
    double powAvg3 = sswNum / ( (mNum - 1) * (lNum - 1) ) ;
    //F値A
    double fNum1 = powAvg1 / powAvg3 ;
    //F値B
    double fNum2 = powAvg2 / powAvg3 ;
    //ａ算出
    double[] value = new double[6];
    // Factor A row layout: sum of squares, degrees of freedom, mean square, F, the value from
    // dataFdist and the dataFinv critical value at the chosen level. Its first value goes into
    // column tci + 1 on the row after the header.
    value[0] = ssaNum;
    value[1] = mNum - 1;
    value[2] = powAvg1;
    //F値
    value[3] = fNum1;
    // The second degrees of freedom is the error value (columns - 1) * (rows - 1), written through
    // value[1], which holds rows - 1.
    value[4] = DataAnalysis.dataFdist(fNum1, value[1], (lNum - 1) * value[1]);
    value[5] = DataAnalysis.dataFinv(intendNum, value[1],
                                     (lNum - 1) * value[1]);
    DataAnalysis.setValue(tSheet, tci + 1, tri + daHeight + 5, value, false);
    //B算出
    value = null;
    value = new double[6];
    // Factor B repeats the layout with columns - 1 degrees of freedom, against the same error
    // degrees of freedom.
    value[0] = ssbNum;
    value[1] = lNum - 1;
    value[2] = powAvg2;
    //F値
    value[3] = fNum2;
    value[4] = DataAnalysis.dataFdist(fNum2, value[1], value[1] * (mNum - 1));
    value[5] = DataAnalysis.dataFinv(intendNum, value[1],
                                     value[1] * (mNum - 1));
    DataAnalysis.setValue(tSheet, tci + 1, tri + daHeight + 6, value, false);
    //Ｅ　算出
    value = null;
    // The error row carries only sum of squares, degrees of freedom and mean square, with no F
    // test.
    value = new double[3];
    value[0] = sswNum;
    value[1] = (lNum - 1) * (mNum - 1);
    value[2] = powAvg3;
    DataAnalysis.setValue(tSheet, tci + 1, tri + daHeight + 7, value, false);
    //Ｔ　分散分析
    value = new double[2];
    value[0] = sstNum;
    // Total degrees of freedom, cells - 1. For 4 by 3 data that is 11, which is 3 + 2 + 6 from A,
    // B and E; the total row is written two rows below E.
    value[1] = lNum * mNum - 1;
    DataAnalysis.setValue(tSheet, tci + 1, tri + daHeight + 9, value, false);
  }

  /**
   * Same cleanup as a successful OK, but without running the analysis.
   */
  void cancelBtn1_actionPerformed(ActionEvent e) {
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.
        removeAll();
    GarnoRia.getGarnoRia().workView.view.repaint();
    dispose();
  }

  /**
   * The two radio handlers switch which output input is usable: the range field or the new sheet
   * name.
   */
  void outputRangeRadioBtn_actionPerformed(ActionEvent e) {
    outputRangeField.setEnabled(true);
    newSheetTextField.setEditable(false);
  }

  void wSheetRadioBtn_actionPerformed(ActionEvent e) {
    outputRangeField.setEnabled(false);
    newSheetTextField.setEditable(true);
  }

  /**
   * 线绘制
   * @param tSheet Sheet
   * @param tci int
   * @param tri int
   * @param height int
   */
  void drawLine(Sheet tSheet, int tci, int tri, int height) {
    //基本概要
    SelectedRange cSR1 = new SelectedRange(tSheet, tci, tri, tci + 4,
                                           tri + height);
    Selection selection = new Selection(tSheet);
    selection.addSelectedRange(cSR1);
    DataAnalysis.setDrawLine(GarnoRia.getSelectedSheets(), selection);
    //分散分析
    cSR1 = new SelectedRange(tSheet, tci, tri + height + 4, tci + 6,
                             tri + height + 9);
    selection = new Selection(tSheet);
    selection.addSelectedRange(cSR1);
    DataAnalysis.setDrawLine(GarnoRia.getSelectedSheets(), selection);
  }

  /**
   * The argument is not used; setMenu resets the fields before every showing.
   */
  public void call(Object[] obj) {
    setMenu();
    setVisible(true);
  }

  public void visible() {
    setVisible(true);
  }

  /**
   * 画面初期化
   */
  void setMenu() {
    inputRangeField.setText("");
    outputRangeField.setText("");
    newSheetTextField.setText("");
    intendTextField.setText("0.05");
    java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogDATwoFactorWithoutRepBundle",
        MainResource.getLocale());
    setTitle(bundle.getString("Title"));//Title$$
    okBtn1.setText(bundle.getString("okBtn1"));
    cancelBtn1.setText(bundle.getString("cancelBtn1"));
    titledBorder1.setTitle(bundle.getString("jPanel1"));
    titledBorder2.setTitle(bundle.getString("jPanel2"));
    inputRangeLabel.setText(bundle.getString("inputRangeLabel"));
    useNameCheckBox.setText(bundle.getString("nameCheckBox"));
    intendLabel.setText(bundle.getString("intendLabel"));
    outputRangeRadioBtn.setText(bundle.getString("jRadioButton1"));
    wSheetRadioBtn.setText(bundle.getString("jRadioButton2"));
  }

  /**
   * Acts only on Enter or Escape. In normal mode Escape cancels, and Enter clicks the focused
   * button or else OK. In the other mode either key calls setDialogMode(true).
   */
  void this_keyPressed(KeyEvent e) {
    char keyChar = e.getKeyChar();
    if ( (keyChar == '\n') || (keyChar == '\u001B')) {
      if (isNormalMode()) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
          cancelBtn1.doClick();
        }
        else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          if (e.getSource() instanceof TCButton) {
            ( (TCButton) e.getSource()).doClick();
          }
          else
            okBtn1.doClick();
        }
      }
      // ReferenceAddressMode
      else {
        setDialogMode(true);
      }
    }
  }

  void helpBtn_actionPerformed(ActionEvent e) {
      // Focus goes back to the work area before the help page for this analysis is opened.
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
      GarnoRiaDialogs.showHelp("anova-two_factor_without_replication.html");
  }
}
