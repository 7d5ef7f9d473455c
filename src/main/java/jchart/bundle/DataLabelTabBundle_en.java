/*
 * English texts for the data label tab, with the same keys and values as DataLabelPanelBundle_en,
 * so DataLabelPanel.updateLocale can label the panel from either bundle.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class DataLabelTabBundle_en extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * A key that DataLabelPanel reads but is missing here makes getString throw
     * MissingResourceException.
     */
    private Object[][] contents = {
        { "dataLabel", "Data labels"},
        { "none", "None"},
        { "showValue", "Show value"},
        { "showPercent", "Show percent"},
        { "showLabel", "Show label"},
        { "showLabelAndPercent", "Show label and percent"},
        { "showBubbleSizes", "Show bubble sizes"},
        { "legendKeyNextToLabel", "Legend key next to label"}
    };

}
