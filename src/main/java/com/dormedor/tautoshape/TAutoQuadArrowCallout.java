/*
 * Builds the 32-point outline of a four-way arrow callout from the bounding box and three
 * proportions, lets three drag handles change those proportions within limits, and picks polygons
 * for a 3D view. setShapePoints computes points 0–8 for one eighth of the outline and fills the
 * rest with three mirror passes. It then copies the result into the rotated arrays and places the
 * handles through setProportionCPCenter. limitedCondition only updates proportions, so
 * setShapePoints has to run again afterward for the outline to follow. setShapePoints3D reads the
 * finished shapeX/shapeY values to decide which polygons go into the 3D polygon list.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;
import java.util.Vector;

public class TAutoQuadArrowCallout extends TAutoShape{
    public TAutoQuadArrowCallout(){
        // The 32 matches the points filled by setShapePoints; handle slots 0 to 2 are set in
        // setProportionCPCenter.
        super( 32, 3 );
        shapeType = 1326;

        // Each proportion is applied on both axes in setShapePoints, e.g. proportionH[0] sets
        // shapeY[1] from h and shapeX[6] from w, so every arm keeps the same relative shape.
        proportionH[0] = 0.125;
        proportionW[0] = 0.42857142857142855;
        proportionW[1] = 0.3333333333333333;
        proportionH[2] = 0.25;
    }
    public void setShapePoints(){
        // Worked example with rectX[0]=rectY[0]=0, rectX[6]=160, w=160, h=80 and the default
        // proportions: shapeX[0]=80, shapeX[1]=53, shapeY[1]=10, shapeY[3]=20, shapeX[4]=40,
        // shapeX[6]=20, shapeY[7]=27, shapeY[8]=40, shapeX[2]=69, shapeY[5]=34.
        shapeX[0] = ( rectX[0] + rectX[6] ) / 2;
        shapeY[0] = rectY[0];
        shapeX[1] = rectX[0] + (int)Math.round( w * proportionW[1] );
        shapeY[1] = rectY[0] + (int)Math.round( h * proportionH[0] );
        shapeY[2] = shapeY[1];
        shapeY[3] = rectY[0] + (int)Math.round( h * proportionH[2] );
        shapeX[4] = rectX[0] + (int)Math.round( w * proportionH[2] );
        shapeY[4] = shapeY[3];
        shapeX[5] = shapeX[4];
        shapeX[6] = rectX[0] + (int)Math.round( w * proportionH[0] );
        shapeX[7] = shapeX[6];
        shapeY[7] = rectY[0] + (int)Math.round( h * proportionW[1] );
        shapeX[8] = rectX[0];
        shapeY[8] = rectY[0] + h / 2;

        // Computed after the other points so the snap checks below compare final values of
        // shapeX[0] and shapeX[1].
        shapeX[2] = rectX[0] + (int)Math.round( w * proportionW[0] );
        shapeX[3] = shapeX[2];
        shapeY[5] = rectY[0] + (int)Math.round( h * proportionW[0] );
        shapeY[6] = shapeY[5];

        // When the shaft edge comes within one pixel of the centre line it is snapped onto it, and
        // the matching side points drop to mid-height, so rounding cannot leave a one-pixel
        // sliver; with the example, 69 is far from 80 and nothing changes.
        if( shapeX[2] + 1 >= shapeX[0] && shapeX[2] - 1 <= shapeX[0] ){
            shapeX[2] = shapeX[0];
            shapeX[3] = shapeX[2];
            shapeY[5] = shapeY[8];
            shapeY[6] = shapeY[5];
        }
        // Same one-pixel snap for the arrowhead point; shapeY[7] then moves to rectY[1].
        if( shapeX[1] + 1 >= shapeX[0] && shapeX[1] - 1 <= shapeX[0] ){
            shapeX[1] = shapeX[0];
            shapeY[7] = rectY[1];
        }

        // mirror points 0..7 across the horizontal line through point 8
        int i;
        // Counts down from 16 so point 16 takes shapeX[0] and the reflected shapeY[0]; with the
        // example, shapeY[16]=80 and shapeY[9]=80-27=53.
        for( i = 16; i > 8; i-- ){
            shapeX[i] = shapeX[16 - i];
            shapeY[i] = shapeY[8] + ( shapeY[8] - shapeY[16 - i] );
        }
        // mirror points 8..15 across the vertical line through point 16
        for( i = 24; i > 16; i-- ){
            // Point 24 is the reflection of point 8 across shapeX[16], and points 17–23 reflect
            // points 15–9.
            shapeX[i] = shapeX[16] + ( shapeX[16] - shapeX[32 - i] );
            shapeY[i] = shapeY[32 - i];
        }
        // mirror points 17..23 across rectY[1]
        for( i = 31; i > 24; i-- ){
            // Point 24 is left as is; points 25–31 reflect points 23–17 across rectY[1].
            shapeX[i] = shapeX[48 - i];
            shapeY[i] = shapeY[48 - i] - ( shapeY[48 - i] - rectY[1] ) * 2;
        }

        // The rotated arrays get the same values, so both outlines start equal.
        for( i = 0; i < 32; i++ ){
            rotatedShapeX[i] = shapeX[i];
            rotatedShapeY[i] = shapeY[i];
        }
        setProportionCPCenter();
    }
    /**
     * Clamps a dragged handle position and stores it as a fraction of w or h. The comparisons swap
     * direction when rectX[0] or rectY[0] lies beyond rectX[4] or rectY[4], so the limits still
     * hold when the box is flipped.
     */
    void limitedCondition( int mx, int my, int controlPointIndex ){
        tag = 0;
        switch( controlPointIndex ){
            case 20:
                // Handle 20 moves horizontally between the arrowhead point and the centre line,
                // and vertically between the top edge and shapeY[3].
                if( rectX[0] < rectX[4] ){
                    if( mx <= shapeX[1] )
                        mx = shapeX[1];
                    else if( mx >= shapeX[0] )
                        mx = shapeX[0];
                }
                else{
                    if( mx >= shapeX[1] )
                        mx = shapeX[1];
                    else if( mx <= shapeX[0] )
                        mx = shapeX[0];
                }
                if( rectY[0] < rectY[4] ){
                    if( my <= rectY[0] )
                        my = rectY[0];
                    else if( my >= shapeY[3] )
                        my = shapeY[3];
                }
                else{
                    if( my >= rectY[0] )
                        my = rectY[0];
                    else if( my <= shapeY[3] )
                        my = shapeY[3];
                }
                // Example: mx=69 with rectX[0]=0 and w=160 gives 0.43125.
                proportionW[0] = (double)( mx - rectX[0] ) / w;
                proportionH[0] = (double)( my - shapeY[0] ) / h;
                break;
            case 21:
                if( rectX[0] < rectX[4] ){
                    // Dragging past shapeX[4] pins proportionW[1] to proportionH[2] and returns
                    // without a further clamp, so the arrowhead point cannot pass inside the shaft
                    // edge.
                    if( mx <= shapeX[4] ){
                        proportionW[1] = proportionH[2];
                        return;
                    }
                    else if( mx >= shapeX[2] )
                        mx = shapeX[2];
                }
                else{
                    if( mx >= shapeX[4] ){
                        proportionW[1] = proportionH[2];
                        return;
                    }
                    else if( mx <= shapeX[2] )
                        mx = shapeX[2];
                }
                proportionW[1] = (double)( mx - rectX[0] ) / w;
                break;
            case 22:
                if( rectY[0] < rectY[4] ){
                    // Above shapeY[1] or below shapeY[7], proportionH[2] is pinned to the
                    // neighbouring proportion, which keeps shapeY[1] <= shapeY[3] <= shapeY[7]
                    // when the box is not flipped.
                    if( my <= shapeY[1] ){
                        proportionH[2] = proportionH[0];
                        return;
                    }
                    else if( my >= shapeY[7] ){
                        proportionH[2] = proportionW[1];
                        return;
                    }
                }
                else{
                    if( my >= shapeY[1] ){
                        proportionH[2] = proportionH[0];
                        return;
                    }
                    else if( my <= shapeY[7] ){
                        proportionH[2] = proportionW[1];
                        return;
                    }
                }
                proportionH[2] = (double)( my - shapeY[0] ) / h;
                break;
        }
    }  
      /**
       * Places the three handles. Handle 0 sits on point 2. Handle 1 sits at the arrowhead's x,
       * above the top edge, or below it when flipped. Handle 2 sits at point 4's y, left of the
       * left edge, or right of it when flipped. Handles 1 and 2 are offset by
       * getProportionCPDistanceValue, and the plain and rotated copies get equal values.
       */
      protected void setProportionCPCenter()
      {
       	rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[2];
       	rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[2];
       	rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = shapeX[1];
       	rotatedProportionCPCenter[2].y = proportionCPCenter[2].y = shapeY[4];
       	if(rectY[0] < rectY[4])
       		rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = rectY[0] - getProportionCPDistanceValue();
       	else
       		rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = rectY[0] + getProportionCPDistanceValue();
       	if(rectX[0] < rectX[4])
       		rotatedProportionCPCenter[2].x = proportionCPCenter[2].x = rectX[0] - getProportionCPDistanceValue();
       	else
       		rotatedProportionCPCenter[2].x = proportionCPCenter[2].x = rectX[0] + getProportionCPDistanceValue();
      }
      /**
       * Points 4, 12, 20 and 28 are the corners of the box the cell spans. quadPosition 1–4 picks
       * the anchor corner, and any other value leaves the anchor at (0,0). With the example, the
       * width |shapeX[28]-shapeX[4]| is 80 and the height |shapeY[12]-shapeY[4]| is 40.
       */
      public Rectangle getCellRectangle()
      {
        int cellX = 0, cellY = 0;
     	switch(quadPosition){
     		case 1:
     			cellX = shapeX[12];
     			cellY = shapeY[12];
     			break;
     		case 2:
     			cellX = shapeX[20];
     			cellY = shapeY[20];
     			break;
     		case 3:
     			cellX = shapeX[28];
     			cellY = shapeY[28];
     			break;
     		case 4:
     			cellX = shapeX[4];
     			cellY = shapeY[4];
     			break;
     	}
     	return getCellTwoDirection(cellX, cellY, Math.abs(shapeX[28] - shapeX[4]), Math.abs(shapeY[12] - shapeY[4]));
      }
      /**
       * Copies this shape's properties into a fresh instance through setPropertiesByTObject with
       * flag 0.
       */
      public TAutoShape getClone()
      {
   	   	TAutoQuadArrowCallout as = new TAutoQuadArrowCallout();
       	as.setPropertiesByTObject(this, (byte) 0);
       	return(TAutoShape)as;
      }
      /**
       * Picks polygon index lists by checking which outline points coincide and by quadPosition.
       * Coinciding points mean a collapsed arrowhead or shaft edge, or a zero-height arrowhead
       * when shapeY[0]==shapeY[1]. Where a branch removes the first two polygons, it removes index
       * 1 before 0 so the second removal is not shifted. New polygons then go in at positions 0
       * and 1.
       */
      public void setShapePoints3D(T3D t3d)
      {
		Vector vnrs = new Vector();
		if(shapeX[1] == shapeX[2] && shapeX[1] != shapeX[30]){
			t3d.polyList.removeElementAt(1);
			t3d.polyList.removeElementAt(0);
			if(shapeY[0] != shapeY[1]){
				if(shapeY[1] != shapeY[4] && Math.abs(shapeY[1] - shapeY[4]) != 1){
					if(shapeX[1] == shapeX[4]){
						switch (quadPosition){
							case 2:
							case 4:
							{	int[] iA={1,2,6,7,9,11,14,15,17,18,20,23,25,27,29,32};
								add3DPointIndexToVector(iA,vnrs,0);
								iA = new int[]{33,64,61,59,57,55,52,50,49,47,46,43,41,39,38,34};
								add3DPointIndexToVector(iA,vnrs,1);}
							break;
							default:
							{int[] iA={32,1,5,6,8,10,13,14,16,17,19,22,24,26,28,31};
								add3DPointIndexToVector(iA,vnrs,0);
								iA = new int[]{64,63,60,58,56,54,51,49,48,46,45,42,40,38,37,33};
								add3DPointIndexToVector(iA,vnrs,1);}
							}
					}else{
						switch (quadPosition){
							case 2:
							case 4:
							{	int[] iA={1,2,4,5,6,7,9,11,12,13,14,15,17,19,20,21,22,24,25,27,28,29,30,31};
								add3DPointIndexToVector(iA,vnrs,0);
								iA = new int[]{33,63,62,61,60,59,57,55,54,53,52,49,47,45,44,42,41,38,37,36,34};
								add3DPointIndexToVector(iA,vnrs,1);}
							break;
							default:
							{	int[] iA={32,1,3,4,5,6,8,10,11,12,13,14,16,18,19,20,21,23,24,26,27,28,29,30};
								add3DPointIndexToVector(iA,vnrs,0);
								iA = new int[]{64,62,61,60,59,58,56,54,53,52,51,48,46,44,43,41,40,37,36,35,33};
								add3DPointIndexToVector(iA,vnrs,1);}
							}
					}
				}else if(shapeY[1] != shapeY[7] && Math.abs(shapeY[1] - shapeY[7]) != 1){
					switch (quadPosition){
						case 2:
						case 4:
						{int[] iA= {30,1,2,5,8,9,10,13,14,17,18,21,22,25,27,28,29};
							add3DPointIndexToVector(iA,vnrs,0);
							iA = new int[]{62,61,59,57,54,53,52,49,47,45,43,41,39,37,35,33};
							add3DPointIndexToVector(iA,vnrs,1);}
						break;
						default:{int[] iA= {29,32,1,4,7,8,9,12,13,16,17,20,21,24,26,27,28};
							add3DPointIndexToVector(iA,vnrs,0);
							iA = new int[]{61,60,58,56,53,52,51,48,46,44,42,40,38,36,34,32};
							add3DPointIndexToVector(iA,vnrs,1);}
						}
				}else{
					addOctagonPoint3D(vnrs);
				}
			}else if(shapeY[0] == shapeY[1]){
				if(shapeX[5] == shapeX[6]){
					switch (quadPosition){
						case 2:
						case 4:
						{int[] iA = {5,13,21,29};
							add3DPointIndexToVector(iA,vnrs,0);
							iA = new int[]{61,53,45,37};
							add3DPointIndexToVector(iA,vnrs,1);	}
						break;
						default:{int[] iA = {4,12,20,28};
							add3DPointIndexToVector(iA,vnrs,0);
							iA = new int[]{60,52,44,36};
							add3DPointIndexToVector(iA,vnrs,1);}
					}
				}else{
					switch (quadPosition){
						case 2:
						case 4:
						{int[] iA = {31,3,4,5,6,7,11,12,13,14,15,19,20,21,22,23,27,28,29,30};
							add3DPointIndexToVector(iA,vnrs,0);
							iA = new int[]{35,63,62,61,60,59,55,54,53,52,51,47,46,45,44,43,39,38,37,36};
							add3DPointIndexToVector(iA,vnrs,1);}
						break;
						default:{int[] iA = {30,2,3,4,5,6,10,11,12,13,14,18,19,20,21,22,26,27,28,29};
							add3DPointIndexToVector(iA,vnrs,0);
							iA = new int[]{34,62,61,60,59,58,54,53,52,51,50,46,45,44,43,42,38,37,36,35};
							add3DPointIndexToVector(iA,vnrs,1);}
					}
				}
		}else if(shapeX[1] == shapeX[31]){
			setCenterRectangle(vnrs);
		}
		}else if(shapeX[1] != shapeX[2] && shapeX[2] != shapeX[30] ){
			if(shapeY[0] != shapeY[1]){
				if(shapeY[1] == shapeY[7] || Math.abs(shapeY[1] - shapeY[7]) == 1){
					addOctagonPoint3D(vnrs);
				}
			}else if(shapeY[0] == shapeY[1]){
				if(shapeX[1] != shapeX[31]){
					t3d.polyList.removeElementAt(1);
					t3d.polyList.removeElementAt(0);
					if(shapeY[2] == shapeY[3]){
						setCenterRectangle(vnrs);
					}else{
						switch (quadPosition){
						case 2:
						case 4:
						{int[] iA = {31,3,4,5,6,7,11,12,13,14,15,19,20,21,22,23,27,28,29,30};
							add3DPointIndexToVector(iA,vnrs,0);
							iA = new int[]{60,59,55,54,53,52,51,47,46,45,44,43,39,38,37,36,35,63,62};
							add3DPointIndexToVector(iA,vnrs,1);}
						break;
						default:{int[] iA = {30,2,3,4,5,6,10,11,12,13,14,18,19,20,21,22,26,27,28,29};
							add3DPointIndexToVector(iA,vnrs,0);
							iA = new int[]{59,58,54,53,52,51,50,46,45,44,43,42,38,37,36,35,34,62,61};
							add3DPointIndexToVector(iA,vnrs,1);}
						}	
					}
				}
			}
		}else if(shapeX[2] == shapeX[30]){
			t3d.polyList.removeElementAt(1);
			t3d.polyList.removeElementAt(0);
			if(shapeY[0] != shapeY[1]){
				if(shapeX[1] == shapeX[31]){
					setCenterRectangle(vnrs);
				}else if(shapeY[1] != shapeY[7] && Math.abs(shapeY[1] - shapeY[7]) != 1){
					switch (quadPosition){
						case 2:
						case 4:
						{int[] iA = {1,2,32};
							add3DPointIndexToVector(iA,vnrs,0);
							 iA = new int[]{8,9,10};
							// Successive inserts at position 1 stack in reverse, so {26,24,25}
							// ends up at index 1 ahead of {16,17,18} and {8,9,10}.
							add3DPointIndexToVector(iA,vnrs,1);
							iA = new int[]{16,17,18};
							add3DPointIndexToVector(iA,vnrs,1);
							iA = new int[]{26,24,25};
							add3DPointIndexToVector(iA,vnrs,1);
							iA = new int[]{33,64,34};
							add3DPointIndexToVector(iA,vnrs,0);
							iA = new int[]{40,42,41};
							add3DPointIndexToVector(iA,vnrs,1);
							iA = new int[]{50,49,48};
							add3DPointIndexToVector(iA,vnrs,1);
							iA = new int[]{58,57,56};
							add3DPointIndexToVector(iA,vnrs,1);	
							iA = new int[]{5,13,21,29};
							add3DPointIndexToVector(iA,vnrs,0);
							iA = new int[]{61,53,45,37};
							add3DPointIndexToVector(iA,vnrs,1);}
						break;
						default:{int[] iA = {32,1,31};
							add3DPointIndexToVector(iA,vnrs,0);
							 iA = new int[]{7,8,9};
							add3DPointIndexToVector(iA,vnrs,1);
							iA = new int[]{15,16,17};
							add3DPointIndexToVector(iA,vnrs,1);
							iA = new int[]{25,23,24};
							add3DPointIndexToVector(iA,vnrs,1);
							iA = new int[]{64,63,33};
							add3DPointIndexToVector(iA,vnrs,0);
							iA = new int[]{39,41,40};
							add3DPointIndexToVector(iA,vnrs,1);
							iA = new int[]{49,48,47};
							add3DPointIndexToVector(iA,vnrs,1);
							iA = new int[]{57,56,55};
							add3DPointIndexToVector(iA,vnrs,1);
							iA = new int[]{4,12,20,28};
							add3DPointIndexToVector(iA,vnrs,0);
							iA = new int[]{60,52,44,36};
							add3DPointIndexToVector(iA,vnrs,1);	}
					}
				}else{
					addOctagonPoint3D(vnrs);
				}
			}else if(shapeY[0] == shapeY[1] || shapeX[1] == shapeX[31]){
				setCenterRectangle(vnrs);
			}
		}
      }
      /**
       * Builds two four-point faces from corners 4, 12, 20 and 28, or 5, 13, 21 and 29 for
       * quadPosition 2 and 4, inserting the first at 0 and the second at 1.
       */
      void setCenterRectangle(Vector vnrs)
      {
      	switch (quadPosition){
      		case 2:
      		case 4:
			{int[] iA = {5,13,21,29};
				add3DPointIndexToVector(iA,vnrs,0);
				iA = new int[]{61,53,45,37};
				add3DPointIndexToVector(iA,vnrs,1); }
			break;
			default:{int[] iA = {4,12,20,28};
				add3DPointIndexToVector(iA,vnrs,0);
				iA = new int[]{60,52,44,36};
				add3DPointIndexToVector(iA,vnrs,1);}
		}	
      }
      /**
       * Same pattern as setCenterRectangle, with eight points per face.
       */
      void addOctagonPoint3D(Vector vnrs)
      {
      	switch (quadPosition){
			case 2:
			case 4:
			{int[] iA = {29,1,2,9,16,17,18,25};
				add3DPointIndexToVector(iA,vnrs,0);
				iA = new int[]{61,57,50,49,48,41,34,33};
				add3DPointIndexToVector(iA,vnrs,1);}
			break;
			default:{int[] iA = {28,32,1,8,15,16,17,24};
				add3DPointIndexToVector(iA,vnrs,0);
				iA = new int[]{60,56,49,48,47,40,33,64};
				add3DPointIndexToVector(iA,vnrs,1);}
		}		
      }
     
   /**
    * Reuses vnrs as scratch: it is cleared, refilled with the indices as Integer objects, and
    * wrapped in a TPolygon3D inserted at position into the polyList of the t3d field. Fewer than
    * two indices inserts nothing.
    */
   public void add3DPointIndexToVector(int[] iA, Vector vnrs, int position){
   	vnrs.removeAllElements();
   	for(int i = 0; i < iA.length; i++){
   		vnrs.addElement(new Integer(iA[i]));
   	}
   	if(vnrs.size() >= 2)
   		t3d.polyList.insertElementAt(new TPolygon3D(vnrs,true),position);
   }
}
