/*
 * Adapts a TWMF drawing object to the GarnoRiaObjectWrapper interface by forwarding nearly every
 * call straight to the wrapped tWMF instance. Moving, resizing, rotating, drawing, geometry and
 * fill or line effect settings all pass through. The wrapper itself holds only group membership: a
 * group reference, and a flag that stops control points being drawn while the object sits in a
 * group. Cloning wraps the result of tWMF.getClone() in a new wrapper and then copies this
 * wrapper's properties onto it.
 */
package garnoria.twrapper;

import com.dormedor.tobjects.twrapper.TObjectWrapper;
import com.dormedor.wmf.TWMF;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

public class TWMFWrapper extends GarnoRiaObjectWrapper{
  /**
   * Wrapped object that receives the forwarded calls; it is assigned in the constructor and is
   * public, so callers can also reach it directly.
   */
  public TWMF tWMF; 
  /**
   * Group state is kept here, not in tWMF; isIncludeGroup is read only by drawTObjectControlPoint
   * and isIncludeGroup().
   */
  private TObjectWrapper tGroupWrapper;
  private boolean isIncludeGroup=false;
  
  /**
   * A null tWMF is stored as is, and the forwarding methods then throw NullPointerException when
   * they are called.
   */
  public TWMFWrapper(TWMF tWMF){
    this.tWMF=tWMF;
  }
  
  /**
   * These three mouse handlers do nothing; mouse-driven changes go through move, resizeTo(byte,
   * ...) and rotate, which hand the mouse state on to tWMF.
   */
  public void mousePressed(int mx, int my, int controlPointIndex){}
  public void mouseDragged(int mx, int my, int controlPointIndex){}
  public void mouseReleased(int mx, int my, int controlPointIndex){}
  
  public void move(byte mouseState, int deltaX, int deltaY){ tWMF.move(mouseState,deltaX,deltaY); }
  public void moveTo(int x,int y){ tWMF.moveTo(x,y); }
  /**
   * Changes only the size, by passing the current x and y back into setTObject together with the
   * new width and height.
   */
  public void resizeTo(int width, int height) { tWMF.setTObject(tWMF.getX(),tWMF.getY(),width,height); }
  public void resizeTo(byte mouseStatus, int x, int y, int controlPointIndex){ tWMF.resizeTo(mouseStatus,x,y,controlPointIndex); }
  public void rotate(byte mouseStatus, float deltaAngle){ tWMF.rotate(mouseStatus,deltaAngle); }
  public void rotateTo(float angle){ tWMF.rotateTo(angle); }
  /**
   * Passes the current bounds back unchanged; for example x=10, y=20, width 30 and height 40 go in
   * as (10, 20, 30, 40).
   */
  public void setTObject(){ tWMF.setTObject(tWMF.getX(),tWMF.getY(),tWMF.getWidth(),tWMF.getHeight()); }
  public void setTObject(int x, int y, int w, int h){ tWMF.setTObject(x,y,w,h); }
  public void drawTObject(Graphics2D g, float zoomRate){ tWMF.drawTObject(g,zoomRate); }
  /**
   * Saves the caller's transform, scales g by zoomRate for the dragged preview, then restores the
   * transform so later drawing on g is not scaled again; unlike drawTObject, the zoom is applied
   * here rather than passed to tWMF.
   */
  public void drawTObjectAtMouseDragged(Graphics2D g, float zoomRate){ 
  	  AffineTransform bkAT=g.getTransform();
      g.transform( AffineTransform.getScaleInstance( zoomRate, zoomRate ) );       
  	  tWMF.drawTObjectAtMouseDragged(g);
  	  g.setTransform(bkAT);
  }
  /**
   * Skipped while isIncludeGroup is true.
   */
  public void drawTObjectControlPoint(Graphics2D g, float zoomRate){ if( !isIncludeGroup ) tWMF.drawTObjectControlPoint(g,zoomRate); }
  public void setTObjectOfInsert(byte mouseState,int startX,int startY,int endX,int endY){ tWMF.setTObjectOfInsert(mouseState,startX,startY,endX,endY); }
  /**
   * Wraps a clone of tWMF and copies this wrapper's properties with a second argument of 0; the
   * group reference and isIncludeGroup flag are not set on the copy here.
   */
  public TObjectWrapper getClone(){ 
    TWMFWrapper tWMFWrapper=new TWMFWrapper(tWMF.getClone());
    
    tWMFWrapper.setTObjectWrapperProperties(this,(byte)0);
    
    return tWMFWrapper; 
  }
  public int getControlPointIndex(int mx,int my){ return tWMF.getControlPointIndex(mx,my); }
  
  /**
   * Fixed type code for this wrapper, returned without consulting tWMF.
   */
  public int getTObjectType() { return 2000; }
  
   public void setX(int x){ tWMF.setX(x); }
   public int getX(){ return tWMF.getX(); }
  public void setY(int y){ tWMF.setY(y); }
  public int getY(){ return tWMF.getY(); }
  public void setWidth(int w){ tWMF.setWidth(w); }
  public int getWidth(){ return tWMF.getWidth(); }
  public void setHeight(int h){ tWMF.setHeight(h); }
  public int getHeight(){ return tWMF.getHeight(); }
  public void setTheta(float theta) { tWMF.setTheta(theta); }
  public void setThetaByDeltaAngle(float deltaAngle){ tWMF.setThetaByDeltaAngle(deltaAngle); }
  /**
   * Reads tWMF's theta field directly rather than through a getter.
   */
  public float getTheta(){ return tWMF.theta; }
  public void setCenterPoint(int x, int y){ tWMF.setCenterPoint(x,y); }
  public Point getCenterPoint(){ return tWMF.getCenterPoint(); }
  public void setOldCenterPoint(int x, int y){ tWMF.setOldCenterPoint(x,y); }
  /**
   * Returns tWMF's oldCenter field directly, the same object tWMF holds.
   */
  public Point getOldCenterPoint(){ return tWMF.oldCenter; }
  public void setSelected(boolean isSelected) { tWMF.setSelected(isSelected); }
  public boolean isSelected(){ return tWMF.isSelected(); }
  public boolean isAvailableRotate(){ return tWMF.isAvailableRotate(); }
  /**
   * Always false for this wrapper, whatever tWMF supports.
   */
  public boolean isAvailable3D(){ return false; }
  public int getQuadPosition(){ return tWMF.getQuadPosition(); }
  public Point getPointOfControlPointIndex(int controlPointIndex){ return tWMF.getPointOfControlPointIndex(controlPointIndex); }  
  public Rectangle getRectangle(){ return tWMF.getRectangle(); }
  public Rectangle getRectangleIncludeControlPoint(){ return tWMF.getRectangleIncludeControlPoint(); }
  public void setIncludeGroup(boolean isIncludeGroup){ this.isIncludeGroup=isIncludeGroup; }
  public boolean isIncludeGroup(){ return isIncludeGroup; }
  public void setGroup(TObjectWrapper tGroupWrapper){ this.tGroupWrapper=tGroupWrapper; }
  public TObjectWrapper getGroup(){ return tGroupWrapper; }
  public void setPropertiesByTObject(TObjectWrapper tObject){ tWMF.setPropertiesByTObject(tObject); }
  /**
   * Fill settings live in tWMF.fillEffectsProperties; each getter and setter pair below reads or
   * writes the matching property there.
   */
  public void setEffects(byte effects){ tWMF.fillEffectsProperties.setEffects(effects); }
  public byte getEffects(){ return tWMF.fillEffectsProperties.getEffects(); }
  public void setFillEffectImage(Image fillEffectImage){ tWMF.fillEffectsProperties.setEffectImage(fillEffectImage); }
  public Image getFillEffectImage(){ return tWMF.fillEffectsProperties.getEffectImage(); }
  public void setFillEffectImageName(String fillEffectImageName){ tWMF.fillEffectsProperties.setEffectImageName(fillEffectImageName); }
  public String getFillEffectImageName(){ return tWMF.fillEffectsProperties.getEffectImageName(); }
  public void setFillForeColor(Color newForeColor){ tWMF.fillEffectsProperties.setForeColor(newForeColor); }
  public Color getFillForeColor(){ return tWMF.fillEffectsProperties.getForeColor(); }
  public void setFillBackColor(Color newBackColor){ tWMF.fillEffectsProperties.setBackColor(newBackColor); }
  public Color getFillBackColor(){ return tWMF.fillEffectsProperties.getBackColor(); }
  /**
   * Line settings live in tWMF.lineEffectsProperties, separate from the fill settings above.
   */
  public void setLineEffects(byte lineEffects){ tWMF.lineEffectsProperties.setEffects(lineEffects); }
  public byte getLineEffects(){ return tWMF.lineEffectsProperties.getEffects(); }
  public void setLineEffectImage(Image lineEffectImage){ tWMF.lineEffectsProperties.setEffectImage(lineEffectImage); }
  public Image getLineEffectImage(){ return tWMF.lineEffectsProperties.getEffectImage(); }
  public void setLineEffectImageName(String lineEffectImageName){ tWMF.lineEffectsProperties.setEffectImageName(lineEffectImageName); }
  public String getLineEffectImageName(){ return tWMF.lineEffectsProperties.getEffectImageName(); }
  public void setLineForeColor(Color foreColor){ tWMF.lineEffectsProperties.setForeColor(foreColor); }
  public Color getLineForeColor(){ return tWMF.lineEffectsProperties.getForeColor(); }
  public void setLineBackColor(Color newLineColor){ tWMF.lineEffectsProperties.setBackColor(newLineColor); }
  public Color getLineBackColor(){ return tWMF.lineEffectsProperties.getBackColor(); }
  public void setLineWidth(float newLineWidth){ tWMF.lineEffectsProperties.setLineWidth(newLineWidth); }
  public float getLineWidth(){ return tWMF.lineEffectsProperties.getLineWidth(); }
  public void setDashStyle(byte newDashStyle){ tWMF.lineEffectsProperties.setDashStyle(newDashStyle); }
  public byte getDashStyle(){ return tWMF.lineEffectsProperties.getDashStyle(); }
  public void FlipHorizontal(){ tWMF.FlipHorizontal(); }
  public void FlipVertical(){ tWMF.FlipVertical(); }
  /**
   * Semitransparency is stored with the fill properties, not the line properties.
   */
  public void setSemitransparent(boolean isSemitransparent){ tWMF.fillEffectsProperties.setSemitransparent(isSemitransparent); }
  public boolean isSemitransparent(){ return tWMF.fillEffectsProperties.isSemitransparent(); }
  public boolean getDone(){ return tWMF.getDone(); }
  public void setDone(boolean isDone){ tWMF.setDone(isDone); }
  /**
   * Does nothing; the counter number is discarded.
   */
  public void setName(int counterNum){}
  public Rectangle getDimension() { return tWMF.getDimension();  }
}
