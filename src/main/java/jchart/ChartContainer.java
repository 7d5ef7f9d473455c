package jchart;

import java.awt.Frame;

/**
 * The program that holds charts (chartdata.CContainer): the commands a chart cannot do itself.
 */
public interface ChartContainer {

	public Frame getContainer();

	public void deleteChart(Chart chart);

	public void copyChart(Chart chart);

	public void pasteChart();

	public void sendToBackChart();

	public void bringToFrontChart();

	public void showDialogSourceData();

	public void showDataSheet();

	public void updateDataSheet();

	public void showDialogChartLocation();

	public boolean hasAreaBound();

	public boolean hasDataSheet();

	public boolean hasDialogSourceData();

	public boolean hasDialogChartLocation();

	public void initUIComponent();
}
