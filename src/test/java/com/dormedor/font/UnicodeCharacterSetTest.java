package com.dormedor.font;

import static org.junit.Assert.assertEquals;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

import org.junit.Test;

/**
 * The simplified and traditional tables follow one rule checked against the JDK charsets:
 * simplified is GB2312 without Big5, traditional is Big5 without GB2312, and the rest of
 * U+4E00..U+9FA5 is the common area.
 */
public class UnicodeCharacterSetTest {

	@Test
	public void chinaCodeKindFollowsGb2312AndBig5() {
		CharsetEncoder gb = Charset.forName("GB2312").newEncoder();
		CharsetEncoder big5 = Charset.forName("Big5").newEncoder();
		for (char c = '\u4e00'; c <= '\u9fa5'; c++) {
			boolean g = gb.canEncode(c), b = big5.canEncode(c);
			byte expected = g && !b ? UnicodeCharacterSet.CHINA_SIMPLE
					: b && !g ? UnicodeCharacterSet.CHINA_TRADI : UnicodeCharacterSet.CHINA_TRADISIMPLE_CROSS;
			assertEquals(Integer.toHexString(c), expected, UnicodeCharacterSet.getChinaCodeKind(c));
		}
	}
}
