/*
 * Stores a sheet's cells in a sorted map keyed by a number built from column and row. It offers
 * lookup, creation, range queries, clearing, and shifting of cells when rows or columns are
 * inserted or deleted. Most range operations choose between walking every stored cell and scanning
 * each slot of the range, whichever is smaller. Shifting gives each affected cell a new Row or
 * Column object, rekeys it through resetHash, and passes reference updates to a
 * ShiftInsertReference or ShiftDeleteReference. The sheet must be set before cells are created,
 * because creation goes through the sheet's columns and rows.
 */
package garnoria;

import com.dormedor.tobjects.TObjectList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import garnoria.action.CellCollector;
import garnoria.parts.CellPartsManager;
import garnoria.parts.FormatParts;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class Cells extends TreeMap {
	public static final byte EE = 0; // 両方：Cell
	public static final byte EV = 1; // 行用：Row列用：Cell
	public static final byte VE = 2; // 行用：Cell 列用：Column
	public static final byte VV = 3; // 両方：Column

	//==============
	private Sheet sheet;
	/**
	 * formatParts and cellPartsManager are rebuilt by every initParts call, which both
	 * constructors and initCells make, so earlier parts state is discarded each time.
	 */
	protected FormatParts formatParts;
	protected CellPartsManager cellPartsManager;
	
	/**
	 * Leaves sheet null, so the parts manager also gets a null sheet until setSheet is called, and
	 * createCell(int, int) would dereference the null sheet before then.
	 */
	public Cells(){
		super();
		initParts();
	}
	public Cells(Sheet sheet){
		this.sheet = sheet;
		initParts();
	}

	/**
	 * Empties the map and creates the cell at column 1, row 1, creating its column and row if they
	 * are missing, which needs the sheet to be set. Only then are the parts objects recreated.
	 */
	public void initCells(){
		clear();
		createCell(1, 1); // リスト初期化
		initParts();
	}
	
	
	public void initParts(){
		formatParts = new FormatParts(); // 書式設定Part
		cellPartsManager = new CellPartsManager(); // Part管理
		cellPartsManager.setSheet(sheet);
	}
	public void initFormatParts(WorkBook workBook){
		formatParts.initParts(workBook);
	}
	
	/**
	 * Passes the sheet on to the parts manager so that both refer to the same sheet.
	 */
	public void setSheet(Sheet sheet){
		this.sheet = sheet;
		cellPartsManager.setSheet(sheet);
	}
	public Sheet getSheet(){
		return sheet;
	}
	
	/**
	 * Any cell already stored under the same key is replaced.
	 */
	public void addCell(Cell cell){
		put(getHashKey(cell), cell);
	}
	
	public Cell createCell(CellPosition cellPosition){
		return createCell(cellPosition.column, cellPosition.row);
	}
	/**
	 * Returns the existing cell when one is found, so repeated calls give the same instance.
	 * Otherwise it makes sure the sheet has the Column and Row objects first, then builds and
	 * registers the cell.
	 */
	public Cell createCell(int columnIndex, int rowIndex){
		Cell cell = getCell(columnIndex, rowIndex);
		if( cell == null ){
			// 列又は行が無い場合は新規に作成する
			Column column = sheet.columns.getColumn(columnIndex);
			if( column==null ) column = sheet.columns.createColumn(columnIndex);
			Row row = sheet.rows.getRow(rowIndex);
			if( row==null ) row = sheet.rows.createRow(rowIndex);
			//新しい Cellを作成する
			cell = new Cell( new CellPosition(sheet, column, row) );
			addCell(cell); // リストに登録
		}
		return cell;
	}
	/**
	 * Unlike the index overload, this one uses the given Column and Row as they are and does not
	 * look them up or create them in the sheet's columns and rows.
	 */
	public Cell createCell(Column column, Row row){
		Cell cell = getCell(column, row);
		if(cell == null){ // セルが無いので新しく作成
			cell = new Cell( new CellPosition(sheet, column, row) );
			addCell(cell); // リストに登録
			return cell;
		}else{
			return cell;
		}
	}
	
	public Cell getCell(CellPosition cellPosition){
		return getCell(cellPosition.column, cellPosition.row);
	}
	/**
	 * Invalid column or row objects give null. A cell stored under the key is returned only if it
	 * belongs to this sheet and holds these exact Column and Row objects, so a cell whose position
	 * was reassigned but not yet rekeyed is not returned.
	 */
	public Cell getCell(Column column, Row row){
		if(column.isInvalid() || row.isInvalid()) return null;
		Integer key = getHashKey(column.getColumnIndex(), row.getRowIndex());
		Cell cell = getCell(key);
		if(cell == null) return null; // 空のセル
		if(   cell.getSheet()==sheet
			  && cell.cellPosition.row==row 
			  && cell.cellPosition.column == column ) return cell; // 同じシートにあるインデックスの同じセル
		return null; // セルが存在しない
	}
	/**
	 * Same check by index. For example, column 3, row 2 gives key 259, and the cell stored there
	 * is returned only if it is on this sheet and still reports column 3 and row 2.
	 */
	public Cell getCell(int columnIndex, int rowIndex){
		Integer key = getHashKey(columnIndex, rowIndex);
		Cell cell = getCell(key);
		if(cell == null) return null; // 空のセル
		if(   cell.getSheet()==sheet
			  && cell.getRowIndex()==rowIndex 
			  && cell.getColumnIndex()==columnIndex ) return cell; // 同じシートにあるインデックスの同じセル
		return null; // セルが存在しない
	}
	public Cell getCell(Integer key){
		return (Cell)get(key);
	}
	
	/**
	 * セルの挿入先を考慮した選択セルリストの取得
	 * 　　　　　列行挿入時に使用
	 */
	public Vector getCellList(SelectedRange sr, boolean isColumn, boolean isInsert){
		// Collects cells from the base index onward in the shift direction, limited to the range's
		// span in the other direction. For a column insert over columns 3-4, rows 2-5, it takes
		// cells at column 3 or more in rows 2-5; with isInsert false the base is column 5. Every
		// stored cell is visited, so the cost follows the map size.
		Vector tempList = new Vector();
		Iterator iter = entrySet().iterator();
		while( iter.hasNext() ){
			Map.Entry e = (Map.Entry)iter.next();
			Cell cell = (Cell)e.getValue();
			int cci = cell.getColumnIndex();
			int cri = cell.getRowIndex();
			if( isColumn ){
				int baseIndex;
				if( isInsert )
					baseIndex = sr.getStartColumnIndex();
				else
					baseIndex = sr.getEndColumnIndex()+1;
				if( cci >= baseIndex ){
					if(     cri >= sr.getStartRowIndex()
						 && cri <= sr.getEndRowIndex() ){
						tempList.addElement(cell);
					}
				}
			}else{
				int baseIndex;
				if( isInsert )
					baseIndex = sr.getStartRowIndex();
				else
					baseIndex = sr.getEndRowIndex()+1;
					
				if( cri >= baseIndex ){
					if(     cci >= sr.getStartColumnIndex()
						 && cci <= sr.getEndColumnIndex() ){
						tempList.addElement(cell);
					}
				}
			}
		}
		return tempList;
	}
	
	
	/**
	 * Adds a clone of each stored cell, made for the target sheet, to that sheet.
	 */
	public void getClone(Sheet sheet){
		Iterator iter = entrySet().iterator();
		while( iter.hasNext() ){
			Map.Entry e = (Map.Entry)iter.next();
			Cell cell = (Cell)e.getValue();
			sheet.addCell(cell.getClone(sheet));
		}
	}
	
	
	/**
	 * The key comes from the cell's current indices, so the cell must still be at the position it
	 * was stored under.
	 */
	public void removeCell(Cell cell){
		remove(getHashKey(cell));
	}

	
	/**
	 * All old keys are removed before any cell is added back. If adding came first, a later
	 * removal could delete a moved cell whose new key equals another cell's old key. For example,
	 * when rows 5 and 7 shift down by 2, row 5's new key is row 7's old key.
	 */
	public void resetHash(ArrayList keyList, Vector cellList){
		Iterator iter = keyList.iterator();
		while( iter.hasNext() ){
			remove(iter.next());
		}
		for(int i=0; i<cellList.size(); i++){
			Cell cell = (Cell)cellList.elementAt(i);
			addCell(cell);
		}
	}
	
	
	
	

	

	public static Integer getHashKey(Cell cell){
		return getHashKey(cell.getColumnIndex(), cell.getRowIndex());
	}
	/**
	 * Builds a row-major key with 256 slots per row: column 3, row 2 gives 1*256+3 = 259. For
	 * columns 1 to 256 the keys are distinct, and ascending map order runs row by row, left to
	 * right, which matches the nested scan loops used elsewhere.
	 */
	public static Integer getHashKey(int columnIndex, int rowIndex){
		return new Integer( (rowIndex-1)*256 + columnIndex);
	}
	/**
	 * Returns true as soon as any stored cell's value has a non-empty string form, and false for
	 * an empty map.
	 */
	public boolean isValuableString(){	//含まれる値に文字列があるか？
		Iterator iter = entrySet().iterator();
		while( iter.hasNext() ){
			Map.Entry e = (Map.Entry)iter.next();
			Cell cell = (Cell)e.getValue();
			if( cell.getValue().toString().length() != 0 ) return true;
		}
		return false;
	}




	/**
	 * Creates the target cell if needed. Any exception from setExpression is discarded, so the
	 * parts copy through the sheet's parts manager still runs.
	 */
	public void linkCopy(Expression exp, int tx, int ty, boolean isRelative){
		Cell cell = getCell(tx, ty);
		if( cell==null ) cell = createCell(tx, ty);
		try{
			cell.setExpression(exp,isRelative);
		}catch(Exception ex){
		}
		//セルのパーツ情報コピー
		sheet.cellPartsManager.copyCellParts(tx, ty);
	}
	
	
	public void clear(SelectedRange sr, Vector cellList){
		clear(sr, cellList, true);
	}
	/**
	 * Picks the cheaper search. With 10 stored cells and a 100x100 range, 10 is below 10000, so
	 * the stored cells are walked; otherwise every slot in the range is looked up. Cells are
	 * cleared in place, not removed from the map, and each one is added to cellList when cellList
	 * is not null.
	 */
	public void clear(SelectedRange sr, Vector cellList, boolean isDependenceCalc){
		boolean isCellSearch = false;
		int rangeSize = sr.getWidth()*sr.getHeight();
		if(size() < rangeSize ) isCellSearch = true;
		if(isCellSearch){
			//セルサーチ
			Iterator iter = entrySet().iterator();
			while( iter.hasNext() ){
				Map.Entry e = (Map.Entry)iter.next();
				Cell cell = (Cell)e.getValue();
				if( sr.contains( cell.getColumnIndex(), cell.getRowIndex() ) ){
					if( cellList!=null ) cellList.addElement(cell);
					cell.clearCell(isDependenceCalc);
				}
			}
		}else{
			//範囲サーチ
			for(int m=sr.getStartRowIndex(); m<=sr.getEndRowIndex(); m++){
				for(int n=sr.getStartColumnIndex(); n<=sr.getEndColumnIndex(); n++){
					Cell cell = getCell(n, m);
					if(cell != null){
						if( cellList!=null ) cellList.addElement(cell);
						cell.clearCell(isDependenceCalc);
					}
				}
			}
		}
	}
	
	/**
	 * Works like clear without dependence calculation. It also removes each cleared cell's comment
	 * object from the object list of the range's sheet and unsets the comment.
	 */
	public void clearForCut(SelectedRange sr){
		TObjectList tObject = sr.getSheet().getTObjectList();
		boolean isCellSearch = false;
		int rangeSize = sr.getWidth()*sr.getHeight();
		if(size() < rangeSize ) isCellSearch = true;
		
		if(isCellSearch){
			Iterator iter = entrySet().iterator();
			while( iter.hasNext() ){
				Map.Entry e = (Map.Entry)iter.next();
				Cell cell = (Cell)e.getValue();
				if( sr.contains( cell.getColumnIndex(), cell.getRowIndex() ) ){
					cell.clearCell(false);
					if( cell.comment==null ) continue;
					tObject.remove(cell.comment);
					cell.setComment(null);
				}
			}
		}else{
			for(int m=sr.getStartRowIndex(); m<=sr.getEndRowIndex(); m++){
				for(int n=sr.getStartColumnIndex(); n<=sr.getEndColumnIndex(); n++){
					Cell cell = getCell(n, m);
					if(cell == null) continue;
					cell.clearCell(false);
					if( cell.comment!=null ){
						tObject.remove(cell.comment);
						cell.setComment(null);
					}
				}
			}
		}
	}
	
	
	/**
	 * Removes comment objects only; cell contents are left as they are.
	 */
	public void clearComments(SelectedRange sr){
		boolean isCellSearch = false;
		int rangeSize = sr.getWidth()*sr.getHeight();
		TObjectList tObjectList = sr.getSheet().getTObjectList();
		if(size() < rangeSize ) isCellSearch = true;
		
		if(isCellSearch){
			Iterator iter = entrySet().iterator();
			while( iter.hasNext() ){
				Map.Entry e = (Map.Entry)iter.next();
				Cell cell = (Cell)e.getValue();
				if( sr.contains(cell.getColumnIndex(), cell.getRowIndex()) ){
					if( cell.comment!=null ){
						tObjectList.remove(cell.comment);
						cell.setComment(null);
					}
				}
			}
		} else {
			for(int m=sr.getStartRowIndex(); m<=sr.getEndRowIndex(); m++){
				for(int n=sr.getStartColumnIndex(); n<=sr.getEndColumnIndex(); n++){
					Cell cell = getCell(n, m);
					if(cell == null) continue;
					if( cell.comment!=null ){
						tObjectList.remove(cell.comment);
						cell.setComment(null);
					}
				}
			}
		}
	}

	/**
	 * セルの挿入（下方向シフト）
	 *
	 */
	public void insertSubTotalShift(Selection selection){
		// Inserts rows for each range of the selection, starting with the last range. One
		// ShiftInsertReference gathers the row range and references of every range, and doShift
		// runs once, after all cells have moved.
		Vector cellList;
		ArrayList keyList = new ArrayList();
		ShiftInsertReference shiftReference = new ShiftInsertReference(sheet);
		for( int i=selection.size()-1; i>=0; i-- ){
			SelectedRange cSr = selection.getSelectedRange(i);
			//----- 挿入行セルリスト取得
			{
				// セルの取得
				int srSize = ( 65536-cSr.getStartRowIndex() + 1 ) * cSr.getWidth();
				if(size() < srSize)
					cellList = getCellList(cSr, false, true);
				else 
					cellList = getCellListToBound(cSr, false, true);
			}
			//------ 挿入シフト参照変更の登録
			shiftReference.setShiftRowRange(cSr);
			shiftReference.setReference();
			//------- セルの移動処理
			for(int j=0; j<cellList.size(); j++){
				Cell cell = (Cell)cellList.elementAt(j);
				int cci = cell.getColumnIndex();
				int cri = cell.getRowIndex();
				// The key is captured before the row is reassigned, because afterwards getHashKey
				// would return the new position.
				keyList.add(getHashKey(cell));
				
				// セルの行Indexから、Rowを取得して参照をセットする
				Row row = sheet.rows.getRow(cri + cSr.getHeight());
				if( row==null ){
					// 新しいRowを作成して参照セット
					row = sheet.rows.createRow(cri + cSr.getHeight());
				}
				
				// Only the row reference changes here, and the map keeps the old key until
				// resetHash. For example, inserting 2 rows at rows 3-4 moves a cell at row 5 to
				// row 7.
				cell.cellPosition.row = row;
			}
			resetHash(keyList, cellList);
			// A fresh key list keeps the next range from removing keys that have already been
			// rekeyed.
			keyList = new ArrayList();
			cellList = null;
		}
		//------- シフトセル挿入処理
		shiftReference.doShift();
	}
	
	
	
	/**
	 * セルの挿入（シフト）
	 *
	 */
	public void insertShift( SelectedRange cSr, boolean isColumn){
		// Shifts cells right or down by the range's width or height, starting at its first column
		// or row and limited to its rows or columns. The reference object is built before the
		// cells move, and its doShift runs after they are rekeyed.
		Vector cellList;
		int srSize;
		ArrayList keyList = new ArrayList();
		//----- 挿入行セルリスト取得
		if(isColumn){
			// セルの取得
			srSize = ( 256-cSr.getStartColumnIndex() + 1 ) * cSr.getHeight();
		}else{
			// セルの取得
			srSize = ( 65536-cSr.getStartRowIndex() + 1 ) * cSr.getWidth();
		}
		// srSize counts the slots from the start index to the bound (column 256 or row 65536)
		// across the range. For example, columns from 250 over 3 rows give (256-250+1)*3 = 21.
		if(size() < srSize)
			cellList = getCellList(cSr, isColumn , true);
		else 
			cellList = getCellListToBound(cSr, isColumn, true);
		//------ 挿入シフト参照変更の登録
		ShiftInsertReference shiftReference = new ShiftInsertReference(sheet, isColumn, cSr);
		//------- セルの移動処理
		for(int i=0; i<cellList.size(); i++){
			Cell cell = (Cell)cellList.elementAt(i);
			int cci =cell.getColumnIndex();
			int cri =cell.getRowIndex();
			keyList.add(getHashKey(cell));
			if(isColumn){
				// セルの列Indexから、Columnを取得して参照をセットする
				Column column = sheet.columns.getColumn(cci + cSr.getWidth());
				if( column==null ){
					// 新しいColumnを作成して参照セット
					column = sheet.columns.createColumn(cci + cSr.getWidth());
				}
				cell.cellPosition.column = column;
			} else{
				// セルの行Indexから、Rowを取得して参照をセットする
				Row row = sheet.rows.getRow(cri + cSr.getHeight());
				if( row==null ){
					// 新しいRowを作成して参照セット
					row = sheet.rows.createRow(cri + cSr.getHeight());
				}
				cell.cellPosition.row = row;
			}
		}
		// Rekeys every moved cell at once; resetHash removes all old keys before adding.
		resetHash(keyList, cellList);
		// シフトセルを処理する
		shiftReference.doShift();
		keyList = null;
		cellList = null;
	}
	/**
	 * セルの削除（シフト）
	 */
	public void deleteShift( SelectedRange cSr, boolean isColumn, Names tempNames, CalcCells calcCells, CellCollector errorCells, boolean isRedo, boolean isActionEntry){
		// Deletes the range and pulls later cells back by its width or height. The
		// ShiftDeleteReference is built first, while all cells are still in place, and its error
		// cells and temporary names are merged into the caller's collections without duplicates.
		// cellSize is read before any cell is removed, so the later size comparisons use the
		// original count.
		Vector cellList;
		ArrayList keyList = new ArrayList();
		int cellSize = size();
		// ------ シフトリファレンス情報の作成
		ShiftDeleteReference shiftReference = new ShiftDeleteReference(sheet, isColumn, cSr, calcCells);
		errorCells.addNotDuple(shiftReference.errorCells);
		if(shiftReference.tempNames.size()>0){
			tempNames.addNotDuple(shiftReference.tempNames);
		}
		//----- 挿入行セルリスト取得
		{
			// セルの取得
			int srSize;
			if(isColumn){
				srSize = ( 256-cSr.getStartColumnIndex() ) * cSr.getHeight();
			}else{
				srSize = ( 65536-cSr.getStartRowIndex() ) * cSr.getWidth();
			}
			if(cellSize < srSize)
				getCellList(cSr, isColumn, true);
			else 
				cellList = getCellListToBound(cSr, isColumn, true);
		}
		//------ 削除範囲のセルの取得
		{
			int srSize;
			
			// Collects the cells inside the range without cloning. Each is marked invalid, has its
			// comment object removed from the sheet, and is taken out of the map before the
			// remaining cells are rekeyed into the freed slots.
			cellList = getCellList(cSr, false, new Vector());
			// 削除範囲のセルを無効化してリストから外す
			for(int i=0; i<cellList.size(); i++){
				Cell cell = (Cell)cellList.elementAt(i);
				cell.isInvalid = true;
				if(cell.comment != null) sheet.getTObjectList().remove(cell.comment);
				removeCell(cell); //セルリストから削除
			}
			//------- セルの移動処理
			if(isColumn){
				// Slots are counted from the range's end to the bound, because only cells after
				// the range move.
				srSize = ( 256-cSr.getEndColumnIndex() ) * cSr.getHeight();
			}else{
				srSize = ( 65536-cSr.getEndRowIndex() ) * cSr.getWidth();
			}
			// With isInsert false, the lists start one past the range's end. For example, deleting
			// columns 3-4 collects cells from column 5 onward, and those move to column 3.
			if(cellSize < srSize)
				cellList = getCellList(cSr, isColumn, false);
			else 
				cellList = getCellListToBound(cSr, isColumn, false);

			for(int i=0; i<cellList.size(); i++){
				Cell cell = (Cell)cellList.elementAt(i);
				keyList.add(getHashKey(cell));
				int cci =cell.getColumnIndex();
				int cri =cell.getRowIndex();
				if(isColumn){
					// セルの列Indexから、Columnを取得して参照をセットする
					Column column = sheet.columns.getColumn(cci - cSr.getWidth());
					if( column==null ){
						// 新しいColumnを作成して参照セット
						column = sheet.columns.createColumn(cci - cSr.getWidth());
					}
					cell.cellPosition.column = column;
				} else{
					// セルの行Indexから、Rowを取得して参照をセットする
					Row row = sheet.rows.getRow(cri - cSr.getHeight());
					if( row==null ){
						// 新しいRowを作成して参照セット
						row = sheet.rows.createRow(cri - cSr.getHeight());
					}
					cell.cellPosition.row = row;
				}
			}
			// シフトセルを処理する
			resetHash(keyList, cellList);
			// Reference updates run after the cells are rekeyed, with the redo and action-entry
			// flags passed through.
			shiftReference.doShift(isRedo, isActionEntry);
		}
		keyList = null;
		cellList = null;
	}
	
	
	/**
	 * Gathers the cells inside the range, cloned with the given mode when isClone is set, and
	 * appends them to the caller's vector, which is also returned. Both branches give row-major
	 * order: map order follows the key, and the scan runs rows outer and columns inner.
	 */
	public Vector getCellList(SelectedRange sr, boolean isClone, Vector cellList, byte cloneMode){
		if(size() < sr.getAreaSize()){
			//セルサーチ
			Iterator iter = entrySet().iterator();
			while( iter.hasNext() ){
				Map.Entry e = (Map.Entry)iter.next();
				Cell cell = (Cell)e.getValue();
				if( sr.contains(cell.getColumnIndex(), cell.getRowIndex()) ){
					if(isClone) cellList.addElement(cell.getClone(cloneMode));
					else cellList.addElement(cell);
				}
			}
		}else{ //範囲サーチ
			for(int m=sr.getStartRowIndex(); m<=sr.getEndRowIndex(); m++){
				for(int n=sr.getStartColumnIndex(); n<=sr.getEndColumnIndex(); n++){
					Cell cell = getCell(n, m);
					if(cell != null){
						if(isClone) cellList.addElement(cell.getClone(cloneMode));
						else cellList.addElement(cell);
					}
				}
			}
		}
		return cellList;
	}

	/**
	 * Same as the mode variant, but clones with the default getClone.
	 */
	public Vector getCellList(SelectedRange sr, boolean isClone, Vector cellList){
		if(size() < sr.getAreaSize()){
			//セルサーチ
			Iterator iter = entrySet().iterator();
			while( iter.hasNext() ){
				Map.Entry e = (Map.Entry)iter.next();
				Cell cell = (Cell)e.getValue();
				if( sr.contains(cell.getColumnIndex(), cell.getRowIndex()) ){
					if(isClone) cellList.addElement(cell.getClone());
					else cellList.addElement(cell);
				}
			}
		}else{ //範囲サーチ
			for(int m=sr.getStartRowIndex(); m<=sr.getEndRowIndex(); m++){
				for(int n=sr.getStartColumnIndex(); n<=sr.getEndColumnIndex(); n++){
					Cell cell = getCell(n, m);
					if(cell != null){
						if(isClone) cellList.addElement(cell.getClone() );
						else cellList.addElement(cell);
					}
				}
			}
		}
		return cellList;
	}
	/**
	 * 値を持ち、値の型が 5 でないセルのリストを取得する
	 */
	public Vector getNetCellList(SelectedRange sr, boolean isClone, Vector cellList){
		// Also skips cells that have no value or whose value type is NULL.
		if(size() < sr.getAreaSize()){
			//セルサーチ
			Iterator iter = entrySet().iterator();
			while( iter.hasNext() ){
				Map.Entry e = (Map.Entry)iter.next();
				Cell cell = (Cell)e.getValue();
				if( sr.contains(cell.getColumnIndex(), cell.getRowIndex()) 
					&& cell.value != null && cell.value.getValueType() != ValueType.NULL){
					if(isClone) cellList.addElement(cell.getClone());
					else cellList.addElement(cell);
				}
			}
		}else{ //範囲サーチ
			for(int m=sr.getStartRowIndex(); m<=sr.getEndRowIndex(); m++){
				for(int n=sr.getStartColumnIndex(); n<=sr.getEndColumnIndex(); n++){
					Cell cell = getCell(n, m);
					if( cell != null && cell.value != null && cell.value.getValueType() != ValueType.NULL){
						if(isClone) cellList.addElement(cell.getClone() );
						else cellList.addElement(cell);
					}
				}
			}
		}
		return cellList;
	}
	
	/**
	 * Scans the grid from the range start, or from one past its end when isInsert is false, out to
	 * the sheet's maxIndex in the shift direction, within the range's span in the other direction.
	 * Its cost grows with the slot count, not with the map size.
	 */
	public Vector getCellListToBound(SelectedRange sr, boolean isColumn, boolean isInsert){
		Vector cellList = new Vector();
		int nStart;
		int mStart;
		if( isInsert ){
			nStart = sr.getStartColumnIndex();
			mStart = sr.getStartRowIndex();
		}else{
			nStart = isColumn ? sr.getEndColumnIndex()+1 : sr.getStartColumnIndex();
			mStart = isColumn ? sr.getStartRowIndex() : sr.getEndRowIndex()+1;
		}
		int xLimit;
		int yLimit;
		if(isColumn){
			xLimit = sheet.columns.maxIndex;
			yLimit = sr.getEndRowIndex();
		}else{
			xLimit = sr.getEndColumnIndex();
			yLimit = sheet.rows.maxIndex;
		}
		for(int m=mStart; m<=yLimit; m++){
			for(int n=nStart; n<=xLimit; n++){
				Cell cell = getCell(n, m);
				if(cell != null){
					cellList.addElement(cell);
				}
			}
		}
		return cellList;
	}
	/**
	 * Creates every missing cell in the range before setting it, so a large range adds one cell
	 * per slot.
	 */
	public void setValue(SelectedRange sr, String str){
		for(int i=sr.getStartRowIndex(); i<=sr.getEndRowIndex(); i++){
			for(int j=sr.getStartColumnIndex(); j<=sr.getEndColumnIndex(); j++){
				Cell cell = getCell(j, i);
				if( cell==null ) cell = createCell(j, i); 
				cell.setCell(str);
			}
		}
	}
	
	
	/**
	 * 行のアレイを取得
	 */
	public ArrayRow getArrayRow(SelectedRange sr){
		// Collects the values of the range that are not of NULL type, in row-major order under
		// either search.
		ArrayRow arrayRow = new ArrayRow();

		//----- セルの数で分岐させる 
		boolean isCellSearch = false;
		int cellSize = size();
		int width = sr.getWidth();
		int height = sr.getHeight();
		int rangeSize = width*height;
		
		if(cellSize < rangeSize ) isCellSearch = true;
		
		if(isCellSearch){
			//セルサーチ
			Iterator iter = entrySet().iterator();
			while( iter.hasNext() ){
				Map.Entry e = (Map.Entry)iter.next();
				Cell cell = (Cell)e.getValue();
				if( sr.contains( cell.getColumnIndex(), cell.getRowIndex() ) ){
					if( cell.value.getValueType() == ValueType.NULL ) continue; //値の型が 5 のセルを除く
					arrayRow.addValue(cell.value);
				}
			}
		}else{
			for(int r=sr.getStartRowIndex(); r<=sr.getEndRowIndex(); r++){
				for(int c=sr.getStartColumnIndex(); c<=sr.getEndColumnIndex(); c++){
					Cell cell = getCell(c,r);
					if( cell == null ) continue; //空のセル
					if( cell.value.getValueType() == ValueType.NULL ) continue; //値の型が 5 のセルを除く
					arrayRow.addValue(cell.value);
				}
			}
		}
		return arrayRow;
	}

	
	
	public FormatParts getFormatParts() {
		return formatParts;
	}

	public void setFormatParts(FormatParts formatParts) {
		this.formatParts = formatParts;
	}
	
	public CellPartsManager getCellPartsManager() {
		return cellPartsManager;
	}
	/**
	 * The new manager is stored as given; setSheet is not called on it here.
	 */
	public void setCellPartsManager(CellPartsManager cellPartsManger) {
		cellPartsManager = cellPartsManger;
	}
}
