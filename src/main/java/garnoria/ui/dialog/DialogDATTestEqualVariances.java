/*
 * Collects two input ranges, a significance level and an output target, then writes a two-sample
 * t-test table that assumes equal variances. Pressing OK runs setOk, which checks the fields in
 * order and may create a new sheet, then writes title lines and headings; calcTTest fills the
 * statistics and drawLine borders the block. setOk reports failure through the isEnd field, which
 * okBtn1_actionPerformed reads to decide whether to close. call resets the fields through setMenu
 * before showing the dialog, and closing the window hands control to
 * ToolProcessor.dataAnalysisDialog.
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
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import garnoria.Array;
import garnoria.DataAnalysis;
import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.RangeReference;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.SheetManager;
import garnoria.SheetTabsModel;
import garnoria.WorkArea;
import garnoria.WorkBook;
import garnoria.process.InsertProcessor;
import garnoria.process.ToolProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import images.ImageStaticValues;

//T검정: 등분산 가정
public class DialogDATTestEqualVariances extends RDialog
implements TDialog {
  JCheckBox  useNameCheckBox = new JCheckBox();
  JLabel labelSignificantLevel = new JLabel();
  JRadioButton outputRangeRadioBtn = new JRadioButton();
  JPanel panelOutputOption = new JPanel();
  TITextField newSheetTextField = new TITextField();
  JLabel labelInputRangeForVar2 = new JLabel();
  JLabel labelInputRangeForVar1 = new JLabel();
  JPanel panelInput = new JPanel();
  TITextField textFieldSignificantLevel = new TITextField();
  JRadioButton wSheetRadioBtn = new JRadioButton();

  TitledBorder titledBorder1;
  TitledBorder titledBorder2;

  TCButton okBtn1 = new TCButton();
  TCButton cancelBtn1 = new TCButton();
  TCButton helpBtn = new TCButton();
  ButtonGroup outputBtnGroup = new ButtonGroup();

  ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);

  public int fieldNum  = 0;

  /**
   * Outcome of the last setOk run. It is set back to true only after both input ranges parse, so
   * every later failing check leaves it false for okBtn1_actionPerformed.
   */
  boolean isEnd = true;
  /**
   * The three range fields are registered with the inherited referenceFieldManager at the end of
   * jbInit; outputRangeField starts disabled because the new-sheet option is the default.
   */
  ReferenceField inputRangeField1 =  new ReferenceField();
  ReferenceField inputRangeField2 =  new ReferenceField();
  ReferenceField outputRangeField =  new ReferenceField();

  public DialogDATTestEqualVariances() {
    super(GarnoRia.getGarnoRia().frame, false);
    try  {
      jbInit();
    } catch(Exception e) {
    }

    // The fixed size matches the absolute pixel bounds set in jbInit, which is why resizing is
    // turned off.
    setSize(447, 268);
    setResizable(false);

    //setToCenter
    GarnoRia.getGarnoRia();
    setLocationRelativeTo(GarnoRia.frame);
    addFocusListeners();

    // windowClosed also fires after dispose, so OK, Cancel and the window's close control all
    // reach ToolProcessor.dataAnalysisDialog.
    addWindowListener(new WindowAdapter() {
      public void windowClosed(WindowEvent e) {
      //이 창을 닫으면
      ToolProcessor.dataAnalysisDialog();
      }
    });
  }

  private void jbInit() throws Exception {
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
        "garnoria/bundle/DialogDATTestEqualVariancesBundle", MainResource.getLocale());

    titledBorder1 = new TitledBorder(bundle.getString("panelInput"));
    titledBorder2 = new TitledBorder(bundle.getString("panelOutputOption"));
    // Null layouts are used throughout, so every child needs explicit bounds relative to its own
    // panel.
    panelOutputOption.setLayout(null);
    panelOutputOption.setBorder(titledBorder2);
    panelOutputOption.setBounds(new Rectangle(11, 145, 320, 84));
    outputRangeRadioBtn.setBounds(new Rectangle(11, 22, 173, 20));
    outputRangeRadioBtn.addActionListener(new java.awt.event.ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        outputRangeRadioBtn_actionPerformed(e);
      }
    });
    outputRangeRadioBtn.setText(bundle.getString("radioBtnOuputRange"));
    // The new-sheet option starts selected, matching outputRangeField being disabled at the end of
    // this method.
    wSheetRadioBtn.setSelected(true);
    wSheetRadioBtn.addActionListener(new java.awt.event.ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        wSheetRadioBtn_actionPerformed(e);
      }
    });
    inputRangeField1.setBounds(new Rectangle(180, 22, 130, 20));
    inputRangeField2.setBounds(new Rectangle(180, 46, 130, 20));
    // The output range field shares the first row with its radio button; the sheet-name field sits
    // on the second row next to the new-sheet button.
    outputRangeField.setBounds(new Rectangle(180, 22, 130, 20));
    // Enter and Escape typed while the dialog itself has focus are routed to this_keyPressed.
    addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        this_keyPressed(e);
      }
    });
    titledBorder1.setBorder(BorderFactory.createEtchedBorder());
    titledBorder2.setBorder(BorderFactory.createEtchedBorder());
    // Default level, restored again by setMenu on each menu call.
    textFieldSignificantLevel.setText("0.05");
    outputBtnGroup.add(outputRangeRadioBtn);
    labelSignificantLevel.setBounds(new Rectangle(14, 97, 80, 20));
    labelSignificantLevel.setText(bundle.getString("labelSignificantLevel"));
    useNameCheckBox.setBounds(new Rectangle(13, 73, 263, 20));
    useNameCheckBox.setText(bundle.getString("chkBoxName"));
    getContentPane().setLayout(null);
    newSheetTextField.setBounds(new Rectangle(180, 47, 130, 20));
    labelInputRangeForVar2.setBounds(new Rectangle(13, 46, 171, 20));
    labelInputRangeForVar2.setText(bundle.getString("labelInputRangeForVar2"));
    labelInputRangeForVar1.setText(bundle.getString("labelInputRangeForVar1"));
    labelInputRangeForVar1.setBounds(new Rectangle(13, 22, 169, 20));
    panelInput.setBorder(titledBorder1);
    panelInput.setBounds(new Rectangle(11, 9, 320, 134));
    panelInput.setLayout(null);
    textFieldSignificantLevel.setBounds(new Rectangle(100, 97, 77, 20));
    wSheetRadioBtn.setText(bundle.getString("radioNewWorkSheet"));
    wSheetRadioBtn.setBounds(new Rectangle(11, 47, 171, 20));
    outputBtnGroup.add(wSheetRadioBtn);
    setTitle(bundle.getString("Title"));
    okBtn1.setText(bundle.getString("okBtn1"));
    okBtn1.setBounds(new Rectangle(340, 18, 90, 20));
    okBtn1.addActionListener(new java.awt.event.ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        okBtn1_actionPerformed(e);
      }
    });
    cancelBtn1.setText(bundle.getString("cancelBtn1"));
    cancelBtn1.setBounds(new Rectangle(340, 44, 90, 20));
    cancelBtn1.addActionListener(new java.awt.event.ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        cancelBtn1_actionPerformed(e);
      }
    });

    helpBtn.setText(bundle.getString("help"));
    helpBtn.setMnemonic('H');
    helpBtn.setBounds(new Rectangle(340, 70, 90, 20));
    helpBtn.addActionListener(new java.awt.event.ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        helpBtn_actionPerformed(e);
      }
    });

    panelOutputOption.add(newSheetTextField, null);
    panelOutputOption.add(outputRangeRadioBtn, null);
    panelOutputOption.add(outputRangeField, null);
    panelOutputOption.add(wSheetRadioBtn, null);
    getContentPane().add(cancelBtn1, null);
    getContentPane().add(okBtn1, null);
    getContentPane().add(helpBtn, null);
    getContentPane().add(panelInput, null);
    getContentPane().add(panelOutputOption, null);
    panelInput.add(inputRangeField2, null);
    panelInput.add(labelInputRangeForVar1, null);
    panelInput.add(inputRangeField1, null);
    panelInput.add(labelSignificantLevel, null);
    panelInput.add(textFieldSignificantLevel, null);
    panelInput.add(useNameCheckBox, null);
    panelInput.add(labelInputRangeForVar2, null);

    referenceFieldManager.addReferenceField(inputRangeField1);
    referenceFieldManager.addReferenceField(inputRangeField2);
    referenceFieldManager.addReferenceField(outputRangeField);
    outputRangeField.setEnabled(false);
  }

  /**
   * On success, clears the reference marks, repaints the work area, closes and returns focus to
   * the sheet. On failure the dialog keeps focus so the user can correct the fields.
   */
  void okBtn1_actionPerformed(ActionEvent e) {
    setOk();

    WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
    if(isEnd) {
      workArea.referenceManager.removeAll();  //selection초기화
      workArea.repaint(RepaintInfo.ALL);
      dispose();
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    } else
      requestFocus();
  }

  public void setOk() {
    // Decided at the height check below: a first range one row high is treated as data laid out
    // across a row.
    boolean isColumn = true;  //열로되어있는가 행으로 되어있는가..
    double sign = 0.05;
    SelectedRange sr1 = null;
    SelectedRange sr2 = null;
    SelectedRange sr3 = null;  //결과 테이블의 시작점
    SelectedRange tempSR1 = null;
    SelectedRange tempSR2 = null;

    RangeReference range1 = null;
    WorkBook workBook = GarnoRia.getWorkBook();
    Sheet sheet = GarnoRia.getCurrentSheet();

    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
        "garnoria/bundle/DialogDATTestEqualVariancesBundle",
        MainResource.getLocale());
    //입력범위
    sr1 = DataAnalysis.getSelctedRange(inputRangeField1.getText(), true);
    // A null result means the first reference did not resolve; stop before anything is written to
    // a sheet.
    if(sr1 == null) {
      isEnd = false;
      return;
    }
    //입력범위2
    sr2 = DataAnalysis.getSelctedRange(inputRangeField2.getText(), true);
    if(sr2 == null) {
      isEnd = false;
      return;
    }
    //출력범위
    if(!wSheetRadioBtn.isSelected()) {
      // The output reference is read only when the new-sheet option is off; if it does not resolve
      // while the range option is chosen, setOk stops with failure.
      sr3 = DataAnalysis.getSelctedRange(outputRangeField.getText(), false);
      if(sr3 == null  &&  outputRangeRadioBtn.isSelected()) {
        isEnd = false;
        return;
      }
    }

    // On a new sheet the table is anchored at index 1 in both directions; an output range replaces
    // these with its top-left cell.
    int tci = 1;
    int tri = 1;
    // Only the first range decides the layout. For example, a selection of five cells across a
    // single row counts as row data, and the second range is read the same way.
    if(sr1.getHeight() == 1)
      isColumn = false;

    // With names in use, each range drops its first row (column layout) or first column (row
    // layout). For example, column data in rows 3 to 12 becomes rows 4 to 12, which is nine
    // values. Note that col is added to the row index and row to the column index.
    if(useNameCheckBox.isSelected()) {
      int col = 1;
      int row = 0;
      if(!isColumn) {
        col = 0;
        row = 1;
      }
      //첫제목열 두개를 동시처리하기 위하여 만든다...
      tempSR1 =  new SelectedRange(
          sheet, sr1.getStartColumnIndex() + row, sr1.getStartRowIndex() + col,
          sr1.getEndColumnIndex(), sr1.getEndRowIndex());
      tempSR2 =  new SelectedRange(
          sheet, sr2.getStartColumnIndex() + row, sr2.getStartRowIndex() + col,
          sr2.getEndColumnIndex(), sr2.getEndRowIndex());
    } else {
      tempSR1 = sr1;
      tempSR2 = sr2;
    }

    //check data field
    try {
      isEnd = true;
      // Any exception from either check ends the run with failure; this method shows no message of
      // its own for it.
      DataAnalysis.InputValidCheck(tempSR1.getRangeReference(true), isColumn);
      DataAnalysis.InputValidCheck(tempSR2.getRangeReference(true), isColumn);
    } catch(Exception e) {
      isEnd = false;
      return;
    }

    //유의수준입력
    try {
      // Text that does not parse, or a level not strictly between 0 and 1, shows message 42 and
      // keeps the dialog open.
      sign = Double.parseDouble(textFieldSignificantLevel.getText());
      if(!(sign > 0 && sign < 1))
        throw new NumberFormatException();
    } catch(NumberFormatException e) {
      Message.show(Message.INVALID_NUMBER_2);
      isEnd = false;
      return;
    }

    //결과 테이블의 시작점체크및 워크시트생성
    Sheet tSheet;
    // index is the current position taken before any insert; the table sheet is then fetched at
    // that position, which in the named case is where tSheet1 is inserted.
    if(wSheetRadioBtn.isSelected()) {
      int index = workBook.getCurrentIndex() ;
      String sheetName = newSheetTextField.getText();
      // An empty name uses the default insert. A name that is already taken shows a message and
      // then also falls back to the default insert.
      if(sheetName.length() == 0)
        InsertProcessor.insertSheet();
      else if(DataAnalysis.isSameSheet(sheetName)) {
        Message.show(Message.CANNOT_RENAME_SHEET);
        InsertProcessor.insertSheet();
      } else {
        // The new sheet is formatted, inserted, made current, and both the sheet panel model and
        // the tab model are rebuilt so the view shows it.
        Sheet tSheet1 = workBook.createSheet(sheetName);
        tSheet1.initFormatParts(workBook);
        workBook.insertSheet(tSheet1, index);
        workBook.resetSelection();
        workBook.setCurrentSheet(tSheet1);
        GarnoRia.getGarnoRia().workView.view.sheetPanel.setSheetModel(
          new SheetManager(tSheet1));
        ((SheetTabsModel)GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.getModel()).setWorkBook(workBook);
      }
      tSheet = workBook.getSheet(index);
    } else {
      // Output goes to the current sheet at the range's top-left cell; if the area fails
      // outputValidCheck, the dialog stays open.
      tSheet = sheet;
      tci = sr3.getStartColumnIndex();
      tri = sr3.getStartRowIndex();

      if(!DataAnalysis.outputValidCheck(tSheet, tci, tri, 2, 11)) {
        isEnd = false;
        return;
      }
    }


    //표제목 붙이고 디자인하고 첫열은 복사해붙임
    //표제목 표왼쪽
    DataAnalysis.setTitleLine(tSheet, tci, tri, bundle.getStringArray("str"), false);
    //표제목 표오른쪽
    DataAnalysis.setTitleLine(tSheet, tci, tri + 3,
        bundle.getStringArray("str1"), true);

    // The two ranges' top-left cells, so the heading row can take their first cells, the
    // headers when the name box is ticked, however far apart the ranges are.
    range1 =  new RangeReference(
        sheet, sr1.getStartColumnIndex(), sr1.getStartRowIndex(),
        sr1.getStartColumnIndex(), sr1.getStartRowIndex(), false);
    RangeReference range2 =  new RangeReference(
        sheet, sr2.getStartColumnIndex(), sr2.getStartRowIndex(),
        sr2.getStartColumnIndex(), sr2.getStartRowIndex(), false);

    // Headings go in row tri + 2, one per sample, in columns tci + 1 and tci + 2, directly above
    // each value column.
    if(useNameCheckBox.isSelected()) {
      //선택범위에서 첫영역을 제목으로 가져온다.
      DataAnalysis.setValue(tSheet, range1, tci + 1, tri + 2, false);
      DataAnalysis.setValue(tSheet, range2, tci + 2, tri + 2, false);
    } else {
      //표 작성할 첫영역 하나넣음
      // A two-by-two block gives one name per sample in either layout.
      String[] str = DataAnalysis.makeTitleName(isColumn, new SelectedRange(sheet, 1, 1, 2, 2));
      DataAnalysis.setTitleLine(tSheet, tci + 1, tri + 2, str, false);
    }

    //기본값 계산 및 출력
    calcTTest(tSheet, tempSR1, tempSR2, tci, tri, sign);
    workBook.setCurrentSheet(tSheet);

    //테두리그리기
    drawLine(tSheet, tci, tri);
  }

  /**
   * Borders cover columns tci to tci + 2 and rows tri + 2 to tri + 11, the heading row plus nine
   * value rows. For example, tci = 1 and tri = 1 gives columns 1 to 3 and rows 3 to 12.
   */
  void drawLine(Sheet tSheet, int tci, int tri) {
    tri += 2;
    int height = 9;
    SelectedRange cSR1 =  new SelectedRange(tSheet, tci, tri, tci + 2, tri + height);
    Selection selection = new Selection(tSheet);
    selection.addSelectedRange(cSR1);
    DataAnalysis.setDrawLine(GarnoRia.getSelectedSheets(), selection);
  }

  public void calcTTest(Sheet tSheet,
                        SelectedRange range1,
                        SelectedRange range2,
                        int tci,
                        int tri,
                        double sign) {
    // value1 fills nine rows for the first sample. Slots 0 to 2 are mean, variance and count;
    // slots 3 to 8 hold the shared results. value2 holds only the second sample's three basic
    // values, so its column stops after three rows.
    double[] value1 = new double[9];
    double[] value2 = new double[3];

    value1 = calcBasicData(value1, range1);
    value2 = calcBasicData(value2, range2);

    // Real-number arrays of the same trimmed ranges feed the dataTTest calls below.
    Array array1 = range1.getRangeReference(true).makeRealArray();
    Array array2 = range2.getRangeReference(true).makeRealArray();

    // Pooled variance weights each sample variance by its degrees of freedom.
    value1[3] =  ((value1[2] - 1) * value1[1] + (value2[2] - 1) * value2[1])
        / (value1[2] + value2[2] - 2);
    // Degrees of freedom use both counts, e.g. 10 and 12 values give 10 + 12 - 2 = 20.
    value1[4] = value1[2] + value2[2] - 2;
    // dataTTest is called with 1 and then 2 as its third argument. dataTinv gets twice the level
    // and then the level itself; for example, a level of 0.05 gives 0.1 and 0.05.
    value1[5] = DataAnalysis.dataTTest(array1, array2, 1, 2);
    value1[6] = DataAnalysis.dataTinv(sign * 2, value1[4]);
    value1[7] = DataAnalysis.dataTTest(array1, array2, 2, 2);
    value1[8] = DataAnalysis.dataTinv(sign, value1[4]);

    // Each array is written downward from row tri + 3, the first sample in column tci + 1 and the
    // second in column tci + 2.
    DataAnalysis.setValue(tSheet, tci + 1, tri + 3, value1, true);
    DataAnalysis.setValue(tSheet, tci + 2, tri + 3, value2, true);
  }

  //기본값 구하기
  public double[] calcBasicData(double[] value, SelectedRange range) {
    int i = 0;
    value[i] = DataAnalysis.dataAvg(range);
    i++;
    value[i] = DataAnalysis.dataVar(range);
    i++;
    value[i] = DataAnalysis.dataCount(range);

    return value;
  }

  /**
   * Writes nothing; it only clears the reference marks, repaints and closes, and the windowClosed
   * listener still runs.
   */
  void cancelBtn1_actionPerformed(ActionEvent e) {
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
    GarnoRia.getGarnoRia().workView.view.repaint();       //selection초기화
    dispose();
  }

  /**
   * Only one output target is editable at a time; the sheet-name field is made read-only rather
   * than disabled.
   */
  void outputRangeRadioBtn_actionPerformed(ActionEvent e) {
    outputRangeField.setEnabled(true);
    newSheetTextField.setEditable(false);
  }

  void wSheetRadioBtn_actionPerformed(ActionEvent e) {
    outputRangeField.setEnabled(false);
    newSheetTextField.setEditable(true);
  }

  /*
  * Menu call!!
  */
  public void call(Object[] obj) {
    // The argument is ignored. setMenu blanks the range fields and resets the level, but the
    // checkbox, the radio choice and the sheet name keep their previous state.
    setMenu();
    setVisible(true);
  }

  public void visible() {
    setVisible(true);
  }

  /**
   * Reloads the title and labels from the bundle for the current locale each time the dialog is
   * opened from the menu.
   */
  public void setMenu() {
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
        "garnoria/bundle/DialogDATTestEqualVariancesBundle",
        MainResource.getLocale());

    textFieldSignificantLevel.setText("0.05");
    inputRangeField1.setText("");
    inputRangeField2.setText("");
    outputRangeField.setText("");

    setTitle(bundle.getString("Title"));
    titledBorder1.setTitle(bundle.getString("panelInput"));
    titledBorder2.setTitle(bundle.getString("panelOutputOption"));
    outputRangeRadioBtn.setText(bundle.getString("radioBtnOuputRange"));
    labelSignificantLevel.setText(bundle.getString("labelSignificantLevel"));
    useNameCheckBox.setText(bundle.getString("chkBoxName"));
    labelInputRangeForVar2.setText(bundle.getString("labelInputRangeForVar2"));
    labelInputRangeForVar1.setText(bundle.getString("labelInputRangeForVar1"));
    okBtn1.setText(bundle.getString("okBtn1"));
    wSheetRadioBtn.setText(bundle.getString("radioNewWorkSheet"));
    cancelBtn1.setText(bundle.getString("cancelBtn1"));
  }

  /**
   * Outside normal mode, Enter or Escape only calls setDialogMode(true). In normal mode, Escape
   * cancels, and Enter clicks a focused TCButton or otherwise OK.
   */
  void this_keyPressed(KeyEvent e) {
    char keyChar = e.getKeyChar();
    if(keyChar == KeyEvent.VK_ENTER || keyChar == KeyEvent.VK_ESCAPE) {
      if(isNormalMode()) {
        if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
          cancelBtn1.doClick();
        else if(e.getKeyCode() == KeyEvent.VK_ENTER) {
          if(e.getSource() instanceof TCButton)
            ((TCButton) e.getSource()).doClick();
          else
            okBtn1.doClick();
        }
      } else
        setDialogMode(true);
    }
  }

  /**
   * Focus returns to the work area before the help page for this test is shown.
   */
  void helpBtn_actionPerformed(ActionEvent e) {
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    GarnoRiaDialogs.showHelp("t-test-two_sample_assuming_equal_variances.html");
  }
}
