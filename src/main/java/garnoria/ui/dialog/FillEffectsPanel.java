/*
 * Preview swatch for a fill effect. paintComponent either fills with the panel background when the
 * type is 0 or hands the type and the stored back and fore colors to FillEffects. The set methods
 * only store a value, while the apply methods store it and repaint so the preview updates at once.
 */
package garnoria.ui.dialog;

import com.dormedor.tgraphics.FillEffects;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

class FillEffectsPanel extends JPanel {
    /**
     * Drawing helper owned by this panel.
     */
    FillEffects fillEffects = new FillEffects();

    // 0 means no fill effect: the panel is painted with its background
    byte fillEffectsType = 0;

    /**
     * Defaults used until setBackColor or applyBackColor replaces them.
     */
    Color backColor = Color.white;

    Color foreColor = Color.black;

    public FillEffectsPanel(byte fillEffectsType) {
        this.fillEffectsType = fillEffectsType;
    }

    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;

        if (fillEffectsType == 0) {
            g2.setColor(getBackground());
            g2.fillRect(0, 0, getWidth(), getHeight());
        } else {
            // Every nonzero type is drawn with the stored colors, not with the component's
            // background.
            fillEffects.draw(
                fillEffectsType,
                1,
                1,
                getWidth() - 1,
                getHeight() - 1,
                backColor,
                foreColor,
                g2);
        }
    }

    public byte getFillEffectsType() {
        return fillEffectsType;
    }
    public Color getBackColor() {
        return backColor;
    }
    public Color getForeColor() {
        return foreColor;
    }

    /**
     * Does not repaint; a caller changing several values can set them all and repaint once.
     */
    public void setFillEffectsType(byte fillEffectsType) {
        this.fillEffectsType = fillEffectsType;
    }

    public void setBackColor(Color color) {
        backColor = color;
    }

    public void setForeColor(Color color) {
        foreColor = color;
    }

    public void applyFillEffectsType(byte fillEffectsType) {
        setFillEffectsType(fillEffectsType);
        repaint();
    }

    public void applyBackColor(Color color) {
        setBackColor(color);
        repaint();
    }

    public void applyForeColor(Color color) {
        setForeColor(color);
        repaint();
    }

}
