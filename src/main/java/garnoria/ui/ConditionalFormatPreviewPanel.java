/*
 * Paints a small white sample box that previews a cell format. With no format it centers a
 * localized notice. Otherwise it fills the inset area with the format's fill effect, draws its
 * border sides, and centers a fixed sample text in the format's font and color. drawString places
 * the text and then calls drawStringAtt to add strikethrough and underline from the held format.
 * ConditionalFormatPanel sets and reads the format through setCellFormat and getCellFormat.
 */
package garnoria.ui;

import com.dormedor.MainResource;
import com.dormedor.editor.DefaultFont;
import com.dormedor.tgraphics.FillEffects;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatBorder;

public class ConditionalFormatPreviewPanel extends JPanel {
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Format being previewed; null shows the notice text instead.
     */
    private CellFormat cellFormat = null;

    public ConditionalFormatPreviewPanel() {
        try {
            jbInit();
        }
        catch (Exception e) {
        }
    }

    void jbInit() throws Exception {
        this.setBackground(Color.white);
        this.setBorder(BorderFactory.createLineBorder(Color.black));
        this.setLayout(borderLayout1);
    }

    /**
     * The drawing area is inset 5 pixels on each side, so a 174 by 21 panel gives x 5, y 5, width
     * 164, height 11. The text is centered on the whole panel, here at (87, 10).
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        ResourceBundle rb = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogConditionalCellFormatBundle", MainResource.getLocale());
        Graphics2D g2 = (Graphics2D) g;

        //draw string
        Rectangle rec = new Rectangle(5, 5, getWidth() - 10, getHeight() - 10);

        int cx = getWidth() / 2;
        int cy = getHeight() / 2;

        if (cellFormat == null) {
            String strTips = rb.getString("noFormatSet");
            Font font = DefaultFont.FONT;
            drawString(g2, strTips, cx, cy, font, Color.black);
        }

        else {
            String str = "AaBbCcYyZz";
            Font font = cellFormat.getFont();
            Color fontColor = cellFormat.getFontColor();

            // A missing font falls back to the default font and also forces black, replacing the
            // format's own font color.
            if (font == null) {
                font = DefaultFont.FONT;
                fontColor = Color.black;
            }

            //draw fill effect
            drawFillEffect(g, rec, cellFormat);
            //draw border
            drawBorder(g, rec, cellFormat);
            // Drawn last so the text sits over the fill and the border.
            drawString(g2, str, cx, cy, font, fontColor);
        }
    }

    /**
     * Centers str on (alignX, alignY): x backs off half the string width, and the baseline y is
     * the center plus half the line height minus the descent. For example, center y 10, line
     * height 16 and descent 4 give baseline 14. Decorations are added only when a format is set,
     * so the notice text is never struck through or underlined.
     */
    public void drawString(Graphics2D g2, String str, int alignX, int alignY, Font font, Color fontColor) {
        g2.setFont(font);
        g2.setColor(fontColor);

        FontRenderContext context = g2.getFontRenderContext();

        LineMetrics metrics = font.getLineMetrics(str, context);

        Rectangle2D rec = g2.getFont().getStringBounds(str, context);

        float x = 0;
        float y = 0;
        float width = 0;
        float ascent = 0;
        float descent = 0;

        width = (float) rec.getWidth();
        x = alignX - (width / 2);
        y = alignY + (metrics.getHeight() / 2) - metrics.getDescent();

        ascent = metrics.getAscent();
        descent = metrics.getDescent();
        g2.drawString(str, x, y);

        //process string attributions
        if (cellFormat != null) {
            //draw strike-through and underline
            drawStringAtt(g2, cellFormat.getStrikethrough(), cellFormat.getUnderline(), (int) x, (int) y, (int) width, (int) ascent, (int) descent);
        }
    }

    /**
     * The strikethrough sits halfway up the text box above the baseline; ascent 12 and descent 4
     * put it at y - 8. Underline types 1 to 4 draw one or two lines at the descent plus 0, 2 or 4
     * pixels below the baseline, and any other value draws none. Lines use whatever stroke and
     * color the graphics currently hold.
     */
    public void drawStringAtt(Graphics2D g, boolean isStrikeThrough, byte underLineType, int x, int y, int width, int ascent, int descent) {
        //draw strikethrough
        if (isStrikeThrough) {
            int throughY = y - ((ascent + descent) / 2);
            g.drawLine(x, throughY, x + width, throughY);
        }

        //draw underline
        if (underLineType > 0) {
            switch (underLineType) {
            case 1: //single underline
                g.drawLine(x, y + descent, x + width, y + descent);

                break;

            case 2: //double underline
                g.drawLine(x, y + descent, x + width, y + descent);
                g.drawLine(x, y + descent + 2, x + width, y + descent + 2);

                break;

            case 3: //thick underline
                g.drawLine(x, y + descent + 2, x + width, y + descent + 2);

                break;

            case 4: //thick double underline
                g.drawLine(x, y + descent + 2, x + width, y + descent + 2);
                g.drawLine(x, y + descent + 4, x + width, y + descent + 4);

                break;
            }
        }
    }

    /**
     * Hands the whole fill to FillEffects, passing the format's fill type and both its back and
     * fore colors for the given rectangle.
     */
    public void drawFillEffect(Graphics g, Rectangle rect, CellFormat cellFormat) {
        FillEffects fet = new FillEffects();
        fet.draw(cellFormat.getFillEffectsType(), rect.x, rect.y, rect.width, rect.height, cellFormat.getBackColor(),
                 cellFormat.getForeColor(), (Graphics2D) g);
    }

    /**
     * A side is drawn only when its line exists and its style is not NONE, using that line's own
     * stroke and color. DOUBLE_CONTINOUSE_LINE becomes two lines one pixel either side of the
     * edge, so a top edge at y 5 gives lines at y 4 and 6. A null border returns before any stroke
     * change.
     */
    public void drawBorder(Graphics g, Rectangle rect, CellFormat cellFormat) {
        Graphics2D g2 = (Graphics2D) g;
        CellFormatBorder border = cellFormat.getCellFormatBorder();
        if (border == null) {
            return;
        }

        boolean isTopLine;
        boolean isBottomLine;
        boolean isLeftLine;
        boolean isRightLine;

        isTopLine = (border.getTopLine() != null && border.getTopLine().getStyle() != BorderStyle.NONE) ? true : false;
        isBottomLine = (border.getBottomLine() != null &&  border.getBottomLine().getStyle() != BorderStyle.NONE) ? true : false;
        isLeftLine = (border.getLeftLine() != null &&  border.getLeftLine().getStyle() != BorderStyle.NONE) ? true : false;
        isRightLine = (border.getRightLine() != null && border.getRightLine().getStyle() != BorderStyle.NONE) ? true : false;

        // Edge coordinates: rect (5, 5, 164, 11) gives corners (5, 5) and (169, 16); the t*
        // variables are scratch endpoints reused by every side.
        int sx = (int) rect.getX();
        int sy = (int) rect.getY();
        int ex = sx + (int) rect.getWidth();
        int ey = sy + (int) rect.getHeight();
        int tsx = sx;
        int tsy = sy;
        int tex = ex;
        int tey = ey;

        // draw @ top line (style 13 is drawn as two lines)
        if (isTopLine) {
            g2.setStroke(BorderStyle.getBorderStyle(border.getTopLine().getStyle()));
            g2.setColor(border.getTopLine().getColor());
            if (border.getTopLine().getStyle() == BorderStyle.DOUBLE_CONTINOUSE_LINE) {
                tsy = sy - 1;
                tey = sy - 1;
                tsx = sx;
                tex = ex;
                g2.drawLine(tsx, tsy, tex, tey);
                tsy = sy + 1;
                tey = sy + 1;
                tsx = sx;
                tex = ex;
                g2.drawLine(tsx, tsy, tex, tey);           
            } else {
                tsy = sy;
                tey = sy;
                tsx = sx;
                tex = ex;
                g2.drawLine(tsx, tsy, tex, tey);                 
            }  
        }

        // draw @ bottom line
        if (isBottomLine) {
            g2.setStroke(BorderStyle.getBorderStyle(border.getBottomLine().getStyle()));
            g2.setColor(border.getBottomLine().getColor());
            if (border.getBottomLine().getStyle() == BorderStyle.DOUBLE_CONTINOUSE_LINE) {
                tsy = ey - 1;
                tey = ey - 1;
                tsx = sx;
                tex = ex;
                g2.drawLine(tsx, tsy, tex, tey);
                tsy = ey + 1;
                tey = ey + 1;
                tsx = sx;
                tex = ex;
                g2.drawLine(tsx, tsy, tex, tey);           
            } else {
                tsy = ey;
                tey = ey;
                tsx = sx;
                tex = ex;
                g2.drawLine(tsx, tsy, tex, tey);                 
            }               
        }

        // draw @ left line
        if (isLeftLine) {
            g2.setStroke(BorderStyle.getBorderStyle(border.getLeftLine().getStyle()));
            g2.setColor(border.getLeftLine().getColor());
            if (border.getLeftLine().getStyle() == BorderStyle.DOUBLE_CONTINOUSE_LINE) {
                tsx = sx - 1;
                tex = sx - 1;
                tsy = sy;
                tey = ey;
                g2.drawLine(tsx, tsy, tex, tey);
                tsx = sx + 1;
                tex = sx + 1;
                tsy = sy;
                tey = ey;
                g2.drawLine(tsx, tsy, tex, tey);           
            } else {
                tsx = sx;
                tex = sx;
                tsy = sy;
                tey = ey;
                g2.drawLine(tsx, tsy, tex, tey);                 
            }  
        }

        // draw @right line
        if (isRightLine) {
            g2.setStroke(BorderStyle.getBorderStyle(border.getRightLine().getStyle()));
            g2.setColor(border.getRightLine().getColor());
            if (border.getRightLine().getStyle() == BorderStyle.DOUBLE_CONTINOUSE_LINE) {
                tsx = ex - 1;
                tex = ex - 1;
                tsy = sy;
                tey = ey;
                g2.drawLine(tsx, tsy, tex, tey);
                tsx = ex + 1;
                tex = ex + 1;
                tsy = sy;
                tey = ey;
                g2.drawLine(tsx, tsy, tex, tey);           
            } else {
                tsx = ex;
                tex = ex;
                tsy = sy;
                tey = ey;
                g2.drawLine(tsx, tsy, tex, tey);                 
            } 
        }

        // Restores a 1-pixel stroke so the strikethrough and underline lines drawn next are not
        // drawn with the last side's border stroke.
        g2.setStroke(new BasicStroke(1));
    }

    /**
     * Replaces the previewed format and schedules a repaint; null switches the preview back to the
     * notice.
     */
    public void setCellFormat(CellFormat cellFormat) {
        this.cellFormat = cellFormat;
        repaint();
    }

    /**
     * Sets cellFormatType to 4 on the held format every time it is read, and every caller receives
     * that same object rather than a copy.
     */
    public CellFormat getCellFormat() {
        if (this.cellFormat != null)
            this.cellFormat.cellFormatType = 4;
        return cellFormat;
    }
}
