/*
 * Builds a non-modeless function wizard in which each argument of one spreadsheet function gets
 * its own reference field. setFunction stores the function name, and setMenu rebuilds the fields
 * and labels from the argument help text in Functions. Each caret move in a field calls
 * argumentChanged. That method joins the field texts into "=NAME(...)", writes the text into the
 * shared expression editor and evaluates it into resultLabel as a preview. call and visible put
 * that editor into wizard mode with its caret disabled, and both setOk and setCancel end editing
 * and restore it.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import garnoria.Cell;
import garnoria.Expression;
import garnoria.ExpressionEditors;
import garnoria.GarnoRia;
import garnoria.JError;
import garnoria.Message;
import garnoria.Sheet;
import garnoria.Value;
import garnoria.function.Functions;
import garnoria.selection.SelectedRange;
import garnoria.selection.SelectedRangeType;
import garnoria.selection.Selection;

import org.openjoffice.util.ResourceBundle;

public class DialogFunctionWizard extends RDialog implements TDialog, SelectedRangeType, CaretListener {
	
	TCButton okBtn = new TCButton();
	TCButton cancelBtn = new TCButton();
	TCButton helpButton = new TCButton();
	String functionName = null;
	TitledBorder titledBorder1;
	JScrollPane jScrollPane1 = new JScrollPane();
	JPanel jPanel1 = new JPanel();
	JTextArea helpArea = new JTextArea();
	java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogFunctionBundle", MainResource.getLocale());
	JLabel resultLabel = new JLabel();
	/**
	 * One field per argument slot, created by setMenu; it stays null until a function with
	 * argument help has been set, so setOk treats null as zero arguments.
	 */
	ReferenceField[] rf = null;
	JLabel jLabel1 = new JLabel();
	
	public DialogFunctionWizard() {
		super(GarnoRia.frame, false);
		try {
			jbInit();
			pack();
		} catch(Exception e) {
		}
		
		// The fixed size set here replaces the one computed by pack, because every child uses
		// absolute bounds under a null layout.
		this.setSize(475, 290);
		this.setResizable(false);
		this.setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
		referenceFieldManager.isRelativeMode = true;
	}
	
	void jbInit() throws Exception {
		
		titledBorder1 = new TitledBorder("");
		okBtn.setBounds(new Rectangle(160, 226, 90, 20));
		okBtn.setActionCommand("");
		okBtn.setText(bundle.getString("okButton"));
		okBtn.addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						okBtn_actionPerformed(e);
					}
				});
		setTitle("Function Wizard");
		getContentPane().setLayout(null);
		this.addKeyListener(
				new java.awt.event.KeyAdapter() {
					public void keyPressed(KeyEvent e) {
						this_keyPressed(e);
					}
				});
		cancelBtn.setBounds(new Rectangle(260, 226, 90, 20));
		cancelBtn.setText(bundle.getString("cancelButton"));
		cancelBtn.addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						cancelBtn_actionPerformed(e);
					}
				});
		helpButton.setText(bundle.getString("help"));
		helpButton.setMnemonic('H');
		helpButton.setBounds(new Rectangle(360, 226, 90, 20));
		helpButton.addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						helpButton_actionPerformed(e);
					}
				});
		jScrollPane1.setBorder(titledBorder1);
		jScrollPane1.setBounds(new Rectangle(20, 11, 441, 150));
		jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPane1.getVerticalScrollBar().setUnitIncrement(25);
		jPanel1.setLayout(null);
		helpArea.setBackground(getBackground());
		helpArea.setEditable(false);
		helpArea.setBounds(new Rectangle(20, 164, 441, 47));
		jLabel1.setText(bundle.getString("value"));
		resultLabel.setBounds(new Rectangle(99, 228, 117, 21));
		resultLabel.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel1.setBounds(new Rectangle(49, 228, 47, 21));
		this.getContentPane().add(jScrollPane1, null);
		jScrollPane1.getViewport().add(jPanel1, null);
		this.getContentPane().add(cancelBtn, null);
		this.getContentPane().add(helpArea, null);
		this.getContentPane().add(okBtn, null);
		this.getContentPane().add(helpButton, null);
		this.getContentPane().add(resultLabel, null);
		this.getContentPane().add(jLabel1, null);
	}
	
	void cancelBtn_actionPerformed(ActionEvent e) {
		setCancel();
	}
	
	/**
	 * OK does nothing while the dialog is not in normal mode; otherwise it commits, clears the
	 * reference highlights drawn on the sheet, repaints, closes and gives focus back to the work
	 * area.
	 */
	void okBtn_actionPerformed(ActionEvent e) {
		if(!isNormalMode()) {
			return;
		}
		setOk();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
		GarnoRia.getGarnoRia().workView.view.repaint();
		dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	}
	/**
	 * Clears any earlier preview before showing the dialog, then switches the expression editor to
	 * wizard mode and disables its caret so that the fields drive its text.
	 */
	public void call(Object[] obj) {
		resultLabel.setText("");
		this.setVisible(true);
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.isWizardMode = true;
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.disableCaret();
	}
	public void visible() {
		resultLabel.setText("");
		this.setVisible(true);
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.isWizardMode = true;
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.disableCaret();
	}
	/**
	 * Must be called before the dialog is shown, because setMenu reads functionName for the border
	 * title, the help text and the field layout.
	 */
	public void setFunction(String fn) {
		functionName = fn;
		setMenu();
	}
	
	public void setMenu() {
		jPanel1.removeAll();
		String arg = Functions.getArgumentHelp(functionName);
		int x = 0;
		int y = 0;
		int argSize;
		
		titledBorder1.setTitle(functionName);
		helpArea.setText( bundle.getString(functionName) );
		// With no argument help, only the title and help text are set and the panel is left empty.
		if(arg == null || arg.length() == 0) {
			return;
		}
		// An argument list that contains "..." is treated as variable-length and always gets 30
		// slots; otherwise there is one slot per comma-separated entry.
		if(arg.indexOf("...") != -1) {
			argSize = 30;
		} else {
			argSize = getArgSize(arg);
		}
		rf = new ReferenceField[argSize];
		JLabel[] label = new JLabel[argSize];
		JLabel[] label2 = new JLabel[argSize];
		
		boolean unfixedArgs = argSize == 30 ? true : false;
		boolean nonefixedFirst = false;
		// 고정된 개수 인지 검색
		if(unfixedArgs) {
			// The list has a fixed first argument when the character before the first comma is not
			// '1'. For example, "value,number1,..." gives 'e', so the first is fixed;
			// "number1,number2,..." gives '1', so it is not.
			nonefixedFirst = arg.charAt(arg.indexOf(',', 0) -1) == '1' ? false : true;
		}
		//가변형식인경우 타입을 찾는다
		String argTypeWhenUnfixed = "";
		if(unfixedArgs && nonefixedFirst) {
			// Takes the second entry minus its last character, so "value,number1,..." yields the
			// base name "number".
			argTypeWhenUnfixed = arg.substring( arg.indexOf(',', 0)+1, arg.indexOf(',',arg.indexOf(',', 0)+1)-1);
		} else if(unfixedArgs){
			// Takes the first entry minus its last character, so "number1,number2,..." yields
			// "number".
			argTypeWhenUnfixed = arg.substring( 0, arg.indexOf(',')-1);
		}
		
		String subString = "";
		referenceFieldManager.removeAllElements();
		// Each row is 25 pixels tall, with the label on the left, the field in the middle and an
		// unused third label; every field also goes into referenceFieldManager, whose order
		// argumentChanged later follows.
		for(int i=0; i<argSize ;i++) {
			// make reference fields and labels
			rf[i] = new ReferenceField();
			rf[i].addCaretListener(this);
			label[i] = new JLabel();
			label2[i] = new JLabel();
			referenceFieldManager.addReferenceField(rf[i]);
			
			label[i].setBounds(x, y, 105, 20);
			label[i].setHorizontalAlignment(SwingConstants.RIGHT);
			rf[i].setBounds(110, y, 250, 20);
			label2[i].setBounds(370, y, 30, 20);
			y += 25;
			
			jPanel1.add(rf[i]);
			jPanel1.add(label[i]);
			// With a fixed first argument, row 0 shows that entry and the later rows are numbered
			// from i, giving "value", "number1" … "number29". Without one, rows are numbered i+1,
			// giving "number1" … "number30".
			if(unfixedArgs && nonefixedFirst && i==0) {
				int index = arg.indexOf(',');
				subString = arg.substring(0, index);
				label[i].setText(subString);
			} else if(unfixedArgs && nonefixedFirst) {
				label[i].setText(argTypeWhenUnfixed + i);
			} else if(unfixedArgs) {
				label[i].setText(argTypeWhenUnfixed + (i+1));
			} else {
				// In the fixed-count case each pass cuts the leading entry off arg, so the last
				// row takes whatever text remains after the final comma.
				int index = arg.indexOf(',');
				if(index == -1) subString = arg;
				else {
					subString = arg.substring(0, index);
					arg = arg.substring(index+1, arg.length());
				}
				label[i].setText(subString);
			}
		}
		// The preferred height is the total row height (30 rows × 25 = 750), which lets the scroll
		// pane scroll through all fields.
		jPanel1.setPreferredSize(new Dimension(jPanel1.getWidth(), y));
		addFocusListeners();
	}
	
	/**
	 * Counts entries recursively, as one plus the count after the first comma: "a,b,c" gives 1+1+1
	 * = 3, and a string with no comma gives 1.
	 */
	int getArgSize(String arg) {
		int count = 1;
		
		if(arg.indexOf(',') != -1) {
			count += getArgSize( arg.substring( (arg.indexOf(',')+1) ) );
		}
		
		return count;
	}
	
	void this_keyPressed(KeyEvent e) {
		char keyChar = e.getKeyChar();
		// Only key characters that match Enter or Escape get past this check; the branches below
		// then act on the key code.
		if(keyChar == KeyEvent.VK_ENTER || keyChar == KeyEvent.VK_ESCAPE) {
		} else {
			return;
		}
		if(isNormalMode()) {
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				cancelBtn.doClick();
			} else if(e.getKeyCode() == KeyEvent.VK_ENTER) {
				// Enter on a focused button clicks that button rather than OK.
				if(e.getSource() instanceof TCButton) {
					((TCButton)(e.getSource())).doClick();
					return;
				}
				okBtn.doClick();
			}
		} else {
			// Outside normal mode, either key only switches the dialog back into dialog mode.
			setDialogMode(true);
		}
	}
	
	void setOk() {
		Sheet sheet = GarnoRia.getCurrentSheet();
		Selection selection = sheet.currentSelection;
		SelectedRange currentSR = null;
		Expression[] exp = new Expression[rf == null ? 0 : rf.length];
		
		for(int i=0; i<exp.length; i++) {
			exp[i] = Expression.makeExpression ( GarnoRia.getWorkBook(), sheet , null , rf[i].getText());
		}
		// Passing true commits the edit built from the fields; the caret and wizard flag are then
		// restored to normal editing.
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.stopCellEditing(true);
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.syncIFEText();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.isWizardMode = false;
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.enableCaret();
	}
	
	void setCancel() {
		dispose();
		// Passing false drops the wizard's edit; the dialog is disposed first and the editor is
		// reset afterwards.
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.stopCellEditing(false);
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.syncIFEText();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.isWizardMode = false;
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.enableCaret();
	}
	// Reference range checker
	private boolean RefernceRangeChecker(Expression exp) {
		if(exp == null) return true;
		if(exp.type != 19) return false;
		if(exp.value.getValueType() != 6) return false;
		return true;
	}
	/**
	 * Fires on every caret move in any reference field, so the editor text and the preview follow
	 * each keystroke.
	 */
	public void caretUpdate(CaretEvent e) {
		argumentChanged();
	}
	private void valueChanged(String expStr) {
		Cell currentCell = GarnoRia.getCurrentSheet().getCurrentCell();
		Expression exp = Expression.makeExpression(GarnoRia.getWorkBook(), GarnoRia.getCurrentSheet(), currentCell, expStr);
		Value value = null;
		String text = "";
		// Messages are switched off during the trial evaluation, and finally turns them back on
		// even when calculation throws.
		Message.setEnabled(false);
		try {
			value = exp.calc(currentCell.getCellPosition(), true, null, true);
		} catch (Exception e) {
		} finally {
			Message.setEnabled(true);
		}
		// An error result, or any exception that leaves value null, shows an empty preview rather
		// than error text.
		if(value instanceof JError || value == null) {
			text = "";
		} else {
			text = value.toString();
		}
		resultLabel.setText(text);
	}
	/**
	 * Fields are joined in order with commas, so "A1","","" gives "=NAME(A1,," before the trailing
	 * commas are stripped to "=NAME(A1)", while an empty middle field such as "" and "B1" stays as
	 * "=NAME(,B1)".
	 */
	private void argumentChanged() {
		StringBuffer textBuffer = new StringBuffer(new StringBuffer(String.valueOf('=')).append(functionName).append('(').toString());
		boolean isNoArgs = true;
		for(int i=0; i<referenceFieldManager.size(); i++) {
			ReferenceField rf = ((ReferenceField)(referenceFieldManager.get(i)));
			if(i != 0) textBuffer.append(',');
			String tmp = rf.getText();
			textBuffer.append(tmp);
			if(tmp.length() != 0) isNoArgs = false;
		}
		try {
		while(textBuffer.charAt(textBuffer.length()-1) == ',' ) {
			textBuffer.deleteCharAt(textBuffer.length()-1);
		}} catch(Exception e) {
			
		}
		textBuffer.append(')');
		ExpressionEditors ex = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors;
		ex.setExpressionText(textBuffer.toString());
		// Evaluation is skipped while every field is empty, so the preview keeps its last text.
		if(isNoArgs == false) valueChanged(textBuffer.toString());
	}
	
	void helpButton_actionPerformed(ActionEvent e) {
		// Focus returns to the work area before the help page opens.
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		GarnoRiaDialogs.showHelp("input-functions.html");
	}
}
