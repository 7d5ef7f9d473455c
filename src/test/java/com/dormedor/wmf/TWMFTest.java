package com.dormedor.wmf;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class TWMFTest {

	/** An anisotropic metafile with a 100 by 50 window whose left half is a red rectangle. */
	private static TWMF load() throws Exception {
		int[] words = { 1, 9, 0x0300, 9 + 27 + 3, 0, 1, 7, 0, 0, 4, 0, 0x0103, 8, 5, 0, 0x020C, 50, 100,
				7, 0, 0x02FC, 0, 0x00FF, 0, 0, 4, 0, 0x012D, 0, 7, 0, 0x041B, 50, 50, 0, 0, 3, 0, 0 };
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		for (int w : words) {
			bos.write(w & 0xFF);
			bos.write((w >> 8) & 0xFF);
		}
		TWMF wmf = new TWMF(0, 0, new ByteArrayInputStream(bos.toByteArray()));
		while (wmf.getWMF2Object().getLoading())
			Thread.sleep(10);
		return wmf;
	}

	@Test
	public void isotropicModeKeepsTheAspectAndGraphicsZoomAppliesOnce() throws Exception {
		TWMF wmf = load();
		wmf.setWMFIsotropicMode(true);
		wmf.setTObject(0, 0, 100, 100);
		// The 2:1 picture takes the top half of the square frame.
		assertEquals(0xFFFF0000, wmf.getWMFImage().getRGB(25, 25));
		assertEquals(0, wmf.getWMFImage().getRGB(25, 75));

		wmf = load();
		wmf.setWMFZoomMode(WMF2Component.GRAPHICS2D_ZOOM);
		wmf.setWMFZoom(2);
		wmf.setTObject(0, 0, 50, 50);
		// The red left half of the picture covers the left half of the 100 by 100 buffer only.
		assertEquals(0xFFFF0000, wmf.getWMFImage().getRGB(25, 50));
		assertEquals(0, wmf.getWMFImage().getRGB(75, 50));
	}
}
