/*
 * Shapes a four-way arrow. setShapePoints builds one quarter of the outline (points 0 to 6) from
 * the rectangle fields and three proportions, mirrors it across rectY[1] and rectX[7] to fill all
 * 24 points, then places the two proportion control points. limitedCondition clamps a dragged
 * control point and rewrites the proportions, so the points stay stale until setShapePoints runs
 * again. setShapePoints3D chooses front and back polygon index lists for the extruded view from
 * the current point layout and quadPosition, and the helpers swap them into the first slots of the
 * 3D polygon list.
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

//========================================
//
//    class TAutoQuadArrow
//
//========================================

public class TAutoQuadArrow extends TAutoShape {

    /**
     * Starting proportions: shaft half-width proportionW[0], head depth proportionH[0] and head
     * half-width proportionW[1], each a fraction of w or h.
     */
    public TAutoQuadArrow() {
        super(24, 2);
        shapeType = 1306;
        proportionW[0] = 0.1;
        proportionH[0] = 0.125;
        proportionW[1] = 0.2;
    }

    // Computes the outline points from the bounding rectangle and the proportions
    public void setShapePoints() {
//-------------------------
        shapeX[0] = rectX[7];
        // Point 0 is the tip on the rectX[7] mirror line at the rectY[0] edge. Points 1 and 2 are
        // proportionH[0]·h away from it, the head corner at proportionW[1]·w and the shaft edge at
        // proportionW[0]·w from the mirror line. Example: w=200, h=100 gives point 1 at
        // rectX[7]-40, rectY[0]+13, since Math.round(12.5) is 13.
        shapeY[0] = rectY[0];
        shapeX[1] = rectX[7] - (int) Math.round(w * proportionW[1]);
        shapeY[1] = rectY[0] + (int) Math.round(h * proportionH[0]);
        shapeX[2] = rectX[7] - (int) Math.round(w * proportionW[0]);
        shapeY[2] = shapeY[1];
//-------------------------
        shapeX[4] = rectX[0] + (int) Math.round(w * proportionH[0]);
        shapeY[4] = rectY[1] - (int) Math.round(h * proportionW[0]);
        shapeX[5] = shapeX[4];
        shapeY[5] = rectY[1] - (int) Math.round(h * proportionW[1]);
        shapeX[6] = rectX[1];
        shapeY[6] = rectY[1];
//-------------------------
        shapeX[3] = shapeX[2];
        shapeY[3] = shapeY[4];

        // A shaft edge within one pixel of the mirror line means no shaft width, so points 2, 3
        // and 4 collapse onto the mirror lines. Example: rectX[7]=100 and shapeX[2]=99 snaps to
        // 100.
        if (shapeX[2] + 1 >= shapeX[0] && shapeX[2] - 1 <= shapeX[0]) {
            shapeX[2] = shapeX[0];

            shapeX[3] = shapeX[0];
            shapeY[3] = shapeY[6];
            shapeY[4] = shapeY[6];
        }
        // Likewise a head corner within one pixel of the mirror line snaps point 1 onto it and
        // puts point 5 on the rectY[1] line.
        if (shapeX[1] + 1 >= shapeX[0] && shapeX[1] - 1 <= shapeX[0]) {
            shapeX[1] = shapeX[0];
            shapeY[5] = rectY[1];
        }
//---------------------------
        for (int i = 12; i > 6; i--) {
            shapeX[i] = shapeX[12 - i];
            shapeY[i] = rectY[1] + (rectY[1] - shapeY[12 - i]);
        }
        // Points 13 to 23 mirror points 11 down to 1 across rectX[7]; points 0 and 12 lie on that
        // line. Example: rectX[7]=50 and shapeX[1]=40 give shapeX[23]=60.
        for (int i = 0 + 23; i > 0 + 12; i--) {
            shapeX[i] = rectX[7] + (rectX[7] - shapeX[24 - i]);
            shapeY[i] = shapeY[24 - i];
        }
        // The rotated arrays start as an unrotated copy of all 24 points.
        for (int i = 0; i < 24; i++) {
            rotatedShapeX[i] = shapeX[i];
            rotatedShapeY[i] = shapeY[i];
        }
        // Control points are read from the finished points, so this call has to stay last.
        setProportionCPCenter();
    }

    // Clamps the dragged control point and updates the proportions
    void limitedCondition(int x, int y, int cpn) {
        // Only cpn 20 and 21 are handled; any other value just resets tag.
        tag = 0;
        switch (cpn) {
            case 20:
                // The rectX[0] versus rectX[4] test tells which way the rectangle runs, so the
                // bounds swap with it. x stays between the head corner and the mirror line,
                // keeping the shaft no wider than the head.
                if (rectX[0] < rectX[4])
                    if (x <= shapeX[1])
                        x = shapeX[1];
                    else if (x >= rectX[7])
                        x = rectX[7];
                    else;
                else if (x >= shapeX[1])
                    x = shapeX[1];
                else if (x <= rectX[7])
                    x = rectX[7];
                else;
                // y stays between the tip edge rectY[0] and the side arm's head corner shapeY[5],
                // bounding the head depth.
                if (rectY[0] < rectY[4])
                    if (y <= rectY[0])
                        y = rectY[0];
                    else if (y >= shapeY[5])
                        y = shapeY[5];
                    else;
                else if (y >= rectY[0])
                    y = rectY[0];
                else if (y <= shapeY[5])
                    y = shapeY[5];
                else;
                // Example: rectX[7]=100, x=90, w=200 gives proportionW[0]=0.05; rectY[0]=0, y=25,
                // h=100 gives proportionH[0]=0.25. A zero w or h yields an infinite or NaN double,
                // not an exception.
                proportionW[0] = (double) (rectX[7] - x) / (double) w;
                proportionH[0] = (double) (y - rectY[0]) / (double) h;
                break;
//------------------------------------------------
            case 21:
                // x may not pass the side arm's head base (point 4). Dragging inside the shaft
                // edge (point 2) makes the head exactly as wide as the shaft and returns without
                // using x.
                if (rectX[0] < rectX[6])
                    if (x <= shapeX[4])
                        x = shapeX[4];
                    else if (x > shapeX[2]) {
                        proportionW[1] = proportionW[0];
                        return;
                    } else;
                else if (x >= shapeX[4])
                    x = shapeX[4];
                else if (x < shapeX[2]) {
                    proportionW[1] = proportionW[0];
                    return;
                } else;
                // Head half-width as a fraction of w, measured from the mirror line like
                // proportionW[0].
                proportionW[1] = (double) (rectX[7] - x) / (double) w;
                break;
        }
    }

    /**
     * Control point 0 sits on the shaft corner (point 2). Control point 1 takes the head corner's
     * x and is pushed past the rectY[0] edge by getProportionCPDistanceValue, away from rectY[4].
     * Plain and rotated copies get the same values.
     */
    protected void setProportionCPCenter() {
        rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[2];
        rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[2];
        rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = shapeX[1];
        if (rectY[0] < rectY[4])
            rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = rectY[0] - getProportionCPDistanceValue();
        else rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = rectY[0] + getProportionCPDistanceValue();
    }

    public Rectangle getCellRectangle() {
        // Intersects the side arm's head edge (point 5 to point 6) with the horizontal line
        // through the inner corner; the second point of that line only needs the same y, hence
        // shapeX[6]-5.
        Point pt = getIntersectPoint(shapeX[5], shapeY[5], shapeX[6], shapeY[6],
                shapeX[3], shapeY[3], shapeX[6] - 5, shapeY[3]);
        // These locals shadow the w and h fields.
        int x = 0, y = 0, w = 0, h = 0;
        // Sizes are twice pt's distance from center, so the rectangle is centered on center with
        // pt as the corner quadPosition selects. Example: center (100,100), pt (70,90),
        // quadPosition 4 gives 70, 90, 60, 20. Any quadPosition outside 1 to 4 leaves x and y at
        // 0.
        w = Math.abs(center.x - pt.x) * 2;
        h = Math.abs(center.y - pt.y) * 2;
        switch (quadPosition) {
            case 1:
                x = pt.x;
                y = pt.y - h;
                break;
            case 2:
                x = pt.x - w;
                y = pt.y - h;
                break;
            case 3:
                x = pt.x - w;
                y = pt.y;
                break;
            case 4:
                x = pt.x;
                y = pt.y;
                break;
        }
        return getCellTwoDirection(x, y, w, h);
    }

    public TAutoShape getClone() {
        TAutoQuadArrow as = new TAutoQuadArrow();
        // The fresh instance takes this shape's properties through setPropertiesByTObject.
        as.setPropertiesByTObject(this, (byte) 0x00);
        return as;
    }

    //set 3D shape points
    public void setShapePoints3D(T3D t3d) {

        // Front polygons use point indices 1 to 24 and back ones 25 to 48. Front index sets for
        // quadPosition 2 and 4 are those of the other positions with each index raised by one, 24
        // wrapping to 1.
        java.util.Vector indexList = new java.util.Vector();
        int backupSize = shapeX.length;
        // The >= 0 parts always hold, so this branch runs when the head corner and shaft edge
        // differ in x by more than 2, or when point 1 shares its x with point 22, the shaft edge
        // mirrored across rectX[7].
        if (!(Math.abs(shapeX[1] - shapeX[2]) >= 0
                && Math.abs(shapeX[1] - shapeX[2]) <= 2 && shapeX[1] != shapeX[22])) {
            // The shaft edge meets its mirror only when the shaft has collapsed.
            if (shapeX[2] != shapeX[22]) {
                // A head depth of at most 3 pixels is built as a plain cross.
                if (Math.abs(shapeY[0] - shapeY[1]) >= 0 && Math.abs(shapeY[0] - shapeY[1]) <= 3) {

                    switch (quadPosition) {
                        case 2:
                        case 4:
                            setSecondCross(indexList);
                            break;
                        default:
                            setFirstCross(indexList);

                    }
                } else {
                    switch (quadPosition) {
                        case 2:
                        case 4:
                            // A head outline is built only when points 1 and 5 share an x;
                            // otherwise polyList keeps its polygons.
                            if (shapeX[1] == shapeX[5]) {
                                int frontIA[] = {1, 2, -3, 4, 5, 6, -2, 7, 8, -9, 10, 11, 12, -8, 13, 14, -15, 16, 17, 18, -14, 19, 20, -21, 22, 23, 24, -20};
                                int backIA[] = {25, 48, -47, 46, 45, 44, -48, 43, 42, -41, 40, 39, 38, -42, 37, 36, -35, 34, 33, 32, -36,
                                        31, 30, -29, 28, 27, 26, -30};
                                add3DPointIndexToVector(frontIA, backIA, indexList);
                            }
                            break;

                        default:
                            if (shapeX[1] == shapeX[5]) {
                                int frontIA[] = {24, 1, -2, 3, 4, 5, -1, 6, 7, -8, 9, 10, 11, -7, 12, 13, -14, 15, 16, 17, -13, 18, 19, -20, 21, 22, 23, -19};
                                int backIA[] = {25 + 23, 25 + 22, -25 - 21, 25 + 20, 25 + 19, 25 + 18, -25 - 22, 25 + 17, 25 + 16, -25 - 15, 25 + 14, 25 + 13, 25 + 12, -25 - 16, 25 + 11, 25 + 10, -25 - 9, 25 + 8, 25 + 7, 25 + 6, -25 - 10,
                                        25 + 5, 25 + 4, -25 - 3, 25 + 2, 25 + 1, 25 + 0, -25 - 4};
                                add3DPointIndexToVector(frontIA, backIA, indexList);
                            }
                            break;
                    }

                }
            } else {

                // Collapsed shaft: the first two polygons go, index 1 before 0 so the first
                // removal does not shift the second target.
                t3d.polyList.removeElementAt(1);
                t3d.polyList.removeElementAt(0);

                // Triangles for the four arrowheads on both faces are added only when the head has
                // depth and width; otherwise nothing replaces the removed pair. The first goes to
                // index 0 and each later one is inserted at index 1, so they follow it in reverse
                // order.
                if (shapeY[0] != shapeY[1] && shapeX[1] != shapeX[23])
                    switch (quadPosition) {

                        case 2:
                        case 4:
                            int[] indices = {1, 2, 24};
                            add3DPointIndexToVector(indices, indexList, 0);
                            indices = new int[]{6, 7, 8};
                            add3DPointIndexToVector(indices, indexList, 1);
                            indices = new int[]{12, 13, 14};
                            add3DPointIndexToVector(indices, indexList, 1);
                            indices = new int[]{20, 18, 19};
                            add3DPointIndexToVector(indices, indexList, 1);
                            indices = new int[]{25, 48, 26};
                            add3DPointIndexToVector(indices, indexList, 1);
                            indices = new int[]{30, 32, 31};
                            add3DPointIndexToVector(indices, indexList, 1);
                            indices = new int[]{38, 37, 36};
                            add3DPointIndexToVector(indices, indexList, 1);
                            indices = new int[]{44, 43, 42};
                            add3DPointIndexToVector(indices, indexList, 1);
                            break;

                        default:
                            indices = new int[]{1, 23, 24};
                            add3DPointIndexToVector(indices, indexList, 0);
                            indices = new int[]{5, 6, 7};
                            add3DPointIndexToVector(indices, indexList, 1);
                            indices = new int[]{11, 12, 13};
                            add3DPointIndexToVector(indices, indexList, 1);
                            indices = new int[]{19, 17, 18};
                            add3DPointIndexToVector(indices, indexList, 1);
                            indices = new int[]{48, 47, 25};
                            add3DPointIndexToVector(indices, indexList, 1);
                            indices = new int[]{29, 31, 30};
                            add3DPointIndexToVector(indices, indexList, 1);
                            indices = new int[]{35, 37, 36};
                            add3DPointIndexToVector(indices, indexList, 1);
                            indices = new int[]{43, 42, 41};
                            add3DPointIndexToVector(indices, indexList, 1);
                            break;
                    }
            }
        } else {

            // Here the head is within 2 pixels of the shaft width. With no head depth the outline
            // is a cross: 4 points when the shaft edge also lines up with point 5, else the full
            // cross.
            if (shapeY[0] == shapeY[1]) {
                switch (quadPosition) {
                    case 2:
                    case 4:
                        if (Math.abs(shapeX[2] - shapeX[5]) >= 0 && Math.abs(shapeX[2] - shapeX[5]) <= 2) {
                            int frontIA[] = {3, 11, 15, 23};
                            int backIA[] = {47, 39, 35, 27};
                            add3DPointIndexToVector(frontIA, backIA, indexList);
                            // This break leaves the switch, skipping the cross call below.
                            break;
                        }
                        setSecondCross(indexList);
                        break;
                    default:
                        if (Math.abs(shapeX[2] - shapeX[5]) >= 0 && Math.abs(shapeX[2] - shapeX[5]) <= 2) {
                            int frontIA[] = {2, 10, 14, 22};
                            int backIA[] = {46, 38, 34, 26};
                            add3DPointIndexToVector(frontIA, backIA, indexList);
                            break;
                        }
                        setFirstCross(indexList);
                        break;
                }
            } else {
                switch (quadPosition) {
                    case 2:
                    case 4: {
                        // With head depth, 8 points are used when shapeY[2] and shapeY[3] lie
                        // within 2 of each other, so the inner corners merge; otherwise all 16.
                        if (Math.abs(shapeY[2] - shapeY[3]) >= 0 && Math.abs(shapeY[2] - shapeY[3]) <= 2) {
                            int frontIA[] = {20, 1, 2, 7, 8, 13, 14, 19};
                            int backIA[] = {44, 43, 38, 37, 32, 31, 26, 25};
                            add3DPointIndexToVector(frontIA, backIA, indexList);
                            break;
                        }
                        int frontIA[] = {24, 1, 2, 4, 6, 7, 8, 10, 12, 13, 14, 16, 18, 19, 20, 22};
                        int backIA[] = {26, 25, 48, 46, 44, 43, 42, 40, 38, 37, 36, 34, 32, 31, 30, 28};
                        add3DPointIndexToVector(frontIA, backIA, indexList);
                        break;
                    }
                    default: {
                        if (Math.abs(shapeY[2] - shapeY[3]) >= 0 && Math.abs(shapeY[2] - shapeY[3]) <= 2) {
                            int frontIA[] = {1, 6, 7, 12, 13, 18, 19, 24};
                            int backIA[] = {29, 48, 47, 42, 41, 36, 35, 30};
                            add3DPointIndexToVector(frontIA, backIA, indexList);
                            break;
                        }
                        int frontIA[] = {24, 1, 3, 5, 6, 7, 9, 11, 12, 13, 15, 17, 18, 19, 21, 23};
                        int backIA[] = {25, 48, 47, 45, 43, 42, 41, 39, 37, 36, 35, 33, 31, 30, 29, 27};
                        add3DPointIndexToVector(frontIA, backIA, indexList);
                        break;
                    }
                }
            }

        }
    }

    /**
     * Cross of 12 front points for quadPosition other than 2 and 4; setSecondCross uses the same
     * lists with every index raised by one.
     */
    void setFirstCross(Vector indexList) {

        int[] frontIA = new int[]{22, 2, 3, 4, 8, 9, 10, 14, 15, 16, 20, 21};

        int[] backIA = new int[]{25 + 1, 25 + 21, 25 + 20, 25 + 19, 25 + 15, 25 + 14, 25 + 13, 25 + 9, 25 + 8, 25 + 7, 25 + 3, 25 + 2};

        add3DPointIndexToVector(frontIA, backIA, indexList);

    }

    void setSecondCross(Vector indexList) {

        int[] frontIA = new int[]{23, 3, 4, 5, 9, 10, 11, 15, 16, 17, 21, 22};
        int[] backIA = new int[]{25 + 2, 25 + 22, 25 + 21, 25 + 20, 25 + 16, 25 + 15, 25 + 14, 25 + 10, 25 + 9, 25 + 8, 25 + 4, 25 + 3};

        add3DPointIndexToVector(frontIA, backIA, indexList);

    }

    /**
     * Clears and refills the shared indexList, then inserts one polygon built with the true flag
     * at position, pushing later entries back. Fewer than two indices add nothing.
     */
    public void add3DPointIndexToVector(int[] indices, Vector indexList, int position) {
        indexList.removeAllElements();
        for (int i = 0; i < indices.length; i++)
            indexList.addElement(new Integer(indices[i]));
        if (indexList.size() >= 2) t3d.polyList.insertElementAt(new TPolygon3D(indexList, true), position);
    }

    /**
     * Replaces the first two polygons of t3d.polyList, which needs at least two entries or
     * removeElementAt throws ArrayIndexOutOfBoundsException. Index 1 goes before 0, since removing
     * 0 first would shift the old third entry into slot 1.
     */
    public void add3DPointIndexToVector(int[] firstIA, int[] secondIA, java.util.Vector indexList) {
        t3d.polyList.removeElementAt(1);
        t3d.polyList.removeElementAt(0);
        indexList.removeAllElements();
        for (int i = 0; i < firstIA.length; i++)
            indexList.addElement(new Integer(firstIA[i]));
        // The front list goes to index 0 with the true flag and the back list to index 1 without
        // it. A list of fewer than two indices leaves its slot unfilled, so later polygons move
        // up.
        if (indexList.size() >= 2) t3d.polyList.insertElementAt(new TPolygon3D(indexList, true), 0);
        indexList.removeAllElements();
        for (int j = 0; j < secondIA.length; j++)
            indexList.addElement(new Integer(secondIA[j]));
        if (indexList.size() >= 2) t3d.polyList.insertElementAt(new TPolygon3D(indexList), 1);
    }
}
