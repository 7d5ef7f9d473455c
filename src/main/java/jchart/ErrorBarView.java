/*
 * Groups the error-bar segments of one series; on delete it leaves its parent and removes that
 * series' entries from the chart's error bar table.
 */
package jchart;

import java.awt.geom.Point2D;
import java.util.Vector;

import jchart.shapestyle.ShapeStyle;

public class ErrorBarView extends ChartElement
implements ChildSelectable, UnMovable, ParentSelectable, UnSelectable {
	/**
	 * Key used by delete to find matching ErrorBarData entries.
	 */
	private int seriesIndex;
	public ErrorBarView(ChartElement parent, int levelID, int seriesIndex,
		ShapeStyle style, Point2D[] minPoints, Point2D[] maxPoints) {
		super(parent, levelID, null, style);
		this.seriesIndex = seriesIndex;
		if(minPoints == null) {
			return;
		}
		int len = minPoints.length;
		for(int i = 0; i < len; i ++) {
			addChild(new ErrorBarChartElement(this, i, minPoints[i],
											maxPoints[i], style));
		}
	}
	public ErrorBarView(ErrorBarView clone) {
		super(clone);
		this.seriesIndex = clone.seriesIndex;
	}
	public ChartElement getClone() {
		return new ErrorBarView(this);
	}
	public ChartElement cloneSelf(ChartElement parent) {
		// Keeps seriesIndex, but null points leave the new view without children.
		return new ErrorBarView(parent, levelID, seriesIndex, null, null, null);
	}
	public int getSeriesIndex() {
		return seriesIndex;
	}
	public void delete() {
		ErrorBarData ebd;
		parent.removeChild(this);
		Chart chart = getChart();
		Vector errorTable = chart.getChartTypeData().errorBarDataTable;
		int size = errorTable.size();
		// For a table with series [2, 2, 5] and seriesIndex 2, both 2s are removed at i = 0 and
		// only 5 remains.
		for(int i=0; i<size; i++) {
			ebd = (ErrorBarData)errorTable.elementAt(i);
			if(ebd.getSeriesIndex() == seriesIndex) {
				errorTable.removeElementAt(i);
				// stay on the same index after removal
				i--;
				// The bound shrinks with the table so the loop never reads past its end.
				size--;
				// Runs on each match, leaving the chart itself selected now that this view has
				// been removed.
				Chart.setSelectedChartElement(chart);
			}
		}
	}
}
