package jchart;

/**
 * Marker interface of the radar chart types.
 */
public interface ChartTypeRadiationInterface {
}
