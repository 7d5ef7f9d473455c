package jchart;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import jchart.shapestyle.ShapeStyle;

/**
 * Radar: one spoke per category from the centre of the picture extent, the first pointing up;
 * each series is the polygon of its values along the spokes, min at the centre and max at the
 * spoke's end. The spokes stand for the value axis grid lines; the axes are not drawn.
 */
public class ChartTypeRadiation extends ChartType2D implements ChartTypeRadiationInterface {

	public void setGraphExtent(GraphExtent graphExtent){
		super.setGraphExtent(graphExtent);
		if(graphExtent.getItemAxis() != null)
			graphExtent.removeChild(graphExtent.getItemAxis());
		if(graphExtent.getValueAxis() != null)
			graphExtent.removeChild(graphExtent.getValueAxis());
	}

	/**
	 * Each data element is the side from its point to the next one's, the last closing on the
	 * first.
	 */
	public void setDataSeriesView(DataSeriesView dataSeriesView){
		PictureExtent pe = (PictureExtent)dataSeriesView.getParent();
		Color color = getDEVColor(dataSeriesView.getSeriesIndex());
		ShapeStyle style = new ShapeStyle(color, color);
		dataSeriesView.setShapeStyle(style);
		DataElementView[] devs = dataSeriesView.getDataElementViews();
		int len = devs.length;
		for(int i = 0; i < len; i++){
			devs[i].setShapeStyle(style);
			devs[i].setShape(new Line2D.Double(getSpokePoint(pe, i, len, devs[i].getValue()),
											   getSpokePoint(pe, (i + 1) % len, len, devs[(i + 1) % len].getValue())));
		}
	}

	/**
	 * The point of the value on spoke i of len.
	 */
	private Point2D getSpokePoint(PictureExtent pe, int i, int len, double value){
		ValueAxisOption vao = pe.getChart().getValueAxisOption();
		double range = vao.getMaxScale() - vao.getMinScale();
		double ratio = (range == 0) ? 0 : Math.max(0, (value - vao.getMinScale()) / range);
		Rectangle area = pe.getBounds();
		double radius = Math.min(area.width, area.height) * 0.45 * ratio;
		double angle = -Math.PI / 2 + 2 * Math.PI * i / len;
		return new Point2D.Double(area.getCenterX() + radius * Math.cos(angle),
								  area.getCenterY() + radius * Math.sin(angle));
	}

	public void createMajorGridLineGroupOfValueAxis(PictureExtent pictureExtent){
		ShapeStyle glStyle = new ShapeStyle(null, Color.black);
		GridLineGroup glg = new GridLineGroup(pictureExtent, (byte)1, null, glStyle, (byte)1);
		int len = pictureExtent.getChart().getChartData().getCategorySize();
		Rectangle area = pictureExtent.getBounds();
		ValueAxisOption vao = pictureExtent.getChart().getValueAxisOption();
		for(int i = 0; i < len; i++){
			Point2D p = getSpokePoint(pictureExtent, i, len, vao.getMaxScale());
			glg.addChild(new GridLine(glg, i, (int)area.getCenterX(), (int)area.getCenterY(),
									  (int)p.getX(), (int)p.getY(), glStyle));
		}
		pictureExtent.addChild(glg);
	}

	public void createMinorGridLineGroupOfValueAxis(PictureExtent pictureExtent){
	}

	public void createMajorGridLineGroupOfItemAxis(PictureExtent pictureExtent){
	}

	public void createMinorGridLineGroupOfItemAxis(PictureExtent pictureExtent){
	}
}
