package com.dormedor.wmf.Gdi;

import static org.junit.Assert.*;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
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
		assertEquals(Math.abs(state.getHeight(-20)), f.getSize());
		assertSame(font, state.getCurrentFont());
		assertEquals(-Math.PI / 2, font.getRotationAngle(), 1e-9);
		assertEquals(0.0, new GDI2Font(12, 0, 400, false, false, false, (byte) 0, "Serif").getRotationAngle(), 0);
	}

	@Test
	public void metafileRecordSizeCountsItsWordsIncludingNamePadding() throws Exception {
		String[] names = { "Arial", "Dialog" };
		for (int i = 0; i < names.length; i++) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			new GDI2Font(12, 0, 400, false, false, false, (byte) 0, names[i])
					.saveCommandForCreateFile(new DataOutputStream(bos));
			byte[] b = bos.toByteArray();
			int words = (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
			assertEquals(b.length, words * 2);
			assertEquals(0xFB, b[4] & 0xFF);
			assertEquals(0x02, b[5]);
		}
	}
}
