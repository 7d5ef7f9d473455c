package jchart;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import jchart.editor.AStyledText;
import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;
import jchart.util.Zoom;

/**
 * Trend line view of one series; it owns a TrendLineData entry kept in the chart's tendency data
 * table.
 */
public class TendencyLineView extends ChartElement implements MultipleChild ,LinearChartElement ,UnMovable ,UnResizable{

    private TrendLineData trendLineData;

    public TendencyLineView(ChartElement parent, int levelID, Shape shape, ShapeStyle style,TrendLineData trendLineData){
        super(parent, levelID, shape, style);
        this.trendLineData = trendLineData;
    }

    public TendencyLineView(TendencyLineView clone ){
        super(clone);
        // Copy constructor clones the trend data, so the source must have non-null trend data. The
        // clone has the settings only, so the fitted equation and R squared it draws are copied too.
        trendLineData = clone.trendLineData.getClone();
        trendLineData.setEquationStr(clone.trendLineData.getEquationStr());
        trendLineData.setR2(clone.trendLineData.getR2());
    }

    public ChartElement getClone(){
        return new TendencyLineView(this);
    }

    public ChartElement cloneSelf(ChartElement parent){
        // An identity transform is used only to get a new Shape object with the same geometry.
        Shape shape = AffineTransform.getTranslateInstance(0.0 ,0.0).createTransformedShape(getShape());
        // Unlike the copy constructor, this shares the same TrendLineData with the new element.
        return new TendencyLineView(parent ,levelID ,shape ,getShapeStyle().create() ,trendLineData);
    }

    public String toString() {
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle", ChartResource.getLocale());
        return bundle.getString("trendline");
    }

    public TrendLineData getTrendLineData(){ return trendLineData; }
    /** 傾向線データも合わせて削除する
     */
    public void delete(){
        // The trend data entry is taken out of the chart's table before the element itself is
        // deleted. The lines after it move up a place in the table, so their level IDs and the
        // styles stored under them move up too.
        ChartTypeData.TendencyDataTable table = getChart().getChartTypeData().getTendencyDataTable();
        Hashtable styles = getChart().shapeStyleTable;
        Hashtable moved = new Hashtable();
        styles.remove(getID());
        table.removeTendencyData(trendLineData);
        for(Enumeration e = getParent().elements(); e.hasMoreElements();){
            Object child = e.nextElement();
            if(!(child instanceof TendencyLineView) || child == this)
                continue;
            TendencyLineView tlv = (TendencyLineView)child;
            Object style = styles.remove(tlv.getID());
            tlv.levelID = table.indexOf(tlv.trendLineData);
            if(style != null)
                moved.put(tlv.getID(), style);
        }
        styles.putAll(moved);
        super.delete();
    }
    /**
     * The line, then above its end the fitted equation over R squared, as the trend line data asks.
     * A moving average has no equation and shows neither.
     */
    public void paintSelf(Graphics2D g2, float zoomRate){
        super.paintSelf(g2, zoomRate);
        String eq = trendLineData.getEquationStr();
        Point2D end = ((Path2D)getShape()).getCurrentPoint();
        if(eq == null || eq.length() == 0 || end == null)
            return;
        double bottom = end.getY();
        if(trendLineData.getDisplayRSqure())
            bottom = drawText(g2, zoomRate, "R\u00b2 = " + Math.round(trendLineData.getR2() * 10000) / 10000.0, end.getX(), bottom);
        if(trendLineData.getDisplayEq())
            drawText(g2, zoomRate, eq, end.getX(), bottom);
    }

    /**
     * Draws text with its lower right corner at (right, bottom) and returns the top of the text.
     */
    private static double drawText(Graphics2D g2, float zoomRate, String text, double right, double bottom){
        AStyledText st = new AStyledText(text);
        Dimension d = st.getDrawingDimension();
        Rectangle area = new Rectangle((int)Zoom.encode(right - d.width, zoomRate), (int)Zoom.encode(bottom - d.height, zoomRate),
                                       Zoom.encode(d.width, zoomRate), Zoom.encode(d.height, zoomRate));
        TextualChartElement.drawStyledText(g2, zoomRate, st, area);
        return bottom - d.height;
    }
    /**
     * Clipped to the chart's clip shape, not to this element's own shape.
     */
    public Shape getClipShape(float zoomRate){
        return getChart().getClipShape(zoomRate);
    }
}
