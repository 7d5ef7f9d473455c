/*
 * Lays out a stacked line chart: a series' point in a category is the sum of the reference values
 * of series 0 through seriesIndex, so each line sits on top of the ones before it. Sums are scaled
 * between the value axis's min and max scale. Positions use double precision, and each element
 * view gets the Line2D from its point to the next.
 */
package jchart;

import chartdata.ChartData;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Line2D;

import jchart.shapestyle.ShapeStyle;

public class ChartTypeBendLineAccumulated
    extends ChartTypeVerticalBarAccumulated
    implements ChartTypeBendLineInterface, LinearChartType
{
  public void setDataSeriesView(DataSeriesView dataSeriesView) {
    Chart chart = dataSeriesView.getChart();
    ChartData cd = chart.getChartData();
    PictureExtent pa = (PictureExtent) dataSeriesView.getParent();
    ValueAxisOption vao = chart.getValueAxisOption();
    int seriesIndex = dataSeriesView.getSeriesIndex();
    int yIndex = cd.getSeriesSize();
    double accuMin = vao.getMinScale();
    double accuMax = vao.getMaxScale();
    // Rows are indexed by category, and within a row by series.
    double[][] referenceSeries = cd.getRefSeries();
    int refLen = referenceSeries.length;

    Color color = getDEVColor(seriesIndex);
    ShapeStyle style = new ShapeStyle(color, color);
    dataSeriesView.setShapeStyle(style);

    Rectangle paArea = pa.getBounds();
    int pax = paArea.x;
    int pay = paArea.y;
    int paw = paArea.width;
    int pah = paArea.height;
    int baseY  = pay + pah;

    DataElementView[] devs = dataSeriesView.getDataElementViews();
    double currVal, nextVal, currX, currY, nextX, nextY;
    int len = devs.length;
    // Slot width stays fractional: paw 500 and 3 elements give dw 166.67 and points at 83.3, 250
    // and 416.7 past pax.
    double dw = (paw + 0.0) / len;

    // As in the base line chart, the last element view receives no shape.
    for (int i = 0; i < len - 1; i++) {
      DataElementView dev = devs[i];

      dev.setShapeStyle(style);
      // calculate the info for current point
      currVal = 0.0;
      double[] currRefDes = referenceSeries[i];
      // Row {10, 20, 30} with seriesIndex 1 sums to 30. With scale 0 to 60 and pah 300, that puts
      // the point at baseY - 150.
      for (int k = 0; k < seriesIndex + 1; k++) {
        currVal += currRefDes[k];
      } // end of k

      // calculate the info for the next point
      nextVal = 0.0;
      double[] nextRefDes = referenceSeries[i + 1];
      for (int k = 0; k < seriesIndex + 1; k++) {
        nextVal += nextRefDes[k];
      } // end of k
      currX = pax + dw * (i + 0.5);
      nextX   = pax + dw * (i + 1.5);
      currY = baseY - pah * (currVal - accuMin) / (accuMax - accuMin);
      nextY   = baseY - pah * (nextVal - accuMin) / (accuMax - accuMin);

      Shape shape = new Line2D.Double(currX, currY, nextX, nextY);
      dev.setShape(shape);
    }

  }

}
