package jchart.util;

import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Font;

import org.junit.Test;

public class TextualUtilityTest
{
	/** a font twice the default size measures wider and taller text */
	@Test
	public void textIsMeasuredInTheGivenFont()
	{
		Font font = FontManager.getDefaultFont();
		Dimension small = TextualUtility.getTextBounds(font, "Sales");
		Dimension big = TextualUtility.getTextBounds(font.deriveFont(font.getSize2D() * 2), "Sales");
		assertTrue(big.width > small.width && big.height > small.height);
	}
}
