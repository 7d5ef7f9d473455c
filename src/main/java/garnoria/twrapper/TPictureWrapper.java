/*
 * Puts a TPicture behind the GarnoRiaObjectWrapper interface, passing geometry, rotation, flip,
 * margin and effect calls to the picture or to its fill and line effect property objects. The
 * mouse press, drag and release callbacks do nothing; the picture is changed only through move,
 * resizeTo, rotate and the setters. Drawing scales the Graphics2D by zoomRate for the call and
 * then restores the caller's transform. Control points are skipped while the picture belongs to a
 * group. loadPictures and clearPictures fill and empty the source and displayed images, and
 * loadPictures reads them from files named by the picture in the temp directory.
 */
package garnoria.twrapper;

import com.dormedor.TUtil;
import com.dormedor.tobjects.TPicture;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.io.File;

/**
 * Adapts a TPicture to the GarnoRiaObjectWrapper interface. Almost every call is forwarded. Only the
 * group reference and the isIncludeGroup flag are held by the wrapper itself.
 */
public class TPictureWrapper extends GarnoRiaObjectWrapper {
    /**
     * Public, so other code can reach the wrapped picture directly and bypass the wrapper.
     */
    public TPicture tPicture;
    /**
     * Group membership is held in two fields that are set separately (setGroup and
     * setIncludeGroup); nothing in this class keeps them consistent with each other.
     */
    private TObjectWrapper tGroupWrapper;
    private boolean isIncludeGroup = false;
    public TPictureWrapper(TPicture tPicture) {
        this.tPicture = tPicture;
    }
    /**
     * These empty mouse handlers mean interactive changes must come through move, resizeTo and
     * rotate instead.
     */
    public void mousePressed(int mx, int my, int controlPointIndex) {
    }
    public void mouseDragged(int mx, int my, int controlPointIndex) {
    }
    public void mouseReleased(int mx, int my, int controlPointIndex) {
    }
    public void move(byte mouseState, int deltaX, int deltaY) {
        tPicture.move(mouseState,deltaX,deltaY);
    }
    public void moveTo(int x, int y) {
        tPicture.moveTo(x, y);
    }
    
    /**
     * Keeps the current x and y and applies only the new width and height, so the top-left corner
     * stays fixed.
     */
    public void resizeTo(int width, int height) {
	tPicture.setTObject(tPicture.getX(),tPicture.getY(),width,height);
    }
    public void resizeTo(byte mouseStatus, int x, int y, int controlPointIndex) {
        tPicture.resizeTo(mouseStatus,x,y,controlPointIndex);
    }
    /**
     * Passes the crop flag on to the picture, which decides how the resize treats the image.
     */
    public void resizeTo(byte mouseStatus, int x, int y, int controlPointIndex, boolean isCropMode) {
        tPicture.resizeTo(mouseStatus,x,y,controlPointIndex,isCropMode);
    }
    public void rotate(byte mouseStatus, float deltaAngle){
        tPicture.rotate(mouseStatus, deltaAngle);
    }
    public void rotateTo(float angle) {
        tPicture.rotateTo(angle);
    }
    public void setTObject() {
        tPicture.setTObject(tPicture.getX(),tPicture.getY(), tPicture.getWidth(), tPicture.getHeight());
    }
    public void setTObject(int x, int y, int w, int h) {
        tPicture.setTObject(x, y, w, h);
    }
    /**
     * The picture draws in unzoomed model coordinates on top of the caller's transform. The saved
     * transform is restored after drawing, so nothing painted later is scaled.
     */
    public void drawTObject(Graphics2D g, float zoomRate) {
        AffineTransform bkAT = g.getTransform();
        g.transform(AffineTransform.getScaleInstance(zoomRate,zoomRate));
        tPicture.drawTObject(g);
        g.setTransform(bkAT);
    }
    /**
     * Uses the picture's own drag drawing, under the same temporary zoom scaling and transform
     * restore as drawTObject.
     */
    public void drawTObjectAtMouseDragged(Graphics2D g, float zoomRate) {
        AffineTransform bkAT = g.getTransform();
        g.transform(AffineTransform.getScaleInstance(zoomRate,zoomRate));
        tPicture.drawTObjectAtMouseDragged(g);
        g.setTransform(bkAT);
    }
    /**
     * The graphics are not rescaled here; zoomRate is handed to the picture, which applies it
     * itself. Inside a group the picture's own handles are not drawn.
     */
    public void drawTObjectControlPoint(Graphics2D g, float zoomRate) {
        if(!isIncludeGroup)
            tPicture.drawTObjectControlPoint(g,zoomRate);
    }
    public void setTObjectOfInsert(byte mouseState, int startX, int startY, int endX, int endY) {
        tPicture.setTObjectOfInsert(mouseState, startX, startY, endX, endY);
    }
    /**
     * Wraps the picture's clone in a new wrapper, then copies wrapper-level properties from this
     * one with setTObjectWrapperProperties, passing a byte argument of 0.
     */
    public TObjectWrapper getClone() {
        TPictureWrapper tPictureWrapper = new TPictureWrapper(tPicture.getClone());
        tPictureWrapper.setTObjectWrapperProperties(this, (byte) 0);
        return tPictureWrapper;
    }
    public int getControlPointIndex(int mx, int my) {
        return tPicture.getControlPointIndex(mx,my);
    }
    /**
     * Returns the same fixed code for every picture wrapper. Unlike the frame wrapper, this class
     * has no setter for the type code.
     */
    public int getTObjectType() {
        return 4000;
    }
    public void setX(int x) {tPicture.setX(x);}
    public int getX() { return tPicture.getX();}
    public void setY(int y) {tPicture.setY(y);}
    public int getY() {return tPicture.getY();}
    public void setWidth(int w) {tPicture.setWidth(w);}
    public int getWidth(){return tPicture.getWidth();}
    public void setHeight(int h){tPicture.setHeight(h);}
    public int getHeight() {return tPicture.getHeight();}
    public void setTheta(float theta){tPicture.setTheta(theta);}
    public void setThetaByDeltaAngle(float deltaAngle) {tPicture.setThetaByDeltaAngle(deltaAngle);}
    /**
     * Reads the picture's theta field directly instead of going through a getter;
     * getOldCenterPoint below reads oldCenter the same way.
     */
    public float getTheta() { return tPicture.theta;}
    public void setCenterPoint(int x, int y) {tPicture.setCenterPoint(x, y);}
    public Point getCenterPoint() {return tPicture.getCenterPoint();}
    public void setOldCenterPoint(int x, int y) {tPicture.setOldCenterPoint(x,y);}
    public Point getOldCenterPoint() {return tPicture.oldCenter;}
    public void setSelected(boolean isSelected) {tPicture.setSelected(isSelected);}
    public boolean isSelected() {return tPicture.isSelected();}
      
    public boolean isAvailableRotate(){return tPicture.isAvailableRotate();}
    /**
     * Always reports that 3D is unavailable, whatever the wrapped picture holds.
     */
    public boolean isAvailable3D() { return false; }
    public int getQuadPosition() {return tPicture.getQuadPosition();}
    public Point getPointOfControlPointIndex(int controlPointIndex) {return tPicture.getPointOfControlPointIndex(controlPointIndex);}
    public Rectangle getRectangle() {return tPicture.getRectangle();}
    public Rectangle getRectangleIncludeControlPoint() {return tPicture.getRectangleIncludeControlPoint();}
    public void setIncludeGroup(boolean isIncludeGroup) {this.isIncludeGroup = isIncludeGroup;}
    public boolean isIncludeGroup() {return isIncludeGroup;}
    public void setGroup(TObjectWrapper tGroupWrapper) {this.tGroupWrapper = tGroupWrapper;}
    public TObjectWrapper getGroup() {return tGroupWrapper;}
    
    public void setPropertiesByTObject(TObjectWrapper tObject) {tPicture.setPropertiesByTObject(tObject);}
    
    /**
     * Fill settings are stored in the picture's fillEffectsProperties, and the line settings below
     * in lineEffectsProperties. The two sets are kept apart, so changing one never touches the
     * other.
     */
    public void setEffects(byte effects){tPicture.fillEffectsProperties.setEffects(effects);}
    public byte getEffects() {return tPicture.fillEffectsProperties.getEffects();}
    public void setFillEffectImage(Image fillEffectImage){tPicture.fillEffectsProperties.setEffectImage(fillEffectImage);}
    public Image getFillEffectImage() {return tPicture.fillEffectsProperties.getEffectImage();}
    public void setFillEffectImageName(String fillEffectImageName){tPicture.fillEffectsProperties.setEffectImageName(fillEffectImageName);}
    public String getFillEffectImageName() {return tPicture.fillEffectsProperties.getEffectImageName();}
    public void setFillForeColor(Color newForeColor){tPicture.fillEffectsProperties.setForeColor(newForeColor);}
    public Color getFillForeColor() {return tPicture.fillEffectsProperties.getForeColor();}
    public void setFillBackColor(Color newBackColor){tPicture.fillEffectsProperties.setBackColor(newBackColor);}
    public Color getFillBackColor() {return tPicture.fillEffectsProperties.getBackColor();}
    
    public void setLineEffects(byte lineEffects){tPicture.lineEffectsProperties.setEffects(lineEffects);}
    public byte getLineEffects() {return tPicture.lineEffectsProperties.getEffects();}
    public void setLineEffectImage(Image lineEffectImage){tPicture.lineEffectsProperties.setEffectImage(lineEffectImage);}
    public Image getLineEffectImage() {return tPicture.lineEffectsProperties.getEffectImage();}
    public void setLineEffectImageName(String lineEffectImageName){tPicture.lineEffectsProperties.setEffectImageName(lineEffectImageName);}
    public String getLineEffectImageName() {return tPicture.lineEffectsProperties.getEffectImageName();}
    public void setLineForeColor(Color foreColor){tPicture.lineEffectsProperties.setForeColor(foreColor);}
    public Color getLineForeColor() {return tPicture.lineEffectsProperties.getForeColor();}
    public void setLineBackColor(Color newLineColor){tPicture.lineEffectsProperties.setBackColor(newLineColor);}
    public Color getLineBackColor() {return tPicture.lineEffectsProperties.getBackColor();}
    public void setLineWidth(float newLineWidth){tPicture.lineEffectsProperties.setLineWidth(newLineWidth);}
    public float getLineWidth() {return tPicture.lineEffectsProperties.getLineWidth();}
    public void setDashStyle(byte newDashStyle){tPicture.lineEffectsProperties.setDashStyle(newDashStyle);}
    public byte getDashStyle() {return tPicture.lineEffectsProperties.getDashStyle();}
    public void FlipHorizontal() {tPicture.FlipHorizontal();}
    public void FlipVertical() {tPicture.FlipVertical();}
    /**
     * Semitransparency is stored with the fill effects, not the line effects.
     */
    public void setSemitransparent(boolean isSemitransparent){tPicture.fillEffectsProperties.setSemitransparent(isSemitransparent);}
    public boolean isSemitransparent() {return tPicture.fillEffectsProperties.isSemitransparent();}
    
    public void setSourcePicture(Image image) {tPicture.setSourcePicture(image);}
    public Image getSourcePicture() {return tPicture.getSourcePicture();}
    public void setPicture(Image image) {tPicture.setPicture(image);}
    public Image getPicture() {return tPicture.getPicture();}
    /**
     * Both paths are built as the temp directory, plus the platform file separator, plus a file
     * name supplied by the picture. The source image comes from the temp source file name and the
     * displayed image from the temp modify file name.
     */
    public void loadPictures() {
        setSourcePicture(TUtil.getBufferedImageByFile(new File(TUtil.createTempDir()+File.separator+tPicture.getTempSourceFileName())));
        setPicture(TUtil.getBufferedImageByFile(new File(TUtil.createTempDir()+File.separator+tPicture.getTempModifyFileName())));
    }
    /**
     * Sets both images to null. loadPictures can read them back from the temp files named by the
     * picture.
     */
    public void clearPictures(){
        setSourcePicture(null);
        setPicture(null);
    }
    /**
     * The loaded state is reported by the picture itself, not worked out from the wrapper's own
     * state.
     */
    public boolean isLoadedPicture(){
        return tPicture.isLoadedPicture();
    }
    public void setLeftMarginWithPicture(int leftMarginWithPicture){tPicture.setLeftMarginWithPicture(leftMarginWithPicture);}
    public int getLeftMarginWithPicture() { return tPicture.getLeftMarginWithPicture();}
    public void setRightMarginWithPicture(int rightMarginWithPicture){tPicture.setRightMarginWithPicture(rightMarginWithPicture);}
    public int getRightMarginWithPicture() { return tPicture.getRightMarginWithPicture();}
    public void setTopMarginWithPicture(int topMarginWithPicture){tPicture.setTopMarginWithPicture(topMarginWithPicture);}
    public int getTopMarginWithPicture() { return tPicture.getTopMarginWithPicture();}
    public void setBottomMarginWithPicture(int bottomMarginWithPicture){tPicture.setBottomMarginWithPicture(bottomMarginWithPicture);}
    public int getBottomMarginWithPicture() { return tPicture.getBottomMarginWithPicture();}
    /**
     * Forwarded unchanged, like resetPicture and setProportionPictureXYWH below; the proportion
     * values are computed and held by the picture.
     */
    public void calcProportionPictureXYWH(){
        tPicture.calcProportionPictureXYWH();
    }
    public void resetPicture(){
        tPicture.resetPicture();
    }
    public void setProportionPictureXYWH(double[] temp){
        tPicture.setProportionPictureXYWH(temp);
    }
    
    /**
     * Passes the press coordinates unchanged to the picture, which handles the transparent-colour
     * action.
     */
    public void actionTransParentColorAtMousePressed(int mx, int my) {
        this.tPicture.actionTransParentColorAtMousePressed(mx, my);
    }
    
    /**
     * Returns the modify file name, the same name loadPictures uses to read the displayed image
     * from the temp directory.
     */
    public String getTPictureTempImageName() {
        return tPicture.getTempModifyFileName();
    }
    
    public Rectangle getDimension() {
	return tPicture.getDimension();
    }
    
}
