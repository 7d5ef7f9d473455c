/*
 * Draws a data series as a smooth curve. Each value is mapped to a point inside the picture
 * extent's bounds, and the points are passed to Spline. The resulting shape is set on the series
 * view, while each element view keeps only a 1x1 rectangle at its point with a null style.
 */
package jchart;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import jchart.shapestyle.ShapeStyle;

/**
  * ChartTypeDistributionSplined encapsulates Distribution plotting as a chart type.
  * @see Chart
  * @see ChartType
  *
  */
public class ChartTypeDistributionSplined extends ChartTypeDistribution
  implements LinearChartType, FeedbackChartType{

  /**
     * Sets the appearance of the given data series object according to this distribution plotting.
     * @param dataSeriesView the given data series object
     **/
    public void setDataSeriesView(DataSeriesView dataSeriesView){
    Chart chart = dataSeriesView.getChart();
    chart.getChartData();
    PictureExtent pa = (PictureExtent)dataSeriesView.getParent();
    ValueAxisOption vao = chart.getValueAxisOption();
    int seriesIndex = dataSeriesView.getSeriesIndex();
    double min = vao.getMinScale();
    double max = vao.getMaxScale();
    Color color = getDEVColor(seriesIndex);
    ShapeStyle style = new ShapeStyle(null, color);
    Rectangle paArea = pa.getBounds();
    int pax = paArea.x;
    int pay = paArea.y;
    int paw = paArea.width;
    int pah = paArea.height;
    int baseY = pay+pah;
    DataElementView devs[] = dataSeriesView.getDataElementViews();
    int len = devs.length;
    // The cast keeps the fractional slot width, so paw 500 and len 3 give 166.67 rather than 166.
    double dw = ((double)paw)/len;
    double x1 = pax+0.5*dw;
    double xpoints[] = new double[len];
    double ypoints[] = new double[len];
    for(int i = 0; i < len; ++i){
       DataElementView currDev = devs[i];
       double currX = x1+dw*i;
       // A value equal to min lands on baseY and one equal to max lands on pay. With pah 200, min
       // 0 and max 100, a value of 25 sits 50 pixels above the base.
       double currY = baseY-pah*(currDev.getValue() - min)/(max - min);
       xpoints[i] = currX;
       ypoints[i] = currY;
       currDev.setShapeStyle(null);
       currDev.setShape(new Rectangle2D.Double(currX, currY, 1, 1));
    }
    Spline spline = new Spline(xpoints, ypoints, paw, pah);
    Shape splineShape = spline.getSplineShape();
    dataSeriesView.setShape(splineShape);
    dataSeriesView.setShapeStyle(style);
 }
  
}
