package jchart;

/**
 * Exploded 3-D pie: every slice is pulled out by a tenth of the radius, as in
 * ChartTypeDoughnutDivided.
 */
public class ChartTypeCircleDivided3D extends ChartTypeCircle3D {

	/**
	 * Leaves a 10% margin for the pulled out slices.
	 */
	public double getOuterRadius(PictureExtent pe){
		return pe.getWidth() / 2.0 * 0.9;
	}

	public void setDataSeriesView(DataSeriesView dataSeriesView){
		super.setDataSeriesView(dataSeriesView);
		double outerRadius = getOuterRadius(dataSeriesView.getPictureExtent());
		DataElementView[] devs = dataSeriesView.getDataElementViews();
		for(int i = 0; i < devs.length; i++)
			scatterPieBy(devs[i], outerRadius / 10);
	}
}
