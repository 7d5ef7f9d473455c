package garnoria.process;

import chartdata.CContainer;
import chartdata.ChangeChartEvent;
import chartdata.ChangeChartListener;
import chartdata.ChartData;

import com.dormedor.dialog.symbol.DialogSymbol;
import com.dormedor.dialoginfo.ReadCurrentSymbolListFile;
import com.dormedor.dialoginfo.WriteCurrentSymbolListFile;
import com.dormedor.editor.StyledText;
import com.dormedor.range.Range;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultListModel;

import garnoria.Cell;
import garnoria.ClipSelection;
import garnoria.ExpressionEditors;
import garnoria.GarnoRia;
import garnoria.GarnoRiaTObjects;
import garnoria.GarnoRiaUIManager;
import garnoria.JString;
import garnoria.Message;
import garnoria.Name;
import garnoria.Names;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.Sheets;
import garnoria.ValueRegistry;
import garnoria.WorkArea;
import garnoria.action.ActionDeleteComment;
import garnoria.action.ActionInsertComment;
import garnoria.action.ActionNamePaste;
import garnoria.action.Actions;
import garnoria.action.CellCollector;
import garnoria.action.WrapComment;
import garnoria.action.WrapComments;
import garnoria.action.WrapValue;
import garnoria.parts.VLinkParts;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.twrapper.Comment;
import garnoria.twrapper.TChartWrapper;
import garnoria.ui.dialog.DialogChartLocation;
import garnoria.ui.dialog.DialogCreateNames;
import garnoria.ui.dialog.DialogFunction;
import garnoria.ui.dialog.DialogInsert;
import garnoria.ui.dialog.DialogSourceData;
import garnoria.ui.dialog.DialogSymbolInterface;
import garnoria.ui.dialog.GarnoRiaDialogs;

import jchart.Chart;
import jchart.ChartMenuManager;
import jchart.ChartToolBarManager;
import jchart.ui.dialog.ChartDialogs;
import jchart.ui.dialog.DialogChartOption;
import jchart.ui.dialog.DialogChartType;

/**
 * The InsertProcessor is to process all actions related in Insert menu.
 */
public class InsertProcessor {
	
	static GarnoRia garnoria;
	static DialogSymbol symbolDialog = null;
	
	/**
	 * Set garnoria.
	 * @param garnoria the application instance used by this processor.
	 */
	public static void setGarnoRia(GarnoRia garnoria) {
		InsertProcessor.garnoria = garnoria;
	}
	
	
	/**
	 * Insert cells, rows or columns. If the copied cells and selected cells are
	 * same types(Row-By-Row or Column-By-Column), just move the selected range
	 * to be the same range as the copied range. If the selected range is one cell,
	 * expands this cell to be the same size as the copied range(cells must be same color).
	 * If selected range and copied range are all in between size, insert or expend depend
	 * to the selected range size.
	 */
	public static void insertCells() {
		// Get the insert type from the user by Dialog.
		DialogInsert dlg = (DialogInsert) GarnoRiaDialogs.showDialog( "DialogInsert", null );
		
		if ( dlg.isOk ) {
			byte insertType = dlg.getInsertType();
			// A full insert goes through editInsert; otherwise the clipboard contents are
			// paste-inserted.
			if ( dlg.isFullInsert()) {
				EditProcessor.editInsert( insertType, true, true );
			}
			else {
				EditProcessor.insertPaste( insertType, true );
			}
			garnoria.workView.view.repaint();
		}
	}
	
	/**
	 * Insert copy cells, rows or columns. If the copied cells and selected cells are
	 * same types(Row-By-Row or Column-By-Column), just move the selected range
	 * to be the same range as the copied range. If the selected range is one cell,
	 * expands this cell to be the same size as the copied range(cells must be same color).
	 * If selected range and copied range are all in between size, insert or expend depend
	 * to the selected range size. <code>insertType</code> is the direction want to insert or
	 * merge.
	 */
	public static void insertPasteCells() {
		// Get the insert type from the user by Dialog.
		DialogInsert dlg = (DialogInsert) GarnoRiaDialogs.showDialog( "DialogInsert", null );
		
		if ( dlg.isOk ) {
			byte insertType = dlg.getInsertType();
			EditProcessor.insertPaste( insertType, true );
			garnoria.workView.view.repaint();
		}
		
	}
	
	/**
	 * Test if the insert dialog needed or not. Returns the insert type if the ClipSelection
	 * and the selected range can be inserted directly, -1 otherwise.
	 */
	private static byte isNeedInsertDialog() {
		Selection clipSelection = ClipSelection.getSelection();
		Selection currentSelection = GarnoRia.getCurrentSheet().getCurrentSelection();
		
		SelectedRange cSR = clipSelection.getSelectedRange( 0 );
		SelectedRange tSR = currentSelection.getSelectedRange( 0 );
		
		if ( clipSelection.getType() == 6 ) {
			
			if ( !tSR.isOneCell() ) {
				if ( !EditProcessor.isSameSize( cSR, tSR ) ) {
					return -1;
				}
			}
			else if ( !EditProcessor.isExpendable( cSR, tSR ) ) {
				return -1;
			}
			else {
				// A single target cell is grown to the copied size from its top-left corner. For
				// example, start row 5 with a copy height of 3 gives end row 7; columns are
				// handled the same way.
				tSR.setEndRowIndex( tSR.getStartRowIndex() + cSR.getHeight() - 1 );
				tSR.setEndColumnIndex( tSR.getStartColumnIndex() + cSR.getWidth() - 1 );
			}
			
			// Only ranges whose relation type is -1 may go straight to insertion; any other
			// relation needs the dialog.
			if ( cSR.getRelateType( tSR ) != -1 ) {
				return -1;
			}
			
			if ( !clipSelection.isParallel( currentSelection ) ) {
				return -1;
			}
			
			// The insert is direct only when the sizes match, the relation type is -1 and the
			// selections are parallel.
			return getInsertType( cSR, tSR );
		}
		return -1;
	}
	
	/**
	 * Get the insert operation type. If the target range's start row index equals to the
	 * copy range's start row index, 1 is returned, otherwise 0.
	 * @param copyRange The copy range.
	 * @param targetRange The target range.
	 * @return The type of the insert operation. 
	 */
	public static byte getInsertType( SelectedRange copyRange, SelectedRange targetRange ) {
		// Equal start rows give 1 and anything else gives 0. For example, copy start row 3 with
		// target start row 3 gives 1, and target start row 8 gives 0.
		if ( copyRange.getStartRowIndex() == targetRange.getStartRowIndex() ) {
			return 1;
		}
		return 0;
	}
	
	/**
	 * Insert rows to the current selected range.
	 */
	public static void insertRows() {
		ClipSelection.clear();
		EditProcessor.editInsert( (byte) 2, true, true );
	}

	/**
	 * Insert columns to the current selected range.
	 */
	public static void insertColumns() {
		ClipSelection.clear();
		EditProcessor.editInsert( (byte) 3, true, true );
	}

	/**
	 * Insert a new Sheet after current sheet.
	 */
	public static void insertSheet() {
		garnoria.workView.view.sheetTabsPanel.getTabsPanel().insertTab();
	}

	/**
	 * Insert chart sheet. 
	 */
	public static void insertChartSheet() {
		garnoria.workView.view.sheetTabsPanel.getTabsPanel().insertChartTab();
	}

	/**
	 * Insert function on current select cell.
	 */
	public static void insertFunction() {
		// A protected sheet shows a message and stops before any dialog opens.
		if ( GarnoRia.getCurrentSheet().isProtected()) {
			Message.show( 77 );
			return;
		}
		DialogFunction dlg = (DialogFunction) GarnoRiaDialogs.showDialog( "DialogFunction", null );
		if ( dlg.isOk ) {
			dlg.getFunctionString();
		}
	}

	/**
	 * Display the define name dialog.
	 */
	public static void nameDefine() {
		GarnoRiaDialogs.showDialog( "DialogDefineNames", new Object[] {GarnoRia.frame});
	}

	/**
	 * Display the paste names dialog.
	 */
	public static void namePaste() {
		// With no names defined, the dialog is not shown.
		if ( GarnoRia.getWorkBook().names.isEmpty() ) {
			return;
		}
		else {
			GarnoRiaDialogs.showDialog( "DialogPasteName", null );
			garnoria.workView.view.sheetPanel.workArea.repaint( (byte) 2 );
			return;
		}
	}

	/**
	 * Display the create names dialog and create the names if confirmed.
	 */
	public static void nameCreate() {
		DialogCreateNames dlg = (DialogCreateNames) GarnoRiaDialogs.showDialog( "DialogCreateNames",
					null );
		if ( dlg.isOk ) {
			dlg.createName();
		}
	}

	/**
	 * Display the apply names dialog.
	 */
	public static void nameApply() {
		GarnoRiaDialogs.showDialog( "DialogApplyNames", null );
	}
	
	/**
	 * Get all names and store them into <code>listModel</code>.
	 * @param listModel The list model used by the names list component.
	 */
	public static void getNames( DefaultListModel listModel ) {
		Names names = GarnoRia.getWorkBook().names;
		Sheet currentSheet = GarnoRia.getWorkBook().getCurrentSheet();
		
		listModel.clear();
		
		Iterator iter = names.iterator();
		Name name;
		while ( iter.hasNext() ) {
		
			name = (Name) iter.next();
			
			// A sheet-local name is listed only for its own sheet, and never as a global.
			if ( name.getSheet() != null ) {
				if ( Sheet.isSameSheet( name.getSheet(), currentSheet ) ) {
					listModel.addElement( name );
				}
				continue;
			}
			
			// Here we get global names which don't conflect with the sheet local names.
			// the following expression to add just test if the name is a global name. If the
			// name is a sheet local name, sheet can't be null, so this expression without
			// (name.getSheet()!=null).
			if ( name.isPureRefer && name.isValid &&
					!names.isFoundSLN( name.getName(), currentSheet ) ) {
				
				listModel.addElement( name );
			}
			
		}
		
	}

	/**
	 * Display picture dialog. If user selects a picture file, then add the file type to edit system and
	 * insert the picture to a work book.
	 */
	public static void insertPicture() {
		ImageProcess.insertPicture();
	}

	/**
	 * Display wmf dialog. If user selects a picture file, then add the file type to edit system and
	 * insert the picture to a work book.
	 */
	public static void insertClipart() {
		ImageProcess.insertWMF();
	}

	/**
	 * Add an new empty chart to WorkBook.
	 */
	public static void insertChart() {
		if( GarnoRia.getCurrentSheet().isProtected()) {
			Message.show( 77 );
			return;
		}
		ChartDialogs.setChartWizardStatus((byte) 0);
		// Without a reset preview chart there is nothing to build from, so the wizard is not
		// started.
		if( ChartData.getPreveiwChartReset() == null ){
			return;
		}
		chartWizard(ChartDialogs.getStatus());
	}
	
	/**
	 * This method is to set up chart environment when the chart editing.
	 * Including insert a chart toolbar and a chart menu. Before insert these objects
	 * into garnoria, we have to do invoke ChartToolBarManager.getManager().getChartToolBar()
	 * first, then garnoria.topToolBars.setChartToolBar(...) can work correctly.
	 */
	public static void setUpChartEnvironment() {
		
		if( !garnoria.topToolBars.isInitChartToolBar()) {
			garnoria.topToolBars.setChartToolBar( ChartToolBarManager.getManager().getChartToolBar() );
		}
		if( !garnoria.garnoriaMenu.isInitChartMenu()) {
			garnoria.garnoriaMenu.setChartMenu( ChartMenuManager.getManager().getChartMenu() );
		}
	}
	
	/**
	 * Set up the CContainer in jchart.Chart.
	 */
	public static void setChartContainer(){
		
		// Only one container is created. Later calls keep the existing one.
		if( Chart.getContainer() != null ){
			return;
		}
		Chart.setContainer( new CContainer( GarnoRia.frame ));
		
		return;
	}
	
	/**
	 * Show some chart wizard dialogs.
	 */
	public static void chartWizard( byte statue ) {
		byte dialogShowingStatus = statue;
		switch( dialogShowingStatus ){
		case 0:
			DialogChartType chartType = ( DialogChartType )
					ChartDialogs.showDialog( "DialogChartType", new Object[] { GarnoRia.frame, new Boolean( true )});
			break;
		case 1:
			DialogSourceData dataSource = ( DialogSourceData )
					GarnoRiaDialogs.showDialog( "DialogSourceData", new Object[] { GarnoRia.frame, ValueRegistry.getJBoolean( true )});
			break;
		case 2:
			DialogChartOption chartOption = ( DialogChartOption )
					ChartDialogs.showDialog( "DialogChartOption", new Object[] {GarnoRia.frame, new Boolean( true )});
			break;
		case 3:
			DialogChartLocation location = ( DialogChartLocation )
					GarnoRiaDialogs.showDialog( "DialogChartLocation", new Object[] {GarnoRia.frame, new Boolean( true ), new Boolean( false ) });
			break;
		}
		
		// A status of -1 means the wizard has finished.
		if(ChartDialogs.getStatus() == -1){
			ChartDialogs.setChartWizardStatus( (byte) 0 );
			addChart();
		}
	}
	
	/**
	 * Add a chart object to the work area.
	 */
	public static void addChart() {
		
		setChartContainer();
		
		GarnoRia.getWorkBook().setModifed( true );
		
		Chart previewChart = ChartData.getPreviewChart();
		
		ChartData cd = new ChartData();
		SelectedRange sr = previewChart.getChartData().getSelectedRange();
		if( sr != null ){
			cd.makeSeriesCollection( sr );
		}
		boolean previewSeriesLocation = previewChart.getChartData().getSeriesLocation();
		if( sr != null ){
			if( previewSeriesLocation != cd.getSeriesLocation()){
				cd.setSeriesLocation( previewSeriesLocation, sr );
			}
		}
		
		// Create a new Chart and add it to SheetPanel( i.e. WorkArea ).
		previewChart.setInit(true);
		Chart chart = new Chart( previewChart );
		// The copy starts as an object in the sheet; a chart asked for as a sheet is moved below.
		chart.setChartLocation( false );
		Rectangle chartBounds = getChartBound();
		chart.resize( chartBounds.width, chartBounds.height );
		chart.moveTo( chartBounds.x, chartBounds.y );
		chart.setComponent( garnoria.workView.view.sheetPanel.workArea );
		// Any change to the chart repaints the work area, so the view keeps up with it.
		chart.addChangeChartListener( new ChangeChartListener(){
			public void changeValue( ChangeChartEvent e ) {
				
				garnoria.workView.view.sheetPanel.workArea.repaint( (byte) 1 );
			}
		});
		
		TChartWrapper chartWrapper = garnoria.workView.view.sheetPanel.workArea.tObjects.actionInsertChart(chart);
		// Add a dependence in workBook.dependences.
		GarnoRia.getWorkBook().dependences.addDependences( chart );
		
		// First time, try to draw the reference range.
		chart.getChartData().drawReferenceRange( garnoria.workView.view.sheetPanel.workArea );
		
		Chart.setSelectedChartElement( chart );
		setUpChartEnvironment();
		
		// A chart inserted as a sheet is moved to its own location. Otherwise it stays embedded
		// and chart mode is turned on.
		if( previewChart.isAsASheet() ) {
			TChartProcessor.changeChartLocation(chartWrapper, true);
		}
		else {
			// If the chart is not inserted as a sheet, repaint and switch to chart mode.
			garnoria.workView.view.sheetPanel.workArea.repaint((byte) 20 );
			GarnoRiaUIManager.setChartMode( true );
		}
	}
	
	/**
	 * Get the bound of chart to be inserted by some caculate.
	 */
	public static Rectangle getChartBound(){
		
		Dimension size = garnoria.workView.view.sheetPanel.workArea.getSize();
		
		int startColumnIndex = GarnoRia.getWorkBook().currentSheet.getStartColumnIndex();
		int startRowIndex = GarnoRia.getWorkBook().currentSheet.getStartRowIndex();
		int vy = GarnoRia.getWorkBook().currentSheet.rows.getY( startRowIndex );
		int vx = GarnoRia.getWorkBook().currentSheet.columns.getX( startColumnIndex );
		
		int width = size.width/2 < 300 ? 300 : size.width/2;
		int height = size.height/2 < 200 ? 200 : size.height/2;
		
		width = width > 650 ? 650 : width;
		height = height > 400 ? 400 : height;
		width = 440;
		height = 330;
		
		// The final size is always 440 by 330, and the chart is offset half its size from the
		// first visible cell. For example, with vx 100 and vy 40 the bounds are (320, 205, 440,
		// 330).
		return new Rectangle( width/2 + vx, height/2 + vy, width, height );	
	}	
	
	
	/**
	 * Select the cursor cell and insert a comment.
	 * @param isActionEntry show if add this insert of comment to action list.
	 */
	public static void insertComment( boolean isActionEntry ) {
		insertComment( isActionEntry, null );
	}
	
	/**
	 * Select the cursor cell and insert a comment.
	 * @param isActionEntry show if add this insert of comment to action list.
	 */
	public static void insertComment( boolean isActionEntry, StyledText styledText ) {
		Sheet sheet = GarnoRia.getCurrentSheet();
		int ci = sheet.getCurrentColumnIndex();
		int ri = sheet.getCurrentRowIndex();
		// Creating the current cell makes sure there is a cell to hold the comment.
		Cell cell = sheet.createCurrentCell();
		
		Comment comment = new Comment();
		comment.setCellIndexes( ci, ri );
		comment.initComment(sheet.getCommentArrowPoint( ci, ri ));
		if( styledText != null ){
			comment.setStyledText( styledText );
		}
		cell.setComment( comment );
		
		sheet.getCellPartsManager().vLinkParts.addPart( ci, ri, true );
		
		
		// Add to TObejctList which is a TObject list occupying a sheet.
		getTObjects().addTObjectList( comment );
		// The comment is added to the object list and selected before editing starts, so the
		// editor works on a selected, listed object.
		getTObjects().tObjectList.selectedTObjects.add(comment);
		getTObjects().startCommentEditing( comment );
		getTObjects().setInsertComment( true );
		
		
		if ( isActionEntry ) {
			Actions.addAction( new ActionInsertComment());
		}
		
		
		// The repaint update covers only the one cell that got the comment.
		RepaintInfo.setUpdateInfo( (byte) 12,
										ci, ri, ci, ri );
		
		garnoria.workView.view.sheetPanel.workArea.repaint();
	}
	
	/**
	 * Show comment when showing dependences arrow.
	 */
	public static void showComment() {
		int ci = GarnoRia.getWorkBook().currentSheet.getCurrentColumnIndex();
		int ri = GarnoRia.getWorkBook().currentSheet.getCurrentRowIndex();
		Cell cell = GarnoRia.getWorkBook().currentSheet.getCell( ci, ri );
		// getCell gives null for a cell that was never created, so that is checked before reading
		// its comment.
		if ( cell != null && cell.isComment()) {
			cell.getComment().setVisible( true );
		}
	}	
	
	/**
	 * Hide comment when finish showing dependences arrow.
	 */
	public static void hideComment() {
		int ci = GarnoRia.getWorkBook().currentSheet.getCurrentColumnIndex();
		int ri = GarnoRia.getWorkBook().currentSheet.getCurrentRowIndex();
		Cell cell = GarnoRia.getWorkBook().currentSheet.getCell( ci, ri );
		if ( cell != null && cell.isComment()) {
			cell.getComment().setVisible( false );
		}
	}
	
	/**
	 * Delete all comments of cells in the selected range.
	 * @param isActionEntry show if add this delete of comment to action list.
	 */
	public static void deleteComment( boolean isActionEntry ){
		
		// Get all the selected sheets.
		Sheets sheets = GarnoRia.getSelectedSheets();
		
		// The wrapper exists only when the action is recorded. It gathers one collector per
		// selected sheet so that a single undo covers them all.
		WrapComments wcs = null;
		if( isActionEntry ) {
			wcs = new WrapComments();	
		}
		
		for( int i = 0; i < sheets.getSize(); i++){
			Sheet sheet = sheets.getSheet( i );
			
			// The collector is null when the action is not recorded, and it is only used in that
			// case.
			CellCollector cc = subDeleteComment( sheet, isActionEntry );
			
			if( isActionEntry ) {
				wcs.addComment( cc );
			}
		}
		
		if( isActionEntry ) {
			Actions.addAction( new ActionDeleteComment( wcs ));
		}
	}
	
	/**
	 * Do actual works when deleting comment. Delete all cell comments in the current selected
	 * Selection of a sheet.
	 */
	private static CellCollector subDeleteComment( Sheet sheet, boolean isActionEntry ) {
		CellCollector cc = null;
		VLinkParts vLinkParts = sheet.getCellPartsManager().vLinkParts;
		if( isActionEntry ) {
			cc = new CellCollector( sheet );
		}
		
		Selection selection = sheet.getCurrentSelection();
		
		for ( int i = 0; i < selection.size(); i++ ) {
			SelectedRange sr = selection.getSelectedRange( i );
			
			// The end indexes are capped at 256 columns and 65536 rows, so a range that runs past
			// the sheet still ends its loops at the sheet limits.
			int eci = Math.min( sr.getEndColumnIndex(), 256 );
			int eri = Math.min( sr.getEndRowIndex(), 65536 );
			for ( int ci = sr.getStartColumnIndex(); ci <= eci; ci++ ) {
				for ( int ri = sr.getStartRowIndex(); ri <= eri; ri++ ) {
					Cell cell = sheet.getCell( ci, ri );
					// Empty cells come back as null and are skipped, as are cells with no comment.
					if ( cell != null && cell.comment != null ) {
						Comment comment = cell.getComment();
						
						// Delete the comment object out of the tobject list.
						sheet.getTObjectList().remove( comment );
						// The cell indexes are stored with the comment so that undo can put it
						// back on the same cell.
						if( isActionEntry ) {
							cc.addComment( new WrapComment( cell.getColumnIndex(), 
													cell.getRowIndex(), comment ));
						}
						
						cell.setComment( null );
					}
				}
			}
		}
		
		return cc;
	}
	
	/**
	 * Edit comments of cells in the selected range.
	 */
	public static void editComment(){
		int ci = GarnoRia.getWorkBook().currentSheet.getCurrentColumnIndex();
		int ri = GarnoRia.getWorkBook().currentSheet.getCurrentRowIndex();
		Range range = GarnoRia.getWorkBook().currentSheet.getRange( ci, ri );
		// The cell at the start of the range that holds the current cell is used, so a comment
		// stored on that cell is found even when the cursor is elsewhere inside the range.
		Cell cell = GarnoRia.getWorkBook().currentSheet.getCell( range.getStartColumnIndex(), range.getStartRowIndex());
		if ( cell != null && cell.isComment()) {
			getTObjects().startCommentEditing( cell.comment );
			getTObjects().setEditingComment( true );
			// Object mode, as Insert Comment reaches through its undo entry, so that a click on a
			// cell afterwards gives the menus back.
			getTObjects().applyToolbar();
		}
		
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint();
	}
	
	/**
	 * Get the TObjects processor in workarea.
	 */
	public static GarnoRiaTObjects getTObjects(){
		return garnoria.workView.view.sheetPanel.workArea.tObjects;	
	}
	
	/**
	 * Get the current edit status and be corresponding to paste a name (into the expression).
	 * @param name The name to be pasted.
	 */
	public static void pasteName( Name name ) {
		ExpressionEditors expressionEditors = garnoria.workView.view.sheetPanel.workArea.expressionEditors;
		if ( ExpressionEditors.isEditing() ) {
			if ( expressionEditors.isExpressionMode() ) {
				// The name is inserted directly only right after an operator. Otherwise '+' is
				// entered first so the name joins the expression by addition.
				if ( expressionEditors.isOperatorCurrentCaret() ) {
					expressionEditors.insertName( name );
				}
				else {
					expressionEditors.caseExpressionMode( '+' );
					expressionEditors.insertName( name );
				}
			}
			else {
				// In text mode the name is typed as plain text "+name".
				expressionEditors.insertText( new StringBuffer( "+" ).append( name.getName() ).toString());
			}
		}
		else {
			Sheet sheet = GarnoRia.getWorkBook().currentSheet;
			
			int ci = sheet.getCurrentSelectedRange().getStartColumnIndex();
			int ri = sheet.getCurrentSelectedRange().getStartRowIndex();
			
			// When not editing, editing starts on the first cell of the selected range and begins
			// an expression with '=' before the name is inserted.
			expressionEditors.startCellEditing( ci, ri, false, (byte) 1 );
			expressionEditors.caseExpressionMode( '=' );
			expressionEditors.insertName( name );
		}
	}
	
	
	// Set a string value to the cell at ( ci, ri ) if it lies inside the sheet, recording
	// a clone of the cell when the action is recorded.
	private static void setValue( Sheet sheet, int ci, int ri, String string, Vector cellList, boolean isActionEntry ) {
		// Indexes are 1-based and limited to 256 columns and 65536 rows. Anything outside is
		// silently skipped; for example, a name pasted into column 256 gets no expression cell,
		// because that would be column 257.
		if( ci < 1 || ci > 256 || ri < 1  || ri > 65536 ) {
			return;
		}
		Cell cell = sheet.createCell( ci, ri );
		// The clone is taken before the new value is set, so the recorded action holds the cell's
		// earlier state.
		if( isActionEntry ) {
			cellList.add( cell.getClone() );
		}
		cell.setValue( new JString( string ));
	}
	
	
	/**
	 * Paste name list to current selected cells. Each name takes one row, with its name in
	 * the first column and its expression in the next one.
	 * @param isActionEntry show if add this paste of names to action list.
	 */
	public static void pasteNameList( boolean isActionEntry ) {
		Sheet sheet = GarnoRia.getWorkBook().currentSheet;
		if ( sheet.currentSelection.size() > 1 ) {
			Message.show( 12 );
			return;
		}
		
		int height = sheet.currentSelection.getSelectedRange( 0 ).getHeight();
		int width = sheet.currentSelection.getSelectedRange( 0 ).getWidth();
		
		int ci = sheet.getCurrentSelectedRange().getStartColumnIndex();
		int ri = sheet.getCurrentSelectedRange().getStartRowIndex();
		
		int i = 0;
		
		Vector cellList = new Vector();
		
		Iterator iter = GarnoRia.getWorkBook().names.iterator();
		// With a multi-row selection, at most that many rows are filled. The expression column is
		// filled only when the selection is wider than one column.
		if ( height > 1 ) {
			Name name;
			for ( ; i < height; ) {
				// Stops early once the names run out, so a tall selection may be only partly
				// filled.
				if ( !iter.hasNext()) {
					break;
				}
				
				name = (Name) iter.next();
				if ( name.isEntry ) {
					setValue( sheet, ci, ri + i, name.getName(), cellList, isActionEntry );
					if ( width > 1 ) {
						setValue( sheet, ci + 1, ri + i, new StringBuffer( "=" ).append( name.getExpression().toString()).toString(),
									cellList, isActionEntry );
					}
					i++;
				}
			}
		}
		else {
			Name name;
			while ( iter.hasNext()) {
				name = (Name) iter.next();
				if ( name.isEntry ) {
					setValue( sheet, ci, ri + i, name.getName(), cellList, isActionEntry );
					setValue( sheet, ci + 1, ri + i, new StringBuffer( "=" ).append( name.getExpression().toString()).toString(),
									cellList, isActionEntry );
					i++;
				}
			}
		}
		
		if( isActionEntry ) {
			WrapValue bwValue = new WrapValue();
			// All changed cells are recorded together as one action, so a single undo reverts the
			// whole paste.
			bwValue.addCells( new CellCollector( sheet, cellList ));
			
			Actions.addAction( new ActionNamePaste( bwValue ));
		}
		
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint((byte) 1);
	}
	
	/**
	 * Insert a row at <code>rowIndex</code> to the current sheet, updating subtotals,
	 * and restore the current selection afterwards.
	 * @param rowIndex the row need to insert.
	 */
	public static void insertRow( int rowIndex ) {
		Sheet sheet = GarnoRia.getCurrentSheet();
		
		// This is a one-cell selection at column 1 of the given row.
		Selection selection = new Selection( sheet, new SelectedRange( sheet, 1, rowIndex, 1, rowIndex ));
		// The clone is taken before the selection is swapped, so the caller's selection can be
		// restored once the subtotal insert has run.
		Selection selection2 = sheet.getCurrentSelection().getClone();
		sheet.setCurrentSelection( selection );
		EditProcessor.subtotalInsert( sheet, selection );
		sheet.setCurrentSelection( selection2 );
	}
	
	/**
	 * Insert rows for the given selection to the current sheet, updating subtotals.
	 * @param selection Where to insert the rows.
	 */
	public static void insertRow( Selection selection ) {
		Sheet sheet = GarnoRia.getCurrentSheet();
		EditProcessor.subtotalInsert( sheet, selection );
	}
	
	/**
	 * Insert a column at <code>colIndex</code> to the selected sheets, and restore the
	 * current selection afterwards.
	 * @param colIndex The column need to insert.
	 */
	public static void insertColumn( int colIndex ) {
		Sheet sheet = GarnoRia.getCurrentSheet();
		
		Selection selection = new Selection( sheet, new SelectedRange( sheet, colIndex, 1, colIndex, 1 ));
		Selection selection2 = sheet.getCurrentSelection().getClone();
		sheet.setCurrentSelection( selection );
		// The insert runs on every selected sheet, not only the current one.
		EditProcessor.editInsert( (byte) 3, GarnoRia.getSelectedSheets(), selection, false, true );
		sheet.setCurrentSelection( selection2 );
	}
	
	/**
	 * Show the symbol dialog if it is not showing yet and load the recent symbol list.
	 */
	public static void insertSymbol() {
		// A new dialog is made only when there is none or it is hidden, so at most one is shown at
		// a time.
		if ( symbolDialog == null || !symbolDialog.isShowing()) {
			symbolDialog = new DialogSymbol( GarnoRia.frame, false );
			symbolDialog.setEnablebtnAutoCorrect( false );
			symbolDialog.addActionListener( new DialogSymbolInterface());
			symbolDialog.requestFocus();
			// The list is loaded after the dialog exists, because loading writes into the dialog's
			// recent list panel.
			loadCurrentSymbolList();
		}
	}
	
	/**
	 * Insert the symbol selected in the symbol dialog into the shape or the cell editor.
	 */
	public static void doInsertSymbol() {
		// Nothing is inserted while the current code is -1000.
		if ( symbolDialog.getCurrentCode() != -1000 ) {
			WorkArea wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
			ExpressionEditors exe = wa.expressionEditors;
			// A shape counts as focused when the shape editor is active or exactly one object is
			// selected.
			boolean shapeFocused =
					exe.isShapeEditing()
							|| wa.tObjects.getTObjectList().getSelectedTObjects().size() == 1;
			// Cell editing is started only when neither a cell nor a shape is being edited, so the
			// character always has a target.
			if ( !wa.isEditing() && !shapeFocused ) {
				wa.startEditing( false );
			}
			
			char ch = symbolDialog.getCurrentChar();
			if ( shapeFocused ) {
				wa.tObjects.keyProcess( 0, 0, ch );
				exe.ise.repaint();
			}
			else {
				// The character goes to both editors so their contents stay in step.
				exe.ice.getDocument().caseGeneralKey( ch );
				//update the size
				exe.ice.setBounds();
				exe.ice.repaint();
				
				exe.ife.getDocument().caseGeneralKey( ch );
				exe.ife.repaint();
			}
		}
	}
	
	/**
	 * Request focus to the shape component when close the symbol dialog.
	 */
	public static void endSymbolDialog() {
		WorkArea wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
		ExpressionEditors exe = wa.expressionEditors;
		if ( exe.isShapeEditing()) {
			exe.ise.requestFocus();
		}
		else {
			exe.ice.requestFocus();
		}
		// The recent list is saved each time the dialog closes.
		saveCurrentSymbolList( symbolDialog.recentListPanel.getRecentList());
	}
	
	/**
	 * Load the recent symbol list from the file "symbol". If can't get it, do nothing.
	 */
	public static void loadCurrentSymbolList() {
		// The file name is relative, so the file is looked up in the working directory.
		File file = new File( "symbol" );
		if ( !file.exists()) {
			return;
		}
		// Any read error is ignored and leaves the recent list as it was.
		try {
			ReadCurrentSymbolListFile rsl = new ReadCurrentSymbolListFile( "symbol" );
			rsl.startRead();
			if ( rsl.getSymbolList() != null ) {
				symbolDialog.recentListPanel.setRecentList( rsl.getSymbolList());
			}
		} catch( Exception e ) {
		}
	}
	
	/**
	 * Save the recent symbol list into the file "symbol".
	 */
	public static void saveCurrentSymbolList( Vector recentList ) {
		// Write errors are ignored, so the list may silently not be saved.
		try {
			WriteCurrentSymbolListFile wsl = new WriteCurrentSymbolListFile( "symbol", recentList );
			wsl.startWrite();
		} catch( Exception e ) {
		}
	}
}
