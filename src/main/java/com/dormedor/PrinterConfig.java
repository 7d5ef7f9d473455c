/*
 * Records the printer's imageable origin in the static fields printableX and printableY through
 * config, then derives margins and printable sizes from it. Until config runs, both fields are 0
 * and every margin equals the requested value. Orientation swaps the axes: for any orientation
 * other than PORTRAIT the X and Y minimums trade places, and the paper's width and height are
 * swapped likewise.
 */
package com.dormedor;

import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;

public class PrinterConfig {
    public static double printableX;
    public static double printableY;

    public static int getPrintableX() { return (int)printableX; }
    public static int getPrintableY() { return (int)printableY; }
    public static int getPrintableX(int orientation){ return orientation == PageFormat.PORTRAIT ? getPrintableX() : getPrintableY(); }
    public static int getPrintableY(int orientation){ return orientation == PageFormat.PORTRAIT ? getPrintableY() : getPrintableX(); }


    public static void config(PrinterJob printerJob ) {
        Paper paper = new Paper();
        // Asking for the whole sheet as imageable lets validatePage shrink the area to what the
        // printer accepts, so the returned origin reflects its minimum margin.
        paper.setImageableArea(0.0,0.0, paper.getWidth(), paper.getHeight());
        PageFormat pageFormat = new PageFormat();
        pageFormat.setPaper(paper);
        pageFormat = printerJob.validatePage(pageFormat);
        // The stored values stay doubles; the getters truncate them toward zero when converting to
        // int.
        printableX = pageFormat.getImageableX() + 2.0;
        printableY = pageFormat.getImageableY() + 2.0;
    }

    public static int correctPrintableX(int orientation, int leftMargin) {
         // Takes the larger of the printer minimum and the requested margin, for example minimum
         // 18 and margin 10 give 18.
         return Math.max(getPrintableX(orientation),leftMargin);
    }

    public static int correctPrintableY(int orientation,int topMargin) {
        return Math.max(getPrintableY(orientation),topMargin);
    }

    /**
     * Both margins are clamped against the X minimum, so a 600-wide portrait paper with printableX
     * 20 and margins 10 and 30 gives 600 - 20 - 30 = 550; the result turns negative when the
     * margins exceed the paper.
     */
    public static int correctPrintableWidth(Paper paper, int orientation, int leftMargin, int rightMargin) {
        int left = correctPrintableX(orientation, leftMargin);
        int right = correctPrintableX(orientation, rightMargin);
        int paperWidth = 0;
        if ( orientation == PageFormat.PORTRAIT )
            paperWidth = (int)paper.getWidth();
        else
            paperWidth = (int)paper.getHeight();

        return (paperWidth - left - right);
    }
    /**
     * Works the same as the width version on the Y minimum, with the paper's height used in
     * portrait and its width otherwise.
     */
    public static int correctPrintableHeight(Paper paper, int orientation, int topMargin, int bottomMargin) {
        int top = correctPrintableY(orientation, topMargin);
        int bottom = correctPrintableY(orientation, bottomMargin);
        int paperHeight = 0;
        if ( orientation == PageFormat.PORTRAIT )
            paperHeight = (int)paper.getHeight();
        else
            paperHeight = (int)paper.getWidth();

        return (paperHeight - top - bottom);
    }


    /**
     * Returns false when the default printer job has no print service.
     */
    public static boolean  isEnabledPrinter() {
        if( PrinterJob.getPrinterJob().getPrintService() == null )
            return false;

        return true;
    }

    public static boolean  isEnabledPrinter(PrinterJob printerJob) {
        if( printerJob.getPrintService() == null )
            return false;

        return true;
    }
}
