package jchart;

/**
* Marker interface for the chart type of Distribution.
*
*/
public interface ChartTypeDistributionInterface{
}
