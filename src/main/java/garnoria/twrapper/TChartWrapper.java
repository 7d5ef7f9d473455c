package garnoria.twrapper;

import com.dormedor.tobjects.twrapper.TObjectWrapper;
import com.dormedor.util.Zoom;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import garnoria.process.InsertProcessor;

import jchart.Chart;

/**
 * TChartWrapper is a wrapper class of a Chart object 
 */
public class TChartWrapper extends GarnoRiaObjectWrapper
{
	/** a chart object of this wrapper class */	
	public Chart chart;

	/**
	 * Constructs a TChartWrapper object with a chart object.
	 * @param chart a chart object
	 */
	public TChartWrapper(Chart chart){
		// The chart is kept by reference, so every change made through this wrapper acts on the
		// caller's chart.
		this.chart = chart;
	}
	
	/**
	 * Constructs a TChartWrapper object by cloning from another TChartWrapper.
	 * @param chartWrapper a source TChartWrapper that this TChartWrapper will be constructed by cloning
	 */
	public TChartWrapper(TChartWrapper chartWrapper){
		// The copy wraps a clone of the source chart, not the same chart. Selection and group
		// flags are not copied, so the copy starts unselected and outside any group. This throws
		// NullPointerException when the source holds no chart.
		chart = (Chart)chartWrapper.chart.getClone();
	}
	
	/**
	 * Calls when mouse pressed
	 * @param mx current mouse x position
	 * @param my current mouse y position
	 * @param controlPointIndex position of mouse in this wrapped object, an enumerated value 
	 * in this wrapped object
	 */
	public void mousePressed(int mx, int my, int controlPointIndex){
	}

	/**
	 * rotation is not supported for a chart; does nothing
	 * @param mouseStatus status of mouse motion
	 * @param deltaAngle increase angle
	 */
	public void rotate(byte mouseStatus,float deltaAngle){
	}
	
	private TObjectWrapper tGroupWrapper;
	/**
	 * Starts false and changes only through setIncludeGroup.
	 */
	private boolean isIncludeGroup = false;
	
	/**
	 * get status that is this object including a group or not
	 * @return the status that is this object including a group or not
	 */
	public boolean isIncludeGroup()
	{
	    return isIncludeGroup;
	}
	
	/**
	 * set status that is this object including a group or not
	 * @param isIncludeGroup is status that is this object including a group or not
	 */
	public void setIncludeGroup(boolean isIncludeGroup)
	{
	    this.isIncludeGroup = isIncludeGroup;
	}
	
	/**
	 * get control point index of a point of x and y, converted from the chart topology
	 * @param mx x position of test point
	 * @param my y position of test point
	 * @return control point index of the point
	 */
	public int getControlPointIndex(int mx, int my)
	{
		// The chart reports a topology, which is turned into this wrapper's control point index.
		return getControlIndex(chart.getTopology(mx,my));
	}
	
	public void setTObject(){
	}

	/**
	 * Rotation is never offered for a chart; rotate, rotateTo and setTheta do nothing.
	 */
	public boolean isAvailableRotate()
	{
	    return false;
	}

	
	//------------------------------------------------------------------------------------------//
	// public methods
	//------------------------------------------------------------------------------------------//
	/**
	 * rotation is not supported for a chart; does nothing
	 * @param theta rotation angle
	 */
	public void setTheta(float theta)
	{
	}

	/**
	 * does nothing for a chart
	 * @param x x position
	 * @param y y position
	 */
	public void moveTo(int x, int y)
	{
	}

	/**
	 * resizes the chart by point of x and y, and cpIndex, and moves it to the resulting position
	 * @param mouseState status of mouse motion
	 * @param x x position
	 * @param y y position
	 * @param cpIndex enumerated value in this wrapped object
	 */
	public void resizeTo(byte mouseState, int x, int y, int cpIndex)
	{
		// The new rectangle is computed from the current geometry, so it must be fetched before
		// the chart is resized or moved. mouseState is not used, and every call applies the full
		// result.
		Rectangle rect = chart.getRectAfterResize(x,y,getTopology(cpIndex));
		chart.resize(rect.width,rect.height);
		chart.setChartX(rect.x);
		chart.setChartY(rect.y);
	}

	/** Converts a topology value to a control point index
	 * @param topology a topology value
	 * @return control point index of a first parameter
	 */
	public int getControlIndex(int topology)
	{
		// Maps a chart topology to the control point index used by the other wrappers; for
		// topologies 1 to 8 it is the inverse of getTopology. For example, topology 3 gives index
		// 1, and getTopology(1) gives 3 back.
		switch(topology)
		{
			case 1 : 
				return 7;
			case 2 : 
				return 6;		
			case 3 : 
				return 1;
				
			case 4 :
				return 5;
			case 5 :
				return 2;
			case 6 :
				return 3;
			case 7 :
				return 4;
			case 8 :	
				return 9;
				
			// Any other value, including -1 and 0, is returned unchanged.
			default : 				
				return topology;
		}
	}

	/**
	 * converts a control point index to a topology value
	 * @param controlIndex a control point index
	 * @return topology value
	 */
	public int getTopology(int controlIndex)
	{
		switch(controlIndex)
		{
			case 1 : 
				return 3;
			case 2 : 
				return 5;		
			case 3 : 
				return 6;
				
			case 4 :
				return 7;
			case 5 :
				return 4;
			case 6 :
				return 2;
			case 7 :
				return 1;
			case 8 :	
				// Index 8 has no topology and yields -1; getControlIndex(-1) returns -1, so index
				// 8 does not come back as 8.
				return -1;
				
			case 9 :
				return 8;
			default : 				
				return controlIndex;
		}		
	}
	

	/**
	 * sets y position of this wrapped object to y
	 * @param y y position of this wrapped object
	 */
	public void setY(int y)
	{
		chart.setChartY(y);
	}

	/**
	 * does nothing; drawing needs a zooming rate
	 * @param g a Java graphics object
	 */
	public void drawTObject(Graphics2D g)
	{
	}
	
	/**
	 * draws this wrapped object to a specified Java graphics object <code>g</code> 
	 * by a specified zooming rate <code>zoomRate</code>
	 * @param g a Java graphics object
	 * @param zoomRate zooming rate
	 */
	public void drawTObject(Graphics2D g,float zoomRate)
	{
	    InsertProcessor.setChartContainer();
	    // The rate is stored on the chart first, so the calls below and the reConvertMouse
	    // helpers, which read getZoomRate, use this rate.
	    chart.setZoomRate(zoomRate);
	    if(chart.isAsASheet())
	    {
	        // The chart is drawn at its position as read after moveToCenter, so in sheet mode that
	        // call decides where it appears.
	        chart.moveToCenter();
	    }
	    // Position and size are held unzoomed and are scaled to screen pixels by Zoom.encode; no
	    // image observer is passed.
	    g.drawImage(chart.getChartImage(zoomRate),Zoom.encode(chart.getChartX(),zoomRate),Zoom.encode(chart.getChartY(),zoomRate),Zoom.encode(chart.getWidth(),zoomRate),Zoom.encode(chart.getHeight(),zoomRate),null);
	}

	/**
	 * does nothing for a chart
	 * @param mouseState status of mouse motion
	 * @param startX start x position
	 * @param startY start y position
	 * @param endX end x position
	 * @param endY end y position
	 */
	public void setTObjectOfInsert(byte mouseState, int startX, int startY, int endX, int endY)
	{
	}

	/**
	 * does nothing for a chart
	 * @param w width
	 */
	public void setWidth(int w)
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
	    // State 1 writes size and position directly. Any other state goes through setTObject,
	    // which does nothing when the rectangle is unchanged, for example with deltas of 0 and 0.
	    if(mouseState == 1)
	    {
	        chart.resize(getWidth(),getHeight());
	        chart.setChartX(getX() + deltaX);
	        chart.setChartY(getY() + deltaY);
	    }
	    else
	    {
	        setTObject(getX() + deltaX, getY() + deltaY, getWidth(), getHeight());
	    }
	}

	/**
	 * gets full bounding rectangle of this wrapped object
	 * @return full bounding rectangle of this wrapped object
	 */
	public Rectangle getRectangle()
	{
		return chart.getRectangle2();
	}
	
	/**
	 * gets full bounding rectangle of mouse enumerated positions area of this wrapped object
	 * @return full bounding rectangle of mouse enumerated positions area of this wrapped object
	 */
	public Rectangle getRectangleIncludeControlPoint ()
	{
		return chart.getRectangle2();
	}

	/**
	 * gets x position of this wrapped object
	 * @return x position of this wrapped object
	 */
	public int getX()
	{
		// Each getter fetches the rectangle again, so values read in separate calls reflect the
		// chart's state at each call.
		return getRectangle().x;
	}

	/**
	 * gets y position of this wrapped object
	 * @return y position of this wrapped object
	 */
	public int getY()
	{
		return getRectangle().y;
	}

	/**
	 * gets width of full bounding rectangle of this wrapped object
	 * @return width of full bounding rectangle of this wrapped object
	 */
	public int getWidth()
	{
		return getRectangle().width;
	}

	/**
	 * gets height of full bounding rectangle of this wrapped object
	 * @return height of full bounding rectangle of this wrapped object
	 */
	public int getHeight()
	{
		return getRectangle().height;
	}

	public void setThetaByDeltaAngle(float deltaAngle)
	{
	}

	/**
	 * a chart keeps no old center point
	 * @return always null
	 */
	public Point getOldCenterPoint()
	{
		// Callers must handle null.
		return null;
	}
	
	/**
	 * does nothing for a chart
	 * @param x x position
	 * @param y y position
	 */
	public void setCenterPoint(int x, int y)
	{
	}

	private boolean isSelected = false;
	
	/**
	 * get status that is this wrapped object being selected
	 * @return status that is this wrapped object being selected
	 */
	public boolean isSelected()
	{
	    return isSelected;
	}

	/**
	 * calls when mouse dragged
	 * @param mx current mouse x position
	 * @param my current mouse y position
	 * @param controlPointIndex position of mouse in this wrapped object, an enumerated value 
	 * in this wrapped object
	 */
	public void mouseDragged(int mx, int my, int controlPointIndex)
	{
	}

	/**
	 * rotation is not supported for a chart; does nothing
	 * @param angle a rotation angle
	 */
    public void rotateTo(float angle)
	{
	}

	/**
	 * does nothing; drawing control points needs a zooming rate
	 * @param g a Java graphics object
	 */
	public void drawTObjectControlPoint(Graphics2D g)
	{
	}

	/**
	 * draws control points of this wrapped object to a specified Java graphics object <code>g</code>
	 * with zooming rate <code>zoomRate</code>
	 * @param g a Java graphics object
	 * @param zoomRate zooming rate
	 */
	public void drawTObjectControlPoint(Graphics2D g,float zoomRate)
	{
	    // The rate is stored before painting, as in drawTObject.
	    chart.setZoomRate(zoomRate);
	    chart.paintSelectedMark(g,zoomRate);
	}

	public float getTheta()
	{
		return 0;
	}

	public void setOldCenterPoint(int x, int y)
	{
	}

	/**
	 * does nothing for a chart
	 * @param h height
	 */
	public void setHeight(int h)
	{
	}

	/**
	 * get the object type of this wrapped object
	 * @return a object type of this wrapped object
	 */
	public int getTObjectType()
	{
		// The same type code for every chart wrapper, unlike TControlWrapper, which takes its type
		// from its constructor.
		return 7000;
	}

	/**
	 * sets x position of this wrapped object to x
	 * @param x x position of this wrapped object
	 */
	public void setX(int x)
	{
		chart.setChartX(x);
	}

	/**
	 * sets width and height of a full bounding rectangle of this wrapped object
	 * by <code>width</code> and <code>height</code>
	 * @param width the new width of this wrapped object
	 * @param height the new height of this wrapped object 
	 */
	public void resizeTo(int width, int height)
	{
		chart.resize(width,height);
	}

	/**
	 * gets a center point of this wrapped object at position of x and y in this wrapped object
	 * @return a center point of this wrapped object
	 */
	public Point getCenterPoint()
	{
		// Halves are truncated toward zero: x 10 and width 101 give a center x of 60.
		return new Point(getX()+(int)(getWidth() / 2.0),getY()+(int)(getHeight() / 2.0));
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
	    // Returns early when position and size already match, so no resize is done for a call that
	    // changes nothing.
	    if(chart.getChartX() == x && chart.getChartY() == y && chart.getWidth() == w && chart.getHeight() == h)
	    {
	        return;
	    }
		chart.setChartX(x);
		chart.setChartY(y);
		chart.resize(w,h);
	}
	
	/**
	 * set status that is this wrapped object being selected
	 * @param isSelected is status that is this wrapped object being selected
	 */
	public void setSelected(boolean isSelected)
	{
	    this.isSelected = isSelected;
	    if(isSelected)
	    {
	        // The selected chart is held in a static field of Chart, so selecting this chart
	        // replaces any other selected chart.
	        Chart.setSelectedChartElement(chart);
	    }
	    else
	    {
	        // Deselecting sets that shared selection to null whichever chart set it, and the chart
	        // image is repainted only on this branch.
	        Chart.setSelectedChartElement(null);
	        chart.repaintToImage();
	    }
	}

	public int getQuadPosition()
	{
		return 0;
	}
	
	//------------------------------------------------------------------------------------------//
	// public methods
	//------------------------------------------------------------------------------------------//	

	/**
	 * calls when mouse released
	 * @param mx current mouse x position
	 * @param my current mouse y position
	 * @param controlPointIndex position of mouse in this wrapped object, an enumerated value 
	 * in this wrapped object
	 */
	public void mouseReleased(int mx, int my, int controlPointIndex)
	{
	}

	/**
	 * get a clone object of this wrapped object
	 * @return a TObject wrapper object that is cloned from this wrapped object
	 */
	public TObjectWrapper getClone()
	{
		return new TChartWrapper(this);
	}

	/**
	 * Scales by the stored zoom rate and truncates: x 100 at rate 1.5 gives 150, and x 3 at rate
	 * 0.5 gives 1.
	 */
	private int reConvertMouseX(int x)
	{
		return (int)(x * chart.getZoomRate());
	}

	private int reConvertMouseY(int y)
	{
		return (int)(y * chart.getZoomRate());
	}

    /**
     * prints a contents of this wrapped object to a specified Java graphics object <code>g</code>
     * by a specified zooming rate <code>zoomRate</code>
     * @param g a Java graphics object
     * @param zoomRate zooming rate
     */
    public void printTObject(Graphics2D g, float zoomRate)
    {
        // Nothing is printed when the print flag is off.
        if(!isPrintObject())
        {
            return;
        }
        chart.print(g,zoomRate);
    }

    /**
     * gets the point of a given control point index of this wrapped object
     * @param cpIndex a control point index
     * @return the point of the control point index
     */
    public Point getPointOfControlPointIndex(int cpIndex)
    {
        // The index is turned into a topology first, so index 8 reaches the chart as -1.
        return chart.getPointOfTopology(getTopology(cpIndex));
    }

    /**
     * draws this wrapped object to a specified Java graphics object <code>g</code> when mouse dragged
     * @param g a Java graphics object
     */
    public void drawTObjectAtMouseDragged(Graphics2D g)
    {
        // This variant draws chart.getRectangle(), while the zoomed one draws getRectangle2().
        g.draw(chart.getRectangle());
    }
    
    /**
     * draws this wrapped object to a specified Java graphics object <code>g</code> when mouse dragged with zooming rate 
     * <code>zoomRate</code>
     * @param g a Java graphics object
     * @param zoomRate zooming rate
     */
    public void drawTObjectAtMouseDragged(Graphics2D g,float zoomRate)
    {
        // The transform is saved and restored so the scale applies only to this outline and not to
        // later drawing on g.
        AffineTransform bkAT = g.getTransform();
        g.transform(AffineTransform.getScaleInstance(zoomRate,zoomRate));
        g.draw(getRectangle());
        g.setTransform(bkAT);
    }
    
    /**
     * gets full bounding rectangle without orientation of this wrapped object
     * @return full bounding rectangle without orientation of this wrapped object
     */
    public Rectangle getDimension()
    {
        return chart.getRectangle2();
    }
    
}
