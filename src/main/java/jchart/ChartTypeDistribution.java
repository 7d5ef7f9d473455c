package jchart;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Shape;

import jchart.shapestyle.ShapeStyle;

/**
  * ChartTypeDistribution encapsulates Distribution plotting as a chart type.
  * @see Chart
  * @see ChartType
  *
  */
public class ChartTypeDistribution extends ChartType2D
  implements ChartTypeDistributionInterface, FeedbackChartType{


  /**
    * Sets the appearance of the given data series according to this distribution plotting.
    * @param dataSeriesView the given data series
    */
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
    // Integer division: a width of 100 with 3 points gives dw 33, placing the centres at pax+16,
    // +49 and +82. With no data elements this divides by zero.
    int dw = paw/len;
    int x1 = pax+(int)(dw*0.5);
    for(int i = 0; i < len; ++i){
       DataElementView currDev = devs[i];
       currDev.setShapeStyle(style);
       int currX = x1+dw*i;
       // Maps min to the bottom edge baseY and max to the top edge pay; min and max must differ.
       int currY = baseY-(int)(pah*(currDev.getValue() - min)/(max - min));
       Shape icon = getDataElementIcon(seriesIndex, currX, currY);
       currDev.setShape(icon);
    }
 }

}
