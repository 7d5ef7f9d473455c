/*
 * Builds a cylinder by passing a fixed 1 as the fourth Cone3D constructor argument.
 */
package jchart.util.cshape3d;

import java.awt.geom.Rectangle2D;

import jchart.shapestyle.ShapeStyle;

public class Cylinder3D extends Cone3D
{
	public Cylinder3D( ShapeStyle style, double baseZ, Rectangle2D baseEllipseBounds, double h)
	{
		super(style, baseZ, baseEllipseBounds, 1, h);
	}
}
