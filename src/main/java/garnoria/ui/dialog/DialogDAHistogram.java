/*
 * Takes a data range, a range of bin values and an output choice, then writes a frequency table
 * for the data into a new sheet or at a chosen cell of the current sheet. OK runs setOk, which
 * parses and checks the ranges, picks or creates the target sheet and hands off to calcHistogram.
 * Any failure there sets isEnd false, so okBtn1_actionPerformed leaves the dialog open with its
 * inputs intact. calcHistogram writes one, two or three extra column groups depending on the
 * sorted and cumulative-percentage check boxes, using makeUseName for headers, secondRank to
 * reorder bins and drawLine for the frame. call clears the fields through setMenu before showing
 * the dialog.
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

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import garnoria.Cell;
import garnoria.DataAnalysis;
import garnoria.GarnoRia;
import garnoria.JNumber;
import garnoria.JString;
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

public class DialogDAHistogram extends RDialog implements TDialog {
	JPanel panelInput = new JPanel();
	TitledBorder titledBorder1;
	JPanel jPanel1 = new JPanel();
	TitledBorder titledBorder2;
	JLabel labelInputRange = new JLabel();
	JLabel labelRankSection = new JLabel();
	JCheckBox useNameCheckBox = new JCheckBox();
	JRadioButton outputRangeRadioBtn = new JRadioButton();
	JRadioButton wSheetRadioBtn = new JRadioButton();
	TITextField newSheetTextField = new TITextField();
	JCheckBox chkBoxOrder = new JCheckBox();
	JCheckBox chkBoxPersentage = new JCheckBox();
	TCButton okBtn1 = new TCButton();
	TCButton cancelBtn1 = new TCButton();
	TCButton helpBtn = new TCButton();
	ButtonGroup outputBtnGroup = new ButtonGroup();
	ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);

	public boolean isFirstField = true;
	public int fieldNum = 0;
	boolean isEnd = true; // false keeps the dialog open after OK

	/**
	 * Registered with referenceFieldManager in jbInit; setOk parses their text with
	 * DataAnalysis.getSelctedRange.
	 */
	ReferenceField inputRangeField1 = new ReferenceField();
	ReferenceField inputRangeField2 = new ReferenceField();
	ReferenceField outputRangeField = new ReferenceField();

	/**
	 * Loaded again at the start of each setOk, so calcHistogram and makeUseName read the current
	 * locale's strings.
	 */
	java.util.ResourceBundle bundle = ResourceBundle
			.getBundle("garnoria/bundle/DialogDAHistogramBundle", MainResource.getLocale());

	public DialogDAHistogram() {
		// Non-modal and owned by the main frame; if jbInit throws, the exception is dropped and
		// construction still continues.
		super(GarnoRia.getGarnoRia().frame, false);
		try {
			jbInit();
		} catch (Exception ex) {
		}

		setSize(446, 270);

		setResizable(false);
		GarnoRia.getGarnoRia();
		setLocationRelativeTo(GarnoRia.frame);
		// windowClosed follows dispose, so a successful OK and Cancel both end by calling
		// ToolProcessor.dataAnalysisDialog().
		addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				ToolProcessor.dataAnalysisDialog();
			}
		});

	}

	private void jbInit() throws Exception {
		outputRangeRadioBtn.setText(bundle.getString("radioOutputRange"));
		outputRangeRadioBtn.setBounds(new Rectangle(14, 20, 165, 20));
		outputRangeRadioBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				outputRangeRadioBtn_actionPerformed(e);
			}
		});

		// New worksheet is the default output, which is why outputRangeField is disabled at the
		// end of jbInit.
		wSheetRadioBtn.setSelected(true);
		wSheetRadioBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				wSheetRadioBtn_actionPerformed(e);
			}
		});
		inputRangeField1.setBounds(new Rectangle(180, 20, 130, 20));
		inputRangeField2.setBounds(new Rectangle(180, 44, 130, 20));
		outputRangeField.setBounds(new Rectangle(180, 20, 130, 20));
		this.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				this_keyPressed(e);
			}
		});
		outputBtnGroup.add(outputRangeRadioBtn);
		wSheetRadioBtn.setText(bundle.getString("radioNewWorkSheet"));
		wSheetRadioBtn.setBounds(new Rectangle(14, 45, 173, 20));
		outputBtnGroup.add(wSheetRadioBtn);
		newSheetTextField.setBounds(new Rectangle(180, 45, 130, 20));
		chkBoxOrder.setText(bundle.getString("chkBoxOrderHistogram"));
		chkBoxOrder.setBounds(new Rectangle(14, 75, 261, 20));
		chkBoxPersentage.setText(bundle.getString("chkBoxAccumulatePersentage"));
		chkBoxPersentage.setBounds(new Rectangle(14, 94, 261, 20));
		this.titledBorder1 = new TitledBorder(bundle.getString("panelInput"));
		this.titledBorder2 = new TitledBorder(bundle.getString("jPanel1"));
		// Null layouts: every control is placed by the absolute bounds set here, which the fixed
		// 446 x 270 size set in the constructor relies on.
		this.getContentPane().setLayout(null);
		panelInput.setBorder(titledBorder1);
		panelInput.setBounds(new Rectangle(15, 8, 315, 99));
		panelInput.setLayout(null);

		jPanel1.setBorder(titledBorder2);
		jPanel1.setBounds(new Rectangle(15, 108, 314, 122));
		jPanel1.setLayout(null);
		titledBorder1.setBorder(BorderFactory.createEtchedBorder());
		titledBorder2.setBorder(BorderFactory.createEtchedBorder());
		labelInputRange.setText(bundle.getString("labelInputRange"));
		labelInputRange.setBounds(new Rectangle(11, 20, 135, 20));
		labelRankSection.setText(bundle.getString("labelRankSection"));
		labelRankSection.setBounds(new Rectangle(11, 44, 135, 20));
		useNameCheckBox.setText(bundle.getString("chkBoxName"));
		useNameCheckBox.setBounds(new Rectangle(11, 70, 287, 20));
		this.setTitle(bundle.getString("Title"));
		okBtn1.setText(bundle.getString("okBtn1"));
		okBtn1.setBounds(new Rectangle(338, 18, 90, 20));
		okBtn1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okBtn1_actionPerformed(e);
			}
		});
		cancelBtn1.setText(bundle.getString("cancelBtn1"));
		cancelBtn1.setBounds(new Rectangle(338, 44, 90, 20));
		cancelBtn1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelBtn1_actionPerformed(e);
			}
		});
		helpBtn.setText(bundle.getString("help"));

		helpBtn.setMnemonic('H');
		helpBtn.setBounds(new Rectangle(338, 70, 90, 20));
		helpBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				helpBtn_actionPerformed(e);
			}
		});
		panelInput.add(useNameCheckBox, null);
		panelInput.add(inputRangeField2, null);
		panelInput.add(labelInputRange, null);
		panelInput.add(inputRangeField1, null);
		panelInput.add(labelRankSection, null);
		this.getContentPane().add(jPanel1, null);
		this.getContentPane().add(okBtn1, null);
		this.getContentPane().add(cancelBtn1, null);
		this.getContentPane().add(helpBtn, null);

		jPanel1.add(chkBoxOrder, null);
		jPanel1.add(chkBoxPersentage, null);

		jPanel1.add(outputRangeRadioBtn, null);
		jPanel1.add(outputRangeField, null);
		jPanel1.add(wSheetRadioBtn, null);
		jPanel1.add(newSheetTextField, null);
		this.getContentPane().add(panelInput, null);
		referenceFieldManager.addReferenceField(inputRangeField1);
		referenceFieldManager.addReferenceField(inputRangeField2);
		referenceFieldManager.addReferenceField(outputRangeField);
		outputRangeField.setEnabled(false);
		addFocusListeners();
	}

	/**
	 * setOk reports failure only through isEnd. On success the range highlights are cleared, the
	 * dialog is disposed and focus returns to the sheet's work area.
	 */
	void okBtn1_actionPerformed(ActionEvent e) {
		setOk();
		if (isEnd) {
			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
			GarnoRia.getGarnoRia().workView.view.repaint();
			this.dispose();
			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();

		} else {
			this.requestFocus();
		}
	}

	void cancelBtn1_actionPerformed(ActionEvent e) {
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
		GarnoRia.getGarnoRia().workView.view.repaint();
		this.dispose();
	}

	/**
	 * The two radio handlers keep exactly one output target editable: the output range field or
	 * the new sheet name.
	 */
	void outputRangeRadioBtn_actionPerformed(ActionEvent e) {
		outputRangeField.setEnabled(true);
		newSheetTextField.setEditable(false);
	}

	void wSheetRadioBtn_actionPerformed(ActionEvent e) {
		outputRangeField.setEnabled(false);
		newSheetTextField.setEditable(true);
	}

	public void setOk() {

		// True unless the data range is a single row. It decides both which side the header skip
		// removes and whether bins are counted by height or width.
		boolean isColumn = true;

		int height = 0;
		int width = 1;

		SelectedRange sr1 = null;
		SelectedRange sr2 = null;
		SelectedRange sr3 = null;

		SelectedRange tempSR1 = null;
		SelectedRange tempSR2 = null;
		RangeReference range1 = null;

		WorkBook workBook = GarnoRia.getWorkBook();
		Sheet sheet = GarnoRia.getCurrentSheet();

		String headString = "";

		bundle = ResourceBundle.getBundle("garnoria/bundle/DialogDAHistogramBundle", MainResource.getLocale());

		// A null result means the text gave no usable range; returning with isEnd false keeps the
		// dialog open.
		sr1 = DataAnalysis.getSelctedRange(this.inputRangeField1.getText(), true);
		if (sr1 == null) {
			isEnd = false;
			return;
		}
		sr2 = DataAnalysis.getSelctedRange(this.inputRangeField2.getText(), true);
		if (sr2 == null) {
			isEnd = false;
			return;
		}

		if (sr1.getHeight() == 1) {
			isColumn = false;
		}

		// The header skip moves the start row down by one, or the start column across by one for a
		// single-row input. The label text comes from the first cell of the rank range.
		if (useNameCheckBox.isSelected()) {
			// row is added to the column index and col to the row index. For column data the start
			// row moves down one (rows 0..9 become 1..9), and for single-row data the start column
			// moves across one.
			int col = 1;
			int row = 0;
			if (!isColumn) {
				col = 0;
				row = 1;
			}
			tempSR1 = new SelectedRange(sheet, sr1.getStartColumnIndex() + row, sr1.getStartRowIndex() + col,
					sr1.getEndColumnIndex(), sr1.getEndRowIndex());
			tempSR2 = new SelectedRange(sheet, sr2.getStartColumnIndex() + row, sr2.getStartRowIndex() + col,
					sr2.getEndColumnIndex(), sr2.getEndRowIndex());

			// Read from sr2's own first cell, before the skip, so the label cell itself is not
			// counted as a bin.
			Cell cell = sheet.getCell(sr2.getStartIndex(true), sr2.getStartIndex(false));
			headString = cell.getValue().toStringValue().toString();
		} else {
			tempSR1 = sr1;
			tempSR2 = sr2;
		}

		try {
			isEnd = true;
			// Resetting isEnd here clears a false left by an earlier failed OK; an exception from
			// either check keeps the dialog open.
			DataAnalysis.InputValidCheck(tempSR1.getRangeReference(true));
			DataAnalysis.InputValidCheck(tempSR2.getRangeReference(true));
		} catch (Exception e) {
			isEnd = false;
			return;
		}

		// The output range is parsed with false, unlike the two input ranges.
		if (!wSheetRadioBtn.isSelected()) {
			sr3 = DataAnalysis.getSelctedRange(this.outputRangeField.getText(), false);
			if (sr3 == null) {
				if (outputRangeRadioBtn.isSelected()) {
					isEnd = false;
					return;
				}
			}

		}

		// Used as is for a new sheet, placing the header at column and row index 1; otherwise
		// replaced by the output range's start.
		int tci = 1;
		int tri = 1;
		int col1 = sr1.getStartColumnIndex();
		int col2 = sr1.getEndColumnIndex();

		int row1 = sr1.getStartRowIndex();
		int row2 = sr1.getEndRowIndex();
		// Bins are counted along the data's orientation. For example, a five-cell rank column
		// gives height 5, or 4 when the name check box skips its first cell.
		if (isColumn) {
			height = tempSR2.getHeight();
		} else {
			height = tempSR2.getWidth();
		}

		Sheet tSheet;
		// sheet(new)
		if (wSheetRadioBtn.isSelected()) {
			// In the named branch the new sheet is inserted at this index, so getSheet(index)
			// below returns it.
			int index = workBook.getCurrentIndex();
			String sheetName = newSheetTextField.getText();
			// An empty name and a name already in use both fall back to
			// InsertProcessor.insertSheet(); a duplicate name also shows a message first.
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
				GarnoRia.getGarnoRia().workView.view.sheetPanel.setSheetModel(new SheetManager(tSheet1));
				((SheetTabsModel) GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.getModel()).setWorkBook(workBook);
			}
			tSheet = workBook.getSheet(index);
		} else {
			tSheet = sheet;
			tci = sr3.getStartColumnIndex();
			tri = sr3.getStartRowIndex();
			// The area checked spans the table's columns, the last offset drawLine frames below.
			width = chkBoxOrder.isSelected() ? (chkBoxPersentage.isSelected() ? 5 : 3) : (chkBoxPersentage.isSelected() ? 2 : 1);
			if (!DataAnalysis.outputValidCheck(tSheet, tci, tri, width, height + 1)) {
				isEnd = false;
				return;
			} else {
			}
		}

		// Both ranges are checked again through inputValidCheck, which also sets isEnd. The table
		// is written only if both pass, but the current sheet is switched to tSheet either way.
		if (!inputValidCheck(tempSR1) || !inputValidCheck(tempSR2)) {
		} else {
			calcHistogram(tSheet, tempSR1, tempSR2, tci, tri, height, headString);
			workBook.setCurrentSheet(tSheet);
		}
		workBook.setCurrentSheet(tSheet);
	}

	/**
	 * @param tSheet
	 * @param sr1
	 * @param sr2
	 * @param tci
	 * @param tri
	 * @param height
	 * @param headStr
	 */
	private void calcHistogram(Sheet tSheet, SelectedRange sr1, SelectedRange sr2, int tci, int tri, int height,
			String headStr) {

		// Columns tci and tci+1 always hold bin values and their counts from row tri+1 on. Row tri
		// is the header, and row tri+height+1 is the closing "more" row.
		boolean isUseName = useNameCheckBox.isSelected();
		double[] findNumber;
		double[] firstNum;

		// One count per bin, in bin order.
		findNumber = DataAnalysis.dataFrequency(sr1, sr2, height);
		firstNum = getNumber(sr2, height);
		DataAnalysis.setValue(tSheet, tci, tri + 1, firstNum, true);
		DataAnalysis.setValue(tSheet, tci + 1, tri + 1, findNumber, true);
		JString endStr = new JString(bundle.getString("more"));

		// Values above the last bin are counted in the closing "more" row.
		double total = DataAnalysis.dataCount(sr1);
		// For example, 10 values with bin counts 2, 3 and 4 leave 1 for the more row.
		double more = total;
		for (int i = 0; i < findNumber.length; i++) more -= findNumber[i];
		JNumber endNum = new JNumber(more);

		// Cumulative columns close at 1 in the more row, since every value has been counted by
		// then.
		JNumber endPercent = new JNumber(1);

		ArrayList endList = new ArrayList();
		endList.add(endStr);
		endList.add(endNum);

		// Both options: tci+2 holds the cumulative share in bin order, then the sorted part
		// follows. That part is reordered bins at tci+3, sorted counts at tci+4 and their
		// cumulative share at tci+5. The end row repeats label, count and 1 for each half, six
		// cells in all.
		if (chkBoxOrder.isSelected() && chkBoxPersentage.isSelected()) {
			double[] secondNum;
			double[] thirdNum;
			String[] headStrs = makeUseName(headStr, (byte) 0, isUseName);

			DataAnalysis.setTitleLine(tSheet, tci, tri, headStrs, false);
			// 누적 %
			DataAnalysis.setValue(tSheet, tci + 2, tri + 1, getPercentage(findNumber, total), true);
			// bubble_sortA gets a copy so findNumber stays in bin order for numberSet and
			// getPercentage below.
			secondNum = DataAnalysis.bubble_sortA(findNumber.clone());
			DataAnalysis.setValue(tSheet, tci + 4, tri + 1, secondNum, true);

			// Pairs each sorted count with the bin it came from, giving the bin column for the
			// sorted part.
			thirdNum = secondRank(numberSet(firstNum, findNumber), secondNum);
			DataAnalysis.setValue(tSheet, tci + 3, tri + 1, thirdNum, true);

			// 누적 %
			DataAnalysis.setValue(tSheet, tci + 5, tri + 1, getPercentage(secondNum, total), true);

			endList.add(endPercent);
			endList.add(endStr);
			endList.add(endNum);
			endList.add(endPercent);
			DataAnalysis.setValue(tSheet, tci, tri + height + 1, endList, false);
			drawLine(tSheet, tci, tri, height, 5);

		} else if (chkBoxOrder.isSelected()) {

			double[] secondNum;
			double[] thirdNum;

			// Sorted only: matching bins at tci+2 and sorted counts at tci+3. The end row has four
			// cells and the frame width is 3.
			String[] headStrs = makeUseName(headStr, (byte) 1, isUseName);

			DataAnalysis.setTitleLine(tSheet, tci, tri, headStrs, false);

			secondNum = DataAnalysis.bubble_sortA(findNumber.clone());

			DataAnalysis.setValue(tSheet, tci + 3, tri + 1, secondNum, true);

			thirdNum = secondRank(numberSet(firstNum, findNumber), secondNum);
			DataAnalysis.setValue(tSheet, tci + 2, tri + 1, thirdNum, true);

			endList.add(endStr);
			endList.add(endNum);
			DataAnalysis.setValue(tSheet, tci, tri + height + 1, endList, false);
			drawLine(tSheet, tci, tri, height, 3);

		} else if (chkBoxPersentage.isSelected()) {

			// Cumulative share only: it is written at tci+2, and the end row gains its closing 1
			// in the third cell.
			String[] headStrs = makeUseName(headStr, (byte) 2, isUseName);

			DataAnalysis.setTitleLine(tSheet, tci, tri, headStrs, false);
			// 누적 %
			DataAnalysis.setValue(tSheet, tci + 2, tri + 1, getPercentage(findNumber, total), true);

			endList.add(endPercent);
			DataAnalysis.setValue(tSheet, tci, tri + height + 1, endList, false);
			drawLine(tSheet, tci, tri, height, 2);

		} else {
			// Plain table: only bins and counts, so the end row is the label and the more count.
			String[] headStrs = makeUseName(headStr, (byte) 3, isUseName);

			DataAnalysis.setTitleLine(tSheet, tci, tri, headStrs, false);
			DataAnalysis.setValue(tSheet, tci, tri + height + 1, endList, false);
			drawLine(tSheet, tci, tri, height, 1);
		}
	}

	/**
	 * @param str
	 * @param type
	 * @param isUseName
	 * @return String[]
	 */
	private String[] makeUseName(String str, byte type, boolean isUseName) {
		// Types 0 to 3 match the four calcHistogram branches; any other type leaves the array
		// null.
		String[] headStrs = (String[]) null;
		switch (type){
			case 0:
				headStrs = bundle.getStringArray("str3");
				break;
			case 1:
				headStrs = bundle.getStringArray("str1");
				break;
			case 2:
				headStrs = bundle.getStringArray("str2");
				break;
			case 3:
				headStrs = bundle.getStringArray("str");
				break;
		}

		if (isUseName) {
			// Copied so the array held by the bundle is not changed for later calls. Index 0
			// labels the bin column at tci; for type 0 index 3, and for type 1 index 2, label the
			// reordered bin column of the sorted part.
			headStrs = headStrs.clone();
			headStrs[0] = str;

			switch (type){
				case 0:
					headStrs[3] = str;
					break;
				case 1:
					headStrs[2] = str;
					break;
			}
		}

		return headStrs;
	}

	/**
	 * Builds {bin, count} pairs for secondRank. findNum is read at the same indices, so it must be
	 * at least as long as stepNum.
	 */
	private ArrayList numberSet(double[] stepNum, double[] findNum) {
		ArrayList list = new ArrayList();

		for (int i = 0; i < stepNum.length; i++) {
			list.add(new double[] { stepNum[i], findNum[i] });
		}

		return list;
	}

	/**
	 * For each sorted count, it finds the first pair with that count and takes its bin. Example:
	 * bins 10, 20, 30 with counts 2, 5, 2 and sorted counts 5, 2, 2 give 20, then 10, then 30.
	 */
	private double[] secondRank(ArrayList list, double[] secondNum) {
		int size = secondNum.length;
		int i, j, cnt = 0;
		double beforeNum = -1;

		double num;
		double[] find = new double[size];
		int findJ = 0, start = 0;

		for (i = 0; i < size; i++) {
			num = secondNum[i];

			// Equal counts resume the search just past the previous match, so tied bins are each
			// used once, in their original order.
			if (num == beforeNum) {
				start = findJ;
			} else {
				start = 0;
			}
			for (j = start; j < size; j++) {
				double[] temp2 = (double[]) list.get(j);
				if (num == temp2[1]) {
					find[cnt] = temp2[0];
					findJ = j + 1;
					cnt++;
					beforeNum = num;
					break;

				}
			}
		}

		return find;
	}

	/**
	 * Running sum of each entry divided by the number of input values. An empty array gives an
	 * empty result.
	 */
	private double[] getPercentage(double[] findNumber, double total) {
		// With total 0, each step becomes NaN or infinity under double division instead of
		// throwing.
		int size = findNumber.length;
		double[] percentage = new double[size];
		double runningSum = 0;

		for (int i = 0; i < size; i++) {
			runningSum += (findNumber[i] / total);
			percentage[i] = runningSum;
		}
		return percentage;
	}

	/**
	 * Takes the first height values of the range's array row as numbers; these become the bin
	 * column of the table.
	 */
	private double[] getNumber(SelectedRange range, int height) {
		double[] num = new double[height];

		for (int i = 0; i < height; i++) {
			num[i] = range.getArrayRow().getValue(i).toNumber();
		}
		return num;
	}

	/**
	 * @param tSheet
	 * @param tci
	 * @param tri
	 * @param height
	 * @param width
	 */
	void drawLine(Sheet tSheet, int tci, int tri, int height, int width) {

		// The extra row takes in the more row. For example, 3 bins give rows tri to tri+4 (header,
		// three bins, more), and width 1 frames columns tci and tci+1.
		height++;
		SelectedRange cSR1 = new SelectedRange(tSheet, tci, tri, tci + width, tri + height);
		Selection selection = new Selection(tSheet);
		selection.addSelectedRange(cSR1);
		// The border is applied through the selected sheets, with the selection built on tSheet.
		DataAnalysis.setDrawLine(GarnoRia.getSelectedSheets(), selection);

	}

	/**
	 * It sets isEnd as a side effect, true on success and false when DataAnalysis.InputValidCheck
	 * throws.
	 */
	private boolean inputValidCheck(SelectedRange sr) {
		try {
			isEnd = true;
			DataAnalysis.InputValidCheck(sr.getRangeReference(true));
			return true;
		} catch (Exception e) {
			isEnd = false;
			return false;
		}

	}

	/**
	 * obj is not used; each call clears the four inputs and refreshes the texts before showing.
	 */
	public void call(Object[] obj) {
		setMenu();
		this.setVisible(true);
	}

	/**
	 * Shows the dialog without clearing the fields, unlike call.
	 */
	public void visible() {
		this.setVisible(true);
	}

	/**
	 * A local bundle is loaded here, so a locale change since construction shows up in the labels.
	 */
	public void setMenu() {
		MainResource.getLocale();
		java.util.ResourceBundle bundle = ResourceBundle
				.getBundle("garnoria/bundle/DialogDAHistogramBundle", MainResource.getLocale());
		this.inputRangeField1.setText("");
		this.inputRangeField2.setText("");
		this.outputRangeField.setText("");
		this.newSheetTextField.setText("");
		this.outputRangeRadioBtn.setText(bundle.getString("radioOutputRange"));
		this.wSheetRadioBtn.setText(bundle.getString("radioNewWorkSheet"));
		this.chkBoxOrder.setText(bundle.getString("chkBoxOrderHistogram"));
		this.chkBoxPersentage.setText(bundle.getString("chkBoxAccumulatePersentage"));
		this.titledBorder1.setTitle(bundle.getString("panelInput"));
		this.titledBorder2.setTitle(bundle.getString("jPanel1"));
		this.labelInputRange.setText(bundle.getString("labelInputRange"));
		this.labelRankSection.setText(bundle.getString("labelRankSection"));
		this.useNameCheckBox.setText(bundle.getString("chkBoxName"));
		this.setTitle(bundle.getString("Title"));
		this.okBtn1.setText(bundle.getString("okBtn1"));
		this.cancelBtn1.setText(bundle.getString("cancelBtn1"));

	}

	// 일로 키가 들어온다.(키가눌러졌을때)

	void this_keyPressed(KeyEvent e) {
		// Comparing the key char to VK_ENTER and VK_ESCAPE works because those codes equal the
		// newline and escape characters. The key code then tells the two keys apart.
		char keyChar = e.getKeyChar();
		if (keyChar == KeyEvent.VK_ENTER || keyChar == KeyEvent.VK_ESCAPE) {
			if (this.isNormalMode()) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
					this.cancelBtn1.doClick();
				else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					// Enter on a focused button presses that button rather than OK.
					if (e.getSource() instanceof TCButton)
						((TCButton) e.getSource()).doClick();
					else
						this.okBtn1.doClick();
				}
			} else {
				// Outside normal mode these keys only call setDialogMode(true) and press nothing.
				this.setDialogMode(true);
			}
		}
	}

	private void showHelpDlg(String url) {
	}

	/**
	 * Focus goes back to the work area before the histogram help page opens.
	 */
	void helpBtn_actionPerformed(ActionEvent e) {
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		GarnoRiaDialogs.showHelp("histogram.html");
	}
}
