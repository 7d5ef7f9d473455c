/*
 * Adjusts a workbook's references after rows or columns are deleted from one sheet. The
 * constructor widens the deleted range into shiftBound, reaching index 256 for columns or 65536
 * for rows. It then scans the workbook dependences and names, collecting references to shift,
 * cells to recalculate, cells that now point into the deleted area, cell positions to create, and
 * dependent charts. doShift later applies everything in order: it rewrites and re-registers each
 * reference, creates the cells, rewrites the error cells, refreshes the affected names,
 * recalculates the cells and array formulas, and then the charts. The caller's calcCells is filled
 * here and read back in doShift.
 */
package garnoria;

import java.awt.Point;
import java.util.Iterator;
import java.util.Vector;

import garnoria.action.CellCollector;
import garnoria.selection.SelectedRange;

import jchart.Chart;

public class ShiftDeleteReference {
	
	public CalcCells calcCells;
	/**
	 * Cells that refer into the deleted area; doShift rewrites each one from its own string form.
	 */
	public CellCollector errorCells;	
	public Names tempNames;
	private boolean isColumn;
	private WorkBook workBook;
	private Sheet workSheet;
	
	private SelectedRange deleteSR;
	/**
	 * Unique column/row Points that doShift turns into cells on workSheet.
	 */
	private Vector createCellList;

	private References shiftReferences;
	
	/**
	 * Copy of deleteSR stretched to the last index along the deleted axis. It covers the deleted
	 * cells plus everything that moves back to fill the gap.
	 */
	private SelectedRange shiftBound;
	private Vector charts;

	
	public ShiftDeleteReference(Sheet workSheet, boolean isColumn, SelectedRange deleteSR, CalcCells calcCells) {
		
		this.workSheet = workSheet;
		this.workBook = workSheet.workbook;
		this.isColumn = isColumn;
		this.deleteSR = deleteSR;
		this.calcCells = calcCells;
		init();
		setReference();
	}
	
	
	private void init() {
		
		shiftReferences = new References();
		createCellList = new Vector();
		errorCells = new CellCollector(workSheet, new Vector());
		tempNames = new Names();
		shiftBound = deleteSR.getClone();
		if(isColumn)	shiftBound.setEndColumnIndex(256);
		else			shiftBound.setEndRowIndex(65536);
		
		charts = new Vector();
		
	}
	
	/**
	 * Keys of type 2 and name keys are skipped, as are keys on other sheets. Array-formula
	 * dependents placed within shiftBound are queued for recalculation even when their key lies
	 * outside it. When the key range lies wholly within shiftBound, every dependent is processed.
	 * Cells have their references scanned and are queued, and any other dependent is treated as a
	 * Chart whose data range is scanned and recalculated later. Names are scanned last.
	 */
	public void setReference() {
		
		Iterator iter = workBook.dependences.iterator();
		
		while(iter.hasNext()) {

			Dependence dependence = (Dependence)iter.next();
			
			if(dependence.getKey().getType() == 2 || dependence.getKey().isNameRefers()) continue;
			
			SelectedRange cSR = dependence.getKey().getSelectedRange();
			
			if(!cSR.getSheet().equals(workSheet)) continue;

			for(int i = 0; i < dependence.size(); i++) {
				Object obj = dependence.elementAt(i);
				
				if(obj instanceof Cell) {
					
					Cell cell = (Cell)obj;
					
					if(Expression.isArrayFormula(cell)) {
		
						if(shiftBound.contains(cell.getColumnIndex(), cell.getRowIndex())) {							 
							calcCells.addNotDuple(new CalcCell(dependence.getKey(), cell));
						}
					}
				}
			}
			
			if(shiftBound.contains(cSR)) {
				
				for(int j = 0; j < dependence.size(); j++) {
					Object obj = dependence.elementAt(j);
					if(obj instanceof Cell) {
						
						Cell cell = (Cell)obj;
						boolean isError = searchReferences(cell.references);
						if(isError) errorCells.addNotDuple(cell);
						calcCells.addNotDuple(new CalcCell(dependence.getKey(), cell));
					} else {
						Chart chart = (Chart)obj;
						Reference ref = new Reference(chart.getChartData().getRangeReference());				
						searchReference(ref);
						charts.add(chart);
	
					}
				}
			} 
			
		}
		
		searchNames();
	}
	
	public void searchNames() {
		
		Iterator iter = workBook.names.iterator();
		
		while(iter.hasNext()) {
			
			Name name = (Name)iter.next();
			
			if(!name.isEntry || name.references == null || name.references.size() == 0) continue;
			
			searchReferences(name);
		}
	}
	
	
	
	
	
	/**
	 * Returns true when deleteSR.inner accepts the referenced range. Range references are shifted
	 * only if their width, for a column delete, or height, for a row delete, fits within
	 * shiftBound. Cell references inside the bound are always shifted. Endpoints are recorded for
	 * creation even when the range lies outside shiftBound, though only those inside the bound are
	 * kept.
	 */
	public boolean searchReference(Reference reference) {
		
		boolean isError = false;
		
		if(reference.getType() == 2) return isError; 
		
		SelectedRange referSR = reference.getSelectedRange();
		
		if(!referSR.getSheet().equals(workSheet))
				return isError;
		
		if(shiftBound.contains(referSR)) {
			
			if(deleteSR.inner(referSR)) {
				isError = true;
			}
				
			
			if(reference.type == Reference.RANGEREFERENCE) {

				if(referSR.getWidth() <= shiftBound.getWidth() && isColumn) 
					shiftReferences.addNotEqual(reference);
				
				if(referSR.getHeight() <= shiftBound.getHeight() && !isColumn) 
					shiftReferences.addNotEqual(reference);
				
			} else if(reference.type == Reference.CELLREFERENCE) {
				shiftReferences.addNotEqual(reference);				
			} 
		}
		
		addCreateCellList(reference);
		
		return isError;
	}
	
	/**
	 * Every reference is visited even after the first error, so all shifts and cell positions are
	 * collected.
	 */
	public boolean searchReferences(References references) {
		
		boolean isError = false;
		
		for(int i = 0; i < references.size(); i++) {
			Reference reference = references.getReference(i);
			if(searchReference(reference)) {
				isError = true;
			}
		}
		return isError;
	}
	
	
	/**
	 * A reference inside the deleted area is destroyed but still goes through the shift and
	 * creation steps. Each affected name is recorded so that doShift can refresh its selection.
	 */
	public void searchReferences(Name name) {
		
		boolean isError = false;
		
		for(int i = 0; i < name.references.size(); i++) {
			
			Reference reference = name.references.getReference(i);
			
			SelectedRange referSR = reference.getSelectedRange();
			
			if(!referSR.getSheet().equals(workSheet))
					continue;
			
			if(shiftBound.contains(referSR)) {
				
				if(deleteSR.inner(referSR)) {
					reference.destroy();
				}
				if(reference.type == Reference.RANGEREFERENCE) {
					
					if(referSR.contains(reference.range.startCellReference) || referSR.contains(reference.range.endCellReference)) {
						addReferenceList(reference, name);
					}
				} else if(reference.type == Reference.CELLREFERENCE) {
					addReferenceList(reference, name);
				} 
			}
			
			addCreateCellList(reference);
		}
	}
	
	/**
	 * Every dependent of the name is cast to Cell and queued for recalculation against this
	 * reference.
	 */
	private void addReferenceList(Reference tempRefer, Name tName) {
		
		shiftReferences.addNotEqual(tempRefer);
		tempNames.addNotDuple(tName);
		Dependence dd = workBook.dependences.getDependence(tName);
		
		if(dd != null) {
			for(int i = 0; i < dd.size(); i++) {
				Cell cell = (Cell)dd.elementAt(i);
				calcCells.addNotDuple(new CalcCell(tempRefer, cell));
			}
		}
	
	}
	
	
	
	private void addCreateCellList(Reference tempRefer) {
			
		if(tempRefer.type == Reference.CELLREFERENCE) {
			
			if(shiftBound.contains(tempRefer.cellReference)) {
				addCreateCellList(tempRefer.cellReference);
			}
			
		} else {
				
			if(shiftBound.contains(tempRefer.range.startCellReference))
				addCreateCellList(tempRefer.range.startCellReference);
		
			if(shiftBound.contains(tempRefer.range.endCellReference)) 
				addCreateCellList(tempRefer.range.endCellReference);
		}
	}
	
	/**
	 * The duplicate check scans the list linearly on each call.
	 */
	private void addCreateCellList(CellReference tempCellRefer) {

		for(int i = 0; i < createCellList.size(); i++) {
			Point point = (Point)createCellList.elementAt(i);
			
			if(point.x == tempCellRefer.getColumnIndex() && point.y == tempCellRefer.getRowIndex()) {
				return;
			}
		}
		
		createCellList.addElement(new Point(tempCellRefer.getColumnIndex(), tempCellRefer.getRowIndex()));
	}
	

	
	/**
	 * Each dependence is looked up before its reference is rewritten and registered again
	 * afterwards, so it is keyed by the new position. A reference with no dependence gets a new
	 * one. Cells are created before recalculation so that shifted references find targets. Errors
	 * from each cell are skipped so that the rest still recalculate.
	 */
	public void doShift(boolean isRedo, boolean isActionEntry) {
		
		Dependences dps = GarnoRia.getWorkBook().dependences;
		for(int i = 0; i < shiftReferences.size(); i++) {
			Reference reference = shiftReferences.getReference(i);
			
			Dependence dp = dps.getDependence(reference);
			if(dp != null) {
				dps.removeDependence(dp);
			}
			
			if(reference.type == Reference.CELLREFERENCE) {
				
				reference.shiftDeleteCellReference(deleteSR, isColumn);
				
			} else if(reference.type == Reference.RANGEREFERENCE) {
				
				reference.shiftDeleteRange(shiftBound, deleteSR, isColumn, isRedo, isActionEntry);
			}
			if(dp == null) dp = new Dependence(reference);
			dps.addDependece(dp);
		}
		
		for(int i = 0; i < createCellList.size(); i++) {
			
			Point point = (Point)createCellList.elementAt(i);
			workSheet.createCell(point.x, point.y);
		}
		
		for(int i = 0; i < errorCells.size(); i++) {
			
			Cell cell = errorCells.getCell(i);
			cell.setCellForCopy(cell.toString());
		}
		
		Iterator iter = tempNames.iterator();
		while(iter.hasNext()) {
			Name name = (Name)iter.next();
			name.setSelection();
		}
		
		// How far each array-formula endpoint moves back when its range falls in the expanded
		// delete range: deleteSR's width for columns, or its height for rows.
		int distance = isColumn ? deleteSR.getWidth() : deleteSR.getHeight();
		
		for(int i = 0; i < calcCells.size(); i++) {

			Cell cell = calcCells.getCalcCell(i).getCell();
			
			try {
				cell.calc(true);
				
				if(Expression.isArrayFormula(cell)) {
					
					SelectedRange tmpSR = deleteSR.getExpendRange(isColumn);
					RangeReference range = cell.expression.getArrayRange();
					
					if(tmpSR.contains(range) != 0) {
						range.startCellReference.shiftDeleteReference(Reference.DECREASE, distance, isColumn);
						range.endCellReference.shiftDeleteReference(Reference.DECREASE, distance, isColumn);
					}
					
					OperatorReduce.finalArrayExtension(cell, range.getSelectedRange());
					range.getSelectedRange().setArrayFormula(cell);
					
				}
				
			} catch(CircularReferenceException cre) {
				//skip
			} catch(Exception e) {
				//skip
			}
		}
		
		
		for(int j = 0; j < charts.size(); j++) {
			
			Chart chart = (Chart)charts.elementAt(j);
			chart.reCalc();
		}
		
		// A repaint is raised only when at least one chart was recalculated.
		if(charts.size() > 0 )
			RepaintInfo.setPaintPriority(RepaintInfo.UPDATE);
	}

}
