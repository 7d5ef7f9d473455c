/*
 * Holds the chart options as string entries of a Properties table, with a key prefix that tells
 * how each value is read back: BO_ entries go through Boolean.valueOf, BY_ entries through
 * Byte.parseByte, and S_ entries are returned as stored. Each getter parses the stored string on
 * every call, and each setter writes the String.valueOf form of its argument. A missing boolean
 * key reads as false, but a missing byte key throws, so byte options must be set before they are
 * read. The title setters also keep each title's has-flag in step with the text.
 */
package jchart.ui;

import java.util.Properties;

/**
 * Because this is a Properties, the whole option set can be copied, stored or loaded with the
 * inherited Properties methods, and entries written there under these key names are read by the
 * getters here.
 */
public class PropertiesChartOption extends Properties {

    public PropertiesChartOption() {
        super();
    }

    /**
     * Returns this same object rather than a copy, so changes made through either reference show
     * up in both.
     */
    public Properties getTProperties() {
        return this;
    }

    /* --------------------------------------------------------------------------------
     *
     * 											1. Chart Title
     *
     */
    public boolean getHasChartTitle() {
        // Boolean.valueOf returns true only for "true" in any letter case; a missing key (null) or
        // any other text such as "yes" reads as false.
        return Boolean.valueOf(getProperty("BO_HASCHARTTITLE")).booleanValue();
    }

    public void setHasChartTitle(boolean hasChartTitle) {
        setProperty("BO_HASCHARTTITLE", String.valueOf(hasChartTitle));
    }

    /* --------------------------------------------------------------------------------
     *
     * 											2. X-Axis Title
     *
     */
    public boolean getHasXAxisTitle() {
        return Boolean.valueOf(getProperty("BO_HASXAXISTITLE")).booleanValue();
    }

    public void setHasXAxisTitle(boolean hasXAxisTitle) {
        setProperty("BO_HASXAXISTITLE", String.valueOf(hasXAxisTitle));
    }

    /* --------------------------------------------------------------------------------
     *
     * 											3. Y-Axis Title
     *
     */
    public boolean getHasYAxisTitle() {
        return Boolean.valueOf(getProperty("BO_HASYAXISTITLE")).booleanValue();
    }

    public void setHasYAxisTitle(boolean hasYAxisTitle) {
        setProperty("BO_HASYAXISTITLE", String.valueOf(hasYAxisTitle));
    }

    /**
     * Returns chart title
     *
     * @return
     */
    public String getChartTitle() {
        // Returns null if no title was ever stored.
        return getProperty("S_CHARTTITLE");
    }

    /**
     * Sets chart title; an empty title turns the chart title off
     *
     * @param chartTitle
     */
    public void setChartTitle(String chartTitle) {
        // The empty string is the only value that clears the flag; null takes the else branch,
        // sets the flag to true, and then setProperty throws NullPointerException because the
        // underlying Hashtable rejects null values.
        if (chartTitle != null && chartTitle.length() == 0) {
            setHasChartTitle(false);
            // This assigns only the local parameter, so the title entry stored earlier is left as
            // it was; callers should check getHasChartTitle rather than the text alone.
            chartTitle = null;
        } else {
            setHasChartTitle(true);
            setProperty("S_CHARTTITLE", chartTitle);
        }
    }

    /**
     * Returns X-Axis title
     *
     * @return
     */
    public String getXAxisTitle() {
        return getProperty("S_XAXISTITLE");
    }

    /**
     * Sets X-Axis title; an empty title turns the X-Axis title off
     *
     * @param xAxisTitle
     */
    public void setXAxisTitle(String xAxisTitle) {
        // Same rule as setChartTitle: "" turns the flag off and leaves any stored X-axis text in
        // place, while null sets the flag before setProperty throws.
        if (xAxisTitle != null && xAxisTitle.length() == 0) {
            xAxisTitle = null;
            setHasXAxisTitle(false);
        } else {
            setHasXAxisTitle(true);
            setProperty("S_XAXISTITLE", xAxisTitle);
        }
    }

    /**
     * Returns Y-Axis title
     *
     * @return
     */
    public String getYAxisTitle() {
        return getProperty("S_YAXISTITLE");
    }

    /**
     * Sets Y-Axis title; an empty title turns the Y-Axis title off
     *
     * @param yAxisTitle
     */
    public void setYAxisTitle(String yAxisTitle) {
        // Same rule as the other title setters, here for the Y-axis flag and text.
        if (yAxisTitle != null && yAxisTitle.length() == 0) {
            yAxisTitle = null;
            setHasYAxisTitle(false);
        } else {
            setHasYAxisTitle(true);
            setProperty("S_YAXISTITLE", yAxisTitle);
        }
    }

    /* --------------------------------------------------------------------------------
     *
     * 											4. Axis
     *
     */
    public boolean getHasPrimaryItemAxis() {
        // Each of the four axis flags is an independent key; nothing here ties item and value axes
        // together, and an unset flag reads as false.
        return Boolean.valueOf(getProperty("BO_HASPRIMARYITEMAXIS")).booleanValue();
    }

    public void setHasPrimaryItemAxis(boolean hasAxis) {
        setProperty("BO_HASPRIMARYITEMAXIS", String.valueOf(hasAxis));
    }

    public boolean getHasPrimaryValueAxis() {
        return Boolean.valueOf(getProperty("BO_HASPRIMARYVALUEAXIS")).booleanValue();
    }

    public void setHasPrimaryValueAxis(boolean hasAxis) {
        setProperty("BO_HASPRIMARYVALUEAXIS", String.valueOf(hasAxis));
    }

    public boolean getHasSecondaryItemAxis() {
        return Boolean.valueOf(getProperty("BO_HASSECONDARYITEMAXIS")).booleanValue();
    }

    public void setHasSecondaryItemAxis(boolean hasAxis) {
        setProperty("BO_HASSECONDARYITEMAXIS", String.valueOf(hasAxis));
    }

    public boolean getHasSecondaryValueAxis() {
        return Boolean.valueOf(getProperty("BO_HASSECONDARYVALUEAXIS")).booleanValue();
    }

    public void setHasSecondaryValueAxis(boolean hasAxis) {
        setProperty("BO_HASSECONDARYVALUEAXIS", String.valueOf(hasAxis));
    }

    /* --------------------------------------------------------------------------------
     *
     * 											5. Grid
     *
     */
    public boolean getHasItemMajorGridLineGroup() {
        // The four grid flags are likewise independent, so turning off an axis does not clear its
        // grid flags.
        return Boolean.valueOf(getProperty("BO_HASITEMMAJORGRIDLINEGROUP")).booleanValue();
    }

    public boolean getHasItemMinorGridLineGroup() {
        return Boolean.valueOf(getProperty("BO_HASITEMMINORGRIDLINEGROUP")).booleanValue();
    }

    public void setHasItemMajorGridLineGroup(boolean hasMajorGridLineGroup) {
        setProperty("BO_HASITEMMAJORGRIDLINEGROUP", String.valueOf(hasMajorGridLineGroup));
    }

    public void setHasItemMinorGridLineGroup(boolean hasMinorGridLineGroup) {
        setProperty("BO_HASITEMMINORGRIDLINEGROUP", String.valueOf(hasMinorGridLineGroup));
    }

    public boolean getHasValueMajorGridLineGroup() {
        return Boolean.valueOf(getProperty("BO_HASVALUEMAJORGRIDLINEGROUP")).booleanValue();
    }

    public boolean getHasValueMinorGridLineGroup() {
        return Boolean.valueOf(getProperty("BO_HASVALUEMINORGRIDLINEGROUP")).booleanValue();
    }

    public void setHasValueMajorGridLineGroup(boolean hasMajorGridLineGroup) {
        setProperty("BO_HASVALUEMAJORGRIDLINEGROUP", String.valueOf(hasMajorGridLineGroup));
    }

    public void setHasValueMinorGridLineGroup(boolean hasMinorGridLineGroup) {
        setProperty("BO_HASVALUEMINORGRIDLINEGROUP", String.valueOf(hasMinorGridLineGroup));
    }

    /* --------------------------------------------------------------------------------
     *
     * 											6. X-Axis Grid
     *
     */
    public boolean isEnableToHaveXGridLine() {
        // Defaults to false until set.
        return Boolean.valueOf(getProperty("BO_ENABLETOHAVEXGRIDLINE")).booleanValue();
    }

    public void setEnableToHaveXGridLine(boolean isEnableToHaveXGridLine) {
        setProperty("BO_ENABLETOHAVEXGRIDLINE", String.valueOf(isEnableToHaveXGridLine));
    }

    /* --------------------------------------------------------------------------------
     *
     * 											7. Legend
     *
     */
    /**
     * Returns to use legend or not
     *
     * @return
     */
    public boolean getHasLegend() {
        // Unset reads as false, so a chart without this key has no legend.
        return Boolean.valueOf(getProperty("BO_HASLEGEND")).booleanValue();
    }

    public void setHasLegend(boolean hasLegend) {
        setProperty("BO_HASLEGEND", String.valueOf(hasLegend));
    }

    /**
     * Returns legend location
     *
     * @return
     */
    public byte getLegendLocation() {
        // Byte.parseByte(null) throws NumberFormatException, so this fails until setLegendLocation
        // has run; the getter and setter must keep using this exact key string.
        return Byte.parseByte(getProperty("BY_LEGNEDLOCATION"));
    }

    /**
     * Sets legend location
     *
     * @param legendLocation
     */
    public void setLegendLocation(byte legendLocation) {
        // String.valueOf writes the decimal form, for example -1 becomes "-1", which parseByte
        // reads back as -1.
        setProperty("BY_LEGNEDLOCATION", String.valueOf(legendLocation));
    }

    /**
     * Returns data label type
     *
     * @return
     */
    public byte getDataLabelType() {
        // Like the legend location, this throws NumberFormatException while the key is unset.
        return Byte.parseByte(getProperty("BY_DATALABELTYPE"));
    }

    /**
     * Sets data label type
     *
     * @param dataLabelType
     */
    public void setDataLabelType(byte dataLabelType) {
        setProperty("BY_DATALABELTYPE", String.valueOf(dataLabelType));
    }

    /**
     * Returns to have data table
     *
     * @return
     */
    public boolean getHasDataTable() {
        return Boolean.valueOf(getProperty("BO_HASDATATABLE")).booleanValue();
    }

    /**
     * Sets to have data table
     *
     * @param hasDataTable
     */
    public void setHasDataTable(boolean hasDataTable) {
        setProperty("BO_HASDATATABLE", String.valueOf(hasDataTable));
    }

    /**
     * Sets whether or not to show the legend key
     *
     * @param showLegendKey
     */
    public void setShowLegendKey(boolean showLegendKey) {
        setProperty("BO_SHOWLEGENDKEY", String.valueOf(showLegendKey));
    }

    /**
     * Returns whether or not to show the legend key
     *
     * @return
     */
    public boolean getShowLegendKey() {
        // An unset key reads as false.
        return Boolean.valueOf(getProperty("BO_SHOWLEGENDKEY")).booleanValue();
    }

}
