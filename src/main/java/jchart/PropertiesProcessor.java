/*
 * Static converters between chart model objects and the property beans the UI edits.
 * setChartOptionProperties snapshots the chart title, axes, gridline groups, legend and data table
 * flags into a new PropertiesChartOption. setPropertiesTrendLineData fills a
 * PropertiesTrendLineData, either from an existing trend line or from fresh defaults for a series.
 * setTrendLineData copies the edited properties back into a new TrendLineData.
 */
package jchart;

import jchart.ui.PropertiesChartOption;
import jchart.ui.PropertiesTrendLineData;

public class PropertiesProcessor {

    public PropertiesProcessor() {
    }

    /**
     * @param chart Chart
     * @return PropertiesChartOption をチャートオプションから作成して返す
     */
    static public PropertiesChartOption setChartOptionProperties(Chart chart) {
        // The chart option, chart type and both axis options must all be non-null, or the getter
        // calls below fail.
        ChartOption chartOption = chart.getChartOption();
        ChartType ct = chart.getChartType();
        ItemAxisOption iao = chart.getItemAxisOption();
        ValueAxisOption vao = chart.getValueAxisOption();
        PropertiesChartOption properties = new PropertiesChartOption();

        // チャート関連のオプションの設定
        properties.setHasChartTitle(chartOption.getHasChartTitle());
        properties.setHasXAxisTitle(chartOption.getHasXAxisTitle());
        properties.setHasYAxisTitle(chartOption.getHasYAxisTitle());
        properties.setChartTitle(chartOption.getChartTitle());
        properties.setXAxisTitle(chartOption.getXAxisTitle());
        properties.setYAxisTitle(chartOption.getYAxisTitle());
        // As the setters pair them, the first byte picks the axis kind (0 item, 1 value) and the
        // second picks primary (0) or secondary (1).
        properties.setHasPrimaryItemAxis(chartOption.getHasAxis((byte) 0 ,(byte) 0));
        properties.setHasPrimaryValueAxis(chartOption.getHasAxis((byte) 1 ,(byte) 0));
        properties.setHasSecondaryItemAxis(chartOption.getHasAxis((byte) 0 ,(byte) 1));
        properties.setHasSecondaryValueAxis(chartOption.getHasAxis((byte) 1 ,(byte) 1));
        // Whether an X gridline is possible depends on the chart type, not on the chart options.
        properties.setEnableToHaveXGridLine(ct.isEnableToHaveXGridLine());
        properties.setHasItemMajorGridLineGroup(iao.getHasMajorGridLineGroup());
        properties.setHasItemMinorGridLineGroup(iao.getHasMinorGridLineGroup());
        properties.setHasValueMajorGridLineGroup(vao.getHasMajorGridLineGroup());
        properties.setHasValueMinorGridLineGroup(vao.getHasMinorGridLineGroup());
        properties.setLegendLocation(chartOption.getLegendLocation());
        properties.setHasDataTable(chartOption.getHasDataTable());
        properties.setShowLegendKey(chartOption.getShowLegendKey());
        return properties;
    }

    /**
     * PropertiesTrendLineDataをTrendLineDataから作成して返す
     * mode==trueの時のみchartElementはTendencyLineViewのインスタンスとなる
     */
    static public PropertiesTrendLineData setPropertiesTrendLineData(ChartElement chartElement, boolean mode) {
        TrendLineData tendencyLineData;
        // In true mode the element must be a TendencyLineView, or the cast throws
        // ClassCastException. Its existing data is reused.
        if (mode) {
            tendencyLineData = ( (TendencyLineView) chartElement).getTrendLineData();
        } else {
            int seriesIndex;
            // For a new trend line, elements without a series number fall back to series 0.
            if (ChartElement.isSerialChartElement(chartElement)) {
                seriesIndex = ( (SerialChartElement) chartElement).getSeriesIndex();
            } else {
                seriesIndex = 0;
            }
            tendencyLineData = new TrendLineData(seriesIndex);
        }
        PropertiesTrendLineData properties = new PropertiesTrendLineData();
        properties.setOrder(tendencyLineData.getOrder());
        properties.setPeriod(tendencyLineData.getPeriod());
        properties.setSeriesIndex(tendencyLineData.getSeriesIndex());
        properties.setTendencyType(tendencyLineData.getTendencyType());
        properties.setDisplayEq(tendencyLineData.getDisplayEq());
        properties.setDisplayRSqure(tendencyLineData.getDisplayRSqure());
        properties.setAutoName(tendencyLineData.getNameIsAuto());
        properties.setTendencyName(tendencyLineData.getTendencyName());
        properties.setForward(tendencyLineData.getForward());
        properties.setBackward(tendencyLineData.getBackward());
        // In both modes the series titles come from the element's chart data, which must be
        // available.
        properties.setSeriesTitleList(chartElement.getChartData().getSeriesTitleModel());
        return properties;
    }

    /**
     * Builds a new TrendLineData with the no-arg constructor and copies back the same ten settings
     * the forward conversion reads. The series title list is not copied back.
     */
    static public TrendLineData setTrendLineData(PropertiesTrendLineData ptld) {
        TrendLineData tendencyLineData = new TrendLineData();
        tendencyLineData.setDisplayEq(ptld.isDisplayEq());
        tendencyLineData.setDisplayRSqure(ptld.isDisplayRSqure());
        tendencyLineData.setNameIsAuto(ptld.isAutoName());
        tendencyLineData.setTendencyName(ptld.getTendencyName());
        tendencyLineData.setForward(ptld.getForward());
        tendencyLineData.setBackward(ptld.getBackward());
        tendencyLineData.setOrder(ptld.getOrder());
        tendencyLineData.setPeriod(ptld.getPeriod());
        tendencyLineData.setSeriesIndex(ptld.getSeriesIndex());
        tendencyLineData.setTendencyType(ptld.getTendencyType());
        return tendencyLineData;
    }

}
