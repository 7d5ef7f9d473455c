/*
 * Draws a bent-up arrow: a leg along the rectY[2] edge starting at rectX[0], turning into a stem
 * that ends in a head whose tip touches rectY[0]. setShapePoints turns the rectangle and three
 * ratios into nine outline points: proportionH[0] is head height over h, proportionW[1] is head
 * width over w, and proportionW[0] is the head's overhang on each side of the stem over head
 * width, which also sets leg thickness. limitedCondition clamps a handle drag and writes those
 * ratios back. It sets tag to 1 when the next setShapePoints must not snap the stem shut.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;
import java.util.Vector;

//上矢印屈折線
public class TAutoBentUpArrow extends TAutoShape {

	/**
	 * Defaults give a head a quarter of h tall and 0.5625 of w wide, with each overhang a third of
	 * the head width.
	 */
	public TAutoBentUpArrow() {
		super(9, 2);	// 座標数、調整点数
		shapeType = 1311;
		proportionH[0] = 1 / 4f;	// 調整点0の縦割合初期値
		proportionW[0] = 1 / 3.0;	// 調整点0の横割合初期値
		proportionW[1] = 0.5625;	// 調整点1の横割合初期値
	}

	// オートシェイプの描画座標をセット
	// 上の頂点を0、反時計回りのx,y座標の配列を作成
	public void setShapePoints() {
		// Example with rectX[0]=0, rectX[6]=100, rectY[0]=0, rectY[2]=100 and the defaults: tip
		// x=100-round(28.125)=72, head base from x=44 to 100 at y=25, stem x=63..81, and the leg's
		// inner edge at y=25+round(75*2/3)=75.
		shapeX[0] = rectX[6] - (int)Math.round(w * proportionW[1] / 2);
		shapeY[0] = rectY[0];
		
		shapeX[1] = rectX[6] - (int)Math.round(w * proportionW[1]);
		shapeY[1] = rectY[0] + (int)Math.round(h * proportionH[0]);
		
		shapeX[2] = shapeX[1] + (int)Math.round((rectX[6]-shapeX[1]) * proportionW[0]);
		shapeY[2] = shapeY[1];
		
		shapeX[3] = shapeX[2];
		// A larger overhang moves this edge toward rectY[2]; at 0.5 the leg and the stem both
		// reach zero width.
		shapeY[3] = shapeY[1] + (int)Math.round((rectY[2] - shapeY[1]) * proportionW[0] * 2);

		shapeX[4] = rectX[0];
		shapeY[4] = shapeY[3];
		
		shapeX[5] = rectX[0];
		shapeY[5] = rectY[2];
		
		shapeX[6] = rectX[6] - (int)Math.round((rectX[6] - shapeX[1]) * proportionW[0]);
		shapeY[6] = rectY[2];
		
		shapeX[7] = shapeX[6];
		shapeY[7] = shapeY[1];

		shapeX[8] = rectX[6];
		shapeY[8] = shapeY[1];

		// Near 0.5, rounding can leave point 7 a pixel off the tip, so the stem and leg are
		// snapped shut onto the tip x and rectY[2]; an in-range drag of handle 1 sets tag to 1 and
		// skips this.
		if(tag != 1) {
			if(shapeX[7] + 1 >= shapeX[0] && shapeX[7] - 1 <= shapeX[0]){ // shapeX[7]がshapeX[0]とほぼ一致する時
				rotatedShapeX[2] = shapeX[2] = shapeX[0];
				rotatedShapeX[3] = shapeX[3] = shapeX[0];
				rotatedShapeX[6] = shapeX[6] = shapeX[0];
				rotatedShapeX[7] = shapeX[7] = shapeX[0];
				rotatedShapeY[3] = shapeY[3] = rectY[2];
				rotatedShapeY[4] = shapeY[4] = rectY[2];
			}
		}

		for(int i = 0; i < 9; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
		setProportionCPCenter();	// 調整点の中心点をセットする
	}

	// 制御条件
	void limitedCondition(int mx, int my, int controlPointIndex) {
		// Cleared on every call so only the in-range branch of case 21 leaves tag set for the next
		// setShapePoints.
		tag = 0;
		switch(controlPointIndex) {
		// Handle 0 sits on point 7, and each clamp has a mirrored else branch for a flipped
		// rectangle. Example, taking rectX[4]=100 and the figures above: mx=90, my=30 give
		// proportionH[0]=0.30 and proportionW[0]=10/56, so point 7 recomputes to
		// 100-round(56*10/56)=90, under the mouse.
		case 20: 
			if(rectX[0] < rectX[4]) {
				if(mx <= shapeX[0]) mx = shapeX[0];
				else if(mx >= rectX[4]) mx = rectX[4];
			} else {
				if(mx >= shapeX[0]) mx = shapeX[0];
				else if(mx <= rectX[4]) mx = rectX[4];
			}
			// Caps proportionH[0] near 1-proportionW[1], matching the w*(1-proportionH[0]) cap on
			// head width in case 21; h=100 with the default width ratio gives y=44.
			int calmy = rectY[0] + (int)Math.round(h * (1 - proportionW[1]));
			if(rectY[0] < rectY[4]) {
				if(my <= rectY[0]) my = rectY[0];
				else if(my >= calmy) my = calmy;
			} else {
				if(my >= rectY[0]) my = rectY[0];
				else if(my <= calmy) my = calmy;
			}
			proportionH[0] = (double)(my - rectY[0]) / h;
			proportionW[0] = (double)(rectX[4] - mx) / (rectX[4] - shapeX[1]);
			break;
		// Handle 1 resizes the head while keeping the stem edge at shapeX[6] fixed in pixels.
		case 21: 
			if(rectX[0] < rectX[4]) {
				if(mx <= rectX[0]+ (int)Math.round(w * proportionH[0])) {
					int calmx = (int)Math.round(w * (1 - proportionH[0]));
					proportionW[1] = (double)calmx / w;
					proportionW[0] = (double)(shapeX[8] - shapeX[7]) / calmx;
					return;
				} else if(mx >= rectX[6]- (shapeX[8] - shapeX[6]) * 2) {
					proportionW[0] = 0.5;
					proportionW[1] = (double)((shapeX[8] - shapeX[6]) * 2) / w;
					return;
				} else {
					tag = 1;
				}
			} else { // rectX[0] > rectX[4]
				if(mx >= rectX[0]+ (int)Math.round(w * proportionH[0])) {
					int calmx = (int)Math.round(w * (1 - proportionH[0]));
					proportionW[1] = (double)calmx / w;
					proportionW[0] = (double)(shapeX[8] - shapeX[7]) / calmx;
					return;
				} else if(mx <= rectX[6]- (shapeX[8] - shapeX[6]) * 2) {
					proportionW[0] = 0.5;
					proportionW[1] = (double)((shapeX[8] - shapeX[6]) * 2) / w;
					return;
				} else {
					tag = 1;
				}
			}
			// Example with rectX[0]=0, rectX[4]=100, w=100, shapeX[6]=81, proportionH[0]=0.25: the
			// limits are x=25 and x=62, so mx=30 gives proportionW[1]=0.7 and
			// proportionW[0]=19/70, keeping point 6 at 100-round(19)=81.
			proportionW[1] = (double)(rectX[4] - mx) / w;
			proportionW[0] = (double)(rectX[4] - shapeX[6]) / (rectX[4] - mx);
			break;
		}
	}

	// 調整点中心点配列の値を設定する
	protected void setProportionCPCenter() {
		rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[7]; 
		rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[7]; 
		rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = shapeX[1]; 
		if(rectY[0] < rectY[4]) {
			rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = rectY[0] - getProportionCPDistanceValue(); 
		} else {
			rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = rectY[0] + getProportionCPDistanceValue(); 
		}
	}

	// オートシェイプのテキスト表示用矩形座標を返す
	public Rectangle getCellRectangle() {
		// Text goes in the leg, from point 5 to the stem edge and from the leg's inner edge to
		// point 5; quadPosition picks the anchor corner, and any other value leaves it at 0,0.
		int cellX = 0;
		int cellY = 0;
		switch(quadPosition) {
		case 1: 
			cellX = shapeX[5];
			cellY = shapeY[5];
			break;
		case 2:
			cellX = shapeX[6];
			cellY = shapeY[6];
			break;
		case 3: 
			cellX = shapeX[6];
			cellY = shapeY[4];
			break;
		case 4: 
			cellX = shapeX[4];
			cellY = shapeY[4];
			break;
		}
		return getCellFourDirection(cellX, cellY, Math.abs(shapeX[6] - shapeX[5]), Math.abs(shapeY[5] - shapeY[4]));
	}
	
	// TAutoBentUpArrowを返す
	public TAutoShape getClone() {
		TAutoBentUpArrow as = new TAutoBentUpArrow();
		as.setPropertiesByTObject(this, (byte)0);
		return as;
	}

	// thickness値に合わせ、オートシェイプの座標(x,y,z)を3D座標配列オブジェクトに設定
	public void setShapePoints3D(T3D t3d) {
		int[] frontIA, backIA;
		Vector vnrs = new Vector();
		
		// Each branch matches a set of coincident outline points and lists only the distinct ones
		// for the front face (indices 1–9) and back face (10–18), ordered by the quadPosition
		// pairs 1/3 and 2/4.
		if(shapeX[2] == shapeX[7] && shapeY[0] != shapeY[1]) {
			switch(quadPosition) {
			case 1:
			case 3:
				frontIA = new int[]{9, 1, 2, 8};
				backIA = new int[]{10, 18, 17, 11};
				add3DPointIndexToVector(frontIA, backIA, vnrs);
				break;
			case 2:
			case 4:
				frontIA = new int[]{1, 2, 8, 9};
				backIA = new int[]{10, 18, 17, 11};
				add3DPointIndexToVector(frontIA, backIA, vnrs);
				break;
			}
		} else if(shapeX[7] == shapeX[8] && shapeY[2] == shapeY[3]) {
			if(shapeY[0] == shapeY[1]) {
				switch(quadPosition) {
				case 1:
				case 3:
					frontIA = new int[]{4, 5, 2, 3};
					backIA = new int[]{12, 11, 14, 13};
					add3DPointIndexToVector(frontIA, backIA, vnrs);
					break;
				case 2:
				case 4:
					frontIA = new int[]{5, 6, 7, 9};
					backIA = new int[]{18, 16, 15, 14};
					add3DPointIndexToVector(frontIA, backIA, vnrs);
					break;
				}
			} else {
				switch(quadPosition) {
				case 1:
				case 3:
					frontIA = new int[]{9, 1, 3, 4, 5, 8};
					backIA = new int[]{17, 14, 13, 12, 10, 18};
					add3DPointIndexToVector(frontIA, backIA, vnrs);
					break;
				case 2:
				case 4:
					frontIA = new int[]{7, 9, 1, 4, 5, 6};
					backIA = new int[]{10, 18, 16, 15, 14, 13};
					add3DPointIndexToVector(frontIA, backIA, vnrs);
					break;
				}
			}
		} else if(shapeY[0] == shapeY[1] && shapeY[4] != shapeY[5]){
			switch(quadPosition) {
			case 1:
			case 3:
				frontIA = new int[]{2, 3, 4, 5, 6, 7};
				backIA = new int[]{11, 16, 15, 14, 13, 12};
				add3DPointIndexToVector(frontIA, backIA, vnrs);
				break;
			case 2:
			case 4:
				frontIA = new int[]{8, 3, 4, 5, 6, 7};
				backIA = new int[]{17, 16, 15, 14, 13, 12};
				add3DPointIndexToVector(frontIA, backIA, vnrs);
				break;
			}
		} else if(shapeX[2] == shapeX[7] && shapeY[0] == shapeY[1]){
			switch(quadPosition) {
			case 1:
			case 3:
				frontIA = new int[]{8, 1};
				backIA = new int[]{10, 17};
				add3DPointIndexToVector(frontIA, backIA, vnrs);
				break;
			case 2:
			case 4:
				frontIA = new int[]{9, 2};
				backIA = new int[]{11, 18};
				add3DPointIndexToVector(frontIA, backIA, vnrs);
				break;
			}
		}
	}

	// 記憶点の値をフェースの頂点リストのベクトルオブジェクトにセットする
	public void add3DPointIndexToVector(int[] frontIA, int[] backIA, Vector vnrs) {
		// Index 1 is removed before 0 so both original faces go; polyList needs at least two faces
		// or Vector throws ArrayIndexOutOfBoundsException.
		t3d.polyList.removeElementAt(1);
		t3d.polyList.removeElementAt(0);
		vnrs.removeAllElements();
		for(int i = 0; i < frontIA.length; i++) {
			vnrs.addElement(new Integer(frontIA[i]));
		}
		if(vnrs.size() >= 2) {
			// Inserting front at 0 and back at 1 restores the original face order.
			t3d.polyList.insertElementAt(new TPolygon3D(vnrs, true), 0);
		}
		vnrs.removeAllElements();
		for(int i = 0; i < backIA.length; i++) {
			vnrs.addElement(new Integer(backIA[i]));
		}
		if(vnrs.size() >= 2) {
			t3d.polyList.insertElementAt(new TPolygon3D(vnrs), 1);
		}
	}

}
