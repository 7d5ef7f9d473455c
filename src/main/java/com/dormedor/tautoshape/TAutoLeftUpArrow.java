/*
 * Builds a twelve-point arrow outline with one tip (point 0) on the rectY[0] edge and the other
 * (point 6) on the rectX[0] edge, sized from the bounding width and height and three stored
 * proportions. setShapePoints turns the proportions into points and places two drag handles.
 * limitedCondition runs when a handle is dragged: it clamps the mouse position, writes the new
 * proportions back and sets tag, which the next setShapePoints reads to snap the shaft points onto
 * the head base. setShapePoints3D reads the computed shapeX/shapeY to pick index lists for the
 * front and back faces, replacing the first two entries of the 3D polygon list.
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class TAutoLeftUpArrow extends TAutoShape{
	public TAutoLeftUpArrow() {
		super(12,2);
		shapeType=1310;
		//adjustableValue의 기본값이 클 때
		//위와 같이 생성자에서 기본값 지정해 준다.
		
		proportionW[0]=1.0/6;
		// With w=h=120 these defaults give offsets of 20, 30 and 50 pixels in setShapePoints.
		proportionH[0]=1f/4;
		proportionW[1]=5.0/12;
	}
	public void setShapePoints(){
		//adjustableValue가 존재 할때는 비율을 지정해야 한다.
		int proportionEndall=(int)Math.round(w*proportionW[0]);
		int proportionEndelse=(int)Math.round(h*proportionH[0]);
		// The cross terms apply a width proportion to the height and vice versa, so the arm along
		// the other axis gets the same relative thickness; e.g. w=120, h=240, proportionW[0]=1/6
		// gives 20 along x and 40 along y.
		int proportionEndallHtoW=(int)Math.round(h*proportionW[0]);
		int proportionEndelseWtoH=(int)Math.round(w*proportionH[0]);
		int proportionEndall2=(int)Math.round(w*proportionW[1]);
		int proportionEndall2HtoW=(int)Math.round(h*proportionW[1]);
		
		// Point 0 sits half of the span left over after proportionW[1] away from rectX[6]: with
		// w=120 and proportionEndall2=50 it lies 35 px below rectX[6].
		shapeX[0]=rectX[6]-(w-proportionEndall2)/2;
		shapeY[0]=rectY[0];
		shapeX[11]=rectX[6];shapeY[11]=rectY[0]+proportionEndelse;
		shapeY[10]=rectY[0]+proportionEndelse;
		shapeX[8]=rectX[0]+proportionEndelseWtoH;shapeX[7]=rectX[0]+proportionEndelseWtoH;
		 shapeY[7]=rectY[2];
		 shapeX[6]=rectX[0];shapeY[6]=rectY[2]-(h-proportionEndall2HtoW)/2;
		 shapeX[5]=rectX[0]+proportionEndelseWtoH;shapeY[5]=rectY[0]+proportionEndall2HtoW;
		 shapeX[4]=shapeX[5];
		 shapeY[2]=shapeY[11];
		 shapeX[1]=rectX[0]+proportionEndall2;shapeY[1]=shapeY[11];
		  
		 // tag is 1 when limitedCondition hit a limit; points 2, 3, 9 and 10 then take point 0's x
		 // and points 3, 4, 8 and 9 take point 6's y, so the shaft edges meet the head base.
		 if(this.tag==1){
			 shapeX[10]=shapeX[0];shapeX[9]=shapeX[0];
			 shapeX[3]=shapeX[0];shapeX[2]=shapeX[0];
			 shapeY[9]=shapeY[6];shapeY[8]=shapeY[6];
			 shapeY[4]=shapeY[6];shapeY[3]=shapeY[6];
		 }
		 else{
			 // Otherwise the shaft edges are inset by proportionEndall from rectX[6] and point 1,
			 // and by proportionEndallHtoW from rectY[4] and point 5.
			 shapeX[10]=rectX[6]-proportionEndall;shapeX[9]=rectX[6]-proportionEndall;
			 shapeX[3]=shapeX[1]+proportionEndall;shapeX[2]=shapeX[1]+proportionEndall;
			 shapeY[9]=rectY[4]-proportionEndallHtoW;shapeY[8]=rectY[4]-proportionEndallHtoW;
			 shapeY[4]=shapeY[5]+proportionEndallHtoW;shapeY[3]=shapeY[5]+proportionEndallHtoW;
		 }
		 
		 //회전된 shapePoint값은 shapePoint 값을 복사
		 for(int i=0;i<12;i++){
			 rotatedShapeX[i]=shapeX[i];
			 rotatedShapeY[i]=shapeY[i];
		 }
		 
		 // Handle positions are read from the points just computed, so this call stays last.
		 setProportionCPCenter();
		
	}
	/**
	 * mx and my are local copies, so clamping only changes the stored proportion; tag is cleared
	 * first and set to 1 only when a limit that collapses the shaft is reached.
	 */
	void limitedCondition(int mx,int my,int controlPointIndex){
		tag=0;
		switch(controlPointIndex){
		 // Handle 0: which bound acts as minimum or maximum depends on the rectangle's
		 // orientation, tested by comparing rectX[0] with rectX[4].
		 case 20:
			 if(rectX[0]<rectX[4]){
				 if(mx>=rectX[6]){
					 mx=rectX[6];
				 }
				 else if(mx<=shapeX[0]){
					 mx=shapeX[0];  
					 tag=1;
				 }
			 }
			 else{
				 if(mx<=rectX[6]){
					 mx=rectX[6];
				 }
				 else if(mx>=shapeX[0]){
					 mx=shapeX[0];  
					 tag=1;
				 }
			 }
			 // my is kept between rectY[0] and point 5's y, with the direction again chosen by
			 // orientation.
			 if(rectY[0]<rectY[3]){
				 if(my<=rectY[0]){
					 my=rectY[0];
				 }
				 else if(my>=shapeY[5]){
					 my=shapeY[5];  
				 }
			 }
			 else{
				 if(my>=rectY[0]){
					 my=rectY[0];
				 }
				 else if(my<=shapeY[5]){
					 my=shapeY[5];  
				 }
			 }
			 
			 // Example: rectX[6]=200, w=120, mx=180 gives proportionW[0]=20/120=1/6; rectY[0]=0,
			 // h=120, my=30 gives proportionH[0]=0.25.
			 proportionW[0]=(double)(rectX[6]-mx)/w;
			 proportionH[0]=(double)(my-rectY[0])/h;
			 break;
		   
		// Handle 1 moves along x only; my is not used here.
		case 21:
			
			 if(rectX[0]<rectX[6]){
				// When point 4 is within 1 px of point 1 and the shaft has collapsed (point 10
				// equals point 2), tag stays 1 and the method returns with proportionW[1]
				// unchanged.
				if(shapeX[1]-1<=shapeX[4] && shapeX[4]<=shapeX[1]+1 && shapeX[10]==shapeX[2]){  
					   tag=1; 
					   return;
				}
				else if(mx<=shapeX[4] && shapeX[2]!=shapeX[10]){
					   mx=shapeX[4]; 
				}
				else if(mx+(rectX[6]-shapeX[10])> shapeX[10]){
					mx=rectX[6]-(rectX[6]-shapeX[10])*2;
					tag=1;
				}
			 }
			  else{
				  if(shapeX[1]-1<=shapeX[4] && shapeX[4]<=shapeX[1]+1 && shapeX[10]==shapeX[2]){  
					  tag=1;
					  return;
					  }
					else if(mx>=shapeX[4] && shapeX[2]!=shapeX[10]){
						   mx=shapeX[4];
					   }
					else if(mx+(rectX[6]-shapeX[10])< shapeX[10]){
						mx=rectX[6]-(rectX[6]-shapeX[10])*2;
						tag=1;
				    }
			  }
			  
			 // e.g. mx=rectX[0]+50 with w=120 stores 50/120, the default 5/12.
			 proportionW[1]=(double)(mx-rectX[0])/w;
			 break;
		   }
		}
	
	/**
	 * Handle 0 goes on point 10 and handle 1 at point 1's x, pushed past rectY[0] by
	 * getProportionCPDistanceValue on the side away from rectY[4]; both the plain and rotated
	 * handle arrays get each value.
	 */
	protected void setProportionCPCenter(){
		 rotatedProportionCPCenter[0].x=proportionCPCenter[0].x=shapeX[10];
		 rotatedProportionCPCenter[0].y=proportionCPCenter[0].y=shapeY[10];
		 rotatedProportionCPCenter[1].x=proportionCPCenter[1].x=shapeX[1];
		 if(rectY[0]<rectY[4]){
			 rotatedProportionCPCenter[1].y=proportionCPCenter[1].y=rectY[0]-getProportionCPDistanceValue();
		 }
		 else{
			 rotatedProportionCPCenter[1].y=proportionCPCenter[1].y=rectY[0]+getProportionCPDistanceValue();
		 }
	}
	/**
	 * getIntersectPoint is given the segment from point 6 to point 5 and a horizontal segment at
	 * point 3's y; the cell width runs from point 9 to that point and the height from point 8 to
	 * point 4, and quadPosition values outside 1 to 4 leave the anchor at 0,0.
	 */
	public Rectangle getCellRectangle(){
		                                                         
		Point p=getIntersectPoint(shapeX[6],shapeY[6],shapeX[5],shapeY[5],shapeX[3],shapeY[3],shapeX[6]-5,shapeY[3]);
		int cellX=0, cellY=0,cellW=Math.abs(shapeX[9]-p.x),cellH=Math.abs(shapeY[8]-shapeY[4]);
		
		switch(quadPosition){
		 case 1:cellX=p.x;cellY=p.y-cellH;break;
		 case 2:cellX=shapeX[9];cellY=shapeY[9];break;
		 case 3:cellX=shapeX[9];cellY=p.y;break;
		 case 4:cellX=p.x;cellY=p.y;break;
		}
		return getCellFourDirection(cellX,cellY,cellW,cellH) ;
	}
	/**
	 * The copy is a new instance filled through setPropertiesByTObject with mode 0.
	 */
	public TAutoShape getClone(){
		TAutoLeftUpArrow as=new TAutoLeftUpArrow();
		as.setPropertiesByTObject(this,(byte)0);
		return as;
	}

	/**
	 * The first branch handles point 2 sharing point 1's x while point 10 stays apart, the second
	 * any other case where points 2 and 10 differ, and the last the collapsed case; within each,
	 * quadPosition 2 and 4 share one ordering and the rest another, and index lists go to
	 * TPolygon3D as they stand, negative entries included.
	 */
	public void setShapePoints3D(T3D t3d){
		   Vector vnrs=new Vector(); 
	       if(shapeX[1]==shapeX[2]  && shapeX[1]!=shapeX[10]){
	    	   if(shapeY[0]!=shapeY[1]){
	    		   switch((int)quadPosition){
	    		   case 2: case 4:
	    			   // A difference of at most 1 px between points 2 and 5 is handled the same
	    			   // as equality.
	    			   if(shapeX[2]==shapeX[5] ||(Math.abs(shapeX[2]-shapeX[5])==1)){
	    				   int[] frontIA={12,1,2,  7,8,10};
	    				   int[] backIA ={13,24,22,20,19,18};
	    				   add3DPointIndexToVector(frontIA,backIA,vnrs);
	    			   }
	    			   else{
	    				   int[] frontIA={1,2,4,  6,7,8,  10,12};
	    				   int[] backIA ={13,24,22,20,19,18,16,14};
	    				   add3DPointIndexToVector(frontIA,backIA,vnrs);
	    			   }
	    			   break;
	    		   default:
	    			   if(shapeX[2]==shapeX[5] ||(Math.abs(shapeX[2]-shapeX[5])==1)){
	    				   int[] frontIA={7, 12,1,3,4,6};
	    				   int[] backIA ={13,24,23,18,17,15};
	    				   add3DPointIndexToVector(frontIA,backIA,vnrs);
	    			   }
	    			   else{
	    				   int[] frontIA={12,1, 3, 5,6, 7,9, 11};
	    				   int[] backIA ={24,23,21,19,18,17,15,13};
	    				   add3DPointIndexToVector(frontIA,backIA,vnrs);
	    			   }
	    			   break;
	    		   }
	    	   }
    		   else{
    			   switch((int)quadPosition){
	    		   case 2: case 4:
    				   if(shapeX[2]==shapeX[5] ){
    					   int[] frontIA={3, 8,10,11};		
    					   int[] backIA ={23,22,20,15};
    					   add3DPointIndexToVector(frontIA,backIA,vnrs);
    				   }
    				   else {
    					   setSecondCross(vnrs);
    				   }
    				   break;
	    		   default:
	    			   if(shapeX[2]==shapeX[5] ){
	    				   int[] frontIA={11,1, 3,5}; 
	    				   int[] backIA ={23,17,15,13};
	    				   add3DPointIndexToVector(frontIA,backIA,vnrs);
	    			   }
	    			   else{
	    				   setFirstCross(vnrs);
	    			   }
	    			   break;
    			   }
    		   } 
		   }
	       else if(shapeX[2]!=shapeX[10]){
	    	   if(shapeY[0]!=shapeY[1]){
	    		   switch((int)quadPosition){
	    		   case 2: case 4:
	    			   // When points 1 and 5 differ here, no call is made and the polygon list
	    			   // keeps its previous entries.
	    			   if(shapeX[1]==shapeX[5]){
	    				   int[] frontIA={ 1,2,-3,4,5,6,-2,7,8,9,10,11,12}; 
	    				   int[] backIA ={13,24,23,22,21,20,19,18,-17,16,15,14,-18};
	    				   add3DPointIndexToVector(frontIA,backIA,vnrs);
	    			   }
	    			   break;
	    		   default:
	    			   if(shapeX[1]==shapeX[5]){
	    				   int[] frontIA={ 12,1,2,3,4,5,6,7,-8,9,10,11,-7};
	    				   int[] backIA ={24,23,-22,21,20,19,-23,18,17,16,15,14,13};
	    				   add3DPointIndexToVector(frontIA,backIA,vnrs);
	    			   }
	    			   break;
	    		   }
	    	   }
    		   else{
    			   switch((int)quadPosition){
	    		   case 2: case 4:
	    			   setSecondCross(vnrs);
	    			   break;
	    		   default:
	    			   setFirstCross(vnrs);
	    			   break;
    			   }
    		   } 
	    	   
	       }
	       else{
	    	   // The first two polygons of the t3d passed in are removed; when point 0 shares
	    	   // point 1's y or point 1 shares point 11's x, nothing is put back.
	    	   t3d.polyList.removeElementAt(1);
	       	   t3d.polyList.removeElementAt(0);
	    	   if(shapeY[0]!=shapeY[1] && shapeX[1]!=shapeX[11]){
	    		   switch((int)quadPosition){
		     		   case 2: case 4:
			     		   int[] iA={1,2,12};
			     		   add3DPointIndexToVector(iA,vnrs,0);
			     		   // Order trace: inserting A at 0, then B, C and D each at 1, leaves the
			     		   // list starting A, D, C, B.
			     		   iA=new int[]{6,7,8};
			     		   add3DPointIndexToVector(iA,vnrs,1);
			     		   iA=new int[]{13,24,14};
			     		   add3DPointIndexToVector(iA,vnrs,1);
			     		   iA=new int[]{18,20,19};
			     		   add3DPointIndexToVector(iA,vnrs,1);
			     		   break;
		     		   default:
		     		       iA=new int[]{12,1,11};
			     		   add3DPointIndexToVector(iA,vnrs,0);
			     		   iA=new int[]{5,6,7};
			     		   add3DPointIndexToVector(iA,vnrs,1);
			     		   iA=new int[]{24,23,13};
			     		   add3DPointIndexToVector(iA,vnrs,1);
			     		   iA=new int[]{17,19,18};
			     		   add3DPointIndexToVector(iA,vnrs,1);
			     		   break;
	    		   }
	    	   }
    	   
    	   }
	    	 
	}
    /**
     * Fixed face lists used when points 0 and 1 share a y; setSecondCross is the quadPosition 2
     * and 4 counterpart.
     */
    void setFirstCross(Vector vnrs){
    	 int[] frontIA={10,2,3,4,8,9};
		 int[] backIA ={14,22,21,20,16,15};	
		 add3DPointIndexToVector(frontIA,backIA,vnrs);
    }
    void setSecondCross(Vector vnrs){
    	int[] frontIA={11,3,4,5,9,10};
		int[] backIA ={23,22,21,17,16,15};
		add3DPointIndexToVector(frontIA,backIA,vnrs);
    }
	
	/**
	 * vnrs is a scratch vector cleared before filling; one polygon built with the true flag is
	 * inserted at position, and lists shorter than two indices insert nothing.
	 */
	public void add3DPointIndexToVector(int[] iA,Vector vnrs,int position){
		vnrs.removeAllElements();
		for(int i=0;i<iA.length;i++){
			vnrs.addElement(new Integer(iA[i]));
		}
		if(vnrs.size()>=2){
			t3d.polyList.insertElementAt(new TPolygon3D(vnrs,true),position);
		}
	}
	/**
	 * Index 1 is removed before index 0 so both removals hit the original first two entries; the
	 * list must hold at least two, since removeElementAt throws otherwise. The front list returns
	 * at 0 with the true flag, the back list at 1 without it.
	 */
	public void add3DPointIndexToVector(int[] frontIA,int[] backIA,Vector vnrs){
		   t3d.polyList.removeElementAt(1);
		   t3d.polyList.removeElementAt(0);
		      vnrs.removeAllElements();
		 		for(int i=0;i<frontIA.length;i++){
		 			vnrs.addElement(new Integer(frontIA[i]));
		 		}
		 		if(vnrs.size()>=2){
		 			t3d.polyList.insertElementAt(new TPolygon3D(vnrs,true),0);
		 		}
		 		
		 		vnrs.removeAllElements();
		 		for(int i=0;i<backIA.length;i++){
		 			vnrs.addElement(new Integer(backIA[i]));
		 		}
		 		 if(vnrs.size()>=2){
				  	   t3d.polyList.insertElementAt(new TPolygon3D(vnrs),1);
				  }
	 		
	}
}
