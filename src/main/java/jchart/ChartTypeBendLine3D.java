/*
 * Gives the line chart a 3D form, reusing the 2D layout. The depth is half the picture extent's
 * width, truncated (width 301 gives 150), and building the extruded shapes is delegated to
 * ThreeDimUtility.
 */
package jchart;

import java.awt.Rectangle;
import java.awt.Shape;

import jchart.util.cshape3d.ThreeDimUtility;

public class ChartTypeBendLine3D
    extends ChartTypeBendLine
    implements ChartType3D, ZAxisChartType3D
{

  public int get3DZ(PictureExtent pictureExtent) {
    Rectangle area = pictureExtent.getBounds();
    return (int) (area.width / 2.0);
  }

  public Shape[][] createShapes3DGroup(float tx, float ty, Shape shape, float proX, float proY) {
    return ThreeDimUtility.get3DBendLineShapesGroup(tx, ty, shape, proX, proY);
  }
}
