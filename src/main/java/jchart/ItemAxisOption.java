package jchart;

/**
 * Options of the item (category) axis. The value axis crosses at category 1 by default, every
 * category gets a label and a tick mark, and there are no grid lines.
 */
public class ItemAxisOption extends AxisOption
{
	public ItemAxisOption()
	{
		reversePlotOrder = false;
		hasMajorGridLineGroup = false;
		hasMinorGridLineGroup = false;
		crossesAt = 1.;
		tickLabelSpacing = 1;
		tickMarkSpacing = 1;
	}

	public AxisOption cloneAxisOption()
	{
		return copyTo(new ItemAxisOption());
	}
}
