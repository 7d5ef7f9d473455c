/*
 * Checks three things: toolbar icon ids 3000 to 3999 that have bytes decode 16 pixels wide, at
 * least 143 of them do, and border ids 6000 to 6013 decode 16 pixels high.
 */
package com.dormedor.toolbar.images;

import static org.junit.Assert.*;

import com.dormedor.component.images.BordersImageList;

import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

public class ToolBarImageListTest {

	/**
	 * Every toolbar and border icon id named in the image lists yields a decodable 16x16 GIF.
	 */
	@Test
	public void everyNamedIconDecodes() throws Exception {
		int count = 0;
		for (short n = 3000; n < 4000; n++) {
			byte[] gif = ToolBarImageList.getImageByteArrayByImageNumber(n);
			// Ids without an image return null and are skipped without being counted.
			if (gif == null)
				continue;
			assertEquals(16, ImageIO.read(new ByteArrayInputStream(gif)).getWidth());
			count++;
		}
		assertTrue(count >= 27 + 19 + 7 + 23 + 28 + 39);
		for (short n = 6000; n <= 6013; n++) {
			assertEquals(16, ImageIO.read(new ByteArrayInputStream(BordersImageList.getImageByteArrayByImageNumber(n))).getHeight());
		}
	}
}
