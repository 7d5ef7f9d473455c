/*
 * Gives static access to dialog strings: init() loads four tables (Titles, Controls, Etcs, Items)
 * from the garnoria/bundle/DlgBundle resource bundle for Locale.US, and each getter returns the
 * entry at the given indexes. A getter returns an empty string when called before init() or when
 * its table failed to load, and an index outside the table throws ArrayIndexOutOfBoundsException.
 */
package garnoria;

import java.util.Locale;
import java.util.ResourceBundle;

public class GetResource {

    static String[][] controlsStr;
    static String[] titleStr;
    static String[][] etcStr;
    static String[][] itemStr;

    public static final String getTitleString(int i) {
        if (titleStr==null)
            return "";
        return titleStr[i];
    }

    public static final String getControlsString(int row, int column) {
        if (controlsStr==null)
            return "";
        return controlsStr[row][column];
    }

    public static final String getEtcString(int row, int column) {
        if (etcStr==null)
            return "";
        return etcStr[row][column];
    }

    public static final String getItemString(int row, int column) {
        if (itemStr==null)
            return "";
        return itemStr[row][column];
    }

    /**
     * Any failure is swallowed, so tables loaded before the failing one stay set and the rest stay
     * null.
     */
    public static final void init() {
        try {
            ResourceBundle resourcebundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DlgBundle", Locale.US);
            if (resourcebundle==null)
                return;
            titleStr = (String[])resourcebundle.getObject("Titles");
            controlsStr = (String[][])resourcebundle.getObject("Controls");
            etcStr = (String[][])resourcebundle.getObject("Etcs");
            itemStr = (String[][])resourcebundle.getObject("Items");
        }
        catch (Throwable e) {
        }
    }

}
