/*
 * Checks that the image bytes held by an image list and by two fill-effect classes decode through
 * ImageIO into pictures of positive width.
 */
package com.dormedor.tgraphics.images;

import static org.junit.Assert.*;

import com.dormedor.tgraphics.FillEffects;

import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

public class TGraphicsImageListTest {

	/**
	 * Decodes the bytes with ImageIO and returns the width. A null result from read would fail the
	 * test here with an exception.
	 */
	private static int width(byte[] gif) throws Exception {
		return ImageIO.read(new ByteArrayInputStream(gif)).getWidth();
	}

	@Test
	public void everyTextureIsADecodableTile() throws Exception {
		// Twelve ids, 5000 to 5011 inclusive.
		for (short n = 5000; n <= 5011; n++) {
			assertTrue(width(TGraphicsImageList.getImageByteArrayByImageNumber(n)) > 0);
		}
	}

	@Test
	public void texturesCanBeExported() throws Exception {
		assertTrue(width(new FillEffects().getTextureToByteArray(FillEffects.TX_12)) > 0);
		jchart.shapestyle.FillEffects chartFill = new jchart.shapestyle.FillEffects();
		assertTrue(width(chartFill.getTextureToByteArray(jchart.shapestyle.FillEffects.TX_1)) > 0);
	}
}
