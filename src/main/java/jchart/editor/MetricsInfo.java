/*
 * Captures the width, height, leading, ascent and descent of one character in one font as plain
 * int values. The two-argument constructor goes through FontMetricsTable's shared static current
 * metrics. setMetricsInfo and the static helpers instead ask a single static Frame for metrics
 * directly. The static height, leading, ascent and descent helpers depend only on the font.
 */
package jchart.editor;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;

/**
* FontMetricsTable 과는 다르게 메트릭 정보를 가진 것이 아니라 Value 를 가진다.
*/
public class MetricsInfo {
	private FontMetrics met;
	private Font baseFont = DefaultFont.FONT;
	private int w;
	private int h;
	private int l;
	private int a;
	private int d;
	private static Frame f = new Frame();

	public MetricsInfo(Font font, char ch) {
		// fontChanged must run first, because the getters below read whatever metrics it made
		// current in FontMetricsTable, and that shared state stays changed afterwards.
		FontMetricsTable.fontChanged(font);
		w = FontMetricsTable.charWidth( ch );
		h = FontMetricsTable.getHeight();
		l = FontMetricsTable.getLeading();
		a = FontMetricsTable.getAscent();
		d = FontMetricsTable.getDescent();
	}

	public MetricsInfo() { }

	public void setMetricsInfo(Font font, char ch) {
		// Reads metrics from the shared Frame, so FontMetricsTable's current metrics are left as
		// they were.
		met = f.getFontMetrics( font ) ;
		w = met.charWidth( ch );
		h = met.getHeight();
		l = met.getLeading();
		a = met.getAscent();
		d =	met.getDescent();
	}

	public int getWidth() {
		return w;
	}
	
	public int getHeight() {
		return h;
	}
	
	public int getLeading() {
		return l;
	}
	
	public int getAscent() {
		return a;
	}
	
	public int getDescent() {
		return d;
	}
	
	//스태틱 함수
	public static int getWidth(Font font, char ch) {
		return f.getFontMetrics(font).charWidth( ch );
	}

	public static int getHeight(Font font, char ch) {
		return f.getFontMetrics(font).getHeight();
	}
	
	public static int getLeading(Font font, char ch) {
		return f.getFontMetrics(font).getLeading();
	}
	
	public static int getAscent(Font font, char ch) {
		return f.getFontMetrics(font).getAscent();
	}
	
	public static int getDescent(Font font, char ch) {
		return f.getFontMetrics(font).getDescent();
	}

	public static FontMetrics getFontMetrics(Font font) {
		return f.getFontMetrics(font);
	}
}
