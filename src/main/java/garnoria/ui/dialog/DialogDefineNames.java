/*
 * A modeless dialog that lists, adds, overwrites and deletes workbook names, each bound to an
 * expression typed in the reference field. Each time it is opened, initDialog fills the reference
 * field with the current cell's absolute address and fills the sorted list with the names visible
 * from the current sheet. It also proposes a name built from the current cell's text. The OK, Add
 * and Delete buttons go through addName and deleteName, which parse the name with ScannedName and
 * the reference with StringParser and the generated parser. They then update the workbook's Names
 * and the on-screen list together. The isChangeMode flag is raised while the code itself changes
 * the list, so the selection listener ignores those events. exit recalculates names, restores the
 * sheet selection saved by initDialog and disposes the dialog.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;
import java_cup.runtime.Symbol;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

import garnoria.Cell;
import garnoria.CellPosition;
import garnoria.ClipSelection;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.GarnoRia;
import garnoria.JString;
import garnoria.Message;
import garnoria.Name;
import garnoria.Names;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.ValueRegistry;
import garnoria.WorkBook;
import garnoria.Yylex;
import garnoria.nameparser.ScannedName;
import garnoria.parser;
import garnoria.stringparser.ScannedValue;
import garnoria.stringparser.StringParser;
import images.ImageStaticValues;

import org.openjoffice.util.ResourceBundle;

public class DialogDefineNames extends RDialog implements
		TDialog {
	 boolean isOrigin = true;
	 boolean isMinSize = false;
	 /**
	  * Fixed size in pixels, applied once in the constructor, which then turns resizing off.
	  */
	 int defaultWidth = 427;
	 int defaultHeight = 255;
	 int minHeight = 47;
	 /**
	  * True while this class itself changes the list or the text fields, so listName_valueChanged
	  * ignores the selection events those changes fire; each method that sets it sets it back to
	  * false before returning.
	  */
	 public boolean isChangeMode = false;
	 TCButton buttonAdd = new TCButton();
	 TCButton buttonClose = new TCButton();
	 TCButton buttonOK = new TCButton();
	 TCButton buttonHelp = new TCButton();
	 JLabel labelReference = new JLabel();
	 TCButton buttonDelete = new TCButton();
	 JLabel labelDefineName = new JLabel();
	 TITextField textFieldDefineName = new TITextField();
	 
	 JList listName = new JList();
	 ImageIcon iconOrigin = TUtil
	          .getImageIcon(ImageStaticValues.folder);
	 ImageIcon iconMin = TUtil
	          .getImageIcon(ImageStaticValues.unfolder);
	 /**
	  * Names shown in the list, ordered by the Name elements' own comparison; the list model is
	  * rebuilt from toArray after each change, so positions found by indexOf match list indexes.
	  */
	 TreeSet nameListData = new TreeSet();
	 boolean isFirst = false;
	 JScrollPane scrollPane = new JScrollPane();
	 public Locale currentLocale;
	 java.util.ResourceBundle bundle = ResourceBundle.getBundle(
			 "garnoria/bundle/DialogDefineNamesBundle",
			 MainResource.getLocale());
	 
	 /**
	  * Set by the OK handler: true when a name was submitted for adding, false when the
	  * empty-reference delete path ran.
	  */
	 public boolean isOk = false;
	 GarnoRia garnoria;
	 
	 ReferenceField referenceField = new ReferenceField();

	/**
	 * jbInit must run before initDialog, because initDialog writes into the components that jbInit
	 * places and registers.
	 */
	public DialogDefineNames(Frame owner) {
		super(owner, false);
		garnoria = GarnoRia.getGarnoRia();
		isFirst = true;
		setTitle(bundle
				.getString("Title"));
		currentLocale = MainResource.getLocale();
		try {
			jbInit();
		} catch (Exception ex) {
		}
		setSize(defaultWidth, defaultHeight);
		setResizable(false);
		setLocationRelativeTo(owner);
		
		textFieldDefineName.requestFocus();

		setSheetNameMode(true);
		initDialog();
		
		ClipSelection.clear();
		addFocusListeners();
		setExpressionMode(true);
		setRelativeMode(false);
	}

	/**
	 * 
	 * @param args Object[]
	 */
	public void call(Object args[]) {
		initDialog();
		this.setVisible(true);
		textFieldDefineName.requestFocus();
		ClipSelection.clear();
		
	}

	/**
	 * called from tdialog
	 */
	public void visible() {
		this.setVisible(true);
	}

	/**
	 * The content pane uses a null layout, so every component is placed by the absolute bounds set
	 * here and must be moved by hand if the size changes.
	 */
	private void jbInit() throws Exception {
		labelReference.setBounds(new Rectangle(14, 177, 90, 20));
		labelReference.setText(bundle
				.getString("labelReference"));
		buttonOK.setBounds(new Rectangle(312, 25, 90, 20));
		buttonOK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonOK_actionPerformed(e);
			}
		});
		buttonOK.setText(bundle
				.getString("buttonOK"));
		buttonClose.setBounds(new Rectangle(313, 48, 90, 20));
		buttonClose.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonClose_actionPerformed(e);
			}
		});
		buttonClose.setText(bundle
				.getString("buttonClose"));
		buttonAdd.setBounds(new Rectangle(313, 72, 90, 20));
		buttonAdd.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonAdd_actionPerformed(e);
			}
		});
		buttonAdd.setText(bundle
				.getString("buttonAdd"));
		
		// Enter and Escape pressed while the dialog itself has focus go to this_keyPressed.
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				this_keyPressed(e);
			}
		});
		this.getContentPane().setLayout(null);
		buttonDelete.setText(bundle
				.getString("buttonDelete"));
		buttonDelete.setBounds(new Rectangle(313, 95, 90, 20));
		buttonDelete.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonDelete_actionPerformed(e);
			}
		});
		buttonHelp.setText(bundle
				.getString("help"));
		buttonHelp.setMnemonic('H');
		buttonHelp.setBounds(new Rectangle(313, 119, 90, 20));
		buttonHelp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonHelp_actionPerformed(e);
			}
		});
		
		labelDefineName.setText(bundle
				.getString("labelDefineName"));
		labelDefineName.setBounds(new Rectangle(16, 6, 131, 20));
		textFieldDefineName.setHorizontalAlignment(JTextField.LEFT);
		textFieldDefineName.setBounds(new Rectangle(14, 26, 284, 20));
		textFieldDefineName
				.addMouseListener(new java.awt.event.MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
						textFieldDefineName_mouseClicked(e);
					}
				});
		textFieldDefineName.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				textFieldDefineName_keyReleased(e);
			}
		});
		
		listName.setToolTipText("");
		listName.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		listName.setBounds(new Rectangle(8, 47, 292, 122));
		listName.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                listName_valueChanged(e);
            }
        });
		
		
		
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setBounds(new Rectangle(14, 47, 284, 122));
		
		referenceField.setBounds(new Rectangle(14, 194, 395, 20));
		
		this.getContentPane().add(scrollPane, null);
		this.getContentPane().add(buttonOK, null);
		this.getContentPane().add(buttonAdd, null);
		this.getContentPane().add(buttonDelete, null);
		this.getContentPane().add(buttonClose, null);
		this.getContentPane().add(labelDefineName, null);
		this.getContentPane().add(labelReference, null);
		this.getContentPane().add(referenceField, null);
		this.getContentPane().add(textFieldDefineName, null);
		this.getContentPane().add(buttonHelp, null);
		
		this.getContentPane().add(listName, null);
		
		// A Swing component has only one parent, so adding listName to the viewport moves it out
		// of the content pane, where it was added just above.
		scrollPane.getViewport().add(listName, null);
		referenceFieldManager.addReferenceField(referenceField);
	}

	/**
	 * Rebuilds the reference field and the list from the current workbook state; isChangeMode
	 * covers the list reset so that no selection event loads a name into the fields.
	 */
	public void initDialog() {
		isChangeMode = true;
		// The leading "=" makes the text a formula that refers to the current cell's absolute
		// address, which becomes the default reference for a new name.
		String tempString = "=" + garnoria.workView.view.workBook.currentSheet.getCurrentABSAddress();
		
		WorkBook workBook = GarnoRia.getWorkBook();
		Sheet sheet = workBook.getCurrentSheet();
		Cell cell = sheet.getCurrentCell();
		Expression expression = Expression.makeExpression(workBook, sheet, cell, tempString);
		
		
		this.setWorkArea(garnoria.workView.view.sheetPanel.workArea);

		ReferenceFieldManager.setStartSheet(sheet);
		referenceField.setExpression(expression);
		
		setUpListData();
		listName.setListData(nameListData.toArray());
		defaultNameSetting();
		
		
		isChangeMode = false;
		// Saves the selected sheets; exit restores them, so any sheet switching done while picking
		// references is undone on close.
		GarnoRia.getWorkBook().bakcupSelectedSheets();
	}

	/**
	 * Proposes a name built from the text of the current cell.
	 */
	private void defaultNameSetting() {
		Cell cell = garnoria.workView.view.workBook.currentSheet
				.getCurrentCell();
		if (cell == null ||
		    cell.value.getValueType() != 2) {
			return;
		}
		String string = ((JString) cell.value).getString();
		string = string.trim();
		if (string.length() == 0) {
			return;
		}
		
		
		if (Character.isDigit(string.charAt(0))) {
			string = "_" + string;
		}
		char[] chars = new char[string.length()];
		for (int i = 0; i < string.length(); i++) {
			char ch = string.charAt(i);
			if (ch == '$' || ch == ' ' || ch == '*' ||
			    ch == '\\' || ch == '/' || ch == '?' || 
			    ch == '[' || ch == ']' || ch == '!') {
				chars[i] = '_';
			} else {
				chars[i] = ch;
			}
		}
		
		textFieldDefineName.setText(new String(chars));
	}

	/**
	 * With nothing selected this does nothing; otherwise the selected name is removed from both
	 * the list set and the workbook's Names, and both fields are cleared.
	 */
	private void deleteName() {
		Name name = (Name) listName.getSelectedValue();
		if (name == null) {
			return;
		}
		nameListData.remove(name);
		listName.setListData(nameListData.toArray());
		GarnoRia.getWorkBook().names.removeName(name);
		textFieldDefineName.setText("");
		referenceField.setText("");
		buttonOK.requestFocus();
	}

	/**
	 * Returns true when the name was stored, or already held the same valid expression; returns
	 * false after showing a message or when nothing was done, and buttonOK then clears the name
	 * field and keeps the dialog open. Keys longer than 255 characters are rejected before
	 * scanning.
	 */
	private boolean addName() {
		boolean isOverwrite = false;
		boolean isAddList = false;
		String key = textFieldDefineName.getText();
		if (key.length() > 255) {
			Message.show(Message.NAME_IS_NOT_VALID);
			return false;
		}
		ScannedName scannedName = new ScannedName(GarnoRia.getWorkBook(), key);
		scannedName.scann();
		if (scannedName.type == 0) {
			Message.show(Message.NAME_IS_NOT_VALID);
			return false;
		}
		Name name;
		// Expression type 24 gives a name that carries its own sheet, and that sheet must be the
		// current one; any other type is looked up by its text in the workbook's names.
		if (scannedName.getExpressionType() == 24) {
			if (!Sheet.isSameSheet(scannedName.getName().getSheet(),
			                       GarnoRia.getCurrentSheet())) {
				Message.show(Message.NAME_IS_NOT_VALID);
				return false;
			}
			name = scannedName.getName();
		} else {
			name = GarnoRia.getWorkBook().names.getName(key);
		}
		// An entry whose reference text and validity are unchanged is only selected. An entry with
		// a different reference is marked for overwrite. A name that exists but is not an entry is
		// marked to be added to the list.
		if (name != null) { // Found
			if (name.isEntry) {
				if (referenceField.getText().equals(
				    "=" + name.getExpression().toString()) &&
				    name.isValid) {
					setCurrent(name); // valid need this
				    return true;
				}
				isOverwrite = true;
			} else {
				isAddList = true;
			}
		}
		// Type 1 only overwrites an existing entry; with nothing to overwrite it falls through to
		// return false without a message. Type 4 updates the found name when it is workbook-level
		// or on the current sheet, and otherwise creates a new name.
		switch (scannedName.type) {
			case 1:
			if (isOverwrite) {
				return processOverWrite(name, isAddList);
			}
			break;
			case 2:
			return processNewName(name, scannedName);
			case 3:
			return processOverWrite(name, isAddList);
			case 4:
			if (name.getSheet() == null ||
			    Sheet.isSameSheet(name.getSheet(), GarnoRia.getCurrentSheet())) {
				return processNameReference(name, isOverwrite);
			} else {
				return processNewName(name, scannedName);
			}
			default:
			Message.show(Message.NAME_IS_NOT_VALID);
			break;
		}
		return false;
	}
	/**
	 * Parse errors and any other exception in the try block show the formula-error message and
	 * return false. On success the name is flagged for recalculation, and it is added to the list
	 * only when it was not already shown.
	 */
	private boolean processOverWrite(Name name, boolean isAddList) {
			try {
				Expression expression = getExression(referenceField.getText()); // throws
				if (isCircularName(expression, textFieldDefineName.getText())) {
					return true;
				}
				name.setExpression(expression);
			} catch (Exception e) {
			    Message.show(Message.CONTAIN_ERROR_IN_FORMULA);
				return false;
			}
			name.setRecalcAndSelection(true);
			if (isAddList) {
				addNameList(name);
				setCurrent(name);
			}
			return true;
	}
	
	/**
	 * Without an overwrite, the found name is only selected and false is returned, so OK keeps the
	 * dialog open.
	 */
	private boolean processNameReference(Name name, boolean isOverwrite) {
		if (isOverwrite) {
			try {
				Expression expression = getExression(referenceField.getText());
				if (isCircularName(expression, textFieldDefineName.getText())) {
					return true;
				}
				name.setExpression(expression);
			} catch (Exception e) {
			    Message.show(Message.CONTAIN_ERROR_IN_FORMULA);
				return false;
			}
			name.setRecalcAndSelection(true);
	        setCurrent(name);
		} else {
			setCurrent(name);
			return false;
		}
		return true;
	}
	
	/**
	 * Expression type 21 gets a fresh Name built from the typed key through createName; other
	 * types take the Name produced by the scanner, give it the expression and add it to the
	 * workbook.
	 */
	private boolean processNewName(Name name, ScannedName scannedName) {
		String key = textFieldDefineName.getText();
		try {
			Expression expression = getExression(referenceField.getText());
			if (isCircularName(expression, key)) {
				return true;
			}
			if (scannedName.getExpressionType() == 21) {
				name = GarnoRia.getWorkBook().names.createName(new Name(key), expression);
			} else {
				name = scannedName.getName();
				name.setExpression(expression);
				GarnoRia.getWorkBook().names.addName(name);
			}
		} catch (Exception e) {
		    Message.show(Message.CONTAIN_ERROR_IN_FORMULA);
			return false;
		}
		name.setRecalcAndSelection(true);
		addNameList(name);
		setCurrent(name);
		return true;
	}

	/**
	 * Returns true when exp.pathFinder reports that the expression reaches key; callers then
	 * return true without storing the expression themselves. The flag that pathFinder can set
	 * decides whether a new name is created in error state or created with the expression, while
	 * an existing name is always put in error state. In every true case the name is also added to
	 * the list.
	 */
	private  boolean isCircularName(Expression exp, String key) {
		JBoolean jbool = ValueRegistry.getJBoolean(false);
		if (!exp.pathFinder(key, jbool)) {
			return false;
		}
		Name name = GarnoRia.getWorkBook().names.getName(key);
		if (name == null) {
			name = new Name(key);
			if (jbool.bool) {
				name.setError();
			} else {
				name.setExpression(exp);
			}
			GarnoRia.getWorkBook().names.addName(name);
		} else {
			name.setError();
		}
		addNameList(name);
		return true;
	}
	
	/**
	 * A sheet-local name hides the workbook-level name of the same text, as in setUpListData, so
	 * that workbook-level entry is taken out of the list first. Adding a name already in the
	 * TreeSet leaves the set unchanged.
	 */
	private void addNameList(Name name) {
		if (name.getSheet() != null) {
			Name wln = GarnoRia.getWorkBook().names.getWLN(name.getName());
			if (wln != null) {
				nameListData.remove(wln);
			}
		}
		isChangeMode = true;
			nameListData.add(name);
			listName.setListData(nameListData.toArray());
		isChangeMode = false;
	}
	
	/**
	 * Text that StringParser does not scan as type 7 becomes a constant expression (type 19)
	 * wrapping the scanned value. Type 7 text is parsed as a formula anchored at row 0, column 0
	 * of the current sheet. A type 20 result that is not a pure reference is rejected with an
	 * exception, which callers turn into the formula-error message.
	 */
	private Expression getExression(String string) throws Exception {
		ScannedValue scannedValue = StringParser.scan(string); // throws
		if (scannedValue.getType() != 7) {
			return new Expression((byte) 19, scannedValue.getValue());
		}
		CellPosition cellPosition = new CellPosition(GarnoRia.getWorkBook().currentSheet, 0, 0);
		parser parserObj =
		    new parser(new Yylex(GarnoRia.getWorkBook(), cellPosition, scannedValue.getExpressionText()),
		    cellPosition);
		try {
			Symbol symbol = parserObj.parse();
			Expression expression = (Expression) symbol.value;
			if (expression.type == 20 && !expression.isPureRefer(true)) {
				throw new Exception();
			}
			return expression;
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Loads the name and its expression into the fields and selects its row, all under
	 * isChangeMode so the selection listener does not reload them.
	 */
	private void setCurrent(Name name) {
		isChangeMode = true;
		listName.setSelectedIndex(indexOf(name));
		textFieldDefineName.setText(name.getName());
		referenceField.setText("=" + name.getExpression().toString());
		textFieldDefineName.selectAll();
		isChangeMode = false;
	}

	/**
	 * Walks the set in the same order used to build the list array, so the count equals the list
	 * index; returns -1 when no element is equal.
	 */
	private int indexOf(Name name) {
		int i = 0;
		for (Iterator iter = nameListData.iterator(); iter.hasNext(); i++) {
			Name tName = (Name) iter.next();
			if (tName.equals(name)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Keeps only entry names. Sheet-local names appear only for the current sheet, and a
	 * workbook-level name is left out when isFoundSLN finds a local name of the same text on the
	 * current sheet. Example: with a global "Rate" and a local "Rate" on one sheet, that sheet
	 * lists only the local one, and every other sheet lists only the global one.
	 */
	public void setUpListData() {
		Sheet currentSheet = GarnoRia.getCurrentSheet();
		
		nameListData.clear();
		Names names = GarnoRia.getWorkBook().names;
		
		for (Iterator iter = names.iterator(); iter.hasNext();) {
        	Name name = (Name) iter.next();
		    
			if (!name.isEntry) {
				continue;
			}
			
			Sheet sheet = name.getSheet();
			if (sheet != null) { // local
				if (Sheet.isSameSheet(sheet, currentSheet)) {
					nameListData.add(name);
				}
			} else {
				if (!names.isFoundSLN(name.getName(), currentSheet)) {
				nameListData.add(name);
			}
		}
	}
	}

	/**
	 * Recalculation is skipped when no names exist. Focus and a full repaint go to the work area
	 * after dispose, so the sheet shows any recalculated values.
	 */
	private void exit() {
		if (GarnoRia.getWorkBook().names.size() > 0) {
			GarnoRia.getWorkBook().names.recalc();
		}
		textFieldDefineName.setText("");
		GarnoRia.getWorkBook().restoreSelectedSheets();
		garnoria.workView.setNameBox();
		dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint(RepaintInfo.ALL);
	}

	/**
	 * @param e ListSelectionEvent
	 */
    private void listName_valueChanged(ListSelectionEvent e) {
		// Skips events fired by this class's own list updates, and events with no selection, such
		// as those after the list data is replaced.
		if (isChangeMode)
			return;
		if (listName.getSelectedValue() == null)
			return;

		Name name = (Name) listName.getSelectedValue();
		
        textFieldDefineName.setText(name.getName());
            textFieldDefineName.setCaretPosition(0);
            textFieldDefineName.setHorizontalAlignment(JTextField.LEFT);
			referenceField.setExpression(name.getExpression());
			// Clears any reference highlights in the sheet so only the newly loaded expression is
			// shown.
			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
			garnoria.workView.view.sheetPanel.workArea.repaint(RepaintInfo.ALL);
			listName.requestFocus();
		
    }
    
	void textFieldDefineName_keyReleased(KeyEvent e) {
		isFirst = true;
	}

	/**
	 * The key char is compared with the VK_ENTER and VK_ESCAPE constants, which equal the
	 * characters those keys type (10 and 27). When isNormalMode() is false, either key only calls
	 * setDialogMode(true) and does not close or confirm.
	 */
	void this_keyPressed(KeyEvent e) {
		char keyChar = e.getKeyChar();
		if (keyChar == KeyEvent.VK_ENTER ||
				keyChar == KeyEvent.VK_ESCAPE) {
			if (isNormalMode()) { // Normal mode
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					buttonClose.doClick();
					return;
				} else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					// Enter on a focused dialog button presses that button instead of OK.
					if (e.getSource() instanceof TCButton) {
						((TCButton) e.getSource()).doClick();
						return;
					}
					buttonOK.doClick();
				}
			} else { // In Reference mode
				setDialogMode(true);
			}
		}
	}

	/**
	 * Both fields must be non-blank after trimming; a name of only spaces gives false.
	 */
	boolean isAdd() {
		int nameSize = textFieldDefineName.getText().trim().length();
		int referSize = referenceField.getText().trim().length();
		if (nameSize > 0 && referSize > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * An empty reference with a typed name deletes the name selected in the list, not the typed
	 * one, and then closes. Blank input that fits neither branch just closes. A failed add keeps
	 * the dialog open with the name field cleared.
	 */
	void buttonOK_actionPerformed(ActionEvent e) {
		if (referenceField.getText().length() == 0 &&
				textFieldDefineName.getText().length() > 0) {
			isOk = false;
			buttonDelete.doClick();
		} else if (isAdd()) {
			isOk = true;
			if (!addName()) {
				textFieldDefineName.setText("");
				textFieldDefineName.requestFocus();
				return;
			}
		}
		exit();
	}
	
	void buttonClose_actionPerformed(ActionEvent e) {
		exit();
	}

	/**
	 * Same add as OK but the dialog stays open; the result of addName is not used.
	 */
	void buttonAdd_actionPerformed(ActionEvent e) {
		if (isAdd()) {
			addName();
		}
	}

	/**
	 * Once the list is empty, initNameMenu(false) is called on the main menu.
	 */
	void buttonDelete_actionPerformed(ActionEvent e) {
		deleteName();
		if (nameListData.size() == 0) {
			GarnoRia.getGarnoRia().garnoriaMenu.initNameMenu(false);
		}
	}

	void textFieldDefineName_mouseClicked(MouseEvent e) {
		textFieldDefineName.requestFocus();
		isFirst = true;
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
		garnoria.workView.view.repaint();
	}

	/**
	 * Splits on every comma, with no regard for parentheses or quotes, and puts "=" in front of
	 * any piece that lacks it. Example: "A1,=B2" gives "=A1" and "=B2"; "A1," gives "=A1" and "="
	 * because the empty tail is still added. Empty text gives an empty vector.
	 */
	public Vector seperateReference(String text) {
		Vector listString = new Vector();
		int startIndex = 0;
		int endIndex = 0;

		if (text.length() <= 0)
			return listString;
		do {
			if (text.charAt(endIndex) == ',') {
				String ex = text.substring(startIndex, endIndex);
				if (!ex.startsWith("=")) {
					ex = "=" + ex;
				}
				listString.addElement(ex);
				startIndex = endIndex + 1;
			}
			endIndex++;
		}
		while (endIndex < text.length());
		String ex = text.substring(startIndex, endIndex);
		if (!ex.startsWith("=")) {
			ex = "=" + ex;
		}
		listString.addElement(ex);
		return listString;
	}

	/**
	 * Focus goes back to the work area before the help page for naming cells is shown.
	 */
	void buttonHelp_actionPerformed(ActionEvent e) {
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		GarnoRiaDialogs.showHelp(
		    "naming_cells.html#1");
	}
}
