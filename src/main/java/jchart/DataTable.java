package jchart;

import chartdata.ChartData;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.util.ResourceBundle;

import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;
import jchart.util.FontManager;

/**
 * The data table under the plot (a GraphExtent child): a header row of categories, then a row per
 * series with its title (after its legend key if the chart option shows keys) and its values.
 * The category columns share the width of the picture extent, so they stand under their
 * categories; the title column takes the room left of it. Borders follow the chart option.
 */
public class DataTable extends ChartElement
{
	private static final int KEY_SIZE = 7;
	
	public DataTable(ChartElement parent, int levelID, Shape shape, ShapeStyle style)
	{
		super(parent, levelID, shape, style);
	}
	
	
	public DataTable(DataTable clone)
	{
		super(clone);
	}
	
	
	public ChartElement getClone()
	{
		return new DataTable(this);
	}
	
	
	public ChartElement cloneSelf(ChartElement parent)
	{
		ShapeAndStyle sns = cloneShapeAndShapeStyle();
		return new DataTable(parent, levelID, sns.getShape(), sns.getStyle());
	}
	
	
	/**
	 * The height of one row (the header row and each series row are equal).
	 */
	public double getVerticalHeight()
	{
		return getBounds2D().getHeight() / (getChartData().getSeriesSize() + 1);
	}
	
	
	/**
	 * The x of the left edge of every column and, last, the last category column's right edge: column 0 holds
	 * the series titles, column i + 1 category i. Without a picture extent beside the table the
	 * category columns share the room right of the title column.
	 */
	int[] getColumnEdges()
	{
		Rectangle area = getBounds();
		int n = getChartData().getCategorySize();
		int[] edges = new int[n + 2];
		edges[0] = area.x;
		int start = area.x + area.width / 4;
		int end = area.x + area.width;
		Chart chart = getChart();
		PictureExtent pe = (chart == null) ? null : chart.getPictureExtent();
		if (pe != null && !(getChartType() instanceof ChartTypeHorizontalBarInterface))
		{
			Rectangle pa = pe.getBounds();
			if (pa.x > area.x && pa.x < area.x + area.width)
			{
				start = pa.x;
				end = Math.min(pa.x + pa.width, end);
			}
		}
		for (int i = 0; i < n; i++)
			edges[i + 1] = start + (int) Math.round((end - start) * i / (double) n);
		edges[n + 1] = end;
		return edges;
	}
	
	
	/**
	 * The y of the top edge of every row and, last, the table's bottom.
	 */
	int[] getRowEdges()
	{
		Rectangle area = getBounds();
		int rows = getChartData().getSeriesSize() + 1;
		int[] edges = new int[rows + 1];
		for (int i = 0; i <= rows; i++)
			edges[i] = area.y + (int) Math.round(area.height * i / (double) rows);
		return edges;
	}
	
	
	public void paintSelf(Graphics2D g2, float zoomRate)
	{
		if (shape == null)
			return;
		ChartData cd = getChartData();
		ChartOption co = getChartOption();
		int[] cols = getColumnEdges();
		int[] rows = getRowEdges();
		Rectangle area = getBounds();
		
		if (shapeStyle != null)
		{
			ShapeStyle fill = shapeStyle.create();
			fill.setLineType(ShapeStyle.NONE);
			fill.paint(g2, zoomRate, shape);
		}
		
		AffineTransform bkAT = g2.getTransform();
		Font bkFont = g2.getFont();
		Color bkColor = g2.getColor();
		g2.transform(AffineTransform.getScaleInstance(zoomRate, zoomRate));
		Font font = FontManager.getDefaultFont();
		g2.setFont(font);
		FontMetrics fm = g2.getFontMetrics();
		
		String[] categories = cd.getCategory();
		for (int c = 0; c < categories.length && c + 2 < cols.length; c++)
			drawCell(g2, fm, categories[c], cols[c + 1], rows[0], cols[c + 2] - cols[c + 1], rows[1] - rows[0], true);
		
		int seriesSize = cd.getSeriesSize();
		for (int s = 0; s < seriesSize; s++)
		{
			int y = rows[s + 1];
			int h = rows[s + 2] - y;
			int x = cols[0];
			if (co.getShowLegendKey())
			{
				g2.setColor(getKeyColor(s));
				g2.fillRect(x + 3, y + (h - KEY_SIZE) / 2, KEY_SIZE, KEY_SIZE);
				g2.setColor(Color.black);
				g2.drawRect(x + 3, y + (h - KEY_SIZE) / 2, KEY_SIZE, KEY_SIZE);
				x += KEY_SIZE + 3;
			}
			drawCell(g2, fm, cd.getSeriesTitle(s), x, y, cols[1] - x, h, false);
			int values = cd.getSeriesValueSize(s);
			for (int c = 0; c < values && c + 2 < cols.length; c++)
				drawCell(g2, fm, toText(cd.getValue(s, c)), cols[c + 1], y, cols[c + 2] - cols[c + 1], h, true);
		}
		g2.setColor(bkColor);
		g2.setFont(bkFont);
		g2.setTransform(bkAT);
		
		if (shapeStyle == null || shapeStyle.isNoneLine())
			return;
		ShapeStyle line = shapeStyle.create();
		line.setAreaType(ShapeStyle.NONE);
		int left = area.x, right = area.x + area.width, top = area.y, bottom = area.y + area.height;
		if (co.getHasBorderHorizontal())
		{
			// under the header and between the series
			for (int i = 1; i < rows.length - 1; i++)
				line.paint(g2, zoomRate, new Line2D.Double(left, rows[i], right, rows[i]));
		}
		if (co.getHasBorderVertical())
		{
			for (int i = 1; i < cols.length - 1; i++)
				line.paint(g2, zoomRate, new Line2D.Double(cols[i], top, cols[i], bottom));
		}
		if (co.getHasBorderOutLine())
			line.paint(g2, zoomRate, new Rectangle(left, top, area.width, area.height));
	}
	
	
	/**
	 * The text centred (or left-aligned after a small inset) and clipped to its cell.
	 */
	private void drawCell(Graphics2D g2, FontMetrics fm, String text, int x, int y, int w, int h, boolean centred)
	{
		if (text == null || w <= 0 || h <= 0)
			return;
		Shape bkClip = g2.getClip();
		g2.clipRect(x, y, w, h);
		g2.setColor(Color.black);
		int tw = fm.stringWidth(text);
		int tx = centred ? x + (w - tw) / 2 : x + 3;
		int ty = y + (h - fm.getHeight()) / 2 + fm.getAscent();
		g2.drawString(text, tx, ty);
		g2.setClip(bkClip);
	}
	
	
	/**
	 * Whole numbers without a decimal point: 12.0 gives "12", 2.5 gives "2.5".
	 */
	static String toText(double value)
	{
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return String.valueOf((long) value);
		return String.valueOf(value);
	}
	
	
	/**
	 * The colour of the series' views, or its palette colour.
	 */
	private Color getKeyColor(int seriesIndex)
	{
		Chart chart = getChart();
		PictureExtent pe = chart.getPictureExtent();
		DataSeriesView dsv = (pe == null) ? null : pe.getDataSeriesView(seriesIndex);
		ShapeStyle ss = (dsv == null) ? null : dsv.getShapeStyle();
		if (ss != null && ss.getFillColor() != null)
			return ss.getFillColor();
		if (ss != null && ss.getLineColor() != null)
			return ss.getLineColor();
		return getChartType().getDEVColor(seriesIndex);
	}
	
	
	/**
	 * Deleting the table switches it off in the chart option; the plot takes its room back.
	 */
	public void delete()
	{
		Chart chart = getChart();
		chart.applyDataTable(false, chart.getChartOption().getShowLegendKey());
	}
	
	
	public String toString()
	{
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle",
		                                                                      ChartResource.getLocale());
		return bundle.getString("dataTable");
	}
}
