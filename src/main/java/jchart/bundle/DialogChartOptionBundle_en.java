package jchart.bundle;

import java.util.ListResourceBundle;

/**
 * This bundle has the same key set as the ja, zh and zh_TW chart option bundles. If a key is
 * renamed in only one of them, lookups for that locale miss.
 */
public class DialogChartOptionBundle_en extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Title fields end with a colon, while the checkbox labels for the same axes do not.
     */
    private Object[][] contents = {
            { "title1", "Chart Options" },
            { "title2", "Chart Wizard - Step 3 of 4 - Chart Options" },
            { "chartTitle", "Chart title:" },
            { "xAxisTitle", "Category (X) axis:" },
            { "yAxisTitle", "Value (Y) axis:" },
            { "secondXTitle", "Second category (X) axis:" },
            { "secondYTitle", "Second value (Y) axis:" },
            { "primaryAxis", "Primary axis" },
            { "checkXAxis", "Category (X) axis" },
            { "auto", "Automatic" },
            { "category", "Category" },
            { "timeScale", "Time-scale" },
            { "checkYAxis", "Value (Y) axis" },
            { "checkZAxis", "Value (Z) axis" },
            { "gridXAxis", "Category (X) axis" },
            { "gridYAxis", "Value (Y) axis" },
            { "xMajorGrid", "Major gridlines" },
            { "xMinorGrid", "Minor gridlines" },
            { "yMajorGrid", "Major gridlines" },
            { "yMinorGrid", "Minor gridlines" },
            { "showLegend", "Show legend" },
            { "hasDataTable", "Show data table" },
            { "labelLegendKey", "Show legend keys" },
            { "ok", "OK" },
            { "cancel", "Cancel" } };
}
