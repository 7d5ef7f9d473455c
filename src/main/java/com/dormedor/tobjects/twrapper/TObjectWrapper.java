/*
 * The abstract base for editable drawing objects. Core geometry is abstract, so every subclass
 * must supply it: position, size, rotation, control points, mouse press/drag/release handling,
 * drawing, cloning and the bounding rectangles. The optional formatting, line, 3D, margin, anchor
 * and text properties come with bodies here. Their setters discard the value, and their getters
 * return fixed defaults: -1 for most numbers and bytes, null for objects, false for most flags. A
 * subclass overrides only the properties it keeps. The extent helpers near the end are built only
 * from getX/getY/getWidth/getHeight, so they follow whatever a subclass stores.
 */
package com.dormedor.tobjects.twrapper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

/* =============================================================================
 * TObject Base Class
 * =============================================================================
 */
public abstract class TObjectWrapper {  

    /* 화면표시
     * -----------------------------------------------------------------------*/
    abstract public void move(byte moveByte, int dx, int dy);
    abstract public void moveTo(int newX, int newY);

    abstract public void resizeTo(byte type, int deltaX, int deltaY, int controlPointType);
    /**
     * The crop overload has an empty body and does not delegate to the four-argument abstract
     * resizeTo. Unless a subclass overrides it, a crop resize changes nothing.
     */
    public void resizeTo(byte type, int deltaX, int deltaY, int controlPointType, boolean isCrop) {};
    abstract public void resizeTo(int newWidth, int newHeight);
    /**
     * Default does nothing; only subclasses that draw proportion control points give it meaning.
     */
    public void setProportionCP(byte type, int deltaX, int deltaY, int controlPointType) {};

    abstract public void rotate(byte rotateType, float theta);
    abstract public void rotateTo(float theta);

    abstract public void mousePressed(int x, int y, int controlidx);
    abstract public void mouseDragged(int x, int y, int controlidx);
    abstract public void mouseReleased(int x, int y, int controlidx);
    
    abstract public TObjectWrapper getClone();
    abstract public TObjectWrapper getCloneForMouseDragged();

    /**
     * Default ignores both the source object and settingMode, so property copying happens only in
     * subclasses that override it.
     */
    public void setTObjectWrapperProperties(TObjectWrapper tObject, byte settingMode) {};
    
    abstract public void setTObjectOfInsert(byte insertType, int left , int top , int right , int bottom);
    
    /***
     * 마우스가 클릭이 되었을때, 마우스의 위치에 해당하는 control point index를 구함  
     */
    abstract public int getControlPointIndex(int mx, int my);

    /***
     * 객체의 타입 얻음.
     */
    abstract public int getTObjectType();

    /***
     * Theta값을 셋팅함.
     */
    abstract public void setTheta(float theta);

    /***
     * 각도를 셋팅함
     */
    abstract public void setThetaByDeltaAngle(float deltaAngle);

    /***
     * Theta값을 구함.
     */
    abstract public float getTheta();

    /***
     * Rectangle의 중심점을 설정함.
     */
    abstract public void setCenterPoint(int centerX, int centerY);

    /***
     * Rectangle의 중심점을 가져옴.
     */
    abstract public Point getCenterPoint();

    /***
     * 회전시 찾기 위해서 최 처음 중심점을 설정함.
     */
    abstract public void setOldCenterPoint(int centerX, int centerY);

    /***
     * 회전시 찾기 위해서 최 처음 중심점을 가져옴.
     */
    abstract public Point getOldCenterPoint();

    /***
     * 선택 여부 설정 Flag.
     */
    abstract public void setSelected(boolean isTrue);

    /** 선택 여부 */
    abstract public boolean isSelected();

    abstract public boolean isAvailableRotate();
    /**
     * Unlike most optional flags here, 3D availability defaults to true, and unlike
     * isAvailableRotate it is not abstract. A subclass that cannot do 3D must override it to say
     * so.
     */
    public boolean isAvailable3D() {
        return true;
    };
    /** X좌표 설정 */
    abstract public void setX(int x);

    abstract public int getX();

    /** Y좌표 설정 */
    abstract public void setY(int y);

    abstract public int getY();

    /** 폭 설정 */
    abstract public void setWidth(int width);

    /** 폭을 구함 */
    abstract public int getWidth();

    /** 높이 설정 */
    abstract public void setHeight(int height);

    /** 높이를 구함 */
    abstract public int getHeight();

    /** 텍스트 추가 여부 */
    public void setAddText(boolean value) {};
    /**
     * Because setAddText discards its value, the base reports false no matter what was set.
     */
    public boolean isAddText() {return false;};

    public void setMinimumWidth(int w) {};
    /**
     * The setter discards its argument, so without an override the minimum width is always 1,
     * whatever setMinimumWidth received.
     */
    public int getMinimumWidth() {return 1;};

    public void setMinimumHeight(int h) {};
    /**
     * Same rule as the width: the minimum height stays 1 unless overridden.
     */
    public int getMinimumHeight() {return 1;};

    /** 화면위치 */
    abstract public int getQuadPosition();
    abstract public Point getPointOfControlPointIndex(int controlPointIdx);

    abstract public Rectangle getRectangle();
    abstract public Rectangle getRectangleIncludeControlPoint();

    /***
     * control point를 그린다.
     */
    abstract public void drawTObjectControlPoint(Graphics2D g, float zoomRate);
    /**
     * This overload draws nothing by default and does not fall back to the two-argument abstract
     * version.
     */
    public void drawTObjectControlPoint(Graphics2D g, float zoomRate, boolean isEditable) {};
    public void drawProportionCP(Graphics2D g, float zoomRate) {};
    
    abstract public void drawTObject(Graphics2D g, float zoomRate);
    /**
     * The offset/scale drawing overload is a no-op unless a subclass overrides it.
     */
    public void drawTObject(Graphics2D g, int offsetX, int offsetY, int mouseX, double sx, double sy) {};
    abstract public void drawTObjectAtMouseDragged(Graphics2D g, float zoomRate);
    abstract public void setTObject();
    abstract public void setTObject(int x, int y, int width, int height);

    public void setIncludeGroup(boolean isIncludeGroup) {};
    /**
     * The group flag's getter is abstract while its setter is a no-op, so a subclass that stores
     * the flag must override both.
     */
    abstract public boolean isIncludeGroup();

    public void setGroup(TObjectWrapper apwj) {};
    /**
     * Without an override an object never reports a containing group.
     */
    public TObjectWrapper getGroup() {return null;};
    
    public void setPropertiesByTObject(TObjectWrapper apwj) {};
    
    /*
     * 서식 스타일 옵션
     */ 
    public void setEffects(byte fillType) {};
    /**
     * Fill-style getters return -1 for byte values and null for images, names and colours, meaning
     * no value is held.
     */
    public byte getEffects() {return -1;};
    
    public void setFillEffectImage(Image image) {};
    public Image getFillEffectImage() {return null;};
    
    public void setFillEffectImageName(String name) {};
    public String getFillEffectImageName() {return null;};

    public void setFillEffectImageType(byte fillType) {};
    public byte getFillEffectImageType() {return -1;};
    
    public void setFillForeColor(Color newForeColor) {};
    public Color getFillForeColor() {return null;};
    
    public void setFillBackColor(Color newBackColor) {};
    public Color getFillBackColor() {return null;};
    
	
    /*
     * 선 스타일 옵션
     */ 
    public void setLineEffects(byte fillType) {};
    public byte getLineEffects() {return -1;};
    
    public void setLineEffectImage(Image image) {};
    public Image getLineEffectImage() {return null;};

    public void setLineEffectImageName(String name) {};
    public String getLineEffectImageName() {return null;};

    public void setLineEffectImageType(byte fillType) {};
    public byte getLineEffectImageType() {return -1;};
    
    public void setLineForeColor(Color foreColor) {};
    public Color getLineForeColor() {return null;};
    
    public void setLineBackColor(Color newLineColor) {};
    public Color getLineBackColor() {return null;};
    
    public void setLineWidth(float newLineWidth) {};
    /**
     * The line width default is -0.1F, a negative sentinel that differs from the -1 used by the
     * other numeric getters.
     */
    public float getLineWidth() {return -0.1F;};
    
    public void setDashStyle(byte newDashStyle) {};
    public byte getDashStyle() {return -1;};

	/*
	 * TEffect
	 */
	public void FlipHorizontal(){};
	/**
	 * Both flips are no-ops by default; only subclasses that override them change anything.
	 */
	public void FlipVertical(){};
	
	/*
	 * 반투명
	 */
	public void setSemitransparent(boolean isSemitransparent) {};
	public boolean isSemitransparent() {return false;};
	
	/*
	 * 3D 설정
	 */
	public void make3D(boolean b) {};
	public void action3DOff() {};
	/**
	 * Returns false by default; only an override can report a successful tilt.
	 */
	public boolean actionThreeDTilt(int direction, float sunPosition) {return false;};
	public void setDepth(int i) {};
	/**
	 * Both depth setters, int and float, discard the value, so getDepth stays -1 unless
	 * overridden.
	 */
	public void setDepth(float f) {};
	public float getDepth() {return -1;};
	public void setDepthIndex(int i) {};
	public int getDepthIndex() {return -1;};
	public void setColor3D(java.awt.Color color) {};
	public java.awt.Color getColor3D() {return null;};
	public void setSunDirection(int sunDirection) {};
	public int getSunDirection() {return -1;};
	public void setSurface3D(int surface3D) {};
	public int getSurface3D() {return -1;};

	/*
	 * TText 3D 기능
	 */
	public void set3D(boolean is3D) {};
	public boolean is3D() {return false;};
	
	public void setTheta3D(float theta3D) {};
	/**
	 * The 3D text angles default to 0, not -1, so an unsupported object reads as having no tilt.
	 */
	public float getTheta3D() {return 0;};
	
	public void setPhi3D(float phi3D) {};
	public float getPhi3D() {return 0;};

	/*
     * Graphic Alignment
     */
    public void setLeftMarginWithPicture(int align) {};  
	/**
	 * Picture margins default to -1 and their setters store nothing.
	 */
	public int getLeftMarginWithPicture() {return -1;};
	
	public void setRightMarginWithPicture(int align) {};	
	public int getRightMarginWithPicture() {return -1;};
	
	public void setTopMarginWithPicture(int align) {};	
	public int getTopMarginWithPicture() {return -1;};
	
	public void setBottomMarginWithPicture(int align) {};	
	public int getBottomMarginWithPicture() {return -1;};


	public void resetPicture() {};
	
	public void calcProportionPictureXYWH() {};
	
    public int getMaxX() {
    	// Sums absolute values. For x = -10 and width = 30 this gives 10 + 30 = 40, while getEndX
    	// gives -10 + 30 = 20.
    	return Math.abs(getX()) + Math.abs(getWidth());
    }
    
    public int getMaxY() {
    	return Math.abs(getY()) + Math.abs(getHeight());
    }
    
    public int getEndX() {
    	// Signed right edge: x plus width, which is smaller than getMaxX whenever x or width is
    	// negative.
    	return getX() + getWidth();
    }
    
    public int getEndY() {
    	return getY() + getHeight();
    }
    
    public int convertGakTeamX(int staticX) {
    	// Returns the coordinate unchanged unless a subclass overrides it; getY's counterpart
    	// below does the same.
    	return staticX;
    }

    public int convertGakTeamY(int staticY) {
    	return staticY;
    }

    public String getTPictureTempImageName() {
    	// No temporary image name by default.
    	return null;
    }
    
    public void setcellLeftMargin(int value) {};	
	/**
	 * Cell margins follow the same -1 default with setters that store nothing.
	 */
	public int getcellLeftMargin() {return -1;};
	
	public void setcellRightMargin(int value) {};	
	public int getcellRightMargin() {return -1;};
	
	public void setcellTopMargin(int value) {};	
	public int getcellTopMargin() {return -1;};
	
	public void setcellBottomMargin(int value) {};	
	public int getcellBottomMargin() {return -1;};

	public void setTextAnchorPointHorizontal(byte b) {};
	public byte getTextAnchorPointHorizontal() {return -1;};
	public void setTextAnchorPointVertical(byte b) {};
	public byte getTextAnchorPointVertical() {return -1;};
	
	public void setWordWrap(boolean value) {};	
	public boolean isWordWrap() {return false;};
	
	public void setResizeAutoShape(boolean value) {};	
	public boolean isResizeAutoShape() {return false;};

    public void setAlignment(byte v) {};  
	public byte getAlignment() {return -1;};
	
	public void setLeftMargin(int align) {};  
	public int getLeftMargin() {return -1;};
	
	public void setRightMargin(int align) {};	
	public int getRightMargin() {return -1;};
	
	public void setTopMargin(int align) {};	
	public int getTopMargin() {return -1;};
	
	public void setBottomMargin(int align) {};	
	public int getBottomMargin() {return -1;};

	public void setObjectX(int x) {};	
	public int getObjectX() {return -1;};
	
	public void setObjectY(int y) {};	
	public int getObjectY() {return -1;};

	public void setIsFixedAnchorPosition(boolean b) {};	
	public boolean isFixedAnchorPosition() {return false;};

	public void setVerticalPosition(byte b) {};	
	public byte getVerticalPosition() {return -1;};

	public void setHorizontalPositon(byte b) {};	
	public byte getHorizontalPositon() {return -1;};

	public void setPrintObject(boolean b) {};	
	/**
	 * Unlike the other boolean defaults, printing defaults to true, so objects print unless a
	 * subclass says otherwise.
	 */
	public boolean isPrintObject() {return true;};

	public void setPositioning(byte b) {};	
	public byte getPositioning() {return -1;};
	
	/**
	 * Abstract, so every subclass supplies its own Rectangle, separate from getRectangle and
	 * getRectangleIncludeControlPoint.
	 */
	abstract public Rectangle getDimension();
}
