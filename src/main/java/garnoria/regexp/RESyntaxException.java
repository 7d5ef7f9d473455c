/*
 * Checked exception whose only state is the message handed to Exception.
 */
package garnoria.regexp;

public class RESyntaxException extends Exception {
    public RESyntaxException(String msg) {
        super(msg);
    };
};
