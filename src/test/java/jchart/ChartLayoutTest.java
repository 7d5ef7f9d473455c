/*
 * Each test builds a 440 by 330 column chart, changes an option or calls an apply method, and
 * checks the resulting scale, labels or bounds. Changes made straight on the ValueAxisOption show
 * only after reCreateGraphExtent. setLegendLocation, applyLegend and applyDataTable update the
 * layout without that call.
 */
package jchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;

import org.junit.Test;

/**
 * Builds charts as the program does (Chart -> ChartType -> GraphExtent, axes, legend, data table)
 * on fixed data and checks the layout rules the chart rests on.
 */
public class ChartLayoutTest
{
	/** a column chart of ChartTest's data: series {10, 40, 20} and {30, -10, 25} */
	private static Chart column()
	{
		return new Chart(ChartTest.createChartData(), new Rectangle(0, 0, 440, 330), ChartType.getChartType("column", 0));
	}
	
	private static String[] valueLabels(Chart chart)
	{
		// The value axis tick labels are found by class among the axis's chart elements and read
		// in getTickLabel order.
		TickLabelGroup tlg = (TickLabelGroup) chart.getGraphExtent().getValueAxis().getChartElement(TickLabelGroup.class);
		String[] texts = new String[tlg.size()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = tlg.getTickLabel(i).getText();
		return texts;
	}
	
	@Test
	public void valueAxisScaleFollowsTheData()
	{
		// max 40 and min -10 get 5% headroom (42, -10.5) and the unit 10 that fits them in ten
		Chart chart = column();
		ValueAxisOption vao = chart.getValueAxisOption();
		// -20 to 50 in steps of 10 gives eight labels, -20, -10, ..., 50, and the minor unit is a
		// fifth of the major.
		assertEquals(-20, vao.getMinScale(), 0);
		assertEquals(50, vao.getMaxScale(), 0);
		assertEquals(10, vao.getMajorUnit(), 0);
		assertEquals(2, vao.getMinorUnit(), 0);
		String[] labels = valueLabels(chart);
		assertEquals(8, labels.length);
		assertEquals("-20", labels[0]);
		assertEquals("50", labels[7]);
		
		// a fixed maximum and unit stay; the display unit divides the labels
		vao.setMaxScaleIsAuto(false);
		vao.setMaxScale(300);
		vao.setMajorUnitIsAuto(false);
		vao.setMajorUnit(100);
		// Display unit code 1 divides by 100 here, so the top label for 300 reads "3".
		vao.setDisplayUnit((byte) 1);
		// Option changes reach the axis labels only when the graph extent is rebuilt.
		chart.reCreateGraphExtent();
		labels = valueLabels(chart);
		assertEquals(300, vao.getMaxScale(), 0);
		assertEquals("3", labels[labels.length - 1]);
	}
	
	@Test
	public void logarithmicAxisKeepsItsFixedMaximum()
	{
		Chart chart = column();
		ValueAxisOption vao = chart.getValueAxisOption();
		vao.setScaleType((byte) 1);
		vao.setMaxScaleIsAuto(false);
		vao.setMaxScale(100);
		chart.reCreateGraphExtent();
		// Rebuilt twice, because the fixed maximum must hold across repeated rebuilds and not just
		// the first one.
		chart.reCreateGraphExtent();
		assertEquals(100, vao.getMaxScale(), 0);
	}
	
	@Test
	public void legendLocationCodesPlaceLegendAndPlot()
	{
		Chart chart = column();
		Legend legend = chart.getLegend();
		Rectangle c = chart.getBounds();
		Rectangle l = legend.getBounds();
		// Right means the legend ends within 20 px of the chart's right edge and starts past its
		// middle.
		assertTrue("right by default", l.x + l.width > c.width - 20 && l.x > c.width / 2);
		assertTrue(chart.getGraphExtent().getBounds().x + chart.getGraphExtent().getBounds().width <= l.x);
		assertEquals(2, legend.getLegendItems().length);
		
		// Code 0 puts the legend at the bottom, centred within 1 px, with its entries in one row;
		// code 4 below puts it at the left with the entries stacked.
		chart.setLegendLocation((byte) 0);
		l = legend.getBounds();
		assertEquals(0, chart.getChartOption().getLegendLocation());
		assertTrue("bottom, centred", l.y + l.height > c.height - 20 && Math.abs(l.x + l.width / 2 - c.width / 2) <= 1);
		assertTrue("a row", legend.getLegendItem(0).getBounds().y == legend.getLegendItem(1).getBounds().y);
		Rectangle ge = chart.getGraphExtent().getBounds();
		assertTrue("plot above the legend", ge.y + ge.height <= l.y);
		
		chart.setLegendLocation((byte) 4);
		l = legend.getBounds();
		assertTrue("left, stacked", l.x < 20 && legend.getLegendItem(0).getBounds().y < legend.getLegendItem(1).getBounds().y);
		assertTrue("plot right of the legend", chart.getGraphExtent().getBounds().x >= l.x + l.width);
	}
	
	@Test
	public void legendLocationWithoutALegendIsIgnored()
	{
		Chart chart = column();
		chart.applyLegend(false);
		assertNull(chart.getLegend());
		// With no legend this call must simply return; the test passes as long as nothing is
		// thrown.
		chart.setLegendLocation((byte) 0);
	}
	
	@Test
	public void customLegendLocationUsesTheSavedArea()
	{
		Chart chart = column();
		chart.getLegend().moveBy(-150, 60);
		Rectangle moved = chart.getLegend().getBounds();
		// Code -1 makes applyLegend rebuild the legend at the area it last had instead of a
		// computed place.
		chart.getChartOption().setLegendLocation((byte) -1);
		chart.applyLegend(true);
		assertEquals(moved.getLocation(), chart.getLegend().getBounds().getLocation());
		assertEquals(-1, chart.getLegendLocation());
	}
	
	@Test
	public void dataTableStandsUnderTheCategoriesAndGivesRoomBack()
	{
		Chart chart = column();
		PictureExtent pe = chart.getPictureExtent();
		int heightWithout = pe.getBounds().height;
		chart.applyDataTable(true, true);
		
		DataTable dt = chart.getDataTable();
		assertNotNull(dt);
		pe = chart.getPictureExtent();
		Rectangle pa = pe.getBounds();
		int[] cols = dt.getColumnEdges();
		// Five column edges for three categories: cols[1] to cols[4] span the plot, so cols[0]
		// starts one column left of it.
		assertEquals(5, cols.length);
		assertEquals(pa.x, cols[1]);
		assertEquals(pa.x + pa.width, cols[4]);
		// Three rows high, which is one row more than the two series.
		assertEquals(dt.getBounds().height, dt.getVerticalHeight() * 3, 1);
		assertTrue(pa.height < heightWithout);
		assertTrue("table under the plot", dt.getBounds().y >= pa.y + pa.height);
		
		chart.applyDataTable(false, false);
		assertNull(chart.getDataTable());
		// pa is the plot bounds read while the table was shown; removing the table must give back
		// more than half of the table's height.
		assertTrue("the plot takes the room back", pe.getBounds().height > pa.height + dt.getBounds().height / 2);
	}
	
	@Test
	public void dataLabelsAndErrorBarsSitAtTheValues()
	{
		Chart chart = column();
		// show values with their keys, outside the end of each column
		chart.applyDataLabelView(new DataLabel(-1, -1, (byte) 2, (byte) 1, true));
		DataSeriesView dsv = chart.getPictureExtent().getDataSeriesView(0);
		DataLabelText text = (DataLabelText) dsv.getChartElement(DataLabelText.class);
		assertNotNull(text);
		// The first value of series 0, 10, shown as a double.
		assertEquals("10.0", text.getText());
		Rectangle bar = dsv.getDataElementView(0).getBounds();
		assertTrue("above the column", text.getBounds().y + text.getBounds().height <= bar.y);
		assertNotNull(dsv.getChartElement(DataLabelSymbol.class));
		assertEquals(1, chart.getDataLabel().getDataLabelType());
		
		// a fixed error amount of one major unit (10) both ways around each value
		dsv.setErrorBarView(true, (byte) 0, (byte) 0, 10, 0);
		ErrorBarView ebv = dsv.getErrorBarView();
		assertEquals(3, ebv.size());
		// Pixels per value unit times 10; the bar reaches 10 above and 10 below the value, so its
		// height is about twice that.
		double unitPixels = chart.getPictureExtent().getHeight() / (chart.getValueAxisOption().getMaxScale()
		                                                            - chart.getValueAxisOption().getMinScale()) * 10;
		assertEquals(2 * unitPixels, ((ChartElement) ebv.elementAt(0)).getBounds2D().getHeight(), 1.5);
		// One error bar entry is stored for the series in the chart type data.
		assertEquals(1, chart.getChartTypeData().errorBarDataTable.size());
		
		// display 3 (none) keeps the data but draws no bars
		dsv.setErrorBarView(true, (byte) 3, (byte) 0, 10, 0);
		assertNull(dsv.getErrorBarView());
	}
}
