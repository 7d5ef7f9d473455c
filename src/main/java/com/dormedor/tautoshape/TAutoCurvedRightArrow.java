/*
 * Builds and draws a curved arrow autoshape from a curved tail band, a curved body band and a
 * triangular head, all derived from the bounding rectangle and three proportions. setShapePoints
 * fills the 20 point arrays in a fixed order: the band points, then the head-base crossing, then
 * the head points. drawShapeGeneralPath turns those points into Areas, carves the body with the
 * region past the head base and rotates the union into insideArea, which serves hit tests and
 * bounds. limitedCondition clamps the three proportion handles while dragging, and uses a
 * widest-case tail and body to bound the head handle. Drawing and filling apply the transform
 * stored by setInsideArea, so drawShapeGeneralPath must run before them.
 */
package com.dormedor.tautoshape;

import com.dormedor.tobjects.TObjectStaticValues;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.Vector;

/**
 * Implements the AutoShape Curved Right Arrow.<br>
 * Uses 20 shape points and 3 proportionCPs.
 */
public class TAutoCurvedRightArrow extends TAutoShape {
    /**
     * Rebuilt by drawShapeGeneralPath from the current points: tail uses #0 to #5, body uses #6 to
     * #11, head is built from indexes 12 and 14, and partRect covers #12, #18, #16, #19, #17 and
     * #15.
     */
    GeneralPath body = new GeneralPath();
    GeneralPath tail = new GeneralPath();
    Polygon head = new Polygon();
    Polygon partRect = new Polygon();
    
    /**
     * Widest-case outlines that only bound the head handle; setMaxTail fills their point arrays
     * and setGeneralPathMaxTail rebuilds them.
     */
    GeneralPath maxTail = new GeneralPath();
    GeneralPath maxBody = new GeneralPath();
    
    Area bodyArea;
    Area headArea;
    Area tailArea;
    Area partRectArea;
    Area maxTailArea;
    Area maxBodyArea;
    
    /**
     * Rotation by theta about center, set by setInsideArea; insideArea is the rotated union of
     * body and tail.
     */
    AffineTransform at;
    Area insideArea;
    
    /**
     * Point where the vertical line x = shapeX[19] meets the lower body outline;
     * bodyIntersectPoint sets it and setHeadPoints reads only its y.
     */
    Point headPoint;
    int endPoint;
    int firstTailPoint;
    /**
     * limitedCondition sets this to rectY[0] as the bound for handle #15; setMaxTail's parameter
     * of the same name hides it.
     */
    int tempShapeY15 = 0;
    int tempShapeY6;
    int tempShapeY12;
    double resultTheta;
    double backupProportionH;
    // body과 tail의 교점의 정보를 내포하고 있다.
    Point BodyTailCrossPoint = new Point();
    Point maxTailPoint = new Point();
    
    int calcH1;
    int halfH;
    int thickness;
    int shapeH;
    int maxThickness;
    
    int [] oldShapeX = new int [20];
    int [] oldShapeY = new int [20];
    int [] maxTailX = new int [6];
    int [] maxTailY = new int [6];
    int [] maxBodyX = new int [6];
    int [] maxBodyY = new int [6];
    
    GeneralPath tempGeneralPath = new GeneralPath();
    
    public TAutoCurvedRightArrow(){
        super(20, 3);
        shapeType = 1312;
        isPolygon = false;
        
        anotherPointType = 2;
        numAnotherPoints = 1;
        
        // With these defaults and a height of 100, #15 sits 60 below rectY[0], the head overhangs
        // the band by 10, and the head base sits two thirds of the way across the width.
        proportionH[0] = 0.6;
        proportionH[1] = 0.1;
        proportionW[2] = 2d / 3;
        
        // 0 while handle #15 moves freely; limitedCondition sets it to 1 once #15 is pinned at
        // rectY[0], and while it is nonzero the head handle reuses the last cross point.
        tag = 0;
    }
    
    @Override
    public void setShapePoints(){
        // Order matters: setHeadPoints reads headPoint, and bodyIntersectPoint needs points #8 to
        // #11 and #19 from setArrowPoints.
        setArrowPoints();
        bodyIntersectPoint();
        setHeadPoints();
        
        // The unrotated points are copied as the rotated ones; rotation is applied later, as a
        // transform, in setInsideArea.
        for (int i = 0; i < 20; i++){
            rotatedShapeX[i] = shapeX[i];
            rotatedShapeY[i] = shapeY[i];
        }
        setProportionCPCenter();
    }
    
    
    void setArrowPoints(){
        // Worked example with rectY[0]=0, rectY[4]=100 and h=100 at the defaults: calcH1=10, #15
        // y=60, #14 y=80, #11 y=90, #6 y=70.
        calcH1 = (int) Math.round(h * proportionH[1]);
        
        // #15
        shapeX[15] = rectX[4];
        shapeY[15] = rectY[0] + (int) Math.round(h * proportionH[0]);
        
        // #14
        shapeX[14] = rectX[4];
        shapeY[14] = shapeY[15] + Math.round((rectY[4] - shapeY[15]) / 2);
        
        // #11 rectX[4], rectY[4] - (h * proportionH[1])
        shapeX[11] = rectX[4];
        shapeY[11] = rectY[4] - calcH1;
        
        // #6 rectX[6], shapeY[15] + (h * proportionH[1])
        shapeX[6] = rectX[6];
        shapeY[6] = shapeY[15] + calcH1;
        
        // Equals rectY[4] - shapeY[15] - 2 * calcH1, so with the example numbers it is 100 - 60 -
        // 20 = 20.
        thickness = shapeY[11] - shapeY[6];
        
        // 0으로 나눌수 없으므로..
        if (thickness == 0) thickness++;
        
        // shapeH ends at #11, so the tail's curve scale shrinks as the head overhang calcH1 grows;
        // in the example it is 90.
        shapeH = shapeY[11] - rectY[0];
        // #0 rectX[6], rectY[6]
        shapeX[0] = rectX[6];
        shapeY[0] = rectY[6];
        
        // #1
        shapeX[1] = rectX[0] + (int) Math.round(w * 0.05);
        shapeY[1] = rectY[0] + (int) Math.round(shapeH * 0.05);
        
        // With shapeH 90, halfH is 45, so #2 and #9 land at 45 - 13 = 32 and 45 + 13 = 58.
        halfH = rectY[0] + Math.round(shapeH / 2);
        
        // #2
        shapeX[2] = rectX[0];
        shapeY[2] = halfH - (int) Math.round((double)thickness * 2 / 3);
        
        // #3
        shapeX[3] = rectX[0];
        shapeY[3] = shapeY[2] + thickness;
        
        // #5
        shapeX[5] = rectX[6];
        shapeY[5] = rectY[0] + thickness;
        
        // #4
        shapeX[4] = shapeX[1];
        // Math.round(50 * 0.05) rounds 2.5 up to 3, so #4 y is 20 + 3 = 23 in the example, and #7
        // y is 70 - 3 = 67.
        shapeY[4] = shapeY[5] + (int) Math.round((shapeH - thickness * 2) * 0.05);
        
        // #9
        shapeX[9] = rectX[0];
        shapeY[9] = halfH + (int) Math.round((double)thickness * 2/3);
        
        // #8
        shapeX[8] = rectX[0];
        shapeY[8] = shapeY[9] - thickness;
        
        // #10
        shapeX[10] = shapeX[1];
        shapeY[10] = shapeY[11] - (int) Math.round(shapeH * 0.05);
        
        // #7
        shapeX[7] = shapeX[1];
        shapeY[7] = shapeY[6] - (int) Math.round((shapeH - thickness * 2) * 0.05);

        // #13 rectX[0] + (w * proportionW[2])
        shapeX[13] = rectX[0] + (int) Math.round(w * proportionW[2]);

        // #17
        shapeX[17] = rectX[4];
        shapeY[17] = rectY[4];

        // #19
        shapeX[19] = shapeX[13];
        shapeY[19] = rectY[4];
    }


    
    
    /**
     * Places the head around headPoint.y: #18 sits one thickness above it, and #12 and #13 reach
     * calcH1 beyond the band on each side. With headPoint.y 80, #18=60, #13=90 and #12=90-40=50,
     * so the head overhangs by 10 above and below.
     */
    void setHeadPoints(){
        // #16
        shapeX[16] = shapeX[13];
        shapeY[16] = headPoint.y;

        // #18
        shapeX[18] = shapeX[13];
        shapeY[18] = headPoint.y - (shapeY[11] - shapeY[6]);

        // #13
        shapeY[13] = shapeY[16] + (shapeY[6] - shapeY[15]);
        
        // #12
        shapeX[12] = shapeX[13];
        shapeY[12] = shapeY[13] - (rectY[4] - shapeY[15]);
        
        setProportionCPCenter();
    }


    
    void bodyIntersectPoint(){
        // Closed outline of the body's lower edge: #8 to #9, the curve through #10 to #11, then
        // back along the horizontals through (shapeX[11], shapeY[8]).
        tempGeneralPath.reset();
        tempGeneralPath.moveTo(shapeX[8], shapeY[8]);
        tempGeneralPath.lineTo(shapeX[9], shapeY[9]);
        tempGeneralPath.quadTo(shapeX[10], shapeY[10], shapeX[11], shapeY[11]);
        tempGeneralPath.lineTo(shapeX[11], shapeY[8]);
        tempGeneralPath.lineTo(shapeX[8], shapeY[8]);
        
        // The probe runs straight up from one pixel above rectY[4] to rectY[0], along the
        // head-base x.
        headPoint = getIntersectPoint(tempGeneralPath,
                new Point(shapeX[19], shapeY[19] - 1),
                new Point(shapeX[19], rectY[0] ));
    }
    
    
    

    /**
     * Method getBodyTailCrossPoint.<br>
     * body의 왼쪽 면에 대한 tail의 교점을 구한다. QuadPosition이
     * 1, 2사분면인 경우 반드시 한교점만 있다.
     */
    void getBodyTailCrossPoint(){

        // Finds the lowest point, by largest y, of the widest body once the widest tail has been
        // cut from it. In quadPositions other than 1 and 2, it keeps the first path point.
        Vector bodyPointList = new Vector();
        
        // subtract changes maxBodyArea in place, so setGeneralPathMaxTail has to rebuild it before
        // each call.
        maxBodyArea.subtract(maxTailArea);
        
        PathIterator pi = maxBodyArea.getPathIterator(null);
        bodyPointList.removeAllElements();
        
        // Only end points of move, line and quad segments are collected; quad control points and
        // close segments are skipped.
        while (!pi.isDone()){
            double[] coordinates = new double[6];
            int type = pi.currentSegment(coordinates);
            switch (type) {
                case PathIterator.SEG_MOVETO:
                case PathIterator.SEG_LINETO:
                    bodyPointList.addElement(new Point((int) Math.round(coordinates[0]),
                            (int) Math.round(coordinates[1])));
                    break;

                case PathIterator.SEG_QUADTO:
                    bodyPointList.addElement(new Point((int) Math.round(coordinates[2]),
                            (int) Math.round(coordinates[3])));
                    break;
            }
            pi.next();
        }
        
        
        // 첫 번째 점으로 초기화 한다.
        Point tempPoint = (Point) bodyPointList.elementAt(0);
        BodyTailCrossPoint.x = tempPoint.x;
        BodyTailCrossPoint.y = tempPoint.y;
        
        for (int i = 1; i < bodyPointList.size(); i++){
            tempPoint = (Point) bodyPointList.elementAt(i);
            if (quadPosition == 2 || quadPosition == 1){
                if (tempPoint.y > BodyTailCrossPoint.y){
                    // The field now refers to the list's own Point object instead of holding a
                    // copy of its coordinates.
                    BodyTailCrossPoint = tempPoint;
                }
            }
        }
        
    }
    
    
    /**
     * Method setMaxTail.
     * @param tempShapeY15
     */
    void setMaxTail(int tempShapeY15){

        // Mirrors setArrowPoints, but uses a thickness of rectY[2] minus the given #15 y and the
        // full height h in place of shapeH.
        maxThickness = rectY[2] - tempShapeY15;
        
        // #0
        maxTailX[0] = rectX[6];
        maxTailY[0] = rectY[6];
        
        // #1
        maxTailX[1] = rectX[0] + (int) Math.round(w * 0.05);
        maxTailY[1] = rectY[0] + (int) Math.round(h * 0.05);
        
        // #2
        maxTailX[2] = rectX[0];
        maxTailY[2] = rectY[1] - (int) Math.round(maxThickness * 2/3d);
        
        // #3
        maxTailX[3] = rectX[0];
        maxTailY[3] = maxTailY[2] + maxThickness;
        
        // #5
        maxTailX[5] = rectX[6];
        maxTailY[5] = rectY[0] + maxThickness;
        
        // #4
        maxTailX[4] = maxTailX[1];
        maxTailY[4] = maxTailY[5] + (int) Math.round(( h - maxThickness * 2) * 0.05);
        
        /////////////////////////////////////////////
        // body
        /////////////////////////////////////////////
        maxBodyX[0] = rectX[6];
        maxBodyY[0] = tempShapeY15;
        
        maxBodyX[5] = rectX[4];
        maxBodyY[5] = rectY[4];
        
        maxBodyX[3] = rectX[0];
        maxBodyY[3] = rectY[1] + (int) Math.round(maxThickness * 2/3d);
        
        maxBodyX[2] = rectX[0];
        maxBodyY[2] = maxBodyY[3] - maxThickness;
        
        maxBodyX[4] = maxTailX[1];
        maxBodyY[4] = maxBodyY[5] - (int) Math.round(h * 0.05);

        maxBodyX[1] = maxTailX[1];
        maxBodyY[1] = maxBodyY[0] - (int) Math.round(( h - maxThickness * 2) * 0.05);
        
    }
    
    
    void setGeneralPathMaxTail(){

        maxTail.reset();
        maxTail.moveTo(maxTailX[0], maxTailY[0]);
        maxTail.quadTo(maxTailX[1], maxTailY[1], maxTailX[2], maxTailY[2]);
        maxTail.lineTo(maxTailX[3], maxTailY[3]);
        maxTail.quadTo(maxTailX[4], maxTailY[4], maxTailX[5], maxTailY[5]);
        maxTail.lineTo(maxTailX[0], maxTailY[0]);

        maxBody.reset();
        maxBody.moveTo(maxBodyX[0], maxBodyY[0]);
        maxBody.quadTo(maxBodyX[1], maxBodyY[1], maxBodyX[2], maxBodyY[2]);
        maxBody.lineTo(maxBodyX[3], maxBodyY[3]);
        maxBody.quadTo(maxBodyX[4], maxBodyY[4], maxBodyX[5], maxBodyY[5]);
        maxBody.lineTo(maxBodyX[0], maxBodyY[0]);

        // Fresh Areas are required because getBodyTailCrossPoint subtracts from maxBodyArea in
        // place.
        maxBodyArea = new Area(maxBody);
        maxTailArea = new Area(maxTail);

    }
    
    
    
    @Override
    void limitedCondition(int mx, int my, int controlPointIndex){
        
        switch (controlPointIndex){
        // Keeps #15 between rectY[0] and rectY[4] - 1 - 2 * calcH1, which keeps thickness at least
        // 1. With h=100 and calcH1=10, my is capped at 79; the flipped branch mirrors this.
        case 20: // #15
            
            tempShapeY15 = rectY[0];
            if (rectY[0] < rectY[4]){
                if (my <= tempShapeY15){
                    if (tag != 0) return; // 이거 안붙이면, 강제로 마우스 내리면 selfWrong나옴. 사각형의 높이가 줄어서...
                    my = tempShapeY15;;
                    tag = 1;
                }
                else if (my >= rectY[4] - 1 - ((rectY[4] - shapeY[11]) * 2)){
                    my = rectY[4] - 1 - ((rectY[4] - shapeY[11]) * 2);
                }
                else{
                    tag = 0;
                }
            }
            else{
                if (my >= tempShapeY15){
                    my = tempShapeY15;
                }
                else if (my <= rectY[4] + 1 + ((shapeY[11] - rectY[4]) * 2)){
                    my = rectY[4] + 1 + ((shapeY[11] - rectY[4]) * 2);
                }
                else{
                    tag = 0;
                }
            }

            // For example, my=30 with rectY[0]=0 and h=100 gives proportionH[0]=0.3.
            proportionH[0] = (double) (my - rectY[0]) / h;
            break;
        case 21: // #11
            // Keeps #11 below the midpoint #14 and within rectY[4], so 2 * calcH1 stays under
            // rectY[4] - shapeY[15] and the band keeps a positive thickness.
            if (rectY[0] < rectY[4]){
                if (my <= shapeY[14]){
                    my = shapeY[14] + 1;
                }
                else if (my >= rectY[4]){
                    my = rectY[4];
                }
            }
            else {
                if (my >= shapeY[14]){
                    my = shapeY[14] - 1;
                }
                else if (my <= rectY[4]){
                    my = rectY[4];
                }
            }
            // With rectY[4]=100 and h=100, a drag to my=85 gives proportionH[1]=0.15.
            proportionH[1] = (double) (rectY[4] - my) / h;
            break;
        case 22: // 13
            // The cross point is recomputed from the widest tail at the current #15 only while #15
            // is free; otherwise the previous one bounds the handle.
            if (tag == 0){
                setMaxTail(shapeY[15]);
                setGeneralPathMaxTail();
                getBodyTailCrossPoint();
            }

            // 마우스 리미트 : body와 tail의 교점
            if (rectX[0] < rectX[4]){
                // The head base cannot move left of where the widest tail leaves the body.
                if (mx < BodyTailCrossPoint.x){
                    mx = BodyTailCrossPoint.x;
                }
                else if (mx >= rectX[4]){
                    // At or past rectX[4] the proportion is pinned at 1, and drawAutoShape then
                    // draws the #15 to #17 edge as a line.
                    proportionW[2] = 1d;
                    return;
                }
            }
            else{
                if (mx > BodyTailCrossPoint.x){
                    mx = BodyTailCrossPoint.x;
                }
                else if (mx <= rectX[4]){
                    proportionW[2] = 1d;
                    return;
                }
            }
            // With rectX[0]=0 and w=200, mx=150 gives proportionW[2]=0.75.
            proportionW[2] = (double) (mx - rectX[0]) / w;
            break;
        }
    }

    @Override
    protected void setProportionCPCenter(){
        // The byte cast keeps only the low 8 bits, so distances above 127 wrap around.
        byte gap = (byte) getProportionCPDistanceValue();
        
        byte num = 0;
        // The right arrow places handles 0 and 1 from rectX[6]; any other shapeType places them
        // from rectX[0] and negates the gap.
        if (shapeType == TObjectStaticValues.CurvedRightArrow){
            num = 6;
        }
        else{
            gap = (byte) -gap;
            num = 0;
        }

        // #15
        rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[15];

        // #11
        rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = shapeY[11];
        
        // #12
        rotatedProportionCPCenter[2].x = proportionCPCenter[2].x = shapeX[12];
        // The head-width handle sits gap beyond rectY[4], on the outside whichever way the
        // rectangle is flipped.
        if (rectY[0] < rectY[4]){
            rotatedProportionCPCenter[2].y = proportionCPCenter[2].y = rectY[4] + gap;
        }
        else{
            rotatedProportionCPCenter[2].y = proportionCPCenter[2].y = rectY[4] - gap;
        }
        
        if (rectX[0] < rectX[4]){
            rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = rectX[num] + gap;
            rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = rectX[num] + gap;
        }
        else{
            rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = rectX[num] - gap;
            rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = rectX[num] - gap;
        }
    }

    public void drawAutoShape(Graphics2D g) {
        AffineTransform bkAT = g.getTransform();
        g.transform(at);

        // By precedence, this is a right arrow with proportionW[2] at least 1, or a left arrow
        // with proportionW[2] at most 0.
        if (shapeType == TObjectStaticValues.CurvedRightArrow &&
                (proportionW[2] >= 1) ||
                (shapeType == TObjectStaticValues.CurvedLeftArrow && proportionW[2] <= 0)){
            g.drawLine(shapeX[15], shapeY[15], shapeX[17], shapeY[17]);
        }
        // The tail is drawn before the body; drawShapeGeneralPath has already removed the tail's
        // overlap with the body.
        g.draw(tailArea);
        g.draw(bodyArea);
        g.setTransform(bkAT);
    }
    
    public void fillAutoShape(Graphics2D g){
        AffineTransform bkAT = g.getTransform();
        g.transform(at);
        g.fill(bodyArea);
        // The tail is filled in a darker shade of the back color. Only the transform is restored
        // afterwards.
        g.setColor(super.darker(fillEffectsProperties.getBackColor()));
        g.fill(tailArea);
        g.setTransform(bkAT);
    }
    
    
    /**
     * Method setInsideArea.
     */
    public void setInsideArea(){
        // theta is in degrees and is turned into radians for the rotation about center.
        at = AffineTransform.getRotateInstance(theta * Math.PI / 180, center.x, center.y);
        Area tempArea = new Area(bodyArea);
        tempArea.add(tailArea);
        insideArea = tempArea.createTransformedArea(at);
    }
    
    
    
    /**
     * Abstract method drawTObject of TObject.
     * @param g
     */
    @Override
    public void drawTObject(Graphics2D g){
        // tailArea stays null until drawShapeGeneralPath has run, so nothing is drawn before then.
        if (tailArea != null){
            super.drawTObject(g);
        }
    }

    /**
     * Abstract method in TObject.
     * @return boolean
     */
    @Override
    public boolean isInsideOnly2DShape(int mx, int my){
        // A 4 by 4 square centered on the mouse is tested, so a hit within 2 pixels of the shape
        // counts.
        if (insideArea.intersects(mx - 2, my - 2, 4.0, 4.0)){
            return true;
        }
        return false;            
    }

    /**
     * Abstract method drawShapeGeneralPath.
     * ResizeFlip : x
     * Rotate : x
     */
    @Override
    public void drawShapeGeneralPath(){
        
        int [] partRectX = new int[6];
        int [] partRectY = new int[6];
        int [] index = new int[6];

        tail.reset();
        tail.moveTo(shapeX[0], shapeY[0]);
        tail.quadTo(shapeX[1], shapeY[1], shapeX[2], shapeY[2]);
        tail.lineTo(shapeX[3], shapeY[3]);
        tail.quadTo(shapeX[4], shapeY[4], shapeX[5], shapeY[5]);
        tail.lineTo(shapeX[0], shapeY[0]);
        
        body.reset();
        body.moveTo(shapeX[6], shapeY[6]);
        body.quadTo(shapeX[7], shapeY[7], shapeX[8], shapeY[8]);
        body.lineTo(shapeX[9], shapeY[9]);
        body.quadTo(shapeX[10], shapeY[10], shapeX[11], shapeY[11]);
        body.lineTo(shapeX[6], shapeY[6]);
        
        head = super.getPartPolygonOfArray(shapeX, shapeY, 12, 14);
        index[0] = 12;
        index[1] = 18;
        index[2] = 16;
        index[3] = 19;
        index[4] = 17;
        index[5] = 15;
        partRect = super.getPartPolygonOfArray(shapeX, shapeY, index);
        
        headArea = new Area(head);
        bodyArea = new Area(body);
        tailArea = new Area(tail);
        partRectArea = new Area(partRect);
        
        // partRect must be cut before the head is added, or the cut would remove the head too.
        // Subtracting the finished body from the tail then also clears the tail under the head.
        bodyArea.subtract(partRectArea);
        bodyArea.add(headArea);
        tailArea.subtract(bodyArea); // tail에서 body와 겹치는 부분을 뺀다.

        
        // 내부 면적 잡기 위해
        setInsideArea();
    }

    /**
     * Method getRectangle2D.
     * @return Rectangle
     */
    public Rectangle getRectangle2D() {
        // Before the first drawShapeGeneralPath, this falls back to the unrotated bounding
        // rectangle.
        if (insideArea != null){
            return insideArea.getBounds();
        }
        else {
            return new Rectangle(rectX[0], rectY[0], w, h);
        }

    }
        
    public Area getArea(){
        // Returns null until setInsideArea has run.
        return insideArea;
    }


    /**
     * Method getMaxTail.
     */
    void getMaxTail() {
    }    
    
    /**
     * Method getCellRectangle.
     * @return Rectangle
     */
    public Rectangle getCellRectangle(){
        // Starts 15% of the width and height in from rectX[0] and rectY[0]. The cell spans twice
        // the distance to center, so with rectX[0]=0, w=200 and center.x=100, x=30 and cellW=140.
        int x = rectX[0] + (int) Math.round(w * 0.15);
        int y = rectY[0] + (int) Math.round(h * 0.15);
    
        // Initialize to supress warning
        int cellX = 0;
        int cellY = 0;

        int cellW = Math.abs((center.x - x) * 2);
        int cellH = Math.abs((center.y - y) * 2);

        // quadPosition chooses which side of (x, y) the cell lies on. Any value outside 1 to 4
        // leaves the cell at 0,0.
        switch (quadPosition){
        case 1:
            cellX = x;
            cellY = y - cellH;
            break;
        
        case 2:
            cellX = x - cellW;
            cellY = y - cellH;
            break;
                
        case 3:
            cellX = x - cellW;
            cellY = y;
            break;
        
        case 4:
            cellX = x;
            cellY = y;
            break;
        }
    
        return getCellTwoDirection(cellX, cellY, cellW, cellH);
        
    }
    
    public boolean isAvailable3D() {
        return false;
    }
    
    /**
     * Method getClone.
     * @return TAutoShape
     */
    @Override
    public TAutoShape getClone(){
        // A new default arrow takes this one's properties through setPropertiesByTObject.
        TAutoCurvedRightArrow as = new TAutoCurvedRightArrow();
        as.setPropertiesByTObject(this, (byte) 0);
        return as;
    }






}
