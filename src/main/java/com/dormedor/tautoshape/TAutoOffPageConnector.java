package com.dormedor.tautoshape;

import java.awt.Rectangle;

/**
 * No adjusted points, so setShapePoints never places a proportion control point.
 */
public class TAutoOffPageConnector extends TAutoShape {


    /**
	 * constructs default auto off page connector.
     */
    public TAutoOffPageConnector() {
		super(5,0);
		shapeType=1413;
    }

    /**
	 * computes necessary points of this auto off page connector according to
	 * bounding rectangle.
	 */
    public void setShapePoints(){
		shapeX[0]=rectX[0];
		shapeY[0]=rectY[0];
		shapeX[1]=rectX[1];
		// The slanted sides start 22% of the height above rectY[2]. For example, h=100 gives
		// rectY[2]-22.
		shapeY[1]=rectY[2]-(int)Math.round(h*0.22);
		shapeX[2]=rectX[3];
		shapeY[2]=rectY[3];
		shapeX[3]=rectX[4];
		shapeY[3]=shapeY[1];
		shapeX[4]=rectX[6];
		shapeY[4]=rectY[6];
		for(int i=0;i<5;i++){
			rotatedShapeX[i]=shapeX[i];
			rotatedShapeY[i]=shapeY[i];
		}
    }

	/**
	 * returns rectangle for insertion cell.
	 */
	public Rectangle getCellRectangle() {
		int cellX = 0, cellY = 0;
		switch (quadPosition) {
			case 1:
				cellX = shapeX[1];
				cellY = shapeY[1];
				break;
			case 2:
				cellX = shapeX[3];
				cellY = shapeY[3];
				break;
			case 3:
				cellX = shapeX[4];
				cellY = shapeY[4];
				break;
			case 4:
				cellX = shapeX[0];
				cellY = shapeY[0];
				break;
		}
		// The cell spans the full width and only the part above shapeY[1]. quadPosition picks
		// which corner anchors it.
		return getCellFourDirection(cellX, cellY,Math.abs(shapeX[4]-shapeX[0]),Math.abs(shapeY[1]-shapeY[0]));
	}

	/**
	 * Returns the clone of this TAutoShape.
	 */
	public TAutoShape getClone() {
		TAutoOffPageConnector as = new TAutoOffPageConnector();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}
}
