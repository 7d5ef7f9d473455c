/*
 * A non-modal Swing dialog that gathers an input range, a column or row direction, an output
 * target and result options, then writes descriptive statistics into a sheet. Pressing OK runs
 * setOk, which validates the options and ranges, picks or creates the target sheet and writes
 * headings. It then hands each column or row to calcColumn or calcRow, which call calcBasicData
 * for the values and getString for the matching labels, and finally borders the result with
 * drawLine. setOk reports failure through the shared isEnd flag, which the OK handler reads to
 * decide whether the dialog closes. call resets every field through setMenu before each showing.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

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
import garnoria.JNumber;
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

public class DialogDADescStatistics extends RDialog implements TDialog {
    JPanel jPanel1 = new JPanel();

    JRadioButton rowBtn = new JRadioButton();
    JRadioButton colBtn = new JRadioButton();
    JCheckBox useNameCheckBox = new JCheckBox();
    JLabel inputRangeLabel = new JLabel();
    JLabel dataLabel = new JLabel();
    TitledBorder titledBorder1;
    JPanel jPanel2 = new JPanel();
    TitledBorder titledBorder2;
    JRadioButton outputRangeRadioBtn = new JRadioButton();
    JRadioButton wSheetRadioBtn = new JRadioButton();
    JCheckBox avgCheckBox = new JCheckBox();
    JCheckBox statisticCheckBox = new JCheckBox();
    JCheckBox maxCheckBox = new JCheckBox();
    JCheckBox minCheckBox = new JCheckBox();
    TITextField newSheetTextField = new TITextField();
    TITextField avgTextField = new TITextField();
    TITextField maxTextField = new TITextField();
    TITextField minTextField = new TITextField();
    TCButton okBtn = new TCButton();
    TCButton cancelBtn = new TCButton();
    TCButton helpBtn = new TCButton();

    JLabel jLabel1 = new JLabel();
    ButtonGroup directionBtnGroup = new ButtonGroup();
    ButtonGroup outputBtnGroup = new ButtonGroup();
    public boolean isFirstField = true;
    ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);

    /**
     * Cleared by setOk whenever a check fails, so the OK handler keeps the dialog open; setOk sets
     * it back to true once the input range passes validation.
     */
    boolean isEnd = true;

    java.util.ResourceBundle bundle =
            ResourceBundle.getBundle("garnoria/bundle/DialogDADescStatisticsBundle", MainResource.getLocale());

    /**
     * Both range fields are registered with referenceFieldManager in jbInit; the output field
     * stays disabled until the output-range radio button is chosen.
     */
    ReferenceField inputRangeField = new ReferenceField();
    ReferenceField outputRangeField = new ReferenceField();

    /**
     * Builds the fixed 443x365 layout, centres it on the main frame and adds focus listeners
     * before the dialog is first shown.
     */
    public DialogDADescStatistics() {
        super(GarnoRia.frame, false);
        try {
            jbInit();
        } catch (Exception e) {}
        this.setSize(443, 365);
        this.setResizable(false);
        GarnoRia.getGarnoRia();
        this.setLocationRelativeTo(GarnoRia.frame);
        addFocusListeners();
        // Once the dialog is disposed, by OK, Cancel or otherwise, control passes to
        // ToolProcessor.dataAnalysisDialog.
        addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                ToolProcessor.dataAnalysisDialog();
            }
        });
    }

    /**
     * Lays out every component with absolute bounds because both panels and the content pane use a
     * null layout, so any position change must be made in pixels here.
     */
    private void jbInit() throws Exception {
        this.setTitle(bundle.getString("Title"));
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
        });
        titledBorder1 = new TitledBorder(bundle.getString("jPanel1"));
        titledBorder2 = new TitledBorder(bundle.getString("jPanel2"));
        jPanel1.setBorder(titledBorder1);
        jPanel1.setBounds(new Rectangle(16, 10, 314, 123));
        jPanel1.setLayout(null);
        getContentPane().setLayout(null);
        rowBtn.setText(bundle.getString("rowBtn"));
        rowBtn.setBounds(new Rectangle(180, 65, 130, 23));
        // Both direction buttons share one item handler, which swaps the label of the name
        // checkbox to suit the direction.
        rowBtn.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                colrowBtn_itemStateChanged(e);
            }
        });
        colBtn.setSelected(true);
        colBtn.setText(bundle.getString("colBtn"));
        colBtn.setBounds(new Rectangle(180, 43, 130, 22));
        colBtn.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                colrowBtn_itemStateChanged(e);
            }
        });
        // New-sheet output is the default, which is why outputRangeField is disabled at the end of
        // this method.
        wSheetRadioBtn.setSelected(true);
        wSheetRadioBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                wSheetRadioBtn_actionPerformed(e);
            }
        });
        outputRangeRadioBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                outputRangeRadioBtn_actionPerformed(e);
            }
        });
        avgCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                avgCheckBox_actionPerformed(e);
            }
        });
        // These k-th largest and k-th smallest ranks start at 1, and the confidence level starts
        // at 95 further down; setMenu restores the same defaults on every showing.
        maxTextField.setText("1");
        minTextField.setText("1");
        maxCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                maxCheckBox_actionPerformed(e);
            }
        });
        minCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                minCheckBox_actionPerformed(e);
            }
        });
        inputRangeField.setBounds(new Rectangle(180, 17, 128, 20));
        outputRangeField.setBounds(new Rectangle(180, 22, 128, 20));
        titledBorder1.setBorder(BorderFactory.createEtchedBorder());
        titledBorder2.setBorder(BorderFactory.createEtchedBorder());
        directionBtnGroup.add(rowBtn);
        directionBtnGroup.add(colBtn);
        useNameCheckBox.setText(bundle.getString("nameCheckBox"));
        useNameCheckBox.setBounds(new Rectangle(11, 89, 275, 20));
        inputRangeLabel.setText(bundle.getString("inputRangeLabel"));
        inputRangeLabel.setBounds(new Rectangle(11, 18, 171, 20));
        dataLabel.setText(bundle.getString("dataLabel"));
        dataLabel.setBounds(new Rectangle(11, 45, 164, 20));
        jPanel2.setBorder(titledBorder2);
        jPanel2.setBounds(new Rectangle(16, 136, 314, 183));
        jPanel2.setLayout(null);
        outputRangeRadioBtn.setText(bundle.getString("outputRangeLabel"));
        outputRangeRadioBtn.setBounds(new Rectangle(11, 23, 172, 20));
        wSheetRadioBtn.setText(bundle.getString("jRadioButton2"));
        wSheetRadioBtn.setBounds(new Rectangle(10, 47, 170, 20));
        outputBtnGroup.add(outputRangeRadioBtn);
        outputBtnGroup.add(wSheetRadioBtn);
        avgCheckBox.setText(bundle.getString("jCheckBox1"));
        avgCheckBox.setBounds(new Rectangle(10, 102, 169, 20));
        statisticCheckBox.setText(bundle.getString("jCheckBox2"));
        statisticCheckBox.setBounds(new Rectangle(10, 80, 244, 20));
        maxCheckBox.setText(bundle.getString("jCheckBox3"));
        maxCheckBox.setBounds(new Rectangle(10, 126, 161, 20));
        minCheckBox.setText(bundle.getString("jCheckBox4"));
        minCheckBox.setBounds(new Rectangle(10, 150, 161, 20));
        newSheetTextField.setBounds(new Rectangle(180, 46, 128, 20));
        // The three option fields are read-only until their checkbox is ticked, as toggled by the
        // checkbox handlers below.
        avgTextField.setEditable(false);
        avgTextField.setText("95");
        avgTextField.setBounds(new Rectangle(180, 102, 69, 20));
        maxTextField.setEditable(false);
        maxTextField.setBounds(new Rectangle(180, 126, 70, 20));
        maxTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                maxTextField_actionPerformed(e);
            }
        });
        minTextField.setEditable(false);
        minTextField.setBounds(new Rectangle(180, 150, 70, 20));
        okBtn.setText(bundle.getString("okBtn"));
        okBtn.setBounds(new Rectangle(337, 18, 90, 20));
        okBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBtn_actionPerformed(e);
            }
        });
        cancelBtn.setText(bundle.getString("cancelBtn"));
        cancelBtn.setBounds(new Rectangle(337, 44, 90, 20));
        cancelBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelBtn_actionPerformed(e);
            }
        });
        helpBtn.setText(bundle.getString("help"));
        helpBtn.setMnemonic('H');
        helpBtn.setBounds(new Rectangle(337, 70, 90, 20));
        helpBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                helpBtn_actionPerformed(e);
            }
        });
        jLabel1.setText("%");
        jLabel1.setBounds(new Rectangle(250, 102, 22, 20));
        jPanel1.add(inputRangeLabel, null);
        jPanel1.add(dataLabel, null);
        jPanel1.add(inputRangeField, null);
        jPanel1.add(rowBtn, null);
        jPanel1.add(colBtn, null);
        jPanel1.add(useNameCheckBox, null);
        getContentPane().add(jPanel2, null);
        jPanel2.add(newSheetTextField, null);
        jPanel2.add(outputRangeField, null);
        jPanel2.add(outputRangeRadioBtn, null);
        jPanel2.add(wSheetRadioBtn, null);
        jPanel2.add(jLabel1, null);
        jPanel2.add(maxTextField, null);
        jPanel2.add(minTextField, null);
        jPanel2.add(avgTextField, null);
        jPanel2.add(maxCheckBox, null);
        jPanel2.add(minCheckBox, null);
        jPanel2.add(avgCheckBox, null);
        jPanel2.add(statisticCheckBox, null);
        getContentPane().add(cancelBtn, null);
        getContentPane().add(okBtn, null);
        getContentPane().add(helpBtn, null);
        getContentPane().add(jPanel1, null);

        // Registering the fields lets referenceFieldManager handle them as range references; the
        // OK and Cancel handlers later clear the work area's reference marks with
        // referenceManager.removeAll.
        referenceFieldManager.addReferenceField(inputRangeField);
        referenceFieldManager.addReferenceField(outputRangeField);

        outputRangeField.setEnabled(false);
    }


    /**
     * setOk decides the outcome: on success, reference marks are cleared, the view is repainted,
     * the dialog is disposed and focus returns to the work area; on failure the dialog stays open
     * with focus.
     */
    void okBtn_actionPerformed(ActionEvent e) {
        setOk();
        if (isEnd) {
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
            GarnoRia.getGarnoRia().workView.view.repaint();
            dispose();
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        } else requestFocus();
    }

    /**
     * Clears the reference marks and repaints like a successful OK, but writes nothing to the
     * sheet.
     */
    void cancelBtn_actionPerformed(ActionEvent e) {
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
        GarnoRia.getGarnoRia().workView.view.repaint();
        dispose();
    }

    // processing when the ok button is clicked.
    void setOk() {
        // width counts output columns, two per analysed column or row (label and value); height
        // starts at 1 for the heading row and is increased by getHeight1.
        int width = 0;
        int height = 1;
        java.util.ResourceBundle bundle =
                ResourceBundle.getBundle("garnoria/bundle/DialogDADescStatisticsBundle", MainResource.getLocale());

        // check if at least one result output option is selected
        if (!statisticCheckBox.isSelected() && !avgCheckBox.isSelected()
                && !maxCheckBox.isSelected() && !minCheckBox.isSelected()) {
            Message.show(Message.USE_ONE_OR_MORE_OPTION); // at least one selection is needed
            isEnd = false;
            return;
        }
        // sr1 is the input range, sr2 the output range and tempSR the input minus its heading line
        // when names are used.
        SelectedRange sr1 = null;
        SelectedRange sr2 = null;
        SelectedRange tempSR = null;
        RangeReference range1 = null;
        WorkBook workBook = GarnoRia.getWorkBook();
        Sheet sheet = GarnoRia.getCurrentSheet();
        Sheet tSheet;

        //check the input range
        sr1 = DataAnalysis.getSelctedRange(inputRangeField.getText(), true);
        // A null range from getSelctedRange ends processing with isEnd false, so the dialog stays
        // open for correction.
        if (sr1 == null) {
            isEnd = false;
            return;
        }
        // The output range is parsed only when new-sheet output is not chosen; otherwise tci and
        // tri stay at 1, the top-left cell of the new sheet.
        if (!wSheetRadioBtn.isSelected()) {
            sr2 = DataAnalysis.getSelctedRange(outputRangeField.getText(), false);
            if (sr2 == null && outputRangeRadioBtn.isSelected()) {
                isEnd = false;
                return;
            }
        }
        int tci = 1;
        int tri = 1;
        int ssci = sr1.getStartColumnIndex();
        int seci = sr1.getEndColumnIndex();
        int ssri = sr1.getStartRowIndex();
        int seri = sr1.getEndRowIndex();
        // With headings in use, the first row (column mode) or first column (row mode) is left
        // out, so that the heading text is not validated as data.
        if (useNameCheckBox.isSelected()) {
            if (colBtn.isSelected()) {
                tempSR = new SelectedRange(sheet, ssci, ssri + 1, seci, seri);
            } else {
                tempSR = new SelectedRange(sheet, ssci + 1, ssri, seci, seri);
            }
        } else {
            tempSR = sr1;
        }
        try {
            isEnd = true;
            // Any exception from InputValidCheck counts as invalid input and leaves the dialog
            // open.
            DataAnalysis.InputValidCheck(tempSR.getRangeReference(true), colBtn.isSelected());
        } catch (Exception e) {
            isEnd = false;
            return;
        }

        // get the size of the output range.
        if (colBtn.isSelected()) {
            // Example: three input columns in column mode give width 6, three label/value pairs
            // side by side.
            width = tempSR.getWidth() * 2;
        } else {
            width = tempSR.getHeight() * 2;
        }
        // Example: full statistics plus the k-th largest option gives 1 + 13 + 1 = 15 rows.
        height += getHeight1();
        if (wSheetRadioBtn.isSelected()) {// the new sheet option button is selected.
            // The current index is captured before any insertion, and the target sheet is later
            // read back at that index, so the new sheet is expected to occupy it.
            int index = workBook.getCurrentIndex();
            String sheetName = newSheetTextField.getText();
            if (sheetName.length() == 0) {        // no sheet name was entered
                InsertProcessor.insertSheet();
            } else if (DataAnalysis.isSameSheet(sheetName)) {
                Message.show(Message.CANNOT_RENAME_SHEET); // this sheet name already exists
                InsertProcessor.insertSheet();
            } else {
                // A named sheet is created, formatted, inserted at the captured index and made
                // current, and the sheet panel and tab model are refreshed to show it.
                Sheet tSheet1 = workBook.createSheet(sheetName);
                tSheet1.initFormatParts(workBook);
                workBook.insertSheet(tSheet1, index);
                workBook.resetSelection();
                workBook.setCurrentSheet(tSheet1);
                GarnoRia.getGarnoRia().workView.view.sheetPanel.setSheetModel(new SheetManager(tSheet1));
                ((SheetTabsModel) GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.getModel()).
                        setWorkBook(workBook);
            }
            tSheet = workBook.getSheet(index);
        } else {
            tSheet = sheet;
            // Output goes to the current sheet, starting at the output range's top-left cell;
            // outputValidCheck is given the full width and height of the block it will occupy.
            tci = sr2.getStartColumnIndex();
            tri = sr2.getStartRowIndex();
            if (!DataAnalysis.outputValidCheck(tSheet, tci, tri, width, height)) {
                isEnd = false;
                return;
            }
        }
        // The ranges handed to calcColumn or calcRow start one row or column past the heading
        // line, matching tempSR.
        if (useNameCheckBox.isSelected()) {
            if (colBtn.isSelected()) {
                // range1 is the heading line: the input's first row in column mode, or its first
                // column in row mode.
                range1 = new RangeReference(sheet, ssci, ssri, seci, ssri, false);
                calcColumn(tSheet, sheet, ssci, seci, ssri + 1, seri, tci, tri, bundle.getStringArray("str"));
            } else {
                range1 = new RangeReference(sheet, ssci, ssri, ssci, seri, false);
                calcRow(tSheet, sheet, ssci + 1, seci, ssri, seri, tci, tri, bundle.getStringArray("str"));
            }
            // Each heading sits over its own two-column block of results.
            for (int i = 0; i < range1.getArrayRow().getSize(); i++) {
                tSheet.createCell(tci + 2 * i, tri).setValue(range1.getArrayRow().getValue(i));
            }
        } else {
            // Without heading cells, makeTitleName supplies one generated heading per column or
            // row of sr1, placed every two columns like the value blocks.
            String[] str = DataAnalysis.makeTitleName(colBtn.isSelected(), sr1);
            for (int i = 0; i < str.length; i++) {
                DataAnalysis.setTitleLine(tSheet, tci + 2 * i, tri, new String[] {str[i]}, false);
            }
            if (colBtn.isSelected()) {
                calcColumn(tSheet, sheet, ssci, seci, ssri, seri, tci, tri, bundle.getStringArray("str"));
            } else {
                calcRow(tSheet, sheet, ssci, seci, ssri, seri, tci, tri, bundle.getStringArray("str"));
            }
        }
        // The target sheet is made current so the result is what the user sees once the dialog
        // closes.
        workBook.setCurrentSheet(tSheet);
        drawLine(tSheet, tci, tri, height);
    }

    /**
     * Borders only the first label/value column pair, from row tri down to tri + height.
     */
    void drawLine(Sheet tSheet, int tci, int tri, int height) {
        SelectedRange cSR1 = new SelectedRange(tSheet, tci, tri, tci + 1, tri + height);
        Selection selection = new Selection(tSheet);
        selection.addSelectedRange(cSR1);
        DataAnalysis.setDrawLine(GarnoRia.getSelectedSheets(), selection);
    }

    /**
     * The counts must match calcBasicData: the statistics block adds 13 values, and each other
     * option adds one.
     */
    public int getHeight1() {
        int height = 0;
        if (statisticCheckBox.isSelected()) height += 13;
        if (avgCheckBox.isSelected()) height += 1;
        if (maxCheckBox.isSelected()) height += 1;
        if (minCheckBox.isSelected()) height += 1;
        return height;
    }

    // return the string array of titles of results
    public String[] getString() {
        // The array is sized by getHeight1, and the labels are gathered in the order calcBasicData
        // appends values (statistics, largest, smallest, confidence level), so each label sits
        // beside its value.
        String[] str = new String[getHeight1()];
        ArrayList list = new ArrayList();
        if (statisticCheckBox.isSelected()) {
            String[] temp = bundle.getStringArray("str");
            for (int i = 0; i < temp.length; i++) {
                list.add(temp[i]);
            }

        }
        if (maxCheckBox.isSelected()) {
            String[] temp = bundle.getStringArray("str1");
            for (int i = 0; i < temp.length; i++) {
                list.add(temp[i]);
            }
        }
        if (minCheckBox.isSelected()) {
            String[] temp = bundle.getStringArray("str2");
            for (int i = 0; i < temp.length; i++) {
                list.add(temp[i]);
            }
        }
        if (avgCheckBox.isSelected()) {
            String[] temp = bundle.getStringArray("str3");
            for (int i = 0; i < temp.length; i++) {
                list.add(temp[i]);
            }
        }
        for (int j = 0; j < list.size(); j++) {
            str[j] = (String) list.get(j);
        }
        return str;
    }

    void maxTextField_actionPerformed(ActionEvent e) {
    }

    /**
     * The two output radio buttons toggle opposite inputs, so only the chosen target's field can
     * be edited.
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
     * Each option checkbox makes its parameter field editable only while it is ticked.
     */
    void avgCheckBox_actionPerformed(ActionEvent e) {
        if (avgCheckBox.isSelected())
            avgTextField.setEditable(true);
        else
            avgTextField.setEditable(false);
    }

    void maxCheckBox_actionPerformed(ActionEvent e) {
        if (maxCheckBox.isSelected())
            maxTextField.setEditable(true);
        else
            maxTextField.setEditable(false);
    }

    void minCheckBox_actionPerformed(ActionEvent e) {
        if (minCheckBox.isSelected())
            minTextField.setEditable(true);
        else
            minTextField.setEditable(false);
    }

    // calculate the descriptive statistics for each column of the input range.
    public void calcColumn(
            Sheet tSheet, Sheet sheet, int ssci, int seci,
            int ssri, int seri, int tci, int tri, String[] str) {
        SelectedRange range = null;
        // Processes one input column at a time; c runs from 0 to seci - ssci, so a single-column
        // range still gives one pass.
        for (int c = 0; c <= seci - ssci; c++) {
            int i = 0;
            range = new SelectedRange(sheet, ssci + c, ssri, ssci + c, seri);
            // Labels go in column tci + 2c and values in column tci + 2c + 1, both starting at row
            // tri + 2 below the heading; for example, with tci 1 and c 1 the labels land in column
            // 3 and the values in column 4.
            DataAnalysis.setTitleLine(tSheet, tci + 2 * c, tri + 2, getString(), true);
            ArrayList list = calcBasicData(range);
            DataAnalysis.setValue(tSheet, tci + 2 * c + 1, tri + 2, list, true);
        }

    }

    // calculate the descriptive statistics for each row of the input range.
    public void calcRow(
            Sheet tSheet, Sheet sheet, int ssci, int seci,
            int ssri, int seri, int tci, int tri, String[] str) {
        SelectedRange range = null;
        // Mirrors calcColumn with rows: row r of the input feeds the label/value pair at columns
        // tci + 2r and tci + 2r + 1.
        for (int r = 0; r <= seri - ssri; r++) {
            range = new SelectedRange(sheet, ssci, ssri + r, seci, ssri + r);
            DataAnalysis.setTitleLine(tci + 2 * r, tri + 2, getString(), true);
            ArrayList list = calcBasicData(range);
            DataAnalysis.setValue(tSheet, tci + 2 * r + 1, tri + 2, list, true);
        }

    }

    // calculate the descriptive statistics
    public ArrayList calcBasicData(SelectedRange range) {
        int i = 0;
        ArrayList list = new ArrayList();
        // The standard deviation and count are computed once up front because the confidence-level
        // entry at the end reuses them.
        double dataStandardDiff = DataAnalysis.dataStandardDiff(range);
        double count = DataAnalysis.dataCount(range);
        // The 13 entries are added in a fixed order that must stay aligned with the labels in the
        // bundle's str array.
        if (statisticCheckBox.isSelected()) {
            list.add(new JNumber(DataAnalysis.dataAvg(range)));
            list.add(new JNumber(dataStandardDiff));
            list.add(new JNumber(DataAnalysis.dataMedium(range)));
            list.add(DataAnalysis.dataMode(range));
            list.add(new JNumber(DataAnalysis.dataStdev(range)));
            list.add(new JNumber(DataAnalysis.dataVar(range)));
            list.add(new JNumber(DataAnalysis.dataKurt(range)));
            list.add(DataAnalysis.dataSkew(range));
            // Range is derived as the maximum minus the minimum of the same range.
            list.add(new JNumber(DataAnalysis.dataMax(range) - DataAnalysis.dataMin(range)));
            list.add(new JNumber(DataAnalysis.dataMin(range)));
            list.add(new JNumber(DataAnalysis.dataMax(range)));
            list.add(new JNumber(DataAnalysis.dataSum(range)));
            list.add(new JNumber(count));

        }
        if (maxCheckBox.isSelected()) {
            // An unparsable rank shows a message and falls back to 1, so the value is still
            // written rather than aborting.
            int maxIndex = 1;
            try {
                maxIndex = Integer.parseInt(maxTextField.getText());
            } catch (NumberFormatException e) {
                Message.show(Message.INVALID_NUMBER_2); // the entered value is not a valid number
            }
            list.add(DataAnalysis.dataLarge(range, maxIndex));
        }
        if (minCheckBox.isSelected()) {
            int minIndex = 1;
            try {
                minIndex = Integer.parseInt(minTextField.getText());
            } catch (NumberFormatException e) {
                Message.show(Message.INVALID_NUMBER_2); // the entered value is not a valid number
            }
            list.add(DataAnalysis.dataSmall(range, minIndex));
        }
        if (avgCheckBox.isSelected()) {
            // The percentage is converted to a significance level: the default 95 gives 1 - 95/100
            // = 0.05 for dataConfidenceLevel.
            double level = 95;
            try {
                level = Double.parseDouble(avgTextField.getText());
            } catch (NumberFormatException e) {
                Message.show(Message.INVALID_NUMBER_2); // the entered value is not a valid number
            }
            list.add(DataAnalysis.dataConfidenceLevel(dataStandardDiff, count, 1 - level / 100));
        }
        return list;
    }

    /**
     * The entry point used to open the dialog; it resets all fields and texts before showing it,
     * and ignores its argument.
     */
    public void call(Object[] obj) {
        setMenu();
        setVisible(true);
    }

    public void visible() {
        setVisible(true);
    }

    /**
     * Restores every input to its defaults and reloads all texts from the bundle for the current
     * locale, so each opening starts fresh.
     */
    public void setMenu() {
        java.util.ResourceBundle bundle =
                ResourceBundle.getBundle("garnoria/bundle/DialogDADescStatisticsBundle", MainResource.getLocale());
        inputRangeField.setText("");
        outputRangeField.setText("");
        newSheetTextField.setText("");
        avgTextField.setText("95");
        maxTextField.setText("1");
        minTextField.setText("1");
        setTitle(bundle.getString("Title"));
        cancelBtn.setText(bundle.getString("cancelBtn"));
        this.okBtn.setText(bundle.getString("okBtn"));
        outputRangeRadioBtn.setText(bundle.getString("outputRangeLabel"));
        wSheetRadioBtn.setText(bundle.getString("jRadioButton2"));
        avgCheckBox.setText(bundle.getString("jCheckBox1"));
        statisticCheckBox.setText(bundle.getString("jCheckBox2"));
        maxCheckBox.setText(bundle.getString("jCheckBox3"));
        minCheckBox.setText(bundle.getString("jCheckBox4"));
        // The name checkbox label follows the direction that is still selected, the same rule
        // colrowBtn_itemStateChanged applies.
        useNameCheckBox.setText(bundle.getString(rowBtn.isSelected() ? "nameCheckBox2" : "nameCheckBox"));
        inputRangeLabel.setText(bundle.getString("inputRangeLabel"));
        dataLabel.setText(bundle.getString("dataLabel"));
        titledBorder1.setTitle(bundle.getString("jPanel1"));
        titledBorder2.setTitle(bundle.getString("jPanel2"));
        rowBtn.setText(bundle.getString("rowBtn"));
        colBtn.setText(bundle.getString("colBtn"));
    }

    // handling of the Enter key, the Escape key and the dialog mode

    void this_keyPressed(KeyEvent e) {
        char keyChar = e.getKeyChar();

        // The key character is tested for Enter or Escape first, and the key code then tells the
        // two apart.
        if (keyChar == '\n' || keyChar == KeyEvent.VK_ESCAPE) {
            // In normal mode, Escape acts as Cancel, and Enter clicks the focused button if the
            // key came from one, or OK otherwise; outside normal mode, either key switches dialog
            // mode back on.
            if (isNormalMode()) {
                // Escape key
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    cancelBtn.doClick();
                } else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Enter key
                    if (e.getSource() instanceof TCButton) {
                        ((TCButton) e.getSource()).doClick();
                    } else {
                        okBtn.doClick();
                    }
                }
            }
            else {
                setDialogMode(true);
            }
        }
    }

    // Help button click event handler
    void helpBtn_actionPerformed(ActionEvent e) {
        // Focus is handed to the work area before the help page for this dialog is opened.
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        GarnoRiaDialogs.showHelp("description_statistics.html");
    }

    /**
     * The label of the name checkbox depends on which direction button raised the event: rowBtn
     * uses nameCheckBox2 and colBtn uses nameCheckBox.
     */
    void colrowBtn_itemStateChanged(ItemEvent e) {
        // The event source identifies which direction button changed; the name checkbox is also
        // narrowed from the width set in jbInit.
        JRadioButton field = (JRadioButton) e.getSource();

        if (field == rowBtn) {
            useNameCheckBox.setText(bundle.getString("nameCheckBox2"));
            useNameCheckBox.setBounds(new Rectangle(12, 90, 135, 17));
        } else if (field == colBtn) {
            useNameCheckBox.setText(bundle.getString("nameCheckBox"));
            useNameCheckBox.setBounds(new Rectangle(12, 90, 135, 17));
        }

        this.repaint();
    }
}
