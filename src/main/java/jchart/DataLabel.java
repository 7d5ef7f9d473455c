/*
 * Holds the label settings for one data point, chosen by series and data index: where the label
 * sits, what text type it shows and whether a symbol is drawn. The static helper builds label text
 * for a data element view from its chart data. It reads the indices from the view, not from a
 * DataLabel instance, so it can be called with any label type.
 */
package jchart;

import chartdata.ChartData;

public class DataLabel {
    private int seriesIndex,dataIndex;
    private byte dataLabelPosition,dataLabelType;
    private boolean showDataLabelSymbol;
    public DataLabel(int seriesIndex, int dataIndex, byte dataLabelPosition,
		     byte dataLabelType,boolean showDataLabelSymbol){
	this.seriesIndex=seriesIndex;
	this.dataIndex=dataIndex;
	this.dataLabelPosition=dataLabelPosition;
	this.dataLabelType=dataLabelType;
	this.showDataLabelSymbol=showDataLabelSymbol;
    }
    public DataLabel getClone(){
	// Starts from the two-index constructor and then overwrites its defaults, so all five fields
	// end up matching this label.
	DataLabel clone=new DataLabel(seriesIndex,dataIndex);
	clone.dataLabelPosition=dataLabelPosition;
	clone.dataLabelType=dataLabelType;
	clone.showDataLabelSymbol=showDataLabelSymbol;
	return clone;
    }
    public DataLabel(int seriesIndex, int dataIndex){
	// Defaults are position 2, type 0 (no text, per the switch below) and symbol hidden.
	this(seriesIndex,dataIndex,(byte)2,
	     (byte)0,false);
    }
    /**
     * Leaves every field zero or false, so the position here is 0, not the 2 that the two-index
     * constructor sets.
     */
    public DataLabel(){
    }
    public void setSeriesIndex(int seriesIndex){
	this.seriesIndex=seriesIndex;
    }
    public int getSeriesIndex(){
	return seriesIndex;
    }
    public void setDataIndex(int dataIndex){
	this.dataIndex=dataIndex;
    }
    public int getDataIndex(){
	return dataIndex;
    }
    public void setDataLabelPosition(byte dataLabelPosition){
	this.dataLabelPosition=dataLabelPosition;
    }
    public byte getDataLabelPosition(){
	return dataLabelPosition;
    }
    public void setDataLabelType(byte dataLabelType){
	this.dataLabelType=dataLabelType;
    }
    public byte getDataLabelType(){
	return dataLabelType;
    }
    public void setShowDataLabelSymbol(boolean showDataLabelSymbol){
	this.showDataLabelSymbol=showDataLabelSymbol;
    }
    public boolean getShowDataLabelSymbol(){
	return showDataLabelSymbol;
    }
    public static String getTextOfDataLabelViewAt(DataElementView dev, byte dataLabelType){
	String text=null;
	ChartData cd=dev.getChartData();
	int seriesIndex=dev.getSeriesIndex();
	int dataIndex=dev.getDataIndex();
	// 0: none, 1: value, 2: percent, 3: category, 4: category and percent
	switch(dataLabelType){
	// Type 0, and any type value not listed here, returns null, so callers must handle a missing
	// label.
	case 0:
	    text=null;
	    break;
	case 1:
	    text=new StringBuffer().append(cd.getValue(seriesIndex,dataIndex)).toString();
	    break;
	case 2:
	    text=new StringBuffer().append(cd.getPercentValue(seriesIndex,dataIndex)).toString();
	    break;
	case 3:
	    text=cd.getCategory(dataIndex);
	    break;
	case 4:
	    // Joins the category and the percent with a comma and a space. This is the last case, so
	    // no break is needed.
	    text=new StringBuffer().append(cd.getCategory(dataIndex)).append(", ").
		append(cd.getPercentValue(seriesIndex,dataIndex)).toString();
	}
	return text;
    }
}
