package jchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Test;

import garnoria.twrapper.TChartWrapper;
import jchart.shapestyle.ShapeStyle;

/**
 * Chart parts as the sheet reaches them: the wrapper's hit test, presses on the plot, the series
 * style and its legend key, the axis line and the 3-D view angles.
 */
public class ChartPartsTest
{
	private final JPanel component = new JPanel();

	private Chart column()
	{
		Chart chart = new Chart(ChartTest.createChartData(), new Rectangle(0, 0, 440, 330),
		                        ChartType.getChartType("column", 0));
		chart.setComponent(component);
		return chart;
	}

	@After
	public void clearSelection()
	{
		Chart.setSelectedChartElement(null);
	}

	private MouseEvent press(int x, int y)
	{
		return new MouseEvent(component, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
		                      InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1);
	}

	/** the sheet asks the wrapper with sheet points: a chart placed at (220, 165) is hit there */
	@Test
	public void wrapperHitsChartAtItsSheetPlace()
	{
		Chart chart = column();
		chart.moveTo(220, 165);
		TChartWrapper wrapper = new TChartWrapper(chart);
		assertEquals(9, wrapper.getControlPointIndex(220 + 300, 165 + 250));
		assertEquals(-1, wrapper.getControlPointIndex(200, 100));
		// the bottom right handle of the chart (topology 7) is control point 4
		assertEquals(4, wrapper.getControlPointIndex(220 + 440, 165 + 330));
	}

	/** presses inside the plot select the plot area (graph extent), whose commands format it */
	@Test
	public void pressOnPlotSelectsGraphExtent()
	{
		Chart chart = column();
		PictureExtent pe = chart.getPictureExtent();
		Rectangle b = pe.getBounds();
		// left of the first column, half way between the top two grid lines
		int x = b.x + 3, y = b.y + b.height / 14;
		chart.mousePressed(press(x, y));
		assertSame(chart.getGraphExtent(), Chart.getSelectedChartElement());
		chart.mousePressed(press(x, y));
		assertSame(chart.getGraphExtent(), Chart.getSelectedChartElement());
	}

	/** zoomed to 2, a press where the legend of a chart placed at (220, 165) is drawn selects the legend */
	@Test
	public void zoomedPressHitsTheLegendWhereItIsDrawn()
	{
		Chart chart = column();
		chart.moveTo(220, 165);
		chart.setZoomRate(2f);
		Rectangle r = chart.getLegend().getBounds();
		chart.mousePressed(press(2 * (220 + r.x + r.width / 2), 2 * (165 + r.y + r.height / 2)));
		assertSame(chart.getLegend(), Chart.getSelectedChartElement());
	}

	/** a series style shows in its legend key, and a style given to the key goes to the series */
	@Test
	public void seriesStyleAndLegendKeyGoTogether()
	{
		Chart chart = column();
		DataSeriesView dsv = chart.getPictureExtent().getDataSeriesView(1);
		dsv.changeShapeStyle(new ShapeStyle(Color.green, Color.black));
		LegendItemSymbol key = chart.getLegend().getLegendItem(1).getLegendItemSymbol();
		assertEquals(Color.green, key.getShapeStyle().getFillColor());

		key.changeShapeStyle(new ShapeStyle(Color.orange, Color.black));
		assertEquals(Color.orange, chart.getPictureExtent().getDataSeriesView(1).getShapeStyle().getFillColor());
		assertEquals(Color.orange, chart.getPictureExtent().getDataElementView(1, 2).getShapeStyle().getFillColor());
		// the other series keeps its own key
		assertTrue(!Color.orange.equals(chart.getLegend().getLegendItem(0).getLegendItemSymbol().getShapeStyle().getFillColor()));
	}

	/** an axis is drawn as the line along the plot, not as a box round its labels */
	@Test
	public void axisIsPaintedAsLine()
	{
		Chart chart = column();
		Rectangle ia = chart.getGraphExtent().getItemAxis().getBounds();
		BufferedImage image = chart.getChartFullSizeImage();
		int black = Color.black.getRGB();
		assertEquals(black, image.getRGB(ia.x + ia.width / 3, ia.y));
		// the left side of the band, half way down, is no line
		assertTrue(image.getRGB(ia.x, ia.y + ia.height / 2) != black);
	}

	/** a text line drawn turned a quarter, on a clipped graphics, leaves the clip where it was */
	@Test
	public void turnedTextKeepsTheClip()
	{
		Graphics2D g2 = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB).createGraphics();
		g2.clipRect(10, 10, 50, 50);
		ChartElement.drawString(AffineTransform.getRotateInstance(Math.PI / 2), "Units", g2, 1f, null,
		                        new Rectangle(0, 0, 40, 20), null, (byte) 0, false);
		assertEquals(new Rectangle(10, 10, 50, 50), g2.getClipBounds());
	}

	/** the 3-D View dialog opens on the default angles: rotation 55, elevation 30 */
	@Test
	public void defaultViewAnglesInDegrees()
	{
		ChartTypeData ctd = new ChartTypeData();
		assertEquals(55, ctd.getDefaultThetaAngle());
		assertEquals(30, ctd.getDefaultPhiAngle());
		assertEquals(30, ctd.getPhiAngle());
	}
}
