/*
 * Rectangle shape whose four outline points are the even-numbered bounding-box points, with no
 * proportion handles and a rotation flag that starts true.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

public class TAutoRectangle extends TAutoShape{


  boolean isAvailableRotate;
  public TAutoRectangle(int numShapePoint){
    // The caller sets the point count; getClone passes 4, the count setShapePoints fills.
    super( numShapePoint, 0 );
    isAvailableRotate = true;
    shapeType = 1200;
  }

    public void setShapePoints(){
      // Takes bounding-box points 0, 2, 4 and 6, so rectX[2] becomes shapeX[1].
      for(int i=0;i<4;i++){
        rotatedShapeX[i] = shapeX[i] = rectX[i * 2];
        rotatedShapeY[i] = shapeY[i] = rectY[i * 2];
      }
    }

 
      public Rectangle getCellRectangle(){
        int cellX = 0, cellY = 0;
     	// quadPosition 1–4 anchors the cell at points 1, 2, 3 and 0; any other value leaves it at
     	// (0,0).
     	switch(quadPosition){
     		case 1:
     			cellX = shapeX[1];
     			cellY = shapeY[1];
     			break;
     		case 2:
     			cellX = shapeX[2];
     			cellY = shapeY[2];
     			break;
     		case 3:
     			cellX = shapeX[3];
     			cellY = shapeY[3];
     			break;
     		case 4:
     			cellX = shapeX[0];
     			cellY = shapeY[0];
     			break;
     	}
        return getCellTwoDirection(cellX,cellY,Math.abs(shapeX[3] - shapeX[0]), Math.abs(shapeY[1] - shapeY[0]));
     }

    public TAutoShape getClone(){
      TAutoRectangle as = new TAutoRectangle(4);
      as.setPropertiesByTObject(this, (byte) 0);
      return(TAutoShape)as;
     }

	public void setAvailableRotate(boolean isAvailableRotate) {
		this.isAvailableRotate = isAvailableRotate;
	}

	public boolean isAvailableRotate() {
		return isAvailableRotate;
	}
}
