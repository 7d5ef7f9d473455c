/*
 * Truncates doubles at 15 or 8 decimal places and writes them as plain decimal text, with no
 * exponent and no trailing zeros. toString and toString8 truncate first, then format with
 * Double.toString. Text containing 'E' goes to toPureString, which expands it and then calls
 * trimLastZero; any other text goes straight to trimLastZero. getNiceText works differently: it
 * cuts the raw text to a fixed number of digits after the dot and does not truncate first. An
 * instance only stores one value that calc has already truncated.
 */
package jchart.util;

public class TDouble
{
	private double doubleValue = 0;
 
	public TDouble()
	{
	}
	
	public TDouble( double d )
	{
		// The value is stored already truncated, so doubleValue and toString apply calc a second
		// time to an already cut value.
		doubleValue = calc( d );
	}
	
	public static double calc( double d )
	{
		// Scaling by 10^15, flooring and scaling back keeps 15 decimal places. Because floor
		// rounds downward, a negative value with digits past the 15th place moves away from zero.
		d = d * 1000000000000000d;
		
		return Math.floor( d ) / 1000000000000000d;
	}
	
	public static double calc8( double d )
	{
		// Example: 1.234567891 becomes 123456789.1, floors to 123456789, and comes back as
		// 1.23456789.
		d = d * 100000000;
		
		return Math.floor( d ) / 100000000;
	}
	
	public String toString()
	{
		return toString( doubleValue );
	}
	
	public double doubleValue()
	{
		return doubleValue( doubleValue );
	}

	

//e형식으로 표현된 소수를 일반 소수 문자열로 변환하기 위해서 아래와 같은 함수로 구현했습니다.	
	
	private static boolean containsE( String doubleString )
	{
		if ( doubleString.indexOf( 'E' ) != -1 ) return true;
		
		return false;
	}
	
	private static String toPureString( String eString )
	{
		// Expects the Double.toString form of one digit, a dot, more digits, then E and a signed
		// exponent. The sign is stripped here and added back at the end.
		boolean isMinus = false;
		boolean isExpMinus = false;
		String zeroString = "";
		
		//부호를 체크하고, 부호가 있다면 지워버립니다.
		if ( eString.charAt( 0 ) == '-' )
		{
			isMinus = true;
			eString = eString.substring( 1 );
		}
		
		//E의 위치를 찾습니다.
		int ePos = eString.indexOf( 'E' );
		
		//가수와 지수를 나눕니다.
		String mantissaString = eString.substring( 0, ePos );
		String exponentString = eString.substring( ePos + 1 );
		
		//지수가 음수이면 '-'를 지웁니다.
		if ( exponentString.charAt( 0 ) == '-' )
		{
			isExpMinus = true;
			exponentString = exponentString.substring( 1 );
		}
		
		int exponent = Integer.valueOf( exponentString ).intValue();
		
		// Removing the dot joins the digits, e.g. mantissa 1.5 becomes "15".
		String mantissaFirst = String.valueOf( mantissaString.charAt( 0 ) );
		String mantissaSecond = mantissaString.substring( 2 );
		
		mantissaString = mantissaFirst + mantissaSecond; 
		
		//지수가 양수일때
		if ( isExpMinus == false )
		{
			// Pads with zeros until there are at least exponent+1 digits, then puts the dot after
			// digit exponent+1. Example: 1.5E10 gives "15", zn = 9, "15000000000", and no
			// fractional part.
			int zn = exponent - mantissaString.length() + 1;
			
			for ( int i = 0; i < zn; i++ )
				zeroString += "0";
			
			mantissaString = mantissaString + zeroString;
			mantissaFirst = mantissaString.substring( 0, exponent + 1 );
			mantissaSecond = mantissaString.substring( exponent + 1 );
			
			if ( mantissaSecond.equals( "" ) != true )
				mantissaString = mantissaFirst + '.' + mantissaSecond;
			else
				mantissaString = mantissaFirst;
		}
		else // 지수가 음수일때
		{
			// Writes exponent-1 zeros after "0.". Example: 1.5E-5 gives "0." + "0000" + "15" =
			// "0.000015".
			for ( int i = 0; i < exponent - 1; i++ )
				zeroString += "0";
			
			mantissaString = "0." + zeroString + mantissaString;
		}
		
		if ( isMinus == true )
			mantissaString = '-' + mantissaString;
				
		mantissaString = trimLastZero( mantissaString );
		
		return mantissaString;
	}
	
	public static String trimLastZero( String doubleString )
	{
		// Text without a dot is returned as is, so the zeros in "100" are kept. Example: "2.500"
		// becomes "2.5", and "3.0" becomes "3." and then "3". The loop stops at the dot.
		if ( doubleString.indexOf( '.' ) == -1 ) return doubleString;
		
		char lastChar = doubleString.charAt( doubleString.length() - 1 );
		
		while ( ( lastChar = doubleString.charAt( doubleString.length() - 1 ) ) == '0' )
		{
			doubleString = doubleString.substring( 0, doubleString.length() - 1 );
		}
		
		if ( lastChar == '.' )
		{
			doubleString = doubleString.substring( 0, doubleString.length() - 1 );
		}
		
		return doubleString;
	}
	
	public static String toString( double d )
	{
		d = calc( d );
		
		String doubleString = Double.toString( d );
		
		if ( containsE( doubleString ) )
		{
			return toPureString( doubleString );
		}
		else
		{
			return trimLastZero( doubleString );
		}
	}
	
	public static double toDouble(double d)
	{
		return Double.parseDouble(toString(d));
	}

	public static String toString8( double d )
	{
		d = calc8( d );
		String doubleString = Double.toString( d );
		
		if ( containsE( doubleString ) )
		{
			return toPureString( doubleString );
		}
		else
		{
			return trimLastZero( doubleString );
		}
	}
	
	public static double doubleValue( double d )
	{
		return calc( d );
	}
	
	public static void displayDouble( double d )
	{
	}
	
	public static double functionCalc( double d )
	{
		// Counts the characters of the integer part's Double.toString, including ".0" and any
		// sign, and rounds half up so about 15 characters remain. Example: 12.3456 gives "12.0", 4
		// characters, so it rounds at 11 decimals.
		double temp = (long) d;
		
		String st = Double.toString(temp);
		
		double number = 15 - st.length();
		
		d = d * Math.pow(10, number);
		
		d = d + 0.5;
		
		d = Math.floor( d );
		
		return  d / Math.pow(10, number);	
	}

	public static String getNiceText(double d) 
	{
		return getNiceText(d, 4);
	}

	public static double getNiceDouble(double d) 
	{
		return Double.parseDouble(getNiceText(d));
	}

	/**
	 * Cuts without rounding. Example: 3.14159 with 4 gives index 6 and returns "3.1415". Trailing
	 * zeros are kept, so 2.0 stays "2.0".
	 */
	public static String getNiceText(double d, int sosujumAraeJarisu) 
	{
		String text = new StringBuffer().append(d).toString();

		if (containsE(text)) text = toPureString(text);

		int dotIdx = text.indexOf(".");

		if (dotIdx > -1)
		{
			int textLen = text.length();

			int index = dotIdx + sosujumAraeJarisu + 1;

			// Clamps the index when the text has fewer fractional digits than requested.
			index = (index < textLen) ? index : textLen;

			return text.substring(0, index);
		}
		return text;
	}
}
