/*
 * Chart title element: a Title whose text changes are mirrored into the owning chart's
 * ChartOption, so the option's title text and hasChartTitle flag follow the element. Deleting it
 * clears the option's title. When the title is auto-located, deleting it also asks the chart type
 * to recalculate the graph extent location.
 */
package jchart;

import java.awt.Point;
import java.util.ResourceBundle;

import jchart.editor.AStyledText;
import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;

 public class ChartTitle extends Title
 {
   public ChartTitle(int levelID, ChartElement parent, int cenX, int cenY,
                     ShapeStyle style, AStyledText styledText)
   {
     super(levelID, parent, cenX, cenY, style, styledText);
   }
 
   public ChartTitle(ChartTitle chartTitle)
   {
     super(chartTitle);
   }
 
   public ChartElement getClone()
   {
     return new ChartTitle(this);
   }
   
   public ChartElement cloneSelf(ChartElement parent)
   {
     // Unlike getClone, which uses the copy constructor, this attaches the copy to the given
     // parent, keeping the level ID and center, with a cloned shape style and a cloned styled
     // text.
     ShapeAndStyle sns = this.cloneShapeAndShapeStyle();
     Point center = this.getCenter();
     ChartElement clone = new ChartTitle(levelID, parent, center.x,
                                          center.y, sns.getStyle(),
                                          styledText.getClone());
     return clone;
   }
 
   public void setText(String chartTitleText)
   {
     super.setText(chartTitleText);
     getChartOption().setChartTitle(chartTitleText);
   }
 
   public void delete()
   {
     super.delete();
     Chart chart = getChart();
     // Passing "" makes ChartOption store a null title and clear hasChartTitle.
     chart.getChartOption().setChartTitle("");
     if (this.isAutoLocation())
       chart.getChartType().reCalcGraphExtentLocation(chart, (byte) 1);
   }
 
   public String toString()
   {
     ResourceBundle bundle =
                     org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle",
                                            jchart.ui.ChartResource.getLocale());
     return bundle.getString("chartTitle");
   }
 }
