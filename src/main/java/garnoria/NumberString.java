/*
 * Converts doubles to display text, picking plain, zero-padded integer or exponent form by
 * magnitude, and splits out integer and decimal digit strings.
 */
package garnoria;

public class NumberString {
	
	private double number;
	
	public NumberString(double number){
		this.number = number;
	}
	
	public static String valueOf(double d){
		// Values up to 1.0E15, including all negatives, go through TDouble. Values above 1.0E21
		// take Java's exponent form with "+" inserted, so 1.0E22 becomes "1.0E+22".
		if( d <= 1.0E15 ) return TDouble.toString(d);
		else if( d <= 1.0E21 ) return integerStringOf(d);
		String str = String.valueOf(d);
		int n = str.indexOf('E');
		return str.substring(0,n+1)+"+"+str.substring(n+1,str.length());
	}

    // 小数点以下の部分だけ取り出しかえす 
	public static String decimalStringOf(double d){
		String str = "" , result = "";
		if( d > 1.0E15 ){
			return "";
		}
		str = TDouble.toString(d);
		result = str.indexOf('.') >= 0 ?
					str.substring(str.indexOf('.') + 1, str.length()) : "" ;
		return result;
	}
	
	// 整数部分のみ取り出し、15桁を超える部分は0で埋める
	public static String integerStringOf(double d){
		String result = "" , str = "";
		str = TDouble.toString(d);
		str = str.indexOf('.') >= 0 ? str.substring(0, str.indexOf('.')) : str ;
		int len = str.length() ;
		// Digits past the fifteenth become zeros: a 17-character integer part keeps 15 characters
		// and gains "00".
		if( len > 15){
			for( int i = 0; i < len - 15; i++){
				result += "0";
			}
			str = str.substring(0, 15) + result;
		}
		return str.equals("0") ? "" : str;
	}


}
