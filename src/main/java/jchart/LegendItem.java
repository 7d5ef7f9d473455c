/*
 * A legend entry that draws its styled text beside its legend symbol. The symbol is found among
 * its child elements, and the text area is the item's bounds with a gap of the symbol's width cut
 * out. The series index is the level ID, which is used to fetch the matching DataSeriesView from
 * the chart's picture extent. A visibility flag suppresses painting. After any affine transform
 * the symbol is aligned to the item again.
 */
package jchart;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ResourceBundle;

import jchart.editor.AStyledText;
import jchart.ui.ChartResource;
import jchart.util.Zoom;

public class LegendItem extends TextualChartElement implements ParentSelectable , MultipleChild , UnMovable{

    private boolean visible = true;
    private Rectangle originalBounds;

    public LegendItem(ChartElement parent ,int levelID ,Shape shape ,AStyledText styledText){
        super(parent, levelID, shape, null, styledText);
    }

    public LegendItem(LegendItem clone){
        super(clone);
        visible = clone.visible;
        if(clone.originalBounds != null){
            // The rectangle is cloned so the copy and the source do not share one mutable bounds
            // object.
            originalBounds = (Rectangle)clone.originalBounds.clone();
        }
    }

    public ChartElement getClone(){
        return new LegendItem(this);
    }

    /**
     * Placeholder shape of a new item; Legend lays the items out.
     */
    public static Shape getInitShape(){
        return new Rectangle(0, 0, 1, 1);
    }

    /**
     * The level ID is the series number, so reordering level IDs changes which series this item
     * refers to.
     */
    public int getSeriesIndex(){
        return getLevelID();
    }

    public DataSeriesView getDataSeriesView(){
        PictureExtent pe = getChart().getPictureExtent();
        // There is no series view yet when the chart has no picture extent, and callers get null.
        if(pe == null){
            return null;
        }
        else{
            return pe.getDataSeriesView(getSeriesIndex());
        }
    }

    public LegendItemSymbol getLegendItemSymbol(){
        return (LegendItemSymbol)getChartElement(LegendItemSymbol.class);
    }

    /**
     * Unlike getClone, this goes through the plain constructor, so visible starts true and
     * originalBounds is left unset.
     */
    public ChartElement cloneSelf(ChartElement parent){
        ShapeAndStyle shapeNstyle = cloneShapeAndShapeStyle();
        return new LegendItem(parent , levelID ,shapeNstyle.getShape() ,styledText.getClone());
    }

    public void paintSelf(Graphics2D g2 ,float zoomRate){
        // A hidden item draws nothing, but its bounds still count in every other calculation.
        if(!visible)
            return;
        Rectangle ta = getTextArea(zoomRate);
        drawStyledText(g2 ,zoomRate ,styledText ,ta);
    }
    /**
     * Moves the text right by 1.5 symbol widths and narrows it by 2 symbol widths, keeping the row
     * height. Example: x=10, w=100, symbol width 8 gives x=22, w=84. Without a symbol it returns
     * the raw bounds and does not apply zoomRate.
     */
    protected Rectangle getTextArea(float zoomRate){
        LegendItemSymbol lis = getLegendItemSymbol();
        if(lis == null){
            return getBounds();
        }
        Rectangle lisArea = lis.getBounds();
        Rectangle area = getBounds();
        // 凡例記号と凡例名称との間隙を作るため凡例名称表示領域の幅を修正するが,
        // 行高さはそのままにする
        int x, y, w, h;
        int textH = styledText.getDrawingDimension().height;
        x = area.x;
        y = area.y;
        w = area.width;
        h = area.height;
        int margin = lisArea.width;
        // The int cast truncates after the addition. A margin of 7 from x=10 gives 20.5, which
        // becomes 20.
        x = (int)(x + margin * 1.5);
        w -= 2 * margin;
        //注） 上記によって x, y, w の値が変わっているので再び Rectangle を生成する
        return new Rectangle(Zoom.encode(x, zoomRate),
                             Zoom.encode(y, zoomRate),
                             Zoom.encode(w, zoomRate),
                             Zoom.encode(h, zoomRate));
    }
    public String toString() {
        // Gives the item text in double quotes, followed by the localized "legendEntry" string.
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle", ChartResource.getLocale());
        return new StringBuffer("\"").append(getText()).append("\"").append(bundle.getString("legendEntry")).toString();
    }
    public void setVisible(boolean b){
        visible = b;
    }

    public void applyAffineTransform(AffineTransform at){
        super.applyAffineTransform(at);
        LegendItemSymbol lis = getLegendItemSymbol();
        if(lis != null)
            lis.alignTo(this ,6);
    }

    public void changeAStyledText(AStyledText styledText){
        super.changeAStyledText(styledText);
    }

    public Dimension getTextDimension(){
        // Zoom rate 1 gives the unscaled text area.
        Rectangle rect = getTextArea(1F);
        return new Dimension(rect.width ,rect.height);
    }

    public static AStyledText createAStyledText(String text) {
        AStyledText st = new AStyledText(text);
        st.setAlignment((byte) 1);
        return st;
    }

    /**
     * Takes the smaller of the width ratio and the height ratio so the text fits both ways. An
     * area of 84x20 with text 100x10 gives sw=0.84 and sh=2.0, so the result is 0.84. A zero text
     * width or height makes the double division infinite or NaN.
     */
    protected float getRatio(){
        Rectangle2D dim = getTextBounds2D();
        Dimension textDim = styledText.getDrawingDimension();
        double sw = dim.getWidth() / textDim.getWidth();
        double sh = dim.getHeight() / textDim.getHeight();
        double scale = (sw < sh) ? sw : sh;
        return (float)scale;
    }

    protected Rectangle2D getTextBounds2D(){
        return getTextArea2D(1F);
    }
    /**
     * Double version of getTextArea. It takes the item's integer bounds but the symbol's
     * fractional width, so 1.5 times the margin is not truncated.
     */
    protected Rectangle2D getTextArea2D(float zoomRate){
        LegendItemSymbol lis = getLegendItemSymbol();
        if(lis == null){
            return getBounds2D();
        }
        Rectangle2D lisArea = lis.getBounds2D();
        Rectangle area = getBounds();
        // 凡例記号と凡例名称との間隙を作るため凡例名称表示領域の幅を修正するが,
        // 行高さはそのままにする
        double x, y, w, h;
        int textH = styledText.getDrawingDimension().height;
        x = area.getX();
        y = area.getY();
        w = area.getWidth();
        h = area.getHeight();
        double margin = lisArea.getWidth();
        x += margin * 1.5;
        w -= 2 * margin;
        // Width is clamped at zero. A width of 10 with margin 8 gives 10-16=-6, which becomes 0.
        if(w < 0)
            w = 0;
        //注） 上記によって x, y, w の値が変わっているので再び Rectangle を生成する
        return new Rectangle2D.Double(Zoom.encode(x, zoomRate),
                                      Zoom.encode(y, zoomRate),
                                      Zoom.encode(w, zoomRate),
                                      Zoom.encode(h, zoomRate));
    }

}
