/*
 * Builds a circular-arrow autoshape on top of the donut shape: only the part of the ring between
 * two angular handles is kept, and a triangular head is added at one end. setShapePoints lays out
 * a square around the center and finds the head point. drawShapeGeneralPath then runs
 * setShapesArea, which cuts the ring with a pie wedge from setIntersecArc, finds where the handle
 * rays meet the ring edges, and adds the head triangle to autoDonutArea, the area that is drawn,
 * filled and hit-tested. limitedCondition only stores a dragged handle's angle, side sign and
 * width ratio, which take effect on the next rebuild. generateCurvePoints3D sets outArcSize, which
 * rotateCurvePoints3D needs, so it must run first.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

/**
 * Beyond the donut's own points, indices 24 and 25 hold where the two handle rays cross the circle
 * of the current radius, and 30 and 31 are the head's inner and outer base corners, computed in
 * setShapesArea.
 */
public class TAutoCircularArrow extends TAutoDonut {
	/**
	 * Pie wedge rebuilt by setIntersecArc from the two handle angles; its area, intersectArea,
	 * trims the full ring down to the arrow's body.
	 */
	Arc2D intersectArc; // 아크
	/**
	 * Rebuilt from rotated corners 26-29 on each drawShapeGeneralPath call.
	 */
	Polygon rectangle; // 아크 처리후
	/**
	 * Null until the first setIntersecArc; while it is null, setProportionCPCenter skips the stick
	 * search, so the handle centers keep their earlier values.
	 */
	Area intersectArea;
	Area rectangleArea;
	/**
	 * Scratch area of getIntersectPartPoint: a thin stick minus one ring boundary, whose curved
	 * cut edge marks the crossing point.
	 */
	Area stickArea;
	/**
	 * Ring intersected with the wedge, plus the head triangle; draw, fill and hit tests all read
	 * it, so drawShapeGeneralPath must build it first.
	 */
	Area autoDonutArea;
	/**
	 * Triangle through points 30, 31 and 32.
	 */
	Polygon head;
	Area headArea;

	/**
	 * Number of 3D points up to and including disOutCP; rotateCurvePoints3D uses it to find the
	 * three head points that follow it in quadrants 1 and 3.
	 */
	int outArcSize;
	/**
	 * Larger of |w| and |h|, so the wedge square encloses the ring on both axes; for w = -80 and h
	 * = 120 it is 120.
	 */
	int radius; // Arc의 반지름
	/**
	 * The returned angle is unsigned, so this sign is what tells on which side of the reference
	 * ray the handle lies; callers copy it right after the call, before the next call overwrites
	 * it.
	 */
	int intersectDetA; // getintersectPointAngle에서 외적구하는 변수
	/**
	 * Handle side signs after setIntersecArc has kept or negated them depending on
	 * backupQuadPosition; only the first two slots are written.
	 */
	int[] tempDetA = new int[3];
	Point centerOfOutsideRect = new Point(); // 외부 사각형의 중점좌표

	/**
	 * Quadrant the stored handle signs are read against in setIntersecArc: the same or the
	 * diagonally opposite quadrant keeps them, an adjacent one negates them.
	 */
	int backupQuadPosition = 4;
	/**
	 * Arc2D angles in degrees, counter-clockwise from the positive x axis: angle1 belongs to
	 * handle 21, angle2 to handle 20, and extent is the signed sweep given to the wedge.
	 */
	double angle1, angle2, extent, startAngle;
	double headApexAngle, horizontalHeadApexAngle, verticalHeadApexAngle;
	/**
	 * Point on the horizontal through the center, radius away on the side of w's sign; both handle
	 * angles are measured from this direction.
	 */
	Point intersectPoint = new Point();
	/**
	 * Where the stick from point 24 leaves the outer edge; setShapesArea pushes point 31 outward
	 * from it and limitedCondition measures the ring widths from it.
	 */
	int CPoutsidePointX, CPoutsidePointY;
	int horizontalCorrectionValue, verticalCorrectionValue;
	int backupHorizontalCorrectionValue, backupVerticalCorrectionValue;

	int[] stickX = new int[12];
	int[] stickY = new int[12];
	/**
	 * Unsigned angles in degrees, 0 to 180, of handles 20 and 21 from the intersectPoint
	 * direction; the side is kept separately in proportionCPDet.
	 */
	double[] proportionCPAngle = new double[2];
	/**
	 * Cross-product signs paired with proportionCPAngle.
	 */
	int[] proportionCPDet = new int[3];
	/**
	 * Equals outsideLength minus insideLength once limitedCondition has run; setShapesArea
	 * compares it with the head length to choose how point 30 is placed.
	 */
	double distance; // 두 제어점 거리
	/**
	 * outsideLength is the center-to-outer-edge distance along handle 20's ray; insideLength is
	 * the distance from that outer edge to the dragged pointer.
	 */
	double outsideLength, insideLength;
	/**
	 * Slots 0 and 1 are filled by setIntersecArc with intersectPoint turned onto each handle's
	 * ray.
	 */
	Point[] rotatedIntersectPoint = new Point[3];
	Point tempPoint;
	Point test1 = new Point(), test2 = new Point();

	/**
	 * Default Constructor
	 */
	public TAutoCircularArrow() {
		super(33, 2);
		shapeType = 1219;

		// Donut의 point에 더해 26-32번에 추가 point를 쓴다.
		// 26-29 = 제어변수를 조작할때 특이 point (outerRect)
		// 30-31 = Head의 앞좌표와 다각형의 좌표
		// 32 = InsideArc와 만나는 교차점

		proportionW[0] = 0.25; // insideLength

		// 제어점(Arc와 Donut이 만나는 점의 좌표)
		proportionCPAngle[0] = 0.0;
		// Handle 20 starts on the intersectPoint direction and handle 21 opposite it, so with zero
		// side signs every quadrant case yields a half ring until a handle is dragged.
		proportionCPAngle[1] = 180.0;

		// for Autoshape Head Angle // 현재 10도 고정
		headApexAngle = 10;
		// Derived from w as the superclass constructor left it; for w = 100 this gives distance
		// 25, outsideLength 50 and insideLength 25. limitedCondition replaces them when handle 20
		// is dragged inside the shape.
		distance = w * 0.25;
		outsideLength = (w * 0.5);
		insideLength = (w * 0.25);
	}

	/**
	 * 반지름과 intersectPoint 좌표를 구한다.
	 **/
	void setIntersectPart() {
		// 반지름 얻기
		if (Math.abs(w) >= Math.abs(h))
			radius = Math.abs(w);
		else
			radius = Math.abs(h);
		// intersectPoint x좌표 구하기
		if (w < 0) {
			// With center (100,100), w = -50 and h = 30 the radius is 50 and intersectPoint
			// becomes (50,100).
			intersectPoint.x = center.x - radius;
		} else
			intersectPoint.x = center.x + radius;
		// intersectPoint y좌표 구하기
		intersectPoint.y = center.y;
	}

	/**
	 * Builds the points in two passes: first with a thin ring width to find the head point, then
	 * with the stored width for the real ring; proportionW[0] is saved up front so the second pass
	 * can restore it.
	 */
	public void setShapePoints() {
		// 기본 모양의 포인트 계산
		Point tempP = new Point();
		new Point();
		double backupProportionW = proportionW[0];
		setIntersectPart(); // intersectPoint 좌표 구하기

		int radiusW, radiusH;

		// Signed radii put corners 26-29 on the same sides of the center as w and h; each corner
		// is exactly radius away on both axes, so the four form a square even when w and h differ.
		if (w < 0) {
			radiusW = (-radius);
		} else
			radiusW = radius;

		if (h < 0) {
			radiusH = (-radius);
		} else
			radiusH = radius;

		// 광역 Rect (보이지 않게..)
		shapeX[26] = Math.round(center.x - (radiusW));
		shapeY[26] = Math.round(center.y - (radiusH));

		shapeX[27] = Math.round(center.x - (radiusW));
		shapeY[27] = Math.round(center.y + (radiusH));

		shapeX[28] = Math.round(center.x + (radiusW));
		shapeY[28] = Math.round(center.y + (radiusH));

		shapeX[29] = Math.round(center.x + (radiusW));
		shapeY[29] = Math.round(center.y - (radiusH));

		getHeadApexAngle(); // Head의 각도를 받아온다.

		// The temporary width is 10% of insideLength over |w|, or 3% when |w| is 30 or less;
		// insideLength 25 and w = 100 give 0.025, a thin ring whose edge locates the head point.
		if (Math.abs(w) > 30)
			proportionW[0] = ((insideLength * 0.10) / Math.abs(w)); // Head 면적 값
		else
			proportionW[0] = ((insideLength * 0.03) / Math.abs(w));

		super.setShapePoints();
		// The donut path must be drawn with the thin width so that areaTwo, taken next, is the
		// thin ring; getIntersectPartPoint later subtracts areaTwo for stick 0.
		super.drawShapeGeneralPath(); // Donut...

		areaTwo = new Area(donut);

		// donut과 area가 만나는 점 찾아주기
		tempP = getIntersectPoint(areaTwo, center, this.rotatedIntersectPoint[2]);
		// Index 32 is the head point found on the thin ring; the head triangle and the 3D outline
		// both use it.
		shapeX[32] = tempP.x;
		shapeY[32] = tempP.y;

		// proportionW 복원 후 다시 계산
		proportionW[0] = backupProportionW;
		// The second pass rebuilds the donut points with the saved width, so the visible ring
		// keeps the thickness set by the handle.
		super.setShapePoints();

		// 24-32번 좌표는 회전 좌표에도 그대로 복사한다.
		for (int i = 24; i < 33; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}

	}

	/**
	 * getintersectPointAngle 외적을 구하며 외적값에 따른 각도를 추출한다.
	 *
	 * @param standardX
	 *                 기점 X
	 * @param standardY
	 *                 기점 Y
	 * @param cx
	 *                 중심점 X
	 * @param cy
	 *                 중심점 Y
	 * @param mx
	 *                 제어점 X
	 * @param my
	 *                 제어점 Y
	 * @return 각도
	 */
	public double getintersectPointAngle(int standardX, int standardY, int cx, int cy, int mx, int my) {
		// 세점의 차연산
		int ox = standardX - cx;
		// A zero-length vector makes the acos argument 0 divided by 0.0, which is NaN; this is why
		// limitedCondition moves a handle that sits exactly on the center.
		int oy = standardY - cy;
		// Worked example: center (100,100), reference (200,100) and control (100,0) give vectors
		// (100,0) and (0,-100), cross product -10000 and dot product 0, so the method returns 90
		// and stores the negative sign.
		int omx = mx - cx;
		int omy = my - cy;
		// 외적 저장
		this.intersectDetA = (ox * omy) - (oy * omx);
		// 각도로 변경
		return (Math.acos(((ox * omx) + (oy * omy)) / ((Math.sqrt(ox * ox + oy * oy)) * (Math.sqrt(omx * omx + omy * omy))))) * 180 / Math.PI;
	}

	/**
	 * getRotatedIntersectPoint
	 */
	public Point getRotatedIntersectPoint(int x, int y, Point centerPoint, double angle, int det) {
		double resultX, resultY;
		double r = angle * Math.PI / 180;
		// The sign of det picks the turning direction so that a point on the reference ray lands
		// on the handle's ray: continuing the example above, (200,100) turned about (100,100) by
		// 90 with det -10000 gives (100,0), the control point itself.
		if (det < 0) {
			// Each coordinate is cast to int here, which truncates toward zero, so the later
			// Math.round only sees whole numbers.
			resultX = (int) (((x - centerPoint.x) * (Math.cos(r))) + ((y - centerPoint.y) * (Math.sin(r))) + centerPoint.x);
			resultY = (int) (((y - centerPoint.y) * (Math.cos(r))) - ((x - centerPoint.x) * (Math.sin(r))) + centerPoint.y);
		} else {
			resultX = (int) (((x - centerPoint.x) * (Math.cos(r))) - ((y - centerPoint.y) * (Math.sin(r))) + centerPoint.x);
			resultY = (int) (((y - centerPoint.y) * (Math.cos(r))) + ((x - centerPoint.x) * (Math.sin(r))) + centerPoint.y);
		}
		return new Point((int) Math.round(resultX), (int) Math.round(resultY));
	}

	/**
	 * 제어점을 묶어두는 메소드
	 *
	 * @param mx
	 *                        선택한 제어점 x좌표
	 * @param my
	 *                        선택한 제어점 y좌표
	 * @param controlPointIndex
	 *                        선택한 제어점 번호
	 */
	public void limitedCondition(int mx, int my, int controlPointIndex) {
		// tempPoint, the pointer passed through getRotatedPoint with theta, is used for the inside
		// test and the widths; the angle below is taken from the raw mx and my.
		tempPoint = getRotatedPoint(mx, my, center, this.theta);

		// Only handles 20 and 21 are processed; any other index leaves the state as it is.
		switch (controlPointIndex) {
			case 20:
				// 클릭한 지점이 도형 밖이면 가장 작은 값(0.01)으로 해준다.
				if (!shapeGeneralPath.intersects(tempPoint.x, tempPoint.y, 1, 1)) {
					proportionW[0] = 0.01;
				} else {
					// Widths come from the CPoutsidePoint found in the last setShapesArea: with
					// the outer point 100 from the center and the pointer 30 from that point,
					// distance is 70 and proportionW[0] is 30 / 200 = 0.15.
					this.outsideLength = Math.round(Math.sqrt((CPoutsidePointX - center.x) * (CPoutsidePointX - center.x) + (CPoutsidePointY - center.y) * (CPoutsidePointY - center.y)));
					this.insideLength = Math.round(Math.sqrt((CPoutsidePointX - tempPoint.x) * (CPoutsidePointX - tempPoint.x) + (CPoutsidePointY - tempPoint.y) * (CPoutsidePointY - tempPoint.y)));
					this.distance = outsideLength - insideLength;
					proportionW[0] = (insideLength / (outsideLength * 2));

					// The ratio is capped just under half the outer size: any value of 0.48 or
					// more becomes 0.49.
					if (proportionW[0] >= (0.48))
						proportionW[0] = 0.49;
				}
				// 제어점이 중심점과 같으면 각도를 구할 수 없으므로 한 칸 옮긴다.
				if (mx == center.x && my == center.y) {
					mx++;
					my++;
				}
				// Handle 20's angle is measured about the center, from intersectPoint to the
				// pointer.
				this.proportionCPAngle[0] = getintersectPointAngle(intersectPoint.x, intersectPoint.y, center.x, center.y, mx, my);
				// Angles in [45, 46) are raised to 46 and exactly 135 becomes 136, so handle 20
				// never rests on those values; handle 21 gets no such adjustment.
				if (this.proportionCPAngle[0] >= 45 && this.proportionCPAngle[0] < 46) {
					this.proportionCPAngle[0] = 46;
				} else if (this.proportionCPAngle[0] == 135) {
					this.proportionCPAngle[0] = 136;
				}
				this.proportionCPDet[0] = this.intersectDetA;
				getHeadApexAngle();

				break;
			case 21:
				// Handle 21 stores only its angle and sign; the ring width stays as handle 20 last
				// set it.
				this.proportionCPAngle[1] = getintersectPointAngle(intersectPoint.x, intersectPoint.y, center.x, center.y, mx, my);
				this.proportionCPDet[1] = this.intersectDetA;

				break;

			default:
				break;
		}

	}

	void getHeadApexAngle() {
	}

	/**
	 * Calculates the location of the center
	 */
	protected void setProportionCPCenter() {
		// Local arrays shadow the stickX and stickY fields. Each stick is four points from a ray
		// point to the center plus a one-pixel offset copy, a thin sliver that crosses the ring
		// edges.
		int[] stickX = new int[8];
		int[] stickY = new int[8];

		// Rotating first refreshes rotatedShapeX and rotatedShapeY, from which points 24 and 25
		// are read.
		setRotatedShape(center);

		stickX[0] = rotatedShapeX[24];
		stickY[0] = rotatedShapeY[24];

		stickX[1] = center.x;
		stickY[1] = center.y;

		stickX[2] = center.x + 1;
		stickY[2] = center.y + 1;

		stickX[3] = rotatedShapeX[24] + 1;
		stickY[3] = rotatedShapeY[24] + 1;

		stickX[4] = rotatedShapeX[25];
		stickY[4] = rotatedShapeY[25];

		stickX[5] = center.x;
		stickY[5] = center.y;

		stickX[6] = center.x + 1;
		stickY[6] = center.y + 1;

		stickX[7] = rotatedShapeX[25] + 1;
		stickY[7] = rotatedShapeY[25] + 1;

		// Sticks 0 and 2 use the same points but are cut against different boundaries: stick 0
		// against the thin ring areaTwo, stick 2 against the outer path.
		if (intersectArea != null) {
			getIntersectPartPoint(super.getPartPolygonOfArray(stickX, stickY, 0, 3), 0); // Inside에서 사용
			getIntersectPartPoint(super.getPartPolygonOfArray(stickX, stickY, 4, 7), 1); // Outside에서 사용

			// head의 위치 계산할때 사용
			getIntersectPartPoint(super.getPartPolygonOfArray(stickX, stickY, 0, 3), 2); // Outside에서 사용
		}
	}

	/**
	 * Calculates the intersection of arc and stick
	 *
	 * @param stick
	 *                   stick(proportion CP))
	 */
	void getIntersectPartPoint(Polygon stick, int proportionNum) {
		// Only the first two slots of each buffer are used; backupCoordinates keeps the first
		// point of the previous segment, which for a move or line segment is its end, where the
		// following curve starts.
		double[] coordinates = new double[6];
		double[] backupCoordinates = new double[6];
		int type;

		stickArea = new Area(stick);
		// Sticks 1 and 2 are cut by the outer path and stick 0 by the thin ring, so the curved cut
		// edge lies on that boundary.
		if (proportionNum == 1 || proportionNum == 2)
			stickArea.subtract(new Area(shapeGeneralPath));
		else
			stickArea.subtract(areaTwo);

		PathIterator pi = stickArea.getPathIterator(null);
		while (!pi.isDone()) {
			backupCoordinates[0] = coordinates[0];
			backupCoordinates[1] = coordinates[1];
			type = pi.currentSegment(coordinates);
			switch (type) {
				// Each cubic segment overwrites the result, so the kept value is the start of the
				// last curve met in iteration order; if no curve is met, the earlier value stays.
				case PathIterator.SEG_CUBICTO:
					switch (proportionNum) {

						// Inside and Second Head
						case 0:
						case 1:
							// The plain and rotated center copies get the same point.
							rotatedProportionCPCenter[proportionNum].x = proportionCPCenter[proportionNum].x = (int) backupCoordinates[0];
							rotatedProportionCPCenter[proportionNum].y = proportionCPCenter[proportionNum].y = (int) backupCoordinates[1];

							break;

						// Outside and First Head
						case 2:
							CPoutsidePointX = (int) backupCoordinates[0];
							CPoutsidePointY = (int) backupCoordinates[1];

							break;

						default:
							break;
					}
					break;
				default:
					break;
			}
			pi.next();
		}
	}

	/**
	 * Drawing and filling both use autoDonutArea, so drawShapeGeneralPath must have run first.
	 */
	public void drawAutoShape(Graphics2D g) {
		g.draw(autoDonutArea);
	}

	public void fillAutoShape(Graphics2D g) {
		g.fill(autoDonutArea);
	}

	/**
	 * Hits within two pixels count: the test box spans mx-2 to mx+2 and my-2 to my+2. With no area
	 * built yet the answer is false.
	 */
	public boolean isInsideOnly2DShape(int mx, int my) {
		// 실제로 그려진 영역과 겹치는 부분만 인식한다.
		if (autoDonutArea != null) {
			if (shapeX[0] == shapeX[12]) { // 바깥 원과 안쪽 원의 시작점이 같다면
				if (autoDonutArea.intersects(new Rectangle(mx - 2, my - 2, 4, 4)))
					return true;
				else
					return false;
			}
			if (autoDonutArea.intersects(new Rectangle(mx - 2, my - 2, 4, 4)))
				return true;
		}
		return false;

	}

	public void drawShapeGeneralPath() {

		super.drawShapeGeneralPath();
		// 26-29는 사각형
		rectangle = super.getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, 26, 29);
		// setShapesArea needs the rectangle and the fresh donut areas from the superclass call, so
		// it runs last.
		setShapesArea();

	}

	/**
	 * draw Shape Area
	 */
	void setShapesArea() {
		// 호의 좌표를 셋팅한다.
		setIntersecArc();
		rectangleArea = new Area(rectangle);
		// autoDonutArea starts as a new Area built from areaOne, so the intersect below changes
		// only autoDonutArea.
		autoDonutArea = new Area(areaOne);

		// 1. donut 영역과 intersectArc 영역을 intersect 해준다.
		autoDonutArea.intersect(this.intersectArea);

		// 2. autoDonutArea에 head를 더해준다.
		setProportionCPCenter();

		// Outer 부분의 DrawHead
		double tmp;

		// 길이에 비례한 선분을 구한다.
		if (Math.abs(w) < Math.abs(h))
			tmp = Math.abs(h) * 0.10;
		else
			tmp = Math.abs(w) * 0.10;

		// Head length tmp is 10% of the larger of |w| and |h|.
		double ProportionOfDistance;

		// Point 31 lies on the ray from the center through CPoutsidePoint, tmp beyond it: center
		// (0,0), CPoutsidePoint (100,0), outsideLength 100 and w = 200 give tmp 20, factor 1.2 and
		// shapeX[31] = 120.
		ProportionOfDistance = tmp / this.outsideLength;
		shapeX[31] = center.x - (int) ((center.x - this.CPoutsidePointX) * (1 + ProportionOfDistance));
		shapeY[31] = center.y - (int) ((center.y - this.CPoutsidePointY) * (1 + ProportionOfDistance));

		// A zero distance is replaced by 1.0 so the division cannot be by zero.
		if (this.distance == 0)
			ProportionOfDistance = tmp / 1.0;
		else
			ProportionOfDistance = tmp / this.distance;

		// tempX and tempY are how far point 31 sits from the outer edge point on each axis; the
		// thin-ring case reuses them as offsets for point 30.
		int tempX = Math.abs(shapeX[31] - CPoutsidePointX);
		int tempY = Math.abs(shapeY[31] - CPoutsidePointY);

		// When the ring is no wider than the head length, point 30 is set off from the inner edge
		// point by tempX and tempY: y moves down when both that point and point 31 are at or above
		// center.y, else up; x moves left when that point is at or right of center.x and point 31
		// is right of it, else right. Both quadPosition branches apply this same rule.
		if (this.distance <= tmp) {
			// distance가 tmp(비례한 선분) 이하이면 head가 도형을 벗어나지 않게 해준다.

			if (quadPosition == 1 || quadPosition == 4) {

				if ((proportionCPCenter[0].y <= center.y) && (shapeY[31] <= center.y)) {

					if ((proportionCPCenter[0].x >= center.x) && (shapeX[31] > center.x)) {
						shapeX[30] = proportionCPCenter[0].x - tempX;
						shapeY[30] = proportionCPCenter[0].y + tempY;
					} else {
						shapeX[30] = proportionCPCenter[0].x + tempX;
						shapeY[30] = proportionCPCenter[0].y + tempY;
					}
				} else {

					if ((proportionCPCenter[0].x >= center.x) && (shapeX[31] > center.x)) {
						shapeX[30] = proportionCPCenter[0].x - tempX;
						shapeY[30] = proportionCPCenter[0].y - tempY;
					} else {
						shapeX[30] = proportionCPCenter[0].x + tempX;
						shapeY[30] = proportionCPCenter[0].y - tempY;
					}
				}

			} else {

				if ((proportionCPCenter[0].y <= center.y) && (shapeY[31] <= center.y)) {

					if ((proportionCPCenter[0].x >= center.x) && (shapeX[31] > center.x)) {
						shapeX[30] = proportionCPCenter[0].x - tempX;
						shapeY[30] = proportionCPCenter[0].y + tempY;
					} else {
						shapeX[30] = proportionCPCenter[0].x + tempX;
						shapeY[30] = proportionCPCenter[0].y + tempY;
					}

				} else {
					if ((proportionCPCenter[0].x >= center.x) && (shapeX[31] > center.x)) {
						shapeX[30] = proportionCPCenter[0].x - tempX;
						shapeY[30] = proportionCPCenter[0].y - tempY;
					} else {
						shapeX[30] = proportionCPCenter[0].x + tempX;
						shapeY[30] = proportionCPCenter[0].y - tempY;
					}

				}
			}

		} else {
			// distance가 tmp보다 크면 거리에 비례해서 head 위치를 정한다.
			shapeX[30] = center.x - (int) ((center.x - proportionCPCenter[0].x) * (1 - ProportionOfDistance));
			// Otherwise point 30 is pulled from the inner edge point toward the center by the
			// fraction tmp / distance: center (0,0), inner point (70,0), tmp 20 and distance 30
			// give (int)(-70 * 0.333) = -23, so shapeX[30] = 23.
			shapeY[30] = center.y - (int) ((center.y - proportionCPCenter[0].y) * (1 - ProportionOfDistance));

		}
		// The head triangle is taken from shapeX and shapeY points 30 to 32 and merged into the
		// body.
		head = super.getPartPolygonOfArray(shapeX, shapeY, 30, 32);
		headArea = new Area(head);
		autoDonutArea.add(headArea);

	}

	/**
	 * setIntersecArc
	 */
	void setIntersecArc() {
		// Each quadrant turns the unsigned handle angles into Arc2D angles, builds a pie from the
		// square corner that quadrant uses, and turns intersectPoint onto both handle rays; for
		// any other quadPosition the previous arc and points stay.
		switch (quadPosition) {
			// 사분면 1
			case 1:
				// Stored signs are kept when backupQuadPosition is this quadrant or the opposite
				// one, 3, and negated for the adjacent ones; any other value leaves tempDetA as
				// last set.
				if (backupQuadPosition == quadPosition || backupQuadPosition == 3) {
					this.tempDetA[0] = this.proportionCPDet[0];
					this.tempDetA[1] = this.proportionCPDet[1];
				}

				else if (backupQuadPosition == 2 || backupQuadPosition == 4) {
					this.tempDetA[0] = -this.proportionCPDet[0];
					this.tempDetA[1] = -this.proportionCPDet[1];
				}

				// A positive sign maps the angle a to 360 - a; otherwise it stays a.
				if (this.tempDetA[1] > 0)
					angle1 = 180 + (180 - this.proportionCPAngle[1]);
				else
					angle1 = this.proportionCPAngle[1];

				if (this.tempDetA[0] > 0)
					angle2 = 180 + (180 - this.proportionCPAngle[0]);
				else
					angle2 = this.proportionCPAngle[0];

				// The sweep is made negative, clockwise on screen: handle 20 at 30 and handle 21
				// at 180, both with non-positive signs, give 30 - 180 = -150 and an extent of
				// -210, running from 30 round to 180.
				extent = (angle2 - angle1);

				if (extent > 0)
					this.extent = -extent;
				else
					this.extent = -(360 + extent);

				// Arc2D takes the top-left corner and a positive size. Corner 27 is the top-left
				// of the square only when w is positive and h negative. The wedge starts at angle2.
				startAngle = angle2;
				this.intersectArc = new Arc2D.Double(shapeX[27], shapeY[27], Math.abs(radius) * 2, Math.abs(radius) * 2, startAngle, extent, Arc2D.PIE);

				rotatedIntersectPoint[0] = getRotatedIntersectPoint(intersectPoint.x, intersectPoint.y, center, proportionCPAngle[0], this.tempDetA[0]);
				rotatedIntersectPoint[1] = getRotatedIntersectPoint(intersectPoint.x, intersectPoint.y, center, proportionCPAngle[1], this.tempDetA[1]);

				break;

			// 사분면 2
			case 2:
				// Here the adjacent quadrants are 1 and 3, so those negate the signs.
				if (backupQuadPosition == quadPosition || backupQuadPosition == 4) {
					this.tempDetA[0] = this.proportionCPDet[0];
					this.tempDetA[1] = this.proportionCPDet[1];
				} else if (backupQuadPosition == 1 || backupQuadPosition == 3) {
					this.tempDetA[0] = -this.proportionCPDet[0];
					this.tempDetA[1] = -this.proportionCPDet[1];

				}

				// Angles are mirrored about 180: a positive sign gives 180 - a, otherwise 180 + a.
				if (this.tempDetA[1] > 0)
					angle1 = 180 - this.proportionCPAngle[1];
				else
					angle1 = 180 + this.proportionCPAngle[1];

				if (this.tempDetA[0] > 0)
					angle2 = 180 - this.proportionCPAngle[0];
				else
					angle2 = 180 + this.proportionCPAngle[0];

				// The sweep starts at handle 21 here; angle1 = 200 and angle2 = 150 give 50, so
				// the extent is -50.
				extent = (angle1 - angle2);

				if (extent > 0)
					this.extent = -extent;
				else
					this.extent = -(360 + extent);

				startAngle = angle1;
				this.intersectArc = new Arc2D.Double(shapeX[28], shapeY[28], Math.abs(radius) * 2, Math.abs(radius) * 2, startAngle, extent, Arc2D.PIE);

				rotatedIntersectPoint[0] = getRotatedIntersectPoint(intersectPoint.x, intersectPoint.y, center, proportionCPAngle[0], this.tempDetA[0]);
				rotatedIntersectPoint[1] = getRotatedIntersectPoint(intersectPoint.x, intersectPoint.y, center, proportionCPAngle[1], this.tempDetA[1]);
				break;

			// 사분면 3
			case 3:

				if (backupQuadPosition == quadPosition || backupQuadPosition == 1) {
					this.tempDetA[0] = this.proportionCPDet[0];
					this.tempDetA[1] = this.proportionCPDet[1];
				} else if (backupQuadPosition == 2 || backupQuadPosition == 4) {
					this.tempDetA[0] = -this.proportionCPDet[0];
					this.tempDetA[1] = -this.proportionCPDet[1];
				}

				if (this.tempDetA[1] > 0)
					angle1 = 180 - this.proportionCPAngle[1];
				else
					angle1 = 180 + this.proportionCPAngle[1];

				if (this.tempDetA[0] > 0)
					angle2 = 180 - this.proportionCPAngle[0];
				else
					angle2 = 180 + this.proportionCPAngle[0];

				// Unlike the other quadrants the sweep here is positive, counter-clockwise: angle1
				// 150 and angle2 200 give -50 and an extent of 50, while a positive difference d
				// becomes 360 - d.
				extent = (angle1 - angle2);

				if (extent > 0)
					this.extent = 360 - extent;
				else
					this.extent = -extent;

				startAngle = angle1;
				this.intersectArc = new Arc2D.Double(shapeX[29], shapeY[29], Math.abs(radius) * 2, Math.abs(radius) * 2, startAngle, extent, Arc2D.PIE);
				rotatedIntersectPoint[0] = getRotatedIntersectPoint(intersectPoint.x, intersectPoint.y, center, proportionCPAngle[0], this.tempDetA[0]);
				rotatedIntersectPoint[1] = getRotatedIntersectPoint(intersectPoint.x, intersectPoint.y, center, proportionCPAngle[1], this.tempDetA[1]);
				break;

			// 사분면 4
			case 4:

				// Here too the adjacent quadrants are 1 and 3.
				if (backupQuadPosition == quadPosition || backupQuadPosition == 2) {
					this.tempDetA[0] = this.proportionCPDet[0];
					this.tempDetA[1] = this.proportionCPDet[1];
				}

				else if (backupQuadPosition == 1 || backupQuadPosition == 3) {
					this.tempDetA[0] = -this.proportionCPDet[0];
					this.tempDetA[1] = -this.proportionCPDet[1];
				}

				if (this.tempDetA[1] > 0)
					angle1 = 180 + (180 - this.proportionCPAngle[1]);
				else
					angle1 = this.proportionCPAngle[1];

				if (this.tempDetA[0] > 0)
					angle2 = 180 + (180 - this.proportionCPAngle[0]);
				else
					angle2 = this.proportionCPAngle[0];

				// Same angle mapping as quadrant 1, but the sweep is measured from angle1 and the
				// pie is anchored at corner 26.
				extent = (angle1 - angle2);

				if (extent > 0)
					this.extent = -extent;
				else
					this.extent = -(360 + extent);

				startAngle = angle1;
				this.intersectArc = new Arc2D.Double(shapeX[26], shapeY[26], Math.abs(radius) * 2, Math.abs(radius) * 2, startAngle, extent, Arc2D.PIE);

				rotatedIntersectPoint[0] = getRotatedIntersectPoint(intersectPoint.x, intersectPoint.y, center, proportionCPAngle[0], this.tempDetA[0]);
				rotatedIntersectPoint[1] = getRotatedIntersectPoint(intersectPoint.x, intersectPoint.y, center, proportionCPAngle[1], this.tempDetA[1]);
				break;

			default:

				break;
		}

		// Points 24 and 25 are where the handle rays cross the radius circle;
		// setProportionCPCenter runs its sticks from them to the center.
		shapeX[24] = rotatedIntersectPoint[0].x;
		shapeY[24] = rotatedIntersectPoint[0].y;
		shapeX[25] = rotatedIntersectPoint[1].x;
		shapeY[25] = rotatedIntersectPoint[1].y;

		intersectArea = new Area(intersectArc);
	}

	/**
	 * Donut의 회전에 더해 head의 30, 31번 좌표도 회전시킨다.
	 */
	public void setRotatedShape(Point center, int index) {
		// Head base points 30 and 31 are turned by theta about the given center after the donut's
		// own rotation; point 32 is not turned here.
		super.setRotatedShape(center);
		Point sp = TAutoDonut.getRotatedPoint(shapeX[30], shapeY[30], center, this.theta);
		rotatedShapeX[30] = sp.x;
		rotatedShapeY[30] = sp.y;

		sp = TAutoDonut.getRotatedPoint(shapeX[31], shapeY[31], center, this.theta);
		rotatedShapeX[31] = sp.x;
		rotatedShapeY[31] = sp.y;
	}

	/**
	 * Calcuate Cell Rectangle
	 **/
	public java.awt.Rectangle getCellRectangle() {

		// The path follows the outer curve from point 9 through controls 10 and 11 to point 12 and
		// closes with a straight chord.
		java.awt.geom.GeneralPath gp = new java.awt.geom.GeneralPath();
		gp.reset();

		gp.moveTo(shapeX[9], shapeY[9]);
		gp.curveTo(shapeX[10], shapeY[10], shapeX[11], shapeY[11], shapeX[12], shapeY[12]);
		gp.lineTo(shapeX[9], shapeY[9]);

		// Draw Square For Setting Cell Width & Cell Height.
		Point p = getIntersectPoint(gp, new Point(rectX[0], rectY[0]), new Point(center.x, center.y));
		int cellX = 0, cellY = 0;
		// p is where the line from the corner (rectX[0], rectY[0]) to the center crosses that
		// curve; the cell is twice p's offset from the center on each axis, so center (100,100)
		// and p (65,65) give a 70 by 70 cell.
		int cellW = (Math.abs((center.x - p.x) * 2));
		int cellH = (Math.abs((center.y - p.y) * 2));
		// The quadrant decides which corner p is: bottom-left for 1, bottom-right for 2, top-right
		// for 3 and top-left for 4, so in quadrant 4 the example cell is (65,65,70,70); any other
		// value starts the cell at (0,0).
		switch (quadPosition) {
			case 1:
				cellX = p.x;
				cellY = p.y - cellH;
				break;
			case 2:
				cellX = p.x - cellW;
				cellY = p.y - cellH;
				break;
			case 3:
				cellX = p.x - cellW;
				cellY = p.y;
				break;
			case 4:
				cellX = p.x;
				cellY = p.y;
				break;
			default:
				break;
		}

		// 'X' Two Direction.
		return getCellTwoDirection(cellX, cellY, cellW, cellH);
	}

	/**
	 * Returns a clone of this TAutoCircularArrow
	 */
	public TAutoShape getClone() {
		// The copy starts from default construction and takes this shape's state through
		// setPropertiesByTObject.
		TAutoCircularArrow as = new TAutoCircularArrow();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}

	public void rotateCurvePoints3D() {
		// Nothing is rebuilt for polygon shapes.
		if (isPolygon)
			return;
		// Relies on the order laid down by generateCurvePoints3D: in quadrants 2 and 4 the three
		// head points come first, otherwise they sit at outArcSize; those three are copied as they
		// are and all other points are turned by theta about the center.
		rotatedShapePointList3D.removeAllElements();
		if (quadPosition == 2 || quadPosition == 4) {
			for (int i = 0; i <= 2; i++) {
				rotatedShapePointList3D.addElement(shapePointList3D.elementAt(i));
			}
			for (int i = 3; i < shapePointList3D.size(); i++) {
				TPoint2D tempPoint = getPointByIndex3D(i);
				rotatedShapePointList3D.addElement(getRotatedPoint((int) tempPoint.x, (int) tempPoint.y, center, theta));
			}
		} else {
			for (int i = 0; i < outArcSize; i++) {
				TPoint2D tempPoint = getPointByIndex3D(i);
				rotatedShapePointList3D.addElement(getRotatedPoint((int) tempPoint.x, (int) tempPoint.y, center, theta));
			}
			for (int i = outArcSize; i <= outArcSize + 2; i++) {
				rotatedShapePointList3D.addElement(shapePointList3D.elementAt(i));
			}
			for (int i = outArcSize + 3; i < shapePointList3D.size(); i++) {
				TPoint2D tempPoint = getPointByIndex3D(i);
				rotatedShapePointList3D.addElement(getRotatedPoint((int) tempPoint.x, (int) tempPoint.y, center, theta));
			}

		}
		removeDuplicatedPoints();
	}

	public void generateCurvePoints3D() {
		// Walks the outline in one pass: the outer arc from outCP to disOutCP, then the inner arc
		// from disInnerCP back to innerCP, with the head triangle added before or between them by
		// quadrant. Each arc is split into eight sections around the center and sampled with
		// parallel scan lines.
		Point outDividePoint = new Point();
		Point innerDividePoint = new Point();
		int increment = 0;
		int start = 0;
		java.awt.geom.Area rotatedOutsideArcArea;// 바깥쪽 호영역
		java.awt.geom.Area rotatedInsideArcArea;// 안쪽 호영역
		java.awt.geom.Area outsideArcArea;// 회전 바깥쪽 호영역
		java.awt.geom.Area insideArcArea;// 회전 안쪽 호영역
		java.awt.geom.GeneralPath outGeneralPath3D;
		java.awt.geom.GeneralPath innerGeneralPath3D;
		outGeneralPath3D = new GeneralPath();
		innerGeneralPath3D = new GeneralPath();

		// outGeneralPath3D closes the outer ellipse from points 0-11; innerGeneralPath3D does the
		// same for the inner one from points 12-23.
		outGeneralPath3D.reset();
		outGeneralPath3D.moveTo(shapeX[0], shapeY[0]);
		outGeneralPath3D.curveTo(shapeX[1], shapeY[1], shapeX[2], shapeY[2], shapeX[3], shapeY[3]);
		outGeneralPath3D.curveTo(shapeX[4], shapeY[4], shapeX[5], shapeY[5], shapeX[6], shapeY[6]);
		outGeneralPath3D.curveTo(shapeX[7], shapeY[7], shapeX[8], shapeY[8], shapeX[9], shapeY[9]);
		outGeneralPath3D.curveTo(shapeX[10], shapeY[10], shapeX[11], shapeY[11], shapeX[0], shapeY[0]);

		innerGeneralPath3D.reset();
		innerGeneralPath3D.moveTo(shapeX[12], shapeY[12]);
		innerGeneralPath3D.curveTo(shapeX[13], shapeY[13], shapeX[14], shapeY[14], shapeX[15], shapeY[15]);
		innerGeneralPath3D.curveTo(shapeX[16], shapeY[16], shapeX[17], shapeY[17], shapeX[18], shapeY[18]);
		innerGeneralPath3D.curveTo(shapeX[19], shapeY[19], shapeX[20], shapeY[20], shapeX[21], shapeY[21]);
		innerGeneralPath3D.curveTo(shapeX[22], shapeY[22], shapeX[23], shapeY[23], shapeX[12], shapeY[12]);

		this.shapePointList3D.removeAllElements();
		// The areas named rotated* hold the unrotated ring parts inside the wedge; outsideArcArea
		// and insideArcArea are their copies turned by theta, and the scan lines are tested
		// against those.
		rotatedOutsideArcArea = new Area(this.shapeGeneralPath);
		rotatedOutsideArcArea.intersect(this.intersectArea);

		rotatedInsideArcArea = new Area(this.donut);
		rotatedInsideArcArea.intersect(this.intersectArea);

		AffineTransform at = AffineTransform.getRotateInstance(this.theta, this.center.x, this.center.y);

		outsideArcArea = rotatedOutsideArcArea.createTransformedArea(at);
		insideArcArea = rotatedInsideArcArea.createTransformedArea(at);

		int temp;
		// The divide line lies a quarter of |h| from rectY[0], or from rectY[2] when h is not
		// positive; outDividePoint is where it meets the outer path right of the center.
		if (this.h > 0)
			temp = rectY[0] + (int) Math.round(h * 0.25);
		else
			temp = rectY[2] + (int) Math.round(Math.abs(h) * 0.25);
		outDividePoint = this.getIntersectPoint(outGeneralPath3D, new Point(this.center.x, temp), new Point((int) (this.center.x + Math.abs(this.w * 0.6)), temp));

		Point outCP;
		Point disOutCP;
		// In quadrants 2 and 4 the walk starts at the outer crossing toward point 24, otherwise
		// toward point 25.
		if (this.quadPosition == 2 || this.quadPosition == 4) {
			outCP = this.getIntersectPoint(outGeneralPath3D, new Point(this.center.x, this.center.y), new Point(shapeX[24], shapeY[24]));
			disOutCP = this.getIntersectPoint(outGeneralPath3D, new Point(this.center.x, this.center.y), new Point(shapeX[25], shapeY[25]));
		} else {
			outCP = this.getIntersectPoint(outGeneralPath3D, new Point(this.center.x, this.center.y), new Point(shapeX[25], shapeY[25]));
			disOutCP = this.getIntersectPoint(outGeneralPath3D, new Point(this.center.x, this.center.y), new Point(shapeX[24], shapeY[24]));
		}
		// Same quarter rule for the inner path, measured from the smaller of shapeY[15] and
		// shapeY[21].
		if (shapeY[15] - shapeY[21] > 0)
			temp = shapeY[21] + (int) Math.round(Math.abs(shapeY[21] - shapeY[15]) * 0.25);
		else
			temp = shapeY[15] + (int) Math.round(Math.abs(shapeY[21] - shapeY[15]) * 0.25);
		innerDividePoint = this.getIntersectPoint(innerGeneralPath3D, new Point(this.center.x, temp),
				new Point((int) (this.center.x + Math.abs(shapeX[18] - shapeX[12]) * 0.6), temp));

		Point innerCP;
		Point disInnerCP;
		if (this.quadPosition == 2 || this.quadPosition == 4) {
			innerCP = this.getIntersectPoint(innerGeneralPath3D, new Point(this.center.x, this.center.y), new Point(shapeX[24], shapeY[24]));
			disInnerCP = this.getIntersectPoint(innerGeneralPath3D, new Point(this.center.x, this.center.y), new Point(shapeX[25], shapeY[25]));
		} else {
			innerCP = this.getIntersectPoint(innerGeneralPath3D, new Point(this.center.x, this.center.y), new Point(shapeX[25], shapeY[25]));
			disInnerCP = this.getIntersectPoint(innerGeneralPath3D, new Point(this.center.x, this.center.y), new Point(shapeX[24], shapeY[24]));
		}

		int outPosition = 0;
		int disOutPosition = 0;
		// 출발점은 outCP가 된다
		outPosition = this.getStartPointPosition(outCP, outDividePoint);
		disOutPosition = this.getStartPointPosition(disInnerCP, innerDividePoint);

		if (this.quadPosition == 2 || this.quadPosition == 4)
			addTrianglePoint3D(this.quadPosition);

		addPoint3D(new TPoint2D(outCP.x, outCP.y));
		// Each case scans from outCP to the end of its own section, then covers whole sections in
		// ascending order through disOutPosition's; a lower end section makes it run on to 8 and
		// wrap to 1, and the same section makes it go all the way round and finish back at outCP.
		switch (outPosition) {// outPosition은 outArc의 분기점에 따라서 0~8이 된다.
			case 1:
				increment = getOutsideArcIncrement(true);
				// Section 1 scans horizontal lines upward from outCP to outDividePoint.y, each
				// reaching 0.6|w| right of the center.
				for (int i = outCP.y; i >= outDividePoint.y; i -= increment) {
					getIntersect3DPoint(outsideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x + Math.abs(this.w * 0.6)), i));
				}
				if (disOutPosition > outPosition)
					outsideArcAddPoint3D(2, disOutPosition, outDividePoint, outsideArcArea, increment);
				else if (disOutPosition < outPosition)
					outsideArcAddPoint3D(2, 8, outDividePoint, outsideArcArea, increment);
				else {
					outsideArcAddPoint3D(2, 8, outDividePoint, outsideArcArea, increment);

					for (int i = this.center.y; i >= outCP.y; i -= increment) {
						getIntersect3DPoint(outsideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x + Math.abs(this.w * 0.6)), i));
					}
				}
				break;
			case 2:
				increment = getOutsideArcIncrement(false);
				// Sections 2, 3, 6 and 7 scan vertical lines stepping along x, reaching 0.6|h|
				// above or below the center; sections 1, 4, 5 and 8 scan horizontal lines stepping
				// along y.
				for (int i = outCP.x; i >= this.center.x; i -= increment) {
					getIntersect3DPoint(outsideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y - Math.abs(this.h * 0.6))));
				}
				if (disOutPosition > outPosition)
					outsideArcAddPoint3D(3, disOutPosition, outDividePoint, outsideArcArea, increment);
				else if (disOutPosition < outPosition) {
					outsideArcAddPoint3D(3, 8, outDividePoint, outsideArcArea, increment);
					outsideArcAddPoint3D(1, outDividePoint, outsideArcArea, increment);
				} else {
					outsideArcAddPoint3D(3, 8, outDividePoint, outsideArcArea, increment);
					outsideArcAddPoint3D(1, outDividePoint, outsideArcArea, increment);

					for (int i = outDividePoint.x; i >= outCP.x; i -= increment) {
						getIntersect3DPoint(outsideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y - Math.abs(this.h * 0.6))));
					}
				}
				break;
			case 3:
				increment = getOutsideArcIncrement(false);
				for (int i = outCP.x; i >= this.center.x - (outDividePoint.x - this.center.x); i -= increment) {
					getIntersect3DPoint(outsideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y - Math.abs(this.h * 0.6))));
				}
				if (disOutPosition > outPosition)
					outsideArcAddPoint3D(4, disOutPosition, outDividePoint, outsideArcArea, increment);
				else if (disOutPosition < outPosition) {
					outsideArcAddPoint3D(4, 8, outDividePoint, outsideArcArea, increment);
					outsideArcAddPoint3D(1, disOutPosition, outDividePoint, outsideArcArea, increment);
				} else {
					outsideArcAddPoint3D(4, 8, outDividePoint, outsideArcArea, increment);
					outsideArcAddPoint3D(1, 2, outDividePoint, outsideArcArea, increment);

					for (int i = this.center.x; i >= outCP.x; i -= increment) {
						getIntersect3DPoint(outsideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y - Math.abs(this.h * 0.6))));
					}
				}
				break;
			case 4:
				increment = getOutsideArcIncrement(true);
				for (int i = outCP.y; i <= this.center.y; i += increment) {
					getIntersect3DPoint(outsideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x - Math.abs(this.w * 0.6)), i));
				}
				if (disOutPosition > outPosition)
					outsideArcAddPoint3D(5, disOutPosition, outDividePoint, outsideArcArea, increment);
				else if (disOutPosition < outPosition) {
					outsideArcAddPoint3D(5, 8, outDividePoint, outsideArcArea, increment);
					outsideArcAddPoint3D(1, disOutPosition, outDividePoint, outsideArcArea, increment);
				} else {
					outsideArcAddPoint3D(5, 8, outDividePoint, outsideArcArea, increment);
					outsideArcAddPoint3D(1, 3, outDividePoint, outsideArcArea, increment);

					for (int i = outDividePoint.y; i <= outCP.y; i += increment) {
						getIntersect3DPoint(outsideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x - Math.abs(this.w * 0.6)), i));
					}
				}
				break;
			case 5:
				increment = getOutsideArcIncrement(true);
				for (int i = outCP.y; i <= this.center.y + (this.center.y - outDividePoint.y); i += increment) {
					getIntersect3DPoint(outsideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x - Math.abs(this.w * 0.6)), i));
				}
				if (disOutPosition > outPosition)
					outsideArcAddPoint3D(6, disOutPosition, outDividePoint, outsideArcArea, increment);
				else if (disOutPosition < outPosition) {
					outsideArcAddPoint3D(6, 8, outDividePoint, outsideArcArea, increment);
					outsideArcAddPoint3D(1, disOutPosition, outDividePoint, outsideArcArea, increment);
				} else {
					outsideArcAddPoint3D(6, 8, outDividePoint, outsideArcArea, increment);
					outsideArcAddPoint3D(1, 4, outDividePoint, outsideArcArea, increment);

					for (int i = this.center.y; i <= outCP.y; i += increment) {
						getIntersect3DPoint(outsideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x - Math.abs(this.w * 0.6)), i));
					}
				}
				break;
			case 6:
				increment = getOutsideArcIncrement(false);
				for (int i = outCP.x; i <= this.center.x; i += increment) {
					getIntersect3DPoint(outsideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y + Math.abs(this.h * 0.6))));
				}
				if (disOutPosition > outPosition)
					outsideArcAddPoint3D(7, disOutPosition, outDividePoint, outsideArcArea, increment);
				else if (disOutPosition < outPosition) {
					outsideArcAddPoint3D(7, 8, outDividePoint, outsideArcArea, increment);
					outsideArcAddPoint3D(1, disOutPosition, outDividePoint, outsideArcArea, increment);
				} else {
					outsideArcAddPoint3D(7, 8, outDividePoint, outsideArcArea, increment);
					outsideArcAddPoint3D(1, 5, outDividePoint, outsideArcArea, increment);

					for (int i = this.center.x - (outDividePoint.x - this.center.x); i <= outCP.x; i += increment) {
						getIntersect3DPoint(outsideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y + Math.abs(this.h * 0.6))));
					}
				}
				break;
			case 7:
				increment = getOutsideArcIncrement(false);
				for (int i = outCP.x; i <= this.center.x + (outDividePoint.x - this.center.x); i += increment) {
					getIntersect3DPoint(outsideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y + Math.abs(this.h * 0.6))));
				}
				if (disOutPosition > outPosition)
					outsideArcAddPoint3D(8, outDividePoint, outsideArcArea, increment);
				else if (disOutPosition < outPosition) {
					outsideArcAddPoint3D(8, outDividePoint, outsideArcArea, increment);
					outsideArcAddPoint3D(1, disOutPosition, outDividePoint, outsideArcArea, increment);
				} else {
					outsideArcAddPoint3D(8, outDividePoint, outsideArcArea, increment);
					outsideArcAddPoint3D(1, 6, outDividePoint, outsideArcArea, increment);

					for (int i = this.center.x; i <= outCP.x; i += increment) {
						getIntersect3DPoint(outsideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y + Math.abs(this.h * 0.6))));
					}
				}
				break;
			case 8:
				increment = getOutsideArcIncrement(true);
				for (int i = outCP.y; i >= this.center.y; i -= increment) {
					getIntersect3DPoint(outsideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x + Math.abs(this.w * 0.6)), i));
				}
				// Section 8 is the last, so any other end section wraps straight to 1.
				if (disOutPosition == outPosition) {
					outsideArcAddPoint3D(1, 7, outDividePoint, outsideArcArea, increment);
					for (int i = this.center.y + (this.center.y - outDividePoint.y); i >= outCP.y; i -= increment) {
						getIntersect3DPoint(outsideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x + Math.abs(this.w * 0.6)), i));
					}
				} else
					outsideArcAddPoint3D(1, disOutPosition, outDividePoint, outsideArcArea, increment);
				break;
			default:
				break;
		}
		// disOutCP closes the outer arc.
		addPoint3D(new TPoint2D(disOutCP.x, disOutCP.y));
		// outArcSize is taken before the head points of quadrants 1 and 3 are appended, so those
		// three sit at outArcSize to outArcSize + 2.
		outArcSize = this.shapePointList3D.size();// 내부호의 시작점을 구할수있다.
		if (this.quadPosition == 1 || this.quadPosition == 3)
			addTrianglePoint3D(this.quadPosition);

		// 제어삼각형중 반대편 삼각형이 마주치는 내부호의 한부분을 구한다.
		int innerPosition = 0;
		int disInnerPosition = 0;
		// 받아온 점이 어디에 있는지를 구해서 시작과 반대방향 아크라인 순으로 3D를 만든다..
		innerPosition = this.getStartPointPosition(disInnerCP, innerDividePoint);
		disInnerPosition = outPosition;

		addPoint3D(new TPoint2D(disInnerCP.x, disInnerCP.y));
		// Inner sections are visited in descending order, wrapping from 1 to 8, so the inner arc
		// is traced opposite to the outer one.
		switch (innerPosition) {// innerPosition은 innerArc의 분기점에 따라서 0~8이 된다.
			case 1:
				increment = getInsideArcIncrement(false);
				for (int i = disInnerCP.y; i <= this.center.y; i += increment) {
					getIntersect3DPoint(insideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x + Math.abs(shapeX[18] - shapeX[12]) * 0.6), i));
				}

				// Section 1 has no same-section handling: it always continues from 8 down to
				// outPosition's section.
				insideArcAddPoint3D(8, disInnerPosition, innerDividePoint, insideArcArea, increment);
				break;
			case 2:
				increment = getInsideArcIncrement(true);
				for (int i = disInnerCP.x; i <= innerDividePoint.x; i += increment) {
					getIntersect3DPoint(insideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y - Math.abs(shapeY[15] - shapeY[21]) * 0.6)));
				}
				if (disInnerPosition < innerPosition) {
					insideArcAddPoint3D(1, innerDividePoint, insideArcArea, increment);
				} else if (disInnerPosition > innerPosition) {
					insideArcAddPoint3D(1, innerDividePoint, insideArcArea, increment);
					insideArcAddPoint3D(8, disInnerPosition, innerDividePoint, insideArcArea, increment);
				} else {
					insideArcAddPoint3D(1, innerDividePoint, insideArcArea, increment);
					insideArcAddPoint3D(8, 3, innerDividePoint, insideArcArea, increment);

					for (int i = this.center.x; i <= disInnerCP.x; i += increment) {
						getIntersect3DPoint(insideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y - Math.abs(shapeY[15] - shapeY[21]) * 0.6)));
					}
				}

				break;
			case 3:
				increment = getInsideArcIncrement(true);
				for (int i = disInnerCP.x; i <= this.center.x; i += increment) {
					getIntersect3DPoint(insideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y - Math.abs(shapeY[15] - shapeY[21]) * 0.6)));
				}
				if (disInnerPosition < innerPosition) {
					insideArcAddPoint3D(2, disInnerPosition, innerDividePoint, insideArcArea, increment);
				} else if (disInnerPosition > innerPosition) {
					insideArcAddPoint3D(2, 1, innerDividePoint, insideArcArea, increment);
					insideArcAddPoint3D(8, disInnerPosition, innerDividePoint, insideArcArea, increment);
				} else {
					insideArcAddPoint3D(2, 1, innerDividePoint, insideArcArea, increment);
					insideArcAddPoint3D(8, 4, innerDividePoint, insideArcArea, increment);

					for (int i = this.center.x - (innerDividePoint.x - this.center.x); i <= disInnerCP.x; i += increment) {
						getIntersect3DPoint(insideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y - Math.abs(shapeY[15] - shapeY[21]) * 0.6)));
					}
				}
				break;
			case 4:
				increment = getInsideArcIncrement(false);
				for (int i = disInnerCP.y; i >= innerDividePoint.y; i -= increment) {
					getIntersect3DPoint(insideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x - Math.abs(shapeX[18] - shapeX[12]) * 0.6), i));
				}
				if (disInnerPosition < innerPosition) {
					insideArcAddPoint3D(3, disInnerPosition, innerDividePoint, insideArcArea, increment);
				} else if (disInnerPosition > innerPosition) {
					insideArcAddPoint3D(3, 1, innerDividePoint, insideArcArea, increment);
					insideArcAddPoint3D(8, disInnerPosition, innerDividePoint, insideArcArea, increment);
				} else {
					insideArcAddPoint3D(3, 1, innerDividePoint, insideArcArea, increment);
					insideArcAddPoint3D(8, 5, innerDividePoint, insideArcArea, increment);

					for (int i = this.center.y; i >= disInnerCP.y; i -= increment) {
						getIntersect3DPoint(insideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x - Math.abs(shapeX[18] - shapeX[12]) * 0.6), i));
					}
				}
				break;
			case 5:
				increment = getInsideArcIncrement(false);
				for (int i = disInnerCP.y; i >= this.center.y; i -= increment) {
					getIntersect3DPoint(insideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x - Math.abs(shapeX[18] - shapeX[12]) * 0.6), i));
				}
				if (disInnerPosition < innerPosition) {
					insideArcAddPoint3D(4, disInnerPosition, innerDividePoint, insideArcArea, increment);
				} else if (disInnerPosition > innerPosition) {
					insideArcAddPoint3D(4, 1, innerDividePoint, insideArcArea, increment);
					insideArcAddPoint3D(8, disInnerPosition, innerDividePoint, insideArcArea, increment);
				} else {
					insideArcAddPoint3D(4, 1, innerDividePoint, insideArcArea, increment);
					insideArcAddPoint3D(8, 6, innerDividePoint, insideArcArea, increment);

					for (int i = this.center.y + (this.center.y - outDividePoint.y); i >= disInnerCP.y; i -= increment) {
						getIntersect3DPoint(insideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x - Math.abs(shapeX[18] - shapeX[12]) * 0.6), i));
					}
				}
				break;
			case 6:
				increment = getInsideArcIncrement(true);
				for (int i = disInnerCP.x; i >= this.center.x - (innerDividePoint.x - this.center.x); i -= increment) {
					getIntersect3DPoint(insideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y + Math.abs(shapeY[15] - shapeY[21]) * 0.6)));
				}
				if (disInnerPosition < innerPosition) {
					insideArcAddPoint3D(5, disInnerPosition, innerDividePoint, insideArcArea, increment);
				} else if (disInnerPosition > innerPosition) {
					insideArcAddPoint3D(5, 1, innerDividePoint, insideArcArea, increment);
					insideArcAddPoint3D(8, disInnerPosition, innerDividePoint, insideArcArea, increment);
				} else {
					insideArcAddPoint3D(5, 1, innerDividePoint, insideArcArea, increment);
					insideArcAddPoint3D(8, 7, innerDividePoint, insideArcArea, increment);

					for (int i = this.center.x; i >= disInnerCP.x; i -= increment) {
						getIntersect3DPoint(insideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y + Math.abs(shapeY[15] - shapeY[21]) * 0.6)));
					}
				}
				break;
			case 7:
				increment = getInsideArcIncrement(true);
				for (int i = disInnerCP.x; i >= this.center.x; i -= increment) {
					getIntersect3DPoint(insideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y + Math.abs(shapeY[15] - shapeY[21]) * 0.6)));
				}
				if (disInnerPosition < innerPosition) {
					insideArcAddPoint3D(6, disInnerPosition, innerDividePoint, insideArcArea, increment);
				} else if (disInnerPosition > innerPosition) {
					insideArcAddPoint3D(6, 1, innerDividePoint, insideArcArea, increment);
					insideArcAddPoint3D(8, innerDividePoint, insideArcArea, increment);
				} else {
					insideArcAddPoint3D(6, 1, innerDividePoint, insideArcArea, increment);
					insideArcAddPoint3D(8, innerDividePoint, insideArcArea, increment);

					for (int i = outDividePoint.x; i >= disInnerCP.x; i -= increment) {
						getIntersect3DPoint(insideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y + Math.abs(shapeY[15] - shapeY[21]) * 0.6)));
					}
				}
				break;
			case 8:
				increment = getInsideArcIncrement(false);
				for (int i = disInnerCP.y; i <= this.center.y + (this.center.y - innerDividePoint.y); i += increment) {
					getIntersect3DPoint(insideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x + Math.abs(shapeX[18] - shapeX[12]) * 0.6), i));
				}
				if (disInnerPosition < innerPosition) {
					insideArcAddPoint3D(7, disInnerPosition, innerDividePoint, insideArcArea, increment);
				} else if (disInnerPosition > innerPosition) {
					insideArcAddPoint3D(7, disInnerPosition, innerDividePoint, insideArcArea, increment);
				} else {
					insideArcAddPoint3D(7, 1, innerDividePoint, insideArcArea, increment);
					for (int i = this.center.y; i <= disInnerCP.y; i += increment) {
						getIntersect3DPoint(insideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x + Math.abs(shapeX[18] - shapeX[12]) * 0.6), i));
					}
				}
				break;
			default:
				break;
		}

		// innerCP ends the list.
		addPoint3D(new TPoint2D(innerCP.x, innerCP.y));
	}

	/**
	 * Visits sections start to end in ascending order, so (3, 8) visits six sections; nothing
	 * happens when start is greater than end.
	 */
	void outsideArcAddPoint3D(int start, int end, Point dividePoint, Area area, int increment) {
		for (int i = start; i <= end; i++) {
			outsideArcAddPoint3D(i, dividePoint, area, increment);
		}
	}

	/**
	 * Descending counterpart: (8, 5) visits 8, 7, 6 and 5; nothing happens when start is below
	 * end.
	 */
	void insideArcAddPoint3D(int start, int end, Point dividePoint, Area area, int increment) {
		for (int i = start; i >= end; i--) {
			insideArcAddPoint3D(i, dividePoint, area, increment);
		}
	}

	/**
	 * Scans one whole inner section; each case replaces the step passed in with one computed for
	 * that section's axis.
	 */
	void insideArcAddPoint3D(int position, Point dividePoint, Area insideArcArea, int increment) {
		switch (position) {
			case 1:
				increment = getInsideArcIncrement(false);
				for (int i = dividePoint.y; i <= this.center.y; i += increment) {
					getIntersect3DPoint(insideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x + Math.abs(shapeX[18] - shapeX[12]) * 0.6), i));
				}
				break;
			case 2:
				increment = getInsideArcIncrement(true);
				for (int i = this.center.x; i <= dividePoint.x; i += increment) {
					getIntersect3DPoint(insideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y - Math.abs(shapeY[15] - shapeY[21]) * 0.6)));
				}
				break;
			case 3:
				increment = getInsideArcIncrement(true);
				for (int i = this.center.x - (dividePoint.x - this.center.x); i <= this.center.x; i += increment) {
					getIntersect3DPoint(insideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y - Math.abs(shapeY[15] - shapeY[21]) * 0.6)));
				}
				break;
			case 4:
				increment = getInsideArcIncrement(false);
				for (int i = this.center.y; i >= dividePoint.y; i -= increment) {
					getIntersect3DPoint(insideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x - Math.abs(shapeX[18] - shapeX[12]) * 0.6), i));
				}
				break;
			case 5:
				increment = getInsideArcIncrement(false);

				for (int i = this.center.y + (this.center.y - dividePoint.y); i >= this.center.y; i -= increment) {
					getIntersect3DPoint(insideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x - Math.abs(shapeX[18] - shapeX[12]) * 0.6), i));
				}
				break;
			case 6:
				increment = getInsideArcIncrement(true);
				for (int i = this.center.x; i >= this.center.x - (dividePoint.x - this.center.x); i -= increment) {
					getIntersect3DPoint(insideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y + Math.abs(shapeY[15] - shapeY[21]) * 0.6)));
				}
				break;
			case 7:
				increment = getInsideArcIncrement(true);
				for (int i = dividePoint.x; i >= this.center.x; i -= increment) {
					getIntersect3DPoint(insideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y + Math.abs(shapeY[15] - shapeY[21]) * 0.6)));
				}
				break;
			case 8:
				increment = getInsideArcIncrement(false);
				for (int i = this.center.y; i <= this.center.y + (this.center.y - dividePoint.y); i += increment) {
					getIntersect3DPoint(insideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x + Math.abs(shapeX[18] - shapeX[12]) * 0.6), i));
				}
				break;
			default:
				break;
		}

	}

	/**
	 * Outer counterpart: section 1 runs up the right side from center.y to dividePoint.y, 2 and 3
	 * cross the top, 4 and 5 run down the left, 6 and 7 cross the bottom, and 8 runs back up the
	 * right below center, with far bounds mirrored as center ± (dividePoint - center).
	 */
	void outsideArcAddPoint3D(int position, Point dividePoint, Area outsideArcArea, int increment) {
		switch (position) {
			case 1:
				increment = getOutsideArcIncrement(true);
				for (int i = this.center.y; i >= dividePoint.y; i -= increment) {
					getIntersect3DPoint(outsideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x + Math.abs(this.w * 0.6)), i));
				}
				break;
			case 2:
				increment = getOutsideArcIncrement(false);
				for (int i = dividePoint.x; i >= this.center.x; i -= increment) {
					getIntersect3DPoint(outsideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y - Math.abs(this.h * 0.6))));
				}
				break;
			case 3:
				increment = getOutsideArcIncrement(false);
				for (int i = this.center.x; i >= this.center.x - (dividePoint.x - this.center.x); i -= increment) {
					getIntersect3DPoint(outsideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y - Math.abs(this.h * 0.6))));
				}
				break;
			case 4:
				increment = getOutsideArcIncrement(true);
				for (int i = dividePoint.y; i <= this.center.y; i += increment) {
					getIntersect3DPoint(outsideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x - Math.abs(this.w * 0.6)), i));
				}
				break;
			case 5:
				increment = getOutsideArcIncrement(true);

				for (int i = this.center.y; i <= this.center.y + (this.center.y - dividePoint.y); i += increment) {
					getIntersect3DPoint(outsideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x - Math.abs(this.w * 0.6)), i));
				}
				break;
			case 6:
				increment = getOutsideArcIncrement(false);

				for (int i = this.center.x - (dividePoint.x - this.center.x); i <= this.center.x; i += increment) {
					getIntersect3DPoint(outsideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y + Math.abs(this.h * 0.6))));
				}
				break;
			case 7:
				increment = getOutsideArcIncrement(false);
				for (int i = this.center.x; i <= this.center.x + (dividePoint.x - this.center.x); i += increment) {
					getIntersect3DPoint(outsideArcArea, new Point(i, this.center.y), new Point(i, (int) (this.center.y + Math.abs(this.h * 0.6))));
				}
				break;
			case 8:
				increment = getOutsideArcIncrement(true);
				for (int i = this.center.y + (this.center.y - dividePoint.y); i >= this.center.y; i -= increment) {
					getIntersect3DPoint(outsideArcArea, new Point(this.center.x, i), new Point((int) (this.center.x + Math.abs(this.w * 0.6)), i));
				}
				break;
			default:
				break;
		}

	}

	void addTrianglePoint3D(int position) {
		// Quadrants 2 and 4 add 30, 32, 31 and quadrants 1 and 3 the reverse, with point 32 always
		// in the middle; other values add nothing.
		if (position == 4 || position == 2) {
			addPoint3D(new TPoint2D(shapeX[30], shapeY[30]));
			addPoint3D(new TPoint2D(shapeX[32], shapeY[32])); // 교차점 붙이기..
			addPoint3D(new TPoint2D(shapeX[31], shapeY[31]));
		} else if (position == 1 || position == 3) {
			addPoint3D(new TPoint2D(shapeX[31], shapeY[31]));
			addPoint3D(new TPoint2D(shapeX[32], shapeY[32])); // 교차점 붙이기..
			addPoint3D(new TPoint2D(shapeX[30], shapeY[30]));

		}
	}

	/**
	 * 영역안의 위치에 따라서 기입하는 point를 구분한다. 3D일때 사용되는 메소드
	 *
	 * @param startPoint
	 * @param dividePoint
	 * @return 위치 번호(1~8, 해당 없으면 0)
	 */
	int getStartPointPosition(Point startPoint, Point dividePoint) {
		int position = 0;
		// Tests run in order and the first match wins, so points on shared borders go to the lower
		// number; tests 4 and 6 allow one pixel of slack. With center (100,100) and dividePoint
		// (150,60), a point (160,80) falls in 1, (120,50) in 2 and (160,120) in 8.
		if (startPoint.x >= dividePoint.x && startPoint.y >= dividePoint.y && startPoint.y <= this.center.y)
			position = 1;
		else if (startPoint.x <= dividePoint.x && startPoint.x > this.center.x && startPoint.y <= this.center.y)
			position = 2;
		else if (startPoint.x < dividePoint.x && startPoint.x <= this.center.x && startPoint.y < dividePoint.y)
			position = 3;
		else if (startPoint.x <= this.center.x - (dividePoint.x - this.center.x) + 1 && startPoint.y < this.center.y && startPoint.y >= dividePoint.y)
			position = 4;
		else if (startPoint.x <= this.center.x - (dividePoint.x - this.center.x) && startPoint.y >= this.center.y && startPoint.y < this.center.y + (this.center.y - dividePoint.y))
			position = 5;
		else if (startPoint.x + 1 >= this.center.x - (dividePoint.x - this.center.x) && startPoint.x < this.center.x && startPoint.y + 1 >= this.center.y + (this.center.y - dividePoint.y))
			position = 6;
		else if (startPoint.x <= dividePoint.x && startPoint.x >= this.center.x && startPoint.y >= this.center.y + (this.center.y - dividePoint.y))
			position = 7;
		else if (startPoint.x >= dividePoint.x && startPoint.y > this.center.y && startPoint.y <= this.center.y + (this.center.y - dividePoint.y))
			position = 8;
		return position;
	}

	/**
	 * 3D 그리드 간격을 가져온다.
	 *
	 * @param verticality
	 * @return 간격
	 */
	int getOutsideArcIncrement(boolean verticality) {
		// Step for the outer scan lines: true steps along y using |h|, false along x using |w|.
		// Over 300 a twentieth, over 20 a fifteenth, otherwise 2, so the step is at least 1: |h| =
		// 150 gives 10, 600 gives 30 and 21 gives 1.
		int increment;
		if (verticality) {
			if (Math.abs(this.h) > 300)
				increment = Math.abs(this.h) / 20;
			else if (Math.abs(this.h) > 20)
				increment = Math.abs(this.h) / 15;
			else
				increment = 2;
		} else {
			if (Math.abs(this.w) > 300)
				increment = Math.abs(this.w) / 20;
			else if (Math.abs(this.w) > 20)
				increment = Math.abs(this.w) / 15;
			else
				increment = 2;
		}
		return increment;
	}

	/**
	 * 3D 그리드 간격을 가져온다.
	 *
	 * @param verticality
	 * @return 간격
	 */
	int getInsideArcIncrement(boolean verticality) {
		// Inner counterpart: true steps along x by the inner width |shapeX[18] - shapeX[12]|,
		// false along y by |shapeY[15] - shapeY[21]|; over 20 a fifteenth, otherwise 2, so an
		// inner width of 90 gives 6.
		int increment;
		if (verticality) {
			if (Math.abs(shapeX[18] - shapeX[12]) > 20)
				increment = Math.abs(shapeX[18] - shapeX[12]) / 15;
			else
				increment = 2;
		} else {
			if (Math.abs(shapeY[15] - shapeY[21]) > 20)
				increment = Math.abs(shapeY[15] - shapeY[21]) / 15;
			else
				increment = 2;
		}
		return increment;
	}
}
