package jchart;

import jchart.math.Equation;

/**
 * this class presents trend line options in value axis option.
 * this class has all the information of trend line to be added in the chart.
 */
public class TrendLineData
{
	private int seriesIndex;
	
	private byte tendencyType;
	/**
	 * Order is used only for polynomial lines and period only for moving averages. Both default to
	 * 2.
	 */
	private byte order;
	private byte period;
	
	private boolean nameIsAuto;
	private String tendencyName;
	
	private boolean interceptIsAuto;
	private double intercept;
	
	private boolean displayEq;
	
	private boolean displayRSqure;
	/**
	 * Forward and backward are bytes, so they are limited to -128..127.
	 */
	private byte forward;
	private byte backward;
	/**
	 * The equation, its string and r2 are results of the regression computation, not settings.
	 */
	private Equation equation;
	
	
	private String equationStr;
	private double r2;

	/**
	 * default constructor
	 */
	public TrendLineData()
	{
		tendencyType = 0;
		
		order = 2;
		period = 2;
		
		nameIsAuto = false;
		tendencyName = "";
		
		interceptIsAuto = false;
		intercept = 0;
		
		displayEq = true;
		displayRSqure = false;
		
		forward = 0;
		backward = 0;
		
		equation = new Equation();
		
		equationStr = "";
		r2 = 0;
	}
	
	
	/**
	 * The other fields take their defaults from the no-argument constructor, which leaves
	 * seriesIndex at 0.
	 */
	public TrendLineData(int seriesIndex)
	{
		this();
		this.seriesIndex = seriesIndex;
	}
	
	
	/**
	 * This does not call this(), so equation and equationStr stay null and r2 stays 0 until they
	 * are set. The clone constructor goes through here as well.
	 */
	public TrendLineData(int seriesIndex, byte tendencyType, byte order, byte period, boolean nameIsAuto,
	                     String tendencyName, byte forward, byte backward, boolean interceptIsAuto, double intercept, boolean displayEq,
											 boolean displayRSqure)
	{
		this.seriesIndex = seriesIndex;
		this.tendencyType = tendencyType;
		this.order = order;
		this.period = period;
		this.nameIsAuto = nameIsAuto;
		this.tendencyName = tendencyName;
		this.forward = forward;
		this.backward = backward;
		this.interceptIsAuto = interceptIsAuto;
		this.intercept = intercept;
		this.displayEq = displayEq;
		this.displayRSqure = displayRSqure;
	}
	
	
	/**
	 * clone TrendLineData instance
	 * @param toBeCloned the instance to be cloned
	 */
	public TrendLineData(TrendLineData toBeCloned)
	{
		this(toBeCloned.seriesIndex, toBeCloned.tendencyType, toBeCloned.order, toBeCloned.period, toBeCloned.nameIsAuto,
				 toBeCloned.tendencyName, toBeCloned.forward, toBeCloned.backward, toBeCloned.interceptIsAuto,
				 toBeCloned.intercept, toBeCloned.displayEq, toBeCloned.displayRSqure);
	}
	
	
	/**
	 * return clone of this TrendLineData instance
	 */
	public TrendLineData getClone()
	{
		return new TrendLineData(this);
	}
	
	
	public int getSeriesIndex()
	{
		return seriesIndex;
	}
	
	
	public void setSeriesIndex(int seriesIndex)
	{
		this.seriesIndex = seriesIndex;
	}
	
	
	/**
	 * return the type of trend line
	 */
	public byte getTendencyType()
	{
		return tendencyType;
	}
	
	
	/**
	 * set the type of trend line
	 * @param tendencyType the type of trend line to be set
	 */
	public void setTendencyType(byte tendencyType)
	{
		this.tendencyType = tendencyType;
	}
	
	
	/**
	 * return order which make sense when only type of trend line is polynomial type
	 */
	public byte getOrder()
	{
		return order;
	}
	
	
	/**
	 * set order which make sense when only type of trend line is polynomial type
	 * @param order the order of trend line of polynomial to be set
	 */
	public void setOrder(byte order)
	{
		this.order = order;
	}
	
	
	/**
	 * return period which make sense when only type of trend line is moving average
	 */
	public byte getPeriod()
	{
		return period;
	}
	
	
	/**
	 * set period which make sense when only type of trend line is moving average
	 * @param period the period of trend line of moving average to be set
	 */
	public void setPeriod(byte period)
	{
		this.period = period;
	}
	
	
	/**
	 * return the flag showing whether name of trend line is auto-configured 
	 */
	public boolean getNameIsAuto()
	{
		return nameIsAuto;
	}
	
	
	/**
	 * set the flag showing whether name of trend line is auto-configured 
	 * if the flag is true, name of trend line is configured automatically
	 * @param nameIsAuto the flag showing whether name of trend line is auto-configured
	 */
	public void setNameIsAuto(boolean nameIsAuto)
	{
		this.nameIsAuto = nameIsAuto;
	}
	
	
	/**
	 * return the name of trend line
	 */
	public String getTendencyName()
	{
		return tendencyName;
	}
	
	
	/**
	 * set the name of trend line
	 * @param tendencyName the name of trend line to be set
	 */
	public void setTendencyName(String tendencyName)
	{
		this.tendencyName = tendencyName;
	}
	
	
	/**
	 * return the flag showing whether intercept of trend line is auto-configured 
	 */
	public boolean getInterceptIsAuto()
	{
		return interceptIsAuto;
	}
	
	
	/**
	 * set the flag showing whether intercept of trend line is auto-configured
	 * if the flag is true, intercept of trend line is configured automatically
	 * @param interceptIsAuto the flag showing whether intercept of trend line is auto-configured
	 */
	public void setInterceptIsAuto(boolean interceptIsAuto)
	{
		this.interceptIsAuto = interceptIsAuto;
	}
	
	
	/**
	 * return the intercept of trend line 
	 */
	public double getIntercept()
	{
		return intercept;
	}
	
	
	/**
	 * set the intercept of trend line.
	 * @param intercept the intercept to be set
	 */
	public void setIntercept(double intercept)
	{
		this.intercept = intercept;
	}
	
	
	/**
	 * return the flag showing whether the equation of trend line is to be displayed on chart.area
	 */
	public boolean getDisplayEq()
	{
		return displayEq;
	}
	
	
	/**
	 * set the flag showing whether the equation of trend line is to be displayed on chart area
	 * @param displayEq the flag showing whether the equation of trend line is to be displayed
	 */
	public void setDisplayEq(boolean displayEq)
	{
		this.displayEq = displayEq;
	}
	
	
	/**
	 * return the flag showing whether the value of R2 is to be displayed on chart.area
	 */
	public boolean getDisplayRSqure()
	{
		return displayRSqure;
	}
	
	
	/**
	 * set the flag showing whether the value of R2 is to be displayed on chart area
	 * @param displayRSqure the flag showing whether the value of R2 is to be displayed
	 */
	public void setDisplayRSqure(boolean displayRSqure)
	{
		this.displayRSqure = displayRSqure;
	}
	
	
	/**
	 * return Forward value of trend line data
	 */
	public byte getForward()
	{
		return forward;
	}
	
	
	/**
	 * set Forward value to trend line data
	 */
	public void setForward(byte forward)
	{
		this.forward = forward;
	}
	
	
	/**
	 * return Backward value of trend line data
	 */
	public byte getBackward()
	{
		return backward;
	}
	
	
	/**
	 * set Backward value to trend line data
	 */
	public void setBackward(byte backward)
	{
		this.backward = backward;
	}
	
	
	/**
	 * return the equation string of trend line created by some regression computation
	 */
	public String getEquationStr()
	{
		return equationStr;
	}
	
	
	/**
	 * return the equation of trend line created by some regression computation
	 */
	public Equation getEquation()
	{
		return equation;
	}
	
	
	/**
	 * set the equation string of trend line created by some regression computation
	 */
	public void setEquationStr(String str)
	{
		this.equationStr = str;
	}
	
	
	/**
	 * set the equation of trend line created by some regression computation
	 */
	public void setEquation(Equation equation)
	{
		this.equation = equation;
	}
	
	
	/**
	 * return the r2 of trend line created by some regression computation
	 */
	public double getR2()
	{
		return r2;
	}
	
	
	/**
	 * set the r2 of trend line created by some regression computation
	 */
	public void setR2(double r2)
	{
		this.r2 = r2;
	}
	
	
	/**
	 * returns the integer value which consists of setting values of trend line.
	 * convert setting values into integer
	 */
	public int getFlagValue()
	{
		// Bit 0 is nameIsAuto, bit 1 interceptIsAuto, bit 2 displayEq and bit 3 displayRSqure. The
		// defaults (false, false, true, false) give 4.
		int flag = 0;
		
		if (nameIsAuto == true) flag |= 0x1;
		if (interceptIsAuto == true) flag |= 0x2;
		if (displayEq == true) flag |= 0x4;
		if (displayRSqure == true) flag |= 0x8;
		
		return flag;
	}
	
	
	/**
	 * setting values of trend line according to the integer value which consists of setting values of trend line
	 */
	public void setFlagValue(int flag)
	{
		// This is the inverse of getFlagValue, and bits above 0x8 are ignored. For example, 0x5
		// sets nameIsAuto and displayEq and clears the other two.
		nameIsAuto = (flag & 0x1) == 0x1;
		interceptIsAuto = (flag & 0x2) == 0x2;
		displayEq = (flag & 0x4) == 0x4;
		displayRSqure = (flag & 0x8) == 0x8;		
	}
	
	
	/**
	 * This overloads rather than overrides Object.equals, so hash-based collections do not use it.
	 * It compares settings only, not the equation, its string or r2. The argument must not be
	 * null.
	 */
	public boolean equals(TrendLineData tld)
	{
		if (seriesIndex != tld.seriesIndex) return false;
		if (tendencyType != tld.tendencyType) return false;
		if (order != tld.order) return false;
		if (period != tld.period) return false;
		if (nameIsAuto != tld.nameIsAuto) return false;
		if (tendencyName == null ? tld.tendencyName != null : !tendencyName.equals(tld.tendencyName)) return false;
		if (forward != tld.forward) return false;
		if (backward != tld.backward) return false;
		if (interceptIsAuto != tld.interceptIsAuto) return false;
		if (intercept != tld.intercept) return false;
		if (displayEq != tld.displayEq) return false;
		if (displayRSqure != tld.displayRSqure) return false;
		
		return true;
	}

}
