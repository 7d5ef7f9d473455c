package jchart;

import java.awt.Shape;

import jchart.shapestyle.ShapeStyle;

/**
 * A shape with its style, as cloneShapeAndShapeStyle returns them.
 */
public class ShapeAndStyle {
	private Shape shape;
	private ShapeStyle style;

	public ShapeAndStyle(Shape shape, ShapeStyle style){
		this.shape = shape;
		this.style = style;
	}

	public Shape getShape(){
		return shape;
	}

	public ShapeStyle getStyle(){
		return style;
	}
}
