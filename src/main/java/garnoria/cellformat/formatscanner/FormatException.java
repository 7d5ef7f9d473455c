/*
 * Checked exception for format strings or tokens that cannot be handled.
 */
package garnoria.cellformat.formatscanner;

public class FormatException extends Exception {
    
    public final static byte NONE = 0;

    private byte type = NONE;
}
