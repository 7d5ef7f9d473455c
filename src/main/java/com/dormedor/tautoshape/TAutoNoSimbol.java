package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;
import com.dormedor.tgraphics.TPoint3D;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.Vector;

/***
 * No Symbol Shape 자동 도형.
 */
public class TAutoNoSimbol extends TAutoDonut {
	GeneralPath bar = new GeneralPath();
	Area areaBar;

	// 3D 도형을 만들 때 사용됨
	int outOvalSize; // 헤드부분의 도넛의 바깥쪽 곡선 좌표 위치를 저장
	int rightArcSize; // 테일부분의 곡선 좌표 위치를 저장
	int tempOutOvalSize;
	int tempRightArcSize;

	/**
	 * The point slots filled by this class run up to index 29. Indices 24 to 27 are the bar
	 * corners, and 28 and 29 are the ends of the line drawn when tag is 1.
	 */
	public TAutoNoSimbol() {
		super(30, 1);
		shapeType = 1218;
		proportionW[0] = 0.125;
		proportionH[0] = 0.35;
	}

	public void setShapePoints() {
		int calH;
		super.setShapePoints();

		// This is the bar's half-thickness. For example, h = 200 and proportionH[0] = 0.35 give
		// 200 * 0.23 * 0.35 = 16.1, which rounds to 16. When proportionH[0] is 0 (tag 2), calH is
		// 0, so shapeY[24] == shapeY[25]. The 3D methods below test exactly that equality to fall
		// back to the plain donut.
		calH = (int) Math.round(h * 0.23 * proportionH[0]);

		shapeX[24] = rectX[0];
		shapeY[24] = rectY[0] - calH;

		shapeX[25] = rectX[0];
		shapeY[25] = rectY[0] + calH;

		shapeX[26] = rectX[4];
		shapeY[26] = rectY[4] + calH;

		shapeX[27] = rectX[4];
		shapeY[27] = rectY[4] - calH;

		shapeX[28] = rectX[0] + (int) Math.round(w * 0.147);
		shapeY[28] = rectY[0] + (int) Math.round(h * 0.147);

		shapeX[29] = rectX[4] - (int) Math.round(w * 0.149);
		shapeY[29] = rectY[4] - (int) Math.round(h * 0.149);

		// drawShapeGeneralPath builds the bar from the rotated arrays, so the new bar points must
		// be copied there first or it would use the previous positions.
		for (int i = 24; i < 30; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
		setProportionCPCenter();
	}

	/**
	 * Only mx decides the result. The three bands are: before the start edge gives a line only;
	 * past 0.335 of the width gives a donut only; anything between gives the full symbol.
	 */
	public void limitedCondition(int mx, int my, int controlPointIndex) {
		// 드롭할 마우스 포지션에따라서 도형을 다르게 생성
		// tag 1 : 선, tag 2 : 도넛, tag 0 : 전체
		tag = 0;

		if (rectX[0] < rectX[4]) {
			if (mx <= rectX[0]) {
				tag = 1;
				// 0.003 is compared exactly in generateCurvePoints3D to detect the line-only
				// layout. Both assignments must keep this same literal.
				proportionW[0] = 0.003;
				proportionH[0] = 0.01;
				return;
			} else if (mx >= rectX[0] + (int) Math.round(w * 0.335)) {
				tag = 2;
				proportionW[0] = 0.335;
				proportionH[0] = 0.0;
				return;
			}
		} else {// 오른쪽에서 왼쪽으로 그릴 경우
			if (mx >= rectX[0]) {
				tag = 1;
				proportionW[0] = 0.003;
				proportionH[0] = 0.01;
				return;
			} else if (mx <= rectX[0] + (int) Math.round(w * 0.335)) {
				tag = 2;
				proportionW[0] = 0.335;
				proportionH[0] = 0.0;
				return;
			}
		}

		// Inside the band, proportionH[0] runs from 0 to 1 across the band. For example, w = 300,
		// rectX[0] = 0 and mx = 50 give proportionW[0] = 50 / 300 ≈ 0.167 and proportionH[0] = 50
		// / 100.5 ≈ 0.498.
		proportionW[0] = (double) (mx - rectX[0]) / w;
		proportionH[0] = (mx - rectX[0]) / (w * 0.335);
	}

	public void drawAutoShape(Graphics2D g) {
		if (tag == 1) {
			// 곡선과 직선을 그린다.
			g.draw(shapeGeneralPath);
			g.drawLine(rotatedShapeX[28], rotatedShapeY[28], rotatedShapeX[29], rotatedShapeY[29]);
		} else if (tag == 2) {
			g.draw(shapeGeneralPath);
			g.draw(donut);
		} else if (areaBar != null) {
			areaTwo = new Area(donut);
			areaTwo.subtract(areaBar);
			g.draw(shapeGeneralPath);
			g.draw(areaTwo);
		}
	}

	public void fillAutoShape(Graphics2D g) {
		// 선만 있는 경우는 채우지 않는다
		if (tag != 1) {
			if (tag == 2) {
				g.fill(shapeGeneralPath);
			} else {
				// areaOne is the ring with the hole already removed. The bar is filled separately
				// on top of it.
				g.fill(areaOne);
				g.fill(areaBar);
			}
		}
	}

	public boolean isInsideOnly2DShape(int mx, int my) {
		if (tag == 1) {
			Line2D lb = new Line2D.Float(rotatedShapeX[28], rotatedShapeY[28], rotatedShapeX[29], rotatedShapeY[29]);

			// A 4x4 box centred on the mouse gives a 2-pixel pick tolerance.
			if (lb.intersects(mx - 2, my - 2, 4, 4) || areaOne.intersects(mx - 2, my - 2, 4, 4))
				return true;
			else
				return false;
		} else if (tag == 2) {
			if (areaOne.intersects(mx - 2, my - 2, 4, 4))
				return true;
			else
				return false;
		} else {
			// Before drawShapeGeneralPath has run, the areas are null and the full symbol reports
			// no hit.
			if (areaOne != null && areaBar != null) {
				if (areaOne.intersects(mx - 2, my - 2, 4, 4) || areaBar.intersects(mx - 2, my - 2, 4, 4))
					return true;
				else
					return false;
			} else {
				return false;
			}
		}
	}

	public void drawShapeGeneralPath() {
		super.drawShapeGeneralPath();

		// The bar is a closed quadrilateral 24 → 25 → 26 → 27 → 24 in rotated coordinates.
		bar.reset();
		bar.moveTo(rotatedShapeX[24], rotatedShapeY[24]);
		bar.lineTo(rotatedShapeX[25], rotatedShapeY[25]);
		bar.lineTo(rotatedShapeX[26], rotatedShapeY[26]);
		bar.lineTo(rotatedShapeX[27], rotatedShapeY[27]);
		bar.lineTo(rotatedShapeX[24], rotatedShapeY[24]);

		this.areaOne = new Area(shapeGeneralPath);
		Area areaTwo2 = new Area(donut);
		areaBar = new Area(bar);

		// 투명채우기
		if (fillEffectsProperties.isSemitransparent()) {
			areaBar.intersect(areaTwo2);
		} else {
			// This intersect must run before areaOne.subtract below. After the subtraction, the
			// bar would be clipped to the ring and lose the part that crosses the hole.
			areaBar.intersect(areaOne);
		}

		areaOne.subtract(areaTwo2);
	}

	public Area getArea() {
		// In 3D the area is built once and then served from area3D.
		if (is3D()) {
			if (area3D == null) {
				makeArea3D();
				return area3D;
			} else {
				return area3D;
			}
		} else {
			// 선만 있는 경우 영역이 없다
			if (tag == 1) {
				// Callers must handle null here: a line alone encloses no area.
				return null;
			} else if (tag == 2) {
				return new Area(this.shapeGeneralPath);
			} else {
				Area area1 = new Area(this.shapeGeneralPath);
				Area area2 = new Area(donut);
				Area area3 = new Area(bar);

				// Same order as drawShapeGeneralPath: the bar is clipped to the whole outline
				// before the hole is cut, then joined back in.
				area3.intersect(area1);
				area1.subtract(area2);
				area1.add(area3);
				return area1;
			}

		}
	}

	public TAutoShape getClone() {
		TAutoNoSimbol as = new TAutoNoSimbol();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}

	/**
	 * 3D 도형에 사용할 점들을 shapePointList3D 에 생성합니다.
	 */
	public void generateCurvePoints3D() {
		// For quadPosition 1, leftDownCP and rightDownCP stay at (0, 0). The quadrant 1 paths
		// below read only leftUpCP and rightUpCP.
		Point leftUpCP = new Point();
		Point leftDownCP = new Point();
		Point rightUpCP = new Point();
		Point rightDownCP = new Point();
		Point startPoint = new Point();
		Point endPoint = new Point();

		// 도형의 위 또는 아래가 자른 면일때, 테일부분의 좌표위치
		int tempStartNum = 0;
		int tempEndNum = 0;

		GeneralPath insideGeneralPath = new GeneralPath();
		GeneralPath barGeneralPath = new GeneralPath();
		GeneralPath findRightArcUpPointGeneralPath = new GeneralPath();
		GeneralPath findRightArcDownPointGeneralPath = new GeneralPath();
		GeneralPath outsideGeneralPath = new GeneralPath();

		// draw out donut 그리기
		outsideGeneralPath.reset();
		outsideGeneralPath.moveTo(shapeX[0], shapeY[0]);
		outsideGeneralPath.curveTo(shapeX[1], shapeY[1], shapeX[2], shapeY[2], shapeX[3], shapeY[3]);

		outsideGeneralPath.curveTo(shapeX[4], shapeY[4], shapeX[5], shapeY[5], shapeX[6], shapeY[6]);

		outsideGeneralPath.curveTo(shapeX[7], shapeY[7], shapeX[8], shapeY[8], shapeX[9], shapeY[9]);

		outsideGeneralPath.curveTo(shapeX[10], shapeY[10], shapeX[11], shapeY[11], shapeX[0], shapeY[0]);

		// draw in donut 그리기
		insideGeneralPath.reset();
		insideGeneralPath.moveTo(shapeX[12], shapeY[12]);
		insideGeneralPath.curveTo(shapeX[13], shapeY[13], shapeX[14], shapeY[14], shapeX[15], shapeY[15]);

		insideGeneralPath.curveTo(shapeX[16], shapeY[16], shapeX[17], shapeY[17], shapeX[18], shapeY[18]);

		insideGeneralPath.curveTo(shapeX[19], shapeY[19], shapeX[20], shapeY[20], shapeX[21], shapeY[21]);

		insideGeneralPath.curveTo(shapeX[22], shapeY[22], shapeX[23], shapeY[23], shapeX[12], shapeY[12]);

		// draw 막대기
		barGeneralPath.reset();
		barGeneralPath.moveTo(shapeX[24], shapeY[24]);
		barGeneralPath.lineTo(rectX[2], rectY[2]);
		barGeneralPath.lineTo(shapeX[27], shapeY[27]);
		barGeneralPath.lineTo(shapeX[24], shapeY[24]);

		// 테일부분의 교차점을 찾기 위한 영역
		findRightArcUpPointGeneralPath.reset();
		findRightArcUpPointGeneralPath.moveTo(shapeX[11], shapeY[11]);
		findRightArcUpPointGeneralPath.lineTo(rectX[2], rectY[2]);
		findRightArcUpPointGeneralPath.lineTo(rectX[4], rectY[4]);
		findRightArcUpPointGeneralPath.lineTo(shapeX[7], shapeY[7]);
		findRightArcUpPointGeneralPath.lineTo(center.x, center.y);
		findRightArcUpPointGeneralPath.lineTo(shapeX[11], shapeY[11]);

		findRightArcDownPointGeneralPath.reset();
		findRightArcDownPointGeneralPath.moveTo(shapeX[7], shapeY[7]);
		findRightArcDownPointGeneralPath.lineTo(rectX[6], rectY[6]);
		findRightArcDownPointGeneralPath.lineTo(rectX[0], rectY[0]);
		findRightArcDownPointGeneralPath.lineTo(rectX[2], rectY[2]);
		findRightArcDownPointGeneralPath.lineTo(rectX[3], rectY[3]);
		findRightArcDownPointGeneralPath.lineTo(center.x, center.y);
		findRightArcDownPointGeneralPath.lineTo(shapeX[7], shapeY[7]);

		Area rightArcArea = new Area(insideGeneralPath);
		Area findRightArcUpPointArea = new Area(findRightArcUpPointGeneralPath);
		rightArcArea.subtract(findRightArcUpPointArea);
		// The tail ends are where the bar diagonal 27 → 24 meets the inner oval, with a wedge cut
		// away so only one crossing remains.
		leftUpCP = getIntersectPoint(rightArcArea, new Point(shapeX[27], shapeY[27]), new Point(shapeX[24], shapeY[24]));

		rightArcArea = new Area(insideGeneralPath);
		Area findRightArcDownPointArea = new Area(findRightArcDownPointGeneralPath);
		rightArcArea.subtract(findRightArcDownPointArea);
		rightUpCP = getIntersectPoint(rightArcArea, new Point(shapeX[27], shapeY[27]), new Point(shapeX[24], shapeY[24]));

		// The two remaining tail ends are mirrored through center. For example, center (100, 100)
		// and rightUpCP (130, 80) give (70, 120) in quadrant 2.
		if (quadPosition == 2) {
			leftDownCP.x = center.x + (center.x - rightUpCP.x);
			leftDownCP.y = center.y + (center.y - rightUpCP.y);
			rightDownCP.x = center.x - (leftUpCP.x - center.x);
			rightDownCP.y = center.y - (leftUpCP.y - center.y);
		} else if (quadPosition == 3) {
			leftDownCP.x = center.x + (center.x - rightUpCP.x);
			leftDownCP.y = center.y - (rightUpCP.y - center.y);
			rightDownCP.x = center.x - (leftUpCP.x - center.x);
			rightDownCP.y = center.y + (center.y - leftUpCP.y);
		} else if (quadPosition == 4) {
			leftDownCP.x = center.x - (rightUpCP.x - center.x);
			leftDownCP.y = center.y - (rightUpCP.y - center.y);
			rightDownCP.x = center.x + (center.x - leftUpCP.x);
			rightDownCP.y = center.y + (center.y - leftUpCP.y);
		}

		// 점 배열을 초기화한다
		shapePointList3D.removeAllElements();

		// 자른면이 있는 경우와 없는경우로 처리를 나누어 준다
		if (shapeY[24] != shapeY[25]) {
			int increment;
			int temp;

			// h 의 부호에 따라 시작위치를 결정
			if (h > 0) {
				// The scan switches from rows to columns at a quarter of the height. For example,
				// h = 200 gives temp = rectY[0] + 50.
				temp = rectY[0] + (int) Math.round(h * 0.25);
			} else {
				temp = rectY[2] + (int) Math.round(Math.abs(h) * 0.25);
			}

			Point dividePoint = getIntersectPoint(outsideGeneralPath, new Point(center.x, temp), new Point((int) (center.x + Math.abs(w * 0.6)), temp));

			//// part 1 헤드부분의 도넛의 시작부분부터 ////
			//헤드부분의 도넛의 세로축으로의 길이 간격을 나눈다
			if (Math.abs(h) > 300) {
				increment = Math.abs(h) / 20;
			} else if (Math.abs(h) > 20) {
				increment = Math.abs(h) / 15;
			} else {
				increment = 2;
			}

			//헤드부분의 도넛의 바깥쪽 Vector 을 추가하는 부분(아래쪽-> 위쪽)
			for (int i = center.y; i >= dividePoint.y; i -= increment) {
				//테일부분의 좌표값 읽어내기
				if (quadPosition == 1) {
					if (rightUpCP.y <= i && center.y >= i)
						tempEndNum++;
				} else if (quadPosition == 3) {
					if (leftDownCP.y <= i && center.y >= i)
						tempEndNum++;
				}

				// 축소 비율에 따라 shape 의 y 좌표의 한부분의 교차 좌표를 구해 Vector 에 넣는다
				getIntersect3DPoint(outsideGeneralPath, new Point(center.x, i), new Point((int) (center.x + Math.abs(w * 0.6)), i));
			}

			//헤드부분의 도넛의 가로축으로의 길이 간격을 나눈다
			if (Math.abs(w) > 300) {
				increment = Math.abs(w) / 20;
			} else if (Math.abs(w) > 20) {
				increment = Math.abs(w) / 15;
			} else {
				increment = 2;
			}

			//헤드부분의 도넛의 바깥쪽 Vector 을 추가하는 부분(우측->좌측)
			for (int i = dividePoint.x; i >= center.x; i -= increment) {
				//테일부분의 좌표값 읽어내기 		
				if (quadPosition == 1) {
					if (rightUpCP.x <= i)
						tempEndNum++;
				} else if (quadPosition == 3) {
					if (leftDownCP.x <= i)
						tempEndNum++;
				}

				// 축소 비율에 따라 shape 의 x 좌표의 한부분의 교차 좌표를 구해 Vector 에 넣는다
				getIntersect3DPoint(outsideGeneralPath, new Point(i, center.y), new Point(i, (int) (center.y - Math.abs(h * 0.6))));
			}

			// 지금까지 구한 점들을 center x 기준으로 대칭시켜 Vector 에 더한다.
			int tempSize = shapePointList3D.size();

			// The loop walks backwards so the mirrored points continue the outline from where the
			// upper-right quarter ended instead of jumping back.
			for (int i = tempSize - 1; i >= 0; i--) {
				TPoint2D innerOriginPoint = getPointByIndex3D(i);
				addPoint3D(new TPoint2D(center.x - (innerOriginPoint.x - center.x), innerOriginPoint.y));

				//테일부분의 좌표값 읽어내기
				if (quadPosition == 4) {
					if (center.x - (innerOriginPoint.x - center.x) <= leftUpCP.x && innerOriginPoint.x >= center.x && innerOriginPoint.y <= center.y)
						tempEndNum++;
				} else if (quadPosition == 2) {
					if (center.x - (innerOriginPoint.x - center.x) <= rightUpCP.x && innerOriginPoint.x >= center.x && innerOriginPoint.y <= center.y)
						tempEndNum++;
				}
			}

			// 위쪽 절반의 점들을 세로로 대칭시켜 아래쪽 절반을 더한다.
			for (int i = tempSize * 2 - 1; i >= 0; i--) {
				TPoint2D innerOriginPoint = getPointByIndex3D(i);
				// This reflects y across the middle of rectY[0]..rectY[2]. For example, rectY[0] =
				// 100, rectY[2] = 300 and y = 120 give 280.
				addPoint3D(new TPoint2D(innerOriginPoint.x, rectY[2] - (innerOriginPoint.y - rectY[0])));

				//테일부분의 좌표값 읽어내기
				if (quadPosition == 4) {
					if (innerOriginPoint.x >= rightUpCP.x && (rectY[2] - (innerOriginPoint.y - rectY[0]) >= center.y))
						tempStartNum++;
				} else if (quadPosition == 2) {
					if (innerOriginPoint.x >= leftUpCP.x && rectY[2] - (innerOriginPoint.y - rectY[0]) >= center.y)
						tempStartNum++;
				} else if (quadPosition == 3) {
					if (innerOriginPoint.x >= rightDownCP.x && rectY[2] - (innerOriginPoint.y - rectY[0]) >= center.y)
						tempStartNum++;
				} else {
					if (innerOriginPoint.x >= leftUpCP.x && rectY[2] - (innerOriginPoint.y - rectY[0]) >= center.y)
						tempStartNum++;
				}
			}

			// 헤드 부분의 바깥쪽 도넛 점의 개수
			outOvalSize = shapePointList3D.size();

			// 테일부분들의 시작위치와 끝좌표를 가져오는 부분
			// 도넛의 테일의 시작점--------------------------------------------------------------------------------					
			switch (quadPosition) {

				case 1 :
					startPoint = leftUpCP;
					endPoint = rightUpCP;
					break;
				case 2 :
					startPoint = leftDownCP;
					endPoint = rightDownCP;
					break;
				case 3 :
					startPoint = rightDownCP;
					endPoint = leftDownCP;
					break;
				case 4 :
					startPoint = rightUpCP;
					endPoint = leftUpCP;
					break;
			}

			/** part2 테일부분의 도넛부분의 테일 시작점부터---------------------------------------------------------------------------- */
			// 안쪽 도넛의 제어점 위치에 따라 시작위치를 정한다.
			if (shapeY[15] - shapeY[21] > 0) {
				temp = shapeY[21] + (int) Math.round(Math.abs(shapeY[21] - shapeY[15]) * 0.25);
			} else {
				temp = shapeY[15] + (int) Math.round(Math.abs(shapeY[21] - shapeY[15]) * 0.25);
			}

			// dividePoint is on the inner oval, a quarter of the way between shapeY[21] and
			// shapeY[15], where the tail scan switches axis.
			dividePoint = getIntersectPoint(insideGeneralPath, new Point(center.x, temp), new Point((int)(center.x + Math.abs(shapeX[18] - shapeX[12]) * 0.5), temp));

			switch (quadPosition) {

				case 1 :
				case 3 :
					// 테일부분의 시작위치의 좌표값을 벡터에 직접 더한다.
					addPoint3D(new TPoint2D(startPoint.x, startPoint.y));
					// 테일부분의 끝과 시작부분이 구분이 없을 경우에는 헤드의 부분의 도넛부분의 모든 부분을 생성한다.
					if (Math.abs(shapeX[1] - shapeX[13]) <= 1 && proportionW[0] == 0.003) {
						for (int i = outOvalSize - tempStartNum - 1; i <= outOvalSize - 1; i++) {
							TPoint2D innerOriginPoint = getPointByIndex3D(i);
							addPoint3D(new TPoint2D(innerOriginPoint.x, innerOriginPoint.y));
						}

						for (int i = 0; i <= tempEndNum; i++) {
							TPoint2D innerOriginPoint = getPointByIndex3D(i);
							addPoint3D(new TPoint2D(innerOriginPoint.x, innerOriginPoint.y));
						}
					} else {

						// 테일부분 가로축으로 부터의 안쪽 도넛부분을 추가하는 부분

						increment = getInsideArcIncrement(false);

						for (int i = startPoint.x; i <= dividePoint.x; i += increment) {
							// 축소 비율에 따라 shape 의 y 좌표의 한부분의 교차 좌표를 구해 Vector 에 넣는다
							getIntersect3DPoint(insideGeneralPath, new Point(i, center.y), new Point(i, (int)(center.y + Math.abs(h * 0.6))));
						}

						//테일부분들의 세로축으로의 증가간격을 나눈다.
						increment = getInsideArcIncrement(true);

						// 테일부분 세로축으로 부터의 안쪽 도넛부분을 추가하는 부분
						for (int i = center.y + (center.y - dividePoint.y); i >= endPoint.y; i -= increment) {

							// 축소 비율에 따라 shape 의 x 좌표의 한부분의 교차 좌표를 구해 Vector 에 넣는다
							getIntersect3DPoint(insideGeneralPath, new Point(center.x, i), new Point((int)(center.x + Math.abs(w * 0.6)), i));
						}
						addPoint3D(new TPoint2D(endPoint.x, endPoint.y));
					}
					break;

				default :
					// 테일부분의 시작위치의 좌표값을 벡터에 직접 더한다.
					addPoint3D(new TPoint2D(startPoint.x, startPoint.y));
					// 테일부분의 끝과 시작부분이 구분이 없을 경우에는 헤드의 부분의 도넛부분의 모든 부분을 생성한다.
					if (Math.abs(shapeX[1] - shapeX[13]) <= 1 && proportionW[0] == 0.003) {
						for (int i = outOvalSize - tempStartNum - 1; i <= outOvalSize - 1; i++) {
							TPoint2D innerOriginPoint = getPointByIndex3D(i);
							addPoint3D(new TPoint2D(innerOriginPoint.x, innerOriginPoint.y));
						}

						// The extra outOvalSize / 4 points carry the copy one more quarter around
						// the ring for quadrants 2 and 4. The division is integer division before
						// the rounding.
						for (int i = 0; i <= (tempEndNum + Math.round(outOvalSize / 4)) + 1; i++) {
							TPoint2D innerOriginPoint = getPointByIndex3D(i);
							addPoint3D(new TPoint2D(innerOriginPoint.x, innerOriginPoint.y));
						}
					} else {
						//테일부분들의 세로축으로의 증가간격을 나눈다.
						increment = getInsideArcIncrement(true);

						// 테일부분 세로축으로 부터의 안쪽 도넛부분을 추가하는 부분
						for (int i = startPoint.y; i >= dividePoint.y; i -= increment) {
							// 축소 비율에 따라 shape 의 x 좌표의 한부분의 교차 좌표를 구해 Vector 에 넣는다
							getIntersect3DPoint(insideGeneralPath, new Point(center.x, i), new Point((int)(center.x + Math.abs(w * 0.6)), i));
						}

						// 테일부분 가로축으로 부터의 안쪽 도넛부분을 추가하는 부분
						increment = getInsideArcIncrement(false);

						for (int i = dividePoint.x; i >= endPoint.x; i -= increment) {
							// 축소 비율에 따라 shape 의 y 좌표의 한부분의 교차 좌표를 구해 Vector 에 넣는다
							getIntersect3DPoint(insideGeneralPath, new Point(i, center.y), new Point(i, (int)(center.y - Math.abs(h * 0.6))));
						}
					}
					addPoint3D(new TPoint2D(endPoint.x, endPoint.y));
					break;
			}
			/** part2 테일부분의 도넛부분의 테일 끝 점까지---------------------------------------------------------------------------- */

			rightArcSize = shapePointList3D.size();
			// 테일부분의 점들을 중심점에 대해 대칭시켜 추가한다.
			for (int i = outOvalSize + 1; i <= rightArcSize - 1; i++) {
				TPoint2D innerOriginPoint = getPointByIndex3D(i);
				addPoint3D(new TPoint2D((center.x - (innerOriginPoint.x - center.x)), (center.y - (innerOriginPoint.y - center.y))));
			}
		}
		else {
			super.generateCurvePoints3D();
		}

	}

	/**
	 * This uses the same step rule as the ring scan, measured on the inner oval's height (15 to
	 * 21) or width (12 to 18).
	 */
	int getInsideArcIncrement(boolean verticality) {
		int increment = 0;

		if (verticality) {

			if (Math.abs(shapeY[15] - shapeY[21]) > 300) {
				increment = Math.abs(shapeY[15] - shapeY[21]) / 20;
			} else if (Math.abs(shapeY[15] - shapeY[21]) > 20) {
				increment = Math.abs(shapeY[15] - shapeY[21]) / 15;
			} else {
				increment = 2;
			}
		} else {
			if (Math.abs(shapeX[18] - shapeX[12]) > 300) {

				increment = Math.abs(shapeX[18] - shapeX[12]) / 20;
			} else if (Math.abs(shapeX[18] - shapeX[12]) > 20) {
				increment = Math.abs(shapeX[18] - shapeX[12]) / 15;
			} else {
				increment = 2;
			}
		}
		return increment;
	}

	/**
	 * 회전 된 좌표의 Vector rotatedShapePointList3D 를 돌면서 이웃한 두 점을 비교하여,
	 * 거의 같은 점이 있으면 뒤쪽의 것을 지운다. 3D Shape 을 만들기 위해서 사용된다.
	 */
	public void removeDuplicatedPoints() {
		if (shapeY[24] != shapeY[25]) {
			int i = 0;
			int duplicatedOutOvalSize = 0;
			int duplicatedRightArcSize = 0;
			TPoint2D currentPoint = new TPoint2D(0, 0);
			TPoint2D nextPoint = new TPoint2D(0, 0);

			while (i < rotatedShapePointList3D.size() - 1) {
				currentPoint = getPointByIndexRotate3D(i);
				nextPoint = getPointByIndexRotate3D(i + 1);

				// 기준점에 대하여 2 픽셀 미만의 간격은 삭제한다.
				if (currentPoint.x - 2 < nextPoint.x && nextPoint.x < currentPoint.x + 2 && currentPoint.y - 2 < nextPoint.y && nextPoint.y < currentPoint.y + 2) {
					rotatedShapePointList3D.removeElementAt(i + 1);

					// Removals are counted per section so that the two boundary indices can be
					// shifted to match the pruned list.
					if (i <= outOvalSize - 2 - duplicatedOutOvalSize) {
						duplicatedOutOvalSize++;
					} else {
						if (i <= rightArcSize - 2 - duplicatedRightArcSize - duplicatedOutOvalSize)
							duplicatedRightArcSize++;
					}
				} else {
					i++;
				}
			}

			tempOutOvalSize = outOvalSize;
			tempRightArcSize = rightArcSize;

			// For example, outOvalSize = 40 with 3 removals in the ring gives tempOutOvalSize =
			// 37. tempRightArcSize is a cumulative index, so both counts are subtracted from it.
			tempOutOvalSize = tempOutOvalSize - duplicatedOutOvalSize;
			tempRightArcSize = tempRightArcSize - duplicatedRightArcSize - duplicatedOutOvalSize;
		}
		// 막대의 높이가 0인 경우
		else {
			super.removeDuplicatedPoints();
		}
	}

	/***
	 *
	 * 3D Shape 좌표 Vector 에서 3D 모양을 이루기 위한 요소 형성 부분을 쉽게 하기 위한 메서드.
	 *
	 */
	public boolean readShape3D() {
		t3d.theta = theta3d;
		t3d.phi = phi3d;
		t3d.w.removeAllElements();
		t3d.polyList.removeAllElements();

		Vector vertexIndexes = new Vector();

		// 하나의 도넛부분만이 있을때
		if (shapeY[24] == shapeY[25]) {
			super.readShape3D();

			// donut 그리기의 기능이 두번 들어가므로 그 부분을 지운다
			t3d.polyList.removeElementAt(1);
			t3d.polyList.removeElementAt(0);

			for (int i = 1; i <= tempOutOvalSize; i++) {
				vertexIndexes.addElement(new Integer(i));
			}

			if (vertexIndexes.size() >= 2) {
				t3d.polyList.addElement(new TPolygon3D(vertexIndexes, true));
			}

			vertexIndexes.removeAllElements();
			for (int i = tempOutOvalSize; i >= 0; i--) {
				vertexIndexes.addElement(new Integer(i + rotatedShapePointList3D.size()));
			}

			if (vertexIndexes.size() >= 2) {
				t3d.polyList.addElement(new TPolygon3D(vertexIndexes, true));
			}

			return true;
		} else {
			// 도형의 중심점을 0번 째 꼭지점으로 넣는다.
			t3d.addVertex(0, 0, center.x, -center.y);

			// 윗면의 도넛의 돌려진 윗면의 좌표들을 삽입한다.
			for (int i = 1; i <= rotatedShapePointList3D.size(); i++) {
				t3d.addVertex(i, 0, ((TPoint2D) rotatedShapePointList3D.elementAt(i - 1)).x, -((TPoint2D) rotatedShapePointList3D.elementAt(i - 1)).y);
			}

			int backupSize = rotatedShapePointList3D.size();

			// 밑면도넛부분의 꼭지점들을 넣는다.
			for (int i = 1; i <= backupSize; i++) {
				t3d.addVertex(i + backupSize, -depth3d, ((TPoint3D) t3d.w.elementAt(i)).y, ((TPoint3D) t3d.w.elementAt(i)).z);
			}

			t3d.shiftToOrigin();

			// 밑면도넛 부분 안쪽 그린다

			vertexIndexes.removeAllElements();

			// A gap of 0 or 1 pixels between shapeX[0] and shapeX[12] counts as no inner ring, so
			// the cap faces are skipped.
			if (Math.abs(this.shapeX[0] - this.shapeX[12]) != 1 && Math.abs(this.shapeX[0] - this.shapeX[12]) != 0) {
				for (int i = 1; i <= tempOutOvalSize; i++)
					vertexIndexes.addElement(new Integer(i));

				if ((shapeY[24] != shapeY[25] || shapeY[1] == shapeY[13])) {
					vertexIndexes.addElement(new Integer(-(tempOutOvalSize + 1)));

					// 도넛부분의 테일부분 안쪽부분의 영역을 구한다. *시작위치부분에서 끝부분까지를 말한다.
					for (int i = tempOutOvalSize + 1; i <= tempRightArcSize; i++) {
						vertexIndexes.addElement(new Integer(i));
					}

					// 안쪽 도넛의 테일부분의 폐쇄를 시키기 위한 부분
					vertexIndexes.addElement(new Integer(tempOutOvalSize + 1));
					vertexIndexes.addElement(new Integer(-tempOutOvalSize));

					vertexIndexes.addElement(new Integer(-backupSize));

					for (int i = tempRightArcSize + 1; i <= backupSize - 1; i++) {
						vertexIndexes.addElement(new Integer(i));
					}

					// 도넛부분의 시작위치부분으로 다시 되돌아오게 하기 위한 부분
					vertexIndexes.addElement(new Integer(backupSize));
					vertexIndexes.addElement(new Integer(-tempOutOvalSize));
				}

				if (vertexIndexes.size() >= 2) {
					t3d.polyList.addElement(new TPolygon3D(vertexIndexes, true));
				}
			}

			vertexIndexes.removeAllElements();

			//윗면을 그린다.
			if (Math.abs(this.shapeX[0] - this.shapeX[12]) != 1 && Math.abs(this.shapeX[0] - this.shapeX[12]) != 0) {
				for (int i = tempOutOvalSize; i >= 0; i--)
					vertexIndexes.addElement(new Integer(i + backupSize));

				if ((shapeY[24] != shapeY[25] || shapeY[1] == shapeY[13])) {
					vertexIndexes.addElement(new Integer(-(backupSize + tempOutOvalSize + 2)));

					//도넛부분의 테일부분의 시작위치부터 끝부분까지의 안쪽 부분 추가
					for (int i = backupSize + tempOutOvalSize + 3; i <= tempRightArcSize + backupSize; i++) {
						vertexIndexes.addElement(new Integer(i));
					}

					vertexIndexes.addElement(new Integer(backupSize + tempOutOvalSize + 2));

					vertexIndexes.addElement(new Integer(-(tempOutOvalSize + backupSize)));
					vertexIndexes.addElement(new Integer(-(backupSize * 2)));

					// 도넛부분의 테일부분의 끝부분에서 부터 헤드 부분의 안쪽의 도넛부분까지의 요소 추가
					for (int i = backupSize + tempRightArcSize + 1; i <= backupSize * 2; i++) {
						vertexIndexes.addElement(new Integer(i));
					}

					vertexIndexes.addElement(new Integer(-(backupSize + tempOutOvalSize)));
				}

				if (vertexIndexes.size() >= 2) {
					t3d.polyList.addElement(new TPolygon3D(vertexIndexes));
				}
			}// 안쪽 면의 끝

			// 도넛부분의 헤드부분부터 시작하여...Donut 바깥쪽 넓이 부분
			for (int i = 1; i < tempOutOvalSize; i++) {
				// Each wall quad joins top vertex i and i+1 to the matching bottom vertices at i +
				// backupSize.
				int[] indexes = { i + backupSize, i + 1 + backupSize, i + 1, i };

				add3DPointIndexToVector(indexes, vertexIndexes);
			}

			// 위쪽 도넛부분의 테일부분의 시작위치로부터 시작하여 ...
			for (int i = tempOutOvalSize + 1; i < tempRightArcSize; i++) {
				int[] indexes = { i, i + 1, i + 1 + backupSize, i + backupSize };

				add3DPointIndexToVector(indexes, vertexIndexes);
			}

			// 도형의 오른쪽의 테일부분의 시작과 끝부분을 연결 고리 시켜주는 부분이다.
			int[] indexes = { tempRightArcSize, tempOutOvalSize + 1, tempOutOvalSize + backupSize + 1, tempRightArcSize + backupSize };

			// This quad closes the tail wall between its last and first points.
			add3DPointIndexToVector(indexes, vertexIndexes);

			// 헤드부분의 안쪽 도넛이 있는지에 따라 나눈다.
			if (Math.abs(this.shapeX[0] - this.shapeX[12]) != 1 && Math.abs(this.shapeX[0] - this.shapeX[12]) != 0) {
				// 테일부분의 안쪽의 도넛부분을 추가하는 부분인 *인덱스 tail 의 시작위치부터 끝까지 ...
				for (int i = tempRightArcSize + 1; i < backupSize; i++) {
					indexes = new int[] { i, i + 1, i + 1 + backupSize, i + backupSize };

					add3DPointIndexToVector(indexes, vertexIndexes);
				}
			} else {
				for (int i = tempRightArcSize - 1; i < backupSize; i++) {
					indexes = new int[] { i, i + 1, i + 1 + backupSize, i + backupSize };

					add3DPointIndexToVector(indexes, vertexIndexes);
				}
			}

			// 테일부분의 끝부분
			if (Math.abs(this.shapeX[0] - this.shapeX[12]) != 1 && Math.abs(this.shapeX[0] - this.shapeX[12]) != 0) {
				indexes = new int[] { tempRightArcSize + backupSize + 1, backupSize * 2, backupSize, tempRightArcSize + 1 };
				add3DPointIndexToVector(indexes, vertexIndexes);

				indexes = new int[] { tempRightArcSize + 1, tempRightArcSize + backupSize + 1, tempRightArcSize + backupSize + 2, tempRightArcSize + 2 };
				add3DPointIndexToVector(indexes, vertexIndexes);
			} else {
				if ((quadPosition == 2 || quadPosition == 4)) {
					indexes = new int[] { tempRightArcSize, tempRightArcSize + backupSize, backupSize * 2, backupSize };
					add3DPointIndexToVector(indexes, vertexIndexes);

				} else {
					indexes = new int[] { tempRightArcSize, tempRightArcSize + backupSize, tempOutOvalSize + backupSize + 1, tempOutOvalSize + 1 };
					add3DPointIndexToVector(indexes, vertexIndexes);

					indexes = new int[] { tempOutOvalSize + 1, tempOutOvalSize + backupSize + 1, backupSize * 2, backupSize };
					add3DPointIndexToVector(indexes, vertexIndexes);
				}
			}

			// 투명채우기를 한 경우
			if (fillEffectsProperties.isSemitransparent()) {
				// The same wall quads are added again in the opposite vertex order to the ones
				// above.
				for (int i = 1; i < tempOutOvalSize; i++) {
					indexes = new int[] { i, i + 1, i + 1 + backupSize, i + backupSize };
					add3DPointIndexToVector(indexes, vertexIndexes);
				}

				for (int i = tempOutOvalSize + 1; i < tempRightArcSize; i++) {
					indexes = new int[] { i + backupSize, i + 1 + backupSize, i + 1, i };
					add3DPointIndexToVector(indexes, vertexIndexes);
				}

				indexes = new int[] { tempRightArcSize + backupSize, tempOutOvalSize + backupSize + 1, tempOutOvalSize + 1, tempRightArcSize };
				add3DPointIndexToVector(indexes, vertexIndexes);

				if (Math.abs(this.shapeX[0] - this.shapeX[12]) != 1 && Math.abs(this.shapeX[0] - this.shapeX[12]) != 0) {
					for (int i = tempRightArcSize + 1; i < backupSize; i++) {
						indexes = new int[] { i + backupSize, i + 1 + backupSize, i + 1, i };
						add3DPointIndexToVector(indexes, vertexIndexes);
					}
				} else {
					for (int i = tempRightArcSize - 1; i < backupSize; i++) {
						indexes = new int[] { i + backupSize, i + 1 + backupSize, i + 1, i };
						add3DPointIndexToVector(indexes, vertexIndexes);
					}
				}

				if (Math.abs(this.shapeX[0] - this.shapeX[12]) != 1 && Math.abs(this.shapeX[0] - this.shapeX[12]) != 0) {
					indexes = new int[] { tempRightArcSize + 1, backupSize, backupSize * 2, tempRightArcSize + backupSize + 1 };
					add3DPointIndexToVector(indexes, vertexIndexes);

					indexes = new int[] { tempRightArcSize + 2, tempRightArcSize + backupSize + 2, tempRightArcSize + backupSize + 1, tempRightArcSize + 1 };
					add3DPointIndexToVector(indexes, vertexIndexes);

				} else {
					if ((quadPosition == 2 || quadPosition == 4)) {
						indexes = new int[] { backupSize, backupSize * 2, tempRightArcSize + backupSize, tempRightArcSize };
						add3DPointIndexToVector(indexes, vertexIndexes);
					} else {
						indexes = new int[] { tempOutOvalSize + 1, tempOutOvalSize + backupSize + 1, tempRightArcSize + backupSize, tempRightArcSize };
						add3DPointIndexToVector(indexes, vertexIndexes);

						indexes = new int[] { backupSize, backupSize * 2, tempOutOvalSize + backupSize + 1, tempOutOvalSize + 1 };
						add3DPointIndexToVector(indexes, vertexIndexes);
					}
				}
			} // 투명채우기의 if 끝 부분

		}
		setShapePoints3D(t3d);

		return true;

	}

	/***
	 * 인덱스 배열로 다각형을 만들어 t3d.polyList 에 추가한다.
	 */
	public void add3DPointIndexToVector(int[] indexes, Vector vertexIndexes) {
		vertexIndexes.removeAllElements();

		for (int i = 0; i < indexes.length; i++) {
			vertexIndexes.addElement(new Integer(indexes[i]));
		}

		if (vertexIndexes.size() >= 2) {
			t3d.polyList.addElement(new TPolygon3D(vertexIndexes));
		}
	}

}
