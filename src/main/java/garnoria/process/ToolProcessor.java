package garnoria.process;

import com.dormedor.TLookAndFeel;
import com.dormedor.editor.StyleParts;
import com.dormedor.hanja.HanjaClient;
import com.dormedor.hanja.HanjaDictionary;

import java.awt.Component;
import java.awt.Container;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import garnoria.Cell;
import garnoria.Dependences;
import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.GarnoRiaOption;
import garnoria.JString;
import garnoria.Message;
import garnoria.Name;
import garnoria.Reference;
import garnoria.ReferencedCellList;
import garnoria.ReplaceCell;
import garnoria.ReplaceCells;
import garnoria.Sheet;
import garnoria.Sheets;
import garnoria.Value;
import garnoria.action.Action;
import garnoria.action.ActionScenario;
import garnoria.action.Actions;
import garnoria.action.WrapCell;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.ui.dialog.DialogDataAnalysis;
import garnoria.ui.dialog.DialogGoalSeek;
import garnoria.ui.dialog.DialogOptions2;
import garnoria.ui.dialog.DialogScenarioManager;
import garnoria.ui.dialog.DialogTheme;
import garnoria.ui.dialog.GarnoRiaDialogs;
import garnoria.ui.popup.GarnoRiaPopup;

/**
 * Static entry points for the tools menu: look-and-feel themes, data analysis and other dialogs,
 * trace lines between cells, parsing of reference text, scenarios, sheet protection and the Hanja
 * dictionary check.
 */
public class ToolProcessor {
	/**
	 * The theme methods reach the application through this field without a null check, so
	 * setGarnoRia must run before themeDialog, changeTheme or applyTheme; the other methods use
	 * GarnoRia's static accessors instead.
	 */
	static GarnoRia garnoria_2 = null ;

	public static void setGarnoRia(GarnoRia jc){
		garnoria_2 = jc ;
	}

	public static void changeOption(){
		DialogOptions2 dlg = (DialogOptions2)GarnoRiaDialogs.showDialog("DialogOptions2", null) ;
	}

	/**
	 * The current theme index is passed boxed as a Byte so the dialog can preselect it. Only an OK
	 * result whose combo index differs from the stored index switches themes; for example, a
	 * stored index of 2 with combo index 2 returns early and skips the full UI refresh.
	 */
	public static void themeDialog(){
		DialogTheme theme = (DialogTheme) GarnoRiaDialogs.showDialog("DialogTheme",new Object[]{new Byte(garnoria_2.getCurrentThemeIndex())});
		if(theme.isOK){
			if(garnoria_2.getCurrentThemeIndex() == (byte)theme.themeCombo.getSelectedIndex())
				return;
			garnoria_2.setCurrentThemeIndex((byte)theme.themeCombo.getSelectedIndex());
			changeTheme();
		}
	}
	/**
	 * Builds a look-and-feel for the stored theme index, registers it with UIManager, makes it
	 * current, refreshes the main frame's component tree and then calls applyTheme. An exception
	 * at any step skips the remaining steps and is ignored.
	 */
	private static void changeTheme() {
		try {
			LookAndFeel laf = new TLookAndFeel(garnoria_2.getCurrentThemeIndex()) ;
			UIManager.LookAndFeelInfo info =  new UIManager.LookAndFeelInfo(laf.getName(), laf.getClass().getName()) ;
			UIManager.installLookAndFeel(info);
			UIManager.setLookAndFeel(laf);
			// The frame refresh must come after setLookAndFeel, because updateUI takes its UI
			// delegates from the look-and-feel that is current at that moment.
			updateComponentTreeUI(GarnoRia.frame) ;
			applyTheme();
		} catch(Exception ex) {}
	}
	/**
	 * Refreshes UI objects that the frame walk may not reach: dialogs, each popup that has been
	 * built (null popups are skipped), and the toolbar containers. A toolbar that is hidden or not
	 * showing, and the status bar when the option hides it, also get their own refresh besides the
	 * walk over their container, covering bars that may not sit under it at that moment.
	 */
	public static void applyTheme(){
		GarnoRiaDialogs.applyTheme();
		if(GarnoRiaPopup.bottomToolBarsPopup != null)
			GarnoRiaPopup.bottomToolBarsPopup.applyTheme();
		if(GarnoRiaPopup.editorPopup != null)
			GarnoRiaPopup.editorPopup.applyTheme();
		if(GarnoRiaPopup.inEditorPopup != null)
			GarnoRiaPopup.inEditorPopup.applyTheme();
		if(GarnoRiaPopup.movePopup != null)
			GarnoRiaPopup.movePopup.applyTheme();
		if(GarnoRiaPopup.resizePopup != null)
			GarnoRiaPopup.resizePopup.applyTheme();
		if(garnoria_2.topToolBars != null) {
			updateComponentTreeUI(garnoria_2.topToolBars);
			if( garnoria_2.topToolBars.isVisableToolBarStandard() == false )
				updateComponentTreeUI(garnoria_2.topToolBars.getToolBarStandard());
			if( garnoria_2.topToolBars.isVisableToolBarFormat() == false )
				updateComponentTreeUI(garnoria_2.topToolBars.getToolBarFormat());
			if(garnoria_2.topToolBars.toolbarChart.isShowing() == false)
				updateComponentTreeUI(garnoria_2.topToolBars.toolbarChart);
		}
		if(garnoria_2.bottomToolBars != null) {
			updateComponentTreeUI(garnoria_2.bottomToolBars);
			if(garnoria_2.bottomToolBars.toolbarDrawing.isShowing() == false)
				updateComponentTreeUI(garnoria_2.bottomToolBars.toolbarDrawing);
			if(garnoria_2.bottomToolBars.toolbarPicture.isShowing() == false)
				updateComponentTreeUI(garnoria_2.bottomToolBars.toolbarPicture);
			if(garnoria_2.bottomToolBars.toolbarPictureDrawing.isShowing() == false)
				updateComponentTreeUI(garnoria_2.bottomToolBars.toolbarPictureDrawing);
			if( GarnoRiaOption.getShowStatusBar() == false)
				updateComponentTreeUI(garnoria_2.bottomToolBars.statusBar);
		}
	}

	public static void dataAnalysisDialog(){
		DialogDataAnalysis dlg = (DialogDataAnalysis)GarnoRiaDialogs.showDialog("DialogDataAnalysis", null) ;
	}
	/**
	 * Maps an analysis kind code from 0 to 18 to its dialog; any other value, negative or above
	 * 18, does nothing. For example, 9 opens the histogram dialog through showDialogDAHistogram.
	 */
	public static void dataAnalysisDialog(int analysisKind){
		switch (analysisKind) {
		case 0 : showDialogDASingleFactor() ; break ;
		case 1 : showDialogDATwoFactorWithRep() ; break ;
		case 2 : showDialogDATwoFactorWithoutRep() ; break ;
		case 3 : showDialogDACorrelation() ; break ;
		case 4 : showDialogDACovariance() ; break ;
		case 5 : showDialogDADescStatistics() ; break ;
		case 6 : showDialogDAExpSmoothing() ; break ;
		case 7 : showDialogDAFTest() ; break ;
		case 8 : showDialogDAFourierAnalysis() ; break ;
		case 9 : showDialogDAHistogram() ; break ;
		case 10 : showDialogDAMovingAverage() ; break ;
		case 11 : showDialogDARandomNumber() ; break ;
		case 12 : showDialogDARankAndPercentile() ; break ;
		case 13 : showDialogDARegression() ; break ;
		case 14 : showDialogDASampling() ; break ;
		case 15 : showDialogDATTestPairedTwoSample() ; break ;
		case 16 : showDialogDATTestEqualVar() ; break ;
		case 17 : showDialogDATTestUnequalVar() ; break ;
		case 18 : showDialogDAZTestTwoSample() ; break ;
		default : return ;
		}
	}
	/**
	 * Each wrapper below opens one analysis dialog by a fixed registry name with no arguments.
	 * Some names differ from their method names, such as DialogDATTestEqualVariances for
	 * showDialogDATTestEqualVar, so a rename must keep the string.
	 */
	public static void showDialogDASingleFactor(){
		GarnoRiaDialogs.showDialog("DialogDAsingleFactor", null) ;
	}
	public static void showDialogDATwoFactorWithRep(){
		GarnoRiaDialogs.showDialog("DialogDATwoFactorWithRep", null) ;
	}
	public static void showDialogDATwoFactorWithoutRep(){
		GarnoRiaDialogs.showDialog("DialogDATwoFactorWithoutRep", null) ;
	}
	public static void showDialogDACorrelation(){
		GarnoRiaDialogs.showDialog("DialogDACorrelation", null) ;
	}
	public static void showDialogDACovariance(){
		GarnoRiaDialogs.showDialog("DialogDACovariance", null) ;
	}
	public static void showDialogDADescStatistics(){
		GarnoRiaDialogs.showDialog("DialogDADescStatistics", null) ;
	}
	public static void showDialogDAExpSmoothing(){
		GarnoRiaDialogs.showDialog("DialogDAExpSmoothing", null) ;
	}
	public static void showDialogDAFTest(){
		GarnoRiaDialogs.showDialog("DialogDAFTest", null) ;
	}
	public static void showDialogDAFourierAnalysis(){
		GarnoRiaDialogs.showDialog("DialogDAFourierAnalysis", null) ;
	}
	public static void showDialogDAHistogram(){
		GarnoRiaDialogs.showDialog("DialogDAHistogram", null) ;
	}
	public static void showDialogDAMovingAverage(){
		GarnoRiaDialogs.showDialog("DialogDAMovingAverage", null) ;
	}
	public static void showDialogDARandomNumber(){
		GarnoRiaDialogs.showDialog("DialogDARandomNumber", null) ;
	}
	public static void showDialogDARankAndPercentile(){
		GarnoRiaDialogs.showDialog("DialogDARankAndPercentile", null) ;
	}
	public static void showDialogDARegression(){
		GarnoRiaDialogs.showDialog("DialogDARegression", null) ;
	}
	public static void showDialogDASampling(){
		GarnoRiaDialogs.showDialog("DialogDASampling", null) ;
	}
	public static void showDialogDATTestPairedTwoSample(){
		GarnoRiaDialogs.showDialog("DialogDATTestPairedTwoSample", null) ;
	}
	public static void showDialogDATTestEqualVar(){
		GarnoRiaDialogs.showDialog("DialogDATTestEqualVariances", null) ;
	}
	public static void showDialogDATTestUnequalVar(){
		GarnoRiaDialogs.showDialog("DialogDATTestUnequalVariances", null) ;
	}
	public static void showDialogDAZTestTwoSample(){
		GarnoRiaDialogs.showDialog("DialogDAZTestTwoSample", null) ;
	}

	/**
	 * The frame, source cell and target value string are passed in that order as dialog arguments,
	 * and the dialog is then given the current sheet's selection.
	 */
	public static void goalSeekDialog(Cell fromCell,String toValue, boolean isFunction){
		DialogGoalSeek dlg = (DialogGoalSeek)GarnoRiaDialogs.showDialog("DialogGoalSeek",
				new Object[]{GarnoRia.frame,fromCell,toValue}) ;
		dlg.setMenu(GarnoRia.getCurrentSheet().currentSelection) ;
	}
	public static void scenarioManagerDialog(){
		DialogScenarioManager dlg =(DialogScenarioManager) GarnoRiaDialogs.showDialog("DialogScenarioManager", null) ;
	}
	public static void solverDialog(){
		GarnoRiaDialogs.showDialog("DialogSolver", null) ;
	}
	/**
	 * Re-applies the current look-and-feel to a whole subtree, then invalidates, validates and
	 * repaints the root so that size changes from the new UI delegates are laid out and drawn.
	 * Exceptions are caught here and in each recursive call, so a failing node only cuts short the
	 * walk inside that call.
	 */
	public static void updateComponentTreeUI(Component rootComp) {
		try {
			updateComponentTreeUI0(rootComp);
			rootComp.invalidate();
			rootComp.validate();
			rootComp.repaint();
		} catch(Exception ex) {}
	}
	/**
	 * Depth-first walk that updates each JComponent and then recurses into its children. JMenu is
	 * tested before Container because a menu's items are returned by getMenuComponents rather than
	 * getComponents.
	 */
	private static void updateComponentTreeUI0(Component rootComp) {
		try {
			if (rootComp instanceof JComponent) {
				((JComponent)rootComp).updateUI();
			}
			Component subs[] = null;
			if (rootComp instanceof JMenu)
				subs = ((JMenu)rootComp).getMenuComponents();
			else if (rootComp instanceof Container)
				subs = ((Container)rootComp).getComponents();

			if(subs != null) {
				for (int i=0; i<subs.length; ++i) {
					updateComponentTreeUI0(subs[i]);
				}
			}
		} catch(Exception ex) {}
	}

	/**
	 * Gathers every range in the current cell's references list into one selection and stores it
	 * with the cell as a ReferencedCellList in the sheet's traceLines. If there is no current cell
	 * or the list is empty, it shows message 58 and adds nothing.
	 */
	public static void traceReferencingCell() {
		Sheet sheet = GarnoRia.getCurrentSheet() ;
		Cell cell = sheet.getCurrentCell() ;
		Selection referencingSelection = new Selection(sheet);
		Reference reference ;
		SelectedRange selectedRange ;
		Expression fromExpression = null ;

		if(cell == null || cell.references.size() <= 0) {
			Message.show(58) ;
			return;
		}
		int fromSize = cell.references.size() ;

		// For example, a cell whose references are A1:B2 and C3 yields one selection holding two
		// ranges and one trace entry.
		for(int i = 0; i < fromSize ; i++) {
			reference = cell.references.getReference(i) ;
			selectedRange = reference.getSelectedRange() ;
			referencingSelection.addSelectedRange(selectedRange) ;
		}

		sheet.traceLines.addReferencedCellList(
			new ReferencedCellList(cell, referencingSelection)
		);

		EditProcessor.afterEditor();
	}

	/**
	 * Uses the workbook's dependences to find the ranges whose references include the current
	 * cell. For each range found it adds a trace entry from that range's start cell to a one-cell
	 * selection at the current position. An empty current position gets a cell created first so
	 * that a Cell can be passed to the search.
	 */
	public static void traceReferencedCell() {
		Sheet sheet = GarnoRia.getCurrentSheet() ;
		Cell fCell = sheet.getCurrentCell() ;

		int fColumnIndex = sheet.getCurrentColumnIndex() ;
		int fRowIndex = sheet.getCurrentRowIndex() ;
		if(fCell == null)
			fCell = sheet.createCell(fColumnIndex, fRowIndex) ;


		Selection referencedSelection = new Selection(sheet);
		Dependences dp =GarnoRia.getWorkBook().dependences;
		
		// The search is bracketed by initBinarySerch before it and initClear after it; keep that
		// order if the call is moved.
		dp.initBinarySerch() ;
		dp.getReferenceSelection(false, fCell, referencedSelection) ;
		dp.initClear() ;
		// If nothing depends on the cell, message 31 is shown and no entry is added.
		if( referencedSelection.size() ==0 ) {
			Message.show(31) ;
			return;
		}
		Sheet toSheet ;
		Cell toCell ;
		int toColumnIndex, toRowIndex ;
		SelectedRange selectedRange ;
		// This one-cell selection of the current position is shared as the target by every entry
		// added in the loop.
		Selection referencingSelection = new Selection(sheet
			, new SelectedRange(sheet, fColumnIndex, fRowIndex, fColumnIndex, fRowIndex)) ;
		for (int i = 0, size = referencedSelection.size(); i < size; i++) {
			selectedRange = referencedSelection.getSelectedRange(i) ;
			toSheet = selectedRange.getSheet() ;
			// Only the start corner of each range found is used, so a dependent range such as
			// B2:D4 contributes a single line from B2. That cell may sit on another sheet, yet the
			// entry goes into the current sheet's traceLines.
			toColumnIndex = selectedRange.getStartColumnIndex() ;
			toRowIndex = selectedRange.getStartRowIndex() ;
			toCell = toSheet.getCell(toColumnIndex, toRowIndex) ;

			if(toCell == null)
				toCell = toSheet.createCell(toColumnIndex, toRowIndex)  ;

			sheet.traceLines.addReferencedCellList(
				new ReferencedCellList(toCell, referencingSelection)
			) ;
		}

		EditProcessor.afterEditor();
	}

	/**
	 * Works like traceReferencingCell, but it only runs when the current cell's value has type 4,
	 * and the reference list fills the selection in one getReferenceSelection call. If there is no
	 * cell or value, or the type is anything else, it shows message 64 and adds nothing.
	 */
	public static void traceError() {
		Sheet sheet = GarnoRia.getCurrentSheet() ;
		Cell cell = sheet.getCurrentCell() ;

		Selection referencingSelection = new Selection(sheet);

		if(cell == null || cell.value == null
			|| cell.value.getValueType() != 4) {
			Message.show(64) ;
			return;
		}

		cell.references.getReferenceSelection(false, referencingSelection) ;

		sheet.traceLines.addReferencedCellList(
			new ReferencedCellList(cell, referencingSelection)
		);

		EditProcessor.afterEditor();
	}

	/**
	 * Parses a comma-separated list of names or references, with an optional leading '=', into one
	 * Selection on a single sheet. Each token is first looked up as a workbook name whose isEntry
	 * and isPureRefer flags are both set; otherwise it is parsed as an expression. Any failure
	 * shows a message and returns null: blank input gives 21 through showNormal, a blank or
	 * unparsable token gives 21, and an invalid range or mixed sheets give 22. For example,
	 * "=A1:B2, C5" yields two ranges.
	 */
	public static Selection parsingReference(String referString) {
		referString = referString.trim() ;
		if(referString.length() == 0) {
			Message.showNormal(21) ;
			return null;
		}
		Selection selection = new Selection() ;
		if(referString.charAt(0) == '=')
			referString = referString.substring(1) ;

		// StringTokenizer never returns empty tokens between consecutive commas, so the blank
		// check below only catches tokens made of spaces, such as the middle token in "A1, ,B2".
		StringTokenizer st = new StringTokenizer(referString, ",") ;
		Name name ;
		Expression expression ;
		SelectedRange selectedRange ;
		while(st.hasMoreTokens()) {
			referString = st.nextToken().trim() ;

			if(referString.length() == 0) {
				Message.show(21) ;
				return null;
			}

			name = GarnoRia.getWorkBook().names.getName(referString) ;
			if(name != null && name.isEntry && name.isPureRefer) {
				selection.addSelectedRange(name.getSelection()) ;
				continue ;
			}

			// The '=' is prepended again because the leading one, if any, was stripped above.
			expression = Expression.makeExpression(
				GarnoRia.getWorkBook(), GarnoRia.getCurrentSheet(), null, "=" + referString) ;

			if(expression == null) {
				Message.show(21) ;
				return null;
			}

			selectedRange = expression.getSelectedRange() ;
			if( selectedRange == null || selectedRange.isValid() == false ) {
				Message.show(22) ;
				return null ;
			}

			selection.addSelectedRange(selectedRange) ;
		}

		// An empty selection here means no tokens were found, for example when the input is just
		// "=" or ",,".
		if(selection.size() == 0) {
			Message.show(21) ;
			return null;
		}

		if( !isAllSameSheet(selection) ) {
			Message.show(22) ;
			return null ;
		}

		// The selection was built without a sheet, so it takes the sheet of its first range; at
		// least one range is guaranteed at this point.
		if(selection.sheet == null)
			selection.setSheet(selection.getSelectedRange(0).getSheet()) ;

		return selection ;
	}

	/**
	 * Compares each range's sheet name with the first range's, ignoring case. The selection must
	 * hold at least one range, because index 0 is read without a check.
	 */
	public static boolean isAllSameSheet(Selection selection) {
		SelectedRange fSelectedRange = selection.getSelectedRange(0) ;
		String fSheetName = fSelectedRange.getSheet().getName() ;
		for(int i = 0; i < selection.size() ; i++) {
			fSelectedRange = selection.getSelectedRange(i) ;
			String tSheetName = fSelectedRange.getSheet().getName() ;
			if(fSheetName.compareToIgnoreCase(tSheetName) != 0)
				return false ;
		}
		return true;
	}

	/**
	 * Applies a stored scenario to the current sheet. The current selection is first captured in a
	 * WrapCell, and when isActionEntry is set an ActionScenario holding that capture is recorded
	 * before any cell is changed. Each replacement position is then written, and the work area is
	 * repainted once at the end.
	 */
	public static void showScenario(int scenarioIndex, boolean isActionEntry)
	{
		Sheet sheet = GarnoRia.getCurrentSheet();
		ReplaceCells replaceCells = sheet.scenarios.getScenario(scenarioIndex).getReplaceCells() ;
		
	    WrapCell bwCell = new WrapCell();
	    bwCell.getWrapCell(sheet,sheet.getCurrentSelection());
	     
	    if(isActionEntry) {
			Action act = new ActionScenario(bwCell,scenarioIndex);
			Actions.addAction(act);
		}
	     
		ReplaceCell replaceCell ;
		Value value ;
		Cell cell ;
		int columnIndex, rowIndex ;
		int size = replaceCells.getSize() ;
		for(int i = 0; i < size; i++) {
			replaceCell = replaceCells.getReplaceCell(i) ;
			columnIndex = replaceCell.getColumnIndex() ;
			rowIndex = replaceCell.getRowIndex() ;
			value = replaceCell.getValue() ;
			// createCell is called for every position, whether or not a cell is already there.
			cell = sheet.createCell(columnIndex, rowIndex) ;
			
			// The numeric form is written if the conversion gives type 0; otherwise the
			// unconverted value is fetched again from the ReplaceCell and written.
			value = value.toNumberValue() ;
			if(value.getValueType() == 0) {
				cell.setValue(value) ;
			} else {
				value = replaceCell.getValue();
				// For a type 2 value, the style parts are copied from the string value already in
				// that cell, if any.
				if(value.getValueType() == 2
					&& cell.getValue() instanceof JString) {
					StyleParts sps = ((JString)cell.getValue()).getStyleParts();
					((JString)value).setStyleParts(sps);
				}
				cell.setValue(value) ;
			}
		}
		
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint((byte) 1) ;
	}

	/**
	 * Clears trace lines on every selected sheet, not only the current one, and then calls
	 * afterEditor once.
	 */
	public static void removeTraceLine() {
		Sheet sheet ;
		Sheets sheets = GarnoRia.getSelectedSheets();
		int size = sheets.getSize();
		for(int i=0;i<size;i++){
			sheet = sheets.getSheet(i) ;
			sheet.traceLines.init() ;
		}
		EditProcessor.afterEditor() ;
	}
	public static void protectSheet() {
		GarnoRiaDialogs.showDialog("DialogProtectSheet", null) ;
	}
	/**
	 * A sheet with a non-null, non-empty password opens the password dialog; otherwise it is
	 * unprotected at once.
	 */
	public static void unProtectSheet() {
		Sheet sheet = GarnoRia.getCurrentSheet() ;
		if( sheet.getPassword() !=null && !sheet.getPassword().equals("") )
			GarnoRiaDialogs.showDialog("DialogProtectSheetEnterPassword", null);
		else{
			sheet.unProtect() ;
		}
	}
	
	/**
	 * Returns true if a HanjaDictionary can be constructed. If the constructor throws, it falls
	 * back to a HanjaClient and still returns true when that client reads its config file. It
	 * returns false only if both fail, after printing the constructor's exception.
	 */
	public static boolean searchForHanjaDic() {
		HanjaDictionary hd = null ;
		HanjaClient c = null ;
		try {
			hd = new HanjaDictionary();
		} catch(Exception ex2) {
			c= new HanjaClient() ;
			if(c.readConfigFile() == false) {
				ex2.printStackTrace();
				return false ;
			}
		}
		return true ;
	}
	
}
