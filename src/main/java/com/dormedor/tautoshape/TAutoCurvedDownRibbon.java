/*
 * Builds the 45 outline points of a curved ribbon. setShapePoints first places points 0 to 18 from
 * the rectangle points, w, h and the proportions. When proportionH[1] is zero it nudges several of
 * them by one pixel. It then calls setSubtractPart, which traces closed quadratic curves and cuts
 * each with a one-pixel vertical stick through getIntersectPartPoint. Next it mirrors points 5 to
 * 23 about rectX[7] into 24 to 42, copies everything into the rotated arrays and refreshes the
 * handle centers. limitedCondition turns drags of points 21 and 22 into proportionH[1] and
 * proportionH[2]. When it sets tag to 2, the next setShapePoints pins shapeY[3]. getCellRectangle
 * reads the finished points to size the text cell.
 */
package com.dormedor.tautoshape;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

public class TAutoCurvedDownRibbon extends TAutoCurvedUpRibbon{

	public TAutoCurvedDownRibbon()
  {
		super();
		shapeType = 1511;
  } 
  
  public void setShapePoints()
  {
    shapeX[0] = rectX[3];  
    shapeY[0] = rectY[3];
    shapeX[6] = rectX[2];                             //left up
    shapeY[6] = rectY[2] - (int)Math.round(h*proportionH[1]);
    shapeX[5] = rectX[2] + (int)Math.round(w * 0.25); //left buttom
    shapeY[5] = rectY[2];
    shapeX[8] = rectX[2];                             //next left up
    shapeY[8] = rectY[2] - (int)Math.round(h*proportionH[2]);
    shapeX[1] = rectX[3];                             //right up
    // Puts the right edge the same distance below shapeY[8] as shapeY[6] is above rectY[2]. With
    // rectY[2] = 100, h = 100, proportionH[1] = 0.1 and proportionH[2] = 0.3, shapeY[6] = 90,
    // shapeY[8] = 70 and shapeY[1] = 80.
    shapeY[1] = shapeY[8] + ( rectY[2] - shapeY[6] );
    shapeX[7] = shapeX[5];                            //next left buttom
    shapeY[7] = shapeY[1];
    shapeX[4] = rectX[3];                             //next right up
    shapeY[4] = rectY[0] + ( shapeY[1] -  shapeY[8] );
                                                      //top left
    shapeX[14] = rectX[0];
    shapeY[14] = rectY[0];
    shapeX[13] = shapeX[5];                           //next left buttom
    shapeY[13] = shapeY[4];
    
    shapeX[2] = rectX[3];  
    // This is the midpoint of shapeY[1] and shapeY[4]. The integer division truncates before
    // Math.round, so a gap of 15 moves only 7.
    shapeY[2] = shapeY[1] - Math.round( ( shapeY[1] - shapeY[4] ) / 2 );
    shapeX[10] = rectX[2];
    shapeY[10] = shapeY[8] - Math.round( ( shapeY[8] - rectY[0] ) / 2 );
    shapeX[9] = shapeX[5];
    shapeY[9] = shapeY[2];
    
    shapeX[3] = rectX[7];                             //right buttom
    shapeY[3] = rectY[7] + (int)Math.round(h*proportionH[2]);
  	// Tag 2 comes from limitedCondition when the second height point was dragged past shapeY[2].
  	// It keeps shapeY[3] level with shapeY[2].
  	if (tag == 2) shapeY[3] = shapeY[2]; 
    
    shapeX[12] = rectX[0];
    shapeY[12] = rectY[0] + ( shapeY[6] - shapeY[8] );
    shapeX[11] = shapeX[5];                           //next left buttom
    shapeY[11] = shapeY[3];
    
    shapeX[15] = rectX[2] + (int)Math.round(w * proportionW[0]);//first change point
    shapeY[15] = rectY[2];
    shapeX[16] = shapeX[15];
    shapeY[16] = rectY[0];
    
    shapeX[17] = shapeX[15] + (int)Math.round(w * 0.125);//second change point
    shapeY[17] = rectY[2];
    shapeX[18] = shapeX[17];
    shapeY[18] = rectY[0];
    if ( tag == 1 )
    {
    	// With tag 1, the second change point moves onto the center line rectX[7].
    	shapeX[17] = rectX[7];
    	shapeX[18] = rectX[7];
    }    
    // When the first height proportion is exactly zero, the y values below shift by one pixel.
    // They move one way for quadPosition 3 and 4 and the opposite way for every other value.
    if ( proportionH[1] == 0 )
    {
      if (quadPosition != 4 && quadPosition != 3)
      {
      	shapeY[1] -= 1; 
        shapeY[2] -= 1;
        shapeY[6] += 1;
        shapeY[7] -= 1;
        shapeY[9] -= 1;
        shapeY[12] -= 1;
   		 	shapeY[13] -= 1;
        // The test holds when shapeX[17] is within 2 of shapeX[0] and shapeY[2] is within 1 of
        // shapeY[3].
        if (Math.abs(shapeX[17] - shapeX[0]) >= 0 && Math.abs(shapeX[17] - shapeX[0]) <= 2 && 
        		Math.abs(shapeY[2] - shapeY[3]) >= 0 && Math.abs(shapeY[2] - shapeY[3]) <= 1) 
        {
        	shapeY[19] -= 1;
        }
        else
        {
        	shapeY[39] = shapeY[20] = shapeY[19] += 1;
        }
        if (proportionH[2] == 0) shapeY[44] = shapeY[36];
        else shapeY[44] -= 1;
      }
      else
      {
      	shapeY[1] += 1; 
        shapeY[2] += 1;
        shapeY[6] -= 1;
        shapeY[7] += 1;
        shapeY[9] += 1;
        shapeY[12] += 1;
   		 	shapeY[13] += 1;
        if (Math.abs(shapeX[0] - shapeX[17]) >= 0 && Math.abs(shapeX[0] - shapeX[17]) <= 2 && 
        		Math.abs(shapeY[3] - shapeY[2]) >= 0 && Math.abs(shapeY[3] - shapeY[2]) <= 1) 
        {
        	shapeY[19] -= 1;
        }
        else
        {
        	shapeY[39] = shapeY[20] = shapeY[19] += 1;
        }
        shapeY[22] = shapeY[41] = shapeY[16];
        if (proportionH[2] == 0) shapeY[44] = shapeY[36];
        else shapeY[44] += 1;
      }
    }    
  	// This must follow the placement of points 0 to 18, since its curves and sticks read them. It
  	// also reads slots 26 to 33, which the mirror loop below fills only later in this method.
  	setSubtractPart();
	 	shapeX[19] = shapeX[17];
	 	shapeX[20] = shapeX[17];
   	shapeX[22] = shapeX[15];
    shapeX[44] = shapeX[15];
	 	// Point 21 is the integer midpoint between points 22 and 20.
	 	shapeX[21] = shapeX[22] + (shapeX[20] - shapeX[22]) / 2;
	 	shapeY[21] = shapeY[22] + (shapeY[20] - shapeY[22]) / 2;
   	shapeX[43] = rectX[7] + (rectX[7] - shapeX[44]);
   	shapeY[43] = shapeY[44];
   	for (int i = 42; i > 23; i--) 
   	{
       	// Each x is reflected about rectX[7]: with rectX[7] = 100 and shapeX[5] = 40, shapeX[24] =
       	// 160. The y values are copied unchanged.
       	shapeX[i] = rectX[7] + (rectX[7] - shapeX[i - 19]);
       	shapeY[i] = shapeY[i - 19];
    }
  	// All 45 points are copied, so the rotated arrays start this pass equal to the unrotated ones.
  	for (int i = 0; i < 45; i++)  
	  {
	  	rotatedShapeX[i] = shapeX[i];  
	  	rotatedShapeY[i] = shapeY[i];  
	  }
    setProportionCPCenter();
  }
  
  void setSubtractPart()
  {
  	// Each stick is a four-point polygon one pixel wide. Every Area built from a curve is tested
  	// against a stick, and getIntersectPartPoint receives slot indices 0 to 4.
  	int[] stickX = new int[4], stickY = new int[4];
  	
  	GeneralPath curve = new GeneralPath(); 
  	curve.reset();
  	curve.moveTo(shapeX[10], shapeY[10]);
    curve.quadTo(shapeX[9], shapeY[9], shapeX[2], shapeY[2]);
    curve.quadTo(shapeX[28], shapeY[28], shapeX[29], shapeY[29]);
    curve.lineTo(shapeX[10], shapeY[10]);
    
    // The first stick stands at an eighth of w right of rectX[0] and spans from rectY[2] to
    // rectY[0].
    stickX[0] = rectX[0] + (int)Math.round(w * 0.125);
    stickY[0] = rectY[2];
    stickX[1] = stickX[0];
    stickY[1] = rectY[0];
    stickX[2] = stickX[0] + 1;
    stickY[2] = rectY[0] - 1;
    stickX[3] = stickX[0] + 1;
    stickY[3] = rectY[2] - 1;
    
  	Polygon ptg3 = new Polygon(stickX, stickY, stickX.length);
    Area a2 = new Area(curve);
    getIntersectPartPoint(ptg3, 0, a2);
    
    curve.reset();
    curve.moveTo(shapeX[14], shapeY[14]);
    curve.quadTo(shapeX[13], shapeY[13], shapeX[4], shapeY[4]);
    curve.quadTo(shapeX[32], shapeY[32], shapeX[33], shapeY[33]);
    curve.lineTo(shapeX[14], shapeY[14]);
    stickX[0] = shapeX[17];
    stickY[0] = shapeY[17];
    stickX[1] = shapeX[18];
    stickY[1] = shapeY[18];
    stickX[2] = shapeX[18] + 1;
    stickY[2] = shapeY[18] - 1;
    stickX[3] = shapeX[17] + 1;
    stickY[3] = shapeY[17] - 1;
    ptg3 = new Polygon(stickX, stickY, stickX.length);
    a2 = new Area(curve);
    
    getIntersectPartPoint(ptg3, 1, a2);
    
    curve.reset();
    curve.moveTo(shapeX[12], shapeY[12]);
    curve.quadTo(shapeX[11], shapeY[11], shapeX[3], shapeY[3]);
    curve.quadTo(shapeX[30], shapeY[30], shapeX[31], shapeY[31]);
    curve.lineTo(shapeX[12], shapeY[12]);
    a2 = new Area(curve);
    // This call reuses the stick through points 17 and 18 against the third curve.
    getIntersectPartPoint(ptg3, 2, a2);
    
    stickX[0] = shapeX[15];
    stickY[0] = shapeY[15];
    stickX[1] = shapeX[16];
    stickY[1] = shapeY[16];
    stickX[2] = shapeX[16] + 1;
    stickY[2] = shapeY[16] - 1;
    stickX[3] = shapeX[15] + 1;
    stickY[3] = shapeY[15] - 1;
    ptg3 = new Polygon(stickX, stickY, stickX.length);
    // The fourth test keeps the third curve but uses a new stick through points 15 and 16. The
    // fifth test reuses that stick.
    a2 = new Area(curve);
    
    getIntersectPartPoint(ptg3, 3, a2);
    
    curve.reset();
    curve.moveTo(shapeX[8], shapeY[8]);
    curve.quadTo(shapeX[7], shapeY[7], shapeX[1], shapeY[1]);
    curve.quadTo(shapeX[26], shapeY[26], shapeX[27], shapeY[27]);
    curve.lineTo(shapeX[8], shapeY[8]);
    a2 = new Area(curve);
    getIntersectPartPoint(ptg3, 4, a2);
  }
  
  protected void setProportionCPCenter()  
  { 
  	rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[15];
    rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = shapeY[6];
    rotatedProportionCPCenter[2].x = proportionCPCenter[2].x = shapeX[3];
    rotatedProportionCPCenter[2].y = proportionCPCenter[2].y = shapeY[3];
    if (rectY[0] < rectY[4])
    {
      // Handle 0 keeps the x of the first change point. Its y is offset from rectY[2] by
      // getProportionCPDistanceValue, and the sign depends on whether rectY[0] is above rectY[4].
      rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = rectY[2] + getProportionCPDistanceValue();
    }
    else
    {
      rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = rectY[2] - getProportionCPDistanceValue();
    }
    if (rectX[0] < rectX[4])
    {
      // Handle 1 is offset horizontally from rectX[2], with the sign chosen by the order of
      // rectX[0] and rectX[4].
      rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = rectX[2] - getProportionCPDistanceValue();
    }
    else
    {
      rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = rectX[2] + getProportionCPDistanceValue();
    }
  }        
  
	public void limitedCondition(int mx, int my, int controlPointIndex)
	{
		tag = 0;
    super.limitedCondition(mx, my, controlPointIndex);

	 	// Whatever the parent call leaves in tag is cleared, so only case 22 here can set it.
	 	tag = 0;
		switch ( controlPointIndex ) 
	  {  
	    case 21: //first height point
	      if (rectY[0] < rectY[4])
	      {
		      if (my >= rectY[2])
 		      {
	        	proportionH[1] = 0.0;
	        	return;
	      	}
		      else if (my <= shapeY[8]) my = shapeY[8];
	      }
	      else
	      {
		      if (my <= rectY[2])
 		      {
        		proportionH[1] = 0.0;
        		return;
      	  }
		      else if (my >= shapeY[8]) my = shapeY[8];
	      }
			  // The point clamps at shapeY[8], and reaching rectY[2] sets zero. For example,
			  // rectY[2] = 100, my = 90 and h = 100 give 0.1.
			  proportionH[1] = (double)(rectY[2] - my) / (double)h;
	      break;	 
	    case 22: //second height point
	      if (rectY[0] < rectY[4])
	      {
       		if (my >= shapeY[2]) 
       		{
       			// Past shapeY[2], proportionH[2] stays as it was and only tag 2 is recorded.
       			tag = 2;
       			return;
       		}
    		  else if (my <= shapeY[4]) my = shapeY[4];
      	}
      	else
      	{
      		if (my <= shapeY[2]) 
       		{
       			tag = 2;
       			return;
       		}
    		  else if (my >= shapeY[4]) my = shapeY[4];
      	}
       	// The point clamps at shapeY[4]. For example, my lying 30 below rectY[0] with h = 100
       	// gives 0.3.
       	proportionH[2] = (double)(my - rectY[0]) / (double)h;
	      break;
	  }
	}
  
  public Rectangle getCellRectangle()
	{
		int temp = shapeY[6] - shapeY[12]; 
		int cellX = 0, cellY = 0;
		int cellW = Math.abs(shapeX[43] - shapeX[44]);
    // temp is the gap between points 6 and 12. The cell spans points 43 to 44 across, and its
    // height runs from shapeY[22] less temp to shapeY[3].
    int cellH = Math.abs(shapeY[22] - temp - shapeY[3]);
		// quadPosition picks the corner. Any value other than 1 to 4 leaves the corner at (0, 0).
		switch ( quadPosition )
    {
    	case 1:
        cellX = shapeX[44];
        cellY = shapeY[22] + temp;
        break;
      case 2:
        cellX = shapeX[43];
        cellY = shapeY[41] + temp;
        break;
      case 3:
        cellX = shapeX[41];
        cellY = shapeY[3];
        break;
      case 4:
        cellX = shapeX[44];
        cellY = shapeY[3];
        break;
    }

    return getCellFourDirection(cellX, cellY, cellW, cellH);
	}        
  
  public boolean isAvailable3D(){return false;}
  
	public TAutoShape getClone()
	{   
    TAutoCurvedDownRibbon as = new TAutoCurvedDownRibbon();            
    as.setPropertiesByTObject(this, (byte) 0);
    return as;  
	}
}
