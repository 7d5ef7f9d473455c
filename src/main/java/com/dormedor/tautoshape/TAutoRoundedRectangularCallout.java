/*
 * Builds a rounded-rectangle callout: the parent's rounded body plus a triangular tail whose tip
 * is shape point 17 and whose base is points 16 and 18. The tip is stored as fractions of the
 * body's width and height (proportionW[1], proportionH[1]) measured from rectX[0],rectY[0], so it
 * follows the body when that moves or resizes. While handle 20 is active, setShapeProportion
 * stores the un-rotated mouse point in pcp, and setShapePoints places the tip there and chooses
 * the body side that carries the tail base. drawShapeGeneralPath then unites body and tail into
 * rect, which drawing, filling, hit testing, getArea and getRectangle2D read. For 3D,
 * generateCurvePoints3D samples one quarter of the outline with scan lines and mirrors it around
 * the center.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;
import com.dormedor.tobjects.TObjectFrame;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

public class TAutoRoundedRectangularCallout extends TAutoRoundedRectangle {
    /**
     * Union of the body path and the tail triangle, rebuilt by drawShapeGeneralPath; null until
     * that has run, which the draw, fill, hit-test and bounds methods check for.
     */
    Area rect;
    /**
     * Tail tip in the body's unrotated frame, written by setShapeProportion and read by
     * setShapePoints only while controlPointIndex is 20.
     */
    Point pcp            = new Point();
    int moveW,moveH;
    /**
     * Tail tip at the moment handle 20 was pressed; carried into clones by setPropertiesByTObject.
     */
    int memoryX,memoryY;
    int mouseX,mouseY;
    /**
     * Body origin and mouse position at the last press, copied into clones along with the other
     * drag state.
     */
    int markRectX,markRectY;
    int markPressedPointX,markPressedPointY;
    /**
     * Active handle that setShapePoints branches on; -1 until mousePressed or setCPIndexAtCallout
     * sets it, and narrowed to a byte on both paths.
     */
    byte controlPointIndex=-1;
    
    public TAutoRoundedRectangularCallout() {
         // The initial tip is 7% of w right of rectX[0] and 125% of h below rectY[0]: with w=200
         // and h=100 it sits 14 right and 125 down, which is 25 past rectY[0]+h.
         super(19,2);
         shapeType=1601;
         isAddText=true;
         proportionW[1]=0.07;
         proportionH[1]=1.25;
    }
    /**
     * Records the handle and the press state only; no geometry is recomputed here.
     */
    public void mousePressed(int mouseX, int mouseY,int controlPointIndex ) {
        this.controlPointIndex=(byte)controlPointIndex;
        markRectX = rectX[0];
        markRectY = rectY[0];
        markPressedPointX=mouseX;
        markPressedPointY=mouseY;
        // Handle 20 is the tail tip, so its current position is remembered before the drag moves
        // it.
        if(controlPointIndex==20) {
           memoryX=shapeX[17];
           memoryY=shapeY[17];
        }
    }
    /**
     * Only stores the position; the shape itself is updated through setShapeProportion and
     * setShapePoints.
     */
    public void mouseDragged(int mouseX, int mouseY,int controlPointIndex ) {
        this.mouseX=mouseX;
        this.mouseY=mouseY;
    }
    public void mouseReleased(int mouseX,int mouseY, int controlPointIndex ) {
        this.mouseX=mouseX;
        this.mouseY=mouseY;
        // For a 3D shape released from handle 10, the 3D data is rebuilt in this fixed order; any
        // other handle, and any 2D shape, only keeps the mouse position.
        if(is3D()) {
            if(controlPointIndex==10) {
                generateCurvePoints3D();
                rotateCurvePoints3D();
                readShape3D();
                moveCenterPoint3D();
                makeArea3D();
            }
        }
    }
     /**
      * mouseState 1 updates the object during a drag and 3 commits it; any other value only
      * refreshes pcp.
      */
     public void setShapeProportion(byte mouseState,int mouseX,int mouseY, int controlPointIndex){
        // Stays (0,0) when the handle is outside the proportion range, so pcp then holds the
        // origin; setShapePoints ignores pcp unless the handle is 20.
        Point cp         =  new Point();
        // Matches handles 20 up to 19 plus the length of proportionW; the break stops at the first
        // match.
        for(int i=0;i<proportionW.length;i++){
            if(controlPointIndex==(i+20)){
                // Rotating the mouse point by -theta about center undoes the shape's rotation, so
                // the tip is stored in the same unrotated frame as rectX/rectY.
                cp = getRotatedPoint (mouseX  ,mouseY,center ,-theta);
                break;
            }
        }  
        pcp.x        =cp.x;
        pcp.y        =cp.y;
        switch (mouseState){
            case 1:
                setTObjectAtMouseDragged(rectX[0],rectY[0],w,h,center);
                break;
            case 3:
                setTObject(rectX[0],rectY[0],w,h);
                break;
            }
     }
    /**
     * After the parent lays out the body, this places tip 17 and base points 16 and 18. It
     * compares the slope of the body diagonal with the slopes from the tip to the corner points 0,
     * 2, 4 and 6 to decide which side of the body the base goes on.
     */
    public void  setShapePoints(){
        super.setShapePoints();
        // Each slope is negated so that, with screen y growing downward, an upward line has a
        // positive value; the divisions are float, so a zero denominator gives an infinite or NaN
        // slope rather than an exception.
        float leanM1,leanM2,leanM3,leanM4,leanRect;
        
        // The four branches pick matching corner pairs for each orientation of points 0 and 4.
        // Example for the first branch: rectX[2]=0, rectY[2]=100, rectX[6]=200, rectY[6]=0 gives
        // leanRect = -(0-100)/200 = 0.5.
        if(rectX[0] < rectX[4]){//rectX0가 rectX4보다 작다
            if(rectY[0] < rectY[4]){//rectY0가 rectY4보다 작다,UL,BR
                leanRect =(float)-(rectY[6] - rectY[2])/(rectX[6] - rectX[2]);
            }
            else{
                leanRect =(float)-(rectY[4] - rectY[0])/(rectX[6] - rectX[2]);
            }
        }
        else{
            if(rectY[0]<rectY[4]){//UR,BL
                leanRect = (float) -(rectY[6] - rectY[2])/(rectX[0] - rectX[4]);
            }
            else{
                leanRect = (float)-(rectY[4] - rectY[0])/(rectX[0] - rectX[4]);
            }
        }
        // While the tip handle is dragged, the slopes are taken from the un-rotated mouse point in
        // pcp rather than from the stored tip.
        if(controlPointIndex == 20 ){
           if(rectX[0]<rectX[4]){
               if(rectY[0]<rectY[4]){
                   leanM1 =(float)-(rectY[6]-pcp.y)/(rectX[6] - pcp.x);
                   leanM2 =(float)-(rectY[0]-pcp.y)/(rectX[0] - pcp.x);
                   leanM3 =(float)-(pcp.y-rectY[2])/(pcp.x-rectX[2]);
                   leanM4 =(float)-(pcp.y-rectY[4])/(pcp.x-rectX[4]);
              }
               else{
                   leanM1 =(float)-(rectY[4]-pcp.y)/(rectX[6] - pcp.x);
                   leanM2 =(float)-(rectY[2]-pcp.y)/(rectX[0] - pcp.x);
                   leanM3 =(float)-(pcp.y-rectY[0])/(pcp.x-rectX[2]);
                   leanM4 =(float)-(pcp.y-rectY[6])/(pcp.x-rectX[4]);
               }
            }
            else{//UR or BL,LB and RU
                if(rectY[0]<rectY[4]){//UR,BL 
                    leanM1 = (float) -(rectY[6] - pcp.y)/(rectX[0] - pcp.x);
                    leanM2 =(float)-(rectY[0] - pcp.y)/(rectX[6] - pcp.x);
                    leanM3 =(float)-(pcp.y-rectY[2])/(pcp.x-rectX[4]);
                    leanM4 =(float)-(pcp.y-rectY[4])/(pcp.x-rectX[2]);
                }
                else {
                    leanM1 = (float)-(rectY[4] - pcp.y)/(rectX[0] - pcp.x);
                    leanM2 = (float)-(rectY[2] - pcp.y)/(rectX[6] - pcp.x);
                    leanM3 = (float)-(pcp.y-rectY[0])/(pcp.x-rectX[4]);
                    leanM4 =(float)-(pcp.y-rectY[6])/(pcp.x-rectX[2]);
                }
             }
           // The new tip is written back as fractions of the body. Example: rectX[0]=100, w=200,
           // pcp.x=114 gives proportionW[1] = 14/200 = 0.07.
           shapeX[17] = pcp.x;
           shapeY[17] = pcp.y;
           proportionW[1]=((double)shapeX[17]-rectX[0])/w;
           proportionH[1]=((double)shapeY[17]-rectY[0])/h;
        }
       else{
            // With handle 10 the tip stays where it is in absolute coordinates, and its fractions
            // are re-derived from the current body size.
            if(controlPointIndex==10)
            {
                proportionW[1]=((double)shapeX[17]-rectX[0])/w;
                proportionH[1]=((double)shapeY[17]-rectY[0])/h;
            }
            else{
                // In every other case the tip follows the body. Example: rectX[0]=50, rectY[0]=40,
                // w=200, h=100 with the default fractions gives tip (50+14, 40+125) = (64, 165).
                shapeX[17]=rectX[0]+(int)Math.round(w*proportionW[1]);
                shapeY[17]=rectY[0]+(int)Math.round(h*proportionH[1]);
            }
            if(rectX[0]<rectX[4]){
                if(rectY[0]<rectY[4]){
                    leanM1 =(float)-(rectY[6]-shapeY[17])/(rectX[6] - shapeX[17]);
                    leanM2 =(float)-(rectY[0]-shapeY[17])/(rectX[0] - shapeX[17]);
                    leanM3 =(float)-(shapeY[17]-rectY[2])/(shapeX[17]-rectX[2]);
                    leanM4 =(float)-(shapeY[17]-rectY[4])/(shapeX[17]-rectX[4]);
                }
                else{
                    leanM1 =(float)-(rectY[4]-shapeY[17])/(rectX[6] - shapeX[17]);
                    leanM2 =(float)-(rectY[2]-shapeY[17])/(rectX[0] - shapeX[17]);
                    leanM3 =(float)-(shapeY[17]-rectY[0])/(shapeX[17]-rectX[2]);
                    leanM4 =(float)-(shapeY[17]-rectY[6])/(shapeX[17]-rectX[4]);
                }
            }
            else{//UR or BL,LB and RU
                if(rectY[0]<rectY[4]){//UR,BL 
                    leanM1 = (float) -(rectY[6] - shapeY[17])/(rectX[0] - shapeX[17]);
                    leanM2 =(float)-(rectY[0] - shapeY[17])/(rectX[6] - shapeX[17]);
                    leanM3 =(float)-(shapeY[17]-rectY[2])/(shapeX[17]-rectX[4]);
                    leanM4 =(float)-(shapeY[17]-rectY[4])/(shapeX[17]-rectX[2]);
                }
                else {
                    leanM1 = (float)-(rectY[4] - shapeY[17])/(rectX[0] - shapeX[17]);
                    leanM2 = (float)-(rectY[2] - shapeY[17])/(rectX[6] - shapeX[17]);
                    leanM3 = (float)-(shapeY[17]-rectY[0])/(shapeX[17]-rectX[4]);
                    leanM4 =(float)-(shapeY[17]-rectY[6])/(shapeX[17]-rectX[2]);
                }
            }
        }
        
        // place the tail base on the side of the body the tail point faces
        if(controlPointIndex== 9){
            // Handle 9 always puts the base on the rectY[2] edge, from 17% to 42% of w along it,
            // whatever the slopes say.
            shapeX[16]=(int)Math.round(w*0.17)+rectX[0];
            shapeY[16]=rectY[2]-1;
            shapeX[18]=(int)Math.round(w*0.42)+rectX[0];
            shapeY[18]=shapeY[16];
        }
        else if(shapeX[17]<rectX[3] && leanM1>leanRect){
            
            // Math.abs(w) and rectX[4] as the start keep the base offsets positive when rectX[0]
            // is not the smaller x, so the base lands at the same fraction of the edge in either
            // orientation.
            if(rectX[0]<rectX[4]){
                shapeX[16]=(int)Math.round(w*0.17)+rectX[0];
                shapeX[18]=(int)Math.round(w*0.42)+rectX[0];
            }
            else  {
                shapeX[16]=(int)Math.round(Math.abs(w)*0.17)+rectX[4];
                shapeX[18]=(int)Math.round(Math.abs(w)*0.42)+rectX[4];
            }
            if(rectY[0]<rectY[4]){
                shapeY[16]=rectY[2]-1;
            }                
            else{
                shapeY[16]=rectY[0]-1;
            }
            shapeY[18]=shapeY[16];
        }
        else if(shapeX[17]>rectX[3] && leanM2 <-leanRect){
            if(rectX[0]<rectX[4]){
                shapeX[16]=(int)Math.round(w*0.58)+rectX[0];
                shapeX[18]=(int)Math.round(w*0.83)+rectX[0];
            }
            else {
                shapeX[16]=(int)Math.round(Math.abs(w)*0.58)+rectX[4];
                shapeX[18]=(int)Math.round(Math.abs(w)*0.83)+rectX[4];
            }
            if(rectY[0]<rectY[4]){
                shapeY[16]=rectY[2]-1;
            }
            else{
                shapeY[16]=rectY[0]-1;
            }
            shapeY[18]=shapeY[16];
        }
        else if(shapeX[17]>rectX[3] && shapeY[17]>rectY[5] && leanM2 > -leanRect ){
            if(rectX[0]<  rectX[4]){
                shapeX[16]=rectX[4]-1;
            }
            else{
                shapeX[16]=rectX[0]-1;
            }
            shapeX[18]=shapeX[16];        
	    if(rectY[0]<rectY[4]){
            	shapeY[16]=rectY[4]-(int)Math.round(h*0.17);
            	shapeY[18]=rectY[4]-(int)Math.round(h*0.42);
            }
            else{
            	shapeY[16]=rectY[6]-(int)Math.round(Math.abs(h)*0.17);
            	shapeY[18]=rectY[6]-(int)Math.round(Math.abs(h)*0.42);
            }
        }
        else if(shapeX[17]>rectX[3] && shapeY[17]<rectY[5] && leanM3 < leanRect  ){
            if(rectX[0]<rectX[4]){
                shapeX[16]=rectX[4]-1;
            }
            else{
                shapeX[16]=rectX[0]-1;
            }
            shapeX[18]=shapeX[16];                    
            if(rectY[0]<rectY[4]){
            	shapeY[16]=rectY[4]-(int)Math.round(h*0.58);
            	shapeY[18]=rectY[4]-(int)Math.round(h*0.83);
            }
            else{
                shapeY[16]=rectY[6]-(int)Math.round(Math.abs(h)*0.58);
            	shapeY[18]=rectY[6]-(int)Math.round(Math.abs(h)*0.83);
            }
        }
        else if(shapeX[17]>rectX[3] && leanM3> leanRect){
            if(rectX[0]<rectX[4]){
                shapeX[16]=rectX[6]-(int)Math.round(w*0.17);
                shapeX[18]=rectX[6]-(int)Math.round(w*0.42);
            }
            else {
                shapeX[16]=rectX[0]-(int)Math.round(Math.abs(w)*0.17);
                shapeX[18]=rectX[0]-(int)Math.round(Math.abs(w)*0.42);
            }
            if(rectY[0]<rectY[4]){
                shapeY[16]=rectY[6]+1;
            }                
            else{
                shapeY[16]=rectY[4]+1;
            }
            shapeY[18]=shapeY[16];
        }
        else if(shapeX[17]<rectX[3] && leanM4 < -leanRect){
            if(rectX[0]<rectX[4]){
                shapeX[16]=rectX[6]-(int)Math.round(w*0.58);
                shapeX[18]=rectX[6]-(int)Math.round(w*0.83);
            }
            else{
                shapeX[16]=rectX[0]-(int)Math.round(Math.abs(w)*0.58);
                shapeX[18]=rectX[0]-(int)Math.round(Math.abs(w)*0.83);
            }
            if(rectY[0]<rectY[4]){
                shapeY[16]=rectY[6]+1;
            }                
            else{
                shapeY[16]=rectY[4]+1;
            }
            shapeY[18]=shapeY[16];
        }    
        else if(shapeX[17]<rectX[3] && shapeY[17]<rectY[1] && leanM4>-leanRect){
            if(rectX[0]<rectX[4]){
                shapeX[16]=rectX[0]+1;
            }
            else{
                shapeX[16]=rectX[6]+1;
            }
            shapeX[18]=shapeX[16];
                    
            if(rectY[0]<rectY[4]){
            	shapeY[16]=rectY[0]+(int)Math.round(h*0.17);
            	shapeY[18]=rectY[0]+(int)Math.round(h*0.42);
            }
            else{
                shapeY[16]=rectY[2]+(int)Math.round(Math.abs(h)*0.17);
            	shapeY[18]=rectY[2]+(int)Math.round(Math.abs(h)*0.42);
            }
        }
        else if(shapeX[17]<rectX[3] && shapeY[17]>rectY[1]&& leanM1 < leanRect){
            if(rectX[0]<rectX[4]){
                shapeX[16]=rectX[0]+1;
            }
            else{
                shapeX[16]=rectX[6]+1;
            }
            shapeX[18]=shapeX[16];        
            if(rectY[0]<rectY[4]){
            	shapeY[16]=rectY[0]+(int)Math.round(h*0.58);
            	shapeY[18]=rectY[0]+(int)Math.round(h*0.83);
            }
            else{
                shapeY[16]=rectY[2]+(int)Math.round(Math.abs(h)*0.58);
            	shapeY[18]=rectY[2]+(int)Math.round(Math.abs(h)*0.83);
            }
        }
	// All the conditions above are strict, so if none of them holds (for example the tip x equals
	// rectX[3], or a slope is NaN), points 16 and 18 keep their previous values. The tail points
	// are copied into the rotated arrays without any rotation.
	for(int i=16;i<19;i++) {                             
            rotatedShapeX[i]=shapeX[i];
            rotatedShapeY[i]=shapeY[i];
        }         
            // The proportion handle is placed on the tip, and anotherValueInt publishes the tip
            // coordinates.
            setProportionCPCenter();
            anotherValueInt[0]=shapeX[17];
            anotherValueInt[1]=shapeY[17];
	}
    /**
     * Both the plain and the rotated handle centers are set to the unrotated tip; drawProportionCP
     * reads the rotated one.
     */
    protected void setProportionCPCenter(){
        rotatedProportionCPCenter[0].x=proportionCPCenter[0].x=shapeX[17];
        rotatedProportionCPCenter[0].y=proportionCPCenter[0].y=shapeY[17];
    }
    /**
     * Tests a 4×4 box centered on (x,y) against the combined area, so a click up to 2 pixels
     * outside the outline still counts; it returns false before rect exists.
     */
    public boolean isInsideOnly2DShape(int x,int y) {
        if(rect != null&&rect.intersects(x-2, y-2, 4, 4))
            return true;
        return false;     
    }
    /**
     * Does nothing until drawShapeGeneralPath has built rect; fillAutoShape below follows the same
     * rule.
     */
    public void drawAutoShape(Graphics2D g2) {
        if(rect != null)
            g2.draw(rect);
    }
    public void fillAutoShape(Graphics2D g2) {
        if(rect != null)
            g2.fill(rect);
    }
    /**
     * The parent builds shapeGeneralPath for the body first. The tail path is then added from
     * rotatedShapeX/Y 16, 17 and 18.
     */
    public void drawShapeGeneralPath(){
        super.drawShapeGeneralPath();
        GeneralPath addTag =new GeneralPath();
        addTag.reset();
        addTag.moveTo(rotatedShapeX[16],rotatedShapeY[16]);
        addTag.lineTo(rotatedShapeX[17],rotatedShapeY[17]);
        addTag.lineTo(rotatedShapeX[18],rotatedShapeY[18]);
        // Area treats the open three-point path as a closed triangle, so adding it merges the tail
        // into the body outline with no seam.
        rect = new Area(shapeGeneralPath);
        Area tag = new Area(addTag);
        rect.add(tag);
    }
    void limitedCondition(int mouseX, int mouseY, int controlPointIndex){
        
    }
    /**
     * A 3D shape builds area3D on first use; a 2D shape returns rect, which is null until the path
     * has been built.
     */
    public Area getArea() {
        if(is3D()) {
            if(area3D==null) makeArea3D();
            return area3D;
        }
        return rect;
    }
    /**
     * Bounds of the union of the 8 rotated body points and the tail triangle (rotated points 16 to
     * 18), so a tail reaching outside the body widens the box.
     */
    public Rectangle getRectangleToControlPointForRotate() {
        Polygon pBody  =    new Polygon(rotatedRectX,rotatedRectY,8);
        Polygon pTag   =    new Polygon();
                            pTag=super.getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, 16, 18);
        Area    aBody=new Area(pBody);
                aBody.add(new Area(pTag));
        return new Rectangle(aBody.getBounds());
    }
    /**
     * Builds the 3D point list. The three tail points come first. Then scan lines at steps set by
     * dividedVertically are intersected with tempGeneralPath3D across one quarter of the outline.
     * That quarter is then mirrored about center.x and center.y.
     */
    public void generateCurvePoints3D(){
        super.generateCurvePoints3D();
        int start=0;
        int end=0;
        // The list is cleared after the parent call, so only the points added below remain, unless
        // the fallback at the end runs.
        shapePointList3D.removeAllElements();
        int temp;
        // temp is a horizontal line below the body's top reference by half of
        // |shapeY[12]-shapeY[15]|. Example: rectY[0]=40, shapeY[12]=60, shapeY[15]=140 gives temp
        // = 40+40 = 80.
        if(h>0)
           temp=rectY[0]+(int)Math.round(Math.abs(shapeY[12]-shapeY[15])*0.5);
        else
           temp=rectY[2]+(int)Math.round(Math.abs(shapeY[12]-shapeY[15])*0.5);
        // dividePoint is where the outline crosses a segment running from center to the right by
        // 0.6·|w| at height temp; the scan ranges below start or stop at it or at its mirror
        // image.
        Point dividePoint=getIntersectPoint(tempGeneralPath3D, 
        new Point(center.x,temp),new Point((int)(center.x+Math.abs(w*0.6)),temp));
         
        // If the tip lies inside the outline there is no tail to add, so the parent's point
        // generation runs again at the end instead.
        boolean insideTail=tempGeneralPath3D.contains(shapeX[17],shapeY[17]);
        if(!insideTail){
            // The tail points take indices 0 to 2, which is why every mirror loop below stops at
            // index 3 and never reflects the tail.
            addPoint3D(new TPoint2D(shapeX[16],shapeY[16]));
            addPoint3D(new TPoint2D(shapeX[17],shapeY[17]));
            addPoint3D(new TPoint2D(shapeX[18],shapeY[18]));
              
            // The quarter to scan is chosen from quadPosition and from where base points 16 and 18
            // fall against the body's shape points; each branch scans with vertical lines,
            // stepping through x, and horizontal lines, stepping through y.
            if(quadPosition!=4 && quadPosition!=1 ){
              
                if((shapeX[18]>=shapeX[9] && shapeX[18]<=shapeX[6] && shapeY[18]>=center.y)) {
                        int increment=dividedVertically(true);
                        for(int i=shapeX[7];i<=dividePoint.x;i=i+increment){
                            getIntersect3DPoint(tempGeneralPath3D, new Point(i,center.y), new Point(i,(int)(center.y+Math.abs(h*0.6))));
                        }
                        increment=dividedVertically(false);
                        for(int i=center.y + (center.y - dividePoint.y);i>=shapeY[11];i=i-increment){
                            getIntersect3DPoint(tempGeneralPath3D, new Point(center.x,i), new Point((int)(center.x+Math.abs(w*0.6)),i));
                        }
                        TPoint2D originPoint;
                        // The loop bound is read once, at the start. The first loop therefore
                        // reflects only the scanned quarter; the second starts from the grown size
                        // and reflects both the scan and the first reflection, so all four
                        // quarters are present.
                        for(int i=shapePointList3D.size()-1;i>=3;--i){
                            originPoint=getPointByIndex3D(i);
                            addPoint3D(new TPoint2D(originPoint.x,
                            center.y-(originPoint.y-center.y))); 
                        }
                        for(int i=shapePointList3D.size()-1;i>=3;--i){
                            originPoint=getPointByIndex3D(i);
                            addPoint3D(new TPoint2D(center.x-(originPoint.x-center.x),originPoint.y));
                        }    
                }
               
                else if(shapeX[16]<=shapeX[14]){
                    // If quadPosition is neither 3 nor 2 here, start and end stay 0 and the scan
                    // ranges run from or to 0.
                    if(quadPosition==3){start=shapeY[11];end=shapeX[8];}
                    else if(quadPosition==2){start=shapeY[12];end=shapeX[15];}
                    int increment=dividedVertically(false);
                    for(int i=start;i<=center.y + (center.y - dividePoint.y);i=i+increment){
                        getIntersect3DPoint(tempGeneralPath3D, new Point(center.x,i), new Point((int)(center.x-Math.abs(w*0.6)),i));
                    }
                    increment=dividedVertically(true);
                    for(int i=center.x - (dividePoint.x - center.x);i<=end;i=i+increment){
                        getIntersect3DPoint(tempGeneralPath3D, new Point(i,center.y), new Point(i,(int)(center.y+Math.abs(h*0.6))));
                    }
                    TPoint2D originPoint;
                    for(int i=shapePointList3D.size()-1;i>=3;--i){
                        originPoint=getPointByIndex3D(i);
                        addPoint3D(new TPoint2D(center.x+(center.x-originPoint.x),originPoint.y)); 
                    }
                    for(int i=shapePointList3D.size()-1;i>=3;--i){
                        originPoint=getPointByIndex3D(i);
                        addPoint3D(
                        new TPoint2D(originPoint.x,center.y-(originPoint.y-center.y)));
                    }   
                }
                else if(shapeY[18]<center.y && shapeX[18]>=shapeX[9] && shapeX[18]<=shapeX[6]){
                        int increment=dividedVertically(true);
                        for(int i=shapeX[15];i>=center.x - (dividePoint.x - center.x);i=i-increment){
                            getIntersect3DPoint(tempGeneralPath3D, new Point(i,center.y), new Point(i,(int)(center.y-Math.abs(h*0.6))));
                        }
                        increment=dividedVertically(false);
                        for(int i=dividePoint.y;i<=shapeY[12];i=i+increment){
                            getIntersect3DPoint(tempGeneralPath3D, new Point(center.x,i), new Point((int)(center.x-Math.abs(w*0.6)),i));
                        }
                        TPoint2D originPoint;
                        for(int i=shapePointList3D.size()-1;i>=3;--i){
                            originPoint=getPointByIndex3D(i);
                            addPoint3D(
                            new TPoint2D(originPoint.x,center.y+(center.y-originPoint.y))); 
                        }
                        for(int i=shapePointList3D.size()-1;i>=3;--i){
                            originPoint=getPointByIndex3D(i);
                            addPoint3D(
                            new TPoint2D(center.x+(center.x-originPoint.x),originPoint.y));
                        }    
                }
                else {
                    if(quadPosition==3){start=shapeY[3];end=shapeX[0];}
                    else if(quadPosition==2)
                        {start=shapeY[4];end=shapeX[7];}
                    int increment=dividedVertically(false);
                    for(int i=start;i>=dividePoint.y;i=i-increment){
                        getIntersect3DPoint(tempGeneralPath3D, new Point(center.x,i), new Point((int)(center.x+Math.abs(w*0.6)),i));
                    }
                    increment=dividedVertically(true);
                    for(int i=dividePoint.x;i>=end;i=i-increment){
                        getIntersect3DPoint(tempGeneralPath3D, new Point(i,center.y), new Point(i,(int)(center.y-Math.abs(h*0.6))));
                    }
                    TPoint2D originPoint;
                    for(int i=shapePointList3D.size()-1;i>=3;--i){
                        originPoint=getPointByIndex3D(i);
                        addPoint3D(
                        new TPoint2D(center.x-(originPoint.x-center.x),originPoint.y)); 
                    }
                    for(int i=shapePointList3D.size()-1;i>=3;--i){
                        originPoint=getPointByIndex3D(i);
                        addPoint3D(new TPoint2D(originPoint.x,center.y-(originPoint.y-center.y)));
                    }    
                }
            }
            else {
                // For quadPosition 4 or 1 the same four layouts appear with the mirrored
                // shape-point comparisons.
                if((shapeY[18]>=center.y&& shapeX[18]<=shapeX[9] && shapeX[18]>=shapeX[6])) {
                        int increment=dividedVertically(true);
                        for(int i=shapeX[8];i<=dividePoint.x;i=i+increment){
                            getIntersect3DPoint(tempGeneralPath3D, new Point(i,center.y), new Point(i,(int)(center.y+Math.abs(h*0.6))));
                        }
                        increment=dividedVertically(false);
                        for(int i=center.y + (center.y - dividePoint.y);i>=shapeY[11];i=i-increment){
                            getIntersect3DPoint(tempGeneralPath3D, new Point(center.x,i), new Point((int)(center.x+Math.abs(w*0.6)),i));
                        }
                        TPoint2D originPoint;
                        for(int i=shapePointList3D.size()-1;i>=3;--i){
                            originPoint=getPointByIndex3D(i);
                            addPoint3D(
                            new TPoint2D(originPoint.x,center.y-(originPoint.y-center.y))); 
                        }
                        for(int i=shapePointList3D.size()-1;i>=3;--i){
                            originPoint=getPointByIndex3D(i);
                            addPoint3D(
                            new TPoint2D(center.x-(originPoint.x-center.x),originPoint.y));
                        }    
                }
                else if(shapeY[16]<center.y && shapeX[16]>=shapeX[1] && shapeX[16]<=shapeX[14])
                {
                        int increment=dividedVertically(true);
                        for(int i=shapeX[0];i>=center.x - (dividePoint.x - center.x);i=i-increment){
                            getIntersect3DPoint(tempGeneralPath3D, new Point(i,center.y), new Point(i,(int)(center.y-Math.abs(h*0.6))));
                        }
                        increment=dividedVertically(false);
                        for(int i=dividePoint.y;i<=shapeY[4];i=i+increment){
                            getIntersect3DPoint(tempGeneralPath3D, new Point(center.x,i), new Point((int)(center.x-Math.abs(w*0.6)),i));
                        }
                        TPoint2D originPoint;
                        for(int i=shapePointList3D.size()-1;i>=3;--i){
                            originPoint=getPointByIndex3D(i);
                            addPoint3D(
                            new TPoint2D(originPoint.x,center.y+(center.y-originPoint.y))); 
                        }
                        for(int i=shapePointList3D.size()-1;i>=3;--i){
                            originPoint=getPointByIndex3D(i);
                            addPoint3D(
                            new TPoint2D(center.x+(center.x-originPoint.x),originPoint.y));
                        } 
                }
                else if(shapeX[18] >= shapeX[9]){
                    // As above, start and end stay 0 unless quadPosition is 4 or 1.
                    if(quadPosition==4){start=shapeY[12];end=shapeX[15];}
                    else if(quadPosition==1){start=shapeY[11];end=shapeX[8];}
                    int increment=dividedVertically(false);
                    for(int i=start;i>=dividePoint.y;i=i-increment){
                        getIntersect3DPoint(tempGeneralPath3D, new Point(center.x,i), new Point((int)(center.x+Math.abs(w*0.6)),i));
                    }
                    increment=dividedVertically(true);
                    for(int i=dividePoint.x;i>=end;i=i-increment){
                        getIntersect3DPoint(tempGeneralPath3D, new Point(i,center.y), new Point(i,(int)(center.y-Math.abs(h*0.6))));
                    }
                    TPoint2D originPoint;
                    for(int i=shapePointList3D.size()-1;i>=3;--i){
                        originPoint=getPointByIndex3D(i);
                        addPoint3D(
                        new TPoint2D(center.x-(originPoint.x-center.x),originPoint.y)); 
                    }
                    for(int i=shapePointList3D.size()-1;i>=3;--i){
                        originPoint=getPointByIndex3D(i);
                        addPoint3D(new TPoint2D(originPoint.x,center.y-(originPoint.y-center.y)));
                    }    
                }
                else {
                    if(quadPosition==4){start=shapeY[4];end=shapeX[7];}
                    else if(quadPosition==1){start=shapeY[3];end=shapeX[0];}
                    int increment=dividedVertically(false);
                    for(int i=start;i<=center.y + (center.y - dividePoint.y);i=i+increment){
                        getIntersect3DPoint(tempGeneralPath3D, new Point(center.x,i), new Point((int)(center.x-Math.abs(w*0.6)),i));
                    }
                    increment=dividedVertically(true);
                    for(int i=center.x - (dividePoint.x - center.x);i<=end;i=i+increment){
                        getIntersect3DPoint(tempGeneralPath3D, new Point(i,center.y), new Point(i,(int)(center.y+Math.abs(h*0.6))));
                    }
                    TPoint2D originPoint;
                    for(int i=shapePointList3D.size()-1;i>=3;--i){
                        originPoint=getPointByIndex3D(i);
                        addPoint3D(
                        new TPoint2D(center.x+(center.x-originPoint.x),originPoint.y)); 
                    }
                    for(int i=shapePointList3D.size()-1;i>=3;--i){
                        originPoint=getPointByIndex3D(i);
                        addPoint3D(
                        new TPoint2D(originPoint.x,center.y-(originPoint.y-center.y))); 
                    }   
                }
            }
        }
        else
        super.generateCurvePoints3D();
    }
    /**
     * Step size for the scan lines: true uses |w|, false uses |h|. Examples: 450 → 22, 200 → 13,
     * 21 → 1, 20 or less → 2. The step is therefore at least 1, so the scan loops always advance.
     */
    int dividedVertically(boolean isTag){
        int increment;
        if(isTag){
            if(Math.abs(w) > 300)
                increment=Math.abs(w)/20;
            else if(Math.abs(w) > 20)
                increment=Math.abs(w)/15;
            else
                increment=2;
        }
        else{
            if(Math.abs(h) > 300)
                increment=Math.abs(h)/20;
            else if(Math.abs(h) > 20)
                increment=Math.abs(h)/15;
            else
                increment=2;
        }    
        return increment;
    }
    /**
     * Returns the bounds of the combined area once it exists; before that it returns the raw
     * origin with w and h.
     */
    public Rectangle getRectangle2D(){
        if(rect!=null)return rect.getBounds();
	return new Rectangle(rectX[0],rectY[0],w,h);
    }
    /**
     * The copy gets its state through setPropertiesByTObject in mode 0, so its tip is recomputed
     * from the copied fractions.
     */
    public TAutoShape getClone() {
        TAutoRoundedRectangularCallout as=new TAutoRoundedRectangularCallout();
        as.setPropertiesByTObject(this,(byte)0);
        return as;
    } 
    /**
     * Also carries the active handle, so setShapePoints on the copy takes the same branch as on
     * the original during a drag.
     */
    public TAutoShape getCloneForMouseDragged() {
        TAutoRoundedRectangularCallout as=new TAutoRoundedRectangularCallout();
        as.setPropertiesByTObject(this,(byte)0);
        as.controlPointIndex=controlPointIndex;
        return as;
    }
    /**
     * Mode 0 copies the drag state and rebuilds the tip; any other mode only publishes a shifted
     * tip in anotherValueInt.
     */
    public void setPropertiesByTObject(TObjectFrame tObject,byte settingMode) {
        super.setPropertiesByTObject(tObject,settingMode);
        if (settingMode == 0)  {
            // Mode 0 requires the source to be this class; any other type fails the cast with a
            // ClassCastException.
            TAutoRoundedRectangularCallout as = (TAutoRoundedRectangularCallout) tObject;
            memoryX=as.memoryX;
            memoryY=as.memoryY;
            markRectX=as.markRectX;
            markRectY=as.markRectY;
            markPressedPointX=as.markPressedPointX;
            markPressedPointY=as.markPressedPointY;
            mouseX=as.mouseX;
            mouseY=as.mouseY;
            // The tip is recomputed from rectX/rectY, w, h and the fractions as they stand after
            // the parent call, not copied point by point.
            shapeX[17]=rectX[0]+(int)Math.round(w*proportionW[1]);
            shapeY[17]=rectY[0]+(int)Math.round(h*proportionH[1]);
        }
        else{
            // Publishes the tip moved by 10 in x and y; shapeX/Y[17] themselves are left
            // unchanged.
            anotherValueInt[0]=shapeX[17]+10;
            anotherValueInt[1]=shapeY[17]+10;
        }
    }
    /**
     * Computes the same union bounds as getRectangleToControlPointForRotate.
     */
    public Rectangle getRectangleIncludeControlPoint(){
        Polygon pBody  =    new Polygon(rotatedRectX,rotatedRectY,8);
        Polygon pTag   =    new Polygon();
                            pTag=super.getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, 16, 18);
        Area    aBody=new Area(pBody);
                aBody.add(new Area(pTag));
        return new Rectangle(aBody.getBounds());
    }  
    /**
     * Draws the tip handle as a diamond, 4 pixels from center to each vertex, after scaling.
     * Example: center (50,30) at scale 2 gives (100,56), (96,60), (100,64), (104,60). The graphics
     * color is left black afterward.
     */
    public void drawProportionCP(Graphics2D g2, float designerScale){
        int [] proportionCPDrawX    =  new int[4];
        int [] proportionCPDrawY    =  new int[4];
        // Runs only for i = 0, since this shape has a single proportion handle.
        for(int i=0;i<1;i++){
            proportionCPDrawX[0]=(int)(rotatedProportionCPCenter[i].x*designerScale);
            proportionCPDrawY[0]=(int)(rotatedProportionCPCenter[i].y*designerScale)-4;
            proportionCPDrawX[1]=(int)(rotatedProportionCPCenter[i].x*designerScale)-4;
            proportionCPDrawY[1]=(int)(rotatedProportionCPCenter[i].y*designerScale);
            proportionCPDrawX[2]=(int)(rotatedProportionCPCenter[i].x*designerScale);
            proportionCPDrawY[2]=(int)(rotatedProportionCPCenter[i].y*designerScale)+4;
            proportionCPDrawX[3]=(int)(rotatedProportionCPCenter[i].x*designerScale)+4;
            proportionCPDrawY[3]=(int)(rotatedProportionCPCenter[i].y*designerScale);
            Polygon drawProportionCP = new Polygon(proportionCPDrawX,proportionCPDrawY,proportionCPDrawX.length);
            g2.setColor(Color.yellow);
            g2.fillPolygon(drawProportionCP);
            g2.setColor(Color.black);
            g2.drawPolygon(drawProportionCP);
        }
    }
    /**
     * A hit that the parent reports as index 21 is turned into -1, so that handle can never be
     * picked on this shape.
     */
    @Override
    public    int  getControlPointIndex(int x,int y){
        int controlPointIndex=super.getControlPointIndex(x, y);
        if(controlPointIndex==21) 
             controlPointIndex=-1;
        return controlPointIndex;  
    }
    
    /**
     * Only the tip is shifted; the fractions are not updated, so a later setShapePoints call under
     * any handle other than 10 or 20 recomputes the tip from them.
     */
    @Override
    public void  setShapePointForNoMovingPoint(int dx,int dy){
         shapeX[17] += dx;
         shapeY[17] += dy;
    }
    /**
     * Sets the handle that setShapePoints branches on, for example 9 to force the default base
     * placement.
     */
    public void setCPIndexAtCallout(byte cpIndex){
        controlPointIndex=cpIndex;
    } 
}
