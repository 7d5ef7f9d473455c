/*
 * Empty marker interface, implemented by LinearDataElementView and TendencyLineView.
 */
package jchart;

public interface LinearChartElement{
}
