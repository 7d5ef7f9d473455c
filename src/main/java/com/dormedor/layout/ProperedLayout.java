/*
 * Lays out up to nine components in a three-by-three grid, with one named slot per component and
 * each slot held in its own field. Components enter through either addLayoutComponent overload,
 * which turns an empty or non-String constraint into the first free slot in reading order. They
 * leave through removeLayoutComponent, which clears the matching field. Six private measuring
 * methods turn the visible components' preferred sizes into column widths and row heights;
 * preferredLayoutSize adds these up, and layoutContainer uses the same figures to place each
 * visible component. When laid out, the east column and south row are stretched to the parent's
 * remaining width and height rather than kept at their preferred size.
 */
package com.dormedor.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.LayoutManager2;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ProperedLayout implements LayoutManager, LayoutManager2, Serializable
{
	/**
	 * Slot names accepted as String constraints; a constraint must equal one of these exactly,
	 * since matching uses equals.
	 */
	static public final String CENTER = "Center";
	static public final String NORTH = "North";
	static public final String SOUTH = "South";
	static public final String WEST = "West";
	static public final String EAST = "East";
	static public final String NORTHWEST = "NorthWest";
	static public final String NORTHEAST = "NorthEast";
	static public final String SOUTHWEST = "SouthWest";
	static public final String SOUTHEAST = "SouthEast";
    
    /**
     * One field per slot, null when the slot is empty; a slot whose component is hidden counts as
     * empty when measuring and laying out.
     */
    Component center;
    Component north;
    Component south;
    Component west;
    Component east;
    Component northWest;
    Component northEast;
    Component southWest;
    Component southEast;

    public void addLayoutComponent(String name, Component comp)
    {
	    // Takes the AWT tree lock, the same lock the size and layout methods hold on the parent,
	    // so slot fields do not change while a layout pass reads them.
	    synchronized (comp.getTreeLock())
	    {
			//Assign component based on constraint
			if (name.equals(""))
			{
			    // An empty name takes the first null slot, row by row from north-west to
			    // south-east; for example, with only northWest and north filled, the component
			    // goes to NORTHEAST.
			    if (northWest == null)
			    {
				    name = NORTHWEST;
			    }
			    else if (north == null)
			    {
				    name = NORTH;
			    }
			    else if (northEast == null)
			    {
				    name = NORTHEAST;
			    }
			    else if (west == null)
			    {
				    name = WEST;
			    }
			    else if (center == null)
			    {
				    name = CENTER;
			    }
			    else if (east == null)
			    {
				    name = EAST;
			    }
			    else if (southWest == null)
			    {
				    name = SOUTHWEST;
			    }
			    else if (south == null)
			    {
				    name = SOUTH;
			    }
			    else if (southEast == null)
			    {
				    name = SOUTHEAST;
			    }
					else  //If they're all full, just add it in the first slot.
			    {
				    // The NORTHWEST assignment below then overwrites that field, so the component
				    // that held the slot is no longer measured or positioned by this layout.
				    name = NORTHWEST;
			    }
			}

			// Naming an occupied slot replaces the earlier reference in the same way; a name
			// matching no constant, including one that differs only in case, reaches the
			// IllegalArgumentException below.
			if (NORTHWEST.equals(name))
			{
			    northWest = comp;
			}
			else if (NORTH.equals(name))
			{
			    north = comp;
			}
			else if (NORTHEAST.equals(name))
			{
			    northEast = comp;
			}
			else if (WEST.equals(name))
			{
			    west = comp;
			}
			else if (CENTER.equals(name))
			{
			    center = comp;
			}
			else if (EAST.equals(name))
			{
			    east = comp;
			}
			else if (SOUTHWEST.equals(name))
			{
			    southWest = comp;
			}
			else if (SOUTH.equals(name))
			{
			    south = comp;
			}
			else if (SOUTHEAST.equals(name))
			{
			    southEast = comp;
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
			// Compares by identity and clears only the first slot, in reading order, that holds
			// this component; a component held in no slot leaves every field unchanged.
			if (comp == northWest)
			{
			    northWest = null;
			}
			else if (comp == north)
			{
			    north = null;
			}
			else if (comp == northEast)
			{
			    northEast = null;
			}
			else if (comp == west)
			{
			    west = null;
			}
			else if (comp == center)
			{
			    center = null;
			}
			else if (comp == east)
			{
			    east = null;
			}
			else if (comp == southWest)
			{
			    southWest = null;
			}
			else if (comp == south)
			{
			    south = null;
			}
			else if (comp == southEast)
			{
			    southEast = null;
			}
	    }
    }

    public Dimension preferredLayoutSize(Container parent)
    {
    	Dimension dim;
    	Insets insets;
    	
	    synchronized (parent.getTreeLock())
	    {
			dim = new Dimension(0, 0);
			//Width is the sum of the three columns, height the sum of the three rows
			dim.width =  getWestWidth() + getCenterWidth() + getEastWidth();
			dim.height = getNorthHeight() + getCenterHeight() + getSouthHeight();
			
			// Insets are added after the grid total, so the result is the outer size the parent
			// needs; for example, columns of 80, 100 and 40 with insets of 5 on each side give a
			// width of 230.
			insets = parent.getInsets();
			dim.width += insets.left + insets.right;
			dim.height += insets.top + insets.bottom; 
	    }
	    return dim;
    }

	/**
	 * West column width: the largest preferred width among its visible components, or 0 when none
	 * is visible. For example, northWest at 50, west at 80 and southWest hidden give 80. The other
	 * five measuring methods follow the same pattern for their column or row.
	 */
	private int getWestWidth()
	{
		int width = 0;
		if (isNorthWest())
		{
			width = northWest.getPreferredSize().width;
		}
		if (isWest())
		{
			width = Math.max(width, west.getPreferredSize().width);
		}
		if (isSouthWest())
		{
			width = Math.max(width, southWest.getPreferredSize().width);
		}
		
		return width;
	}

	/**
	 * Serves both as the middle column's width and as the fixed x offset of the east column in
	 * layoutContainer.
	 */
	private int getCenterWidth()
	{
		int width = 0;
		if (isNorth())
		{
			width = north.getPreferredSize().width;
		}
		if (isCenter())
		{
			width = Math.max(width, center.getPreferredSize().width);
		}
		if (isSouth())
		{
			width = Math.max(width, south.getPreferredSize().width);
		}
		
		return width;
	}

	/**
	 * This width counts only toward the preferred size; layoutContainer gives east components the
	 * leftover width instead.
	 */
	private int getEastWidth()
	{
		int width = 0;
		if (isNorthEast())
		{
			width = northEast.getPreferredSize().width;
		}
		if (isEast())
		{
			width = Math.max(width, east.getPreferredSize().width);
		}
		if (isSouthEast())
		{
			width = Math.max(width, southEast.getPreferredSize().width);
		}
		
		return width;
	}

	/**
	 * The north row height is the tallest preferred height among the visible northWest, north and
	 * northEast components.
	 */
	private int getNorthHeight()
	{
		int height = 0;
		if (isNorthWest())
		{
			height = northWest.getPreferredSize().height;
		}
		if (isNorth())
		{
			height = Math.max(height, north.getPreferredSize().height);
		}
		if (isNorthEast())
		{
			height = Math.max(height, northEast.getPreferredSize().height);
		}
		return height;
	}

	private int getCenterHeight()
	{
		int height = 0;
		if (isWest())
		{
			height = west.getPreferredSize().height;
		}
		if (isCenter())
		{
			height = Math.max(height, center.getPreferredSize().height);
		}
		if (isEast())
		{
			height = Math.max(height, east.getPreferredSize().height);
		}
		return height;
	}

	/**
	 * Like the east width, this shapes only the preferred size; layoutContainer stretches the
	 * south row down to the parent's bottom inset.
	 */
	private int getSouthHeight()
	{
		int height = 0;
		if (isSouthWest())
		{
			height = southWest.getPreferredSize().height;
		}
		if (isSouth())
		{
			height = Math.max(height, south.getPreferredSize().height);
		}
		if (isSouthEast())
		{
			height = Math.max(height, southEast.getPreferredSize().height);
		}
		return height;
	}

    /**
     * Returning the preferred size means a parent asking for the minimum gets no room to shrink
     * the grid below its preferred dimensions.
     */
    public Dimension minimumLayoutSize(Container parent)
    {
    
    	return preferredLayoutSize(parent);
    }

	/**
	 * A slot counts only when it is filled and its component is visible; the eight methods below
	 * apply the same test to the other slots.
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

	private boolean isNorth()
	{
	    if (north == null || ! north.isVisible())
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


	private boolean isWest()
	{
	    if (west == null || ! west.isVisible())
	    {
		    return false;
	    }
	    else
	    {
		    return true;
	    }
	}

	private boolean isCenter()
	{
	    if (center == null || ! center.isVisible())
	    {
		    return false;
	    }
	    else
	    {
		    return true;
	    }
	}

	private boolean isEast()
	{
	    if (east == null || ! east.isVisible())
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


	private boolean isSouth()
	{
	    if (south == null || ! south.isVisible())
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
		Insets insets = null;

	    synchronized (parent.getTreeLock()) {
		    insets = parent.getInsets();
		    int x = 0;
		    int y = 0;
		    int w = 0;
		    int h = 0;
		    
		    // All six sizes are computed once, so every component in a column gets the same width
		    // and every component in a row the same height, whichever neighbouring slots are
		    // visible.
		    int westWidth = getWestWidth();
		    int centerWidth = getCenterWidth();
		    int eastWidth = getEastWidth();
		    
		    int northHeight = getNorthHeight();
		    int centerHeight = getCenterHeight();
		    int southHeight = getSouthHeight();
		    
		    // Row 1:
		    if(isNorthWest())
		    {
				x = insets.left;
				y = insets.top;
			    w = westWidth;
			    h = northHeight;
			    northWest.setBounds(x, y, w, h);
		    }
		    
		    if (isNorth())
		    {
		    	x = insets.left + westWidth;
		        y = insets.top;
		        w = centerWidth;
		        h = northHeight;
		        north.setBounds(x, y, w, h);
		    }
		    
		    if (isNorthEast())
		    {
		    	x = insets.left + westWidth + centerWidth;
		    	y = insets.top;
		        // The east column starts after the west and middle widths and runs to the right
		        // inset; for example, a parent 300 wide with insets of 5, westWidth 80 and
		        // centerWidth 100 gives x = 185 and w = 300 - 185 - 5 = 110.
		        w = parent.getWidth() - x - insets.right;
		        h = northHeight;
		        northEast.setBounds(x, y, w, h);
		    }
		    
		    // Row 2:
		    if (isWest())
		    {
		    	x = insets.left;
		        y = insets.top + northHeight;
		        w = westWidth;
		        h = centerHeight;
		        west.setBounds(x, y, w, h);
		    }		    
		    
		    if (isCenter())
		    {
		        x = insets.left + westWidth;
		        y = insets.top + northHeight;
		        w = centerWidth;
		        h = centerHeight;
		        center.setBounds(x, y, w, h);
   		    }
		    
		    if (isEast())
		    {
		    	x = insets.left + westWidth + centerWidth;
		        y = insets.top + northHeight;
		        w = parent.getWidth() - x - insets.right;
		        h = centerHeight;
		        east.setBounds(x, y, w, h);
		    }
		    
		    // Row 3:
		    if (isSouthWest())
		    {
			    // Assign bounds to the southernly components to fill as much space as possible.
		    	x = insets.left;
		        // South components start below the north and middle rows; for example, a parent
		        // 200 high with insets of 5, northHeight 30 and centerHeight 100 gives y = 135 and
		        // h = 200 - 135 - 5 = 60.
		        y = insets.top + northHeight + centerHeight;
		        w = westWidth;
		        h = parent.getHeight() - y - insets.bottom;
		        southWest.setBounds(x, y, w, h);
			 }
   		    
		    if (isSouth())
		    {
		    	x = insets.left + westWidth;
		        y = insets.top + northHeight + centerHeight;
		        w = centerWidth;
		        h = parent.getHeight() - y - insets.bottom;
		        south.setBounds(x, y, w, h);
		    }
		    
		    if (isSouthEast())
		    {
			    // Assign bounds to the southernly components to fill as much space as possible.
		    	x = insets.left + westWidth + centerWidth;
		        y = insets.top + northHeight + centerHeight;
		        // South-east applies both leftover rules, taking the remaining width as well as
		        // the remaining height, so it absorbs all extra space in the bottom-right corner.
		        w = parent.getWidth() - x - insets.right;
		        h = parent.getHeight() - y - insets.bottom;
		        southEast.setBounds(x, y, w, h);
		    }
	    }
    }

    /**
     * A String constraint names the slot; any other constraint, or none, places the component
     * in the next free slot.
     */
    public void addLayoutComponent(Component comp, Object constraints)
    {
	    	if (constraints instanceof String)
	    	{
	    		addLayoutComponent((String) constraints, comp);
	    	}
	    	else
	    	{
	    		addLayoutComponent("", comp);
	    	}
		}
    
    public Dimension maximumLayoutSize(Container target)
    {
		// The maximum is the target's current size, so it follows the container as it is resized
		// rather than setting a fixed limit.
		return new Dimension(target.getWidth(), target.getHeight());
	}
     
    public float getLayoutAlignmentX(Container target)
     {
    	// Both alignment methods return 0.5, the centered value on the 0-to-1 scale LayoutManager2
    	// uses.
    	return (float)0.5;
     }
    
    public float getLayoutAlignmentY(Container target)
     {
    	return (float)0.5;
     }

    	/**
    	 * Empty because nothing is cached; each size or layout call measures the components again.
    	 */
    	public void invalidateLayout(Container target)
     {
     }

	/**
	 * Default serialization writes the nine slot fields together with the component objects they
	 * refer to, and readObject restores them the same way.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		oos.defaultWriteObject();
	}

	private void readObject(ObjectInputStream ois)
	 throws ClassNotFoundException, IOException
	{
		ois.defaultReadObject();
	}
    
}
