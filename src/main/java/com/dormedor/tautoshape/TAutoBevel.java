/*
 * Draws a bevel: an outer rectangle (points 0–3, the rect corners) and an inner one (4–7) inset by
 * a fraction of the shorter side, joined corner to corner so the frame splits into four faces.
 * setShapePoints records in useRectW which side is shorter, and that choice steers both the drag
 * axis in limitedCondition and the handle position. fillAutoShape shades the four faces with
 * lighter and darker forms of the back color.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;

//面取り
public class TAutoBevel extends TAutoShape {
	/**
	 * 1 when |w| >= |h|, so the inset follows h and the handle drags along x; 0 otherwise.
	 */
	int useRectW;	// 使用矩形W・H
	int[] partPolygonIndex = new int[4];	// 配列インデックス値
	Polygon partPolygon1, partPolygon2, partPolygon3, partPolygon4;	// 塗り分け用ポリゴンオブジェクト

	public TAutoBevel() {
		super(8, 1);	// 座標数、調整点数
		shapeType = 1214;
		// anotherValueDouble[0] is the inset as a fraction of the shorter side.
		numAnotherPoints = 4;
		anotherValueDouble[0] = 0.1;
	}

	// オートシェイプの描画座標をセット
	// 外枠の角を0～3、内側の角を4～7とするx,y座標の配列を作成
	public void setShapePoints() {
	int calcProportion; 
		if(Math.abs(w) >= Math.abs(h)) {	// 横が長い
			useRectW = 1;
			calcProportion = (int)Math.round(Math.abs(h) * anotherValueDouble[0]);
		} else {	// 縦が長い
			useRectW = 0;
			calcProportion = (int)Math.round(Math.abs(w) * anotherValueDouble[0]);
		}

		// proportionW[0] and proportionH[0] hold a pixel inset signed to match w and h, not a
		// ratio. Example: w=200, h=100 give an inset of round(100*0.1)=10.
		if(w >= 0) proportionW[0] = calcProportion;
		else proportionW[0] = -calcProportion;
		if(h >= 0) proportionH[0] = calcProportion;
		else proportionH[0] = -calcProportion;
		
		for(int i = 0; i < 4; i++) {
			shapeX[i] = rectX[i*2];
			shapeY[i] = rectY[i*2];
		}

		shapeX[4] = rectX[6] - (int)proportionW[0];
		shapeY[4] = rectY[0] + (int)proportionH[0];
		shapeX[5] = shapeX[4];
		shapeY[5] = rectY[4] - (int)proportionH[0];
		shapeX[6] = rectX[0] + (int)proportionW[0];
		shapeY[6] = shapeY[5];
		shapeX[7] = shapeX[6];
		shapeY[7] = shapeY[4];

		// Set after a drag past half the shorter side; every inner point is pulled onto x=rectX[7]
		// on a tall shape or y=rectY[1] on a wide one.
		if(tag == 1) {
			if(useRectW == 0) {
				for(int i = 4; i < 8; i++) shapeX[i] = rectX[7];
			} else {
				for(int i = 4; i < 8; i++) shapeY[i] = rectY[1];
			}
		}

		for(int i = 0; i < 8; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
		setProportionCPCenter();
	}

	// 制御条件
	void limitedCondition(int mx, int my, int controlPointIndex) {
		// The ratio is solved so the inset equals the drag distance from rectY[0] or rectX[0]; a
		// drag past that edge gives 0, and one past half the shorter side sets tag and leaves the
		// ratio as it was. Example: a wide shape with h=100 and rectX[0]=0 gives 0.3 for mx=30,
		// while mx=60 sets tag.
		tag = 0;
		switch(useRectW) {
		case 0:
			if(rectY[0] < rectY[4]) {
				if(my <= rectY[0]) {
					anotherValueDouble[0] = 0;
					return;
				} else if(my >= rectY[0]+Math.round(Math.abs(w) / 2)) {
					tag = 1;
					return;
				}
			} else {
				if(my >= rectY[0]) {
					anotherValueDouble[0] = 0;
					return;
				} else if(my <= rectY[0]-Math.round(Math.abs(w) / 2)) {
					tag = 1;
					return;
				}
			}
			anotherValueDouble[0] = Math.abs((double)(my - rectY[0]) / w);
			break;
		case 1:
			if(rectX[0] < rectX[4]) {
				if(mx <= rectX[0]) {
					anotherValueDouble[0] = 0;
					return;
				} else if(mx >= rectX[0]+Math.round(Math.abs(h) / 2)) {
					tag = 1;
					return;
				}
			} else {
				if(mx >= rectX[0]) {
					anotherValueDouble[0] = 0;
					return;
				} else if(mx <= rectX[0]-Math.round(Math.abs(h) / 2)) {
					tag = 1;
					return;
				}
			}
			anotherValueDouble[0] = Math.abs((double)(mx - rectX[0]) / h);
			break;
		}
	}

	// 調整点中心点配列の値を設定する
	protected void setProportionCPCenter() {
		// The handle follows inner corner 7 along the drag axis and sits outside the rectangle on
		// the other axis; the wide case uses a fixed 12-pixel offset rather than
		// getProportionCPDistanceValue.
		switch(useRectW) {
		case 0:
			rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[7];
			if(rectX[0] < rectX[4]) {
				rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = rectX[0] - getProportionCPDistanceValue();
			} else {
				rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = rectX[0] + getProportionCPDistanceValue();
			}
			break;
		case 1:
			rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[7];
			if(rectY[0] < rectY[4]) {
				rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = rectY[0] - 12;
			} else {
				rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = rectY[0] + 12;
			}
			break;
		}
	}

	// 調整点で分断されるポリゴンのインデックス値配列をセットするメソッド
	void setPartPolygonIndex(int i1, int i2, int i3, int i4) {
		// Fills the shared partPolygonIndex array, so each set must be used before the next call
		// overwrites it.
		partPolygonIndex[0] = i1;
		partPolygonIndex[1] = i2;
		partPolygonIndex[2] = i3;
		partPolygonIndex[3] = i4;
	}

	// 描画エフェクト
	public void drawAutoShape(Graphics2D g) {
		// Outer rectangle, inner rectangle, then four lines pairing outer point i with inner point
		// 7-i.
		g.drawPolygon(rotatedShapeX, rotatedShapeY, 4);
		g.drawPolygon(getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, 4, 7));
		g.drawLine(rotatedShapeX[0], rotatedShapeY[0], rotatedShapeX[7], rotatedShapeY[7]);
		g.drawLine(rotatedShapeX[1], rotatedShapeY[1], rotatedShapeX[6], rotatedShapeY[6]);
		g.drawLine(rotatedShapeX[2], rotatedShapeY[2], rotatedShapeX[5], rotatedShapeY[5]);
		g.drawLine(rotatedShapeX[3], rotatedShapeY[3], rotatedShapeX[4], rotatedShapeY[4]);
	}

	// 分割フィルエフェクト
	public void fillAutoShape(Graphics2D g) {
		// The base fill runs first so the four faces paint over it.
		super.fillAutoShape(g);

		// Faces 0-1-6-7 and 0-3-4-7 are lightened twice and once; 1-2-5-6 and the face built from
		// 2 and 5 are darkened once and twice.
		setPartPolygonIndex(0, 1, 6, 7);
		partPolygon1 = super.getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, partPolygonIndex);
		setPartPolygonIndex(1, 2, 5, 6);
		partPolygon2 = super.getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, partPolygonIndex);
		partPolygon3 = super.getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, 2, 5);
		setPartPolygonIndex(0, 3, 4, 7);
		partPolygon4 = super.getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, partPolygonIndex);

		g.setColor(super.brighter(super.brighter(fillEffectsProperties.getBackColor())));
		g.fillPolygon(partPolygon1);
		g.setColor(super.brighter(fillEffectsProperties.getBackColor()));
		g.fillPolygon(partPolygon4);
		g.setColor(super.darker(fillEffectsProperties.getBackColor()));
		g.fillPolygon(partPolygon2);
		g.setColor(super.darker(super.darker(fillEffectsProperties.getBackColor())));
		g.fillPolygon(partPolygon3);
	}

	// オートシェイプのテキスト表示用矩形座標を返す
	public Rectangle getCellRectangle() {
		int cellX = 0;
		int cellY = 0;
		// The text cell is the inner rectangle, anchored at the inner corner that quadPosition
		// selects.
		int cellW = Math.abs(shapeX[4] - shapeX[7]);
		int cellH = Math.abs(shapeY[6] - shapeY[7]);
		switch(quadPosition) {
		case 1: 
			cellX = shapeX[6];
			cellY = shapeY[6];
			break;
		case 2: 
			cellX = shapeX[5];
			cellY = shapeY[5];
			break;
		case 3:
			cellX = shapeX[4];
			cellY = shapeY[4];
			break;
		case 4:
			cellX = shapeX[7];
			cellY = shapeY[7];
			break;
		}
		return getCellTwoDirection(cellX, cellY, cellW, cellH);
	}

	// TAutoBevelを返す
	public TAutoShape getClone() {
		TAutoBevel as = new TAutoBevel();
		as.setPropertiesByTObject(this, (byte)0);
		return as;
	}
	
	// 3D対象外
	public boolean isAvailable3D() {
		return false;
	}

}
