/*
 * A chart element that cannot be selected, moved or resized, and only paints its shape with its
 * style. Its toString is empty.
 */
package jchart;

import java.awt.Graphics2D;
import java.awt.Shape;

import jchart.shapestyle.ShapeStyle;

public class SymbolicChartElement extends ChartElement implements MultipleChild ,UnSelectable ,UnMovable ,UnResizable{

    public SymbolicChartElement(ChartElement parent ,int levelID,Shape shape ,ShapeStyle style){
        super(parent, levelID, shape, style);
    }

    public SymbolicChartElement(SymbolicChartElement clone) {
        super(clone);
    }

    public ChartElement getClone(){
        return new SymbolicChartElement(this);
    }
    /**
     * Copies the shape and style, then attaches the copy to the given parent. getClone uses the
     * copy constructor instead.
     */
    public ChartElement cloneSelf(ChartElement parent) {
        ShapeAndStyle sns = cloneShapeAndShapeStyle();
        return new SymbolicChartElement(parent ,levelID,sns.getShape() ,sns.getStyle());
    }

    public String toString() {
        return "";
    }

    public void paintSelf(Graphics2D g2 ,float zoomRate){
        // The style is never applied when the element reports itself as not paintable.
        if(!isPaintable()){
            return;
        }
        shapeStyle.paint(g2 ,zoomRate ,shape);
    }
}
