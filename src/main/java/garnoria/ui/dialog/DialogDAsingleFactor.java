/*
 * Dialog that runs a single-factor analysis of variance on a sheet range and writes the report
 * either at a chosen cell or on a new worksheet. The constructor builds a fixed-position layout,
 * and call resets the form through setMenu before showing it. OK runs setOk, which checks the
 * input range, the output target and alpha. It then writes per-group statistics through calcColumn
 * or calcRow, which also total the shared ssbNumber, and only then runs calcDataAnalysis, which
 * reads that total. setOk reports success through the isEnd field, which okBtn_actionPerformed
 * reads right afterwards to decide whether to close the dialog.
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
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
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
import garnoria.process.InsertProcessor;
import garnoria.process.ToolProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import images.ImageStaticValues;

import org.openjoffice.util.ResourceBundle;

/**
 * <p>Title: Anova: Single Factor</p>
 */
public class DialogDAsingleFactor extends RDialog implements TDialog { 

    JPanel InputPanel = new JPanel();
    TitledBorder titledBorder1;
    ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);
    TCButton okBtn = new TCButton();
    TCButton cancelBtn = new TCButton();
    TCButton helpBtn = new TCButton();
    JLabel inputRange = new JLabel();
    JPanel outputPanel = new JPanel();
    TitledBorder titledBorder2;
    JRadioButton outputRangeRadioBtn = new JRadioButton();
    JLabel dataDirectionLabel = new JLabel();
    ButtonGroup bgroup1 = new ButtonGroup();
    ButtonGroup bgroup2 = new ButtonGroup();
    JRadioButton colBtn = new JRadioButton();
    JRadioButton rowBtn = new JRadioButton();
    JCheckBox useNameCheckBox = new JCheckBox();
    JLabel alphaLabel = new JLabel();
    TITextField signNumTextField = new TITextField();
    TITextField newSheetTextField = new TITextField();
    JRadioButton wSheetRadioBtn = new JRadioButton();
    /**
     * Loaded once with the locale current at construction; colrowBtn_itemStateChanged uses this
     * copy, while setOk and setMenu load their own.
     */
    java.util.ResourceBundle bundle = ResourceBundle.getBundle(
            "garnoria/bundle/DialogDAsingleFactorBundle", com.dormedor.MainResource.getLocale());

    boolean isEnd = true;         //check the input is valid or not.
    /**
     * Written by calcColumn or calcRow and read by calcDataAnalysis, so it holds valid data only
     * between those calls within one setOk run.
     */
    double ssbNumber = 0.0;       //sum of (group total^2 / group count)
    public boolean isFirstField = true;
    /**
     * Both fields are registered with the inherited referenceFieldManager in jbInit; the input
     * field gives the data range and the output field gives the top-left output cell.
     */
    ReferenceField inputRangeField = new ReferenceField();
    ReferenceField outputRangeField = new ReferenceField();
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;

    public DialogDAsingleFactor() {
        // Opens as a non-modal dialog owned by the main frame.
        super(GarnoRia.getGarnoRia().frame, false);

        try {
            jbInit();
        } catch (Exception e) {
        }

        this.setSize(433, 277);
        this.setResizable(false);

        this.setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
        //focus listeners
        this.addFocusListeners();
        // OK and Cancel both end in dispose(), which fires windowClosed, so
        // ToolProcessor.dataAnalysisDialog runs after either button.
        this.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                ToolProcessor.dataAnalysisDialog();
            }
        });
    }

    /**
     * initiates components
     */
    private void jbInit() throws Exception {
        titledBorder3 = new TitledBorder("");
        titledBorder4 = new TitledBorder("");
        this.setTitle(bundle.getString("Title"));
        this.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
        });
        titledBorder1 = new TitledBorder(bundle.getString("InputPanel"));
        titledBorder2 = new TitledBorder(bundle.getString("outputPanel"));
        // With a null layout, every child below is placed only by its setBounds rectangle.
        this.getContentPane().setLayout(null);

        InputPanel.setBorder(titledBorder1);
        InputPanel.setToolTipText("");

        InputPanel.setBounds(new Rectangle(13, 8, 309, 147));
        InputPanel.setLayout(null);

        okBtn.setText(bundle.getString("okBtn"));
        okBtn.setBounds(new Rectangle(329, 15, 87, 20));
        okBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                okBtn_actionPerformed(e);
            }
        });

        cancelBtn.setText(bundle.getString("cancelBtn"));
        cancelBtn.setBounds(new Rectangle(329, 41, 87, 20));
        cancelBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                cancelBtn_actionPerformed(e);
            }
        });

        helpBtn.setText(bundle.getString("help"));
        helpBtn.setMnemonic('H');
        helpBtn.setBounds(new Rectangle(329, 67, 87, 20));
        helpBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                helpBtn_actionPerformed(e);
            }
        });

        inputRange.setText(bundle.getString("inputRange"));
        inputRange.setBounds(new Rectangle(15, 21, 124, 20));

        outputPanel.setBorder(titledBorder2);
        outputPanel.setBounds(new Rectangle(13, 157, 309, 80));
        outputPanel.setLayout(null);

        outputRangeRadioBtn.setText(bundle.getString("outputRangeRadioBtn"));
        outputRangeRadioBtn.setBounds(new Rectangle(10, 20, 158, 19));
        outputRangeRadioBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                outputRangeRadioBtn_actionPerformed(e);
            }
        });
        // This selection is replaced at the end of jbInit, where wSheetRadioBtn is selected in the
        // same button group.
        outputRangeRadioBtn.setSelected(true);

        dataDirectionLabel.setText(bundle.getString("dataDirectionLabel"));
        dataDirectionLabel.setBounds(new Rectangle(15, 50, 114, 20));
        colBtn.setText(bundle.getString("colBtn"));
        colBtn.setBounds(new Rectangle(170, 48, 135, 20));
        colBtn.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                colrowBtn_itemStateChanged(e);
            }
        });

        rowBtn.setText(bundle.getString("rowBtn"));
        rowBtn.setBounds(new Rectangle(170, 69, 136, 20));
        rowBtn.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                colrowBtn_itemStateChanged(e);
            }
        });
        colBtn.setSelected(true);

        wSheetRadioBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                wSheetRadioBtn_actionPerformed(e);
            }
        });

        inputRangeField.setBounds(new Rectangle(170, 20, 128, 20));
        // The two fields share a rectangle but sit in different panels, so they do not overlap on
        // screen.
        outputRangeField.setBounds(new Rectangle(170, 20, 128, 20));
        titledBorder1.setBorder(BorderFactory.createEtchedBorder());
        titledBorder2.setBorder(BorderFactory.createEtchedBorder());
        bgroup1.add(colBtn);
        bgroup1.add(rowBtn);

        useNameCheckBox.setText(bundle.getString("useNameCheckBox1"));
        useNameCheckBox.setBounds(new Rectangle(14, 91, 234, 20));
        alphaLabel.setText(bundle.getString("alphaLabel"));
        alphaLabel.setBounds(new Rectangle(13, 114, 80, 20));
        signNumTextField.setBounds(new Rectangle(100, 113, 77, 20));
        newSheetTextField.setBounds(new Rectangle(170, 46, 128, 20));
        wSheetRadioBtn.setText(bundle.getString("wSheetRadioBtn"));
        wSheetRadioBtn.setBounds(new Rectangle(10, 46, 160, 20));
        bgroup2.add(outputRangeRadioBtn);
        bgroup2.add(wSheetRadioBtn);

        InputPanel.add(inputRange, null);
        InputPanel.add(dataDirectionLabel, null);
        InputPanel.add(useNameCheckBox, null);
        InputPanel.add(alphaLabel, null);

        InputPanel.add(inputRangeField, null);
        InputPanel.add(rowBtn, null);
        InputPanel.add(colBtn, null);

        InputPanel.add(signNumTextField, null);
        outputPanel.add(newSheetTextField, null);
        outputPanel.add(wSheetRadioBtn, null);
        outputPanel.add(outputRangeRadioBtn, null);
        outputPanel.add(outputRangeField, null);
        this.getContentPane().add(cancelBtn, null);
        this.getContentPane().add(okBtn, null);
        this.getContentPane().add(helpBtn, null);
        this.getContentPane().add(InputPanel, null);
        this.getContentPane().add(outputPanel, null);

        this.referenceFieldManager.addReferenceField(inputRangeField);
        this.referenceFieldManager.addReferenceField(outputRangeField);
        // setSelected does not fire an ActionEvent, so the output field state that
        // wSheetRadioBtn_actionPerformed would set is applied here by hand.
        outputRangeField.setEnabled(false);
        wSheetRadioBtn.setSelected(true);
        signNumTextField.setText("0.05");
    }

    /**
     * calls input and output valid checks, closes the dialog on success
     */
    void okBtn_actionPerformed(ActionEvent e) {

        // setOk leaves its outcome in isEnd, which is read immediately below.
        GarnoRia garnoria = GarnoRia.getGarnoRia();
        setOk();

        // On success, range highlights are cleared and focus returns to the work area; on failure
        // the dialog stays open so the user can correct the input.
        if (isEnd) {
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
            garnoria.workView.view.repaint();
            dispose();
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        } else {
            this.requestFocus();
        }
    }

    /**
     * finishes everything with cancel event
     */
    void cancelBtn_actionPerformed(ActionEvent e) {
        // Clears the range highlights drawn by the reference fields before closing.
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
        GarnoRia.getGarnoRia().workView.view.repaint();
        dispose();
    }

    /**
     * checks menu/ reference form, creates result
     */
    public void setOk() {
        int width = 7;
        int height = 0;
        double sign = 0.05;
        WorkBook workBook = GarnoRia.getWorkBook();
        SelectedRange sr1 = null;
        SelectedRange sr2 = null;
        SelectedRange tempSR = null;
        RangeReference range1 = null;
        Sheet sheet = workBook.currentSheet;
        Sheet tSheet = null;
        // Reloaded on each run so the report headings follow the current locale.
        java.util.ResourceBundle bundle = ResourceBundle.getBundle(
                "garnoria/bundle/DialogDAsingleFactorBundle", com.dormedor.MainResource.getLocale());

        //input
        sr1 = DataAnalysis.getSelctedRange(sheet,
                inputRangeField.getText(), true);
        // A null range means the input text could not be turned into a range; isEnd is left false
        // so the dialog stays open.
        if (sr1 == null) {
            isEnd = false;
            return;
        }

        //output
        if (!wSheetRadioBtn.isSelected()) {
            // The output range is read only when a worksheet is not the target; with a null result
            // the run stops only if the range button is the one selected.
            sr2 = DataAnalysis.getSelctedRange(sheet,
                    outputRangeField.getText(), false);
            if (sr2 == null && outputRangeRadioBtn.isSelected()) {
                isEnd = false;
                return;
            }
        }
        // Default top-left output cell, used when the report goes to a new worksheet.
        int tci = 1;
        int tri = 1;
        int ssci = sr1.getStartColumnIndex();
        int seci = sr1.getEndColumnIndex();
        int ssri = sr1.getStartRowIndex();
        int seri = sr1.getEndRowIndex();
        // With labels on, the first row (column mode) or first column (row mode) is dropped, so
        // tempSR holds only numbers. For example, A1:C5 in column mode becomes A2:C5.
        if (useNameCheckBox.isSelected()) {
            if (colBtn.isSelected()) { //column
                tempSR = new SelectedRange(sheet, ssci, ssri + 1, seci, seri);
            } else { //row
                tempSR = new SelectedRange(sheet, ssci + 1, ssri, seci, seri);
            }
        } else {
            tempSR = sr1;
        }


        //total
        try {
            // This is the only place isEnd returns to true. Any failure after it sets it back to
            // false before returning.
            isEnd = true;
            DataAnalysis.InputValidCheck(tempSR.getRangeReference(true),
                    colBtn.isSelected());
        } catch (Exception e) {
            isEnd = false;
            return;
        }


        //alpha
        try {
            // Only the number format is checked here; the parsed value goes unchanged to dataFinv
            // as the significance level.
            sign = Double.parseDouble(signNumTextField.getText());
        } catch (NumberFormatException e) {
            Message.show(Message.INVALID_NUMBER_2);
            isEnd = false;
            return;
        }
        //for default
        if (colBtn.isSelected()) { //column
            // height is the number of groups: columns in column mode, rows in row mode. Taken from
            // sr1, it is unaffected by the dropped label row or column, because that cuts across
            // the other dimension.
            height = sr1.getWidth();
        } else { //row
            height = sr1.getHeight();
        } /*
         * all check end
         */

        if (wSheetRadioBtn.isSelected()) {
            //work sheet
            int index = workBook.getCurrentIndex();
            // index is taken before any insertion, and the result is later read back from this
            // position.
            String sheetName = newSheetTextField.getText();
            // An empty name falls back to the default sheet insertion.
            if (sheetName.length() == 0) { //default
                InsertProcessor.insertSheet();
            } else {
                // A name that already exists triggers a message and then the default insertion
                // instead of failing the run.
                if(DataAnalysis.isSameSheet(sheetName)){
                    Message.show(Message.CANNOT_RENAME_SHEET);
                    InsertProcessor.insertSheet();
                }else{
                    // A named sheet is created, formatted, placed at the current index and made
                    // current, and the sheet panel and tab model are pointed at the new workbook
                    // state.
                    tSheet = workBook.createSheet(sheetName);     
                    tSheet.initFormatParts(workBook);   
                    workBook.insertSheet(tSheet, index);

                    workBook.resetSelection();
                    workBook.setCurrentSheet(tSheet);

                    GarnoRia.getGarnoRia().workView.view.sheetPanel.setSheetModel(new SheetManager(tSheet));
                    ((SheetTabsModel) GarnoRia.getGarnoRia().workView.view.
                            sheetTabsPanel.getModel()).setWorkBook(workBook);
                }
            }
            // In every branch the target is whatever sheet now sits at index. The source sheet
            // variable still refers to the sheet captured at the start, so the data is read from
            // there.
            tSheet = workBook.getSheet(index);
        } else {
            tSheet = sheet;

            // The report starts at the first cell of the output range.
            tci = sr2.getStartColumnIndex();
            tri = sr2.getStartRowIndex();

            // The extents 6 and height + 11 follow the report layout: the between-groups row fills
            // six value columns after tci, and the total line lands at row tri + height + 11.
            if (!DataAnalysis.outputValidCheck(tSheet, tci, tri, 6, height + 11)) {
                //set false, and return(end)
                isEnd = false;
                return;
            }
        }
        //set in the output string
        DataAnalysis.setTitleLine(tSheet, tci, tri, bundle.getStringArray("str3"), false);
        // Rows tri + 1 and tri + 2 stay empty; the summary header is at tri + 3, and the group
        // rows start at tri + 4.
        DataAnalysis.setTitleLine(tSheet, tci, tri + 3, bundle.getStringArray("summaryString"), false);
        //title
        if (useNameCheckBox.isSelected()) {
            if (colBtn.isSelected()) { //column
                // The label row across all columns gives the group names, while the numbers start
                // one row lower.
                range1 = new RangeReference(sheet, ssci, ssri, seci, ssri, false);
                //calculate
                calcColumn(tSheet, sheet, ssci, seci, ssri + 1, seri, tci, tri + 4);
            } else {
                // In row mode the labels come from the first column, and the numbers start one
                // column to the right.
                range1 = new RangeReference(sheet, ssci, ssri, ssci, seri, false);
                calcRow(tSheet, sheet, ssci + 1, seci, ssri, seri, tci, tri + 4);
            }
            // Group names go in column tci, next to the statistics that calcColumn or calcRow put
            // in columns tci + 1 to tci + 4.
            DataAnalysis.setValue(tSheet, range1, tci, tri + 4, true);
        } else {
            // Without a label row or column, makeTitleName builds generated names from sr1 for
            // each group.
            DataAnalysis.setTitleLine(tSheet, tci, tri + 4,
                    DataAnalysis.makeTitleName(colBtn.isSelected(), sr1), true);
            if (colBtn.isSelected()) { //column
                calcColumn(tSheet, sheet, ssci, seci, ssri, seri, tci, tri + 4);
            } else {
                calcRow(tSheet, sheet, ssci, seci, ssri, seri, tci, tri + 4);
            }
        }
        /*
         * start output
         */
        //analysis
        DataAnalysis.setTitleLine(tSheet, tci, tri + height + 7,
                bundle.getStringArray("analysisString"), false);
        // The analysis block starts at row tri + height + 7. With three groups and tri = 1, that
        // is row 11, with the str2 labels starting at row 12.
        DataAnalysis.setTitleLine(tSheet, tci, tri + height + 8, bundle.getStringArray("str2"),
                true);
       
        // This must run after calcColumn or calcRow, because it reads the ssbNumber they just
        // filled. It uses tempSR, so label cells are left out of the totals.
        calcDataAnalysis(tSheet, tempSR, tci, tri + 4, height, sign);

        // Makes the report sheet current so the user sees the result.
        workBook.setCurrentSheet(tSheet);

        // let's draw some lines
        drawLine(tSheet, tci, tri, height);
    }

    /**
     * calculates columns
     */
    public void calcColumn(Sheet tSheet, Sheet sheet, int ssci, int seci,
            int ssri, int seri, int tci, int tri) {
        // The range object is created on the first pass and moved with setRange on later passes,
        // rather than built anew for each column.
        SelectedRange range = null;
        int i = 0;
        // Reset so that a second OK does not add to the previous total.
        ssbNumber = 0.0;
        // The bound is inclusive, so C through E (ssci 2, seci 4) gives three passes, c = 0, 1 and
        // 2.
        for (int c = 0; c <= seci - ssci; c++) {
            i = 0;
            double[] value = new double[4];

            if (c == 0) {
                range = new SelectedRange(sheet, ssci + c, ssri, ssci + c, seri);
            } else {
                range.setRange(ssci + c, ssri, ssci + c, seri);
            }
            value = calcBasicData(value, range);
            // Adds sum² / count for each group. For example, values 2, 4, 6 give 12² / 3 = 48. A
            // group with count 0 makes this double division give NaN or Infinity rather than
            // throw.
            ssbNumber += Math.pow(value[1], 2) / value[0];
            // Column c's count, sum, average and variance go into row tri + c, starting one column
            // to the right of the name column.
            DataAnalysis.setValue(tSheet, tci + 1, tri + c, value, false);

        }
    }

    /**
     * calculates rows
     */
    public void calcRow(Sheet tSheet, Sheet sheet, int ssci, int seci, int ssri,
            int seri, int tci, int tri) {
        SelectedRange range = null;
        // Like calcColumn, this resets the total first. Each row of the source range is one group,
        // written at output row tri + r.
        ssbNumber = 0.0;
        for (int r = 0; r <= seri - ssri; r++) {

            double[] value = new double[4];           

            if (r == 0) {
                range = new SelectedRange(sheet, ssci, ssri + r, seci, ssri + r);
            } else {
                range.setRange(ssci, ssri + r, seci, ssri + r);
            }

            value = calcBasicData(value, range);

            // Relies on calcBasicData's order: index 0 is the count and index 1 is the sum.
            ssbNumber += Math.pow(value[1], 2) / value[0];
            DataAnalysis.setValue(tSheet, tci + 1, tri + r, value, false);

        }

    }

    /**
     * calculates count, sum, avg and var
     */
    public double[] calcBasicData(double[] value, SelectedRange range) {
        // Fills the caller's array in place and returns the same array. The caller must pass one
        // of at least four slots, filled in the order count, sum, average, variance.
        int i = 0;
        value[i] = (double) DataAnalysis.dataCount(range);
        i++;
        value[i] = DataAnalysis.dataSum(range);
        i++;
        value[i] = DataAnalysis.dataAvg(range);
        i++;
        value[i] = DataAnalysis.dataVar(range);
        return value;
    }

    /**
     * calculates anova results
     */
    public void calcDataAnalysis(Sheet tSheet, SelectedRange range, int tci, int tri,
            int daHeight, double sign) {
        // Total degrees of freedom: the number of values counted in the label-free range, minus
        // one.
        int totalFree = DataAnalysis.dataCount(range) - 1;
        // Total sum of squares: the dataPowTotal result minus the dataCT correction for the same
        // range.
        double sstNum = DataAnalysis.dataPowTotal(range) -
                DataAnalysis.dataCT(range);
        int lNum;
        // lNum is the group count taken from the label-free range, which matches the groups that
        // calcColumn or calcRow iterated.
        if (colBtn.isSelected()) { //column
            range.getHeight();
            lNum = range.getWidth();
        } else {
            range.getWidth();
            lNum = range.getHeight();
        }

        //ssbF
        double ssbNum = ssbNumber - DataAnalysis.dataCT(range);
        //sswF
        double sswNum = sstNum - ssbNum;
        //ssbF avg
        double powAvg1 = ssbNum / (lNum - 1);
        //sswF avg
        double powAvg2 = sswNum / (totalFree - (lNum - 1));
        //F
        double fNum = (powAvg1 / powAvg2);

        //compute
        double value[] = new double[6];
        // Between-groups line: SS = ssbNumber − dataCT, df = lNum − 1, and MS = SS / df. For three
        // groups of four values, df = 2 and the within-groups df is 11 − 2 = 9. With one group, df
        // is 0 and the double divisions give NaN or Infinity.
        value[0] = ssbNum;
        value[1] = lNum - 1;
        value[2] = powAvg1;
        // F is the between-groups mean square over the within-groups mean square.
        value[3] = fNum;
        // The next two slots hold the value from dataFdist for the computed F and the dataFinv
        // value at the chosen alpha, both using the same two degrees of freedom.
        value[4] = DataAnalysis.dataFdist(fNum, lNum - 1, totalFree - (lNum - 1));
        value[5] = DataAnalysis.dataFinv(sign, lNum - 1, totalFree - (lNum - 1));

        //set out put
        DataAnalysis.setValue(tSheet, tci + 1, tri + daHeight + 4, value, false);
        // Relative to setOk's tri, the between-groups line is at row + height + 8, the
        // within-groups line at + 9, and the total line at + 11, leaving + 10 empty.
        value = null;
        value = new double[3];
        value[0] = sswNum;
        value[1] = totalFree - (lNum - 1);
        value[2] = powAvg2;
        // Within-groups line: SS = SST − SSB, df = N − lNum, and its mean square.
        DataAnalysis.setValue(tSheet, tci + 1, tri + daHeight + 5, value, false);
        value = null;
        value = new double[2];
        value[0] = sstNum;
        value[1] = totalFree;
        // The total line holds only SS and df.
        DataAnalysis.setValue(tSheet, tci + 1, tri + daHeight + 7, value, false);
    }

    /**
     * outputs within a range
     */
    void outputRangeRadioBtn_actionPerformed(ActionEvent e) {
        // Switching to a range target enables the range field and locks the sheet-name field;
        // wSheetRadioBtn_actionPerformed reverses both.
        outputRangeField.setEnabled(true);
        newSheetTextField.setEditable(false);
    }

    /**
     * outputs within a new worksheet
     */
    void wSheetRadioBtn_actionPerformed(ActionEvent e) {
        outputRangeField.setEnabled(false);
        newSheetTextField.setEditable(true);
    }

    /**
     * draws some lines
     */
    void drawLine(Sheet tSheet, int tci, int tri, int height) {
        // Borders start at the summary header row, tri + 3.
        tri = tri + 3;

        //range setting
        SelectedRange cSR1 = new SelectedRange(tSheet, tci, tri, tci + 4,
                tri + height);
        // With tri = 1 and three groups, the first block covers rows 4–7 and columns tci to tci +
        // 4 (header plus one row per group). The second covers rows 11–15 and columns tci to tci +
        // 6 (analysis header through the total line).
        SelectedRange cSR2 = new SelectedRange(tSheet, tci, tri + height + 4, tci + 6,
                tri + height + 8);
        Selection selection = new Selection(tSheet);
        selection.addSelectedRange(cSR1);
        // Each block is wrapped in its own Selection and passed with the currently selected
        // sheets.
        DataAnalysis.setDrawLine(GarnoRia.getSelectedSheets(), selection);
        Selection selection1 = new Selection(tSheet);
        selection1.addSelectedRange(cSR2);
        DataAnalysis.setDrawLine(GarnoRia.getSelectedSheets(), selection1);
    }

    /**
     * call
     */
    public void call(Object obj[]) {

        // Resets the form to its defaults before each display; the arguments are not used.
        setMenu();

        this.setVisible(true);
    }

    public void visible() {
        this.setVisible(true);
    }


    /**
     * set resource
     */
    public void setMenu() {


        java.util.ResourceBundle bundle = ResourceBundle.getBundle(
                "garnoria/bundle/DialogDAsingleFactorBundle", com.dormedor.MainResource.getLocale());
        // Resets alpha, both range fields and the sheet name, and targets a new worksheet. The
        // direction buttons and the label checkbox keep their previous state.
        signNumTextField.setText("0.05");

        inputRangeField.setText("");
        outputRangeField.setText("");
        newSheetTextField.setText("");
        wSheetRadioBtn.setSelected(true);
        // Called directly because setSelected does not fire the button's ActionEvent.
        wSheetRadioBtn_actionPerformed(null);

        this.setTitle(bundle.getString("Title"));
        titledBorder1.setTitle(bundle.getString("InputPanel"));
        titledBorder2.setTitle(bundle.getString("outputPanel"));
        wSheetRadioBtn.setText(bundle.getString("wSheetRadioBtn"));
        alphaLabel.setText(bundle.getString("alphaLabel"));
        // Keeps the checkbox text in step with whichever direction button is still selected.
        useNameCheckBox.setText(bundle.getString(rowBtn.isSelected() ? "useNameCheckBox2" : "useNameCheckBox1"));
        rowBtn.setText(bundle.getString("rowBtn"));
        colBtn.setText(bundle.getString("colBtn"));
        dataDirectionLabel.setText(bundle.getString("dataDirectionLabel"));
        outputRangeRadioBtn.setText(bundle.getString("outputRangeRadioBtn"));
        inputRange.setText(bundle.getString("inputRange"));
        cancelBtn.setText(bundle.getString("cancelBtn"));
        okBtn.setText(bundle.getString("okBtn"));

    }

    /**
     * handles key events largely
     */
    void this_keyPressed(KeyEvent e) {
        // The typed character is compared with the key-code constants; Enter and Escape have the
        // same numeric values as the characters '\n' and 27.
        char keyChar = e.getKeyChar();

        if (keyChar == KeyEvent.VK_ENTER || keyChar == KeyEvent.VK_ESCAPE) {
            if (isNormalMode()) {
                // Escape behaves like Cancel.
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    cancelBtn.doClick();
                    return;
                } else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Enter on a focused TCButton clicks that button; otherwise Enter acts as OK.
                    if (e.getSource() instanceof TCButton) {
                        ((TCButton)e.getSource()).doClick();
                    } else {
                        okBtn.doClick();
                    }
                    return;
                }
            } else {
                // Outside normal mode, Enter or Escape only switches the inherited dialog mode and
                // does not close the dialog.
                setDialogMode(true);
            }
        }
    }

    /**
     * gets help
     */
    void helpBtn_actionPerformed(ActionEvent e) {
        // Focus goes back to the work area before the help page opens.
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        GarnoRiaDialogs.showHelp("anova-single_factor.html");
    }

    /**
     * manages label names/positions
     */
    void colrowBtn_itemStateChanged(ItemEvent e) {
        // Both direction buttons share this listener, and it fires on deselection as well as
        // selection. Row mode uses useNameCheckBox2 text, column mode useNameCheckBox1.
        JRadioButton field = (JRadioButton) e.getSource();
        if (field == rowBtn) {
            useNameCheckBox.setText(bundle.getString("useNameCheckBox2"));
            // Both directions use the same smaller rectangle, so only the text differs, and the
            // size differs from the one set at the end of jbInit.
            useNameCheckBox.setBounds(new Rectangle(12, 90, 135, 17));

        } else if (field == colBtn) {
            useNameCheckBox.setText(bundle.getString("useNameCheckBox1"));
            useNameCheckBox.setBounds(new Rectangle(12, 90, 135, 17));

        }
        repaint();
    }
}
