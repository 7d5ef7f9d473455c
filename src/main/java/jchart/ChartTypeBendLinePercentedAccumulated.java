package jchart;

import chartdata.ChartData;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Line2D;

import jchart.shapestyle.ShapeStyle;

public class ChartTypeBendLinePercentedAccumulated
    extends ChartTypeVerticalBarPercentedAccumulated
    implements ChartTypeBendLineInterface, ChartTypePercentedInterface, ChartTypeAccumulatedInterface, LinearChartType
{
  /**
   * Percent-stacked line. The axis scale is not read; every row maps onto 0..its absolute sum.
   */
  public void setDataSeriesView(DataSeriesView dataSeriesView) {
    Chart chart = dataSeriesView.getChart();
    ChartData cr = chart.getChartData();
    PictureExtent pa = (PictureExtent) dataSeriesView.getParent();
    int seriesIndex = dataSeriesView.getSeriesIndex();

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
    double[][] referenceSeries = cr.getRefSeries();
    double currVal, nextVal, currX, currY, nextX, nextY, currSum, nextSum;
    int len = devs.length;
    double dw = (paw + 0.0) / len;

    for (int i = 0; i < len - 1; i++) {
      DataElementView currDev = devs[i];

      currDev.setShapeStyle(style);
      // calculate the info for first value
      currVal = currDev.getValue();
      double[] currRefDes = referenceSeries[i];
      currSum = cr.getRefSeriesAbsSum(i);
      for (int k = 0; k < seriesIndex; k++) {
        currVal += currRefDes[k];
      } // end of  k

      currX = pax + dw * (i + 0.5);
      // Dividing by the row's absolute sum gives the share of the full height. Row {2, 6} puts
      // series 0 at a quarter of the height and series 1 at the top. A row summing to zero stays at
      // the base.
      currY = currSum == 0 ? baseY : baseY - pah * currVal / currSum;

      // calculate the info for the second value
      DataElementView nextDev = devs[i + 1];
      nextVal = nextDev.getValue();
      double[] nextRefDes = referenceSeries[i + 1];
      nextSum = cr.getRefSeriesAbsSum(i + 1);
      for (int k = 0; k < seriesIndex; k++) {
        nextVal += nextRefDes[k];
      } // end of  k

      nextX = pax + dw * (i + 1.5);
      nextY   = nextSum == 0 ? baseY : baseY - pah * nextVal / nextSum;

      Shape shape = new Line2D.Double(currX, currY, nextX, nextY);
      currDev.setShape(shape);
    }

  }

}
