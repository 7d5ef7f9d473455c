package com.dormedor.tgraphics.images;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

public class TGraphicsImageListTest {

	@Test
	public void everyTextureIsADecodableTile() throws Exception {
		for (short n = 5000; n <= 5011; n++) {
			byte[] gif = TGraphicsImageList.getImageByteArrayByImageNumber(n);
			assertTrue(ImageIO.read(new ByteArrayInputStream(gif)).getWidth() > 0);
		}
	}
}
