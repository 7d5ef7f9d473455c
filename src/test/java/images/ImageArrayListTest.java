/*
 * Decodes numbered images from ImageList, and one EtcImageArrayList array, into ImageIcons and
 * checks their 16, 24 and 32 pixel sizes.
 */
package images;

import static org.junit.Assert.assertEquals;

import javax.swing.ImageIcon;

import org.junit.Test;

public class ImageArrayListTest {

	private static ImageIcon icon(short number) {
		// ImageIcon reports -1 for width and height when the bytes don't decode, so a size check
		// also proves decoding.
		return new ImageIcon(ImageList.getImageByteArrayByImageNumber(number));
	}

	@Test
	public void everyImageDecodesAtItsSize() {
		assertEquals(16, icon(ImageStaticValues.icon).getIconWidth());
		assertEquals(16, icon(ImageStaticValues.bold).getIconHeight());
		assertEquals(32, icon(ImageStaticValues.zoom).getIconWidth());
		assertEquals(32, icon(ImageStaticValues.portrait).getIconHeight());
		assertEquals(24, icon(ImageStaticValues.boldoutlineborder).getIconWidth());
		assertEquals(16, new ImageIcon(EtcImageArrayList.close).getIconWidth());
	}
}
