/*
 * Groups the grid lines of one axis at one level, major or minor, named by a type byte, and ties
 * that group to the axis options of the owning Chart. Painting is gated so that a major group is
 * skipped while its axis also has a minor group. Deleting the group clears the matching has-group
 * flag in the axis option, and a style change is applied to the group and then pushed down to its
 * children. The group draws nothing of its own.
 */
package jchart;

import java.awt.Graphics2D;
import java.awt.Shape;

import jchart.shapestyle.ShapeStyle;

public class GridLineGroup extends ChartElement implements ChildSelectable, 
                                                           UnMovable, ParentSelectable,
                                                           UnSelectable,
                                                           MultipleChild {

    /**
     * 0: category major, 1: value major, 2: category minor, 3: value minor
     */
    private byte gridLineType;

    public GridLineGroup(ChartElement parent, int levelID, Shape shape, 
                         ShapeStyle style, byte gridLineType) {
        super(parent, levelID, shape, style);
        this.gridLineType = gridLineType;
    }
    
    public GridLineGroup(GridLineGroup clone) {
        super(clone);
        gridLineType = clone.gridLineType;
    }    

    public ChartElement getClone() {
        return new GridLineGroup(this);
    }
    
    public ChartElement cloneSelf(ChartElement parent) {
        ShapeAndStyle sns = 
            cloneShapeAndShapeStyle();
        GridLineGroup element = 
            new GridLineGroup(parent, levelID, sns.getShape(), sns.getStyle(), gridLineType);
        return element;
    }


    public void delete() {
        // The chart is looked up before super.delete() runs; the switch afterwards clears only the
        // flag that matches the type, and a type outside 0 to 3 leaves every flag as it was.
        Chart chart = getChart();
        super.delete();
        byte glt = getGridLineType();
        switch (glt) {
            case 0:
                chart.getItemAxisOption().setHasMajorGridLineGroup(false);
                break;
            case 1:
                chart.getValueAxisOption().setHasMajorGridLineGroup(false);
                break;
            case 2:
                chart.getItemAxisOption().setHasMinorGridLineGroup(false);
                break;
            case 3:
                chart.getValueAxisOption().setHasMinorGridLineGroup(false);
                break;                
        }
    }

    public byte getGridLineType() {
        return gridLineType;
    }

    /**
     * Major grid lines are not painted when the same axis also has minor grid lines.
     */
    private boolean isEnableToPaint() {
        Chart chart = getChart();
        // Example: a type 1 group returns false when the value axis option reports a minor group,
        // so paint() skips the whole group; minor types 2 and 3, and any unknown type, return
        // true.
        switch (gridLineType) {
            case 0:
                boolean hasMinorGLG = chart.getItemAxisOption().getHasMinorGridLineGroup();
                if (hasMinorGLG)
                    return false;
                else
                    return true;
            case 1:
                hasMinorGLG = chart.getValueAxisOption().getHasMinorGridLineGroup();
                if (hasMinorGLG)
                    return false;
                else
                    return true;
            case 2:
            case 3:
                return true;
        }
        return true;        
    }
    
    public void paint(Graphics2D g2, float zoomRate) {
        // When the gate returns false, super.paint is not called at all for this call.
        if (isEnableToPaint())
            super.paint(g2, zoomRate);
    }     
    
    public void paintSelf(Graphics2D g2, float zoomRate) {
    }    
        
    public boolean isItemGridLineGroup() {
        // Types 0 and 2 belong to the category (item) axis; types 1 and 3 give false.
        if (gridLineType == 0 || 
            gridLineType == 2)
            return true;
        else
            return false;                
    }    
    
    public void changeShapeStyle(ShapeStyle style) {
        super.changeShapeStyle(style);
        super.changeShapeStyleEvenChilds(style);
    }        
}
