/*
 * Keeps a list of reference ranges and paints them, as coloured outlines with corner handles or,
 * in clip drawing, as black dashed boxes. draw walks the list, opening entries that group further
 * ranges, and passes each visible range to drawRange, whose look depends on the isClip flag and
 * the mode. getControlIndex hit-tests the same list from its last entry back.
 */
package garnoria.ui.view.selection;

import com.dormedor.boundedranges.BoundedRange;
import com.dormedor.boundedranges.BoundedRanges;
import com.dormedor.range.Range;
import com.dormedor.table.selection.RangesManager;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import garnoria.referencerange.ReferenceRange2;
import garnoria.referencerange.ReferenceRanges2;

public class ReferenceManager extends RangesManager {

    public final static byte EXPRESSION_MODE = 1;
    public final static byte CHART_MODE 	 = 2;
    public final static byte FIELD_MODE 	 = 3;
    public final static BasicStroke THIN_STROKE = new BasicStroke(1.0f);
    public final static BasicStroke HEAVY_STROKE = new BasicStroke(2.0f);
    /**
     * Two units wide with a 4-on, 4-off dash; used for every clip box and for shaded ranges.
     */
    public final static BasicStroke CLIP_STROKE = new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 30.0f, new float[] {4.0f, 4.0f, 4.0f, 4.0f}, 0.0f);

    private boolean  isVisible = false;
    private boolean  isClip = false;
    /**
     * Only CHART_MODE changes drawing, by hiding shaded ranges; the other two modes draw the same.
     */
    private byte 	mode = EXPRESSION_MODE;

    /**
     * The default list is a ReferenceRanges2, which syncColors needs; with the other constructor,
     * draw and getControlIndex still cast each element to ReferenceRange2.
     */
    public ReferenceManager() {
        boundedRanges = new ReferenceRanges2();
    }

    public ReferenceManager(BoundedRanges boundedRanges) {
        this.boundedRanges = boundedRanges;
    }

    public void drawClip(Graphics g) {
        // isClip must be set before draw and cleared after, since drawRange reads it for every
        // range to choose the black dashed box.
        isClip = true;
        draw(g);
        isClip = false;
    }

    /**
     * Group entries themselves are never drawn, only their visible members; the manager's own
     * isVisible flag is not checked here.
     */
    public void draw(Graphics g) {
        Graphics2D g2 = (Graphics2D)g;
        int j;
        ReferenceRange2 range;
        ReferenceRanges2 referenceRanges;
        for(int i= 0; i < size(); i++) {
            range = (ReferenceRange2)boundedRanges.elementAt(i);

            if(range.isReferenceRanges()) {
                referenceRanges = range.getReferenceRanges();

                for (j = 0; j < referenceRanges.size(); j++) {
                    range = referenceRanges.getReferenceRange(j);
                    if(range.isVisible())
                        drawRange(g2, range);
                }
            }
            else {
                if(range.isVisible()) {
                    drawRange(g2, range);
                }
            }
        }
    }

    private void drawRange(Graphics2D g2, ReferenceRange2 range) {
        // The outline starts one unit above and left of the range's bounded origin; the clip box
        // also grows by one in width and height.
        int x = range.getBoundedX() - 1;
        int y = range.getBoundedY() - 1;
        int width = range.getBoundedWidth();
        int height = range.getBoundedHeight();
        if (isClip) {
            g2.setColor(Color.black);
            g2.setStroke(CLIP_STROKE);
            g2.drawRect(x,y,width + 1,height + 1);
        }
        else {
            g2.setColor(range.getColor());
            if (range.isShade()) {
                if (mode == this.CHART_MODE) {
                    return;
                }
                g2.setStroke(CLIP_STROKE);
            }
            else {
                g2.setStroke(THIN_STROKE);
                // Each handle is a 5×5 square centred on a corner: with x 9 and width 50 they span
                // 7 to 11 and 57 to 61.
                g2.fillRect(x-2,  y - 2, 5, 5);
                g2.fillRect(x+width-2,  y - 2, 5, 5);
                g2.fillRect(x-2,  y+height-2, 5, 5);
                g2.fillRect(x+width-2,  y+height-2, 5, 5);
            }
            g2.drawRect(x,y,width,height);
        }
    }

    public BoundedRange addRange(int sci, int sri, int eci, int eri) {
        return boundedRanges.addRange(sci, sri, eci, eri);
    }

    public BoundedRange addRange(com.dormedor.range.Range range) {
        return boundedRanges.addRange(range);
    }

    public void addRange(BoundedRange boundedRange) {
        boundedRanges.addRange(boundedRange);
    }

    public BoundedRange changeCurrentRange(int sci, int sri, int eci, int eri) {
        return boundedRanges.changeCurrentRange(sci, sri, eci, eri);
    }

    public BoundedRange changeCurrentRange(com.dormedor.range.Range range) {
        return boundedRanges.changeCurrentRange(range);
    }

    public void syncColors(){
        ((ReferenceRanges2)boundedRanges).syncColors();
    }

    public boolean contains(BoundedRange boundedRange) {
        return boundedRanges.contains(boundedRange);
    }

    public void show() {
        isVisible = true;
    }

    public void hide() {
        isVisible = false;
    }

    public boolean isHidden() {
        return !isVisible;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public byte getControlIndex(int mx, int my) {

        byte ci = -1;

        ReferenceRange2 range;
        // Walking from the last range back means the one added latest wins where handles overlap;
        // shaded ranges are skipped, group entries are tested as themselves, and a result of zero
        // or less moves on.
        for(int i= boundedRanges.size()-1; i>=0 ; i--) {
            range = (ReferenceRange2)boundedRanges.elementAt(i);
            if(!range.isShade()) {
                ci = range.getControlIndex(mx, my);
                if(ci > 0) {
                    return ci;
                }
            }
        }

        return -1;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public byte getColumnStatus(int columnIndex) {
        // Reports 0 for every column and row index.
        return 0;
    }

    public byte getRowStatus(int rowIndex) {
        return 0;
    }

}
