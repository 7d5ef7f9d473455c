/*
 * Lays out a horizontal bar chart, with categories stacked up a left item axis and values running
 * right along a bottom value axis. Within each category, the bars of the different series sit next
 * to each other. setGraphExtent splits the graph area into the item axis strip, the value axis
 * strip and the picture extent. setDataSeriesView then turns each data element into a bar
 * rectangle inside that picture extent. Tick mark and tick label positions are computed from axis
 * bounds and the chart's options. The gridline and tick-label helpers reuse the same point
 * builders on freshly built ItemAxis and ValueAxis objects sized from the picture and graph
 * bounds, so lines and labels line up with the ticks.
 */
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
import jchart.util.NumericUtility;
import jchart.util.TextualUtility;
import jchart.util.cshape2d.PointedObject;

/**
 * Declares no fields. Every method reads the chart, its data and its options through the extent or
 * axis passed to it.
 */
public class ChartTypeHorizontalBarBinded
    extends ChartType2D
    implements ChartTypeHorizontalBarInterface,FeedbackChartType
{

    /**
     * Rebuilds the children of graphExtent in a fixed order: item axis on the left, value axis
     * along the bottom, picture extent filling the rest, then any plot-order reversal. Example
     * with a 400x300 area, both axes, no display unit label and a first category label measuring
     * 60x14: xah is 40, the top margin is 7, and the item axis is 60 wide and 253 high. The value
     * axis starts at y+260 and is 40 high. The picture is 340x253 at (x+60, y+7).
     */
    public void setGraphExtent(GraphExtent graphExtent)
    {
        //get objects
        Chart chart = graphExtent.getChart();
        ChartData cd = chart.getChartData();
        ChartOption co = chart.getChartOption();
        ValueAxisOption valueAxisOption = chart.getValueAxisOption();
        ItemAxisOption itemAxisOption = chart.getItemAxisOption();

        // Cleared first, so each call starts from an empty extent before the axes and picture are
        // added.
        graphExtent.removeAllElements();
        Rectangle area = graphExtent.getBounds();

        //check for the item axis and the value axis.
        boolean hasItemAxis = co.getHasAxis((byte) 0,(byte) 0);
        boolean hasValueAxis = co.getHasAxis((byte) 1,(byte) 0);


        int x = area.x;
        int y = area.y;
        int w = area.width;
        int h = area.height;


        // Minimum thickness reserved for the value axis below the plot (40) and the item axis at
        // the left (33). Each is zero when its axis is hidden, and the picture extent takes that
        // space instead.
        int xah = hasValueAxis ? 40 : 0;
        int yaw = hasItemAxis ? 33 : 0;

        int itemAxisWidth = 0;
        int valueAxisHeight = 0;
        int itemAxisTopMargin = 0;
        Font font = FontManager.getDefaultFont();
        // Only the first category label is measured, and it sizes both the item axis width and the
        // top margin. The category array needs at least one entry for the [0] index.
        Dimension textBounds = TextualUtility.getTextBounds(font,cd.getCategory()[0]);

        //if the value axis has a display unit label, make xah higher.
        if(valueAxisOption.hasDisplayUnitLabel
           && valueAxisOption.getDisplayUnit() != 0)
        {
            // Adds one and a half label heights, so a 12-pixel-high display unit label raises 40
            // to 58.
            xah += 
                (int)(1.5 *
                          TextualUtility.getTextBounds
                          (font,
                           valueAxisOption.getDisplayUnitLabel()).height);
        }

        // This default is kept only when there is no item axis. With one, it is recomputed below
        // once the top margin is known.
        int itemAxisHeight = h - xah - itemAxisTopMargin;
        if(hasItemAxis)
        {
            // Leaves half a label height above the item axis and the picture, so a 14-pixel label
            // gives 7. The axis width is at least 33, and wider when the first label needs more.
            itemAxisTopMargin = (int)(0.5 * textBounds.height);
            itemAxisWidth = (textBounds.width > yaw) ? textBounds.width : yaw;
            itemAxisHeight = h - xah - itemAxisTopMargin;
            Rectangle itemAxisRect = new Rectangle(x,y + itemAxisTopMargin,itemAxisWidth,itemAxisHeight);
            createAxis(graphExtent,itemAxisRect,(byte) 0);

        }

        if(hasValueAxis)
        {

            // Always works out to xah, because itemAxisHeight is h - xah - itemAxisTopMargin in
            // both branches above. The value axis therefore takes the bottom strip to the right of
            // the item axis.
            valueAxisHeight = h - itemAxisTopMargin - itemAxisHeight;
            Rectangle valueAxisRect = 
                new Rectangle(x + itemAxisWidth,
                              y + itemAxisTopMargin + itemAxisHeight,
                              w - itemAxisWidth,
                              h - itemAxisTopMargin - itemAxisHeight);
            createAxis(graphExtent,valueAxisRect,(byte) 1);
        }

       
        //create the picture extent.

        Rectangle pictureRect = 
            new Rectangle(x + itemAxisWidth,y + itemAxisTopMargin,
                          w - itemAxisWidth,itemAxisHeight);
        ShapeStyle pictureStyle = ShapeStyle.getDefaultShapeStyle();
        pictureStyle.setFillColor(getPictureExtentBackground());

        new PictureExtent(graphExtent,
                          0,
                          pictureRect,
                          pictureStyle);

        // Reversal runs after every child exists, because it works on the whole graph extent. The
        // value axis option drives the X reversal and the item axis option the Y reversal,
        // matching the horizontal orientation.
        if(valueAxisOption.getReversePlotOrder())
        {
            chart.getChartType().applyReversePlotOrderOfXAxis(graphExtent);
        }

        if(itemAxisOption.getReversePlotOrder())
        {
            chart.getChartType().applyReversePlotOrderOfYAxis(graphExtent);
        }

    }


    /**
     * Gives each data element of one series a bar rectangle inside the parent picture extent, and
     * sets the series colour on the view and every element. Bars grow horizontally from the cross
     * point x. Category 0 sits at the bottom, and within a category each higher series index sits
     * one bar height further up (less any overlap).
     */
    public void setDataSeriesView(DataSeriesView dataSeriesView)
    {
        //get objects
        Chart chart = dataSeriesView.getChart();
        ChartData cd = chart.getChartData();
        ChartTypeData ctd = chart.getChartTypeData();
        ValueAxisOption vao = chart.getValueAxisOption();

        // The view must sit directly inside a PictureExtent, or this cast throws
        // ClassCastException.
        PictureExtent pa = (PictureExtent)(dataSeriesView.getParent());
        int seriesIndex = dataSeriesView.getSeriesIndex();
        int seriesSize = cd.getSeriesSize();
        int categorySize = cd.getCategorySize();

        double min = vao.getMinScale();
        double max = vao.getMaxScale();
        // Pixel lengths below are scaled by this span, so a 0..100 scale gives 100.
        double distance = max - min;

        //multi color scheme
        Color color = getDEVColor(seriesIndex);

        // Filled with the series colour and outlined in black. This one style object is given to
        // the view and to all of its elements.
        ShapeStyle style = new ShapeStyle(color,Color.black);
        dataSeriesView.setShapeStyle(style);

        Rectangle paArea = pa.getBounds();
        
        //get involved datas
        int pax = paArea.x;
        int pay = paArea.y;
        int paw = paArea.width;
        int pah = paArea.height;

        //x of the cross point of the value axis
        double x = getCrossAtPoint(pa).getX();

        // Overlap and gap width are stored as percentages, so 50 becomes 0.5.
        double overlapRatio = (double)(ctd.getOverlap()) / 100.0;
        double gapWidthRatio = (double)(ctd.getGapWidth()) / 100.0;
        // Bar thickness: the plot height is divided among all bars plus one gap per category,
        // minus the overlapped parts. Example: height 300, 3 series, 2 categories, gap width 100
        // and overlap 0 give 300 / (6 + 2) = 37.5.
        double h = (double)pah / 
            ((double)(seriesSize * categorySize) + gapWidthRatio * categorySize
             - overlapRatio * (double)(seriesSize - 1) * categorySize);
   
        // Each category owns one gap. Half of it falls below its block of bars and half above,
        // which is why y subtracts gapHeight * (i + 0.5).
        double gapHeight = h * gapWidthRatio;

        double baseValue = vao.getCrossesAt();
        DataElementView[] devs = dataSeriesView.getDataElementViews();
        int len = devs.length;

        // Element i belongs to category i, and categories are placed from the bottom up.
        for(int i = 0; i < len; i++)
        {
            DataElementView dev = devs[i];
            dev.setShapeStyle(style);
            // Top edge of the bar in screen coordinates. Start at the bottom, go up i + 0.5 gaps
            // and i whole category blocks, then up seriesIndex bars (less overlap), then one more
            // bar so y is the top. With the numbers above, category 1 and series 2 give 300 -
            // 56.25 - 112.5 - 75 - 37.5 = 18.75. That leaves exactly half a gap above the last
            // bar.
            double y = pay + pah - gapHeight * (i+0.5) - (h * seriesSize - h * overlapRatio * (seriesSize - 1)) * i - h * seriesIndex
                + h * overlapRatio * seriesIndex - h;
            double value = devs[i].getValue();
            // The distance is measured from the axis crossing, not from the scale minimum, so it
            // is signed.
            double valueDistance = value - baseValue;
            // Bar length in pixels from the cross point. For example, paw 200 over a 0..100 range
            // with cross point 0 and value 25 gives 50.
            double w = (double)(paw) * valueDistance / distance;
            //if value is below the base value,the rect extends to the left side of the cross point
            Rectangle rect = null;
            // A negative length makes w negative, so the rectangle starts at x + w and gets the
            // positive width -(int)w. A java.awt Rectangle with negative width is empty.
            if(valueDistance < 0.0)
            {
                rect = new Rectangle((int)(x + w),(int)y,-(int)w,(int)h);
            }
            else
            {
                rect = new Rectangle((int)x,(int)y,(int)w,(int)h);
            }
            dev.setShape(rect);

        }

    }



    /**
    * get the cross point of the value axis with the item axis.
    */
    public Point2D getCrossAtPoint(PictureExtent pe,byte axisType)
    {

        // The same crossesAt value is used in both branches: as a scale value for axis type 1 and
        // as a 1-based category number otherwise.
        double crossAt = pe.getChart().getValueAxisOption().getCrossesAt();

        Rectangle area = pe.getBounds();
        int x = area.x;
        int y = area.y;
        int w = area.width;
        int h = area.height;

        // For the value axis, the point lies on the picture's bottom edge at crossesAt's fraction
        // of the scale, clamped to either end. Example: area x 50, width 200, scale 0..100 and
        // crossesAt 25 give x = 100.
        if(axisType == 1)
        {
            double minScale = pe.getChart().getValueAxisOption().getMinScale();
            double maxScale = pe.getChart().getValueAxisOption().getMaxScale();
            
            if(crossAt > maxScale)
            {
                return new Point(x + w,y + h);
            }
            else if(crossAt < minScale)
            {
                return new Point(x,y + h);
            }
            else
            {
                return new Point((int)(x + w * (crossAt - minScale) / (maxScale - minScale)),y + h);
            }

        }
        else//...CATEGORY_AXIS
        {
            // For the category axis, crossesAt is capped at the category count. The y coordinate
            // starts at the top of the value axis and moves up (crossAt - 1) category heights of
            // the picture. Example: picture height 300, 3 categories and crossesAt 2 give yy -
            // 100.
            int categoryNum = pe.getChart().getChartData().getCategorySize();
            // Needs pe's parent to be a GraphExtent that already holds a value axis.
            Rectangle yArea = ((GraphExtent)(pe.getParent())).getValueAxis().getBounds();
            int yx = yArea.x;
            int yy = yArea.y;

            if(crossAt > categoryNum)
            {
                crossAt = categoryNum;
            }
            return new Point2D.Double(yx,yy - (crossAt - 1.0) * h / categoryNum);
        }

    }



    


    /**
    * get the pointed objects of the tick labels of the item axis.
    */
    public PointedObject[] getPointedObjectsOfTickLabelGroupOfItemAxis(ItemAxis itemAxis)
    {
        //get objects
        Chart chart = itemAxis.getChart();
        ChartData cd = chart.getChartData();

        ItemAxisOption itemAxisOption = (ItemAxisOption)(itemAxis.getAxisOption());

        String[] refNames = cd.getCategory();
        int numOfRefSeries = refNames.length;

        int tickLabelSpacing = itemAxisOption.getTickLabelSpacing();
        // Integer division: 7 categories with spacing 2 give 3 labels, for categories 0, 2 and 4.
        int numOfTickLabel = numOfRefSeries / tickLabelSpacing;

        PointedObject[] points = new PointedObject[numOfTickLabel];
        
        Rectangle area = itemAxis.getBounds();
        int ax = area.x;
        int ay = area.y;
        int aw = area.width;
        int ah = area.height;

        // Each label gets an equal slice of the axis height. ah / numOfTickLabel is evaluated in
        // int arithmetic before it is widened to double.
        double dy = ah / numOfTickLabel;
        double x1 = ax + 0.5 * aw;
        // Labels are centred horizontally in the axis and vertically in their slice. They start at
        // the bottom slice and move up, matching the bars, where category 0 is lowest.
        double y1 = ay + ah - 0.5 * dy;
        double x = x1;
        double y = y1;

        String text = null;
        for(int i = 0; i < numOfTickLabel; i++)
        {

            y = y1 - dy * i;
            // Label i shows category tickLabelSpacing * i, skipping the categories in between.
            text = refNames[tickLabelSpacing * i];

            points[i] = new PointedObject((int)x,(int)y,text);
        }

        return points;
    }


    /**
     * Places value axis labels at the major tick points, with each number expressed in display
     * units. Each label is shifted down from its tick by revise. revise is half the axis height,
     * or, when a display unit label is shown, half of what remains after the 1.5-label-height
     * strip reserved for that label.
     */
    public PointedObject[] getPointedObjectsOfTickLabelGroupOfValueAxis(ValueAxis valueAxis)
    {
        ValueAxisOption valueAxisOption = (ValueAxisOption)(valueAxis.getAxisOption());
        GraphExtent ge = (GraphExtent)(valueAxis.getParent());
        // Dividing by the converted display unit turns scale values into displayed values, so max
        // 5000 with a unit of 1000 shows as 5.
        double convertedDisplayUnit = valueAxisOption.getConvertedDisplayUnit();
        double max = valueAxisOption.getMaxScale() / convertedDisplayUnit;
        double min = valueAxisOption.getMinScale() / convertedDisplayUnit;
        double unit = valueAxisOption.getMajorUnit() / convertedDisplayUnit;


        // Major ticks only (type 0). Their count decides how many labels are made.
        Point[] refPoints = getPointsOfTickMarkGroupOfValueAxis(valueAxis,(byte) 0);


        int len = refPoints.length;
        PointedObject[] points = new PointedObject[refPoints.length];

        double val = min;
        double revise = 0.0;
        if(valueAxisOption.hasDisplayUnitLabel
           && valueAxisOption.getDisplayUnit() != 0)
        {   
            revise = 0.5 * (valueAxis.getHeight()
                                - (int)(1.5 *
                                        TextualUtility.getTextBounds(FontManager.getDefaultFont(),valueAxisOption.getDisplayUnitLabel()).height));
        }
        else
        {
            revise = 0.5 * valueAxis.getBounds().height;
        }

        // Scale type 0 is linear, and labels step by unit from min: min 0 with unit 20 gives 0,
        // 20, 40.
        if(valueAxisOption.getScaleType() == 0)
        {
            for(int i = 0; i < len; i++)
            {
                val = min + i * unit;
                points[i] = new PointedObject(
                                               refPoints[i].x,
                                              (int)(refPoints[i].y + revise),
                                              new Double(val));

               }
               return points;
           }
           else
           {
            for(int i = 0; i < len; i++)
            {
                // Other scale types multiply instead: min times unit to the i-th power, so min 1
                // with unit 10 gives 1, 10, 100.
                val = min * Math.pow(unit,i);
                points[i] = new PointedObject(
                                               refPoints[i].x,
                                              (int)(refPoints[i].y + revise),
                                              new Double(val));

               }
               return points;
           }
       }








    /**
    * get the points of the tick marks of the value axis.
    */
    public Point[] getPointsOfTickMarkGroupOfValueAxis(ValueAxis valueAxis,byte tickMarkType)
    {
        Chart chart = valueAxis.getChart();

        ValueAxisOption valueAxisOption = chart.getValueAxisOption();

        GraphExtent ge = (GraphExtent)(valueAxis.getParent());

        //the parameter of ValueAxisOption
        byte scaleType = (valueAxisOption.getScaleType() == 0 ? (byte) 0 : (byte) 1);
        double max = valueAxisOption.getMaxScale();
        double min = valueAxisOption.getMinScale();
        double unit = 0;
        
        if(tickMarkType == 0)
        {
            unit = valueAxisOption.getMajorUnit();
        }
        else
        {
            unit = valueAxisOption.getMinorUnit();
        }

        Rectangle area = valueAxis.getBounds();

        int ax = area.x;
        int ay = area.y;
        int aw = area.width;
        int ah = area.height;

        // The mark count comes from getNumberOfTickMarkOfValueAxis, and the spacing below divides
        // the axis width by it.
        int divNum = getNumberOfTickMarkOfValueAxis(min,max,unit,scaleType,tickMarkType);

        double dx;

        if((scaleType == 1)&&
           (tickMarkType == 1))
        {
            // Minor marks on the multiplicative scale: dx is pixels per unit of base-10 log,
            // taking divNum / 10 as the number of decades. Width 200 with 20 marks gives 100. aw *
            // 10 / divNum is int division.
            dx = (double)(aw * 10 / divNum);
        }
        else
        {
            // Counts both ends, so there are divNum - 1 intervals. Width 200 with 5 marks gives dx
            // 50 and marks at 0, 50, 100, 150, 200.
            dx = aw / (divNum - 1.0);
        }

        Point[] points = new Point[divNum];
        // Every value axis mark lies on the axis top edge (y = ay), which is the picture's bottom
        // edge.
        double x1 = ax;
        double y1 = ay;
        double x = x1;
        double y = y1;

        int len = points.length;

        if((scaleType == 1)&&
           (tickMarkType == 1))
        {
            int oneDigitValue = 0;
            int tenDigitValue = 0;
            double number = 0;
            // Mark i's value is (i mod 10) raised to getDigitNumber(unit) - 1, times unit to the
            // power i / 10. The mark is placed dx times that value's base-10 log from the left
            // edge, so a value of 100 with dx 100 lands at ax + 200.
            for(int i = 1; i <= len; i++)
            {
                oneDigitValue = i % 10;
                tenDigitValue = i / 10;
                number = Math.pow(oneDigitValue + 0.0,
                                  NumericUtility.getDigitNumber(unit) - 1)
                    * Math.pow(unit,tenDigitValue);
                x = x1 + dx * Math.log(number) / Math.log(10);
                points[i-1] = new Point((int)x,(int)y);
            }
            return points;
            
        }


        for(int i = 0; i < len; i++)
        {
            x = x1 + i * dx;
            points[i] = new Point((int)x,(int)y);
        }


        return points;

    }
   


    /**
     * Returns mark points on the item axis's right edge, from the top down. Major marks (type 0)
     * fall at every tickMarkSpacing-category boundary. Minor marks double both the count and the
     * divisor, so a mark falls at every half step. Example: 4 categories, spacing 1 and height 200
     * give major offsets 0, 50, 100, 150, 200, and minor offsets 0, 25, ..., 200.
     */
    public Point[] getPointsOfTickMarkGroupOfItemAxis(ItemAxis itemAxis,byte tickMarkType)
    {

        //get objects
        Chart chart = itemAxis.getChart();
        ChartData cd = chart.getChartData();

        ItemAxisOption itemAxisOption = chart.getItemAxisOption();

        String[] refNames = cd.getCategory();
        int numOfRefSeries = refNames.length;

        int tickMarkSpacing = itemAxisOption.getTickMarkSpacing();
        Rectangle area = itemAxis.getBounds();
        int ax = area.x;
        int ay = area.y;
        int aw = area.width;
        int ah = area.height;

        int numOfTickMarkPointsOfItemAxis = 0;
        if(tickMarkType == 0)
        {
            numOfTickMarkPointsOfItemAxis = (numOfRefSeries / tickMarkSpacing + 1);
        }
        else//minor tick marks
        {
            numOfTickMarkPointsOfItemAxis = 2 * (numOfRefSeries / tickMarkSpacing) + 1;
            numOfRefSeries = numOfRefSeries * 2;
        }
        Point[] points = new Point[numOfTickMarkPointsOfItemAxis];
        double x = ax + aw;
        double y = area.y;

        for(int i = 0; i < numOfTickMarkPointsOfItemAxis; i++)
        {

            // All terms are ints, so each offset is truncated before it is added to ay.
            y = ay + ah * tickMarkSpacing * i / numOfRefSeries;
            points[i] = new Point((int)x,(int)y);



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
            // Builds an item axis covering the graph width left of the picture, over the picture's
            // vertical span. This matches setGraphExtent, which puts the picture at the graph's
            // right edge.
            Shape shape = new Rectangle(gArea.x,area.y,gArea.width - area.width,area.height);
            return getPointedObjectsOfTickLabelGroupOfItemAxis(
                new ItemAxis(ge,1,shape,null));

        }
        else
        {
            if(axisType == 1)
            {
                // The value axis spans the picture width, from the picture's bottom down to the
                // graph's bottom.
                Shape shape = new Rectangle(area.x,area.y + area.height,area.width,
                                            gArea.y + gArea.height - area.y - area.height);

                return getPointedObjectsOfTickLabelGroupOfValueAxis(
                    new ValueAxis(ge,2,shape,null));

                

            }
        }
        // Any other axis type yields null.
        return null;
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

        Shape shape;
        // Types 0 and 2 return major and minor item axis points. Types 1 and 3 return major and
        // minor value axis points. Any other type returns null.
        switch(gridLineType)
        {

        case 0:
            shape = new Rectangle(gArea.x,area.y,gArea.width - area.width,area.height);
            return getPointsOfTickMarkGroupOfItemAxis(
                new ItemAxis(ge,1,shape,null),(byte) 0);
        case 1:
            shape = new Rectangle(area.x,area.y + area.height,area.width,
                                            gArea.y + gArea.height - area.y - area.height);

            return getPointsOfTickMarkGroupOfValueAxis(
                new ValueAxis(ge,2,shape,null),(byte) 0);
        case 2:
            shape = new Rectangle(gArea.x,area.y,gArea.width - area.width,area.height);
            return getPointsOfTickMarkGroupOfItemAxis(
                new ItemAxis(ge,1,shape,null),(byte) 1);
        case 3:
            shape = new Rectangle(area.x,area.y + area.height,area.width,
                                            gArea.y + gArea.height - area.y - area.height);

            return getPointsOfTickMarkGroupOfValueAxis(
                new ValueAxis(ge,2,shape,null),(byte) 1);

        }
        return null;


    }

        
    /**
    * the feedback topology depends on the plot order of the value axis.
    */
    public int getFeedbackTopology(Chart chart)
    {
        return ((chart.getValueAxisOption().getReversePlotOrder()) ?
                3 : 4);
    }


    /**
     * Adds a horizontal black line across the full picture width at each y of the type 0 grid
     * points. The group uses id 0 and type 0; the four gridline creators use ids 0 to 3 with types
     * 0, 2, 1, 3.
     */
    public void createMajorGridLineGroupOfItemAxis(PictureExtent pictureExtent)
    {
        pictureExtent.getParent();
        Rectangle area = pictureExtent.getBounds();
        ShapeStyle glStyle = new ShapeStyle(null,Color.black);
        GridLineGroup glg = new GridLineGroup(pictureExtent,
                                              0,
                                              null,
                                              glStyle,
                                              (byte) 0);

        Point[] points = pictureExtent.getGridLineGroupPoints(
            (byte) 0);



        int x0 = area.x;
        int w = area.width;
        int x1 = x0 + w;
        int y;

        int len = points.length;
        for(int i = 0; i < len; i++)
        {
            y = points[i].y;
            GridLine gl = new GridLine(glg,i,x0,y,x1,y,glStyle);
            glg.addChild(gl);
        }


        pictureExtent.addChild(glg);

    }


    /**
     * Same as the major version, but the group has id 1 and its lines come from the type 2 (minor
     * item axis) points.
     */
    public void createMinorGridLineGroupOfItemAxis(PictureExtent pictureExtent)
    {
        pictureExtent.getParent();
        Rectangle area = pictureExtent.getBounds();
        ShapeStyle glStyle = new ShapeStyle(null,Color.black);
        GridLineGroup glg = new GridLineGroup(pictureExtent,
                                              1,
                                              null,
                                              glStyle,
                                              (byte) 2);

        Point[] points = pictureExtent.getGridLineGroupPoints(
            (byte) 2);



        int x0 = area.x;
        int w = area.width;
        int x1 = x0 + w;
        int y;

        int len = points.length;
        for(int i = 0; i < len; i++)
        {
            y = points[i].y;
            GridLine gl = new GridLine(glg,i,x0,y,x1,y,glStyle);
            glg.addChild(gl);
        }


        pictureExtent.addChild(glg);

    }


    /**
     * Adds vertical lines over the picture height at each x of the type 1 points. The loop starts
     * at 1, so the first point, which the value axis builder puts at the picture's left edge, gets
     * no line. Line ids start at 0.
     */
    public void createMajorGridLineGroupOfValueAxis(PictureExtent pictureExtent)
    {
        pictureExtent.getParent();
        Rectangle area = pictureExtent.getBounds();
        ShapeStyle glStyle = new ShapeStyle(null,Color.black);
        GridLineGroup glg = new GridLineGroup(pictureExtent,
                                              2,
                                              null,
                                              glStyle,
                                              (byte) 1);

        Point[] points = pictureExtent.getGridLineGroupPoints(
            (byte) 1);



        int y0 = area.y;
        int h = area.height;
        int y1 = y0 + h;
        int x = 0;

        int len = points.length;
        for(int i = 1; i < len; i++)
        {
            x = points[i].x;
            GridLine gl = new GridLine(glg,i-1,x,y0,x,y1,glStyle);
            glg.addChild(gl);
        }


        pictureExtent.addChild(glg);

    }
    
    /**
     * Same as the major version, with group id 3 and lines from the type 3 (minor value axis)
     * points.
     */
    public void createMinorGridLineGroupOfValueAxis(PictureExtent pictureExtent)
     {
         pictureExtent.getParent();
         Rectangle area = pictureExtent.getBounds();
         ShapeStyle glStyle = new ShapeStyle(null,Color.black);
         GridLineGroup glg = new GridLineGroup(pictureExtent,
                                               3,
                                               null,
                                               glStyle,
                                               (byte) 3);

         Point[] points = pictureExtent.getGridLineGroupPoints(
             (byte) 3);



         int y0 = area.y;
         int h = area.height;
         int y1 = y0 + h;
         int x = area.x;

         int len = points.length;

		  for(int i = 1; i < len; i++)
         {
             x = points[i].x;
             GridLine gl = new GridLine(glg,i-1,x,y0,x,y1,glStyle);
             glg.addChild(gl);
         }


         pictureExtent.addChild(glg);

     }


     /**
      * Adds short horizontal marks at each item axis mark y, anchored on the axis's right edge.
      * Major marks use level 1 and minor marks level 2. tickMark selects the placement: 1 points 5
      * pixels left into the axis, 2 points right into the picture, 3 crosses the edge by 5 each
      * way, and 0 adds nothing.
      */
     public void createTickMarkGroupOfItemAxis(Axis axis,byte tickMarkType,byte tickMark)
     {


         Rectangle area = axis.getBounds();
         ItemAxis itemAxis = (ItemAxis)(axis);

         axis.getChart().getPictureExtent();
         int levelID;
         Point[] points;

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
         TickMarkGroup tmg = new TickMarkGroup(axis,levelID,area,null,tickMarkType);

         int x0 = 0;
		 int x1 = 0;

		 // Mark length in pixels on each side of the edge.
		 int distance = 5;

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

         case 0:
            return;

         }


         //make the tickMark's shapeStyle be the same with the axis itself.
         ShapeStyle tickMarkStyle = axis.getShapeStyle();

         int y;
         int len = points.length;
         for (int i = 0; i < len; i++)
         {
             y = points[i].y;
             TickMark tm = new TickMark(tmg,
                                        i,
                                        x0,
                                        y,
                                        //notice the difference of x's order between the two argument:1,2.
                                        x1,
                                        y,
                                        tickMarkStyle);
             tmg.addChild(tm);

         }


         // The group is attached to the axis only after all of its marks have been added.
         itemAxis.addChild(tmg);

         return;

     }


     /**
      * Adds vertical marks at each value axis mark x, anchored on the top edge of area. Major
      * marks use level 1 and minor marks level 2. tickMark 1 points down into the axis, 2 points
      * up into the picture, 3 crosses the edge by 5 each way, and 0 adds nothing.
      */
     public void createTickMarkGroupOfValueAxis(Axis axis,byte tickMarkType,byte tickMark)
     {
         Chart chart = axis.getChart();
         GraphExtent ge = (GraphExtent)(axis.getParent());
        ValueAxis valueAxis = (ValueAxis)axis;
        chart.getPictureExtent();
        chart.getChartData();


        Rectangle area = null;
        // When this chart type also implements ChartTypeRadiationInterface, the marks are anchored
        // on a zero-width strip running from the graph's horizontal centre down half its height.
        if(this instanceof ChartTypeRadiationInterface)
        {
            Rectangle gArea = ge.getBounds();
            area = new Rectangle(gArea.x + gArea.width / 2,
                                 gArea.y,
                                 0,
                                 gArea.height / 2);
        }
        else
        {
            area = axis.getBounds();
        }

        Point[] points = null;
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


        TickMarkGroup tmg = new TickMarkGroup(axis,levelID,area,null,tickMarkType);

        //distance from the tickMark to the axis.
        int y0 = 0;
		int y1 = 0;

		int distance = 5;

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

         case 0:
            return;

         }
         ShapeStyle tickMarkStyle = axis.getShapeStyle();

         int startIndex = 0;
         int endIndex = points.length;
         int x = 0;
         // Every mark point gets a mark, and its index becomes the mark's id.
         for (int i = startIndex; i < endIndex; i++)
         {
             x = points[i].x;
             TickMark tm = new TickMark(tmg,
                                        i,
                                        x,
										y0,
                                        x,
                                        y1,
                                        tickMarkStyle);
            tmg.addChild(tm);
        }
        valueAxis.addChild(tmg);

        return;

    }

}
