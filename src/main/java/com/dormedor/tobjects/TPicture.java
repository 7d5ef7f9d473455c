/*
 * Represents an imported picture inside a rotatable, resizable frame, with the frame's fill and
 * border, a picture box and an outline. The picture box is stored as proportions of the frame so
 * it follows moves and resizes. The outline is grown by four margins and rotated by theta. The
 * shown image is either held in memory or read from two temp files: an untouched source file, and
 * a modify file that is rebuilt by replaying the effect list through Java 2D image filters when it
 * is missing or empty. Geometry changes go through setTObject, which rebuilds the outline and then
 * the picture box; the rotated outline must exist before drawing, hit testing or getRectangle.
 * Editing calls rewrite the modify file and drop the in-memory images, so the next draw reads that
 * file back; a static BufferedImage passed to TUtil when reading files is shared by every
 * instance.
 */
package com.dormedor.tobjects;

import com.dormedor.FileManager;
import com.dormedor.TUtil;
import com.dormedor.tgraphics.FillEffects;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.color.ColorSpace;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ByteLookupTable;
import java.awt.image.ColorConvertOp;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.awt.image.LookupOp;
import java.awt.image.RescaleOp;
import java.awt.image.ShortLookupTable;
import java.io.File;
import java.util.Vector;

// picture object info
public class TPicture extends TRotatableObjectFrame {
	// image(content's information)
	private Image sourcePicture;     // margin-added picture 'Image'
	/**
	 * Size the frame returns to in resetPicture; the constructors set it from their w and h.
	 */
	private int sourcePictureW,sourcePictureH;// source width, height
	/**
	 * Edited image drawn in the frame; when null, drawing and getPicture fall back to the temp
	 * modify file, so clearPictures forces the next draw to read from disk.
	 */
	private Image picture;           // drawn picture 'Image'
	private int pictureX,pictureY,pictureW,pictureH; // picture x, y, width, height(reference on object.x, y)
	private String pictureName;      // imported file path
	private byte pictureType = -1;   // image file entity type
	private Area pictureArea;        // outside view area for rotation
	/**
	 * Picture box relative to the frame: x and y are offsets from rectX[0] and rectY[0], and all
	 * four values are divided by the frame's w or h. So 0,0,1,1 means the picture fills the frame
	 * exactly.
	 */
	private double[] proportionPictureXYWH = new double[4]; // proportion piture's x,y,w,h on object
	private int markPictureX,markPictureY; // picture-maker start point
    // margin information
	private int leftMarginWithPicture   = 0;
	/**
	 * The four margins push the outline polygon outward past the frame on each side; changing them
	 * has no effect until setOutline runs again through setTObject.
	 */
	private int rightMarginWithPicture  = 0;
	private int topMarginWithPicture    = 0;
    private int bottomMarginWithPicture = 0;
    // effect information
    public Vector effectList = new Vector();  // picture drawn effect list
    // can be rotatable 'outline' information
    private Polygon outline; // polygonal outline insert picture margin info to default rectangular area
    /**
     * Outline after rotation by theta about center; used for hit testing, bounds, fill and border,
     * and null until setTObject or setPropertiesByTObject builds it.
     */
    public Polygon rotatedOutline;             // rotated polygonal outline followed by rotating angle
    private int[] outlineX = new int[4]; // original-area x-position array
    private int[] outlineY = new int[4]; // original-area y-position array
    private int[] rotatedOutlineX = new int[4]; // rotated area's x-position array
    private int[] rotatedOutlineY = new int[4]; // rotated area's y-position array
    // temp file info: two files are created from original picture  
    private String tempSourceFileName;   // temp source file 'file name' for effect,drawing
    /**
     * Both names are resolved inside TUtil.createTempDir(). The source file holds the unedited
     * picture; the modify file holds the edited result and is regenerated from the source when it
     * is missing or empty.
     */
    private String tempModifyFileName;   // temp edited file 'file name' for effect,drawing
    // for effect
    private static BufferedImage image;        // used to effect frame-picture &  effect at temp file
    /**
     * constructor
     */
    public TPicture() { // for copy
    	// Used by getClone; rotatedOutline stays null here, so setPropertiesByTObject or
    	// setTObject must run before the object is drawn or hit tested.
    	fillEffectsProperties.setEffects((byte) 0); // fill effect no use
		lineEffectsProperties.setEffects((byte) 0); // line effect no use
    }
    /**
     * The picture starts at x,y with size w,h, and these same sizes become the source size that
     * resetPicture restores; pictureType stays -1 unless the longer constructor sets it.
     */
    public TPicture(int x, int y, int w, int h, Image image, String pictureName) {
    	this.sourcePictureW = w;
    	this.sourcePictureH = h;
        this.pictureName = pictureName;
        initPicture(x,y,w,h);
    }
    public TPicture(int x, int y, int w, int h, Image image, String pictureName, byte pictureType) {
        this(x,y,w,h,image,pictureName);
        this.pictureType = pictureType;
    }
	/**
	 * Places the frame at x,y,w,h with the picture filling it exactly and turns off fill and line
	 * effects; setTObject runs last so the outline and picture box are built from the reset
	 * proportions.
	 */
	private void initPicture(int x,int y,int w,int h) {
		// effect set
		fillEffectsProperties.setEffects((byte) 0); // fill effect no use
		lineEffectsProperties.setEffects((byte) 0); // line effect no use
		// picture set
		this.pictureX           = x;
        this.pictureY           = y;
        this.pictureW           = w;
        this.pictureH           = h;
        proportionPictureXYWH[0] = 0;
        proportionPictureXYWH[1] = 0;
        proportionPictureXYWH[2] = 1.0;
        proportionPictureXYWH[3] = 1.0;
        setTObject(x,y,w,h);
    }
	/**
	 * common
	 */
    public Rectangle getRectangle() {
    	// Bounds of the rotated outline, so they include the margins and change with rotation; a
    	// 100x50 frame without margins turned 90 degrees gives a box about 50 wide and 100 high.
    	return rotatedOutline.getBounds();
    }
	public boolean isInside(int mx,int my) {
        // Tests a 4x4 square around the pointer, about 2 pixels of tolerance: a click at (10,10)
        // checks the square from (8,8) to (12,12).
        if (rotatedOutline.intersects(new Rectangle(mx-2,my-2,4,4)))
            return true;
        else
            return false;
    }
	/**
	 * Paints in a fixed order: the fill over the rotated outline, then the picture clipped to the
	 * frame in rotated space, then a crossed placeholder if no picture could be drawn, then the
	 * border. Color, stroke, paint, clip and transform are saved first and restored, so the
	 * caller's Graphics2D is left as it was.
	 */
	public void drawTObject(Graphics2D g) {
        // backup graphics info
		Color bkColor           = g.getColor();
        Stroke bkStroke        = g.getStroke();
        Paint bkPaint          = g.getPaint();
        Shape bkClip           = g.getClip();
        AffineTransform bkAT   = g.getTransform();
    	// draw  & fill start
    	if (fillEffectsProperties.getEffects() != 0) { // effect : pre-default	
    		// Effect 1 is a plain fill with the back color; any other nonzero value lets
    		// FillEffects set up the paint over the outline's bounds.
    		if(fillEffectsProperties.getEffects() == 1) {
	            g.setColor(fillEffectsProperties.getBackColor());	    		
    		}
    		else {
 	            FillEffects fillEffects = new FillEffects();	        	
	        	fillEffects.apply(fillEffectsProperties.getEffects(),getRectangle(),
	        					  fillEffectsProperties.getBackColor(),fillEffectsProperties.getForeColor(),
	        					  fillEffectsProperties.getEffectImage(),g);        	
    		}
	        // semitransparency apply
	        if (fillEffectsProperties.isSemitransparent() && fillEffectsProperties.getEffects() == 1) {//effect : solid	
	            Composite backupAC = g.getComposite();
	            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.5f));
	            g.fill(rotatedOutline);
	            g.setComposite(backupAC);
	        }
	        else
	            g.fill(rotatedOutline);
    	}  
        // rotate apply
        g.transform(AffineTransform.getRotateInstance(Math.PI*theta/180.0,center.x,center.y));
        // clipping area set for clipping frame-picture
        Area clipArea;
        // The frame polygon is intersected with any clip the caller already set, so the picture is
        // cropped to the frame without drawing outside the caller's clip.
        if (g.getClip() != null) {
	        clipArea = new Area(g.getClip());
	        clipArea.intersect(new Area(new Polygon(rectX,rectY,rectX.length)));
        }
        else
	        clipArea = new Area(new Polygon(rectX,rectY,rectX.length));
		g.setClip(clipArea);

        // draw frame picture start
 		boolean isDrawPicture = false;
        // An image already in memory is drawn directly; otherwise drawPicture reads, and if needed
        // rebuilds, the temp modify file.
        if(picture != null) {
			g.drawImage(picture,pictureX,pictureY,pictureW,pictureH,null);
			isDrawPicture = true;
        }
        else {
 			isDrawPicture = drawPicture(g);            
        }
		// set original graphics
        g.setTransform(bkAT);
        g.setClip(bkClip);
        // draw a placeholder box with a cross if no picture was drawn
        if (!isDrawPicture) {
            g.setColor(Color.white);
            g.fill(rotatedOutline);
            g.setColor(Color.black);
            g.draw(rotatedOutline);
            g.drawLine(rotatedRectX[0],rotatedRectY[0],rotatedRectX[4],rotatedRectY[4]);
            g.drawLine(rotatedRectX[2],rotatedRectY[2],rotatedRectX[6],rotatedRectY[6]);            
        }

        // draw a boundary line start
    	if (lineEffectsProperties.getEffects() != 0) { // effect on top : pre-default	
    		if (lineEffectsProperties.getEffects() == 1) {
	            g.setColor(lineEffectsProperties.getBackColor()); // boundary line color
    		}
    		else {
        		FillEffects lineEffects = new FillEffects();
        		lineEffects.apply(lineEffectsProperties.getEffects(),getRectangle(),
    	    					  lineEffectsProperties.getBackColor(),lineEffectsProperties.getForeColor(),
    	    					  lineEffectsProperties.getEffectImage(),g);        		        		
    		}
	        // boundary line kind set
	        g.setStroke(TObjectStaticValues.getStrokeByDashStyle(lineEffectsProperties.getDashStyle(),
        											   			 lineEffectsProperties.getLineWidth()));
	        // boundary line draw
	        g.drawPolygon(rotatedOutline);
    	}
        // return to old status : color, stroke, paint
        g.setPaint(bkPaint);
        g.setColor(bkColor);
        g.setStroke(bkStroke);
    }
	/**
	 * Draws from the temp modify file, creating it first when it is missing or empty. With no
	 * effects the source file is copied as is; otherwise every effect is replayed over the source
	 * picture and the result is written out. Returns false when the source file is missing or when
	 * any exception occurs before the image is drawn.
	 */
	private boolean drawPicture(Graphics2D g) {
 		boolean isDrawPicture = false;
 		try {
	        // create tempModifyFile for preview
	    	File file = getPictureFile(tempModifyFileName);
	    	// if temp file exists, directly drawn by temp file.
	    	if(!file.exists() || file.length() == 0) {
	    		// set temp modify file information
	    		File sourceFile = getPictureFile(tempSourceFileName);
		    	if(!sourceFile.exists())
		    		return false;

		    	int effectListSize = getEffectListSize();
		    	if(effectListSize == 0)
		    		TUtil.copyImageFile(sourceFile.toString(), file.toString());
		    	else {
		    		// Replaying up to the last index leaves the result in picture, which
		    		// getPicture then returns for writing to the file.
		    		setEffectHistory(effectListSize - 1);
					TUtil.createImageFile(file.toString(), getPicture());		        		
		    	}
	    	}
            // Checked again because the copy or write above may not have produced a usable file.
            if(file.exists() && file.length() != 0){
	            g.drawImage(TUtil.getBufferedImageByFile(image, file), 
	            			pictureX,pictureY,pictureW,pictureH,null); 
	            isDrawPicture = true;
            }
            file = null;
 		}
		catch(Exception e){
			return isDrawPicture;
		}
		return isDrawPicture;
	}
	/**
	 * Outline-only preview in the border's back color, with no fill or picture.
	 */
	public void drawTObjectPlaceHolder(Graphics2D g) {
        Color bkColor = g.getColor();
        g.setColor(lineEffectsProperties.getBackColor());
        g.draw(rotatedOutline);
		g.setColor(bkColor);
    }
	/**
	 * A null in-memory picture is loaded from the temp modify file on each call and not kept; any
	 * failure while reading yields null.
	 */
	public Image getPicture()            { 
	    try {		
	        if(picture != null)      
	            return picture; 		
	        else {
	            return TUtil.getBufferedImageByFile(image, getPictureFile(tempModifyFileName), pictureType);
	        }				
	    }
	    catch(Exception e) {
	        // No message OK
	        return null;    		
	    }
    }
	public void setPicture(Image picture){ this.picture = picture;                       }	
	public Area getArea()                { return pictureArea;                           }
	public void setArea(Area area)       { pictureArea = area;                           }
	/**
	 * set component various methods
	 */
	public void setTObject(int x,int y,int w,int h) {
		super.setTObject(x,y,w,h);
		setOutline();                                                      // outline region set
		setPictureXYWH();                                                 // picture x,y,width,height set
		pictureArea = new Area(rotatedOutline);                            // pic area set for rotating 
	}
	/**
	 * Theta and proportions are set before setTObject so the rebuilt outline and picture box use
	 * the new values.
	 */
	public void setTObject(int x,int y,int w,int h,float theta,double[] proportionPictureXYWH) {
		this.theta = theta;      								  		  // set theta value
		setProportionPictureXYWH(proportionPictureXYWH);
		setTObject(x,y,w,h);
	}
	/**
	 * Inverse of setPictureXYWH: with rectX[0]=100, w=200, pictureX=50 and pictureW=400, the x
	 * proportion is -0.25 and the width proportion 2.0. Because the division is in doubles, a zero
	 * w or h gives infinite or NaN values rather than an exception.
	 */
	public void calcProportionPictureXYWH() { // make proportion value of picture from object 
		proportionPictureXYWH[0] = (double)(pictureX - rectX[0])/(double)w;
		proportionPictureXYWH[1] = (double)(pictureY - rectY[0])/(double)h;
		proportionPictureXYWH[2] = (double)pictureW/(double)w;
		proportionPictureXYWH[3] = (double)pictureH/(double)h;
	}
	/**
	 * Rounded to the nearest pixel: with proportions -0.25 and 2.0 and a frame at 100 that is now
	 * 300 wide, pictureX is 100 - 75 = 25 and pictureW is 600.
	 */
	public void setPictureXYWH() { // picture position follows object position
		pictureX = rectX[0] + (int)Math.round((double)w*proportionPictureXYWH[0]);
	    pictureY = rectY[0] + (int)Math.round((double)h*proportionPictureXYWH[1]);
	    pictureW = (int)Math.round((double)w*proportionPictureXYWH[2]);
	    pictureH = (int)Math.round((double)h*proportionPictureXYWH[3]);		    
	}
	/**
	 * Returns the object to its imported state: no rotation, source size, picture filling the
	 * frame, the source image written over the temp modify file, and an empty effect list. Both
	 * in-memory images are dropped at the end so the next draw reads the rewritten file.
	 */
	public void resetPicture() { // reset frame 
		// temp var for object 'x' and 'y' check & fixing	
		int tempX = rectX[0];
		int tempY = rectY[0];
		// A negative size means the frame was flipped, so the left or top corner lies at
		// rectX[0]+w or rectY[0]+h: rectX[0]=200 with w=-50 gives tempX 150.
		if(w < 0)
			tempX += w;
		if(h < 0)
			tempY += h;
		// object set
	    theta    = 0;
		initPicture(tempX,tempY,sourcePictureW,sourcePictureH); // object set
        // picture set
		picture = getSourcePicture();
		// image file copy & create
		TUtil.createImageFile(TUtil.createTempDir()+File.separator+tempModifyFileName, picture,pictureType); // temp image create
		// other variable
        clearPictures();               
        effectList.removeAllElements(); 		
	}
	/**
	 * Builds the unrotated outline as left-top, left-bottom, right-bottom, right-top, each side
	 * moved outward by its margin, then rotates each corner about center by theta.
	 */
	private void setOutline() {
		//-> outline region set  : outline region is bigger than default object region
		// setting default outline x,y : left - margin
	    if(quadPosition != 1 && quadPosition != 4) { // not 4 one, not 1 one
	    	outlineX[0] = rectX[6] - leftMarginWithPicture;
			outlineX[1] = rectX[6] - leftMarginWithPicture;
			outlineX[2] = rectX[0] + rightMarginWithPicture; 
			outlineX[3] = rectX[0] + rightMarginWithPicture; 
	    }
	    else {
	    	outlineX[0] = rectX[0] - leftMarginWithPicture;
	    	outlineX[1] = rectX[0] - leftMarginWithPicture;
			outlineX[2] = rectX[6] + rightMarginWithPicture; 
			outlineX[3] = rectX[6] + rightMarginWithPicture; 
	    }
	    // Same choice for the vertical sides: in positions 1 and 2 rectY[2] is the top and
	    // rectY[0] the bottom; otherwise rectY[0] is the top.
	    if(quadPosition != 1 && quadPosition != 2) {	    // not 2 one, not 1 one
	        outlineY[0] = rectY[0] - topMarginWithPicture; 
	        outlineY[1] = rectY[2] + bottomMarginWithPicture; 
	        outlineY[2] = rectY[2] + bottomMarginWithPicture; 
	        outlineY[3] = rectY[0] - topMarginWithPicture; 
	    }
	    else {
	        outlineY[0] = rectY[2] - topMarginWithPicture; 
	        outlineY[1] = rectY[0] + bottomMarginWithPicture; 
	        outlineY[2] = rectY[0] + bottomMarginWithPicture; 
	        outlineY[3] = rectY[2] - topMarginWithPicture; 
	    }
        outline = new Polygon(outlineX,outlineY,outlineX.length);
        // setting rotated outline x,y : rotate reference is each four points(outline is no rotated)
        Point temp;
        for(int i=0;i<4;i++){
            temp = getRotatedPoint(outlineX[i],outlineY[i],center,theta);
            rotatedOutlineX[i] = temp.x;
            rotatedOutlineY[i] = temp.y;            
        }
        rotatedOutline = new Polygon(rotatedOutlineX,rotatedOutlineY,rotatedOutlineX.length);
		//-> outline region set  : end
	}
	/**
	 * get components methods
	 */
	public void setLeftMarginWithPicture(int leftMarginWithPicture)     {this.leftMarginWithPicture   =  leftMarginWithPicture;    }
    public int getLeftMarginWithPicture()                               {return leftMarginWithPicture;                             }
	public void setRightMarginWithPicture(int rightMarginWithPicture)   {this.rightMarginWithPicture  =  rightMarginWithPicture;   }
    public int getRightMarginWithPicture()                              {return rightMarginWithPicture;                            }
	public void setTopMarginWithPicture(int topMarginWithPicture)       {this.topMarginWithPicture    =  topMarginWithPicture;      }
    public int getTopMarginWithPicture()                                {return topMarginWithPicture;                              }
	public void setBottomMarginWithPicture(int bottomMarginWithPicture) {this.bottomMarginWithPicture =  bottomMarginWithPicture;   }
    public int getBottomMarginWithPicture()                             {return bottomMarginWithPicture;                           }
    private void setMarkPictureXY()                                     {
	    markPictureX  = pictureX;
	    markPictureY  = pictureY;
    }
    public Point getMarkPictureXY()                                      {return new Point(markPictureX, markPictureY); }
    public Point getPictureXY()                                          {return new Point(pictureX, pictureY);         }
    public int getSourcePictureW() {return sourcePictureW;}
    public void setSourcePictureW(int sourcePictureW) {this.sourcePictureW = sourcePictureW;}
    public int getSourcePictureH() {return sourcePictureH;}
    public void setSourcePictureH(int sourcePictureH) {this.sourcePictureH = sourcePictureH;}
    public void setSourcePicture(Image picture)          {sourcePicture = picture;              }
    /**
     * Returns the cached source image, or reads the temp source file on every call while nothing
     * is cached; any failure gives null.
     */
    public Image getSourcePicture() {
        if(sourcePicture != null)
            return sourcePicture;
        try {
            // temp file make : if exist, skip
           return TUtil.getBufferedImageByFile(image, getPictureFile(tempSourceFileName), pictureType);          
        }
        catch(Exception e) {
        	// No message OK
            return null;   
        }
    }
    /**
     * Copies exactly four values into the existing array; a shorter argument throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setProportionPictureXYWH(double[] temp)             {
        for(int i=0,max=proportionPictureXYWH.length;i<max;i++)
        	proportionPictureXYWH[i] = temp[i]; 
    }
    /**
     * Returns a copy so callers cannot change the stored proportions.
     */
    public double[] getProportionPictureXYWH() {
        double[] temp = new double[proportionPictureXYWH.length];
        for(int i=0,max=temp.length;i<max;i++)
        	temp[i] = proportionPictureXYWH[i];
        return temp;
    }
	public void addEffectList(TPictureEffect tPictureEffect)         { effectList.addElement(tPictureEffect);     }
	public TPictureEffect getEffectListByIndex(int index)            { return (TPictureEffect)effectList.elementAt(index); }
	public void removeEffectListByIndex(int index)                   { effectList.removeElementAt(index);         }
	public int getEffectListSize()                                   { return effectList.size();                  }
    /**
     * Rebuilds the edited picture by running, in order, every element of effect groups 0 through
     * lastIndex over the source image. Each step filters source into destination, then copies
     * destination back into source for the next step; the final destination becomes picture.
     */
    public void setEffectHistory(int lastIndex) { // lastIndex : for drawing
    	if(sourcePicture == null)
    		sourcePicture = getSourcePicture();
        // before bufferedImage : orgnization by source 
        BufferedImage source = new BufferedImage(sourcePicture.getWidth(null),sourcePicture.getHeight(null),BufferedImage.TYPE_INT_RGB);
        source.createGraphics().drawImage(sourcePicture,null,null);
        // after bufferedImage
        BufferedImage destination = new BufferedImage(sourcePicture.getWidth(null),sourcePicture.getHeight(null),BufferedImage.TYPE_INT_RGB);
        BufferedImageOp tempOp;
        TPictureEffect tPictureEffect;
        TPictureEffectElement tPictureEffectElement;
        for(int i=0;i<=lastIndex;i++) {
            tPictureEffect = getEffectListByIndex(i);
            for(int j=0;j<tPictureEffect.effectList.size();j++) {
                tPictureEffectElement = tPictureEffect.getEffect(j);
                // Index 90 is the transparent-color effect, whose value is an RGB int. The image
                // is moved to ARGB so removed pixels can stay transparent, and source becomes an
                // empty ARGB image that the copy at the end of the step fills.
                if(tPictureEffectElement.getEffectIndex() == 90) {
                    destination = new BufferedImage(sourcePicture.getWidth(null),sourcePicture.getHeight(null),BufferedImage.TYPE_INT_ARGB);
                    // make transparent image
                    destination.createGraphics().drawImage(source,null,null);
                    destination = 
                        applyTransparentColor(new Color(tPictureEffectElement.getEffectValue()),destination);
                    // new source with alpha channel
                    source = new BufferedImage(sourcePicture.getWidth(null),sourcePicture.getHeight(null),BufferedImage.TYPE_INT_ARGB);
                }
                else {
                    // A following ordinary effect converts both images back to RGB before
                    // filtering; TYPE_INT_RGB has no alpha channel, so transparency from an
                    // earlier step does not survive.
                    if (destination.getType() == BufferedImage.TYPE_INT_ARGB) {
                        destination = new BufferedImage(sourcePicture.getWidth(null),sourcePicture.getHeight(null),BufferedImage.TYPE_INT_RGB);
                        destination.createGraphics().drawImage(source,null,null);                    
                        source = new BufferedImage(sourcePicture.getWidth(null),sourcePicture.getHeight(null),BufferedImage.TYPE_INT_RGB);
                        source.createGraphics().drawImage(destination,null,null);
                    }
                    tempOp = getBufferedImageOpByEffect(tPictureEffect.getEffect(j).getEffectIndex(),
                                                        tPictureEffect.getEffect(j).getEffectValue()); 
                    tempOp.filter(source,destination);	
                }
                // Carries the result into source so the next effect works on it; without this each
                // effect would start again from the previous source.
                source.createGraphics().drawImage(destination,null,null);
            }
        }
        setPicture(destination);
	}
    /**
     * Maps the pointer back into unrotated space by rotating it by -theta about the center, then
     * into a fraction of the picture box; a point outside the box returns null and changes
     * nothing. Otherwise the pixel there is picked, every near match is made transparent, and the
     * result is written to the temp modify file. effectList is not changed here.
     */
    public Color actionTransParentColorAtMousePressed(int mx,int my) { // remove image select color
        if(picture == null)
            picture = getPicture();
        
	    Point cp = getRotatedPoint(mx,my,center,-theta);
	    // Example: pictureX 100, pictureW 200 and a pointer at x 150 give 0.25, which on an
	    // 800-pixel-wide image selects column 200.
	    double tempProportionW = (double)(cp.x-pictureX)/(double)pictureW;
	    double tempProportionH = (double)(cp.y-pictureY)/(double)pictureH;
	    if(tempProportionW < 0|| tempProportionW > 1 || tempProportionH < 0 || tempProportionH > 1)
	        return null;
        
        BufferedImage source = new BufferedImage(picture.getWidth(null),picture.getHeight(null),BufferedImage.TYPE_INT_ARGB);
        source.createGraphics().drawImage(picture,null,null);
        // Math.min keeps a fraction of exactly 1 on the last column or row instead of one past it.
        Color color = new Color(source.getRGB(Math.min((int)(picture.getWidth(null)*tempProportionW), source.getWidth()-1),
                                              Math.min((int)(picture.getHeight(null)*tempProportionH), source.getHeight()-1)));
        setPicture(applyTransparentColor(color,source));

        // The temp modify file is rewritten and both in-memory images dropped, so later draws read
        // the edited file.
        TUtil.createImageFile(TUtil.createTempDir()+File.separator+tempModifyFileName, picture,pictureType); // temp image create   

        clearPictures();               
        
		return color;
    }
    /**
     * Same removal as the pointer version, for a color given directly.
     */
    public void applyTransparentColor(Color color) {
        if(picture == null)
            picture = getPicture();
        
        BufferedImage source = new BufferedImage(picture.getWidth(null),picture.getHeight(null),BufferedImage.TYPE_INT_ARGB);
        source.createGraphics().drawImage(picture,null,null);
        setPicture(applyTransparentColor(color,source));

        TUtil.createImageFile(TUtil.createTempDir()+File.separator+tempModifyFileName, picture,pictureType); // temp image create   

        clearPictures();               
    }
    /**
     * Changes image in place and returns it. A pixel matches only when all three channels differ
     * from the target by less than gab: with target red 100, red 114 matches and 115 does not. The
     * pixel's own alpha plays no part in the test.
     */
    private BufferedImage applyTransparentColor(Color color, BufferedImage image) { // remove color from picture
   		int r = color.getRed()  ;
  		int g = color.getGreen();
  		int b = color.getBlue() ;
    	int gab = 15; // allowed difference per color channel
    	Color dc;
		for(int i=0;i<image.getWidth(null);i++) {
		    for(int j=0;j<image.getHeight(null);j++) {
		        dc = new Color(image.getRGB(i,j));
		        if(dc.getRed() < r+gab && dc.getRed() > r-gab && dc.getGreen() < g+gab &&
		           dc.getGreen() > g-gab && dc.getBlue() < b+gab && dc.getBlue() > b-gab) {
		                image.setRGB(i,j,BufferedImage.TRANSLUCENT); // zero alpha: pixel becomes transparent
		            }
		        }
		    }
		return image;
    }
	/**
	 * Copies state from another TPicture. Images are shared as references, each effect group is
	 * cloned and appended to this object's list, and the temp file names are the same, so both
	 * objects read and write the same temp files. The outline polygons are rebuilt from this
	 * object's own outline arrays, not from tPicture's.
	 */
	public void setPropertiesByTObject(TObjectFrame tObject, byte settingMode) {
		super.setPropertiesByTObject(tObject, settingMode);
		// The cast throws ClassCastException if tObject is not a TPicture.
		TPicture tPicture = (TPicture)tObject;
    	pictureName = tPicture.pictureName;
    	pictureType = tPicture.pictureType;
		sourcePicture = tPicture.sourcePicture;        // [!] this if NULL, use method calling 'getPicture'
		sourcePictureW = tPicture.sourcePictureW;
		sourcePictureH = tPicture.sourcePictureH;
		picture = tPicture.picture;                    // [!] this if NULL, use method calling 'getPicture'
		pictureX = tPicture.pictureX;
		pictureY = tPicture.pictureY;
		pictureW = tPicture.pictureW;
		pictureH = tPicture.pictureH;

		outline = new Polygon(outlineX, outlineY, outlineX.length);
		rotatedOutline = new Polygon(rotatedOutlineX, rotatedOutlineY, rotatedOutlineX.length);

		for(int i=0,max = tPicture.proportionPictureXYWH.length; i<max; i++)
			this.proportionPictureXYWH[i] = tPicture.proportionPictureXYWH[i];
		leftMarginWithPicture = tPicture.leftMarginWithPicture;
		rightMarginWithPicture = tPicture.rightMarginWithPicture;
		topMarginWithPicture = tPicture.topMarginWithPicture;
		bottomMarginWithPicture = tPicture.bottomMarginWithPicture;
		for(int i=0,max=tPicture.effectList.size(); i<max; i++) {
			this.addEffectList(tPicture.getEffectListByIndex(i).getClone());
		}
		tempSourceFileName = tPicture.getTempSourceFileName();
		tempModifyFileName = tPicture.getTempModifyFileName();
	}
	/**
	 * The copy shares images and temp files with this object but has its own effect list.
	 */
	public TPicture getClone() {
		TPicture tPicture = new TPicture();
		tPicture.setPropertiesByTObject(this, (byte) 0);
		return tPicture;
	}
    public void setPictureFileName(String name)                      {pictureName = name;                            }
    public String getPictureFileName()                               {return pictureName;                              }
    /**
     * temp file action method
     */
    public static BufferedImageOp getBufferedImageOpByEffect(int effectIndex, int effectValue) {
        BufferedImageOp tempOp=null;
        switch(effectIndex) {
            case 0: // HIGH BRIGHTEN
                tempOp = new RescaleOp(1.0f,0,null); 
                break;
            case 1: // GREYSCALE CONVERT
                tempOp = new ColorConvertOp(ColorSpace.getInstance(ColorSpace.CS_GRAY), null);
                break;
            case 2: // BW
                tempOp = thresholdOp(125,125);
                break;
            case 10: // BLURR
                int length;
                // Box blur with an odd side: values up to 20 give 3, otherwise (value/10)*2-1, so
                // 35 gives 5 and 50 gives 9. Each of the side*side weights is 1/(side*side), 1/81
                // for 9, so overall brightness is kept; EDGE_NO_OP leaves border pixels the kernel
                // cannot cover unchanged.
                if(effectValue<=20) // min size
                    length = 3;
                else
                    length = (effectValue/10)*2 - 1;// length is odd number
                float[] blurKernel = new float[length*length];
                  for(int i=0, max = length*length;i<max;i++)
                    blurKernel[i] = 1.0f/(length*length); // array value calc
                tempOp = new ConvolveOp(new Kernel(length,length,blurKernel),ConvolveOp.EDGE_NO_OP,null);
                break;
            case 20: // BRIGHTEN
                // 50 leaves the image unchanged, and each step away scales by 1/80: 30 gives
                // factor 0.75 and 90 gives 1.5, with results clamped to the channel range.
                if(effectValue < 50)
                    tempOp = new RescaleOp(1f-((50-effectValue)/80.0f), 0, null);// set as BRIGHTEN(--) as value
                else
                    tempOp = new RescaleOp(1f+((effectValue-50)/80.0f), 0, null); // set as BRIGHTEN(++) as value
                break;
            case 30: // BW+ : value 0~255
                // Values up to 127 keep tones between value and 255-value: with 100, everything
                // below 100 turns black and everything above 155 turns white. From 128 up the kept
                // range is empty, leaving a plain threshold: 200 sends 56 and above to white and
                // the rest to black.
                tempOp = thresholdOp(effectValue,255-effectValue);
                break;
            case 40: // EDGE
                   // Laplacian-style kernel whose weights sum to 0, so flat areas go black and
                   // only changes in brightness remain; the sharpen kernel is the same plus 1 at
                   // the center, which keeps flat areas as they were.
                   float[] edge  = {0.0f,-1.f, 0.0f,-1.f,4.f,-1.f,0.0f,-1.f,0.0f};
                   tempOp = new ConvolveOp(new Kernel(3,3,edge),ConvolveOp.EDGE_NO_OP,null);       
                break; // CONVOLUTE EDGE
            case 50: // GREYSCALE CONVERT
                tempOp = new ColorConvertOp(ColorSpace.getInstance(ColorSpace.CS_GRAY), null);
                break;
            case 60: // NEGATIVE
                // One table is applied to every color band, mapping v to 255 - v.
                short invert[]=new short[256];
                for(int j=0;j<256;j++)
                    invert[j]=(short)(255-j);
                tempOp = new LookupOp(new ShortLookupTable(0,invert),null);     
                break; // BIT INVERT
            case 70: // SHARPEN
                float[] sharp = {0.0f,-1.f, 0.0f,-1.f,5.f,-1.f,0.0f,-1.f,0.0f};
            	tempOp = new ConvolveOp(new Kernel(3,3,sharp),ConvolveOp.EDGE_NO_OP,null);     
                break; // SHARPEN
            case 80: // WASHOUT
                  // Each channel becomes 0.4*v + 192, so 0 maps to 192 and 255 to 294, clamped to
                  // 255, squeezing the image into light tones.
                  tempOp = new RescaleOp((float)0.4, (float)192.0, null);
                break; // WASHOUT
        }
        return tempOp;	}
   /**
     * drawing option
     */
    public static LookupOp thresholdOp(int low, int high) {
        // Maps each 0-255 channel value above high to 255 and below low to 0, keeping values in
        // between; with 125,125 only 125 is kept, giving black and white.
        byte threshold[]=new byte[256];
        for(int j=0;j<256;j++)
        {
            if(j>high) threshold[j]=(byte)255;
            else if(j<low) threshold[j]=(byte)0;
                else threshold[j]=(byte)j;
        }    
        return new LookupOp(new ByteLookupTable(0,threshold), null);
    }
 	public void resizeTo(byte mouseState, int x,int y,int controlPointIndex, boolean isCropMode) {
	    // Rotates the pointer by -theta about oldCenter so the resize math runs in unrotated frame
	    // space. State 1 updates the frame around oldCenter; state 3 normalises the corner and
	    // rebuilds the frame and picture with setTObject; other states only update the size
	    // values.
	    Point cp = getRotatedPoint(x,y,oldCenter,-theta);
	    setXYWHForResize(mouseState, cp, controlPointIndex);
		switch(mouseState) {
		case 1:
            setTObjectAtMouseDragged(rectX[0],rectY[0],w,h,oldCenter);	
	        break;

	    case 3:
	    	// In crop mode the proportions are first taken from the picture's current pixel box
	    	// against the frame values left by setXYWHForResize, so the picture keeps its place
	    	// and size while the frame crops it; otherwise the old proportions make the picture
	    	// scale with the frame.
	    	if(isCropMode) {
	    		// picture position & size follow object 
		    	calcProportionPictureXYWH(); 
	    	}
	    	// object position & size set
			modifyXYForResize();                             
			setTObject(rectX[0], rectY[0], w, h);
			break;
		}			
	}
	public byte getPictureType() {
		return pictureType;
	}
	public void setPictureType(byte pictureType) {
		this.pictureType = pictureType;
	}
	public void setTempSourceFileName(String name)                   {tempSourceFileName = name;                     }
	public String getTempSourceFileName()                            {return tempSourceFileName;                       }
	public void setTempModifyFileName(String name)                   {tempModifyFileName = name;                     }
	public String getTempModifyFileName()                            {return tempModifyFileName;                       }
	public boolean isLoadedPicture() {
		// True only while an edited image is held in memory; false after clearPictures even when
		// the temp files are present.
		if(picture != null)     
			return true;
		else
			return false;		
	}		
	/**
	 * state set method
	 */
    public void clearPictures() {
 		// Drops both cached images; the files stay, and getPicture, getSourcePicture and drawing
 		// read them again.
 		sourcePicture      = null; 
		picture            = null; 
    }
    private File getPictureFile(String fileName) {
    	// Both temp files live in the directory given by TUtil.createTempDir(), the same path the
    	// create calls in this class write to.
    	return FileManager.createFile(TUtil.createTempDir()+File.separator+fileName);
    }
    public boolean isPictureFileExist() {
 		// File.length() is 0 for a file that does not exist, so a missing file counts the same as
 		// an empty one; both files must be non-empty.
 		if(getPictureFile(tempSourceFileName).length() != 0 &&
 		   getPictureFile(tempModifyFileName).length() != 0)// file true check	
 		   return true;
 		else
 			return false;
    }
    public int getPictureW() {
		return pictureW;
	}
	public int getPictureH() {
		return pictureH;
	}
	public boolean isPictureTransparent() {
		int effectSize = getEffectListSize();
		// True when any element in any effect group has index 90, the transparent-color effect.
		for(int i=0;i<effectSize;i++) {
			TPictureEffect tPictureEffect = getEffectListByIndex(i);
			for(int j=0;j<tPictureEffect.effectList.size();j++) {
				if(tPictureEffect.getEffect(j).getEffectIndex() == 90)
					return true;
			}
		}
		return false;
	}
	/**
	 * use crop
	 */	
	public void setPictureXYWH(int x, int y, int width, int height) {
		// These setters change the picture box without updating the proportions;
		// calcProportionPictureXYWH must run before the next setTObject, or that call moves the
		// picture back to its old proportions.
		pictureX = x;
		pictureY = y;
		pictureW = width;
		pictureH = height;
	}
	public void setPictureX(int x) {
		pictureX = x;
	}
	public void setPictureY(int y) {
		pictureY = y;		
	}
	public void setPictureWidth(int width) {
		pictureW = width;
	}
	public void setPictureHeight(int height) {
		pictureH = height;
	}
}
