package com.dormedor.tautoshape;

import java.awt.Rectangle;

/**
 * This class holds the common code for up-arrow callout style auto shapes.
 *
 */
@SuppressWarnings("serial")
public class TAutoUpArrowCalloutParent extends TAutoShape {
    /**
     * Index into rectY that bounds handle 22.
     */
    int bottomLimit;

	public TAutoUpArrowCalloutParent(int numShapePoint) {
        // Default proportions, as a worked case: with w=120 and h=60 from (0,0), points 1 and 2
        // get x 30 and 40 at y 10, and point 3 gets y 20.
        super(numShapePoint,3);
        proportionW[0]=0.3333333333333333;
        proportionH[0]=0.16666666666666666;
        proportionW[1]=0.25d;
        proportionH[2]=0.3333333333333333;
    }

    /**
      * Method to establish the coordinates of the character.
      */
    @Override
	public void setShapePoints() {
        shapeX[0]=rectX[3];
        shapeY[0]=rectY[0];
        shapeX[1]=rectX[0]+(int)Math.round(w*proportionW[1]);
        shapeY[1]=rectY[0]+(int)Math.round(h*proportionH[0]);
        shapeX[2]=rectX[0]+(int)Math.round(w*proportionW[0]);
        shapeY[2]=rectY[0]+(int)Math.round(h*proportionH[0]);
        shapeX[3]=rectX[0]+(int)Math.round(w*proportionW[0]);
        shapeY[3]=rectY[0]+(int)Math.round(h*proportionH[2]);
        shapeX[4]=rectX[0];
        // Point 4 always shares point 3's y.
        shapeY[4]=shapeY[3];
        shapeX[5]=rectX[2];
        shapeY[5]=rectY[2];
        
        // snap points lying within one pixel of shapeX[0] onto it
        if(shapeX[2]+1>=shapeX[0]&&shapeX[2]-1<=shapeX[0]){
              // The 3D face choice compares x values exactly, so snapping makes a one-pixel
              // rounding gap count as coinciding points. Point 3 follows point 2 to keep the same
              // x.
              shapeX[2]=shapeX[0];
              shapeX[3]=shapeX[2];
        }
        if(shapeX[1]+1>=shapeX[0]&&shapeX[1]-1<=shapeX[0]){
              shapeX[1]=shapeX[0];
        }
        // Must run after points 1 to 5 are set, because it mirrors them. The control-point centres
        // then read points 1, 2 and 4.
        shapePointCopy();
        setProportionCPCenter();
   }

   // Completes the remaining shape points; subclasses override this.
   void shapePointCopy() {
   }
    /**
     * Limit the drawing to the following conditions.
     *
     * @param mx AutoShape x position.
     * @param my AutoShape y position.
     * @param controlPointIndex The control point index of the AutoShape.
     */
    @Override
	void limitedCondition(int mx, int my, int controlPointIndex) {
      // tag is cleared on every call; only handle 22 sets it again.
      tag=0;
      switch(controlPointIndex){
        case 20:
          // The clamp direction follows whether rectX[0] is the smaller x. mx stays between
          // shapeX[1] and rectX[3], and my between rectY[0] and shapeY[4]. Only local copies
          // change; the proportions carry the result.
          if(rectX[0]<rectX[4]){ //the mouse should not pass  certain points
              if(mx<=shapeX[1]) {
                mx=shapeX[1];
              }else if(mx>=rectX[3]){
                mx=rectX[3];
              }
          }else{
              if(mx>=shapeX[1]) {
                mx=shapeX[1];
              }else if(mx<=rectX[3]){
                mx=rectX[3];
              }
          }
          if(rectY[0]<rectY[4]) { //the mouse should not pass  certain points
            if(my<=rectY[0]) {
              my=rectY[0];
            }else if(my>=shapeY[4]){
              my=shapeY[4];
            }
          }else{
            if(my>=rectY[0]) {
              my=rectY[0];
            }else if(my<=shapeY[4]){
              my=shapeY[4];
            }
          }
          // With mx-rectX[0]=40 and w=120 this gives 0.333. If w or h is 0, the double division
          // yields infinity or NaN rather than an exception.
          proportionW[0] = (double)(mx-rectX[0])/(double)w;
          proportionH[0] = (double)(my-rectY[0])/(double)h;
          break;
        case 21:  //the mouse should not pass a certain point
          if(rectX[0]<rectX[4]) {
            if(mx<=rectX[0]){
              // Past rectX[0] the handle snaps to proportion 0, and the clamp below is skipped.
              proportionW[1] = 0d;
              return;
            }else if(mx>=shapeX[2]) {
              // Point 1 may not pass point 2.
              mx=shapeX[2];
            }
          } else {
              if(mx>=rectX[0]){
                  proportionW[1] = 0d;
                  return;
              }else if(mx<=shapeX[2]) {
                  mx=shapeX[2];
              }
          }
          proportionW[1] = (double)(mx-rectX[0])/(double)w;
          break;
        case 22:
            if(rectY[0]<rectY[4]) {
                if(my<=shapeY[1]) {
                  // At or beyond point 1's level, point 3 is put level with points 1 and 2.
                  proportionH[2]=proportionH[0];
                  return;
                }else if(my>=rectY[bottomLimit]) {
                    if (bottomLimit==2) {
                        proportionH[2] = 1d;
                        return;
                    } else {
                        tag=1;   // does not allow a new move, back
                        return;
                    }
                }
            } else { // rectY[0]>=rectY[4]
                if(my>=shapeY[1]) {
                  proportionH[2]=proportionH[0];
                  return;
                } else if(my<=rectY[bottomLimit]) {
                    if (bottomLimit==2) {
                        proportionH[2] = 1d;
                        return;
                    } else {
                        tag=1;   // does not allow a new move, back
                        return;
                    }
                }
            }
            proportionH[2] = (double)(my-rectY[0])/(double)h;
            break;
      }
    }

   protected void setProportionCPCenter() {
       // Control point 0 sits on shape point 2, control point 1 lies beyond the top edge
       // at the x of shape point 1, control point 2 lies beyond the left edge at the y of shape point 4.

      rotatedProportionCPCenter[0].x=proportionCPCenter[0].x=shapeX[2];
      rotatedProportionCPCenter[0].y=proportionCPCenter[0].y=shapeY[2];
      rotatedProportionCPCenter[1].x=proportionCPCenter[1].x=shapeX[1];
      rotatedProportionCPCenter[2].y=proportionCPCenter[2].y=shapeY[4];

    // The offset is subtracted or added so that the handle stays on the outer side of rectY[0]
    // whichever y is smaller.
    if(rectY[0]<rectY[4]){
        rotatedProportionCPCenter[1].y=proportionCPCenter[1].y=rectY[0]-getProportionCPDistanceValue();  // top
    }else{
        rotatedProportionCPCenter[1].y=proportionCPCenter[1].y=rectY[0]+getProportionCPDistanceValue();
    }

    if(rectX[0]<rectX[4]){  //left
        rotatedProportionCPCenter[2].x=proportionCPCenter[2].x=rectX[0]-getProportionCPDistanceValue();
    }else{
        rotatedProportionCPCenter[2].x=proportionCPCenter[2].x=rectX[0]+getProportionCPDistanceValue();
    }
  }

    /**
     * Some auto shapes have an internal rectangle to accommodate the text.
     *
     * @return an internal rectangle to accommodate the text.
     */
    @Override
	public Rectangle getCellRectangle() {
        int cellX=0,cellY=0,cellW=0,cellH=0;
        // Point 7 mirrors point 4, so the width is twice |rectX[7]-shapeX[4]|. With rectX[7]=60
        // and shapeX[4]=0 the width is 120.
        cellW=Math.abs(shapeX[7]-shapeX[4]);
        cellH=Math.abs(shapeY[5]-shapeY[4]);

        // The corner depends on quadPosition; any other value leaves it at (0,0).
        switch(quadPosition) {
            case 1: cellX=shapeX[5];
                    cellY=shapeY[5];
                    break;
            case 2: cellX=shapeX[6];
                    cellY=shapeY[6];
                    break;
            case 3: cellX=shapeX[7];
                    cellY=shapeY[7];
                    break;
            case 4: cellX=shapeX[4];
                    cellY=shapeY[4];
        }
        return getCellFourDirection(cellX,cellY,cellW,cellH);
    }
}
