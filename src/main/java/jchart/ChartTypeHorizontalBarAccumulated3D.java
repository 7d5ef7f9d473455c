/*
 * Inherits the accumulated horizontal bar layout unchanged and adds only the ChartType3D type.
 */
package jchart;

public class ChartTypeHorizontalBarAccumulated3D extends ChartTypeHorizontalBarAccumulated 
	implements ChartType3D {

}
