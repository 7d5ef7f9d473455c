/*
 * Collects an input range, a data direction (columns or rows), an optional header row or column,
 * and an output target (a range on the current sheet or a new sheet), then writes a
 * rank-and-percentile table for each data series. OK runs setOk, which checks the input through
 * DataAnalysis, prepares the target sheet and calls calcColumn or calcRow once per series; each
 * series goes through calcBasicData, and drawLine then frames the finished block. setOk reports
 * success through the shared isEnd flag, which okBtn1_actionPerformed reads to decide whether to
 * close the dialog or keep it open. Both reference fields are registered with
 * referenceFieldManager, and closing through OK or Cancel clears the work area's referenceManager.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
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

public class DialogDARankAndPercentile extends RDialog implements TDialog {
	JLabel labelInputRange = new JLabel();

	JCheckBox useNameCheckBox = new JCheckBox();

	JPanel panelInput = new JPanel();

	TitledBorder titledBorder1;

	TitledBorder titledBorder2;

	JLabel labelDataDirection = new JLabel();

	JRadioButton rowBtn = new JRadioButton();

	JRadioButton colBtn = new JRadioButton();

	JRadioButton outputRangeRadioBtn = new JRadioButton();

	JPanel panelOutputOption = new JPanel();

	TITextField newSheetTextField = new TITextField();

	JRadioButton wSheetRadioBtn = new JRadioButton();

	TCButton okBtn = new TCButton();

	TCButton cancelBtn1 = new TCButton();

	TCButton helpBtn = new TCButton();

	ButtonGroup directionBtnGroup = new ButtonGroup();

	ButtonGroup outputBtnGroup = new ButtonGroup();

	/**
	 * Loaded for the locale at construction; setOk reloads it, so getString reads the "str" array
	 * for the current locale.
	 */
	java.util.ResourceBundle bundle =

	ResourceBundle.getBundle("garnoria/bundle/DialogDARankAndPercentileBundle",
			MainResource.getLocale());

	ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);

	public boolean isFirstField = true;

	/**
	 * Result of the last setOk run: every early return sets it false, so the dialog stays open,
	 * and it is set true just before input validation.
	 */
	boolean isEnd = true;

	/**
	 * Both reference fields are added to referenceFieldManager in jbInit, so they take part in
	 * range picking on the sheet.
	 */
	ReferenceField inputRangeField = new ReferenceField();

	ReferenceField outputRangeField = new ReferenceField();

	public DialogDARankAndPercentile() {
		super(GarnoRia.frame, false);

		try {
			jbInit();
		} catch (Exception e) {
		}

		this.setSize(442, 258);

		this.setResizable(false);

		GarnoRia.getGarnoRia();
		this.setLocationRelativeTo(GarnoRia.frame);

		this.addFocusListeners();

		// Disposing the dialog through OK or Cancel fires windowClosed, which hands control to
		// ToolProcessor.dataAnalysisDialog.
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				ToolProcessor.dataAnalysisDialog();
			}
		});
	}

	private void jbInit() throws Exception {
		titledBorder1 = new TitledBorder(bundle.getString("panelInput"));
		titledBorder2 = new TitledBorder(bundle.getString("panelOutputOption"));
		labelDataDirection.setText(bundle.getString("labelDataDirection"));

		labelDataDirection.setBounds(new Rectangle(17, 47, 157, 20));
		labelInputRange.setToolTipText("");
		labelInputRange.setText(bundle.getString("lebelInputRange"));

		labelInputRange.setBounds(new Rectangle(18, 20, 164, 20));
		// The content pane and both panels use a null layout, so every component is placed only by
		// the setBounds rectangles in this method.
		getContentPane().setLayout(null);
		useNameCheckBox.setBounds(new Rectangle(14, 87, 277, 20));
		useNameCheckBox.setText(bundle.getString("chkUseFirstRow"));

		panelInput.setBorder(titledBorder1);
		panelInput.setBounds(new Rectangle(15, 9, 309, 115));
		panelInput.setLayout(null);
		rowBtn.setText(bundle.getString("radioRow"));

		rowBtn.setBounds(new Rectangle(180, 66, 116, 20));
		rowBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rowBtn_actionPerformed(e);
			}
		});
		// Column direction and the new-sheet output are the defaults, which is why the checkbox
		// starts with the first-row text and outputRangeField is disabled at the end of this
		// method.
		colBtn.setSelected(true);
		colBtn.setText(bundle.getString("radioCol"));
		
		colBtn.setBounds(new Rectangle(180, 46, 116, 20));
		colBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				colBtn_actionPerformed(e);
			}
		});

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
		inputRangeField.setBounds(new Rectangle(180, 20, 125, 20));
		outputRangeField.setBounds(new Rectangle(180, 21, 125, 20));
		this.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				this_keyPressed(e);
			}
		});
		titledBorder1.setBorder(BorderFactory.createEtchedBorder());
		titledBorder2.setBorder(BorderFactory.createEtchedBorder());
		directionBtnGroup.add(rowBtn);
		directionBtnGroup.add(colBtn);

		outputRangeRadioBtn.setText(bundle.getString("radioBtnOuputRange"));

		outputRangeRadioBtn.setBounds(new Rectangle(13, 21, 165, 20));
		outputBtnGroup.add(outputRangeRadioBtn);

		panelOutputOption.setBorder(titledBorder2);
		panelOutputOption.setBounds(new Rectangle(15, 126, 309, 82));
		panelOutputOption.setLayout(null);
		newSheetTextField.setBounds(new Rectangle(180, 46, 125, 20));

		wSheetRadioBtn.setText(bundle.getString("radioNewWorkSheet"));

		wSheetRadioBtn.setBounds(new Rectangle(13, 44, 174, 20));
		outputBtnGroup.add(wSheetRadioBtn);
		this.setTitle(bundle.getString("Title"));

		okBtn.setText(bundle.getString("okBtn1"));

		okBtn.setBounds(new Rectangle(334, 17, 90, 20));
		okBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okBtn1_actionPerformed(e);
			}
		});
		cancelBtn1.setText(bundle.getString("cancelBtn1"));
		cancelBtn1.setBounds(new Rectangle(334, 43, 90, 20));
		cancelBtn1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelBtn1_actionPerformed(e);
			}
		});
		helpBtn.setText(bundle.getString("help"));
		helpBtn.setMnemonic('H');
		helpBtn.setBounds(new Rectangle(334, 69, 90, 20));
		helpBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				helpBtn_actionPerformed(e);
			}
		});
		panelInput.add(rowBtn, null);
		panelInput.add(useNameCheckBox, null);
		panelInput.add(labelInputRange, null);

		panelInput.add(inputRangeField, null);

		panelInput.add(labelDataDirection, null);
		panelInput.add(colBtn, null);
		this.getContentPane().add(panelOutputOption, null);

		panelOutputOption.add(outputRangeRadioBtn, null);

		panelOutputOption.add(outputRangeField, null);

		panelOutputOption.add(wSheetRadioBtn, null);

		panelOutputOption.add(newSheetTextField, null);
		this.getContentPane().add(cancelBtn1, null);
		this.getContentPane().add(okBtn, null);
		this.getContentPane().add(helpBtn, null);
		this.getContentPane().add(panelInput, null);

		// Registering both fields lets the reference machinery feed picked ranges into them;
		// outputRangeField then stays disabled until the output-range radio button is chosen.
		referenceFieldManager.addReferenceField(inputRangeField);

		referenceFieldManager.addReferenceField(outputRangeField);
		outputRangeField.setEnabled(false);
	}

	/**
	 * The two output radio buttons toggle the same pair of inputs in opposite ways, so only the
	 * field belonging to the chosen output is live.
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
	 * In row mode the labels sit in the first column, so the checkbox text changes to match;
	 * colBtn_actionPerformed restores the first-row text.
	 */
	void rowBtn_actionPerformed(ActionEvent e) {
		useNameCheckBox.setBounds(new Rectangle(14, 87, 139, 20));
		useNameCheckBox.setText(bundle.getString("chkUseFirstCol"));
		useNameCheckBox.repaint();
	}

	void colBtn_actionPerformed(ActionEvent e) {
		useNameCheckBox.setBounds(new Rectangle(14, 87, 139, 20));
		useNameCheckBox.setText(bundle.getString("chkUseFirstRow"));
		useNameCheckBox.repaint();
	}

	/**
	 * setOk leaves isEnd false when validation fails, and the dialog then keeps focus so the user
	 * can correct the ranges.
	 */
	void okBtn1_actionPerformed(ActionEvent e) {
		setOk();
		if (isEnd) {
			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager
					.removeAll();
			GarnoRia.getGarnoRia().workView.view.repaint();
			this.dispose();
			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		} else {
			this.requestFocus();

		}
	}

	/**
	 * Validates the input and output, then builds the output: each input series takes four output
	 * columns, a title row, and one row per data point.
	 */
	public void setOk() {
		int width = 0, height = 0;
		SelectedRange sr1 = null, sr2 = null, tempSR = null;
		RangeReference range1 = null;
		WorkBook workBook = GarnoRia.getWorkBook();
		Sheet sheet = GarnoRia.getCurrentSheet();
		
		Sheet tSheet;
		
		String string = "";

		int index;

		bundle = ResourceBundle.getBundle(
				"garnoria/bundle/DialogDARankAndPercentileBundle", MainResource
						.getLocale());

		// An input reference that cannot be parsed ends the run with isEnd false before anything
		// is written.
		sr1 = DataAnalysis.getSelctedRange(inputRangeField.getText(), true);
		if (sr1 == null) {
			isEnd = false;
			return;
		}

		// The output range is parsed only when the new-sheet option is off, and a null result
		// aborts only if the output-range button is actually selected.
		if (!wSheetRadioBtn.isSelected()) {
			sr2 = DataAnalysis.getSelctedRange(outputRangeField.getText(),
					false);

			if (sr2 == null && outputRangeRadioBtn.isSelected()) {
				isEnd = false;
				return;
			}
		}

		// Output starts at column 1, row 1 by default, which is the position used on a newly
		// inserted sheet.
		int tci = 1, tri = 1;

		int ssci = sr1.getStartColumnIndex();
		int seci = sr1.getEndColumnIndex();
		int ssri = sr1.getStartRowIndex();
		int seri = sr1.getEndRowIndex();

		// The header row or column is dropped from the range that gets validated, so non-numeric
		// labels do not fail the input check.
		if (useNameCheckBox.isSelected()) {
			if (colBtn.isSelected())
				tempSR = new SelectedRange(sheet, ssci, ssri + 1, seci, seri);
			else
				tempSR = new SelectedRange(sheet, ssci + 1, ssri, seci, seri);
		} else {
			tempSR = sr1;
		}

		try {
			isEnd = true;
			DataAnalysis.InputValidCheck(tempSR.getRangeReference(true),
					colBtn.isSelected());

		} catch (Exception e) {

			isEnd = false;
			return;
		}
		// Example: column mode on a 10-row, 3-column input gives height 10 and width 12, because
		// each of the 3 series needs 4 columns. Row mode swaps the roles of width and height.
		if (colBtn.isSelected()) {
			height = sr1.getHeight();
			width = sr1.getWidth() * 4;
		} else {
			height = sr1.getWidth();
			width = sr1.getHeight() * 4;
		}
		{
			if (wSheetRadioBtn.isSelected()) {
				// The new sheet is inserted at the current index, so reading getSheet(index)
				// afterwards picks it up as the target.
				index = workBook.getCurrentIndex();
				String sheetName = newSheetTextField.getText();
				// An empty name, or a name that is already taken (after a message), falls back to
				// InsertProcessor.insertSheet instead of creating a named sheet.
				if (sheetName.length() == 0)
					InsertProcessor.insertSheet();
				else {
					if (DataAnalysis.isSameSheet(sheetName)) {
						Message.show(Message.CANNOT_RENAME_SHEET);
						InsertProcessor.insertSheet();
					} else {
						Sheet tSheet1 = workBook.createSheet(sheetName);

						tSheet1.initFormatParts(workBook);
						workBook.insertSheet(tSheet1, index);

						workBook.resetSelection();
						workBook.setCurrentSheet(tSheet1);

						// The sheet panel and tab model are pointed at the new sheet and the
						// updated workbook so the view shows the insertion.
						GarnoRia.getGarnoRia().workView.view.sheetPanel
								.setSheetModel(new SheetManager(tSheet1));
						((SheetTabsModel) GarnoRia.getGarnoRia().workView.view.sheetTabsPanel
								.getModel()).setWorkBook(workBook);
					}
				}
				tSheet = workBook.getSheet(index);
			} else {
				tSheet = sheet;
				tci = sr2.getStartColumnIndex();
				tri = sr2.getStartRowIndex();
				// The free-space check runs with the height before the header adjustment below, so
				// it covers one row more than the data rows when a header is used.
				if (!DataAnalysis.outputValidCheck(tSheet, tci, tri,
						width - 1, height)) {
					isEnd = false;
					return;
				}
			}
			// With a header, the data starts one row or column later, and calcColumn or calcRow
			// reads each series label from the skipped line. range1 is only assigned here.
			if (useNameCheckBox.isSelected()) {
				height -= 1;
				if (colBtn.isSelected()) {
					range1 = new RangeReference(sheet, ssci, ssri, seci, ssri,
							false);

					calcColumn(tSheet, sheet, ssci, seci, ssri + 1, seri, tci,
							tri);
				} else {
					range1 = new RangeReference(sheet, ssci, ssri, ssci, seri,
							false);

					calcRow(tSheet, sheet, ssci + 1, seci, ssri, seri, tci, tri);
				}
			} else {
				if (colBtn.isSelected())
					calcColumn(tSheet, sheet, ssci, seci, ssri, seri, tci, tri);
				else
					calcRow(tSheet, sheet, ssci, seci, ssri, seri, tci, tri);
			}

			// The target sheet is made current before the frame is drawn, so the result is on
			// screen.
			workBook.setCurrentSheet(tSheet);
			drawLine(tSheet, tci, tri, width, height);
			
		}
	}

	/**
	 * Builds the title texts for one series from a clone of the bundle's "str" array, so changing
	 * entry 1 never alters the bundle's copy. With a header, entry 1 becomes the header text.
	 * Without one, a series index above zero is appended, so series 2 gets entry 1 followed by
	 * "2", while series 0 keeps it unchanged.
	 */
	private String[] getString(String string, int index) {
		String[] strs = bundle.getStringArray("str").clone();

		if (useNameCheckBox.isSelected()) {
			strs[1] = string;
			return strs;
		} else {
			if (index > 0) {
				strs[1] = strs[1] + index;
			}

			return strs;
		}
	}

	/**
	 * Frames width columns and height+1 rows from (tci, tri), covering the title row plus the data
	 * rows. Example: 3 headed series of 10 points at (1,1) span columns 1 to 12 and rows 1 to 11.
	 */
	void drawLine(Sheet tSheet, int tci, int tri, int width, int height) {
		SelectedRange cSR1;

		cSR1 = new SelectedRange(tSheet, tci, tri, tci + width - 1, tri
				+ height);
		Selection selection = new Selection(tSheet);
		selection.addSelectedRange(cSR1);

		DataAnalysis.setDrawLine(GarnoRia.getSelectedSheets(), selection);
	}

	public void calcColumn(Sheet tSheet, Sheet sheet, int ssci, int seci,
			int ssri, int seri, int tci, int tri) {
		SelectedRange range;
		String string = "";
		range = null;

		// Each column is one series. Its title goes at row tri and its data starts one row below,
		// shifted right by 4 columns per series.
		for (int c = 0; c <= seci - ssci; c++) {
			int i = 0;
			if (useNameCheckBox.isSelected())
				string = sheet.getCell(ssci + c, ssri - 1).getValue()
						.toStringValue().toString();

			range = new SelectedRange(sheet, ssci + c, ssri, ssci + c, seri);

			DataAnalysis.setTitleLine(tSheet, tci + 4 * c, tri, getString(
					string, c), false);

			calcBasicData(tSheet, range, tci + 4 * c, tri);

		}

	}

	/**
	 * Row-wise counterpart of calcColumn: each input row is one series, with its label read from
	 * the column just left of ssci. Output is still laid out as 4-column blocks side by side.
	 */
	public void calcRow(Sheet tSheet, Sheet sheet, int ssci, int seci,
			int ssri, int seri, int tci, int tri) {
		SelectedRange range;
		String string = "";

		range = null;

		for (int r = 0; r <= seri - ssri; r++) {
			range = new SelectedRange(sheet, ssci, ssri + r, seci, ssri + r);

			if (useNameCheckBox.isSelected())
				string = sheet.getCell(ssci - 1, ssri + r).getValue()
						.toStringValue().toString();

			DataAnalysis.setTitleLine(tSheet, tci + 4 * r, tri, getString(
					string, r), false);

			calcBasicData(tSheet, range, tci + 4 * r, tri);
		}
	}

	/**
	 * Writes one row per data point in the order given by bubble_sortA, holding position, value,
	 * rank and percent rank. Rows start at tri + 1, under the title line.
	 */
	public void calcBasicData(Sheet tSheet, SelectedRange range, int tci, int tri) {
		int size = DataAnalysis.dataCount(range);
		double[] value = new double[size];
		double[] array = new double[4];
		// The array allocated for value on the line above is replaced here by the sorted copy.
		value = DataAnalysis.bubble_sortA(DataAnalysis.getArray(range));

		// each output row: original position, value, rank, percent rank
		for (int i = 0; i < size; i++) {
			int a = 0;
			// A repeated value takes the next point holding it after the one written before.
			if (i > 0 && value[i] == value[i - 1]) {
				double[] data = DataAnalysis.getArray(range);
				int p = (int) array[a];
				while (data[p] != value[i]) p++;
				array[a] = p + 1;
			} else
			array[a] = DataAnalysis.dataIndex(DataAnalysis.getArray(range),
					value[i]);
			
			a++;
			array[a] = value[i];
			a++;
			array[a] = DataAnalysis.dataRank(DataAnalysis.getArray(range),
					value[i]);
			

			a++;
			// Percent rank is computed to 3 significant digits by FPercentrank over the whole
			// series, and setValue formats that cell with "0%".
			array[a] = new garnoria.function.FPercentrank().Percentrank(DataAnalysis
					.getArray(range), value[i], 3).toNumber();
			

			DataAnalysis.setValue(tSheet, tci, tri + 1 + i, array, false, "0%");
			
		}

	}

	void cancelBtn1_actionPerformed(ActionEvent e) {
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager
				.removeAll();
		GarnoRia.getGarnoRia().workView.view.repaint();
		this.dispose();
	}

	/**
	 * Entry point used to open the dialog: setMenu clears the fields and relabels for the current
	 * locale before the dialog is shown.
	 */
	public void call(Object[] obj) {
		setMenu();
		setVisible(true);
	}

	public void visible() {
		setVisible(true);
	}

	public void setMenu() {
		java.util.ResourceBundle bundle = ResourceBundle.getBundle(
				"garnoria/bundle/DialogDARankAndPercentileBundle", MainResource
						.getLocale());
		inputRangeField.setText("");
		outputRangeField.setText("");
		newSheetTextField.setText("");
		titledBorder1.setTitle(bundle.getString("panelInput"));
		titledBorder2.setTitle(bundle.getString("panelOutputOption"));
		labelDataDirection.setText(bundle.getString("labelDataDirection"));
		labelInputRange.setText(bundle.getString("lebelInputRange"));
		// The checkbox text follows the selected direction, as the direction button handlers do.
		useNameCheckBox.setText(bundle.getString(rowBtn.isSelected() ? "chkUseFirstCol"
				: "chkUseFirstRow"));
		rowBtn.setText(bundle.getString("radioRow"));
		colBtn.setText(bundle.getString("radioCol"));
		outputRangeRadioBtn.setText(bundle.getString("radioBtnOuputRange"));
		wSheetRadioBtn.setText(bundle.getString("radioNewWorkSheet"));

		this.setTitle(bundle.getString("Title"));
		okBtn.setText(bundle.getString("okBtn1"));
		cancelBtn1.setText(bundle.getString("cancelBtn1"));

	}

	void this_keyPressed(KeyEvent e) {
		char ch = e.getKeyChar();

		// Only Enter and Escape are handled. Outside normal mode, either key just calls
		// setDialogMode(true) and does not click a button.
		if ((ch == '\n') || ch == '\33') {
			if (isNormalMode()) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
					cancelBtn1.doClick();
				else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					// Enter on a focused button clicks that button; from anywhere else it acts as
					// OK.
					if (e.getSource() instanceof TCButton) {
						((TCButton) e.getSource()).doClick();
					} else
						okBtn.doClick();
				}
			} else {
				setDialogMode(true);
			}
		} else {
			return;
		}

	}

	void helpBtn_actionPerformed(ActionEvent e) {
		// Focus goes back to the sheet work area before the help page for this tool is opened.
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		GarnoRiaDialogs.showHelp("rank_and_percentile.html");
	}
	
}
