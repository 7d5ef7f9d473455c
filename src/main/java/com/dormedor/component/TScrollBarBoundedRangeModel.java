package com.dormedor.component;

import javax.swing.DefaultBoundedRangeModel;

/**
 * A bounded range model whose maximum can be capped. With a cap, a larger maximum is cut down to
 * it and the value is moved so that value + extent stays within the maximum.
 */
public class TScrollBarBoundedRangeModel extends DefaultBoundedRangeModel
{
	/**
	 * No cap by default.
	 */
	private int maxLimit = Integer.MAX_VALUE;

	public TScrollBarBoundedRangeModel(int value, int extent, int min, int max)
	{
		super(value, extent, min, max);
	}

	/**
	 * Setting a cap applies it at once to the current maximum.
	 */
	public void setMaxLimit(int maxLimit)
	{
		this.maxLimit = maxLimit;
		setRangeProperties(getValue(), getExtent(), getMinimum(), getMaximum(), getValueIsAdjusting());
	}

	public int getMaxLimit()
	{
		return maxLimit;
	}

	/**
	 * For example a cap of 255, extent 10 and a requested maximum of 1000 with value 300 give
	 * maximum 255 and value 245.
	 */
	public void setRangeProperties(int newValue, int newExtent, int newMin, int newMax, boolean adjusting)
	{
		if (newMax > maxLimit)
			newMax = maxLimit;
		if (newExtent > newMax - newMin)
			newExtent = Math.max(0, newMax - newMin);
		if (newValue + newExtent > newMax)
			newValue = newMax - newExtent;
		if (newValue < newMin)
			newValue = newMin;
		super.setRangeProperties(newValue, newExtent, newMin, newMax, adjusting);
	}

	public void setMaximum(int n)
	{
		if (n > maxLimit)
			n = maxLimit;
		super.setMaximum(n);
	}
}
