/*
 * Stand-in for the JPEG codec that older JDKs shipped (com.sun.image.codec.jpeg) and modern
 * ones do not: the encoder and decoder the program asks for, written on javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class JPEGCodec
{
	public static JPEGImageEncoder createJPEGEncoder(final OutputStream out)
	{
		return new JPEGImageEncoder()
		{
			public void encode(BufferedImage image) throws IOException
			{
				BufferedImage rgb = image;
				if (image.getColorModel().hasAlpha() || image.getType() == BufferedImage.TYPE_CUSTOM)
				{
					rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
					rgb.createGraphics().drawImage(image, 0, 0, java.awt.Color.white, null);
				}
				if (!ImageIO.write(rgb, "jpeg", out))
					throw new IOException("no JPEG writer for this image");
			}
		};
	}

	public static JPEGImageDecoder createJPEGDecoder(final InputStream in)
	{
		return new JPEGImageDecoder()
		{
			public BufferedImage decodeAsBufferedImage() throws IOException
			{
				BufferedImage image = ImageIO.read(in);
				if (image == null)
					throw new IOException("not a readable JPEG image");
				return image;
			}
		};
	}
}
