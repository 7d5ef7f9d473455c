/*
 * Represents one straight grid line, stored as a Line2D between its two end points, inside a
 * GridLineGroup parent. The parent's grid line type decides both the direction of its 3D extrusion
 * and its localized display name, so every GridLine needs a GridLineGroup as parent or the casts
 * throw. Cloning goes either through the copy constructor or through cloneSelf, which attaches a
 * copied shape and style to a new parent.
 */
package jchart;

import java.awt.Shape;
import java.awt.geom.Line2D;
import java.util.ResourceBundle;

import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;
import jchart.util.cshape3d.ThreeDimUtility;

public class GridLine extends ChartElement implements LinearChartElement, 
                                                      UnMovable, MultipleChild, UnSelectable {
 
    public GridLine(ChartElement parent, int levelID, int x0, int y0, int x1, int y1, ShapeStyle style) {
        super(parent, levelID, new Line2D.Double(x0, y0, x1, y1), style);
    }
    
    
    public GridLine(GridLine clone) {
        super(clone);
    }    

    public ChartElement getClone() {
        return new GridLine(this);
    }
    
    public ChartElement cloneSelf(ChartElement parent) {
        ShapeAndStyle sns = 
            cloneShapeAndShapeStyle();
        // The element starts as a zero-length line, and setShape on the next line replaces it with
        // the copied shape, so the clone keeps this line's coordinates.
        ChartElement element = 
            new GridLine(parent, levelID, 0, 0, 0, 0, sns.getStyle());
        element.setShape(sns.getShape());
        return element;
    }
    
    
    /**
     * Value axis grid lines (types 1 and 3) run perpendicular to category axis grid lines;
     * the orientation is swapped for horizontal bar charts.
     */
    protected Shape[][] createShapes3DGroup(float tx, float ty, Shape shape,
                                            float proX, float proY) { 
        ChartType ct = getChartType();
        GridLineGroup glg = (GridLineGroup)getParent();
        byte type = glg.getGridLineType();
        // Only the bounding box of the shape is used here. For example, a type 1 (value major)
        // line in a column chart takes the horizontal branch below, while the same type in a
        // horizontal bar chart, whose value axis runs sideways, takes the vertical branch.
        if (ct instanceof ChartTypeHorizontalBarInterface) {
            if (type == 1 || 
                type == 3) 
                return ThreeDimUtility.get3DVerticalLinearInsideShapesGroup(shape.getBounds2D(), 
                                                                            proX, proY);
            else
                return ThreeDimUtility.get3DHorizontalLinearInsideShapesGroup(shape.getBounds2D(), 
                                                                              proX, proY);
        }
        else {
            if (type == 1 || 
                type == 3) 
                return ThreeDimUtility.get3DHorizontalLinearInsideShapesGroup(shape.getBounds2D(), 
                                                                              proX, proY);
            else
                return ThreeDimUtility.get3DVerticalLinearInsideShapesGroup(shape.getBounds2D(), 
                                                                            proX, proY);
        }
    }

    public String toString() {
        ResourceBundle bundle = 
            org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle", 
                                                          ChartResource.getLocale());    
        
        byte type = ((GridLineGroup)getParent()).getGridLineType();
        // Types 0 to 3 map to the category or value, major or minor labels; any other byte falls
        // back to the value axis major label.
        switch (type) {
            case 0:
                return bundle.getString("categoryAxisMajorGridlines");
            case 1:
                return bundle.getString("valueAxisMajorGridlines");
            case 2:
                return bundle.getString("categoryAxisMinorGridlines");
            case 3:
                return bundle.getString("valueAxisMinorGridlines");
            default:
                return bundle.getString("valueAxisMajorGridlines");
        }        
    }
}
