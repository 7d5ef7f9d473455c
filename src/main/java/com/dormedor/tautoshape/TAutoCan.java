/*
 * Reuses the TAutoMagneticDisk outline for a can, adding one handle on outline point 3, its own
 * drag rule and its own text area, with 3D turned off.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

//Can
public class TAutoCan extends TAutoMagneticDisk {

	public TAutoCan() {
		super((short)1);
		shapeType = 1212;
	}

	// オートシェイプの描画座標をセット TAutoMagneticDiskから継承
	public void setShapePoints() {
		super.setShapePoints();
		// Runs after the inherited points so the handle reads the new point 3.
		setProportionCPCenter();
	}

	// 制御条件
	void limitedCondition(int mx, int my, int controlPointIndex) {
		// my is clamped between rectY[7] and rectY[1], mirrored for a flipped rectangle, then
		// stored as a fraction of the rectY[0]–rectY[1] span; rectY[0]=0, rectY[1]=50, my=10 give
		// 0.2 and 0.044.
		if(rectY[0] < rectY[4]) {
			if(my <= rectY[7]) my = rectY[7];
			else if(my >= rectY[1]) my = rectY[1];
		} else {
			if(my >= rectY[7]) my = rectY[7];
			else if(my <= rectY[1]) my = rectY[1];
		}
		anotherValueDouble[0] = (double)(my - rectY[0]) / (rectY[1] - rectY[0]);
		anotherValueDouble[1] = 0.22 * anotherValueDouble[0];
	}

	// 調整点中心点配列の値を設定する
	protected void setProportionCPCenter() {
		rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[3];
		rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[3];
	}

	// オートシェイプのテキスト表示用矩形座標を返す
	public Rectangle getCellRectangle() {
		int cellX = 0;
		int cellY = 0;
		// Cell width runs from point 0 to point 5, height from point 3 to point 12.
		int cellW = Math.abs(shapeX[5] - shapeX[0]);
		int cellH = Math.abs(shapeY[12] - shapeY[3]);
		switch(quadPosition) {
		case 1: 
			cellX = shapeX[0];
			cellY = shapeY[12];
			break;
		case 2: 
			cellX = shapeX[5];
			cellY = shapeY[8];
			break;
		case 3: 
			cellX = shapeX[5];
			cellY = shapeY[3];
			break;
		case 4: 
			cellX = shapeX[0];
			cellY = shapeY[3];
			break;
		}
		return getCellFourDirection(cellX, cellY, cellW, cellH);
	}

	// 3D対象外
	public boolean isAvailable3D() {
		return false;
	}

	// TAutoCanを返す
	public TAutoShape getClone() {
		TAutoCan as = new TAutoCan();
		as.setPropertiesByTObject(this, (byte)0);
		return as;
	}

}
