/*
 * Holds value-axis settings and works out automatic scale bounds and units from a data minimum and
 * maximum. In linear mode it picks a major unit from a 1, 2, 5 series so that the padded range
 * fits within a quota of units, then derives the minimum, the maximum and the minor unit from it.
 * The steps must run in that order because each one reads fields set by the one before.
 * Logarithmic mode rounds values to powers of ten instead.
 */
package jchart;

import jchart.util.NumericUtility;
import jchart.util.TDouble;

/**
 * the Chart Element which contains attributes for the value axis. 
 */
public class ValueAxisOption extends AxisOption
{
	public ValueAxisOption()
	{
		reversePlotOrder = false;
		hasMajorGridLineGroup = true;
		hasMinorGridLineGroup = false;
		crossesAt = 0.;
	}
	
	
	/**
	 * Copies each listed field into a new instance; any field not listed keeps the constructor's
	 * default.
	 */
	public AxisOption cloneAxisOption()
	{
		ValueAxisOption vao = new ValueAxisOption();
		vao.hasMajorGridLineGroup  = hasMajorGridLineGroup; 
		vao.hasMinorGridLineGroup  = hasMinorGridLineGroup; 
		vao.majorTickMark          = majorTickMark;         
		vao.minorTickMark          = minorTickMark;         
		vao.tickLabelPosition      = tickLabelPosition;     
		vao.maxScaleIsAuto         = maxScaleIsAuto;        
		vao.minScaleIsAuto         = minScaleIsAuto;        
		vao.majorUnitIsAuto        = majorUnitIsAuto;       
		vao.minorUnitIsAuto        = minorUnitIsAuto;       
		vao.maxScale               = maxScale;
		vao.minScale               = minScale;
		vao.majorUnit              = majorUnit;             
		vao.minorUnit              = minorUnit;             
		vao.crosses                = crosses;               
		vao.crossesAt              = crossesAt;             
		vao.displayUnit            = displayUnit;           
		vao.hasDisplayUnitLabel    = hasDisplayUnitLabel;   
		vao.scaleType              = scaleType;             
		vao.reversePlotOrder       = reversePlotOrder; 
		vao.crossesIsAuto          = crossesIsAuto;
		vao.orientation            = orientation;
		return vao;
		
	}
	
	
	public void calibrateAxisMinMaxValueAndUnit(double min, double max, int quataBase)
	{
		// A quota of zero falls back to 10 units per range.
		if (quataBase == 0) quataBase = 10;
		// When both min and max are zero, every setting is left as it is.
		if (min == 0 && max == 0) return;
		
		// scale type 1 is logarithmic
		if (scaleType == 1)
		{
				calibrateAxisMinMaxValueAndUnitByLogarithmic(min, max);
				return;
		}
		
		if (maxScaleIsAuto == false && minScaleIsAuto == false
			&& majorUnitIsAuto == false && minorUnitIsAuto == false)
		{
			return;
		}
		
		// Adds 5% headroom. The minimum drops below zero only for negative data, so min = -10 and
		// max = 100 give -10.5 to 105, an interval of 115.5.
		double expectedMaxScale = max * 1.05;
		double expectedMinScale = (min < 0 ? min * 1.05 : 0);
		double interval = expectedMaxScale - expectedMinScale;

		if (majorUnitIsAuto == true)
		{
			double logTen = NumericUtility.logTen;
			double digitNum = NumericUtility.getDigitNumber(interval);
			double defaultUnit = Math.pow(10, digitNum - 2);
			double quota = Double.MAX_VALUE;
			double unit = defaultUnit;
			int[] factors = { 1, 2, 5};
			int i = 0;
			
			// With a default unit of 1 and an interval of 115.5, the units tried are 1, 2, 5, 10
			// and 20. The quota first falls to 10 or below at 20, since 115.5 / 20 = 5.775, so 20
			// is chosen.
			while (quota > quataBase)
			{
				// grow the unit by 1, 2, 5 steps until the interval fits into quataBase units
				int k = 0;
				while(k < 3 && quota > quataBase)
				{
					unit = defaultUnit * factors[k] * Math.pow(10,i);
					quota = interval/unit;
					k++;
				}
				i++;
			}
			
			setMajorUnit(TDouble.doubleValue(unit));
		}
		if (minScaleIsAuto == true)
		{
			double scale = 0; 
			if (min < 0) 
			{
				// Steps down from one major unit until it passes below the expected minimum. With
				// a unit of 20 and -10.5 it tries 20, 0 and -20, giving -20.
				for (scale = majorUnit; scale >= expectedMinScale; scale -= majorUnit);
			}
			
			setMinScale(TDouble.doubleValue(scale));
		}
		if (maxScaleIsAuto == true)
		{
			// Starts one unit above the minimum and climbs past the expected maximum. From -20
			// with a unit of 20 and a target of 105 it ends at 120.
			double scale = majorUnit + minScale;
			for (; scale <= expectedMaxScale; scale += majorUnit);
			
			setMaxScale(TDouble.doubleValue(scale));
		}
		if (minorUnitIsAuto == true)
		{
			// The minor unit is one fifth of the major unit, so 20 gives 4.
			setMinorUnit(TDouble.doubleValue(majorUnit / 5));
		}
	}
		
	
	/**
	 * An automatic minimum becomes 1 and an automatic maximum becomes ten to the power of one more
	 * than max's digit number. Manual values are rounded up to the next power of ten; for example
	 * 300 gives ceil(log10 300) = 3, which becomes 1000. Automatic units become 10.
	 */
	public void calibrateAxisMinMaxValueAndUnitByLogarithmic(double min, double max)
	{
		double logTen = NumericUtility.logTen;

		if (minScaleIsAuto == true)
		{
			setMinScale(1);
		}
		else
		{
			double digitNum = Math.ceil(Math.log10(minScale));
			double expectedMinScale = Math.pow(10, digitNum);
	
			setMinScale(expectedMinScale);
		}
		if (maxScaleIsAuto == true)
		{
			double digitNum = NumericUtility.getDigitNumber(max);
			double expectedMaxScale = Math.pow(10, digitNum + 1);

			setMaxScale(expectedMaxScale);
		}
		else
		{
			double digitNum = Math.ceil(Math.log10(maxScale));
			double expectedMaxScale = Math.pow(10, digitNum);

			setMaxScale(expectedMaxScale);
		}
		if (majorUnitIsAuto == true)
		{
			setMajorUnit(10);
		}
		else
		{	
			double digitNum = Math.ceil(Math.log10(majorUnit));
			double expectedMajorUnit = Math.pow(10, digitNum);

			setMajorUnit(expectedMajorUnit);
		}
		if (minorUnitIsAuto == true)
		{
			setMinorUnit(10);
		}
		else
		{ 
			double digitNum = Math.ceil(Math.log10(minorUnit));
			double expectedMinorUnit = Math.pow(10, digitNum);

			setMinorUnit(expectedMinorUnit);
		}		
	}		
}
