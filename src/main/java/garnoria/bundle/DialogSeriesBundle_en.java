/*
 * Supplies the English text for the series dialog: three titled-border captions, a trend check
 * box, step and stop labels, radio buttons and the dialog buttons.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 英语
 */
public class DialogSeriesBundle_en extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * The values carry no bracketed letters such as (H), while the Japanese table adds them to
     * most options.
     */
    private Object[][] contents = {
        {"titledBorder1", "Series in"},
        {"titledBorder2", "Type"},
        {"titledBorder3", "Date unit"},
        {"trendCheckBox", "Trend"},
        {"stepLabel", "Step value:"},
        {"stopLabel", "Stop value:"},
        {"rowsRadioBtn", "Rows"},
        {"colRadioBtn", "Columns"},
        {"linearRadioBtn", "Linear"},
        {"growthRadioBtn", "Growth"},
        {"dateRadioBtn", "Date"},
        {"autoFillRadioBtn", "AutoFill"},
        {"dayRadioBtn", "Day"},
        {"weekdayRadioBtn", "Weekday"},
        {"monthRadioBtn", "Month"},
        {"yearRadioBtn", "Year"},
        {"title", "Series"},
        {"okBtn", "OK"},
        {"cancelBtn", "Cancel"},
        {"helpBtn", "Help"}};
}
