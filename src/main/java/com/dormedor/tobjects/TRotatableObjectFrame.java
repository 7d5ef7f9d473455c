/*
 * Keeps a rectangular frame of eight control points that can be turned by theta degrees about a
 * centre, and uses the turned copy for hit testing, outline, bounds and drawing. Each layout
 * through setTObject or setTObjectAtMouseDragged lets the superclass place rectX and rectY first;
 * setRotatedRect then rotates them into rotatedRectX and rotatedRectY. Every query below reads
 * those rotated arrays as of the last layout. Resizing maps the mouse back into the unrotated
 * frame around oldCenter and then shifts the corner so the shape stays put on screen. The zoom
 * rate stored by drawTObjectControlPoint is the one later hit tests use.
 */
package com.dormedor.tobjects;

import com.dormedor.tgraphics.TPoint2D;
import com.dormedor.tobjects.twrapper.TObjectWrapper;
import com.dormedor.util.Zoom;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

public class TRotatableObjectFrame extends TObjectFrame{

	// 回転の実装に使う変数たち
	public int[] rotatedRectX = new int[8];		//	ローテートしたRECT
	public int[] rotatedRectY = new int[8];		//	ローテートしたRECT
	/**
	 * Must hold the pivot of the current rotation whenever resizeTo or modifyXYForResize runs; it
	 * is set through setOldCenterPoint.
	 */
	public Point oldCenter = new Point();
	/**
	 * Angle in degrees; setThetaByDeltaAngle and rotateTo wrap it into 0 to 360, but setTheta
	 * stores any value as given.
	 */
	public float theta = 0;

	public TRotatableObjectFrame(){
		super();
	}

	public TRotatableObjectFrame(boolean isNoneEffects) {
		super(isNoneEffects);
	}
	
	/**
	 *	基準点・中心点・マウス点のなす角度(0～360度)を求める
	 */
	public static float getAngle(Point standardPoint, Point centerPoint, Point mousePoint){
		return getAngle(standardPoint.x, standardPoint.y, centerPoint.x, centerPoint.y, mousePoint.x, mousePoint.y);
	}

	/**
	 *	基準点・中心点・マウス点のなす角度(0～360度)を求める
	 */	
	public static float getAngle(int standardX, int standardY, int cx, int cy, int mx, int my){	
		// Vectors run from the centre to the reference point and to the mouse. The acos of their
		// normalised dot product gives 0 to 180 degrees, and the sign of the cross product picks
		// the side. Centre (0,0), reference (10,0) and mouse (0,10) give detA 100 and 90 degrees,
		// while mouse (0,-10) gives detA -100 and 270.
		int ox = standardX-cx;
		int oy = standardY-cy;
		int omx = mx - cx;
		int omy = my - cy;

		int detA = ox * omy - oy * omx;

		float angle = (float) (Math.acos((ox * omx + oy * omy) / (Math.sqrt(ox * ox + oy * oy) * Math.sqrt(omx * omx + omy * omy))) * 180 / Math.PI);

		// 外積が負の場合は180度を超える側の角度にする
		if (detA < 0) {
			angle = 180 + (180 - angle);
		}
	
		// If either vector has zero length the division is 0/0 and acos returns NaN, so a mouse
		// exactly on the centre yields 0.
		return (Float.isNaN(angle)) ? 0 : angle;
	}
	
	/**
	 * 中心点の周りに指定角度だけ回転した座標を返す
	 */
	public static Point getRotatedPoint(int x, int y, Point center, float angle){
		return getRotatedPoint(x, y, center.x, center.y, angle);
	}

	/**
	 * 中心点の周りに指定角度だけ回転した座標を返す
	 */
	public static Point getRotatedPoint(int x, int y, int centerX, int centerY, float angle){ 

		// Exact float checks skip the trigonometry for common angles; 360 is handled like 0
		// because the flips can leave theta at 360.
		if(angle==0 || angle==360){
			return new Point(x,y);
		}
		else if(angle==180){
			// A half turn mirrors through the centre, x becoming 2*centerX - x, so (10,0) about
			// (0,0) becomes (-10,0).
			return new Point(x+(centerX-x)*2, y+(centerY-y)*2);
		}

		double r = (angle * Math.PI / 180);

		// Standard rotation matrix; with y growing downward on screen a positive angle turns
		// clockwise, so (10,0) turned 90 degrees about (0,0) rounds to (0,10).
		float resultX = (float) ((x-centerX) * Math.cos(r) - (y-centerY) * Math.sin(r) + centerX);
		float resultY = (float) ((y-centerY) * Math.cos(r) + (x-centerX) * Math.sin(r) + centerY);

		return new Point(Math.round(resultX),Math.round(resultY));
	}

	/**
	 * 中心点の周りに指定角度だけ回転した座標を返す(float版)
	 */
	public TPoint2D getRotatedPoint2D(float x, float y, Point centerPoint, float angle){ 

		if(angle==0 || angle==360){
			return new TPoint2D(x,y);
		}
		else if(angle==180){
			return new TPoint2D(x+(centerPoint.x-x)*2, y+(centerPoint.y-y)*2);
		}

		// Same formula as the int version, but the result keeps its fractions instead of being
		// rounded.
		double r = (angle * Math.PI / 180);

		float resultX = (float) ((x-centerPoint.x) * Math.cos(r) - (y-centerPoint.y) * Math.sin(r) + centerPoint.x);
		float resultY = (float) ((y-centerPoint.y) * Math.cos(r) + (x-centerPoint.x) * Math.sin(r) + centerPoint.y);
		
		return new TPoint2D(resultX, resultY);
	}
	/**
	 * 角度設定
	 */
	public void setTheta(float theta){
		this.theta = theta;
	}

	/**
	 * 角度設定(デルタ角度加算)
	 */
    public void setThetaByDeltaAngle(float deltaAngle)
    {
		// The sum is wrapped back into range, so 350 plus 20 stores 10.
		theta = modifyAngle(theta + deltaAngle);
    }

    /**
     * 角度取得
     */
	public float getTheta(){
		return theta;
	}
	
       /**
		 * 8点のリサイズ制御点のどれに当たるかを確認する
		 */
		protected int getResizeControlPoint(int x, int y){
			// Handles are tested in index order and the first hit is returned, so where two
			// handles overlap the lower index wins.
			for(int i=0; i<8; i++){
				// 幅・高さが小さい場合は辺の中点の制御点を使わない
				if((Math.abs(h) <= Zoom.decode(20, zoomRate) && (i == 1 || i == 5))
					|| (Math.abs(w) <= Zoom.decode(20, zoomRate) && (i == 3 || i == 7))){
					continue;
				}
				// Each handle is a 6-unit square centred on its rotated point, tested against a
				// 4-pixel square around the mouse.
				final Rectangle rect = new Rectangle(rotatedRectX[i] - Zoom.decode(3, zoomRate),
				                               rotatedRectY[i] - Zoom.decode(3, zoomRate),
				                               Zoom.decode(6, zoomRate),
				                               Zoom.decode(6, zoomRate));
		  
				if(rect.intersects(x-2, y-2, 4, 4)){
					return i;
				}
			}
	  
			return -1;
	    }

		public int getControlPointIndex(int x, int y){
			return checkControlPoint(x, y);
		}

		/**
		 * 座標(x,y)が回転した外形の内部にあるかを確認する
		 */
		public boolean isInside(int mx, int my){
	
	
			// Testing a 4-by-4 square instead of the bare point gives two pixels of slack at the
			// outline.
			if(new Polygon(rotatedRectX, rotatedRectY, rotatedRectX.length).intersects(mx-2, my-2, 4, 4)){
				return true;
			}
		
			return false;
		}
		
		/**
		 * 8点を中心点の周りに回転する
		 */ 
		public void setRotatedRect(Point centerPoint){
	
			Point cp = new Point();
		
			// Reads the unrotated rectX and rectY, so they must already hold the new layout; the
			// layout methods below run the superclass first for that reason.
			for(int i=0; i<8; i++){
				cp = TRotatableObjectFrame.getRotatedPoint(rectX[i], rectY[i], centerPoint, theta);
				rotatedRectX[i] = cp.x;
				rotatedRectY[i] = cp.y;
			}
		}

		public void setOldCenterPoint(int x, int y){
			oldCenter.x = x;
			oldCenter.y = y;
			
		}
		
		public Point getOldCenterPoint(){
			return oldCenter;
		}

		public void setPropertiesByTObject(TObjectWrapper tObject){
	
			super.setPropertiesByTObject(tObject);
	
			theta = tObject.getTheta();
		}
	
		public void setPropertiesByTObject(TObjectFrame tObject, byte settingMode){
	
			super.setPropertiesByTObject(tObject, settingMode);
	
			// The cast throws ClassCastException unless the source frame is also a
			// TRotatableObjectFrame.
			theta = ((TRotatableObjectFrame)tObject).theta;
		}

		public void setAvailableRotate(boolean isAvailableRotate){
		}

		public boolean isAvailableRotate(){
			return true;
		}

		public void setTObject(int x, int y, int w, int h){
	
			super.setTObject(x, y, w, h);
	
			// The centre left by the superclass layout is the pivot, so the frame turns about its
			// own middle.
			setRotatedRect(center);
	
		}
	
		public void setTObjectAtMouseDragged(int x, int y, int w, int h, Point centerPoint){
	
			super.setTObjectAtMouseDragged(x, y, w, h, centerPoint);
	
			setRotatedRect(centerPoint);
		}

		 /**
		 * 拡大縮小(リサイズ)
		 */
		public void resizeTo(byte mouseState, int x, int y, int controlPointIndex){
            
			// Rotating the mouse by -theta about oldCenter carries it into the unrotated frame,
			// where setXYWHForResize can work with plain x, y, w and h.
			Point cp = getRotatedPoint(x, y, oldCenter, -theta);    

            //控制点にあわせてx,y,w,hを変更する。
			setXYWHForResize(mouseState, cp, controlPointIndex);
			
			// State 1 only lays out a drag preview about the old pivot; state 3 first corrects the
			// corner and then commits; any other state skips the relayout.
			switch(mouseState){
			case 1:
				//再設置する。
				setTObjectAtMouseDragged(rectX[0], rectY[0], w, h, oldCenter);
				break;
			case 3:
				modifyXYForResize();
				
				//フレームを再設置。
				setTObject(rectX[0], rectY[0], w, h);
				break;
			}
		}

		/**
		 * リサイズ後、回転角度を考慮して
		 * 回転後の見た目の位置が変わらないように
		 * x,yを調整する。
		 */
		public void modifyXYForResize(){
			// After a resize the unrotated centre moves, but the frame turns about its centre.
			// Rotating the new centre about oldCenter by theta shows where it really appears, and
			// moving the corner by that gap keeps the shape in place. With theta 180, oldCenter
			// (50,50) and a new centre of (60,50), cp is (40,50) and the corner moves by -20 in x.
			setRectPoints(rectX[0], rectY[0], w, h);
			
			Point cp = getRotatedPoint(center.x, center.y, oldCenter, theta); 
			
			//回転の前の中心点とのx,y差分
			int deltaX = cp.x - center.x;
			int deltaY = cp.y - center.y;
			
			//差分だけ左上を移動する。
			rectX[0] += deltaX;
			rectY[0] += deltaY;
			
		}
		
		public void rotate(byte mouseState, float deltaAngle){
			
			setThetaByDeltaAngle(deltaAngle);
			
			// State 1 previews about the current centre while dragging; state 3 commits through
			// setTObject.
			switch(mouseState){
				case 1:
					setTObjectAtMouseDragged(rectX[0], rectY[0], w, h, center);
					break;
				case 3:
					setTObject(rectX[0], rectY[0], w, h);
					break;
			}
		}

    public void rotateTo(float angle)
    {
    	theta = modifyAngle(angle);
        // The relayout also refreshes the rotated points that hit tests and drawing read.
        setTObject(rectX[0], rectY[0], w, h);
    }
    
    /**
     * 角度を0～360の範囲に補正する
     */
    public static float modifyAngle(float angle){
        // Java's % keeps the sign of the dividend, so a negative angle is wrapped by adding 360 to
        // its remainder: -30 gives 330, and 725 gives 5.
        if(angle < 0) {
        	return 360 + angle % 360;
        }
        else if (angle >= 360){
        	return angle % 360;
        }
        
        return angle;
    }

    /**
     * 回転した形を描画(ドラッグ中)
     */
		public void drawTObjectAtMouseDragged(Graphics2D g){
			g.drawPolygon(rotatedRectX, rotatedRectY, rotatedRectX.length);
		}

		/**
		 * 回転制御点を描く
		 */
		protected void drawRotationControlPoint(Graphics2D g, float zoomRate){

			if(isAvailableRotate()){
				Point rotatePoint;

				// The handle is offset 16 zoom-adjusted units from point 7, upward when h is
				// positive and downward otherwise, and is then turned with the frame.
				if(h > 0){
					rotatePoint = getRotatedPoint(rectX[7], rectY[7]-Zoom.decode(16,zoomRate), center, theta);
				}
				else{
					rotatePoint = getRotatedPoint(rectX[7], rectY[7]+Zoom.decode(16,zoomRate), center, theta);
				}


				// A black disk with a smaller cyan disk drawn over it gives the handle a black
				// rim.
				g.setColor(Color.black);
				g.drawLine(Zoom.encode(rotatePoint.x,zoomRate), Zoom.encode(rotatePoint.y,zoomRate), Zoom.encode(rotatedRectX[7],zoomRate), Zoom.encode(rotatedRectY[7],zoomRate));
				g.fillOval(Zoom.encode(rotatePoint.x,zoomRate)-3, Zoom.encode(rotatePoint.y,zoomRate)-3, 8, 8);
				g.setColor(Color.cyan);
				g.fillOval(Zoom.encode(rotatePoint.x,zoomRate)-2, Zoom.encode(rotatePoint.y,zoomRate)-2, 6, 6);
			}
		}

		/**
		 * 8点の制御点を描く
		 */
		public void drawTObjectControlPoint(Graphics2D g, float zoomRate){

			// Storing the rate here makes later hit tests use the same zoom as the handles just
			// drawn.
			setZoomRate(zoomRate);

		  Color bkColor = g.getColor();
	
		  drawRotationControlPoint(g, zoomRate);
	
		  // Skips the same handles as getResizeControlPoint, so what is shown matches what can be
		  // hit.
		  for(int i=0; i<8; i++){
			  if((Math.abs(h) <= Zoom.decode(20, zoomRate) && (i == 1 || i == 5))
			  	|| (Math.abs(w) <= Zoom.decode(20, zoomRate) && (i == 3 || i == 7))){
				  continue;
			  }
			  
			  g.setColor(Color.white);
			  g.fillRect((int)((rotatedRectX[i])*zoomRate)-3, (int)((rotatedRectY[i])*zoomRate)-3, 6, 6);
			  g.setColor(Color.black);
			  g.drawRect((int)((rotatedRectX[i])*zoomRate)-3, (int)((rotatedRectY[i])*zoomRate)-3, 6, 6);
		  }
			g.setColor(bkColor);
		}

		

		public Rectangle getBounds(){
			
			// This is the box around the rotated polygon, so a 100 by 100 frame at 45 degrees
			// reports about 141 by 141.
			Polygon polygon = new Polygon(rotatedRectX, rotatedRectY, rotatedRectX.length);
			
			return polygon.getBounds();
		}

		public Rectangle getRectangle(){
			
			Polygon polygon = new Polygon(rotatedRectX, rotatedRectY, rotatedRectX.length);
			
			return polygon.getBounds();
		}

		public Polygon getOutline(){
			
			return new Polygon(rotatedRectX, rotatedRectY, rotatedRectX.length);
		}
		
		public Rectangle getRectangleIncludeControlPoint(){
			return getRectangle();
		}

		/**
		 * 戻り値: 0～7 リサイズ制御点, 8 回転制御点, 9 内部, -1 該当なし
		 */
		protected int checkControlPoint(int x, int y){

			 // Resize handles count only while selected and are checked before the rotation handle
			 // and the interior, so a handle lying over the shape wins over a move.
			 if(isSelected){
				 int controlPointIndex = getResizeControlPoint(x, y);
				 if(controlPointIndex != -1){
					 return controlPointIndex;
				 }
			  }

			  //回転制御点を確認
				int temp = Zoom.decode(16,zoomRate);
	        Point rotatePoint;
	   
	        if(isAvailableRotate()){
		        if(h > 0){
		        	rotatePoint = getRotatedPoint(rectX[7], rectY[7]-temp, center, theta);
		        }
		        else{
		        	rotatePoint = getRotatedPoint(rectX[7], rectY[7]+temp, center, theta);
		        }
		   
				// The rotation handle's hit area reaches 4 zoom-adjusted units each way from its
				// centre.
				temp = Zoom.decode(4,zoomRate);
	   
		        if(x >= rotatePoint.x-temp && x <= rotatePoint.x+temp
		        		&& y >= rotatePoint.y-temp && y <= rotatePoint.y+temp){
		        	return 8;
		        }
	        }
	   
	        if(isInside(x, y)){
	        	return 9;
	        }
	        else{
			return -1;
	        }
		}

		/**
		 * 左右反転
		 */
		public void FlipHorizontal(){
			// Mirroring reverses the turning direction, so 30 becomes 330 before the superclass
			// mirrors the points; an angle of 0 becomes 360, which getRotatedPoint treats like 0.
			setTheta(360-theta);
            super.FlipHorizontal();
		}

		/**
		 * 上下反転
		 */
		public void FlipVertical(){
            setTheta(360-theta);
            super.FlipVertical();
		}
}
