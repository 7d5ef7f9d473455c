/*
 * Declares an empty class with no fields or methods.
 */
package garnoria.io;

public class TcfRead {
}
