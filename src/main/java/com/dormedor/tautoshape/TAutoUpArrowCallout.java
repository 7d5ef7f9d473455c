/*
 * Defines an 11-point up-arrow callout. The parent's setShapePoints fills points 0 to 5 from the
 * bounding rectangle and the proportions, then calls shapePointCopy here. shapePointCopy mirrors
 * points 1 to 5 into points 10 to 6, which the parent's getCellRectangle reads through shapeX[7].
 * setShapePoints3D reads those points afterwards, so it must run after them. It replaces the first
 * two polygons of the 3D polygon list with front and back faces. Front faces are indexed 1 to 11
 * and back faces 12 to 22, and each case's lists leave out points that coincide in a collapsed
 * layout.
 */
package com.dormedor.tautoshape;

import java.util.Vector;

/**
 * This is a up-arrow callout auto shape class.
 *
 */
@SuppressWarnings({"unchecked","serial"})
public class TAutoUpArrowCallout extends TAutoUpArrowCalloutParent {
    /**
	 * Create a new auto shape.
	 */
	public TAutoUpArrowCallout() {
    	// Allocates 11 shape points, indices 0 to 10. setShapePoints sets 0 to 5 and
    	// shapePointCopy sets 6 to 10.
    	super(11);
        shapeType = 1322;
        // With bottomLimit 2, the parent's limitedCondition case 22 clamps a drag past rectY[2] to
        // proportionH[2]=1 instead of setting tag=1. This is how shapeY[4] can reach shapeY[5],
        // the layout handled by the else branches of setShapePoints3D.
        bottomLimit=2;
    }
    
	/**
	 * Mirrors points 1 to 5 around rectX[7] into points 10 to 6 and copies
	 * all shape points to the rotated points.
	 */
	@Override
	void shapePointCopy() {
        int i;
        // Pairs i with 11-i, so 10 mirrors 1 and 6 mirrors 5, with y unchanged. For example,
        // rectX[7]=50 and shapeX[1]=30 give shapeX[10]=50+20=70.
        for(i=10;i>5;i--) {
        	shapeX[i]=rectX[7]+(rectX[7]-shapeX[11-i]);
        	shapeY[i]=shapeY[11-i];
        }
        // The rotated arrays start as an exact copy of all 11 unrotated points.
        for(i=0;i<11;i++) {
        	rotatedShapeX[i]=shapeX[i];
        	rotatedShapeY[i]=shapeY[i];
        }
	}

    /**
     * Creates a new auto shape with the same features.
     * @return a new auto shape with the same features.
     */
    
    @Override
	public TAutoShape getClone() {
        TAutoUpArrowCallout as=new TAutoUpArrowCallout();
        // The constructor already sets shapeType and bottomLimit, so only the properties taken
        // from this need copying.
        as.setPropertiesByTObject(this,(byte)0);
        return as;
    }

    /**
     * Builds the 3 dimensional shape.
     *
     * @param t3d a 3 dimensional object.
     * 
     */
    
    @Override
	public void setShapePoints3D(T3D t3d) {
        // One scratch vector serves every face; each helper clears it before filling it.
        Vector vnrs = new Vector();
        // quadPosition 2 and 4 use one family of index lists, and every other value uses the
        // second family.
        switch(quadPosition) {
            case 2:
            case 4:
                // shapeY[4] comes from proportionH[2] and shapeY[5] is rectY[2]. They differ
                // unless the rounded offset reaches the bottom edge.
                if (shapeY[4]!=shapeY[5]) {
                    // shapeX[9] mirrors shapeX[2] around rectX[7]. The two are equal only when
                    // shapeX[2] lies on rectX[7], which is the third case below.
                    if ((shapeX[1]==shapeX[2])&&(shapeX[1]!=shapeX[9])) {
                        // shapeY[0] is rectY[0], so this tests whether proportionH[0] yields a
                        // nonzero rounded offset.
                        if (shapeY[0]!=shapeY[1]) {
                            int[] frontIA={1,2,4,5,6,7,8,9,11};
                            int[] backIA={12,22,20,19,18,17,16,15,13};
                            add3DPointIndexToVector(frontIA,backIA,vnrs);
                            // The faces just inserted are replaced again when shapeY[1] and
                            // shapeY[4] are within one pixel of each other. Otherwise they stay.
                            setSecondRectangleTriangle(vnrs);
                        } else {
                            if (shapeY[2]==shapeY[3]) {
                                setRectangle(vnrs);
                            } else {
                                removeTriangle(vnrs);
                            }
                        }
                    } else if (shapeX[2]!=shapeX[9]) {
                        // If shapeY[0] differs from shapeY[1] here, no branch runs and the polygon
                        // list keeps the faces it already had.
                        if (shapeY[0]==shapeY[1]) {
                            if (shapeY[2]==shapeY[3]) {
                                setRectangle(vnrs);
                            } else {
                                removeTriangle(vnrs);
                            }
                        }
                    } else {  // shapeX[2]==shapeX[9]
                        if (shapeY[0]==shapeY[1]) {
                            setRectangle(vnrs);
                        } else {
                            // Index 1 is removed before index 0 so that the second call still hits
                            // the original first face. In the reverse order it would remove the
                            // original third element.
                            t3d.polyList.removeElementAt(1);
                            t3d.polyList.removeElementAt(0);
                            int[] iA = {5,6,7,8};
                            // The first list goes in at 0 and each later list at 1, pushing
                            // earlier ones back. The final order is {5,6,7,8}, {13,12,22},
                            // {16,19,18,17}, {2,11,1}.
                            add3DPointIndexToVector(iA, vnrs, 0);
                            iA = new int[]{2,11,1};
                            add3DPointIndexToVector(iA, vnrs, 1);
                            iA = new int[]{16,19,18,17};
                            add3DPointIndexToVector(iA, vnrs, 1);
                            iA = new int[]{13,12,22};
                            add3DPointIndexToVector(iA, vnrs, 1);
                        }
                    }
                } else { // shapeY[4]==shapeY[5]
                    if ((shapeX[1]==shapeX[2])&&(shapeX[1]!=shapeX[9])) {
                        // With zero body height, the outline changes only where the top offsets
                        // (shapeY[0] to shapeY[1] and shapeY[2] to shapeY[3]) are themselves
                        // nonzero.
                        if (shapeY[0]!=shapeY[1] && shapeY[2]!=shapeY[3]) {
                            int[] frontIA = {1,2,4,9,11};
                            int[] backIA = {12,22,20,15,13};
                            add3DPointIndexToVector(frontIA, backIA, vnrs);
                        } else {
                            if (shapeY[2]==shapeY[3]) {
                                setTriangle(vnrs);
                            } else {
                                setSecondCenterRectangle(vnrs);
                            }
                        }
                    } else if (shapeX[2]!=shapeX[9]) {
                        if (shapeY[0]!=shapeY[1] && shapeY[2]!=shapeY[3]) {
                            int[] frontIA = {1,2,3,4,9,10,11};
                            int[] backIA = {13,12,22,21,20,15,14};
                            add3DPointIndexToVector(frontIA, backIA, vnrs);
                        } else {
                            if (shapeY[2]==shapeY[3]) {
                                setTriangle(vnrs);
                            } else {
                                if (shapeY[1]==shapeY[0]) {
                                    setSecondCenterRectangle(vnrs);
                                } else {
                                    removeTriangle(vnrs);
                                }
                            }
                        }
                    } else { // shapeX[2]==shapeX[9]
                        if (shapeY[0]!=shapeY[1] && shapeY[2]!=shapeY[3]) {
                            int[] frontIA = {2,11,1};
                            int[] backIA = {13,12,22};
                            add3DPointIndexToVector(frontIA, backIA, vnrs);
                        } else {
                            if (shapeY[2]==shapeY[3]) {
                                setTriangle(vnrs);
                            } else {
                                // Both faces are removed and none is inserted, leaving no front or
                                // back polygon for this layout.
                                t3d.polyList.removeElementAt(1);
                                t3d.polyList.removeElementAt(0);
                            }
                        }
                    }
                }
                break;
            default:
                // The same tests follow with the second family of index lists.
                if (shapeY[4]!=shapeY[5]) {
                    if ((shapeX[1]==shapeX[2])&&(shapeX[1]!=shapeX[9])) {
                        if (shapeY[0]!=shapeY[1]) {
                            int[] frontIA={11,1,3,4,5,6,7,8,9};
                            int[] backIA={22,20,19,18,17,16,15,14,13};
                            add3DPointIndexToVector(frontIA,backIA,vnrs);
                            // This may overwrite the 9-point faces under the same one-pixel rule
                            // as setSecondRectangleTriangle.
                            setFirstRectangleTriangle(vnrs);
                        } else { //shapeY[0]==shapeY[1]
                            // A 4-point face is used only when both top offsets collapse and
                            // shapeX[1] lands on shapeX[4] (rectX[0]).
                            if ((shapeY[2]==shapeY[3])&&(shapeX[1]==shapeX[4])) {
                                int [] frontIA={1,5,6,10};
                                int [] backIA={21,17,16,12};
                                add3DPointIndexToVector(frontIA, backIA, vnrs);
                            } else {
                                int [] frontIA={10,2,3,4,5,6,7,8};
                                int [] backIA={19,18,17,16,15,14,13,21};
                                add3DPointIndexToVector(frontIA, backIA, vnrs);
                            }
                        }
                    } else if (shapeX[2]!=shapeX[9]) {
                        // Only this combination changes the faces; any other leaves the existing
                        // polygons untouched.
                        if (shapeY[2]!=shapeY[3] && shapeY[0]==shapeY[1]) {
                            int[] frontIA={9,2,3,4,5,6,7,8};
                            int[] backIA={19,18,17,16,15,14,13,20};
                            add3DPointIndexToVector(frontIA, backIA, vnrs);
                        }
                    } else { // shapeX[2]==shapeX[9]
                        if (shapeY[0]!=shapeY[1]) {
                            t3d.polyList.removeElementAt(1);
                            t3d.polyList.removeElementAt(0);
                            // The insertion order traced at the matching step for quadrants 2 and
                            // 4 applies here too: {11,1,10} first, then the last-inserted list,
                            // ahead of earlier ones.
                            int[] iA = {11,1,10};
                            add3DPointIndexToVector(iA, vnrs, 0);
                            iA = new int[]{7,4,5,6};
                            add3DPointIndexToVector(iA, vnrs, 1);
                            iA = new int[]{21,12,22};
                            add3DPointIndexToVector(iA, vnrs, 1);
                            iA = new int[]{17,16,15,18};
                            add3DPointIndexToVector(iA, vnrs, 1);
                        } else {
                            int[] frontIA = {7,4,5,6};
                            int[] backIA = {17,16,15,18};
                            add3DPointIndexToVector(frontIA, backIA, vnrs);
                        }
                    }
                } else { // shapeY[4]==shapeY[5]
                    if ((shapeX[1]==shapeX[2])&&(shapeX[1]!=shapeX[9])) {
                        if (shapeY[0]!=shapeY[1] && shapeY[2]!=shapeY[3]) {
                            int[] frontIA = {11,1,3,8,9};
                            int[] backIA = {22,20,19,14,12};
                            add3DPointIndexToVector(frontIA, backIA, vnrs);
                        } else {
                            // When shapeY[2] equals shapeY[3], nothing is replaced.
                            if (shapeY[2]!=shapeY[3]) {
                                setFirstCenterRectangle(vnrs);
                            }
                        }
                    } else if (shapeX[2]!=shapeX[9]) {
                        if (shapeY[0]!=shapeY[1] && shapeY[2]!=shapeY[3]) {
                            int[] frontIA = {10,11,1,2,3,8,9};
                            int[] backIA = {22,21,20,19,14,13,12};
                            add3DPointIndexToVector(frontIA, backIA, vnrs);
                        } else {
                            if (shapeY[2]!=shapeY[3]) {
                                if (shapeY[1]==shapeY[0]) {
                                    setFirstCenterRectangle(vnrs);
                                } else {
                                    t3d.polyList.removeElementAt(1);
                                    t3d.polyList.removeElementAt(0);
                                }
                            }
                        }
                    } else { // shapeX[2]==shapeX[9]
                        if (shapeY[0]!=shapeY[1] && shapeY[2]!=shapeY[3]) {
                            int[] frontIA = {10,11,1};
                            int[] backIA = {21,12,22};
                            add3DPointIndexToVector(frontIA, backIA, vnrs);
                        } else {
                            if (shapeY[2]!=shapeY[3]) {
                                t3d.polyList.removeElementAt(1);
                                t3d.polyList.removeElementAt(0);
                            }
                        }
                    }
                }
                break;
        }
    }

    // Replaces the faces with a fixed 4-point outline used for quadrants 2 and 4.
    void setSecondCenterRectangle(Vector vnrs) {
        int[] frontIA=  {3,4,9,10};
        int[] backIA=  {14,21,20,15};
        add3DPointIndexToVector(frontIA,backIA,vnrs);
    }

    // This is the 4-point counterpart for the second family of index lists.
    void setFirstCenterRectangle(Vector vnrs) {
        int[] frontIA=  {9,2,3,8};
        int[] backIA=  {19,14,13,20};
        add3DPointIndexToVector(frontIA,backIA,vnrs);
    }

    void setSecondRectangleTriangle(Vector vnrs) {
        // A one-pixel tolerance absorbs rounding between shapeY[1] and shapeY[4], which come from
        // different proportions. A difference of 2 or more leaves the caller's faces in place.
        if ((shapeY[1]==shapeY[4])||(Math.abs(shapeY[4]-shapeY[1])==1)) {
            // The else-if is the exact complement, so one of the two lists is always applied once
            // the y test passes.
            if (shapeX[1]==shapeX[4]) {
                int[] frontIA=  {1,2,6,7,11};
                int[] backIA=  {12,22,18,17,13};
                add3DPointIndexToVector(frontIA,backIA,vnrs);
            } else if (shapeX[1]!=shapeX[4]) {
                int[] frontIA=  {11,1,2,5,6,7,8};
                int[] backIA=  {13,12,22,19,18,17,16};
                add3DPointIndexToVector(frontIA,backIA,vnrs);
            }
        }
    }

    void setFirstRectangleTriangle(Vector vnrs) {
        // This applies the same one-pixel rule with the second family's index lists.
        if ((shapeY[1]==shapeY[4])||(Math.abs(shapeY[4]-shapeY[1])==1)) {
            if (shapeX[1]==shapeX[4]) {
                int[] frontIA=  {11,1,5,6,7};
                int[] backIA=  {18,17,16,12,22};
                add3DPointIndexToVector(frontIA,backIA,vnrs);
            } else if (shapeX[1]!=shapeX[4]) {
                int[] frontIA=  {8,11,1,4,5,6,7};
                int[] backIA=  {19,18,17,16,15,12,22};
                add3DPointIndexToVector(frontIA,backIA,vnrs);
            }
        }
    }

    // Replaces the faces with a 4-point outline taken from points 5 to 8.
    void setRectangle(Vector vnrs) {
        int[] frontIA=  {6,7,8,5};
        int[] backIA=  {16,19,18,17};
        add3DPointIndexToVector(frontIA,backIA,vnrs);
    }

    // Replaces the faces with an 8-point outline that leaves out indices 1, 2 and 11 of the front
    // face.
    void removeTriangle(Vector vnrs) {
        int[] frontIA=  {10,3,4,5,6,7,8,9};
        int[] backIA=  {14,21,20,19,18,17,16,15};
        add3DPointIndexToVector(frontIA,backIA,vnrs);
    }

    // Replaces the faces with a 3-point outline, used when the other points collapse.
    void setTriangle(Vector vnrs) {
        int[] frontIA=  {1,2,11};
        int[] backIA=  {12,22,13};
        add3DPointIndexToVector(frontIA, backIA, vnrs);
    }

    /**
     * Adds 3D points to Polygon 3D.
     *
     * @param iA Points associated to front face.
     * @param vnrs a vector for storing the points associated to a reverse face
     * of the shape.
     * @param position indicate to insert in which position of the vector object in object 3D.
     * 
     */
    @SuppressWarnings({"unchecked","unchecked"})
	public void add3DPointIndexToVector(int[] iA, Vector vnrs, int position) {
        // Unlike the two-list overload, this one never removes existing faces; callers remove
        // indices 0 and 1 first.
        vnrs.removeAllElements();
        for (int i = 0; i < iA.length; i++) {
            vnrs.addElement(new Integer(iA[i]));
        }
        // An index array with fewer than two entries adds no polygon.
        if (vnrs.size() >= 2) {
            // Each polygon is inserted at the given position, so repeated inserts at 1 place the
            // newest polygon before older ones.
            t3d.polyList.insertElementAt(new TPolygon3D(vnrs,true), position);
        }
    }

    /**
     * Adds three dimension points to the front face and reverse face.
     *
     * @param frontIA Points associated to front face.
     * @param backIA Points associated to reverse face.
     * @param vnrs a vector for storing the points associated to a face of the shape.
     * 
     */
    @SuppressWarnings({"unchecked","unchecked"})
	public void add3DPointIndexToVector(int[] frontIA, int[] backIA,  Vector vnrs) {
        // Removes the two faces currently at the head of the list, index 1 first so that index 0
        // still refers to the original first face. The list must therefore hold at least two
        // elements.
        t3d.polyList.removeElementAt(1);
        t3d.polyList.removeElementAt(0);

        vnrs.removeAllElements();
        for (int i = 0; i < frontIA.length; i++) {
            vnrs.addElement(new Integer(frontIA[i]));
        }
        if (vnrs.size() >= 2) {
            // The front face is built with the true flag and placed at index 0.
            t3d.polyList.insertElementAt(new TPolygon3D(vnrs,true), 0);
        }

        vnrs.removeAllElements();
        for (int i = 0; i < backIA.length; i++) {
            vnrs.addElement(new Integer(backIA[i]));
        }
        if (vnrs.size() >= 2) {
            // The back face is built without the flag and placed at index 1, after the front face.
            t3d.polyList.insertElementAt(new TPolygon3D(vnrs), 1);
        }
    }
}
