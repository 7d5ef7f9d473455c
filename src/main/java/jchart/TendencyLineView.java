package jchart;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.ResourceBundle;

import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;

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
        // Copy constructor clones the trend data, so the source must have non-null trend data.
        trendLineData = clone.trendLineData.getClone();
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
        // deleted.
        getChart().getChartTypeData().getTendencyDataTable().removeTendencyData(trendLineData);
        super.delete();
    }
    /**
     * Clipped to the chart's clip shape, not to this element's own shape.
     */
    public Shape getClipShape(float zoomRate){
        return getChart().getClipShape(zoomRate);
    }
}
