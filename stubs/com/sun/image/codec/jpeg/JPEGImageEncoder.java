/*
 * Stand-in for the JPEG encoder interface of the old com.sun.image.codec.jpeg package (see JPEGCodec).
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

public interface JPEGImageEncoder
{
	public void encode(BufferedImage image) throws IOException;
}
