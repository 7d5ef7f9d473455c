package jchart;

/**
 * Marker interface of the percent-stacked chart types.
 */
public interface ChartTypePercentedInterface {
}
