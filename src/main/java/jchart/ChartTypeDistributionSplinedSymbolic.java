/*
 * Draws a data series as a smooth spline through its points and puts a symbol icon on every point.
 * The points are gathered in one pass over the element views and then handed to Spline, whose
 * shape goes on the series view.
 */
package jchart;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Shape;

import jchart.shapestyle.ShapeStyle;

/**
  * ChartTypeDistributionSplinedSymbolic encapsulates spline 
  * plotting with symbolic plotting elements.
  * @see Chart
  * @see ChartType
  *
  */
public class ChartTypeDistributionSplinedSymbolic 
  extends ChartTypeDistribution
  implements LinearChartType, FeedbackChartType{

  public void setDataSeriesView(DataSeriesView dataSeriesView)
  {
    Chart chart = dataSeriesView.getChart();
    chart.getChartData();
    PictureExtent pa = (PictureExtent)dataSeriesView.getParent();
    ValueAxisOption vao = chart.getValueAxisOption();
    int seriesIndex = dataSeriesView.getSeriesIndex();
    double min = vao.getMinScale();
    double max = vao.getMaxScale();
    Color color = getDEVColor(seriesIndex);
    // Unlike the plain splined type, both colours here are the series colour. The same style
    // object is shared by the curve and every icon.
    ShapeStyle style = new ShapeStyle(color, color);
    Rectangle paArea = pa.getBounds();
    int pax = paArea.x;
    int pay = paArea.y;
    int paw = paArea.width;
    int pah = paArea.height;
    int baseY = pay+pah;
    DataElementView devs[] = dataSeriesView.getDataElementViews();
    int len = devs.length;
    double dw = ((double)paw)/len;
    double x1 = pax+0.5*dw;
    double xpoints[] = new double[len];
    double ypoints[] = new double[len];
    for(int i = 0; i < len; ++i){
      DataElementView currDev = devs[i];
      double currX = x1+dw*i;
      double currY = baseY-(pah*(currDev.getValue() - min)/(max - min));
      xpoints[i] = currX;
      ypoints[i] = currY;
      // The icon gets the point truncated to int while the spline uses the exact double, so a
      // symbol can sit less than a pixel off the curve.
      Shape icon = getDataElementIcon(seriesIndex, (int)currX, (int)currY);
      currDev.setShapeStyle(style);
      currDev.setShape(icon);
    }
    Spline spline = new Spline(xpoints, ypoints, paw, pah);
    Shape splineShape = spline.getSplineShape();
    dataSeriesView.setShape(splineShape);
    dataSeriesView.setShapeStyle(style);
  }
}
