/*
 * Builds an 18-point outline that is symmetric about a vertical and a horizontal axis, and the 3D
 * polygons for its extruded form. shapePointCopy completes the outline by mirroring points 0–4
 * across rectX[7] into 9–5, then points 1–8 across rectY[1] into 17–10, and copies the result
 * unrotated into the rotated arrays. getCellRectangle reads those mirrored points to size and
 * place a cell. setShapePoints3D tests which parts of the finished outline have collapsed. In most
 * cases it replaces the first two polygons of the T3D's polyList with new ones, built by helpers
 * that all pass point-index lists to add3DPointIndexToVector.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;
import java.util.Vector;

public class TAutoLeftRightArrowCallout extends TAutoRightArrowCalloutParent {

    public TAutoLeftRightArrowCallout() {
        // The 18 passed up matches the 18 points, indices 0 to 17, that shapePointCopy fills and
        // copies.
        super(18);
        shapeType = 1324;
        leftLimit = 7;
    }

    @Override
    void shapePointCopy() {
        int i;

        // When tag is 1, points 3 and 4 are pinned onto the mirror line before mirroring, so their
        // mirrors 6 and 5 land on the same x; shapeX[4] then equals shapeX[5], the cell width
        // becomes 0 and setShapePoints3D takes its zero-width branch.
        if (tag == 1) {
            shapeX[3] = rectX[7];
            shapeX[4] = rectX[7];
        }

        // mirror the left arrow onto the right side around rectX[7]
        for (i = 9; i > 4; i--) {
            // Example: with rectX[7]=100 and shapeX[0]=40, i=9 gives shapeX[9]=100-(40-100)=160;
            // i=5 mirrors point 4 into point 5, so those two are equidistant from rectX[7].
            shapeX[i] = rectX[7] - (shapeX[9 - i] - rectX[7]);
            shapeY[i] = shapeY[9 - i];
        }

        // mirror the upper half onto the lower half around rectY[1]
        for (i = 17; i > 9; i--) {
            shapeX[i] = shapeX[18 - i];
            // This loop must run after the horizontal one: for i from 13 down to 10 it reads
            // points 5 to 8, which that loop just wrote. Example: rectY[1]=50 and shapeY[1]=20
            // give shapeY[17]=80. Points 0 and 9 are not mirrored vertically.
            shapeY[i] = rectY[1] + (rectY[1] - shapeY[18 - i]);
        }

        // No rotation is applied here; the rotated arrays get a plain copy of all 18 points.
        for (i = 0; i < 18; i++) {
            rotatedShapeX[i] = shapeX[i];
            rotatedShapeY[i] = shapeY[i];
        }
    }

    /**
     * Width is the gap between point 4 and its mirror 5, which is twice the distance of point 4
     * from rectX[7]; height is the gap between point 5 and its vertical mirror 13. Example:
     * rectX[7]=100 and shapeX[4]=80 give shapeX[5]=120 and a width of 40.
     */
    public Rectangle getCellRectangle() {
        int cellX = 0, cellY = 0;
        final int cellW = Math.abs(shapeX[4] - shapeX[5]);
        final int cellH = Math.abs(shapeY[13] - shapeY[5]);

        // quadPosition picks which of the corner points 13, 14, 4 or 5 anchors the cell; any value
        // outside 1 to 4 leaves the anchor at (0,0) while width and height are still passed on.
        switch (quadPosition) {
            case 1:
                cellX = shapeX[13];
                cellY = shapeY[13];
                break;
            case 2:
                cellX = shapeX[14];
                cellY = shapeY[14];
                break;
            case 3:
                cellX = shapeX[4];
                cellY = shapeY[4];
                break;
            case 4:
                cellX = shapeX[5];
                cellY = shapeY[5];
                break;
        }

        return getCellTwoDirection(cellX, cellY, cellW, cellH);
    }

    /**
     * Builds a fresh instance, whose constructor sets the point count, shapeType and leftLimit,
     * then copies this shape's properties onto it through setPropertiesByTObject.
     */
    @Override
    public TAutoShape getClone() {
        final TAutoLeftRightArrowCallout as = new TAutoLeftRightArrowCallout();
        as.setPropertiesByTObject(this, (byte) 0);
        return as;
    }

    /**
     * shapeX[4]==shapeX[5] means the band between the inner points has no width. The y tests on
     * points 1, 2 and 16 pick the outer branch, and the tests on points 0/1 and 2/3 pick the inner
     * one. quadPosition 2 and 4 take the Second helpers; every other value takes the First ones.
     * Any branch that removes needs polyList to hold at least two polygons, or removeElementAt
     * throws.
     */
    @Override
    public void setShapePoints3D(T3D t3d) {
        final Vector vnrs = new Vector();

        if (shapeX[4] != shapeX[5]) {
            if ((shapeY[1] == shapeY[2]) && shapeY[1] != shapeY[16]) {
                vnrs.removeAllElements();
                // Index 1 is removed before index 0 so both removals hit the two original first
                // polygons; removing 0 first would shift the old third polygon down into the slot
                // removed next.
                t3d.polyList.removeElementAt(1);
                t3d.polyList.removeElementAt(0);

                if (shapeX[0] != shapeX[1]) {
                    switch (quadPosition) {
                        default:
                            // A vertical gap of exactly one unit between points 2 and 3 counts
                            // like coinciding points and sends this case to the rectangle-triangle
                            // helper.
                            if ((shapeX[2] != shapeX[3]) && Math.abs(shapeY[3] - shapeY[2]) != 1) {
                                int[] iA = new int[]{18, 1, 3, 4, 5, 6, 8, 9, 10, 12, 13, 14, 15, 17};
                                // The first outline goes in at position 0 and the second at 1,
                                // filling the two slots the removals freed.
                                add3DPointIndexToVector(iA, vnrs, 0);

                                iA = new int[]{36, 35, 33, 32, 31, 30, 28, 27, 26, 24, 23, 22, 21, 19};
                                add3DPointIndexToVector(iA, vnrs, 1);
                            } else {
                                setFirstRectangleTriangle(vnrs);
                            }
                            break;
                        case 2:
                        case 4:
                            if ((shapeX[2] != shapeX[3]) && Math.abs(shapeY[3] - shapeY[2]) != 1) {
                                // Same outlines as the other quadrant case with every index moved
                                // up by one, wrapping 18 to 1 and 36 to 19: 18,1,3 becomes 1,2,4.
                                int[] iA = new int[]{1, 2, 4, 5, 6, 7, 9, 10, 11, 13, 14, 15, 16, 18};
                                add3DPointIndexToVector(iA, vnrs, 0);

                                iA = new int[]{19, 36, 34, 33, 32, 31, 29, 28, 27, 25, 24, 23, 22, 20};
                                add3DPointIndexToVector(iA, vnrs, 1);
                            } else {
                                setSecondRectangleTriangle(vnrs);
                            }
                            break;
                    }
                } else {
                    switch (quadPosition) {
                        default:
                            setFirstRectangle(vnrs);
                            break;
                        case 2:
                        case 4:
                            setSecondRectangle(vnrs);
                            break;
                    }
                }
            } else {
                if ((shapeY[2] != shapeY[16])) {
                    if (shapeX[0] != shapeX[1]) {
                        switch (quadPosition) {
                            default:
                                // The existing two polygons are replaced only when shapeX[2] equals
                                // shapeX[3]. When shapeX[2] differs from shapeX[3],
                                // polyList is left exactly as it was.
                                if (shapeX[2] == shapeX[3]) {
                                    t3d.polyList.removeElementAt(1);
                                    t3d.polyList.removeElementAt(0);
                                    setFirstRectangleTriangle(vnrs);
                                }
                                break;
                            case 2:
                            case 4:
                                if (shapeX[2] == shapeX[3]) {
                                    t3d.polyList.removeElementAt(1);
                                    t3d.polyList.removeElementAt(0);
                                    setSecondRectangleTriangle(vnrs);
                                }
                                break;
                        }
                    } else {
                        t3d.polyList.removeElementAt(1);
                        t3d.polyList.removeElementAt(0);
                        vnrs.removeAllElements();
                        switch (quadPosition) {
                            default:
                                setFirstRectangle(vnrs);
                                break;
                            case 2:
                            case 4:
                                setSecondRectangle(vnrs);
                                break;
                        }
                    }
                } else {
                    t3d.polyList.removeElementAt(1);
                    t3d.polyList.removeElementAt(0);
                    vnrs.removeAllElements();
                    if (shapeX[0] != shapeX[1]) {
                        switch (quadPosition) {
                            default:
                                if (shapeX[2] != shapeX[3]) {
                                    // setFirstTriangle leaves four polygons in front; these two
                                    // extra inserts also go at position 1, so each lands right
                                    // after the first polygon and pushes the triangle's later ones
                                    // back.
                                    setFirstTriangle(vnrs);
                                    int[] iA = new int[]{14, 4, 5, 13};
                                    add3DPointIndexToVector(iA, vnrs, 1);

                                    iA = new int[]{32, 31, 23, 22};
                                    add3DPointIndexToVector(iA, vnrs, 1);
                                } else if (shapeX[2] == shapeX[3]) {
                                    setFirstRectangleTriangle(vnrs);
                                }
                                break;
                            case 2:
                            case 4:
                                if (shapeX[2] != shapeX[3]) {
                                    setSecondTriangle(vnrs);
                                    int[] iA = new int[]{5, 6, 14, 15};
                                    add3DPointIndexToVector(iA, vnrs, 1);
                                    iA = new int[]{23, 33, 32, 24};
                                    add3DPointIndexToVector(iA, vnrs, 1);
                                } else if (shapeX[2] == shapeX[3]) {
                                    setSecondRectangleTriangle(vnrs);
                                }
                                break;
                        }
                    } else {
                        switch (quadPosition) {
                            default:
                                setFirstRectangle(vnrs);
                                break;
                            case 2:
                            case 4:
                                setSecondRectangle(vnrs);
                                break;
                        }
                    }
                }
            }
        } else {
            if ((shapeY[1] == shapeY[2]) && shapeY[1] != shapeY[16]) {
                t3d.polyList.removeElementAt(1);
                t3d.polyList.removeElementAt(0);

                if (shapeX[0] != shapeX[1]) {
                    switch (quadPosition) {
                        default:
                            if (shapeX[2] == shapeX[3]) {
                                setFirstTriangle(vnrs);
                            } else if (shapeX[2] != shapeX[3]) {
                                // With points 4 and 5 on the same x, the outline splits into two
                                // pieces, one through points 18,1,3,15,17 and one through
                                // 6,8,9,10,12, each with its own second outline from the 19–36
                                // range.
                                int[] iA = new int[]{18, 1, 3, 15, 17};
                                add3DPointIndexToVector(iA, vnrs, 0);

                                iA = new int[]{6, 8, 9, 10, 12};
                                add3DPointIndexToVector(iA, vnrs, 1);

                                iA = new int[]{36, 35, 33, 21, 19};
                                add3DPointIndexToVector(iA, vnrs, 1);

                                iA = new int[]{24, 30, 28, 27, 26};
                                add3DPointIndexToVector(iA, vnrs, 1);
                            }
                            break;
                        case 2:
                        case 4:
                            if (shapeX[2] == shapeX[3]) {
                                setSecondTriangle(vnrs);
                            } else if (shapeX[2] != shapeX[3]) {
                                int[] iA = new int[]{1, 2, 4, 16, 18};
                                add3DPointIndexToVector(iA, vnrs, 0);

                                iA = new int[]{7, 9, 10, 11, 13};
                                add3DPointIndexToVector(iA, vnrs, 1);

                                iA = new int[]{19, 36, 34, 22, 20};
                                add3DPointIndexToVector(iA, vnrs, 1);

                                iA = new int[]{25, 31, 29, 28, 27};
                                add3DPointIndexToVector(iA, vnrs, 1);
                            }
                            break;
                    }
                } else {
                    switch (quadPosition) {
                        default:
                            if (shapeX[2] != shapeX[3] && shapeX[2] != shapeX[3]) {
                                setFirstSideRectangle(vnrs);
                            }
                            break;
                        case 2:
                        case 4:
                            if (shapeX[2] != shapeX[3] && shapeX[2] != shapeX[3]) {
                                setSecondSideRectangle(vnrs);
                            }
                            break;
                    }
                }
            } else if (shapeY[2] != shapeY[16]) {
                t3d.polyList.removeElementAt(1);
                t3d.polyList.removeElementAt(0);

                if (shapeX[0] != shapeX[1]) {
                    switch (quadPosition) {
                        default:
                            if (shapeX[2] == shapeX[3]) {
                                setFirstTriangle(vnrs);
                            } else if (shapeX[2] != shapeX[3]) {
                                int[] iA = new int[]{18, 1, 2, 3, 6, 7, 8, 9, 10, 11, 12, 15, 16, 17};
                                add3DPointIndexToVector(iA, vnrs, 0);

                                iA = new int[]{36, 35, 34, 33, 30, 29, 28, 27, 26, 25, 24, 21, 20, 19};
                                add3DPointIndexToVector(iA, vnrs, 1);
                            }
                            break;
                        case 2:
                        case 4:
                            if (shapeX[2] == shapeX[3]) {
                                setSecondTriangle(vnrs);
                            } else if (shapeX[2] != shapeX[3]) {
                                int[] iA = new int[]{1, 2, 3, 4, 7, 8, 9, 10, 11, 12, 13, 16, 17, 18};
                                add3DPointIndexToVector(iA, vnrs, 0);

                                iA = new int[]{19, 36, 35, 34, 31, 30, 29, 28, 27, 26, 25, 22, 21, 20};
                                add3DPointIndexToVector(iA, vnrs, 1);
                            }
                            break;
                    }
                } else {
                    switch (quadPosition) {
                        default:
                            setFirstSideRectangle(vnrs);
                            break;
                        case 2:
                        case 4:
                            setSecondSideRectangle(vnrs);
                            break;
                    }
                }
            } else {
                t3d.polyList.removeElementAt(1);
                t3d.polyList.removeElementAt(0);

                // When shapeX[0] equals shapeX[1] here, nothing is inserted, so polyList ends two
                // polygons shorter than it started.
                if (shapeX[0] != shapeX[1]) {
                    switch (quadPosition) {
                        default:
                            setFirstTriangle(vnrs);
                            break;
                        case 2:
                        case 4:
                            setSecondTriangle(vnrs);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Chooses by how point 1 sits against points 4 and 17: same x as point 4 at another y gives
     * ten-point outlines, same x and same y gives six-point ones, and shapeY[1]==shapeY[17] defers
     * to setSecondRectangle. If none holds, such as shapeX[1]!=shapeX[4] with
     * shapeY[1]!=shapeY[17], nothing is added.
     */
    void setSecondRectangleTriangle(Vector vnrs) {
        if (shapeX[1] == shapeX[4] && shapeY[1] != shapeY[4] && shapeY[1] != shapeY[17]) {
            int[] iA = new int[]{18, 1, 2, 5, 6, 9, 10, 11, 14, 15};
            add3DPointIndexToVector(iA, vnrs, 0);

            iA = new int[]{20, 19, 36, 33, 32, 29, 28, 27, 24, 23};
            add3DPointIndexToVector(iA, vnrs, 1);
        } else if (shapeX[1] == shapeX[4] && shapeY[1] == shapeY[4] && shapeY[1] != shapeY[17]) {
            int[] iA = new int[]{1, 2, 9, 10, 11, 18};
            add3DPointIndexToVector(iA, vnrs, 0);

            iA = new int[]{19, 36, 29, 28, 27, 20};
            add3DPointIndexToVector(iA, vnrs, 1);
            vnrs.removeAllElements();
        } else if (shapeY[1] == shapeY[17]) {
            setSecondRectangle(vnrs);
        }
    }

    /**
     * Counterpart of setSecondRectangleTriangle for quadrants other than 2 and 4; its first case
     * uses the same points one index lower, 17,18,1,4 against 18,1,2,5.
     */
    void setFirstRectangleTriangle(Vector vnrs) {
        if (shapeX[1] == shapeX[4] && shapeY[1] != shapeY[4] && shapeY[1] != shapeY[17]) {
            int[] iA = new int[]{17, 18, 1, 4, 5, 8, 9, 10, 13, 14};
            add3DPointIndexToVector(iA, vnrs, 0);

            iA = new int[]{19, 36, 35, 32, 31, 28, 27, 26, 23, 22};
            add3DPointIndexToVector(iA, vnrs, 1);
        } else if (shapeX[1] == shapeX[4] && shapeY[1] == shapeY[4] && shapeY[1] != shapeY[17]) {
            int[] iA = new int[]{18, 4, 5, 9, 13, 14};
            add3DPointIndexToVector(iA, vnrs, 0);

            iA = new int[]{36, 32, 31, 27, 23, 22};
            add3DPointIndexToVector(iA, vnrs, 1);
        } else if (shapeY[1] == shapeY[17]) {
            setFirstRectangle(vnrs);
        }
    }

    /**
     * Only the first polygon goes at position 0; the other three all go at 1, so each pushes the
     * earlier ones back and polyList starts 1,17,18 then 26,28,27, then 36,35,19, then 8,9,10.
     */
    void setFirstTriangle(Vector vnrs) {
        // triangle
        int[] iA = new int[]{1, 17, 18};
        add3DPointIndexToVector(iA, vnrs, 0);

        iA = new int[]{8, 9, 10};
        add3DPointIndexToVector(iA, vnrs, 1);

        // upper side of triangle
        iA = new int[]{36, 35, 19};
        add3DPointIndexToVector(iA, vnrs, 1);

        iA = new int[]{26, 28, 27};
        add3DPointIndexToVector(iA, vnrs, 1);
    }

    /**
     * Same four point sets as setFirstTriangle, each index moved up by one with 18 wrapping to 1
     * and 36 to 19: 1,17,18 becomes 2,18,1.
     */
    void setSecondTriangle(Vector vnrs) {
        int[] iA = new int[]{2, 18, 1};
        add3DPointIndexToVector(iA, vnrs, 0);

        iA = new int[]{9, 10, 11};
        add3DPointIndexToVector(iA, vnrs, 1);

        // upper side of triangle
        iA = new int[]{20, 19, 36};
        add3DPointIndexToVector(iA, vnrs, 1);

        iA = new int[]{27, 29, 28};
        add3DPointIndexToVector(iA, vnrs, 1);
    }

    /**
     * Used only when points 0 and 1 share an x; setSecondSideRectangle inserts the same four sets
     * with every index one higher.
     */
    void setFirstSideRectangle(Vector vnrs) {
        // left in top
        int[] iA = new int[]{2, 3, 15, 16};
        add3DPointIndexToVector(iA, vnrs, 0);
        // right in top
        iA = new int[]{6, 7, 11, 12};
        add3DPointIndexToVector(iA, vnrs, 1);
        // lower side of rect vertical
        iA = new int[]{20, 34, 33, 21};
        add3DPointIndexToVector(iA, vnrs, 1);
        // upper side of rect vertical
        iA = new int[]{24, 30, 29, 25};
        add3DPointIndexToVector(iA, vnrs, 1);
    }

    void setSecondSideRectangle(Vector vnrs) {
        // left in top
        int[] iA = new int[]{3, 4, 16, 17};
        add3DPointIndexToVector(iA, vnrs, 0);
        // right in top
        iA = new int[]{7, 8, 12, 13};
        add3DPointIndexToVector(iA, vnrs, 1);
        // lower side of rect vertical
        iA = new int[]{21, 35, 34, 22};
        add3DPointIndexToVector(iA, vnrs, 1);
        // upper side of rect vertical
        iA = new int[]{25, 31, 30, 26};
        add3DPointIndexToVector(iA, vnrs, 1);
    }

    /**
     * Twelve-point outlines when points 2 and 3 differ in x and points 2 and 16 differ in y;
     * otherwise a single four-point band through points 4, 5, 13 and 14, the corners that also
     * anchor getCellRectangle.
     */
    void setFirstRectangle(Vector vnrs) {
        if (shapeX[2] != shapeX[3] && shapeY[2] != shapeY[16]) {
            if (shapeX[2] != shapeX[3]) {
                int[] iA = new int[]{16, 2, 3, 4, 5, 6, 7, 11, 12, 13, 14, 15};
                add3DPointIndexToVector(iA, vnrs, 0);

                iA = new int[]{20, 34, 33, 32, 31, 30, 29, 25, 24, 23, 22, 21};
                add3DPointIndexToVector(iA, vnrs, 1);
            }
        } else {
            int[] iA = new int[]{4, 5, 13, 14};
            add3DPointIndexToVector(iA, vnrs, 0);

            iA = new int[]{22, 32, 31, 23};
            add3DPointIndexToVector(iA, vnrs, 1);
        }
    }

    /**
     * Same choice as setFirstRectangle with every index one higher, so the fallback band runs
     * through points 5, 6, 14 and 15.
     */
    void setSecondRectangle(Vector vnrs) {
        if (shapeX[2] != shapeX[3] && shapeY[2] != shapeY[16]) {
            if (shapeX[2] != shapeX[3]) {
                int[] iA = new int[]{17, 3, 4, 5, 6, 7, 8, 12, 13, 14, 15, 16};
                add3DPointIndexToVector(iA, vnrs, 0);

                iA = new int[]{21, 35, 34, 33, 32, 31, 30, 26, 25, 24, 23, 22};
                add3DPointIndexToVector(iA, vnrs, 1);
            }
        } else {
            int[] iA = new int[]{5, 6, 14, 15};
            add3DPointIndexToVector(iA, vnrs, 0);

            iA = new int[]{23, 33, 32, 24};
            add3DPointIndexToVector(iA, vnrs, 1);
        }
    }

    /**
     * Refills the shared vnrs with the given indices as Integer objects, clearing whatever the
     * previous call left, and inserts a new TPolygon3D at position into t3d.polyList. position
     * must not exceed the list's size; that holds for the shown callers, since each sequence
     * starts with a position-0 insert.
     */
    public void add3DPointIndexToVector(int[] iA, Vector vnrs, int position) {
        vnrs.removeAllElements();

        for (int i = 0; i < iA.length; i++) {
            vnrs.addElement(new Integer(iA[i]));
        }

        // Lists with fewer than two indices insert nothing; every shown caller passes three or
        // more.
        if (vnrs.size() >= 2) {
            t3d.polyList.insertElementAt(new TPolygon3D(vnrs, true), position);
        }
    }
}
