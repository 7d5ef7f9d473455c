/*
 * Shows a modal dialog that fills a sheet selection with a series and guesses its settings from
 * the cells already there. When the dialog is built or shown again, it resets the controls and
 * picks rows or columns from the selection's shape. It then scans the selection's lines for a
 * step, and that scan may also switch the type to date and the unit to years. The scan leaves step
 * and yList in fields. OK passes them to FillProcess.fillSeries together with the direction,
 * trend, type and date-unit codes and the parsed stop value. The radio-button handlers only enable
 * or disable other controls.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import garnoria.Cell;
import garnoria.GarnoRia;
import garnoria.JNull;
import garnoria.Message;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.function.FSlope;
import garnoria.process.FillProcess;
import garnoria.selection.SelectedRange;

import org.openjoffice.util.ResourceBundle;

public class DialogSeries extends JDialog implements TDialog {
	JPanel seriesinPanel = new JPanel();
	TitledBorder titledBorder1;
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JCheckBox trendCheckBox = new JCheckBox();
	JLabel stepLabel = new JLabel();
	TITextField stepTextField = new TITextField();
	JLabel stopLabel = new JLabel();
	TITextField stopTextField = new TITextField();
	JRadioButton rowsRadioBtn = new JRadioButton();
	JRadioButton colRadioBtn = new JRadioButton();
	ButtonGroup seriesGroup = new ButtonGroup();
	JRadioButton linearRadioBtn = new JRadioButton();
	JRadioButton growthRadioBtn = new JRadioButton();
	JRadioButton dateRadioBtn = new JRadioButton();
	JRadioButton autoFillRadioBtn = new JRadioButton();
	JRadioButton dayRadioBtn = new JRadioButton();
	JRadioButton weekdayRadioBtn = new JRadioButton();
	JRadioButton monthRadioBtn = new JRadioButton();
	JRadioButton yearRadioBtn = new JRadioButton();
	ButtonGroup typeGroup = new ButtonGroup();
	ButtonGroup dateGroup = new ButtonGroup();
	TCButton okBtn = new TCButton();
	TCButton cancelBtn = new TCButton();
	TCButton helpBtn = new TCButton();
	TitledBorder titledBorder2;
	TitledBorder titledBorder3;
	/**
	 * Values read from the last line that rangeScan visited, with a JNull for each blank cell
	 * after the first.
	 */
	ArrayList yList;
	/**
	 * Step found by the scan, 1.0 when none was found; getStepValue also overwrites it with a
	 * parsed entry.
	 */
	double step = 1.0;
	/**
	 * Direction in effect when step and yList were last computed, so setOk can tell whether they
	 * must be rebuilt.
	 */
	boolean backRow;
	/**
	 * Set by rangeScan when a line cannot give a step: its first cell is blank, or a value that is
	 * neither number nor date comes before two values were collected.
	 */
	boolean ignore = false;
	java.util.ResourceBundle bundle = ResourceBundle.getBundle(
			"garnoria/bundle/DialogSeriesBundle", MainResource.getLocale());

	/**
	 * Order matters: setDirection must run before setStepValue because the scan reads isRows to
	 * choose its axes, and backRow is taken only after both.
	 */
	public DialogSeries() {
		super(GarnoRia.frame, "연속 데이터", true);
		try {
			jbInit();
		} catch (Exception e) {
		}
		setMenu();
		setDateMenu(false);
		setDirection();
		setStepValue();
		backRow = isRows();
		this.setResizable(false);
		this.setSize(390, 215);
		setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
	}

	/**
	 * Reopening repeats the constructor's reset and scan, so each showing reflects the current
	 * selection; the obj argument is not read.
	 */
	public void call(Object[] obj) {
		setMenu();
		setDateMenu(false);
		setDirection();
		setStepValue();
		backRow = isRows();
		this.setVisible(true);
	}

	public void visible() {
		this.setVisible(true);
	}

	/**
	 * Places every control at fixed pixel bounds in a null layout and wires the listeners; the
	 * border titles given here are replaced by bundle texts in setMenu.
	 */
	private void jbInit() throws Exception {
		titledBorder1 = new TitledBorder("방향");
		titledBorder2 = new TitledBorder("종류");
		titledBorder3 = new TitledBorder("날짜 단위");

		getContentPane().setLayout(null);
		seriesinPanel.setBorder(titledBorder1);
		seriesinPanel.setToolTipText("");
		seriesinPanel.setBounds(new Rectangle(15, 10, 98, 65));
		seriesinPanel.setLayout(null);
		jPanel2.setBorder(titledBorder2);
		jPanel2.setBounds(new Rectangle(117, 10, 129, 105));
		jPanel2.setLayout(null);
		jPanel3.setBorder(titledBorder3);
		jPanel3.setBounds(new Rectangle(252, 10, 112, 105));
		jPanel3.setLayout(null);
		trendCheckBox.setMnemonic('T');
		trendCheckBox.setBounds(new Rectangle(17, 92, 99, 23));
		trendCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				trendCheckBox_actionPerformed(e);
			}
		});
		stepLabel.setBounds(new Rectangle(26, 126, 82, 20));
		stepTextField.setBounds(new Rectangle(118, 125, 78, 20));
		stopLabel.setBounds(new Rectangle(204, 125, 79, 20));
		stopTextField.setBounds(new Rectangle(286, 125, 78, 20));
		rowsRadioBtn.setBounds(new Rectangle(10, 18, 75, 20));
		colRadioBtn.setBounds(new Rectangle(10, 37, 76, 20));
		linearRadioBtn.setBounds(new Rectangle(12, 16, 103, 20));
		linearRadioBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				linearRadioBtn_actionPerformed(e);
			}
		});
		growthRadioBtn.setBounds(new Rectangle(12, 36, 103, 20));
		growthRadioBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				growthRadioBtn_actionPerformed(e);
			}
		});
		dateRadioBtn.setBounds(new Rectangle(12, 57, 103, 20));
		dateRadioBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dateRadioBtn_actionPerformed(e);
			}
		});
		autoFillRadioBtn.setBounds(new Rectangle(12, 77, 114, 20));
		autoFillRadioBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				autoFillRadioBtn_actionPerformed(e);
			}
		});
		dayRadioBtn.setBounds(new Rectangle(14, 16, 88, 20));
		weekdayRadioBtn.setBounds(new Rectangle(14, 36, 91, 20));
		monthRadioBtn.setBounds(new Rectangle(14, 57, 90, 20));
		yearRadioBtn.setBounds(new Rectangle(14, 77, 89, 20));
		this.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				this_keyPressed(e);
			}
		});
		okBtn.setBounds(new Rectangle(77, 162, 87, 20));
		okBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okBtn_actionPerformed(e);
			}
		});
		cancelBtn.setBounds(new Rectangle(177, 162, 87, 20));
		cancelBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelBtn_actionPerformed(e);
			}
		});
		helpBtn.setBounds(new Rectangle(277, 162, 87, 20));
		helpBtn.setMnemonic('H');
		helpBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				helpBtn_actionPerformed(e);
			}
		});
		seriesinPanel.add(colRadioBtn, null);
		seriesinPanel.add(rowsRadioBtn, null);
		this.getContentPane().add(okBtn, null);
		this.getContentPane().add(cancelBtn, null);
		this.getContentPane().add(helpBtn, null);
		jPanel2.add(growthRadioBtn, null);
		jPanel2.add(linearRadioBtn, null);
		jPanel2.add(dateRadioBtn, null);
		jPanel2.add(autoFillRadioBtn, null);
		jPanel3.add(dayRadioBtn, null);
		jPanel3.add(weekdayRadioBtn, null);
		jPanel3.add(monthRadioBtn, null);
		jPanel3.add(yearRadioBtn, null);
		this.getContentPane().add(stepTextField, null);
		this.getContentPane().add(stepLabel, null);
		this.getContentPane().add(trendCheckBox, null);
		this.getContentPane().add(stopTextField, null);
		this.getContentPane().add(stopLabel, null);
		this.getContentPane().add(jPanel3, null);
		this.getContentPane().add(jPanel2, null);
		this.getContentPane().add(seriesinPanel, null);
		seriesGroup.add(rowsRadioBtn);
		seriesGroup.add(colRadioBtn);
		seriesGroup.add(rowsRadioBtn);
		seriesGroup.add(colRadioBtn);
		typeGroup.add(linearRadioBtn);
		typeGroup.add(growthRadioBtn);
		typeGroup.add(dateRadioBtn);
		typeGroup.add(autoFillRadioBtn);
		typeGroup.add(linearRadioBtn);
		typeGroup.add(growthRadioBtn);
		typeGroup.add(dateRadioBtn);
		typeGroup.add(autoFillRadioBtn);
		dateGroup.add(dayRadioBtn);
		dateGroup.add(weekdayRadioBtn);
		dateGroup.add(monthRadioBtn);
		dateGroup.add(yearRadioBtn);
		dateGroup.add(dayRadioBtn);
		dateGroup.add(weekdayRadioBtn);
		dateGroup.add(monthRadioBtn);
		dateGroup.add(yearRadioBtn);
	}

	void trendCheckBox_actionPerformed(ActionEvent e) {
		setTrendMenu();
	}

	/**
	 * Checking trend disables the date and auto-fill types and the step and stop inputs, and
	 * unchecking enables them again; the selected type itself is not changed.
	 */
	void setTrendMenu() {
		boolean b = !trendCheckBox.isSelected();
		dateRadioBtn.setEnabled(b);
		autoFillRadioBtn.setEnabled(b);
		setStepMenu(b);
	}

	void setStepMenu(boolean b) {
		stepTextField.setEnabled(b);
		stopTextField.setEnabled(b);
		stepLabel.setEnabled(b);
		stopLabel.setEnabled(b);

	}

	/**
	 * Enables the four date units only while date is the chosen type, and turns step and stop back
	 * on.
	 */
	void dateRadioBtn_actionPerformed(ActionEvent e) {
		setDateMenu(dateRadioBtn.isSelected());
		setStepMenu(true);
	}

	/**
	 * Resets the choices to linear, day unit, step 1, empty stop and no trend, then sets every
	 * visible text from the locale bundle. setStepValue later replaces the step text unless the
	 * selection is a single cell.
	 */
	void setMenu() {
		linearRadioBtn.setSelected(true);
		dayRadioBtn.setSelected(true);
		stepTextField.setText("1");
		stopTextField.setText("");
		trendCheckBox.setSelected(false);
		setTrendMenu();
		java.util.ResourceBundle bundle = ResourceBundle.getBundle(
				"garnoria/bundle/DialogSeriesBundle", MainResource.getLocale());
		setTitle(bundle.getString("title"));
		titledBorder1.setTitle(bundle.getString("titledBorder1"));
		titledBorder2.setTitle(bundle.getString("titledBorder2"));
		titledBorder3.setTitle(bundle.getString("titledBorder3"));
		trendCheckBox.setText(bundle.getString("trendCheckBox"));
		stepLabel.setText(bundle.getString("stepLabel"));
		stopLabel.setText(bundle.getString("stopLabel"));
		rowsRadioBtn.setText(bundle.getString("rowsRadioBtn"));
		colRadioBtn.setText(bundle.getString("colRadioBtn"));
		linearRadioBtn.setText(bundle.getString("linearRadioBtn"));
		growthRadioBtn.setText(bundle.getString("growthRadioBtn"));
		dateRadioBtn.setText(bundle.getString("dateRadioBtn"));
		autoFillRadioBtn.setText(bundle.getString("autoFillRadioBtn"));
		dayRadioBtn.setText(bundle.getString("dayRadioBtn"));
		weekdayRadioBtn.setText(bundle.getString("weekdayRadioBtn"));
		monthRadioBtn.setText(bundle.getString("monthRadioBtn"));
		yearRadioBtn.setText(bundle.getString("yearRadioBtn"));
		okBtn.setText(bundle.getString("okBtn"));
		cancelBtn.setText(bundle.getString("cancelBtn"));
		helpBtn.setText(bundle.getString("helpBtn"));
	}

	/**
	 * Rows is the default, and a single cell keeps it. Otherwise the longer side wins and ties go
	 * to rows: 5 wide by 2 tall picks rows, 2 wide by 5 tall picks columns.
	 */
	private void setDirection() {
		rowsRadioBtn.setSelected(true);
		SelectedRange sr = GarnoRia.getCurrentSheet().getCurrentSelection()
						.getSelectedRange(0);
		if (sr.isOneCell()) {
			return;
		} else if (sr.getWidth() >= sr.getHeight()) {
			rowsRadioBtn.setSelected(true);
		} else {
			colRadioBtn.setSelected(true);
		}
	}

	void setDateMenu(boolean b) {
		dayRadioBtn.setEnabled(b);
		weekdayRadioBtn.setEnabled(b);
		monthRadioBtn.setEnabled(b);
		yearRadioBtn.setEnabled(b);
	}

	/**
	 * For a single cell nothing is scanned, so the step field and yList keep their earlier values
	 * while the text shows what setMenu wrote.
	 */
	void setStepValue() {
		int si, ei, baseStart, baseEnd;
		Sheet sheet = GarnoRia.getCurrentSheet();
		SelectedRange sr = sheet.currentSelection.getSelectedRange(0);
		if (sr.isOneCell())
			return;
		// si and ei bound the cells along the fill direction; baseStart and baseEnd bound the
		// lines across it, and each of those lines is one candidate for the scan.
		si = isRows() ? sr.getStartIndex(true) : sr.getStartIndex(false);
		ei = isRows() ? sr.getEndIndex(true) : sr.getEndIndex(false);
		baseStart = isRows() ? sr.getStartIndex(false) : sr.getStartIndex(true);
		baseEnd = isRows() ? sr.getEndIndex(false) : sr.getEndIndex(true);
		ignore = false;
		step = 1.0;
		yList = null;
		// Each line across the selection is tried in turn until one yields a step other than 1.0.
		// If no line passes isScan, step stays at 1.0 and yList stays null.
		for (int i = baseStart; i <= baseEnd; i++) {
			if (isScan(sheet, si, i))
				step = rangeScan(sheet, si, ei, i);
			if (step != 1.0) {
				if (!ignore)
					break;
			}
		}
		// The text is the double's string form, so a found step of 2 shows as 2.0 and the default
		// as 1.0.
		stepTextField.setText(new StringBuffer(String.valueOf(step)).toString());
	}

	/**
	 * Collects the numbers and dates of one line, from si toward ei, and derives a step from them
	 * with FSlope.Slope. An expression cell ends the scan. So does a value that is neither number
	 * nor date once two values are in; such a value before that point makes the line unusable.
	 * Fewer than two values give 1.
	 */
	private double rangeScan(Sheet s, int si, int ei, int base) {
		yList = new ArrayList();
		ArrayList tempList = new ArrayList();
		Cell c;
		int cnt = 0, dateCnt = 0;
		for (int i = si; i <= ei; i++) {
			c = isRows() ? s.getCell(i, base) : s.getCell(base, i);
			// value type 5 is a blank cell, 0 a number, 1 a date
			if (c == null || c.getValueType() == 5)
				if (i == si) {
					// The break leaves cnt at 0, and ignore is cleared again after the loop, so
					// this path returns 1.
					ignore = true;
					break;
				} else {
					// A later blank keeps its position in yList as a JNull without raising cnt.
					yList.add(new JNull());
				}
			else {
				if (c.getValueType() != 0
						&& c.getValueType() != 1) {
					if (cnt < 2) {
						ignore = true;
						return 1.0;
					} else
						break;
				}

				// An expression cell ends the line without being added, so only the constants
				// before it count.
				if (c.isExpression())
					break;

				// dateCnt counts every collected date value, while tempList keeps only the first
				// three. A line is taken as dates only when all of its collected values are dates.
				if (c.getValueType() == 1) {
					dateCnt++;
					if (cnt <= 2)
						tempList.add(new Double(c.getValue().toNumber()));
				}
				yList.add(new Double(c.getValue().toNumber()));
				cnt++;
			}
		}
		ignore = false;
		if (cnt < 2) {
			// When no value was collected, the date type is not selected.
			if (dateCnt == cnt && cnt > 0) {
				dateRadioBtn.setSelected(true);
				setDateMenu(true);

			}
			return 1;
		} else {
			// When all values are dates, the type switches to date and the units are enabled.
			// Mixed numbers and dates go to the slope of yList with the type unchanged.
			if (dateCnt == cnt) {
				dateRadioBtn.setSelected(true);
				setDateMenu(true);
				// Only the first three dates decide the year case. A slope that is a multiple of
				// 365, say 730, selects years and returns 2. A slope of 0 also passes, giving
				// years and step 0.
				if ((FSlope.Slope(tempList) % 365) == 0) {
					yearRadioBtn.setSelected(true);
					return Math.floor(FSlope.Slope(tempList) / 365);
				} else
					return FSlope.Slope(yList);
			} else
				return FSlope.Slope(yList);
		}
	}

	/**
	 * True only when the line's first cell along the direction holds a number or a date, the same
	 * test rangeScan applies to that cell.
	 */
	private boolean isScan(Sheet s, int si, int base) {
		Cell c = isRows() ? s.getCell(si, base) : s.getCell(base, si);
		if (c == null || c.getValueType() == 5)
			return false;
		else {
			if (c.getValueType() != 0
					&& c.getValueType() != 1)
				return false;
			else
				return true;
		}
	}

	void okBtn_actionPerformed(ActionEvent e) {
		setOk();
	}

	void setOk() {
		double[] d;
		// The step and yList were computed for the direction at open time. If the user switched
		// direction, they are rebuilt before filling. A step the user typed is kept.
		if (isRows() != backRow) {
			String typed = stepTextField.getText(), shown = String.valueOf(step);
			setStepValue();
			if (!typed.equals(shown))
				stepTextField.setText(typed);
		}
		// A selection only one cell long in the fill direction, such as one column while rows is
		// chosen, has nothing to fill, so the dialog closes with a message.
		SelectedRange sr = GarnoRia.getCurrentSheet().currentSelection
				.getSelectedRange(0);
		if ((isRows() && sr.getWidth() == 1)
				|| (!isRows() && sr.getHeight() == 1)) {
			Message.show(Message.MISSING_INPUT_RANGE);
			dispose();
			return;
		}
		d = new double[2];
		// Both fields are parsed before filling; bad text shows a message and returns without
		// closing, so the entry can be corrected.
		try {
			d[0] = getStepValue();
			d[1] = getStopValue();
		} catch (NumberFormatException nfe) {
			Message.show(Message.INVALID_NUMBER_2);
			return;
		}
		// Arguments go in fixed order: direction then trend, type code then date-unit code, step
		// then stop, followed by the scanned values.
		FillProcess.fillSeries(new boolean[] { isRows(), isTrend() },
				new byte[] { getType_2(), getDateUnit() }, d, yList);
		this.dispose();
		// After filling, focus returns to the work area and only the range is marked for update
		// before the view repaints.
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		RepaintInfo.setUpdateInfo(RepaintInfo.RANGE);
		GarnoRia.getGarnoRia().workView.view.repaint();
	}

	void cancelBtn_actionPerformed(ActionEvent e) {
		dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	}

	/**
	 * The dialog closes before the help page opens.
	 */
	void helpBtn_actionPerformed(ActionEvent e) {
		dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		GarnoRiaDialogs.showHelp("continuation-data.html");
	}

	public boolean isRows() {
		return rowsRadioBtn.isSelected();
	}

	/**
	 * Codes: linear 0, growth 1, date 2, auto fill 3; with none selected it falls back to 0.
	 */
	public byte getType_2() {
		if (linearRadioBtn.isSelected())
			return 0;
		else if (growthRadioBtn.isSelected())
			return 1;
		else if (dateRadioBtn.isSelected())
			return 2;
		else if (autoFillRadioBtn.isSelected())
			return 3;
		else
			return 0;
	}

	/**
	 * Codes: day 0, weekday 1, month 2, year 3; with none selected it falls back to day.
	 */
	public byte getDateUnit() {
		if (dayRadioBtn.isSelected())
			return 0;
		else if (weekdayRadioBtn.isSelected())
			return 1;
		else if (monthRadioBtn.isSelected())
			return 2;
		else if (yearRadioBtn.isSelected())
			return 3;
		else
			return 0;
	}

	public boolean isTrend() {
		return trendCheckBox.isSelected();
	}

	/**
	 * An empty field returns the scanned step. Typed text is parsed and stored in step, and text
	 * such as abc throws NumberFormatException back to setOk.
	 */
	public double getStepValue() throws NumberFormatException {
		if (stepTextField.getText().length() == 0)
			return step;
		step = Double.parseDouble(stepTextField.getText());
		return step;
	}

	/**
	 * An empty field returns Double.MAX_VALUE in place of a stop; otherwise the text is parsed and
	 * may throw NumberFormatException.
	 */
	public double getStopValue() throws NumberFormatException {
		double d = Double.MAX_VALUE;
		if (stopTextField.getText().length() == 0)
			return d;
		return Double.parseDouble(stopTextField.getText());
	}

	void growthRadioBtn_actionPerformed(ActionEvent e) {
		setDateMenu(false);
		setStepMenu(true);
	}

	void linearRadioBtn_actionPerformed(ActionEvent e) {
		setDateMenu(false);
		setStepMenu(true);
	}

	/**
	 * Auto fill takes no step or stop, so both inputs and the date units are disabled.
	 */
	void autoFillRadioBtn_actionPerformed(ActionEvent e) {
		setDateMenu(false);
		setStepMenu(false);
	}

	public ArrayList getYList() {
		return yList;
	}

	public void setStepTextFiled(String s) {
		stepTextField.setText(s);
	}

	/**
	 * Escape acts as Cancel. Enter clicks the button that sent the event if it is a TCButton,
	 * otherwise OK.
	 */
	void this_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			cancelBtn.doClick();
		} else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (e.getSource() instanceof TCButton) {
				((TCButton) e.getSource()).doClick();
			} else
				okBtn.doClick();
		}
	}
}
