/*
 * Holds one axis's settings as package-visible fields with working defaults, read and written
 * through plain accessors. Most codes are only stored here. Tick mark type 0 versus any other
 * value, crosses 2, scale type 1 and the display unit index are interpreted here. getFlagValue and
 * setFalgValue carry the ten booleans as one int; the byte, int and double fields are carried
 * separately. Subclasses build copies through cloneAxisOption and can fill a new instance with
 * copyTo.
 */
package jchart;

import java.util.ResourceBundle;

import jchart.ui.ChartResource;

/**
 * Options of one chart axis: plot order, grid lines, tick marks and labels, scale, crossing point
 * and display unit. The booleans travel packed in one int through getFlagValue/setFalgValue.
 */
public abstract class AxisOption
{
	/** divisors of the display units 0 (none) to 9 (trillions) */
	private static final double[] DISPLAY_UNITS =
		{ 1., 1e2, 1e3, 1e4, 1e5, 1e6, 1e7, 1e8, 1e9, 1e12 };

	/**
	 * Fields are package-visible, so code in the same package may set them directly, bypassing the
	 * setters.
	 */
	boolean reversePlotOrder = false;
	boolean hasMajorGridLineGroup = false;
	boolean hasMinorGridLineGroup = false;
	/** 0 none, 1 outside, 2 inside, 3 cross */
	byte majorTickMark = 1;
	byte minorTickMark = 0;
	byte tickLabelPosition = 3;
	boolean maxScaleIsAuto = true;
	boolean minScaleIsAuto = true;
	boolean majorUnitIsAuto = true;
	boolean minorUnitIsAuto = true;
	/**
	 * The default scale runs from 0 to 1 in five major steps (1 / 0.2) with five minor steps per
	 * major (0.2 / 0.04).
	 */
	double maxScale = 1.;
	double minScale = 0.;
	double majorUnit = 0.2;
	double minorUnit = 0.04;
	/** 2 crosses at the maximum */
	byte crosses = 0;
	double crossesAt = 1.;
	boolean crossesIsAuto = true;
	/** 0 none, 1 hundreds ... 9 trillions */
	byte displayUnit = 0;
	boolean hasDisplayUnitLabel = false;
	/** 0 linear, 1 logarithmic */
	byte scaleType = 0;
	int tickLabelSpacing = 1;
	int tickMarkSpacing = 1;
	boolean axisBetweenCategories = true;
	/** angle of the tick labels in degrees */
	int orientation = 0;

	public abstract AxisOption cloneAxisOption();

	public boolean getReversePlotOrder() { return reversePlotOrder; }
	public void setReversePlotOrder(boolean reversePlotOrder) { this.reversePlotOrder = reversePlotOrder; }

	public boolean getHasMajorGridLineGroup() { return hasMajorGridLineGroup; }
	public void setHasMajorGridLineGroup(boolean b) { hasMajorGridLineGroup = b; }

	public boolean getHasMinorGridLineGroup() { return hasMinorGridLineGroup; }
	public void setHasMinorGridLineGroup(boolean b) { hasMinorGridLineGroup = b; }

	/**
	 * Type 0 is the major tick mark, any other the minor one.
	 */
	public byte getTickMark(byte tickMarkType)
	{
		// Any type other than 0, including an unknown one, reads the minor tick mark.
		return (tickMarkType == 0) ? majorTickMark : minorTickMark;
	}

	public void setTickMark(byte tickMarkType, byte tickMark)
	{
		// setTickMark(1, x) and setTickMark(5, x) both write minorTickMark.
		if (tickMarkType == 0)
			majorTickMark = tickMark;
		else
			minorTickMark = tickMark;
	}

	public byte getTickLabelPosition() { return tickLabelPosition; }
	public void setTickLabelPosition(byte tickLabelPosition) { this.tickLabelPosition = tickLabelPosition; }

	public double getMaxScale() { return maxScale; }
	public void setMaxScale(double maxScale) { this.maxScale = maxScale; }
	public boolean getMaxScaleIsAuto() { return maxScaleIsAuto; }
	public void setMaxScaleIsAuto(boolean b) { maxScaleIsAuto = b; }

	public double getMinScale() { return minScale; }
	public void setMinScale(double minScale) { this.minScale = minScale; }
	public boolean getMinScaleIsAuto() { return minScaleIsAuto; }
	public void setMinScaleIsAuto(boolean b) { minScaleIsAuto = b; }

	public double getMajorUnit() { return majorUnit; }
	public void setMajorUnit(double majorUnit) { this.majorUnit = majorUnit; }
	public boolean getMajorUnitIsAuto() { return majorUnitIsAuto; }
	public void setMajorUnitIsAuto(boolean b) { majorUnitIsAuto = b; }

	public double getMinorUnit() { return minorUnit; }
	public void setMinorUnit(double minorUnit) { this.minorUnit = minorUnit; }
	public boolean getMinorUnitIsAuto() { return minorUnitIsAuto; }
	public void setMinorUnitIsAuto(boolean b) { minorUnitIsAuto = b; }

	public byte getCrosses() { return crosses; }
	public void setCrosses(byte crosses) { this.crosses = crosses; }

	/**
	 * Crosses code 2 means the other axis crosses at this axis' maximum.
	 */
	public boolean isMaxCrosses() { return crosses == 2; }

	public boolean isAutoCrosses() { return crossesIsAuto; }
	public void setAutoCrosses(boolean b) { crossesIsAuto = b; }

	public double getCrossesAt() { return crossesAt; }
	/**
	 * Setting the crossing value leaves crossesIsAuto unchanged, so callers clear the auto flag
	 * separately.
	 */
	public void setCroessAt(double crossesAt) { this.crossesAt = crossesAt; }

	public byte getDisplayUnit() { return displayUnit; }
	public void setDisplayUnit(byte displayUnit) { this.displayUnit = displayUnit; }

	public boolean getHasDisplayUnitLabel() { return hasDisplayUnitLabel; }
	public void setHasDisplayUnitLabel(boolean b) { hasDisplayUnitLabel = b; }

	public byte getScaleType() { return scaleType; }
	public void setScaleType(byte scaleType) { this.scaleType = scaleType; }
	public boolean isLogarithmicScale() { return scaleType == 1; }
	/**
	 * Passing false resets the scale to code 0 even if scaleType held some other code.
	 */
	public void setLogarithmicScaleType(boolean b) { scaleType = (byte) (b ? 1 : 0); }

	public int getTickLabelSpacing() { return tickLabelSpacing; }
	public void setTickLabelSpacing(int spacing) { tickLabelSpacing = spacing; }

	public int getTickMarkSpacing() { return tickMarkSpacing; }
	public void setTickMarkSpacing(int spacing) { tickMarkSpacing = spacing; }

	public boolean getAxisBetweenCategories() { return axisBetweenCategories; }
	public void setAxisBetweenCategories(boolean b) { axisBetweenCategories = b; }

	public int getOrientation() { return orientation; }
	public void setOrientation(int orientation) { this.orientation = orientation; }

	/**
	 * The divisor of the display unit: 1 for none, 100 for hundreds ... 1e9 for billions, 1e12
	 * for trillions. An unknown code divides by 1.
	 */
	public double getConvertedDisplayUnit()
	{
		// Code 5 gives 1e6 and code 9 gives 1e12, because the table jumps from billions to
		// trillions. Code 12 or any negative code falls back to 1.
		if (displayUnit < 0 || displayUnit >= DISPLAY_UNITS.length)
			return 1.;
		return DISPLAY_UNITS[displayUnit];
	}

	/**
	 * The localized name of the display unit, from AxisGridTabBundle "displayUnits".
	 */
	public String getDisplayUnitLabel()
	{
		// The bundle is looked up on every call using ChartResource's current locale. Each row of
		// "displayUnits" holds the display name in its first column.
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/AxisGridTabBundle",
		                                                                      ChartResource.getLocale());
		String[][] units = (String[][]) bundle.getObject("displayUnits");
		// A code with no matching row gives an empty label instead of failing.
		if (displayUnit < 0 || displayUnit >= units.length)
			return "";
		return units[displayUnit][0];
	}

	/**
	 * Packs the booleans into bits 0x1 to 0x200; setFalgValue is its exact inverse.
	 */
	public int getFlagValue()
	{
		// With the defaults, bits 0x8, 0x10, 0x20, 0x40, 0x100 and 0x200 are set, which packs to
		// 0x378 (888).
		int value = 0;
		if (reversePlotOrder)
			value |= 0x1;
		if (hasMajorGridLineGroup)
			value |= 0x2;
		if (hasMinorGridLineGroup)
			value |= 0x4;
		if (maxScaleIsAuto)
			value |= 0x8;
		if (minScaleIsAuto)
			value |= 0x10;
		if (majorUnitIsAuto)
			value |= 0x20;
		if (minorUnitIsAuto)
			value |= 0x40;
		if (hasDisplayUnitLabel)
			value |= 0x80;
		if (axisBetweenCategories)
			value |= 0x100;
		if (crossesIsAuto)
			value |= 0x200;
		return value;
	}

	public void setFalgValue(int value)
	{
		// Every one of the ten flags is overwritten and bits above 0x200 are ignored. A value of 0
		// therefore clears the auto flags as well.
		reversePlotOrder = (value & 0x1) == 0x1;
		hasMajorGridLineGroup = (value & 0x2) == 0x2;
		hasMinorGridLineGroup = (value & 0x4) == 0x4;
		maxScaleIsAuto = (value & 0x8) == 0x8;
		minScaleIsAuto = (value & 0x10) == 0x10;
		majorUnitIsAuto = (value & 0x20) == 0x20;
		minorUnitIsAuto = (value & 0x40) == 0x40;
		hasDisplayUnitLabel = (value & 0x80) == 0x80;
		axisBetweenCategories = (value & 0x100) == 0x100;
		crossesIsAuto = (value & 0x200) == 0x200;
	}

	/**
	 * Copies every field of this option into the given one.
	 */
	protected AxisOption copyTo(AxisOption ao)
	{
		// A field added to the class must also be copied here, or copies silently keep its
		// default. Returning ao lets a subclass fill a new instance and return it in one
		// expression.
		ao.reversePlotOrder = reversePlotOrder;
		ao.hasMajorGridLineGroup = hasMajorGridLineGroup;
		ao.hasMinorGridLineGroup = hasMinorGridLineGroup;
		ao.majorTickMark = majorTickMark;
		ao.minorTickMark = minorTickMark;
		ao.tickLabelPosition = tickLabelPosition;
		ao.maxScaleIsAuto = maxScaleIsAuto;
		ao.minScaleIsAuto = minScaleIsAuto;
		ao.majorUnitIsAuto = majorUnitIsAuto;
		ao.minorUnitIsAuto = minorUnitIsAuto;
		ao.maxScale = maxScale;
		ao.minScale = minScale;
		ao.majorUnit = majorUnit;
		ao.minorUnit = minorUnit;
		ao.crosses = crosses;
		ao.crossesAt = crossesAt;
		ao.crossesIsAuto = crossesIsAuto;
		ao.displayUnit = displayUnit;
		ao.hasDisplayUnitLabel = hasDisplayUnitLabel;
		ao.scaleType = scaleType;
		ao.tickLabelSpacing = tickLabelSpacing;
		ao.tickMarkSpacing = tickMarkSpacing;
		ao.axisBetweenCategories = axisBetweenCategories;
		ao.orientation = orientation;
		return ao;
	}
}
