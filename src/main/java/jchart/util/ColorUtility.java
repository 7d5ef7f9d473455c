package jchart.util;

import java.awt.Color;
import java.util.Hashtable;

/**
 * <p>Holds the RGB tables used for chart colors.</p>
 */

public class ColorUtility extends Hashtable {

    /**
     * Each row is one {red, green, blue} triple with levels from 0 to 255. This table holds 20
     * chart colors.
     */
    private int[][] chartColors = new int[][] {
        {255, 102, 0},
        {67, 85, 219},
        {68, 148, 8},
        {216, 76, 251},
        {253, 190, 2},
        {67, 85, 219},
        {137, 206, 86},
        {255, 247, 117},
        {232, 122, 213},
        {0, 0, 198},
        {190, 201, 2},
        {220, 8, 251},
        {253, 161, 2},
        {110, 92, 184},
        {212, 242, 71},
        {187, 81, 134},
        {64, 241, 225},
        {158, 28, 28},
        {255, 189, 123},
        {59, 91, 134}
    };

    /**
     * Forty {red, green, blue} triples with levels from 0 to 255, in the same row format as
     * chartColors.
     */
    public int[][] basicColor = new int[][] {
        {0, 0, 0},
        {156, 49, 0},
        {49, 49, 0},
        {0, 49, 0},
        {0, 49, 99},
        {0, 0, 132},
        {49, 49, 156},
        {49, 49, 49},
        {132, 0, 0},
        {255, 99, 0},
        {132, 132, 0},
        {0, 132, 0},
        {0, 132, 132},
        {0, 0, 255},
        {99, 99, 156},
        {132, 132, 132},
        {255, 0, 0},
        {255, 156, 0},
        {156, 206, 0},
        {49, 156, 99},
        {49, 206, 206},
        {49, 99, 255},
        {132, 0, 132},
        {148, 148, 148},
        {255, 0, 255},
        {255, 206, 0},
        {255, 255, 0},
        {0, 255, 0},
        {0, 255, 255},
        {0, 206, 255},
        {156, 49, 99},
        {192, 192, 192},
        {255, 156, 206},
        {255, 206, 156},
        {255, 255, 156},
        {206, 255, 206},
        {206, 255, 255},
        {156, 206, 255},
        {206, 156, 255},
        {255, 255, 255}
    };

    /**
     * Private, so the one instance built in the static block below is the only one, and callers
     * reach it through getUtility.
     */
    private ColorUtility() {
    }

    private static ColorUtility utility;

    static {
        utility = new ColorUtility();
    }

    /**
     * @return the shared ColorUtility instance
     */
    public static ColorUtility getUtility() {
        return utility;
    }

    /**
     * Not implemented; always returns null.
     *
     * @param R
     * the red color level
     * @param G
     * the green color level
     * @param B
     * the blue color level
     * @return Color
     */
    public Color getColor(int R, int G, int B) {
        return null;
    }

    /**
     * Not implemented; always returns null.
     */
    public Color getColor(int index) {
        return null;
    }
}
