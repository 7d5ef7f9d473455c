/*
 * Shows a dialog that runs a two-sample t-test assuming unequal variances on two sheet ranges and
 * writes a results table, either to a new sheet or at a chosen cell of the current sheet. The
 * constructor and jbInit build a fixed-position layout with texts from a resource bundle, and call
 * resets the fields before showing it. Pressing OK runs setOk, which validates the inputs, picks
 * the target sheet and anchor cell, writes headings, then passes the ranges to calcTTest and
 * drawLine. setOk reports failure through the shared isEnd flag, which okBtn1_actionPerformed
 * reads to decide whether to close the dialog or keep it open for correction.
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
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import garnoria.Array;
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

public class DialogDATTestUnequalVariances extends RDialog implements TDialog {

    JCheckBox useNameCheckBox;
    javax.swing.JLabel labelSignificantLevel;
    javax.swing.JLabel labelInputRangeForVar2;
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    javax.swing.JLabel labelInputRangeForVar1;
    javax.swing.JPanel panelInput;
    TITextField textFieldSignificantLevel;
    JRadioButton outputRangeRadioBtn;
    javax.swing.JPanel panelOutputOption;
    TITextField newSheetTextField;
    JRadioButton wSheetRadioBtn;
    TCButton okBtn1;
    TCButton cancelBtn1;
    TCButton helpBtn;
    ButtonGroup outputBtnGroup;
    ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);
    public int fieldNum = 0;
	/**
	 * Outcome of the last setOk run. Any rejected input sets it to false, so the dialog stays
	 * open; it is set back to true only once both input ranges pass validation.
	 */
	boolean isEnd = true;
    /**
     * All three range fields are registered with referenceFieldManager in jbInit, and
     * outputRangeField starts disabled because the new-sheet option is selected by default.
     */
    ReferenceField inputRangeField1;
    ReferenceField inputRangeField2;
    ReferenceField outputRangeField;
    
    
    public DialogDATTestUnequalVariances() {
        super(GarnoRia.frame, false);
        useNameCheckBox = new JCheckBox();
        labelSignificantLevel = new javax.swing.JLabel();
        labelInputRangeForVar2 = new javax.swing.JLabel();
        labelInputRangeForVar1 = new javax.swing.JLabel();
        panelInput = new javax.swing.JPanel();
        textFieldSignificantLevel = new TITextField();
        outputRangeRadioBtn = new JRadioButton();
        panelOutputOption = new javax.swing.JPanel();
        newSheetTextField = new TITextField();
        wSheetRadioBtn = new JRadioButton();
        okBtn1 = new TCButton();
        cancelBtn1 = new TCButton();
        helpBtn = new TCButton();
        outputBtnGroup = new ButtonGroup();
 		inputRangeField1		= new ReferenceField();
 		inputRangeField2		= new ReferenceField();
 		outputRangeField		= new ReferenceField();
        try {
            jbInit();
        } catch (Exception e) {
        }
        setSize(447, 267);
        setResizable(false);
        GarnoRia.getGarnoRia();
        setLocationRelativeTo(GarnoRia.frame);
        addFocusListeners();
	    // dispose fires windowClosed, so this handler runs after a successful OK and after Cancel,
	    // as well as on a normal close.
	    addWindowListener(new WindowAdapter(){
	    	public void windowClosed(WindowEvent e){
	    		ToolProcessor.dataAnalysisDialog();
	    	}});
    }

    private void jbInit() throws Exception {
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogDATTestTwoSampleAssumingUnequalVariancesBundle", MainResource.getLocale());
        titledBorder1 = new TitledBorder(bundle.getString("panelInput"));
        titledBorder2 = new TitledBorder(bundle.getString("panelOutputOption"));
        // With a null layout, components are placed only by the setBounds calls below, each a
        // pixel rectangle of x, y, width and height.
        getContentPane().setLayout(null);
        useNameCheckBox.setBounds(new Rectangle(14, 70, 287, 20));
        useNameCheckBox.setText(bundle.getString("chkBoxName"));
        labelSignificantLevel.setBounds(new Rectangle(14, 94, 170, 20));
        labelSignificantLevel.setText(bundle.getString("labelSignificantLevel"));
        labelInputRangeForVar2.setBounds(new Rectangle(14, 45, 172, 20));
        labelInputRangeForVar2.setText(bundle.getString("labelInputRangeForVar2"));
        labelInputRangeForVar1.setText(bundle.getString("labelInputRangeForVar1"));
        labelInputRangeForVar1.setBounds(new Rectangle(14, 21, 169, 20));
        panelInput.setBorder(titledBorder1);
        panelInput.setBounds(new Rectangle(13, 8, 316, 130));
        panelInput.setLayout(null);
        textFieldSignificantLevel.setText("0.05");
        textFieldSignificantLevel.setBounds(new Rectangle(180, 94, 57, 20));
        outputRangeRadioBtn.setBounds(new Rectangle(11, 23, 175, 20));
        outputRangeRadioBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                DialogDATTestUnequalVariances.this.outputRangeRadioBtn_actionPerformed(e);
            }
        });
        outputRangeRadioBtn.setText(bundle.getString("radioBtnOuputRange"));
        wSheetRadioBtn.setSelected(true);
        wSheetRadioBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                DialogDATTestUnequalVariances.this.wSheetRadioBtn_actionPerformed(e);
            }
        });
	    inputRangeField1.setBounds(new Rectangle(180, 21, 130, 20));
	    inputRangeField2.setBounds(new Rectangle(180, 45, 130, 20));
	    outputRangeField.setBounds(new Rectangle(180, 23, 130, 20));
	    // Enter and Escape are routed through this_keyPressed so the keyboard can trigger OK and
	    // Cancel.
	    this.addKeyListener(new KeyAdapter(){
	       	public void keyPressed(KeyEvent e){
	       		DialogDATTestUnequalVariances.this.this_keyPressed(e);
	       }});
        titledBorder1.setBorder(BorderFactory.createEtchedBorder());
        titledBorder2.setBorder(BorderFactory.createEtchedBorder());
        outputBtnGroup.add(outputRangeRadioBtn);
        panelOutputOption.setLayout(null);
        panelOutputOption.setBorder(titledBorder2);
        panelOutputOption.setBounds(new Rectangle(13, 139, 316, 82));
        newSheetTextField.setBounds(new Rectangle(180, 47, 130, 20));
        wSheetRadioBtn.setText(bundle.getString("radioNewWorkSheet"));
        wSheetRadioBtn.setBounds(new Rectangle(11, 47, 174, 20));
        outputBtnGroup.add(wSheetRadioBtn);
        setTitle(bundle.getString("Title"));
        okBtn1.setText(bundle.getString("okBtn1"));
        okBtn1.setBounds(new Rectangle(339, 18, 90, 20));
        okBtn1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                DialogDATTestUnequalVariances.this.okBtn1_actionPerformed(e);
            }
        });
        cancelBtn1.setText(bundle.getString("cancelBtn1"));
        cancelBtn1.setBounds(new Rectangle(339, 43, 90, 20));
        cancelBtn1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                DialogDATTestUnequalVariances.this.cancelBtn1_actionPerformed(e);
            }
        });
        helpBtn.setText(bundle.getString("help"));
        helpBtn.setMnemonic('H');
        helpBtn.setBounds(new Rectangle(339, 69, 90, 20));
        helpBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                DialogDATTestUnequalVariances.this.helpBtn_actionPerformed(e);
            }
        });
        panelInput.add(labelInputRangeForVar2, null);
        panelInput.add(inputRangeField2, null);
        panelInput.add(labelInputRangeForVar1, null);
        panelInput.add(inputRangeField1, null);
        panelInput.add(labelSignificantLevel, null);
        panelInput.add(textFieldSignificantLevel, null);
        panelInput.add(useNameCheckBox, null);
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
 		// Matches the default selection of wSheetRadioBtn; from here on the two radio handlers
 		// toggle this field and newSheetTextField.
 		outputRangeField.setEnabled(false);
    }

    /**
     * isEnd is read only after setOk returns. On success the reference markers are cleared and
     * focus returns to the work area; on failure the dialog keeps focus so the user can correct
     * the input.
     */
    void okBtn1_actionPerformed(ActionEvent e) {
    	setOk();
	    if(isEnd){
			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
			GarnoRia.getGarnoRia().workView.view.repaint();
			dispose();
	        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	    }else{
			this.requestFocus();
	    }	
    }

	/**
	 * Each rejected step sets isEnd to false and returns before anything is written. A new output
	 * sheet is created only after both input ranges and the level have passed their checks.
	 */
	public void setOk(){
	    boolean isColumn  = true;
	    double sign		  = 0.05;
	    int tci, tri;
	    SelectedRange	sr1	= null;
		SelectedRange 	sr2 = null;
		SelectedRange 	sr3 = null;
		SelectedRange 	tempSR1 = null;
		SelectedRange 	tempSR2 = null;
	    RangeReference 	range1 = null;
	    WorkBook		workBook  = GarnoRia.getWorkBook();
	    Sheet			sheet	  = GarnoRia.getCurrentSheet();
		ResourceBundle bundle;
		bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogDATTestTwoSampleAssumingUnequalVariancesBundle", MainResource.getLocale());
		
		// The second argument is true for the two input ranges and false for the output range; a
		// null result ends the run with the dialog still open.
		sr1	= DataAnalysis.getSelctedRange(inputRangeField1.getText(), true);
		if(sr1 == null){
			isEnd = false;
			return;
		}
	
		sr2 = DataAnalysis.getSelctedRange(inputRangeField2.getText(), true);
		if(sr2 == null){
			isEnd = false;
			return;
		}
		// The output range text is parsed only when that option is chosen, so sr3 stays null in
		// the new-sheet path, which never reads it.
		if(outputRangeRadioBtn.isSelected()){
			sr3 = DataAnalysis.getSelctedRange(outputRangeField.getText(), false);
			if(sr3 == null && outputRangeRadioBtn.isSelected()){
				isEnd = false;
				return;
			}
		}
			// Default anchor for a new sheet; the output-range branch replaces both values with
			// the start of sr3.
			tci = 1; tri = 1;
	    
		// Only the first range decides the layout: a one-row range such as A1:E1 is read as row
		// data, and anything taller as columns.
		if(sr1.getHeight() == 1)	isColumn = false;
		try{
			// The level must lie strictly between 0 and 1. The values 0 and 1, negative numbers
			// and non-numeric text all raise NumberFormatException and show the same message.
			sign = Double.parseDouble(textFieldSignificantLevel.getText());
			if(!(sign > 0 && sign < 1))
				throw new NumberFormatException();
		}catch(NumberFormatException e){
			Message.show(Message.INVALID_NUMBER_2);
			isEnd = false;
			return;
		}

		// The first cells of range 1 and of range 2, however far apart. With labels on, those
		// cells are copied as the headings at row tri+2.
		range1 = new RangeReference(sheet, 
			sr1.getStartColumnIndex(), 
			sr1.getStartRowIndex(),
			sr1.getStartColumnIndex(), 
			sr1.getStartRowIndex(),
			false);
		RangeReference range2 = new RangeReference(sheet, 
			sr2.getStartColumnIndex(), 
			sr2.getStartRowIndex(),
			sr2.getStartColumnIndex(), 
			sr2.getStartRowIndex(),
			false);
		// With labels on, the first cell of each range is dropped from the data. In column layout
		// the start row moves down one (B2:B10 becomes B3:B10); in row layout the start column
		// moves right one. Here col offsets the row index and row offsets the column index.
		if (useNameCheckBox.isSelected()){
			int col = 1, row = 0;
			if(!isColumn){
				col = 0; row = 1;
			}
			tempSR1 = new SelectedRange(sheet, 
				sr1.getStartColumnIndex()+row, 
				sr1.getStartRowIndex()+col,
				sr1.getEndColumnIndex(), 
				sr1.getEndRowIndex());
				tempSR2 = new SelectedRange(sheet, 
				sr2.getStartColumnIndex()+row, 
				sr2.getStartRowIndex()+col,
				sr2.getEndColumnIndex(), 
				sr2.getEndRowIndex());
		}else{
			tempSR1 = sr1;
			tempSR2 = sr2;			
        }
	    try {
			// Reset before validation, so a failure from an earlier OK press does not keep the
			// dialog open after this one succeeds.
			isEnd = true;
			DataAnalysis.InputValidCheck(tempSR1.getRangeReference(true), isColumn);		
			DataAnalysis.InputValidCheck(tempSR2.getRangeReference(true), isColumn);		
	    }catch (Exception e){
			isEnd = false;
			return;
	    }	
	    Sheet tSheet;
	    //select New WorkSheet Radio Button
	    if(wSheetRadioBtn.isSelected()){
			// Captured before any insertion; after whichever branch below runs, the sheet at this
			// index is read back as the target.
			int		index = workBook.getCurrentIndex();
			String 	sheetName =  newSheetTextField.getText();
			if(sheetName.length() == 0){
				InsertProcessor.insertSheet();
			}else{
				// A name already used in the workbook is not taken. A message is shown and a
				// default new sheet is inserted instead.
				if(DataAnalysis.isSameSheet(sheetName)){
					Message.show(Message.CANNOT_RENAME_SHEET);
					InsertProcessor.insertSheet();
				}else{
					// The named sheet is built, inserted at the captured index and made current.
					// The sheet panel and tab model are then pointed at it so the view shows the
					// new tab.
					tSheet = workBook.createSheet(sheetName);
					tSheet.initFormatParts(workBook);
					workBook.insertSheet(tSheet, index);
					workBook.resetSelection();
					workBook.setCurrentSheet(tSheet);
					GarnoRia.getGarnoRia().workView.view.sheetPanel.setSheetModel(new SheetManager(tSheet));
					((SheetTabsModel)GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.getModel()).setWorkBook(workBook);
				}
			}
			tSheet = workBook.getSheet(index);
		}else{
			tSheet  = sheet;
			tci = sr3.getStartColumnIndex();
			tri = sr3.getStartRowIndex();
			// The table reaches columns tci to tci+2 and rows tri to tri+10, and the offsets 2 and
			// 10 passed here match that reach.
			if (!DataAnalysis.outputValidCheck(tSheet, tci, tri, 2, 10)) {
				isEnd = false;
			    return;
			}
		}
		
		// Row tri gets the "str" titles. The "str1" labels start at tri+3, the row where calcTTest
		// begins writing values, and the sample headings go in row tri+2 of columns tci+1 and
		// tci+2.
		DataAnalysis.setTitleLine(tSheet, tci, tri, bundle.getStringArray("str"), false);
		DataAnalysis.setTitleLine(tSheet, tci, tri+3, bundle.getStringArray("str1"), true);
		if(useNameCheckBox.isSelected()){
			DataAnalysis.setValue(tSheet, range1, tci+1, tri+2, false);
			DataAnalysis.setValue(tSheet, range2, tci+2, tri+2, false);
		}else{
			// A two-by-two block gives one name per sample in either layout.
			String[] str = DataAnalysis.makeTitleName(isColumn, new SelectedRange(sheet, 1, 1, 2, 2));
			DataAnalysis.setTitleLine(tSheet, tci+1, tri+2, str, false);
		}
		// Statistics come from tempSR1 and tempSR2, so label cells never enter the averages.
		calcTTest(tSheet, tempSR1, tempSR2, tci, tri, sign);
	    // The sheet is made current after writing, so the user lands on the results whether they
	    // are on a new sheet or the existing one.
	    workBook.setCurrentSheet(tSheet);
		drawLine(tSheet, tci, tri);		
	}

	/**
	 * Column tci+1 gets eight values for the first range: average, variance, count, degrees of
	 * freedom, then two dataTTest/dataTinv pairs. Column tci+2 gets only the first three values,
	 * for the second range.
	 */
	public void calcTTest(Sheet tSheet, SelectedRange range1, SelectedRange range2,  int tci, int tri, double sign){
		// calcBasicData fills slots 0 to 2 of the array it is given and returns that same array,
		// so value1 keeps slots 3 to 7 free for the test results.
		double[] value1 = new double[8];
		double[] value2 = new double[3];
		value1 = calcBasicData(value1, range1);
		value2 = calcBasicData(value2, range2);
		//t-test data
		Array array1 			= range1.getRangeReference(true).makeRealArray();
		Array array2 			= range2.getRangeReference(true).makeRealArray();
		// Degrees of freedom use the Welch formula from both ranges' variances and counts.
		double s1 = value1[1] / value1[2];
		double s2 = value2[1] / value2[2];
		// Each s is variance divided by count. Example: variance 4 with count 5 gives s1 = 0.8,
		// and variance 9 with count 10 gives s2 = 0.9. Then (1.7)^2 = 2.89, divided by 0.64/4 +
		// 0.81/9 = 0.25, gives 11.56, which is not rounded.
		value1[3] = (s1 + s2) * (s1 + s2) / (s1 * s1 / (value1[2] - 1) + s2 * s2 / (value2[2] - 1));
		// The [4]/[5] and [6]/[7] pairs differ in the third dataTTest argument (1 versus 2) and in
		// the level given to dataTinv. The first pair gets the level doubled and the second gets
		// it as entered, so a level of 0.05 passes 0.1 and then 0.05.
		value1[4] = DataAnalysis.dataTTest(array1, array2, 1, 3);
		value1[5] = DataAnalysis.dataTinv(sign*2, value1[3]);
		value1[6] = DataAnalysis.dataTTest(array1, array2, 2, 3);
		value1[7] = DataAnalysis.dataTinv(sign, value1[3]);
		// Both arrays start at row tri+3; value1's eight entries set the depth that drawLine
		// borders.
		DataAnalysis.setValue(tSheet, tci+1, tri+3, value1, true);
		DataAnalysis.setValue(tSheet, tci+2, tri+3, value2, true);
	}
	
	/**
	 * Borders the block from the heading row tri+2 down to tri+10, across columns tci to tci+2.
	 * That covers the sample headings and eight value rows; rows tri and tri+1 stay outside it.
	 */
	void drawLine(Sheet tSheet, int tci, int tri){
		int height = 8;
		tri+=2;
		SelectedRange cSR1 = new SelectedRange(tSheet, tci, tri, tci+2, tri+height);
		Selection selection = new Selection(tSheet);
		selection.addSelectedRange(cSR1);
		// The selection is built on tSheet, but the lines are applied through the workbook's
		// currently selected sheets.
		DataAnalysis.setDrawLine(GarnoRia.getSelectedSheets(), selection);
	}

	/**
	 * Needs an array of at least three slots. It fills slot 0 with the average, 1 with the
	 * variance and 2 with the count, and returns the same array object.
	 */
	public double[] calcBasicData(double[] value, SelectedRange range){
		int i = 0;
		value[i] = DataAnalysis.dataAvg(range);
		i++;//[1]
		value[i] = DataAnalysis.dataVar(range);
		i++;//[2]
		value[i] = DataAnalysis.dataCount(range);
		return value;
	}

    /**
     * Clears the reference markers drawn on the work area before closing; dispose also triggers
     * the windowClosed handler.
     */
    void cancelBtn1_actionPerformed(ActionEvent e) {
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
		GarnoRia.getGarnoRia().workView.view.repaint();
        dispose();
    }

    /**
     * Output range and new-sheet name are exclusive, so only one of the two fields is usable at a
     * time.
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
     * The obj argument is ignored. Fields are reset before the dialog is shown, unlike visible,
     * which shows it with its previous contents.
     */
    public void call(Object[] obj){
        setMenu();
 	    setVisible(true);
 	}
 	
  	public void visible(){
 		setVisible(true);
 	}

     /**
      * Clears all three range fields, restores the 0.05 default and reloads the texts from the
      * bundle for the current locale, so a locale change made after construction is picked up.
      */
     public void setMenu(){
		ResourceBundle bundle;
        inputRangeField1.setText("");
        outputRangeField.setText("");
        inputRangeField2.setText("");
        textFieldSignificantLevel.setText("0.05");
		bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogDATTestTwoSampleAssumingUnequalVariancesBundle", MainResource.getLocale());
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
   
    void this_keyPressed(KeyEvent e) {
    	char keyChar = e.getKeyChar();
		if(keyChar != '\n' && keyChar != '\u001b'){
			return;
    	}
    	if (isNormalMode()) {
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
				cancelBtn1.doClick();
				return;
			}
			if(e.getKeyCode() == KeyEvent.VK_ENTER){
				if(e.getSource() instanceof TCButton){
					((TCButton)e.getSource()).doClick();
				}else{
					okBtn1.doClick();
				}
				return;
			}
		}else{
			setDialogMode(true);
		}
    }
	
    /**
     * Focus goes back to the work area before the help page for this test is shown.
     */
    void helpBtn_actionPerformed(ActionEvent e) {
    	GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    	GarnoRiaDialogs.showHelp("t-test-two_sample_assuming_unequal_variances.html");
    }
  
}
