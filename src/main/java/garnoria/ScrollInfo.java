/*
 * Holds scroll state in static fields that every caller in the process shares: a bit mask of
 * scroll directions and a saved rectangle of start and end column and row indexes. The rectangle
 * is captured once per completed scroll. setScrollComplete(true) arms it, and the next
 * setBackIndexes call stores the four values and disarms it. The is...Scroll methods each test one
 * bit of the mask, using the same values as ScrollDirectionConstant.
 */
package garnoria;

import com.dormedor.table.ScrollDirection;

public class ScrollInfo implements ScrollDirection {

    private static int backSci;
    private static int backSri;
    private static int backEci;
    private static int backEri;
    private static int scrollStatus = 0;
    private static boolean isScrollComplete = false;

    public static void setScrollComplete(boolean isSC) {
        isScrollComplete = isSC;
    }

    public static void setScrollStatus(int sStatus) {
        scrollStatus = sStatus;
    }

    /**
     * Calls made while not armed are ignored, so a second call before another
     * setScrollComplete(true) keeps the first rectangle.
     */
    public static void setBackIndexes(int sci, int sri, int eci, int eri) {
        if (isScrollComplete) {
            backSci = sci;
            backSri = sri;
            backEci = eci;
            backEri = eri;
            isScrollComplete = false;
        }        
    }

    public static int backSci() {
        return backSci;
    }
    
    public static int backSri() {
        return backSri;
    }
    
    public static int backEci() {
        return backEci;
    }
    
    public static int backEri() {
        return backEri;
    }

    public static int getScrollStatus() {
        return scrollStatus;
    }

    /**
     * Bits combine: a status of 5 (LEFT 1 | UP 4) makes both isLeftScroll and isUpScroll return
     * true, and isDownScroll and isRightScroll return false.
     */
    public static boolean isUpScroll() {
        if ((scrollStatus & 4) != 0) {
            return true;
        }
        return false;
    }

    public static boolean isDownScroll() {
        if ((scrollStatus & 8) != 0) {
            return true;
        }
        return false;
    }

    public static boolean isLeftScroll() {
        if ((scrollStatus & 1) != 0) {
            return true;
        }
        return false;
    }

    public static boolean isRightScroll() {
        if ((scrollStatus & 2) != 0) {
            return true;
        }
        return false;
    }
}
