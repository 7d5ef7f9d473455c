package garnoria;

import com.dormedor.PrinterConfig;
import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledText;
import com.dormedor.editor.TextRenderer;
import com.dormedor.range.Range;
import com.dormedor.tgraphics.FillEffects;
import com.dormedor.util.Zoom;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Vector;

import garnoria.cellformat.CellAroundBorders;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatBorder;
import garnoria.selection.SelectedRange;
import garnoria.ui.view.SheetModel;

/**
 * 시트 인쇄.
 * <p>
 * Prints the pages of a sheet (Sheet.createPages has run) and draws them for the print preview.
 * A page is drawn with (0, 0) at the printable origin: the print-title columns and rows first when
 * the page repeats them, then the page's own cells, each block with its headings when the page
 * setup asks for them. The job is given the printer's default page, so print applies the sheet's
 * own orientation, margins, zoom and centering.
 * <p>
 * Page setup options: grid lines and row and column headings are drawn when asked for; black and
 * white drops the cell fills and draws text and grid lines in black; draft quality leaves out the
 * drawing objects.
 */
public class Print implements Printable {
	/** row heading width and column heading height, in sheet units */
	static final int HEADING_WIDTH = 36;
	static final int HEADING_HEIGHT = 17;
	/** header and footer text scale on paper, as in the preview */
	static final float HEAD_TAIL_ZOOM = 0.8f;

	private static boolean isPrinting = false;
	private static int printingPageIndex = 0;

	SheetModel sheetModel;
	float zoomRate = 1.0f;
	int currentPageIndex = 0;

	public Print(SheetModel sheetModel) {
		this.sheetModel = sheetModel;
	}

	public void setSheetModel(SheetModel sheetModel) {
		this.sheetModel = sheetModel;
	}

	public void setZoomRate(float zoomRate) {
		this.zoomRate = zoomRate;
	}

	public float getZoomRate() {
		return zoomRate;
	}

	public void setCurrentPageIndex(int index) {
		currentPageIndex = index;
	}

	public static boolean isPrinting() {
		return isPrinting;
	}

	public static int getPrintingPageIndex() {
		return printingPageIndex;
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		if (pageIndex >= sheetModel.getPageSize()) {
			isPrinting = false;
			return NO_SUCH_PAGE;
		}
		isPrinting = true;
		printingPageIndex = pageIndex;

		Graphics2D g2 = (Graphics2D) g.create();
		ExtendPageFormat epf = sheetModel.getPageFormat();
		int orientation = epf.getOrientation();
		// The job's page is the printer's default one; turn it to the sheet's orientation.
		if (orientation != PageFormat.PORTRAIT && pf.getOrientation() == PageFormat.PORTRAIT) {
			g2.translate(0, pf.getHeight());
			g2.rotate(-Math.PI / 2);
		} else if (orientation == PageFormat.PORTRAIT && pf.getOrientation() != PageFormat.PORTRAIT) {
			g2.translate(pf.getWidth(), 0);
			g2.rotate(Math.PI / 2);
		}

		Rectangle paper = new Rectangle(0, 0, (int) epf.getWidth(), (int) epf.getHeight());
		int[] margin = epf.getMargin();
		int left = PrinterConfig.correctPrintableX(orientation, margin[2]);
		int top = PrinterConfig.correctPrintableY(orientation, margin[0]);
		int right = paper.width - PrinterConfig.correctPrintableX(orientation, margin[3]);
		int bottom = paper.height - PrinterConfig.correctPrintableY(orientation, margin[1]);

		setZoomRate(sheetModel.getPrintableZoomRate());
		Page page = sheetModel.getPage(pageIndex);
		Rectangle content = getContentBounds(page);
		int startX = left;
		int startY = top;
		if (epf.isCenterHorizontally() && content.width < right - left) {
			startX += (right - left - content.width) / 2;
		}
		if (epf.isCenterVertically() && content.height < bottom - top) {
			startY += (bottom - top - content.height) / 2;
		}

		g2.translate(startX, startY);
		Shape clip = g2.getClip();
		printPage(g2, page);
		g2.setClip(clip);
		g2.translate(-startX, -startY);
		clearMargins(g2, paper, new Rectangle(startX, startY,
				Math.min(content.width, right - startX), Math.min(content.height, bottom - startY)));

		int headerY = PrinterConfig.correctPrintableY(orientation, epf.getHeaderMargin());
		int headTailHeight = paper.height - PrinterConfig.correctPrintableY(orientation, epf.getFooterMargin()) - headerY;
		setCurrentPageIndex(pageIndex);
		printHeadTail(g2, left, headerY, right - left, headTailHeight, HEAD_TAIL_ZOOM);
		g2.dispose();
		return PAGE_EXISTS;
	}

	/**
	 * Paints white over the part of paper outside inner.
	 */
	public void clearMargins(Graphics2D g, Rectangle paper, Rectangle inner) {
		Area area = new Area(paper);
		area.subtract(new Area(inner));
		Color old = g.getColor();
		g.setColor(Color.white);
		g.fill(area);
		g.setColor(old);
	}

	// ------------------------------------------------------------------ page layout

	/**
	 * A run of columns or rows drawn side by side: first..last, starting at pixel origin.
	 */
	static class Block {
		int first;
		int last;
		int origin;
		int size;

		Block(int first, int last) {
			this.first = first;
			this.last = last;
		}
	}

	Block[] getColumnBlocks(Page page) {
		Sheet sheet = sheetModel.getSheet();
		ExtendPageFormat epf = sheetModel.getPageFormat();
		Vector blocks = new Vector();
		SelectedRange title = page.hasColumnPrintTitle() ? epf.getPrintTitleColumnsRange() : null;
		if (title != null) {
			blocks.add(new Block(title.getStartColumnIndex(), title.getEndColumnIndex()));
		}
		blocks.add(new Block(page.sci(), page.eci()));
		int x = epf.isPrintHeadings() ? Zoom.encode(HEADING_WIDTH, zoomRate) : 0;
		Block[] result = new Block[blocks.size()];
		for (int i = 0; i < result.length; i++) {
			Block b = (Block) blocks.get(i);
			b.origin = x;
			b.size = Zoom.encode(sheet.columns.getWidth(b.first, b.last), zoomRate);
			x += b.size;
			result[i] = b;
		}
		return result;
	}

	Block[] getRowBlocks(Page page) {
		Sheet sheet = sheetModel.getSheet();
		ExtendPageFormat epf = sheetModel.getPageFormat();
		Vector blocks = new Vector();
		SelectedRange title = page.hasRowPrintTitle() ? epf.getPrintTitleRowsRange() : null;
		if (title != null) {
			blocks.add(new Block(title.getStartRowIndex(), title.getEndRowIndex()));
		}
		blocks.add(new Block(page.sri(), page.eri()));
		int y = epf.isPrintHeadings() ? Zoom.encode(HEADING_HEIGHT, zoomRate) : 0;
		Block[] result = new Block[blocks.size()];
		for (int i = 0; i < result.length; i++) {
			Block b = (Block) blocks.get(i);
			b.origin = y;
			b.size = Zoom.encode(sheet.rows.getHeight(b.first, b.last), zoomRate);
			y += b.size;
			result[i] = b;
		}
		return result;
	}

	/**
	 * The printed size of the page with its titles and headings, at the current zoom.
	 */
	Rectangle getContentBounds(Page page) {
		Block[] cols = getColumnBlocks(page);
		Block[] rows = getRowBlocks(page);
		Block c = cols[cols.length - 1];
		Block r = rows[rows.length - 1];
		return new Rectangle(0, 0, c.origin + c.size, r.origin + r.size);
	}

	int getColumnX(Block b, int ci) {
		Sheet sheet = sheetModel.getSheet();
		return b.origin + Zoom.encode(sheet.getX(ci) - sheet.getX(b.first), zoomRate);
	}

	int getRowY(Block b, int ri) {
		Sheet sheet = sheetModel.getSheet();
		return b.origin + Zoom.encode(sheet.getY(ri) - sheet.getY(b.first), zoomRate);
	}

	Rectangle getCellRect(Block cb, Block rb, int sci, int sri, int eci, int eri) {
		int x = getColumnX(cb, sci);
		int y = getRowY(rb, sri);
		return new Rectangle(x, y, getColumnX(cb, eci + 1) - x, getRowY(rb, eri + 1) - y);
	}

	// ------------------------------------------------------------------ page painting

	/**
	 * Draws one page at (0, 0): cells, grid lines, headings, print titles and drawing objects.
	 */
	public void printPage(Graphics2D g, Page page) {
		ExtendPageFormat epf = sheetModel.getPageFormat();
		Block[] cols = getColumnBlocks(page);
		Block[] rows = getRowBlocks(page);
		Shape clip = g.getClip();
		for (int i = 0; i < cols.length; i++) {
			for (int j = 0; j < rows.length; j++) {
				sheetModel.setDrawRange(cols[i].first, rows[j].first, cols[i].last, rows[j].last);
				Rectangle area = new Rectangle(cols[i].origin, rows[j].origin, cols[i].size, rows[j].size);
				setClip(g, clip, area);
				paintCells(g, cols[i], rows[j], epf);
				g.setClip(clip);
			}
		}
		if (epf.isPrintHeadings()) {
			paintHeadings(g, cols, rows, epf);
		}
		if (!epf.isDraftQuality()) {
			Block cb = cols[cols.length - 1];
			Block rb = rows[rows.length - 1];
			setClip(g, clip, new Rectangle(cb.origin, rb.origin, cb.size, rb.size));
			paintTObjects(g, cb, rb, page);
			g.setClip(clip);
		}
	}

	private static void setClip(Graphics2D g, Shape clip, Rectangle area) {
		g.setClip(clip);
		g.clip(area);
	}

	private void paintTObjects(Graphics2D g, Block cb, Block rb, Page page) {
		GarnoRia garnoRia = GarnoRia.getGarnoRia();
		if (garnoRia == null || garnoRia.workView == null || garnoRia.workView.view == null
				|| garnoRia.workView.view.sheetPanel == null || garnoRia.workView.view.sheetPanel.workArea == null) {
			return;
		}
		GarnoRiaTObjects tObjects = garnoRia.workView.view.sheetPanel.workArea.tObjects;
		if (tObjects == null) {
			return;
		}
		Sheet sheet = sheetModel.getSheet();
		g.translate(cb.origin, rb.origin);
		tObjects.drawTObjects(g, zoomRate, sheet.getX(cb.first), sheet.getY(rb.first),
				new Range(page.sci(), page.sri(), page.eci(), page.eri()));
		g.translate(-cb.origin, -rb.origin);
	}

	private void paintCells(Graphics2D g, Block cb, Block rb, ExtendPageFormat epf) {
		boolean isBlackAndWhite = epf.isBlackAndWhite();
		Vector drawn = new Vector();

		// 1. backgrounds
		if (!isBlackAndWhite) {
			FillEffects fillEffects = new FillEffects();
			for (int ci = cb.first; ci <= cb.last; ci++) {
				if (sheetModel.isHiddenColumn(ci)) continue;
				for (int ri = rb.first; ri <= rb.last; ri++) {
					if (sheetModel.isHiddenRow(ri)) continue;
					Range merge = sheetModel.getRange(ci, ri);
					if (!merge.isOneCell()) {
						if (drawn.contains(merge)) continue;
						drawn.addElement(merge);
					}
					CellFormat cellFormat = sheetModel.getCellFormat(merge.sci(), merge.sri());
					if (cellFormat == null || cellFormat.isBackColorNull()) continue;
					Rectangle rect = getCellRect(cb, rb, merge.sci(), merge.sri(), merge.eci(), merge.eri());
					byte type = cellFormat.getFillEffectsType();
					if (type <= FillEffects.COLOR) {
						g.setColor(cellFormat.getBackColor());
						g.fillRect(rect.x, rect.y, rect.width, rect.height);
					} else {
						fillEffects.draw(type, rect.x, rect.y, rect.width, rect.height,
							cellFormat.getBackColor(), cellFormat.getForeColor(), g);
					}
				}
			}
		}

		// 2. grid lines, not inside merges
		if (epf.isPrintGridLines()) {
			Color gridColor = sheetModel.getGridColor();
			g.setColor(isBlackAndWhite || gridColor == null ? Color.black : gridColor);
			for (int ci = cb.first; ci <= cb.last; ci++) {
				if (sheetModel.isHiddenColumn(ci)) continue;
				for (int ri = rb.first; ri <= rb.last; ri++) {
					if (sheetModel.isHiddenRow(ri)) continue;
					Range merge = sheetModel.getRange(ci, ri);
					Rectangle rect = getCellRect(cb, rb, ci, ri, ci, ri);
					int ex = rect.x + rect.width - 1;
					int ey = rect.y + rect.height - 1;
					if (ci == merge.eci())
						g.drawLine(ex, rect.y - 1, ex, ey);
					if (ri == merge.eri())
						g.drawLine(rect.x - 1, ey, ex, ey);
					if (ci == cb.first)
						g.drawLine(rect.x, rect.y - 1, rect.x, ey);
					if (ri == rb.first)
						g.drawLine(rect.x - 1, rect.y, ex, rect.y);
				}
			}
		}

		// 3. text
		TextRenderer renderer = TextRenderer.getTextRenderer();
		Shape clip = g.getClip();
		drawn.removeAllElements();
		for (int ri = rb.first; ri <= rb.last; ri++) {
			if (sheetModel.isHiddenRow(ri)) continue;
			for (int ci = cb.first; ci <= cb.last; ci++) {
				if (sheetModel.isHiddenColumn(ci)) continue;
				Range merge = sheetModel.getRange(ci, ri);
				if (!merge.isOneCell()) {
					if (drawn.contains(merge)) continue;
					drawn.addElement(merge);
				}
				paintText(g, renderer, merge, cb, rb, clip, isBlackAndWhite);
			}
		}
		g.setClip(clip);

		// 4. borders
		for (int ri = rb.first; ri <= rb.last; ri++) {
			if (sheetModel.isHiddenRow(ri)) continue;
			boolean isDrawnLeft = false;
			for (int ci = cb.first; ci <= cb.last; ci++) {
				if (sheetModel.isHiddenColumn(ci)) continue;
				CellFormat cellFormat = sheetModel.getCellFormat(ci, ri);
				if (cellFormat == null) {
					isDrawnLeft = false;
					continue;
				}
				Range merge = sheetModel.getRange(ci, ri);
				CellFormat drawFormat = sheetModel.getDrawBorder(cellFormat.getClone(), ci, ri, merge);
				CellFormatBorder border = drawFormat.getCellFormatBorder();
				if (border == null) {
					isDrawnLeft = false;
					continue;
				}
				CellAroundBorders around = sheetModel.getCellAroundBorders(ci, ri, merge);
				Rectangle rect = getCellRect(cb, rb, ci, ri, ci, ri);
				int sx = rect.x - 1;
				int sy = rect.y - 1;
				int ex = rect.x + rect.width - 1;
				int ey = rect.y + rect.height - 1;
				Color back = isBlackAndWhite ? Color.white : drawFormat.getBackColor();
				isDrawnLeft = border.draw(g, sx, sy, ex, ey, isDrawnLeft, around, back);
				border.drawBottom(g, sx, sy, ex, ey, around, back);
			}
		}
		g.setStroke(new BasicStroke(1.0f));
	}

	/**
	 * One cell's formatted text. Unwrapped text overflows into empty neighbours of its block.
	 */
	private void paintText(Graphics2D g, TextRenderer renderer, Range merge, Block cb, Block rb, Shape clip,
			boolean isBlackAndWhite) {
		int ci = merge.sci();
		int ri = merge.sri();
		StyledText text = WorkArea.getShownText(sheetModel, sheetModel.getSheet(), ci, ri);
		if (text == null) {
			return;
		}
		Cell cell = sheetModel.getCell(ci, ri);
		CellFormat cellFormat = sheetModel.getCellFormat(ci, ri);
		boolean isWrap = cellFormat != null && cellFormat.getWrapText();
		Rectangle rect = getCellRect(cb, rb, merge.sci(), merge.sri(), merge.eci(), merge.eri());
		if (!isWrap && merge.isOneCell() && cell.getValue().getValueType() == ValueType.STRING) {
			int valueWidth = Zoom.encode(sheetModel.getValueWidth(ci, ri), zoomRate);
			byte alignment = (cellFormat == null) ? 0 : cellFormat.getHorizonAlignment();
			if (valueWidth > rect.width && alignment != 2 && alignment != 3) {
				int next = ci + 1;
				while (rect.width < valueWidth && next <= cb.last) {
					if (!sheetModel.isHiddenColumn(next)) {
						if (sheetModel.isExistValue(next, ri) || !sheetModel.getRange(next, ri).isOneCell())
							break;
						rect.width = getColumnX(cb, next + 1) - rect.x;
					}
					next++;
				}
			}
		}
		g.setClip(clip);
		g.clip(new Rectangle(rect.x, rect.y, rect.width - 1, rect.height - 1));
		// laid out above the bottom grid line, as clipped, so an underline at the foot shows
		renderer.prepare(rect.x, rect.y, rect.width, rect.height - 1, zoomRate);
		StyleParts parts = text.getStyleParts();
		if (isBlackAndWhite && parts != null) {
			// black copies of the fonts for this drawing only; the cell keeps its colours
			StyleParts black = parts.getClone();
			black.setColor(Color.black);
			text.setStyleParts(black);
			renderer.printing(g, text);
			text.setStyleParts(parts);
		} else {
			renderer.printing(g, text);
		}
	}

	private void paintHeadings(Graphics2D g, Block[] cols, Block[] rows, ExtendPageFormat epf) {
		int headWidth = Zoom.encode(HEADING_WIDTH, zoomRate);
		int headHeight = Zoom.encode(HEADING_HEIGHT, zoomRate);
		Font font = new Font("Dialog", Font.PLAIN, Math.max(1, Math.round(9 * zoomRate)));
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics();
		Color fill = epf.isBlackAndWhite() ? Color.white : new Color(224, 224, 224);
		for (int i = 0; i < cols.length; i++) {
			for (int ci = cols[i].first; ci <= cols[i].last; ci++) {
				if (sheetModel.isHiddenColumn(ci)) continue;
				int x = getColumnX(cols[i], ci);
				int w = getColumnX(cols[i], ci + 1) - x;
				drawHeading(g, fm, fill, Columns.getColumnString(ci), x, 0, w, headHeight);
			}
		}
		for (int j = 0; j < rows.length; j++) {
			for (int ri = rows[j].first; ri <= rows[j].last; ri++) {
				if (sheetModel.isHiddenRow(ri)) continue;
				int y = getRowY(rows[j], ri);
				int h = getRowY(rows[j], ri + 1) - y;
				drawHeading(g, fm, fill, String.valueOf(ri), 0, y, headWidth, h);
			}
		}
		drawHeading(g, fm, fill, "", 0, 0, headWidth, headHeight);
	}

	private static void drawHeading(Graphics2D g, FontMetrics fm, Color fill, String label, int x, int y, int w, int h) {
		g.setColor(fill);
		g.fillRect(x, y, w, h);
		g.setColor(Color.black);
		g.drawRect(x, y, w - 1, h - 1);
		int tx = x + (w - fm.stringWidth(label)) / 2;
		int ty = y + (h + fm.getAscent() - fm.getDescent()) / 2;
		g.drawString(label, tx, ty);
	}

	// ------------------------------------------------------------------ header and footer

	/**
	 * Draws the sheet's header at the top of the band and its footer at the bottom, each in three
	 * parts aligned left, centre and right.
	 */
	public void printHeadTail(Graphics2D g, int x, int y, int width, int height, float zoom) {
		HeadTailsList fields = new HeadTailsList();
		fields.setSheetModel(sheetModel);
		Graphics2D g2 = (Graphics2D) g.create();
		g2.translate(x, y);
		HeadTails header = sheetModel.getHeader();
		HeadTails footer = sheetModel.getFooter();
		if (header != null) {
			printHeadTails(g2, header, fields, width, height, zoom, true);
		}
		if (footer != null) {
			printHeadTails(g2, footer, fields, width, height, zoom, false);
		}
		g2.dispose();
	}

	private void printHeadTails(Graphics2D g, HeadTails headTails, HeadTailsList fields, int width, int height,
			float zoom, boolean isHeader) {
		printHeadTailPart(g, headTails.getLeftHeadTails(), (byte) 1, fields, width, height, zoom, isHeader);
		printHeadTailPart(g, headTails.getCenterHeadTails(), (byte) 2, fields, width, height, zoom, isHeader);
		printHeadTailPart(g, headTails.getRightHeadTails(), (byte) 3, fields, width, height, zoom, isHeader);
	}

	private void printHeadTailPart(Graphics2D g, HeadTail[] headTails, byte alignment, HeadTailsList fields,
			int width, int height, float zoom, boolean isHeader) {
		if (headTails == null || headTails.length == 0) {
			return;
		}
		StyledText styledText = new StyledText();
		styledText.setHorizontalAlignment(alignment);
		styledText.setVerticalAlignment(isHeader ? (byte) 0 : (byte) 2);
		StringBuffer strBuff = new StringBuffer();
		StyleParts styleParts = new StyleParts();
		for (int i = 0; i < headTails.length; ++i) {
			HeadTail headTail = headTails[i];
			int start = strBuff.length();
			String str = null;
			switch (headTail.getType()) {
			case HeadTail.GENERAL_TEXT:
				strBuff.append(headTail.getStyledText().getText());
				StyleParts stp = headTail.getStyledText().getStyleParts();
				for (int j = 0; j < stp.getSize(); j++) {
					StylePart st = stp.getStylePart(j);
					styleParts.addStylePart(new StylePart(st.getStartIndex() + start,
							st.getEndIndex() + start, st.getStyledFont()));
				}
				continue;
			case HeadTail.PAGE_NUMBER:
				str = getPageNumber();
				break;
			case HeadTail.PAGE_SIZE:
				str = Integer.toString(sheetModel.getPageSize());
				break;
			case HeadTail.DATE:
				str = fields.getDate();
				break;
			case HeadTail.TIME:
				str = fields.getTime();
				break;
			case HeadTail.PATH:
				str = fields.getPath();
				break;
			case HeadTail.FILE:
				str = fields.getFile();
				break;
			case HeadTail.TAP:
				str = fields.getTap();
				break;
			}
			if (str == null) {
				continue;
			}
			strBuff.append(str);
			styleParts.addStylePart(new StylePart(start, start + str.length(), headTail.getStyledFont()));
		}
		styledText.setText(strBuff.toString());
		styledText.setExprssable(true);
		styledText.setWrap(true);
		styledText.setStyleParts(styleParts);
		TextRenderer textRenderer = TextRenderer.getTextRenderer();
		textRenderer.prepare(0, 0, width, height, zoom);
		textRenderer.printing(g, styledText);
	}

	/**
	 * The page number the header and footer show: the first page number of the page setup plus the
	 * current page index.
	 */
	String getPageNumber() {
		return Integer.toString(sheetModel.getPageFormat().getStartPage() + currentPageIndex);
	}
}
