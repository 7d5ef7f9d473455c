package com.dormedor.editor;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * The standard font of the spreadsheet. Start-up sets name and size from the options; sheets, row
 * heights, the formula bar and the editors read the values here.
 */
public class DefaultFont
{
	public static String FONT_NAME = "Dialog";

	public static short FONT_SIZE = 10;

	public static Color FONT_COLOR = Color.black;

	public static Font FONT = new Font( FONT_NAME, Font.PLAIN, FONT_SIZE );

	/**
	 * FontMetrics height (ascent + descent + leading) of FONT: the default row height.
	 */
	public static int FONT_HEIGHT = measureHeight( FONT );

	public static void setFontName( String fontName )
	{
		FONT_NAME = fontName;
		rebuild();
	}

	public static void setFontSize( short fontSize )
	{
		FONT_SIZE = fontSize;
		rebuild();
	}

	/**
	 * A new instance on every call, because Word setters change the font they were given.
	 */
	public static StyledFont getDefaultStyledFont()
	{
		return new StyledFont();
	}

	private static void rebuild()
	{
		FONT = new Font( FONT_NAME, Font.PLAIN, FONT_SIZE );
		FONT_HEIGHT = measureHeight( FONT );
	}

	/**
	 * Measured through an image's graphics, because this class loads before any window exists.
	 */
	private static int measureHeight( Font font )
	{
		BufferedImage image = new BufferedImage( 1, 1, BufferedImage.TYPE_INT_RGB );
		Graphics2D g = image.createGraphics();
		FontMetrics fm = g.getFontMetrics( font );
		int height = fm.getHeight();
		g.dispose();
		return height;
	}
}
