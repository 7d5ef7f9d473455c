package jchart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

import org.junit.Test;

public class ChartTypeTest
{
	/** every type is made for its group and sub index and reports exactly that pair back */
	@Test
	public void factoryAndIndexesAreInverse()
	{
		Object[][] table = {
			{ "column", 2, ChartTypeVerticalBarPercentedAccumulated.class },
			{ "bar", 4, ChartTypeHorizontalBarAccumulated3D.class },
			{ "line", 6, ChartTypeBendLine3D.class },
			{ "pie", 4, ChartTypeCircleDivided3D.class },
			{ "xy(scatter)", 3, ChartTypeDistributionBendedLineSymbolic.class },
			{ "doughnut", 1, ChartTypeDoughnutDivided.class },
			{ "area", 3, ChartTypeArea3D.class },
			{ "stock", 0, ChartTypeStock.class } };
		for (int i = 0; i < table.length; i++)
		{
			ChartType ct = ChartType.getChartType((String) table[i][0], ((Integer) table[i][1]).intValue());
			assertSame(table[i][2], ct.getClass());
			assertArrayEquals(new String[] { (String) table[i][0], String.valueOf(table[i][1]) },
			                  ChartType.getChartTypeIndexes(ct));
		}
		assertSame(ChartType.getChartType("line", 0), ChartType.getChartType("line", 0));
	}

	/** pairs without a type fall back to sub 0 of the group, then to column 0 */
	@Test
	public void factoryFallback()
	{
		assertSame(ChartTypeArea.class, ChartType.getChartType("area", 5).getClass());
		assertArrayEquals(new String[] { "pie", "0" },
		                  ChartType.getChartTypeIndexes(ChartType.getChartType("pie", 3)));
		assertSame(ChartType2D.class, ChartType.getChartType("surface", 0).getClass());
		assertSame(ChartTypeCylinder.class, ChartType.getChartType("cylinder", 2).getClass());
	}

	/** the codes the Excel writer and the option tab read */
	@Test
	public void valueAndGroupCodes()
	{
		assertEquals(41, ChartType.getChartTypeValue(ChartType.getChartType("pie", 1)));
		assertEquals(71, ChartType.getChartTypeValue(ChartType.getChartType("doughnut", 1)));
		assertEquals(3, ChartType.getChartTypeGroup(ChartType.getChartType("line", 6)));
		assertEquals(13, ChartType.getChartTypeGroup(ChartType.getChartType("bar", 3)));
		assertEquals(9, ChartType.getChartTypeGroup(ChartType.getChartType("doughnut", 0)));
		assertEquals("%", ChartType.getChartType("column", 2).getValueAxisUnit());
	}

	/** stacked types calibrate to the stacked sums, percent types to 0..100 */
	@Test
	public void calibrationOfStackedTypes()
	{
		ValueAxisOption vao = new ValueAxisOption();
		ChartType.getChartType("column", 1).calibrateAxisMinMaxValueAndUnit(vao, ChartTest.createChartData());
		// stacked sums per category: 40, 40 and -10, 45; unit 10 with 5% room
		assertEquals(50, vao.getMaxScale(), 1e-9);
		assertEquals(-20, vao.getMinScale(), 1e-9);

		vao = new ValueAxisOption();
		ChartType.getChartType("column", 2).calibrateAxisMinMaxValueAndUnit(vao, ChartTest.createChartData());
		assertEquals(100, vao.getMaxScale(), 1e-9);
		assertEquals(-100, vao.getMinScale(), 1e-9);
	}

	/** a radar chart has no axes and puts each series' first value on the spoke straight up */
	@Test
	public void radarDrawsOnSpokes()
	{
		Chart chart = new Chart(ChartTest.createChartData(), new Rectangle(0, 0, 440, 330),
		                        ChartType.getChartType("rader", 0));
		chart.setComponent(new JPanel());
		PictureExtent pe = chart.getPictureExtent();
		assertNull(chart.getGraphExtent().getItemAxis());
		Rectangle2D side = pe.getDataElementView(1, 0).getBounds2D();
		assertEquals(pe.getBounds2D().getCenterX(), side.getMinX(), 1);
		assertTrue(side.getMinY() < pe.getBounds2D().getCenterY());
	}
}
