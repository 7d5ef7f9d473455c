/*
 * Turns the chart records of a workbook stream into a jchart Chart. getChart scans forward to
 * record 4098. readChart then reads the chart box and collects series and the chart frame up to
 * record 4164. It builds the ChartData and the Chart, then reads the nested chart body, tracking
 * begin and end records (4147, 4148) with a structLevel counter as most readers here do. The
 * readers share per-chart fields: textType tells readText where to store unlinked text, and
 * chartName plus the has... flags decide the chart type index. chart, typeData and the three lists
 * must exist before the body readers run. cleanChart resets these fields after each chart, whether
 * it was read or failed.
 */
package garnoria.excel;

import chartdata.ChartData;
import chartdata.Series;
import chartdata.SeriesCollection;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Vector;

import garnoria.Expression;
import garnoria.JString;
import garnoria.RangeReference;
import garnoria.Value;
import garnoria.cellformat.CellFormatFont;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

import jchart.Axis;
import jchart.AxisOption;
import jchart.Chart;
import jchart.ChartType;
import jchart.ChartTypeData;
import jchart.DataLabel;
import jchart.DataSeriesView;
import jchart.DataTable;
import jchart.ErrorBarData;
import jchart.ItemAxis;
import jchart.ItemAxisOption;
import jchart.PictureExtent;
import jchart.TrendLineData;
import jchart.editor.AStylePart;
import jchart.editor.AStyleParts;
import jchart.editor.AStyledFont;
import jchart.editor.AStyledText;
import jchart.shapestyle.ShapeStyle;

/**
 *  This class is to read chart information in an Excel workbook.
 *
 *  @see ExcelReadMain
 */
public class ExcelChartManager {
    ExcelReader reader; //the raw data reader
    ExcelReadMain readMain;  //the main sheet reader
    /**
     * Equals 4147, the id the body loops count as opening one nesting level.
     */
    private static int OBJECTSTART = 0x1033;  //The record id for start of an Object
    /**
     * Equals 4148; readFrame and readDataFormat stop at the first record with this id without
     * counting nested levels, so they consume that closing record themselves.
     */
    private static int OBJECTEND = 0x1034; //The record id for end of an Object
    /**
     * Overwritten by each series whose category data is a formula reference, so after all series
     * it holds the last such series' category ranges; cleanChart sets it back to null.
     */
    Value[] categoryRefer; //It is used to save category references of a chart
    Value[] categoryValue; //Only used internally
    /**
     * Taken from the series header and used to size categoryValue when no category reference was
     * read.
     */
    private int categoryCount;  //Category count

    /**
     * Created in readChart once the series are known; readText, readAxis, readLegend and the other
     * body readers dereference it, so none of them may run before that point.
     */
    private Chart chart;   //A new chart object to make the chart

    //text type
    private static final byte SHOWLABELTEXT = 0;
    private static final byte VALUEDATALEBEL = 1;
    private static final byte ALLTEXT = 2;
    private static final byte UNKNOWN = 3;
    /**
     * LEGENDTEXT, DATATABLETEXT and LEGENDITEMTEXT are the only types for which readText stores
     * unlinked text; readLegend, readDataTable and readSeries set them just before calling
     * readText.
     */
    private static final byte LEGENDTEXT = 4;
    private static final byte DATATABLETEXT = 5;
    private static final byte LEGENDITEMTEXT = 6;

    /**
     * readAxis compares AxisType with the literals 0 and 1, which are the values of these first
     * two constants.
     */
    private static final byte CATEGORYAXIS = 0;
    private static final byte VALUEAXIS = 1;
    private static final byte SERIESAXIS = 2;

    //frame type
    private static final byte CHARTFRMAE = 0;
    private static final byte PLOTAREAFRAME = 1;
    private static final byte SERIESFRAME = 2;

    ///position type
    private static final byte PLOTAREAPOS = 0;
    private static final byte LEGENDPOS = 1;
    private static final byte TITLEPOS = 2;

    /**
     * Every styled text built here has its size forced to this value and its font name forced to
     * monospaced.
     */
    private static final short FONTSIZE = 12; //default font size



    /**
     * Indicates a frame type
     */
    byte frameType;
    int chartXPosition = 0;
    int chartYPosition = 0;
    int chartWidth = 0;
    int chartHeight = 0;

    boolean chartShade = false;

    /**
     * Set from the first value range of each series: true when that range is narrower than it is
     * tall.
     */
    boolean seriesLocation;

    //other
    byte applyedText = 0;  //indicate which is applyed the text
    String[][] catName = null;
    double[][] serValue = null;
    /**
     * Set by a caller just before readText; readText consults it only for text that is not linked
     * to the title or an axis.
     */
    byte textType;

    boolean hasSecondary = false;  //indicates whether the chart has a secondary axis
    /**
     * Flipped by each readAxisParent call, so the first, third and later odd calls read axes and
     * chart format, and the even calls read only line records.
     */
    boolean isMainAxis = true;   //indicate if parent main axis
    String chartName = "column"; //the default chart name
    /**
     * Chosen by setChartFormat or readAxisParent and combined with chartName in
     * ChartType.getChartType at the end of readChart.
     */
    int chartTypeIndex = 0;  //the default chart type index
    /**
     * hasMarker, hasSmootherdLine, hasLine and hasGap are set by setDataFormat while
     * setChartFormat's loop runs, and its index choosers read them after that loop.
     */
    boolean hasMarker = true;  //indicates if has marker on a line chart
    boolean pieOfPie = false;  //indicates if the chart is pie of pie
    boolean barOfPie = false;
    boolean has3DBubble = false;
    boolean hasSmootherdLine = false;
    boolean hasLine = true; //if a series hasLine
    boolean hasGap; //true if a pie slice has a gap

    /**
     * Written by readAxis: 0 for the category axis, 1 for the value axis, 2 for any other axis
     * type code.
     */
    byte AxisType = 0; //the default axis
    boolean autoSize = true; //auto size the plot area
    /**
     * Set when setLine reads a major grid line for the current axis; readAxis clears it after that
     * axis, or turns the major grid off when it was never set.
     */
    boolean axisFirstGridLine = false; //true, shows the charts has a grid line

    /**
     * Counts the series added by readSeries; readText uses it as the legend entry index while the
     * next series block is still being read.
     */
    int seriesIndex = 0;
    //font parameters
    Font font = null;

    /**
     * Written by the position readers; readLegendPosition scales X and Y to the chart size while
     * the other position readers store the values as read.
     */
    int XPos = 0;  //layout posistion parameters
    int YPos = 0;
    int Width = 0;
    int Height = 0;
    /**
     * Last string read by readText; cleared at the start of each readText call so a string from an
     * earlier text record is not reused.
     */
    String text = null;

    /**
     * The three lists are created fresh in each getChart call and handed to the chart only at the
     * end of readChart.
     */
    Vector errorBarDataList;
    Vector trendLineList;
    Vector dataLabelList;
    /**
     * Assigned right after the Chart is constructed in readChart; setChartFormat, setChartLine and
     * the other type readers write into it, so they must run after that point.
     */
    ChartTypeData typeData;

    /**
     * Maps comma-joined position keys, such as "0,2" for the chart title, to styled text; readText
     * and readAxis fill it and getChart attaches it to the chart.
     */
    Hashtable textTable = new Hashtable();
    /**
     * Maps keys "0,0,0,series" or "0,0,0,series,point" to series shape styles that are not fully
     * automatic; readDataFormat fills it.
     */
    Hashtable sytleTable = new Hashtable();

    /**
     * getChart dereferences reader and readText calls readMain, so an instance made with this
     * constructor needs both fields assigned before use.
     */
    public ExcelChartManager() {
    }


    /**
    * Creates a new <code>ExcelChartManager</code> instance.
    *
    * @param reader an <code>ExcelReader</code> value
    * @param readMain an <code>ExcelReadMain</code> value
    */
    public ExcelChartManager(ExcelReader reader, ExcelReadMain readMain) {
        this.reader = reader;
        this.readMain = readMain;
    }

    /**
    * Reads the next chart
    *
    * @return a <code>Chart</code> value, or null if the chart cannot be read
    */
    public Chart getChart(){
        // Every record before record 4098 is skipped and ignored.
        int opCode;

        //start to read a chart object
        do {
            reader.readOpCode();
            opCode = reader.getOpCode();
        } while (opCode != 4098);

        // Fresh lists per chart, so error bars, trend lines and data labels of an earlier chart
        // are never carried into this one.
        errorBarDataList = new Vector();
        trendLineList = new Vector();
        dataLabelList = new Vector();
        try{
            chart = readChart();
        }catch(Exception ex){
           // Any exception from readChart abandons the chart: state is reset, records up to record
           // 10 are skipped, the end position is stored so the next call resumes after this chart,
           // and null is returned.
           cleanChart();
           //skip to the end of the chart
           do{
                reader.readOpCode();
                opCode = reader.getOpCode();
                reader.getRecLeft();
            }while(opCode != 10);
            reader.storeChartEndPosition();
            ex.printStackTrace();
            return null;
        }
        // State is reset only after readChart returns, because readChart reads these fields right
        // up to its end.
        cleanChart();

        // Both tables are attached to the returned chart even when they are empty.
        if(chart!=null){
            chart.styledTextTable = textTable;
            chart.shapeStyleTable = sytleTable;
        }
        return chart;
    }

    /**
     * Reads the chart box, then the series and frame records up to record 4164, and builds the
     * chart data and the Chart. It then reads the nested body, applies the gathered extras and the
     * chart type, and skips to record 10. It either returns a chart or throws, leaving recovery to
     * getChart.
     */
    private Chart readChart() throws Exception{
        Vector seriesList = new Vector();
        String chartTitle = null;
        byte[] bb = new byte[4];
        // Each value is four bytes of which the upper 16 bits are kept, so a raw 0x00640000
        // becomes 100.
        int xPos = reader.getIntFromBytes(bb)>>16;
        int yPos = reader.getIntFromBytes(bb)>>16;
        int width = reader.getIntFromBytes(bb)>>16;
        int height = reader.getIntFromBytes(bb)>>16;
		chartXPosition =xPos;
		chartYPosition = yPos;
		chartWidth = width;
		chartHeight = height;
        // A zero dimension would give an empty chart rectangle, so each missing dimension falls
        // back to 100.
        if (chartWidth == 0){
            chartWidth = 100;
        }
        if(chartHeight == 0){
            chartHeight = 100;
        }
        ShapeStyle ss =new ShapeStyle();
        int opCode = 0;
        // First pass: only series records and the chart frame are handled; every other record is
        // passed over until record 4164.
        do {
            reader.readOpCode();
            opCode =  reader.getOpCode();
            switch(opCode){
                case 4099:
                    readSeries(seriesList);
                    break;
                case 4146:
                    frameType = CHARTFRMAE;
                    readFrame(ss);
                    break;
                default:

            }
        } while (opCode != 4164);
        // Builds one RangeReference per series, its first value range joined with its title range,
        // plus one per category range, and passes them all to SelectedRange.getSimpleRange.
        int  seriesSize =  seriesList.size();
        int categoryReferSize;
        if(categoryRefer == null){
            categoryReferSize = 0;
        }else{
            categoryReferSize = categoryRefer.length;
        }
        Value[] seriesTitle = new Value[seriesSize];
        int refSize = seriesSize + categoryReferSize;
        RangeReference[] virtualReferData = new  RangeReference[refSize];
        Series series = null;
        RangeReference virtualRange;
        for(int k=0; k<seriesSize; k++){
            series = (Series)seriesList.elementAt(k);
            virtualRange =(RangeReference) series.getSeriesRefer()[0];
            virtualRange = virtualRange.union((RangeReference)series.getSeriesTitleRefer());
            virtualReferData[k] = virtualRange;
        }
        for(int n=0 ;n<categoryReferSize; n++){
            RangeReference rf = ((RangeReference)categoryRefer[n]);
            virtualReferData[n+seriesSize] = rf;
        }
        SelectedRange sr =SelectedRange.getSimpleRange(virtualReferData);
        ChartData cd = null;
        // With no simple range the data is assembled from the Series objects and category values;
        // otherwise ChartData rebuilds its series from the range, and seriesSize takes the count
        // it reports.
        if(sr == null){
            if(this.categoryRefer == null){
                // Without category references the category values are an array of categoryCount
                // null entries.
                this.categoryValue = new Value[categoryCount];
            }else{
                this.categoryValue =SeriesCollection.initCategoryValue(categoryRefer);
            }
            SeriesCollection seriesCollection=new SeriesCollection();
            seriesCollection.setCategory(categoryRefer,categoryValue);

            for(int k= 0;k<seriesSize; k++){
                series = (Series)seriesList.elementAt(k);
                seriesCollection.add(k,series);
            }
            cd = new ChartData(seriesCollection,seriesLocation);
        } else{
            cd = new ChartData();
            cd.makeSeriesCollection(sr);
            cd.setSeriesLocation(seriesLocation,sr);
            seriesSize = cd.getSeriesSize();
            cd.getCategorySize();
        }
        // The chart box sits at the origin with the read or default size; the read X and Y are
        // kept only in fields.
        chart = new Chart(cd,new Rectangle(0,0,chartWidth,chartHeight),null);
        typeData =  chart.getChartTypeData();
        //read more about the chart
        int structLevel = 1;
        do {
            reader.readOpCode();
            opCode =  reader.getOpCode();
            switch(opCode){
                case 4132:
                    readDefaultText();
                    break;
                case 4133:
                    readText();
                    break;
                case 4147:
                    structLevel ++;
                    break;
                case 4148:
                    structLevel--;
                    break;
                case 4161:
                    readAxisParent();
                    break;
                case 4164:
                    readSheetProperty();
                    break;
                case 4166:
                    readAxisUsed();
                    break;
                case 4195:
                    readDataTable();
                    break;
                default:
            }
        } while (structLevel != 0);
        // Extras gathered by the body readers are attached only now, after the whole body has been
        // read.
        chart.getChartTypeData().errorBarDataTable = errorBarDataList;
        chart.getChartTypeData().setTendencyDataTable(trendLineList);
        chart.getChartOption().dataLabelTable.addAll(0, dataLabelList);
        // The type is set last because readAxisParent can still change chartName and
        // chartTypeIndex late in the body.
        chart.setChartType(ChartType.getChartType(this.chartName,this.chartTypeIndex));
        chart.changeShapeStyle(ss);
        //skip to the end of the chart
        do{
            reader.readOpCode();
            opCode = reader.getOpCode();
            reader.getRecLeft();
        }while(opCode != 10);
        reader.storeChartEndPosition();
        return chart;
    }

    /**
     * Reads a run of string cells and then a run of number cells; each run is preceded by one
     * record that is read and ignored and continues until record 4197 appears. The first 4-byte
     * count sets the inner array length and the second the outer, so counts 3 and 2 give arrays of
     * 2 by 3.
     */
    private void readDimention(int maxColumn,int maxRow) throws Exception{
        byte[] bb = new byte[4];
        byte[] cc = new byte[2];
        //skip some bytes;
        reader.skip(4);
        int arrayNumber =  reader.getIntFromBytes(bb);
        reader.skip(2);
        int testArray = reader.getIntFromBytes(bb);

        catName = new String[testArray][arrayNumber];
        serValue = new double[testArray][arrayNumber];

        int opCode;
        reader.readOpCode();
        do{
           reader.readOpCode();
           opCode = reader.getOpCode();
           int iRow = reader.getIntFromBytes(cc);
           int iCol = reader.getIntFromBytes(cc);
           //skip
           reader.skip(2);
           int strLen = reader.getIntFromBytes(cc);
           // A flag byte other than 1 makes the characters read as compressed.
           boolean compressed = reader.readByte() != 1;
           String text =  reader.readUniCodeString(compressed,strLen);
           this.catName[iRow][iCol]=text;

       }while(opCode != 4197);

       reader.readOpCode();
       do{
           reader.readOpCode();
           opCode = reader.getOpCode();
           int iRow = reader.getIntFromBytes(cc);
           int iCol = reader.getIntFromBytes(cc);
           //skip
           reader.skip(2);
           double _double = reader.readDouble();
           this.serValue [iCol][iRow]=_double;
       }while(opCode != 4197);

    }

    /**
     * Maps id 0, 1 and 2 to the first three text types and any other id to UNKNOWN, then reads the
     * text at once when the next record is 4133. None of these four types is one readText stores
     * for unlinked text, so such text reaches textTable only when it is linked to the title or an
     * axis.
     */
    private void readDefaultText() throws Exception{
        byte [] bb = new byte[2];
        int id = reader.getIntFromBytes(bb);

        if (id ==0){
            textType = SHOWLABELTEXT;
        }else if(id ==1){
            textType = VALUEDATALEBEL;
        }else if(id ==2){
            textType = ALLTEXT;
        }else{
            textType = UNKNOWN;
        }
        reader.readOpCode();
        int opCode = reader.getOpCode();
        if(opCode == 4133){
            readText();
        }
    }


    /**
     * Reads one text object with its nested records and stores a styled text in textTable under a
     * position key. Linked text goes to the title or an axis title according to its link id;
     * unlinked text is routed by the textType field that the caller set.
     */
    private void readText() throws Exception{
        byte[] bb = new byte[2];
        byte []silb = new byte[4];
        int objectLink = 0;
        int seriesNumber = 0;
        int pointIndex = 0;
        AStyledText styledText=new AStyledText();
        boolean haveObject = false;
        int opCode;
        int structLevel = 0;
        CellFormatFont formatFont =null;
        // The alignment bytes are translated by getHArignment and getVArignment before anything
        // else is read.
        byte hArgment = getHArignment(reader.readByte());
		byte vArgment = getVArignment(reader.readByte());
        reader.skip(2);  //not dealwith now
        reader.skip(4);
        reader.skip(16);
        int gbit = reader.getIntFromBytes(bb);
        boolean autoColor = (gbit & 0x01) == 0x01;
        boolean showLegendKey = (gbit & 0x02) == 0x02;
        boolean showValue = (gbit & 0x04) == 0x04;
        boolean showLabPct = (gbit & 0x800) == 0x800;
        boolean showValuePercent = (gbit & 0x1000) == 0x1000;
        boolean showBubbleSize = (gbit & 0x2000) == 0x2000;
        boolean showlabel = (gbit & 0x4000) == 0x4000;
        Color color;

		// The color is a palette index resolved through AttributeReader8.
		int iColor = reader.getIntFromBytes(bb);
        color = AttributeReader8.getPalette(iColor);
		int gbit1 = reader.getIntFromBytes(bb);
		int ipos =gbit1  & 0x0f;
        int unUsed = reader.getIntFromBytes(bb);

        // Bit 0 of the option bits marks automatic color, in which case black replaces the palette
        // color.
        if(autoColor){
            color = Color.black;
        }
        this.text = null;

        // Reads nested records until the nesting counter is back to 0: a 4109 string, a 4134 font
        // index, and a 4135 link giving the object, series and point.
        do{
            //start to read records inside a text record
            reader.readOpCode();
            opCode = reader.getOpCode();
            switch(opCode){
                case 4109:
                   reader.skip(2);
                    // The length comes from one byte, and a type byte of 0 selects compressed
                    // reading.
                    int strLen = reader.readByte();
                    int type = reader.readByte();
                    boolean compressed = type == 0;
                   this.text=reader.readUniCodeString(compressed,strLen);
                    break;
                case 4134:
                    int ixfnt = reader.getIntFromBytes(bb);
                    formatFont = readMain.getFont(ixfnt);
                    break;
               case 4135:
                   haveObject = true;
                   objectLink = reader.getIntFromBytes(bb);
                   seriesNumber = reader.getIntFromBytes(bb);
                   pointIndex = reader.getIntFromBytes(bb);
                break;
                case 4147:
                    structLevel++;
                    break;
                case 4148:
                    structLevel--;
                    break;
                default:

            }
        }while(structLevel != 0);
        if(haveObject){
            // Linked text gets a style only when both a string and a font were read; the single
            // style part spans the whole string, so "Sales" covers indexes 0 through 4.
            if(this.text !=null && formatFont !=null ){
                AStyleParts styleParts =new AStyleParts();
				formatFont.setFontName(Font.MONOSPACED);
                formatFont.setFontSize((float)FONTSIZE);
                AStylePart part = new AStylePart(0,text.length()-1,new AStyledFont(formatFont.getFont(),formatFont.getFontColor()));
                styleParts.addStylePart(part);
                styledText.setStyleParts(styleParts);
                styledText.setHorizontalAlignment(hArgment);
                styledText.setVerticalAlignment(vArgment);
            }

            // Link 1 becomes the chart title under key "0,2", link 2 the value-axis title under
            // "0,5", and link 3 the category-axis title under "0,4"; other links store nothing.
            switch (objectLink){
                case 0x01:
                      //title
                      if(this.text!=null){
                         styledText.setText(this.text);
                         chart.getChartOption().setChartTitle(this.text);
                           this.textTable.put("0"+","+"2",styledText);
				      }

                    break;
                case 0x02:
                    //value axis
                      if(text!=null){
                         styledText.setText(text);
                         chart.getChartOption().setYAxisTitle(text);
                         this.textTable.put("0"+","+"5",styledText);
                        }
                    break;
                case 0x03:
                    //category axis
                     if(text!=null){
                         styledText.setText(text);
                         chart.getChartOption().setXAxisTitle(text);
                         this.textTable.put("0"+","+"4",styledText);
                     }
                    break;
                default:

            }
        } else{
            // Unlinked text copies each font attribute of the cell font into one style part, after
            // forcing the monospaced name and size 12.
            if(formatFont !=null){
              AStyleParts  styleParts=new AStyleParts();
              AStylePart asp = new AStylePart();
              formatFont.setFontName(Font.MONOSPACED);
              formatFont.setFontSize((float)FONTSIZE);

              asp.setFont(formatFont.getFont());
              asp.setFontBold(formatFont.getFontBold());
              asp.setColor(formatFont.getFontColor());
              asp.setFontItalic(formatFont.getFontItalic());
              asp.setFontSize(formatFont.getFontSize());
              asp.setScript(formatFont.getScript());
              asp.setStrikeThrough(formatFont.getStrikethrough());
              asp.setUnderLine(formatFont.getUnderline());
              styleParts.addStylePart(asp);
              styledText.setStyleParts(styleParts);
              styledText.setHorizontalAlignment(hArgment);
              styledText.setVerticalAlignment(vArgment);
          }
           //if it is a legend text
           if(textType == LEGENDTEXT){
                // For legend text the same styled text object is stored under "0,1,k" for each
                // series k of the chart data, and the method returns before the checks below.
                int size  = chart.getChartData().getSeriesSize();
                for(int k= 0; k<size; k++){
                    String key = "0"+","+"1"+","+k;
                     textTable.put(key,styledText);

                }
                return;
            }
            // Data table text goes under "0,3", and legend item text under "0,1,n" where n is
            // seriesIndex, the number of series added before the one being read; any other
            // textType stores nothing.
            if(textType == DATATABLETEXT){
               this.textTable.put("0"+","+"3", styledText);
			}else if(textType ==LEGENDITEMTEXT){
			   String key= "0"+","+"1"+","+this.seriesIndex;
			   textTable.put(key,styledText);
			}
        }
    }

    /**
     * A value of 2 marks a secondary axis; any other value clears the flag.
     */
    private void readAxisUsed() throws Exception{
         byte[] bb = new byte[2];
         int vl = reader.getIntFromBytes(bb);
         if(vl==2){
             hasSecondary = true;
         }else{
             hasSecondary = false;
         }
    }

    /**
     * Calls alternate between two roles through isMainAxis. The first reads axes, chart format,
     * text and line records. The next reads only whether the block has line (4124) and drop line
     * (4157) records. For a column, line or stock chart it then switches to a stock chart: index 2
     * with lines alone, index 3 with both.
     */
    private void readAxisParent() throws Exception{
        byte[] bb = new byte[2];
        byte[] cc = new byte[4];
        int opCode;
        int structLevel =0;
        boolean hasLine = false;
        boolean dropLine = false;
        ShapeStyle ss  = new ShapeStyle();
        if(isMainAxis){
            do{
                reader.readOpCode();
                opCode = reader.getOpCode();
                switch (opCode){
                    case 4125:
                        readAxis();
                        break;
                    case 4147:
                        structLevel ++;
                        break;
                    case 4148:
                        structLevel --;
                        break;
                    case 4116:
                        setChartFormat();
                        break;
					case 4133:
						readText();
						break;
					case 4124:
						setChartLine();
						break;
                    default:
                      break;
                }
            }while(structLevel != 0);

            isMainAxis = false;
        }else{
            //read chart line information;
            do{
                reader.readOpCode();
                opCode = reader.getOpCode();
                switch (opCode){
                    case 4124:
                        hasLine = true;
                        break;
                    case 4147:
                        structLevel++;
                        break;
                    case 4148:
                        structLevel --;
                        break;
                    case 4157:
                        dropLine = true;
                        break;
                    default:
                        ;
                }
            }while(structLevel  !=0);
            isMainAxis =true;
            // This runs after setChartFormat has already chosen an index, so a stock switch here
            // overrides it; readChart applies the final name and index only at its end.
            if(  chartName.equalsIgnoreCase("column")
                 ||chartName.equalsIgnoreCase("line")
                 ||chartName.equalsIgnoreCase("stock")){
                if(hasLine && !dropLine){
                    chartTypeIndex = 2;
                    chartName = "stock";
                }
                if(hasLine && dropLine){
                    chartTypeIndex = 3;
                    chartName = "stock";
                }
            }
        }
    }

    /**
     * Value 0 turns on drop lines, 1 high-low lines and 2 series lines; other values change
     * nothing. One more record id is then read here, so the caller's loop resumes with the record
     * after it.
     */
    private void setChartLine() throws Exception{
        byte []bb = new byte[2];
        int vl = reader.getIntFromBytes(bb);
        if(vl==0){
            typeData.setHasDropLine(true);
        }else if(vl==1){
			typeData.setHasHiLoLines(true);
		}else if(vl==2){
			typeData.setHasSeriesLines(true);
		}
        reader.readOpCode();
    }

    /**
     * Reads the legend box, its location byte and its nested text and frame records. Each box
     * value is taken as parts of 4000 of the chart size, multiplied before the integer division:
     * 1000 on a 400 pixel wide chart gives 1000*400/4000 = 100.
     */
    private void readLegend()throws Exception{
         byte[] bb = new byte[2];
         byte [] xylwh =new byte[4];
         int xPos =reader.getIntFromBytes(xylwh) *chart.getWidth() /4000;
         int yPos =reader.getIntFromBytes(xylwh)*chart.getHeight() /4000;
         int tempWidth =reader.getIntFromBytes(xylwh)*chart.getWidth() /4000 ;
         int tempHeight =reader.getIntFromBytes(xylwh)* chart.getHeight() /4000;
         byte position =(byte) reader.readByte();
          boolean trunced = reader.readByte() ==0;
          int flags = reader.getIntFromBytes(xylwh);
          int opCode ;
          int structLevel  =  0;
          ShapeStyle ss  = new ShapeStyle();
          do{
              reader.readOpCode();
              opCode = reader.getOpCode();
              switch(opCode){
                 case 4133:
                     // textType is set just before readText so the text is stored for every legend
                     // entry.
                     textType = LEGENDTEXT;
                     readText();
                     break;
                 case 4147:
                       structLevel ++;
                       break;
                 case 4148:
                       structLevel --;
                       break;
                 case 4146:
                     readFrame( ss);
                     break;
    
                default:
    
               }
          }while(structLevel != 0);
          // Location 7 is passed to the legend as -1; other bytes pass through unchanged.
          if(position == 7){
              position = -1;
          }
          chart.getLegend().setLegendLocation(position);
          // The frame style is applied only when its fill or its line is not automatic.
          if(ss.isAutoArea()&& ss.isAutoLine()){
          }else{
              chart.getLegend().changeShapeStyle(ss);
          }  
    
    }

    private void setSize() throws Exception{
        //not dealt
    }

    /**
     * Dispatches on one of the three position constants; any other value reads nothing.
     */
    private void readPosition(byte type) throws Exception{
        switch (type){
            case PLOTAREAPOS:
                readPlotAreaPosition();
                break;
            case LEGENDPOS:
                readLegendPosition();
                break;
            case TITLEPOS:
                readTitlePosition();
                break;
            default:
        }
    }

    /**
     * Skips 4 bytes and stores the four 4-byte values exactly as read, without scaling.
     */
    private void readPlotAreaPosition() throws Exception{
         byte[] bb = new byte[4];
         reader.skip(4);
         this.XPos =reader.getIntFromBytes(bb);
         this.YPos = reader.getIntFromBytes(bb);
         this.Width = reader.getIntFromBytes(bb);
         this.Height = reader.getIntFromBytes(bb);

    }

    /**
     * The short read after skipping 2 bytes sets autoSize when it is 2 and clears it otherwise. X
     * and Y are scaled as parts of 4000 of the chart size, Y being divided before the factor 1.7:
     * height 400 and raw Y 1000 give 100, then 170. Width and height stay raw.
     */
    private void readLegendPosition() throws Exception{
         byte []bb = new byte[2];
         byte [] bb2 = new byte[4];
         reader.skip(2);
         int xPos;
         int yPos;
         int width;
         int height;
         int vl2 = reader.getIntFromBytes(bb);
         if(vl2 ==2 ){
             //default position
             autoSize = true;
         }else{
             autoSize = false;
         }
         //position
         xPos =reader.getIntFromBytes(bb2);
         yPos =reader.getIntFromBytes(bb2);
         width =reader.getIntFromBytes(bb2);
         height =reader.getIntFromBytes(bb2);
         this.XPos  = this.chartWidth * xPos /4000;
         this.YPos = (int)(this.chartHeight * yPos / 4000 * 1.7);
         //now keeps the current size
         this.Width = width;
         this.Height = height;
    }

    /**
     * Stores X and Y as read, then reads two further values into the buffer.
     */
    private void readTitlePosition() throws Exception{
         byte []bb = new byte[2];
         byte []bb2 = new byte[4];
         reader.skip(4);
         this.XPos = reader.getIntFromBytes(bb2);
         this.YPos = reader.getIntFromBytes(bb2);
          reader.readByte(bb2);
          reader.readByte(bb2);

    }

    private void readDataLabelPosition() throws Exception{
         byte []bb = new byte[2];
         byte []bb2 = new byte[4];
         reader.skip(16);
    }

    /**
     * Reads the chart-format block. Each type record sets chartName and local flags (stacked,
     * percent, 3D, tie uprights, fill), and legend and data-format records go to their own
     * readers. After the loop the chooser matching chartName turns these flags into
     * chartTypeIndex; other names leave the index unchanged.
     */
    private void setChartFormat() throws Exception{
        byte[] vl = new byte[2];
        byte[] space = new byte[4];
        int opCode;
        int structLevel = 0;
        byte mainType = 0;
        boolean stack = false;
        boolean precent = false;
        boolean shadow = false;

        int space1 = 0;
        int categorySpace =0;
        int angle = 0;
        int donut  = 0;
        int xRotation = 0;
        int yRotation = 0;
        int eye = 0;
        int height = 0;
        int depth = 0;
        int overLap = 0;

        boolean flag3D = false;
        boolean flag3DStacked = false;
        boolean surfaceHasLabel =false;
        boolean flat3DTieUprights = true;
        boolean surfaceWithFram = false;
        boolean horizontal = false;

		boolean dropLine = false;
		boolean hiloLine = false;
        boolean hasLegend = false;
        do{
            reader.readOpCode();
            opCode = reader.getOpCode();
            switch (opCode){
                case 4117:
                    readLegend();
					hasLegend = true;
                    break;
                 case 4102:
                    //should be defined in the series
                    setDataFormat();
                    break;
                case 4119:
                     //is a bar chart
                      space1 = (short) reader.getIntFromBytes(vl);
                      categorySpace = reader.getIntFromBytes(vl);
                      // Flag bits: 0x01 makes a horizontal bar chart, 0x02 stacked, 0x04 percent,
                      // 0x08 shadow; the first short is kept as a signed overlap.
                      int topOfBar = reader.getIntFromBytes(vl);
                      if((topOfBar & 0x01 )!= 0){
                          this.chartName = "bar";
                          horizontal = true;
                      }else{
                          this.chartName = "column";
                      }
                      if((topOfBar & 0x02) != 0){
                          stack =  true;
                      }
                      if( (topOfBar & 0x04) != 0 ){
                          precent = true;
                      }
                      if((topOfBar & 0x08) != 0){
                          shadow = true;
                      }
                      typeData.setOverlap(space1);
                      typeData.setGapWidth(categorySpace);
                      break;
                  case 4120:
                      chartName = "line";
                      // Line flags: 0x01 stacked, 0x02 percent, 0x04 shadow, the same layout the
                      // area record uses below.
                      int double_axis = reader.getIntFromBytes(vl);
                      if((double_axis & 0x01) != 0){
                          stack = true;
                      }
                      if((double_axis & 0x02) != 0){
                          precent = true;
                      }
                      if((double_axis & 0x04 ) != 0) {
                          shadow = true;
                      }
                      break;
                  case 4121:
                      //may be pie or donut
                      int firstSlice = reader.getIntFromBytes(vl);
					  angle = firstSlice;
					  typeData.setFirstSliceAngle(firstSlice);
										
                      // A hole size of 0 means a pie; any other size makes a doughnut and is
                      // passed on as a byte.
                      int donutHole = reader.getIntFromBytes(vl);
					  if(donutHole== 0){
						  chartName = "pie";
					  }else{
						  chartName = "doughnut";
						  donut = donutHole;
						  typeData.setDoughnutHolSize((byte)donutHole);
					  }
                      shadow = (reader.getIntFromBytes(vl) & 0x01)!=0;
                      break;
                  case 4122:
                      this.chartName = "area";
                      int doubleAxis = reader.getIntFromBytes(vl);
                      if((doubleAxis & 0x01) != 0){
                          stack = true;
                      }
                      if ((doubleAxis & 0x02) != 0) {
                          precent = true;
                      }
                      if ((doubleAxis & 0x04) != 0) {
                          shadow = true;
                      }
                      break;
                    // Bit 0x01 turns radar axis labels on and 0x02 sets shadow; record 4160 below
                    // marks the filled radar instead.
                    case 4158:
                      chartName = "rader";
                      int type = reader.getIntFromBytes(vl);
                      if((type &0x01) != 0){
                          surfaceHasLabel = true;
                      }
					  typeData.setHasRadarAxisLabels(surfaceHasLabel);
					  if((type &0x02) !=0){
						  shadow = true;
					  }
					  break;
					case 4159:
						chartName = "surface";
					    int type1 = reader.getIntFromBytes(vl);
						if((type1 & 0x01) != 0){
							surfaceWithFram = true;
						}
                        break;
                    case 4160:
                        chartName = "rader";
						surfaceWithFram = true;
						break;
                    // Reads the bubble scale, then a short where 1 gives size type 0 and any other
                    // value 1, then flags where 0x01 picks bubble over scatter and 0x02 shows
                    // negative bubbles.
                    case 4123:
						int bubbleScale=reader.getIntFromBytes(vl);
						typeData.setBubbleScale(bubbleScale);
						int shownegative= reader.getIntFromBytes(vl);

						byte sizeRepre = 0;
						//sizeRepresents = 0 means area
						if(shownegative ==1){
							sizeRepre = 0;
						}else{
							sizeRepre = 1;
						}
						typeData.setSizeRepresents(sizeRepre);
						int type2 = reader.getIntFromBytes(vl);
						if((type2 & 0x01) != 0){
                            chartName = "bubble";
                        }else{
							chartName = "xy(scatter)";
						}
						boolean showNegativeBubbles = false;
						if((type2& 0x02)!=0){
							showNegativeBubbles = true;
						}
						typeData.setShowNagativeBubbles(showNegativeBubbles);
						break;
                    // A type of 1 on a line chart turns it into a stock chart with high-low lines;
                    // on other charts only the value is consumed.
                    case 4124:
						int type3 = reader.getIntFromBytes(vl);
                        if(this.chartName.equalsIgnoreCase("line")){
							if(type3 ==1){
								chartName= "stock";
                                hiloLine = true;
							}
						}
                        break;
                    case 4132:
                        readDefaultText();
                        break;
                    case 4147:
                        structLevel++;
                        break;
                    case 4148:
                        structLevel--;
                        break;
                    // Marks a 3D chart; bit 0x02 of the final flags must be set for
                    // flat3DTieUprights to stay true, and the gap read here replaces any gap width
                    // set earlier.
                    case 4154:
						flag3D = true;     //3D chart
						// The rotation and the elevation, in degrees, are the chart's theta and phi
						// in radians.
						int phi =  reader.getIntFromBytes(vl);
						xRotation = phi;
						typeData.setTheta(Math.toRadians(phi));
						
						int theta = (short) reader.getIntFromBytes(vl);
                        yRotation = theta;
						typeData.setPhi(Math.toRadians(theta));
                        eye = reader.getIntFromBytes(vl);
						height = reader.getIntFromBytes(vl);
						int depth3D  = reader.getIntFromBytes(vl);
						depth = depth3D ;
						typeData.setDepth3DRatio(depth3D);
						int gap = reader.getIntFromBytes(vl);
						typeData.setGapWidth(gap);

						int type4 = reader.getIntFromBytes(vl);
						if((type4 &0x02) != 2){
							flat3DTieUprights= false;
						}
                        break;

					// A drop-line record on a line chart switches it to a stock chart with drop
					// lines.
					case 4157:
					    if(this.chartName.equalsIgnoreCase("line")){
							chartName = "stock";
                            dropLine = true;
						}
						break;
                    // Subtype 1 sets pie of pie and 2 bar of pie. When the next byte is not 1 a
                    // split type is read, and the split value is stored only while the split type
                    // is 0, which includes no split type read. The second plot size and gap
                    // follow.
                    case 4193:
                        //pie of pie or bar of pie
                        chartName = "pie";
					    byte subType = (byte)reader.readByte();
						if(subType == 1){
							pieOfPie = true;
						}else if(subType ==2){
							barOfPie = true;
						}
						int pieSplit = 0;
						if(reader.readByte() != 1 ){
							 pieSplit = reader.getIntFromBytes(vl);
							 typeData.setSpiltType((byte)pieSplit);
						}
		    			int	splitValue=reader.getIntFromBytes(vl);
						if(pieSplit ==0){
                            typeData.setSpiltValue((byte)splitValue);
						}
						reader.getIntFromBytes(vl); //skip the postion
						int pie2Size = reader.getIntFromBytes(vl);
						typeData.setSecondPlotSize((byte)pie2Size);
		    			int pie2Distance = reader.getIntFromBytes(vl);
						typeData.setGapDepth(pie2Distance);
						int pie2Angle = reader.getIntFromBytes(space);
                        break;
                    default:

                }
         }while(structLevel != 0);


        // hasLegend stays false when no legend record appeared in this block, which hides the
        // legend.
        if(!hasLegend){
            this.chart.getChartOption().setHasLegend(false);
        }
        // The flags set by setDataFormat are read here, so they carry the values last set while
        // this chart was being read.
        if(  chartName.equalsIgnoreCase("column")){
            chartTypeIndex  =getColumnChart(stack,precent,flag3D,flat3DTieUprights);
        } else if(chartName.equalsIgnoreCase("bar")){
            chartTypeIndex = getBarChart(stack,precent,flag3D);
        } else if(chartName.equalsIgnoreCase("line")){
            chartTypeIndex = getLineChart(stack,precent,flag3D,hasMarker);
        }else if(chartName.equalsIgnoreCase("pie")) {
            chartTypeIndex = getPieChart(hasGap,flag3D);
        }else if(chartName.equalsIgnoreCase("doughnut")){
            chartTypeIndex = getDonutChart(hasGap);
        }else if(  chartName.equalsIgnoreCase("area")){
            chartTypeIndex = getAreaChart(stack,precent,flag3D);
        }else  if(  chartName.equalsIgnoreCase("rader")){
            chartTypeIndex = getRadarChart(surfaceWithFram);
        }else  if(  chartName.equalsIgnoreCase("surface")){
            chartTypeIndex = getSurfaceChart(surfaceWithFram,flag3D);
        }else  if(chartName.equalsIgnoreCase("xy(scatter)")){
            chartTypeIndex = getScatterChart();
        }else  if(chartName.equalsIgnoreCase("cylinder")){
            chartTypeIndex = getCylinderChart(stack,precent,horizontal,flat3DTieUprights);
        }else  if(chartName.equalsIgnoreCase("cone")){
            chartTypeIndex = getConeChart(stack,precent,horizontal,flat3DTieUprights);
        }else  if(chartName.equalsIgnoreCase("pyramid")){
            chartTypeIndex = getPyramidChart(stack,precent,horizontal,flat3DTieUprights);
        }else  if(chartName.equalsIgnoreCase("bubble")){
            chartTypeIndex = getBubbleChart(flag3D);
        }else if(chartName.equalsIgnoreCase("stock")){
            chartTypeIndex = getStockChart(hiloLine,dropLine);
        }
    }

    /**
     * High-low lines without drop lines give 0; every other combination gives 1.
     */
    private int getStockChart(boolean hiloLine,boolean dropLine) throws Exception{
        if(hiloLine && !dropLine)
            return 0;
        return 1;
    }

    /**
     * A 3D bubble chart gives 1 and a flat one 0.
     */
    private int getBubbleChart( boolean flag3D) throws Exception{
        if(flag3D)
            return 1;
        return 0;
    }

    /**
     * With flat3DTieUprights the result depends only on direction: 3 horizontal, 0 vertical.
     * Otherwise stacked gives 1 vertical or 4 horizontal, stacked percent 2 or 5, and anything
     * else 6; horizontal, stacked, not percent gives 4.
     */
    private int getConeChart(boolean stack,
            boolean precent,
            boolean horizontal,
            boolean flat3DTieUprights) throws Exception {
        int chartIndex=0;
       if(flat3DTieUprights){
           if(horizontal){
                chartIndex =3;
           }else{
                chartIndex=0;
           }
       }else{
              if(horizontal){
                   if(stack &&!precent){
                       chartIndex = 4;
                   }else if(stack &&precent){
                       chartIndex = 5;
                   }else{
                       chartIndex = 6;
                   }
            }else{
                if(stack &&!precent){
                       chartIndex = 1;
                   }else if(stack && precent){
                       chartIndex = 2;
                   }else{
                       chartIndex = 6;
                   }
            }
        }
        return chartIndex;
    }


    /**
     * Uses the same table as getConeChart: with tie uprights 0 or 3 by direction, otherwise 1, 2
     * or 6 vertical and 4, 5 or 6 horizontal.
     */
    private int getCylinderChart(boolean stack,
            boolean precent,
            boolean horizontal,
                                 boolean flat3DTieUprights) throws Exception {
        int chartIndex=0;
       if(flat3DTieUprights){
           if(horizontal){
                chartIndex =3;
           }else{
                chartIndex=0;
           }
       }else{
              if(horizontal){
                   if(stack &&!precent){
                       chartIndex = 4;
                   }else if(stack &&precent){
                       chartIndex = 5;
                   }else{
                       chartIndex = 6;
                   }
            }else{
                if(stack &&!precent){
                       chartIndex = 1;
                   }else if(stack && precent){
                       chartIndex = 2;
                   }else{
                       chartIndex = 6;
                   }
            }
        }
        return chartIndex;
    }


    /**
     * Uses the same table again: with tie uprights 0 or 3 by direction, otherwise stacked and
     * stacked percent give 1 and 2 vertical or 4 and 5 horizontal, and the rest 6.
     */
    private int getPyramidChart(boolean stack,
            boolean precent,
            boolean horizontal,
                                boolean flat3DTieUprights) throws Exception {
        int chartIndex=0;
       if(flat3DTieUprights){
           if(horizontal){
                chartIndex =3;
           }else{
                chartIndex=0;
           }
       }else{
              if(horizontal){
                   if(stack &&!precent){
                       chartIndex = 4;
                   }else if(stack &&precent){
                       chartIndex = 5;
                   }else{
                       chartIndex = 6;
                   }
            }else{
                if(stack &&!precent){
                       chartIndex = 1;
                   }else if(stack && precent){
                       chartIndex = 2;
                   }else{
                       chartIndex = 6;
                   }
            }
        }
        return chartIndex;
    }

    /**
     * Without a series line the result is 0; with one, markers and smoothing pick 1 for both, 2
     * for smoothing only, 3 for markers only and 4 for neither.
     */
    private int getScatterChart() throws Exception{
        if(hasLine){
            if(hasMarker && this.hasSmootherdLine){
                return 1;
            }
            if(!hasMarker &&  this.hasSmootherdLine){
                return 2;
            }
            if(hasMarker && !hasSmootherdLine){
                return 3;
            }
            if(!hasMarker  && !hasSmootherdLine){
                return 4;
            }
        }
        return 0;
    }
    /**
     * Filled radar gives 2; otherwise 1 when markers are shown and 0 when they are not.
     */
    private int getRadarChart( boolean fillWithColors ) throws Exception{
        if(fillWithColors){
            //Radar with Filled circle
            return 2;
        }else{
           //Markers Only Radar 
           if(hasMarker){
                return 1;
            }
           //Radar
        }
        return 0;
    }
	
    /**
     * 3D with fill gives 0, 3D without fill 1, flat with fill 2 and flat without fill 3.
     */
    private int getSurfaceChart( boolean fillWithColors, boolean surface3D ) throws Exception{
        if(fillWithColors && surface3D){
            return 0;
        }
        if(!fillWithColors && surface3D){
            return 1;
        }
        if( fillWithColors &&!surface3D){
            return 2;
        }
        if((!fillWithColors)&&(!surface3D)){
            return 3;
        }
        return 0;
    }

    /**
     * Plain, stacked and stacked percent give 0, 1 and 2, and 3D adds 3; percent without stacked
     * falls through to 0.
     */
    private int getAreaChart(boolean stack,boolean precent,boolean flag3D){
        //if flag3D = true , must be a 3D area chart
        if(!stack && !precent && !flag3D)
            return 0;
        if(!stack && !precent && flag3D)
                return 3;
        if(stack && !precent && !flag3D)
                return 1;
        if(stack && !precent && flag3D)
                return 4;
        if(stack && precent && !flag3D)
                return 2;
        if(stack && precent && flag3D)
                return 5;
        return 0;
    }

    /**
     * Pie of pie (2) is checked before bar of pie (5); otherwise a gap adds 1 and 3D adds 3 to 0,
     * so an exploded 3D pie gives 4.
     */
    private int getPieChart(boolean gap,boolean flag3D)throws Exception{
        if(pieOfPie){
            return 2;
        }else if(barOfPie){
            return 5;
        }
        if(!gap && !flag3D)
            return 0;
        if(gap && !flag3D)
                return 1;
        if(!gap && flag3D)
                return 3;
        if(gap && flag3D)
                return 4;
        return 0;
    }

    /**
     * A gap between slices gives 1, none gives 0.
     */
    private int getDonutChart(boolean gap)throws Exception{
        if(gap)
            return 1;
        return 0;
    }

    /**
     * Follows the area scheme with 3 added for 3D, except that a plain 3D column without tie
     * uprights gives 6 and a plain flat column without them falls through to 0.
     */
    private int getColumnChart(boolean stack,boolean precent,boolean flag3D, boolean are3DEqu)throws Exception{
        if(!stack && !precent && !flag3D && are3DEqu)
            return 0;
        if(!stack && !precent && flag3D && !are3DEqu)
            return 6;
        if(!stack && !precent && flag3D){
             return 3;
        }
        if(stack && !precent && !flag3D){
             return 1;
         }
        if(stack && !precent && flag3D){
             return 4;
         }
        if(stack && precent && !flag3D){
             return 2;
        }
        if(stack && precent && flag3D){
             return 5;
        }
        return 0;
    }

    /**
     * Plain, stacked and stacked percent give 0, 1 and 2, with 3 added for 3D; percent without
     * stacked falls through to 0.
     */
    private int getBarChart(boolean stack,boolean precent,boolean flag3D)throws Exception{
        if(!stack && !precent && !flag3D)
            return 0;
        if(!stack && !precent && flag3D){
             return 3;
         }
         if(stack && !precent && !flag3D){
             return 1;
         }
         if(stack && !precent && flag3D){
             return 4;
         }
         if(stack && precent && !flag3D){
             return 2;
         }
         if(stack && precent && flag3D){
             return 5;
         }
        return 0;
    }

    /**
     * Flat lines give 0, 1 or 2 for plain, stacked or stacked percent without markers, and 3, 4 or
     * 5 with markers; any 3D line gives 6. Markers, stacked, not percent gives 4.
     */
    private int getLineChart(boolean stack,boolean precent,boolean flag3D,  boolean hasMark)throws Exception{
        if(!hasMark){  //without Mark
            if(!stack && !precent && !flag3D)
                return 0;
            if(stack && !precent && !flag3D)
                return 1;
            if(stack && precent && !flag3D)
                return 2;
        }else{
            if(!stack && !precent && !flag3D)
                 return 3;
             if(stack && !precent && !flag3D)
                 return 4;
             if(stack && precent && !flag3D)
                 return 5;
        }
         if(flag3D)
             return 6;
         return 0;
    }


    /**
     * Reads one axis block. Type 0 picks the item axis and every other type the value axis, so
     * type 2 writes into the value axis too. Nested records set tick marks, lines, category and
     * value scaling and the title font. A 4129 record chooses what a following 4103 line record
     * styles, so it must come before it.
     */
    private void readAxis() throws Exception{
        Axis axis = null;
        CellFormatFont formatFont =null;
        AStyledText axisTitle= new AStyledText();
        int opCode;
        int structLevel = 0;
        int lineType =0;
	    Color tickColor = null;
        byte[] vl = new byte[2];
        byte []space = new byte[4];
        int type = reader.getIntFromBytes(vl);
        if(type == 0){
            AxisType =  CATEGORYAXIS;
            axis = chart.getGraphExtent().getItemAxis();
        }else if(type == 1){
            AxisType = VALUEAXIS;
            axis = (Axis) chart.getGraphExtent().getValueAxis();
        }else{
            AxisType = SERIESAXIS;
            axis = (Axis) chart.getGraphExtent().getValueAxis();
        }
        do{
            reader.readOpCode();
            opCode = reader.getOpCode();
            switch (opCode){
                case 4126:
                    tickColor = setTickMark(axis.getAxisOption(),axisTitle);
                    break;
                case 4103:
					setLine(lineType,axis);
                    break;
                case 4128:
                    defineAxis(axis.getAxisOption());
                    break;
                case 4134:
                    //formatting information for axis title
                    int ixFont = reader.getIntFromBytes(vl);
                    formatFont = readMain.getFont(ixFont);
                    break;
                case 4148:
                    structLevel--;
                    break;
                case 4147:
                    structLevel++;
                    break;
                case 4129:
					lineType = setAxisLine();
					break;
                case 4127:
                    setValueRange(axis.getAxisOption());
                    break;
                case 4194:
                    setAxisOption(axis.getAxisOption());
                    break;
                default:

            }
        }while(structLevel != 0);
        // A title style is stored only when a font record was read: under "0,0,1,0" for the
        // category axis and "0,0,2,0" for the value axis, with the tick color when it was not
        // automatic; other axis types store nothing.
        if(formatFont !=null){
            AStyleParts  styleParts=new AStyleParts();
            AStylePart asp = new AStylePart();
            formatFont.setFontName(Font.MONOSPACED);
            formatFont.setFontSize((float)FONTSIZE);

            asp.setFont(formatFont.getFont());
			if(tickColor !=null){
				asp.setColor(tickColor);
			}
            styleParts.addStylePart(asp);
            axisTitle.setStyleParts(styleParts);
            if(AxisType ==0){
                //category name text
                textTable.put("0"+","+"0"+","+"1"+","+"0",axisTitle);

            }else if(AxisType ==1){
                //value axis title
                textTable.put("0"+","+"0"+","+"2"+","+"0",axisTitle);
            }
        }
        // A major grid line stays only if this axis block read one; the flag is then cleared so
        // the next axis starts without it.
        if(!axisFirstGridLine){
            axis.getAxisOption().setHasMajorGridLineGroup(false);
        }else{
            axisFirstGridLine = false;
        }
    }
	/**
	 * Passes the major and minor tick types and the label position to the axis option, skips the
	 * rest of the layout, and returns the palette color, or null when bit 0 of the flags marks it
	 * automatic.
	 */
	private Color setTickMark(AxisOption axisOption,AStyledText axisTitle) throws Exception{
		byte[] vl = new byte[2];
        byte[] space = new byte[4];
		int  majorTickType = reader.readByte();
		axisOption.setTickMark((byte)0,(byte)majorTickType);
		int  minorTickType = reader.readByte();
		axisOption.setTickMark((byte)1,(byte)minorTickType);
		int tickLabelPos = reader.readByte();
		axisOption.setTickLabelPosition((byte)tickLabelPos);
		reader.readByte(); //get the background
		reader.readByte(space); //get the line color
        reader.skip(16);
		int gBit =reader.getIntFromBytes(vl);
        int color = reader.getIntFromBytes(vl);
		Color colorValue = AttributeReader8.getPalette(color);
		reader.skip(2);
		boolean autoFormat = false;
		if((gBit & 0x01) == 1){
			autoFormat= true;
		}
		if(autoFormat){
			colorValue = null;
		}
		return colorValue;

	}
	/**
	 * Returns the type short the next setLine call uses: 0 for the axis line, 1 for major and 2
	 * for minor grid lines.
	 */
	private int setAxisLine() throws Exception{
		byte[] vl = new byte[2];
		return reader.getIntFromBytes(vl);
	}
    /**
     * For type 0 the line format is applied to the axis itself. For 1 and 2 the grid-line group is
     * first created on the chart type and then styled: group 0 item-axis major, 1 value-axis
     * major, 2 item-axis minor, 3 value-axis minor. Other types change nothing.
     */
    private void setLine(int type,Axis axis) throws Exception{

        ChartType ct = chart.getChartType();
        ShapeStyle ss = null;
        PictureExtent pe = chart.getPictureExtent();
        if( type ==0){
            ss = axis.getShapeStyle();
            readLineFormat(ss);
            axis.changeShapeStyle(ss);
        }else if(type ==1){
            //major gridLine
			axis.getAxisOption().setHasMajorGridLineGroup(true);
            this.axisFirstGridLine = true;
            if(axis instanceof ItemAxis){
                ct.createMajorGridLineGroupOfItemAxis(pe);

                ss = pe.getGridLineGroup((byte)0).getShapeStyle();
                readLineFormat(ss);
                pe.getGridLineGroup((byte)0).changeShapeStyle(ss);
            }else{
                ct.createMajorGridLineGroupOfValueAxis(pe);
                ss = pe.getGridLineGroup((byte)1).getShapeStyle();
                readLineFormat(ss);
                pe.getGridLineGroup((byte)1).changeShapeStyle(ss);
            }
        }else if(type ==2){
            //minor gridLine
            axis.getAxisOption().setHasMinorGridLineGroup(true);
            if(axis instanceof ItemAxis){
                ct.createMinorGridLineGroupOfItemAxis(pe);
                ss = pe.getGridLineGroup((byte)2).getShapeStyle();
                readLineFormat(ss);
                pe.getGridLineGroup((byte)2).changeShapeStyle(ss);
            }else{
                ct.createMinorGridLineGroupOfValueAxis(pe);

                ss = pe.getGridLineGroup((byte)3).getShapeStyle();
                readLineFormat(ss);
                pe.getGridLineGroup((byte)3).changeShapeStyle(ss);
            }
        }
    }
    /**
     * Reads minimum, maximum, major unit, minor unit and crossing point, then a flags short in
     * which a set bit means automatic and leaves that option alone; bit 0x40 reverses the order.
     * Flags 0x05 keep the automatic minimum and major unit and set the maximum, minor unit and
     * crossing.
     */
    private void setValueRange(AxisOption axisOption) throws Exception{
        byte[] vl = new byte[2];
        byte[] space = new byte[4];
        double min = reader.readDouble();
        double max = reader.readDouble();
        double major = reader.readDouble();
        double minor = reader.readDouble();
        double axisAt = reader.readDouble();
        int gBit = reader.getIntFromBytes(vl);
		if((gBit & 0x01) != 1){
			axisOption.setMinScale(min);
		}
		if((gBit & 0x02) != 2){
			axisOption.setMaxScale(max);
		}
		if((gBit & 0x04) != 4){
			axisOption.setMajorUnit(major);
		}
		if((gBit & 0x08) != 8){
			axisOption.setMinorUnit(minor);
		}
	    if((gBit & 0x10) != 16){
			axisOption.setCroessAt(axisAt);
		}
        if((gBit & 0x40) == 64){
            axisOption.setReversePlotOrder(true);
        }

    }
    /**
     * Reads the crossing category, label and tick spacing and flags. Only item-axis options take
     * spacing and crossing, plus axis between categories when bit 0x01 is clear; on any axis bit
     * 0x02 sets crosses to 2 and 0x04 reverses the order.
     */
    private void defineAxis(AxisOption axisOption) throws Exception{
        byte[] vl = new byte[2];
        byte []space = new byte[4];
        int crossAt = reader.getIntFromBytes(vl);
        int  labelFrequency= reader.getIntFromBytes(vl);
        int tickMarkFrequency = reader.getIntFromBytes(vl);
		int gBit = reader.getIntFromBytes(vl);
        if(axisOption instanceof ItemAxisOption){
			((ItemAxisOption)axisOption).setTickLabelSpacing(tickMarkFrequency);
			((ItemAxisOption)axisOption).setTickLabelSpacing(labelFrequency);
            if(!((gBit & 0x01) == 0x01)){
                ((ItemAxisOption)axisOption).setAxisBetweenCategories(true);
            }
			axisOption.setCroessAt(crossAt);
        }
        if((gBit & 0x02) == 0x02){
            axisOption.setCrosses((byte)2);
        }
        if((gBit  & 0x04) == 0x04){
            axisOption.setReversePlotOrder(true);
        }
    }

    private void setAxisOption(AxisOption axisOption) throws Exception{

    }
    /**
     * Reads one series block. The header gives categoryCount and the value count. Nested records
     * give the formula references for title, values and categories, the series name, formats,
     * legend text, trend lines and error bars. A Series is added only when the block held neither
     * a trend line nor an error bar.
     */
    private void readSeries( Vector seriesList) throws Exception{
        Series series =null;
        Value [] seriesRefer=(Value[]) null;
        Value[] seriesTitleRefer = (Value[]) null;
        Value seriesTitle = null;
        JString seriesName = new  JString();
        byte[] vl = new byte[2];
        byte[] space = new byte[4];
        Expression exp=null;
        int numOfSeries;
		int size =0;
        reader.skip(4);
        categoryCount = reader.getIntFromBytes(vl);
        numOfSeries = reader.getIntFromBytes(vl);
        reader.skip(2);
        reader.getIntFromBytes(vl);
		//has a trend line?
		boolean ishaveTrend = false;
		boolean haveError = false;
        int seriesLineIndex = 0;
		ErrorBarData errorBar = null;
		TrendLineData trendLine =null;
		int structLevel = 0;
		do{
            reader.readOpCode();
			int opCode = reader.getOpCode();
            switch(opCode){
				case 4102:
					frameType = SERIESFRAME;
					//read data format ;
					readDataFormat();
					break;
                case 4147:
					structLevel ++;
					break;
                case 4148:
					structLevel --;
					break;
                case 4163:
					//formatting information
					reader.skip(2);
					// Only with bit 0x02 set is the nested text read as this series' legend entry.
					int flags = (reader.getIntFromBytes(vl) & 0x02) ;
					if(flags == 2){
						textType = LEGENDITEMTEXT;
						readText();
					}
					break;
				case 4170:
					// The stored value counts from 1, so 1 becomes series index 0 for the trend
					// line or error bar records that follow.
					seriesLineIndex = reader.getIntFromBytes(vl);
					seriesLineIndex = seriesLineIndex-1;
					break;
				case 4171:
					ishaveTrend = true;
					trendLine =new TrendLineData();
					readTrendLine(trendLine,seriesLineIndex);
					break;
				case 4187:
					haveError = true;
					errorBar = new ErrorBarData();
					readErrorBar(errorBar,seriesLineIndex);
					break;
                case 4177:
                    int dataType = reader.readByte();
                    int valueType = reader.readByte();
                    reader.skip(4);
                    // Only value type 2 is handled; the formula becomes a selection, and a failed
                    // parse or an empty selection leaves the references unchanged.
                    if(valueType ==2){
                        //reference;
						try{
							exp= readMain.FormulaToString(reader.getIntFromBytes(vl));
						}catch(Exception ex){
							exp = null;
						}
						if(exp ==null){
							break;
						}
						Selection selection =exp.getSelection();
						size  = selection.size();
						if(size ==0){
							break;
						}
                        // Data type 0 fills the title references, 1 the value references and 2 the
                        // shared categoryRefer field.
                        switch (dataType){
							case 0 :
								seriesTitleRefer = new Value[size];
								for(int i=0; i<size; i++){
                                    seriesTitleRefer[i] =  selection.getSelectedRange(i).getRangeReference(false);
								}
								break;
							case 1:
								seriesRefer = new Value[size];
								for(int i=0; i<size; i++){
									if(i ==0){
										RangeReference rrf =selection.getSelectedRange(0).getRangeReference(false);
										// A 1-wide, 5-high first range gives true, a 5-wide,
										// 1-high one false.
										seriesLocation = rrf.getWidth() < rrf.getHeight();
									}
									seriesRefer[i] =  selection.getSelectedRange(i).getRangeReference(false);
								}

								break;
							case 2:
								this.categoryRefer = new Value[size];
								for(int i=0; i<size; i++){
                                    categoryRefer[i] = selection.getSelectedRange(i).getRangeReference(false);
								}
								break;
							default:
							}
						}
						 break;
                case 4109:
                    reader.skip(2);
                    int strLen = reader.readByte();
                    int type = reader.readByte();
                    // A type byte of 1 reads the name uncompressed; any other value reads it
                    // compressed.
                    if(type ==1){
                        seriesName.setString(reader.readUniCodeString(false,strLen));
                    }else{
                        seriesName.setString(reader.readUniCodeString(true,strLen));
                    }
                    seriesTitle = seriesName;
                    break;
                default:
            }//end switch
		}while(structLevel != 0);

		// seriesIndex advances only when a series is actually added.
		if(!ishaveTrend && !haveError){
			series =   new Series(seriesRefer,numOfSeries);
			series.initSeriesValue(); 
			series.setSeriesTitle(seriesTitleRefer); 
			seriesList.add(series);
            this.seriesIndex++;
		}
	}
	/**
	 * Reads type, order, intercept and the two display flags; an unsupported type drops the
	 * record. The order byte is stored as read, and the series index comes from the preceding
	 * series-line record.
	 */
	private void readTrendLine(TrendLineData trendData,int seriesIndex) throws Exception{
		int vl = reader.readByte();
		int vl2 = reader.readByte();
		double intercept = reader.readDouble();
		boolean dispEquation = reader.readByte() ==1;
		boolean dispRsquare = reader.readByte() ==1;
		byte ty = getTrendLineType(vl,vl2);
		if(ty == -1){
			return; //not supported
		}else{
			trendData.setTendencyType(ty);
		}
		trendData.setOrder((byte)vl2);
		trendData.setIntercept(intercept);
		trendData.setDisplayEq(dispEquation);
		trendData.setDisplayRSqure(dispRsquare);
		trendData.setSeriesIndex(seriesIndex);
		trendLineList.addElement(trendData);
	}
	/**
	 * Type 0 gives 0 with order 1 and 2 with any other order; 1 gives 4, 2 gives 1 and 3 gives 3;
	 * 4 and anything else give -1, which readTrendLine drops.
	 */
	private byte getTrendLineType(int vl,int vl2) throws Exception{
		byte b;
		switch(vl){
			case 0:  //linear when the order is 1
				if(vl2 ==1){
					b= (byte)0;
				}else{
					b= (byte)0x02;
				}
				break;
			case 1:   //exponential
				b = (byte)4;
				break;
			case 2:   //logarithmic
				b= (byte)0x01;
				break;
			case 3:
				b = (byte)0x03;
				break;
			case 4:   //moving average
				b = (byte)-1; //not supported
				break;
			default:
				b = -1;

		}
		return b;
	}
	/**
	 * Reads direction, value type, end cap and amount, dropping directions other than plus and
	 * minus. If the last stored bar has the same series, no entry is added. Plus 5 then minus 3 of
	 * mapped type 4 for series 0 leave one entry with amount 5, minus value 3 and include 0.
	 */
	private void readErrorBar(ErrorBarData errorBar,int seriesIndex) throws Exception{
		boolean haveEndCap;
		int vl = reader.readByte();
		int vl2 = reader.readByte();


		haveEndCap = reader.readByte() ==1;
	    reader.skip(1); //none
		double valueOf = reader.readDouble();
        reader.skip(2);
		byte ty = getErrorBarType(vl);
		if(ty == -1){
			return; //not supported
		}else{
			errorBar.setDirection(true);
			errorBar.setInclude(ty);
		}
        byte valueType = getErrorBarValueType(vl2);
        errorBar.setType(valueType);
		if(errorBarDataList.size() >0){
			//a second bar of the same series makes the previous one include both directions
			ErrorBarData bdTemp = (ErrorBarData)errorBarDataList.lastElement();
			if(seriesIndex ==bdTemp.getSeriesIndex()){
			    bdTemp.setInclude((byte)0);
                if(valueType == 0x04 && ty ==0x02){
                    bdTemp.setMinusValue(valueOf);
                }
                return ;
			}
		}
		errorBar.setAmount(valueOf);
		errorBar.setSeriesIndex(seriesIndex);
		errorBarDataList.addElement(errorBar);
	}
	/**
	 * Only codes 3 and 4 map to include types 1 and 2; every other code gives -1.
	 */
	private byte getErrorBarType(int vl) throws Exception{
		byte b;
		switch(vl){
			case 1:  //none
				b=-1;
				break;
			case 2:  //default
				b = -1;
				break;
			case 3:   //plus
				b = (byte)1;
                break;
			case 4:   //minus
				b= (byte)2;
				break;
		default:
			b = -1;

		}
		return b;
	}

    /**
     * Unknown codes fall back to 0, the same result as code 2.
     */
    private byte getErrorBarValueType(int vl2) throws Exception{
		byte b;
		switch(vl2){
			case 1:  //fixedValue
				b=1;
				break;
			case 2:  //Percentage
				b = (byte)0;
				break;
			case 3:   //standardError
				b = (byte)2;
                break;
			case 4:   //deviation
				b= (byte)4;
				break;
			case 5:  //standard Dec
				b= (byte)3;
				break;
		default:
			b = (byte)0;

		}
		return b;
	}


    /**
     * Skips 8 bytes, reads the pattern, flags and two palette indices, and sets the fill color
     * only when bit 0 of the flags, automatic, is clear.
     */
    private void readAreaFormat(ShapeStyle ss)throws Exception{
        byte [] bb = new byte[2];
        byte [] cc = new byte[4];
        reader.skip(8);
        int vl =  reader.getIntFromBytes(bb);
        int vl1 = reader.getIntFromBytes(bb);
        int vl2 = reader.getIntFromBytes(bb);
        Color fgroundColor =AttributeReader8.getPalette(vl2);
        int vl3 = reader.getIntFromBytes(bb);
        Color bgroundColor  =AttributeReader8.getPalette(vl2);
        boolean autoFormat = false;
        if((vl1 & 0x01) == 1){
		   autoFormat= true;
		}
        if(!autoFormat){
            ss.setFillColor(bgroundColor);
        }
    }

    /**
     * Skips 4 bytes, then reads pattern, signed weight, flags and palette index. When bit 0 of the
     * flags is clear the color and width are set, and the dash style too unless getLineStyle
     * answers -1.
     */
    private void readLineFormat(ShapeStyle ss )throws Exception{
        byte [] bb = new byte[2];
        byte [] cc = new byte[4];
        Color color;
        reader.skip(4);
        int vl =  reader.getIntFromBytes(bb);
        int ls =(int) reader.readSignedShort();
        int vl2 = reader.getIntFromBytes(bb);

        int vl3 = reader.getIntFromBytes(bb);
        color =AttributeReader8.getPalette(vl3);
        boolean autoFormat = false;
        if((vl2 & 0x01) == 1){
		   autoFormat= true;
		}
        if(!autoFormat){
            ss.setLineColor(color);
            int setResult = getLineStyle(vl);
            if(setResult !=-1){
                ss.setLineDashStyle((byte)setResult);
            }
            ss.setLineWidth(getLineWidth(ls));
        }
    }

    /**
     * Patterns 0 to 3 pass through, 5 gives -1 so the dash style is left unchanged, and any other
     * pattern gives 0.
     */
    private int getLineStyle(int vl )throws Exception{
        switch(vl){
            case 0 : return 0;
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 5: return -1;
            default : return 0;
        }
    }

    /**
     * Weights -1 to 2 map to ShapeStyle width codes 1, 3, 5 and 7; any other weight gives a width
     * of 1 directly.
     */
    private float getLineWidth(int line) throws Exception{
        float result;
        switch (line){
            case -1: result = ShapeStyle.getLineWidth((byte)1 ); break;
            case 0: result = ShapeStyle.getLineWidth((byte)3 );break;
            case 1: result = ShapeStyle.getLineWidth((byte)5);break;
            case 2: result = ShapeStyle.getLineWidth((byte)7);break;
            default: result = 1 ;               
        }
        return result;
    }

   /**
    * A border style of 4 turns shading on, anything else off. Line and area records then update
    * the style until the first 4148, with no nesting count.
    */
   private void readFrame(ShapeStyle ss ) throws Exception{
       byte [] bb = new byte[2];
       int borderStyle = reader.getIntFromBytes(bb);
       if(borderStyle ==4){
          ss.setShade(true);
       }else{
           ss.setShade(false);
       }
       int opCode;
       do{
           reader.readOpCode();
           opCode =  reader.getOpCode();
           switch(opCode){
               case 4103:
                   readLineFormat(ss);
                   break;
               case 4106:
                   readAreaFormat(ss);
                   break;
               default:
           }
       }while(opCode != OBJECTEND);
   }

   /**
    * Starts from the series' automatic style, applies line and area records until 4148, and stores
    * the result only if fill or line is not automatic. The key keeps the series number plus 10:
    * series 0 gives "0,0,0,10" for the whole series (point 0xffff) and "0,0,0,10,3" for point 3.
    */
   private void readDataFormat() throws Exception{
       ShapeStyle ss ;
       int pointNumber;
       byte [] bb = new byte[2];
       pointNumber= reader.getIntFromBytes(bb);
       int sIndex = reader.getIntFromBytes(bb);
	   sIndex += 10;
	   int mIndex = reader.getIntFromBytes(bb);
       int opCode;
	   String key =null;
       ss = DataSeriesView.getAutoShapeStyle(new Integer(sIndex-10));
       do{
           reader.readOpCode();
           opCode =  reader.getOpCode();
           switch(opCode){
               case 4103:
                   readLineFormat(ss);
				   break;
               case 4106:
                   readAreaFormat(ss);
                   break;
               // Record 4198 resets the style to the series' automatic one, dropping formats read
               // before it.
               case 4198:
					int value= sIndex -10;
				   ss = DataSeriesView.getAutoShapeStyle(new Integer(value));
					break;
               // A data label is recorded only for the whole series, not for a single point.
               case 4108:
                    if(pointNumber == 0xffff)
                        setDataLabel(sIndex-10);
					break;
               default:
           }
       }while(opCode != OBJECTEND);
       if(ss.isAutoArea()&& ss.isAutoLine()){
	   }else{
		   if(pointNumber ==0xffff){
                key= "0"+","+"0"+","+"0"+","+sIndex;
		   }else{
               key= "0"+","+"0"+","+"0"+","+sIndex+","+pointNumber;
		   }
		   sytleTable.put(key,ss);
		}
   }

   /**
    * Reads the data-format block inside the chart format and sets the shared flags
    * setChartFormat's index choosers use. These are hasLine, hasMarker, hasGap, hasSmootherdLine
    * and has3DBubble. For bar and column charts it also sets the chartName for shaped bars.
    */
   private void setDataFormat()throws Exception{
        byte [] bb = new byte[2];
        byte [] cc = new byte[4];
        reader.getIntFromBytes(bb);
        reader.getIntFromBytes(bb);
		int opCode ;
		int structLevel =0;
        ShapeStyle ss = new ShapeStyle();
        do{
            reader.readOpCode();
            opCode = reader.getOpCode();
            switch (opCode){

                case 4103:
					//peek the line pattern, then read the whole line format
					reader.storePosition();
					// Pattern 5 means the series has no line; seekPosition then rewinds so
					// readLineFormat reads this record again from its start.
					reader.skip(4);
					int type =reader.getIntFromBytes(bb);
					if(type == 5){
						hasLine =false;
					}else{
                        hasLine =true;
					}
					reader.seekPosition();
                    readLineFormat(ss);
					break;
				case 4105:
					reader.skip(8);
					boolean autoColorF= true;
					boolean autoBackgroudF = true;
					boolean autoFGroudF = true;
					// A marker type of 0 clears hasMarker, but bit 0 of the flags that follow sets
					// it again.
					int vl3 = reader.getIntFromBytes(bb);
					if(vl3 == 0){
						hasMarker = false;
					}
					int gBit = reader.getIntFromBytes(bb);
					if((gBit & 0x01) != 1){
					    autoColorF = false;
					}else{
						hasMarker = true;
					}
					if((gBit & 0x10) == 16){
					    autoBackgroudF = false;
					}
					if((gBit & 0x20) == 32){
					    autoBackgroudF = false;
					}
					int lineColor = reader.getIntFromBytes(bb);
					int lineType = reader.getIntFromBytes(bb);
					int backColor = reader.getIntFromBytes(cc);
					break;
                case 4106:
                    readAreaFormat(ss);
                    break;
				case 4107:
					// Any non-zero gap marks the slices as separated.
					int gapSize = reader.getIntFromBytes(bb);
					if(gapSize != 0){
						hasGap = true;
					}
					break;
				case 4189: {
					int serFlags = reader.getIntFromBytes(bb);
					if((serFlags & 0x01) == 1){
						hasSmootherdLine = true;
					}
					if((serFlags & 0x02) == 2){
						has3DBubble = true;
					}
					break;
				}
				case 4191:
					 // Shape codes 1 and 2 give cylinder, 256 and 512 pyramid, and 257, 258 and
					 // 513 cone; other codes and other chart names keep the current name.
					 int appearnce = reader.getIntFromBytes(bb);
					 if(chartName.equalsIgnoreCase("bar")||
					    chartName.equalsIgnoreCase("column")){
						 switch(appearnce){
							 case 1: //Cylindrical
								 this.chartName = "cylinder";
								 break;
							 case 2:
								 this.chartName = "cylinder";
								 break;
						     case 256: //pyramid
								 this.chartName = "pyramid";
								 break;
							 case 257 ://elliptical
							 case 513:
								 this.chartName = "cone";
								 break;
							 case 258 :
								 this.chartName = "cone";
								 break;
						     case 512 :
								 this.chartName = "pyramid";
								 break;
							 default:
						 }
					 }
					 break;
				// A data label found here belongs to no single series and gets index -1.
				case 4108:
					setDataLabel(-1);
					break;
				case 4147:
					structLevel ++;
					break;
				case 4148:
					structLevel --;
					break;
                default:
            }
        }while(structLevel != 0);
    }

	/**
	 * Reads the label flags and picks one label type; later checks override earlier ones, so
	 * bubble size 5 wins over percentage 2, then label and percentage 4, label 3 and value 1.
	 * Flags 0x11 give 3 and flags 0x03 give 2; the position is set to 2.
	 */
	private void setDataLabel(int seriesIndex) throws Exception{
		byte[] vl = new byte[2];
		int  gBit = reader.getIntFromBytes(vl);
		boolean showVal=false;    // Value
		boolean showPrec=false;     // Percentage
		boolean showPre=false;      // label and percentages
		boolean haveLine=false;    //LINE
		boolean showLabel=false;
		boolean bubbleSize=false;
		if((gBit & 1 ) ==1){
			showVal = true;
		}
		if((gBit & 2 ) ==2){
			showPrec = true;
		}
		if((gBit & 4 ) ==4){
			showPre = true;
		}
		if((gBit & 8 ) ==8){
			haveLine = true;
		}
		if((gBit & 0x10 ) ==0x10){
			showLabel = true;
		}
		if((gBit & 0x20 ) ==0x20){
			bubbleSize = true;
		}

		DataLabel dataLabel =new DataLabel();
		dataLabel.setSeriesIndex(seriesIndex);
		dataLabel.setDataIndex(seriesIndex);
		int vvl=  0;
        if(showVal){
			vvl =1;
		}
		if (showLabel){
			vvl =3;
		}
		if(showPre){
			vvl =4;
		}
		if(showPrec){
              vvl =2;
		}
		if(bubbleSize){
			vvl = 5;
		}

		dataLabel.setDataLabelType((byte)vvl);
		dataLabel.setDataLabelPosition ((byte)2);
		dataLabelList.addElement(dataLabel);
	}
	private void readSheetProperty() {
	}

	/**
	 * Reads border and key flags and sets textType so nested text lands under "0,3". After the
	 * nested text and line records it turns the data table on with the key flag and applies the
	 * three border options; the line style is applied only when it is not automatic.
	 */
	private void readDataTable() throws Exception{


		byte[] vl = new byte[2];

        ShapeStyle ss = new ShapeStyle();
		int opCode;
	    int structLevel= 0;
        int gBit = reader.getIntFromBytes(vl);
		boolean haveHoriBored = (gBit & 0x01) == 1;
		boolean haveVerBored = (gBit & 0x02) == 2;
		boolean haveBoderOut = (gBit & 0x04) == 4;
		boolean haveKey = (gBit & 0x08) == 8;
		this.textType = DATATABLETEXT;
		do{
			reader.readOpCode();
			opCode = reader.getOpCode();
			switch (opCode){
				case 4147:
					structLevel ++;
					break;
				case 4148:
					structLevel --;
					break;
				case 4133:
					readText();
					break;
                case 4103:
                    readLineFormat(ss);
                    break;
				default:
			}
		}while(structLevel != 0);
		this.chart.applyDataTable(true,haveKey);
        this.chart.getChartOption().setHasBorderHorizontal(haveHoriBored);
		this.chart.getChartOption().setHasBorderVertical(haveVerBored);
		this.chart.getChartOption().setHasBorderOutLine(haveBoderOut);

        if(!ss.isAutoLine())
        {
            ((DataTable)chart.getChartElement(DataTable.class)).changeShapeStyle(ss);
        }
	}
	/**
	 * Puts the per-chart fields back to their starting values so the next chart does not inherit
	 * name, flags, positions or references.
	 */
	private void cleanChart(){
		categoryRefer  = null;
		categoryValue =null;
		categoryCount  = 0;
		frameType = 0;
		chartXPosition = 0;
		chartYPosition = 0;
		chartWidth = 0;
		chartHeight = 0;
		chartShade = false;
		applyedText = 0;
		catName = null;
		serValue = null;
		textType = 0;
		hasSecondary = false;
		isMainAxis = true;
		chartName = "column";
		chartTypeIndex = 0;
		hasMarker = true;
		pieOfPie = false;
		barOfPie = false;
		has3DBubble = false;
		hasSmootherdLine = false;
		hasLine = true;
		hasGap = false;
		AxisType = 0;
		autoSize = true;
		axisFirstGridLine=false;
		font = null;
		XPos = 0;
		YPos = 0;
		Width = 0;
		Height = 0;
		text=null;
	}
    /**
     * Codes 1 to 3 pass through, 4 becomes 5, and every other code gives 1.
     */
    private byte getHArignment(int vl) throws Exception{
        switch (vl){
            case 1:
              return 1;
            case 2:
              return 2;
            case 3:
              return 3;
            case 4:
              return 5;
            default :
              return 1;
        }
    }
    /**
     * Codes 1 to 4 become 0 to 3; every other code gives 0.
     */
    private byte getVArignment(int vl) throws Exception{
        switch (vl){
            case 1:
               return 0;
            case 2:
               return 1;
            case 3:
               return 2;
            case 4:
               return 3;
            default :
               return 0;
        }
    }
}
