/*
 * ImageProducer that sends a fixed array of one byte per pixel, read through the given ColorModel,
 * to its consumers as a single static frame. startProduction registers the consumer, then sends
 * the dimensions and hints, each scanline in turn and finally imageComplete to every registered
 * consumer.
 */
package com.dormedor.tgraphics;

import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;

public class PatternProducer implements ImageProducer
{
	private ColorModel model;
	private int width, height;	
	
	private byte pix[];
	private java.util.Vector consumers;
	int type;
	
	public PatternProducer(int width, int height, ColorModel model, byte[] pixel)
	{
		this.width = width;
		this.height = height;
		this.model = model;
		consumers = new java.util.Vector();
		
		this.pix = pixel;
	}
	
	public void addConsumer(ImageConsumer ic)
	{
		// A consumer that is already registered is not added again.
		if(!isConsumer(ic)) consumers.addElement(ic);
	}
	
	public boolean isConsumer(ImageConsumer ic)
	{
		return consumers.contains(ic);
	}
	
	public void removeConsumer(ImageConsumer ic)
	{
		consumers.removeElement(ic);
	}
	
	public void startProduction(ImageConsumer ic)
	{
		addConsumer(ic);
		java.util.Enumeration enumeration = consumers.elements();
		while(enumeration.hasMoreElements())
		{
			ImageConsumer consumer = (ImageConsumer)enumeration.nextElement();
			consumer.setDimensions(width, height);
			consumer.setHints(ImageConsumer.TOPDOWNLEFTRIGHT | ImageConsumer.COMPLETESCANLINES | ImageConsumer.SINGLEFRAME | ImageConsumer.SINGLEPASS);
		}
		// A single row buffer is reused for every scanline.
		byte pixel[] = new byte[width];
		for(int i=0;i<height;i++)
		{
			for(int j=0;j<width;j++)
			{					
				// Row-major indexing: with width 4, row 2 column 1 reads pix[9]; pix must hold at
				// least width*height bytes.
				pixel[j] = pix[i*width + j];					
			}
			enumeration = consumers.elements();
			while(enumeration.hasMoreElements())
			{					
				ImageConsumer consumer = (ImageConsumer)enumeration.nextElement();
				// Each row goes to every registered consumer, not only the one passed in.
				consumer.setPixels(0, i, width, 1, model, pixel, 0, width);
			}
		}
		enumeration = consumers.elements();
		while(enumeration.hasMoreElements())
		{
		      ImageConsumer consumer = (ImageConsumer)enumeration.nextElement();
		      consumer.imageComplete(ImageConsumer.SINGLEFRAMEDONE|ImageConsumer.STATICIMAGEDONE);
		}
	}
	
	public void requestTopDownLeftRightResend(ImageConsumer ic)
	{
	}
}
