/*
 * Holds a spreadsheet print setup on top of java.awt.print.PageFormat: page margins, zoom, start
 * page, fit-to-pages counts, print range, title column and row, and flags for colour, grid lines,
 * headings, draft quality, centering, comments and page order. Page width, height and imageable
 * area are overridden so they come from this object's own margins and the Paper's sizes, with
 * width and height swapped in landscape. The paper is chosen by an index through Papers, and
 * getPaperNumber maps it back to that index. When fit-to-pages is on, every read of the zoom
 * recomputes it from the current sheet and stores the result.
 */
package garnoria;

import com.dormedor.Papers;
import com.dormedor.PrinterConfig;

import java.awt.print.PageFormat;

import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class ExtendPageFormat extends PageFormat {

    // 定数
    public static final int DEFAULT_TOP_MARGIN = 72;
    public static final int DEFAULT_BOTTOM_MARGIN = 72;
    public static final int DEFAULT_LEFT_MARGIN = 52;
    public static final int DEFAULT_RIGHT_MARGIN = 52;
    public static final int DEFAULT_HEADER_MARGIN = 20;
    public static final int DEFAULT_FOOTER_MARGIN = 20;
    /**
     * Index handed to Papers.getPaper by the constructor; getPaperNumber returns the same kind of
     * index.
     */
    public static final int DEFALUT_PAPER_NUMBER = 4;
    public static final int DEFAULT_START_PAGE = 1;
    public static final float DEFAULT_ZOOM_RATE = .75f;
    public static final int DEFALUT_FIT_TO_PAGES_WIDE = 1;
    public static final int DEFALUT_FIT_TO_PAGES_TALL = 1;
    /**
     * A fit-to-pages zoom at or below this value is rejected and the previous zoom is kept.
     */
    public static final float MIN_ZOOM_RATE = .1f;

    /**
     * Bounds applied by the four page-margin setters only; header and footer margins are stored
     * without clamping.
     */
    public static final int MIN_MARGIN = 0;
    public static final int MAX_MARGIN = 300;

    // comments print location
    public static final byte PRINT_LOCATION_NO_COMMENTS = 0;
    public static final byte PRINT_LOCATION_IN_PLACE = 1;
    public static final byte PRINT_LOCATION_SHEET_ENDS = 2;

    // print order
    public static final byte PRINT_ORDER_DOWN_THEN_OVER = 0;
    public static final byte PRINT_ORDER_OVER_THEN_DOWN = 1;

    /**
     * Sentinel stored in either title index when no title column or row is set; the range getters
     * return null for it.
     */
    public static final int NO_PRINT_TITLE = -1;

    // 変数
    private int topMargin;
    private int bottomMargin;
    private int leftMargin;
    private int rightMargin;

    private int headerMargin;
    private int footerMargin;

    private int startPage;
    /**
     * Set directly by the setters, but overwritten by getPrintZoomRate whenever fit-to-pages is on
     * and the computed rate passes MIN_ZOOM_RATE.
     */
    private float printZoomRate;

    private int fitToPagesWide;
    private int fitToPagesTall;
    private boolean isFitToPages;

    /**
     * Holds what getClone returned, not the caller's Selection; null means no print range.
     */
    private Selection printRange;
    private int printTitleColumnsIndex;
    private int printTitleRowsIndex;

    private boolean isBlackAndWhite;
    private boolean isPrintGridLines;
    private boolean isPrintHeadings;
    private boolean isDraftQuality;

    private boolean isCenterHorizontally;
    private boolean isCenterVertically;

    private byte printCommentsLocation;
    private byte printOrder;

    /**
     * Neither setPageFormat overload changes this flag; only setIsPrintPreviewSetup does.
     */
    private boolean isPrintPreviewSetup;

    /**
     * Starts in portrait with default margins (header and footer too), no print range, no print
     * titles and fit-to-pages off. The paper is set last, from DEFALUT_PAPER_NUMBER.
     */
    public ExtendPageFormat() {
        super();

        this.setOrientation(PageFormat.PORTRAIT);
        this.topMargin = DEFAULT_TOP_MARGIN;
        this.bottomMargin = DEFAULT_BOTTOM_MARGIN;
        this.leftMargin = DEFAULT_LEFT_MARGIN;
        this.rightMargin = DEFAULT_RIGHT_MARGIN;
        this.headerMargin = DEFAULT_HEADER_MARGIN;
        this.footerMargin = DEFAULT_FOOTER_MARGIN;
        this.startPage = DEFAULT_START_PAGE;
        this.printZoomRate = DEFAULT_ZOOM_RATE;
        this.fitToPagesWide = DEFALUT_FIT_TO_PAGES_WIDE;
        this.fitToPagesTall = DEFALUT_FIT_TO_PAGES_TALL;
        this.isFitToPages = false;
        this.printRange = null;
        this.printTitleColumnsIndex = NO_PRINT_TITLE;
        this.printTitleRowsIndex = NO_PRINT_TITLE;
        this.isBlackAndWhite = false;
        this.isPrintGridLines = false;
        this.isPrintHeadings = false;
        this.isDraftQuality = false;
        this.isCenterHorizontally = false;
        this.isCenterVertically = false;
        this.printCommentsLocation = PRINT_LOCATION_NO_COMMENTS;
        this.printOrder = PRINT_ORDER_DOWN_THEN_OVER;
        this.isPrintPreviewSetup = false;

        this.setPaper(Papers.getPaper(DEFALUT_PAPER_NUMBER));
    }

    /**
     * Each value goes through its setter, so margins are clamped to 0..300, title indices are
     * bounded and the print range is replaced by its clone. Header and footer margins and the
     * preview flag keep their current values.
     */
    public void setPageFormat(int orientation, int topMargin,
            int bottomMargin, int leftMargin, int rightMargin,
            float printZoomRate, int paperNumber, int startPage,
            int fitToPagesWide, int fitToPagesTall, boolean isFitToPages,
            Selection printRange,
            int printTitleColumn, int printTitleRow,
            boolean isBlackAndWhtie, boolean isPrintGridLines,
            boolean isPrintHeadings, boolean isDraftQuality,
            boolean isCenterHorizontally, boolean isCenterVertically,
            byte printCommentsLocation, byte printOrder) {
        this.setOrientation(orientation);

        this.setTopMargin(topMargin);
        this.setBottomMargin(bottomMargin);
        this.setLeftMargin(leftMargin);
        this.setRightMargin(rightMargin);

        this.setPrintZoomRate(printZoomRate);

        this.setPaper(Papers.getPaper(paperNumber));

        this.setStartPage(startPage);

        this.setFitToPagesWide(fitToPagesWide);

        this.setFitToPagesTall(fitToPagesTall);

        this.setIsFitToPages(isFitToPages);

        this.setPrintRange(printRange);

        this.setPrintTitleColumnsIndex(printTitleColumn);

        this.setPrintTitleRowsIndex(printTitleRow);

        this.isBlackAndWhite(isBlackAndWhtie);

        this.isPrintGridLines(isPrintGridLines);

        this.isPrintHeadings(isPrintHeadings);

        this.isDraftQuality(isDraftQuality);

        this.isCenterHorizontally(isCenterHorizontally);

        this.isCenterVertically(isCenterVertically);

        this.setPrintCommentsLocation(printCommentsLocation);

        this.setPrintOrder(printOrder);
    }

    /**
     * Zoom and start page are assigned directly, with the same effect as their setters;
     * fit-to-pages settings, range, titles and flags keep their current values.
     */
    public void setPageFormat(int orientation, int topMargin,
            int bottomMargin, int leftMargin, int rightMargin,
            float printZoomRate, int paperNumber, int startPage) {
        this.setOrientation(orientation);
        this.setTopMargin(topMargin);
        this.setBottomMargin(bottomMargin);
        this.setLeftMargin(leftMargin);
        this.setRightMargin(rightMargin);
        this.printZoomRate = printZoomRate;
        this.startPage = startPage;

        this.setPaper(Papers.getPaper(paperNumber));
    }

    /**
     * Clamps to MIN_MARGIN..MAX_MARGIN, so 350 becomes 300 and -5 becomes 0; the other three
     * margin setters follow the same rule.
     */
    public void setTopMargin(int tm) {
        if (tm > MAX_MARGIN) {
            tm = MAX_MARGIN;
        }
        if (tm < MIN_MARGIN) {
            tm = MIN_MARGIN;
        }
        this.topMargin = tm;
    }

    public void setBottomMargin(int bm) {
        if (bm > MAX_MARGIN) {
            bm = MAX_MARGIN;
        }
        if (bm < MIN_MARGIN) {
            bm = MIN_MARGIN;
        }
        this.bottomMargin = bm;
    }

    public void setLeftMargin(int lm) {
        if (lm > MAX_MARGIN) {
            lm = MAX_MARGIN;
        }
        if (lm < MIN_MARGIN) {
            lm = MIN_MARGIN;
        }
        this.leftMargin = lm;
    }

    public void setRightMargin(int rm) {
        if (rm > MAX_MARGIN) {
            rm = MAX_MARGIN;
        }
        if (rm < MIN_MARGIN) {
            rm = MIN_MARGIN;
        }
        this.rightMargin = rm;
    }

    /**
     * Arguments are in the same top, bottom, left, right order that getMargin returns.
     */
    public void setMargin(int top, int bottom, int left, int right) {
        this.setTopMargin(top);
        this.setBottomMargin(bottom);
        this.setLeftMargin(left);
        this.setRightMargin(right);
    }

    public boolean isLandScape() {
        if (this.getOrientation() == PageFormat.LANDSCAPE) {
            return true;
        } else {
            return false;
        }
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public void setPrintZoomRate(float printZoomRate) {
        this.printZoomRate = printZoomRate;
    }

    public void setIsPrintPreviewSetup(boolean isPrintPreviewSetup) {
        this.isPrintPreviewSetup = isPrintPreviewSetup;
    }

    public void setFitToPagesWide(int fitToPageWide) {
        this.fitToPagesWide = fitToPageWide;
    }

    public void setFitToPagesTall(int fitToPageTall) {
        this.fitToPagesTall = fitToPageTall;
    }

    /**
     * Null clears the range; otherwise the result of getClone is kept instead of the caller's
     * object.
     */
    public void setPrintRange(Selection printRange) {
        if (printRange == null) {
            this.printRange = null;
        } else {
            this.printRange = printRange.getClone();
        }
    }

    /**
     * Only the start column index of the range is used, and it passes through the int overload so
     * its bounds apply.
     */
    public void setPrintTitleColumnsIndex(SelectedRange printTitleColumnsRange) {
        if (printTitleColumnsRange != null) {
            this.setPrintTitleColumnsIndex(
                    printTitleColumnsRange.getStartColumnIndex());
        } else {
            this.printTitleColumnsIndex = NO_PRINT_TITLE;
        }
    }

    /**
     * Negative values become NO_PRINT_TITLE and values above 256 are capped, so 300 is stored as
     * 256.
     */
    public void setPrintTitleColumnsIndex(int index) {
        if (index < 0) {
            this.printTitleColumnsIndex = NO_PRINT_TITLE;
        } else if (index > 256) {
            this.printTitleColumnsIndex = 256;
        } else {
            this.printTitleColumnsIndex = index;
        }
    }

    /**
     * Unlike the column version, the start row index is assigned directly, so the range limits of
     * the int overload do not apply here.
     */
    public void setPrintTitleRowsIndex(SelectedRange printTitleRowsRange) {
        if (printTitleRowsRange != null) {
            this.printTitleRowsIndex = printTitleRowsRange.getStartRowIndex();
        } else {
            this.printTitleRowsIndex = NO_PRINT_TITLE;
        }
    }

    /**
     * Negative values become NO_PRINT_TITLE and values above 65536 are capped, so 70000 is stored
     * as 65536.
     */
    public void setPrintTitleRowsIndex(int index) {
        if (index < 0) {
            this.printTitleRowsIndex = NO_PRINT_TITLE;
        } else if (index > 65536) {
            this.printTitleRowsIndex = 65536;
        } else {
            this.printTitleRowsIndex = index;
        }
    }

    /**
     * These boolean setters share their names with the no-argument getters further down and differ
     * only by parameter.
     */
    public void isBlackAndWhite(boolean isBlackAndWhite) {
        this.isBlackAndWhite = isBlackAndWhite;
    }

    public void isPrintGridLines(boolean isPrintGridLines) {
        this.isPrintGridLines = isPrintGridLines;
    }

    public void isPrintHeadings(boolean isPrintHeadings) {
        this.isPrintHeadings = isPrintHeadings;
    }

    public void isDraftQuality(boolean isDraftQuality) {
        this.isDraftQuality = isDraftQuality;
    }

    public void isCenterHorizontally(boolean isCenterHorizontally) {
        this.isCenterHorizontally = isCenterHorizontally;
    }

    public void isCenterVertically(boolean isCenterVertically) {
        this.isCenterVertically = isCenterVertically;
    }

    public void setPrintCommentsLocation(byte printCommentsLocation) {
        this.printCommentsLocation = printCommentsLocation;
    }

    public void setPrintOrder(byte printOrder) {
        this.printOrder = printOrder;
    }

    public int getTopMargin() {
        return this.topMargin;
    }

    public int getBottomMargin() {
        return this.bottomMargin;
    }

    public int getLeftMargin() {
        return this.leftMargin;
    }

    public int getRightMargin() {
        return this.rightMargin;
    }

    /**
     * A new array on each call, ordered top, bottom, left, right.
     */
    public int[] getMargin() {
        return new int[]{this.topMargin, this.bottomMargin,
                    this.leftMargin, this.rightMargin};
    }

    /**
     * Landscape swaps the paper's sides: a 612 by 792 paper reports width 792 in landscape and 612
     * in portrait.
     */
    public double getWidth() {
        if (this.isLandScape()) {
            return this.getPaper().getHeight();
        } else {
            return this.getPaper().getWidth();
        }
    }

    public double getHeight() {
        if (this.isLandScape()) {
            return this.getPaper().getWidth();
        } else {
            return this.getPaper().getHeight();
        }
    }

    /**
     * Width minus both side margins; a 612-wide portrait page with the default 52 and 52 margins
     * gives 508.
     */
    public double getImageableWidth() {
        return this.getWidth() - this.leftMargin - this.rightMargin;
    }

    public double getImageableHeight() {
        return this.getHeight() - this.topMargin - this.bottomMargin;
    }

    /**
     * The imageable origin is just the left and top margin, whatever the orientation.
     */
    public double getImageableX() {
        return this.leftMargin;
    }

    public double getImageableY() {
        return this.topMargin;
    }

    public int getStartPage() {
        return this.startPage;
    }

    /**
     * With fit-to-pages on, the printable size from PrinterConfig is divided by the current
     * sheet's largest printable width and height, each ratio is multiplied by the pages wide or
     * tall, and the smaller is taken. For example 500/2000 times 2 gives 0.5 and 700/700 times 1
     * gives 1.0, so the zoom becomes 0.5. The result is also stored in printZoomRate.
     */
    public float getPrintZoomRate() {
        if (this.isFitToPages) {
            Sheet sheet = GarnoRia.getCurrentSheet();

            int imageableWidth = PrinterConfig.correctPrintableWidth(
                    this.getPaper(), this.getOrientation(), this.getLeftMargin(),
                    this.getRightMargin());

            int imageableHeight = PrinterConfig.correctPrintableHeight(
                    this.getPaper(), this.getOrientation(), this.getTopMargin(),
                    this.getBottomMargin());

            float widthRate = (float) imageableWidth
                    / sheet.getMaxPrintableWidth();
            float heightRate = (float) imageableHeight
                    / sheet.getMaxPrintableHeight();

            widthRate = widthRate * this.getFitToPagesWide();
            heightRate = heightRate * this.getFitToPagesTall();

            // Taking the smaller ratio makes the content fit in both directions at once.
            float rate = Math.min(widthRate, heightRate);

            // The test is strict, so a computed rate of exactly 0.1 is rejected as well and the
            // previous zoom is returned.
            if (rate > MIN_ZOOM_RATE) {
                this.printZoomRate = rate;
            }

        }
        return this.printZoomRate;
    }

    public boolean getIsPrintPreviewSetup() {
        return this.isPrintPreviewSetup;
    }

    /**
     * Reverse lookup of the current Paper through Papers, the inverse of the lookup done in the
     * constructor and setPageFormat.
     */
    public int getPaperNumber() {
        return Papers.getPaperIndex(this.getPaper());
    }

    public int getFitToPagesWide() {
        return this.fitToPagesWide;
    }

    public int getFitToPagesTall() {
        return this.fitToPagesTall;
    }

    public Selection getPrintRange() {
        return this.printRange;
    }

    /**
     * Builds a new SelectedRange on every call from the stored start column, or returns null when
     * no title column is set.
     */
    public SelectedRange getPrintTitleColumnsRange() {
        if (this.getPrintTitleColumnsIndex() == NO_PRINT_TITLE) {
            return null;
        } else {
            // type 1: column range
            SelectedRange sr = new SelectedRange(
                (byte) 1,
                null,
                this.getPrintTitleColumnsIndex());
            return sr;
        }
    }

    public int getPrintTitleColumnsIndex() {
        return this.printTitleColumnsIndex;
    }

    /**
     * Same as the column version, built from the stored start row with type 2.
     */
    public SelectedRange getPrintTitleRowsRange() {
        if (this.getPrintTitleRowsIndex() == NO_PRINT_TITLE) {
            return null;
        } else {
            // type 2: row range
            SelectedRange sr = new SelectedRange(
                (byte) 2,
                null,
                this.getPrintTitleRowsIndex());
            return sr;
        }
    }

    public int getPrintTitleRowsIndex() {
        return this.printTitleRowsIndex;
    }

    public boolean isBlackAndWhite() {
        return this.isBlackAndWhite;
    }

    public boolean isPrintGridLines() {
        return this.isPrintGridLines;
    }

    public boolean isPrintHeadings() {
        return this.isPrintHeadings;
    }

    public boolean isDraftQuality() {
        return this.isDraftQuality;
    }

    public boolean isCenterHorizontally() {
        return this.isCenterHorizontally;
    }

    public boolean isCenterVertically() {
        return this.isCenterVertically;
    }

    public byte getPrintCommentsLocation() {
        return this.printCommentsLocation;
    }

    /**
     * Only PRINT_LOCATION_IN_PLACE gives true; both PRINT_LOCATION_SHEET_ENDS and
     * PRINT_LOCATION_NO_COMMENTS give false.
     */
    public boolean isPrintLocationInPlace() {
        if (this.printCommentsLocation == PRINT_LOCATION_IN_PLACE) {
            return true;
        } else {
            return false;
        }
    }

    public byte getPrintOrder() {
        return this.printOrder;
    }

    /**
     * While this is true, each call to getPrintZoomRate replaces the stored zoom, so a zoom set by
     * hand is kept only if the computed rate is rejected.
     */
    public void setIsFitToPages(boolean isFitToPages) {
        this.isFitToPages = isFitToPages;
    }

    public boolean isFitToPages() {
        return this.isFitToPages;
    }

    /**
     * Header and footer margins are stored as given, with no MIN_MARGIN or MAX_MARGIN clamping.
     */
    public void setHeaderMargin(int header) {
        this.headerMargin = header;
    }

    public void setFooterMargin(int footer) {
        this.footerMargin = footer;
    }

    public int getHeaderMargin() {
        return this.headerMargin;
    }

    public int getFooterMargin() {
        return this.footerMargin;
    }
}
