/*
 * Draws a sample table of ROW_SIZE by COLUMN_SIZE cells (6 by 5) inside a 6-pixel margin to
 * preview an AutoCellFormat. For each cell, paintComponent takes the cell's format from the
 * current AutoCellFormat, or the default format. It passes the format through setLeftAndTopLine to
 * take over neighbouring borders, then paints background, fill effect, border lines and the sample
 * value. The sample values come from a resource bundle and are reloaded whenever the application
 * locale changes. setAutoCellFormat swaps the format and repaints.
 */
package garnoria.ui;

import com.dormedor.MainResource;
import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledFont;
import com.dormedor.editor.StyledText;
import com.dormedor.editor.TextRenderer;
import com.dormedor.tgraphics.FillEffects;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

import garnoria.JString;
import garnoria.Value;
import garnoria.cellformat.AutoCellFormat;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatBorder;
import garnoria.cellformat.CellFormatSource;
import garnoria.cellformat.CellLine;
import garnoria.cellformat.Formats;

/**
 * <p>Title: 表格自動格式範例繪圖區</p>
 */
public class AutoCellFormatPreviewPanel extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  private AutoCellFormat autoCellFormat;
  /**
   * Cell size in pixels, recomputed on every paint from the current panel size.
   */
  int cellWidth;
  int cellHeight;
  /**
   * Public, static and not final, so a change affects every instance; data must hold at least
   * ROW_SIZE rows of COLUMN_SIZE values, or paintComponent throws ArrayIndexOutOfBoundsException.
   */
  public static int COLUMN_SIZE = 5;
  public static int ROW_SIZE = 6;
  Border seletedBorder;
  Border lowerBorder;
  /**
   * Sample values, together with the locale they were loaded for; paintComponent compares loc by
   * reference to decide when to reload.
   */
  Value[][] data;
  Locale loc = MainResource.getLocale();

  public AutoCellFormatPreviewPanel() {
    try {
      jbInit();
    } catch (Exception exception) {
    }
  }

  /**
   * The bundle's "data" entry must be a Value[][], or the cast throws ClassCastException.
   */
  void jbInit() throws Exception {
    seletedBorder = BorderFactory.createLineBorder(SystemColor.controlText, 3);
    lowerBorder = BorderFactory.createLoweredBevelBorder();
    ResourceBundle bundle =org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogAutoCellFormatBundle",MainResource.getLocale());
    data = (Value[][]) bundle.getObject("data");
    this.setBackground(Color.white);
    this.setLayout(borderLayout1);
  }

  /**
   * Paints the whole cell white first, so the later layers are drawn over a plain cell.
   */
  public void drawBackGround(Graphics g, Rectangle rect) {
    g.setColor(Color.white);
    g.fillRect((int) rect.getX(), (int) rect.getY(), (int) rect.getWidth(), (int) rect.getHeight());
  }

  /**
   * Creates a FillEffects for each cell and passes it the format's fill type and its back and fore
   * colours; g must be a Graphics2D.
   */
  public void drawFillEffect(Graphics g, Rectangle rect, CellFormat cellFormat) {
    FillEffects fet = new FillEffects();
    fet.draw(cellFormat.getFillEffectsType(),
              rect.x, rect.y, rect.width, rect.height,
              cellFormat.getBackColor(), cellFormat.getForeColor(), (Graphics2D) g);
  }

  /**
   * A null format falls back to the default format, and a null format string falls back to
   * GENERAL. Formats.applyFormat turns the value into styled text. Formatted text, and unformatted
   * values of any type other than 2, get one style part in the cell's font that spans the whole
   * text.
   */
  public void drawString(Graphics g, Rectangle rect, CellFormat cellFormat, Value data) {
    if(cellFormat == null) cellFormat = CellFormatSource.getDefaultCellFormat();
    byte alignment = cellFormat.getHorizonAlignment();
    data.toString();
    String format = cellFormat.getFormat();
    if(format == null) format = "GENERAL";
    StyledText styledText = Formats.applyFormat(format, data);
    if(alignment == CellFormat.HORIZONALIGNMENT_GENERAL) alignment = styledText.getAlignment();
    if(styledText.isFormatted()) {
      // The part covers indices 0 to length-1, e.g. 0..4 for five characters; for empty text the
      // end index is -1.
      styledText.setStyleParts(new StyleParts(new StylePart(0, styledText.getText().length() - 1, cellFormat.getStyledFont())));
    }else{
      // Only values of type 2 are cast to JString; they keep their own style parts.
      switch(data.getValueType()) {
        case 2:
          StyleParts sps = ((JString) data).getStyleParts();
          // Without existing style parts, one part with a default StyledFont spanning the whole
          // string is created, so the overrides below have something to apply to.
          if(sps == null) {
            sps = new StyleParts();
            sps.addStylePart(new StylePart(0, ((JString) data).toString().length() - 1, new StyledFont()));
          }
          // Each font attribute is overridden only when the format flags it as changed, so
          // unchanged attributes keep the string's own styling.
          if(cellFormat.isChangedFontName())
            sps.setFontInfos(cellFormat.getStyledFont().getFontInfos().getClone());
          if(cellFormat.isChangedFontBold())
            sps.setFontBold(cellFormat.getFontBold());
          if(cellFormat.isChangedFontItalic())
            sps.setFontItalic(cellFormat.getFontItalic());
          if(cellFormat.isChangedFontSize())
            sps.setFontSize(cellFormat.getFontSize());
          if(cellFormat.isChangedFontColor())
            sps.setColor(cellFormat.getFontColor());
          if(cellFormat.isChangedUnderline())
            sps.setUnderLine(cellFormat.getUnderline());
          if(cellFormat.isChangedStrikeThrough())
            sps.setStrikeThrough(cellFormat.getStrikethrough());
          // The rebuilt styled text is also stored back on the data value itself, so painting
          // changes the sample value.
          styledText = new StyledText(((JString) data).getString(), sps);
          ((JString) data).setStyledText(styledText);
          break;
        default:
          styledText.setStyleParts(new StyleParts(new StylePart(0, styledText.getText().length() - 1, cellFormat.getStyledFont())));
      }
    }
    TextRenderer renderer = TextRenderer.getTextRenderer();
    // Vertical alignment byte 1, no wrapping; the renderer then lays the text into the cell
    // rectangle with a 0.9 factor.
    styledText.setVerticalAlignment((byte) 1);
    styledText.setWrap(false);
    renderer.prepare(rect.x, rect.y, rect.width, rect.height, 0.9F);
    renderer.rendering((Graphics2D) g, styledText);
  }

  /**
   * Returns at once when the format has no border. Each of the six lines is drawn only when it is
   * present and not NONE: both diagonals first, then top, bottom, left and right, each with its
   * own stroke and colour. A double line is drawn as two lines one pixel either side of the edge,
   * e.g. a top edge at y=10 becomes lines at y=9 and y=11.
   */
  public void drawBorder(Graphics g, Rectangle rect, CellFormat cellFormat) {
    Graphics2D g2 = (Graphics2D) g;
    CellFormatBorder border = cellFormat.getCellFormatBorder();
    if(border == null) {
      return;
    }
    boolean isTopLine = border.getTopLine() != null && border.getTopLine().getStyle() != BorderStyle.NONE;
    boolean isBottomLine = border.getBottomLine() != null && border.getBottomLine().getStyle() != BorderStyle.NONE;
    boolean isLeftLine = border.getLeftLine() != null && border.getLeftLine().getStyle() != BorderStyle.NONE;
    boolean isRightLine = border.getRightLine() != null && border.getRightLine().getStyle() != BorderStyle.NONE;
    boolean isSlashLine = border.getSlashLine() != null && border.getSlashLine().getStyle() != BorderStyle.NONE;
    boolean isReverseLine = border.getReverseLine() != null && border.getReverseLine().getStyle() != BorderStyle.NONE;
    int sx = (int) rect.getX();
    int sy = (int) rect.getY();
    // ex and ey are x+width and y+height, so the bottom and right lines fall on the edge the cell
    // shares with the next one.
    int ex = sx + (int) rect.getWidth();
    int ey = sy + (int) rect.getHeight();
    int tsx = sx, tsy = sy, tex = ex, tey = ey;
    // 左上
    if(isSlashLine) {
      g2.setStroke(BorderStyle.getBorderStyle(border.getSlashLine().getStyle()));
      g2.setColor(border.getSlashLine().getColor());
      if(border.getSlashLine().getStyle() == BorderStyle.DOUBLE_CONTINOUSE_LINE) {
        // The two copies of a double diagonal are shifted one pixel in opposite directions on both
        // axes, so they stay parallel to the diagonal.
        g2.drawLine(sx + 1, sy - 1, ex + 1, ey - 1);
        g2.drawLine(sx - 1, sy + 1, ex - 1, ey + 1);
      }else{
        g2.drawLine(sx, sy, ex, ey);
      }
    }
    if(isReverseLine) {
      g2.setStroke(BorderStyle.getBorderStyle(border.getReverseLine().getStyle()));
      g2.setColor(border.getReverseLine().getColor());
      if(border.getReverseLine().getStyle() == BorderStyle.DOUBLE_CONTINOUSE_LINE) {
        g2.drawLine(sx - 1, ey - 1, ex - 1, sy - 1);
        g2.drawLine(sx + 1, ey + 1, ex + 1, sy + 1);
      }else{
        g2.drawLine(sx, ey, ex, sy);
      }
    }
    if(isTopLine) {
      g2.setStroke(BorderStyle.getBorderStyle(border.getTopLine().getStyle()));
      g2.setColor(border.getTopLine().getColor());
      if(border.getTopLine().getStyle() == BorderStyle.DOUBLE_CONTINOUSE_LINE) {
        tsy = sy - 1; tey = sy - 1;
        tsx = sx; tex = ex;
        g2.drawLine(tsx, tsy, tex, tey);
        tsy = sy + 1; tey = sy + 1;
        tsx = sx; tex = ex;
        g2.drawLine(tsx, tsy, tex, tey);
      }else{
        tsy = sy; tey = sy;
        tsx = sx; tex = ex;
        g2.drawLine(tsx, tsy, tex, tey);
      }
    }
    if(isBottomLine) {
      g2.setStroke(BorderStyle.getBorderStyle(border.getBottomLine().getStyle()));
      g2.setColor(border.getBottomLine().getColor());
      if(border.getBottomLine().getStyle() == BorderStyle.DOUBLE_CONTINOUSE_LINE) {
        tsy = ey - 1; tey = ey - 1;
        tsx = sx; tex = ex;
        g2.drawLine(tsx, tsy, tex, tey);
        tsy = ey + 1; tey = ey + 1;
        tsx = sx; tex = ex;
        g2.drawLine(tsx, tsy, tex, tey);
      }else{
        tsy = ey; tey = ey;
        tsx = sx; tex = ex;
        g2.drawLine(tsx, tsy, tex, tey);
      }
    }
    if(isLeftLine) {
      g2.setStroke(BorderStyle.getBorderStyle(border.getLeftLine().getStyle()));
      g2.setColor(border.getLeftLine().getColor());
      if(border.getLeftLine().getStyle() == BorderStyle.DOUBLE_CONTINOUSE_LINE) {
        tsx = sx - 1; tex = sx - 1;
        tsy = sy; tey = ey;
        g2.drawLine(tsx, tsy, tex, tey);
        tsx = sx + 1; tex = sx + 1;
        tsy = sy; tey = ey;
        g2.drawLine(tsx, tsy, tex, tey);
      }else{
        tsx = sx; tex = sx;
        tsy = sy; tey = ey;
        g2.drawLine(tsx, tsy, tex, tey);
      }
    }
    if(isRightLine) {
      g2.setStroke(BorderStyle.getBorderStyle(border.getRightLine().getStyle()));
      g2.setColor(border.getRightLine().getColor());
      if(border.getRightLine().getStyle() == BorderStyle.DOUBLE_CONTINOUSE_LINE) {
        tsx = ex - 1; tex = ex - 1;
        tsy = sy; tey = ey;
        g2.drawLine(tsx, tsy, tex, tey);
        tsx = ex + 1; tex = ex + 1;
        tsy = sy; tey = ey;
        g2.drawLine(tsx, tsy, tex, tey);
      }else{
        tsx = ex; tex = ex;
        tsy = sy; tey = ey;
        g2.drawLine(tsx, tsy, tex, tey);
      }
    }
    // Resets the stroke to one pixel, so later drawing on g does not inherit the last border
    // style.
    g2.setStroke(new BasicStroke(1));
  }

  /**
   * Cell size is the panel size minus the margin on both sides, divided by the grid size; e.g. a
   * 312 by 180 panel gives (312-12)/5=60 by (180-12)/6=28 pixels. Integer division leaves any
   * remainder unpainted at the right and bottom.
   */
  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    int margin = 6;
    cellWidth = (this.getWidth() - margin * 2) / COLUMN_SIZE;
    cellHeight = (this.getHeight() - margin * 2) / ROW_SIZE;
    CellFormat cellFormat = null;
    // Reloads the sample values when MainResource returns a different locale object from the one
    // last loaded.
    if(loc != MainResource.getLocale()) {
      ResourceBundle bundle =org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogAutoCellFormatBundle",MainResource.getLocale());
      data = (Value[][]) bundle.getObject("data");
      loc = MainResource.getLocale();
    }
    for(int i = 0; i < ROW_SIZE; i++) {
      for(int j = 0; j < COLUMN_SIZE; j++) {
        Rectangle rect = new Rectangle(cellWidth * j + margin, cellHeight * i + margin, cellWidth, cellHeight);
        cellFormat = getAutoCellFormat(autoCellFormat, i, j);
        cellFormat = setLeftAndTopLine(cellFormat,i,j);
        // Layer order matters: background, fill, borders, then text, each drawn over the one
        // before it.
        drawBackGround(g, rect);
        drawFillEffect(g, rect, cellFormat);
        drawBorder(g, rect, cellFormat);
        drawString(g, rect, cellFormat, data[i][j]);
      }
    }
  }
  /**
   * For cells after the first row or column, a missing or NONE top or left line is replaced by the
   * bottom line of the cell above or the right line of the cell to the left. The given format is
   * changed in place and returned; cells in row 0 and column 0 keep their top and left lines
   * respectively.
   */
  public CellFormat setLeftAndTopLine(CellFormat cellFormat,int rowIndex,int colIndex) {
    CellLine leftLine = null;
    CellLine topLine = null;
    int topIndex = 0;
    int leftIndex = 0;
    if(rowIndex > 0) {
      topIndex = rowIndex - 1;
      topLine = this.getAutoCellFormat(autoCellFormat,topIndex,colIndex).getBottomLine();
      CellLine cellLine = cellFormat.getTopLine();
      if(cellLine == null || cellLine.getStyle() == BorderStyle.NONE) {
        cellFormat.setTopLine(topLine);
      }
    }
    if(colIndex > 0) {
      leftIndex = colIndex - 1;
      leftLine = this.getAutoCellFormat(autoCellFormat,rowIndex,leftIndex).getRightLine();
      CellLine cellLine = cellFormat.getLeftLine();
      if(cellLine == null || cellLine.getStyle() == BorderStyle.NONE) {
        cellFormat.setLeftLine(leftLine);
      }
    }
    return cellFormat;
  }

  public AutoCellFormat getAutoCellFormat() {
    return autoCellFormat;
  }
  /**
   * Looks up the cell's format in the given AutoCellFormat. It falls back to CellFormatSource's
   * default when that AutoCellFormat is null or has no format for the cell.
   */
  public CellFormat getAutoCellFormat(AutoCellFormat autoCellFormat,int rowIndex,int colIndex) {
    CellFormat cellFormat = null;
    if(autoCellFormat != null) {
      cellFormat = autoCellFormat.getCellFormat(rowIndex, colIndex);
    }
    if(cellFormat == null) cellFormat = CellFormatSource.getDefaultCellFormat();
    return cellFormat;
  }

  /**
   * A null format is accepted, and getAutoCellFormat(...) then returns the default format for
   * every cell; the repaint shows the change at once.
   */
  public void setAutoCellFormat(AutoCellFormat autoCellFormat) {
    this.autoCellFormat = autoCellFormat;

    repaint();
  }

}
