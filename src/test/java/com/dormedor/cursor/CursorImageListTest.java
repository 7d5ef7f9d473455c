package com.dormedor.cursor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

/**
 * Every cursor number has a decodable 32x32 image. A cursor shows a mark at its hotspot, except
 * csr_hidden, which must stay fully transparent.
 */
public class CursorImageListTest {

	@Test
	public void everyCursorImageDecodesWithAMarkAtItsHotspot() throws Exception {
		for (short n = 4000; n <= 4040; n++) {
			byte[] bytes = CursorImageList.getImageByteArrayByImageNumber(n);
			assertNotNull("cursor " + n, bytes);
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
			assertEquals(32, image.getWidth());
			assertEquals(32, image.getHeight());
			int hot = n == CursorImageStaticValues.csr_outofbound ? image.getRGB(16, 16) : image.getRGB(13, 8);
			int opaque = 0;
			for (int y = 0; y < 32; y++)
				for (int x = 0; x < 32; x++)
					if ((image.getRGB(x, y) >>> 24) != 0)
						opaque++;
			if (n == CursorImageStaticValues.csr_hidden) {
				assertEquals(0, opaque);
			} else {
				assertEquals("cursor " + n, 0xff000000, hot);
			}
		}
	}
}
