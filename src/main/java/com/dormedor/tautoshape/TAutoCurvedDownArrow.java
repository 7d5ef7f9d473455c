/*
 * Computes the outline points of a curved arrow from the rectangle points rectX/rectY, the size w
 * and h and the proportion arrays. limitedCondition turns a drag of control point 22 into
 * proportionH[2], and setArrowPoints reads that value to place shapeY[13]. Points 20 and 21 go to
 * the parent. setMaxTail mirrors the parent's tail and body limits about rectY[1], and
 * BodyTailCrossPoint, refreshed while tag is 0, bounds the drag of point 22.
 */
package com.dormedor.tautoshape;

public class TAutoCurvedDownArrow extends TAutoCurvedUpArrow{

	public TAutoCurvedDownArrow()
  {
		super();
		shapeType = 1315;
    // By default shapeY[13] sits two thirds of h below rectY[0], so h = 90 places it 60 down.
    proportionH[2] = 2.0/3.0;  
  }
  
  void setArrowPoints()    
  {
    calcW1 = (int)Math.round(w * proportionW[1]);
    shapeX[15] = rectX[0] + (int)Math.round(w * proportionW[0]);
    shapeY[15] = rectY[4];
    // Integer division truncates before Math.round runs: with shapeX[15] = 10 and rectX[4] = 31,
    // the gap 21 halves to 10 and shapeX[14] = 20.
    shapeX[14] = shapeX[15] + Math.round((rectX[4] - shapeX[15]) / 2); 
    shapeY[14] = rectY[4];
    
    shapeX[11] = rectX[6] - calcW1;  
    shapeY[11] = rectY[4];
    shapeX[6] = shapeX[15] + calcW1;
    shapeY[6] = rectY[4];
    thickness = shapeX[11] - shapeX[6];
    // A zero width becomes 1, and a negative width is kept as it is.
    if (thickness == 0)  thickness++;	
    
    shapeW = shapeX[11] - rectX[0];
    shapeX[0] = rectX[2];
    shapeY[0] = rectY[2];    
    shapeX[1] = rectX[0] + (int)Math.round(shapeW * 0.05);
    shapeY[1] = rectY[0] + (int)Math.round(h * 0.05);
 
    halfW = rectX[0] + Math.round(shapeW / 2);
    shapeX[2] = halfW - (int)Math.round(thickness * 2.0/3.0);
    shapeY[2] = rectY[0];    
    shapeX[3] = shapeX[2] + thickness;
    shapeY[3] = rectY[0];   

    shapeX[5] = rectX[0] + thickness;
    shapeY[5] = rectY[2];
    // The inset is 5% of the span left after two thicknesses: shapeW 100 and thickness 20 give
    // round(3.0) = 3.
    shapeX[4] = shapeX[5] - (int)Math.round((shapeW - thickness * 2) * 0.05);
    shapeY[4] = shapeY[1];

    shapeX[9] = halfW + (int)Math.round(thickness * 2.0/3.0);
    shapeY[9] = rectY[0];
    shapeX[8] = shapeX[9] - thickness;
    shapeY[8] = rectY[0];   
    shapeX[10] = shapeX[11] - (int)Math.round(shapeW * 0.05);
    shapeY[10] = shapeY[1];
    shapeX[7] = shapeX[6] - (int)Math.round((shapeW - thickness * 2) * 0.05);
    shapeY[7] = shapeY[1];

    shapeY[13] = rectY[0] + (int)Math.round(h * proportionH[2]);   
		shapeX[17] = rectX[4];
		shapeY[17] = rectY[4];
		shapeX[19] = rectX[4];
		shapeY[19] = shapeY[13];
  }
  
  void limitedCondition(int mx, int my, int controlPointIndex)
  {
    switch ( controlPointIndex )
    {
      case 20: //width point  
      case 21: //height point
          super.limitedCondition(mx, my, controlPointIndex); 
        break;
      
      case 22: //tail height point
    		if (tag == 0)
    		{
		   	  setMaxTail(shapeX[15]);
          setGeneralPathMaxTail(); 
          getBodyTailCrossPoint();
    		}
        if ( rectY[0] < rectY[4] )
        {
          // When rectY[0] is above rectY[4], the point cannot rise past the crossing point.
          // Reaching rectY[4] or beyond fixes the proportion at 1 and skips the formula below.
          if ( my < BodyTailCrossPoint.y )   my = BodyTailCrossPoint.y;
          else if ( my >= rectY[4] )
          {
          	proportionH[2] = 1.0; 
          	return;
          }
        }
        else
        {
          if ( my > BodyTailCrossPoint.y )   my = BodyTailCrossPoint.y;
          else if ( my <= rectY[4] )
          {
          	proportionH[2] = 1.0; 
          	return;
          }
        }
    	  // For example, my lying 30 below rectY[0] with h = 90 gives 1/3.
    	  proportionH[2] = (double)( my - rectY[0] ) / (double)h;
        break;
    }
  }
  
  public void setMaxTail(int tempShapeY15) 
  { 
  	super.setMaxTail(tempShapeY15);
    for ( int i = 0; i < 6; i++ )
    {
    	// Each of the six limits is reflected about rectY[1] as y becomes 2*rectY[1] - y, so 20
    	// with rectY[1] = 50 becomes 80.
    	maxTailY[i] =  rectY[1] + rectY[1] - maxTailY[i];
      maxBodyY[i] =  rectY[1] + rectY[1] - maxBodyY[i];
    }  
  }   
  
  void getMaxTail() {}  
  
  public boolean isAvailable3D(){return false;}
  
	public TAutoShape getClone()
	{   
    TAutoCurvedDownArrow as = new TAutoCurvedDownArrow();            
    as.setPropertiesByTObject(this, (byte) 0);
    return as;  
	}
}
