/*
 * Models a callout: a filled, unoutlined box whose corners become points 0 to 3, and a leader
 * polyline 4→5=6→7=8→9 ending at the tip 9. Leader points are stored as fractions of box width and
 * height, and setShapePoints rebuilds points from fractions when controlPointIndex is 9, otherwise
 * the reverse. mousePressed snapshots the geometry and classifies the layout into tag and tagH.
 * limitedCondition then drags one leader point and places the box beside point 4, setXYWHForResize
 * resizes the box with point 4 following, and move shifts box and point 4 with the tip fixed.
 * mouseReleased stores the middle height ratio and sets isReleased.
 */
package com.dormedor.tautoshape;

import com.dormedor.tobjects.TObjectFrame;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

public class TAutoLineCallout4NoBorder extends TAutoShape {
    int moveW, moveH;
    /**
     * memoryY holds point 4's y and memoryH its vertical distance from the tip, both captured in
     * mousePressed for case 23 so limitedCondition can keep point 4 at least that far from the
     * tip.
     */
    int memoryX, memoryY;
    int memoryH;

    /**
     * Value 9 makes setShapePoints rebuild leader points from the stored proportions; any other
     * value, including -1 after insertion, makes it recompute the proportions from the points
     * instead.
     */
    byte controlPointIndex = (byte)9;
    /**
     * Set by mouseReleased and cleared by mousePressed; while true, setTObject and cloning reset
     * controlPointIndex to 9.
     */
    boolean isReleased = false;
    /**
     * Latest pointer position from mouseDragged or mouseReleased; move reads it, so a drag event
     * must precede move for index 10.
     */
    int mouseX, mouseY;
    /**
     * Box origin and pointer position at press time; move offsets the box from these rather than
     * accumulating deltas.
     */
    int markRectX, markRectY;
    int markPressedPointX, markPressedPointY;

    //10:move, 20:resize#1, 21:resize#2, 22:resize#3, 23:resize#4
    short tagH;
    /**
     * The base receives 4 as its second argument, and numLinePoint becomes numAnotherPoints;
     * getClone passes 10 and 6. With w=65, h=45 and the box at (0,0), the default proportions put
     * point 4 at (72,9), points 5/6 at (78,9), 7/8 at (78,-11) and the tip at (23,-20).
     */
    public TAutoLineCallout4NoBorder(int numTotalPoint,int numLinePoint){
        super(numTotalPoint, 4);
        shapeType = 1615;
        numAnotherPoints = numLinePoint;
        anotherPointType = 1;

        // Fraction of the tip-to-point-4 vertical span at which points 7/8 sit; 0.5 puts them
        // halfway.
        anotherValueDouble[0] = 0.5;
        
        isAddText = true;

        // Index 0 maps to point 4, 1 to the tip 9, 2 to points 5/6 and 3 to points 7/8, each as a
        // multiple of w or h from the box origin; values below 0 or above 1 place points outside
        // the box.
        proportionW[0] = 1.1;
        proportionH[0] = 0.2;
        proportionW[1] = 0.35;
        proportionH[1] = -0.45;
        proportionW[2] = 1.2;
        proportionH[2] = 0.2;
        proportionW[3] = 1.2;
        proportionH[3] = -0.25;
    }

    /**
     * Snapshots the box origin and press point for move, prepares the per-handle constants in
     * anotherValueInt that limitedCondition uses, and classifies the layout into tag. It must run
     * before limitedCondition or move in the same gesture, since both depend on these values.
     */
    public void mousePressed(int mx,int my, int controlPointIndex){
        this.controlPointIndex = (byte)controlPointIndex;

        markRectX = rectX[0];
        markRectY = rectY[0];
        markPressedPointX = mx;
        markPressedPointY = my;

        tag = 0; tagH = 0;
        switch(controlPointIndex){
        case 20: //resize#1
            // anotherValueInt[0] is the x 70% of the way from point 4 to the middle segment, [1]
            // the remaining gap; e.g. x4=100, x6=110 gives 107 and 3. limitedCondition only shifts
            // the middle segment once the pointer passes that x, keeping the gap.
            if(shapeX[4] >= rectX[0]) anotherValueInt[0] = shapeX[4] + (int)Math.round((shapeX[6]- shapeX[4]) * 0.7);
            else anotherValueInt[0] = shapeX[4] - (int)Math.round((shapeX[4]- shapeX[6]) * 0.7);
            anotherValueInt[1] = Math.abs(shapeX[6] - anotherValueInt[0]);
            break;
        case 21: //resize#2
            // Horizontal length of the first segment, kept while the tip is dragged so point 4 can
            // be placed on either side of the middle segment.
            anotherValueInt[1] = Math.abs(shapeX[6] - shapeX[4]);
            break;
        case 22: //resize#3
            // Original x of point 4 and its horizontal distance from the tip; limitedCondition
            // uses the distance to place point 4 mirrored around the tip.
            anotherValueInt[0] = shapeX[4];
            anotherValueInt[1] = Math.abs(shapeX[4]- shapeX[9]);
            break;
        case 23: //resize#4
            // tagH marks point 4 level with or below the tip, choosing which way case 23 mirrors
            // point 4's height.
            if(shapeY[4] >= shapeY[9]) tagH = 1;
            anotherValueInt[0] = shapeX[4];
            memoryY = shapeY[4];
            anotherValueInt[1] = Math.abs(shapeX[4]- shapeX[9]);
            memoryH = Math.abs(shapeY[4] - shapeY[9]);
            break;
        default: //move
            break;
        }

        // tag 1: box origin left of point 4, point 4 right of or level with the tip; 2: box left,
        // point 4 left of the tip; 3: box right, point 4 left of or level with the tip; 4: box
        // right, point 4 right of the tip. Computed after the switch because no case reads it.
        if(rectX[0] <= shapeX[4]){
            if(shapeX[4] >= shapeX[9]) tag = 1;
            else tag = 2;
        }else{
            if(shapeX[4] <= shapeX[9]) tag = 3;
            else tag = 4;
        }

        isReleased = false;
    }

    /**
     * Only records the pointer; geometry changes come from limitedCondition and move.
     */
    public void mouseDragged(int mx,int my, int controlPointIndex){
        mouseX = mx;
        mouseY = my;
    }

    public void mouseReleased(int mx,int my, int controlPointIndex){
        mouseX = mx;
        mouseY = my;
        // Skipped when point 4 and the tip share a y, which would make the divisor zero; e.g. tip
        // y 100, point 4 y 150 and middle y 130 give 0.6.
        if(controlPointIndex == 23 && shapeY[4] != shapeY[9]){
            // relative height of the middle point between the two ends
            anotherValueDouble[0] = Math.abs((double)(shapeY[8] - shapeY[9]) / (shapeY[4] - shapeY[9]));
        }
        // (x4 - x6)/3 is integer division truncating toward zero before Math.round; with x4=100
        // and x6=130 it gives -10 and anotherValueInt[0]=120, the values setXYWHForResize then
        // uses when pushing the middle segment.
        if(controlPointIndex == 22 || controlPointIndex == 23){
            // offset of the middle segment from the first line
            anotherValueInt[1] = Math.round((shapeX[4]-shapeX[6]) / 3);
            anotherValueInt[0] = shapeX[6] + anotherValueInt[1];
        }

        // Lets setTObject and setPropertiesByTObject return controlPointIndex to 9, so the next
        // setShapePoints lays out from proportions.
        isReleased = true;
    }

    /**
     * Builds the callout from an insertion drag: the start becomes the tip and the end becomes
     * point 4; index -1 makes setShapePoints keep these explicit points and derive proportions
     * from them.
     */
    public void setTObjectOfInsert(byte mouseState,int startX,int startY,int endX,int endY){ 
        controlPointIndex = (byte)-1;//no action
        shapeX[9] = startX;
        shapeY[9] = startY;
        shapeX[4] = endX;
        shapeY[4] = endY; 
        // The middle segment sits 6 to the right of whichever end is further right; e.g. start
        // (10,100), end (200,40) gives points 5 to 8 at x 206, 5/6 at y 40 and 7/8 at y 70.
        if(endX >= shapeX[9]) shapeX[5] = shapeX[6] = shapeX[4] + 6;
        else shapeX[5] = shapeX[6] = shapeX[9] + 6;
        shapeY[5] = shapeY[6] = shapeY[4];
        shapeX[7] = shapeX[8] = shapeX[6];
        shapeY[7] = shapeY[8] = shapeY[9] + (int)Math.round((shapeY[4] - shapeY[9]) * 0.5);

        // Fixed 65x45 box placed 7 left of point 4 with its top 10 above it; for the example above
        // it starts at (128,30).
        w = 65; h = 45;
        setRectPoints(endX - w - 7, endY - 10, w, h);
        // Mode 1 updates through setTObjectAtMouseDragged and mode 3 through setTObject; other
        // modes leave only the local points set.
        switch(mouseState){
        case 1:
            setTObjectAtMouseDragged(rectX[0],rectY[0],w,h,center);
            break;
        case 3:
            setTObject(rectX[0],rectY[0],w,h);
            break;
        default:
            break;
        }              
    }

    /**
     * With controlPointIndex 9 the leader follows the box through the proportions, as after a box
     * resize; otherwise the proportions follow the points, which keeps a just-dragged or
     * just-inserted leader intact.
     */
    public void setShapePoints() {
        if(controlPointIndex == 9){
            for (int i = 0; i < 2; i++) {
                // 5*i+4 selects point 4 for i=0 and the tip 9 for i=1.
                shapeX[5*i+4] = rectX[0] + (int)Math.round(w*proportionW[i]);
                shapeY[5*i+4] = rectY[0] + (int)Math.round(h*proportionH[i]);
            }
            for (int i = 2; i < 4; i++) {
                // 2*i+1 and 2*i+2 give the pairs 5/6 for i=2 and 7/8 for i=3, set together so each
                // pair stays coincident.
                shapeX[2*i+1] = shapeX[2*i+2] = rectX[0] + (int)Math.round(w*proportionW[i]);
                shapeY[2*i+1] = shapeY[2*i+2] = rectY[0] + (int)Math.round(h*proportionH[i]);
            }
        }else{
            for (int i = 0; i < 2; i++) {
                proportionW[i] = ((double)shapeX[5*i+4] - rectX[0]) / w;
                proportionH[i] = ((double)shapeY[5*i+4] - rectY[0]) / h;
            }
            for (int i = 2; i < 4; i++) {
                proportionW[i] = ((double)shapeX[2*i+2] - rectX[0]) / w;
                proportionH[i] = ((double)shapeY[2*i+2] - rectY[0]) / h;
            }
        }
        // Shape points 0 to 3 take every other box point, rectX[0], [2], [4] and [6]; these four
        // are what fillAutoShape fills.
        for (int i = 0; i < 4; i++) {
            shapeX[i] = rectX[i*2]; 
            shapeY[i] = rectY[i*2];
        }
        // No rotation is applied here; the rotated arrays simply mirror all ten shape points.
        for (int i = 0; i < 10; i++) {
            rotatedShapeX[i] = shapeX[i];
            rotatedShapeY[i] = shapeY[i];
        }
        // set proportionCPCenter
        setProportionCPCenter();       
    }

    /**
     * Applies a handle drag to the leader: case 20 moves point 4, 21 the tip, 22 the middle
     * segment's x and the first segment's y, 23 point 8 with point 6's x, and the box is then
     * repositioned beside point 4. It ends by re-joining points 5/6 and 7/8 and recomputing all
     * four proportions.
     */
    public void limitedCondition(int mx, int my, int controlPointIndex) {
        switch(controlPointIndex){
        case 20: //resize#1
            // Point 4 and point 6 share y so the first segment stays horizontal; point 8 keeps its
            // stored ratio between tip and point 4.
            shapeY[4] = shapeY[6] = my;
            shapeY[8] = shapeY[9] + (int)Math.round((shapeY[6] - shapeY[9]) * anotherValueDouble[0]);           
            // When the middle segment is right of the tip the box goes left of point 4, else
            // right; the middle segment is pushed along only after the pointer passes
            // anotherValueInt[0].
            if(shapeX[6] >= shapeX[9]){
                if(mx >= anotherValueInt[0]) shapeX[8] = shapeX[6] = mx + anotherValueInt[1]; 
                shapeX[4] = mx;
                setRectPoints(mx-w-7, my-10, w, h);
            }else{
                if(mx <= anotherValueInt[0]) shapeX[8] = shapeX[6] = mx - anotherValueInt[1];
                shapeX[4] = mx;
                setRectPoints(mx+7, my-10, w,h);
            }
            break;
        case 21: //resize#2
            shapeX[9] = mx;
            shapeY[9] = my;
            shapeY[8] = shapeY[9] + (int)Math.round((shapeY[4] - shapeY[9]) * anotherValueDouble[0]);            
            // The box goes to whichever side of the middle segment is away from the tip, keeping
            // point 4 at the press-time gap; its top stays at rectY[0].
            if(mx <= shapeX[6]){
                shapeX[4] = shapeX[6] - anotherValueInt[1];
                setRectPoints(shapeX[4]-w-7, rectY[0], w, h);
            }else{
                shapeX[4] = shapeX[6] + anotherValueInt[1];
                setRectPoints(shapeX[4]+7, rectY[0], w, h);
            }
            break;
        case 22: //resize#3
            shapeX[8] = shapeX[6] = mx;
            shapeY[4] = shapeY[6] = my;
            shapeY[8] = shapeY[9] + (int)Math.round((shapeY[6] - shapeY[9]) * anotherValueDouble[0]);

            // tag 1: left of the original point 4, once the pointer crosses the tip point 4
            // follows it but no further than the mirror of its original distance, and the box
            // moves to its right; e.g. tip x 50, distance 40, mx 0 gives point 4 at 10. Right of
            // the original point 4 only the box height follows.
            if(tag == 1){
                if(mx <= anotherValueInt[0]) {
                    if(mx < shapeX[9]){
                        if(mx < shapeX[9]-anotherValueInt[1]){
                            shapeX[4] = shapeX[9]-anotherValueInt[1];
                            setRectPoints(shapeX[4]+7, my-10, w, h);
                        }else{
                            shapeX[4] = mx;
                            setRectPoints(mx+7, my-10, w , h);
                        }
                    }else{
                        shapeX[4] = mx;
                        setRectPoints(mx-w-7, my-10, w , h);
                    }
                }else{
                    setRectPoints(rectX[0], my-10, w, h);
                }
            }else if(tag == 3){
                if(mx >= anotherValueInt[0]) {
                    if(mx > shapeX[9]){
                        if(mx > shapeX[9]+anotherValueInt[1]){
                            shapeX[4] = shapeX[9]+anotherValueInt[1];
                            setRectPoints(shapeX[4]-w-7, my-10, w, h);
                        }else{
                            shapeX[4] = mx;
                            setRectPoints(mx-w-7, my-10, w , h);
                        }
                    }else{
                        shapeX[4] = mx;
                        setRectPoints(mx + 7, my-10, w , h);
                    }
                }else{
                    setRectPoints(rectX[0], my-10, w, h);
                }
            }else if(tag == 2 || tag == 4){
                if(mx < shapeX[9]){
                    shapeX[4] = shapeX[9]+anotherValueInt[1];
                    setRectPoints(shapeX[4]+7, my-10, w , h);
                }else{
                    shapeX[4] = shapeX[9]-anotherValueInt[1];
                    setRectPoints(shapeX[4]-w-7, my-10, w , h);
                }
            }

            break;
        case 23: //resize#4
            // Both ends of the middle segment get the pointer x, but only point 8 its y; points
            // 4/6 take the y chosen below.
            shapeX[6] = shapeX[8] = mx;
            shapeY[8] = my;
            // Keeps point 4 at least memoryH from the tip vertically and mirrors it across the tip
            // when point 8 crosses it; e.g. tip y 100, point 4 y 150: my 120 keeps 150, my 80
            // gives 50, my 30 gives 30, my 170 gives 170.
            if(tagH == 1){
                if(my <= memoryY){
                    if(my < shapeY[9]){
                        if(my < shapeY[9]-memoryH) shapeY[6] = shapeY[4] = my;
                        else shapeY[6] = shapeY[4] = shapeY[9]-memoryH;
                    }else shapeY[6] = shapeY[4] = shapeY[9]+memoryH;
                }else shapeY[6] = shapeY[4] = my;
            }else{
                if(my >= memoryY){
                    if(my > shapeY[9]){
                        if(my > shapeY[9]+memoryH) shapeY[6] = shapeY[4] = my;
                        else shapeY[6] = shapeY[4] = shapeY[9]+memoryH;
                    }else shapeY[6] = shapeY[4] = shapeY[9]-memoryH;
                }else shapeY[6] = shapeY[4] = my;
            }

            // Same horizontal rules as case 22, except the box top follows the new point 4 y
            // rather than the pointer.
            if(tag == 1){
                if(mx <= anotherValueInt[0]) {
                    if(mx < shapeX[9]){
                        if(mx < shapeX[9]-anotherValueInt[1]) {
                            shapeX[4] = shapeX[9]-anotherValueInt[1];
                            setRectPoints(shapeX[4]+7, shapeY[4]-10, w, h);
                        }
                        else { 
                            shapeX[4] = mx;
                            setRectPoints(shapeX[4]+7, shapeY[4]-10, w, h);
                        }
                    }else{
                        shapeX[4] = mx;
                        setRectPoints(shapeX[4]-w-7, shapeY[4]-10, w, h);
                    }
                }else{
                    setRectPoints(shapeX[4]-w-7, shapeY[4]-10, w, h);
                }
            }else if(tag == 3){
                if(mx >= anotherValueInt[0]) {
                    if(mx > shapeX[9]){
                        if(mx > shapeX[9]+anotherValueInt[1]) {
                            shapeX[4] = shapeX[9]+anotherValueInt[1];
                            setRectPoints(shapeX[4]-w-7, shapeY[4]-10, w, h);
                        }else {
                            shapeX[4] = mx;
                            setRectPoints(mx-w-7, shapeY[4]-10, w, h);
                        }
                    }else{
                        shapeX[4] = mx;
                        setRectPoints(mx + 7, shapeY[4]-10, w , h);
                    }
                }else{
                    setRectPoints(rectX[0], shapeY[4]-10, w, h);
                }
            }else if(tag == 2 || tag == 4){
                if(mx < shapeX[9]){
                    shapeX[4] = shapeX[9]+anotherValueInt[1];
                    setRectPoints(shapeX[4]+7, shapeY[4]-10, w, h);
                }else{
                    shapeX[4] = shapeX[9]-anotherValueInt[1];
                    setRectPoints(shapeX[4]-w-7, shapeY[4]-10, w, h);
                }
            }
            break;
        default: 
            break;
        }

        // Points 5 and 7 are forced onto 6 and 8, so the leader is drawn as a three-segment
        // polyline.
        shapeX[5] = shapeX[6];
        shapeY[5] = shapeY[6];
        shapeX[7] = shapeX[8];
        shapeY[7] = shapeY[8];
        for (int i = 0; i < 2; i++) {
            proportionW[i] = ((double)shapeX[5*i+4] - rectX[0]) / w;
            proportionH[i] = ((double)shapeY[5*i+4] - rectY[0]) / h;
        }
        for (int i = 2; i < 4; i++) {
            proportionW[i] = ((double)shapeX[2*i+2] - rectX[0]) / w;
            proportionH[i] = ((double)shapeY[2*i+2] - rectY[0]) / h;
        }
    }

    /**
     * Handle centres 0 to 3 are points 4, 9, 6 and 8, the same points limitedCondition cases 20 to
     * 23 move; rotated and unrotated copies are set equal.
     */
    protected void setProportionCPCenter() {
        rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[4];
        rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[4];
        rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = shapeX[9];
        rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = shapeY[9];

        for (int i = 2; i < 4; i++) {
            rotatedProportionCPCenter[i].x = proportionCPCenter[i].x = shapeX[2*i+2];
            rotatedProportionCPCenter[i].y = proportionCPCenter[i].y = shapeY[2*i+2];
        }
    }
        
    /**
     * Resizes the box from handle cp, clamping cp in place so the moved edge stays at least 7 from
     * the opposite one, and drags point 4 along when it sits on that side. Handles 0, 6 and 7 move
     * the top, 2, 3 and 4 the bottom, 4, 5 and 6 the right and 0, 1 and 2 the left; whenever the
     * top moves, point 4 stays 10 below it.
     */
    public void setXYWHForResize(byte mouseState, Point cp,int controlPointIndex){
        switch (controlPointIndex) {
        case 6://cp6
            // For tags 1 and 2 the box is left of point 4, so point 4 follows the right edge at +7
            // and the middle segment is pushed to keep |anotherValueInt[1]| once the edge nears
            // anotherValueInt[0].
            if(cp.x <= rectX[0] + 7) cp.x = rectX[0] + 7;
            if(tag == 1 || tag == 2){
                shapeX[4] = cp.x + 7;
                if(cp.x > anotherValueInt[0] - 7) {
                    shapeX[8] = shapeX[6] = shapeX[4] + Math.abs(anotherValueInt[1]);
                }
            }
            // If point 4 is not above the tip, the top is held 10 above the tip so point 4 cannot
            // rise past it; e.g. tip y 100 and cp.y 80 give cp.y 90 and points 4 and 8 at y 100.
            if(cp.y >= rectY[4] - 7) cp.y = rectY[4] - 7;
            else if(shapeY[9] <= shapeY[4] && cp.y <= shapeY[9] - 10){
                cp.y = shapeY[9] - 10; 
                shapeY[8] = shapeY[9]; 
            }else shapeY[8] = shapeY[9] + (int)Math.round((cp.y - shapeY[9]) * anotherValueDouble[0]);

            shapeY[6] = shapeY[4] = cp.y + 10;
            // setRectWH gets the new opposite corners, then setRectPoints rebuilds the corner
            // points from the top-left and w, h.
            setRectWH(rectX[0], cp.y, cp.x, rectY[4]);

            setRectPoints(rectX[0], cp.y, w, h);
            break;
        case 7://cp7
            if(cp.y >= rectY[4] - 7) cp.y = rectY[4] - 7;
            else if(shapeY[9] <= shapeY[4] && cp.y <= shapeY[9] - 10){
                cp.y = shapeY[9] - 10; 
                shapeY[8] = shapeY[9]; 
            }else shapeY[8] = shapeY[9] + (int)Math.round((cp.y - shapeY[9]) * anotherValueDouble[0]);

            shapeY[6] = shapeY[4] = cp.y + 10;
            setRectWH(rectX[0], cp.y, rectX[4], rectY[4]);

            setRectPoints(rectX[0], cp.y, w, h);
            break;
        case 4://cp4
            if(cp.x <= rectX[0] + 7) cp.x = rectX[0] + 7; 
            if(tag == 1 || tag == 2){
                shapeX[4] = cp.x + 7;
                if(cp.x > anotherValueInt[0] - 7) {
                    shapeX[8] = shapeX[6] = shapeX[4] + Math.abs(anotherValueInt[1]);
                }
            }
            if(cp.y <= rectY[0] + 7) cp.y = rectY[0] + 7;
            setRectWH(rectX[0], rectY[0], cp.x, cp.y);

            setRectPoints(rectX[0], rectY[0], w, h);
            break;
        case 5://cp5  
            if(cp.x <= rectX[0] + 7) cp.x = rectX[0] + 7; 
            if(tag == 1 || tag == 2){ 
                shapeX[4] = cp.x + 7;
                // When the right edge comes within 7 of rectX[2], the left edge is reset 18 left
                // of point 4, which is 11 left of cp.x; e.g. cp.x 100 gives point 4 at 107 and
                // left 89.
                if(cp.x <= rectX[2] + 7) rectX[0] = shapeX[4] - 7 - 11;
                if(cp.x > anotherValueInt[0] - 7) {
                    shapeX[8] = shapeX[6] = shapeX[4] + Math.abs(anotherValueInt[1]);
                }
            }
            setRectWH(rectX[0], rectY[0], cp.x, rectY[4]);

            setRectPoints(rectX[0], rectY[0], w, h);
            break;
        case 3://cp3 
            if(cp.y <= rectY[0] + 7) cp.y = rectY[0] + 7;
            setRectWH(rectX[0], rectY[0], rectX[4], cp.y);

            setRectPoints(rectX[0], rectY[0],w, h);
            break;
        case 2://cp2
            if(cp.x >= rectX[4] - 7) cp.x = rectX[4] - 7;
            // For tags 3 and 4 the box is right of point 4, so point 4 follows the left edge at
            // -7.
            if(tag == 3 || tag == 4){
                shapeX[4] = cp.x - 7;
                if(cp.x < anotherValueInt[0] + 7) {
                    shapeX[8] = shapeX[6] = shapeX[4] - anotherValueInt[1];
                }
            }
            if(cp.y <= rectY[0] + 7) cp.y = rectY[0] + 7;

            setRectWH(cp.x, rectY[0], rectX[4], cp.y);

            setRectPoints(cp.x, rectY[0], w, h);
            break;
        case 1://cp1
            if(cp.x >= rectX[4] - 7) cp.x = rectX[4] - 7;

            if(tag == 3 || tag == 4){
                shapeX[4] = cp.x - 7;
                if(cp.x < anotherValueInt[0] + 7) { 
                    shapeX[8] = shapeX[6] = shapeX[4] - anotherValueInt[1];
                }
            }else{
                // Otherwise a left edge 11 or less from the right edge snaps back to the current
                // left, so this handle cannot set such a narrow width.
                if(cp.x >= rectX[4] - 11) cp.x = rectX[0];
            }

            setRectWH(cp.x, rectY[0], rectX[4], rectY[4]);

            setRectPoints(cp.x, rectY[0], w, h);
            break;
        case 0://cp0               
            if(cp.x >= rectX[4] - 7) cp.x = rectX[4] - 7;

            if(tag == 3 || tag == 4){
                shapeX[4] = cp.x - 7;
                if(cp.x < anotherValueInt[0] + 7) { 
                    shapeX[8] = shapeX[6] = shapeX[4] - anotherValueInt[1];
                }
            }
            if(cp.y >= rectY[4] - 7) cp.y = rectY[4] - 7;
            else if(shapeY[9] <= shapeY[4] && cp.y <= shapeY[9] - 10){
                cp.y = shapeY[9] - 10;
                shapeY[8] = shapeY[9];
            }else shapeY[8] = shapeY[9] + (int)Math.round((cp.y - shapeY[9]) * anotherValueDouble[0]);
            shapeY[6] = shapeY[4] = cp.y + 10;
            setRectWH(cp.x, cp.y, rectX[4], rectY[4]);

            setRectPoints(cp.x, cp.y, w, h);
            break;
        default:
            break;
        }

        // Re-joins the pairs as in limitedCondition; proportions are not updated here.
        shapeX[5] = shapeX[6];
        shapeY[5] = shapeY[6];
        shapeX[7] = shapeX[8];
        shapeY[7] = shapeY[8];
    } 

    /**
     * For index 10 the pointer offset is measured after undoing theta about center, so it is in
     * the shape's own frame; other indices fall back to the base move.
     */
    public void move(byte mouseState, int deltaX,int deltaY){
        if(controlPointIndex == 10){ 
            Point tempMousePoint = getRotatedPoint(mouseX,mouseY,center, -theta);
            Point tempPressedPoint = getRotatedPoint(markPressedPointX,markPressedPointY,center, -theta);
            int dx = tempMousePoint.x - tempPressedPoint.x;
            int dy = tempMousePoint.y - tempPressedPoint.y;

            // The ratio is applied to the new box top, not to point 4's y, which is 10 lower.
            shapeY[8] = shapeY[9] + (int)Math.round((markRectY + dy - shapeY[9]) * anotherValueDouble[0]);
            // Compares the old point 4 x, before it is reassigned below; if point 4 had reached
            // the middle segment, the segment snaps to it. Point 4 then goes 7 beyond the box's
            // right edge, or 7 left of its left edge in the other branch.
            if(shapeX[6] >= shapeX[9]){
                if(shapeX[4] >= shapeX[6]) shapeX[8] = shapeX[6] = shapeX[4]; 
                setRectPoints(markRectX + dx,markRectY + dy,w,h); 
                shapeX[4] = markRectX + dx + w + 7;
            }else{
                if(shapeX[6] >= shapeX[4]) shapeX[8] = shapeX[6] = shapeX[4];
                setRectPoints(markRectX + dx,markRectY + dy,w,h); 
                shapeX[4] = markRectX + dx - 7;
            }
            
            // The tip, point 9, is left unchanged in this branch.
            shapeY[6] = shapeY[4] = markRectY + dy + 10;

            shapeX[5] = shapeX[6];
            shapeY[5] = shapeY[6];
            shapeX[7] = shapeX[8];
            shapeY[7] = shapeY[8];

            switch(mouseState){
            case 1:
                setTObjectAtMouseDragged(rectX[0],rectY[0],w,h,center);
                break;
            case 3:
                setTObject(rectX[0],rectY[0],w,h);
                break;
            default:
                break;
            }
        }else{
            super.move(mouseState, deltaX, deltaY);
        }          
    }

    /**
     * Strokes only the three leader segments; the box has no outline.
     */
    public void drawAutoShape(Graphics2D g){
        g.drawLine(rotatedShapeX[4], rotatedShapeY[4], rotatedShapeX[5], rotatedShapeY[5]); 
        g.drawLine(rotatedShapeX[6], rotatedShapeY[6], rotatedShapeX[7], rotatedShapeY[7]); 
        g.drawLine(rotatedShapeX[8], rotatedShapeY[8], rotatedShapeX[9], rotatedShapeY[9]); 
    }

    public void fillAutoShape(Graphics2D g){
        // Fills the first four rotated points, the box corners set by setShapePoints.
        g.fillPolygon(rotatedShapeX, rotatedShapeY, 4); 
    }

    public Line2D getCalloutLine(){
        return new Line2D.Double(rotatedShapeX[4], rotatedShapeY[4], rotatedShapeX[5], rotatedShapeY[5]);
    }

    public Line2D getCalloutLine2(){
        return new Line2D.Double(rotatedShapeX[6], rotatedShapeY[6], rotatedShapeX[7], rotatedShapeY[7]);
    }

    public Line2D getCalloutLine3(){
        return new Line2D.Double(rotatedShapeX[8], rotatedShapeY[8], rotatedShapeX[9], rotatedShapeY[9]);
    }

    /**
     * Hit test with a 4x4 square centred on the pointer against each segment and the polygon from
     * getPolygon.
     */
    public boolean isInsideOnly2DShape(int mx,int my){
        if (getCalloutLine().intersects(new Rectangle2D.Double(mx-2,my-2,4,4))
                || getCalloutLine2().intersects(new Rectangle2D.Double(mx-2,my-2,4,4))
                    || 
                        getCalloutLine3().intersects(new Rectangle2D.Double(mx-2,my-2,4,4))
                    || getPolygon().intersects(new Rectangle2D.Double(mx-2,my-2,4,4))) {
            return true; 
        }
        return false;
    }

    /**
     * Adds a thin band around the leader to the polygon so the bounds built from this area include
     * the lines: the path goes out through 4, 5, 7 and 9 with ±2 offsets and back through the
     * exact points; 6 and 8 are skipped because they equal 5 and 7.
     */
    public Area getArea(){
        Area rect = new Area(getPolygon());
       
        GeneralPath gLine = new GeneralPath();
        gLine.moveTo(rotatedShapeX[4]-2, rotatedShapeY[4]-2);
        gLine.lineTo(rotatedShapeX[5]+2, rotatedShapeY[5]+2);
        gLine.lineTo(rotatedShapeX[7]-2, rotatedShapeY[7]-2);
        gLine.lineTo(rotatedShapeX[9]+2, rotatedShapeY[9]+2);
        gLine.lineTo(rotatedShapeX[7], rotatedShapeY[7]);
        gLine.lineTo(rotatedShapeX[5], rotatedShapeY[5]);
        gLine.lineTo(rotatedShapeX[4], rotatedShapeY[4]);
        Area aline = new Area(gLine);
        rect.add(aline);

        return rect;
    }

    public Rectangle getRectangleToControlPointForRotate(){
        // Control-point and rotation rectangles both use the combined area's bounds.
        return new Rectangle(getArea().getBounds());
    }

    /**
     * quadPosition 1 to 3 pick shape points 1 to 3 and 4 picks point 0; any other value leaves the
     * origin at (0,0). Width and height come from box corners 0 to 3 and 0 to 1.
     */
    public Rectangle getCellRectangle(){
        int cellX = 0;
        int cellY = 0;
        switch(quadPosition){
        case 1:
            cellX = shapeX[1];
            cellY = shapeY[1];
            break;
        case 2:
            cellX = shapeX[2];
            cellY = shapeY[2];
            break;
        case 3:
            cellX = shapeX[3];
            cellY = shapeY[3];
            break;
        case 4:
            cellX = shapeX[0];
            cellY = shapeY[0];
            break;
        default:
            break;
        }
        return getCellTwoDirection(cellX,cellY,shapeX[3]-shapeX[0], shapeY[1]-shapeY[0]);
    }

    /**
     * Mode 0 copies this class's drag state and leader points 4 to 9 from another instance;
     * tObject must then be this class, or the cast throws ClassCastException. A released source
     * yields controlPointIndex 9.
     */
    public void setPropertiesByTObject(TObjectFrame tObject, byte settingMode){
        super.setPropertiesByTObject(tObject,settingMode);

        if(settingMode == 0){
            TAutoLineCallout4NoBorder as = (TAutoLineCallout4NoBorder)tObject;

            if(as.isReleased) controlPointIndex = (byte)9; 
            else controlPointIndex = as.controlPointIndex;

            memoryX = as.memoryX;
            memoryY = as.memoryY;

            markRectX = as.markRectX;
            markRectY = as.markRectY;

            markPressedPointX = as.markPressedPointX;
            markPressedPointY = as.markPressedPointY;
            mouseX = as.mouseX;
            mouseY = as.mouseY;

            moveW = as.moveW;
            moveH = as.moveH;

            for(int i=4; i<=9; i++){
                shapeX[i] = as.shapeX[i];
                shapeY[i] = as.shapeY[i]; 
            } 
        }
    }

    public boolean isAvailable3D(){
        return false;
    }

    public TAutoShape getClone(){
        // 10 total points matches indices 0 to 9; mode 0 copies the leader and drag state.
        TAutoLineCallout4NoBorder as = new TAutoLineCallout4NoBorder(10,6);
        as.setPropertiesByTObject(this,(byte)0);
        return as;
    }

    public Rectangle getRectangleIncludeControlPoint(){
        return new Rectangle(getArea().getBounds());
    }

    public Rectangle getRectangle2D(){
        return getArea().getBounds();
    }

    public void setTObject(int x,int y,int w,int h){
        super.setTObject(x,y,w,h);   

        // After a completed drag, return to proportion-driven layout so later box changes carry
        // the leader with them.
        if(isReleased) controlPointIndex = (byte)9; 
	}
}
