/*
 * Draws a StyledText into a Graphics2D and measures its size, choosing between a per-character
 * paragraph path, a wrapped-line path, a single-string path and a row of '#' for text that is not
 * expressable. Callers first call prepare to set the target box and zoom rate. The box, zoom rate
 * and mode are static, so every instance, including the one returned by getTextRenderer, sees the
 * values of the last call. Geometry is laid out in layout units, passed through Zoom.encode, and
 * then offset by the box origin. Strike-through and underlines are drawn after the glyphs by
 * drawStringAtt.
 */
package com.dormedor.editor;

import com.dormedor.TUtil;
import com.dormedor.util.Zoom;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class TextRenderer implements Editable {
	private static final int RENDERING_MODE = 1;

	private static final int PRINTING_MODE = 2;

	/**
	 * Static, so the mode set by the latest rendering or printing call is shared by all instances
	 * and read by isRenderingMode.
	 */
	private static int renderingMode = RENDERING_MODE;

	/**
	 * Margins are subtracted from the box in getEditableWidth and getEditableHeight, added to the
	 * measured size in getDimension, and offset the drawn text in every draw path.
	 */
	public int topMargin = 0;

	public int bottomMargin = 0;

	public int leftMargin = 0;

	public int rightMargin = 0;

	/**
	 * The box origin and size (x, y, width, height) are static and are set only by prepare.
	 */
	private static int x = 0;

	private static int y = 0;

	private static int width = 0;

	private static int height = 0;

	/**
	 * calcRange sets spi and epi to bound the paragraphs that are drawn, and sli and eli to bound
	 * the lines within the first and last of those paragraphs.
	 */
	private int spi;

	private int epi;

	private int sli;

	private int eli;

	/**
	 * calcRange sets swi to the first word index and ewi to the last word index of the last
	 * paragraph.
	 */
	private int swi;

	private int ewi;

	/**
	 * Static values set by setHiddenArea and zeroed by initHiddenArea.
	 */
	public static int hiddenWidth = 0;

	public static int hiddenHeight = 0;

	private Document doc;

	/**
	 * The vertical alignment offset from calcVerticalAlignment, added to every paragraph's Y
	 * before zooming.
	 */
	private int deltaY = 0;

	private static float zoomRate = (float) 1;

	/**
	 * Created when the class loads; the public constructor can still make further instances, which
	 * share the static state.
	 */
	private static TextRenderer textRenderer = new TextRenderer();

	public static TextRenderer getTextRenderer() {
		return textRenderer;
	}

	public TextRenderer() {
		// doc is built with a back reference to this renderer.
		doc = new Document(this);
		// The argument order is top, bottom, left, right, which leaves 2 on the left and right
		// only.
		setMargins(0, 0, 2, 2);
	}

	public static void setHiddenArea(int hiddenWidth, int hiddenHeight) {
		TextRenderer.hiddenWidth = hiddenWidth;
		TextRenderer.hiddenHeight = hiddenHeight;
	}

	public static void initHiddenArea() {
		hiddenWidth = 0;
		hiddenHeight = 0;
	}

	public int getEditX() {
		return x;
	}

	public int getEditY() {
		return y;
	}

	public int getEditWidth() {
		return width;
	}

	public int getEditHeight() {
		return height;
	}

	public int getEditableWidth() {
		// Depends on prepare having run, because width and zoomRate are static and default to 0
		// and 1.
		return Zoom.decode(width - leftMargin - rightMargin, zoomRate);
	}

	public int getEditableHeight() {
		return Zoom.decode(height - topMargin - bottomMargin, zoomRate);
	}

	public void setMargins(int top, int bottom, int left, int right) {
		topMargin = top;
		bottomMargin = bottom;
		leftMargin = left;
		rightMargin = right;
	}

	/**
	 * Must run before rendering, printing or the getEditable* methods; the values are static and
	 * overwrite those of any other instance.
	 */
	public void prepare(int x, int y, int width, int height, float zoomRate) {
		TextRenderer.x = x;
		TextRenderer.y = y;
		TextRenderer.width = width;
		TextRenderer.height = height;
		TextRenderer.zoomRate = zoomRate;
	}

	private void rendering(Graphics2D g, StyledText st, int renderingMode) {
		// The mode is stored before the null checks, so it reflects this call even when nothing is
		// drawn.
		TextRenderer.renderingMode = renderingMode;
		if (st == null) {
			return;
		}
		StyleParts parts = st.getStyleParts();
		if (parts == null) {
			return;
		}
		// Order of the checks: not expressable gives the '#' fill; more than one style part draws
		// per character; one wrapped part draws whole lines; anything else, including zero parts,
		// goes to drawString.
		if (!st.isExpressable()) {
			drawError(g, st);
		} else if (st.getStyleParts().getSize() > 1) {
			doc.setStyledText(st);
			calcRange();
			deltaY = calcVerticalAlignment(st.getVerticalAlignment());
			drawParagraphs(g);
		} else if (st.isWrap() && st.getStyleParts().getSize() == 1) {
			doc.setStyledText(st);
			calcRange();
			deltaY = calcVerticalAlignment(st.getVerticalAlignment());
			drawLines(g);
		} else {
			drawString(g, st);
		}
	}

	public void printing(Graphics2D g2, StyledText st) {
		rendering(g2, st, PRINTING_MODE);
	}

	public void rendering(Graphics2D g2, StyledText st) {
		rendering(g2, st, RENDERING_MODE);
	}

	public Dimension getDimension(StyledText st) {
		Dimension dim;
		// Multi-part or wrapped text is measured by doc's layout. A single unwrapped part is
		// measured directly as text width plus indentation gaps, by font height.
		if (st.getStyleParts().getSize() > 1 || st.isWrap()) {
			doc.setStyledText(st);
			dim = doc.getDimension();
		} else {
			Font font = st.getFont(0);
			// On Linux italic is cleared before measuring, matching drawString and
			// Word.resetInfo, so measured and drawn widths agree.
			if (TUtil.isLinux()) {
				font = font.deriveFont(font.getStyle() & ~Font.ITALIC);
			}
			String text = st.getText();
			int indentation = st.getIndentation();
			FontMetrics fm = MetricsInfo.getFontMetrics(font);
			dim = new Dimension(fm.stringWidth(text) + indentation
					* Document.INDENTATION_GAP, fm.getHeight());
		} 
		// Margins are added on both branches; with the default margins, a measured 80 by 15
		// becomes 84 by 15.
		dim.width += leftMargin + rightMargin;
		dim.height += topMargin + bottomMargin;
		return dim;
	}

	private void calcRange() {
		spi = 0;
		swi = 0;
		sli = 0;
		epi = doc.size() - 1;
		eli = doc.getLastParagraph().lines.size() - 1;
		ewi = doc.getLastParagraph().size() - 1;
	}

	private void drawParagraphs(Graphics2D g) {
		for (int i = spi; i <= epi; i++) {
			drawParagraph(g, i);
		}
	}

	/**
	 * Codes 1 and 3 centre and code 2 bottom-aligns; for example, editable height 100 and doc
	 * height 60 give 20 and 40. The result is negative when the text is taller than the box.
	 */
	private int calcVerticalAlignment(byte verAlignment) {
		int deltaY = 0;
		switch (verAlignment) {
		case 1:
		case 3:
			deltaY = (getEditableHeight() - doc.getHeight()) / 2;
			break;
		case 2:
			deltaY = getEditableHeight() - doc.getHeight();
			break;
		default:
			break;
		}
		return deltaY;
	}

	/**
	 * Draws each character separately with its own font, color, script and attributes, which is
	 * needed when style parts differ within a line.
	 */
	private void drawParagraph(Graphics2D g, int paraIndex) {
		Paragraph paragraph = doc.getParagraph(paraIndex);
		// Only the first and last paragraphs of the range use the stored line bounds; because
		// calcRange sets them to the full range, every line is drawn.
		int sli = (paraIndex == spi) ? this.sli : 0;
		int eli = (paraIndex == epi) ? this.eli : paragraph.lines.size() - 1;
		int paragraphY = topMargin + deltaY + paragraph.getY();
		int lineBaseY = 0;
		int lineAlignSpace = 0;
		boolean isStrikeThrough = false;
		byte underLine = 0;
		// インデント値を取得し、実際のインデント幅に変換
		int indentation = paragraph.getIndentation()
				* Document.INDENTATION_GAP;
		boolean isScript = false;
		for (int l = sli; l <= eli; l++) {
			Line line = paragraph.lines.getLine(l);
			lineAlignSpace = line.getAlignSpace();
			// The baseline is built in layout units, passed through Zoom.encode, then shifted by
			// the box y.
			lineBaseY = paragraphY + line.getY() + line.getAscent();
			lineBaseY = Zoom.encode(lineBaseY, zoomRate);
			lineBaseY += y;
			for (int i = line.getStartIndex(); i <= line.getEndIndex(); i++) {
				Word word = paragraph.getWord(i);
				String string = String.valueOf(word.getChar());
				Font font = word.getFont();
				int baseX = leftMargin + lineAlignSpace + indentation
						+ word.getX();
				// The font is scaled by zoomRate because every position was computed unzoomed.
				font = font.deriveFont(font.getSize() * zoomRate);
				baseX = Zoom.encode(baseX, zoomRate);
				int baseW = Zoom.encode(word.getWidth(), zoomRate);
				int baseA = Zoom.encode(word.getAscent(), zoomRate);
				int baseD = Zoom.encode(word.getDescent(), zoomRate);
				baseX += x;
				// スクリプト
				if (word.getStyledFont().getScript() != 0) {
					font = font.deriveFont((float) (font.getSize() * 0.6));
					lineBaseY = paragraphY + line.getY() + line.getAscent();
					lineBaseY = Zoom.encode(lineBaseY, zoomRate);
					lineBaseY += y;
					if (word.getStyledFont().getScript() == 2) {
						lineBaseY += Zoom.encode(line.getDescent(), zoomRate);
					} else if (word.getStyledFont().getScript() == 1) {
						lineBaseY -= Zoom.encode(
								(int) (line.getAscent() * 0.5), zoomRate);
					}
					isScript = true;
				} else {
					// A script character leaves lineBaseY shifted, so the first normal character
					// after it rebuilds the unshifted baseline.
					if (isScript) {
						isScript = false;
						lineBaseY = paragraphY + line.getY() + line.getAscent();
						lineBaseY = Zoom.encode(lineBaseY, zoomRate);
						lineBaseY += y;
					}
				}
				g.setFont(font);
				g.setColor(word.getColor());
				// Bold is imitated with offset plain copies only when rendering; printing draws
				// with the bold font itself.
				if (isRenderingMode() && font.isBold()) {
					drawBoldCode(g, string.charAt(0), baseX, lineBaseY, font);
				} else {
					g.drawString(string, baseX, lineBaseY);
				}
				isStrikeThrough = word.isStrikeThrough();
				underLine = word.getUnderLine();
				if (isStrikeThrough || underLine > 0) {
					drawStringAtt(g, isStrikeThrough, underLine, baseX, 
							lineBaseY, baseW, baseA, baseD);
				}
			}
		}
	}

	private void drawLines(Graphics2D g) {
		// One style part applies to all the text, so the first word's font, color and attributes
		// are used for every line.
		Word word = doc.getParagraph(0).getWord(0);
		Font font = word.getFont();
		Color fontColor = word.getColor();
		boolean isStrikeThrough = word.isStrikeThrough();
		byte underLineType = word.getUnderLine();
		// fm comes from the unzoomed font, so each line width measured with it is passed through
		// Zoom.encode before the underline is drawn.
		FontMetrics fm = MetricsInfo.getFontMetrics(font);
		int baseA = word.getAscent();
		int baseD = word.getDescent();
		int indentation = 0;
		font = font.deriveFont(font.getSize() * zoomRate);
		g.setFont(font);
		g.setColor(fontColor);
		for (int i = spi; i <= epi; i++) {
			Paragraph paragraph = doc.getParagraph(i);
			int paragraphY = topMargin + deltaY + paragraph.getY();
			indentation = paragraph.getIndentation()* Document.INDENTATION_GAP;
			for (int j = 0; j < paragraph.lines.size(); j++) {
				Line line = paragraph.lines.getLine(j);
				word = paragraph.getWord(line.getStartIndex());
				String lineString = paragraph.getLineString(line);
				int baseX = leftMargin + indentation + line.getAlignSpace()
						+ word.getX();
				int lineBaseY = paragraphY	+ line.getY() + line.getAscent();
				baseX = Zoom.encode(baseX, zoomRate);
				lineBaseY = Zoom.encode(lineBaseY, zoomRate);
				baseX += x;
				lineBaseY += y;
				// スクリプト
				if (word.getStyledFont().getScript() != 0) {
					font = word.getFont();
					font = font.deriveFont((float) (font.getSize() * 0.6 * zoomRate));
					if (word.getStyledFont().getScript() == 2) {
						lineBaseY += Zoom.encode(line.getDescent(), zoomRate);
					} else if (word.getStyledFont().getScript() == 1) {
						lineBaseY -= Zoom.encode(
								(int) (line.getAscent() * 0.5), zoomRate);
					} 
				}
				if (isRenderingMode() && font.isBold()) {
					drawBoldString(g, lineString, baseX, lineBaseY, font);
				} else {
					g.setFont(font);
					g.drawString(lineString, baseX, lineBaseY);
				}
				// Measured with the Graphics2D's render context, after the line has been drawn.
				int lineWidth = (int) fm.getStringBounds(lineString, g).getWidth();
				if (isStrikeThrough || underLineType > 0) {
					drawStringAtt(g, isStrikeThrough, underLineType, baseX, lineBaseY,
							Zoom.encode(lineWidth, zoomRate), Zoom.encode(
									baseA, zoomRate), Zoom.encode(baseD,	zoomRate));
				}
			}
		}
	}

	private void drawString(Graphics2D g, StyledText st) {
		Font font = st.getFont(0);
		FontMetrics fm = null;
		Color fontColor = st.getColor(0);
		boolean isStrikeThrough = st.isStrikeThrough(0);
		byte underLine = st.getUnderLine(0);
		String text = st.getText();
		// On Linux, italic is removed before measuring, as in getDimension.
		if (TUtil.isLinux()) {
			fm = MetricsInfo.getFontMetrics(font.deriveFont(font.getStyle() & ~Font.ITALIC));
		} else {
			fm = MetricsInfo.getFontMetrics(font);
		}
		int baseA = fm.getAscent();
		int baseD = fm.getDescent();
		// Newlines become spaces so the text is drawn as one line.
		text = text.replace('\n', ' ');
		int textWidth = (int) fm.getStringBounds(text, g).getWidth();
		// Aligned as drawn, in zoomed pixels: the text's width in the zoomed font within the zoomed
		// width less both margins, zoomed as the left margin is where the text starts.
		int zoomedWidth = (int) MetricsInfo.getFontMetrics(fm.getFont().deriveFont(fm.getFont().getSize() * zoomRate))
				.getStringBounds(text, g).getWidth();
		// editableWidth and zoomedWidth are in box units, so hDelta is added after Zoom.encode;
		// vDelta uses the unzoomed editable height and font height and is added before it.
		int editableWidth = width - Zoom.encode(leftMargin + rightMargin, zoomRate);
		int hDelta = 0;
		switch (st.getHorizontalAlignment()) {
		case 2:
		case 6:
			// Worked example: editable width 100 and text width 60 give hDelta 20 for codes 2 and
			// 6, and 40 for code 3, in zoomed pixels.
			hDelta = (editableWidth - zoomedWidth) / 2;
			break;
		case 3:
			hDelta = editableWidth - zoomedWidth;
			break;
		default:
			hDelta = 0;
			break;
		}
		int vDelta = 0;
		switch (st.getVerticalAlignment()) {
		case 1:
		case 3:
			vDelta = (getEditableHeight() - fm.getHeight()) / 2;
			break;
		case 2:
			vDelta = getEditableHeight() - fm.getHeight();
			break;
		default:
			vDelta = 0;
			break;
		}
		int indentation = st.getIndentation() * Document.INDENTATION_GAP;
		int baseX = leftMargin + indentation;
		int baseY = topMargin + vDelta + baseA;
		font = font.deriveFont(font.getSize() * zoomRate);
		baseX = Zoom.encode(baseX, zoomRate) + hDelta;
		baseY = Zoom.encode(baseY, zoomRate);
		baseX += x;
		baseY += y;
		// スクリプト
		StyledFont styledFont = st.getStyledFont(0);
		// Script shifts use this text's own ascent and descent: script 2 moves the baseline down
		// by the descent, and script 1 moves it up by half the ascent.
		if (styledFont.getScript() != 0) {
			font = font.deriveFont((float) (font.getSize() * 0.6));
			if (styledFont.getScript() == 2) {
				baseY += Zoom.encode(baseD, zoomRate);
			} else if (styledFont.getScript() == 1) {
				baseY -= Zoom.encode((int) (baseA * 0.5 ), zoomRate);
			} 
		}
		g.setColor(fontColor);
		if (isRenderingMode() && font.isBold()) {
			drawBoldString(g, text, baseX, baseY, font);
		} else {
			g.setFont(font);
			g.drawString(text, baseX, baseY);
		}
		if (isStrikeThrough || underLine > 0) {
			drawStringAtt(g, isStrikeThrough, underLine, baseX, baseY,
					Zoom.encode(textWidth, zoomRate),
					Zoom.encode(baseA, zoomRate),
					Zoom.encode(baseD, zoomRate));
		}
	}

	/**
	 * Each character is drawn through drawBoldCode and advanced by its width in the font passed
	 * in.
	 */
	private void drawBoldString(Graphics2D g, String text, int baseX, int baseY, Font font) {
		FontMetrics fm = MetricsInfo.getFontMetrics(font);
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			drawBoldCode(g, ch, baseX, baseY, font);
			baseX += fm.charWidth(ch);
		}
	}

	private void drawBoldCode(Graphics2D g, char drawChar, int x, int baseLineY, Font font) {
		// Subtracting 1 from the style clears Font.BOLD, which is 1, for bold fonts; for example,
		// BOLD|ITALIC (3) becomes ITALIC (2). getSize returns the integer point size.
		Font preFont = new Font(font.getName(), font.getStyle() - 1, font
				.getSize());
		int fontSize = preFont.getSize();
		int limit = 0;
		// Draws limit+1 copies, each one pixel further right: two below size 20, three below 40,
		// and four otherwise.
		if (fontSize < 20) {
			limit = 1;
		} else if (fontSize < 40) {
			limit = 2;
		} else {
			limit = 3;
		}
		g.setFont(preFont);
		for (int i = 0; i <= limit; i++) {
			g.drawString(String.valueOf(drawChar), x + i, baseLineY);
		}
	}

	/**
	 * Fills the editable width with as many '#' characters as fit. For example, width 100 and '#'
	 * width 7 give 14 marks spanning 98, so hDelta is 1 when centred and 2 when right-aligned.
	 */
	private void drawError(Graphics2D g, StyledText styledText) {
		Font font = styledText.getFont(0);
		MetricsInfo metInfo = new MetricsInfo(font, '#');
		int cWidth = metInfo.getWidth();
		int cHeight = metInfo.getHeight();
		int sCount = getEditableWidth() / cWidth;
		int sWidth = cWidth * sCount;
		int hDelta = 0;
		switch (styledText.getHorizontalAlignment()) {
		case 2:
		case 6:
			hDelta = (getEditableWidth() - sWidth) / 2;
			break;
		case 3:
			hDelta = getEditableWidth() - sWidth;
			break;
		default:
			hDelta = 0;
			break;
		}
		int vDelta = 0;
		// Here code 3 aligns to the bottom together with code 2, while code 1 centres.
		switch (styledText.getVerticalAlignment()) {
		case 0:
			vDelta = 0;
			break;
		case 1:
			vDelta = (getEditableHeight() - cHeight) / 2;
			break;
		case 2:
		case 3:
			vDelta = getEditableHeight() - cHeight;
			break;
		default:
			vDelta = 0;
			break;
		}
		int baseX = leftMargin + hDelta;
		int baseY = topMargin + vDelta + metInfo.getAscent();
		baseX = Zoom.encode(baseX, zoomRate);
		baseY = Zoom.encode(baseY, zoomRate);
		font = font.deriveFont(font.getSize() * zoomRate);
		baseX += x;
		baseY += y;

		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < sCount; i++) {
			buffer.append('#');
		}

		g.setFont(font);
		g.setColor(styledText.getColor(0));
		g.drawString(buffer.toString(), baseX, baseY);
	}

	/**
	 * Draws the strike line a third of the ascent above the baseline. Underline types: 1 is a
	 * single line at +2, 2 is lines at +2 and +4, 3 is a single line at +1, 4 is lines at +1 and
	 * +3; other values draw nothing.
	 */
	private void drawStringAtt(Graphics2D g, boolean isStrikeThrough, byte underLineType,
			int baseX, int baseY, int lineWidth, int baseA, int baseD) {
		if (isStrikeThrough) {
			int throughY = baseY - baseA / 3;
			g.drawLine(baseX, throughY, baseX + lineWidth, throughY);
		}
		if (underLineType > 0) {
			switch (underLineType) {
			case 1:
				g.drawLine(baseX, baseY + 2, baseX + lineWidth, baseY + 2);
				break;
			case 2:
				g.drawLine(baseX, baseY + 2, baseX + lineWidth, baseY + 2);
				g.drawLine(baseX, baseY + 4, baseX + lineWidth, baseY + 4);
				break;
			case 3:
				g.drawLine(baseX, baseY + 1, baseX + lineWidth, baseY + 1);
				break;
			case 4:
				g.drawLine(baseX, baseY + 1, baseX + lineWidth, baseY + 1);
				g.drawLine(baseX, baseY + 3, baseX + lineWidth, baseY + 3);
				break;
			default:
				break;
			}
		}
	}

	public boolean isRenderingMode() {
		if (renderingMode == RENDERING_MODE) {
			return true;
		}
		return false;
	}

	public boolean isPrintingMode() {
		if (renderingMode == PRINTING_MODE) {
			return true;
		}
		return false;
	}
}
