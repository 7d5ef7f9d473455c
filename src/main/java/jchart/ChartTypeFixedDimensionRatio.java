/*
 * Empty interface that declares no members, so implementing it only adds a type.
 */
package jchart;

public interface ChartTypeFixedDimensionRatio {

}
