/*
 * Draws a card: the rectangle with its rect[0] corner cut by a diagonal from a quarter of h along
 * the rectX[0] side to a quarter of w along the rectY[0] side, giving five points and no handles.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

//Card
public class TAutoCard extends TAutoShape {

	public TAutoCard() {
		super(5, 0);	// 座標数、調整点数
		shapeType = 1414;
	}

	// オートシェイプの描画座標をセット
	// 左辺上の点を0、時計回りのx,y座標の配列を作成
	public void setShapePoints() {
		shapeX[0] = rectX[0];
		// Example: rectX[0]=0, rectY[0]=0, w=100, h=80 give cut points (0, 20) and (25, 0).
		shapeY[0] = rectY[0] + (int)Math.round(h * 0.25);
		
		shapeX[1] = rectX[2];
		shapeY[1] = rectY[2];
		
		shapeX[2] = rectX[4];
		shapeY[2] = rectY[4];
		
		shapeX[3] = rectX[6];
		shapeY[3] = rectY[6];

		shapeX[4] = rectX[0] + (int)Math.round(w * 0.25);
		shapeY[4] = rectY[0];
		
		for(int i = 0; i < 5; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	}

	// オートシェイプのテキスト表示用矩形座標を返す
	public Rectangle getCellRectangle() {
		int cellX = 0;
		int cellY = 0;
		// The cell spans from the cut's end at point 0 to point 1; quadPosition 3 shifts it left
		// of point 0 by its own width.
		int cellW = Math.abs(shapeX[2] - shapeX[1]);
		switch(quadPosition) {
		case 1: 
			cellX = shapeX[1];
			cellY = shapeY[1];
			break;
		case 2: 
			cellX = shapeX[2];
			cellY = shapeY[2];
			break;
		case 3: 
			cellX = shapeX[0] - cellW;
			cellY = shapeY[0];
			break;
		case 4: 
			cellX = shapeX[0];
			cellY = shapeY[0];
			break;
		}
		return getCellFourDirection(cellX, cellY, cellW, Math.abs(shapeY[1] - shapeY[0]));
	}

	// TAutoCard を返す
	public TAutoShape getClone() {
		TAutoCard as = new TAutoCard();
		as.setPropertiesByTObject(this, (byte)0);
		return as;
	}
}
