/*
 * Decides whether one cell value passes one filter condition. operateValue lets NONE pass, sends
 * string-against-string pairs to checkStringValue for every operator, and otherwise builds a
 * comparison Expression evaluated at the cell's position. When that result has value type 4,
 * checkErrorValue compares the two values as JError codes instead. checkStringValue turns the
 * condition text into a regular expression through makeMatchString and matches it
 * case-insensitively against the whole cell text. Any exception during evaluation makes the cell
 * fail.
 */
package garnoria.filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JString;
import garnoria.OperatorReduce;
import garnoria.Sheet;
import garnoria.Value;

public class Operator
{
	/**
	 * Operator codes stored by FilterUI as oper1 and oper2; NONE turns a condition off.
	 */
	public final static byte NONE            = 0;
	public final static byte EQUAL           = 1;
	public final static byte NOT_EQUAL       = 2;
	public final static byte GREAT_THAN      = 3;
	public final static byte GREAT_THAN_EQUAL= 4;
	public final static byte LESS_THAN       = 5;
	public final static byte LESS_THAN_EQUAL = 6;
	public final static byte START_CHAR      = 7;
	public final static byte NOT_START_CHAR  = 8;
	public final static byte END_CHAR        = 9;
	public final static byte NOT_END_CHAR    = 10;
	public final static byte CONTAIN         = 11;
	public final static byte NOT_CONTAIN     = 12;

	public static boolean operateValue(
		Value cellValue, byte oper, Value conditionValue,
		int columnIndex, int rowIndex, Sheet sheet
	)
	{
		boolean condition = true;
		if ( oper == NONE )
			return true;
		// When both sides are strings, even EQUAL and the ordered operators go through the
		// wildcard matcher, so EQUAL with "ap*" matches "Apple".
		if (
			( cellValue.getValueType() == 2 ) &&
			( conditionValue.getValueType() == 2 )
		)
		{
			condition = checkStringValue( oper, cellValue, conditionValue );
			return condition;
		}
		// Only when both sides have type 1 are they converted with toNumberValue; mixed pairs
		// reach the expression unchanged.
		if (
			( cellValue.getValueType() == 1 ) &&
			( conditionValue.getValueType() == 1 )
		)
		{
			cellValue = cellValue.toNumberValue();
			conditionValue =  conditionValue.toNumberValue();
		}

		try {
		switch( oper )
		{
			case EQUAL:
			{
				Expression exp1 = new Expression( cellValue );
				Expression exp2 = new Expression( conditionValue );
				// Each comparison case passes one code both to Expression and to checkErrorValue,
				// which treats 0 as ==, 1 as >, 2 as <, 3 as >= and 4 as <=.
				Expression exp3 = new Expression( ( byte ) 0, exp1, exp2 );
				Value tempValue = exp3.calc( new CellPosition( sheet, columnIndex, rowIndex ), true, null );
				if ( tempValue.getValueType() != 4 )
					condition = Value.isTrue( tempValue );
				else
					condition = checkErrorValue( ( byte ) 0, cellValue, conditionValue );
				break;
			}
			case NOT_EQUAL:
			{
				Expression exp1 = new Expression( cellValue );
				Expression exp2 = new Expression( conditionValue );
				Expression exp3 = new Expression( ( byte ) 0, exp1, exp2 );
				Value tempValue = exp3.calc( new CellPosition( sheet, columnIndex, rowIndex ), true, null );
				// NOT_EQUAL negates the equality result on both the normal path and the error
				// path.
				if ( tempValue.getValueType() != 4 )
					condition = ! Value.isTrue( tempValue );
				else
					condition = ! checkErrorValue( ( byte ) 0, cellValue, conditionValue );
				break;
			}
			case GREAT_THAN:
			{
				Expression exp1 = new Expression( cellValue );
				Expression exp2 = new Expression( conditionValue );
				Expression exp3 = new Expression( ( byte ) 1, exp1, exp2 );
				Value tempValue = exp3.calc( new CellPosition( sheet, columnIndex, rowIndex ), true, null );
				if ( tempValue.getValueType() != 4 )
					condition = Value.isTrue( tempValue );
				else
					condition = checkErrorValue( ( byte ) 1, cellValue, conditionValue );
				break;
			}
			case GREAT_THAN_EQUAL:
			{
				Expression exp1 = new Expression( cellValue );
				Expression exp2 = new Expression( conditionValue );
				Expression exp3 = new Expression( ( byte ) 3, exp1, exp2 );
				Value tempValue = exp3.calc( new CellPosition( sheet, columnIndex, rowIndex ), true, null );
				if ( tempValue.getValueType() != 4 )
					condition = Value.isTrue( tempValue );
				else
					condition = checkErrorValue( ( byte ) 3, cellValue, conditionValue );
				break;
			}
			case LESS_THAN:
			{
				Expression exp1 = new Expression( cellValue );
				Expression exp2 = new Expression( conditionValue );
				Expression exp3 = new Expression( ( byte ) 2, exp1, exp2 );
				Value tempValue = exp3.calc( new CellPosition( sheet, columnIndex, rowIndex ), true, null );
				if ( tempValue.getValueType() != 4 )
					condition = Value.isTrue( tempValue );
				else
					condition = checkErrorValue( ( byte ) 2, cellValue, conditionValue );
				break;
			}
			case LESS_THAN_EQUAL:
			{
				Expression exp1 = new Expression( cellValue );
				Expression exp2 = new Expression( conditionValue );
				Expression exp3 = new Expression( ( byte ) 4, exp1, exp2 );
				Value tempValue = exp3.calc( new CellPosition( sheet, columnIndex, rowIndex ), true, null );
				if ( tempValue.getValueType() != 4 )
					condition = Value.isTrue( tempValue );
				else
					condition = checkErrorValue( ( byte ) 4, cellValue, conditionValue );
				break;
			}

			// The text operators need two strings; checkStringValue returns false for any other
			// pair, for example a number cell under CONTAIN.
			case START_CHAR:
			case NOT_START_CHAR:
			case END_CHAR:
			case NOT_END_CHAR:
			case CONTAIN:
			case NOT_CONTAIN:
			{
				condition = checkStringValue( oper, cellValue, conditionValue );
				break;
			}
			default:
				break;
		}
		}
		catch( Exception ex ){
			condition = false;
		}
		return condition;
	}

	/**
	 * The prefix, suffix and contains operators pad the pattern with (.*), their NOT forms invert
	 * the match, and the ordered operators compare the cell text with the trimmed condition text.
	 */
	public static boolean checkStringValue(
		byte type, Value cellValue, Value conditionValue
	)
	{
		// Returns false when either operand is not a string, whatever the operator.
		if (
			( cellValue.getValueType() != 2 ) ||
			( conditionValue.getValueType() != 2 )
		)
			return false;
		String string = ( ( JString ) cellValue ).getString();
		String pattern = ( ( JString ) conditionValue ).getString();
		// The condition is trimmed but the cell text is not, so a cell "ab " fails EQUAL against
		// the condition "ab".
		String conditionText = pattern.trim();
		boolean b;
		pattern = makeMatchString( conditionText );

		switch(type)
		{
			case START_CHAR:
			case NOT_START_CHAR:
				// For example, START_CHAR with "ab" becomes "(ab)(.*)", which matches all of
				// "abc".
				pattern = new StringBuffer( pattern ).append( "(.*)" ).toString();
				break;
			case END_CHAR:
			case NOT_END_CHAR:
				pattern = new StringBuffer( "(.*)" ).append( pattern ).toString();
				break;
			case CONTAIN:
			case NOT_CONTAIN:
				// matches() requires the whole text to match, which is why CONTAIN pads both
				// sides.
				pattern = new StringBuffer( "(.*)" ).append( pattern ).append( "(.*)" ).toString();
				break;
			default:
				break;
		}
		try {
			Pattern p = Pattern.compile( pattern, Pattern.MULTILINE | Pattern.CASE_INSENSITIVE );
			Matcher m = p.matcher( string );
			b =  m.matches();
			switch(type)
			{
				case NOT_START_CHAR:
				case NOT_END_CHAR:
				case NOT_CONTAIN:
					b = !b;
					break;
				default:
					break;
			}

			// GREAT_THAN and LESS_THAN discard the match; the >= and <= forms accept either a
			// wildcard match or a strict string comparison against the trimmed text.
			switch(type)
			{
				case EQUAL:
					break;
				case NOT_EQUAL:
					b = !b;
					break;
				case GREAT_THAN:
					b = OperatorReduce.stringGt( string, conditionText );
					break;
				case GREAT_THAN_EQUAL:
					b = b || OperatorReduce.stringGt( string, conditionText );
					break;
				case LESS_THAN:
					b = OperatorReduce.stringLt( string, conditionText );
					break;
				case LESS_THAN_EQUAL:
					b = b || OperatorReduce.stringLt( string, conditionText );
					break;
				default:
					break;
			}
		}catch( Exception ex ){
			b = false;
		}
		return b;
	}

	// converts a wildcard pattern ( *, ?, ~ escape ) into a regular expression
	public static String makeMatchString( String pattern )
	{
		// For example, "a*b?" becomes "(a.*b.{1})" and "~*" becomes "(\*)", which matches a
		// literal star.
		int length = pattern.length();
		StringBuffer sbf = new StringBuffer();
		for ( int i = 0; i < length; i++ )
		{
			char ch = pattern.charAt( i );

			if ( ch == '*' )
				sbf.append( ".*" );
			else if ( ch == '?' )
				sbf.append( ".{1}" );
			else if ( ch == '~' )
			{
				// A tilde not followed by *, ? or ~ is dropped and the next character is handled
				// normally, so "~x" gives "(x)"; a trailing tilde adds nothing.
				if ( i + 1 < length )
				{
					ch = pattern.charAt( i + 1 );
					if ( ( ch == '*' ) || ( ch == '?' ) || ( ch == '~' ) )
					{
						sbf.append( '\\' );
						sbf.append( ch );
						i++;	// next character
					}
				}
			}
			else if ( ch == '\\' )
			{
				// A backslash is doubled so the expression matches it literally.
				sbf.append( ch );
				sbf.append( ch );
			}
			else
			{
				// Every other character that is not a letter or digit is escaped, so dots, spaces
				// and brackets match literally; "1.5" becomes "(1\.5)".
				if ( ! Character.isLetterOrDigit( ch ) )
				{
					sbf.append( '\\' );		// special char
					sbf.append( ch );
				}
				else
					sbf.append( ch );
			}
		}
		// The pattern is wrapped in one group so callers can add (.*) on either side.
		return new StringBuffer( "(" ).append( sbf.toString() ).append( ")" ).toString();
	}

	/**
	 * Compares the JError type codes of the two values using the operator given by the code, and
	 * returns false when their value types differ or the code is unknown.
	 */
	public static boolean checkErrorValue( byte type, Value cellValue, Value conditionValue )
	{
		int valueType1 = cellValue.getValueType();
		int valueType2 = conditionValue.getValueType();
		boolean result = false;
		JError error1, error2;

		switch ( type )
		{
			case 0:
				// A pair with different value types fails every code here, and operateValue's
				// NOT_EQUAL then turns that false into a pass.
				if ( valueType1 != valueType2 )
				{
					result = false;
				}
				else
				{
					error1 = ( JError ) cellValue;
					error2 = ( JError ) conditionValue;
					result = error1.getType() == error2.getType() ?
						true : false;
				}
				break;

			case 1:
				if ( valueType1 != valueType2 )
				{
					result = false;
				}
				else
				{
					error1 = ( JError ) cellValue;
					error2 = ( JError ) conditionValue;
					// Errors are ordered by their numeric type codes, so codes 3 and 1 pass > and
					// >=.
					result = error1.getType() > error2.getType() ?
						true : false;
				}
				break;
			case 2:
				if ( valueType1 != valueType2 )
				{
					result = false;
				}
				else
				{
					error1 = ( JError ) cellValue;
					error2 = ( JError ) conditionValue;
					result = error1.getType() < error2.getType() ?
						true : false;
				}
				break;

			case 3:
				if ( valueType1 != valueType2 )
				{
					result = false;
				}
				else
				{
					error1 = ( JError ) cellValue;
					error2 = ( JError ) conditionValue;
					result = error1.getType() >= error2.getType() ?
						true : false;
				}
				break;
			case 4:
				if ( valueType1 != valueType2 )
				{
					result = false;
				}
				else
				{
					error1 = ( JError ) cellValue;
					error2 = ( JError ) conditionValue;
					result = error1.getType() <= error2.getType() ?
						true : false;
				}
				break;
			default:
				break;
		}

		return result;
	}
}
