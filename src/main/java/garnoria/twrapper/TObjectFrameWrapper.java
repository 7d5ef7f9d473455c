/*
 * Puts a TObjectFrame behind the GarnoRiaObjectWrapper interface, so that a frame can be handled
 * like the other wrapped objects. The constructor picks a rotatable or a plain frame, and almost
 * every geometry and mouse call is passed straight to it. The two drawing methods scale the
 * Graphics2D by zoomRate for the call and then put the caller's transform back. The rotation
 * methods first check whether the frame is rotatable and do nothing (or return 0 or null) when it
 * is not. The type code is the only state kept in the wrapper itself.
 */
package garnoria.twrapper;

import com.dormedor.tobjects.TObjectFrame;
import com.dormedor.tobjects.TRotatableObjectFrame;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

/**
 * Adapts a TObjectFrame to the GarnoRiaObjectWrapper interface. Geometry, mouse and drawing calls go
 * to the frame, while the type code is kept here and never passed to the frame.
 */
public class TObjectFrameWrapper extends GarnoRiaObjectWrapper {
    /**
     * The frame that receives the forwarded calls; it is assigned once, in the constructor, and is
     * never replaced.
     */
    TObjectFrame tObjectFrame;
    int tObjectType = 0;
    /**
     * isAvailableRotate only chooses which frame class to build; later rotation calls work out
     * their behaviour from that class with instanceof checks.
     */
    public TObjectFrameWrapper(int tObjectType, boolean isAvailableRotate) {
        this.tObjectType = tObjectType;
        if(isAvailableRotate)
            tObjectFrame = new TRotatableObjectFrame(true);
        else
            tObjectFrame = new TObjectFrame(true);
    }
    public boolean isIncludeGroup(){return false;}
    public Rectangle getRectangleIncludeControlPoint() {
        return tObjectFrame.getRectangleIncludeControlPoint();
    }
    public Rectangle getRectangle() {
        return tObjectFrame.getRectangle();
    }
    public Point getPointOfControlPointIndex(int controlPointIndex) {
        return tObjectFrame.getPointOfControlPointIndex(controlPointIndex);
    }
    public int getQuadPosition() {
        return tObjectFrame.getQuadPosition();
    }
    public boolean isAvailableRotate(){
        return tObjectFrame.isAvailableRotate();
    }
    public void mousePressed(int mx, int my, int controlPointIndex) {
        tObjectFrame.mousePressed(mx, my, controlPointIndex);
    }
    public void mouseDragged(int mx, int my, int controlPointIndex) {
        tObjectFrame.mouseDragged(mx, my, controlPointIndex);
    }
    public void mouseReleased(int mx, int my, int controlPointIndex) {
        tObjectFrame.mouseReleased(mx, my, controlPointIndex);
    }
    public void move(byte mouseState, int deltaX, int deltaY) {
        tObjectFrame.move(mouseState, deltaX, deltaY);
    }
    public void moveTo(int x, int y) {
        tObjectFrame.moveTo(x, y);
    }
    /**
     * Keeps the current x and y and applies only the new size, so the top-left corner stays put.
     * For example, a frame at (10, 20) resized to 100 by 50 becomes x=10, y=20, w=100, h=50.
     */
    public void resizeTo(int width, int height) {
        tObjectFrame.setTObject(tObjectFrame.getX(), tObjectFrame.getY(), width, height);
    }
    public void resizeTo(byte mouseStatus, int x, int y, int controlPointIndex) {
        tObjectFrame.resizeTo(mouseStatus,x,y,controlPointIndex);
    }
    public void resizeTo(byte mouseStatus, int x, int y, int controlPointIndex, boolean isCropMode) {
        tObjectFrame.resizeTo(mouseStatus,x,y,controlPointIndex);
    }
    /**
     * Passes the frame's current x, y, width and height back into setTObject, so the frame
     * reapplies its present bounds.
     */
    public void setTObject() {
        tObjectFrame.setTObject(tObjectFrame.getX(),tObjectFrame.getY(),tObjectFrame.getWidth(),tObjectFrame.getHeight());
    }
    public void setTObject(int x, int y, int w, int h) {
        tObjectFrame.setTObject(x, y, w, h);
    }
    /**
     * The scale is added on top of the caller's transform, so the frame draws in unzoomed model
     * coordinates. At zoomRate 2, a frame 50 wide fills 100 device units. The saved transform is
     * restored so that later painting is not scaled.
     */
    public void drawTObject(Graphics2D g, float zoomRate) {
        AffineTransform bkAT = g.getTransform();
        g.transform(AffineTransform.getScaleInstance(zoomRate,zoomRate));
        tObjectFrame.drawTObject(g);
        g.setTransform(bkAT);
    }
    /**
     * The drag preview draws only the frame's outline, in black. Both the colour and the transform
     * are saved first and restored afterwards, so the caller's Graphics2D state is left as it was.
     */
    public void drawTObjectAtMouseDragged(Graphics2D g, float zoomRate) {
        AffineTransform bkAT = g.getTransform();
        Color bkColor = g.getColor();
        g.transform(AffineTransform.getScaleInstance(zoomRate,zoomRate));
        g.setColor(Color.black);
        g.draw(tObjectFrame.getOutline());
        g.setColor(bkColor);
        g.setTransform(bkAT);
    }
    public void drawTObjectControlPoint(Graphics2D g, float zoomRate) {
        //jcc does not have controlPoint.
    }
    public void setTObjectOfInsert(byte mouseState, int startX, int startY, int endX, int endY) {
        tObjectFrame.setTObjectOfInsert(mouseState, startX, startY, endX, endY);
    }
    public TObjectWrapper getClone() {
        return null;
    }
    public TObjectWrapper getCloneForMouseDragged() {
        return null;
    }
    public int getControlPointIndex(int mx, int my) {
        return -1;
    }
    public void setTObjectType(int tObjectType){
        this.tObjectType = tObjectType;
    }
    public int getTObjectType() {
        return tObjectType;
    }
    public void setX(int x) {tObjectFrame.setX(x);}
    public int getX() { return tObjectFrame.getX();}
    public void setY(int y) {tObjectFrame.setY(y);}
    public int getY() {return tObjectFrame.getY();}
    public void setWidth(int w) {tObjectFrame.setWidth(w);}
    public int getWidth(){return tObjectFrame.getWidth();}
    public void setHeight(int h){tObjectFrame.setHeight(h);}
    public int getHeight() {return tObjectFrame.getHeight();}
    public void setCenterPoint(int x, int y) {tObjectFrame.setCenterPoint(x, y);}
    public Point getCenterPoint() {return tObjectFrame.getCenterPoint();}
    public void setSelected(boolean isSelected) {tObjectFrame.setSelected(isSelected);}
    public boolean isSelected() {return tObjectFrame.isSelected();}
    /**
     * When the frame is a plain TObjectFrame, this rotate call and the other rotation setters are
     * silently ignored.
     */
    public void rotate(byte mouseStatus, float deltaAngle){
        if(tObjectFrame instanceof TRotatableObjectFrame)
            ((TRotatableObjectFrame)tObjectFrame).rotate(mouseStatus, deltaAngle);
    }
    public void rotateTo(float angle) {
        if(tObjectFrame instanceof TRotatableObjectFrame)
            ((TRotatableObjectFrame)tObjectFrame).rotateTo(angle);
    }
    public void setTheta(float theta){
        if(tObjectFrame instanceof TRotatableObjectFrame)
            ((TRotatableObjectFrame)tObjectFrame).setTheta(theta);
    }
    public void setThetaByDeltaAngle(float deltaAngle) {
        if(tObjectFrame instanceof TRotatableObjectFrame)
            ((TRotatableObjectFrame)tObjectFrame).setThetaByDeltaAngle(deltaAngle);
    }
    /**
     * Reads the theta field of the rotatable frame directly. A plain frame always reports an angle
     * of 0.
     */
    public float getTheta() {
        if(tObjectFrame instanceof TRotatableObjectFrame)
            return ((TRotatableObjectFrame)tObjectFrame).theta;
        return 0;
    }
    public void setOldCenterPoint(int x, int y) {
        if(tObjectFrame instanceof TRotatableObjectFrame)
            ((TRotatableObjectFrame)tObjectFrame).setOldCenterPoint(x,y);
    }
    /**
     * Returns the rotatable frame's oldCenter field. For a plain frame it returns null, so callers
     * must handle a null point.
     */
    public Point getOldCenterPoint() {
        if(tObjectFrame instanceof TRotatableObjectFrame)
            return ((TRotatableObjectFrame)tObjectFrame).oldCenter;
        else
            return null;
    }
    public Rectangle getDimension() {
	return tObjectFrame.getDimension();
    }
}
