package garnoria.twrapper;

import com.dormedor.tobjects.TGroup;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

/**
 * TGroupWrapper is a wrapper class of a TGroup object 
 */
public class TGroupWrapper extends GarnoRiaObjectWrapper

{
	/** a TGroup object of this wrapper class */
	public TGroup tGroup;
	/**
	 * Group of this wrapper. setGroup and getGroup touch only this field; the flag below is set
	 * separately through setIncludeGroup.
	 */
	private TObjectWrapper tGroupWrapper;
	private boolean isIncludeGroup = false;

	/**
	 * Constructs a TGroupWrapper object with a TGroup object
	 * @param tGroup a TGroup object
	 */
	public TGroupWrapper(TGroup tGroup)
	{
		this.tGroup = tGroup;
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
	
	//------------------------------------------------------------------------------------------//
	// public methods
	//------------------------------------------------------------------------------------------//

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
		// The mouse state is passed on unchanged, and the group decides what each state means.
		tGroup.move(mouseState, deltaX,deltaY);
	}

	/**
	 * sets x and y position of this wrapped object to point of x and y
	 * @param x x position of this wrapped object
	 * @param y y position of this wrapped object
	 */
	public void moveTo(int x, int y)
	{
		tGroup.moveTo(x,y);
	}

	/**
	 * sets width and height of full bounding rectangle of this wrapped object
	 * @param width new width of this wrapped object
	 * @param height new height of this wrapped object
	 */
	public void resizeTo(int width, int height)
	{
		// Keeps the group's current x and y and changes only the size.
		tGroup.setTObject(tGroup.getX(),tGroup.getY(),width,height);
	}

	/**
	 * resizes width and height of a full bounding rectangle of this wrapped object
	 * by a new width by point of x and y, and cpIndex
	 * @param mouseState status of mouse motion
	 * @param x x position
	 * @param y y position
	 * @param cpIndex enumerated value in this wrapped object
	 */
	public void resizeTo(byte mouseState, int x, int y, int cpIndex)
	{
		// The control point index goes to the group unchanged, with no topology conversion as in
		// TChartWrapper.
		tGroup.resizeTo(mouseState,x,y,cpIndex);
	}

	/**
	 * rotates this wrapped object by an increase angle
	 * @param mouseStatus status of mouse motion
	 * @param deltaAngle increase angle
	 */
	public void rotate(byte mouseStatus,float deltaAngle)
	{
		tGroup.rotate(mouseStatus,deltaAngle);
	}

	/**
	 * rotates this wrapped object to a given <code>angle</code>
	 * @param angle a rotation given angle
	 */
	public void rotateTo(float angle)
	{
		tGroup.rotateTo(angle);
	}

	/**
	 * applies the current position and dimensions of the group again
	 */
	public void setTObject()
	{
		// Reapplies the group's current rectangle without changing it.
		tGroup.setTObject(tGroup.getX(),tGroup.getY(),tGroup.getWidth(),tGroup.getHeight());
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
		tGroup.setTObject(x,y,w,h);
	}

	/**
	 * draws this wrapped object to a specified Java graphics object <code>g</code> 
	 * by a specified zooming rate <code>zoomRate</code>
	 * @param g a Java graphics object
	 * @param zoomRate zooming rate
	 */
	public void drawTObject(Graphics2D g,float zoomRate)
	{
	    // The group draws in unzoomed coordinates. The scale is applied around it, and the saved
	    // transform is restored so later drawing on g is not scaled.
	    AffineTransform bkAT = g.getTransform();
	    g.transform(AffineTransform.getScaleInstance(zoomRate,zoomRate));
	    tGroup.drawTObject(g);
	    g.setTransform(bkAT);
	}


	/**
	 * does nothing for a group
	 * @param g a Java graphics object
	 * @param zoomRate zooming rate
	 */
	public void drawTObjectAtMouseDragged(Graphics2D g,float zoomRate)
	{
	}

	/**
	 * draws control points of this wrapped object to a specified Java graphics object <code>g</code>
	 * with zooming rate <code>zoomRate</code>, unless this object is included in a group
	 * @param g a Java graphics object
	 * @param zoomRate zooming rate
	 */
	public void drawTObjectControlPoint(Graphics2D g,float zoomRate)
	{
	    // Control points are skipped while this group is marked as included in a group.
	    if(!isIncludeGroup)
		{
			tGroup.drawTObjectControlPoint(g,zoomRate);
		}
	}

	/**
	 * sets position of full bounding rectangle of this wrapped object by start position of x and y
	 * and end position of x and y
	 * @param mouseState status of mouse motion
	 * @param startX start x position
	 * @param startY start y position
	 * @param endX end x position
	 * @param endY end y position
	 */
	public void setTObjectOfInsert(byte mouseState, int startX, int startY, int endX, int endY)
	{
		tGroup.setTObjectOfInsert(mouseState,startX,startY,endX,endY);
	}


	/**
	 * get a clone object of this wrapped object
	 * @return a TObject wrapper object that is cloned from this wrapped object
	 */
	public TObjectWrapper getClone()
	{
		// The copy wraps a cloned TGroup. Wrapper properties are copied with
		// setTObjectWrapperProperties, because setPropertiesByTObject does nothing in this class.
		TGroupWrapper tGroupWrapper = new TGroupWrapper(tGroup.getClone());
		tGroupWrapper.setTObjectWrapperProperties(this, (byte) 0);
		return tGroupWrapper;
	}
	
	/**
	 * get a clone object of this wrapped object for mouse dragged
	 * @return a TObject wrapper object that is cloned from this wrapped object
	 */
	public TObjectWrapper getCloneForMouseDragged()
	{
		// Unlike getClone, this copies no wrapper properties.
		return new TGroupWrapper(tGroup.getCloneForMouseDragged());
	}

	/**
	 * get control point index of a point of x and y in the group
	 * @param mx x position of test point
	 * @param my y position of test point
	 * @return control point index of the group at the point
	 */
	public int getControlPointIndex(int mx, int my)
	{
		return tGroup.getControlPointIndex(mx,my);
	}

	/**
	 * get the object type of this wrapped object
	 * @return a object type of this wrapped object
	 */
	public int getTObjectType()
	{
		// The same type code for every group wrapper.
		return 5000;
	}

	/**
	 * sets x position of this wrapped object to x
	 * @param x x position of this wrapped object
	 */
	public void setX(int x)
	{
		tGroup.setX(x);
	}

	/**
	 * gets x position of this wrapped object
	 * @return x position of this wrapped object
	 */
	public int getX()
	{
		return tGroup.getX();
	}

	/**
	 * sets y position of this wrapped object to y
	 * @param y y position of this wrapped object
	 */
	public void setY(int y)
	{
		tGroup.setY(y);
	}

	/**
	 * gets y position of this wrapped object
	 * @return y position of this wrapped object
	 */
	public int getY()
	{
		return tGroup.getY();
	}

	/**
	 * sets width of full bounding rectangle of this wrapped object to w
	 * @param w width of full bounding rectangle of this wrapped object
	 */
	public void setWidth(int w)
	{
		tGroup.setWidth(w);
	}

	/**
	 * gets width of full bounding rectangle of this wrapped object
	 * @return width of full bounding rectangle of this wrapped object
	 */
	public int getWidth()
	{
		return tGroup.getWidth();
	}

	/**
	 * sets height of full bounding rectangle of this wrapped object to h
	 * @param h height of full bounding rectangle of this wrapped object
	 */
	public void setHeight(int h)
	{
		tGroup.setHeight(h);
	}

	/**
	 * gets height of full bounding rectangle of this wrapped object
	 * @return height of full bounding rectangle of this wrapped object
	 */
	public int getHeight()
	{
		return tGroup.getHeight();
	}

	/**
	 * set rotation angle of this wrapped object, the angle is measured by radian
	 * @param theta rotation angle of this wrapped object
	 */
	public void setTheta(float theta)
	{
		tGroup.setTheta(theta);
	}

	/**
	 * set rotation angle of this wrapped object, the angle is measured by radian
	 * @param theta rotation angle of this wrapped object
	 */
	public void setThetaNoAction(float theta)
	{
		// Passes the angle to the group's setThetaNoAction instead of setTheta.
		tGroup.setThetaNoAction(theta);
	}
	
	/**
	 * sets rotation angle of this wrapped object by increase angle that is measured by radian 
	 * @param deltaAngle increase angle of this wrapped object
	 */
	public void setThetaByDeltaAngle(float deltaAngle)
	{
	 	tGroup.setThetaByDeltaAngle(deltaAngle);
	}

	/**
	 * get rotation angle of this wrapped object, the angle is measured by radian
	 * @return rotation angle of this wrapped object
	 */
	public float getTheta()
	{
		// Reads the group's theta field directly rather than through a method.
		return tGroup.theta;
	}

	/**
	 * sets center point of this wrapped object to point of x and y
	 * @param x x position of this wrapped object
	 * @param y y position of this wrapped object
	 */
	public void setCenterPoint(int x, int y)
	{
		tGroup.setCenterPoint(x,y);
	}

	/**
	 * gets a center point of this wrapped object at position of x and y in this wrapped object
	 * @return a center point of this wrapped object
	 */
	public Point getCenterPoint()
	{
		return tGroup.getCenterPoint();
	}

	/**
	 * sets an old center point of this wrapped object to point of x and y
	 * @param x x position of this wrapped object
	 * @param y y position of this wrapped object
	 */
	public void setOldCenterPoint(int x, int y)
	{
		tGroup.setOldCenterPoint(x,y);
	}

	/**
	 * gets an old center point of this wrapped object
	 * @return an old center point of this wrapped object
	 */
	public Point getOldCenterPoint()
	{
		// Returns the group's own oldCenter object, not a copy, so changing the returned point
		// changes the group.
		return tGroup.oldCenter;
	}


	/**
	 * set status that is this wrapped object being selected
	 * @param isSelected is status that is this wrapped object being selected
	 */
	public void setSelected(boolean isSelected)
	{
		tGroup.setSelected(isSelected);
	}

	/**
	 * get status that is this wrapped object being selected, this means the wrapped
	 * TGroup object is being selected
	 * @return status that is this wrapped object being selected
	 */
	public boolean isSelected()
	{
	    return tGroup.isSelected();
	}

	/**
	 * get status that is this wrapped object being clicked a rotate control point
	 * @return status that is this wrapped object being clicked a rotate control point
	 */
	public boolean isAvailableRotate()
	{
		return tGroup.isAvailableRotate();
	}

	/**
	 * get status that is this wrapped object being clicked a 3D control point
	 * @return status that is this wrapped object being clicked a 3D control point
	 */
	public boolean isAvailable3D()
	{
		// A group never offers a 3D control point.
		return false;
	}

	/**
	 * get quad position index of this wrapped object
	 * @return quad position index of this wrapped object
	 */
	public int getQuadPosition()
	{
		return tGroup.getQuadPosition();
	}

	/**
	 * gets the point of a given control point index of this wrapped object
	 * @param controlPointIndex a control point index
	 * @return the point of the control point index
	 */
	public Point getPointOfControlPointIndex(int controlPointIndex)
	{
		return tGroup.getPointOfControlPointIndex(controlPointIndex);
	}

	/**
	 * gets full bounding rectangle of this wrapped object
	 * @return full bounding rectangle of this wrapped object
	 */
	public Rectangle getRectangle()
	{
		return tGroup.getRectangle();
	}
	
	/**
	 * gets full bounding rectangle of mouse enumerated positions area of this wrapped object
	 * @return full bounding rectangle of mouse enumerated positions area of this wrapped object
	 */
	public Rectangle getRectangleIncludeControlPoint ()
	{
		// Unlike the chart and control wrappers, this asks the group for a separate rectangle that
		// includes control points.
		return tGroup.getRectangleIncludeControlPoint();
	}
	
	//----------------------------------------------------------------------------------------------//
	// Group Methods
	//----------------------------------------------------------------------------------------------//
	/**
	 * set status that is this object including a group or not
	 * @param isIncludeGroup is status that is this object including a group or not
	 */
	public void setIncludeGroup(boolean isIncludeGroup)
	{
	    this.isIncludeGroup = isIncludeGroup;
	}

	/**
	 * get status that is this object including a group or not
	 * @return the status that is this object including a group or not
	 */
	public boolean isIncludeGroup()
	{
	    // In this class the flag only gates control point drawing.
	    return isIncludeGroup;
	}
	
	/**
	 * set group of this wrapped object to a Group wrapped object
	 * @param tGroupWrapper a Group wrapped object
	 */
	public void setGroup(TObjectWrapper tGroupWrapper)
	{
		this.tGroupWrapper = tGroupWrapper;
	}
	
	/**
	 * get group of this wrapped object
	 * @return group of this wrapped object
	 */
	public TObjectWrapper getGroup()
	{
		// Null until setGroup is called.
		return tGroupWrapper;
	}

	/**
	 * does nothing for a group
	 * @param tObject other wrapped object
	 */
	public void setPropertiesByTObject(TObjectWrapper tObject)
	{
	}

	/**
	 * does nothing for a group
	 * @param effects fill effects
	 */
	public void setEffects(byte effects)
	{
	}
	
	/**
	 * a group has no own fill effects
	 * @return always -1
	 */
	public byte getEffects()
	{
		// -1 here and in the other style getters, and null from the colour, image and name
		// getters, mean the group has no value of its own. The matching setters ignore their
		// input.
		return -1;
	}
	
	/**
	 * does nothing for a group
	 * @param fillEffectImage fill effect image
	 */
	public void setFillEffectImage(Image fillEffectImage)
	{
	}
	
	/**
	 * a group has no own fill effect image
	 * @return always null
	 */
	public Image getFillEffectImage()
	{
		return null;
	}

	/**
	 * does nothing for a group
	 * @param fillEffectImageName fill effect image name
	 */
	public void setFillEffectImageName(String fillEffectImageName)
	{
	}

	/**
	 * a group has no own fill effect image name
	 * @return always null
	 */
	public String getFillEffectImageName()
	{
		return null;
	}
	
	/**
	 * does nothing for a group
	 * @param newForeColor a new fill fore color
	 */
	public void setFillForeColor(Color newForeColor)
	{
	}
	
	/**
	 * a group has no own fill fore color
	 * @return always null
	 */
	public Color getFillForeColor()
	{
		return null;
	}

	/**
	 * does nothing for a group
	 * @param newBackColor a new fill back color
	 */
	public void setFillBackColor(Color newBackColor)
	{
	}

	/**
	 * a group has no own fill back color
	 * @return always null
	 */
	public Color getFillBackColor()
	{
		return null;
	}

	/**
	 * does nothing for a group
	 * @param lineEffects line effects
	 */
	public void setLineEffects(byte lineEffects)
	{
	}
	
	/**
	 * a group has no own line effects
	 * @return always -1
	 */
	public byte getLineEffects()
	{
		return -1;
	}
	
	/**
	 * does nothing for a group
	 * @param lineEffectImage line effect image
	 */
	public void setLineEffectImage(Image lineEffectImage)
	{
	}
	
	/**
	 * a group has no own line effect image
	 * @return always null
	 */
	public Image getLineEffectImage()
	{
		return null;
	}

	/**
	 * does nothing for a group
	 * @param lineEffectImageName line effect image name
	 */
	public void setLineEffectImageName(String lineEffectImageName)
	{
	}
	
	/**
	 * a group has no own line effect image name
	 * @return always null
	 */
	public String getLineEffectImageName()
	{
		return null;
	}

	/**
	 * does nothing for a group
	 * @param foreColor a new line fore color
	 */
	public void setLineForeColor(Color foreColor)
	{
	}

	/**
	 * a group has no own line fore color
	 * @return always null
	 */
	public Color getLineForeColor()
	{
		return null;
	}

	/**
	 * does nothing for a group
	 * @param newLineColor a new line back color
	 */
	public void setLineBackColor(Color newLineColor)
	{
	}

	/**
	 * a group has no own line back color
	 * @return always null
	 */
	public Color getLineBackColor()
	{
		return null;
	}

	/**
	 * does nothing for a group
	 * @param newLineWidth new line width
	 */
	
	public void setLineWidth(float newLineWidth)
	{
	}
	
	/**
	 * a group has no own line width
	 * @return always -1
	 */
	public float getLineWidth()
	{
		// -1 marks that the group has no line width of its own.
		return -1;
	}

	/**
	 * does nothing for a group
	 * @param newDashStyle new dash style
	 */
	public void setDashStyle(byte newDashStyle)
	{
	}

	/**
	 * a group has no own dash style
	 * @return always -1
	 */
	public byte getDashStyle()
	{
		return -1;
	}
	
	/**
	 * flips this object on horizontal direction
	 */
	public void FlipHorizontal()
	{
		// Flipping is done entirely by the group.
		tGroup.FlipHorizontal();
	}
	
	/**
	 * flips this object on vertical direction
	 */
	public void FlipVertical()
	{
		tGroup.FlipVertical();
	}
	
	/**
	 * does nothing for a group
	 * @param isSemitransparent semitransparent mode
	 */
	public void setSemitransparent(boolean isSemitransparent)
	{
	}

	/**
	 * a group is never semitransparent
	 * @return always false
	 */
	public boolean isSemitransparent()
	{
		// Always false; setSemitransparent ignores its input.
		return false;
	}
	
    /**
     * gets full bounding rectangle without orientation of this wrapped object
     * @return full bounding rectangle without orientation of this wrapped object
     */
	public Rectangle getDimension()
	{
		return tGroup.getDimension();
	}
}
