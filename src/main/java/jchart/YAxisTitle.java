/*
 * Y-axis title element: it adds a paint flag to the Title base, taking its value from whether the
 * chart type allows a Y title. Text changes are mirrored into the chart option, and delete clears
 * that option and re-lays the graph when auto-located. Two copy paths exist: getClone keeps the
 * flag as it is, and cloneSelf rebuilds it under a new parent.
 */
package jchart;

import java.util.ResourceBundle;

import jchart.editor.AStyledText;
import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;

/**
 * Y軸タイトル
 */
public class YAxisTitle extends Title {

  /**
   * Only set in the constructors; isPaintable combines it with the base class check.
   */
  private boolean isPaint = true; // 描画するかどうか

  public YAxisTitle(
      final int levelID, final ChartElement parent, final int cenX, final int cenY,
      final ShapeStyle style, final AStyledText styledText) {
    super(levelID, parent, cenX, cenY, style, styledText);
    // Evaluated once at construction; setPaint is private and called only here, so later chart
    // type changes do not update it.
    this.setPaint(getChartType().isEnableToHaveYTitle());
  }

  public YAxisTitle(final YAxisTitle clone) {
    super(clone);
    this.isPaint = clone.isPaint;
  }

  @Override
  public ChartElement getClone() {
    return new YAxisTitle(this);
  }

  /**
   * Runs the full constructor under the given parent, so the paint flag is recomputed. Only the
   * style half of the cloned shape-and-style is used, and the center is taken from this element.
   */
  @Override
  public ChartElement cloneSelf(final ChartElement parent) {
    final ShapeAndStyle shapeNstyle = this.cloneShapeAndShapeStyle();
    final YAxisTitle element = new YAxisTitle(
        this.getLevelID(), parent, this.getCenter().x, this.getCenter().y, shapeNstyle.getStyle(),
        this.styledText.getClone());
    return element;
  }

  public void setText(final String yAxisTitleText) {
    super.setText(yAxisTitleText);
    // Keeps the chart option's Y-axis title in step with the element's own text.
    this.getChart().getChartOption().setYAxisTitle(yAxisTitleText);
  }

  /** 自身を消す */
  @Override
  public void delete() {
    super.delete();
    final Chart chart = this.getChart();
    chart.getChartOption().setYAxisTitle("");
    if (this.isAutoLocation()) {
      // The byte argument 5 is passed as is.
      chart.getChartType().reCalcGraphExtentLocation(chart, (byte) 5);
    }
  }

  /** @see java.lang.Object#toString() */
  @Override
  public String toString() {
    // Looks up the bundle on each call with the current ChartResource locale, so the label follows
    // locale changes.
    final ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle",
        ChartResource.getLocale());
    return bundle.getString("yValueAxisTitle");
  }

  private void setPaint(final boolean isPaint) {
    this.isPaint = isPaint;
  }
  
  @Override
  public boolean isPaintable() {
    if (!super.isPaintable()) {
      return false;
    }
    return this.isPaint;
  }
}
