package jchart;

/**
 * Interface marker for bend line chart
 */
public interface ChartTypeBendLineInterface {
  
}
