/*
 * Fills spreadsheet columns with generated numbers for one of seven distributions chosen in a
 * combo box. The user gives a number of variables (columns), a count of numbers per column,
 * distribution parameters in a panel that changeBaseNumberPanel rebuilds for each choice, and an
 * output target, either a new sheet or a start cell typed in a reference field. OK runs setOk,
 * which validates the input, picks the target sheet and start cell, and calls the generator for
 * the combo index; each generator writes one column per variable through DataAnalysis.setValue.
 * The shared flag isEnd carries success back from setOk and the generators and decides whether OK
 * closes the dialog or leaves it open for correction. Disposing the dialog reopens the data
 * analysis dialog.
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
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import garnoria.ArrayRow;
import garnoria.DataAnalysis;
import garnoria.GarnoRia;
import garnoria.JNumber;
import garnoria.Message;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.SheetManager;
import garnoria.SheetTabsModel;
import garnoria.Value;
import garnoria.WorkArea;
import garnoria.WorkBook;
import garnoria.process.InsertProcessor;
import garnoria.process.ToolProcessor;
import garnoria.selection.SelectedRange;
import images.ImageStaticValues;

import org.openjoffice.util.ResourceBundle;

/**
 *	Random Number Generator
 */
public class DialogDARandomNumber extends RDialog implements TDialog{

	JRadioButton outputRangeRadioBtn = new JRadioButton();
	JPanel panelOutputOption = new JPanel();
	TITextField textFieldRandomNum = new TITextField();
	TITextField textFieldVariableNum = new TITextField();
	TITextField newSheetTextField = new TITextField();
	JLabel labelRandomNumber = new JLabel();
	JLabel labelVariableNumber = new JLabel();
	JRadioButton wSheetRadioBtn = new JRadioButton();
	/**
	 * Built in jbInit from the bundle and retitled by setMenu each time the dialog is shown.
	 */
	TitledBorder titledBorder1;
	JLabel labelDistrbution = new JLabel();
	public boolean isFirstField = true;
	
    /**
     * Loaded once with the locale current at construction; changeBaseNumberPanel loads its own
     * copy on every rebuild.
     */
    java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogDARandomNumberBundle",
                                MainResource.getLocale());

	
	/**
	 * The position of each entry is the index that setOk and changeBaseNumberPanel switch on: 0
	 * uniform, 1 normal, 2 Bernoulli, 3 binomial, 4 Poisson, 5 patterned, 6 discrete. Reordering
	 * the entries must be matched in both switches.
	 */
	String[] items = { bundle.getString("item1"),bundle.getString("item2"),bundle.getString("item3"),
						bundle.getString("item4"),bundle.getString("item5"),bundle.getString("item6"),
						bundle.getString("item7")
						};

	JComboBox cmbBoxDistribution = new JComboBox(items);
	JPanel panelBaseNumber = new JPanel();
	TitledBorder titledBorder2;
	TCButton cancelBtn1 = new TCButton();
	TCButton okBtn1 = new TCButton();
	TCButton helpBtn = new TCButton();
	/**
	 * Makes the output-range and new-sheet radio buttons mutually exclusive; jbInit selects the
	 * new-sheet button at start.
	 */
	ButtonGroup outputBtnGroup = new ButtonGroup();
	/**
	 * All distributions share these label and field pairs; changeBaseNumberPanel only relabels and
	 * moves them, so typed values survive a change of distribution until setMenu clears them.
	 */
	JLabel labelBase1 = new JLabel();
	TITextField textFieldBase1 = new TITextField();
	JLabel labelBase2 = new JLabel();
	TITextField textFieldBase3 = new TITextField();
	JLabel labelBase3 = new JLabel();
	TITextField textFieldBase2 = new TITextField();
	JLabel labelBase4 = new JLabel();
	JLabel labelBase5 = new JLabel();
	TITextField textFieldBase4 = new TITextField();
	TITextField textFieldBase5 = new TITextField();
	JLabel labelbase6 = new  JLabel();
	JLabel labelbase7 = new  JLabel();
	ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);
	/**
	 * Result of the last OK press: setOk and the generators set it false when they reject input,
	 * which keeps the dialog open, while true lets okBtn1_actionPerformed close it.
	 */
	boolean isEnd = true;
	/**
	 * One field holds the discrete distribution's two-column input range and the other the output
	 * start cell; jbInit registers both with the inherited referenceFieldManager.
	 */
	ReferenceField inputRangeField = new ReferenceField();
	ReferenceField outputRangeField = new ReferenceField();


	/**
	 * Any exception from jbInit is caught here, so construction still completes with a fixed 450
	 * by 341 size, centred on the main frame.
	 */
	public DialogDARandomNumber() {
		super(GarnoRia.frame, false);

		try {
			jbInit();
		}
		catch(Exception ex) {
		}

		setSize(450,341);
		setResizable(false);

		GarnoRia.getGarnoRia();
		setLocationRelativeTo(GarnoRia.frame);
		addFocusListeners();
		// Reopen the data analysis dialog once this one is closed
        this.addWindowListener(new WindowAdapter(){
            // Fires when the dialog is disposed, so both a successful OK and Cancel lead back to
            // the data analysis dialog.
            public void windowClosed(WindowEvent e){
                ToolProcessor.dataAnalysisDialog();
            }
        });
	}

	/**
	 * The content pane and both panels use a null layout, so every component is placed by absolute
	 * bounds. The parameter panel starts with the uniform pair of fields, which matches the combo
	 * box's initial index 0.
	 */
	private void jbInit() throws Exception {
		wSheetRadioBtn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				wSheetRadioBtn_actionPerformed(e);
			}
		});
		
		outputRangeField.setBounds(new Rectangle(190, 19, 120, 20));

		// Routes key presses on the dialog itself to this_keyPressed for Enter and Escape
		// handling.
		this.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent e) {
				this_keyPressed(e);
			}
		});

		panelOutputOption.add(outputRangeRadioBtn, null);
		panelOutputOption.add(outputRangeField, null);
		panelOutputOption.add(wSheetRadioBtn, null);
		panelOutputOption.add(newSheetTextField, null);

		getContentPane().add(panelBaseNumber, null);
		getContentPane().add(labelRandomNumber, null);
		getContentPane().add(labelDistrbution, null);

		titledBorder1 = new TitledBorder(bundle.getString("panelOutputOption"));
		titledBorder2 = new TitledBorder(bundle.getString("panelBaseNumber"));

		panelOutputOption.setBorder(titledBorder1);
		panelOutputOption.setBounds(new Rectangle(16, 208, 320, 76));
		panelOutputOption.setLayout(null);

		outputRangeRadioBtn.setText(bundle.getString("radioBtnOuputRange"));
		outputRangeRadioBtn.setBounds(new Rectangle(12, 19, 179, 20));
		outputBtnGroup.add(outputRangeRadioBtn);

		outputRangeRadioBtn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				outputRangeRadioBtn_actionPerformed(e);
			}
		});

		getContentPane().setLayout(null);

		textFieldRandomNum.setBounds(new Rectangle(175, 44, 156, 20));
		textFieldVariableNum.setBounds(new Rectangle(175, 20, 156, 20));
		newSheetTextField.setBounds(new Rectangle(190, 44, 120, 20));
		labelRandomNumber.setBounds(new Rectangle(22, 44, 153, 20));
		labelRandomNumber.setText(bundle.getString("labelRandomNumber"));
		labelVariableNumber.setText(bundle.getString("labelVariableNumber"));
		labelVariableNumber.setBounds(new Rectangle(22, 20, 150, 20));
		wSheetRadioBtn.setSelected(true);
		wSheetRadioBtn.setText(bundle.getString("radioNewWorkSheet"));
		wSheetRadioBtn.setBounds(new Rectangle(12, 44, 173, 20));
		outputBtnGroup.add(wSheetRadioBtn);
		labelDistrbution.setText(bundle.getString("labelDistrbution"));
		labelDistrbution.setBounds(new Rectangle(22, 68, 149, 20));
		cmbBoxDistribution.setBounds(new Rectangle(175, 68, 156, 20));

		cmbBoxDistribution.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				cmbBoxDistribution_actionPerformed(e);
			}
		});
		panelBaseNumber.setBorder(titledBorder2);
		panelBaseNumber.setBounds(new Rectangle(16, 98, 320, 107));
		panelBaseNumber.setLayout(null);
		titledBorder1.setBorder(BorderFactory.createEtchedBorder());
		titledBorder2.setBorder(BorderFactory.createEtchedBorder());
		okBtn1.setText(bundle.getString("okBtn1"));
		okBtn1.setBounds(new Rectangle(342, 20, 90, 20));

		okBtn1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				okBtn1_actionPerformed(e);
			}
		});
		cancelBtn1.setText(bundle.getString("cancelBtn1"));
		cancelBtn1.setBounds(new Rectangle(342, 45, 90, 20));

		cancelBtn1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				cancelBtn1_actionPerformed(e);
			}
		});
		helpBtn.setText(bundle.getString("help"));
		helpBtn.setMnemonic('H');
		helpBtn.setBounds(new Rectangle(342, 70, 90, 20));
		helpBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae){
			    helpBtn_actionPerformed(ae);
			}
		});
		labelBase1.setText(bundle.getString("indexLabel1_1"));
		labelBase2.setText(bundle.getString("indexLabel1_2"));

		// By default each label sits before its field. In the Japanese locale the fields move left
		// and the labels come after them.
		int lbase1 = 48;
		int lbase2 = 178;
		int base1 = 83;
		int base2 = 214;

		if(MainResource.getLocale().equals(Locale.JAPAN)) {
			lbase1 = 106;
			lbase2 = 236;
			base1 = 48;
			base2 = 178;

			labelBase1.setBounds(new Rectangle(78, 18, 34, 20));
			labelBase2.setBounds(new Rectangle(180, 18, 34, 20));
			textFieldBase1.setBounds(new Rectangle(14, 18, 54, 20));
			textFieldBase2.setBounds(new Rectangle(118, 18, 54, 20));

		}

		labelBase1.setBounds(new Rectangle(lbase1, 22, 34, 20));
		labelBase2.setBounds(new Rectangle(lbase2, 22, 31, 20));
		textFieldBase1.setBounds(new Rectangle(base1, 21, 54, 20));
		textFieldBase2.setBounds(new Rectangle(base2, 21, 54, 20));
		getContentPane().add(labelVariableNumber, null);

		this.setTitle(bundle.getString("Title"));

		panelBaseNumber.add(textFieldBase1, null);
		panelBaseNumber.add(labelBase1, null);
		panelBaseNumber.add(textFieldBase2, null);
		panelBaseNumber.add(labelBase2, null);
		getContentPane().add(panelOutputOption, null);
		getContentPane().add(textFieldVariableNum, null);
		getContentPane().add(textFieldRandomNum, null);
		getContentPane().add(cmbBoxDistribution, null);
		getContentPane().add(cancelBtn1, null);
		getContentPane().add(okBtn1, null);
		getContentPane().add(helpBtn, null);

		// The output field stays disabled until the output-range radio button is chosen.
		referenceFieldManager.addReferenceField(inputRangeField);
		referenceFieldManager.addReferenceField(outputRangeField);
		outputRangeField.setEnabled(false);
		addFocusListeners();
	}

	void cmbBoxDistribution_actionPerformed(ActionEvent e) {

		// Rebuilds the parameter panel whenever the distribution changes.
		changeBaseNumberPanel(cmbBoxDistribution.getSelectedIndex());
	}

	/**
	 * setOk must run first because it sets isEnd. On success the reference highlights are removed,
	 * the sheet is fully repainted, the dialog is disposed (which also fires the windowClosed
	 * listener) and focus goes back to the work area. On failure the dialog keeps focus and the
	 * user's input stays as typed.
	 */
	void okBtn1_actionPerformed(ActionEvent e) {

		setOk();

		WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;

		if(isEnd){
			workArea.referenceManager.removeAll();
			workArea.repaint(RepaintInfo.ALL);

			dispose();
			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		}
		else
			requestFocus();
	}

	/**
	 * Validates in a fixed order: the output range when it is chosen, the number of variables, the
	 * random-number count (skipped for index 5), then the output location. A failure at any of
	 * these steps sets isEnd false and returns before anything is written. The generators check
	 * their own parameters later, after a new sheet may already have been inserted.
	 */
	void setOk(){
		// randNum stays 0 when index 5 skips its parse; varNum's 1 is either overwritten by the
		// parse or never used because the method returns.
		int randNum = 0;
		int varNum = 1;

		Sheet sheet = GarnoRia.getCurrentSheet();
		SelectedRange sr1 = null;
		SelectedRange sr2 = null;

		WorkBook workBook = GarnoRia.getWorkBook();

		int index = cmbBoxDistribution.getSelectedIndex();

		// When the output field yields no range, isEnd goes false and nothing is written.
		if(outputRangeRadioBtn.isSelected()) {
			sr2 = DataAnalysis.getSelctedRange(outputRangeField.getText(), false);

			if(sr2 == null && outputRangeRadioBtn.isSelected()) {
				isEnd = false;
				return;
			}
		}

		try {
			// Non-numeric text shows the invalid-number message and keeps the dialog open with its
			// input.
			varNum = Integer.parseInt(textFieldVariableNum.getText());
		} catch(NumberFormatException e) {
			Message.show(Message.INVALID_NUMBER_2);
			isEnd = false;
			return;
		}
		// The patterned distribution takes no count of random numbers
		if(cmbBoxDistribution.getSelectedIndex() != 5){
			try {
				randNum = Integer.parseInt(textFieldRandomNum.getText());
			} catch(NumberFormatException e) {
				Message.show(Message.INVALID_NUMBER_2);
				isEnd = false;
				return;
			}
		}

		Sheet tSheet;
		// Output to a new sheet starts at column 1, row 1; for an output range these become the
		// range's start cell.
		int tci = 1;
		int tri = 1;

		// An empty name, or a name that DataAnalysis.isSameSheet matches (after the
		// CANNOT_RENAME_SHEET message), falls back to InsertProcessor.insertSheet. Otherwise a
		// sheet with the typed name is created, given the workbook's formats and inserted at the
		// current index.
		if(wSheetRadioBtn.isSelected()) {
			int cIndex = workBook.getCurrentIndex();
			String sheetName = newSheetTextField.getText();
			if(sheetName.length() == 0){
				InsertProcessor.insertSheet();
			}else if (DataAnalysis.isSameSheet(sheetName)){

				Message.show(Message.CANNOT_RENAME_SHEET);
				InsertProcessor.insertSheet();
			}else{
				Sheet tSheet1 = workBook.createSheet(newSheetTextField.getText());
				tSheet1.initFormatParts(workBook);
				workBook.insertSheet(tSheet1, cIndex);

				workBook.resetSelection();
				// The discrete case (index 6) does not make the new sheet current here;
				// randomDiscrete makes it current itself.
				if(index != 6){
				workBook.setCurrentSheet(tSheet1);
				}
				// Points the sheet panel and the sheet tabs at the new sheet and the workbook so
				// the view shows them.
				GarnoRia.getGarnoRia().workView.view.sheetPanel.setSheetModel(new SheetManager(tSheet1));
				((SheetTabsModel)GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.getModel()).setWorkBook(workBook);
			}

			// Reads the sheet at the index that was current before the insert; for a named sheet
			// this is the one just inserted at that index.
			tSheet = workBook.getSheet(cIndex);
		} else {
			tSheet = sheet;

			tci = sr2.getStartColumnIndex();
			tri = sr2.getStartRowIndex();

			// Passes the extra columns and rows beyond the start cell as varNum - 1 and randNum -
			// 1; for 3 variables of 10 numbers that is 2 and 9.
			if(!DataAnalysis.outputValidCheck(tSheet, tci, tri, varNum - 1, randNum - 1)) {
				isEnd = false;
				return;
			}
		}

		// Set before dispatch so that a generator can still stop the dialog from closing by
		// setting it false after rejecting its parameters.
		isEnd = true;

		switch(index) {
			case 0:
				randomUnifom(tSheet, varNum, randNum, tci, tri);
				break;
			case 1:
				randomNormail(tSheet, varNum, randNum, tci, tri);
				break;
			case 2:
				randomBernolli(tSheet, varNum, randNum,tci, tri);
				break;
			case 3:
				randomBinomial(tSheet, varNum, randNum, tci, tri);
				break;
			case 4:
				randomPoisson(tSheet, varNum, randNum,tci, tri);
				break;
			case 5:
				randomPatterned(tSheet, varNum,tci, tri);
				break;
			case 6:
				randomDiscrete(tSheet, varNum, randNum,tci, tri);
				break;
			default:
				break;
		}

		// Runs even when a generator rejected its parameters, so the target sheet is left current.
		workBook.setCurrentSheet(tSheet);
	}

	/**
	 * Each of the varNum columns, written at column tci + i from row tri, gets randNum values
	 * start + (end - start) * r with r in [0, 1). With start 2 and end 5, r = 0.5 gives 3.5. The
	 * bounds are not ordered first, so start 5 and end 2 gives values in (2, 5].
	 */
	void randomUnifom(Sheet tSheet, int varNum, int randNum, int tci, int tri) {
		double startNum = 0;
		double endNum = 0;
		try {
			startNum = Double.parseDouble(textFieldBase1.getText());
			endNum = Double.parseDouble(textFieldBase2.getText());
		} catch(NumberFormatException e) {
			Message.show(Message.INVALID_NUMBER_2);
			isEnd = false;
			return;
		}

		double[] value;

		for(int i = 0; i < varNum; i++) {
			value = new double[randNum];
			for(int j = 0; j <  randNum; j++) {
				value[j] = startNum + (endNum - startNum) * Math.random();
			}

			DataAnalysis.setValue(tSheet, tci + i, tri, value, true);
		}
	}

	/**
	 * Uses inverse-transform sampling: each uniform draw goes to DataAnalysis.dataNorminv as a
	 * probability, together with the mean and standard deviation. A parse failure in either field
	 * leaves the standard deviation at 0, so any non-numeric entry ends at the DA_RANDOM_NUMBER1
	 * message.
	 */
	void randomNormail(Sheet tSheet, int varNum, int randNum, int tci, int tri) {
		double avgNum = 0;
		double stdev = 0;

		try {
			avgNum = Double.parseDouble(textFieldBase1.getText());
			stdev = Double.parseDouble(textFieldBase2.getText());
		} catch(NumberFormatException e) {
		}

		if(stdev == 0) {
			Message.show(Message.DA_RANDOM_NUMBER1);
			isEnd = false;
			return;
		}

		double[] value;

		for(int i = 0; i < varNum; i++) {
			value = new double[randNum];
			for(int j = 0; j <  randNum; j++) {
				value[j] = DataAnalysis.dataNorminv(Math.random(), avgNum, stdev);
			}

			DataAnalysis.setValue(tSheet, tci + i, tri, value, true);
		}
	}

	/**
	 * Writes 1 when the draw is at most the success probability p and 0 otherwise; with p = 0.3 a
	 * draw of 0.25 gives 1 and a draw of 0.7 gives 0. A non-numeric p becomes 0. A p of 1 or more
	 * yields only 1s, because every draw is below 1.
	 */
	void randomBernolli(Sheet tSheet, int varNum, int randNum, int tci, int tri) {
		double sucessNum = 0;

		try{
			sucessNum = Double.parseDouble(textFieldBase1.getText());
		} catch(NumberFormatException e){
			sucessNum = 0;
		}

		double[] value;

		for(int i = 0; i < varNum; i++) {
			value = new double[randNum];
			for(int j = 0; j <  randNum; j++) {
				value[j] = ((Math.random() > sucessNum) ? 0 : 1);
			}

			DataAnalysis.setValue(tSheet, tci + i, tri, value, true);
		}
	}

	/**
	 * Any parse failure sets both values to 0, so a bad entry always reaches the DA_RANDOM_NUMBER2
	 * check. Each value comes from DataAnalysis.dataCritbinom, called with the trial count, the
	 * success probability and a uniform draw, in that order.
	 */
	void randomBinomial(Sheet tSheet, int varNum, int randNum, int tci, int tri) {
		double sucessNum = 0;
		double enforceNum = 0;

		try{
			sucessNum = Double.parseDouble(textFieldBase1.getText());
			enforceNum = Double.parseDouble(textFieldBase2.getText());
		} catch(NumberFormatException e){
			sucessNum = 0;
			enforceNum = 0;
		}

		if ( enforceNum == 0){
			Message.show(Message.DA_RANDOM_NUMBER2);
			isEnd =false;
			return;
		}

		double[] value;

		for(int i = 0; i < varNum; i++) {
			value = new double[randNum];
			for(int j = 0; j <  randNum; j++) {
				value[j] = DataAnalysis.dataCritbinom(enforceNum, sucessNum, Math.random());
			}

			DataAnalysis.setValue(tSheet, tci + i, tri, value, true);
		}
	}

	/**
	 * Multiplies uniform draws until the product is at most e^-mean and records how many extra
	 * factors were needed. With mean 2 the limit is about 0.1353; draws of 0.5, 0.4 and 0.5 give
	 * products 0.5, 0.2 and 0.1, so the count is 2. A non-numeric mean stays 0 and is rejected.
	 */
	void randomPoisson(Sheet tSheet, int varNum, int randNum,int tci, int tri) {
		double avgNum = 0;

		try {
			avgNum = Double.parseDouble(textFieldBase1.getText());
		} catch(NumberFormatException e) {}

		if(avgNum == 0) {
			Message.show(Message.DA_RANDOM_NUMBER3);
			isEnd = false;
			return;
		}

		double[] value;
		// Computed once, because the mean is the same for every draw.
		double limit = Math.exp(-avgNum);

		for(int i = 0; i < varNum; i++) {
			value = new double[randNum];
			for(int j = 0; j <  randNum; j++) {
				// Count uniform factors until their product falls to e^-mean or below.
				double product = Math.random();
				int count = 0;
				while(product > limit) {
					product *= Math.random();
					count ++;
				}
				value[j] = count;
			}

			DataAnalysis.setValue(tSheet, tci + i, tri, value, true);
		}
	}

	/**
	 * Each column is a run from start to end in steps of levelNum: each level is written repeatNum
	 * times in a row, and the whole run is repeated progressNum times. Parsing stops at the first
	 * bad field and leaves that field and the later ones at 0, so the check that follows reports
	 * the earliest zero among the step, repeat and progress counts.
	 */
	void randomPatterned(Sheet tSheet, int varNum,int tci, int tri) {
		double startNum = 0;
		double endNum = 0;
		int levelNum = 0;
		int repeatNum = 0;
		int progressNum = 0;

		try{
			startNum = Double.parseDouble(textFieldBase1.getText());
			endNum = Double.parseDouble(textFieldBase2.getText());
			levelNum = Integer.parseInt(textFieldBase3.getText());
			repeatNum = Integer.parseInt(textFieldBase4.getText());
			progressNum = Integer.parseInt(textFieldBase5.getText());
		} catch(NumberFormatException e){
			
		}
		
		if(levelNum == 0){
			Message.show(Message.DA_RANDOM_NUMBER4);
			isEnd = false;
			return;
		}

		if(repeatNum == 0){
			Message.show(Message.DA_RANDOM_NUMBER5);
			isEnd = false;
			return;
		}

		if(progressNum == 0){
			Message.show(Message.DA_RANDOM_NUMBER6);
			isEnd = false;
			return;
		}

		// One slot per step plus one for the end value. For start 1, end 9, step 3 this is ceil(9
		// / 3) + 1 = 4 slots: 1, 4, 7, then 9 in the last slot because 7 < 9. For end 10 there are
		// 5 slots: 1, 4, 7, 10, and the last adds nothing because 1 + 3 * 3 = 10 is not below 10.
		int size1 = (int)Math.ceil((endNum - startNum + 1) / levelNum) + 1;
		ArrayList list;

		for(int i = 0; i < varNum; i++) {
			list = new ArrayList();

			for(int j = 0; j <  progressNum; j++) {
				for(int levelIndex = 0; levelIndex < size1; levelIndex++){
					for(int repeatIndex = 0; repeatIndex < repeatNum ; repeatIndex++){
						// The last slot gets endNum only when the level before it stopped short of
						// the end, so the end value is never written twice.
						if(levelIndex == size1 - 1){
							if(startNum + ((levelIndex - 1) * levelNum) < endNum)
								list.add(new JNumber(endNum));
						}
						else
							list.add(new JNumber(startNum + (levelIndex * levelNum)));
					}
				}
			}

			// The list's length is progressNum * repeatNum * the number of levels written,
			// whatever the random-number count was.
			DataAnalysis.setValue(tSheet, tci + i, tri, list, true);
		}
	}

	/**
	 * Reads a two-column range of values and probabilities, keeps running totals of the
	 * probabilities, and for each draw writes the value whose interval (previous total, this
	 * total] contains it. With probabilities 0.2, 0.5 and 0.3 the totals are 0.2, 0.7 and 1.0, so
	 * a draw of 0.65 selects the second value.
	 */
	void randomDiscrete(Sheet tSheet, int varNum, int randNum,int tci, int tri) {
		isEnd = true;

		SelectedRange sr1 = DataAnalysis.getSelctedRange(inputRangeField.getText(), true);

		if(sr1 == null) {
			isEnd = false;
			return;
		}

		// Exactly two columns are needed: the first is read as values and the second as their
		// probabilities.
		if(sr1.getWidth() != 2){
			Message.show(Message.DA_RANDOM_NUMBER7);
			isEnd = false;
			return;
		}

		// Make the target sheet current before reading the input range
		GarnoRia.getWorkBook().setCurrentSheet(tSheet);

		int height = sr1.getHeight();

		ArrayList leftList = new ArrayList();
		ArrayList rightList = new ArrayList();

		ArrayRow array = sr1.getArrayRow();
		// Cumulative probabilities of the right-hand column
		double[] rAry = new double[height];
		double sumNum = 0;

		int cnt = 0;

		// Cells are taken as alternating between the two columns, so even positions are values and
		// odd positions are probabilities; rAry[k] ends up holding the sum of the first k + 1
		// probabilities.
		for(int i = 0; i < array.getSize(); i++) {
			if(i % 2 == 0)
				leftList.add(array.getValue(i));
			else{
				rightList.add(array.getValue(i));
				sumNum += array.getValue(i).toNumber();
				rAry[cnt] = sumNum;
				cnt ++;
			}
		}

		// The probabilities must add up to 1. The double sum may miss 1 by rounding, up to one
		// unit in the last place per entry; a larger difference is rejected with message 102.
		// An accepted sum is then treated as exactly 1.
		if(Math.abs(rAry[height-1] - 1) > height * Math.ulp(1.0)){
			Message.show(Message.DA_RANDOM_NUMBER8);
			isEnd =false;
			return;
		}
		// With the last total set to exactly 1, every draw above the previous total lands in the
		// last interval, because draws are below 1.
		rAry[height-1] = 1;

		double start = 0;
		double end = 1;

		for(int i = 0; i < varNum; i++) {
			ArrayList tlist = new ArrayList();

			for(int j = 0; j < randNum; j++) {
				double ran = Math.random();

				// Pick the value whose cumulative interval contains the random number
				for(int d_i = 0; d_i < height ; d_i++){
					end = rAry[d_i];
					if(start < ran  && ran <= end){
							tlist.add((Value)leftList.get(d_i));
					}
					start = end;
				}
				start = 0;
			}

			DataAnalysis.setValue(tSheet, tci + i, tri, tlist, true);
		}
	}

	/**
	 * Switches output to a start cell: enables the reference field and makes the sheet-name field
	 * read-only.
	 */
	void outputRangeRadioBtn_actionPerformed(ActionEvent e) {
		outputRangeField.setEnabled(true);
		newSheetTextField.setEditable(false);
	}

	/**
	 * Clears the parameter panel and adds back only the shared labels and fields that the chosen
	 * distribution uses, with new text and bounds, then repaints. Fields that are not added keep
	 * their text but are not shown. In the Japanese locale the label and field positions are
	 * swapped for the uniform pair and for the first two patterned fields.
	 */
	void changeBaseNumberPanel(int index){
        java.util.ResourceBundle bundle2 = ResourceBundle.getBundle("garnoria/bundle/DialogDARandomNumberBundle",
                            MainResource.getLocale());
		switch(index){

			case 0: {
			/* Uniform distribution parameters */
			panelBaseNumber.removeAll();
			labelBase1.setText(bundle2.getString("indexLabel1_1"));
			labelBase2.setText(bundle2.getString("indexLabel1_2"));

			int lbase1 = 48;
			int lbase2 = 178;
			int base1 = 83;
			int base2 = 214;

			if(MainResource.getLocale().equals(Locale.JAPAN)) {
				lbase1 = 106;
				lbase2 = 236;
				base1 = 48;
				base2 = 178;
			}

			labelBase1.setBounds(new Rectangle(lbase1, 22, 34, 20));
			labelBase2.setBounds(new Rectangle(lbase2, 22, 31, 20));
			textFieldBase1.setBounds(new Rectangle(base1, 21, 54, 20));
			textFieldBase2.setBounds(new Rectangle(base2, 21, 54, 20));
			panelBaseNumber.add(labelBase2, null);
			panelBaseNumber.add(textFieldBase2, null);
			panelBaseNumber.add(labelBase1, null);
			panelBaseNumber.add(textFieldBase1, null);
			panelBaseNumber.repaint();
			break;
			}
			case 1:
			panelBaseNumber.removeAll();

			/* Normal distribution parameters */
			labelBase1.setText(bundle2.getString("indexLabel2_1"));
			labelBase1.setBounds(new Rectangle(30, 24, 90, 20));
			textFieldBase1.setBounds(new Rectangle(120, 23, 54, 20));
			labelBase2.setText(bundle2.getString("indexLabel2_2"));
			labelBase2.setBounds(new Rectangle(30, 57, 90, 20));
			textFieldBase2.setBounds(new Rectangle(120, 55, 54, 20));
			panelBaseNumber.add(textFieldBase2, null);
			panelBaseNumber.add(labelBase2, null);
			panelBaseNumber.add(textFieldBase1, null);
			panelBaseNumber.add(labelBase1, null);
			panelBaseNumber.repaint();

			break;
			case 2:
			panelBaseNumber.removeAll();
			/* Bernoulli distribution parameters */
			labelBase1.setText(bundle2.getString("indexLabel3_1"));
			labelBase1.setBounds(new Rectangle(30, 24, 90, 20));
			textFieldBase1.setBounds(new Rectangle(120, 23, 54, 20));
			panelBaseNumber.add(textFieldBase1, null);
			panelBaseNumber.add(labelBase1, null);
			panelBaseNumber.repaint();
			break;
			case 3:
			panelBaseNumber.removeAll();
			/* Binomial distribution parameters */
			labelBase1.setText(bundle2.getString("indexLabel4_1"));
			labelBase1.setBounds(new Rectangle(30, 24, 90, 20));
			textFieldBase1.setBounds(new Rectangle(120, 23, 54, 20));
			labelBase2.setText(bundle2.getString("indexLabel4_2"));
			labelBase2.setBounds(new Rectangle(30, 57, 90, 20));
			textFieldBase2.setBounds(new Rectangle(120, 55, 54, 20));
			panelBaseNumber.add(textFieldBase2, null);
			panelBaseNumber.add(labelBase2, null);
			panelBaseNumber.add(textFieldBase1, null);
			panelBaseNumber.add(labelBase1, null);
			panelBaseNumber.repaint();
			break;
			case 4:
			panelBaseNumber.removeAll();
			/* Poisson distribution parameters */
			labelBase1.setText(bundle2.getString("indexLabel5_1"));
			labelBase1.setBounds(new Rectangle(30, 24, 90, 20));
			textFieldBase1.setBounds(new Rectangle(120, 23, 54, 20));
			panelBaseNumber.add(textFieldBase1, null);
			panelBaseNumber.add(labelBase1, null);
			panelBaseNumber.repaint();
			break;
			case 5:
			panelBaseNumber.removeAll();
			/* Patterned distribution parameters */
			labelBase1.setText(bundle2.getString("indexLabel6_1"));
			labelBase2.setText(bundle2.getString("indexLabel6_2"));
			labelBase1.setBounds(new Rectangle(14, 20, 34, 20));
			labelBase2.setBounds(new Rectangle(118, 21, 31, 20));
			textFieldBase1.setBounds(new Rectangle(49, 18, 54, 20));
			textFieldBase2.setBounds(new Rectangle(150, 18, 54, 20));

			labelBase3.setText(bundle2.getString("indexLabel6_3"));
			labelBase3.setBounds(new Rectangle(207, 18, 54, 20));

			textFieldBase3.setBounds(new Rectangle(261, 18, 54, 20));

			labelBase4.setText(bundle2.getString("indexLabel6_4"));
			labelBase4.setBounds(new Rectangle(17, 45, 109, 20));
			textFieldBase4.setBounds(new Rectangle(138, 46, 54, 20));

			labelBase5.setText(bundle2.getString("indexLabel6_5"));
			labelBase5.setBounds(new Rectangle(17, 70, 109, 20));
			textFieldBase5.setBounds(new Rectangle(138, 72, 54, 20));

			labelbase6.setText(bundle2.getString("indexLabel6_6"));
			labelbase6.setBounds(new Rectangle(204, 47, 25, 20));

			labelbase7.setBounds(new Rectangle(204, 72, 25, 20));
			labelbase7.setText(bundle2.getString("indexLabel6_7"));

			if(MainResource.getLocale().equals(Locale.JAPAN)) {
				labelBase1.setBounds(new Rectangle(78, 18, 34, 20));
				labelBase2.setBounds(new Rectangle(180, 18, 34, 20));
				textFieldBase1.setBounds(new Rectangle(14, 18, 54, 20));
				textFieldBase2.setBounds(new Rectangle(118, 18, 54, 20));
			}

			panelBaseNumber.add(labelBase5, null);
			panelBaseNumber.add(labelBase4, null);
			panelBaseNumber.add(textFieldBase4, null);
			panelBaseNumber.add(textFieldBase5, null);
			panelBaseNumber.add(textFieldBase2, null);
			panelBaseNumber.add(labelBase3, null);
			panelBaseNumber.add(textFieldBase3, null);
			panelBaseNumber.add(labelBase1, null);
			panelBaseNumber.add(textFieldBase1, null);
			panelBaseNumber.add(labelBase2, null);
			panelBaseNumber.add(labelbase6, null);
			panelBaseNumber.add(labelbase7, null);
			panelBaseNumber.repaint();
			break;
			case 6:
			panelBaseNumber.removeAll();
			/* Discrete distribution parameters */
			labelBase1.setText(bundle2.getString("indexLabel7_1"));
			labelBase1.setBounds(new Rectangle(31, 24, 220, 20));

			inputRangeField.setBounds(new Rectangle(30, 54, 200, 20));

			// Removing the listener before adding it keeps the dialog registered only once,
			// however often the discrete layout is chosen.
			inputRangeField.textReference.removeFocusListener(this);
			inputRangeField.textReference.addFocusListener(this);

			panelBaseNumber.add(labelBase1, null);
			panelBaseNumber.add(inputRangeField, null);
			panelBaseNumber.repaint();
			break;

			// Reached for any index outside 0 to 6; repeats the uniform layout without the locale
			// adjustment.
			default:
				panelBaseNumber.removeAll();
				labelBase1.setText(bundle2.getString("indexLabel1_1"));
				labelBase1.setBounds(new Rectangle(48, 22, 34, 21));
				textFieldBase1.setBounds(new Rectangle(83, 21, 54, 21));
				labelBase2.setText(bundle2.getString("indexLabel1_2"));
				labelBase2.setBounds(new Rectangle(178, 22, 31, 19));
				textFieldBase2.setBounds(new Rectangle(214, 21, 54, 21));
				panelBaseNumber.add(labelBase2, null);
				panelBaseNumber.add(textFieldBase2, null);
				panelBaseNumber.add(labelBase1, null);
				panelBaseNumber.add(textFieldBase1, null);
				panelBaseNumber.repaint();
		}
	}


	/**
	 * Switches output to a new sheet: disables the reference field and lets the sheet name be
	 * edited.
	 */
	void wSheetRadioBtn_actionPerformed(ActionEvent e) {
		outputRangeField.setEnabled(false);
		newSheetTextField.setEditable(true);
	}

	/**
	 * Writes nothing: clears the reference highlights, repaints and disposes, which still fires
	 * the windowClosed listener.
	 */
	void cancelBtn1_actionPerformed(ActionEvent e) {
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
		GarnoRia.getGarnoRia().workView.view.repaint();
		dispose();

	}

	/**
	 * Entry point from TDialog; the argument is not read, and setMenu resets the inputs before the
	 * dialog is shown.
	 */
	public void call(Object[] obj) {
		setMenu();
		setVisible(true);

	}

	public void visible(){
		setVisible(true);
	}

	/**
	 * Clears every text input and reloads the captions, then rebuilds the parameter panel for the
	 * distribution still selected. The combo box, the radio selection and the enabled state of the
	 * output field are kept from the previous use.
	 */
	public void setMenu() {
		textFieldBase1.setText("");
		textFieldBase2.setText("");
		textFieldBase3.setText("");
		textFieldBase4.setText("");
		textFieldBase5.setText("");
		textFieldRandomNum.setText("");
		textFieldVariableNum.setText("");
		inputRangeField.setText("");
		outputRangeField.setText("");
		newSheetTextField.setText("");
		titledBorder1.setTitle(bundle.getString("panelOutputOption"));
		titledBorder2.setTitle(bundle.getString("panelBaseNumber"));
		labelRandomNumber.setText(bundle.getString("labelRandomNumber"));
		labelVariableNumber.setText(bundle.getString("labelVariableNumber"));
		wSheetRadioBtn.setText(bundle.getString("radioNewWorkSheet"));
		outputRangeRadioBtn.setText(bundle.getString("radioBtnOuputRange"));
		labelDistrbution.setText(bundle.getString("labelDistrbution"));
		okBtn1.setText(bundle.getString("okBtn1"));
		cancelBtn1.setText(bundle.getString("cancelBtn1"));
		labelBase1.setText(bundle.getString("indexLabel1_1"));
		labelBase2.setText(bundle.getString("indexLabel1_2"));
		changeBaseNumberPanel(cmbBoxDistribution.getSelectedIndex());
		this.setTitle(bundle.getString("Title"));
	}

	/**
	 * The key char is compared with VK_ENTER and VK_ESCAPE, whose values equal the Enter and
	 * Escape characters, and the key code then picks the action. In normal mode Escape presses
	 * Cancel, and Enter presses the TCButton the event came from, or OK otherwise. Outside normal
	 * mode setDialogMode(true) is called instead.
	 */
	void this_keyPressed(KeyEvent e) {
		char keyChar = e.getKeyChar();

      if((keyChar == KeyEvent.VK_ENTER) || (keyChar == KeyEvent.VK_ESCAPE)) {
            if(isNormalMode()) {
                 if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					cancelBtn1.doClick();
                	return;
                 }
                 else	{
                    if(e.getKeyCode() == KeyEvent.VK_ENTER) {
                    	if(e.getSource() instanceof TCButton) {
							((TCButton)e.getSource()).doClick();
							return;
						} else {
                    		okBtn1.doClick();
     	                	return;
                    	}
					}
                 }
            }
            else
                setDialogMode(true);
        }
	}

	/**
	 * Returns focus to the work area before opening this dialog's help page.
	 */
	void helpBtn_actionPerformed(ActionEvent e) {
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		GarnoRiaDialogs.showHelp("random_number_generation.html");
	}
}
