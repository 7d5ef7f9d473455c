/*
 * Builds an eleven-point zigzag outline with no adjustable handles: each point is a fixed fraction
 * of the bounding width and height measured from rectX[0]/rectY[0], except points 6 and 9, which
 * take rect points 4 and 7 directly.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

public class TAutoLightningBolt extends TAutoShape{
	public TAutoLightningBolt() {
		super(11,0);
		shapeType=1221;
		 
	}

	public void  setShapePoints(){
		// e.g. w=100, h=200 puts point 0 at rectX[0]+40, rectY[0] and point 2 at rectX[0]+34,
		// rectY[0]+80.
		shapeX[0]=rectX[0]+(int)Math.round(w*0.4);shapeY[0]=rectY[0];
		shapeX[1]=rectX[0];shapeY[1]=rectY[0]+(int)Math.round(h*0.17);
		shapeX[2]=rectX[0]+(int)Math.round(w*0.34);shapeY[2]=rectY[0]+(int)Math.round(h*0.4);
		shapeX[3]=rectX[0]+(int)Math.round(w*0.24);shapeY[3]=rectY[0]+(int)Math.round(h*0.45);
		shapeX[4]=rectX[0]+(int)Math.round(w*0.55);shapeY[4]=rectY[0]+(int)Math.round(h*0.63);
		shapeX[5]=rectX[0]+(int)Math.round(w*0.46);shapeY[5]=rectY[0]+(int)Math.round(h*0.67);
		shapeX[6]=rectX[4];shapeY[6]=rectY[4];
		shapeX[7]=rectX[0]+(int)Math.round(w*0.66);shapeY[7]=rectY[0]+(int)Math.round(h*0.6);
		shapeX[8]=rectX[0]+(int)Math.round(w*0.73);shapeY[8]=rectY[0]+(int)Math.round(h*0.57);
		shapeX[9]=rectX[7];shapeY[9]=rectY[0]+(int)Math.round(h*0.34);
		shapeX[10]=rectX[0]+(int)Math.round(w*0.58);shapeY[10]=rectY[0]+(int)Math.round(h*0.3);
		
		//회전된 shapePoint값은 shapePoint 값을 복사
		 for(int i=0;i<11;i++){
			 rotatedShapeX[i]=shapeX[i];
			 rotatedShapeY[i]=shapeY[i];
		 }
	}
	public Rectangle getCellRectangle(){
	 
		// The text cell spans x from point 2 to point 7 and y from point 9 to point 4;
		// quadPosition picks the corner, and values outside 1 to 4 leave it at 0,0.
		int cellX=0,cellY=0,cellW=Math.abs(shapeX[7]-shapeX[2]),cellH=Math.abs(shapeY[4]-shapeY[9]) ;
		switch((int)quadPosition){
		case 1:cellX=shapeX[2];cellY=shapeY[4];break;
		case 2:cellX=shapeX[7];cellY=shapeY[4];break;
		case 3:cellX=shapeX[7];cellY=shapeY[9];break;
		case 4:cellX=shapeX[2];cellY=shapeY[9];break;
		}
		return getCellFourDirection(cellX,cellY,cellW,cellH);
		
	}
	public TAutoShape getClone(){
		TAutoLightningBolt as=new TAutoLightningBolt();
		as.setPropertiesByTObject(this,(byte)0);
		return as;
	}
	
	
	
}
