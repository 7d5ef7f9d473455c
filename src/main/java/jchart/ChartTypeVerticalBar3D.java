package jchart;

/**
 * 3-D clustered columns: the flat column layout with the ChartType3D marker, so each column is
 * painted as a box and the picture extent gets its walls and floor.
 */
public class ChartTypeVerticalBar3D extends ChartType2D implements ChartType3D {

}
