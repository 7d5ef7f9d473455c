/*
 * Checks FontManager's start-up and its font cache: the default font takes DefaultFont's name and
 * size, the font name list is filled, and a repeated name, style and size returns the same Font
 * object.
 */
package com.dormedor;

import static org.junit.Assert.*;

import com.dormedor.editor.DefaultFont;

import java.awt.Font;

import org.junit.Test;

public class FontManagerTest {

	/**
	 * Start-up as GarnoRia runs it: the default font follows DefaultFont, the font list is filled.
	 */
	@Test
	public void startUpBuildsTheDefaultFontAndTheFontList() {
		DefaultFont.setFontName("Serif");
		DefaultFont.setFontSize((short) 12);
		// DefaultFont is set first, so the asserted name and size come from it.
		FontManager.setDefaultFont();
		FontManager.initFontNames(true);
		assertEquals("Serif", FontManager.getDefaultFont().getName());
		assertEquals(12, FontManager.getDefaultFont().getSize());
		assertTrue(FontManager.getFontNames().length > 0);
		// getFontNames hands back the very array held in the fontNames field.
		assertSame(FontManager.fontNames, FontManager.getFontNames());
	}

	@Test
	public void fontsAreCachedByStyleNameAndSize() {
		Font f = FontManager.getFont("Dialog", Font.BOLD, 10);
		assertSame(f, FontManager.getFont("Dialog", Font.BOLD, 10));
		assertNotSame(f, FontManager.getFont("Dialog", Font.PLAIN, 10));
		assertEquals(10.5f, FontManager.getFont("Dialog", Font.PLAIN, 10.5f).getSize2D(), 0f);
		assertEquals(10f, FontManager.getFont("Dialog", Font.PLAIN, 10f).getSize2D(), 0f);
	}
}
