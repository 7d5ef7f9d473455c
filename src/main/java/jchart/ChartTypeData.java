package jchart;

import java.util.Vector;

import jchart.util.NumericUtility;

/**
  * ChartTypeData treats an additional information about plottings that drawn by CPR in according to the types.
  * This class also has an extended information on 2-dimensional plotting.
  * The additional informations include ones on error bars, trend lines and so on.
  *
  */
public class ChartTypeData{
/**
  * Default tilt angle for 3-dimensional plotting.
  */
  public static double DEF_PHI = Math.PI/6.0;
  
/**
  * Default rotational angle for 3-dimensional plotting around y-axis.
  */
  public static double DEF_THETA = NumericUtility.convertDegreeToRadian(55.0);
  
/**
  * 3-dimensional depth proportion.
  */
  private int depth3DRatio = 50;
  
/**
  * Rotational angle for 3-dimensional plotting around y-axis.
  */
  private double theta = DEF_THETA;
  
/**
  * Tilt angle for 3-dimensional plotting.
  */
  private double phi = DEF_PHI;
  
/**
  * Representing the spacing between bars or columns within a group.
  */
  private int overlap = 0;
  
/**
  * Representing the space between groups of bars or columns in a chart.
  */
  private int gapWidth = 150;
  
/**
  * Representing the distance between series in a 3-D chart as a percentage of the marker width.
  */
  private int gapDepth = 150;
  
/**
  * First slice angle degree in a pie chart.
  */
  private int firstSliceAngle = 0;
  
/**
  * Split type.
  */
  private byte spiltType = 0;
  
/**
  * Split value.
  */
  private byte spiltValue = 2;
  
/**
  * Second plot size.
  */
  private byte secondPlotSize = 75;

/**
  * Doughnut hole size.
  */
  private byte doughnutHoleSize = 50;

/**
  * Size represents.
  */
  private byte sizeRepresents = 0;

/**
  * Bubble scale. (as percent)
  */
  private int bubbleScale = 100;

/**
  * Show the nagative bubbles.
  */
  private boolean showNagativeBubbles = false;

/**
  * Show series lines in a stacked bar or column.
  */
  private boolean hasSeriesLines = true;
  
/**
  * Vary colors by data point.
  */
  private boolean useDifferentColor = true;
  
/**
  * Show the drop line in a line chart.
  */
  private boolean hasDropLine = false;

/**
  * Show the categories in a radar chart.
  */
  private boolean hasRadarAxisLabels = true;
  
/**
  * Show the hi low lines in a stock chart.
  */
  private boolean hasHiLoLines = false;

  /**
   * Shared by getClone, not copied: Vector.clone copies the list but keeps the same element
   * objects.
   */
  public Vector errorBarDataTable = new Vector();
  
  /**
   * Built with this object as its owner, which is final and cannot be reassigned.
   */
  public TendencyDataTable tendencyDataTable = new TendencyDataTable(this);


  // [Summary]
  // The method create and return the clone object of this ChartTypeData.
  // [Return value]
  // ChartTypeData the clone object of this ChartTypeData.
  public ChartTypeData getClone(){
    // Copies every scalar setting one by one, so a field added to the class must also be copied
    // here or the clone keeps its default. The two tables are shallow copies: adding or removing
    // entries in the clone leaves the original's list alone, but the entries themselves are
    // shared.
    ChartTypeData clone = new ChartTypeData();
    clone.depth3DRatio = depth3DRatio;
    clone.theta = theta;
    clone.phi = phi;
    clone.overlap = overlap;
    clone.gapWidth = gapWidth;
    clone.gapDepth = gapDepth;
    clone.firstSliceAngle = firstSliceAngle;
    clone.spiltType = spiltType;
    clone.spiltValue = spiltValue;
    clone.secondPlotSize = secondPlotSize;
    clone.doughnutHoleSize = doughnutHoleSize;
    clone.sizeRepresents = sizeRepresents;
    clone.bubbleScale = bubbleScale;
    clone.showNagativeBubbles = showNagativeBubbles;
    clone.hasSeriesLines = hasSeriesLines;
    clone.useDifferentColor = useDifferentColor;
    clone.hasDropLine = hasDropLine;
    clone.hasRadarAxisLabels = hasRadarAxisLabels;
    clone.hasHiLoLines = hasHiLoLines;

    // Clone error bar data
    clone.errorBarDataTable = (Vector)errorBarDataTable.clone();

    // Clone tendency line data else
    clone.tendencyDataTable = (TendencyDataTable)tendencyDataTable.clone();

     return(clone);
  }



  /**
   * Theta and phi are held in radians; getThetaAngle and getPhiAngle give whole degrees.
   */
  public double getTheta(){
    return(theta);
  }
  public void setTheta(double theta){
    this.theta = theta;
  }

  public int getDepth3DRatio(){
    return(depth3DRatio);
  }
  public void setDepth3DRatio(int depth3DRatio){
    this.depth3DRatio = depth3DRatio;
  }

  public double getPhi(){
    return(phi);
  }
  public void setPhi(double phi){
    this.phi = phi;
  }

  public int getOverlap(){
    return(overlap);
  }
  public void setOverlap(int overlap){
    this.overlap = overlap;
  }

  public int getGapWidth(){
    return(gapWidth);
  }
  public void setGapWidth(int gapWidth){
    this.gapWidth = gapWidth;
  }

  public int getGapDepth(){
    return(gapDepth);
  }
  public void setGapDepth(int gapDepth){
    this.gapDepth = gapDepth;
  }

  public int getFirstSliceAngle(){
    return(firstSliceAngle);
  }
  public void setFirstSliceAngle(int firstSliceAngle){
    this.firstSliceAngle = firstSliceAngle;
  }

  public byte getSpiltType(){
    return(spiltType);
  }
  public void setSpiltType(byte spiltType){
    this.spiltType = spiltType;
  }

  public byte getSpiltValue(){
    return(spiltValue);
  }
  public void setSpiltValue(byte spiltValue){
    this.spiltValue = spiltValue;
  }

  public byte getSecondPlotSize(){
    return(secondPlotSize);
  }
  public void setSecondPlotSize(byte secondPlotSize){
    this.secondPlotSize = secondPlotSize;
  }
  public byte getDoughNutHoleSize(){
    return(doughnutHoleSize);
  }
  /**
   * Percentage of the outer radius left as the hole; ChartTypeDoughnut divides it by 100, so the
   * default 50 makes the inner radius half the outer one.
   */
  public void setDoughnutHolSize(byte value){
    this.doughnutHoleSize = value;
  }

  public byte getSizeRepresents(){
    return(sizeRepresents);
  }
  public void setSizeRepresents(byte sizeRepresents){
    this.sizeRepresents = sizeRepresents;
  }

  public int getBubbleScale(){
    return(bubbleScale);
  }
  
  public void setBubbleScale(int bubbleScale){
    this.bubbleScale = bubbleScale;
  }

  public boolean getShowNagativeBubbles(){
    return(showNagativeBubbles);
  }
  public void setShowNagativeBubbles(boolean showNagativeBubbles){
    this.showNagativeBubbles = showNagativeBubbles;
  }

  public boolean getHasSeriesLines(){
    return(hasSeriesLines);
  }
  public void setHasSeriesLines(boolean hasSeriesLines){
    this.hasSeriesLines = hasSeriesLines;
  }

  public boolean getUseDifferentColor(){
    return(useDifferentColor);
  }
  public void setUseDifferentColor(boolean useDifferentColor){
    this.useDifferentColor = useDifferentColor;
  }

  public boolean getHasDropLine(){
    return(hasDropLine);
  }
  public void setHasDropLine(boolean hasDropLine){
    this.hasDropLine = hasDropLine;
  }

  public boolean getHasRadarAxisLabels(){
    return(hasRadarAxisLabels);
  }
  public void setHasRadarAxisLabels(boolean hasRadarAxisLabels){
    this.hasRadarAxisLabels = hasRadarAxisLabels;
  }

  public boolean getHasHiLoLines(){
    return(hasHiLoLines);
  }
  public void setHasHiLoLines(boolean hasHiLoLines){
    this.hasHiLoLines = hasHiLoLines;
  }

  /**
   * Packs the five boolean options into one int: 1 series lines, 2 vary colors, 4 drop line, 8
   * radar axis labels, 0x10 hi-lo lines. With the defaults (1, 2 and 8 set) the result is 11.
   */
  public int getFlagsValue(){
    int value = 0;
    
    if(hasSeriesLines == true){
       value |= 1;
    }
    
    if(useDifferentColor == true){
       value |= 2;
    }
    
    if(hasDropLine == true){
       value |= 4;
    }
    
    if(hasRadarAxisLabels == true){
       value |= 8;
    }
    if(hasHiLoLines == true){
       value |= 0x10;
    }
    return(value);
  }

  /**
   * Inverse of getFlagsValue. Every flag is overwritten, so 0 clears all five; bits above 0x10 are
   * ignored.
   */
  public void setFalgValue(int value){
    hasSeriesLines = ((value & 1) == 1);
    useDifferentColor = ((value & 2) == 2);
    hasDropLine = ((value & 4) == 4);
    hasRadarAxisLabels = ((value & 8) == 8);
    hasHiLoLines = ((value & 0x10) == 0x10);
  }
  
  /**
   * The entries of table, trend line data as read from a file, replace those of this chart type
   * data's own table.
   */
  public void setTendencyDataTable(Vector table){
    tendencyDataTable.clear();
    tendencyDataTable.addAll(table);
  }

  public TendencyDataTable getTendencyDataTable(){
    return(tendencyDataTable);
  }

/**
  * TendencyDataTable represents the tendency lines in a chart.
  */
  public static class TendencyDataTable extends Vector{
    final ChartTypeData owner;

     TendencyDataTable(ChartTypeData owner){
       this.owner = owner;
     }
     /**
      * Removes tld itself, not another line with equal settings, and returns at once, so the loop
      * never runs past the shrunken size. Every element must be a TrendLineData.
      */
     public void removeTendencyData(TrendLineData tld){
       int size = this.size();
       for(int i = 0; i < size; ++i){
         TrendLineData ssitld = (TrendLineData)elementAt(i);
         if(tld == ssitld){
            remove(ssitld);
            return;
         }
       }
    }
 }
 
 /**
  * Rounded to the nearest degree, so the default phi of pi/6 is reported as 30.
  */
 public int getThetaAngle(){
   return((int)Math.round(NumericUtility.convertRadianToDegree(getTheta())));
 }

 public int getPhiAngle(){
   return((int)Math.round(NumericUtility.convertRadianToDegree(getPhi())));
 }
 
 public int getDefaultThetaAngle(){
   return((int)Math.round(NumericUtility.convertRadianToDegree(DEF_THETA)));
 }

 public int getDefaultPhiAngle(){
   return((int)Math.round(NumericUtility.convertRadianToDegree(DEF_PHI)));
 } 
}
