package garnoria.twrapper;

import com.dormedor.jsa.Control;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

 /**
	 * TControlWrapper is a wrapper class of a Control object 
	 */
public class TControlWrapper extends GarnoRiaObjectWrapper
{
	/** a control object of this wrapper class */
	public Control control;
	/**
	 * Set by the only constructor, so the -1 default is never seen after construction.
	 */
	int tObjectType = -1;
		
	/**
	 * Constructs a TControlWrapper object with a control object
	 * @param control a control object
	 * @param tObjectType object type of this wrapped object
	 */
	public TControlWrapper(Control control,int tObjectType)
	{
		this.control = control;
		this.tObjectType = tObjectType;
	}


	/**
	 * Calls when mouse pressed
	 * @param mx current mouse x position
	 * @param my current mouse y position
	 * @param controlPointIndex position of mouse in this wrapped object, an enumerated value 
	 * in this wrapped object
	 */
	public void mousePressed(int mx, int my, int controlPointIndex)
	{
	}
	
	/**
	 * Calls when mouse dragged
	 * @param mx current mouse x position
	 * @param my current mouse y position
	 * @param controlPointIndex position of mouse in this wrapped object, an enumerated value 
	 * in this wrapped object
	 */
	public void mouseDragged(int mx, int my, int controlPointIndex)
	{
	}

	/**
	 * Calls when mouse released
	 * @param mx current mouse x position
	 * @param my current mouse y position
	 * @param controlPointIndex position of mouse in this wrapped object, an enumerated value 
	 * in this wrapped object
	 */
	public void mouseReleased(int mx, int my, int controlPointIndex)
	{
	}

	/**
	 * moves position of this wrapped object by adding position by <code>deltaX</code> in x direction
	 * and <code>deltaY</code> in y direction with a horizontal positive direction is from left to right
	 * and vertical positive direction is from top to bottom
	 * @param mouseState status of mouse motion
	 * @param deltaX a x difference between current position and old position
	 * @param deltaY a y difference between current position and old position
	 */
	public void move(byte mouseState, int deltaX,int deltaY)
	{
	    // State 1 sets x and y one at a time and keeps the size. Any other state sets the whole
	    // rectangle in one call with the current width and height.
	    if(mouseState == 1)
	    {
	        control.setXValue(control.getXValue() + deltaX);
	        control.setYValue(control.getYValue() + deltaY);
	    }
	    else
	    {
	        control.setRectangle(control.getXValue() + deltaX, control.getYValue() + deltaY, control.getWidthValue(), control.getHeightValue());
	    }
	}

	/**
	 * sets x and y position of this wrapped object to point of x and y
	 * @param x x position of this wrapped object
	 * @param y y position of this wrapped object
	 */
	public void moveTo(int x, int y)
	{
		// Moves the control and keeps its current width and height.
		control.setRectangle(x,y,control.getWidthValue(),control.getHeightValue());
	}

	/**
	 * sets width and height of full bounding rectangle of this wrapped object
	 * @param width new width of this wrapped object
	 * @param height new height of this wrapped object
	 */
	public void resizeTo(int width, int height)
	{
		// Resizes the control and keeps its current x and y.
		control.setRectangle(control.getXValue(),control.getYValue(),width,height);
	}

	/**
	 * does nothing for a control
	 * @param mouseState status of mouse motion
	 * @param x x position
	 * @param y y position
	 * @param controlPointIndex enumerated value in this wrapped object
	 */
	public void resizeTo(byte mouseState, int x, int y, int controlPointIndex)
	{
	}

	/**
	 * rotation is not supported for a control; does nothing
	 * @param mouseStatus status of mouse motion
	 * @param deltaAngle increase angle
	 */
	public void rotate(byte mouseStatus, float deltaAngle)
	{
	}

	/**
	 * rotation is not supported for a control; does nothing
	 * @param angle a rotation angle
	 */
	public void rotateTo(float angle)
	{
	}

	/**
	 * applies the current position and dimensions of the control again
	 */
	public void setTObject()
	{
		// Passes the control's current rectangle back through setRectangle, so position and size
		// stay as they are.
		control.setRectangle(control.getXValue(),control.getYValue(),control.getWidthValue(),control.getHeightValue());
	}

	/**
	 * sets position to point of x and y and dimensions to a New Width and a New Height
	 * of this wrapped object
	 * @param x a new x position of this wrapped object
	 * @param y a new y position of this wrapped object
	 * @param w a new width of this wrapped object
	 * @param h a new height of this wrapped object
	 */
	public void setTObject(int x, int y, int w, int h)
	{
		control.setRectangle(x,y,w,h);	
	}

	/**
	 * does nothing for a control
	 * @param g a Java graphics object
	 */
	public void drawTObject(Graphics2D g)
	{
	}
	
	/**
	 * does nothing for a control
	 * @param g a Java graphics object
	 * @param zoomRate zooming rate
	 */
	public void drawTObject(Graphics2D g,float zoomRate)
	{
	}

	/**
	 * draws the control by Java graphics object, a screen x position
	 * of left top corner of the bounds, a screen y position of left top corner of the bounds,
	 * an x offset of the off image, screen x zooming rate and screen y zooming rate
	 * @param g Java Graphics object
	 * @param boundsX screen x position of left top corner of the bounds
	 * @param boundsY screen y position of left top corner of the bounds
	 * @param offImageX x offset of the off image
	 * @param zoomRateX screen x zooming rate
	 * @param zoomRateY screen y zooming rate
	 */
	public void drawTObject(Graphics2D g,int boundsX,int boundsY,int offImageX,double zoomRateX, double zoomRateY)
	{
		// All screen mapping, offsets and zoom are left to the control.
		control.drawControl(g,boundsX,boundsY,offImageX,zoomRateX,zoomRateY);
	}

	/**
	 * draws this wrapped object to a specified Java graphics object <code>g</code> when mouse dragged
	 * @param g a Java graphics object
	 */
	public void drawTObjectAtMouseDragged(Graphics2D g)
	{
		// The outline is drawn at unzoomed coordinates; the zoomed variant draws nothing.
		g.drawRect(control.getXValue(),control.getYValue(),control.getWidthValue(),control.getHeightValue());
	}
	
	/**
	 * does nothing for a control
	 * @param g a Java graphics object
	 * @param zoomRate zooming rate
	 */
	public void drawTObjectAtMouseDragged(Graphics2D g,float zoomRate)
	{
	}

	/**
	 * draws control points of this wrapped object to a specified Java graphics object <code>g</code>
	 * @param g a Java graphics object
	 */
	public void drawTObjectControlPoint(Graphics2D g)
	{
		// Control points are drawn with offsets of 0 and a rate of 1.0 on both axes.
		control.drawControlPoints(g,0,0,1.0,1.0);
	}

	/**
	 * does nothing for a control
	 * @param g a Java graphics object
	 * @param zoomRate zooming rate
	 */
	public void drawTObjectControlPoint(Graphics2D g,float zoomRate)
	{
	}
	
	/**
	 * does nothing for a control
	 * @param g a Java graphics object
	 */
	public void drawProportionCP(Graphics2D g)
	{
	}

	/**
	 * sets the rectangle of the control by the given values
	 * @param mouseState status of mouse motion
	 * @param startX start x position
	 * @param startY start y position
	 * @param endX end x position
	 * @param endY end y position
	 */
	public void setTObjectOfInsert(byte mouseState, int startX, int startY, int endX, int endY)
	{
		control.setRectangle(Math.min(startX,endX),Math.min(startY,endY),Math.abs(endX - startX),Math.abs(endY - startY));
	}
		
	/**
	 * get a clone object of this wrapped object
	 * @return a TObject wrapper object that is cloned from this wrapped object
	 */
	public TObjectWrapper getClone()
	{
		// The copy wraps a cloned control with the same type code, then takes this wrapper's
		// properties through setPropertiesByTObject.
		TControlWrapper tControlWrapper = new TControlWrapper(control.getClone(), tObjectType);
		tControlWrapper.setPropertiesByTObject(this);
		return tControlWrapper;
	}

	/**
	 * get control point index when a point of x and y is inside of the Control
	 * @param mx x position of test point
	 * @param my y position of test point
	 * @return control point index of Control if point of x and y is inside of the Control or -1 if not inside of the Control
	 * @see Control
	 */	
	public int getControlPointIndex(int mx, int my)
	{
		// Control points are tested only while the control is selected, and a hit on one wins over
		// a hit on the body. A result of -1 from the control means no control point was hit, and
		// the body test runs next.
		if(isSelected())
		{
			int cpIndex = control.getControlPointIndex(mx,my);
			if(cpIndex != -1)
			{
				return cpIndex;
			}
		}

		if(control.isInside(mx,my))
		{
			// A point on the body of the control gives index 9, the same index TChartWrapper gives
			// for topology 8.
			return 9;
		}

		// -1 means the point is outside the control.
		return -1;
	}

	/**
	 * get the object type of this wrapped object
	 * @return a object type of this wrapped object
	 */
	public int getTObjectType()
	{
		return tObjectType;
	}

	/**
	 * sets x position of this wrapped object to x
	 * @param x x position of this wrapped object
	 */
	public void setX(int x)
	{
		control.setXValue(x);
	}

	/**
	 * gets x position of this wrapped object
	 * @return x position of this wrapped object
	 */
	public int getX()
	{
		return control.getXValue();
	}

	/**
	 * sets y position of this wrapped object to y
	 * @param y y position of this wrapped object
	 */
	public void setY(int y)
	{
		control.setYValue(y);
	}

	/**
	 * gets y position of this wrapped object
	 * @return y position of this wrapped object
	 */
	public int getY()
	{
		return control.getYValue();
	}

	/**
	 * sets width of full bounding rectangle of this wrapped object to w
	 * @param w width of full bounding rectangle of this wrapped object
	 */
	public void setWidth(int w)
	{
		control.setWidthValue(w);
	}

	/**
	 * gets width of full bounding rectangle of this wrapped object
	 * @return width of full bounding rectangle of this wrapped object
	 */
	public int getWidth()
	{
		return control.getWidthValue();
	}

	/**
	 * sets height of full bounding rectangle of this wrapped object to h
	 * @param h height of full bounding rectangle of this wrapped object
	 */
	public void setHeight(int h)
	{
		control.setHeightValue(h);
	}

	/**
	 * gets height of full bounding rectangle of this wrapped object
	 * @return height of full bounding rectangle of this wrapped object
	 */
	public int getHeight()
	{
		return control.getHeightValue();
	}

	/**
	 * rotation is not supported for a control; does nothing
	 * @param theta rotation angle
	 */
	public void setTheta(float theta)
	{
	}

	public void setThetaByDeltaAngle(float deltaAngle)
	{
	}

	/**
	 * a control is never rotated
	 * @return always 0
	 */
	public float getTheta()
	{
		return 0;
	}

	/**
	 * does nothing for a control
	 * @param x x position
	 * @param y y position
	 */
	public void setCenterPoint(int x, int y)
	{
	}
	
	/**
	 * a control keeps no center point
	 * @return always null
	 */
	public Point getCenterPoint()
	{
		// Callers must handle null; getOldCenterPoint and getPointOfControlPointIndex also return
		// null.
		return null;
	}
	
	/**
	 * does nothing for a control
	 * @param x x position
	 * @param y y position
	 */
	public void setOldCenterPoint(int x, int y)
	{
	}

	/**
	 * a control keeps no old center point
	 * @return always null
	 */
	public Point getOldCenterPoint()
	{
		return null;
	}


	/**
	 * set status that is this wrapped object being selected
	 * @param isSelected is status that is this wrapped object being selected
	 */
	public void setSelected(boolean isSelected)
	{
	    // Selection lives only in the control's active flag; this wrapper has no selection field,
	    // so isSelected always reports what the control holds.
	    control.setActive(isSelected);
	}

	/**
	 * get status that is this wrapped object being selected, this means the wrapped
	 * Control object is being selected
	 * @return status that is this wrapped object being selected
	 * @see Control
	 */
	public boolean isSelected()
	{
	    return control.isActive();
	}

	/**
	 * get status that is this wrapped object being clicked a rotate control point
	 * @return status that is this wrapped object being clicked a rotate control point
	 */
	public boolean isAvailableRotate()
	{
		return false;
	}

	/**
	 * get status that is this wrapped object being clicked a 3D control point
	 * @return status that is this wrapped object being clicked a 3D control point
	 */
	public boolean isAvailable3D()
	{
		return false;
	}

	/**
	 * get quad position index of this wrapped object
	 * @return quad position index of this wrapped object
	 */
	public int getQuadPosition()
	{
		// The same quad position for every control.
		return 4;
	}

	/**
	 * a control gives no point for a control point index
	 * @param controlPointIndex a control point index
	 * @return always null
	 */
	public Point getPointOfControlPointIndex(int controlPointIndex)
	{
		return null;
	}

	/**
	 * gets full bounding rectangle of this wrapped object
	 * @return full bounding rectangle of this wrapped object
	 */
	public Rectangle getRectangle()
	{
		return control.getRectangle();
	}
	
	/**
	 * gets full bounding rectangle of mouse enumerated positions area of this wrapped object
	 * @return full bounding rectangle of mouse enumerated positions area of this wrapped object
	 */
	public Rectangle getRectangleIncludeControlPoint ()
	{
		return control.getRectangle();
	}

	/**
	 * get status that is this object including a group or not
	 * @return the status that is this object including a group or not
	 */
	public boolean isIncludeGroup()
	{
	    // Always false, whatever setIncludeGroup was given.
	    return false;
	}
	
    public boolean isVisible()
    {
    	return control.isVisible();
    }
    
	/**
	 * Design mode is held by the control, not by this wrapper.
	 */
	public void setDesignMode(boolean isDesignMode)
	{
		control.setDesignMode(isDesignMode);
	}
	
	public boolean isDesignMode()
	{
		return control.isDesignMode();
	}
    
    public Rectangle getDimension()
    {
        return control.getRectangle();
    }
}
