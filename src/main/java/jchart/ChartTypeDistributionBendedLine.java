/*
 * Draws a data series as a bent line. Each value is mapped to a point inside the picture extent's
 * bounds. Each element view except the last gets the straight segment from its own point to the
 * next one, drawn in the series colour.
 */
package jchart;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

import jchart.shapestyle.ShapeStyle;

public class ChartTypeDistributionBendedLine extends ChartTypeDistribution
  implements LinearChartType, FeedbackChartType{

  
  public void setDataSeriesView(DataSeriesView dataSeriesView){
    Chart chart = dataSeriesView.getChart();
    ValueAxisOption vao = chart.getValueAxisOption();
    chart.getChartData();
    PictureExtent pa = (PictureExtent)dataSeriesView.getParent();
    int seriesIndex = dataSeriesView.getSeriesIndex();
    double min = vao.getMinScale();
    double max = vao.getMaxScale();
    Color color = getDEVColor(seriesIndex);
    ShapeStyle style = new ShapeStyle(color, color);
    dataSeriesView.setShapeStyle(style);
    Rectangle paArea = pa.getBounds();
    int pax = paArea.x;
    int pay = paArea.y;
    int paw = paArea.width;
    int pah = paArea.height;
    int baseY = pay+pah;
    DataElementView devs[] = dataSeriesView.getDataElementViews();
    int len = devs.length;
    // paw/len is integer division done before widening to double, so with paw 500 and len 3 each
    // slot is 166 wide, not 166.67. An empty series makes it divide by zero.
    double dw = paw/len;
    double x1 = pax+0.5*dw;
    for(int i = 0; i < len-1; ++i){
       DataElementView currDev = devs[i];
       DataElementView nextDev = devs[i+1];
       double currX = x1+dw*i;
       double currY = baseY-pah*(currDev.getValue() - min)/(max - min);
       double nextX = currX+dw;
       double nextY = baseY-pah*(nextDev.getValue() - min)/(max - min);
       Line2D line = new Line2D.Double(currX, currY, nextX, nextY);
       currDev.setShapeStyle(style);
       currDev.setShape(line);
    }  
 }
}
