package jchart;

import chartdata.ChartData;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import jchart.shapestyle.ShapeStyle;
import jchart.util.ShapeUtility;
import jchart.util.Zoom;
import jchart.util.cshape3d.VectorUtilities;

/**
  * ChartTypeDoughnut encapsulates doughnut plotting as a chart type.
  * @see Chart
  * @see ChartType
  *
  */
public class ChartTypeDoughnut extends ChartType2D
  implements ChartTypeDoughnutInterface, ChartTypeFixedDimensionRatio{


  /**
    * Sets the appearance of the picture extent of this doughnut plotting
    * @param graphExtent the graph extent where the picture extent is put on
    **/
    public void setGraphExtent(GraphExtent graphExtent){
     Rectangle area = graphExtent.getBounds();
     int x = area.x;
     int y = area.y;
     int w = area.width;
     int h = area.height;
     // The picture extent is a square of the shorter side, anchored at the area's top-left corner
     // rather than centred.
     int distance = (w <= h) ? w : h;
     Rectangle pictureRect = new Rectangle(x, y, distance, distance);
     ShapeStyle pictureStyle = ShapeStyle.getDefaultShapeStyle();
     pictureStyle.setFillColor(getPictureExtentBackground());
     new PictureExtent(graphExtent, 
                       0, 
                       pictureRect, pictureStyle);
  }
 
  public void createLegend(Chart chart){
    // Create the legend, and add to the chart 
    chart.addChild(new Legend(chart, 1, Legend.getAutoShapeStyle()));
  }

  /**
   * One legend item per category, not per series, matching the per-element colours used in
   * setDataSeriesView.
   */
  public void createLegendItems(Legend legend){

    legend.removeAllElements();
    ChartData cd = legend.getChartData();
    String[] titles = cd.getCategory();
    for(int i = 0; i < titles.length; i++){
      // Create the text element which is the child element of the legend item.
      legend.addChild(new LegendItem(legend, i, LegendItem.getInitShape(), LegendItem.createAStyledText(titles[i])));
   }

  }

  public void createLegendItemSymbol(LegendItem legendItem){

   LegendItemSymbol lis = null;
    // Set up the shape style and create 
    // legend item symbol.
    //
    Shape lisShape = getLegendItemSymbolShape(legendItem);
    int seriesIndex = legendItem.getSeriesIndex();
    ShapeStyle lisStyle = null;
    if(lisShape instanceof Line2D){
     lisStyle = new ShapeStyle(null, getDEVColor(seriesIndex));
    }else{
     lisStyle = new ShapeStyle(getDEVColor(seriesIndex), Color.black);
    }
    lis = new LegendItemSymbol(legendItem, 0, lisShape, lisStyle);
    // Add the legend item symbol as the child of the legend item, and 
    // set up the relative alignment.
    //
    legendItem.add(lis);
    lis.alignTo(legendItem, 6);

 }

  /**
   * Half the width; setGraphExtent makes the extent square, so this also equals half the height.
   */
  public double getOuterRadius(PictureExtent pe){
    return(pe.getWidth()/2.0);
  }
  
  public void setDataSeriesView(DataSeriesView dataSeriesView){
    Chart chart = dataSeriesView.getChart();
    ChartData cr = chart.getChartData();
    ChartTypeData ctd = chart.getChartTypeData();
    PictureExtent pa = dataSeriesView.getPictureExtent();
    int seriesIndex = dataSeriesView.getSeriesIndex();
    int seriesSize = cr.getSeriesSize();
    Point pal = pa.getLocation();
    DataElementView devs[] = dataSeriesView.getDataElementViews();
    int len = devs.length;
    double x = pal.getX();
    double y = pal.getY();
    double w = pa.getWidth();
    double h = pa.getHeight();
    double donutInnerRadiusRatio = ctd.getDoughNutHoleSize()/100.0;
    double outerRadius = getOuterRadius(pa);
    double innerRadius = outerRadius*donutInnerRadiusRatio;
    double cx = x+w/2.0;
    double cy = y+h/2.0;
    // Magnitudes are used, so negative values take slices by their absolute size; a zero sum makes
    // every ratio NaN.
    double sum = cr.getSeriesValueAbsSum(seriesIndex);
    // Angles are in degrees. Slices start at 90 and run by decreasing angle: for values 1 and 3,
    // the first spans 0 to 90 and the second -270 to 0.
    double start = 90.0; 
    for(int i = 0; i < len; ++i){
       DataElementView dev = devs[i];
       double data = Math.abs(dev.getValue());
       double ratio = data/sum;
       double extent = 360.0*ratio;
       // Colour comes from the element index, so a category keeps the same colour in every ring.
       Color color = getDEVColor(i);
       ShapeStyle style = new ShapeStyle(color, Color.black);
       dev.setShapeStyle(style);
       if(i == 0){
          dataSeriesView.setShapeStyle(style);
       }
       // Each series gets an equal-width ring between hole and rim: with outer radius 100, hole
       // 50% and two series, series 0 spans 50 to 75 and series 1 spans 75 to 100. r0 is the outer
       // edge.
       double r0 = innerRadius+(outerRadius-innerRadius)*(seriesIndex + 1)/(seriesSize+0.0);
       double r1 = innerRadius+(outerRadius-innerRadius)*seriesIndex/(seriesSize+0.0);
       Shape doughnut = ShapeUtility.getDoughnut(cx, cy, r0, r1, start-extent, extent);
       dev.setShape(doughnut);
       start -= extent;
     }
  }

  public Rectangle[] getSelectedMarks(DataElementView dataElementView, float zoomRate){
     Shape arc = dataElementView.getShape();
     if(arc == null){
       return(null);
     }
     
     Point p[] = ShapeUtility.getVertexes(arc);
     int len = p.length;
     Rectangle marks[] = new Rectangle[len];
     // 6x6 handles centred on each vertex, in zoomed coordinates.
     int WI = 6;
     int HE = 6;
     for(int i = 0; i < len; ++i){
        marks[i] = new Rectangle(Zoom.encode(p[i].x, zoomRate)-WI/2,
                                 Zoom.encode(p[i].y, zoomRate)-HE/2,
                                 WI, HE);
     }
     return(marks);
  }

/**
* Scatters the sector of this doughnut plotting
* @param currentRadius the current radius of this doughnat chart
* @param dataSeriesView the data series view that should be scattered
* @param d the length that the sectors in the givne data series view are scattared.
*/
public void scatterPiesBy(double currentRadius, DataSeriesView dataSeriesView, double d){
DataElementView devs[] = dataSeriesView.getDataElementViews();
int len = devs.length;
for(int i = 0; i < len; ++i){
scatterPieBy(currentRadius, devs[i], d);
}
}

/**
* Scatters the given pie.
* @param currentRadius the current radius of this doughnut plotting
* @param dev the data element view that should be scatters.
* @param d the length that the pie is scatters.
*/
public void scatterPieBy(double currentRadius, DataElementView dev, double d){
Shape donut = dev.getShape();
Point2D ctrlPnts[] = ShapeUtility.getControlPointsOfDonut(donut);
Point2D p = ctrlPnts[0];
Point2D q = ctrlPnts[1];
Point2D r = ctrlPnts[2];
Point2D s = ctrlPnts[3];
Point2D a = new Point2D.Double((q.getX()+r.getX())/2, (q.getY()+r.getY())/2);
Point2D b = new Point2D.Double((p.getX()+s.getX())/2, (p.getY()+s.getY())/2);
Point2D center = null;

if(center == null){
// The centre comes from the element's grandparent, which must be a PictureExtent.
PictureExtent pe = (PictureExtent)dev.getParent().getParent();
center = new Point2D.Double(pe.getCenter().getX(), pe.getCenter().getY());
}

Point2D v = VectorUtilities.getVectorFromTo(center, a);
Point2D w = VectorUtilities.getVectorFromTo(center, b);
// Averages the directions to the midpoints of the two edges; if the point halfway along lies
// outside the sector, the direction is reversed.
double ux = (v.getX()+w.getX())/2;
double uy = (v.getY()+w.getY())/2;
double cux = center.getX()+ux/2;
double cuy = center.getY()+uy/2;
if(donut.contains(cux, cuy) == false){
ux = -ux;
uy = -uy;
}
double phi = ShapeUtility.getRadian(ux, uy);
AffineTransform at = AffineTransform.getTranslateInstance(center.getX(), center.getY());
at.rotate(phi);
// The net effect is a scale about the centre by (currentRadius+d)/currentRadius: radius 100 and d
// 10 give 1.1, so a point 100 away moves to 110. A zero currentRadius gives an infinite factor.
double scale = (currentRadius+d+0.0)/currentRadius;
at.scale(scale, scale);
at.rotate(-phi);
at.translate(-center.getX(), -center.getY());
dev.setShape(at.createTransformedShape(donut));
}

}
