/*
 * Models a straight segment whose endpoints are bounding-rectangle points 0 and 4, with zero
 * minimum width and height so horizontal and vertical lines are allowed. It replaces the base
 * shape's drawing, handles, hit testing and bounds: only the two endpoints get handles, the stroke
 * follows the line effect dash style and width, nothing is filled, and hit tests use a thin band
 * around the segment.
 */
package com.dormedor.tautoshape;

import com.dormedor.tobjects.TObjectStaticValues;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Area;

public class TAutoLine extends TAutoShape {
	public TAutoLine() {
		super(2,0);
		shapeType=1000;
		numAnotherPoints=1;
		minimumWidth=0;
		minimumHeight=0;
	}
	public void setShapePoints(){
		shapeX[0]=rectX[0];shapeY[0]=rectY[0];
		shapeX[1]=rectX[4];shapeY[1]=rectY[4];
		for(int i=0;i<2;i++){
			 rotatedShapeX[i]=shapeX[i];
			 rotatedShapeY[i]=shapeY[i];
		 }
	}
	public void drawTObjectControlPoint(Graphics2D g,float zoomRate){
		 setZoomRate(zoomRate);
		 
		 drawRotationControlPoint(g,zoomRate);
		 
		// i takes only 0 and 4, the endpoints; each handle is a 6 px square centred on the zoomed
		// point.
		for(int i=0;i<=7;i+=4){
			 g.setColor(Color.white);
			 g.fillRect((int)(rotatedRectX[i]*zoomRate)-3,(int)(rotatedRectY[i]*zoomRate)-3,6,6);
			 g.setColor(Color.black);
			 g.drawRect((int)(rotatedRectX[i]*zoomRate)-3,(int)(rotatedRectY[i]*zoomRate)-3,6,6);
		 }
	}
	public TAutoShape getClone(){
		TAutoLine as=new TAutoLine();
		as.setPropertiesByTObject(this,(byte)0);
		return as;
	}
	public void makeArea(){
		 int x[]=new int[4];
		 int y[]=new int[4];
		 // Each endpoint is offset by 4 px in x and y, giving an 8 px band; a vertical segment
		 // from (50,10) to (50,90) yields the rectangle x 46..54, y 6..94.
		 x[0]=rotatedShapeX[1]-4;y[0]=rotatedShapeY[1]+4;
		 x[1]=rotatedShapeX[1]+4;y[1]=rotatedShapeY[1]+4;
		 x[2]=rotatedShapeX[0]+4;y[2]=rotatedShapeY[0]-4;
		 x[3]=rotatedShapeX[0]-4;y[3]=rotatedShapeY[0]-4;
		 shapeArea=new Area(new Polygon(x,y,x.length));
	}
	public Area getArea(){
		
		// In 3D the area is built once and reused while area3D is non-null; the 2D area is rebuilt
		// on every call from the current rotated points.
		if(is3D()) 
		  {if(area3D==null){
			    makeArea3D();
			    return area3D;
		  	}
			else  return area3D;
		}
		else{
			makeArea();
			return shapeArea;
		}
		
	}
	public void setTObjectOfInsert(byte mouseState,int startX,int startY,int endX,int endY){
		// w and h are signed, negative when the drag goes toward smaller coordinates; mouseState
		// values other than 1 and 3 only update w and h.
		w= endX-startX;
		h= endY-startY;
	  switch(mouseState){
	  case 1:
		 setTObjectAtMouseDragged(startX,startY,w,h,this.center);
	  break;
	  case 3:
		 setTObject(startX,startY,w,h);
	  break;
	  }
	}
	public boolean isInsideOnly2DShape(int mx,int my){
		 int near=2;
		 // Exactly vertical or horizontal lines get a 2 px tolerance across and an inclusive range
		 // along the line: a vertical line at x=50 from y=10 to 90 accepts (52,40) but not
		 // (53,40). Sloped or zero-length lines fall through to the base test.
		 if(this.rotatedRectY[0]<this.rotatedRectY[4] && this.rotatedRectX[0]==this.rotatedRectX[4]){
			 if(mx<=rotatedRectX[0]+near && mx>=rotatedRectX[0]-near ){ 
				 if(rotatedRectY[0]<=my && rotatedRectY[4]>=my) return true;
			 }
			 return false;
		}
		  
		if(this.rotatedRectY[0]>this.rotatedRectY[4] && this.rotatedRectX[0]==this.rotatedRectX[4]){
			 if(mx<=rotatedRectX[0]+near && mx>=rotatedRectX[0]-near){ 
				 if(rotatedRectY[0]>=my && rotatedRectY[4]<=my)return true;
			 }
			 return false;
		}
		if(this.rotatedRectX[0]<this.rotatedRectX[4] && rotatedRectY[0]==rotatedRectY[4]){
			 if(mx<=rotatedRectX[4] && mx>=rotatedRectX[0] && rotatedRectY[0]-near<=my && rotatedRectY[0]+near>=my){ 
				 return true;
			 }
			 return false;
		 }
		if(rotatedRectX[0]>rotatedRectX[4] && rotatedRectY[0]==rotatedRectY[4]){
			 if(mx>=rotatedRectX[4] && mx<=rotatedRectX[0] && rotatedRectY[0]-near<=my && rotatedRectY[0]+near>=my){ 
				 return true;
			 }
			 return false;
		 }
		return super.isInsideOnly2DShape(mx,my);
	}
	public Polygon getPolygon(){
		return new Polygon(this.rotatedShapeX,this.rotatedShapeY, this.rotatedShapeX.length);
	 }
	
	public void drawAutoShape(Graphics2D g){
		  
		 g.setStroke(TObjectStaticValues.getStrokeByDashStyle(lineEffectsProperties.getDashStyle(),lineEffectsProperties.getLineWidth()));
		 g.drawLine(rotatedShapeX[0],rotatedShapeY[0],rotatedShapeX[1],rotatedShapeY[1]);
	}
	
	/**
	 * Nothing is filled for a line.
	 */
	public void fillAutoShape(Graphics2D g){
	
	}
    public Rectangle getRectangle2D(){
    Rectangle rect=new Polygon(this.rotatedRectX,this.rotatedRectY, this.rotatedRectX.length).getBounds();
    	// Zero sizes are raised to 1 so a horizontal or vertical line still has non-empty bounds.
    	if(rect.width==0) rect.width=1;
    	if(rect.height==0) rect.height=1;
    	
     return rect;
    } 
}
