/*
 * Wraps a TAutoShape for the sheet. Almost every event, geometry, fill, line and 3D call is
 * forwarded to the wrapped shape. The wrapper itself keeps only group membership and optional
 * styled text. Drawing scales the graphics by the zoom rate to paint the shape, then restores the
 * transform. When text is present, it clips to the zoomed cell rectangle and renders the text
 * through the shared TextRenderer. Grouped members skip control-point drawing and the text hit
 * test. Full clones copy the shape and alignment and share the same StyledText reference; drag
 * clones carry no text.
 */
package garnoria.twrapper;

import com.dormedor.editor.StyledText;
import com.dormedor.editor.TextRenderer;
import com.dormedor.tautoshape.TAutoShape;
import com.dormedor.tobjects.twrapper.TObjectWrapper;
import com.dormedor.util.Zoom;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;

public class TAutoShapeWrapper extends GarnoRiaObjectWrapper implements EnableText {

	/**
	 * Holds all shape state apart from text, group, alignment, name and the base-class flags.
	 * Getters here read it live, with no cached copy.
	 */
	public TAutoShape tAutoShape;

	private TObjectWrapper tGroupWrapper;
	/**
	 * Set independently of tGroupWrapper. While true, control points are not drawn and
	 * getControlPointIndex never reports the text index.
	 */
	private boolean isIncludeGroup = false;
	
	// text drawn inside the shape's cell rectangle
	private StyledText styledText;

	/**
	 * The name stays null until one of the setName overloads is called.
	 */
	public TAutoShapeWrapper(TAutoShape tAutoShape){
		this.tAutoShape = tAutoShape;
	}

	/**
	 * Uses the String overload, so the name is taken as given with no counter suffix.
	 */
	public TAutoShapeWrapper(TAutoShape tAutoShape,String name){
		this.tAutoShape = tAutoShape;
		setName(name);
	}	
	/******************************** event ********************************/	
	public void mousePressed(int mx,int my,int controlPointIndex){ 
		tAutoShape.mousePressed(mx,my,controlPointIndex); 
	}

	public void mouseDragged(int mx,int my,int controlPointIndex){ 
		tAutoShape.mouseDragged(mx,my,controlPointIndex); 
	}

	public void mouseReleased(int mx,int my,int controlPointIndex){
		tAutoShape.mouseReleased(mx,my,controlPointIndex); 
	}

	public void move(byte mouseState,int deltaX,int deltaY){ 
		tAutoShape.move(mouseState,deltaX,deltaY); 
	}

	public void moveTo(int x,int y){ tAutoShape.moveTo(x,y); }
	
	/**
	 * Keeps the shape's current x and y and replaces only width and height.
	 */
	public void resizeTo(int width,int height){ 
		tAutoShape.setTObject(tAutoShape.getX(),tAutoShape.getY(),width,height);
	}
	
	public void resizeTo(byte mouseStatus,int x,int y,int controlPointIndex){
		tAutoShape.resizeTo(mouseStatus,x,y,controlPointIndex); 
	}
	
	public void rotate(byte mouseStatus,float deltaAngle){ 
		tAutoShape.rotate(mouseStatus,deltaAngle); 
	}
	
	public void rotateTo(float angle){ tAutoShape.rotateTo(angle); }

	/**
	 * Passes the shape's own bounds back into setTObject, which reruns whatever setTObject does
	 * without moving or resizing the shape.
	 */
	public void setTObject(){
		tAutoShape.setTObject(tAutoShape.getX(),tAutoShape.getY(),tAutoShape.getWidth(),tAutoShape.getHeight());
	}

	public void setTObject(int x,int y,int w,int h){ tAutoShape.setTObject(x,y,w,h); }

	public void setProportionCP(byte mouseStatus,int x,int y,int controlPointIndex){
		tAutoShape.setShapeProportion(mouseStatus,x,y,controlPointIndex);
	}

	/***************************** graphics ******************************/	
	// zoom rate
	public void drawTObject(Graphics2D g,float zoomRate){ 
		// Saves the transform before scaling, so the zoom applies only while the shape paints in
		// unzoomed coordinates.
		AffineTransform bkAT = g.getTransform(); 
		g.transform(AffineTransform.getScaleInstance((double)zoomRate,(double)zoomRate));
		tAutoShape.drawTObject(g);
		g.setTransform(bkAT);	
		if(styledText != null){
			Shape backClip = g.getClip();
			Rectangle rect = getCellRectangle();
			// The transform is already restored, so the cell rectangle is converted to zoomed
			// coordinates with Zoom.encode. Its top edge is moved down by one unzoomed unit before
			// encoding, which printTObject does not do.
			int x = Zoom.encode(rect.x,zoomRate);
			int y = Zoom.encode(rect.y + 1,zoomRate);
			int width = Zoom.encode(rect.width,zoomRate);
			int height = Zoom.encode(rect.height,zoomRate);
			g.setClip(x,y,width,height);
			// Shifts the origin by the renderer's hidden offsets before rendering. Resetting to
			// bkAT afterwards undoes this shift as well as any other change.
			g.translate(- TextRenderer.hiddenWidth,- TextRenderer.hiddenHeight);
			TextRenderer textRenderer = TextRenderer.getTextRenderer();
			textRenderer.prepare(x,y,width,height,zoomRate);
			textRenderer.rendering(g,styledText);
			g.setTransform(bkAT);
			// Restores the original clip shape so later painting is not confined to the text area.
			g.setClip(backClip);
			
		}
	}
	
	/**
	 * Uses the same zoom scaling as drawTObject but paints only the drag outline from the shape,
	 * with no text.
	 */
	public void drawTObjectAtMouseDragged(Graphics2D g,float zoomRate){
		AffineTransform bkAT = g.getTransform(); 
		g.transform(AffineTransform.getScaleInstance((double)zoomRate,(double)zoomRate));
		tAutoShape.drawAutoShapeAtMouseDragged(g);
		g.setTransform(bkAT);
	}

	// zoom rate
	public void drawTObjectControlPoint(Graphics2D g,float zoomRate){
		// Members of a group draw no control points of their own.
		if(!isIncludeGroup) tAutoShape.drawTObjectControlPoint(g,zoomRate); 
	}

	// zoom rate	
	public void drawTObjectControlPoint(Graphics2D g,float zoomRate,boolean isEditable){
		if(!isIncludeGroup) tAutoShape.drawTObjectControlPoint(g,zoomRate,isEditable); 
	}

	public void drawProportionCP(Graphics2D g,float zoomRate){ 
		tAutoShape.drawProportionCP(g,zoomRate); 
	}

	/************************** initialization ***************************/	
	public void setTObjectOfInsert(byte mouseState,int startX,int startY,int endX,int endY){	
		tAutoShape.setTObjectOfInsert(mouseState,startX,startY,endX,endY);
	}
	
	/******************************* clone *******************************/	
	public TObjectWrapper getClone(){
		// The shape is deep-copied through getClone. The alignment is copied, and styledText is
		// shared by reference, so editing it affects both wrappers. The name, group, cell
		// positions and print flags are not copied.
		TAutoShapeWrapper tAutoShapeWrapper = new TAutoShapeWrapper(tAutoShape.getClone())
			;
		tAutoShapeWrapper.setTObjectWrapperProperties(this,(byte)0);
		tAutoShapeWrapper.setStyledText(styledText);
		
		return tAutoShapeWrapper;
	}

	public TObjectWrapper getCloneForMouseDragged(){
		// A drag clone gets the shape's drag copy and the alignment, but no text, so the preview
		// never renders text.
		TAutoShapeWrapper tAutoShapeWrapper = new TAutoShapeWrapper(tAutoShape.getCloneForMouseDragged());
		tAutoShapeWrapper.setTObjectWrapperProperties(this,(byte)0);
		return tAutoShapeWrapper;
	}

	/*************************** information *****************************/	
	public int getControlPointIndex(int mx,int my){
		// Returns 11 only for an ungrouped shape with text enabled, when the shape reports -1 or 9
		// and the point lies inside the cell rectangle. For example, cp 9 inside the rectangle
		// becomes 11, while cp 2 inside it stays 2.
		int cp = tAutoShape.getControlPointIndex(mx,my);
		// a hit inside the text area of a shape with text selects the text (index 11)
		if(!isIncludeGroup && tAutoShape.isAddText() && (cp == -1 || cp == 9)
			&& tAutoShape.getCellRectangle().contains(mx,my)
		){
			return 11;
		}
		return cp;
	}

	public int getTObjectType(){ return tAutoShape.getShapeType(); }

	/********************************* init *******************************/
	public void setX(int x){ tAutoShape.setX(x); }

	public int getX(){ return tAutoShape.getX(); }

	public void setY(int y){ tAutoShape.setY(y); }

	public int getY(){ return tAutoShape.getY(); }

	public void setWidth(int w){ tAutoShape.setWidth(w); }

	public int getWidth(){ return tAutoShape.getWidth(); }

	public void setHeight(int h){ tAutoShape.setHeight(h); }

	public int getHeight(){ return tAutoShape.getHeight(); }

	public void setTheta(float theta){ tAutoShape.setTheta(theta); }

	public void setThetaByDeltaAngle(float deltaAngle){
		tAutoShape.setThetaByDeltaAngle(deltaAngle);
	}

	/**
	 * Reads the theta field directly, while setTheta goes through the shape's setter.
	 */
	public float getTheta(){ return tAutoShape.theta; }

	public void setCenterPoint(int x,int y){ tAutoShape.setCenterPoint(x,y); }

	public Point getCenterPoint(){ return tAutoShape.getCenterPoint(); }

	public void setOldCenterPoint(int x,int y){ tAutoShape.setOldCenterPoint(x,y); }

	/**
	 * Returns the shape's oldCenter field itself rather than a copy made here.
	 */
	public Point getOldCenterPoint(){ return tAutoShape.oldCenter; }

	public void setSelected(boolean isSelected){ tAutoShape.setSelected(isSelected); }

	public boolean isSelected(){ return tAutoShape.isSelected(); }

	/****************************** property ******************************/	
	public boolean isAvailableRotate(){ return tAutoShape.isAvailableRotate(); }

	public boolean isAvailable3D(){
		return tAutoShape.isAvailable3D();
	}
	
	public void setAddText(boolean isAddText){
		tAutoShape.setAddText(isAddText);
	}

	public boolean isAddText(){ return tAutoShape.isAddText(); }

	public int getQuadPosition(){ return tAutoShape.getQuadPosition(); }

	public Point getPointOfControlPointIndex(int controlPointIndex){
		return tAutoShape.getPointOfControlPointIndex(controlPointIndex);
	}

	public Rectangle getRectangle(){
		return tAutoShape.getRectangle();
	}

	public Rectangle getRectangleIncludeControlPoint(){
		return tAutoShape.getRectangleIncludeControlPoint();
	}

	/******************************** group ********************************/	
	public void setIncludeGroup(boolean isIncludeGroup){
		this.isIncludeGroup = isIncludeGroup;
	}

	public boolean isIncludeGroup(){ return isIncludeGroup; }

	public void setGroup(TObjectWrapper tGroupWrapper){
		this.tGroupWrapper = tGroupWrapper;
	}

	public TObjectWrapper getGroup(){ return tGroupWrapper; }

	/************************** final property ****************************/	
	public void setPropertiesByTObject(TObjectWrapper tObject){
		// Hands this whole wrapper to the shape, which pulls the properties it needs from it.
		tAutoShape.setPropertiesByTObject(tObject);
	}

	/******************************* effects ******************************/	
	public void setEffects(byte effects){ tAutoShape.fillEffectsProperties.setEffects(effects); }

	public byte getEffects(){ return tAutoShape.fillEffectsProperties.getEffects(); }
	
	/**
	 * Fill settings live in the shape's fillEffectsProperties, so every fill getter reads the
	 * shape's current values.
	 */
	public void setFillEffectImage(Image fillEffectImage){ 
		tAutoShape.fillEffectsProperties.setEffectImage(fillEffectImage); 
	}

	public Image getFillEffectImage(){ return tAutoShape.fillEffectsProperties.getEffectImage(); }

	public void setFillEffectImageName(String fillEffectImageName){ 
		tAutoShape.fillEffectsProperties.setEffectImageName(fillEffectImageName); 
	}

	public String getFillEffectImageName(){ return tAutoShape.fillEffectsProperties.getEffectImageName(); }

	public void setFillForeColor(Color newForeColor){ tAutoShape.fillEffectsProperties.setForeColor(newForeColor); }

	public Color getFillForeColor(){ return tAutoShape.fillEffectsProperties.getForeColor(); } 
	
	public void setFillBackColor(Color newBackColor){ tAutoShape.fillEffectsProperties.setBackColor(newBackColor); }

	public Color getFillBackColor(){ return tAutoShape.fillEffectsProperties.getBackColor(); }

	/**** LineEffects ****/
	public void setLineEffects(byte lineEffects){ 
		// Line settings are kept in lineEffectsProperties, separate from the fill properties, so a
		// change to one leaves the other alone.
		tAutoShape.lineEffectsProperties.setEffects(lineEffects); 
	}

	public byte getLineEffects(){ return tAutoShape.lineEffectsProperties.getEffects(); }

	public void setLineEffectImage(Image lineEffectImage){ 
		tAutoShape.lineEffectsProperties.setEffectImage(lineEffectImage); 
	}

	public Image getLineEffectImage(){ return tAutoShape.lineEffectsProperties.getEffectImage(); }

	public void setLineEffectImageName(String lineEffectImageName){ 
		tAutoShape.lineEffectsProperties.setEffectImageName(lineEffectImageName); 
	}

	public String getLineEffectImageName(){ return tAutoShape.lineEffectsProperties.getEffectImageName(); }

	public void setLineForeColor(Color foreColor){ 
		tAutoShape.lineEffectsProperties.setForeColor(foreColor); 
	}

	public Color getLineForeColor(){
		return tAutoShape.lineEffectsProperties.getForeColor();
	} 
	
	public void setLineBackColor(Color newLineColor){ tAutoShape.lineEffectsProperties.setBackColor(newLineColor); }

	public Color getLineBackColor(){ 
		return tAutoShape.lineEffectsProperties.getBackColor(); 
	}

	public void setLineWidth(float newLineWidth){ 
		tAutoShape.lineEffectsProperties.setLineWidth(newLineWidth); 
	}

	public float getLineWidth(){ return tAutoShape.lineEffectsProperties.getLineWidth(); }

	public void setDashStyle(byte newDashStyle){ tAutoShape.lineEffectsProperties.setDashStyle(newDashStyle); }

	public byte getDashStyle(){ return tAutoShape.lineEffectsProperties.getDashStyle(); }

	/******************************** reverse *****************************/	
	public void FlipHorizontal(){ 
		// Both flips keep the shape's capitalized method names and delegate directly.
		tAutoShape.FlipHorizontal(); 
	}

	public void FlipVertical(){ 
		tAutoShape.FlipVertical(); 
	}

	/*********************** setter/getter **************************/	
	public void setSemitransparent(boolean isSemitransparent){
		// Semitransparency belongs to the fill properties, not the line properties.
		tAutoShape.fillEffectsProperties.setSemitransparent(isSemitransparent);
	}

	public boolean isSemitransparent(){ 
		return tAutoShape.fillEffectsProperties.isSemitransparent(); 
	}

	/********************* 3D *********************/
	public void make3D(boolean tag){ tAutoShape.make3D(tag); }
	
	public void action3DOff(){ tAutoShape.action3DOff(); }

	/**
	 * Returns whatever the shape reports for the tilt request.
	 */
	public boolean actionThreeDTilt(int direction,float transGap){ return tAutoShape.actionThreeDTilt(direction,transGap); }

	//--- depth 奥行き
	public void setDepth(int depth){ tAutoShape.setDepth(depth); }
	/**
	 * The int and float overloads are chosen by the argument type at compile time. An int literal
	 * reaches the int version, and the index accessors are separate from both.
	 */
	public void setDepth(float depth){ tAutoShape.setDepth(depth); }	
	public int getDepthIndex(){ return tAutoShape.getDepthIndex(); }
	public float getDepth(){ return tAutoShape.getDepth(); }
	public void setDepthIndex(int index){ tAutoShape.setDepthIndex(index); }

	//--- 3D color
	public void setColor3D(Color c3){ tAutoShape.setColor3D(c3); }
	public Color getColor3D(){ return tAutoShape.getColor3D(); }
	
	//--- sun
	public void setSunDirection(int index){ tAutoShape.setSunDirection(index); }
	public int getSunDirection(){ return tAutoShape.getSunDirection(); }

	//--- surface
	public void setSurface3D(int surface){ tAutoShape.setSurface3D(surface); }
	public int getSurface3D(){ return tAutoShape.getSurface3D(); }
	
	//--- is3D
	public void set3D(boolean is3D){ tAutoShape.set3D(is3D); }
	public boolean is3D(){ return tAutoShape.is3D(); }

	//--- theta3D
	public void setTheta3D(float theta){ tAutoShape.setTheta3D(theta); }
	public float getTheta3D(){ return tAutoShape.getTheta3D(); }

	//--- phi3D
	public void setPhi3D(float phi){ tAutoShape.setPhi3D(phi); }
	public float getPhi3D(){ return tAutoShape.getPhi3D(); }

	/**************************** text ********************************/
	public StyledText getStyledText(){ 
		return styledText; 
	}
	
	public void setStyledText(StyledText styledText){
		// Stores the reference as given; null turns off text in both drawTObject and printTObject.
		this.styledText = styledText; 
	}
	/**
	 * Returned in unzoomed coordinates; both drawing paths pass each field through Zoom.encode
	 * with the zoom rate.
	 */
	public Rectangle getCellRectangle(){
		return tAutoShape.getCellRectangle();
	}
	
	// zoom rate
	public void printTObject(Graphics2D g,float zoomRate){ 
		// Mirrors drawTObject with these differences: it returns early when the print flag is
		// cleared, the top edge is not offset, there is no hidden-offset translation, and
		// TextRenderer.printing is used.
		if(!isPrintObject()){ return; }
		
		
		AffineTransform bkAT = g.getTransform(); 
		g.transform(AffineTransform.getScaleInstance((double)zoomRate,(double)zoomRate));
		tAutoShape.drawTObject(g);
		g.setTransform(bkAT);
		if(styledText != null){
			// The clip is saved as its bounding Rectangle, so a non-rectangular clip comes back as
			// its bounds after text is printed.
			Rectangle backClip = g.getClip().getBounds();
			Rectangle rect = getCellRectangle();
			int x = Zoom.encode(rect.x,zoomRate);
			int y = Zoom.encode(rect.y,zoomRate);
			int width = Zoom.encode(rect.width,zoomRate);
			int height = Zoom.encode(rect.height,zoomRate);
			g.setClip(x,y,width,height);
			TextRenderer textRenderer = TextRenderer.getTextRenderer();
			textRenderer.prepare(x,y,width,height,zoomRate);
			textRenderer.printing(g,styledText);
			g.setClip(backClip);
		}
	}
	
	/**
	 * Forwards to the shape's own dimension rectangle.
	 */
	public Rectangle getDimension(){ 
		return tAutoShape.getDimension();
	}
}
