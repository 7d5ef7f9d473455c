/*
 * Feeds a fixed pixel buffer, one byte per pixel, to image consumers as a single complete image.
 * startProduction registers the caller and sends dimensions and hints to every registered
 * consumer. It then sends the image one scanline at a time with the given ColorModel and ends with
 * STATICIMAGEDONE. pix is read row by row and must hold at least width times height bytes.
 */
package garnoria.ui;

import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import java.util.Enumeration;
import java.util.Vector;

public class PatternProducer implements ImageProducer 
{
     private ColorModel model;
     private int width;
     private int height;
     private byte[] pix;
     private Vector consumers;
     public int type ;
     public PatternProducer(int width, int height,
             ColorModel model,byte[] pixel) {
         this.width = width;
         this.height = height;
         this.model = model;
         consumers = new Vector();
         pix = pixel;
     }
     public void addConsumer(ImageConsumer ic) {
         // Duplicates are ignored, so a consumer added twice still receives each scanline once.
         if (!isConsumer(ic))
             consumers.addElement(ic);
     }
	
     public boolean isConsumer(ImageConsumer ic) {
             return consumers.contains(ic);
     }
	
     public void removeConsumer(ImageConsumer ic) {
     consumers.removeElement(ic);
     }
	
     public void startProduction(ImageConsumer ic) {
     addConsumer(ic);
     Enumeration enumeration = consumers.elements();

     while (enumeration.hasMoreElements()) {
         ImageConsumer consumer =
     	     (ImageConsumer)enumeration.nextElement();
     	consumer.setDimensions(width,height);
     	consumer.setHints(ImageConsumer.TOPDOWNLEFTRIGHT |
     	ImageConsumer.COMPLETESCANLINES|ImageConsumer.SINGLEPASS|ImageConsumer.SINGLEFRAME);
     	}
     	// One row buffer is reused for every scanline; row j copies pix[j*width] through
     	// pix[j*width+width-1], so with width 4 row 2 takes bytes 8 to 11.
     	byte[] pixel = new byte[width];
     	for (int j = 0; j < height; j++) {
     	for (int i = 0; i < width; i++) pixel[i] = pix[j*width+i];
     	enumeration = consumers.elements( );
     	while (enumeration.hasMoreElements()) {
     		ImageConsumer consumer =
     		(ImageConsumer)enumeration.nextElement();
     		consumer.setPixels(0,j,width,1,model, pixel,0,width);
     		}
     	}
     	enumeration = consumers.elements();
     	while (enumeration.hasMoreElements()) {
         ImageConsumer consumer = (ImageConsumer)enumeration.nextElement();
     	consumer.imageComplete(ImageConsumer.STATICIMAGEDONE);
     	}
     }
	
     /**
      * Does nothing; startProduction already sends pixels top-down and left to right.
      */
     public void requestTopDownLeftRightResend(ImageConsumer ic) {
     }
}
