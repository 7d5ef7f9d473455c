/*
 * Computes the points of a horizontally oriented curved arrow from rectX/rectY, w, h and the
 * proportion arrays. limitedCondition turns a drag of control point 22 into proportionW[2], which
 * fixes shapeX[13] and shapeX[19], and passes points 20 and 21 to the parent. setMaxTail mirrors
 * the parent's tail and body limits about rectX[3]. BodyTailCrossPoint, refreshed while tag is 0,
 * bounds the drag.
 */
package com.dormedor.tautoshape;

public class TAutoCurvedLeftArrow extends TAutoCurvedRightArrow{

	public TAutoCurvedLeftArrow()
  {
		super();
		shapeType = 1313;
    // By default shapeX[13] sits a third of w right of rectX[0], so w = 120 places it 40 across.
    proportionW[2] = 1.0/3.0;  
  }
  
  void setArrowPoints()    
  {
    calcH1 = (int)Math.round(h * proportionH[1]);
    shapeX[15] = rectX[2];
    shapeY[15] = rectY[0] + (int)Math.round(h * proportionH[0]);
    shapeX[14] = rectX[2];
    // The gap is halved by integer division before Math.round, so an odd gap of 21 gives 10.
    shapeY[14] = shapeY[15] + Math.round((rectY[4] - shapeY[15]) / 2); 
    
    shapeX[11] = rectX[2];  
    shapeY[11] = rectY[4] - calcH1;
    shapeX[6] = rectX[0];
    shapeY[6] = shapeY[15] + calcH1;
    thickness = shapeY[11] - shapeY[6];
    // A zero thickness becomes 1, and a negative thickness is kept.
    if (thickness == 0)  thickness++;	
    
    shapeH = shapeY[11] - rectY[0];
    shapeX[0] = rectX[0];
    shapeY[0] = rectY[6];    
    shapeX[1] = rectX[6] - (int)Math.round(w * 0.05);
    shapeY[1] = rectY[0] + (int)Math.round(shapeH * 0.05);
 
    halfH = rectY[0] + Math.round(shapeH / 2);
    shapeX[2] = rectX[6];
    shapeY[2] = halfH - (int)Math.round(thickness * 2.0/3.0);    
    shapeX[3] = rectX[6];
    shapeY[3] = shapeY[2] + thickness;   

    shapeX[5] = rectX[0];
    shapeY[5] = rectY[0] + thickness;
    shapeX[4] = shapeX[1];
    // The inset is 5% of shapeH after two thicknesses: shapeH 100 and thickness 20 give 3.
    shapeY[4] = shapeY[5] + (int)Math.round((shapeH - thickness * 2) * 0.05);

    shapeX[9] = rectX[6];
    shapeY[9] = halfH + (int)Math.round(thickness * 2.0/3.0);
    shapeX[8] = rectX[6];
    shapeY[8] = shapeY[9] - thickness;   
    shapeX[10] = shapeX[1];
    shapeY[10] = shapeY[11] - (int)Math.round(shapeH * 0.05);
    shapeX[7] = shapeX[1];
    shapeY[7] = shapeY[6] - (int)Math.round((shapeH - thickness * 2) * 0.05);

    shapeX[13] = rectX[0] + (int)Math.round(w * proportionW[2]);   
		shapeX[17] = rectX[2];
		shapeY[17] = rectY[4];
		shapeX[19] = shapeX[13];
		shapeY[19] = rectY[4];
  }
  
  void limitedCondition(int mx, int my, int controlPointIndex)
  {
    switch ( controlPointIndex )
    {
      case 20: //width point  
      case 21: //height point
          super.limitedCondition(mx, my, controlPointIndex); 
        break;
      
      case 22: //width point
      	if (tag == 0)
      	{
		    	setMaxTail(shapeY[15]);
	        setGeneralPathMaxTail();                                  
	        getBodyTailCrossPoint();
	      }
        if ( rectX[0] < rectX[4] )
 		    {
         	// When rectX[0] is left of rectX[4], the point cannot pass the crossing point.
         	// Reaching rectX[0] or beyond sets the proportion to 0 and skips the formula below.
         	if (mx > BodyTailCrossPoint.x)   mx = BodyTailCrossPoint.x;
	        else if (mx <= rectX[0])
	        {
	        	proportionW[2] = 0.0;
	        	return;
	        }
        }
        else
        {
          if (mx < BodyTailCrossPoint.x)   mx = BodyTailCrossPoint.x;
	        else if (mx >= rectX[0])
	        {
	        	proportionW[2] = 0.0;
	        	return;
	        }
        }
        // For example, mx lying 40 right of rectX[0] with w = 120 gives 1/3.
        proportionW[2] = (double)( mx - rectX[0] ) / (double)w;
        break;
    }
  }
  
  public void setMaxTail(int tempShapeY15)
  { 
  	super.setMaxTail(tempShapeY15);
    for ( int i = 0; i < 6; i++ )
    {
    	// Each of the six limits is reflected about rectX[3] as x becomes 2*rectX[3] - x, so 30
    	// with rectX[3] = 60 becomes 90.
    	maxTailX[i] =  rectX[3] + rectX[3] - maxTailX[i];
      maxBodyX[i] =  rectX[3] + rectX[3] - maxBodyX[i];
    }  
  } 
  
  public void getMaxTail() {} 
  
 	public boolean isAvailable3D(){return false;}
  
	public TAutoShape getClone()
	{   
    TAutoCurvedLeftArrow as = new TAutoCurvedLeftArrow();            
    as.setPropertiesByTObject(this, (byte) 0);
    return as;  
	}
}
