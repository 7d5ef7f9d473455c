/*
 * Short codes that HelpImageList switches on; compile-time constants, so usable as case labels.
 */
package com.dormedor.help;

public class HelpImageStaticValues {
	public static final short foreward = 6500;
	public static final short close = 6501;
	public static final short backward = 6502;
	public static final short home = 6503;
	public static final short help = 6504;
}
