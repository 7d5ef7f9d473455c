/*
 * Byte codes for the outcome of resolving a cell reference, from OK (0) through DELETED (7), one
 * code per kind of failure.
 */
package garnoria;

public interface CellRefErrorType {
    public static final byte OK = 0; //沒有錯誤
    public static final byte COLUMNERROR = 1;
    public static final byte ROWERROR = 2;
    public static final byte NULLCOLUMN = 3;
    public static final byte NULLROW = 4;
    public static final byte STARTSHEETERROR = 5;
    public static final byte ENDSHEETERROR = 6;
    public static final byte DELETED = 7; //Cell已被刪除
}
