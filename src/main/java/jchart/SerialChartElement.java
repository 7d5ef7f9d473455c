/*
 * Contract for elements holding a series number; PropertiesProcessor casts to it to read one.
 */
package jchart;

/**
 * 系列番号を保持しているChartElement
 */

public interface SerialChartElement{
    public int getSeriesIndex();
    public void setSeriesIndex(int index);
}
