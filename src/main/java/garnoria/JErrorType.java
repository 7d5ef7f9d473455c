/*
 * Byte codes 0 to 11, stored in JError.type and passed to ValueRegistry.getJError. JError.getError
 * maps error texts to DIV0 through VALUE and falls back to UNKNOWN.
 */
package garnoria;

public interface JErrorType{
   public static final byte NW = 0;
   public static final byte DIV0 = 1;
   public static final byte NA = 2;
   public static final byte NAME = 3;
   public static final byte NULL = 4;
   public static final byte NUM = 5;
   public static final byte REF = 6;
   public static final byte VALUE = 7;
   public static final byte PARSER = 8;
   public static final byte LEX = 9;
   public static final byte SHEET = 10;
   public static final byte UNKNOWN = 11;

}
