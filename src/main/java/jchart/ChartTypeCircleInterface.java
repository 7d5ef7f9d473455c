package jchart;

/**
 * Marker interface of the pie chart types.
 */
public interface ChartTypeCircleInterface {
}
