package jchart;

/**
 * 3-D columns drawn as cylinders: cones whose top is as wide as the base.
 */
public class ChartTypeCylinder extends ChartTypeCone {

	protected double getTopRatio(){
		return 1;
	}
}
