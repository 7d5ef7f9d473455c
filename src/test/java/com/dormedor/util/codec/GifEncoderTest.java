/*
 * Checks that GifEncoder turns a BufferedImage and a Toolkit image into GIF bytes that ImageIO
 * reads back at the same size, and for a solid red fill, in the same color.
 */
package com.dormedor.util.codec;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

public class GifEncoderTest {

	/**
	 * Encodes into memory and decodes the bytes again, so every check goes through a full write
	 * and read.
	 */
	private static BufferedImage encodeAndRead(Image image) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		new GifEncoder(image, bos).encode();
		return ImageIO.read(new ByteArrayInputStream(bos.toByteArray()));
	}

	@Test
	public void writesBufferedAndToolkitImagesAsGif() throws Exception {
		BufferedImage src = new BufferedImage(20, 10, BufferedImage.TYPE_3BYTE_BGR);
		Graphics2D g = src.createGraphics();
		g.setColor(Color.red);
		g.fillRect(0, 0, 20, 10);
		g.dispose();
		BufferedImage gif = encodeAndRead(src);
		assertEquals(20, gif.getWidth());
		assertEquals(10, gif.getHeight());
		assertEquals(Color.red.getRGB(), gif.getRGB(5, 5));

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(src, "png", png);
		// An image made by the Toolkit from PNG bytes tests the encoder on an image that was not
		// created as a BufferedImage.
		Image toolkitImage = Toolkit.getDefaultToolkit().createImage(png.toByteArray());
		assertEquals(20, encodeAndRead(toolkitImage).getWidth());
	}
}
