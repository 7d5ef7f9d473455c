/*
 * Lays out a line chart in which each element view gets the segment from its point to the next
 * one. Points sit at the centers of equal slots across the picture extent, and values are scaled
 * between the value axis's min and max scale. setPictureExtent extends the base setup by adding
 * high-low and drop-line child views when the chart options ask for them. Both builders place one
 * x per category and take two y values from the chart data's reference max/min table.
 * getSelectedMarks special-cases the first element, based on the last mouse press.
 */
package jchart;

import chartdata.ChartData;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import jchart.shapestyle.ShapeStyle;
import jchart.util.Zoom;

public class ChartTypeBendLine
    extends ChartType2D
    implements ChartTypeBendLineInterface, LinearChartType
{
  public void setDataSeriesView(DataSeriesView dataSeriesView) {
    Chart chart = dataSeriesView.getChart();
    ValueAxisOption vao = chart.getValueAxisOption();
    ChartData cd = chart.getChartData();
    PictureExtent pa = (PictureExtent) dataSeriesView.getParent();
    GraphExtent ge = (GraphExtent) pa.getParent();
    int seriesIndex = dataSeriesView.getSeriesIndex();
    int yIndex = cd.getSeriesSize();
    double min = vao.getMinScale();
    double max = vao.getMaxScale();

    DataElementView[] devs = dataSeriesView.getDataElementViews();

    // A chart type marked ChartType3D gets a black fill, while a 2D line has no fill and draws
    // only in the series color.
    Color fillColor = (chart.getChartType() instanceof ChartType3D) ? Color.black : null;
    Color lineColor = getDEVColor(seriesIndex);
    ShapeStyle style = new ShapeStyle(fillColor, lineColor);
    dataSeriesView.setShapeStyle(style);

    int x1, y1, x2, y2;
    Point pal = pa.getLocation();
    int pah = pa.getHeight();
    int baseY  = pal.y + pah;
    int len = devs.length;
    // Slot width is truncated to an int and points sit at slot centers. Width 400 and 4 elements
    // give dw 100 and points at 50, 150, 250 and 350 past pal.x.
    int dw = pa.getWidth() / len;
    int startX = pal.x + (int) (0.5 * dw);
    // Each segment is owned by its starting element, so the last element view gets no shape or
    // style here.
    for (int i = 0; i < len - 1; i++) {
      DataElementView currDev = devs[i];
      DataElementView nextDev = devs[i + 1];

      currDev.setShapeStyle(style);

      x1 = startX + dw * i;

      y1 = baseY - (int) (pah * (currDev.getValue() - min) / (max - min));

      x2 = x1 + dw;
      y2 = baseY - (int) (pah * (nextDev.getValue() - min) / (max - min));
      Line2D line = new Line2D.Double(x1, y1, x2, y2);
      currDev.setShape(line);
    }
  }

  public void setPictureExtent(PictureExtent pictureExtent) {
    super.setPictureExtent(pictureExtent);
    ChartOption co = pictureExtent.getChartOption();
    // These children are added after the base setup, and either, both or neither may be present.
    if (co.getHasHiLoLineView())
      createHiLoLineView(pictureExtent);
    if (co.getHasDropLineView())
      createDropLineView(pictureExtent);
  }

  public void createHiLoLineView(PictureExtent pictureExtent) {
    Chart chart = pictureExtent.getChart();
    ValueAxisOption vao = chart.getValueAxisOption();
    ChartData cd = chart.getChartData();
    GraphExtent ge = (GraphExtent) pictureExtent.getParent();
    ItemAxis itemAxis = ge.getItemAxis();
    double min = vao.getMinScale();
    double max = vao.getMaxScale();

    ShapeStyle style = new ShapeStyle(null, Color.black);

    Point pal = pictureExtent.getLocation();
    int pah = pictureExtent.getHeight();
    int baseY  = pal.y + pah;
    double[][] refMaxMin = cd.getRefMaxMinValues();
    int dsNum = cd.getSeriesSize();
    int colNum = cd.getCategorySize();
    // The extent width is divided by the series count and then by the category count. Extent 600,
    // 3 series and 4 categories give width 200 and dw 50, with x at 25, 75, 125 and 175 past
    // pal.x.
    double width = ((double) pictureExtent.getWidth()) / (dsNum + 0.0);
    double dw = width / colNum;
    // compute the low and high points of each category
    Point2D[] minPoints = new Point2D[colNum];
    Point2D[] maxPoints = new Point2D[colNum];
    double x1 = pal.x + 0.5 * dw;
    double yItemAxis = itemAxis.getLocation().y;
    for (int i = 0; i < colNum; i++) {
      double currX = x1 + dw * i;
      // Column 1 of each category row gives minY and column 0 gives maxY, both scaled like the
      // series values.
      double minY = baseY - pah * (refMaxMin[i][1] - min) / (max - min);
      double maxY = baseY - pah * (refMaxMin[i][0] - min) / (max - min);

      minPoints[i] = new Point2D.Double(currX, minY);
      maxPoints[i] = new Point2D.Double(currX, maxY);
    }
    pictureExtent.addChild(new HiLoLineView(pictureExtent, 5,
                                            style, minPoints, maxPoints));
  }

  public void createDropLineView(PictureExtent pictureExtent) {
    Chart chart = pictureExtent.getChart();
    ValueAxisOption vao = chart.getValueAxisOption();
    ChartData cd = chart.getChartData();
    GraphExtent ge = (GraphExtent) pictureExtent.getParent();
    ItemAxis itemAxis = ge.getItemAxis();
    double min = vao.getMinScale();
    double max = vao.getMaxScale();
    ShapeStyle style = new ShapeStyle(null, Color.black);

    Point pal = pictureExtent.getLocation();
    int pah = pictureExtent.getHeight();
    int baseY  = pal.y + pah;
    double[][] refMaxMin = cd.getRefMaxMinValues();
    int dsNum = cd.getSeriesSize();
    int colNum = cd.getCategorySize();
    double width = ((double) pictureExtent.getWidth()) / (dsNum + 0.0);
    Point2D[] minPoints = new Point2D[colNum];
    Point2D[] maxPoints = new Point2D[colNum];
    double yItemAxis = itemAxis.getLocation().y;
    double dw = width / colNum;
    double x1 = pal.x + 0.5 * dw;
    for (int i = 0; i < colNum; i++) {
      double currX = x1 + dw * i;
      // Screen y grows downward, so taking the larger value clamps the start: a computed 250 with
      // the item axis at 300 becomes 300.
      double minY = baseY - pah * (refMaxMin[i][1] - min) / (max - min);
      // drop lines never start above the item axis
      minY = (minY > yItemAxis) ? minY : yItemAxis;
      double maxY = baseY - pah * (refMaxMin[i][0] - min) / (max - min);
      minPoints[i] = new Point2D.Double(currX, minY);
      maxPoints[i] = new Point2D.Double(currX, maxY);
    }
    pictureExtent.addChild(new DropLineView(pictureExtent, 4,
                                            style, minPoints, maxPoints));
  }

  /**
   * Non-first elements use the inherited marks unchanged. For the first element, a last press
   * inside marks[0] moves that mark into slot 1 and clears slot 0. This relies on the array having
   * at least two entries.
   */
  public Rectangle[] getSelectedMarks(DataElementView dataElementView, float zoomRate) {
    int index = dataElementView.getDataIndex();
    if (index > 0)
      return super.getSelectedMarks(dataElementView, zoomRate);

    Rectangle[] marks = super.getSelectedMarks(dataElementView, zoomRate);
    Chart chart = dataElementView.getChart();
    MouseEvent lastMousePressed = Chart.lastMousePressed;
    if (lastMousePressed != null) {
      // The press position is made chart-relative by subtracting the chart's zoomed painting x and y.
      int x = lastMousePressed.getX() - Zoom.encode(chart.getPaintingX(), zoomRate);
      int y = lastMousePressed.getY() - Zoom.encode(chart.getPaintingY(), zoomRate);
      // When no press has been recorded (static Chart.lastMousePressed is null), the marks come
      // back as the superclass made them.
      if (marks[0].contains(x, y)) {
        marks[1] = marks[0];
        marks[0] = null;
      }
    }
    return marks;
  }
}
