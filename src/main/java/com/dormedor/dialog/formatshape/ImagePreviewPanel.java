/*
 * Holds one image reference and paints it into a fixed 225 by 160 area, scaling any side that
 * reaches the box down to the box size and placing smaller sides around the point (95, 90);
 * callers must repaint after setImage.
 */
package com.dormedor.dialog.formatshape;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * A panel that draws the preview of an image.
 *
 * @see com.dormedor.dialog.formatshape.EffectsTab
 */
public class ImagePreviewPanel extends JPanel {
    private BufferedImage sourceImage;

    public ImagePreviewPanel() {
        this.setOpaque(false);
    }

    public ImagePreviewPanel(BufferedImage image) {
        this.setOpaque(false);
        sourceImage = image;
    }

    public void setImage(BufferedImage image) {
        this.sourceImage = image;
    }

    public BufferedImage getImage() {
        return sourceImage;
    }

    /**
     * Each axis is handled on its own. A side at least as large as the box is scaled to the box
     * from 0, and a smaller one is drawn at natural size around 95 horizontally or 90 vertically;
     * for example, a 100 by 60 image lands at x 45, y 60. A null image paints nothing.
     */
    public void paintComponent(Graphics graphics) {

        if (sourceImage == null) {
            return;
        }

        Graphics2D g = (Graphics2D) graphics;
        int x, y;
        int w, h;
        if (sourceImage.getWidth() >= 225 && sourceImage.getHeight() >= 160) {
            x = 0;
            y = 0;
            w = 225;
            h = 160;
        } else if (sourceImage.getWidth() >= 225) {
            x = 0;
            y = 90 - sourceImage.getHeight() / 2;
            w = 225;
            h = sourceImage.getHeight();
        } else if (sourceImage.getHeight() >= 160) {
            x = 95 - sourceImage.getWidth() / 2;
            y = 0;
            w = sourceImage.getWidth();
            h = 160;
        } else {
            x = 95 - sourceImage.getWidth() / 2;
            y = 90 - sourceImage.getHeight() / 2;
            w = sourceImage.getWidth();
            h = sourceImage.getHeight();
        }
        g.drawImage(sourceImage, x, y, w, h, null);

    }
}
