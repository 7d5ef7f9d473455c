/*
 * Stores the settings of a drawn object as entries in a java.util.Properties map, with one fixed
 * key per setting. Each setting has a typed setter and getter pair: the setter writes
 * String.valueOf of the value, and the getter parses the text back. Colors are saved as their
 * packed RGB int and booleans as "true" or "false". The two effect images are put into the map as
 * Image objects beside the strings. Getters differ when a key is missing: some return a fixed
 * default, some return -1, booleans return false, and the rest throw because the parse receives
 * null. getClone builds a new instance by reading each covered key through its getter and writing
 * it through its setter, so it inherits all of those rules.
 */
package com.dormedor.tobjects.properties;

import com.dormedor.TUtil;

import java.awt.Color;
import java.awt.Image;
import java.util.Properties;

/** This class would contain the implementation for setting and getting
 *  all the properties of the tobject
 */
public class TProperties extends Properties
{
    /**
     * The new map starts empty, so every getter without a default throws until its setter has run
     * at least once.
     */
    public TProperties()
    {

    }
    /**
     * Returns this same object, not a copy; any write made through the returned reference changes
     * this instance.
     */
    public Properties getTProperties()
    {
        return this;
    }
    public void setTObjectType(int objectType)
    {
        this.setProperty("I_TOBJECTTYPE", String.valueOf(objectType));
    }
    public int getTObjectType()
    {
        // When the key was never set, Integer.parseInt receives null and throws
        // NumberFormatException; the same holds for each int and byte getter here that calls
        // getProperty without a default.
        return Integer.parseInt(this.getProperty("I_TOBJECTTYPE"));
    }
    public void setSelectedTObjectSize(int selectedTObjectSize)
    {
        this.setProperty("I_SELECTEDTOBJECTSIZE", String.valueOf(selectedTObjectSize));
    }
    public int getSelectedTObjectSize()
    {
        return Integer.parseInt(this.getProperty("I_SELECTEDTOBJECTSIZE"));
    }
    public void setFillEffects(byte fillEffect)
    {
        this.setProperty("BY_FILLEFFECTS", String.valueOf(fillEffect));
    }
    public byte getFillEffects()
    {
        // Byte.parseByte also throws NumberFormatException on null, so an unset fill effect fails
        // here rather than yielding 0.
        return Byte.parseByte(this.getProperty("BY_FILLEFFECTS"));
    }
    public void setFillBackColor(Color color)
    {
        if(color == null)
            return;
        // getRGB packs alpha into the top byte, so opaque red is stored as "-65536" (0xFFFF0000).
        // A null color returns early and leaves any earlier value in place instead of clearing it.
        this.setProperty("I_FILLBACKCOLOR", String.valueOf(color.getRGB()));
    }
    public Color getFillBackColor()
    {
        String value = this.getProperty("I_FILLBACKCOLOR");

        if(value==null)
            return Color.white;
        
        int backColor = Integer.parseInt(value);
        // new Color(int) ignores the top byte and sets alpha to 255, so "-65536" reads back as
        // opaque red, and any alpha the stored color had is dropped.
        return new Color(backColor);
    }
    public void setFillForeColor(Color color)
    {
        if(color == null)
            return;
        this.setProperty("I_FILLFORECOLOR", String.valueOf(color.getRGB()));
    }
    public Color getFillForeColor()
    {
        String value = this.getProperty("I_FILLFORECOLOR");

        if(value==null)
            return Color.black;

        int foreColor = Integer.parseInt(value);

        return new Color(foreColor);
    }
    public void setFillEffectImage(Image image)
    {
        if(image != null)
            this.put("IMG_FILLEFFECTIMAGE", image);
    }
    public java.awt.Image getFillEffectImage()
    {
        Object image = this.get("IMG_FILLEFFECTIMAGE");

        // The cast assumes only setFillEffectImage writes this key; any other object stored under
        // it would throw ClassCastException here.
        if(image!=null)
            return (Image) image;
        
        return null;
    }
    public void setFillEffectImageName(String fillEffectImageName)
    {
        if(fillEffectImageName==null)
            return;
        // For a non-null String, String.valueOf returns an equal string, so the name is stored as
        // given.
        this.setProperty("S_FILLEFFECTIMAGENAME", String.valueOf(fillEffectImageName));
    }
    public String getFillEffectImageName()
    {
        return this.getProperty("S_FILLEFFECTIMAGENAME");
    }
    public void setFillEffectImageType(byte imageType)
    {
        this.setProperty("BY_FILLEFFECTIMAGETYPE", String.valueOf(imageType));
    }
    public byte getFillEffectImageType()
    {
        return Byte.parseByte(this.getProperty("BY_FILLEFFECTIMAGETYPE"));
    }
    public void setSemitransparent(boolean semitransparent)
    {
        this.setProperty("BO_SEMITRANSPARENT", String.valueOf(semitransparent));
    }
    public boolean isSemitransparent()
    {
        // Boolean.valueOf(String) is true only for "true", ignoring case, so a missing key gives
        // false and this getter never throws.
        return Boolean.valueOf(this.getProperty("BO_SEMITRANSPARENT"));
    }
    public void setLineWidth(float lineWidth)
    {
        this.setProperty("F_LINEWIDTH", String.valueOf(lineWidth));
    }
    public float getLineWidth()
    {
        // Float.parseFloat(null) throws NullPointerException, unlike the int and byte getters,
        // which throw NumberFormatException when the key is unset.
        return Float.parseFloat(this.getProperty("F_LINEWIDTH"));
    }
    public void setDashStyle(byte dashStyle)
    {
        this.setProperty("BY_DASHSTYLE", String.valueOf(dashStyle));
    }
    public byte getDashStyle()
    {
        return Byte.parseByte(this.getProperty("BY_DASHSTYLE"));
    }
    public void setLineEffects(byte effect)
    {
        this.setProperty("BY_LINEEFFECTS", String.valueOf(effect));
    }
    public byte getLineEffects()
    {
        return Byte.parseByte(this.getProperty("BY_LINEEFFECTS"));
    }
    public void setLineBackColor(Color color)
    {
        if(color == null)
            return;
        this.setProperty("I_LINEBACKCOLOR", String.valueOf(color.getRGB()));
    }
    public Color getLineBackColor()
    {
        String value = this.getProperty("I_LINEBACKCOLOR");

        if(value==null)
            return Color.black;

        int backColor = Integer.parseInt(value);

        return new Color(backColor);
    }
    public void setLineForeColor(Color color)
    {
         if(color == null)
            return;
        this.setProperty("I_LINEFORECOLOR", String.valueOf(color.getRGB()));
    }
    public Color getLineForeColor()
    {
        String value = this.getProperty("I_LINEFORECOLOR");

        if(value == null)
            return Color.black;

        int foreColor = Integer.parseInt(value);
        return new Color(foreColor);
    }
    public void setLineEffectImage(Image image)
    {
        if(image != null)
            this.put("IMG_LINEEFFECTIMAGE", image);
    }
    public Image getLineEffectImage()
    {
        Object image = this.get("IMG_LINEEFFECTIMAGE");
        // As with the fill image, this entry is an object and not a string, so it is read with get
        // and cast.
        if(image!=null)
            return (Image)image;

        return null;
    }
    public void setLineEffectImageName(String imageName)
    {
        // Null is skipped here, as in setFillEffectImageName.
        if(imageName==null)
            return;
        this.setProperty("S_LINEEFFECTIMAGENAME", String.valueOf(imageName));
    }
    public String getLineEffectImageName()
    {

        return this.getProperty("S_LINEEFFECTIMAGENAME");
    }
    public void setLineEffectImageType(byte imageType)
    {
        this.setProperty("BY_LINEEFFECTIMAGETYPE", String.valueOf(imageType));
    }
    public byte getLineEffectImageType()
    {
        return Byte.parseByte(this.getProperty("BY_LINEEFFECTIMAGETYPE"));
    }
    public void setLeftMarginWithPicture(int leftMargin)
    {
        this.setProperty("I_LEFTMARGINWITHPICTURE", String.valueOf(leftMargin));
    }
    public int getLeftMarginWithPicture()
    {
        return Integer.parseInt(this.getProperty("I_LEFTMARGINWITHPICTURE"));
    }
    public void setRightMarginWithPicture(int rightMargin)
    {
        this.setProperty("I_RIGHTMARGINWITHPICTURE", String.valueOf(rightMargin));
    }
    public int getRightMarginWithPicture()
    {
        return Integer.parseInt(this.getProperty("I_RIGHTMARGINWITHPICTURE"));
    }
    public void setTopMarginWithPicture(int topMargin)
    {
        this.setProperty("I_TOPMARGINWITHPICTURE", String.valueOf(topMargin));
    }
    public int getTopMarginWithPicture()
    {
        return Integer.parseInt(this.getProperty("I_TOPMARGINWITHPICTURE"));
    }
    public void setBottomMarginWithPicture(int bottomMargin)
    {
        this.setProperty("I_BOTTOMMARGINWITHPICTURE", String.valueOf(bottomMargin));
    }
    public int getBottomMarginWithPicture()
    {
        return Integer.parseInt(this.getProperty("I_BOTTOMMARGINWITHPICTURE"));
    }
    public void setSizeWidth(int width)
    {
        this.setProperty("I_SIZEWIDTH", String.valueOf(width));
    }
    public int getSizeWidth()
    {
        return Integer.parseInt(this.getProperty("I_SIZEWIDTH"));
    }
    public void setSizeHeight(int height)
    {
        this.setProperty("I_SIZEHEIGHT", String.valueOf(height));
    }
    public int getSizeHeight()
    {
        return Integer.parseInt(this.getProperty("I_SIZEHEIGHT"));
    }
    public void setScaleWidth(int width)
    {
        this.setProperty("I_SCALEWIDTH", String.valueOf(width));
    }
    public int getScaleWidth()
    {
        // A missing scale returns 100, while a stored value still wins; for example, "50" returns
        // 50.
        return Integer.parseInt(this.getProperty("I_SCALEWIDTH", String.valueOf(100)));
    }
    public void setScaleHeight(int height)
    {
        this.setProperty("I_SCALEHEIGHT", String.valueOf(height));
    }
    public int getScaleHeight()
    {
        return Integer.parseInt(this.getProperty("I_SCALEHEIGHT", String.valueOf(100)));
    }
    public void setTheta(float theta)
    {
        this.setProperty("F_THETA", String.valueOf(theta));
    }
    public float getTheta()
    {
        // Theta has no default, so reading it before setTheta throws NullPointerException from
        // Float.parseFloat.
        return Float.parseFloat(this.getProperty("F_THETA"));
    }
    public void setTextAnchorPointVertical(byte verticalAnchor)
    {
        this.setProperty("BY_TEXTANCHORPOINTVERTICAL", String.valueOf(verticalAnchor));
    }
    public byte getTextAnchorPointVertical()
    {
        return Byte.parseByte(this.getProperty("BY_TEXTANCHORPOINTVERTICAL"));
    }
    public void setCellLeftMargin(int cellLeftMargin)
    {
        this.setProperty("I_CELLLEFTMARGIN", String.valueOf(cellLeftMargin));
    }
    public int getCellLeftMargin()
    {
        return Integer.parseInt(this.getProperty("I_CELLLEFTMARGIN"));
    }
    public void setCellRightMargin(int cellRightMargin)
    {
        this.setProperty("I_CELLRIGHTMARGIN", String.valueOf(cellRightMargin));
    }
    public int getCellRightMargin()
    {
        return Integer.parseInt(this.getProperty("I_CELLRIGHTMARGIN"));
    }
    public void setCellTopMargin(int cellTopMargin)
    {
        this.setProperty("I_CELLTOPMARGIN", String.valueOf(cellTopMargin));
    }
    public int getCellTopMargin()
    {
        return Integer.parseInt(this.getProperty("I_CELLTOPMARGIN"));
    }
    public void setCellBottomMargin(int cellBottomMargin)
    {
        this.setProperty("I_CELLBOTTOMMARGIN", String.valueOf(cellBottomMargin));
    }
    public int getCellBottomMargin()
    {
        return Integer.parseInt(this.getProperty("I_CELLBOTTOMMARGIN"));
    }
    public void setWordWrap(boolean wordWrap)
    {
        this.setProperty("BO_WORDWRAP", String.valueOf(wordWrap));
    }
    public boolean isWordWrap()
    {
        return Boolean.valueOf(this.getProperty("BO_WORDWRAP"));
    }
    public void setResizeAutoShape(boolean resizeAutoShape)
    {
        this.setProperty("BO_RESIZEAUTOSHAPETOFITTEXT", String.valueOf(resizeAutoShape));
    }
    public boolean isResizeAutoShape()
    {
        return Boolean.valueOf(this.getProperty("BO_RESIZEAUTOSHAPETOFITTEXT"));
    }
    public void setImagePathOfTPicture(String imagePath)
    {
        // A null path is ignored, leaving any earlier path in place.
        if(imagePath != null)
          this.setProperty("S_IMAGEPATHOFTPICTURE", imagePath);
    }
    public String getImagePathOfTPicture()
    {
        return this.getProperty("S_IMAGEPATHOFTPICTURE");
    }
    public Image getImageOfTPicture()
    {
        String s_imagepath = this.getProperty("S_IMAGEPATHOFTPICTURE");
        // The picture itself is not held in the map. Each call passes the stored path, which is
        // null when never set, to TUtil.getBufferedImageByTempImageName and returns whatever that
        // call produces.
        return TUtil.getBufferedImageByTempImageName(s_imagepath);
    }
    public void setImageEffectIndex(byte index)
    {
        this.setProperty("BY_IMAGEEFFECTINDEX", String.valueOf(index));
    }
    public byte getImageEffectIndex()
    {
        // A missing key parses the default "-1" and returns -1; a stored value is parsed instead
        // and always fits, since the setter only writes byte values.
        return Byte.parseByte(this.getProperty("BY_IMAGEEFFECTINDEX", String.valueOf(-1)));
    }
    public void setImageEffectValue(byte value)
    {
        this.setProperty("BY_IMAGEEFFECTVALUE", String.valueOf(value));
    }
    public byte getImageEffectValue()
    {
        return Byte.parseByte(this.getProperty("BY_IMAGEEFFECTVALUE", String.valueOf(-1)));
    }
    public void setPositionXOnSlide(int positionX)
    {
        this.setProperty("I_POSITIONXONSLIDE", String.valueOf(positionX));
    }
    public int getPositionXOnSlide()
    {
        return Integer.parseInt(this.getProperty("I_POSITIONXONSLIDE"));
    }
    public void setPositionYOnSlide(int positionY)
    {
        this.setProperty("I_POSITIONYONSLIDE", String.valueOf(positionY));
    }
    public int getPositionYOnSlide()
    {
        return Integer.parseInt(this.getProperty("I_POSITIONYONSLIDE"));
    }
    public void setPositionHorizontalOnSlide(byte horizontal)
    {
        this.setProperty("BY_POSITIONHORIZONTALONSLIDE", String.valueOf(horizontal));
    }
    public byte getPositionHorizontalOnSlide()
    {
        return Byte.parseByte(this.getProperty("BY_POSITIONHORIZONTALONSLIDE"));
    }
    public void setPositionVerticalOnSlide(byte vertical)
    {
        this.setProperty("BY_POSITIONVERTICALONSLIDE", String.valueOf(vertical));
    }
    public byte getPositionVerticalOnSlide()
    {
        return Byte.parseByte(this.getProperty("BY_POSITIONVERTICALONSLIDE"));
    }
    public void setWrappingAlignment(byte wrappingAlignment)
    {
        this.setProperty("BY_WRAPPINGALIGNMENT", String.valueOf(wrappingAlignment));
    }
    public byte getWrappingAlignment()
    {
        // getProperty yields a String or null, so String.valueOf hands the same text to parseByte.
        // A missing key returns -1 instead of throwing, and the margin-from-text and object
        // getters below follow this same pattern.
        Object objValue = this.getProperty("BY_WRAPPINGALIGNMENT");
        if(objValue != null)
            return Byte.parseByte(String.valueOf(objValue));

        return -1;
    }
    public void setLeftMarginFromText(int leftMargintFromText)
    {
        this.setProperty("I_LEFTMARGINFROMTEXT", String.valueOf(leftMargintFromText));
    }
    public int getLeftMarginFromText()
    {
        Object objValue = this.getProperty("I_LEFTMARGINFROMTEXT");
        if(objValue != null)
        {
            return Integer.parseInt(String.valueOf(objValue));
        }
        return -1;
    }
    public void setRightMarginFromText(int rightMargintFromText)
    {
        this.setProperty("I_RIGHTMARGINFROMTEXT", String.valueOf(rightMargintFromText));
    }
    public int getRightMarginFromText()
    {
        Object objValue = this.getProperty("I_RIGHTMARGINFROMTEXT");
        if(objValue != null)
        {
            return Integer.parseInt(String.valueOf(objValue));
        }
        return -1;
    }
    public void setTopMarginFromText(int topMargintFromText)
    {
        this.setProperty("I_TOPMARGINFROMTEXT", String.valueOf(topMargintFromText));
    }
    public int getTopMarginFromText()
    {
        Object objValue = this.getProperty("I_TOPMARGINFROMTEXT");
        if(objValue != null)
        {
            return Integer.parseInt(String.valueOf(objValue));
        }
        return -1;
    }
    public void setBottomMarginFromText(int bottomMargintFromText)
    {
        this.setProperty("I_BOTTOMMARGINFROMTEXT", String.valueOf(bottomMargintFromText));
    }
    public int getBottomMarginFromText()
    {
        Object objValue = this.getProperty("I_BOTTOMMARGINFROMTEXT");
        if(objValue != null)
        {
            return Integer.parseInt(String.valueOf(objValue));
        }
        return -1;
    }
    public void setObjectX(int objectX)
    {
        this.setProperty("I_OBJECTX", String.valueOf(objectX));
    }
    public int getObjectX()
    {
        // A stored -1 and a missing key both return -1, so callers cannot tell them apart from the
        // result.
        Object objValue = this.getProperty("I_OBJECTX");
        if(objValue != null)
        {
            return Integer.parseInt(String.valueOf(objValue));
        }
        return -1;
    }
    public void setObjectY(int objectY)
    {
        this.setProperty("I_OBJECTY", String.valueOf(objectY));
    }
    public int getObjectY()
    {
        Object objValue = this.getProperty("I_OBJECTY");
        if(objValue != null)
        {
            return Integer.parseInt(String.valueOf(objValue));
        }
        return -1;
    }
    public void setObjectPositionHorizontal(byte objectPositionHorizontal)
    {
        this.setProperty("BY_OBJECTPOSITIONHORIZONTAL", String.valueOf(objectPositionHorizontal));
    }
    public byte getObjectPositionHorizontal()
    {
        Object objValue = this.getProperty("BY_OBJECTPOSITIONHORIZONTAL");
        if(objValue != null)
        {
            return Byte.parseByte(String.valueOf(objValue));
        }
        return -1;
    }
    public void setObjectPositionVertical(byte objectPositionVertical)
    {
        this.setProperty("BY_OBJECTPOSITIONVERTICAL", String.valueOf(objectPositionVertical));
    }
    public byte getObjectPositionVertical()
    {
        Object objValue = this.getProperty("BY_OBJECTPOSITIONVERTICAL");
        if(objValue != null)
        {
            return Byte.parseByte(String.valueOf(objValue));
        }
        return -1;
    }
    public void setFixedAchorPosition(boolean fixedAnchorPosition)
    {
        this.setProperty("BO_FIXEDANCHORPOSITION", String.valueOf(fixedAnchorPosition));
    }
    public boolean isFixedAnchorPosition()
    {
        // An unset flag reads as false, the same as a stored "false".
        return Boolean.valueOf(this.getProperty("BO_FIXEDANCHORPOSITION"));
    }
    public void setPrintObject(boolean printObject)
    {
        this.setProperty("BO_ISPRINTOBJECT", String.valueOf(printObject));
    }
    public boolean isPrintObject()
    {
        return Boolean.valueOf(this.getProperty("BO_ISPRINTOBJECT"));
    }
    public void setPositioning(byte positioning)
    {
        this.setProperty("BY_POSITIONING", String.valueOf(positioning));
    }
    public byte getPositioning()
    {
        // There is no default here; an unset positioning throws NumberFormatException.
        return Byte.parseByte(this.getProperty("BY_POSITIONING"));
    }
    public TProperties getClone()
    {
        // The copy starts empty and gains a key only from each setter call below.
        TProperties clonedP = new TProperties();

        // This call, and every later getter without a default, throws before anything is returned
        // if its key is unset. So getClone needs these keys set first: type, size, fill and line
        // effects, both image types, dash style, line width, theta, the picture and cell margins,
        // width, height, slide positions, text anchor and positioning.
        clonedP.setTObjectType(this.getTObjectType());
        clonedP.setSelectedTObjectSize(this.getSelectedTObjectSize());

        clonedP.setFillEffects(this.getFillEffects());

        //fill properties
        {
            // Colors go through the defaulting getters, so a source with no fill colors gives the
            // copy explicit white back and black fore entries. Full opacity is also forced,
            // because the getter drops alpha.
            clonedP.setFillBackColor(this.getFillBackColor());

            clonedP.setFillForeColor(this.getFillForeColor());

            // The same Image object is put into both maps, so the source and the copy share it. A
            // missing image stays missing because the setter skips null.
            clonedP.setFillEffectImage(this.getFillEffectImage());
            clonedP.setFillEffectImageName(this.getFillEffectImageName());
            clonedP.setFillEffectImageType(this.getFillEffectImageType());

            // A missing boolean reads as false and is written as "false", so the copy holds the
            // key even when the source did not. The same applies to word wrap, resize, fixed
            // anchor and print object below.
            clonedP.setSemitransparent(this.isSemitransparent());
        }

        clonedP.setLineEffects(this.getLineEffects());
        //line properties
        {
            clonedP.setLineBackColor(this.getLineBackColor());
            clonedP.setLineForeColor(this.getLineForeColor());

            clonedP.setLineEffectImage(this.getLineEffectImage());
            // A missing line image name stays missing in the copy, because the setter skips null.
            clonedP.setLineEffectImageName(this.getLineEffectImageName());
            clonedP.setLineEffectImageType(this.getLineEffectImageType());

            clonedP.setDashStyle(this.getDashStyle());
            // An unset line width throws NullPointerException here rather than
            // NumberFormatException, because it is parsed as a float.
            clonedP.setLineWidth(this.getLineWidth());
        }

        clonedP.setLeftMarginWithPicture(this.getLeftMarginWithPicture());
        clonedP.setRightMarginWithPicture(this.getRightMarginWithPicture());
        clonedP.setTopMarginWithPicture(this.getTopMarginWithPicture());
        clonedP.setBottomMarginWithPicture(this.getBottomMarginWithPicture());

        clonedP.setSizeWidth(this.getSizeWidth());
        clonedP.setSizeHeight(this.getSizeHeight());

        
        clonedP.setTheta(this.getTheta());
        // Unset scales arrive as 100 and are written as "100", so the copy stores the key
        // explicitly.
        clonedP.setScaleWidth(this.getScaleWidth());
        clonedP.setScaleHeight(this.getScaleHeight());

        // Only the path is copied; getImageOfTPicture on the copy loads its image again from that
        // path.
        clonedP.setImagePathOfTPicture(this.getImagePathOfTPicture());

        // A missing effect index or value comes back as -1 and is stored as "-1" in the copy.
        clonedP.setImageEffectIndex(this.getImageEffectIndex());
        clonedP.setImageEffectValue(this.getImageEffectValue());

        clonedP.setPositionXOnSlide(this.getPositionXOnSlide());
        clonedP.setPositionYOnSlide(this.getPositionYOnSlide());

        clonedP.setPositionHorizontalOnSlide(this.getPositionHorizontalOnSlide());
        clonedP.setPositionVerticalOnSlide(this.getPositionVerticalOnSlide());

        clonedP.setPositionXOnSlide(this.getPositionXOnSlide());
        clonedP.setPositionXOnSlide(this.getPositionXOnSlide());

        clonedP.setTextAnchorPointVertical(this.getTextAnchorPointVertical());

        clonedP.setCellLeftMargin(this.getCellLeftMargin());
        clonedP.setCellRightMargin(this.getCellRightMargin());
        clonedP.setCellTopMargin(this.getCellTopMargin());
        clonedP.setCellBottomMargin(this.getCellBottomMargin());

        clonedP.setWordWrap(this.isWordWrap());
        clonedP.setResizeAutoShape(this.isResizeAutoShape());

        // Missing keys in this block come back as -1 and are written as "-1". The copy then
        // reports the same -1, but it now holds the key.
        clonedP.setWrappingAlignment(this.getWrappingAlignment());
        clonedP.setLeftMarginFromText(this.getLeftMarginFromText());
        clonedP.setRightMarginFromText(this.getRightMarginFromText());
        clonedP.setTopMarginFromText(this.getTopMarginFromText());
        clonedP.setBottomMarginFromText(this.getBottomMarginFromText());
            
        clonedP.setObjectX(this.getObjectX());
        clonedP.setObjectY(this.getObjectY());
        clonedP.setObjectPositionHorizontal(this.getObjectPositionHorizontal());
        clonedP.setObjectPositionVertical(this.getObjectPositionVertical());
        clonedP.setFixedAchorPosition(this.isFixedAnchorPosition());
        clonedP.setPrintObject(this.isPrintObject());

        // Only the keys named in these calls reach the copy; any other entry put into this map is
        // not carried over.
        clonedP.setPositioning(this.getPositioning());
        return clonedP;
    }
    public void printTProperties()
    {
    }
}
