/*
 * Runs a covariance analysis from a modeless-style spreadsheet dialog. The user picks an input
 * range, whether the variables lie in columns or rows, whether the first row or column holds
 * names, and whether output goes to a new sheet or to an output range. The OK handler calls setOk,
 * which validates the ranges and picks the target sheet. It then writes header labels and fills a
 * lower-triangular covariance matrix through calcColumn or calcRow, and frames the block with
 * drawLine. setOk reports success or failure to the OK handler through the shared isEnd flag,
 * which decides whether the dialog closes.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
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

public class DialogDACovariance extends RDialog implements TDialog{
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    JPanel jPanel1 = new JPanel();
    TITextField newSheetTextField = new TITextField();
    JRadioButton outputRangeRadioBtn = new JRadioButton();
    JRadioButton rowBtn = new JRadioButton();
    JRadioButton wSheetRadioBtn = new JRadioButton();
    TCButton okBtn = new TCButton();
    TCButton cancelBtn = new TCButton();
    TCButton helpBtn = new TCButton();
    JRadioButton colBtn = new JRadioButton();
    JLabel inputRangeLabel = new JLabel();
    JCheckBox useNameCheckBox = new JCheckBox();
    JPanel jPanel2 = new JPanel();
    JLabel dataLabel = new JLabel();

    ButtonGroup directionBtnGroup = new ButtonGroup();
    ButtonGroup outputBtnGroup = new ButtonGroup();

    /**
     * Loaded once, with the locale in effect when the dialog is built; setMenu reloads its own
     * local copy, but the column/row handlers still read this one.
     */
    java.util.ResourceBundle bundle =  ResourceBundle.getBundle("garnoria/bundle/DialogDACovarianceBundle",MainResource.getLocale());
    ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);
    public boolean isFirstField = true;
    /**
     * Set by setOk: true only when the whole analysis ran to the end, false on any early return,
     * so okBtn_actionPerformed knows whether to close the dialog.
     */
    boolean isEnd = true;
    ReferenceField inputRangeField = new ReferenceField();
    ReferenceField outputRangeField = new ReferenceField();

    //********************構造作成*********************************
    public DialogDACovariance(){
        super(GarnoRia.frame ,false);

        try  {
            jbInit();
        } catch(Exception ex) {}

        this.setSize(442,258);
        this.setResizable(false);

        // Disposing the dialog, through OK or Cancel, fires windowClosed, which hands control back
        // to the data-analysis tool dialog.
        this.setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
        addFocusListeners();
        this.addWindowListener(new WindowAdapter(){
        public void windowClosed(WindowEvent e){
            ToolProcessor.dataAnalysisDialog();
        }});
    }

    //***********************パネル作成****************************
    private void jbInit() throws Exception {
        jPanel1.setLayout(null);
        jPanel1.setBounds(new Rectangle(12, 9, 317, 128));
        jPanel1.setBorder(titledBorder1);
        this.setTitle(bundle.getString("Title"));
        // Key handling on the dialog itself routes Enter and Escape to the OK, Cancel or focused
        // button; see this_keyPressed.
        this.addKeyListener(new KeyAdapter(){
        public void keyPressed(KeyEvent e){
            this_keyPressed(e);
        }});

        titledBorder1 = new TitledBorder(bundle.getString("jPanel1"));
        titledBorder2 = new TitledBorder(bundle.getString("jPanel2"));
        this.getContentPane().setLayout(null);
        newSheetTextField.setBounds(new Rectangle(180, 44, 130, 20));

        outputRangeRadioBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                outputRangeRadioBtn_actionPerformed(e);
            }
        });

        outputRangeRadioBtn.setText(bundle.getString("outputRangeLabel"));
        outputRangeRadioBtn.setBounds(new Rectangle(11, 20, 166, 20));
        rowBtn.setText(bundle.getString("rowBtn"));
        rowBtn.setBounds(new Rectangle(180, 66, 130, 20));
        wSheetRadioBtn.setSelected(true);

        wSheetRadioBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                wSheetRadioBtn_actionPerformed(e);
            }
        });

        wSheetRadioBtn.setText(bundle.getString("jRadioButton4"));
        wSheetRadioBtn.setBounds(new Rectangle(11, 44, 169, 20));
        okBtn.setText(bundle.getString("okBtn"));
        okBtn.setBounds(new Rectangle(335, 18, 90, 20));

        okBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBtn_actionPerformed(e);
            }
        });

        cancelBtn.setText(bundle.getString("cancelBtn"));
        cancelBtn.setBounds(new Rectangle(335, 44, 90, 20));

        cancelBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelBtn_actionPerformed(e);
            }
        });

        helpBtn.setText(bundle.getString("help"));
        helpBtn.setMnemonic('H');
        helpBtn.setBounds(new Rectangle(335, 70, 90, 20));

        helpBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                helpBtn_actionPerformed(e);
            }
        });

        colBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                colBtn_actionPerformed(e);
            }
        });

        rowBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                rowBtn_actionPerformed(e);
            }
        });

        colBtn.setSelected(true);
        colBtn.setText(bundle.getString("colBtn"));
        colBtn.setBounds(new Rectangle(180, 44, 130, 20));
        inputRangeLabel.setText(bundle.getString("inputRangeLabel"));
        inputRangeLabel.setBounds(new Rectangle(11, 16, 163, 20));
        useNameCheckBox.setText(bundle.getString("nameCheckBox"));
        useNameCheckBox.setBounds(new Rectangle(12, 90, 210, 20));
        jPanel2.setBorder(titledBorder2);
        jPanel2.setBounds(new Rectangle(12, 139, 317, 78));
        jPanel2.setLayout(null);
        dataLabel.setText(bundle.getString("dataLabel"));
        dataLabel.setBounds(new Rectangle(11, 45, 162, 20));
        // Set again here because the earlier setBorder call ran while titledBorder1 was still
        // null.
        jPanel1.setBorder(titledBorder1);
        inputRangeField.setBounds(new Rectangle(180, 16, 130, 20));
        outputRangeField.setBounds(new Rectangle(180, 20, 130, 20));
        titledBorder1.setBorder(BorderFactory.createEtchedBorder());
        titledBorder2.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.add(dataLabel, null);

        jPanel1.add(useNameCheckBox, null);
        jPanel1.add(inputRangeLabel, null);
        jPanel1.add(inputRangeField, null);
        jPanel1.add(colBtn, null);
        jPanel1.add(rowBtn, null);
        this.getContentPane().add(cancelBtn, null);
        this.getContentPane().add(okBtn, null);
        this.getContentPane().add(helpBtn, null);

        this.getContentPane().add(jPanel2, null);
        jPanel2.add(wSheetRadioBtn, null);
        jPanel2.add(newSheetTextField, null);
        jPanel2.add(outputRangeRadioBtn, null);
        jPanel2.add(outputRangeField, null);

        this.getContentPane().add(jPanel1, null);

        // Grouping makes the column/row choice and the output choice each mutually exclusive;
        // colBtn and wSheetRadioBtn start selected.
        directionBtnGroup.add(colBtn);
        directionBtnGroup.add(rowBtn);
        outputBtnGroup.add(outputRangeRadioBtn);
        outputBtnGroup.add(wSheetRadioBtn);

        // Registering both fields with the inherited manager lets them take range references
        // picked on the sheet.
        referenceFieldManager.addReferenceField(inputRangeField);
        referenceFieldManager.addReferenceField(outputRangeField);
        // Starts disabled to match the default new-sheet output choice; the output radio handlers
        // toggle it.
        outputRangeField.setEnabled(false);
    }

    void okBtn_actionPerformed(ActionEvent e) {
        // setOk leaves its verdict in isEnd instead of returning it.
        setOk();
        if (isEnd) {
            // Clears the range highlights left on the work area by the reference fields before the
            // dialog goes away.
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
            GarnoRia.getGarnoRia().workView.view.repaint();
            this.dispose();
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        }else {
            // On failure the dialog stays open with its entries intact so the user can correct
            // them.
            this.requestFocus();
        }
    }

    void setOk(){
        int width =0,height=0;
        SelectedRange sourceRange = null;
        SelectedRange outputRange = null;
        SelectedRange tempSR = null;
        RangeReference range=null;
        WorkBook workBook =null;
        Sheet tSheet, sheet;
        workBook = GarnoRia.getWorkBook();
        sheet = GarnoRia.getCurrentSheet();
        // A null result means the input text did not give a usable range, and the dialog stays
        // open.
        sourceRange = DataAnalysis.getSelctedRange(inputRangeField.getText(), true); //inputの範囲を取得
        if (sourceRange==null){
            isEnd=false;
            return;
        }
        if (!wSheetRadioBtn.isSelected()) {
            outputRange = DataAnalysis.getSelctedRange(outputRangeField.getText(), false); //outputの範囲を取得
            // An unreadable output range only aborts when output-to-range is the chosen mode.
            if (outputRange==null && outputRangeRadioBtn.isSelected()) {
                isEnd=false;
                return ;
            }
        }
        // tci/tri are the output block's top-left column and row; they stay at index 1 when a new
        // sheet is the target and are replaced by the output range's start otherwise.
        int tci =1,tri=1,ssci,ssri,seci,seri;
        //************************************************************************範囲のエラーチェック
        ssci = sourceRange.getStartColumnIndex();
        seci = sourceRange.getEndColumnIndex();
        ssri = sourceRange.getStartRowIndex();
        seri = sourceRange.getEndRowIndex();
        // With names enabled, validation skips the name row (column mode) or name column (row
        // mode), so only numeric data is checked.
        if (useNameCheckBox.isSelected()) {
            if (colBtn.isSelected()) {
                tempSR = new SelectedRange(sheet,ssci,ssri+1,seci,seri);
            }else {
                tempSR = new SelectedRange(sheet,ssci+1,ssri,seci,seri);
            }
        }else tempSR = sourceRange;
        try {
            isEnd=true;
            // Any exception from the input check counts as invalid input and aborts without
            // output.
            DataAnalysis.InputValidCheck(tempSR.getRangeReference(true),colBtn.isSelected());
        }catch(Exception e) {
            isEnd=false;
            return ;
        }

        // Output is a square with one extra row and column for labels. For example, 3 input
        // columns in column mode give width = height = 4: a header row, a header column and a 3x3
        // matrix.
        if (colBtn.isSelected()) width = height = sourceRange.getWidth()+1;
        else width = height = sourceRange.getHeight()+1;

        //*****************************************************出力先シート(新規・未作成）
        Sheet tSheet1;
        if (wSheetRadioBtn.isSelected()) {
            // Captured before any sheet is inserted, so it is the position the new sheet takes in
            // the named branch.
            int index = workBook.getCurrentIndex();
            String sheetName = newSheetTextField.getText();
            // An empty name falls back to the standard sheet insertion; a name already in use
            // shows a warning and also falls back.
            if (sheetName.length() == 0) {
                InsertProcessor.insertSheet();
            } else if (DataAnalysis.isSameSheet(sheetName)) {
                Message.show(Message.CANNOT_RENAME_SHEET); // 対話ボックス表示  警告
                InsertProcessor.insertSheet();
            } else {
                // A named sheet is created, formatted and inserted at the current index, made
                // current, and both the sheet panel and the tab bar are pointed at the updated
                // workbook.
                tSheet1 = workBook.createSheet(sheetName);
                tSheet1.initFormatParts(workBook);
                workBook.insertSheet(tSheet1, index);
                workBook.resetSelection();
                workBook.setCurrentSheet(tSheet1);
                GarnoRia.getGarnoRia().workView.view.sheetPanel.setSheetModel(new SheetManager(tSheet1));
                 ( (SheetTabsModel) GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.getModel()).setWorkBook(workBook);
            }
            // The target is whatever sheet now sits at the captured index; in the named branch
            // that is the sheet just inserted there.
            tSheet = workBook.getSheet(index);
        }
        else{
            tSheet = sheet;
            tci = outputRange.getStartColumnIndex();
            tri = outputRange.getStartRowIndex();
            // Checks the width-1 by height-1 area from the output start; a rejection keeps the
            // dialog open.
            if (!DataAnalysis.outputValidCheck(tSheet, tci, tri, width - 1, height - 1)) {
                isEnd=false;
                return ;
            }
        }
        //*****************************************************************[名前]
        if (useNameCheckBox.isSelected()) {
            if (colBtn.isSelected()) {
                // In column mode the names are the first row's cells across the input columns, and
                // the data starts one row lower (ssri+1).
                range = new RangeReference(sheet, ssci, ssri, seci, ssri, false);
                calcColumn(tSheet, sheet, ssci, seci, ssri+1, seri, tci, tri);
            }else {
                // In row mode the names are the first column's cells down the input rows, and the
                // data starts one column right (ssci+1).
                range = new RangeReference(sheet, ssci, ssri, ssci, seri, false);
                calcRow(tSheet, sheet,ssci+1,seci,ssri,seri, tci, tri);
            }
            // The same name range fills the header row to the right of the corner cell and the
            // header column below it; the last argument distinguishes the two.
            DataAnalysis.setValue(tSheet, range ,tci+1, tri, false);
            DataAnalysis.setValue(tSheet, range ,tci, tri+1, true);
        }else {
            // Without a names row or column, generated titles stand in, laid out the same way as
            // the names above.
            String[] titleNames = DataAnalysis.makeTitleName(colBtn.isSelected(), sourceRange);
            //標題をテーブルに登録
            DataAnalysis.setTitleLine(tSheet, tci+1, tri, titleNames, false);
            DataAnalysis.setTitleLine(tSheet, tci,tri+1, titleNames, true );
            if (colBtn.isSelected()) calcColumn(tSheet, sheet, ssci, seci, ssri, seri, tci, tri);
            else calcRow(tSheet, sheet,ssci,seci,ssri,seri, tci, tri);
         }
         // Makes the output sheet current before drawing the frame on it.
         workBook.setCurrentSheet(tSheet);
         drawLine(tSheet, tci, tri, height);
    }

    void drawLine(Sheet tSheet, int tci, int tri, int height){
        // Converts the block size into an end offset. For example, height 4 from (tci, tri)
        // selects up to (tci+3, tri+3), covering header and matrix.
        height--;
        SelectedRange cSR1 = new SelectedRange(tSheet, tci, tri, tci + height, tri + height);
        Selection selection = new Selection(tSheet);
        selection.addSelectedRange(cSR1);
        DataAnalysis.setDrawLine(GarnoRia.getSelectedSheets(),selection);
    }

    void cancelBtn_actionPerformed(ActionEvent e) {
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
        GarnoRia.getGarnoRia().workView.view.repaint();
        this.dispose();
    }

    void outputRangeRadioBtn_actionPerformed(ActionEvent e) {
        outputRangeField.setEnabled(true);
        newSheetTextField.setEditable(false);
    }
    void wSheetRadioBtn_actionPerformed(ActionEvent e) {
        outputRangeField.setEnabled(false);
        newSheetTextField.setEditable(true);
    }
    void colBtn_actionPerformed(ActionEvent e) {
        useNameCheckBox.setText(bundle.getString("nameCheckBox"));
        useNameCheckBox.setBounds(new Rectangle(12, 90, 135, 17));
        this.repaint();
    }
    void rowBtn_actionPerformed(ActionEvent e) {
        useNameCheckBox.setText(bundle.getString("nameCheckBox2"));
        useNameCheckBox.setBounds(new Rectangle(12, 90, 135, 17));
        this.repaint();
    }

    //選択された列について共分散の計算
    public void calcColumn(Sheet tSheet, Sheet sheet, int ssci, int seci, int ssri, int seri, int tci, int tri){
        SelectedRange range1 = null, range2 = null;
        int i=0;
        double[] value=(double[])null;

        // The bounds are inclusive, so seci == ssci still runs once and gives a 1x1 result.
        for (int c=0; c<=seci-ssci; c++){
            range1 = new SelectedRange(sheet,ssci+c,ssri,ssci+c,seri);
            value = new double[i+1];
            for (int c1=0; c1<=i; c1++){
                range2 = new SelectedRange(sheet,ssci+c1,ssri,ssci+c1,seri);
                value[c1] = DataAnalysis.dataCovar(range1,range2);
            }
            DataAnalysis.setValue(tSheet, tci+1, tri+c+1, value,false);
            i++;
        }
    }

    //選択された行について共分散の計算
    public void calcRow(Sheet tSheet, Sheet sheet, int ssci, int seci, int ssri, int seri, int tci, int tri){
        SelectedRange range1 = null, range2 = null;
        int i=0;
        double[] value=(double[])null;
        for (int r=0; r<=seri-ssri; r++){
            range1 = new SelectedRange(sheet,ssci,ssri+r,seci,ssri+r);
            value = new double[i+1];
            for (int r1=0; r1<=i; r1++){
                range2 = new SelectedRange(sheet,ssci,ssri+r1,seci,ssri+r1);
                value[r1] = DataAnalysis.dataCovar(range1,range2);
            }
            DataAnalysis.setValue(tSheet, tci+1, tri+r+1, value,false);
            i++;
        }
    }

    /**
     * Entry point for opening the dialog: it resets the fields and refreshes the labels before
     * showing it.
     */
    public void call(Object[] args) {
        setMenu();
        this.setVisible(true);
    }
    /**
     * Shows the dialog again without resetting any entries.
     */
    public void visible() {
        this.setVisible(true);
    }
    //親クラス呼び出し時にdialogメニュー作成メソッド
    public void setMenu() {
        // A local bundle read with the current locale, so labels follow a locale change made after
        // construction.
        java.util.ResourceBundle bundle = ResourceBundle.getBundle(
                "garnoria/bundle/DialogDACovarianceBundle",
                MainResource.getLocale());

        // Clears all three entry fields so each opening starts from empty input.
        inputRangeField.setText("");
        outputRangeField.setText("");
        newSheetTextField.setText("");
        this.setTitle(bundle.getString("Title"));
        titledBorder1.setTitle(bundle.getString("jPanel1"));
        titledBorder2.setTitle(bundle.getString("jPanel2"));
        outputRangeRadioBtn.setText(bundle.getString("outputRangeLabel"));
        rowBtn.setText(bundle.getString("rowBtn"));
        wSheetRadioBtn.setText(bundle.getString("jRadioButton4"));
        cancelBtn.setText(bundle.getString("cancelBtn"));
        colBtn.setText(bundle.getString("colBtn"));
        inputRangeLabel.setText(bundle.getString("inputRangeLabel"));
        // Chooses the names label to match whichever direction button is currently selected.
        useNameCheckBox.setText(bundle.getString(rowBtn.isSelected() ? "nameCheckBox2" : "nameCheckBox"));
        dataLabel.setText(bundle.getString("dataLabel"));
    }

    /**
     * Only Enter and Escape characters are handled, and only when isNormalMode() reports true.
     * Escape clicks Cancel. Enter clicks the TCButton that raised the event, or OK for any other
     * source. Outside normal mode the key switches the dialog back via setDialogMode(true).
     */
    void this_keyPressed(KeyEvent e) {
        char ch = e.getKeyChar();
        if (ch == '\n' || ch == '\u001b') {
             if ( this.isNormalMode() ) {
                  if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                        cancelBtn.doClick();
                        return;
                  }
                  else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                      if (e.getSource() instanceof TCButton) {
                          ( (TCButton) e.getSource()).doClick();
                          return;
                      }
                      else {
                          okBtn.doClick();
                          return;
                      }
                  }
             }
             else {
                  this.setDialogMode(true);
             }
        }
  }
  void helpBtn_actionPerformed(ActionEvent e) {
      // Focus returns to the work area before the covariance help page opens.
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
      GarnoRiaDialogs.showHelp("covariance.html");
  }
}
