/*
 * Adds two eyes and a mouth inside the oval outline: setShapePoints lays out points 12 to 42 from
 * w and h, drawShapeGeneralPath builds three paths from their rotated copies, and the draw and
 * fill methods paint them after the oval. The mouth's middle height is kept in proportionH[0],
 * which limitedCondition sets from a dragged y. The points only follow that value once
 * setShapePoints runs again.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

public class TAutoSmileyFace extends TAutoOval {

	GeneralPath leftEye = new GeneralPath();
	GeneralPath rightEye = new GeneralPath();
	GeneralPath lip = new GeneralPath();
	
	public TAutoSmileyFace() {
		super(43, 1);
		shapeType = 1216;

		// The mouth middle starts at 81% of the height, which puts the ends at 71%;
		// anotherValueDouble[0] scales the mouth's outer control offset.
		proportionH[0] = 0.81;
		anotherValueDouble[0] = 0.9;
	}

	public void setShapePoints() {
		super.setShapePoints();

		// The left eye anchors are top 12, left 15, bottom 18 and right 21, each 0.05 of the frame
		// from the eye centre at (0.35w, 0.35h).
		shapeX[12] = rectX[0] + (int)Math.round(w * 0.35);
		shapeY[12] = rectY[0] + (int)Math.round(h * 0.3);
		shapeX[15] = rectX[0] + (int)Math.round(w * 0.3);
		shapeY[15] = rectY[0] + (int)Math.round(h * 0.35);
		shapeX[18] = shapeX[12];
		shapeY[18] = rectY[0] + (int)Math.round(h * 0.4);
		shapeX[21] = rectX[0] + (int)Math.round(w * 0.4);
		shapeY[21] = shapeY[15];
		
		// Each control point sits 22.5% of the eye's span from the bounding-box corner between two
		// anchors, which rounds the diamond. With rectX[0] = 0 and w = 200 the span is 80 - 60 =
		// 20, so calEyeW = round(4.5) = 5.
		int calEyeW = (int)Math.round((shapeX[21] - shapeX[15]) * 0.225);
		int calEyeH = (int)Math.round((shapeY[18] - shapeY[12]) * 0.225);
		shapeX[13] = shapeX[15] + calEyeW;
		shapeY[13] = shapeY[12];
		shapeX[14] = shapeX[15];
		shapeY[14] = shapeY[12] + calEyeH;
		shapeX[16] = shapeX[15];
		shapeY[16] = shapeY[18] - calEyeH;
		shapeX[17] = shapeX[13];
		shapeY[17] = shapeY[18];
		shapeX[19] = shapeX[21] - calEyeW;
		shapeY[19] = shapeY[18];
		shapeX[20] = shapeX[21];
		shapeY[20] = shapeY[16];
		shapeX[22] = shapeX[21];
		shapeY[22] = shapeY[14];
		shapeX[23] = shapeX[19];
		shapeY[23] = shapeY[12];

		// Points 24-35 copy the left eye 0.32w to the right, so the two eyes match.
		int gapEye = (int)Math.round(w * 0.32);
		for (int i = 24; i < 36; i++) {
			shapeX[i] = shapeX[i - 12] + gapEye;
			shapeY[i] = shapeY[i - 12];
		}
		
		// The ends 36 and 42 sit at 1.52 - proportionH[0] of the height, mirroring the middle 39
		// about 0.76h. At 0.81 the middle has 0.1h more y than the ends; at 0.71 it has 0.1h less.
		shapeX[36] = rectX[0] + (int)Math.round(w * 0.23);
		shapeY[36] = rectY[0] + (int)Math.round(h * (0.71 + (0.81 - proportionH[0])));
		shapeX[39] = rectX[3];
		shapeY[39] = rectY[0] + (int)Math.round(h * proportionH[0]);
		shapeX[42] = rectX[0] + (int)Math.round(w * 0.76);
		shapeY[42] = shapeY[36];

		shapeX[37] = shapeX[36];
		// When rectY[0] <= rectY[4], control 37 starts from the middle's y and moves toward the
		// ends by 7% of h times anotherValueDouble[0]; h = 100 and 0.9 give round(6.3) = 6. The
		// other branch swaps the direction and uses 5%.
		if (rectY[0] <= rectY[4]) {
			if (shapeY[39] >= shapeY[36])
				shapeY[37] = shapeY[39] - (int)Math.round(h * 0.07 * anotherValueDouble[0]);
			else
				shapeY[37] = shapeY[39] + (int)Math.round(h * 0.07 * anotherValueDouble[0]);
		}
		else {
			if (shapeY[39] >= shapeY[36])
				shapeY[37] = shapeY[39] + (int)Math.round(h * 0.05 * anotherValueDouble[0]);
			else
				shapeY[37] = shapeY[39] - (int)Math.round(h * 0.05 * anotherValueDouble[0]);
		}
		shapeX[38] = shapeX[36] + (int)Math.round(w * 0.15);
		shapeY[38] = shapeY[39];
		shapeX[40] = shapeX[42] - (int)Math.round(w * 0.15);
		shapeY[40] = shapeY[39];
		shapeX[41] = shapeX[42];
		shapeY[41] = shapeY[37];	
		
		for (int i = 12; i < 43; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
		setProportionCPCenter();
	}
	
	/**
	 * Clamps my to between 71% and 81% of h past rectY[0], with the comparisons reversed when
	 * rectY[0] >= rectY[4]. For example, rectY[0] = 0, rectY[2] = 100, h = 100 and my = 90 clamps
	 * to 81, giving proportionH[0] = 0.81 and anotherValueDouble[0] = 0.729.
	 */
	void limitedCondition(int mx, int my, int controlPointIndex) {
		if (rectY[0] < rectY[4]) {
			if (my >= rectY[0] + (int)Math.round(h * 0.81))
				my = rectY[0] + (int)Math.round(h * 0.81);
			else if (my <= rectY[0] + (int)Math.round(h * 0.71))
				my = rectY[0] + (int)Math.round(h * 0.71);
		}
		else {
			if (my <= rectY[0] + (int)Math.round(h * 0.81))
				my = rectY[0] + (int)Math.round(h * 0.81);
			else if (my >= rectY[0] + (int)Math.round(h * 0.71))
				my = rectY[0] + (int)Math.round(h * 0.71);
		}
		
		proportionH[0] = (double)(my - rectY[0]) / (rectY[2] - rectY[0]);
		anotherValueDouble[0] = 0.9 * proportionH[0];
	}
	
	// 폴리곤의 기준 포인트 계산 함수
	protected void setProportionCPCenter() {
		rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[39];
		rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[39];
	}

	public void drawAutoShape(Graphics2D g) {
		super.drawAutoShape(g);
		g.draw(leftEye);
		g.draw(rightEye);
		g.draw(lip);
	}
	
	public void fillAutoShape(Graphics2D g) {
		super.fillAutoShape(g);
		// Only the eyes are filled, in a darker back color; the open mouth is only stroked.
		g.setColor(super.darker(fillEffectsProperties.getBackColor()));
		g.fill(leftEye);
		g.fill(rightEye);
	}
	
	public void drawShapeGeneralPath() {
		super.drawShapeGeneralPath();

		// Resetting keeps a rebuild from appending to old segments. Each eye is four cubic curves
		// that end back at the start anchor, and the mouth is two curves from 36 through 39 to 42,
		// left open.
		leftEye.reset();
		leftEye.moveTo(rotatedShapeX[12], rotatedShapeY[12]);
		leftEye.curveTo(rotatedShapeX[13], rotatedShapeY[13], rotatedShapeX[14], rotatedShapeY[14], rotatedShapeX[15], rotatedShapeY[15]);
		leftEye.curveTo(rotatedShapeX[16], rotatedShapeY[16], rotatedShapeX[17], rotatedShapeY[17], rotatedShapeX[18], rotatedShapeY[18]);		
		leftEye.curveTo(rotatedShapeX[19], rotatedShapeY[19], rotatedShapeX[20], rotatedShapeY[20], rotatedShapeX[21], rotatedShapeY[21]);		
		leftEye.curveTo(rotatedShapeX[22], rotatedShapeY[22], rotatedShapeX[23], rotatedShapeY[23], rotatedShapeX[12], rotatedShapeY[12]);		
		
		rightEye.reset();
		rightEye.moveTo(rotatedShapeX[24], rotatedShapeY[24]);
		rightEye.curveTo(rotatedShapeX[25], rotatedShapeY[25], rotatedShapeX[26], rotatedShapeY[26], rotatedShapeX[27], rotatedShapeY[27]);
		rightEye.curveTo(rotatedShapeX[28], rotatedShapeY[28], rotatedShapeX[29], rotatedShapeY[29], rotatedShapeX[30], rotatedShapeY[30]);		
		rightEye.curveTo(rotatedShapeX[31], rotatedShapeY[31], rotatedShapeX[32], rotatedShapeY[32], rotatedShapeX[33], rotatedShapeY[33]);		
		rightEye.curveTo(rotatedShapeX[34], rotatedShapeY[34], rotatedShapeX[35], rotatedShapeY[35], rotatedShapeX[24], rotatedShapeY[24]);		

		lip.reset();
		lip.moveTo(rotatedShapeX[36], rotatedShapeY[36]);
		lip.curveTo(rotatedShapeX[37], rotatedShapeY[37], rotatedShapeX[38], rotatedShapeY[38], rotatedShapeX[39], rotatedShapeY[39]);
		lip.curveTo(rotatedShapeX[40], rotatedShapeY[40], rotatedShapeX[41], rotatedShapeY[41], rotatedShapeX[42], rotatedShapeY[42]);
	}
	
	public TAutoShape getClone() {
		TAutoSmileyFace as = new TAutoSmileyFace();
		as.setPropertiesByTObject(this, (byte)0);
		return as;
	}
	
	public boolean isAvailable3D() {
		return false;
	}
}
