/*
 * Stand-in for the JPEG decoder interface of the old com.sun.image.codec.jpeg package (see JPEGCodec).
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

public interface JPEGImageDecoder
{
	public BufferedImage decodeAsBufferedImage() throws IOException;
}
