package jchart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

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
			{ "doughnut", 1, ChartTypeDoughnutDivided.class } };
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
		assertSame(ChartTypeArea.class, ChartType.getChartType("area", 3).getClass());
		assertArrayEquals(new String[] { "pie", "0" },
		                  ChartType.getChartTypeIndexes(ChartType.getChartType("pie", 3)));
		assertSame(ChartType2D.class, ChartType.getChartType("rader", 0).getClass());
		assertSame(ChartType2D.class, ChartType.getChartType("cylinder", 2).getClass());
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
}
