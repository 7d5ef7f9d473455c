/*
 * Byte tags stored in Value.valueType; Value.equals switches on these exact numbers, so
 * renumbering them changes its results.
 */
package garnoria;

public interface ValueType {
    public final static byte NUMBER = 0;
    public final static byte DATE = 1;
    public final static byte STRING = 2;
    public final static byte BOOLEAN = 3;
    public final static byte ERROR = 4;
    public final static byte NULL = 5;
    public final static byte CELLREFERENCE = 6;
    public final static byte RANGEREFERENCE = 7;
    public final static byte ARRAY = 8;
}
