/*
 * Byte codes for function categories, numbered 0 to 10 without gaps, small enough for the byte
 * functionType that FunctionDefinition stores.
 */
package garnoria.function;

public interface FunctionType
{
	public final static byte DATABASE = 0;
	public final static byte DATE = 1;
	public final static byte ENGINEERING = 2;
	public final static byte FINANCE = 3;
	public final static byte INFORMATION = 4;
	public final static byte LOGIC = 5;
	public final static byte FIND = 6;
	public final static byte MATH = 7;
	public final static byte STATISTICS = 8;
	public final static byte TEXT = 9;
	public final static byte OTHERS = 10;
}
