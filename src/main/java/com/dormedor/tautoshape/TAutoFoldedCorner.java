/*
 * Draws a box with one corner turned over. setShapePoints replaces the corner at (rectX[4],
 * rectY[4]) with points 2 and 3, set back by proportionW[0] of w and of h, and adds points 5 to 7
 * for the flap. drawShapeGeneralPath builds the flap from the rotated copies of points 2, 5, 6, 7
 * and 3, and the draw and fill methods paint it over the getPolygon outline. limitedCondition
 * rewrites proportionW[0] from the handle drag.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

public class TAutoFoldedCorner extends TAutoShape {
	
	public TAutoFoldedCorner() {
		super(8,1);
		shapeType = 1215;
		anotherPointType = 2;
		numAnotherPoints = 3;
		shapeGeneralPath = new GeneralPath();
		isPolygon = false;
		// The same ratio sets both the horizontal and the vertical cut, so by default the fold is
		// 1/6 of w across and 1/6 of h down.
		proportionW[0] = ((double)(1) / (double)(6) );
	}

	public void setShapePoints() {
		shapeX[0] = rectX[0];
		shapeY[0] = rectY[0];
		
		shapeX[1] = rectX[2];
		shapeY[1] = rectY[2];
		
		shapeX[2] = rectX[4] - (int )Math.round((double )(w) * proportionW[0]);
		shapeY[2] = rectY[4];
		
		shapeX[3] = rectX[5];
		shapeY[3] = rectY[4] -  (int )Math.round((double )(h) * proportionW[0]);
		
		shapeX[4] = rectX[6];
		shapeY[4] = rectY[6];
		
		// Example: w = 120, h = 60 and a ratio of 1/6 cut 20 and 10. Point 5 lies 5 past
		// shapeX[2], point 6 lies 2 past shapeY[3] after rounding 1.5, and point 7 is (shapeX[2] +
		// 10, shapeY[3] + 4).
		shapeX[5] = shapeX[2] + (int )Math.round( (double )Math.abs(rectX[4] - shapeX[2]) * 0.25d);
		shapeY[5] = shapeY[3];
		
		shapeX[6] = shapeX[2] + (int )Math.round( (double )Math.abs(rectX[4] - shapeX[2]) * 0.25d);
		shapeY[6] = shapeY[3] + (int )Math.round( (double )(rectY[4] - shapeY[3]) * 0.15);
		
		shapeX[7] = shapeX[2] + (int )Math.round( (double )(rectX[4] - shapeX[2]) * 0.5d);
		shapeY[7] = shapeY[3] + (int )Math.round( (double )(rectY[4] - shapeY[3]) * 0.4d);

		for(int i=0;i<8;i++) {
			rotatedShapeX[i] = shapeX[i]; 
			rotatedShapeY[i] = shapeY[i];   
		}
		
		setProportionCPCenter();
	}
	
	@Override
	void limitedCondition(int mx,int my,int controlPointIndex) {
		// Only mx is used. The ratio is pinned to 0.5 at rectX[3] and to 0 at rectX[4], with the
		// comparisons mirrored when rectX[0] is not left of rectX[4]. Otherwise the ratio is
		// (rectX[4] - mx) / w, for example (120 - 100) / 120 = 1/6.
		if(rectX[0] < rectX[4]) {
			if(mx <= rectX[3]) {
				proportionW[0] = 0.5d;
				return;
			} else if(mx >= rectX[4]) {
				proportionW[0] = 0d;
				return;
			}
		} else {
			if(mx >= rectX[3]) {
				proportionW[0] = 0.5d;
				return;
			} else if(mx <= rectX[4]) {
				proportionW[0] = 0d;
				return;
			}		
		}
		proportionW[0] =(double) (rectX[4] - mx) / (double )w;
	}
	
	
	@Override
	protected void setProportionCPCenter() {
		rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[2];
		if(rectY[0] < rectY[4]) {
			rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = 
					rectY[4] + this.getProportionCPDistanceValue();
		} else {
			rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = 
					rectY[4] - this.getProportionCPDistanceValue();
		}
	}
	
	@Override
	public void drawAutoShape(Graphics2D g) {
		g.drawPolygon(super.getPolygon() );
		g.draw(shapeGeneralPath);
	}
	 
	@Override
	public void fillAutoShape(Graphics2D g) {
		g.fillPolygon(super.getPolygon() );
		// The darker colour stays set on g after this call returns.
		g.setColor(darker(fillEffectsProperties.getBackColor() ) );
		g.fill(shapeGeneralPath);
	}

	@Override
	public void drawShapeGeneralPath() {
		// The path is cleared first because it is rebuilt from the rotated points on every call
		// and would otherwise keep the old segments.
		shapeGeneralPath.reset();
		shapeGeneralPath.moveTo(rotatedShapeX[2], 
				rotatedShapeY[2]);
		shapeGeneralPath.lineTo(rotatedShapeX[5], 
				rotatedShapeY[5]);
		shapeGeneralPath.curveTo(rotatedShapeX[6], 
				rotatedShapeY[6], 
				rotatedShapeX[7], 
				rotatedShapeY[7], 
				rotatedShapeX[3], 
				rotatedShapeY[3]);
	}
	
	@Override
	public Rectangle getCellRectangle() {
		int cellX = 0;
		int cellY = 0;
		int cellW = Math.abs(shapeX[4] - shapeX[0]);
		int cellH = Math.abs(shapeY[5] - shapeY[0]);
	
		switch (quadPosition) {
		case 1:
			 cellX = shapeX[0];
			 cellY = shapeY[0] - cellH;
			break;
		case 2:
			 cellX = shapeX[0] - cellW;
			 cellY = shapeY[0] - cellH;
			break;
		case 3:
			 cellX = shapeX[0] - cellW;
			 cellY = shapeY[0] ;
			break;
		case 4:
			 cellX = shapeX[0] ;
			 cellY = shapeY[0] ;
			break;
		}
		return super.getCellFourDirection(cellX,cellY,cellW,cellH);
	}
	
	@Override
	public boolean isAvailable3D() {
		return false;
	}
	
	public TAutoShape getClone() {
		TAutoFoldedCorner as = new TAutoFoldedCorner();
		as.setPropertiesByTObject(this,(byte )0);
		return as;
	}

	@Override
	public boolean isInsideOnly2DShape(int mx,int my) {
		// A hit is any 4 by 4 box around the mouse that touches either the flap path or the
		// polygon.
		if(shapeGeneralPath.intersects(mx - 2,my - 2,4d,4d) ||
				super.getPolygon().intersects(mx - 2,my - 2,4d,4d)) {
			 return true;
		} else {
			return false;
		}
	}
	
	@Override
	public Rectangle getRectangle2D() {
		return new Polygon(rotatedRectX,rotatedRectY,rotatedRectX.length).getBounds();
	}
	
	@Override
	public Area getArea() {
		// The returned area, also cached in shapeArea, holds only the polygon and not the flap
		// path.
		return shapeArea = new Area(getPolygon());
	}
}
