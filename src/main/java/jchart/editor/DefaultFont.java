package jchart.editor;

import java.awt.Color;
import java.awt.Font;

/**
 * The standard font of chart text. It starts in the spreadsheet's standard font.
 */
public class DefaultFont
{
	public static String FONT_NAME = com.dormedor.editor.DefaultFont.FONT_NAME;

	public static float FONT_SIZE = com.dormedor.editor.DefaultFont.FONT_SIZE;

	public static Color FONT_COLOR = Color.black;

	public static Font FONT = new Font( FONT_NAME, Font.PLAIN, (int) FONT_SIZE );
}
