/*
 * A contract for a chart host that serves series and category data, sums, max/min values and
 * editing, and also manages a component, its view area and the feedback mode. The three fields are
 * interface constants that no implementation can change, so any real state lives in implementing
 * classes.
 */
package jchart;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.ListModel;

public interface TChartInterface {
	/**
	 * This is implicitly public static final and always false. It is not the state returned by the
	 * isFeedBackMode() method of the same name.
	 */
	boolean isFeedBackMode = false;
	boolean seriesLocation = false;
	/**
	 * This is a constant null that is shared by every implementation. setComponent cannot change
	 * it.
	 */
	Component invoke = null;

	/*まず一括削除*/
	 void setClear();
	
	public boolean getSeriesLocation();
    public boolean isFeedBackMode();
    public boolean isEnableChartData();
    public boolean isEnableChangeChartLocation();
    public boolean isMultiSelected();
    public void setFeedBackMode(boolean b);
    public TChartInterface getClone();
    /**
     * 現在のchartMain上に存在するcomponentを再描画する。
     */
    public void repaintComponent();
    
    public int getChartEnableMaxX();
    public int getChartEnableMaxY();
    public void setComponent(Component component);
	 public Rectangle getViewArea();
	 public int getViewAreaX();
	 public int getViewAreaY();
	 public Component getComponent();
	 public String[] getSeriesTitle();
	 public String getSeriesTitle(int seriesIndex);
	 public ListModel getSeriesTitleModel();
	 public double[] getMaxMinValue();
	 public double[][] getMaxMinValues();	//{valueMax,valueMin} {refValueMax,refValueMin}
	 public double[][] getRefMaxMinValues();
	 public String[] getCategory();
	 public String getCategory(int categoryIndex);
	 public int getCategorySize();
	 public double getValue(int seriesIndex ,int valueIndex);
	 public int getSeriesSize();
	 public int getSeriesValueSize(int seriesIndex);
	 public double getSeriesValueSum(int seriesIndex);
	 public double getPercentValue(int seriesIndex ,int valueIndex);
	 public double getSeriesValueAbsSum(int seriesIndex);
	 public double getRefSeriesAbsSum(int seriesIndex);
	 public double getRefSeriesAbsSumAtMinValue();
	 public double getRefSeriesNegativeSumAtMinValue();
	 public String toString(int seriesIndex, int valueIndex);
	 public double[][] getSeries();
	 public double[] getSeriesValues(int seriesIndex);
	 public double[][] getRefSeries();
	 public double getRefSeriesSum(int seriesIndex);
	 public double getAccuMaxValue();
	
	 public boolean setSeriesValue(int seriesIndex ,int valueIndex ,double value);

	 public void deleteSeries(int seriesIndex);
     public void reCalcData();
	 public String[][] getAllData();
	
}
