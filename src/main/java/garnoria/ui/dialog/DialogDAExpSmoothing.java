/*
 * Gathers an input range, a damping factor and an output range for exponential smoothing, checks
 * them, and writes smoothed values and, if asked, standard errors onto the current sheet. The OK
 * button runs setOk. setOk validates each entry in turn and records the outcome in isEnd. It then
 * passes the data to calcBasicData for column data or to calcBasicData1 for a single-row input.
 * okBtn1_actionPerformed reads isEnd right after setOk to decide whether to close. Closing through
 * OK or Cancel disposes the dialog, which fires the window listener that reopens the data analysis
 * dialog.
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
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import garnoria.DataAnalysis;
import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.RangeReference;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.ValueRegistry;
import garnoria.WorkArea;
import garnoria.process.ToolProcessor;
import garnoria.selection.SelectedRange;
import images.ImageStaticValues;

import org.openjoffice.util.ResourceBundle;

public class DialogDAExpSmoothing extends RDialog implements TDialog{
    JPanel panelInput = new JPanel();
    TitledBorder titledBorder1;
    JPanel panelOutputOption = new JPanel();
    TitledBorder titledBorder2;
    JLabel lebelInputRange = new JLabel();
    JCheckBox useNameCheckBox = new JCheckBox();
    JLabel labelDecreseArgument = new JLabel();
    TITextField textFieldDecArg = new TITextField();
    JLabel outputRangeLabel = new JLabel();
    JCheckBox chkBoxError = new JCheckBox();
    TCButton okBtn1 = new TCButton();
    TCButton cancelBtn1 = new TCButton();
    TCButton helpBtn = new TCButton();
    
    /**
     * jbInit uses this bundle for the first labels; setMene loads its own copy so the text follows
     * the locale current when the dialog is shown.
     */
    java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogDAExpSmoothingBundle",
            MainResource.getLocale());
    
    ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);
    
    public boolean isFirstField = true;
    
    /**
     * Result of the last setOk. Any failed check sets it to false. It goes back to true only when
     * setOk reaches the range validation step, so a failure in an earlier check leaves it false.
     */
    boolean isEnd = true;
    /**
     * Set by setOk: true unless the input range is exactly one row high, in which case data is
     * read and written along a row.
     */
    boolean isColumn = true;
    
    /**
     * jbInit registers both reference fields with referenceFieldManager.
     */
    ReferenceField inputRangeField = new ReferenceField();
    ReferenceField outputRangeField = new ReferenceField();
    
    public DialogDAExpSmoothing(){
        // false makes the dialog non-modal, so the sheet stays usable while it is open.
        super(GarnoRia.frame, false);
        try{
            // Any exception from building the components is swallowed, so construction goes on
            // even if the layout is only partly built.
            jbInit();
        }catch (Exception e){
        }
        
        setSize(443,235);
        setResizable(false);
        
        GarnoRia garnoria = GarnoRia.getGarnoRia();
        setLocationRelativeTo(garnoria.frame);
        
        //ReferenceFieldのFocusListener追加
        addFocusListeners();
        
        //ウィンドウが閉じられた場合はデータ分析ダイアログの処理を呼び出す
        addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                // Runs on dispose, so OK and Cancel both return the user to the data analysis
                // dialog.
                ToolProcessor.dataAnalysisDialog();
            }
        });
    }
    
    private void jbInit() throws Exception{        
        titledBorder1 = new TitledBorder(bundle.getString("panelInput"));
        titledBorder2 = new TitledBorder(bundle.getString("panelOutputOption"));
        // With a null layout, every component is placed by the absolute bounds set below, inside
        // the fixed 443x235 size.
        getContentPane().setLayout(null);
        panelInput.setBorder(titledBorder1);
        panelInput.setBounds(new Rectangle(12, 8, 315, 94));
        panelInput.setLayout(null);
        panelOutputOption.setBorder(titledBorder2);
        panelOutputOption.setBounds(new Rectangle(12, 105, 315, 80));
        panelOutputOption.setLayout(null);
        lebelInputRange.setToolTipText("");
        lebelInputRange.setText(bundle.getString("lebelInputRange"));
        lebelInputRange.setBounds(new Rectangle(16, 19, 162, 20));
        useNameCheckBox.setText(bundle.getString("chkBoxName"));
        useNameCheckBox.setBounds(new Rectangle(16, 67, 312, 20));
        labelDecreseArgument.setText(bundle.getString("labelDecreseArgument"));
        labelDecreseArgument.setBounds(new Rectangle(16, 43, 165, 20));
        textFieldDecArg.setBounds(new Rectangle(180, 43, 84, 20));
        outputRangeLabel.setText(bundle.getString("labelOutputRange"));
        outputRangeLabel.setBounds(new Rectangle(14, 21, 164, 20));
        chkBoxError.setText(bundle.getString("chkBoxError"));
        chkBoxError.setBounds(new Rectangle(14, 45, 130, 20));
        okBtn1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBtn1_actionPerformed(e);
            }
        });
        okBtn1.setBounds(new Rectangle(336, 16, 90, 20));
        okBtn1.setText(bundle.getString("okBtn1"));
        cancelBtn1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelBtn1_actionPerformed(e);
            }
        });
        cancelBtn1.setBounds(new Rectangle(336, 42, 90, 20));
        cancelBtn1.setText(bundle.getString("cancelBtn1"));
        setTitle(bundle.getString("Title"));
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
        });
        helpBtn.setText(bundle.getString("help"));
        helpBtn.setMnemonic('H');
        helpBtn.setBounds(new Rectangle(336, 68, 90, 20));
        helpBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                helpBtn_actionPerformed(e);
            }
        });
        inputRangeField.setBounds(new Rectangle(180, 19, 130, 20));
        outputRangeField.setBounds(new Rectangle(180, 21, 130, 20));
        
        titledBorder1.setBorder(BorderFactory.createEtchedBorder());
        titledBorder2.setBorder(BorderFactory.createEtchedBorder());
        panelInput.add(lebelInputRange, null);
        panelInput.add(inputRangeField, null);
        panelInput.add(useNameCheckBox, null);
        panelInput.add(textFieldDecArg, null);
        panelInput.add(labelDecreseArgument, null);
        this.getContentPane().add(panelOutputOption, null);
        this.getContentPane().add(okBtn1, null);
        this.getContentPane().add(cancelBtn1, null);
        this.getContentPane().add(helpBtn, null);
        panelOutputOption.add(outputRangeLabel, null);
        panelOutputOption.add(outputRangeField, null);
        panelOutputOption.add(chkBoxError, null);
        this.getContentPane().add(panelInput, null);
        
        // ReferenceFieldをReferenceFieldManagerに追加
        referenceFieldManager.addReferenceField(inputRangeField);
        referenceFieldManager.addReferenceField(outputRangeField);
    }
    
    /**
     * Closes only if isEnd is still true after setOk. Otherwise focus goes back to the dialog and
     * the user can correct the entry that failed.
     */
    void okBtn1_actionPerformed(ActionEvent e){
        setOk();
        
        WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
        
        //setOkでエラーにならなければ
        if (isEnd){
            // Clears the range highlights of the reference fields before the whole work area is
            // repainted, then the dialog closes and the sheet takes focus.
            workArea.referenceManager.removeAll();
            workArea.repaint(RepaintInfo.ALL);
            dispose();
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
            //setOkでエラーになった場合はダイアログにフォーカスを戻す
        }else{
            this.requestFocus();
        }
    }
    
    /** 「キャンセル」ボタンクリック時の処理 **/
    void cancelBtn1_actionPerformed(ActionEvent e){
        
        //ReferenceFieldManager
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
        // Cancel writes nothing to the sheet. It only clears the referenced ranges and repaints
        // before closing.
        GarnoRia.getGarnoRia().workView.view.repaint();
        
        dispose();
    }
    
    /** 「OK」ボタンの処理 **/
    public void setOk(){
        
        // The output has one data column. width stays 1 and is used only in the output size check.
        int width = 1;
        int height = 0;
        // On success the parsed text replaces this default; on a parse error setOk returns before
        // it is used.
        double termNum = 0.3;
        
        SelectedRange sr1 = null;
        SelectedRange sr2 = null;
        SelectedRange tempSR = null;
        RangeReference range1 = null;
        
        //---------------------
        
        Sheet sheet = GarnoRia.getCurrentSheet();		//現在のsheetを取得
        
        //入力欄
        sr1 = DataAnalysis.getSelctedRange(inputRangeField.getText(), true);	//入力欄のチェック
        
        // A null range stops setOk before the damping factor is read, with isEnd false.
        if (sr1==null) {
            isEnd = false;
            return;
        }
        
        try{
            // An empty field also throws NumberFormatException, so a blank damping factor shows
            // the invalid number message. The parsed value is not range-checked here.
            termNum = Double.parseDouble(textFieldDecArg.getText());	//減衰率入力欄のチェック
        }catch(NumberFormatException e){
            //非数エラー処理
            Message.show(Message.INVALID_NUMBER_2);
            isEnd = false;
            return;
        }
        
        //出力欄
        sr2 = DataAnalysis.getSelctedRange(outputRangeField.getText(), false);
        
        if (sr2==null) {
            isEnd = false;
            return;
        }
        
        int tci = 1;
        int tri = 1;
        
        int ssci = sr1.getStartColumnIndex();
        int seci = sr1.getEndColumnIndex();
        int ssri = sr1.getStartRowIndex();
        int seri = sr1.getEndRowIndex();
        
        // Example: A1:A10 has height 10, so its data is read down columns; A1:J1 has height 1, so
        // its data is read across the row.
        isColumn = sr1.getHeight() != 1;
        
        if (useNameCheckBox.isSelected()){
            //列優先と行優先の時でタイトル行か苦必列の場所が違う
            if (isColumn){
                //列優先の場合は先頭の行をタイトルとみなす
                tempSR = new SelectedRange(sheet, ssci, ssri + 1, seci, seri);
            }else{
                //行優先の場合は先頭の列をタイトルとみなす
                tempSR = new SelectedRange(sheet, ssci + 1, ssri, seci, seri);
            }
        }else{
            // Without names, the whole input range is validated.
            tempSR = sr1;
        }
        
        
        //入力欄のチェック
        try{
            //選択範囲から直接エラーチェックを行う
            isEnd = true;
            // InputValidCheck reports a bad range by throwing. Any exception ends setOk with isEnd
            // false. With names on, the range it checks leaves out the title cell.
            DataAnalysis.InputValidCheck(tempSR.getRangeReference(true));
        }catch (Exception e) {
            isEnd = false;
            return;
        }
        
        tci = sr2.getStartColumnIndex();
        tri = sr2.getStartRowIndex();
        
        // This count comes from sr1, so with names on it includes the title cell.
        if (isColumn)
            height = sr1.getHeight();
        else
            height = sr1.getWidth();
        
        
        //入力項目が4項目に満たない場合エラーとする
        if (height < 4) {
            // Example: A1:A3 gives height 3, so setOk stops here with a message; A1:A4 gives 4 and
            // goes on.
            Message.show(Message.CONTAINS_FOUR_DATA);
            isEnd = false;
            return;
        }
        
        // With width 1, this passes 0 when no error column is wanted and 1 when it is. A single-row
        // input is written across, so there it is the row count and height the column count.
        int tempW = 1;
        if (chkBoxError.isSelected())
            tempW = 0;
        
        //出力欄の大きさのチェック
        if(!DataAnalysis.outputValidCheck(sheet, tci, tri, isColumn ? width - tempW : height, isColumn ? height : width - tempW)){
            isEnd = false;
            return;
        }
        
        //---------------------
        //BasicDataのうち該当するメソッドを呼び出す
        //---------------------
        
        //タイトルをつける
        if (useNameCheckBox.isSelected()){
            //列優先の場合は上の行をタイトルとみなす
            if (isColumn){
                // With names on, only the first input column below the title row is smoothed. For
                // example, an input of A1:C10 becomes A2:A10.
                range1 = new RangeReference(sheet, ssci, ssri + 1, ssci, seri, false);
                calcBasicData(range1.getSelectedRange(), tci, tri, termNum);
                //行優先の場合は左列をタイトルとみなす
            }else{
                // Row case: the cells right of the title column in the single input row. For
                // example, A1:J1 becomes B1:J1.
                range1 = new RangeReference(sheet, ssci + 1, ssri, seci, ssri, false);
                calcBasicData1(range1.getSelectedRange(), tci, tri, termNum);
            }
        }else{
            if (isColumn){
                // Without names, sr1 is passed on unchanged.
                calcBasicData(sr1, tci, tri, termNum);
            }else{
                calcBasicData1(sr1, tci, tri, termNum);
            }
        }
    }
    
    //列方向のデータの指数平滑化と標準誤差の出力
    public void calcBasicData(SelectedRange range, int tci, int tri, double termNum){
        // Smooths a column of data and writes the result down column tci from row tri. If the
        // error box is checked, it also writes standard errors into column tci+1.
        SelectedRange range1;
        SelectedRange range2;
        
        Sheet sheet = range.getSheet();
        
        double value[] = null;
        double value2[] = null;
        
        int sci = range.getStartColumnIndex();
        int sri = range.getStartRowIndex();
        int eci = range.getEndColumnIndex();
        int eri = range.getEndRowIndex();
        
        //選択範囲，減衰率
        value = DataAnalysis.dataExpSmoothing(range, termNum);
        
        // The top output cell gets the value from ValueRegistry.getJError with code 2, and the
        // smoothed values start one row lower.
        DataAnalysis.setValue2(sheet, tci, tri, 1, ValueRegistry.getJError((byte) 2), true);
        
        //数値をセット
        DataAnalysis.setValue(tci, tri + 1, value, true);
        
        //分散範囲
        range1 = new SelectedRange(sheet, sci, sri, eci, eri);
        range2 = new SelectedRange(sheet, tci, tri, tci, tri);
        
        // Number of three-cell error windows. For example, 10 counted values give 6 windows. 4 or
        // fewer give 0 or less, which is raised to 1 so the array is never empty.
        int size = DataAnalysis.dataCount(range);
        size = size - 4;
        
        if (size <= 0) {
            size = 1;
        }
        value2 = new double [size];
        
        //標準誤差
        if (chkBoxError.isSelected()){
            //範囲を移動して計算
            for (int j = 0; j < size; j++){
                // Window j compares input rows sri+1+j..sri+3+j with output rows tri+1+j..tri+3+j.
                // The result is the square root of the summed squared differences divided by 3.
                // For j=0 and sri=tri=0 that is rows 1 to 3 of both.
                range1.setRange(sci, sri + 1 + j, sci, sri + 3 + j);
                range2.setRange(tci, tri + 1 + j, tci, tri + 3 + j);
                value2 [j] = Math.sqrt(DataAnalysis.dataSumxmy2(range1, range2) / 3);
            }
            
            //数値をセット
            DataAnalysis.setValue2(sheet, tci + 1, tri, 4, ValueRegistry.getJError((byte) 2), true);
            DataAnalysis.setValue(tci + 1, tri + 4, value2, true);
        }
    }
    
    //行方向のデータの指数平滑化と標準誤差の出力
    public void calcBasicData1(SelectedRange range, int tci, int tri, double termNum){
        // Row counterpart of calcBasicData. Output runs along row tri from column tci, and the
        // errors go in row tri+1.
        SelectedRange range1;
        SelectedRange range2;
        
        Sheet sheet = range.getSheet();
        
        double value[] = null;
        double value2[] = null;
        
        int sci = range.getStartColumnIndex();
        int sri = range.getStartRowIndex();
        int eci = range.getEndColumnIndex();
        int eri = range.getEndRowIndex();
        
        //選択範囲，減衰率
        value = DataAnalysis.dataExpSmoothing(range, termNum);
        
        // The first output cell gets the error value, and the smoothed values start one column to
        // the right.
        DataAnalysis.setValue2(sheet, tci, tri, 1, ValueRegistry.getJError((byte) 2), false);
        
        //数値をセット
        DataAnalysis.setValue(tci + 1, tri, value, false);
        
        //分散範囲
        range1 = new SelectedRange(sheet, sci, sri, eci, eri);
        range2 = new SelectedRange(sheet, tci, tri, tci, tri);
        
        // Same window count and minimum of 1 as in calcBasicData.
        int size = DataAnalysis.dataCount(range) - 4;
        if (size <= 0) {
            size = 1;
        }
        value2 = new double [size];
        
        //標準誤差
        if (chkBoxError.isSelected()){
            for (int j = 0; j < size; j++){
                // Windows slide across columns: window j covers columns sci+1+j..sci+3+j of the
                // input and tci+1+j..tci+3+j of the output.
                range1.setRange(sci + 1 + j, sri, sci + 3 + j, sri);
                range2.setRange(tci + 1 + j, tri, tci + 3 + j, tri);
                value2 [j] = Math.sqrt(DataAnalysis.dataSumxmy2(range1, range2) / 3);
            }
            
            //数値をセット
            DataAnalysis.setValue2(sheet, tci, tri + 1, 4, ValueRegistry.getJError((byte) 2), false);
            DataAnalysis.setValue(tci + 4, tri + 1, value2, false);
        }
    }
    
    public void call(Object obj[]){
        // Resets the fields and reloads the labels before each showing.
        setMene();	//メッセージの設定
        setVisible(true);
    }
    
    public void visible(){
        // Shows the dialog again without clearing what was entered.
        setVisible(true);
    }
    
    public void setMene(){
        java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogDAExpSmoothingBundle",
                MainResource.getLocale());
        
        //各フィールドの値の初期化
        inputRangeField.setText("");
        outputRangeField.setText("");
        textFieldDecArg.setText("");
        
        lebelInputRange.setText(bundle.getString("lebelInputRange"));
        useNameCheckBox.setText(bundle.getString("chkBoxName"));
        labelDecreseArgument.setText(bundle.getString("labelDecreseArgument"));
        outputRangeLabel.setText(bundle.getString("labelOutputRange"));
        chkBoxError.setText(bundle.getString("chkBoxError"));
        okBtn1.setText(bundle.getString("okBtn1"));
        cancelBtn1.setText(bundle.getString("cancelBtn1"));
        setTitle(bundle.getString("Title"));
    }
    
    
    /** コントローラーメソッド **/
    
    void this_keyPressed(KeyEvent e) {
        // The key char is compared with the VK constants: Enter gives char 10 and Escape gives
        // char 27, which equal VK_ENTER and VK_ESCAPE. The key code then picks which action runs.
        char keyChar = e.getKeyChar();
        
        // EnterKeyまたはEscapeが押されたとき
        if (keyChar == KeyEvent.VK_ENTER ||
                keyChar == KeyEvent.VK_ESCAPE){
            
            // isNormalModeがtrueである時
            if (isNormalMode()) {
                
                // ESC
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE){
                    // Escape acts like the Cancel button.
                    cancelBtn1.doClick();
                    return;
                    
                    // Enter
                }else if (e.getKeyCode() == KeyEvent.VK_ENTER){
                    // Enterがボタン上で押された場合はそのボタンをクリック
                    if (e.getSource() instanceof TCButton) {
                        ((TCButton) e.getSource()).doClick();
                        // それ以外はOKボタンをクリック
                    }else{
                        // Enter anywhere other than on a button acts like the OK button.
                        okBtn1.doClick();
                        return;
                    }
                }
                // isNormalModeがfalseである時
            }else{
                // DialogModeをtrueに
                setDialogMode(true);
            }
        }
    }
    
    /** 「ヘルプ」ボタン選択時の処理 **/
    void helpBtn_actionPerformed(ActionEvent e) {
        // Focus goes to the work area before the help page for exponential smoothing opens.
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        GarnoRiaDialogs.showHelp("exponential_smoothing.html");
    }
}
