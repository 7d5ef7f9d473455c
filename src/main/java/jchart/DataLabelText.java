package jchart;

import jchart.editor.AStyledText;

/**
 * The text of the data label of one value (levelID = data index), made by
 * DataSeriesView.applyDataLabelView beside the value's element. A press on it selects the series.
 */
public class DataLabelText extends TextualChartElement
	implements UnSelectable, UnMovable, UnResizable, MultipleChild, ParentToolTip
{
	/**
	 * No box is drawn; setTextBounds places the text.
	 */
	public DataLabelText(ChartElement parent, int levelID, AStyledText styledText)
	{
		super(parent, levelID, null, null, styledText);
	}
	
	
	public DataLabelText(DataLabelText clone)
	{
		super(clone);
	}
	
	
	public ChartElement getClone()
	{
		return new DataLabelText(this);
	}
	
	
	public ChartElement cloneSelf(ChartElement parent)
	{
		DataLabelText element = new DataLabelText(parent, levelID, styledText.getClone());
		element.setShape(cloneShapeAndShapeStyle().getShape());
		return element;
	}
	
	
	public String toString()
	{
		return parent.toString();
	}
}
