package com.dormedor.tautoshape;

import java.awt.Rectangle;
import java.util.Vector;

//*************************************
//
//This class is used to Draw Up Down Arrow Callout
//
//***********************************

public class TAutoUpDownArrowCallout extends TAutoUpArrowCalloutParent {

       public TAutoUpDownArrowCallout() {
        // Eighteen outline points; shapePointCopy fills and copies exactly indices 0 to 17.
        super(18);
        shapeType = 1325;
        bottomLimit = 1;
    }
    
    /**
     * Builds the lower and right halves from points 0 to 4 by mirroring, then resets the rotated
     * copies to the unrotated outline.
     */
    void shapePointCopy() {
       // With tag 1, points 3 and 4 sit on the centre line rectY[1], so point 4 mirrors onto
       // itself as point 5 and shapeY[4] equals shapeY[5].
       if(tag == 1) {
		shapeY[3] = rectY[1];
		shapeY[4] = rectY[1];
        }

	//mirror the upper half to the lower half
	for(int i=9;i>4; --i) {
		// Points 5..9 take the x of 4..0 and reflect y about rectY[1]: with rectY[1] = 50 and
		// shapeY[0] = 10, shapeY[9] = 90.
		shapeX[i] = shapeX[9-i];
		shapeY[i] = rectY[1] + ((rectY[1]) - shapeY[9-i]);
		}
	//mirror the left half to the right half
	for(int i=17;i>9; --i) {
		// Points 10..17 reflect x of 8..1 about rectX[7]: with rectX[7] = 100 and shapeX[1] = 80,
		// shapeX[17] = 120. This loop must run after the first, because points 5 to 8 come from
		// it.
		shapeX[i] = rectX[7] + ((rectX[7]) - shapeX[18-i]);
		shapeY[i] = shapeY[18-i];
		}
	// Rotated points start equal to the plain outline, so any rotation has to be applied after
	// this copy.
	for(int i=0; i<18; ++i) {
		rotatedShapeX[i] = shapeX[i];
		rotatedShapeY[i] = shapeY[i];
		}
        }
   
   public Rectangle getCellRectangle() {
        int x = 0, y = 0, width = 0, height = 0;
        // Width spans points 4 and 14 and height spans points 4 and 5; both are made positive
        // whatever the quadrant.
        width = Math.abs(shapeX[14] - shapeX[4]);
        height = Math.abs(shapeY[5] - shapeY[4]);

        // A quadPosition outside 1 to 4 leaves the origin at 0, 0.
        switch(quadPosition) {
                case 1 : //First Quadrant
                        x = shapeX[5];
                        y = shapeY[5];
                break;

                case 2 : //Second Quadrant
                        x = shapeX[13];
                        y = shapeY[13];
                break;

                case 3 : //Third Quadrant
                        x = shapeX[14];
                        y = shapeY[14];
                break;

                case 4 : //Fourth Quadrant
                        x = shapeX[4];
                        y = shapeY[4];
                break;
        }
        return getCellTwoDirection(x, y, width, height);
   }

   
      /**
       * The copy gets its state only through setPropertiesByTObject, so a field not handled there
       * is not cloned.
       */
      public TAutoShape getClone() {
          TAutoUpDownArrowCallout first = new TAutoUpDownArrowCallout();
          first.setPropertiesByTObject(this, (byte)0);
          return(first);
      }
      
      /**
       * Replaces the first two polygons of threeD with side faces chosen from which outline points
       * coincide; a gap of one unit between shapeY[2] and shapeY[3] counts as equal.
       */
      public void setShapePoints3D(T3D threeD) {

		Vector PolygonPoints = new Vector(); //vector to hold poly points

		// shapeY[4] == shapeY[5] is the zero-height case that getCellRectangle also measures.
		if(shapeY[4] != shapeY[5]) {
			if(shapeX[1] == shapeX[2] && shapeX[1] != shapeX[16]) { //if triangle not formed till shape points

				// Index 1 goes before index 0; the other order would drop the original elements 0
				// and 2. polyList needs at least two entries here.
				threeD.polyList.removeElementAt(1);
				threeD.polyList.removeElementAt(0);

				if(shapeY[0] != shapeY[1]) {

					switch(quadPosition) {
						case 2 :
						case 4 :
							//shapeY[2] and shapeY[3] neither same nor apart by one pixel
							if(shapeY[2] != shapeY[3] && Math.abs(shapeY[3] - shapeY[2]) != 1) {
								// Front-face indices run 1 to 18; the second list walks the
								// matching points 19 to 36 in the opposite direction.
								int Indices[] = {1, 2, 4, 5, 6, 7, 9, 10, 11, 13, 14, 15, 16, 18};
								add3DPointIndexToVector(Indices, PolygonPoints, 0);
								int Indices2[] = {19, 36, 34, 33, 32, 31, 29, 28, 27, 25, 24, 23, 22, 20};
								add3DPointIndexToVector(Indices2, PolygonPoints, 1);
							}
							else {
								//set second rectangle triangle
								setSecondRectangleTriangle(PolygonPoints);
							}
							break;

						default : //First and third quadrant
							//shapeY[2] and shapeY[3] neither same nor apart by one pixel
							if(shapeY[2] != shapeY[3] && Math.abs(shapeY[2] - shapeY[3]) != 1) {
								int Indices[] = {18, 1, 3, 4, 5, 6, 8, 9, 10, 12, 13, 14, 15, 17};
								add3DPointIndexToVector(Indices, PolygonPoints, 0);
								int Indices2[] = {36, 35, 33, 32, 31, 30, 28, 27, 26, 24, 23, 22, 21, 19};
								add3DPointIndexToVector(Indices2, PolygonPoints, 1);
							}
							else {
								//set first rectangle triangle
								setFirstRectangleTriangle(PolygonPoints);
							}
							break;
					}
				}
				else {
					switch(quadPosition) {
						case 2 :
						case 4 :
							//set second rectangle
							setSecondRectangle(PolygonPoints);
							break;

						default : //First and third quadrant
							//set first rectangle
							setFirstRectangle(PolygonPoints);
							break;
					}
				}
			}
			//one of the shape optimal points are on the edge.
			else if (shapeX[2] != shapeX[16]) {

					if(shapeY[0] != shapeY[1]) {

						switch(quadPosition) {
							case 2 :
							case 4 :
								//shapeY[2] and shapeY[3] same OR shapeY[2] and shapeY[3] apart by one pixel
								if(shapeY[2] == shapeY[3] || Math.abs(shapeY[2] - shapeY[3]) == 1) {
									threeD.polyList.removeElementAt(1);
									threeD.polyList.removeElementAt(0);

									//set second rectangle triangle
									setSecondRectangleTriangle(PolygonPoints);
								}
								break;

							default : //First and third quadrant
								//shapeY[2] and shapeY[3] same OR shapeY[2] and shapeY[3] apart by one pixel
								if(shapeY[2] == shapeY[3] || Math.abs(shapeY[2] - shapeY[3]) == 1) {
									threeD.polyList.removeElementAt(1);
									threeD.polyList.removeElementAt(0);

									//set first rectangle triangle
									setFirstRectangleTriangle(PolygonPoints);
								}
								break;
						}
					}
					else {
						threeD.polyList.removeElementAt(1);
						threeD.polyList.removeElementAt(0);

						switch(quadPosition) {
							case 2 :
							case 4 :
								//set second rectangle
								setSecondRectangle(PolygonPoints);
								break;

							default : //First and third quadrant
								//set first rectangle
								setFirstRectangle(PolygonPoints);
								break;
						}
					}

			}
			else if(shapeX[2] == shapeX[16]) {

				threeD.polyList.removeElementAt(1);
				threeD.polyList.removeElementAt(0);
				if(shapeY[0] != shapeY[1]) {
					switch(quadPosition) {
						case 2 :
						case 4 :
							//shapeY[2] and shapeY[3] neither same nor apart by one pixel
							if(shapeY[2] != shapeY[3] && Math.abs(shapeY[2] - shapeY[3]) != 1) {
								if(shapeY[2] != shapeY[3]) {
									setSecondTriangle(PolygonPoints);

									int Indices[] = {5, 6, 14, 15};
									add3DPointIndexToVector(Indices, PolygonPoints, 1);
									int Indices2[] =  {23, 33, 32, 24};
									add3DPointIndexToVector(Indices2, PolygonPoints, 1);
								}
							}
							else {
								//set second rectangle triangle
								setSecondRectangleTriangle(PolygonPoints);
							}
							break;

						default : //First and third quadrant

							//shapeY[2] and shapeY[3] neither same nor apart by one pixel
							if(shapeY[2] != shapeY[3] && Math.abs(shapeY[2] - shapeY[3]) != 1) {
								if(shapeY[2] != shapeY[3]) {
									setFirstTriangle(PolygonPoints);

									int Indices[] = {14, 4, 5, 13};
									add3DPointIndexToVector(Indices, PolygonPoints, 1);
									int Indices2[] =  {32, 31, 23, 22};
									add3DPointIndexToVector(Indices2, PolygonPoints, 1);
								}
							}
							else {
								//set first rectangle triangle
								setFirstRectangleTriangle(PolygonPoints);
							}
							break;
					}
				}
				else {
					switch(quadPosition) {
						case 2 :
						case 4 :
							//set second rectangle
							setSecondRectangle(PolygonPoints);
							break;

						default : //First and third quadrant
							//set first rectangle
							setFirstRectangle(PolygonPoints);
							break;
					}
				}
			}
		}
		else {
			//height is zero: remove the top and bottom polygons
			threeD.polyList.removeElementAt(1);
			threeD.polyList.removeElementAt(0);

			if(shapeX[1] == shapeX[2] && shapeX[1] != shapeX[16]) { //if triangle not formed till shape points

				if(shapeY[0] != shapeY[1]) {

					switch(quadPosition) {
						case 2 :
						case 4 :
							if(shapeY[2] == shapeY[3]) {
								//set second triangle
								setSecondTriangle(PolygonPoints);
							}
							else if(shapeY[2] != shapeY[3]) {
								int Indices[] = {1, 2, 4, 16, 18};
								add3DPointIndexToVector(Indices, PolygonPoints, 0);
								int Indices2[] = {7, 9, 10, 11, 13};
								add3DPointIndexToVector(Indices2, PolygonPoints, 1);
								int Indices3[] = {19, 36, 34, 22, 20};
								add3DPointIndexToVector(Indices3, PolygonPoints, 1);
								int Indices4[] = {25, 31, 29, 28, 27};
								add3DPointIndexToVector(Indices4, PolygonPoints, 1);
							}
							break;

						default : //First and third quadrant
							if(shapeY[2] == shapeY[3]) {
								//set first triangle
								setFirstTriangle(PolygonPoints);
							}
							else if(shapeY[2] != shapeY[3]) {
								int Indices[] = {18, 1, 3, 15, 17};
								add3DPointIndexToVector(Indices, PolygonPoints, 0);
								int Indices2[] = {6, 8, 9, 10, 12};
								add3DPointIndexToVector(Indices2, PolygonPoints, 1);
								int Indices3[] = {36, 35, 33, 21, 19};
								add3DPointIndexToVector(Indices3, PolygonPoints, 1);
								int Indices4[] = {24, 30, 28, 27, 26};
								add3DPointIndexToVector(Indices4, PolygonPoints, 1);
							}
							break;
					}
				}
				else {
					switch(quadPosition) {
						case 2 :
						case 4 :
							if(shapeY[2] != shapeY[3] && shapeY[2] != shapeY[3]) {
								//set second side rectangle
								setSecondSideRectangle(PolygonPoints);
							}
							break;

						default : //First and third quadrant
							if(shapeY[2] != shapeY[3] && shapeY[2] != shapeY[3]) {
								//set first side rectangle
								setFirstSideRectangle(PolygonPoints);
							}
							break;
					}
				}
			}
			//one of the shape optimal points are on the edge.
			else if (shapeX[2] != shapeX[16]) {

					if(shapeY[0] != shapeY[1]) {
						switch(quadPosition) {
							case 2 :
							case 4 :
								if(shapeY[2] == shapeY[3]) {
									//set second triangle
									setSecondTriangle(PolygonPoints);
								}
								else if(shapeY[2] != shapeY[3]) {
									int Indices[] = {1, 2, 3, 4, 7, 8, 9, 10, 11, 12, 13, 16, 17, 18};
									add3DPointIndexToVector(Indices, PolygonPoints, 0);
									int Indices2[] = {19, 36, 35, 34, 31, 30, 29, 28, 27, 26, 25, 22, 21, 20};
									add3DPointIndexToVector(Indices2, PolygonPoints, 1);
								}
								break;

							default : //First and third quadrant
								if(shapeY[2] == shapeY[3]) {
									//set first triangle
									setFirstTriangle(PolygonPoints);
								}
								else if(shapeY[2] != shapeY[3]) {
									int Indices[] = {18, 1, 2, 3, 6, 7, 8, 9, 10, 11, 12, 15, 16, 17};
									add3DPointIndexToVector(Indices, PolygonPoints, 0);
									int Indices2[] = {36, 35, 34, 33, 30, 29, 28, 27, 26, 25, 24, 21, 20, 19};
									add3DPointIndexToVector(Indices2, PolygonPoints, 1);
								}
								break;
						}
					}
					else { //if shapeY[0] == shapeY[1]

						switch(quadPosition) {
							case 2 :
							case 4 :
								//set second side rectangle
								setSecondSideRectangle(PolygonPoints);
								break;

							default : //First and third quadrant
								//set first side rectangle
								setFirstSideRectangle(PolygonPoints);
								break;
						}
					}
			}
			else if (shapeY[0] != shapeY[1]) {
				//simple triangle
				switch(quadPosition) {
					case 2 :
					case 4 :
						//set second triangle
						setSecondTriangle(PolygonPoints);
						break;

					default : //First and third quadrant
						//set first triangle
						setFirstTriangle(PolygonPoints);
						break;
				}
			}
		}
	}
	
	/**
	 * Picks a face set from where point 1 meets points 4 and 17; when point 1 meets neither or
	 * both of the first two tests, it falls through to the plain rectangle.
	 */
	void setSecondRectangleTriangle(Vector point) {
		if(shapeX[1] == shapeX[4] && shapeX[1] != shapeX[17]) {
			int indices1[] = {1, 2, 9, 10, 11, 18};
			add3DPointIndexToVector(indices1, point, 0);
			int indices2[] = {19, 36, 29, 28, 27, 20};
			add3DPointIndexToVector(indices2, point, 1);
			point.removeAllElements();
		}
		else if(shapeX[1] != shapeX[4] && shapeX[1] != shapeX[17]) {
			int indices1[] = {18, 1, 2, 5, 6, 9, 10, 11, 14, 15};
			add3DPointIndexToVector(indices1, point, 0);
			int indices2[] = {20, 19, 36, 33, 32, 29, 28, 27, 24, 23};
			add3DPointIndexToVector(indices2, point, 1);
		}
		else if(shapeX[1] == shapeX[17]) {
			setSecondRectangle(point);
		}
	}
	
	void setFirstRectangleTriangle(Vector point) {
		if(shapeX[1] == shapeX[4] && shapeX[1] != shapeX[17]) {
			int indices1[] = {18, 4, 5, 9, 13, 14};
			add3DPointIndexToVector(indices1, point, 0);
			int indices2[] = {36, 32, 31, 27, 23, 22};
			add3DPointIndexToVector(indices2, point, 1);
		}
		else if(shapeX[1] != shapeX[4] && shapeX[1] != shapeX[17]) {
			int indices1[] = {17, 18, 1, 4, 5, 8, 9, 10, 13, 14};
			add3DPointIndexToVector(indices1, point, 0);
			int indices2[] = {19, 36, 35, 32, 31, 28, 27, 26, 23, 22};
			add3DPointIndexToVector(indices2, point, 1);
		}
		else if(shapeX[1] == shapeX[17]) {
			setFirstRectangle(point);
		}
	}
	
	/**
	 * The first polygon goes to position 0 and the rest to position 1, so later ones land in front
	 * of earlier ones after the first.
	 */
	void setFirstTriangle(Vector point) {
		int indices1[] = {1, 17, 18};
		add3DPointIndexToVector(indices1, point, 0);
		int indices2[] = {8, 9, 10};
		add3DPointIndexToVector(indices2, point, 1);
		int indices3[] = {36, 35, 19};
		add3DPointIndexToVector(indices3, point, 1);
		int indices4[] = {26, 28, 27};
		add3DPointIndexToVector(indices4, point, 1);
	}
	
	void setSecondTriangle(Vector point) {
		int indices1[] = {2, 18, 1};
		add3DPointIndexToVector(indices1, point, 0);
		int indices2[] = {9, 10, 11};
		add3DPointIndexToVector(indices2, point, 1);
		int indices3[] = {20, 19, 36};
		add3DPointIndexToVector(indices3, point, 1);
		int indices4[] = {27, 29, 28};
		add3DPointIndexToVector(indices4, point, 1);
	}
	
	void setFirstSideRectangle(Vector point) {
		int indices1[] = {2, 3, 15, 16};
		add3DPointIndexToVector(indices1, point, 0);
		int indices2[] = {6, 7, 11, 12};
		add3DPointIndexToVector(indices2, point, 1);
		int indices3[] = {20, 34, 33, 21};
		add3DPointIndexToVector(indices3, point, 1);
		int indices4[] = {24, 30, 29, 25};
		add3DPointIndexToVector(indices4, point, 1);
	}
	
	void setSecondSideRectangle(Vector point) {
		int indices1[] = {3, 4, 16, 17};
		add3DPointIndexToVector(indices1, point, 0);
		int indices2[] = {7, 8, 12, 13};
		add3DPointIndexToVector(indices2, point, 1);
		int indices3[] = {21, 35, 34, 22};
		add3DPointIndexToVector(indices3, point, 1);
		int indices4[] = {25, 31, 30, 26};
		add3DPointIndexToVector(indices4, point, 1);
	}
	
	/**
	 * A plain four-point face when the arrow tip collapses, otherwise one twelve-point face per
	 * side.
	 */
	void setFirstRectangle(Vector point) {
		if(shapeY[2] == shapeY[3] || shapeX[2] == shapeX[16]) {
			int indices1[] = {4, 5, 13, 14};
			add3DPointIndexToVector(indices1, point, 0);
			int indices2[] = {22, 32, 31, 23};
			add3DPointIndexToVector(indices2, point, 1);
		}
		else if(shapeY[2] != shapeY[3] && shapeX[2] != shapeX[16]) {
			//one side triangle and other rectangle
			int indices1[] = {16, 2, 3, 4, 5, 6, 7, 11, 12, 13, 14, 15};
			add3DPointIndexToVector(indices1, point, 0);

			int indices2[] = {20, 34, 33, 32, 31, 30, 29, 25, 24, 23, 22, 21};
			add3DPointIndexToVector(indices2, point, 1);
		}
	}
	
	void setSecondRectangle(Vector point) {
		if(shapeY[2] == shapeY[3] || shapeX[2] == shapeX[16]) {
			int indices1[] = {5, 6, 14, 15};
			add3DPointIndexToVector(indices1, point, 0);
			int indices2[] = {23, 33, 32, 24};
			add3DPointIndexToVector(indices2, point, 1);
		}
		else if(shapeY[2] != shapeY[3] && shapeX[2] != shapeX[16]) {
			//one side triangle and other rectangle
			int indices1[] = {17, 3, 4, 5, 6, 7, 8, 12, 13, 14, 15, 16};
			add3DPointIndexToVector(indices1, point, 0);

			int indices2[] = {21, 35, 34, 33, 32, 31, 30, 26, 25, 24, 23, 22};
			add3DPointIndexToVector(indices2, point, 1);
		}
	}
	
	/**Fills the vector with the given point indices and inserts them as a polygon at the given position.*/
	public void add3DPointIndexToVector (int indices[], Vector point, int position) {
		// The vector is cleared on every call, so callers can reuse one vector for several
		// polygons.
		point.removeAllElements();
		for(int i =0; i<indices.length; ++i) {
			point.addElement(new Integer(indices[i]));
                }

		// Fewer than two indices adds nothing to polyList.
		if(point.size() >= 2) { //polygon should have at least two points
			// Inserting A at 0, then B, C and D each at 1 leaves the list as A, D, C, B ahead of
			// the older polygons.
			t3d.polyList.insertElementAt(new TPolygon3D(point, true), position);
		}
	}
      
}
