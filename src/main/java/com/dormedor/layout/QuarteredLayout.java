/*
 * Lays out up to four components in a two-by-two grid of north-west, north-east, south-west and
 * south-east slots. The addLayoutComponent overloads fill the slots and removeLayoutComponent
 * empties them. One column and one row are preferred: the preferred column's width is the widest
 * preferred width among its visible components, and the other column gets whatever remains of the
 * parent's inner width. Row heights are split the same way. The four public measuring methods
 * implement that rule, calling each other for the leftover side, and layoutContainer positions
 * every visible component from their results.
 */
package com.dormedor.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.LayoutManager2;

public class QuarteredLayout implements LayoutManager, LayoutManager2
{
    /**
     * NORTH, SOUTH, WEST and EAST only name the preferred row or column for the two setters; they
     * are not slot names, so addLayoutComponent throws if given one.
     */
    static public final String NORTH = "North";
    static public final String SOUTH = "South";
    static public final String WEST = "West";
    static public final String EAST = "East";
    static public final String NORTHWEST = "NorthWest";
    static public final String NORTHEAST = "NorthEast";
    static public final String SOUTHWEST = "SouthWest";
    static public final String SOUTHEAST = "SouthEast";
    
		Component northWest;
    Component northEast;
    Component southWest;
    Component southEast;

    /**
     * These choose which column and row keep their preferred size. The setters accept only WEST or
     * EAST and only NORTH or SOUTH, which keeps the calls between the width methods, and between
     * the height methods, to one level.
     */
    String preferenceColumn = WEST;
    String preferenceRow = NORTH;

    public void addLayoutComponent(String name, Component comp)
	{
	    synchronized (comp.getTreeLock())
	    {
			//Assign component based on constraint
			if (name.equals(""))
			{
			    // An empty name takes the first null slot in the order north-west, north-east,
			    // south-west, south-east; for example, with only northWest filled, the component
			    // goes to NORTHEAST.
			    if (northWest == null)
			    {
				    name = NORTHWEST;
			    }
			    else if (northEast == null)
			    {
				    name = NORTHEAST;
			    }
			    else if (southWest == null)
			    {
				    name = SOUTHWEST;
			    }
			    else if (southEast == null)
			    {
				    name = SOUTHEAST;
			    }
			    else
			    {  //If we're full, add to the first slot. 
				    // This overwrites the northWest field, so the component that held it drops out
				    // of this layout.
				    name = NORTHWEST;
			    }
			}

			// Naming an occupied slot replaces its reference; any other name throws, including the
			// row and column constants.
			if (NORTHEAST.equals(name))
	    {
			    northEast = comp;
	    }
			else if (NORTHWEST.equals(name))
			{
			    northWest = comp;
			}
			else if (SOUTHEAST.equals(name))
			{
			    southEast = comp;
			}
			else if (SOUTHWEST.equals(name))
			{
			    southWest = comp;
			}
			else
			{
			    throw new IllegalArgumentException("cannot add to layout: " +
				"unknown constraint: " + name);
			}
	    }
    }

    public void removeLayoutComponent(Component comp)
    {
	    synchronized (comp.getTreeLock())
	    {
			// Identity comparison; only the first matching slot is cleared, and a component held
			// in no slot changes nothing.
			if (comp == northWest)
			{
			    northWest = null;
			}
			else if (comp == northEast)
			{
			    northEast = null;
			}
			else if (comp == southWest)
			{
			    southWest = null;
			}
			else if (comp == southEast)
			{
			    southEast = null;
			}
	    }
    }

    public Dimension preferredLayoutSize(Container parent)
    {
	    synchronized (parent.getTreeLock())
    	{
		    //Iterate over all the components, getting their preferred sizes, 
		    //then return an aggregate preferred size for the layout. 
		    Dimension dim = new Dimension(0, 0);
		    // w1 and h1 measure the top row, w2 and h2 the bottom row: widths add across a row,
		    // and heights take the row's maximum.
		    int w1 = 0, h1 = 0;
		    int w2 = 0, h2 = 0;

			// Components count here whenever their slot is filled, visible or not, and the
			// preferred row and column play no part.
			if (northWest != null)
	    	{
	    		dim = northWest.getPreferredSize();
	    		w1 = dim.width;
	    		h1 = dim.height;
	    	}
	    	if (northEast != null)
		    {
		    	dim = northEast.getPreferredSize();
		    	w1 = w1 + dim.width;
		    	h1 = Math.max(dim.height, h1);
		    }
		    if (southWest != null)
	    	{
	    		dim = southWest.getPreferredSize();
	    		w2 = dim.width;
	    		h2 = dim.height;
	    	}
	    	if (southEast != null)
		    {
		    	dim = southEast.getPreferredSize();
		    	w2 = w2 + dim.width;
		    	h2 = Math.max(dim.height, h2);
		    }
		    
		   	// The wider row sets the width and the two row heights stack. For example, NW 60x20,
		   	// NE 40x30 and SW 100x10 with no SE give w1 = 100, h1 = 30, w2 = 100, h2 = 10, hence
		   	// 100 by 40 before insets.
		   	dim.width = Math.max(w1, w2);
		   	dim.height = h1 + h2;
		    
		    Insets insets = parent.getInsets();
		    dim.width += insets.left + insets.right;
		    dim.height += insets.top + insets.bottom;
	    
	    	return dim;
    	}
    }

    /**
     * Same aggregation as preferredLayoutSize, applied to each filled slot's minimum size instead
     * of its preferred size.
     */
    public Dimension minimumLayoutSize(Container parent)
    {
	    synchronized (parent.getTreeLock())
	    {
			//Iterate over all the components, getting their minimum sizes, 
		    //then return an aggregate minimum size for the layout. 
		    Dimension dim = new Dimension(0, 0);
		    int w1 = 0, h1 = 0;
		    int w2 = 0, h2 = 0;

			if (northWest != null)
	    	{
	    		dim = northWest.getMinimumSize();
	    		w1 = dim.width;
	    		h1 = dim.height;
	    	}
	    	if (northEast != null)
		    {
		    	dim = northEast.getMinimumSize();
		    	w1 = w1 + dim.width;
		    	h1 = Math.max(dim.height, h1);
		    }
		    if (southWest != null)
	    	{
	    		dim = southWest.getMinimumSize();
	    		w2 = dim.width;
	    		h2 = dim.height;
	    	}
	    	if (southEast != null)
		    {
		    	dim = southEast.getMinimumSize();
		    	w2 = w2 + dim.width;
		    	h2 = Math.max(dim.height, h2);
		    }
		    
		   	dim.width = Math.max(w1, w2);
		   	dim.height = h1 + h2;
		    
		    Insets insets = parent.getInsets();
		    dim.width += insets.left + insets.right;
		    dim.height += insets.top + insets.bottom;
	    
	    	return dim;
	    }
    }

	/**
	 * Filled-and-visible test used by layoutContainer and the measuring methods; the three methods
	 * below repeat it for the other slots.
	 */
	private boolean isNorthWest()
	{
	    if (northWest == null || ! northWest.isVisible())
	    {
		    return false;
	    }
	    else
	    {
		    return true;
	    }
	}

	private boolean isNorthEast()
	{
	    if (northEast == null || ! northEast.isVisible())
	    {
		    return false;
	    }
	    else
	    {
		    return true;
	    }
	}

	private boolean isSouthWest()
	{
	    if (southWest == null || ! southWest.isVisible())
	    {
		    return false;
	    }
	    else
	    {
		    return true;
	    }
	}

	private boolean isSouthEast()
	{
	    if (southEast == null || ! southEast.isVisible())
	    {
		    return false;
	    }
	    else
	    {
		    return true;
	    }
	}

    public void layoutContainer(Container parent) {

	    synchronized (parent.getTreeLock()) {
		    Insets insets = parent.getInsets();
		    int x = 0;
		    int y = 0;
		    int w = 0;
		    int h = 0;
		    
		    // Row 1:
		    if(isNorthWest())
		    {
				x = insets.left;
				y = insets.top;
				// Sizes are fetched per component, so a leftover side is recomputed from the
				// parent's current size on each call.
				w = getWestWidth(parent);  
				h = getNorthHeight(parent);
			    northWest.setBounds(x, y, w, h);
		    }
		    
		    if (isNorthEast())
		    {
	            // The east column starts at the left inset when no west component is visible.
	            // Without this check, when EAST is preferred, getWestWidth would still return the
	            // leftover width and push east components right past empty space.
	            if (isNorthWest() || isSouthWest()) {
	            	x = insets.left + getWestWidth(parent);
	            } else {
	            	x = insets.left;
	            }
	        y = insets.top;
	        w = getEastWidth(parent);
	        h = getNorthHeight(parent);
	        northEast.setBounds(x, y, w, h);
		    }
		    
		    // Row 2:
		    if (isSouthWest())
		    {
		    	x = insets.left;
		        // The south row likewise moves up to the top inset when neither north component is
		        // visible, because getNorthHeight returns leftover height when SOUTH is preferred.
		        if (isNorthWest() || isNorthEast()) {
		        	y = insets.top + getNorthHeight(parent);
		        } else {
		        	y = insets.top;
		        }
		        w = getWestWidth(parent);
		        h = getSouthHeight(parent);
		
		        southWest.setBounds(x, y, w, h);
			 }
		    
		    if (isSouthEast())
		    {
	            if (isNorthWest() || isSouthWest()) {
	            	x = insets.left + getWestWidth(parent);
	            } else {
	            	x = insets.left;
	            }
	        if (isNorthWest() || isNorthEast()) {
	        	y = insets.top + getNorthHeight(parent);
	        } else {
	        	y = insets.top;
	        }
	        w = getEastWidth(parent);
	        h = getSouthHeight(parent);
	        southEast.setBounds(x, y, w, h);
		    }
	    }
    }

    /**
     * When WEST is preferred this returns the west column's measured width; otherwise it returns
     * what the parent's inner width leaves after the east column. For example, a parent 400 wide
     * with insets of 10 and an east column of 120 leaves 400 - 120 - 10 - 10 = 260.
     */
    public int getWestWidth(Container parent)
    {  
    	if (preferenceColumn.equals(WEST))
    	{
    		//Get preferred layout component widths.
    		int northWestWidth = 0, southWestWidth = 0;
    		
    		if (isNorthWest() )
    		{
    			northWestWidth = northWest.getPreferredSize().width;
    		}
    		if (isSouthWest())
    		{
    			southWestWidth = southWest.getPreferredSize().width;
    		}
    		return Math.max(northWestWidth, southWestWidth);
    	}
    	else
    	{
    	   	Insets insets = parent.getInsets();

        return (parent.getWidth()
        		- getEastWidth(parent)
        		- insets.left
        		- insets.right);
    	}
    }
    
    /**
     * Mirror of getWestWidth. Each method calls the other only in its leftover branch, and for a
     * given preference only one of them takes that branch, so the call chain ends after one step.
     */
    public int getEastWidth(Container parent)
    {
    	    	
    	if (preferenceColumn.equals(EAST))
    	{
    		//Get preferred layout component widths.
    		int northEastWidth = 0, southEastWidth = 0;
    		
    		if (isNorthEast())
    		{
    			northEastWidth = northEast.getPreferredSize().width;
    		}
    		if (isSouthEast())
    		{
    			southEastWidth = southEast.getPreferredSize().width;
    		}
    		return Math.max(northEastWidth, southEastWidth);
    	}
    	else  //the east is just the remaining space, so reverse things.
    	{
    	   	Insets insets = parent.getInsets();
	        return (parent.getWidth()
	        		- getWestWidth(parent)
	        		- insets.left
	        		- insets.right);
    	}
    	
    }

    /**
     * Heights use the same scheme with preferenceRow: the north row is measured when NORTH is
     * preferred, and otherwise it is the parent's inner height minus the south row.
     */
    public int getNorthHeight(Container parent)
    {
    	if (preferenceRow.equals(NORTH))
    	{
    		int northWestHeight = 0, northEastHeight = 0;
    		
    		if (isNorthWest() )
    		{
    			northWestHeight = northWest.getPreferredSize().height;
    		}
    		
    		if (isNorthEast() )
    		{
    			northEastHeight = northEast.getPreferredSize().height;
    		}
    		return Math.max(northWestHeight, northEastHeight);
    	}
    	else
    	{
    		Insets insets = parent.getInsets();
	        return (parent.getHeight() 
	        		- getSouthHeight(parent)
	        		- insets.top
	        		- insets.bottom);
    	}
    }

    public int getSouthHeight(Container parent)
    {
     	// When NORTH is preferred, the south row takes the inner height left below the north row,
     	// so the bottom components reach the bottom inset.
     	if (preferenceRow.equals(SOUTH))
    	{
    		//Get preferred layout component heights.
    		int southWestHeight = 0, southEastHeight = 0;
    		
    		if (isSouthWest())
    		{
    			southWestHeight = southWest.getPreferredSize().height;
    		}
    		if (isSouthEast())
    		{
    			southEastHeight = southEast.getPreferredSize().height;
    		}
    		return Math.max(southWestHeight, southEastHeight);
    	}
    	else 
    	{
       		Insets insets = parent.getInsets();
	        return (parent.getHeight()
	        		- getNorthHeight(parent)
	        		- insets.top
	        		- insets.bottom);
    	}
    }

    public void setPreferenceRow(String newPreference)
    {
    	// Only NORTH or SOUTH is accepted; anything else, null included, throws and leaves the
    	// current preference unchanged. Since nothing is cached, the new value applies on the next
    	// layoutContainer call.
    	if (SOUTH.equals(newPreference) || NORTH.equals(newPreference))
    	{
    		preferenceRow = newPreference;
    	}
    	else
		{
		    throw new IllegalArgumentException("cannot set to preference row: " +
		    	"unknown constraint: " + newPreference);
		}
    	
    }
    
    public void setPreferenceColumn(String newPreference)
    {
    	// Same check for columns, accepting only EAST or WEST.
    	if (EAST.equals(newPreference) || WEST.equals(newPreference))
    	{
    		preferenceColumn = newPreference;
    	}
    	else
		{
			throw new IllegalArgumentException("cannot set to preference column: " +
				"unknown constraint: " + newPreference);
		}
    	
    }
    
    /**
     * A String constraint names the slot; any other constraint, null included, takes the next free slot.
     */
    public void addLayoutComponent(Component comp, Object constraints)
    {
	    	addLayoutComponent(constraints instanceof String ? (String) constraints : "", comp);
		}
	
    public Dimension maximumLayoutSize(Container target)
    {
    		// The maximum follows the target's current size; both alignment methods below return
    		// the centered value 0.5.
    		return new Dimension(target.getWidth(), target.getHeight());
	}
    
    public float getLayoutAlignmentX(Container target)
    {
    		return (float)0.5;
    }
    
    public float getLayoutAlignmentY(Container target)
    {
    		return (float)0.5;
    }
        
    /**
     * Nothing is cached, so there is nothing to discard here.
     */
    public void invalidateLayout(Container target)
    {
    }

}
