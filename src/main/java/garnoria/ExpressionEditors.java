/*
 * Coordinates the cell, formula-bar and shape text editors. ife is created here over the formula
 * bar area, while ice and ise come from the work area. Key and mouse events from ice and ife pass
 * through keyProcess into per-key handlers, which mostly apply each edit to both documents so
 * their text and caret stay in step. When ice's text starts with '=' or '＝', edits go through the
 * expressionTexts piece list and back out via setStyledText, and sheet selection events insert
 * reference pieces. startCellEditing loads a cell and sets the static editing and sheet fields;
 * stopCellEditing writes through setCell, and stopProcess resets that shared state.
 */
package garnoria;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.editor.Document;
import com.dormedor.editor.Editor;
import com.dormedor.editor.Paragraph;
import com.dormedor.editor.StyledText;
import com.dormedor.editor.Word;
import com.dormedor.font.UnicodeCharacterSet;
import com.dormedor.range.Range;
import com.dormedor.table.selection.SelectionAddListener;
import com.dormedor.table.selection.SelectionChangeListener;
import com.dormedor.table.selection.SelectionEvent;
import com.dormedor.tobjects.twrapper.TObjectWrapper;
import com.dormedor.util.Zoom;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.SwingUtilities;

import garnoria.action.ActionArrayFormula;
import garnoria.action.ActionFillAll;
import garnoria.action.Actions;
import garnoria.action.WrapCell;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatSource;
import garnoria.process.ClipboardProcessor;
import garnoria.process.DataProcessor;
import garnoria.process.EditProcessor;
import garnoria.process.FillProcess;
import garnoria.process.ToolProcessor;
import garnoria.referencerange.ReferenceRange2;
import garnoria.referencerange.ReferenceRanges2;
import garnoria.referencetexts.ReferenceScanner;
import garnoria.referencetexts.ReferenceTexts;
import garnoria.stringparser.ScannedValue;
import garnoria.stringparser.StringParser;
import garnoria.twrapper.EnableText;
import garnoria.ui.dialog.DialogHanjaConversion;
import garnoria.ui.dialog.GarnoRiaDialogs;
import garnoria.ui.editor.EditableConverter;
import garnoria.ui.editor.ICE2;
import garnoria.ui.editor.IFE2;
import garnoria.ui.editor.ISE;
import garnoria.ui.popup.GarnoRiaPopup;
import garnoria.ui.toolbar.StatusBarManager;
import garnoria.ui.view.SheetModel;
import garnoria.ui.view.selection.ReferenceManager;

/**
 * The constructor registers this instance with the sheet panel for selection-added and
 * selection-changed events and stores it as the work area's expressionEditors, so the panel's
 * selections reach selectionAdded and selectionChanged while a formula is edited. Several fields
 * are static, so starting or stopping editing changes state shared by every instance.
 */
public class ExpressionEditors implements SelectionAddListener,
		SelectionChangeListener, ProcessConstant {

	// =====================================================
	// field for component
	// =====================================================
	public static final Integer IFE_LAYER = new Integer(150);

	// =====================================================
	// constant
	// =====================================================
	public static final byte NONE = 0;
	/**
	 * Values for ativatedMode. The cell editing paths set ICE_MODE or IFE_MODE, startShapeEditing
	 * sets ISE_MODE and stopShapeEditing sets NONE. getActivatedEditor returns ice for both cell
	 * modes, so the font and alignment commands reach ice even when the caret is in ife.
	 */
	public static final byte ICE_MODE = 1;
	public static final byte IFE_MODE = 2;
	public static final byte ISE_MODE = 3;

	// =====================================================
	// field for data
	// =====================================================
	public boolean isCtrlEntered = false;
	public boolean isCompositionOver = false;

	// =====================================================
	// field for component
	// =====================================================
	private WorkView workView;

	/**
	 * ice and ise are not created here: the constructor fetches them from the work area and calls
	 * start on them, while ife is built here and added to the work view. ice and ife are linked
	 * with setSyncEditor, and most handlers below call the same document method on both.
	 */
	public ICE2 ice;
	public IFE2 ife;
	public ISE ise;

	// =====================================================
	// field for Expression
	// =====================================================
	private ExpressionTexts2 expressionTexts = new ExpressionTexts2();

	// =====================================================
	// field for flag
	// =====================================================
	private boolean isEnabledKeyProcess = true;
	/**
	 * These two flags gate formula navigation. While isEnabledKeyProcess is true in expression
	 * mode, arrow, Home and similar keys are ignored or handed to the work area instead of moving
	 * the text caret; a mouse press or drag in ice clears it. decideMouseProcess sets
	 * isEnabledMouseProcess from whether an operator sits left of the caret.
	 */
	private boolean isEnabledMouseProcess = true;
	/**
	 * Static and shared. It is set true at the end of startCellEditing and in the shape start
	 * methods, cleared by stopProcess and stopShapeEditing, and writable through SetIsEditing.
	 * Many handlers return early while it is false.
	 */
	private static boolean isEditing = false;

	/**
	 * Decides which document setStyledText gives the styled text, with the other document getting
	 * plain text. It also decides which editor getActivatedEditor returns.
	 */
	private byte ativatedMode;

	/**
	 * True only when editing began with isEdit false, that is, by typing straight onto a cell
	 * (called typed-start mode below). Move keys such as the arrows, Page Up/Down and Home then
	 * commit with stopCellEditing(true) instead of moving the caret. A mouse press in ice or ife
	 * clears it.
	 */
	private boolean isEnabledStopEditingByMoveKey = false;

	/**
	 * Captured by each startCellEditing call. setCell writes to every sheet in selectedSheets, and
	 * stopProcess calls restoreSelectedSheets when the work view's current sheet is no longer
	 * currentSheet.
	 */
	public static Sheet currentSheet;
	public static Sheets selectedSheets;

	/**
	 * setArrayFormula makes this the workbook's current sheet before writing, so the array formula
	 * goes to the sheet where editing began.
	 */
	public static Sheet editingStartSheet;

	/**
	 * startSheet and endSheet are stamped onto each ReferenceRange2 that arrives through
	 * selectionAdded or selectionChanged, and decide whether that reference shows a sheet part.
	 * stopProcess resets both to null.
	 */
	public static Sheet startSheet;

	public static Sheet endSheet;

	/**
	 * While true, both selection listeners return at once, so sheet selections put nothing into
	 * the text.
	 */
	public boolean isWizardMode = false;

	// ////////////////////////////////////////////////////////
	// for IME
	// /////////////////////////////////////////////////////
	public boolean isKeyPressed = false;
	/**
	 * IME bookkeeping. isKeyPressed is set on every key press in ice or ife and cleared when
	 * Control is released, or on Linux after a special key other than Delete is dispatched.
	 * isEnableKeyType is set on press and cleared by keyProcess when the key was already handled
	 * at press time.
	 */
	public boolean isEnableKeyType = true;
	public boolean isIMEventFromExpressionEditor = false;

	// /////////////////////////////////////////////////////

	/**
	 * Constructor use work viewer 
	 */
	public ExpressionEditors(WorkView workView) {
		// ife is created and positioned before its listeners are attached. ice is fetched from the
		// work area before its listeners are added. The selection registration and the
		// setSyncEditor linking come last, after all three editors are set.
		this.workView = workView;

		ife = new IFE2();

		this.workView.add(ife, IFE_LAYER);
		// The minimum and edit heights both start at the formula bar height. setIFEBounds later
		// raises the edit height to nearly the whole work view.
		ife.setBounds(getIFEX(), getIFEY(), getIFEWidth(), getIFEHeight());
		ife.setMinimumHeight(getIFEHeight());
		ife.setEditHeight(getIFEHeight());
		ife.disabledCaret();
		ife.start();

		ife.setDubulSic(GarnoRiaOption.isDubulSic());

		// Composition mode on ife is turned off by every press, typed key and release. On a press
		// while editing, Backspace, Delete and Paste rebuild the expression pieces, because
		// removed or pasted text can cut across a piece.
		ife.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				isKeyPressed = true;
				isEnableKeyType = true;
				ife.setCompositionMode(false);

				if (!isEditing) {
					return;
				}

				switch (e.getKeyCode()) {
				case KeyEvent.VK_BACK_SPACE:
				case KeyEvent.VK_DELETE:
				case KeyEvent.VK_PASTE:
					combineExpressionTexts();
				}
			}

			public void keyTyped(KeyEvent e) {
				ife.setCompositionMode(false);

				// This runs even when not editing. If the word code at ife's caret equals 46, ice
				// takes ife's alignment, text and caret, ice's decimal end point is set to
				// EndPlace.Column_EndPlace, and the pieces are rebuilt from ice's text.
				if (ife.getDocument().getCurrentWordCode() == 46) {
					ice.getDocument().setAlignment(ife.getAlignment());
					ice.getDocument().setText(ife.getText());
					ice.getDocument().setCurrentIndex(ife.getDocument().getCurrentParagraphIndex(), ife.getDocument().getCurrentWordIndex());
					ice.getDocument().setDecimal(EndPlace.Column_EndPlace);
					combineExpressionTexts();
				}

				if (!isEditing) {
					return;
				}

				// In expression mode the mouse flag is refreshed after each typed key, based on
				// the piece left of the caret.
				if (isEditing && isExpressionMode()) {
					decideMouseProcess();
				}

				// Each defined character notifies selectionAdded with a TEXT_EDITING event for a
				// fresh WrapRange on currentSheet. selectionAdded acts only on ReferenceRange2
				// ranges, and it ignores everything while isWizardMode is set.
				if (!(e.getKeyChar() == KeyEvent.CHAR_UNDEFINED)) {
					selectionAdded(new SelectionEvent(currentSheet,
							new WrapRange(), SelectionEvent.TEXT_EDITING, null));
				}

			}

			// isKeyPressed is cleared here only for Control; any other release leaves it set.
			public void keyReleased(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_CONTROL) {
					isKeyPressed = false;
				}
				decideMouseProcess();
				ife.setCompositionMode(false);
			}
		});

		// A second key listener, built from this instance, receives the same ife key events as the
		// adapter above.
		ife.addKeyListener(new IfeKeyAdapter(this));

		// After the press is handled and the mouse flag refreshed, the work area's reference mode
		// is turned off. The work area is reached through GarnoRia.getGarnoRia() rather than
		// through the workView field.
		ife.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				IFE_mousePressed(e);
				decideMouseProcess();
				GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.setReferenceMode(false);
			}
		});

		ife.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {
				IFE_mouseDragged(e);
			}
		});

		// ice belongs to the work area; this class only starts it and adds listeners.
		ice = this.workView.view.sheetPanel.workArea.ice2;
		ice.start();

		ice.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				isKeyPressed = true;
				isEnableKeyType = true;

				ice.setCompositionMode(false);

				if (!isEditing) {
					return;
				}

				switch (e.getKeyCode()) {
				case KeyEvent.VK_BACK_SPACE:
				case KeyEvent.VK_DELETE:
					combineExpressionTexts();
					break;
				}
			}

			public void keyTyped(KeyEvent e) {
				ice.setCompositionMode(false);

				// Decimal handling depends on EndPlace.decimal_Point. With '.', a word code of 46
				// at the caret copies ice's alignment, text and caret into ife, sets ife to
				// Column_EndPlace and rebuilds the pieces. An Enter with no character while
				// ice.isKoreanNumberMode() is true instead copies the text and puts both carets at
				// word cwi of the current paragraph. It then sets ife to Hidden_EndPlace, ice to
				// Column_EndPlace, and ice's old indexes to cwi - 1.
				if (EndPlace.decimal_Point == '.') {
					
					int cpi = ice.getDocument().getCurrentParagraphIndex();
					int cwi = ice.getDocument().getCurrentWordIndex();
					
					if (ice.getDocument().getCurrentWordCode() == 46) {
						ife.getDocument().setAlignment(ice.getAlignment());
						ife.getDocument().setText(ice.getText());
						ife.getDocument().setCurrentIndex(cpi, cwi);
				
						ife.getDocument().setDecimal(EndPlace.Column_EndPlace);
						combineExpressionTexts();

					} else if(e.getKeyChar() == KeyEvent.CHAR_UNDEFINED && e.getKeyCode() == KeyEvent.VK_ENTER && ice.isKoreanNumberMode()){ 
					   ife.setText(ice.getText());
					   ife.getDocument().setCurrentIndex(ice.getDocument().getCurrentParagraphIndex(),cwi);
					   ice.getDocument().setCurrentIndex(ice.getDocument().getCurrentParagraphIndex(),cwi);
					   ife.getDocument().setDecimal(EndPlace.Hidden_EndPlace);
					   ice.getDocument().setDecimal(EndPlace.Column_EndPlace);
					   
					   ice.getDocument().setOldIndexes(cpi, cwi-1);
					} 
					
					// When ice.isKoreanNumberMode() is false, a Column_EndPlace on ice is reset to
					// Hidden_EndPlace after each typed key, so only ife keeps the column end
					// point.
					if (EndPlace.decimal_Point == '.' && !ice.isKoreanNumberMode() && ice.getDocument().getDecimalEndPoint() == EndPlace.Column_EndPlace) {	
						ice.getDocument().setDecimal(EndPlace.Hidden_EndPlace);
					}

				} else {
					
					// With any other decimal point the trigger is word code 30. ife gets ice's
					// alignment, text, caret and Column_EndPlace, and ice goes back to
					// Hidden_EndPlace. The pieces are not rebuilt in this branch.
					if (ice.getDocument().getCurrentWordCode() == 30) {
						ife.getDocument().setAlignment(ice.getAlignment());
						ife.getDocument().setText(ice.getText());
						ife.getDocument().setCurrentIndex(ice.getDocument().getCurrentParagraphIndex(), ice.getDocument().getCurrentWordIndex());
						ife.getDocument().setDecimal(EndPlace.Column_EndPlace);						
						
						ice.getDocument().setDecimal(EndPlace.Hidden_EndPlace);						
					}
 
				}
				
				if (!isEditing) {
					return;
				}

				if (isEditing && isExpressionMode()) {
					decideMouseProcess();
				}

				if (!(e.getKeyChar() == KeyEvent.CHAR_UNDEFINED)) {
					selectionAdded(new SelectionEvent(currentSheet,
							new WrapRange(), SelectionEvent.TEXT_EDITING, null));
				}
				
			}

			public void keyReleased(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_CONTROL) {
					isKeyPressed = false;
				}
				decideMouseProcess();
				ice.setCompositionMode(false);
			} 
			
		});

		ice.addMouseListener(new MouseAdapter() { 
			public void mousePressed(MouseEvent e) { 
				// The caret is read before ice.mousePressed moves it, so the single-click copy
				// below puts ife's caret where ice's caret was before the click.
				int cpi = ice.getDocument().getCurrentParagraphIndex();
				int cwi = ice.getDocument().getCurrentWordIndex();				 
			
				ice.mousePressed(e);  
				
				// With '.' as decimal point, the text line before word w is checked. The ice
				// document then processes an Enter key (modifiers 0, char '\n') and the pieces are
				// rebuilt. The only case that skips this is a line containing '.' with w equal to
				// 0.
				if( EndPlace.decimal_Point == '.'){
					int keyCode = KeyEvent.VK_ENTER;
					char keyChar = '\n'; 
					
					int ce = ice.getDocument().getCurrentParagraphIndex();
					int w =  ice.getDocument().getCurrentWordIndex();
					String line = ice.getDocument().getParagraph(ce).getTextLine(w-1);
					
					if(line.indexOf('.') == -1){
						ice.getDocument().keyProcess(0, keyCode, keyChar); 					
						combineExpressionTexts();
					
					}
					else if ( w != 0)
					{
						ice.getDocument().keyProcess(0, keyCode, keyChar); 					
						combineExpressionTexts();
					}					
				} 
				 
				// A single click gives ife ice's full text; a double click leaves ife untouched.
				if ( e.getClickCount() == 1 ) { 
					ife.setText( ice.getText());
					ife.getDocument().setCurrentIndex(cpi, cwi);
				} 
				 
				decideMouseProcess();
			}
		});
		
		ice.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {
				ice.mouseDragged(e);
			}
		});

		// A separate listener handles release: a right-button release while editing opens the
		// editing popup, and composition mode is turned off in every case.
		ice.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				ICE_mouseReleased(e);
				ice.setCompositionMode(false);
			}
		});

		ice.addMouseListener(new IceMousePressAdapter(this));
		ice.addMouseMotionListener(new IceMouseDragAdapter(this));

		ise = this.workView.view.sheetPanel.workArea.ise;
		ise.start();

		// Registration and the back reference come after ice, ife and ise are all set, so
		// selection events arrive only once the three editors exist.
		this.workView.view.sheetPanel.addSelectionAddListener(this);
		this.workView.view.sheetPanel.addSelectionChangeListener(this);

		this.workView.view.sheetPanel.workArea.expressionEditors = this;

		ife.setSyncEditor(ice);
		ice.setSyncEditor(ife);

		// ice also passes its key events to the work area, which is itself a key listener.
		ice.addKeyListener(this.workView.view.sheetPanel.workArea);
	}

	/**
	 * These four getters place ife. x, y and width come from the formula bar's IFE values, while
	 * the height is the whole formula bar height.
	 */
	public int getIFEX() {
		return workView.formulaBar.getIFEX();
	}

	public int getIFEY() {
		return workView.formulaBar.getIFEY();
	}

	public int getIFEWidth() {
		return workView.formulaBar.getIFEWidth();
	}

	public int getIFEHeight() {
		return workView.formulaBar.getHeight();
	}

	/**
	 * Returns the work view height minus 20; a 600-pixel view gives 580. setIFEBounds uses it as
	 * ife's edit height.
	 */
	public int getIFEEditHeight() {
		int editHeight = workView.getHeight() - 20;
		return editHeight;
	}

	/**
	 * The edit height is set before the bounds, and the minimum height is reset to the formula bar
	 * height afterwards.
	 */
	public void setIFEBounds() {
		ife.setEditHeight(getIFEEditHeight());
		ife.setBounds(getIFEX(), getIFEY(), getIFEWidth(), getIFEHeight());
		ife.setMinimumHeight(getIFEHeight());
	}

	// =================================================
	// Sub Method
	// =================================================
	public void setBounds() {
		// Only visible editors are resized, and each computes its own bounds.
		if (ife.isVisible()) {
			ife.setBounds();
		}

		if (ice.isVisible()) {
			ice.setBounds();
		}

	}

	public void repaint() {
		if (ice.isVisible()) {
			ice.repaint();

		}

		if (ife.isVisible()) {
			ife.repaint();
		}
	}

	/**
	 * ice's block state decides for both editors: ife's block is released only when ice is
	 * blocked.
	 */
	public void releaseBlock() {
		if (ice.getDocument().isBlocked()) {
			ice.getDocument().releaseBlock();
			ife.getDocument().releaseBlock();
		}
	}

	// =================================================
	// KeyProcess - Array Formula Setting
	// =================================================
	private boolean setArrayFormula() {
		// Commits an array formula. Each selected sheet is checked first: a merged area, or an
		// array formula that cannot be edited, returns false with editing still active and nothing
		// written. The selection of every sheet is captured into bwCell for undo before anything
		// changes.
		WrapCell bwCell = new WrapCell();
		for (int i = 0; i < selectedSheets.getSize(); i++) {
			Sheet sheet = selectedSheets.getSheet(i);
			if (EditProcessor.isContainMergeArea(sheet.getCurrentSelection(),
					sheet)) {
				return false;
			}
			if (!EditProcessor.isEditableArrayFormula(sheet
					.getCurrentSelection(), false, true)) {
				return false;
			}
			bwCell.getWrapCell(sheet, sheet.getCurrentSelection());
		}

		// The write goes through setCell with isArrayFormula true and isActionEntry false, so
		// DataProcessor validation is skipped. If the write fails, ice is hidden, focus returns to
		// the work area and false is returned.
		GarnoRia.getWorkBook().setCurrentSheet(editingStartSheet);

		if (!setCell(ice.getDocument().getStyledText(), false, true)) {
			ice.setVisible(false);
			workView.view.sheetPanel.workArea.requestFocus();
			return false;
		}

		Cell baseCell = currentSheet.getCurrentCell();

		// When the base cell holds an expression, OperatorReduce.finalArrayExtension runs on the
		// current selected range. This happens before selectedSheets marks the selection as an
		// array formula.
		if (baseCell.isExpression()) {
			garnoria.selection.SelectedRange bRange = currentSheet.getCurrentSelectedRange();
			OperatorReduce.finalArrayExtension(baseCell, bRange);
		}

		selectedSheets.setArrayFormula(currentSheet.currentSelection, false);

		// The undo action records the expression text. When the base cell has no expression the
		// string stays empty, and the action's base text comes from the cell's value instead.
		String s = "";
		if (baseCell.expression != null) {
			s = baseCell.expression.toString();
		}

		ActionArrayFormula action = new ActionArrayFormula(bwCell, s);

		if (s.equals("")) {
			action.setBaseText(baseCell.value.toString());
		}
		Actions.addAction(action);

		// After stopProcess, the sheets selected in the work view and the sheets in the captured
		// selectedSheets are all deselected and the tabs are rebuilt. ice is hidden last.
		stopProcess();
		workView.view.sheetPanel.workArea.repaint((byte) 1);

		Sheets sheets = workView.getSelectedSheets();
		for (int i = 0; i < sheets.getSize(); i++) {
			Sheet sheet = sheets.getSheet(i);
			sheet.setSelected(false);
		}

		for (int i = 0; i < ExpressionEditors.selectedSheets.getSize(); i++) {
			Sheet sheet = ExpressionEditors.selectedSheets.getSheet(i);
			sheet.setSelected(false);
		}

		workView.view.sheetTabsPanel.reconstruct();

		ice.setVisible(false);
		workView.view.sheetPanel.workArea.requestFocus();

		return true;
	}

	// =================================================
	// KeyProcess methods
	// =================================================
	int keyCode;

	/**
	 * Entry point from key events. A press dispatches at once only keys that carry no useful
	 * character: codes 33–40 and 112–123, Delete, Insert, the lock keys, Tab, 263, and any Ctrl,
	 * Ctrl+Shift or Alt combination; these clear isEnableKeyType. Every other key is dispatched on
	 * the non-press call, with that event's char and the keyCode field saved at the last press.
	 * Nothing happens while the current selection is protected.
	 */
	public void keyProcess(KeyEvent e, boolean isPressed) {

		if (GarnoRia.getCurrentSheet().isProtectedSelection()) {
			return;
		}

		if (isPressed) {
			isEnableKeyType = true;

			keyCode = e.getKeyCode();

			// VK_UNDEFINED at press only toggles the input mode, and only when the editor needs
			// automata.
			if (keyCode == KeyEvent.VK_UNDEFINED) {
				if (Editor.isNeedAutomata()) {
					toggleInputMode();
				}
			} else if ((33 <= keyCode && keyCode <= 40)
					|| (112 <= keyCode && keyCode <= 123)
					|| keyCode == KeyEvent.VK_DELETE
					|| keyCode == KeyEvent.VK_INSERT
					|| keyCode == KeyEvent.VK_CAPS_LOCK
					|| keyCode == KeyEvent.VK_SCROLL_LOCK
					|| keyCode == KeyEvent.VK_TAB
					|| keyCode == KeyEvent.VK_NUM_LOCK
					|| keyCode == 263 /* hanja conversion key */) {
				keyProcess(e.getModifiers(), keyCode, KeyEvent.CHAR_UNDEFINED);
				isEnableKeyType = false;

				if (TUtil.isLinux()) {
					if (keyCode != KeyEvent.VK_DELETE)
						isKeyPressed = false;
				}
			} else if (Editor.CTRL_MASK(e.getModifiers())
					|| Editor.CTRL_SHIFT_MASK(e.getModifiers())
					|| Editor.ALT_MASK(e.getModifiers())) {
				keyProcess(e.getModifiers(), keyCode, KeyEvent.CHAR_UNDEFINED);
				isEnableKeyType = false;
			}
		} else {
			// On the non-press call, modifier combinations are dropped because they were already
			// dispatched at press time.
			if (Editor.CTRL_MASK(e.getModifiers())
					|| Editor.CTRL_SHIFT_MASK(e.getModifiers())
					|| Editor.ALT_MASK(e.getModifiers())) {
				return;
			}

			// keyCode here is the field from the preceding press, not from this event.
			keyProcess(e.getModifiers(), keyCode, e.getKeyChar());
		}
	}

	/**
	 * Opens the hanja dialog for the Korean run found by getFirstWordInfo. The start index is
	 * checked before element 1 is read, because a block containing no Korean character yields a
	 * one-element vector. The dialog opens only when ToolProcessor.searchForHanjaDic returns true,
	 * and it gets ice's document and the run's start and end word indexes.
	 */
	private void hanjaDialog() {
		Document doc = ice.getDocument();
		String temp = null;

		Vector v = getFirstWordInfo();

		int startCodeIndex = ((Integer) v.elementAt(0)).intValue();
		if (startCodeIndex == -1)
			return;
		int endCodeIndex = ((Integer) v.elementAt(1)).intValue();

		temp = (String) v.elementAt(4);

		if (endCodeIndex == -1 || temp == null)
			return;

		boolean isShowDlg = ToolProcessor.searchForHanjaDic();

		if (isShowDlg)
			new DialogHanjaConversion(GarnoRia.frame, temp, startCodeIndex,
					endCodeIndex, doc);

	}

	/**
	 * Finds the first run of Korean characters in the block, or at the caret, and returns a vector
	 * of start index, end index, document, paragraph and run text. Example with no block: in
	 * "ab가나다" with the caret on word 3, a non-Korean word at 5 and a last index past 5,
	 * getFirstStartCodeIndex walks back to 2 and getEndCodeIndex stops at 4. The text is then the
	 * three Korean characters.
	 */
	public Vector getFirstWordInfo() {
		Vector vec = new Vector();
		Document doc = ice.getDocument();
		Paragraph cp = null;
		int stringStartIndex = -1;
		int stringEndIndex = -1;

		if (doc.isBlocked) {
			int[] startIndex = (int[]) null;

			startIndex = getStartParagraphNCodeIndex(doc, doc.bspi, doc
					.getBlockStartWordIndex(), doc.bepi, doc
					.getBlockEndWordIndex());

			// When no Korean character is found anywhere in the block, only element 0 is returned,
			// holding -1.
			if (startIndex[0] == -1 || startIndex[1] == -1) {
				vec.add(0, new Integer(stringStartIndex));
				return vec;
			} else {
				cp = doc.getParagraph(startIndex[0]);
				stringStartIndex = startIndex[1];

				int endCodeIndex = doc.getBlockEndWordIndex();

				// When the block spans paragraphs and the run starts before the end paragraph, the
				// search limit is the word before that paragraph's last index rather than the
				// block's end word.
				if (doc.bspi != doc.bepi)
					if (startIndex[0] != doc.bepi)
						endCodeIndex = cp.getLastIndex() - 1;

				if (stringStartIndex != -1)
					stringEndIndex = getEndCodeIndex(doc, cp, stringStartIndex,
							endCodeIndex);
			}
		} else {
			cp = doc.getParagraph(doc.currentParagraphIndex);
			stringStartIndex = getFirstStartCodeIndex(cp, doc
					.getCurrentWordIndex());

			// With no block, the run can reach up to the word before the paragraph's last index.
			if (stringStartIndex != -1)
				stringEndIndex = getEndCodeIndex(doc, cp, stringStartIndex, cp
						.getLastIndex() - 1);
		}

		String currentWord = null;

		if (stringStartIndex != -1 && stringEndIndex != -1) {
			StringBuffer sb = new StringBuffer();
			Word cc = null;

			// A word at the paragraph's last index is added as '\n' instead of its character.
			for (int c = stringStartIndex; c <= stringEndIndex; c++) {
				cc = cp.getWord(c);

				if (c != cp.getLastIndex()) {
					sb.append(cc.getChar());
				} else if (c == cp.getLastIndex()) {
					sb.append('\n');
				}
			}

			currentWord = sb.toString();
		}

		vec.add(0, new Integer(stringStartIndex));
		vec.add(1, new Integer(stringEndIndex));
		vec.add(2, doc);
		vec.add(3, cp);
		vec.add(4, currentWord);

		return vec;
	}

	/**
	 * Dispatches one key by modifier state, checking lock keys first, then Shift, Alt, Ctrl,
	 * Ctrl+Shift and finally plain keys. Code 263 opens the hanja dialog and then still runs
	 * through this dispatch. Keys listed with a bare return are swallowed and skip the resize and
	 * repaint at the end; handled keys fall through to it.
	 */
	public void keyProcess(int modifiers, int keyCode, char keyChar) {

		// 263: hanja conversion key
		if (keyCode == 263)
			hanjaDialog();

		// Alt, Ctrl or Shift pressed alone, with no character, changes nothing.
		if (keyCode == KeyEvent.VK_ALT || keyCode == KeyEvent.VK_CONTROL
				|| keyCode == KeyEvent.VK_SHIFT) {
			if (keyChar == KeyEvent.CHAR_UNDEFINED) {
				return;
			}
		}

		if (keyCode == KeyEvent.VK_CAPS_LOCK
				|| keyCode == KeyEvent.VK_NUM_LOCK
				|| keyCode == KeyEvent.VK_SCROLL_LOCK) {
			keyProcess_LockingKeyPressed();
		} else if (Editor.SHIFT_MASK(modifiers)) {
			if (keyCode == KeyEvent.VK_LEFT) {
				keyProcess_ShiftLeft();
			} else if (keyCode == KeyEvent.VK_RIGHT) {
				keyProcess_ShiftRight();
			} else if (keyCode == KeyEvent.VK_UP) {
				keyProcess_ShiftUp();
			} else if (keyCode == KeyEvent.VK_DOWN) {
				keyProcess_ShiftDown();
			} else if (keyCode == KeyEvent.VK_TAB) {
				keyProcess_ShiftTab();
			} else if (keyCode == KeyEvent.VK_EQUALS) {
				keyProcess_Plus();
			} else if (keyCode == KeyEvent.VK_ENTER) {
				keyProcess_ShiftEnter();
			} else if (keyCode == KeyEvent.VK_F1) {
				return;
			} else if (keyCode == KeyEvent.VK_F2) {
				return;
			} else if (keyCode == KeyEvent.VK_F3) {
				return;
			} else if (keyCode == KeyEvent.VK_F4) {
				return;
			} else if (keyCode == KeyEvent.VK_F5) {
				return;
			} else if (keyCode == KeyEvent.VK_F6) {
				return;
			} else if (keyCode == KeyEvent.VK_F7) {
				return;
			} else if (keyCode == KeyEvent.VK_F8) {
				return;
			} else if (keyCode == KeyEvent.VK_F9) {
				return;
			} else if (keyCode == KeyEvent.VK_F10) {
				return;
			} else if (keyCode == KeyEvent.VK_F11) {
				return;
			} else if (keyCode == KeyEvent.VK_F12) {
				return;
			} else if (keyCode == KeyEvent.VK_BACK_SPACE) {
				return;
			} else if (keyCode == KeyEvent.VK_SPACE) {
				toggleInputMode();
			} else if (keyCode == KeyEvent.VK_HOME) {
				keyProcess_ShiftHome();
			} else if (keyCode == KeyEvent.VK_END) {
				keyProcess_ShiftEnd();
			} else {
				keyProcess_General(modifiers, keyCode, keyChar);
			}
		} else if (Editor.ALT_MASK(modifiers)) {
			// Under Alt only Enter has an effect; every other key returns.
			switch (keyCode) {
			case KeyEvent.VK_ENTER:
				keyProcess_AltEnter();
				break;
			case KeyEvent.VK_BACK_SPACE:
				return;
			case KeyEvent.VK_QUOTE:
				return;
			case KeyEvent.VK_PAGE_DOWN:
				return;
			case KeyEvent.VK_PAGE_UP:
				return;
			case KeyEvent.VK_F1:
				return;
			case KeyEvent.VK_F2:
				return;
			case KeyEvent.VK_F3:
				return;
			case KeyEvent.VK_F4:
				return;
			case KeyEvent.VK_F5:
				return;
			case KeyEvent.VK_F6:
				return;
			case KeyEvent.VK_F7:
				return;
			case KeyEvent.VK_F8:
				return;
			case KeyEvent.VK_F9:
				return;
			case KeyEvent.VK_F10:
				return;
			case KeyEvent.VK_F11:
				return;
			case KeyEvent.VK_F12:
				return;
			default:
				return;
			}
		} else if (Editor.CTRL_MASK(modifiers)) {
			if (keyCode == KeyEvent.VK_ENTER) {
				keyProcess_CtrlEnter();
			} else if (keyCode == KeyEvent.VK_LEFT) {
				keyProcess_CtrlLeft();
			} else if (keyCode == KeyEvent.VK_RIGHT) {
				keyProcess_CtrlRight();
			} else if (keyCode == KeyEvent.VK_UP) {
				keyProcess_CtrlUp();
			} else if (keyCode == KeyEvent.VK_DOWN) {
				keyProcess_CtrlDown();
			} else if (keyCode == KeyEvent.VK_PAGE_DOWN) {
				keyProcess_CtrlPageDown();
			} else if (keyCode == KeyEvent.VK_PAGE_UP) {
				keyProcess_CtrlPageUp();
			} else if (keyCode == KeyEvent.VK_HOME) {
				keyProcess_CtrlHome();
			} else if (keyCode == KeyEvent.VK_END) {
				keyProcess_CtrlEnd();
			} else if (keyCode == KeyEvent.VK_BACK_SPACE) {
				return;
			} else if (keyCode == KeyEvent.VK_BRACELEFT) {
				return;
			} else if (keyCode == KeyEvent.VK_BRACERIGHT) {
				return;
			} else if (keyCode == KeyEvent.VK_F1) {
				return;
			} else if (keyCode == KeyEvent.VK_F2) {
				return;
			} else if (keyCode == KeyEvent.VK_F3) {
				return;
			} else if (keyCode == KeyEvent.VK_F4) {
				return;
			} else if (keyCode == KeyEvent.VK_F5) {
				return;
			} else if (keyCode == KeyEvent.VK_F6) {
				return;
			} else if (keyCode == KeyEvent.VK_F7) {
				return;
			} else if (keyCode == KeyEvent.VK_F8) {
				return;
			} else if (keyCode == KeyEvent.VK_F9) {
				return;
			} else if (keyCode == KeyEvent.VK_F10) {
				return;
			} else if (keyCode == KeyEvent.VK_F11) {
				return;
			} else if (keyCode == KeyEvent.VK_F12) {
				return;
			} else if (keyCode == KeyEvent.VK_D) {
				return;
			} else if (keyCode == KeyEvent.VK_R) {
				return;
			} else if (keyCode == KeyEvent.VK_P) {
				return;
			} else if (keyCode == KeyEvent.VK_O) {
				return;
			} else if (keyCode == KeyEvent.VK_B) {
				return;
			} else if (keyCode == KeyEvent.VK_I) {
				return;
			} else if (keyCode == KeyEvent.VK_U) {
				return;
			} else if (keyCode == KeyEvent.VK_S) {
				return;
			} else if (keyCode == KeyEvent.VK_Z) {
				return;
			} else if (keyCode == KeyEvent.VK_G) {
				return;
			} else if (keyCode == KeyEvent.VK_F) {
				return;
			} else if (keyCode == KeyEvent.VK_H) {
				return;
			} else if (keyCode == KeyEvent.VK_Y) {
				return;
			} else if (keyCode == KeyEvent.VK_C) {
				return;
			} else if (keyCode == KeyEvent.VK_X) {
				return;
			} else if (keyCode == KeyEvent.VK_V) {
				return;
			} else if (keyCode == KeyEvent.VK_DELETE) {
				keyProcess_CtrlDelete();
			} else if (keyCode == KeyEvent.VK_1) {
				return;
			} else if (keyCode == KeyEvent.VK_2) {
				return;
			} else if (keyCode == KeyEvent.VK_3) {
				return;
			} else if (keyCode == KeyEvent.VK_4) {
				return;
			} else if (keyCode == KeyEvent.VK_5) {
				return;
			} else if (keyCode == KeyEvent.VK_6) {
				return;
			} else if (keyCode == KeyEvent.VK_7) {
				return;
			} else if (keyCode == KeyEvent.VK_8) {
				return;
			} else if (keyCode == KeyEvent.VK_9) {
				return;
			} else if (keyCode == KeyEvent.VK_0) {
				return;
			} else {
				keyProcess_General(modifiers, keyCode, keyChar);
			}
		} else if (Editor.CTRL_SHIFT_MASK(modifiers)) {
			switch (keyCode) {
			case KeyEvent.VK_ENTER:
				keyProcess_ShiftCtrlEnter();
				break;
			case KeyEvent.VK_HOME:
				keyProcess_ShiftCtrlHome();
				break;
			case KeyEvent.VK_END:
				keyProcess_ShiftCtrlEnd();
				break;
			case KeyEvent.VK_LEFT:
				keyProcess_ShiftCtrlLeft();
				break;
			case KeyEvent.VK_RIGHT:
				keyProcess_ShiftCtrlRight();
				break;
			case KeyEvent.VK_UP:
				keyProcess_ShiftCtrlUp();
				break;
			case KeyEvent.VK_DOWN:
				keyProcess_ShiftCtrlDown();
				break;
			case KeyEvent.VK_F1:
				return;
			case KeyEvent.VK_F2:
				return;
			case KeyEvent.VK_F3:
				return;
			case KeyEvent.VK_F4:
				return;
			case KeyEvent.VK_F5:
				return;
			case KeyEvent.VK_F6:
				return;
			case KeyEvent.VK_F7:
				return;
			case KeyEvent.VK_F8:
				return;
			case KeyEvent.VK_F9:
				return;
			case KeyEvent.VK_F10:
				return;
			case KeyEvent.VK_F11:
				return;
			case KeyEvent.VK_F12:
				return;
			case KeyEvent.VK_ASTERISK:
				return;
			case KeyEvent.VK_1:
				return;
			case KeyEvent.VK_2:
				return;
			case KeyEvent.VK_3:
				return;
			case KeyEvent.VK_4:
				return;
			case KeyEvent.VK_5:
				return;
			case KeyEvent.VK_6:
				return;
			case KeyEvent.VK_7:
				return;
			case KeyEvent.VK_8:
				return;
			default:
				keyProcess_General(modifiers, keyCode, keyChar);
			}
		} else {
			switch (keyCode) {
			case KeyEvent.VK_LEFT:
				keyProcess_Left();
				break;
			case KeyEvent.VK_RIGHT:
				keyProcess_Right();
				break;
			case KeyEvent.VK_UP:
				keyProcess_Up();
				break;
			case KeyEvent.VK_DOWN:
				keyProcess_Down();
				break;
			case KeyEvent.VK_HOME:
				keyProcess_Home();
				break;
			case KeyEvent.VK_ENTER:
				keyProcess_Enter();
				break;
			case KeyEvent.VK_TAB:
				keyProcess_Tab();
				break;
			case KeyEvent.VK_PAGE_DOWN:
				keyProcess_PageDown();
				break;
			case KeyEvent.VK_PAGE_UP:
				keyProcess_PageUp();
				break;
			case KeyEvent.VK_BACK_SPACE:
				keyProcess_BackSpace();
				break;
			case KeyEvent.VK_END:
				keyProcess_End();
				break;
			case KeyEvent.VK_ESCAPE:
				keyProcess_Escape();
				break;
			case KeyEvent.VK_DELETE:
				keyProcess_Delete();
				break;
			case KeyEvent.VK_F1:
				return;
			case KeyEvent.VK_F2:
				return;
			case KeyEvent.VK_F3:
				return;
			case KeyEvent.VK_F4:
				keyProcess_F4();
				break;
			case KeyEvent.VK_F5:
				keyProcess_F5();
				break;
			case KeyEvent.VK_F6:
				return;
			case KeyEvent.VK_F7:
				return;
			case KeyEvent.VK_F8:
				return;
			case KeyEvent.VK_F9:
				keyProcess_F9();
				break;
			case KeyEvent.VK_F10:
				return;
			case KeyEvent.VK_F11:
				return;
			case KeyEvent.VK_F12:
				return;
			case KeyEvent.VK_PLUS:
				keyProcess_Plus();
				break;
			// An undefined key code toggles the input mode when automata are needed. Any defined
			// character is still passed on as ordinary input.
			case KeyEvent.VK_UNDEFINED:
				if (Editor.isNeedAutomata()) {
					toggleInputMode();
					if (keyChar != KeyEvent.CHAR_UNDEFINED) {
						keyProcess_General(modifiers, keyCode, keyChar);
					}
				} else {
					keyProcess_General(modifiers, keyCode, keyChar);
				}
				break;
			default:
				keyProcess_General(modifiers, keyCode, keyChar);
			}
		}

		// A handler such as Enter or Escape may have ended editing; in that case the editors are
		// not resized or repainted here.
		if (!isEditing) {
			return;
		}

		setBounds();
		repaint();
	}

	/**
	 * Page Up and Page Down never move the caret. They are ignored in expression mode with key
	 * processing on, commit in typed-start mode, and otherwise do nothing.
	 */
	protected void keyProcess_PageUp() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			return;
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
		}
	}

	protected void keyProcess_PageDown() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			return;
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
		}
	}

	// =================================================
	// keyProcess F4, F5, F9
	// =================================================
	public void keyProcess_F4() {
		// F4 passes the caret or block to relativeProcess, which rewrites the reference found
		// there.
		relativeProcess();
	}

	public void keyProcess_F5() {

	}

	/**
	 * to check whether all of document is blocked or not
	 * 
	 * @param doc
	 *            the document object
	 */
	private boolean allBlocked(Document doc) {
		// Compares the trimmed block text with the trimmed document text, after dropping one
		// leading '=' from each. Example: document "=A1+B2" with block "A1+B2" gives "A1+B2" on
		// both sides, so the result is true; a block of "A1" gives false. Only the ASCII '=' is
		// stripped.
		if (!doc.isBlocked) {
			return false;
		}
		String s = doc.getBlockText();
		s = s.trim();

		String str = doc.getText();
		str = str.trim();

		if (s.length() > 0 && s.charAt(0) == '=') {
			s = s.substring(1);
		}

		if (str.charAt(0) == '=') {
			str = str.substring(1);
		}

		if (str.equals(s)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True only while an F9 evaluation runs; the finally blocks reset it even when calc throws.
	 */
	static boolean isF9Mode = false;

	/**
	 * @brief : evaluate the whole expression and replace the text with the result
	 * @param doc
	 *            the document object
	 */
	private void f9AllExp(Document doc) {
		// The whole text is compiled for the current cell of the current sheet and evaluated at
		// that cell's position. A failure shows the formula-error message and leaves the text
		// unchanged; otherwise the entire document is replaced.
		Cell currentCell = GarnoRia.getCurrentSheet().getCurrentCell();
		Expression exp = Expression.makeExpression(GarnoRia.getWorkBook(),GarnoRia.getCurrentSheet(), currentCell, doc.getText());
		Value value = null;
		isF9Mode = true;
		try {
			value = exp.calc(currentCell.getCellPosition(), true, null);
		} catch (Exception e)
		{
			Message.show(Message.CONTAIN_ERROR_IN_FORMULA);
			return;
		} finally {
			isF9Mode = false;
		}

		String temp;
		if (value instanceof Array) {
			Array array = (Array) value;
			temp = array.toStringZero();
			// The '=' prefix keeps the first word '=', so isExpressionMode stays true for an array
			// result. Scalars are written without it, so the text leaves expression mode.
			temp = '=' + temp;
		} else if (value instanceof JNull) {
			temp = "0";
		} else {
			temp = value.toString();
		}

		doc.setText(temp);
	}

	/**
	 * @brief : evaluate the blocked part and replace it with the result
	 * @param doc
	 *            the document object
	 */
	private void f9SubExp(Document doc) {
		// Same evaluation as f9AllExp, but only the block text is compiled and only the block is
		// replaced. An array result is inserted without '=', since it sits inside the existing
		// formula.
		Cell currentCell = GarnoRia.getCurrentSheet().getCurrentCell();
		Expression exp = Expression.makeExpression(GarnoRia.getWorkBook(),GarnoRia.getCurrentSheet(), currentCell, doc.getBlockText());

		Value value = null;
		isF9Mode = true;
		try {
			value = exp.calc(currentCell.getCellPosition(), true, null);
		} catch (Exception e) {
			Message.show(Message.CONTAIN_ERROR_IN_FORMULA);
			return;
		} finally {
			isF9Mode = false;
		}
		String temp;
		if (value instanceof Array) {
			Array array = (Array) value;
			temp = array.toStringZero();
		} else if (value instanceof JNull) {
			temp = "0";
		} else {
			temp = value.toString();
		}

		doc.changeBlockText(temp);
	}

	/**
	 * @brief : control F9 to get a expression function
	 * 
	 */
	protected void keyProcess_F9() {
		// Works only in expression mode. With no block, the whole text is blocked first, so
		// allBlocked is true and the full formula is evaluated. The pieces are rebuilt afterwards
		// because the text changed outside them.
		if (!isExpressionMode()) {
			return;
		}

		Document doc = ice.getDocument();

		if (!doc.isBlocked) {
			doc.blockAll();
		}

		if (allBlocked(doc)) {
			f9AllExp(doc);
		} else {
			f9SubExp(doc);
		}

		combineExpressionTexts();
	}

	// =================================================
	// keyProcess_CtrlEnter
	// =================================================
	protected void keyProcess_CtrlEnter() {
		// Ctrl+Enter fills the selection. bwCell captures every selected sheet's selection for
		// undo, then setCell writes the text without validation. On success, editing stops and
		// FillProcess.fillAll copies the base cell across the selection. Text containing '\n'
		// turns on wrap text, row heights follow the current cell's font, and an ActionFillAll
		// holding a clone of the base cell is recorded.
		WrapCell bwCell = new WrapCell();
		for (int i = 0; i < selectedSheets.getSize(); i++) {
			Sheet sheet = selectedSheets.getSheet(i);
			bwCell.getWrapCell(sheet, sheet.getCurrentSelection());
		}

		StyledText styledText = ice.getDocument().getStyledText();

		if (setCell(styledText, false, false)) {
			stopProcess();

			Cell baseCell = currentSheet.getCurrentCell();
			FillProcess
					.fillAll(selectedSheets, currentSheet.currentSelection,
							baseCell);

			if (styledText.getText().indexOf('\n') >= 0) {
				CellFormatSource cellFormatSource = new CellFormatSource();
				cellFormatSource.setWrapText(true);

				for (int i = 0; i < selectedSheets.getSize(); i++) {
					Sheet sheet = selectedSheets.getSheet(i);
					sheet.setCellFormat(currentSheet.currentSelection,
							cellFormatSource, false, false);
				}
			}

			Font font = currentSheet.getFormatParts().getCellFormat(
					currentSheet.getCurrentColumnIndex(),
					currentSheet.getCurrentRowIndex()).getFont();

			AutoSizeManager.setAutoHeight(selectedSheets,
					currentSheet.currentSelection, font);

			Actions.addAction(new ActionFillAll(bwCell, baseCell.getClone()));

			ice.setVisible(false);

			RepaintInfo.setUpdateInfo(RepaintInfo.RANGE, currentSheet.currentSelection
					.getCurrentSelectedRange());

			workView.view.sheetPanel.repaint();
			workView.view.sheetPanel.workArea.requestFocus();
		}
		// Set even when setCell fails. keyReleased consumes it, so a Ctrl+Enter handled here is
		// not run again on release.
		isCtrlEntered = true;
	}

	// =================================================
	// keyProcess_CtrlDelete
	// =================================================

	protected void keyProcess_CtrlDelete() {
	}

	// =================================================
	// keyProcess_ShiftCtrlEnter
	// =================================================
	protected void keyProcess_ShiftCtrlEnter() {
		// The boolean result of setArrayFormula is not used.
		setArrayFormula();
	}

	// =================================================
	// keyProcess_ shift Ctrl Movement
	// =================================================
	private void keyProcess_ShiftCtrlHome() {
		// Shift+Ctrl+Home and Shift+Ctrl+End do nothing in expression mode with key processing on,
		// or in typed-start mode. Otherwise both documents extend the block.
		if (isExpressionMode() && isEnabledKeyProcess()) {
			return;
		} else if (isEnabledStopEditingByMoveKey) {
			return;
		} else {
			ice.getDocument().controlShiftHome();
			ife.getDocument().controlShiftHome();
		}
	}

	private void keyProcess_ShiftCtrlEnd() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			return;
		} else if (isEnabledStopEditingByMoveKey) {
			return;
		} else {
			ice.getDocument().controlShiftEnd();
			ife.getDocument().controlShiftEnd();
		}
	}

	private void keyProcess_ShiftCtrlUp() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			// In expression mode, Shift+Ctrl+Up and Shift+Ctrl+Down extend the sheet selection
			// through the work area; typed-start mode commits first. Outside both cases nothing
			// happens.
			workView.view.sheetPanel.workArea.keyProcess_ShiftCtrlUp();
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
			workView.view.sheetPanel.workArea.keyProcess_ShiftCtrlUp();
		}
	}

	private void keyProcess_ShiftCtrlDown() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			workView.view.sheetPanel.workArea.keyProcess_ShiftCtrlDown();
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
			workView.view.sheetPanel.workArea.keyProcess_ShiftCtrlDown();
		}
	}

	/**
	 * Left and right add a third case: both documents extend the block by word.
	 */
	private void keyProcess_ShiftCtrlLeft() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			workView.view.sheetPanel.workArea.keyProcess_ShiftCtrlLeft();
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
			workView.view.sheetPanel.workArea.keyProcess_ShiftCtrlLeft();
		} else {
			ice.getDocument().controlshiftLeft();
			ife.getDocument().controlshiftLeft();
		}
	}

	private void keyProcess_ShiftCtrlRight() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			workView.view.sheetPanel.workArea.keyProcess_ShiftCtrlRight();
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
			workView.view.sheetPanel.workArea.keyProcess_ShiftCtrlRight();
		} else {
			ice.getDocument().controlshiftRight();
			ife.getDocument().controlshiftRight();
		}
	}

	// =================================================
	// keyProcess_Tab, keyProcess_ShiftTab method
	// =================================================
	/**
	 * Stop the editing process
	 */
	protected void keyProcess_Tab() {
		// The work area moves its cursor only when the commit succeeded; a failed validation
		// leaves the editor open.
		if (!stopCellEditing(true)) {
			return;
		}

		workView.view.sheetPanel.workArea.keyProcess_Tab();
	}

	protected void keyProcess_ShiftTab() {
		if (!stopCellEditing(true)) {
			return;
		}

		workView.view.sheetPanel.workArea.keyProcess_ShiftTab();
	}

	// =================================================
	// keyProcess_AltEnter
	// =================================================
	protected void keyProcess_AltEnter() {
		// Composition is marked over on both editors and ended on ice's input context first. In
		// expression mode Alt+Enter commits; otherwise both documents get a line break.
		ice.isCompositionOver = true;
		ife.isCompositionOver = true;
		ice.getInputContext().endComposition();

		if (isExpressionMode()) {
			stopCellEditing(true);
		} else {
			ife.getDocument().caseEnter();
			ice.getDocument().caseEnter();
		}
	}

	/**
	 * Shift+Enter commits without moving the work area cursor, unlike Enter.
	 */
	protected void keyProcess_ShiftEnter() {
		stopCellEditing(true);
	}

	/**
	 * Stop the editing process
	 */
	protected void keyProcess_Enter() {
		if (stopCellEditing(true)) {
			workView.view.sheetPanel.workArea.keyProcess_Enter();
		}
	}

	// =================================================
	// General KeyProcess method
	// =================================================
	public boolean isExpressionMode() {
		// Only ice's first word is checked, for '=' or full-width '＝'; ife's text is never
		// consulted here.
		if (ice.getDocument().firstParagraph().firstWord().getChar() != '=' && 
				ice.getDocument().firstParagraph().firstWord().getChar() != '＝') {
			return false;
		}
		return true;
	}

	protected void keyProcess_General(int modifiers, int keyCode, char keyChar) {
		// startEditing(false) runs on the work area first, then the character picks the handler.
		// Operators become separate pieces in expression mode. Anything else is typed into both
		// documents, and in expression mode the pieces are then rebuilt from the whole text.
		workView.view.sheetPanel.workArea.startEditing(false);

		switch (keyChar) {
		case '=':
			keyProcess_Equals();
			break;
		case '＝':
			keyProcess_Equals();
			break;
		case '+':
			keyProcess_Plus();
			break;
		case '-':
			keyProcess_Minus();
			break;
		case '/':
			keyProcess_Divide();
			break;
		case '*':
			keyProcess_Multiply();
			break;
		case '(':
			keyProcess_LeftParenthesis();
			break;
		case ')':
			keyProcess_RightParenthesis();
			break;
		case ':':
			keyProcess_Semicolon();
			break;
		case ',':
		case '<':
		case '>':
		case '&':
		case '^':
		case '!':
			if (isExpressionMode()) {
				caseExpressionMode(keyChar);
				getReferenceManager().setCurrentRange(null);
				enabledKeyProcess();
				enabledMouseProcess();
			} else {
				ice.keyProcess(modifiers, keyCode, keyChar);
				ife.keyProcess(modifiers, keyCode, keyChar);
			}
			break;
		default:
			ice.keyProcess(modifiers, keyCode, keyChar);
			ife.keyProcess(modifiers, keyCode, keyChar);

			if (isExpressionMode()) {
				combineExpressionTexts();
			}
			break;
		}
	}

	// =================================================
	// for Expression
	// =================================================
	private void combineExpressionTexts() {
		// Rebuilds the pieces from scratch as one piece holding ice's whole text, drops every
		// range from the reference manager, and pushes the result back. Alignment is read first
		// and set back after setStyledText replaces ice's styled text; the caret is restored on
		// both documents.
		int cpi = ice.getDocument().getCurrentParagraphIndex();
		int cwi = ice.getDocument().getCurrentWordIndex();

		expressionTexts.removeAll();
		expressionTexts.addExpressionText(new ExpressionText2(ice.getDocument().getText()));
		getReferenceManager().removeAll();
		getReferenceManager().setCurrentRange(null);

		byte alignment = ice.getDocument().getCurrentHorizontalAlignment();
		setStyledText(expressionTexts.toStyledText(), true);
		ice.getDocument().setHorizontalAlignment(alignment);
		ice.getDocument().setCurrentIndex(cpi, cwi);
		ife.getDocument().setCurrentIndex(cpi, cwi);
	}

	private ReferenceManager getReferenceManager() {
		return workView.view.sheetPanel.referenceManager;
	}

	// =================================================
	// Equals KeyProcess - '='
	// =================================================
	protected void keyProcess_Equals() {
		// In expression mode, '=' is inserted as a piece like any operator. Otherwise it is typed
		// into both documents. If the text now begins with '=', as after typing it into an empty
		// cell, the whole text is appended to the pieces and the work view enters expression mode.
		if (isExpressionMode()) {
			caseExpressionMode('=');
			getReferenceManager().setCurrentRange(null);
			enabledKeyProcess();
			enabledMouseProcess();
			return;
		}

		ice.getDocument().caseGeneralKey('=');
		ife.getDocument().caseGeneralKey('=');

		if (ice.getDocument().firstParagraph().firstWord().getChar() == '=' 
				|| ice.getDocument().firstParagraph().firstWord().getChar() == '＝' )
		 {
			
			expressionTexts.addExpressionText(new ExpressionText2(ice.getDocument().getText()));
			getReferenceManager().setCurrentRange(null);
			workView.setExpressionMode(true);
			enabledKeyProcess();
			enabledMouseProcess();
		}
	}

	// =================================================
	// expression exception
	// =================================================
	public void caseExpressionMode(char c) {
		// Inserts c as its own piece at the caret. An active block is deleted first, so the
		// character replaces the selection. On both documents the caret lands one word past the
		// new piece's end index.
		if (ice.getDocument().isBlocked) {
			keyProcess_Delete();
		}

		int cpi = ice.getDocument().getCurrentParagraphIndex();
		int cwi = ice.getDocument().getCurrentWordIndex();

		int insertIndex = getInsertIndex(cwi);

		ExpressionText2 expressionText = new ExpressionText2(c);
		expressionTexts.insertExpressionText(insertIndex, expressionText);

		byte alignment = ice.getDocument().getCurrentHorizontalAlignment();
		setStyledText(expressionTexts.toStyledText(), true);
		ice.getDocument().setHorizontalAlignment(alignment);
		ice.getDocument().setCurrentIndex(cpi, expressionText.getEndIndex() + 1);
		ife.getDocument().setCurrentIndex(cpi, expressionText.getEndIndex() + 1);
	}

	/**
	 * Returns the position in expressionTexts where a new piece goes for the caret at word cwi,
	 * splitting the piece there if needed. Used for operators and for names.
	 */
	private int getInsertIndex(int cwi) {
		// The lookup uses the word left of the caret: caret word 5 gives index 4, while caret word
		// 0 clamps to 0 instead of -1.
		int index = (cwi - 1 < 0) ? 0 : cwi - 1;
		ExpressionText2 target = expressionTexts.containsExpressionText(index);

		// When no piece covers that index, the pieces are rebuilt from the text and the lookup is
		// tried once more. If it still fails, the new piece goes at position 0.
		if (target == null) {
			combineExpressionTexts();
			target = expressionTexts.containsExpressionText(index);
		}

		if (target == null) {
			return 0;
		}
		// A piece that runs past the index is split there, and the new piece goes at the
		// position divide returns. Otherwise it goes right after the covering piece.
		if (target.getEndIndex() > index) {
			return expressionTexts.divide(index);
		}
		return expressionTexts.indexOf(target) + 1;
	}

	// =================================================
	// enabled & disabled K/M Process
	// =================================================
	public void enabledKeyProcess() {
		isEnabledKeyProcess = true;
	}

	public void disabledKeyProcess() {
		isEnabledKeyProcess = false;
	}

	public boolean isEnabledKeyProcess() {
		return isEnabledKeyProcess;
	}

	public void enabledMouseProcess() {
		isEnabledMouseProcess = true;
	}

	public void disabledMouseProcess() {
		isEnabledMouseProcess = false;
	}

	public boolean isEnabledMouseProcess() {
		return isEnabledMouseProcess;
	}

	// =================================================
	// Semicolon KeyProcess - ':'
	// =================================================
	private void keyProcess_Semicolon() {
		// In expression mode ':' becomes its own piece; otherwise it is plain text in both
		// documents.
		if (isExpressionMode()) {
			caseExpressionMode(':');
			getReferenceManager().setCurrentRange(null);
			enabledKeyProcess();
			enabledMouseProcess();
		} else {
			ice.getDocument().caseGeneralKey(':');
			ife.getDocument().caseGeneralKey(':');
		}
	}

	// =================================================
	// Plus KeyProcess - '+'
	// =================================================
	private void keyProcess_Plus() {
		// Also reached from Shift with the equals key and from VK_PLUS.
		if (isExpressionMode()) {
			caseExpressionMode('+');
			getReferenceManager().setCurrentRange(null);
			enabledKeyProcess();
			enabledMouseProcess();
		} else {
			ice.getDocument().caseGeneralKey('+');
			ife.getDocument().caseGeneralKey('+');
		}
	}

	// =================================================
	// shiftHome KeyProcess
	// =================================================
	private void keyProcess_ShiftHome() {
		// In expression mode Shift+Home goes to the work area's selection; typed-start mode
		// commits first.
		if (isExpressionMode() && isEnabledKeyProcess()) {
			workView.view.sheetPanel.workArea.keyProcess_ShiftHome();
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
			workView.view.sheetPanel.workArea.keyProcess_ShiftHome();
		} else {
			ice.getDocument().shiftHome();
			ife.getDocument().shiftHome();
		}
	}

	// =================================================
	// shiftEnd KeyProcess
	// =================================================
	private void keyProcess_ShiftEnd() {
		// In typed-start mode Shift+End commits and then refreshes ife. syncIFEText does nothing
		// while editing, so the refresh takes effect only when the commit ended editing.
		if (isExpressionMode() && isEnabledKeyProcess()) {
			workView.view.sheetPanel.workArea.keyProcess_ShiftEnd();
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
			syncIFEText();
			workView.view.sheetPanel.workArea.repaint();
		} else {
			ice.getDocument().shiftEnd();
			ife.getDocument().shiftEnd();
		}
	}

	// =================================================
	// Minus KeyProcess - '-'
	// =================================================
	private void keyProcess_Minus() {
		if (isExpressionMode()) {
			caseExpressionMode('-');
			getReferenceManager().setCurrentRange(null);
			enabledKeyProcess();
			enabledMouseProcess();
		} else {
			ice.getDocument().caseGeneralKey('-');
			ife.getDocument().caseGeneralKey('-');
		}
	}

	// =================================================
	// Divide KeyProcess - '/'
	// =================================================
	private void keyProcess_Divide() {
		if (isExpressionMode()) {
			caseExpressionMode('/');
			getReferenceManager().setCurrentRange(null);
			enabledKeyProcess();
			enabledMouseProcess();
		} else {
			ice.getDocument().caseGeneralKey('/');
			ife.getDocument().caseGeneralKey('/');
		}

		// Key processing is enabled here in both branches, even for plain text.
		enabledKeyProcess();
	}

	// =================================================
	// Multiply KeyProcess - '*'
	// =================================================
	private void keyProcess_Multiply() {
		if (isExpressionMode()) {
			caseExpressionMode('*');
			getReferenceManager().setCurrentRange(null);
			enabledKeyProcess();
			enabledMouseProcess();
		} else {
			ice.getDocument().caseGeneralKey('*');
			ife.getDocument().caseGeneralKey('*');
		}
	}

	// =================================================
	// LeftParenthesis KeyProcess - '('
	// =================================================
	private void keyProcess_LeftParenthesis() {

		if (isExpressionMode()) {
			caseExpressionMode('(');
			getReferenceManager().setCurrentRange(null);
			enabledKeyProcess();
			enabledMouseProcess();
		} else {
			ice.getDocument().caseGeneralKey('(');
			ife.getDocument().caseGeneralKey('(');
		}

	}

	// =================================================
	// RightParenthesis KeyProcess - ')'
	// =================================================
	private void keyProcess_RightParenthesis() {
		if (isExpressionMode()) {
			caseExpressionMode(')');
			getReferenceManager().setCurrentRange(null);
			enabledKeyProcess();
			enabledMouseProcess();
		} else {
			ice.getDocument().caseGeneralKey(')');
			ife.getDocument().caseGeneralKey(')');
		}
	}

	// =================================================
	// home, left, right, up, down KeyProcess
	// =================================================
	private void keyProcess_Home() {
		// Home is ignored in expression mode with key processing on and commits in typed-start
		// mode. Otherwise it moves both carets, without checking isEditing.
		if (isExpressionMode() && isEnabledKeyProcess()) {
			return;
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
		} else {
			ice.getDocument().caseHome();
			ife.getDocument().caseHome();
		}
	}

	/**
	 * In expression mode End goes to the work area. In typed-start mode it commits and refreshes
	 * ife, as Shift+End does.
	 */
	private void keyProcess_End() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			workView.view.sheetPanel.workArea.keyProcess_End();
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
			syncIFEText();
			workView.view.sheetPanel.workArea.repaint();
		} else {
			ice.getDocument().caseEnd();
			ife.getDocument().caseEnd();
		}

	}

	/**
	 * Moves both carets left without any mode check.
	 */
	public void caseLeft() {
		ice.getDocument().caseLeft();
		ife.getDocument().caseLeft();
	}

	/**
	 * The move handlers below share one pattern. Expression mode with key processing on ignores
	 * the key, and typed-start mode commits. Otherwise, and only while editing, both documents
	 * move the same way.
	 */
	private void keyProcess_Left() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			return;
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
		} else if (isEditing) {
			ice.getDocument().caseLeft();
			ife.getDocument().caseLeft();
		}
	}

	private void keyProcess_CtrlLeft() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			return;
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
		} else if (isEditing) {
			ice.getDocument().controlLeft();
			ife.getDocument().controlLeft();
		}
	}

	private void keyProcess_CtrlRight() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			return;
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
		} else if (isEditing) {
			ice.getDocument().controlRight();
			ife.getDocument().controlRight();
		}
	}

	/**
	 * Ctrl+Up and Ctrl+Down move the caret the same way plain Up and Down do.
	 */
	private void keyProcess_CtrlUp() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			return;
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
		} else if (isEditing) {
			ice.getDocument().caseUp();
			ife.getDocument().caseUp();
		}
	}

	private void keyProcess_CtrlDown() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			return;
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
		} else if (isEditing) {
			ice.getDocument().caseDown();
			ife.getDocument().caseDown();
		}
	}

	/**
	 * Every branch returns, so Ctrl+Page Down and Ctrl+Page Up have no effect here.
	 */
	private void keyProcess_CtrlPageDown() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			return;
		} else if (isEnabledStopEditingByMoveKey) {
			return;
		} else {
			return;
		}
	}

	private void keyProcess_CtrlPageUp() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			return;
		} else if (isEnabledStopEditingByMoveKey) {
			return;
		} else {
			return;
		}
	}

	private void keyProcess_CtrlHome() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			return;
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
		} else if (isEditing) {
			ice.getDocument().controlHome();
			ife.getDocument().controlHome();
		}
	}

	private void keyProcess_CtrlEnd() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			return;
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
		} else if (isEditing) {
			ice.getDocument().controlEnd();
			ife.getDocument().controlEnd();
		}
	}

	// =================================================
	// locking keyprocess
	// =================================================
	private void keyProcess_LockingKeyPressed() {
		// Locking keys only update the status bar.
		StatusBarManager.setLockingKey();
	}

	private void keyProcess_ShiftLeft() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			return;
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
		} else if (isEditing) {
			ice.getDocument().shiftLeft();
			ife.getDocument().shiftLeft();
		}
	}

	private void keyProcess_Right() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			return;
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
		} else if (isEditing) {
			ice.getDocument().caseRight();
			ife.getDocument().caseRight();
		}
	}

	private void keyProcess_ShiftRight() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			return;
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
		} else if (isEditing) {
			ice.getDocument().shiftRight();
			ife.getDocument().shiftRight();
		}
	}

	/**
	 * Unlike the other move keys, Up in expression mode with key processing on turns the mouse
	 * flag on.
	 */
	private void keyProcess_Up() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			enabledMouseProcess();
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
		} else if (isEditing) {
			ice.getDocument().caseUp();
			ife.getDocument().caseUp();
		}
	}

	private void keyProcess_ShiftUp() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			return;
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
		} else if (isEditing) {
			ice.getDocument().shiftUp();
			ife.getDocument().shiftUp();
		}
	}

	private void keyProcess_Down() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			return;
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
		} else if (isEditing) {
			ice.getDocument().caseDown();
			ife.getDocument().caseDown();
		}
	}

	private void keyProcess_ShiftDown() {
		if (isExpressionMode() && isEnabledKeyProcess()) {
			return;
		} else if (isEnabledStopEditingByMoveKey) {
			stopCellEditing(true);
		} else if (isEditing) {
			ice.getDocument().shiftDown();
			ife.getDocument().shiftDown();
		}
	}

	/**
	 * The mouse flag follows whether expressionTexts reports an operator at the word left of the
	 * caret; caret word 0 checks index 0.
	 */
	public void decideMouseProcess() {
		int cwi = ice.getDocument().getCurrentWordIndex();

		if (expressionTexts.isOperator((cwi - 1 < 0) ? 0 : cwi - 1)) {
			enabledMouseProcess();
		} else {
			disabledMouseProcess();
		}
	}

	public boolean isOperatorCurrentCaret() {
		int cwi = ice.getDocument().getCurrentWordIndex();
		return expressionTexts.isOperator((cwi - 1 < 0) ? 0 : cwi - 1);
	}

	// =================================================
	// Backspace, Delete KeyProcess
	// =================================================
	public void keyProcess_Delete() {
		// Both documents delete first. In expression mode the pieces are rebuilt, because a
		// deletion can leave a piece with outdated text, and the mouse flag is refreshed.
		ice.getDocument().caseDelete();
		ife.getDocument().caseDelete();

		if (isExpressionMode()) {
			combineExpressionTexts();
			decideMouseProcess();
		}
	}

	public void keyProcess_Escape() {
		// Escape stops editing without writing the text.
		stopCellEditing(false);
	}

	private void keyProcess_BackSpace() {
		ice.getDocument().caseBackspace();
		ife.getDocument().caseBackspace();

		if (isExpressionMode()) {
			combineExpressionTexts();
			decideMouseProcess();
		}
	}

	// =================================================
	// Event Process
	// =================================================
	public void setExpressionText(String expression) {
		// Both editors and the piece list are cleared, then a single piece holding the given
		// string replaces everything.
		clear();
		ExpressionText2 test = new ExpressionText2(expression);
		expressionTexts.addExpressionText(test);

		setStyledText(expressionTexts.toStyledText(), true);

		setBounds();
		repaint();
	}

	/**
	 * Inserts a sheet reference at the caret while editing. A block is deleted first, and the
	 * range is added to the reference manager. If no piece covers the word left of the caret, the
	 * pieces are rebuilt as the text before that word plus that word's character as its own piece.
	 * The new piece then splits a piece or goes after it, as in getInsertIndex.
	 */
	public void selectionAdded(SelectionEvent e) {
		if (isWizardMode) {
			return;
		}

		if (e.getRange() instanceof ReferenceRange2 && isEditing()) {
			if (ice.getDocument().isBlocked) {
				keyProcess_Delete();
				getReferenceManager().addRange(((ReferenceRange2) e.getRange()));
			}

			int cpi = ice.getDocument().getCurrentParagraphIndex();
			int cwi = ice.getDocument().getCurrentWordIndex();

			int index = (cwi - 1 < 0) ? 0 : cwi - 1;
			ExpressionText2 target = expressionTexts.containsExpressionText(index);

			int insertIndex = 0;
			ExpressionText2 expressionText = null;

			if (target == null) {
				expressionTexts.removeAll();
				expressionTexts.addExpressionText(new ExpressionText2(ice.getDocument().getText().substring(0, index)));
				char ch = ice.getDocument().getWord(cpi, index).getChar();
				target = new ExpressionText2(ch);

				expressionTexts.addExpressionText(target);
			}

			if (target.getEndIndex() > index) {
				insertIndex = expressionTexts.divide(index);
			} else {
				insertIndex = expressionTexts.indexOf(target) + 1;
			}

			// Event type 3 inserts a "," piece first, and the reference goes after it.
			if (e.getType() == 3) {
				expressionText = new ExpressionText2(",");
				expressionTexts.insertExpressionText(insertIndex, expressionText);
				insertIndex++;
			}

			ReferenceRange2 referenceRange = ((ReferenceRange2) e.getRange());

			referenceRange.setStartSheet(startSheet);
			referenceRange.setEndSheet(endSheet);
			// Sheet part rule: with no startSheet it is hidden, and when startSheet is
			// currentSheet it shows only if endSheet is set. Any other start sheet shows it.
			// Example: startSheet equal to currentSheet with endSheet null gives a reference
			// without a sheet part.
			if (startSheet == null) {
				referenceRange.disabledSheet();
			} else if (startSheet == currentSheet) {
				if (endSheet == null) {
					referenceRange.disabledSheet();
				} else {
					referenceRange.enabledSheet();
				}
			} else {
				referenceRange.enabledSheet();
			}

			expressionText = new ExpressionText2((ReferenceRange2) e.getRange());
			expressionTexts.insertExpressionText(insertIndex, expressionText);
			// After the insertion, the colors of all reference ranges are synced again.
			expressionTexts.getReferenceRanges().syncColors();

			byte alignment = ice.getDocument().getCurrentHorizontalAlignment();
			setStyledText(expressionTexts.toStyledText(), true);
			ice.getDocument().setHorizontalAlignment(alignment);
			ice.getDocument().setCurrentIndex(cpi, expressionText.getEndIndex() + 1);
			ife.getDocument().setCurrentIndex(cpi, expressionText.getEndIndex() + 1);

			setBounds();
			repaint();
		}
	}

	private boolean isAutoReferenceMode = true;

	/**
	 * Starts true and is cleared by a selection change of type 5 or 4; nothing in this class sets
	 * it back.
	 */
	public boolean isAutoReferenceMode() {
		return isAutoReferenceMode;
	}

	/**
	 * The changed range already sits inside a piece, so only the indexes are recalculated, colors
	 * synced and the text pushed back. The caret then moves past the piece holding that range. If
	 * no piece holds it, the resulting exception is caught and the caret stays where it was.
	 */
	public void selectionChanged(SelectionEvent e) {
		if (isWizardMode) {
			return;
		}

		if (e.getRange() instanceof ReferenceRange2 && isEditing()) {
			if (e.getType() == 5
					|| e.getType() == 4) {
				isAutoReferenceMode = false;
			}

			ReferenceRange2 referenceRange = ((ReferenceRange2) e.getRange());
			referenceRange.setStartSheet(startSheet);
			referenceRange.setEndSheet(endSheet);
			if (startSheet == null) {
				referenceRange.disabledSheet();
			} else if (startSheet == currentSheet) {
				if (endSheet == null) {
					referenceRange.disabledSheet();
				} else {
					referenceRange.enabledSheet();
				}
			} else {
				referenceRange.enabledSheet();
			}

			expressionTexts.calcIndex();

			getReferenceManager().syncColors();

			byte alignment = ice.getDocument().getCurrentHorizontalAlignment();
			setStyledText(expressionTexts.toStyledText(), true);
			ice.getDocument().setHorizontalAlignment(alignment);
			ExpressionText2 current = expressionTexts.getExpressionText(referenceRange);

			try {
				ice.getDocument().setCurrentIndex(ice.getDocument().getCurrentParagraphIndex(), current.getEndIndex() + 1);
				ife.getDocument().setCurrentIndex(ice.getDocument().getCurrentParagraphIndex(), current.getEndIndex() + 1);

			} catch (Exception ex) {
			}

			setBounds();
			repaint();
		}

	}

	/**
	 * Makes ice the active editor: the caret and block handling move to ice, ife loses both, and
	 * the clip selection is cleared.
	 */
	public void ICE_startEditing() {
		GarnoRiaUIManager.setEditingMode(); 
		
		ClipSelection.clear();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint();
		ativatedMode = ICE_MODE;
		ice.start();

		ice.enabledCaret();
		ife.disabledCaret();
		ice.enabledBlock();
		ife.disabledBlock();

		ice.repaint();
		ife.repaint();
	}

	/**
	 * When ife is hidden, only the UI mode, clip clearing and repaint happen; ativatedMode keeps
	 * its previous value.
	 */
	public void IFE_startEditing() {
		GarnoRiaUIManager.setEditingMode();
		ClipSelection.clear();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint();

		if (ife.isVisible()) {
			ativatedMode = IFE_MODE;
			ife.requestFocus();

			ife.enabledCaret();
			ice.disabledCaret();
			ife.enabledBlock();
			ice.disabledBlock();

			ice.repaint();
			ife.repaint();
		}
	}

	/**
	 * Pushes text to both editors: the active one gets the styled text, the other plain text.
	 * Outside ICE mode, ife is styled only in expression mode. With isSyncIndex, the caret and old
	 * indexes are read from ice before the push and set on both documents after it.
	 */
	public void setStyledText(StyledText styledText, boolean isSyncIndex) {
		int cpi = 0;
		int cwi = 0;
		int opi = 0;
		int owi = 0;

		if (isSyncIndex) {
			cpi = ice.getDocument().getCurrentParagraphIndex();
			cwi = ice.getDocument().getCurrentWordIndex();

			opi = ice.getDocument().oldParagraphIndex;
			owi = ice.getDocument().oldWordIndex;
		}

		if (ativatedMode == ICE_MODE) {
			ice.getDocument().setStyledText(styledText);
			ife.getDocument().setText(styledText.getText());
		} else {
			if (isExpressionMode()) {
				ife.getDocument().setStyledText(styledText);
				ice.getDocument().setText(styledText.getText());
			} else {
				ice.getDocument().setStyledText(styledText);
				ife.getDocument().setText(styledText.getText());
			}
		}

		if (isSyncIndex) {
			ice.getDocument().setCurrentIndex(cpi, cwi);
			ife.getDocument().setCurrentIndex(cpi, cwi);

			ice.getDocument().setOldIndexes(opi, owi);
			ife.getDocument().setOldIndexes(opi, owi);
		}
	}

	/**
	 * Plain text carries no pieces, so the list is emptied; a null text clears everything.
	 */
	public void prepareEditing(StyledText text) {
		if (text == null) {
			clear();
		} else {
			expressionTexts.removeAll();
			setStyledText(text, false);
		}
	}

	/**
	 * The passed list replaces the field itself, so later edits change that same object.
	 */
	public void prepareEditing(ExpressionTexts2 expressionTexts,
			byte horizontalAlignment) {
		if (expressionTexts == null) {
			clear();
		} else {
			this.expressionTexts = expressionTexts;
			StyledText text = expressionTexts.toStyledText();
			text.setHorizontalAlignment(horizontalAlignment);
			setStyledText(text, false);
		}
	}

	/**
	 * Returns true at once when not editing. With isSetting, ice's text is written through
	 * setCell, and a false result keeps editing so callers such as Enter and Tab do not move. A
	 * commit repaints the edited cell; a cancel repaints the work area with mode 2. Either way ice
	 * moves to its invisible bounds.
	 */
	public boolean stopCellEditing(boolean isSetting) {
		if (!isEditing) {
			return true;
		}

		if (isSetting) {
			StyledText styledText = ice.getDocument().getStyledText();
			if (!setCell(styledText, true, false)) {
				return false;
			}
		}

		stopProcess();

		WorkArea workArea = workView.view.sheetPanel.workArea;

		if (isSetting) {
			RepaintInfo.setUpdateInfo(
					RepaintInfo.STOPEDITING, workArea
							.getCurrentColumnIndex(), workArea
							.getCurrentRowIndex(), workArea
							.getCurrentColumnIndex(), workArea
							.getCurrentRowIndex());

			workArea.getParent().repaint();
		} else {
			workArea.repaint((byte) 2);
		}
		ice.setInvisibleBounds();

		return true;
	}

	/**
	 * Undoes sheet switches made during editing. The work view's selected sheets are deselected,
	 * currentSheet becomes current again, the sheets captured at start are reselected, and the
	 * tabs are rebuilt.
	 */
	private void restoreSelectedSheets() {
		Sheets sheets = workView.getSelectedSheets();
		for (int i = 0; i < sheets.getSize(); i++) {
			Sheet sheet = sheets.getSheet(i);
			sheet.setSelected(false);
		}

		workView.view.workBook.setCurrentSheet(currentSheet);

		for (int i = 0; i < selectedSheets.getSize(); i++) {
			Sheet sheet = selectedSheets.getSheet(i);
			sheet.setSelected(true);
		}
		workView.view.sheetTabsPanel.reconstruct();
	}

	/**
	 * Validates the input and sets it into the selected sheets.
	 */
	private boolean setCell(StyledText styledText, boolean isActionEntry,
			boolean isArrayFormula) {

		// Only action entries are validated. A result of 2 ends editing, hides ice and returns
		// focus to the work area; a result of 1 leaves editing open. Both return false.
		if (isActionEntry) {
			Sheet currentSheet = GarnoRia.getCurrentSheet();
			Cell cell = currentSheet.getCurrentCell();

			ScannedValue sv = StringParser.scan(styledText);

			int result = DataProcessor.validateCheck(currentSheet, cell, sv);

			if (result == 2) {
				stopProcess();
				ice.setVisible(false);
				workView.view.sheetPanel.workArea.repaint();
				workView.view.sheetPanel.workArea.requestFocus();
				return false;
			} else if (result == 1) {
				return false;
			}
		}

		// A CircularReferenceException is caught and setCell still returns true. Any other
		// exception prints its trace, refocuses ice and returns false.
		try {
			selectedSheets.setCell(styledText, isActionEntry, isArrayFormula);
		} catch (CircularReferenceException cre) {
			
		} catch (Exception e) {
			e.printStackTrace();
			ice.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * Resets all editing state. isEditing turns false before the editors are cleared, the
	 * reference manager is emptied and the work view leaves expression mode. restoreSelectedSheets
	 * runs when the current sheet changed during editing, and startSheet and endSheet are reset
	 * last.
	 */
	private void stopProcess() {
		GarnoRiaUIManager.setReadyMode();

		WorkArea workArea = workView.view.sheetPanel.workArea;
		isEditing = false;

		expressionTexts.removeAll();
		getReferenceManager().removeAll();
		getReferenceManager().setCurrentRange(null);
		workArea.setReferenceMode(false);

		clear();
		ife.disabledBlock();
		ife.disabledCaret();

		if (Editor.isNeedAutomata()) {
			ice.getDocument().initAutomata();
		}

		workView.setExpressionMode(false);

		StatusBarManager.setReady();

		GarnoRia.getGarnoRia().workView.formulaBar.setEditorMode(false);
		if (currentSheet != workView.getCurrentSheet()) {
			restoreSelectedSheets();
		}

		startSheet = null;
		endSheet = null;
	}

	// =================================================
	// Mouse Event Process
	// =================================================
	public void clear() {
		// Empties the pieces and both editors; the reference manager is left as it is.
		expressionTexts.removeAll();
		ice.clear();
		ife.clear();
	}

	/**
	 * The press is ignored on a protected selection (with a message), in dialog mode (the dialog
	 * regains focus), or while ife is disabled or resizing. A double click blocks the word at
	 * ice's caret.
	 */
	public void IFE_mousePressed(MouseEvent e) {
		if (GarnoRia.getCurrentSheet().isProtectedSelection()) {
			Message.show(Message.SHEET_PROTECTION);
			return;
		}

		if (workView.view.sheetPanel.workArea.isDialogMode()) {
			GarnoRiaDialogs.currentDialog.requestFocus();
			return;
		}

		if (!ife.isEnabled()) {
			return;
		}

		if (ife.isResizeMode()) {
			return;
		}

		if (e.getClickCount() == 2) {
			mouseDoubleClicked(e);
			return;
		}


		int mx = e.getX();
		int my = e.getY();
		int modifiers = e.getModifiers();

		// While editing, a press that moved ife's caret is mirrored to ice. ife becomes active and
		// expression text is pushed again, so both documents match.
		if (isEditing) {
			if (ife.mousePressed(mx, my, modifiers)) {
				int cpi = ife.getDocument().getCurrentParagraphIndex();
				int cwi = ife.getDocument().getCurrentWordIndex();
			 
				ice.mousePressed_Process(cpi, cwi);
			} 
			
			ativatedMode = IFE_MODE;

			if (isExpressionMode()) {
				setStyledText(expressionTexts.toStyledText(), true);
			}

			IFE_startEditing();
		} else {
			// When not editing yet, editing of the current cell starts in IFE mode. The press is
			// applied afterwards so the caret lands in the loaded text.
			int cci = workView.getCurrentSheetModel().getCurrentColumnIndex();
			int cri = workView.getCurrentSheetModel().getCurrentRowIndex();

			startCellEditing(cci, cri, true, IFE_MODE);
			 				
			ife.mousePressed(mx, my, modifiers);
 			int cpi = ife.getDocument().getCurrentParagraphIndex();
			// ICE의 커서 위치를 IFE와 다시 동기화
			int cwi = ife.getDocument().getCurrentWordIndex();
			ice.mousePressed_Process(cpi, cwi);	
		}

		// Any press in ife ends typed-start mode, so the move keys then move the caret.
		isEnabledStopEditingByMoveKey = false;
		
	}

	/**
	 * Drags are ignored while ife is disabled or resizing; the caret position reached is mirrored
	 * to ice.
	 */
	public void IFE_mouseDragged(MouseEvent e) {
		if (!ife.isEnabled()) {
			return;
		}

		if (ife.isResizeMode()) {
			return;
		}

		ife.mouseDragged(e.getX(), e.getY());

		int cpi = ife.getDocument().getCurrentParagraphIndex();
		int	cwi = ife.getDocument().getCurrentWordIndex();

		ice.mouseDragged_Process(cpi, cwi);
	}

	// helper for blocking a word on double click
	private boolean dollarMeaningful(char temp) {
		// '$' counts as part of a word only in expression mode, so "$A$1" is blocked as one unit
		// there.
		if (isExpressionMode() && temp == '$') {
			return true;
		}
		return false;
	}

	/**
	 * 글자,숫자인 경우 블럭 처리한다.
	 * 
	 * @param doc
	 *            Dcoument Object
	 */
	private void blockLetterOrDigit(Document doc) {
		// Scans left and right from the caret over letters, digits and meaningful '$', blocks that
		// run, and puts the caret after it. Example: "=SUM($A$1)" in expression mode with the
		// caret on word 6. The left scan stops at '(' (word 4), so swi is 5; the right scan stops
		// at ')' (word 9), so ewi is 8. The result is block 5 to 8 with the caret at 9.
		int cpi = doc.getCurrentParagraphIndex();
		int cwi = doc.getCurrentWordIndex();

		int swi = cwi;
		int ewi = cwi;

		Paragraph paragraph = doc.getParagraph(cpi);
		Word word = paragraph.getWord(cwi);
		char temp = word.getChar();

		for (int j = cwi; j >= 0; j--) {
			word = paragraph.getWord(j);
			temp = word.getChar();

			if (!(Character.isLetterOrDigit(temp) || dollarMeaningful(temp))) {
				swi = j + 1;
				break;
			}

			if (j == 0) {
				swi = 0;
			}

		}

		for (int k = cwi; k < paragraph.size(); k++) {
			word = paragraph.getWord(k);
			temp = word.getChar();

			if (!(Character.isLetterOrDigit(temp) || dollarMeaningful(temp))) {
				// When the word at the caret itself ends the run, ewi stays at cwi instead of
				// dropping to cwi - 1.
				ewi = (cwi < k - 1) ? (k - 1) : cwi;
				break;
			}

			if (k == paragraph.getLastIndex()) {
				ewi = k;
			}

		}

		doc.setCurrentIndex(cpi, ewi + 1);
		doc.setBlock(cpi, swi, cpi, ewi);
		ice.repaint();
	}

	/**
	 * 연산자의 글자만 블럭을 쳐리한다. dollar 기호는 연산자이지만 익셀 처럼 만들기 위해서 특별히 처리해 준다.
	 * 
	 * @param doc
	 *            Document Object
	 */
	private void blockOperator(Document doc) {
		// A meaningful '$' is blocked as a word, and other operator characters are not blocked in
		// expression mode. In plain text the run of identical characters is blocked: "a---b" with
		// the caret on word 2 blocks words 1 to 3.
		int cpi = doc.getCurrentParagraphIndex();
		int cwi = doc.getCurrentWordIndex();

		int swi = cwi;
		int ewi = cwi;

		Paragraph paragraph = doc.getParagraph(cpi);
		Word word = paragraph.getWord(cwi);
		char temp = word.getChar();
		char test = temp;

		if (dollarMeaningful(temp)) {
			blockLetterOrDigit(doc);
			return;
		}

		if (isExpressionMode()) {
			return;
		}

		for (int j = cwi; j >= 0; j--) {
			word = paragraph.getWord(j);
			temp = word.getChar();

			if (temp != test) {
				swi = j + 1;
				break;
			}

			if (j == 0) {
				swi = 0;
			}
		}

		for (int k = cwi; k < paragraph.size(); k++) {
			word = paragraph.getWord(k);
			temp = word.getChar();

			if (temp != test) {
				ewi = (cwi < k - 1) ? (k - 1) : cwi;
				break;
			}

			if (k == paragraph.getLastIndex()) {
				ewi = k;
			}

		}

		doc.setCurrentIndex(cpi, ewi + 1);
		doc.setBlock(cpi, swi, cpi, ewi);
		ice.repaint();
	}

	public void mouseDoubleClicked(MouseEvent e) {
		blockCurrentPosition();
	}

	/**
	 * Picks the block rule from ice's caret word: letters and digits use blockLetterOrDigit, and
	 * other characters use blockOperator.
	 */
	public void blockCurrentPosition() {
		Document doc = ice.getDocument();
		int cpi = doc.getCurrentParagraphIndex();
		int cwi = doc.getCurrentWordIndex();
		Paragraph paragraph = doc.getParagraph(cpi);
		Word word = paragraph.getWord(cwi);
		char temp = word.getChar();

		// 공백은 무시
		if (temp == ' ') {
			return;
		}

		if (Character.isLetterOrDigit(temp)) {
			blockLetterOrDigit(doc);
		} else {
			blockOperator(doc);
		}

	}

	/**
	 * A right-button release while editing opens the editing popup at the click point.
	 */
	public void ICE_mouseReleased(MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e) && isEditing()) {
			GarnoRiaPopup.showPopupInEditing(e.getComponent(), e.getX(), e.getY());
			return;
		}
	}

	/**
	 * In dialog mode the event is shifted into work-area coordinates and passed there, then the
	 * dialog regains focus. A double click blocks the word. Otherwise the point is converted for
	 * zoom and key processing is disabled so arrows move the text caret. The press is then
	 * mirrored to ife before ice becomes active.
	 */
	public void ICE_mousePressed(MouseEvent e) {
		if (workView.view.sheetPanel.workArea.isDialogMode()) {
			e.translatePoint(ice.getX(), ice.getY());
			workView.view.sheetPanel.workArea.mousePressed(e);
			GarnoRiaDialogs.currentDialog.requestFocus();
			return;
		}

		if (e.getClickCount() == 2) {
			mouseDoubleClicked(e);
			return;
		}

		int mx = convertICEMouseX(e.getX());
		int my = convertICEMouseY(e.getY());
		int modifiers = e.getModifiers();

		disabledKeyProcess();
		getReferenceManager().setCurrentRange(null);

		if (ice.mousePressed(mx, my, modifiers)) {
			int cpi = ice.getDocument().getCurrentParagraphIndex();
			int cwi = ice.getDocument().getCurrentWordIndex();
			ife.mousePressed_Process(cpi, cwi);
			

		}

		ativatedMode = ICE_MODE;
		if (isExpressionMode()) {
			setStyledText(expressionTexts.toStyledText(), true);
		}

		ICE_startEditing();

		if (isExpressionMode()) {
			decideMouseProcess();
		}

		isEnabledStopEditingByMoveKey = false;
	}

	private int convertICEMouseY(int my) {
		return Zoom.decode(my, ice.zoomRate);
	}

	/**
	 * X adds ice's offset from its edit origin before zoom decoding; Y is only zoom-decoded.
	 */
	private int convertICEMouseX(int mx) {
		return Zoom.decode(ice.getX() - ice.getEditX() + mx, ice.zoomRate);
	}

	/**
	 * As with presses, key processing is disabled and the current range cleared. The caret
	 * position reached is mirrored to ife.
	 */
	public void ICE_mouseDragged(MouseEvent e) {
		int mx = convertICEMouseX(e.getX());
		int my = convertICEMouseY(e.getY());

		disabledKeyProcess();
		getReferenceManager().setCurrentRange(null);

		ice.mouseDragged(mx, my);

		int cpi = ice.getDocument().getCurrentParagraphIndex();
		int cwi = ice.getDocument().getCurrentWordIndex();
		ife.mouseDragged_Process(cpi, cwi);

		if (isExpressionMode()) {
			decideMouseProcess();
		}
	}

	/**
	 * 현재 sheet의 model을 반환
	 * @return
	 */
	public SheetModel getCurrentSheetModel() {
		return workView.getCurrentSheetModel();
	}

	/**
	 * Starts cell editing; a call made while already editing returns. The work area scrolls the
	 * cell into view, with the previous view indexes saved in ScrollInfo. The sheet fields are
	 * captured and key and mouse processing are disabled. Cell and format are read at the top-left
	 * of the range holding (ci, ri), and a null format returns before the editor is shown.
	 */
	public void startCellEditing(int ci, int ri, boolean isEdit,
			byte activatedMode) {
		if (isEditing) {
			return;
		}

		ScrollInfo.setScrollStatus(16);

		int sci = workView.view.sheetPanel.workArea.getStartColumnIndex();
		int sri = workView.view.sheetPanel.workArea.getStartRowIndex();

		int eci = workView.view.sheetPanel.workArea.getEndColumnIndex();
		int eri = workView.view.sheetPanel.workArea.getEndRowIndex();

		ScrollInfo.setBackIndexes(sci, sri, eci, eri);

		byte scrollStatus = workView.view.sheetPanel.workArea.moveToWorkArea(
				ci, ri);

		if (scrollStatus != 0) {
			ScrollInfo.setScrollStatus(scrollStatus);
			RepaintInfo.setPaintPriority(RepaintInfo.PAINT);
		}

		currentSheet = workView.getCurrentSheet();
		startSheet = currentSheet;
		selectedSheets = workView.getSelectedSheets();
		editingStartSheet = currentSheet;

		disabledKeyProcess();
		disabledMouseProcess();

		Range range = getCurrentSheetModel().getRange(ci, ri);
		Cell cell = getCurrentSheetModel().getCell(range
				.getStartColumnIndex(), range.getStartRowIndex());

		CellFormat cellFormat = getCurrentSheetModel().getCellFormat(
				range.getStartColumnIndex(), range.getStartRowIndex());

		if (cellFormat == null) {
			return;
		}
		ice.setHorizontalAlignment(cellFormat.getHorizonAlignment());
		ice.calcEditorArea();

		// With isEdit the cell's content is loaded; otherwise the editors start empty in
		// typed-start mode.
		if (isEdit) {
			if (cell != null) {
				// Expressions load as pieces with colored reference ranges, and the reference
				// manager shows those ranges in mode 1.
				if (cell.isExpression()) {
					ExpressionTexts2 expressionTexts = ExpressionTexts2
							.createExpressionTexts(cell.expression);
					ReferenceRanges2 referenceRanges = expressionTexts
							.getReferenceRanges();
					referenceRanges.syncColors();
					workView.setExpressionMode(true);

					ReferenceManager referenceManager = workView
							.getReferenceManager();
					referenceManager.setMode((byte) 1);
					referenceManager.setBoundedRanges(referenceRanges);

					prepareEditing(expressionTexts, cellFormat
							.getHorizonAlignment());

					workView.view.sheetPanel.workArea.repaint();
				} else {
					StyledText styledText;
					
					// Strings keep their styles and numbers with non-empty text use that text.
					// Every other value goes through EditableConverter.
					if (cell.value.getValueType() == ValueType.STRING) {
						styledText = ((JString) cell.value).toStyledText();
												
					} else if (cell.value.getValueType() == ValueType.NUMBER && !cell.value.toString().equals("")) {
						styledText = new StyledText(cell.value.toString());			
						
					} else {
						styledText = new StyledText(EditableConverter.convert(cell));
					}
				styledText.setHorizontalAlignment(cellFormat.getHorizonAlignment());
				prepareEditing(styledText);
				}

			}

			isEnabledStopEditingByMoveKey = false;
			ice.setBackground(cellFormat.getBackColor());
			ice.setBounds();
		} else {
			if (cell != null && cell.value != null && cell.value.getValueType() == ValueType.STRING) {
				ice.setStyledText(((JString) cell.value).getStyledText());
			}
			ice.setBackground(cellFormat.getBackColor());
			ice.setBounds();
			ice.clear();
			ife.clear();

			ice.getDocument().setAlignment(cellFormat.getHorizonAlignment());
			isEnabledStopEditingByMoveKey = true;
		}

		if (ife.isVisible()) {
			ife.setBounds();
		}

		ice.setVisible(true);

		if (activatedMode == ICE_MODE) {
			ICE_startEditing();
		} else {
			IFE_startEditing();
		}

		// isEditing is set only after the editor is visible and active. The status key is "enter"
		// only for typed-start in ICE mode and "edit" otherwise. The selected sheets are backed up
		// at the end.
		isEditing = true;
		
		String key = "edit";
		
		if (activatedMode == ICE_MODE && !isEdit) {
			key = "enter";
		}

		StatusBarManager.setMessage(key, true);
		GarnoRia.getGarnoRia().workView.formulaBar.setEditorMode(true);
		
		GarnoRia.getWorkBook().bakcupSelectedSheets();
	}

	/**
	 * Starts editing from a given Expression, always in ICE mode. Unlike the other overload, it
	 * does not check isEditing and does not scroll.
	 */
	public void startCellEditing(int ci, int ri, Expression expression) {
		ice.calcEditorArea();
		disabledKeyProcess();
		disabledMouseProcess();

		currentSheet = workView.getCurrentSheet();
		startSheet = currentSheet;
		editingStartSheet = currentSheet;

		selectedSheets = workView.getSelectedSheets();

		ExpressionTexts2 expressionTexts = ExpressionTexts2
				.createExpressionTexts(expression);
		ReferenceRanges2 referenceRanges = expressionTexts
				.getReferenceRanges();
		referenceRanges.syncColors();
		workView.setExpressionMode(true);

		ReferenceManager referenceManager = workView.getReferenceManager();
		referenceManager.setBoundedRanges(referenceRanges);

		CellFormat cellFormat = getCurrentSheetModel().getCellFormat(ci, ri);

		prepareEditing(expressionTexts, cellFormat.getHorizonAlignment());
		workView.view.sheetPanel.workArea.repaint();

		// Without reference pieces, the caret moves one word left (word 5 to 4, while 0 stays 0)
		// and key and mouse processing are enabled.
		if (referenceRanges.size() == 0) {
			Document doc = ice.getDocument();

			int cpi = doc.getCurrentParagraphIndex();
			int cwi = doc.getCurrentWordIndex();
			cwi = (cwi - 1 < 0) ? 0 : cwi - 1;

			ice.getDocument().setCurrentIndex(cpi, cwi);
			ife.getDocument().setCurrentIndex(cpi, cwi);

			isEnabledKeyProcess = true;
			isEnabledMouseProcess = true;
		}

		ice.setBounds();
		if (ife.isVisible()) {
			ife.setBounds();
		}

		ice.setVisible(true);
		ICE_startEditing();
		isEditing = true;

		String key = "enter";

		// The status text is read from the StatusMessageBundle for the current locale and passed
		// with false, while the other overload passes the key with true.
		ResourceBundle statusMessageBundle = org.openjoffice.util.ResourceBundle.getBundle(
				"garnoria/bundle/StatusMessageBundle", MainResource.getLocale());

		StatusBarManager.setMessage(statusMessageBundle.getString(key), false);
		GarnoRia.getGarnoRia().workView.formulaBar.setEditorMode(true);
	}

	public static boolean isEditing() {
		return isEditing;
	}

	public static void SetIsEditing(boolean b) {
		isEditing = b;
	}

	/**
	 * Runs only outside editing, and shows the current cell.
	 */
	public void syncIFEText() {
		if (isEditing) {
			return;
		}

		int cci = workView.getCurrentSheetModel().getCurrentColumnIndex();
		int cri = workView.getCurrentSheetModel().getCurrentRowIndex();

		syncIFEText(cci, cri);
	}

	/**
	 * Shows a cell in ife when not editing and ife is visible. An empty cell clears ife to its
	 * minimum height. A hidden format on a protected sheet shows empty text and returns without
	 * repainting. Expressions show as "=" plus their text, and array formulas are wrapped in
	 * braces, as in "{=SUM(A1:A3)}". ife is then resized to its view area.
	 */
	public void syncIFEText(int ci, int ri) {
		if (isEditing) {
			return;
		}

		if (ife.isVisible()) {
			Range range = getCurrentSheetModel().getRange(ci, ri);
			Cell cell = getCurrentSheetModel().getCell(range.getStartColumnIndex(), range.getStartRowIndex());

			if (cell == null) {
				ife.clear();
				ife.setBounds(ife.getX(), ife.getY(), ife.getWidth(), ife.getMinimumHeight());
			} else {
				if (GarnoRia.getCurrentSheet().isProtected()
						&& GarnoRia.getCurrentSheet().formatParts.getCellFormat(ci, ri).getHidden()) {
					ife.setText("");
					return;
				}

				if (cell.isExpression()) {
					StringBuffer strBuff = new StringBuffer("=");
					strBuff.append(cell.getExpression().toString());

					if (Expression.isArrayFormula(cell)) {
						strBuff.insert(0, '{');
						strBuff.append('}');
					}

					ife.getDocument().setText(strBuff.toString());
				} else {
					StyledText text = new StyledText(EditableConverter.convert(cell));
					
					ife.getDocument().setStyledText(text);
				}
				ife.setBounds(ife.calcViewArea());
			}
			ife.repaint();
		}
	}

	public void clearIFEText() {
		ife.clear();
		ife.setBounds(ife.getX(), ife.getY(), ife.getWidth(), ife.getMinimumHeight());
	}

	public void setVisibleIFE(boolean isShow) {
		ife.setVisible(isShow);
	}

	/**
	 * 활성 에디터에 글자 색 적용
	 * @param fontColor
	 * @return
	 */
	public boolean setFontColor(Color fontColor) {
		// Styling goes to the active editor, which is ice in both cell modes. setFontColor returns
		// the editor's result in the cell modes and true in shape mode.
		if (!isEditing) {
			return false;
		}

		Editor editor = getActivatedEditor();
		editor.requestFocus();
		boolean isProcess = editor.setFontColor(fontColor);

		if (ativatedMode == ICE_MODE || ativatedMode == IFE_MODE) {
			return isProcess;
		}

		return true;
	}

	/**
	 * 폰트 적용
	 * @param fontName
	 * @return
	 */
	public boolean setFontName(String fontName) {
		if (!isEditing) {
			return false;
		}

		Editor editor = getActivatedEditor();
		editor.requestFocus();
		return editor.setFontName(fontName);
	}

	/**
	 * 폰트 사이즈 지정
	 * @param fontSize
	 * @return
	 */
	public boolean setFontSize(int fontSize) {
		// In the cell modes a size change also recomputes ice's area and bounds, then refocuses
		// ice; there is no requestFocus before the change.
		if (!isEditing) {
			return false;
		}

		Editor editor = getActivatedEditor();
		boolean isProcess = editor.setFontSize(fontSize);

		if (ativatedMode == ICE_MODE || ativatedMode == IFE_MODE) {
			ice.calcEditorArea();
			ice.setBounds();
			ice.requestFocus();
			return isProcess;
		}

		return true;
	}

	/**
	 * 폰트 두껍게 
	 * @param isBold
	 * @return
	 */
	public boolean setFontBold(boolean isBold) {
		// Bold, italic, script and underline return false in the cell modes and true in shape
		// mode, whatever the editor did.
		if (!isEditing) {
			return false;
		}

		Editor editor = getActivatedEditor();
		editor.requestFocus();
		editor.setFontBold(isBold);

		if (ativatedMode == ICE_MODE || ativatedMode == IFE_MODE) {
			return false;
		}

		return true;
	}

	public boolean setFontItalic(boolean isItalic) {
		if (!isEditing) {
			return false;
		}

		Editor editor = getActivatedEditor();
		editor.requestFocus();
		editor.setFontItalic(isItalic);

		if (ativatedMode == ICE_MODE || ativatedMode == IFE_MODE) {
			return false;
		}

		return true;
	}

	public boolean setScript(byte type) {
		if (!isEditing) {
			return false;
		}

		Editor editor = getActivatedEditor();
		editor.requestFocus();
		editor.setScript(type);

		if (ativatedMode == ICE_MODE || ativatedMode == IFE_MODE) {
			return false;
		}

		return true;
	}

	public boolean setUnderLine(byte underLine) {
		if (!isEditing) {
			return false;
		}

		Editor editor = getActivatedEditor();
		editor.requestFocus();
		editor.setUnderLine(underLine);

		if (ativatedMode == ICE_MODE || ativatedMode == IFE_MODE) {
			return false;
		}

		return true;
	}

	public void setIFEActivate() {
		ife.requestFocus();
	}

	public void setICEActivate() {
		ice.requestFocus();
	}

	/**
	 * ICE_Mode 인지 확인
	 * 
	 * @return ICE_MODE 인 경우 (ativatedMode == 1) : true
	 */
	public boolean isICEMode() {
		if (ativatedMode == ICE_MODE) {
			return true;
		} else {
			return false;
		}
	}

	public void toggleInputMode() {
		ice.toggleInputMode();
	}

	// =================================================
	// Reference Process
	// =================================================
	public static void setStartSheet(Sheet sheet) {
		startSheet = sheet;
	}

	public static void setEndSheet(Sheet sheet) {
		endSheet = sheet;
	}

	/**
	 * Works only on text starting with '=' or '＝'. The text is scanned for references, and
	 * setRelative is applied to the block or to the caret word. When something changed, both
	 * editors get the new text, the pieces are rebuilt, and the block and caret are placed on
	 * paragraph 0. Errors print a trace and leave the text as it is.
	 */
	public void relativeProcess() {
		Document doc = ice.getDocument();
		boolean isRelativeProcess = false;

		if (doc.getFirstParagraph().getFirstWord().getChar() != '=' && 
			doc.getFirstParagraph().getFirstWord().getChar() != '＝'	) {
			return;
		}

		try {
			ReferenceTexts referenceTexts = ReferenceScanner.scan(ice.getStyledText().getText());

			if (doc.isBlocked()) {
				isRelativeProcess = referenceTexts.setRelative(doc.getBlockStartWordIndex(), doc.getBlockEndWordIndex());
			} else {
				isRelativeProcess = referenceTexts.setRelative(doc.getCurrentWordIndex());
			}

			if (isRelativeProcess) {
				ice.setText(referenceTexts.toString());
				ife.setText(referenceTexts.toString());

				combineExpressionTexts();

				int bsi = referenceTexts.getStartIndex();
				int bei = referenceTexts.getEndIndex();

				// Reversed bounds are swapped: start 5 and end 2 become 2 and 5, blocking words 2
				// to 4 with the caret at 5. Equal bounds set only the caret.
				if (bsi > bei) {
					int temp = bsi;

					bsi = bei;
					bei = temp;
				}

				if (bsi != bei) {
					ice.getDocument().setBlock(0, bsi, 0, bei - 1);
				}

				ice.getDocument().setCurrentIndex(0, bei);
				ice.getDocument().setOldIndexes(0, bsi);

				if (bsi != bei) {
					ife.getDocument().setBlock(0, bsi, 0, bei - 1);
				}

				ife.getDocument().setCurrentIndex(0, bei);
				ife.getDocument().setOldIndexes(0, bsi);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		ReferenceTexts referenceTexts = null;
		doc = null;
	}

	// =================================================
	// External Methods
	// =================================================
	public void startCellEditing(MouseEvent e) {
		// Event coordinates are made relative to ice without zoom conversion, unlike
		// ICE_mousePressed; the caret is mirrored to ife.
		int mx = e.getX() - ice.getX();
		int my = e.getY() - ice.getY();

		ice.mousePressed(mx, my, e.getModifiers());

		int cpi = ice.getDocument().getCurrentParagraphIndex();
		int cwi = ice.getDocument().getCurrentWordIndex();

		ife.mousePressed_Process(cpi, cwi);
	}

	/**
	 * Appends the name piece at the end and syncs colors. The carets are not restored, and the
	 * reference manager gets the updated ranges.
	 */
	public void addName(Name name) {
		ExpressionText2 expressionText = new ExpressionText2(name);
		expressionTexts.addExpressionText(expressionText);
		expressionTexts.getReferenceRanges().syncColors();

		setStyledText(expressionTexts.toStyledText(), false);

		getReferenceManager().setBoundedRanges(expressionTexts.getReferenceRanges());

		setBounds();
		repaint();
	}

	public void insertName(Name name) {
		// Inserts at the caret the same way caseExpressionMode does, replacing any block, then
		// refreshes the colors and the bounded ranges.
		if (ice.getDocument().isBlocked) {
			keyProcess_Delete();
		}

		int cpi = ice.getDocument().getCurrentParagraphIndex();
		int cwi = ice.getDocument().getCurrentWordIndex();

		int insertIndex = getInsertIndex(cwi);

		ExpressionText2 expressionText = new ExpressionText2(name);
		expressionTexts.insertExpressionText(insertIndex, expressionText);
		expressionTexts.getReferenceRanges().syncColors();
		setStyledText(expressionTexts.toStyledText(), true);
		ice.getDocument().setCurrentIndex(cpi, expressionText.getEndIndex() + 1);
		ife.getDocument().setCurrentIndex(cpi, expressionText.getEndIndex() + 1);
		getReferenceManager().setBoundedRanges(expressionTexts.getReferenceRanges());

		setBounds();
		repaint();
	}

	/**
	 * Text goes to both editors; the pieces are not touched.
	 */
	public void addText(String text) {
		ice.addText(text);
		ife.addText(text);

		setBounds();
		repaint();
	}

	public void insertText(String text) {
		ice.insertText(text);
		ife.insertText(text);

		setBounds();
		repaint();
	}

	/**
	 * Copies ice's block during cell editing or ise's block during shape editing, and nothing
	 * otherwise.
	 */
	public void performCopy() {
		String str = null;
		if (isCellEditing()) {
			str = ice.getDocument().getBlockText();
		} else if (isShapeEditing()) {
			str = ise.getDocument().getBlockText();
		}

		if (str != null) {
			ClipboardProcessor.copyToClipBoard(str);
		}
	}

	public void performPaste() {
		try {
			Object data = ClipboardProcessor.get();
			// A getTransformed result of 5 ends the paste. Only String data is inserted, and any
			// exception is dropped without notice.
			if (5 == ClipboardProcessor
					.getTransformed()) {
				return;
			}

			if (data instanceof String) {
				String str = (String) data;

				if (isCellEditing()) {
					ice.getDocument().insertText(str);
					ife.getDocument().insertText(str);

					setBounds();
					repaint();

				} else if (isShapeEditing()) {
					ise.getDocument().insertText(str);
					ise.repaint();
				}
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Cut copies the block, then deletes it from both cell documents or from ise.
	 */
	public void performCut() {
		if (isCellEditing()) {
			String str = ice.getDocument().getBlockText();
			ClipboardProcessor.copyToClipBoard(str);

			ice.getDocument().deleteBlock();
			ife.getDocument().deleteBlock();

			setBounds();
			repaint();
		} else if (isShapeEditing()) {
			String str = ise.getDocument().getBlockText();
			ClipboardProcessor.copyToClipBoard(str);

			ise.getDocument().deleteBlock();
			ise.repaint();
		}
	}

	/**
	 * Same as startShapeEditing except that it does not request focus. Only EnableText objects
	 * with a cell rectangle start editing. Stored text replaces ise's content when isAddText is
	 * true and the styled text is not null.
	 */
	public void startShapeEditingWithoutFocus(TObjectWrapper tObject) {
		if (tObject instanceof EnableText) {
			EnableText enableText = (EnableText) tObject;

			Rectangle rectangle = enableText.getCellRectangle();

			if (rectangle == null) {
				return;
			}

			GarnoRiaUIManager.setEditingMode();

			if (enableText.isAddText() && enableText.getStyledText() != null) {
				ise.getDocument().clear();
				ise.getDocument().setStyledText(enableText.getStyledText());
			}

			WorkArea workArea = workView.view.sheetPanel.workArea;
			float zoomRate = workArea.getZoomRate();

			// Bounds are scaled by the zoom rate and truncated, so width 80 at zoom 0.5 gives 40.
			// x and y are then shifted by the encoded view origin.
			int x = (int) (rectangle.x * zoomRate);
			int y = (int) (rectangle.y * zoomRate);
			int width = (int) (rectangle.width * zoomRate);
			int height = (int) (rectangle.height * zoomRate);

			x -= Zoom.encode(workArea.getViewArea().x, zoomRate);
			y -= Zoom.encode(workArea.getViewArea().y, zoomRate);

			Color backColor;

			// Objects whose effects value is 0 or less get a white background; others use their
			// fill color.
			if (tObject.getEffects() <= 0) {
				backColor = Color.white;
			} else {
				backColor = tObject.getFillBackColor();
			}

			ise.setBackground(backColor);
			ise.setBounds(x, y, width, height);
			ise.setVisible(true);
			ise.setEditing(true);
			ise.setEditingTObject(tObject);
			ativatedMode = ISE_MODE;
			isEditing = true;
		}
	}

	public void startShapeEditing(TObjectWrapper tObject) {
		if (tObject instanceof EnableText) {
			EnableText enableText = (EnableText) tObject;

			Rectangle rectangle = enableText.getCellRectangle();

			if (rectangle == null) {
				return;
			}

			GarnoRiaUIManager.setEditingMode();

			if (enableText.isAddText() && enableText.getStyledText() != null) {
				ise.getDocument().clear();
				ise.getDocument().setStyledText(enableText.getStyledText());
			}

			WorkArea workArea = workView.view.sheetPanel.workArea;
			float zoomRate = workArea.getZoomRate();

			int x = (int) (rectangle.x * zoomRate);
			int y = (int) (rectangle.y * zoomRate);
			int width = (int) (rectangle.width * zoomRate);
			int height = (int) (rectangle.height * zoomRate);

			x -= Zoom.encode(workArea.getViewArea().x, zoomRate);
			y -= Zoom.encode(workArea.getViewArea().y, zoomRate);

			Color backColor;

			if (tObject.getEffects() <= 0) {
				backColor = Color.white;
			} else {
				backColor = tObject.getFillBackColor();
			}

			ise.setBackground(backColor);
			ise.setBounds(x, y, width, height);
			ise.setVisible(true);
			ise.setEditing(true);
			ise.requestFocus();
			ise.setEditingTObject(tObject);
			ativatedMode = ISE_MODE;
			isEditing = true;
		}
	}

	/**
	 * The press point is made relative to ise before ise handles it.
	 */
	public void startShapeEditing(MouseEvent e) {
		int mx = e.getX() - ise.getX();
		int my = e.getY() - ise.getY();

		ise.mousePressed(mx, my, e.getModifiers());
	}

	/**
	 * Only the mode and the editing flag are reset; ise's visibility and document are left as they
	 * are.
	 */
	public void stopShapeEditing() {
		ativatedMode = NONE;
		isEditing = false;
	}

	// =================================================
	// Getters
	// =================================================
	public Editor getActivatedEditor() {
		// Returns ice in both cell modes, ise in shape mode, and null when no editor is active.
		switch (ativatedMode) {
		case ExpressionEditors.ICE_MODE:
		case ExpressionEditors.IFE_MODE:
			return ice;
		case ExpressionEditors.ISE_MODE:
			return ise;
		default:
			return null;
		}
	}

	/**
	 * isCellEditing and isShapeEditing both return false whenever isEditing is false.
	 */
	public boolean isCellEditing() {
		if (isEditing) {
			switch (ativatedMode) {
			case ICE_MODE:
			case IFE_MODE:
				return true;
			default:
				return false;
			}
		} else {
			return false;
		}
	}

	public boolean isShapeEditing() {
		if (isEditing) {
			if (ativatedMode == ISE_MODE) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public void setHorizontalAlignment(byte alignment) {
		if (isEditing) {
			Editor editor = getActivatedEditor();
			editor.setHorizontalAlignment(alignment);
		}
	}

	public void disableCaret() {
		ice.disabledCaret();
	}

	public void enableCaret() {
		ice.enabledCaret();
	}

	/**
	 * On release, Ctrl+Enter runs the fill only if no press already handled it; otherwise it just
	 * clears isCtrlEntered.
	 */
	public void keyReleased(KeyEvent e) {
		if (Editor.CTRL_MASK(e.getModifiers())
				&& e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (isCtrlEntered) {
				isCtrlEntered = false;
				return;
			}
			keyProcess_CtrlEnter();
		}
	}

	/**
	 * @bief : 한글 관련 공통 함수 (블럭할 때 시작점 구하기)
	 * 
	 * @param doc
	 *            Document 객체
	 * @param spi
	 *            블럭 상태에서 시작 단락 인덱스
	 * @param sci
	 *            블럭 상태에서 시작 글자 인덱스
	 * @param epi
	 *            블럭 상태에서 끝 단락 인덱스
	 * @param eci
	 *            블럭 상태에서 끝 글자 인덱스
	 */
	public static int[] getStartParagraphNCodeIndex(Document doc, int spi,
			int sci, int epi, int eci) {
		// Walks paragraphs spi to epi and returns the first (paragraph, word) pair holding a
		// Korean character at or after that paragraph's start within the block. It returns {-1,
		// -1} when none is found.
		int[] startIndex = { -1, -1 };
		Paragraph cp;
		int startCodeIndex = -1;
		int[] startNEndCodeIndex = null;

		for (int i = spi; i <= epi; i++) {
			cp = doc.getParagraph(i);
			startNEndCodeIndex = getStartNEndCodeIndexAtRange(doc, spi, sci,
					epi, eci, i);
			startCodeIndex = getStartCodeIndex(cp, startNEndCodeIndex[0]);

			if (startCodeIndex != -1) {
				startIndex[0] = i;
				startIndex[1] = startCodeIndex;
				return startIndex;
			}
		}

		return startIndex;
	}

	/**
	 * 블럭 영역 상태에서 첫 번째 인덱스와 마지막 인덱스를 계산한다.
	 */
	public static int[] getStartNEndCodeIndexAtRange(Document doc, int spi,
			int sci, int epi, int eci, int index) {
		// Example: for a block from paragraph 1 word 3 to paragraph 3 word 2, paragraph 1 gives
		// (3, its last index), and paragraphs 2 and 3 give (0, their last index). A block within
		// one paragraph gives (sci, eci).
		Paragraph cp = doc.getParagraph(index);
		int[] startNEndCodeIndex = { sci, eci };

		if (spi == epi) {
			startNEndCodeIndex[0] = sci;
			startNEndCodeIndex[1] = eci;
		} else {
			if (index == spi) {
				startNEndCodeIndex[0] = sci;
				startNEndCodeIndex[1] = cp.getLastIndex();
			} else {
				if (index == epi) {
					startNEndCodeIndex[0] = 0;
					startNEndCodeIndex[1] = cp.getLastIndex();
					
				} else {
					startNEndCodeIndex[0] = 0;
					startNEndCodeIndex[1] = cp.getLastIndex();
				}
			}
		}

		return startNEndCodeIndex;
	}

	/**
	 * 단락의 첫 번째 한글 글자 시작점을 구한다.
	 */
	public static int getStartCodeIndex(Paragraph cp, int sci) {
		// Scans from sci up to, but not including, the last index, and returns -1 when no Korean
		// character is found.
		Word code;

		for (int i = sci; i < cp.getLastIndex(); i++) {
			code = cp.getWord(i);

			if (UnicodeCharacterSet.isKoreanChar(code.getChar()))
				return i;
		}

		return -1;
	}

	/**
	 * 한글 문자열의 끝 인덱스를 구한다.
	 */
	public static int getEndCodeIndex(Document doc, Paragraph cp,
			int stringStartIndex) {
		// Returns -1 when starting at the last index. The run ends at the word before the first
		// non-Korean word; if the scan reaches the last index, the end is last index - 1. Example:
		// Korean at 2 to 4 with a non-Korean word at 5 gives 4.
		Word code;
		int stringEndIndex = -1;

		if (stringStartIndex == cp.getLastIndex())
			return -1;

		int j = stringStartIndex;

		for (; j < cp.getLastIndex(); j++) {

			code = cp.getWord(j);

			if (!UnicodeCharacterSet.isKoreanChar(code.getChar())) {
				stringEndIndex = j - 1;
				break;
			}
		}

		if (j == cp.getLastIndex())
			stringEndIndex = cp.getLastIndex() - 1;

		return stringEndIndex;
	}

	/**
	 * 한글 문자열의 끝 인덱스를 구한다.
	 */
	public static int getEndCodeIndex(Document doc, Paragraph cp,
			int stringStartIndex, int endIndex) {
		// Bounded variant: the scan stops after endIndex, inclusive. If every word up to endIndex
		// is Korean, the end is endIndex, or last index - 1 when endIndex is the last index.
		Word code;
		int stringEndIndex = -1;

		if (stringStartIndex == cp.getLastIndex())
			return -1;

		for (int j = stringStartIndex; j <= endIndex; j++) {

			code = cp.getWord(j);

			if (!UnicodeCharacterSet.isKoreanChar(code.getChar())) {
				stringEndIndex = j - 1;
				return stringEndIndex;
			}
		}

		if (endIndex == cp.getLastIndex())
			stringEndIndex = cp.getLastIndex() - 1;
		else
			stringEndIndex = endIndex;

		return stringEndIndex;
	}

	/**
	 * 현재 캐럿 위치에서 시작 스트링 인덱스를 구한다.
	 */
	public static int getFirstStartCodeIndex(Paragraph cp, int ci) {
		// Returns the start of the Korean run at or just before word ci, or -1. On whitespace the
		// run must end right before ci: for "x가나" followed by a space at 3, ci 3 walks back from 2
		// and stops at 'x', giving 1. A non-Korean, non-space word gives -1, and a run reaching
		// word 0 gives 0.
		int stringStartIndex = -1;
		Word code = cp.getWord(ci);
		Word tempCode = null;

		if (Character.isWhitespace(code.getChar())) {
			tempCode = cp.getWord(ci - 1);
			if (UnicodeCharacterSet.isKoreanChar(tempCode.getChar())) {
				int i = ci - 1;

				for (; i >= 0; i--) {
					code = cp.getWord(i);

					if (!UnicodeCharacterSet.isKoreanChar(code.getChar()))
						return (i + 1);
				}

				if (i == -1)
					return 0;
				else
					return stringStartIndex;
			}

			return stringStartIndex;
		}

		else {
			if (!UnicodeCharacterSet.isKoreanChar(code.getChar()))
				return stringStartIndex;

			if (UnicodeCharacterSet.isKoreanChar(code.getChar())) {
				int i = ci - 1;

				for (; i >= 0; i--) {
					code = cp.getWord(i);

					if (!UnicodeCharacterSet.isKoreanChar(code.getChar()))
						return (i + 1);
				}

				if (i == -1)
					return 0;
				else
					return stringStartIndex;
			}

			return stringStartIndex;
		}
	}
}
