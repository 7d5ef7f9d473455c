/*
 * Checks that an ImageSelection offers exactly one flavour, returns the very image it was built
 * with, and rejects the string flavour with UnsupportedFlavorException.
 */
package com.dormedor.clipboard;

import static org.junit.Assert.*;

import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ImageSelectionTest {

	@Test
	public void offersOnlyTheImage() throws Exception {
		Image image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		ImageSelection selection = new ImageSelection(image);
		assertEquals(1, selection.getTransferDataFlavors().length);
		assertSame(image, selection.getTransferData(ImageSelection.imageFlavor));
		assertFalse(selection.isDataFlavorSupported(DataFlavor.stringFlavor));
		try {
			selection.getTransferData(DataFlavor.stringFlavor);
			// Reached only when no exception was thrown, which fails the test.
			fail();
		} catch (UnsupportedFlavorException expected) {
		}
	}
}
