/*
 * Stores the settings of one trend line as string entries of a Properties table: byte, int and
 * double settings are written with String.valueOf and parsed back on each get, and booleans read
 * as false until set. The byte constants name the tendency types that setTendencyType stores. The
 * series title list is the only setting kept in an ordinary field instead of the table.
 */
package jchart.ui;

import java.util.Properties;

import javax.swing.ListModel;

public class PropertiesTrendLineData extends Properties {

    /**
     * Values 0 to 5 for the BY_TENDENCYTYPE entry; nothing here checks that a stored byte is one
     * of them.
     */
    public static final byte TREND_LINE_LINEAR_TYPE = 0;
    public static final byte TREND_LINE_LOG_TYPE = 1;
    public static final byte TREND_LINE_POLY_TYPE = 2;
    public static final byte TREND_LINE_POWER_TYPE = 3;
    public static final byte TREND_LINE_EXP_TYPE = 4;
    public static final byte TREND_LINE_MOVING_AVG_TYPE = 5;
    /**
     * Not a table entry, so anything that reads only the key-value entries, such as
     * Properties.store, leaves it out.
     */
    private ListModel seriesTitleList;

    public PropertiesTrendLineData() {
        super();
    }

    public Properties getTProperties() {
        return this;
    }

    public byte getTendencyType() {
        // Byte.parseByte throws NumberFormatException while the key is unset, and the same holds
        // for the order, period, forward and backward getters.
        return Byte.parseByte(getProperty("BY_TENDENCYTYPE"));
    }

    public void setTendencyType(byte tendencyType) {
        setProperty("BY_TENDENCYTYPE", String.valueOf(tendencyType));
    }

    public byte getOrder() {
        return Byte.parseByte(getProperty("BY_ORDER"));
    }

    public void setOrder(byte order) {
        setProperty("BY_ORDER", String.valueOf(order));
    }

    public byte getPeriod() {
        return Byte.parseByte(getProperty("BY_PERIOD"));
    }

    public void setPeriod(byte period) {
        setProperty("BY_PERIOD", String.valueOf(period));
    }

    public byte getForward() {
        return Byte.parseByte(getProperty("BY_FORWARD"));
    }

    public void setForward(byte forward) {
        setProperty("BY_FORWARD", String.valueOf(forward));
    }

    public byte getBackward() {
        return Byte.parseByte(getProperty("BY_BACKWARD"));
    }

    public void setBackward(byte backward) {
        setProperty("BY_BACKWARD", String.valueOf(backward));
    }

    public boolean isAutoName() {
        // The boolean options read as false until set, since Boolean.valueOf(null) is false.
        return Boolean.valueOf(getProperty("BO_AUTONAME")).booleanValue();
    }

    public void setAutoName(boolean autoName) {
        setProperty("BO_AUTONAME", String.valueOf(autoName));
    }

    public boolean isAutoIntercept() {
        return Boolean.valueOf(getProperty("BO_AUTOINTERCEPT")).booleanValue();
    }

    public void setAutoIntercept(boolean autoIntercept) {
        setProperty("BO_AUTOINTERCEPT", String.valueOf(autoIntercept));
    }

    public boolean isDisplayEq() {
        return Boolean.valueOf(getProperty("BO_DISPLAYEQ")).booleanValue();
    }

    public void setDisplayEq(boolean displayEq) {
        setProperty("BO_DISPLAYEQ", String.valueOf(displayEq));
    }

    public boolean isDisplayRSqure() {
        return Boolean.valueOf(getProperty("BO_DISPLAYRSQURE")).booleanValue();
    }

    public void setDisplayRSqure(boolean displayRSqure) {
        setProperty("BO_DISPLAYRSQURE", String.valueOf(displayRSqure));
    }

    public String getTendencyName() {
        return getProperty("S_TENDENCYNAME");
    }

    public void setTendencyName(String tendencyName) {
        // A null name makes setProperty throw NullPointerException, because the underlying
        // Hashtable rejects null values.
        setProperty("S_TENDENCYNAME", tendencyName);
    }

    public double getIntercept() {
        // Unlike the byte and int getters, an unset intercept makes Double.parseDouble throw
        // NullPointerException rather than NumberFormatException.
        return Double.parseDouble(getProperty("D_INTERCEPT"));
    }

    public void setIntercept(double intercept) {
        // String.valueOf(double) round-trips exactly, for example 2.5 becomes "2.5" and parses
        // back to 2.5.
        setProperty("D_INTERCEPT", String.valueOf(intercept));
    }

    public int getSeriesIndex() {
        // Integer.parseInt throws NumberFormatException while the series index is unset.
        return Integer.parseInt(getProperty("I_SERIESINDEX"));
    }

    public void setSeriesIndex(int seriesIndex) {
        setProperty("I_SERIESINDEX", String.valueOf(seriesIndex));
    }

    public ListModel getSeriesTitleList() {
        return seriesTitleList;
    }

    /**
     * Sets series title list
     *
     * @param seriesTitleList
     */
    public void setSeriesTitleList(ListModel seriesTitleList) {
        this.seriesTitleList = seriesTitleList;
    }

}
