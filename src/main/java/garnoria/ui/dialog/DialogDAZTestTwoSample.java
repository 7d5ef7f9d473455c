/*
 * A modeless Swing dialog that runs a two-sample z-test on the means of two worksheet ranges and
 * writes a labelled result table into a sheet. The user supplies two input ranges, a value per
 * variable that the test uses as its variance, a value for the mean-difference field and a
 * significance level. OK runs setOk, which validates every input, picks the target sheet and
 * top-left cell, and writes title and name cells. calcZTest then computes and writes the
 * statistics, and drawLine outlines the block. The shared isEnd flag is set by each validation
 * step, and okBtn1_actionPerformed reads it to decide whether the dialog closes or stays open;
 * call resets all fields through setMenu before showing.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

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
import garnoria.function.FNormsdist;
import garnoria.function.FNormsinv;
import garnoria.process.InsertProcessor;
import garnoria.process.ToolProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import images.ImageStaticValues;

import org.openjoffice.util.ResourceBundle;

/**
 * 
 * ２つの母集団の平均に対するz検定を行う。
 * 
 */
public class DialogDAZTestTwoSample extends RDialog implements TDialog {
    /**
     * When checked, the first cell of each input range supplies the variable name and is left out
     * of the data.
     */
    JCheckBox useNameCheckBox = new JCheckBox();
    JLabel labelSignificantLevel = new JLabel();
    TITextField textFieldMeanError = new TITextField();
    JLabel labelMeanError = new JLabel();
    JLabel labelInputRangeForVar2 = new JLabel();
    JLabel labelInputRangeForVar1 = new JLabel();
    JPanel panelInput = new JPanel();
    TITextField textFieldSignLevel = new TITextField();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    JLabel labelDispersValueForVar1 = new JLabel();
    JLabel labelDispersValueForVar2 = new JLabel();
    TITextField textFieldStdev1 = new TITextField();
    TITextField textFieldStdev2 = new TITextField();
    JPanel panelOutputOption = new JPanel();
    TITextField newSheetTextField = new TITextField();
    JRadioButton wSheetRadioBtn = new JRadioButton();
    JRadioButton outputRangeRadioBtn = new JRadioButton();
    TCButton okBtn1 = new TCButton();
    TCButton cancelBtn1 = new TCButton();
    TCButton helpBtn = new TCButton();
    ButtonGroup outputBtnGroup = new ButtonGroup();
    ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);
    public int fieldNum = 0;
    /**
     * Outcome of the last setOk run: true lets OK close the dialog, false keeps it open so the
     * user can correct the input.
     */
    boolean isEnd = true;
    /**
     * Bundle for the locale current at construction; setOk reloads it so that written titles
     * follow the locale in effect when OK is pressed.
     */
    java.util.ResourceBundle bundle = ResourceBundle
            .getBundle("garnoria/bundle/DialogDAZtestTwoSampleBundle",
                    MainResource.getLocale());
    /**
     * Three range-entry fields, registered with the inherited referenceFieldManager at the end of
     * jbInit.
     */
    ReferenceField inputRangeField1 = new ReferenceField();
    ReferenceField inputRangeField2 = new ReferenceField();
    ReferenceField outputRangeField = new ReferenceField();

    /** Creates a new instance of DialogDAZtestTwoSample */
    public DialogDAZTestTwoSample() {
        // The owner is the main frame and the modal flag is false, so the sheet stays usable while
        // the dialog is open.
        super(GarnoRia.frame, false);
        try {
            jbInit();
        } catch (Exception exception) {
        }
        setSize(455, 340);
        setResizable(false);
        GarnoRia.getGarnoRia();
        setLocationRelativeTo(GarnoRia.frame);
        addFocusListeners();
        // windowClosed fires after dispose, whether from OK or Cancel, and reopens the data
        // analysis dialog.
        addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                ToolProcessor.dataAnalysisDialog();
            }
        });
    }

    /** Component initialization */
    private void jbInit() throws Exception {

        titledBorder1 = new TitledBorder(bundle.getString("panelInput"));
        titledBorder2 = new TitledBorder(bundle.getString("panelOutputOption"));
        labelSignificantLevel.setBounds(new Rectangle(13, 172, 80, 20));
        labelSignificantLevel.setText(bundle.getString("labelSignificantLevel"));

        useNameCheckBox.setBounds(new Rectangle(13, 150, 283, 20));
        useNameCheckBox.setText(bundle.getString("chkBoxName"));
        // The null layout means every component below needs explicit bounds; the panels use null
        // layouts as well, so their children's bounds are relative to each panel.
        getContentPane().setLayout(null);

        textFieldMeanError.setBounds(new Rectangle(197, 72, 93, 20));
        textFieldMeanError
                .addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        textFieldMeanError_actionPerformed(e);
                    }
                });

        labelMeanError.setText(bundle.getString("labelMeanError"));
        labelMeanError.setBounds(new Rectangle(13, 72, 182, 20));

        labelInputRangeForVar2.setBounds(new Rectangle(13, 46, 169, 20));
        labelInputRangeForVar2
                .setText(bundle.getString("labelInputRangeForVar2"));

        labelInputRangeForVar1.setText(bundle.getString("labelInputRangeForVar1"));
        labelInputRangeForVar1.setBounds(new Rectangle(13, 20, 172, 20));

        panelInput.setBorder(titledBorder1);
        panelInput.setBounds(new Rectangle(13, 8, 323, 203));
        panelInput.setLayout(null);
        // The default significance level, which setMenu restores and which setOk falls back to.
        textFieldSignLevel.setText("0.05");
        textFieldSignLevel.setBounds(new Rectangle(100, 173, 77, 20));
        labelDispersValueForVar1.setText(bundle.getString("labelDispersValueForVar1"));
        labelDispersValueForVar1.setBounds(new Rectangle(13, 97, 168, 20));
        labelDispersValueForVar2.setBounds(new Rectangle(13, 122, 163, 20));
        labelDispersValueForVar2.setText(bundle.getString("labelDispersValueForVar2"));
        textFieldStdev1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                textFieldStdev1_actionPerformed(e);
            }
        });
        textFieldStdev1.setBounds(new Rectangle(197, 97, 93, 20));
        textFieldStdev2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                textFieldStdev2_actionPerformed(e);
            }
        });
        textFieldStdev2.setBounds(new Rectangle(197, 122, 93, 20));
        panelOutputOption.setLayout(null);
        panelOutputOption.setBorder(titledBorder2);
        panelOutputOption.setBounds(new Rectangle(13, 212, 323, 83));
        // New-sheet output is the default, which is why outputRangeField is disabled at the end of
        // jbInit.
        wSheetRadioBtn.setSelected(true);
        wSheetRadioBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                wSheetRadioBtn_actionPerformed(e);
            }
        });
        outputRangeRadioBtn
                .addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        outputRangeRadioBtn_actionPerformed(e);
                    }
                });
        newSheetTextField.setBounds(new Rectangle(180, 47, 130, 20));
        wSheetRadioBtn.setText(bundle.getString("radioNewWorkSheet"));

        wSheetRadioBtn.setBounds(new Rectangle(11, 47, 178, 20));
        inputRangeField1.setBounds(new Rectangle(180, 20, 130, 20));
        inputRangeField2.setBounds(new Rectangle(180, 46, 130, 20));
        outputRangeField.setBounds(new Rectangle(180, 22, 130, 20));
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
        });
        titledBorder1.setBorder(BorderFactory.createEtchedBorder());
        titledBorder2.setBorder(BorderFactory.createEtchedBorder());
        outputBtnGroup.add(wSheetRadioBtn);
        outputRangeRadioBtn.setBounds(new Rectangle(11, 22, 171, 20));
        outputRangeRadioBtn.setText(bundle.getString("radioBtnOuputRange"));
        outputBtnGroup.add(outputRangeRadioBtn);
        okBtn1.setText(bundle.getString("okBtn"));

        okBtn1.setBounds(new Rectangle(348, 16, 90, 20));
        okBtn1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBtn1_actionPerformed(e);
            }
        });
        cancelBtn1.setText(bundle.getString("cancelBtn"));

        cancelBtn1.setBounds(new Rectangle(348, 44, 90, 20));
        cancelBtn1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelBtn1_actionPerformed(e);
            }
        });
        helpBtn.setText(bundle.getString("help"));
        helpBtn.setMnemonic('H');

        helpBtn.setBounds(new Rectangle(348, 70, 90, 20));
        helpBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                helpBtn_actionPerformed(e);
            }
        });
        panelInput.add(inputRangeField1, null);
        panelInput.add(labelSignificantLevel, null);
        panelInput.add(textFieldSignLevel, null);
        panelInput.add(useNameCheckBox, null);
        panelInput.add(labelDispersValueForVar2, null);
        panelInput.add(labelDispersValueForVar1, null);
        panelInput.add(labelMeanError, null);
        panelInput.add(labelInputRangeForVar2, null);
        panelInput.add(inputRangeField2, null);
        panelInput.add(labelInputRangeForVar1, null);
        panelInput.add(textFieldMeanError, null);
        panelInput.add(textFieldStdev1, null);
        panelInput.add(textFieldStdev2, null);
        getContentPane().add(panelOutputOption, null);
        getContentPane().add(cancelBtn1, null);
        getContentPane().add(okBtn1, null);
        getContentPane().add(helpBtn, null);
        panelOutputOption.add(outputRangeRadioBtn, null);
        panelOutputOption.add(outputRangeField, null);
        panelOutputOption.add(wSheetRadioBtn, null);
        panelOutputOption.add(newSheetTextField, null);
        getContentPane().add(panelInput, null);

        setTitle(bundle.getString("Title"));
        // Registering the fields with referenceFieldManager makes them take part in its
        // range-reference handling; OK and Cancel clear the work area's referenceManager on close.
        referenceFieldManager.addReferenceField(inputRangeField1);
        referenceFieldManager.addReferenceField(inputRangeField2);
        referenceFieldManager.addReferenceField(outputRangeField);
        outputRangeField.setEnabled(false);
    }

    /**
     * Enter in these fields does nothing; their text is read only when setOk runs.
     */
    void textFieldMeanError_actionPerformed(ActionEvent e) {
    }

    void textFieldStdev1_actionPerformed(ActionEvent e) {
    }

    void textFieldStdev2_actionPerformed(ActionEvent e) {
    }

    /**
     * setOk reports failure only through isEnd. On success, reference marks are cleared, the view
     * is repainted, the dialog is disposed and focus returns to the work area; on failure, focus
     * stays on the dialog.
     */
    void okBtn1_actionPerformed(ActionEvent e) {
        setOk();
        if (isEnd) {
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager
                    .removeAll();
            GarnoRia.getGarnoRia().workView.view.repaint();
            dispose();
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        } else {
            requestFocus();
        }
    }

    public void setOk() {

        // 測定域の方向
        boolean isColumn = true;
        // Kept when the significance field cannot be parsed as a number.
        double signNum = 0.05;

        //変数の定義
        SelectedRange sr1 = null;
        SelectedRange sr2 = null;
        SelectedRange sr3 = null;
        SelectedRange tempSR1 = null;
        SelectedRange tempSR2 = null;
        RangeReference range1 = null;
        WorkBook workBook = GarnoRia.getWorkBook();
        Sheet sheet = GarnoRia.getCurrentSheet();

        // A null result means the text gives no usable range; clearing isEnd keeps the dialog
        // open.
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

        // The output range is read only when new-sheet output is not selected.
        if (wSheetRadioBtn.isSelected() == false) {
            sr3 = DataAnalysis.getSelctedRange(outputRangeField.getText(), false);
            if (sr3 == null && outputRangeRadioBtn.isSelected()) {
                isEnd = false;
                return;
            }
        }
        bundle = ResourceBundle.getBundle(
                "garnoria/bundle/DialogDAZtestTwoSampleBundle",
                MainResource.getLocale());

        // Both variance fields must hold positive numbers; checkTextField shows the message and
        // clears isEnd on failure.
        String textData = textFieldStdev1.getText();
        if (!checkTextField(textData)) {
            return;
        }

        String textData2 = textFieldStdev2.getText();
        if (!checkTextField(textData2)) {
            return;
        }

        try {
            signNum = Double.parseDouble(textFieldSignLevel.getText());
        } catch (NumberFormatException e) {
            // ignore
        }

        // 書き出し範囲左上
        int tci = 1;
        int tri = 1;
        // 入力データが行の場合
        if (sr1.getHeight() == 1) {
            isColumn = false;
        }

        //新しいワークシートの場合と入力範囲の場合で処理を分ける
        Sheet tSheet;
        if (wSheetRadioBtn.isSelected()) {
            // The current index is captured before any insert. In the named branch the new sheet
            // is inserted at this index, so getSheet(index) afterwards returns it.
            int index = workBook.getCurrentIndex();
            String sheetName = newSheetTextField.getText();
            if (sheetName.length() == 0) {
                InsertProcessor.insertSheet();
            } else if (DataAnalysis.isSameSheet(sheetName)) {
                Message.show(Message.CANNOT_RENAME_SHEET);
                InsertProcessor.insertSheet();
            } else {
                Sheet tSheet1 = workBook.createSheet(sheetName);
                tSheet1.initFormatParts(workBook);
                workBook.insertSheet(tSheet1, index);
                workBook.resetSelection();
                workBook.setCurrentSheet(tSheet1);
                GarnoRia.getGarnoRia().workView.view.sheetPanel
                        .setSheetModel(new SheetManager(tSheet1));
                ((SheetTabsModel) GarnoRia.getGarnoRia().workView.view.sheetTabsPanel
                        .getModel()).setWorkBook(workBook);
            }
            tSheet = workBook.getSheet(index);
        } else {
            tSheet = sheet;
            // 書き出し範囲指定CurrentSheetの場合
            tci = sr3.getStartColumnIndex();
            tri = sr3.getStartRowIndex();
            // The block at tci,tri must pass outputValidCheck before anything is written;
            // otherwise the dialog stays open.
            if (DataAnalysis.outputValidCheck(tSheet, tci, tri, 2, 11) == false) {
                isEnd = false;
                return;
            }
        }

        //各変数の名前 String
        DataAnalysis.setTitleLine(tSheet, tci, tri, bundle.getStringArray("str"), false);
        DataAnalysis.setTitleLine(tSheet, tci, tri + 3, bundle.getStringArray("str1"), true);
        //範囲指定
        range1 = new RangeReference(sheet, sr1.getStartColumnIndex(), sr1.getStartRowIndex(), sr1.getStartColumnIndex(), sr1.getStartRowIndex(), false);
        RangeReference range2 = new RangeReference(sheet, sr2.getStartColumnIndex(), sr2.getStartRowIndex(), sr2.getStartColumnIndex(), sr2.getStartRowIndex(), false);

        // 変数名に範囲の参照を使用する
        if (useNameCheckBox.isSelected()) {
            // Names go on row tri+2, directly above each variable's value column.
            DataAnalysis.setValue(tSheet, range1, tci + 1, tri + 2, false);
            DataAnalysis.setValue(tSheet, range2, tci + 2, tri + 2, false);
        } else {
            // A two-by-two block gives one name per sample in either layout.
            String[] str = DataAnalysis.makeTitleName(isColumn,
                    new SelectedRange(sheet, 1, 1, 2, 2));
            DataAnalysis.setTitleLine(tSheet, tci + 1, tri + 2, str, false);
        }
        // Drops the name cell from each data range: column data skips the first row and row data
        // skips the first column. For example, A1:A10 becomes A2:A10 and A1:J1 becomes B1:J1; the
        // variable named row is added to the column index.
        if (useNameCheckBox.isSelected()) {
            int col = 1;
            int row = 0;
            if (!isColumn) {
                col = 0;
                row = 1;
            }
            tempSR1 = new SelectedRange(sheet, sr1.getStartColumnIndex() + row,
                    sr1.getStartRowIndex() + col, sr1.getEndColumnIndex(), sr1
                            .getEndRowIndex());
            tempSR2 = new SelectedRange(sheet, sr2.getStartColumnIndex() + row,
                    sr2.getStartRowIndex() + col, sr2.getEndColumnIndex(), sr2
                            .getEndRowIndex());
        } else {
            tempSR1 = sr1;
            tempSR2 = sr2;
        }
        // The checks short-circuit, so the second range is checked only if the first passes.
        // Calculation, sheet switching and the border happen only when both pass.
        if (inputValidCheck(tempSR1) && inputValidCheck(tempSR2)) {
            calcZTest(tSheet, tempSR1, tempSR2, tci, tri, signNum);

            //シート遷移処理
            workBook.setCurrentSheet(tSheet);

            //枠線出し
            drawLine(tSheet, tci, tri);
        }
    }

    /**
     * Resets isEnd to true before checking, so a check that passes undoes an earlier failure. Any
     * exception from DataAnalysis.InputValidCheck counts as invalid.
     */
    private boolean inputValidCheck(SelectedRange sr) {
        try {
            isEnd = true;
            DataAnalysis.InputValidCheck(sr.getRangeReference(true));
        } catch (Exception e) {
            isEnd = false;
            return false;
        }
        return true;
    }

    //枠線出し処理
    void drawLine(Sheet tSheet, int tci, int tri) {

        //行数と列数設定 今回は固定
        int height = 9;
        tri += 2;
        SelectedRange cSR1 = new SelectedRange(tSheet, tci, tri, tci + 2, tri + height);
        Selection selection = new Selection(tSheet);
        selection.addSelectedRange(cSR1);
        DataAnalysis.setDrawLine(GarnoRia.getSelectedSheets(), selection);
    }

    /**
     * value1 slots: 0 mean, 1 entered variance, 2 count, 3 mean-difference field, 4 z, 5
     * one-tailed p, 6 one-tailed critical z, 7 two-tailed p, 8 two-tailed critical z. value2 only
     * needs the first three.
     */
    public void calcZTest(Sheet tSheet, SelectedRange range1, SelectedRange range2,
            int tci, int tri, double signNum) {
        double[] value1 = new double[9];
        double[] value2 = new double[3];
        value1 = calcBasicData(value1, range1);
        value2 = calcBasicData(value2, range2);

        //変数１、変数２の母分散を入力欄から取得
        try {
            // calcBasicData leaves slot 1 at 0.0, and the entered values fill it here.
            value1[1] = Double.parseDouble(textFieldStdev1.getText());
            value2[1] = Double.parseDouble(textFieldStdev2.getText());
        } catch (NumberFormatException e) {
            //数値以外が入力されたときの処理
            Message.show(Message.INVALID_NUMBER_2);
        }

        // A negative value ends the method before anything is written.
        if ((value1[1] < 0.0) || (value2[1] < 0.0)) {
            return;
        }
        // Example: means 10 and 8, variances 4 and 9, counts 4 and 9 give sqrt(4/4 + 9/9) = 1.414,
        // so z = 2 / 1.414 = 1.414.
        double standardMinus = Math.sqrt(value1[1] / value1[2]
                + value2[1] / value2[2]);
        double avgMinus = value1[0] - value2[0];

        //double[]に格納

        //母集団の平均（標準エラー）
        value1[3] = DataAnalysis.getNumber(textFieldMeanError.getText());

        value1[4] = (avgMinus / standardMinus);
        // Using the absolute value makes this the upper-tail probability whatever the sign of z;
        // for z = 1.414 it is about 0.0787.
        value1[5] = 1.0 - (FNormsdist.Normsdist(Math.abs(value1[4])).toNumber());
        // One-tailed critical value; at 0.05 it is about 1.645.
        value1[6] = FNormsinv.Normsinv(1 - signNum).toNumber();
        value1[7] = 2.0 * value1[5];
        // The two-tailed case splits the significance level across both tails; at 0.05 the value
        // is about 1.960, and the p in slot 7 from the example is about 0.157.
        value1[8] = FNormsinv.Normsinv(1 - signNum / 2.0).toNumber();

        //書き出し処理
        //1列目に、var1
        DataAnalysis.setValue(tSheet, tci + 1, tri + 3, value1, true);
        //2列目にvar2
        DataAnalysis.setValue(tSheet, tci + 2, tri + 3, value2, true);
    }

    /**
     * Empty or non-positive text shows DA_ZTEST_TWO1, and text that does not parse shows
     * INVALID_NUMBER_2; every failing path clears isEnd. For example, "-3" and "0" fail with the
     * first message, and "abc" fails with the second.
     */
    private boolean checkTextField(String string) {

        double num = 0;

        if (string.length() == 0) {
            Message.show(Message.DA_ZTEST_TWO1);
            isEnd = false;
            return false;
        } else {
            try {
                num = Double.parseDouble(string);
            } catch (NumberFormatException e) {
                Message.show(Message.INVALID_NUMBER_2);
                isEnd = false;
                return false;
            }
            if (num <= 0) {
                Message.show(Message.DA_ZTEST_TWO1);
                isEnd = false;
                return false;
            }
        }
        return true;
    }

    /**
     * Fills slot 0 with the mean and slot 2 with the count, and sets slot 1 to 0.0 for the caller
     * to fill. The same array is returned, so it needs at least three elements.
     */
    public double[] calcBasicData(double[] value, SelectedRange range) {

        int i = 0;
        value[i] = DataAnalysis.dataAvg(range);
        i++;
        value[i] = 0.0;
        i++;
        value[i] = DataAnalysis.dataCount(range);

        return value;
    }

    /**
     * Clears reference marks and disposes without reading any field; the window listener then
     * reopens the data analysis dialog.
     */
    void cancelBtn1_actionPerformed(ActionEvent e) {
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager
                .removeAll();
        GarnoRia.getGarnoRia().workView.view.repaint();
        dispose();
    }

    /**
     * The two output choices are exclusive: only the output range or only the new sheet name can
     * be edited at a time.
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
     * The argument is not used; each call clears the fields before showing the dialog.
     */
    public void call(Object[] obj) {
        setMenu();
        setVisible(true);
    }

    public void visible() {
        setVisible(true);
    }

    /**
     * Clears every input and restores the default significance level. It then reapplies the texts
     * from a freshly loaded bundle held in a local variable, so the field bundle is left
     * unchanged.
     */
    public void setMenu() {
        inputRangeField1.setText("");
        inputRangeField2.setText("");
        textFieldStdev1.setText("");
        textFieldStdev2.setText("");
        textFieldMeanError.setText("");

        textFieldSignLevel.setText("0.05");

        java.util.ResourceBundle bundle = ResourceBundle
                .getBundle("garnoria/bundle/DialogDAZtestTwoSampleBundle",
                        MainResource.getLocale());
        setTitle(bundle.getString("Title"));
        titledBorder1.setTitle(bundle.getString("panelInput"));
        titledBorder2.setTitle(bundle.getString("panelOutputOption"));
        labelSignificantLevel.setText(bundle.getString("labelSignificantLevel"));
        useNameCheckBox.setText(bundle.getString("chkBoxName"));
        labelMeanError.setText(bundle.getString("labelMeanError"));
        labelInputRangeForVar2.setText(bundle
                .getString("labelInputRangeForVar2"));
        labelInputRangeForVar1.setText(bundle
                .getString("labelInputRangeForVar1"));
        labelDispersValueForVar1.setText(bundle
                .getString("labelDispersValueForVar1"));
        labelDispersValueForVar2.setText(bundle
                .getString("labelDispersValueForVar2"));
        wSheetRadioBtn.setText(bundle.getString("radioNewWorkSheet"));
        outputRangeRadioBtn.setText(bundle.getString("radioBtnOuputRange"));
        okBtn1.setText(bundle.getString("okBtn"));
        cancelBtn1.setText(bundle.getString("cancelBtn"));
    }

    /**
     * Enter and Escape act only in normal mode; otherwise the key switches the dialog mode
     * instead. Escape clicks Cancel, and Enter clicks the focused TCButton if the event came from
     * one, or OK otherwise.
     */
    void this_keyPressed(KeyEvent e) {
        char keyChar = e.getKeyChar();
        if (keyChar == KeyEvent.VK_ENTER || keyChar == KeyEvent.VK_ESCAPE) {
            if (isNormalMode()) {
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    cancelBtn1.doClick();
                    return;
                }
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    if (e.getSource() instanceof TCButton) {
                        ((TCButton) e.getSource()).doClick();
                        return;
                    }
                    okBtn1.doClick();
                }
            } else {
                setDialogMode(true);
            }
        }
    }

    /**
     * Focus returns to the work area before the help page opens, and the dialog stays open.
     */
    void helpBtn_actionPerformed(ActionEvent e) {

        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        GarnoRiaDialogs.showHelp("z-test-two_sample_for_means.html");
    }
}
