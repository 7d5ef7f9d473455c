/*
 * Writes a 3-by-2 BMP with ImageIO and loads it through BMPLoader. Reading the loader's stream
 * afterwards must then throw, which shows the file was closed.
 */
package com.dormedor.sicshape;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;

public class BMPLoaderTest {

	/**
	 * Loading a BMP file gives its image and closes the file.
	 */
	@Test
	public void aLoadedFileIsClosed() throws Exception {
		File bmp = File.createTempFile("pic", ".bmp");
		bmp.deleteOnExit();
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "bmp", bmp);
		BMPLoader loader = new BMPLoader(bmp);
		assertTrue(loader.isLoaded());
		assertEquals(3, loader.getImage().getWidth(null));
		try {
			// An IOException here is the passing outcome; a read that succeeds reaches fail.
			loader.in.read();
			fail("the file is still open");
		} catch (IOException e) {
		}
	}
}
