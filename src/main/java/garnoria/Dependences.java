/*
 * Keeps Dependence entries in a set sorted by key, and uses them to find which dependences a cell
 * or name feeds and to walk those links outward wave by wave, either to recalculate cells or to
 * gather referencing cells into a Selection. Lookups run a binary search over array snapshots:
 * depArray holds the whole set and rangeArray holds every entry from minDep onward. Only
 * initBinarySerch fills these snapshots and initClear drops them, so getDependence finds nothing
 * unless a snapshot was built after the last change. The walks share the currentCells and
 * nextCells lists, so only one walk can run at a time.
 */
package garnoria;

import chartdata.ChartData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import garnoria.action.CellCollector;
import garnoria.selection.Selection;

import jchart.Chart;

public class Dependences extends TreeSet
{
	int line = 0;
	/**
	 * Snapshot of the whole set in key order, built by initBinarySerch. While it is null,
	 * getDependence returns null for every key.
	 */
	Object[] depArray;
	/**
	 * Snapshot of the tail set starting at minDep. initBinarySerch leaves it unchanged when minDep
	 * is null.
	 */
	Object[] rangeArray;

	/**
	 * Smallest range-reference entry recorded by addDependece, by Dependence.compareTo; it marks
	 * where rangeArray starts.
	 */
	Dependence minDep;
	/**
	 * Cells of the wave being processed. The wave's dependences append the following wave's cells
	 * to nextCells.
	 */
	ArrayList currentCells = new ArrayList();
	ArrayList nextCells = new ArrayList();

	public Dependences()
	{
		// Entries are ordered and de-duplicated by key, so adding a second Dependence whose key
		// compares equal leaves the set unchanged.
		super
		( new Comparator()
			{
				@Override
				public int compare(Object name1, Object name2)
				{
					Dependence dd1 = (Dependence)name1;
					Dependence dd2 = (Dependence)name2;
					return dd1.getKey().compareTo(dd2.getKey());
				}
			}
		);
	}

	/**
	 * Seeds the first wave with keyCell and runs the walk. Both lists are emptied afterward so the
	 * next walk starts clean.
	 */
	public void calcCells(Cell keyCell, Cell initCell,  boolean byReal, boolean isCircularCheck) throws CircularReferenceException
	{
		currentCells.clear();
		currentCells.add(keyCell);

		calcCells( initCell, byReal, isCircularCheck);

		currentCells.clear();
		nextCells.clear();
	}
	
	/**
	 * Recurses once per wave. If the recursion overflows the stack, the error is caught, the lists
	 * are cleared and the walk simply stops.
	 */
	public void calcCells(Cell initCell,  boolean byReal, boolean isCircularCheck) throws CircularReferenceException
	{
		Iterator iter = currentCells.iterator();

		while(iter.hasNext()) 
		{
			Cell keyCell = (Cell)iter.next();

			subCalcCells(keyCell, initCell, byReal, isCircularCheck);
		}
		
		// No cells were reached in this wave, so the chain is exhausted and the recursion ends
		// here.
		if(nextCells.size() == 0) return;

		// The cells reached in this wave become the input of the next wave.
		currentCells.clear();
		currentCells.addAll(nextCells);
		nextCells.clear();

		try {
			calcCells(initCell, byReal, isCircularCheck);
		}
		catch (StackOverflowError e ){
			currentCells.clear();
			nextCells.clear();
		}

	}

	/**
	 * Each dependence that touches keyCell recalculates its cells and adds the cells it reaches to
	 * nextCells.
	 */
	public void subCalcCells(Cell keyCell, Cell initCell, boolean byReal, boolean isCircularCheck) throws CircularReferenceException
	{
		ArrayList tempList = getDependenceList(keyCell);

		for(int i =0; i < tempList.size(); i++ ) 
		{
			Dependence dd = (Dependence)tempList.get(i);
			dd.calcCells( initCell, byReal, nextCells, isCircularCheck);
		}
	}

	public void getReferenceSelection(boolean isLinkedAll, Cell keyCell,  Selection selection)
	{
		currentCells.clear();
		currentCells.add(keyCell);

		getReferenceSelection( isLinkedAll, selection);

		currentCells.clear();
		nextCells.clear();
	}

	public void getReferenceSelection(boolean isLinkedAll, Selection selection)
	{
		Iterator iter = currentCells.iterator();

		while(iter.hasNext()) 
		{
			Cell keyCell = (Cell)iter.next();

			subGetReferenceSelection(keyCell, isLinkedAll, selection );
		}

		// With isLinkedAll false, only the seed's direct references are collected and the walk
		// stops after one wave.
		if(! isLinkedAll ) return;
		
		if(nextCells.size() == 0) return;

		currentCells.clear();
		currentCells.addAll(nextCells);
		nextCells.clear();

		getReferenceSelection(isLinkedAll, selection);
	}

	public void subGetReferenceSelection(Cell keyCell, boolean isLinkedAll, Selection selection )
	{
		ArrayList tempList = getDependenceList(keyCell);

		for( int i =0; i < tempList.size(); i++ ) 
		{
			Dependence dd = (Dependence)tempList.get(i);
			dd.getReferenceSelection( isLinkedAll, selection, nextCells);
		}
	}
	
	/**
	 * Does nothing unless a snapshot exists that contains the name's key.
	 */
	public void calcCells(Name name) throws CircularReferenceException
	{
		Dependence dd = getDependence(name);
		if(dd != null ) {
			dd.calcCells();
		}
	}

	public void getCalcCells(Name name, CellCollector calcCells ) 
	{
		Dependence dd = getDependence(name);
		if(dd != null ) {
			dd.getCalcCells(calcCells);
		}
	}
		
	
	public void calcAll()
	{
	}

	
	/**
	 * Checks only one step: whether a dependence directly attached to keyCell contains initCell.
	 * Chains are not followed.
	 */
	public boolean isCircularReference(Cell keyCell, Cell initCell)
	{
		ArrayList tempList = getDependenceList(keyCell);
		for(int i =0; i < tempList.size(); i++ ) {
			Dependence dd = (Dependence)tempList.get(i);
			if ( dd.contains(initCell) ) return true;
		}
		return false;
	}

	/**
	 * Returns the cell found by the first dependence that contains initCell, or null if none does.
	 */
	public Cell getCircularReference(Cell keyCell, Cell initCell)
	{
		ArrayList tempList = getDependenceList(keyCell);
		for( int i =0; i < tempList.size(); i++ ) {
			Dependence dd = (Dependence)tempList.get(i);
			Cell tcell = dd.getContainsCell(initCell);
			
			if (tcell != null ) return tcell;
		}
		return null;
	}
	
	/**
	 * Builds its own snapshot and then discards it, so it works without setup but also clears any
	 * snapshot a caller built.
	 */
	public boolean isExist(Name name)
	{
		initBinarySerch();
		
		Dependence dd = getDependence(name);
		initClear();
		if ( dd != null ) return true;
		return false;
	}
	
	public void addDependece(Dependence dependence)
	{
		// type 1 marks a range reference
		if( dependence.getKey().type == Reference.RANGEREFERENCE) setMinRangeReference(dependence);

		add(dependence);		
	}

	/**
	 * Keeps minDep at the smallest range entry, so the tail set taken from it covers every range
	 * key.
	 */
	private void setMinRangeReference(Dependence dependence )
	{
		if(minDep == null) {
			minDep = dependence;
		}
		else {
			if(minDep.compareTo(dependence) > 0) minDep = dependence;
		}
	}
	

	/**
	 * After the removal, tailSet of the removed key begins at its successor. minDep moves to that
	 * successor only if it is a range key.
	 */
	public void removeDependence(Dependence dependence) 
	{
		if(minDep != null && minDep.compareTo(dependence) == 0){
			remove(dependence);
			SortedSet ss = tailSet(dependence);
			if(! ss.isEmpty()){
				Dependence dd = (Dependence)ss.first();
				if( dd.getKey().type == Reference.RANGEREFERENCE) minDep = dd;
			}
		}
		else {
			remove(dependence);		
		}
	}
	
	/**
	 * Rebuilds the snapshot first so the lookup sees the current set. The snapshot is left in
	 * place afterward.
	 */
	public void removeDependence(Cell key) 
	{
		initBinarySerch();
		
		Reference ref = new Reference(key.getCellReference());
		Dependence dd = getDependence(ref);
		if(dd != null) removeDependence(dd);		
	}
	
	/**
	 * An entry that becomes empty after the removal is dropped from the set.
	 */
	public void removeCellFromDependence(Reference key, Cell cell)
	{
		Dependence dd = getDependence(key);
		if( dd == null) return;
		dd.removeCell(cell);
		if(dd.isEmpty()) removeDependence(dd);
	}

	public void removeCellFromDependence(Cell keyCell, Cell calcCell)
	{
		Dependence dd = getDependence(new Reference(keyCell.getCellReference()));
		if( dd == null) return;
		dd.removeCell(calcCell);
		if(dd.isEmpty()) removeDependence(dd);
	}	
	
	/**
	 * Whether an existing entry is found depends on the current snapshot. If the lookup returns
	 * null, a new entry is created and added.
	 */
	public void addCellToDependence(Reference key, Cell cell)
	{
		Dependence dd = getDependence(key);
		if( dd == null) dd = createDependence(key);
		dd.addCell(cell);
	}	
	
	public Dependence createDependence(Reference key)
	{
		Dependence dd = new Dependence(key);	
		addDependece(dd);
		return dd;
	}	
	
	/**
	 * A chart is keyed by its data range. Charts whose data has no range reference are not
	 * registered.
	 */
	public void addDependences(Chart chart)
	{
		ChartData chartData = chart.getChartData();
		RangeReference rangeReference = chartData.getRangeReference();
		if(rangeReference == null) return;
		
		Reference key = new Reference(rangeReference);

		initBinarySerch();
		Dependence dd = getDependence(key);
		
		if( dd == null) dd = createDependence(key);
		dd.addChart(chart);
		initClear();
	}		
	
	public void removeChartFromDependence(Reference key, Chart chart)
	{
		initBinarySerch();
		Dependence dd = getDependence(key);
		if( dd == null) return;
		dd.removeChart(chart);
		if(dd.isEmpty()) removeDependence(dd);
		initClear();
	}	
	
	/**
	 * Does nothing when the chart has no data or its data has no range reference.
	 */
	public void removeChart(Chart chart)
	{
		ChartData cd = chart.getChartData();
		if(cd == null) return;
		RangeReference rrf = cd.getRangeReference();
		if (rrf == null) return;
		removeChartFromDependence(new Reference(rrf), chart);
	}

	public void toSS()
	{
		if( depArray != null){
			
			for(int i = 0; i < depArray.length; i++){
				Dependence dp = (Dependence)depArray[i];
			}
		}

		if( rangeArray != null){
			
			for(int i = 0; i < rangeArray.length; i++){
				Dependence dp = (Dependence)rangeArray[i];
			}
		}
	}
	
	/**
	 * Calls each entry's numbered toString, counting from 1, and returns an empty string.
	 */
	public String toString()
	{
		int i = 0;
		Iterator iter = this.iterator();
		while(iter.hasNext()) 
		{
			i++;
			Dependence dd = (Dependence)iter.next();
			dd.toString(i);
		}
		return "";
	}
	
	public void initClear()
	{
		depArray = null;
		rangeArray = null;
	}
	
	public ArrayList getDependenceList(Cell keyCell)
	{
		Reference ref = new Reference(keyCell.getCellReference());
		return getDependenceList(ref);
	}

	/**
	 * Collects matches in this order: the exact key, the same reference with isNameRefers set,
	 * name keys whose references contain the cell, and range keys containing the cell.
	 */
	public ArrayList getDependenceList(Reference ref)
	{
		ArrayList tempList = new ArrayList();
		
		Dependence dd = getDependence(ref);
		if( dd != null ) tempList.add(dd);
		

		// This sets the flag on the Reference object that was passed in, so the caller sees the
		// change.
		ref.isNameRefers = true;
		dd = getDependence(ref);
		if( dd != null ) tempList.add(dd);
		
		findToNameArea(tempList, ref);
		
		// The range scan runs only when a range key has been recorded and a non-empty range
		// snapshot exists.
		if(minDep == null) return tempList;
			
		if(rangeArray == null || rangeArray.length == 0) return tempList;

		findRangeRefer(tempList, ref);
			
		return tempList;
	}

	/**
	 * Scans depArray from the end. A name with several references that contain the cell is added
	 * once per match, so tempList can hold the same entry more than once.
	 */
	private void findToNameArea(ArrayList tempList, Reference ref) 
	{
		
		if(depArray == null) return;
		
		
		int size = depArray.length -1;
		for(int i = size; i >= 0 ; i--) {
			Dependence dd = (Dependence)depArray[i];
			// name keys (type 2) sort last; stop at the first other key
			if(dd.getKey().type != Reference.NAME) break;

			References refs = dd.getKey().name.references;
			
			if(refs !=null ) {
				for( int j = 0; j < refs.size(); j++){
					if(refs.getReference(j).contains(ref.cellReference)) tempList.add(dd);
				}
			}			
		}
	}
	
	/**
	 * Tests every entry in the tail snapshot with contains, including any name keys it holds.
	 */
	private void findRangeRefer(ArrayList tempList, Reference ref) 
	{
		for( int i =0; i < rangeArray.length; i++ ) {
			Dependence dd = (Dependence)rangeArray[i];

			if(dd.getKey().contains(ref.cellReference) ) {
				tempList.add(dd);
			}
		}
	}
	
	private void getHeadRange(ArrayList headList, ArrayList tempList, int ri, CellReference cellRef)
	{
		for( int i =ri; i < headList.size(); i++ ) {
			Dependence dd = (Dependence)headList.get(i);
			if(! dd.getKey().contains(cellRef)  ) return;
			tempList.add(dd);
		}
	}

	private void getTailRange(ArrayList tempList, int ri, CellReference cellRef)
	{
		for( int i =ri; i < rangeArray.length; i++ ) {
			Dependence dd = (Dependence)rangeArray[i];
			if(! dd.getKey().contains(cellRef)  ) return;
			tempList.add(dd);
		}
	}
	
	private int binarySearch( ArrayList headList, Reference key )
	{
	    int low = 0;
	    int mid = 0;
	    int cmp = 0;
	    int high = headList.size()-1;
	    
	    while( low <= high ) 
	    {
	        mid = ( low + high ) / 2;
	        Dependence dp = (Dependence)headList.get(mid);
	        cmp = dp.getKey().range.endCellReference.compareTo(key.cellReference);

	        if( cmp < 0 ) 
	        {
	           low = mid + 1;
	        } 
	        else  if( cmp > 0 ) 
	        {
	           high = mid - 1;
	        } 
	        else 
	        {
	           return mid;
	        }
	    }

	    return mid;
	}

	/**
	 * Searches rangeArray by each entry's start cell, and name keys always compare as greater.
	 * When nothing matches, it returns the last midpoint probed. For example, with 3 entries and a
	 * key below every start, it probes 1, then 0, and returns 0.
	 */
	public int binarySearch( Reference key )
	{
	    int low = 0;
	    int mid = 0;
	    int cmp = 0;
	    int high = rangeArray.length-1;
	    
	    while( low <= high ) 
	    {
	        mid = ( low + high ) / 2;
	        Dependence dp = (Dependence)rangeArray[mid];
	        if(dp.getKey().type == Reference.NAME ) cmp = 1;
	        else cmp = dp.getKey().range.startCellReference.compareTo(key.cellReference);
	        
	        if( cmp < 0 ) {
	           low = mid + 1;
	        }
	        
	        else  if( cmp > 0 )  {
	           high = mid - 1;
	        } 
	        else {
	           return mid;
	        }
	    }

	    return mid;
	}
	
	private ArrayList getHeadList(int index)
	{
		ArrayList al = new ArrayList();
		for( int i = 0 ; i < index; i++ ) {
			al.add(rangeArray[i]);
		}
		return al;
	}
	
	
	public Dependence getDependence( Name name) 
	{
		return getDependence(new Reference(name));
	}


	/**
	 * Compares keys with Reference.compareTo against the snapshot. Entries added or removed after
	 * the snapshot was built are not seen.
	 */
	public Dependence getDependence( Reference key )
	{
		if(depArray == null) return null;
		int low = 0;
	    int mid = 0;
	    int cmp = 0;
	    int high = depArray.length-1;
	    int i = 0;
	    
	    while( low <= high ) 
	    {
	        mid = ( low + high ) / 2;
	        Dependence dp = (Dependence)depArray[mid];
	        cmp = dp.getKey().compareTo(key);

	        if( cmp < 0 ) 
	        {
	           low = mid + 1;
	        } 
	        else  if( cmp > 0 ) 
	        {
	           high = mid - 1;
	        } 
	        else 
	        {
	           return (Dependence)depArray[mid];
	        }
	    }
	    return null;
	}

	/**
	 * Must be called after any change to the set and before lookups. rangeArray becomes null when
	 * the tail set from minDep is empty.
	 */
	public void initBinarySerch()
	{
		depArray = toArray();
		
		if(minDep != null)
		{
			SortedSet ts = tailSet(minDep);
			if(!ts.isEmpty()){
				rangeArray = ts.toArray();
			}
			else {
				rangeArray = null;
			}
		}
	}
}
