/*
 * Places up to four components in a two-by-two grid of quarters inside the container's insets. The
 * size methods add the widths within each row, take the wider row, stack the two row heights and
 * add insets, counting every non-null quarter whether it is visible or not. layoutContainer places
 * only visible quarters, taking column widths and row heights from four getters. The preferred
 * column and row get the largest preferred size of their visible quarters, and the other column or
 * row gets the container's remaining space. The preference fields must hold one of the side
 * constants, which the setters enforce.
 */
package garnoria.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * representa uma janela dividida em 4 areas: NorthWest, NorthEast, SouthWest e SouthEast 
 * todos tendo tamanhos dinamicos
 */
public class QuarteredLayout implements LayoutManager{

   /**
   * Constants that represent the possible constraints on a Component in 
   * a QuarteredLayout.
   */
  public static final String NORTH = "North";
  public static final String SOUTH = "South";
  public static final String WEST  = "West";
  public static final String EAST  = "East";
  
  public static final String NORTHWEST = "NorthWest";
  public static final String NORTHEAST = "NorthEast";
  public static final String SOUTHWEST = "SouthWest";
  public static final String SOUTHEAST = "SouthEast";
  
  /**
   * The four quarters of the QuarteredLayout.
   */
  Component northWest;
  Component northEast;
  Component southWest;
  Component southEast;
  
  //indica quais componentes devem ter prioridade na ocupacao do espaco
  String preferenceColumn = WEST;  		//indica a coluna West (NorthWest e SouthWest)
  String preferenceRow    = NORTH;		//indica a linha  North (NorthWest e NorthEast)
  
  public QuarteredLayout(){
  }
  
  /**
   * Adds the specified component to the quarter given by name.
   */
  public void addLayoutComponent(String name, Component comp) {
    // A null name falls into the north-west quarter, and a name whose quarter is already filled
    // replaces the component held there. Any name other than the four corner constants is
    // rejected, including the plain side constants.
    synchronized (comp.getTreeLock()) {
      if (name == null) name = NORTHWEST;
      if (NORTHEAST.equals(name)) 		northEast = comp;
      else if (NORTHWEST.equals(name))  northWest = comp;
      else if (SOUTHEAST.equals(name))  southEast = comp;
      else if (SOUTHWEST.equals(name))  southWest = comp;
      else {
           throw new IllegalArgumentException("cannot add to layout: unknown constraint: " + name);
      }
    }
  }

  /**
   * Removes the specified component from the layout.
   *
   * @param comp the component to be removed.
   */
  public void removeLayoutComponent(Component comp) {
    synchronized (comp.getTreeLock()) {
      // Clears only the first field holding this component; a component that is not in any quarter
      // is ignored.
      if (comp == northWest)        northWest = null;
      else if (comp == northEast)   northEast = null;
      else if (comp == southWest)   southWest = null;
      else if (comp == southEast)   southEast = null;
    }
  }

  /**
   * Determines the preferred size of the container argument using 
   * this layout manager.
   *
   * @see java.awt.Container#getPreferredSize
   */
  public Dimension preferredLayoutSize(Container parent) {
    synchronized (parent.getTreeLock()) {
      Dimension dim = new Dimension(0, 0);
      // w1/h1 describe the north row and w2/h2 the south row. For example NW 100x40, NE 50x30 and
      // SW 120x20 give a north row of 150x40 and a south row of 120x20, so 150x60 before insets.
      int w1 = 0, w2 = 0, h1 = 0, h2 = 0;
      
      if (northWest != null) {
        dim = northWest.getPreferredSize();
        w1 = dim.width;
        h1 = dim.height;
      }
	  
	  if (northEast != null) {
        dim = northEast.getPreferredSize();
        w1 += dim.width;
        h1 = Math.max(dim.height, h1);
      }
      
      if (southWest != null) {
        dim = southWest.getPreferredSize();
        w2 = dim.width;
        h2 = dim.height;
      }
      
	  if (southEast != null) {
        dim = southEast.getPreferredSize();
        w2 += dim.width;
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
   * Determines the minimum size of the container argument using 
   * this layout manager.
   *
   * @see java.awt.Container#getMinimumSize
   */
  public Dimension minimumLayoutSize(Container parent) {
    synchronized (parent.getTreeLock()) {
      Dimension dim = new Dimension(0, 0);
      // Same row arithmetic as the preferred size, but with minimum sizes.
      int w1 = 0, w2 = 0, h1 = 0, h2 = 0;
      
			if (northWest != null) {
				dim = northWest.getMinimumSize();
				w1 = dim.width;
				h1 = dim.height;
			}
			
			if (northEast != null) {
				dim = northEast.getMinimumSize();
				w1 += dim.width;
				h1 = Math.max(dim.height, h1);
			}
			
			if (southWest != null) {
				dim = southWest.getMinimumSize();
				w2 = dim.width;
				h2 = dim.height;
			}
			
			if (southEast != null) {
				dim = southEast.getMinimumSize();
				w2 += dim.width;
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
  
  //* verifica qual quadrante esta visivel
  private boolean isNorthWest(){
  	// A quarter takes part in layout only when it is set and visible; hidden quarters get no
  	// bounds and add nothing to the preferred column or row.
  	if (northWest == null || (! northWest.isVisible()) ) return false;
  	return true;
  }
  
  private boolean isNorthEast(){
  	if (northEast == null || (! northEast.isVisible()) ) return false;
  	return true;
  }
  
  private boolean isSouthWest(){
  	if (southWest == null || (! southWest.isVisible()) ) return false;
  	return true;
  }
  
  private boolean isSouthEast(){
  	if (southEast == null || (! southEast.isVisible()) ) return false;
  	return true;
  }
  
  /** Lays out the visible quarters of the container. */
  public void layoutContainer(Container parent) {
    synchronized (parent.getTreeLock()) {
      Insets insets = parent.getInsets();
      
      int x=0,y=0,w=0,h=0;
      
			if ( isNorthWest()) {
			    x = insets.left;
			    y = insets.top;
			    w = getWestWidth(parent);
			    h = getNorthHeight(parent);
				northWest.setBounds(x, y, w, h);				
			}
			if ( isNorthEast()) {
			    // With both west quarters hidden the east column starts at the left inset;
			    // otherwise it starts after the west column width.
			    x = (!isNorthWest() && !isSouthWest())?insets.left:getWestWidth(parent)+insets.left;				
			    y = insets.top;
			    w = getEastWidth(parent);
			    h = getNorthHeight(parent);
				northEast.setBounds(x, y, w, h);				
			}
			if ( isSouthWest()) {
			    x = insets.left;
			    // Likewise the south row moves up to the top inset when both north quarters are
			    // hidden.
			    y = (!isNorthWest() && !isNorthEast())?insets.top:getNorthHeight(parent)+insets.top;				
			    w = getWestWidth(parent);
			    h = getSouthHeight(parent);
				southWest.setBounds(x, y, w, h);				
			}
			if ( isSouthEast()) {
			    // The south-east quarter applies both shifts, so when it is the only visible
			    // quarter it starts at the top-left inset corner.
			    x = (!isNorthWest() && !isSouthWest())?insets.left:getWestWidth(parent)+insets.left;				
			    y = (!isNorthWest() && !isNorthEast())?insets.top:getNorthHeight(parent)+insets.top;				
			    w = getEastWidth(parent);
			    h = getSouthHeight(parent);
				southEast.setBounds(x, y, w, h);				
			}
	}
  }
  
  /** retorna a quantidade de espaco ocupada pelo componente */
  public int getWestWidth(Container parent){
            
			// With WEST preferred, the west column is as wide as its widest visible quarter;
			// otherwise it gets the container width minus the east column and the left and right
			// insets. Each getter calls its partner only in the non-preferred branch, and the
			// partner then takes its preferred branch, so the recursion stops after one step. For
			// example, west quarters of 80 and 60 in a 300-wide container with no insets give west
			// 80 and east 220.
			if (preferenceColumn.equals(WEST))
				return 	Math.max( (isNorthWest()?northWest.getPreferredSize().width:0),  (isSouthWest()?southWest.getPreferredSize().width:0) );   
			else{
				Insets insets = parent.getInsets();
				return parent.getWidth() - getEastWidth(parent) - insets.left - insets.right;
			}			
  }
  
  public int getEastWidth(Container parent){
  			if (preferenceColumn.equals(EAST))
				return 	Math.max( (isNorthEast()?northEast.getPreferredSize().width:0),  (isSouthEast()?southEast.getPreferredSize().width:0) );   
			else{
				Insets insets = parent.getInsets();
				return parent.getWidth() -  getWestWidth(parent) - insets.left - insets.right;
			}    	
  }
  
  public int getNorthHeight(Container parent){
  			// Rows follow the same rule: with NORTH preferred the north row is as tall as its
  			// tallest visible quarter, and the south row gets the rest of the height.
  			if (preferenceRow.equals(NORTH))
				return 	Math.max( (isNorthWest()?northWest.getPreferredSize().height:0),  (isNorthEast()?northEast.getPreferredSize().height:0) );	           
			else{
				Insets insets = parent.getInsets();
				return parent.getHeight() - getSouthHeight(parent)- insets.top - insets.bottom;
			} 
  }
  
  public int getSouthHeight(Container parent){
  			if (preferenceRow.equals(SOUTH))
				return 	Math.max( (isSouthWest()?southWest.getPreferredSize().height:0),  (isSouthEast()?southEast.getPreferredSize().height:0) );	           
			else{
				Insets insets = parent.getInsets();
				return parent.getHeight() - getNorthHeight(parent)- insets.top - insets.bottom;
			}  
  }
  
  /** 
   * determina a preferencia de espaco para a linha: NORTH ou SOUTH 
   */
  public void setPreferenceRow(String row){
  	// Rejecting anything but the two constants keeps the getters' mutual calls bounded.
  	if (SOUTH.equals(row) || NORTH.equals(row))
  		 preferenceRow = row;
  	else throw new IllegalArgumentException("cannot set to preference row: unknown constraint: " + row);
  	
  }
  
  /** determina a preferencia de espaco para a coluna: EAST ou WEST*/
  public void setPreferenceColumn(String column){
  	if (EAST.equals(column) || WEST.equals(column))
  		 preferenceColumn = column;
  	else throw new IllegalArgumentException("cannot set to preference column: unknown constraint: " + column);
  }
}
