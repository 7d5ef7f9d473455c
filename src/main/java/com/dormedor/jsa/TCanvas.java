/*
 * A script-accessible control that paints a filled background, an optional picture and one line of
 * text onto a shared Graphics2D at a given zoom. Setters store state, call changedContent only
 * when a value actually changes (setText always calls it), and ask the controls manager to
 * repaint, while drawControl reads that state on every paint. getFirstX picks the starting x from
 * the alignment code, and drawText, drawJustifyText or drawDistributeText then place characters
 * one at a time. Pictures come from a file name through makeImage, which waits on a MediaTracker
 * and records the picture size; picturePosition -1 stretches the picture, otherwise it is centred
 * on one character.
 */
package com.dormedor.jsa;

import com.dormedor.sicshape.SICUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Shape;

import javax.swing.JPanel;
import javax.swing.plaf.metal.MetalBorders;

public class TCanvas extends Control {
	Image						image;
	String						fileName;
	/**
	 * Null or empty text draws nothing, and getFirstX and getPicturePositionX then return 0.
	 */
	String						text					= null;
	/**
	 * A byte defaults to 0, so a new canvas centres its text.
	 */
	byte						textHorizontalAlign;
	String						fontName				= "Serif";

	public TCanvas() {
		className = "TCanvas";
	}

	public TCanvas(String name) {
		this();
		init(name);

		// The panel is transparent; drawControl paints the background colour itself.
		basicComp = new JPanel();
		((JPanel) basicComp).setOpaque(false);

		basicComp.addMouseListener(this);
		basicComp.addMouseMotionListener(this);
		basicComp.addFocusListener(this);
		basicComp.addKeyListener(this);
		basicComp.setBackground(Color.white);

		// Base size in points at zoom 1; drawControl scales it by the vertical zoom.
		fontSize = 10;

		// Names of the nine script events this control can raise.
		handlers = new String[9];
		handlers[0] = "keyType";
		handlers[1] = "keyDown";
		handlers[2] = "keyUp";
		handlers[3] = "gotFocus";
		handlers[4] = "lostFocus";
		handlers[5] = "mouseUp";
		handlers[6] = "mouseDown";
		handlers[7] = "mouseEntered";
		handlers[8] = "mouseExited";
	}

	/**
	 * changedContent fires only on a real change; the repaint passes the control when shown and
	 * null when hidden.
	 */
	public void setVisible(boolean bool) {
		if (isVisible != bool) {
			changedContent();
		}
		isVisible = bool;
		basicComp.setVisible(isVisible);

		if (bool) {
			if (controlsManager != null)
				controlsManager.repaintControlParent(this);
		} else {
			if (controlsManager != null)
				controlsManager.repaintControlParent(null);
		}
	}

	public void jsSet_visible(boolean bool) {
		setVisible(bool);
	}

	public boolean isVisible() {
		// In design mode the stored flag is ignored and the control always reports visible.
		if (isDesignMode)
			return true;

		return isVisible;
	}

	public boolean jsGet_visible() {
		return isVisible();
	}

	public void setEnabled(boolean bool) {
		if (isEnable != bool) {
			changedContent();
		}
		isEnable = bool;
		// In design mode the Swing component is never switched back on, though isEnable still
		// records the requested value; disabling always reaches the component.
		if (bool) {
			if (!isDesignMode)
				basicComp.setEnabled(bool);
		} else {
			basicComp.setEnabled(bool);
		}
		if (controlsManager != null) {
			controlsManager.repaintControlParent(this);
		}
	}

	public void jsSet_enable(boolean bool) {
		setEnabled(bool);
	}

	public boolean isEnabled() {
		return isEnable;
	}

	public boolean jsGet_enable() {
		return isEnable;
	}

	public void jsSet_border(boolean bool) {
		setBorder(bool);
	}

	public boolean jsGet_border() {
		return isBorder();
	}

	public void setBorder(boolean bool) {
		// Toggles only between the Metal text-field border and no border; changedContent fires on
		// a real change, but a repaint is requested on every call.
		if (bool) {
			if (((JPanel) basicComp).getBorder() == null) {
				((JPanel) basicComp).setBorder(MetalBorders
						.getTextFieldBorder());
				changedContent();
			}
		} else {
			if (((JPanel) basicComp).getBorder() != null) {
				((JPanel) basicComp).setBorder(null);
				changedContent();
			}
		}
		if (controlsManager != null) {
			controlsManager.repaintControlParent(this);
		}
	}

	public boolean isBorder() {
		// Any border counts, including one copied from another control in setProperties.
		if (((JPanel) basicComp).getBorder() == null) {
			return false;
		} else {
			return true;
		}
	}

	public void setForeColor(String color) {
		setForeColorByString(color);
	}

	public String getForeColor() {
		return getForeColorByString();
	}

	public void setBackColor(String color) {
		setBackColorByString(color);
	}

	public String getBackColor() {
		return getBackColorByString();
	}

	public void jsSet_foreColor(String color) {
		setForeColorByString(color);
	}

	public String jsGet_foreColor() {
		return getForeColorByString();
	}

	public void jsSet_backColor(String color) {
		setBackColorByString(color);
	}

	public String jsGet_backColor() {
		return getBackColorByString();
	}

	public void setToolTipText(String toolTipText) {
		// The raw text is kept for getToolTipText, while the component receives the multi-line
		// form; Objects.equals lets either side be null.
		this.toolTipText = toolTipText;
		String multiLineText = toolTipText == null ? null : SICUtil.getMultiLineText(toolTipText,
				"\n");
		if (!java.util.Objects.equals(basicComp.getToolTipText(), multiLineText)) {
			basicComp.setToolTipText(multiLineText);
			changedContent();
		}
	}

	public String getToolTipText() {
		return toolTipText;
	}

	public void jsSet_toolTipText(String toolTipText) {
		setToolTipText(toolTipText);
	}

	public String jsGet_toolTipText() {
		return getToolTipText();
	}

	public void setX(int x) {
		setXByScript(x);
	}

	public int getX() {
		// The position is the first entry of the inherited rectX array.
		return rectX[0];
	}

	public void setY(int y) {
		setYByScript(y);
	}

	public int getY() {
		return rectY[0];
	}

	public void setWidth(int width) {
		setWidthByScript(width);
	}

	public int getWidth() {
		return w;
	}

	public void setHeight(int height) {
		setHeightByScript(height);
	}

	public int getHeight() {
		return h;
	}

	public void jsSet_x(int x) {
		setXByScript(x);
	}

	public int jsGet_x() {
		return rectX[0];
	}

	public void jsSet_y(int y) {
		setYByScript(y);
	}

	public int jsGet_y() {
		return rectY[0];
	}

	public void jsSet_width(int width) {
		setWidthByScript(width);
	}

	public int jsGet_width() {
		return w;
	}

	public void jsSet_height(int height) {
		setHeightByScript(height);
	}

	public int jsGet_height() {
		return h;
	}

	public void drawControl(Graphics2D g, int boundsX, int boundsY,
			int offImageX, double zoomRateX, double zoomRateY) {

		Shape backupClip = g.getClip();
		Color bkColor = g.getColor();

		// The control size scaled by zoom, e.g. width 100 at zoomRateX 1.5 gives 150 pixels.
		int drawW = (int) (getWidthValue() * zoomRateX);
		int drawH = (int) (getHeightValue() * zoomRateY);

		setBoundsBasicComponent(boundsX, boundsY, drawW, drawH);

		// After this shift, point (0,0) is the control's top-left corner, so every later call
		// draws in local coordinates; the shift is undone below.
		g.translate(boundsX - offImageX, boundsY);

		Font currentFont = null;
		Font bkFont = null;

		try {
			g.setColor(getBackColorByColorObject());

			g.fillRect(0, 0, drawW, drawH);

			bkFont = g.getFont();
			g.setClip(0, 0, drawW, drawH);
			// Font size follows the vertical zoom: 10 at zoomRateY 1.5 gives 15.
			currentFont = new Font(fontName, Font.PLAIN,
					(int) (fontSize * zoomRateY));
			g.setFont(currentFont);

			FontMetrics fm = g.getFontMetrics(currentFont);

			char[] chars = (char[]) null;
			if (text != null && text.length() > 0) {
				chars = new char[text.length()];
				text.getChars(0, text.length(), chars, 0);
			}

			int firstX = getFirstX(zoomRateX, chars, fm);

			if (getImage() != null) {
				// -1 stretches the picture over the whole control; otherwise it is centred on the
				// chosen character horizontally and on mid-height vertically.
				if (getPicturePosition() == -1) {
					g
							.drawImage(getImage(), 0, 0, drawW, drawH,
									(JPanel) basicComp);
				} else {
					int ix = getPicturePositionX(firstX, picturePosition, fm,
							chars);
					int iy = drawH / 2;
					// Both halves use zoomRateX, and the integer division comes first: width 31 at
					// zoom 2.0 gives 15 * 2.0 = 30.
					int halfImageWidth = (int) ((getPictureWidth() / 2 * zoomRateX));
					int halfImageHeight = (int) ((getPictureHeight() / 2 * zoomRateX));

					g.drawImage(getImage(), ix - halfImageWidth, iy
							- halfImageHeight, (int) (getPictureWidth()
							* zoomRateX), (int) (getPictureHeight() * zoomRateX),
							(JPanel) basicComp);
				}
			}

			if (text != null && text.length() > 0) {
				int theight = fm.getHeight();
				// Centres the text line vertically: height 40, font height 14 and descent 3 give
				// (40 + 14) / 2 - 3 = 24.
				int baseY = ((((int) (getHeightValue() * zoomRateY)) + theight) / 2)
						- fm.getDescent();

				g.setColor(getForeColorByColorObject());
				// Codes 3 and 4 spread extra space between characters; every other code draws
				// plainly from firstX.
				if (textHorizontalAlign == 3) {
					drawJustifyText(g, fm, chars, zoomRateX, firstX, baseY);
				} else if (textHorizontalAlign == 4) {
					drawDistributeText(g, fm, chars, zoomRateX, firstX, baseY);
				} else {
					drawText(g, fm, chars, firstX, baseY);
				}
			}
		} catch (Exception e) {
		}

		g.setColor(bkColor);
		g.setFont(bkFont);
		g.translate(-(boundsX - offImageX), -boundsY);
		g.setClip(backupClip);
	}

	/**
	 * Left, justify and distribute start at 0. Centre with width 100 at zoom 1 and text 40 wide
	 * gives (100 - 40) / 2 = 30, and right gives 60. Text wider than the control gives a negative
	 * start that the clip cuts off. Codes outside 0-4 also give 0.
	 */
	private int getFirstX(double zoomRateX, char[] chars, FontMetrics fm) {
		if (text == null || text.length() == 0)
			return 0;
		if (chars == null)
			return 0;

		// 0 center, 1 left, 2 right, 3 justify, 4 distributed
		int firstX = 0;
		if (textHorizontalAlign == 1
				|| textHorizontalAlign == 3
				|| textHorizontalAlign == 4) {
			firstX = 0;
		} else {
			int aw = fm.charsWidth(chars, 0, chars.length);

			if (textHorizontalAlign == 0) {
				firstX = (int) ((getWidthValue() * zoomRateX - aw) / 2.0f);
			} else if (textHorizontalAlign == 2) {
				firstX = (int) (getWidthValue() * zoomRateX - aw);
			}
		}
		return firstX;
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
		if (controlsManager != null) {
			controlsManager.repaintControlParent(this);
		}
	}

	public void setProperties(Control source, boolean isChangeName) {
		super.setProperties(source, isChangeName);

		TCanvas tSource = (TCanvas) source;

		((JPanel) basicComp).setBorder(((JPanel) tSource.basicComp).getBorder());

		text = tSource.getText();
		fontSize = tSource.getFontSize();
		textHorizontalAlign = tSource.getTextHorizontalAlignment();
		fontName = tSource.getFontName();

		// loadFrom reloads from the source's file name, then setImage puts the source's image in
		// place, so the copy shows that image even when the file cannot be loaded.
		loadFrom(tSource.getFileName());
		setImage(tSource.getImage());
	}

	public Control getClone() {
		// The clone gets the same name, then takes every property from this control.
		TCanvas tcanvas = new TCanvas(getName());
		tcanvas.setProperties(this, true);
		return tcanvas;
	}

	public void setFileName(String fileName) {
		// Only records the name; the picture is loaded by loadFrom.
		this.fileName = fileName;
	}

	public void jsSet_fileName(String fileName) {
		setFileName(fileName);
	}

	public String getFileName() {
		return fileName;
	}

	public String jsGet_fileName() {
		return getFileName();
	}

	public void loadFrom(String fileName) {
		this.fileName = fileName;
		makeImage();
		if (controlsManager != null) {
			controlsManager.repaintControlParent(this);
		}
	}

	public void jsFunction_loadFrom(String fileName) {
		loadFrom(fileName);
	}

	/**
	 * Loads the picture and waits for it, reloading while its width is still negative. The first
	 * ten negative widths each cause a retry, so at most eleven loads happen, and the eleventh
	 * size is accepted even if it is -1. A null image from SICUtil returns at once and leaves the
	 * recorded picture size unchanged.
	 */
	public void makeImage() {
		int imageWidth = 0;
		int imageHeight = 0;
		int count = 0;

		// retry a few times while the image size is still unknown
		while (fileName != null && fileName != "") {
			SICUtil sicUtil = new SICUtil();
			image = sicUtil.getImageByFileName(fileName);
			if (image == null) {
				return;
			}

			try {
				MediaTracker tracker = new MediaTracker(
						(JPanel) getBasicComponent());
				tracker.addImage(image, 0);
				// Blocks until the image finishes loading; an interruption or other error is
				// ignored and the size is read anyway.
				tracker.waitForID(0);
			} catch (Exception e) {

			}

			imageWidth = image.getWidth(null);
			imageHeight = image.getHeight(null);

			if (count < 10) {
				count++;
				if (imageWidth < 0) {
					continue;
				}
			}

			setPictureWidth(imageWidth);
			setPictureHeight(imageHeight);

			break;
		}
	}

	public void setText(String text) {
		// Unlike the other setters, this always calls changedContent, even for the same text.
		this.text = text;
		changedContent();
		if (controlsManager != null) {
			controlsManager.repaintControlParent(this);
		}
	}

	public void jsSet_text(String text) {
		setText(text);
	}

	public String getText() {
		return text;
	}

	public String jsGet_text() {
		return getText();
	}

	public void setFontName(String fontName) {
		if (!this.fontName.equals(fontName)) {

			this.fontName = fontName;
			changedContent();
			if (controlsManager != null) {
				controlsManager.repaintControlParent(this);
			}
		}
	}

	public String getFontName() {
		return fontName;
	}

	public void jsSet_fontName(String fontName) {
		setFontName(fontName);
	}

	public String jsGet_fontName() {
		return getFontName();
	}

	public void setFontSize(int fontSize) {
		if (this.fontSize != fontSize) {
			// Values outside the short range wrap, e.g. 70000 becomes 4464.
			this.fontSize = (short) fontSize;
			changedContent();
			if (controlsManager != null) {
				controlsManager.repaintControlParent(this);
			}
		}
	}

	public void jsSet_fontSize(int fontSize) {
		setFontSize(fontSize);
	}

	public short getFontSize() {
		return fontSize;
	}

	public short jsGet_fontSize() {
		return getFontSize();
	}

	public void setTextHorizontalAlignment(int textHorizontalAlign) {
		if (this.textHorizontalAlign != textHorizontalAlign) {
			// Values outside the byte range wrap, e.g. 300 becomes 44.
			this.textHorizontalAlign = (byte) textHorizontalAlign;
			changedContent();
			if (controlsManager != null) {
				controlsManager.repaintControlParent(this);
			}
		}
	}

	public void jsSet_textHorizontalAlignment(int textHorizontalAlign) {
		setTextHorizontalAlignment(textHorizontalAlign);
	}

	public byte getTextHorizontalAlignment() {
		return textHorizontalAlign;
	}

	public byte jsGet_textHorizontalAlignment() {
		return getTextHorizontalAlignment();
	}

	/**
	 * Draws each character separately and advances by its own width, matching the per-character
	 * measuring in getPicturePositionX. chars must not be null.
	 */
	public void drawText(Graphics g, FontMetrics fm, char[] chars, int firstX,
			int baseY) {
		int startX = firstX;
		String s;
		for (int i = 0; i < chars.length; i++) {
			s = String.valueOf(chars[i]);
			g.drawString(s, startX, baseY);
			startX += fm.stringWidth(s);
		}
	}

	/**
	 * Returns the centre x of the character at picturePosition. With firstX 10, a first character
	 * 6 wide and a second 8 wide, position 1 gives 10 + 6 + 4 = 20. A position out of range
	 * returns firstX.
	 */
	int getPicturePositionX(int firstX, int picturePosition, FontMetrics fm,
			char[] chars) {
		if (text == null || text.length() == 0)
			return 0;
		if (picturePosition < 0)
			return firstX;
		if (picturePosition >= text.length())
			return firstX;

		int aw = 0;

		if (picturePosition != 0) {
			for (int i = 0; i < picturePosition; i++) {
				String s = String.valueOf(chars[i]);
				aw += fm.stringWidth(s);
			}
		}

		String s = String.valueOf(chars[this.picturePosition]);
		int tw = (fm.stringWidth(s) / 2);

		return firstX + aw + tw;
	}

	public int getTextLength() {
		// Throws if text is null.
		return text.length();
	}

	public int jsFunction_getTextLength() {
		return getTextLength();
	}

	/**
	 * -1 marks an unset value; a picturePosition of -1 also means the picture is stretched.
	 */
	private int picturePosition = -1;
	private int pictureWidth = -1;
	private int pictureHeight = -1;

	public void setPicturePosition(int ci) {
		if (picturePosition != ci) {
			picturePosition = ci;

			changedContent();
			if (controlsManager != null) {
				controlsManager.repaintControlParent(this);
			}
		}
	}

	public int getPicturePosition() {
		return picturePosition;
	}

	public void setPictureWidth(int width) {
		// Ignored while no image is loaded, so a size cannot be stored ahead of the picture.
		if (image != null) {
			pictureWidth = width;

			changedContent();
			if (controlsManager != null) {
				controlsManager.repaintControlParent(this);
			}
		}
	}

	public void setPictureHeight(int height) {
		if (image != null) {
			pictureHeight = height;

			changedContent();
			if (controlsManager != null) {
				controlsManager.repaintControlParent(this);
			}
		}
	}

	public int getPictureWidth() {
		return pictureWidth;
	}

	public int getPictureHeight() {
		return pictureHeight;
	}

	public void jsFunction_setPicturePosition(int ci) {
		setPicturePosition(ci);
	}

	public void jsSet_pictureWidth(int width) {
		setPictureWidth(width);
	}

	public int jsGet_pictureWidth() {
		return getPictureWidth();
	}

	public void jsSet_pictureHeight(int height) {
		setPictureHeight(height);
	}

	public int jsGet_pictureHeight() {
		return getPictureHeight();
	}

	/**
	 * The ForLoad setters store the value directly, with no image check, change notification or
	 * repaint.
	 */
	public void setPicturePositionForLoad(int ci) {
		picturePosition = ci;
	}

	public void setPictureWidthForLoad(int width) {
		pictureWidth = width;
	}

	public void setPictureHeightForLoad(int height) {
		pictureHeight = height;
	}

	public void drawDistributeText(Graphics g, FontMetrics fm, char[] chars,
			double zoomRateX, int firstX, int baseY) {
		// Spreads the spare width evenly over the gaps between characters, carrying fractions
		// forward. Spare 10 over 3 gaps gives 3.33 per gap; the carried parts reach 1 at the third
		// gap, so the gaps are 3, 3 and 4, adding up to 10.
		int controlWidth = (int) (getWidthValue() * zoomRateX);
		int charsWidth = fm.charsWidth(chars, 0, text.length());
		int codeCount = text.length() - 1;
		// A single character has no gaps, so it is drawn plainly and the division by zero is
		// avoided.
		if (codeCount == 0) {
			drawText(g, fm, chars, firstX, baseY);
			return;
		}

		int ax = firstX + 0;

		int blankWidth = controlWidth - charsWidth;
		float ratioWidth = 0;
		float totalRatioWidth = 0;
		int charWidth;
		char ch;
		for (int i = 0; i < text.length(); i++) {
			ch = text.charAt(i);
			charWidth = fm.stringWidth(String.valueOf(ch));
			ratioWidth = blankWidth / (float) codeCount;
			totalRatioWidth += ratioWidth - (int) ratioWidth;

			g.drawString(String.valueOf(chars[i]), ax, baseY);

			// carry the fractional gap parts over to later characters
			if (totalRatioWidth >= 1) {
				ax = ax + (int) ratioWidth + (int) totalRatioWidth;
				totalRatioWidth = totalRatioWidth
						- (float) ((int) totalRatioWidth);
			} else {
				ax = ax + (int) ratioWidth;
			}
			ax += charWidth;
		}
	}

	public void drawJustifyText(Graphics g, FontMetrics fm, char[] chars,
			double zoomRateX, int firstX, int baseY) {
		// Starts at -1, so it ends at -1 only when the text has no spaces, which falls back to
		// plain drawing.
		int spaceCount = -1;
		int totalSpaceWidth = 0;

		int i;
		char ch;
		for (i = 0; i < text.length(); i++) {
			ch = text.charAt(i);
			if (ch == ' ') {
				spaceCount++;
				totalSpaceWidth = totalSpaceWidth
						+ fm.stringWidth(String.valueOf(ch));
			}
		}

		int controlWidth = (int) (getWidthValue() * zoomRateX);
		int charsWidth = fm.charsWidth(chars, 0, text.length());

		int ax = firstX + 0;

		int blankWidth = controlWidth - charsWidth;
		float ratioWidth = 0;
		float totalRatioWidth = 0;
		int charWidth;

		if (spaceCount == -1) {
			drawText(g, fm, chars, firstX, baseY);
			return;
		}

		for (i = 0; i < text.length(); i++) {
			ch = text.charAt(i);
			charWidth = fm.stringWidth(String.valueOf(ch));
			if (ch == ' ') {
				// Each space gets a share of the spare width in proportion to its own width: two
				// spaces 4 wide with 20 spare each get 10 extra, added before the space is drawn.
				ratioWidth = blankWidth * ((float) charWidth / (float) totalSpaceWidth);
				totalRatioWidth += ratioWidth - (int) ratioWidth;
				if (totalRatioWidth >= 1) {
					ax = ax + (int) ratioWidth + (int) totalRatioWidth;
					totalRatioWidth = totalRatioWidth
							- (float) ((int) totalRatioWidth);
				} else {
					ax = ax + (int) ratioWidth;
				}

			}
			g.drawString(String.valueOf(chars[i]), ax, baseY);
			ax += charWidth;
		}
	}

	public void jsFunction_setTextAlign(String align) {
		setTextAlign(align);
	}

	public void setTextAlign(String align) {
		// Matching is case-sensitive, and any other string, including an unknown name, gives 0
		// (centred); a null argument throws.
		int alignment = 0;
		if (align.equals("AlignLeft")) {
			alignment = 1;
		} else if (align.equals("AlignRight")) {
			alignment = 2;
		} else if (align.equals("AlignJustify")) {
			alignment = 3;
		} else if (align.equals("AlignDistributed")) {
			alignment = 4;
		}

		setTextHorizontalAlignment(alignment);
	}
}
