/*
 * Draws a data series as a bent line with a symbol at each point. Segments are placed as in the
 * plain bent line, and the symbol children hang on the element view that starts each segment.
 */
package jchart;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Line2D;

import jchart.shapestyle.ShapeStyle;

/**
  * ChartTypeDistributionBendedLineSymbolic encapsulates bended line plotting as a chart type.
  * @see Chart
  * @see ChartType
  *
  */
public class ChartTypeDistributionBendedLineSymbolic extends ChartTypeDistribution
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
    // This is integer division: with paw 500 and len 3 each slot is 166 wide, and the points sit
    // at x 83, 249 and 415 past pax.
    double dw = paw/len;
    double x1 = pax+0.5*dw;
    // A series of one element runs no iteration, so it gets neither a segment nor a symbol.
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
       // The first segment also carries the symbol of its start point
       if(i == 0){
         Shape currSymbolShape = getDataElementIcon(seriesIndex, (int)currX, (int)currY);
         SymbolicChartElement currSymbol = new SymbolicChartElement(currDev, 1, currSymbolShape, style);
         currDev.addChild(currSymbol);
       }
       // The end-point symbol is attached to currDev, not nextDev, so element i holds the symbol
       // of point i+1 and element 0 holds two. The coordinates are truncated to int for the icon.
       Shape nextSymbolShape = getDataElementIcon(seriesIndex, (int)nextX, (int)nextY);
       SymbolicChartElement nextSymbol = new SymbolicChartElement(currDev, 1, nextSymbolShape, style);
       currDev.addChild(nextSymbol);
       
    }  
 }
}
