/*
 * Shows localized chart error messages in a modal error dialog. Callers either pass ready text to
 * show(String) or pass one of the byte codes declared here to show(byte), which turns the code
 * into text through getMessage and then delegates to show(String). Both paths load
 * ChartErrorMessageBundle for ChartResource.getLocale() on every call, so a locale set through
 * ChartResource takes effect with the next message.
 */
package jchart.ui;

import java.awt.Frame;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import jchart.ui.dialog.ChartDialogs;

public class ChartMessage {

    /**
     * Read once, when the class is initialized; every dialog uses this parent even if ChartDialogs
     * later hands out a different frame.
     */
    private static Frame frame = ChartDialogs.getFrame();
    /**
     * Codes 0 to 7 each map to exactly one bundle key in getMessage; a new code needs its own case
     * there, or it falls to the default and yields an empty message.
     */
    public static final byte CANNOT_MAKE_CHART_TYPE_STOCK_HLE = 0;
    public static final byte CANNOT_MAKE_CHART_TYPE_STOCK_SHLE = 1;
    public static final byte CANNOT_MAKE_CHART_TYPE_STOCK_SHLE_ANOTHER = 2;
    public static final byte CANNOT_MAKE_CHART_TYPE_STOCK_DSHLE = 3;
    public static final byte CANNOT_USE_THIS_IMAGE = 4;

    public static final byte INVALID_INTEGER = 5;
    public static final byte INVALID_NUMBER = 6;
    public static final byte INVALID_MAX_NUMBER = 7;

    public static void show(String message) {
        ResourceBundle rb = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/ChartErrorMessageBundle", ChartResource.getLocale());
        Object[] options = {rb.getString("ok")};
        String title = rb.getString("title");
        // The single option, labeled from the bundle's ok key, is also the initial value, so the
        // dialog shows one button and blocks until it is dismissed.
        JOptionPane.showOptionDialog(frame, message, title, JOptionPane.DEFAULT_OPTION
        , JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    }

    public static void show(byte messageType) {
        show(getMessage(messageType));
    }

    /*
     * Returns the localized text for the given message type, or an empty string for an unknown type.
     */
    public static String getMessage(byte messageType) {
        ResourceBundle rb = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/ChartErrorMessageBundle", ChartResource.getLocale());
        String message;
        switch (messageType) {
            case CANNOT_MAKE_CHART_TYPE_STOCK_HLE:
                message = rb.getString("cannotMakeChartTypeStokeHLE");
                break;
            case CANNOT_MAKE_CHART_TYPE_STOCK_SHLE:
                message = rb.getString("cannotMakeChartTypeStokeSHLE");
                break;
            case CANNOT_MAKE_CHART_TYPE_STOCK_SHLE_ANOTHER:
                message = rb.getString("cannotMakeChartTypeStokeSHLEAnother");
                break;
            case CANNOT_MAKE_CHART_TYPE_STOCK_DSHLE:
                message = rb.getString("cannotMakeChartTypeStokeDSHLE");
                break;
            case CANNOT_USE_THIS_IMAGE:
                message = rb.getString("cannotUseThisImage");
                break;
            case INVALID_INTEGER:
                message = rb.getString("invalidInteger");
                break;
            case INVALID_NUMBER:
                message = rb.getString("invalidNumber");
                break;
            case INVALID_MAX_NUMBER:
                message = rb.getString("invalidMaxNumber");
                break;
            // An unknown code gives an empty string, so show(byte) still opens a dialog, only with
            // no text; a key missing from the bundle instead makes getString throw
            // MissingResourceException.
            default:
                message = "";
        }
        return message;
    }

}
