package jchart.util;

import java.awt.Frame;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

public class ImageUtility {

    /**
     * <p>Description: used to get System Resources according to name of source </p>
     * @param src
     * name of resource
     * @return
     * the URL of the resource, or null if it is not found
     */
    public static URL getResource(String src) {
        // The leading slash makes the path absolute on the classpath, so it does not depend on
        // this class's package.
        return ImageUtility.class.getResource("/jchart/resource/" + src);
    }

    public static Image getResourceImage(String src) {
        return getResourceImageIcon(src).getImage();
    }

    public static ImageIcon getResourceImageIcon(String src) {
        return new ImageIcon(getResource(src));
    }

    public static BufferedImage getResourceBufferedImage(String src) {
        return getBufferedImage(getResource(src));
    }

    /**
     * Get a BufferedImage object from a image URL.
     *
     * @param imageURL The image file URL.
     * @return A BufferedImage object, null if an error occurs.
     */

    public static BufferedImage getBufferedImage(String imageURL) {
        // A malformed URL string yields null rather than an exception.
        BufferedImage bImage = null;
        try {
            bImage = getBufferedImage(new URL(imageURL));
        } catch (Exception e) {
            return null;
        }
        return bImage;

    }

    public static BufferedImage getBufferedImage(URL imageURL) {
        BufferedImage bImage = null;
        // The frame is the ImageObserver for the size queries and the draw; addNotify gives it a
        // native peer.
        Frame frame = new Frame();
        frame.addNotify();
        Image image = null;

        try {
            // ImageIcon waits for loading to finish before returning, so the sizes read below are
            // not partial.
            image = new ImageIcon(imageURL).getImage();

        } catch (Exception e) {
            ;
        }
        if (image == null) {
            frame.dispose();
            return null;
        }

        // Get the image's width and height
        int imageWidth = image.getWidth(frame);
        int imageHeight = image.getHeight(frame);
        if (imageWidth <= 0 || imageHeight <= 0) {
            frame.dispose();
            return null;
        }

        // Create an RGB buffered image
        bImage = new BufferedImage(imageWidth, imageHeight,
                                   BufferedImage.TYPE_INT_RGB);

        // Draw the image on to the buffered image
        bImage.getGraphics().drawImage(image, 0, 0, frame);
        frame.dispose();

        return bImage;

    }

}
