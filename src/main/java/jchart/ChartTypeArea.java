/*
 * Lays out an area-chart series as one filled polygon colored by series index and outlined in
 * black. Each value is scaled between the value axis's min and max scale to a y inside the picture
 * extent, and the x positions span the extent's full width. Element views get a null style, and
 * the series view holds the polygon. Selection marks come from the parent view's line-type marks.
 */
package jchart;

import chartdata.ChartData;

import java.awt.Color;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import jchart.shapestyle.ShapeStyle;

public class ChartTypeArea
    extends ChartType2D
    implements ChartTypeAreaInterface
{
  public void setDataSeriesView(DataSeriesView dataSeriesView) {
    Chart chart = dataSeriesView.getChart();
    ValueAxisOption vao = chart.getValueAxisOption();
    ChartData cd = chart.getChartData();
    PictureExtent pa = (PictureExtent) dataSeriesView.getParent();
    int seriesIndex = dataSeriesView.getSeriesIndex();
    int yIndex = cd.getSeriesSize();
    double min = vao.getMinScale();
    double max = vao.getMaxScale();

    Color fillColor = getDEVColor(seriesIndex);
    ShapeStyle style = new ShapeStyle(fillColor, Color.black);
    dataSeriesView.setShapeStyle(style);

    Point pal = pa.getLocation();
    int pax = pal.x;
    int paw = pa.getWidth();
    int pah = pa.getHeight();
    int baseY  = pal.y + pah;

    DataElementView[] devs = dataSeriesView.getDataElementViews();
    int len = devs.length;

    int x1, y1, x2, y2;
    int width = pa.getWidth();
    // Integer slot width, for example width 400 and 5 elements give dw 80.
    int dw = width / len;
    Polygon dsvPoly = new Polygon();
    // With fewer than two element views the loop never runs, and the series gets an empty polygon.
    for (int i = 0; i < len - 1; i++) {
      DataElementView currDev = devs[i];
      DataElementView nextDev = devs[i + 1];
      currDev.setShapeStyle(null);

      // The first point sits on the left edge and the last on the right edge, with interior points
      // 1.5 slots in and then one slot apart. With pax 0, paw 400 and dw 80, the segments run
      // 0-120, 120-200, 200-280 and 280-400, so the segments meet without gaps.
      if (i == 0)
        x1 = pax;
      else if (i == len - 2)
        x1 = (int) (pax + paw - 1.5 * dw);
      else
        x1 = (int) (pax + 1.5 * dw + (i - 1) * dw);

      // The min scale maps to baseY and the max scale to the top. For example, pah 200, min 0, max
      // 100 and value 25 give baseY - 50.
      y1 = baseY - (int) (pah * (currDev.getValue() - min) / (max - min));

      x2 = (i == len - 2) ? pax + paw : (i == 0) ? (int) (x1 + 1.5 * dw) : x1 + dw;
      y2 = baseY - (int) (pah * (nextDev.getValue() - min) / (max - min));

      Polygon devPoly = new Polygon();
      devPoly.addPoint(x1, baseY);
      devPoly.addPoint(x1, y1);
      devPoly.addPoint(x2, y2);
      devPoly.addPoint(x2, baseY);
      // The outline starts at the base under the first point, adds each segment's start, then
      // closes through the last point and down to the base. This makes a closed area shape.
      if (i == 0) {
        dsvPoly.addPoint(x1, baseY);
      }
      dsvPoly.addPoint(x1, y1);
      if (i == len - 2) {
        dsvPoly.addPoint(x2, y2);
        dsvPoly.addPoint(x2, baseY);
      }
    }
    dataSeriesView.setShape(dsvPoly);
  }

  public Rectangle[] getSelectedMarks(DataElementView dataElementView, float zoomRate) {
    return dataElementView.getParent().getSelectedMarksLineType(zoomRate);
  }
}
