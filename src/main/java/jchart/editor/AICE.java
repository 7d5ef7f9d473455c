/*
 * Keystroke-driven text editor for a chart's textual element, built on Editor. Each key press
 * other than a bare modifier goes to Editor.keyProcess, and the editor then grows around its
 * centre until the document's dimension fits, clamped at the top-left corner of an editable area.
 * That area also bounds the editable width and height, and the TextualChartElement is only held
 * for callers.
 */
package jchart.editor;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import jchart.TextualChartElement;
import jchart.util.Zoom;

/**
 * AICE is a simple Editor for textual chart elements.
 *
 */
public class AICE extends Editor {

    TextualChartElement tce;

    Rectangle editableArea;

    public AICE(){
        super();
        super.setCursor(new Cursor(Cursor.TEXT_CURSOR));
        this.enabledBlock();
        this.enabledCaret();

        // Starts as the editor's own bounds at construction; setEditableArea replaces it.
        editableArea = this.getBounds();
    }

    public void keyPressed(KeyEvent e) {
        int keyCode = e.getKeyCode();
        char keyChar = e.getKeyChar();

        // Alt, Ctrl or Shift pressed alone carry no character and are ignored so they never reach
        // keyProcess.
        if((keyCode == KeyEvent.VK_ALT || keyCode == KeyEvent.VK_CONTROL
            || keyCode == KeyEvent.VK_SHIFT) && keyChar == KeyEvent.CHAR_UNDEFINED) {
            return;
        }

        super.keyProcess(e.getModifiers(), keyCode, keyChar);

        this.resizeEditor();

        super.repaint();
    }

    /**
     * The editor only ever grows: when the document already fits, nothing changes. Example: x 100
     * and width 40 (centre 120) with a document width of 60 give width 60 and x 90, raised to 95
     * if the editable area starts at 95.
     */
    private void resizeEditor() {
        int ew = this.getWidth();
        int eh = this.getHeight();

        int cx = this.getX() + (int)(0.5 * this.getWidth());
        int cy = this.getY() + (int)(0.5 * this.getHeight());

        Dimension d = this.getDocument().getDimension();

        int dw = d.width;
        int dh = d.height;

        if(dw <= ew && dh <= eh) {
            return;
        }

        if(dw > ew) {
            ew = dw;
        }

        if(dh > eh) {
            eh = dh;
        }

        int x = cx - (int)(0.5 * ew);
        int y = cy - (int)(0.5 * eh);

        if(x < editableArea.x) {
            x = editableArea.x;
        }

        if(y < editableArea.y) {
            y = editableArea.y;
        }

        this.setBounds(x, y, ew, eh);
    }

    /*
     * get the width of editable area.
     */
    public int getEditableWidth() {
        if(editableArea == null) {
            return super.getEditableWidth();
        }
        // Without an area this falls back to Editor's width; otherwise it takes the area width
        // minus both margins and passes it through Zoom.decode with zoomRate.
        return Zoom.decode((int)(editableArea.getWidth() - leftMargin - rightMargin), zoomRate);
    }

    /*
     * get the height of editable area.
     */
    public int getEditableHeight() {
        if(editableArea == null) {
            return super.getEditableHeight();
        }

        return Zoom.decode((int)(editableArea.getHeight() - topMargin - bottomMargin), zoomRate);
    }

    /*
     * set the editable area.
     */
    public void setEditableArea(Rectangle area) {
        this.editableArea = area;
    }

    public void setTextualChartElement(TextualChartElement tce) {
        this.tce = tce;
    }

    public TextualChartElement getTextualChartElement() {
        return tce;
    }

}
