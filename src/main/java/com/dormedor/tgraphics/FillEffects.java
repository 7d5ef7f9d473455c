/*
 * Paints rectangular areas of a Graphics2D with a fill kind chosen by a byte code: a solid color,
 * one of twelve loaded texture images, one of forty-eight small generated bitmap patterns, a
 * two-color linear gradient in sixteen geometries, or a caller-supplied picture. The draw family
 * sends a code to a drawX method that sets the paint and then fills the rectangle itself. The
 * apply family sends the same codes to applyX methods that only install the paint on the
 * Graphics2D, so the caller fills whatever shape it wants afterwards. Texture and pattern paints
 * are rebuilt as fresh TexturePaint tiles on every call. The panel instance is the component and
 * image observer whenever texture images are loaded and copied.
 */
package com.dormedor.tgraphics;

import com.dormedor.MainResource;
import com.dormedor.TUtil;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.openjoffice.util.ResourceBundle;

/**
 * Keeps no drawing state between calls. Each method works on the Graphics2D passed in and leaves
 * its paint changed; the draw methods also leave its pixels changed. Nothing here puts back the
 * paint the caller had before, so the next drawing on that Graphics2D uses the fill set here
 * unless the caller resets it.
 */
public class FillEffects extends JPanel {

	/**
	 * NONE and AUTO match no branch in the draw and apply overloads that test the code. Passing
	 * either one paints nothing and leaves the Graphics2D as it was.
	 */
	public final static byte NONE = 0;
	public final static byte COLOR = 1;
	public final static byte AUTO = -1;
	/**
	 * Codes 2 to 49 form four gradient groups of twelve: 2-13, 14-25, 26-37 and 38-49. Within a
	 * group, each run of three consecutive codes (one-color, two-color, preset) gets the same
	 * geometry in applyGradient. Only the group and the run decide how the colors spread. For
	 * example, GV_TWOCOLOR_2 (18) falls in the run 17..19, so it gets a left-to-right gradient
	 * from endColor to startColor.
	 */
	public final static byte GH_ONECOLOR_1 = 2;
	public final static byte GH_TWOCOLOR_1 = 3;
	public final static byte GH_PRESET_1 = 4;
	public final static byte GH_ONECOLOR_2 = 5;
	public final static byte GH_TWOCOLOR_2 = 6;
	public final static byte GH_PRESET_2 = 7;
	public final static byte GH_ONECOLOR_3 = 8;
	public final static byte GH_TWOCOLOR_3 = 9;
	public final static byte GH_PRESET_3 = 10;
	public final static byte GH_ONECOLOR_4 = 11;
	public final static byte GH_TWOCOLOR_4 = 12;
	public final static byte GH_PRESET_4 = 13;
	public final static byte GV_ONECOLOR_1 = 14;
	public final static byte GV_TWOCOLOR_1 = 15;
	public final static byte GV_PRESET_1 = 16;
	public final static byte GV_ONECOLOR_2 = 17;
	public final static byte GV_TWOCOLOR_2 = 18;
	public final static byte GV_PRESET_2 = 19;
	public final static byte GV_ONECOLOR_3 = 20;
	public final static byte GV_TWOCOLOR_3 = 21;
	public final static byte GV_PRESET_3 = 22;
	public final static byte GV_ONECOLOR_4 = 23;
	public final static byte GV_TWOCOLOR_4 = 24;
	public final static byte GV_PRESET_4 = 25;
	public final static byte GU_ONECOLOR_1 = 26;
	public final static byte GU_TWOCOLOR_1 = 27;
	public final static byte GU_PRESET_1 = 28;
	public final static byte GU_ONECOLOR_2 = 29;
	public final static byte GU_TWOCOLOR_2 = 30;
	public final static byte GU_PRESET_2 = 31;
	public final static byte GU_ONECOLOR_3 = 32;
	public final static byte GU_TWOCOLOR_3 = 33;
	public final static byte GU_PRESET_3 = 34;
	public final static byte GU_ONECOLOR_4 = 35;
	public final static byte GU_TWOCOLOR_4 = 36;
	public final static byte GU_PRESET_4 = 37;
	public final static byte GD_ONECOLOR_1 = 38;
	public final static byte GD_TWOCOLOR_1 = 39;
	public final static byte GD_PRESET_1 = 40;
	public final static byte GD_ONECOLOR_2 = 41;
	public final static byte GD_TWOCOLOR_2 = 42;
	public final static byte GD_PRESET_2 = 43;
	public final static byte GD_ONECOLOR_3 = 44;
	public final static byte GD_TWOCOLOR_3 = 45;
	public final static byte GD_PRESET_3 = 46;
	public final static byte GD_ONECOLOR_4 = 47;
	public final static byte GD_TWOCOLOR_4 = 48;
	public final static byte GD_PRESET_4 = 49;
	/**
	 * Codes 50 to 61 are texture images. getImageTexture turns a code into an image number 4950
	 * higher, so 50 becomes 5000 and 61 becomes 5011. getTextureToByteArray instead builds a file
	 * name whose number is one more than the code's offset from 50.
	 */
	public final static byte TX_1 = 50;
	public final static byte TX_2 = 51;
	public final static byte TX_3 = 52;
	public final static byte TX_4 = 53;
	public final static byte TX_5 = 54;
	public final static byte TX_6 = 55;
	public final static byte TX_7 = 56;
	public final static byte TX_8 = 57;
	public final static byte TX_9 = 58;
	public final static byte TX_10 = 59;
	public final static byte TX_11 = 60;
	public final static byte TX_12 = 61;
	/**
	 * Codes 62 to 109 are generated bitmap patterns. getPatternImage maps each one to its own tile
	 * builder, six codes per tens group of builder numbers: PT_1..PT_6 use 11..16, PT_7..PT_12 use
	 * 21..26, and so on up to 81..86.
	 */
	public final static byte PT_1 = 62;
	public final static byte PT_2 = 63;
	public final static byte PT_3 = 64;
	public final static byte PT_4 = 65;
	public final static byte PT_5 = 66;
	public final static byte PT_6 = 67;
	public final static byte PT_7 = 68;
	public final static byte PT_8 = 69;
	public final static byte PT_9 = 70;
	public final static byte PT_10 = 71;
	public final static byte PT_11 = 72;
	public final static byte PT_12 = 73;
	public final static byte PT_13 = 74;
	public final static byte PT_14 = 75;
	public final static byte PT_15 = 76;
	public final static byte PT_16 = 77;
	public final static byte PT_17 = 78;
	public final static byte PT_18 = 79;
	public final static byte PT_19 = 80;
	public final static byte PT_20 = 81;
	public final static byte PT_21 = 82;
	public final static byte PT_22 = 83;
	public final static byte PT_23 = 84;
	public final static byte PT_24 = 85;
	public final static byte PT_25 = 86;
	public final static byte PT_26 = 87;
	public final static byte PT_27 = 88;
	public final static byte PT_28 = 89;
	public final static byte PT_29 = 90;
	public final static byte PT_30 = 91;
	public final static byte PT_31 = 92;
	public final static byte PT_32 = 93;
	public final static byte PT_33 = 94;
	public final static byte PT_34 = 95;
	public final static byte PT_35 = 96;
	public final static byte PT_36 = 97;
	public final static byte PT_37 = 98;
	public final static byte PT_38 = 99;
	public final static byte PT_39 = 100;
	public final static byte PT_40 = 101;
	public final static byte PT_41 = 102;
	public final static byte PT_42 = 103;
	public final static byte PT_43 = 104;
	public final static byte PT_44 = 105;
	public final static byte PT_45 = 106;
	public final static byte PT_46 = 107;
	public final static byte PT_47 = 108;
	public final static byte PT_48 = 109;
	/**
	 * PICTURE (110) is handled only by the overloads that take an Image. All codes stay at or
	 * below 127, so they fit a signed byte; any new code above 127 would not.
	 */
	public final static byte PICTURE = 110;


	/**
	 * A relative path, so getResourceAsStream in getTextureToByteArray resolves it against this
	 * class's package folder rather than the classpath root.
	 */
	public final static String TEXTURE_IMAGE_DIR = new String(
			"images/textures/");
	private byte[] pix;

	/**
	 * Loaded once when the class initializes, for the locale MainResource reports at that moment.
	 * Nothing in this class loads it again, so a later locale change does not alter the names
	 * already read.
	 */
	private static java.util.ResourceBundle bundle = ResourceBundle.getBundle(
			"com/dormedor/tgraphics/FillEffectsBundle", MainResource.getLocale());

	/**
	 * Read from the bundle's FillEffectsType key during class initialization.
	 * java.util.ResourceBundle.getStringArray throws MissingResourceException when the key is
	 * absent, and inside a static initializer that becomes an ExceptionInInitializerError the
	 * first time the class is used.
	 */
	public static final String[] presetsName = bundle
			.getStringArray("FillEffectsType");

	//////////////////////////////////////////////////////////////////////////
	// Colors
	public static final Color[][] presetsColor = {
		{
			new Color(3, 0, 130), new Color(255, 130, 0)
		}, {
			new Color(0, 0, 3), new Color(255, 191, 0)
		}, {
			new Color(0, 0, 3), new Color(140, 61, 145)
		}, {
			new Color(94, 158, 255), new Color(255, 235, 250)
		}, {
			new Color(4, 212, 170), new Color(0, 92, 191)
		}, {
			new Color(255, 239, 0), new Color(77, 8, 8)
		}, {
			new Color(219, 233, 205), new Color(21, 107, 19)
		}, {
			new Color(213, 176, 154), new Color(102, 48, 18)
		}
	};


	/**
	 * Needs no setup. The instance is passed as the component to MediaTracker and as the image
	 * observer when textures and pictures are sized and copied.
	 */
	public FillEffects() {

	}

	/**
	 * Subtracts one from width and height before delegating, so a Rectangle(10, 20, 30, 40) fills
	 * 29 by 39 pixels starting at (10, 20). The Rectangle overloads that take no Color arguments
	 * pass the full size instead.
	 */
	public void draw(byte fillEffectType, Rectangle rect, Color startColor,
			Color endColor, Graphics2D g) {
		this.draw(fillEffectType, rect.x, rect.y, rect.width - 1,
				rect.height - 1, startColor, endColor, g);
	}

	/**
	 * 
	 * @param fillEffectType byte
	 * @param x int
	 * @param y int
	 * @param width int
	 * @param height int
	 * @param startColor Color
	 * @param endColor Color
	 * @param g Graphics2D
	 */
	public void draw(byte fillEffectType, int x, int y, int width, int height,
			Color startColor, Color endColor, Graphics2D g) {

		// Codes are tested in this order: solid, texture, pattern, gradient. The four ranges do
		// not overlap, so at most one branch runs. Codes that match none of them, such as NONE,
		// AUTO, PICTURE or anything above 110, draw nothing in this overload.
		if (fillEffectType == FillEffects.COLOR) {
			drawColor(x, y, width, height, startColor, g);
		} else if ((fillEffectType >= TX_1) && (fillEffectType <= TX_12)) {
			// A texture ignores both colors, because the image supplies every pixel.
			drawTexture(fillEffectType, x, y, width, height, g);
		} else if ((fillEffectType >= PT_1) && (fillEffectType <= PT_48)) {
			// Passes startColor as the background and endColor as the foreground, because
			// drawPattern takes the background first. Most pattern builders then fill the tile
			// with startColor and plot their dots in endColor. The inverted builders 24, 25, 26
			// and 76 do the reverse.
			drawPattern(fillEffectType, x, y, width, height, startColor,
					endColor, g);
		} else if ((fillEffectType >= GH_ONECOLOR_1)
				&& (fillEffectType <= GD_PRESET_4)) {
			// Gradients are checked last. Their range, 2 to 49, ends below the first texture code,
			// 50, so it cannot catch textures or patterns.
			drawGradient(fillEffectType, x, y, width, height, startColor,
					endColor, g);
		}

	}

	/**
	 * Applies the same one-pixel shrink as the Color-only Rectangle overload; this variant also
	 * carries an Image so that PICTURE can be served.
	 */
	public void draw(byte fillEffectType, Rectangle rect, Color startColor,
			Color endColor, Image img, Graphics2D g) {

		this.draw(fillEffectType, rect.x, rect.y, rect.width - 1,
				rect.height - 1, startColor, endColor, img, g);
	}

	/**
	 * Same dispatch as the overload without an Image, plus a final branch for PICTURE.
	 */
	public void draw(byte fillEffectType, int x, int y, int width, int height,
			Color startColor, Color endColor, Image img, Graphics2D g) {

		if (fillEffectType == FillEffects.COLOR) {
			drawColor(x, y, width, height, startColor, g);
		} else if ((fillEffectType >= TX_1) && (fillEffectType <= TX_12)) {
			drawTexture(fillEffectType, x, y, width, height, g);
		} else if ((fillEffectType >= PT_1) && (fillEffectType <= PT_48)) {
			drawPattern(fillEffectType, x, y, width, height, startColor,
					endColor, g);
		} else if ((fillEffectType >= GH_ONECOLOR_1)
				&& (fillEffectType <= GD_PRESET_4)) {
			drawGradient(fillEffectType, x, y, width, height, startColor,
					endColor, g);
		} else if (fillEffectType == FillEffects.PICTURE) {
			// Reached only for code 110. A null img makes drawPicture do nothing at all.
			drawPicture(x, y, width, height, img, g);
		}

	}

	/**
	 * Handles textures only. fillEffectType goes straight to drawTexture, so callers must pass
	 * TX_1..TX_12. Any other code still produces an image number outside 5000..5011. The rectangle
	 * is used at full size, not shrunk by one.
	 */
	public void draw(byte fillEffectType, Rectangle rect, Graphics2D g) {
		drawTexture(fillEffectType, rect.x, rect.y, rect.width, rect.height, g);
	}

	/**
	 * Texture-only, like the Rectangle form above, with the same requirement that the code be one
	 * of TX_1..TX_12.
	 */
	public void draw(byte fillEffectType, int x, int y, int width, int height,
			Graphics2D g) {

		drawTexture(fillEffectType, x, y, width, height, g);

	}

	/**
	 * Does not read fillEffectType. The picture is stretched over the full rectangle, or nothing
	 * happens when img is null.
	 */
	public void draw(byte fillEffectType, Rectangle rect, Image img,
	                 Graphics2D g) {
		drawPicture(rect, img, g);
	}

	/**
	 * Coordinate form of the picture overload; here too the code argument is not read.
	 */
	public void draw(byte fillEffectType, int x, int y, int width, int height,
			Image img, Graphics2D g) {

		drawPicture(x, y, width, height, img, g);
	}

	/////////////////////////////////////////////////////////////////////////////////

	public void drawColor(int x, int y, int width, int height, Color color,
			Graphics2D g) {
		// A solid fill. Graphics2D.setColor also becomes the current paint, so any gradient or
		// texture set earlier is replaced for later drawing as well.
		Rectangle rec = new Rectangle(x, y, width, height);
		g.setColor(color);
		g.fill(rec);
	}

	/////////////////////////////////////////////////////////////////////////////////

	/**
	 *
	 * @param gradientType byte
	 * @param startX int
	 * @param startY int
	 * @param width int
	 * @param height int
	 * @param startColor Color
	 * @param endColor Color
	 * @param g Graphics2D
	 */
	public void drawGradient(byte gradientType, int startX, int startY,
			int width, int height, Color startColor, Color endColor,
			Graphics2D g) {
	  // Installs the paint first and then fills. The gradient end points come from the same
	  // startX, startY, width and height as the filled rectangle, so the full color range spans
	  // exactly this area. Filling a different rectangle with this paint afterwards would show a
	  // shifted or partial gradient.
	  this.applyGradient(gradientType, startX, startY, width, height, startColor, endColor, g);
		Rectangle rect = new Rectangle(startX, startY, width, height);
		g.fill(rect);

	}

	/////////////////////////////////////////////////////////////////////////////////

	public TexturePaint getImageTexture(byte textureType, JComponent panel) {

		// Maps a texture code onto TUtil's image numbering: TX_1 (50) gives 5000, TX_7 (56) gives
		// 5006 and TX_12 (61) gives 5011. The short cast is exact for every byte value, since the
		// result always lies between 4822 and 5077.
		short textureNumber = (short) (5000 + textureType - 50);
		Image img = TUtil.getImageByImageArray(textureNumber);
		// Blocks until the tracked image finishes loading, with the panel as the tracker's
		// component and ID 0 for this single image. Any exception, including an interrupt, is
		// swallowed, and execution goes on with the image in whatever state it has reached.
		try {
			MediaTracker tracker = new MediaTracker(panel);
			tracker.addImage(img, 0);
			tracker.waitForID(0);
		} catch (Exception e) {
		}
		// The sizes are read only after the wait. getWidth and getHeight return -1 for an image
		// whose size is not yet known, and a BufferedImage needs positive dimensions.
		int iw = img.getWidth(panel);
		int ih = img.getHeight(panel);
		// The texture is copied into an opaque TYPE_INT_RGB buffer because TexturePaint needs a
		// BufferedImage. Any transparency in the source is lost, and transparent areas show the
		// buffer's initial black.
		BufferedImage bi = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_RGB);
		Graphics2D tG2 = bi.createGraphics();
		tG2.drawImage(img, 0, 0, panel);
		// Anchoring the tile at (0, 0) at the image's own size tiles it unscaled from the
		// user-space origin. The texture therefore lines up across neighboring fills instead of
		// restarting at each rectangle's corner.
		Rectangle r = new Rectangle(0, 0, iw, ih);
		return new TexturePaint(bi, r);

	}

	public void drawTexture(byte textureType, int startX, int startY, int width,
			int height, Graphics2D g) {

		// Loads and copies the texture image again on every call. The resulting paint stays set on
		// g after the fill.
		TexturePaint tp = getImageTexture(textureType, this);
		g.setPaint(tp);
		g.fill(new Rectangle(startX, startY, width, height));

	}

	/////////////////////////////////////////////////////////////////////////////////

	public TexturePaint getImage(Image img, JComponent panel, Rectangle r) {

		// Unlike getImageTexture, this does not wait for loading. img must already be loaded far
		// enough for its width and height to be known.
		int iw = img.getWidth(panel);
		int ih = img.getHeight(panel);
		BufferedImage bi = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_RGB);
		try {
			Graphics2D tG2 = bi.createGraphics();
			tG2.drawImage(img, 0, 0, panel);
		} catch (Exception e) {
		}
		// Anchoring the picture to r stretches it to exactly r's size and position, so one tile
		// covers r. For example, a 200 by 100 image with r = (10, 10, 50, 50) is drawn once at 50
		// by 50, starting at (10, 10).
		return new TexturePaint(bi, r);
	}

	public void drawPicture(Rectangle rect, Image img, Graphics2D g) {

		// A null image is skipped silently, leaving g's paint and the target area untouched.
		if (img != null) {
			TexturePaint tp = getImage(img, this, rect);
			g.setPaint(tp);
			g.fill(rect);
		}
	}

	public void drawPicture(int startX, int startY, int width, int height,
			Image img, Graphics2D g) {
		// Wraps the coordinates in a Rectangle so the picture is stretched over exactly that box,
		// with no one-pixel shrink here.
		this.drawPicture(new Rectangle(startX, startY, width, height), img, g);
	}

	/////////////////////////////////////////////////////////////////////////////////

	public void drawPattern(byte patternType, int startX, int startY,
			int width, int height, Color backgroundColor,
			Color foregroundColor, Graphics2D g) {

		// The arguments are swapped on purpose: getPatternImage takes the foreground before the
		// background, while this method receives the background first. Both end up at the tile
		// builder as (background, foreground).
		g.setPaint(getPatternImage(patternType, foregroundColor,
				backgroundColor));
		Rectangle rect = new Rectangle(startX, startY, width, height);
		g.fill(rect);
	}

	public TexturePaint getPatternImage(byte patternType, Color foregroundColor,
			Color backgroundColor) {


		// Each code selects builder 10 * ((n - 1) / 6 + 1) + ((n - 1) % 6 + 1) for PT_n, using
		// integer division. For example, PT_20 gives 10 * 4 + 2 = 42, and PT_48 gives 86. Every
		// builder receives (background, foreground).
		switch (patternType) {
		case PT_1:
			return getPatternImage11(backgroundColor, foregroundColor);
		case PT_2:
			return getPatternImage12(backgroundColor, foregroundColor);
		case PT_3:
			return getPatternImage13(backgroundColor, foregroundColor);
		case PT_4:
			return getPatternImage14(backgroundColor, foregroundColor);
		case PT_5:
			return getPatternImage15(backgroundColor, foregroundColor);
		case PT_6:
			return getPatternImage16(backgroundColor, foregroundColor);
		case PT_7:
			return getPatternImage21(backgroundColor, foregroundColor);
		case PT_8:
			return getPatternImage22(backgroundColor, foregroundColor);
		case PT_9:
			return getPatternImage23(backgroundColor, foregroundColor);
		case PT_10:
			return getPatternImage24(backgroundColor, foregroundColor);
		case PT_11:
			return getPatternImage25(backgroundColor, foregroundColor);
		case PT_12:
			return getPatternImage26(backgroundColor, foregroundColor);
		case PT_13:
			return getPatternImage31(backgroundColor, foregroundColor);
		case PT_14:
			return getPatternImage32(backgroundColor, foregroundColor);
		case PT_15:
			return getPatternImage33(backgroundColor, foregroundColor);
		case PT_16:
			return getPatternImage34(backgroundColor, foregroundColor);
		case PT_17:
			return getPatternImage35(backgroundColor, foregroundColor);
		case PT_18:
			return getPatternImage36(backgroundColor, foregroundColor);
		case PT_19:
			return getPatternImage41(backgroundColor, foregroundColor);
		case PT_20:
			return getPatternImage42(backgroundColor, foregroundColor);
		case PT_21:
			return getPatternImage43(backgroundColor, foregroundColor);
		case PT_22:
			return getPatternImage44(backgroundColor, foregroundColor);
		case PT_23:
			return getPatternImage45(backgroundColor, foregroundColor);
		case PT_24:
			return getPatternImage46(backgroundColor, foregroundColor);
		case PT_25:
			return getPatternImage51(backgroundColor, foregroundColor);
		case PT_26:
			return getPatternImage52(backgroundColor, foregroundColor);
		case PT_27:
			return getPatternImage53(backgroundColor, foregroundColor);
		case PT_28:
			return getPatternImage54(backgroundColor, foregroundColor);
		case PT_29:
			return getPatternImage55(backgroundColor, foregroundColor);
		case PT_30:
			return getPatternImage56(backgroundColor, foregroundColor);
		case PT_31:
			return getPatternImage61(backgroundColor, foregroundColor);
		case PT_32:
			return getPatternImage62(backgroundColor, foregroundColor);
		case PT_33:
			return getPatternImage63(backgroundColor, foregroundColor);
		case PT_34:
			return getPatternImage64(backgroundColor, foregroundColor);
		case PT_35:
			return getPatternImage65(backgroundColor, foregroundColor);
		case PT_36:
			return getPatternImage66(backgroundColor, foregroundColor);
		case PT_37:
			return getPatternImage71(backgroundColor, foregroundColor);
		case PT_38:
			return getPatternImage72(backgroundColor, foregroundColor);
		case PT_39:
			return getPatternImage73(backgroundColor, foregroundColor);
		case PT_40:
			return getPatternImage74(backgroundColor, foregroundColor);
		case PT_41:
			return getPatternImage75(backgroundColor, foregroundColor);
		case PT_42:
			return getPatternImage76(backgroundColor, foregroundColor);
		case PT_43:
			return getPatternImage81(backgroundColor, foregroundColor);
		case PT_44:
			return getPatternImage82(backgroundColor, foregroundColor);
		case PT_45:
			return getPatternImage83(backgroundColor, foregroundColor);
		case PT_46:
			return getPatternImage84(backgroundColor, foregroundColor);
		case PT_47:
			return getPatternImage85(backgroundColor, foregroundColor);
		case PT_48:
			return getPatternImage86(backgroundColor, foregroundColor);
		}

		// Any code outside PT_1..PT_48 falls through the switch and returns null.
		return null;
	}

	/**
	 * Builds an 8 by 8 tile filled with bc and plots fc pixels at (4, 0) and (0, 4). Repeated,
	 * these give a sparse, staggered grid of single dots, two per 64 pixels.
	 */
	public TexturePaint getPatternImage11(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		// createCompatibleImage returns an opaque image in the default screen's format. Every
		// pattern builder starts this way, then paints the whole tile in its base color before
		// plotting dots.
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		// The loop walks the rows. y % w is simply y here because y never reaches w, so each case
		// label names a row directly.
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
				// drawLine with equal end points plots exactly one pixel; every builder sets its
				// individual pixels this way.
				g.drawLine(4, rest, 4, rest);
				break;
			case 4:
				g.drawLine(0, rest, 0, rest);
				break;

			}

		}

		// The anchor at (0, 0) makes the pattern repeat from the user-space origin, so adjacent
		// shapes filled with the same pattern line up without seams.
		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Same 8 by 8 base as builder 11, with dots at (4, 0), (4, 4), (0, 2) and (0, 6). That is four
	 * per tile, twice builder 11's density. Rows 0 and 4 share one case, as do rows 2 and 6.
	 */
	public TexturePaint getPatternImage12(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
			case 4:
				g.drawLine(4, rest, 4, rest);
				break;
			case 2:
			case 6:
				g.drawLine(0, rest, 0, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * The arrangement of builder 11 at half the spacing: a 4 by 4 tile with dots at (2, 0) and (0,
	 * 2), so two of every sixteen pixels are foreground.
	 */
	public TexturePaint getPatternImage13(Color bc, Color fc) {

		final int w = 4;
		final int h = 4;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
				g.drawLine(2, rest, 2, rest);
				break;
			case 2:
				g.drawLine(0, rest, 0, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * A 4 by 2 tile that loops over its two rows, with dots at (3, 0) and (1, 1). One pixel in
	 * four is foreground, staggered by two columns between rows.
	 */
	public TexturePaint getPatternImage14(Color bc, Color fc) {

		final int w = 4;
		final int h = 2;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < h; y++) {

			int rest = (y) % (h);

			switch (rest) {
			case 0:
				g.drawLine(3, rest, 3, rest);
				break;
			case 1:
				g.drawLine(1, rest, 1, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * A 4 by 4 tile with six foreground pixels: (3, 0), (1, 2), and columns 0 and 2 on both odd
	 * rows. Rows 1 and 3 share a case.
	 */
	public TexturePaint getPatternImage15(Color bc, Color fc) {

		final int w = 4;
		final int h = 4;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
				g.drawLine(3, rest, 3, rest);
				break;

			case 1:
			case 3:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(2, rest, 2, rest);
				break;

			case 2:
				g.drawLine(1, rest, 1, rest);
				break;
			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * An 8 by 8 tile that is nearly a checkerboard. Even rows set columns 0, 2, 4 and 6, rows 3
	 * and 7 set 1, 3, 5 and 7, row 1 leaves out column 1 and row 5 leaves out column 5. That gives
	 * 30 foreground pixels out of 64.
	 */
	public TexturePaint getPatternImage16(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {

			case 0:
			case 2:
			case 4:
			case 6:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(6, rest, 6, rest);
				break;

			case 1:
				g.drawLine(3, rest, 3, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(7, rest, 7, rest);
				break;
			case 3:
			case 7:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(7, rest, 7, rest);
				break;

			case 5:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(7, rest, 7, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * A 2 by 2 tile with (0, 0) and (1, 1) set, which tiles into a one-pixel checkerboard with
	 * half the pixels in each color.
	 */
	public TexturePaint getPatternImage21(Color bc, Color fc) {

		final int w = 2;
		final int h = 2;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
				g.drawLine(0, rest, 0, rest);
				break;
			case 1:
				g.drawLine(1, rest, 1, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * A 4 by 4 tile with ten of sixteen pixels in the foreground. Rows 0 and 2 set three pixels
	 * each, rows 1 and 3 set columns 0 and 2.
	 */
	public TexturePaint getPatternImage22(Color bc, Color fc) {

		final int w = 4;
		final int h = 4;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				break;

			case 1:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(2, rest, 2, rest);
				break;

			case 2:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(3, rest, 3, rest);
				break;

			case 3:

				g.drawLine(0, rest, 0, rest);
				g.drawLine(2, rest, 2, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * A 4 by 4 tile that is three-quarters foreground. Rows 0 and 2 set columns 0 to 2, rows 1 and
	 * 3 set 0, 2 and 3, so column 0 and column 2 are solid.
	 */
	public TexturePaint getPatternImage23(Color bc, Color fc) {

		final int w = 4;
		final int h = 4;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
			case 2:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				break;
			case 1:
			case 3:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				break;
			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Inverted: the tile is filled with fc and bc is plotted at (0, 0) and (2, 2). Fourteen of
	 * sixteen pixels therefore show the foreground color.
	 */
	public TexturePaint getPatternImage24(Color bc, Color fc) {

		final int w = 4;
		final int h = 4;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(fc);
		g.fillRect(0, 0, w, h);
		g.setColor(bc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
				g.drawLine(0, rest, 0, rest);

				break;
			case 2:
				g.drawLine(2, rest, 2, rest);

				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Inverted 6 by 4 tile: filled with fc, with bc at (3, 0) and (0, 2), leaving 22 of 24 pixels
	 * in the foreground. The loop runs to w, but only rows 0 and 2 have cases.
	 */
	public TexturePaint getPatternImage25(Color bc, Color fc) {

		final int w = 6;
		final int h = 4;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(fc);
		g.fillRect(0, 0, w, h);
		g.setColor(bc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
				g.drawLine(3, rest, 3, rest);

				break;
			case 2:
				g.drawLine(0, rest, 0, rest);

				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Inverted 6 by 6 tile: filled with fc, with bc only at (4, 0) and (1, 3), so 34 of 36 pixels
	 * show the foreground.
	 */
	public TexturePaint getPatternImage26(Color bc, Color fc) {

		final int w = 6;
		final int h = 6;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(fc);
		g.fillRect(0, 0, w, h);
		g.setColor(bc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
				g.drawLine(4, rest, 4, rest);

				break;
			case 3:

				g.drawLine(1, rest, 1, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Sets (i, i) for i from 0 to 3, which tiles into one-pixel diagonal lines running down to the
	 * right, four pixels apart.
	 */
	public TexturePaint getPatternImage31(Color bc, Color fc) {

		final int w = 4;
		final int h = 4;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
				g.drawLine(0, rest, 0, rest);
				break;
			case 1:
				g.drawLine(1, rest, 1, rest);
				break;
			case 2:
				g.drawLine(2, rest, 2, rest);
				break;
			case 3:
				g.drawLine(3, rest, 3, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Mirror of builder 31: sets (3 - i, i), giving one-pixel diagonals that run down to the left.
	 */
	public TexturePaint getPatternImage32(Color bc, Color fc) {

		final int w = 4;
		final int h = 4;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
				g.drawLine(3, rest, 3, rest);
				break;
			case 1:
				g.drawLine(2, rest, 2, rest);
				break;
			case 2:
				g.drawLine(1, rest, 1, rest);
				break;
			case 3:
				g.drawLine(0, rest, 0, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Two-pixel-wide diagonals running down to the right. Row r sets columns r and r + 1,
	 * wrapping, so row 3 sets 3 and 0.
	 */
	public TexturePaint getPatternImage33(Color bc, Color fc) {

		final int w = 4;
		final int h = 4;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				break;
			case 1:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				break;
			case 2:
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				break;
			case 3:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(3, rest, 3, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Two-pixel-wide diagonals running down to the left. Row 0 sets 0 and 3, then each row steps
	 * one column left: (2, 3), (1, 2), (0, 1).
	 */
	public TexturePaint getPatternImage34(Color bc, Color fc) {

		final int w = 4;
		final int h = 4;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(3, rest, 3, rest);
				break;
			case 1:
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				break;
			case 2:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				break;
			case 3:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Three-pixel-wide diagonals on a 6 by 6 tile. Row r sets columns r, r + 1 and r + 2 modulo 6,
	 * so row 4 sets 4, 5 and 0, and half the tile is foreground.
	 */
	public TexturePaint getPatternImage35(Color bc, Color fc) {

		final int w = 6;
		final int h = 6;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				break;
			case 1:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				break;
			case 2:
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);
				break;
			case 3:
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				break;
			case 4:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				break;
			case 5:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(5, rest, 5, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Three-pixel-wide diagonals running down to the left. Row 2 sets 3 to 5, and each row below
	 * shifts one column left, wrapping, so row 0 sets 5, 0 and 1.
	 */
	public TexturePaint getPatternImage36(Color bc, Color fc) {

		final int w = 6;
		final int h = 6;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(5, rest, 5, rest);
				break;
			case 1:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				break;
			case 2:
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				break;
			case 3:
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);
				break;
			case 4:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				break;
			case 5:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * A 4 by 1 tile with column 3 in the foreground, giving a one-pixel vertical line every four
	 * columns across any height.
	 */
	public TexturePaint getPatternImage41(Color bc, Color fc) {

		final int w = 4;
		final int h = 1;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		g.drawLine(3, 0, 3, h);

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Only row 2 of a 4 by 4 tile is foreground, giving a one-pixel horizontal line every four
	 * rows.
	 */
	public TexturePaint getPatternImage42(Color bc, Color fc) {

		final int w = 4;
		final int h = 4;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 2:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * A 2 by 1 tile with only (0, 0) set; the loop runs once, and the result is vertical lines on
	 * every other column.
	 */
	public TexturePaint getPatternImage43(Color bc, Color fc) {

		final int w = 2;
		final int h = 1;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < h; y++) {

			int rest = (y) % (h);

			switch (rest) {
			case 0:
				g.drawLine(0, rest, 0, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * A 2 by 2 tile with only (0, 0) set, so a quarter of the pixels form a regular dot grid.
	 */
	public TexturePaint getPatternImage44(Color bc, Color fc) {

		final int w = 2;
		final int h = 2;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {

			case 0:
				g.drawLine(0, rest, 0, rest);
				break;
			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * A 4 by 1 tile with columns 1 to 3 in the foreground, giving three-pixel vertical stripes
	 * separated by one background column.
	 */
	public TexturePaint getPatternImage45(Color bc, Color fc) {

		final int w = 4;
		final int h = 1;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		g.drawLine(1, 0, 1, h);
		g.drawLine(2, 0, 2, h);
		g.drawLine(3, 0, 3, h);

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Rows 1 and 2 are fully foreground, giving two-pixel horizontal bands every four rows.
	 */
	public TexturePaint getPatternImage46(Color bc, Color fc) {

		final int w = 4;
		final int h = 4;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 1:
			case 2:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Each row repeats every four columns. The dots at (2, 0), (3, 1), (4, 2) and at (1, 4), (2,
	 * 5), (3, 6) form three-pixel dashes running down to the right. Rows 3 and 7 stay empty, which
	 * separates the two staggered dash rows.
	 */
	public TexturePaint getPatternImage51(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
				g.drawLine(2, rest, 2, rest);
				g.drawLine(6, rest, 6, rest);
				break;
			case 1:
				g.drawLine(3, rest, 3, rest);
				g.drawLine(7, rest, 7, rest);
				break;
			case 2:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(4, rest, 4, rest);
				break;
			case 4:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(5, rest, 5, rest);
				break;
			case 5:
				g.drawLine(2, rest, 2, rest);
				g.drawLine(6, rest, 6, rest);
				break;
			case 6:
				g.drawLine(3, rest, 3, rest);
				g.drawLine(7, rest, 7, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Mirror of builder 51: (3, 0), (2, 1), (1, 2) and (4, 4), (3, 5), (2, 6) form three-pixel
	 * dashes running down to the left, again with rows 3 and 7 empty.
	 */
	public TexturePaint getPatternImage52(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
				g.drawLine(3, rest, 3, rest);
				g.drawLine(7, rest, 7, rest);
				break;
			case 1:
				g.drawLine(2, rest, 2, rest);
				g.drawLine(6, rest, 6, rest);
				break;
			case 2:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(5, rest, 5, rest);
				break;
			case 4:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(4, rest, 4, rest);
				break;
			case 5:
				g.drawLine(3, rest, 3, rest);
				g.drawLine(7, rest, 7, rest);
				break;
			case 6:
				g.drawLine(2, rest, 2, rest);
				g.drawLine(6, rest, 6, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Rows 0 and 4 run from column 2 to 6. Column 6 joins them through rows 1 to 3, and column 2
	 * continues through rows 5 to 7. Row 2 adds (4, 2) and row 6 adds (4, 6).
	 */
	public TexturePaint getPatternImage53(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
			case 4:

				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(6, rest, 6, rest);

				break;
			case 2:

				g.drawLine(4, rest, 4, rest);
				g.drawLine(6, rest, 6, rest);
				break;

			case 6:

				g.drawLine(2, rest, 2, rest);
				g.drawLine(4, rest, 4, rest);
				break;

			case 1:
			case 3:
				g.drawLine(6, rest, 6, rest);
				break;

			case 5:
			case 7:

				g.drawLine(2, rest, 2, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * A 7 by 8 tile that loops over its eight rows. Column 5 is foreground in every row except row
	 * 2. Row 2 sets nearly every other column, and rows 1 and 3 add columns 0, 3, 4 and 6.
	 */
	public TexturePaint getPatternImage54(Color bc, Color fc) {

		final int w = 7;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < h; y++) {

			int rest = (y) % (h);

			switch (rest) {
			case 0:
			case 4:
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(6, rest, 6, rest);

				break;

			case 5:
			case 6:
			case 7:

				g.drawLine(5, rest, 5, rest);

				break;

			case 1:
			case 3:

				g.drawLine(0, rest, 0, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(6, rest, 6, rest);

				break;

			case 2:

				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(6, rest, 6, rest);
				g.drawLine(7, rest, 7, rest);

				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * An empty case 2 falls through into case 1, so rows 1 and 2 are identical. Rows 4 and 5 also
	 * share a case. Inserting a break or new code after the case 2 label would change row 2.
	 */
	public TexturePaint getPatternImage55(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);

				break;

			case 4:
			case 5:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(7, rest, 7, rest);
				break;

			case 3:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				break;
			case 2:

			case 1:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(7, rest, 7, rest);
				break;
			case 6:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(7, rest, 7, rest);
				break;
			case 7:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);

				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(6, rest, 6, rest);
				g.drawLine(7, rest, 7, rest);

				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * The right half (columns 4 to 7) is solid in rows 2 to 5 and a checkerboard in rows 0, 1, 6
	 * and 7. The left half is a checkerboard in rows 2 to 5 and empty elsewhere.
	 */
	public TexturePaint getPatternImage56(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
			case 6:
				g.drawLine(5, rest, 5, rest);
				g.drawLine(7, rest, 7, rest);

				break;

			case 1:
			case 7:
				g.drawLine(4, rest, 4, rest);
				g.drawLine(6, rest, 6, rest);
				break;

			case 2:
			case 4:

				g.drawLine(0, rest, 0, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(6, rest, 6, rest);
				g.drawLine(7, rest, 7, rest);
				break;

			case 3:
			case 5:

				g.drawLine(1, rest, 1, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(6, rest, 6, rest);
				g.drawLine(7, rest, 7, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Small paired shapes. On the left, a narrow pair (1, 2) sits above a wide pair (0, 3) in rows
	 * 1-2 and again in rows 6-7. On the right, a wide pair (4, 7) sits above a narrow pair (5, 6)
	 * in rows 0-1 and again in rows 3-4.
	 */
	public TexturePaint getPatternImage61(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
			case 3:
				g.drawLine(4, rest, 4, rest);
				g.drawLine(7, rest, 7, rest);

				break;

			case 1:

				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);

				g.drawLine(5, rest, 5, rest);
				g.drawLine(6, rest, 6, rest);

				break;

			case 6:

				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);

				break;
			case 4:

				g.drawLine(5, rest, 5, rest);
				g.drawLine(6, rest, 6, rest);
				break;
			case 2:
			case 7:
				g.drawLine(0, rest, 0, rest);

				g.drawLine(3, rest, 3, rest);

				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Sixteen dots in four repeated row pairs: rows 0 and 3 set 0 and 5, rows 1 and 2 set 1 and 6,
	 * rows 4 and 7 set 4 and 7, and rows 5 and 6 set 3 and 6.
	 */
	public TexturePaint getPatternImage62(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {

			case 0:
			case 3:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(5, rest, 5, rest);
				break;
			case 1:
			case 2:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(6, rest, 6, rest);
				break;
			case 4:
			case 7:
				g.drawLine(4, rest, 4, rest);
				g.drawLine(7, rest, 7, rest);
				break;

			case 5:
			case 6:
				g.drawLine(3, rest, 3, rest);
				g.drawLine(6, rest, 6, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Two filled diamonds of radius 2, centered at (2, 2) and (6, 6), with lone dots at (6, 2) and
	 * (2, 6). The second diamond wraps across the tile edge, so it takes column 0 in row 6 and
	 * column 6 in row 0.
	 */
	public TexturePaint getPatternImage63(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {

			case 0:
			case 4:
				g.drawLine(2, rest, 2, rest);
				g.drawLine(6, rest, 6, rest);

				break;

			case 1:
			case 3:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);

				break;

			case 5:
			case 7:
				g.drawLine(5, rest, 5, rest);
				g.drawLine(6, rest, 6, rest);
				g.drawLine(7, rest, 7, rest);
				break;

			case 2:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(6, rest, 6, rest);
				break;

			case 6:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(6, rest, 6, rest);
				g.drawLine(7, rest, 7, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Two four-pixel diamond outlines with empty centers, around (4, 2) and (1, 6), plus extra
	 * dots at (0, 2) and (5, 6).
	 */
	public TexturePaint getPatternImage64(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {

			case 1:
			case 3:
				g.drawLine(4, rest, 4, rest);

				break;

			case 5:
			case 7:
				g.drawLine(1, rest, 1, rest);

				break;

			case 2:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(5, rest, 5, rest);

				break;

			case 6:

				g.drawLine(0, rest, 0, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(5, rest, 5, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * A dense tile with 46 of 64 pixels in the foreground. Rows 4 to 7 repeat rows 0 to 3 shifted
	 * four columns to the right; for example, row 0 sets 1, 3, 5, 6 and 7, and row 4 sets 5, 7, 1,
	 * 2 and 3.
	 */
	public TexturePaint getPatternImage65(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {

			case 0:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(6, rest, 6, rest);
				g.drawLine(7, rest, 7, rest);

				break;
			case 1:
			case 7:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(6, rest, 6, rest);
				g.drawLine(7, rest, 7, rest);
				break;
			case 2:
			case 6:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(7, rest, 7, rest);
				break;
			case 3:
			case 5:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(6, rest, 6, rest);
				break;

			case 4:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(7, rest, 7, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * A sparse tile with 18 of 64 pixels set. Rows 4 to 7 repeat rows 0 to 3 shifted four columns
	 * to the right; for example, row 1 sets 2, 4 and 6, and row 5 sets 6, 0 and 2.
	 */
	public TexturePaint getPatternImage66(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {

			case 0:
			case 2:
				g.drawLine(3, rest, 3, rest);
				g.drawLine(5, rest, 5, rest);
				break;
			case 1:
				g.drawLine(2, rest, 2, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(6, rest, 6, rest);
				break;
			case 3:
			case 7:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(4, rest, 4, rest);
				break;
			case 4:
			case 6:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(7, rest, 7, rest);
				break;
			case 5:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(6, rest, 6, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Only even rows and even columns are used. Row 0 sets four dots, then rows 2, 4 and 6 set
	 * one, two and three dots from column 0, forming a staircase of dots.
	 */
	public TexturePaint getPatternImage71(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(6, rest, 6, rest);
				break;

			case 2:
				g.drawLine(0, rest, 0, rest);
				break;

			case 4:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(2, rest, 2, rest);
				break;

			case 6:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(4, rest, 4, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * A hollow 6 by 6 square outline at columns and rows 0 to 5. Rows and columns 6 and 7 stay
	 * empty, leaving two-pixel gaps between the tiled squares.
	 */
	public TexturePaint getPatternImage72(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {

			case 0:
			case 5:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);

				break;

			case 1:
			case 2:
			case 3:
			case 4:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(5, rest, 5, rest);

				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Exactly half of the 64 pixels are foreground. Rows 4 to 7 repeat rows 0 to 3 shifted four
	 * columns to the right; for example, row 1 sets 0 to 4, and row 5 sets 4 to 7 and 0.
	 */
	public TexturePaint getPatternImage73(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {

			case 0:

			case 4:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(4, rest, 4, rest);

				break;
			case 1:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);

				break;
			case 2:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);

				break;
			case 3:
			case 7:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(6, rest, 6, rest);
				g.drawLine(7, rest, 7, rest);

				break;
			case 5:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(6, rest, 6, rest);
				g.drawLine(7, rest, 7, rest);

				break;
			case 6:
				g.drawLine(5, rest, 5, rest);
				g.drawLine(6, rest, 6, rest);
				g.drawLine(7, rest, 7, rest);

				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * A scattered field of 22 dots on an 8 by 8 tile, mostly on alternating columns, with rows 2
	 * and 6 sharing the pair (1, 5).
	 */
	public TexturePaint getPatternImage74(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {

			case 0:
				g.drawLine(3, rest, 3, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(7, rest, 7, rest);

				break;
			case 1:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(6, rest, 6, rest);
				break;
			case 2:
			case 6:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(5, rest, 5, rest);

				break;
			case 3:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(4, rest, 4, rest);

				break;

			case 4:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(7, rest, 7, rest);

				break;

			case 5:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(6, rest, 6, rest);

				break;
			case 7:
				g.drawLine(2, rest, 2, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(6, rest, 6, rest);

				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Row 0 and column 0 are foreground on a 5 by 5 tile, giving one-pixel grid lines every five
	 * pixels.
	 */
	public TexturePaint getPatternImage75(Color bc, Color fc) {

		final int w = 5;
		final int h = 5;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);

				break;

			case 1:
			case 2:
			case 3:
			case 4:
				g.drawLine(0, rest, 0, rest);

				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Same grid geometry as builder 75 with the colors inverted: the tile is filled with fc and
	 * the grid lines are drawn in bc.
	 */
	public TexturePaint getPatternImage76(Color bc, Color fc) {

		final int w = 5;
		final int h = 5;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(fc);
		g.fillRect(0, 0, w, h);
		g.setColor(bc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {
			case 0:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);

				break;

			case 1:
			case 2:
			case 3:
			case 4:
				g.drawLine(0, rest, 0, rest);

				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Rows 0 and 2 are foreground from column 0 to 5 plus column 7. Row 4 sets 1 and 3 to 7. Row 6
	 * sets even columns. Rows 1 and 3 each add two dots, and rows 5 and 7 stay empty.
	 */
	public TexturePaint getPatternImage81(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {

			case 0:
			case 2:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(7, rest, 7, rest);

				break;

			case 1:

				g.drawLine(5, rest, 5, rest);
				g.drawLine(7, rest, 7, rest);

				break;

			case 3:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(3, rest, 3, rest);

				break;
			case 4:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(6, rest, 6, rest);
				g.drawLine(7, rest, 7, rest);

				break;

			case 6:

				g.drawLine(0, rest, 0, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(6, rest, 6, rest);

				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Six dots in pairs three columns apart: (4, 0) and (7, 0), (0, 3) and (3, 3), and (2, 5) and
	 * (5, 5).
	 */
	public TexturePaint getPatternImage82(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {

			case 0:

				g.drawLine(4, rest, 4, rest);
				g.drawLine(7, rest, 7, rest);

				break;
			case 3:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(3, rest, 3, rest);

				break;

			case 5:
				g.drawLine(2, rest, 2, rest);
				g.drawLine(5, rest, 5, rest);
				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Rows 0 to 2 share a case and set columns 0 to 3 plus 6 and 7. Rows 3, 4 and 7 taper off, and
	 * rows 5 and 6 stay empty, so 26 of 64 pixels are foreground.
	 */
	public TexturePaint getPatternImage83(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {

			case 0:
			case 1:
			case 2:

				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(6, rest, 6, rest);
				g.drawLine(7, rest, 7, rest);

				break;

			case 4:

				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);

				break;
			case 3:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(7, rest, 7, rest);

				break;
			case 7:
				g.drawLine(2, rest, 2, rest);
				g.drawLine(7, rest, 7, rest);

				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Rows 0 and 4 are full horizontal lines. Column 0 continues for two rows below each line, and
	 * rows 3 and 7 stay empty.
	 */
	public TexturePaint getPatternImage84(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {

			case 0:
			case 4:

				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(6, rest, 6, rest);
				g.drawLine(7, rest, 7, rest);

				break;

			case 1:
			case 2:
			case 5:
			case 6:

				g.drawLine(0, rest, 0, rest);

				break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * The top half is a downward-pointing triangle, with 7, 5, 3 and 1 pixels centered on column 3
	 * in rows 0 to 3. Row 4 is full. Rows 5 to 7 keep only shrinking runs at the left and right
	 * edges.
	 */
	public TexturePaint getPatternImage85(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {

			case 0:

				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(6, rest, 6, rest);

				break;

			case 1:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				break;
			case 2:
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);

				break;
			case 3:
				g.drawLine(3, rest, 3, rest);

				break;

			case 4:

				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(2, rest, 2, rest);
				g.drawLine(3, rest, 3, rest);
				g.drawLine(4, rest, 4, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(6, rest, 6, rest);
				g.drawLine(7, rest, 7, rest);

				break;

			case 5:
				g.drawLine(0, rest, 0, rest);
				g.drawLine(1, rest, 1, rest);
				g.drawLine(5, rest, 5, rest);
				g.drawLine(6, rest, 6, rest);
				g.drawLine(7, rest, 7, rest);

				break;
				case 6:
            g.drawLine(0, rest, 0, rest);
            g.drawLine(6, rest, 6, rest);
            g.drawLine(7, rest, 7, rest);

				break;
			case 7:
			  g.drawLine(7, rest, 7, rest);
				break;

				}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/**
	 * Two diamond outlines of radius 2, centered at (5, 2) and (1, 6). The second wraps across the
	 * tile edges, so it uses column 7 in row 6 and column 1 in row 0.
	 */
	public TexturePaint getPatternImage86(Color bc, Color fc) {

		final int w = 8;
		final int h = 8;
		BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(w, h);
		Graphics2D g = bi.createGraphics();
		g.setColor(bc);
		g.fillRect(0, 0, w, h);
		g.setColor(fc);
		for (int y = 0; y < w; y++) {

			int rest = (y) % (w);

			switch (rest) {

			case 0:
			case 4:
				g.drawLine(1, rest, 1, rest);
				g.drawLine(5, rest, 5, rest);

				break;

			case 1:
			case 3:
				g.drawLine(4, rest, 4, rest);
				g.drawLine(6, rest, 6, rest);

				break;

			case 2:
			case 6:
				g.drawLine(3, rest, 3, rest);
				g.drawLine(7, rest, 7, rest);
				break;
				case 5:
				case 7:
				  g.drawLine(0, rest, 0, rest);
				  g.drawLine(2, rest, 2, rest);

					break;

			}

		}

		Rectangle r = new Rectangle(0, 0, w, h);
		return new TexturePaint(bi, r);
	}

	/////////////////////////////////////////////////////////////////////////////////

	public void apply(byte fillEffectType, Rectangle rect, Color startColor,
			Color endColor, Graphics2D g) {
		// The same one-pixel shrink as draw's Rectangle overloads, so applying this and then
		// filling the shrunken rectangle matches what draw would paint.
		this.apply(fillEffectType, rect.x, rect.y, rect.width - 1,
				rect.height - 1, startColor, endColor, g);
	}

	public void apply(byte fillEffectType, int x, int y, int width, int height,
			Color startColor, Color endColor, Graphics2D g) {

		// Same dispatch as draw, but only a paint is installed; nothing is drawn until the caller
		// fills a shape with g. Codes outside the four ranges leave g's paint unchanged.
		if (fillEffectType == FillEffects.COLOR) {
			this.applyColor(x, y, width, height, startColor, g);
		} else if ((fillEffectType >= TX_1) && (fillEffectType <= TX_12)) {
			applyTexture(fillEffectType, x, y, width, height, g);
		} else if ((fillEffectType >= PT_1) && (fillEffectType <= PT_48)) {
			// startColor goes in as the background and endColor as the foreground, matching the
			// draw path.
			applyPattern(fillEffectType, x, y, width, height, startColor,
					endColor, g);
		} else if ((fillEffectType >= GH_ONECOLOR_1)
				&& (fillEffectType <= GD_PRESET_4)) {
			applyGradient(fillEffectType, x, y, width, height, startColor,
					endColor, g);
		}

	}

	public void apply(byte fillEffectType, Rectangle rect, Color startColor,
			Color endColor, Image img, Graphics2D g) {

		// Shrinks width and height by one, like the Rectangle overload without an Image, before
		// reaching the dispatch that also serves PICTURE.
		this.apply(fillEffectType, rect.x, rect.y, rect.width - 1,
				rect.height - 1, startColor, endColor, img, g);
	}

	public void apply(byte fillEffectType, int x, int y, int width, int height,
			Color startColor, Color endColor, Image img, Graphics2D g) {

		if (fillEffectType == FillEffects.COLOR) {
	    this.applyColor(x, y, width, height, startColor, g);
		} else if ((fillEffectType >= TX_1) && (fillEffectType <= TX_12)) {
			applyTexture(fillEffectType, x, y, width, height, g);
		} else if ((fillEffectType >= PT_1) && (fillEffectType <= PT_48)) {
			applyPattern(fillEffectType, x, y, width, height, startColor,
					endColor, g);
		} else if ((fillEffectType >= GH_ONECOLOR_1)
				&& (fillEffectType <= GD_PRESET_4)) {
			applyGradient(fillEffectType, x, y, width, height, startColor,
					endColor, g);
		} else if (fillEffectType == FillEffects.PICTURE) {
			// Only this overload and its Rectangle form serve PICTURE. A null img leaves g
			// unchanged.
			applyPicture(x, y, width, height, img, g);
		}

	}

	/**
	 * Texture-only and full size, like its draw counterpart; fillEffectType must be one of
	 * TX_1..TX_12.
	 */
	public void apply(byte fillEffectType, Rectangle rect, Graphics2D g) {
		applyTexture(fillEffectType, rect.x, rect.y, rect.width, rect.height, g);
	}

	public void apply(byte fillEffectType, int x, int y, int width, int height,
			Graphics2D g) {

		applyTexture(fillEffectType, x, y, width, height, g);

	}

	/**
	 * Does not read fillEffectType. It installs the stretched picture, or does nothing when img is
	 * null.
	 */
	public void apply(byte fillEffectType, Rectangle rect, Image img,
	                  Graphics2D g) {
		applyPicture(rect, img, g);
	}

	public void apply(byte fillEffectType, int x, int y, int width, int height,
			Image img, Graphics2D g) {

		applyPicture(x, y, width, height, img, g);
	}

	/////////////////////////////////////////////////////////////////////////////////

	public void applyColor(int x, int y, int width, int height, Color color,
			Graphics2D g) {
		Rectangle rec = new Rectangle(x, y, width, height);
		// Only the color changes. Graphics2D.setColor replaces the current paint with this solid
		// color, so the caller's next fill of any shape uses it.
		g.setColor(color);
	}

	/////////////////////////////////////////////////////////////////////////////////

	/**
	 *
	 * @param gradientType byte
	 * @param startX int
	 * @param startY int
	 * @param width int
	 * @param height int
	 * @param startColor Color
	 * @param endColor Color
	 * @param g Graphics2D
	 */
	public void applyGradient(byte gradientType, int startX, int startY,
			int width, int height, Color startColor, Color endColor,
			Graphics2D g) {

		// The default paint: a top-to-bottom gradient from startColor to endColor. It is kept for
		// codes outside every gradient range, and for codes 2 to 4 the first branch rebuilds the
		// same paint.
		GradientPaint gp = new GradientPaint(startX, startY, startColor,
				startX, startY + height, endColor);

		// Each branch tests one run of three codes, so the one-color, two-color and preset
		// variants share a geometry. Variants 1 and 2 sweep the whole box with the colors in
		// opposite order. Variants 3 and 4 are cyclic: they start at the box's middle and reflect
		// outwards.
		if ((gradientType >= GH_ONECOLOR_1) && (gradientType <= GH_PRESET_1)) {
			gp = new GradientPaint(startX, startY, startColor,
					startX, startY + height, endColor);

		} else if ((gradientType >= GH_ONECOLOR_2)
				&& (gradientType <= GH_PRESET_2)) {
			gp = new GradientPaint(startX, startY, endColor, startX, startY
					+ height, startColor);
		} else if ((gradientType >= GH_ONECOLOR_3)
				&& (gradientType <= GH_PRESET_3)) {
			// A cyclic gradient from the horizontal middle to the top edge. With startY 0 and
			// height 100, y 50 gets startColor and y 0 gets endColor. Because a cyclic paint
			// repeats in reverse, y 100 is endColor again, leaving a band of startColor across the
			// middle. height / 2 is integer division, so a height of 101 puts the middle at 50.
			gp = new GradientPaint(startX, startY + height / 2, startColor,
					startX, startY, endColor, true);
		} else if ((gradientType >= GH_ONECOLOR_4)
				&& (gradientType <= GH_PRESET_4)) {
			// The same middle band with the colors swapped: endColor across the center and
			// startColor at the top and bottom edges.
			gp = new GradientPaint(startX, startY + height / 2, endColor,
					startX, startY, startColor, true);
		} else if ((gradientType >= GV_ONECOLOR_1)
				&& (gradientType <= GV_PRESET_1)) {
			// A left-to-right gradient along x. Both end points share startY, so every column is a
			// single color.
			gp = new GradientPaint(startX, startY, startColor, startX + width,
					startY, endColor);
		} else if ((gradientType >= GV_ONECOLOR_2)
				&& (gradientType <= GV_PRESET_2)) {
			gp = new GradientPaint(startX, startY, endColor, startX + width,
					startY, startColor);
		} else if ((gradientType >= GV_ONECOLOR_3)
				&& (gradientType <= GV_PRESET_3)) {
			// Cyclic along x around the vertical middle. With startX 0 and width 80, x 40 is
			// startColor, and both x 0 and x 80 are endColor.
			gp = new GradientPaint(startX + width / 2, startY, startColor,
					startX, startY, endColor, true);
		} else if ((gradientType >= GV_ONECOLOR_4)
				&& (gradientType <= GV_PRESET_4)) {
			gp = new GradientPaint(startX + width / 2, startY, endColor,
					startX, startY, startColor, true);
		} else if ((gradientType >= GU_ONECOLOR_1)
				&& (gradientType <= GU_PRESET_1)) {
			// A diagonal from the top-left corner (startColor) to the bottom-right corner
			// (endColor). Lines perpendicular to that diagonal share a color, so in a 200 by 100
			// box the top-right corner sits 80 percent of the way to endColor, since 200² / (200²
			// + 100²) = 0.8.
			gp = new GradientPaint(startX, startY, startColor, startX + width,
					startY + height, endColor);
		} else if ((gradientType >= GU_ONECOLOR_2)
				&& (gradientType <= GU_PRESET_2)) {
			// The same top-left to bottom-right diagonal with the colors reversed: endColor at
			// top-left and startColor at bottom-right.
			gp = new GradientPaint(startX, startY, endColor, startX + width,
					startY + height, startColor);
		} else if ((gradientType >= GU_ONECOLOR_3)
				&& (gradientType <= GU_PRESET_3)) {
			// A cyclic diagonal: the top-left corner gets endColor and the box center gets
			// startColor. The colors then mirror, so the bottom-right corner, twice as far along
			// the axis, returns to endColor.
			gp = new GradientPaint(startX, startY, endColor, startX + width / 2,
					startY + height / 2, startColor, true);
		} else if ((gradientType >= GU_ONECOLOR_4)
				&& (gradientType <= GU_PRESET_4)) {
			// The same cyclic diagonal with the colors swapped: startColor at the top-left and
			// bottom-right corners, and endColor through the center.
			gp = new GradientPaint(startX, startY, startColor, startX + width
					/ 2, startY + height / 2, endColor, true);
		} else if ((gradientType >= GD_ONECOLOR_1)
				&& (gradientType <= GD_PRESET_1)) {
			// An anti-diagonal from the top-right corner (startColor) to the bottom-left corner
			// (endColor).
			gp = new GradientPaint(startX + width, startY, startColor, startX,
					startY + height, endColor);
		} else if ((gradientType >= GD_ONECOLOR_2)
				&& (gradientType <= GD_PRESET_2)) {
			// The anti-diagonal with the colors reversed: endColor at top-right and startColor at
			// bottom-left.
			gp = new GradientPaint(startX + width, startY, endColor, startX,
					startY + height, startColor);
		} else if ((gradientType >= GD_ONECOLOR_3)
				&& (gradientType <= GD_PRESET_3)) {
			// Cyclic along the anti-diagonal: the center gets startColor, the top-right corner
			// endColor, and by mirroring the bottom-left corner gets endColor too.
			gp = new GradientPaint(startX + width / 2, startY + height / 2,
					startColor, startX + width, startY, endColor, true);
		} else if ((gradientType >= GD_ONECOLOR_4)
				&& (gradientType <= GD_PRESET_4)) {
			// The same cyclic anti-diagonal with the colors swapped: endColor through the center
			// and startColor at the top-right and bottom-left corners.
			gp = new GradientPaint(startX + width / 2, startY + height / 2,
					endColor, startX + width, startY, startColor, true);
		}

		/**
		 * clip gradienti
		 */
		Shape bkClip = g.getClip();
		g.setClip(startX, startY, width, height);

		// Only the paint outlasts this method. It stays on g for the caller's next fill, while the
		// clip is back to its entry value before returning.
		g.setPaint(gp);

		// restore old clip
		g.setClip(bkClip);

	}

	/////////////////////////////////////////////////////////////////////////////////

	public void applyTexture(byte textureType, int startX, int startY,
			int width, int height, Graphics2D g) {

		// Builds a new texture tile from the image on each call and leaves it as g's paint. The
		// clip is back to its entry value on return, so the caller's next fill is not limited to
		// this rectangle.
		TexturePaint tp = getImageTexture(textureType, this);
		Shape bkClip = g.getClip();
		g.setClip(startX, startY, width, height);
		g.setPaint(tp);
		g.setClip(bkClip);

	}

	/////////////////////////////////////////////////////////////////////////////////

	public void applyPicture(Rectangle rect, Image img, Graphics2D g) {

		if (img != null) {
			// The picture is anchored to rect, so a later fill that reaches outside rect shows
			// further stretched copies tiled from rect's corner.
			TexturePaint tp = getImage(img, this, rect);
			Shape bkClip = g.getClip();
			g.setClip((int) rect.getX(), (int) rect.getY(),
			          (int) rect.getWidth(),
			          (int) rect.getHeight());
			g.setPaint(tp);

			g.setClip(bkClip);
		}
	}

	public void applyPicture(int startX, int startY, int width, int height,
			Image img, Graphics2D g) {
		// Wraps the coordinates in a Rectangle, which becomes both the picture's anchor and the
		// box it is stretched to.
		this.applyPicture(new Rectangle(startX, startY, width, height), img, g);
	}

	/////////////////////////////////////////////////////////////////////////////////

	/**
	 *
	 * @param patternType byte
	 * @param startX int
	 * @param startY int
	 * @param width int
	 * @param height int
	 * @param backgroundColor Color
	 * @param foregroundColor Color
	 * @param g Graphics2D
	 */
	public void applyPattern(byte patternType, int startX, int startY,
			int width, int height, Color backgroundColor,
			Color foregroundColor, Graphics2D g) {

		// getPatternImage takes the foreground first, so the two colors are handed over in swapped
		// order. Through the apply dispatcher, startColor ends up as the background and endColor
		// as the foreground, the same as on the draw path.
		TexturePaint tp = getPatternImage(patternType, foregroundColor,
				backgroundColor);
		Shape bkClip = g.getClip();
		g.setClip(startX, startY, width, height);
		g.setPaint(tp);
		g.setClip(bkClip);

	}

	/**
	 * Returns the raw bytes of a texture's GIF file as stored, not decoded pixels. Any failure
	 * returns null, including a missing resource: getResourceAsStream yields null there and the
	 * first read throws.
	 */
	public byte[] getTextureToByteArray(byte textureIndex) {
		try {

			// A relative name resolves against this class's package. For example, TX_3 (52) reads
			// images/textures/TX_3.gif under com/dormedor/tgraphics, since 52 - 50 + 1 = 3.
			InputStream is = getClass().getResourceAsStream(
					TEXTURE_IMAGE_DIR + "TX_"
					+ String.valueOf((textureIndex - TX_1 + 1)) + ".gif");

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			int b;
			// Copies one byte at a time until read returns -1 at the end of the stream. The
			// ByteArrayOutputStream grows as needed, so no file size is required in advance.
			while ((b = is.read()) != -1) {
				bos.write(b);
			}
			is.close();
			return bos.toByteArray();

		} catch (Exception e) {
			// The exception is discarded, so callers must treat null as "no texture bytes
			// available".
			return null;
		}
	}


}
