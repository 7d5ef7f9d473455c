package jchart;

/**
 * Interface marker for accumulated chart
 */
public interface ChartTypeAccumulatedInterface {
    
}
