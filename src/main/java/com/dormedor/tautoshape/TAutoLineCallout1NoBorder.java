/*
 * Draws a callout made of a filled box and a straight leader line that runs from point 4, at the
 * box, to point 5, the tip. Points 0 to 3 hold the box corners copied from the rect arrays, and
 * points 4 and 5 hold the line. proportionW/H store the line ends relative to the box's top-left,
 * in units of w and h. The pointer handlers record the press state; then limitedCondition, move
 * and setXYWHForResize reshape the box and line so the leader stays horizontal or vertical.
 * setShapePoints then rebuilds the point arrays, and controlPointIndex decides whether the
 * proportions set the line ends or are re-derived from them.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

/** 얇은 테두리 없는 직선형 설명선 클래스. */
public class TAutoLineCallout1NoBorder extends TAutoShape {

	/**
	 * moveW and moveH hold the absolute horizontal and vertical distance from the line's fixed end
	 * to the pointer. The larger one decides whether the leader runs horizontally or vertically,
	 * and a tie counts as horizontal.
	 */
	int moveW;
	int moveH;
	/**
	 * memoryX/Y capture point 4 when handle 21 is pressed, so limitedCondition can lay out against
	 * that end while point 5 follows the pointer.
	 */
	int memoryX;
	int memoryY;

	/**
	 * Latest pointer position from mouseDragged or mouseReleased; move reads it instead of its
	 * delta arguments.
	 */
	int mouseX;
	int mouseY;
	/**
	 * Box top-left at press time. move adds the unrotated drag offset to it, so the box is placed
	 * absolutely rather than by adding up per-event deltas.
	 */
	int markRectX;
	int markRectY;

	int markPressedPointX;
	int markPressedPointY;

	/**
	 * 9 makes setShapePoints place the line ends from the stored proportions; any other value
	 * makes it re-derive the proportions from the current ends. 10 selects the box-drag branch of
	 * move.
	 */
	byte controlPointIndex = 9;

	/**
	 * Set by mouseReleased and cleared by mousePressed; while true, setTObject and cloning reset
	 * controlPointIndex to 9.
	 */
	boolean isReleased = false;

	/**
	 * 얇은 테두리 없는 직선형 설명선 클래스 생성자.
	 * @param numTotalPoint_ 현재 도형의 총 점 개수
	 * @param numLinePoint_ 현재 도형의 연결 선을 나타내는 점 개수
	 */
	public TAutoLineCallout1NoBorder(int numTotalPoint_, int numLinePoint_) {

		// The second argument is fixed at 2 whatever numLinePoint_ is, while numAnotherPoints
		// takes numLinePoint_.
		super(numTotalPoint_, 2);
		shapeType = 1612;
		numAnotherPoints = numLinePoint_;
		anotherPointType = 1;

		isAddText = true;
		
		//좌상
		proportionW[0] = -0.15;
		// The default leader sits 0.15 of the width left of the box and spans 0.15 to 1.15 of the
		// height. With w = h = 65 and a top-left of (100, 200), setShapePoints gives point 4 at
		// (90, 210) and point 5 at (90, 275), because Math.round(-9.75) is -10.
		proportionH[0] = 0.15;
		//좌하
		proportionW[1] = -0.15;
		proportionH[1] = 1.15;
		
		w = 65;
		h = 65;
	}

	/**
	 * 마우스의 버튼을 누를 때 호출되며, 좌표 정보와 버튼이 눌러진 컨트롤 포인트의 정보를 전달한다.
	 * @param mx_ 마우스의 버튼을 눌렀을 때 x좌표
	 * @param my_ 마우스의 버튼을 눌렀을 때 y좌표
	 * @param controlPointIndex_ 눌러진 컨트롤 포인트 인덱스
	 */
	public void mousePressed(int mx_, int my_, int controlPointIndex_) {
		
		// This must run before any drag, so that move has the rect origin and pressed point and
		// limitedCondition has memoryX/Y.
		controlPointIndex = (byte)controlPointIndex_;

		markRectX = rectX[0];
		markRectY = rectY[0];

		markPressedPointX = mx_;
		markPressedPointY = my_;
		
		// Only handle 21 needs point 4 remembered, because that handle moves point 5 and can also
		// shift point 4 along one axis.
		if(controlPointIndex_ == 21) {
		
			memoryX = shapeX[4];
			memoryY = shapeY[4];
		}

		isReleased = false;
	}

	/**
	 * 마우스의 버튼을 누르고 있는 중에 호출되며, 좌표 정보와 버튼이 눌러진 컨트롤 포인트의 정보를 전달한다.
	 * @param mx_ 마우스의 현재 x좌표
	 * @param my_ 마우스의 현재 y좌표
	 * @param controlPointIndex_ 눌러진 컨트롤 포인트 인덱스
	 */
	public void mouseDragged(int mx_, int my_, int controlPointIndex_) {

		mouseX = mx_;
		mouseY = my_;
	}

	/**
	 * 마우스의 버튼을 뗄 때 호출되며, 좌표 정보와 버튼이 눌러진 컨트롤 포인트의 정보를 전달한다.
	 * @param mx_ 마우스의 버튼을 뗐을 때 x좌표
	 * @param my_ 마우스의 버튼을 뗐을 때 y좌표
	 * @param controlPointIndex_ 눌러진 컨트롤 포인트 인덱스
	 */
	public void mouseReleased(int mx_, int my_, int controlPointIndex_) {

		mouseX = mx_;
		mouseY = my_;
		isReleased = true;
	}

	public void setTObjectOfInsert(byte mouseState_, int startX_, int startY_, int endX_, int endY_) {
		
		// -1 is not 9, so setShapePoints keeps these endpoints and derives the proportions from
		// them instead of overwriting them with the defaults.
		controlPointIndex = -1;

		shapeX[5] = startX_;
		shapeY[5] = startY_;
		shapeX[4] = endX_;
		shapeY[4] = endY_;
		
		w = 65;
		h = 65;
		
		// Example: start (100, 100) and end (200, 130) give moveW 100 and moveH 30. The horizontal
		// branch then puts the box at x = 200 - 65 + 10 = 145 and y = 100 + 7 = 107, and snaps
		// point 4 to (200, 100).
		moveW = Math.abs(endX_ - shapeX[5]);
		moveH = Math.abs(endY_ - shapeY[5]);
	
		int calMx = shapeX[5];
		int calMy = shapeY[5];

		// 드래그 방향 중 더 긴 축을 따라 설명선을 수평 또는 수직으로 놓는다
		if(moveW >= moveH) {
			
			// The box reaches 10 px past point 4 along the leader and stands 7 px off the leader,
			// on the same side as the pointer.
			if(endX_ >= shapeX[5]) {
				rectX[0] = endX_ - w + 10;
				if(endY_ >= shapeY[5]) {
					rectY[0] = calMy + 7;
				}else {
					rectY[0] = calMy - h - 7;
				}
			}else {
				rectX[0] = endX_ - 10;
				if(endY_ >= shapeY[5]) {
					rectY[0] = calMy + 7;
				}else {
					rectY[0] = calMy - h - 7;
				}
			}
			
			shapeX[4] = endX_;
			shapeY[4] = shapeY[5];
		
		}else {
			
			if(endX_ >= shapeX[5]) {
				rectX[0] = calMx + 7;
				if(endY_ >= shapeY[5]) {
					rectY[0] = endY_ - h + 10;
				}else {
					rectY[0] = endY_ - 10;
				}
			}else {
				rectX[0] = calMx - w - 7;
				if(endY_ >= shapeY[5]) {
					rectY[0] = endY_ - h + 10;
				}else {
					rectY[0] = endY_ - 10;
				}
			}
			
			shapeX[4] = shapeX[5];
			shapeY[4] = endY_;
		}

		// Mouse states other than 1 and 3 leave only the points and the rect origin updated.
		switch(mouseState_) {

			case 1:
				setTObjectAtMouseDragged(rectX[0], rectY[0], w, h, center);
				break;

			case 3:
				setTObject(rectX[0], rectY[0], w, h);
		}
	}

	/**
	 * Rebuilds the point arrays from the rect. Points 0 to 3 take rect corners 0, 2, 4 and 6, all
	 * six points are copied unchanged to the rotated arrays, and the two line ends become the
	 * control-point centres.
	 */
	public void setShapePoints() {

		if (controlPointIndex == 9) {

			for (int i = 0; i < 2; i++) {

				shapeX[i+4] = rectX[0] + (int)Math.round(w * proportionW[i]);
				shapeY[i+4] = rectY[0] + (int)Math.round(h * proportionH[i]);
			}

		} else {

			for (int i = 0; i < 2; i++) {

				proportionW[i] = ((double)shapeX[i+4] - rectX[0]) / (double)w;
				proportionH[i] = ((double)shapeY[i+4] - rectY[0]) / (double)h;
			}
		}

		for (int i = 0; i < 4; i++) {

			shapeX[i] = rectX[i * 2];
			shapeY[i] = rectY[i * 2];
		}

		for(int i = 0; i < 6; i++ ) {

			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}

		setProportionCPCenter();
	}

	/**
	 * Lays out a drag of a line-end handle. Handle 20 moves point 4 with the tip fixed and
	 * arranges the box exactly as insertion does; handle 21 moves point 5 and lays out against the
	 * remembered point 4. Afterwards the proportions are recomputed, so setShapePoints keeps the
	 * new ends.
	 */
	public void limitedCondition(int mx_, int my_, int controlPointIndex_) {

		switch(controlPointIndex_) {

			case 20 :
				
				int calMx = shapeX[5];
				int calMy = shapeY[5];

				moveW = Math.abs(mx_ - calMx);
				moveH = Math.abs(my_ - calMy);

				if(moveW >= moveH) {

					if(mx_ >= shapeX[5]) {

						if (my_ >= shapeY[5]) {

							setRectPoints(mx_ - w + 10, calMy + 7, w, h);

						}else {

							setRectPoints(mx_ - w + 10, calMy - h - 7, w, h);
						}

					}else {

						if (my_ >= shapeY[5]) {

							setRectPoints(mx_ - 10, calMy + 7, w, h);

						}else {

							setRectPoints(mx_ - 10, calMy - h - 7, w, h);
						}
					}

					shapeX[4] = mx_;
					shapeY[4] = shapeY[5];

				}else {

					if(mx_ >= shapeX[5]) {

						if (my_ >= shapeY[5]) {

							setRectPoints(calMx + 7, my_ - h + 10, w, h);

						}else {

							setRectPoints(calMx + 7, my_ - 10, w, h);
						}

					}else {

						if (my_ >= shapeY[5]) {

							setRectPoints(calMx - w - 7, my_ - h + 10, w, h);

						}else {

							setRectPoints(calMx - w - 7, my_ - 10, w, h);
						}
					}

					shapeX[4] = shapeX[5];
					shapeY[4] = my_;
				}
				break;
			case 21 :

				// calMx and calMy reuse the locals declared in case 20, because all switch cases
				// share one scope.
				calMx = memoryX;
				calMy = memoryY;

				moveW = Math.abs(mx_ - calMx);
				moveH = Math.abs(my_ - calMy);

				if(moveW >= moveH) {

					if(mx_ >= memoryX) {

						if (my_ >= memoryY) {

							setRectPoints(calMx - 10, my_ - h - 7, w, h);

						}else {

							setRectPoints(calMx - 10, my_ + 7, w, h);
						}

					}else {

						if (my_ >= memoryY) {

							setRectPoints(calMx - w + 10, my_ - h - 7, w, h);

						}else {

							setRectPoints(calMx - w + 10, my_ + 7, w, h);
						}
					}

					// Horizontal leader: both ends take the pointer's y, so point 4 slides
					// vertically to keep the leader level, while its x stays at memoryX.
					shapeX[4] = calMx;
					shapeX[5] = mx_;
					shapeY[4] = shapeY[5] = my_;

				}else {

					if(mx_ >= memoryX) {

						if (my_ >= memoryY) {

							setRectPoints(mx_ - w - 7, calMy - 10, w, h);

						}else {

							setRectPoints(mx_ - w - 7, calMy - h + 10, w, h);
						}

					}else {

						if (my_ >= memoryY) {

							setRectPoints(mx_ + 7, calMy - 10, w, h);

						}else {

							setRectPoints(mx_ + 7, calMy - h + 10, w, h);
						}
					}

					// Vertical leader: both ends take the pointer's x, and the box sits 7 px
					// beside that line.
					shapeX[5] = shapeX[4] = mx_;
					shapeY[4] = calMy;
					shapeY[5] = my_;
				}
				break;
		}

		for (int i = 0; i < 2; i++) {

			proportionW[i] = ((double)shapeX[i+4] - rectX[0]) / (double)w;
			proportionH[i] = ((double)shapeY[i+4] - rectY[0]) / (double)h;
		}
	}


	/**
	 * Both line ends become the control-point centres, in the plain and in the rotated copies
	 * alike, without any rotation applied.
	 */
	protected void setProportionCPCenter() {

		for(int i = 0; i < 2; i++) {

			rotatedProportionCPCenter[i].x = proportionCPCenter[i].x = shapeX[i+4];
			rotatedProportionCPCenter[i].y = proportionCPCenter[i].y = shapeY[i+4];
		}
	}

	/**
	 * Clamps the dragged resize handle cp_ before resizing; going by the edges passed to
	 * setRectWH, cases 0 to 7 run top-left, left, bottom-left, bottom, bottom-right, right,
	 * top-right, top. Branches keep the dragged edge at least 7 px from the opposite edge and pin
	 * an edge that faces the leader. Where point 4 lies on the dragged edge, they move it to stay
	 * 10 px inside that edge.
	 */
	public void setXYWHForResize(byte mouseState_, Point cp_, int controlPointIndex_) {

		switch(controlPointIndex_) {

			case 0:

				// Equal x values mean a vertical leader; otherwise the leader is horizontal, with
				// point 4 to the right of the tip in the next branch and to the left in the last.
				if(shapeX[4] == shapeX[5]) {

					if( shapeY[4] > shapeY[5] ) {

						// When the leader lies left of the box, the left edge stays at rectX[0] so
						// the gap to the line does not change.
						if(shapeX[4] < rectX[0]) {

							cp_.x = rectX[0];

						}else{

							if(cp_.x >= rectX[4] - 7 ) cp_.x = rectX[4] - 7 ;
						}

						if(cp_.y >= rectY[2] - 7 ) cp_.y = rectY[2] - 7;

					}else {

						if(shapeX[4] < rectX[0]) {

							cp_.x = rectX[0];

						}else{

							if(cp_.x >= rectX[4] - 7 ) cp_.x = rectX[4] - 7 ;
						}

						if(cp_.y >= rectY[2] - 7 ) cp_.y = rectY[2] - 7;

						// Here point 4 is not below the tip, so it rides 10 px below the dragged
						// top edge.
						shapeY[4] = cp_.y + 10;
					}

				}else if(shapeX[4] > shapeX[5]) {

					if(shapeY[4] < rectY[0]) {

						cp_.y = rectY[0];

					}else{

						if(cp_.y >= rectY[2] - 7) cp_.y = rectY[2] - 7;
					}

					if(cp_.x >= rectX[4] - 7) cp_.x = rectX[4] - 7;

				}else {

					if(shapeY[4] < rectY[0]) {

						cp_.y = rectY[0];

					}else{

						if(cp_.y >= rectY[2] - 7) cp_.y = rectY[2] - 7;
					}

					if(cp_.x >= rectX[4] - 7) cp_.x = rectX[4] - 7;

					shapeX[4] = cp_.x + 10;
				}

				// setRectWH gets the new top-left and the unchanged opposite corner
				// rectX[4]/rectY[4]; setRectPoints then lays out the corners from that origin with
				// w and h.
				setRectWH(cp_.x, cp_.y, rectX[4], rectY[4]);
				setRectPoints(cp_.x, cp_.y, w, h);
				break;

			case 1:

				if(shapeX[4] == shapeX[5]) {

					if(shapeX[4] < rectX[0]) {

						cp_.x = rectX[0];

					}else{

						if(cp_.x >= rectX[4] - 7 ) cp_.x = rectX[4] - 7 ;
					}

				}else if(shapeX[4] > shapeX[5]) {

					if(cp_.x >= rectX[4] - 7 ) cp_.x = rectX[4] - 7 ;

				}else {

					if(shapeY[4] < rectY[0]) {

					}else{

						if(cp_.y >= rectY[2] - 7) cp_.y = rectY[2] - 7;
					}

					if(cp_.x >= rectX[4] - 7) cp_.x = rectX[4] - 7;

					shapeX[4] = cp_.x + 10;
				}

				setRectWH(cp_.x, rectY[0], rectX[4], rectY[4]);
				setRectPoints(cp_.x, rectY[0], w, h);
				break;

			case 2:

				if(shapeX[4] == shapeX[5]) {

					if( shapeY[4] > shapeY[5] ) {

						if(shapeX[4] < rectX[0]) {

							cp_.x = rectX[0];

						}else{

							if(cp_.x >= rectX[4] - 7 ) cp_.x = rectX[4] - 7 ;
						}

						if(cp_.y <= rectY[0] + 7 ) cp_.y = rectY[0] + 7;

						shapeY[4] = cp_.y - 10;

					}else {

						if(shapeX[4] < rectX[0]) {

							cp_.x = rectX[0];

						}else{

							if(cp_.x >= rectX[4] - 7 ) cp_.x = rectX[4] - 7 ;
						}

						if(cp_.y <= rectY[0] + 7 ) cp_.y = rectY[0] + 7;
					}

				}else if(shapeX[4] > shapeX[5]){

					if(shapeY[4] < rectY[0]) {

						if(cp_.y <= rectY[0] + 7) cp_.y = rectY[0] + 7;

					}else{

						// When the box sits above a horizontal leader, its bottom faces the line
						// and stays pinned at rectY[2].
						cp_.y = rectY[2];
					}

					if(cp_.x >= rectX[4] - 7) cp_.x = rectX[4] - 7;

				}else {

					if(shapeY[4] < rectY[0]) {

						if(cp_.y <= rectY[0] + 7) cp_.y = rectY[0] + 7;

					}else{

						cp_.y = rectY[2];
					}

					if(cp_.x >= rectX[4] - 7) cp_.x = rectX[4] - 7;

					shapeX[4] = cp_.x + 10;
				}

				setRectWH(cp_.x, rectY[0], rectX[4], cp_.y);
				setRectPoints(cp_.x, rectY[0], w, h);
				break;

			case 3:

				if(shapeX[4] == shapeX[5]) {

					if(shapeY[4] > shapeY[5]) {

						if(cp_.y <= rectY[0] + 7) cp_.y = rectY[0] + 7;

						shapeY[4] = cp_.y - 10;

					}else {

						if(cp_.y <= rectY[0] + 7) cp_.y = rectY[0] + 7;
					}

				}else {

					if(shapeY[4] < rectY[0]) {

						if(cp_.y <= rectY[0] + 7) cp_.y = rectY[0] + 7;

					}else{

						cp_.y = rectY[2];
					}
				}

				setRectWH(rectX[0], rectY[0], rectX[4], cp_.y);
				setRectPoints(rectX[0], rectY[0], w, h);		
				break;

			case 4:

				if(shapeX[4] == shapeX[5]) {

					if( shapeY[4] > shapeY[5] ) {

						if(shapeX[4] < rectX[0]) {

							if(cp_.x <= rectX[0] + 7 ) cp_.x = rectX[0] + 7 ;

						}else{

							cp_.x = rectX[4];
						}

						if(cp_.y <= rectY[0] + 7 ) cp_.y = rectY[0] + 7;

						shapeY[4] = cp_.y - 10;

					}else {

						if(shapeX[4] < rectX[0]) {

							if(cp_.x <= rectX[0] + 7 ) cp_.x = rectX[0] + 7 ;

						}else{

							cp_.x = rectX[4];
						}

						if(cp_.y <= rectY[0] + 7 ) cp_.y = rectY[0] + 7;
					}

				}else if(shapeX[4] > shapeX[5]) {

					if(shapeY[4] < rectY[0]) {

						if(cp_.y <= rectY[0] + 7) cp_.y = rectY[0] + 7;

					}else{

						cp_.y = rectY[2];
					}

					if(cp_.x <= rectX[0] + 7) cp_.x = rectX[0] + 7;

					shapeX[4] = cp_.x - 10;

				}else {

					if(shapeY[4] < rectY[0]) {

						if(cp_.y <= rectY[0] + 7) cp_.y = rectY[0] + 7;

					}else{

						cp_.y = rectY[2];
					}

					if(cp_.x <= rectX[0] + 7) cp_.x = rectX[0] + 7;
				}

				setRectWH(rectX[0], rectY[0], cp_.x, cp_.y);
				setRectPoints(rectX[0], rectY[0], w, h);
				break;

			case 5:

				if(shapeX[4] == shapeX[5]) {

					if(shapeX[4] < rectX[0]) {

						if(cp_.x <= rectX[0] + 7 ) cp_.x = rectX[0] + 7 ;

					}else{

						cp_.x = rectX[4];
					}

				}else if(shapeX[4] > shapeX[5]) {

					if(cp_.x <= rectX[0] + 7 ) cp_.x = rectX[0] + 7 ;

					shapeX[4] = cp_.x - 10;

				}else {

					if(cp_.x <= rectX[0] + 7 ) cp_.x = rectX[0] + 7 ;
				}

				setRectWH(rectX[0], rectY[0], cp_.x, rectY[4]);
				setRectPoints(rectX[0], rectY[0], w, h);
				break;

			case 6:

				if(shapeX[4] == shapeX[5]) {

					if(shapeY[4] > shapeY[5]) {

						if(shapeX[4] < rectX[0]) {

							if(cp_.x <= rectX[2] + 7) cp_.x = rectX[2] + 7;

						}else {

							cp_.x = rectX[4];
						}

						if(cp_.y >= rectY[2] - 7) cp_.y = rectY[2] - 7;

					}else {

						if(shapeX[4] < rectX[0]) {

							if(cp_.x <= rectX[2] + 7) cp_.x = rectX[2] + 7;

						}else {

							cp_.x = rectX[4];
						}

						if(cp_.y >= rectY[2] - 7) cp_.y = rectY[2] - 7;

						shapeY[4] = cp_.y + 10;
					}

				}else if(shapeX[4] > shapeX[5]) {

					if(shapeY[4] < rectY[0]) {

						cp_.y = rectY[0];

					}else {

						if(cp_.y >= rectY[2] - 7) cp_.y = rectY[2] - 7;
					}

					if(cp_.x <= rectX[2] + 7) cp_.x = rectX[2] + 7;

					shapeX[4] = cp_.x - 10;

				}else {

					if(shapeY[4] < rectY[0]) {

						cp_.y = rectY[0];

					}else {

						if(cp_.y >= rectY[2] - 7) cp_.y = rectY[2] - 7;
					}

					if(cp_.x <= rectX[2] + 7) cp_.x = rectX[2] + 7;
				}

				setRectWH(rectX[0], cp_.y, cp_.x, rectY[4]);
				setRectPoints(rectX[0], cp_.y, w, h);
				break;

			case 7:

				if(shapeX[4] == shapeX[5]) {

					if(shapeY[4] > shapeY[5]) {

						if(cp_.y >= rectY[2] - 7 ) cp_.y = rectY[2] - 7 ;

					}else {

						if(cp_.y >= rectY[2] - 7 ) cp_.y = rectY[2] - 7 ;

						shapeY[4] = cp_.y + 10;
					}

				}else{

					if(shapeY[4] < rectY[0]) {

						cp_.y = rectY[0];

					}else {

						if(cp_.y >= rectY[2] - 7 ) cp_.y = rectY[2] - 7 ;
					}
				}

				setRectWH(rectX[0], cp_.y, rectX[4], rectY[4]);
				setRectPoints(rectX[0], cp_.y, w, h);		
				break;
		}
	}

	/**
	 * Handle 10 drags the whole box along the leader while the tip stays fixed. Pointer and press
	 * points are first rotated back by -theta about center, so offsets are measured in the box's
	 * unrotated frame. The pointer's dominant axis relative to the tip picks a horizontal or
	 * vertical layout.
	 */
	public void move(byte mouseState_, int deltaX_, int deltaY_) {

		if(controlPointIndex == 10) {

			// 회전을 되돌린 좌표계에서 이동량을 계산한다
			Point tempMousePoint = getRotatedPoint(mouseX, mouseY, center, -theta);
			Point tempPressedPoint = getRotatedPoint(markPressedPointX, markPressedPointY, center, -theta);


			int calMx = shapeX[5];
			int calMy = shapeY[5];

			moveW = Math.abs(tempMousePoint.x - calMx);
			moveH = Math.abs(tempMousePoint.y - calMy);


			int dx = tempMousePoint.x - tempPressedPoint.x;
			int dy = tempMousePoint.y - tempPressedPoint.y;

			if(moveW >= moveH) {

				if(tempMousePoint.x >= shapeX[5]) {

					if(tempMousePoint.y >= shapeY[5]) {

						setRectPoints(markRectX + dx, calMy + 7, w, h);

					}else {

						setRectPoints(markRectX + dx, calMy - h - 7, w, h);
					}

					// Point 4 sits 10 px inside the box edge on the pointer's side. Example:
					// markRectX 145 and dx 20 give a box x of 165 and point 4 at x = 165 + 65 - 10
					// = 220.
					shapeX[4] = markRectX + dx + w - 10;

				}else {

					if(tempMousePoint.y >= shapeY[5]) {

						setRectPoints(markRectX + dx, calMy + 7, w, h);

					}else {

						setRectPoints(markRectX + dx, calMy - h - 7, w, h);
					}

					shapeX[4] = markRectX + dx + 10;
				}

				shapeY[4] = shapeY[5];

			}else {

				if(tempMousePoint.x >= shapeX[5]) {

					setRectPoints(calMx + 7, markRectY + dy, w, h);

					if(tempMousePoint.y >= shapeY[5]) {

						shapeY[4] = markRectY + dy + h - 10;

					}else {

						shapeY[4] = markRectY + dy + 10;
					}

				}else {

					setRectPoints(calMx - w - 7, markRectY + dy, w, h);

					if(tempMousePoint.y >= shapeY[5]) {

						shapeY[4] = markRectY + dy + h - 10;

					}else {

						shapeY[4] = markRectY + dy + 10;
					}
				}

				shapeX[4] = shapeX[5];
			}

			switch(mouseState_) {

				case 1:
					setTObjectAtMouseDragged(rectX[0], rectY[0], w, h, center);
					break;

				case 3:
					setTObject(rectX[0], rectY[0], w, h);
			}

		}else {

			// Every other handle uses the base-class move with its deltas.
			super.move(mouseState_, deltaX_, deltaY_);
		}
	}

	public void drawAutoShape(Graphics2D g_) {

		// Only the leader is stroked; the box is drawn by fillAutoShape alone.
		g_.drawLine(rotatedShapeX[4], rotatedShapeY[4], rotatedShapeX[5], rotatedShapeY[5]);
	}

	public void fillAutoShape(Graphics2D g_) {

		// The first four points are the box corners set in setShapePoints.
		g_.fillPolygon(rotatedShapeX, rotatedShapeY, 4);
	}

	public java.awt.geom.Line2D getCalloutLine() {

		return new java.awt.geom.Line2D.Double(rotatedShapeX[4], rotatedShapeY[4],
											   rotatedShapeX[5], rotatedShapeY[5]);
	}

	public boolean isInsideOnly2DShape(int mx_, int my_) {

		// The hit test uses a 4 by 4 square centred on the pointer, so a click within about 2 px
		// of the leader, or touching the box polygon, counts.
		if( getCalloutLine().intersects(new java.awt.geom.Rectangle2D.Double(mx_-2, my_-2, 4, 4)) ||
			getPolygon().intersects(new java.awt.geom.Rectangle2D.Double(mx_-2, my_-2, 4, 4)) ) {

			return true;
		}

		return false;
	}

	public java.awt.geom.Area getArea() {

		java.awt.geom.Area rect = new java.awt.geom.Area(getPolygon());

		// A straight path encloses no area, so the line gets area as a thin triangle whose first
		// corner is offset 2 px up-left and whose second is offset 2 px down-right.
		java.awt.geom.GeneralPath gLine = new java.awt.geom.GeneralPath();
		gLine.moveTo(rotatedShapeX[4]-2, rotatedShapeY[4]-2 );
		gLine.lineTo(rotatedShapeX[5]+2, rotatedShapeY[5]+2 );
		gLine.lineTo(rotatedShapeX[4], rotatedShapeY[4]);
		java.awt.geom.Area aline = new java.awt.geom.Area(gLine);

		rect.add(aline);

		return rect;
	}

	public Rectangle getCellRectangle() {
    	
    	int cellX = 0;
		int cellY = 0;
		// quadPosition 1 to 4 picks which corner anchors the cell, and any other value leaves the
		// anchor at (0, 0). Width is the span from corner 0 to corner 3, and height the span from
		// corner 0 to corner 1.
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
				cellX = shapeX[3];
				cellY = shapeY[3];
				break;
				
			case 4:
				cellX = shapeX[0];
				cellY = shapeY[0];
				break;
		}
		return getCellTwoDirection(cellX, cellY, Math.abs(shapeX[3]-shapeX[0]), Math.abs(shapeY[1]-shapeY[0]));
	}
	
	public boolean isAvailable3D() {

		return false;
	}

	public TAutoShape getClone() {

		// Settings mode 0 copies the callout-specific state below onto the new callout.
		TAutoLineCallout1NoBorder as = new TAutoLineCallout1NoBorder(6, 2);
		as.setPropertiesByTObject(this, (byte)0);

		return as;
	}

	public void setPropertiesByTObject(com.dormedor.tobjects.TObjectFrame tObject_, byte settingMode_) {

		super.setPropertiesByTObject(tObject_, settingMode_);

		switch(settingMode_) {

			case 0 :

				// Mode 0 casts the source, so the source must be this class or the cast throws
				// ClassCastException.
				TAutoLineCallout1NoBorder as = (TAutoLineCallout1NoBorder)tObject_;

				// A released source resets the copy to 9, so the copy places its ends from the
				// proportions; otherwise the source's handle index is kept.
				if(as.isReleased) {

					controlPointIndex = 9;

				}else {

					controlPointIndex = as.controlPointIndex;
				}

				memoryX = as.memoryX;
				memoryY = as.memoryY;

				markRectX = as.markRectX;
				markRectY = as.markRectY;

				markPressedPointX = as.markPressedPointX;
				markPressedPointY = as.markPressedPointY;

				mouseX = as.mouseX;
				mouseY = as.mouseY;

				moveW = as.moveW;
				moveH = as.moveH;

				for(int i = 0; i < 2; i++) {

					shapeX[i+4] = as.shapeX[i+4];
					shapeY[i+4] = as.shapeY[i+4];
				}
		}
	}

	public java.awt.Rectangle getRectangleIncludeControlPoint() {

		// Both bounds come from getArea, so they include the leader as well as the box.
		return new java.awt.Rectangle(getArea().getBounds());
	}

	public java.awt.Rectangle getRectangle2D() {

		return getArea().getBounds();
	}

	public void setTObject(int x, int y, int w, int h) {

		super.setTObject(x, y, w, h);

		// After a release, the next setShapePoints places the ends from the proportions again.
		if(isReleased)
			controlPointIndex = 9;
	}
}
