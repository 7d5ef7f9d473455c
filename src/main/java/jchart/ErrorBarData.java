/*
 * Holds the settings of one error bar for a series, with plain get and set access to each field;
 * error bar views match entries by seriesIndex when deleted.
 */
package jchart;

public class ErrorBarData {

	/**
	 *    Data structure of an error bar.
	 */

	private int seriesIndex;
	private boolean direction = true;    // true:plus, false:minus
	private byte include = 0;      // 0:nothing, 1:x, 2:y, 3:both
	/**
	 * Type codes are stored as given; neither type nor include is range-checked.
	 */
	private byte type = 0;
	private double amount = 0;
	private double minusValue = 0;

	/**
	 * Defaults are series 0, plus direction, nothing included, and zero type, amount and minus
	 * value.
	 */
	public ErrorBarData() {
	}
	/**
	 * Each value is stored exactly as passed.
	 */
	public ErrorBarData(int seriesIndex, boolean direction,
				    byte include, byte type, double amount, double minusValue) {
		this.seriesIndex = seriesIndex;
		this.direction = direction;
		this.include = include;
		this.type = type;
		this.amount = amount;
		this.minusValue = minusValue;
	}
	public void setDirection(boolean direction) {
		this.direction = direction;
	}
	public boolean getDirection() {
		return direction;
	}
	public void setInclude(byte include) {
		this.include = include;
	}
	public byte getInclude() {
		return include;
	}
	public void setType(byte type) {
		this.type = type;
	} 
	public byte getType() {
		return type;
	} 
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public double getAmount() {
		return amount;   
	}
	public void setMinusValue(double minusValue) {
		this.minusValue = minusValue;
	}
	public double getMinusValue() {
		return minusValue;
	}
	public int getSeriesIndex() {
		return seriesIndex;
	}
	public void setSeriesIndex(int seriesIndex) {
		this.seriesIndex = seriesIndex;
	}
}
