/*
 * Describes how a chart shape is outlined and filled, and paints shapes with those settings. Line
 * width and dash style live inside a BasicStroke and are read back from its width and dash array.
 * The fill is either a solid color or a FillEffect handed to the shared fillEffects. paint scales
 * by the zoom rate, then draws an optional shade, the fill and the outline in that order,
 * restoring the graphics state afterward; the 3D and array helpers call paint once per shape.
 */
package jchart.shapestyle;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class ShapeStyle {
    /**
     * Values for lineType and areaType. NONE suppresses the outline or the fill when painting.
     */
    public static final byte AUTO = 0;
    public static final byte NONE = 1;
    public static final byte CUSTOM = 2;
    public static final byte DASHSTYLE_SOLID = 0;
    public static final byte DASHSTYLE_SQUAREDOT = 1;
    public static final byte DASHSTYLE_DASHDOT = 2;
    public static final byte DASHSTYLE_DASH = 3;
    /**
     * These are index codes, not widths. getLineWidth maps them to widths from 0.25 to 6, and
     * getLineWidthIndex maps widths back.
     */
    public static final byte LINEWIDTH_025 = 0;
    public static final byte LINEWIDTH_050 = 1;
    public static final byte LINEWIDTH_075 = 2;
    public static final byte LINEWIDTH_100 = 3;
    public static final byte LINEWIDTH_150 = 4;
    public static final byte LINEWIDTH_225 = 5;
    public static final byte LINEWIDTH_300 = 6;
    public static final byte LINEWIDTH_450 = 7;
    public static final byte LINEWIDTH_500 = 8;
    public static final byte LINEWIDTH_600 = 9;

    /**
     * A single static instance is shared by every ShapeStyle; fillShape passes it the effect
     * settings for each shape.
     */
    public static FillEffects fillEffects = new FillEffects();
    
    private byte lineType;
    private Color lineColor;
    private BasicStroke lineStroke;
    private byte areaType;
    private FillEffect fillEffect;
    private Color fillColor;
    /**
     * When true, paint draws a black drop shade before the fill.
     */
    private boolean hasShade = false;
    
    // auto(default) property of shape.
    private Color lineAutoColor;
    /**
     * The auto settings are stored and copied by create. Painting reads only the current fill
     * color, line color and stroke.
     */
    private Color fillAutoColor;
    private byte lineAutoDashStyle;
    private byte lineAutoWidth;

    public ShapeStyle() {
        lineType = ShapeStyle.AUTO;
        areaType = ShapeStyle.AUTO;
        fillEffect = new FillEffect();
        // init auto property of shape.
        fillAutoColor = Color.white;
        lineAutoColor = Color.black;
        lineAutoDashStyle = ShapeStyle.DASHSTYLE_SOLID;
        lineAutoWidth = ShapeStyle.LINEWIDTH_100;
        // init custom(current) property of shape.
        fillColor = Color.white;
        lineColor = Color.black;
        // Builds a solid stroke of width 1, using getLineWidth(LINEWIDTH_100).
        lineStroke = ShapeStyle.getStrokeByDashStyle(ShapeStyle.DASHSTYLE_SOLID, ShapeStyle.getLineWidth(ShapeStyle.LINEWIDTH_100));
    }
    public ShapeStyle(Color fillColor, Color lineColor) {
        lineType = ShapeStyle.AUTO;
        areaType = ShapeStyle.AUTO;
        fillEffect = new FillEffect();
        // init auto property of shape.
        fillAutoColor = fillColor;
        lineAutoColor = lineColor;
        lineAutoDashStyle = ShapeStyle.DASHSTYLE_SOLID;
        lineAutoWidth = ShapeStyle.LINEWIDTH_100;
        // init custom(current) property of shape.
        this.fillColor = fillColor;
        this.lineColor = lineColor;
        lineStroke = ShapeStyle.getStrokeByDashStyle(ShapeStyle.DASHSTYLE_SOLID, ShapeStyle.getLineWidth(ShapeStyle.LINEWIDTH_100));
    }
    /**
     * lineDashStyle is a DASHSTYLE code and lineWidth is a LINEWIDTH index. An unknown width index
     * becomes width 1 through getLineWidth.
     */
    public ShapeStyle(Color fillColor, Color lineColor, byte lineDashStyle, byte lineWidth) {
        lineType = ShapeStyle.AUTO;
        areaType = ShapeStyle.AUTO;
        fillEffect = new FillEffect();
        // init auto property of shape.
        fillAutoColor = fillColor;
        lineAutoColor = lineColor;
        lineAutoDashStyle = lineDashStyle;
        lineAutoWidth = lineWidth;
        // init custom(current) property of shape.
        this.fillColor = fillColor;
        this.lineColor = lineColor;
        lineStroke = ShapeStyle.getStrokeByDashStyle(lineAutoDashStyle, ShapeStyle.getLineWidth(lineWidth));
    }
    /**
     * Order matters. setFillColor resets the effect type of the new style's fresh effect to NONE,
     * so setFillEffect must come afterward to install a copy carrying this style's own type.
     * Likewise, setLineType with NONE nulls the color and stroke, and the later setLineColor and
     * setLineStroke calls then restore this style's values. The stroke is rebuilt from dash style
     * and width, so a null stroke (width 0) stays null.
     */
    public ShapeStyle create() {
        ShapeStyle style = new ShapeStyle();
        style.setLineType(this.lineType);
        style.setLineColor(this.getLineColor());
        style.setLineStroke(ShapeStyle.getStrokeByDashStyle(this.getLineDashStyle(), this.getLineWidth()));
        style.setAreaType(this.areaType);
        style.setFillColor(this.getFillColor());
        style.setFillEffect(fillEffect.create());
        style.setFillAutoColor(this.getFillAutoColor());
        style.setLineAutoColor(this.getLineAutoColor());
        style.setLineAutoDashStyle(this.getLineAutoDashStyle());
        style.setLineAutoWidth(this.getLineAutoWidth());
        style.setShade(this.hasShade);
        return style;
    }
    public ShapeStyle getClone() {
        return this.create();
    }
    public static ShapeStyle getDefaultShapeStyle() {
        return new ShapeStyle(Color.white, Color.black);
    }

    /**
     * Returns without drawing for a null shape. The scale applies to the shade, fill and outline
     * alike, so the 5-unit shade and the line width also grow with zoomRate.
     */
    public void paint(Graphics2D g2, float zoomRate, Shape shape) {
        if (shape == null) return;
        AffineTransform bkAT = g2.getTransform();
        g2.transform( AffineTransform.getScaleInstance(zoomRate, zoomRate));

        if (hasShade()) paintShade(g2, shape);
        fillShape(g2, shape);
        drawShape(g2, shape);

        // Restoring the saved transform keeps the zoom scale from accumulating across repeated
        // paint calls on the same Graphics2D.
        g2.setTransform(bkAT);
    }
    /**
     * Fills two black strips just outside the shape's bounds, offset 5 units down and right. For
     * bounds (10, 20, 100, 50), the bottom strip covers x 15 to 110 and y 70 to 75, and the right
     * strip covers x 110 to 115 and y 25 to 75. The caller's color is put back afterward.
     */
    private void paintShade(Graphics2D g2, Shape shape) {
        Color bkColor = g2.getColor();
        g2.setColor(Color.black);
        Rectangle2D bounds = shape.getBounds2D();
        double x = bounds.getX();
        double y = bounds.getY();
        double w = bounds.getWidth();
        double h = bounds.getHeight();
        double shadeWidth = 5;
        g2.fill(new Rectangle2D.Double(x + shadeWidth, y + h, w - shadeWidth, shadeWidth));
        g2.fill(new Rectangle2D.Double(x + w, y + shadeWidth, shadeWidth, h));
        g2.setColor(bkColor);
    }
    /**
     * Skips the fill when the area type is NONE or the fill color is null. Effect type NONE fills
     * with the solid fill color; any other type goes to fillEffects.apply with the shape's integer
     * bounds, the back and fore colors and the image.
     */
    private void fillShape(Graphics2D g2, Shape shape) {
        if (isNoneArea()) return;
        
        Color bkColor = g2.getColor();
        Stroke bkStroke = g2.getStroke();
        Paint bkPaint = g2.getPaint();
        
        if (getFillEffectType() == FillEffects.NONE) {
            g2.setColor(getFillColor());
        } else {
            fillEffects.apply(getFillEffectType(), shape.getBounds(), getFillBackColor(), getFillForeColor(), getFillEffectImage(), g2);
        }
        g2.fill(shape);

        g2.setPaint(bkPaint);
        g2.setStroke(bkStroke);
        g2.setColor(bkColor);
    }
    /**
     * Skips the outline when the line type is NONE or the line color is null. If the stroke is
     * null, which happens when the width is 0, g2's current stroke is used.
     */
    private void drawShape(Graphics2D g2, Shape shape) {
        if (isNoneLine()) return;
        
        Color bkColor = g2.getColor();
        Stroke bkStroke = g2.getStroke();
        
        Color lineColor = getLineColor();
        BasicStroke ls = getLineStroke();
        if(lineColor != null) g2.setColor(lineColor);
        if(ls != null)g2.setStroke(ls);
        g2.draw(shape);
        
        g2.setStroke(bkStroke);
        g2.setColor(bkColor);
    }
    
    public byte getFillEffectType() {
        // Returns 0 when no FillEffect is attached, so callers need no null check.
        if (fillEffect == null) return 0;
        return fillEffect.getFillEffectType();
    }
    public void setFillEffectType(byte effectType) {
        fillEffect.setFillEffectType(effectType);
    }
    public Image getFillEffectImage() {
        return fillEffect.getFillEffectImage();
    }
    /**
     * A negative width becomes 0.25, and an unchanged width leaves the stroke alone. The current
     * dash style is kept, so a 2-unit DASH stroke set to width 3 gets dash array {12, 12, 12, 12}.
     * Width 0 makes the stroke null.
     */
    public void setLineWidth(float lw) {
        if (lw < 0) lw = ShapeStyle.getLineWidth(ShapeStyle.LINEWIDTH_025);
        if (getLineWidth() == lw) return;
        setLineStroke(ShapeStyle.getStrokeByDashStyle(getLineDashStyle(), lw));
    }
    public float getLineWidth() {
        if (getLineStroke() == null) return 0;
        return getLineStroke().getLineWidth();
    }
    /**
     * Also switches the effect type to FillEffects.NONE, so fillShape goes back to a solid fill
     * with this color.
     */
    public void setFillColor(Color c) {
        fillColor = c;
        fillEffect.setFillEffectType(FillEffects.NONE);
    }
    public Color getFillColor() {
        return fillColor;
    }
    /**
     * Also switches the effect type to FillEffects.COLOR, so fillShape goes through
     * fillEffects.apply; setFillBackColor does the same.
     */
    public void setFillForeColor(Color c) {
        fillEffect.setForeColor(c);
        fillEffect.setFillEffectType(FillEffects.COLOR);
    }
    public Color getFillForeColor() {
        return fillEffect.getForeColor();
    }
    public void setFillBackColor(Color c) {
        fillEffect.setBackColor(c);
        fillEffect.setFillEffectType(FillEffects.COLOR);
    }
    public Color getFillBackColor() {
        return fillEffect.getBackColor();
    }
    public void setLineColor(Color c) {
        lineColor = c;
    }
    public Color getLineColor() {
        return lineColor;
    }
    public void setLineStroke(BasicStroke stroke) {
        lineStroke = stroke;
    }    
    public boolean hasShade() {
        return hasShade;
    }
    public void setShade(boolean hasShade) {
        this.hasShade = hasShade;
    }
    public BasicStroke getLineStroke() {
        return lineStroke;
    }
    /**
     * With no stroke, the style is reported as solid; otherwise it is recovered from the stroke's
     * dash array and width through getDashStyleByDashArray.
     */
    public byte getLineDashStyle() {
        if (getLineStroke() == null) return ShapeStyle.DASHSTYLE_SOLID;
        return ShapeStyle.getDashStyleByDashArray(getLineStroke().getDashArray(), getLineWidth());
    }
    public void setLineDashStyle(byte dashStyle) {
        // Returns early when the style is unchanged. Otherwise the stroke is rebuilt at the
        // current width; a current width of 0 yields a null stroke.
        if (getLineDashStyle() == dashStyle) return;
        setLineStroke(ShapeStyle.getStrokeByDashStyle(dashStyle, getLineWidth()));
    }
    public Color getLineAutoColor() {
        return lineAutoColor;
    }
    public void setLineAutoColor(Color c) {
        lineAutoColor = c;
    }
    public Color getFillAutoColor() {
        return fillAutoColor;
    }
    public void setFillAutoColor(Color c) {
        fillAutoColor = c;
    }
    public byte getLineAutoDashStyle() {
        return lineAutoDashStyle;
    }
    public void setLineAutoDashStyle(byte dashStyle) {
        this.lineAutoDashStyle = dashStyle;
    }
    public byte getLineAutoWidth() {
        return lineAutoWidth;
    }
    public void setLineAutoWidth(byte lineWidth) {
        this.lineAutoWidth = lineWidth;
    }
    /**
     * NONE also sets the width to 0, which makes the stroke null, and nulls the line color.
     * Switching back to AUTO does not restore either, so the caller must set them again.
     */
    public void setLineType(byte lineType) {
        this.lineType = lineType;
        if (this.lineType == ShapeStyle.NONE) {
            setLineWidth(0);
            setLineColor(null);
        }
    }
    public byte getLineType() {
        return lineType;
    }
    public void setAreaType(byte areaType) {
        this.areaType = areaType;
    }
    public byte getAreaType() {
        return areaType;
    }
    public boolean isAutoLine() {
        if (getLineType() == ShapeStyle.AUTO) return true;
        else return false;
    }
    public boolean isAutoArea() {
        if (getAreaType() == ShapeStyle.AUTO) return true;
        else return false;
    }
    /**
     * A null line color counts as no line even when the line type is not NONE. isNoneArea treats a
     * null fill color the same way.
     */
    public boolean isNoneLine() {
        if (getLineType() == ShapeStyle.NONE || getLineColor() == null) return true;
        else return false;  
    }
    public boolean isNoneArea() { 
        if (getAreaType() == ShapeStyle.NONE || getFillColor() == null) return true;
        else return false;  
    }
    public void autoLine() {
        setLineType(ShapeStyle.AUTO);
    }
    public void autoArea() {
        setAreaType(ShapeStyle.AUTO);
    }    
    public String toString() {
        return null;
    }
    /**
     * Matches the width exactly against the ten table values. A width outside the table, such as
     * 2.0, gives -1.
     */
    public byte getLineWidthIndex() {
        float lineWidth = getLineWidth();
        if (lineWidth == 0.25f) return LINEWIDTH_025;
        else if (lineWidth == 0.5f) return LINEWIDTH_050;
        else if (lineWidth == 0.75f) return LINEWIDTH_075;
        else if (lineWidth == 1f) return LINEWIDTH_100;
        else if (lineWidth == 1.5f) return LINEWIDTH_150;
        else if (lineWidth == 2.25f) return LINEWIDTH_225;
        else if (lineWidth == 3f) return LINEWIDTH_300;
        else if (lineWidth == 4.5f) return LINEWIDTH_450;
        else if (lineWidth == 5f) return LINEWIDTH_500;
        else if (lineWidth == 6f) return LINEWIDTH_600;
        return -1;
    }
    /**
     * A zero width returns null instead of a stroke. Other widths get butt caps, miter joins with
     * limit 10, dash phase 0, and a dash array scaled to the width.
     */
    public static BasicStroke getStrokeByDashStyle(byte dashStyle, float lineWidth) {
        if (lineWidth == 0) return null;
        float[] dashArray = ShapeStyle.getDashArrayByDashStyle(dashStyle, lineWidth);
        return new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, dashArray, 0);
    }
    /**
     * Each entry is a multiple of the width; with width 2, SQUAREDOT gives {2,2,2,2}, DASHDOT
     * {8,2,2,2}, DASH {8,8,8,8} and SOLID {2,0,2,0}. The zero gaps in SOLID make the dashes join
     * into a continuous line. An unknown code falls through to SOLID.
     */
    public static float[] getDashArrayByDashStyle(byte dashStyle, float lineWidth) {
        float[] dashStyleValue;
        switch (dashStyle) {
            case DASHSTYLE_SQUAREDOT:
                 float dashElementValue2 = 1*lineWidth;
                 dashStyleValue = new float[] {dashElementValue2, dashElementValue2, dashElementValue2, dashElementValue2};
                 break;
            case DASHSTYLE_DASHDOT:
                 float dashElementValue3 = 1*lineWidth;
                 dashStyleValue = new float[] {4*lineWidth, dashElementValue3, dashElementValue3, dashElementValue3};
                 break;
            case DASHSTYLE_DASH:
                 float dashElementValue4 = 4*lineWidth;
                 dashStyleValue = new float[] {dashElementValue4, dashElementValue4, dashElementValue4, dashElementValue4};
                 break;
            case DASHSTYLE_SOLID:
            default:
                 float dashElementValue5 = 1*lineWidth;
                 dashStyleValue = new float[] {dashElementValue5, 0, dashElementValue5, 0};
                 break;
        }
        return dashStyleValue;
    }
    /**
     * Only the first two entries are compared, using exact float equality against multiples of the
     * width. A null array, or a solid array such as {2,0,2,0} at width 2, matches no dashed
     * pattern and gives SOLID.
     */
    public static byte getDashStyleByDashArray(float[] dashArray, float lineWidth) {
        byte dashStyle = -1;
        if (dashArray == null) {
            dashStyle = ShapeStyle.DASHSTYLE_SOLID;
        } else if (dashArray[0] == 1*lineWidth && dashArray[1] == 1*lineWidth) {
            dashStyle = ShapeStyle.DASHSTYLE_SQUAREDOT;
        } else if (dashArray[0] == 4*lineWidth && dashArray[1] == 1*lineWidth) {
            dashStyle = ShapeStyle.DASHSTYLE_DASHDOT;
        } else if (dashArray[0] == 4*lineWidth && dashArray[1] == 4*lineWidth) {
            dashStyle = ShapeStyle.DASHSTYLE_DASH;
        } else {
            dashStyle = ShapeStyle.DASHSTYLE_SOLID;
        }
        return dashStyle;
    }
    /**
     * An index outside the table gives width 1.
     */
    public static float getLineWidth(byte lineWidthIndex) {
        if (lineWidthIndex == LINEWIDTH_025) return 0.25f;
        else if (lineWidthIndex == LINEWIDTH_050) return 0.5f;
        else if (lineWidthIndex == LINEWIDTH_075) return 0.75f;
        else if (lineWidthIndex == LINEWIDTH_100) return 1f;
        else if (lineWidthIndex == LINEWIDTH_150) return 1.5f;
        else if (lineWidthIndex == LINEWIDTH_225) return 2.25f;
        else if (lineWidthIndex == LINEWIDTH_300) return 3f;
        else if (lineWidthIndex == LINEWIDTH_450) return 4.5f;
        else if (lineWidthIndex == LINEWIDTH_500) return 5f;
        else if (lineWidthIndex == LINEWIDTH_600) return 6f;
        return 1f;
    }
    /**
     * Walks exactly six planes, indexes 0 to 5, so shapes3D needs at least six entries or the
     * array access fails. A null plane is skipped, and null shapes return early in paint.
     */
    public void paint3DShapess(Graphics2D g2, float zoomRate, Shape[][] shapes3D) {
        int len;
        Shape[] shapesPlane;
        for (int i=0; i<6; i++) {
            shapesPlane = shapes3D[i];
            if (shapesPlane == null) continue;
            len = shapesPlane.length;
            for (int k=0; k<len; k++) paint(g2, zoomRate, shapesPlane[k]);
        }
    }
    /**
     * Paints only the plane at onlyIndex. An index outside 0 to 5 paints nothing.
     */
    public void paint3DShapess(Graphics2D g2, float zoomRate, Shape[][] shapes3D, int onlyIndex) {
        int len;
        Shape[] shapesPlane;
        for (int i=0; i<6; i++) {
            if (i != onlyIndex) continue;
            shapesPlane = shapes3D[i];
            if (shapesPlane == null) continue;
            len = shapesPlane.length;
            for (int k=0; k<len; k++) paint(g2, zoomRate, shapesPlane[k]);
        }
    }
    /**
     * Paints every other plane with this style first, then paints the bottom plane with
     * bottomPlaneShapeStyle so it lands on top. bottomPlaneIndex must be a valid index into
     * shapes3D, or the read after the loop fails.
     */
    public void paint3DShapess(Graphics2D g2, float zoomRate, Shape[][] shapes3D, int bottomPlaneIndex, ShapeStyle bottomPlaneShapeStyle) {
        Shape[] shapesPlane;
        for (int i=0, iLen=shapes3D.length; i<iLen; i++) {
            shapesPlane = shapes3D[i];
            if (shapesPlane == null || i == bottomPlaneIndex) continue; // bottom plane must be painted at last
            for (int k=0, kLen=shapesPlane.length; k<kLen; k++) paint(g2, zoomRate, shapesPlane[k]);
        }
        
        shapesPlane = shapes3D[bottomPlaneIndex];
        if (shapesPlane == null) return;
        for (int i=0, iLen=shapesPlane.length; i<iLen; i++) bottomPlaneShapeStyle.paint(g2, zoomRate, shapesPlane[i]);
    }
    /**
     * Null entries are skipped, but the shapes array itself must not be null.
     */
    public void paintShapeArray(Graphics2D g2, float zoomRate, Shape[] shapes) {
        int len = shapes.length;
        for (int i=0; i<len; i++) {
            Shape shape = shapes[i];
            if (shape == null) continue;
            paint(g2, zoomRate, shape);
        }
    }

    /**
     * Returns the live FillEffect, so changes made through it change how this style fills.
     */
    public FillEffect getFillEffect() {
        return this.fillEffect;
    }
    public void setFillEffect(FillEffect effect) {
        this.fillEffect = effect;
    }
    public Rectangle2D getDimension() {
        return null;
    }
    public void setDimension(Rectangle2D rect) {
    }
    public Point2D getLocation() {
        return null;
    }
    public void setLocation(Point2D point) {
    }
}
