package jchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.Test;

import chartdata.ChartData;
import chartdata.Series;
import chartdata.SeriesCollection;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.Value;

public class ChartTest
{
	private final JPanel component = new JPanel();

	/** two series of three values, as ChartData holds them after a range was read */
	static ChartData createChartData()
	{
		double[][] values = { { 10, 40, 20 }, { 30, -10, 25 } };
		SeriesCollection sc = new SeriesCollection();
		for (int s = 0; s < values.length; s++)
		{
			Series series = new Series(new Value[0], values[s].length);
			series.seriesTitle = new JString("S" + s);
			for (int i = 0; i < values[s].length; i++)
				series.seriesValue[i] = new JNumber(values[s][i]);
			sc.addElement(series);
		}
		return new ChartData(sc, false);
	}

	private Chart createChart(String group, int sub)
	{
		Chart chart = new Chart(createChartData(), new Rectangle(0, 0, 440, 330),
		                        ChartType.getChartType(group, sub));
		chart.setComponent(component);
		return chart;
	}

	private MouseEvent press(Point p)
	{
		return new MouseEvent(component, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
		                      InputEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false, MouseEvent.BUTTON1);
	}

	private static class Point
	{
		final int x, y;
		Point(int x, int y) { this.x = x; this.y = y; }
	}

	private static Point center(ChartElement ce)
	{
		Rectangle r = ce.getBounds();
		return new Point(r.x + r.width / 2, r.y + r.height / 2);
	}

	/** a column chart is built with legend, axes and a column per value, and paints its series */
	@Test
	public void columnChartIsBuiltAndPainted()
	{
		Chart chart = createChart("column", 0);
		PictureExtent pe = chart.getPictureExtent();
		assertNotNull(chart.getLegend());
		assertNotNull(chart.getGraphExtent().getItemAxis());
		assertEquals(2, pe.getDataSeriesViews().length);

		DataElementView tall = pe.getDataElementView(0, 1);
		DataElementView low = pe.getDataElementView(0, 0);
		DataElementView negative = pe.getDataElementView(1, 1);
		assertTrue(tall.getBounds().height > 3 * low.getBounds().height);
		// the negative value hangs below the axis the others stand on
		assertEquals(low.getBounds().y + low.getBounds().height, negative.getBounds().y, 1);

		BufferedImage image = chart.getChartFullSizeImage();
		Point c = center(tall);
		assertEquals(chart.getChartType().getDEVColor(0).getRGB(), image.getRGB(c.x, c.y));

		// the chart scales with its size
		int height = tall.getBounds().height;
		chart.resize(880, 660);
		assertEquals(2 * height, tall.getBounds().height, 3);
	}

	/** with the value axis crossing at 15, a column of 10 hangs 5 down from the crossing */
	@Test
	public void columnsStartAtTheCrossingValue()
	{
		Chart chart = createChart("column", 0);
		ValueAxisOption vao = chart.getValueAxisOption();
		vao.setAutoCrosses(false);
		vao.setCroessAt(15);
		chart.reCreateGraphExtent();
		PictureExtent pe = chart.getPictureExtent();
		double perValue = pe.getHeight() / (vao.getMaxScale() - vao.getMinScale());
		assertEquals(5 * perValue, pe.getDataElementView(0, 0).getBounds().height, 2);
	}

	/** with the value axis crossing at 5, the first stacked column stands on the crossing */
	@Test
	public void stackedColumnsStandOnTheCrossing()
	{
		Chart chart = createChart("column", 1);
		ValueAxisOption vao = chart.getValueAxisOption();
		vao.setAutoCrosses(false);
		vao.setCroessAt(5);
		chart.reCreateGraphExtent();
		PictureExtent pe = chart.getPictureExtent();
		Rectangle b = pe.getDataElementView(0, 0).getBounds();
		assertEquals(chart.getChartType().getCrossAtPoint(pe).getY(), b.y + b.height, 1);
	}

	/** a first press on a column selects its series, a second one the column itself */
	@Test
	public void pressSelectsSeriesThenElement()
	{
		Chart chart = createChart("column", 0);
		DataElementView dev = chart.getPictureExtent().getDataElementView(1, 0);
		Point p = center(dev);

		chart.mousePressed(press(p));
		assertSame(dev.getParent(), Chart.getSelectedChartElement());
		chart.mousePressed(press(p));
		assertSame(dev, Chart.getSelectedChartElement());
		assertSame(dev, ChartProcessor.getProcessedChartElement());

		// a grid line is not selectable itself: its group is selected
		GridLineGroup glg = chart.getPictureExtent().getGridLineGroup((byte) 1);
		GridLine line = (GridLine) glg.getChartElement(2);
		Rectangle lb = line.getBounds();
		chart.mousePressed(press(new Point(lb.x + 3, lb.y)));
		assertSame(glg, Chart.getSelectedChartElement());

		// a legend key selects the legend, then its entry, then itself
		LegendItemSymbol key = chart.getLegend().getLegendItem(1).getLegendItemSymbol();
		Point k = center(key);
		chart.mousePressed(press(k));
		assertSame(chart.getLegend(), Chart.getSelectedChartElement());
		chart.mousePressed(press(k));
		assertSame(key.getParent(), Chart.getSelectedChartElement());
		chart.mousePressed(press(k));
		assertSame(key, Chart.getSelectedChartElement());

		// outside every element only the chart is hit
		chart.mousePressed(press(new Point(2, 2)));
		assertSame(chart, Chart.getSelectedChartElement());
	}

	/** handles are numbered as Chart.getPointOfTopology, 8 is inside, -1 outside */
	@Test
	public void topologyOfHandles()
	{
		Chart chart = createChart("column", 0);
		Legend legend = chart.getLegend();
		Rectangle r = legend.getBounds();
		assertEquals(0, legend.getTopology(1f, r.x, r.y));
		assertEquals(7, legend.getTopology(1f, r.x + r.width, r.y + r.height));
		assertEquals(1, legend.getTopology(2f, 2 * (r.x + r.width / 2), 2 * r.y));
		assertEquals(8, legend.getTopology(1f, r.x + r.width / 2, r.y + r.height / 2));
		assertEquals(-1, legend.getTopology(1f, r.x - 20, r.y));

		Rectangle rv = legend.getResizeValue(-10, 5, 0);
		assertEquals(new Rectangle(-10, 5, r.width + 10, r.height - 5), rv);
	}

	/** dragging the top handle of a selected column writes the new value and keeps the column selected */
	@Test
	public void feedbackChangesValue()
	{
		Chart chart = createChart("column", 0);
		DataElementView dev = chart.getPictureExtent().getDataElementView(0, 2);
		chart.mousePressed(press(center(dev)));
		chart.mousePressed(press(center(dev)));
		assertSame(dev, Chart.getSelectedChartElement());

		Rectangle b = dev.getBounds();
		ValueAxisOption vao = chart.getValueAxisOption();
		double perPixel = (vao.getMaxScale() - vao.getMinScale()) / chart.getPictureExtent().getHeight();
		Point top = new Point(b.x + b.width / 2, b.y);
		chart.mousePressed(press(top));
		chart.mouseReleased(new MouseEvent(component, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
		                                   0, top.x, top.y - 20, 1, false, MouseEvent.BUTTON1));

		assertEquals(20 + 20 * perPixel, chart.getChartData().getValue(0, 2), 1e-6);
		DataElementView rebuilt = chart.getPictureExtent().getDataElementView(0, 2);
		assertSame(rebuilt, Chart.getSelectedChartElement());
		assertTrue(rebuilt.getBounds().height > b.height);
	}

	/** a pie slice dragged out twice, 20 px beyond its rim each time, ends 40 px out */
	@Test
	public void pieSliceDraggedAgainFollowsThePointer()
	{
		Chart chart = createChart("pie", 0);
		ChartTypeCircle ct = (ChartTypeCircle) chart.getChartType();
		DataElementView dev = chart.getPictureExtent().getDataElementView(0, 0);
		chart.mousePressed(press(center(dev)));
		chart.mousePressed(press(center(dev)));
		Point2D u = ct.getBisector(dev);
		for (int k = 0; k < 2; k++)
		{
			Rectangle rim = dev.getSelectedMarks(1f)[0];
			Point h = new Point(rim.x + 3, rim.y + 3);
			chart.mousePressed(press(h));
			chart.mouseReleased(new MouseEvent(component, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
			                                   (int) Math.round(h.x + 20 * u.getX()), (int) Math.round(h.y + 20 * u.getY()),
			                                   1, false, MouseEvent.BUTTON1));
		}
		Point2D[] v = ChartElement.getVertexes(dev.getShape());
		assertEquals(40, v[v.length - 1].distance(ct.getPieCenter(chart.getPictureExtent())), 2);
	}

	/** a trend line is fitted to its series, kept in the chart type data and rebuilt with the chart */
	@Test
	public void trendLineFollowsSeries()
	{
		Chart chart = createChart("line", 0);
		// an order 2 polynomial through three values fits them exactly
		TrendLineData tld = new TrendLineData(0, (byte) 2, (byte) 2, (byte) 2, true, "", (byte) 0, (byte) 0,
		                                      true, 0, true, false);
		chart.addTrendLineView(tld);
		assertEquals(1, tld.getR2(), 1e-9);
		assertTrue(chart.getChartTypeData().getTendencyDataTable().contains(tld));

		chart.applyChartData();
		TendencyLineView tlv = (TendencyLineView) chart.getPictureExtent().getChartElement(TendencyLineView.class);
		assertSame(tld, tlv.getTrendLineData());
		tlv.delete();
		assertTrue(chart.getChartTypeData().getTendencyDataTable().isEmpty());
	}

	/** a logarithmic trend line on a series of one value is built with its equation */
	@Test
	public void logarithmicTrendLineOfOneValue()
	{
		SeriesCollection sc = new SeriesCollection();
		Series series = new Series(new Value[0], 1);
		series.seriesTitle = new JString("S0");
		series.seriesValue[0] = new JNumber(10);
		sc.addElement(series);
		Chart chart = new Chart(new ChartData(sc, false), new Rectangle(0, 0, 440, 330), ChartType.getChartType("line", 0));
		chart.setComponent(component);
		TrendLineData tld = new TrendLineData(0, (byte) 1, (byte) 2, (byte) 2, true, "", (byte) 0, (byte) 0,
		                                      true, 0, true, false);
		chart.addTrendLineView(tld);
		assertEquals("y = 0.0Ln(x) + 10.0", tld.getEquationStr());
	}

	/** a title moved by hand stays where it was put when the chart is rebuilt */
	@Test
	public void handPlacementSurvivesRebuild()
	{
		Chart chart = createChart("column", 0);
		chart.applyChartTitle("Sales");
		ChartTitle title = chart.getChartTitle();
		title.moveBy(-60, 10);
		title.setAutoLocation(false);
		Rectangle moved = title.getBounds();

		chart.applyChartType(ChartType.getChartType("line", 0));
		assertEquals(moved.getLocation(), chart.getChartTitle().getBounds().getLocation());
		assertTrue(!chart.getChartTitle().isAutoLocation());
	}

	/** two copies of a copied chart each keep their own title text: turning one turns no other */
	@Test
	public void copiesOfACopyKeepTheirOwnTexts()
	{
		Chart chart = createChart("column", 0);
		chart.applyChartTitle("Sales");
		chart.getChartTitle().changeAStyledText(chart.getChartTitle().getAStyledText().getClone());
		Chart copy = (Chart) chart.getClone();
		Chart first = (Chart) copy.getClone(), second = (Chart) copy.getClone();
		first.applyChartType(ChartType.getChartType("line", 0));
		first.getChartTitle().setOrientation(90);
		second.applyChartType(ChartType.getChartType("line", 0));
		assertEquals(0, second.getChartTitle().getOrientation());
	}
}
