/*
 * Keeps a workbook's defined names in a sorted set and resolves, creates, overwrites and removes
 * them. Lookups by text ignore case and prefer a name local to the current sheet over a
 * workbook-level one with the same text. setName parses typed text with ScannedName and then does
 * one of three things: it moves the selection, defines a name for the current selection, or
 * redefines a name and recalculates the cells that depend on it. Removing a name that dependences
 * still reports only clears its expression and flags it. recalc later recomputes the cells
 * collected for every flagged name. Each add refreshes the name menu.
 */
package garnoria;

import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

import garnoria.action.CellCollector;
import garnoria.nameparser.ScannedName;
import garnoria.process.EditProcessor;
import garnoria.selection.Selection;

public class Names extends TreeSet {
	
	/**
	 * The owning workbook, which supplies dependences and the current sheet. It stays null with
	 * the no-argument constructor, so removeName, setName and recalc need it set first.
	 */
	public WorkBook workBook;
	
	/**
	 * Orders by name text, and names of the same text by sheet, the workbook-level one first.
	 */
	private static final Comparator BY_NAME_AND_SHEET = new Comparator() {
		// When compareTo gives 0 and both sheets are the same object, the result is 0, so
		// TreeSet.add keeps only the first such name. Otherwise a null sheet sorts first, and two
		// sheets compare by serialNo: serials 2 and 5 give a negative result.
		public int compare(Object o1, Object o2) {
			Name n1 = (Name) o1, n2 = (Name) o2;
			int cmp = n1.compareTo(n2);
			if (cmp != 0 || n1.getSheet() == n2.getSheet()) return cmp;
			if (n1.getSheet() == null) return -1;
			if (n2.getSheet() == null) return 1;
			return Integer.compare(n1.getSheet().serialNo, n2.getSheet().serialNo);
		}
	};
	
	public Names(){
		super(BY_NAME_AND_SHEET);
	}
	
	public Names(WorkBook workBook){
		super(BY_NAME_AND_SHEET);
		this.workBook = workBook;
	}
	
	/**
	 * Makes two passes. The first returns a name with matching text whose sheet Sheet.isSameSheet
	 * matches with the current sheet. The second falls back to a workbook-level name (null sheet).
	 * Returns null if neither pass finds one.
	 */
	public Name getName( String name ){
		Sheet sheet = GarnoRia.getCurrentSheet();
		Iterator iter;		
		iter = this.iterator(); 		
		while ( iter.hasNext( ) ){
			Name n = ( Name )iter.next( );
			if( n.getName().equalsIgnoreCase(name) && Sheet.isSameSheet(n.getSheet(), sheet) ){
				return n;
			}
		}
		iter = this.iterator(); 		
		while ( iter.hasNext( ) ){
			Name n = ( Name )iter.next( );
			if( n.getName().equalsIgnoreCase(name) && n.getSheet() == null){
				return n;
			}
		}
		return null;
	}

	/**
	 * Same test as the first pass of getName, but against the given sheet instead of the current
	 * one.
	 */
	public boolean isFoundSLN(String name , Sheet sheet) {
		Iterator ite = iterator();
		while (ite.hasNext()){
			Name n = ( Name )ite.next( );
			if( n.getName().equalsIgnoreCase(name) && Sheet.isSameSheet(n.getSheet(), sheet) ){
				return true;
			}
		}
		return false;
	}
	
	public Name getWLN( String name ){
		Iterator iter;
		iter = this.iterator(); 		
		while ( iter.hasNext( ) ){
			Name n = ( Name )iter.next( );
			if( n.getName().equalsIgnoreCase(name) && n.getSheet() == null){
				return n;
			}
		}
		return null;
	}

	public void addName( Name name ){
		add(name);
		GarnoRia.getGarnoRia().garnoriaMenu.initNameMenu(true);
	}

	/**
	 * Skips the add if any element already has the same text ignoring case, whatever its sheet. So
	 * a sheet-local name also blocks a workbook-level name with that text.
	 */
	public void addNotDuple(Name name){
		Iterator ite = iterator();
		while(ite.hasNext()){
			Name n = (Name)ite.next();
			if(n.getName().equalsIgnoreCase(name.getName())){
				return;
			};
		}
		addName(name);
	}

	public boolean isDuple(Name name){
		Iterator ite = iterator();
		while(ite.hasNext()){
			Name n = (Name)ite.next();
			if(n.getName().equalsIgnoreCase(name.getName())){
				return true;
			};
		}
		return false;
	}
	
	/**
	 * Adds getClone() of each name from the other set whose text is not already present here. The
	 * other set's own Name objects are not added.
	 */
	public void addNotDuple(Names names){
		Iterator ite = names.iterator();
		while(ite.hasNext()){
			Name name = (Name) ite.next();
			if(isDuple(name)) continue;
			addName(name.getClone());
		}
	}
	/**
	 * Returns a clone of this set.
	 *
	 * @return Names the new clone of this set.
	 */
	public Names getClone(){
		// The clone shares this set's workBook, and every add goes through addName, so the menu is
		// refreshed once per element.
		Names cloneNames = new Names(workBook);
		Iterator iter = iterator(); 		
		while ( iter.hasNext( ) ){
			Name n = ( Name )iter.next( );
			cloneNames.addName( n.getClone() );
		}
		return cloneNames;
	}
	
	public void changeExpression(Name name){
		Name slnName = getName(name.getName());// slnName is Sheet Local Name
		if(slnName != null) slnName.setExpression(name.getExpression());		
	}
	
	/**
	 * Returns null when getName already resolves the text for the current sheet or the workbook.
	 * The Expression overload instead returns the existing name.
	 */
	public Name createName(String name ,Selection selection){
		Name n = getName(name); 
		if( n == null ){
			n = new Name(name,selection);
			addName(n);
			return n;  // if already name , return null
		}
		return null;
	}
	public Name overWriteName(String name ,Selection selection){
		Name n = getName(name); 
		if( n == null ){
			n = new Name(name,selection);
			addName(n);
		}
		else{
			n.setExpression(selection.getExpression());
		}
		return n;
	}
	
	public Name overWriteName(String name ,Expression expression){
		Name n = getName(name); 
		if( n == null ){
			n = new Name(name,expression);
			addName(n);
		}
		else{
			n.setExpression(expression);
		}
		return n;
	}

	public Name createName(String name ,Expression expression){
		Name n = getName(name); 
		if( n == null ){
			n = new Name(name,expression);
			addName(n);
			return n;
		}
		return n;
	}

	/**
	 * Does no lookup. The expression is set before add, so the name is complete when it enters the
	 * sorted set.
	 */
	public Name createName(Name newName ,Expression expression){
		newName.setExpression(expression);
		addName(newName);
		return newName;
	}

	/**
	 * A formula cell passes its own expression object; any other cell's value is wrapped in a new
	 * Expression.
	 */
	public Name createName(String name , Cell cell){
		if(cell.isExpression()) return createName(name, cell.expression);
		return createName(name, new Expression(cell.value));
	}

	/**
	 * If dependences reports the name, it stays in the set with a null expression and its recalc
	 * flag set, so recalc() later recomputes the cells collected for it. Otherwise it is removed,
	 * and the menu is disabled once the set is empty.
	 */
	public void removeName(Name name){
		if(!workBook.dependences.isExist(name)){
			remove(name);
			if(size() == 0) {
				GarnoRia.getGarnoRia().garnoriaMenu.initNameMenu(false);
			}
			return;
		}
		name.setExpression(null);
		name.setRecalc(true);
	}

	/**
	 * Only names with isEntry count, so this can return true while size() is above zero.
	 */
	public boolean isEmpty() {
		Iterator ite = iterator();
		while(ite.hasNext()){
			Name name = (Name) ite.next();
			if(name.isEntry) return false;
		}
		return true;
	}

	/**
	 * Returns the text of the first name, in set order, that passes three tests: it is an entry,
	 * it is a pure reference, and its selection equals the given one in size on that sheet and by
	 * equalsReference. Returns null if no name passes.
	 */
	public String seekName(Selection selection) {
		Iterator ite = iterator();
		while(ite.hasNext()){
			Name name = (Name) ite.next();
			if(name.isEntry && name.isPureRefer){
				Selection selectionTmp = name.getSelection();
				short num = selectionTmp.getSize(selection.sheet);
				if(num != selection.size() || !selection.equalsReference(selectionTmp))continue;
				return name.getName(); 
			}
		}
		return null;
	}
    /**
	 * read name and define.
	 */
	public boolean setName(String name){
		// Text longer than 255 characters is rejected before any scanning.
		int temp = name.length();
		if( temp > 255 ){
			Message.show(Message.NAME_IS_NOT_VALID);
			return false;
		}
		ScannedName scannedName = new ScannedName(workBook , name);
		scannedName.scann();
	    // Type 0 only reports an invalid reference. Types 1 and 4 move the selection, but only if
	    // it lies on one sheet. Type 2 defines a new name for the current selection.
	    switch (scannedName.type){
			case 0:
				Message.show(Message.ENTER_A_VALID_REFERENCE);
				return false;
			case 1:
			case 4:
				if( !scannedName.selecton.isSameSheet() ){
					Message.show(Message.ENTER_A_VALID_REFERENCE);
					return false;
				}
				EditProcessor.changeSelection( scannedName.getSelection() );
				break;
			case 2:
				createName(name , workBook.currentSheet.currentSelection  );
				break;
			case 3:
				// Type 3 redefines the name, then recalculates its dependants between
				// initBinarySerch and initClear. A circular reference shows a message, repaints,
				// and returns false.
				Name replaceName = overWriteName(name , workBook.currentSheet.currentSelection  );
				try {
					workBook.dependences.initBinarySerch();
					workBook.dependences.calcCells(replaceName);
					workBook.dependences.initClear();
				} 
				catch (CircularReferenceException e) {
					Message.show(Message.CIRCULAR_REFERENCE);
					WorkBook.garnoria.workView.view.sheetPanel.workArea.repaint((byte) 1);
					return false;
				}
				WorkBook.garnoria.workView.view.sheetPanel.workArea.repaint((byte) 1);
				break;
			default:
				break;
	    }
		return true;
	}

	
	public void recalc(){
		// Cells for every flagged name are collected first and calculated only after initClear.
		// Each flag is cleared so the next recalc skips that name.
		CellCollector calcCells = new CellCollector();
		Iterator iter = iterator(); 		
		workBook.dependences.initBinarySerch();
		while ( iter.hasNext( ) ){
			Name name = ( Name )iter.next( );
			if(name.isRecalc){ // 再計算リストにあるか
				workBook.dependences.getCalcCells(name, calcCells);// 再計算リスト作成
				name.setRecalc(false);
			}
		}
		workBook.dependences.initClear();
		for(int i = 0; i < calcCells.size(); i++){
			 Cell cell = calcCells.getCell(i);
			 cell.calc();
		}
		// Any exception from the repaint is ignored, so the recalculation counts as done even when
		// no view can be painted.
		try{
			WorkBook.garnoria.workView.view.sheetPanel.workArea.repaint((byte) 1);
		}
		catch(Exception e){
		}
	}

	public void destroyRefer(Sheet sheet) {
		Iterator ite = iterator();
		while(ite.hasNext()){
			Name name = (Name) ite.next();
			// Names without an expression, such as removed names that are still referenced, are
			// skipped.
			if(name.getExpression() != null) name.getExpression().destroy(sheet);
		}
	}

	public String toString(){
		Iterator iter = iterator(); 		
		while ( iter.hasNext( ) ){
			Name name = ( Name )iter.next( );
		}
		return "";
	}


}
