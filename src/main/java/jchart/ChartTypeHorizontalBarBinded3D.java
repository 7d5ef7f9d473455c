/*
 * Marks the horizontal bar chart type as 3D, inheriting all of its layout unchanged.
 */
package jchart;

public class ChartTypeHorizontalBarBinded3D
    extends ChartTypeHorizontalBarBinded
    implements ChartType3D
{
    
}
