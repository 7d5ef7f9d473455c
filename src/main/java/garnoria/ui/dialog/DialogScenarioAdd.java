/*
 * Collects a name, a comment and a reference expression for the cells that a scenario on the
 * current sheet replaces, and either creates a new scenario or edits the sheet's current one. The
 * constructor builds a fixed layout and fills the reference field from the sheet's selection. call
 * then sets the edit flag, reloads the fields through setMenu and shows the dialog. On OK, setOk
 * checks the sheet, the name and the reference, records the referenced cells as ReplaceCells, and
 * adds or updates the Scenario before opening DialogScenarioValue. backupSheet and backupText are
 * recorded whenever the fields are filled, and setOk compares against them to catch a sheet switch
 * or an unchanged reference.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;
import com.dormedor.range.Range;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import garnoria.Expression;
import garnoria.ExpressionTexts2;
import garnoria.GarnoRia;
import garnoria.JDate;
import garnoria.JString;
import garnoria.Message;
import garnoria.ReplaceCell;
import garnoria.ReplaceCells;
import garnoria.SDateException;
import garnoria.Scenario;
import garnoria.Scenarios;
import garnoria.Sheet;
import garnoria.Value;
import garnoria.referencerange.ReferenceRanges2;
import garnoria.selection.Selection;
import images.ImageStaticValues;

public class DialogScenarioAdd  extends RDialog implements TDialog{
	JPanel panel1 = new JPanel();
	private Locale currentLocale;
	JLabel LabelChangingCells = new JLabel();
	JLabel LabelName = new JLabel();
	JLabel LabelScreen = new JLabel();
	JTextArea TextAreaComment = new JTextArea();
	TITextField TextFieldName = new TITextField();
	JLabel LabelComment = new JLabel();
	TCButton okBtn = new TCButton();
	TCButton cancelBtn = new TCButton();
	ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);

	JScrollPane jScrollPane1 = new JScrollPane();
	/**
	 * When true, OK updates the scenario at the sheet's current index instead of adding one, and
	 * setMenu loads that scenario's texts.
	 */
	public boolean isEdit=false;
	boolean isReplace = false;
	boolean isEnd = true;//ok버튼을 눌렀을 때 종료
	boolean isSame=false;//똑같은 이름의 시나리오가 있는가를 판별해서 넣어주는 메시지가 있는지 감시
	ReferenceField changeCellField = new ReferenceField();
	TitledBorder titledBorder1;
	JLabel LabelScreen2 = new JLabel();
	JLabel LabelScreen3 = new JLabel();
	ResourceBundle bundle;
	/**
	 * Reference text as last loaded into the field; in edit mode the replace cells are rebuilt
	 * only if the field now differs from it, ignoring case.
	 */
	String backupText = "";
	/**
	 * Sheet that was current when the fields were last filled; setOk stops with a message if the
	 * current sheet is a different object.
	 */
	Sheet backupSheet=null;

	/**
	 * The Boolean is unboxed, so a null argument throws. The fixed size set after pack replaces
	 * the packed size.
	 */
	public DialogScenarioAdd(Boolean bool)  {
		super(GarnoRia.getGarnoRia().frame, false);
		currentLocale = MainResource.getLocale();
		isEdit = bool.booleanValue();
		try {
			jbInit();
			pack();
		} catch (Exception ex) {
		}
		this.setSize(294,320);
		this.setResizable(false);
		this.setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
		addFocusListeners();
	}


	/**
	 * Both panels use a null layout, so every component is placed by its explicit bounds rather
	 * than by a layout manager.
	 */
	void jbInit() throws Exception {
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
				"garnoria/bundle/DialogScenarioBundle", MainResource.getLocale());
		this.setTitle(bundle.getString("title2"));
		addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				this_keyPressed(e);
			}
		});
		titledBorder1 = new TitledBorder("");
		panel1.setLayout(null);
		this.getContentPane().setLayout(null);
		panel1.setBounds(new Rectangle(8, 10, 347, 278));
		LabelChangingCells.setBounds(new Rectangle(4, 48, 132, 21));
		LabelName.setBounds(new Rectangle(4, 7, 132, 17) );
		LabelScreen.setVerticalAlignment(SwingConstants.TOP);
		LabelScreen.setBounds(new Rectangle(4, 94, 264, 19));
		TextAreaComment.setBorder(BorderFactory.createEtchedBorder());
		TextAreaComment.setBounds(new Rectangle(4, 165, 132, 21));
		TextFieldName.setBorder(BorderFactory.createEtchedBorder());
		TextFieldName.setBounds(new Rectangle(2, 24, 264, 21));
		TextFieldName.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				TextFieldName_keyReleased(e);
			}
		});
		LabelComment.setBounds(new Rectangle(4, 158, 132, 21));
		okBtn.setBounds(new Rectangle(103, 250, 78, 20));
		okBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okBtn_actionPerformed(e);
			}
		});
		cancelBtn.setBounds(new Rectangle(188, 250, 78, 20));
		cancelBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelBtn_actionPerformed(e);
			}
		});
		jScrollPane1.setBorder(BorderFactory.createEtchedBorder());
		jScrollPane1.setBounds(new Rectangle(3, 184, 264, 60));
		changeCellField.setBounds(new Rectangle(4, 70, 264, 22));
		LabelScreen2.setBounds(new Rectangle(4, 112, 257, 20));
		LabelScreen3.setBounds(new Rectangle(4, 132, 257, 20));
		// Label and button texts come from the resource bundle and are set before the components
		// are added.
		setChangeMenu();


		jScrollPane1.getViewport().add(TextAreaComment, null);
		panel1.add(LabelName, null);
		panel1.add(TextFieldName, null);
		panel1.add(changeCellField, null);
		panel1.add(LabelComment, null);
		panel1.add(LabelScreen, null);
		panel1.add(LabelScreen2, null);
		panel1.add(LabelScreen3, null);
		panel1.add(LabelChangingCells, null);
		panel1.add(okBtn, null);
		panel1.add(cancelBtn, null);
		panel1.add(jScrollPane1);
		getContentPane().add(panel1, null);

		referenceFieldManager.addReferenceField(changeCellField);
		// The reference field starts out with the current selection, and backupSheet is set here
		// so the sheet check in setOk works even before setMenu runs.
		changeCellSetting();
		backupSheet=GarnoRia.getCurrentSheet();
	}

	/**
	 * obj[0] must be a Boolean; a null or empty array throws.
	 */
	public void call(Object[] obj) {
		Boolean bool = (Boolean)obj[0];
		isEdit = bool.booleanValue();
		setMenu();
		visible();
	}

	public void visible() {
		TextFieldName.requestFocus();
		setVisible(true);
		// Runs after showing, so the OK state matches whatever name setMenu loaded.
		setOkBtn();
	}
	/**
	 * OK is enabled for any non-empty name, including one made only of spaces.
	 */
	private void setOkBtn() {
		String text = TextFieldName.getText();
		if (text == null || text.length() == 0) {
			okBtn.setEnabled(false);

		} else {
			okBtn.setEnabled(true);
		}
	}
	/**
	 * Clears the reference highlights in the work area before the dialog is disposed, then returns
	 * to the scenario manager.
	 */
	void cancelBtn_actionPerformed(ActionEvent e) {
		isEdit = false;
		garnoria.GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
		dispose();
		GarnoRiaDialogs.showDialog("DialogScenarioManager", null);
	}

	void okBtn_actionPerformed(ActionEvent e) {
		setOk();
	}

	/**
	 * Checks run in order: same sheet, non-empty name, non-empty reference, then a reference that
	 * parses to at least one range with no null range. Each failure shows a message and returns
	 * with the dialog left open.
	 */
	void setOk(){
		Sheet sheet = GarnoRia.getCurrentSheet();
		String scenarioName = TextFieldName.getText();
		String scenarioComment = TextAreaComment.getText();
		if(backupSheet != sheet) {
			Message.show(Message.NOT_CURRENT_SHEET);
			return;
		}
		if (scenarioName.length() == 0) {
			Message.show(Message.INPUT_SCENARIONAME);
			isEnd=false;
			TextFieldName.requestFocus();
			return;
		}

		if (changeCellField.getText().length() == 0) {
			Message.show(Message.SET_REPLACE_CELL);
			isEnd=false;
			return;
		}

		// The reference text is parsed against the current workbook and sheet, so ranges resolve
		// on the sheet that was just checked.
		Expression exp = Expression.makeExpression(GarnoRia.getWorkBook(), GarnoRia.getCurrentSheet(),null, changeCellField.getText());
		ReferenceRanges2 rrs = exp.toExpressionTexts2().getReferenceRanges();
		Range sr1;
		// Text that yields no reference ranges, such as a plain number, is rejected here.
		if (rrs.size() == 0) {
			Message.show(Message.INVALID_TEX);
			isEnd=false;
			this.requestFocus();
			return;
		}
		for (int i = 0; i < rrs.size(); i++) {
			sr1 = rrs.getReferenceRange(i);
			if (sr1 == null) {
				Message.show(Message.INVALID_TEX);
				isEnd=false;
				this.requestFocus();
				return;
			}
		}
		isSame=false;
		// Names are compared ignoring case, so "Plan" matches an existing "plan" and nothing is
		// added.
		if (!isEdit) {
			Scenarios scenarios=sheet.scenarios;
			for (int i=0; i<scenarios.getSize(); i++) {
				if (scenarios.getScenario(i).getTitle().equalsIgnoreCase(scenarioName)) {
					isSame=true;
				}
			}
			if (!isSame) {
				Scenario scenario = new Scenario(scenarioName, changeCellField.getText(), scenarioComment, getReplaceCells(exp));
				scenarios.addScenario(scenario);
				// The new scenario is appended, so it becomes current at index size-1 and the
				// value dialog works on it.
				scenarios.setCurrentIndex(sheet.scenarios.getSize()-1);
			}
		} else {
			Scenarios scenarios = GarnoRia.getCurrentSheet().scenarios;
			Scenario scenario = scenarios.getScenario(scenarios.getCurrentIndex());
			scenario.setTitle(scenarioName);
			scenario.setDescription(scenarioComment);
			// If the reference text is unchanged, the stored replace cells and the values captured
			// in them are kept; otherwise the current cell values are recorded again.
			if (!backupText.equalsIgnoreCase(changeCellField.getText())) {
				scenario.setReplaceCell(changeCellField.getText());
				scenario.setReplaceCells(getReplaceCells(exp));
			}
		}
		if (isEnd) {
			this.setVisible(false);
			Scenarios scenarios = GarnoRia.getCurrentSheet().scenarios;
			// With a duplicate name the dialog is hidden and shown again, with focus on the name
			// so another name can be entered.
			if(isSame) {
				Message.show(Message.SAME_SCENARIOS);
				this.setVisible(true);
				TextFieldName.requestFocus();
			}
			else {
				DialogScenarioValue dsv = new DialogScenarioValue();
				dsv.setIsEdit(isEdit);
				dsv.setVisible(true);
				// A result of 0 or 1 closes this dialog and returns to the manager. Any other
				// result reloads the fields through setMenu with the current isEdit, so after an
				// add the fields are cleared for another scenario.
				if(dsv.getType_2()==0||dsv.getType_2()==1){
					this.dispose();
					isEdit=true;
					GarnoRiaDialogs.showDialog("DialogScenarioManager",null);
				}
				else{
					this.setMenu();
					this.setVisible(true);
				}
			}
		}
		isEnd=true;
	}

	/**
	 * Parses the expression again and walks each range row by row and column by column, recording
	 * column, row and value. For example, a range starting at column 2, row 3, two wide and one
	 * high gives (2,3) and (3,3). Every range must be non-null, which setOk checks beforehand.
	 */
	public ReplaceCells getReplaceCells(Expression exp){
		ReplaceCells replaceCells = new ReplaceCells();
		Sheet sheet = GarnoRia.getCurrentSheet();
		int ci = 1;
		int ri = 1;
		Value value;
		Range sr;
		ReplaceCell replaceCell;
		ReferenceRanges2 rrs = exp.toExpressionTexts2().getReferenceRanges();
		for (int i = 0; i < rrs.size(); i++) {
			sr = rrs.getReferenceRange(i);
			for (int r = 0; r < sr.getHeight(); r++) {
				for (int c = 0; c < sr.getWidth(); c++) {
					ci = sr.getStartColumnIndex() + c;
					ri = sr.getStartRowIndex() + r;
					// A missing cell is created on the sheet as a side effect and recorded with an
					// empty string value.
					if (sheet.getCell(ci, ri) == null) {
						sheet.createCell(ci, ri);
						value = new JString("");
					} else {
						value = sheet.getCell(ci, ri).getValue();
					}
					replaceCell = new ReplaceCell(ci, ri, value);
					replaceCells.addCell(replaceCell);
				}
			}
		}
		return replaceCells;
	}

	/**
	 * In add mode the reference comes from the current selection, the name is cleared, and the
	 * comment is set to the bundle prefix plus today's date, with OK disabled until a name is
	 * typed. In edit mode the scenario at the current index is loaded.
	 */
	public void setMenu() {
		bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogScenarioBundle", MainResource.getLocale());
		isReplace = false;

		Sheet sheet = GarnoRia.getCurrentSheet();
		Selection selection = sheet.currentSelection;
		int index = sheet.scenarios.getCurrentIndex();
		if (!isEdit) {
			ReferenceRanges2 rrs = new ReferenceRanges2();
			for (int i = 0; i < selection.size(); i++) {
				rrs.addReferenceRange(new garnoria.referencerange.ReferenceRange2(selection.getRange(i)));
			}
			ExpressionTexts2 ets = ExpressionTexts2.createExpressionTexts(rrs);
			this.setTitle(bundle.getString("title2"));
			TextFieldName.setText("");
			TextAreaComment.setText(bundle.getString("TextAreaComment")+getDate()+"\n");
			changeCellField.setExpressionTexts(ets);
			changeCellField.syncText();
			changeCellField.textReference.selectAll();
			okBtn.setEnabled(false);
		} else {
			Scenario st1 = sheet.scenarios.getScenario(index);
			this.setTitle(bundle.getString("title3"));
			TextFieldName.setText(st1.getTitle());
			changeCellField.setText(st1.getReferenceString());
			changeCellField.textReference.selectAll();
			// Each edit adds another prefix-and-date line after the existing description.
			TextAreaComment.setText(st1.getDescription()+bundle.getString("TextAreaComment")+getDate()+"\n");

			okBtn.setEnabled(true);
		}
		TextFieldName.requestFocus();
		repaint();
		// Records the loaded reference text and sheet for the comparisons in setOk.
		backupText = changeCellField.getText();
		backupSheet=GarnoRia.getCurrentSheet();
	}


	/**
	 * LabelScreen3 gets no text here.
	 */
	void setChangeMenu() {
		bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogScenarioBundle", MainResource.getLocale());
		LabelChangingCells.setText(bundle.getString("LabelChangingCells"));
		LabelName.setText(bundle.getString("LabelName"));
		LabelScreen.setText(bundle.getString("LabelScreen"));
		TextAreaComment.setText(bundle.getString("TextAreaComment")+getDate()+"\n");
		LabelComment.setText(bundle.getString("LabelComment"));
		okBtn.setText(bundle.getString("okBtn"));
		cancelBtn.setText(bundle.getString("cancelBtn"));
		LabelScreen2.setText(bundle.getString("LabelScreen2"));
	}


	/**
	 * Same selection-to-reference conversion as the add branch of setMenu, used once while the
	 * dialog is built.
	 */
	void changeCellSetting() {
		Sheet sheet = GarnoRia.getCurrentSheet();
		Selection selection = sheet.currentSelection;
		ReferenceRanges2 rrs = new ReferenceRanges2();
		for (int i = 0; i < selection.size(); i++) {
			rrs.addReferenceRange(new garnoria.referencerange.ReferenceRange2(selection.getRange(i)));
		}
		ExpressionTexts2 ets = ExpressionTexts2.createExpressionTexts(rrs);
		changeCellField.setExpressionTexts(ets);
		changeCellField.syncText();
		changeCellField.textReference.selectAll();
	}


	/**
	 * Calendar months are zero-based, hence the +1. The parts are joined without zero padding, so
	 * month 3 and day 7 end in "-3-7".
	 */
	public String getDate() {
		JDate date = null;
		Calendar now = Calendar.getInstance();
		int yy = now.get(Calendar.YEAR);
		int mm = now.get(Calendar.MONTH) + 1;
		int dd = now.get(Calendar.DAY_OF_MONTH);
		try {
			date = new JDate(yy, mm, dd);
		} catch (SDateException ex) {
		}
		String dateString = new StringBuffer(String.valueOf(date.getYear())).append("-")
                                .append(date.getMonth()).append("-").append(date.getDay()).toString();
		return dateString;
	}

	void TextFieldName_keyReleased(KeyEvent e) {
		setOkBtn();
	}

	/**
	 * getKeyChar is compared with VK codes because the Enter character '\n' and the Escape
	 * character both equal those codes. Enter acts only when a button has focus, and Escape always
	 * cancels; outside normal mode either key only switches dialog mode back on.
	 */
	void this_keyPressed(KeyEvent e) {
		char keyChar = e.getKeyChar();
		if (keyChar == KeyEvent.VK_ENTER || keyChar == KeyEvent.VK_ESCAPE) {
			if (isNormalMode()) {
				if (keyChar == KeyEvent.VK_ENTER) {
					if (e.getSource() instanceof TCButton) {
						TCButton btn = (TCButton) e.getSource();
						if (btn.equals(okBtn) == true) {
							okBtn_actionPerformed(null);
						} else if (btn.equals(cancelBtn) == true) {
							cancelBtn_actionPerformed(null);
						}
					}
				} else if (keyChar == KeyEvent.VK_ESCAPE) {
					cancelBtn_actionPerformed(null);
				}
			} else {
				setDialogMode(true);
			}
		}
	}

}
