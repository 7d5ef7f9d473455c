package com.dormedor.util.codec;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Writes one image to a stream as a GIF. The JDK's GIF writer reduces the colours to a palette of
 * at most 256 entries.
 */
public class GifEncoder {
	private Image image;

	private OutputStream out;

	public GifEncoder(Image image, OutputStream out) throws IOException {
		this.image = image;
		this.out = out;
	}

	public void encode() throws IOException {
		BufferedImage bi = toBufferedImage(image);
		if (!ImageIO.write(bi, "gif", out)) {
			throw new IOException("no GIF writer for image type " + bi.getType());
		}
		out.flush();
	}

	/**
	 * A plain Image is drawn into an ARGB image once it has loaded.
	 */
	private static BufferedImage toBufferedImage(Image image) throws IOException {
		if (image instanceof BufferedImage) {
			BufferedImage bi = (BufferedImage) image;
			int type = bi.getType();
			if (type == BufferedImage.TYPE_INT_RGB || type == BufferedImage.TYPE_INT_ARGB
					|| type == BufferedImage.TYPE_BYTE_INDEXED) {
				return bi;
			}
		} else {
			MediaTracker tracker = new MediaTracker(new Panel());
			tracker.addImage(image, 0);
			try {
				tracker.waitForID(0);
			} catch (InterruptedException e) {
				throw new IOException("interrupted while loading the image");
			}
		}
		int width = image.getWidth(null);
		int height = image.getHeight(null);
		if (width <= 0 || height <= 0) {
			throw new IOException("image has no size");
		}
		BufferedImage bi = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = bi.createGraphics();
		g.drawImage(image, 0, 0, null);
		g.dispose();
		return bi;
	}
}
