/*
 * Empty interface with no members, usable only as a type marker.
 */
package jchart;

public interface ZAxisChartType3D
{}
