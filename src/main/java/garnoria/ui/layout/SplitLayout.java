package garnoria.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

/**
 * <p>Title: SplitLayout</p>
 * <p>Description: LayoutManager com 3 partes, onde ha o LEFT(NORTH), CENTER e o
 * RIGHT(SOUTH), sendo que o CENTER pode ser redimencionada deixando visiveis
 * ou nao os componentes LEFT e RIGHT</p>
 */

public class SplitLayout implements LayoutManager {

  /**
   * Constants that represent the possible constraints on a Component in 
   * a SplitLayout.
   */
  public static final String LEFT = "Left";
  public static final String CENTER = "Center";
  public static final String RIGHT  = "Right";
  
  public static final int VERTICAL_SPLIT = 0;
  public static final int HORIZONTAL_SPLIT = 1;
  
  /**
   * Any value other than HORIZONTAL_SPLIT is laid out top to bottom. setOrientation does not check
   * its argument.
   */
  private int orientation = HORIZONTAL_SPLIT;
  
  
  /**
   * The three components of the SplitLayout.
   */
  private Component left;
  private Component center;
  private Component right;
  
  /**
   * centerPos is measured in pixels from the parent's left edge, or its top edge for a vertical
   * split. The X/Y and width/height setters and getters share these two fields.
   */
  private int centerPos 	= 50;	//posicao da area do centro (a partir da esquerda ou top, depende da orientacao)
  private int centerThick 	= 10;   //espessura do espaco do meio
  
  public SplitLayout(){
  }
  
// Methods
  
  /**
   * Adds the specified component to the part given by name.
   */
  public void addLayoutComponent(String name, Component comp) {
    synchronized (comp.getTreeLock()) {
      // A null name means LEFT. Other unrecognised names are ignored, so that component is never
      // laid out.
      if (name == null) name = LEFT;
      if (name.equals(LEFT))
      		left = comp;
      else if (name.equals(CENTER))  
      		center = comp;
      else if (name.equals(RIGHT))  
      		 right = comp;
      
    }
  }
  
  
  /**
   * Removes the specified component from the layout.
   *
   * @param comp the component to be removed.
   */
  public void removeLayoutComponent(Component comp) {
    synchronized (comp.getTreeLock()) {
      if (comp == left)        left = null;
      else if (comp == center) center = null;
      else if (comp == right)   right = null;
    }
  }

  /**
   * Determines the preferred size of the container argument using 
   * this layout manager.
   *
   * @see java.awt.Container#getPreferredSize
   */
  public Dimension preferredLayoutSize(Container parent) {
    // A horizontal split adds the widths and takes the tallest height. A vertical split adds the
    // heights and takes the widest width.
    synchronized (parent.getTreeLock()) {
      Dimension result;
      Dimension dim;
      result = new Dimension(0,0);
      
      if (orientation == HORIZONTAL_SPLIT)
	      {
	      	if (isLeft()) {
							dim = left.getPreferredSize();
							result.width += dim.width;
							result.height = Math.max(dim.height, result.height);
					}
					
					if (isCenter()) {
						dim = center.getPreferredSize();
						result.width  += dim.width;
						result.height = Math.max(dim.height, result.height);
					}

				  if (isRight()) {
						dim 		  = right.getPreferredSize();
						result.width  += dim.width;
						result.height = Math.max(dim.height, result.height);
					}
	      	
	      	
		      
	      }    
      else
      	{
      		if (isLeft()) {
							dim = left.getPreferredSize();
							result.width = Math.max(dim.width, result.width);
							result.height += dim.height;
					}
					
					if (isCenter()) {
						dim = center.getPreferredSize();
						result.width  = Math.max(dim.width, result.width);
						result.height += dim.height;
					}

				  if (isRight()) {
						dim 		  = right.getPreferredSize();
						result.width  = Math.max(dim.width, result.width);
						result.height += dim.height;
					}
      		
        }
      
      	return result;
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
      Dimension result;
      Dimension dim;
      result = new Dimension(0,0);
      
      if (orientation == HORIZONTAL_SPLIT)
	      {
	      	if (isLeft()) {
							dim = left.getMinimumSize();
							result.width += dim.width;
							result.height = Math.max(dim.height, result.height);
					}
					
					if (isCenter()) {
						dim = center.getMinimumSize();
						result.width  += dim.width;
						result.height = Math.max(dim.height, result.height);
					}

				  if (isRight()) {
						dim 		  = right.getMinimumSize();
						result.width  += dim.width;
						result.height = Math.max(dim.height, result.height);
					}
	      	
	      	
		      
	      }    
      else
      	{
      		if (isLeft()) {
							dim = left.getMinimumSize();
							result.width = Math.max(dim.width, result.width);
							result.height += dim.height;
					}
					
					if (isCenter()) {
						dim = center.getMinimumSize();
						result.width  = Math.max(dim.width, result.width);
						result.height += dim.height;
					}

				  if (isRight()) {
						dim 		  = right.getMinimumSize();
						result.width  = Math.max(dim.width, result.width);
						result.height += dim.height;
					}
      		
        }
      
      return result;
    }
  }

  /** Lays out the visible parts of the container. */
  public void layoutContainer(Container parent) {
    
    int parentWidth  = parent.getWidth();
    int parentHeight = parent.getHeight();

    if (orientation == HORIZONTAL_SPLIT)
	    {
				int centerX = centerPos; 		  //posicao do inicio do centro (eixo X)
				int centerWidth  = centerThick;   //espessura/largura do centro
				
				// With the center hidden, the right part starts directly at centerPos.
				if (! isCenter()) centerWidth = 0;
				
				if (! isRight()) {
								centerX = parentWidth;
								centerWidth = 0;
				}
				
				//left
				if (isLeft()) left.setBounds( 0, 0, centerX, parentHeight);
				else {
								centerX = 0;
								centerWidth = 0;
				}
				
				//center 
				if (isCenter()) center.setBounds(centerX, 0, centerWidth, parentHeight);
				
				//right
				if (isRight()) right.setBounds(centerX+centerWidth, 0, parentWidth - (centerX+centerWidth), parentHeight);
			}    
    else
    	{
    			int centerY = centerPos; 		  //posicao do inicio do centro (eixo Y)
				int centerHeight  = centerThick;   //espessura/largura do centro
				
				if (! isCenter()) centerHeight = 0;
				
				if (! isRight()) {
								centerY = parentHeight;
								centerHeight = 0;
				}
				
				//left
				if (isLeft()) left.setBounds( 0, 0, parentWidth, centerY);
				else {
								centerY = 0;
								centerHeight = 0;
				}
				
				//center && right
				if (isCenter()) center.setBounds(0, centerY, parentWidth, centerHeight);
				
				if (isRight()) right.setBounds(0, centerY+centerHeight, parentWidth, parentHeight - (centerY+centerHeight));
				
        }
    	

    
  }
  
  
  public void setOrientation(int orientation){
  	this.orientation = orientation;
  }
  
  public int getOrientation(){
  	return this.orientation;
  }
  
  //verifica qual quadrante esta visivel
  private boolean isLeft(){
  	if (left == null || (! left.isVisible()) ) return false;
  	return true;
  }
  
  private boolean isCenter(){
  	if (center == null || (! center.isVisible()) ) return false;
  	return true;
  }
  
  private boolean isRight(){
  	if (right == null || (! right.isVisible()) ) return false;
  	return true;
  }
  
  //metodos setters
  public void setCenterX(int x){
  	this.centerPos = x;
  }
  
  public void setCenterY(int y){
  	this.centerPos = y;
  }
  
  public void setCenterWidth(int width){
  	this.centerThick = width;
  }
  
  public void setCenterHeight(int height){
  	this.centerThick = height;
  }
  
  //metodos getters
  public int getCenterX(){
  	return this.centerPos;
  }
  
  public int getCenterY(){
  	return this.centerPos;
  }
  
  public int getCenterWidth(){
  	return this.centerThick;
  }
  
  public int getCenterHeight(){
  	return this.centerThick;
  }
  
  public Component getLeftComponent(){
  	return left;
  }
  
  public Component getRightComponent(){
  	return right;
  }
}
