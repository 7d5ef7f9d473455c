/*
 * Runs a non-modal sampling dialog that copies numbers from an input range of the current sheet,
 * either every Nth value or a set count of random picks, to a new worksheet or to a chosen output
 * range. The OK button calls setOk, which parses and checks the ranges and numbers, prepares the
 * destination and then hands off to periodicSampling or randomSampling; those write their results
 * through DataAnalysis.setValue. setOk reports through the shared isEnd flag whether the dialog
 * may close, and isColumn carries the input's orientation from setOk into both sampling methods.
 * call resets the fields through setMenu before showing the dialog, and closing it reopens the
 * Data Analysis dialog.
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
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import garnoria.ArrayRow;
import garnoria.DataAnalysis;
import garnoria.GarnoRia;
import garnoria.JNumber;
import garnoria.Message;
import garnoria.RangeReference;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.SheetManager;
import garnoria.SheetTabsModel;
import garnoria.WorkArea;
import garnoria.WorkBook;
import garnoria.function.FRandbetween;
import garnoria.process.InsertProcessor;
import garnoria.selection.SelectedRange;
import images.ImageStaticValues;

import org.openjoffice.util.ResourceBundle;

public class DialogDASampling extends RDialog implements TDialog {
	JCheckBox useNameCheckBox = new JCheckBox();
	JRadioButton outputRangeRadioBtn = new JRadioButton();
	JPanel panelOutputOption = new JPanel();
	TITextField newSheetTextField = new TITextField();
	JLabel labelInputRange = new JLabel();
	JPanel panelInput = new JPanel();
	JRadioButton wSheetRadioBtn = new JRadioButton();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	JPanel panelSampling = new JPanel();
	TitledBorder titledBorder3;
	JRadioButton radioPeriodic = new JRadioButton();
	TITextField textFieldPeriod = new TITextField();
	JLabel labelPeriod = new JLabel();
	JRadioButton radioRandom = new JRadioButton();
	TITextField textFieldSampleNumber = new TITextField();
	JLabel labelSampleNumber = new JLabel();
	TCButton okBtn1 = new TCButton();
	TCButton cancelBtn1 = new TCButton();
	TCButton helpBtn = new TCButton();
	ButtonGroup outputBtnGroup = new ButtonGroup();
	ButtonGroup optionBtnGroup = new ButtonGroup();
	ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);
	/** Variables for field operation */
	public boolean isFirstField = true;
	java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogDASamplingBundle", MainResource.
			getLocale());

	/**
	 * isEnd is set by setOk: true lets the OK handler dispose the dialog, false keeps it open.
	 * isColumn is true unless the input range is one row high; it picks which header cell is
	 * skipped and which direction the output runs.
	 */
	boolean isEnd = true, isColumn=true;
	/**
	 * Both reference fields are registered with referenceFieldManager at the end of jbInit.
	 */
	ReferenceField inputRangeField = new ReferenceField();
	ReferenceField outputRangeField = new ReferenceField();

	/**
	 * <p>Constructor</p>
	 */
	public DialogDASampling() {

		super(GarnoRia.frame, false);
		try {
			jbInit();
		}
		catch(Exception e) {
		}

		   setSize(445, 337);
		   setResizable(false);
	  setLocationRelativeTo(GarnoRia.frame);
		addFocusListeners();
		// dispose from OK or Cancel fires windowClosed, so either way of closing returns the user
		// to the Data Analysis dialog.
		this.addWindowListener(new WindowAdapter() {
	   public void windowClosed(WindowEvent e) {
		   GarnoRiaDialogs.showDialog("DialogDataAnalysis", null);
	   }
	  });
	}

	/**
	 * Components use null layouts with fixed bounds, and their text comes from the sampling
	 * bundle. The initial state (new worksheet and random sampling selected, period field
	 * read-only, output range field disabled) must match the radio handlers below.
	 */
	private void jbInit() throws Exception {
		titledBorder1 = new TitledBorder(bundle.getString("panelInput"));
		titledBorder2 = new TitledBorder(bundle.getString("panelOutputOption"));
		titledBorder3 = new TitledBorder(bundle.getString("panelSampling"));
		this.panelOutputOption.setLayout(null);
		this.panelOutputOption.setBorder(titledBorder2);
		this.panelOutputOption.setBounds(new Rectangle(13, 203, 318, 83));
		this.outputRangeRadioBtn.setBounds(new Rectangle(15, 21, 163, 20));
		outputRangeRadioBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				outputRangeRadioBtn_actionPerformed(e);
			}
		});
		outputRangeRadioBtn.setText(bundle.getString("radioBtnOuputRange"));
		useNameCheckBox.setBounds(new Rectangle(14, 40, 289, 20));
		useNameCheckBox.setText(bundle.getString("chkBoxName"));
		this.getContentPane().setLayout(null);
		newSheetTextField.setBounds(new Rectangle(180, 46, 130, 20));
		labelInputRange.setText(bundle.getString("labelInputRange"));
		labelInputRange.setBounds(new Rectangle(15, 20, 162, 20));
		panelInput.setBorder(titledBorder1);
		panelInput.setBounds(new Rectangle(13, 8, 316, 75));
		panelInput.setLayout(null);
		wSheetRadioBtn.setSelected(true);
		wSheetRadioBtn.setText(bundle.getString("radioNewWorkSheet"));
		wSheetRadioBtn.setBounds(new Rectangle(15, 46, 170, 20));
		wSheetRadioBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				wSheetRadioBtn_actionPerformed(e);
			}
		});
		this.textFieldPeriod.setEditable(false);
		this.radioRandom.setSelected(true);
		this.radioRandom.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				radioRandom_actionPerformed(e);
			}
		});
		this.radioPeriodic.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				radioPeriodic_actionPerformed(e);
			}
		});
		this.inputRangeField.setBounds(new Rectangle(180, 20, 130, 20));
		this.outputRangeField.setBounds(new Rectangle(180, 21, 130, 20));

		// Enter and Escape typed on the dialog are routed to this_keyPressed.
		this.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				this_keyPressed(e);
			}
		});
		titledBorder1.setBorder(BorderFactory.createEtchedBorder());
		titledBorder2.setBorder(BorderFactory.createEtchedBorder());
		titledBorder3.setBorder(BorderFactory.createEtchedBorder());
		outputBtnGroup.add(outputRangeRadioBtn);
		outputBtnGroup.add(wSheetRadioBtn);
		panelSampling.setBorder(titledBorder3);
		panelSampling.setBounds(new Rectangle(13, 85, 317, 116));
		panelSampling.setLayout(null);
		radioPeriodic.setText(bundle.getString("radioPeriodic"));
		radioPeriodic.setBounds(new Rectangle(13, 21, 168, 20));
		textFieldPeriod.setBounds(new Rectangle(180, 41, 130, 20));
		this.labelPeriod.setBounds(new Rectangle(29, 41, 152, 20));
		labelPeriod.setText(bundle.getString("labelPeriod"));
		radioRandom.setText(bundle.getString("radioRandom"));
		radioRandom.setBounds(new Rectangle(13, 62, 166, 20));
		optionBtnGroup.add(radioPeriodic);
		optionBtnGroup.add(radioRandom);
		textFieldSampleNumber.setBounds(new Rectangle(180, 80, 130, 20));
		this.labelSampleNumber.setBounds(new Rectangle(29, 80, 154, 20));
		labelSampleNumber.setText(bundle.getString("labelSampleNumber"));
		setTitle(bundle.getString("Title"));
		okBtn1.setText(bundle.getString("okBtn1"));
		okBtn1.setBounds(new Rectangle(337, 18, 90, 20));
		okBtn1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okBtn1_actionPerformed(e);
			}
		});
		cancelBtn1.setText(bundle.getString("cancelBtn1"));
		cancelBtn1.setBounds(new Rectangle(337, 44, 90, 20));
		cancelBtn1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelBtn1_actionPerformed(e);
			}
		});
		helpBtn.setText(bundle.getString("help"));
		helpBtn.setMnemonic('H');
		helpBtn.setBounds(new Rectangle(337, 70, 90, 20));
		helpBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				helpBtn_actionPerformed(e);
			}
		});
	panelOutputOption.add(newSheetTextField, null);
	panelOutputOption.add(outputRangeRadioBtn, null);
	panelOutputOption.add(outputRangeField, null);
	panelOutputOption.add(wSheetRadioBtn, null);
	getContentPane().add(panelSampling, null);
	getContentPane().add(panelInput, null);
	panelSampling.add(radioPeriodic, null);
	panelSampling.add(radioRandom, null);
	panelSampling.add(textFieldSampleNumber, null);
	panelSampling.add(textFieldPeriod, null);
	panelSampling.add(labelPeriod, null);
	panelSampling.add(labelSampleNumber, null);
	getContentPane().add(okBtn1, null);
	getContentPane().add(cancelBtn1, null);
	getContentPane().add(helpBtn, null);
	getContentPane().add(panelOutputOption, null);
	panelInput.add(useNameCheckBox, null);
	panelInput.add(labelInputRange, null);
	panelInput.add(inputRangeField, null);
	referenceFieldManager.addReferenceField(inputRangeField);
	referenceFieldManager.addReferenceField(outputRangeField);
		   // Disabled because the new-worksheet option starts selected;
		   // outputRangeRadioBtn_actionPerformed enables it.
		   outputRangeField.setEnabled(false);
	}

	/**
	 * setOk does all the work. On success the work area's references are cleared, it is repainted
	 * and it gets focus back; on failure the dialog stays open and keeps focus so the user can
	 * correct the input.
	 */
	void okBtn1_actionPerformed(ActionEvent e) {
		WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
		setOk();
		 if (isEnd) {
			workArea.referenceManager.removeAll();
			workArea.repaint(RepaintInfo.ALL);
			dispose();
			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		} else
				requestFocus();
	}

	/**
	 * Only the field for the selected sampling mode can be edited; setOk reads just that field.
	 */
	void radioPeriodic_actionPerformed(ActionEvent e) {
		textFieldPeriod.setEditable(true);
		textFieldSampleNumber.setEditable(false);
	}

	void radioRandom_actionPerformed(ActionEvent e) {
	  textFieldPeriod.setEditable(false);
	  textFieldSampleNumber.setEditable(true);
	}

	/**
	 * The output range field and the new sheet name field are mutually exclusive, following the
	 * output radio group.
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
	 * Clears the references held by the work area before closing so they are not left behind once
	 * the dialog is gone.
	 */
	void cancelBtn1_actionPerformed(ActionEvent e) {
	GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
	GarnoRia.getGarnoRia().workView.view.repaint();
	dispose();
	}

	/**
	 * Every early return sets isEnd to false. width stays 0 and periodNum and sampleNum default to
	 * 1; only the value for the selected mode is replaced.
	 */
	public void setOk() {
		int width = 0, height = 0, periodNum = 1, sampleNum = 1;
		isEnd = true;

		SelectedRange sr1 = null, sr2 = null, tempSR = null;
		RangeReference range1 = null;

		Sheet sheet = GarnoRia.getCurrentSheet();

	WorkBook workBook = GarnoRia.getWorkBook();

	// An input text that cannot be resolved to a range stops here with isEnd false.
	sr1 = DataAnalysis.getSelctedRange(inputRangeField.getText(),true);
	if(sr1 == null) {
				 isEnd = false;
				 return;
	}
		if (outputRangeRadioBtn.isSelected()) {
			sr2 = DataAnalysis.getSelctedRange(outputRangeField.getText(), false);
			if(sr2 == null && outputRangeRadioBtn.isSelected())
				{
				  isEnd = false;
					return;
				}
		}

	// tci and tri stay at 1 when a new worksheet is the target; they are replaced by the output
	// range's top-left indices otherwise.
	int tci = 1, tri = 1, ssci = sr1.getStartColumnIndex(), seci =
		sr1.getEndColumnIndex(), ssri = sr1.getStartRowIndex(), seri = sr1.getEndRowIndex();

	// Any input more than one row high is read as column data. For example, a 5x3 or 5x1 range
	// gives true and a 1x5 range gives false.
	isColumn = sr1.getHeight() != 1;

	// With the label option checked, the first cell along the data direction is dropped. Column
	// data starting at row 2 is then read from row 3, and row data starting at column 2 is read
	// from column 3.
	if(useNameCheckBox.isSelected())	{
		if(isColumn)	tempSR = new SelectedRange(sheet, ssci, ssri+1, seci, seri);
		else					tempSR = new SelectedRange(sheet, ssci+1, ssri, seci, seri);
	}	else  tempSR = sr1;

	try                            {
		// Any exception thrown by the validity check on the data range aborts without closing the
		// dialog.
		DataAnalysis.InputValidCheck(tempSR.getRangeReference(true));
	}
	catch(Exception e)
	{
	  isEnd = false;
		return;
	}

	// The length is measured on sr1 rather than tempSR, so it includes the label cell when the
	// label option is checked; it is used only in the output check below.
	if(isColumn)	height = sr1.getHeight();
		else	height = sr1.getWidth();

	// The period must be at least 1 because periodicSampling divides by it. The sample count may
	// be 0, which writes an empty result. Empty or non-numeric text makes parseInt throw, and that
	// is reported by the same message.
	if(radioPeriodic.isSelected()){
			try                            {
			periodNum= Integer.parseInt(textFieldPeriod.getText());
			if(periodNum <= 0)	throw new NumberFormatException();
			} catch (NumberFormatException e)
					{
						Message.show(Message.INVALID_NUMBER_2);
					isEnd = false;
						return;
					}
	}
	else	{
			try                            {
			sampleNum = Integer.parseInt(textFieldSampleNumber.getText());
			if(sampleNum < 0)	throw new NumberFormatException();
			} catch (NumberFormatException e)
					{
						Message.show(Message.INVALID_NUMBER_2);
					isEnd = false;
						return;
					}
	  }


	// An empty name or a name that already exists (after a message) falls back to
	// InsertProcessor.insertSheet(). Otherwise a sheet with that name is created at the current
	// index, made current, and the sheet panel and tab model are pointed at it.
	if( wSheetRadioBtn.isSelected() ) {
			int index = workBook.getCurrentIndex();
			String sheetName = newSheetTextField.getText();
			if( sheetName.length() == 0 )	{
					InsertProcessor.insertSheet();
			} else
					if( DataAnalysis.isSameSheet(sheetName) )	{	//Sheet 유무 검사 필요
					Message.show(Message.CANNOT_RENAME_SHEET);
							InsertProcessor.insertSheet();
			}	else
					{
						Sheet tSheet = workBook.createSheet(sheetName);
						tSheet.initFormatParts(workBook);
						workBook.insertSheet(tSheet, index);
						workBook.resetSelection();
						workBook.setCurrentSheet(tSheet);
						GarnoRia.getGarnoRia().workView.view.sheetPanel.setSheetModel(
					   new SheetManager(tSheet));
					   ((SheetTabsModel) (GarnoRia.getGarnoRia().workView.view.
										  sheetTabsPanel.getModel())).setWorkBook(workBook);
					}
		workBook.getSheet(index);

	   }	else {	//outputRangeRadioBtn 선택시
		
		// Output goes to the current sheet at the top-left cell of the output range;
		// outputValidCheck receives width 0 and the length computed above.
		Sheet tSheet = sheet;
			tci = sr2.getStartColumnIndex();
			tri = sr2.getStartRowIndex();
					//Check Sheet, Dim
			if (!DataAnalysis.outputValidCheck(tSheet, tci, tri, width, height)) {
				isEnd = false;
			  return;
		}
	   }

	   // tempSR excludes the label cell, so labels are never sampled.
	   if(radioPeriodic.isSelected())		periodicSampling(tempSR,tci,tri,periodNum);
	   else		randomSampling(tempSR,tci,tri,sampleNum);
	}

	/**
	 * Takes positions periodNum, 2*periodNum and so on (1-based) along the flattened values. For
	 * example, 10 values with period 3 give an array of 10/3 = 3 and pick indices 2, 5 and 8. Each
	 * picked value is cast to JNumber.
	 */
	public void periodicSampling(SelectedRange sr,int tci, int tri,int periodNum){
	int k=0;
				ArrayRow arrayRow = sr.getRangeReference(true).getArrayRow();

		double[] value = new double[arrayRow.getSize() / periodNum];

		for (int i = 0; i < arrayRow.getSize(); i++) {
			if ((i + 1) % periodNum ==0) {
				 value[k]= (( JNumber) arrayRow.getValue(i)).number;
				 k++;
			 }
			}
			// The orientation decided in setOk tells setValue whether to write the results down a
			// column or across a row.
			if(isColumn) DataAnalysis.setValue(tci,tri,value,true);
			else		DataAnalysis.setValue(tci,tri,value,false);
	}

	/**
	 * Each index is drawn on its own, so the same cell can be picked more than once; a sampleNum
	 * of 0 yields an empty array.
	 */
	public void randomSampling(SelectedRange sr,int tci, int tri,int sampleNum){
		ArrayRow arrayRow = sr.getRangeReference(true).getArrayRow();

		double[] value = new double[sampleNum];

		int index;
		for (int i = 0; i < sampleNum; i++) {
			// The index comes from Randbetween with bounds 0 and size - 1 and is truncated to int
			// before use.
			index = (int) ((JNumber) FRandbetween.Randbetween(0.0,arrayRow.getSize() - 1)).number;
			value[i] = (( JNumber) arrayRow.getValue(index)).number;
			}
		if(isColumn)  DataAnalysis.setValue(tci, tri, value,true);
		else DataAnalysis.setValue(tci, tri, value, false);
	}

	/**
	 * The argument is ignored; the fields are cleared and the labels reloaded on every show.
	 */
	public void call(Object [] obj) {
			setMenu();
			setVisible(true);
	   }

	public void visible() { setVisible(true); }

	/**
	 * Reloads the bundle with the current locale so that labels follow a locale change since
	 * construction. The four text fields are cleared, but the radio selections and the label
	 * checkbox keep their previous state.
	 */
	public void setMenu() {
			java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogDASamplingBundle", MainResource.getLocale());
		  inputRangeField.setText("");
		  outputRangeField.setText("");

			textFieldPeriod.setText("");
			textFieldSampleNumber.setText("");
		  titledBorder1.setTitle(bundle.getString("panelInput"));
		  titledBorder2.setTitle(bundle.getString("panelOutputOption"));
		  titledBorder3.setTitle(bundle.getString("panelSampling"));
			useNameCheckBox.setText(bundle.getString("chkBoxName"));
			labelInputRange.setText(bundle.getString("labelInputRange"));
			wSheetRadioBtn.setText(bundle.getString("radioNewWorkSheet"));
			radioPeriodic.setText(bundle.getString("radioPeriodic"));
			labelPeriod.setText(bundle.getString("labelPeriod"));
			radioRandom.setText(bundle.getString("radioRandom"));
			labelSampleNumber.setText(bundle.getString("labelSampleNumber"));
			setTitle(bundle.getString("Title"));
			okBtn1.setText(bundle.getString("okBtn1"));
			cancelBtn1.setText(bundle.getString("cancelBtn1"));
	}

	//CloseKey Or Default Key Call
	void this_keyPressed(KeyEvent e) {
		char keyChar;
		keyChar = e.getKeyChar();
		// The key char is checked first; the key code then decides between cancel and confirm.
		// When isNormalMode() is false, either key only calls setDialogMode(true).
		if (keyChar == KeyEvent.VK_ENTER || keyChar == KeyEvent.VK_ESCAPE) {
			if(isNormalMode()) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					cancelBtn1.doClick();
					return;
				}
				else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					// When Enter is pressed on a focused button, that button is activated instead
					// of OK.
					if(e.getSource() instanceof TCButton)
						((TCButton)e.getSource()).doClick();
					else okBtn1.doClick();
					return;
				}
			}
			else setDialogMode(true);
		}
	}

	/**
	 * <p>Responds to Help Button CLicke</p>
	 * @param e ActionEvent
	 */
	void helpBtn_actionPerformed(ActionEvent e) {
		 // Focus goes back to the work area before the sampling help page is shown.
		 GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	 GarnoRiaDialogs.showHelp("sampling.html");
	}
}
