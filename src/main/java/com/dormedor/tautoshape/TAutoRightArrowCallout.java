/*
 * Builds an eleven-point right-arrow callout and its 3D faces. The parent's setShapePoints
 * computes points 0 to 5 and then calls shapePointCopy here, which mirrors them into points 6 to
 * 10 and fills the rotated arrays. setShapePoints3D compares outline points to find which parts of
 * the outline have collapsed to zero size. It then replaces the first two entries of t3d.polyList
 * with front and back polygons, or in some cases with four polygons. The front index lists use
 * indices 1 to 11 and the back lists use 12 to 22, and quadPosition chooses between two orderings.
 */
package com.dormedor.tautoshape;

import java.util.Vector;

public class TAutoRightArrowCallout extends TAutoRightArrowCalloutParent {

	public TAutoRightArrowCallout() {
		super(11);
		shapeType = 1320;
		// A leftLimit of 0 makes dragging handle 22 past rectX[0] set proportionW[2] to 1.0 rather
		// than setting tag to 1.
		leftLimit = 0;
	}

	// Mirror points 1-5 across rectY[1] into points 10-6.
	void shapePointCopy() {
		// Point i takes point 11-i, so point 10 mirrors point 1 and point 6 mirrors point 5; for
		// example, with rectY[1]=50 and shapeY[1]=30, shapeY[10]=70.
		for (int i = 10; i > 5; i--) {
			shapeX[i] = shapeX[11 - i];
			shapeY[i] = rectY[1] - (shapeY[11 - i] - rectY[1]);
		}
		for (int i = 0; i < 11; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	}

	public TAutoShape getClone() {
		TAutoRightArrowCallout as = new TAutoRightArrowCallout();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}

	public void setShapePoints3D(T3D t3d) {
		Vector vnrs = new Vector();
		// quadPosition 2 and 4 use one set of index orders, and every other value falls to the
		// default set.
		switch (this.quadPosition) {
		case 2:
		case 4:
			// shapeX[4] equals shapeX[5] when the box part reaches the left edge and has no width.
			if (shapeX[4] != shapeX[5]) {
				// Because shapeY[9] mirrors shapeY[2] across rectY[1], they are equal only when
				// the stem edge lies on rectY[1]; shapeY[1]==shapeY[2] means the head corner is
				// flush with the stem edge.
				if (shapeY[1] == shapeY[2] && shapeY[1] != shapeY[9]) {
					if (shapeX[0] != shapeX[1]) {
						int frontIA[] = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 11 };
						int backIA[] = new int[] { 13, 12, 22, 20, 19, 18, 17, 16, 15 };
						add3DPointIndexToVector(frontIA, backIA, vnrs);
						setSECOND_RectangleTriangle(vnrs);
					} else if (shapeX[2] == shapeX[3]) {
						setRectangle(vnrs);
					} else {
						removeTriangle(vnrs);
					}
				} else if (shapeY[2] != shapeY[9]) {
					if (shapeX[0] == shapeX[1]) {
						if (shapeX[2] == shapeX[3]) {
							setRectangle(vnrs);
						} else {
							removeTriangle(vnrs);
						}
					}
				} else {
					// Removes the front and back faces and then inserts four polygons. The first
					// insert goes to 0 and the next three each go to 1, so the final order is
					// {2,11,1}, {13,12,22}, {16,19,18,17}, {5,6,7,8}.
					t3d.polyList.removeElementAt(1);
					t3d.polyList.removeElementAt(0);
					if (shapeX[0] != shapeX[1]) {
						int[] iA = new int[] { 5, 6, 7, 8 };
						add3DPointIndexToVector(iA, vnrs, 0);
						iA = new int[] { 2, 11, 1 };
						add3DPointIndexToVector(iA, vnrs, 1);
						iA = new int[] { 16, 19, 18, 17 };
						add3DPointIndexToVector(iA, vnrs, 1);
						iA = new int[] { 13, 12, 22 };
						add3DPointIndexToVector(iA, vnrs, 1);
					} else {
						setRectangle(vnrs);
					}
				}
			} else {
				if (shapeY[1] == shapeY[2] && shapeY[1] != shapeY[9]) {
					if (shapeX[0] != shapeX[1] && shapeX[2] != shapeX[3]) {
						int frontIA[] = new int[] { 1, 2, 4, 9, 11 };
						int backIA[] = new int[] { 12, 22, 20, 15, 13 };
						add3DPointIndexToVector(frontIA, backIA, vnrs);
					} else if (shapeX[2] == shapeX[3]) {
						setTriangle(vnrs);
					} else {
						setSECOND_CenterRectangle(vnrs);
					}
				} else if (shapeY[2] != shapeY[9]) {
					if (shapeX[0] != shapeX[1] && shapeX[2] != shapeX[3]) {
						int frontIA[] = new int[] { 1, 2, 3, 4, 9, 10, 11 };
						int backIA[] = new int[] { 13, 12, 22, 21, 20, 15, 14 };
						add3DPointIndexToVector(frontIA, backIA, vnrs);
					} else if (shapeX[2] == shapeX[3]) {
						setTriangle(vnrs);
					} else if (shapeX[1] == shapeX[0]) {
						setSECOND_CenterRectangle(vnrs);
					} else {
						removeTriangle(vnrs);
					}
				} else {
					if (shapeX[0] != shapeX[1] && shapeX[2] != shapeX[3]) {
						int frontIA[] = new int[] { 2, 11, 1 };
						int backIA[] = new int[] { 13, 12, 22 };
						add3DPointIndexToVector(frontIA, backIA, vnrs);
					} else if (shapeX[2] == shapeX[3]) {
						setTriangle(vnrs);
					} else {
						// When the stem and head are both degenerate, the front and back faces are
						// removed and nothing replaces them.
						t3d.polyList.removeElementAt(1);
						t3d.polyList.removeElementAt(0);
					}
				}
			}
			break;
		default:
			if (shapeX[4] != shapeX[5]) {
				if (shapeY[1] == shapeY[2] && shapeY[1] != shapeY[9]) {
					if (shapeX[0] != shapeX[1]) {
						int frontIA[] = new int[] { 11, 1, 3, 4, 5, 6, 7, 8, 9 };
						int backIA[] = new int[] { 22, 20, 19, 18, 17, 16, 15, 14, 13 };
						add3DPointIndexToVector(frontIA, backIA, vnrs);
						setFIRST_RectangleTriangle(vnrs);
					} else if (shapeX[2] == shapeX[3]) {
						if (shapeY[1] == shapeY[4]) {
							int frontIA[] = new int[] { 1, 5, 6, 10 };
							int backIA[] = new int[] { 21, 17, 16, 12 };
							add3DPointIndexToVector(frontIA, backIA, vnrs);
						} else {
							int frontIA[] = new int[] { 10, 2, 3, 4, 5, 6, 7, 8 };
							int backIA[] = new int[] { 19, 18, 17, 16, 15, 14, 13, 21 };
							add3DPointIndexToVector(frontIA, backIA, vnrs);
						}
					} else {
						int frontIA[] = new int[] { 10, 2, 3, 4, 5, 6, 7, 8 };
						int backIA[] = new int[] { 19, 18, 17, 16, 15, 14, 13, 21 };
						add3DPointIndexToVector(frontIA, backIA, vnrs);
					}
				} else if (shapeY[2] != shapeY[9]) {
					// When this condition fails, polyList is left unchanged and keeps its existing
					// faces.
					if (shapeX[2] != shapeX[3] && shapeX[0] == shapeX[1]) {
						int frontIA[] = new int[] { 9, 2, 3, 4, 5, 6, 7, 8 };
						int backIA[] = new int[] { 19, 18, 17, 16, 15, 14, 13, 20 };
						add3DPointIndexToVector(frontIA, backIA, vnrs);
					}
				} else {
					if (shapeX[0] != shapeX[1]) {
						// Same four-polygon layout as the quadPosition 2/4 case; the final order
						// is {11,1,10}, {21,12,22}, {17,16,15,18}, {7,4,5,6}.
						t3d.polyList.removeElementAt(1);
						t3d.polyList.removeElementAt(0);
						int[] iA = new int[] { 11, 1, 10 };
						add3DPointIndexToVector(iA, vnrs, 0);
						iA = new int[] { 7, 4, 5, 6 };
						add3DPointIndexToVector(iA, vnrs, 1);
						iA = new int[] { 21, 12, 22 };
						add3DPointIndexToVector(iA, vnrs, 1);
						iA = new int[] { 17, 16, 15, 18 };
						add3DPointIndexToVector(iA, vnrs, 1);
					} else {
						int frontIA[] = new int[] { 7, 4, 5, 6 };
						int backIA[] = new int[] { 17, 16, 15, 18 };
						add3DPointIndexToVector(frontIA, backIA, vnrs);
					}
				}
			} else {
				if (shapeY[1] == shapeY[2] && shapeY[1] != shapeY[9]) {
					if (shapeX[0] != shapeX[1] && shapeX[2] != shapeX[3]) {
						int frontIA[] = new int[] { 11, 1, 3, 8, 9 };
						int backIA[] = new int[] { 22, 20, 19, 14, 12 };
						add3DPointIndexToVector(frontIA, backIA, vnrs);
					} else if (shapeX[2] != shapeX[3]) {
						setFIRST_CenterRectangle(vnrs);
					}
				} else if (shapeY[2] != shapeY[9]) {
					if (shapeX[0] != shapeX[1] && shapeX[2] != shapeX[3]) {
						int frontIA[] = new int[] { 10, 11, 1, 2, 3, 8, 9 };
						int backIA[] = new int[] { 22, 21, 20, 19, 14, 13, 12 };
						add3DPointIndexToVector(frontIA, backIA, vnrs);
					} else if (shapeX[2] != shapeX[3]) {
						if (shapeX[1] == shapeX[0]) {
							setFIRST_CenterRectangle(vnrs);
						} else {
							t3d.polyList.removeElementAt(1);
							t3d.polyList.removeElementAt(0);
						}
					}
				} else {
					if (shapeX[0] != shapeX[1] && shapeX[2] != shapeX[3]) {
						int frontIA[] = new int[] { 10, 11, 1 };
						int backIA[] = new int[] { 21, 12, 22 };
						add3DPointIndexToVector(frontIA, backIA, vnrs);
					} else if (shapeX[2] != shapeX[3]) {
						t3d.polyList.removeElementAt(1);
						t3d.polyList.removeElementAt(0);
					}
				}
			}
			break;
		}
	}

	void setSECOND_CenterRectangle(Vector vnrs) {
		int[] iA = new int[] { 3, 4, 9, 10 };
		int[] backIA = new int[] { 14, 21, 20, 15 };
		add3DPointIndexToVector(iA, backIA, vnrs);
	}

	void setFIRST_CenterRectangle(Vector vnrs) {
		int[] iA = new int[] { 9, 2, 3, 8 };
		int[] backIA = new int[] { 19, 14, 13, 20 };
		add3DPointIndexToVector(iA, backIA, vnrs);
	}

	/**
	 * Replaces the faces only when points 1 and 4 share an x; otherwise the faces the caller has
	 * just added stay in place.
	 */
	void setSECOND_RectangleTriangle(Vector vnrs) {
		if (shapeX[1] == shapeX[4] && shapeY[1] == shapeY[4]) {
			int frontIA[] = new int[] { 1, 2, 6, 7, 11 };
			int backIA[] = new int[] { 12, 22, 18, 17, 13 };
			add3DPointIndexToVector(frontIA, backIA, vnrs);
		} else if (shapeX[1] == shapeX[4] && shapeY[1] != shapeY[4]) {
			int frontIA[] = new int[] { 11, 1, 2, 5, 6, 7, 8 };
			int backIA[] = new int[] { 13, 12, 22, 19, 18, 17, 16 };
			add3DPointIndexToVector(frontIA, backIA, vnrs);
		}
	}

	void setFIRST_RectangleTriangle(Vector vnrs) {
		if (shapeX[1] == shapeX[4] && shapeY[1] == shapeY[4]) {
			int frontIA[] = new int[] { 11, 1, 5, 6, 7 };
			int backIA[] = new int[] { 18, 17, 16, 12, 22 };
			add3DPointIndexToVector(frontIA, backIA, vnrs);
		} else if (shapeX[1] == shapeX[4] && shapeY[1] != shapeY[4]) {
			int frontIA[] = new int[] { 8, 11, 1, 4, 5, 6, 7 };
			int backIA[] = new int[] { 19, 18, 17, 16, 15, 12, 22 };
			add3DPointIndexToVector(frontIA, backIA, vnrs);
		}
	}

	void setRectangle(Vector vnrs) {
		int[] frontIA = new int[] { 6, 7, 8, 5 };
		int[] backIA = new int[] { 16, 19, 18, 17 };
		add3DPointIndexToVector(frontIA, backIA, vnrs);
	}

	void setTriangle(Vector vnrs) {
		int frontIA[] = new int[] { 1, 2, 11 };
		int backIA[] = new int[] { 12, 22, 13 };
		add3DPointIndexToVector(frontIA, backIA, vnrs);
	}

	void removeTriangle(Vector vnrs) {
		int frontIA[] = new int[] { 10, 3, 4, 5, 6, 7, 8, 9 };
		int backIA[] = new int[] { 14, 21, 20, 19, 18, 17, 16, 15 };
		add3DPointIndexToVector(frontIA, backIA, vnrs);
	}

	/**
	 * Rebuilds the shared scratch vector vnrs from iA and inserts one front-flagged polygon at
	 * position; a list of fewer than two indices adds nothing.
	 */
	public void add3DPointIndexToVector(int[] iA, Vector vnrs, int position) {
		vnrs.removeAllElements();
		for (int i = 0; i < iA.length; i++) {
			vnrs.addElement(new Integer(iA[i]));
		}
		if (vnrs.size() >= 2) {
			t3d.polyList.insertElementAt(new TPolygon3D(vnrs, true), position);
		}
	}

	public void add3DPointIndexToVector(int[] frontIA, int[] backIA, Vector vnrs) {
		// Index 1 is removed before index 0 so that the second removal does not shift onto the
		// original entry 2. polyList must hold at least two entries, or Vector throws.
		t3d.polyList.removeElementAt(1);
		t3d.polyList.removeElementAt(0);

		vnrs.removeAllElements();
		for (int i = 0; i < frontIA.length; i++) {
			vnrs.addElement(new Integer(frontIA[i]));
		}
		if (vnrs.size() >= 2) {
			t3d.polyList.insertElementAt(new TPolygon3D(vnrs, true), 0);
		}
		vnrs.removeAllElements();
		for (int i = 0; i < backIA.length; i++) {
			vnrs.addElement(new Integer(backIA[i]));
		}
		if (vnrs.size() >= 2) {
			// The back face is built without the true flag used for the front face and goes in at
			// index 1, after the front face.
			t3d.polyList.insertElementAt(new TPolygon3D(vnrs), 1);
		}
	}
}
