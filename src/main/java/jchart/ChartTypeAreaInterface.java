package jchart;

/**
 * Interface marker for area chart
 */
public interface ChartTypeAreaInterface {
  
}
