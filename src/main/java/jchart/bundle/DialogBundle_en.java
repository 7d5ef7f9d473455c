/*
 * English strings of the chart dialogs: tab titles, the titles of each Format dialog and of the
 * chart options step, and the OK, Cancel and wizard button captions. Lookups go by key name, so a
 * key renamed here but not in the other locale bundles fails for those locales, and a caption edit
 * changes only the English text.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

/**
 * English texts for the chart dialogs, looked up by key through ResourceBundle; keys match
 * DialogBundle_ja.
 */
public class DialogBundle_en extends ListResourceBundle {
    /**
     * ListResourceBundle reads these rows when it builds its key table, and every later lookup is
     * served from that table.
     */
    protected Object[][] getContents(){
        return contents;
    }

    /**
     * The leading and trailing spaces in the tab values are part of the text. getString returns
     * them untrimmed, so the padding shows in each tab title. The Next and Back captions carry
     * their arrow signs as plain text.
     */
    private Object[][] contents ={
        {"titleTab", "   Titles   "},
        {"axisTab", "   Axes    "},
        {"gridTab", "  Gridlines "},
        {"legendTab", "  Legend   "},
        {"dataLabelTab", " Data Labels "},
        {"dataTableTab", " Data Table "},
        {"fontTab", "   Font  "},
        {"patternTab", "   Patterns  "},
        {"yErrorBarTab", "Y Error Bars"},
        {"seriesOrderTab", "Series Order"},
        {"optionTab", "   Options  "},
        {"placementTab", "   Placement  "},
        {"alignmentTab", "   Alignment "},
        {"propertyTab", "   Properties "},
        {"scaleTab", "   Scale  "},
        {"numberTab", " Number "},
        {"typeTab", "   Type  "},
        {"gradientTab", "Gradient"},
        {"textureTab", "   Texture  "},
        {"patternTab", "   Pattern "},
        {"pictureTab", "   Picture  "},
        {"sample", "Sample:"},
        {"chartOption", "Chart Options"},
        {"processChartOption", "Chart Wizard - Step 3 of 4 - Chart Options"},
        {"dataTable", "Format Data Table"},
        {"dataSeries", "Format Data Series"},
        {"dataElement", "Format Data Point"},
        {"legend", "Format Legend"},
        {"legendEntry", "Format Legend Entry"},
        {"legendKey", "Format Legend Key"},
        {"chartTitle", "Format Chart Title"},
        {"chartArea", "Format Chart Area"},
        {"graphExtent", "Format Plot Area"},
        {"gridLine", "Format Gridlines"},
        {"axisTitle", "Format Axis Title"},
        {"axis", "Format Axis"},
        {"floor", "Format Floor"},
        {"walls", "Format Walls"},
        {"dropLine", "Format Drop Lines"},
        {"errorBar", "Format Error Bars"},
        {"hiLoLine", "Format High-Low Lines"},
        {"trendLine", "Format Trendline"},
        {"fillEffect", "Fill Effects"},
        {"ok", "OK"},
        {"cancel", "Cancel"},
        {"next", "Next >"},
        {"back", "< Back"},
        {"finish", "Finish"}
    };
}
