package jchart.util.cshape3d;

import java.awt.geom.Rectangle2D;

import jchart.shapestyle.ShapeStyle;

/**
 * 타원 밑면 위의 원뿔 또는 잘린 원뿔입니다. topRatio is the size of the top ellipse relative to the
 * base, so 1 gives a cylinder and 0 a full cone.
 */
public class Cone3D
{
	private ShapeStyle style;
	private double baseZ;
	private Rectangle2D baseEllipseBounds;
	private double topRatio;
	private double height;

	public Cone3D( ShapeStyle style, double baseZ, Rectangle2D baseEllipseBounds, double topRatio, double height )
	{
		this.style = style;
		this.baseZ = baseZ;
		this.baseEllipseBounds = baseEllipseBounds;
		this.topRatio = topRatio;
		this.height = height;
	}

	public ShapeStyle getStyle()
	{
		return style;
	}

	public double getBaseZ()
	{
		return baseZ;
	}

	public Rectangle2D getBaseEllipseBounds()
	{
		return baseEllipseBounds;
	}

	public double getTopRatio()
	{
		return topRatio;
	}

	public double getHeight()
	{
		return height;
	}
}
