package jchart;

import java.awt.Shape;
import java.awt.geom.PathIterator;
import java.util.Vector;

/**
 * 3-D area: the flat area of each series, carried by its first data element, stands out along
 * the depth of the 3-D frame.
 */
public class ChartTypeArea3D extends ChartTypeArea implements ChartType3D {

	public void setDataSeriesView(DataSeriesView dataSeriesView){
		super.setDataSeriesView(dataSeriesView);
		DataElementView[] devs = dataSeriesView.getDataElementViews();
		if(devs.length == 0)
			return;
		devs[0].setShapeStyle(dataSeriesView.getShapeStyle());
		devs[0].setShape(dataSeriesView.getShape());
	}

	/**
	 * The back, a side plane along each edge of the outline, and the front.
	 */
	public Shape[][] createShapes3DGroup(float tx, float ty, Shape shape, float proX, float proY){
		Shape[][] planes = super.createShapes3DGroup(tx, ty, shape, proX, proY);
		Vector sides = new Vector();
		float[] c = new float[6];
		float x0 = 0, y0 = 0, fx = 0, fy = 0;
		for(PathIterator pi = planes[5][0].getPathIterator(null); !pi.isDone(); pi.next()){
			int type = pi.currentSegment(c);
			if(type == PathIterator.SEG_MOVETO){
				fx = c[0];
				fy = c[1];
			}else if(type == PathIterator.SEG_LINETO){
				sides.addElement(quad(x0, y0, c[0], c[1], proX, proY));
			}else if(type == PathIterator.SEG_CLOSE){
				sides.addElement(quad(x0, y0, fx, fy, proX, proY));
				c[0] = fx;
				c[1] = fy;
			}
			x0 = c[0];
			y0 = c[1];
		}
		planes[3] = new Shape[sides.size()];
		sides.copyInto(planes[3]);
		return planes;
	}
}
