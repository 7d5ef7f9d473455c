/*
 * Defines twelve consecutive short image numbers, 5000 through 5011, which the image lookup uses
 * as switch case labels.
 */
package com.dormedor.tgraphics.images;

/**
 * 
 * TGraphicsImageStaticValues class
 * 
 */
public class TGraphicsImageStaticValues {

	/**
	 * Values must stay distinct, because duplicate case labels in the lookup switch would not
	 * compile.
	 */
	public final static short tx_1 = 5000;

	public final static short tx_2 = 5001;

	public final static short tx_3 = 5002;

	public final static short tx_4 = 5003;

	public final static short tx_5 = 5004;

	public final static short tx_6 = 5005;

	public final static short tx_7 = 5006;

	public final static short tx_8 = 5007;

	public final static short tx_9 = 5008;

	public final static short tx_10 = 5009;

	public final static short tx_11 = 5010;

	public final static short tx_12 = 5011;

}
