/*
 * A data element view that passes every argument straight to DataElementView and adds only the
 * LinearChartElement marker.
 */
package jchart;

import java.awt.Shape;

import jchart.shapestyle.ShapeStyle;

public class LinearDataElementView extends DataElementView implements LinearChartElement{

    public LinearDataElementView(ChartElement parent ,int levelID ,Shape shape ,ShapeStyle style ,
                        ChartType chartType ,int dataIndex){
        super(parent, levelID, shape, style, chartType, dataIndex);
    }
}
