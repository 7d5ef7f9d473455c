/*
 * Star base whose single adjustment handle tracks a 0 to 1 proportion of the span from rectX[0] to
 * rectX[3].
 */
package com.dormedor.tautoshape;

public class TAutoPointStar extends TAutoShape{
	TAutoPointStar(int numPoint) {
		super(numPoint,1);
	}
	/**
	 * Clamps the proportion for either orientation; tag is 1 only when clamped at the rectX[3]
	 * end. E.g. with rectX from 0 to 100, mx 25 gives 0.25.
	 */
	void limitedCondition(int mx, int my, int controlPointIndex) {
		tag = 0;
		if(rectX[0]<rectX[4]){
			if(mx<=rectX[0]){			
			proportionW[0] = 0;
			return;}
			if(mx>=rectX[3]){
			proportionW[0] = 1;
			tag = 1;
			return;}
		} else {
			if(mx>=rectX[0]){			
			proportionW[0] = 0;
			return;}
			if(mx<=rectX[3]){
			proportionW[0] = 1;
			tag = 1;
			return;}
		}		
		proportionW[0] = (double)(mx-rectX[0])/(rectX[3]-rectX[0]);
	}
	protected void setProportionCPCenter(){
		rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = rectX[0]+(int)Math.round((rectX[3]-rectX[0])*proportionW[0]);
		rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = rectY[1];
	}
}
