package jchart;

import chartdata.ChartData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Point2D;

import jchart.shapestyle.ShapeStyle;
import jchart.util.FontManager;
import jchart.util.TDouble;
import jchart.util.TextualUtility;
import jchart.util.cshape2d.PointedObject;

/**
 * Clustered column chart: categories run along the bottom item axis and values up the left value
 * axis. Each category holds one column per series. It is the mirror of
 * ChartTypeHorizontalBarBinded and the base of the line, area, xy, pie, doughnut and bar types.
 */
public class ChartType2D
    extends ChartType
{

    public void setGraphExtent(GraphExtent graphExtent)
    {
        //get objects
        Chart chart = graphExtent.getChart();
        ChartData cd = chart.getChartData();
        ChartOption co = chart.getChartOption();
        ValueAxisOption valueAxisOption = chart.getValueAxisOption();
        ItemAxisOption itemAxisOption = chart.getItemAxisOption();

        // Clearing first means a repeated layout rebuilds the axes and picture instead of
        // appending a second set.
        graphExtent.removeAllElements();
        Rectangle area = graphExtent.getBounds();

        //check for the item axis and the value axis.
        boolean hasItemAxis = co.getHasAxis((byte) 0,(byte) 0);
        boolean hasValueAxis = co.getHasAxis((byte) 1,(byte) 0);

        int x = area.x;
        int y = area.y;
        int w = area.width;
        int h = area.height;

        Font font = FontManager.getDefaultFont();
        Dimension textBounds = TextualUtility.getTextBounds(font,cd.getCategory()[0]);

        // Fixed space for each axis: at least 30 px of height for the item axis and at least 33
        // px of width for the value axis, wide enough for the longest scale label. Both are 0
        // when that axis is hidden.
        int xah = hasItemAxis ? Math.max(30, 2 * textBounds.height) : 0;
        int yaw = 0;
        if(hasValueAxis)
        {
            double unit = valueAxisOption.getConvertedDisplayUnit();
            String suffix = getValueAxisUnit();
            int maxText = TextualUtility.getTextBounds(font,
                              String.valueOf(valueAxisOption.getMaxScale() / unit) + suffix).width;
            int minText = TextualUtility.getTextBounds(font,
                              String.valueOf(valueAxisOption.getMinScale() / unit) + suffix).width;
            yaw = Math.max(33, Math.max(maxText, minText) + 12);
        }

        //if the value axis has a display unit label, make yaw wider.
        if(hasValueAxis && valueAxisOption.hasDisplayUnitLabel
           && valueAxisOption.getDisplayUnit() != 0)
        {
            // The unit label stands left of the tick labels, so the band grows by 1.5 label
            // heights.
            yaw +=
                (int)(1.5 *
                          TextualUtility.getTextBounds
                          (font,
                           valueAxisOption.getDisplayUnitLabel()).height);
        }

        // The value axis and the picture both start this margin below the top, so the top scale
        // label fits.
        int valueAxisTopMargin = (int)(0.5 * textBounds.height);
        int valueAxisHeight = h - xah - valueAxisTopMargin;

        if(hasValueAxis)
        {
            Rectangle valueAxisRect = new Rectangle(x,y + valueAxisTopMargin,yaw,valueAxisHeight);
            createAxis(graphExtent,valueAxisRect,(byte) 1);
        }

        if(hasItemAxis)
        {
            // The item axis sits below the value axis band so its top edge meets the picture.
            Rectangle itemAxisRect =
                new Rectangle(x + yaw,
                              y + valueAxisTopMargin + valueAxisHeight,
                              w - yaw,
                              h - valueAxisTopMargin - valueAxisHeight);
            createAxis(graphExtent,itemAxisRect,(byte) 0);
        }

        //create the picture extent.
        Rectangle pictureRect =
            new Rectangle(x + yaw,y + valueAxisTopMargin,
                          w - yaw,valueAxisHeight);
        ShapeStyle pictureStyle = ShapeStyle.getDefaultShapeStyle();
        pictureStyle.setFillColor(getPictureExtentBackground());

        new PictureExtent(graphExtent,
                          0,
                          pictureRect,
                          pictureStyle);

        // Reversal runs last because it acts on the axes and picture already created above.
        if(itemAxisOption.getReversePlotOrder())
        {
            chart.getChartType().applyReversePlotOrderOfXAxis(graphExtent);
        }

        if(valueAxisOption.getReversePlotOrder())
        {
            chart.getChartType().applyReversePlotOrderOfYAxis(graphExtent);
        }
    }


    /**
     * Places one series' columns inside its PictureExtent parent, each column starting at the
     * value axis cross point.
     */
    public void setDataSeriesView(DataSeriesView dataSeriesView)
    {
        //get objects
        Chart chart = dataSeriesView.getChart();
        ChartData cd = chart.getChartData();
        ChartTypeData ctd = chart.getChartTypeData();
        ValueAxisOption vao = chart.getValueAxisOption();

        PictureExtent pa = (PictureExtent)(dataSeriesView.getParent());
        int seriesIndex = dataSeriesView.getSeriesIndex();
        int seriesSize = cd.getSeriesSize();
        int categorySize = cd.getCategorySize();

        double min = vao.getMinScale();
        double max = vao.getMaxScale();
        double distance = max - min;

        //multi color scheme
        Color color = getDEVColor(seriesIndex);

        ShapeStyle style = new ShapeStyle(color,Color.black);
        dataSeriesView.setShapeStyle(style);

        Rectangle paArea = pa.getBounds();

        int pax = paArea.x;
        int paw = paArea.width;
        int pah = paArea.height;

        //y of the cross point of the value axis
        double y = getCrossAtPoint(pa).getY();

        // Overlap and gap width are percentages of one column width.
        double overlapRatio = (double)(ctd.getOverlap()) / 100.0;
        double gapWidthRatio = (double)(ctd.getGapWidth()) / 100.0;
        // Each category holds seriesSize columns, less the shared overlap between neighbours,
        // plus one gap.
        double w = (double)paw /
            ((double)(seriesSize * categorySize) + gapWidthRatio * categorySize
             - overlapRatio * (double)(seriesSize - 1) * categorySize);

        double gapWidth = w * gapWidthRatio;

        double baseValue = vao.getCrossesAt();
        DataElementView[] devs = dataSeriesView.getDataElementViews();
        int len = devs.length;

        for(int i = 0; i < len; i++)
        {
            DataElementView dev = devs[i];
            dev.setShapeStyle(style);
            // Counted from the left: category 0 is leftmost. Half a gap lies before it and a full
            // gap between groups. Each series moves right one column less its overlap.
            double x = pax + gapWidth * (i+0.5) + (w * seriesSize - w * overlapRatio * (seriesSize - 1)) * i + w * seriesIndex
                - w * overlapRatio * seriesIndex;
            double value = devs[i].getValue();
            double valueDistance = value - baseValue;
            // Column height in pixels.
            double h = (double)(pah) * valueDistance / distance;
            //if value is below the base value,the rect extends below the cross point
            Rectangle rect = null;
            if(valueDistance < 0.0)
            {
                rect = new Rectangle((int)x,(int)y,(int)w,-(int)h);
            }
            else
            {
                rect = new Rectangle((int)x,(int)(y - h),(int)w,(int)h);
            }
            dev.setShape(rect);
        }
    }


    /**
    * get the cross point of the value axis with the item axis.
    */
    public Point2D getCrossAtPoint(PictureExtent pe,byte axisType)
    {
        // Axis type 1 gives the point on the picture's left edge where crossesAt falls between
        // min and max, held to the edges. Any other type gives a point measured right from the
        // item axis' left end, one category width per step.
        double crossAt = pe.getChart().getValueAxisOption().getCrossesAt();

        Rectangle area = pe.getBounds();
        int x = area.x;
        int y = area.y;
        int w = area.width;
        int h = area.height;

        if(axisType == 1)
        {
            double minScale = pe.getChart().getValueAxisOption().getMinScale();
            double maxScale = pe.getChart().getValueAxisOption().getMaxScale();

            if(crossAt > maxScale)
            {
                return new Point(x,y);
            }
            else if(crossAt < minScale)
            {
                return new Point(x,y + h);
            }
            else
            {
                return new Point(x,(int)(y + h - h * (crossAt - minScale) / (maxScale - minScale)));
            }
        }
        else//...CATEGORY_AXIS
        {
            double crossAtItem = pe.getChart().getItemAxisOption().getCrossesAt();
            int categoryNum = pe.getChart().getChartData().getCategorySize();

            if(crossAtItem > categoryNum)
            {
                crossAtItem = categoryNum;
            }
            return new Point2D.Double(x + (crossAtItem - 1.0) * w / categoryNum,y + h);
        }
    }


    /**
    * get the pointed objects of the tick labels of the item axis.
    */
    public PointedObject[] getPointedObjectsOfTickLabelGroupOfItemAxis(ItemAxis itemAxis)
    {
        Chart chart = itemAxis.getChart();
        ChartData cd = chart.getChartData();

        ItemAxisOption itemAxisOption = (ItemAxisOption)(itemAxis.getAxisOption());

        String[] refNames = cd.getCategory();
        int numOfRefSeries = refNames.length;

        int tickLabelSpacing = Math.max(1, itemAxisOption.getTickLabelSpacing());
        // Only every tickLabelSpacing-th category is labelled.
        int numOfTickLabel = (numOfRefSeries + tickLabelSpacing - 1) / tickLabelSpacing;

        PointedObject[] points = new PointedObject[numOfTickLabel];

        Rectangle area = itemAxis.getBounds();
        int ax = area.x;
        int ay = area.y;
        int aw = area.width;
        int ah = area.height;

        // Labels sit at the centres of their categories, from the left.
        double dx = (double)aw / numOfRefSeries;
        double y = ay + 0.5 * ah;

        for(int i = 0; i < numOfTickLabel; i++)
        {
            int index = tickLabelSpacing * i;
            double x = ax + dx * (index + 0.5);
            points[i] = new PointedObject((int)x,(int)y,refNames[index]);
        }

        return points;
    }


    public PointedObject[] getPointedObjectsOfTickLabelGroupOfValueAxis(ValueAxis valueAxis)
    {
        ValueAxisOption valueAxisOption = (ValueAxisOption)(valueAxis.getAxisOption());
        double convertedDisplayUnit = valueAxisOption.getConvertedDisplayUnit();
        // Scale values are shown in the display unit.
        double min = valueAxisOption.getMinScale() / convertedDisplayUnit;
        double unit = valueAxisOption.getMajorUnit() / convertedDisplayUnit;

        // One label per major tick mark, at the same y.
        Point[] refPoints = getPointsOfTickMarkGroupOfValueAxis(valueAxis,(byte) 0);

        int len = refPoints.length;
        PointedObject[] points = new PointedObject[len];

        double revise = 0.0;
        if(valueAxisOption.hasDisplayUnitLabel
           && valueAxisOption.getDisplayUnit() != 0)
        {
            // Labels move right to the middle of the band left after the unit label strip.
            revise = 0.5 * (valueAxis.getWidth()
                                - (int)(1.5 *
                                        TextualUtility.getTextBounds(FontManager.getDefaultFont(),valueAxisOption.getDisplayUnitLabel()).height));
        }
        else
        {
            revise = 0.5 * valueAxis.getBounds().width;
        }

        double val;
        for(int i = 0; i < len; i++)
        {
            // Scale type 0 is linear: min + i * unit; otherwise logarithmic: min * unit^i.
            if(valueAxisOption.getScaleType() == 0)
                val = TDouble.doubleValue(min + i * unit);
            else
                val = min * Math.pow(unit,i);
            points[i] = new PointedObject((int)(refPoints[i].x - revise),
                                          refPoints[i].y,
                                          new Double(val));
        }
        return points;
    }


    /**
    * get the points of the tick marks of the value axis.
    */
    public Point[] getPointsOfTickMarkGroupOfValueAxis(ValueAxis valueAxis,byte tickMarkType)
    {
        Chart chart = valueAxis.getChart();

        ValueAxisOption valueAxisOption = chart.getValueAxisOption();

        byte scaleType = (valueAxisOption.getScaleType() == 0 ? (byte) 0 : (byte) 1);
        double max = valueAxisOption.getMaxScale();
        double min = valueAxisOption.getMinScale();
        double unit = (tickMarkType == 0) ? valueAxisOption.getMajorUnit() : valueAxisOption.getMinorUnit();

        Rectangle area = valueAxis.getBounds();

        int ax = area.x;
        int ay = area.y;
        int aw = area.width;
        int ah = area.height;

        int divNum = getNumberOfTickMarkOfValueAxis(min,max,unit,scaleType,tickMarkType);

        double dy;
        if((scaleType == 1)&&
           (tickMarkType == 1))
        {
            // Log minor marks: dy is pixels per decade.
            dy = (double)ah * 10 / divNum;
        }
        else
        {
            // Linear marks include both ends, so there are divNum - 1 gaps.
            dy = (double)ah / (divNum - 1.0);
        }

        Point[] points = new Point[divNum];
        // All value axis marks lie on the axis' right edge, which is the picture's left, from the
        // bottom up.
        double x = ax + aw;
        double y1 = ay + ah;

        if((scaleType == 1)&&
           (tickMarkType == 1))
        {
            // The i-th minor mark of a decade is at log10(i) of the decade; the first mark of
            // each decade is its start.
            for(int i = 0; i < divNum; i++)
            {
                int decade = i / 10;
                int step = i % 10;
                double position = decade + ((step == 0) ? 0 : Math.log(step + 0.0) / Math.log(10));
                points[i] = new Point((int)x,(int)(y1 - dy * position));
            }
            return points;
        }

        for(int i = 0; i < divNum; i++)
        {
            points[i] = new Point((int)x,(int)Math.round(y1 - i * dy));
        }
        return points;
    }


    public Point[] getPointsOfTickMarkGroupOfItemAxis(ItemAxis itemAxis,byte tickMarkType)
    {
        Chart chart = itemAxis.getChart();
        ChartData cd = chart.getChartData();

        ItemAxisOption itemAxisOption = chart.getItemAxisOption();

        int numOfRefSeries = cd.getCategorySize();

        int tickMarkSpacing = Math.max(1, itemAxisOption.getTickMarkSpacing());
        Rectangle area = itemAxis.getBounds();
        int ax = area.x;
        int ay = area.y;
        int aw = area.width;

        int numOfTickMarkPointsOfItemAxis = 0;
        if(tickMarkType == 0)
        {
            // Major marks bound each group of tickMarkSpacing categories, both ends included.
            numOfTickMarkPointsOfItemAxis = (numOfRefSeries / tickMarkSpacing + 1);
        }
        else//minor tick marks
        {
            numOfTickMarkPointsOfItemAxis = 2 * (numOfRefSeries / tickMarkSpacing) + 1;
            // Minor marks double the intervals, so doubling the divisor halves the step.
            numOfRefSeries = numOfRefSeries * 2;
        }
        Point[] points = new Point[numOfTickMarkPointsOfItemAxis];

        for(int i = 0; i < numOfTickMarkPointsOfItemAxis; i++)
        {
            // Marks run right from the left end on the axis' top edge.
            int x = ax + aw * tickMarkSpacing * i / numOfRefSeries;
            points[i] = new Point(x,ay);
        }
        return points;
    }


    /**
    * get the pointed objects of the tick labels of the given axis type.
    */
    public PointedObject[] getTickLabelGroupPointedObject(
        PictureExtent pictureExtent,byte axisType)
    {
        GraphExtent ge = (GraphExtent)(pictureExtent.getParent());

        Rectangle area = pictureExtent.getBounds();
        Rectangle gArea = ge.getBounds();

        if(axisType == 0)
        {
            // A temporary item axis covering the band from the picture's bottom to the graph's
            // bottom.
            return getPointedObjectsOfTickLabelGroupOfItemAxis(
                new ItemAxis(ge,1,getItemAxisBand(area, gArea),null));
        }
        else if(axisType == 1)
        {
            // A temporary value axis covering the graph width left of the picture.
            return getPointedObjectsOfTickLabelGroupOfValueAxis(
                new ValueAxis(ge,2,getValueAxisBand(area, gArea),null));
        }
        // Axis types other than 0 and 1 give null.
        return null;
    }


    private static Rectangle getItemAxisBand(Rectangle area, Rectangle gArea)
    {
        return new Rectangle(area.x,area.y + area.height,area.width,
                             Math.max(0, gArea.y + gArea.height - area.y - area.height));
    }


    private static Rectangle getValueAxisBand(Rectangle area, Rectangle gArea)
    {
        return new Rectangle(gArea.x,area.y,Math.max(0, area.x - gArea.x),area.height);
    }


    /*
    * get the points of all the gridlines of the PictureExtent.
    * the types are the major and minor gridlines of the item axis and the value axis.
    */
    public Point[] getGridLineGroupPoints(PictureExtent pe,byte gridLineType)
    {
        GraphExtent ge = (GraphExtent)(pe.getParent());

        Rectangle area = pe.getBounds();
        Rectangle gArea = ge.getBounds();

        // Types 0 and 2 are item axis major and minor; types 1 and 3 are value axis major and
        // minor. Each builds a temporary axis like getTickLabelGroupPointedObject does.
        switch(gridLineType)
        {
        case 0:
            return getPointsOfTickMarkGroupOfItemAxis(
                new ItemAxis(ge,1,getItemAxisBand(area, gArea),null),(byte) 0);
        case 1:
            return getPointsOfTickMarkGroupOfValueAxis(
                new ValueAxis(ge,2,getValueAxisBand(area, gArea),null),(byte) 0);
        case 2:
            return getPointsOfTickMarkGroupOfItemAxis(
                new ItemAxis(ge,1,getItemAxisBand(area, gArea),null),(byte) 1);
        case 3:
            return getPointsOfTickMarkGroupOfValueAxis(
                new ValueAxis(ge,2,getValueAxisBand(area, gArea),null),(byte) 1);
        }
        return null;
    }


    /**
    * the feedback topology depends on the plot order of the value axis.
    */
    public int getFeedbackTopology(Chart chart)
    {
        // 6 (the bottom handle) when the value axis is reversed, 1 (the top handle) otherwise.
        return ((chart.getValueAxisOption().getReversePlotOrder()) ?
                6 : 1);
    }


    public void createMajorGridLineGroupOfItemAxis(PictureExtent pictureExtent)
    {
        createItemGridLineGroup(pictureExtent, (byte) 0);
    }


    public void createMinorGridLineGroupOfItemAxis(PictureExtent pictureExtent)
    {
        createItemGridLineGroup(pictureExtent, (byte) 2);
    }


    /**
     * Vertical lines span the full picture height at each item tick mark x.
     */
    private void createItemGridLineGroup(PictureExtent pictureExtent, byte type)
    {
        Rectangle area = pictureExtent.getBounds();
        ShapeStyle glStyle = new ShapeStyle(null,Color.black);
        GridLineGroup glg = new GridLineGroup(pictureExtent,
                                              type,
                                              null,
                                              glStyle,
                                              type);

        Point[] points = pictureExtent.getGridLineGroupPoints(type);

        int y0 = area.y;
        int y1 = y0 + area.height;

        int len = points.length;
        for(int i = 0; i < len; i++)
        {
            int x = points[i].x;
            GridLine gl = new GridLine(glg,i,x,y0,x,y1,glStyle);
            glg.addChild(gl);
        }

        pictureExtent.addChild(glg);
    }


    public void createMajorGridLineGroupOfValueAxis(PictureExtent pictureExtent)
    {
        createValueGridLineGroup(pictureExtent, (byte) 1);
    }


    public void createMinorGridLineGroupOfValueAxis(PictureExtent pictureExtent)
    {
        createValueGridLineGroup(pictureExtent, (byte) 3);
    }


    /**
     * Horizontal lines span the full picture width at each value tick mark y. The first mark
     * lies on the picture's bottom edge and gets no line; line ids start at 0.
     */
    private void createValueGridLineGroup(PictureExtent pictureExtent, byte type)
    {
        Rectangle area = pictureExtent.getBounds();
        ShapeStyle glStyle = new ShapeStyle(null,Color.black);
        GridLineGroup glg = new GridLineGroup(pictureExtent,
                                              type,
                                              null,
                                              glStyle,
                                              type);

        Point[] points = pictureExtent.getGridLineGroupPoints(type);

        int x0 = area.x;
        int x1 = x0 + area.width;

        int len = points.length;
        for(int i = 1; i < len; i++)
        {
            int y = points[i].y;
            GridLine gl = new GridLine(glg,i-1,x0,y,x1,y,glStyle);
            glg.addChild(gl);
        }

        pictureExtent.addChild(glg);
    }


    public void createTickMarkGroupOfItemAxis(Axis axis,byte tickMarkType,byte tickMark)
    {
        Rectangle area = axis.getBounds();

        Point[] points;
        int levelID;
        if(tickMarkType == 0)
        {
            points = axis.getMajorTickMarkPoints();
            levelID = 1;
        }
        else //minor tick marks
        {
            points = axis.getMinorTickMarkPoints();
            levelID = 2;
        }

        int y0 = 0;
        int y1 = 0;
        int distance = 5;

        // y0 is the axis' top edge. Case 1 extends 5 px down into the axis, case 2 extends 5 px
        // up into the picture, and case 3 crosses 5 px each side. Case 0 adds nothing.
        switch(tickMark)
        {
        case 1:
            y0 = area.y;
            y1 = y0 + distance;
            break;
        case 2:
            y0 = area.y;
            y1 = y0 - distance;
            break;
        case 3:
            y0 = area.y - distance;
            y1 = y0 + 2 * distance;
            break;
        default:
            return;
        }

        // Level 1 holds major marks and level 2 holds minor marks.
        TickMarkGroup tmg = new TickMarkGroup(axis,levelID,area,null,tickMarkType);

        //make the tickMark's shapeStyle be the same with the axis itself.
        ShapeStyle tickMarkStyle = axis.getShapeStyle();

        int len = points.length;
        for (int i = 0; i < len; i++)
        {
            int x = points[i].x;
            TickMark tm = new TickMark(tmg,i,x,y0,x,y1,tickMarkStyle);
            tmg.addChild(tm);
        }

        axis.addChild(tmg);
    }


    public void createTickMarkGroupOfValueAxis(Axis axis,byte tickMarkType,byte tickMark)
    {
        Rectangle area = axis.getBounds();

        Point[] points;
        int levelID;
        if(tickMarkType == 0)
        {
            points = axis.getMajorTickMarkPoints();
            levelID = 1;
        }
        else //minor tick marks
        {
            points = axis.getMinorTickMarkPoints();
            levelID = 2;
        }

        int x0 = 0;
        int x1 = 0;
        int distance = 5;

        // x0 is the axis' right edge. Case 1 extends 5 px left into the axis band, case 2 extends
        // 5 px right into the picture, and case 3 crosses. Case 0 adds nothing.
        switch(tickMark)
        {
        case 1:
            x0 = area.x + area.width;
            x1 = x0 - distance;
            break;
        case 2:
            x0 = area.x + area.width;
            x1 = x0 + distance;
            break;
        case 3:
            x0 = area.x + area.width - distance;
            x1 = x0 + 2 * distance;
            break;
        default:
            return;
        }

        TickMarkGroup tmg = new TickMarkGroup(axis,levelID,area,null,tickMarkType);
        ShapeStyle tickMarkStyle = axis.getShapeStyle();

        int len = points.length;
        for (int i = 0; i < len; i++)
        {
            int y = points[i].y;
            TickMark tm = new TickMark(tmg,i,x0,y,x1,y,tickMarkStyle);
            tmg.addChild(tm);
        }
        axis.addChild(tmg);
    }
}
