/*
 * Collects two input ranges, a significance level and an output target, then writes a paired
 * two-sample t-test summary block into a worksheet. Pressing OK runs setOk, which validates every
 * input, picks or creates the target sheet, writes the title lines and sample names, and fills the
 * statistics through calcTTest and calcBasicData before drawLine frames the block. setOk reports
 * through the shared isEnd flag whether the dialog may close. call resets all text through setMenu
 * before each showing, while visible reopens the dialog with its previous contents.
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

/**
 * Modeless dialog (the super call passes false) owned by the main frame, so the sheet stays usable
 * while ranges are typed or picked.
 */
public class DialogDATTestPairedTwoSample extends RDialog implements TDialog {

    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    JCheckBox useNameCheckBox = new JCheckBox();
    JLabel labelSignificantLevel = new JLabel();
    JLabel labelInputRangeForVar2 = new JLabel();
    JLabel labelInputRangeForVar1 = new JLabel();
    JPanel panelInput = new JPanel();
    TITextField textFieldSign = new TITextField();
    JRadioButton outputRangeRadioBtn = new JRadioButton();
    JPanel panelOutputOption = new JPanel();
    TITextField newSheetTextField = new TITextField();
    JRadioButton wSheetRadioBtn = new JRadioButton();
    TCButton okBtn1 = new TCButton();
    TCButton cancelBtn1 = new TCButton();
    TCButton helpBtn = new TCButton();
    ButtonGroup outputBtnGroup = new ButtonGroup();
    ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);
    public int fieldNum = 0;
    /**
     * Result flag of setOk, read by okBtn1_actionPerformed: true closes the dialog, false keeps it
     * open for correction. Every early return in setOk sets it false first.
     */
    boolean isEnd = true;

    /**
     * The three range fields are registered with referenceFieldManager at the end of jbInit. The
     * output field starts disabled because the new-sheet radio button is selected by default.
     */
    ReferenceField inputRangeField1 = new ReferenceField();
    ReferenceField inputRangeField2 = new ReferenceField();
    ReferenceField outputRangeField = new ReferenceField();

    public DialogDATTestPairedTwoSample() {

        super(GarnoRia.frame, false);
        // Any exception from the layout code is swallowed, so a missing bundle key leaves a partly
        // built dialog rather than failing construction.
        try {
            jbInit();
        } catch (Exception e) {
        }

        setSize(447, 268);
        setResizable(false);
        GarnoRia.getGarnoRia();
        this.setLocationRelativeTo(GarnoRia.frame);

        addFocusListeners();

        // Closing the window in any way (OK, Cancel or the frame) runs this callback, because both
        // buttons end in dispose.
        addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                ToolProcessor.dataAnalysisDialog();
            }
        });
    }

    /**
     * Builds a fixed layout with absolute pixel bounds; the content pane and both panels use a
     * null layout, so any size change here must be matched in the setSize call of the constructor.
     */
    private void jbInit() throws Exception {

        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
                "garnoria/bundle/DialogDATTestPairedTwoSampleBundle",
                MainResource.getLocale());
        titledBorder1 = new TitledBorder(bundle.getString("panelInput"));
        titledBorder2 = new TitledBorder(bundle.getString("panelOutputOption"));

        getContentPane().setLayout(null);
        useNameCheckBox.setBounds(new Rectangle(14, 73, 251, 20));
        useNameCheckBox.setText(bundle.getString("chkBoxName"));
        labelSignificantLevel.setBounds(new Rectangle(14, 96, 80, 20));
        labelSignificantLevel.setText(bundle.getString("labelSignificantLevel"));
        labelInputRangeForVar2.setBounds(new Rectangle(14, 46, 169, 20));
        labelInputRangeForVar2.setText(bundle.getString("labelInputRangeForVar2"));
        labelInputRangeForVar1.setText(bundle.getString("labelInputRangeForVar1"));
        labelInputRangeForVar1.setBounds(new Rectangle(14, 22, 174, 20));
        panelInput.setBorder(titledBorder1);
        panelInput.setBounds(new Rectangle(12, 8, 317, 141));
        panelInput.setLayout(null);
        textFieldSign.setText("0.05");
        textFieldSign.setBounds(new Rectangle(100, 96, 77, 20));
        outputRangeRadioBtn.setBounds(new Rectangle(11, 22, 170, 20));
        outputRangeRadioBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                outputRangeRadioBtn_actionPerformed(e);
            }
        });
        outputRangeRadioBtn.setText(bundle.getString("radioBtnOuputRange"));
        wSheetRadioBtn.setSelected(true);
        wSheetRadioBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                wSheetRadioBtn_actionPerformed(e);
            }
        });

        inputRangeField1.setBounds(new Rectangle(180, 22, 130, 20));
        inputRangeField2.setBounds(new Rectangle(180, 46, 130, 20));

        outputRangeField.setBounds(new Rectangle(180, 22, 130, 20));
        // The key listener is attached to the dialog itself and routes Enter and Escape through
        // this_keyPressed.
        addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
        });

        titledBorder1.setBorder(BorderFactory.createEtchedBorder());
        titledBorder2.setBorder(BorderFactory.createEtchedBorder());
        // Both radio buttons share one group, so selecting one deselects the other; setOk relies
        // on wSheetRadioBtn alone to choose between the two output modes.
        outputBtnGroup.add(outputRangeRadioBtn);
        panelOutputOption.setLayout(null);
        panelOutputOption.setBorder(titledBorder2);
        panelOutputOption.setBounds(new Rectangle(12, 150, 317, 80));
        newSheetTextField.setBounds(new Rectangle(180, 47, 130, 20));
        wSheetRadioBtn.setText(bundle.getString("radioNewWorkSheet"));
        wSheetRadioBtn.setBounds(new Rectangle(11, 47, 161, 20));
        outputBtnGroup.add(wSheetRadioBtn);
        setTitle(bundle.getString("Title"));
        okBtn1.setText(bundle.getString("okBtn1"));
        okBtn1.setBounds(new Rectangle(339, 19, 90, 20));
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
        panelInput.add(labelInputRangeForVar1, null);
        panelInput.add(inputRangeField1, null);
        panelInput.add(useNameCheckBox, null);
        panelInput.add(textFieldSign, null);
        panelInput.add(labelSignificantLevel, null);
        panelInput.add(labelInputRangeForVar2, null);
        panelInput.add(inputRangeField2, null);
        getContentPane().add(panelOutputOption, null);
        getContentPane().add(cancelBtn1, null);
        getContentPane().add(okBtn1, null);
        getContentPane().add(helpBtn, null);
        panelOutputOption.add(outputRangeRadioBtn, null);
        panelOutputOption.add(outputRangeField, null);
        panelOutputOption.add(wSheetRadioBtn, null);
        panelOutputOption.add(newSheetTextField, null);
        getContentPane().add(panelInput, null);
        referenceFieldManager.addReferenceField(inputRangeField1);
        referenceFieldManager.addReferenceField(inputRangeField2);
        referenceFieldManager.addReferenceField(outputRangeField);
        outputRangeField.setEnabled(false);
    }

    /**
     * setOk leaves its verdict in isEnd. Only on success are the range highlights removed and the
     * sheet repainted and refocused. On failure the dialog keeps its contents and takes focus
     * back.
     */
    void okBtn1_actionPerformed(ActionEvent e) {
        setOk();
        WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
        if (isEnd) {
            workArea.referenceManager.removeAll();
            workArea.repaint(RepaintInfo.ALL);
            this.dispose();
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        } else {
            requestFocus();
        }
    }

    /**
     * Checks run in a fixed order (first range, second range, output range, level, data content,
     * output space), and each failure returns before anything is written. The only exception is
     * the new-sheet branch, which changes the workbook before the statistics are written.
     */
    public void setOk() {
        boolean isColumn = true;
        double sign = 0.05;
        SelectedRange sr1 = null;
        SelectedRange sr2 = null;
        SelectedRange sr3 = null;
        SelectedRange tempSR1 = null;
        SelectedRange tempSR2 = null;
        RangeReference range1 = null;
        WorkBook workBook = GarnoRia.getWorkBook();
        Sheet sheet = GarnoRia.getCurrentSheet();
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
                "garnoria/bundle/DialogDATTestPairedTwoSampleBundle",
                MainResource.getLocale());

        // The second argument is true for both inputs and false for the output range; a null
        // result means the text did not resolve to a range.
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
        // The output field is read only when the range radio button is chosen; in that case a null
        // range stops the run.
        if (!wSheetRadioBtn.isSelected()) {
            sr3 = DataAnalysis.getSelctedRange(outputRangeField.getText(),
                    false);
            if (sr3 == null && outputRangeRadioBtn.isSelected()) {
                isEnd = false;
                return;
            }
        }

        try {
            sign = Double.parseDouble(textFieldSign.getText());
            if (!(sign > 0 && sign < 1))
                throw new NumberFormatException();
        } catch (NumberFormatException e) {
            // Non-numeric text, or a level not strictly between 0 and 1, shows message 42 and
            // keeps the dialog open.
            Message.show(Message.INVALID_NUMBER_2);
            isEnd = false;
            return;
        }

        int tci = 1;//column index of output data
        int tri = 1;//row index of output data

        // A single-row first range switches to row layout, and the second range is assumed to
        // follow the same layout.
        if (sr1.getHeight() == 1) {
            isColumn = false;
        }
        // With names in use, the label cell is trimmed off both ranges. The offsets are crossed on
        // purpose: col is added to the start row, row to the start column. Example: column data
        // A1:A10 becomes A2:A10; row data A1:J1 becomes B1:J1.
        if (useNameCheckBox.isSelected()) {
            int col = 1;
            int row = 0;
            if (!isColumn) {
                col = 0;
                row = 1;
            }
            tempSR1 = new SelectedRange(sheet, sr1.getStartColumnIndex() + row,
                    sr1.getStartRowIndex() + col, sr1.getEndColumnIndex(),
                    sr1.getEndRowIndex());
            tempSR2 = new SelectedRange(sheet, sr2.getStartColumnIndex() + row,
                    sr2.getStartRowIndex() + col, sr2.getEndColumnIndex(),
                    sr2.getEndRowIndex());
        } else {
            tempSR1 = sr1;
            tempSR2 = sr2;
        }
        try {
            // isEnd is set back to true here, so a failure from an earlier OK press does not block
            // a later valid one.
            isEnd = true;
            DataAnalysis.InputValidCheck(tempSR1.getRangeReference(true),
                    isColumn);
            DataAnalysis.InputValidCheck(tempSR2.getRangeReference(true),
                    isColumn);
        } catch (Exception e) {
            isEnd = false;
            return;
        }

        // 新規のシートに出力する場合
        Sheet tSheet;
        if (wSheetRadioBtn.isSelected()) {
            // The current index is captured before any insertion, and afterwards the sheet found
            // at that index becomes the target. A named sheet is created and inserted exactly
            // there, made current, and pushed into the sheet panel and tab model.
            int index = workBook.getCurrentIndex();
            String sheetName = newSheetTextField.getText();
            // An empty name, or a name already in use (after a message), falls back to the default
            // insertSheet command instead of creating a named sheet.
            if (sheetName.length() == 0) {
                InsertProcessor.insertSheet();
            } else if (DataAnalysis.isSameSheet(sheetName)) {
                Message.show(Message.CANNOT_RENAME_SHEET);
                InsertProcessor.insertSheet();
            } else {
                Sheet tSheet1 = workBook.createSheet(sheetName);
                tSheet1.initFormatParts(workBook);
                workBook.insertSheet(tSheet1, index); // WorkBook内にもSheetを追加
                workBook.resetSelection();
                workBook.setCurrentSheet(tSheet1); // WorkBookのCurrentSheetを追加したSheetにする
                GarnoRia.getGarnoRia().workView.view.sheetPanel.setSheetModel(new SheetManager(
                        tSheet1));
                ((SheetTabsModel) GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.getModel()).setWorkBook(workBook);
            }
            tSheet = workBook.getSheet(index);
        } else {
            // The output range's top-left cell anchors the block on the current sheet. The extents
            // 2 and 11 passed to the check match the last column tci+2 and last row tri+11 that
            // drawLine frames.
            tSheet = sheet;
            tci = sr3.getStartColumnIndex();
            tri = sr3.getStartRowIndex();
            if (!DataAnalysis.outputValidCheck(tSheet, tci, tri, 2, 11)) {
                isEnd = false;
                return;
            }
        }
        // Row tri holds the heading line, and the labels from str1 start at row tri+3, which is
        // the same row where calcTTest starts the value columns.
        DataAnalysis.setTitleLine(tSheet, tci, tri, bundle.getStringArray("str"),
                false);
        DataAnalysis.setTitleLine(tSheet, tci, tri + 3,
                bundle.getStringArray("str1"), true);
        // The top-left cells of the untrimmed inputs, which hold the labels when names are used,
        // however far apart the ranges are. The names are copied or generated into row tri+2,
        // starting at column tci+1.
        range1 = new RangeReference(sheet, sr1.getStartColumnIndex(),
                sr1.getStartRowIndex(), sr1.getStartColumnIndex(),
                sr1.getStartRowIndex(), false);
        RangeReference range2 = new RangeReference(sheet, sr2.getStartColumnIndex(),
                sr2.getStartRowIndex(), sr2.getStartColumnIndex(),
                sr2.getStartRowIndex(), false);
        if (useNameCheckBox.isSelected()) {
            DataAnalysis.setValue(tSheet, range1, tci + 1, tri + 2, false);
            DataAnalysis.setValue(tSheet, range2, tci + 2, tri + 2, false);
        } else {
            // A two-by-two block gives one name per sample in either layout.
            String[] str = DataAnalysis.makeTitleName(isColumn,
                    new SelectedRange(sheet, 1, 1, 2, 2));
            DataAnalysis.setTitleLine(tSheet, tci + 1, tri + 2, str, false);
        }
        // The statistics use the trimmed ranges, so label cells never enter the sums. The finished
        // sheet is then made current so a new target sheet is shown.
        calcTTest(tSheet, tempSR1, tempSR2, tci, tri, sign);
        workBook.setCurrentSheet(tSheet);

        drawLine(tSheet, tci, tri);

    }

    /**
     * value1 fills column tci+1 with nine results and value2 fills column tci+2 with three, both
     * from row tri+3. The first three slots of each array come from calcBasicData. The rest belong
     * only to the first column: Pearson correlation, degrees of freedom, the result of dataTTest,
     * its double, and two dataTinv values.
     */
    public void calcTTest(Sheet tSheet, SelectedRange range1,
            SelectedRange range2, int tci, int tri, double sign) {
        double[] value1 = new double[9];
        double[] value2 = new double[3];

        value1 = calcBasicData(value1, range1);
        value2 = calcBasicData(value2, range2);

        // Plain arrays are built from the ranges because dataTTest takes arrays, while the other
        // statistics take the ranges directly.
        Array array1 = range1.getRangeReference(true).makeRealArray();
        Array array2 = range2.getRangeReference(true).makeRealArray();

        value1[3] = DataAnalysis.dataPearson(range1, range2); //Pearson相関係数
        // Degrees of freedom come from the first range's count only. Example: ten values give 9.
        value1[4] = DataAnalysis.dataCount(range1) - 1; //自由度=　データ数-1

        value1[5] = DataAnalysis.dataTTest(array1, array2, 1, 1);

        // Example at level 0.05 with df 9: slot 6 is dataTinv(0.10, 9) and slot 8 is
        // dataTinv(0.05, 9). Slot 7 doubles slot 5, so 0.03 becomes 0.06.
        value1[6] = DataAnalysis.dataTinv(sign * 2, value1[4]);
        value1[7] = value1[5] * 2;
        value1[8] = DataAnalysis.dataTinv(sign, value1[4]);
        DataAnalysis.setValue(tSheet, tci + 1, tri + 3, value1, true);
        DataAnalysis.setValue(tSheet, tci + 2, tri + 3, value2, true);

    }

    /**
     * Frames the block from column tci to tci+2 and from row tri+2 (the name row) to tri+11, which
     * is the ninth value row of the first column. The frame is applied through the workbook's
     * selected sheets rather than through tSheet.
     */
    void drawLine(Sheet tSheet, int tci, int tri) {
        int height = 9;

        tri += 2;
        SelectedRange cSR1 = new SelectedRange(tSheet, tci, tri, tci + 2,
                tri + height);
        Selection selection = new Selection(tSheet);
        selection.addSelectedRange(cSR1);

        DataAnalysis.setDrawLine(GarnoRia.getSelectedSheets(), selection);
    }

    /**
     * Fills slots 0 to 2 in place with mean, variance and count, then returns the same array.
     * Callers must pass at least three slots, and value2 in calcTTest has exactly three.
     */
    public double[] calcBasicData(double[] value, SelectedRange range) {
        int i = 0;
        value[i] = DataAnalysis.dataAvg(range); //平均値
        i++;
        value[i] = DataAnalysis.dataVar(range); //分散
        i++;
        value[i] = DataAnalysis.dataCount(range);//データ数

        return value;
    }

    /**
     * Cancel clears the range highlights and repaints before disposing, so no reference marks stay
     * on the sheet; the windowClosed callback still runs.
     */
    void cancelBtn1_actionPerformed(ActionEvent e) {
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
        GarnoRia.getGarnoRia().workView.view.repaint();
        this.dispose();
    }

    /**
     * The two radio handlers keep the fields consistent: only the field for the chosen output mode
     * accepts input.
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
     * Each call resets the texts before showing, unlike visible, which keeps what was typed
     * before.
     */
    public void call(Object[] obj) {
        setMenu();
        this.setVisible(true);
    }

    public void visible() {
        this.setVisible(true);
    }

    /**
     * Clears every input and restores the default level of 0.05. All labels are reloaded from the
     * bundle so a locale change since construction takes effect. The radio choice and the name
     * check box keep their last state.
     */
    public void setMenu() {
        // メニュー設定
        textFieldSign.setText("0.05");
        inputRangeField1.setText("");
        inputRangeField2.setText("");
        outputRangeField.setText("");
        newSheetTextField.setText("");
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
                "garnoria/bundle/DialogDATTestPairedTwoSampleBundle",
                MainResource.getLocale());

        setTitle(bundle.getString("Title"));
        titledBorder1.setTitle(bundle.getString("panelInput"));
        titledBorder2.setTitle(bundle.getString("panelOutputOption"));
        useNameCheckBox.setText(bundle.getString("chkBoxName"));
        labelSignificantLevel.setText(bundle.getString("labelSignificantLevel"));
        labelInputRangeForVar2.setText(bundle.getString("labelInputRangeForVar2"));
        labelInputRangeForVar1.setText(bundle.getString("labelInputRangeForVar1"));
        outputRangeRadioBtn.setText(bundle.getString("radioBtnOuputRange"));
        wSheetRadioBtn.setText(bundle.getString("radioNewWorkSheet"));
        okBtn1.setText(bundle.getString("okBtn1"));
        cancelBtn1.setText(bundle.getString("cancelBtn1"));
    }

    /**
     * Only Enter and Escape (character 27) are handled. In normal mode Escape acts as Cancel, and
     * Enter clicks the focused TCButton if it is one, otherwise OK. In any other mode either key
     * only switches to dialog mode.
     */
    void this_keyPressed(KeyEvent e) {
        char keyChar = e.getKeyChar();
        if (keyChar == '\n' || keyChar == 27) {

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
                    return;
                }
            } else {
                setDialogMode(true);
            }
        }
    }

    /**
     * Focus goes back to the work area before the help page for this test opens.
     */
    void helpBtn_actionPerformed(ActionEvent e) {
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        GarnoRiaDialogs.showHelp("t-test-paired_two_sample_for_means.html");
    }
}
