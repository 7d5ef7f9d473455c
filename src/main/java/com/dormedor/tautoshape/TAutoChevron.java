/*
 * Builds a six-point chevron outline from the superclass's rectangle points, with one proportion,
 * a fraction of width w, setting how far the notch and tip sit inward. setShapePoints derives the
 * outline and then places the proportion handle. limitedCondition turns a dragged x into that
 * proportion, which the next setShapePoints uses. getCellRectangle fits a text cell inside the
 * outline, and setShapePoints3D edits the polygon list of a 3D form.
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;

public class TAutoChevron extends TAutoShape
{

	public TAutoChevron()
	{
		super(6, 1);
		this.shapeType = 1319;
		// With w=100 and rectX[0]=0, points 3 and 5 sit at x=75.
		this.proportionW[0] = 0.75D;
	}

	public void setShapePoints()
	{
		this.shapeX[0] = this.rectX[0];
		this.shapeY[0] = this.rectY[0];
		// Mirrors that offset from rectX[4]: with rectX[4]=100 and w=100, x=25.
		this.shapeX[1] = (this.rectX[4] - (int) Math.round(this.w * this.proportionW[0]));
		this.shapeY[1] = this.rectY[1];
		this.shapeX[2] = this.rectX[2];
		this.shapeY[2] = this.rectY[2];
		this.shapeX[3] = (this.rectX[0] + (int) Math.round(this.w * this.proportionW[0]));
		this.shapeY[3] = this.rectY[4];
		this.shapeX[4] = this.rectX[5];
		this.shapeY[4] = this.rectY[5];
		this.shapeX[5] = (this.rectX[0] + (int) Math.round(this.w * this.proportionW[0]));
		this.shapeY[5] = this.rectY[0];
		// Rotated copies restart from the unrotated outline.
		for (int i = 0; i < 6; i++)
		{
			this.rotatedShapeX[i] = this.shapeX[i];
			this.rotatedShapeY[i] = this.shapeY[i];
		}
		setProportionCPCenter();
	}

	void limitedCondition(int mx, int my, int controlPointIndex)
	{
		this.tag = 0;
		// The branch depends on which side rectX[4] lies, so clamping still works when the
		// rectangle is flipped; mx=30 with rectX[0]=0 and w=100 gives 0.3.
		if (this.rectX[0] < this.rectX[4])
		{
			if (mx <= this.rectX[0])
				this.proportionW[0] = 0.0D;
			else if (mx >= this.rectX[6])
				this.proportionW[0] = 1.0D;
			else

				this.proportionW[0] = ((double) (mx - this.rectX[0]) / this.w);
		}
		else if (mx >= this.rectX[0])
			this.proportionW[0] = 0.0D;
		else if (mx <= this.rectX[6])
			this.proportionW[0] = 1.0D;
		else
			this.proportionW[0] = ((double) (mx - this.rectX[0]) / this.w);
	}

	protected void setProportionCPCenter()
	{
		this.rotatedProportionCPCenter[0].x = (this.proportionCPCenter[0].x = this.shapeX[5]);
		// The handle sits at point 5's x, placed outside the rectangle on rectY[0]'s side.
		if (this.rectY[0] < this.rectY[4])
			this.rotatedProportionCPCenter[0].y = (this.proportionCPCenter[0].y = this.rectY[0] - getProportionCPDistanceValue());
		else
			this.rotatedProportionCPCenter[0].y = (this.proportionCPCenter[0].y = this.rectY[0] + getProportionCPDistanceValue());
	}

	public Rectangle getCellRectangle()
	{
		int x = 0;
		int y = 0;
		int h = 0;
		int w = 0;
		// One eighth of the way down from point 0 to point 2.
		int opositeY = this.shapeY[0] + (this.shapeY[2] - this.shapeY[0]) / 8;
		// Intersects edge 5–4 with a horizontal line at opositeY; the +5 only supplies a second
		// point on that line.
		Point p1 = getIntersectPoint(this.shapeX[5], this.shapeY[5], this.shapeX[4], this.shapeY[4], this.shapeX[0], opositeY, this.shapeX[4] + 5, opositeY);
		w = Math.abs(p1.x - this.shapeX[0]);
		h = Math.abs(this.center.y - p1.y) * 2;
		// Any other quadPosition leaves x and y at zero.
		switch (this.quadPosition)
		{
		case 1:
			x = this.shapeX[0];
			y = opositeY - h;
			break;
		case 4:
			x = this.shapeX[0];
			y = opositeY;
			break;
		case 2:
			x = p1.x;
			y = p1.y - h;
			break;
		case 3:
			x = p1.x;
			y = p1.y;
		}

		return getCellFourDirection(x, y, w, h);
	}

	public TAutoShape getClone()
	{
		TAutoShape tas = new TAutoChevron();
		tas.setPropertiesByTObject(this, (byte) 0);
		return tas;
	}

	/**
	 * 根据指定的t3d构造三维图形。
	 */
	public void setShapePoints3D(T3D t3d)
	{
		java.util.Vector vIndex = new java.util.Vector();
		// When points 0 and 1 share x, and 5 and 4 share x, both leading polygons are replaced,
		// inserting index 1 before index 0.
		if (this.shapeX[0] == this.shapeX[1] && this.shapeX[5] == this.shapeX[4])
		{
			{
				t3d.polyList.removeElementAt(1);
				t3d.polyList.removeElementAt(0);
				int[] nums = new int[] { 7, 12, 10, 9 };
				add3DPointIndexToVector(nums, vIndex, 1);
				nums = new int[] { 1, 3, 4, 6 };
				add3DPointIndexToVector(nums, vIndex, 0);
			}
		}
		else
		{
			{
				t3d.polyList.removeElementAt(1);
			}
		}
	}

	public void add3DPointIndexToVector(int indexs[], java.util.Vector vIndex, int index)
	{
		vIndex.removeAllElements();
		for (int k = 0; k < indexs.length; k++)
		{
			vIndex.addElement(new Integer(indexs[k]));
		}
		if (vIndex.size() >= 2)
		{
			t3d.polyList.insertElementAt(new TPolygon3D(vIndex, true), index);
		}
	}

}
