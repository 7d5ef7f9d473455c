/*
 * Builds one HiLoLineChartElement child per data point, each joining the min point to the max
 * point at the same index.
 */
package jchart;

import java.awt.geom.Point2D;

import jchart.shapestyle.ShapeStyle;

public class HiLoLineView extends ChartElement implements ChildSelectable, UnMovable,
                                                          ParentSelectable, UnSelectable {
    public HiLoLineView(ChartElement parent, int levelID, ShapeStyle style,
                        Point2D[] minPoints, Point2D[] maxPoints) {
        super(parent, levelID, null, null);
        
        // With null minPoints no children are added; cloneSelf passes null, so its result has
        // none. Otherwise maxPoints must be at least as long as minPoints, every child gets the
        // same style object, and each child uses its index as levelID.
        if (minPoints == null)
            return;
                
        int len = minPoints.length;
        for (int i = 0; i < len; i++)
            addChild(new HiLoLineChartElement(this, 
                                               i, 
                                               minPoints[i], maxPoints[i],
                                               style));
    }
    
    public HiLoLineView(HiLoLineView clone) {
        super(clone);
    }

    public ChartElement getClone() {
        return new HiLoLineView(this);
    }
    
    public ChartElement cloneSelf(ChartElement parent) {
        return new HiLoLineView(parent, 
                                 levelID,
                                 null, 
                                 null,
                                 null); 
    }
}
