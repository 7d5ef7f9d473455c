/*
 * Builds and renders a right-pointing block arrow with two vertical stripes to the left of its
 * shaft, inside the rectangle given by rectX/rectY, w and h. setShapePoints lays out 15 points
 * from proportionW[0] and proportionH[0]. Points 0–6 form the arrow outline, and points 7–10 and
 * 11–14 form the two stripes. limitedCondition turns a dragged handle back into those proportions
 * and sets tag for the collapsed cases. drawShapeGeneralPath rebuilds the stripe polygons from the
 * rotated points, and drawing, hit testing, bounds and getArea then read them. readShape3D
 * extrudes all three pieces into t3d vertices and side faces, and setShapePoints3D adds the caps
 * of the arrow body.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;
import com.dormedor.tgraphics.TPoint3D;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.util.Vector;

public class TAutoStripedRightArrow extends TAutoShape{
	/**
	 * Stripe outlines start empty and change only in drawShapeGeneralPath, so drawing, hit testing
	 * and getArea see no stripes until it has run.
	 */
	Polygon partPolygon1 = new Polygon();
	Polygon partPolygon2 = new Polygon();
	public TAutoStripedRightArrow() {
		super(15,1);shapeType = 1316;
		numAnotherPoints = 8;
		anotherPointType = 2; 
		// By default the head's base sits three quarters of the way across, and the shaft is inset
		// a quarter of h from rows rectY[0] and rectY[2]. For example, w=300 and h=100 put the
		// base at x=225 and the shaft edges 25 in from the top and bottom.
		proportionW[0] = 0.75;	proportionH[0]=0.25;	
	}
	public void setShapePoints() {
		shapeX[0] = rectX[5];
    	shapeY[0] = rectY[5];
		shapeX[1] = rectX[0] + (int)Math.round(w * proportionW[0]);
		shapeY[1] = rectY[0];
		shapeX[2] = shapeX[1];
		// tag 1 means the handle was clamped to row rectY[1], so the shaft's top and bottom edges
		// both sit on that row and the shaft has no height.
		if(tag==1){
			shapeY[2]=rectY[1]; 
			shapeY[4]=rectY[1];
		}else{
			shapeY[2]=rectY[0]+ (int)Math.round(h * proportionH[0]);
			shapeY[4]=rectY[2]-(int)Math.round(h * proportionH[0]);
		}
		
		// tag 2 means the handle was clamped to the shaft's left edge, so the shaft starts at the
		// head's base and has zero length; otherwise it starts a sixth of w from the left.
		if(tag==2){
			shapeX[3] = shapeX[2];	shapeX[4] = shapeX[3];
		}else{
			shapeX[3] = rectX[0] + Math.round(w * 1/6);shapeX[4] = shapeX[3];
		}
		shapeY[3] = shapeY[2];
		shapeX[5] = shapeX[1];	shapeY[5] = shapeY[4];
		shapeX[6] = shapeX[1];	shapeY[6] = rectY[2];
		
		// The first stripe spans w/15 to 2w/15 from the left, which is x 20 to 40 for w=300, and
		// shares the shaft's top and bottom rows. Its points run top, bottom, bottom, top, so the
		// four form a closed outline.
		shapeX[7] = rectX[0] + Math.round(w * 1/15); shapeY[7] = shapeY[2];
		shapeX[8] = shapeX[7]; shapeY[8] = shapeY[4];
		
		shapeX[9] = rectX[0] + Math.round(w * 2/15); shapeY[9] = shapeY[4];
		shapeX[10] = shapeX[9]; shapeY[10] = shapeY[2];
		
		// The second stripe runs from the left edge to w/30, for example 0 to 10 for w=300.
		shapeX[11] = rectX[0]; shapeY[11] = shapeY[2];
		shapeX[12] = rectX[0]; shapeY[12] = shapeY[4];
		
		shapeX[13] = rectX[0] + Math.round(w * 1/30); shapeY[13] = shapeY[4];
		shapeX[14] = shapeX[13]; shapeY[14] = shapeY[2];
		
		// Drawing, filling, the stripe polygons and the 3D vertices all read the rotated arrays,
		// so these must be refreshed after every layout.
		for(int i=0;i<15;i++){
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
    	setProportionCPCenter();    	
	}
	/**
	 * Clamps the handle and converts it back into proportions. x is held between the shaft's
	 * current left edge shapeX[3] and rectX[4], and y between rectY[0] and rectY[1]; each branch
	 * also handles a flipped rectangle. Hitting the x limit at shapeX[3] sets tag 2, and hitting
	 * rectY[1] sets tag 1. mx and my are local, so the clamp only shows through the proportions:
	 * with rectX[0]=0 and w=300, mx=240 gives 0.8.
	 */
	void limitedCondition(int mx,int my,int controlPointIndex) {
		  tag =0;
		  if(rectX[0]<rectX[4]) 
		  {
			   if(mx<=shapeX[3]) {
					mx = shapeX[3];tag = 2;
			   }else if(mx >= rectX[4]) {
					mx =rectX[4];
			   }
		  }else {
			   if(mx >= shapeX[3]) {
					mx = shapeX[3];
					tag = 2;
			   }else if(mx <= rectX[4]) {
					mx =rectX[4];
			   }
		  }
		  if(rectY[0]<rectY[4]) 
				  {
			   if(my <= rectY[0]) my = rectY[0];
			   else if(my >=rectY[1]) {
			    my = rectY[1];tag=1;
			   }
		  }
		  else 
		  {
			   if(my >= rectY[0]) my = rectY[0];
			   else if(my <=rectY[1]) {
			    my = rectY[1];tag=1;
			   }
		  }		
			proportionW[0] = (double)(mx - rectX[0])/w;
			proportionH[0] = (double)(my -rectY[0])/h;		
	}	
    protected void setProportionCPCenter() {
    	// The single handle sits at the corner where the shaft's top meets the head's base.
    	rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[2];
    	rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[2];
    }
	public void drawAutoShape(Graphics2D g) {
		// Only the first seven points form the arrow body; the stripes come from their cached
		// polygons.
		g.drawPolygon(rotatedShapeX,rotatedShapeY,7);
		g.drawPolygon(partPolygon1);
		g.drawPolygon(partPolygon2);
		
	}

	public void fillAutoShape(Graphics2D g) {
		g.fillPolygon(rotatedShapeX,rotatedShapeY,7);
		g.fillPolygon(partPolygon1);
		g.fillPolygon(partPolygon2);
	}	
	
	

	public void drawShapeGeneralPath() {
		partPolygon1 = super.getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, 7, 10);
		partPolygon2 = super.getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, 11, 14);
	}
	public boolean isInsideOnly2DShape(int mx, int my) {
		// A 4x4 box centred on the pointer counts as a hit if it touches the body or either
		// stripe, which gives a 2-pixel tolerance.
		if(getPolygon().intersects(new Rectangle(mx-2,my-2,4,4)))
			return true;
		else if(partPolygon1.intersects(new Rectangle(mx-2,my-2,4,4)))
			return true;
		else if(partPolygon2.intersects(new Rectangle(mx-2,my-2,4,4)))
			return true;
		else
			return false;
	}
	
	public Rectangle getRectangle2D() {
		// The bounds are the union of all three pieces, so the stripes are included.
		Rectangle r = getPolygon().getBounds();
		r.add(partPolygon1.getBounds());
		r.add(partPolygon2.getBounds());
		return r;
	}
	public Area getArea() {
		// The 3D area is built once and cached in area3D, while the 2D area is rebuilt on every
		// call as the union of the body and both stripes.
		if(is3D()){
			if(area3D==null){
				makeArea3D();
				return area3D;
			}else{
				return area3D;
			}
		}else{
			Area body = new Area(new Polygon(rotatedShapeX,rotatedShapeY,7));
			Area tag1 = new Area(partPolygon1);
			Area tag2 = new Area(partPolygon2);
			body.add(tag1);
			body.add(tag2);
			return body;
		}
	}
	/**
	 * Draws each face's edges between screen points: 0-1-2-3 when the face has more than three
	 * indices, 0-1-2 otherwise. Every face except the last two also gets a closing edge from the
	 * first index to the fourth.
	 */
	void drawWireFrame(Graphics2D g,TPoint2D[] vScr, Vector polyList,int nFaces)
	{int i,j, n,nrsSize;
	
		int[] vindex;
		g.setColor(Color.black);
		for (i=0;i<nFaces;i++)
		{Polygon pg=new Polygon();
			nrsSize=((TPolygon3D)polyList.elementAt(i)).getNrs().length;
			vindex=((TPolygon3D)polyList.elementAt(i)).getNrs();		
			for (j=0;j<nrsSize;j++)
				if (vindex[j]>=0)
				{
					int temp=0;
					if(nrsSize>3)
						temp=2;
					else
						temp=1;
						for(n=0;n<=temp;n++){ 
								g.drawLine(iX(vScr[vindex[n]].x),iY(vScr[vindex[n]].y),
									iX(vScr[vindex[n+1]].x),iY(vScr[vindex[n+1]].y));
					}
				}
					if(!(i==nFaces-1)&&!(i==nFaces-2))
							g.drawLine(iX(vScr[vindex[0]].x),iY(vScr[vindex[0]].y),
									iX(vScr[vindex[3]].x),iY(vScr[vindex[3]].y));
		}
	}

	public boolean readShape3D(){ 
		int m;
		int[] iA = new int[1];
      // Starts from an empty model; vertex 0 is the shape centre, with y negated as for every
      // vertex.
      t3d.theta=theta3d;
	  t3d.phi=phi3d;	
	  t3d.w.removeAllElements();
	  t3d.polyList.removeAllElements();		
	  Vector vnrs=new Vector();    
      t3d.addVertex(0,0,center.x,-center.y);
      m=0;
      // For quadPosition 1 or 3, each piece is entered in reverse: vertex 1 is point 6, vertex 7
      // is point 0 and vertex 8 is point 10. Other quadrants map vertex i to point i-1, and the
      // cap index lists further down are chosen per quadrant to match.
      switch(quadPosition)
      {
      	case 1:
      	case 3:
      		for(int i=7;i>=1;i--){
      			t3d.addVertex(7-i+1,0,rotatedShapeX[i-1],-rotatedShapeY[i-1]);
      		}
      		for(int i=11;i>=8;i--){
      			t3d.addVertex(8+m,0,rotatedShapeX[i-1],-rotatedShapeY[i-1]);
      			m++;
      		}
      		m=0;
      		for(int i=15;i>=12;i--){
      			t3d.addVertex(12+m,0,rotatedShapeX[i-1],-rotatedShapeY[i-1]);
      			m++;
      		}
      		break;
      	default: 
            for ( int i=1;i<=rotatedShapeX.length;i++)//draw vertex
                t3d.addVertex(i,0,rotatedShapeX[i-1],-rotatedShapeY[i-1]);
      }
      
      // Each front vertex i gets a back twin i+backupSize at x -depth3d. Fixed indices such as 16,
      // 22 and 30 assume backupSize is 15.
      int backupSize = rotatedShapeX.length;
      for ( int i=1;i<=backupSize;i++) 
          t3d.addVertex(i+backupSize,-depth3d,((TPoint3D)t3d.w.elementAt(i)).y,((TPoint3D)t3d.w.elementAt(i)).z);  
        
      t3d.shiftToOrigin();
      
    //draw front and back of the 3dEdge     
      vnrs.removeAllElements();
      // Front and back caps of the two stripes; the back index lists run in reverse order.
      for(int i=8;i<=11;i++){
      	 vnrs.addElement(new Integer(i));
      }
      addFrontPolyList(vnrs);
      vnrs.removeAllElements();
      for(int i=12;i<=backupSize;i++){
      	vnrs.addElement(new Integer(i));
      }
      addFrontPolyList(vnrs);
      vnrs.removeAllElements();
      for(int i=30;i>=27;i--){
      	vnrs.addElement(new Integer(i));
      }
      addBackPolyList(vnrs);
      vnrs.removeAllElements();
      for(int i=26;i>=23;i--){
      	vnrs.addElement(new Integer(i));
      }
      addBackPolyList(vnrs);
      
      //draw side of the 3dEdge
      for(int i=1;i<7;i++){	//1-6
      	// Side walls join each outline edge i to i+1 with its back twins. The separate quads close
      	// each piece, for example {1,7,22,16} joins the arrow's first and last vertices.
      	iA = new int[]{i+backupSize,i+backupSize+1,i+1,i};
      	add3DPointIndexToVector(iA, vnrs,1);
      }
      iA = new int[]{1,7,22,16};
      add3DPointIndexToVector(iA, vnrs,1);
      for(int i=8;i<11;i++){	
      	iA = new int[]{i+backupSize,i+backupSize+1,i+1,i};
      	add3DPointIndexToVector(iA, vnrs,1);
      }
      iA = new int[]{8,11,26,23};
      add3DPointIndexToVector(iA, vnrs,1);
      for(int i=12;i<backupSize;i++){
      	iA = new int[]{i+backupSize,i+backupSize+1,i+1,i};
      	add3DPointIndexToVector(iA, vnrs,1);
      }
      vnrs.removeAllElements();
      iA = new int[]{12,15,30,27};
      add3DPointIndexToVector(iA, vnrs,1);
      
      // When the fill is semitransparent, the same wall quads are added again with their vertex
      // order reversed.
      if(fillEffectsProperties.isSemitransparent()){
      	vnrs.removeAllElements();
        for(int i=1;i<7;i++){	//1-6
        	iA = new int[]{i,i+1,i+backupSize+1,i+backupSize};
        	add3DPointIndexToVector(iA, vnrs,1);
        }
        iA = new int[]{16,22,7,1};
        add3DPointIndexToVector(iA, vnrs,1);
        for(int i=8;i<11;i++){	
        	iA = new int[]{i,i+1,i+backupSize+1,i+backupSize};
        	add3DPointIndexToVector(iA, vnrs,1);
        }
        iA = new int[]{23,26,11,8};
        add3DPointIndexToVector(iA, vnrs,1);
        for(int i=12;i<backupSize;i++){
        	iA = new int[]{i,i+1,i+backupSize+1,i+backupSize};
        	add3DPointIndexToVector(iA, vnrs,1);
        }
        vnrs.removeAllElements();
        iA = new int[]{27,30,15,12};
        add3DPointIndexToVector(iA, vnrs,1);
      }
      // The arrow body's own front and back caps come from setShapePoints3D.
      setShapePoints3D(t3d);
		return true;
	}
	void addFrontPolyList(Vector vnrs){
		// A list of fewer than two indices adds no face.
		if(vnrs.size()>=2)
			t3d.polyList.addElement(new TPolygon3D(vnrs,true));	
	}
	void addBackPolyList(Vector vnrs){
		if(vnrs.size()>=2)
			t3d.polyList.addElement(new TPolygon3D(vnrs));
	}
	/**
	 * Clears vnrs and refills it from iA, so callers can pass one shared vector. position 0 adds a
	 * front face, and any other value adds a back face.
	 */
	public void add3DPointIndexToVector(int[] iA, Vector vnrs, int position){
		vnrs.removeAllElements();
		for(int i=0;i<iA.length;i++)
			vnrs.addElement(new Integer(iA[i]));
		if(position==0)
			addFrontPolyList(vnrs);
		else
			addBackPolyList(vnrs);
	}
	/**
	 * Chooses the body caps by degenerate case. A zero-length shaft gives the head triangle alone,
	 * and a shaft as tall as the head's base keeps five points. A normal shaft keeps all seven,
	 * and a zero-height shaft gives the triangle. A zero-length head, with point 0 sharing x with
	 * point 1, gives the shaft rectangle instead.
	 */
	public void setShapePoints3D(T3D t3d){
		Vector vnrs = new Vector();
		if(shapeX[1] == shapeX[3]){
			setTriangle(vnrs,t3d);
		}else if(shapeY[1] == shapeY[2] && shapeY[1] != shapeY[5]){
			if(shapeX[0] == shapeX[1]){
				setRectangle(vnrs,t3d);
			}else{
				int[] iA;
				switch(quadPosition){
				case 2:	
				case 4:	
					// Vertices 1,2,4,5,7 are points 0,1,3,4,6, which skips point 2 lying on point
					// 1 and point 5 lying on point 6.
					iA = new int[]{1,2,4,5,7};
					add3DPointIndexToVector(iA, vnrs,0);
					break;
				default: 
					iA = new int[]{7,1,3,4,5};
					add3DPointIndexToVector(iA, vnrs,0);
					break;
				}
				iA = (quadPosition==2 || quadPosition==4) ? new int[]{16,22,20,19,17} : new int[]{16,22,20,19,18};
				add3DPointIndexToVector(iA, vnrs,1);
			}
			

		}else if(shapeY[2] != shapeY[5]){
			if(shapeX[0] == shapeX[1]){
				setRectangle(vnrs,t3d);
			}else{
				int[] iA;
				switch(quadPosition){
				case 2:	
				case 4:	
					iA = new int[]{1,2,3,4,5,6,7};
					add3DPointIndexToVector(iA, vnrs,0);
					break;
				default: 
					iA = new int[]{7,1,2,3,4,5,6};
					add3DPointIndexToVector(iA,vnrs,0);
					break;
				}
				iA = new int[]{16,22,21,20,19,18,17};
				add3DPointIndexToVector(iA, vnrs,1);
			}
		}else if(shapeX[0] != shapeX[1]){
			setTriangle(vnrs, t3d);
		}		
	}
	void setRectangle(Vector vnrs,T3D t3d){
		int[] iA;
		switch(quadPosition){
		case 2:	
		case 4:	
			// These vertices are the shaft outline, points 2 to 5.
			iA = new int[]{3,4,5,6};
			add3DPointIndexToVector(iA, vnrs,0);
			iA = new int[]{18,21,20,19};
			add3DPointIndexToVector(iA, vnrs,1);
			break;
		default: 
			iA = new int[]{2,3,4,5};
			add3DPointIndexToVector(iA,vnrs, 0);
			iA = new int[]{17,20,19,18};
			add3DPointIndexToVector(iA, vnrs,1);
			break;
		}		
	}
	void setTriangle(Vector vnrs,T3D t3d){
		int[] iA;
		switch(quadPosition){
		case 2:	
		case 4:	
			// The head triangle is the tip and the head's two outer corners, points 0, 1 and 6.
			iA = new int[]{1,2,7};
			add3DPointIndexToVector(iA, vnrs,0);
			iA = new int[]{16,22,17};
			add3DPointIndexToVector(iA, vnrs,1);
			break;
		default: 
			iA = new int[]{7,1,6};
			add3DPointIndexToVector(iA,vnrs,0);
			iA = new int[]{22,21,16};
			add3DPointIndexToVector(iA,vnrs,1);
			break;
		}		
	}
	public Rectangle getCellRectangle() {   
		// p is where the head's upper slanted edge, from point 1 to tip point 0, crosses the
		// horizontal through the shaft's top. The cell runs from the shaft's left edge to p.x, and
		// its height is twice p's vertical distance from the tip.
		Point p = getIntersectPoint(shapeX[1],shapeY[1],shapeX[0],shapeY[0],shapeX[3],shapeY[3],shapeX[0]+5,shapeY[3]);
		int cellX=0, cellY=0; 
		int cellW = Math.abs(shapeX[4] - p.x);
		int cellH = Math.abs(shapeY[0] - p.y)*2;
		switch(quadPosition){
		case 1:cellX = shapeX[4]; cellY = shapeY[4];break;
		case 2:cellX = p.x; cellY = p.y-cellH;break;
		case 3:cellX = p.x; cellY = p.y;break;
		case 4:cellX = shapeX[3]; cellY = shapeY[3];break;
		}
		return getCellTwoDirection(cellX,cellY,cellW,cellH);
	}
	public TAutoShape getClone(){
		TAutoStripedRightArrow as = new TAutoStripedRightArrow();
		// Copies this shape's properties onto a fresh instance.
		as.setPropertiesByTObject(this,(byte)0x00);
		return as;
	}
}
