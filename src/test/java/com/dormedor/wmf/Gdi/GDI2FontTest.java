/*
 * Tests metafile objects: font selection onto a Graphics2D, the record bytes written for a file,
 * and metafiles built word by word. Those metafiles are drawn into an ARGB image and checked pixel
 * by pixel. drawMetafile wraps the records with metafile and draws them with draw. The save tests
 * wait for loading to end, save, and draw the reloaded copy.
 */
package com.dormedor.wmf.Gdi;

import static org.junit.Assert.*;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

public class GDI2FontTest {

	@Test
	public void selectingSetsTheMappedJavaFont() {
		Graphics2D g2 = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).createGraphics();
		GDI2State state = new GDI2State(96);
		GDI2Font font = new GDI2Font(-20, 900, 700, true, true, false, (byte) 0x31, "");
		font.selectObject(g2, state);
		Font f = g2.getFont();
		assertEquals("Monospaced", f.getName());
		assertTrue(f.isBold() && f.isItalic());
		// The Java font size is the magnitude of the state's mapped height for -20, so a negative
		// height still gives a positive size.
		assertEquals(Math.abs(state.getHeight(-20)), f.getSize());
		assertSame(font, state.getCurrentFont());
		// 900 gives -π/2, which is 90 degrees counted in tenths of a degree with the sign flipped.
		// 0 gives no rotation.
		assertEquals(-Math.PI / 2, font.getRotationAngle(), 1e-9);
		assertEquals(0.0, new GDI2Font(12, 0, 400, false, false, false, (byte) 0, "Serif").getRotationAngle(), 0);
	}

	@Test
	public void metafileRecordSizeCountsItsWordsIncludingNamePadding() throws Exception {
		String[] names = { "Arial", "Dialog" };
		// Arial has 5 letters and Dialog has 6, so the name padding is checked for an odd and an
		// even length.
		for (int i = 0; i < names.length; i++) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			new GDI2Font(12, 0, 400, false, false, false, (byte) 0, names[i])
					.saveCommandForCreateFile(new DataOutputStream(bos));
			byte[] b = bos.toByteArray();
			// The first four bytes are the record size in 16-bit words, little-endian. The whole
			// record must be exactly that many words long.
			int words = (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
			assertEquals(b.length, words * 2);
			// Bytes 4 and 5 hold the function word 0x02FB, low byte first.
			assertEquals(0xFB, b[4] & 0xFF);
			assertEquals(0x02, b[5]);
		}
	}

	@Test
	public void aRegionCreatedFirstKeepsTheBrushAtItsObjectIndex() {
		// CreateRegion takes slot 0, so the red brush is object 1.
		int[] picture = drawMetafile(30, new int[] { 3, 0, 0x06FF, 7, 0, 0x02FC, 0, 0x00FF, 0, 0,
				4, 0, 0x012D, 1, 7, 0, 0x041B, 20, 20, 0, 0 });
		// Pixel (10, 10) lies inside the 20 by 20 rectangle. A low color word of 0x00FF sets only
		// the red byte, which reads back as opaque red.
		assertEquals(0xFFFF0000, picture[10 * 30 + 10]);
	}

	@Test
	public void lowMetricMapModeMapsAnInchToDpiPixels() {
		// Map mode 2 is 0.1 mm with y up: 254 units are one inch, 96 pixels at 96 dpi.
		int[] picture = drawMetafile(200, new int[] { 4, 0, 0x0103, 2, 7, 0, 0x041B, -254, 254, 0, 0 });
		// Point (48, 48) lies inside the 96-pixel inch. Point (150, 150) lies outside it and stays
		// transparent, 0, in the ARGB image.
		assertEquals(0xFFFFFFFF, picture[48 * 200 + 48]);
		assertEquals(0, picture[150 * 200 + 150]);
	}

	@Test
	public void aScaleWindowExtRecordScalesTheWindow() {
		// Window and viewport 100 by 100, then the window x extent is halved, so x is drawn twice as wide.
		int[] picture = drawMetafile(100, new int[] { 5, 0, 0x020C, 100, 100, 5, 0, 0x020E, 100, 100,
				7, 0, 0x0410, 1, 1, 2, 1, 7, 0, 0x041B, 40, 40, 0, 0 });
		// Parameters are stored last first, so the final 2, 1 halve the window's x extent. A 40 by
		// 40 rectangle then covers 80 by 40 pixels: index 20*100+60 is x 60, y 20 and lies inside,
		// while 60*100+20 is x 20, y 60 and lies outside.
		assertEquals(0xFFFFFFFF, picture[20 * 100 + 60]);
		assertEquals(0, picture[60 * 100 + 20]);
	}

	@Test
	public void aScaleViewportExtRecordScalesTheViewport() {
		// The viewport x extent is doubled (2/1) and its y extent kept (2/2).
		int[] picture = drawMetafile(100, new int[] { 5, 0, 0x020C, 100, 100, 5, 0, 0x020E, 100, 100,
				7, 0, 0x0412, 2, 2, 1, 2, 7, 0, 0x041B, 40, 40, 0, 0 });
		assertEquals(0xFFFFFFFF, picture[20 * 100 + 60]);
		assertEquals(0, picture[60 * 100 + 20]);
	}

	@Test
	public void aScaledWindowKeepsItsScaleWhenSavedAndLoaded() throws Exception {
		ByteArrayOutputStream saved = new ByteArrayOutputStream();
		WMF2Object wmf = new WMF2Object(new ByteArrayInputStream(metafile(new int[] { 5, 0, 0x020C, 100, 100,
				5, 0, 0x020E, 100, 100, 7, 0, 0x0410, 1, 1, 2, 1, 7, 0, 0x041B, 40, 40, 0, 0 })));
		// Loading from a plain input stream goes on by itself, so the test polls getLoading before
		// saving the records.
		while (wmf.getLoading())
			Thread.sleep(10);
		wmf.saveWMF(new DataOutputStream(saved));
		// The saved bytes are read back through the DataInputStream constructor and drawn, so the
		// scale has to survive the round trip.
		int[] picture = draw(new WMF2Object(new DataInputStream(new ByteArrayInputStream(saved.toByteArray())), true, 0), 100);
		assertEquals(0xFFFFFFFF, picture[20 * 100 + 60]);
		assertEquals(0, picture[60 * 100 + 20]);
	}

	@Test
	public void aPatBltKeepsItsWholeRasterOpWhenSavedAndLoaded() throws Exception {
		// A red brush is selected, then WHITENESS (0xFF0062) fills 10 by 10 white.
		ByteArrayOutputStream saved = new ByteArrayOutputStream();
		// The raster op takes two words, 0x0062 then 0x00FF. Height, width, y and x follow it.
		WMF2Object wmf = new WMF2Object(new ByteArrayInputStream(metafile(new int[] { 7, 0, 0x02FC, 0, 0x00FF, 0, 0,
				4, 0, 0x012D, 0, 9, 0, 0x061D, 0x0062, 0x00FF, 10, 10, 0, 0 })));
		while (wmf.getLoading())
			Thread.sleep(10);
		wmf.saveWMF(new DataOutputStream(saved));
		int[] picture = draw(new WMF2Object(new DataInputStream(new ByteArrayInputStream(saved.toByteArray())), true, 0), 20);
		// White at (5, 5) shows the whole op survived the save, because the selected brush is red.
		assertEquals(0xFFFFFFFF, picture[5 * 20 + 5]);
	}

	@Test
	public void scaleWindowExtIsWrittenForAFileInMetafileOrder() throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		new GDI2ScaleWindowExt(1, 2, 3, 4).saveCommandForCreateFile(new DataOutputStream(bos));
		// Seven words make 14 bytes: the size 7 as four bytes, the function 0x0410, then the four
		// constructor values in reverse order.
		assertArrayEquals(new byte[] { 7, 0, 0, 0, 0x10, 0x04, 4, 0, 3, 0, 2, 0, 1, 0 }, bos.toByteArray());
	}

	@Test
	public void aPixelWrittenForAFileKeepsItsColor() throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		new GDI2SetPixel(5, 5, new java.awt.Color(255, 0, 0)).saveCommandForCreateFile(new DataOutputStream(bos));
		byte[] b = bos.toByteArray();
		int[] record = new int[b.length / 2];
		for (int i = 0; i < record.length; i++)
			record[i] = (b[2 * i] & 0xFF) | (b[2 * i + 1] & 0xFF) << 8;
		assertEquals(0xFFFF0000, drawMetafile(10, record)[5 * 10 + 5]);
	}

	/** Wraps the records (as words) in a metafile header with two object slots and draws it. */
	private static int[] drawMetafile(int side, int[] records) {
		return draw(new WMF2Object(new ByteArrayInputStream(metafile(records))), side);
	}

	private static byte[] metafile(int[] records) {
		// The size field counts the 9 header words, the records and the 3-word end record, with
		// only its low word filled. Its high word is 0, and 2 is the object slot count. For the
		// region test this gives 9 + 21 + 3 = 33.
		int[] header = { 1, 9, 0x0300, 9 + records.length + 3, 0, 2, 64, 0, 0 };
		int[] eof = { 3, 0, 0 };
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		for (int[] part : new int[][] { header, records, eof }) {
			for (int w : part) {
				bos.write(w & 0xFF);
				bos.write((w >> 8) & 0xFF);
			}
		}
		return bos.toByteArray();
	}

	private static int[] draw(WMF2Object wmf, int side) {
		BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = image.createGraphics();
		wmf.drawWMF(g2, new GDI2State(96), new WMF2DrawListener() {
			public void hasDrawn() {}
			public void drawingFinished() {}
			public boolean isDrawingInterrupted() { return false; }
		}, 250);
		g2.dispose();
		// Pixels come back row by row, so (x, y) sits at y * side + x. Pixels that were never
		// drawn stay 0.
		return image.getRGB(0, 0, side, side, null, 0, side);
	}
}
