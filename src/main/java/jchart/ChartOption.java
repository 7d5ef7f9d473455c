/*
 * Holds the display options of one chart: title texts with their visibility flags, which item and
 * value axes exist in the primary and secondary groups, legend, data table, border and line flags,
 * overlap and gap width values, and a table of DataLabel entries. The title setters keep each text
 * and its flag in step. getFlagValue and setFlagValue pack the fifteen boolean options into one
 * int bit mask and unpack them again. getClone copies the titles, flags and byte codes, and clones
 * the data-label table.
 */
package jchart;

import java.util.Vector;

 public class ChartOption
 {
   /**
    * Titles start as empty strings, but the setters store an empty string as null, so readers must
    * handle both.
    */
   private String chartTitle = new String();
   private String xAxisTitle = new String();
   private String yAxisTitle = new String();
 
   /**
    * By default only the primary item and value axes are shown.
    */
   private boolean hasPrimaryItemAxis = true, 
     hasPrimaryValueAxis = true,
     hasSecondaryItemAxis = false,
     hasSecondaryValueAxis = false;
 
   /**
    * Byte codes are stored and copied exactly as given; no setter checks their range.
    */
   private byte dataLabelType = 0;
   private byte legendLocation = 3;
   private boolean hasChartTitle = true,
                   hasXAxisTitle = false,
                   hasYAxisTitle = false,
                   hasLegend = true, 
                   hasDataTable = false,
                   hasBorderHorizontal = true,
                   hasBorderVertical = true,
                   hasBorderOutLine = true,
                   showLegendKey = false,
                   hasHiLoLineView = false, 
                   hasDropLineView = false;
 
   /**
    * Both start at 0 and change only through their setters.
    */
   private int overlap, gapWidth;
 
   /**
    * Public, mutable list of DataLabel objects. Its clone override returns a plain Vector filled
    * with the result of getClone() on each entry. Because that result is a plain Vector, cloning
    * it again uses Vector's own shallow clone.
    */
   public Vector dataLabelTable = new Vector() {
     public Object clone()
     {
       Vector  clone = new Vector();
       for (int i = 0; i < dataLabelTable.size(); i++)
       {
         DataLabel cloneData = (DataLabel)dataLabelTable.elementAt(i);
         clone.add(cloneData.getClone());
       }
       return clone;
     }
   };
 
   public ChartOption()
   {
     // Every new option set starts with one DataLabel(-1, -1) entry in the table.
     dataLabelTable.add(new DataLabel(-1, -1));
   }
 
   public ChartOption getClone()
   {
     ChartOption co = new ChartOption();
     co.chartTitle = chartTitle;
     co.xAxisTitle = xAxisTitle;
     co.yAxisTitle = yAxisTitle;
     co.hasPrimaryValueAxis = hasPrimaryValueAxis;
     co.hasSecondaryValueAxis = hasSecondaryValueAxis;
     co.hasPrimaryItemAxis = hasPrimaryItemAxis;
     co.hasSecondaryItemAxis = hasSecondaryItemAxis;
     co.dataLabelType = dataLabelType;
     co.legendLocation = legendLocation;
     co.hasChartTitle = hasChartTitle;
     co.hasXAxisTitle = hasXAxisTitle;
     co.hasYAxisTitle = hasYAxisTitle;
     co.hasLegend = hasLegend;
     co.hasDataTable = hasDataTable;
     co.hasBorderHorizontal = hasBorderHorizontal;
     co.hasBorderVertical = hasBorderVertical;
     co.hasBorderOutLine = hasBorderOutLine;
     co.showLegendKey = showLegendKey;
     co.hasHiLoLineView = hasHiLoLineView;
     co.hasDropLineView = hasDropLineView;
     co.dataLabelTable = (Vector)dataLabelTable.clone();
     return co;
   }
 
   public String getChartTitle()
   {
     return chartTitle;
   }
   public boolean getHasChartTitle()
   {
     return hasChartTitle;
   }
   public void setHasChartTitle(boolean hasChartTitle)
   {
     this.hasChartTitle = hasChartTitle;
   }
   public boolean getHasXAxisTitle()
   {
     return hasXAxisTitle;
   }
   public void setHasXAxisTitle(boolean hasXAxisTitle)
   {
     this.hasXAxisTitle = hasXAxisTitle;
   }
   public boolean getHasYAxisTitle()
   {
     return hasYAxisTitle;
   }
   public void setHasYAxisTitle(boolean hasYAxisTitle)
   {
     this.hasYAxisTitle = hasYAxisTitle;
   }
   /**
    * An empty string is stored as null and clears the flag; any other value, including null, sets
    * the flag. Example: setChartTitle("") leaves getChartTitle() null and getHasChartTitle()
    * false, while setChartTitle(null) leaves the title null with the flag true.
    */
   public void setChartTitle(String chartTitle)
   {
     if (chartTitle != null && chartTitle.length() == 0)
     {
       chartTitle = null;
       hasChartTitle = false;
     }
     else
     {
       hasChartTitle = true;
     }
     this.chartTitle = chartTitle;
   }
   public String getXAxisTitle()
   {
     return xAxisTitle;
   }
   /**
    * Same rule as setChartTitle: an empty string becomes null and clears hasXAxisTitle; any other
    * value sets it.
    */
   public void setXAxisTitle(String xAxisTitle)
   {
     if (xAxisTitle != null && xAxisTitle.length() == 0)
     {
       xAxisTitle = null;
       hasXAxisTitle = false;
     }
     else
     {
       hasXAxisTitle = true;
     }
     this.xAxisTitle = xAxisTitle;
   }
   public String getYAxisTitle()
   {
     return yAxisTitle;
   }
   /**
    * Same rule as setChartTitle: an empty string becomes null and clears hasYAxisTitle; any other
    * value sets it.
    */
   public void setYAxisTitle(String yAxisTitle)
   {
     if (yAxisTitle != null && yAxisTitle.length() == 0)
     {
       yAxisTitle = null;
       hasYAxisTitle = false;
     }
     else
     {
       hasYAxisTitle = true;
     }
     this.yAxisTitle = yAxisTitle;
   }
   // axisType: 0 = item, 1 = value; axisGroup: 0 = primary, 1 = secondary
   public boolean getHasAxis(byte axisType, byte axisGroup)
   {
     // Any pair outside the first three cases, for example (1,1) or (2,0), falls to the last
     // branch and reports the secondary value axis.
     if (axisType == 0 && axisGroup == 0)
     {
       return hasPrimaryItemAxis;
     }
     else if (axisType == 0 && axisGroup == 1)
     {
       return hasSecondaryItemAxis;
     }
     else if (axisType == 1 && axisGroup == 0)
     {
       return hasPrimaryValueAxis;
     }
     else
     {
       return hasSecondaryValueAxis;
     }
   }
 
   /**
    * Unlike getHasAxis, a pair outside the four listed combinations changes nothing.
    */
   public void setHasAxis(byte axisType, byte axisGroup, boolean bool)
   {
     if (axisType == 0 && axisGroup == 0)
    {
       hasPrimaryItemAxis = bool;
     }
     else if (axisType == 0 && axisGroup == 1)
     {
       hasSecondaryItemAxis = bool;
     }
     else if (axisType == 1 && axisGroup == 0)
     {
       hasPrimaryValueAxis = bool;
     }
     else if (axisType == 1 && axisGroup == 1)
     {
       hasSecondaryValueAxis = bool;
     }
   }
   public byte getLegendLocation()
   {
     return legendLocation;
   }
   public void  setLegendLocation(byte legendLocation)
   {
     this.legendLocation = legendLocation;
   }
   public byte getDataLabelType()
   {
      return dataLabelType;
   }
   public void  setDataLabelType(byte dataLabelType)
   {
     this.dataLabelType = dataLabelType;
   }
   public boolean getHasLegend()
   {
     return hasLegend;
   }
   public void setHasLegend(boolean hasLegend)
   {
     this.hasLegend = hasLegend;
   }
   public boolean getHasDataTable()
   {
     return hasDataTable;
   }
   public void setHasDataTable(boolean hasDataTable)
   {
     this.hasDataTable = hasDataTable;
   }
   public boolean getHasBorderHorizontal()
   {
     return hasBorderHorizontal;
   }
   public void setHasBorderHorizontal(boolean hasBorderHorizontal)
   {
     this.hasBorderHorizontal = hasBorderHorizontal;
   }
   public boolean getHasBorderVertical()
   {
     return hasBorderVertical;
   }
   public void setHasBorderVertical(boolean hasBorderVertical)
   {
      this.hasBorderVertical = hasBorderVertical;
   }
   public boolean getHasBorderOutLine()
   {
     return hasBorderOutLine;
   }
   public void setHasBorderOutLine(boolean hasBorderOutLine)
   {
     this.hasBorderOutLine = hasBorderOutLine;
   }
   public void setShowLegendKey(boolean showLegendKey)
   {
     this.showLegendKey = showLegendKey;
   }
   public boolean getShowLegendKey()
   {
     return showLegendKey;
   }
   public void setHasHiLoLineView(boolean hasHiLoLineView)
   {
     this.hasHiLoLineView = hasHiLoLineView;
   }
   public boolean getHasHiLoLineView()
   {
     return hasHiLoLineView;
   }
   public void setHasDropLineView(boolean hasDropLineView)
   {
     this.hasDropLineView = hasDropLineView;
   }
   public boolean getHasDropLineView()
   {
     return hasDropLineView;
   }
   public void setOverlap(int overlap)
   {
     this.overlap = overlap;
   }
   public int getOverlap()
   {
     return overlap;
   }
   public void setGapWidth(int gapWidth)
   {
     this.gapWidth = gapWidth;
   }
   public int getGapWidth()
   {
     return gapWidth;
   }
   /**
    * Packs fifteen flags into one int, one bit each. The value axes take 0x1 and 0x2 and the item
    * axes 0x4 and 0x8. Then come legend, data table, the three borders, legend key, hi-lo and drop
    * lines, and finally the chart, X and Y titles up to 0x4000. Example: the defaults are the
    * primary axes, legend, the three borders and the chart title, giving
    * 0x1|0x4|0x10|0x40|0x80|0x100|0x1000 = 0x11D5.
    */
   public int getFlagValue()
   {
     int value = 0;
     if (hasPrimaryValueAxis)
        value |= 0x1;
     if (hasSecondaryValueAxis)
        value |= 0x2;
     if (hasPrimaryItemAxis)
        value |= 0x4;
     if (hasSecondaryItemAxis)
        value |= 0x8;
     if (hasLegend)
        value |= 0x10;
     if (hasDataTable)
        value |= 0x20;
     if (hasBorderHorizontal)
        value |= 0x40;
     if (hasBorderVertical)
        value |= 0x80;
     if (hasBorderOutLine)
        value |= 0x100;
     if (showLegendKey)
        value |= 0x200;
     if (hasHiLoLineView)
        value |= 0x400;
     if (hasDropLineView)
        value |= 0x800;
     if (hasChartTitle)
        value |= 0x1000;
     if (hasXAxisTitle)
        value |= 0x2000;
     if (hasYAxisTitle)
        value |= 0x4000;
     return value;
   }
   /**
    * Inverse of getFlagValue: each of the fifteen flags is read from its own bit, so
    * setFlagValue(getFlagValue()) leaves them unchanged. Bits above 0x4000 are ignored, and the
    * title texts are left as they are.
    */
   public void setFlagValue(int value)
   {
     hasPrimaryValueAxis = (value & 0x1) ==
                                    0x1 ;
     hasSecondaryValueAxis = (value & 0x2) ==
                                    0x2 ;
     hasPrimaryItemAxis = (value & 0x4) ==
                                    0x4 ;
     hasSecondaryItemAxis = (value & 0x8) ==
                                    0x8 ;
     hasLegend =  (value & 0x10) ==
                                    0x10 ;
     hasDataTable =  (value & 0x20) ==
                                    0x20 ;
     hasBorderHorizontal =  (value & 0x40) ==
                                    0x40 ;
     hasBorderVertical =  (value & 0x80) ==
                                    0x80 ;
     hasBorderOutLine =  (value & 0x100) ==
                                    0x100 ;
     showLegendKey =  (value & 0x200) ==
                                    0x200 ;
     hasHiLoLineView =  (value & 0x400) ==
                                    0x400 ;
     hasDropLineView =  (value & 0x800) ==
                                    0x800 ;
     hasChartTitle =  (value & 0x1000) ==
                                    0x1000 ;
     hasXAxisTitle =  (value & 0x2000) ==
                                    0x2000 ;
     hasYAxisTitle =  (value & 0x4000) ==
                                    0x4000 ;
   }
 }
