/*
 * Lays components out in rows like toolbar strips: each row is a Vector inside lineList, and rows
 * are placed top to bottom. Each component takes its preferred width and the height of its row's
 * tallest visible member. setPosition grows the grid to reach a (line, column) cursor and fills
 * new slots with null. The following addLayoutComponent drops the component into that slot if it
 * is still null, or appends it to that row otherwise. The size queries and layoutContainer all
 * walk the same rows, skipping null slots.
 */
package com.dormedor.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.LayoutManager2;
import java.util.Vector;

public class ToolbarLayout implements LayoutManager, LayoutManager2 {
	
	/**
	 * Rows in top-to-bottom order; each element is a Vector of Component or null placeholders left
	 * by setPosition.
	 */
	private Vector lineList;
	/**
	 * Cursor set by setPosition; adding does not move it, so repeated adds after one setPosition
	 * append to the same row.
	 */
	private int currentLine = 0;
	private int currentColumn = 0;

	public ToolbarLayout(){
		lineList = new Vector();
	}

	public void addLayoutComponent(Component comp, Object constraints) {
		// Constraints are ignored; placement depends only on the cursor.
		this.addLayoutComponent("", comp);
	}

	public void addLayoutComponent(String name, Component comp) {
		try{
			// If lineList or the row is too short for the cursor, elementAt throws and the catch
			// appends to the last row, or creates the first row when there are none.
			Vector currentList = (Vector)((lineList.elementAt(currentLine)));
			Component Old;
			
			if(currentList == null)
				Old = null;
			else
				Old = (Component)(currentList.elementAt(currentColumn));
					
			// A null placeholder is swapped for comp in place, and an occupied slot sends comp to
			// the end of the row. Example: after setPosition(1,2), adding A fills column 2 and
			// adding B lands at column 3.
			if(Old == null){
				currentList.remove(currentColumn);
				currentList.insertElementAt(comp, currentColumn);
			}
			else
				currentList.add(comp);
		}
		catch(Exception ex){
			if(lineList.size() > 0){
				Vector currentList = (Vector)(lineList.lastElement());
				currentList.add(comp);
			}
			else{
				Vector currentList = new Vector();
				currentList.add(comp);
				this.lineList.add(currentList);
			}
		}
	}

	/**
	 * Removes the first occurrence in each row and shifts later entries left, so column indices
	 * after it change; emptied rows remain and add no height.
	 */
	public void removeLayoutComponent(Component comp) {
		for(int i = 0; i < lineList.size(); i++){
			Vector currentList = (Vector)(lineList.elementAt(i));
			for(int j = 0; j < currentList.size(); j++)
				if(comp == currentList.elementAt(j)){
					currentList.remove(j);
					break;
				}
		}
	}

	/**
	 * Each row's width is the sum of its visible preferred widths and its height the tallest one;
	 * the result is the widest row by the sum of row heights. Example: rows 60x24 and 90x30 give
	 * 90x54.
	 */
	public Dimension preferredLayoutSize(Container parent) {
		Dimension result = new Dimension(0, 0);
		for(int i = 0; i < lineList.size(); i++){
			int height = 0;
			int width = 0;
			Vector currentList = (Vector)(lineList.elementAt(i));
			for(int j = 0; j < currentList.size(); j++){
				Component comp = (Component)(currentList.elementAt(j));
				if(comp == null || !comp.isVisible())
					continue;
				width += comp.getPreferredSize().width;
				height = Math.max( comp.getPreferredSize().height , height);
			}
			result.width = Math.max(width, result.width);
			result.height += height;
		}
		return result;
	}

	public Dimension minimumLayoutSize(Container parent) {
		Dimension result = new Dimension(0, 0);
		for(int i = 0; i < lineList.size(); i++){
			int height = 0;
			int width = 0;
			Vector currentList = (Vector)(lineList.elementAt(i));
			for(int j = 0; j < currentList.size(); j++){
				Component comp = (Component)(currentList.elementAt(j));
				// Only null slots are skipped here, so hidden components still count toward the
				// minimum size.
				if(comp == null)
					continue;
				width += comp.getMinimumSize().width;
				height = Math.max( comp.getMinimumSize().height , height);
			}
			result.width = Math.max(width, result.width);
			result.height += height;
		}
		return result;
	}

	/**
	 * Positions depend only on preferred sizes, never on the parent's size; each visible component
	 * is stretched to its row's height and null slots take no space.
	 */
	public void layoutContainer(Container parent) {
		int accHeight = 0;
		int accWidth = 0;
		Dimension dim = new Dimension(0, 0);

		for(int i = 0; i < lineList.size(); i++){
			Vector currentList = (Vector)(lineList.elementAt(i));
			dim.height = this.getMaxHeight(currentList);

			for(int j = 0; j < currentList.size(); j++){
				Component comp = (Component)(currentList.elementAt(j));
				if(comp != null)
					if(comp.isVisible()){
						dim.width = comp.getPreferredSize().width;
						comp.setBounds(accWidth, accHeight, dim.width, dim.height);
						accWidth += dim.width;
					}
			}
			// The next row starts at x 0, below the current one.
			accWidth = 0;
			accHeight += dim.height;
		}
	}

	public void setPosition(int line, int column){
		int repeat;
		// Appends empty rows until index line exists. When rows already exist, line - size + 1
		// rows are added, none if line is already in range. Example: with 2 rows, setPosition(3,0)
		// adds 2.
		if(this.lineList.size() == 0){
			for(int i = 0; i <= line; i++)
				lineList.add(new Vector());
		}
		else{
			repeat = line - this.lineList.size();
			for(int i = 0; i <= repeat; i++)
				this.lineList.add(new Vector());
		}

		Vector columnList = (Vector)(this.lineList.elementAt(line));
		// Pads the row with null up to index column, so the cursor slot always exists after this
		// call.
		if(columnList.size() == 0){
			for(int i = 0; i <= column; i++)
				columnList.add(null);
		}
		else
			for(int i = columnList.size(); i <= column; i++)
				columnList.add(null);
		this.currentLine = line;
		this.currentColumn = column;
	}

	private Component getComponent(int line, int column){
		Vector currentList = (Vector)(this.lineList.elementAt(line));
		return((Component)(currentList.elementAt(column)));
	}

	private int getLineHeight(int line){
		Vector currentList = (Vector)(this.lineList.elementAt(line));
		return(this.getMaxHeight(currentList));
	}

	/**
	 * Tallest preferred height among the row's visible components, 0 for an empty row;
	 * layoutContainer uses it as the row height.
	 */
	private int getMaxHeight(Vector currentList){
		int height = 0;
		for(int i = 0; i < currentList.size(); i++){
			Component comp = (Component)(currentList.elementAt(i));
			if(comp != null)
				if(comp.isVisible())
					height = Math.max(comp.getPreferredSize().height, height);
		}
		return(height);
	}

	/**
	 * Same row sums as preferredLayoutSize, using maximum sizes.
	 */
	public Dimension maximumLayoutSize(Container target) {
		Dimension result = new Dimension(0, 0);
		for(int i = 0; i < lineList.size(); i++){
			int height = 0;
			int width = 0; 
			Vector currentList = (Vector)(lineList.elementAt(i));
			for(int j = 0; j < currentList.size(); j++){
				Component comp = (Component)(currentList.elementAt(j));
				if(comp == null || !comp.isVisible())
					continue;
				width += comp.getMaximumSize().width;
				height = Math.max( comp.getMaximumSize().height , height);
			}
			result.width = Math.max(width, result.width);
			result.height += height;
		}
		return result;
	}

	public float getLayoutAlignmentX(Container target) {
		return(0.5f);
	}

	public float getLayoutAlignmentY(Container target) {
		return(0.5f);
	}

	public void invalidateLayout(Container target) {

	}
	
	/**
	 * Sum of all row heights, the same total height layoutContainer fills.
	 */
	public int getHeightTotalLine(){
		int size = 0;
		int height = 0;
		
		size = lineList.size();
		for ( int i = 0; i < size; i++){
			Vector currentList = (Vector)(lineList.elementAt(i));
			height += this.getMaxHeight(currentList);
		}
		return(height);
	}	
}
