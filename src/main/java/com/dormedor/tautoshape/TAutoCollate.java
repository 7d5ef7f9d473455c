/*
 * Builds a shape from four bounding-rectangle points plus a closing point, and in 3D turns it into
 * two triangles that meet at the shape's centre, extruded to a back copy. setShapePoints fills
 * shapeX/shapeY and their rotated copies from rectX/rectY. getCellRectangle and readShape3D read
 * those arrays, so setShapePoints must run first. readShape3D rebuilds the shared t3d model: first
 * the vertex list w, then the front and back triangles, then side quads inserted at position 1 of
 * polyList, with a vertex order that depends on quadPosition.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint3D;

import java.awt.Rectangle;
import java.util.Vector;

public class TAutoCollate extends TAutoShape {
	/*********************************************************************

			public TAutoCollate ()
	
	 *********************************************************************/
	public TAutoCollate () {
		super(5, 0);
		shapeType = 1418;
	}	/******************** End of TAutoCollate () *******************/	
	/*********************************************************************

            public void setShapePoints ()
        
     *********************************************************************/
    public void setShapePoints () {
        int i, j = 0;
        
        // Maps i = 0, 1, 2, 3 to rectangle indices j = 0, 4, 2, 6 in that order: odd i take i + 3
        // and even i keep their own index.
        for (i = 0; i < 4; i++) {
            if ((i == 1) || (i == 3)) {
                j = i + 3;
            } else {
                j = i;
            }
            rotatedShapeX[i] = shapeX[i] = rectX[j];
            rotatedShapeY[i] = shapeY[i] = rectY[j];
        }
        // Point 4 repeats point 0 to close the outline; readShape3D later overwrites shapeX[4]
        // with the centre.
        rotatedShapeX[4] = shapeX[4] = shapeX[0];
        rotatedShapeY[4] = shapeY[4] = shapeY[0];
    }   /********************** End of setShapePoints () ****************/    
	/*********************************************************************

			public Rectangle getCellRectangle ()
	
	 *********************************************************************/
	public Rectangle getCellRectangle () {

		int cellX = 0, cellY = 0;

		// A quadPosition outside 1 to 4 leaves the cell origin at (0, 0).
		switch (quadPosition) {	// one of 1  2  3  4  for  ALT1 ALT2 ALT3 and ALT4	

			case 1:
				cellX = shapeX[2] + (shapeX[3] - shapeX[0]) / 4;
				cellY = shapeY[2] + (shapeY[0] - shapeY[2]) / 4;
				break;
			case 2:
				cellX = shapeX[1] + (shapeX[2] - shapeX[1]) / 4;
				cellY = shapeY[1] + (shapeY[3] - shapeY[1]) / 4;
				break;
			case 3:
				cellX = shapeX[3] + (shapeX[0] - shapeX[3]) / 4;
				cellY = shapeY[3] + (shapeY[1] - shapeY[3]) / 4;
				break;
			case 4:
				// For example, shapeX[0] = 0, shapeX[3] = 100, shapeY[0] = 0 and shapeY[2] = 80
				// give cellX = 25 and cellY = 20, and the size below gives a 50 by 40 cell.
				cellX = shapeX[0] + (shapeX[3] - shapeX[0]) / 4;
				cellY = shapeY[0] + (shapeY[2] - shapeY[0]) / 4;
				break;
		}
		// Width and height are half the x span from point 0 to point 3 and half the y span from
		// point 0 to point 2; integer division truncates before abs is taken.
		return getCellTwoDirection (cellX, cellY, 
			Math.abs ((shapeX[3] - shapeX[0]) / 2), Math.abs ((shapeY[2] - shapeY[0]) / 2));
	}	/********** End of getCellRectangle () ************************/
	/*********************************************************************

			boolean readShape3D ()	- This method defines the points of 3D shape.
	
	 *********************************************************************/
	public boolean readShape3D () {
		
		// Copies the viewing angles and empties the vertex and polygon lists, so each call
		// rebuilds the model from scratch.
		t3d.theta = theta3d;
		t3d.phi = phi3d;
		t3d.w.removeAllElements ();
		t3d.polyList.removeAllElements ();
		// Replaces the closing point copied from point 0 with the centre; the rotated arrays are
		// untouched, so rotatedShapeX[4] still holds the closing point.
		shapeX[4] = center.x;
		shapeY[4] = center.y;
		// n is the rotated array's length, and all vertex and index arithmetic below is expressed
		// through it.
		int backupSize = rotatedShapeX.length;

		// Front vertices lie at depth 0: vertex 0 is the centre, vertices 1 to n-1 are rotated
		// points 0 to n-2, and vertex 5 is the centre again, with y negated on the way in. The
		// hard-coded lists below reach 10, which fits n = 5: front vertices 0 to 5 and back
		// vertices 6 to 10.
		t3d.addVertex (0, 0, center.x, - center.y);
        for (int i = 1; i < backupSize; i++)
            t3d.addVertex (i, 0, rotatedShapeX[i - 1], - rotatedShapeY[i - 1]);
		t3d.addVertex (5, 0, center.x, - center.y);

		switch (quadPosition) {	// one of 1  2  3  4  for  ALT1 ALT2 ALT3 and ALT4	
			case 2:
			case 4:
				// Back copy: vertex i+n reuses the y and z of element i of w at depth -depth3d, so
				// with n = 5 front vertices 1 to 5 map to back vertices 6 to 10.
				for (int i = 1; i <= backupSize; i++)
					t3d.addVertex (i + backupSize, - depth3d,
						((TPoint3D)t3d.w.elementAt (i)).y, ((TPoint3D)t3d.w.elementAt (i)).z);
				t3d.shiftToOrigin ();
				Vector vnrs;	// vector of new redula
				vnrs = new Vector ();
				vnrs.removeAllElements ();
				// With n = 5 the front triangles are {5, 4, 1} and {3, 2, 5}, both sharing the
				// centre vertex 5; the default branch lists them in the opposite order, {4, 5, 1}
				// and {5, 2, 3}.
				vnrs.addElement (new Integer (backupSize));
				vnrs.addElement (new Integer (backupSize - 1));
				vnrs.addElement (new Integer (backupSize - 4));
				addFrontPolyList (vnrs);
				vnrs.removeAllElements ();
				vnrs.addElement (new Integer (backupSize - 2));
				vnrs.addElement (new Integer (backupSize - 3));
				vnrs.addElement (new Integer (backupSize));
				addFrontPolyList (vnrs);
				vnrs = new Vector ();
				vnrs.removeAllElements ();
				// Back triangles are {6, 9, 10} and {10, 7, 8} for n = 5, the front triangles
				// shifted by n.
				vnrs.addElement (new Integer (backupSize + 1));
				for (int i = 1; i >= 0; i--)
					vnrs.addElement (new Integer (2 * backupSize - i));
				addBackPolyList (vnrs);
				vnrs.removeAllElements ();
				vnrs.addElement (new Integer (2 * backupSize));
				for (int i = 3; i >= 2; i--)
					vnrs.addElement (new Integer (2 * backupSize - i));
				addBackPolyList (vnrs);
				vnrs = new Vector ();
				// Six side quads join front vertices 1 to 5 to back vertices 6 to 10. Each is
				// inserted at position 1 of polyList, so the last one added ends up directly after
				// the first front triangle, ahead of the earlier quads.
				int [] iA = (new int[] {1, 4, 9, 6});
				add3DPointIndexToVector (iA, vnrs, 1);
				iA = (new int[] {4, 5, 10, 9});
				add3DPointIndexToVector (iA, vnrs, 1);
				iA = (new int[] {5, 2, 7, 10});
				add3DPointIndexToVector (iA, vnrs, 1);
				iA = (new int[] {6, 10, 5, 1});
				add3DPointIndexToVector (iA, vnrs, 1);
				iA = (new int[] {10, 8, 3, 5});
				add3DPointIndexToVector (iA, vnrs, 1);
				iA = (new int[] {8, 7, 2, 3});
				add3DPointIndexToVector (iA, vnrs, 1);
				// add semitransparent surface
				if (fillEffectsProperties.isSemitransparent ()) {
					vnrs.removeAllElements ();
					iA = (new int[] {6, 9, 4, 1});
					add3DPointIndexToVector (iA, vnrs, 1);
					iA = (new int[] {9, 10, 5, 4});
					add3DPointIndexToVector (iA, vnrs, 1);
					iA = (new int[] {10, 7, 2, 5});
					add3DPointIndexToVector (iA, vnrs, 1);
					iA = (new int[] {1, 5, 10, 6});
					add3DPointIndexToVector (iA, vnrs, 1);
					iA = (new int[] {5, 3, 8, 10});
					add3DPointIndexToVector (iA, vnrs, 1);
					iA = (new int[] {3, 2, 7, 8});
					add3DPointIndexToVector (iA, vnrs, 1);
				} 
				break;
			// quadPosition 1, 3 and any other value take this branch, whose front, back and side
			// lists use the reverse vertex order of the case 2/4 branch.
			default:
				for (int i = 1; i <= backupSize; i++)
					t3d.addVertex (i + backupSize, - depth3d, 
						((TPoint3D)t3d.w.elementAt (i)).y, ((TPoint3D)t3d.w.elementAt (i)).z);
				t3d.shiftToOrigin ();
				vnrs = new Vector ();
				vnrs.removeAllElements ();
				vnrs.addElement (new Integer (backupSize - 1));
				vnrs.addElement (new Integer (backupSize));
				vnrs.addElement (new Integer (backupSize - 4));
				addFrontPolyList (vnrs);
				vnrs.removeAllElements ();
				vnrs.addElement (new Integer (backupSize));
				for (int i = 2; i < 4; i++)
					vnrs.addElement (new Integer (i));
				addFrontPolyList (vnrs);
				vnrs = new Vector ();
				vnrs.removeAllElements ();
				vnrs.addElement (new Integer (backupSize + 1));
				for (int i = 0; i < 2; i++)
					vnrs.addElement (new Integer (2 * backupSize - i));
				addBackPolyList (vnrs);
				vnrs.removeAllElements ();
				vnrs.addElement (new Integer (2 * backupSize));
				for (int i = 2; i < 4; i++)
					vnrs.addElement (new Integer (2 * backupSize - i));
				addBackPolyList (vnrs);
				vnrs = new Vector ();
				iA = new int[] {6, 9, 4, 1};
				add3DPointIndexToVector (iA, vnrs, 1);
				iA = (new int[] {9, 10, 5, 4});
				add3DPointIndexToVector (iA, vnrs, 1);
				iA = (new int[] {10, 7, 2, 5});
				add3DPointIndexToVector (iA, vnrs, 1);
				iA = new int[] {1, 5, 10, 6};
				add3DPointIndexToVector (iA, vnrs, 1);
				iA = (new int[] {5, 3, 8, 10});
				add3DPointIndexToVector (iA, vnrs, 1);
				iA = (new int[] {3, 2, 7, 8});
				add3DPointIndexToVector (iA, vnrs, 1);
				// add semitransparent surface
				if (fillEffectsProperties.isSemitransparent ()) {
					vnrs.removeAllElements ();
					iA = (new int[] {1, 4, 9, 6});
					add3DPointIndexToVector (iA, vnrs, 1);
					iA = (new int[] {4, 5, 10, 9});
					add3DPointIndexToVector (iA, vnrs, 1);
					iA = (new int[] {5, 2, 7, 10});
					add3DPointIndexToVector (iA, vnrs, 1);
					iA = (new int[] {6, 10, 5, 1});
					add3DPointIndexToVector (iA, vnrs, 1);
					iA = (new int[] {10, 8, 3, 5});
					add3DPointIndexToVector (iA, vnrs, 1);
					iA = (new int[] {8, 7, 2, 3});
					add3DPointIndexToVector (iA, vnrs, 1);
				} 
				break;
		}
	    return true;
	} 	/******************** End of readShape3D () *****************/
    /*******************************************************************

			void addFrontPolyList (Vector vnrs)
			void addBackPolyList (Vector vnrs)
	
     *******************************************************************/
    void addFrontPolyList (Vector vnrs) {
        // Lists of fewer than two indices are dropped; the front variant passes true to
        // TPolygon3D, which addBackPolyList does not.
        if (vnrs.size () >= 2)
            t3d.polyList.addElement (new TPolygon3D (vnrs, true));
	}   /*********************** End of addFrontPolyList () ************/
	void addBackPolyList (Vector vnrs) {
		if (vnrs.size () >= 2)
			t3d.polyList.addElement (new TPolygon3D (vnrs));
	}	/*********************** End of addBackPolyList () ************/
	
	/*******************************************************************

                public void add3DPointIndexToVector 
                    (int [] iA, Vector vnrs, int position)
    
     *******************************************************************/
    public void add3DPointIndexToVector (int [] iA, Vector vnrs, int position) {
        // Clears and refills the caller's vnrs, so its previous contents are lost. insertElementAt
        // at 1 needs polyList to already hold a polygon, otherwise it throws
        // ArrayIndexOutOfBoundsException; readShape3D adds the front and back triangles first.
        vnrs.removeAllElements ();
        for (int i = 0; i < iA.length; i++)
            vnrs.addElement (new Integer (iA[i]));
        t3d.polyList.insertElementAt (new TPolygon3D (vnrs), 1);
    }   /*********************** End of add3DPointIndexToVector () ********/
	
	/*********************************************************************

			public TAutoShape getClone ()
	
	 *********************************************************************/
	public TAutoShape getClone () {
		TAutoCollate as = new TAutoCollate ();
		// The new instance starts from constructor defaults and then takes this shape's properties
		// through setPropertiesByTObject.
		as.setPropertiesByTObject (this, (byte) 0);
		return (TAutoShape)as;
	}	/****************** End of getClone () *************************/
		
}	/*************** End of class TAutoCollate ********************/
