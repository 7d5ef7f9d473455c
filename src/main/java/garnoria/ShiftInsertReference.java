/*
 * Gathers everything on one sheet that must move when rows or columns are inserted, then applies
 * the move. setReference scans the workbook's dependences and names and fills the collections:
 * references to shift, cell positions to create, names to refresh, and cells and charts to
 * recalculate. doShift then applies them in a fixed order. The first constructor runs the scan at
 * once. The second builds a row-only instance whose shiftBound and insertSR stay null until
 * setShiftRowRange is called, so that call must come before setReference or doShift.
 */
package garnoria;

import java.awt.Point;
import java.util.Iterator;
import java.util.Vector;

import garnoria.action.CellCollector;
import garnoria.selection.SelectedRange;

import jchart.Chart;

public class ShiftInsertReference {
	private boolean isColumn;
	/**
	 * Number of rows or columns inserted, taken from the insert range's height or width; every
	 * shifted reference moves by this amount.
	 */
	private int distance=0;
	private WorkBook workBook;
	private Sheet workSheet;
	private CellCollector calcCells;
	/**
	 * Endpoint cells of partly overlapping references that fall inside the moved area, as column
	 * in x and row in y, kept without duplicates; doShift creates a cell at each.
	 */
	private Vector<Point> createCellList;
	/**
	 * References that doShift moves by distance; for a range that only partly overlaps, just its
	 * end cell reference is placed here so the range stretches.
	 */
	private References shiftReferences;
	private SelectedRange insertSR;
	private SelectedRange shiftBound;//삽입 범위를 마지막 열 또는 행까지 늘린 범위
	/**
	 * Names whose references were collected; doShift calls setSelection on each after the
	 * references have moved.
	 */
	private Names names;
	/**
	 * Charts whose data range was collected; they are recalculated at the end of doShift.
	 */
	private Vector charts;
	
	/**
	 * Column insert uses the insert range's width as distance, row insert its height; inserting
	 * rows 5 to 7 gives distance 3. init must run before setReference because the scan writes into
	 * the collections init creates.
	 */
	public ShiftInsertReference(Sheet workSheet, boolean isColumn , SelectedRange insertSR){
		this.workSheet= workSheet;
		this.workBook= workSheet.workbook;
		this.isColumn= isColumn;
		this.insertSR= insertSR;
		if(isColumn) distance= insertSR.getWidth();
		else distance= insertSR.getHeight();
		init();
		this.shiftBound= insertSR.getClone();
		setReference();
	}
	/**
	 * Row-only instance with no scan; shiftBound and insertSR are still null here.
	 */
	public ShiftInsertReference(Sheet workSheet){
		this.workSheet= workSheet;
		this.workBook= workSheet.workbook;
		this.isColumn=false;
		init();
	}
	/**
	 * Always treats the insertion as rows: distance becomes the range's height and shiftBound a
	 * fresh clone, which setReference later stretches down to the last row.
	 */
	public void setShiftRowRange( SelectedRange insertSR ){
		this.insertSR=insertSR;
		distance= insertSR.getHeight();
		this.shiftBound= insertSR.getClone();
	}
	private void init(){
		shiftReferences=new References();
		createCellList = new Vector();
		calcCells= new CellCollector(workSheet, new Vector());
		names= new Names(workBook);
		charts= new Vector();
	}
	
	public void setReference(){
		// Stretches the bound from the insert start to column 256 or row 65536 so everything after
		// the insertion point counts as moving; working on a clone leaves insertSR unchanged.
		if(isColumn) shiftBound.setEndColumnIndex(256);
		else shiftBound.setEndRowIndex(65536);
		Iterator iter=workBook.dependences.iterator();
		while(iter.hasNext()){
			Dependence dependence=(Dependence)iter.next();
			Reference key= dependence.getKey();
			// Keys of type 2 and keys that refer through a name are skipped; names are handled
			// separately by searchNames.
			if( key.getType()==2 ||
					key.isNameRefers() ) continue;
			SelectedRange cSR= key.getSelectedRange();
			if( !cSR.getSheet().equals(workSheet) ) continue;
			// First pass: array-formula cells lying inside the moved area have their own
			// references scanned and are queued once for recalculation, whether or not the key
			// itself moves.
			for(int i=0;i< dependence.size();i++){
				Object obj= dependence.elementAt(i);
				if(obj instanceof Cell) {
					Cell cell= (Cell)obj; 
					//array범위와 이동범위와 겹치는 array함수 노드가 있는가.
					if( ( Expression.isArrayFormula(cell) ) &&
							( shiftBound.contains( cell.getColumnIndex(), cell.getRowIndex() ) ) &&
							( !calcCells.isDuple( cell ) ) ){
						searchReferences( cell.references );//shifting source
						calcCells.addNotDuple( cell );
					}
				}
			}
			// Second pass, only when the key range lies within the bound: every dependent cell is
			// scanned and queued once; any other dependent is treated as a chart, whose data range
			// is scanned and which is kept for recalculation.
			if( shiftBound.contains(cSR) ){//is invasion
				for(int j=0;j< dependence.size();j++){
					Object obj= dependence.elementAt(j);
					if(obj instanceof Cell) {
						Cell cell= (Cell)obj; 
						if( !calcCells.isDuple( cell ) ){//savenoduple
							searchReferences( cell.references );
							calcCells.addNotDuple( cell );
						}
					}else{ 
						Chart chart=(Chart)obj;
						key= new Reference(chart.getChartData().getRangeReference());
						searchReference( key );
						charts.add(chart);
					}
				}
			}
		}
		searchNames();
	}
	public void searchNames(){
		//search from names
		Iterator iter= workBook.names.iterator();
		while(iter.hasNext()){
			Name name=(Name)iter.next();
			if( (name.isEntry) && ( name.references!=null ) && (name.references.size()!=0 ) )
				searchReferences(name);
		}
	}
	
	public void searchReferences(References references){
		for(int i=0;i< references.size();i++){
			Reference reference= references.getReference(i);
			searchReference( reference);
		}
	}
	/**
	 * Decides how one reference reacts from its relate type against shiftBound: type 1 moves the
	 * whole reference, type 0 works from the intersection, other types leave it alone. References
	 * of type 2 or on another sheet are ignored.
	 */
	public void searchReference(Reference reference){
		SelectedRange interSR= null;
			if(  reference.getType()==2  ) return;
			SelectedRange referSR=  reference.getSelectedRange();
			if( !referSR.getSheet().equals(workSheet) ) return;
			byte relateType= shiftBound.getRelateType( referSR );
			if( relateType ==  1 ){
				shiftReferences.addNotEqual( reference );
			}else if( relateType == 0){
				interSR= shiftBound.getIntersect( referSR );
				// Endpoint cells inside the bound are recorded for creation before deciding what
				// moves.
				addCreateCellList( reference);
				// Example: inserting columns C:D (width 2) with reference B1:H1, the intersection
				// C1:H1 has width 6 and the same height as the reference, so only H1 shifts and
				// the range becomes B1:J1.
				if(  ( interSR.getWidth() > insertSR.getWidth() ) ){
					if( (isColumn) && ( referSR.getHeight()== interSR.getHeight() ) ){
						//끝 셀만 이동시켜 범위를 늘린다.
						shiftReferences.addNotEqual(new Reference(reference.range.endCellReference,true));
					}
				}else if(  ( interSR.getHeight() > insertSR.getHeight() ) ){ 
					if( (!isColumn) && ( referSR.getWidth() == interSR.getWidth() ) ){
						//끝 셀만 이동시켜 범위를 늘린다.
						shiftReferences.addNotEqual(new Reference(reference.range.endCellReference,true));
					}
				}else if( interSR.getWidth() <= insertSR.getWidth() || 
				        interSR.getHeight() <= insertSR.getHeight() ){
					if( isColumn && ( referSR.getHeight()==interSR.getHeight() ) )
						shiftReferences.addNotEqual(new Reference(reference.range.endCellReference,true));
					if( !isColumn && ( referSR.getWidth()==interSR.getWidth() ) )
						shiftReferences.addNotEqual(new Reference(reference.range.endCellReference,true));
				}
			}
	}
	//name owner교체해 써야하고, reference가 바뀌어야하고, 등.
	public void searchReferences(Name name){
		Reference reference;
		for(int i=0;i< name.references.size();i++){
			reference=name.references.getReference(i);
			SelectedRange referSR= reference.getSelectedRange();
			if( !referSR.getSheet().equals(workSheet) ) continue;
			byte relateType= shiftBound.getRelateType( referSR );
			if( relateType ==  1 ){
				addReferenceList( reference, name );
			}else if( relateType == 0 ){
				SelectedRange interSR= shiftBound.getIntersect(referSR);
				addCreateCellList(reference);
				if(  ( interSR.getWidth() > insertSR.getWidth() ) ){
					//A1삽입, A1:GID1정의면 update.
					if( (isColumn) && ( referSR.getHeight() == interSR.getHeight() ) ){
						addReferenceList( 
								new Reference(reference.range.endCellReference), 
								name);
					}else if( ( !isColumn ) && ( referSR.getWidth() == interSR.getWidth() ) ){
						addReferenceList( 
								new Reference(reference.range.endCellReference), 
								name);
					}
				}else if(  ( interSR.getHeight() >= insertSR.getHeight() ) ){
					//A1삽입, A1:A4정의면 update
					if( ( !isColumn ) && ( referSR.getWidth() == interSR.getWidth() ) ){
						addReferenceList( 
								new Reference(reference.range.endCellReference), 
								name);
					}
				}else{//interSR.getHeight() 는 insertSR.getHeight()보다 작다.
					// The intersection is shorter than the insertion here; the end cell moves only
					// when the intersection starts on the insertion's first row.
					if( interSR.getStartRowIndex() == insertSR.getStartRowIndex() )
						addReferenceList( 
								new Reference(reference.range.endCellReference), 
								name);
				}
			}
		}
		addNameToCalcCell( name );
	}
	/**
	 * Looks the name up among the workbook's dependences between initBinarySerch and initClear,
	 * which bracket the lookup; a name with no dependence adds nothing.
	 */
	private void addNameToCalcCell(Name name){
		//name을 참조하는 셀을 재계산 대상에 추가한다.
		workBook.dependences.initBinarySerch();
		Dependence dd=	workBook.dependences.getDependence( name );
		workBook.dependences.initClear();
		if(dd==null) return;
		for(int i=0;i< dd.size();i++ ){
			Cell cell= (Cell)dd.elementAt(i);
			calcCells.addNotDuple(cell);
		}
	}
	/**
	 * Every reference collected for a name also records that name once, so doShift refreshes its
	 * selection.
	 */
	private void addReferenceList(Reference tempRefer ,Name tempName){
		shiftReferences.addNotEqual(tempRefer);
		names.addNotDuple(tempName);
	}
	private void addCreateCellList( Reference tempRefer){
		if( tempRefer.type == Reference.CELLREFERENCE ){
			if( shiftBound.contains(tempRefer.cellReference) )
				addCreateCellList(tempRefer.cellReference);
		}else if(tempRefer.type== Reference.RANGEREFERENCE){
			if(shiftBound.contains( tempRefer.range.startCellReference))
				addCreateCellList(tempRefer.range.startCellReference);
			if(shiftBound.contains( tempRefer.range.endCellReference))
				addCreateCellList(tempRefer.range.endCellReference);
		}
	}
	/**
	 * Linear search keeps each position once; x holds the column and y the row, matching
	 * createCell(x, y) in doShift.
	 */
	private void addCreateCellList(CellReference tempCellRefer){
		for(int i=0;i< createCellList.size();i++){
			Point point=createCellList.elementAt(i);
			if( point.x ==tempCellRefer.getColumnIndex()
					&& point.y == tempCellRefer.getRowIndex() ) return;
		}
		createCellList.addElement(
				new Point( tempCellRefer.getColumnIndex(),tempCellRefer.getRowIndex() ) );	
	}
	/**
	 * References move first, then missing endpoint cells are created, names refresh from the moved
	 * references, and only then are queued cells recalculated, so formulas evaluate against the
	 * new layout. Exceptions during recalculation are swallowed per cell, so one failure does not
	 * stop the rest.
	 */
	public void doShift(){
		//shift refercell name reference chart range
		for( int i=0; i<shiftReferences.size(); i++ ){
			Reference reference=shiftReferences.getReference(i);
			reference.shiftInsertReference(distance, isColumn);
		}
		for(int i=0;i< createCellList.size() ;i++){
			Point point= createCellList.elementAt(i);
			workSheet.createCell(point.x,point.y);
		}
		for( Iterator s = names.iterator(); s.hasNext(); ) {
			Name name =(Name)s.next();
			name.setSelection();
		}
		for(int i=0;i< calcCells.size();i++){
			Cell cell=calcCells.getCell(i);
			try{
				cell.calc(true);
				if( Expression.isArrayFormula(cell) ){
					// When the expanded insert range's contains test returns nonzero, both corners
					// of the array range move by distance before the result is spread over it and
					// the range is marked as holding this formula.
					SelectedRange tmpSR= insertSR.getExpendRange(isColumn);
					RangeReference range= cell.expression.getArrayRange();
					if( tmpSR.contains(range) != 0 ){
						range.startCellReference.shiftInsertReference(distance, isColumn);
						range.endCellReference.shiftInsertReference(distance, isColumn);
					}
					OperatorReduce.finalArrayExtension(cell ,range.getSelectedRange());
					range.getSelectedRange().setArrayFormula(cell);
				}
			}catch( CircularReferenceException e ){
			}catch( Exception e ){
			}
		}
		for(int j=0;j<charts.size();j++){
			Chart chart= (Chart)charts.elementAt(j);
			chart.reCalc();
		}
		// A repaint update is requested only if at least one chart was recalculated.
		if(charts.size()>0) RepaintInfo.setPaintPriority(RepaintInfo.UPDATE);
	}
	public String toString(){
		return "";
	}
}
