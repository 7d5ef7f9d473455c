/*
 * Models one high-low line as a straight Line2D running from a from point to a to point, labelled
 * through the resource bundle.
 */
package jchart;

import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ResourceBundle;

import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;
import jchart.util.ShapeUtility;

public class HiLoLineChartElement extends FromToLinearChartElement {
    public HiLoLineChartElement(ChartElement parent, int levelID, 
                                 Point2D from, Point2D to, ShapeStyle style) {
        super(parent, levelID, from, to, style);
    }
    
    public HiLoLineChartElement(HiLoLineChartElement clone) {
        super(clone);        
    }    

    public ChartElement getClone() {
        return new HiLoLineChartElement(this);
    }
    
    public Shape getFromToShape(Point2D from, Point2D to) {
        // Each call builds a new two-point segment from the given points, with nothing added
        // around it.
        return new Line2D.Double(from, to);
    }

    public ChartElement cloneSelf(ChartElement parent) {
        // The clone is rebuilt from the first two vertices of the current shape, taken as its from
        // and to points, so it reproduces the segment as it now stands.
        Point2D[] vertexes = ShapeUtility.getVertexesPoint2D(getShape());
        return new HiLoLineChartElement(parent, 
                                         levelID, 
                                         vertexes[0], 
                                         vertexes[1],
                                         getShapeStyle().create());
    }
    
    public String toString() {
        ResourceBundle bundle = 
            org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle", 
                                                          ChartResource.getLocale());    
        
        return bundle.getString("highLowlines");
    }    
}
