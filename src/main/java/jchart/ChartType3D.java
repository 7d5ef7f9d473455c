/*
 * Marker with no members; ChartTypeBendLine tests for it to give 3D line charts a black fill.
 */
package jchart;

public interface ChartType3D {

}
