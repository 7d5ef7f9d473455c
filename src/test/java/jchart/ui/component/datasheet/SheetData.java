/*
 * Serves ChartData queries straight from a string grid that a data sheet edits in place. Values
 * are parsed from the grid on every call, so an edit through setData shows at once. chart() builds
 * a column chart over this object and points it at a panel whose graphics draw into a 1-by-1
 * image.
 */
package jchart.ui.component.datasheet;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import chartdata.ChartData;
import jchart.Chart;
import jchart.ChartType;
import jchart.TChartInterface;

/**
 * Test fixture: chart data held as the grid a data sheet shows, categories in row 0 and series
 * titles in column 0, one series per row.
 */
public class SheetData extends ChartData
{
	public String[][] grid;
	/**
	 * The data block's sheet position, stored and returned as given; grid lookups do not use it.
	 */
	Point start = new Point(0, 0);

	/** Where the chart is painted: an off-screen image. */
	final JPanel canvas = new JPanel()
	{
		// Each call hands out graphics for a new 1-by-1 image, so painting needs no window on
		// screen.
		public Graphics getGraphics() { return new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics(); }
	};

	public SheetData(String[][] grid) { this.grid = grid; }

	/** A column chart of this data, painting off screen. */
	public Chart chart()
	{
		Chart chart = new Chart(this, new Rectangle(0, 0, 440, 330), ChartType.getChartType("column", 0));
		chart.setComponent(canvas);
		return chart;
	}

	/**
	 * Returns this same object, so edits made through the clone land in this grid.
	 */
	public TChartInterface getClone() { return this; }
	public Component getComponent() { return canvas; }
	public void repaintComponent() { }

	public void setDataStartPosition(Point point) { start = point; }
	public Point getDataStartPosition() { return start; }
	public int getRowLength() { return grid.length; }
	public int getColumnLength() { return grid[0].length; }
	/**
	 * Cells past the last row or column read as an empty string, so a sheet larger than the grid
	 * shows blanks; for example (2, 2) on a 2-by-2 grid gives "".
	 */
	public String getData(int row, int col) { return row < grid.length && col < grid[0].length ? grid[row][col] : ""; }
	public void setData(int row, int col, String value) { grid[row][col] = value; }
	public void changeData(String[][] data) { grid = data; }

	public boolean isEnableChartData() { return true; }
	public int getSeriesSize() { return grid.length - 1; }
	public int getCategorySize() { return grid[0].length - 1; }
	public String[] getCategory() { String[] c = new String[getCategorySize()]; for (int i = 0; i < c.length; i++) c[i] = getCategory(i); return c; }
	public String getCategory(int i) { return grid[0][i + 1]; }
	public String[] getSeriesTitle() { String[] t = new String[getSeriesSize()]; for (int i = 0; i < t.length; i++) t[i] = getSeriesTitle(i); return t; }
	public String getSeriesTitle(int i) { return grid[i + 1][0]; }
	public int getSeriesValueSize(int s) { return getCategorySize(); }
	/**
	 * Series s, category d sits at grid row s+1, column d+1; null or empty text counts as 0, and
	 * other non-numeric text throws NumberFormatException.
	 */
	public double getValue(int s, int d) { String v = grid[s + 1][d + 1]; return v == null || v.length() == 0 ? 0 : Double.parseDouble(v); }
	public double[] getSeriesValues(int s) { double[] v = new double[getCategorySize()]; for (int d = 0; d < v.length; d++) v[d] = getValue(s, d); return v; }
	public double[][] getSeries() { double[][] v = new double[getSeriesSize()][]; for (int s = 0; s < v.length; s++) v[s] = getSeriesValues(s); return v; }
	public double[][] getRefSeries()
	{
		// Transposed: one row per category with one entry per series.
		double[][] r = new double[getCategorySize()][getSeriesSize()];
		for (int s = 0; s < getSeriesSize(); s++) for (int d = 0; d < getCategorySize(); d++) r[d][s] = getValue(s, d);
		return r;
	}
	public double[] getMaxMinValue()
	{
		// Starting from the opposite extremes lets any value replace them; with no series or
		// categories the result is -MAX_VALUE, MAX_VALUE.
		double max = -Double.MAX_VALUE, min = Double.MAX_VALUE;
		for (int s = 0; s < getSeriesSize(); s++) for (int d = 0; d < getCategorySize(); d++) { max = Math.max(max, getValue(s, d)); min = Math.min(min, getValue(s, d)); }
		return new double[] { max, min };
	}
	public String toString(int s, int d) { return getSeriesTitle(s) + " " + getCategory(d); }
}
