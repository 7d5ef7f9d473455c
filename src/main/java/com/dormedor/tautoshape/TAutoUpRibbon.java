/*
 * Builds an upward-bulging ribbon from 36 points: setShapePoints computes the left half (indices
 * 0–17) from the bounding rectangle and three factors, mirrors it about rectX[3] into indices
 * 18–35, copies all points into the rotated arrays and places two control points.
 * drawShapeGeneralPath traces the outline from the rotated arrays, and drawing, filling and
 * hit-testing use that path plus two inner fold paths rebuilt on each call. limitedCondition
 * clamps a dragged control point and rewrites the factors, which take effect only when
 * setShapePoints and drawShapeGeneralPath run again.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

public class TAutoUpRibbon extends TAutoShape//带有控制点的上凸带形类型图形
{
	public TAutoUpRibbon()
	{
		super(36, 2);
		shapeType = 1508;//设置自选图形类型
		isPolygon = false;
				
		anotherPointType = 2;
		numAnotherPoints = 1;	
		
		shapeGeneralPath = new GeneralPath();
		
		// Defaults put the body edge at a quarter of the width, the fold bottom at 7/8 of the
		// height and the top sag at 0.2 * 0.4 = 8% of the height.
		proportionW[0] = 0.25;
		proportionH[0] = 0.875;
		anotherValueDouble[0] = 0.4;
	}
	
	public void setShapePoints()
	{
		//左半部分的形状点
		shapeX[2] = (int) (rectX[0] + Math.round(w * proportionW[0]));	
		// Example with rectX[0] = rectY[0] = 0, w = 200, h = 100: shapeX[2] = 50 and shapeY[2] =
		// round(100 * 0.2 * 0.4) = 8, so the top edge curves from (62,0) through control (50,0)
		// down to (50,8).
		shapeY[2] = (int) (rectY[0] + Math.round(h * 0.2 * anotherValueDouble[0])); 
		
		shapeX[0] = shapeX[2] + (int) Math.round(w * 0.06);
		shapeY[0] = rectY[0];
		shapeX[1] = shapeX[2];
		shapeY[1] = rectY[0];
		
		shapeX[5] = shapeX[2] + (int) Math.round(w * 0.04);
		// With rectY[2] = 100, shapeY[5] = round(87.5) = 88, shapeY[3] = 88 + 3 = 91 and shapeY[7]
		// = 100 - 6 = 94, giving the quarter and half steps of the fold curl.
		shapeY[5] = rectY[0] + (int) Math.round(h * proportionH[0]);
		shapeX[3] = shapeX[2];
		shapeY[3] = shapeY[5] + (int) Math.round((rectY[2] - shapeY[5]) / 4.0);				
		shapeX[4] = shapeX[3];
		shapeY[4] = shapeY[5];			
		shapeX[7] = shapeX[5];
		shapeY[7] = (int) (rectY[2] - Math.round((rectY[2] - shapeY[5]) / 2.0));			
		shapeX[6] = shapeX[3];
		shapeY[6] = shapeY[7];
		
		// limitedCondition sets tag to 1 only when the horizontal handle hits its upper limit; the
		// inner fold end then snaps to the axis rectX[3] so the two folds meet, instead of sitting
		// w/8 right of point 3.
		if(tag == 1)		
			shapeX[10] = rectX[3];		
		else		
			shapeX[10] = (int) (shapeX[3] + Math.round(w * 0.125));		
		shapeY[10] = (int) (rectY[2] - Math.round((rectY[2] - shapeY[5]) / 4.0));		
		shapeX[8] = shapeX[10] - (int) Math.round(w * 0.04);
		shapeY[8] = shapeY[7];
		shapeX[9] = shapeX[10];
		shapeY[9] = shapeY[8];
				
		shapeX[11] = shapeX[10];
		shapeY[11] = rectY[2];		
		shapeX[12] = shapeX[8];
		shapeY[12] = rectY[2];
		
		shapeX[13] = rectX[2];	
		shapeY[13] = rectY[2];
		
		// Points 15 and 14 form the tail notch; in the example shapeY[15] = round(12.5) = 13,
		// shapeX[14] = 25 and shapeY[14] = 100 - round(43.5) = 56.
		shapeX[15] = rectX[0];
		shapeY[15] = rectY[0] + (int) Math.round(h * (1 - proportionH[0]));
		
		shapeX[14] = rectX[0] + (int) Math.round(w * 0.125);
		shapeY[14] = (int) (rectY[2] - Math.round((rectY[2] - shapeY[15]) / 2.0));
		
		// Points 16 and 17 are only ends of the fold lines drawn in drawAutoShape.
		shapeX[16] = shapeX[2];
		shapeY[16] = shapeY[15];
		shapeX[17] = shapeX[10];
		shapeY[17] = shapeY[5];
		
		//左右相交的对称图形
		for(int i=18; i<36; i++)
		{
			// Reflection x' = 2 * rectX[3] - x; with rectX[3] = 100, shapeX[2] = 50 gives
			// shapeX[20] = 150.
			shapeX[i] = rectX[3] + (rectX[3] - shapeX[i - 18]);
			shapeY[i] = shapeY[i - 18];
		}
		
		//将形状点值赋予旋转形状点值数组
		for(int i=0; i<36; i++)
		{
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}	
		
		// Must follow the point updates because it reads shapeX[2] and shapeY[5].
		setProportionCPCenter();
	}
	
	//使比例控制点在适当范围内移动
	public void limitedCondition(int mx, int my, int controlPointIndex)
	{													
		switch(controlPointIndex)
		{
			// Horizontal handle; tag is cleared on every drag, so it stays 1 only while the handle
			// is held at its limit.
			case 20: //形状控制点			
				tag = 0;
			
				// Range runs from the notch point 14 up to 0.3732 of the width; for w = 200 the
				// limit is round(74.64) = 75, so proportionW becomes 0.375. The else branch is the
				// same clamp for a rectangle flipped horizontally.
				if(rectX[0] < rectX[4])
				{
					if(mx <= shapeX[14])
						mx = shapeX[14];					
					else if(mx >= rectX[0] + (int) Math.round(w * 0.3732))
					{
						tag = 1;
						mx = rectX[0] + (int) Math.round(w * 0.3732);
					}	
				}
				else
				{
					if(mx >= shapeX[14])
						mx = shapeX[14];					
					else if(mx <= rectX[0] + (int) Math.round(w * 0.3732))
					{
						tag = 1;
						mx = rectX[0] + (int) Math.round(w * 0.3732);		
					}
				}
							
				proportionW[0] = (double)(mx - rectX[0]) / w;
				break;
				
			case 21:
				// Vertical handle, clamped between the notch point 14 and rectY[2], with
				// comparisons reversed for a flipped rectangle.
				if(rectY[0] < rectY[4])
				{
					if(my <= shapeY[14])
						my = shapeY[14];
					else if(my >= rectY[2])
						my = rectY[2];
				}
				else
				{
					if(my >= shapeY[14])
						my = shapeY[14];
					else if(my <= rectY[2])
						my = rectY[2];
				}
				
				proportionH[0] = (double)(my - rectY[0]) / h;
				// Lowering the fold bottom flattens the top sag: my = 88 with h = 100 and rectY[2]
				// = 100 gives proportionH 0.88 and 12 / 66 ≈ 0.18, so shapeY[2] becomes round(3.6)
				// = 4; my at rectY[2] gives no sag.
				anotherValueDouble[0] = (double) (rectY[2] - my) / (h * 0.66);	
				break;
		}
	}
	
	//计算比例控制点的位置
	protected void setProportionCPCenter()
	{
		// The first handle sits outside the top edge, above or below depending on whether the
		// rectangle is flipped vertically.
		rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[2];	
		if(rectY[0] <= rectY[4])		
			rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = rectY[0] - getProportionCPDistanceValue();						
		else
			rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = rectY[0] + getProportionCPDistanceValue();					
		
		rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = rectX[3];							
		rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = shapeY[5];	
	}
	
	public void drawAutoShape(Graphics2D g)
	{		
		// Draws the path last built by drawShapeGeneralPath, then the fold lines of both halves.
		g.draw(shapeGeneralPath);
		
		g.drawLine(rotatedShapeX[16], rotatedShapeY[16], rotatedShapeX[3], rotatedShapeY[3]);
		g.drawLine(rotatedShapeX[34], rotatedShapeY[34], rotatedShapeX[21], rotatedShapeY[21]);
		g.drawLine(rotatedShapeX[17], rotatedShapeY[17], rotatedShapeX[10], rotatedShapeY[10]);
		g.drawLine(rotatedShapeX[35], rotatedShapeY[35], rotatedShapeX[28], rotatedShapeY[28]);	
	}
	
	public void fillAutoShape(Graphics2D g)
	{
		//填充二维图形		
		g.fill(shapeGeneralPath);		
				
		//填充二维图形表面较深区域
		g.setColor(darker(fillEffectsProperties.getBackColor()));		
		// Inner folds are painted over the outline fill in a darker shade of the back color, which
		// stays set on g afterwards.
		g.fill(getInnerRibbonLeft());
		g.fill(getInnerRibbonRight());
	}
			
	public boolean isInsideOnly2DShape(int mx, int my)
	{
		// Uses a 4x4 box centred on the pointer, so hits within 2 pixels of any of the three paths
		// count.
		if(shapeGeneralPath.intersects(mx-2, my-2, 4, 4) || 
				getInnerRibbonLeft().intersects(mx-2, my-2, 4, 4) || 
				getInnerRibbonRight().intersects(mx-2, my-2, 4, 4))
			return true;
		else
			return false;
	}
	
	//获取左内侧带子的形状
	public GeneralPath getInnerRibbonLeft()
	{
		// Rebuilt from the rotated points on every call, so it always follows the latest rotation.
		GeneralPath innerRibbonLeft = new GeneralPath();
		
		innerRibbonLeft.moveTo(rotatedShapeX[5], rotatedShapeY[5]);
		innerRibbonLeft.quadTo(rotatedShapeX[4], rotatedShapeY[4], rotatedShapeX[3], rotatedShapeY[3]);
		innerRibbonLeft.quadTo(rotatedShapeX[6], rotatedShapeY[6], rotatedShapeX[7], rotatedShapeY[7]);
		innerRibbonLeft.lineTo(rotatedShapeX[8], rotatedShapeY[8]);
		innerRibbonLeft.quadTo(rotatedShapeX[9], rotatedShapeY[9], rotatedShapeX[10], rotatedShapeY[10]);
		innerRibbonLeft.lineTo(rotatedShapeX[17], rotatedShapeY[17]);
		innerRibbonLeft.lineTo(rotatedShapeX[5], rotatedShapeY[5]);
		
		return innerRibbonLeft;
	}
	
	//获取右内侧带子的形状
	public GeneralPath getInnerRibbonRight()
	{
		GeneralPath innerRibbonRight = new GeneralPath();
		
		// Same sequence as the left fold, using the mirrored indices.
		innerRibbonRight.moveTo(rotatedShapeX[23], rotatedShapeY[23]);
		innerRibbonRight.quadTo(rotatedShapeX[22], rotatedShapeY[22], rotatedShapeX[21], rotatedShapeY[21]);
		innerRibbonRight.quadTo(rotatedShapeX[24], rotatedShapeY[24], rotatedShapeX[25], rotatedShapeY[25]);
		innerRibbonRight.lineTo(rotatedShapeX[26], rotatedShapeY[26]);
		innerRibbonRight.quadTo(rotatedShapeX[27], rotatedShapeY[27], rotatedShapeX[28], rotatedShapeY[28]);
		innerRibbonRight.lineTo(rotatedShapeX[35], rotatedShapeY[35]);
		innerRibbonRight.lineTo(rotatedShapeX[23], rotatedShapeY[23]);
		
		return innerRibbonRight;
	}
	
	public void drawShapeGeneralPath()
	{		
		// Reset keeps repeated calls from appending to the old outline.
		shapeGeneralPath.reset();
		
		shapeGeneralPath.moveTo(rotatedShapeX[0], rotatedShapeY[0]);
		shapeGeneralPath.quadTo(rotatedShapeX[1], rotatedShapeY[1], rotatedShapeX[2], rotatedShapeY[2]);
		shapeGeneralPath.lineTo(rotatedShapeX[16], rotatedShapeY[16]);
		shapeGeneralPath.lineTo(rotatedShapeX[15], rotatedShapeY[15]);
		shapeGeneralPath.lineTo(rotatedShapeX[14], rotatedShapeY[14]);
		shapeGeneralPath.lineTo(rotatedShapeX[13], rotatedShapeY[13]);
		shapeGeneralPath.lineTo(rotatedShapeX[12], rotatedShapeY[12]);
		shapeGeneralPath.quadTo(rotatedShapeX[11], rotatedShapeY[11], rotatedShapeX[10], rotatedShapeY[10]);
		shapeGeneralPath.quadTo(rotatedShapeX[9], rotatedShapeY[9], rotatedShapeX[8], rotatedShapeY[8]);
		shapeGeneralPath.lineTo(rotatedShapeX[7], rotatedShapeY[7]);
		shapeGeneralPath.quadTo(rotatedShapeX[6], rotatedShapeY[6], rotatedShapeX[3], rotatedShapeY[3]);
		shapeGeneralPath.quadTo(rotatedShapeX[4], rotatedShapeY[4], rotatedShapeX[5], rotatedShapeY[5]);
		
		// Crosses to the mirrored fold bottom and walks the right half in reverse order, ending at
		// point 18 on the top edge.
		shapeGeneralPath.lineTo(rotatedShapeX[23], rotatedShapeY[23]);
		shapeGeneralPath.quadTo(rotatedShapeX[22], rotatedShapeY[22], rotatedShapeX[21], rotatedShapeY[21]);
		shapeGeneralPath.quadTo(rotatedShapeX[24], rotatedShapeY[24], rotatedShapeX[25], rotatedShapeY[25]);
		shapeGeneralPath.lineTo(rotatedShapeX[26], rotatedShapeY[26]);
		shapeGeneralPath.quadTo(rotatedShapeX[27], rotatedShapeY[27], rotatedShapeX[28], rotatedShapeY[28]);
		shapeGeneralPath.quadTo(rotatedShapeX[29], rotatedShapeY[29], rotatedShapeX[30], rotatedShapeY[30]);
		shapeGeneralPath.lineTo(rotatedShapeX[31], rotatedShapeY[31]);
		
		shapeGeneralPath.lineTo(rotatedShapeX[32], rotatedShapeY[32]);
		shapeGeneralPath.lineTo(rotatedShapeX[33], rotatedShapeY[33]);
		shapeGeneralPath.lineTo(rotatedShapeX[34], rotatedShapeY[34]);
		shapeGeneralPath.lineTo(rotatedShapeX[20], rotatedShapeY[20]);
		
		shapeGeneralPath.quadTo(rotatedShapeX[19], rotatedShapeY[19], rotatedShapeX[18], rotatedShapeY[18]);
		// Returns to the start by a line rather than closePath; fill still treats the path as
		// closed.
		shapeGeneralPath.lineTo(rotatedShapeX[0], rotatedShapeY[0]);
	}	
	
	public Rectangle getCellRectangle()
	{	
		int cellX = 0, cellY = 0;
		// Measures the body between the folds from unrotated points: shapeX[34] mirrors shapeX[2],
		// shapeY[20] equals shapeY[2] and shapeY[35] equals shapeY[5], so the example gives 100 x
		// 80.
		int cellW = Math.abs(shapeX[34] - shapeX[16]);
		int cellH = Math.abs(shapeY[35] - shapeY[20]);
		
		// quadPosition picks the corner of that box; any value outside 1–4 leaves it at (0,0).
		switch(quadPosition)
		{
		case 1:		
			cellX = shapeX[2];
			cellY = shapeY[5];
			break;
			
		case 2:
			cellX = shapeX[34];
			cellY = shapeY[35];
			break;
			
		case 3:
			cellX = shapeX[20];
			cellY = shapeY[20];
			break;
			
		case 4:
			cellX = shapeX[2];
			cellY = shapeY[2];
			break;		
		}
		
		return getCellFourDirection(cellX, cellY, cellW, cellH);
	}
	
	public boolean isAvailable3D()
	{
		return false;
	}
	
	public TAutoShape getClone()
	{
		TAutoUpRibbon as = new TAutoUpRibbon();
		// The new instance takes over this shape's properties, using flag 0.
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}
}
