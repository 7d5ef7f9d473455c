package jchart;

import chartdata.ChartData;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;
import java.util.Enumeration;
import java.util.Vector;

import jchart.editor.AStyledText;
import jchart.shapestyle.ShapeStyle;
import jchart.util.Zoom;

/**
 * Base of every element of a chart's tree. The shape is unzoomed and relative to the chart corner;
 * the chart keeps its own position on the component in chartX/chartY. Children are kept in order:
 * the last child is painted last and so lies on top for hit testing.
 */
public abstract class ChartElement {

	/** Half the size of a selection mark, in zoomed pixels. */
	private static final int MARK_SIZE = 6;
	/** Smallest width or height a user resize may leave. */
	private static final int MIN_RESIZE = 8;
	/** Lines and outlines are hit within this width. */
	private static final Stroke HIT_STROKE = new BasicStroke(6f);

	protected ChartElement parent;
	protected int levelID;
	protected Shape shape;
	protected ShapeStyle shapeStyle;

	// A plain Vector: elements keep identity equality, so removeChild removes exactly the child.
	private Vector childs = new Vector();
	private boolean isInit = false;
	private boolean isAutoLocation = true;
	private boolean isSelected = false;
	private Shape xorShape;
	private AffineTransform backUpTransform;

	public ChartElement(ChartElement parent, int levelID, Shape shape, ShapeStyle shapeStyle){
		this.parent = parent;
		this.levelID = levelID;
		this.shape = shape;
		setShapeStyle(shapeStyle);
	}

	/**
	 * Deep copy: the shape, a created copy of the style, the flags and a copy of every child,
	 * re-parented to this copy. The parent stays the source's.
	 */
	public ChartElement(ChartElement clone){
		parent = clone.parent;
		levelID = clone.levelID;
		shape = copyShape(clone.shape);
		shapeStyle = (clone.shapeStyle == null) ? null : clone.shapeStyle.create();
		isInit = clone.isInit;
		isAutoLocation = clone.isAutoLocation;
		for(Enumeration e = clone.elements(); e.hasMoreElements();){
			ChartElement child = ((ChartElement)e.nextElement()).getClone();
			child.parent = this;
			childs.addElement(child);
		}
	}

	public abstract ChartElement getClone();

	/**
	 * Builds this element under the given parent, without its children.
	 */
	public abstract ChartElement cloneSelf(ChartElement parent);

	/**
	 * Adds a copy of every child to target and copies their subtrees. A copy that already built its
	 * children (as TickLabelGroup does from its axis) keeps them.
	 */
	public void cloneChilds(ChartElement target){
		for(Enumeration e = elements(); e.hasMoreElements();){
			ChartElement child = (ChartElement)e.nextElement();
			ChartElement copy = child.cloneSelf(target);
			if(copy == null)
				continue;
			copy.isAutoLocation = child.isAutoLocation;
			// PictureExtent adds itself to its parent when it is built.
			if(!target.childs.contains(copy))
				target.addChild(copy);
			if(copy.size() == 0)
				child.cloneChilds(copy);
		}
	}

	//////////////////////////////////////////////////////////////////
	// children and context
	//////////////////////////////////////////////////////////////////

	public void addChild(ChartElement child){
		child.parent = this;
		childs.addElement(child);
	}

	public void add(ChartElement child){
		addChild(child);
	}

	public void removeChild(ChartElement child){
		childs.removeElement(child);
	}

	public void removeAllElements(){
		childs.removeAllElements();
	}

	public int size(){
		return childs.size();
	}

	public Object elementAt(int index){
		return childs.elementAt(index);
	}

	public Enumeration elements(){
		return childs.elements();
	}

	public ChartElement getChartElement(int index){
		return (ChartElement)childs.elementAt(index);
	}

	/**
	 * The first element of the given class in the subtree, depth first; this element itself is not
	 * tested. Null when there is none.
	 */
	public ChartElement getChartElement(Class type){
		int len = childs.size();
		for(int i = 0; i < len; i++){
			ChartElement child = (ChartElement)childs.elementAt(i);
			if(type.isInstance(child))
				return child;
			ChartElement found = child.getChartElement(type);
			if(found != null)
				return found;
		}
		return null;
	}

	/**
	 * The element of the subtree, this one included, whose getID() is the given ID, or null.
	 */
	public ChartElement getChartElementByID(String id){
		if(id.equals(getID()))
			return this;
		int len = childs.size();
		for(int i = 0; i < len; i++){
			ChartElement found = ((ChartElement)childs.elementAt(i)).getChartElementByID(id);
			if(found != null)
				return found;
		}
		return null;
	}

	public ChartElement getParent(){
		return parent;
	}

	/**
	 * Walks up the parents, so it works before this element is added to its parent.
	 */
	public Chart getChart(){
		if(this instanceof Chart)
			return (Chart)this;
		if(parent == null)
			return null;
		return parent.getChart();
	}

	public int getLevelID(){
		return levelID;
	}

	/**
	 * Key of this element in the chart's style tables: the parent's ID, the class name and the
	 * level ID, so siblings of different classes with equal level IDs do not collide and the key
	 * is the same after every rebuild.
	 */
	public String getID(){
		String prefix = (parent == null) ? "" : parent.getID() + "/";
		return prefix + getClass().getName() + levelID;
	}

	public ChartData getChartData(){
		Chart chart = getChart();
		return (chart == null) ? null : chart.getChartData();
	}

	public ChartOption getChartOption(){
		Chart chart = getChart();
		return (chart == null) ? null : chart.getChartOption();
	}

	public ChartType getChartType(){
		Chart chart = getChart();
		return (chart == null) ? null : chart.getChartType();
	}

	//////////////////////////////////////////////////////////////////
	// geometry
	//////////////////////////////////////////////////////////////////

	public Shape getShape(){
		return shape;
	}

	public void setShape(Shape shape){
		this.shape = shape;
	}

	/**
	 * The shape's bounds, or the union of the children's bounds when there is no shape.
	 */
	public Rectangle getBounds(){
		if(shape != null)
			return shape.getBounds();
		Rectangle union = null;
		int len = childs.size();
		for(int i = 0; i < len; i++){
			ChartElement child = (ChartElement)childs.elementAt(i);
			if(child.getShape() == null && child.size() == 0)
				continue;
			Rectangle r = child.getBounds();
			if(union == null)
				union = new Rectangle(r);
			else
				union.add(r);
		}
		return (union == null) ? new Rectangle() : union;
	}

	public Rectangle getBounds(float zoomRate){
		Rectangle r = getBounds();
		return new Rectangle(Zoom.encode(r.x, zoomRate), Zoom.encode(r.y, zoomRate),
							 Zoom.encode(r.width, zoomRate), Zoom.encode(r.height, zoomRate));
	}

	public Rectangle2D getBounds2D(){
		if(shape != null)
			return shape.getBounds2D();
		Rectangle2D union = null;
		int len = childs.size();
		for(int i = 0; i < len; i++){
			ChartElement child = (ChartElement)childs.elementAt(i);
			if(child.getShape() == null && child.size() == 0)
				continue;
			Rectangle2D r = child.getBounds2D();
			if(union == null)
				union = (Rectangle2D)r.clone();
			else
				union.add(r);
		}
		return (union == null) ? new Rectangle2D.Double() : union;
	}

	public int getWidth(){
		return getBounds().width;
	}

	public int getHeight(){
		return getBounds().height;
	}

	public Point getLocation(){
		return getBounds().getLocation();
	}

	public Dimension getDimension(){
		return getBounds().getSize();
	}

	public Point getCenter(){
		Rectangle r = getBounds();
		return new Point(r.x + r.width / 2, r.y + r.height / 2);
	}

	public Point getCenter(float zoomRate){
		Rectangle r = getBounds(zoomRate);
		return new Point(r.x + r.width / 2, r.y + r.height / 2);
	}

	/**
	 * Hit test in unzoomed chart coordinates. Outlines and lines count within a few pixels; an
	 * element without a shape is hit through its children.
	 */
	public boolean contains(int x, int y){
		if(shape == null){
			int len = childs.size();
			for(int i = 0; i < len; i++){
				if(((ChartElement)childs.elementAt(i)).contains(x, y))
					return true;
			}
			return false;
		}
		if(!(shape instanceof Line2D) && !(this instanceof LinearChartElement) && shape.contains(x, y))
			return true;
		return HIT_STROKE.createStrokedShape(shape).contains(x, y);
	}

	public void moveBy(int dx, int dy){
		if(dx == 0 && dy == 0)
			return;
		applyAffineTransform(AffineTransform.getTranslateInstance(dx, dy));
	}

	public void moveTo(int x, int y){
		Rectangle r = getBounds();
		moveBy(x - r.x, y - r.y);
	}

	/**
	 * Scales about the top-left corner to the given size. A side of size 0 is left as it is.
	 */
	public void resize(int width, int height){
		Rectangle2D r = getBounds2D();
		double sx = (r.getWidth() == 0) ? 1 : width / r.getWidth();
		double sy = (r.getHeight() == 0) ? 1 : height / r.getHeight();
		if(sx == 1 && sy == 1)
			return;
		AffineTransform at = AffineTransform.getTranslateInstance(r.getX(), r.getY());
		at.scale(sx, sy);
		at.translate(-r.getX(), -r.getY());
		applyAffineTransform(at);
	}

	/**
	 * Gives the new absolute size, then moves by (dx, dy).
	 */
	public void resizeAndMoveBy(int width, int height, int dx, int dy){
		resize(width, height);
		moveBy(dx, dy);
	}

	/**
	 * Transforms the own shape, then every child that is initialized.
	 */
	public void applyAffineTransform(AffineTransform at){
		shape = transformShape(shape, at);
		int len = childs.size();
		for(int i = 0; i < len; i++){
			ChartElement child = (ChartElement)childs.elementAt(i);
			if(child.isInit())
				child.applyAffineTransform(at);
		}
	}

	/**
	 * The transform that takes the bounds to (x + dx, y + dy, width, height).
	 */
	public AffineTransform getResizeAffineTransform(int dx, int dy, int width, int height){
		Rectangle2D r = getBounds2D();
		double sx = (r.getWidth() == 0) ? 1 : width / r.getWidth();
		double sy = (r.getHeight() == 0) ? 1 : height / r.getHeight();
		AffineTransform at = AffineTransform.getTranslateInstance(r.getX() + dx, r.getY() + dy);
		at.scale(sx, sy);
		at.translate(-r.getX(), -r.getY());
		return at;
	}

	/**
	 * The move (x, y) cut so the element stays inside its parent.
	 */
	public Point getMovePoint(int x, int y){
		if(parent == null)
			return new Point(x, y);
		Rectangle r = getBounds();
		Rectangle p = parent.getBounds();
		if(r.x + r.width + x > p.x + p.width)
			x = p.x + p.width - r.x - r.width;
		if(r.x + x < p.x)
			x = p.x - r.x;
		if(r.y + r.height + y > p.y + p.height)
			y = p.y + p.height - r.y - r.height;
		if(r.y + y < p.y)
			y = p.y - r.y;
		return new Point(x, y);
	}

	public Rectangle getResizeValue(int tx, int ty, int topology){
		return getResizeValue(tx, ty, getBounds(), topology);
	}

	/**
	 * For a drag of handle topology by (tx, ty): the move (x, y) of the top-left corner and the new
	 * width and height. Handles are numbered as Chart.getPointOfTopology: 0 NW, 1 N, 2 NE, 3 W, 4
	 * E, 5 SW, 6 S, 7 SE.
	 */
	public Rectangle getResizeValue(int tx, int ty, Rectangle area, int topology){
		int dx = 0, dy = 0;
		int w = area.width;
		int h = area.height;
		boolean left = (topology == 0 || topology == 3 || topology == 5);
		boolean right = (topology == 2 || topology == 4 || topology == 7);
		boolean top = (topology == 0 || topology == 1 || topology == 2);
		boolean bottom = (topology == 5 || topology == 6 || topology == 7);
		if(left){
			dx = tx;
			w -= tx;
		}else if(right){
			w += tx;
		}
		if(top){
			dy = ty;
			h -= ty;
		}else if(bottom){
			h += ty;
		}
		if(w < MIN_RESIZE){
			if(left)
				dx = area.width - MIN_RESIZE;
			w = MIN_RESIZE;
		}
		if(h < MIN_RESIZE){
			if(top)
				dy = area.height - MIN_RESIZE;
			h = MIN_RESIZE;
		}
		return new Rectangle(dx, dy, w, h);
	}

	/**
	 * Aligns this element's centre to the target's: 1 the centre x, 6 the centre y.
	 */
	public void alignTo(ChartElement target, int alignment){
		Point tc = target.getCenter();
		Point c = getCenter();
		switch(alignment){
		case 1:
			moveBy(tc.x - c.x, 0);
			break;
		case 6:
			moveBy(0, tc.y - c.y);
			break;
		}
	}

	public Shape getClipShape(float zoomRate){
		return getBounds(zoomRate);
	}

	/**
	 * Called after the content changed its size; elements whose bounds follow their content
	 * override it.
	 */
	protected void updateBounds(){
	}

	/**
	 * The outline drawn while this element is dragged, unzoomed.
	 */
	public Rectangle getPaintArea(){
		return getBounds();
	}

	//////////////////////////////////////////////////////////////////
	// styles
	//////////////////////////////////////////////////////////////////

	public ShapeStyle getShapeStyle(){
		return shapeStyle;
	}

	/**
	 * The automatic style; a style the user stored for this element wins.
	 */
	public void setShapeStyle(ShapeStyle style){
		ShapeStyle previous = getPreviousShapeStyle();
		shapeStyle = (previous != null) ? previous : style;
	}

	/**
	 * A user change: used now and stored under getID(), so it survives rebuilds.
	 */
	public void changeShapeStyle(ShapeStyle style){
		changeShapeStyleSelf(style);
	}

	public void changeShapeStyleSelf(ShapeStyle style){
		shapeStyle = style;
		Chart chart = getChart();
		if(style != null && chart != null && chart.shapeStyleTable != null)
			chart.shapeStyleTable.put(getID(), style);
	}

	/**
	 * Gives the style to every descendant as a user change.
	 */
	public void changeShapeStyleEvenChilds(ShapeStyle style){
		int len = childs.size();
		for(int i = 0; i < len; i++){
			ChartElement child = (ChartElement)childs.elementAt(i);
			child.changeShapeStyleSelf(style);
			child.changeShapeStyleEvenChilds(style);
		}
	}

	/**
	 * The PatternTab mode: 0 line, 1 area, 2 axis, 3 data table.
	 */
	public byte getShapeStyleType(){
		if(this instanceof Axis)
			return 2;
		if(this instanceof DataTable)
			return 3;
		if(this instanceof LinearChartElement || shape instanceof Line2D
				|| this instanceof GridLineGroup || this instanceof TickMarkGroup
				|| this instanceof DropLineView || this instanceof HiLoLineView
				|| this instanceof ErrorBarView)
			return 0;
		if((this instanceof DataSeriesView || this instanceof DataElementView)
				&& getChartType() instanceof LinearChartType)
			return 0;
		return 1;
	}

	public static ShapeStyle getAutoShapeStyle(){
		return new ShapeStyle(Color.white, Color.black);
	}

	protected ShapeStyle getPreviousShapeStyle(){
		Chart chart = getChart();
		if(chart == null || chart.shapeStyleTable == null)
			return null;
		return (ShapeStyle)chart.shapeStyleTable.get(getID());
	}

	public ShapeAndStyle cloneShapeAndShapeStyle(){
		return new ShapeAndStyle(copyShape(shape), (shapeStyle == null) ? null : shapeStyle.create());
	}

	/**
	 * Puts the bounds of every element of the subtree that was placed by hand, by ID.
	 */
	public void insertShapeBoundsToHashTable(ShapeBoundsTable table){
		if(!isAutoLocation())
			table.putShapeBounds(getID(), getBounds());
		int len = childs.size();
		for(int i = 0; i < len; i++)
			((ChartElement)childs.elementAt(i)).insertShapeBoundsToHashTable(table);
	}

	/**
	 * Puts the styled text of every textual element of the subtree, by ID.
	 */
	public void insertStyledTextToHashTable(StyledTextTable table){
		if(this instanceof TextualChartElement){
			AStyledText st = ((TextualChartElement)this).getAStyledText();
			if(st != null)
				table.putStyledText(getID(), st);
		}
		int len = childs.size();
		for(int i = 0; i < len; i++)
			((ChartElement)childs.elementAt(i)).insertStyledTextToHashTable(table);
	}

	//////////////////////////////////////////////////////////////////
	// painting
	//////////////////////////////////////////////////////////////////

	public boolean isPaintable(){
		return true;
	}

	public void paint(Graphics2D g2, float zoomRate){
		if(!isPaintable())
			return;
		paintSelf(g2, zoomRate);
		paintChilds(g2, zoomRate);
	}

	/**
	 * Paints the shape with the style; on a 3-D chart type, the 3-D planes when the element has
	 * them.
	 */
	public void paintSelf(Graphics2D g2, float zoomRate){
		if(shapeStyle == null || shape == null)
			return;
		ChartType ct = getChartType();
		if(ct instanceof ChartType3D){
			Chart chart = getChart();
			PictureExtent pe = (chart == null) ? null : chart.getPictureExtent();
			if(pe != null){
				Point2D pro = ct.getProjection3D(pe);
				Shape[][] shapes3D = createShapes3DGroup(0f, 0f, shape, (float)pro.getX(), (float)pro.getY());
				if(shapes3D != null){
					shapeStyle.paint3DShapess(g2, zoomRate, shapes3D);
					return;
				}
			}
		}
		shapeStyle.paint(g2, zoomRate, shape);
	}

	public void paintChilds(Graphics2D g2, float zoomRate){
		int len = childs.size();
		for(int i = 0; i < len; i++)
			((ChartElement)childs.elementAt(i)).paint(g2, zoomRate);
	}

	/**
	 * The planes of this element on a 3-D chart, or null to paint it flat. Data element views take
	 * them from the chart type.
	 */
	protected Shape[][] createShapes3DGroup(float tx, float ty, Shape shape, float proX, float proY){
		if(this instanceof DataElementView){
			ChartType ct = getChartType();
			if(ct != null)
				return ct.createShapes3DGroup(tx, ty, shape, proX, proY);
		}
		return null;
	}

	public void paintSelected(Graphics2D g2, float zoomRate){
		Rectangle[] marks = getSelectedMarks(zoomRate);
		if(marks == null)
			return;
		Color bkColor = g2.getColor();
		for(int i = 0; i < marks.length; i++){
			if(marks[i] == null)
				continue;
			g2.setColor(Color.black);
			g2.fill(marks[i]);
			g2.setColor(Color.white);
			g2.draw(marks[i]);
		}
		g2.setColor(bkColor);
	}

	/**
	 * Zoomed marks: the eight handles of the bounds in topology order, or the two ends of a line.
	 */
	public Rectangle[] getSelectedMarks(float zoomRate){
		return getBoundsMarks(zoomRate);
	}

	/**
	 * The marks of getSelectedMarks before any override: the handles of the bounds, or the ends
	 * of a line.
	 */
	public Rectangle[] getBoundsMarks(float zoomRate){
		if(this instanceof LinearChartElement && shape != null){
			Point2D[] v = getVertexes(shape);
			if(v.length >= 2)
				return new Rectangle[]{createMark(v[0], zoomRate), createMark(v[v.length - 1], zoomRate)};
		}
		Rectangle r = getBounds(zoomRate);
		int cx = r.x + r.width / 2;
		int cy = r.y + r.height / 2;
		int rx = r.x + r.width;
		int by = r.y + r.height;
		int[][] p = {{r.x, r.y}, {cx, r.y}, {rx, r.y}, {r.x, cy}, {rx, cy}, {r.x, by}, {cx, by}, {rx, by}};
		Rectangle[] marks = new Rectangle[8];
		for(int i = 0; i < 8; i++)
			marks[i] = new Rectangle(p[i][0] - MARK_SIZE / 2, p[i][1] - MARK_SIZE / 2, MARK_SIZE, MARK_SIZE);
		return marks;
	}

	/**
	 * A mark for every vertex of the shape.
	 */
	public Rectangle[] getSelectedMarksLineType(float zoomRate){
		if(shape == null)
			return new Rectangle[0];
		Point2D[] v = getVertexes(shape);
		Rectangle[] marks = new Rectangle[v.length];
		for(int i = 0; i < v.length; i++)
			marks[i] = createMark(v[i], zoomRate);
		return marks;
	}

	private static Rectangle createMark(Point2D p, float zoomRate){
		return new Rectangle((int)Zoom.encode(p.getX(), zoomRate) - MARK_SIZE / 2,
							 (int)Zoom.encode(p.getY(), zoomRate) - MARK_SIZE / 2, MARK_SIZE, MARK_SIZE);
	}

	/**
	 * The end points of the segments of a shape, in path order, without the closing repeat.
	 */
	static Point2D[] getVertexes(Shape s){
		Vector points = new Vector();
		double[] c = new double[6];
		for(PathIterator pi = s.getPathIterator(null); !pi.isDone(); pi.next()){
			int type = pi.currentSegment(c);
			switch(type){
			case PathIterator.SEG_MOVETO:
			case PathIterator.SEG_LINETO:
				points.addElement(new Point2D.Double(c[0], c[1]));
				break;
			case PathIterator.SEG_QUADTO:
				points.addElement(new Point2D.Double(c[2], c[3]));
				break;
			case PathIterator.SEG_CUBICTO:
				points.addElement(new Point2D.Double(c[4], c[5]));
				break;
			}
		}
		int n = points.size();
		if(n > 1 && points.elementAt(0).equals(points.elementAt(n - 1)))
			points.removeElementAt(n - 1);
		Point2D[] v = new Point2D[points.size()];
		points.copyInto(v);
		return v;
	}

	public void setSelected(boolean isSelected){
		this.isSelected = isSelected;
	}

	public boolean isSelected(){
		return isSelected;
	}

	/**
	 * The topology of the event: the event is taken relative to the chart's painting origin.
	 */
	public int getTopology(MouseEvent e, float zoomRate){
		Chart chart = getChart();
		int x = e.getX();
		int y = e.getY();
		if(chart != null){
			x -= Zoom.encode(chart.getPaintingX(), zoomRate);
			y -= Zoom.encode(chart.getPaintingY(), zoomRate);
		}
		return getTopology(zoomRate, x, y);
	}

	/**
	 * For the zoomed point (x, y) relative to the chart corner: the index of the mark under it,
	 * 8 inside the element, -1 outside.
	 */
	public int getTopology(float zoomRate, int x, int y){
		Rectangle[] marks = getSelectedMarks(zoomRate);
		if(marks != null){
			for(int i = 0; i < marks.length && i < 8; i++){
				if(marks[i] != null && marks[i].contains(x, y))
					return i;
			}
		}
		if(contains(Zoom.decode(x, zoomRate), Zoom.decode(y, zoomRate)))
			return 8;
		return -1;
	}

	/**
	 * Finds the element under the event and selects it (a press) or records it for the tooltip
	 * (any other event). isDeep false searches only this element's descendants. An UnSelectable hit
	 * passes to its nearest ChildSelectable ancestor, or else to its nearest selectable one; a
	 * ParentSelectable hit selects its parent first (climbing on through ParentSelectable
	 * parents), and itself once the parent is selected.
	 * @return whether an element was found
	 */
	public boolean processMouseEvent(MouseEvent e, float zoomRate, boolean isDeep){
		Chart chart = getChart();
		int ex = e.getX();
		int ey = e.getY();
		if(chart != null){
			ex -= Zoom.encode(chart.getPaintingX(), zoomRate);
			ey -= Zoom.encode(chart.getPaintingY(), zoomRate);
		}
		int x = Zoom.decode(ex, zoomRate);
		int y = Zoom.decode(ey, zoomRate);
		ChartElement hit = isDeep ? findElementAt(x, y) : findChildAt(x, y);
		if(hit == null)
			return false;
		ChartElement found = getSelectableElement(hit);
		if(found == null)
			return false;
		Chart.setSelectedChartElement(found, e);
		return true;
	}

	/**
	 * Applies the selection rules of processMouseEvent to a hit element.
	 */
	static ChartElement getSelectableElement(ChartElement hit){
		if(hit instanceof UnSelectable){
			ChartElement p = hit.getParent();
			while(p != null && !(p instanceof ChildSelectable) && p instanceof UnSelectable)
				p = p.getParent();
			return p;
		}
		// Climbs while the element waits for an unselected parent: a legend item symbol gives the
		// legend first, then its item, then itself.
		ChartElement found = hit;
		while(found instanceof ParentSelectable && !found.isSelected()){
			ChartElement p = found.getParent();
			if(p == null || p.isSelected())
				break;
			found = p;
		}
		return found;
	}

	/**
	 * The deepest paintable element of the subtree under the unzoomed point, the topmost first.
	 */
	private ChartElement findElementAt(int x, int y){
		if(!isPaintable())
			return null;
		ChartElement found = findChildAt(x, y);
		if(found != null)
			return found;
		if(shape != null && contains(x, y))
			return this;
		return null;
	}

	private ChartElement findChildAt(int x, int y){
		for(int i = childs.size() - 1; i >= 0; i--){
			ChartElement found = ((ChartElement)childs.elementAt(i)).findElementAt(x, y);
			if(found != null)
				return found;
		}
		return null;
	}

	/**
	 * XOR outline of the element moved by (x, y), cut to stay inside its parent.
	 */
	public void paintMoveMode(Graphics2D g2, float zoomRate, int x, int y){
		Point mp = getMovePoint(x, y);
		Shape outline = AffineTransform.getTranslateInstance(mp.x, mp.y).createTransformedShape(getPaintArea());
		paintXorShape(g2, zoomRate, outline);
	}

	/**
	 * XOR outline of the element resized by dragging handle topology by (tx, ty).
	 */
	public void paintResizeMode(Graphics2D g2, float zoomRate, int tx, int ty, int topology){
		Rectangle rv = getResizeValue(tx, ty, topology);
		AffineTransform at = getResizeAffineTransform(rv.x, rv.y, rv.width, rv.height);
		Shape base = (shape != null) ? shape : getBounds();
		paintXorShape(g2, zoomRate, at.createTransformedShape(base));
	}

	/**
	 * XOR outline for a drag to the zoomed point (x, y) relative to the chart's painting origin:
	 * a pie slice pulled out toward the pointer.
	 */
	public void paintResizeMode(Graphics2D g2, float zoomRate, int x, int y){
		ChartType ct = getChartType();
		Shape outline = null;
		if(ct instanceof ChartTypeCircle && this instanceof DataElementView)
			outline = ((ChartTypeCircle)ct).getScatteredShape((DataElementView)this,
					Zoom.decode(x, zoomRate), Zoom.decode(y, zoomRate));
		if(outline == null)
			outline = (shape != null) ? shape : getBounds();
		paintXorShape(g2, zoomRate, outline);
	}

	private void paintXorShape(Graphics2D g2, float zoomRate, Shape outline){
		if(g2 == null)
			return;
		setGraphicsScaling(g2, zoomRate);
		Color bkColor = g2.getColor();
		Stroke bkStroke = g2.getStroke();
		g2.setColor(Color.black);
		g2.setXORMode(Color.white);
		g2.setStroke(getDraggedStroke());
		Shape xs = getXorShape();
		if(xs != null)
			g2.draw(xs);
		g2.draw(outline);
		setXorShape(outline);
		g2.setPaintMode();
		g2.setStroke(bkStroke);
		g2.setColor(bkColor);
		resetGraphicsScaling(g2);
	}

	public void setXorShape(Shape xorShape){
		this.xorShape = xorShape;
	}

	public Shape getXorShape(){
		return xorShape;
	}

	public Stroke getDraggedStroke(){
		return new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[]{3f, 3f}, 0f);
	}

	/**
	 * Sets g2 to draw unzoomed chart coordinates on the component: scaled by the zoom rate and,
	 * below the chart, moved to the chart's painting origin.
	 */
	public void setGraphicsScaling(Graphics2D g2, float zoomRate){
		backUpTransform = g2.getTransform();
		g2.scale(zoomRate, zoomRate);
		Chart chart = getChart();
		if(chart != null && chart != this)
			g2.translate(chart.getPaintingX(), chart.getPaintingY());
	}

	public void resetGraphicsScaling(Graphics2D g2){
		if(backUpTransform != null)
			g2.setTransform(backUpTransform);
		backUpTransform = null;
	}

	/**
	 * Draws one line of text in area (zoomed): alignment 0 left, 1 centre, 2 right. A null color
	 * draws in black; a transform, when given, is applied around the drawing.
	 */
	protected static void drawString(AffineTransform at, String text, Graphics2D g2, float zoomRate,
									 Font font, Rectangle area, Color color, byte alignment, boolean isClip){
		if(text == null)
			return;
		AffineTransform bkAT = g2.getTransform();
		Color bkColor = g2.getColor();
		Font bkFont = g2.getFont();
		Shape bkClip = g2.getClip();
		if(at != null)
			g2.transform(at);
		if(isClip)
			g2.clip(area);
		Font f = (font == null) ? bkFont : font;
		if(zoomRate != 1f)
			f = f.deriveFont(f.getSize2D() * zoomRate);
		g2.setFont(f);
		g2.setColor(color == null ? Color.black : color);
		FontMetrics fm = g2.getFontMetrics();
		int w = fm.stringWidth(text);
		int x;
		switch(alignment){
		case 1:
			x = area.x + (area.width - w) / 2;
			break;
		case 2:
			x = area.x + area.width - w - 3;
			break;
		default:
			x = area.x + 3;
		}
		int y = area.y + (area.height - fm.getHeight()) / 2 + fm.getAscent();
		g2.drawString(text, x, y);
		g2.setTransform(bkAT);
		g2.setClip(bkClip);
		g2.setFont(bkFont);
		g2.setColor(bkColor);
	}

	//////////////////////////////////////////////////////////////////
	// state
	//////////////////////////////////////////////////////////////////

	public boolean isInit(){
		return isInit;
	}

	/**
	 * Marks this element and its whole subtree.
	 */
	public void setInit(boolean isInit){
		this.isInit = isInit;
		int len = childs.size();
		for(int i = 0; i < len; i++)
			((ChartElement)childs.elementAt(i)).setInit(isInit);
	}

	public boolean isAutoLocation(){
		return isAutoLocation;
	}

	public void setAutoLocation(boolean isAutoLocation){
		this.isAutoLocation = isAutoLocation;
	}

	public void delete(){
		if(parent != null)
			parent.removeChild(this);
	}

	public boolean isRotatable(){
		return this instanceof Title || this instanceof Axis;
	}

	/**
	 * This element when it is textual, an axis' tick labels, else null.
	 */
	public TextualChartElement getTextualChartElement(){
		if(this instanceof TextualChartElement)
			return (TextualChartElement)this;
		if(this instanceof Axis)
			return (TextualChartElement)getChartElement(TickLabelGroup.class);
		return null;
	}

	/**
	 * The textual element of this one, or else its textual children (a legend's items).
	 */
	public TextualChartElement[] getTextualChartElements(){
		TextualChartElement tce = getTextualChartElement();
		if(tce != null)
			return new TextualChartElement[]{tce};
		Vector v = new Vector();
		int len = childs.size();
		for(int i = 0; i < len; i++){
			Object child = childs.elementAt(i);
			if(child instanceof TextualChartElement)
				v.addElement(child);
		}
		TextualChartElement[] tces = new TextualChartElement[v.size()];
		v.copyInto(tces);
		return tces;
	}

	public static boolean isSerialChartElement(ChartElement ce){
		return ce instanceof SerialChartElement;
	}

	//////////////////////////////////////////////////////////////////
	// shapes
	//////////////////////////////////////////////////////////////////

	static Shape copyShape(Shape s){
		if(s == null)
			return null;
		if(s instanceof Line2D)
			return (Shape)((Line2D)s).clone();
		if(s instanceof RectangularShape)
			return (Shape)((RectangularShape)s).clone();
		return new Path2D.Double(s);
	}

	/**
	 * Keeps lines lines and, for transforms without rotation, rectangles rectangles.
	 */
	static Shape transformShape(Shape s, AffineTransform at){
		if(s == null)
			return null;
		if(s instanceof Line2D){
			Line2D l = (Line2D)s;
			return new Line2D.Double(at.transform(l.getP1(), null), at.transform(l.getP2(), null));
		}
		if(s instanceof Rectangle2D && (at.getShearX() == 0 && at.getShearY() == 0)){
			Rectangle2D r = (Rectangle2D)s;
			Point2D p1 = at.transform(new Point2D.Double(r.getMinX(), r.getMinY()), null);
			Point2D p2 = at.transform(new Point2D.Double(r.getMaxX(), r.getMaxY()), null);
			Rectangle2D t = new Rectangle2D.Double();
			t.setFrameFromDiagonal(p1, p2);
			if(s instanceof Rectangle)
				return new Rectangle((int)Math.round(t.getX()), (int)Math.round(t.getY()),
									 (int)Math.round(t.getMaxX()) - (int)Math.round(t.getX()),
									 (int)Math.round(t.getMaxY()) - (int)Math.round(t.getY()));
			return t;
		}
		return at.createTransformedShape(s);
	}
}
